/*
 * Defines the list identifiers as Enum constants, each pairing its name with the matching int
 * index. The indexes run 0 to 8 but skip 5, so no constant carries index 5, and code that stores
 * or switches on the int values should expect only the eight listed here. The constructor passes
 * both values straight to the Enum base.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class ListIdFrxEnum
      extends Enum
{
   /* constant indexes */
   public static final int _UNDEFINED = 0, _ALARM = 1, _PREALARM = 2, _FAULT = 3, _ISOLATION = 4, _TECHNIC = 6, _ALARM_DELAY_OFF = 7, _MANNED = 8;

   /* constant values */
   public static final ListIdFrxEnum UNDEFINED = new ListIdFrxEnum("UNDEFINED", _UNDEFINED);
   public static final ListIdFrxEnum ALARM = new ListIdFrxEnum("ALARM", _ALARM);
   public static final ListIdFrxEnum PREALARM = new ListIdFrxEnum("PREALARM", _PREALARM);
   public static final ListIdFrxEnum FAULT = new ListIdFrxEnum("FAULT", _FAULT);
   public static final ListIdFrxEnum ISOLATION = new ListIdFrxEnum("ISOLATION", _ISOLATION);
   public static final ListIdFrxEnum TECHNIC = new ListIdFrxEnum("TECHNIC", _TECHNIC);
   public static final ListIdFrxEnum ALARM_DELAY_OFF = new ListIdFrxEnum("ALARM_DELAY_OFF", _ALARM_DELAY_OFF);
   public static final ListIdFrxEnum MANNED = new ListIdFrxEnum("MANNED", _MANNED);

   /**
    * Create a ListIdFrxEnum.
    */
   public ListIdFrxEnum(String stringValue, int intValue)
   {
      super(stringValue, intValue);
   }
}
