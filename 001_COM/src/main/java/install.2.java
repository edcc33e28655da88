/*
 * Bootstraps an installer from the archive that holds this class's own file. The class finds that
 * file on the classpath and reads a table of named section offsets stored at the end. It loads the
 * "ArchiveReader" section, which may be raw-deflate compressed, into a map from class name to
 * bytes, and defines classes from that map on demand as a ClassLoader. main turns arguments into
 * system properties, and the constructor then does all startup: offset table, section bytes, a
 * reflective ArchiveReader, and in remote mode an HTTP class resolver plus a bind call with two
 * ports. The order matters because each step reads what the one before it filled.
 */
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Loader that asks the system loader first and falls back to class bytes held in memory; the
 * ArchiveReader gets this instance as its first constructor argument.
 */
public class install extends ClassLoader
{
    /**
     * Classes already defined by this loader, keyed by name, so each name is passed to defineClass
     * once.
     */
    private Hashtable classCache = new Hashtable();
    /**
     * Raw class bytes by name, filled from the archive section and by registerClass; entries stay
     * after definition so getClassBytes can return them.
     */
    private Hashtable classBytesCache = new Hashtable();
    /**
     * Section name to absolute file offset, read by loadOffsetTable.
     */
    private Hashtable offsetTable = new Hashtable();
    private String archiveFilename = null;
    /**
     * Created by reflection; stays null if any constructor lookup or call fails.
     */
    private Object archiveReader = null;
    /**
     * Static so that parseRemoteCommand, run from main before construction, can replace these
     * defaults.
     */
    private static Integer httpPort = new Integer(2099);
    private static Integer rmiPort = new Integer(1099);

    /**
     * Filled lazily: each use checks for null and loads through classForName.
     */
    static Class objectClass;
    static Class stringClass;
    static Class booleanClass;
    static Class integerClass;

    public install()
    {
        instantiateArchiveReader();
    }

