package com.sun.sunscreen.efs.internal.gui;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.parser.ParseScreen;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

import jclass.contrib.JCChoice;

/**
 * Panel to permit the user to edit the time attributes
 *
 *
 */

public class TimeFrame extends SunScreenFrame 
  implements ActionListener, ItemListener {
    private Panel topName;
    private Panel timeP;
    private Panel buttonP;

    /** OK button
     */
    Button	btnOk;
    /** Cancel button
     */
    Button	btnCancel;
    /** Help button
     */
    Button	btnHelp;

    /** start Day label
     */
    Label startDay;
    /** stop Day label
     */
    Label stopDay;
    
    Checkbox everyDay;

    /** 
     * choice for the stop day
     */
    Choice dayChoiceStop;
    /** choice for the start day
     */
    Choice dayChoiceStart;

    /** Description of the time attribute
     */
    public TextField Description;
    
    /** name of the time
     */
    public TextField timeName;

    /** the actual table
     */
    public TimeTable timeTable;

    /** Choice of the screen the time applies to
     */
    public Choice screenName;

    /** keeps a pointer to SearchPanel()
     */
    SearchPanel parent;

    /** Debug bit: message to output
     */
    int debug;

    private static Font labelFont = new Font("Dialog", Font.BOLD, 12);

    /**
     * Cursor objects are shared by all TimeFrame instances.
     */
    private static Cursor crWait 	= new Cursor(Cursor.WAIT_CURSOR);

    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

    // SCCS information
    private static final String		sccsid = "@(#)TimeFrame.java	1.20 00/02/11 Sun Microsystems, Inc.";

    public TimeFrame(SearchPanel ps)
    {
	super(SunScreenApplet.getMessage("timeframe.time"));

	/* Save a pointer to the calling panel, for calling later
	 */
	parent = ps;

	/* get the debug bit
	 */
	debug = SunScreenApplet.GetDebug();

	/* Top line of this panel, the name of the time
	 */
	topName = getCommonPanel();

	/* The Main table, where all the days-hours are set
	 */
	timeTable= new TimeTable(debug);
	timeTable.validate();

	/* the ok cancel button
	 */
	buttonP = getButtonPanel();

	/* Stuff all of the components together
	 */
	add("North",topName );
	// TimeTable rows are read back column by column when OK builds the command.
	add("Center", timeTable);
	add("South", buttonP);
	setFont(labelFont);
    }

    /** 
     * fixing layout for the common time panel
     *
     * @return p Panel
     */
    private Panel getCommonPanel()
    {
	/* make a panel to pretty it up
	 */
	Panel p= new Panel();
	GridBagLayout g = new GridBagLayout();
	p.setLayout(g);

	GridBagConstraints c1,c2;
	c1 = new GridBagConstraints();
	c2 = new GridBagConstraints();

	c1.anchor = GridBagConstraints.NORTHEAST;
	c1.weighty = 0;

	c2.anchor = GridBagConstraints.NORTHWEST;
	c2.weighty = 0;
	c2.gridwidth = GridBagConstraints.REMAINDER;

	/* name of the new time
	 */
	Label lbl;
	lbl=new Label(SunScreenApplet.getMessage("timeframe.name"),Label.CENTER);
	lbl.setFont(labelFont);
	g.setConstraints(lbl,c1); p.add(lbl);
	timeName = new TextField(20);
	g.setConstraints(timeName,c2); p.add(timeName);
	
	/* Description of the time
	 */
	lbl=new Label(SunScreenApplet.getMessage("timeframe.description"),Label.CENTER);
	lbl.setFont(labelFont);
	g.setConstraints(lbl,c1); p.add(lbl);
	Description = new TextField(40);
	g.setConstraints(Description,c2);p.add(Description);
	lbl.setFont(labelFont);
	

	lbl = new Label(SunScreenApplet.getMessage("timeframe.screen"),Label.CENTER);
	lbl.setFont(labelFont);
	g.setConstraints(lbl,c1); p.add(lbl);
	screenName = new Choice();
	g.setConstraints(screenName,c2);p.add(screenName);
	lbl.setFont(labelFont);
	
	// Added before the other screens, so it is the first item and the default selection; OK treats
	// it as no SCREEN clause.
	screenName.addItem(SunScreenApplet.getMessage("timeframe.all"));
	new ParseScreen(screenName);

	return p;


    }

    /** 
     * Fixing the layout for the button panel
     *
     * @return p
     */
    private Panel getButtonPanel()
    {

	Panel p = new Panel();		/* Holds the buttons */

	/** Make one of each button
	 */
	btnOk 	  = new Button(SunScreenApplet.getMessage("timeframe.ok"));
	btnCancel = new Button(SunScreenApplet.getMessage("timeframe.cancel"));
	btnHelp   = new Button(SunScreenApplet.getMessage("timeframe.help"));
    
	/** Arrange the buttons
	 */
	p.setLayout(new ButtonLayout());
	p.add(btnOk);
	p.add(btnCancel);
	p.add(btnHelp);

	/** Register listeners for the buttons
	 */
	btnOk.addActionListener(this);
	btnCancel.addActionListener(this);
	btnHelp.addActionListener(this);

	return p;
    }

    /** The Action Listener.
     *
     * @param evt event to listen for
     */
    public void actionPerformed(ActionEvent evt)
    {
	String cmdline= new String();
	
	Object obj = evt.getSource();

	/** if it was cancel, go away, without anything
	 */
	if (obj == btnCancel)
	    {
		/** Hide us and recover the resources
		 */
		hide();
		// Cancel sends no command and releases the window's native resources.
		dispose();
		return ;
	    }


    /** Call the help routine in the superior 
     */
    if (obj == btnHelp)
	    {
		// The wait cursor covers the help call and is restored afterwards.
		setCursor(crWait);

		SearchPanel.helpHandling("Time");

		setCursor(crDefault);
		return;
	    }
    
    /** If it was an Ok or something else, parse the stuff, and see if all the
     * fields are ok, if not, just go back, else remove this window, and
     * organize the information correctly
     */
	if (obj == btnOk)
	    {
		/** Check for the correct completeness of the fields */
		if (timeName.getText().equals(""))
		    {
			// Only an exactly empty name is refused; the window stays open with focus on the name
			// field.
			GetTextDialog.popup(btnOk,SunScreenApplet.getMessage("authuser.error"),
					    true,SunScreenApplet.getMessage("timeframe.emptynamefield"));
			timeName.requestFocus();
			return ;
		    }

		/* 
		 * Create a string which will be used as a command line
		 */

		try {
	
		    // Each row adds " D { h1:m1 h2:m2 } " from columns 0 to 4. For instance, with D, 08,
		    // 00, 17, 30 a row adds " D { 08:00 17:30 } ".
		    int max = timeTable.table.getNumRows();

		    String stmp;
		    String stopHour;
		    JCChoice jstmp;
		    // Counts rows that end at hour 24 with nonzero minutes. Any such row blocks the
		    // command and shows an error instead.
		    int timeout = 0;

		    String screen;
	    
		    // For the first item, screen is empty and the command has no SCREEN clause.
		    if (screenName.getSelectedItem().equals(SunScreenApplet.getMessage("timeframe.all")))
			screen = new String();
		    else
			screen = " SCREEN \""+screenName.getSelectedItem()+"\" ";
		    

		    cmdline = "add Time \""+timeName.getText()+"\" ";

		    for (int i=0; i < max; i++)
			{
			    stmp = new String();
			    jstmp= (JCChoice) timeTable.table.getComponent(i,0);
			    stmp = jstmp.getSelectedItem();
			    cmdline += (" "+ stmp);

			    jstmp= (JCChoice) timeTable.table.getComponent(i,1);
			    stmp = jstmp.getSelectedItem();
			    cmdline += (" { " + stmp + ":");

			    jstmp= (JCChoice) timeTable.table.getComponent(i,2);
			    stmp = jstmp.getSelectedItem();
			    cmdline += (stmp + " ");

			    jstmp= (JCChoice) timeTable.table.getComponent(i,3);
			    stmp = jstmp.getSelectedItem();
			    cmdline += (stmp + ":");
			    stopHour = stmp;
			    
			    jstmp= (JCChoice) timeTable.table.getComponent(i,4);
			    stmp = jstmp.getSelectedItem();
			    cmdline += (stmp + " } ");
			    /* An end hour of 24 is only valid with 00 minutes */
			    if (stopHour.equals("24") && !stmp.equals("00"))
				timeout++;

			    

			}
	    
		    // The description is always emitted, even when empty, followed by the optional screen
		    // clause.
		    cmdline+=(" COMMENT \""+Description.getText()+"\""+screen);
		    if (timeout == 0)
			{
			    /** open up a new Editor command and talk to it
			     */
			    new EditorCommand(cmdline).checkStatus();
			    // The window is closed only after the command has been issued.
			    new GetData(5).start();
			    
			    /** Hide us and recover the resources
			     */
			    hide();
			    dispose();
			}
		    else
			GetTextDialog.popup(btnOk,SunScreenApplet.getMessage("timeframe.error"),true,
					    SunScreenApplet.getMessage("timeframe.errorlong"));
		    

		}
		catch (IOException e)
		    {
			GetTextDialog.popup(btnOk,SunScreenApplet.getMessage("timeframe.error"),true,
					    SunScreenApplet.getMessage("timeframe.errorlong1"));
			// On an IOException the window stays open so the user can retry.
			System.out.println(SunScreenApplet.getMessage("timeframe.error_in_editor_command"));
		    }

		return ;
	    }
	/** that sort of covers all the events.
	 */
	return;
    }

    /** Response To 'Every Day'
     */
    public void itemStateChanged(ItemEvent evt)
    {
	if (evt.getSource() == everyDay)
	    {
		// While "every day" is checked, both day choices and their labels are disabled; unchecking
		// re-enables all four.
		if (everyDay.getState() == true)
		    {
			dayChoiceStop.disable();
			dayChoiceStart.disable();
		
			startDay.disable();
			stopDay.disable();
		    }
		else
		    {
			dayChoiceStop.enable();
			dayChoiceStart.enable();
		
			startDay.enable();
			stopDay.enable();
		    }
	    }
    }
}
