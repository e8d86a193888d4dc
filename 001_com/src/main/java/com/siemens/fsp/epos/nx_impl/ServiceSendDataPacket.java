package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.ConnectionServiceSendQueue;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.net.DatagramPacket;

/**
 * Instances of this class represent data packets that are accepted from higher
 * layer and sent over the EPOS Network. EPOS Network protocol specific
 * information is added and this is passed to a Connection.
 * 
 */
public class ServiceSendDataPacket extends NXPacket implements PacketHandle {

	/** Current state of the packet */
	private PacketState myPacketState;

	private PacketData myPacketData;

	/** Segment number contains running segment number, -1 if not segmented */
	int mySegmentNumber;

	/** Segment flag indicates that last segment contains the actual rData */
	boolean myIsLastSegment;

	/** Retransmission Count */
	private int retransmissionCnt;

	private int myTimeCount;

	private ConnectionServiceSendQueue myQueue;

	private int myServiceID;

	/**
	 * true - if the timer is started, false otherwise The timer is stopped in
	 * most of the cases, in order to prevent that retransmission occur.
	 */
	private boolean myTimerStarted;

	/** The pre-encoded packet that is to be sent */
	private DatagramPacket myDatagramPacket = null;
	/**
	 * This indicates the time out value currently used for retransmission in
	 * ticks.
	 */
	private static int myTimeoutValue = 24;

	public ServiceSendDataPacket(PacketData aPacketData, int aServiceID) {
		// Source and session are 0, the destination comes from the packet data's host id, and
		// Integer.MAX_VALUE marks the sequence id as unset.
		super(0, aPacketData.getHostAddress().getHostId(), 0, Integer.MAX_VALUE);
		/* MAX_VALUE marks the sequence id as not yet set */
		myTimerStarted = false;
		myPacketData = aPacketData;
		myPacketState = PacketState.QUEUED;

		myServiceID = aServiceID;

		mySegmentNumber = -1;
		myIsLastSegment = false;
	}

	/**
	 * Computes the retransmission time out from the given subnet topology. In
	 * case the telegram is to be sent over a fast connection the shorter time
	 * out is set, otherwise the longer time out is set.
	 * 
	 * @param aHighSpeedFlag -
	 *            if the high speed shall be used for time out determination
	 * @param aSubnetHostCount -
	 *            the number of hosts in the current subnet.
	 */
	public static void setRetransmissionTimeout(boolean aHighSpeedFlag, int aSubnetHostCount) {

		int theNumberOfSDLHosts = aSubnetHostCount;
		// Worked example: with a fragment size of 1000, 5 hosts give 5*2000*7/28000 = 2 ticks, 6
		// for a slow link, then raised to the minimum of 8.
		int theDataPacketSize = 2 * NX.getDataFragmentSize();
		int theBandwithDefaultSpeed = 28000;
		int theMinTimeout = 8;

		/* Compute timeout */
		myTimeoutValue = theNumberOfSDLHosts * theDataPacketSize * 7 / theBandwithDefaultSpeed;

		// The slow-link factor is applied before the floor, so the minimum of 8 ticks holds for
		// both speeds.
		if (!aHighSpeedFlag) {
			// multiply by three as default value
			myTimeoutValue *= 3;
		}

		if (myTimeoutValue < theMinTimeout) {
			myTimeoutValue = theMinTimeout;
		}

	}

	/** Only Get-Request, Get-Response,... (no Get-Pieces) */
	public boolean isProxyPacket() {
		return ProxyService.isProxyService(myServiceID);
	}

	/**
	 * Returns the packet's priority.
	 */
	public int getPriority() {
		return myPacketData.getPriority();
	}

	/**
	 * Returns the requested service id.
	 */
	public int getReqServiceID() {
		return myServiceID;
	}

