/*
 * Defines sorting scheme values with ints 0 to 2, where 0 is UNDEFINED. The underscore int
 * constants repeat each instance's value as compile-time constants, and the public constructor
 * allows further instances.
 */
package com.siemens.fsp.f20.mdgen;

public class SortingSchemeEnum extends com.siemens.fsp.quickstep.types.Enum {
  public static final int _UNDEFINED = 0;

  public static final int _BY_TIME = 1;

  public static final int _BY_ELCAT_AND_ADDRESS = 2;

  public static final SortingSchemeEnum UNDEFINED = new SortingSchemeEnum(
      "UNDEFINED", 0);

  public static final SortingSchemeEnum BY_TIME = new SortingSchemeEnum("BY_TIME",
      1);

  public static final SortingSchemeEnum BY_ELCAT_AND_ADDRESS = new SortingSchemeEnum(
      "BY_ELCAT_AND_ADDRESS", 2);

  public SortingSchemeEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
