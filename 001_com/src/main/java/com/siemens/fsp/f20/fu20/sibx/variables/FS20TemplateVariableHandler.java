package com.siemens.fsp.f20.fu20.sibx.variables;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.item.xmlexporter.variables.TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.sibx.context.SibxGlobalContext;
import com.siemens.fsp.f20.fu20.sibx.exceptions.SibxException;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxProperties;
import com.siemens.fsp.f20.fu20.sibx.sibxmap.ElementTypeMapEntry;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetFeatureImpl;
import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;
import com.siemens.fsp.f20.fu20.sibx.utils.SibxUtils;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLPropertyNotFoundException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Abstract FS20TemplateVariableHandler.
 *
 */
public abstract class FS20TemplateVariableHandler extends TemplateVariableHandler {
    
    /** Enumeration for export children mode. */
    protected enum EO_CHILDREN {
        /** Export bacnet children. */
        BACNET, 
        /** Export private children. */
        PRIVATE
    };
    
    /** Enumeration for template hierarchy export mode. */
    protected enum TEMPLATE_HIERARCHY_MODE {
        /** Export template hierarchy. */
        EO_TEMPLATE,
        /** Export EO Type template hierarchy. */
        EO_TYPE_TEMPLATE
    };
    
    /** Enumeration for value range limit of BACnet object value . */
    protected enum VALUE_RANGE {
        /** Min value. */
        MIN_VALUE,
        /** Max Value. */
        MAX_VALUE
    };

    private static final String NULL_ELEMENT_ERROR_MESSAGE = "element == null";


    private static final Log LOGGER = LogFactory.getLog(SibxPlugin.getDefault(), FS20TemplateVariableHandler.class);
      
    private static final String UNDERSCORE = "_";
    private static final String NULL_ELEMENT_ID = "";
    
    /** The empty string. */
    protected static final String EMPTY_STRING = "";
    /** The separator used in EOID construction. */
    protected static final String EO_ID_SEPARATOR = "-";
    
    private static final String STRUCTURED_VIEW_NAME_PREFIX = "SV_";

    /** The prefix of OC ID. */
    protected static final String OC_ID_PREFIX = "OC_";
    /** The prefix of SVO ID. */
    protected static final String SVO_ID_PREFIX = "FI_SVO";
    /** The prefix of SVO Type ID.*/
    protected static final String SVO_TYPE_ID_PREFIX = "EOT_FI_SVO";

    
    /** The constant for undefined values (hierarchy type, ...). */
    protected static final String UNDEFINED = "UNDEFINED";
    
    /** The bacnet localized object name feature. */
    protected static final String LOCALIZED_OBJECT_NAME = "localizedObjectName";
    
    /** The bacnet event object name feature. */
    protected static final String EVENT_OBJECT_NAME = "eventObjectName";
    
    /** The Bacnet CUSTOMER_TEXT property. */
    protected static final String CUSTOMER_TEXT = "customerText"; // NOPMD
    
    /** for multi state value objects only. */
    protected static final String NUMBER_OF_STATES = "Number_Of_States";
    
    /** for multi state value objects only.  */
    protected static final String STATE_TEXT = "State_text";

    private EnumValue elementAddressTypeNone = null;
    private EnumValue elementAddressTypeElcatUnique = null;


    /** Reference Id prefix e.g. ID=. */
    private static final String REF_ID_PREFIX = "ID=";
    /** Reference Name prefix e.g. Name=. */
    private static final String REF_NAME_PREFIX = "Name=";
    /** apostrophe '. */
    private static final String APOSTROPHE = "'";
    /** plus +. */
    private static final String PLUS = "+";
    /** sharp #. */
    private static final String SHARP = "#";


    /**
     * Method called to resolve variables.
     * @return String XML code.
     * @throws XMLExporterException exception.
     */
    protected abstract String resolve() throws XMLExporterException;

    
    
