/*
 * Lists the two site usage values as shared instances; each int constant repeats an instance's
 * value as a compile-time constant, usable in switch labels.
 */
package com.siemens.fsp.f20.mdgen;

public class SiteUsageEnum extends com.siemens.fsp.quickstep.types.Enum {
  public static final int _CUSTOMER_SITE = 1;

  public static final int _TEST_SITE = 2;

  public static final SiteUsageEnum CUSTOMER_SITE = new SiteUsageEnum(
      "CUSTOMER_SITE", 1);

  public static final SiteUsageEnum TEST_SITE = new SiteUsageEnum("TEST_SITE", 2);

  public SiteUsageEnum(String stringValue, int intValue) {
    super(stringValue, intValue);
  }
}
