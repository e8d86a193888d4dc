package com.siemens.fsp.f20.fu20.converter.interpreters.library;

import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.FeatureProperties;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.ValueConverter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.utils.ConverterPropertiesInterpreterUtils;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.FeatureRule;
import com.siemens.fsp.f20.fu20.models.converter.Move;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * A feature properties interpreter that evaluates the feature rules of the converter per element
 * and caches the results per element and feature.
 */
public class EntityEvaluationFeaturePropertiesInterpreter extends BaseFeaturePropertiesInterpreter {

	/** This class is supposed to be used as a key in the caches maintained by this class.
	 */
	private static final class Key {

		/**
		 * Part of the cache key together with the feature name. Either part may be null, and
		 * equals and hashCode treat two nulls as equal, so a null element ID still gives a usable,
		 * shared key.
		 */
		private ConfigElementID _elementID = null;

		private String _featureName = null;

		private Version _metadataVersion = null;

		Key(ConfigElementID eltId, String featureName) {
			this._elementID = eltId;
			this._featureName = featureName;
		}

		Key(ConfigElementID eltId, String featureName, Version metadataVersion) {
			this(eltId, featureName);
			this._metadataVersion = metadataVersion;
		}

		/** {@inheritDoc} */
		@Override
		public boolean equals(Object obj) {
			boolean equal = false;
			if (obj instanceof Key) {
				Key otherKey = (Key) obj;
				// All parts must match. The later tests use &= and not &&, but both sides are
				// plain comparisons, so the result is the same.
				equal = (_elementID != null ? _elementID.equals(otherKey._elementID) : otherKey._elementID == null);
				equal &= (_featureName != null ? _featureName.equals(otherKey._featureName) : otherKey._featureName == null);
				equal &= (_metadataVersion != null ? _metadataVersion.equals(otherKey._metadataVersion) : otherKey._metadataVersion == null);
			}
			return equal;
		}

		/** {@inheritDoc} */
		@Override
		public int hashCode() {

			final int prime = 31;
			int result = 1;
			// The hash is built from the same two fields that equals compares. If a field is added
			// to equals, it must also be added here, or equal keys could land in different
			// buckets.
			result = prime * result + ((_elementID == null) ? 0 : _elementID.hashCode());
			result = prime * result + ((_featureName == null) ? 0 : _featureName.hashCode());
			result = prime * result + ((_metadataVersion == null) ? 0 : _metadataVersion.hashCode());
			return result;
		}
	}

	/**
	 * This is both the initial table size and the cap on entries. The third LinkedHashMap
	 * argument, true, selects access order, so with removeEldestEntry each cache drops its least
	 * recently read key once it holds 1000 entries.
	 */
	private static final int FEATURE_NAME_CACHE_CAPACITY = 1000;
	private static final float FEATURE_NAME_CACHE_LOAD_FACTOR = 0.75f;
	private static final boolean FEATURE_NAME_CACHE_ACCESS_ORDER = true;

	/** The caches for conversion feature feature names. */
	private Map<Key, String> _conversionFeatureNameCache = null;
	/** The caches for conversion feature feature paths. */
	private static final int FEATURE_PATH_CACHE_CAPACITY = 1000;
	private static final float FEATURE_PATH_CACHE_LOAD_FACTOR = 0.75f;
	private Map<Key, FeaturePath> _conversionFeaturePathCache = null;
	private static final boolean FEATURE_PATH_CACHE_ACCESS_ORDER = true;

	private static final int FEATURE_VALUE_CONVERTER_CACHE_CAPACITY = 1000;
	private static final float FEATURE_VALUE_CONVERTER_CACHE_LOAD_FACTOR = 0.75f;
	private Map<Key, ValueConverter> _conversionFeatureValueConverterCache = null;
	private static final boolean FEATURE_VALUE_CONVERTER_CACHE_ACCESS_ORDER = true;

	/** Creates an instance of this class for a given converter table.
	 * 
	 * @param converterTable The converter table containing the feature properties.
	 */
	public EntityEvaluationFeaturePropertiesInterpreter(ConverterRoot converterTable) {
		super(converterTable);
	}

	/**
	 * Creates an instance of this class without a converter table.
	 */
	protected EntityEvaluationFeaturePropertiesInterpreter() {
		super();
	}


