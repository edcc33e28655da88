/*
 * Runs an administration listener that accepts TCP connections and serves each one on its own
 * thread: it reads a 16-byte session header, a ticket and a command packet with its UTF argument
 * strings, then either answers login, logout or a refusal itself, or launches the command as a
 * LocalCommand and relays its streams. Every message in either direction starts with a 16-byte
 * header whose first byte is one of the LISTENER_ types. The same Thread subclass plays three
 * roles, chosen by the constructor: connection handler, stdin copier reading from the client, and
 * stderr copier writing to the client. The stdout loop and the stderr copier share to_client and
 * wrap each packet in a block synchronized on it. run keeps any copier failure in error, which the
 * connection thread checks after the command exits.
 */
package com.sun.sunscreen.internal.ssadm;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

/**
 * SunScreen Admin Server.
 *
 * Waits for connections to SunScreen Admin port and handles the
 * requests.
 */

public class Server extends Thread {

	/**
	 * Creates a new Server object
	 */
	private Server(Socket client) {
		// Connection-handler role: only client is set, so run calls handle_connection.
		this.client = client;
	}

	/**
	 * Creates a new Server object
	 */
	private Server(LocalCommand cmd, DataInputStream from_client, int maxsize) {
		// Stdin-copier role: from_client is set, so run calls process_client_data, which sizes its
		// buffer from each packet header rather than from maxsize.
		this.cmd = cmd;
		this.from_client = from_client;
		this.maxsize = maxsize;
	}

	/**
	 * Creates a new Server object
	 */
	private Server(LocalCommand cmd, DataOutputStream to_client, int maxsize) {
		// Stderr-copier role: neither client nor from_client is set, so run falls through to
		// copy_stderr, which sends at most maxsize bytes per packet.
		this.cmd = cmd;
		this.to_client = to_client;
		this.maxsize = maxsize;
	}

	/**
	 * run method
	 * 
	 */
	public void run() {
		try {
			if (client != null)
				handle_connection();
			else if (from_client != null)
				process_client_data();
			else
				copy_stderr();
		} catch (Throwable e) {
			// The failure is kept so the connection thread can rethrow it after cmd.waitFor, and
			// cmd is closed so the copier does not leave the command's streams open.
			error = e;
			try {
				if (cmd != null)
					cmd.close();
			} catch (IOException e1) {
			}
		}
	}
	/**
	 * Worker routine to handle an administrative connection
	 *
	 */

