/*
 * Keeps one remote host's connection settings (name, port, authentication data, timeout) and hands
 * itself to each RemoteCommand it creates.
 */
package com.sun.sunscreen.internal.ssadm;

import java.io.IOException;

/**
 * Protocol object for communication with Services servers.
 *
 * @see RemoteCommand
 */
public class Remote {
    protected String serverHostName;		// Inferior's host name
    protected int serverPortNumber;		// Inferior's port number
    protected String authData;
    /**
     * Stays 0 unless setTimeout is called.
     */
    protected int timeout;

    public Remote(String name, int port) {
	serverHostName = name;
	serverPortNumber = port;
	authData = null;
	timeout = 0;
    }

    public Remote(String name) {
	// Falls back to port 3853 when no port is given.
	this(name, 3853);
    }

    public void setTimeout(int ms) {
	timeout = ms;
    }

    public void setAuthData(String data) {
	authData = data;
    }

    /**
     * Encoding and style pass through unchanged; an OutputReader allows readLine only with
     * encoding 1.
     */
    public RemoteCommand newRemoteCommand(String args[],
				byte encoding, byte style) throws IOException {
	return new RemoteCommand(this, args, encoding, style);
    }

    public RemoteCommand newRemoteCommand(String args[])
							   throws IOException {
	return new RemoteCommand(this, args);
    }
}
