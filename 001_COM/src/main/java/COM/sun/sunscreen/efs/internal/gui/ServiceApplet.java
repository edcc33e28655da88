/*
 * Builds a floating editor window for one service entry. The entry is either a single service made
 * of filter rows or a group that lists other services. Static loaders run EditorCommand "list"
 * commands and parse each output line into a NestedVector. They store the results in the shared
 * static vectors services and service. displayServ reads the first row of service into the form,
 * so loadServices(name) must run before it. The OK button runs the reverse path: it reads the form
 * back into one "add Service" command string and runs it. After a successful save it starts a
 * reload and closes the window.
 */
package com.sun.sunscreen.efs.internal.gui;

import COM.elrorio.widgets.ComboBox;

import com.sun.sunscreen.efs.internal.gui.jmapi.ButtonLayout;
import com.sun.sunscreen.efs.internal.gui.jmapi.LAYOUT_ALIGNMENT;
import com.sun.sunscreen.efs.internal.gui.jmapi.MemberSelectorPanel;
import com.sun.sunscreen.efs.internal.parser.ParseScreen;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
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
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import jclass.contrib.JCChoice;
import jclass.table.Table;

/**
 * Most widgets and data here are static and are reassigned by every constructor call, so a newer
 * window replaces the fields that an older open window still displays.
 */
