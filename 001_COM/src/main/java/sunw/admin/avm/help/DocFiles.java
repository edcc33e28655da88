package sunw.admin.avm.help;

import sunw.admin.avm.base.Sortable;

/*
  This class encapsulates doc files for detail infomation
  about a specific object.
  */                          
public class DocFiles implements Sortable {
  private static final String sccs_id = 
  "@(#)DocFiles.java 1.3 97/04/25 SMI";
  private String file;

  /**
   * DocFiles(String file)
   * create a DocFiles object for the file
   * @param file the doc file name
   */  
  public DocFiles(String file) {
    this.file = file;
  }
  
  /** 
   * String getFile()
   * get the filename
   * @return filename
   */   
  public String getFile() {
    return file;
  }
  
  /**
   * int compareTo(Object obj)
   * compare the given obj with this object, ignoring case
   * @param obj the DocFiles object to compare with
   * @return negative number if this file name sorts before the given one
   *         positive number if this file name sorts after the given one
   *         zero if both are the same
   */  
  public int compareTo(Object obj) {
    // obj must be a DocFiles; anything else throws ClassCastException.
    DocFiles other = (DocFiles) obj;   
    if(this == other) return 0;
    // compare ignoring case
    String tmpfile = file.toUpperCase();
    // Upper-casing orders names without regard to case. Example: "apple" sorts before "Banana"
    // here, but after it in plain String order; "readme" and "README" compare equal.
    String otherfile = (other.getFile()).toUpperCase();
    return tmpfile.compareTo(otherfile);
  }
  
  /** 
   * return the version number of the class.
   * @return the string version number.
   */
  public String getClassVersion() {
    return sccs_id;
  }
  
  /**
   * return printable string
   * @return string
   */
  public String toString() {
    return file;
  }
  
}
