/*
 * Kernel task that, when run, asks its LHBSLocal to process newly available future entries through
 * handleFutureEntries. It is created in the shared HNS scope. After dispose drops the LHBSLocal, a
 * run only logs a warning.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 *  Task that lets the local LHBS handle newly available future entries.
 *
 */
public class LHBSDataAvailableNotification extends Task
{
		private int numNotifies = 0;
		private LHBSLocal myLHBSLocal;
		/**
		 * Static, and reassigned by every constructor, each time to the shared logger from
		 * getLogger.
		 */
		private static Logger myLogger;

		LHBSDataAvailableNotification(LHBSLocal aLHBSLocal)
		{
				super(HistoryNetworkServices.getScope());
				myLogger = HistoryNetworkServices.getLogger();

				if(myLogger.isLoggable(Level.INFO))
				{
						myLogger.logp(Level.INFO, getClass().getName(),"constructor", "");
				}
				myLHBSLocal = aLHBSLocal;
		}

		public void run()
		{
				if(myLogger.isLoggable(Level.INFO))
				{
						// Incremented only while INFO is loggable, so the count covers only runs
						// made with INFO enabled.
						numNotifies++;
						myLogger.logp(Level.INFO, getClass().getName(),"run", "numNotifies=" + numNotifies);
				}

				if (myLHBSLocal != null)
				{
						myLHBSLocal.handleFutureEntries();
				}
				else
				{
						if(myLogger.isLoggable(Level.WARN))
						{
								myLogger.logp(Level.WARN, getClass().getName(), "run", "myLHBSLocal = null, correct if myLHBSLocal.dispose was called before");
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

				// Clearing the reference is what sends later runs into the warning branch instead
				// of the handler.
				myLHBSLocal = null;

				if(myLogger.isLoggable(Level.INFO))
				{
						myLogger.logp(Level.INFO, getClass().getName(),"dispose", "completed");
				}
		}
}
