package com.siemens.fsp.epos.nxc_impl;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nxc.NXSendFailedException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

//defines a Handler for NetServiceSend
class NetServiceSendHandler
{
    /**
     * Sends data to one remote host; setNetServiceConditionChangedHandler() must be called before
     * send(), or send() throws NullPointerException.
     */
    private Logger                          myLogger;
    private PacketService                   myPacketService;
    private NetServiceConditionChangedHandler myNetServiceConditionChangedHandler;
    private HostAddress                     myRemoteHostAddress;

    
    NetServiceSendHandler( Logger                       aLogger,
                           PacketService                aPacketService,
                           HostAddress                  aHostAddress
                         )
    {
        myLogger            = aLogger;
        myRemoteHostAddress = aHostAddress;
        myPacketService     = aPacketService;
        if (myLogger.isLoggable(Level.DEBUG)) 
        {
            myLogger.logp(Level.DEBUG, getClass().getName(), "constructor", "HO : "+aHostAddress.getHostId());
        }
    }
    
    
    
    void  setNetServiceConditionChangedHandler( NetServiceConditionChangedHandler aNetServiceConditionChangedHandler)
    {
        myNetServiceConditionChangedHandler = aNetServiceConditionChangedHandler;
    }
    
    // sends the data to the remote host, waiting while the send queue is full
    public PacketHandle send(byte[] aData) throws NXSendFailedException
    {
        boolean            theSendIsFinished =  false;
        PacketHandle       thePacketHandle = null;
        // The packet is built once and sent again after each SENDQUEUE_FULL wait.
        PacketData         thePacketData = new PacketData(aData,myRemoteHostAddress);
        
        // The loop ends only on ACKNOWLEDGED or QUEUED, or by an exception; any other unhandled
        // state makes it send again immediately.
        while (theSendIsFinished == false)
        {
            // Waiting on this object is woken by the condition-changed handler's notifyAll(); the
            // check and the send run under the same lock, so a change after them is not missed.
            synchronized(this)
            {
                // check if current state allows sending a packet
                myNetServiceConditionChangedHandler.checkServiceIsReadyForSend();

                // send the packet
                thePacketHandle = myPacketService.send(thePacketData);

                // analyse the return from NX.Service
                PacketHandle.PacketState thePacketState = thePacketHandle.getCurrentState();
                if (thePacketState == PacketHandle.PacketState.SENDQUEUE_FULL)
                {
                    try
                    {
                        // wait until the condition changed handler notifies a state change
                        wait();

                    }
                    catch (InterruptedException e)
                    {    
                        // Interruption is only logged, and the loop then tries to send again.
                        myLogger.logp(Level.ERROR,getClass().getName(),"send","Exception: ",e);
                    }
                }
                else if (thePacketState == PacketHandle.PacketState.ACKNOWLEDGED)
                    theSendIsFinished = true;
                else if (thePacketState == PacketHandle.PacketState.QUEUED)
                    theSendIsFinished = true;
                else if (thePacketState == PacketHandle.PacketState.INVALID_HOSTADDRESS)
                    throw new NXSendFailedException("INVALID_HOSTADDRESS");
                else if (thePacketState == PacketHandle.PacketState.CANCELED)
                    throw new NXSendFailedException("CANCELED");
            }//synchronized(this)
        }
        // For QUEUED the handle is returned before delivery, so the caller can follow its state
        // afterwards.
        return thePacketHandle;
    }
}
