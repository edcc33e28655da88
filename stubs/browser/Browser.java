/*
 * Stand-in for the web browser that loaded the SunScreen administration applets from the
 * Screen's web server (a host program, not part of this product). A Frame that shows one
 * page's <applet> with its <param>s through an AppletStub/AppletContext. The pages come from
 * a folder (default /opt/SUNWicg/SunScreen/admin/htdocs) and are seen at http://127.0.0.1/,
 * so the applets connect to the ssadm Server on this machine. showDocument(url, "_self") on a
 * page with an applet stops the old applet and starts the new one in the same JVM (the
 * applets share static session state); other documents are only printed and recorded.
 * URLs under a page's address read the folder's files, as from the web server.
 *
 * usage: Browser [-d folder] [-p SERVER_PORT] [page]
 */
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Browser extends Frame implements AppletStub, AppletContext {
    static final Pattern APPLET = Pattern.compile("<applet\\s([^>]*)>(.*?)</applet>",
	Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("(\\w+)\\s*=\\s*(\"([^\"]*)\"|[^\\s>]+)");
    static final Pattern PARAM = Pattern.compile("<param\\s([^>]*)>", Pattern.CASE_INSENSITIVE);

    File root;
    String serverPort;
    Applet applet;
    URL documentBase, codeBase;
    Map params = new HashMap();
    Map streams = new HashMap();
    /** every document asked for, in order, as "target url" */
    public Vector shown = new Vector();
    /** the web server: opens the file of a URL made relative to a page's */
    URLStreamHandler server = new URLStreamHandler() {
	protected URLConnection openConnection(URL u) throws IOException {
	    return fileOf(u).toURI().toURL().openConnection();
	}
    };

    public Browser(File root, String serverPort) {
	super("SunScreen");
	this.root = root;
	this.serverPort = serverPort;
	setLayout(new BorderLayout());
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		System.exit(0);
	    }
	});
    }

    public static void main(String[] args) throws Exception {
	String dir = "/opt/SUNWicg/SunScreen/admin/htdocs", port = null, page = "";
	for (int i = 0; i < args.length; i++) {
	    if (args[i].equals("-d")) dir = args[++i];
	    else if (args[i].equals("-p")) port = args[++i];
	    else page = args[i];
	}
	Browser b = new Browser(new File(dir), port);
	b.showDocument(new URL("http://127.0.0.1/" + page), "_self");
    }

    /** The current applet, or null. */
    public Applet getApplet() {
	return applet;
    }

    File fileOf(URL url) {
	String path = url.getPath();
	if (path.endsWith("/")) path += "index.html";
	return new File(root, path);
    }

    /** Loads the page's applet in place of the current one; false if the page has none. */
    boolean load(URL url) throws Exception {
	File f = fileOf(url);
	if (!f.isFile()) return false;
	Matcher m = APPLET.matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
	if (!m.find()) return false;
	Map attrs = attributes(m.group(1));
	Map p = new HashMap();
	Matcher pm = PARAM.matcher(m.group(2));
	while (pm.find()) {
	    Map a = attributes(pm.group(1));
	    p.put(((String)a.get("name")).toUpperCase(), a.get("value"));
	}
	if (serverPort != null) p.put("SERVER_PORT", serverPort);
	if (applet != null) {
	    applet.stop();
	    applet.destroy();
	    remove(applet);
	}
	url = new URL(url.getProtocol(), url.getHost(), url.getPort(), url.getFile(), server);
	documentBase = url;
	String cb = (String)attrs.get("codebase");
	codeBase = new URL(documentBase, cb == null ? "" : cb);
	params = p;
	applet = (Applet)Class.forName((String)attrs.get("code")).getDeclaredConstructor().newInstance();
	applet.setStub(this);
	add("Center", applet);
	setSize(Integer.parseInt((String)attrs.get("width")), Integer.parseInt((String)attrs.get("height")));
	setVisible(true);
	applet.init();
	validate();
	applet.start();
	return true;
    }

    static Map attributes(String s) {
	Map a = new HashMap();
	Matcher m = ATTR.matcher(s);
	while (m.find()) a.put(m.group(1).toLowerCase(), m.group(3) != null ? m.group(3) : m.group(2));
	return a;
    }

    // AppletStub

    public boolean isActive() {
	return applet != null;
    }

    public URL getDocumentBase() {
	return documentBase;
    }

    public URL getCodeBase() {
	return codeBase;
    }

    public String getParameter(String name) {
	return (String)params.get(name.toUpperCase());
    }

    public AppletContext getAppletContext() {
	return this;
    }

    public void appletResize(int width, int height) {
    }

    // AppletContext

    public AudioClip getAudioClip(URL url) {
	return null;
    }

    public Image getImage(URL url) {
	return Toolkit.getDefaultToolkit().getImage(fileOf(url).getPath());
    }

    public Applet getApplet(String name) {
	return applet;
    }

    public Enumeration getApplets() {
	Vector v = new Vector();
	if (applet != null) v.addElement(applet);
	return v.elements();
    }

    public void showDocument(URL url) {
	showDocument(url, "_self");
    }

    public void showDocument(URL url, String target) {
	try {	// as a browser does, no "." or ".." segment stays, none above the root (RFC 3986, 5.2.4)
	    url = new URL(url, url.toURI().normalize().toString().replaceFirst("^(\\w+://[^/?#]*)(/\\.\\.)+(?=[/?#]|$)", "$1"));
	} catch (Exception e) {
	    // kept as it is
	}
	System.out.println("showDocument " + target + " " + url);
	shown.addElement(target + " " + url);
	if (!"_self".equals(target)) return;
	try {
	    if (!load(url)) System.out.println("no applet in " + fileOf(url));
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public void showStatus(String status) {
	System.out.println("status: " + status);
    }

    public void setStream(String key, InputStream stream) throws IOException {
	streams.put(key, stream);
    }

    public InputStream getStream(String key) {
	return (InputStream)streams.get(key);
    }

    public Iterator getStreamKeys() {
	return streams.keySet().iterator();
    }
}
