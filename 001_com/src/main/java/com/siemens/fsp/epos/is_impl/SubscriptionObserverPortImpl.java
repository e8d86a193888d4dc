/*
 * Hands out the combined subscription filter, concerned host ids and reporting modes kept by the
 * incident server's subscription management, and schedules a notification task when
 * triggerNotification is called. A flag limits this to one scheduled task until a caller fetches
 * the total filter again, which clears the flag. Each public method first asserts a transaction on
 * IncidentServerImpl, a write transaction where it changes state.
 */
package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.ISDiagMode;
import com.siemens.fsp.epos.is.IncidentFilter;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.is.SubscriptionObserverPort;
import com.siemens.fsp.epos.tl.ReportingMode;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;

/**
 * Implementation of SubscriptionObserverPort
 */
public final class SubscriptionObserverPortImpl implements SubscriptionObserverPort {

	// Logger
	private Logger log = null;

	//The name of this port, also used in the name of the totalfilter
	private String name;

	//The Totalfilter
	private IncidentFilterImpl totalFilter = null;

	// Task to be scheduled if a change of the subscription/filter happened
	private Task task;

	// If changes happened indicates if notification task has already been triggered or not
	boolean notificationTriggered = false;

	/**
	 * Constructor
	 */
	public SubscriptionObserverPortImpl(Task task) {

		this.task = task;
		if (log == null)
			log = Logging.getLogger(IncidentServer.class.getName());
	}  // constructor

	public IncidentFilter getTotalSubscriptionFilter() {
		IncidentServerImpl.assertTransaction();
		totalFilter = IncidentServerImpl.getSubscriptionMgt().getTotalSubscriptionFilter();
		// If setName was never called, the concatenation yields "TotalSubscriptionFilter_null"
		// rather than failing.
		totalFilter.setName("TotalSubscriptionFilter_"+name);
		// Clearing the flag re-arms triggerNotification, so the next change after this read
		// schedules the task again.
		notificationTriggered = false;
		return totalFilter;
	}	// getTotalSubscriptionFilter

	public IncidentFilter getTotalSubscriptionFilter(int hostId) {
		IncidentServerImpl.assertTransaction();
		totalFilter = IncidentServerImpl.getSubscriptionMgt().getTotalSubscriptionFilter(hostId);
		totalFilter.setName("TotalSubscriptionFilter_"+name);
		notificationTriggered = false;
		return totalFilter;
	}	// getTotalSubscriptionFilter

	public int[] getConcernedHostIds() {
		IncidentServerImpl.assertTransactionLightweighted();
		return IncidentServerImpl.getSubscriptionMgt().getConcernedHostIds();
	}	// getConcernedHostIds

	public ReportingMode[] getTotalSubscriptionReportingModes() {
		IncidentServerImpl.assertTransactionLightweighted();
		return IncidentServerImpl.getSubscriptionMgt().getTotalSubscriptionReportingModes();
	}	// getTotalSubscriptionReportingModes

	public void dispose() {
		// Removing the port changes shared subscription state, so a write transaction is required
		// here, unlike the lightweight check in the getters.
		IncidentServerImpl.assertWriteTransaction();
		IncidentServerImpl.getSubscriptionMgt().removeSubscriptionObserverPort(this);
	}	// dispose

	public void setName(String name) {
		IncidentServerImpl.assertWriteTransaction();
		this.name = name;
	} // setName

	public String getName() {
		IncidentServerImpl.assertTransactionLightweighted();
		return name;
	}	// getName

	void triggerNotification() {
		// Without a task, changes are silently ignored.
		if (task != null) {
			// Changes arriving before the filter is re-read are collapsed: three changes in a row
			// schedule the task once and log "No Notification necessary" twice.
			if (!notificationTriggered) {
				if (log.isLoggable(Level.TRACE))
					log.logp(Level.TRACE, getClass().getName(), "triggerNotification", "Subscription or Filter changed");
				notificationTriggered = true;
				Kernel.getTaskScheduler().schedule(task);
			} else {
				if (log.isLoggable(Level.TRACE))
					log.logp(Level.TRACE, getClass().getName(), "triggerNotification", "No Notification necessary");
			} // if
		} // if
	}	// triggerNotification

	void printDiagnosis(PrintStream output, ISDiagMode mode) {
		StringBuffer buf = new StringBuffer();
		ReportingMode[] reportingModes = getTotalSubscriptionReportingModes();
	    	// This call also replaces totalFilter and clears notificationTriggered, so printing a
	    	// diagnosis re-arms notification and needs a transaction like the getters.
	    	IncidentFilter filter = getTotalSubscriptionFilter();

		for (int i=0; i < reportingModes.length; i++)
			buf.append(reportingModes[i].toString()+" ");
		output.println("name="+name+", filter="+filter+", ReportingModes="+buf.toString());
	}	// printDiagnosis

} // class SubscriptionObserverPortImpl
