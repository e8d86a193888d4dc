/*
 * Opens a socket to the server, by default the local host on port 8333, and builds the client
 * Protocol on it, which starts its reader thread. It then connects with the application name
 * property, so once construction returns fRemoteDevices holds the server's device list.
 */
package com.ibm.ive.bmg.remote.client;

import com.ibm.ive.bmg.BmgSystem;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class RemoteConection {

	RemoteDevice[] fRemoteDevices;

	Protocol fProtocol;

	InetAddress fServer;
	
	int fPort;

	public RemoteConection() throws IOException {
		this(InetAddress.getLocalHost(), Protocol.DEFAULT_PORT);
	}

	public RemoteConection(InetAddress server) throws IOException {
		this(server, Protocol.DEFAULT_PORT);
	}

	public RemoteConection(InetAddress server, int port) throws IOException {
		fServer = server;
		fPort = port;
		init();
	}

	void init() throws IOException {
		Socket s = new Socket(fServer, fPort);
		fProtocol = new Protocol(s.getInputStream(), s.getOutputStream(), this);
		fProtocol.connect(BmgSystem.getStringProperty(".applicationName"));
	}
}
