/*
 * Builds HTML help navigation pages from vectors of entries: glossary, index, table of contents,
 * keyword and document-file lists, plus one table-of-contents or related page per object. Each
 * public generate method opens a file, writes a header, then the elements, then the closing tags
 * from generateEnd, and closes the file. The writer is kept in the shared field out, so every
 * private helper writes into whatever file the calling public method opened last. The glossary and
 * index element writers record in keyvec each first letter that got a heading. generateKey later
 * reads keyvec to build the alphabetic link bar, so it must run after the matching element writer.
 * If a file cannot be opened, Message.error reports it and the method returns early.
 */
package sunw.admin.avm.help;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Generates pieces of help that are difficult to maintain manually.
 */

public class DocumentGenerator {

    /**
     * Returned unchanged by getClassVersion.
     */
    private static final String sccs_id = "@(#)DocumentGenerator.java 1.19 97/05/02 SMI";

    /**
     * Output directory for the glossary, index, TOC, keyword and docfiles pages; null means paths
     * relative to the working directory. generateObjectTOC does not use it.
     */
    private File destDir;
    /**
     * Value written into the TARGET attribute of index links; the constructor uses AvmHelp when
     * none is given.
     */
    private String browser;
    /**
     * Writer for the page being produced; reassigned by each public generate method and used by
     * all private helpers.
     */
    private PrintWriter out;
    /**
     * Characters, one per heading letter, in the order the last glossary or index content run
     * wrote them; cleared at the start of each such run.
     */
    private Vector keyvec;

    /**
     * Constructor.
     *
     * @param destDir Where to write the generated documents
     * @param browser Name of the target browser
     */
    public DocumentGenerator(File destDir, String browser) {
        this.destDir = destDir;
        this.browser = browser;

        if (this.browser == null)
            this.browser = "AvmHelp";

        // A directory that does not exist is reported and dropped, so later pages are written to
        // the working directory instead.
        if (this.destDir != null && !this.destDir.exists()
                && !this.destDir.isDirectory()) {
            Message.warning(destDir.getPath()
                        + " does not exist");
            this.destDir = null;
        }

        keyvec = new Vector();
    }

    /**
     * Generate the Glossary files.  
     * One file is the content, the other is the index (alphabetic).
     *
     * @param glossary A vector sorted into alphabetic order
     * of all the Glossary definitions.
     */
    public void generateGlossary(Vector glossary) {

        //
        // Generate the glossary content file
        //

        File file;
        // Same name, with or without destDir; the alpha file below links to it by this bare name.
        if (destDir == null)
            file = new File("glossarycontent.html");
        else
            file = new File(destDir, "glossarycontent.html");

        // If this open fails the method returns, so neither glossary file is written.
        try {
            out = new PrintWriter(new FileWriter(file));

        } catch (IOException ie) {
            Message.error("Couldn't open "
                        + ie.getMessage());
            return;
        }

        // The element writer must run before generateKey below, because it fills keyvec with the
        // letters that key links to.
        generateGlossHeader();
        generateGlossElements(glossary);
        generateEnd();

        // Closing flushes the PrintWriter; without it the buffered page could stay unwritten.
        out.close();

        //
        // Generate the glossary alpha file
        //
 
        if (destDir == null)
            file = new File("glossaryalpha.html");
        else
            file = new File(destDir, "glossaryalpha.html");

        try {
            out = new PrintWriter(new FileWriter(file));

        } catch (IOException ie) {
            Message.error("Couldn't open "
                        + ie.getMessage());
            return;
        }

        // The key links to anchors such as glossarycontent.html#A, which generateGlossElements
        // wrote for each heading letter.
        generateKey("glossarycontent.html");
        generateEnd();

        out.close();
    }
 
 
    /**
     * Generate the beginning of the glossary content file
     */
    private void generateGlossHeader() {
        out.println("<HTML>");
        out.println("<HEAD>");
        out.println("<TITLE>Glossary</Title>");
        out.println("</HEAD>");
        out.println("<BODY>");
    }

