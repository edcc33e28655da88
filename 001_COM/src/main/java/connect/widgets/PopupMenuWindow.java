package connect.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.MemoryImageSource;
import java.util.Vector;

/** popup menu displayed in its own window
 */

class PopupMenuWindow extends java.awt.Window {

   // parent Component
   Component parentComponent;     // required - the base component

   // parent frame
   Frame parentFrame;

   // menu's label
   String sLabel="";

   // id of the events to be sent to parent
   int eventId;

   // a collection of the items
   Vector items;

   // Dimension needed to display this PopupMenuWindow
   Dimension preferredSize;

   // smallest Dimension needed to display this PopupMenuWindow
   Dimension minimumSize;

   // The size of the full screen
   Dimension screenSize;

   // image for highlighting the selected item
   Image selectImage;

   // number of items
   int nItems;

   // current displayed submenu
   PopupMenuWindow displayedSubMenu;

   // index of highlighted item, -1 if none
   int highlightrow=-1;
   int lastHighlightrow=-1;

   // screen location of PopupMenuWindow
   int xPos, yPos;

   // whether the menu need to resize
   boolean bResize=true;

   Font font;
   FontMetrics fm;
   PopupMenuWindowItem paintItem;
   int fontHeight;
   int xSubmenu, ySubmenu;
   int yLoc;
   int xTextLoc;
   int row;
   int itemIndex;

   int paintCount;

   // whether this window shows a warning banner
   boolean bUntrusted;

   // whether the os name does not start with "S"
   boolean bWindows;

   /** constructor
    *
    * @param parentComp the parent component
    * @param ancestorFrame the parent frame
    * @param sLabel the label of the menu
    * @param eventId id of the events sent to the parent
    */
   public PopupMenuWindow( Component parentComp, Frame ancestorFrame, String sLabel, int eventId){

      super(ancestorFrame);

      this.parentComponent=parentComp;
      this.parentFrame=ancestorFrame;
      this.sLabel=sLabel;
      this.eventId=eventId;

      // A non-null warning string means the window shows a warning banner; updateSize then adds
      // height for it.
      if ( getWarningString() == null ){
         bUntrusted=false;
      }
      else{
         bUntrusted=true;
      }

      items = new Vector();

      // get screen Size - used to determine if need to attach left or above window
      screenSize=getToolkit().getScreenSize();

      setLayout(null);
      setBackground(Color.lightGray);

      // solid dark blue highlight image
      int xSize = 20;
      int ySize = 20;
      int[] pixels = new int[xSize*ySize];
      int i = 0;
      for (int y=0; y<ySize; y++) {
         for (int x=0; x<xSize; x++) {
            pixels[i++] = 0xff000080;
         }
      }
      selectImage=createImage(new MemoryImageSource(xSize, ySize, pixels, 0, xSize));

      font = new Font("Helvetica", Font.PLAIN, 11);
      setFont(font);
      fm = getFontMetrics(font);

      // set initial sizes
      preferredSize=new Dimension(1,1);
      minimumSize=new Dimension(1,1);

      resize(minimumSize.width, minimumSize.height);

      // os names not starting with "S" are treated as Windows
      if ( ! System.getProperty("os.name").startsWith("S") ){
         bWindows=true;
      }
      else{
         bWindows=false;
      }
   }


   /** get the number of items in the PopupMenu
    */
   public int countItems(){
      return nItems;
   }


   /** adds a separator to the PopupMenu
    */
   public synchronized void addSeparator(){

      // Separators count in nItems, which must match items.size().
      nItems++;

      // create the new item
      PopupMenuWindowItem thisItem=new PopupMenuWindowItem();

      // add the item
      items.addElement(thisItem);

      bResize=true;
   }


   /** adds an item to the PopupMenu
    *
    * @param itemLabel the item text
    * @param actionid the id sent when the item is chosen
    * @param enable whether the item is enabled
    */
   public synchronized void addItem(String itemLabel, int actionid, boolean enable){

      nItems++;

      // set resize flag
      bResize=true;

      // create the new item
      PopupMenuWindowItem thisItem=new PopupMenuWindowItem(itemLabel, actionid, enable);

      // add this item
      items.addElement(thisItem);
   }


   /** adds a sub menu to the PopupMenu
    *
    * @param itemLabel the item text
    * @param componentMenu the submenu
    * @param enable whether the item is enabled
    */
   public synchronized void addItem(String itemLabel, PopupMenuWindow componentMenu, boolean enable){

      // throw an exception if the components parent is not this menu
      if ( componentMenu.getParentComponent() != this )
         throw new RuntimeException("PopupMenuWindow: invalid Parent Component.");

      // throw an exception if the components parent frame is not the parent frame of this menu
      else if ( componentMenu.getParentFrame() != this.parentFrame )
         throw new RuntimeException("PopupMenuWindow: invalid Parent Frame.");

      // The two checks run before any change, so a rejected submenu leaves this menu untouched.
      nItems++;

      // set resize flag
      bResize=true;

      // create the new item
      PopupMenuWindowItem thisItem=new PopupMenuWindowItem(itemLabel, componentMenu, enable);

      items.addElement(thisItem);
   }


