/*
 * Defines an extinguishing control sub-element type that adds one child group, holding an
 * IncidentActiveExtinguishingPeripheraldeviceElem, on top of the SubControlExtinguishingElem type,
 * and no properties or references of its own. It follows the same pattern as the generic variant
 * in this document. A lazily built static description joins the parent's lists with that group,
 * and constructors size the slot arrays before filling them from a map, from a decode buffer or
 * from defaults. The getter and the add and remove methods all work on child-group index 2.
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

public class SubControlExtinguishingActivePeripheraldeviceElem extends SubControlExtinguishingElem {
    
    /**
     * Sizes for the slot arrays; no index in them is assigned by this class, since it declares no
     * property of its own.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    /**
     * Three child-group slots per instance; the peripheral-device group takes index 2.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
    protected static final int childGroup_incidentActiveExtinguishingPeripheraldevice = 2; 
    
    
    
    /**
     * Type names this element answers to, its own first; getSuperElements returns copies only.
     */
    private static final String[] superElements = {
        "SubControlExtinguishingActivePeripheraldeviceElem",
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
     * Shared by every instance and created the first time it is needed.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Every public constructor chains here, so the shared description exists before any slot is
     * used.
     */
    protected SubControlExtinguishingActivePeripheraldeviceElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }
     
    /**
     * Slot arrays are allocated before setFields, which writes into them.
     */
    public SubControlExtinguishingActivePeripheraldeviceElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
         
    /**
     * Allocation first, then decode fills the slots from the buffer.
     */
    public SubControlExtinguishingActivePeripheraldeviceElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * No input: slots keep the defaults the inherited initDerivedPropertiesArrays sets.
     */
    public SubControlExtinguishingActivePeripheraldeviceElem() throws QuickletException {
       this(dsElementInitializerObject);
       initArrays();
    }
    
    
        
    /**
     * The own property and reference lists are empty, so only the child-group list differs from
     * the parent's, by one entry appended at the end.
     */
    private static void createElementTypeDescription() { 

        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
           
        
        // Outside any try, so a RuntimeException here propagates unlogged. Group index 2 holds
        // IncidentActiveExtinguishingPeripheraldeviceElem children; 0 is passed for both count
        // arguments.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentActiveExtinguishingPeripheraldevice", 
                FeatureCategory.CONFIG, 
                "IncidentActiveExtinguishingPeripheraldeviceElem", 
                true, 
                0, 
                0, 
                false, 
                childGroup_incidentActiveExtinguishingPeripheraldevice, 
                28, 
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
                elementServices.getFeatureCodecChildGroup());
                
        
        
        // This type lists just the set-customer-text command.
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText
            };
        
        // Parent entries first. Example: if the parent has p child groups, the merged list holds p
        // + 1, with the peripheral-device group last at position p.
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
           
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING, "SubControlExtinguishingActivePeripheraldeviceElem", false, 30);
    }
    
    /**
     * This class has no initDerivedPropertiesArrays override, so the parent's defaults are applied
     * right after the arrays are allocated.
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
     * Returns a copy so the shared static array stays unchanged.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length); 
        return arrayToReturn;
    }
    
    
    /**
     * Returns the group's only member through getSingle, cast to the peripheral-device incident
     * type.
     */
    public IncidentActiveExtinguishingPeripheraldeviceElem getIncidentActiveExtinguishingPeripheraldevice() {
        return (IncidentActiveExtinguishingPeripheraldeviceElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveExtinguishingPeripheraldevice);
    }    
    
    /**
     * Reaches the group description through the static accessor, so it is built if still missing;
     * the result is whatever addChild returns.
     */
    public int addToIncidentActiveExtinguishingPeripheraldevice(IncidentActiveExtinguishingPeripheraldeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingPeripheraldevice));
    }
    
    /**
     * Same description lookup as the add method, then delegates to removeChild.
     */
    public int removeFromIncidentActiveExtinguishingPeripheraldevice(IncidentActiveExtinguishingPeripheraldeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingPeripheraldevice));
    }
    
    
    
     
   	/**
	 * Commands of SubControlExtinguishingActivePeripheraldeviceElem.
	 */
    public interface Commands extends SubControlExtinguishingElem.Commands {


    			
    }

	/**
	 * Filled on the first lookup in createElementTypeDescription and reused on later builds.
	 */
	static Class dsElementClass;
    
    
    
    /**
     * Wraps the checked ClassNotFoundException as an unchecked NoClassDefFoundError, so the lookup
     * can be used inline in expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
