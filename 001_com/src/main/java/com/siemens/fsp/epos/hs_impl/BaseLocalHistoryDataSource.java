package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs_impl.lhmem.IndexEntry;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.List;

/**
 * Implementation of the LHBS data source interface. It collects useful attributes and methods used in all children.
 * It handles access from LHBS implementations. It also seperates access from clients and access from implementations.
 * It initializes all attributes and reacts on client requests.
 */
public abstract class BaseLocalHistoryDataSource implements LocalHistoryData
{
  // **************************************************************************
  //   Variables
  // **************************************************************************
  
  /** Reference to a logger instance. */
  private final static Logger log = Logging.getLogger(com.siemens.fsp.epos.hs.HistoryServer.class.getName());

  
  // variables for static setup
  
  /** Access to local history service (get access interfaces). */
  private final LocalHSServices hSservices;
  
  /** Setup data set. */
  private final LocalHBSSetup   setup;

  
  // variables for efficiency
  
  /** Flag indicates the setting of the direction value (see constructor and setDirection()). */
  private volatile boolean isForward;
  
  
  // initial variables
  
  /** 
   * Browsing direction (supplied by setup or by setDirection() method).
   */
  private HistoryBrowseDirection direction;
  
  
  // internal status variables
  
  /** Information about actual number of the history entries (within the constrains given by Filters). */
  private volatile int     historyEntryCount;
  
  /** Information about actual end-distance (within the constrains given by Filters). */
  private volatile int     endDistance;
  
  /** Information about an end status of the data to read (used in getEODStatus()). */
  private volatile boolean eODStatus;
  
  /** Internal state of data availability, reflecting the situation only from LocalHBS point of view. <p>
   * Handling (set/get): <br>
   * - set in updateFlags() method <br>
   * - get in getWFDStatusInternal() method */
  private volatile boolean wFDStatusInternal;
  
  /** Waiting field status as reported to the client (set by setClientWaitState() and initWFDStatus()). */
  private volatile boolean wFDStatus;
  
  
  // more internal status variables
  
  /** Indicates if the browsing for this LHBS was stopped. <p>
   * For a get operation on this state there is the method isBrowsingStopped(). </p> <p>
   * Usage: <br>
   * - init state on <code>false</code> at creation </p> */
  private volatile boolean isBrowsingStopped = false;
  
  
  // locks
  
  /** Resource-lock. <br>
   * This variable is used in order to synchronize all accesses to internal variables. */
  private final Object lock = new Object();

  
  // information about tasks
  
  /** Flag for ON (true) / OFF (false) status of DataAvailableTask initiation. */
  private volatile boolean isDataAvailableTurnOn = false;
  
  /** Flag for ON (true) / OFF (false) status of EndDistanceChangeTask initiation. */
  private volatile boolean isEndDistanceTurnOn = false;
  
  /** Flag for ON (true) / OFF (false) status of EntryCountChangeTask initiation. */
  private volatile boolean isHECountTurnOn = false;
  
  
  // for debugging
  
  /** Name of the object (chosen by client). */
  private String name;
  
  
  // **************************************************************************
  //   Constructor
  // **************************************************************************
  
  /**
   * Constructor for the LHBS data source. It is called from the childs.<br>
   * 
   * Here is only the initialization of the context-attributes.
   * 
   * @param hSservices Access to local history service (get access interfaces).
   * @param setup Setup data set.
   */
  public BaseLocalHistoryDataSource(LocalHSServices hSservices, LocalHBSSetup setup)
  {
    this.hSservices = hSservices;
    this.setup = setup;

    direction = this.setup.getStartingDirection();
    // isForward caches the direction check so readers need not compare enums; it must be refreshed
    // wherever direction changes.
    isForward = isForwardDirection();
  }
  
  
  // **************************************************************************
  //   Methods
  // **************************************************************************
  
  // -------------------------------------------------------------
  // local methods
  // -------------------------------------------------------------
  
  /**
   * Initialization hook for LHBS data sources, to be called after construction.
   */
  protected void initialize()
  {
  }
  
  /**
   * Access to the actual direction marker. <br>
   * 
   * @return Current direction. <code>true</code> is forward, <code>false</code> is backward.
   */
  protected boolean isForward()
  {
    return isForward;
  }
  
  /**
   * Checks whether the current browsing direction is forward. <br>
   * 
   * @return Current direction. <code>true</code> is forward, <code>false</code> is backward.
   */
  private final boolean isForwardDirection()
  {
    return HistoryBrowseDirection.FORWARD.equals(direction);
  }
  
