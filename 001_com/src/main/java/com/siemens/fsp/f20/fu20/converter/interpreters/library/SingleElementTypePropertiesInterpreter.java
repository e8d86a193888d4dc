package com.siemens.fsp.f20.fu20.converter.interpreters.library;

import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.FeatureProperties;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.DirectlyOverwriteValue;
import com.siemens.fsp.f20.fu20.converter.interpreters.library.utils.SingleEntityInterpreterUtility;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.converter.AttributeType;
import com.siemens.fsp.f20.fu20.models.converter.BooleanValues;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

/**
 * Specific interpreter for accessing information of element types.
 */
public class SingleElementTypePropertiesInterpreter extends ElementTypePropertiesInterpreter {
  /**
   * {@inheritDoc}
   */
  public SingleElementTypePropertiesInterpreter(final ConverterRoot converterTable) {
    super(converterTable);
  }

  /**
   * Default constructor.
   */
  protected SingleElementTypePropertiesInterpreter() {
    super();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String determineElementTypeName(final ConfigElement configElement) {
    // Only the element type name of the configuration element is looked up, always in the
    // converter properties of the configuration to convert.
    return SingleEntityInterpreterUtility.determineEntityName(configElement.getElementType().getTypeName(),
        selectElementTypeConverterProperties(ConfigurationType.CONFIGURATION_TO_CONVERT), false);
  }

  /**
   * This interpreter determines no feature path.<br>
   * Therefore this method returns <code>null</code>.
   */
  @Override
  public FeatureProperties.FeaturePath determineElementFeaturePath(final ConfigElement configElement,
      final Version configurationVersion) {
    return null;
  }

  /**
   * {@inheritDoc} Depending on the element type configuration to convert
   */
  @Override
  public DirectlyOverwriteValue getElementDirectlyOverwrite(final ConfigElement configurationElement) {
    return getConfigurationElementDirectlyOverwrite(configurationElement, ConfigurationType.CONFIGURATION_TO_CONVERT);
  }

  /**
   * This interpreter determines no mapped property value.<br>
   * Therefore this method returns <code>null</code>.
   */
  @Override
  public String getMappedPropertyValue(final ConfigElement configElement, final Property configMetamodelProperty) {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Collection<String> getPairMappingProperties(final EOIType elementEOI) {
    // A fresh list is built on every call, so callers may modify the result without touching the
    // converter table; it is empty when the type has no entry or no pair mapping.
    final Collection<String> pairMapping = new LinkedList<String>();
    final String elementEOIName = elementEOI.getTypeName();
    final Map<String, ElementTypeConverterProperties> converterProperties =
        selectElementTypeConverterProperties(ConfigurationType.CONFIGURATION_TO_CONVERT);
    // An element type without an entry in the converter properties yields an empty collection
    // rather than null.
    if (converterProperties.containsKey(elementEOIName)) {
      final Collection<String> singlePairMapping = converterProperties.get(elementEOIName).getPairMappingProperty();
      // The converter properties may leave the pair mapping unset, so null is treated like an
      // empty list.
      if (singlePairMapping != null) {
        pairMapping.addAll(singlePairMapping);
      }
    }

    return pairMapping;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Collection<String> getSearchElementTemplateProperties(final EOIType elementEOI) {
    // Same pattern as the pair mapping: a new list, empty when the type is unknown or has no
    // search element template properties.
    final Collection<String> elementTemplateProperties = new LinkedList<String>();
    final String elementEOIName = elementEOI.getTypeName();
    final Map<String, ElementTypeConverterProperties> converterProperties =
        selectElementTypeConverterProperties(ConfigurationType.CONFIGURATION_TO_CONVERT);
    if (converterProperties.containsKey(elementEOIName)) {
      final Collection<String> elementTemplateProperty =
          converterProperties.get(elementEOIName).getSearchElementTemplateProperty();
      if (elementTemplateProperty != null) {
        elementTemplateProperties.addAll(elementTemplateProperty);
      }
    }
    return elementTemplateProperties;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Collection<String> getSearchStationTemplateProperties(final EOIType elementEOI) {
    // Same pattern again for station template properties; the result is never null.
    final Collection<String> stationTemplateProperties = new LinkedList<String>();
    final String elementEOIName = elementEOI.getTypeName();
    final Map<String, ElementTypeConverterProperties> converterProperties =
        selectElementTypeConverterProperties(ConfigurationType.CONFIGURATION_TO_CONVERT);
    if (converterProperties.containsKey(elementEOIName)) {
      final Collection<String> stationTemplateProperty =
          converterProperties.get(elementEOIName).getSearchStationTemplateProperty();
      if (stationTemplateProperty != null) {
        stationTemplateProperties.addAll(stationTemplateProperty);
      }
    }
    return stationTemplateProperties;
  }

  /**
   * {@inheritDoc} Depending on the element type configuration to convert
   */
  @Override
  public boolean isElementConverted(final ConfigElement configurationElement) {
    return isConfigurationElementConverted(configurationElement, ConfigurationType.CONFIGURATION_TO_CONVERT);
  }

  /**
   * {@inheritDoc} Depending on the element type configuration to convert
   */
  @Override
  public boolean isElementFromStation(final ConfigElement configurationElement) {
    return isConfigurationElementFromStation(configurationElement, ConfigurationType.CONFIGURATION_TO_CONVERT);
  }

  /**
   * {@inheritDoc} Depending on the element type configuration to convert
   */
  @Override
  public boolean isElementChangeLogged(final ConfigElement configurationElement) {
    return isConfigurationElementChangeLogged(configurationElement, ConfigurationType.CONFIGURATION_TO_CONVERT);
  }

  /**
   * {@inheritDoc} Depending on the element type target configuration
   */
  @Override
  public boolean isTargetElementFromStation(final ConfigElement configurationElement) {
    // The target variants differ from the plain ones only in reading the target configuration's
    // converter properties instead of those of the configuration to convert.
    return isConfigurationElementFromStation(configurationElement, ConfigurationType.TARGET_CONFIGURATION);
  }

  /**
   * {@inheritDoc} Depending on the element type target configuration
   */
  @Override
  public boolean isTargetElementChangeLogged(final ConfigElement configurationElement) {
    return isConfigurationElementChangeLogged(configurationElement, ConfigurationType.TARGET_CONFIGURATION);
  }

  /**
   * Returns the {@link DirectlyOverwriteValue} for the given configuration element depending on the configuration context.
   * 
   * @param configurationElement
   *          Configuration element to evaluate directly overwrite attribute for.
   * @param configuration
   *          Configuration type, e.g. if configuration element belongs to configuration to convert.
   * @return Directly overwrite value depending on configuration element and configuration type.
   */
  protected DirectlyOverwriteValue getConfigurationElementDirectlyOverwrite(final ConfigElement configurationElement,
      final ConfigurationType configuration) {
    // The lookup key is the element type name, so all elements of one type share the same directly
    // overwrite value.
    return SingleEntityInterpreterUtility.getEntityDirectlyOverwrite(configurationElement.getElementType().getTypeName(),
        selectElementTypeConverterProperties(configuration));
  }

  /**
   * Returns the boolean flag, which indicates whether the given configuration element shall be converted depending on the configuration
   * context.
   * 
   * @param configurationElement
   *          Configuration element to evaluate converter attribute for.
   * @param configuration
   *          Configuration type, e.g. if configuration element belongs to configuration to convert.
   * @return <code>true</code> if the configuration element shall be converted, otherwise <code>false</code>.
   */
  protected boolean isConfigurationElementConverted(final ConfigElement configurationElement, final ConfigurationType configuration) {
    return SingleEntityInterpreterUtility.isEntityConverted(configurationElement.getElementType().getTypeName(),
        selectElementTypeConverterProperties(configuration));
  }

  /**
   * Returns the boolean flag, which indicates whether the given configuration element originates from the station depending on the
   * configuration context.
   * 
   * @param configurationElement
   *          Configuration element to evaluate fromStation attribute for.
   * @param configuration
   *          Configuration type, e.g. if configuration element belongs to configuration to convert.
   * @return <code>true</code> if the configuration element originates from the station, otherwise <code>false</code>.
   */
  protected boolean isConfigurationElementFromStation(final ConfigElement configurationElement,
      final ConfigurationType configuration) {
    // Starts from the default for FROM_STATION, which is kept when the type has no entry or its
    // entry is NONE.
    boolean fromStation = SingleEntityInterpreterUtility.getDefaulAttributeValue(AttributeType.FROM_STATION);
    final Map<String, ElementTypeConverterProperties> converterProperties = selectElementTypeConverterProperties(configuration);
    final String configurationElementType = configurationElement.getElementType().getTypeName();
    if (converterProperties.containsKey(configurationElementType)) {
      final BooleanValues booleanValue = converterProperties.get(configurationElementType).getFromStation();
      // NONE means "not specified" and keeps the default; any other value is parsed from its
      // string form, so only a literal equal to "true" (any case) gives true.
      if (!booleanValue.equals(BooleanValues.NONE)) {
        // Boolean.valueOf never throws; an unexpected literal simply yields false.
        fromStation = Boolean.valueOf(booleanValue.toString());
      }
    }
    return fromStation;
  }

  /**
   * Returns the boolean flag, which indicates whether the given configuration element changes shall be logged depending on the
   * configuration context.
   * 
   * @param configurationElement
   *          Configuration element to evaluate change logging attribute for.
   * @param configuration
   *          Configuration type, e.g. if configuration element belongs to configuration to convert.
   * @return <code>true</code> if the changes for configuration element shall be logged, otherwise <code>false</code>.
   */
  protected boolean isConfigurationElementChangeLogged(final ConfigElement configurationElement,
      final ConfigurationType configuration) {
    // Unlike the fromStation lookup, the default handling for change logging is left entirely to
    // the utility.
    return SingleEntityInterpreterUtility.isEntityChangeLogged(configurationElement.getElementType().getTypeName(),
        selectElementTypeConverterProperties(configuration));
  }
}
