package screen;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Test side of the Screen: a fresh copy of the Screen's files (stubs/screen/etc) and the
 * project's ssadm Server, started as its README says, on a port of its own. The Server runs
 * its commands through the installed javaexec, which SS_HOME and SS_STATE point at this tree.
 */
public class ScreenServer {
    public final File state;
    public final int port;
    private final Process process;

    private ScreenServer(int port, boolean debug) throws Exception {
	this.port = port;
	state = new File("target/screen-state-" + port).getAbsoluteFile();
	copyTree(new File("stubs/screen/etc").toPath(), state.toPath());
	ProcessBuilder pb = new ProcessBuilder(javaCommand(), "-cp", "target/classes",
	    "com.sun.sunscreen.internal.ssadm.Server", "-p", Integer.toString(port));
	if (debug)
	    pb.command().add("-d");
	pb.environment().put("SS_HOME", new File("stubs/screen").getAbsolutePath());
	pb.environment().put("SS_STATE", state.getPath());
	pb.redirectError(debug ? ProcessBuilder.Redirect.to(debugLog()) : ProcessBuilder.Redirect.INHERIT);
	process = pb.start();
	BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream()));
	String line = r.readLine();
	if (line == null || !line.startsWith("starting SunScreen ssadm server")) {
	    process.destroy();
	    throw new IOException("Server did not start: " + line);
	}
    }

    /** A Server on a free port. */
    public static ScreenServer start() throws Exception {
	return new ScreenServer(freePort(), false);
    }

    /** A Server on a free port started with -d, its debug output in debugLog(). */
    public static ScreenServer startDebug() throws Exception {
	return new ScreenServer(freePort(), true);
    }

    public File debugLog() {
	return new File(state.getPath() + ".err");
    }

    /** A Server on the given port (Multivate's secondaries answer on 3853). */
    public static ScreenServer start(int port) throws Exception {
	return new ScreenServer(port, false);
    }

    public void stop() {
	process.destroy();
    }

    public static String javaCommand() {
	return System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    }

    public static int freePort() throws IOException {
	try (ServerSocket s = new ServerSocket(0)) {
	    return s.getLocalPort();
	}
    }

    /** Replaces folder to with a copy of folder from. */
    public static void copyTree(Path from, Path to) throws IOException {
	if (Files.exists(to)) {
	    try (Stream<Path> s = Files.walk(to)) {
		s.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
	    }
	}
	try (Stream<Path> s = Files.walk(from)) {
	    for (Path p : (Iterable<Path>) s::iterator) {
		Path t = to.resolve(from.relativize(p).toString());
		if (Files.isDirectory(p)) {
		    Files.createDirectories(t);
		} else {
		    Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
		}
	    }
	}
    }
}
