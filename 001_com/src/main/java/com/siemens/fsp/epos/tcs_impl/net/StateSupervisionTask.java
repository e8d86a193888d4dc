/*
 * Removes the tool session of each host whose packet service condition has left the CONNECTED
 * state. NetService registers this task as the condition-change listener in start(), so the packet
 * service it reads here already exists when it runs.
 */
package com.siemens.fsp.epos.tcs_impl.net;

import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * Task receiving packet service state changes and handling this
 */
public final class StateSupervisionTask extends Task {
  
	private static Logger log = ToolCommunicationServiceImpl.getLogger();

    public StateSupervisionTask() {
      
        // Runs in the same TCS scope as ReceiverTask, which also works with the session manager.
        super(ToolCommunicationServiceImpl.getTCSScope());
        
    }

    public void run() {
  
        if( log.isLoggable(Level.TRACE)) {
           log.logp(Level.TRACE, getClass().getName(), "run", 
        		   "A service state has changed");
        }

        PacketService service = ToolCommunicationServiceImpl.getNetService().getPacketService();
              
        PacketServiceCondition[] conditions = service.getServiceConditionChanges();
  
        // A null or empty change list means there is nothing to do. Unlike ReceiverTask, this task
        // does not reschedule itself.
        if ( conditions != null && conditions.length > 0 )
          {
            for ( int i = 0; i < conditions.length; i++ )
              {
                if ( conditions[i] != null )
                  {
                    int hostId = conditions[i].getHost().getHostId();
                    // Any state other than CONNECTED removes the session, not only an explicit
                    // disconnect.
                    if ( conditions[i].getState() != PacketServiceCondition.PacketServiceState.CONNECTED )
                      {
                        ToolCommunicationServiceImpl.getSessionManager().removeSession(hostId);
                        if ( log.isLoggable(Level.DEBUG) )
                          {
                            log.logp(Level.DEBUG, getClass().getName(), "run", "Session has been removed");
                          }
                      }
                  }
                else
                  {
                    // A null entry is logged and skipped, so the entries after it are still
                    // handled.
                    log.logp(Level.ERROR, getClass().getName(), "run", "Empty entry in the condition array !");
                  }
              }
          }
    }
}
