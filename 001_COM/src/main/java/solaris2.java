/*
 * A class loader that also serves as the launcher, loading classes from an archive stored inside
 * its own .class file. main turns command-line flags into system properties and then builds the
 * loader. The constructor finds this class's file on the classpath and reads an offset table of
 * named sections from the "WizardArchive" class attribute, or from the file's last 8 bytes. It
 * then fills classBytesCache from the "ArchiveReader" section and creates that reader
 * reflectively, passing itself. loadClass checks classCache, the system loader and the archive
 * bytes in a set order, and the three Hashtables are shared through synchronized methods.
 */
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class solaris2 extends ClassLoader {

   /**
    * Tag values from the JVM class file format. getAttributeOffset uses them to parse the constant
    * pool, and removeDefaultRMIDependencies uses CONSTANT_Utf8 as the marker it scans back to.
    */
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

   /**
    * Class name to defined Class. Only findArchiveClass adds to it, so classes found through the
    * system loader are never cached here.
    */
   private Hashtable classCache = new Hashtable();
   /**
    * Class name to raw class-file bytes, filled from the archive's reader section and by
    * registerClass. Entries are kept after the class is defined.
    */
   private Hashtable classBytesCache = new Hashtable();
   /**
    * Section name to Long file offset, filled by loadOffsetTable. The section readers cast the
    * looked-up value directly, so their keys must already be present.
    */
   private Hashtable offsetTable = new Hashtable();

   /**
    * Absolute path of this class's own .class file, which is also the archive that every section
    * reader reopens.
    */
   private String archiveFilename = null;
   /**
    * Typed as Object because its class is defined by this loader at run time and is reached only
    * through reflection.
    */
   private Object  archiveReader = null;

   private static boolean debugClassLoading = false;
   /**
    * Computed on the first archive class definition and then reused, so the java.rmi probe runs
    * once per JVM.
    */
   private static Boolean filterRMI = null;
   
   /**
    * When true, loadClass asks the system loader before looking in the archive.
    */
   private boolean disableClassLoader = false;

   /**
    * Cached Class objects for the reflective constructor and bind signatures, filled inline on
    * first use through classForName.
    */
   static Class objectClass;
   static Class stringClass;
   static Class booleanClass;
   static Class integerClass;

   static {
  	// Read once when the class is initialized, so only a -D on the JVM command line enables it;
  	// main never sets this property.
  	if(System.getProperty("wizard.debugClassLoading") != null)
	  debugClassLoading = true;
   }

   /**
    * All startup work runs inside this constructor, so it returns only after the reader has been
    * created and, in server mode, bound.
    */
   public solaris2(boolean disableClassLoader)
   {
        this.disableClassLoader = disableClassLoader;

        instantiateArchiveReader();
   }

   /**
    * Turns the checked ClassNotFoundException into an Error, which lets the inline ternaries in
    * instantiateArchiveReader call it without a try block.
    */
   static Class classForName(String name)
   {
         try {
    	    return Class.forName(name);
  	    } catch(ClassNotFoundException cnf) { 
           throw new NoClassDefFoundError(cnf.getMessage());
         }
   }
   
   /**
    * Drops the reader reference and runs pending finalizers before the JVM exits.
    */
   public void exit(int exitvalue)
   {
      archiveReader = null;
      System.runFinalization();
      System.exit(exitvalue);
   }

   /**
    * Every error exit here uses status 16.
    */
   private void exit(String message)
   {
      System.out.print("ERROR: ");
      System.out.println(message);
      exit(16);
   }

   /**
    * Defines a class from cached archive bytes and returns null when no bytes are registered for
    * the name. Storing the result in classCache makes later loadClass calls return it instead of
    * defining the same name twice, which defineClass rejects.
    */
   private synchronized Class findArchiveClass(String classname) {
      Class retval = null;

      byte[] bytes = (byte []) classBytesCache.get(classname);
      if (bytes != null) {
         // Stored as TRUE when java.rmi is missing, meaning the bytes must be rewritten.
         if (filterRMI == null) {
           filterRMI = new Boolean(!isRMIAvailable());
         }
         if (filterRMI.equals(Boolean.TRUE)) {
           if (debugClassLoading) {
             System.out.print("Removing RMI dependencies...");
           }
           bytes = removeDefaultRMIDependencies(bytes);
         }
         retval = defineClass(classname, bytes, 0, bytes.length);
         if (retval != null) {
           classCache.put(classname, retval);
	   if(debugClassLoading)
              System.out.print("in archive...");
	 }
      }
      return retval;
   }

   /**
    * Returns the start offset of every occurrence of target anywhere in payLoad, whole array
    * included, and an empty array for empty input. After a partial match fails, i is reset to the
    * match start and the loop's i++ resumes one byte later. Example with payload "aab" and target
    * "ab": the attempt at 0 fails on the second 'a', the scan restarts at 1, and it reports offset
    * 1. A completed match resets matchIndex, so matches never overlap.
    */
   private static int[] findBytesInConstantsPool(byte[] payLoad, byte[] target) {
     if (payLoad.length == 0 || target.length == 0)
       return new int[0];

     Vector matches = new Vector();
     int matchIndex = 0;
     int startMatchIndex = -1;
     for (int i = 0; i < payLoad.length; i++) {
       if (payLoad[i] == target[matchIndex]) {
         if (matchIndex == 0) {
	   startMatchIndex = i;
	 }
         if (matchIndex == target.length - 1) {
	   matches.addElement(new Integer(startMatchIndex));
	   matchIndex = 0;
	 } else {
	   matchIndex++;
	 }
       } else {
         matchIndex = 0;
	 if (startMatchIndex != -1) {
	   i = startMatchIndex;
	 }
	 startMatchIndex = -1;
       }
     }
     int[] retval = new int[matches.size()];
     for (int i = 0; i < retval.length; i++) {
       retval[i] = ((Integer) matches.elementAt(i)).intValue();
     }
     return retval;
   }

   /**
    * Delegates to the system class loader and turns both not-found outcomes into a null return, so
    * loadClass can go on to its next source.
    */
   private synchronized Class findExternalClass(String classname) {
      Class retval = null;
      try {
         retval = findSystemClass(classname);
         if ((retval != null) && debugClassLoading) {
           System.out.print("external...");
	 }
      } catch (NoClassDefFoundError e) {
	 // Class couldn't be found in the system or extensions path
      } catch (ClassNotFoundException e) {
	 // Class couldn't be found in the system or extensions path
      }
      return retval;
   }

   /**
    * Section layout: a UTF string, an int class count and a long byte count, all read only to
    * advance the pointer, then a section stream. In that stream each class is a length-prefixed
    * block that is skipped, then a UTF name, an int length and that many class bytes.
    */
   private void getArchiveReaderBytes() {
      try {
         RandomAccessFile raFile = new RandomAccessFile(archiveFilename, "r");
         raFile.seek(((Long)offsetTable.get("ArchiveReader")).longValue());

         String hrefOrZip = raFile.readUTF();
         int nClasses = raFile.readInt();
         long nBytes = raFile.readLong();

         DataInput dataInput;

         // The stream shares the RandomAccessFile's descriptor, so it starts reading where
         // readLong left the file position.
         FileInputStream fileInputStream = new FileInputStream(raFile.getFD());

         dataInput = getSectionInputStream(fileInputStream);

         for (int x = 0; x < nClasses; x++) {
            int classSize = dataInput.readInt();
            dataInput.skipBytes(classSize);

            String className = dataInput.readUTF(); 
            classSize = dataInput.readInt();

            byte[] bytes = new byte[classSize];
            dataInput.readFully(bytes);
            classBytesCache.put(className, bytes);
            if (System.getProperty("wizard.debug") != null) {
              System.out.println("archiveReader class " + className + " has length " + classSize);
            }
         }

         dataInput = null;
	 // Closing the RandomAccessFile also closes the shared descriptor that the section stream
	 // reads through.
	 raFile.close();
      }
      catch(IOException e) {
         // The failure is only printed, so classBytesCache may hold just the classes read before
         // it.
         System.out.println("Could not read the ArchiveReader bytes.");
         e.printStackTrace();
      }
      return;
   }

   // Returns the file offset of the named class attribute, or 0 if it is absent.
   public static long getAttributeOffset(RandomAccessFile classFile, String target)
   {
      // Parses the class file from the current file position, so the caller must start at offset
      // 0. Constants are stored to match the pool's 1-based indexing: slot 0 is a null
      // placeholder, and Long and Double entries add a trailing null because they take two slots.
      // readUTF fits Utf8 entries because both use a 2-byte length followed by modified UTF-8.
      try {
        int magic = classFile.readInt();
        short minor = classFile.readShort();
        short major = classFile.readShort();
      
        // Get the constant pool
        Vector constants = new Vector();
        constants.addElement(null);
        // The stored count is one more than the number of entries, so i runs from 1 to
        // constPoolSize-1.
        short constPoolSize = classFile.readShort();
        for (int i=1 ; i<constPoolSize ; i+=1)
        {
  	   int increment = 1;
  	   int type = classFile.readByte();
  	   Object value = null;
  	   switch (type)
  	   {
  	   case CONSTANT_Utf8:
  	      value = new String(classFile.readUTF());
  	      break;
  	   case CONSTANT_String:
  	      value = new Short(classFile.readShort());
  	      break;
  	   case CONSTANT_Integer:
  	      value = new Integer(classFile.readInt());
  	      break;
  	   case CONSTANT_Float:
  	      value = new Float(classFile.readFloat());
  	      break;
  	   case CONSTANT_Long:
  	      value = new Long(classFile.readLong());
  	      increment++;
  	      break;
  	   case CONSTANT_Double:
  	      value = new Double(classFile.readDouble());
  	      increment++;
  	      break;
  	   case CONSTANT_Class:
  	      value = new Short(classFile.readShort());
  	      break;
  	   case CONSTANT_Fieldref:
  	   case CONSTANT_InterfaceMethodref:
  	   case CONSTANT_Methodref:
  	      {
  		 short[] pair = { classFile.readShort(), classFile.readShort() };
  		 value = pair;
  	      }
  	      break;
  	   case CONSTANT_NameAndType:
  	      {
  		 short[] pair = { classFile.readShort(), classFile.readShort() };
  		 value = pair;
  	      }
  	      break;
  	   // These three tags are only skipped by their fixed payload sizes of 3, 2 and 4 bytes, which
  	   // keeps the stream aligned; they add a null entry.
  	   case 15:
  	      classFile.skipBytes(3);
  	      break;
  	   case 16:
  	      classFile.skipBytes(2);
  	      break;
  	   case 18:
  	      classFile.skipBytes(4);
  	      break;
  	   default:
  	      break;
  	   }
  	   constants.addElement(value);
  	   if (increment > 1)
  	      constants.addElement(null);
  	   // With the loop's own i+=1, Long and Double advance i by two.
  	   i += increment - 1;
        }
      
        // Access flags
        short accessFlags = classFile.readShort();
        // Read only to advance the pointer, like the interface indices below, which take 2 bytes
        // each.
        short thisClass = classFile.readShort();
        short superClass = classFile.readShort();
      
        // Interfaces
        short interfaceCount = classFile.readShort();
        for ( int i=0 ; i<interfaceCount ; i+=1)
        {
  	   short index = classFile.readShort();
        }
      
        // Fields
        short fieldCount = classFile.readShort();
        // Fields and methods share one layout: flags, name index, descriptor index, attribute
        // count, then attributes as a 2-byte name index, a 4-byte length and a skipped body.
        for ( int i=0 ; i<fieldCount ; i+=1)
        {
  	   // Access flags
  	   accessFlags = classFile.readShort();
  	   int nameIndex = classFile.readShort();
  	   int descIndex = classFile.readShort();
  	   int attribCount = classFile.readShort();
  	   for ( int j=0 ; j<attribCount ; j+=1)
  	   {
  	      nameIndex = classFile.readShort();
  	      int length = classFile.readInt();
  	      // Throw away attribute contents
  	      classFile.skipBytes(length);
  	   }
        }
      
        // Methods
        short methodCount = classFile.readShort();
        for ( int i=0 ; i<methodCount ; i+=1)
        {
  	   // Access flags
  	   accessFlags = classFile.readShort();
  	   int nameIndex = classFile.readShort();
  	   int descIndex = classFile.readShort();
  	   int attribCount = classFile.readShort();
  	   for ( int j=0 ; j<attribCount ; j+=1)
  	   {
  	      nameIndex = classFile.readShort();
  	      int length = classFile.readInt();
  	      // Throw away attribute contents
  	      classFile.skipBytes(length);
  	   }
        }
      
        // Class attributes
        short attribCount = classFile.readShort();      
	long classAttributeStartOffset = 0;
        for ( int i=0 ; i<attribCount ; i+=1)
        {
  	   // The position is taken before the name index, so the returned offset points at the
  	   // attribute header that loadOffsetTable reads again.
  	   long fileOffset = classFile.getFilePointer();
  	   short nameIndex = classFile.readShort();
  	   int length = classFile.readInt();
  	   Object nameObj = constants.elementAt(nameIndex);
  	   if ((nameObj != null) && (nameObj instanceof String) && ((String)nameObj).equals(target))
  	   {
  	      classAttributeStartOffset = fileOffset;
	      break;
  	   }  
  	   else
  	   {
  	      // Throw away attribute contents
  	      classFile.skipBytes(length);
  	   }
        }
	// 0 means the attribute was not found; no attribute can start there because the magic number
	// occupies offset 0.
	return classAttributeStartOffset;
      } catch (IOException e) {
         System.out.println("Error reading class file.");
         e.printStackTrace();
      }
      return 0;
   }

   /**
    * loadClass does not add to classBytesCache, so the last lookup finds bytes only if some were
    * registered while it ran. For a class found only through the system loader the result is null.
    */
   public synchronized byte[] getClassBytes(String classname) {
      if (classBytesCache.containsKey(classname)) {
         return (byte[])classBytesCache.get(classname);
      } else if (loadClass(classname, false) == null) {
         return null;
      } else {
         return (byte[])classBytesCache.get(classname);
      }
   }

   /**
    * Maps "a.b.C" to a/b/C.class under the platform separator and tries each classpath entry as a
    * directory, in order. A jar entry yields a path inside a regular file, which does not exist,
    * so only directories match. Returns null if no entry has the file.
    */
   private String getClassfileFromClasspath(String classname)
   {
      String filename = classname.replace('.', File.separatorChar) +
  	           ".class";
      String classpath = System.getProperty("java.class.path");
      StringTokenizer tokenizer = new StringTokenizer(classpath, File.pathSeparator);
      File file;
      while (tokenizer.hasMoreTokens())
      {
  	   file = new File(tokenizer.nextToken() + File.separator + filename);
  	   if (file.exists() && file.isFile())
           {
  	      return file.getAbsolutePath();
           }
      }
      return null;
   }

   /**
    * A section starts with a boolean flag byte; when it is true, the rest is raw deflate data, and
    * Inflater(true) expects no zlib header or checksum. DataInputStream does no buffering of its
    * own, so the inflater begins exactly after the flag byte.
    */
   public DataInput getSectionInputStream(FileInputStream fileInputStream)
   {
      DataInput retval = null;
      try {
         retval = new DataInputStream(fileInputStream);
         boolean deflated = retval.readBoolean();

         if (deflated) {
           InflaterInputStream inflaterInputStream =
               new InflaterInputStream(fileInputStream, new Inflater(true));
           retval = new DataInputStream(inflaterInputStream);
         }
      } catch (IOException e) {
         System.out.println("Exception thrown getting the section input stream.");
         e.printStackTrace();
         // Exits the JVM, so the method returns only after the flag has been read.
         exit(16);
      }

      return retval;
   }

   /**
    * Same section format, but an uncompressed section is read straight from raFile, and only a
    * compressed one goes through a stream on the shared descriptor.
    */
   private DataInput getSectionInputStream(RandomAccessFile raFile)
   {
      DataInput retval = null;

      try {
         retval = raFile;
         boolean deflated = retval.readBoolean();

         if (deflated) {
           FileDescriptor fileDescriptor = raFile.getFD();
           FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
           InflaterInputStream inflaterInputStream =
              new InflaterInputStream(fileInputStream, new Inflater(true));
           retval = new DataInputStream(inflaterInputStream);
         }
      } catch (IOException e) {
         e.printStackTrace();
         exit("Exception thrown getting the section input stream.");
      }

      return retval;
   }

   /**
    * In the "WizardState" section, skips a block, reads a name, skips two more length-prefixed
    * blocks and returns the UTF string after them. Returns null on I/O failure.
    */
   private String getWizardID()
   {
      try {
         RandomAccessFile raFile = new RandomAccessFile(archiveFilename, "r");
         raFile.seek(((Long)offsetTable.get("WizardState")).longValue());

         String hrefOrZip = raFile.readUTF();
         int nClasses = raFile.readInt();
         long nBytes = raFile.readLong();

         DataInput dataInput;
         dataInput = getSectionInputStream(new FileInputStream(raFile.getFD()));

         int classSize = dataInput.readInt();
         dataInput.skipBytes(classSize);
         String className = dataInput.readUTF(); 
         classSize = dataInput.readInt();
         dataInput.skipBytes(classSize);
         classSize = dataInput.readInt();
         dataInput.skipBytes(classSize);
         String wizardID = dataInput.readUTF();
	 raFile.close();
         return wizardID;
      }
      catch(IOException e) {
         System.out.println("ERROR: Could not read Wizard ID:" + e.toString());
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Each step depends on the previous one: the file path lets the offset table be read, the table
    * locates the reader section, and that section's bytes let loadClass define the reader.
    */
   private void instantiateArchiveReader() {
      //
      // First of all, the Wizard Archive is inspected to find the ArchiveReader.
      //
      archiveFilename = getClassfileFromClasspath(this.getClass().getName());
      loadOffsetTable();
      getArchiveReaderBytes();

      // Server mode is chosen by the presence of "wizard.remote.server", which main sets for
      // -server. The reader is then built with false and bound to a port below.
      boolean createInstance = (System.getProperty("wizard.remote.server") == null);

      Class readerClass = loadClass("com.sun.wizards.core.ArchiveReader", true);
      if (readerClass == null) {
	exit("Could not find the archive reader class.");
      } else {
        try {
	  // Calls the (Object, String, Boolean, Object) constructor with this loader, the archive
	  // path, the create flag and null. Each failure is only printed, which leaves archiveReader
	  // null.
	  archiveReader = readerClass.getConstructor(
		       new Class[] { objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")),
  		                     stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
			             booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean")),
			             objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")) }).newInstance(
  		    new Object[] { this, archiveFilename, new Boolean(createInstance), null });
	} catch(NoSuchMethodException e) {
	  System.out.println("Could not find the ArchiveReader constructor.");
	} catch(InstantiationException e) {
	  System.out.println("Could not instantiate the ArchiveReader.");
	} catch(IllegalAccessException e) {
	  System.out.println("Could not access ArchiveReader constructor.");
	} catch(IllegalArgumentException e) {
	  System.out.println("Illegal argument passed to ArchiveReader constructor.");
	} catch(InvocationTargetException e) {
	  System.out.println("InvocationTargetException in ArchiveReader constructor" + e.getMessage());
	  e.printStackTrace();
          System.out.println("Target Exception Trace:");
	  e.getTargetException().printStackTrace();
	}
      }

      // Additional code to control running the Wizard as a server
      if (!createInstance) {
	// A value set by main is always numeric, but one given with -D is parsed here too, and a
	// non-numeric value exits with status 16.
	String serverPort = System.getProperty("wizard.remote.server");
	Integer port = null;
	try {
	  port = new Integer(serverPort);
	} catch (NumberFormatException e) {
	  exit("Error: " + serverPort + " is not a valid port number");
        }
    
	try {
	  // Looks up bind(Integer) on the reader class and calls it with the parsed port.
	  Method bindMethod = 
	      readerClass.getMethod("bind", 
	                            new Class[] { 
                                   integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")) 
	                            });    
	  bindMethod.invoke(archiveReader, 
                          new Object[] { port });
	} catch (NoSuchMethodException nsme) {
	  System.out.println("Could not find archiveReader method:" + nsme.toString());
	  nsme.printStackTrace();
	} catch (SecurityException se) {
	  System.out.println("SecurityException during bind:" + se.toString());
	  se.printStackTrace();
	} catch (IllegalAccessException iae) {
	  System.out.println("Could not access ArchiveReader method:" + iae.toString());
	  iae.printStackTrace();
	} catch (IllegalArgumentException iae) {
	  System.out.println("Illegal argument passed to ArchiveReader method:" + iae.toString());
	  iae.printStackTrace();
        } catch (InvocationTargetException ite) {
	  System.out.println("InvocationTargetException " + ite.getMessage());
	  ite.printStackTrace(); 
	}
      }
   }

   /**
    * True when bytes are registered or the class was defined from the archive. A class loaded only
    * through the system loader reports false.
    */
   public synchronized Boolean isClassRegistered(String classname) {
      if (classBytesCache.containsKey(classname)) {
         return new Boolean(true);
      } else if (classCache.containsKey(classname)) {
         return new Boolean(true);
      }
      return new Boolean(false);
   }

   /**
    * Probes the system loader for java.rmi.Remote; any Exception counts as unavailable.
    */
   private boolean isRMIAvailable() {
      try {
        findSystemClass("java.rmi.Remote");
      } catch (Exception e) {
        return false;
      }
      return true;
   }

   /**
    * Returns null instead of throwing when no source has the class. After classCache, the order
    * is: the system loader if disabled, then the system loader for names ending in "Resources" or
    * containing "Resources_", then the archive, then the system loader again. For example
    * "x.Msg_Resources_de" is looked up in the system loader before the archive.
    */
   public synchronized Class loadClass(String classname, boolean resolveIt) {
      Class retval = null;

      if (debugClassLoading)
         System.out.print("loadClass: request " + classname + "...");

      retval = (Class) classCache.get(classname);

      if (retval == null) {
         if (disableClassLoader) {
	    retval = findExternalClass(classname);
	 }
	 if ((retval == null) &&
             (classname.endsWith("Resources") || (classname.indexOf("Resources_") > -1))) {
	    retval = findExternalClass(classname);
	    if ((retval != null) && debugClassLoading)
               System.out.print("resources...");
         }
         if (retval == null) {
            retval = findArchiveClass(classname);
         }
         if (retval == null) {
	    retval = findExternalClass(classname);
	 }
         if (retval == null) {
	   if ((System.getProperty("wizard.debug") != null) ||
	       debugClassLoading) {
             System.out.print("Unable to find class: " + classname);
	   }
	   if (System.getProperty("wizard.debug") != null) {
	     System.out.println("");
	   }
	 }
      } else if (debugClassLoading) {
         System.out.print("already loaded...");
      }

      // Only a found class is resolved.
      if (resolveIt && (retval != null)) {
         resolveClass(retval);
      }

      if (debugClassLoading) {
         System.out.println("Done.");
      }

      return retval;
   }

   /**
    * Both forms end with the file pointer on an 8-byte long that holds the table's position. The
    * table is a short count followed by that many entries of a UTF name and a long offset.
    */
   private void loadOffsetTable() {
      try {
         RandomAccessFile raFile = new RandomAccessFile(archiveFilename, "r");
         long attributeOffset;
	 boolean directOffset = (System.getProperty("wizard.directOffset") != null);

	 if (directOffset) {
           // Short form: the offset table position is stored in the last 8 bytes of the file
           if (System.getProperty("wizard.debug") != null)
             System.out.println("Using short form attribute offset calculation.");
           raFile.seek(raFile.length() - 8);
	 } else {
           // Long form: walk the class file to the WizardArchive attribute
           if (System.getProperty("wizard.debug") != null)
             System.out.println("Using long form attribute offset calculation.");
           long startTime = System.currentTimeMillis();
           long classAttributeOffset =
              getAttributeOffset(raFile, "WizardArchive");
           // Lands on the attribute header: a 2-byte name index and a 4-byte body length.
           raFile.seek(classAttributeOffset);

           short nameIndex = raFile.readShort();
           int classAttrLength = raFile.readInt();
	   // With a length of 0 there is no 8-byte pointer inside the body, so the program stops with
	   // status 1.
	   if (classAttrLength==0) {
	     System.err.println("Error: Class attribute \"WizardArchive\"  has 0 length.  Exiting.");
	     System.exit(1);
	   }
           long endTime = System.currentTimeMillis();
           if (System.getProperty("wizard.debug") != null)
	      System.out.println("Time to find offset table: " + (endTime - startTime) + "ms");
      
           // The pointer is the body's last 8 bytes. Example: a header at 1000 with length 40 has
           // its body at 1006..1045, so it reads at 1000+2+4+40-8 = 1038.
           attributeOffset = classAttributeOffset + 2 + 4 + classAttrLength - 8;
           raFile.seek(attributeOffset);
         }

         attributeOffset = raFile.readLong();
         raFile.seek(attributeOffset);

         short nEntries = raFile.readShort();
         for (int x = 0; x < nEntries; x++)
         {
            String sectionName = raFile.readUTF();
            long sectionOffset = raFile.readLong();
            // A repeated section name replaces the earlier entry.
            offsetTable.put(sectionName, new Long(sectionOffset));
         }
         raFile.close();
	 if (System.getProperty("wizard.debugResources") != null) {
	   System.out.println("Read offset table: " + offsetTable);
	 }
      }
      catch (IOException e) {
         // The table may be left partly filled, and the section readers later look up their keys
         // in it.
         System.out.println("Could not read the archive offset table.");
         e.printStackTrace();
      }
      return;
   }

   /**
    * Executes this class as an application.
    */
   public static void main(String[] args)
   {
      // Edits the live System properties and installs them before the loader is built. -verbose
      // and -debug are tested by a separate if, so after setting wizard.debug they also reach the
      // final else and are passed on as arguments. Other unrecognized arguments are joined with
      // newlines into "wizard.commandLineArguments".
      Properties properties = System.getProperties();
      String commandLineArgs = null;
      boolean disableClassLoaderFlag = (System.getProperty("disableClassLoader") != null);
    
      for (int i = 0; i < args.length; i++) {
    	 if (args[i].equals("-verbose") || args[i].equals("-debug")) {
  	   properties.put("wizard.debug", "true");
    	   System.out.println("Enabling debug mode.");
    	}
    	if (args[i].equals("-disableClassLoader")) {
    	    disableClassLoaderFlag = true;
    	} else if(args[i].equals("-server")) {
  	  // We've been asked to run in server-only mode
    	  // Get the port number from the next number. If
      	  // there is no next number, use 1099
    	  String portValue = null;
    	  int port = 1099; // defaults to port 1099,
    		           // the RMI default
    	  if (i+1 < args.length) {
    	     // Always consumes the next argument, and new Integer throws NumberFormatException for
    	     // non-numeric text. For example "-server 2000" gives "2000", and a trailing "-server"
    	     // gives "1099".
    	     portValue = new Integer(args[++i]).toString();
    	  } else {
    	    portValue = new Integer(port).toString();
    	  }
      
    	  properties.put("wizard.remote.server", portValue);
    	  if (properties.get("wizard.debug") != null)
    	    System.out.print("Running server-only wizard using port " + portValue.toString());
    	} else if (args[i].equals("-remote")) {
  	  // We've been asked to run in Migration Wizard mode
    	  properties.put("wizard.remote", "true");
    	  if (properties.get("wizard.debug") != null) {
      	    System.out.println("Running Migration Wizard");
    	  }
    	} else if (args[i].equals("-presets")) {
  	  properties.put("wizard.readPresets", "true");
    	} else if (args[i].equals("-state")) {
  	  // The next argument is taken as the file name whatever it is, so "-state -debug" names the
  	  // file "-debug".
  	  if (i+1 < args.length) {
  	     properties.put("wizard.statefile", args[i+1]);
  	     i++;
  	  }   
  	  else
  	     properties.put("wizard.statefile", "statefile");
    	} else if (args[i].equals("-saveState")) {
  	  if (i+1 < args.length) {
  	     properties.put("wizard.statefile.out", args[i+1]);
  	     i++;
  	  }   
  	  else {
      	    properties.put("wizard.statefile.out", "statefile.out");
	  }
    	} else if (args[i].equals("-version")) {
  	  properties.put("wizard.versionInfo", "true");
    	} else if (args[i].equals("-id")) {
           properties.put("wizard.idInfo", "true");
    	} else if (args[i].equals("-get")) {
           if (i+1 < args.length) {
  	     // The two display flags are stored as empty strings because only their presence is
  	     // tested; "id" and "version" also set the matching info flag.
  	     properties.put("wizard.get.value", args[i+1]);
  	     properties.put("wizard.nodisplay", "");
  	     properties.put("wizard.noconsole", "");
             // If we are getting version or id information,
             // also set the matching info flag
             if (args[i+1].equals("id")) {
               properties.put("wizard.idInfo", "true");
             } else if (args[i+1].equals("version")) {
               properties.put("wizard.versionInfo", "true");
             }
             i++;
	    } else {
  	     System.out.println("-get requires an argument");
  	     // A -get with no value stops the program with status 16 before anything is loaded.
  	     System.exit(16);
	    }
    	} else {
  	    if (commandLineArgs == null) {
    		commandLineArgs = new String(args[i]);
    	    } else {
    		commandLineArgs += "\n" + args[i];
    	    }
    	}
      }

      if (commandLineArgs != null) {
    	 properties.put("wizard.commandLineArguments", commandLineArgs);
      } else {
         // Removal keeps a value given with -D from reaching the reader when no plain arguments
         // were passed.
         properties.remove("wizard.commandLineArguments");
      }

      // Must come before construction, because the constructor and the reader read these
      // properties.
      System.setProperties(properties);
      solaris2 classLoader = new solaris2(disableClassLoaderFlag);

      if (System.getProperty("wizard.debug") != null) {
        System.out.println("Command line to be processed:\n" + commandLineArgs);
    	System.out.println();
      }
   }
   /**
    * Replaces earlier bytes for the name, but a class already in classCache keeps its definition,
    * because loadClass checks that cache first.
    */
   public synchronized void registerClass(String classname, byte[] classData) {
      classBytesCache.put(classname, classData);
   }

   /**
    * Replaces every "java/rmi/" byte run with the longer proxy package prefix and raises the
    * enclosing Utf8 constant's length to match. The prefixes are 9 and 26 bytes, so diff is 17,
    * and two matches in 500 bytes give a 534-byte result.
    */
   private byte[] removeDefaultRMIDependencies(byte[] original) {
     String origPackage = "java/rmi/";
     String dstPackage = "com/sun/wizards/rmi/proxy/";

     int diff = dstPackage.length() - origPackage.length();

     int[] matches = findBytesInConstantsPool(original,
                                              origPackage.getBytes());

     if (matches.length == 0) {
       if (debugClassLoading) {
         System.out.println("No RMI dependencies");
       }
       return original;
     }
     if (debugClassLoading) {
       System.out.print("Removing " + matches.length + " RMI dependencies, at offsets ");
       for (int i = 0; i < matches.length; i++) {
         System.out.print(matches[i] + "  ");
       }
       System.out.println("");
     }
     byte[] retval = new byte[original.length +
                 matches.length * (dstPackage.length() - origPackage.length())];

     int srcIndex = 0;
     int dstIndex = 0;

     byte[] dstPackageBytes = dstPackage.getBytes();

     for (int i = 0; i < matches.length; i++) {
       // Copy up to match
       int length = matches[i] - srcIndex;
       System.arraycopy(original, srcIndex,
                retval, dstIndex, length);
       srcIndex = matches[i] + origPackage.length();
       dstIndex += length;
       // Search back for the tag of the enclosing Utf8 constant
       if (dstIndex > 1) {
         int offset = 0;
         while (retval[dstIndex + offset] != CONSTANT_Utf8) {
           offset--;
         }
         // Fix the tag's length
         offset++;
         int tagLength =
           ((((int) retval[dstIndex + offset]) & 0xff) << 8) +
           (((int) retval[dstIndex + offset + 1]) & 0xff) +
                  diff;
         retval[dstIndex + offset] = (byte) ((tagLength >>> 8) & 0xff);
         retval[dstIndex + offset + 1] = (byte) (tagLength & 0xff);
       }
       // Copy over replacement
       System.arraycopy(dstPackageBytes, 0,
                    retval, dstIndex,
                  dstPackageBytes.length);
       dstIndex += dstPackageBytes.length;
     }
     // Copy rest of original
     System.arraycopy(original, srcIndex, retval, dstIndex,
                original.length - srcIndex);
     return retval;
   }
}
