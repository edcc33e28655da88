/*
 * Stand-in for KL Group JClass LiveTable's jclass.table.JCTable (commercial, not on any registry),
 * written from the SunScreen admin GUI's calls: the table class the GUI creates; all its behaviour
 * is in Table, which the callers also cast to.
 */
package jclass.table;

public class JCTable extends Table {
}
