/*
 * Routes received service data packets on one connection to per-service receive queues. addService
 * creates a ConnectionServiceReceiveQueue for a service ID. It first destroys and removes any
 * queue already matching that ID, so each ID maps to at most one queue. notifyDataPacketReceived
 * then hands each incoming packet to the queue whose ID matches by ProxyService.equals, and
 * destroy tears down every queue and empties the list.
 */
package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.epos.nx_impl.service.ServiceReceivePort;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

public class ConnectionReceiveQueue {
	protected ArrayList myListOfServiceReceiveQueues;
	protected Logger myLogger;
	
	ConnectionReceiveQueue() {
		myListOfServiceReceiveQueues = new ArrayList();
		myLogger = Logging.getLogger(NX.class.getName());
	}
	
	/**
	 * Only the first matching queue receives the packet. Returns true when a queue took it and
	 * false when no service matches, so the caller must handle a packet for an unknown service.
	 */
	boolean notifyDataPacketReceived(ServiceReceiveDataPacket aReceiveDataPacket) {
		Iterator theIterator = myListOfServiceReceiveQueues.iterator();
		ConnectionServiceReceiveQueue theQueue;
		int theReceivedServiceID = aReceiveDataPacket.getServiceID();
		
		while (theIterator.hasNext()) {
			theQueue = (ConnectionServiceReceiveQueue) theIterator.next();
			if (ProxyService.equals(theQueue.getServiceID(), theReceivedServiceID)) {
				theQueue.handleDataPacketReceived(aReceiveDataPacket);
				return true;
			}
		}
		return false;
	}

	ConnectionServiceReceiveQueue addService(
		int aServiceID,
		ServiceReceivePort aServiceReceivePort) {

		// Removing first keeps service IDs unique; the previous queue for this ID is destroyed,
		// not reused.
		removeService(aServiceID);
		ConnectionServiceReceiveQueue theQueue = new ConnectionServiceReceiveQueue(aServiceID, aServiceReceivePort);

		myListOfServiceReceiveQueues.add(theQueue);
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(
				Level.INFO,
				getClass().getName(),
				"addService",
				"New ConnectionServiceReceiveQueue added with ServiceID " + ProxyService.serviceToString(aServiceID));
		}
		return theQueue;
	}
	
	void removeService(int aServiceID) {
		Iterator theIterator = myListOfServiceReceiveQueues.iterator();
		ConnectionServiceReceiveQueue theQueue;

		while (theIterator.hasNext()) {
			theQueue = (ConnectionServiceReceiveQueue) theIterator.next();
			if (ProxyService.equals(theQueue.getServiceID(), aServiceID)) {
				theQueue.destroy();
				// Removing through the iterator keeps the scan valid; removing from the list
				// directly would invalidate the iterator.
				theIterator.remove();
				return;
			}
		}
	}

	void destroy() {
		Iterator theIterator = myListOfServiceReceiveQueues.iterator();

		while (theIterator.hasNext()) {
			((ConnectionServiceReceiveQueue) theIterator.next()).destroy();
		}
		// The list is cleared only after the loop, so the iterator stays valid while each queue is
		// destroyed.
		myListOfServiceReceiveQueues.clear();
	}
	
	void getDiagnosis(PrintStream anOutStreamBuffer) {

		if (myListOfServiceReceiveQueues == null) {
			return;
		}
		Iterator theIterator = myListOfServiceReceiveQueues.iterator();

		anOutStreamBuffer.println("Service Receive Queues: " + myListOfServiceReceiveQueues.size());

		while (theIterator.hasNext()) {
			ConnectionServiceReceiveQueue theQueue = (ConnectionServiceReceiveQueue) theIterator.next();
			if (theQueue != null) {
				theQueue.getDiagnosis(anOutStreamBuffer);
			}
		}
	}
}
