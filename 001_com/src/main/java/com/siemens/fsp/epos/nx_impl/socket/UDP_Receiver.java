/*
 * Callback through which sockets pass each received datagram and ask for the companion host's
 * address.
 */
package com.siemens.fsp.epos.nx_impl.socket;

import com.siemens.fsp.epos.nx.HostAddress;

import java.net.DatagramPacket;

public interface UDP_Receiver {
	/**
	 * Gets the packet together with the socket it arrived on.
	 */
	public void handleReceivedPacket(DatagramPacket aPacket, NXSocket aSocket);
	public HostAddress getCompanionHostAddress();
}
