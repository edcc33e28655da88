package connect.widgets;

import connect.jform.JFLabel3D;
import java.awt.Color;

/** 3D label: the label of connect.jform under the name the gui panels use
 */

public class Label3D extends JFLabel3D {

   /** @see connect.jform.JFLabel3D#JFLabel3D(String, int, Color)
    */
   public Label3D(String sLabel3D, int type, Color color){
      super(sLabel3D, type, color);
   }
}
