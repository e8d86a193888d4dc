/*
 * Abstract base for queries that keep a summary set of the incidents their filter covers. The
 * owning subscription feeds incidents through newIncident, changeIncident and removeIncident. Each
 * one updates the set using isCovered and calls triggerNotification, which prenotes the task with
 * the query's priority at the shared QueryNotifier. setIncidentFilter stores the filter, flags the
 * subscription and rebuilds the set by replaying the subscription's full incident list. Queries
 * compare by scheduling priority, and iteration over the set is created lazily.
 */
package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.ISDiagMode;
import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentFilter;
import com.siemens.fsp.epos.is.IncidentQuery;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

//-----------------------------------------------------------------------------

//           class IncidentQueryImpl
//-----------------------------------------------------------------------------

public abstract class IncidentQueryImpl implements IncidentQuery,
                                                   Comparable {

// class variables
protected static Logger log = null;

// instance variables
private String name;
/**
 * The default priority 5 is passed to the notifier's prenote and decides the order given by
 * compareTo.
 */
private int setSchedPrio = 5;   // default value
private Iterator iterator = null;
/**
 * setIncidentFilter and doSetFilter use this field, so they need an instance built with the
 * subscription constructor; the no-arg constructor leaves it null.
 */
private IncidentSubscriptionImpl subscriptionImpl = null; // container
protected IncidentFilter filter = null;
protected Task task = null;
/** Reference to query notifier */
private QueryNotifier theQueryNotifier =
                    IncidentServerImpl.getSubscriptionMgt().getTheQueryNotifier();
/**
 * Being a HashSet, adding an incident twice keeps one entry, and the order of iteration is
 * unspecified.
 */
protected HashSet incidents = new HashSet(); // summary list

//-----------------------------------------------------------------------------

public IncidentQueryImpl() {
  // The logger is static and shared, so only the first query built looks it up.
  if (log == null) {
    log = Logging.getLogger (IncidentServer.class.getName());
  }
}

//-----------------------------------------------------------------------------

public IncidentQueryImpl(IncidentSubscriptionImpl incis) {
  if (log == null) {
    log = Logging.getLogger (IncidentServer.class.getName());
  }
  subscriptionImpl = incis;
}

//-----------------------------------------------------------------------------

public void setSchedPrio(int priority) {
  setSchedPrio = priority;
}

//-----------------------------------------------------------------------------

public int getSchedPrio() {
  return setSchedPrio;
}

//-----------------------------------------------------------------------------

public void setIncidentFilter(IncidentFilter theFilter) {
  IncidentServerImpl.assertWriteTransaction();
  filter = theFilter;
  // The subscription is flagged before the set is rebuilt with the new filter.
  subscriptionImpl.setQueryChangedFlag();
  doSetFilter();
}

//-----------------------------------------------------------------------------

// skeleton for correct summary context
void doSetFilter() {
  // Clearing the set and the iterator first means incidents covered only by the old filter drop
  // out.
  incidents.clear();
  resetIncidentIterator();
  Collection list = subscriptionImpl.getIncidentsList();
  Iterator iter = list.iterator();
  while (iter.hasNext()) {
    Incident inc = (Incident)iter.next();
    // The call goes to the subclass override when there is one, so a notifying query records a NEW
    // change for each covered incident. Each covered incident also triggers a notification.
    newIncident (inc);
  }
}

//-----------------------------------------------------------------------------

public void resetIncidentIterator() {
  IncidentServerImpl.assertTransaction();
  // Dropping the iterator makes the next getNextIncident start again over the current contents of
  // the set.
  iterator = null;
  // defined real iterator at getNextIncident
}

//-----------------------------------------------------------------------------

public Incident getNextIncident() {
  IncidentServerImpl.assertTransactionLightweighted();
  if (iterator == null) {
    // The iterator is created on first use. The set must not change while it is in use, or
    // HashSet's fail-fast iterator throws, so call resetIncidentIterator after changes.
    iterator = incidents.iterator();
  }
  if (iterator.hasNext()) {
    return (Incident) iterator.next();
  }
  else {
    return null;
  }
}

//-----------------------------------------------------------------------------

public void setName (String theName) {
  IncidentServerImpl.assertWriteTransaction();
  name = theName;
}

//-----------------------------------------------------------------------------

public String getName() {
  IncidentServerImpl.assertTransactionLightweighted();
  return name;
}

//-----------------------------------------------------------------------------

// Query interface
boolean isCovered (Incident theIncident) {
  // With no filter, nothing is covered. The filter must be an IncidentFilterImpl, or the cast
  // fails.
  return (filter != null) &&
         ((IncidentFilterImpl)filter).includesIncident (theIncident);
}

//-----------------------------------------------------------------------------

protected void newIncident (Incident theIncident) {
  if (log.isLoggable(Level.TRACE)) {
    log.entering (this.getClass().getName(),
                  "newIncident(Incident): " +theIncident.toString());
  }
  if (isCovered (theIncident)) {
    if (log.isLoggable(Level.TRACE)) {
      log.logp (Level.TRACE, this.getClass().getName(),"newIncident(Incident)", "covered");
    }
    incidents.add (theIncident);
    triggerNotification();
  }
  if (log.isLoggable(Level.TRACE)) {
    log.exiting(this.getClass().getName(),"newIncident(Incident)");
  }
}

//-----------------------------------------------------------------------------

protected void changeIncident (Incident theIncident) {
  if (log.isLoggable(Level.TRACE)) {
    log.entering (this.getClass().getName(),
                  "changeIncident(Incident): " +theIncident.toString());
  }
  if (isCovered (theIncident) ) {
    if (log.isLoggable(Level.TRACE)) {
      log.logp (Level.TRACE, this.getClass().getName(),"changeIncident(Incident)", "covered");
    }
    // A covered incident already in the set causes no notification here; only a newly added one
    // does.
    if (!incidents.contains (theIncident)) {
      if (log.isLoggable(Level.TRACE)) {
        log.logp (Level.TRACE, this.getClass().getName(),"changeIncident(Incident)", "not contains");
      }
      incidents.add (theIncident);
      triggerNotification();
    }
  }
  else {
    if (log.isLoggable(Level.TRACE)) {
      log.logp (Level.TRACE, this.getClass().getName(),"changeIncident(Incident)", "remove");
    }
    // Removal and notification happen even when the incident was not in the set.
    incidents.remove (theIncident);
    triggerNotification();
  }
  if (log.isLoggable(Level.TRACE)) {
    log.exiting(this.getClass().getName(),"changeIncident(Incident)");
  }
}

//-----------------------------------------------------------------------------

protected void removeIncident(Incident theIncident) {
  if (log.isLoggable(Level.TRACE)) {
    log.entering (this.getClass().getName(),
                  "removeIncident(Incident): " +theIncident.toString());
  }
  incidents.remove (theIncident);
  // A notification is triggered even when the incident was not in the set.
  triggerNotification();
  if (log.isLoggable(Level.TRACE)) {
    log.exiting(this.getClass().getName(),"removeIncident(Incident)");
  }
}

//-----------------------------------------------------------------------------

protected int getSummaryCount() {
  return incidents.size();
}

//-----------------------------------------------------------------------------

// notification
protected void triggerNotification() {
  if (log.isLoggable(Level.TRACE)) {
    log.entering (this.getClass().getName(), "triggerNotification(");
  }
  // Without a task, for example after the no-arg constructor, changes update the set but nobody is
  // notified.
  if (task != null) {
    if (log.isLoggable(Level.TRACE)) {
      log.logp (Level.TRACE, this.getClass().getName(),"triggerNotification",
           "Task: " +task.getName() +" ,priority : " +setSchedPrio +" pronote.");
    }
    theQueryNotifier.prenote (task, setSchedPrio);
  }
  if (log.isLoggable(Level.TRACE)) {
    log.exiting(this.getClass().getName(),"triggerNotification(");
  }
}

//-----------------------------------------------------------------------------

// sort of query
public int compareTo (Object o1) {
  // Orders by priority alone. For example, a query with priority 3 compared with one at 5 gives
  // -1, and equal priorities give 0. The argument must be an IncidentQueryImpl.
  return (setSchedPrio < ((IncidentQueryImpl)o1).getSchedPrio()) ?
                                  -1
                                  :
                                  (setSchedPrio == ((IncidentQueryImpl)o1).getSchedPrio()) ?
                                  0
                                  :
                                  1;
}

//-----------------------------------------------------------------------------

public String toString() {
  StringBuffer buf = new StringBuffer();
  // Keeps the text after the last occurrence of the given character; if there is none, pos is -1
  // and the whole class name is kept.
  int pos = getClass().getName().lastIndexOf(46);
  String className = (getClass().getName()).substring(pos+1);
  buf.append (className);
  buf.append (": name=" +name);
  buf.append (", filter=" +(filter == null ?
                "null" : ((IncidentFilterImpl)filter).getName()));
  buf.append (", number of incidents=" +incidents.size());
  return buf.toString();
}

//-----------------------------------------------------------------------------

void printDiagnosis (PrintStream output, ISDiagMode mode) {
  // SUMMARY prints one line, and any other mode also prints each incident's own diagnosis. Every
  // element must be an IncidentImpl.
  if (mode == ISDiagMode.SUMMARY) {
    output.println (this.toString());
  }
  else {
    output.println (this.toString() +", Incidents:");
    Iterator iter = incidents.iterator();
    while (iter.hasNext()) {
      IncidentImpl inc = (IncidentImpl)iter.next();
      inc.printDiagnosis (output, mode);
    }
  }
}
} // class IncidentQueryImpl