	private void handle_connection() {
		LocalCommand cmd;
		/* 1. Get socket input and output streams
		 */
		try {
			// Output is buffered, so headers and data reach the client only when flush or close is
			// called.
			to_client =
				new DataOutputStream(new BufferedOutputStream(client.getOutputStream()));
			from_client = new DataInputStream(client.getInputStream());
		} catch (IOException e) {
			// Without both streams nothing can be sent back, so the socket is closed and the
			// thread ends silently.
			try {
				client.close();
			} catch (IOException e1) {
			}
			client = null;
			return;
		}

		try {

			/*
			 * 2. Get header from client
			 */
			byte[] buf = new byte[16];
			int i;
			// readFully blocks until all 16 header bytes arrive and throws EOFException if the
			// peer closes first; the catch below turns that into an error reply.
			from_client.readFully(buf);
			Debug.println("SS:Received " + hexdump(buf));

			// Parsing an in-memory copy of the header lets each field be read at the byte offset
			// noted beside it.
			DataInputStream dis =
				new DataInputStream(new ByteArrayInputStream(buf));

			/* Message 1 - session header */
			int msgtype = dis.readUnsignedByte();               // 0
			dis.readByte();                                     // 1
			dis.readShort();                                    // 2-3 reserved
			dis.readInt();                                      // 4-7

			client_version = dis.readUnsignedByte();            // 8
			dis.readUnsignedByte();                             // 9
			// Read as a signed short, so a value above 32767 comes out negative and fails the 1024
			// minimum below.
			client_maxsize = dis.readShort();                   // 10-11
			dis.readShort();                                    // 12-13
			int version_match = dis.readShort();                // 14-15

			dis.close();

			/*
			 * 2. Client must send version of 3 or
			 * greater.  Client maxsize must be at least
			 * 1k.
			 */
			if (msgtype != 1
					|| client_version < LISTENER_PROTOVERSION
					|| client_maxsize < 1024
					|| version_match != 0) {

				// Rejection reply: an options packet with 1 in bytes 14-15, then a STDERR_DATA
				// packet carrying the message, then an EXIT packet with status 1.
				to_client.writeByte(LISTENER_OPTIONS);  // 0
				to_client.writeByte(0);                 // 1
				to_client.writeShort(0);                // 2-3
				to_client.writeInt(0);                  // 4-7
				to_client.writeByte(client_version);    // 8
				to_client.writeByte(LISTENER_PROTOVERSION); // 9
				to_client.writeShort(0);                // 10-11
				to_client.writeShort(0);                // 12-13
				to_client.writeShort(1);                // 14-15

				/* Message type 30 stderr */
				String errmsg = "Error: incompatible with administration server (version " + LISTENER_PROTOVERSION + ")\n";
				to_client.writeByte(LISTENER_STDERR_DATA);  // 0
				to_client.writeByte(0);                 // 1
				to_client.writeShort(0);                // 2-3
				to_client.writeInt(errmsg.length());    // 4-7
				to_client.writeInt(0);                  // 8-11
				to_client.writeInt(0);                  // 12-15
				// writeBytes sends the low byte of each char with no length prefix, so the data
				// length written in bytes 4-7 equals errmsg.length(); writeUTF would add a
				// two-byte prefix the length does not count.
				to_client.writeBytes(errmsg);           // don't use writeUTF!

				/* 3. Write an exit message */
				to_client.writeByte(LISTENER_EXIT);     // 0
				to_client.writeByte(0);                 // 1
				to_client.writeShort(0);                // 2-3
				to_client.writeInt(0);                  // 4-7
				to_client.writeInt(1);                  // 8-11
				to_client.writeInt(0);                  // 12-15

				to_client.flush();

				// Pause for a while to allow client to
				// read data.
				try {
					// The socket stays open for five seconds after the flush so the client can
					// read the reply before the connection drops.
					Thread.sleep(5000);
				} catch (InterruptedException e) {
				}

				to_client.close();
				from_client.close();
				client.close();
				client = null;
				return;
			}

			/*
			 * 3. Get ticket from client to help authenticate
			 * the client.
			 */
			ticket = from_client.readUTF();
			Debug.println("ticket received");


			/*
			 * 5. Read command packet from client.
			 */
			from_client.readFully(buf);
			Debug.println("SS:Received " + hexdump(buf));

			// buf is reused for the command packet: byte 0 is the type, bytes 1-3 the requested
			// stdin, stdout and stderr encodings, bytes 4-7 the argument count.
			dis = new DataInputStream(new ByteArrayInputStream(buf));
			msgtype = dis.readUnsignedByte();                   // 0-0
			stdin_encoding = dis.readByte();                    // 1-1
			stdout_encoding = dis.readByte();                   // 2-2
			stderr_encoding = dis.readByte();                   // 3-3

			int argc = dis.readInt();                           // 4-7
			dis.readInt();                                      // 8-11
			dis.readInt();                                      // 12-15

			dis.close();

			// stderr must be UTF-8 (1) and at least one argument must follow; anything else goes
			// to the catch below, which sends an options packet with the error flag set.
			if (msgtype != LISTENER_COMMAND || stderr_encoding != 1 || argc < 1)
				throw new IOException("Malformed command packet " + hexdump(buf));

			/*
			 * 6.  Receive all arguments as UTF strings
			 */
			Vector argv = new Vector();
			for (i = 0; i < argc; i++) {
				argv.addElement(from_client.readUTF());
			}
			args = new String[argv.size()];
			argv.copyInto(args);

			// Argument values are not logged, they may contain a password.
			Debug.println("args: " + args.length + " received");

			/* if not authenticated and authorized respond and close */
			if (authenticate_and_authorize()) {
				// true means the login, logout or refusal has already been answered and the socket
				// closed, so no command may be launched.
				return;
			}

			/*
			 * 7. Launch command
			 */
			cmd = new LocalCommand(args, stdin_encoding, stdout_encoding);

			/* Send encoding to client as necessary */

			byte inputEncoding =
				(cmd.input == null) ? (byte) -1 : cmd.input.encoding;
			// When LocalCommand gives no stdin (-1) or a different encoding than requested, a
			// header-only STDIN_DATA packet whose byte 1 is the real encoding tells the client;
			// the stdout check below works the same way.
			if (inputEncoding != stdin_encoding) {
				to_client.writeByte(LISTENER_STDIN_DATA);
				to_client.writeByte(inputEncoding);
				to_client.writeShort(0);
				to_client.writeInt(0);
				to_client.writeInt(0);
				to_client.writeInt(0);
			}

			if (cmd.output.encoding != stdout_encoding) {
				to_client.writeByte(LISTENER_STDOUT_DATA);
				to_client.writeByte(cmd.output.encoding);
				to_client.writeShort(0);
				to_client.writeInt(0);
				to_client.writeInt(0);
				to_client.writeInt(0);
			}

			/* 8. Send protocol negotiation packet to the client.
			 */
			to_client.writeByte(LISTENER_OPTIONS);  // 0
			to_client.writeByte(0);                 // 1
			to_client.writeShort(0);                // 2-3
			to_client.writeInt(0);                  // 4-7
			// Bytes 8-13 echo the client version, the server version and both maximum packet
			// sizes; zero in byte 1 and in bytes 14-15 marks acceptance, and a UTF greeting
			// follows.
			to_client.writeByte(client_version);    // 8
			to_client.writeByte(LISTENER_PROTOVERSION); // 9
			to_client.writeShort(client_maxsize);   // 10-11
			to_client.writeShort(server_maxsize);   // 12-13
			to_client.writeShort(0);                // 14-15

			to_client.writeUTF("Connection accepted, no authentication");
			to_client.flush();

		} catch (Throwable e) {
			try {
				// Error reply: 1 in byte 1 and in bytes 14-15 marks failure, and the exception
				// text follows as a UTF string.
				to_client.writeByte(LISTENER_OPTIONS);  // 0
				to_client.writeByte(1);                 // 1
				to_client.writeShort(0);                // 2-3
				to_client.writeInt(0);                  // 4-7
				to_client.writeByte(client_version);    // 8
				to_client.writeByte(LISTENER_PROTOVERSION); // 9
				to_client.writeShort(client_maxsize);   // 10-11
				to_client.writeShort(server_maxsize);   // 12-13
				to_client.writeShort(1);                // 14-15
				to_client.writeUTF(e.toString());
				to_client.close();

				// Pause for a while to allow client to
				// read data.
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e1) {
				}

				from_client.close();
				client.close();
			} catch (IOException e1) {
			}
			client = null;
			return;
		}
		try {

			Server copy_stdin = null;

			// The stdin copier is started only when the command has an input stream with a real
			// encoding; it feeds STDIN_DATA packets from the client into cmd.input.
			if (cmd.input != null && cmd.input.encoding != -1) {
				copy_stdin = new Server(cmd, from_client, server_maxsize);
				copy_stdin.start();
			}

			// The stderr copier uses client_maxsize so each stderr packet stays within the size
			// the client declared.
			Server copy_stderr = new Server(cmd, to_client, client_maxsize);
			copy_stderr.start();

			// Each read becomes one STDOUT_DATA packet; with client_maxsize 4096, a packet is a
			// 16-byte header followed by at most 4096 data bytes.
			byte[] buf = new byte[client_maxsize];
			int status;

			while ((status = cmd.output.read(buf)) != -1) {
				// Header and data are written under the same lock copy_stderr takes, so a stderr
				// packet cannot land in the middle of a stdout packet.
				synchronized (to_client) {
					to_client.writeByte(LISTENER_STDOUT_DATA);
					to_client.writeByte(cmd.output.encoding);
					to_client.writeShort(0);
					to_client.writeInt((int) status);
					to_client.writeInt(0);
					to_client.writeInt(0);
					to_client.write(buf, 0, status);

					to_client.flush();
				}
			}
			synchronized (to_client) {
				to_client.writeByte(LISTENER_STDOUT_EOF);
				to_client.writeByte(0);
				to_client.writeShort(0);
				to_client.writeInt(0);
				to_client.writeInt(0);
				to_client.writeInt(0);
				to_client.flush();
			}

			cmd.waitFor();
			// join returns after at most 5000 ms, even if the stderr copier is still running.
			copy_stderr.join(5000);

			int exitValue = cmd.getStatus();
			// Copier failures are raised only when the command exits 0; they go to the catch
			// below, which sends an error options packet in place of the exit packet.
			if (exitValue == 0) {
				if (copy_stdin != null && copy_stdin.error != null)
					throw copy_stdin.error;
				if (copy_stderr.error != null)
					throw copy_stderr.error;
			}

			/*
			 * Write an exit message
			 */

			to_client.writeByte(LISTENER_EXIT);
			to_client.writeByte(0);
			to_client.writeShort(0);
			to_client.writeInt(0);
			// Bytes 8-11 of the EXIT packet carry the command's exit status.
			to_client.writeInt(exitValue);
			to_client.writeInt(0);
			to_client.close();
			from_client.close();
		} catch (Throwable e) {

			/* report failure */

			try {
				to_client.writeByte(LISTENER_OPTIONS);  // 0
				to_client.writeByte(1);                 // 1
				to_client.writeShort(0);                // 2-3
				to_client.writeInt(0);                  // 4-7
				to_client.writeByte(client_version);    // 8
				to_client.writeByte(LISTENER_PROTOVERSION); // 9
				to_client.writeShort(client_maxsize);   // 10-11
				to_client.writeShort(server_maxsize);   // 12-13
				to_client.writeShort(1);                // 14-15
				to_client.writeUTF(e.toString());
				to_client.close();

				// Pause for a while to allow client to
				// read data.
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e1) {
				}

				from_client.close();
			} catch (IOException e1) {
			}
		}
		try {
			// Reached after a normal exit and after a reported failure; client is cleared once the
			// socket is closed.
			client.close();
		} catch (IOException e) {
		}
		client = null;
	}


	/**
	 * Command args should not include an "=" or separate ssadm args from the command.
	 * We will recognize and modify SSADM_USER and SSADM_ACCESS_LEVEL variables if present.
	 * If these variables are not present already, we will add them.
	 *
	 */
	private void modifyArgs() {
		// Called only when session is non-null, so getUser and getPrivileges can be used directly.
		String new_ssadm_user = session.getUser();

		// Modify the existing ssadm arguments as appropriate.
		if (new_ssadm_user != null) {
			/*
			 * If any args have an "=", all args to first command
			 * have been seen.  We stop looking.
			 */
			for (int i = 0; i < args.length && args[i].indexOf("=") >= 0; i++) {
				// Only the leading NAME=value arguments are scanned; the first argument without
				// '=' is the command name and stops the loop. Clearing new_ssadm_user records that
				// an existing value was replaced.
				if (args[i].startsWith("SSADM_USER=")) {
					args[i] = "SSADM_USER=" + session.getUser();
					new_ssadm_user = null;
				}
			}
		}
		String new_ssadm_access_level = null;
		int privileges = session.getPrivileges();

		// The highest set bit decides: privileges 6 (4|2) give WRITE, 3 (2|1) give READ, and 0
		// gives NONE.
		if ((privileges & 4) != 0) {
			new_ssadm_access_level = "WRITE";
		} else if ((privileges & 2) != 0) {
			new_ssadm_access_level = "READ";
		} else if ((privileges & 1) != 0) {
			new_ssadm_access_level = "STATUS";
		} else {
			new_ssadm_access_level = "NONE";
		}
		String access_level = new_ssadm_access_level;
		for (int i = 0; i < args.length && args[i].indexOf("=") >= 0; i++) {
			if (args[i].startsWith("SSADM_ACCESS_LEVEL=")) {
				args[i] = "SSADM_ACCESS_LEVEL=" + access_level;
				new_ssadm_access_level = null;
			}
		}
		/*
		 * If either variable has not been modified as above,
		 * we add the value to the arguments.
		 */
		int extra_args = 0;
		if (new_ssadm_user != null) {
			++extra_args;
		}
		if (new_ssadm_access_level != null) {
			++extra_args;
		}
		// Missing variables are prepended so they stay in the leading NAME=value run; e.g.
		// ["LANG=C","status"] with a user u and privileges 4 becomes
		// ["SSADM_ACCESS_LEVEL=WRITE","SSADM_USER=u","LANG=C","status"].
		if (extra_args > 0) {
			String[] new_args = new String[args.length + extra_args];
			int next = 0;

			if (new_ssadm_access_level != null) {
				new_args[next++] = "SSADM_ACCESS_LEVEL=" + new_ssadm_access_level;
			}
			if (new_ssadm_user != null) {
				new_args[next++] = "SSADM_USER=" + new_ssadm_user;
			}
			// The old arguments start at index extra_args, which equals next once the new
			// variables have been placed.
			System.arraycopy(args, 0, new_args, extra_args, args.length);
			args = new_args;
		}
		// Only the variables are logged, the arguments may contain a password.
		StringBuffer buffer = new StringBuffer("new args: ");
		// Only the leading variables are logged; the scan stops at the command name.
		for (int i = 0; i < args.length && args[i].indexOf("=") >= 0; i++) {
			buffer.append(' ');
			buffer.append(args[i]);
		}
		Debug.println(buffer.toString());
	}

	/**
	 * Checks the session's access to the requested command and handles
	 * "login" and "logout" here.  Returns true if the connection has been
	 * answered and closed, false if the command may be run.
	 */
	private boolean authenticate_and_authorize() {
		String locale = null;
		boolean reject = false;
		String response2 = null;
		String argv0;

		// The session is looked up by ticket and peer address; null means the client has not
		// logged in.
		session = Session.lookup(ticket, client.getInetAddress());
		Debug.println("session " + session);

		int i = 0;
		// Leading NAME=value arguments are skipped and LANG is remembered; for
		// ["LANG=de_DE.ISO8859-1","login","u","p"], locale is "de_DE.ISO8859-1" and i stops at 1,
		// the command.
		while (i < args.length && args[i].indexOf('=') >= 0) {
			if (args[i].startsWith("LANG=")) {
				locale = args[i].substring(5);
			}
			++i;
		}
		// First command found in ssadm command line
		if (i < args.length) {
			argv0 = args[i];
		} else {
			argv0 = "null";
		}
		// The charset suffix is replaced by UTF-8: "de_DE.ISO8859-1" becomes "de_DE.UTF-8", and a
		// missing or empty LANG gives "en_US.UTF-8".
		String catalog_locale = locale;
		if (catalog_locale == null || catalog_locale.length() < 1) {
			catalog_locale = "en_US";
		}
		int location = catalog_locale.indexOf(".");
		if (location >= 0) {
			catalog_locale = catalog_locale.substring(0, location);
		}
		catalog_locale = catalog_locale + ".UTF-8";
		nl_catd catalog = new nl_catd(catalog_locale);

		/*
		 * 10. Handle "login" and "logout" here; check access
		 * for other commands.
		 */
		if (argv0.equals("login") || argv0.equals("logout")) {
			// login and logout skip check_command; reject stays false, so the options packet below
			// accepts them and they are processed further down.
			response2 = "Processing " + argv0 + " request";
		} else {
			Debug.println("Checking access for " + argv0 + " command.");
			// An allowed command returns false so the caller launches it; with a session, the
			// arguments first get SSADM_USER and SSADM_ACCESS_LEVEL.
			if (check_command(args, i)) {
				Debug.println("Allowing " + argv0 + " command.");
				if (session != null) {
					modifyArgs();
				}
				catalog.close();
				return false;
			}
			reject = true;
			// The refusal text depends on the case: no session, a session with the 0x100 privilege
			// bit (reported as expired), or too few privileges.
			if (session == null) {
				response2 =
					catalog.catgets(SI18N_SSADM, 30, "You must log in before using the") + " "
					+ argv0 + " "
					+ catalog.catgets(SI18N_SSADM, 31, "command") + ".";
			} else if ((session.getPrivileges()
								& 0x100) != 0) {
				response2 = argv0 + " "
					+ catalog.catgets(SI18N_SSADM, 32, "command disallowed due to expired session.");
			} else {
				response2 =
					catalog.catgets(SI18N_SSADM, 33, "Insufficient privileges for") + " "
					+ argv0 + " "
					+ catalog.catgets(SI18N_SSADM, 31, "command") + ".";
			}
		}

		Debug.println(response2);

		/*
		 * 11. Send protocol negotiation packet.
		 */
		try {
			// No command runs in this method, so the client is told stdin is unused (-1) and
			// stdout is UTF-8, each only when it asked for something else.
			if (stdin_encoding != -1) {
				to_client.writeByte(LISTENER_STDIN_DATA);
				to_client.writeByte((byte) -1); // -1 encoding
				to_client.writeShort(0);
				to_client.writeInt(0);
				to_client.writeInt(0);
				to_client.writeInt(0);
			}

			if (stdout_encoding != 1) { // UTF8
				to_client.writeByte(LISTENER_STDOUT_DATA);
				to_client.writeByte((byte) 1); // UTF8 encoding
				to_client.writeShort(0);
				to_client.writeInt(0);
				to_client.writeInt(0);
				to_client.writeInt(0);
			}


			to_client.writeByte(LISTENER_OPTIONS);  // 0
			to_client.writeByte(0);                 // 1
			to_client.writeShort(0);                // 2-3
			to_client.writeInt(0);                  // 4-7
			to_client.writeByte(client_version);    // 8
			to_client.writeByte(LISTENER_PROTOVERSION); // 9
			to_client.writeShort(client_maxsize);   // 10-11
			to_client.writeShort(server_maxsize);   // 12-13
			// 1 in bytes 14-15 marks a refusal; after the UTF message, a refused connection is
			// closed at once.
			to_client.writeShort(reject ? 1 : 0);       // 14-15
			to_client.writeUTF(response2);
			if (reject) {
				to_client.close();
				client.close();
				client = null;
				Debug.println("refused and closed");
				catalog.close();
				return true;
			}
			to_client.flush();
		} catch (IOException e) {
			// A failed write also returns true, so the caller never launches a command on a broken
			// connection.
			try {
				client.close();
			} catch (IOException e1) {
			}
			client = null;
			Debug.println(e.toString());
			catalog.close();
			return true;
		}

		/*
		 * 12. Parse any other command arguments we are interested in.
		 */

		boolean quiet = false;
		// i moves past the command name; an optional "-q" right after it suppresses warning text
		// in the reply.
		i++;
		if (i < args.length) {
			if (args[i].equals("-q")) {
				quiet = true;
				i++;
			}
		}

		// login needs exactly a user name and a password after the optional -q, and logout needs
		// nothing; e.g. ["login","-q","u","p"] leaves i at 2 with length 4.
		String response1 = null;
		response2 = null;

		/*
		 * 13. Process "login" and "logout".
		 */

		if (argv0.equals("login") && i + 2 == args.length) {
			/*
			 * 13a. Process "login".
			 */

			String username = args[i];

			// Both helper commands get LANG as their first argument; the client's LANG replaces
			// en_US when one was sent.
			String[] auna = {"LANG=en_US",
				"lib/user_authenticate", "-p", username};
			// get_access receives the local address and port, the peer address and port, and the
			// user name; the local address passes through Solarisx86BugHack.
			String[] getaccess = {"LANG=en_US", "lib/get_access", Solarisx86BugHack(client.getLocalAddress()),
				Integer.toString(client.getLocalPort()),
				client.getInetAddress().getHostAddress(),
				Integer.toString(client.getPort()), username};

			if (locale != null) {
				getaccess[0] = auna[0] = "LANG=" + locale;
			}

			/*
			 * 13b. Perform user authentication.
			 * Check that user is allowed access via
			 * get_access.
			 */
			Debug.println("Running user_authenticate " + username);
			try {
				LocalCommand zauna = new LocalCommand(auna);
				// The password goes to user_authenticate on its stdin rather than in its argument
				// list; getStatus then gives its exit status.
				zauna.input.println(args[i + 1]);
				if (zauna.getStatus() == 0)
					Debug.println("user_authenticate succeeded");
				else {
					Debug.println("user_authenticate failed");
					// The first stderr line becomes the failure reason, or "Login incorrect" when
					// there is none.
					String result = zauna.error.readLine();
					if (result == null)
						result = catalog.catgets(SI18N_SSADM, 34, "Login incorrect");
					response1 =
						catalog.catgets(SI18N_SSADM, 35, "Login failed") + ": "
						+ result;
				}
				zauna.close();
				if (response1 == null) {
					Debug.println("Running get_access "
						+ getaccess[1] + " "
						+ getaccess[2] + " "
						+ getaccess[3] + " "
						+ getaccess[4] + " "
						+ getaccess[5]);
					LocalCommand command =
						new LocalCommand(getaccess);
					// The first stdout line of get_access is the access level handed to the new
					// Session; the reply becomes "<level> access <ticket>\n".
					response2 = command.output.readLine();
					if (command.getStatus() == 0) {
						Debug.println("get_access succeeded");
						session = new Session(username, response2, client.getInetAddress());
						response2 = response2
							+ " "
							+ catalog.catgets(SI18N_SSADM, 36, "access")
							+ " <" + session.getTicket()
							+ ">\n";
						Debug.println("Session: " + session);
					} else {
						Debug.println("get_access failed");
						// The reason is the first stderr line or, failing that, the next stdout
						// line; response2 is cleared, so the failure goes out on stderr.
						String result = command.error.readLine();
						if (result == null) {
							result = command.output.readLine();
						}
						response1 =
							catalog.catgets(SI18N_SSADM, 35, "Login failed")
							+ ": " + result;
						response2 = null;
					}
					command.close();
				}
			} catch (IOException e) {
				Debug.println("Login rejected: " + e.toString());
				response1 =
					catalog.catgets(SI18N_SSADM, 37, "Login rejected");
			}
		} else if (argv0.equals("logout") && i == args.length) {
			/*
			 * 13b. Process "logout"
			 */
			if (session != null)
				session.terminate();
		} else {
			// Also reached for login or logout with the wrong number of arguments.
			response1 = catalog.catgets(SI18N_SSADM, 38, "Invalid command");
		}
		catalog.close();
		Debug.println(argv0 + " completed");
		// Both texts end in a newline so client output ends on a complete line.
		if (response2 != null && !response2.endsWith("\n")) {
			response2 = response2 + "\n";
		}
		if (response1 != null && !response1.endsWith("\n")) {
			response1 = response1 + "\n";
		}
		if (response2 != null) {
			Debug.println("Output: " + response2.trim());
		}
		if (response1 != null) {
			Debug.println("Message: " + response1.trim());
		}

		// The reply is STDOUT_DATA (if any), STDOUT_EOF, STDERR_DATA (if any), STDERR_EOF and
		// EXIT, the order a launched command produces.
		try {
			if (response2 != null) {
				/* (If quiet mode, skip warning message(s).) */
				if (!quiet && response1 != null) {
					// When there is normal output, the warning is merged into it unless -q was
					// given, and response1 is cleared so the exit status is 0.
					response2 += response1;
				}
				response1 = null;
				if (response2.length() > 0) {
					byte[] response2_utf8 = response2.getBytes("UTF8");
					to_client.writeByte(LISTENER_STDOUT_DATA);
					to_client.writeByte(1); /* UTF8 */
					to_client.writeShort(0);
					to_client.writeInt(response2_utf8.length);
					to_client.writeInt(0);
					to_client.writeInt(0);
					to_client.write(response2_utf8);
				}
			}
			to_client.writeByte(LISTENER_STDOUT_EOF);
			to_client.writeByte(0);
			to_client.writeShort(0);
			to_client.writeInt(0);
			to_client.writeInt(0);
			to_client.writeInt(0);
			if (response1 != null) {
				byte[] response1_utf8 = response1.getBytes("UTF8");
				to_client.writeByte(LISTENER_STDERR_DATA);
				to_client.writeByte(1); /* UTF8 */
				to_client.writeShort(0);
				to_client.writeInt(response1_utf8.length);
				to_client.writeInt(0);
				to_client.writeInt(0);
				to_client.write(response1_utf8);
			}
			to_client.writeByte(LISTENER_STDERR_EOF);
			to_client.writeByte(0);
			to_client.writeShort(0);
			to_client.writeInt(0);
			to_client.writeInt(0);
			to_client.writeInt(0);

			to_client.writeByte(LISTENER_EXIT); // type
			to_client.writeByte(0);
			to_client.writeShort(0);
			to_client.writeInt(0);        // datasize
			// The exit status is 1 only when an error message went to stderr.
			to_client.writeInt((response1 == null) ? 0 : 1); // exitVal
			to_client.writeInt(0);        // reserved;
			to_client.close();
			from_client.close();
		} catch (IOException e) {
		}
		try {
			client.close();
		} catch (IOException e) {
		}
		client = null;
		return true;
	}

	private boolean check_command(String[] args, int n) {

		// Without a command name at index n, access is denied.
		if (n >= args.length) {
			return false;
		}
		int needed;
		if (n < args.length) {
			String command = args[n];
			needed = CommandAttributes.getRequiredPrivileges(command);
		} else {
			needed = 4;
		}
		int write = session == null ? 0 : session.getPrivileges();
		// Every needed bit must be held; needed 2 with privileges 4 gives 2 & ~4 = 2, so this
		// check denies it, and no session counts as privileges 0.
		if ((needed & ~write) != 0) {
			return false;
		}
		return true;
	}

	/** Do copying of data from admin client to inferior. */
	private void process_client_data() throws IOException {
		/*
		 * 1. Get header from client
		 */
		byte[] buf = new byte[16];
		byte[] data = null;

		// The loop ends only by an exception, such as EOF from readFully or a closed socket; run
		// then stores it in error.
		while (true) {
			synchronized (from_client) {
				from_client.readFully(buf);
				Debug.println("SS:Received " + hexdump(buf));

				DataInputStream dis =
					new DataInputStream(new ByteArrayInputStream(buf));

				int msgtype = dis.readUnsignedByte();           // 0-0
				dis.readByte();                                 // 1-1
				dis.readShort();                                // 2-3 reserved
				int datasize = dis.readInt();                   // 4-7
				dis.readInt();                                  // 8-11
				dis.readInt();                                  // 12-15
				dis.close();

				// The buffer grows to the largest datasize seen and is reused for smaller packets.
				if (msgtype == LISTENER_STDIN_DATA) {
					if (data == null || data.length < datasize)
						data = new byte[datasize];
					from_client.readFully(data, 0, datasize);
					cmd.input.write(data, 0, datasize);
				} else if (msgtype == LISTENER_STDIN_EOF) {
					// STDIN_EOF closes the command's input but keeps the loop reading.
					cmd.input.close();
				} else {
					// Any other message type ends the copier through run's catch, which closes
					// cmd.
					throw new IOException("Malformed command packet " + hexdump(buf));
				}
			}
		}
	}

	private void copy_stderr() throws IOException {
		byte[] buf = new byte[maxsize];
		int i;
		// Each read from the command's stderr is sent as one STDERR_DATA packet carrying the
		// stream's own encoding.
		while ((i = cmd.error.read(buf)) != -1) {
			if (buf[i - 1] != '\n') {
				Thread.yield();
			}
			synchronized (to_client) {
				to_client.writeByte(LISTENER_STDERR_DATA);
				to_client.writeByte(cmd.error.encoding);
				to_client.writeShort(0);
				to_client.writeInt((int) i);
				to_client.writeInt(0);
				to_client.writeInt(0);
				to_client.write(buf, 0, i);
				to_client.flush();
			}
		}
		// STDERR_EOF is sent once the command's stderr reaches end of stream.
		synchronized (to_client) {
			to_client.writeByte(LISTENER_STDERR_EOF);
			to_client.writeByte(0);
			to_client.writeShort(0);
			to_client.writeInt(0);
			to_client.writeInt(0);
			to_client.writeInt(0);
			to_client.flush();
		}
	}

	/**
	 * Main program: Starts the Server
	 * 
	 */
	public static void main(String args[]) {
		ServerSocket server;
		// The default port is 3853; -p overrides it and -d turns on debug output.
		int port = 3853;

		// Get default arguments from command line
		Getopt opt = new Getopt(args, "dp:");
		while (opt.more()) {
			switch (opt.next()) {
				case 'd':
					Debug.enableDebug(true);
					break;
				case 'p':
					port = Integer.parseInt(opt.optarg());
					break;
				default:
					System.err.println("Usage: Server [-d] [-p port]");
					System.err.println("ssadm Server: error: "
						+ opt.error());
					System.exit(1);
			}
		}

		try {
			server = new ServerSocket(port);
			System.out.println("starting SunScreen ssadm server.");
			// System.out is closed after the startup message; later diagnostics go to System.err
			// or Debug.
			System.out.close();

			/* Detect Solaris x86 systems where the local socket
			 * address is reported byte-reversed.
			 */
			if (System.getProperty("os.arch").equals("x86")) {
				try {
					Socket s1 = new Socket("127.0.0.1", port);
					Socket s2 = server.accept();
					if (s2.getInetAddress().getHostAddress().equals("127.0.0.1")
							&& s2.getLocalAddress().getHostAddress().equals("1.0.0.127")) {
						Solarisx86BugHackNeeded = true;
					}
					s2.close();
					s1.close();
				} catch (Exception e) {
				}
			}
			if (Solarisx86BugHackNeeded) {
				Debug.println("Solarisx86BugHack needed");
			} else {
				Debug.println("Solarisx86BugHack not needed");
			}
		} catch (Exception e) {
			System.err.println("Exception in ssadm server main: " + e);
			System.exit(1);
			server = null;
		}
		// One thread per accepted socket; after an error the socket is closed and the loop sleeps
		// five seconds before accepting again.
		while (true) {
			Debug.println("Waiting for next connection");
			Socket client = null;
			try {
				client = server.accept();
				Server s = new Server(client);
				s.start();
				Debug.println("Started " + s);
				client = null;
			} catch (Exception e) {
				System.err.println(
					"Exception in Admin Server loop: "
					+ e);
				try {
					if (client != null)
						client.close();
					Thread.sleep(5000);    // avoid spewing error messages
				} catch (Exception e2) {
				}
			}
		}
	}
	/**
	 * These keep their defaults until the header is parsed, so the error replies can use them even
	 * when parsing fails.
	 */
	private int client_version = LISTENER_PROTOVERSION;
	private int client_maxsize = LISTENER_MAXBUF;
	private int server_maxsize = LISTENER_MAXBUF;
	/**
	 * Requested encodings from bytes 1-3 of the command packet.
	 */
	private byte stdin_encoding;
	private byte stdout_encoding;
	private byte stderr_encoding;

	/**
	 * identification string
	 */
	private static final String sccsid = "@(#)Server.java\t1.10 99/06/14 Sun Microsystems, Inc.";

	/**
	 * thrown exception by remote thread
	 */
	protected Throwable error;
	/**
	 * Non-null only while a connection handler owns an open socket; every exit path closes it and
	 * sets it to null.
	 */
	private Socket client;
	private String ticket;
	private String args[];
	private Session session;
	private LocalCommand cmd;
	private DataOutputStream to_client;
	private DataInputStream from_client;
	/**
	 * Packet-size limit for the stderr copier's buffer.
	 */
	private int maxsize;
	private static final int LISTENER_PRIVATE = 0;
	private static final int LISTENER_OPTIONS = 1;
	private static final int LISTENER_COMMAND = 3;
	private static final int LISTENER_STDIN_DATA = 10;
	private static final int LISTENER_STDIN_EOF = 11;
	private static final int LISTENER_STDOUT_DATA = 20;
	private static final int LISTENER_STDOUT_EOF = 21;
	private static final int LISTENER_STDERR_DATA = 30;
	private static final int LISTENER_STDERR_EOF = 31;
	private static final int LISTENER_EXIT = 99;
	private static final int LISTENER_MAXBUF = 4096;
	private static final int LISTENER_PROTOVERSION = 3;
	private static final byte ENCODING_BINARY = 0;
	private static final byte ENCODING_UTF8 = 1;
	private static final byte ENCODING_NULL = -1;
	// Internationalization index
	private static final int SI18N_SSADM = 10;
	// Set when the Solaris x86 byte-reversed address hack is required
	private static boolean Solarisx86BugHackNeeded;
	private static String Solarisx86BugHack(InetAddress address) {
		if (Solarisx86BugHackNeeded) {
			StringBuffer s = new StringBuffer();
			byte[] ip = address.getAddress();
			s.append(byteToString(ip[3]));
			s.append('.');
			s.append(byteToString(ip[2]));
			s.append('.');
			s.append(byteToString(ip[1]));
			s.append('.');
			s.append(byteToString(ip[0]));
			Debug.println("Solarisx86BugHack: " + s);
			return s.toString();
		} else {
			return address.getHostAddress();
		}
	}

	/**
	 * Prints the byte as unsigned, e.g. -64 gives "192".
	 */
	private static String byteToString(byte b) {
		if (b < 0) {
			return Integer.toString(b + 256);
		} else {
			return Byte.toString(b);
		}
	}

	/**
	 * Formats each byte as two lowercase hex digits separated by spaces, e.g. {1, 10} gives "01
	 * 0a".
	 */
	private static String hexdump(byte[] buf) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			if (i > 0) {
				b.append(" ");
			}
			// Masking with 0xff turns a negative byte into its unsigned value 0-255 before
			// formatting.
			int j = buf[i]&0xff;
			if (j < 16) {
				b.append("0");
			}
			b.append(Integer.toHexString(j));
		}
		return b.toString();
	}
}
