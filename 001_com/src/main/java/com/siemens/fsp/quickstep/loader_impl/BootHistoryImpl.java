/*
 * Supplies the BootHistory object that QuickSTEPImpl creates once per instance and hands out.
 */
package com.siemens.fsp.quickstep.loader_impl;

import com.siemens.fsp.quickstep.loader.BootHistory;

import java.util.List;

class BootHistoryImpl 
  implements BootHistory
{
  public void addState(final BootState state) {
  }

  public List getEntries() {
    return null;
  }

}
