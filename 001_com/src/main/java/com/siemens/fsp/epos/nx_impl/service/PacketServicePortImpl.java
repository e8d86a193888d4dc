/*
 * One port per host address and service ID that sends packet data through a connection service
 * port and collects received packets for a client. Outgoing data is checked against the maximum
 * size, given this port's destination and a default priority, wrapped with the service ID and
 * handed to the connection port under the global NX lock. Incoming packets enter through
 * addServicePacket: with a subscribed data-available task they go into a local list, and a
 * byte-valued notification state decides when that task is scheduled on the kernel scheduler;
 * without one they go to a shared receive queue. receiveAll drains the local list and joins
 * segments from one host and priority into one packet. setSubscriber and start may come in either
 * order; both orders end in the wait-for-data state.
 */
package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.epos.nx.PacketServicePort;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;
import com.siemens.fsp.epos.nx_impl.ServiceSendDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.ConnectionServicePort;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.ArrayList;

/**
 * Implements PacketServicePort interface.<br>
 * This class is an implementation of {@link PacketServicePort} interface of the NX
 * specification.
 *
 *  
 */
public class PacketServicePortImpl 
	implements PacketServicePort, ServiceReceivePort {
	// notification states of the port
	private static final byte STOPPED_STATE	= 1;
	/**
	 * Notification states: stopped means neither started nor subscribed, subscribed means a data
	 * task but not started, started means started without a data task, wait-for-data means both,
	 * and task-pending means the data task is scheduled and not yet drained.
	 */
	private static final byte SUBSCRIBED_STATE	= 2;
	private static final byte STARTED_STATE = 3;
	private static final byte WAIT_FOR_DATA_STATE = 4;
	/**
	 * Left by receiveAll, which moves back to wait-for-data, or by shutDown; while pending,
	 * further packets only accumulate and schedule nothing.
	 */
	private static final byte TASK_PENDING_STATE = 5;

	private HostAddress myHostAddress;
	private PacketServiceConditionHandler myConditionHandler;
	private PacketServiceConditionImpl myServiceCondition;
	/**
	 * The three tasks stay null until setSubscriber; a null task makes notifications fall back to
	 * the condition handler, or incoming data go to the receive queue.
	 */
	private Task mySendBufferFreeTask = null;
	private Task myServiceConditionChangeTask = null;
	private Task myDataAvailableTask = null;
	private int myServiceID;
	/**
	 * Static, so every constructor reassigns the one logger shared by all ports.
	 */
	private static Logger myLogger = null;
	/**
	 * Largest allowed data length in bytes; send rejects anything longer.
	 */
	private final int myMaxPacketSize;
	/**
	 * Null until setConnectionServicePort and again after notifyConnectionDestroyed; send and the
	 * pending-handle methods return early on null, while start and the fragment-size methods
	 * dereference it directly.
	 */
	private ConnectionServicePort myConnectionServicePort;
	private ServiceReceiveQueue myServiceReceiveQueue = null;
	/**
	 * Holds ServiceReceiveDataPacket objects in arrival order; filled only while a data task is
	 * set.
	 */
	private ArrayList myListOfReceiveDataPackets;
	private byte myNotificationState;
	private int myPriority;
	/**
	 * True until start and again after stop; isStopped also reports a disconnection.
	 */
	private boolean myIsStopped = true;
	private boolean myDisconnected; //set if Connection is disconnected

	/**
	 * Creates a new PacketServicePortImpl object.
	 *
	 * @param aHostAddress the host address
	 * @param aConditionHandler
	 * @param aServiceReceiveQueue
	 * @param aConnected
	 * @param aServiceID
	 * @param aMaxPacketSize
	 * @param aPriority
	 */
	public PacketServicePortImpl(
		HostAddress aHostAddress,
		PacketServiceConditionHandler aConditionHandler,
		ServiceReceiveQueue aServiceReceiveQueue,
		boolean aConnected,
		int aServiceID,
		int aMaxPacketSize,
		int aPriority) {
		myHostAddress = aHostAddress;
		myConditionHandler = aConditionHandler;
		myServiceID = aServiceID;
		myLogger = Logging.getLogger(NX.class.getName());
		// The condition starts from the connected flag passed by the caller.
		myServiceCondition =
			new PacketServiceConditionImpl(this, aHostAddress, aConnected);
		myServiceReceiveQueue = aServiceReceiveQueue;
		myMaxPacketSize = aMaxPacketSize;
		myListOfReceiveDataPackets = new ArrayList();
		// Every port starts stopped; start and setSubscriber each advance it.
		myNotificationState = STOPPED_STATE;
		myPriority = aPriority;
	}

	/**
	 * @see com.siemens.fsp.epos.nx.PacketServicePort#getServiceCondition()
	 */
	public PacketServiceCondition getServiceCondition() {
		PacketServiceCondition theServiceCondition =
			myServiceCondition.getServiceConditionChanged();

		// When getServiceConditionChanged yields a non-null condition, that one is returned
		// instead of the live condition object.
		if (theServiceCondition == null) {
			return myServiceCondition;
		} else {
			return theServiceCondition;
		}
	}

	/**
	 * @return PacketServiceCondition
	 */
	public PacketServiceCondition getCurrentServiceCondition() {
		return myServiceCondition;
	}

	/**
	 * Collects the connection's pending packet handles into a fresh list and cancels each non-null
	 * one, all under the global lock; without a connection port nothing happens.
	 */
	public void closePendingPacketHandles() {
		ArrayList theListOfPendingPackets = new ArrayList();

		synchronized(NX_Impl.myGlobalSync) {
			if (myConnectionServicePort == null) {
				return;
			}

			myConnectionServicePort.getListOfPendingPackets(theListOfPendingPackets);

			for (int i = 0; i < theListOfPendingPackets.size(); i++) {
				PacketHandle thePacketHandle =
					(PacketHandle) theListOfPendingPackets.get(i);

				if (thePacketHandle != null) {
					thePacketHandle.cancel();
				}
			}
		}
	}

	/**
	 * 
	 * @param aData
	 * @return PacketHandle
	 */
	public PacketHandle send(PacketData aData) {
		// Callers must handle a null handle, both here and for oversized data.
		if (myConnectionServicePort == null) {
			return null;
		}

		// Checked before taking the lock; with a maximum of 1024, a length of 1025 is logged and
		// dropped, while exactly 1024 passes.
		if (aData.getLength() > myMaxPacketSize) {
			if (myLogger.isLoggable(Level.WARN)) {
				myLogger.logp(
					Level.WARN,
					getClass().getName(),
					"send",
					" packet is too big HO : "
						+ aData.getHostAddress().getHostId()
						+ " SV : "
						+ ProxyService.serviceToString(myServiceID)
						+ " length"
						+ aData.getLength());
			}
			return null;
		}

		ServiceSendDataPacket theSendDataPacket;
		synchronized (NX_Impl.myGlobalSync) {
			// The destination set by the caller is overwritten with this port's host.
			aData.setHostAddress(myHostAddress);// ensure this is the right destination
	
			// Only priorities 1 to 3 are kept; 0, negatives, or 4 and above are replaced by the
			// port default.
			if(aData.getPriority() <= 0 || aData.getPriority() >= 4)
			{
				aData.setPriority(myPriority);
			}
	
			// The wrapper is both what the connection sends and the handle returned to the caller.
			theSendDataPacket = new ServiceSendDataPacket(aData, myServiceID);
	
			if (myLogger.isLoggable(Level.DEBUG)) {
				myLogger.logp(
					Level.DEBUG,
					getClass().getName(),
					"send",
					" to Host : " + myHostAddress.getHostId() + " Originator: " + aData.getOriginator() + " SV : "
						+ ProxyService.serviceToString(myServiceID));
			}
			// Handed over inside the global lock, so packets reach the connection in the order
			// their senders took the lock.
			myConnectionServicePort.sendDataPacket(theSendDataPacket);
		}

		return theSendDataPacket;
	}

	/**
	 *
	 * @param size
	 */
	public void setFragmentSize(int size) {
		// Requires setConnectionServicePort to have been called first, as does getFragmentSize.
		myConnectionServicePort.setFragmentSize(size);
	}

	/**
	 *
	 * @return the fragment size
	 */
	public int getFragmentSize() {
		return myConnectionServicePort.getFragmentSize();
	}

	/**
	 * Tells whether the buffer of the service port connection is currently free.
	 * @return buffer state
	 */
	public boolean isSendBufferFree() {
		return myServiceCondition.isSendBufferFree();
	}

	void notifyServiceStateChange() {
		// A subscribed task is scheduled to run later; otherwise the condition handler is called
		// at once on this thread.
		if (!scheduleServiceStateChangeTask()) {
			myConditionHandler.notifyServiceStateChange();
		}
	}

	/**
	 * 
	 * @return true if task is scheduled.
	 */
	protected boolean scheduleServiceStateChangeTask() {
		if (myServiceConditionChangeTask != null) {
			Kernel.getTaskScheduler().schedule(myServiceConditionChangeTask);
			return true;
		} else {
			return false;
		}
	}

	void notifyBufferFree() {
		// The fallback uses the handler's state-change notification, since the handler has no
		// separate buffer-free call here.
		if (!scheduleBufferFreeTask()) {
			myConditionHandler.notifyServiceStateChange();
		}
	}

	/**
	 * @return true if task is scheduled.
	 */
	protected boolean scheduleBufferFreeTask() {
		if (mySendBufferFreeTask != null) {
			Kernel.getTaskScheduler().schedule(mySendBufferFreeTask);
			return true;
		} else {
			return false;
		}
	}

	void notifyDataAvailable() {
		// Moving to task-pending before scheduling means later packets do not schedule the task a
		// second time until receiveAll drains the list.
		if (myNotificationState == WAIT_FOR_DATA_STATE) {
			if (myLogger.isLoggable(Level.DEBUG)) {
				myLogger.logp(
					Level.DEBUG,
					getClass().getName(),
					"notifyDataAvailable",
					"notifyClientAboutDataAvailable"
						+ " SV : "
						+ ProxyService.serviceToString(myServiceID));
			}
			myNotificationState = TASK_PENDING_STATE;
			scheduleDataAvailableTask();
		} else {
			if (myLogger.isLoggable(Level.ERROR)) {
				myLogger.logp(
					Level.ERROR,
					getClass().getName(),
					"notifyDataAvailable",
					"unknown state : "
						+ myNotificationState
						+ " SV: "
						+ ProxyService.serviceToString(myServiceID));
			}
		}
	}

	protected void scheduleDataAvailableTask() {
		Kernel.getTaskScheduler().schedule(myDataAvailableTask);
	}

	PacketServiceConditionImpl getServiceConditionImpl() {
		return myServiceCondition;
	}

	/**
	 * Each non-null task is scheduled at once so the subscriber learns the present status: the
	 * state-change task always, the buffer-free task only if the buffer is free now. A data task
	 * moves stopped to subscribed, or started to wait-for-data with an immediate notification if
	 * packets are already listed; any other state is logged and left unchanged.
	 */
	void setSubscriber(
			Task anSendBufferFreeTask,
			Task anServiceConditionChangeTask,
			Task anDataAvailableTask) {
		myServiceConditionChangeTask = anServiceConditionChangeTask;
		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(
				Level.DEBUG,
				getClass().getName(),
				"setSubscriber",
				"setSubscriber called, SV: "
					+ ProxyService.serviceToString(myServiceID)
					+ " anDataAvailableTask " + anDataAvailableTask);
		}
		if (myServiceConditionChangeTask != null) {
			scheduleServiceStateChangeTask();
		}

		mySendBufferFreeTask = anSendBufferFreeTask;
		if ((mySendBufferFreeTask != null)
			&& (myServiceCondition.isSendBufferFree())) {
			scheduleBufferFreeTask();
		}

		myDataAvailableTask = anDataAvailableTask;
		if (myDataAvailableTask != null) {
			switch (myNotificationState) {
				case STOPPED_STATE :
					myNotificationState = SUBSCRIBED_STATE;
					break;

				case STARTED_STATE :
					myNotificationState = WAIT_FOR_DATA_STATE;
					if (myListOfReceiveDataPackets.size() > 0) {
						notifyDataAvailable();
					}
					break;

				default :
					if (myLogger.isLoggable(Level.ERROR)) {
						myLogger.logp(
							Level.ERROR,
							getClass().getName(),
							"setSubscriber",
							"unallowed state : " + myNotificationState);
					}
					break;
			}
		}
	}

	/**
	 * starts notifications of this port.
	 */
	public synchronized void start() {
		//set the available flag of connectionPort to true
		myConnectionServicePort.setServiceAvailable(true);

		myIsStopped = false;
		// Stopped becomes started, and subscribed becomes wait-for-data with a notification if
		// packets arrived before the start; states that are already started only log.
		switch (myNotificationState) {
			case STOPPED_STATE :
				myNotificationState = STARTED_STATE;
				if (myLogger.isLoggable(Level.INFO)) {
					myLogger.logp(
						Level.INFO,
						getClass().getName(),
						"start",
						"port started : " + this);
				}
				break;

			case SUBSCRIBED_STATE :
				myNotificationState = WAIT_FOR_DATA_STATE;
				if (myLogger.isLoggable(Level.INFO)) {
					myLogger.logp(
						Level.INFO,
						getClass().getName(),
						"start",
						"port started : " + this);
				}

				if (myListOfReceiveDataPackets.size() > 0) {
					notifyDataAvailable();
				}
				break;

			// The empty statement falls through, so this case is handled like the next two.
			case STARTED_STATE: ;
			case WAIT_FOR_DATA_STATE :
			case TASK_PENDING_STATE :
				if (myLogger.isLoggable(Level.INFO)) {
					myLogger.logp(
						Level.INFO,
						getClass().getName(),
						"start",
						"already started : " + this);
				}
				break;

			default :
				if (myLogger.isLoggable(Level.ERROR)) {
					myLogger.logp(
						Level.ERROR,
						getClass().getName(),
						"start",
						"unknown state : " + this);
				}
				break;
		}
	}

	void shutDown() {
		// Keeping subscribed when a data task exists lets a later start go straight to
		// wait-for-data; the received list is not cleared here.
		if (myDataAvailableTask != null) {
			myNotificationState = SUBSCRIBED_STATE;
		} else {
			myNotificationState = STOPPED_STATE;
		}

		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(
				Level.INFO,
				getClass().getName(),
				"shutDown",
				"port stopped : " + this);
		}
	}

	/**
	 *
	 * @return ID
	 */
	final int getServiceID() {
		return myServiceID;
	}

	/**
	 * 
	 * @param aReceiveDataPacket
	 */
	public void addServicePacket(ServiceReceiveDataPacket aReceiveDataPacket) {
		// Data arriving while the service is not available is logged but still delivered below.
		if (myServiceCondition.getCurrentState()	== PacketServiceCondition.PacketServiceState.SERVICE_NOT_AVAILABLE	) {
				if(myLogger.isLoggable(Level.ERROR)) {
					myLogger.logp(
						Level.ERROR,
						getClass().getName(),
						"addServicePacket",
						"data received in state SERVICE_NOT_AVAILABLE" + " - SV"+ProxyService.serviceToString(myServiceID));
				}
		}
		if (myDataAvailableTask != null) {
			if (myListOfReceiveDataPackets != null) {
				myListOfReceiveDataPackets.add(aReceiveDataPacket);
				
				switch(myNotificationState) {
					
					// Intermediate segments only accumulate; the client is woken once a whole
					// packet can be assembled.
					case WAIT_FOR_DATA_STATE :
					// notify only for unsegmented packets or the last segment of a packet
					if((!aReceiveDataPacket.isSegmented()) || aReceiveDataPacket.isLastSegment()){
						notifyDataAvailable();
					}
					break;
					// The already scheduled task will pick this packet up in the same receiveAll.
					case	TASK_PENDING_STATE : 
						break;
					// In the subscribed state the packet still stays in the list and is announced
					// when start runs.
					default :
						if(myLogger.isLoggable(Level.ERROR)) {
							myLogger.logp(
									Level.ERROR,
									getClass().getName(),
									"addServicePacket",
									"unallowed state : " + myNotificationState
										+ " SV: "
										+ ProxyService.serviceToString(myServiceID)  
										);
						}
						break;		
				} 
			}
		} else if (myServiceReceiveQueue != null) {
			myServiceReceiveQueue.addPacket(aReceiveDataPacket);
		}

		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(
				Level.DEBUG,
				getClass().getName(),
				"addServicePacket",
				"package received SV : "	+ ProxyService.serviceToString(myServiceID)
				+ " myNotificationState: " + myNotificationState 
				+ " from: " + aReceiveDataPacket.getPacketData().getOriginator()
				+ " Frame src: " + aReceiveDataPacket.getSource());
		}
	}

	/**
	 * 
	 * @return ArrayList
	 */
	ArrayList getPendingPacketHandles() {
		// Returns an empty list when no connection port is set.
		ArrayList theListOfPendingPackets = new ArrayList();

		synchronized (NX_Impl.myGlobalSync) {
			if (myConnectionServicePort != null) {
				myConnectionServicePort.getListOfPendingPackets(
					theListOfPendingPackets);
			}
		}

		return theListOfPendingPackets;
	}

	/**
	 * 
	 * @param aConnectionServicePort
	 */
	public void setConnectionServicePort(ConnectionServicePort aConnectionServicePort) {
		myConnectionServicePort = aConnectionServicePort;
	}

	/**
	 * Removes the data.
	 * 
	 */
	public void removeData() {
		// Without a data task, packets were queued in the shared queue, so only this host's
		// entries are removed there; otherwise the local list is emptied.
		if( myDataAvailableTask == null) {
			if(myServiceReceiveQueue != null) {
				myServiceReceiveQueue.removeMessages(myHostAddress.getHostId());
			}
		} else {
			if(myListOfReceiveDataPackets != null) {
				if(myListOfReceiveDataPackets.size() > 0 && myLogger.isLoggable(Level.DEBUG)) {
					myLogger.logp(
						Level.DEBUG,
						getClass().getName(),
						"removeData",
						"messages removed from Queue - SV: "
						 + ProxyService.serviceToString(myServiceID)
						 + " size: " + myListOfReceiveDataPackets.size()
						);
				}
				myListOfReceiveDataPackets.clear();
			} else if (myLogger.isLoggable(Level.ERROR)) {
				myLogger.logp(
					Level.ERROR,
					getClass().getName(),
					"removeData",
					"myListOfReceiveDataPackets is null");
			}
			
		}
	}


	/**
	 * 
	 * @return ServiceConditionPort
	 */
	public ServiceConditionPort getServiceConditionPort() {
		return myServiceCondition;
	}

	/**
	 * 
	 * @return this port
	 */
	public ServiceReceivePort getServiceReceivePort() {
		return this;
	}
	private PacketData fetchPacket() {
		ServiceReceiveDataPacket theReceivePacketData = null;

		try {
			// An empty list throws IndexOutOfBoundsException, which is turned into a null result
			// below.
			theReceivePacketData = (ServiceReceiveDataPacket) myListOfReceiveDataPackets.get(0);

			if (theReceivePacketData == null) {
				return null;
			}

			// An unsegmented head is removed and returned; a segmented head hands over to a scan
			// of the whole list.
			if (theReceivePacketData.isSegmented() == false) {
				myListOfReceiveDataPackets.remove(0);
				return theReceivePacketData.fetchPacketData();
			} else {
				return fetchSegmentedPacket();
			}
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	/**
	 * Return a complete packet data if exists 
	 * 
	 * @return PacketData
	 */
	PacketData fetchSegmentedPacket() {
		// Snapshots the list, finds the first last segment, then joins, in list order, every
		// earlier entry from the same host and priority; segments of other hosts or priorities
		// stay in the list.
		PacketData thePacketData = null;
		int theLastSegmentIndex = 0;
		byte[] theData = null;
		int theOffset = 0;
		int theSize = myListOfReceiveDataPackets.size();

		if (theSize == 0) {
			return null;
		}

		ServiceReceiveDataPacket[] theReceivePacketData = 
			(ServiceReceiveDataPacket[]) myListOfReceiveDataPackets.toArray(
				new ServiceReceiveDataPacket[theSize]);
		int theHostWithCompleteMessage = -1;
		int theCompleteMessagePriority = 0;

		int i;
		for (i = 0; i < theSize; i++) 
		{
			if (theReceivePacketData[i].isLastSegment()) 
			{
				theHostWithCompleteMessage =
					theReceivePacketData[i].getPacketData().getHostAddress().getHostId();
				theCompleteMessagePriority =
					theReceivePacketData[i].getPriority();
				theLastSegmentIndex = i;
				break;
			}
			else
			{
				// No removal has happened yet, so index i is the same in the snapshot and the
				// list.
				if(theReceivePacketData[i].isSegmented() == false)
				{
					// an unsegmented packet comes before any complete
					// segmented packet
					myListOfReceiveDataPackets.remove(i);
					return theReceivePacketData[i].fetchPacketData();
				}
			}
	
		}

		// No last segment yet, so the message stays in the list until later segments arrive.
		if (theHostWithCompleteMessage == -1) {
			return null;
		}

		int theDataLength = 0;

		// Sums the lengths of the matching entries; for segments of host 7 at priority 2 with
		// lengths 100, 100 and 40, the buffer gets 240 bytes.
		for (i = 0; i <= theLastSegmentIndex; i++) {
			if (theReceivePacketData[i].getPacketData().getHostAddress().getHostId()
				== theHostWithCompleteMessage
				&& (theReceivePacketData[i].getPriority() == theCompleteMessagePriority)) {
				theDataLength += theReceivePacketData[i].getDataLength();

				if (theReceivePacketData[i].isLastSegment()) 
				{
					theData = new byte[theDataLength];
				}
			}
		}

		// not expected error
		if (theData==null) { return null;}

		int expectedSegment = 0;
		boolean errorOccured = false;

		// Earlier removals shift positions, so each segment is removed by indexOf rather than by
		// i.
		for (i = 0; i <= theLastSegmentIndex; i++) {
			if (theReceivePacketData[i]
				.getPacketData()
				.getHostAddress()
				.getHostId()
				== theHostWithCompleteMessage
				&& (theReceivePacketData[i].getPriority() == theCompleteMessagePriority)) {
				thePacketData = theReceivePacketData[i].fetchPacketData();
				System.arraycopy(
					thePacketData.getData(),
					0,
					theData,
					theOffset,
					thePacketData.getData().length);

				theOffset += thePacketData.getData().length;

				// remove the consumed segment from the list
				int theRemoveIndex = myListOfReceiveDataPackets.indexOf(theReceivePacketData[i]);
				myListOfReceiveDataPackets.remove(theRemoveIndex);
				if(myLogger.isLoggable(Level.DEBUG)) {
					myLogger.logp(
						Level.DEBUG,
						getClass().getName(),
						"fetchSegmentedPacket " ,
						" HO : " + thePacketData.getHostAddress().getHostId()	+ " SV : "
								+ ProxyService.serviceToString(myServiceID) + 
								" Seg.Nbr. : "+theReceivePacketData[i].getSegmentNumber() +
								" isLastSeg.: " + theReceivePacketData[i].isLastSegment() +
								" Seq.ID: " + theReceivePacketData[i].getSequenceID()
								);
					
			
				}
				
				// Segment numbers must run 0, 1, 2 and so on; a gap is only logged, and the data
				// is still joined in list order.
				if (theReceivePacketData[i].getSegmentNumber() != expectedSegment)
				{
					// segments out of order
					errorOccured=true;
				}
				
				expectedSegment++;
			}
		}
		if(thePacketData != null) {
			if (errorOccured && myLogger.isLoggable(Level.ERROR)) 
			{
				myLogger.logp(
						Level.ERROR,
						getClass().getName(),
						"fetchSegmentedPacket " ,
						"Unexpected segment number" 
						);				
			}
			// Built from the joined bytes and the packet data of the last consumed segment.
			return new PacketData(theData, thePacketData);
		} else {
			if(myLogger.isLoggable(Level.ERROR)) {
				myLogger.logp(
					Level.ERROR,
					getClass().getName(),
					"fetchSegmentedPacket " ,
					" thePacketData is null" 
					);			
			}
		}
		
		return  null;
	}

	/**
	 *
	 * 
	 * @return array of PacketData
	 */
	PacketData[] fetchAllPacket() {
		// Repeats fetchPacket until it returns null, which happens once the list is empty or holds
		// only segments whose last segment has not arrived.
		ArrayList theFetchedPacketDataList = new ArrayList();

		PacketData theNextPacketData;
		do {
			theNextPacketData = fetchPacket();

			if (theNextPacketData != null) 
			{
				theFetchedPacketDataList.add(theNextPacketData);
			}

		} while (theNextPacketData != null);

		if (theFetchedPacketDataList.size() > 0) {
			return (PacketData[]) theFetchedPacketDataList.toArray(
				new PacketData[theFetchedPacketDataList.size()]);
		} else {
			// An empty result is a zero-length array, never null.
			return new PacketData[0];
		}
	}

	/**
	 * Returns the {@link com.siemens.fsp.epos.nx.PacketData} objects that were
	 * received by this PacketServicePort and not fetched yet.
	 * 
	 * @return array of PacketData objects.
	 * @see com.siemens.fsp.epos.nx.PacketServicePort#receiveAll()
	 */
	public PacketData[] receiveAll() {
		PacketData[] thePacketData;
		synchronized (NX_Impl.myGlobalSync) {
			// Resetting task-pending to wait-for-data before draining lets the next arriving
			// packet schedule the task again.
			switch (myNotificationState) {
				case WAIT_FOR_DATA_STATE :
					break;
					
				case TASK_PENDING_STATE :
					myNotificationState = WAIT_FOR_DATA_STATE; 
					break;
					
				default:
					if ( myLogger.isLoggable(Level.DEBUG)) {
						myLogger.logp(
								Level.DEBUG,
								getClass().getName(),
								"receiveAll",
								"call without pending task: " + myNotificationState);
					}
					break;
			}
	
			thePacketData = fetchAllPacket();
		}
		return thePacketData;
	}

	/**
	 *
	 * @param anOutStreamBuffer
	 */
	public void getDiagnosis(PrintStream anOutStreamBuffer) {

	// Prints condition state, notification state number and count of listed packets, separated by
	// slashes.
	anOutStreamBuffer.print(
			" PacketServicePort to Host "
					+ myHostAddress.getHostId() 
					+ " ServiceID: "
					+ ProxyService.serviceToString(myServiceID)
					+" Con/Int/Recv: "+ myServiceCondition.getCurrentState() 
					+"/"+myNotificationState
					+"/"+myListOfReceiveDataPackets.size());
	}

	/**
	 * After shutDown the connection, queue and handler references are dropped, so send returns
	 * null from here on.
	 */
	void notifyConnectionDestroyed() {
		shutDown();
		myConnectionServicePort = null;
		myServiceReceiveQueue =  null;
		myConditionHandler = null;
		if(myListOfReceiveDataPackets != null) {
			myListOfReceiveDataPackets.clear();
		}
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(
					Level.INFO,
					getClass().getName(),
					"notifyConnectionDestroyed",
					"ServiceID: " + ProxyService.serviceToString(myServiceID));
		}
	}

	void destroy() {
		notifyConnectionDestroyed();
		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(
				Level.DEBUG,
				getClass().getName(),
				"destroy",
				"ServicePort destroyed for Service "
					+ myServiceID
					+ " to Host "
					+ myHostAddress.getHostId());
		}
	}

	/**
	* @see com.siemens.fsp.epos.nx.PacketServicePort#stop()
	*/
	public synchronized void stop() {
		// Marks the service unavailable on the connection if one exists; shutDown keeps any data
		// subscription for a later start.
		if(myConnectionServicePort != null) {
			myConnectionServicePort.setServiceAvailable(false);
		}
		myIsStopped = true;
		shutDown();
	}

	/**
	* @see com.siemens.fsp.epos.nx.PacketServicePort#isStopped()
	*/
	public boolean isStopped() {
		// testStopped, unlike this, ignores the disconnected flag.
		return myIsStopped || myDisconnected;
	}

	boolean testStopped()
	{
		return myIsStopped;
	}
	
	void setDisconnected(boolean aDisconnected) {
		myDisconnected = aDisconnected; 
	}

	/**
	* @see Object#toString()
	*/
	public String toString() {
		return "ServicePort to " + myHostAddress + " Srv: " + ProxyService.serviceToString(myServiceID)+
																	" State " + myNotificationState;
	}
}