    /**
     * Generate each glossary entry
     */
    private void generateGlossElements(Vector  glossary) {

        // Letter of the current heading; null until the first entry, so the first entry always
        // opens a heading.
        Character index = null;
        Character test;
        Glossary el;

        // Numbering within a run of equal terms: 0 for a term that appears once, otherwise 1, 2,
        // ... for consecutive entries whose terms compare equal.
        int count = 0;

        keyvec.removeAllElements();

        for (int i = 0; i < glossary.size(); i++) {
            el = (Glossary ) glossary.elementAt(i);

            // Headings use the upper-cased first character, so terms starting with a and A fall
            // under one heading; an empty term throws StringIndexOutOfBoundsException.
            test = new Character(Character.toUpperCase(el.getTerm().charAt(0)));

            // A change of letter closes any open duplicate list, then writes a named anchor and
            // heading and records the letter for the key.
            if ((index == null) || !index.equals(test)) { 
                if (index != null) {
                    out.println("");
                    if (count > 0) out.println("</DL>");
                }

                out.println("");
                out.println("<A NAME=" + test + "></A><H1>" + test
                            + "</H1>");
                index = test;
                keyvec.addElement(index);
            }
 
            // compareTo ignores case, so an entry equal to its predecessor continues the current
            // numbered group; otherwise any open group list is closed and numbering resets.
            if (i > 0 && el.compareTo(glossary.elementAt(i-1)) == 0) {
                count++;
            } else {
                if (count > 0) out.println("</DL>");
                count = 0;
            }

            // Starts a group when the next entry has the same term: the term is written once, a
            // list is opened, and this entry gets number 1. Example with Agent, agent, Bus: Agent
            // opens a group as 1, agent becomes 2, and Bus closes the list and is written alone.
            if (i < glossary.size()-1 && count == 0 && el.compareTo(glossary.elementAt(i+1)) == 0) {
                count = 1;
                out.println("");
                out.println("<A NAME=" + el.getTerm() + "></A><STRONG>" + el.getTerm()
                            + "</STRONG>");
                out.println("<DL>");
                out.println("<DD>");
            }
 
            // A term that appears once gets its own anchor, bold term and a one-item definition
            // list.
            if (count == 0) {
                out.println("");
                out.println("<A NAME=" + el.getTerm() + "></A><STRONG>" + el.getTerm()
                            + "</STRONG>");
 
                out.println("<DL>");
                out.println("<DD>");
                out.println(el.getText());
                out.println("</DL>");
            } else {
                // Entries in a group are written as numbered lines under the shared term.
                out.println("<CITE>" + count + ")</CITE>" + el.getText());
                out.println("<BR>");
            }
        }
    }

    /**
     * Generate all index files.
     * One file is the content, the other is the index (alphabetic).
     *
     * @param index A vector sorted into alphabetic order of all
     * the Index definitions
     */
    public void generateIndex(Vector index) {

        //
        // Generate the column index content file
        //
 
        File file;
        // Same name, with or without destDir; indexalpha.html links to it by this bare name.
        if (destDir == null)
            file = new File("indexcontent.html");
        else
            file = new File(destDir, "indexcontent.html");

        // An open failure returns here, so neither index file is written.
        try {
            out = new PrintWriter(new FileWriter(file));

        } catch (IOException ie) {
            Message.error("Couldn't open "
                        + ie.getMessage());
            return;
        }

        // generateIndexElements fills keyvec, which generateKey reads below.
        generateIndexHeader();
        generateIndexElements(index);
        generateEnd();

        out.close();

        //
        // Generate the index alphabetic file
        //

        if (destDir == null)
            file = new File("indexalpha.html");
        else
            file = new File(destDir, "indexalpha.html");

        try {
            out = new PrintWriter(new FileWriter(file));

        } catch (IOException ie) {
            Message.error("Couldn't open "
                        + ie.getMessage());
            return;
        }

        // Links point at letter anchors in indexcontent.html.
        generateKey("indexcontent.html");
        generateEnd();

        out.close();
    }

