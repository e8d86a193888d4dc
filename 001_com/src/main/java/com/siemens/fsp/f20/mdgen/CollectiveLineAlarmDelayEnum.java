/*
 * Defines fifteen values of a typed enumeration, CL_ALARM_FAULT_DELAY_0 to
 * CL_ALARM_FAULT_DELAY_14, and each pairs a string id with an int code. The int constants hold the
 * raw codes 0 through 14, and each object constant is built from its matching int. Code that works
 * with the raw ints and code that works with the objects therefore see the same numbers. A new
 * value needs both an int constant and an object constant, or the two forms fall out of step.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class CollectiveLineAlarmDelayEnum extends Enum {
  /**
   * Codes run without gaps from 0 to 14 and equal the number in each name. Keep that match when
   * adding a value, because the object constants below read these ints.
   */
  public static final int _CL_ALARM_FAULT_DELAY_0 = 0;

  public static final int _CL_ALARM_FAULT_DELAY_1 = 1;

  public static final int _CL_ALARM_FAULT_DELAY_2 = 2;

  public static final int _CL_ALARM_FAULT_DELAY_3 = 3;

  public static final int _CL_ALARM_FAULT_DELAY_4 = 4;

  public static final int _CL_ALARM_FAULT_DELAY_5 = 5;

  public static final int _CL_ALARM_FAULT_DELAY_6 = 6;

  public static final int _CL_ALARM_FAULT_DELAY_7 = 7;

  public static final int _CL_ALARM_FAULT_DELAY_8 = 8;

  public static final int _CL_ALARM_FAULT_DELAY_9 = 9;

  public static final int _CL_ALARM_FAULT_DELAY_10 = 10;

  public static final int _CL_ALARM_FAULT_DELAY_11 = 11;

  public static final int _CL_ALARM_FAULT_DELAY_12 = 12;

  public static final int _CL_ALARM_FAULT_DELAY_13 = 13;

  public static final int _CL_ALARM_FAULT_DELAY_14 = 14;

  /**
   * Each instance uses its field name as the string id and the same-named int as enum_id, so
   * CL_ALARM_FAULT_DELAY_0 carries the pair ("CL_ALARM_FAULT_DELAY_0", 0). The int fields are
   * compile-time constants, so their values are fixed before any of these objects is built.
   */
  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_0 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_0", _CL_ALARM_FAULT_DELAY_0);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_1 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_1", _CL_ALARM_FAULT_DELAY_1);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_2 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_2", _CL_ALARM_FAULT_DELAY_2);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_3 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_3", _CL_ALARM_FAULT_DELAY_3);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_4 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_4", _CL_ALARM_FAULT_DELAY_4);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_5 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_5", _CL_ALARM_FAULT_DELAY_5);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_6 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_6", _CL_ALARM_FAULT_DELAY_6);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_7 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_7", _CL_ALARM_FAULT_DELAY_7);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_8 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_8", _CL_ALARM_FAULT_DELAY_8);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_9 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_9", _CL_ALARM_FAULT_DELAY_9);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_10 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_10", _CL_ALARM_FAULT_DELAY_10);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_11 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_11", _CL_ALARM_FAULT_DELAY_11);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_12 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_12", _CL_ALARM_FAULT_DELAY_12);

  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_13 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_13", _CL_ALARM_FAULT_DELAY_13);

  /**
   * Last value; its enum_id of 14 is the highest code this type defines.
   */
  public static final CollectiveLineAlarmDelayEnum CL_ALARM_FAULT_DELAY_14 = new CollectiveLineAlarmDelayEnum("CL_ALARM_FAULT_DELAY_14", _CL_ALARM_FAULT_DELAY_14);

  /** Constructor
   *@param id the string id of the enum
   *@param enum_id the enumarated id of the enum
   */
  public CollectiveLineAlarmDelayEnum(String id, int enum_id) {
    // Both arguments go unchanged to the base Enum constructor, which decides what is kept.
    // Because this constructor is public, instances beyond the fifteen constants can also be
    // created.
    super(id, enum_id);
  }

}
