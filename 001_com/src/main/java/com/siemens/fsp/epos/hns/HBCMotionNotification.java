package com.siemens.fsp.epos.hns;

import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

/**
 * This class implements a task that causes the local host manager of an instance of 
 * the GHBSManagerLocal to react on history browse condition changes by calling
 * its handleMotionChanges method.
 */

public class HBCMotionNotification
		extends Task 
{
	//
	// data members
	//  
	private int myNumNotifies;

	/**The local manager of the HistoryBrowseService*/	
	private GHBSManagerLocal myGHBSManagerLocal;
	
	/**
	 * Each instance holds its own logger reference, fetched once in the constructor.
	 */
	private Logger myLogger;
	
	//
	// methods
	//

	
	/**Constructor 
	 */ 
	HBCMotionNotification(GHBSManagerLocal aGHBSManagerLocal )
	{
		super(HistoryNetworkServices.getScope());
		// initiate logger
		myLogger = HistoryNetworkServices.getLogger();
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO,
						this.getClass().getName(),
						"constructor",
						"");
		}//end if
		myGHBSManagerLocal = aGHBSManagerLocal;
	}//end of constructor

	/**The implementation of this task calls method GHBSManagerLocal.handleMotionChanges()
	 */
	public void run()
	{
		if (myLogger.isLoggable(Level.INFO))
		{
			// The counter is only incremented while INFO logging is enabled, so it counts logged
			// runs, not all runs.
			myNumNotifies ++;
			myLogger.logp(Level.INFO,
						this.getClass().getName(),
						"run",
						"myNumNotifies= "+ myNumNotifies);
		}//end if
		
		// skip if already disposed
		if (myGHBSManagerLocal != null)
		{
			myGHBSManagerLocal.handleMotionChanges();
		}
	}//end of run


	/**This method cleans up the internal data
	 */
	void dispose()
	{
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO,
						this.getClass().getName(),
						"dispose",
						"start");
		}//end if
		
		// Only the reference is dropped. The task itself is not cancelled here, so run may still
		// execute and relies on the null check.
		myGHBSManagerLocal = null;
		
		if (myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO,
						this.getClass().getName(),
						"dispose",
						"completed");
		}//end if
		
	
	}//end of method dispose

}//end of class HBCMotionNotification
