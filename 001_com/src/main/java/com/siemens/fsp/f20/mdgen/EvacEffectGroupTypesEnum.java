/*
 * Defines eight effect-group types, each object pairing its name string with the int code of the
 * same name. The codes run 0 to 7 without gaps.
 */
package com.siemens.fsp.f20.mdgen;

public class EvacEffectGroupTypesEnum extends com.siemens.fsp.quickstep.types.Enum{

  public EvacEffectGroupTypesEnum(String stringValue, int intValue){
    super(stringValue,intValue);
}

  /**
   * Because the codes are contiguous from 0, a code can index an array of eight entries, one per
   * type. A new type with code 8 would keep the range without gaps.
   */
  public static final int _EFFECT_GROUP_EVAC_SOUNDER=0;
  public static final int _EFFECT_GROUP_EVAC_EXIT=1;
  public static final int _EFFECT_GROUP_EVAC_SIGN=2;
  public static final int _EFFECT_GROUP_EVAC_LIGHT=3;
  public static final int _EFFECT_GROUP_EVAC_RESTRICTED=4;
  public static final int _EFFECT_GROUP_EVAC_GENERAL=5;
  public static final int _EFFECT_GROUP_EVAC_AUXILIARY=6;
  public static final int _EFFECT_GROUP_EVAC_SOUNDSYSTEM=7;

  /**
   * Each object is created once when the class loads, from the name text and the matching int
   * constant above. The constructor is public, so code elsewhere can create further objects with
   * the same name and code, and these are distinct from the shared constants.
   */
  public static final EvacEffectGroupTypesEnum EFFECT_GROUP_EVAC_SOUNDER
                     =new EvacEffectGroupTypesEnum(
                               "EFFECT_GROUP_EVAC_SOUNDER",
                               _EFFECT_GROUP_EVAC_SOUNDER);
  public static final EvacEffectGroupTypesEnum EFFECT_GROUP_EVAC_EXIT
                     =new EvacEffectGroupTypesEnum(
                               "EFFECT_GROUP_EVAC_EXIT",
                               _EFFECT_GROUP_EVAC_EXIT);
  public static final EvacEffectGroupTypesEnum EFFECT_GROUP_EVAC_SIGN
                     =new EvacEffectGroupTypesEnum(
                               "EFFECT_GROUP_EVAC_SIGN",
                               _EFFECT_GROUP_EVAC_SIGN);
  public static final EvacEffectGroupTypesEnum EFFECT_GROUP_EVAC_LIGHT
                     =new EvacEffectGroupTypesEnum(
                               "EFFECT_GROUP_EVAC_LIGHT",
                               _EFFECT_GROUP_EVAC_LIGHT);
  public static final EvacEffectGroupTypesEnum EFFECT_GROUP_EVAC_RESTRICTED
                     =new EvacEffectGroupTypesEnum(
                               "EFFECT_GROUP_EVAC_RESTRICTED",
                               _EFFECT_GROUP_EVAC_RESTRICTED);
  public static final EvacEffectGroupTypesEnum EFFECT_GROUP_EVAC_GENERAL
                     =new EvacEffectGroupTypesEnum(
                               "EFFECT_GROUP_EVAC_GENERAL",
                               _EFFECT_GROUP_EVAC_GENERAL);
  public static final EvacEffectGroupTypesEnum EFFECT_GROUP_EVAC_AUXILIARY
                     =new EvacEffectGroupTypesEnum(
                               "EFFECT_GROUP_EVAC_AUXILIARY",
                               _EFFECT_GROUP_EVAC_AUXILIARY);
  public static final EvacEffectGroupTypesEnum EFFECT_GROUP_EVAC_SOUNDSYSTEM
                     =new EvacEffectGroupTypesEnum(
                               "EFFECT_GROUP_EVAC_SOUNDSYSTEM",
                               _EFFECT_GROUP_EVAC_SOUNDSYSTEM);

}
