package com.siemens.fsp.f20.mdgen;

/**
 * Each instance pairs a name with its int shortcut.
 */
public class EncodingEnum extends com.siemens.fsp.quickstep.types.Enum {
  /*
   * 
   * Possible values as int shortcuts
   */
  public static final int           _UTF_8                     = 0;
  
  /**
   * The shortcuts 0 and 1 must stay distinct, because the int value identifies the encoding.
   */
  public static final int           _UTF_16                    = 1;
  
  /*
   * Public enum definitions
   */
  public static final EncodingEnum UTF_8                   = new EncodingEnum("UTF_8", _UTF_8);
  
  public static final EncodingEnum UTF_16                  = new EncodingEnum("UTF_16", _UTF_16);
  
  /**
   * A new value
   * 
   * @param stringValue String value
   * @param intValue int shortcut value
   */
  public EncodingEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
