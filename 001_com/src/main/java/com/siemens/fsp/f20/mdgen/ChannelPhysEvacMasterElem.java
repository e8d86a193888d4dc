/*
 * Adds a concrete, instantiable evacuation channel type on top of ChannelPhysEvacElem, with no new
 * properties, references or child groups. Its static type description copies the parent's three
 * lists unchanged and registers them under its own name, with the same command, discipline and
 * category. Each public constructor runs the protected chain, which builds the parent's
 * description and then this one. It then allocates the arrays and fills them from a map, from a
 * decode buffer, or not at all.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * This function block provides the configuration data to operate a group of 
 * devices based on an addressable evacuation system. The channel can be either configured as single addressable line device or as addressable master.
 */
public class ChannelPhysEvacMasterElem extends ChannelPhysEvacElem {

    /**
     * Same sizes as the parent because no features are added. They must stay in step with
     * ChannelPhysEvacElem, because the inherited initDerivedPropertiesArrays writes int slots 10
     * to 12.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 2;
    /**
     * Own name first, then the parent's list, now including ChannelPhysEvacElem, in alphabetical
     * order.
     */
    private static final String[] superElements = {"ChannelPhysEvacMasterElem",
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", 
        "BACnetStructuredViewInterface",  "ChannelPhysElem",
        "ChannelPhysEvacElem", "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface", 
        "CustomerTextDerivableInterface", "EposElement", "FC20Element",
        "PhysicalElemInterface", "PhysicalInterface", "QbusInterface", 
        "ReferencablePhysicalChannelInterface", "ReferenceableInterface",};
    /**
     * This class's own static description, separate from the parent's field of the same name.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Internal constructor for subclasses
     * @param dsElementInitializerObject is the initializer object
     */
    protected ChannelPhysEvacMasterElem(DsElementInitializerObject
            dsElementInitializerObject) {
        // super builds the parent's description first if it is missing. This class's build then
        // reads that description when merging.
        super(dsElementInitializerObject);
        if(elementTypeDescription == null)
            createElementTypeDescription();
    }

    public ChannelPhysEvacMasterElem(Map propertiesAndReferences) throws 
            QuickletException {
        // Calls this class's private initArrays, not the parent's, so the arrays get these sizes.
        // Its initDerivedPropertiesArrays call runs the inherited override, which sets slots 10 to
        // 12.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelPhysEvacMasterElem(DecodeData buffer) throws
            QuickletException {
        // Arrays are allocated first; decode then fills them from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelPhysEvacMasterElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * All own lists are empty, so each merged list equals the parent's, and inherited positions
     * such as reference slot 1 for logicalConfig stay valid. Plain concatenation is used, with no
     * overwritten indices.
     */
    private static void createElementTypeDescription() {

        PropertyDescription[] propertyList  
                = new PropertyDescription[0];
        ReferenceDescription[] referenceList
                = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList 
                = new ChildGroupDescription[0];

        CommandInfo[] commandInfos =
                {CommandPoolImpl.rqSetCustomerText}; 

        ////////////// MERGE FEATURE LISTS ////////////////
        PropertyDescription[] fatherProperties =
                ChannelPhysEvacElem.elementTypeDescription().getPropertyList();
        // Example: N parent properties plus 0 own ones gives N entries, copied in the same order.
        PropertyDescription[] newPropertyList =
                new PropertyDescription[fatherProperties.length +
                propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length,
                propertyList.length);

        ReferenceDescription[] fatherReferences =
                ChannelPhysEvacElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length +
                referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups =
                ChannelPhysEvacElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // Registered under this class's name with the same discipline, category and trailing 41 as
        // the parent. It is assigned last, so an exception above leaves the field null.
        elementTypeDescription =
                elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, 
                Discipline.FIRE, 
                ElementCategory.CHANNEL_PHYS, 
                "ChannelPhysEvacMasterElem", 
                false, 41);
    }

    /**
     * Allocates arrays sized by this class's constants, then calls initDerivedPropertiesArrays.
     * This class does not override it, so ChannelPhysEvacElem's version runs.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }


    /**
     * Returns the static field; the protected constructor has already set it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access for callers that have no instance. It builds the description on the first
     * call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) 
            createElementTypeDescription();
        return elementTypeDescription;
    }

    
    /**
     * Returns a fresh copy on each call, so callers cannot change the shared array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn =
                 new String[superElements.length];
        System.arraycopy(superElements, 0,arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /**
     * Common interface for all commands and command interfaces which can be 
     * applied to an instance of 
     * ChannelPhysEvacMasterElem
     */
    public static interface Commands extends ChannelPhysEvacElem.Commands {
    }


}
