/*
 * On action, creates a directory and an empty file under the user's home, named by values from
 * ERegPanel3._access$1 and _access$2, then exits the JVM.
 */
package COM.sun.sunsoft.solregis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class ERegPanel3Closure3 implements ActionListener
{
    private final ERegPanel3 owner;

    ERegPanel3Closure3(ERegPanel3 erepanel3)
    {
        super();
        owner = erepanel3;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        String s = System.getProperty("user.home");
        // An unset user.home leaves the path relative to the working directory.
        if(s == null)
            s = "";
        s = s + ERegPanel3._access$1(owner);
        File file = new File(s);
        if(!file.exists())
            file.mkdir();
        s = s + ERegPanel3._access$2(owner);
        // Opening and closing the stream creates or truncates the file to zero length; an
        // IOException is swallowed, so the exit still happens.
        try
        {
            FileOutputStream fileoutputstream = new FileOutputStream(s);
            fileoutputstream.close();
        }
        catch(IOException ioexception) { }
        System.exit(0);
    }
}
