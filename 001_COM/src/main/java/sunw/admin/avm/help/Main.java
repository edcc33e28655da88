/*
 * Reads help HTML files, named directly or found through packages on a class path, collects
 * entries from special markup tags into shared lists, and writes generated pages from those lists.
 * main parses the arguments, then sends each file it can open through parse, which builds a
 * Document and hands it to filterTags. filterTags appends entries to the static glossary, index,
 * keyword, docfiles, toc, objecttoc, related and extension vectors. Once all files are read, main
 * links entries to their named parents, sorts each list and calls the DocumentGenerator once per
 * list. createExtendedObjectTOC runs between two linking passes, so the copies it adds for
 * extending objects are linked too.
 */
package sunw.admin.avm.help;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import sunw.admin.avm.base.Sort;

/**
 * All state is static; main replaces the collection vectors with empty ones at its start, then
 * fills, links, sorts and emits them in a fixed order.
 */
public final class Main {
    /**
     * Version string returned by getClassVersion.
     */
    private static final String sccs_id =
	"@(#)Main.java 1.25 97/04/25 SMI";

    /**
     * The program name
     */
    public static final String program = "jmapidoc";

    /**
     * The destination directory
     */
    public static File destDir = null;

    /**
     * Browser name passed to the DocumentGenerator; the -browser option replaces this default.
     */
    public static String browser = "AvmHelp";

    /**
     * Entry lists shared by filterTags, which appends to them for every parsed file, and main,
     * which links, sorts and hands them to the generator.
     */
    public static Vector glossary;
    public static Vector index;
    public static Vector keyword;
    public static Vector docfiles;
    public static Vector toc;
    public static Vector objecttoc;
    public static Vector related;
    /**
     * Holds Extend pairs of an object name and the object it names in an extension tag; it is not
     * emitted itself but drives createExtendedObjectTOC.
     */
    public static Vector extension;

    /**
     * Created once in main after argument parsing, from the chosen destination directory and
     * browser name.
     */
    public static DocumentGenerator generator;

    /**
     * error - Print an error message.
     */
    static void error(String s) {
	// Writes to standard output with the program name as prefix, not through Message.
	System.out.println(program + ": " + s);
    }

    /**
     * show authors ?
     */
    public static boolean showAuthors = true;

    /**
     * exit - exit with status 0
     */
    static void exit() {
	// Called at normal completion and after each argument error.
	System.exit(0);
    }

    /**
     * usage - Explain the usage
     */
    static void usage() {
	System.out.println ("use: jmapidoc");
	System.out.println ("[-verbose] [-classpath path] [-d dir] [-browser browsername] [package...] [class...]");
    }

