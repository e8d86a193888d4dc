/*
 * Names two audio output devices with int codes 1 and 2; no value here has code 0.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Enumeration of AudioOutputDeviceEnum.
 *
 */
public class AudioOutputDeviceEnum extends com.siemens.fsp.quickstep.types.Enum {
  public final static int _BUZZER = 1;
  public final static int _SPEAKER = 2;

  /**
   * Buzzer.
   */
  public final static AudioOutputDeviceEnum BUZZER = new AudioOutputDeviceEnum("BUZZER", _BUZZER);
  /**
   * Speaker.
   */
  public final static AudioOutputDeviceEnum SPEAKER = new AudioOutputDeviceEnum("SPEAKER", _SPEAKER);

  /**
   * Passes the name and code unchanged to the base Enum constructor.
   */
  public AudioOutputDeviceEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
