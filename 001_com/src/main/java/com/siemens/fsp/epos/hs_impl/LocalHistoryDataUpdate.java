package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs_impl.lhmem.IndexEntry;

import java.util.List;

/**
 * 
 * Updates history data.
 * 
 * 
 */
public interface LocalHistoryDataUpdate {

/**
 * Updates list of <code>IndexEntry</code> (aIns) and remove <code>IndexEntry</code>
 * instances (aDelList) in implementing objects.
 * 
 * @param aIns - the modified, loaded IndexEntry
 * @param aDelList - a list of elements to be removed
 */
  public void updateSteps( IndexEntry aIns, List aDelList );

/**
 * Clears the history data.
 * 
 * 
 */
  public void clear();
  
} // interface LocalHistoryDataUpdate