    /**
     * main - the program starts here
     */
    public static void main(String argv[])
    {

	// Defaults to the JVM's own class path; -classpath overrides it, and "." is used further down
	// if the property is absent.
	String classPathString = System.getProperty("java.class.path");
	long tm = System.currentTimeMillis();
	Vector classes = new Vector();
	Vector packages = new Vector();
	Vector htmls    = new Vector();
	InputStream in;
	// Start every run with empty shared lists.
	glossary = new Vector();
	index = new Vector();
	keyword = new Vector();
	docfiles = new Vector();
	toc = new Vector();
	objecttoc = new Vector();
	related = new Vector();
	extension = new Vector();

	in = null;

	// Start at ERROR severity; the -verbose option below changes it to INFO.
	Message.setMessageSeverity(MESSAGE_SEVERITY.ERROR);

	// Parse arguments
	for (int i = 0 ; i < argv.length ; i++) {
	    if (argv[i].equals("-verbose")) {
		Message.setMessageSeverity(MESSAGE_SEVERITY.INFO);
	    } else if (argv[i].equals("-classpath")) {
		// Each option that takes a value checks that one follows, then consumes it with ++i so the
		// loop does not read it as an argument.
		if (i + 1 < argv.length) {
		    classPathString = argv[++i];
		} else {
		    error(argv[i] + "-classpath requires argument");
		    usage();
		    exit();
		}
	    } else if (argv[i].equals("-d")) {
		if (i + 1 < argv.length) {
		    // The destination directory must already exist; it is not created.
		    destDir = new File(argv[++i]);
		    if (!destDir.exists()) {
			error(destDir.getPath() + " does not exist");
			exit();
		    }
		} else {
		    error("-d requires argument");
		    usage();
		    exit();
		}
	    } else if (argv[i].equals("-browser")) {
		if (i + 1 < argv.length) {
		    browser = argv[++i];
		} else {
		    error("-browser requires argument");
		    usage();
		    exit();
		}
	    } else if (argv[i].startsWith("-")) {
		// Known options are tested first, so any other argument starting with a dash is rejected,
		// even one ending in .html.
		error("invalid flag: " + argv[i]);
		usage();
		exit();
	    } else if ((argv[i].endsWith(".html")) || 
                       (argv[i].endsWith(".htm"))) {
		// Arguments ending in .html or .htm are files parsed directly.
		htmls.addElement(argv[i]);
	    } else {
		// Any other argument is a package name, resolved later through the help path.
		packages.addElement(argv[i]);
	    }
	}
	// At least one package or HTML file is required.
	if ((packages.size() == 0) && (htmls.size() == 0))  {
	    error("No packages or html specified.");
	    usage();
	    exit();
	}
	if (classPathString == null) {
	    classPathString = ".";
	}
	// HelpPackage below finds each package's help files through this path.
	HelpPath helpPath = new HelpPath(classPathString);

	generator = new DocumentGenerator(destDir, browser);

        File file;

        // First, parse the html files given on the command line
        try {
	   // Files from the command line are parsed before any package help files, so their entries
	   // come first in each list until sorting.
	   for (Enumeration e = htmls.elements() ; e.hasMoreElements() ;) {
	        file = new File((String)e.nextElement());  
		Message.general("Parsing " + file.getPath());
		try {
		    in = new FileInputStream(file);
		    parse(in, file.getPath());
		} catch (IOException ex) {
		    // A file that cannot be opened is reported and skipped, and the rest are still
		    // processed.
		    Message.error("Could not open" +
					    ex.getMessage());
		}
	    }
      }catch(Error ee) {
            // Any other Error or Exception in this phase prints a stack trace and ends the run
            // with status 1.
            ee.printStackTrace();
            System.exit(1);
      } catch(Exception ee) {
            ee.printStackTrace();
            System.exit(1);
      }




	// For each package, every help file it yields goes through the same parse path.
	for (Enumeration e = packages.elements() ; e.hasMoreElements() ; ) {
	    HelpPackage p = new HelpPackage(helpPath, (String)e.nextElement());
	    for (Enumeration e2 = p.getHelpFiles(); e2.hasMoreElements(); ) {
		HelpFile f = (HelpFile)e2.nextElement();
		Message.general("Parsing " + f.getPath());
		try {
		    in = f.getInputStream();
		    parse(in, f.getPath());
		} catch (IOException ex) {
		    Message.error("Could not open" + ex.getMessage());
 	        }

	    }
	}

	// Glossary entries need no linking, only sorting, before their pages are generated.
	Sort.quickSort(glossary);
	Message.general("Creating glossary*.html");
	generator.generateGlossary(glossary);
	// Parent links are resolved before each sort; setParent stores the parent entry, so the
	// reordering done by the sort leaves those links in place.
	setIndexParents();
	Sort.quickSort(index);
	Message.general("Creating index*.html");
	generator.generateIndex(index);
	Sort.quickSort(keyword);
	Message.general("Creating keyword.html");
	generator.generateKeyword(keyword);
	Sort.quickSort(docfiles);
	Message.general("Creating docfiles.html");
	generator.generateDocfiles(docfiles);
	setTOCParents();
	Sort.quickSort(toc);
	Message.general("Creating toc.html");
	generator.generateTOC(toc);
	// Object TOC entries are linked, extended with copies for extending objects, then linked
	// again; the second pass works on entries with no parent yet, mainly the new copies, which can
	// now reach group entries renamed by createExtendedObjectTOC.
	setObjectTOCParents(objecttoc);
	Sort.quickSort(objecttoc);
	createExtendedObjectTOC();
	setObjectTOCParents(objecttoc);
	Sort.quickSort(objecttoc);
	Message.general("Creating objecttoc.htmls");
	generator.generateObjectTOC(objecttoc, DOC_GEN_TYPE.OBJECT_TOC);
	// The default parent string Related given to related entries resolves here to the per-object
	// Related header added in filterTags.
	setObjectTOCParents(related);
	Sort.quickSort(related);
	Message.general("Creating objectrelated.htmls");
	generator.generateObjectTOC(related, DOC_GEN_TYPE.RELATED);


     	exit();

     }

     /**
      * Parse a file
      */

     static void parse(InputStream in, String file){

	// Builds a Document from the stream, extracts its tags through filterTags under the given
	// path, then closes the stream; a close failure is reported rather than thrown.
	Document doc = new Document();
	Parser main = new Parser(in, doc);

	// The path string becomes the file reference stored in entries and the source of object names.
	filterTags(doc, file);

	try {
	    in.close();
	} catch (IOException ex) {
	    Message.error("Couldn't close " +
					      ex.getMessage());
	}
     }

