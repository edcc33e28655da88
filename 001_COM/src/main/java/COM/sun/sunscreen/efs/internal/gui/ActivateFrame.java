/*
 * Shows activation progress: an ActivateTable at the top, an animated row of image canvases in the
 * centre, and OK and Help buttons below. The constructor loads the images, builds the panels and
 * starts a thread that advances a frame index every 500 ms and repaints. paint() swaps canvas
 * images only after loadMultiple() has placed the canvases. errVisible() swaps the centre between
 * the animation and an error panel, whose Yes and No buttons tell the parent ConfigListWindow to
 * continue or stop activating.
 */
package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.ImageCanvas;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.RowLayout;

import java.awt.Button;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActivateFrame extends SunScreenFrame implements ActionListener, Runnable {
    
    private Panel timeP;
    private Panel buttonP;

    protected Button btnOk;
    protected Button btnHelp;
    protected Button btnYes;
    protected Button btnNo;

    /**
     * Frames come from SunScreenApplet.getActivateImages(). imageSetUp() and paint() read indexes
     * 0 to 4, so at least five are needed.
     */
    Image []images;
    MediaTracker tracker;
    /**
     * Animation frame, which timerloop() cycles through 0 and 1.
     */
    int index;
    int maxH, maxW;
    Image offscnImage;
    Graphics offscnG;
    /**
     * False until loadMultiple() adds the canvases; before that, paint() changes nothing.
     */
    boolean loaded=false;
    boolean multiple = true;

    public TextField Description;
    public TextField timeName;

    public ActivateTable activateTable;
    int debug;

    private static Font labelFont = new Font( "Dialog", Font.BOLD, 12 );
    private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

    public Panel ctrPanel; 
    public Panel ctrCPanel; 
    private ConfigListWindow parent;
    protected Panel errPanel;
    
    ActivateFrame self;
    ImageCanvas imageCanvas1;
    ImageCanvas imageCanvas2;
    ImageCanvas imageCanvasSmall1;
    ImageCanvas imageCanvasSmall2;
    ImageCanvas imageCanvasBig;
    public Thread ab;
    public Label doneLbl;
    
    /**
     * Cleared by OK or No, which ends run() after the current sleep.
     */
    boolean threadRun = true;

    // Identify the source code file and version
    private static final String sccsid =
        "@(#)ActivateFrame.java\t @(#)ActivateFrame.java\t1.6 99/12/18 Example Corp.";
    
    /**
     * Builds the activation progress window and starts the animation thread.
     */
    public ActivateFrame(ConfigListWindow cw){

		super(SunScreenApplet.getMessage("activateframe.activating" ));
		self = this;
		self.removeAll();
		
		parent = cw ;
	
	debug = SunScreenApplet.GetDebug();
	
	ctrCPanel = new Panel();
	ctrCPanel.setLayout( new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
	ctrPanel = new Panel();
	ctrPanel.setLayout( new RowLayout(LAYOUT_ALIGNMENT.CENTER));
	ctrCPanel.add(ctrPanel);

	doneLbl = new Label(SunScreenApplet.getMessage("activateframe.done"));
	// Hidden until doneVisible() is called.
	doneLbl.setVisible(false);

	ctrCPanel.add(doneLbl);

	imageSetUp();

	errPanel = getErrorPanel();

	errPanel.setVisible( false );

	activateTable = new ActivateTable(debug);
    activateTable.validate();

    buttonP = getButtonPanel();

    add("North", activateTable );
    add("Center", ctrCPanel );
    add("South", buttonP);
    

    setFont( labelFont );

    ab = new Thread(this);
    ab.start();
}

    
    /**
     * Rebuilds the frame each time, putting either the error panel or the animation panel in the
     * Center region. The table is repainted and the layout is revalidated so the swap shows.
     */
    public void errVisible(boolean vis){
    	if (vis) {
    		errPanel.setVisible( vis );
			self.removeAll();

			self.add("North", activateTable );
			self.add( "Center", errPanel );
			self.add( "South", buttonP );
    		activateTable.repaintTable();
			validate();
    	}
    	else {

    		errPanel.setVisible( vis );
			self.removeAll();

	        self.add("North", activateTable );
			self.add( "Center", ctrCPanel );
    		self.add( "South", buttonP );
			activateTable.repaintTable();

			validate();
    	}
    }

    
    public void doneVisible(){
    	doneLbl.setVisible(true);
    	ctrCPanel.invalidate();
    	ctrCPanel.validate();
    }
    
    private Panel getErrorPanel(){
        

    	Panel panel = new Panel();
		panel.setLayout( new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
        	Label L1 =  new Label(SunScreenApplet.getMessage("configlistwindow.errorinactivate"));
        	Label L2 = new Label(SunScreenApplet.getMessage("configlistwindow.activate_policy_long2"));   
	
		panel.add(L1);
		panel.add(L2);
		btnYes = new Button(SunScreenApplet.getMessage("yes"));
		btnNo = new Button( SunScreenApplet.getMessage("no") );
		Panel panel2 = new Panel();
		panel2.setLayout( new ButtonLayout());
		panel2.add(btnYes);
		panel2.add(btnNo);

		panel.add(panel2);
		return panel;

    }

    

    private Panel getButtonPanel(){
	Panel panel = new Panel();
		 btnOk = new Button(SunScreenApplet.getMessage("timeframe.ok"));
		 btnHelp = new Button(SunScreenApplet.getMessage("timeframe.help"));
	panel.setLayout( new ButtonLayout());

	panel.add(btnOk);
	panel.add(btnHelp);
	return panel;

    }
    public void imageSetUp(){
	loaded = false;
	tracker = new MediaTracker(this);
	
	images = new Image[5];
	images = SunScreenApplet.getActivateImages();
	// Registers each frame under its own ID and blocks until all have loaded, so the canvases
	// start with ready images. An interrupt is ignored and construction carries on.
	for (int i = 0; i < 5; i++) {
	    tracker.addImage(images[i], i);
	}
	
	try {
	    tracker.waitForAll();
	} catch (InterruptedException e) {
	}
	// images[2] is a fixed image at both outer ends; paint() later replaces the initial frames 0
	// and 3.
	imageCanvasSmall1 = new ImageCanvas(images[2]);
	imageCanvasSmall2 = new ImageCanvas(images[2]);
	
	imageCanvasBig = new ImageCanvas(images[3]);

	imageCanvas1 = new ImageCanvas(images[0]);
	imageCanvas2 = new ImageCanvas(images[0]);
	
    }

    /**
     * With m true, five canvases are laid out symmetrically around the big one; otherwise only the
     * big one is added.
     */
    protected void loadMultiple(boolean m){
	multiple = m;
	if (multiple) {
	    ctrPanel.add(imageCanvasSmall1);
	    ctrPanel.add(imageCanvas1);
	    ctrPanel.add(imageCanvasBig);
	    ctrPanel.add(imageCanvas2);
	    ctrPanel.add(imageCanvasSmall2);
	} else {
	    ctrPanel.add(imageCanvasBig);
	} 
	
	ctrPanel.validate();
	loaded = true;
    }
    /**
     * With index 0 the two inner canvases show images[0] and the big one images[3]; with index 1
     * they show images[1] and images[4].
     */
    public void paint(Graphics g){ 
	if (loaded) {
	    if (multiple){
		imageCanvas1.setImage(images[index]);
		imageCanvas2.setImage(images[index]);
		imageCanvasBig.setImage(images[index+3]);
	    } else {
		imageCanvasBig.setImage(images[index+3]);
	    }
	    
	    ctrPanel.validate();
	}
    } 
    public void run() {
	while(threadRun) {
	    timerloop();
	}
    }

    /**
     * index runs 0, 1, 0, 1 because it wraps at 2. An interrupt skips one repaint, but run() keeps
     * looping while threadRun is true.
     */
    public void timerloop(){
	try {
	    Thread.sleep(500);
	    index++;
	    if (index >= 2) index = 0;
	    repaint();
	} catch (InterruptedException e) { return; }
    }
    /**
     * Help shows a wait cursor while help is handled. No stops the animation but leaves the window
     * open, unlike OK.
     */
    public void actionPerformed(ActionEvent evt) {
	
	Object target = evt.getSource();
	
	if(target == btnHelp) {
	    
	    setCursor(crWait);
	    SearchPanel.helpHandling("Activate");
	    setCursor(crDefault);
	    
	} else if(target == btnOk) {
	    threadRun = false;
	    hide();
	    dispose();
	    return;
	    
	}else if(target == btnYes) {
		// Yes resumes activation in the parent and brings back the animation panel.
		parent.continueActivate();
		errVisible(false);
		return;
	
	}else if(target == btnNo) {
		parent.stopActivate();
		threadRun = false;
		return;
	}
    }
    
    
}
