package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;

/**
 * An empty <code>HistoryBrowseCacheDataSource</code> without any data.
 * 
 * 
 */
public final class NoHistoryBrowseCacheDataSource
  implements HistoryBrowseCacheDataSource
{

/**
 * Implements an interface HistoryBrowseCacheDataSource method.
 */
  public int getEndDistance(){
    // Together with an EOD status of true and a WFD status of false, this makes the source look
    // finished and not waiting for data.
    return 0;
  }

/**
 * Implements an interface HistoryBrowseCacheDataSource method.
 */
  public int getHistoryEntryCount(){
    return 0;
  }
  
/**
 * Implements an interface HistoryBrowseCacheDataSource method.
 */
  public byte[] readNext(){
    // Returns null on every call, meaning that no entry is available.
    return null;
  }
  
/**
 * Implements an interface HistoryBrowseCacheDataSource method.
 */
  public void setDirection( HistoryBrowseDirection browseDirection ){

  }
  
/**
 * Implements an interface HistoryBrowseCacheDataSource method.
 */
  public boolean getEODStatus(){
    return true;
  }
  
/**
 * Implements an interface HistoryBrowseCacheDataSource method.
 */
  public boolean getWFDStatus(){
    return false;
  }
  
}
