/*
 * Defines the six SafeDLink module states on top of the quickstep Enum base. Each state exists
 * twice: as an int code (the underscore constants) for raw comparisons, and as an object constant
 * built from its name and that same code. Keep each object's name and code matched to its int
 * constant.
 */
package com.siemens.fsp.f20.mdgen;

public class SafeDLinkModuleStateEnum
  extends com.siemens.fsp.quickstep.types.Enum
{
  /**
   * Codes run from 1 to 6 with no gaps, so 0 matches no state here.
   */
  public static final int _NO_FAULT                        = 1;
  public static final int _GENERAL_COMMUNICATION_FAULT     = 2;
  public static final int _CONFIGURATION_FAULT             = 3;
  public static final int _NETWORK_UNRELIABLE_FAULT        = 4;
  public static final int _NETWORK_ERROR_SINGLE_NODE       = 5;
  public static final int _NETWORK_CONFIG_ERROR_DOUBLE_ADDRESS
                                                             = 6;

  public static final SafeDLinkModuleStateEnum NO_FAULT =
      new SafeDLinkModuleStateEnum("NO_FAULT", _NO_FAULT);
  public static final SafeDLinkModuleStateEnum GENERAL_COMMUNICATION_FAULT =
      new SafeDLinkModuleStateEnum("GENERAL_COMMUNICATION_FAULT", _GENERAL_COMMUNICATION_FAULT);
  public static final SafeDLinkModuleStateEnum CONFIGURATION_FAULT =
      new SafeDLinkModuleStateEnum("CONFIGURATION_FAULT", _CONFIGURATION_FAULT);
  public static final SafeDLinkModuleStateEnum NETWORK_UNRELIABLE_FAULT =
      new SafeDLinkModuleStateEnum("NETWORK_UNRELIABLE_FAULT", _NETWORK_UNRELIABLE_FAULT);
  public static final SafeDLinkModuleStateEnum NETWORK_ERROR_SINGLE_NODE =
      new SafeDLinkModuleStateEnum("NETWORK_ERROR_SINGLE_NODE", _NETWORK_ERROR_SINGLE_NODE);
  public static final SafeDLinkModuleStateEnum NETWORK_CONFIG_ERROR_DOUBLE_ADDRESS =
      new SafeDLinkModuleStateEnum("NETWORK_CONFIG_ERROR_DOUBLE_ADDRESS", _NETWORK_CONFIG_ERROR_DOUBLE_ADDRESS);

  /**
   * Passes the name and code to the base unchanged. Nothing here stops a caller from making a
   * second instance with a code that is already in use.
   */
  public SafeDLinkModuleStateEnum(String stringValue, int intValue)
  {
    super(stringValue, intValue);
  }

}
