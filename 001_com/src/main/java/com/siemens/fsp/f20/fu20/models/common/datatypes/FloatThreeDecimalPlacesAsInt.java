package com.siemens.fsp.f20.fu20.models.common.datatypes;

import java.math.BigDecimal;

/**
 * Represents a float value with 3 decimal places. This is stored as int. For example, the float
 * value 47.110 is represented as the integer value 47110.
 * 
 */
public class FloatThreeDecimalPlacesAsInt extends BaseFloatAsInt
{
  /**
   * Values are scaled by 10^3, so 47.110 is stored as 47110.
   */
  private static final int NO_OF_DECIMAL_DIGITS = 3;
  /**
   * These limits match the int range divided by 1000: Integer.MIN_VALUE is -2147483648, which is
   * -2147483.648, and Integer.MAX_VALUE is 2147483647, which is 2147483.647.
   */
  private static final int LOWER_LIMIT_DECIMAL_PART = 648; 
  private static final int LOWER_LIMIP_INTEGER_PART = -2147483;
  
  private static final int UPPER_LIMIT_DECIMAL_PART = 647; 
  private static final int UPPER_LIMIT_INTEGER_PART = 2147483;
  
  /**
   * Instantiates a new not initialised float value with three decimal places.
   */
  public FloatThreeDecimalPlacesAsInt()
  {
  }
  
  /**
   * Instantiates a new initialised float value with three decimal places.
   * 
   * @param strNumber The value as a string.
   */
  public FloatThreeDecimalPlacesAsInt(String strNumber)
  {
    super(strNumber);
  }
  
  /**
   * Instantiates a new initialised float value with three decimal places.
   * 
   * @param longNumber the value as a long number.
   */
  public FloatThreeDecimalPlacesAsInt(long longNumber)
  {
	  super(longNumber);
  }

  @Override
  protected BigDecimal getUpperLimit()
  {
    return getBigDecimal(UPPER_LIMIT_INTEGER_PART, UPPER_LIMIT_DECIMAL_PART);
  }

  @Override
  protected BigDecimal getLowerLimit()
  {
    return getBigDecimal(LOWER_LIMIP_INTEGER_PART, LOWER_LIMIT_DECIMAL_PART);
  }

	@Override
	protected int getDecimalDigits() {
		return NO_OF_DECIMAL_DIGITS;
	}
  
}