	/**
	 * Clear all caches used for the storage of feature properties.
	 */
	@Override
	public void clearCaches() {

		this.getConversionFeatureNameCache().clear();
		this.getConversionFeatureValueConverterCache().clear();
		this.getConversionFeaturePathCache().clear();

		super.clearCaches();
	}

	/** {@inheritDoc} */
	@Override
	public String determineFeatureName(ConfigElement element, String featureName) {

		// The inherited result is only the fallback. It is returned unchanged when element is null
		// or its type has no such feature, and it is what gets cached when no rule renames the
		// feature.
		String determinedFeatureName = super.determineFeatureName(element, featureName);

		// element.getElementType() is dereferenced here, so an element with a null type throws.
		// Only elements whose type declares the feature are cached, which keeps unrelated names
		// out of the 1000-entry cache.
		if (element != null && element.getElementType().getFeature(featureName) != null) {
			Key key = new Key(element.getID(), featureName);
			// The check uses containsKey rather than a null test from get, so a cached null name
			// still counts as a hit and is not recomputed.
			if (!this.getConversionFeatureNameCache().containsKey(key)) {

				PropertiesInterpreter.ConfigurationType configurationContext = PropertiesInterpreter.ConfigurationType.CONFIGURATION_TO_CONVERT;
				Map<String, FeatureConverterProperties> conversionProperties = this
						.selectFeatureConverterProperties(configurationContext);

				// check, if for this feature a feature-specific entry is available
				if (conversionProperties.containsKey(featureName)) {
					FeatureConverterProperties featureConverterProperties = conversionProperties.get(featureName);
					List<FeatureRule> featureRules = featureConverterProperties.getFeatureRules();

					if (!featureRules.isEmpty()) {
						// check each rule (there may be more than one rule for the current feature!) and apply the first matching one
						for (FeatureRule featureRuleElement : featureRules) {

							// check, if the entry's parent-type matches the actual parent element
							boolean parentTypeCheckPassed = false;
							for (String parentTypeName : featureRuleElement.getParentType()) {
								// A parent type name that metadata does not know yields null and
								// is skipped. A rule with an empty parent type list never passes,
								// so it never renames.
								EOIType parentType = element.getConfigMetadata().getEOIType(parentTypeName);
								if (parentType != null && parentType.isAssignableFrom(element.getElementType())) {
									parentTypeCheckPassed = true;
									break;
								}
							}

							// hereby, check, if the entry's parent-type-filter (may be omitted) matches the actual parent element's state
							if (parentTypeCheckPassed
									&& ConverterPropertiesInterpreterUtils.isElementIncludedByFilters(element,
											featureRuleElement.getParentTypeFilters(),
											/* no feature value is passed to the filters */
											null)) {

								// A rule that matches but has no renamedTo does not stop the
								// search, so a later matching rule can still rename the feature.
								if (featureRuleElement.getRenamedTo() != null) {
									determinedFeatureName = featureRuleElement.getRenamedTo();
									break;
								}
							}
						}
					}
				}

				// insert result into cache so that the next access for this feature determines the cache and does not need to iterate over the complete converter
				this.getConversionFeatureNameCache().put(key, determinedFeatureName);
			}

			Assert.isTrue(this.getConversionFeatureNameCache().containsKey(key));
			// The value is read back from the cache even just after the put. This get also
			// refreshes the key's position in the access-ordered map.
			determinedFeatureName = this.getConversionFeatureNameCache().get(key);
		}

		return determinedFeatureName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public FeaturePath getFeaturePath(ConfigElement element, String featureName, Version metadataVersion) {

		// Same caching scheme as determineFeatureName. The key also includes metadataVersion,
		// so each version asked for an element and feature gets its own cached path.
		FeaturePath determinedFeaturePath = super.getFeaturePath(element, featureName, metadataVersion);

		if (element != null && element.getElementType().getFeature(featureName) != null) {
			Key key = new Key(element.getID(), featureName, metadataVersion);
			if (!this.getConversionFeaturePathCache().containsKey(key)) {

				PropertiesInterpreter.ConfigurationType configurationContext = PropertiesInterpreter.ConfigurationType.CONFIGURATION_TO_CONVERT;
				Map<String, FeatureConverterProperties> conversionProperties = this
						.selectFeatureConverterProperties(configurationContext);

				// check, if for this feature a feature-specific entry is available
				if (conversionProperties.containsKey(featureName)) {
					FeatureConverterProperties featureConverterProperties = conversionProperties.get(featureName);
					List<FeatureRule> featureRules = featureConverterProperties.getFeatureRules();

					if (!featureRules.isEmpty()) {

						// check each <feature-rule> entry (there may be more than one rule for the current feature!) and apply the first matching one
						rule: for (FeatureRule featureRuleElement : featureRules) {

							// check, if the <feature-rule>'s parent element type matches the actual parent element
							boolean parentTypeCheckPassed = false;
							for (String parentTypeName : featureRuleElement.getParentType()) {
								EOIType parentType = element.getConfigMetadata().getEOIType(parentTypeName);
								if (parentType != null && parentType.isAssignableFrom(element.getElementType())) {
									parentTypeCheckPassed = true;
									break;
								}
							}

							// hereby, check, if the <feature-rule>'s parent-element-type-filter (may be omitted) matches the actual parent element's state
							if (parentTypeCheckPassed
									&& ConverterPropertiesInterpreterUtils.isElementIncludedByFilters(element,
											featureRuleElement.getParentTypeFilters(),
											/* no feature value is passed to the filters */
											null)) {

								// check each <move>-element (there may be more than one <move>-element per <feature-rule>!) until the first version match is found
								for (Move move : featureRuleElement.getMove()) {

									// The first move whose version check passes wins, and break
									// rule ends the outer rule loop too. If no move in a matching
									// rule passes, the next rule is tried.
									if (checkMoveVersion(move, metadataVersion) == true) {
										// the correct <feature-rule>-<move>-combination was found: create instance and stop searching for a
										// correct setting
										determinedFeaturePath = createFeaturePath(move);
										break rule;
									}
								}
							}
						}
					}
				}

				this.getConversionFeaturePathCache().put(key, determinedFeaturePath);
			}

			Assert.isTrue(this.getConversionFeaturePathCache().containsKey(key));
			determinedFeaturePath = this.getConversionFeaturePathCache().get(key);
		}

		return determinedFeaturePath;
	}


	/**
	 * Returns the feature value converter object for a given configuration feature, or null, if there are none.
	 * 
	 * @param element The element the feature belongs to.
	 * @param featureName The configuration feature.
	 * 
	 * @return The feature value converter object for the given configuration feature, or null, if none.
	 */
	@Override
	public ValueConverter getValueConverter(ConfigElement element, String featureName) {

		// find the value converter of the processing context
		PropertiesInterpreter.ConfigurationType configurationContext = PropertiesInterpreter.ConfigurationType.CONFIGURATION_TO_CONVERT;
		// This default comes from the feature-level entry and is computed on every call. It is
		// used when element is null or its type lacks the feature, and it is cached if no rule
		// supplies its own converter.
		Map<String, FeatureConverterProperties> conversionProperties = this.selectFeatureConverterProperties(configurationContext);
		ValueConverter valueConverter = this.getValueConverterByFeature(featureName, conversionProperties);

		if (element != null && element.getElementType().getFeature(featureName) != null) {
			Key key = new Key(element.getID(), featureName);

			if (!this.getConversionFeatureValueConverterCache().containsKey(key)) {

				// check if there is a feature-specific entry for this feature
				if (conversionProperties.containsKey(featureName)) {
					FeatureConverterProperties featureConverterProperties = conversionProperties.get(featureName);
					List<FeatureRule> featureRules = featureConverterProperties.getFeatureRules();

					if (!featureRules.isEmpty()) {
						// check each rule (there may be more than one rule for the current feature!) and apply the first
						// matching one
						rule: for (FeatureRule featureRuleElement : featureRules) {

							// check if the entry's parent-type matches the actual parent element
							boolean parentTypeCheckPassed = false;
							for (String parentTypeName : featureRuleElement.getParentType()) {
								EOIType parentType = element.getConfigMetadata().getEOIType(parentTypeName);
								if (parentType != null && parentType.isAssignableFrom(element.getElementType())) {
									parentTypeCheckPassed = true;
									break;
								}
							}

							if (parentTypeCheckPassed) {
								// If parent-type matches, check if the entry's parent-type-filter (may be omitted) matches the
								// actual parent element's state
								if (ConverterPropertiesInterpreterUtils.isElementIncludedByFilters(element,
										featureRuleElement.getParentTypeFilters(),
										/* no feature value is passed to the filters */
										null)) {

									if (featureRuleElement.getValueConverter() != null) {
										// A new ValueConverter is built from the rule's model
										// object, so the cached instance for this key is shared
										// across later calls.
										valueConverter = new ValueConverter(featureRuleElement
												.getValueConverter());
										break rule;
									}
								}
							}
						}
					}
				}

				// insert result into cache so that the next access for this feature determines the cache and does not need to iterate over the complete converter
				this.getConversionFeatureValueConverterCache().put(key, valueConverter);
			}

			Assert.isTrue(this.getConversionFeatureValueConverterCache().containsKey(key));
			valueConverter = this.getConversionFeatureValueConverterCache().get(key);
		}

		return valueConverter;
	}

	private Map<Key, String> getConversionFeatureNameCache() {
		if (this._conversionFeatureNameCache == null) {
			// The cache is created on first use. clearCaches calls this getter, so it works even
			// before any lookup.
			this._conversionFeatureNameCache = new LinkedHashMap<Key, String>(FEATURE_NAME_CACHE_CAPACITY, FEATURE_NAME_CACHE_LOAD_FACTOR,
					FEATURE_NAME_CACHE_ACCESS_ORDER) {
				private static final long serialVersionUID = 1L;

				/** {@inheritDoc} */
				@Override
				protected boolean removeEldestEntry(Map.Entry<Key, String> eldest) {
					// The check is size greater than capacity, so a map that has just reached 1001
					// entries drops the eldest and settles back at 1000.
					if (size() > FEATURE_NAME_CACHE_CAPACITY) {
						return true;
					}
					return false;
				}
			};
		}
		return this._conversionFeatureNameCache;
	}

	private Map<Key, FeaturePath> getConversionFeaturePathCache() {
		if (this._conversionFeaturePathCache == null) {
			this._conversionFeaturePathCache = new LinkedHashMap<Key, FeaturePath>(FEATURE_PATH_CACHE_CAPACITY, FEATURE_PATH_CACHE_LOAD_FACTOR,
					FEATURE_PATH_CACHE_ACCESS_ORDER) {
				private static final long serialVersionUID = 1L;

				/** {@inheritDoc} */
				@Override
				protected boolean removeEldestEntry(Map.Entry<Key, FeaturePath> eldest) {
					if (size() > FEATURE_PATH_CACHE_CAPACITY) {
						return true;
					}
					return false;
				}
			};
		}
		return this._conversionFeaturePathCache;
	}

	private Map<Key, ValueConverter> getConversionFeatureValueConverterCache() {
		if (this._conversionFeatureValueConverterCache == null) {
			this._conversionFeatureValueConverterCache = new LinkedHashMap<Key, ValueConverter>(FEATURE_VALUE_CONVERTER_CACHE_CAPACITY,
					FEATURE_VALUE_CONVERTER_CACHE_LOAD_FACTOR, FEATURE_VALUE_CONVERTER_CACHE_ACCESS_ORDER) {
				private static final long serialVersionUID = 1L;

				/** {@inheritDoc} */
				@Override
				protected boolean removeEldestEntry(Map.Entry<Key, ValueConverter> eldest) {
					if (size() > FEATURE_VALUE_CONVERTER_CACHE_CAPACITY) {
						return true;
					}
					return false;
				}
			};
		}
		return this._conversionFeatureValueConverterCache;
	}

	/**
	 * Determines the value converter that shall be used for a given feature.
	 * 
	 * @param featureName The name of the feature.
	 * @param conversionPropertiesMap The map containing the features and their associated configuration converter properties.
	 * @return The value converter that is associated with the given feature , or null if no value converter association is defined.
	 */
	private ValueConverter getValueConverterByFeature(String featureName, Map<String, FeatureConverterProperties> conversionPropertiesMap) {

		ValueConverter valueConverter = null;

		// Find value converter under the premise that one is specified.
		if (conversionPropertiesMap.containsKey(featureName)) {
			// The fully qualified name is needed because the simple name ValueConverter here
			// refers to the imported datatypes wrapper class.
			com.siemens.fsp.f20.fu20.models.converter.ValueConverter value = conversionPropertiesMap
					.get(featureName).getValueConverter();
			if (value != null) {
				valueConverter = new ValueConverter(value);
			}
		}

		return valueConverter;
	}
}
