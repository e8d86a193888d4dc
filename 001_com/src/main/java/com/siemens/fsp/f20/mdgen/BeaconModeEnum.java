/*
 * Six beacon modes as name and int code pairs on the shared Enum base, numbered 0 to 5 in
 * declaration order. The two delayed variants take codes 4 and 5, after BY_CONTROL, rather than
 * sitting next to their undelayed forms. Code order therefore does not group related modes.
 */
package com.siemens.fsp.f20.mdgen;

public class BeaconModeEnum extends com.siemens.fsp.quickstep.types.Enum {

  public static final int _ALERT_AND_EVAC = 0;
  public static final int _EVAC = 1;
  public static final int _DEGRADE = 2;
  public static final int _BY_CONTROL = 3;
  public static final int _ALERT_AND_EVAC_DELAYED = 4;
  public static final int _EVAC_DELAYED = 5;
  public static final BeaconModeEnum ALERT_AND_EVAC = new BeaconModeEnum("ALERT_AND_EVAC", _ALERT_AND_EVAC);
  public static final BeaconModeEnum EVAC = new BeaconModeEnum("EVAC", _EVAC);
  public static final BeaconModeEnum DEGRADE = new BeaconModeEnum("DEGRADE", _DEGRADE);
  public static final BeaconModeEnum BY_CONTROL = new BeaconModeEnum("BY_CONTROL", _BY_CONTROL);
  public static final BeaconModeEnum ALERT_AND_EVAC_DELAYED = new BeaconModeEnum("ALERT_AND_EVAC_DELAYED", _ALERT_AND_EVAC_DELAYED);
  public static final BeaconModeEnum EVAC_DELAYED = new BeaconModeEnum("EVAC_DELAYED", _EVAC_DELAYED);

  public BeaconModeEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }

}
