package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryBrowseService;
import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs.HistoryFilter;
import com.siemens.fsp.epos.hs.HistoryStartPosition;
import com.siemens.fsp.epos.hs.LocalHistoryBrowseService;
import com.siemens.fsp.quickstep.kernel.Task;

import java.util.Collection;
import java.util.LinkedList;

/**
 * An instance of this class represents the implementation of the 
 * {@link LocalHistoryBrowseService} interface and is used
 * in the local host. The calls are delegated to a data source created
 * by {@link LocalHSServices#createLHBSDataSrc(LocalHBSSetup)}, e.g.
 * {@link StepsLocalHistoryDataSource} - a list of 
 * <code>IndexEntry</code> elements filtered according selected criteria within 
 * HB request.
 * If the filters do not query the local host, an empty data source is used.
 * 
 */
public class LocalHistoryBrowseServiceImpl
  extends HistoryBrowseServiceImpl 
  implements LocalHistoryBrowseService, LocalHBSSetup
{
  /**
   * Cached HistoryServer class, its name is used for the logger.
   */
  static Class historyServerClass;

/**
 * Static log initialize
 */  
  private static final com.siemens.fsp.quickstep.logging.Logger log = 
    com.siemens.fsp.quickstep.logging.Logging.getLogger(
      (historyServerClass == null ? 
       (historyServerClass = 
        classForName( "com.siemens.fsp.epos.hs.HistoryServer" )) : 
        historyServerClass ).getName()
    );

/**
 * Empty HistoryBrowseService used if there is no data to browse.
 */
  private static final HistoryBrowseService emptyDataSrc = 
    new NoLocalHistoryDataSource();
  
/**
 * Statics 
 */
  private static long nbrOfCreatedInstances;
  /**
   * Raw collection of live instances; every access is synchronized on the collection itself.
   */
  private static Collection instances = new LinkedList();
  
  private LocalHSServices hSservices;
  private HistoryFilterImpl unionFilter;
  /**
   * Volatile because dispose() swaps in the empty source while other threads may be delegating
   * calls.
   */
  private volatile HistoryBrowseService dataSrc;
  
  
  private static void addInstance( HistoryBrowseServiceImpl hbs ) {
    // The counter is incremented outside the lock, so concurrent constructions can lose
    // increments; it is only a statistic.
    nbrOfCreatedInstances ++;
    synchronized(instances) { 
      instances.add( hbs );
    }
  }
  
  
  private static void removeInstance( HistoryBrowseServiceImpl hbs ) {
    synchronized(instances) {
      instances.remove( hbs );
    }
  }
  
  
  /**
   * Returns array of live instances of <code>LocalHistoryBrowseServiceImpl</code>
   */
  public static HistoryBrowseServiceImpl[] getLiveInstances() {
    HistoryBrowseServiceImpl[] retVal;
    synchronized(instances) {
      // The array is sized and filled inside the same lock so that a concurrent add or remove
      // cannot make it mismatch the collection size.
      retVal = new HistoryBrowseServiceImpl[ instances.size() ];
      instances.toArray( retVal );
    }
    return retVal;
  }
  
  
  /**
   * Returns number of created instances of <code>LocalHistoryBrowseServiceImpl</code>
   */
  public static long getNbrOfCreatedInstances(){
    return nbrOfCreatedInstances;
  }

  
  LocalHistoryBrowseServiceImpl( 
                                 LocalHSServices hSservices, 
                                 HistoryFilter primaryFilter,
                                 HistoryFilter secondaryFilter,
                                 boolean readAlsoFutureEntries,
                                 HistoryStartPosition startPosition,
                                 long dateTime,
                                 int endDistance,
                                 HistoryBrowseDirection direction,
                                 Task dataAvailableTask,
                                 Task endDistanceChangeTask,
                                 Task entryCountChangeTask ) {
    
    super( hSservices, primaryFilter, secondaryFilter, readAlsoFutureEntries,
           startPosition, dateTime, endDistance, direction, dataAvailableTask, 
           endDistanceChangeTask, entryCountChangeTask );
    
    this.hSservices = hSservices;
    
    // These casts assume that the base class always holds HistoryFilterImpl instances, or null.
    HistoryFilterImpl f1 = (HistoryFilterImpl)getPrimaryFilter();
    HistoryFilterImpl f2 = (HistoryFilterImpl)getSecondaryFilter();

  /**
   * First (PRIMARY) filter and second (SECONDARY) filter checks whether local
   * host is applied.
   * createFiltersIntersection method merge filters input values into 
   * one filter - unionFilter.
   */
    if ( f1 != null && !f1.isLocalHost( this.hSservices.getHostId() ) ) {

      // A primary filter that excludes the local host yields no data; the filter is still kept so
      // that getFilter() does not return null.
      log.logp( 
        com.siemens.fsp.quickstep.logging.Level.ERROR,
        getClass().getName(),
        "LocalHistoryBrowseServiceImpl",
        "No local host query (primaryFilter)!"
      );
      
      unionFilter = f1;
      dataSrc = emptyDataSrc;
      
    } else if ( f2 != null && !f2.isLocalHost( this.hSservices.getHostId() ) ) {
      
      log.logp( 
        com.siemens.fsp.quickstep.logging.Level.ERROR,
        getClass().getName(),
        "LocalHistoryBrowseServiceImpl",
        "No local host query (secondaryFilter)!"
      );
      
      // Same handling as for the primary filter; the primary filter is checked first, so it wins
      // when both exclude the local host.
      unionFilter = f2;
      dataSrc = emptyDataSrc;
      
    } else {
      
      try { 
        unionFilter = 
          HistoryFilterImpl.createFiltersIntersection( f1, f2 );
        // The data source is created only after unionFilter is set, because the factory reads it
        // back through getFilter() on this object.
        dataSrc = this.hSservices.createLHBSDataSrc( this );
      }
      catch ( HistoryFiltersIntersectionException ex ) {
        log.logp( 
          com.siemens.fsp.quickstep.logging.Level.ERROR,
          getClass().getName(),
          "LocalHistoryBrowseServiceImpl",
          new StringBuffer().append( 
            "Invalid input history filters intersection " 
            + "- empty data source - exception: "  
          ).append(ex).toString()
        );
        // On an intersection failure unionFilter stays null, so getFilter() returns null for this
        // instance.
        dataSrc = emptyDataSrc;
      }
    }

    // Add instance to instance list
    addInstance( this );
  }

  
  // HS API and HB API delegations
  
  public HistoryEntry readNext() {
    return dataSrc.readNext();
  }

  public byte[] readNextSerialized() {
    return dataSrc.readNextSerialized();
  }

  public boolean skipNext() {
    return dataSrc.skipNext();
  }
  
  public void setDirection( HistoryBrowseDirection browseDirection ) {
    
    // A null direction is ignored, leaving the previous direction in effect.
    if ( browseDirection != null )
      dataSrc.setDirection( browseDirection );
  }

/**
 * Implements an interface HistoryBrowseService method.
 */
  public int getEndDistance(){
    return dataSrc.getEndDistance();
  }

/**
 * Implements an interface HistoryBrowseService method.
 */
  public int getHistoryEntryCount(){
    return dataSrc.getHistoryEntryCount();
  }
  
/**
 * Implements an interface HistoryBrowseService method.
 */
  public boolean getEODStatus(){
    return dataSrc.getEODStatus();
  }
  
/**
 * Implements an interface HistoryBrowseService method.
 */
  public boolean getWFDStatus(){
    return dataSrc.getWFDStatus();
  }

/**
 * Implements an interface LocalHBSSetup method
 */
  public HistoryFilterImpl getFilter(){
    return unionFilter;
  }
  
  public void setName( String name ) {
    super.setName( name );
    // The name is also passed on so that the data source carries the same name.
    dataSrc.setName( name );
  }
  
  public void dispose() {
    
    // Swapping in the empty source first means calls racing with dispose reach an inert source
    // rather than a disposed one.
    HistoryBrowseService origDataSrc = dataSrc;
    dataSrc = emptyDataSrc;
    
    // Disposing twice is harmless: the second call only disposes the shared empty source, whose
    // dispose does nothing.
    origDataSrc.dispose();
  
    removeInstance( this );
  }

  static Class classForName( String className )
  {
    try {
      return Class.forName( className );
    } catch ( ClassNotFoundException e ) {
      // A missing class is turned into an Error so that the static logger initialisation fails
      // loudly instead of failing on a checked exception.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
  
}
