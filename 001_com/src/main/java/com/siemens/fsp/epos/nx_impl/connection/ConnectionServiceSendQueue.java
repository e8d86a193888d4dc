/*
 * Queues one service's outgoing data packets on a connection, hands them under a sliding window to
 * the connection's send handler, and runs the service-available handshake with the peer. Callers
 * enqueue through sendDataPacket, which may split data into fragments, into three priority lists.
 * updateTasks shares the free window among those lists and arms send tasks, and the send handler
 * then pulls packets through getNextPacket, which gives each packet a sequence ID and moves it to
 * the ack list. handleAck drops acknowledged packets, and each handleTimeEvent call counts one
 * tick for the service-available retry timer, the zero-window probe and retransmissions. A state
 * object tracks connection, own and remote availability, and most transitions call reset, which
 * drops sent packets and restarts sequence numbering at 1.
 */
package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx_impl.ServiceSendDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.fsmstate.ConnectionStateChangeHandler;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.epos.nx_impl.service.ServiceConditionPort;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Serves getNextPacket by identifier: 0 yields the pending service-available packet and 4 to 6 the
 * heads of data lists 3 to 1; handleStateChange receives connection state changes.
 */
public class ConnectionServiceSendQueue implements ConnectionServicePort, ConnectionStateChangeHandler, DataProvider {
	
	/**
	 * Ticks of handleTimeEvent to wait after a zero-window ack before openWindowForProbe; doubled,
	 * it is also the service-available retry period.
	 */
	static final int PROBE_TIMEOUT = 30;
	/**
	 * The same value 0 also identifies the service-available slot in getNextPacket and
	 * getServiceAvailablePacketSendID.
	 */
	private static final int ACKLIST = 0; //Queue index of AckList
	/**
	 * Values of serviceAvailableTimer: -1 means stopped, 0 means expired and requesting a resend,
	 * and 60 down to 1 means counting down while a request is unanswered.
	 */
	private static final int SERVICE_TIMER_STOPPED = -1;
	private static final int SERVICE_TIMER_TIMEOUT = 0;
	private static final int SERVICE_TIMER_START = PROBE_TIMEOUT * 2;
	static final int NOT_AVAILABLE_NOT_PENDING = 0;
	static final int NOT_AVAILABLE_PENDING_STARTED = 1;
	static final int NOT_AVAILABLE_PENDING_STOPPED = 2;
	
	private Logger logger;
	private int serviceID;
	private ServiceConditionPort serviceConditionPort;
	/**
	 * The start state is reported by getServiceState as DISCONNECTED.
	 */
	private ConnectionServiceStateEnum serviceAvailableState = ConnectionServiceStateEnum.DISCONNECTED_OWN_SERVICE_NOT_AVAILABLE;
	/**
	 * Service-available packet waiting to go out through slot 0; null when none is pending, and
	 * getNextServiceAvailablePacket consumes it.
	 */
	private ServiceAvailablePacket currentServiceAvailablePacket = null;
	/**
	 * One shared instance reused whenever nothing is pending; its request flag is rewritten on
	 * each use.
	 */
	private ServiceAvailablePacket templateServiceAvailablePacket;
	private int serviceAvailableTimer = SERVICE_TIMER_STOPPED;
	private ConnectionSendQueue sendHandler;
	private ConnectionServiceReceiveQueue connectionServiceReceiveQueue;
	private int fragmentSize;
	private SendSlidingWindow slidingWindow;
	/**
	 * Index 0 is the ack list of sent packets; indexes 1 to 3 hold waiting packets, with 3 served
	 * first and also receiving retransmissions.
	 */
	private ArrayList[] prioritizedArrayOfListOfSendDataPackets;
	/**
	 * Count of packets in all four lists, ack list included; reaching 7 marks the queue full.
	 */
	private int packetListSize;
	private int nextServiceSequenceId;
	/**
	 * Consecutive acks that were neither inside the window nor a reset ID; part of the give-up
	 * test in checkWaitForDataAckTimeout.
	 */
	private int subsequentAckOutsideWindowCnt;
	/**
	 * Zero while idle; set to PROBE_TIMEOUT when the peer advertises a window of zero or less.
	 */
	private int probeTimeCounter = 0;
	/**
	 * Set when a sender was refused or the count reached 7, so that handleBufferFree(true) follows
	 * once room returns.
	 */
	private boolean queueWasFull = false;
	private int resetID;
	/**
	 * Slot 0 stays null; slots 1 to 3 trigger sends from the matching data list.
	 */
	private SendTask[] prioritizedArrayOfSendTasks;
	private SendTask serviceAvailableSendTask;
	private int statisticSendCounter;
	private int statisticRetransmissionCounter;
	private int statisticFastRetransmissionCounter;
	private int statisticDisconnectedCounter;
	private int statisticAckCounter;

	/**
	 * Registration with the send handler happens first and is skipped when the handler is null.
	 */
	ConnectionServiceSendQueue(final ConnectionSendQueue connectionSendHandler, final int serviceID,
			final ServiceConditionPort aPacketServiceCondition, final ConnectionServiceReceiveQueue connectionServiceReceiveQueue) {
		this.serviceID = serviceID;
		this.connectionServiceReceiveQueue = connectionServiceReceiveQueue;
		this.fragmentSize = NX.getUserDataFragmentSize();
		this.sendHandler = connectionSendHandler;
		if (this.sendHandler != null)
		{
			this.sendHandler.addService(this.serviceID, this);
		}
		this.serviceConditionPort = aPacketServiceCondition;
		this.logger = Logging.getLogger(NX.class.getName());
		this.serviceAvailableTimer = SERVICE_TIMER_STOPPED;
		if (this.logger.isLoggable(Level.ALL)) {
			this.logger.logp(Level.TRACE, this.getClass().getName(), "construct", "");
		}
		this.slidingWindow = new SendSlidingWindow(this);
		this.nextServiceSequenceId = 1;
		// Four lists with an initial capacity of 7, the queue limit.
		this.prioritizedArrayOfListOfSendDataPackets = new ArrayList[4];
		for (int i = 0; i < 4; i++) {
			this.prioritizedArrayOfListOfSendDataPackets[i] = new ArrayList(7);
		}
		this.packetListSize = 0;

		this.prioritizedArrayOfSendTasks = new SendTask[4];
		// Starting past ACKLIST leaves slot 0 empty; service-available packets use
		// serviceAvailableSendTask instead.
		for (int i = ACKLIST + 1; i < 4; i++) {
			this.prioritizedArrayOfSendTasks[i] = new SendTask(connectionSendHandler, this);
		}
		this.templateServiceAvailablePacket = new ServiceAvailablePacket(this.serviceID, false, true); 
		this.currentServiceAvailablePacket = null;
		this.serviceAvailableSendTask = new SendTask(connectionSendHandler, this);

		// Must follow the assignment of serviceConditionPort; with the start state it reports
		// DISCONNECTED to the client.
		notifyServiceStateChange();
	}

	public int getServiceID() {
		return this.serviceID;
	}

	public int getResetID() {
		return this.resetID;
	}

