/*
 * Opens a TCP connection to a host, by default on port 50010, and gives the RemoteResidence base
 * data streams over it.
 */
package com.ibm.ive.bmg.incarnation.remote.tcp;

import com.ibm.ive.bmg.incarnation.remote.RemoteResidence;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;

public class Client extends RemoteResidence {

	public static final int DEFAULT_PORT = 50010;

	Socket fSocket;
	DataInputStream fInput;
	DataOutputStream fOutput;

	public Client(String host) throws UnknownHostException, IOException {
		this(host, DEFAULT_PORT);
	}

	public Client(String host, int port) throws UnknownHostException,
			IOException {

		try {
			fSocket = new Socket(host, port);
		} catch (ConnectException e) {
			// Rethrown with host and port in the message, so a failed connection shows which
			// endpoint was tried.
			throw new ConnectException(host + ":" + port + ": "
					+ e.getMessage());
		}

		fInput = new DataInputStream(fSocket.getInputStream());

		// Buffered, so bytes written here reach the socket only when the buffer fills or the
		// stream is flushed.
		fOutput = new DataOutputStream(new BufferedOutputStream(fSocket
				.getOutputStream()));
	}

	protected DataOutputStream getDataOutputStream() {
		return fOutput;
	}

	protected DataInputStream getDataInputStream() {
		return fInput;
	}
}
