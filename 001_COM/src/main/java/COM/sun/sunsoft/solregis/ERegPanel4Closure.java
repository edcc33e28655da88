/*
 * Mouse listener whose only active handler, mouseClicked, sets a wait cursor, builds a URL from
 * the EReg's resources, asks the owner to show it, pauses 4.5 seconds and exits the JVM.
 */
package COM.sun.sunsoft.solregis;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URLEncoder;
import java.util.zip.CRC32;

final class ERegPanel4Closure implements MouseListener
{
    private final ERegPanel4 owner;

    ERegPanel4Closure(ERegPanel4 erepanel4)
    {
        super();
        owner = erepanel4;
    }

    public void mouseClicked(MouseEvent mouseevent)
    {
        owner.setCursor(Cursor.getPredefinedCursor(3));
        String s = null;
        // The CRC32 of userID's bytes in the default charset is appended to the id, e.g. "abc-"
        // followed by the checksum in decimal.
        byte abyte0[] = ERegPanel4._access$0(owner).userID.getBytes();
        CRC32 crc32 = new CRC32();
        crc32.update(abyte0);
        // While updating, resource solvesiteurl2 is used alone; otherwise solvesiteurl gets the
        // URL-encoded id and checksum appended.
        if(ERegPanel4._access$0(owner).getUpdating())
        {
            s = ERegPanel4._access$0(owner).getResource(ERegPanel4._access$1(owner), "solvesiteurl2");
        } else
        {
            String s1 = ERegPanel4._access$0(owner).getResource(ERegPanel4._access$1(owner), "solvesiteurl");
            s = s1 + URLEncoder.encode(ERegPanel4._access$0(owner).userID + "-" + crc32.getValue());
        }
        ERegPanel4._access$2(owner).setCursor(Cursor.getPredefinedCursor(3));
        owner.showURL(s);
        try
        {
            Thread.currentThread();
            Thread.sleep(4500L);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        System.exit(0);
    }

    public void mouseEntered(MouseEvent mouseevent)
    {
    }

    public void mouseExited(MouseEvent mouseevent)
    {
    }

    public void mousePressed(MouseEvent mouseevent)
    {
    }

    public void mouseReleased(MouseEvent mouseevent)
    {
    }
}
