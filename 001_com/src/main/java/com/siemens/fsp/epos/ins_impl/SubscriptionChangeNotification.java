/*
 * A task queued on a synchronized scope when the incident server reports a subscription change.
 * Each run counts itself for logging and asks the observer to resend subscriptions to every known
 * remote host.
 */
package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

public final class SubscriptionChangeNotification extends Task
{
	
	private static Logger myLogger = null;
	/**
	 * Number of runs so far; it is used only in the log message.
	 */
	private int numNotifies = 0;
	private SubscriptionObserver mySubscriptionObserver;
	
	SubscriptionChangeNotification(SynchronizedScope aScope, SubscriptionObserver aSubscriptionObserver)
	{
		super(aScope);
		if ( myLogger == null )
		{
			myLogger = IncidentNetworkServices.getLogger();
		}

		if ( myLogger.isLoggable(Level.INFO) )
		{
			myLogger.logp(Level.INFO, getClass().getName(), "started", "");
			
		}

		mySubscriptionObserver = aSubscriptionObserver;
	}
	
	public void run()
	{

		numNotifies ++;
		
		if ( myLogger.isLoggable(Level.INFO) )
		{
			myLogger.logp(Level.INFO, getClass().getName(), "run","numNotifies="+numNotifies);
		}
		
		mySubscriptionObserver.handleSubscriptionChanges(null); //null selects all known remote hosts
	}

}
