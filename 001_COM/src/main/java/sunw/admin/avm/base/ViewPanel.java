package sunw.admin.avm.base;

import java.awt.Graphics;
import java.awt.Panel;

/**
 * ViewPanel is a Panel designed for when you have two Panels overlapped.
 * Instead of painting itself, this Panel passes paint requests up to
 * its parent.
 */

 public class ViewPanel extends Panel {

  private static final String sccs_id = 
    "@(#)ViewPanel.java 1.6 97/05/02 SMI";

  /** 
   * Constructs a view panel.
   */
  public ViewPanel() {
    super();
    // With no layout manager, child components keep the bounds they are given.
    setLayout(null);
  }

  /**
   * paints the panel, by passing a paint request to its parent Panel.
   *
   * @param g the Graphics context to paint onto.
   */
  public void paint(Graphics g) {
    // Draws nothing itself, so the parent's repaint draws the overlapped area. The panel must have
    // a parent when painted.
    getParent().repaint();
  }
  
  /**
   * updates the panel, by painting it (which repaints its parent Panel).
   *
   * @param g the Graphics context to paint onto.
   */
  public void update(Graphics g) {
    // Overriding update avoids the default background clear, which would draw over the parent's
    // content.
    paint(g);
  }
    
  /**
   * Returns the version number of the class.
   */
  public String getClassVersion() {
    return sccs_id;
  }
}
