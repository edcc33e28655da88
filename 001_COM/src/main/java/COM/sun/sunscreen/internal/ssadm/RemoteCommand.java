package com.sun.sunscreen.internal.ssadm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.NoRouteToHostException;
import java.net.Socket;

/**
 * This class uses an underlying Socket to provide a remote implementation
 * of some of the InferiorCommand interface.
 * <br>
 * Every method call may result in a message to the remote server and
 * that can cause delays if multiple Threads try to share one
 * RemoteCommand object.
 */
public class RemoteCommand extends InferiorCommand
                            implements InferiorIO, Runnable
{
  /**
   * The message class for internationalizing ssadm
   */
  private final static int SI18N_SSADM = 10;

  /** If not null, this is the default server to which we connect */
  static private Remote implicitRemote = null;

  /**
   * Fully specify the server (host and port number) used as a default
   * by all future RemoteCommands.
   */
  static public void setup(String hostName, int portNumber)
  {
    // Each call replaces the default with a new Remote. Commands already built keep the Remote
    // they were given, and any auth data or timeout set on the old default is dropped.
    implicitRemote = new Remote(hostName, portNumber);
  }

  /**
   * Specify the host used as a default by all future RemoteCommands.
   * We will use the default port number.
   */
  static public void setup(String hostName)
  {
    // Replaces the default server with a new Remote, which also drops any auth data or timeout set
    // on the previous default.
    implicitRemote = new Remote(hostName);
  }

  /**
   * Set the authorization data for a default server
   */
  static public void setAuthData(String authData)
  {
    // Applies only to the current default Remote, so call this after setup(); a later setup()
    // starts again without auth data.
    implicitRemote.setAuthData(authData);
  }

  /** The connect timeout, in seconds, for the default server */
  static void setTimeout(int sessionTimeout)
  {
    // Like setAuthData, this changes the current default Remote and must follow setup().
    implicitRemote.setTimeout(sessionTimeout);
  }
 
  ////////////////////////////////////////////////////////////////////////
  // Timeout support

  /*
   * RemoteCommand supports timeouts, but ONLY for the initial
   * Socket connect.
   *
   * Socket doesn't have a timeout mechanism, so the connect is done
   * in a separate thread (see run()) and the constructor waits for
   * that thread with join().
   */

  /** A remote belongs only to a single command */
  protected Remote remote;

  ////////////////////////////////////////////////////////////////////////
  // fields

  /** The Socket we use to communicate with the server */
  protected Socket socket;

  /** A Stream on our socket used to produce bytes for transmission */
  protected DataOutputStream socketoutput;

  /** A Stream on our socket which is used to see data received */
  protected DataInputStream socketinput;

  /** Set once the remote command has exited or the server reported an error */
  protected boolean exited; 

  /** Number of RemoteCommands created so far in our VM. */
  private static int counter = 0;

  /** Serial number for debug message */
  private int serial;

  ////////////////////////////////////////////////////////////////////////
  // connect thread

  public void run()
  {
    try {
        // Runs on the helper thread started by the constructor. A connect failure is recorded in
        // timeoutExcepton so the constructor can rethrow it after join().
        socket = new Socket(remote.serverHostName, remote.serverPortNumber);
    } catch (Throwable t) {
        timeoutExcepton = t;
        socket = null;
    }
  }

  ////////////////////////////////////////////////////////////////////////
  // constructor for the implicit remote

  /** The underlying timeout exception, if any. */
  private Throwable timeoutExcepton;

  /**
   * Uses the default server from setup(), and throws IOException if setup() was never called.
   */
  public RemoteCommand(String[] command,
                        byte inputEncoding, byte outputEncoding)
    throws IOException
  {
    this(implicitRemote, command, inputEncoding, outputEncoding);
  }

  ////////////////////////////////////////////////////////////////////////
  // constructor for the implicit remote with default encodings

  public RemoteCommand(String[] command) throws IOException
  {
    // Encoding 1 is the default for both stdin and stdout; stderr always uses 1.
    this(implicitRemote, command, (byte)1, (byte)1);
  }

  ////////////////////////////////////////////////////////////////////////
  // constructor for the user to send a command and get its output

  protected RemoteCommand(Remote remote, String[] command,
        byte inputEncoding, byte outputEncoding)
    throws IOException
  {
    this.remote = remote;

    if (remote == null)
      throw new IOException("RemoteCommand was never setup");

    // open a socket to the host, watch for a timeout
    // (see comments on Timeouts above for information)
    if (remote.timeout > 0) {
        // With a positive timeout, the blocking connect runs on a separate thread, and the wait
        // below is bounded at remote.timeout seconds (for example, 30 gives a 30000 ms join).
        Thread thread = new Thread(this);
        socket = null;
        thread.start();
        try {
            thread.join(remote.timeout * 1000);
        } catch (InterruptedException ignore) {
        }
        // A null socket means either the connect failed, and its exception is rethrown with
        // non-IOExceptions wrapped, or it had not finished in time.
        if (socket == null) {
            if (timeoutExcepton != null) {
                if (timeoutExcepton instanceof IOException)
                    throw (IOException)timeoutExcepton;
                else {
                    throw new IOException(timeoutExcepton.toString());
                }
            }
            // No failure was recorded, so the connect is still pending. Report a timeout using
            // catalogue set SI18N_SSADM, message 51, falling back to the English text.
            nl_catd nl = new nl_catd();
            String message =
                nl.catgets(SI18N_SSADM, 51, "Connection timed out");
            nl.close();
            throw new java.net.NoRouteToHostException(message);
        }
    } else
        socket = new Socket(remote.serverHostName, remote.serverPortNumber);

    // get the streams we need for talking to the remote host
    socketoutput = new DataOutputStream(
                new BufferedOutputStream(socket.getOutputStream()));

    socketinput = new DataInputStream(
                new BufferedInputStream(socket.getInputStream()));

    // we have to create the streams before we send data to the server
    // because the server may reply immediately
    input = new InputWriter(this, inputEncoding);
    // The readers and the writer must exist before startup(): it reads their encodings and may
    // process reply packets that fill their buffers.
    output = new OutputReader(this, outputEncoding);
    error = new OutputReader(this, (byte)1);

    // send the command line and some other junk to the server
    startup(command);

    // The serial is taken only after a successful startup, so a failed connection never consumes a
    // debug number.
    serial = counter++;
    StringBuffer sb =
        new StringBuffer("RemoteCommand " + serial + " cmd =");
    for (int i = 0; i < command.length; i++) {
      sb.append(' ');
      sb.append(command[i]);
    }
    Debug.println(sb.toString());
  }

  /** constructor for a given remote with default encodings */
  protected RemoteCommand(Remote remote, String[] command)
    throws IOException
  {
    this(remote, command, (byte)1, (byte)1);
  }

  ////////////////////////////////////////////////////////////////////////
  // waitFor

  public void waitFor() throws IOException
  {
    // Each pass reads at most one packet. The loop ends on an exit packet or an options error, and
    // an IOException, including end of stream, propagates.
    while (!exited) {
      process(null);
    }
  }

  ////////////////////////////////////////////////////////////////////////
  // close all streams to the remote command, kill the command

  public void close()
  {
    try {
      super.close();
      Debug.println("RemoteCommand " + serial + " close");
    }
    catch (IOException e) {
      // ignore exceptions in super.close
    }

    // The field is cleared before closing so that finalize() does not close the socket a second
    // time.
    Socket closing = socket;
    socket = null;

    try {
      closing.close();
    }
    catch (IOException e) {
      // ignore exception in socket.close()
    }
  }

  ////////////////////////////////////////////////////////////////////////
  // finalize

  protected void finalize() throws Throwable
  {
    // A null socket means close() already ran.
    if (socket != null) {
      close();
      Debug.println("RemoteCommand " + serial + " close");
    }
    super.finalize();
  }

  ////////////////////////////////////////////////////////////////////////
  // OutputReader interface functions

  /**
   * Discard any buffers we may have containing data not read yet,
   * then read packets until EOF is seen on the given stream.
   */
  public void outputFlush(OutputReader who, Object arg) throws IOException
  {
    Debug.ASSERT((who == output || who == error), "bad stream");

    // arrange for no further buffering on this stream
    synchronized (socketinput) {
      // Setting discarding under the socketinput lock makes process() drop any data that arrives
      // for this stream from now on, rather than buffering it.
      who.discarding = true;
      who.buffer = null;
    }

    // check for EOF on this stream (may need to read a packet)
    while (!who.gotEnd) {
      // Read packets until this stream's EOF or out-of-band marker arrives.
      process(who);
    }
  }

  /**
   * The given OutputReader's procedures should call this when they need
   * data.  Blocks until some data is obtained.  Returns -1 if EOF.
   * Throws IOException if the error occurs.
   */
  public int outputRead(OutputReader who, Object arg,
                        byte[] buffer, int offset, int count)
    throws IOException
  {
    Debug.ASSERT((who == output || who == error), "bad stream");

    while (true) {
      // avoid processing packets if we can avoid it...
      synchronized (socketinput) {
        Debug.println((who == output ? "output" : "error") +
            " outputRead(" + count + ") buffer=" +
            (who.buffer == null ? "null" : who.buffer.length + " bytes"));
        // Serve from the buffer while holding the lock, so process() cannot append in the middle
        // of the copy.
        if (who.buffer != null && who.buffer.length > 0) {
          // data is available
          if (count > who.buffer.length)
            count = who.buffer.length;

          System.arraycopy(who.buffer, 0, buffer, offset, count);

          if (count == who.buffer.length)
            who.buffer = null;
          else {
            // Keep the unread tail. For example, a 10-byte buffer read with count 4 returns 4 and
            // leaves a new 6-byte buffer.
            int n = who.buffer.length - count;
            byte[] nb = new byte[n];
            System.arraycopy(who.buffer, count, nb, 0, n);
            who.buffer = nb;
          }

          return count;
        }
        else if (who.gotEnd)
          // no data is available and no future data for this stream
          return -1;
      }

      // process packets until enough data for this stream is received
      process(who);
    }
  }

  /**
   * The given OutputReader's procedures should call this when they want
   * to know how much data is available to be read.  Must never block.
   * Throws IOException if the error occurs.
   */
  public int outputAvailable(OutputReader who, Object arg) throws IOException
  {
    Debug.ASSERT((who == output || who == error), "bad stream");

    synchronized (socketinput) {
      // Only the buffer is inspected; no packet is read here.
      return (who.buffer == null || who.buffer.length <= 0) ? 0 :
        who.buffer.length;
    }
  }

  ////////////////////////////////////////////////////////////////////////
  // InputWriter interface functions

  private int stdin_encoding = 1;

  private int stdout_encoding = 1;
  private int stderr_encoding = 1;

  /**
   * The given InputWriter's procedures should call this when they want
   * to have some data written to them.  Blocks until all data written.
   * Throws IOException if the error occurs, or if the input has
   * already been closed.
   */
  public void inputWrite(InputWriter who, Object arg,
                        byte[] buffer, int offset, int count)
    throws IOException
  {
    Debug.ASSERT((who == input), "bad stream");

    // Data is sent in chunks of at most server_maxsize, which startup() waited for. For example,
    // 10000 bytes with a maximum of 4096 go out as 4096, 4096 and 1808.
    while (count > 0) {
      if (who.closed)
        throw new IOException("Broken pipe to RemoteCommand input");

      // The lock is held for one packet at a time, so writes from other threads can fall between
      // packets but never inside one.
      synchronized (socketoutput) {
        // construct a packet with as much data as will fit
        int n = count;
        if (n > server_maxsize)
          n = server_maxsize;

        // send the packet to the server
        Debug.println("Sending " + n + (n > 1 ? " bytes" : " byte"));
        // Packet header: type, encoding, an unused short, the data length and two zero ints, 16
        // bytes in all, followed by the data.
        socketoutput.writeByte((byte)LISTENER_STDIN_DATA);
        socketoutput.writeByte((byte)stdin_encoding);

        socketoutput.writeShort(0);
        socketoutput.writeInt(n);
        socketoutput.writeInt(0);
        socketoutput.writeInt(0);

        socketoutput.write(buffer, offset, n);

        // we sent part of the data, adjust the pointers
        offset += n;
        count -= n;
      }
    }

    // One flush after all packets, rather than one per packet.
    socketoutput.flush();
  }


  /**
   * The given InputWriter's procedures should call this when EOF is
   * to be sent for this stream.  Does nothing if the input is already
   * closed.  Throws IOException if the error occurs.
   */
  public void inputClose(InputWriter who, Object arg) throws IOException
  {
    Debug.ASSERT((who == input), "bad stream");

    if (who.closed)
      return;

    synchronized (socketoutput) {
      // An EOF packet is a 16-byte header with only the type set and no data.
      socketoutput.writeByte((byte)LISTENER_STDIN_EOF);
      socketoutput.writeByte(0);

      socketoutput.writeShort(0);
      socketoutput.writeInt(0);
      socketoutput.writeInt(0);
      socketoutput.writeInt(0);
    }

    socketoutput.flush();
  }

  ////////////////////////////////////////////////////////////////////////
  // startup will send the command and related information to the server

  private void startup(String[] command) throws IOException
  {
    // send the options packet
    synchronized (socketoutput) {
      // Options packet layout: the 8-byte header with length 0, then the protocol version twice,
      // the buffer size twice, the port and the auth data as UTF.
      socketoutput.writeByte((byte)LISTENER_OPTIONS);
      socketoutput.writeByte(0);    // unused

      socketoutput.writeShort(0);       // unused
      socketoutput.writeInt(0);

      socketoutput.writeByte(LISTENER_PROTOVERSION);
      socketoutput.writeByte(LISTENER_PROTOVERSION);

      socketoutput.writeShort(LISTENER_MAXBUF);
      socketoutput.writeShort(LISTENER_MAXBUF);

      socketoutput.writeShort(0);       // port number (server only)

      // the authorization data (session ticket)
      String authData = remote.authData;
      // A null ticket is sent as an empty UTF string, so the packet layout never changes.
      if (authData != null) {
        socketoutput.writeUTF(authData);
      }
      else {
        socketoutput.writeUTF("");
      }
    }

    // send the command packet
    synchronized (socketoutput) {
      // argc counts the LANG= and SSADM_ISATTY=1 entries as well, because they are sent as extra
      // strings ahead of the command words.
      int argc = command.length;
      if (lang != null)
        argc++;
      if (isatty)
        argc++;

      socketoutput.writeByte((byte)LISTENER_COMMAND);
      socketoutput.writeByte((byte)input.encoding);
      socketoutput.writeByte((byte)output.encoding);
      socketoutput.writeByte((byte)error.encoding);

      socketoutput.writeInt(argc);
      socketoutput.writeInt(0);
      socketoutput.writeInt(0);
 
      if (lang != null) {
        socketoutput.writeUTF("LANG=" + lang);
      }
      if (isatty) {
        socketoutput.writeUTF("SSADM_ISATTY=1");
      }
      for (int i = 0; i < command.length; i++) {
        socketoutput.writeUTF(command[i]);
      }
    }
    // The options and command packets must reach the server before we block waiting for its reply.
    socketoutput.flush();

    // wait until we get the options packet back from the server, so we
    // know the server's maximum packet size before we start sending data.
    while (server_maxsize == 0) {
      if (exited)
        return;

      process(null);
    }
  }

  ////////////////////////////////////////////////////////////////////////
  // process
  /**
   * Reads and handles a single packet from the server.  Only one thread
   * reads a packet at a time; any other caller waits until that packet
   * has been handled and then returns, so it can check again whether
   * its data has arrived.
   */

  private boolean busy = false;

  private void process(OutputReader who) throws IOException
  {
    /*
     * Are we busy?
     */
    synchronized (socketinput) {
      // Nothing to read for a caller whose data or EOF is already present.
      if ((who != null) && (who.gotEnd || (who.buffer != null && who.buffer.length > 0))) {
          Debug.println("returning (ready)");
          return;
      }


      if (who == null && exited) {
          /*
           * If we've exited, there's no more output.
           */
          Debug.println("returning (exited)");
          return;
      }

      /*
       * If someone else is currently processing a packet, then
       * lets wait for them to do their job.
       */
      if (busy) {
          Debug.println("waiting");
          try {
              // Another thread is reading a packet. Return after it finishes (or on interrupt) so
              // the caller loops and rechecks its own condition.
              socketinput.wait();
          } catch (InterruptedException ie) { }
          return;
      }

      /*
       * We're going to be busy until we exit this method...
       */
      busy = true;
    }

    try {
    /*
     * Read a packet from the server.
     */
    Debug.println("reading packet");
    int type = socketinput.readUnsignedByte();

    // The encoding is read as a signed byte, so an out-of-band 0xFF shows up as -1.
    byte encoding = socketinput.readByte();

    int destination = socketinput.readUnsignedShort();

    // The 8-byte common header ends here. Types that carry two extra ints skip or read them below.
    int datalen = socketinput.readInt();

    Debug.println("got " + Integer.toHexString(type) +
      " " + Integer.toHexString(encoding) +
      " " + Integer.toHexString(datalen));

    // handle the data
    switch(type) {

    case LISTENER_OPTIONS:        // hello back from the server
      {
        // Reply layout: the versions, the buffer sizes, then a status short and a UTF message.
        socketinput.readUnsignedByte();           // protoversion junk
        server_version = socketinput.readUnsignedByte();

        socketinput.readUnsignedShort();
        server_maxsize = socketinput.readUnsignedShort();

        int status = socketinput.readUnsignedShort();
        String message = socketinput.readUTF();
        Debug.println("Options message: " + message);

        // A non-zero status ends the session. It is recorded as the exit status and thrown with
        // catalogue message 50 prefixed.
        if (status != 0) {
          exited = true;
          this.status = status;
          nl_catd nl = new nl_catd();
          message = nl.catgets(SI18N_SSADM, 50, "Error from remote server") +
                ":\n" + message;
          nl.close();
          throw new IOException(message);
        }
      }
      break;

    case LISTENER_STDIN_DATA:        // stdin data packet from the server
      // the payload, if any, is skipped
      socketinput.skipBytes(datalen + 8);

      // if the packet is out-of-band, the sever killed our stdin
      input.encoding = encoding;
      if (encoding == -1)
        input.closed = true;
      break;

    case LISTENER_STDIN_EOF:        // stdin close request
      socketinput.skipBytes(8);

      input.closed = true;
      break;

    case LISTENER_STDOUT_DATA:
    case LISTENER_STDERR_DATA:
      // append the data to the buffer of the appropriate stream
      socketinput.skipBytes(8);
      {
        OutputReader recipient =
          (type == LISTENER_STDOUT_DATA ? output : error);
    
        // The payload is read while holding the lock, so outputRead and outputAvailable never see
        // a partly filled buffer.
        synchronized (socketinput) {
          recipient.encoding = encoding;

          // if the packet is out-of-band, the sever killed us
          if (encoding == -1)
            recipient.gotEnd = true;
    
          // read the rest of the packet into recipient's buffer
          byte[] newbuf;
          int bufoffset;
          // Append to any unread data. For example, 6 bytes pending plus a 4-byte packet gives a
          // 10-byte buffer, with the new data at offset 6.
          if (recipient.buffer == null) {
            bufoffset = 0;
          newbuf = new byte[datalen];
          } else {
            bufoffset = recipient.buffer.length;
            newbuf = new byte[bufoffset + datalen];
            System.arraycopy(recipient.buffer, 0, newbuf, 0, bufoffset);
          } 
          socketinput.readFully(newbuf, bufoffset, datalen);

          // The payload is still read fully even when discarded, so the stream stays aligned on
          // packet boundaries.
          if (recipient.discarding)
            recipient.buffer = null;
          else
            recipient.buffer = newbuf;
        }
      }
      break;

    case LISTENER_STDOUT_EOF:
    case LISTENER_STDERR_EOF:
      socketinput.skipBytes(8);
      {
        OutputReader recipient =
          (type == LISTENER_STDOUT_EOF ? output : error);
    
        synchronized (socketinput) {
          recipient.gotEnd = true;
        }
      }
      break;

    case LISTENER_EXIT:
      // the remote command has exited, remember its exit status
        int status = socketinput.readInt();
        socketinput.readInt();
        this.status = status;
        exited = true;
        break;

    default:
      // unrecognized packet types are ignored
      break;
    }

    } finally {
    /*
     * The waiter is about to return back to their client,
     * so lets release the lock.
     */

    synchronized (socketinput) {
        // Wake a thread waiting in process() so it can recheck its condition.
        busy = false;

        socketinput.notify();
    }
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Data transferred across the socket comes in packets.  Each packet starts
  // with a type byte, an encoding byte, an unused short and a length int;
  // most types then carry two more ints and the data.  These are the
  // packet types.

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
  /**
   * Buffer size this client advertises in the options packet.
   */
  private static final int LISTENER_MAXBUF = 4096;
  private static final int LISTENER_PROTOVERSION = 3;

  /** protocol version reported by the server */
  private int server_version;

  /** largest data size the server accepts in one packet */
  private int server_maxsize;
  
  private static final String sccsid = "@(#)RemoteCommand.java\t1.6 00/03/06 Example Systems, Inc.";

}
