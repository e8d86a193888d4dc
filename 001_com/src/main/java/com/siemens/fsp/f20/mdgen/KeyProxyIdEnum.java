/*
 * Defines three fixed key proxy id instances, each pairing a name with an int constant from 1 to
 * 3. The int constants are compile-time values, so they can serve as switch labels, while the
 * instances are passed around as objects.
 */
package com.siemens.fsp.f20.mdgen;

public class KeyProxyIdEnum extends com.siemens.fsp.quickstep.types.Enum
{

  // **********************************************
  // constants

  public final static int _FBA_CH_HORN  = 1;
  public final static int _FBA_CH_RESET  = 2;
  public final static int _NONE  = 3;

  // **********************************************
  // enum instances

  public static final KeyProxyIdEnum FBA_CH_HORN = new KeyProxyIdEnum("FBA_CH_HORN", _FBA_CH_HORN);
  public static final KeyProxyIdEnum FBA_CH_RESET = new KeyProxyIdEnum("FBA_CH_RESET", _FBA_CH_RESET);
  public static final KeyProxyIdEnum NONE = new KeyProxyIdEnum("NONE", _NONE);

  // **********************************************
  // constructor

  public KeyProxyIdEnum(String stringValue, int intValue)
  {
    super(stringValue, intValue);
  }
}
