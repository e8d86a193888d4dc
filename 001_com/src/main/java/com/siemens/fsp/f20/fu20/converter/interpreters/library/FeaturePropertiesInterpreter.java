package com.siemens.fsp.f20.fu20.converter.interpreters.library;

import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.FeatureProperties;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.utils.ConverterPropertiesInterpreterUtils;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.converter.ActionMethod;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.ExecutionOrder;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.FeatureRule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This abstract class represents a common base class to interpret feature properties data contained in the converter data model,
 * providing a default implementation. Subclasses, however, may define different interpretation details for different types of
 * elements or features, or even for specific subtypes.
 */
public abstract class FeaturePropertiesInterpreter extends PropertiesInterpreter implements FeatureProperties {

	/**
	 * A common class for representation of a feature path.
	 * Instances define a path in a configuration structure both for the instance and its partner.
	 */
	protected final static class FeaturePathImpl implements FeatureProperties.FeaturePath {

		private String _instancePath = null;
		private String _partnerPath = null;


		/**
		 * Sole constructor.
		 * @param instancePath The path of the feature in the instance.
		 * @param partnerPath The path of the feature in the partner.
		 */
		public FeaturePathImpl(String instancePath, String partnerPath) {
			super();
			this._instancePath = instancePath;
			this._partnerPath = partnerPath;
		}


		/** {@inheritDoc} */
		@Override
		public String getInstancePath() {
			return this._instancePath;
		}

		/** {@inheritDoc} */
		@Override
		public String getPartnerPath() {
			return this._partnerPath;
		}


		/** {@inheritDoc} */
		@Override
		public String toString() {
			// A null path prints as NULL. For example, instance path a/b with no partner path
			// gives "[a/b]->[NULL]".
			String instancePathString = (this._instancePath != null ? this._instancePath : "NULL");
			String partnerPathString = (this._partnerPath != null ? this._partnerPath : "NULL");
			return new StringBuilder().append("[").append(instancePathString).append("]").append("->").append("[").append(partnerPathString).append("]")
					.toString();
		}
	}


	/** A map storing all contained <code>FeatureConversionProperties</code> under the name of the source feature. */
	private Map<String, FeatureConverterProperties> _featureConversionPropertiesMap = null;

	/** A map storing all contained <code>FeatureConversionProperties</code> under the name of the feature in the target table. */
	private Map<String, FeatureConverterProperties> _featureInverseConversionPropertiesMap = null;


	/** {@inheritDoc} */
	@Override
	public void invokeMatchingActionMethodForElement(ConfigElement element, ConverterContext context, ExecutionOrder executionOrder)
			throws ConversionException {

		// element must not be null. Its type and metadata are read before any rule is checked.
		ElementType elementType = element.getElementType();
		ConfigMetadata metadata = element.getConfigMetadata();

		// Iteration follows HashMap order, so the order in which scripts run across different
		// features is unspecified. Within one feature, rules run in list order.
		Map<String, FeatureConverterProperties> conversionPropertiesMap = this.selectFeatureConverterProperties(PropertiesInterpreter.ConfigurationType.CONFIGURATION_TO_CONVERT);

		// loop through the table to find the rules that match the given elementType, execution order and parent type filters
		for (Map.Entry<String, FeatureConverterProperties> entry : conversionPropertiesMap.entrySet()) {

			String featureName = entry.getKey();
			Feature feature = element.getElementType().getFeature(featureName);

			if (feature == null) {
				continue;
			}

			// check for undefined features without further interpretation
			Object value = element.get(featureName);
			// An absent value or an empty many-valued list counts as undefined, and no scripts run
			// for that feature.
			if (value == null || (feature.isMany() && (value instanceof List) && (((List<?>) value).isEmpty()))) {
				continue;
			}

			// at this point, the feature does exist in this instance

			// if the feature exists, invoke all scripts defined for this feature
			List<FeatureRule> rules = entry.getValue().getFeatureRules();

			rule: for (FeatureRule rule : rules) {

				// check the table rule's execution order identifier
				ActionMethod actionMethod = rule.getActionMethod();
				// Rules without an action method, or with a different execution order, are
				// skipped. Each call therefore runs only one phase.
				if (actionMethod == null || actionMethod.getExecutionOrder() != executionOrder) {
					continue;
				}

				// check if the element type is compatible with the parent types of this rule
				List<String> typeNames = rule.getParentType();

				// if there are parent-types specified, the actual parent element must be a sub-type of one of them
				if (!typeNames.isEmpty()) {
					// check if the element is include in one of the parent-types
					boolean elementIsValid = false;

					for (String typeName : typeNames) {
						ElementType parentType = metadata.getElementType(typeName);

						if (parentType != null && parentType.isAssignableFrom(elementType)) {
							elementIsValid = true;
							break;
						}
					}

					// element is not included in the parent-types, skip this rule
					if (elementIsValid == false) {
						continue rule;
					}
				}

				// check if the rule's property container filters are satisfied by the element
				if (ConverterPropertiesInterpreterUtils.isElementIncludedByFilters(element, rule.getParentTypeFilters(),
						/* no feature value is passed to the filters */
						null) == false) {
					// element is not included in the filters, skip this rule
					continue rule;
				}

				// at this point:
				// If the feature exists in the element and the ExecutionOrder of this actionMethod matches, and the parent-types as well as the parent-type-filters
				// match to the current element, the action method's script must be invoked:
				ConverterPropertiesInterpreterUtils.invokeActionScriptForElement(ActionContext.MatchType.FEATURE_PROPERTY, featureName, element, actionMethod, context);
			}
		}
	}