    /**
     * Generate the beginning of the index content file
     */
    private void generateIndexHeader() {
        out.println("<HTML>");
        out.println("<HEAD>");
        out.println("<TITLE>Index</Title>");
        out.println("</HEAD>");
        out.println("<BODY>");
    }

 
    /**
     * Generate each index entry
     */
    private void generateIndexElements(Vector index) {
 
        Character indexChar = null;
        Character test;
        Index el;
        int j, i;
        // Stack of ancestor entries of the current entry, outermost first; each element matches
        // one nested list that is open.
        Vector parents = new Vector();
        int count = 0;

        keyvec.removeAllElements();

        for (i = 0; i < index.size(); i++) {
            el = (Index) index.elementAt(i);
            Index parent = el.getParent();
 
            // If a new parent, start the list.
 
            if (parent == null) {
                // A top-level entry closes every nested list and empties the stack.
                for (j = 0; j < parents.size(); j++)
                    out.println("</DL>");
                parents.removeAllElements();
            } else {
                // Looks for the parent in the stack by reference identity, not by equals.
                for (j = 0; j < parents.size() && parent != (Index) parents.elementAt(j); j++)
                ;
                // A parent not yet on the stack starts one level deeper: open a list and push it.
                if (j == parents.size()) {
                    out.println("<DL>");
                    parents.addElement(parent);
                } else {
                    // A parent found at position j has its deeper levels popped, one closed list
                    // each. Example: stack A, B, C and parent B (j = 1) pops C, writes one list
                    // end, and leaves A, B.
                    while (j < (parents.size() - 1)) {
                        out.println("</DL>");
                        parents.removeElementAt(parents.size() - 1);
                    }
                }
            }
 
            // Upper-cased first character of the label; an empty label throws
            // StringIndexOutOfBoundsException.
            test = new Character(Character.toUpperCase(el.getLabel().charAt(0)));
 
            // Only top-level entries can start a new letter, so a child keeps its parent's heading
            // even if its label begins with another letter.
            if ((indexChar == null) || (el.getParent() == null && !indexChar.equals(test))) {
                if (indexChar != null) {
                    out.println("");
                    out.println("<DD>");
                    out.println("<BR>");
                    out.println("</DL>");
                }
                out.println("");
                out.println("<A NAME=" + test + "></A><H1>" + test
                            + "</H1>");
                // Opens the letter's list; it is closed when the next letter starts or after the
                // loop.
                out.println("<DL>");
                indexChar = test;
                keyvec.addElement(indexChar);
            }

            // Duplicate numbering, done as in the glossary, applies only to entries that have a
            // file; entries without a file leave count unchanged and never show it.
            String file = el.getFile();
            if (file != null) {
                if (i > 0 && el.compareTo(index.elementAt(i-1)) == 0) {
                    count++;
                } else {
                    count = 0;
                }

                if (i < index.size()-1 && count == 0 && el.compareTo(index.elementAt(i+1)) == 0)
                    count = 1;
            }

            out.println("");
            out.println("<DD>");

            // An entry without a file is only a named anchor and bold label, acting as a heading
            // for its children.
            if (file == null) {
                out.println("<A NAME=" + el.getName() + "></A><STRONG>" + el.getLabel()
                            + "</STRONG>");
            } else if (count == 0) {
                // Links are relative to the parent directory and open in the window named by
                // browser.
                out.println("<A HREF=\"../" + file + "\" TARGET=\""
                            + browser + "\"><STRONG>" + el.getLabel()
                            + "</STRONG></A>");
            } else {
                // Entries with equal labels get a suffix such as (2) so each can be told apart.
                out.println("<A HREF=\"../" + file + "\" TARGET=\""
                            + browser + "\"><STRONG>" + el.getLabel()
                            + " (" + count + ")</STRONG></A>");
            }

        }
 
        // Closes the nested lists still open from the last entry.
        for (i = 0; i < parents.size(); i++)
            out.println("</DL>");

        // Closes the list of the last letter heading.
        out.println("");
        out.println("<DD>");
        out.println("<BR>");
        out.println("</DL>");
    }
 
    /**
     * Generate the table of contents - column 1 of topics general files 
     */
    public void generateTOC(Vector toc) {
 
        File file;
        // Same directory choice as the other pages.
        if (destDir == null)
            file = new File("toc.html");
        else
            file = new File(destDir, "toc.html");
 
        // An open failure is reported and no TOC page is written.
        try {
            out = new PrintWriter(new FileWriter(file));
 
        } catch (IOException ie) {
            Message.error("Couldn't open "
                        + ie.getMessage());
            return;
        }
 
        // Header, elements and end must come in this order to give well-formed nesting.
        generateTOCHeader();
        generateTOCElements(toc);
        generateEnd();

        out.close();
    }

    /**
     * Generate the beginning of the toc content file
     */
    private void generateTOCHeader() {
        out.println("<HTML>");
        out.println("<HEAD>");
        out.println("<TITLE>Toc</Title>");
        out.println("</HEAD>");
        out.println("<BODY>");
        out.println("<H1>Toc</H1>");
        // Outer list that holds every entry; generateTOCElements closes it.
        out.println("<DL>");
    }