    /**
     * Gets the element type for requested elType.
     * @param typeName The ElementTypeName.
     * @return the element type for requested typeName.
     */
    protected ElementType getElementType(String typeName) {
        return SibxUtils.getElementType(typeName, getSite());
    }

    
    
    /**
     * Returns ElementId of element. If value is null the value of parent is returned.
     * @param elem ConfigElement
     * @return String containing the elementId of elem, "null" if neither elem nor its parent has one.
     */
    protected String getElementId(ConfigElement elem) {
        // Falls back to the parent's elementId only one level up; with neither present
        // String.valueOf yields the text "null", which then appears inside every derived id.
        Object elementId = elem.get("elementId");
        if (null == elementId) {
            ConfigElement parent = elem.getParent();
            if (null != parent) {
                elementId = parent.get("elementId");
            }
        }

        return String.valueOf(elementId);
    }

    /**
     * Returns used to generate OC id.
     * @param elem ConfigElement
     * @return OCID
     * @throws XMLExporterException exception.
     */
    protected String getOCID(ConfigElement elem) throws XMLExporterException {
        if (null != elem) {
            // OC id layout: elementId, "-", "OC_", EOID prefix, type name; e.g. id 5, prefix "P_",
            // type "Zone" gives "5-OC_P_Zone".
            return new StringBuilder(getElementId(elem)).append(EO_ID_SEPARATOR)
            .append(OC_ID_PREFIX)
            .append(getSibxProperties().getEOIDPrefix())
            .append(elem.getElementType().getTypeName()).toString();
        }
        return NULL_ELEMENT_ID;
    }

    
    /**
     * Returns localId of the ConfigElement as String.
     * @param elem The ConfigElement.
     * @return string containing the EOID of element.
     * @throws XMLExporterException exception.
     */
    protected String getEOID(ConfigElement elem) throws XMLExporterException {
    
        if (null != elem) {
            // EOID layout: elementId, "-", EOID prefix, type name; e.g. id 5, prefix "P_", type
            // "Zone" gives "5-P_Zone".
            return new StringBuilder(getElementId(elem)).append(EO_ID_SEPARATOR)
                .append(getSibxProperties().getEOIDPrefix())
                .append(elem.getElementType().getTypeName()).toString();
        }
        return NULL_ELEMENT_ID;
    }
    
    
    /**
     * Returns EOType of the ConfigElement as String.
     * @param elem The ConfigElement.
     * @return string containing the EOType of element.
     * @throws XMLExporterException exception.
     */
    protected String getEOType(ConfigElement elem) throws XMLExporterException {
        if (null != elem) {
            // String.valueOf makes a null prefix appear as the text "null" rather than failing.
            return new StringBuilder(String.valueOf(getSibxProperties().getEOTypeIDPrefix()))
            .append(elem.getElementType().getTypeName()).toString();
        }
        return NULL_ELEMENT_ID;
    }
    
    /**
     * Returns SVOID of a ConfigElement.
     * @param elem ConfigElement
     * @return String with SVO ID
     */
    protected String getSVOID(ConfigElement elem) {
        
        if (null != elem) {
            // SVO id layout: elementId, "-", "FI_SVO", type name; e.g. id 5, type "Zone" gives
            // "5-FI_SVOZone".
            return new StringBuilder(getElementId(elem)).append(EO_ID_SEPARATOR)
                .append(SVO_ID_PREFIX).append(elem.getElementType().getTypeName()).toString();
        }
        return NULL_ELEMENT_ID;
    }

    
    /**
     * Returns SVOType of the ConfigElement as String.
     * @param elem The ConfigElement.
     * @return string containing the SVO Type of element.
     */
    protected String getSVOType(ConfigElement elem) {
        if (null != elem) {
            // SVO type layout: "EOT_FI_SVO" followed by the type name, e.g. "EOT_FI_SVOZone".
            return new StringBuilder(SVO_TYPE_ID_PREFIX)
            .append(elem.getElementType().getTypeName()).toString();
        }
        return NULL_ELEMENT_ID;
    }

    
  
