/*
 * Answers every ConverterProperties request by forwarding it to one of two helper interpreters
 * built from the same converter table. One helper handles element types and the other handles
 * features, and subclasses decide which implementations to pair through the two abstract create
 * methods. Each helper is built on first use and then kept for the life of this object. In some
 * subclasses, creating the element-type helper fetches the feature helper, so both helpers then
 * share one feature instance. invokeMatchingActionMethodForElement is the only request that
 * reaches both helpers, and it calls them in a fixed order.
 */
package com.siemens.fsp.f20.fu20.converter.interpreters;

import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.FeatureProperties;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.ElementTypePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.FeaturePropertiesInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.DirectlyOverwriteValue;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.ValueConverter;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.ExecutionOrder;

import java.util.Collection;

/**
 * Abstract implementation of the interface ConverterProperties,
 * 
 * which provides access to all the properties within the ConverterMetaData table.
 * For each access method, a matching interpreter provides the implementation of the single requests.
 * A description of the interface can be found there.
 */
public abstract class ConverterTableInterpreter implements ConverterProperties {
	/** the converter table */
	private ConverterRoot _converterTable = null;
	/** element type properties interpreter */
	private ElementTypePropertiesInterpreter _elementTypePropertiesInterpreter = null;
	/** feature properties interpreter */
	private FeaturePropertiesInterpreter _featurePropertiesInterpreter = null;

	/**
	 * Create a converter properties.
	 * @param converterTable the converter table.
	 */
	public ConverterTableInterpreter(ConverterRoot converterTable) {
		// Only the table is stored here, so the subclass create methods are not called during
		// construction; the helpers are built when a getter is first used.
		_converterTable = converterTable;
	}

	// interface ConverterProperties

	@Override
	public void clearCaches() {
		// Going through the getters means a helper that was never used is created here only so
		// that its caches can be cleared.
		getFeaturePropertiesInterpreter().clearCaches();
		getElementTypePropertiesInterpreter().clearCaches();
	}
	
	/**
	 * The routing depends on the method, not only on its arguments: determineElementFeaturePath
	 * goes to the element-type helper, while determineFeatureName, getFeaturePath and
	 * getValueConverter take an element but go to the feature helper.
	 */
	@Override
	public String determineElementTypeName(ConfigElement element) {
		return getElementTypePropertiesInterpreter().determineElementTypeName(element);
	}

	@Override
	public FeatureProperties.FeaturePath determineElementFeaturePath(ConfigElement element, Version metadataVersion) {
		return getElementTypePropertiesInterpreter().determineElementFeaturePath(element, metadataVersion);
	}

	@Override
	public String determineFeatureName(ConfigElement element, String featureName) {
		return getFeaturePropertiesInterpreter().determineFeatureName(element, featureName);
	}

	@Override
	public String determineInverseFeatureName(String featureName) {
		return getFeaturePropertiesInterpreter().determineInverseFeatureName(featureName);
	}

	@Override
	public DirectlyOverwriteValue getElementDirectlyOverwrite(ConfigElement element) {
		return getElementTypePropertiesInterpreter().getElementDirectlyOverwrite(element);
	}

	@Override
	public DirectlyOverwriteValue getFeatureDirectlyOverwrite(String featureName) {
		return getFeaturePropertiesInterpreter().getFeatureDirectlyOverwrite(featureName);
	}

	@Override
	public FeatureProperties.FeaturePath getFeaturePath(ConfigElement element, String featureName, Version metadataVersion) {
		return getFeaturePropertiesInterpreter().getFeaturePath(element, featureName, metadataVersion);
	}

	@Override
	public String getMappedPropertyValue(ConfigElement element, Property property) {
		return getElementTypePropertiesInterpreter().getMappedPropertyValue(element, property);
	}

	@Override
	public Collection<String> getPairMappingProperties(EOIType eoiType) {
		return getElementTypePropertiesInterpreter().getPairMappingProperties(eoiType);
	}