    /**
     * Generate each toc entry
     */
    private void generateTOCElements(Vector toc) {
 
        int j, i;
        Vector parents = new Vector();
 
        for (i = 0; i < toc.size(); i++) {
            TOC el = (TOC) toc.elementAt(i);
            TOC parent = el.getParent();
 
            // If a new parent, start the list.

            if (parent == null) {
                // Same parent-stack rule as the index: a top-level entry closes all nested lists.
                for (j = 0; j < parents.size(); j++)
                    out.println("</DL>");
                parents.removeAllElements();
            } else {
                // Identity search for the parent in the stack; not found means one level deeper,
                // found means pop the deeper levels.
                for (j = 0; j < parents.size() && parent != (TOC) parents.elementAt(j); j++)
                ;
                if (j == parents.size()) {
                    out.println("<DL>");
                    parents.addElement(parent);
                } else {
                    while (j < (parents.size() - 1)) {
                        out.println("</DL>");
                        parents.removeElementAt(parents.size() - 1);
                    }
                }
            }
 
            String file = el.getFile();
 
            out.println("");
            out.println("<DD>");
            // An entry with no file becomes a named anchor with no link.
            if (file == null) {
                out.println("<A NAME=" + el.getName() + ">"
                            + el.getLabel() + "</A>");
            } else if (el.getHref() != null) {
                // When both are present, href is used in place of file as the link target.
                out.println("<A HREF=\"../" + el.getHref() + "\">"
                            + el.getLabel() + "</A>");
            } else {
                out.println("<A HREF=\"../" + file + "\">"
                            + el.getLabel() + "</A>");
            }
        }
 
        // Closes nested lists left open, then the outer list from the header.
        for (i = 0; i < parents.size(); i++)
            out.println("</DL>");

        out.println("</DL>");
    }

    /**
     * Generate the keyword entry
     */
    public void generateKeyword(Vector keyword) {
 
        File file;
        // Same directory choice as the other pages.
        if (destDir == null)
            file = new File("keyword.html");
        else
            file = new File(destDir, "keyword.html");
 
        // An open failure is reported and no keyword page is written.
        try {
            out = new PrintWriter(new FileWriter(file));
 
        } catch (IOException ie) {
            Message.error("Couldn't open "
                        + ie.getMessage());
            return;
        }
 
        generateKeywordHeader();
        generateKeywordElements(keyword);
        generateEnd();

        out.close();
    }
 
    /**
     * Generate the beginning of the keyword file
     */
    private void generateKeywordHeader() {
        out.println("<HTML>");
        out.println("<HEAD>");
        out.println("<TITLE>Keyword</Title>");
        out.println("</HEAD>");
        out.println("<BODY>");
        out.println("<H1>Keyword</H1>");
    }
 
    /**
     * Generate each keyword entry
     */
    private void generateKeywordElements(Vector keyword) {
 
        out.println("<DL>");

        for (int i = 0; i < keyword.size(); i++) {
            Keyword el = (Keyword) keyword.elementAt(i);
 
            String file = el.getFile();
 
            out.println("");
            out.println("<DD>");
            // Each keyword links to its file relative to the parent directory, in input order.
            out.println("<A HREF=\"../" + file + "\">"
                        + el.getLabel() + "</A>");
        }

        out.println("</DL>");
    }
 
    /**
     * Generate the docfiles file
     *
     * @param docfiles Vector of DocFiles objects for the
     * docfiles.html file
     */
    public void generateDocfiles(Vector docfiles) {
        File file;
        // Same directory choice as the other pages.
        if (destDir == null)
            file = new File("docfiles.html");
        else
            file = new File(destDir, "docfiles.html");
 
        // An open failure is reported and no docfiles page is written.
        try {
            out = new PrintWriter(new FileWriter(file));
 
        } catch (IOException ie) {
            Message.error("Couldn't open "
                        + ie.getMessage());
            return;
        }

        generateDocfilesHeader();
        generateDocfilesElements(docfiles);
        generateEnd();

        out.close();
    }
 
    /**
     * Generate the beginning of the docfiles file
     */
    private void generateDocfilesHeader() {
        out.println("<HTML>");
        out.println("<HEAD>");
        out.println("<TITLE>Help Document Files</Title>");
        out.println("</HEAD>");
        out.println("<BODY>");
        out.println("<H1>Help Document Files</H1>");
    }
 
