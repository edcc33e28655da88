package sunw.admin.avm.base;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

/**
 * A dialog that asks a question with Yes, No and Cancel buttons.  Each
 * answer reaches the ActionListeners as an ActionEvent whose source is
 * the dialog and whose command is "yes", "no" or "cancel"; the
 * listeners hide the dialog.  Cancel and closing the window also hide
 * it.
 */

public class QuestionDialog extends Dialog implements ActionListener
{
    private Button cancelButton;
    transient ActionListener actionListener;

    public QuestionDialog(Frame frame, String question) {
	super(frame, "Question", false);
	add("Center", new Label(question, Label.CENTER));
	Panel buttons = new Panel();
	buttons.add(answer("Yes", "yes"));
	buttons.add(answer("No", "no"));
	buttons.add(cancelButton = answer("Cancel", "cancel"));
	add("South", buttons);
	enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	pack();
	if (frame != null) {
	    Rectangle r = frame.getBounds();
	    Dimension d = getSize();
	    setLocation(r.x + (r.width - d.width) / 2,
			r.y + (r.height - d.height) / 2);
	}
    }

    private Button answer(String label, String command) {
	Button b = Util.Button(label);
	b.setActionCommand(command);
	b.addActionListener(this);
	return b;
    }

    public Button getCancelButton() {
	return cancelButton;
    }

    public void addActionListener(ActionListener l) {
	actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    public void removeActionListener(ActionListener l) {
	actionListener = AWTEventMulticaster.remove(actionListener, l);
    }

    public void actionPerformed(ActionEvent e) {
	answered(e.getActionCommand());
    }

    protected void processWindowEvent(WindowEvent e) {
	super.processWindowEvent(e);
	if (e.getID() == WindowEvent.WINDOW_CLOSING)
	    answered("cancel");
    }

    private void answered(String command) {
	if (command.equals("cancel"))
	    setVisible(false);
	if (actionListener != null)
	    actionListener.actionPerformed(new ActionEvent(this,
		ActionEvent.ACTION_PERFORMED, command));
    }
}
