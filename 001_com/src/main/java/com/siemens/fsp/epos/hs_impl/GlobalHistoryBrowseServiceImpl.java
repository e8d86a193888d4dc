package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.GlobalHistoryBrowseService;
import com.siemens.fsp.epos.hs.HistoryBrowseCache;
import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs.HistoryFilter;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs.HistoryStartPosition;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.Collection;
import java.util.LinkedList;

/** Implementation of the Global History Browse Service.
 * It extends HistoryBrowseServiceImpl and improves Browse to handle history entries of many hosts.
 * <br>
 * Specifics:
 * <br>
 * Support of "ENDDISTANCE" startingPosition only for single host case.
 * <p>
 * The history browser must be disposed (dispose() call) if it is not used anymore, in order to free
 * resources.
 * @see com.siemens.fsp.epos.hs.GlobalHistoryServer
 * @see com.siemens.fsp.epos.hs.GlobalHistoryQueryService
 * @see GlobalHSServices
 * @see com.siemens.fsp.epos.hs.GlobalHistoryBrowseService
 * @see com.siemens.fsp.epos.hs.HistoryBrowseService
 * @see com.siemens.fsp.epos.hs.HistoryFilter
 * @see com.siemens.fsp.epos.hs.HistoryStartPosition
 */
public final class GlobalHistoryBrowseServiceImpl extends HistoryBrowseServiceImpl implements GlobalHistoryBrowseService {
 /* log object */
  private static final Logger log = Logging.getLogger(HistoryServer.class.getName());
 /**
 * Counts the number of created instances of the class.
 */
  private static long nbrOfCreatedInstances;
 /**
 * Holds all (dispose not called yet) live instances.
 * @see #getLiveInstances()
 */
  private static Collection instances = new LinkedList();
/** HistoryBrowseCacheDataSource implementation which returns always null. It is used in the failure case.
 */  
  private static final HistoryBrowseCacheDataSource emptyDataSrc = new NoHistoryBrowseCacheDataSource();
 /**
 * The HistoryServices instance back link.
 */
  private final GlobalHSServices hSservices;
/** HistoryBrowseCacheDataSource implementation. It provides the history entries and is the instance of the cache itself.
 * @see #getHistoryBrowseCache() 
 */  
  private volatile HistoryBrowseCacheDataSource dataSrc;
 /**
 * The history browse cache.
 */  
  private volatile HistoryBrowseCache cache;
 /**
 * Indicates whether the browse is disposed (or active).
 */
  private volatile boolean isDisposed = false;
/**
 * The concerned Host Ids.
 * Null if it cannot be determined
 */
  private int[] concernedHostIds = null;
/**
 * Holds the Browse history entry count of each read operation (read to cache).
 */
  private int dataBlockSize = HistoryServer.DEFAULT_DATA_BLOCK_SIZE;