	public void setFragmentSize(final int size) {
		this.fragmentSize = size;
	}

	public int getFragmentSize() {
		return this.fragmentSize;
	}

	/**
	 * A packet is accepted only while connected and with both sides available; otherwise it is
	 * marked SENDQUEUE_FULL and the client is told there is no room, which handleAck,
	 * handleStateChange or handleServiceAvailableChanged lift later.
	 */
	public void sendDataPacket(final ServiceSendDataPacket sendDataPacket) {
		if (isConnected() && getServiceIsAvailable()) {
			// Recounts from the lists rather than trusting the running count; the ack list is
			// included, so unacknowledged packets still take room.
			this.packetListSize = 0;
			for (int i = 0; i < this.prioritizedArrayOfListOfSendDataPackets.length; i++) {
				packetListSize += this.prioritizedArrayOfListOfSendDataPackets[i].size();
			}
			// The limit is checked once here, so a fragmented packet adds all its segments even if
			// that lifts the count past 7; addPacketToQueue then flags the queue as full.
			if (this.packetListSize < 7) {
				int dataLength = sendDataPacket.getData().getData().length;
				// Shorter data goes as one packet; data of exactly the fragment size still enters
				// the loop and becomes a single segment numbered 0 and flagged as last.
				if (dataLength < this.fragmentSize) {
					addPacketToQueue(sendDataPacket);
				} else { /* fragmentation */
					ServiceSendDataPacket segment;
					int offset = 0;
					int segmentNumber = 0;
					// Example with 2500 bytes and fragment size 1000: new packets carry bytes
					// 0-999 and 1000-1999 as segments 0 and 1, then the caller's packet is reused
					// for the last 500 bytes as segment 2.
					while (dataLength > 0) {
						if (dataLength > this.fragmentSize) {
							byte[] theDataSegment = new byte[this.fragmentSize];
							dataLength = dataLength - this.fragmentSize;
							System.arraycopy(sendDataPacket.getData().getData(), offset, theDataSegment, 0, this.fragmentSize);
							offset = offset + this.fragmentSize;
							PacketData packetDataSegment = new PacketData(theDataSegment, sendDataPacket.getData());
							segment = new ServiceSendDataPacket(packetDataSegment, this.serviceID);
						} else {
							byte[] theDataSegment = new byte[dataLength];
							System.arraycopy(sendDataPacket.getData().getData(), offset, theDataSegment, 0, dataLength);
							dataLength = 0;
							PacketData packetDataSegment = new PacketData(theDataSegment, sendDataPacket.getData());
							// The final segment reuses the caller's packet object, so the handle
							// the caller holds follows the last segment.
							segment = sendDataPacket;
							segment.setPacketData(packetDataSegment);
							segment.setLastSegment();
						}
						segment.setSegmented(segmentNumber);
						addPacketToQueue(segment);
						segmentNumber++;
					}
				}
			} else {
				if (this.logger.isLoggable(Level.DEBUG)) {
					this.logger.logp(Level.DEBUG, this.getClass().getName(), "sendDataPacket",
							this + " SQ : " + sendDataPacket.getSequenceID() + sendDataPacket.getPriority()
									+ " packetListSize: " + this.packetListSize + " SENDQUEUE_FULL");
				}
				sendDataPacket.setPacketState(PacketHandle.PacketState.SENDQUEUE_FULL);
			}
		} else {
			sendDataPacket.setPacketState(PacketHandle.PacketState.SENDQUEUE_FULL);
			this.queueWasFull = true;
			this.serviceConditionPort.handleBufferFree(false);
		}
	}

	/**
	 * Stamps the packet with this side's source address and with this queue, files it by priority
	 * and rearms the send tasks.
	 */
	private void addPacketToQueue(final ServiceSendDataPacket sendDataPacket) {
		sendDataPacket.setSource(this.sendHandler.getSourceAddress());
		// A proxy packet without an originator (0) takes the source address as originator; an
		// originator already set is kept.
		if (sendDataPacket.isProxyPacket() && (sendDataPacket.getData().getOriginator() == 0)) {
			sendDataPacket.getData().setOriginator(sendDataPacket.getSource());
		}
		if (this.logger.isLoggable(Level.DEBUG)) {
			this.logger.logp(Level.DEBUG, this.getClass().getName(), "addPacketToQueue", this + " " + sendDataPacket);
		}
		sendDataPacket.setQueue(this);
		// The priority is used directly as list index; only indexes 1 to 3 have send tasks, so
		// data priorities are expected in that range.
		int priority = sendDataPacket.getPriority();
		this.prioritizedArrayOfListOfSendDataPackets[priority].add(sendDataPacket);
		this.packetListSize++;
		// Reaching 7 tells the client to stop; handleAck lifts this once the count falls to 3 or
		// less.
		if (this.packetListSize >= 7) {
			this.queueWasFull = true;
			this.serviceConditionPort.handleBufferFree(false);
		}
		sendDataPacket.setPacketState(PacketHandle.PacketState.QUEUED);
		updateTasks();
	}

	/**
	 * Collects waiting packets from lists 3, 2 and 1 in that order, leaving out the ack list; the
	 * null check covers calls after destroy.
	 */
	public void getListOfPendingPackets(final ArrayList listOfPendingPackets) {
		if (this.prioritizedArrayOfListOfSendDataPackets != null) {
			for (int i = 3; i > 0; i--) {
				listOfPendingPackets.addAll(this.prioritizedArrayOfListOfSendDataPackets[i]);
			}
		}
	}

