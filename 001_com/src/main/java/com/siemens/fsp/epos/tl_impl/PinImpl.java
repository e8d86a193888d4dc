/*
 * Wraps a PIN string of four to eight digits, encoded and decoded as a single UTF-8 string under
 * tag 0. The String constructor checks the value, while the DecodeData constructor takes whatever
 * decode reads. Both compute the cached hash only after value is set.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.Pin;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

public class PinImpl implements Pin
{
	private static final int TAG_VALUE = 0;
	private static final int PIN_SIZE_MIN = 4;
	private static final int PIN_SIZE_MAX = 8;
	
	private String value;
	private int hashCode;

	public PinImpl(String pin)
	{
		if (pin == null)
		{
			throw new IllegalArgumentException("pin value is null");
		}
		if (pin.length() < PIN_SIZE_MIN || pin.length() > PIN_SIZE_MAX)
		{
			throw new IllegalArgumentException("pin size must be from: " + PIN_SIZE_MIN + " to: " + PIN_SIZE_MAX);
		}
		// Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
		if (!containsOnlyDigits(pin))
      {
        throw new IllegalArgumentException("pin may contain only digits");
      }
		value = pin;			
		setHashCode();
	}
	
	public PinImpl(DecodeData buffer) throws DecodeDataException
	{
		decode(buffer);
		setHashCode();
	}
	
	/**
	 * @return the value
	 */
	public String getValue()
	{
		return value;
	}
	
	public void decode(DecodeData buffer) throws DecodeDataException
	{
		// Any other tag at this position fails the decode rather than leaving value unset.
		if (buffer.peekTag() == TAG_VALUE)
		{
			value = buffer.decodeUTF8String();
		}
		else
		{
			throw new DecodeDataException("Missing pin value tag");
		}
	}
	
	public void encode(EncodeData buffer) throws EncodeDataException
	{
		if (value != null)
		{
			buffer.encodeUTF8String(TAG_VALUE, value);
		}
		else
		{
			throw new EncodeDataException("pin value is null");
		}
	}
	
	public boolean equals(Object obj)
	{
		if (obj == null || !(obj instanceof PinImpl))
		{
			return false;
		}
		
		PinImpl otherPin = (PinImpl) obj;
		// Equality depends only on the PIN text.
		return this.value.equals(otherPin.value);
	}
	
	public String toString()
	{
		return value;
	}
	
	/**
	 * Returns the hash cached at construction from value, so equal values give equal hashes, as
	 * equals requires.
	 */
	public int hashCode()
	{
		return hashCode;
	}
	
	private void setHashCode()
	{
		hashCode = 23;
		hashCode = HashCodeUtil.hash(hashCode, value);
	}
  
  private static boolean containsOnlyDigits(String s)
  {
    for(int i=0; i<s.length(); i++)
    {
      if (!Character.isDigit(s.charAt(i)))
      {
        return false;
      }
    }
    return true;
  }
}
