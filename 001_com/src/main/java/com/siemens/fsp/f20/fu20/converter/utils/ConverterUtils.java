package com.siemens.fsp.f20.fu20.converter.utils;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** 
 * 
 * Utility class for converter
 * 
 *
 */
public class ConverterUtils 
{

	// comparator used to sort the properties coming from the given
	// ConfigElement
	private static final Comparator<Property> PROPERTY_COMPARATOR = new PropertyComparator();
	
	/* 
	 * Logger.
	 */
	private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), ConverterUtils.class);
	
	/**
	 * Protected default constructor. Instances of
	 * {@link ConverterUtils} cannot be constructed
	 */
	protected ConverterUtils()
	{
		// no implementation  
	}
	
	
	////////////////////////////////////////////////////////////////////////////
	// 
	//		Public methods
	//
	////////////////////////////////////////////////////////////////////////////
	
	/** 
	 * Copies the resources (banner) of the site to convert into the given site.
	 * 
	 * @param siteToConvert the source site
	 * @param site the target site
	 * @throws ToolBaseException 
	 */
	public static void convertResources(Site siteToConvert, Site site) throws ToolBaseException
	{
		// Banner
		site.setBanner(siteToConvert.getBanner());
	}
	
	/** 
	 * Closes the given site; execution failures are only logged.
	 * 
	 * @param site the site to close
	 */
	public static void closeSite(Site site)
	{
		// Any ExecutorException from getting or performing the close executor is swallowed and
		// only logged at debug level, so callers cannot tell whether the site was actually closed.
		try
		{
			Executor closeItemExecutor = AbstractCommandsExecutorFactory.getFactory().getCloseItem(site);
			closeItemExecutor.perform();
		}
		catch (ExecutorException executorException)
		{
			// ignore this exception
			logger.debug(".closeSite", executorException);
		}
	}
	
	/** 
	 * @param bdv
	 * @param converterTableIdentifier
	 * @return the converter table
	 * @throws ConversionException if the converter table is missing
	 */
	@SuppressWarnings("unchecked")
	public static final ConverterRoot getConverterTable(BDV bdv, String converterTableIdentifier) throws ConversionException
	{
		// Stays null both when the BDV has no table for the identifier and when it throws
		// DefectBDVException, so both cases raise the same CONVERTER_TABLE_MISSING error.
		ConverterRoot converterTable = null;
		Throwable throwable = null;
		try
		{
			converterTable = bdv.getConverterTable(converterTableIdentifier);
		}
		catch (DefectBDVException defectBDVException)
		{
			// Kept as the cause of the ConversionException thrown below; it is null when the
			// lookup simply returned no table.
			throwable = defectBDVException;
		}

		if (converterTable == null)
		{
			// prepare context 
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("BDV_IDENTIFICATION", bdv.getBDVInfo().getId());
			properties.put("CONVERTER_TABLE_IDENTIFIER", converterTableIdentifier);

			// throw exception
			ConversionException conversionExceptionMissingConverterTable =
				new ConversionException(throwable, ConversionException.CONVERTER_TABLE_MISSING, properties);
			throw conversionExceptionMissingConverterTable;
		}
		return converterTable;
	}

	/**
	 * This method retrieves all the properties (for the given <code>element</code>)
	 * from metadata and sorts them with respect to the prevalence of the elementId 
	 * properties.  
	 * The elementId properties will be in the first position.
	 * The other properties will be in the second position.
	 * The ParameterSet properties will be in the third position. 
	 * 
	 * @param element the {@link ConfigElement} to convert
	 * @return a new List containing the element properties. The order of the
	 * new List COULD be modified. 
	 */
	public static List<Property> getSortedProperties(ConfigElement element)
	{
		// The properties are copied into a new list so that sorting never reorders the metadata's
		// own collection.
		List<Property> sortedAllProperties =
			new LinkedList<Property>(element.getElementType().getAllProperties()) ;
		// Collections.sort is stable, so properties with equal priority keep their metadata order.
		// elementId comes first, then regular properties, then ParameterSet properties.
		Collections.sort(sortedAllProperties, PROPERTY_COMPARATOR);
		return sortedAllProperties;
	}

	/** 
	 * 
	 * @param invocationTargetException
	 * @throws ConversionException
	 */
	public static final void handleConverterNotCreated(InvocationTargetException invocationTargetException) throws ConversionException
	{
		// get the root cause of this exception
		Throwable cause = invocationTargetException.getCause();
		
		ConversionException conversionException = null;
		// Runtime failures inside the converter constructor are rethrown unwrapped. Checked causes
		// always end up as a ConversionException, so this method never returns normally.
		if (cause instanceof RuntimeException)
		{
			// re-throw the RuntimeException
			throw (RuntimeException) cause;
		}
		else if (cause instanceof ConversionException)
		{
			// keep the cause
			conversionException = (ConversionException) cause;
		}
		else if (cause instanceof ToolBaseException)
		{
			// wrap
			conversionException = new ConversionException(cause);
		}
		else
		{
			// any other cause: the converter cannot be created
			conversionException = new ConversionException(cause, ConversionException.CONVERTER_CANNOT_BE_CREATED);
		}

		// re-throw the exception
		throw conversionException;
	}

	/**
	 * @param fromBDVInfo
	 * @param toBDVInfo
	 * @throws ConversionException
	 */
	public static void checkBDVConversion(BDVInfo fromBDVInfo, BDVInfo toBDVInfo) throws ConversionException
	{
		// Only the source BDVInfo decides whether conversion to the target is allowed, so the
		// check is directional.
		if (!fromBDVInfo.isConvertable(toBDVInfo))
		{
			// prepare context
			Map<String, String> properties = new HashMap<String, String>();
			properties.put("BDV_FROM_IDENTIFICATION", fromBDVInfo.getId());
			properties.put("BDV_TO_IDENTIFICATION", toBDVInfo.getId());

			// throw exception
			ConversionException conversionExceptionImpossibleBDVConversion =
				new ConversionException(ConversionException.IMPOSSIBLE_BDV_CONVERSION, properties);
			throw conversionExceptionImpossibleBDVConversion;
		}
	}

	/** 
	 * @param siteResult
	 * @param siteToConvert
	 * @param originalFile
	 * @throws ConversionException
	 */
	public static void rollbackConversion(Site siteResult, Site siteToConvert, File originalFile) throws ConversionException
	{
		// cancel the addition in the workspace of the results
		File originalFileInternal = siteResult.getInfo().getStorageLocation();
		// With an original file, the result site is closed and kept, and the backup is copied over
		// the original file. Without one, the result site is deleted and the backup is copied over
		// the result's own storage location.
		if (originalFile != null)
		{
			// close the result
			ConverterUtils.closeSite(siteResult);

			// get the original location of the results file
			originalFileInternal = originalFile;
		}
		else
		{
			// no original file given: just delete the site result
			try
			{
				// If the delete fails, the method throws before the backup copy runs, so the input
				// site is not restored.
				siteResult.delete();
			}
			catch (ItemException itemException)
			{
				// wrap
				ConversionException conversionException = new ConversionException(itemException);
				throw conversionException;
			}
		}

		// restore the input site
		// get the location of the original site
		File backupFile = siteToConvert.getInfo().getStorageLocation();
		try
		{
			// The input site's storage file acts as the backup; this copy overwrites the target
			// file.
			FileUtils.copyFile(backupFile, originalFileInternal);
		}
		catch (IOException ioException)
		{
			// wrap
			ConversionException conversionException = new ConversionException(ioException);
			throw conversionException;
		}
	}

	
	////////////////////////////////////////////////////////////////////////////
	// 
	//		Internal classes
	//
	////////////////////////////////////////////////////////////////////////////

	/**
	 * Compare two {@link ConfigElement}s (or two {@link ReferenceData}s). 
	 * This comparator allows to ORDER each collections of unordered
	 * objects.
	 * The comparison is done in order to provide an ordered collection of unloaded
	 * objects content in a well defined order in which the elements previously loaded
	 * will be loaded in first and then the previous elements with an ID will be loaded 
	 * ordered with respect to the increasing value of ID. The elements without ID will
	 * be loaded after the elements with an id.   
	 */
	public static final Comparator<Object>LOADED_ELEMENTS_COMPARATOR = new LoadedElementsComparator();

	/**  
	 * Compare two {@link ConfigElement}s (or two {@link ReferenceData}s).
	 * This comparator allows to ORDER the iteration of an unorderd collection of 
	 * object identifiers.
	 * The comparison is done in order to provide an ordered collection of objects 
	 * previously loaded with respect to their status (the objects with READ_WRITABLE
	 * status are iterated in first). If the status of two objects is the same the     
	 * two objects are compared with respect to their panelId (the increasing order is
	 * followed).
	 *
	 */
	private static final class LoadedElementsComparator implements Comparator<Object>, Serializable  
	{
		private static final long serialVersionUID = 1905637067345992634L;

		/**
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		public int compare(Object o1, Object o2)
		{
			// Mixed argument types, or a null destination element, compare as 0, which means
			// "equal".
			int comparisonResult = 0;
			ConfigElement element1 = null;
			ConfigElement element2 = null;
			if (o1 instanceof ReferenceData && o2 instanceof ReferenceData)
			{
				element1 = ((ReferenceData)o1).getDestinationElement();
				element2 = ((ReferenceData)o2).getDestinationElement();
			}
			else if (o1 instanceof ConfigElement && o2 instanceof ConfigElement)
			{
				 element1 = (ConfigElement)o1;
				 element2 = (ConfigElement)o2;
			}
			if (element1 != null && element2 != null)
			{
				// prepare to compare the status
				ConfigElement.Status status1 = element1.getStatus();
				ConfigElement.Status status2 = element2.getStatus();

				// Elements with the same status are ordered by ascending panel id. Elements
				// without an id use Integer.MAX_VALUE and therefore sort last.
				if (status1.equals(status2))
				{
					// the elements have the same status: compare the PID
					comparisonResult = getIdentifierPriority(element1) - 
					                   getIdentifierPriority(element2);
				}
				else
				{
					// different status: READ_WRITABLE has the higher priority
					comparisonResult = getStatusPriority(status1) - 
					                   getStatusPriority(status2);
				}
			}
			
			// return the result
			return comparisonResult;
		}

		/**
		 * @param element
		 * @return the panel id of the element, or Integer.MAX_VALUE if it has none
		 */
		private int getIdentifierPriority(ConfigElement element)
		{
			ElementId identifier = element.getID().getElementId();
			return (identifier != null) ? identifier.getPanelId() : Integer.MAX_VALUE;
		}

		/**
		 * @param status
		 * @return 1 for READ_WRITABLE, otherwise 2
		 */
		private int getStatusPriority(ConfigElement.Status status)
		{
			// READ_WRITABLE maps to 1 and every other status to 2, so two different statuses that
			// are both not READ_WRITABLE still compare by status here and yield 0.
			return ConfigElement.Status.READ_WRITABLE.equals(status) ? 1 : 2;
		}
	}
	
	/**
	 * Compare two {@link Property}s. This comparator allows to order the
	 * set of properties of a given {@link ConfigElement} with respect to
	 * the prevalence of the elementId properties.
	 * The elementId properties have the first position in the prevalence order.
	 * Other properties have the second position in the prevalence order.
	 * The ParameterSet properties have the last position in the 
	 * prevalence order. 
	 */
	private static final class PropertyComparator implements Comparator<Property>, Serializable
	{
		private static final int PROPERTY_PRIORITY_2 = 2;
		private static final int PROPERTY_PRIORITY_3 = 3;		
		private static final int PROPERTY_PRIORITY_1 = 1;
		private static final int PROPERTY_PRIORITY_0 = 0;
		private static final long serialVersionUID = -2942706131461231591L;

		@Override
		public int compare(Property o1, Property o2)
		{
			int comparisonResult = 0;
			// A null property compares as equal to anything.
			if (o1 != null && o2 != null)
			{
				// prepare to compare the priority
				comparisonResult = getPropertyPriority(o1) - getPropertyPriority(o2);
			}
			return comparisonResult;
		}

		/**
		 * @param property
		 * @return the sort priority of the property
		 */
		private int getPropertyPriority(Property property)
		{
			int propertyPriority = PROPERTY_PRIORITY_0;
			// The name check is done before the data-type check, so a property named elementId
			// ranks first even if its type is ParameterSet.
			if (property.getName().equals("elementId"))
			{
				// this property has the higher priority in the sorted properties
				propertyPriority = PROPERTY_PRIORITY_1;          //1 is lower than 2
			}
			// ParameterSet properties come last
			else if( property.getDataType().equals( property.getConfigMetadata().getDataType("ParameterSet")))
			{
				// This priority is compared against the ParameterSet data type of the property's
				// own config metadata.
				propertyPriority = PROPERTY_PRIORITY_3;
			}			
			else
			{
				// regular order
				propertyPriority = PROPERTY_PRIORITY_2;
			}
			return propertyPriority;
		}  
	}
}