   /** Get the parent component.
    */
   public Component getParentComponent(){
      return parentComponent;
   }


   /** Get the parent frame.
    */
   public Frame getParentFrame() {
      return parentFrame;
   }


   /** enable or disable item
    *
    * @param index the index to enable or disable
    * @param enabld true to enable , false to disable
    */
   public void enableItem(int index, boolean enabld){

      PopupMenuWindowItem tempItem;

      tempItem=(PopupMenuWindowItem) items.elementAt(index);

      if (tempItem != null){
         tempItem.enable(enabld);
      }
   }


   /** clears the PopupMenu, removes all items
    */
   public synchronized void clear(){

      // set the items vector to a new Vector
      items = new Vector();
      nItems=0;

      // set resize flag
      bResize=true;
   }


   /** delete the item specified by index
    *
    * @param index the index of the item to be deleted
    */
   public synchronized void delItem(int index){
      delItems(index,index);
   }


   /** deletes items between the two index specified
    *   both inclusive
    *
    * @param indexStart the start index
    * @param indexEnd the end index
    */
   public synchronized void delItems(int indexStart, int indexEnd){

      // remove the items
      for (int i=indexEnd ; i>=indexStart ; i--){
         // Removal runs from indexEnd down so lower indexes stay valid; indexStart greater than
         // indexEnd removes nothing.
         items.removeElementAt(i);
         nItems--;
      }

      // set resize flag
      bResize=true;
   }


   /** Get PopupMenuWindow's label
    */
   public synchronized String getLabel(){
      return new String(sLabel);
   }


   /** request focus if already visible
    */
   public void show(){
      if ( isVisible() ){
         requestFocus();
      }
   }


   /**
    */
   public void show(boolean b){
      if (b){
         show();
      }
      else{
         hide();
      }
   }


   /**get xPos
    */
   public int getXPos(){
      return xPos;
   }


   /** Show this PopupMenuWindow at the top left corner x,y on the screen
    */
   public void show(int x, int y){

      // Uses the cached size unless items changed.
      updateSize(false);   // sets preferedSize

      // A submenu that would run off the right edge goes 1 pixel left of its parent menu's xPos.
      if ( x + preferredSize.width > screenSize.width ){

         if ( parentComponent instanceof PopupMenuWindow ){
            xPos=((PopupMenuWindow)parentComponent).getXPos() - 1 - preferredSize.width;
         }
         else{
            xPos=x - preferredSize.width - 1;
         }
      }
      else{
         xPos=x - 3;
      }

      if ( y + preferredSize.height > screenSize.height  ){

         // Bottom-aligned to the screen when it does not fit below y.
         yPos=screenSize.height - preferredSize.height;

      }
      else{
         yPos=y - 3;
      }

      // call super to actually show the window
      super.show();

      // set the location
      reshape(xPos, yPos,preferredSize.width, preferredSize.height);

      requestFocus();
   }




   /** hide this PopupMenuWindow
    */
   public void hide(){

      if ( displayedSubMenu != null ){
         displayedSubMenu.hide();
         displayedSubMenu=null;
      }

      // get rid of the highlighted row
      highlightrow=-1;

      super.hide();
   }


   /**
    */
   public Dimension preferredSize(){
      return preferredSize;
   }


   /**
    */
   public Dimension minimumSize(){
      return minimumSize;
   }


   /**
    */
   public synchronized boolean handleEvent(Event evt){

      PopupMenuWindowItem tempItem;


      // make sure this is the PopupMenuWindow
      if ( evt.target != this){
         return super.handleEvent(evt);
      }

      switch (evt.id) {

         case Event.WINDOW_DESTROY:
            hide();
            break;

         case Event.MOUSE_DOWN:
            return true;

         case Event.MOUSE_UP:
            // The item is taken from row as last computed by a move or drag, not from this event's
            // coordinates.
            highlightrow=row;
            if ( highlightrow >= 0 && highlightrow < nItems ){

               tempItem=(PopupMenuWindowItem) items.elementAt(highlightrow);

               if ( tempItem.isEnabled() ){
                  takeAction(tempItem);
                  return true;
               }
            }

            break;

         case Event.MOUSE_DRAG:
            // falls through

         case Event.MOUSE_MOVE:
            // Unlike the frame variant, y is not adjusted by insets; rows are measured from the
            // window's top edge.
            if ( evt.y < 3 || evt.x == 0 ){

               // set row to be outside of menu
               row=-1;
            }
            else {

               // in processing area
               row=(evt.y - 3) / (fontHeight+1);
            }

            // see if the highlight row changed and need to repaint
            if ( highlightrow != row ){

               highlightrow=row;
               repaint();
            }

            break;

         default:
            break;
      }

      return super.handleEvent(evt);
   }


