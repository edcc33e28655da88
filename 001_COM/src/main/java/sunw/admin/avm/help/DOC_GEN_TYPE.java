package sunw.admin.avm.help;

/**
 * Document types that can be shown in the content pane:
 * the object table of contents HTML or the related docs HTML.
 */
 
 public class DOC_GEN_TYPE {
  /**
   * Instances are compared by identity.
   */
  public static final DOC_GEN_TYPE OBJECT_TOC = new DOC_GEN_TYPE();
  public static final DOC_GEN_TYPE RELATED    = new DOC_GEN_TYPE();

  private static final String sccs_id = 
    "@(#)DOC_GEN_TYPE.java 1.5 97/04/25 SMI";
    
  /**
   * The private constructor keeps OBJECT_TOC and RELATED the only instances.
   */
  private DOC_GEN_TYPE(){}
    
  /** 
   * return the version number of the class.
   * @return the string version number.
   */
  public String getClassVersion() {
    return sccs_id;
  }
  
}
