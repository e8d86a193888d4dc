package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx_impl.ServiceReceiveDataPacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.AcknowledgePacket;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.epos.nx_impl.service.ServiceReceivePort;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Receive side of one service's connection. It keeps out-of-order packets sorted by sequence ID,
 * hands consecutive ones to the service port and builds the acknowledge packets that report the
 * next expected ID and the free window size.
 */
public class ConnectionServiceReceiveQueue implements DataProvider {

	static final int RESET_ID_NOT_PRESENT = -1;
	static final int INITIAL_ACKID = 1;
	private Logger logger = Logging.getLogger(com.siemens.fsp.epos.nx.NX.class.getName());
	private int serviceID;
	private ReceiveSlidingWindow slidingWindow;
	private ArrayList         listOfReceiveDataPackets;
	private int nextExpectedSequenceId;
	/**
	 * Restarts at INITIAL_ACKID whenever the next expected sequence ID changes, so the remote side
	 * can tell repeated acknowledges of the same ID apart.
	 */
	private int ackSeqSubId = INITIAL_ACKID; // ascending, incremented by each acknowledge
	private int remoteResetID = RESET_ID_NOT_PRESENT;
	
	private ServiceReceivePort serviceReceivePort= null;
	private ConnectionServiceSendQueue connectionServiceSendQueue;
	private boolean sendResetAcknowledge;
	
	private SendTask acknowledgeSendTask;
	private int statisticReceiveCounter; // statistically counter of received Packets per ServiceID
	
	
	/**
	 * Sequence numbering starts at INITIAL_ACKID (1) with a receive window of 7.
	 */
	ConnectionServiceReceiveQueue(int aServiceID, ServiceReceivePort aServiceReceivePort) {
		this.serviceID = aServiceID;
		this.serviceReceivePort = aServiceReceivePort;
		this.listOfReceiveDataPackets = new ArrayList();
		this.slidingWindow =new ReceiveSlidingWindow(7);
		this.setNextExpectedSequenceId(INITIAL_ACKID);
		this.sendResetAcknowledge=false;
		this.statisticReceiveCounter=0;

	
	}
	
	/**
	 * set ConnectionServiceSendQueue for the acknowledge handling
	 */
	void setConnectionServiceSendQueue(ConnectionServiceSendQueue aConnectionServiceSendQueue){
		 this.connectionServiceSendQueue=aConnectionServiceSendQueue;
		 // The acknowledge task needs the send queue's handler, so this must be called before any
		 // packet arrives or remove() is called. Otherwise acknowledgeSendTask is still null when
		 // it is triggered.
		 this.acknowledgeSendTask = new SendTask(aConnectionServiceSendQueue.getSendHandler(), this);
	}

	int getServiceID(){
		return serviceID;
	}
	

