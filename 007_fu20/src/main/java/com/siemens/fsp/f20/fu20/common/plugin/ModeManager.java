package com.siemens.fsp.f20.fu20.common.plugin;

/**
 * interface to implement, in order to be able to set the default mode.
 */
public interface ModeManager {

  /**
   * set up the default mode.
   */
  public void setUpDefaultMode();

}
