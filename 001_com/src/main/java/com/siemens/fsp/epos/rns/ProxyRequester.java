/*
 * Passes requests to a request gate created with this task and routes each completed response. A
 * response to a request created on this host goes to the proxy service provider. Any other
 * response is wrapped in a WorkResponse with a long or short execution delay and handed to the
 * send handler. setProxyServiceProvider must be called before a local response completes.
 */
package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.rs.Request;
import com.siemens.fsp.epos.rs.RequestGate;
import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;

final class ProxyRequester extends Task {
    
    private final
            RequestGate
            myRequestGate;
                        
    private final NetServiceSendHandler myNetServiceSendHandler;
    private ProxyServiceProvider myProxyServiceProvider;
    private final int myOwnHostID;
    private final int myLongExecutionDelay;
    private final int myShortExecutionDelay;
    
    private final SynchronizedScope myScope;
        
    
    ProxyRequester(final int aOwnHostID,
                   final int aLongExecutionDelay,
                   final int aShortExecutionDelay,
                   final NetServiceSendHandler
                   aNetServiceSendHandler,
                   final SynchronizedScope scope ) {
        super( scope );
        myScope=scope;
        myOwnHostID = aOwnHostID;
        myNetServiceSendHandler = aNetServiceSendHandler;
        myLongExecutionDelay = aLongExecutionDelay;
        myShortExecutionDelay = aShortExecutionDelay;
        myRequestGate
        = RequestServer.createRequestGate(this,
                                          "RNS_Requestgate" );             
    }


    void processRequest(final Request
                        aRequest) {
        myRequestGate.invoke( aRequest );
    }



    void setProxyServiceProvider(final ProxyServiceProvider
                                 aProxyServiceProvider) {
        myProxyServiceProvider = aProxyServiceProvider;
    }


    public void run()  {
        final Request theResponse =  myRequestGate
        .getCompletedRequest();
    	theResponse.adoptResponse(); 
        // A local response gets the own host's address and never uses the network send path.
        if (theResponse.getCreatingHostId() == myOwnHostID) {
            myProxyServiceProvider
            .processResponse( theResponse,
                              new HostAddress( myOwnHostID ) );
        }
        else {
            // For example, a long-executing response uses myLongExecutionDelay; every other
            // response uses myShortExecutionDelay.
            final int theExecutionDelay = theResponse.isLongExecution()
                                          ? myLongExecutionDelay
                                          : myShortExecutionDelay;
            
            WorkResponse theWorkResponse=new WorkResponse(theResponse, theExecutionDelay,
				  myScope );
            myNetServiceSendHandler.sendHostResponse(theWorkResponse );
        }
    }
    
}