    /**
     * Generates bacnetObjectName. bacnetObjectName attribute value has precedence over generated value.
     * @param elem ConfigElement
     * @return bacnetObjectName as String
     * @throws XMLExporterException exception.
     */
    protected String getBACnetName(ConfigElement elem) throws XMLExporterException {     
        // build default bacnetName
        return getBACnetName(elem, false);
    }
    
    /**
     * Generates bacnetObjectName. bacnetObjectName attribute value has precedence over our generated value.
     * @param elem ConfigElement.
     * @param svo boolean flag indicating we export SVO object or not.
     * @return bacnetObjectName as String.
     * @throws XMLExporterException exception.
     */
    protected String getBACnetName(ConfigElement elem, boolean svo)
            throws XMLExporterException {
        // Only BACnet types and SubPanelRootElem instances get a name; every other element yields
        // the empty string.
        if (getBACnetHelper().isBACnetType(elem.getElementType()) || elem.isInstanceOf("SubPanelRootElem")) {
            ElementType elementType = elem.getElementType();
            ElementCategory elementCategory = elementType.getCategory();
            StringBuilder bacnetNameBuilder = new StringBuilder();
            boolean hasBacnetObjectNameProperty = false;
            String bacnetObjectNamePropertyValue = null;
    
            // bacnetObjectName attribute value has precedence over our generated
            // value
            Property bacnetObjectNameProp = elem.getElementType().getProperty("bacnetObjectName");
            if (bacnetObjectNameProp != null) {
                String defaultValue = bacnetObjectNameProp.getDefault();
                Object elemValue = elem.get("bacnetObjectName");
                String elemValueString = null;
    
                try {
                    // The raw property value is converted to a String first so the comparison with
                    // the default works whatever object type the element stores.
                    elemValueString = (String) TypeConverterService.getInstance().convertToType(elemValue, "");
                } catch (ConvertException e) {
                    throw XMLExporterException.createExportError(e);
                }
                // Only a value differing from the metadata default counts as an explicit name; a
                // value equal to the default falls back to the generated name.
                if (!elemValueString.equals(defaultValue)) {
                    bacnetObjectNamePropertyValue = elemValueString;
                    hasBacnetObjectNameProperty = true;
                }
            }
    
            if (!svo) {
                if (!hasBacnetObjectNameProperty) {
                    // bacnetName should contain object type and category
                    bacnetNameBuilder.append(getBACnetObjTypeShortName(elem)).append(UNDERSCORE)
                            .append(elementCategory.getName()).append(UNDERSCORE);
                } else {
                    bacnetNameBuilder.append(bacnetObjectNamePropertyValue);
                }
            } else {
                // Structured view names always start with "SV__" (prefix plus separator), even
                // when an explicit bacnetObjectName follows.
                bacnetNameBuilder.append(STRUCTURED_VIEW_NAME_PREFIX).append(UNDERSCORE);
                if (!hasBacnetObjectNameProperty) {
                    // SVO requires category only
                    bacnetNameBuilder.append(elementCategory.getName()).append(UNDERSCORE);
                } else {
                    bacnetNameBuilder.append(bacnetObjectNamePropertyValue);
                }
            }
            // Generated names end with the address and element id, e.g. object type "MSV",
            // category "Zone", address "1.2", id 17 give "MSV_Zone_1.2_17"; an explicit
            // bacnetObjectName is used alone with no suffix.
            if (!hasBacnetObjectNameProperty) {
                // generated name ends with the address (or "0" for elements without address type,
                // except notification elements) and the element id
                if (!elementCategory.getAddressType().equals(elementAddressTypeNone) || getBACnetHelper().getBACnetNotificationElementType().isSuperTypeOf(elementType)) {
                    bacnetNameBuilder.append(ModelAddress.toAddressString(elem, true));
                } else {
                    bacnetNameBuilder.append("0");
                }
                bacnetNameBuilder.append(UNDERSCORE).append(getElementId(elem));
            }
        	return bacnetNameBuilder.toString();
        }
        return "";
    }
         /**
          * Gets the BACnet object type short name. -MSVO etc..
          * @param elem The ConfigElement.
          * @return the short name for object type.
          */
         protected String getBACnetObjTypeShortName(ConfigElement elem) {
             return getBACnetHelper().getBACnetObjTypeName(elem, true);
         }

