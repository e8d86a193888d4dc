/*
 * Collects a list of incident changes on top of the summary set kept by the base query, so that a
 * client can fetch what happened since its last fetch. The callbacks newIncident, changeIncident
 * and removeIncident add NEW, CHANGED or REMOVED records and call triggerNotification. That method
 * prenotes the task only once while the flag queryTaskScheduled is set, and getIncidentChanges
 * drains the list and clears the flag, so the next change schedules the task again. Setting a
 * filter drops pending changes and replays the subscription's incidents, so every incident the new
 * filter covers shows up as a NEW record.
 */
package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentChange;
import com.siemens.fsp.epos.is.IncidentChangeMode;
import com.siemens.fsp.epos.is.IncidentFilter;
import com.siemens.fsp.epos.is.IncidentNotificationQuery;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.ArrayList;

//-----------------------------------------------------------------------------

//           class IncidentNotificationQueryImpl
//-----------------------------------------------------------------------------

public class IncidentNotificationQueryImpl extends IncidentQueryImpl 
                                           implements IncidentNotificationQuery {

// instance variables
/** List of detected Incident changes */
private ArrayList incidentChanges = new ArrayList();

/** Flag indicating that query task is scheduled */
private boolean queryTaskScheduled = false;

//-----------------------------------------------------------------------------

public IncidentNotificationQueryImpl() {
}

//-----------------------------------------------------------------------------

public IncidentNotificationQueryImpl(IncidentSubscriptionImpl sub, Task newt) {
  // The base constructor stores the owning subscription; the task set here is the one that
  // triggerNotification prenotes, and it stays null when the no-arg constructor is used.
  super(sub);
  task = newt;
}

//-----------------------------------------------------------------------------

public void setIncidentFilter(IncidentFilter theFilter) {
  super.setIncidentFilter(theFilter);
}

//-----------------------------------------------------------------------------

protected void doSetFilter() {
  // Pending changes are dropped before the rebuild so records made under the old filter are not
  // mixed with the NEW records that the base rebuild produces through this class's newIncident
  // override.
  incidentChanges.clear();
  super.doSetFilter();
}

//-----------------------------------------------------------------------------

// Notification interface
public IncidentChange[] getIncidentChanges() {
  if (log.isLoggable(Level.TRACE)) {
    log.entering (this.getClass().getName(),"getIncidentChanges(Incident)");
  }
  // Requires a full transaction, not only a lightweight one, because the pending list is emptied
  // here.
  IncidentServerImpl.assertTransaction();
  // The array is sized to the list, so toArray fills it and returns that same array; with no
  // pending changes the result is an empty array, not null.
  IncidentChange intChanges[] = new IncidentChange[incidentChanges.size()];
  intChanges = (IncidentChange[])incidentChanges.toArray(intChanges);
  // Each change is handed out only once; clearing the flag afterwards lets the next change
  // schedule the task again.
  incidentChanges.clear();
  queryTaskScheduled = false;
  if (log.isLoggable(Level.TRACE)) {
    log.exiting(this.getClass().getName(),"getIncidentChanges");
  }
  return intChanges;
}

//-----------------------------------------------------------------------------

public int getSummaryCount() {
  if (log.isLoggable(Level.TRACE)) {
    log.entering (this.getClass().getName(),"getSummaryCount");
  }
  // Only a lightweight transaction is asserted, because reading the summary size changes nothing.
  IncidentServerImpl.assertTransactionLightweighted();
  if (log.isLoggable(Level.TRACE)) {
    log.exiting(this.getClass().getName(),"getSummaryCount");
  }
  return super.getSummaryCount();
}

//-----------------------------------------------------------------------------

// Query callback changes
protected void newIncident (Incident theIncident) {
  if (log.isLoggable(Level.TRACE)) {
    log.entering (this.getClass().getName(),"newIncident");
  }
  if (isCovered (theIncident)) {
    incidents.add (theIncident);
    // A NEW record is added only when the filter covers the incident; incidents outside the filter
    // leave no trace.
    incidentChanges.add (new IncidentChangeImpl (theIncident,
                                                 IncidentChangeMode.NEW));
    triggerNotification();
  }
  if (log.isLoggable(Level.TRACE)) {
    log.exiting(this.getClass().getName(),"newIncident");
  }
}

//-----------------------------------------------------------------------------

protected void changeIncident (Incident theIncident) {
  if (log.isLoggable(Level.TRACE)) {
    log.entering (this.getClass().getName(),"changeIncident");
  }
  if (isCovered (theIncident)) {
    if (log.isLoggable(Level.TRACE)) {
      log.logp (Level.TRACE, this.getClass().getName(),"changeIncident", "covered");
    }
    // Covered and already in the summary gives CHANGED; covered but absent gives NEW and joins the
    // summary. Not covered and present gives REMOVED; not covered and absent gives no record at
    // all.
    if (incidents.contains (theIncident)) {
      if (log.isLoggable(Level.TRACE)) {
        log.logp (Level.TRACE, this.getClass().getName(),"changeIncident", "contains");
      }
      incidentChanges.add (new IncidentChangeImpl (theIncident,
                                               IncidentChangeMode.CHANGED));
    }
    else {
      if (log.isLoggable(Level.TRACE)) {
        log.logp (Level.TRACE, this.getClass().getName(),"changeIncident", "not contains");
      }
      incidentChanges.add (new IncidentChangeImpl (theIncident,
                                               IncidentChangeMode.NEW));
      incidents.add (theIncident);
    }
    triggerNotification();
  }
  else {
    if (log.isLoggable(Level.TRACE)) {
      log.logp (Level.TRACE, this.getClass().getName(),"changeIncident", "not covered");
    }
    if (incidents.remove (theIncident)) { // only if contained
      incidentChanges.add (new IncidentChangeImpl (theIncident,
                                                 IncidentChangeMode.REMOVED));
      triggerNotification();
    }
  }
  if (log.isLoggable(Level.TRACE)) {
    log.exiting(this.getClass().getName(),"changeIncident");
  }
}

//-----------------------------------------------------------------------------

protected void removeIncident(Incident theIncident) {
  if (log.isLoggable(Level.TRACE)) {
    log.entering (this.getClass().getName(),"removeIncident");
  }
  if (incidents.remove (theIncident)) {
    incidentChanges.add (new IncidentChangeImpl (theIncident, IncidentChangeMode.REMOVED));
    triggerNotification();
  }
  else if (isCovered (theIncident)) { // special case
    incidentChanges.add (new IncidentChangeImpl (theIncident, IncidentChangeMode.NEW));
    incidentChanges.add (new IncidentChangeImpl (theIncident, IncidentChangeMode.REMOVED));
    triggerNotification();
  }
  if (log.isLoggable(Level.TRACE)) {
    log.exiting(this.getClass().getName(),"removeIncident");
  }
}

//-----------------------------------------------------------------------------

// notification
protected void triggerNotification() {
  if (log.isLoggable(Level.TRACE)) {
    log.logp (Level.TRACE, this.getClass().getName(),
              "triggerNotification",
              "empty: " +incidentChanges.isEmpty() + ", queryTaskScheduled: " 
              +queryTaskScheduled   );
  }
  // The first change schedules the task, and later changes only add to the list until
  // getIncidentChanges resets the flag. For example, three changes in a row cause one prenote.
  if (!incidentChanges.isEmpty() && !queryTaskScheduled) {
    super.triggerNotification();
    queryTaskScheduled = true;
  }
}
} // class IncidentNotificationQueryImpl