    /**
     * Walks the document's tags once, in order, and for each start tag of a recognised kind checks
     * its attributes and appends an entry to the matching shared list; problems are reported with
     * the tag's line number.
     */
    static void filterTags(Document doc, String file) {
	TagRef glossStart;
	TagRef lastTag;
	TagRef tmpTag;
	TagRef glossEnd;
	String glossSrc;
	String glossTerm;
	Index indexEl;
	String indexLabel = null;
	Keyword keywordEl;
	String keywordLabel = null;
	TOC tocEl;
	String tocLabel = null;
	ObjectTOC objtocEl;
	ObjectTOC relatedEl;

	Vector tags = doc.getTags();
	int size = tags.size();

	// add the filename for docfiles.html
	docfiles.addElement(new DocFiles(file));

	// The file is already in docfiles before this walk, even if it has no recognised tags; only
	// start tags are dispatched, and end tags serve as terminators for the forward scans.
	for (int i = 0; i < size; i++) {
	    // glossary
	    if ((((TagRef)(tags.elementAt(i))).tag.id == 77)
		&& (((TagRef)(tags.elementAt(i))).isEnd == false)) {
		// A missing term attribute and an empty one are reported separately.
		if (((TagRef)(tags.elementAt(i))).getAttribute("term") == null) {
		    Message.error("No term in glossary", ((TagRef)(tags.elementAt(i))).line);
		} else {
		    glossStart = (TagRef)tags.elementAt(i);
		    glossTerm = glossStart.getAttribute("term");
		    if (glossTerm.compareTo("") != 0) {
			lastTag = glossStart;
			glossSrc = new String();
			// Build the glossary body by scanning forward to the next tag with the same id, start
			// or end; for each inner tag, append the text since the previous tag (if any) plus a
			// newline, then the tag's external form plus a newline. Example: start at pos 10, an
			// inner tag at 25 and the end at 40 give characters 10–24, newline, the inner tag,
			// newline, then characters 25–39.
			int j = i + 1;
			while (j < size && ((TagRef)(tags.elementAt(j))).tag.id != 77) {
			    tmpTag = (TagRef)tags.elementAt(j);
			    if (lastTag.pos != tmpTag.pos) {
				glossSrc = glossSrc.concat(new String(doc.text, lastTag.pos, tmpTag.pos - lastTag.pos));
				glossSrc = glossSrc.concat(new String("\n"));
			    }
			    glossSrc = glossSrc.concat(new String(tmpTag.toExternalForm()));
			    glossSrc = glossSrc.concat(new String("\n"));
			    lastTag = (TagRef)tags.elementAt(j);
			    j++;
			    // An unterminated body is reported from inside the loop, and no glossary entry is
			    // added.
			    if (j >= size) {
				Message.error("Missing </glossary> tag",
							      glossStart.line);
				break;
			    }
			}
			if (j < size) {
			    glossEnd = (TagRef)tags.elementAt(j);
			    glossSrc = glossSrc.concat(new String(doc.text, lastTag.pos, glossEnd.pos - lastTag.pos));
			    glossary.addElement(new Glossary(glossTerm, glossSrc));
			} else if (j == i + 1) {
			    Message.error("Missing </glossary> tag",
							  glossStart.line);
			}
		    } else {
			Message.error("Term in glossary is empty", glossStart.line);
		    }
		}
	    // index
	    } else if (((TagRef)tags.elementAt(i)).tag.id == 78
		       && ((TagRef)(tags.elementAt(i))).isEnd == false) {
		TagRef indexStart = (TagRef)tags.elementAt(i);
		if (indexStart.getAttribute("label") == null) {
		    Message.error("Index with no label", indexStart.line);
		} else {
		    indexLabel = indexStart.getAttribute("label");
		    String indexName = indexStart.getAttribute("name");
		    int j;
		    Index testindex;
		    // Named index entries are matched across all files: an existing entry with the same
		    // name and label ends the search, a same-name entry with another label is reported,
		    // and indexEl is added only when the search found no exact match.
		    if (indexName != null) {
			indexEl = new Index(indexName, indexLabel, null);
			for (j = 0; j < index.size(); j++) {
			    testindex = (Index)index.elementAt(j);
			    if (testindex.getName() != null) {
				if (indexName.compareTo(testindex.getName()) == 0) {
				    if (indexLabel.compareTo(testindex.getLabel()) == 0) {
					break;
				    } else {
					Message.error("Index with same name but different label", 
								     indexStart.line);
				    }
				}
			    }
			}
			if (j == index.size()) {
			    index.addElement(indexEl);
			}
		    } else {
			// Unnamed entries point at this file, optionally at an anchor in it, and are always
			// added, duplicates included.
			indexEl = new Index(indexLabel, file);
			if (indexStart.getAttribute("anchor") != null) {
			    indexEl.setAnchor(indexStart.getAttribute("anchor"));
			}
			index.addElement(indexEl);
		    }
		   // The parent attribute may be null; setIndexParents only resolves entries whose parent
		   // string is set.
		   indexEl.setParentString((((TagRef)tags.elementAt(i)).getAttribute("parent")));
  		}
	    // toc
	    } else if (((TagRef)(tags.elementAt(i))).tag.id == 79
		       && ((TagRef)(tags.elementAt(i))).isEnd == false) {
		TagRef tocStart = (TagRef)tags.elementAt(i);
		if (tocStart.getAttribute("label") == null) {
		    Message.error("Toc with no label", tocStart.line);
		} else {
		    tocLabel = tocStart.getAttribute("label");
		    // A named TOC entry gets no file; an unnamed one points at this file, optionally
		    // narrowed by an href or an anchor.
		    if (tocStart.getAttribute("name") != null) {
			String tocName = tocStart.getAttribute("name");
			toc.addElement(tocEl = new TOC(tocName, tocLabel, null));
		    } else {
			toc.addElement(tocEl = new TOC(tocLabel, file));
			if (tocStart.getAttribute("href") != null) {
			    // When both href and anchor are given, neither is set and the conflict is
			    // reported.
			    if (tocStart.getAttribute("anchor") == null) {
				tocEl.setHref(tocStart.getAttribute("href"));
			    } else {
				Message.error("Toc - can't mix href & anchor",
					      tocStart.line);
			    }
			}
			if (tocStart.getAttribute("anchor") != null) {
			    if (tocStart.getAttribute("href") == null) {
				tocEl.setAnchor(tocStart.getAttribute("anchor"));
			    } else {
				Message.error("Toc - can't mix href & anchor",
					      tocStart.line);
			    }
			}
		    }
		    if (tocStart.getAttribute("parent") != null) {
			tocEl.setParentString((((TagRef)tags.elementAt(i)).getAttribute("parent")));
		    }
		    if (tocStart.getAttribute("sortkey") != null) {
			tocEl.setSortkey(tocStart.getAttribute("sortkey"));
		    }
		}
	    // object toc
	    } else if (((TagRef)(tags.elementAt(i))).tag.id == 80
		       && ((TagRef)(tags.elementAt(i))).isEnd == false) {
		TagRef objtocStart = (TagRef)tags.elementAt(i);	
		String objtocObjName;
		String objtocHref;
		String objtocName;
		String objtocParent;
		String objtocLabel;

		if (objtocStart.getAttribute("label") == null) {
		    Message.error("ObjectToc with no label", objtocStart.line);
		} else {
		    objtocLabel = objtocStart.getAttribute("label");
		// The object name is the file path without its last extension, e.g. help/Foo.html gives
		// help/Foo; a path with no dot is used whole.
		if (file.lastIndexOf(".") == -1) {
		        objtocObjName = file;
                    } else {
			objtocObjName = file.substring(0, file.lastIndexOf("."));
                    }
		    if (objtocStart.getAttribute("href") != null) {
			objtocHref = objtocStart.getAttribute("href");
		    } else {
			objtocHref = null;
		    }
		    if (objtocStart.getAttribute("parent") != null) {
			objtocParent = objtocStart.getAttribute("parent");
		    } else {
			objtocParent =  null;
		    }
		    if (objtocStart.getAttribute("name") != null) {
			objtocName = objtocStart.getAttribute("name");
		    } else {
			objtocName = null;
		    }			
		    // name and href exclude each other; with both, the tag is reported and no entry is
		    // added.
		    if (objtocName != null && objtocHref != null) {
			Message.error("ObjectToc with name and href", objtocStart.line);
		    } else {
			objecttoc.addElement(objtocEl = new ObjectTOC(objtocObjName, objtocName, objtocParent, 
								     objtocLabel, objtocHref));			
			if (objtocStart.getAttribute("sortkey") != null) {
			    objtocEl.setSortkey(objtocStart.getAttribute("sortkey"));
			}			
		    }
		}
	    // extension
	    } else if (((TagRef)(tags.elementAt(i))).tag.id == 82
		       && ((TagRef)(tags.elementAt(i))).isEnd == false) {
		TagRef extStart = (TagRef)tags.elementAt(i);	
		String extObjName;
		String extExtObjName;
		String extHref;
		String extName;
		String extParent;
		String extLabel;

		if (extStart.getAttribute("label") == null) {
		    Message.error("Extension with no label", extStart.line);
		} else {
		    extLabel = extStart.getAttribute("label");
		    if (extStart.getAttribute("Object") == null) {
			Message.error("Extension with no object", extStart.line);
		    } else {
			extExtObjName = extStart.getAttribute("object");
			if (extStart.getAttribute("href") != null) {
			    extHref = extStart.getAttribute("href");
			} else {
			    extHref = null;
			}
			if (extStart.getAttribute("parent") != null) {
			    extParent = extStart.getAttribute("parent");
			} else {
			    extParent = new String("Extension");
			}
			if (extStart.getAttribute("name") != null) {
			    extName = extStart.getAttribute("name");
			} else {
			    extName = null;
			}			
			if (extName != null && extHref != null) {
			    Message.error("Extension with name and href", extStart.line);
			} else {
			    // Records the pair of this file's object name and the object named by the tag,
			    // from which createExtendedObjectTOC later copies entries.
			    if (file.lastIndexOf(".") == -1) {
				extObjName = file;
			    } else {
				extObjName = file.substring(0, file.lastIndexOf("."));
			    }
			    extension.addElement( new Extend(extObjName, extExtObjName));			    
			}
		    }
		}
	    // related
	    } else if (((TagRef)(tags.elementAt(i))).tag.id == 81
		       && ((TagRef)(tags.elementAt(i))).isEnd == false) {
		TagRef relatedStart = (TagRef)tags.elementAt(i);	
		String relatedLabel;
		String relatedHref;
		String relatedName;
		String relatedParent;
		String relatedObjName;

		if (relatedStart.getAttribute("label") == null) {
		    Message.error("Related with no label", relatedStart.line);
		} else {
		    relatedLabel = relatedStart.getAttribute("label");
		    if (relatedStart.getAttribute("href") != null) {
			relatedHref = relatedStart.getAttribute("href");
		    } else {
			relatedHref = null;
		    }
		    if (file.lastIndexOf(".") == -1) {
			relatedObjName = file;
		    } else {
			relatedObjName = file.substring(0, file.lastIndexOf("."));
		    }
		    if (relatedStart.getAttribute("parent") != null) {
			relatedParent = relatedStart.getAttribute("parent");
		    } else {
			// An entry without a parent hangs under the per-object Related header created below.
			relatedParent = new String("Related");
		    }
		    if (relatedStart.getAttribute("name") != null) {
			relatedName = relatedStart.getAttribute("name");
		    } else {
			relatedName = null;
		    }			
		    if (relatedName != null && relatedHref != null) {
			Message.error("Related with name and href", relatedStart.line);
		    } else {
			int k;
			ObjectTOC test;
			String testName;
			// Search for this object's header entry named Related; k reaching the end means none
			// exists yet, so one named and labelled Related is added first.
			for (k = 0; k < related.size(); k++) {
			    test = (ObjectTOC)related.elementAt(k);
			    testName = test.getName();
			    if (test.getObjectName().compareTo(relatedObjName) == 0) {
				if (testName != null) {
				    if (testName.compareTo("Related") == 0) {
					break;
				    }
				}
			    }
			}
			if (k == related.size()) {
			    related.addElement(relatedEl = new ObjectTOC(relatedObjName, "Related", null,
									    "Related", null));
			}
			// The tag's own entry is added after the header, whether or not the header already
			// existed.
			related.addElement(relatedEl = new ObjectTOC(relatedObjName, relatedName, relatedParent,
								     relatedLabel, relatedHref));
			if (relatedStart.getAttribute("sortkey") != null) {
			    relatedEl.setSortkey(relatedStart.getAttribute("sortkey"));
			}			
		    }
		}
	    // keyword
	    } else if (((TagRef)tags.elementAt(i)).tag.id == 83
		       && ((TagRef)(tags.elementAt(i))).isEnd == false) {
		TagRef keywordStart = (TagRef)tags.elementAt(i);
		if (keywordStart.getAttribute("term") == null) {
		    Message.error("Keyword with no term", keywordStart.line);
		} else {
		    keywordLabel = keywordStart.getAttribute("term");
		    keywordEl = new Keyword(keywordLabel, file);
		    if (keywordStart.getAttribute("anchor") != null) {
			keywordEl.setAnchor(keywordStart.getAttribute("anchor"));
		    }
		    keyword.addElement(keywordEl);
		}
	    // these tags make a keyword of the text up to their closing tag
	    } else if ((((TagRef)tags.elementAt(i)).tag.id == 29
		       || ((TagRef)tags.elementAt(i)).tag.id == 30
		       || ((TagRef)tags.elementAt(i)).tag.id == 31
		       || ((TagRef)tags.elementAt(i)).tag.id == 32
		       || ((TagRef)tags.elementAt(i)).tag.id == 33
		       || ((TagRef)tags.elementAt(i)).tag.id == 34)
		       && ((TagRef)(tags.elementAt(i))).isEnd == false) {
		// The keyword label is the text between this start tag and the next tag with the same id,
		// e.g. start at pos 100 and end at 112 give the 12 characters 100–111.
		TagRef keywordStart = (TagRef)tags.elementAt(i);
		int j = i + 1;
		while (j < size && ((TagRef)(tags.elementAt(j))).tag.id != keywordStart.tag.id) {
		    j++;
		    if (j >= size) {
			Message.error("Missing </" + keywordStart.tag.name + "> tag",
				      keywordStart.line);
			break;
		    }
		}
		if (j < size) {
		    TagRef keywordEnd = (TagRef)tags.elementAt(j);
		    keywordLabel = new String(doc.text, keywordStart.pos, keywordEnd.pos - keywordStart.pos);
		    keywordEl = new Keyword(keywordLabel, file);
		    if (keywordStart.getAttribute("anchor") != null) {
			keywordEl.setAnchor(keywordStart.getAttribute("anchor"));
		    }
		    keyword.addElement(keywordEl);
		} else if (j == i + 1) {
		    Message.error("Missing </" + keywordStart.tag.name + "> tag",
				  keywordStart.line);
		}
	    }
	}
    }