         /**
          * Gets the BACnet object type name. -MSV etc..
          * @param elem the element config element.
          * @return the name of object type.
          */
         protected String getBACnetObjTypeStringName(ConfigElement elem) {
             return getBACnetHelper().getBACnetObjTypeName(elem, false);
         }

         /**
          * Gets the BACnet object version.
          * @param elem ConfigElement.
          * @return the version of object type.
          * @throws SibxException
          */
         protected String getBACnetObjTypeVersion(ConfigElement elem) throws SibxException {
             String bacNetObjTypeStringName = getBACnetObjTypeStringName(elem);
             return getBACnetObjTypeVersion(bacNetObjTypeStringName);
         }

    
    /**
     * Gets the BACnet object version.
     * @param typeName the type name.
     * @return the version of object type.
     * @throws SibxException
     */
     protected String getBACnetObjTypeVersion(String typeName) throws SibxException {    
         return getSibxContext().getProfileVersion(typeName);
     }

	/**
	 * Gets the SibX element category of the element type or of its first mapped super type.
	 * @param elem ConfigElement
	 * @return the element category, empty if the type is not mapped
	 * @throws XMLExporterException if the element type map is missing
	 */
	protected String getSibXElementCategory(ConfigElement elem)  throws XMLExporterException{
		String retVal = EMPTY_STRING;

		// A missing map is an error, but an element whose type and super types are all unmapped is
		// not: it yields the empty category.
		if(getSibxContext().getElementTypeMap() != null) {
			
		    // When the exact type name has no entry in the element type map, the first super type
		    // that has one supplies the category; super types are tried in the order
		    // getAllSuperTypes returns them, so that order decides the result when several are
		    // mapped.
		    ElementType  elType = elem.getElementType(); 		    	    
		    
		    if(!getSibxContext().getElementTypeMap().containsKey(elType.getTypeName()))
            {
                Iterator it = elem.getElementType().getAllSuperTypes().iterator();
                
                while(it.hasNext()){
                    ElementType superType = (ElementType) it.next();
                    if(getSibxContext().getElementTypeMap().containsKey(superType.getTypeName()))
                    {
                        elType = superType;
                        break;
                    }
                }                    
            }
		    
            // Re-checked because elType may still be the original unmapped type when no super type
            // matched; the result then stays the empty string.
            if(getSibxContext().getElementTypeMap().containsKey(elType.getTypeName())) {
                ElementTypeMapEntry entry = getSibxContext().getElementTypeMap().get(elType.getTypeName());
                retVal = entry.getElementCategory();
            }
        }    
        else {
            LOGGER.error(".getSibXElementCategory(): ElementTypeMap from sibx_map.xml is empty");
            throw SibxException.createSibxMapNotFoundException();
        }
            
		return retVal;
	}

	/**
	 * Gets the hierarchy type mapped to the element's SibX category.
	 * @param element ConfigElement
	 * @return the hierarchy type or UNDEFINED
	 * @throws XMLExporterException if the hierarchy type map is missing
	 */
	protected String getHierarchyType(ConfigElement element)  throws XMLExporterException{
		
		if(getSibxContext().getHierarchyTypeMap() != null) {
            // An empty or unmapped category looks up a missing key, so the caller receives
            // UNDEFINED rather than null.
            String retVal = getSibxContext().getHierarchyTypeMap().get(getSibXElementCategory(element));
            
            if(retVal == null) {
                retVal = UNDEFINED;
            }
            return retVal;
		} 
		else {
		    LOGGER.error(".getHierarchyType(): HierarchyTypeMap from sibx_map.xml is empty");
		    throw SibxException.createSibxMapNotFoundException();
		}

	}