	@Override
	public Collection<String> getSearchElementTemplateProperties(EOIType eoiType) {
		return getElementTypePropertiesInterpreter().getSearchElementTemplateProperties(eoiType);
	}

	@Override
	public Collection<String> getSearchStationTemplateProperties(EOIType eoiType) {
		return getElementTypePropertiesInterpreter().getSearchStationTemplateProperties(eoiType);
	}

	@Override
	public ValueConverter getValueConverter(ConfigElement element, String featureName) {
		return getFeaturePropertiesInterpreter().getValueConverter(element, featureName);
	}

	@Override
	public boolean isElementConverted(ConfigElement element) {
		return getElementTypePropertiesInterpreter().isElementConverted(element);
	}

	@Override
	public boolean isElementFromStation(ConfigElement element) {
		return getElementTypePropertiesInterpreter().isElementFromStation(element);
	}

	@Override
	public boolean isElementChangeLogged(ConfigElement element) {
		return getElementTypePropertiesInterpreter().isElementChangeLogged(element);
	}

	@Override
	public boolean isFeatureConverted(String featureName) {
		return getFeaturePropertiesInterpreter().isFeatureConverted(featureName);
	}

	@Override
	public boolean isFeatureChangeLogged(String featureName) {
		return getFeaturePropertiesInterpreter().isFeatureChangeLogged(featureName);
	}

	@Override
	public boolean isTargetElementFromStation(ConfigElement element) {
		return getElementTypePropertiesInterpreter().isTargetElementFromStation(element);
	}

	@Override
	public boolean isTargetElementChangeLogged(ConfigElement element) {
		return getElementTypePropertiesInterpreter().isTargetElementChangeLogged(element);
	}

	@Override
	public void invokeMatchingActionMethodForElement(
			ConfigElement source, ConverterContext context,
			ExecutionOrder phase) throws ConversionException {
		// The element-type helper acts first and the feature helper second, for the same source
		// and phase. If the first call throws a ConversionException, the feature helper is not
		// invoked for that phase.
		getElementTypePropertiesInterpreter().invokeMatchingActionMethodForElement(source, context, phase);
		getFeaturePropertiesInterpreter().invokeMatchingActionMethodForElement(source, context, phase);
	}

	// own methods

	/**
	 * Create the element properties interpreter.
	 * 
	 * @return the element properties interpreter
	 */
	protected abstract ElementTypePropertiesInterpreter createElementTypePropertiesInterpreter();

	/**
	 * Create the feature properties interpreter.
	 * 
	 * @return the feature properties interpreter
	 */
	protected abstract FeaturePropertiesInterpreter createFeaturePropertiesInterpreter();

	/**
	 * Get the converter table
	 * 
	 * @return the converter table
	 */
	protected final ConverterRoot getConverterTable() {
		// This returns the table passed to the constructor, with no null check, and the subclass
		// create methods hand it to the helpers they build.
		return _converterTable;
	}

	/**
	 * Get the ElementTypePropertiesInterpreter. 
	 * 
	 * @return the ElementTypePropertiesInterpreter
	 */
	protected final ElementTypePropertiesInterpreter getElementTypePropertiesInterpreter() {
		// On the first call the subclass creates the helper and it is cached, and later calls
		// return the same object. If the create method returned null, it would be called again on
		// the next request.
		if (_elementTypePropertiesInterpreter == null) {
			_elementTypePropertiesInterpreter = createElementTypePropertiesInterpreter();
		}
		return _elementTypePropertiesInterpreter;
	}

	/**
	 * Get the FeaturePropertiesInterpreter
	 * 
	 * @return the FeaturePropertiesInterpreter
	 */
	protected final FeaturePropertiesInterpreter getFeaturePropertiesInterpreter() {
		// This is cached in the same way as the element-type helper. Because some subclasses call
		// this getter while creating the element-type helper, the feature helper can be built
		// first, and that instance is then shared with the element-type helper.
		if (_featurePropertiesInterpreter == null) {
			_featurePropertiesInterpreter = createFeaturePropertiesInterpreter();
		}
		return _featurePropertiesInterpreter;
	}
}
