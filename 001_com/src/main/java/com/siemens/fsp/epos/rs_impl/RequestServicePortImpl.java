package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.CompletionState;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.epos.rs.RequestServicePort;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Implementation of the RequestServicePort. RequestServicePortImpl is used
 * to prepare the list of responsibilities of a RequestServicePort.
 */
final class RequestServicePortImpl implements RequestServicePort {

    private static Logger log = Logging.getLogger(RequestServer.class.getName());
    
    private String name;
	private Task notification;
	private Class[] responsibleRequestClasses;
	private String[] responsibleElementTypes;
	private RequestServerManager requestServerManager;
	private RequestList portRequestList;
    /**
     * Counts every request ever queued on this port, not the current queue length; read for
     * diagnostics without locking.
     */
    long cntProcessedReq;
	
	//Creates a RequestServicePort
	public RequestServicePortImpl(Task notification,
                                  String name,
                                  Class[] requestClasses, 
                                  String[] elementTypes, 
                                  RequestServerManager rsm) 
    {
		this.notification = notification;
        this.name = name;
		responsibleRequestClasses = requestClasses;
		responsibleElementTypes = elementTypes;
		requestServerManager = rsm;
		portRequestList = new RequestList();
	}
	
	///////////////////////////////////////////////////
	//Methods of the RequestServicePort interface
	//////////////////////////////////////////////////
	
	//Returns the next available Request
	public synchronized Request getIndicatedRequest()
	{
	    // Null means no pending request; the application polls this after its notification task
	    // runs.
	    if (portRequestList.isEmpty()) {
	    	return null;
        }
        Request request = (Request)portRequestList.removeFirst();
        if (log.isLoggable(Level.DEBUG)) {
            log.logp(Level.DEBUG, getClass().getName(), "getIndicatedRequest", 
                    "ReqID: " + request.getRequestId() + " portRequestList--, size:" + portRequestList.size() + getPortName());
        }
		return request;
	}
	
    //Returns the completionState for the Request being processed
	public void respond(Request request, CompletionState completionState, MessageText completionText)
	{
        if (request == null) {
            throw new IllegalArgumentException("request cannot be null.");
        }
        
        CompletionState cs = completionState;
        // A missing state is treated as a negative response rather than rejected, so the requester
        // still gets an answer.
        if (cs == null) {
            log.logp(Level.ERROR, getClass().getName(), "respond", 
                    "CompletionState is null! rsp: " + name + ", " + request);
            cs = CompletionState.NEGATIVE;
        }
        
        // State PARTIALLY is only valid for multihost requests
        if ((cs == CompletionState.PARTIALLY) && (!(((RequestImpl)request).isMultiHost()))) {
            log.logp(Level.ERROR, getClass().getName(), "respond", 
                    "Invalid state PARTIALLY for single-host request!  rsp: " + name + ", " + request);
            cs = CompletionState.NEGATIVE;
        }
        
        // Anything other than PARTIALLY, COMPLETED or NEGATIVE is also downgraded to NEGATIVE.
        if ((cs != CompletionState.PARTIALLY) && (cs != CompletionState.COMPLETED) 
                && (cs != CompletionState.NEGATIVE))
        {
            log.logp(Level.ERROR, getClass().getName(), "respond", 
                    "Invalid CompletionState: " + cs + ", rsp: " + name + ", " + request);
            cs = CompletionState.NEGATIVE;
        }

        MessageText ct = completionText;
        // A default text matching the final state is filled in so the gate always receives a
        // non-null text.
        if (ct == null) {
            if (cs.equals(CompletionState.COMPLETED)) {
                ct = RequestServerImpl.getMessageTextBundle().getMessageText("rsCompleted");
            }
            else if (cs.equals(CompletionState.PARTIALLY)) {
                ct = RequestServerImpl.getMessageTextBundle().getMessageText("rsPartially");
            }
            else {
                ct = RequestServerImpl.getMessageTextBundle().getMessageText("rsNegative");
            }
        }
                        
        ((RequestImpl)request).getRequestGateReference().processResponse(request, cs, ct);
	}
	
    
	//Frees all objects
	public void dispose()
	{
	    // Unregisters the port's keys first, while the responsibility arrays are still set; after
	    // that any call touching the request list fails.
	    if (requestServerManager != null) {
	    	requestServerManager.removeServicePort(this);
	    }
		responsibleRequestClasses = null;
		responsibleElementTypes = null;
        name = null;
        notification = null;
		portRequestList = null;
        requestServerManager = null;
	}
	
	public Class[] getResponsibleRequestClasses() 
	{
		return responsibleRequestClasses;
	}
	
	
	public String[] getResponsibleElementTypes() 
	{
		return responsibleElementTypes;
	}
	
    
	//Registers the request with the responsible RequestServicePort and informs the application
	public synchronized void processRequest(Request request) 
	{
		// First store the request object into port
		((RequestImpl)request).setRequestServicePortReference(this);
		// The port reference is set before queuing so a later respond or discard can find this
		// port.
		portRequestList.addLast(request); 
        ++cntProcessedReq;
		
        if (log.isLoggable(Level.DEBUG)) {
            log.logp(Level.DEBUG, getClass().getName(), "processRequest", 
                    "ReqID: " + request.getRequestId()
                    + " portRequestList++, size:" + portRequestList.size() + getPortName());
        }
        
		//check if application wants informing about assigned requests
		//if yes, inform the application by scheduling its notification task
		if (notification != null) {
            // The application is only notified; it fetches requests with getIndicatedRequest.
            Kernel.getTaskScheduler().schedule(notification);
        }
	}
	
    // Returns the name of the RequestServicePort.
    // (to print diagnostics)
    String getName() {
        return name;
    }

    // Returns the number of processed requests that have been processed by this RSP.
    // (to print diagnostics)
    long getNbrOfProcessedRequests() {
        return cntProcessedReq;
    }
        
    private String getPortName() {
        return name == null ? "" : " RequestServicePort: " + name;
    }
    
    //Discards the specified Request
    synchronized void discardTimeOutedRequest(Request request) 
    {
        // Synchronized, like the methods that add and remove requests on the same list.
        portRequestList.remove(request);
    }

}
