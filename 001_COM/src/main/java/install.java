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
import java.util.Vector;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

// This is the JAR installer class.
//
public final class install extends ClassLoader {
    public static final byte CONSTANT_Utf8 = 1;
    public static final byte CONSTANT_Integer = 3;
    public static final byte CONSTANT_Float = 4;
    public static final byte CONSTANT_Long = 5;
    public static final byte CONSTANT_Double = 6;
    public static final byte CONSTANT_Class = 7;
    public static final byte CONSTANT_String = 8;
    public static final byte CONSTANT_Fieldref = 9;
    public static final byte CONSTANT_Methodref = 10;
    public static final byte CONSTANT_InterfaceMethodref = 11;
    public static final byte CONSTANT_NameAndType = 12;

    // Hashtable for class name and class object.
    private java.util.Hashtable classCache =
        new java.util.Hashtable();

    // Hashtable for class name and class object bytes.
    private java.util.Hashtable classBytesCache =
        new java.util.Hashtable();

    // Section name and offset of sections in the JAR.
    private java.util.Hashtable offsetTable =
        new java.util.Hashtable();

    private String archiveFilename = null;

    // The ArchiveReader instance.
    private Object archiveReader = null;

    /**
     * Read once when the class is initialised; setting the property later has no effect.
     */
    private static boolean debugClassLoading = false;

    /**
     * Null until the first archive class is defined, then fixed. TRUE means java.rmi.Remote was
     * not found and archive classes are rewritten.
     */
    private static Boolean filterRMI = null;

    private boolean disableClassLoader = false;

    // Cached Class objects for the reflective lookups below.
    private static Class objectClass;
    private static Class stringClass;
    private static Class booleanClass;

    private static Class integerClass;

    static {
        if (System.getProperty("wizard.debugClassLoading") != null)
            debugClassLoading = true;
    }

