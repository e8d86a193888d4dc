package com.siemens.fsp.f20.mdgen;

/**
 * Values start at 1; the int constants are the codes passed to each instance and let code switch
 * on the int value.
 */
public class WalkTestActivationEnum extends com.siemens.fsp.quickstep.types.Enum
{
  public static final int _SOUNDERS_ALL = 1;
  public static final int _SOUNDERS_AS_IN_NORMAL_MODE = 2;

  /**
   * Constructor using given enum values.
   */
  public WalkTestActivationEnum(String stringValue, int intValue)
  {
    super(stringValue, intValue);
  }

  /**
   * Constant for enum value SOUNDERS_ALL.
   */
  public static final WalkTestActivationEnum SOUNDERS_ALL =
    new WalkTestActivationEnum("SOUNDERS_ALL", _SOUNDERS_ALL);

  /**
   * Constant for enum value SOUNDERS_AS_IN_NORMAL_MODE.
   */
  public static final WalkTestActivationEnum SOUNDERS_AS_IN_NORMAL_MODE =
    new WalkTestActivationEnum("SOUNDERS_AS_IN_NORMAL_MODE", _SOUNDERS_AS_IN_NORMAL_MODE);

}