	// Packets that already got a sequence ID can not be cancelled
	public boolean cancelSendDataPacket(final ServiceSendDataPacket sendDataPacket) {
		// Searches from list 3 down to the ack list and removes the first match; only a match in
		// the ack list is reported to the send handler, and the count drops by one in either case.
		if (!sendDataPacket.isSequenceIDSet()) {
			for (int i = 3; i >= 0; i--) {
				final ArrayList arrayList = this.prioritizedArrayOfListOfSendDataPackets[i];
				if (arrayList.remove(sendDataPacket)) {
					if (i == ACKLIST) {
						notifySentDataPacketRemoved(sendDataPacket);

					}
					this.packetListSize--;
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Shares the free window among lists 3, 2 and 1 in that order; each task is triggered for as
	 * many of its packets as still fit, under identifier 7 - i (4, 5, 6). Example: window 5 with
	 * list sizes 2, 4 and 1 gives triggers 2, 3 and 0.
	 */
	protected void updateTasks() {
		int availableWindowSize = slidingWindow.getCurrentSize();
		if (logger.isLoggable(Level.TRACE)) {
			logger.logp(Level.TRACE, getClass().getName(), "updateTasks", " availableWindowSize: " + availableWindowSize);
		}
		for (int i = 3; i > ACKLIST; i--) {
			int theIdentifier = 7 - i;
			// A list no smaller than the remaining window takes all of it, so the lower-priority
			// lists get zero.
			if (prioritizedArrayOfListOfSendDataPackets[i].size() < availableWindowSize) {
				prioritizedArrayOfSendTasks[i].setTrigger(prioritizedArrayOfListOfSendDataPackets[i].size(), theIdentifier);
				availableWindowSize = availableWindowSize - prioritizedArrayOfListOfSendDataPackets[i].size();
			} else {
				prioritizedArrayOfSendTasks[i].setTrigger(availableWindowSize, theIdentifier);
				availableWindowSize = 0;
			}
		}
	}

	/**
	 * Any identifier other than 0 and 4 to 6 yields null.
	 */
	@Override
	public NXPacket getNextPacket(final int connectionSendQueuePriorityIdentifier) {
		NXPacket nxPacket = null;
		switch (connectionSendQueuePriorityIdentifier) {
		case ACKLIST:
			nxPacket = getNextServiceAvailablePacket();
			break;
		case 4:
		case 5:
		case 6:
			nxPacket = getNextDataPacket(connectionSendQueuePriorityIdentifier);
			break;
		default:
		}
		return nxPacket;
	}

	/**
	 * Returns null while not available or not connected, when the list is empty, or when the head
	 * falls outside the window; only the head is tried, so packets of one list leave in order.
	 */
	private NXPacket getNextDataPacket(final int connectionSendQueuePriorityIdentifier) {
		if (getServiceIsAvailable() && isConnected()) {
			final int queueIndex = 7 - connectionSendQueuePriorityIdentifier;
			ServiceSendDataPacket sendDataPacket = null;
			if (this.prioritizedArrayOfListOfSendDataPackets[queueIndex].size() > 0) {
				sendDataPacket = (ServiceSendDataPacket) this.prioritizedArrayOfListOfSendDataPackets[queueIndex].get(0);
				// A fresh packet takes the next ID only if that ID fits the window; the counter
				// advances only on success, so a refused packet gets the same ID on a later try.
				if (!sendDataPacket.isSequenceIDSet()) {
					if (this.slidingWindow.getIsInWindow(this.nextServiceSequenceId)) {
						sendDataPacket.setSequenceID(this.nextServiceSequenceId);
						this.nextServiceSequenceId++;
					} else {
						sendDataPacket = null;
					}
				} else {
					// A retransmitted packet keeps its old ID and goes only while that ID is still
					// inside the window.
					if (!this.slidingWindow.getIsInWindow(sendDataPacket.getSequenceID())) {
						sendDataPacket = null;
					}
				}
				// The packet stays counted in packetListSize while on the ack list, and its timer
				// starts for checkWaitForDataAckTimeout.
				if (sendDataPacket != null) {
					this.prioritizedArrayOfListOfSendDataPackets[queueIndex].remove(0);
					this.prioritizedArrayOfListOfSendDataPackets[ACKLIST].add(sendDataPacket);
					sendDataPacket.startTimer();
					if (this.logger.isLoggable(Level.DEBUG)) {
						this.logger.logp(Level.DEBUG, this.getClass().getName(), "getNextDataPacket",
								"Sent Packet : " + this + sendDataPacket);
					}
					this.statisticSendCounter++;
				}
			}
			return sendDataPacket;
		}
		return null;
	}

	/*
	 * got the acknowledge message from the peer proxy service Cancel all acknowledged packets and send further packets
	 * from the queue
	 */
	void handleAck(final int aSequenceID, final int aWindowSize, final int ackSeqSubId)
	{
		if (this.logger.isLoggable(Level.TRACE)) {
			this.logger.logp(Level.TRACE, this.getClass().getName(), "handleAck",
					this + " SQ : " + aSequenceID + " W : " + aWindowSize);
		}
		if (this.logger.isLoggable(Level.TRACE)) {
			this.logger.logp(Level.TRACE, this.getClass().getName(), "handleAck", " IS : "
					+ slidingWindow.getFirstValidSequenceID() + " CS : " + slidingWindow.getCurrentSize());
		}
		// Acks are cumulative: every ack-list packet with an ID below aSequenceID counts as
		// acknowledged, so ack 5 removes IDs 1 to 4.
		if (this.slidingWindow.getAckIsInWindow(aSequenceID)) {
			subsequentAckOutsideWindowCnt = 0;
			ServiceSendDataPacket theSendDataPacket = null;
			// The window is updated first so that updateTasks below sees the new size.
			this.slidingWindow.updateWindow(aSequenceID, aWindowSize, ackSeqSubId);
			if (this.logger.isLoggable(Level.TRACE)) {
				this.logger.logp(Level.TRACE, this.getClass().getName(), "handleAck", this + " updateWindow " + " CS : "
						+ slidingWindow.getCurrentSize() + "   ");
			}
			Iterator theIterator = this.prioritizedArrayOfListOfSendDataPackets[ACKLIST].iterator();
			while (theIterator.hasNext()) {
				theSendDataPacket = (ServiceSendDataPacket) theIterator.next();
				if (theSendDataPacket.getSequenceID() < aSequenceID) {
					theSendDataPacket.setPacketState(PacketHandle.PacketState.ACKNOWLEDGED);
					theIterator.remove();
					this.packetListSize--;
					notifySentDataPacketRemoved(theSendDataPacket);
					if (this.logger.isLoggable(Level.TRACE)) {
						this.logger.logp(Level.TRACE, this.getClass().getName(), "handleAck", this + " SQ : "
								+ theSendDataPacket.getSequenceID() + " remove");
					}
					this.statisticAckCounter++;
				}
			}
			// Packets moved to list 3 for retransmission may be acknowledged before they are
			// resent; retransmitDataPacket keeps them sorted by ID, so the scan stops at the first
			// one not covered, and no removal notice is sent because retransmitDataPacket already
			// sent one.
			theIterator = this.prioritizedArrayOfListOfSendDataPackets[3]
					.iterator();
			while (theIterator.hasNext()) {
				theSendDataPacket = (ServiceSendDataPacket) theIterator.next();
				if (theSendDataPacket.getSequenceID() < aSequenceID) {
					theSendDataPacket.setPacketState(PacketHandle.PacketState.ACKNOWLEDGED);
					theIterator.remove();
					this.packetListSize--;
					if (this.logger.isLoggable(Level.TRACE)) {
						this.logger.logp(Level.TRACE, this.getClass().getName(), "handleAck", this + " SQ : "
								+ theSendDataPacket.getSequenceID() + " remove");
					}
					this.statisticAckCounter++;
				} else {
					break;
				}
			}
			updateTasks();
			// The client, stopped at 7, is resumed only at 3 or less; for example an ack taking
			// the count from 7 to 3 resumes it.
			if (this.queueWasFull && this.packetListSize <= 3) {
				this.queueWasFull = false;
				if (this.logger.isLoggable(Level.DEBUG)) {
					this.logger.logp(Level.DEBUG, this.getClass().getName(), "handleAck", this + " notifyClient");
				}
				this.serviceConditionPort.handleBufferFree(true);
			}
			// A window of zero or less stops sending; the probe counter reopens it after
			// PROBE_TIMEOUT ticks unless a later ack with room clears the counter first.
			if (aWindowSize <= 0) {
				this.probeTimeCounter = PROBE_TIMEOUT;
				if (this.logger.isLoggable(Level.DEBUG)) {
					this.logger.logp(Level.DEBUG, this.getClass().getName(), "handleAck", this + " start probe timer");
				}
			} else {
				if (this.logger.isLoggable(Level.TRACE)) {
					this.logger.logp(Level.TRACE, this.getClass().getName(), "handleAck",
							this + " SQ : " + aSequenceID + " SendThread wakeUp");
				}
				this.probeTimeCounter = 0;
			}
		} else if (SlidingWindow.isResetSequenceID(aSequenceID)) {
			subsequentAckOutsideWindowCnt = 0;
			if (this.logger.isLoggable(Level.INFO)) {
				this.logger.logp(Level.INFO, this.getClass().getName(), "handleAck", "ResetSequenceId received, "
						+ this + " SQ : " + aSequenceID + " W : " + aWindowSize + " CS : "
						+ slidingWindow.getCurrentSize());
			}
			handleDataLost();
		} else {
			// Only counted here; checkWaitForDataAckTimeout uses the count to decide when to give
			// up.
			subsequentAckOutsideWindowCnt++;
			if (this.logger.isLoggable(Level.INFO)) {
				this.logger.logp(Level.INFO, this.getClass().getName(), "handleAck", "out of window " + this + " SQ : "
						+ aSequenceID + " W : " + aWindowSize + " CS : " + slidingWindow.getCurrentSize());
			}
		}
	}

	/**
	 * While the service-available timer runs, the probe and retransmission checks are skipped for
	 * that tick.
	 */
	void handleTimeEvent() {
		if (this.logger.isLoggable(Level.TRACE)) {
			this.logger.logp(Level.TRACE, this.getClass().getName(), "handleTimeEvent", this
					+ " myServiceAvailableReceivedState: " + serviceAvailableTimer);
		}
		if (checkServiceAvailableTimeout()) {
			// ServiceAvailable timer is running
			return;
		}
		// Because of the short-circuit or, a tick with a probe timeout leaves retransmission
		// checks to the next tick.
		if (checkProbeTimeout() || checkWaitForDataAckTimeout()) {
			updateTasks();
		}
	}


	/**
	 * Timeout handling of ServiceAvailable packet.
	 * Counts the ServiceAvailable timer down and requests a new ServiceAvailable packet when it has expired.
	 * @return true while the ServiceAvailable timer is running, otherwise a further evaluation is needed.
	 */
	private boolean checkServiceAvailableTimeout() {
		boolean isTimeout = false;
		if(this.serviceAvailableTimer != SERVICE_TIMER_STOPPED) {	// Could be {SERVICE_TIMER_TIMEOUT, ... , SERVICE_TIMER_START}
			// Example: started at 60, the timer reaches 0 on the 60th tick and the request is
			// repeated on the 61st; it stays at 0, requesting on every tick, until
			// getNextServiceAvailablePacket sends a request and restarts it at 60.
			if (this.serviceAvailableTimer == SERVICE_TIMER_TIMEOUT) {
				if (isConnected()) {
					requestToSendServiceAvailablePacket(null);
					if (this.logger.isLoggable(Level.INFO)) {
						this.logger.logp(Level.INFO, this.getClass().getName(), "checkServiceAvailableTimeout", this + " - SERVICE_AVAILABLE_RETRANSMISSION_TIMEOUT");
					}
				}
			} else {
				this.serviceAvailableTimer--;
			}
			isTimeout = true;
		}
		return isTimeout;
	}

	/**
	 * On reaching 0 the window is opened for a probe, and true makes handleTimeEvent rearm the
	 * tasks.
	 */
	private boolean checkProbeTimeout() {
		boolean isTimeout = false;
		if (this.probeTimeCounter > 0) {
			this.probeTimeCounter--;
			if (this.probeTimeCounter == 0) {
				this.slidingWindow.openWindowForProbe();
				if (this.logger.isLoggable(Level.INFO)) {
					this.logger.logp(Level.INFO, this.getClass().getName(), "checkProbeTimeout", "timeout " + this + " CS : " + slidingWindow.getCurrentSize());
				}
				isTimeout = true;
			}
		}
		return isTimeout;
	}

	/**
	 * Retransmits each ack-list packet whose timer expired and shrinks the window once per such
	 * packet.
	 */
	private boolean checkWaitForDataAckTimeout() {
		boolean isTimeout = false;
		final Iterator ackListIterator = this.prioritizedArrayOfListOfSendDataPackets[ACKLIST].iterator();
		while (ackListIterator.hasNext()) {
			ServiceSendDataPacket sendDataPacket = (ServiceSendDataPacket) ackListIterator.next();
			if (sendDataPacket.checkTimeOut()) {
				// The limit is twice the window size but at least 5: window 4 gives 8, window 2
				// gives 5. Data counts as lost only when the packet's retransmissions and the
				// out-of-window ack count both exceed it.
				int minAllowedRetransmissions = 5;
				int doubleWindowSize = this.slidingWindow.getCurrentSize() * 2;
				int retransmissionLimit = (doubleWindowSize < minAllowedRetransmissions) ? minAllowedRetransmissions : doubleWindowSize;
				if (sendDataPacket.getNumberOfRetransmissions() > retransmissionLimit
						&& this.subsequentAckOutsideWindowCnt > retransmissionLimit) {
					this.logger.logp(Level.ERROR, this.getClass().getName(), "checkWaitForDataAckTimeout", "Retransmission limit reached: " 
							+ this + " SQ: " + sendDataPacket.getSequenceID() + " CS: " + this.slidingWindow.getCurrentSize()
							+ ", subsequentAcknOutsideWindow:" + this.subsequentAckOutsideWindowCnt + ", nbrOfRetransmissions:" + sendDataPacket.getNumberOfRetransmissions());
					handleDataLost();
					// Returns at once because handleDataLost empties the lists through reset, and
					// continuing this iterator would throw ConcurrentModificationException; reset
					// has already rearmed the tasks.
					return false;
				}
				sendDataPacket.incrementNumberOfRetransmissions();
				this.statisticRetransmissionCounter++;
				// The packet is added to list 3 before the iterator removes it here, which is
				// allowed because list 3 is a different list.
				retransmitDataPacket(sendDataPacket);
				ackListIterator.remove();
				this.slidingWindow.reduceSize();
				if (this.logger.isLoggable(Level.INFO)) {
					this.logger.logp(Level.INFO, this.getClass().getName(), "checkWaitForDataAckTimeout", "retransmit: "
							+ this + " SQ: " + sendDataPacket.getSequenceID() + " CS: "
							+ this.slidingWindow.getCurrentSize());
				}
				isTimeout = true;
			}
		}
		return isTimeout;
	}

	/**
	 * Moves the ack-list packet with exactly this ID into the retransmission list at once, without
	 * waiting for its timer and without shrinking the window; an unknown ID does nothing.
	 */
	void retransmitFast(final int aSequenceID) {
		try {
			final Iterator theIterator = this.prioritizedArrayOfListOfSendDataPackets[ACKLIST].iterator();
			ServiceSendDataPacket theSendDataPacket;
			while (theIterator.hasNext()) {
				theSendDataPacket = (ServiceSendDataPacket) theIterator.next();
				if (logger.isLoggable(Level.ALL)) {
					logger.logp(Level.TRACE, getClass().getName(), "retransmitFast",this + "" + theSendDataPacket);
				}
				if (theSendDataPacket.getSequenceID() == aSequenceID) {
					retransmitDataPacket(theSendDataPacket);
					theIterator.remove();
					this.statisticFastRetransmissionCounter++;
					if (this.logger.isLoggable(Level.INFO)) {
						this.logger.logp(Level.INFO, this.getClass().getName(), "retransmitFast", this + " SQ : " + aSequenceID);
					}
					return;
				}
			}
		} catch (final NullPointerException e) {
			if (this.logger.isLoggable(Level.DEBUG)) {
				this.logger.logp(Level.DEBUG, this.getClass().getName(), "retransmitFast", "" + e);
			}
			return;
		}
	}

	/**
	 * Inserts before the first packet with a higher ID, keeping list 3 in ascending order, which
	 * the early stop in handleAck relies on: 4 and 7 plus 5 give 4, 5, 7.
	 */
	private void retransmitDataPacket(final ServiceSendDataPacket aSendDataPacket) {
		final ArrayList theList = this.prioritizedArrayOfListOfSendDataPackets[3];
		boolean theIsInserted = false;

		for (int i = 0; i < theList.size(); i++) {
			if (((ServiceSendDataPacket) theList.get(i)).getSequenceID() > aSendDataPacket
					.getSequenceID()) {
				theList.add(i, aSendDataPacket);
				theIsInserted = true;
				break;
			}
		}
		if (!theIsInserted) {
			theList.add(aSendDataPacket);
		}
		// The timer stops and the send handler gets the same removal notice as for an acknowledged
		// packet.
		aSendDataPacket.stopTimer();
		notifySentDataPacketRemoved(aSendDataPacket);
	}

	/**
	 * Matches the literal 7 used as the queue limit elsewhere.
	 */
	public int getMaxQueueSize() {
		return 7;
	}

	/**
	 * True only when no packet is waiting or awaiting an ack.
	 */
	boolean isEmpty() {
		return (this.packetListSize == 0) ? true : false;
	}

	private void notifySentDataPacketRemoved(final ServiceSendDataPacket sendDataPacket) {
		this.sendHandler.removeSentDataPacket(sendDataPacket);
	}

	/**
	 * Folds the internal states into three: CONNECTED whenever the remote side is available,
	 * SERVICE_NOT_AVAILABLE when only the own side is, and DISCONNECTED otherwise, which also
	 * covers SERVICE_NOT_AVAILABLE where neither side is.
	 */
	ServiceConditionPort.ServiceStateEnum getServiceState() {
		if (ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)
				|| ConnectionServiceStateEnum.SERVICE_AVAILABLE.equals(serviceAvailableState)
				|| ConnectionServiceStateEnum.SERVICE_AVAILABLE_PENDING.equals(serviceAvailableState)
				|| ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE_PENDING.equals(serviceAvailableState)) {
			return ServiceConditionPort.ServiceStateEnum.CONNECTED;
		} else if (ConnectionServiceStateEnum.REMOTE_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)) {
			return ServiceConditionPort.ServiceStateEnum.SERVICE_NOT_AVAILABLE;
		} else {
			return ServiceConditionPort.ServiceStateEnum.DISCONNECTED;
		}
	}

	/**
	 * Applies a start state as an ordinary change without authorisation details.
	 */
	void setInitState(final Connection.ConnectionStateEnum connectionState) {
		handleStateChange(connectionState, null);
	}

	@Override
	public final void handleStateChange(final Connection.ConnectionStateEnum newConnectionState, final AuthorisationInfo authorisationInfo) {
		// AUTHORIZATION_FAILED is passed to the client as a flag but is otherwise handled like a
		// disconnect.
		boolean authorizationFailed = false;
		if (Connection.ConnectionStateEnum.AUTHORIZATION_FAILED.equals(newConnectionState)) {
			authorizationFailed = true;
		}
		// Nothing is reported when the state machine did not move, such as on a second CONNECTED
		// event.
		if (serviceStateEvtConnectionStateChanged(newConnectionState)) {
			notifyServiceStateChange(authorizationFailed, authorisationInfo);
			if (isConnected()) {
				if (getRemoteServiceIsAvailable() && this.queueWasFull && this.packetListSize < 7) {
					this.queueWasFull = false;
					this.serviceConditionPort.handleBufferFree(true);
				}
				// After connecting, a service-available request is queued so that the peer answers
				// with its availability.
				requestToSendServiceAvailablePacket(null);
			} else {
				this.statisticDisconnectedCounter++;
				// A pending service-available packet is dropped; the retry timer was already
				// stopped in serviceStateEvtConnectionStateChanged.
				this.currentServiceAvailablePacket = null;
			}
		}
	}

	/**
	 * Switches between connected and disconnected states while keeping own availability: on
	 * disconnect, states with own service available go to DISCONNECTED and the rest to
	 * DISCONNECTED_OWN_SERVICE_NOT_AVAILABLE, and on connect the remote side starts as
	 * unavailable. Every real change resets the queue.
	 */
	private boolean serviceStateEvtConnectionStateChanged(final Connection.ConnectionStateEnum newConnectionState) {
		boolean hasChanged = true;
		final Connection.ConnectionStateEnum filteredState = filterConnectionState(newConnectionState);

		if (Connection.ConnectionStateEnum.CONNECTED.equals(filteredState)) {
			if (ConnectionServiceStateEnum.DISCONNECTED.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.REMOTE_SERVICE_NOT_AVAILABLE;
			} else if (ConnectionServiceStateEnum.DISCONNECTED_OWN_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.SERVICE_NOT_AVAILABLE;
			} else {
				hasChanged = false;
			}
		} else {
			if (ConnectionServiceStateEnum.SERVICE_AVAILABLE.equals(serviceAvailableState) 
					|| ConnectionServiceStateEnum.SERVICE_AVAILABLE_PENDING.equals(serviceAvailableState)
					|| ConnectionServiceStateEnum.REMOTE_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.DISCONNECTED;
			} else if (ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState) 
					|| ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE_PENDING.equals(serviceAvailableState)
					|| ConnectionServiceStateEnum.SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.DISCONNECTED_OWN_SERVICE_NOT_AVAILABLE;
			} else {
				hasChanged = false;
			}
		}
		if (hasChanged) {
			reset();
			if (!isConnected()) {
				this.serviceAvailableTimer = SERVICE_TIMER_STOPPED;
			}
			if (this.logger.isLoggable(Level.INFO)) {
				this.logger.logp(Level.INFO, this.getClass().getName(), "serviceStateEvtConnectionStateChanged",
						this + " state changed to " + serviceAvailableState + " due to " + newConnectionState);
			}
		}
		return hasChanged;
	}

	/**
	 * Every state other than CONNECTED and AUTHORIZATION_FAILED counts as DISCONNECTED; being
	 * protected, subclasses may override the mapping.
	 */
	protected Connection.ConnectionStateEnum filterConnectionState(final Connection.ConnectionStateEnum aNewConnectionState) {
		if (Connection.ConnectionStateEnum.CONNECTED.equals(aNewConnectionState) 
				|| Connection.ConnectionStateEnum.AUTHORIZATION_FAILED.equals(aNewConnectionState)) {
			return aNewConnectionState;
		} else {
			return Connection.ConnectionStateEnum.DISCONNECTED;
		}
	}

	/**
	 * A null packet, as passed by handleDataLost, is treated as a remote service that is not
	 * available. The reply is prepared before the state changes, because
	 * requestToSendServiceAvailablePacket inspects the pending states.
	 */
	void handleServiceAvailableChanged(final ServiceAvailablePacket remoteServiceAvailablePacket) {
		boolean isAvailableRemoteService = false;
		if (remoteServiceAvailablePacket != null) {
			isAvailableRemoteService = remoteServiceAvailablePacket.isAvailable();
		}
		requestToSendServiceAvailablePacket(remoteServiceAvailablePacket);
		serviceStateEvtRemoteStateChanged(isAvailableRemoteService);
		notifyServiceStateChange();
		if (getServiceState().equals(ServiceConditionPort.ServiceStateEnum.CONNECTED) && this.queueWasFull
				&& this.packetListSize < 7) {
			this.queueWasFull = false;
			this.serviceConditionPort.handleBufferFree(true);
		}
		// The retry timer runs only while own service is available and the remote is not, so the
		// request repeats about every 60 ticks until the peer reports availability.
		this.serviceAvailableTimer = SERVICE_TIMER_STOPPED;
		if (!getRemoteServiceIsAvailable() && getOwnServiceIsAvailable()) {
			this.serviceAvailableTimer = SERVICE_TIMER_START;
		}
	}

	/**
	 * Remote availability moves SERVICE_NOT_AVAILABLE and REMOTE_SERVICE_NOT_AVAILABLE up and
	 * SERVICE_AVAILABLE and OWN_SERVICE_NOT_AVAILABLE down; pending and disconnected states stay
	 * as they are.
	 */
	private boolean serviceStateEvtRemoteStateChanged(final boolean remoteServiceAvailable) {
		boolean hasChanged = true;
		if (remoteServiceAvailable) {
			if (ConnectionServiceStateEnum.SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE;
			} else if (ConnectionServiceStateEnum.REMOTE_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)) {
				setServiceAvailable();
			} else {
				hasChanged = false;
			}
		} else {
			if (ConnectionServiceStateEnum.SERVICE_AVAILABLE.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.REMOTE_SERVICE_NOT_AVAILABLE;
			} else if (ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.SERVICE_NOT_AVAILABLE;
			} else {
				hasChanged = false;
			}
		}
		if (hasChanged) {
			// Losing the remote side resets the queue; gaining it keeps waiting packets, which
			// setServiceAvailable rearms.
			if (!getRemoteServiceIsAvailable()) {
				reset();
			}
			if (this.logger.isLoggable(Level.INFO)) {
				this.logger.logp(Level.INFO, this.getClass().getName(), "serviceStateEvtRemoteStateChanged", this
						+ " changed to " + serviceAvailableState + " due to avail. " + remoteServiceAvailable);
			}
		}
		return hasChanged;
	}

