/*
 * Defines eight purge modes as named values with int codes 0 to 7: code 0 is off, codes 1 to 3 are
 * the automatic modes and codes 4 to 7 are the intermittent ones.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Enumeration of AsdPurgeModeEnum.
 *
 */
public class AsdPurgeModeEnum extends com.siemens.fsp.quickstep.types.Enum {
  public final static int _ASD_OFF = 0;
  /**
   * Automatic mode n keeps code n, so ASD_AUTO_MODE_2 has code 2.
   */
  public final static int _ASD_AUTO_MODE_1 = 1;
  public final static int _ASD_AUTO_MODE_2 = 2;
  public final static int _ASD_AUTO_MODE_3 = 3;
  /**
   * Intermittent numbering starts again at 1 while the codes carry on after the last automatic
   * code, so intermittent mode n has code n plus 3; for example, ASD_INTER_MODE_2 has code 5.
   */
  public final static int _ASD_INTER_MODE_1 = 4;
  public final static int _ASD_INTER_MODE_2 = 5;
  public final static int _ASD_INTER_MODE_3 = 6;
  public final static int _ASD_INTER_MODE_4 = 7;

  /**
   * Mode Off.
   */
  public final static AsdPurgeModeEnum ASD_OFF = new AsdPurgeModeEnum("ASD_OFF", _ASD_OFF);
  /**
   * Automatic Mode 1.
   */
  public final static AsdPurgeModeEnum ASD_AUTO_MODE_1 = new AsdPurgeModeEnum("ASD_AUTO_MODE_1", _ASD_AUTO_MODE_1);
  /**
   * Automatic Mode 2.
   */
  public final static AsdPurgeModeEnum ASD_AUTO_MODE_2 = new AsdPurgeModeEnum("ASD_AUTO_MODE_2", _ASD_AUTO_MODE_2);
  /**
   * Automatic Mode 3.
   */
  public final static AsdPurgeModeEnum ASD_AUTO_MODE_3 = new AsdPurgeModeEnum("ASD_AUTO_MODE_3", _ASD_AUTO_MODE_3);
  /**
   * Intermittent Mode 1.
   */
  public final static AsdPurgeModeEnum ASD_INTER_MODE_1 = new AsdPurgeModeEnum("ASD_INTER_MODE_1", _ASD_INTER_MODE_1);
  /**
   * Intermittent Mode 2.
   */
  public final static AsdPurgeModeEnum ASD_INTER_MODE_2 = new AsdPurgeModeEnum("ASD_INTER_MODE_2", _ASD_INTER_MODE_2);
  /**
   * Intermittent Mode 3.
   */
  public final static AsdPurgeModeEnum ASD_INTER_MODE_3 = new AsdPurgeModeEnum("ASD_INTER_MODE_3", _ASD_INTER_MODE_3);
  /**
   * Intermittent Mode 4.
   */
  public final static AsdPurgeModeEnum ASD_INTER_MODE_4 = new AsdPurgeModeEnum("ASD_INTER_MODE_4", _ASD_INTER_MODE_4);

  /**
   * The constructor is public, so values beyond the eight constants can be built; each passes its
   * name and code to the base Enum constructor as given.
   */
  public AsdPurgeModeEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
