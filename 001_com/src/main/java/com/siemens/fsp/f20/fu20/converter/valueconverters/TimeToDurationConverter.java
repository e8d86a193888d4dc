package com.siemens.fsp.f20.fu20.converter.valueconverters;

import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Duration;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

/**
 * Creates a duration from a Hours-, Minutes- or Seconds-Datatype.
 * The result is always in seconds.
 *
 */
public class TimeToDurationConverter implements ValueConverter
{

	
	/**
	 * A Class that contains definition for the different Time Units and 
	 * its information about relation between the different units.
	 * To add a new Unit, define it here and adjust the _secondsPerUnit in relation to the other units
	 *
	 */
	public enum TimeUnit 
	{
		/**
		 * Each value is the number of seconds in one unit. valueOf needs the exact upper-case
		 * constant names.
		 */
		SECONDS(1), 
		MINUTES(60), 
		HOURS(60*60),

		/** value for unknown / bad timeunits */
		ERROR(0); 

		private int _secondsPerUnit;

		/**
		 *  Constructor
		 */
		private TimeUnit(int secondsPerUnit)
		{
			_secondsPerUnit = secondsPerUnit;
		}

		/**
		 * getter for Seconds per Unit 
		 * @return the number of seconds per unit
		 */
		private int getSecondsPerUnit()
		{
			return _secondsPerUnit;
		}

	};

			
	/* 
	 * Logger.
	 */
	private static final Log LOGGER = 
		LogFactory.getLog(ConverterPlugin.getDefault(), DiscreteValueConverter.class);

	/**
	 * parameter name constant
	 */
	public static final String PARAMETER_NAME = "InputTimeType";
	
	
	/**
	 * Default constructor
	 */
	public TimeToDurationConverter()
	{
		// no implementation
	}

	

	@Override
	public Object convert(Object value, Map<String, String> converterParameters, Map<ContextParameterType, Object> contextParameters)
	{

		Integer unconvertedValue = 0;

		//check values
		if(value instanceof Integer)
		{
			unconvertedValue = (Integer)value;
		}
		else 
		{
			LOGGER.error(".convert: Invalid converter value, must be Integer.");
		}


		/*
		 * get the Parameter
		 */

		String fromUnitString = converterParameters.get(PARAMETER_NAME);
		if (fromUnitString == null)
		{
			LOGGER.error(".convert: Invalid parmeterName,"+PARAMETER_NAME+" expected but is null. Result will be 0."); 
			fromUnitString = TimeUnit.ERROR.name();
		}

		/*
		 * Convert the Timeunit from a String to a TimeUnit
		 */

		TimeUnit fromUnit = null;
		try
		{
			// Lookup is case-sensitive: "Seconds" is not found and falls back to ERROR, so the
			// result is 0.
			fromUnit = TimeUnit.valueOf(fromUnitString);
		}
		catch (IllegalArgumentException e)
		{
			fromUnit = TimeUnit.ERROR;
			LOGGER.error(".convert: Invalid converter parameter for "+PARAMETER_NAME+": '" + fromUnitString + "' is not known, try Seconds, Minutes or Hours. Result will be 0.");
		}


		/*
		 * Convert the unconvertedValue in Seconds
		 */

		Duration result = null;
		try
		{
			// The multiplication is done in int and can overflow. Example: 600000 HOURS is
			// 2,160,000,000, which exceeds Integer.MAX_VALUE and wraps to a negative number.
			result = new Duration(unconvertedValue * fromUnit.getSecondsPerUnit());
		}
		catch (IllegalArgumentException e){
			LOGGER.error(".convert: ",e);
			// If the Duration constructor rejects the computed value, the result falls back to a
			// duration of 0.
			result = new Duration(0);
		}
		return result;
	}

	@Override
	public void dispose()
	{
		// nothing to dispose
	}

}
