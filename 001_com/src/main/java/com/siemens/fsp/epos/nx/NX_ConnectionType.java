/*
 * Two-valued connection type, ACTIVE (0) or PASSIVE (1), used by Host and HostInfo. Its private
 * constructor means no other instances exist.
 */
package com.siemens.fsp.epos.nx;

public final class NX_ConnectionType extends com.siemens.fsp.quickstep.types.Enum {

  /**
   * Common constructor, not public.
   * 
   * @param aStringValue
   * @param anIntValue
   */
  private NX_ConnectionType(String aStringValue, int anIntValue) {
    super(aStringValue, anIntValue);
  }

  public final static NX_ConnectionType ACTIVE = new NX_ConnectionType("ACTIVE", 0);

  public final static NX_ConnectionType PASSIVE = new NX_ConnectionType("PASSIVE", 1);

}
