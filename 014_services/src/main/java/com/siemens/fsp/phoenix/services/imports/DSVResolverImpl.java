package com.siemens.fsp.phoenix.services.imports;

import com.siemens.fsp.phoenix.services.plugin.PhoenixServicesPlugin;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceData;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtendable;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtension;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation for {@link DSVResolver} interface.
 *
 */
public class DSVResolverImpl implements DSVResolver {
    /** Logger. **/
    private static final Log logger = LogFactory
            .getLog(PhoenixServicesPlugin.getDefault(), DSVResolverImpl.class);

    /** MetaInfoElement csv list value representing list of FS20 elements types this property is used. **/
    private static final String FS20_ELEMENT_TYPE_NAMES = "fs20ElementTypeNames";
    /** MetaInfoElement named value containing property value (for mapping) **/
    private static final String MDEI_VALUE = "technicalNames";
    /**
     * MetaInfoElement name containing property value(s) for mapping of properties from one model to another.
     */
    private static final String MDEI_NAME = "mapping";
    /**
     * MetaDataExtension name containing property values for assorting between properties from XML (=DSV) and model.
     **/
    private static final String MDE_NAME = "fs20XmlImport";
    /**
     * Separator in 'technicalNames' definition.
     * It allows several technical names from the DSV to be mapped to the same model property.
     **/
    private static final String TECHNICAL_NAME_SEPARATOR = ";";

    /**
     * Filter mapping from original technical property names used in DSV to {@link Property} names used in the
     * DeviceModel.<br/>
     * The structure of <tt>_filterMapping</tt> is:<br/>
     * <pre><String " the fs20ElementTypeName",
     *            <String " the original technical property name from the DSV",
     *            Property " The property from the DeviceModel matching the technicalPropertyName"></pre>
     */
    private Map<String, Map<String, Property>> _filterMapping = null;

    /**
     * All mappings are built from this DeviceData in the constructor. Later changes to the device
     * data are not seen.
     */
    private final DeviceData _deviceData;

    /**
     * Constructor for DSVResolverImpl.
     *
     * @param deviceData
     */
    public DSVResolverImpl(DeviceData deviceData) {
        _deviceData = deviceData;
        initMapping();
    }