	/**
     * Gets features from instance or type file (used for structured view and private object property and reference types).
     * @param isInstance TRUE for instance, FALSE for type
     * @param svo TRUE for structured view object, FALSE for element
     * @throws XMLExporterException exception
     */
    protected void getFeatures(boolean isInstance, boolean svo) throws XMLExporterException {

        checkElement();
        
        // properties and references export block
        exportPropertiesAndReferences(isInstance, svo);
        
        //Export BACnetSpecialProperties
        if (isInstance && getBACnetHelper().isLifeSafetyType(getElementType())) {
            // Life safety instances also carry the special BACnet properties, each rendered with
            // the BACnet property instance template.
            for( String bacnetProperty : getBACnetHelper().getBACnetSpecialProperties()) { 
                processTemplate(getSibxProperties().getBACnetPropInstance(), getElement(), new BACnetFeatureImpl(bacnetProperty),null);
            }
        }
        
        // for index and enum values
        if (isInstance && getBACnetHelper().isMultiStateValueType(getElementType())) {

            // the number of states is mandatory
            if (getElement().get("numberOfStates") == null) {
                // numberOfStates is mandatory for multi state value instances; export stops here
                // instead of rendering an incomplete object.
                LOGGER.error(String.format("The element type >%s< is mising the required property >%s<",getElementType(), "numberOfStates"));
                throw SibxException.createSibxMultiValueStateMetadataException();
            }

            processTemplate(getSibxProperties().getIntegerInstance(), getElement(), new BACnetFeatureImpl(NUMBER_OF_STATES), null);
            
            // the state texts are optional
            String enumValues = null;
            // The enum value template is optional; a missing property only logs a warning and the
            // state texts are skipped.
            try {
                enumValues = getSibxProperties().getBACnetEnumValues();
            } catch (XMLPropertyNotFoundException e) {
                LOGGER.warn("Sibx properties for multi state value elements' enum values are not set.");
            }
            if (enumValues != null) {
                processTemplate( enumValues, getElement(), new BACnetFeatureImpl(STATE_TEXT), null);
            }
        }

        if (isInstance) {
             processTemplate(getSibxProperties().getType("String", isInstance), 
                                                        getElement(), new BACnetFeatureImpl(LOCALIZED_OBJECT_NAME), null);
        }
        
        if (isInstance && getSibxContext().shouldExportEventObjectName()) {     
            processTemplate(getSibxProperties().getType("String", isInstance), 
                            getElement(), new BACnetFeatureImpl(EVENT_OBJECT_NAME), null);
        }
        
        // export structuredViewParams template for structured view types or bacnetParams template for other types.
        String bacTemplate = null;
        // Type exports (not instances) add one parameter template: structured view params for
        // SVOs, otherwise the BACnet param template of the element; an empty template is skipped.
        if (!isInstance) {
            if (svo) {
                bacTemplate = getSibxProperties().getStructuredViewParams();
            } else {
                bacTemplate = getBACnetParamTemplate();
            }
            if (!bacTemplate.isEmpty()) {
                processTemplate(bacTemplate, getElement(), getFeature(), null);
            }
        }  
    }


    private void exportPropertiesAndReferences(boolean isInstance, boolean svo) throws XMLExporterException {
        
        // Every feature is first passed to the rule engine; only accepted ones become the current
        // feature and are rendered.
        for (Object obj : getElementType().getAllFeatures()) {
            Assert.isTrue(obj instanceof Feature);
            Feature feature = (Feature) obj;
            
            boolean toExport = getSibxContext().getRuleEngine().checkFeature(getElementType(), feature, svo);
            if (!toExport) {
                continue; // can not export feature
            }
            // The current feature is set before rendering because the list handling below reads it
            // back through getFeature.
            setFeature(feature);
            if (feature instanceof Property ) {
                handleProperty(isInstance, getElement(), (Property) feature);
            }
            else if (feature instanceof Reference) {
                handleReference(isInstance, getElement(), (Reference) feature);
            }
        }
        
    }


