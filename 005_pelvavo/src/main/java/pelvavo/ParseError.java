/*
 * Checked exception type with no fields or constructors of its own.
 */
package pelvavo;

public class ParseError extends Exception {}