	/**
	 * Checks whether a sequence id has been given to this packet by the
	 * connection.
	 * 
	 * @return False, if the Sequence-ID was not set or if the Sequence-ID is [0],
	 *         which can not be a valid sequence number.
	 */
	public boolean isSequenceIDSet() {
		// 0 is also treated as unset because it is never a valid sequence number.
		return getSequenceID() != Integer.MAX_VALUE && getSequenceID() != 0;
	}

	/**
	 * Stores the pre-encoded packet that is to be sent.
	 */
	public void setDatagramPacket(DatagramPacket aDatagramPacket) {
		myDatagramPacket = aDatagramPacket;
	}

	public int getTimeCount() {
		return myTimeCount;
	}

	/**
	 * @return Returns true, if the timer for this packet is running.
	 */
	public boolean isTimerStarted() {
		return myTimerStarted;
	}

	/**
	 * @see com.siemens.fsp.epos.nx.PacketHandle#getCurrentState()
	 */
	public final PacketState getCurrentState() {
		return myPacketState;
	}

	/**
	 * @see com.siemens.fsp.epos.nx.PacketHandle#waitForFinalState()
	 */
	public final PacketState waitForFinalState() {
		return null;
	}

	/**
	 * This method cancels the send process of a queued packet. It removes the
	 * packet from the send queue and sets the state to CANCELED.
	 * 
	 * Cancellation is possible only if the packet is queued.
	 * 
	 * @see com.siemens.fsp.epos.nx.PacketHandle#cancel()
	 */
	public final void cancel() {
		// The state is read outside the lock, so it may change before the queue is entered; the
		// state only becomes CANCELED if the queue actually removed the packet.
		if (PacketState.QUEUED.equals(myPacketState)) {
			synchronized (NX_Impl.myGlobalSync) {
				if (myQueue.cancelSendDataPacket(this)) {
					this.setPacketState(PacketState.CANCELED);
				}
			}
		}
	}

	/**
	 * @see com.siemens.fsp.epos.nx.PacketHandle#getHost()
	 */
	public final HostAddress getHost() {
		return myPacketData.getHostAddress();
	}

	/**
	 * @see com.siemens.fsp.epos.nx.PacketHandle#getData()
	 */
	public final PacketData getData() {
		return myPacketData;
	}

	public final void setPacketState(PacketState aState) {
		myPacketState = aState;
	}

	/**
	 * Answers true only if the timer is running and has elapsed.
	 * If the timer is running, the timer count is decreased.
	 * 
	 * @return true - if timer has expired.
	 */
	public final boolean checkTimeOut() {
		if (myTimerStarted) {
			// Decrements before comparing: a count of N expires on the Nth call, and the timer
			// stops itself so expiry is reported once.
			if (--myTimeCount <= 0) {
				myTimerStarted = false;
				return true;
			}
		}
		return false;
	}

	/**
	 * Stops the timer for this packet.
	 */
	public final void stopTimer() {
		myTimerStarted = false;
	}

	/**
	 * Restarts the timer for this packet with the current timeout value.
	 * 
	 */
	public final void startTimer() {
		// The timeout is static and shared, so a later setRetransmissionTimeout only affects
		// timers started afterwards.
		myTimeCount = myTimeoutValue;
		myTimerStarted = true;
	}

	/**
	 * Called internally from the connection to keep track of retransmissions.
	 * 
	 */
	public void incrementNumberOfRetransmissions() {
		++retransmissionCnt;
	}

	public int getNumberOfRetransmissions() {
		return retransmissionCnt;
	}

