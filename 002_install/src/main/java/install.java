import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * The loader for the application. This sets up the archive reader.
 */
public class install extends ClassLoader {

    /////////////////////////////////////////////////////////////////
    //
    // Member Variables
    //
    private Hashtable  classCache 	 = new Hashtable();
    /**
     * Maps a class name to its class-file bytes. It is filled from the ArchiveReader section and
     * by registerClass. classCache holds the classes already defined from these bytes.
     */
    private Hashtable  classBytesCache = new Hashtable();
    /**
     * Maps a section name to its Long byte offset within archiveFilename.
     */
    private Hashtable  offsetTable 	 = new Hashtable();
    /**
     * Path of this loader's own class file on the classpath. The archive data is read from that
     * same file.
     */
    private String 	 archiveFilename;
    private Object 	 archiveReader;
    /**
     * Defaults used when -remote is not followed by numeric ports. parseRemoteCommand overwrites
     * them before an instance is created.
     */
    private static Integer httpPort = new Integer(2099);
    private static Integer rmiPort = new Integer(1099);

    /////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    /**
     * Initialize the launcher.
     * Determine the name of the current jar archive.
     */
    public install()
    {
	// All setup happens here, so creating an instance is what starts the application.
	instantiateArchiveReader();
    }

    /////////////////////////////////////////////////////////////////
    //
    // Implementation
    //
    @SuppressWarnings("unchecked") 
    static Class objectClass;
    /**
     * These four Class fields are filled lazily by the conditional expressions below and then
     * reused.
     */
    @SuppressWarnings("unchecked") 
    static Class stringClass;
    @SuppressWarnings("unchecked") 
    static Class booleanClass;
    @SuppressWarnings("unchecked") 
    static Class integerClass;
    /**
     * Instantiat the archive reader
     */
    private void instantiateArchiveReader() {
	// Set up the archive
	archiveFilename = getClassfileFromClasspath(getClass().getName());
	// This must run before getArchiveReaderBytes, which seeks to this table's "ArchiveReader"
	// entry. If that entry is missing, unboxing the null lookup throws NullPointerException out of
	// the constructor.
	loadOffsetTable();
	getArchiveReaderBytes();

	// wizard.remote is set by the -remote command line option.
	boolean isRemote = false;
	// Any value counts, including "false".
	if (System.getProperty("wizard.remote") != null) {
	    isRemote = true;
	}
	
	// instance the archive reader
        Class archiveReaderClass = loadClass("com.sun.wizards.core.ArchiveReader", true);
	if(archiveReaderClass != null) {
	    try {
		// getConstructor needs an exact match, so the reader must declare a public constructor of
		// exactly (Object, String, Boolean, Object).
		java.lang.reflect.Constructor constructor = 
		    archiveReaderClass.getConstructor(new Class[] { 
		    objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), 
		    stringClass != null ? stringClass :(stringClass = classForName("java.lang.String")), 
		    booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean")),
		    objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")) });
		// Passes this loader, the archive path, true for a local run or false with -remote, and
		// null.
		archiveReader= constructor.newInstance( new Object[] { 
		    this, 
		    archiveFilename, 
		    new Boolean(!isRemote),
		    null});
	    } catch (java.lang.NoSuchMethodException e) {
		// These failures are only printed. archiveReader stays null and setup carries on.
		System.out.println("Could not find the ArchiveReader constructor.");
	    } catch (java.lang.InstantiationException e) {
		System.out.println("Could not instantiate the ArchiveReader.");
	    } catch (java.lang.IllegalAccessException e) {
		System.out.println("Could not access ArchiveReader constructor.");
	    } catch (java.lang.IllegalArgumentException e) {
		System.out.println("Illegal argument passed to ArchiveReader constructor.");
	    } catch (java.lang.reflect.InvocationTargetException e) {
		System.out.println("InvocationTargetException "+e.getMessage());
		e.printStackTrace();
	    }

	} else {
	    // Error exits the JVM, so past this branch archiveReaderClass is always non-null.
	    Error("Could not find the archive reader class.");
	}
	
	// Set up remote access if specified.
	if (isRemote) {
	    try {
		Class httpResolverClass = 
		    loadClass("com.sun.wizards.rmi.HTTPClassResolver", true);
		if(httpResolverClass != null) {
		    java.lang.reflect.Constructor constructor = 
			httpResolverClass.getConstructor(new Class[] { 
			    objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")), 
			    integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")) });
			// The created resolver is not kept by this class.
			constructor.newInstance( new Object[] { this, httpPort });
		} else {
		    Error("Error loading Class:HTTPClassResolver");
		}
	    } catch (java.lang.NoSuchMethodException e) {
		System.out.println("Could not find the HTTPClassResolver constructor.");
	    } catch (java.lang.InstantiationException e) {
		System.out.println("Could not instantiate the HTTPClassResolver.");
	    } catch (java.lang.IllegalAccessException e) {
		System.out.println("Could not access HTTPClassResolver constructor.");
	    } catch (java.lang.IllegalArgumentException e) {
		System.out.println("Illegal argument passed to HTTPClassResolver constructor.");
	    } catch (java.lang.reflect.InvocationTargetException e) {
		System.out.println("InvocationTargetException "+e.getMessage());
		e.printStackTrace();
	    }
	    
	    
	    java.lang.reflect.Method method = null;
	    try {
		// bind must be declared as bind(Integer, Integer). It receives the HTTP port first, then
		// the RMI port.
		method = archiveReaderClass.getMethod(
			"bind",
			new Class[] { 										 						                  integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")),
				      integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")) } );
		
		method.invoke(archiveReader,
			      new Object[] { httpPort, rmiPort });
	    } catch (NoSuchMethodException nsme) {
		System.out.println("Could not find the archiveReader method");
	    } catch (SecurityException se) {
		System.out.println("SecurityException during bind:" + se.toString());
	    } catch (IllegalAccessException iae) {
		System.out.println("Could not access ArchiveReader method");
	    } catch (IllegalArgumentException iae) {
		System.out.println("Illegal argument passed to ArchiveReader method.");
	    } catch (InvocationTargetException ite) {
		System.out.println("InvocationTargetException "+ite.getMessage());
		ite.printStackTrace();
	    }
	}
    }

    /**
     * Find the class file on the classpath
     * @param className Canonical class name
     * @return String - The path and filename of the class
     */
    private String getClassfileFromClasspath(String className) {
	String classfile = className.replace('.', File.separatorChar) + ".class";
	
	String classpath = System.getProperty("java.class.path");
	// StringTokenizer skips empty entries, so an empty classpath element is never tried as the
	// current directory.
	for (StringTokenizer st = new StringTokenizer(classpath, File.pathSeparator);
	     st.hasMoreTokens();) {
	    String filename = st.nextToken() + File.separator + classfile;
	    File file = new File(filename);
	    // Only a loose class file under a directory entry matches. A jar on the classpath never
	    // does, so null is returned and opening the archive then throws NullPointerException.
	    if (file.exists() && file.isFile()) {
		try {
		    return file.getCanonicalPath();		
		} catch (IOException ioe) {
		    return file.getAbsolutePath();
		}
	    }
	}
	return null;
    }
    /**
     * Read the offset table from the end of the file
     */
    private synchronized void loadOffsetTable() {
	// The last 8 bytes of the file hold a long offset to the table. The table is a short count
	// followed by that many (UTF name, long offset) pairs. Example: in a 10000-byte file the
	// offset is read at 9992, and if it is 9500 the table starts at 9500.
	try {
	    RandomAccessFile in = new RandomAccessFile(archiveFilename, "r");
	    
	    // Read the offset to the offset table
	    in.seek(in.length() - 8);
	    in.seek(in.readLong());

	    // read the table
	    short size = in.readShort();
	    // A duplicate name keeps the later offset. The count is a signed short, so at most 32767
	    // entries are read.
	    for (int i = 0; i < size; i++) {
		offsetTable.put(in.readUTF(), new Long(in.readLong()));
	    }
	    in.close();
	} catch (IOException e) {
	    // After a failure the table keeps whatever pairs were read before the error.
	    System.out.println("Could not read the archive offset table.");
	    e.printStackTrace();
	}
    }

    /**
     * Returns a section input stream from an RandomAccessFile.
     * This handles both compressed and uncompressed streams.
     * @param archiveStream The archive file positioned at the section
     * @return DataInput - The input stream
     */
    private synchronized DataInput getSectionInputStream(RandomAccessFile archiveStream) {
	try {
	    // Each section starts with a boolean compression flag. Uncompressed sections are read
	    // straight from the RandomAccessFile.
	    DataInput dataStream = archiveStream;
	    
	    // Check the compression flag
	    boolean compressed = archiveStream.readBoolean();
	    if (compressed) {
		// A FileInputStream on the same descriptor shares the file position, so inflation starts
		// at the byte after the flag.
		FileDescriptor fd = archiveStream.getFD();
		FileInputStream in = new FileInputStream(fd);
		// true selects raw deflate data with no zlib header or checksum.
		InflaterInputStream zip = new InflaterInputStream(in, new Inflater(true));
		dataStream = new DataInputStream(zip);
	    }

	    return dataStream;
	} catch (IOException e) {
	    e.printStackTrace();
	    Error("Exception thrown getting the section input stream.");
	}
	// Not reached on failure, because Error exits first.
	return null;
    }

    /**
     * Load the ArchiveReader from the archive.
     */
    private synchronized void getArchiveReaderBytes() {
	try {
	    // Read the ArchiveReader from the offset table
	    RandomAccessFile in = new RandomAccessFile(archiveFilename, "r");
	    in.seek(((Long) offsetTable.get("ArchiveReader")).longValue());
	    DataInput objectIn = getSectionInputStream(in);

	    // Read the size of the section
	    short size = objectIn.readShort();
	    byte[] bytes = null;

	    // read all of the classes included in the jar
	    for (int i = 0; i < size; i++) {
		// Section layout: a short count, then for each class a UTF name, an int length and that
		// many bytes. The name is the key loadClass looks up.
		String key = objectIn.readUTF();
		bytes = new byte[objectIn.readInt()];
		objectIn.readFully(bytes);
		classBytesCache.put(key, bytes);
	    }
	    bytes = null;
	    in.close();
	} catch (IOException e) {
	    // A partial read leaves the classes read so far in classBytesCache. If the ArchiveReader
	    // class is among the missing, instantiateArchiveReader exits through Error.
	    System.out.println("Could not read the ArchiveReader bytes.");
	}
    }
    
    /**
     * Is a class already loaded.
     * @param name The canonical name of the class
     * @return Boolean - true if the class is already in the vm 
     * (i.e. the class can be safely loaded without incurring an upload)
     */
    public synchronized Boolean isClassRegistered(String name) {
	// Only this loader's two caches are consulted. A class available from the system loader
	// reports false here.
	if (classBytesCache.containsKey(name)) {
	    return new Boolean(true);
	} else if (classCache.containsKey(name)) {
	    return new Boolean(true);	    
	}
	return new Boolean(false);
    }

    /**
     * Register a class.
     * @param name The canonical name of the class
     */
    public synchronized void registerClass(String name, byte[] bytes) {
	// Replaces any earlier bytes under the same name. A class already defined and held in
	// classCache keeps its definition, because loadClass checks classCache first.
	classBytesCache.put(name, bytes);
    }
    
    /**
     * Loads a class from the archive.
     * @param name The name of the class to be loaded.
     * @param resolve Boolean flag to resolve the class
     * @return Class - The loaded class.
     */
    public synchronized Class loadClass(String name, boolean resolve) {
	// Returns null, rather than throwing ClassNotFoundException, when the name is found nowhere.
	Class clas = null;
	
	// The system loader is asked first, so archive bytes can never replace a class it can supply.
	try {
	    // Check the local classes
	    clas = findSystemClass(name);
	} catch (ClassNotFoundException e) {
	     // Was unable to find it, check to see if it was already loaded.
	    clas = (Class) classCache.get(name);

	    // Defining the same name twice in one loader throws LinkageError, so classCache ensures
	    // each name is defined only once.
	    if (clas == null) {
		// It was not there, so get it from the map of
		// bytes and define a class for it.	       
		byte[] bytes = (byte[]) classBytesCache.get(name);

		if (bytes != null) {
		    clas = defineClass(name, bytes, 0, bytes.length);
		    if (clas != null) {
			classCache.put(name, clas);
		    }
		} else {
		    if (System.getProperty("wizard.debug") != null) {
			System.out.println("Unable to find class " + name);
		    }
		}
	    }
	}
	
	if (resolve && (clas != null)) {
	    resolveClass(clas);
	}   
	
	return clas;
    }

    /**
     * Get a class's bytes 
     * @param name The name of the class
     * @return byte [] The class's bytes
     */
    public synchronized byte[] getClassBytes(String name) {
	if (classBytesCache.containsKey(name)) {
	    return (byte[]) classBytesCache.get(name);
	} else {
	    // A class supplied by the system loader has no entry in classBytesCache, so this still
	    // returns null for it.
	    if (loadClass(name, false) != null) {
		return (byte[]) classBytesCache.get(name);
	    }
	}
	return null;
    }
    
    /**
     * Parse the command line incrementing the index if
     * the http and rmi ports are specified.
     * @param args[] The array of command line arguments.
     * @param index The current index of the argument that
     * indicated remote wizard (i.e. -remote 2099 1099).
     * @return int The next index to process in the arg list.
     */
    public static int parseRemoteCommand(String args[], int index) {
	// See if http port specified.
	if ((index + 1) < args.length) {
	    // Example: args {"-remote", "8080", "1100"} at index 0 sets both ports and returns 2. With
	    // {"-remote", "foo"} both parses fail and index stays 0, so "foo" is later collected as an
	    // ordinary argument.
	    try {
		httpPort = new Integer(args[index + 1]);
		System.out.print("http:" + httpPort);
		index++;
	    } catch (NumberFormatException e) {
		System.out.print("Default http:" + httpPort);
	    }
	} else {
	    System.out.print("Default http:" + httpPort);
	}
	
	// See if rmi port specified.
	if ((index + 1) < args.length) {
	    try {
		rmiPort = new Integer(args[index + 1]);
		System.out.println(" rmi:" + rmiPort);
		index++;
	    } catch (NumberFormatException e) {
		System.out.println(" Default rmi:" + rmiPort);
	    }
	} else {
	    System.out.println(" Default rmi:" + rmiPort);
	}
	
	return index;
    }
    
    /**
     * Main entry point for the application
     */
    public static void main(String[] args) {
	Properties props = System.getProperties();	
	String commandLineArgs = null;
	
	// Check command line for debug option
	for (int ii = 0; ii < args.length; ii++) {	    
	    if (args[ii].equals("-debug")) {
		props.put("wizard.debug", "true");
		System.out.println("Enabling debug mode.");

	    } else if (args[ii].equals("-remote")) {
		props.put("wizard.remote", "true");
		// Returns the index of the last port consumed, and the loop's increment then moves past
		// it.
		ii = parseRemoteCommand(args, ii);
		// This is true only if -debug appeared earlier in args.
		if (props.get("wizard.debug") != null) {
		    System.out.print("Running Remote Wizard: ");
		}

	    } else if (commandLineArgs == null) {
		commandLineArgs = new String(args[ii]);	
	    } else {
		// The remaining arguments are joined in order with newlines into one property value.
		commandLineArgs += "\n" + args[ii]; 
	    }
	}

	if (commandLineArgs != null) {
	    props.put("wizard.commandLineArguments", commandLineArgs);
	}
	
	// The properties must be in place before the constructor runs, because it reads wizard.remote.
	System.setProperties(props);
	
	// Initialize the application
	new install();

	if (System.getProperty("wizard.debug") != null) {
	    String cmdArgs = System.getProperty("wizard.commandLineArguments");
	    System.out.println("Command line to be processed:" + cmdArgs);
	    System.out.println();
	}
	
    }

    /**
     * Prints the message and ends the JVM with status 1. It never returns to the caller.
     */
    public static void Error(String constraints) {
	System.out.print("ERROR: ");
	System.out.println(constraints);
	System.exit(1);
    }

    static Class classForName(String name) {
          try {
                    return Class.forName(name);
          } catch (ClassNotFoundException ex) {
                    // Converts the checked exception into an unchecked Error, so the conditional
                    // lookups above need no try blocks.
                    throw new NoClassDefFoundError(ex.getMessage());
          }
    }
}
