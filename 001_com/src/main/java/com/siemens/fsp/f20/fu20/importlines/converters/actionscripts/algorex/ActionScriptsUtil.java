package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.valueconverters.DiscreteValueConverter;
import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final helper class, that contains helper methods for usage in action scripts for algorex conversion.<br>
 * There is no state in this class!
 */
public final class ActionScriptsUtil
{

	private static final Log LOGGER = LogFactory.getLog(ConverterPlugin.getDefault(),
								   ActionScriptsUtil.class);

	/**
	 * No instances of this class.
	 */
	private ActionScriptsUtil()
	{
		super();
	}

	/**
	 * Creates a map for property log message.
	 * @param elementFromId
	 * 		elementFromId the identifier (eg. address) of the element from where the conversion has been started
	 * @param featureFromName featureFromName
	 * 		the name of the source feature (eg. in Algorex)
	 * @param featureToName featureToName
	 * 		the name of the target feature (eg. in ITEM)
	 * @param elementTypeName
	 * 		elementTypeName the name of the element type
	 * @param siteTo siteTo
	 * 		the target site
	 * @return a Map contains log properties
	 */
	public static Map<String, Object> getLogProperties(final String elementFromId,
													   final String featureFromName,
		   final String featureToName,
													   final String elementTypeName,
													   final Site siteTo)
	{
		// A fresh map on every call, so callers may extend the result without affecting other log
		// entries.
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("ELEMENT_FROM_IDENTIFICATION", elementFromId);

		// FEATURE_FROM_NAME is left out entirely when no source feature name is given, rather than
		// being stored as null.
		if (featureFromName != null)
		{
			properties.put("FEATURE_FROM_NAME", featureFromName);
		}

		// Target names are localized through the target site's resource manager, so siteTo must
		// not be null.
		properties.put("FEATURE_TO_NAME",
					   LocalizationUtils.getPropertyName(featureToName,
														 siteTo.getBDV().getResourceManager()));
		properties.put("ELEMENT_TYPE_NAME",
					   LocalizationUtils.getElementTypeName(elementTypeName,
					   siteTo.getBDV().getResourceManager()));
		return properties;
	}

	/**
	 * Sets the value of the specified targetElement targerProperty to the given value. The conversion from the passed value String into the correct
	 * targetProperty type is done by convert service.
	 * If the targetProperty value could not be set a problem with {@link ConversionException#CANNOT_CONVERT_FEATURE} is logged (using the passed {@link ActionContext}).
	 * @param sourceElement
	 * 		the source element
	 * @param targetElement
	 * 		the targetElement to set the targetProperty value for
	 * @param targetProperty the targetProperty
	 * 		targetProperty to set in targetElement
	 * @param value the value to set
	 * 		to set
	 * @param sourcePropertyName sourcePropertyName
	 * 		the source property name (neccessary to create proper log messages)
	 * @param context the ActionScript context
	 * 		context
	 */
	public static void setPropertyOrLogError(final ConfigElement sourceElement,
													  final ConfigElement targetElement,
		   final Property targetProperty,
		   final String value,
		   final String sourcePropertyName,
		   final ActionContext context)
	{
		// Stays null unless the conversion succeeds, so the check below also catches a conversion
		// that returned null without throwing.
		Object featureToBeSet = null;

		try
		{
			featureToBeSet = TypeConverterService.getInstance().convertToType(value,
							 BaseUtils.getEStructuralFeature(targetElement, targetProperty).getEType());
			targetElement.set(targetProperty.getName(), featureToBeSet);
		}
		catch (ConvertException e)
		{
			// The exception is only logged here; reporting the problem to the conversion log is
			// left to the null check that follows.
			LOGGER.error(String.format(".setPropertyOrLogError: Cannot convert value. Input value '%s' to %s",
									   value,BaseUtils.getEStructuralFeature(targetElement, targetProperty).getEType().getName()));
		}

		// Reached both after a ConvertException and after a successful set of a null value, so a
		// null conversion result is always reported as a mapping error.
		if (featureToBeSet == null)
		{
			// The source element must carry an "elementId"; calling toString() on it fails with a
			// NullPointerException when that feature is unset.
			Map<String, Object> properties = getLogProperties(sourceElement.get("elementId").toString(),
										   sourcePropertyName,
										   targetProperty.getName(),
										   targetElement.getElementType().getTypeName(),
										   context.getTargetSite());

			// The problem text is built from the two property names, for example "Can not map
			// Field_12 to mode", and is tagged with CANNOT_CONVERT_FEATURE.
			context.getConvertionLog().logProblems(Collections.singletonList(
					new ModelProblem(targetElement,
									 targetProperty,
									 Severity.ERROR,
									 new StringBuilder("Can not map ").append(sourcePropertyName)
												.append(" to ").append(targetProperty.getName())
		.toString(), ConversionException.CANNOT_CONVERT_FEATURE, properties,
									 null)));
		}
	}

