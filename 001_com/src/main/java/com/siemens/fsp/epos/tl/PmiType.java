/*
 * Type-safe constants for the PMI kind, numbered 0 to 2, built only inside this class.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;


public class PmiType extends Enum {

  private PmiType(String str,int numericValue) {
    super(str, numericValue);
  }
  
  public static final PmiType NO_PMI = new PmiType("NO_PMI", 0);
  
  public static final PmiType STANDARD_PMI = new PmiType("STANDARD_PMI", 1);
  
  public static final PmiType COMFORT_PMI = new PmiType("COMFORT_PMI", 2);
}
