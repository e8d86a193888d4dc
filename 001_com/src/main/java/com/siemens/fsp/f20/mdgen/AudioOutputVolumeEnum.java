/*
 * Names five volume levels in 25 percent steps with int codes 1 to 5; code 0 is not used.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Enumeration of AudioOutputVolumeEnum.
 *
 */
public class AudioOutputVolumeEnum extends com.siemens.fsp.quickstep.types.Enum {
  /**
   * The percentage follows from the code as (code minus 1) times 25, so code 3 gives (3 - 1) × 25
   * = 50, matching PERCENT_50, and code 5 gives 100.
   */
  public final static int _PERCENT_0 = 1;
  public final static int _PERCENT_25 = 2;
  public final static int _PERCENT_50 = 3;
  public final static int _PERCENT_75 = 4;
  public final static int _PERCENT_100 = 5;

  /**
   * 0% Volume.
   */
  public final static AudioOutputVolumeEnum PERCENT_0 = new AudioOutputVolumeEnum("PERCENT_0", _PERCENT_0);
  /**
   * 25% Volume.
   */
  public final static AudioOutputVolumeEnum PERCENT_25 = new AudioOutputVolumeEnum("PERCENT_25", _PERCENT_25);
  /**
   * 50% Volume.
   */
  public final static AudioOutputVolumeEnum PERCENT_50 = new AudioOutputVolumeEnum("PERCENT_50", _PERCENT_50);
  /**
   * 75% Volume.
   */
  public final static AudioOutputVolumeEnum PERCENT_75 = new AudioOutputVolumeEnum("PERCENT_75", _PERCENT_75);
  /**
   * 100% Volume.
   */
  public final static AudioOutputVolumeEnum PERCENT_100 = new AudioOutputVolumeEnum("PERCENT_100", _PERCENT_100);

  /**
   * The string given to each constant matches its field name.
   */
  public AudioOutputVolumeEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
