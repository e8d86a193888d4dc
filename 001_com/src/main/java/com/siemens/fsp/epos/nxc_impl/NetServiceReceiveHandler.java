/*
 * Receives packets from a packet service and passes each packet's bytes to every registered
 * MessageListener. The constructor registers this task for data-available callbacks. run executes
 * as a kernel task, takes all pending packets with receiveAll and delivers them in order. A
 * packet's host address is only logged, so every listener receives data from every host.
 */
package com.siemens.fsp.epos.nxc_impl;

import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nxc.MessageListener;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;

// defines a Handler for NetServiceReceive
class NetServiceReceiveHandler extends Task
{
    private Logger        myLogger;
    private PacketService myPacketService;
    /**
     * Listeners in registration order. No duplicate check is made, so a listener added twice
     * processes each packet twice.
     */
    private ArrayList     myListOfMessageListener;
    
    NetServiceReceiveHandler( Logger        aLogger,
                              PacketService aPacketService 
                            )
    {
        super( Kernel.getTaskScheduler().newScope("NXC_NetServiceReceiveHandler", TaskType.LONG) );
        
        myLogger = aLogger;
        myPacketService = aPacketService;
        myListOfMessageListener = new ArrayList(5);
        // From construction on, the service triggers this task whenever data arrives.
        myPacketService.registerDataAvailable( this );
    }
    
    
    /*
     ************************************************************************
     NetServiceListener 
     ************************************************************************
     */
    

    public void run()
    {  
        // receiveAll returns every pending packet at once, so one run may handle several packets.
        PacketData[] theReceivedPackets = myPacketService.receiveAll();
        if (myLogger.isLoggable(Level.DEBUG)) 
        {
            myLogger.logp(Level.DEBUG, getClass().getName(), "run", "theReceivedPackets.length : " +theReceivedPackets.length );
            }

            byte[] theData;

            // Packets form the outer loop and listeners the inner one. For example, 2 packets and
            // 3 listeners give 6 process calls, and each packet reaches all listeners before the
            // next packet does.
            for (int i=0; i<theReceivedPackets.length; i++)
            {
                theData = theReceivedPackets[i].getData();
                if (myLogger.isLoggable(Level.DEBUG)) 
                {
                    myLogger.logp(Level.DEBUG, getClass().getName(), "run", "theData.length : " +theData.length+ " HO : "+theReceivedPackets[i].getHostAddress().getHostId());
                }
                        
                // every registered MessageListener gets the data
                for (int j=0; j<myListOfMessageListener.size(); j++)
                { 
                    // Supervision is deactivated for each listener call, then reactivated and
                    // signalled after it returns.
                    Kernel.getThreadSupervision().deactivate();
                    ((MessageListener)myListOfMessageListener.get(j)).process(theData);
                    Kernel.getThreadSupervision().activate();
                    Kernel.getThreadSupervision().signal();
                }                       
            }
    }

    public void add(MessageListener aMessageListener)
    {
        // A listener added here receives only packets from runs that occur after it was added.
        myListOfMessageListener.add(aMessageListener);
    }
}