    private void handleReference(boolean isInstance, ConfigElement element, Reference reference) throws XMLExporterException {
        processTemplate(isInstance ? getSibxProperties().getRefInstance() : getSibxProperties().getRefType(), element, reference, null);
    }


    private void handleProperty(boolean isInstance, ConfigElement element, Property property) throws XMLExporterException {
        // BACnet array properties are rendered with the array templates and the current list
        // value, ahead of the other checks.
        if (BACnetHelper.BACNET_ARRAY_PROPS.contains(property.getName())) {
            processTemplate( isInstance ? getSibxProperties().getBACnetArrayInstance() : getSibxProperties().getBACnetArrayType(),
                                        element, property, getCurrentListValue());
        } 
        // export customerText property as BACnetString even for types 
        else if (!isInstance && CUSTOMER_TEXT.equals(property.getName())) {
            processTemplate(getSibxProperties().getBACnetStringType(), element, property, null);
        }
        else {
            DataType propertyDataType = property.getDataType();
            String typeName = propertyDataType.getTypeName();
            
            // Multi-valued properties are rendered element by element through getListValues, which
            // uses the current feature.
            if (property.isMany()) {
                // container
                getListValues( isInstance );
            } else {
                // simple
                processTemplate(getSibxProperties().getType(typeName, isInstance), element, property, null);
            }
        }
    }

    /**
     * Method for exporting List of values.
     * @param isInstance show that we are rendering instance values not type values
     * @throws XMLExporterException exception.
     */
    protected void getListValues(boolean isInstance) throws XMLExporterException {
        checkElement();
        checkFeature();
        
        String typeName = EMPTY_STRING;
        Feature feature = getFeature();
        
        List<?> values = (List<?>) getElement().get(feature.getName());
        
        // Types render the metadata default split on ";" instead of the element's stored list,
        // e.g. "14;15" gives two entries.
        if (!isInstance && feature instanceof Property) {
            // get Default values from metadata separated by ";" e.g. defaultValue="14"
            values = parseListValue(((Property)feature).getDefault());
        }

        for (int i = 0; i < values.size(); i++) {

            if (feature instanceof Property) {
                typeName = ((Property) feature).getDataType().getTypeName();
            }
            // Each member is rendered through toString, so non-String members appear in their
            // string form.
            setCurrentListValue(values.get(i).toString()); // currently we expect only String members in List
            processTemplate(getSibxProperties().getType(typeName, (isInstance)), getElement(), feature, getCurrentListValue());
        }
        // reset currentValue as we are no longer rendering listValues and we do not want to carry over this state.
        setCurrentListValue(null);
    }



