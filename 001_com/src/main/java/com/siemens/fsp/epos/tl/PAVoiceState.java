/*
 * Type-safe constants for PA voice states, each pairing a name with a numeric code passed to the
 * Enum base; QUIET to SYSTEMFAULT take codes 0 to 4.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;


public class PAVoiceState extends Enum {
  protected PAVoiceState(String str,int numericValue) {
    super(str, numericValue);
  }

  public static final PAVoiceState QUIET = new PAVoiceState("QUIET", 0);
  
  public static final PAVoiceState ALERT = new PAVoiceState("ALERT", 1);
  
  public static final PAVoiceState EVAC = new PAVoiceState("EVAC", 2);
  
  public static final PAVoiceState FAULT = new PAVoiceState("FAULT", 3);

  public static final PAVoiceState SYSTEMFAULT = new PAVoiceState("SYSTEMFAULT", 4);
  
  /**
   * UNDEFINED sits apart at 99.
   */
  public static final PAVoiceState UNDEFINED = new PAVoiceState("UNDEFINED", 99);
}
