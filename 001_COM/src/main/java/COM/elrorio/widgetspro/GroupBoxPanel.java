/*
 * Draws an AWT panel framed by black and white lines, with a text label set into the top edge, and
 * reserves room for that frame so a layout manager keeps child components inside it. The setters
 * change what paint draws and request a repaint. insets, preferredSize and minimumSize add fixed
 * 5-pixel side and bottom margins plus a top strip, TF_TOP, equal to the font height plus 4.
 * TF_TOP is rewritten by setFont, paint and each sizing method, while the insets and the preferred
 * size are cached after their first computation.
 */
package COM.elrorio.widgetspro;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class GroupBoxPanel extends Panel
{
  private String sGroupBoxLabel ;
  /**
   * Previous label, kept so paint clears the wider of the old and new text; it starts empty, so
   * the first paint clears only the current label's width.
   */
  private String sGroupBoxLabelOld = "";
  /**
   * Cached insets: all zeros means not yet computed, and once insets() fills them they are reused,
   * so a later setFont leaves them unchanged.
   */
  private Insets inGBP = new Insets (0, 0, 0, 0);
  private Color c = Color.black; // default color.

  private final int TF_LEFT   = 5;
  private final int TF_RIGHT  = 5;
  private final int TF_BOTTOM = 5;
  private int TF_TOP          = 15;

  private Dimension dim = new Dimension (0, 0);

  private boolean bNetscapeInsetBug;

  public GroupBoxPanel ()
  {
    this ("");
  }

  public GroupBoxPanel (String sGroupBoxLabel)
  {
    bNetscapeInsetBug = netscapeInsetBug ();

    this.sGroupBoxLabel = sGroupBoxLabel;

    // some defaults.
    this.setBackground (Color.lightGray);
    c = Color.black;
  }

  public Color getTextColor ()
  {
    return c;
  }

  public void setTextColor (Color c)
  {
    this.c = c;
    repaint ();
  }

  public String getText ()
  {
    return sGroupBoxLabel;
  }

  public void setText (String s)
  {
    sGroupBoxLabelOld = sGroupBoxLabel;
    sGroupBoxLabel = s;
    repaint ();
  }

  public void setFont (Font f)
  {
    FontMetrics fm = getFontMetrics (f);
    int nHeightOfTF = fm.getHeight () + 4;

    TF_TOP = nHeightOfTF;

    super.setFont (f);
  }

  /**
   * Calls paint directly instead of the default update, which clears the whole panel first; paint
   * clears only the label strip.
   */
  public void update (Graphics g)
  {
    paint (g);
  }

  public void paint (Graphics g)
  {
    FontMetrics fmOfStr = getFontMetrics (g.getFont ());
    int nLengthOfStr = fmOfStr.stringWidth (sGroupBoxLabel);
    int nLengthOfStrOld = fmOfStr.stringWidth (sGroupBoxLabelOld);
    int nHeightOfTF = fmOfStr.getHeight ();

    TF_TOP = nHeightOfTF + 4;

    // The frame's top edge lies half a text height plus 4 below the panel top, so the line runs
    // through the label's middle; e.g. height 16 gives top 12, a cleared strip from y 4 to 22 and
    // a baseline at 20.
    Insets inLocal = new Insets (nHeightOfTF / 2 + 4, 3, 3, 3);

    g.setColor (getBackground ());

    // Clears the wider of the old and new label widths plus 15, starting at x 18, so a shorter new
    // label leaves none of the old text behind.
    if (nLengthOfStrOld > nLengthOfStr)
    {
      g.clearRect (15 + inLocal.left,
                   inLocal.top - nHeightOfTF / 2, nLengthOfStrOld + 15, nHeightOfTF + 2);
    } else
    {
      g.clearRect (15 + inLocal.left,
                   inLocal.top - nHeightOfTF / 2, nLengthOfStr + 15, nHeightOfTF + 2);
    }
    g.setColor (c);
    g.drawString (sGroupBoxLabel, 15 + inLocal.left, inLocal.top + nHeightOfTF / 2);

    Rectangle r = bounds ();

    // create "3D" effect
    g.setColor (Color.black);

    // With a label wider than 1 pixel, the top edge splits into a stub up to x 13 and a run from
    // label width plus 23 onward; e.g. width 40 leaves a gap from 13 to 63 around text drawn from
    // 18 to 58.
    if (nLengthOfStr > 1)
    {
      g.drawLine (inLocal.left, inLocal.top, 10 + inLocal.left, inLocal.top);
      g.drawLine (inLocal.left + nLengthOfStr + 20, inLocal.top, r.width - inLocal.right - 1, inLocal.top);
    } else
    {
      g.drawLine (inLocal.left, inLocal.top, r.width - inLocal.right - 1, inLocal.top);
    }
    g.drawLine (inLocal.left, inLocal.top, inLocal.left, r.height - inLocal.bottom - 1);
    g.drawLine (inLocal.left, r.height - inLocal.bottom - 1, r.width - inLocal.right, r.height - inLocal.bottom - 1);
    g.drawLine (r.width - inLocal.right - 1, r.height - inLocal.bottom, r.width - inLocal.right - 1, inLocal.top);

    // White lines one pixel inside at top and left and one pixel outside at bottom and right pair
    // with the black lines to form the frame.
    g.setColor (Color.white);

    if (nLengthOfStr > 1)
    {
      g.drawLine (1 + inLocal.left, 1 + inLocal.top, 10 + inLocal.left, 1 + inLocal.top);
      g.drawLine (inLocal.left + nLengthOfStr + 20, 1 + inLocal.top, r.width - inLocal.right - 2, 1 + inLocal.top);
    } else
    {
      g.drawLine (1 + inLocal.left, 1 + inLocal.top, r.width - inLocal.right - 2, 1 + inLocal.top);
    }
    g.drawLine (1 + inLocal.left, 1 + inLocal.top, 1 + inLocal.left, r.height - 2 - inLocal.bottom);
    g.drawLine (inLocal.left, r.height - inLocal.bottom, r.width - inLocal.right, r.height - inLocal.bottom);
    g.drawLine (r.width - inLocal.right, r.height - inLocal.bottom, r.width - inLocal.right, inLocal.top);
  }

  public Insets insets ()
  {
    // Computed only once; without a font, the first name in the toolkit's font list at 12 points
    // sizes TF_TOP.
    if ((inGBP.left == 0) && (inGBP.top == 0) && (inGBP.bottom == 0) && (inGBP.right == 0))
    {
      Font font = getFont ();
      if (font == null)
      {
        String [] fontlist = Toolkit.getDefaultToolkit ().
                             getFontList ();
        font = new Font (fontlist [0], Font.PLAIN, 12);
      }
      FontMetrics fmTF = getFontMetrics (font);
      TF_TOP = fmTF.getHeight () + 4;

      // With the flag set the superclass insets are dropped, so e.g. font height 14 gives insets
      // of 18 at the top and 5 on the other sides.
      if (bNetscapeInsetBug)
      {
        inGBP = new Insets (0, 0, 0, 0);
      } else
      {
        inGBP = super.insets ();
      }

      inGBP.left   += TF_LEFT;
      inGBP.right  += TF_RIGHT;
      inGBP.top    += TF_TOP;
      inGBP.bottom += TF_BOTTOM;
    }
    return inGBP;
  }

  public Dimension preferredSize ()
  {
    Dimension d = super.preferredSize ();

    // Only the first call computes; if no font is set then, the superclass size is cached without
    // margins.
    if ((dim.width == 0) && (dim.height == 0))
    {
      Font font = getFont ();
      if (font != null)
      {
        FontMetrics fmTF = getFontMetrics (font);
        if (fmTF != null)
        {
          TF_TOP = fmTF.getHeight () + 4;
          d.width  += (TF_LEFT + TF_RIGHT);
          d.height += TF_TOP + TF_BOTTOM;
        }
      }
      dim = d;
    }

    return dim;
  }

  public Dimension minimumSize ()
  {
    // Unlike preferredSize, recomputed on every call.
    Dimension d = super.minimumSize ();

    Font font = getFont ();
    if (font != null)
    {
      FontMetrics fmTF = getFontMetrics (font);
      if (fmTF != null)
      {
        TF_TOP = fmTF.getHeight () + 4;
        d.width  += (TF_LEFT + TF_RIGHT);
        d.height += TF_TOP + TF_BOTTOM;
      }
    }

    return d;
  }

  private boolean netscapeInsetBug ()
  {
    // True for Netscape's 1.02 VM on Windows, whose own insets are then ignored.
    final String v = System.getProperty ("java.vendor");
    final String v2 = System.getProperty ("java.version");
    final String os = System.getProperty ("os.name");

    if (os.
        startsWith ("Win") &&
         v.startsWith ("Netscape") &&
         (v2.equals ("1.02"))
       )
    {
      return true;
    } else
    {
      return false;
    }
  }

}
