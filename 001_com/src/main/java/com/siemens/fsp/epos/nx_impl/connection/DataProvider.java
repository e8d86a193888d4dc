package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;

/**
 * Polled for outgoing data that can join a transmission.
 */
interface DataProvider {

	/**
	 * the data provider shall define whether some data is 
	 * ready to be transmitted.
	 * @return transmission packet ready, null if not
	 */
	public NXPacket getNextPacket(int anID);

}