    // This constructor instantiates the main ArchiveReader class and
    // tells it to load up all of the Wizard APIs (those with class names
    // in the WizardArchive).
    //
    public install(boolean disableCL) {
        // This must be set before instantiateArchiveReader, which already loads classes through
        // loadClass.
        disableClassLoader = disableCL;

        instantiateArchiveReader();
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    // quit
    //
    public void exit(int status) {
        archiveReader = null;

        // run finalizers before exiting.
        //
        System.runFinalization();
        System.exit(status);
    }

    // Print this message and exit.
    //
    private void exit(String message) {
        System.out.print("ERROR: ");
        System.out.println(message);

        // Status 16 is the error status used throughout this class.
        exit(16);
    }

    // Convert the raw bytes for className into a class object.
    private synchronized Class findArchiveClass(String className){
        Class c = null;

        // Only classes whose bytes were registered can be defined here; any other name gives null.
        // The cached bytes keep their original form, and the RMI rewrite produces a new array each
        // time.
        byte[] b = (byte[])classBytesCache.get(className);

        if (b != null) {
            // If filterRMI is null, we haven't check to see if we're
            // missing rmi dependencies yet.
            //
            if (filterRMI == null) {
                // The check runs once, on the first archive class, and the result is kept in a
                // static field shared by every loader of this type.
                filterRMI = new Boolean(!isRMIAvailable());
            }

            if (filterRMI.equals(Boolean.TRUE)) {
                if (debugClassLoading)
                    System.out.print("Removing RMI dependencies...");
                b = removeDefaultRMIDependencies(b);
            }

            // defineClass throws for malformed bytes or for a name this loader has already
            // defined. classCache is what keeps loadClass from reaching here twice for one name.
            c = defineClass(className, b, 0, b.length);

            if (c != null) {
                classCache.put(className, c);

                if (debugClassLoading)
                    System.out.print("in archive...");
            }
        }

        return (c);
    }

    /**
     * Returns the start offset of every non-overlapping occurrence of searchFor, in ascending
     * order. It scans the whole of rawClass, not only the constant pool. If either array is empty
     * the result is empty.
     */
    private static int[] findBytesInConstantsPool (byte[] rawClass,
                                                   byte[] searchFor) {

        if ((rawClass.length == 0) || (searchFor.length == 0)) {
            return new int[0];
        }

        Vector positions = new Vector();

        int idx = 0;
        int found = -1;

        for (int p = 0; p < rawClass.length; p++) {

            if (rawClass[p] == searchFor[idx]) {
                // If we found the first one, record it.
                if (idx == 0)
                    found = p;

                // If we've found the last one, record the first one's
                // position.
                if (idx == searchFor.length - 1) {
                    // After a full match the search carries on past it, so recorded occurrences
                    // never overlap.
                    positions.addElement(new Integer(found));
                    // Reset the search index at the last search entry.
                    idx = 0;
                }
                else {
                    idx++;
                }
            }
            else { // char mismatch
                // reset search index no matter what.
                idx = 0;

                if (found != -1) {
                    // After a partial match fails, the loop's p++ restarts the scan one byte after
                    // where that partial match began, so an occurrence starting inside it is not
                    // missed. Example: searching aab in aaab fails at index 2, restarts at index 1
                    // and records 1.
                    p = found;
                }
                found = -1;
            }
        }

        int[] returnedValues = new int[positions.size()];

        for (int i = 0; i < returnedValues.length; i++) {
            returnedValues[i] = ((Integer)positions.elementAt(i)).intValue();
        }

        return returnedValues;
    }

    // Load the system class.
    // Return null if not found.
    //
    private synchronized Class findExternalClass(String className) {
        Class c = null;

        // Only a missing class maps to null; other linkage errors from findSystemClass propagate
        // to the caller.
        try {
            // first try to use the system classloader, if available.
            c = findSystemClass(className);

            if ((c != null) && debugClassLoading)
                System.out.print("external...");
        } catch (NoClassDefFoundError nc) {
            // continue
        } catch (ClassNotFoundException e) {
            // continue
        }

        // Classes found here are not put in classCache, so each later request asks the system
        // loader again.
        return c;
    }

    // Load into memory all of the class file bytes in the archiveReader
    // section.
    //
    private void getArchiveReaderBytes() {
        // Section layout: UTF section name, int entry count and long section length, then a
        // compression flag. Each entry has an int count of bytes to skip, the UTF class name, an
        // int byte count and the class bytes.
        try {
            // The FileInputStream built later on jar's descriptor shares its file position, so the
            // section stream starts right after the header read through jar. Closing jar closes
            // that shared descriptor.
            RandomAccessFile jar = new RandomAccessFile(archiveFilename, "r");

            // Needs the ArchiveReader entry that loadOffsetTable stores, so this must run after
            // loadOffsetTable.
            long offset =
                ((Long) offsetTable.get("ArchiveReader")).longValue();

            // Move the file pointer to the archiveReader section, which was
            // saved in the offsetTable table.
            jar.seek(offset);

            // Skip the section name.
            jar.readUTF();

            // Get the number of classes in this section.
            int sectionNumEntries = jar.readInt();

            // Skip the section length.
            jar.readLong();

            // This will uncompress the section if it's compressed.
            DataInput inputStream =
                getSectionInputStream(new FileInputStream(jar.getFD()));

            for (int numEntries = 0; numEntries < sectionNumEntries;
                 numEntries++) {

                // Skip the entry length.
                inputStream.skipBytes(inputStream.readInt());

                // Read the classname
                String tempClassname = inputStream.readUTF();

                // Read the class length.
                int classLength = inputStream.readInt();

                // Read the class bytes into a byte buffer.
                byte[] classBytes = new byte[classLength];
                // readFully throws EOFException if the section holds fewer bytes than announced.
                // The message below is then printed, and the entries read so far stay registered.
                inputStream.readFully(classBytes);

                // Register the bytes with the installer.
                classBytesCache.put(tempClassname, classBytes);

                // If debugging is on...
                if (System.getProperty("wizard.debug") != null)
                    System.out.println("archiveReader class " + tempClassname +
                                       " has length " + classLength);
            }

            jar.close();

        } catch (IOException ex) {
            System.out.println("Could not read the ArchiveReader bytes.");
            ex.printStackTrace();
        }
    }

    // Parse a classfile to find the offset for the named Attribute.
    //
    public static long getAttributeOffset(RandomAccessFile f, String name) {

        // Reads from the current file pointer of f, so f must be positioned at the start of a
        // class file. Returns the file offset of the matching attribute's header, which is its u2
        // name index. It returns 0 when the attribute is absent or reading fails; 0 can never be
        // an attribute position because the magic number is there.
        long offset = 0;

        try {
            int magic = f.readInt();
            short minor_version = f.readShort();
            short major_version = f.readShort();

            // Now parse the constant pool so we can resolve Atttribute
            // names.  This Vector will hold the constants, in order
            // starting with index 1 (element 0 will be null).
            Vector constants = new Vector();

            // First preload element 0, since constants start at 1.
            // It will always be null.
            constants.addElement(null);

            // First we'll need to parse the constant pool.
            short constant_pool_count = f.readShort();

            // Type (long and double constants take up two
            // entries.
            int constant_size;

            // Entries are stored at their pool index, so the loop counts slots rather than
            // entries.
            for (int i = 1; i < constant_pool_count; i += constant_size) {

                Object constant = null;
                byte tag = f.readByte();
                constant_size = 1;

                switch(tag) {
                    case CONSTANT_Class:
                    {
                        constant = new Short(f.readShort());
                    }
                    break;

                    case CONSTANT_Fieldref:
                    case CONSTANT_Methodref:
                    case CONSTANT_InterfaceMethodref:
                    {
                        constant = new short[]{f.readShort(),
                                               f.readShort()};
                    }
                    break;

                    case CONSTANT_String:
                    {
                        constant = new Short(f.readShort());
                    }
                    break;

                    case CONSTANT_Integer:
                    {
                        constant = new Integer(f.readInt());
                    }
                    break;

                    case CONSTANT_Float:
                    {
                        constant = new Float(f.readFloat());
                    }
                    break;

                    case CONSTANT_Long:
                    {
                        constant = new Long(f.readLong());
                        // Longs and doubles are two size entries.
                        constant_size += 1;
                    }
                    break;

                    case CONSTANT_Double:
                    {
                        constant = new Double(f.readDouble());
                        // Longs and doubles are two size entries.
                        constant_size += 1;
                    }
                    break;

                    case CONSTANT_NameAndType:
                    {
                        constant = new short[]{f.readShort(),
                                               f.readShort()};

                    }
                    break;

                    case CONSTANT_Utf8:
                    {
                        // A class file Utf8 entry is a u2 length followed by modified UTF-8, the
                        // same layout that DataInput.readUTF reads.
                        constant = new String(f.readUTF());
                    }
                    break;

                    // Tags 15, 16 and 18 carry fixed payloads of 3, 2 and 4 bytes. They are
                    // skipped and stored as null, since only Utf8 names are looked up later.
                    case 15:
                    {
                        f.skipBytes(3);
                    }
                    break;

                    case 16:
                    {
                        f.skipBytes(2);
                    }
                    break;

                    case 18:
                    {
                        f.skipBytes(4);
                    }
                    break;
                    default:
                        break;
                }

                // Add the constant to the list.
                constants.addElement(constant);

                // Add the correct number of null elements, since
                // double and long constants take up two spots (the
                // 2nd spot is unusable, but it's placed in the
                // constant array so the index numbers are still
                // correct).
                if (constant_size > 1) {
                    // Example: a long at index 5 occupies slots 5 and 6, so the following entry is
                    // stored at 7.
                    constants.addElement(null);
                }
            }

            // Now we'll parse the interface section.
            short access_flags = f.readShort();
            short this_class = f.readShort();
            short super_class = f.readShort();
            short interfaces_count = f.readShort();

            for (int i = 0; i < interfaces_count; i++) {
                // No need to actually keep it.
                short interface_tag = f.readShort();
            }

            // Next comes the Fields section.
            short fields_count = f.readShort();

            // Fields and methods share one layout: three u2 values, then attributes that each have
            // a u2 name, a u4 length and that many bytes. Only the lengths matter here.
            for (int i = 0; i < fields_count; i++) {
                short field_access_flags = f.readShort();
                short field_name_index = f.readShort();
                short field_descriptor_index = f.readShort();

                short field_attributes_count = f.readShort();

                for (int j = 0; j < field_attributes_count; j++) {
                    // Skip the name and data.
                    short field_attribute_name = f.readShort();
                    int field_attribute_length = f.readInt();
                    f.skipBytes(field_attribute_length);
                }
            }

            // Next comes the Methods section.
            short methods_count = f.readShort();
            for (int i = 0; i < methods_count; i++) {
                short method_access_flags = f.readShort();
                short method_name_index = f.readShort();
                short method_descriptor_index = f.readShort();

                short method_attributes_count = f.readShort();

                for (int j = 0; j < method_attributes_count; j++) {
                    // Skip the name and data.
                    short method_attribute_name = f.readShort();
                    int method_attribute_length = f.readInt();
                    f.skipBytes(method_attribute_length);
                }

            }

            // Last is the Attributes section.
            short attributes_count = f.readShort();

            for (int i = 0; i < attributes_count; i++) {
                // Save the position of this Attribute, in case it's
                // the one we're looking for.
                offset = f.getFilePointer();

                short attribute_name_index = f.readShort();
                int attribute_length = f.readInt();

                // Now dereference the name from the constant pool.
                Object theAttributeConstant =
                    constants.elementAt(attribute_name_index);

                // An index that points at a non-Utf8 entry or a padding slot never matches.
                if ((theAttributeConstant == null) ||
                    !(theAttributeConstant instanceof String) ||
                    !(((String)theAttributeConstant).equals(name))) {

                    // Skip to the next Attribute.
                    f.skipBytes(attribute_length);
                    continue;
                }
                else {
                    // We found it!
                    return offset;
                }
            }

            // Not found.
            offset = 0;
        } catch (IOException ex) {
            System.out.println("Error reading class file.");
            ex.printStackTrace();
            offset = 0;
        }

        return offset;
    }

    /**
     * Bytes exist only for classes that were registered. A class the system loader supplies leaves
     * no entry, so the result for it is null.
     */
    public synchronized byte[] getClassBytes(String className) {
        // If the bytes are already registered, you can find them in
        // the classBytesCache.
        //
        if (classBytesCache.containsKey(className)) {
            return (byte[])classBytesCache.get(className);
        }

        // Otherwise try to load the class, then look up the bytes again.
        //
        if (loadClass(className, false) == null) {
            return null;
        } else {
            return (byte[])classBytesCache.get(className);
        }
    }

    // Return the file that we should attempt to parse to get at the
    // WizardArchive offset table.
    //
    private String getClassfileFromClasspath(String className) {
        // Only directory entries of java.class.path can match, since for a jar entry the built
        // path is not an existing file. The first match in class path order wins. Example: entry
        // /opt/w and class install give /opt/w/install.class.
        File f;

        String separatorClassName =
            className.replace('.', File.separatorChar);

        String fileName = separatorClassName + ".class";

        String javaClassPath = System.getProperty("java.class.path");

        StringTokenizer cpentries =
            new StringTokenizer(javaClassPath, File.pathSeparator);

        while (cpentries.hasMoreTokens()) {
            String filePath = cpentries.nextToken() + File.separator + fileName;

            f = new File(filePath);

            if (f.exists() && f.isFile()) {
                return f.getAbsolutePath();
            }

        }

        // Didn't find it.
        return null;
    }

    /* Wrap the inputstream in an inflaterstream if necessary */
    public DataInput getSectionInputStream(FileInputStream fs) {

        DataInput inputStream;

        try {
          // The flag is read through an unbuffered DataInputStream, so exactly one byte is taken
          // from fs and the inflater starts right after it. Inflater(true) expects raw deflate
          // data with no zlib header or checksum.
          inputStream = new DataInputStream(fs);
          boolean deflated = inputStream.readBoolean();

          if (deflated) {
             InflaterInputStream iis =
                new InflaterInputStream(fs, new Inflater(true));
             inputStream = new DataInputStream(iis);
          }
          return inputStream;

        } catch (IOException ex) {
           System.out.println(
               "Exception thrown getting the section input stream.");
           ex.printStackTrace();
           // exit ends the JVM, so the return below is never reached.
           exit(16);
           return null;
        }
    }

    /* Wrap the inputstream in an inflaterstream if necessary */
    private DataInput getSectionInputStream(RandomAccessFile raf) {

        DataInput inputStream;

        try {
            inputStream = (DataInput) raf;
            boolean deflated = inputStream.readBoolean();

            if (deflated) {
                FileDescriptor fd = raf.getFD();
                FileInputStream fs = new FileInputStream(fd);
                InflaterInputStream iis =
                    new InflaterInputStream(fs, new Inflater(true));
                inputStream = (DataInput) new DataInputStream(iis);
            }
            return inputStream;

        } catch (IOException ex) {
           ex.printStackTrace();
           exit("Exception thrown getting the section input stream.");
           return null;
        }
    }

    private String getWizardID() {
        String id = null;
        try {

            RandomAccessFile jar = new RandomAccessFile(archiveFilename, "r");

            long offset = ((Long) offsetTable.get("WizardState")).longValue();
            // Move the file pointer to the wizardState section, which was
            // saved in the offsetTable table.
            jar.seek(offset);

            String filename = jar.readUTF();

            int filenames = jar.readInt();
            long length = jar.readLong();

            DataInput inputStream =
                getSectionInputStream(new FileInputStream(jar.getFD()));

            int serializedLength = inputStream.readInt();
            inputStream.skipBytes(serializedLength);

            String theBaseStateID = inputStream.readUTF();

            /* skip the impl class & toc info */

            int implClassLength = inputStream.readInt();
            inputStream.skipBytes(implClassLength);

            int classLength = inputStream.readInt();
            inputStream.skipBytes(classLength);

            id = inputStream.readUTF();
            jar.close();

        } catch (IOException ex) {
           System.out.println(
               "ERROR: Could not read Wizard ID:" + ex.toString());
           ex.printStackTrace();
           id = null;
        }


        return id;
    }

    // Get everything loaded and running.  This requires a couple steps.
    //
    private void instantiateArchiveReader() {

        // The archiveFilename will be the actual path to the class
        // file that corresponds to this class.
        //
        archiveFilename = getClassfileFromClasspath(getClass().getName());

        // The order matters: the offset table gives the section positions, and the ArchiveReader
        // bytes must be registered before loadClass can define that class from the archive.
        loadOffsetTable();

        // Get the archiveReader bytes ready for installation.  We can't just
        // use the normal call to loadClass, because it's not loaded yet, and
        // we're using methods in it to load other classes.
        getArchiveReaderBytes();

        // Instantiate the class ArchiveReader using reflection, which
        // will register all the Wizard and system classes.
        Object params[] = { this, archiveFilename, new Boolean(true), null };

        // The constructor is looked up as (Object, String, Boolean, Object), so the element types
        // of params must stay in step with that list. params[2] ends up true only when
        // wizard.remote.server is unset.
        boolean remote =
            System.getProperty("wizard.remote.server") != null;

        params[2] = new Boolean(!remote);

        Class archiveReaderClass = null;
        Constructor constructor = null;

        archiveReaderClass =
            loadClass("com.sun.wizards.core.ArchiveReader", true);

        if (archiveReaderClass != null) {
            try {

              constructor = archiveReaderClass.getConstructor
                (new Class[]
                 {
                     objectClass != null ? objectClass :
                         (objectClass = classForName("java.lang.Object")),

                     stringClass != null ? stringClass :
                         (stringClass = classForName("java.lang.String")),

                     booleanClass != null ? booleanClass :
                         (booleanClass = classForName("java.lang.Boolean")),

                     objectClass != null ? objectClass :
                         (objectClass = classForName("java.lang.Object")),
                 });

              // Any failure below is only reported; archiveReader then stays null and startup
              // carries on.
              archiveReader = constructor.newInstance(params);
            } catch (NoSuchMethodException e) {
              System.out.println(
                  "Could not find the ArchiveReader constructor.");
            } catch (InstantiationException e) {
              System.out.println("Could not instantiate the ArchiveReader.");
            } catch (IllegalAccessException e) {
              System.out.println("Could not access ArchiveReader constructor.");
            } catch (IllegalArgumentException e) {
              System.out.println(
                  "Illegal argument passed to ArchiveReader constructor.");
            } catch (InvocationTargetException e) {
                System.out.println("InvocationTargetException in " +
                  "ArchiveReader constructor" + e.getMessage());
              e.printStackTrace();
              System.out.println("Target Exception Trace:");
              e.getTargetException().printStackTrace();
            }
        } else {
            exit("Could not find the archive reader class.");
        }

        /* install the migration server */

        if (remote) {
            String server = System.getProperty("wizard.remote.server");
            Integer port = null;

            // main always stores a number here, but the property can also be set on the JVM
            // command line, so it is parsed again. A non-numeric value ends the run with status
            // 16.
            try {
                port = new Integer(server);
            } catch (NumberFormatException e) {
                exit("Error: " + server + " is not a valid port number");
            }

            try {
              Method bind = archiveReaderClass.getMethod
                  ("bind",
                   new Class[] {
                     integerClass != null ? integerClass :
                         (integerClass = classForName("java.lang.Integer"))
                   });

              bind.invoke(archiveReader, new Object[] { port });
            } catch (NoSuchMethodException e) {
               System.out.println(
                   "Could not find archiveReader method:" + e.toString());
               e.printStackTrace();
            } catch (SecurityException e) {
               System.out.println(
                   "SecurityException during bind:" + e.toString());
               e.printStackTrace();
            } catch (IllegalAccessException e) {
              System.out.println(
                  "Could not access ArchiveReader method:" + e.toString());
              e.printStackTrace();
            } catch (IllegalArgumentException e) {
              System.out.println(
                  "Illegal argument passed to ArchiveReader method:" +
                  e.toString());
              e.printStackTrace();
            } catch (InvocationTargetException e) {
                System.out.println("InvocationTargetException " +
                                   e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Only classes this loader holds bytes for or has defined count; classes supplied by the
     * system loader give false.
     */
    public synchronized Boolean isClassRegistered(String className) {
        if (classBytesCache.containsKey(className)) { // Class is registered
            return new Boolean(true);
        }
        // Check if the class has already been loaded
        else if (classCache.containsKey(className)) {
            return new Boolean(true);
        }
        else { // Class is not registered with us
            return new Boolean(false);
        }
    }

    private boolean isRMIAvailable() {
        // Check for RMI.  If it can't be found, we'll have to filter
        // it and its subcomponents to trim inapropriate references.
        try {
            // Only exceptions count as RMI being absent; an Error from the lookup propagates.
            findSystemClass("java.rmi.Remote");
            return true;
        }
        catch (Exception e) {
        }

        return false;
    }

    // If this has already been loaded, get a reference to it,
    // otherwise, try to find it in the archive and define it.
    //
    public synchronized Class loadClass(String className, boolean resolve) {

        // Lookup order: own cache; the system loader first if disableClassLoader is set; the
        // system loader for names ending in Resources or containing Resources_; the archive; then
        // the system loader again. A class that cannot be found gives null rather than
        // ClassNotFoundException.
        Class theTargetClass = null;

        if (debugClassLoading)
            System.out.print("loadClass: request " + className + "...");

        // First try to find it in the cache.
        theTargetClass = (Class) classCache.get(className);

        // If it's not there, do the rest of the search.
        if (theTargetClass == null) {

            // Try to find it in the external system if possible.
            if (disableClassLoader) {
                theTargetClass = findExternalClass(className);
            }

            // Resource classes are looked up in the external system first.
            if ((theTargetClass == null) &&
                (className.endsWith("Resources") ||
                 (className.indexOf("Resources_") > -1))) {

                theTargetClass = findExternalClass(className);

                if (theTargetClass != null) {
                    if (debugClassLoading)
                        System.out.print("resources...");
                }
            }

            // Try to find it in the specified archive.
            if (theTargetClass == null) {
                theTargetClass = findArchiveClass(className);
            }

            // No ?!?, so try to find it in the external system if we
            // haven't already.
            if (theTargetClass == null) {
                theTargetClass = findExternalClass(className);
            }

            // We admit defeat and throw up our hands.
            if (theTargetClass == null) {
                if ((System.getProperty("wizard.debug") != null) ||
                    (debugClassLoading)) {
                    System.out.print("Unable to find class: " + className);
                }
                if (System.getProperty("wizard.debug") != null)
                    System.out.println();
            }
        }
        else if (debugClassLoading)
            System.out.print("already loaded...");

        // Do we want to resolve the class?
        if (resolve && (theTargetClass != null)) {
            resolveClass(theTargetClass);
        }

        if (debugClassLoading)
            System.out.println("Done.");

        // Give it back.
        return (theTargetClass);
    }


    // This will populate the installer offsetTable table with
    // offsets to the ArchiveReader and Wizard APIs.
    //
    private void loadOffsetTable() {
        short numSections;

        try {
            // The index offset is found one of two ways. With wizard.directOffset it is in the
            // file's last 8 bytes. Otherwise it is in the last 8 bytes of this class file's
            // WizardArchive attribute.
            RandomAccessFile jar = new RandomAccessFile(archiveFilename, "r");

            if (System.getProperty("wizard.directOffset") != null) {
                if (System.getProperty("wizard.debug") != null)
                    System.out.println("Using short form attribute " +
                                       "offset calculation.");

                // Example: in a 5000-byte file the index offset is read from bytes 4992 to 4999.
                jar.seek(jar.length() - 8);
            } else {
                // We want to find the offset for the WizardArchive Attribute,
                // which is in install.class, so parse it using our
                // getAttributeOffset() method.

                if (System.getProperty("wizard.debug") != null)
                    System.out.println("Using long form attribute " +
                                       "offset calculation.");

                long position, endPosition, offset;

                position = System.currentTimeMillis();

                offset = getAttributeOffset(jar, "WizardArchive");
                jar.seek(offset);

                // The attribute header is a u2 name index and a u4 length, 6 bytes in all.
                // Example: with the header at 1000 and length 40, the index offset is read at 1000
                // + 6 + 40 - 8 = 1038.
                short nameIndex = jar.readShort();
                int attributeLength = jar.readInt();

                if (attributeLength == 0){
                    System.err.println(
                       "Error: Class attribute \"WizardArchive\"" +
                                       "  has 0 length.  Exiting.");
                    // This exits with status 1, unlike the status 16 used by exit(String).
                    System.exit(1);
                }

                endPosition = System.currentTimeMillis();

                if (System.getProperty("wizard.debug") != null)
                    System.out.println("Time to find offset table: " +
                                       (endPosition - position) + "ms");

                // Now use the attributeLength to determine where the
                // last 8 bytes of the Attribute are located; they hold
                // the offset of the section index.
                jar.seek(offset + 2 + 4 + attributeLength - 8);
            }

            long indexOffset = jar.readLong();

            jar.seek(indexOffset);

            // Index layout: a short section count, then that many pairs of UTF section name and
            // long offset. If a name repeats, the last offset wins.
            numSections = jar.readShort();

            for (int i = 0; i < numSections; i++) {
                String sectionName;
                long sectionOffset;

                sectionName = jar.readUTF();
                sectionOffset = jar.readLong();

                offsetTable.put(sectionName, new Long(sectionOffset));

            }

            jar.close();

            if (System.getProperty("wizard.debugResources") != null)
                System.out.println("Read offset table: " + offsetTable);

        } catch (IOException ex) {
            // On failure, offsetTable keeps whatever entries were read before the error.
            System.out.println(
                "Could not read the archive offset table.");
            ex.printStackTrace();
        }
    }
    // Command line entry point.
    //
    public static void main(String[] sa) {

        Properties p = System.getProperties();

        String commandLine = null;
        boolean disableClassLoader =
            (System.getProperty("disableClassLoader") != null);

        // Parse the args.
        //
        for (int i = 0; i < sa.length; i++) {

            // This test is separate from the chain below, so -verbose and -debug also fall through
            // to the final else and are passed on with the command line arguments.
            if (sa[i].equals("-verbose") ||
                sa[i].equals("-debug")) {

                p.put("wizard.debug", "true");
                System.out.println("Enabling debug mode.");
            }

            if (sa[i].equals("-disableClassLoader")) {
                disableClassLoader = true;
            }
            else if (sa[i].equals("-server")) {
                // Set the default port.
                String the_port = (new Integer(1099)).toString();

                // Whatever argument comes next becomes the port, and a non-numeric one makes main
                // throw NumberFormatException. With no next argument the port is 1099.
                if (i + 1 < sa.length) {
                    the_port = (new Integer(sa[i+1])).toString();
                    i++;
                }

                /* save the port as a system property */

                p.put("wizard.remote.server", the_port);

                // This message shows only if -debug or -verbose came earlier in the arguments, or
                // wizard.debug was set on the JVM command line.
                if (p.get("wizard.debug") != null) {
                    System.out.print("Running server-only wizard using port " +
                                       the_port.toString());
                }

            } else if (sa[i].equals("-remote")) {
                p.put("wizard.remote", "true");

                if (p.get("wizard.debug") != null)
                    System.out.println("Running Migration Wizard");
            }
            else if (sa[i].equals("-presets")) {
                p.put("wizard.readPresets", "true");
            } else if (sa[i].equals("-state")) {
                if (i + 1 < sa.length) {
                    // The next argument should be the filename
                    p.put("wizard.statefile", sa[++i]);
                } else {
                    p.put("wizard.statefile", "statefile");
                }
            }
            else if (sa[i].equals("-saveState")) {
                if (i + 1 < sa.length) {
                    // The next argument should be the filename
                    p.put("wizard.statefile.out", sa[++i]);
                } else {
                    p.put("wizard.statefile.out", "statefile.out");
                }
            }
            else if (sa[i].equals("-version")) {
                p.put("wizard.versionInfo", "true");
            }
            else if (sa[i].equals("-id")) {
                p.put("wizard.idInfo", "true");
            }
            else if (sa[i].equals("-get")) {
                // The next argument should be the key
                if (i + 1 < sa.length) {
                    // -get always consumes the next argument as the key. The values id and version
                    // also set wizard.idInfo or wizard.versionInfo.
                    p.put("wizard.get.value", sa[i + 1]);
                    // Turn off the GUI and the console.
                    p.put("wizard.nodisplay", "");
                    p.put("wizard.noconsole", "");

                    if (sa[i + 1].equals("id")) {
                        p.put("wizard.idInfo", "true");
                    } else if (sa[i + 1].equals("version")) {
                        p.put("wizard.versionInfo", "true");
                    }
                    i++;
                } else {
                    System.out.println("-get requires an argument");
                    System.exit(16);
                }
            }
            else {
                // Unrecognised arguments are kept in order and joined by newlines. Example:
                // arguments x and y give x and y separated by one newline.
                if (commandLine == null) {
                    commandLine = new String(sa[i]);
                }
                else {
                    commandLine = commandLine + "\n" + sa[i];
                }
            }
        }

        if (commandLine != null ) {
            // With no extra arguments the property is removed, so a value set with -D is not
            // passed on.
            p.put("wizard.commandLineArguments", commandLine);
        }
        else p.remove("wizard.commandLineArguments");

        System.setProperties(p);

        // Constructing the installer loads the ArchiveReader, which
        // does the rest of the work.
        //
        new install(disableClassLoader);

        if (System.getProperty("wizard.debug") != null) {
            System.out.println("Command line to be processed:\n" + commandLine);
            System.out.println();
        }

        return;
    }

    /**
     * A later call for the same name replaces the bytes, but a class already defined stays in
     * classCache and keeps its old definition.
     */
    public synchronized void registerClass(String className,
                                           byte[] classBytes) {
        // Register the bytes with the classloader.
        classBytesCache.put(className, classBytes);
    }

    /**
     * Replaces each occurrence of java/rmi/ with com/sun/wizards/rmi/proxy/ and raises the length
     * of the enclosing Utf8 constant by the 17 extra bytes. Example: java/rmi/Remote, length 15,
     * becomes com/sun/wizards/rmi/proxy/Remote, length 32.
     */
    private byte[] removeDefaultRMIDependencies(byte[] rawClass) {

        // Look through the classfile, and modify it so it no longer makes
        // reference to java/rmi.

        String rmiClass = "java/rmi/";
        String wizardClass = "com/sun/wizards/rmi/proxy/";
        int lengthChange = wizardClass.length() - rmiClass.length();
        int[] offsets = findBytesInConstantsPool(rawClass, rmiClass.getBytes());

        if (offsets.length == 0) {
            if (debugClassLoading) {
                System.out.println("No RMI dependencies");
            }
            return rawClass;
        }
        else if (debugClassLoading) {
            System.out.print("Removing " + offsets.length +
                               " RMI dependencies, at offsets ");
            for (int p = 0; p < offsets.length; p++)
                System.out.print(offsets[p] + "  ");
            System.out.println("");
        }

        // Each match grows the array by 17 bytes. Example: a 1000-byte class with 2 matches
        // becomes 1034 bytes.
        byte[] returnedClass = new byte[rawClass.length +
                                        (offsets.length *
                                         (wizardClass.length() -
                                          rmiClass.length()))];

        int rawStart = 0;
        int returnedStart = 0;
        int copyLength;
        byte[] toInsert = wizardClass.getBytes();

        for (int i = 0; i < offsets.length; i++) {
            copyLength = offsets[i] - rawStart;

            // Copy everything up to the offset.
            System.arraycopy(rawClass, rawStart,
                             returnedClass, returnedStart, copyLength);

            // rawStart moves past the 9 replaced bytes in the source, so the old prefix is never
            // copied.
            rawStart = offsets[i] + rmiClass.length();
            returnedStart += copyLength;

            // Now patch the length.  Move ahead before the string,
            // and find the constant, which should be the modified
            // UTF8 constant type (1).
            if (returnedStart > 1) {
                // The walk goes backward from the insertion point to the nearest byte equal to 1,
                // takes it as the Utf8 tag, and reads the two bytes after it as the big-endian u2
                // length. It relies on no other byte of value 1 lying between that tag and the
                // match. Two matches in one string find the same tag, so its length grows by 17
                // twice. A match in the first two bytes is replaced without patching any length.
                int j = -1;
                while (returnedClass[returnedStart + j] != 1)
                    j--;
                j++;
                int length = ((returnedClass[returnedStart + j] & 0xFF) << 8) +
                    (returnedClass[returnedStart + j + 1] & 0xFF);
                length += lengthChange;
                returnedClass[returnedStart + j] =
                    (byte)((length >>> 8) & 0xFF);
                returnedClass[returnedStart + j + 1] = (byte)(length & 0xFF);
            }

            System.arraycopy(toInsert, 0, returnedClass,
                             returnedStart, toInsert.length);

            returnedStart += toInsert.length;
        }
        // Once copy the last part.
        System.arraycopy(rawClass, rawStart, returnedClass, returnedStart,
                         rawClass.length - rawStart);

        // Give it back.
        return returnedClass;
    }
}
