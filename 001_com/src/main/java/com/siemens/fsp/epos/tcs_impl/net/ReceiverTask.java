package com.siemens.fsp.epos.tcs_impl.net;

import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.epos.tcs_impl.session.Session;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * Task receiving a packet on the Postoffice, decode it and pass the data
 * to the session manager.
 */
public final class ReceiverTask extends Task {

  /** The used logger */
	private static Logger log = ToolCommunicationServiceImpl.getLogger();

	/**
	 * Constructor
	 */
	public ReceiverTask() {
		super(ToolCommunicationServiceImpl.getTCSScope());
		if (log.isLoggable(Level.TRACE)) {
			log.logp(Level.TRACE, getClass().getName(),
					"ReceiveTask", "task created");
		}
	}

    /**
     * Here a task receives a packet on the postoffice, decode it and pass the data
     * to the session manager.
     */
    public void run () {

    	// Each run handles at most one packet and then reschedules itself, so a backlog is drained
    	// one packet per scheduling pass.
    	PacketService service = ToolCommunicationServiceImpl.getNetService().getPacketService();
    	// read the received package   	
    	PacketData packet = service.receive();
    	
    	// no packet
    	if ( packet == null )
    	  {
    	    // Returning here skips the reschedule at the end, so the task runs again only when the
    	    // packet service signals new data.
    	    return;
    	  }
    	
    	// get the HOST address
    	int hostID = packet.getHostAddress().getHostId();
    	
        try
    	  {
    	  TCSPacket tcsPacket = TCSPacket.decode ( packet.getData() );
  
    	    // logging
    	    if ( log.isLoggable(Level.DEBUG) )
    	      {
    	        // Packet logging is built only when DEBUG is enabled, because getProtocolLogging
    	        // copies up to 120 payload bytes into a string.
    	        log.logp(Level.DEBUG, getClass().getName(), "received:           ", tcsPacket.getProtocolLogging(hostID));
    	      }

    	    // The second argument presumably lets the session manager create the session for an
    	    // unknown host, so the first packet from a host opens its session.
    	    Session session = ToolCommunicationServiceImpl.getSessionManager().getSession(hostID, true);
    	
    	    // get the data
    	    long requestID = tcsPacket.getRequestID();
    	    int requiredFunctionID = tcsPacket.getFunctionID();
    	      	    
    	    Request request = session.getRequest(tcsPacket.getRequestID());
    	    // A packet with a known request ID continues that request; otherwise the session
    	    // decides whether a new request may be opened.
    	    if ( request != null )
    	      {
    	        // deliver to the existing request
    	        request.executeFunction(requiredFunctionID, tcsPacket.getData());
    	      }
    	    else
    	      {
    	         // open a new request with a new object
    	         request = session.openNewRequest(requestID, requiredFunctionID);
    	         // openNewRequest returns null for a basic function ID or a request ID that is not
    	         // above the session's highest one, and such packets are dropped.
    	         if ( request != null )
    	         {
    	           // deliver data to the new request
    	           request.executeFunction(requiredFunctionID, tcsPacket.getData());
    	         }
    	      }
        
    	  }
        catch (DecodeDataException e)
    	  {
   	        // An undecodable packet drops the whole session for that host, not just this packet.
   	        log.logp(Level.ERROR, getClass().getName(), "run", "DecodeDataException " + e);
   	        ToolCommunicationServiceImpl.getSessionManager().removeSession(hostID);        
    	  }
       
  	    // re-run the task
        Kernel.getTaskScheduler().schedule(this);
     }
}
