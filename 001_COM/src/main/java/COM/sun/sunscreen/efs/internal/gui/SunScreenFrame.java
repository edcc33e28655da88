/*
 * Builds a non-resizable AWT window whose top strip stacks a banner image, loaded from the
 * applet's code base, above a large bold centered title. The window's close button is routed
 * through actionPerformed, which hides the frame instead of disposing it.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

public class SunScreenFrame extends Frame {
    private Image banner;
    private Panel  bannerArea;
    private ImageCanvas bannerCanvas;

    private String title;
    private Label  titleLabel;

    public SunScreenFrame(String title) {
	super(title);
	setResizable(false);

	URL codeBase = SunScreenApplet.staticCodeBase();
	
	setLayout(new BorderLayout());

	try {
	    // The URL is plain string concatenation, so the code base must end with a slash; a null
	    // code base becomes "nullimages/banner.gif", which has no protocol and throws
	    // MalformedURLException.
	    banner = getToolkit().getImage(new URL(String.valueOf(codeBase) +
						  "images/banner.gif"));
	    MediaTracker mediaTracker = new MediaTracker(this);
	    mediaTracker.addImage(banner,0);
	    // Blocks the constructor until the banner finishes loading or fails.
	    mediaTracker.waitForID(0);
	}
	catch (InterruptedException e) {
	    // On either failure a message is printed and the layout is still built; after a malformed
	    // URL, banner stays null when passed to ImageCanvas.
	    System.out.println(SunScreenApplet.getMessage("sunscreenframe.interrupted_exception"));
	}
	catch (MalformedURLException e) {
	    System.out.println(SunScreenApplet.getMessage("sunscreenframe.malformedurlexception"));
	}

	Container banner_panel = new Panel();
	banner_panel.setLayout(new BorderLayout());

	bannerArea = new Panel();
	bannerArea.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER, 0, 0));

	bannerCanvas = new ImageCanvas(banner);
	bannerArea.add(bannerCanvas);

	this.titleLabel = new Label(title,Label.CENTER);
	this.titleLabel.setFont(new Font("Dialog",Font.BOLD, 20));

	bannerArea.add(this.titleLabel);
	banner_panel.add("Center", bannerArea);

	add("North", banner_panel);

	// closing the window comes to actionPerformed as the WINDOW_CLOSING id
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		actionPerformed(new ActionEvent(SunScreenFrame.this, WindowEvent.WINDOW_CLOSING, null));
	    }
	});
    }

    /**
     * Only the closing ID is handled and every other event ID is ignored.
     */
    public void actionPerformed( ActionEvent event ) {
	switch ( event.getID() ) {
	    case 201 /*WINDOW_CLOSING*/:
		// Hiding keeps the frame and its components alive, so the same instance can be shown
		// again.
		hide();
	    break;
	}
    }

    private static final String sccsid = "@(#)SunScreenFrame.java\t3.11 99/11/16 Example Vendor";
}
