package sunw.admin.avm.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Button;
import java.awt.Component;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import sunw.admin.avm.base.Browser;
import sunw.admin.avm.base.BrowserNode;
import sunw.admin.avm.base.QuestionDialog;

/** The HelpTOC applet on the generated toc.html: the tree, Find with its wrap-around question, double-click. */
public class HelpTOCTest {

    private Browser browser;

    /** The strings of the tree's rows, as its painter finds them. */
    private List<String> rows() throws Exception {
	return AppletHost.onEdt(() -> {
	    List<String> rows = new ArrayList<>();
	    for (int y = 0; y < 200; y++) {
		BrowserNode node = browser.getPainter().nodeAt(20, y);
		if (node != null && !rows.contains(node.getString()))
		    rows.add(node.getString());
	    }
	    return rows;
	});
    }

    private static void press(Button b) throws Exception {
	AppletHost.onEdt(() -> {
	    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
	    return null;
	});
    }

    private void mouse(int id, String row, int x, int clicks) throws Exception {
	AppletHost.onEdt(() -> {
	    Component view = browser.getViewport();
	    int y = browser.getPainter().rowOf(findNode(row)) * browser.getPainter().getRowHeight() + 2;
	    view.dispatchEvent(new MouseEvent(view, id, 0, 0, x, y, clicks, false));
	    return null;
	});
    }

    private BrowserNode findNode(String s) {
	for (int y = 0; y < 200; y++) {
	    BrowserNode node = browser.getPainter().nodeAt(0, y);
	    if (node != null && node.getString().equals(s))
		return node;
	}
	return null;
    }

    private String selected() throws Exception {
	return AppletHost.onEdt(() -> browser.getSelectedNode().getString());
    }

    @Test
    public void showsTheTocFindsAndOpensPages() throws Exception {
	AppletHost host = new AppletHost(new HelpTOC());
	try {
	    browser = AppletHost.find(host.applet, Browser.class, null);
	    assertEquals(List.of("Demo Help"), rows());
	    mouse(MouseEvent.MOUSE_PRESSED, "Demo Help", 6, 1);	// the folder's box
	    assertEquals(List.of("Demo Help", "Overview", "Getting started", "Login"), rows());
	    mouse(MouseEvent.MOUSE_PRESSED, "Demo Help", 6, 1);
	    assertEquals(List.of("Demo Help"), rows());

	    Button find = AppletHost.find(host.applet, Button.class, "Find");
	    AppletHost.find(host.applet, TextField.class, null).setText("in");
	    press(find);
	    assertEquals("Getting started", selected());
	    assertEquals(4, rows().size());
	    press(find);
	    assertEquals("Login", selected());
	    press(find);
	    QuestionDialog question = AppletHost.onEdt(() -> {
		for (Window w : Window.getWindows())
		    if (w instanceof QuestionDialog && w.isVisible())
			return (QuestionDialog)w;
		return null;
	    });
	    press(AppletHost.find(question, Button.class, "Yes"));
	    assertFalse(question.isVisible());
	    assertEquals("Getting started", selected());

	    mouse(MouseEvent.MOUSE_CLICKED, "Login", 40, 2);
	    assertEquals(List.of(AppletHost.site().toURI().resolve(".././help/demo/Start.html#gui") + " AvmHelp"),
		host.shown);
	} finally {
	    host.dispose();
	}
    }
}