	/**
	 * Packets are dropped silently once the service is stopped or after destroy() has nulled the
	 * list.
	 */
	void handleDataPacketReceived(ServiceReceiveDataPacket aReceivePacket) {
		//Service gestoppt, dann ueberhaupt keine weiteren Packets verwalten
		if (serviceReceivePort == null || serviceReceivePort.isStopped()){
			return;
		}
		if(this.listOfReceiveDataPackets==null){
			return;
		}
		if (logger.isLoggable(Level.TRACE)){
			logger.logp(Level.TRACE, this.getClass().getName(),"handleDataPacketReceived",
		    		new StringBuffer()
		    				.append(" SV : ")
		    				.append(ProxyService.serviceToString(serviceID))
			                .append(" SQ : ")
			    			.append(aReceivePacket.getSequenceID()) 
			    			.toString());
		}

		boolean idInList=false;
		int idxToInsert=0;
		int nrOfPacketWithLargerPriorityInList=0;
		boolean theResetQueues = false;
		int theNextExpectedSequenceId;
		// Works on a local copy, and the field is updated only at the end and only when no reset
		// happened. A reset therefore leaves the acknowledged position untouched.
		theNextExpectedSequenceId=this.getNextExpectedSequenceId();
		// if packet in Window, insert into receive queue
		if(this.slidingWindow.getIsInWindow(aReceivePacket.getSequenceID())){
			
			// Only a packet with sequence ID 1 stores the reset ID. Later out-of-window ID-1
			// packets are compared against that stored value.
			storeRemoteResetID(aReceivePacket);
			
			Iterator it=this.listOfReceiveDataPackets.iterator();
			//gucken ob die ID bereits vorhanden ist
			while(it.hasNext()) {
				ServiceReceiveDataPacket aPacketInList = (ServiceReceiveDataPacket) it.next();
				if (aPacketInList.getSequenceID() < aReceivePacket.getSequenceID()) {
					idxToInsert++;
				} else if (aPacketInList.getSequenceID() == aReceivePacket.getSequenceID()) {
					idInList=true;
					break;
				}
				// Counts only the entries before the insert point or after a duplicate check. This
				// number is subtracted from the list size to get how many entries count as ready
				// for delivery.
				if(aPacketInList.getPriority()<aReceivePacket.getPriority()){
					nrOfPacketWithLargerPriorityInList++;
				}
			}
			if (!idInList) {
				// insert packet into the list sorted by sequence ID, receive sliding window grows
				listOfReceiveDataPackets.add(idxToInsert,aReceivePacket);
				aReceivePacket.setConnectionServiceReceiveQueue(this);

				// Only the packet that closes the gap triggers delivery. Out-of-order packets just
				// wait in the list.
				if(aReceivePacket.getSequenceID() == theNextExpectedSequenceId){
					int numOfReadyForDelivery;
					
					
					numOfReadyForDelivery=this.listOfReceiveDataPackets.size()-nrOfPacketWithLargerPriorityInList;
					//Sind irgendwelche Packete aus dem sliding window lieferbar?

					this.slidingWindow.updateByReceiver(numOfReadyForDelivery);
					
					// Delivers every consecutive ID starting at the expected one. With list
					// [4,5,7] and expected 4, IDs 4 and 5 are delivered and the expected ID
					// becomes 6. Delivered packets stay in the list until remove() is called for
					// them.
					it=this.listOfReceiveDataPackets.iterator();
					while(it.hasNext()){
						ServiceReceiveDataPacket thePacket = (ServiceReceiveDataPacket)it.next();
						int theID = thePacket.getSequenceID();
						if (theID == theNextExpectedSequenceId) {
							theNextExpectedSequenceId++;

							this.serviceReceivePort.addServicePacket(thePacket);
							statisticReceiveCounter++;
	
						} else if (theID > theNextExpectedSequenceId) {
							// Eine Luecke entdeckt
							break;
						}
					}

				}
				else {
						if (logger.isLoggable(Level.INFO)){
							logger.logp(Level.INFO, this.getClass().getName(),"handleDataPacketReceived",
									    	new StringBuffer()
									    	.append("insert frame out of sequence SV : ")
									    	.append(ProxyService.serviceToString(serviceID))
									    	.append(" SQ of rec. packet : ")
									    	.append(aReceivePacket.getSequenceID()) 
									    	.append(" theNextExpectedSequenceId: ")
									    	.append(theNextExpectedSequenceId)
									    	.toString());
						}

				}

			} else {
				if (logger.isLoggable(Level.INFO)){
					logger.logp(Level.INFO, this.getClass().getName(),"handleDataPacketReceived",
							    	new StringBuffer()
							    	.append("duplicate frame SV : ")
							    	.append(ProxyService.serviceToString(this.serviceID)) 
							    	.append(" SQ : ")
							    	.append(aReceivePacket.getSequenceID()) 
							    	.toString());
				}
			}

		} else {
			// While the window is still at 1, any out-of-window packet means the remote side
			// thinks it is further along, so both sides are reset.
			if (this.slidingWindow.getFirstValidSequenceID() == 1) {
				// Window still at its initial position, acknowledge is out of sync
				// ==> Reset acknowledge
				sendResetAcknowledge = true;
				theResetQueues = true;
			}
			// Is sequence ID == 1 and is this the first Packet after reboot (ResetID not present) or
			// has the ResetID changed?
			if(aReceivePacket.getSequenceID() == 1 &&
			   (aReceivePacket.getResetId() == RESET_ID_NOT_PRESENT || 
			    aReceivePacket.getResetId() > remoteResetID)){
				// ==> Reset acknowledge
				sendResetAcknowledge = true;
				theResetQueues = true;
			}
			
			if (logger.isLoggable(Level.INFO)){
				logger.logp(Level.INFO, this.getClass().getName(),"handleDataPacketReceived",
						    	new StringBuffer()
						    	.append("frame out of window SV : ")
						    	.append(ProxyService.serviceToString(this.serviceID)) 
						    	.append(" SQ : ")
						    	.append(aReceivePacket.getSequenceID()) 
						    	.toString());
			}
			// bei diesen Frame handelt es sich um eine ID die schon mal angekommen war oder kurz vor dem Überlaufen steht
			// der Frame wird also weggeworfen
			if (logger.isLoggable(Level.INFO) && !theResetQueues){
				logger.logp(Level.INFO, this.getClass().getName(),"handleDataPacketReceived",
						    	new StringBuffer()
						    	.append("frame deleted without reset !!! : ")
						    	.append(ProxyService.serviceToString(this.serviceID)) 
						    	.append(" SQ : ")
						    	.append(aReceivePacket.getSequenceID())
						    	.append(" FirstValidSequenceID: ")
						    	.append(this.slidingWindow.getFirstValidSequenceID())
						    	.append(" myNextExpectedSequenceId: ")
						    	.append(this.getNextExpectedSequenceId())
						    	.append(" theNextExpectedSequenceId: ")
						    	.append(theNextExpectedSequenceId)
								.append(" theResetQueues ")
								.append(theResetQueues)
								.toString());
				
			}
		}
		
		// On reset, pending send data is reported lost and the expected ID is not advanced.
		if (theResetQueues) {
			if (connectionServiceSendQueue != null) {
				connectionServiceSendQueue.handleDataLost();
				if (logger.isLoggable(Level.INFO)){
					logger.logp(Level.INFO, this.getClass().getName(),"handleDataPacketReceived",
							    	new StringBuffer()
							    	.append("handleDataLost called: ")
							    	.append(ProxyService.serviceToString(this.serviceID)) 
							    	.append(" SQ : ")
							    	.append(aReceivePacket.getSequenceID())
							    	.toString());
				}
				}
		} else if (this.getNextExpectedSequenceId() != theNextExpectedSequenceId) {
			// update window only when something changes
			setNextExpectedSequenceId(theNextExpectedSequenceId);
			this.slidingWindow.setFirstValidSequenceID(this.getNextExpectedSequenceId());
			
		} 

		// An acknowledge is triggered after every received packet, including duplicates and
		// dropped ones.
		this.acknowledgeSendTask.setTrigger(INITIAL_ACKID, getAcknowledgePacketSendID());
		
		
		
	}

