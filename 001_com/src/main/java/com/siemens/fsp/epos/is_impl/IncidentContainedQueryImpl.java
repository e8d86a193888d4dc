package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.IncidentContainedQuery;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Implements the IncidentContainedQuery interface.
 * Enables to check wether a stored query contains any incident.
 * Registers for modification changes of the corresponding incident-list and 
 * responses with the new list immediately, if changes happen i.e. if any 
 * previous-inactive query is now active.
 */
public final class IncidentContainedQueryImpl extends IncidentQueryImpl implements IncidentContainedQuery {

	/** last value after containsIncident is called */
	private boolean lastReturnedValue = false;
	
	/** is a query-task scheduled at the moment */
	private boolean queryTaskScheduled = false;

	public IncidentContainedQueryImpl() {
		super();
	}

	/**
	 * The task given here is kept in the inherited field for scheduling notifications.
	 */
	public IncidentContainedQueryImpl(IncidentSubscriptionImpl qdata, Task task) {
		super(qdata);
		this.task = task;
	}

	/** 
	 * Evaluates the expression for incident query and returns the result.
	 * This function must be called inside an active transaction.
	 */

	public boolean containsIncident() {
		// Must run inside a transaction; the result becomes the baseline for the next
		// triggerNotification.
		IncidentServerImpl.assertTransactionLightweighted();
		lastReturnedValue = super.getSummaryCount() > 0;
		// Clearing the flag here lets the next change in presence schedule a new notification.
		queryTaskScheduled = false;
		if (log.isLoggable(Level.TRACE)) {
			log.logp(Level.TRACE, getClass().getName(), "containsIncident", "Incident presence = " + lastReturnedValue);
		}
		return lastReturnedValue;
	}

	/** 
	 * This function will be called by IncidentMgt if a modification of incidents may change the query result
	 * i.e. if query was inactive before. The return value of the query is executed in a new transaction
	 * and the Listener then gets the changes of the incident result as result.
	 */
	protected void triggerNotification() {
		// Notifies only when presence flips against the value last returned, and at most once
		// until containsIncident is called again.
		boolean currentValue = super.getSummaryCount() > 0;
		
		if (log.isLoggable(Level.TRACE)) {
			log.logp(Level.TRACE, getClass().getName(), "triggerNotification", 
					"ContainsIncident- before : current " + lastReturnedValue + " : " + currentValue + ", queryTaskScheduled: " + queryTaskScheduled);
		}
		if (lastReturnedValue != currentValue && !queryTaskScheduled) {
			super.triggerNotification();
			queryTaskScheduled = true;
		}
	}
}
