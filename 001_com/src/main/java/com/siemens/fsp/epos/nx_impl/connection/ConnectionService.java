/*
 * Holds a service's fixed priority; the packet count is final and set to zero, so
 * getTotalPacketCount always returns 0.
 */
package com.siemens.fsp.epos.nx_impl.connection;

/**
 * Describes a connection service with its priority.
 */
public class ConnectionService {
    
    final int myPacketCount;
	final int myPriority;

	public ConnectionService(int aPriority) {
		myPacketCount =0;
		myPriority = aPriority;
	}

	public int getTotalPacketCount() {
		return myPacketCount;
	}

	public int getPriority() {
		return myPriority;
	}

}
