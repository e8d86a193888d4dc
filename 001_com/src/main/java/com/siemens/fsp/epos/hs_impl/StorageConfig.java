package com.siemens.fsp.epos.hs_impl;

/**
 * Configuration of the history storage.
 */
public interface StorageConfig
{

/**
 * Method informs about the primary memory file name, when real file used 
 * (and related data are not kept only in RAM).
 *
 * @return absolute path + file name, null otherwise
 */
  public String getPrimaryMemoryFileName();


/**
 * Indicates whether if file clear or rename content is used as the backup
 * strategy.
 *
 * @return true if the backup is used for clear
 */
  public boolean isBackupForClear();


/**
 * Returns indication how many entries are guaranteed to be locked
 * in the memory (not able to be overwritten in mem parts).
 */
  public int getGuaranteeLastEntries();
  
/**
 * Returns the previous indication how many entries are guaranteed to be locked
 * in the memory (not able to be overwritten in mem parts).
 */
  public int getPreviousGuaranteeLastEntries();
  
/**
 * Returns array of overwrite protection configuration entries, which is used for used specific protection of particular event category
 * 
 * @return - array of overwrite protection configuration entries
 */
  public OverwriteProtectionConf[] getAllProtectionConf();
}
