package com.siemens.fsp.epos.nx_impl.socket;

import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 *  This interface has to be implemented by all the clients (protocol) who need
 *  to send data to the network.
 */

public interface PacketSender {

	/**
	 * Gets the next pending Datagram Packet.
	 * 
	 * @return The DatagramPacket instance
	 */
	DatagramPacket getNextUnconfDataPacket();
	
	/**
	 * Gets the next pending confirmed data packet.
	 * 
	 * @return The NXPacket instance
	 */
	public NXPacket getNextConfDataPacket();


	/**
	 * Gets the Inet Address with which the instance of PacketSender is bound.
	 * 
	 * @return The Inet Address with which the instance of PacketSender is bound 
	 */
	InetAddress getCompanionInetAddress() ;

}
