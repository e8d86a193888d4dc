/*
 * Reports whether a web server is running and which port it uses.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces;

public interface WebServerState {
	
	boolean isRunning();
	
	int getPort();
}
