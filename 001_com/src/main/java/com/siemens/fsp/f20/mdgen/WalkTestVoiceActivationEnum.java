/*
 * Declares two named values, each pairing a string name with an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class WalkTestVoiceActivationEnum extends com.siemens.fsp.quickstep.types.Enum
{
  /**
   * The int codes 1 and 2 are public so callers can compare codes directly; the instance constants
   * below are built from these same numbers.
   */
  public static final int _CONFIGURED_TEST_AUDIO_SEQUENCE = 1;
  public static final int _CONFIGURED_AUDIO_SEQUENCE = 2;

  /**
   * Constructor using given enum values.
   */
  public WalkTestVoiceActivationEnum(String stringValue, int intValue)
  {
    super(stringValue, intValue);
  }

  /**
   * Constant for enum value CONFIGURED_TEST_AUDIO_SEQUENCE.
   */
  public static final WalkTestVoiceActivationEnum CONFIGURED_TEST_AUDIO_SEQUENCE =
    new WalkTestVoiceActivationEnum("CONFIGURED_TEST_AUDIO_SEQUENCE", _CONFIGURED_TEST_AUDIO_SEQUENCE);

  /**
   * Constant for enum value CONFIGURED_AUDIO_SEQUENCE.
   */
  public static final WalkTestVoiceActivationEnum CONFIGURED_AUDIO_SEQUENCE =
    new WalkTestVoiceActivationEnum("CONFIGURED_AUDIO_SEQUENCE", _CONFIGURED_AUDIO_SEQUENCE);

}
