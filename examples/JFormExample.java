import connect.jform.JForm;
import connect.jform.JStatusBar;
import connect.jform.JToolBar;

import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

/**
 * Example: a connect.jform JForm in a frame, with a toolbar of a push button and two radio
 * buttons and a status bar of two panes. The toolbar's dock button undocks it into a frame
 * of its own and docks it back (so does closing that frame). The id of each button pressed
 * is shown in the first pane and printed.
 *   java -cp target/classes JFormExample
 */
public class JFormExample extends Frame {
	JForm form = new JForm(true);
	JToolBar toolBar = new JToolBar("Tools", JToolBar.ORIENT_TOP, JToolBar.DISPLAY_BOTH, 16, 16);

	public JFormExample() {
		super("JForm");
		toolBar.addPushButton("Open", true, icon(0xff0000c0), icon(0xff0000ff), icon(0xff808080));
		toolBar.addSeparator(8);
		toolBar.addRadioButton(1, "List", true, icon(0xff008000), icon(0xff00c000), icon(0xff00ff00), icon(0xff808080));
		toolBar.addRadioButton(1, "Tree", true, icon(0xffc00000), icon(0xffe00000), icon(0xffff0000), icon(0xff808080));
		form.addToolbar(toolBar);
		JStatusBar status = form.getStatusBar();
		status.addPane("Ready", JStatusBar.LEFT | JStatusBar.IN);
		status.addPane("JForm example", JStatusBar.CENTERED | JStatusBar.IN, Color.blue, 120);
		add("Center", form);
		setSize(400, 200);
	}

	/** A 16x16 square of one colour with a dark frame. */
	Image icon(int argb) {
		int[] pixels = new int[16 * 16];
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = (i < 16 || i >= 240 || i % 16 == 0 || i % 16 == 15) ? 0xff000000 : argb;
		return createImage(new MemoryImageSource(16, 16, pixels, 0, 16));
	}

	/** A toolbar button's id arrives here through the form. */
	public boolean action(Event e, Object arg) {
		form.getStatusBar().setPaneText(0, "Button " + arg);
		System.out.println("button " + arg);
		return true;
	}

	public boolean handleEvent(Event e) {
		if (e.id == Event.WINDOW_DESTROY)
			System.exit(0);
		return super.handleEvent(e);
	}

	public static void main(String[] args) {
		new JFormExample().setVisible(true);
	}
}
