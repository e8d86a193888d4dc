package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs.LocalHistoryBrowseService;

/**
 * An empty data source used by the <code>LocalHistoryBrowseServiceImpl</code> class.
 * 
 * 
 */
public final class NoLocalHistoryDataSource
  implements LocalHistoryBrowseService {

/**
 * Implements an interface HistoryBrowserService method.
 */
  public HistoryEntry readNext(){
    // Every read returns null, and getEODStatus() reports the end of data, so browsers stop
    // immediately.
    return null;
  }

/**
 * Implements an interface HistoryBrowserService method.
 */
  public byte[] readNextSerialized(){
    return null;
  }

/**
 * Implements an interface HistoryBrowserService method.
 */
  public boolean skipNext(){
    return false;
  }

/**
 * Implements an interface HistoryBrowserService method.
 */  
  public void setDirection( HistoryBrowseDirection browseDirection ) {
    
  }

/**
 * Implements an interface HistoryBrowserService method.
 */
  public int getEndDistance(){
    return 0;
  }

/**
 * Implements an interface HistoryBrowserService method.
 */
  public int getHistoryEntryCount(){
    return 0;
  }

/**
 * Implements an interface HistoryBrowserService method.
 */
  public boolean getEODStatus(){
    // Always reports the end of data, and the WFD status is false, so a client never waits on this
    // source.
    return true;
  }

/**
 * Implements an interface HistoryBrowserService method.
 */
  public boolean getWFDStatus(){
    return false;
  }

/**
 * Implements an interface HistoryBrowserService method.
 */
  public void dispose(){
  
  }

/**
 * Implements an interface method.
 */  
  public void setName( String name ){

  }
  
  public String getName(){
    return null;
  }

}