    /**
     * Initializes the mapping between original DSV technical names of properties and the {@link Property}s used in
     * the DeviceModel matching them. The matching is done using the MetaInfoExtension of each property.
     */
    //CHECKSTYLE:OFF
    private void initMapping() {
        // Replaces any earlier mapping, so calling this again rebuilds it from scratch.
        _filterMapping = new HashMap<String, Map<String, Property>>();
        Collection<DeviceModel> models = _deviceData.getAllDeviceModels();
        // mapping from element type name to Property representing the ID property
        Map<String, Property> elementTypeToIdMapping = new HashMap<String, Property>();
        for (DeviceModel model : models) {
            if (logger.isTraceEnabled()) {
                logger.trace(new StringBuilder(".initMapping: Current model is <")
                        .append(model.getName())
                        .append(">")
                        .toString());
            }
            // If a model has several ID properties, the last one found in iteration order wins.
            Property idProperty = null;
            // Stays empty unless the model has an "fs20ElementTypeNames" property. In that case
            // the model adds no element types.
            Collection<String> elementTypeNames = Collections.emptyList();
            // mapping from technical property name/id from DSV to model property
            Map<String, Property> propertyMapping = new HashMap<String, Property>();
            // fetch all properties for one model and fill maps with values from MDEI
            Map<MetaInfoExtension, MetaInfoExtendable> metaInfoExtensions =
                    model.getMetaInfoExtensions(MDE_NAME);
            for (Map.Entry<MetaInfoExtension, MetaInfoExtendable> extensionToExtendableEntry :
                    // values represent model's property while keys represent MDE information relevant to us
                    metaInfoExtensions.entrySet()) {
                Object extensionToExtendableEntryValue = extensionToExtendableEntry.getValue();
                Property property = null;
                // Extendables that are not a Property, such as model-level extensions, are
                // skipped.
                if (extensionToExtendableEntryValue instanceof Property) {
                    property = (Property) extensionToExtendableEntryValue;
                }
                if (property != null) {
                    if (logger.isTraceEnabled()) {
                        logger.trace(new StringBuilder(".initMapping: Current property is <")
                                .append(property.getName())
                                .append(">")
                                .toString());
                    }
                    if (property.isID()) {
                        idProperty = property;
                        if (logger.isTraceEnabled()) {
                            logger.trace(".initMapping: Current property is ID property!");
                        }
                    }
                    MetaInfoExtension extension = extensionToExtendableEntry.getKey();
                    // Assumes every extension carries a "mapping" element with a "technicalNames"
                    // value. If either is missing, this throws a NullPointerException.
                    String metaInfoValue = extension.getMetaInfoElement(MDEI_NAME).getValue(MDEI_VALUE);
                    // split the MDEI values separated by TECHNICAL_NAME_SEPARATOR char
                    // (or a whole value without TNS char)
                    String[] technicalNames = metaInfoValue.split(TECHNICAL_NAME_SEPARATOR);

                    // The element-type property only lists element type names. It is not added to
                    // the property mapping itself.
                    if (FS20_ELEMENT_TYPE_NAMES.equals(property.getName())) {
                        elementTypeNames = Arrays.asList(technicalNames);
                    } else {
                        for (String techName : technicalNames) {
                            // The first property seen for a technical name wins. Later duplicates
                            // are only logged.
                            if (!propertyMapping.containsKey(techName)) {
                                propertyMapping.put(techName, property);
                            } else if (logger.isErrorEnabled()) {
                                logger.error(String.format(new StringBuilder(".initMapping: property mapping ")
                                        .append("contains duplicate key <")
                                        .append(techName)
                                        .append(">")
                                        .toString()));
                            }
                        }
                    }
                }
            }
            // Models without an ID property contribute nothing, even if they have mappings.
            if (null != idProperty) {
                for (String elementType : elementTypeNames) {
                    // If two models claim the same element type, the first model processed keeps
                    // it.
                    if (!_filterMapping.containsKey(elementType)) {
                        // All element types of one model share the same propertyMapping instance.
                        _filterMapping.put(elementType, propertyMapping);
                        // This map is local and is dropped when the method returns.
                        elementTypeToIdMapping.put(elementType, idProperty);
                    }
                }
            }
        }
    }
    //CHECKSTYLE:ON

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.phoenix.services.imports.DSVResolver#isIdProperty(java.lang.String,
     * java.lang.String)
     */
    @Override
    public boolean isIdProperty(String elementName, String propertyName) {
        boolean isIdProperty = false;
        Map<String, Property> propertyMapping = _filterMapping.get(elementName);
        // An unknown element and an element with no mapped properties both give false.
        if (null != propertyMapping && !propertyMapping.isEmpty()) {
            Property property = propertyMapping.get(propertyName);
            isIdProperty = (null != property && property.isID());
        }
        return isIdProperty;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.phoenix.services.imports.DSVResolver#isFilteredProperty(java.lang.String,
     * java.lang.String)
     */
    @Override
    public boolean isFilteredProperty(String elementName, String propertyName) {
        boolean isFilteredProperty = false;
        Map<String, Property> propertyMapping = _filterMapping.get(elementName);
        if (null != propertyMapping && !propertyMapping.isEmpty()) {
            isFilteredProperty = propertyMapping.containsKey(propertyName);
        }
        return isFilteredProperty;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.phoenix.services.imports.DSVResolver#isFilteredElement(java.lang.String)
     */
    @Override
    public boolean isFilteredElement(String elementName) {
        // True for any registered element type, even one whose property mapping is empty.
        return _filterMapping.containsKey(elementName);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.phoenix.services.imports.DSVResolver#translatePropertyName(java.lang.String,
     * java.lang.String)
     */
    @Override
    public String translatePropertyName(String elementName, String propertyName) {
        String translatedPropertyName = null;
        Map<String, Property> propertyMapping = _filterMapping.get(elementName);
        if (null != propertyMapping && !propertyMapping.isEmpty()) {
            Property property = propertyMapping.get(propertyName);
            if (null != property) {
                translatedPropertyName = property.getName();
            }
        }
        return translatedPropertyName;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.phoenix.services.imports.DSVResolver#getProperty(java.lang.String, java.lang.String)
     */
    @Override
    public Property getProperty(String elementName, String propertyName) {
        Map<String, Property> propertyMapping = _filterMapping.get(elementName);
        // Unknown elements give null. Unlike the other lookups, there is no extra check for an
        // empty map here.
        if (null == propertyMapping) {
            return null;
        }
        return propertyMapping.get(propertyName);
    }

}
