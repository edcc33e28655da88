/*
 * Holds one table column's label, width, alignment and type, defaulting to empty, zero and left.
 */
package sunw.admin.avm.base;

import com.sun.sunscreen.efs.internal.gui.jmapi.ALIGNMENT;

class ColumnData 
{

    public ColumnData() {}

    String label = "";
    int width = 0;
    ALIGNMENT align = ALIGNMENT.LEFT;
    int type = 0;

}