	/**
	 * Acts only on a real change or in SERVICE_AVAILABLE_PENDING; getOwnServiceIsAvailable reports
	 * that state as unavailable, so a call with false there still reaches the state machine.
	 */
	public void setServiceAvailable(final boolean ownServiceAvailable) {
		if ((getOwnServiceIsAvailable() != ownServiceAvailable)
				|| ConnectionServiceStateEnum.SERVICE_AVAILABLE_PENDING.equals(serviceAvailableState)) {
			serviceStateEvtOwnStateChanged(ownServiceAvailable);
		}
	}

	/**
	 * Where the reported state switches between DISCONNECTED and SERVICE_NOT_AVAILABLE (see
	 * getServiceState) the client is notified; announcements to the peer go through
	 * requestToSendServiceAvailablePacket.
	 */
	private void serviceStateEvtOwnStateChanged(final boolean ownServiceAvailable) {
		if (ownServiceAvailable) {
			if (ConnectionServiceStateEnum.SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.REMOTE_SERVICE_NOT_AVAILABLE;
				reset();
				notifyServiceStateChange();
				requestToSendServiceAvailablePacket(null);
			} else if (ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)) {
				setServiceAvailable();
				requestToSendServiceAvailablePacket(null);
			} else if (ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE_PENDING.equals(serviceAvailableState)) {
				// Becoming available again before the unavailability announcement went out only
				// moves to SERVICE_AVAILABLE_PENDING; getNextServiceAvailablePacket finishes the
				// move once a plain packet is sent.
				serviceAvailableState = ConnectionServiceStateEnum.SERVICE_AVAILABLE_PENDING;
			} else if (ConnectionServiceStateEnum.SERVICE_AVAILABLE_PENDING.equals(serviceAvailableState)) {
				setServiceAvailable();
				requestToSendServiceAvailablePacket(null);
			} else if (ConnectionServiceStateEnum.DISCONNECTED_OWN_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)) {
				// While disconnected only the stored own availability changes and no packet is
				// queued.
				serviceAvailableState = ConnectionServiceStateEnum.DISCONNECTED;
			}
		} else {
			if (ConnectionServiceStateEnum.SERVICE_AVAILABLE.equals(serviceAvailableState)) {
				// Going unavailable passes through OWN_SERVICE_NOT_AVAILABLE_PENDING until the
				// announcement is sent, and the client keeps seeing CONNECTED meanwhile.
				serviceAvailableState = ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE_PENDING;
				reset();
				requestToSendServiceAvailablePacket(null);
			} else if (ConnectionServiceStateEnum.SERVICE_AVAILABLE_PENDING.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE_PENDING;
				reset();
			} else if (ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE_PENDING.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE;
			} else if (ConnectionServiceStateEnum.REMOTE_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.SERVICE_NOT_AVAILABLE;
				reset();
				notifyServiceStateChange();
				requestToSendServiceAvailablePacket(null);
			} else if (ConnectionServiceStateEnum.DISCONNECTED.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.DISCONNECTED_OWN_SERVICE_NOT_AVAILABLE;
			}
		}
		if (this.logger.isLoggable(Level.INFO)) {
			this.logger.logp(Level.INFO, this.getClass().getName(), "serviceStateEvtOwnStateChanged", this
						+ " changed to " + serviceAvailableState + " due to avail. " + ownServiceAvailable);
		}
	}

	/**
	 * Tells the client there is room without checking the count or queueWasFull.
	 */
	public void handleClientQueueIsReady() {
		this.serviceConditionPort.handleBufferFree(true);
	}

	private void notifyServiceStateChange() {
		notifyServiceStateChange(false, null);
	}

	private void notifyServiceStateChange(final boolean theAuthorizationFailed, final AuthorisationInfo anAuthorisationInfo) {
		this.serviceConditionPort.handleServiceStateChange(getServiceState(), theAuthorizationFailed, anAuthorisationInfo);
	}

	/**
	 * Every state except the two disconnected ones counts as connected, including the one where
	 * neither side is available.
	 */
	boolean isConnected() {
		return (ConnectionServiceStateEnum.DISCONNECTED.equals(serviceAvailableState) || ConnectionServiceStateEnum.DISCONNECTED_OWN_SERVICE_NOT_AVAILABLE
				.equals(serviceAvailableState)) ? false : true;
	}

	void setConnectionDestroyed() {
		this.serviceConditionPort.handleConnectionDestroyed();
	}

	/**
	 * The tasks are rearmed because getNextDataPacket sends nothing outside SERVICE_AVAILABLE, so
	 * packets that waited need fresh triggers.
	 */
	private void setServiceAvailable() {
		this.serviceAvailableState = ConnectionServiceStateEnum.SERVICE_AVAILABLE;
		updateTasks();
	}

	ConnectionServiceStateEnum getServiceAvailableState() {
		return this.serviceAvailableState;
	}

	boolean getServiceIsAvailable() {
		// Identity comparison works because each state is a single instance.
		return (this.serviceAvailableState == ConnectionServiceStateEnum.SERVICE_AVAILABLE);
	}

	/**
	 * Both pending states count as unavailable here.
	 */
	boolean getOwnServiceIsAvailable() {
		return (ConnectionServiceStateEnum.REMOTE_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)
				|| ConnectionServiceStateEnum.SERVICE_AVAILABLE.equals(serviceAvailableState) || ConnectionServiceStateEnum.DISCONNECTED
					.equals(serviceAvailableState));
	}

	boolean getRemoteServiceIsAvailable() {
		// Exactly the four states that getServiceState reports as CONNECTED.
		return (ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE.equals(serviceAvailableState)
				|| ConnectionServiceStateEnum.SERVICE_AVAILABLE.equals(serviceAvailableState)
				|| ConnectionServiceStateEnum.SERVICE_AVAILABLE_PENDING.equals(serviceAvailableState) || ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE_PENDING
					.equals(serviceAvailableState));
	}

	/**
	 * With nothing pending the shared template is used as a request; a request from the peer turns
	 * the packet into a plain reply. A plain packet from the peer needs no reply unless one is
	 * already pending or the state is SERVICE_AVAILABLE_PENDING, and it completes a pending own
	 * transition.
	 */
	private void requestToSendServiceAvailablePacket(final ServiceAvailablePacket remoteServiceAvailablePacket) {
		ServiceAvailablePacket tmpCurrentAvailablePacket = this.currentServiceAvailablePacket;
		if (tmpCurrentAvailablePacket == null) {
			tmpCurrentAvailablePacket = templateServiceAvailablePacket;
			tmpCurrentAvailablePacket.setRequest(true);
		}
		if ((remoteServiceAvailablePacket != null)) {
			if (remoteServiceAvailablePacket.isRequest()) {
				tmpCurrentAvailablePacket.setRequest(false);
			} else {
				if (currentServiceAvailablePacket == null
						&& !ConnectionServiceStateEnum.SERVICE_AVAILABLE_PENDING.equals(serviceAvailableState)) {
					// With null here getNextServiceAvailablePacket returns null, even though the
					// task below is still triggered.
					tmpCurrentAvailablePacket = null;
				}
				if (currentServiceAvailablePacket == null) {
					if (ConnectionServiceStateEnum.SERVICE_AVAILABLE_PENDING.equals(serviceAvailableState)) {
						// This nested transition reaches SERVICE_AVAILABLE and queues a further
						// request through another call of this method.
						serviceStateEvtOwnStateChanged(true);
					} else if (ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE_PENDING.equals(serviceAvailableState)) {
						serviceAvailableState = ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE;
					}
				}
			}
		}
		this.currentServiceAvailablePacket = tmpCurrentAvailablePacket;
		// One packet is always triggered on the service-available slot.
		this.serviceAvailableSendTask.setTrigger(1, getServiceAvailablePacketSendID());
	}

	protected int getServiceAvailablePacketSendID() {
		return ACKLIST;
	}

	/**
	 * Builds a fresh packet with own availability read at send time and the current next sequence
	 * ID, which is not consumed. Sending a request starts the 60-tick retry timer, and sending a
	 * plain packet completes a pending own transition; in SERVICE_AVAILABLE_PENDING the packet
	 * sent reports unavailable, and the completion then queues a new request that reports
	 * available.
	 */
	protected NXPacket getNextServiceAvailablePacket() {
		if (this.currentServiceAvailablePacket != null) {
			final ServiceAvailablePacket serviceAvailablePacket = new ServiceAvailablePacket(this.currentServiceAvailablePacket
					.getServiceID(), getOwnServiceIsAvailable(), this.currentServiceAvailablePacket.isRequest());
			serviceAvailablePacket.setSequenceID(this.nextServiceSequenceId);
			this.currentServiceAvailablePacket = null;
			if (serviceAvailablePacket.isRequest()) {
				this.serviceAvailableTimer = SERVICE_TIMER_START;
			} else if (ConnectionServiceStateEnum.SERVICE_AVAILABLE_PENDING.equals(serviceAvailableState)) {
				serviceStateEvtOwnStateChanged(true);
			} else if (ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE_PENDING.equals(serviceAvailableState)) {
				serviceAvailableState = ConnectionServiceStateEnum.OWN_SERVICE_NOT_AVAILABLE;
			}
			return serviceAvailablePacket;
		} else {
			return null;
		}
	}

	ConnectionSendQueue getSendHandler() {
		return this.sendHandler;
	}

	
	/**
	 * Runs on a reset ID from the peer or when retransmission gives up. While connected it treats
	 * the remote as gone, which queues a request and resets; reset then runs again in every case,
	 * so resetID can advance by two.
	 */
	void handleDataLost() {
		if (this.logger.isLoggable(Level.INFO)) {
			this.logger.logp(Level.INFO, this.getClass().getName(), "handleDataLost", "" + this);
		}
		if (isConnected()) {
			handleServiceAvailableChanged(null);
		}
		reset();
	}
	

	/**
	 * Unsent packets keep their place and get new IDs from 1 when they go out. Statistic counters
	 * other than the disconnect count restart at zero, and the receive queue is reset as well.
	 */
	protected void reset() {
		removeSentPackets();
		this.slidingWindow.reset();
		this.nextServiceSequenceId = 1;
		this.subsequentAckOutsideWindowCnt = 0;

		// Rearmed after the window reset so that the triggers use the fresh window size.
		updateTasks();

		this.statisticSendCounter = 0;
		this.statisticAckCounter = 0;
		this.statisticRetransmissionCounter = 0;
		this.statisticFastRetransmissionCounter = 0;

		this.connectionServiceReceiveQueue.reset();

		if (this.logger.isLoggable(Level.INFO)) {
			this.logger.logp(Level.INFO, this.getClass().getName(), "reset", "" + this);
		}

		// Advances on every reset, so a value read earlier through getResetID shows whether a
		// reset happened since.
		this.resetID++;
	}

	/**
	 * Cancels every packet that has a sequence ID, on the ack list or waiting for retransmission
	 * in list 3, and rebuilds packetListSize from the packets left. Only ack-list packets need a
	 * timer stop and a removal notice, since retransmitDataPacket already did both for list 3.
	 */
	private void removeSentPackets() {
		this.packetListSize = 0;
		for (int i = 0; i < this.prioritizedArrayOfListOfSendDataPackets.length; i++) {
			final Iterator iterator = this.prioritizedArrayOfListOfSendDataPackets[i].iterator();
			while (iterator.hasNext()) {
				final ServiceSendDataPacket sendDataPacket = (ServiceSendDataPacket) iterator.next();
				if (sendDataPacket.isSequenceIDSet()) {
					if (i == ACKLIST) {
						sendDataPacket.stopTimer();
						notifySentDataPacketRemoved(sendDataPacket);
					}
					sendDataPacket.setPacketState(PacketHandle.PacketState.CANCELED);
					iterator.remove();
				} else {
					this.packetListSize++;
				}
			}
		}
	}

	/**
	 * Empties all lists without marking packets CANCELED, reports ack-list packets to the send
	 * handler, then detaches. updateTasks must run before the list array is set to null because it
	 * indexes the array; only retransmitFast and getListOfPendingPackets cope with the null array
	 * afterwards.
	 */
	void destroy() {
		for (int i = 0; i < this.prioritizedArrayOfListOfSendDataPackets.length; i++) {
			final Iterator theIterator = this.prioritizedArrayOfListOfSendDataPackets[i].iterator();
			while (theIterator.hasNext()) {
				final ServiceSendDataPacket sendDataPacket = (ServiceSendDataPacket) theIterator.next();
				if (i == ACKLIST) {
					notifySentDataPacketRemoved(sendDataPacket);
				}
				theIterator.remove();
			}
		}
		this.packetListSize = 0;
		updateTasks();
		this.serviceAvailableState = ConnectionServiceStateEnum.DISCONNECTED_OWN_SERVICE_NOT_AVAILABLE;
		this.serviceConditionPort.handleConnectionDestroyed();
		this.serviceConditionPort = null;
		this.sendHandler = null;
		this.prioritizedArrayOfListOfSendDataPackets = null;
		if (this.logger.isLoggable(Level.DEBUG)) {
			this.logger.logp(Level.DEBUG, this.getClass().getName(), "destroyed", "Service " + this);
		}
	}

	@Override
	public String toString() {
		return "ServiceSendQueue SV: " + ProxyService.serviceToString(this.serviceID) + " " + this.sendHandler;
	}

	/**
	 * Prints one summary line, then one line per queued packet. The S/A/R/F/P/WS/SId/D fields are
	 * the send, ack, retransmission and fast retransmission counts, packetListSize, window size,
	 * first valid sequence ID and disconnect count; Pending lists the triggers of tasks 1 to 3.
	 */
	public void getLimitedDiagnosis(final PrintStream anOutStreamBuffer) {
		final StringBuffer sb = new StringBuffer(" Pending: ");
		for (int i = ACKLIST + 1; i < this.prioritizedArrayOfSendTasks.length; i++) {
			sb.append(this.prioritizedArrayOfSendTasks[i].getTrigger());
			sb.append(";");
		}
		anOutStreamBuffer.println("    ServiceID: " + ProxyService.serviceToString(this.serviceID) + " State: "
				+ this.serviceAvailableState + " - S/A/R/F/P/WS/SId/D: " + statisticSendCounter + "/"
				+ statisticAckCounter + "/" + statisticRetransmissionCounter + "/" + statisticFastRetransmissionCounter
				+ "/" + packetListSize + "/" + slidingWindow.getCurrentSize() + "/" + slidingWindow.getFirstValidSequenceID()
				+ "/" + statisticDisconnectedCounter + " AvailTimer: " + this.serviceAvailableTimer + sb.toString());
		anOutStreamBuffer.println("         Queue contents (Queue/Prio/Seq/State/TimeCount/TimerStarted): ");
		for (int i = 0; i < this.prioritizedArrayOfListOfSendDataPackets.length; i++) {
			final Iterator theIterator = this.prioritizedArrayOfListOfSendDataPackets[i].iterator();
			while (theIterator.hasNext()) {
				ServiceSendDataPacket serviceSendDataPacket = (ServiceSendDataPacket) theIterator.next();
				anOutStreamBuffer.println("         " + i + "/" + serviceSendDataPacket.getPriority() + "/"
						+ serviceSendDataPacket.getSequenceID() + "/" + serviceSendDataPacket.getCurrentState() + "/"
						+ serviceSendDataPacket.getTimeCount() + "/" + serviceSendDataPacket.isTimerStarted());
			}
		}
	}

	/**
	 * Typesafe enumeration: a private constructor and one anonymous subclass instance per state;
	 * equals is not overridden, so comparisons are by identity.
	 */
	public static abstract class ConnectionServiceStateEnum {
		private final String name;

		private ConnectionServiceStateEnum(final String name) {
			this.name = name;
		}

		public String toString() {
			return this.name;
		}

		/**
		 * Connected, with neither side available.
		 */
		final static ConnectionServiceStateEnum SERVICE_NOT_AVAILABLE = new ConnectionServiceStateEnum("SERVICE_NOT_AVAILABLE") {
		};

		/**
		 * Connected, with both sides available; the only state in which data is sent.
		 */
		final static ConnectionServiceStateEnum SERVICE_AVAILABLE = new ConnectionServiceStateEnum("SERVICE_AVAILABLE") {
		};

		/**
		 * Disconnected, with own service available.
		 */
		final static ConnectionServiceStateEnum DISCONNECTED = new ConnectionServiceStateEnum("DISCONNECTED") {
		};

		/**
		 * Connected, with own service available and the remote one not.
		 */
		final static ConnectionServiceStateEnum REMOTE_SERVICE_NOT_AVAILABLE = new ConnectionServiceStateEnum(
				"REMOTE_SERVICE_NOT_AVAILABLE") {
		};

		/**
		 * Connected, with the remote service available and own not.
		 */
		final static ConnectionServiceStateEnum OWN_SERVICE_NOT_AVAILABLE = new ConnectionServiceStateEnum(
				"OWN_SERVICE_NOT_AVAILABLE") {
		};

		/**
		 * Own service going unavailable while the announcement is not yet sent.
		 */
		final static ConnectionServiceStateEnum OWN_SERVICE_NOT_AVAILABLE_PENDING = new ConnectionServiceStateEnum(
				"OWN_SERVICE_NOT_AVAILABLE_PENDING") {
		};

		/**
		 * Own service set available again during OWN_SERVICE_NOT_AVAILABLE_PENDING.
		 */
		final static ConnectionServiceStateEnum SERVICE_AVAILABLE_PENDING = new ConnectionServiceStateEnum(
				"SERVICE_AVAILABLE_PENDING") {
		};

		/**
		 * Disconnected, with own service not available; the start state.
		 */
		final static ConnectionServiceStateEnum DISCONNECTED_OWN_SERVICE_NOT_AVAILABLE = new ConnectionServiceStateEnum(
				"DISCONNECTED_OWN_SERVICE_NOT_AVAILABLE") {
		};
	}
}
