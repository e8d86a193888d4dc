/*
 * Keeps one HostConditionImpl per host address and tells a single registered task when any of them
 * changes. changeHostCondition updates a condition and, while it is marked changed, schedules the
 * task on the kernel scheduler; a triggered flag stops further scheduling until
 * getHostConditionChanges collects the changed conditions, clears their flags and re-arms the
 * trigger. Registering a task marks every condition changed and triggers at once, so the new
 * listener first receives the full set. Nothing is scheduled before a registration or after
 * shutdown, and the getters return clones rather than the stored conditions.
 */
package com.siemens.fsp.epos.nx_impl.service.hostsupervision;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostCondition;
import com.siemens.fsp.epos.nx.HostSupervisionService;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HostSupervisionServiceImpl implements HostSupervisionService {
  /** List of added HostCondition objects. */
  private Map myListOfHostCondition;

  /** callback task. */
  private Task myHostConditionChangedNotification;

  /** indicates whether callback has triggered. */
  private boolean myHostConditionChangedNotificationTriggered;

  private Logger myLogger;

  /**
   * False until the first registration and again after shutdown; while false
   * triggerHostConditionChange schedules nothing.
   */
  private boolean myRunning;

  public HostSupervisionServiceImpl() {
    myLogger = Logging.getLogger(NX.class.getName());
    myListOfHostCondition = new HashMap(5);
    myRunning = false;
  }

  /**
   * unregisters callback.
   */
  public void unregisterHostConditionChanged(Task notification) {
    // Clears the current callback whichever task is passed in; running stays true, but the trigger
    // then finds no task.
    synchronized (NX_Impl.myGlobalSync) {
      myHostConditionChangedNotification = null;
    }
  }

  /**
   * registers callback and marks all host conditions as changed.
   */
  public void registerHostConditionChanged(Task aNotification) {
    synchronized (NX_Impl.myGlobalSync) {
      myHostConditionChangedNotification = aNotification;
      // Clearing the flag first lets the trigger below schedule the new task even when an earlier
      // task was scheduled and never fetched.
      myHostConditionChangedNotificationTriggered = false;
      myRunning = true;
      Iterator theIterator = myListOfHostCondition.values().iterator();
      while (theIterator.hasNext()) {
        HostConditionImpl theHostCondition = (HostConditionImpl) theIterator.next();
        // Marking every condition changed makes the first fetch after registration return all of
        // them; with none added, the task is still scheduled and the fetch returns an empty array.
        theHostCondition.setChanged();
      } // while
      triggerHostConditionChange();
    }
  }

  /**
   * Returns copies of all host conditions.
   */
  public HostCondition[] getHostConditions() {
    synchronized (NX_Impl.myGlobalSync) {
      // Entries come in HashMap iteration order, not ordered by host id.
      HostCondition[] theReturnList = new HostCondition[myListOfHostCondition.size()];
      int theIndex = 0;
      for (Iterator theIterator = myListOfHostCondition.values().iterator(); theIterator.hasNext();) {
        HostConditionImpl theHostCondition = (HostConditionImpl) theIterator.next();
        try {
          theReturnList[theIndex] = (HostCondition) theHostCondition.clone();
          theIndex++;
        }
        catch (CloneNotSupportedException e) {
          myLogger.logp(Level.ERROR, getClass().getName(), "getHostConditions", "CloneNotSupportedException");
        }
      }
      return theReturnList;
    }
  }

  /**
   * Returns copies of the changed host conditions and resets their changed flag.
   */
  public HostCondition[] getHostConditionChanges() {
    ArrayList theListOfChangedHostCondition = new ArrayList();
    synchronized (NX_Impl.myGlobalSync) {
      // Re-armed inside the same lock before collecting, so a change made after this fetch
      // schedules the task again.
      myHostConditionChangedNotificationTriggered = false;
      Iterator theIterator = myListOfHostCondition.values().iterator();
      while (theIterator.hasNext()) {
        HostConditionImpl theHostCondition = (HostConditionImpl) theIterator.next();
        if (theHostCondition.isChanged()) {
          try {
            theListOfChangedHostCondition.add(theHostCondition.clone());
          }
          catch (CloneNotSupportedException e) {
            myLogger.logp(Level.ERROR, getClass().getName(), "getHostConditionChanges", "CloneNotSupportedException");
          }
          // The stored flag is cleared only after the clone is taken, so the returned copy still
          // reports isChanged as true.
          theHostCondition.resetChanged();
        }
      }
      return (HostCondition[]) theListOfChangedHostCondition.toArray(new HostCondition[0]);
    }
  }

  /**
   * Schedules the callback task once until the changes are fetched.
   */
  private void triggerHostConditionChange() {
    // Schedules only when running, a task is registered and no earlier schedule is still
    // unfetched.
    if (myRunning) {
      if (myHostConditionChangedNotification != null) {
        if (!myHostConditionChangedNotificationTriggered) {
          myHostConditionChangedNotificationTriggered = true;
          Kernel.getTaskScheduler().schedule(myHostConditionChangedNotification);
        }
      }
    }
  }

  /**
   * Adds a HostCondition for the given host.
   */
  public void addHostCondition(HostAddress aHostAddress) {
    HostConditionImpl theHostCondition = new HostConditionImpl(aHostAddress);
    myListOfHostCondition.put(aHostAddress, theHostCondition);
  }

  /**
   * Changes the state of the HostCondition of the given host.
   */
  public void changeHostCondition(HostCondition.HostState aHostState, HostAddress aHostAddress, AuthorisationInfo anAuthorisationInfo) {
    HostConditionImpl theHostCondition = (HostConditionImpl) myListOfHostCondition.get(aHostAddress);
    if (theHostCondition != null) {
      // setState returns the accumulated flag, so a trigger is also attempted when the state did
      // not move but an earlier change is pending; the triggered flag prevents a second schedule.
      if (theHostCondition.setState(aHostState, anAuthorisationInfo)) {
        triggerHostConditionChange();
      }
    } else {
    	// An unknown host is only logged; no condition is created for it.
    	if (null==theHostCondition){
    	myLogger.logp(Level.ERROR, getClass().getName(), "changeHostCondition", "theHostCondition == null HO : "
                      + aHostAddress.getHostId());
    	}
    }
  }

  /**
   * Returns a copy of this service with copies of all host conditions.
   */
  public HostSupervisionServiceImpl getCopy() {
    // The copy starts not running and with no task; only the conditions carry over, each cloned
    // and keyed by its host address.
    HostSupervisionServiceImpl theCopy = new HostSupervisionServiceImpl();
    for (Iterator theIterator = myListOfHostCondition.values().iterator(); theIterator.hasNext();) {
      HostConditionImpl theHostCondition = (HostConditionImpl) theIterator.next();
      try {
        theCopy.myListOfHostCondition.put(theHostCondition.getHost(), theHostCondition.clone());
      }
      catch (CloneNotSupportedException e) {
        myLogger.logp(Level.ERROR, getClass().getName(), "getCopy", "CloneNotSupportedException");
      }
    }
    return theCopy;
  }

  public synchronized void shutdown() {
    // Stops further scheduling; registering a task later sets running back to true.
    myRunning = false;
  }

}