   /**
    */
   private void takeAction(PopupMenuWindowItem tempItem){

      // Walk up nested menus; ancestorComponent ends as the non-menu component that gets the event
      // and focus.
      Component ancestorComponent=parentComponent;
      PopupMenuWindow tempMenu=this;
      PopupMenuWindow topMenuWindow=this;

      if ( tempItem.menu != null ){
         return;
      }
      else{

         // traverse back to the first PopupMenuWindow that is the topmost & get it's parent component
         while ( ancestorComponent instanceof PopupMenuWindow ){

            tempMenu=(PopupMenuWindow)ancestorComponent;
            ancestorComponent=tempMenu.getParentComponent();
         }

         topMenuWindow=tempMenu;
      }

      if ( tempItem != null ){

         // This menu's own eventId, with the item's actionId as an Integer argument.
         ancestorComponent.postEvent(
                  new Event(this,
                  eventId,
                  new Integer(tempItem.actionId)));
      }

      // Closes the whole cascade through hide.
      topMenuWindow.hide();
      ancestorComponent.requestFocus();
   }



   /**
    */
   public synchronized void update(Graphics g){
      // Skips the background clear of Component.update; paint erases old bands itself.
      paint(g);
   }


   /** recompute the size if items changed
    */
   private void updateSize(boolean updateBounds){

      if ( ! bResize ){
         return;
      }
      else{
         bResize=false;
      }

      font=getFont();
      fm = getFontMetrics(font);
      fontHeight = fm.getHeight();

      int itemStringLength;
      // Four W widths of padding, or seven when any item cascades.
      int quadStringLength = fm.stringWidth("WWWW");
      int menuItemXSize=0;
      int menuItemYSize;
      boolean bHasSubMenus=false;
      int maxStringLength;
      int itemCount = items.size();

      if ( nItems != 0 ){

         maxStringLength=minimumSize.width;

      	// loop over the items to get min menu width
         for ( itemIndex=0 ; itemIndex < itemCount ;itemIndex++ ){

            paintItem=(PopupMenuWindowItem)items.elementAt(itemIndex);

            if ( !paintItem.isSeparator() ){

               itemStringLength=fm.stringWidth(paintItem.sText);

               if ( paintItem.menu != null ){
                  bHasSubMenus=true;
               }

               if ( itemStringLength > maxStringLength ){
                  maxStringLength = itemStringLength;
               }
            }
         }

         if ( !bHasSubMenus ){
            maxStringLength += quadStringLength;
         }
         else{
            maxStringLength += fm.stringWidth("WWWWWWW");
         }

         // total menu size
         menuItemXSize = maxStringLength + xTextLoc;
         // Same row arithmetic without insets; 5 items, fontHeight 14, descent 3 give 90-1-4 = 85,
         // or 109 with the banner.
         menuItemYSize = (nItems + 1 ) * (fontHeight + 1) + ( 2-fm.getDescent() ) - 4;

         if ( bUntrusted ){
            menuItemYSize += 24;      // make room for the warning banner
         }

         preferredSize = new Dimension(menuItemXSize, menuItemYSize);
      }
      else{

         menuItemXSize = fm.stringWidth("(Empty)   ") + xTextLoc;
         menuItemYSize =  fontHeight+1 + ( 2-fm.getDescent() ) - 4;

         if ( bUntrusted ){
            // An empty menu reserves 36 pixels for the banner instead of 24, and has no 85-pixel
            // minimum width.
            menuItemYSize += 36;   // make room for the warning banner
         }

         preferredSize=new Dimension(menuItemXSize, menuItemYSize);
      }


      if ( updateBounds ){
         reshape(xPos, yPos, preferredSize.width, preferredSize.height);
      }

      return;
   }


