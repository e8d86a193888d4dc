/*
 * Tracks the connection condition of one remote host on a packet service and relays each change to
 * a ConnectionListener and to senders waiting in NetServiceSendHandler. The constructor registers
 * this task for condition-change callbacks and reads the host's initial condition. It fails if the
 * service has no condition for that host. run executes as a kernel task after a change: it keeps
 * only entries with this host's id, updates the stored condition and client state, calls the
 * listener, and in the connected and disconnected cases wakes threads waiting on the send
 * handler's monitor. The send handler calls checkServiceIsReadyForSend before every send, and
 * notifyDisconnect forces the disconnected outcome until NX reports a new condition for the host.
 */
package com.siemens.fsp.epos.nxc_impl;

import com.siemens.fsp.epos.nx.AuthorisationFailReason;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.epos.nxc.ClientServiceState;
import com.siemens.fsp.epos.nxc.ConnectionListener;
import com.siemens.fsp.epos.nxc.NXAuthorizationFailsException;
import com.siemens.fsp.epos.nxc.NXCertificateOutOfDateException;
import com.siemens.fsp.epos.nxc.NXSendFailedException;
import com.siemens.fsp.epos.nxc.NXServiceUnavailableException;
import com.siemens.fsp.epos.nxc.NXUnexpectedBCException;
import com.siemens.fsp.epos.nxc.NXUnknownRemoteHostException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

// defines a Handler for NetServiceConditionChanged
class NetServiceConditionChangedHandler extends Task
{

    /**
     * Its monitor is the one that blocked senders wait on. The notifyAll calls on it let those
     * senders re-check readiness.
     */
    private NetServiceSendHandler           myNetServiceSendHandler;
    private PacketService myPacketService;
    private Logger        myLogger;
    private HostAddress   myRemoteHostAddress;
    /**
     * After a successful constructor this is never null. run replaces it with the latest change
     * for this host, and readiness checks read only this stored value.
     */
    private PacketServiceCondition myPacketServiceCondition;
    private ConnectionListener     myConnectionListener;
    /**
     * Starts as DISCONNECTED and becomes CONNECTED only when run sees a CONNECTED change.
     */
    private ClientServiceState     myClientServiceState = ClientServiceState.DISCONNECTED;
    // Set by notifyDisconnect(); cleared when NX delivers a new condition for this host.
    private volatile boolean       myForcedDisconnect;
    
    /**
     * False until the first run. add() uses it so that a new listener hears about a disconnect
     * only once a condition change has actually been delivered.
     */
    private boolean                        myNxNotify; 
    /**
     * Null after a plain or forced disconnect. Holds the typed cause after an authorization
     * failure and keeps it until the next DISCONNECTED change.
     */
    private NXAuthorizationFailsException         myReasonOfDisconnect;    

    NetServiceConditionChangedHandler( Logger                       aLogger,
                                       NetServiceSendHandler        aNetServiceSendHandler,
                                       PacketService                aPacketService,
                                       HostAddress                  aHostAddress
                                     )
        throws NXUnknownRemoteHostException
    { 
        // Runs in its own scheduler scope of type LONG.
        super( Kernel.getTaskScheduler().newScope("NetServiceConditionChangedHandler", TaskType.LONG) );

        myPacketService      = aPacketService; 
        myLogger             = aLogger;
        myNetServiceSendHandler  = aNetServiceSendHandler;
        myRemoteHostAddress = aHostAddress;
        // Registration comes before the initial read, so a change that happens after the read
        // still triggers run.
        myPacketService.registerServiceConditionChanged(this);
        
        myPacketServiceCondition = myPacketService.getServiceCondition(myRemoteHostAddress);
        
        if(myPacketServiceCondition== null)
        {
            if (myLogger.isLoggable(Level.ERROR)) 
            {
               myLogger.logp(Level.ERROR, getClass().getName(), "constructor", "HO : "+myRemoteHostAddress.getHostId()+"  NXUnknownRemoteHostException");            
            }
            // Thrown when the service does not know the host. The constructor then leaves no
            // usable handler.
            throw new NXUnknownRemoteHostException(("wrong Remote Host Address" + myRemoteHostAddress));
        }
    }
    
