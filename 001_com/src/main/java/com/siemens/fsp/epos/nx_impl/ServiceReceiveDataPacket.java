package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.ConnectionServiceReceiveQueue;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.net.DatagramPacket;

/**
 * ServiceReceiveDataPacket SHOULD contain the rData stored by higher layers!
 * 
 * 
 */
public class ServiceReceiveDataPacket extends NXPacket {

	/** Segment flag indicates that last segment contains the actual rData */
	private boolean myIsLastSegment;

	/**
	 * Since the Packet Data do not need to be encoded immediately, it is more
	 * convenient to use some sort of data container here
	 */
	private PacketData myPacketData;

	/**
	 * Queue that contains received packets.
	 */
	private ConnectionServiceReceiveQueue myConnectionServiceReceiveQueue;

	/**
	 * Service id is interpreted through ProxyService, which decides proxy status and the printable
	 * name.
	 */
	private int myServiceID;

	/** Segment number contains running segment number, -1 if not segmented */
	private int mySegmentNumber;

	/** Logger */
	private Logger myLogger;

	/**
	 * The segment number is ignored when anIsSegmented is false; -1 then marks the packet as not
	 * segmented.
	 */
	public ServiceReceiveDataPacket(int aSource, int aDestination, long aSessionID, int aSequenceID,
			int aServiceID, PacketData aPacketData, int aSegmentNumber,
			boolean anIsSegmented, boolean anIsLastSegment, int serviceResetID) {
		super(aSource, aDestination, aSessionID, aSequenceID);

		myPacketData = aPacketData;
		myServiceID = aServiceID;
		myLogger = Logging.getLogger(NX.class.getName());
		if (!anIsSegmented) {
			// isSegmented relies on this -1, so a segmented packet must be given a segment number
			// of zero or more.
			this.mySegmentNumber = -1;
		} else {
			this.mySegmentNumber = aSegmentNumber;
		}
		myIsLastSegment = anIsLastSegment;
		// serviceResetID may be RESET_ID_NOT_PRESENT (-1) when the sender supplied no reset id.
		resetId = serviceResetID;
	}

	private int resetId = RESET_ID_NOT_PRESENT;

	public static final int RESET_ID_NOT_PRESENT = -1;

	public int getResetId() {
		return resetId;
	}

	/**
	 * Since the rData decoding is now done by the higher layers, the upper layer
	 * using the packet, must also remove this packet after data have been fetched
	 * from the packet.
	 */
	public PacketData fetchPacketData() {
		// The receive queue must have been assigned first, otherwise this throws; removal is by
		// sequence id, so the data is fetched and dequeued in one call.
		myConnectionServiceReceiveQueue.remove(getSequenceID());
		return myPacketData;
	}

	/**
	 * Assigns the receive queue to the packet. This is needed, to be able to
	 * remove the packet at a later time.
	 * 
	 * @param aQueue
	 *            the queue
	 */
	public void setConnectionServiceReceiveQueue(ConnectionServiceReceiveQueue aQueue) {
		myConnectionServiceReceiveQueue = aQueue;
	}

	public int getServiceID() {
		return myServiceID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket#encode(com.siemens.fsp.epos.nx_impl.security.Encoder)
	 */
	public DatagramPacket encode(Encoder anEncoder) {
		// this is from tagged to unencoded and vice-versa,
		// so it does not have to be implemented
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket#receiveAction(com.siemens.fsp.epos.nx_impl.connection.Connection)
	 */
	public boolean receiveAction(Connection aConnection) {
		if (myLogger.isLoggable(Level.TRACE)) {
			myLogger.logp(Level.TRACE, this.getClass().getName(), "receiveAction",
					"ServiceReceiveDataPacket with ServiceID " + ProxyService.serviceToString(getServiceID())
							+ " and Sequence #" + getSequenceID() + " from Connection to HO "
							+ aConnection.getCompanionHostAddress().getHostId() + " received");
		}
		// Delivery is left to the connection; this always reports the packet as handled.
		aConnection.handleConfirmedDataRequest(this);
		return true;
	}

	/**
	 * Only segmented packets with the final segment will return true
	 * 
	 * @return true if this is the last segment
	 */
	public boolean isLastSegment() {
		return myIsLastSegment;
	}

	/**
	 * Returns, if the packet is segmented.
	 * 
	 * @return true if the packet is segmented
	 */
	public boolean isSegmented() {
		return mySegmentNumber >= 0;
	}

	/**
	 * Returns the segment number
	 */
	public int getSegmentNumber() {
		return mySegmentNumber;
	}

	/**
	 * Returns the length of the data
	 */
	public int getDataLength() {
		// Throws if the packet data or its byte array is null.
		return myPacketData.getData().length;
	}

	/**
	 * Only Get-Request, Get-Response,... (no Get-Pieces)
	 * 
	 * @return true if this is a message with a proxy service
	 */
	public boolean isProxyPacket() {
		return ProxyService.isProxyService(myServiceID);
	}

	/**
	 * Returns the packet's data
	 */
	public PacketData getPacketData() {
		return myPacketData;
	}

	public String toString() {
		// No separator precedes the packet data, so its text runs straight on from the service
		// name.
		return super.toString() + " ServID: " + ProxyService.serviceToString(myServiceID) + myPacketData
				+ " SegmentNr: " + mySegmentNumber;
	}

	public int getPriority() {
		return myPacketData.getPriority();
	}

}
