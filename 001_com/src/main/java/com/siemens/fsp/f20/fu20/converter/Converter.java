package com.siemens.fsp.f20.fu20.converter;

import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.util.Map;

/*****
 * Converter Base Class for all Converters
 *  
 */
public interface Converter {

	/**
	 * convert the sources in the source site to the destination in the destination site entry.
	 * 
	 * 
	 * @param source The Source-Site
	 * @param destination The Destination-Site
	 * @param businessLogger the BusinessLogger
	 * @throws ConversionException when the conversion can't be made
	 */
	void convert(Site source, Site destination, BusinessLogger businessLogger) throws ConversionException;

	/**
	 * Sets the conversion attributes.
	 * @param conversionAttributes the Attributes
	 */
	void setConversionAttributes(Map<String, Object> conversionAttributes) ;

	/**
	 * Gets the ConverterProperties.
	 * @return converterProperties, can be null
	 */
	ConverterProperties getConverterProperties();

	
}