    public void run()
    {
        // Set on every run, even when none of the changes concern this host.
        myNxNotify = true;
        
        // only the changes concerning this remote host are processed
        PacketServiceCondition[] theChangedServiceCondition = myPacketService.getServiceConditionChanges();
        
        if (myLogger.isLoggable(Level.DEBUG)) 
        {
            myLogger.logp(Level.DEBUG, getClass().getName(), "run", "HO : "+myRemoteHostAddress.getHostId()+ "  theChangedServiceCondition.length : " +theChangedServiceCondition.length  );
        }
        
        for (int i=0; i<theChangedServiceCondition.length; i++)
        {
            // Host ids are compared directly. When several entries match, each is processed in
            // array order and the last one decides the final state. For example, DISCONNECTED
            // followed by CONNECTED makes the listener hear disconnected and then reconnected, and
            // leaves the state CONNECTED.
            if (theChangedServiceCondition[i].getHost().getHostId() == myRemoteHostAddress.getHostId())
            {
                myPacketServiceCondition = theChangedServiceCondition[i];
                // Any fresh condition for this host lifts a disconnect forced by notifyDisconnect.
                myForcedDisconnect = false;
                
                PacketServiceCondition.PacketServiceState thePacketServiceState = myPacketServiceCondition.getState();
                if (myLogger.isLoggable(Level.DEBUG)) 
                {
                    myLogger.logp(  Level.DEBUG, getClass().getName(),
                                    "run","HO : "+myRemoteHostAddress.getHostId()+"  i : "+i+"   : " + thePacketServiceState);
                }
                
                if ( thePacketServiceState== PacketServiceCondition.PacketServiceState.CONNECTED)
                {
                    
                    if (myLogger.isLoggable(Level.DEBUG)) 
                    {
                       myLogger.logp(Level.DEBUG, getClass().getName(), "run", "HO : "+myRemoteHostAddress.getHostId()+"  ClientServiceState.CONNECTED");
                    }
                
                        // ConnectionListener inform about contact with remote
                        // when state of this host is changed to CONNECTED
                    synchronized(this)
                    {        
                        // State and listener are read and changed under this object's lock, the
                        // same lock add() holds, so a listener added concurrently is not called
                        // twice or missed for this change. The listener is called while the lock
                        // is held.
                        myClientServiceState = ClientServiceState.CONNECTED;
                        if (myConnectionListener != null) callBackReconnected();
                    }
                synchronized(myNetServiceSendHandler)
                {
                    // Wakes senders waiting after SENDQUEUE_FULL. They re-check readiness and
                    // resend with the new condition.
                    myNetServiceSendHandler.notifyAll();
                }   
            }
                else if( thePacketServiceState== PacketServiceCondition.PacketServiceState.DISCONNECTED)
                {
                    if (myLogger.isLoggable(Level.DEBUG)) 
                    {
                        myLogger.logp(  Level.DEBUG, getClass().getName(),
                                        "run","HO : "+myRemoteHostAddress.getHostId()+"  ClientServiceState.DISCONNECTED"  );
                    }
                    
                    synchronized(this)
                    {
                        myClientServiceState  = ClientServiceState.DISCONNECTED;
                        // A disconnect reported by NX carries no cause, so any earlier
                        // authorization failure is dropped.
                        myReasonOfDisconnect =  null;
                        if (myConnectionListener != null) callBackDisconnected(null);
                    }
                    synchronized(myNetServiceSendHandler)
                    {
                        // Senders wake up and then fail in checkServiceIsReadyForSend with
                        // DISCONNECTED.
                        myNetServiceSendHandler.notifyAll();
                    }                      
                }
                else if( thePacketServiceState == PacketServiceCondition.PacketServiceState.AUTHORIZATION_FAILED)
                {
                    if (myLogger.isLoggable(Level.DEBUG)) 
                    {
                       myLogger.logp(Level.DEBUG, getClass().getName(),
                                                  "run","HO : "+myRemoteHostAddress.getHostId()+" PacketServiceState.AUTHORIZATION_FAILED -> ClientServiceState.DISCONNECTED"
                                    );
                    }
                    
                    synchronized(this)
                    {
                        // The listener sees this as a disconnect carrying a typed cause.
                        // checkServiceIsReadyForSend reports it with the AUTHORIZATION_FAILS
                        // message.
                        myClientServiceState = ClientServiceState.DISCONNECTED;
                        // Uses the same reason mapping as doGetAllPanels in
                        // NXClientCommunicationImpl, but stores the exception instead of throwing
                        // it.
                        AuthorisationFailReason theAuthorisationFailReason =
                            myPacketServiceCondition.getAuthorisationFailReason();
                        if (theAuthorisationFailReason.getReason() == AuthorisationFailReason.Reason.WRONG_BC)
                        {
                            myReasonOfDisconnect =
                                new NXUnexpectedBCException(theAuthorisationFailReason.getBusinessChannel());
                        }
                        else if (theAuthorisationFailReason.getReason() == AuthorisationFailReason.Reason.WRONG_DATE_COMPANION)
                        {
                            myReasonOfDisconnect =
                                new NXCertificateOutOfDateException("verification failed on the panel",
                                                                    true,
                                                                    theAuthorisationFailReason.getWrongDate());                   
                        }
                        else if (theAuthorisationFailReason.getReason() == AuthorisationFailReason.Reason.WRONG_DATE_OWN)
                        {
                            myReasonOfDisconnect =
                                new NXCertificateOutOfDateException("verification failed on the tool",
                                                                    false,
                                                                    theAuthorisationFailReason.getWrongDate());
                        }
                        else
                            myLogger.logp(Level.ERROR,getClass().getName(),"run","unexpected AuthorisationFailReason" + theAuthorisationFailReason.getReason());
                        if (myConnectionListener != null) callBackDisconnected(myReasonOfDisconnect);
                    }
                }// PacketServiceCondition.PacketServiceState.AUTHORIZATION_FAILED             
            }// if
        }//for all changes
    }// run()
    
    
    private void callBackDisconnected(NXAuthorizationFailsException aReason)
    {
        // Thread supervision is deactivated for the duration of the listener call, then
        // reactivated and signalled once the call returns.
        Kernel.getThreadSupervision().deactivate();
        myConnectionListener.disconnected(aReason);        
        Kernel.getThreadSupervision().activate();
        Kernel.getThreadSupervision().signal();
    }
    
    
    /**
     * Called by NetServiceSendHandler under its own lock before each send. Returning normally
     * means the stored condition is CONNECTED.
     */
    void checkServiceIsReadyForSend() throws NXSendFailedException
    {
        // Checked first, so after notifyDisconnect sends fail even if the stored condition still
        // says CONNECTED.
        if (myForcedDisconnect)
            throw new NXSendFailedException("DISCONNECTED");
        // Only the stored condition is consulted. The packet service is not queried again.
        PacketServiceCondition.PacketServiceState thePacketServiceState =  myPacketServiceCondition.getState();
        if (thePacketServiceState == PacketServiceCondition.PacketServiceState.CONNECTED)
            return; // all is fine
        if (thePacketServiceState == PacketServiceCondition.PacketServiceState.DISCONNECTED)
            throw new NXSendFailedException("DISCONNECTED");
        if (thePacketServiceState == PacketServiceCondition.PacketServiceState.AUTHORIZATION_FAILED)
            throw new NXSendFailedException(NXClientCommunicationImpl.AUTHORIZATION_FAILS);
        if (thePacketServiceState == PacketServiceCondition.PacketServiceState.SERVICE_NOT_AVAILABLE)
            throw new NXSendFailedException("SERVICE_NOT_AVAILABLE");
        // Reached for any state not listed above.
        throw new NXSendFailedException("Unknown PacketServiceState");
    }