  /**
   * Getting the resource-lock. <br>
   * 
   * @return Lock resource.
   */
  protected final Object getLock()
  {
    return lock;
  }
  
  
  // -------------------------------------------------------------
  // client-related methods
  // -------------------------------------------------------------
  
  //**************************************************************************
  //** support of LocalHistoryBrowseService
  //**************************************************************************
  
    /**
     * @see com.siemens.fsp.epos.hs.LocalHistoryBrowseService#setDirection(com.siemens.fsp.epos.hs.HistoryBrowseDirection) 
     */
    public void setDirection (HistoryBrowseDirection browseDirection)
    {
      // After browsing stops, direction changes are ignored, as are null directions.
      if ( !isBrowsingStopped && (browseDirection != null) )
      {
        synchronized (lock)
        {
          this.direction = browseDirection;
          // Direction and its cached flag change together under the lock so updateFlags sees a
          // consistent pair.
          this.isForward = isForwardDirection();
          updateFlags();  
  
          // A direction change means other entries are available at once, so the client is taken
          // out of the waiting state, which also disables the DataAvailableTask.
          setClientWaitState(false);
        }
      }
    }
    public int getEndDistance()
    {
      // Reading the end distance arms the change task once; it fires at most once per read, since
      // sendNotifications disarms it.
      setEndDistanceOn();
      
      return this.endDistance;
    }
	public int getHistoryEntryCount()
    {
      // Like getEndDistance, each read re-arms the entry-count change task for a single
      // notification.
      setHECountOn();
      
      return this.historyEntryCount;
    }
      
  //**************************************************************************
  //** support of HistoryBrowseService
  //**************************************************************************

    /**
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getEODStatus()
     */
    public boolean getEODStatus ()
    {
      // A stopped source always reports end of data, whatever eODStatus holds.
      if (isBrowsingStopped)
        return true;
      else
        return (this.eODStatus);
    }
    /**
     * @see com.siemens.fsp.epos.hs.HistoryBrowseService#getWFDStatus()
     */
    public boolean getWFDStatus()
    {
      // A stopped source never reports waiting, so the client does not wait for data that will not
      // come.
      if (isBrowsingStopped)
        return false;
      else
        return (this.wFDStatus);
    }
    
    /**
     * Initialize waiting field status. <br>
     * 
     * It allows initialization of the waiting field status as reported to the client.
     * 
     * @param initWFDStatus Wished waiting field status.
     */
    protected void initWFDStatus(final boolean initWFDStatus)
    {
      this.wFDStatus = initWFDStatus;
    }
    /**
     * Sets the waiting field status reported to the client. <br>
     * 
     * Switching to waiting enables the DataAvailableTask (if configured), otherwise it is disabled. <br>
     * The method is called here automatically by setDirection() method, the reason for this is, that due to a 
     * change in direction, other entries must immediately be provided. <br>
     * It may also be called from the children.
     * 
     * @param newWFDStatus New value for external waiting field status.
     */
    protected void setClientWaitState(final boolean newWFDStatus)
    {
      if (log.isLoggable(Level.DEBUG))
      {
        if (this.wFDStatus != newWFDStatus)
          log.logp(Level.DEBUG, getClass().getName(), "setWFDStatus", getTraceID()+"WFD status: "+newWFDStatus);
      }
      
      // Waiting arms the DataAvailableTask only when the setup supplies one; leaving the waiting
      // state always disarms it.
      if (newWFDStatus)
      {
        setDataAvailableTurnOn(setup.getDataAvailableTask() != null);
      }
      else
      {
        setDataAvailableTurnOn(false);
      }
      
      this.wFDStatus = newWFDStatus;
    }

    // -------------------------------------------------------------
    // internal methods
    // -------------------------------------------------------------
        
    /**
     * Get internal state of data availability. <br>
     * 
     * This method transmits the actual status of wFDStatusInternal attribute; the external wFDStatus is set with help of 
     * setClientWaitState() method. 
     * 
     * @return <code>true</code>, means, that the forward reading position reached the end and future entries
     *         are awaited.<br>
     *         So there is no entry for reading options at the moment.<br>
     */
    protected boolean getWFDStatusInternal()
    {
      // Same stop rule as getWFDStatus, but for the internal flag set by updateFlags.
      if (isBrowsingStopped)
        return false;
      else
        return (wFDStatusInternal);
    }

    // -------------------------------------------------------------

  protected abstract boolean isBegReadPosition();

  protected abstract boolean isEndReadPosition();
  
  public abstract int getActualPosition();
  
  public abstract int getNumOfEntries();

