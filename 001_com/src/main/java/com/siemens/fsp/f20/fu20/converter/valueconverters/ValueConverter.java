package com.siemens.fsp.f20.fu20.converter.valueconverters;

import java.util.Map;

/**
 * Abstract interface for different types of value converter.
 * Each value converter gets a map with additional values
 * for conversion to ensure high-flexibility
 * 
 *
 */
public interface ValueConverter 
{
	/**
	 * Possible value conversion type for conversion:
	 * 
	 * Whenever you add xxx to this enum, make sure that 
	 * the xxx-String is not already used in another name-class
	 * 
	 * Use this key to maintain the same key value in the Value Converter HashMap
	 */
	public enum ContextParameterType 
	{
		/**
		 * These are the keys of the context map passed to convert; each converter reads only the
		 * keys it needs and treats a missing key as absent.
		 */
		BDV,
		SYSTEM_ID,
		PARENT_ELEMENT,
		CONVERTER_LOG,
		PROPERTY_TO,
		PROPERTY_FROM
		
	}
	
	/**
	 * Convert given value 
	 * 
	 * @param value         given value for conversion
	 * @param converterParameters conversion parameters for the corresponding value converter
	 * @param contextParameters defines context parameters in common 
	 *                           format (<key>-<value> pair)  
	 *                           which might have an influence on conversion.
	 *                           The special correlation between a value and the converter
	 *                           is known in the corresponding value converter.
	 * @return converted value
	 */
	public Object convert(Object value, 
	                      Map<String, String> converterParameters, 
	                      Map<ContextParameterType, Object> contextParameters);
	
	/**
	 * Dispose content of value converter
	 */
	public void dispose();
}
