package com.siemens.fsp.f20.fu20.converter.interpreters.interfaces;

import com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes.DirectlyOverwriteValue;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Collection;

/**
 * The ElementTypeProperties interface represents the element type specific part of the converter properties data.
 * 
 */
public interface ElementTypeProperties
{
    /**
     * Checks if configuration root element should not be written at all.
     */
    public boolean isElementConverted(ConfigElement element);

    /**
     * Checks if configuration root element is initially part of the original station configuration.
     */
    public boolean isElementFromStation(ConfigElement element);

    /**
     * Checks if configuration root element is in scope of changelogging.
     */
    public boolean isElementChangeLogged(ConfigElement element);

    /**
     * Checks if configuration root element is initially part of the original station configuration.
     */
    public boolean isTargetElementFromStation(ConfigElement element);

    /**
     * Checks if configuration root element is in scope of changelogging in the target system.
     */
    public boolean isTargetElementChangeLogged(ConfigElement element);

    /**
     * Determines the name of the target element to use for specified element.
     */
    public String determineElementTypeName(ConfigElement element);

    /**
     * Determines the feature name of the target feature to use for specified element.
     */
    public FeatureProperties.FeaturePath determineElementFeaturePath(ConfigElement element, Version metadataVersion);

    /**
     * Determines the direct overwrite object to use for specified element feature.
     */
    public DirectlyOverwriteValue getElementDirectlyOverwrite(ConfigElement element);

    /**
     * Determines the mapped property value
     */
    public String getMappedPropertyValue(ConfigElement element, Property targetProperty);

    /**
     * Determines pair mapping property pairs
     */
    public Collection<String> getPairMappingProperties(EOIType eoiType);

    /**
     * Determines the searching properties of the template of the target element type
     */
    public Collection<String> getSearchElementTemplateProperties(EOIType eoiType);

    /**
     * Determines the searching properties of the template of the target station element type
     */
    public Collection<String> getSearchStationTemplateProperties(EOIType eoiType);
}