   /**
    */
   public synchronized void paint(Graphics g){

      if ( ! isVisible() ){
         return;
      }

      // updateSize adds whatever xTextLoc holds when it runs.
      xTextLoc = 22;

      font=g.getFont();
      fm = g.getFontMetrics(font);
      fontHeight = fm.getHeight();

      // Read before updateSize(true) may reshape.
      Rectangle bounds=bounds();

      // update the size if necessary
      // sets preferredSize and may call reshape
      updateSize(true);

      // draw the perspective shaded border (like a menu)
      g.setColor(Color.white);
      // Raised border: white top and left at 1, gray bottom and right at 2 in from the edge, black
      // on the outermost edge; redrawn every paint because update does not clear.
      g.drawLine(1,1,bounds.width-2,1);
      g.drawLine(1,1,1,bounds.height-2);
      g.setColor(Color.gray);
      g.drawLine(1,bounds.height-2,bounds.width-2,bounds.height-2);
      g.drawLine(bounds.width-2,1,bounds.width-2,bounds.height-2);

      g.setColor(Color.black);
      g.drawLine(0,bounds.height-1,bounds.width-1,bounds.height-1);
      g.drawLine(bounds.width-1,0,bounds.width-1,bounds.height-1);

      // if the PopupMenuWindow is empty tell the user
      if ( nItems == 0 ){

         g.setColor(Color.white);
         // No inset offset here; a Window's text starts at the top edge.
         g.drawString("(Empty)",xTextLoc + 1,fontHeight + 1);
         g.setColor(Color.gray);
         g.drawString("(Empty)",xTextLoc,fontHeight);

         return;
      }

      // if the last highlighted item had a submenu then hide that submenu
      // and set the displayedsubmenu to null
      if ( displayedSubMenu != null && highlightrow != lastHighlightrow ){

         // hide the current submenu
         displayedSubMenu.hide();
         displayedSubMenu=null;
      }

      // loop over the items and draw them
      for ( itemIndex=0 ; itemIndex < nItems ;itemIndex++ ){

         paintItem=(PopupMenuWindowItem)items.elementAt(itemIndex);
         // Baseline without insets; with fontHeight 14 and descent 3, item 0 sits at 14 and item 1
         // at 29.
         yLoc=(itemIndex +1) * (fontHeight + 1) + ( 2-fm.getDescent() );

         if ( paintItem.isSeparator() ){
            yLoc=yLoc - 5;

            g.setColor(Color.gray);
            g.drawLine(1,yLoc, bounds.width - 8, yLoc);
            g.setColor(Color.white);
            g.drawLine(1,yLoc+1, bounds.width - 8, yLoc+1);
         }
         else{

            if ( itemIndex == highlightrow ){

               // The band is inset 2 pixels on each side so it does not cover the border.
               g.drawImage( selectImage, 2,
                  yLoc +3  - (fontHeight+1), bounds.width - 4, fontHeight + 1, this );

               if ( paintItem.menu != null && paintItem.isEnabled() ){
                  xSubmenu=bounds.x + bounds.width-6;
                  ySubmenu=bounds.y + yLoc-34;
                  displayedSubMenu=paintItem.menu;
               }
            }
            else if ( itemIndex == lastHighlightrow ){
               // Cleared with the same 2-pixel inset as the highlight band, keeping the border
               // intact.
               g.clearRect( 2,
                  yLoc +3  - (fontHeight+1), bounds.width - 4, fontHeight + 1 );
            }

            if ( paintItem.isEnabled() ){
               if ( itemIndex == highlightrow ){
                  g.setColor(Color.white);
               }
               else {
                  g.setColor(Color.black);
               }
            }
            else{
               if ( itemIndex == highlightrow ){
                  g.setColor(Color.gray);
               }
               else{
                  g.setColor(Color.white);
                  g.drawString(paintItem.sText,xTextLoc+1,yLoc+1);
                  g.setColor(Color.gray);
               }
            }

            // draw the text
            g.drawString(paintItem.sText,xTextLoc,yLoc);


            // draw the cascade marker if there is menu to cascade
            if ( paintItem.menu != null ){

               int[] xPoly = new int[4];
               int[] yPoly = new int[4];

               xPoly[0]=bounds.width-18;  yPoly[0]=yLoc-9;
               xPoly[1]=bounds.width-13;  yPoly[1]=yLoc-5;
               xPoly[2]=bounds.width-18;  yPoly[2]=yLoc-1;
               xPoly[3]=bounds.width-18;  yPoly[3]=yLoc-9;

               if ( itemIndex == highlightrow ){
                  g.setColor(Color.white);
               }
               else {
                  g.setColor(Color.black);
               }

               g.fillPolygon( new Polygon(xPoly, yPoly, 4) );
            }
         }
      }


      ///// show the submenu if there is one
      if ( displayedSubMenu != null ){

         // Combined with show(int,int), the submenu lands at x = bounds.x+bounds.width-1 and y =
         // bounds.y+yLoc-14 unless flipped or clamped.
         displayedSubMenu.show(xSubmenu + 8, ySubmenu+23);

      }

      // Remembered so the next paint clears the right band.
      lastHighlightrow=highlightrow;
   }
}
