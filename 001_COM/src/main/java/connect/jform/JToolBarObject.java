package connect.jform;

import java.awt.Component;

/**
 *  Class for relating structural information in the constructor of the toolbar
 *  to internal information about types and positioning of contained
 *  components.<p>
 *
 *  See JToolBar class.<p>
 *
 */
class JToolBarObject
{
/**
 * width matters only for separators (-1 for buttons); groupId is -1 except for radio buttons,
 * which group by equal ids.
 */
int type, width, groupId;
boolean bInternal;
Component component;




/**
 * JToolBarObject constructor comment.
 */
JToolBarObject(int type, int width, Component component, boolean bInternal)
{
    // A groupId of -1 marks an item that belongs to no radio group.
    this(type, width, component, bInternal, -1);
}


/**
 * JToolBarObject constructor comment.
 */
JToolBarObject(int type, int width, Component component, boolean bInternal, int groupId)
{
    this.type               = type;
    this.width              = width;
    this.component          = component;
    this.bInternal          = bInternal;
    this.groupId            = groupId;
}


/**
 * toString().
 */
public String toString()
{
    return new String("JToolBarObject [" + hashCode() + "] type = " + type +
                      "  width = " + width + "  bInternal = " + bInternal +
                      " groupId = " + groupId);
}


}  // end JToolBarObject