    /**
     * Update flags.
     * <p>
     * Updates the internal flags. <br>
     * These are:
     * <ul><li>wFDStatusInternal,</li>
     * <li>endDistance</li>
     * <li>historyEntryCount</li>
     * <li>eODStatus</li></ul>
     * This update is done due to or actually to make possible the check of the read position.
     * </p>
     * <p><b>Hint: </b>The method has to be called always, if the position of the reading point changes.
     * </p>
     */
    protected void updateFlags()
    {
      boolean isDataAvailableEvent = false;
      boolean isEndDistanceEvent = false;
      boolean isHECountEvent = false;
      boolean changed = false;

      boolean prevWFDStatusInternal;
      int prevEndDistance;
      int prevHistoryEntryCount;
      
      synchronized (lock)
      {
        prevWFDStatusInternal = wFDStatusInternal;
        prevEndDistance = endDistance;
        prevHistoryEntryCount = historyEntryCount;

        // Both flags start cleared, so they stay false unless a boundary or the stop state is
        // found below.
        eODStatus = false;
        wFDStatusInternal = false;
        
        // set the new values
        historyEntryCount = this.getNumOfEntries();
        // End distance is the number of entries still ahead of the read position, e.g. 50 entries
        // at position 42 gives 8.
        endDistance = historyEntryCount - getActualPosition();

        if (isBrowsingStopped)
        {
          eODStatus = true;
          wFDStatusInternal = false;
        }
        else
        {
          // The beginning is a boundary only when reading backward, and the end only when reading
          // forward; a boundary in the opposite direction still lets browsing go on.
          if (isBegReadPosition() && !isForward)  // boundary reached?
          {
            eODStatus = true;    // NO_DIR
            wFDStatusInternal = false;
          }
          else if (isEndReadPosition() && isForward)  // boundary reached?
          {
            eODStatus = true;    // NO_DIR
            // At the forward end, waiting for future entries applies only when the setup asks to
            // read them too.
            wFDStatusInternal = setup.getReadAlsoFutureEntries();
          }
        }

        // Data becomes available when the internal waiting state goes from true to false; the
        // opposite transition raises no event.
        isDataAvailableEvent = !wFDStatusInternal && prevWFDStatusInternal; 
        isEndDistanceEvent = (prevEndDistance != endDistance);
        isHECountEvent = (prevHistoryEntryCount != historyEntryCount);
        changed = isDataAvailableEvent || isEndDistanceEvent || isHECountEvent;
      }

      // Notifications are sent outside the lock so scheduling tasks does not hold the resource
      // lock.
      if (changed)
      {
        if (log.isLoggable(Level.DEBUG))
        {
          log.logp(Level.DEBUG, getClass().getName(), "updateCounters", getTraceID() +
              "Counters updated: OLD: count="+prevHistoryEntryCount+", "+"enddist="+prevEndDistance+
              ", wfdInternal="+prevWFDStatusInternal+"///"+
              " NEW: count="+historyEntryCount+", "+"enddist="+endDistance+
              ", wfdInternal="+wFDStatusInternal);
        }

        sendNotifications(isDataAvailableEvent, isEndDistanceEvent, isHECountEvent);
      }
    }
  
  private void sendNotifications(boolean isDataAvailableEvent, boolean isEndDistanceEvent, boolean isHECountEvent)
  {
    // Each task is disarmed before scheduling, so a client gets one notification per arming and
    // must re-arm by reading the value or waiting again.
    if (isDataAvailableEvent && isDataAvailableTurnOn)
    {
      if (log.isLoggable(Level.DEBUG))
        log.logp(Level.DEBUG, getClass().getName(), "sendNotifications", getTraceID()+"DataAvailableTask is scheduled");
      isDataAvailableTurnOn = false;
      Kernel.getTaskScheduler().schedule(setup.getDataAvailableTask());
    }
    if (isEndDistanceEvent && isEndDistanceTurnOn)
    {
      if (log.isLoggable(Level.DEBUG))
        log.logp(Level.DEBUG, getClass().getName(), "sendNotifications", getTraceID()+"EndDistanceChangeTask is scheduled");
      isEndDistanceTurnOn = false;
      Kernel.getTaskScheduler().schedule(setup.getEndDistanceChangeTask());
    }
    if (isHECountEvent && isHECountTurnOn)
    {
      if (log.isLoggable(Level.DEBUG))
        log.logp(Level.DEBUG, getClass().getName(), "sendNotifications", getTraceID()+"EntryCountChangeTask is scheduled");
      isHECountTurnOn = false;
      Kernel.getTaskScheduler().schedule(setup.getEntryCountChangeTask());
    }
  }
  