	/**
	 * Assigns a send queue to this packet. This is needed to be able to remove
	 * packets from the send queue.
	 * 
	 * @param aQueue
	 *            the associated send queue where this packet is waiting to be
	 *            sent
	 */
	public final void setQueue(ConnectionServiceSendQueue aQueue) {
		myQueue = aQueue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket#encode(com.siemens.fsp.epos.nx_impl.security.Encoder)
	 */
	public DatagramPacket encode(Encoder anEncoder) throws EncodeDataException {
		EncodeByteBuffer anEncodeBuffer = startNxServiceAndDataHeader(anEncoder);

		// Field tags depend on the agreed protocol version; the decoder must read the same layout.
		anEncodeBuffer.beginConstruct(NXCoder.TAG_confirmedDataRequest);
		anEncodeBuffer.encodeUnsigned(0, this.getReqServiceID());
		anEncodeBuffer.encodeUnsigned(1, this.getSegmentNumber());
		anEncodeBuffer.encodeBoolean(2, this.isSegmented());
		anEncodeBuffer.encodeBoolean(3, this.isLastSegment());
		// From version 3 on, priority and originator come before the data; older peers receive the
		// data under tag 4.
		if (anEncoder.getAgreedProtocolVersion() >= NXCoder.NX_PROTOCOL_V3) {
			anEncodeBuffer.encodeUnsigned(4, getPriority());
			anEncodeBuffer.encodeUnsigned(5, getData().getOriginator());
			anEncodeBuffer.encodeOctetString(6, getData().getData());
			// The reset id is sent only with sequence id 1, so the queue must be set before
			// encoding that packet.
			if(getSequenceID() == 1){
				anEncodeBuffer.encodeUnsigned(7, myQueue.getResetID());
			}
		} else {
			anEncodeBuffer.encodeOctetString(4, getData().getData());
		}
		anEncodeBuffer.endConstruct();
		finishNxServiceAndData(anEncodeBuffer);
		return anEncoder.finishEncode(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket#getDatagramPacket()
	 */
	public DatagramPacket getDatagramPacket() {
		DatagramPacket theDatagramPacket = myDatagramPacket;

		/*
		 * If theDatagramPacket is returned we freeup the pointer.
		 */
		myDatagramPacket = null;
		return theDatagramPacket;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket#receiveAction(com.siemens.fsp.epos.nx_impl.connection.Connection)
	 */
	public boolean receiveAction(Connection aConnection) {
		// not needed for this class, sending action must be defined by
		// connection concerned...
		return true;
	}

	/** readonly access to serviceID */
	public final int getServiceID() {
		return myServiceID;
	}

	/**
	 * @return Returns true if this packet contains the last segment of a
	 *         sequence of packets.
	 */
	public final boolean isLastSegment() {
		return myIsLastSegment;
	}

	/**
	 * @return Returns true if this packet is segment of a larger sequence.
	 */
	public final boolean isSegmented() {
		return this.mySegmentNumber >= 0 ? true : false;
	}

	/**
	 * @return Returns this packet's segment number.
	 */
	public final int getSegmentNumber() {
		return this.mySegmentNumber;
	}

	/**
	 * Just mark this packet to be the last segment of a sequence.
	 */
	public final void setLastSegment() {
		this.myIsLastSegment = true;
	}

	/**
	 * Sets the number of the segment. 0 allows providing empty packet but
	 * indicates a segmented packet. Negative numbers are ignored.
	 * 
	 * @param aSegmentNumber
	 *            the segment number
	 */
	public final void setSegmented(int aSegmentNumber) {
		// A negative number leaves the current value, so this cannot turn a segmented packet back
		// into an unsegmented one.
		if (aSegmentNumber >= 0) {
			this.mySegmentNumber = aSegmentNumber;
		}
	}

	public final void setPacketData(PacketData aPacketData) {
		myPacketData = aPacketData;
	}

	/**
	 * readonly access to the current timeout value.
	 * 
	 * @return the current timeout value in ticks
	 */
	public static int getTimeoutValue() {
		return myTimeoutValue;
	}
	public String toString() {
		return super.toString() + " ServID: " + ProxyService.serviceToString(myServiceID) + " " + myPacketData
				+ " State: " + myPacketState + " SegmentNr: " + mySegmentNumber;
	}
}
