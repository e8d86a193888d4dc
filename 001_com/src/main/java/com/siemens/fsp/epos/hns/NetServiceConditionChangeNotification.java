package com.siemens.fsp.epos.hns;

import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * Class supplies the HNS state change notification function as a Quickstep Task.
 */
public final class NetServiceConditionChangeNotification
    extends Task {

    /** The error logger instance */
    private static Logger myLogger = null;

    /** 
     * This counter holds the number of
     *  notifications processed so far
     **/
    private int  myNumNotifies = 0;

    /** 
     * The state change handler of the net service. 
     **/
    private NetServiceConditionHandler myNetServiceConditionHandler;

    /** Constructor for NetServiceConditionChangeNotification class 
     * 
     * @param aNetServiceConditionHandler handler called when the task runs
     **/
    NetServiceConditionChangeNotification (NetServiceConditionHandler aNetServiceConditionHandler) {
  
        // The task runs in the history network services scope.
        super (HistoryNetworkServices.getScope());
    
        myLogger = HistoryNetworkServices.getLogger ();
        myNetServiceConditionHandler = aNetServiceConditionHandler;

    }

    /**
     * Runs the task.
     */
    public void run () {

        // The counter counts runs of this task and is only used in the log output.
        myNumNotifies++;
        if (myLogger.isLoggable (Level.INFO)) {
            myLogger.logp (Level.INFO,
                           this.getClass().getName (),
                           "run",
                           "myNumNotifies=" + myNumNotifies);
        }
        // Each run of the task calls the condition handler once, with no state of its own.
        myNetServiceConditionHandler.handleServiceConditionChanged ();
    }

}
