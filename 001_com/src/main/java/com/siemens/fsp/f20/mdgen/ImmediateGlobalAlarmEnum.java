/*
 * Defines six alarm settings as constants of the quickstep Enum base type, each pairing its name
 * string with an int code from 0 to 5.
 */
package com.siemens.fsp.f20.mdgen;

public class ImmediateGlobalAlarmEnum extends com.siemens.fsp.quickstep.types.Enum{

   /**
    * Passes the name and the int code unchanged to the base Enum constructor.
    */
   public ImmediateGlobalAlarmEnum(String value, int intRep){
      super(value, intRep);
   }
   /**
    * Each int constant is declared just before its object and used to build it, so the object's
    * code always matches the int constant; for example, ALARM_IN_SITE carries 3.
    */
   public static final int _OFF = 0;
   public static final ImmediateGlobalAlarmEnum OFF = new ImmediateGlobalAlarmEnum("OFF", _OFF);
   public static final int _ALARM_IN_AREA = 1;
   public static final ImmediateGlobalAlarmEnum ALARM_IN_AREA = new ImmediateGlobalAlarmEnum("ALARM_IN_AREA", _ALARM_IN_AREA);
   public static final int _FAULT_IN_AREA = 2;
   public static final ImmediateGlobalAlarmEnum FAULT_IN_AREA = new ImmediateGlobalAlarmEnum("FAULT_IN_AREA", _FAULT_IN_AREA);
   public static final int _ALARM_IN_SITE = 3;
   public static final ImmediateGlobalAlarmEnum ALARM_IN_SITE = new ImmediateGlobalAlarmEnum("ALARM_IN_SITE", _ALARM_IN_SITE);
   public static final int _FAULT_IN_SITE = 4;
   public static final ImmediateGlobalAlarmEnum FAULT_IN_SITE = new ImmediateGlobalAlarmEnum("FAULT_IN_SITE", _FAULT_IN_SITE);
   public static final int _ALWAYS = 5;
   public static final ImmediateGlobalAlarmEnum ALWAYS = new ImmediateGlobalAlarmEnum("ALWAYS", _ALWAYS);
}