    /**
     * Split String value to list.
     * @param value to be splitted
     * @return list of string
     */
    protected List<String> parseListValue(String value) {
        // A trailing ";" leaves no empty last entry because String.split drops trailing empty
        // strings; an empty input still yields one empty entry.
        String[] valueParts = value.split("[;]");
        List<String> values = new ArrayList<String>(valueParts.length);
        for (String part : valueParts) {
            values.add(part);
        }
        return values;
    }


    
    private String getBACnetParamTemplate() throws XMLExporterException {
        checkElement();
        checkSite();
        
        return getBACnetHelper().getEOParamTemplate(getElement(), getSibxProperties());
    }

    
    /**
     * Gets children for current element.
     * @param childType export children mode.
     * @throws XMLExporterException exception.
     */
    protected void getChildren(EO_CHILDREN childType) throws XMLExporterException {
        checkElement();
        for (Object childObj : getElement().getChildren()) {
            if (childObj instanceof ConfigElement) {
                ConfigElement child = (ConfigElement) childObj;

                // Children rejected by the context filter are never rendered, whatever the mode.
                if (!getSibxContext().shouldExport(child)) {
                    // filtered out
                    continue;
                }

                // BACNET mode keeps only BACnet-typed children and PRIVATE mode only the others,
                // so the two modes split the children without overlap.
                if (childType == EO_CHILDREN.BACNET) {
                    if (!getBACnetHelper().isBACnetType(child.getElementType())) {
                        continue;
                    }
                } else if (childType == EO_CHILDREN.PRIVATE) {
                    if (getBACnetHelper().isBACnetType(child.getElementType())) {
                        continue;
                    }
                }
                // childGroup
                processTemplate(getSibxProperties().getEOHierarchyChild(), child, child.getContainingChildGroup(), null);
            }
        }
        
    }


     
    /**
     * Get computed target ref.
     * @param id refId
     * @param name custom name
     * @return String containing concatenated ref
     */
    protected String getTargetRef(String id, String name) {
        // #ID='FI_COV-1''+' then Name='anyName' 
        final StringBuilder refBuilder = new StringBuilder();
        // Null and empty count alike as absent; e.g. id "FI_COV-1" and name "x" give
        // "#ID='FI_COV-1'+Name='x'", name only gives "#Name='x'", neither gives "".
        final boolean hasID = id != null && id.length() > 0;
        final boolean hasName = name != null && name.length() > 0;

        if (hasID) {
            refBuilder.append(SHARP).append(REF_ID_PREFIX).append(APOSTROPHE).append(id).append(APOSTROPHE);
        }

        if (hasID && hasName) {
            refBuilder.append(PLUS);
        }

        if (!hasID && hasName) {
            refBuilder.append(SHARP);
        }

        if (hasName) {
            refBuilder.append(REF_NAME_PREFIX).append(APOSTROPHE).append(name).append(APOSTROPHE);
        }
        return refBuilder.toString();
    }


    /**
     * get SibxProperties object from context.
     * @return SibxProperties object that hold all needed templates for exporting data.
     */
    protected SibxProperties getSibxProperties() {
        return (SibxProperties) getProperties();
    }

    /**
     * get SibxGlobalContext object from context.
     * @return SibxGlobalContext for this site.
     */
    protected SibxGlobalContext getSibxContext() {
       return (SibxGlobalContext) getContext();
    }
    
    /**
     * get BACnetHelper from the SibxGlobalContext.
     * @return BACnetHelper for this site.
     */
    protected BACnetHelper getBACnetHelper() {
       return getSibxContext().getBACnetHelper();
    }
    
    /** 
     * siteInfo must be filled before rendering.
     * @throws XMLExporterException exception.
     */
    protected void checkSiteInfo() throws XMLExporterException {
        if (getSibxContext().getSiteInfo() == null) {
            LOGGER.error(new StringBuilder(".checkSiteInfo(): siteInfo is not set for ").append(getClass().getName()).toString());
            
            throw XMLExporterException.createExportError();
        }
    }

    /**
     * Warn if the element is not an instance of IdentifiedElement.
     * @throws XMLExporterException exception.
     */
    @Override
    protected void checkElement() throws XMLExporterException {
        super.checkElement();
        
        // Only a warning: elements that are not IdentifiedElement are still exported.
        if (!getElement().isInstanceOf("IdentifiedElement") && LOGGER.isWarnEnabled()){
            LOGGER.warn(new StringBuilder(".checkElement(): element <").append(getElement())
                    .append("> should be the instance of IdentifiedElement for class <")
                    .append(getClass().getName()).append(">").toString());
        }

    }
    
    /**
     * get siteInfo Element.
     * @return ConfigElement.
     */
    protected ConfigElement getSiteInfo() {
        return getSibxContext().getSiteInfo();
    }

    @Override
    public void setGlobalContext(GlobalContext context) {
        // The address type values are read from the site metadata here, so getBACnetName compares
        // against them only after a global context has been set.
        super.setGlobalContext(context);
        
        elementAddressTypeNone = getSite().getConfigMetadata().getElementAddressTypeNone();
        elementAddressTypeElcatUnique = getSite().getConfigMetadata().getElementAddressTypeElcatUnique();
    }
    
