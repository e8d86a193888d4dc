package com.siemens.fsp.f20.fu20.converter.valueconverters;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClassifier;

/**
 * Converter which enables discrete value conversion from value to value
 * Example: "value A" is transformed to "value Z"
 * 
 * The following value converter settings are supported:
 * - table  Name of the discrete value conversion table, 
 *          which is used in this conversion.
 *
 *
 */
public class DiscreteValueConverter implements ValueConverter 
{

	/* 
	 * Parameters
	 */
	private static final String CONVERTER_PARAMETER_TABLE = "table";
	
	/* 
	 * Messages
	 */
	private static final String RETURNED = "' returned.";
	
	/* 
	 * Logger.
	 */
	private static final Log logger = 
		LogFactory.getLog(ConverterPlugin.getDefault(), DiscreteValueConverter.class);
	
	
	///////////////////////////////////////////////////////////////////////////
	// 
	//		Members
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * BDV for conversion
	 */
	private BDV _bdvTo = null;

	/**
	 * Content of discrete value conversion table
	 */
	private Map<String, DiscreteMappingTable> _discreteValueMapping = null;
	
	/**
	 * System identifier for conversion
	 */
	private String _systemID = null;

	
	/**
	 * Default constructor
	 */
	public DiscreteValueConverter()
	{
		// no implementation
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object convert(Object value,
	                      Map<String, String> converterParameters,
	                      Map<ContextParameterType, Object> contextParameters)
	{
		/*
		 * Value conversion
		 */
		Object convertedValue = value;

		/*
		 * Extract BDVTo from context parameter
		 */
		Object bdvToObject = 
			contextParameters.get(ContextParameterType.BDV);

		/*
		 * Extract virtual management system identifier from context parameter
		 */
		Object systemIDObject = 
			contextParameters.get(ContextParameterType.SYSTEM_ID);

		// If the BDV or the system id is missing from the context, the input value is returned
		// unchanged.
		if (bdvToObject instanceof BDV && systemIDObject != null)
		{
			BDV bdvTo = (BDV)bdvToObject;
			String systemID = systemIDObject.toString();

			if (converterParameters.containsKey(CONVERTER_PARAMETER_TABLE))
			{
				/*
				 * Extract the current discrete value configuration
				 */
				String tableValue = 
					converterParameters.get(CONVERTER_PARAMETER_TABLE);
				// The table map is cached per BDV and system id, so repeated calls with the same
				// context do not re-read the BDV.
				Map<String, DiscreteMappingTable> discreteValueConverter = 
					getDiscreteValueMapping(bdvTo, systemID);
				// A table name that is not in the map (including the case where the map is empty
				// after a BDV read failure) is logged as an error and leaves the value unchanged.
				if (discreteValueConverter.containsKey(tableValue))  
				{
					try
					{
						/*
						 * Extract content of discrete value conversion table 
						 */
						DiscreteMappingTable discreteMappingTable = 
							discreteValueConverter.get(tableValue);
						
						/*
						 * Convert the given value to its string representation
						 */
						String valueToConvert = 
							TypeConverterService.getInstance().convertToType(value, "").toString();
						// Stays null, and the value is returned unconverted, only when there is no
						// non-empty default and no entry matches.
						String convertedValueAsString = null;
						
						// An empty default counts as having no default, so unmatched values pass
						// through unchanged instead of becoming "".
						if (discreteMappingTable.getDefaultTargetValue() != null &&
						    !discreteMappingTable.getDefaultTargetValue().isEmpty())
						{
							/*
							 * Use the default target value as converted value
							 * unless a mapping entry matches
							 */
							convertedValueAsString = 
								discreteMappingTable.getDefaultTargetValue();
						}
						
						for (DiscreteMappingEntry discreteEntry : discreteMappingTable.getEntries())
						{
							/*
							 * Parse the discrete conversion configuration and 
							 * find the matching table entry for conversion
							 */
							if (valueToConvert.equals(discreteEntry.getFrom()))
							{
								/*
								 * Save the converted value if match is found
								 */
								convertedValueAsString = discreteEntry.getTo();
								// The first matching entry wins; later entries with the same
								// "from" value are ignored.
								break;
							}
						}

						/*
						 * If match is found, return target value in the format of eType of target property
						 */
						if (convertedValueAsString != null)
						{
							String targetTypeAsString = discreteMappingTable.getTargetType();
							EClassifier classifier = bdvTo.getConfigDataEPackage().getEClassifier(targetTypeAsString);
							// An unknown target type fails the Eclipse Assert, which throws an
							// AssertionFailedException. That exception is not caught by the
							// ConvertException handler.
							Assert.isNotNull(classifier , targetTypeAsString + " is not a valid Type according to MetaData. Check discrete value converter table:" + tableValue);

							convertedValue = 
								TypeConverterService.getInstance().convertToType(convertedValueAsString, classifier);
						}
					}
					catch (ConvertException convertException)
					{       
						// If conversion fails, the original input value is returned.
						logger.debug(".convert: Cannot convert value. Input value '" + 
							  value + RETURNED, convertException);
					}
				}
				else
				{
					logger.error(".convert: " + 
						"Cannot convert value '" + value + 
						"'. Discrete conversion table '" + tableValue + 
						"' not found. Input value '" + value + RETURNED);
				}
			}
			else 
			{
				logger.debug(".convert: " + "Cannot convert value '" + value + 
					"'. Missing converter parameter '" + 
						CONVERTER_PARAMETER_TABLE + "'. Input value '" + 
							value + RETURNED);
			}
		}
		else
		{
			logger.debug(".convert: " + 
			    "Invalid context parameter values. " + 
			    "Parameter '" + ContextParameterType.BDV.toString() + 
				  "', value '" + bdvToObject + "'. " + 
			    "Parameter '" + ContextParameterType.SYSTEM_ID.toString() + 
				  "', value '" + systemIDObject + "'. " +   
			    "Input value '" + value + RETURNED);
		}

		return convertedValue;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter#dispose()
	 */
	@Override
	public void dispose()
	{
		// Initialize
		_bdvTo = null;
		_systemID = null;
		// Clear discrete value table
		if (_discreteValueMapping != null)
		{
			// The map is cleared before it is dropped. This method is also used internally to
			// reset the cache when the context changes.
			_discreteValueMapping.clear();
			_discreteValueMapping = null;
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// 
	//		Private methods
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Getting discrete value conversion information as internal format for easier access
	 * @param bdvTo
	 * @param systemID
	 * @return discrete value conversion information
	 */
	private Map<String, DiscreteMappingTable> 
	                            getDiscreteValueMapping(
	                            		BDV bdvTo, 
	                            		String systemID)
	{
		// check validation of the elements
		Assert.isNotNull(bdvTo);
		// Asserts that systemID is not null before it is dereferenced in the comparison below.
		Assert.isNotNull(systemID);
		
		// A change of either key invalidates the cached tables. The comparison uses equals on the
		// BDV.
		if (!bdvTo.equals(_bdvTo) || !systemID.equals(_systemID))  
		{
			/*
			 * BDV or the system identifier has changed:
			 * Initialize flags
			 */
			dispose();
		}
		
		// store settings
		_bdvTo = bdvTo;
		_systemID = systemID;

		if (_discreteValueMapping == null)  
		{
			/*
			 * Discrete value conversion information hasn't been extracted
			 * from the BDV yet
			 */
			DiscreteValueConverterRoot root = null;
			try
			{
				/*
				 * Extract discrete value conversion information from the BDVTo
				 */
				root = bdvTo.getDiscreteValueConverter(_systemID);
				
				/*
				 * Transform the discrete value configuration 
				 * into a map for easier access
				 */
				_discreteValueMapping = new HashMap<>();
				// Tables with the same name overwrite each other, so the last one in the list
				// wins.
				for (DiscreteMappingTable discreteMappingTable : root.getTables())
				{
					_discreteValueMapping.put(discreteMappingTable.getName(), discreteMappingTable);
				}
			}
			catch (DefectBDVException defectBDVException)
			{
				// no adjustments for conversion requested
				logger.debug(".getDiscreteValueMapping: " + "Discrete conversion table resource for system '" + _systemID + "' cannot be read from BDV '" + _bdvTo + "'.", defectBDVException);
				
				// For further processing, return a no-null but empty Map
				_discreteValueMapping = Collections.emptyMap();
			}
		}

		return _discreteValueMapping;
	}
}
