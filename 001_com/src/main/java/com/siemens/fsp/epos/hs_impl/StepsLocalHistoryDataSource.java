package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs_impl.lhmem.IndexEntry;
import com.siemens.fsp.quickstep.codec.CodecException;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * An instance of this class is a specific HistoryBrowseData for
 * LocalHistoryBrowseService created over a list of IndexEntry instances 
 * taken from a steps list. Only elements corresponding to user requested 
 * filter criteria contained in the Hb request are added into this list.
 * 
 * 
 */
public final class StepsLocalHistoryDataSource extends BaseLocalHistoryDataSource
{
  /**
   * Cached HistoryServer class, its name is used for the logger.
   */
  static Class historyServerClass;

/**
 * Static log initialize
 */  
  private static final com.siemens.fsp.quickstep.logging.Logger log = 
    com.siemens.fsp.quickstep.logging.Logging.getLogger( (historyServerClass == null ? (historyServerClass = classForName("com.siemens.fsp.epos.hs.HistoryServer")) : historyServerClass).getName() );
  
  private final LocalHSServices hSservices;
  private final List ieList;
  /**
   * The read pointer is an index into ieList in the range 0 to size. Reading forward returns the
   * item at the pointer and then advances it; reading backward first decrements the pointer and
   * then returns that item.
   */
  private volatile int readPosition;
  
  /** Number of items in the steps list */
  private volatile int numberOfItems;
  
