/*
 * Sends HSPMessage objects to remote hosts through the packet service and keeps per-host queues of
 * messages it could not hand over. sendData encodes and sends directly when the host is CONNECTED
 * with nothing queued, and otherwise queues the message behind earlier ones for a connected host.
 * When the condition handler reports a free send buffer, sendQueued resends queued messages oldest
 * first until the queue empties or the buffer fills again. removePendingPackets cancels packets
 * already handed to the service for a host that disconnected. Host states and queues live in the
 * NetServiceHostCondition entries of the host-condition map.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public final class NetServiceSendHandler {
    private static Logger myLogger;
    public PacketService packetService;
    /**
     * Maps HostAddress to NetServiceHostCondition and is only read here. sendData and sendQueued
     * throw UnexpectedHostException for an address not in it.
     */
    private HashMap hostConditionMap;

    NetServiceSendHandler(PacketService aPacketService, HashMap
hostConditionMap) {
        packetService = aPacketService;
        this.hostConditionMap = hostConditionMap;
        myLogger = HistoryNetworkServices.getLogger();
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO, this.getClass().getName(),
                "started", "");
        }
    }

    /**
     * The message must carry its destination address. An unknown host throws after an ERROR log,
     * and a DISCONNECTED host only gets an INFO log, so the message is neither sent nor queued.
     */
    void sendData(HSPMessage aMessage) {
	byte [] theData = null;
	PacketHandle packetHandle = null;
	PacketData datapacket = null;
        HostAddress hostAddress = null;
        NetServiceHostCondition theHostCondition = null;
        hostAddress = aMessage.getHostAddress();

	if (myLogger.isLoggable(Level.DEBUG)) {
	    myLogger.logp(Level.DEBUG, this.getClass().getName(),
	        "sendData", "to ID: " + hostAddress.getHostId());
	}
	// get current host condition from map
        theHostCondition = (NetServiceHostCondition) hostConditionMap.get(hostAddress);
	if (theHostCondition == null) {
            String msg = "Unable to find host condition for unknown remote host: " + hostAddress.getHostId();
            myLogger.logp(Level.ERROR, this.getClass().getName(), "sendData", msg);
            throw new UnexpectedHostException(msg);
        }

	if (theHostCondition.getState() == NetServiceHostState.CONNECTED) {
	        // reset ArrayList to collect packets
	        ArrayList theArrayList = null;

	        // packet is queued if there are already queued packets for that host!
	        if (theHostCondition.getQueuedPackets().size() != 0) {
		        // Appending behind the waiting entries keeps the send order, so a new message
		        // never overtakes older ones still waiting for buffer space.
		        theArrayList = theHostCondition.getQueuedPackets();
			theArrayList.add(aMessage);
			if (myLogger.isLoggable(Level.INFO)) {
			    myLogger.logp(Level.INFO, this.getClass().getName(),
                                   "sendData",
			           "data of host queued " + hostAddress.getHostId());
		        }
		} else { // other queued packets for host do not exist
		        // Only this direct path encodes immediately; queued messages stay as HSPMessage
		        // objects and are encoded when sendQueued takes them.
		        theData = aMessage.encode();
                        if (myLogger.isLoggable(Level.TRACE)) {
                            StringBuffer theBuf = new StringBuffer("");
                                    // The trace dump is unpadded and sign-extended: 10 prints as
                                    // "a" and -1 as "ffffffff", so {10, -1} logs as "a,ffffffff,".
                                    for (int i=0;i<theData.length; i++) {
                                    theBuf.append(Integer.toHexString(theData[i]));
                                    theBuf.append(",");
                                }
                            myLogger.logp(Level.TRACE, this.getClass().getName(),
                                   "sendData", "length: " + theData.length);
                            myLogger.logp(Level.TRACE, this.getClass().getName(),
                                   "sendData", "message: " + theBuf);
                        }
                        
		        datapacket = new PacketData(theData, hostAddress);
		        // The handle's state is checked right after send; QUEUED means the packet service
		        // accepted the packet.
		        packetHandle = packetService.send(datapacket);

		        if (packetHandle.getCurrentState() != 
                            PacketHandle.PacketState.QUEUED) {
                                //there is a problem, check the state to handle
                                if (packetHandle.getCurrentState() ==
	                            PacketHandle.PacketState.SENDQUEUE_FULL) {
        	                        // A full send queue makes this message the host's first queued
        	                        // entry; it waits for the next buffer-free notification to be
        	                        // resent.
        	                        theArrayList =
                                        theHostCondition.getQueuedPackets();
	                                theArrayList.add(aMessage);
	                                if (myLogger.isLoggable(Level.INFO)) {
		                            myLogger.logp(Level.INFO,
                                            this.getClass().getName(), "sendData",
	                                    "data of host queued " +
                                            hostAddress.getHostId());
	                                }
	                        } else if (packetHandle.getCurrentState() ==
                                    PacketHandle.PacketState.INVALID_HOSTADDRESS)
                                    {
                                        // An invalid address is only logged and the message is
                                        // dropped. Any other non-QUEUED state falls through
                                        // without logging or queueing.
                                        myLogger.logp(Level.ERROR,
				        this.getClass().getName(),
				        "sendData",
				        "InvalidHostID:" +
                                        hostAddress.toString());
				}
			} else { //SUCCESSFUL_QUEUE_PACKET as Result
		                if (myLogger.isLoggable(Level.INFO)) {
	                        myLogger.logp(Level.INFO,
			        this.getClass().getName(),
			        "sendData",
			        "sent to " + hostAddress.getHostId());
	                        }
			}
		}
	} else {
		// A disconnected host drops the message; nothing is kept for later delivery.
		if (myLogger.isLoggable(Level.INFO)) {
		    myLogger.logp(Level.INFO, this.getClass().getName(), "sendData",
			"Host disconnected :" +
                        theHostCondition.getHost().getHostId());
		}
	}
	    
    }
    
    /**
     * Entry point used by the condition handler when a connected host reports a free send buffer.
     */
    void handleServiceConditionIsBufferFree(PacketServiceCondition aServiceCondition) {
        /**
         * Call sendQueued which should be able to order the queued packets
         * and to send them in the order they come up.
         */
        sendQueued(aServiceCondition);
    }

    /**
     * theSize is read once, so at most that many messages go out per call. Example: with three
     * queued, if the first send succeeds and the second returns SENDQUEUE_FULL, the second is put
     * back at index 0 and the loop stops, leaving two entries in their original order.
     */
    private void sendQueued(PacketServiceCondition aServiceCondition) {
        HostAddress hostAddress = null;
        int theSize = 0;
	ArrayList theArrayList = null;
        NetServiceHostCondition theHostCondition = null;
	HSPMessage message = null;
	byte [] theData = null;
        PacketData datapacket = null;

        // get host from aServiceCondition 
        hostAddress = aServiceCondition.getHost();
        
        try {
			theHostCondition = 
			    (NetServiceHostCondition)hostConditionMap.get(hostAddress);
		
            // The thrown UnexpectedHostException is not caught by the IndexOutOfBoundsException
            // handler below, so it reaches the caller.
            if (theHostCondition == null) {
                String msg = "Unable to find host condition for unknown remote host: " + hostAddress.getHostId();
                myLogger.logp(Level.ERROR, this.getClass().getName(), "sendQueued", msg);
                throw new UnexpectedHostException(msg);
            }
		    theArrayList= theHostCondition.getQueuedPackets();
		    theSize = theArrayList.size();
        } catch (IndexOutOfBoundsException e) {
		    myLogger.logp(Level.ERROR, this.getClass().getName(),
			  "sendQueued", "host address not in map " +
			  hostAddress.getHostId() + e);
        }
	    
	    // send all queued packets for this host
	    if (theSize > 0) {  

                if (myLogger.isLoggable(Level.INFO)) {
	            myLogger.logp(Level.INFO, this.getClass().getName(),
	                "sendQueued started", "");
	        }
			
		for (int i=0; i<theSize; i++) {
                 // Uses the buffer flag of the condition passed in, which does not change between
                 // iterations here; when it is false the loop stops without sending.
                 if (aServiceCondition.isSendBufferFree() && theArrayList != null) {
                    //send queued packet again
	            message = (HSPMessage)(theArrayList.remove(0));
	            // Encoding happens only now, at the moment of resending.
	            theData = message.encode();
	            
	            datapacket = new PacketData(theData, hostAddress);
	            // A message refused because the send queue is full goes back to the front of the
	            // queue and the loop stops.
	            PacketHandle packetHandle = packetService.send(datapacket);
	            if (packetHandle.getCurrentState() ==
	                PacketHandle.PacketState.SENDQUEUE_FULL) {
	                // Putting the message back at the front keeps it first for the next
	                // buffer-free notification.
	                theArrayList.add(0, message);
	                break;
	            }

		    if (myLogger.isLoggable(Level.INFO)) {
		        myLogger.logp(Level.INFO, this.getClass().getName(),
		          "sendQueued", "sent to: " + hostAddress.getHostId() +
		          " message type:" + message.getMessageType().toString());
		    }
		 } else {
		    	if (myLogger.isLoggable(Level.INFO)) {
		    	    myLogger.logp(Level.INFO, this.getClass().getName(),
                            "sendQueued", "QueueFull: " + hostAddress.getHostId());
		    	}
		    	break; //we are trying to put more packets,
		    	 //although queue is full
	         }  
		}
		
		if (myLogger.isLoggable(Level.INFO)) {
		    myLogger.logp(Level.INFO, this.getClass().getName(),
			"sendQueued finished", "");
		}		
	   }
    }

    /**
     * Fetches every pending handle from the packet service, where null means none. It matches
     * handles by host id rather than HostAddress equality, and logs every handle it inspects.
     */
    void removePendingPackets(HostAddress aHostAddress) {

         PacketHandle[] pendingPacketHandles = null;


         pendingPacketHandles=packetService.getPendingPacketHandles();
         if (pendingPacketHandles!=null)
         {
          for (int i=0;i<pendingPacketHandles.length;i++) {
           PacketHandle packetHandle = pendingPacketHandles[i];
           if (myLogger.isLoggable(Level.INFO)) {
                  myLogger.logp(Level.INFO, this.getClass().getName(),
                      "removePendingPackets", "packets of host " +
                   packetHandle.getHost().getHostId() + " find");
             }

            if (packetHandle.getHost().getHostId()==aHostAddress.getHostId()) {
              if (myLogger.isLoggable(Level.INFO)) {
                  myLogger.logp(Level.INFO, this.getClass().getName(),
                      "removePendingPackets", "packets of host " +
                   packetHandle.getHost().getHostId() + " removed");
              }

              // Only handles of the given host are cancelled; pending packets for other hosts
              // remain untouched.
              packetHandle.cancel();
            }
          }
        }


    }

}
