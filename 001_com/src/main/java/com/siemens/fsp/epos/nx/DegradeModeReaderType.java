/*
 * Names the reader, Ethernet (0) or SafeDLink (1), that received a DegradeModeIndication. Its
 * private constructor keeps these two constants the only instances.
 */
package com.siemens.fsp.epos.nx;

public final class DegradeModeReaderType extends com.siemens.fsp.quickstep.types.Enum {

  /**
   * Common constructor, not public.
   * 
   * @param aStringValue
   * @param anIntValue
   */
  private DegradeModeReaderType(String aStringValue, int anIntValue) {
    super(aStringValue, anIntValue);
  }
  
  public static final DegradeModeReaderType ETHERNET = new DegradeModeReaderType("Ethernet", 0);
  public static final DegradeModeReaderType SAFE_D_LINK = new DegradeModeReaderType("SafeDLink", 1);
}
