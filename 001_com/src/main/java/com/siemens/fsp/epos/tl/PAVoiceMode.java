/*
 * Type-safe constants for PA voice modes, each pairing a name with a numeric code that is passed
 * to the Enum base.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;


public class PAVoiceMode extends Enum {
  /**
   * Protected, so subclasses may add further modes.
   */
  protected PAVoiceMode(String str,int numericValue) {
    super(str, numericValue);
  }

  public static final PAVoiceMode ON = new PAVoiceMode("ON", 0);
  
  public static final PAVoiceMode OFF = new PAVoiceMode("OFF", 1);
  
  public static final PAVoiceMode SILENCE = new PAVoiceMode("SILENCE", 2);
  
  public static final PAVoiceMode UNSILENCE = new PAVoiceMode("UNSILENCE", 3);
  
  public static final PAVoiceMode TEST = new PAVoiceMode("TEST", 4);
  
  /**
   * Set apart from the consecutive codes 0 to 4.
   */
  public static final PAVoiceMode UNDEFINED = new PAVoiceMode("UNDEFINED", 99);
}
