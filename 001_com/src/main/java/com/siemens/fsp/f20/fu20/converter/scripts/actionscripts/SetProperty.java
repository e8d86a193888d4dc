/*
 * Writes values into properties of a converted configuration element during conversion, using
 * either a fixed value or one read from a source element. invoke first collects TargetData pairs
 * (element plus property) from featurePath, or from the matched property when no path is given. It
 * then writes the same featureValue into every pair, or hands the pairs to processSourcePath.
 * processSourcePath reads a source property and may pass it through a named ValueConverter before
 * writing. Rule violations surface as Eclipse AssertionFailedException, and a source path that
 * cannot be resolved is reported to the conversion log instead.
 */
package com.siemens.fsp.f20.fu20.converter.scripts.actionscripts;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterResourceKeys;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.converter.scripts.Define;
import com.siemens.fsp.f20.fu20.converter.scripts.FormalParameters;
import com.siemens.fsp.f20.fu20.converter.scripts.ScriptParameter;
import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter;
import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter.ContextParameterType;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.AssertionFailedException;

/**
 * Action script that sets properties of the converted element, either to a fixed value or to a value read from a
 * source path, optionally passed through a value converter.
 */

@FormalParameters(value = {@Define(name = "featurePath", type = ScriptParameter.Type.STRING, mandatory = false),
		@Define(name = "featureValue", type = ScriptParameter.Type.STRING, mandatory = false, defaultValue = SetProperty.UNDEFINED),
		@Define(name = "sourceFeaturePath", type = ScriptParameter.Type.STRING, mandatory = false),
		@Define(name = "sourceFeatureElement", type = ScriptParameter.Type.STRING, mandatory = false, defaultValue = SetProperty.DEFAULT_SOURCE_ELEMENT),
		@Define(name = "valueConverter", type = ScriptParameter.Type.STRING, mandatory = false),
		@Define(name = "strict", type = ScriptParameter.Type.BOOLEAN, mandatory = false, defaultValue = SetProperty.DEFAULT_STRICT) })
public class SetProperty extends ActionMethodDefinition
{
	// Default of featureValue, used only as a marker that no value was supplied; invoke compares
	// against it by equality and never writes it into a property.
	static final String UNDEFINED = "\0x7";
	static final String DEFAULT_STRICT = "true";
	// Default of sourceFeatureElement; SourceElement maps this name and any unknown name to the
	// target element.
	static final String DEFAULT_SOURCE_ELEMENT = "converted";

	// Keys into the params map; they must match the names in the FormalParameters annotation
	// above.
	static final String PARAMETER_FEATURE_PATH = "featurePath";
	static final String PARAMETER_FEATURE_VALUE = "featureValue";
	static final String PARAMETER_SOURCE_FEATURE_PATH = "sourceFeaturePath";
	static final String PARAMETER_SOURCE_FEATURE_ELEMENT = "sourceFeatureElement";
	static final String PARAMETER_VALUE_CONVERTER = "valueConverter";
	static final String PARAMETER_STRICT_BEHAVIOUR = "strict";

	// Chooses which element a sourceFeaturePath is evaluated against.
	private static enum SourceElement
	{
		ORIGINAL, CONVERTED;

		/**
		 * The name is matched case-insensitively, so "original" and "ORIGINAL" both select
		 * context.getSourceElement(); "converted" and any other name select the target element.
		 */
		static ConfigElement getSourceElement(final String name, final ActionContext context)
		{
			try
			{
				final SourceElement sourceElement = valueOf(name.toUpperCase());
				if (sourceElement.equals(ORIGINAL))
				{
					return context.getSourceElement();
				}
			}
			catch (final IllegalArgumentException exception)
			{
				// unknown names fall back to the converted element
			}

			// Reached for CONVERTED and, through the swallowed IllegalArgumentException from
			// valueOf, for every unrecognised name.
			return context.getTargetElement();
		}
	}