public class ServiceApplet
    extends SunScreenFrame
    implements ActionListener, ItemListener, Runnable 
{
    /**
     * Filled by loadServices() with one NestedVector per output line of "list Service"; loadupCB
     * reads service names from it.
     */
    static Vector services; // global vector containing all the services
    /**
     * Filled by loadServices(name); displayServ reads only element 0, so it throws if this is
     * empty.
     */
    static Vector service; // global vector containing one service
    private Panel proxyTypePanel;
    public static TextField servName;
    public static ComboBox screenName;
    private static TextField Description;
    private static FilterTable filterTable;
    /**
     * One entry per "list StateEngine" output line, produced by fillStateEngineEntries.
     */
    static String[] filter_strings;
    private Panel filterPanels;
    private Panel contentPanel;
    private static Panel serviceTypePanel;
    private Panel servicePanel;
    private Button btnSave, btnDelete, btnRename, btnCancel, btnHelp;
    private static MemberSelectorPanel groupMembers;
    private static Choice pxtype;
    public static String desc;
    /**
     * Static, so the last constructed window sets it for all; 1 prints progress messages, values
     * above 1 print the token trace in displayServ.
     */
    private static int debug = 0;
    /**
     * Chooses the constructor layout, whether displayServ resets the group lists, and which
     * command form Save builds.
     */
    private int paneltype; // 0 = single service, 1 = service group
    /**
     * Evaluated once when the class loads; processMouseEvent checks it on every mouse release.
     */
    private static boolean bNeedsPlatformHelp = 
                               ComboBox.needsPlatformHelp();

    private static Font labelFont = new Font("Dialog", Font.BOLD, 12);
    private static Cursor crWait = new Cursor(Cursor.WAIT_CURSOR);
    private static Cursor crDefault = new Cursor(Cursor.DEFAULT_CURSOR);

    private SearchPanel   parent;

    private static final String sccsid = 
        "@(#)ServiceApplet.java\t3.26 99/11/09 Example Vendor";

    /**
     * ptype 0 builds the filter-table editor and ptype 1 builds the group member selector; any
     * other value prints a message and leaves the type area empty while still adding the buttons.
     */
    public ServiceApplet(int dbg, int ptype, SearchPanel p)
    {
        // make ServiceApplet a floating frame
        super(SunScreenApplet.getMessage("serviceapplet.service"));

        debug = dbg;
        paneltype = ptype;
        parent = p;
        // Needed so processMouseEvent receives mouse events even though no mouse listener is
        // registered.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);

        Font f = new Font("SansSerif", Font.PLAIN, 12);
        setFont(f);

        Container cFrame = new Panel();
        GridBagLayout gbl = new GridBagLayout();
        cFrame.setLayout(gbl);

        GridBagConstraints gbcLabel = new GridBagConstraints();
        GridBagConstraints gbcValue = new GridBagConstraints();
        
        // Labels sit at the top-right of their cell, so each one lines up with the top of its
        // value.
        gbcLabel.anchor = GridBagConstraints.NORTHEAST;
        gbcLabel.weighty = 0.;

        gbcValue.anchor = GridBagConstraints.NORTHWEST;
        gbcValue.weighty = 0.;        
        // REMAINDER makes each value widget end its grid row, so the next label added starts a new
        // row.
        gbcValue.gridwidth = GridBagConstraints.REMAINDER;
        
        servName = new TextField("",20);

        screenName = new ComboBox(true, false);
        
        screenName.setSize(185, 20);
        screenName.setDropDownFont(f); 
        
        // The ParseScreen object is created only for what it does with screenName during
        // construction and is not kept.
        new ParseScreen(screenName);
        Label lblName = 
            new Label(SunScreenApplet.getMessage("serviceapplet.name"),
                      Label.CENTER);

        lblName.setFont(labelFont);
        gbl.setConstraints(lblName, gbcLabel);
        cFrame.add(lblName);
        gbl.setConstraints(servName, gbcValue);
        cFrame.add(servName);
        
        Label lblDesc = 
            new Label(SunScreenApplet.getMessage("serviceapplet.description"),
                      Label.CENTER);

        lblDesc.setFont(labelFont);
        gbl.setConstraints(lblDesc, gbcLabel);
        cFrame.add(lblDesc);
        
        Description = new TextField(40);
        gbl.setConstraints(Description, gbcValue);
        cFrame.add(Description);
        
        lblDesc.setFont(labelFont);
        Label lblScreen = 
            new Label(SunScreenApplet.getMessage("serviceapplet.screen"),
                      Label.CENTER);

        lblScreen.setFont(labelFont);
        gbl.setConstraints(lblScreen, gbcLabel);
        cFrame.add(lblScreen);
        
        gbl.setConstraints(screenName, gbcValue);
        cFrame.add(screenName);

        // Created for both panel types because displayServ clears it unconditionally, even though
        // only type 0 places it in the window.
        filterTable = new FilterTable(dbg);
        filterPanels = new Panel();
        serviceTypePanel = new Panel();
        
        switch(paneltype) {
            case 0: // single Applet
                // Runs a blocking editor command on the constructing thread before the filter
                // table is placed.
                fillStateEngineEntries();
                serviceTypePanel.removeAll();
                serviceTypePanel.add(filterTable);
                break;
            case 1: // group applet
                new Thread(this).start();
                servicePanel = new Panel();
                servicePanel.setLayout(
                    new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));

                //services
                groupMembers = new MemberSelectorPanel(
                    SunScreenApplet.getMessage("serviceapplet.services"),
                    SunScreenApplet.getMessage("serviceapplet.members"),
                    SunScreenApplet.getMessage("addBtn"),
                    SunScreenApplet.getMessage("removeBtn"));

                new Label(SunScreenApplet.getMessage(
                        "serviceapplet.service_type"));

                // loadServices must finish before loadupCB, which reads services; on a failed load
                // services is an empty vector, so the available list ends up empty.
                loadServices();
                loadupCB();
                servicePanel.add(groupMembers);
                serviceTypePanel.removeAll();
                serviceTypePanel.add(servicePanel);
                break;
            default:
                System.out.println(SunScreenApplet.getMessage(
                    "serviceapplet.incorrect_panel_type_new_line_"));
                break;
        }
        
        contentPanel = new Panel();
        contentPanel.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));
        Panel panButtons = new Panel();
        panButtons.setLayout(new ButtonLayout());
        panButtons.setFont(SunScreenApplet.buttonFont);

        btnSave = new Button(
                                SunScreenApplet.getMessage("serviceapplet.ok"));
        btnCancel = new Button(
                            SunScreenApplet.getMessage("serviceapplet.cancel"));
        btnDelete = new Button(
                            SunScreenApplet.getMessage("serviceapplet.delete"));
        btnRename = new Button(
                            SunScreenApplet.getMessage("serviceapplet.rename"));
        btnHelp = new Button(
                            SunScreenApplet.getMessage("serviceapplet.help"));

        panButtons.add(btnSave);
        panButtons.add(btnCancel);
        panButtons.add(btnHelp);
        
        // The service type panel is added last, so it takes the row below the Screen field.
        gbcValue.weighty = 0.;        
        gbl.setConstraints(serviceTypePanel, gbcValue);
        cFrame.add(serviceTypePanel);
        
        contentPanel.add(cFrame);
        contentPanel.add(panButtons);
        add("Center", contentPanel);
        setBackground(Color.lightGray);
        btnHelp.addActionListener(this);        
        btnSave.addActionListener(this);
        btnRename.addActionListener(this);        
        btnDelete.addActionListener(this);        
        btnCancel.addActionListener(this);        
    }

    // implement Runnable interface
    public void run(){
        if (debug == 1) System.out.println(
                                "ServiceApplet:run():done filling services data");
    }
     
    // given a vector of vectors, index i, and string s, look for the string 
    // in the vector element i of each member vector.  Return the vector if 
    // found, null if not.
    static Vector findEntry(Vector vec, int i, String s)
    {
        for(int j = 0;j < vec.size(); j++) {
            Vector vv = (Vector)vec.elementAt(j);
            if (((String)vv.elementAt(i)).equals(s))
                return vv;
        }
        return null;
    }

    // load up service for this service name
    // clear service vector first
    static String loadServices(String servicename) {
        // read in list of services
        try {
            String line, retval = new String();
            // Replaced before the command runs, so a failure leaves an empty or partly filled
            // vector rather than the previous service.
            service = new Vector();
            EditorCommand list = 
                new EditorCommand("list Service " + servicename);
            while ((line = list.readLine()) != null) {
                service.addElement(new NestedVector(line));
                retval = line;
            }
            // Called after all lines are read; an IOException from it still drops into the catch,
            // and the rows already read stay in service.
            list.checkStatus();
            return retval;
        } catch (IOException e) {
            System.err.println("reading services list: " + e);
        }
        return "Error";
    }

    // load up services Vector
    static void loadServices() {
        // read in list of services
        try {
            // Reset first, so repeated calls never append to an older list.
            services = new Vector();
            EditorCommand list = 
                          new EditorCommand("list Service");
            String line;
            while ((line = list.readLine()) != null) {
                services.addElement(new NestedVector(line));
            }
            list.checkStatus();
        } catch (IOException e) {
            System.err.println("reading services list: " + e);
        }
    }

    /**
     * Collects the name of every loaded service and offers it as an available group member. Rows
     * that begin with SCREEN carry the screen name at index 1, which moves the service name from
     * index 0 to index 2. For example, [SCREEN, s1, web, SINGLE, ...] yields "web". Both selector
     * lists are emptied first, so a reload never duplicates names.
     */
    private static void loadupCB() {
        int k = 0;
        Vector two_col_v = new Vector();
        for (int j=0;j<services.size(); j++){
            Vector vv = (Vector)services.elementAt(j);
            if (((String)vv.elementAt(0)).equals("SCREEN"))
                k = 2;
            else
                k = 0;
            two_col_v.addElement((String)vv.elementAt(k));    
        }        
        groupMembers.clearInItems();
        groupMembers.clearOutItems(); 
        groupMembers.addOutItems(two_col_v);
    }

    /**
     * Keeps the first token of each line, split on double quotes. For example, a line "ftp" ...
     * gives ftp, because a leading quote is skipped as a delimiter. On an IOException the entries
     * read so far are still copied out.
     */
    public static void fillStateEngineEntries() {
        Vector vec = new Vector();

        try {
            EditorCommand list = 
                                  new EditorCommand("list StateEngine");
            String line;
            StringTokenizer se = null;
            while ((line = list.readLine()) != null) {
                se = new StringTokenizer(line, "\"");
                // A line holding nothing but quote characters has no token, so nextToken throws
                // NoSuchElementException, which the IOException handler does not catch.
                vec.addElement(se.nextToken());

                if (debug > 1) System.out.println(
                                "ServiceApplet:fillStateEngineEntries():recd. " + line);
            }
            list.checkStatus();
        } catch (IOException e) {
            System.err.println(e);
        }

        // Built after the loop, so it always exists after this call and is empty if nothing was
        // read.
        filter_strings = new String[vec.size()];
        vec.copyInto(filter_strings);
        if (debug == 1) 
            System.out.println("ServiceApplet:fillStateEngineEntries():done filling state Engines");
    }
    
    /**
     * Fills the form from service element 0, which is a token list. The list has an optional
     * SCREEN and screen-name prefix, then the name, then SINGLE or GROUP. The filter table columns
     * are 0 filter choice, 1 port, 2 broadcast checkbox, 3 parameters and 4 reverse checkbox.
     */
    void displayServ(String strServiceName){

        int port_row, conn_row;
        // The form is cleared first, so an entry without a COMMENT shows an empty description.
        Description.setText("");
        filterTable.invalidate();
        filterTable.clear();

        // Moves the current members back to the available list, so the available list starts from
        // all names before this service's members are taken out of it.
        if (paneltype == 1){ // reset service panel table
            groupMembers.addOutItems(groupMembers.getInItems());
            groupMembers.clearInItems();
        }
        Vector c;

        // display the service
        c = (Vector)service.elementAt(0);

        if (debug > 1) {
                 System.out.print("ServiceApplet:displayServ\n\n");
                 for (int r = 0; r < c.size(); r++) {
                         System.out.print(
                                           (String)c.elementAt(r) + ": ");
                 }
        }
        
        if (c != null) {
            int coffset = 0;
            // coffset shifts every later index by two, so one parser handles rows with and without
            // the screen prefix.
            if (((String)c.elementAt(0)).equals("SCREEN")) {
                coffset = 2;
                screenName.select((String)c.elementAt(1));
            }

            // A single service holds blocks of direction, filter name, then one or more PORT or
            // BROADCAST values, each optionally followed by PARAMETERS tokens. The whole token
            // list may end with COMMENT text.
            if (((String)c.elementAt(1 + coffset)).equals("SINGLE")) {
                int portindex = 2 + coffset; // where the filter direction (FORWARD or REVERSE) is expected
                int index = 0;
                boolean morePorts = true;
                boolean moreFilters = true;
                
                while (moreFilters) {        // if additional filter types
                    if (debug > 1) System.out.println("ServiceApplet:displayServ:index == " +
                                    portindex);
                    
                    // Stops before adding a row once no token is left where a direction is
                    // expected.
                    if (portindex+1 > c.size()) {
                        morePorts = false;
                        if (debug > 1) System.out.println(
                                        "ServiceApplet:displayServ:Break:while morefilters: index + 1" + 
                                        (portindex+1) + " > serv.size() " + c.size());
                        break;
                    }
                    
                    // Adds the filter's first row; the false flag marks it as a filter row, unlike
                    // the port rows added with true below.
                    port_row = filterTable.addRow(
                                                      Integer.MAX_VALUE, false);
                    
                    // FORWARD clears and REVERSE sets the column 4 checkbox, which Save later
                    // turns back into the same keyword.
                    if (((String)c.elementAt(portindex)).equals("FORWARD")) {
                        ((Checkbox)filterTable.table.getComponent(
                                      port_row, 4)).setState(false);
                        
                        morePorts = true;
                    }
                    
                    if (((String)c.elementAt(portindex)).equals("REVERSE")) {
                        ((Checkbox)filterTable.table.getComponent(
                                      port_row, 4)).setState(true);
                        
                        morePorts = true;
                    }
                    
                    if (debug > 1) System.out.println(
                                     "ServiceApplet:displayServ(name): element at " +
                                     portindex + " = " + c.elementAt(portindex));
                    
                    // Column 0 gets both the cell value and the selection of its choice widget,
                    // because Save reads the filter name from the widget's selected item.
                    filterTable.table.
                                   setCell(port_row, 0, c.elementAt(portindex+1));
                    
                    ((JCChoice)filterTable.table.getComponent(
                                  port_row, 0)).select((String)c.elementAt(portindex+1));
                    
                    boolean portcompleted = false; // this is used in the while more ports loop below
                    // Skips the direction and the filter name, so portindex now points at the
                    // first PORT or BROADCAST keyword.
                    portindex = portindex + 2;
                    
                    while (morePorts) {
                        // make a row if this filter has another port
                        if (((String)c.elementAt(portindex)).equals("PORT") || 
                            ((String)c.elementAt(portindex)).equals("BROADCAST")) {
                            // The first port of a filter reuses the filter row; each later port
                            // gets its own row flagged true after the previous one. Save uses
                            // getRowType to rejoin these rows into one filter block.
                            if (portcompleted) { // at row where theres already a port
                                conn_row = filterTable.addRow(
                                                                  port_row, true);
                                port_row = conn_row;
                                if (debug > 1) System.out.println(
                                                "ServiceApplet:displayServ:Added Port Row: serv.size = "+
                                                c.size() + " portindex = " + portindex);
                            }
                        }
                        
                        Checkbox broadcast_checkbox = (Checkbox)filterTable.table.
                                                                                             getComponent(port_row, 2);
                        broadcast_checkbox.setState(false);
                        
                        // The value token after PORT or BROADCAST always goes to column 1; only
                        // the checkbox tells the two keywords apart.
                        filterTable.table.
                                       setCell(port_row, 1, (String)c.elementAt(portindex+1));
                        
                        if (((String)c.elementAt(portindex)).equals("BROADCAST")) {
                            broadcast_checkbox.setState(true);
                        }
                        
                        // At least one token must follow the port value for PARAMETERS, another
                        // port or a new block; otherwise both loops end.
                        if (portindex+2 < c.size()) { // you aren't at end of elements process rest
                            if (debug > 1) System.out.println(
                                            "ServiceApplet:displayServ:IN:while more ports:serv.size = "+
                                            c.size() + " portindex = " + portindex);
                            index = portindex + 2;
                            
                            if (((String)c.elementAt(index)).
                                                                               equals("PARAMETERS")) {
                                String paramlist = "";
                                index++;
                                // Collects parameter tokens until the next keyword and joins them
                                // with trailing spaces. For example, PARAMETERS a b PORT yields "a
                                // b ".
                                while ( 
                                    (! ((String)c.elementAt(index)).equals("PORT")) 
                                    && (! ((String)c.elementAt(index)).equals("BROADCAST"))
                                    && (! ((String)c.elementAt(index)).equals("REVERSE")) 
                                    && (! ((String)c.elementAt(index)).equals("FORWARD")) 
                                    && (! ((String)c.elementAt(index)).equals("COMMENT")) ) {
                                    paramlist = paramlist + 
                                                     (String)c.elementAt(index) + " ";
                                    index++;
                                    if (debug > 1) System.out.println(
                                               "ServiceApplet:displayServ:IN:while moreports: PARAMETERS " + 
                                               paramlist);
                                    
                                    // Reaching the end of the tokens inside the parameter list
                                    // ends both loops; the partial list is still stored in column
                                    // 3 below.
                                    if (index < c.size()) {
                                        continue;
                                    }
                                    else {
                                        morePorts = false;
                                        moreFilters = false;
                                        if (debug > 1) System.out.println(
                                                       "ServiceApplet:displayServ:BREAK: while PARAMS: currentelement " + 
                                                        index + " >= serv.size() " + c.size());
                                        break;
                                    }
                                } // end while not port and not broadcast
                                
                                filterTable.table.
                                               setCell(port_row, 3, paramlist);
                                
                                if (index >= c.size()) {
                                    morePorts = false;
                                    moreFilters = false;
                                    if (debug > 1) System.out.println(
                                                   "ServiceApplet:displayServ:3:BREAK: while moreports:  currentelement " + 
                                                   index + " >= serv.size() " + c.size());
                                    break;
                                }
                            } // end of processing while PARAMETERS exist
                            
                            // keep processing ports as long as they exist.
                            if (   ( ((String)c.elementAt(index)).equals("PORT") )
                                || ( ((String)c.elementAt(index)).equals("BROADCAST") ) )
                            {
                                portindex = index;
                                portcompleted = true;
                                
                                if (debug > 1) System.out.println(
                                                    "ServiceApplet:displayServ:CONT: while moreports: currentindex = "+
                                                    index + " recurring set true");
                                
                                continue;
                            }
                            else { // you've reached different row type or end of file
                                // Any other keyword, such as FORWARD, REVERSE or COMMENT, ends
                                // this filter's ports; the outer loop then restarts at that token.
                                morePorts = false;
                                
                                if (debug > 1) System.out.println(
                                                "ServiceApplet:displayServ:IN: while moreports:set false: currentindex = "+
                                                index);
                                
                                continue;
                            } 
                        } else { // you're at last element
                            morePorts = false;
                            moreFilters = false;
                            if (debug > 1) System.out.println(
                                           "ServiceApplet:displayServ:2:BREAK:while moreports:serv.size = "+
                                           c.size() + " portindex = " + portindex);
                            break;
                        } // end of else not done
                    } // end while (moreports)

                    // continue with the element following the last port
                    portindex = index;
                    if (debug > 1) System.out.println(
                                "ServiceApplet:displayServ:Exited Moreports while");
                    
                    if (index >= c.size()) {
                        moreFilters = false;
                        if (debug > 1) System.out.println(
                                        "ServiceApplet:displayServ:BREAK: while morefilters");
                        break;
                    }
                    // check if end of filter List
                    else if (((String)c.elementAt(index)).equals("COMMENT")) {
                        moreFilters = false;
                        morePorts = false;
                        // COMMENT is taken as the last keyword; the token after it is the
                        // description text.
                        Description.setText((String)c.elementAt(index+1));
                        if (debug > 1) System.out.println(
                                        "ServiceApplet:displayServ:Break:while morefilters: reached COMMENT");
                        break;
                    }
                } // end while more filters
                
                if (debug > 1) System.out.println(
                                "ServiceApplet:displayServ:Exited morefilters");
                
                // Sizes the table to its row count, so every parsed filter and port row is shown
                // at once.
                filterTable.table.setVisibleRows(
                                                    filterTable.table.getNumRows());
                
                filterTable.validate();
            } else { // process group members
                // Group members are every token after the type up to COMMENT, whose next token is
                // the description.
                Vector group_vect = new Vector();
                for (int gmemb = 2 + coffset; gmemb < c.size();gmemb++) {
                    if (c.elementAt(gmemb).equals("COMMENT")) {
                        gmemb++;
                        Description.setText((String)c.elementAt(gmemb));
                        if (debug > 1) System.out.println(
                                        "ServiceApplet:displayServ:BREAK; end of group members " + 
                                        (String)c.elementAt(gmemb-1));
                        break;
                    }
                    else {
                        group_vect.addElement((String)c.elementAt(gmemb));
                        if (debug > 1) System.out.println(
                                        "ServiceApplet:displayServ:groupmembers = " + 
                                        (String)c.elementAt(gmemb));
                        continue;
                    }
                }
                groupMembers.addInItems(group_vect);
                // Removes the members from the available list. For example, available [a,b,c] with
                // members [b] leaves [a,c]; a name that matches several times is queued once per
                // match.
                String[] serv_list = groupMembers.getOutItems(); // get out items
                Vector outitems = new Vector();
                for (int i = 0; i < serv_list.length;i++) {
                    for (int j = 0; j < group_vect.size(); j++) {
                        if(serv_list[i].equals((String)group_vect.elementAt(j)))
                            outitems.addElement(serv_list[i]);
                    }
                }
                groupMembers.delOutItems(outitems);
            }
            // Records the description as loaded in the shared static field.
            desc = Description.getText();
        }
        else if (debug > 1) 
            System.out.println("ServiceApplet:displayServ:Service NULL");
    }

    public void itemStateChanged(ItemEvent evt){
        if (evt.getSource() == servName) {
            displayServ(servName.getText());
        }
    }
    
    /**
     * The branch order matters: the empty-name check comes before the general Save branch, so a
     * blank name shows an error dialog and sends no command.
     */
    public void actionPerformed(ActionEvent evt){
        Object source = evt.getSource();
        
        if (source == btnHelp){
            setCursor(crWait);
            SearchPanel.helpHandling("Service");        
            setCursor(crDefault);
        }
        else if (source == btnCancel) {
            // Cancel closes the window without saving or reloading anything.
            hide();
            dispose();
        } // end of Cancel
        else if (source == btnSave && servName.getText().equals("")) {
            setCursor(crWait);
            GetTextDialog.popup(btnSave, 
                SunScreenApplet.getMessage("serviceapplet.error"), 
                true,
                SunScreenApplet.getMessage("serviceapplet.you_need_to_select/enter_a_service_name_dot_"));
            setCursor(crDefault);
        } // end of need service name
        else if (source == btnSave) {
            // The trimmed name is placed inside double quotes in the command without further
            // escaping.
            String servname = servName.getText().trim();
            try {
                String cmd;
                setCursor(crWait);

                String comment;
                // An empty or blank description adds no COMMENT clause; any other text goes
                // through EditorCommand.safeString before being appended.
                if (Description.getText().trim().equals("")) 
                    comment = "";
                else 
                    comment = " COMMENT " +
                               EditorCommand.safeString(Description.getText(), true);

                String screen = screenName.getText();

                // A screen name adds a quoted SCREEN clause, and an empty one adds nothing.
                if (!screen.equals(""))
                    screen = " SCREEN \"" + screen + "\"";

                switch(paneltype) {
                    case 0: // Single Applet
                        filterTable.table.commitEdit(false);
                        StringBuffer complextable = new StringBuffer();
                        int num_rows = filterTable.table.getNumRows();								
                        int r = 0;
                        // Each pass handles one filter row and then any port rows after it. For
                        // example, one row with reverse off, filter http, port 80 and no
                        // parameters yields roughly add Service "web" SINGLE FORWARD "http" PORT
                        // 80, plus the comment and screen clauses.
                        while ( r < num_rows ) { // look for multiple rows

                            // filter direction
                            Component cbReverse = 
                                filterTable.table.getComponent(r, 4);

                            // A missing or non-Checkbox component in column 4 is written as
                            // FORWARD.
                            if (cbReverse != null && cbReverse instanceof Checkbox && 
                                    ((Checkbox)cbReverse).getState() == true)
                                complextable.append(" REVERSE "); 
                            else 
                                complextable.append(" FORWARD ");

                            JCChoice jccFilter = 
                                 (JCChoice)filterTable.table.getComponent(r, 0);
                                
                            String strFilterName = jccFilter.getSelectedItem();
                            StringBuffer filterentries = 
                                            new StringBuffer("  \"" + strFilterName + "\" ");
                            
                            // process port/broadcast and filter parameters
                            while (true) {
                                StringBuffer filterentry = new StringBuffer("");
                                
                                Checkbox cbBroadcast = 
                                               (Checkbox)filterTable.table.getComponent(r, 2);

                                if (cbBroadcast.getState() == true)
                                    filterentry.append(" BROADCAST ");
                                else
                                    filterentry.append(" PORT ");
                                
                                filterentry.append(((Table)filterTable.table).getCell(r,1)); // get port from column 1
                                
                                // get parameters if defined                                
                                if (((Table)filterTable.table).getCell(r,3) != null) {
                                    filterentry.append(" PARAMETERS " + 
                                                    ((Table)filterTable.table).getCell(r,3) + " ");
                                }
                                
                                // add port and filter parameters defn to filter entries
                                filterentries.append(filterentry);
                                
                                // if the next row is a port row of this filter continue with it
                                if ( (r+1 < num_rows) &&
                                     filterTable.getRowType(r+1) ) 
                                    r++;
                                else
                                    break;
                            } // end while true
                            
                            complextable.append(filterentries);
                            r++;
                        }
                        // ports are defined now pack the cmd
                        cmd = "add Service \"" + servname + "\" SINGLE " + 
                            complextable + " " + comment + screen;
                            
                        break;
                    case 1: // is a group
                        String group_services = "";
                        // The members are the in items of the selector. For example, [a, b]
                        // becomes "a" "b" with a trailing space.
                        String[] service_out_items = groupMembers.getInItems();
                        if (debug == 1) System.out.println(
                            "ServiceApplet:actionPerformed(evt):service_out_items.length= " + 
                            service_out_items.length);
                        for (int i = 0; i < service_out_items.length; i++) {
                            if (debug == 1) System.out.println(
                                "ServiceApplet:actionPerformed(evt):service_out_items at "+
                                 i + " = "+ service_out_items[i]);
                            group_services = group_services + 
                                 "\"" + service_out_items[i] + "\" ";
                        }
                        cmd = "add Service \"" + servname + "\" GROUP "	+ 
                                group_services + comment + screen;
                        
                        break;
                    default:
                        // Thrown so that an unknown panel type reaches the same error dialog as a
                        // failed command.
                        throw new IOException(
                                  SunScreenApplet.getMessage(
                         "serviceapplet.invalid_servicetypepanel_selected_item"));
                }
                // Runs the command; a failure keeps the window open after the error dialog so the
                // user can correct the input.
                new EditorCommand(cmd).checkStatus();
            } catch (IOException e) {
                System.err.println(
                                   SunScreenApplet.getMessage(
                                   "serviceapplet.service_add/modify_error") + e);
                GetTextDialog.popup(btnSave, 
                                    SunScreenApplet.getMessage("serviceapplet.error"), true, e.toString());
                return;
            } finally { 
                // Runs on the error return as well, so the wait cursor never stays set.
                setCursor(crDefault);
            }
            // reload services
            (new GetData(4)).start();      
            hide();
            dispose();
        } // end of save
    } // end of actionPerformed

    protected void processMouseEvent(MouseEvent e)
    {
        //
        // Where the platform needs it, close the last dropped
        // combo box when the mouse is released anywhere in the frame
        //
        if (e.getID() == MouseEvent.MOUSE_RELEASED && 
            bNeedsPlatformHelp)
            ComboBox.unDropLastDropped();


        // Passing the event on keeps normal mouse dispatch for this frame after the combo box
        // handling.
        super.processMouseEvent(e);
    }
}
