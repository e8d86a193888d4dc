package com.siemens.fsp.epos.nx;

/**
 * The int values 0 to 3 distinguish the host kinds; NONE marks a host without NX.
 */
public final class HostNetworkType extends com.siemens.fsp.quickstep.types.Enum {

  /**
   * Common constructor, not public.
   * 
   * @param aStringValue
   * @param anIntValue
   */
  private HostNetworkType(String aStringValue, int anIntValue) {
    super(aStringValue, anIntValue);
  }

  /**
   * Host state, returned for a non NX enabled host
   */
  public final static HostNetworkType NONE = new HostNetworkType("NONE", 0);

  /**
   * Host state, returned for a SafeDLink host.
   */
  public final static HostNetworkType SAFEDLINKHOST = new HostNetworkType(
      "SAFEDLINKHOST", 1);

  /**
   * Host state, returned for a Ethernet host.
   */
  public final static HostNetworkType ETHERNETHOST = new HostNetworkType(
      "ETHERNETHOST", 2);

  /**
   * Host condition, returned for a CAP.
   */
  public final static HostNetworkType CAP = new HostNetworkType("CAP", 3);

}
