/*
 * Kernel task in the shared HNS scope that, when run, makes its LHBSLocal re-evaluate its cache
 * parameters through handleCacheParamChanges. After dispose clears the reference, a run only logs
 * a warning.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 *  Task that lets the local LHBS handle a changed end distance.
 *
 */
public class LHBSEndDistanceChangedNotification extends Task
{

	private int numNotifies = 0;
	private LHBSLocal myLHBSLocal;

	private static Logger myLogger;

	LHBSEndDistanceChangedNotification(LHBSLocal aLHBS)
	{
		super(HistoryNetworkServices.getScope());
		myLogger = HistoryNetworkServices.getLogger();

		if(myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO, getClass().getName(),"constructor", "");
		}

		myLHBSLocal = aLHBS;
	}

	public void run()
	{

		if(myLogger.isLoggable(Level.INFO))
		{
			// Counted only when INFO logging is on, and used only in the log line below.
			numNotifies++;
			myLogger.logp(Level.INFO, getClass().getName(),"run", "numNotifies=" + numNotifies);
		}
		// Null after dispose, or if null was passed to the constructor; either case is logged as a
		// warning, not handled.
		if (myLHBSLocal != null)
		{
			myLHBSLocal.handleCacheParamChanges();
		}
		else
		{
			if(myLogger.isLoggable(Level.WARN))
			{
			    myLogger.logp(Level.WARN, getClass().getName(), "run", "myLHBSLocal = null, correct if myLBHSLocal.dispose was called before");
			}
		}
	}

	/** dispose this task, releases the reference to the local LHBS
	 */
	void dispose()
	{
		if(myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO, getClass().getName(),"dispose", "start");
		}

		myLHBSLocal = null;

		if(myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO, getClass().getName(),"dispose", "completed");
		}
	}
}
