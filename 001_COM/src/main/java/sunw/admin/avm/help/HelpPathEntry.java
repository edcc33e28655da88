/*
 * One path element; the HelpPath constructor sets either dir or zip, never both.
 */
package sunw.admin.avm.help;

import java.io.File;
import java.util.zip.ZipFile;

class HelpPathEntry {
    File		dir;
    ZipFile		zip;
}
