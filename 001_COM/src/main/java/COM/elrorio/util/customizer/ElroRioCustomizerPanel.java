package COM.elrorio.util.customizer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;

/**
 * The "about" page of the ElroRio customizers: a text at the top and one at the bottom,
 * each on a 3D label.
 */

public class ElroRioCustomizerPanel extends Panel
{
    CustomizerLabel3D topLabel = new CustomizerLabel3D("", CustomizerLabel3D.OUT);
    CustomizerLabel3D bottomLabel = new CustomizerLabel3D("", CustomizerLabel3D.IN);

    public ElroRioCustomizerPanel()
    {
        setLayout(new BorderLayout(0, 10));
        setBackground(Color.lightGray);
        add("North", topLabel);
        add("South", bottomLabel);
    }

    public void setTopLabel(String text)
    {
        topLabel.setText(text);
    }

    public void setBottomLabel(String text)
    {
        bottomLabel.setText(text);
    }
}