    /**
     * Generate each docfiles entry
     */
    private void generateDocfilesElements(Vector docfiles) {
 
        out.println("<DL>");

        for (int i = 0; i < docfiles.size(); i++) {
            DocFiles el = (DocFiles) docfiles.elementAt(i);
            out.println("");
 
            out.println("<DD>");
            // Each name is written as plain text inside an anchor without HREF, so the page lists
            // files without linking them.
            out.println("<A>" + el.getFile() + "</A>");
        }

        out.println("</DL>");
    }
 
    /**
     * Generate the alpha key for indexes and glossaries, linking to their content file
     */
    private void generateKey(String content) {

        // Letter being written, stepping from A to Z.
        char test;
        int i;

        out.println("<HTML>");
        out.println("<HEAD>");
        out.println("<TITLE>Alpha Key</Title>");
        out.println("</HEAD>");
        out.println("<BODY>");

        // NOBR and CENTER keep the 26 letters on one centred line.
        out.println("<NOBR>");

        out.println("<CENTER>");

	// Merges the letters A to Z with keyvec, which is taken to be in ascending order because the
	// content input was sorted. i only moves forward, skipping key letters below the current
	// letter or above Z, such as digits.
	for (test='A', i=0; test<='Z'; test++) {
	  while (i < keyvec.size()
		 && (((Character) keyvec.elementAt(i)).charValue() < test
		     || ((Character) keyvec.elementAt(i)).charValue() > 'Z'))
	      i++;
	  if (i < keyvec.size()) {
	      // A matching letter links to its anchor in the frame named content and advances i.
	      // Example: keyvec A, C gives links for A and C and plain [B] and [D] to [Z].
	      if (test == ((Character) keyvec.elementAt(i)).charValue()) {
		  out.println( "<A HREF=\"" + content + "#" + 
			       test + "\" " + "TARGET=\"content\">[" +
			       test + "]</A>");
		  i++;
	      }
	      else
		  out.println("<A>[" + test + "]</A>");
	  }
	  else 
	      out.println("<A>[" + test + "]</A>");
        }

        // No end tags here; callers add them with generateEnd.
        out.println("</CENTER>");

        out.println("</NOBR>");
    }
 
