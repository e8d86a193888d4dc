package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

/**
 *
 * A storage for Model manager settings.
 *
 */
public class ModelManagerSettings {

  /**
   * Could be overridden by clients to return true,
   * if BDV address read/write errors may be silently ignored.
   *
   * @return true, if BDV address errors may be ignored
   */
  public boolean canIgnoreBDVAddressErrors() {
    // The default is strict: BDV address errors are not ignored unless a subclass overrides this.
    return false;
  }
}
