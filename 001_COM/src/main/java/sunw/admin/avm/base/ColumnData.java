package sunw.admin.avm.base;

class ColumnData 
{

    public ColumnData() {}

    String label = "";
    int width = 0;
    ALIGNMENT align = ALIGNMENT.LEFT;
    int type = 0;

}
