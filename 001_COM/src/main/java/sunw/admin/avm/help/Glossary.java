package sunw.admin.avm.help;

import sunw.admin.avm.base.Sortable;

/**
 * Glossary entry whose ordering by term, ignoring case, lets DocumentGenerator group equal terms
 * after sorting.
 */
public class Glossary implements Sortable {
 
    private static final String sccs_id = "@(#)Glossary.java 1.7 97/04/25 SMI";
    private String term;
    private String text;

    /**
     * Constructor.
     *
     * @param term The term to be defined
     * @param text The definition
     */
    public Glossary(String term, String text) {
        this.term = term;
        this.text = text;
    }

    /**
     * Return the term
     */
    public String getTerm() {
        return term;
    }

    /**
     * Return the definition
     */
    public String getText() {
        return text;
    }

    /**
     * Compare this term against another Glossary object.
     * Return a negative number, 0, or a positive number, depending on
     * whether this object is less than, equal to, or greater than
     * the given <I>other</I> object.  This is used for
     * alphabetical sorting by term (independent of case)
     * 
     * @param other another Glossary object to compare
     */
    public int compareTo(Object other) {
        // Both sides are upper-cased so "agent" and "Agent" compare as 0. A null term, or an
        // argument that is not a Glossary, throws.
        String temp = term;
        String otherTerm = ((Glossary ) other).getTerm();
        temp = temp.toUpperCase();
        otherTerm = otherTerm.toUpperCase();
        return temp.compareTo(otherTerm);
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
        return " term=" + term + "\n" + text;
    }
}