    /*
     ************************************************************************
     ClientService (reduced)
     ************************************************************************
     */
    
        /**
         * get the state of the self-connection to the remote host
         * 
         * @return the actual state of connection
         */
    public ClientServiceState getServiceState()  
    {
        // Returns the field as last written by run, add or notifyDisconnect.
        return  myClientServiceState;
    }
    
    
        /**
         * checks if the remote service for this port is available
         * 
         * @throws NXServiceUnavailableException if remote service not available
         */
    public void checkServiceAvailability()  throws NXServiceUnavailableException
    {
        // Only SERVICE_NOT_AVAILABLE raises. Disconnected or failed states pass this check.
        if (myPacketServiceCondition.getState() == PacketServiceCondition.PacketServiceState.SERVICE_NOT_AVAILABLE)
        {
            if (myLogger.isLoggable(Level.ERROR)) 
            {
            myLogger.logp(Level.ERROR, getClass().getName(), "checkServiceAvailability", "HO : "+myRemoteHostAddress.getHostId()+ "  NXServiceUnavailableException");
            }
            throw new NXServiceUnavailableException("Remote service is not available");
        }
    }

        
        /**
         * add a ConnectionListener to the port
         *
         * box semantics: if a listener is already added, it will be overwritten
         * 
         * If the port is already connected to the remote panel, the added
         * listener gets a reconnected() call.
         * 
         * @param aListener The new ConnectionListener
         * @see com.siemens.fsp.epos.nxc.ConnectionListener
         */
    public synchronized void add(ConnectionListener aListener)
    {
            // Replaces any earlier listener. Passing null removes it, and no callback follows.
            myConnectionListener = aListener;
            
            if (myConnectionListener != null)
            {   
                // A listener added while connected is told so at once. Before the first run the
                // state is only the initial default, so nothing is reported.
                if(myClientServiceState == ClientServiceState.CONNECTED)
                {
                    callBackReconnected();
                }
                else if ((myNxNotify)&&(myClientServiceState == ClientServiceState.DISCONNECTED))//i.e. only after a condition change has been notified
                {
                    callBackDisconnected(myReasonOfDisconnect); 
                }
            }
    }
    
    
    private void callBackReconnected()
    {
        Kernel.getThreadSupervision().deactivate();
        myConnectionListener.reconnected();
        Kernel.getThreadSupervision().activate();
        Kernel.getThreadSupervision().signal();
    }
    

    public void notifyDisconnect()
    {
        // Set before taking the lock so that a concurrent readiness check sees it immediately
        // through the volatile write.
        myForcedDisconnect = true;
        synchronized(this)
        {
            myClientServiceState = ClientServiceState.DISCONNECTED;
            // The listener gets a disconnect with no cause. The stored condition is left
            // unchanged.
            if (myConnectionListener != null) callBackDisconnected(null);
        }
        
        synchronized(this.myNetServiceSendHandler)
        {
            // Wakes senders waiting on a full queue. They then fail with DISCONNECTED instead of
            // resending.
            myNetServiceSendHandler.notifyAll();
        }
    }
        
}
