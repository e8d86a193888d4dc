/*
 * Wraps the XML-RPC web server so its port and running state can be queried through
 * WebServerState, with start and shutdown keeping the running flag in step.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.web;

import com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.WebServerState;

import java.io.IOException;

import org.apache.xmlrpc.webserver.WebServer;

public class TestWebServer extends WebServer implements WebServerState {

	private int _port;
	private boolean _running;
	
	/**
	 * Creates a web server on the given port.
	 * @param pPort the port
	 */
	public TestWebServer(int pPort) {
		super(pPort);
		
		_port = pPort;
	}

	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.WebServerState#getPort()
	 */
	@Override
	public int getPort() {
		
		return _port;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces.WebServerState#isRunning()
	 */
	@Override
	public boolean isRunning() {
		
		return _running;
	}

	@Override
	public synchronized void shutdown() {
		try {
			super.shutdown();
		} finally {
			// Cleared in finally so the flag drops even if the underlying shutdown throws.
			_running = false;
		}
	}


	@Override
	public void start() throws IOException {
		
		// Running becomes true only after super.start returns, so a failed start leaves it false.
		_running = false;
		super.start();
		_running = true;
	}
}
