package sunw.admin.avm.help;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Wraps either a plain file or a zip entry. Every method takes the zip branch when file is null,
 * so the zip constructor needs a non-null archive and entry.
 */
public class HelpFile {
 
    private static final String sccs_id = "@(#)HelpFile.java 1.7 97/04/25 SMI";
    private File file;
    private ZipFile zipFile;
    private ZipEntry zipEntry;
 
    public HelpFile(File file) {
        this.file = file;
    }
 
    public HelpFile(ZipFile zf, ZipEntry ze) {
        zipFile = zf;
        zipEntry = ze;
    }
 
    /**
     * Determine if this is a zipped file
     */
    public boolean isZipped() {
        if (zipFile == null)
            return false;
        return true;
    }
 
    /**
     * Return an InputStream for this file, whether zipped
     * or not
     */
    public InputStream getInputStream() throws IOException {
        if (file != null)
            return new FileInputStream(file);
        else
            try {
                return zipFile.getInputStream(zipEntry);
            } catch (ZipException ze) {
                // Rethrown as a plain IOException that keeps only the message.
                throw new IOException(ze.getMessage());
            }
    }
 
    /**
     * Return true if the file exists
     */
    public boolean exists() {
        if (file != null)
            return file.exists();
        // A zip entry always reports true; its presence is not rechecked.
        return true;
    }
 
    /**
     * Return true if the file is a directory
     */
    public boolean isDirectory() {
        if (file != null)
            return file.isDirectory();
        return zipEntry.isDirectory();

    }

    /**
     * Return last modified time in File format
     * or zip format.
     */
    public long lastModified() {
        if (file != null)
            return file.lastModified();
        // File.lastModified gives 0 for a missing file, while ZipEntry.getTime gives -1 when no
        // time is recorded.
        return zipEntry.getTime();
    }
 
    /**
     * Return the path (name) of the file
     */
    public String getPath() {
        if (file != null)
            return file.getPath();
        // Example: archive help.zip with entry a/b.html gives "help.zip(a/b.html)".
        return zipFile.getName() + "(" + zipEntry.getName() + ")";
    }
 
    /**
     * Return the name of the file, without the directory
     */
    public String getName() {
        if (file != null)
            return file.getName();
        return zipEntry.getName();
    }
 
    /**
     * Return the length of the file
     */
    public long length() {
        if (file != null)
            return file.length();
        // ZipEntry.getSize gives -1 when the size is not known.
        return zipEntry.getSize();
    }
 
    /**
     * Return the class version id string
     */
    public String getClassVersion() {
        return sccs_id;
    }
 
    /**
     * Return a string representation of this object
     */
    public String toString() {
        if (file != null)
            return file.toString();
        return zipEntry.toString();
    }
}
