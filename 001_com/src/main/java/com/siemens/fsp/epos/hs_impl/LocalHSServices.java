package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryBrowseService;
import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs_impl.lhmem.IndexEntry;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

import java.util.List;

/**
 * Interface provides local specific services which are available to
 * LocalHistoryBrowseService.
 * 
 */
public interface LocalHSServices extends HSServices {

/**
 * Returns a History Browse Data Source. 
 *
 * @param setup - parameters used to setup HB service
 * @return HistoryBrowseService
 */
  HistoryBrowseService createLHBSDataSrc( LocalHBSSetup setup );
  
/**
 * Releases resources of the Data Source. 
 *
 * @param dataSrc - HB service (data source) to be disposed
 */
  void disposeLHBSDataSrc( HistoryBrowseService dataSrc );
  
/**
 * Loads History Entries (IndexEntries) from storages into the steps list.
 *
 * @param steps - Loaded History Entries are returned
 * @param setup - parameters used to setup HB service
 * @return A read position of the loaded steps list 
 */
  int loadSteps( List steps, LocalHBSSetup setup );
    
/**
 * Reads one History Entry content from the storage. 
 *
 * @param entry - index entry
 * @return null - in case of error or storage info 
 * <code>HistoryEntry</code> cotains data read from storage specified by 
 * <code>StorageInfo</code> contained by <code>entry</code>
 * @exception DecodeDataException The reading of the History Entry failed.
 * @exception EncodeDataException The reading of the History Entry failed.
 */
  HistoryEntry readHistoryEntry( IndexEntry entry )
    throws DecodeDataException, EncodeDataException;

/** 
 * Reads one serialized History Entry content from the storage. 
 *
 * @param entry - index entry
 * @return null - in case of error or serialized storage info 
 * serialized  <code>HistoryEntry</code> cotains data read from storage
 * specified by <code>StorageInfo</code> contained by <code>entry</code>
 * @exception DecodeDataException The reading of the History Entry failed.
 * @exception EncodeDataException The reading of the History Entry failed.
 */
  byte[] readHistoryEntrySerialized( IndexEntry entry )
    throws DecodeDataException, EncodeDataException;
  
}
