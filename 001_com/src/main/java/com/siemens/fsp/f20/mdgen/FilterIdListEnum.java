/*
 * Defines a fixed set of named filter-list codes, each available twice: as a plain int constant
 * with a leading underscore, and as a FilterIdListEnum object built from the same name without the
 * underscore and the same number. The int forms are compile-time constants, so they can serve as
 * switch case labels or be held as raw numbers. The objects pass a name together with the number
 * to the quickstep Enum base type. Codes run from 0 for UNDEFINED to 37 for LIST_HIDDEN, with no
 * gaps or repeats.
 */
package com.siemens.fsp.f20.mdgen;

/** Enumeration class FilterIdListEnum */
public class FilterIdListEnum extends com.siemens.fsp.quickstep.types.Enum {

   /**
    * UNDEFINED takes 0, the default value of an int field, so an int that was never assigned reads
    * as this code rather than as any list.
    */
   public static final int _UNDEFINED = 0;

   /**
    * The codes from here on all begin with _LIST_ and count up by one in declaration order; a new
    * code should take the next free number after 37 so that no existing name and number pair
    * changes.
    */
   public static final int _LIST_ALARM = 1;

   public static final int _LIST_PREALARM = 2;

   public static final int _LIST_FAULT = 3;

   public static final int _LIST_ISOL = 4;

   public static final int _LIST_TEST = 5;

   public static final int _LIST_TEST_MODE_DETECTOR = 6;

   public static final int _LIST_TECHNICAL = 7;

   public static final int _LIST_ACTIVE = 8;

   public static final int _LIST_INFO = 9;

   /**
    * The alarm codes are not contiguous: _LIST_ALARM is 1, the fire, gas, burglary, holdup and
    * tamper variants are 10, 11, 13, 14 and 15, and the mass notification ones are 31 and 32, so a
    * single range check cannot pick out every alarm list.
    */
   public static final int _LIST_ALARM_FIRE = 10;

   public static final int _LIST_ALARM_GAS = 11;

   public static final int _LIST_SUPERVISORY = 12;

   public static final int _LIST_ALARM_BURGLARY = 13;

   public static final int _LIST_ALARM_HOLDUP = 14;

   public static final int _LIST_ALARM_TAMPER = 15;

   public static final int _LIST_ARMED = 16;

   public static final int _LIST_DISARMED = 17;

   public static final int _LIST_REMOTE_TRANSMISSION = 18;

   public static final int _LIST_ALARM_DEVICES = 19;

   public static final int _LIST_CONTROLS = 20;

   public static final int _LIST_KEY_DEPOT = 21;

   public static final int _LIST_SYSTEM = 22;

   public static final int _LIST_MANNED_UNMANNED = 23;

   public static final int _LIST_ALARM_DELAY_OFF = 24;

   public static final int _LIST_INTRUSION_AREA_STATE = 25;

   public static final int _LIST_DAY_NIGHT = 26;

   public static final int _LIST_CONTROLS_CONFIRMED = 27;

   public static final int _LIST_CONTROLS_UNCONFIRMED = 28;

   public static final int _LIST_EXTINGUISHING = 29;

   public static final int _LIST_TEST_ACTIVATION = 30;

   public static final int _LIST_ALARM_MASSNOTIFICATIONHIGH = 31;

   public static final int _LIST_ALARM_MASSNOTIFICATIONLOW = 32;

   public static final int _LIST_EMERGENCY = 33;

   public static final int _LIST_FAULT_FIRE = 34;

   public static final int _LIST_FAULT_MASSNOTIFICATION = 35;

   public static final int _LIST_VERIFICATION = 36;

   /**
    * 37 is the highest code, so the 38 codes from 0 to 37 fit an array indexed by value.
    */
   public static final int _LIST_HIDDEN = 37;

   /**
    * Each object pairs the int constant's name, without the underscore, with that constant's
    * number; for example, UNDEFINED is ("UNDEFINED", 0). The number is written as a literal rather
    * than as _UNDEFINED, so changing only one side leaves the pair out of step.
    */
   public static final FilterIdListEnum UNDEFINED =
      new FilterIdListEnum("UNDEFINED", 0);

   public static final FilterIdListEnum LIST_ALARM =
      new FilterIdListEnum("LIST_ALARM", 1);

   public static final FilterIdListEnum LIST_PREALARM =
      new FilterIdListEnum("LIST_PREALARM", 2);

   public static final FilterIdListEnum LIST_FAULT =
      new FilterIdListEnum("LIST_FAULT", 3);

   public static final FilterIdListEnum LIST_ISOL =
      new FilterIdListEnum("LIST_ISOL", 4);

   public static final FilterIdListEnum LIST_TEST =
      new FilterIdListEnum("LIST_TEST", 5);

   public static final FilterIdListEnum LIST_TEST_MODE_DETECTOR =
      new FilterIdListEnum("LIST_TEST_MODE_DETECTOR", 6);

   public static final FilterIdListEnum LIST_TECHNICAL =
      new FilterIdListEnum("LIST_TECHNICAL", 7);