	/**
	 * Convert the input value to the target value by using a discrete value converter.
	 * The mapping is looked up by systemID and table name.
	 * @param systemId
	 * 		the target systemId (e.g. HSPA)
	 * @param context
	 * 		the ActionScript context with source, target etc.
	 * @param featureValue
	 * 		the value to convert
	 * @param tableName table
	 * 		to search the conversion value for
	 * @return the converted value
	 */
	public static Object convertValue(final String systemId,
	   final ActionContext context,
									  final Object featureValue,
									  final String tableName)
	{
		// A new converter and new parameter maps are created per call; nothing is cached between
		// conversions.
		DiscreteValueConverter valueConverter = new DiscreteValueConverter();
		//1)Create mapping table
		Map<String, String> mappingTable = new HashMap<String, String>();
		// The discrete converter finds its lookup table under the key "table".
		mappingTable.put("table", tableName);
		//2)create context attributes
		Map<ValueConverter.ContextParameterType, Object> contextParameters =
			new HashMap<ValueConverter.ContextParameterType, Object>();
		contextParameters.put(ValueConverter.ContextParameterType.BDV,
							  context.getTargetSite().getBDV());
		contextParameters.put(ValueConverter.ContextParameterType.SYSTEM_ID,
							  systemId);
		//3)Convert the value
		return valueConverter.convert(featureValue,
									  mappingTable,
									  contextParameters);
	}

	/**
	 * Creates a log message
	 * @param listOfProblems
	 * 		the container for all logged problems
	 * @param relatedElement
	 * 		the ConfigElement that was converted or lookup during conversion
	 * @param propertiesCopy
	 * 		a copy of properties that needs to be extended by interesting information
	 * @param feature
	 * 		the ETypedElement
	 * @param resourceKey
	 * 		the message key which is required to load the error message from properties
	 */
		public static void createLogMessage(final List<ModelProblem> listOfProblems,
											   final ConfigElement relatedElement,
							final Map<String,Object> propertiesCopy,
							final Feature feature,
						   final String resourceKey)
		{
			// The caller's map is copied so that the added ELEMENT_TO_IDENTIFICATION does not leak
			// into later messages built from the same properties.
			Map<String, Object> localPropertiesCopy = new HashMap<String, Object>(propertiesCopy);
			localPropertiesCopy.put("ELEMENT_TO_IDENTIFICATION",
									relatedElement.get("elementId"));
			ImportLinesPlugin plugin = ImportLinesPlugin.getDefault();
			// The message is resolved through the import-lines plugin's resources, not the
			// converter plugin's.
			LocalizableText message = plugin.createLocalizableText(resourceKey,
								   localPropertiesCopy);
			ModelProblem problemToBeAdded = new ModelProblem(relatedElement,
							feature,
							Severity.ERROR,
							null,
							null,
							message);
			// Problems are only collected in the caller's list; logging them is up to the caller.
			listOfProblems.add(problemToBeAdded);
		}
}