    /**
     * Link each index entry to its named parent
     */

    static void setIndexParents() {
	// Each entry with a parent string and no parent yet is linked to the first entry whose name
	// equals that string; unnamed entries can never be parents, and an unmatched string is
	// reported and left unlinked. Example: parent "tools" links to the first entry named "tools",
	// wherever it sits in the list.
	Index test;
	Index parent;
	for (int i = 0; i < index.size(); i++) {
	    test = (Index)index.elementAt(i);
	    if (test.getParentString() != null && test.getParent() == null) {
		int j;
		for (j = 0; j < index.size(); j++) {
		    parent = (Index)index.elementAt(j);
		    if (parent.getName() != null) { 
			if (test.getParentString().compareTo(parent.getName()) == 0) {
			    test.setParent(parent);
			    break;
			}
		    }
		}
		if (j == index.size()) {
		    Message.error("Index Parent \"" + test.getParentString() + "\" does not exist");
		}
	    }
	}
    }

    /**
     * Same linking as setIndexParents, applied to TOC entries.
     */
    static void setTOCParents() {
	TOC test;
	TOC parent;
	for (int i = 0; i < toc.size(); i++) {
	    test = (TOC)toc.elementAt(i);
	    if (test.getParentString() != null && test.getParent() == null) {
		int j;
		for (j = 0; j < toc.size(); j++) {
		    parent = (TOC)toc.elementAt(j);
		    if (parent.getName() != null) {
			if (test.getParentString().compareTo(parent.getName()) == 0) {
			    test.setParent(parent);
			    break;
			}
		    }
		}
		if (j == toc.size()) {
		    Message.error("TOC Parent \"" + test.getParentString() + "\" does not exist");
		}
	    }
	}
    }

