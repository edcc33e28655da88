import connect.widgets.PopupMenu;

import java.awt.Canvas;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Example: a connect.widgets cascading PopupMenu shown where the mouse is pressed on a
 * canvas. Choosing an item sends its action id to the canvas, which shows and prints it;
 * "Paste" is disabled, and a separator stands above the "More" submenu.
 *   java -cp target/classes PopupMenuExample
 */
public class PopupMenuExample extends Canvas {
	static final int MENU_EVENT = 5000;
	PopupMenu menu;
	int chosen = -1;

	public PopupMenuExample(Frame frame) {
		menu = new PopupMenu(this, frame, "Edit", MENU_EVENT);
		PopupMenu more = new PopupMenu(menu, frame, "More", MENU_EVENT);
		more.addItem("Select all", 21, true);
		more.addItem("Find", 22, true);
		menu.addItem("Cut", 1, true);
		menu.addItem("Copy", 2, true);
		menu.addItem("Paste", 3, false);
		menu.addSeparator();
		menu.addItem("More", more, true);
	}

	public boolean mouseDown(Event e, int x, int y) {
		Point p = getLocationOnScreen();
		menu.show(p.x + x, p.y + y);
		return true;
	}

	public boolean handleEvent(Event e) {
		if (e.id == MENU_EVENT) {
			chosen = ((Integer)e.arg).intValue();
			System.out.println("chosen " + chosen);
			repaint();
			return true;
		}
		return super.handleEvent(e);
	}

	public void paint(Graphics g) {
		g.drawString("Press the mouse here for the menu", 10, 20);
		g.drawString("Last chosen: " + chosen, 10, 40);
	}

	public static void main(String[] args) {
		Frame f = ComboBoxBeanBuilder.window("PopupMenu");
		f.add("Center", new PopupMenuExample(f));
		f.setSize(300, 200);
		f.setVisible(true);
	}
}
