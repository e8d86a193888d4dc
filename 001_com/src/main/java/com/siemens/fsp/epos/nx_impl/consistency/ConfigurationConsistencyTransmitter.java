/*
 * Queues ConfigInfo and ConfigInfoResponse packets from the guard and hands them out one at a time
 * as datagrams encoded for the NX port of each partner. The constructor registers the instance
 * with the socket as a packet sender. send appends to the queue and wakes the socket, and
 * getNextUnconfDataPacket removes and encodes the oldest entry. The queue is the only state shared
 * between these two callers, and both use it under its own lock.
 */
package com.siemens.fsp.epos.nx_impl.consistency;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.NetworkSpecifier;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConfigInfo;
import com.siemens.fsp.epos.nx_impl.connection.packet.ConfigInfoResponse;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.socket.NXSocket;
import com.siemens.fsp.epos.nx_impl.socket.PacketSender;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Transmits ConfigInfo and ConfigInfoResponse packets in the HexbusNX
 * configuration consistency protocol.
 * 
 */
public class ConfigurationConsistencyTransmitter implements PacketSender {

	private NXSocket nxSocket;

	private Logger logger;

	/**
	 * List of the packets still to be sent.
	 */
	private List unconfirmedPackets = new ArrayList();
	
	private NetworkSpecifier subnet;

	private Encoder encoder;

	/**
	 * Creates the transmitter for the given subnet and registers it at the socket.
	 */
	public ConfigurationConsistencyTransmitter(final NetworkSpecifier address, final NXSocket nxSocket) {
		this.logger = Logging.getLogger(NX.class.getName());
		this.subnet = address;
		this.nxSocket = nxSocket;
		this.encoder = new Encoder(logger, null);
		// The instance becomes reachable by the socket here, so every field that
		// getNextUnconfDataPacket reads is assigned before this line.
		nxSocket.addPacketSender(this);
	}
	
	/**
	 * Not used, no confirmed packets are transmitted by this class.
	 * @return null 
	 */
	public NXPacket getNextConfDataPacket() {
		return null;
	}

	/**
	 * Not used.
	 * @return null
	 */
	public InetAddress getCompanionInetAddress() {
		return null;
	}

	public void send(final NXPacket unconfirmedPacket) {
		synchronized (this.unconfirmedPackets) {
			this.unconfirmedPackets.add(unconfirmedPacket);
		}
		// The queue lock is released before wakeUp, so the socket can take the packet without
		// waiting on this caller.
		this.nxSocket.wakeUp();
	}
	
	public final DatagramPacket getNextUnconfDataPacket() {
		DatagramPacket datagramPacket = null;
		NXPacket unconfirmedPacket = null;
		synchronized (this.unconfirmedPackets) {
			if (!this.unconfirmedPackets.isEmpty()) {
				// Packets leave in first-in, first-out order; only the removal is locked, and
				// encoding runs outside the lock.
				unconfirmedPacket = (NXPacket) this.unconfirmedPackets.remove(0);
			}
		}
		if (unconfirmedPacket != null) {
			
			InetAddress partnerAddress;
			if (unconfirmedPacket instanceof ConfigInfo) {
				partnerAddress = ((ConfigInfo)unconfirmedPacket).getPartnerAddress();
			} else if (unconfirmedPacket instanceof ConfigInfoResponse) {
				partnerAddress = ((ConfigInfoResponse)unconfirmedPacket).getPartnerAddress();
			} else {
				//This should never occur!
				if (this.logger.isLoggable(Level.ERROR)) {
					this.logger.logp(Level.ERROR, this.getClass().getName(),
							"getNextUnconfDataPacket", " Unexpected packet type: " + unconfirmedPacket
									+ " " );
				}
				// An unknown type is already removed from the queue and is not requeued; this null
				// looks the same to the caller as an empty queue.
				return null;
			}

			try {
				// On EncodeDataException the packet is already gone from the queue and
				// datagramPacket stays null, so the packet is lost and null is returned.
				datagramPacket = unconfirmedPacket.encode(this.encoder);
				datagramPacket.setPort(NX.NX_IP_PORT);
				datagramPacket.setAddress(partnerAddress);
			} catch (EncodeDataException e) {
				if (this.logger.isLoggable(Level.ERROR)) {
					this.logger.logp(Level.ERROR, this.getClass().getName(),
							"getNextUnconfDataPacket", ""
							+ unconfirmedPacket
							+ " "
							+ e);
				}
			}
		}
		return datagramPacket;
	}

	/**
	 * @return Returns the subnet.
	 */
	public NetworkSpecifier getSubnet() {
		return this.subnet;
	}

}
