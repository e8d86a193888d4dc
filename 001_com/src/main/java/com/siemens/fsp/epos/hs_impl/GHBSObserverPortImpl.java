package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.GHBSChange;
import com.siemens.fsp.epos.hs.GHBSObserverPort;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.List;
import java.util.Vector;

/**
 * Implementation of the <code>GHBSObserverPort</code> interface.
 */
public class GHBSObserverPortImpl implements GHBSObserverPort
{
  private final static Logger log = Logging.getLogger(com.siemens.fsp.epos.hs.HistoryServer.class.getName());

  
  // Member
  
  /** 
   * Changes. <br>
   */
  private List   changes = new Vector();
  
  /**
   * Reference to task, which notifies about changes. <br>
   */
  private final Task changedNotification;
  
  /** Name of the object (chosen by client). */
  private String name;

  
  /**
   * Constructor.
   * 
   * @param changedNotification Task which notifies about changes.
   */
  GHBSObserverPortImpl(final Task changedNotification)
  {
    this.changedNotification = changedNotification;
  }

  
  // methods
  
  /**
   * @see com.siemens.fsp.epos.hs.GHBSObserverPort#getChanges()
   */
  public GHBSChange[] getChanges()
  {
    GHBSChange[] arr = null;
    
    // Copying and clearing under one lock keeps a change added in between from being lost or
    // returned twice.
    synchronized (changes)
    {
      // Returns an empty array, not null, when no change is pending.
      arr = (GHBSChange[]) changes.toArray(new GHBSChange[changes.size()]);
      changes.clear();
    }
    
    return arr;
  }
  
  /**
   * Listener implementation. <br>
   * 
   * Stores sent information in a change list and schedules a task to signal this event.
   * 
   * @param change Respective change/change status
   */
  public void sendChange(final GHBSChange change)
  {
    if (log.isLoggable(Level.DEBUG)){
      log.logp(Level.DEBUG, getClass().getName(), "sendChange", "Change = " + change);
    }
    
    // Changes build up until getChanges() drains them; one notification may find several changes
    // or none if an earlier call already took them.
    changes.add(change);// add the change
    
    // Without a notification task the changes are only stored and must be polled.
    if (changedNotification != null)
      Kernel.getTaskScheduler().schedule(changedNotification);
  }
  
  public String toString()
  {
    return "[ " + changes + " ]";
  }
  
  /**
   * Sets the name of the object (for debugging).
   */
  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * Gets the name of the object (for debugging).
   */
  public String getName()
  {
    return this.name;
  }

}
