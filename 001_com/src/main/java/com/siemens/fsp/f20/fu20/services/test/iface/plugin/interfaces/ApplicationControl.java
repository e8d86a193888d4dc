/*
 * Lets callers start an application, which may fail, and terminate it.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.plugin.interfaces;

public interface ApplicationControl {
	
	void start() throws Exception;
	
	void terminate();
}