    /**
     * vec must hold each object's entries as one consecutive run, because a change of object name
     * starts a new file in the working directory.
     */
    public void generateObjectTOC(Vector vec, DOC_GEN_TYPE type) {

        File file = null;
        ObjectTOC prevel = null;
        // Deepest nesting found for the current object; used to set COLSPAN so labels line up
        // across rows.
        int maxcols = 0;
        Vector parents = new Vector();
 
        for (int i = 0; i < vec.size(); i++) {
            ObjectTOC el = (ObjectTOC) vec.elementAt(i);
 
            // example vec contents:  obj1, col1, obj2, obj2col1,
            // obj2col2, obj3, obj3col1
 
            if (prevel == null
                        || el.getObjectName().compareTo(prevel.getObjectName()) != 0) {
 
                // A new object name: before writing anything, the rest of its run is scanned to
                // find maxcols.
                int j;
                // Must find max columns for the current object
                // before doing anything.
                maxcols = 0;
                parents.removeAllElements();
                // Applies the same parent-stack rule as the output pass but writes nothing.
                // Example: obj, a with parent obj, b with parent a gives depths 1 then 2, so
                // maxcols is 2.
                for (int k = i; k < vec.size(); k++) {
                    ObjectTOC el2 = (ObjectTOC) vec.elementAt(k);
 
                    // Stop when next object is encountered
                    if (el.getObjectName().compareTo(el2.getObjectName())
                                != 0)
                        break;
 
                    ObjectTOC parent = el2.getParent();
                    if (parent != null) {
                        for (j = 0; j < parents.size() && parent != (ObjectTOC) parents.elementAt(j); j++)
                        ;
                        if (j == parents.size()) {
                            parents.addElement(parent);
                            maxcols = Math.max(parents.size(), maxcols);
                        } else {
                            while (j < (parents.size() - 1)) {
                                parents.removeElementAt(parents.size() - 1);
                            }
 
                            maxcols = Math.max(parents.size(), maxcols);
                        }
                    } else {
                        parents.removeAllElements();
                    }
                }
                // Cleared so the output pass starts its own stack from empty.
                parents.removeAllElements();
 
                // start a new page of output
                if (prevel != null) {
                    // Closes the previous object's table and page before the next file is opened.
                    out.println("</TABLE>");
                    out.println("");
                    generateEnd();

                    out.close();
                }
                // The file name is the object name plus toc.html or related.html; any other type
                // only prints a message and file keeps its previous value.
                if (type == DOC_GEN_TYPE.OBJECT_TOC) {
                    file = new File(el.getObjectName() + "toc.html" );
                } else if (type == DOC_GEN_TYPE.RELATED) {
                    file = new File(el.getObjectName() + "related.html" );
                }
                else
                    System.out.println("Unkown DOC_GEN_TYPE");
 
                try {
                    out = new PrintWriter(new FileWriter(file));

                } catch (IOException ie) {
                    Message.error("Couldn't open "
				+ ie.getMessage());
                    return;
                }
 
                // The header adds an H3 title only for object TOC pages.
                generateObjectTOCHeader(el, type);
 
            } // !if new object
 
            // The table is wrong. The structure should
            // be like a real table meaning the number of
            // <TD></TD> should be equal on each row.
            // Otherwise when multiple levels of subheadings
            // are generated with long links, then the
            // columns will not be of equal width. The
            // following logic must be reworked.
 
            ObjectTOC parent = el.getParent();

            // Tracks depth with the same stack rule; rows are written below.
            if (parent != null) {
                int j;
                for (j = 0; j < parents.size() && parent != (ObjectTOC) parents.elementAt(j); j++)
                ;
                if (j == parents.size()) {
                    parents.addElement(parent);
                } else {
                    while (j < (parents.size() - 1))
                        parents.removeElementAt(parents.size() - 1);
                }
            } else {
                // A top-level entry closes the previous table and, inside the same object, adds a
                // rule between sections.
                out.println("</TABLE>");
                if (prevel != null
                            && el.getObjectName().compareTo(prevel.getObjectName())
                            == 0)
                    out.println("<HR>");
                parents.removeAllElements();
            }
 
            // A nested row writes depth minus one indent cells, then a label cell spanning the
            // rest. Example: maxcols 3 and depth 2 give one indent cell and COLSPAN 2.
            if (parents.size() != 0) {
                out.println("<TR>");
                for (int k = 0; k < parents.size() - 1; k++)
                    out.println("<TD VALIGN=TOP ALIGN=LEFT WIDTH=18></TD>");
                // Links open in the frame named content.
                if (el.getHref() != null) {
                    out.println("<TD VALIGN=TOP ALIGN=TOP COLSPAN="
                                + (maxcols - (parents.size() - 1))
                                + "><A HREF=\"" + el.getHref()
                                + "\" TARGET=\"content\">" + el.getLabel()
                                + "</A></TD>");
                } else {
                    out.println("<TD VALIGN=TOP ALIGN=TOP COLSPAN="
                                + (maxcols - (parents.size() - 1))
                                + ">" + el.getLabel()
                                + "</TD>");
                }
 
                out.println("</TR>");
            } else {
                // A top-level entry writes its bold label and opens the borderless table that its
                // children's rows go into.
                out.println("<B>" + el.getLabel() + "</B>");
                out.println("<TABLE BORDER=0 CELLSPACING=0 CELLPADDING=0>");
            }
 
            // Kept so the next entry can detect a change of object.
            prevel = el;
        }
 
        // Closes the last page; an empty vector opens and writes nothing.
        if (prevel != null) {
            out.println("</TABLE>");
            out.println("");
            generateEnd();

            out.close();
        }
    }

    /**
     * Generate the beginning of the object toc file.
     * The "related" docs and "object" docs can be generated
     * using this method.
     */
    private void generateObjectTOCHeader(ObjectTOC obj, DOC_GEN_TYPE type) {
 
        // Writes the page title, body colours and, for OBJECT_TOC only, the object name as a
        // heading.
        out.println("<HTML>");
        out.println("<HEAD>");
        out.println("<TITLE>" + obj.getObjectName() + "</Title>");
        out.println("</HEAD>");
        out.println("<BODY BGCOLOR=#F0F09D text=#000000>");
        if (type == DOC_GEN_TYPE.OBJECT_TOC) {
            out.println("<H3>" + obj.getObjectName() + "</H3>");
        }
    }
 
    /**
     * Writes the closing tags; each public method calls it once before closing out.
     */
    private void generateEnd() {
        out.println("</BODY>");
        out.println("</HTML>");
    }

    /**
     * Return the class version id string
     */
    public String getClassVersion() {
        // Returns the constant id string.
        return sccs_id;
    }
}
