/*
 * Formats an Integer value as a String using a printf-style pattern from the "Format" converter
 * parameter, falling back to "%04d" when that parameter is absent. A non-Integer value is logged
 * and formatted as 0. The converter keeps no state, so dispose has nothing to release.
 */
package com.siemens.fsp.f20.fu20.converter.valueconverters;

import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.IllegalFormatException;
import java.util.Map;

public class IntToConfigurableDigitsConverter implements ValueConverter
{

	/* 
	 * Logger.
	 */
	private static final Log logger =
		LogFactory.getLog(ConverterPlugin.getDefault(), IntToConfigurableDigitsConverter.class);

	/**
	 * parameter name constant
	 */
	public static final String PARAMETER_NAME_FORMAT = "Format";

	
	/**
	 * Default constructor
	 */
	public IntToConfigurableDigitsConverter()
	{
		// no implementation
	}

	@Override
	public Object convert(Object value, Map<String, String> converterParameters,
			Map<ContextParameterType, Object> contextParameters)
	{
		
		final String iFormat = converterParameters.get(IntToConfigurableDigitsConverter.PARAMETER_NAME_FORMAT);
		String format = iFormat;
		if (format == null)
		{
			logger.error(".convert: Invalid parmeterName,"
							+ IntToConfigurableDigitsConverter.PARAMETER_NAME_FORMAT
							+ " expected but is null. %04d is used"); 
			format = "%04d";
		}

		Integer oldPinValue = 0;

		if (value instanceof Integer)
		{
			oldPinValue = (Integer) value;
		}
		else
		{
			logger.error(".convert: Invalid converter value, must be Integer.");
		}
		// Returned whenever formatting throws or the pattern is rejected, whatever the configured
		// format width is.
		String newPinValue = "0000";
		try
		{
			final String iformattedString = String.format(format, oldPinValue);
			// A pattern without a conversion specifier comes back unchanged, for example "abc"
			// formats to "abc", so it is treated as invalid; "%04d" with 7 gives "0007", which
			// differs and is used.
			if (!iformattedString.equals(format))
			{
				// String.format() has reformated the String
				newPinValue = iformattedString;
			}
			else
			{
				logger.error(".convert: Invalid format string:" + format); 
			}
		}
		catch (IllegalFormatException e)
		{
			logger.error(".convert: failed. ", e);
		}
		return newPinValue;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter#dispose()
	 */
	@Override
	public void dispose()
	{
		// nothing to dispose
	}
}