  /**
   * Checking of entry selection criteria from an entry. <br>
   * 
   * The method returns the decision result of matching or not matching of the data by the filter of the setup. <br>
   * 
   * @param ent The IndexEntry to check.
   * @return <code>true</code>, iff the given entry is not <code>null</code> and fulfills all criteria values, false otherwise.
   */
  protected boolean isMatchingCriteriaEntry(IndexEntry ent)
  {
    // Null entries never match, so the filter is never called with null.
    return ((ent != null) && (setup.getFilter().isMatchingAllCriteria(ent)));
  }

  /**
   * Stop browsing. <br>
   * 
   * Sets the internal attribute <code>isBrowsingStopped</code> to true and so causes the stop of the browse system. <br>
   * Do the needed cleanup works. <br>
   */
  protected void stopBrowsing()
  {
    if (log.isLoggable(Level.INFO))
      log.logp(Level.INFO, getClass().getName(), "stopBrowsing", getTraceID() + "Browsing is to be stopped.");
    
    // set internal state
    isBrowsingStopped = true;
    
    // The flag is set before clear() so concurrent readers already see the stopped state during
    // cleanup.
    clear();
  }

  /**
   * Check if this LHBS/source was stopped. <br>
   * 
   * @return <code>true</code> if browsing of this LHBS was stopped.
   */
  protected boolean isBrowsingStopped()
  {
    return (isBrowsingStopped);
  }
  
  /**
   * Init according <code>isEndDistanceTurnOn</code> attribute. <br>
   * 
   * It calls this method at each entry of getEndDistance() method to refresh the attribute.
   */
  protected void setEndDistanceOn()
  {
    // Arming depends only on whether the setup has the task; with no task configured it stays off.
    isEndDistanceTurnOn = (setup.getEndDistanceChangeTask() != null);
  }
  
  /**
   * Init according <code>isHECountTurnOn</code> attribute. <br>
   * 
   * It calls this method at each entry of getHistoryEntryCount() method to refresh the attribute.
   */
  protected void setHECountOn()
  {
    isHECountTurnOn = (setup.getEntryCountChangeTask() != null);
  }
  
  /**
   * Init according <code>isDataAvailableTurnOn</code> attribute. <br>
   * 
   * It calls this method at each entry of setClientWaitState() method to refresh the attribute.
   * 
   * @param isDataAvailableTurnOn Indicate ON (true) / OFF (false) status.
   */
  protected void setDataAvailableTurnOn(boolean isDataAvailableTurnOn)
  {
    if (log.isLoggable(Level.DEBUG))
    {
      if (this.isDataAvailableTurnOn != isDataAvailableTurnOn)
        log.logp(Level.DEBUG, getClass().getName(), "setWFDStatus", getTraceID() +
            "DataAvailableTask turn: " + (isDataAvailableTurnOn? "ON" : "OFF"));
    }
    
    this.isDataAvailableTurnOn = isDataAvailableTurnOn;
  }

  /**
   * Frees the LHBS data source on server side.
   */
  public void dispose()
  {
    hSservices.disposeLHBSDataSrc(this);
  }

  /**
   * Sets the name of the object (for debugging).
   */
  public void setName(String name) {
    this.name = name;
  }
    
  /**
   * Gets the name of the object (for debugging).
   */
  public String getName() {
    return this.name;
  }

  /**
   * Gets the trace ID of the object. 
   * 
   * @return The trace ID.
   */
  protected String getTraceID()
  {
    String id = getName();
    if (id == null)
      id = "" + this.hashCode();
    
    return "LHBS " + id + ": ";
  }

  // **************************************************************************

  /**
   * Provides the next history entry, if possible in the given direction.
   * 
   * @return The next history entry, if possible. Otherwise it returns null.
   */
  public abstract HistoryEntry readNext();

  /**
   * Provides the next history entry in serialized form.
   */
  public abstract byte[] readNextSerialized();

  /**
   * Try to skip the next history entry.<br>
   * 
   * @return <code>true</code> iff skipping was possible.
   */
  public abstract boolean skipNext();

  //-----------------------------------------------------------------------------------------------------------------------------------------------
  /**
   * Updates the step information for a newly read entry.
   * 
   * @param entry The newly read, matching entry.
   * @param stepList Information about the step.
   */
  public abstract void updateSteps(IndexEntry entry, List stepList);

  //-----------------------------------------------------------------------------------------------------------------------------------------------
  /** 
   * Cleanup of the data source; called when browsing is stopped.
   */
  public abstract void clear();

}
