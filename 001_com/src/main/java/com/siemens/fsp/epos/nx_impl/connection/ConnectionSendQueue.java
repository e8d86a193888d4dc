/*
 * Schedules one connection's outgoing packets by priority and dispatches acknowledgements,
 * service-available notices and timer events to its per-service send queues. SendTask objects
 * subscribe to one of seven priority lists; the first subscription made while no socket request is
 * pending wakes the NXSocket. Packets are then pulled through getNextServiceAvailablePacket,
 * getNextAcknowledge and getMostUrgentPacket. Each pull removes the task it asks, so a task that
 * still has data must subscribe again. mySocketRequestPending is set on wake-up and cleared when a
 * data poll finds nothing or a task unsubscribes. setSocket must be called before any subscription
 * or sent-packet removal, because the socket starts as null.
 */
package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.ServiceSendDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.AcknowledgePacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.PacketList;
import com.siemens.fsp.epos.nx_impl.connection.packet.PacketizableNXPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.ServiceAvailablePacket;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.epos.nx_impl.socket.NXSocket;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.Iterator;

public class ConnectionSendQueue {
	/**
	 * Per-service send queues; each service ID appears at most once because addService first
	 * removes any matching entry.
	 */
	private ArrayList myListOfServiceSendQueues;
	/**
	 * One task list per priority from 0 to 6, indexed by the PRIORITY_ constants: indices 0 to 3
	 * hold control packets and 4 to 6 hold data.
	 */
	private ArrayList[] myPrioritizedTasks;
	protected Logger myLogger;
	private Connection myConnection;
	/**
	 * True while the socket has been woken and no data poll has yet come back empty, so repeated
	 * subscriptions cause only one wakeUp.
	 */
	private boolean mySocketRequestPending;
	private NXSocket myNXSocket;
	//Prioritys for queuing:
	//
	//ServiceAvailable and Acknowledge are not kept in myListOfServiceSendQueues, since this
	//list may be empty.
	//However, they are in myPrioritizedTasks[0..3].
	public static final int PRIORITY_SERVICEAVAILABLE = 0;
	public static final int PRIORITY_PROXYSERVICEAVAILABLE = 1;
	public static final int PRIORITY_ACKNOWLEDGE = 2;
	public static final int PRIORITY_PROXYACKNOWLEDGE = 3;
	public static final int PRIORITY_DATA_HIGH = 4;
	public static final int PRIORITY_DATA_MEDIUM = 5;
	public static final int PRIORITY_DATA_LOW = 6;
	public static final int NUMBER_OF_PRIORITIES = 7;

	public ConnectionSendQueue(Connection aConnection) {
		myConnection = aConnection;
		myNXSocket = null; //set later via setSocket
		myListOfServiceSendQueues = new ArrayList();
		mySocketRequestPending = false;
		myPrioritizedTasks = new ArrayList[NUMBER_OF_PRIORITIES];
		for (int i = 0; i < NUMBER_OF_PRIORITIES; i++) {
			myPrioritizedTasks[i] = new ArrayList();
		}
		myLogger = Logging.getLogger(NX.class.getName());
	}

	/**
	 * Only data priorities 4, 5 and 6 are scanned here, highest first; control packets come from
	 * getNextServiceAvailablePacket and getNextAcknowledge. Each task is removed before it is
	 * asked for a packet, and a task that returns null is simply dropped. Example: task A at
	 * priority 4 has no packet and task B at priority 5 has one; the call returns B's packet, and
	 * both A and B are gone from their lists.
	 */
	NXPacket getMostUrgentPacket() {
		Iterator theIterator = null;
		NXPacket theNXPacket = null;

//Serialize, prioritize, and packetize the messages.
		for (int thePriority = PRIORITY_DATA_HIGH; thePriority <= PRIORITY_DATA_LOW; thePriority++) {
			theIterator = myPrioritizedTasks[thePriority].iterator();
			while (theIterator.hasNext()) {
				SendTask theSendTask = (SendTask) theIterator.next();
				theIterator.remove();
				theNXPacket = theSendTask.getNextPacket(thePriority);
				if (theNXPacket != null) {
					return theNXPacket; //theSendTask was taken out, so would re-subscribe if needed
				}
			}
		}
//No message sent to NXSocket, reset token
		if (myLogger.isLoggable(Level.TRACE)) {
			myLogger.logp(Level.TRACE, getClass().getName(), "getMostUrgentPacket", "no message sent ");
		}
		// Nothing was found, so the next subscribeForPriority will wake the socket again.
		mySocketRequestPending = false;
		return null;
	}

