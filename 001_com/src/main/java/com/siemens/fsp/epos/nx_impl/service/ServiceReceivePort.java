/*
 * Contract for a port that takes in service data packets, can discard its data and reports whether
 * it is stopped.
 */
package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;

public interface ServiceReceivePort
{
	/**
	 *
	 * @param aPacket
	 *
	 */
	public void addServicePacket(ServiceReceiveDataPacket aPacket);

	public void removeData();

	/**
	 * @return  true if stopped
	 */
	public boolean isStopped();
}