  private static void addInstance (HistoryBrowseServiceImpl hbs) {
	 // The counter is incremented outside the lock, so concurrent constructions can lose an
	 // increment; only the collection itself is guarded.
	 nbrOfCreatedInstances++;
	 synchronized(instances) {
		 instances.add(hbs);
	 }
  }
  private static void removeInstance (HistoryBrowseServiceImpl hbs) {
	 synchronized(instances) {
		 instances.remove(hbs);
	 }
  }
/** Get the "live" instances (dispose() not called).
 * @return array of HistoryBrowseServiceImpl
 */
  public static HistoryBrowseServiceImpl[] getLiveInstances() {
	 HistoryBrowseServiceImpl[] retVal;
	 synchronized(instances) {
		 // Sizing and copying happen under the same lock so the array matches the collection
		 // exactly at one moment.
		 retVal = new HistoryBrowseServiceImpl[instances.size()];
		 instances.toArray(retVal);
	 }
	 return retVal;
  }
/** Returns the number of the created instances.
 * @return number of instances
 */
  public static long getNbrOfCreatedInstances() {
	  return nbrOfCreatedInstances;
  }

/** History Browse Service Implementation constructor.
 * This constructor is package private.
 * @param hSservices the HistoryServices instance back link
 * @param primaryFilter the HistoryFilter instance for the primary filter
 * @param secondaryFilter the HistoryFilter instance for the secondary filter
 * @param readAlsoFutureEntries Specifies if also history entries newly arrived during browsing
 * while reaching the end of history should be read.
 * @param startPosition The kind of the starting position in history.
 * If HistoryStartPosition.DATETIME, the dateTime param must specified the corresponding time. If HistoryStartPosition.ENDDISTANCE,
 * the endDistance param must specified the corresponding distance. ENDDISTANCE is supported only for a single host;
 * otherwise END and FORWARD reading are set.
 * @param dateTime The data/time value corresponding to the starting position to consider.
 * If HistoryStartPosition.DATETIME, this param must be specified.
 * @param endDistance An integer value specifying the end-distance to consider.
 * If HistoryStartPosition.ENDDISTANCE, this param must be specified.
 * @param direction The direction for reading
 * @param dataAvailableTask the Task instance to inform the clients that data is available (or a longer waiting was canceled).
 * @param endDistanceChangeTask the Task instance to inform the clients that the internal endDistance shifts for a specific value
 * @param entryCountChangeTask the Task instance to inform the clients that the internal history entry count shifts for a specific value.
 * @param dataBlockSize the number of entries to read in one block
 */
  GlobalHistoryBrowseServiceImpl(GlobalHSServices hSservices,
		  HistoryFilter primaryFilter, HistoryFilter secondaryFilter,
		  boolean readAlsoFutureEntries, HistoryStartPosition startPosition, long dateTime, int endDistance, HistoryBrowseDirection direction,
		  Task dataAvailableTask, Task endDistanceChangeTask, Task entryCountChangeTask, int dataBlockSize) {
	  // The superclass stores the setup (start position, direction, tasks); the host-ID check
	  // below may override start position and direction afterwards, so it must run after this
	  // call.
	  super(hSservices, primaryFilter,   secondaryFilter,  readAlsoFutureEntries, startPosition, dateTime, endDistance, direction,
                 dataAvailableTask,  endDistanceChangeTask, entryCountChangeTask);
      this.hSservices = hSservices;
      try {
          concernedHostIds = HistoryFilterImpl.createConcernedHostIds(hSservices.getHostId(), (HistoryFilterImpl)getPrimaryFilter(), (HistoryFilterImpl)getSecondaryFilter());
          // ENDDISTANCE is rejected only when the host set is known and has other than one entry;
          // a null result (hosts undetermined) keeps the requested start position.
          if (concernedHostIds != null && concernedHostIds.length != 1 && HistoryStartPosition.ENDDISTANCE.equals(startPosition)) {
             log.logp(Level.ERROR, this.getClass().getName(), "GlobalHistoryBrowseServiceImpl", "Global History Browser Service supports 'ENDDISTANCE' starting position only for single host browsing!  The END starting position, and FORWARD reading is set.");
             setStartPosition(HistoryStartPosition.END);
             setstartingDirection(HistoryBrowseDirection.FORWARD);
          }
          // One object serves as both data source and cache, so dataSrc and cache refer to the
          // same instance until dispose replaces dataSrc.
          HistoryBrowseCacheImpl src = new HistoryBrowseCacheImpl(this);
          dataSrc = src;
          cache = src;
          // The block size is stored only when the filters intersect; on failure the field keeps
          // HistoryServer.DEFAULT_DATA_BLOCK_SIZE.
          this.dataBlockSize = dataBlockSize;
      } catch (HistoryFiltersIntersectionException ex) {
    	  /* on failure - log the error and use an "empty" Browse instead of throwing an exception
    	   */ 
             log.logp(Level.ERROR, this.getClass().getName(), "GlobalHistoryBrowseServiceImpl", new StringBuffer().append("Invalid input history filters intersection - empty data source - exception: ").append(ex).toString());
             // With non-intersecting filters the browse is still created but yields no entries,
             // and getHistoryBrowseCache returns null.
             dataSrc = emptyDataSrc;
             cache = null;
      }
      // Registration happens on both the success and the failure path, so every constructed
      // instance is listed until dispose removes it.
      addInstance(this);
  }
// Implementation of HistoryBrowseService, excluding already those ones implemented by the HistoryBrowseServiceImpl parent
  
/** Reads the next history entry.
 * If the entry cannot be decoded, null is returned and the browse is disposed.
* @return the next entry from the history (according to the specified filter and other browse settings) or null
 * @see HistoryBrowseCache
 * @see HistoryBrowseCacheDataSource
 */  
  public HistoryEntry readNext() {
	  HistoryEntry he = null;
      // Every navigation call goes through dataSrc, so after dispose all of them read from the
      // empty source instead of failing.
      byte[] hbuf = dataSrc.readNext();
      if(hbuf != null) {
          DecodeData buf = Codec.createDecodeByteBuffer(hbuf);
          he = new HistoryEntryImpl();
          try {
        	 he.decode(buf);
          } catch (DecodeDataException ex) {
              log.logp(Level.ERROR, this.getClass().getName(), "readNext", new StringBuffer().append("Exception: ")
            		  .append((ex.toString())).append(". The null History Entry is returned and the browsing is stopped !").toString());
              // The entry is set back to null because the decode may have filled it partially;
              // dispose then switches to the empty source so later calls return null too.
              he = null; // in addition to no more data should be returned by the next call...
              dispose();
          }
      }
	  return he;
  }
  /** Returns the next entry from the browse cache in serialized form.
   * The returned byte array is same format as produced by the serialize method of a history entry.
   * @return the next history entry in serialized form - see comments of HistoryEntry.serialize() method for details
   * @see HistoryEntry#serialize()   
   */
  public byte[] readNextSerialized(){
          // No decoding is done here, so a corrupt entry is returned as raw bytes and does not
          // dispose the browse.
          return dataSrc.readNext();
  }
  /** Skips the next history entry.
   * @return true if the next entry could be skipped successfully (a next entry exists)
   * @see HistoryBrowseService#skipNext()
   */
  public boolean skipNext() {
    // check (determine) the existence of the next entry without deserialization
	boolean retVal = (dataSrc.readNext() != null);
	return retVal;
  }
 /** Set the browse direction. Affects only following navigation operations.
  * @param browseDirection new direction. If null, the current direction is retained
  */
  public void setDirection(HistoryBrowseDirection browseDirection) {
	 // Ignoring null keeps the data source from receiving an undefined direction.
	 if(browseDirection != null) { 
	     dataSrc.setDirection(browseDirection);
	 }
 }
 /**Returns the current position (endDistance) of the Browse within the history.
  * @return the current endDistance parameter
  */
  public int getEndDistance() {
	 return dataSrc.getEndDistance();
 }
 /**Returns the current history entry count
  * matching the implicit browse filter <see>HistoryBrowseService</see>. 
  * @return the current history entry count
  */
  public int getHistoryEntryCount() {
	 return dataSrc.getHistoryEntryCount();
 }  
/**Returns the history EOD (end of data) status in the current browse direction.
 * EOD condition means, that the history end in the current browse direction has been reached.
  * @return true in EOD condition
  */
 public boolean getEODStatus(){
	 return dataSrc.getEODStatus();
 }
/**Returns the WFD (wait for data) status.
 * @return true in WFD condition
 */
 public boolean getWFDStatus() {
	 return dataSrc.getWFDStatus();
 }
 
/** Returns the history browse cache instance.
 * @return HistoryBrowseCache instance, or null if the filters do not intersect
 */  
  public HistoryBrowseCache getHistoryBrowseCache() {
		return cache;
  }
/** Disposes the browse.
* The data source is replaced by an empty one, so no more data is provided by the calls of this instance.
* Repeated dispose command (dispose is already executed) is ignored.
  * @see #isDisposed
  */  
  public void dispose() {
	  // The flag is set first so a reentrant call to dispose, for example from disposeGHBS,
	  // returns at once instead of releasing twice.
	  if(!isDisposed) {
		 isDisposed = true;
		 // The owning service is told before the data source is swapped; cache is left as is, so
		 // getHistoryBrowseCache may still return the old cache after dispose.
		 hSservices.disposeGHBS(this);
	     dataSrc = emptyDataSrc;
	     // remove object from instances list (dispose() of HistoryBrowseServiceImpl is not called)
	     removeInstance(this);
	  }
  }
// implementation of methods of com.siemens.fsp.epos.hs.GlobalHistoryBrowseService 
 /** Get the concerned host IDs collection.
  * The method returns null, if the concerned host IDs cannot be determined.
  * @return Array of int containing the host IDs, which effectively appear in the browse result (a copy)
  */
  public int[] getConcernedHostIds() {
	  int[] hostIds = null;
	  // Null and empty arrays are returned as they are; only a non-empty array is copied so
	  // callers cannot change the stored host IDs.
	  if(concernedHostIds == null || concernedHostIds.length == 0)
		  hostIds = concernedHostIds;
      else {
		 hostIds = new int[concernedHostIds.length];
		 System.arraycopy(concernedHostIds, 0, hostIds, 0, concernedHostIds.length);
      }
      return hostIds;
  }
  /** Get effective Browse block size.
   * @return size of block (number of entries in each data chunk)
   */
  public int getDataBlockSize() {
	  return dataBlockSize;
  }
}