	private static final Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), SetProperty.class);

	// Keys of the substitution map handed to ConversionException and ModelProblem for localized
	// messages.
	private static final String PARAM_NAME = "PNAME";

	private static final String PARAM_VALUE = "PVALUE";
	
	private static final String ELEMENT_ID = "ELEMENT_IDENTIFICATION";
	private static final String RULE = "RULE";
	private static final String TARGET_PROPERTY = "PROPERTY";

	public SetProperty()
	{
		init();
	}

	// One write destination: an element and one of its properties, both required to be non-null at
	// construction.
	private static class TargetData
	{
		private ConfigElement _targetElement;
		private Property _targetProperty;

		TargetData(final ConfigElement anElement, final Property aProperty)
		{
			Assert.isNotNull(anElement, "ActionScript.SetProperty: target element is null");
			Assert.isNotNull(aProperty, "ActionScript.SetProperty: target property is null");

			_targetElement = anElement;
			_targetProperty = aProperty;
		}

		ConfigElement getElement()
		{
			return _targetElement;
		}

		Property getProperty()
		{
			return _targetProperty;
		}

		/**
		 * The value is converted to the EMF type of the target feature before set, so a String
		 * such as "12" can land in an integer property. matchingObject is used only to name the
		 * rule in the failure message.
		 */
		void setPropertyValue(final Object value, final Object matchingObject)
		{
			try
			{
				final Object targetValue = TypeConverterService.getInstance().convertToType(value,
						BaseUtils.getEStructuralFeature(_targetElement, _targetProperty.getName()).getEType());
				_targetElement.set(_targetProperty.getName(), targetValue);
				if (logger.isInfoEnabled())
				{
					logger.info(String.format(".invoke(): The element property %s is set successfully to '%s'",
							getElementFeatureID(_targetElement, _targetProperty.getName()),
							targetValue == null ? "<null>" : targetValue.toString()));
				}
			}
			catch (final ConvertException exception)
			{
				// Assert.isTrue(false, …) always throws AssertionFailedException, so a conversion
				// failure aborts the whole invoke rather than skipping this target.
				Assert.isTrue(false,
						String.format(
								"ActionScript.SetProperty: Failed to convert value when applying the rule '%s' for %s. Error: %s",
								getRuleName(matchingObject), getElementFeatureID(_targetElement, _targetProperty.getName()),
								exception.getLocalizedMessage()));
			}
		}
	}

	// Two phases: first decide the targets, then decide the value. Targets come from featurePath,
	// or from the match object when the rule matched a feature property. The value comes from
	// featureValue, or from sourceFeaturePath through processSourcePath.
	@Override
	public void invoke(final ActionContext context, final Map<String, String> params)
	{
		final BusinessLogger problems = context.getConvertionLog();
		final ConfigElement element = context.getTargetElement();
		// A null target element means the parent was not converted; the action becomes a no-op
		// instead of an error.
		if (element == null)
		{
			if (logger.isTraceEnabled())
			{
				logger.trace(".invoke: the container/parent of the feature was not converted. Therefore the feature is ignored.");
			}
			return;
		}

		final String featurePath = getString(PARAMETER_FEATURE_PATH, params);
		final String sourceFeaturePath = getString(PARAMETER_SOURCE_FEATURE_PATH, params);
		final ConfigElement sourceElement = SourceElement.getSourceElement(getString(PARAMETER_SOURCE_FEATURE_ELEMENT, params),
				context);
		// strict only affects the case where featurePath matches nothing; defaulting to "true"
		// makes that an error.
		final boolean behaveStrict = getBoolean(PARAMETER_STRICT_BEHAVIOUR, params);
		final Object matchObject = context.getMatchObject();
		final List<TargetData> targetData = new ArrayList<TargetData>();

		// An empty featurePath is taken as "not given"; the target must then be derived from the
		// rule's match object.
		if (!featurePath.isEmpty())
		{
			final Set<PathExpressionTarget> targets = PathExpressionUtils.searchPathExpressionTargets(element, featurePath);
			for (final PathExpressionTarget t : targets)
			{
				try
				{
					// Every match must resolve to a Property; a path ending in a reference or an
					// unknown feature aborts the action with an IllegalArgumentException wrapping
					// the ConversionException.
					targetData.add(new TargetData(t.getElement(), resolveProperty(t, PARAMETER_FEATURE_PATH, featurePath)));
				}
				catch (final ConversionException exception)
				{
					throw new IllegalArgumentException(exception);
				}
			}
			// With strict=false an empty result leaves targetData empty, so the later loops write
			// nothing and the action silently does nothing.
			if (targets.isEmpty() && behaveStrict)
			{
				Assert.isTrue(
						false,
						String.format(
								"ActionScript.SetProperty: 'featurePath' query '%s' produces absolutely no results in rule '%s' being applied to the element: %s",
								featurePath, getRuleName(matchObject), getElementFeatureID(element, null)));
			}
		}
		else
		{
			// Without featurePath the only usable target is the matched feature itself, which
			// exists only for FEATURE_PROPERTY matches; element-type rules must name a path.
			if (!ActionContext.MatchType.FEATURE_PROPERTY.equals(context.getMatchType()))
			{
				Assert.isTrue(false,
						new StringBuilder()
								.append("ActionScript.SetProperty: 'featurePath' Action Script parameter must be specified for script in the ElementType rule: ")
								.append(getRuleName(matchObject)).toString());
				return;
			}

			// For FEATURE_PROPERTY matches the match object is the feature name, looked up on the
			// target element's type.
			Assert.isTrue(matchObject instanceof String, "ActionScript.SetProperty: Can not determine target property.");
			final Feature f = element.getElementType().getFeature((String) matchObject);
			if (!(f instanceof Property))
			{
				Assert.isTrue(false, String.format("ActionScript.SetProperty: Feature '%s' is not a property.", matchObject));
			}

			targetData.add(new TargetData(element, (Property) f));
		}

		// Value phase: a fixed featureValue is written as the raw String, leaving conversion to
		// the target type to setPropertyValue.
		if (sourceFeaturePath.isEmpty())
		{
			final String val = getString(PARAMETER_FEATURE_VALUE, params);
			// Neither sourceFeaturePath nor featureValue was supplied, which leaves no value to
			// write.
			if (UNDEFINED.equals(val))
			{
				throw new AssertionFailedException(new StringBuilder()
						.append("ActionScript.SetProperty: Either featurePath or featureValue parameter must be specified in the rule: ")
						.append(getRuleName(matchObject)).toString());
			}

			for (final TargetData t : targetData)
			{
				t.setPropertyValue(val, matchObject);
			}
		}
		else
		{
			processSourcePath(sourceElement, sourceFeaturePath, targetData, context, params, problems);
		}
	}

	// Resolves featurePath on the chosen source element to one property and reads its value once.
	// That value is then written to all targets, either as its String form or through the named
	// converter.
	private void processSourcePath(final ConfigElement element, final String featurePath, final List<TargetData> targets,
			final ActionContext context, final Map<String, String> params, final BusinessLogger problems)
	{
		final Object matchObject = context.getMatchObject();
		// Uses the single-target search, unlike the Set-returning search in invoke, so only one
		// source property is read.
		final PathExpressionTarget source = PathExpressionUtils.searchPathExpressionTarget(element, featurePath);

		try
		{
			// A failed resolution lands in the catch below, which logs problems instead of
			// throwing.
			final Property sourceProperty = resolveProperty(source, PARAMETER_SOURCE_FEATURE_PATH, featurePath);
			final ConfigElement sourceElement = source.getElement();
			Object srcValue = sourceElement.get(sourceProperty.getName());
			final String converterName = getString(PARAMETER_VALUE_CONVERTER, params);

			if (!converterName.isEmpty())
			{
				final ValueConverter converter = context.getValueConverter(converterName);
				if (converter == null)
				{
					// A converter name that the context does not know is a rule error and aborts
					// the action.
					Assert.isTrue(
							false,
							String.format(
									"ActionScript.SetProperty: Specified value converter '%s' is not found in the rule '%s'",
									converterName, getRuleName(matchObject)));
					return;
				}

				// Context shared by all converter calls; PARENT_ELEMENT and PROPERTY_TO are
				// replaced per target inside the loop.
				final Map<ContextParameterType, Object> contextParameters = new HashMap<ContextParameterType, Object>();
				contextParameters.put(ContextParameterType.BDV, context.getTargetSite().getBDV());
				contextParameters.put(ContextParameterType.SYSTEM_ID, context.getSystemID());
				contextParameters.put(ContextParameterType.CONVERTER_LOG, context.getConvertionLog());
				contextParameters.put(ContextParameterType.PROPERTY_FROM, sourceProperty);

				// Cached result reused for consecutive targets with the same element and property,
				// so a repeated pair is converted only once.
				Object lastConvertedValue = null;
				for (final TargetData t : targets)
				{
					final ConfigElement targetElement = t.getElement();
					final Property targetProperty = t.getProperty();
					// Only properties still equal to their template node's value are overwritten.
					// A target whose current value is null counts as modified, so it is skipped
					// and keeps null.
					if (isPropertyModified(targetElement, context.getPostProcessingData().getTemplateNode(targetElement),
							targetProperty.getName()))
					{
						// skip properties that differ from the template
						continue;
					}
					// put returns the previous entry, letting the check below compare against the
					// last processed target without separate fields. On the first target the
					// previous parent is null, so the converter always runs at least once when a
					// target is processed.
					final Object previousParent = contextParameters.put(ContextParameterType.PARENT_ELEMENT, targetElement);
					// though not all converters use the parameters in order to reduce processing time we check if the
					// parameters have changed
					if (!targetProperty.equals(contextParameters.put(ContextParameterType.PROPERTY_TO, targetProperty))
							|| !targetElement.equals(previousParent))
					{
						// Converter results are turned into Strings so that setPropertyValue
						// applies the same type conversion as for fixed values; null stays null.
						lastConvertedValue = converter.convert(srcValue, params, contextParameters);
						if (null != lastConvertedValue)
						{
							lastConvertedValue = lastConvertedValue.toString();
						}
					}
					t.setPropertyValue(lastConvertedValue, matchObject);
				}
				return;
			}

			// Without a converter the source value is stringified and written to every target,
			// with no template check.
			if (null != srcValue)
			{
				srcValue = srcValue.toString();
			}

			for (final TargetData t : targets)
			{
				t.setPropertyValue(srcValue, matchObject);
			}

			return;
		}
		catch (final ConversionException exception)
		{
			// Reached when the source path does not resolve to a property; one ERROR problem is
			// logged per target so each affected property is flagged, and invoke returns normally.
			final String ruleName = getRuleName(matchObject);
			final Map<String, Object> properties = new HashMap<String, Object>();
			properties.put(ELEMENT_ID, LocalizationUtils.getElementIdentification(source, context.getTargetSite().getBDV().getResourceManager()));
			properties.put(PARAM_NAME, PARAMETER_SOURCE_FEATURE_PATH);
			properties.put(PARAM_VALUE, featurePath);
			properties.put(RULE, ruleName);
			
			// TARGET_PROPERTY is overwritten on each pass with the current target's localized
			// feature name in quotes.
			for (final TargetData t : targets)
			{
				
				properties.put(TARGET_PROPERTY, String.format("'%s'", LocalizationUtils.getFeatureName(t.getProperty(), context.getTargetSite().getBDV().getResourceManager())));
			
				problems.logProblems(Collections.singletonList(new ModelProblem(t.getElement(), t.getProperty(),
						Severity.ERROR,new StringBuilder().append("ActionScript.SetProperty: failed to process 'sourceFeaturePath' parameter in the rule: ").append(ruleName).toString(), ConverterResourceKeys.CONVERT_SITE_SCRIPT_PROBLEM_WRONG_PARAMETER.getLocalizationKey(), properties, exception)));
			}
			return;
		}
	}

	// Compares the element's current value with the template's value for the same property; both
	// elements must be non-null.
	private static boolean isPropertyModified(final ConfigElement eltTo, final ConfigElement template, final String propertyName)
	{
		Assert.isNotNull(eltTo, "ActionScript.SetProperty: the source element may not be null in this case");
		Assert.isNotNull(template, "the element template should always exist");
		final Object ve = eltTo.get(propertyName);
		final Object vt = template.get(propertyName);
		// A null current value is treated as modified regardless of the template, even when the
		// template value is null too.
		if (ve == null)
		{
			return true;
		}
		return !ve.equals(vt);
	}

	// Returns the target's feature when it is a Property. A null target, a missing feature and a
	// non-property feature each log a distinct error and then throw the same ConversionException
	// carrying the parameter name and path.
	private static Property resolveProperty(final PathExpressionTarget t, final String name, final String path)
			throws ConversionException
	{
		if (t != null)
		{
			final Feature f = t.getFeature();
			if (f instanceof Property)
			{
				return (Property) f;
			}
			if (logger.isErrorEnabled())
			{
				if (f == null)
				{
					logger.error(String.format(
							".resolveProperty(): the path '%s' specified in '%s' can not be resolved to a feature.", path, name));
				}
				else
				{
					logger.error(String
							.format(".resolveProperty(): the feature %s resolved from path '%s' specified in '%s' is not a property.",
									getElementFeatureID(t.getElement(), f.getName()), path, name));
				}
			}
		}
		else
		{
			if (logger.isErrorEnabled())
			{
				logger.error(String.format(".resolveProperty(): the path '%s' specified in '%s' can not be resolved.", path, name));
			}
		}
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put(PARAM_NAME, name);
		params.put(PARAM_VALUE, path);
		throw new ConversionException(ConversionException.ACTION_SCRIPT_FEATURE_IS_NOT_A_PROPERTY, params);
	}

	private static final String CEID = "CEID";
	private static final String EID = "ElementId";

	// Builds an XPath-like identifier for log messages. It prefers the elementId attribute and
	// otherwise uses the element's internal ID. For example, type Door without elementId, ID 42
	// and feature width gives "Door[@CEID='42'].width".
	private static String getElementFeatureID(final ConfigElement elt, final String featureName)
	{
		final ElementId eid = (ElementId) elt.get("elementId");
		final String name;
		final String value;
		if (eid == null)
		{
			name = CEID;
			value = ((Object) elt.getID()).toString();
		}
		else
		{
			name = EID;
			value = eid.toString();
		}

		// A null featureName omits the trailing ".feature" part, as invoke does when it identifies
		// a whole element.
		return String.format("%s[@%s='%s']%s", elt.getElementType().getTypeName(), name, value,
				(featureName != null) ? "." + featureName : "");
	}

	// Match objects are rule identifiers or feature names; null becomes "<unknown>" so message
	// formatting never fails.
	private static String getRuleName(final Object o)
	{
		return (o == null) ? "<unknown>" : o.toString();
	}
}