	/** Creates an instance of this class for a given converter table.
	 * 
	 * @param converterTable The converter table containing the feature properties.
	 */
	public FeaturePropertiesInterpreter(ConverterRoot converterTable) {
		super(converterTable);
	}

	/**
	 * Creates an instance of this class without a converter table.
	 */
	protected FeaturePropertiesInterpreter() {
		super();
	}


	/**
	 * Returns the already built map of feature names to their conversion properties.
	 * Lazy initialization is applied, i.e. the underlying Map is initialized in first access only.
	 * 
	 * @return The conversion properties in a map keyed by feature name
	 */
	private Map<String, FeatureConverterProperties> getFeatureConversionPropertiesMap() {
		if (this._featureConversionPropertiesMap == null) {
			// Built once and never rebuilt, so later changes to the converter table are not seen
			// by this interpreter. Uses a table created without a converter table would throw
			// here.
			this._featureConversionPropertiesMap = this.prepareFeatureConversionPropertiesMap(false);
		}

		return this._featureConversionPropertiesMap;
	}

	/**
	 * Returns the already built map of feature names to their conversion properties for inverse conversion.
	 * Lazy initialization is applied, i.e. the underlying Map is initialized in first access only.
	 * 
	 * @return The conversion properties in a map keyed by target feature name
	 */
	private Map<String, FeatureConverterProperties> getFeatureInverseConversionPropertiesMap() {
		if (this._featureInverseConversionPropertiesMap == null) {
			this._featureInverseConversionPropertiesMap = this.prepareFeatureConversionPropertiesMap(true);
		}

		return this._featureInverseConversionPropertiesMap;
	}

	/**
	 * Prepares the map of contained feature conversion properties.
	 * 
	 * @param inverse Indicates if the map of conversion properties should be prepared for the inverse conversion.
	 * @return A map mapping from feature names to their respective properties.
	 */
	private Map<String, FeatureConverterProperties> prepareFeatureConversionPropertiesMap(boolean inverse) {
		Map<String, FeatureConverterProperties> featureProperties = new HashMap<>();

		for (FeatureConverterProperties featureConversionProperties : this.getConverterTable().getFeatures()) {
			String key = featureConversionProperties.getName();
			if (inverse == true) {
				// An empty renamedTo counts as absent, so the entry stays under its source name.
				if (featureConversionProperties.getRenamedTo() != null && featureConversionProperties.getRenamedTo().length() > 0) {
					key = featureConversionProperties.getRenamedTo();
				}
			}
			// If two entries map to the same key, the later one replaces the earlier one. This can
			// happen in the inverse map when a rename collides with another name.
			featureProperties.put(key, featureConversionProperties);
		}

		return featureProperties;
	}

	/**
	 * Selects the correct map of conversion properties based on a given processing context.
	 * 
	 * @param configurationContext The type of configuration that is considered in the current processing context.
	 * @return The selected map of conversion properties, mapping featureNames to the associated properties.
	 */
	protected final Map<String, FeatureConverterProperties> selectFeatureConverterProperties(PropertiesInterpreter.ConfigurationType configurationContext) {
		// Every value other than TARGET_CONFIGURATION, including null, selects the forward map
		// keyed by source name.
		return PropertiesInterpreter.ConfigurationType.TARGET_CONFIGURATION.equals(configurationContext) ? this.getFeatureInverseConversionPropertiesMap()
				: this.getFeatureConversionPropertiesMap();
	}
}
