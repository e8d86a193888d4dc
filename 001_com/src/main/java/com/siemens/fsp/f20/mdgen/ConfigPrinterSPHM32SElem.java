/*
 * Describes a printer configuration element that adds no properties of its own. Its type
 * description copies the ConfigPrinterBaseElem properties and child groups unchanged and only
 * replaces the parent's reference at index 0 with a physicalElement reference. Constructors obtain
 * the shared description, allocate the featureArray containers through initArrays, and then apply
 * a value map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ConfigPrinterSPHM32SElem
extends ConfigPrinterBaseElem {
    /** Number of integer properties this class calculates  */
    private static final int       INT_PROPERTIES_COUNT     = 10;

    /** Number of long properties this class calculates  */
    private static final int       LONG_PROPERTIES_COUNT    = 6;

    /** Number of boolean properties this class calculates  */
    private static final int       BOOLEAN_PROPERTIES_COUNT = 7;
  
    /** Number of object properties this class calculates (properties which are not of the preceding three types)  */
    private static final int       OBJECT_PROPERTIES_COUNT = 13;
    
    /** Number of ChildGroups this class calculates  */
    private static final int       CHILD_GROUPS_COUNT      = 12;

    /** Number of References this class calculates  */
    private static final int       REFERENCES_COUNT        = 1;

    /** Array containing all Supertypes  */
    private static final String[]  superElements           =
        { "ConfigPrinterSPHM32SElem",
          "ApplicationObjectInterface",
          "BACnetIntrinsicReportingInterface",
          "BACnetLifeSafetyInterface",
          "BACnetLifeSafetyZoneInterface",
          "BACnetStructuredViewInterface",
          "ConfigComElem",
          "ConfigElem",
          "ConfigPrinterBaseElem",
          "ConfigurationAppendixableInterface",
          "EposElement",
          "FC20Element",
          "ReferenceableInterface" };
    
    /** ElementTypeDescription of the element class  */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Every public constructor passes through here: the parent is built first, then the class-wide
     * description is created on first need.
     */
    protected ConfigPrinterSPHM32SElem(
        DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    public ConfigPrinterSPHM32SElem(
        Map propertiesAndReferences)
            throws QuickletException {
        this(com.siemens.fsp.f20.mdgen.AbstractDsElement.dsElementInitializerObject);
        // initArrays runs before setFields so the arrays exist before the map's values are
        // applied.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ConfigPrinterSPHM32SElem(
        DecodeData buffer)
            throws QuickletException {
        this(com.siemens.fsp.f20.mdgen.AbstractDsElement.dsElementInitializerObject);
        // Same order as the map constructor, with values read by decode from the buffer.
        initArrays();
        decode(buffer);
    }
    
    /**
     * Only the defaults seeded by the inherited initDerivedPropertiesArrays apply, since this
     * class does not override it.
     */
    public ConfigPrinterSPHM32SElem() throws QuickletException {
        this(com.siemens.fsp.f20.mdgen.AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    

    /**
     * With an empty own property list, the merged property list is a plain copy of the parent's.
     * The merged references keep the parent's count, because the one own reference overwrites
     * index 0. The description is assigned only at the end, so a failure leaves it null and the
     * next access retries.
     */
    private static void createElementTypeDescription() {
        final int[] overwrittenReferenceIndexList = { 0 };
        PropertyDescription[ ] propertyList;
        ReferenceDescription[ ] referenceList;
        ChildGroupDescription[ ] childGroupList;
        propertyList = new PropertyDescription[ 0 ];
        referenceList = new ReferenceDescription[ 1 ];
        childGroupList = new ChildGroupDescription[ 0 ];
            
        // Own reference placed at merged position 36; it replaces the parent's entry at index 0.
        referenceList[ 0 ] = elementServices.createReferenceDescription( "physicalElement", FeatureCategory.CONFIG, "PhysicalInterface",
                                                                         false, false, false, "PanelElem", "logicalConfig", true,
                                                                         false, 0, 1, true, 0, 36, elementServices.getFeatureCodecReference() );
         
        final CommandInfo[ ] commandInfos = new CommandInfo[ ] { CommandPoolImpl.rqConnect,
                CommandPoolImpl.rqDisconnect, CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn, CommandPoolImpl.rqPrintHistory,
                CommandPoolImpl.rqSetCustomerText };
        
        PropertyDescription[ ] fatherProperties = ConfigPrinterBaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[ ] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

        ReferenceDescription[ ] fatherReferences = ConfigPrinterBaseElem.elementTypeDescription().getReferenceList();
        // The expected size is parent plus one own minus one overwritten, which equals the
        // parent's reference count.
        List newReferences = copyFeatureList( fatherReferences, referenceList, overwrittenReferenceIndexList, ( fatherReferences.length + referenceList.length ) - overwrittenReferenceIndexList.length );
        ReferenceDescription[ ] newReferenceList = (ReferenceDescription[ ])newReferences.toArray(new ReferenceDescription[ fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        
        ChildGroupDescription[ ] fatherChildGroups = ConfigPrinterBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[ ] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );
            
        // Assigned last, so the static field is set only once every merge step has completed.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE, ElementCategory.PRINTER,
                "ConfigPrinterSPHM32SElem", false, 50 );
    }


    /**
     * Sizes every featureArray container from the count constants, then seeds defaults through the
     * inherited initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
        featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
        featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
        featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
        featureArray.referenceList = createList( REFERENCES_COUNT );
        initDerivedPropertiesArrays();
    }

    /**
     * Non-null after any constructor, because the protected constructor creates the description
     * when missing.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Builds the description on the first call and returns the same object on later calls.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy so callers cannot change the static array.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /**
     * Adds no commands to those declared by the parent's Commands.
     */
    public interface Commands extends ConfigPrinterBaseElem.Commands {
    }

}