    /**
     * checks if element has non-bacnet sons.
     * @return true if element has at least one non-bacnet children.
     * @throws XMLExporterException exception.
     */
    protected boolean hasPrivateChildren() throws XMLExporterException {
        boolean retValue = false;
        
        // Uses the same export filter as getChildren, so true means the PRIVATE mode would render
        // at least one child.
        for (Object obj : getElement().getChildren()) {
            if (obj instanceof  ConfigElement) {
                ConfigElement elem = (ConfigElement) obj;
                if (getSibxContext().shouldExport(elem)) {
                    if (!getBACnetHelper().isBACnetType(elem.getElementType())) {
                        retValue = true;
                        break;
                    }
                }                
            }
        }        
        return retValue;
    }
    
    /**
     * Validate method, sometimes need extra check, before renderring template.
     * @throws XMLExporterException exception.
     */
    protected void validate() throws XMLExporterException { // NOPMD
        // do default nothing (can be overridden if any checks needed) 
    }
    /**
     * returns true if split export is running and element that we are exporting now has split-excluded property.  
     * @param element the element - debug
     * @param feature the property that we want to export
     * @return true to exclude false to export
     */
    protected boolean excludeSplitFeature(ConfigElement element, Feature feature) {
        Assert.isNotNull(element, NULL_ELEMENT_ERROR_MESSAGE);
        Assert.isNotNull(feature, "feature == null");

        // Features are excluded only during a split object export, and only when some split
        // sub-element's type declares a feature of the same name.
        if (getSibxContext().getSplitExportStatus() == SibxGlobalContext.SplitExportStatus.EXPORT_SPLIT_OBJECT) {
            List<ConfigElement> splitSubElements = getSibxContext().getSplitSubElements();
            if (splitSubElements != null) {
                for (ConfigElement subElement : splitSubElements) {
                    if (subElement.getElementType().getFeature(feature.getName()) != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * returns true if split export is running and element that we are exporting now has split-excluded command.  
     * @param element the element - debug
     * @param command the command that we want to export
     * @return true to exclude false to export
     */
    protected boolean excludeSplitFeature(ConfigElement element, Command command) {
        Assert.isNotNull(element, NULL_ELEMENT_ERROR_MESSAGE);
        Assert.isNotNull(command, "command == null");

        if (getSibxContext().getSplitExportStatus() == SibxGlobalContext.SplitExportStatus.EXPORT_SPLIT_OBJECT) {
            List<ConfigElement> splitSubElements = getSibxContext().getSplitSubElements();
            if (splitSubElements != null) {
                for (ConfigElement subElement : splitSubElements) {
                    // Commands are matched by name against all commands of each split sub-element
                    // type.
                    for (Command cmd : subElement.getElementType().getAllCommands()) {
                        if (cmd.getName().equals(command.getName())) {
                            return true;
                        }
                    }
                }                
            }
        }
        return false;
    }

    /**
     * return all child elements from all child groups. 
     * @param element ConfigElement
     * @return list containing children if any.
     */
    protected List<ConfigElement> getChildren(ConfigElement element) {
        Assert.isNotNull(element, NULL_ELEMENT_ERROR_MESSAGE);

        List<ConfigElement> children = new ArrayList<ConfigElement>();

        for (ChildGroup childGroup : getElementType().getAllChildGroups()) {
            // Child groups are passed to the feature overload, so groups whose name is declared by
            // a split sub-element are left out during a split export.
            if (excludeSplitFeature(element, childGroup)) {
                continue;
            }
            fillChildGroupValues(element, childGroup, children);
        }
        return children;
    }

    private void fillChildGroupValues(ConfigElement element, ChildGroup childGroup, List<ConfigElement> values) {
        Assert.isNotNull(childGroup);

        Object value = element.get(childGroup.getName());
        if (null != value) {
            // A multi-valued group stores a list of elements and a single group one element; a
            // null value adds nothing.
            if (childGroup.isMany()) {
                values.addAll((List<ConfigElement>)value);
            } else {
                values.add((ConfigElement)value);
            }
        }
    }
    
}