    private void instantiateArchiveReader()
    {
        // Null when no classpath entry holds this class as a regular file.
        archiveFilename = getClassfileFromClasspath(this.getClass().getName());
        loadOffsetTable();
        getArchiveReaderBytes();

        boolean local;
        Constructor nc;
        Class arclass;
        boolean remote;
        Method method;
        if (System.getProperty("wizard.remote") != null) {
            remote=true;
        } else {
            remote=false;
        }
        // Passed to the ArchiveReader as a Boolean and true exactly when wizard.remote is unset.
        local = !remote;
        // Returns null rather than throwing when neither the system loader nor classBytesCache
        // knows the name.
        arclass = this.loadClass("com.sun.wizards.core.ArchiveReader", true);
        if (arclass != null) {
            try {
                // Looks up a constructor of (Object, String, Boolean, Object), filled below with
                // this loader, the archive path, the local flag and null.
                nc = arclass.getConstructor(new Class[] {(objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, (booleanClass == null) ? (booleanClass = classForName("java.lang.Boolean"))  : booleanClass, 
                    (objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass});
             
                archiveReader = nc.newInstance(new Object[] { this, archiveFilename, new Boolean(local), null });
            } catch (NoSuchMethodException e) {
                System.out.println("Could not find the ArchiveReader constructor.");
            } catch (InstantiationException e) {
                System.out.println("Could not instantiate the ArchiveReader.");
            } catch (IllegalAccessException e) {
                System.out.println("Could not access ArchiveReader constructor.");
            } catch(IllegalArgumentException e)	{
                System.out.println("Illegal argument passed to ArchiveReader constructor.");
            } catch (InvocationTargetException e) {
                System.out.println("InvocationTargetException " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            // Error exits the JVM with status 1, so the remote block below always has a non-null
            // arclass.
            this.Error("Could not find the archive reader class.");
        }

        Class httpclass = null;
        if (remote)  {	// remote wizard specified
            try {
                // The resolver is built with (Object, Integer), given this loader and httpPort;
                // the object created is not kept.
                httpclass = this.loadClass("com.sun.wizards.rmi.HTTPClassResolver", true);
                if (httpclass != null) {
                    {	Constructor hc =
                        httpclass.getConstructor(new Class[] {(objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass,
                        (integerClass == null) ? (integerClass = classForName("java.lang.Integer"))  : integerClass});
                        hc.newInstance(new Object[] {this, httpPort} );
                    }
                } else {
                    this.Error("Error loading Class:HTTPClassResolver");
                }
            }
            catch (NoSuchMethodException e) {
                System.out.println("Could not find the HTTPClassResolver constructor.");
            } catch (InstantiationException e) {
                System.out.println("Could not instantiate the HTTPClassResolver.");
            } catch (IllegalAccessException e) {
                System.out.println("Could not access HTTPClassResolver constructor.");
            } catch(IllegalArgumentException e)	{
                System.out.println("Illegal argument passed to HTTPClassResolver constructor.");
            } catch (InvocationTargetException e) {
                System.out.println("InvocationTargetException " + e.getMessage());
                e.printStackTrace();
            }
            try {
                // bind takes two Integers and receives httpPort then rmiPort.
                method = arclass.getMethod("bind", new Class[] {(integerClass == null) ? (integerClass = classForName("java.lang.Integer")) : integerClass, (integerClass == null) ? (integerClass = classForName("java.lang.Integer")) : integerClass});
                method.invoke(archiveReader, new Object[] { httpPort, rmiPort });
            }
            catch(NoSuchMethodException e) {
                System.out.println("Could not find the archiveReader method");
            } catch(SecurityException e) {
                System.out.println("SecurityException during bind:" + e.toString());
            } catch (IllegalAccessException e) {
                System.out.println("Could not access ArchiveReader method");
            } catch(IllegalArgumentException e) {
                System.out.println("Illegal argument passed to ArchiveReader method.");
            } catch (InvocationTargetException e) {
                System.out.println("InvocationTargetException " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    private String getClassfileFromClasspath(String classname) {
        String pathSep = File.pathSeparator;
        // Example: class install on Unix with classpath "/opt/a:/opt/b" checks
        // /opt/a/install.class, then /opt/b/install.class, and returns the first that exists as a
        // regular file.
        String classname_file = classname.replace('.', File.separatorChar) + ".class";
        String classpath = java.lang.System.getProperty("java.class.path");
        StringTokenizer tok = new StringTokenizer(classpath, pathSep);
        File file = null;
        String foundClassFile = null;
        while (tok.hasMoreTokens()) {
            String pathDir = tok.nextToken();
            String classfilename = pathDir + File.separator + classname_file;
            file = new File(classfilename);
            if ((file.exists()) && (file.isFile())) {
                try {
                    // The canonical path is preferred; the absolute path is used if resolving it
                    // fails.
                    foundClassFile = file.getCanonicalPath();
                } catch (IOException e) {
                    foundClassFile = file.getAbsolutePath();
                }
                return foundClassFile;
            }
        }
        return null;
    }

    private synchronized void loadOffsetTable() {
        try {
            RandomAccessFile raf = new RandomAccessFile(archiveFilename, "r");
            // The last 8 bytes hold a long giving where the table starts; for a 10000-byte file
            // the long at 9992 might say 9000, and reading continues from 9000.
            raf.seek(raf.length() - 8L);
            raf.seek(raf.readLong());

            // Table layout is a signed short count, then that many pairs of UTF name and long
            // offset; a count of zero or less reads nothing.
            short n = raf.readShort();
            for (int i = 0; i < n; i++) {
                String filename = raf.readUTF();
                Long offset = new Long(raf.readLong());

                offsetTable.put(filename, offset);
            }
            raf.close();
        }
        catch (IOException e)  {
            // No exit here, so a partial or empty table is kept.
            System.out.println("Could not read the archive offset table.");
            e.printStackTrace();
        }
    }

    private synchronized DataInput getSectionInputStream(RandomAccessFile raf)
    {
        DataInput dataIn;

        try {
            dataIn = raf;
            // Each section begins with a boolean; when true, the rest is raw deflate data with no
            // zlib header, hence the nowrap Inflater.
            boolean isCompressed = raf.readBoolean();
            if (isCompressed){
                // The new stream shares the file descriptor, so it starts reading just after the
                // flag byte.
                FileDescriptor fd = raf.getFD();
                FileInputStream fis = new FileInputStream(fd);
                InflaterInputStream iis = new InflaterInputStream(fis, new Inflater(true));
                dataIn = new DataInputStream(iis);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            this.Error("Exception thrown getting the section input stream.");
            dataIn = null;
        }
        return dataIn;
    }

    private synchronized void getArchiveReaderBytes() {
        try {
            RandomAccessFile raf = new RandomAccessFile(archiveFilename, "r");
            // The table must contain an "ArchiveReader" entry before this seek.
            raf.seek(((Long)offsetTable.get("ArchiveReader")).longValue());
            DataInput dataIn = getSectionInputStream(raf);
            // Section layout is a short count, then per class a UTF name, an int length and that
            // many bytes; readFully throws EOFException if the data ends early.
            short n = dataIn.readShort();

            for (int i = 0; i < n; i++) {
                String class_name = dataIn.readUTF();
                byte[] buf = new byte[dataIn.readInt()];
                dataIn.readFully(buf);
                // A repeated name replaces the earlier bytes.
                classBytesCache.put(class_name, buf);
            }

            dataIn = null;
            raf.close();

        } catch (IOException e) {
            System.out.println("Could not read the ArchiveReader bytes.");
        }
    }

    /**
     * Counts only names known to this loader; a class reachable through the system loader alone
     * gives false.
     */
    public synchronized Boolean isClassRegistered(String className) {
        if (classBytesCache.containsKey(className)) {
            return new Boolean(true);
        }
        if (classCache.containsKey(className)) {
            return new Boolean(true);
        }
        return new Boolean(false);
    }

    public synchronized void registerClass(String className, byte[] bytes) {
        // Later loadClass calls use these bytes only if the name is neither a system class nor
        // already defined here; replacing bytes after definition leaves the cached Class
        // unchanged.
        classBytesCache.put(className, bytes);
    }

    public synchronized Class loadClass(String class_name, boolean resolve) {
        Class c = null;

        try {
            // Asking the system loader first means classpath classes always win over archive bytes
            // of the same name.
            c = findSystemClass(class_name);
        } catch (ClassNotFoundException c1) {

            c = (Class) classCache.get(class_name);

            if (c == null) {
                byte[] b = (byte[]) classBytesCache.get(class_name);

                if (b != null) {

                    // Malformed bytes make defineClass throw ClassFormatError, which is not caught
                    // here.
                    c = defineClass(class_name, b, 0, b.length);

                    if (c != null) {
                        classCache.put(class_name, c);
                    }
                } else if (System.getProperty("wizard.debug") != null) {
                    System.out.println("Unable to find class " + class_name);
                }
            }
        }

        if (resolve && (c != null)) {
            resolveClass(c);
        }
        return c;

    }

    public synchronized byte[] getClassBytes(String class_name) {
        if (classBytesCache.containsKey(class_name)) {
            return (byte[]) classBytesCache.get(class_name);
        }
        // For a system class, loadClass succeeds but nothing is added to classBytesCache, so
        // getClassBytes("java.lang.String") returns null.
        return(loadClass(class_name, false)==null)?null : (byte[]) classBytesCache.get(class_name);
    }


    /**
     * Consumes up to two following numeric arguments and returns the index of the last one
     * consumed. With {"-remote","8080","x"} and numargs 0, httpPort becomes 8080 and numargs 1;
     * "x" fails to parse, so rmiPort stays 1099 and 1 is returned.
     */
    public static int parseRemoteCommand(String args[], int numargs){
        if (numargs+1 < args.length) {
            try {
                httpPort = new Integer(args[numargs + 1]);
                System.out.print("http:" + httpPort);
                numargs++;
            } catch (NumberFormatException ne) {
                System.out.print("Default http:" + httpPort);
            }
        } else
            System.out.print("Default http:" + httpPort);
        if (numargs+1 < args.length) {
            try {
                rmiPort = new Integer(args[numargs + 1]);
                System.out.println(" rmi:" + rmiPort);
                numargs++;
            } catch (NumberFormatException ne) {
                System.out.println(" Default rmi:" + rmiPort);
            }
        } else
            System.out.println(" Default rmi:" + rmiPort);
        return numargs;
    }



    public static void main(String[] args)
    {
        String cmdline = null;
        Properties p = System.getProperties();

        for(int numargs=0;numargs < args.length; numargs++)	{
            if (args[numargs].equals("-debug")) {
                p.put("wizard.debug", "true");
                System.out.println("Enabling debug mode.");
            } else if(args[numargs].equals("-remote"))	{
                p.put("wizard.remote", "true");
                // The loop's increment then moves past any ports consumed.
                numargs = parseRemoteCommand(args, numargs);
                if (p.get("wizard.debug") != null)	{
                    System.out.print("Running Remote Wizard: ");
                }
            } else {
                // Arguments that are not flags are joined with newlines into one property value.
                if (cmdline == null)
                    cmdline = new String(args[numargs]);
                else
                    cmdline = cmdline + "\n" + args[numargs];
            }
        }
        if (cmdline != null) {
            p.put("wizard.commandLineArguments", cmdline);
        }
        // Set before construction because instantiateArchiveReader reads wizard.remote.
        System.setProperties(p);

        // The instance is not kept; all work happens in its constructor.
        new install();
        if (System.getProperty("wizard.debug") != null)
        {
            cmdline = System.getProperty("wizard.commandLineArguments");
            System.out.println("Command line to be processed:" + cmdline);
            System.out.println();
        }
    }

    public static void Error(String msg)
    {
        System.out.print("ERROR: ");
        System.out.println(msg);
        // Every caller stops here; none of the code after an Error call runs.
        System.exit(1);
    }

    static Class classForName(String class_name)
    {
        try {
            return Class.forName(class_name);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error so the lookup can sit inside the inline
            // conditional expressions above without a try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
