/*
 * Holds one overwrite-protection setting for an event category: a protection size, the previous
 * size and a file name. There are no setters, so the values are fixed at construction.
 * StorageConfig.getAllProtectionConf returns an array of these.
 */
package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.tl.EventCategory;

public class OverwriteProtectionConf {
  private EventCategory eventCategory;
  private int protectionSize;
  private int oldProtectionSize;
  private String fileName;

  
  public OverwriteProtectionConf( EventCategory eventCategory, int protectionSize, int oldProtectionSize, String fileName ) {
    this.eventCategory = eventCategory;
    this.protectionSize = protectionSize;
    this.oldProtectionSize = oldProtectionSize;
    this.fileName = fileName;
  }
  
  
  public int getProtectionSize() {
    return protectionSize;
  }

  
  /**
   * Returns the oldProtectionSize constructor argument unchanged.
   */
  public int getPreviousProtectionSize() {
    return oldProtectionSize;
  }

  
  public EventCategory getEventCategory() {
    return eventCategory;
  }
  
  
  public String getFileName() {
    return fileName;
  }

} //class OverwriteProtectionConf
