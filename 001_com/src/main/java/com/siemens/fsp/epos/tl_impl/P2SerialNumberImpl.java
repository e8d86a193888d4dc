/*
 * Holds a serial number as an int that is parsed from, or printed as, upper-case hexadecimal. Both
 * constructors reject values above MAX_VALUE_EXTENDED. toString pads with leading zeros to seven
 * digits for values up to MAX_VALUE, and to eight digits otherwise.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.P2SerialNumber;

public class P2SerialNumberImpl implements P2SerialNumber
{
  private static final int DIGITS = 7;
  private static final int MAX_VALUE = 0x0fffffff;
  private static final int DIGITS_EXTENDED = 8;
  private static final int MAX_VALUE_EXTENDED = 0x26ffffff; //the largest possible number for P2SerialNumber

  private int intValue;

  /**
   * Checks that the text has at most eight characters, then parses it as base 16. Text such as
   * "FFFFFFFF" passes the length check but overflows Integer.parseInt, so it ends as an
   * IllegalArgumentException.
   */
  P2SerialNumberImpl(String stringValue)
  {
    if (stringValue.length() > DIGITS_EXTENDED)
    {
      throw new IllegalArgumentException("Too many digits");
    }
    try
    {
      intValue = Integer.parseInt(stringValue, 16);
    } 
    catch (NumberFormatException nfe)
    {
      throw new IllegalArgumentException("Wrong format for a P2SerialNumber provided!");
    }
    
    if(intValue > MAX_VALUE_EXTENDED)
    {
    	throw new IllegalArgumentException("P2SerialNumber exceeded maximal value limit!");
    }
  }
  
  P2SerialNumberImpl(int intValue)
  {
	  if(intValue < 0)
	  {
		  throw new IllegalArgumentException("P2SerialNumber value cannot be less than 0!");
	  }
	  if(intValue > MAX_VALUE_EXTENDED)
	  {
		  throw new IllegalArgumentException("P2SerialNumber exceeded maximal value limit!");
	  }
	  this.intValue = intValue;
  }
  public int getValue()
  {
    return intValue;
  }

  @Override
  public String toString()
  {
	  // Example: 0x1A prints as "000001A", while 0x10000000 exceeds MAX_VALUE and prints as
	  // "10000000".
	  if(intValue <= MAX_VALUE)
	  {//7 digits values
		  return toString(intValue, DIGITS);
	  }
	  else
	  {
		  return toString(intValue, DIGITS_EXTENDED);
	  }
  }
  
  private String toString(int value, int digits)
  {
	    String str = Integer.toHexString(value).toUpperCase();
	    if (str.length() < digits)
	    {
	      StringBuffer strBuffer = new StringBuffer(str);
	      while (strBuffer.length() < digits)
	      {
	        strBuffer.insert(0, "0");
	      }
	      str = strBuffer.toString();
	    }
	    return str; 
  }
}