	/**
	 * Add a new ServiceSendQueue to myListOfServiceSendQueues, ensuring that it is unique
	 */
	void addService(int aServiceID, ConnectionServiceSendQueue aConnectionServiceSendQueue) {
		// The matching queue is taken out of the list; its destroy method is not called here.
		removeService(aServiceID);
		myListOfServiceSendQueues.add(aConnectionServiceSendQueue);
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(
				Level.INFO,
				getClass().getName(),
				"addService",
				myConnection + " with ServiceID " + ProxyService.serviceToString(aServiceID));
		}
	}

	/**
	 * Handle received Acknowledge packets
	 */
	int removePacket(AcknowledgePacket anAcknowledgePacket) {
		ConnectionServiceSendQueue theQueue = null;
		int theReceivedServiceID = anAcknowledgePacket.getServiceID();

		Iterator theIterator = myListOfServiceSendQueues.iterator();
		while (theIterator.hasNext()) {
			theQueue = (ConnectionServiceSendQueue) theIterator.next();
			if (ProxyService.equals(theQueue.getServiceID(), theReceivedServiceID)) {
				if (myLogger.isLoggable(Level.DEBUG)) {
					myLogger.logp(
						Level.DEBUG,
						getClass().getName(),
						"removePacket",
						"Ack received from: "
							+ anAcknowledgePacket.getSource()
							+ " ServiceID :"
							+ ProxyService.serviceToString(theQueue.getServiceID())
							+ " SequenceID: "
							+ anAcknowledgePacket.getSequenceID());
				}
				theQueue.handleAck(
					anAcknowledgePacket.getSequenceID(),
					anAcknowledgePacket.getWindowSize(),
					anAcknowledgePacket.getAckSeqSubId());
				return theQueue.getServiceID();
			}
		}
		return -1;
	}

	/**
	 * Retransmit packets when they time out
	 */
	void checkForRetransmission() {
		ConnectionServiceSendQueue theQueue = null;
		Iterator theIterator = myListOfServiceSendQueues.iterator();
		while (theIterator.hasNext()) {
			theQueue = (ConnectionServiceSendQueue) theIterator.next();
			theQueue.handleTimeEvent();
		}
	}

	/**
	 * Passes the packet to the first queue whose service matches. An unknown service is logged at
	 * INFO and reported with UnknownServiceException.
	 */
	void handleServiceAvailablePacket(ServiceAvailablePacket aServiceAvailablePacket)
		throws UnknownServiceException {
		ConnectionServiceSendQueue theQueue = null;
		Iterator theIterator = myListOfServiceSendQueues.iterator();
		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(
				Level.DEBUG,
				getClass().getName(),
				"handleServiceAvailablePacket",
				"<<<<< ServiceID "
					+ ProxyService.serviceToString(aServiceAvailablePacket.getServiceID())
					+ " received from "
					+ myConnection
					+ " <<<<<");
		}

		//Find the queue that matches ServiceID of the ServiceAvailablePacket
		int theReceivedServiceID = aServiceAvailablePacket.getServiceID();
		while (theIterator.hasNext()) {
			theQueue = (ConnectionServiceSendQueue) theIterator.next();
			if (ProxyService.equals(theQueue.getServiceID(), theReceivedServiceID)) {
				theQueue.handleServiceAvailableChanged(aServiceAvailablePacket);
				return;
			}
		}
		// ServiceID doesn't match any of the services
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(
				Level.INFO,
				getClass().getName(),
				"handleServiceAvailablePacket",
				"ServiceID "
					+ ProxyService.serviceToString(aServiceAvailablePacket.getServiceID())
					+ " of received ServiceAvailablePacket in Connection to "
					+ myConnection
					+ " is unknown");
		}
		throw new UnknownServiceException();

	}

    /**
     * Checks, if all Clients of ThisConnection have an empty SendQueue.
     */
	boolean isEmpty() {
	    ConnectionServiceSendQueue theQueue = null;
	    Iterator theIterator = myListOfServiceSendQueues.iterator();
	    while (theIterator.hasNext()) {
	        theQueue = (ConnectionServiceSendQueue) theIterator.next();
	        if (!theQueue.isEmpty()) {
	            return false;
	        }
	    }
	    return true;
	}

	void notifyClientQueuesAreReady() {
		ConnectionServiceSendQueue theQueue = null;
		Iterator theIterator = myListOfServiceSendQueues.iterator();
		while (theIterator.hasNext()) {
			theQueue = (ConnectionServiceSendQueue) theIterator.next();
			theQueue.handleClientQueueIsReady();
		}
	}
	 
	void removeService(
			int aServiceID)  {
				ConnectionServiceSendQueue theQueue = null;
				Iterator theIterator = myListOfServiceSendQueues.iterator();
				while (theIterator.hasNext()) {
					theQueue = (ConnectionServiceSendQueue) theIterator.next();
					if (ProxyService.equals(theQueue.getServiceID(), aServiceID)) {
						theIterator.remove();
						return;
					}
				}
			}

	boolean hasNoServices() {
		return myListOfServiceSendQueues.isEmpty();
	}	
	void destroy() {
		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, getClass().getName(), "destroy", " HO : " + myConnection);
		}
		// Each service queue is destroyed before the list is cleared.
		for (int i = 0; i < myListOfServiceSendQueues.size(); i++) {
			((ConnectionServiceSendQueue) myListOfServiceSendQueues.get(i)).destroy();
		}
		myListOfServiceSendQueues.clear();
		
		//Now clear any pending packets
		for (int thePriority = PRIORITY_PROXYACKNOWLEDGE; thePriority > 0; thePriority--) {
			myPrioritizedTasks[thePriority].clear();
		}
	}

    /**
     * Passes the destroyed state on to every service queue; unlike destroy, this leaves the queues
     * in the list.
     */
    public void setConnectionDestroyed() {
        Iterator theIterator = myListOfServiceSendQueues.iterator();
        while (theIterator.hasNext()) {
        	if (myLogger.isLoggable(Level.DEBUG)) {
        		myLogger.logp(Level.DEBUG, getClass().getName(), "setConnectionDestroyed", " HO : " + myConnection);
        	}
            ((ConnectionServiceSendQueue) theIterator.next()).setConnectionDestroyed();
        }
    }
	
    /**
     * Returns the service IDs in list order, or an empty array when there are no services.
     */
    int[] getServices() {
        int[] theServiceArray = new int[myListOfServiceSendQueues.size()];
        Iterator theIterator = myListOfServiceSendQueues.iterator();
        int i = 0;
        while (theIterator.hasNext()) {
            theServiceArray[i] = ((ConnectionServiceSendQueue) theIterator.next()).getServiceID();
            i++;
        }
        return theServiceArray;
    }

    /**
     * Builds a fresh ID array on each call and scans it linearly.
     */
    public boolean hasService(int serviceID) {
        int[] services = getServices();
        for (int i = 0; i < services.length; i++) {
            if (serviceID == services[i]) {
                return true;
            }
        }
        return false;
    }
	
	/**
	 * An out-of-range priority adds nothing but still wakes the socket when no request is pending.
	 * Only the first subscription after the flag is cleared calls wakeUp.
	 */
	final void subscribeForPriority(SendTask aSendTask, int aPriority) {
		if ((aPriority >= 0) && (aPriority < NUMBER_OF_PRIORITIES)) {
			myPrioritizedTasks[aPriority].add(aSendTask);
		}
		if (mySocketRequestPending == false) {
			mySocketRequestPending = true;
			myNXSocket.wakeUp();
		}
	}

	/**
	 * Clears the pending flag even when other tasks remain subscribed, so the next subscription
	 * wakes the socket again.
	 */
	final void unsubscribeForPriority(SendTask aSendTask, int aPriority) {
		if ((aPriority >= 0) && (aPriority < NUMBER_OF_PRIORITIES)) {
			myPrioritizedTasks[aPriority].remove(aSendTask);
		}
		mySocketRequestPending = false;
	}

	/**
	 * Wakes the socket again only while a request is pending, then asks the socket to drop the
	 * sent packet.
	 */
	void removeSentDataPacket(ServiceSendDataPacket aSendDataPacket) {
		if (mySocketRequestPending) {
			myNXSocket.wakeUp();
		}

		myNXSocket.removeDataPacket(aSendDataPacket);
	}
	
	/**
	 * Returns the live list, not a copy, so a caller's changes affect this queue.
	 */
	protected ArrayList getListOfServiceSendQueues() {
		return myListOfServiceSendQueues;
	}

	/**
	 * Tries priority 0 first. Only if it yields nothing is priority 1 tried, and any list built
	 * from priority 1 is marked as proxy-service.
	 */
	NXPacket getNextServiceAvailablePacket() {
		NXPacket theList = getPacketFromQueue(PRIORITY_SERVICEAVAILABLE, false);
		if (theList == null) {
			theList = getPacketFromQueue(PRIORITY_PROXYSERVICEAVAILABLE, true);
		}
		return theList;
	}
	
	/**
	 * Drains tasks from one priority list. On a packetizable connection, packets are gathered into
	 * one PacketList until add reports it full; otherwise the first packet is returned alone. Each
	 * task asked is removed, whether or not it gave a packet, and the result is null when no task
	 * gives one. Example: with three tasks and a list that fills after the second add, two packets
	 * are returned and the third task stays subscribed.
	 */
	private NXPacket getPacketFromQueue(int anId, boolean isProxyService) {
		boolean theListIsFull = false;
		PacketList theList = null;
		Iterator theIterator = myPrioritizedTasks[anId].iterator();
		SendTask theSendTask;
		NXPacket thePacket = null;
        while (theIterator.hasNext() && theListIsFull == false) {
            theSendTask = (SendTask) theIterator.next();
            if (theSendTask != null) {
            	thePacket = theSendTask.getNextPacket(anId);
            	theIterator.remove();
                if (thePacket != null) {            		
                    if (myLogger.isLoggable(Level.INFO)) {
                        myLogger.logp(
                            Level.INFO,
                            getClass().getName(),
                            "getPacketFromQueue",
                            " HO : " + myConnection + ", " + thePacket);
                    }
                    // On a packetizable connection each packet is cast to PacketizableNXPacket, so
                    // tasks there must produce that type.
                    if (myConnection.isPacketizable() == true) {
                    	if (theList == null) {
                            // The list is created only when the first packet arrives, so a
                            // priority with no packets returns null rather than an empty list.
                            theList = new PacketList(0, 0, 0L);
                            theList.setIsProxyService(isProxyService);                            
                        }
                        theListIsFull = theList.add((PacketizableNXPacket) thePacket);
                    } else {
                        return thePacket;
                    }
                }
            }
        }
        return theList;
	}
		

	int getSourceAddress() {
		return myConnection.getOwnHostAddress().getHostId();
	}
	void setSocket(NXSocket aSocket) {
		myNXSocket = aSocket;
	}
	/**
	 * Same order as for service-available packets: priority 2 first, then the proxy priority 3.
	 */
	NXPacket getNextAcknowledge() {
		NXPacket theList = getPacketFromQueue(PRIORITY_ACKNOWLEDGE,false);
		if (theList == null) {
			theList = getPacketFromQueue(PRIORITY_PROXYACKNOWLEDGE,true);
		}
		return theList;
	}
	
    public String toString() {
    	
    	return "SendQueue to HO: " + myConnection.getCompanionHostAddress().getHostId();
    }
    
	/**
	 * Prints the number of queues, then the limited diagnosis of each non-null queue.
	 */
	void getDiagnosis(PrintStream anOutStreamBuffer) {
		if (myListOfServiceSendQueues == null) {
			return;
		}
		int theSize = myListOfServiceSendQueues.size();

		anOutStreamBuffer.println("Service Send Queues: " + theSize);

		for (int i=0;i<theSize;i++) {
			ConnectionServiceSendQueue theQueue = (ConnectionServiceSendQueue) myListOfServiceSendQueues.get(i);
			if (theQueue != null) {
				theQueue.getLimitedDiagnosis(anOutStreamBuffer);
			}
		}
	}
}
