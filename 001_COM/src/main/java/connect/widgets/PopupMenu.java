/*
 * Wraps a popup menu whose work is done by one of two backing objects, a PopupMenuWindow or a
 * PopupMenuFrame, picked once per instance from the "os.name" system property. Each constructor
 * calls checkOs and then construct, which builds only the chosen backing object and leaves the
 * other field null. Every public method tests bWindows and forwards to that object, so callers
 * never touch the backing classes directly.
 */
package connect.widgets;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;

/**
* Create a popup menu
*/
public class PopupMenu {
  protected PopupMenuWindow      pmw;
  protected PopupMenuFrame       pmf;
  /**
   * Set by checkOs; after construction it decides which of pmw and pmf is non-null, and every
   * forwarding method relies on that pairing.
   */
  boolean             bWindows;
 
  // Create PopupMenu on a component
  public PopupMenu(Component cBase, Frame parentFrame, String strLabel,
          int itemListener) {
    // checkOs must run first because construct branches on bWindows, which is still false before
    // it runs.
    checkOs();
    construct(cBase, parentFrame, strLabel, itemListener);
  }
  
  // Create PopupMenu from PopupMenu
  public PopupMenu(PopupMenu itemBase, Frame parentFrame, String strLabel,
          int itemListener) {
    checkOs();
    // The base menu's own backing object becomes the parent component; the matching field is set
    // because itemBase ran the same "os.name" test.
    if(bWindows) construct(itemBase.pmw, parentFrame, strLabel, itemListener);
    else construct(itemBase.pmf, parentFrame, strLabel, itemListener);
  }
  private void construct(Component cBase, Frame parentFrame, String strLabel,
          int itemListener) {
    if(bWindows) {
      pmw = new PopupMenuWindow(cBase, parentFrame, strLabel, itemListener);
      pmf = null;
    }
    else {
      pmw = null;
      pmf = new PopupMenuFrame(cBase, parentFrame, strLabel, itemListener);
    }
  }
  private void checkOs() {
    // For example, an os.name of "SunOS" makes bWindows false and selects PopupMenuFrame; any name
    // not starting with "S" selects PopupMenuWindow.
    if(System.getProperty("os.name").startsWith("S")) bWindows = false;
    else bWindows = true;
  }
  public int countItems() {
    if(bWindows) return pmw.countItems();
    else return pmf.countItems();
  }
  public synchronized void addSeparator() {
    if(bWindows) pmw.addSeparator();
    else pmf.addSeparator();
  }
  public synchronized void addItem(String strLabel, int command, boolean bEnable) {
    if(bWindows) pmw.addItem(strLabel, command, bEnable);
    else pmf.addItem(strLabel, command, bEnable);
  }
  public synchronized void addItem(String strLabel, PopupMenu menuOld, boolean bEnable) {
    // The submenu is passed as its backing object of the same kind, so both menus share one
    // backend.
    if(bWindows) pmw.addItem(strLabel, menuOld.pmw, bEnable);
    else pmf.addItem(strLabel, menuOld.pmf, bEnable);
  }
  public Component getParentComponent() {
    if(bWindows) return pmw.getParentComponent();
    else return pmf.getParentComponent();
  }
  public Frame getParentFrame() {
    if(bWindows) return pmw.getParentFrame();
    else return pmf.getParentFrame();
  }
  public void enableItem(int nIndex, boolean bEnable) {
    if(bWindows) pmw.enableItem(nIndex, bEnable);
    else pmf.enableItem(nIndex, bEnable);
  }
  public synchronized void clear() {
    if(bWindows) pmw.clear();
    else pmf.clear();
  }
  public synchronized void delItem(int nIndex) {
    // A single deletion is sent as a range whose start and end are the same index.
    if(bWindows) pmw.delItems(nIndex, nIndex);
    else pmf.delItems(nIndex, nIndex);
  }
  public synchronized void delItems(int nIndexStart, int nIndexEnd) {
    if(bWindows) pmw.delItems(nIndexStart, nIndexEnd);
    else pmf.delItems(nIndexStart, nIndexEnd);
  }
  public synchronized String getLabel() {
    if(bWindows) return pmw.getLabel();
    else return pmf.getLabel();
  }
  public void show() {
    if(bWindows) pmw.show();
    else pmf.show();
  }
  public void show(boolean bAbsolute) {
    if(bWindows) pmw.show(bAbsolute);
    else pmf.show(bAbsolute);
  }
  public int getXPos() {
    if(bWindows) return pmw.getXPos();
    else return pmf.getXPos();
  }
  public void show(int x, int y) {
    // On the frame path y is shifted up by 70, so show(100, 200) places the frame at (100, 130).
    if(bWindows) pmw.show(x, y);
    else pmf.show(x, y - 70);
  }
  public void hide() {
    if(bWindows) pmw.hide();
    else pmf.hide();
  }
  public Dimension preferredSize() {
    if(bWindows) return pmw.preferredSize();
    else return pmf.preferredSize();
  }
  public Dimension minimumSize() {
    if(bWindows) return pmw.minimumSize();
    else return pmf.minimumSize();
  }
  public boolean isVisible() {
    if(bWindows) return pmw.isVisible();
    else return pmf.isVisible();
  }
}