	/**
	 * set next expected sequence ID and adapt 
	 * @param aNextExpectedSequenceId
	 */
	private void setNextExpectedSequenceId(int aNextExpectedSequenceId) {
		// The sub-ID is reset only on a real change, so repeated acknowledges for the same ID keep
		// counting up.
		if(getNextExpectedSequenceId() != aNextExpectedSequenceId) {
			this.nextExpectedSequenceId = aNextExpectedSequenceId;
			// if sequence ID changes, restart acknowledge
			this.ackSeqSubId = INITIAL_ACKID;
		}
	}

	/**
	 * returns next expected sequence ID as acknowledged towards remote host
	 * @return
	 */
	private int getNextExpectedSequenceId() {
		return nextExpectedSequenceId;
	}

	/**
	 * retrieve the next acknowledge ID and increment it
	 * @return
	 */
	public int getNewAckSeqSubId() {
		// Returns the current value and then increments it. The first acknowledge after a change
		// carries 1.
		return ackSeqSubId++;
	}

	
	/**
	 *  find and remove the received Packet with a getSequenceID == anID
	 *  from the list of received packets in case it exists and adapt
	 *  the sliding receive window.
	 * @param anID SequenceID of the received packet
	 */
	public void remove(int anID) {
		if(this.listOfReceiveDataPackets==null){
			return;
		}
		boolean theRemovedFlag = false;
		Iterator itor;

		itor = listOfReceiveDataPackets.iterator();
		while (itor.hasNext()) {
			ServiceReceiveDataPacket theDataPacketInList = (ServiceReceiveDataPacket) itor.next();
			if (theDataPacketInList.getSequenceID() == anID){
				itor.remove();
				theRemovedFlag = true;
				break;
			}			
		}

		if (theRemovedFlag == false) {
			if (logger.isLoggable(Level.DEBUG)){
				logger.logp(Level.DEBUG, this.getClass().getName(),"remove   theRemovedPacket == null ",
						new StringBuffer()
		    				.append(" SV : ")
		    				.append(ProxyService.serviceToString(serviceID))
			                .append(" SQ : ")
			    			.append(anID) 
			    			.toString());
			}
		} else {
			// removed valid Packets from queue
			// adapt the window size in case 
			// (valid ID received that caused increasing)
			this.slidingWindow.updateByFetch(anID);
		}
		
		// acknowledge if remaining window is 1
		if (this.slidingWindow.getCurrentSize()== INITIAL_ACKID) {
				acknowledgeSendTask.setTrigger(INITIAL_ACKID, getAcknowledgePacketSendID());
		}
		
	}
	