   public static final FilterIdListEnum LIST_ACTIVE =
      new FilterIdListEnum("LIST_ACTIVE", 8);

   public static final FilterIdListEnum LIST_INFO =
      new FilterIdListEnum("LIST_INFO", 9);

   public static final FilterIdListEnum LIST_ALARM_FIRE =
      new FilterIdListEnum("LIST_ALARM_FIRE", 10);

   public static final FilterIdListEnum LIST_ALARM_GAS =
      new FilterIdListEnum("LIST_ALARM_GAS", 11);

   public static final FilterIdListEnum LIST_SUPERVISORY =
      new FilterIdListEnum("LIST_SUPERVISORY", 12);

   public static final FilterIdListEnum LIST_ALARM_BURGLARY =
      new FilterIdListEnum("LIST_ALARM_BURGLARY", 13);

   public static final FilterIdListEnum LIST_ALARM_HOLDUP =
      new FilterIdListEnum("LIST_ALARM_HOLDUP", 14);

   public static final FilterIdListEnum LIST_ALARM_TAMPER =
      new FilterIdListEnum("LIST_ALARM_TAMPER", 15);

   public static final FilterIdListEnum LIST_ARMED =
      new FilterIdListEnum("LIST_ARMED", 16);

   public static final FilterIdListEnum LIST_DISARMED =
      new FilterIdListEnum("LIST_DISARMED", 17);

   public static final FilterIdListEnum LIST_REMOTE_TRANSMISSION =
      new FilterIdListEnum("LIST_REMOTE_TRANSMISSION", 18);

   public static final FilterIdListEnum LIST_ALARM_DEVICES =
      new FilterIdListEnum("LIST_ALARM_DEVICES", 19);

   public static final FilterIdListEnum LIST_CONTROLS =
      new FilterIdListEnum("LIST_CONTROLS", 20);

   public static final FilterIdListEnum LIST_KEY_DEPOT =
      new FilterIdListEnum("LIST_KEY_DEPOT", 21);

   public static final FilterIdListEnum LIST_SYSTEM =
      new FilterIdListEnum("LIST_SYSTEM", 22);

   public static final FilterIdListEnum LIST_MANNED_UNMANNED =
      new FilterIdListEnum("LIST_MANNED_UNMANNED", 23);

   public static final FilterIdListEnum LIST_ALARM_DELAY_OFF =
      new FilterIdListEnum("LIST_ALARM_DELAY_OFF", 24);

   public static final FilterIdListEnum LIST_INTRUSION_AREA_STATE =
      new FilterIdListEnum("LIST_INTRUSION_AREA_STATE", 25);

   public static final FilterIdListEnum LIST_DAY_NIGHT =
      new FilterIdListEnum("LIST_DAY_NIGHT", 26);

   public static final FilterIdListEnum LIST_CONTROLS_CONFIRMED =
      new FilterIdListEnum("LIST_CONTROLS_CONFIRMED", 27);

   public static final FilterIdListEnum LIST_CONTROLS_UNCONFIRMED =
      new FilterIdListEnum("LIST_CONTROLS_UNCONFIRMED", 28);

   public static final FilterIdListEnum LIST_EXTINGUISHING =
      new FilterIdListEnum("LIST_EXTINGUISHING", 29);

   public static final FilterIdListEnum LIST_TEST_ACTIVATION =
      new FilterIdListEnum("LIST_TEST_ACTIVATION", 30);

   public static final FilterIdListEnum LIST_ALARM_MASSNOTIFICATIONHIGH =
      new FilterIdListEnum("LIST_ALARM_MASSNOTIFICATIONHIGH", 31);

   public static final FilterIdListEnum LIST_ALARM_MASSNOTIFICATIONLOW =
      new FilterIdListEnum("LIST_ALARM_MASSNOTIFICATIONLOW", 32);

   public static final FilterIdListEnum LIST_EMERGENCY =
      new FilterIdListEnum("LIST_EMERGENCY", 33);

   public static final FilterIdListEnum LIST_FAULT_FIRE =
      new FilterIdListEnum("LIST_FAULT_FIRE", 34);

   public static final FilterIdListEnum LIST_FAULT_MASSNOTIFICATION =
      new FilterIdListEnum("LIST_FAULT_MASSNOTIFICATION", 35);

   public static final FilterIdListEnum LIST_VERIFICATION =
      new FilterIdListEnum("LIST_VERIFICATION", 36);

   /**
    * LIST_HIDDEN closes the object list with 37, matching _LIST_HIDDEN; every int constant above
    * has exactly one object here with the same number.
    */
   public static final FilterIdListEnum LIST_HIDDEN =
      new FilterIdListEnum("LIST_HIDDEN", 37);

   /** Constructor for new FilterIdListEnum */
   public FilterIdListEnum(String stringValue, int intValue) {

      // Passes the name and number unchanged to the superclass. Because the constructor is public,
      // instances beyond the listed constants can be made, and nothing here checks that a pair
      // matches one of them.
      super(stringValue, intValue);
   }

}
