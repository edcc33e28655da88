package connect.widgets;

/** an item of a popup menu: a separator, an action item or a cascade item;
 *  PopupMenuWindowItem and PopupMenuFrameItem add the submenu of their kind
 */

class PopupMenuItem {

   // item text, null for a separator
   String sText;

   // id sent to the parent when the item is chosen
   int actionId;

   // whether the item can be chosen
   boolean bEnabled;

   /** constructor
    *
    * @param sText the item text, null for a separator
    * @param actionId the id sent when the item is chosen
    * @param enable whether the item is enabled
    */
   PopupMenuItem(String sText, int actionId, boolean enable){
      this.sText=sText;
      this.actionId=actionId;
      bEnabled=enable;
   }

   /** enable or disable the item, a separator stays disabled
    */
   public void enable(boolean enable){
      bEnabled=enable && !isSeparator();
   }

   /** whether the item can be chosen
    */
   public boolean isEnabled(){
      return bEnabled;
   }

   /** whether the item is a separator
    */
   public boolean isSeparator(){
      return sText == null;
   }
}
