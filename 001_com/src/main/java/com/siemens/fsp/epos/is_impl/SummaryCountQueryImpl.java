package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.SummaryCountQuery;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Implementation of SummaryCountQuery Interface
 */
public final class SummaryCountQueryImpl extends IncidentQueryImpl implements SummaryCountQuery {

	// Member variables
	private int lastReturnedValue = 0;
	/**
	 * True between a scheduled notification and the next getSummaryCount call; it keeps repeated
	 * changes from queuing the task more than once.
	 */
	private boolean queryTaskScheduled = false;

	/**
	 * Constructor
	 */
	public SummaryCountQueryImpl() {
	} // constructor

	/**
	 * Constructor for class SummaryCountQueryImpl
	 * @param is the IncidentSubscription (parent)
	 * @param task the task to be scheduled on notification
	 */
	public SummaryCountQueryImpl(IncidentSubscriptionImpl is, Task task) {
		super(is);
		this.task = task;
	} // constructor

	public int getSummaryCount() {
		if (log.isLoggable(Level.TRACE))
			log.entering(getClass().getName(), "getSummaryCount()");
		IncidentServerImpl.assertTransactionLightweighted();
		// Remembering the returned value lets triggerNotification skip changes that leave the
		// count the same as what the client last saw.
		lastReturnedValue = super.getSummaryCount();
		queryTaskScheduled = false;
		if (log.isLoggable(Level.TRACE))
			log.exiting(getClass().getName(), "getSummaryCount()");
		return lastReturnedValue;
	}   // getSummaryCount

	/**
	 * Notifies only when the count differs from the value last handed out and no notification is
	 * pending. For example, if the last value was 5 and the count goes to 6 and then back to 5
	 * before the client reads, the second change causes no further notification.
	 */
	protected void triggerNotification() {
		// Overrides IncidentQueryImpl
		int currentValue = super.getSummaryCount();
		if (log.isLoggable(Level.TRACE))
			log.logp(Level.TRACE, getClass().getName(), "triggerNotification",
					 "last : current "+lastReturnedValue+" : "+currentValue+", queryTaskScheduled: "+queryTaskScheduled);
		if (lastReturnedValue != currentValue && !queryTaskScheduled) {
			super.triggerNotification();
			queryTaskScheduled = true;
		}
	}	// triggerNotification

} // class SummaryCountQueryImpl
