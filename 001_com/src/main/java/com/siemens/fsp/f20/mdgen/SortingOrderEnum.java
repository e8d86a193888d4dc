/*
 * Defines the sorting order values UNDEFINED, ASCENDING and DESCENDING with ints 0 to 2. The
 * underscore constants repeat the ints where compile-time constants are required, such as switch
 * labels.
 */
package com.siemens.fsp.f20.mdgen;

public class SortingOrderEnum extends com.siemens.fsp.quickstep.types.Enum {
  public static final int _UNDEFINED = 0;

  public static final int _ASCENDING = 1;

  public static final int _DESCENDING = 2;

  public static final SortingOrderEnum UNDEFINED = new SortingOrderEnum(
      "UNDEFINED", 0);

  public static final SortingOrderEnum ASCENDING = new SortingOrderEnum("ASCENDING",
      1);

  public static final SortingOrderEnum DESCENDING = new SortingOrderEnum(
      "DESCENDING", 2);

  public SortingOrderEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