  public StepsLocalHistoryDataSource( 
                                      LocalHSServices hSservices,
                                      LocalHBSSetup setup ) {
    super( hSservices, setup );
    this.hSservices = hSservices;
    this.ieList = new LinkedList();
    // loadSteps fills ieList and returns the starting read position.
    this.readPosition = this.hSservices.loadSteps( ieList, setup );

    // The size is cached here so that isEndReadPosition() can read it; it must be refreshed after
    // every change to ieList.
    numberOfItems = ieList.size();
    
    updateFlags();
    // The flags must be updated before the WFD status is taken from them.
    initWFDStatus( getWFDStatusInternal() );
    
    super.initialize();
  }
  
/**
 * Returns a size of the steps list. 
 *
 * @return A number of items in the steps list
 */
  public int getNumOfEntries() {
    return numberOfItems;
  } // end of method getNumOfEntries
  
/**
 * Returns a position of read pointer 
 *
 * @return A position of read pointer
 */
  public int getActualPosition() {
    return readPosition;
  } // end of method getActualPosition
  
/**
 * The steps are updated according to aIns and aDelList.
 * The specified (aIns) data are inserted into the steps.
 * The specified (aDelList) data are removed from the steps.
 * 
 * If the browsing is stopped there is an immediate return.
 * If aIns does not match the criteria and aDelList contains no entry
 * of the steps, nothing is changed.
 */
  public void updateSteps( IndexEntry aIns, List aDelList ) {
    
    // A stopped browse ignores updates, so the list stays frozen after a read error.
    if ( isBrowsingStopped() )
      return;
    
  /**
   * Does the incoming History Entry (DRH) fit for actual browsing criteria?
   */
    boolean ins = isMatchingCriteriaEntry( aIns );
  /**
   * Does the incoming List with HistoryEntries to delete fit?
   */
    boolean del = ( aDelList != null && !aDelList.isEmpty() && 
                    isItemsIntersection( aDelList ) );
                    
    if ( ins || del ) {
      synchronized( getLock() ) {
      // 1. Possible insertion of single HistoryEntry
        if ( ins ) {
        
          // Duplicates are not inserted; an entry already present is only logged. The new entry
          // goes to the end of the list whatever its order.
          if ( !ieList.contains( aIns ) ) {
            ieList.add( aIns );
            
            if ( log.isLoggable( com.siemens.fsp.quickstep.logging.Level.DEBUG ) )
              log.logp( 
                com.siemens.fsp.quickstep.logging.Level.DEBUG,
                getClass().getName(), 
                "updateSteps",
                new StringBuffer().append( getTraceID() ).append( 
                  "HE sequenceNbr=" 
                ).append( aIns.getSequenceNbr() ).append( 
                  " inserted"  
                ).toString()
              );
            
          } else {
            
            if ( log.isLoggable( com.siemens.fsp.quickstep.logging.Level.INFO ) )
              log.logp( 
                com.siemens.fsp.quickstep.logging.Level.INFO,
                getClass().getName(), 
                "updateSteps",
                new StringBuffer().append( getTraceID() ).append( 
                  "HE sequenceNbr=" 
                ).append( aIns.getSequenceNbr() ).append( 
                  " already exists"
                ).toString()
              );
          }
        }
        
      // 2. Removal of lists of IndexEntries
        if ( del && aDelList != null ) {
          Iterator iter = aDelList.iterator();
          
          while (iter.hasNext()) {
            
            IndexEntry aDel = ( IndexEntry ) iter.next();
            
          // Is list of elements other 0?
            if ( ieList.size() > 0 ) {
              
              int delPosition = ieList.indexOf( aDel );
          
            // Removal of item.
              if ( delPosition != -1 ) {
              
              // Only if readPosition>0
                if ( readPosition > 0 ) {
                  // Removing an item before the pointer shifts the later items left, so the
                  // pointer moves with them. For example, with a pointer of 3, removing index 1
                  // gives a pointer of 2 and the same next item. Removing the item at the pointer
                  // or after it leaves the pointer unchanged.
                  if ( delPosition < readPosition )
                    readPosition--;
                }
                
                ieList.remove( aDel );
              
                if ( log.isLoggable( com.siemens.fsp.quickstep.logging.Level.DEBUG ) )
                  log.logp( 
                    com.siemens.fsp.quickstep.logging.Level.DEBUG,
                    getClass().getName(), 
                    "updateSteps",
                    new StringBuffer().append( getTraceID() ).append( 
                      "HE sequenceNbr=" 
                    ).append( aDel.getSequenceNbr() ).append( 
                      " removed" 
                    ).toString()
                  );
                
              // Resets position of reading pointer 
                if ( readPosition > ieList.size() )
                  readPosition = ieList.size();
                
                if ( readPosition < 0 )
                  readPosition = 0;
                  
              }
            
            }
            
          } // while(iter.hasNext()) - Removing list ended
        }
        
        // The cached count and the flags are refreshed once after all inserts and removals.
        numberOfItems = ieList.size();
        updateFlags();
      } // synchronized: update of lists ended
    } // if
  
  } // end of method updateSteps

/**
 * Test whether the given items contain at least one 
 * entry of the steps.
 *
 * @return True if steps contains entry.
 */
  private boolean isItemsIntersection( List itemsToCheck ) {
  
    // Returns on the first match, so it costs at most one contains() call per item to check.
    Iterator iter = itemsToCheck.iterator();
    
    while ( iter.hasNext() ) 
      if ( ieList.contains( iter.next() ) )
        return true;
        
    return false;
  }
  
/**
 *
 * Returns next item from steps.
 * @return next item in the browse direction, null if there is none
 */
  private final IndexEntry getNextItem() {
  
    IndexEntry ie = null;
    
    synchronized( getLock() ) {
      // When browsing forward the item is returned at the pointer and the pointer then advances;
      // when browsing backward the pointer moves first. Either way nothing moves at the boundary,
      // and null is returned.
      if ( isForward() ) {
        
        if ( !isEndReadPosition() ) {
          ie = getItem( readPosition );
          readPosition++;
        }
        
      } else {
        
        if ( !isBegReadPosition() ) {
          readPosition--;
          ie = getItem( readPosition );
        }
      }
    }
    
    return ie;
  }

/**
 *
 * Returns a steps item at specified position.
 * @param position
 * @return item at the position
 */
  private IndexEntry getItem( int position ) {
  
    IndexEntry ie;
    
    synchronized( getLock() ) {
      ie = ( IndexEntry ) ieList.get( position );
    }
    
    return ie;
  }
  
/**
 * Clear steps buffer
 */
  public void clear() {
  
    if ( log.isLoggable( com.siemens.fsp.quickstep.logging.Level.INFO ) )
      log.logp( 
        com.siemens.fsp.quickstep.logging.Level.INFO,
        getClass().getName(), 
        "clearSteps",
        new StringBuffer().append( getTraceID() ).append( 
          "Clearing all steps information."
        ).toString()
      );
    
    synchronized ( getLock() ) {
      ieList.clear();
      numberOfItems = 0;
      readPosition = 0;
    }
    
    updateFlags();
  }
    
/**
 * Implements an interface HistoryBrowserService method.
 */
  public HistoryEntry readNext() {

    if( isBrowsingStopped() )
      return null;

    HistoryEntry he = null;
    
    synchronized( getLock() ) {
      try {
        
        // At most two attempts are made. If the first entry cannot be read, the pointer has
        // already moved past it, so the second attempt reads the following entry and the
        // unreadable one is skipped.
        int cnt = 0;
        IndexEntry ie = null;
        
        do {
        
          cnt++;
          he = null;
          ie = getNextItem();
          
          if( ie != null )
            he = hSservices.readHistoryEntry( ie );
            
          if( log.isLoggable( com.siemens.fsp.quickstep.logging.Level.DEBUG ) && ie != null && he == null )
            log.logp( 
              com.siemens.fsp.quickstep.logging.Level.DEBUG,
              getClass().getName(), 
              "readNext",
              new StringBuffer().append( getTraceID() ).append( 
                "HE sequenceNbr=" 
              ).append( ie.getSequenceNbr() ).append( 
                " could not be read from storage! Try:" 
              ).append( cnt ).toString()
            );
          
        } while( ie != null && he == null && cnt <= 1 );
        
        // A count above 1 means that the first entry failed and the retry was used.
        if( cnt > 1 && log.isLoggable( com.siemens.fsp.quickstep.logging.Level.INFO ) )
          log.logp( 
            com.siemens.fsp.quickstep.logging.Level.INFO,
            getClass().getName(), 
            "readNext",
            new StringBuffer().append( "Autocorrection for reading position " ).append( readPosition ).toString()
          );
          
      // Failed IO.
        if( ie != null && he == null ) {
      	
          log.logp( 
            com.siemens.fsp.quickstep.logging.Level.ERROR,
            getClass().getName(), 
            "readNext",
            new StringBuffer().append( getTraceID() ).append( 
              "History Entry SequenceNbr: " 
            ).append( ie.getSequenceNbr() ).append( 
              " could not be retrieved from storage!" 
            ).append( " The null History Entry is returned and the browsing is stopped !" ).toString()
          );
          
          stopBrowsing();
        }
        
      } catch( CodecException ex ) {
        
        log.logp( 
          com.siemens.fsp.quickstep.logging.Level.ERROR,
          getClass().getName(), 
          "readNext",
          new StringBuffer().append( getTraceID() ).append( 
          "CodecException. The null History Entry is returned and the browsing is stopped !" ).toString(),
          ex
        );
        
        he = null;
        stopBrowsing();
      }
      
      // The flags are refreshed after every read attempt, because the pointer may have moved even
      // when no entry was returned.
      updateFlags();
      
      if( he != null ) {
        setClientWaitState( false );
      } else {
        // After an empty read the client is told to wait only if the WFD status says more data may
        // still arrive.
        setClientWaitState( getWFDStatusInternal() );
      }
      
    } // synchronized
    
    return he;
    
  } // end of method readNext

/**
 * Implements an interface HistoryBrowserService method.
 */
  public byte[] readNextSerialized() {
    byte[] buf = null;
    
    if( isBrowsingStopped() )
      return buf;
    
    synchronized( getLock() )  {
    
      try {
        int cnt = 0;
        IndexEntry ie = null;
        
        // Same two-attempt scheme as readNext, skipping at most one unreadable entry.
        do {
          cnt++;
          buf = null;
          ie = getNextItem();
          
          if( ie != null )
            buf = hSservices.readHistoryEntrySerialized( ie );
            
          if( log.isLoggable( com.siemens.fsp.quickstep.logging.Level.DEBUG ) && ie != null && buf == null )
            log.logp( 
              com.siemens.fsp.quickstep.logging.Level.DEBUG,
              getClass().getName(), 
              "readNext",
              new StringBuffer().append( getTraceID() ).append( 
                "HE sequenceNbr=" 
              ).append( ie.getSequenceNbr() ).append( 
                " could not be read from storage! Try:" 
              ).append( cnt ).toString()
            );
          
        } while( ie != null && buf == null && cnt <= 1 );
        
        if( cnt > 1 && log.isLoggable( com.siemens.fsp.quickstep.logging.Level.INFO ) )
          log.logp(
            com.siemens.fsp.quickstep.logging.Level.INFO, 
            getClass().getName(), 
            "readNext",
            new StringBuffer().append( "Autocorrection for reading position " ).append( readPosition ).toString()
          );
          
      // Failed IO.
        if( ie != null && buf == null ) {
        
          log.logp( com.siemens.fsp.quickstep.logging.Level.ERROR, getClass().getName(), "readNext",
            new StringBuffer().append( getTraceID() ).append( "History Entry SequenceNbr: " ).append( ie.getSequenceNbr() ).append( " could not be retrieved from storage!" ).
            append( " The null History Entry is returned and the browsing is stopped !" ).toString() );
            
          stopBrowsing();
        }
        
      } catch( CodecException ex ) {
      
        log.logp( com.siemens.fsp.quickstep.logging.Level.ERROR, getClass().getName(), "readNext",
          new StringBuffer().append( getTraceID() ).append( "CodecException. The null History Entry is returned and the browsing is stopped !" ).toString(), ex );
        buf = null;
        stopBrowsing();
      }
      
      updateFlags();
      if ( buf != null ) {
        setClientWaitState( false );
      } 
      else {
        setClientWaitState( getWFDStatusInternal() );
      }
      
    } //synchronized
    
    return buf;
  
  } // end of method readNextSerialized

/**
 * Implements an interface HistoryBrowserService method.
 */
  public final boolean skipNext() {
  
    // Moves the pointer without touching storage, so a skip can never fail on input or output.
    boolean is = false;
    
    if( !isBrowsingStopped() ) {
    
      is = getNextItem() != null;
      updateFlags();
      
      if( is ) {
        setClientWaitState( false );
      } else {
        setClientWaitState( getWFDStatusInternal() );
      }
    }
    
    return is;
  }

/**
 * Tells whether the read pointer is at the beginning of the steps.
 * 
 * @return true if there is no item before the read pointer
 */
  protected boolean isBegReadPosition() {
    return readPosition <= 0;
  }

/**
 * Tells whether the read pointer is at the end of the steps.
 * 
 * @return true if there is no item after the read pointer
 */
  protected boolean isEndReadPosition() {
    // Compared against the cached count, which stays in step with ieList because every change
    // updates them together under the lock.
    return readPosition >= numberOfItems;
  }

  static Class classForName( String className )
  {
    try {
      return Class.forName( className );
    } catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
  
} // end of StepsLocalHistoryDataSource class
