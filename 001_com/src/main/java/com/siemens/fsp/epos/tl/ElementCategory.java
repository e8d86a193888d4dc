/*
 * Defines the fixed set of element categories as a tree: each constant's int code is a chain of
 * two-digit pairs, and dropping the highest pair gives the parent's code (10101 → 101 → 1). The
 * constructor runs once per constant during static initialization. It gives each constant a dense
 * ordinal and registers that ordinal in the subtree bitmask of the constant and of every ancestor.
 * After that, each category's bitmask covers itself and all categories declared below it. Ordering
 * indexes and address types marked -1 or JOIN_PARENT_ELCAT are resolved by walking up this parent
 * chain. The int and String lookups fall back to UNDEFINED with a warning when no constant
 * matches.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.BitMask;
import com.siemens.fsp.quickstep.types.BitMaskedEnum;

/**
 * <p>Enumeration of all available element categories
 */
public class ElementCategory extends com.siemens.fsp.quickstep.types.Enum
  implements BitMaskedEnum
{
  /**
   * Warnings from the two valueOf lookups are written to the logger named after TypeLibrary, not
   * after this class.
   */
  private static final Logger log = Logging.getLogger(TypeLibrary.class.getName());

  /**
   * Next ordinal to hand out; the constructor post-increments it. It must be declared above the
   * constants. A static initializer placed after them would run later and reset the counter to 0,
   * which would make getMaxOrdinalNumber wrong.
   */
  private static int ordinalCounter = 0;

  /**
   * The constructor arguments are: name, hierarchical int code, ordering index, display flag,
   * second ordering index, and address type. An ordering index of -1 means the value is taken from
   * the nearest ancestor that has one. Code 0 is below 100, so UNDEFINED is a root with no parent
   * and ordinal 0.
   */
  public static final ElementCategory UNDEFINED =
    new ElementCategory("UNDEFINED",0, 0,false, 0, ElementAddressType.NONE);
  /**
   * Single-pair codes below 100 (1 here) are roots; getMainCategory of any code ending in 01
   * resolves here.
   */
  public static final ElementCategory DETECTION =
    new ElementCategory("DETECTION", 1,100,false, 100, ElementAddressType.NONE);
  /**
   * Code 101 has level 10000, so its parent is 101 % 100 = 1, DETECTION. The constructor also sets
   * this ordinal in DETECTION's subtree bitmask.
   */
  public static final ElementCategory AREA =
    new ElementCategory("AREA", 101,102,true, 101, ElementAddressType.ELCAT_UNIQUE);
  /**
   * 10101 is below 1000000, so the level is 1000000 and the parent is 10101 % 10000 = 101, AREA.
   * Its -1 ordering indexes make getOrder return AREA's 102 and getOrder2 return AREA's 101.
   */
  public static final ElementCategory AREA_FIRE =
    new ElementCategory("AREA_FIRE", 10101,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * Three pairs deep: 1010101 % 1000000 = 10101 (AREA_FIRE), whose own parent is AREA. Both hops
   * are JOIN_PARENT_ELCAT, so the address-relevant category resolves to AREA (ELCAT_UNIQUE).
   */
  public static final ElementCategory AREA_FIRE_DETECTION =
    new ElementCategory("AREA_FIRE_DETECTION", 1010101,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory AREA_FIRE_OTHER =
    new ElementCategory("AREA_FIRE_OTHER", 2010101,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * 20101 reduces to 101, so this is a sibling of AREA_FIRE under AREA, distinguished only by the
   * leading pair 02.
   */
  public static final ElementCategory AREA_INTRUSION =
    new ElementCategory("AREA_INTRUSION", 20101,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory AREA_INTRUSION_DETECTION =
    new ElementCategory("AREA_INTRUSION_DETECTION", 1020101,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * SECTION and ZONE are siblings of AREA under DETECTION. Their first ordering indexes (103, 101)
   * sort ZONE before AREA (102) before SECTION, unlike the order of their codes.
   */
  public static final ElementCategory SECTION =
    new ElementCategory("SECTION", 201,103,true, 102, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory ZONE =
    new ElementCategory("ZONE", 301,101,true, 103, ElementAddressType.ELCAT_UNIQUE);
  /**
   * CONTROL (code 2) is the root for every code ending in the pair 02, including the GROUP_,
   * CTRL_, CAUSE_GROUP and EFFECT_GROUP families below.
   */
  public static final ElementCategory CONTROL =
    new ElementCategory("CONTROL", 2,200, false, 150, ElementAddressType.NONE);
  public static final ElementCategory GROUP_FIRE =
    new ElementCategory("GROUP_FIRE", 102,282,true, 153, ElementAddressType.ELCAT_UNIQUE);
  /**
   * GROUP_PROTECTION uses code 3602, so its parent is 3602 % 100 = 2, CONTROL, even though it is
   * declared among other groups with unrelated codes.
   */
  public static final ElementCategory GROUP_PROTECTION =
    new ElementCategory("GROUP_PROTECTION",3602, 294, true, 164, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory GROUP_EVAC =
    new ElementCategory("GROUP_EVAC", 202,283,true, 152, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory GROUP_ALARM =
    new ElementCategory("GROUP_ALARM", 302,281,true, 151, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory GROUP_RELEASING =
    new ElementCategory("GROUP_RELEASING", 402,284, true, 154, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory GROUP_COUNTER =
    new ElementCategory("GROUP_COUNTER", 502,285, true, 155, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory GROUP_TABLEAU =
    new ElementCategory("GROUP_TABLEAU", 602,286, true, 156, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory GROUP_CMDINPUT =
    new ElementCategory("GROUP_CMDINPUT", 702,287, true, 157, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory GROUP_VOICE =
    new ElementCategory("GROUP_VOICE", 802,288, true, 158, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory GROUP_HVAC =
    new ElementCategory("GROUP_HVAC", 2702,291, true, 161, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory GROUP_EXTINGUISHING =
    new ElementCategory("GROUP_EXTINGUISHING", 3302, 292, true, 162, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory GROUP_OEO =
    new ElementCategory("GROUP_OEO", 3402, 293, true, 163, ElementAddressType.ELCAT_UNIQUE);
  /**
   * Unlike the other groups, GROUP_MIGRATION is created with the display flag false, so
   * toBeDisplayed reports false for it.
   */
  public static final ElementCategory GROUP_MIGRATION =
    new ElementCategory("GROUP_MIGRATION", 2502,290, false, 160, ElementAddressType.ELCAT_UNIQUE);
 /**
  * CTRL_FIRE has its own indexes 213 and 230. Constants whose codes end in 1002 inherit these
  * through getOrder and getOrder2.
  */
 public static final ElementCategory CTRL_FIRE =
    new ElementCategory("CTRL_FIRE", 1002,213,true, 230, ElementAddressType.ELCAT_UNIQUE);
  /**
   * CTRL_PROTECTION's descendants below all have code ≡ 3702 mod 10000, -1 indexes and
   * JOIN_PARENT_ELCAT. They therefore sort and address exactly like CTRL_PROTECTION.
   */
  public static final ElementCategory CTRL_PROTECTION =
    new ElementCategory("CTRL_PROTECTION", 3702, 295,true, 295, ElementAddressType.ELCAT_UNIQUE);
  /**
   * 13702 % 10000 = 3702, so the parent is CTRL_PROTECTION. It inherits order 295 and order2 295,
   * and its address-relevant category is CTRL_PROTECTION.
   */
  public static final ElementCategory CTRL_COMPARTMENTALISATION =
    new ElementCategory("CTRL_COMPARTMENTALISATION", 13702, -1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_EVAC_ERP =
    new ElementCategory("CTRL_EVAC_ERP", 23702, -1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_EVAC_IGH =
    new ElementCategory("CTRL_EVAC_IGH", 33702, -1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_SMOKE =
    new ElementCategory("CTRL_SMOKE", 43702, -1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_SMOKE_FAN_RESET =
    new ElementCategory("CTRL_SMOKE_FAN_RESET", 53702, -1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_SMOKE_FAN_SHUTDOWN =
    new ElementCategory("CTRL_SMOKE_FAN_SHUTDOWN", 63702, -1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_TECHNICAL_CMSI =
    new ElementCategory("CTRL_TECHNICAL_CMSI", 73702, -1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_TECHNICAL_DI =
    new ElementCategory("CTRL_TECHNICAL_DI", 83702, -1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_TERRORIST_ALERT =
    new ElementCategory("CTRL_TERRORIST_ALERT", 93702, -1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * Codes above 99999 still stay below 1000000 and resolve by % 10000: 103702 → 3702.
   */
  public static final ElementCategory CTRL_COMMON_INPUT =
    new ElementCategory("CTRL_COMMON_INPUT", 103702, -1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_COMMON_OUTPUT =
    new ElementCategory("CTRL_COMMON_OUTPUT", 113702, -1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_MONITORING_PSU =
    new ElementCategory("CTRL_MONITORING_PSU", 123702, -1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_MONITORING_EXTINGUISHING =
    new ElementCategory("CTRL_MONITORING_EXTINGUISHING", 133702, -1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * CTRL_EVAC is a child of CONTROL (1102 % 100 = 2). The CTRL_EVAC_* codes below reduce to 1102
   * via % 10000.
   */
  public static final ElementCategory CTRL_EVAC =
    new ElementCategory("CTRL_EVAC", 1102,212,true, 225, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_EVAC_PHASED =
    new ElementCategory("CTRL_EVAC_PHASED", 11102,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_EVAC_UNI =
    new ElementCategory("CTRL_EVAC_UNI", 21102,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_EVAC_UNINAC =
    new ElementCategory("CTRL_EVAC_UNINAC", 31102,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_EVAC_PRIORITIZED =
    new ElementCategory("CTRL_EVAC_PRIORITIZED", 41102,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RELEASING =
    new ElementCategory("CTRL_RELEASING", 1202,214,true, 240, ElementAddressType.ELCAT_UNIQUE);
  /**
   * CTRL_RT is a second-level node whose descendants include third-level codes such as 11302 and
   * the fourth-level relay numbers further down.
   */
  public static final ElementCategory CTRL_RT =
    new ElementCategory("CTRL_RT", 1302,210,true, 210, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_RTFIRE =
    new ElementCategory("CTRL_RTFIRE", 11302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RTFAULT =
    new ElementCategory("CTRL_RTFAULT", 21302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * 111302 is below 1000000, so the level is 1000000 and the parent is 111302 % 10000 = 1302,
   * CTRL_RT. CTRL_RT1 is a direct child of CTRL_RT, not of CTRL_RTFIRE (11302).
   */
  public static final ElementCategory CTRL_RT1 =
    new ElementCategory("CTRL_RT1", 111302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT2 =
    new ElementCategory("CTRL_RT2", 121302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT3 =
    new ElementCategory("CTRL_RT3", 131302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT4 =
    new ElementCategory("CTRL_RT4", 141302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT5 =
    new ElementCategory("CTRL_RT5", 151302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT6 =
    new ElementCategory("CTRL_RT6", 161302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT7 =
    new ElementCategory("CTRL_RT7", 171302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT8 =
    new ElementCategory("CTRL_RT8", 181302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * The numbering jumps from 181302 to 311302 here, but the parent is still 311302 % 10000 = 1302,
   * CTRL_RT.
   */
  public static final ElementCategory CTRL_RT9 =
    new ElementCategory("CTRL_RT9", 311302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT10 =
    new ElementCategory("CTRL_RT10", 321302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT11 =
    new ElementCategory("CTRL_RT11", 331302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT12 =
    new ElementCategory("CTRL_RT12", 341302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT13 =
    new ElementCategory("CTRL_RT13", 351302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT14 =
    new ElementCategory("CTRL_RT14", 361302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT15 =
    new ElementCategory("CTRL_RT15", 371302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RT16 =
    new ElementCategory("CTRL_RT16", 381302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * 201302 and 211302 also reduce to CTRL_RT. valueOf(int) therefore maps any unknown code ending
   * in 1302 (for example 991302) to CTRL_RT.
   */
  public static final ElementCategory CTRL_RTINTRUSION =
    new ElementCategory("CTRL_RTINTRUSION", 201302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_RTDACT =
    new ElementCategory("CTRL_RTDACT", 211302,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * CTRL_SOUNDER (1402) has its own order 211 and order2 220. The three sounder children below
   * inherit both values.
   */
  public static final ElementCategory CTRL_SOUNDER =
    new ElementCategory("CTRL_SOUNDER", 1402,211,true, 220, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_SOUNDER_INTERNAL =
    new ElementCategory("CTRL_SOUNDER_INTERNAL", 111402,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_SOUNDER_EXTERNAL =
    new ElementCategory("CTRL_SOUNDER_EXTERNAL", 121402,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CTRL_SOUNDER_NAC =
    new ElementCategory("CTRL_SOUNDER_NAC", 131402,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * CTRL_COUNTER's display flag is false, while its child CTRL_COUNTER_ALARM sets true. The flag
   * is per constant and is not inherited from the parent.
   */
  public static final ElementCategory CTRL_COUNTER =
    new ElementCategory("CTRL_COUNTER", 1602,216,false, 255, ElementAddressType.ELCAT_UNIQUE);
  /**
   * Ordering indexes -1 resolve to CTRL_COUNTER's 216 and 255. Its address type is ELCAT_UNIQUE
   * rather than JOIN_PARENT_ELCAT, so it is its own address-relevant category.
   */
  public static final ElementCategory CTRL_COUNTER_ALARM =
    new ElementCategory("CTRL_COUNTER_ALARM", 11602,-1,true, -1, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_COUNTER_RT =
    new ElementCategory("CTRL_COUNTER_RT", 21602,-1,false, -1, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_RAL =
    new ElementCategory("CTRL_RAL", 2202,215,true, 250, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_TABLEAU =
    new ElementCategory("CTRL_TABLEAU", 1702,217,true, 256, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_CMDINPUT =
    new ElementCategory("CTRL_CMDINPUT", 1802,218,true, 257, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_MGS =
    new ElementCategory("CTRL_MGS", 1902,219,true, 258, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_VOICE =
    new ElementCategory("CTRL_VOICE", 2302,220,true, 259, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_HVAC =
    new ElementCategory("CTRL_HVAC", 2902,223,true, 263, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_EXTINGUISHING =
    new ElementCategory("CTRL_EXTINGUISHING", 3102,224,true, 264, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_OEO =
    new ElementCategory("CTRL_OEO", 3202,225,true, 265, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory CTRL_MIGRATION =
    new ElementCategory("CTRL_MIGRATION", 2602,222,false, 229, ElementAddressType.ELCAT_UNIQUE);
  /**
   * CAUSE_GROUP and its descendants all carry order 261 and order2 261. compareOrder and
   * compareOrder2 therefore return 0 between any two of them.
   */
  public static final ElementCategory CAUSE_GROUP =
    new ElementCategory("CAUSE_GROUP", 2002,261,false, 261, ElementAddressType.NONE);
  public static final ElementCategory CAUSE_GROUP_OTHER =
    new ElementCategory("CAUSE_GROUP_OTHER", 12002,261,false, 261, ElementAddressType.NONE);
  public static final ElementCategory CAUSE_GROUP_HVAC =
    new ElementCategory("CAUSE_GROUP_HVAC", 32002,261,false, 261, ElementAddressType.NONE);
  /**
   * 42002 % 10000 = 2002, CAUSE_GROUP. This node is PARENT_RELATED, so JOIN_PARENT_ELCAT children
   * stop their upward walk here.
   */
  public static final ElementCategory CAUSE_GROUP_OEOCOMMON =
    new ElementCategory("CAUSE_GROUP_OEOCOMMON", 42002,261,false, 261, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory CAUSE_GROUP_EXTINGUISHING =
    new ElementCategory("CAUSE_GROUP_EXTINGUISHING", 52002,261,false, 261, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory CAUSE_GROUP_VOICE =
    new ElementCategory("CAUSE_GROUP_VOICE", 22002,261,false, 261, ElementAddressType.PARENT_RELATED);
  /**
   * 2022002 is below 100000000, so the level is 100000000 and the parent is 2022002 % 1000000 =
   * 22002, CAUSE_GROUP_VOICE. That node is PARENT_RELATED, so getAddressRelevantElementCategory
   * returns CAUSE_GROUP_VOICE and getEffectiveElementAddressType returns PARENT_RELATED.
   */
  public static final ElementCategory CAUSE_GROUP_VOICE_AUTOMATIC_EVACUATION =
    new ElementCategory("CAUSE_GROUP_VOICE_AUTOMATIC_EVACUATION", 2022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_VOICE_AUTOMATIC_ALERT =
    new ElementCategory("CAUSE_GROUP_VOICE_AUTOMATIC_ALERT", 3022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_VOICE_AUTOMATIC_DEGRADE =
    new ElementCategory("CAUSE_GROUP_VOICE_AUTOMATIC_DEGRADE", 4022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_VOICE_MANUAL_MASS_NOTIFICATION =
    new ElementCategory("CAUSE_GROUP_VOICE_MANUAL_MASS_NOTIFICATION", 5022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_VOICE_MANUAL_EVACUATION =
    new ElementCategory("CAUSE_GROUP_VOICE_MANUAL_EVACUATION", 6022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_VOICE_MANUAL_ALERT =
    new ElementCategory("CAUSE_GROUP_VOICE_MANUAL_ALERT", 7022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_VOICE_MANUAL_PAGE =
    new ElementCategory("CAUSE_GROUP_VOICE_MANUAL_PAGE", 8022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_VOICE_AUTOMATIC_MASSNOTIFICATIONHIGH =
    new ElementCategory("CAUSE_GROUP_VOICE_AUTOMATIC_MASSNOTIFICATIONHIGH", 9022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_VOICE_AUTOMATIC_MASSNOTIFICATIONLOW =
    new ElementCategory("CAUSE_GROUP_VOICE_AUTOMATIC_MASSNOTIFICATIONLOW", 10022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * The eight-digit code 11022002 still reduces through % 1000000 to 22002, so it is a sibling of
   * the single-digit-prefixed voice causes.
   */
  public static final ElementCategory CAUSE_GROUP_VOICE_MANUAL_BACKGROUNDMUSIC =
    new ElementCategory("CAUSE_GROUP_VOICE_MANUAL_BACKGROUNDMUSIC", 11022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_VOICE_AUTOMATIC_BACKGROUNDMUSIC =
    new ElementCategory("CAUSE_GROUP_VOICE_AUTOMATIC_BACKGROUNDMUSIC", 12022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_VOICE_EXTERNAL_PAGE =
    new ElementCategory("CAUSE_GROUP_VOICE_EXTERNAL_PAGE", 13022002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * CAUSE_GROUP_EVACVOICE (62002) is a CAUSE_GROUP child. The nodes below with codes ending in
   * 062002 hang from it and join its address.
   */
  public static final ElementCategory CAUSE_GROUP_EVACVOICE =
    new ElementCategory("CAUSE_GROUP_EVACVOICE", 62002,261,false, 261, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory CAUSE_GROUP_EVACVOICE_EVAC_FIRE =
    new ElementCategory("CAUSE_GROUP_EVACVOICE_EVAC_FIRE", 1062002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_EVACVOICE_EVAC_EMERGENCY =
    new ElementCategory("CAUSE_GROUP_EVACVOICE_EVAC_EMERGENCY", 2062002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_EVACVOICE_ALERT =
    new ElementCategory("CAUSE_GROUP_EVACVOICE_ALERT", 3062002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_EVACVOICE_CUSTOM1 =
    new ElementCategory("CAUSE_GROUP_EVACVOICE_CUSTOM1", 4062002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_EVACVOICE_CUSTOM2 =
    new ElementCategory("CAUSE_GROUP_EVACVOICE_CUSTOM2", 5062002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_EVACVOICE_CLEAR =
    new ElementCategory("CAUSE_GROUP_EVACVOICE_CLEAR", 6062002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_EVACVOICE_TEST =
    new ElementCategory("CAUSE_GROUP_EVACVOICE_TEST", 7062002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_EVACVOICE_SCHOOLBELL =
    new ElementCategory("CAUSE_GROUP_EVACVOICE_SCHOOLBELL", 8062002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_GROUP_EVACVOICE_DIRECTACTIVATION =
    new ElementCategory("CAUSE_GROUP_EVACVOICE_DIRECTACTIVATION", 9062002,261,false, 261, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * EFFECT_GROUP and its siblings below are children of CONTROL, not of each other (2802 % 100 =
   * 2). They share order 262, so they compare as equal.
   */
  public static final ElementCategory EFFECT_GROUP =
    new ElementCategory("EFFECT_GROUP", 2102,262,false, 262, ElementAddressType.NONE);
  public static final ElementCategory EFFECT_GROUP_HVAC =
    new ElementCategory("EFFECT_GROUP_HVAC", 2802,262,false, 262, ElementAddressType.NONE);
  public static final ElementCategory EFFECT_GROUP_BULKAMPLIFIER =
    new ElementCategory("EFFECT_GROUP_BULKAMPLIFIER", 3002,262,false, 262, ElementAddressType.NONE);
  public static final ElementCategory EFFECT_GROUP_EXTINGUISHING =
    new ElementCategory("EFFECT_GROUP_EXTINGUISHING", 3502,262,false, 262, ElementAddressType.PARENT_RELATED);
  /**
   * Root category; codes ending in the pair 03 (SENSOR, INPUT, OUTPUT, RT, SOUNDER and their
   * children) descend from it.
   */
  public static final ElementCategory CHANNEL_LOG =
    new ElementCategory("CHANNEL_LOG", 3,300,false, 300, ElementAddressType.NONE);
  /**
   * SENSOR is PARENT_RELATED. Its JOIN_PARENT_ELCAT children resolve their address to SENSOR and
   * report PARENT_RELATED as the effective type.
   */
  public static final ElementCategory SENSOR =
    new ElementCategory("SENSOR", 103,110,true, 104, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory SENSOR_AUTOMATIC =
    new ElementCategory("SENSOR_AUTOMATIC", 10103,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory SENSOR_MANUAL =
    new ElementCategory("SENSOR_MANUAL", 20103,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory SENSOR_INPUT =
    new ElementCategory("SENSOR_INPUT", 30103,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * INPUT (203) has order 320. Its children and the CAUSE_* constants below end in 0203, are all
   * children of INPUT, and inherit 320 for both indexes.
   */
  public static final ElementCategory INPUT =
    new ElementCategory("INPUT", 203,320,true, 320, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory INPUT_FIRE =
    new ElementCategory("INPUT_FIRE", 10203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * Codes 220203 and 230203 sit between six-digit siblings but still reduce via % 10000 to 203,
   * INPUT.
   */
  public static final ElementCategory INPUT_PROTECTION =
    new ElementCategory("INPUT_PROTECTION", 220203,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory INPUT_EVAC =
    new ElementCategory("INPUT_EVAC", 20203,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory INPUT_EXT =
    new ElementCategory("INPUT_EXT", 30203,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory INPUT_RT =
    new ElementCategory("INPUT_RT", 40203,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory INPUT_RTDEV =
    new ElementCategory("INPUT_RTDEV", 50203,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory INPUT_RELEASING =
    new ElementCategory("INPUT_RELEASING", 110203,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory INPUT_VOICE =
    new ElementCategory("INPUT_VOICE",130203,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory INPUT_HVAC =
    new ElementCategory("INPUT_HVAC", 160203,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory INPUT_EXTINGUISHING =
    new ElementCategory("INPUT_EXTINGUISHING", 200203,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory INPUT_OEO=
    new ElementCategory("INPUT_OEO", 210203,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * The CAUSE_* names here are grouped with INPUT, not CAUSE_GROUP, because their codes reduce to
   * 203.
   */
  public static final ElementCategory CAUSE_FIRE =
    new ElementCategory("CAUSE_FIRE",60203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_PROTECTION =
    new ElementCategory("CAUSE_PROTECTION",230203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_EVAC =
    new ElementCategory("CAUSE_EVAC",70203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_SOUNDER =
    new ElementCategory("CAUSE_SOUNDER",80203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_RT =
    new ElementCategory("CAUSE_RT",90203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_LED =
    new ElementCategory("CAUSE_LED",100203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_RELEASING =
    new ElementCategory("CAUSE_RELEASING",120203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_VOICE =
    new ElementCategory("CAUSE_VOICE",140203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_HVAC =
    new ElementCategory("CAUSE_HVAC",170203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_EXTINGUISHING =
    new ElementCategory("CAUSE_EXTINGUISHING",180203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory CAUSE_OEO =
    new ElementCategory("CAUSE_OEO",190203,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * OUTPUT has orders 330 and 330. Children with -1 inherit them, but OUTPUT_FIRE and OUTPUT_EXT
   * set their own second ordering index.
   */
  public static final ElementCategory OUTPUT=
    new ElementCategory("OUTPUT",303,330,true, 330, ElementAddressType.PARENT_RELATED);
  /**
   * getOrder walks to OUTPUT and returns 330, while getOrder2 stops at this constant and returns
   * 231. The two resolutions are independent.
   */
  public static final ElementCategory OUTPUT_FIRE =
    new ElementCategory("OUTPUT_FIRE",10303,-1,false,231, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory OUTPUT_PROTECTION =
    new ElementCategory("OUTPUT_PROTECTION",100303,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory OUTPUT_EXT =
    new ElementCategory("OUTPUT_EXT",20303,-1,false,330, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * EFFECT_REQUEST's code 30303 reduces to 303, so it is a child of OUTPUT despite its name.
   */
  public static final ElementCategory EFFECT_REQUEST =
    new ElementCategory("EFFECT_REQUEST",30303,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory OUTPUT_RELEASING =
    new ElementCategory("OUTPUT_RELEASING",40303,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory OUTPUT_VOICE =
    new ElementCategory("OUTPUT_VOICE",50303,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory OUTPUT_HVAC =
    new ElementCategory("OUTPUT_HVAC",70303,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory OUTPUT_EXTINGUISHING =
    new ElementCategory("OUTPUT_EXTINGUISHING",80303,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory OUTPUT_OEO =
    new ElementCategory("OUTPUT_OEO",90303,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory RT =
    new ElementCategory("RT", 403,340,true, 340, ElementAddressType.PARENT_RELATED);
  /**
   * SOUNDER's order2 226 differs from its order 350. SOUNDER_INTERNAL (221) and SOUNDER_BASE (227)
   * override order2, while the other sounder children inherit 226.
   */
  public static final ElementCategory SOUNDER =
    new ElementCategory("SOUNDER", 503,350,true, 226, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory SOUNDER_ALERT_EVAC =
    new ElementCategory("SOUNDER_ALERT_EVAC",10503,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory SOUNDER_ALERT =
    new ElementCategory("SOUNDER_ALERT",20503,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory SOUNDER_EVAC =
    new ElementCategory("SOUNDER_EVAC",30503,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory SOUNDER_EVAC_UNI =
    new ElementCategory("SOUNDER_EVAC_UNI",70503,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory SOUNDER_INTERNAL =
    new ElementCategory("SOUNDER_INTERNAL",40503,-1,false, 221, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory SOUNDER_EXTERNAL =
    new ElementCategory("SOUNDER_EXTERNAL",50503,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory SOUNDER_BASE =
    new ElementCategory("SOUNDER_BASE",80503,-1,false, 227, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory SOUNDER_NAC =
    new ElementCategory("SOUNDER_NAC",90503,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * Root category for codes ending in 04: panels, modules, lines, devices, channels, submodules,
   * firmware.
   */
  public static final ElementCategory HARDWARE =
    new ElementCategory("HARDWARE", 4,400,false, 400, ElementAddressType.NONE);
  public static final ElementCategory PANEL =
    new ElementCategory("PANEL", 104,405,true,105,ElementAddressType.ELCAT_UNIQUE);
  /**
   * 10104 % 10000 = 104, so SUBSYSTEM_FEC is a child of PANEL. Being JOIN_PARENT_ELCAT, it takes
   * PANEL as its address-relevant category.
   */
  public static final ElementCategory SUBSYSTEM_FEC =
    new ElementCategory("SUBSYSTEM_FEC", 10104,409,true, 409, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory MODULE =
    new ElementCategory("MODULE", 204,406,true, 106, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory POWER_SUPPLY =
    new ElementCategory("POWER_SUPPLY", 10204,-1,false,-1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory LINE =
    new ElementCategory("LINE", 304,401,true, 403, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory DEVICE=
    new ElementCategory("DEVICE", 404,402,true, 406, ElementAddressType.PARENT_RELATED);
  /**
   * The device subtypes are PARENT_RELATED themselves rather than JOIN_PARENT_ELCAT.
   * getAddressRelevantElementCategory therefore returns the subtype itself, not DEVICE.
   */
  public static final ElementCategory DEVICE_P2=
    new ElementCategory("DEVICE_P2",10404,-1,false,-1, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory DEVICE_OTHER=
    new ElementCategory("DEVICE_OTHER",20404,-1,false,-1, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory DEVICE_P2_EN=
    new ElementCategory("DEVICE_P2_EN",30404,-1,false,-1, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory DEVICE_P2_UL=
    new ElementCategory("DEVICE_P2_UL",40404,-1,false,-1, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory CHANNEL_PHYS=
    new ElementCategory("CHANNEL_PHYS", 504,408,true, 407, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory SUBMODULE=
    new ElementCategory("SUBMODULE", 604,407,true, 408, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory FIRMWARE=
    new ElementCategory("FIRMWARE", 704,-1,false, -1, ElementAddressType.PARENT_RELATED);
  /**
   * Root for codes ending in 05, the largest family; most of the constants below are second-level
   * children of SYSTEM.
   */
  public static final ElementCategory SYSTEM =
    new ElementCategory("SYSTEM", 5,500,false, 500, ElementAddressType.NONE);
  /**
   * SITE has address type NONE, like the roots. Neither address lookup walks past it, because only
   * JOIN_PARENT_ELCAT continues the walk.
   */
  public static final ElementCategory SITE =
    new ElementCategory("SITE", 105,501,true, 501, ElementAddressType.NONE);
  public static final ElementCategory PMI =
    new ElementCategory("PMI", 205,502,true, 502, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory PRINTER =
    new ElementCategory("PRINTER", 305,403,true, 405, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory SYNOPT = new ElementCategory("SYNOPT",405,503,true, 503,
    ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory KEY_DEPOT =
    new ElementCategory("KEY_DEPOT", 505,504,true, 504, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory BACNET_DEVICE =
    new ElementCategory("BACNET_DEVICE", 605,505,false, 505, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory NETWORK =
    new ElementCategory("NETWORK", 705,506,false, 506, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory UGA =
    new ElementCategory("UGA", 805,507,true, 507, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory FRT =
    new ElementCategory("FRT", 905,508,true, 508, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory FATFBF =
    new ElementCategory("FATFBF", 1005,509,true, 509, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory RTDEVICE =
    new ElementCategory("RTDEVICE",1105,510,true, 510, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory EVACNL =
    new ElementCategory("EVACNL",1205,511, true, 511, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory STT =
    new ElementCategory("STT",1305,512,true, 512, ElementAddressType.ELCAT_UNIQUE);
  /**
   * PROTECTION_TERMINAL and its column and block variants are siblings under SYSTEM (7705 % 100 =
   * 5), not a three-level chain.
   */
  public static final ElementCategory PROTECTION_TERMINAL =
    new ElementCategory("PROTECTION_TERMINAL", 7605,554,true, 554, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory PROTECTION_TERMINAL_COLUMN =
    new ElementCategory("PROTECTION_TERMINAL_COLUMN", 7705,-1,false, -1, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory PROTECTION_TERMINAL_BLOCK =
    new ElementCategory("PROTECTION_TERMINAL_BLOCK", 7805,-1,false, -1, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory LOCK =
    new ElementCategory("LOCK", 7905,555,true, 555, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory PAGER =
    new ElementCategory("PAGER", 1405,513,true, 513, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory VISUALIZER =
    new ElementCategory("VISUALIZER",1505,514,true,514, ElementAddressType.ELCAT_UNIQUE);
  /**
   * BACNET_CLIENT shares order 505 with BACNET_DEVICE, MANAGEMENT_SYSTEM and LEGACY_GATEWAY, so
   * compareOrder is 0 among them. compareOrder2 separates it from BACNET_DEVICE (515 vs 505).
   */
  public static final ElementCategory BACNET_CLIENT =
    new ElementCategory("BACNET_CLIENT",1605,505,false,515, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory BACNET_CLIENT_HVAC =
    new ElementCategory("BACNET_CLIENT_HVAC",5205,542,false,542, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory BACNET_NOTIFICATION_CLASS =
    new ElementCategory("BACNET_NOTIFICATION_CLASS", 1705,516,false, 516, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory BACNET_SUB_AREA =
    new ElementCategory("BACNET_SUB_AREA", 4505,537, false, 537, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory BACNET_SUB_SECTION =
    new ElementCategory("BACNET_SUB_SECTION", 5105,541, false, 541, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory BACNET_SUB_GROUP_HVAC =
    new ElementCategory("BACNET_SUB_GROUP_HVAC",5305,543,false,543, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory BACNET_SUB_CONTROL_HVAC =
    new ElementCategory("BACNET_SUB_CONTROL_HVAC",5405,544,false,544, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory BACNET_SUB_CONTROL_EXTINGUISHING =
    new ElementCategory("BACNET_SUB_CONTROL_EXTINGUISHING",6005,549,false,549, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory BACNET_SUB_CHANNEL_HVAC =
    new ElementCategory("BACNET_SUB_CHANNEL_HVAC",5505,545,false,545, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory BACNET_SECTION_SUMMARY =
    new ElementCategory("BACNET_SECTION_SUMMARY",5605,546,false,546, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory BACNET_LINE_SUMMARY =
    new ElementCategory("BACNET_LINE_SUMMARY",5705,547,false,547, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory BACNET_BLOCK_CMD =
    new ElementCategory("BACNET_BLOCK_CMD",4605,538,false,538, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory AVC = new ElementCategory("AVC",1805,517,
    false, 517, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory IC = new ElementCategory("IC",1905,518,
    false, 518, ElementAddressType.PARENT_RELATED);
  /**
   * PMI_FUNCTION (2105) is the parent of the three visibility/standby constants below. Their -1
   * indexes inherit 520 and 519.
   */
  public static final ElementCategory PMI_FUNCTION =
    new ElementCategory("PMI_FUNCTION",2105,520,true, 519, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory STANDARD_VISIBILITY =
    new ElementCategory("STANDARD_VISIBILITY", 12105,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory EXPANDED_VISIBILITY =
    new ElementCategory("EXPANDED_VISIBILITY", 22105,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  public static final ElementCategory STANDBY =
    new ElementCategory("STANDBY", 32105,-1,false, -1, ElementAddressType.JOIN_PARENT_ELCAT);
  /**
   * CERLOOP's indexes are 519/520, the reverse of PMI_FUNCTION's 520/519. The two sort in opposite
   * directions under compareOrder and compareOrder2.
   */
  public static final ElementCategory CERLOOP =
    new ElementCategory("CERLOOP", 2205,519,true, 520, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory BACNET_CLIENT_SUPERVISION =
    new ElementCategory("BACNET_CLIENT_SUPERVISION", 2305, -1, false, -1, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory UNIT_UGA =
    new ElementCategory("UNIT_UGA", 2405, 507, false, 521, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory SUBNET =
    new ElementCategory("SUBNET", 2505, 506, false, 522, ElementAddressType.ELCAT_UNIQUE);
  /**
   * BUZZER, CTRL_LOGGING and BACNET_MUTING are all SYSTEM children (code ending 05) that share
   * order 521 and order2 404.
   */
  public static final ElementCategory BUZZER =
    new ElementCategory("BUZZER", 2605, 521, false, 404, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory MANAGEMENT_SYSTEM =
    new ElementCategory("MANAGEMENT_SYSTEM", 2705, 505, false, 515, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory LEGACY_GATEWAY =
    new ElementCategory("LEGACY_GATEWAY", 2805, 505, true, 505, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory NETWORK_LEGACY =
    new ElementCategory("NETWORK_LEGACY", 2905, 506, false, 506, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory RDT =
    new ElementCategory("RDT", 3005, 523, true, 523, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory DACT_ACCOUNT =
    new ElementCategory("DACT_ACCOUNT", 3105, 524, true, 524, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory DAY_NIGHT_INPUT =
    new ElementCategory("DAY_NIGHT_INPUT", 3205, 525, true, 525, ElementAddressType.ELCAT_UNIQUE);
  /**
   * COMMAND has -1 for both indexes directly under SYSTEM, so getOrder and getOrder2 resolve to
   * SYSTEM's 500.
   */
  public static final ElementCategory COMMAND =
    new ElementCategory("COMMAND", 3305, -1, false, -1, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory VOICE_STATION =
    new ElementCategory("VOICE_STATION", 3405, 526, true, 526, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory VOICE_SWITCH_MODULE =
    new ElementCategory("VOICE_SWITCH_MODULE", 3505, 527, true, 527, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory VOICE_SWITCH =
    new ElementCategory("VOICE_SWITCH", 3605, -1, false, -1, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory VOICE_MICROPHONE =
    new ElementCategory("VOICE_MICROPHONE", 3705, 528, true, 528, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory PMI_MOBILE =
    new ElementCategory("PMI_MOBILE", 3805, 529, true, 529, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory SDN_LOOP =
    new ElementCategory("SDN_LOOP", 3905, 530, true, 530, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory DCF77 =
    new ElementCategory("DCF77", 4005, 531, true, 531, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory RLA =
    new ElementCategory("RLA", 4205, 533, true, 533, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory RLA_DRIVER =
    new ElementCategory("RLA_DRIVER", 4305, 534, true, 534, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory RXT =
    new ElementCategory("RXT", 5805, 548, true, 548, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory SMARTPHONE =
    new ElementCategory("SMARTPHONE", 4105, 535, true, 535, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory SMARTPHONE_CLIENT =
    new ElementCategory("SMARTPHONE_CLIENT", 4405, 536, true, 536, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory VOICE_SWITCH_FUNCTION =
    new ElementCategory("VOICE_SWITCH_FUNCTION", 4705, 539, true, 539, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory RGD =
    new ElementCategory("RGD", 4805, 540, true, 540, ElementAddressType.ELCAT_UNIQUE);
  /**
   * 14805 % 10000 = 4805, so RGD_MEMBER is a child of RGD and repeats its orders 540/540
   * explicitly rather than inheriting them.
   */
  public static final ElementCategory RGD_MEMBER =
    new ElementCategory("RGD_MEMBER", 14805, 540, true, 540, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory NETWORK_VOICE =
    new ElementCategory("NETWORK_VOICE", 4905, 506, false, 506, ElementAddressType.ELCAT_UNIQUE);
  /**
   * EVENT has -1 indexes and resolves to SYSTEM's 500, like COMMAND.
   */
  public static final ElementCategory EVENT =
    new ElementCategory("EVENT", 5005, -1, false, -1, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory EXTINGUISHING_PRIORITY =
    new ElementCategory("EXTINGUISHING_PRIORITY", 5905, -1, false, -1, ElementAddressType.PARENT_RELATED);
  /**
   * GBBOARD, ODSU and FMS share order 550, and the four constants from TOOL on share 552. Sorting
   * by compareOrder alone leaves their relative order undetermined by this class.
   */
  public static final ElementCategory GBBOARD =
    new ElementCategory("GBBOARD", 6105, 550, true, 550, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory ODSU =
    new ElementCategory("ODSU", 6305, 550, true, 550, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory FMS =
    new ElementCategory("FMS", 6405, 550, true, 550, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory TOOL =
    new ElementCategory("TOOL", 6505, 552, true, 552, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory VOICE =
    new ElementCategory("VOICE", 6605, 552, true, 552, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory GBTERMINAL =
    new ElementCategory("GBTERMINAL", 6705, 552, true, 552, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory FEC =
    new ElementCategory("FEC", 6805, 552, true, 552, ElementAddressType.ELCAT_UNIQUE);
  /**
   * The *_FEC constants are SYSTEM children that share order 553, so they compare equal among
   * themselves.
   */
  public static final ElementCategory PANEL_FEC =
    new ElementCategory("PANEL_FEC", 6905, 553, true, 553, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory MODULE_FEC =
    new ElementCategory("MODULE_FEC", 7005, 553, true, 553, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory DEVICE_FEC =
    new ElementCategory("DEVICE_FEC", 7105, 553, true, 553, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory INPUT_FEC =
    new ElementCategory("INPUT_FEC", 7205, 553, true, 553, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory OUTPUT_FEC =
    new ElementCategory("OUTPUT_FEC", 7305, 553, true, 553, ElementAddressType.PARENT_RELATED);
  public static final ElementCategory CTRL_LOGGING =
    new ElementCategory("CTRL_LOGGING", 7405, 521, false, 404, ElementAddressType.ELCAT_UNIQUE);
  public static final ElementCategory BACNET_MUTING =
    new ElementCategory("BACNET_MUTING", 7505, 521, false, 404, ElementAddressType.ELCAT_UNIQUE);

  /**
   * Zero-based position in declaration order, unique per constant; it is the bit index used in
   * subtree bitmasks.
   */
  private int ordinalNumber;
  /**
   * Bit set for this constant's ordinal and for every descendant constructed after it, so
   * membership in a subtree can be tested by ordinal.
   */
  private BitMask subtreeBitmask;
  /**
   * First sort key; -1 means use the nearest ancestor's value (see getOrder).
   */
  private final int orderingIndex;
  /**
   * Second sort key, resolved independently of orderingIndex; -1 likewise defers to the nearest
   * ancestor.
   */
  private final int orderingIndex2;
  private final boolean toDisplay;
  private final ElementAddressType addressType;
  /**
   * Smallest power of 100 (100, 10000, 1000000, 100000000) above intValue. Dividing it by 100
   * gives the modulus that strips the top pair to yield the parent code.
   */
  private int treeLevel;

  /**
   * Runs only for the static constants. The parent lookup inside it finds only constants
   * constructed earlier, so each constant is declared below its parent.
   */
  private ElementCategory(String stringValue,int intValue,int order, boolean to_display,int order2,
    ElementAddressType addrType)
  {
    // The base class receives the name and code; getParentCategory and the valueOf methods look
    // constants up by these values through the base class.
    super(stringValue,intValue);
    this.orderingIndex = order;
    this.orderingIndex2 = order2;
    this.toDisplay = to_display;
    this.addressType = addrType;
    // Ordinals are handed out in declaration order starting at 0, so inserting a constant shifts
    // the ordinal of every later one.
    this.ordinalNumber = ordinalCounter++;
    this.subtreeBitmask = new BitMask();
    this.subtreeBitmask.set(this.ordinalNumber);
    // Example: 10101 gives level 1000000, so the parent lookup below uses 10101 % 10000.
    this.treeLevel = ElementCategory.calculateTreeLevel(intValue);
    // A non-root code whose reduced parent code matches no constant is rejected, which stops the
    // class from initializing.
    if((treeLevel != 100) && (getParentCategory() == null))
    {
      throw new IllegalArgumentException("ElementCategory <" + stringValue +
        "> has no parent.");
    }
    // Walks every ancestor up to the root, adding this ordinal to each one's subtree bitmask. For
    // AREA_FIRE_DETECTION the bit goes to AREA_FIRE, AREA and DETECTION.
    ElementCategory parent = this;
    while( (parent = parent.getParentCategory()) != null )
    {
      parent.addSubtreeBitmaskValue(this.ordinalNumber);
    }
  }

  /**
   * Per-constant display flag, returned as set in the constructor with no inheritance from the
   * parent.
   */
  public boolean toBeDisplayed()
  {
    return this.toDisplay;
  }

  /**
   * Negative, zero or positive as this constant's resolved order is lower, equal or higher.
   * Example: ZONE (101) vs AREA (102) gives -1. Distinct constants can compare as 0 when they
   * share an order.
   */
  public int compareOrder(ElementCategory other)
  {
    return (getOrder() - other.getOrder());
  }

  /**
   * Climbs parents until a non -1 ordering index is found. Example: CTRL_RT5 (-1) → CTRL_RT, which
   * returns 210. The roots all carry explicit values, which ends the climb.
   */
  public int getOrder()
  {
    ElementCategory ecat = this;
    while(ecat.orderingIndex == -1)
    {
      ecat = ecat.getParentCategory();
    }
    return ecat.orderingIndex;
  }

  /**
   * Same contract as compareOrder, but using the second ordering index.
   */
  public int compareOrder2(ElementCategory other)
  {
    return (getOrder2() - other.getOrder2());
  }

  /**
   * Resolves the second ordering index like getOrder. A child can override this one while
   * inheriting the first, as OUTPUT_FIRE does (231 here, 330 from getOrder).
   */
  public int getOrder2()
  {
    ElementCategory ecat = this;
    while(ecat.orderingIndex2 == -1)
    {
      ecat = ecat.getParentCategory();
    }
    return ecat.orderingIndex2;
  }

  /**
   * Returns the declared type as is, without resolving JOIN_PARENT_ELCAT; use
   * getEffectiveElementAddressType for the resolved one.
   */
  public ElementAddressType getElementAddressType()
  {
    return this.addressType;
  }

  /**
   * Climbs while the address type is JOIN_PARENT_ELCAT. Example: AREA_FIRE_DETECTION → AREA_FIRE
   * (join) → AREA (ELCAT_UNIQUE), so AREA is returned. Running past a root gives null, which is
   * mapped to NONE to stop the loop and to UNDEFINED as the result.
   */
  public ElementCategory getAddressRelevantElementCategory()
  {
    ElementCategory ecat = this;
    ElementAddressType elemAddressType = this.addressType;
    while(elemAddressType == ElementAddressType.JOIN_PARENT_ELCAT)
    {
      ecat = ecat.getParentCategory();
      elemAddressType =
        (ecat != null) ? ecat.getElementAddressType() : ElementAddressType.NONE;
    }
    return (ecat != null) ? ecat : ElementCategory.UNDEFINED;
  }
  
  /**
   * Same climb as getAddressRelevantElementCategory, but it returns the type where the climb
   * stopped: ELCAT_UNIQUE for AREA_FIRE_DETECTION, or NONE if no non-join ancestor exists.
   */
  public ElementAddressType getEffectiveElementAddressType()
  {
    ElementCategory ecat = this;
    ElementAddressType elemAddressType = this.addressType;
    while(elemAddressType == ElementAddressType.JOIN_PARENT_ELCAT)
    {
      ecat = ecat.getParentCategory();
      elemAddressType =
          (ecat != null) ? ecat.getElementAddressType() : ElementAddressType.NONE;
    }
    return elemAddressType;
  }

  /**
   * True when other's code equals the low pairs of this code at other's level. Example: 1010101 %
   * 10000 = 101 makes AREA_FIRE_DETECTION subordinate to AREA, and 1010101 % 100 = 1 to DETECTION.
   * Any category also counts as subordinate to itself.
   */
  public boolean isSubordinatedTo(ElementCategory other)
  {
    return (this.intValue % other.treeLevel == other.intValue);
  }

  @SuppressWarnings("cast")
  public ElementCategory getParentCategory()
  {
    // Roots (codes below 100, including UNDEFINED) have no parent.
    if(treeLevel == 100)
    {
      return null;
    }
    // Strips the highest pair: CTRL_RT5 is 151302 % (1000000/100) = 1302, CTRL_RT; CTRL_RT is 1302
    // % 100 = 2, CONTROL.
    return (ElementCategory) com.siemens.fsp.quickstep.types.Enum.valueOf(ElementCategory.class,
      this.intValue % (this.treeLevel/100));
  }

  @SuppressWarnings("cast")
  public ElementCategory getMainCategory()
  {
    // The low pair is always the root code. Example: 151302 % 100 = 2 gives CONTROL, skipping the
    // intermediate CTRL_RT.
    return (ElementCategory) com.siemens.fsp.quickstep.types.Enum.valueOf(ElementCategory.class,
      this.intValue % 100);
  }

  /**
   * Only the constructor calls this, while a descendant is being built; it marks that descendant's
   * ordinal in this ancestor's mask.
   */
  private void addSubtreeBitmaskValue(int ordinal)
  {
    this.subtreeBitmask.set(ordinal);
  }

  @SuppressWarnings("cast")
  public static ElementCategory valueOf(int intValue)
  {
    try
    {
      return (ElementCategory) com.siemens.fsp.quickstep.types.Enum.valueOf(ElementCategory.class,intValue);
    }
    catch(IllegalArgumentException ex)
    {
      // Each pass drops the top pair and retries the lookup. Example: an unknown 991302 becomes
      // 991302 % 10000 = 1302 and returns CTRL_RT. The loop ends once the value is below 100.
      while(intValue > 99)
      {
        intValue = intValue%(ElementCategory.calculateTreeLevel(intValue)/100);
        try
        {
          return (ElementCategory) com.siemens.fsp.quickstep.types.Enum.valueOf(ElementCategory.class,intValue);
        }
        catch(IllegalArgumentException ex2)
        {
          // unknown on this level, retry with the parent level
        }
      }
      // Reached when neither the code nor any trimmed form down to two digits matched. Zero and
      // negative codes skip the loop and land here directly if not found.
      log.logp(Level.WARN, "ElementCategory", "valueOf",
          "method called with incompatible int value!");
      return ElementCategory.UNDEFINED;
    }
  }

  @SuppressWarnings("cast")
  public static ElementCategory valueOf(String stringValue)
  {
    try
    {
      return (ElementCategory) com.siemens.fsp.quickstep.types.Enum.valueOf(ElementCategory.class,stringValue);
    }
    catch(IllegalArgumentException ex2)
    {
      log.logp(Level.WARN, "ElementCategory", "valueOf",
          "method called with unknown String value <" + stringValue + ">");
      return ElementCategory.UNDEFINED;
    }
  }

  /**
   * Maps the number of two-digit pairs to a level: 1 pair → 100, 2 → 10000, 3 → 1000000, 4 →
   * 100000000. Codes of 100000000 and above get 0.
   */
  private static int calculateTreeLevel(int intValue)
  {
    if(intValue < 100)
    {
      return 100;
    }
    if(intValue < 10000)
    {
      return 10000;
    }
    if(intValue < 1000000)
    {
      return 1000000;
    }
    if(intValue < 100000000)
    {
      return 100000000;
    }
    return 0;
  }

  /**
   * Matches the bit this constant occupies in every subtree bitmask.
   */
  public int getOrdinalNumber()
  {
    return ordinalNumber;
  }

  /**
   * Returns the constant's own mask object rather than a copy, so it is shared by every caller.
   */
  public BitMask getSubtreeBitmask()
  {
    return this.subtreeBitmask;
  }

  /**
   * Highest ordinal handed out, which is one less than the number of constants once static
   * initialization has finished.
   */
  public static int getMaxOrdinalNumber()
  {
    return (ordinalCounter - 1);
  }
}
