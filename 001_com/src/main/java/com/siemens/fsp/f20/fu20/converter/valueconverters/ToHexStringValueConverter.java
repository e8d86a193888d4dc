/*
 * Converts Integer values to lowercase hex strings; any other value, including null, is returned
 * unchanged.
 */
package com.siemens.fsp.f20.fu20.converter.valueconverters;

import java.util.Map;

/**
 * Converter which converts int to hex String.
 * 
 */

public class ToHexStringValueConverter implements ValueConverter
{

	@Override
	public Object convert(Object value, Map<String, String> converterParameters,
			Map<ContextParameterType, Object> contextParameters)
	{
		Object outputValue = value;
		if (value instanceof Integer)
		{
			final int intValue = (int) value;
			// Negative values use the two's complement form, so -1 gives "ffffffff" and 255 gives
			// "ff".
			outputValue = Integer.toHexString(intValue);
		}
		return outputValue;

	}

	@Override
	public void dispose()
	{
		// nothing to dispose
	}

}