	/**
	 * returns which send ID shall be used for acknowledgment packets
	 * @return 3 for proxy services, else 2
	 */
	private int getAcknowledgePacketSendID () {
		if (ProxyService.isProxyService(this.serviceID)) {
			return 3;
		} else {
			return 2;
		}
	}
	
	/**
	 * check whether acknowledge packet has to be put out
	 */
	public final NXPacket getNextPacket(int aServiceID) { 
		return getAcknowledge();
	}

	
		/**
	 * Build the acknowledge packet which is ready to be transmitted.
	 * If no acknowledge is triggered null will be returned.
	 * @return acknowledge packet to join an outgoing transmission  
	 */
	private AcknowledgePacket getAcknowledge() {
		AcknowledgePacket theAcknowledgePacket=null;
		int theSequenceID=0;
		int theWindowSize=0;
		int theAckSeqSubId=0;
		
			
		if(acknowledgeSendTask.getTrigger()>0){
			
			theWindowSize=this.slidingWindow.getCurrentSize();
			// A negative window size is reported as 0.
			if (theWindowSize < 0){
				// empty window send with window 0
				theWindowSize = 0;
			} 
			// The flag is consumed here, so only one reset acknowledge is sent for each reset
			// event.
			if(sendResetAcknowledge){
				sendResetAcknowledge=false;
			}
			else {
				theSequenceID=getNextExpectedSequenceId();
				theAckSeqSubId=getNewAckSeqSubId();
			}
			theAcknowledgePacket = new AcknowledgePacket(
					theSequenceID,
					theWindowSize, 
					this.serviceID,
					theAckSeqSubId);
			if (logger.isLoggable(Level.DEBUG)){
				logger.logp(Level.DEBUG, this.getClass().getName(),"getAcknowledge ",
						new StringBuffer()
	    				.append(" SV : ")
	    				.append(ProxyService.serviceToString(theAcknowledgePacket.getServiceID()))
	                .append(" SQ : ")
	    			.append(theAcknowledgePacket.getSequenceID())
	                .append(" W : ")
	    			.append(theAcknowledgePacket.getWindowSize())
	    			.toString());
			}
		}
		return theAcknowledgePacket;
	}
	
	
	
	/**
	 * re-initialize ConncetionService Receive Queue
	 */
	void reset(){
	
		if(serviceReceivePort!=null){
			serviceReceivePort.removeData();
		}
		if(this.listOfReceiveDataPackets!=null){
			this.listOfReceiveDataPackets.clear();
		} else {
			this.listOfReceiveDataPackets = new ArrayList();
		}
		if (this.slidingWindow!=null){
			this.slidingWindow.reset();
		}else{
			this.slidingWindow=new ReceiveSlidingWindow(7);
		}
		this.setNextExpectedSequenceId(INITIAL_ACKID);
		this.statisticReceiveCounter =0;
		this.remoteResetID = RESET_ID_NOT_PRESENT;
		
		
	}
	
	/**
	 * free resources
	 */
	void destroy(){
		if(this.listOfReceiveDataPackets!=null){
			this.listOfReceiveDataPackets.clear();
			this.listOfReceiveDataPackets =null;
		}
		this.serviceReceivePort=null;
		this.slidingWindow=null;
	}
	
	public void getDiagnosis(PrintStream outStreamBuffer)
	{
		outStreamBuffer.println(new StringBuffer()
			.append("    ServiceID: ")
			.append(ProxyService.serviceToString(this.serviceID))	
			.append(" window size: ")
            .append(this.slidingWindow.getCurrentSize())
            .append(" Recv: ")
            .append(this.statisticReceiveCounter)
            .append(" NextSequenceID: ")
            .append(getNextExpectedSequenceId()).toString());
	}
	
	/**
	 * Determine the reset ID of the Packet from remotehost if we just received the first Packet.
	 * Normally in this case sequence ID has to be equals 1
	 * 
	 * @param aReceivePacket
	 */
	private void storeRemoteResetID(ServiceReceiveDataPacket aReceivePacket){
		if(aReceivePacket.getSequenceID() == INITIAL_ACKID){
			this.remoteResetID = aReceivePacket.getResetId();
		}
	}

}
