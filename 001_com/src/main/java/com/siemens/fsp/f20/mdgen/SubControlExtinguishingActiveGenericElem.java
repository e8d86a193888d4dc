/*
 * Defines an extinguishing control sub-element type that adds no properties or references of its
 * own, only one child group holding an IncidentActiveExtinguishingGenericElem, on top of the
 * SubControlExtinguishingElem type. Its static description is built on demand from the parent's
 * lists plus that group and is shared by all instances. Each instance gets slot arrays sized by
 * the counts below before a map, a decode buffer or nothing fills them. The single-child getter
 * and the add and remove methods all address child-group index 2.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class SubControlExtinguishingActiveGenericElem extends SubControlExtinguishingElem {
    
    /**
     * Sizes for the slot arrays; this class declares no property of its own, so it assigns no
     * index in them.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    /**
     * Three child-group slots per instance; this type's group takes index 2.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
    protected static final int childGroup_incidentActiveExtinguishingGeneric = 2; 
    
    
    
    /**
     * Own name first, then the type names this element also answers to; handed out only as copies.
     */
    private static final String[] superElements = {
        "SubControlExtinguishingActiveGenericElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "SubControlExtinguishingElem"
        
        
    };
    /**
     * Built once on demand and shared by every instance; null until first needed.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Every public constructor passes through here, so the static description exists before the
     * instance is used.
     */
    protected SubControlExtinguishingActiveGenericElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
     
    /**
     * Slot arrays must exist before setFields writes into them.
     */
    public SubControlExtinguishingActiveGenericElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
         
    /**
     * Arrays first, then decode fills them from the buffer.
     */
    public SubControlExtinguishingActiveGenericElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Leaves all slots at the defaults the inherited initDerivedPropertiesArrays applies.
     */
    public SubControlExtinguishingActiveGenericElem() throws QuickletException {
       this(dsElementInitializerObject);
       initArrays();
    }
    
    
        
    /**
     * The own property and reference lists are empty, so the merged property and reference lists
     * equal the parent's; only the child-group list grows by one entry.
     */
    private static void createElementTypeDescription() { 

        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
           
        
        // No try surrounds this call, so a RuntimeException from it reaches the caller without
        // being logged. Group index 2 holds IncidentActiveExtinguishingGenericElem children; 0 is
        // passed for both count arguments.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentActiveExtinguishingGeneric", 
                FeatureCategory.CONFIG, 
                "IncidentActiveExtinguishingGenericElem", 
                true, 
                0, 
                0, 
                false, 
                childGroup_incidentActiveExtinguishingGeneric, 
                28, 
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
                elementServices.getFeatureCodecChildGroup());
                
        
        
        // Only the set-customer-text command is listed for this type.
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText
            };
        
        // Parent entries come first. Example: with p parent child groups the merged list has p + 1
        // entries, with this type's group at position p.
        PropertyDescription[] fatherProperties = SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length); 
        ReferenceDescription[] fatherReferences = SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length); 
        ChildGroupDescription[] fatherChildGroups = SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length); 
           
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING, "SubControlExtinguishingActiveGenericElem", false, 30);
    }
    
    /**
     * This class has no initDerivedPropertiesArrays override, so the inherited defaults are
     * applied after allocation.
     */
    private void initArrays() {
        
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        
        initDerivedPropertiesArrays();
    }

    
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    public static ElementTypeDescription elementTypeDescription() {
       if (elementTypeDescription == null)
           createElementTypeDescription();
       return elementTypeDescription;
    }
    
    /**
     * Hands out a copy, so the shared static array cannot be changed by callers.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length); 
        return arrayToReturn;
    }
    
    
    /**
     * Returns the group's only member through getSingle, cast to the incident type.
     */
    public IncidentActiveExtinguishingGenericElem getIncidentActiveExtinguishingGeneric() {
        return (IncidentActiveExtinguishingGenericElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveExtinguishingGeneric);
    }    
    
    /**
     * Fetches the group description through the static accessor, so it is built if still missing,
     * and returns whatever addChild returns.
     */
    public int addToIncidentActiveExtinguishingGeneric(IncidentActiveExtinguishingGenericElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingGeneric));
    }
    
    /**
     * Same lookup as the add method, then delegates to removeChild.
     */
    public int removeFromIncidentActiveExtinguishingGeneric(IncidentActiveExtinguishingGenericElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingGeneric));
    }
    
    
    
     
   	/**
	 * Commands of SubControlExtinguishingActiveGenericElem.
	 */
    public interface Commands extends SubControlExtinguishingElem.Commands {


    			
    }

	/**
	 * Filled on first lookup inside createElementTypeDescription and reused afterwards.
	 */
	static Class dsElementClass;
    
    
    
    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
     * callers can use it inline without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
