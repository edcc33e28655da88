package connect.widgets;

/** an item of a PopupMenuWindow: separator, action item or cascade item
 */

class PopupMenuWindowItem extends PopupMenuItem {

   // the cascaded submenu, null if none
   PopupMenuWindow menu;

   /** a separator
    */
   public PopupMenuWindowItem(){
      super(null, -1, false);
   }

   /** an action item
    *
    * @param itemLabel the item text
    * @param actionid the id sent when the item is chosen
    * @param enable whether the item is enabled
    */
   public PopupMenuWindowItem(String itemLabel, int actionid, boolean enable){
      super(itemLabel, actionid, enable);
   }

   /** a cascade item
    *
    * @param itemLabel the item text
    * @param componentMenu the submenu shown when the item is highlighted
    * @param enable whether the item is enabled
    */
   public PopupMenuWindowItem(String itemLabel, PopupMenuWindow componentMenu, boolean enable){
      super(itemLabel, -1, enable);
      menu=componentMenu;
   }
}