    /**
     * For each extension pair, copies the object TOC and related entries of the extending object,
     * and of each object found extending it in turn, into entries under the extended object's
     * name, marking each copy with its depth in that chain.
     */
    static void createExtendedObjectTOC() {
	Extend exttest;
	Extend exttest2;
	ObjectTOC test;
	ObjectTOC test2 = null;
	String objName;
	int objStart;
	int objEnd;
	int relatedStart;
	int relatedEnd;
	ObjectTOC tmpobj;
	int j;
	int k;
	int i = 0;
	Vector vec = new Vector();
	Vector objtmpvec = new Vector();
	Vector objdup = new Vector();
	Vector relatedtmpvec = new Vector();
	Vector relateddup = new Vector();
	while (i < extension.size()) {
	    exttest = (Extend)extension.elementAt(i);
	    // Find the first contiguous run of entries for the extended object, with objEnd one past
	    // its last entry; if the run reaches the end of the list objEnd is the list size, and if
	    // nothing matches both ends become 0, so the range is empty.
	    objStart = -1;
	    objEnd = 0;
	    // Get the range of objecttoc entries for the extended object
	    for (j = 0; j < objecttoc.size(); j++) {
		test = (ObjectTOC)objecttoc.elementAt(j);
		if (test.getObjectName().compareTo(exttest.getExtendedObjectName()) == 0) {
		    if (objStart == -1) { objStart = j; }
		}
		else if (objStart != -1) {
		    objEnd = j;
		    break;
		}
	    }
	    if (objStart != -1 && objEnd == 0) {
		objEnd = objecttoc.size();
	    }
	    if (objStart == -1) {
		objStart = 0;
	    }
	    // Same range search over the related list.
	    relatedStart = -1;
	    relatedEnd = 0;
	    // Get the range of related entries for the extended object
	    for (j = 0; j < related.size(); j++) {
		test = (ObjectTOC)related.elementAt(j);

		if (test.getObjectName().compareTo(exttest.getExtendedObjectName()) == 0) {
		    if (relatedStart == -1) { relatedStart = j; }
		}
		else if (relatedStart != -1) {
		    relatedEnd = j;
		    break;
		}
	    }
	    if (relatedStart != -1 && relatedEnd == 0) {
		relatedEnd = related.size();
	    }
	    if (relatedStart == -1) {
		relatedStart = 0;
	    }
	    vec.removeAllElements();
	    // Build the chain: start with the extending object, then follow the first pair whose
	    // extended name is the current name. Example: pairs (B extends A) and (C extends B) give
	    // vec [B, C] for the first pair.
	    objName = exttest.getObjectName();
	    vec.addElement(objName);
	    // Collect the chain of objects extending this one
	    while (true) {
		for (j = 0; j < extension.size(); j++) {
		    exttest2 = (Extend)extension.elementAt(j);
		    if (objName.compareTo(exttest2.getExtendedObjectName()) == 0) {
			objName = exttest2.getObjectName();
			vec.addElement(objName);
			break;
		    }
		}
		// j at the end means no pair extends the last name, so the chain is complete and the
		// copying runs once for this pair.
		if (j == extension.size()) { 
		    // We are at the top of the object hierarchy
		    // Now do the iteration for objecttoc
		    for (j = 0; j < objecttoc.size(); j++) {
			test = (ObjectTOC)objecttoc.elementAt(j);
			for (int vecPos = 0; vecPos < vec.size(); vecPos++) {
			    if (test.getObjectName().compareTo((String)vec.elementAt(vecPos)) == 0) {
				if (test.isExtension()) {
                                    continue;
				}
				else if (test.getHref() == null) {
				    // An entry without href whose label already appears among the extended
				    // object's own entries is dropped as a duplicate.
				    for (k = objStart; k < objEnd; k++) {
					test2 = (ObjectTOC)objecttoc.elementAt(k);
					if (test2.getLabel().compareTo(test.getLabel()) == 0) {
					    break;
					}
				    }
				    if (k != objEnd) { continue; /* Duplicate */ }
				}
				else { 
				    // An entry with an href whose label clashes with an entry of the extended
				    // object makes that entry a group: the first clash records it in objdup and
				    // adds a child labelled with the extended object's name, and every clash adds
				    // a child labelled with the chain object's name, each with the shared label as
				    // parent string.
				    for (k = objStart; k < objEnd; k++) {
					test2 = (ObjectTOC)objecttoc.elementAt(k);
					if (test2.getLabel().compareTo(test.getLabel()) == 0) {
					    break;
					}
				    }
				    if (k != objEnd) {
					int dupPos;
					for (dupPos = 0; dupPos < objdup.size(); dupPos++) {
					    if ((ObjectTOC)objdup.elementAt(dupPos) == test2) {
						break;
					    }
					}
					if (dupPos ==  objdup.size()) {
					    objdup.addElement(test2);
					    objtmpvec.addElement(tmpobj = new ObjectTOC(exttest.getExtendedObjectName(),
											    null, test2.getLabel(), 
											    exttest.getExtendedObjectName(),
											    test.getHref()));					  
					}
					objtmpvec.addElement( tmpobj = new ObjectTOC(exttest.getExtendedObjectName(), null,
										     test2.getLabel(), (String)vec.elementAt(vecPos), 
										      test2.getHref()));
					// Level is the chain position plus one: the direct extender gives 1, the
					// object extending it gives 2.
					tmpobj.setObjectLevel(vecPos+1);
					continue;
				    }
				}
				// A copy without a clash is placed under the extended object's name, keeping name,
				// parent string, label, href and sortkey.
				objtmpvec.addElement(tmpobj = new ObjectTOC(exttest.getExtendedObjectName(), test.getName(),
									    test.getParentString(), test.getLabel(),
									    test.getHref()));
				tmpobj.setSortkey(test.getSortkey());
				tmpobj.setObjectLevel(vecPos+1);
			    }
			}
		    }
		    // Now do the same iteration for related
		    for (j = 0; j < related.size(); j++) {
			// Related entries follow the same rules, checked against the related range.
			test = (ObjectTOC)related.elementAt(j);
			for (int vecPos = 0; vecPos < vec.size(); vecPos++) {
			    if (test.getObjectName().compareTo((String)vec.elementAt(vecPos)) == 0) {
				if (test.isExtension()) {
                                    continue;
				}
				else if (test.getHref() == null) {
				    for (k = relatedStart; k < relatedEnd; k++) {
					test2 = (ObjectTOC)related.elementAt(k);
					if (test2.getLabel().compareTo(test.getLabel()) == 0) {
					    break;
					}
				    }
				    if (k != relatedEnd) { continue /* Duplicate */; }
				}
				else { 
				    for (k = relatedStart; k < relatedEnd; k++) {
					test2 = (ObjectTOC)related.elementAt(k);
					if (test2.getLabel().compareTo(test.getLabel()) == 0) {
					    break;
					}
				    }
				    if (k != relatedEnd) {
					int dupPos;
					for (dupPos = 0; dupPos < relateddup.size(); dupPos++) {
					    if ((ObjectTOC)relateddup.elementAt(dupPos) == test2) {
						break;
					    }
					}
					if (dupPos ==  relateddup.size()) {
					    relateddup.addElement(test2);
					    relatedtmpvec.addElement( tmpobj = new ObjectTOC(exttest.getExtendedObjectName(),
											     null, test2.getLabel(), exttest.getExtendedObjectName(),
											      test.getHref()));
					}

					relatedtmpvec.addElement( tmpobj = new ObjectTOC(exttest.getExtendedObjectName(), null,
											      test2.getLabel(), (String)vec.elementAt(vecPos),
											      test2.getHref()));

					tmpobj.setObjectLevel(vecPos+1);
					continue;
					
				    }
				}
				relatedtmpvec.addElement(tmpobj = new ObjectTOC(exttest.getExtendedObjectName(), test.getName(),
										test.getParentString(), test.getLabel(), test.getHref()));
				tmpobj.setSortkey(test.getSortkey());
				tmpobj.setObjectLevel(vecPos+1);
			    }
			}
		    }
		    // Move to the next pair only after its chain is processed, then leave the inner loop.
		    i++;
		    // Done with this extension, so go to next
		    break;
		}
	    }
	}
	// Group entries change only after all pairs, so the label and href checks above still see them
	// unchanged; giving each a name equal to its label lets the children's parent strings resolve,
	// and its href is cleared.
	for (int dupPos = 0; dupPos < objdup.size(); dupPos++) {
	    test = (ObjectTOC)objdup.elementAt(dupPos);
	    test.setName(test.getLabel());
	    test.setHref(null);
	}
	// Copies are appended only now, so the range and chain scans for each pair never see copies
	// made for earlier pairs.
	for (i = 0; i < objtmpvec.size(); i++) {
	    objecttoc.addElement(objtmpvec.elementAt(i));
	}
	for (int dupPos = 0; dupPos < relateddup.size(); dupPos++) {
	    test = (ObjectTOC)relateddup.elementAt(dupPos);
	    test.setName(test.getLabel());
	    test.setHref(null);
	}
	for (i = 0; i < relatedtmpvec.size(); i++) {
	    related.addElement(relatedtmpvec.elementAt(i));
	}
    }

    /**
     * Like setIndexParents, but a parent must also belong to the same object, so equal names under
     * different objects are never linked.
     */
    static void setObjectTOCParents(Vector vec) {
	ObjectTOC test;
	ObjectTOC parent;
	int j;
	for (int i = 0; i < vec.size(); i++) {
	    test = (ObjectTOC)vec.elementAt(i);
	    if (test.getParentString() != null && test.getParent() == null) {
		for (j = 0; j < vec.size(); j++) {
		    parent = (ObjectTOC)vec.elementAt(j);
		    if (test.getObjectName().compareTo(parent.getObjectName()) == 0) {
			if (parent.getName() != null) {
			    if (test.getParentString().compareTo(parent.getName()) == 0) {
				test.setParent(parent);
				break;
			    }
			}
		    }
		}
		if (j == vec.size()) {
		    Message.error("ObjectTOC Parent \"" + test.getParentString() + "\" does not exist");
		}
	    }
	}
    }

  /**
   * Returns the version string held in sccs_id.
   */
  public String getClassVersion() {
    return sccs_id;
  }

}
