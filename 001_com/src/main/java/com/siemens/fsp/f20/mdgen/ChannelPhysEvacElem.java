/*
 * Defines the configuration shape shared by evacuation channels. It adds three hardware integers
 * (hwAddress, hwCategory, hwType) and two references (logicalChannel and logicalConfig), merged
 * into the description inherited from ChannelPhysWithProxyElem. The class is abstract, so its
 * constructors run only from subclass constructors. The protected constructor builds the static
 * type description once, and each concrete public constructor then allocates its own arrays.
 * Properties and references are merged through copyFeatureList, using index lists of inherited
 * entries that are overwritten, so each merged size is inherited plus own minus overwritten.
 * initDerivedPropertiesArrays sets the three hardware integer slots after the parent has set its
 * own.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * This is the abstract base class for a physical channel for electrical 
 * devices that can be connected. The class represents the basic channel for 
 * an evacuation device. The channel object offers the whole functionality of 
 * a single line of an evacuation system. 
 *<br>An Evac channel can be also defined as logical master (e.g, addressable 
 * evacuation). These specific settings will be done in a different function 
 * block.
 *<br>Additionally the BACnet reporting functionality is included in this channel. 
 * The channel can be managed as a LifeSafetyZone in a BACnet network. This function block allows to enable, disable and configure each related parameter, as well as the Intrinsic Conditions.
 */
public abstract class ChannelPhysEvacElem extends ChannelPhysWithProxyElem
        implements PhysicalInterface {

    /**
     * Array sizes used by initArrays. intProperties needs at least 13 slots because
     * initDerivedPropertiesArrays writes slots 10 to 12.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 2;
    /**
     * Slot 1 of the reference list, matching the 1 given to the logicalConfig description; the
     * logicalChannel description is given 0.
     */
    protected static final int reference_logicalConfig = 1;
    /**
     * Own name first, then parent types and interfaces in alphabetical order. getSuperElements
     * returns a copy of this list.
     */
    private static final String[] superElements = {"ChannelPhysEvacElem",
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", 
        "BACnetStructuredViewInterface",  "ChannelPhysElem",
        "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface", 
        "CustomerTextDerivableInterface", "EposElement", "FC20Element",
        "PhysicalElemInterface", "PhysicalInterface", "QbusInterface", 
        "ReferencablePhysicalChannelInterface", "ReferenceableInterface",};
    /**
     * Separate from the fields with the same name in the parent and in subclasses: each class
     * keeps its own static description, null until built.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Internal constructor for subclasses
     * @param dsElementInitializerObject is the initializer object
     */
    protected ChannelPhysEvacElem(DsElementInitializerObject
            dsElementInitializerObject) {
        // Subclass protected constructors reach this one through super. This description is
        // therefore built before the subclass's own, which reads it when merging.
        super(dsElementInitializerObject);
        if(elementTypeDescription == null)
            createElementTypeDescription();
    }

    public ChannelPhysEvacElem(Map propertiesAndReferences) throws 
            QuickletException {
        // Because the class is abstract, these public constructors run only through super(...)
        // from a subclass. They allocate this class's array sizes before setFields fills them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelPhysEvacElem(DecodeData buffer) throws
            QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ChannelPhysEvacElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * The index lists name inherited property and reference positions that this class's own
     * descriptions overwrite. The merged sizes computed below depend on their lengths.
     */
    private static void createElementTypeDescription() {
        int [] overwrittenPropertyIndexList = {0, 1, 2};
        int [] overwrittenReferenceIndexList = {0};

        PropertyDescription[] propertyList  
                = new PropertyDescription[3];
        ReferenceDescription[] referenceList
                = new ReferenceDescription[2];
        ChildGroupDescription[] childGroupList 
                = new ChildGroupDescription[0];
        try {
            // The 10 and 31 follow the same pattern as the other two hardware properties (11/32,
            // 12/33). 10 is also the intProperties slot that initDerivedPropertiesArrays sets to
            // 1. No default value object is given.
            propertyList[0] = elementServices.createPropertyDescription(
                "hwAddress", 
                ElementPropertyType.INT, 
                FeatureCategory.CONFIG,
                false, 
                true, 
                1, //min
                1, //max
                false, 
                10, 
                31, 
                int.class,
                elementServices.getFeatureCodecInt(), 
                null);
            // 11 matches the intProperties slot that initDerivedPropertiesArrays sets to 10.
            propertyList[1] = elementServices.createPropertyDescription(
                "hwCategory", 
                ElementPropertyType.INT, 
                FeatureCategory.CONFIG,
                false, 
                true, 
                1, //min
                1, //max
                false, 
                11, 
                32, 
                int.class,
                elementServices.getFeatureCodecInt(), 
                null);
            // 12 matches the intProperties slot that initDerivedPropertiesArrays sets to 1.
            propertyList[2] = elementServices.createPropertyDescription(
                "hwType", 
                ElementPropertyType.INT, 
                FeatureCategory.CONFIG,
                false, 
                true, 
                1, //min
                1, //max
                false, 
                12, 
                33, 
                int.class,
                elementServices.getFeatureCodecInt(), 
                null);
        } catch(RuntimeException e) {
            // Only the three property descriptions are guarded. The message names this class, is
            // logged, and is rethrown as a RuntimeException, leaving the static description null.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
               new String[] { "ChannelPhysEvacElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysEvacElem", "static()", 
                msg.toString());
            throw new RuntimeException(msg);
        }

        // Built outside the try block. The 0 before the 35 matches reference slot 0; logicalConfig
        // below is given 1.
        referenceList[0] = elementServices.createReferenceDescription(
                "logicalChannel", 
                FeatureCategory.CONFIG, 
                "ReferencableLogicalChannelInterface", 
                true, 
                true, 
                false, 
                "PanelElem", 
                "physicalChannel", 
                false, 
                true, 
                0, 
                0, 
                true, 
                0, 
                35,
                elementServices.getFeatureCodecReference());
        // The 1 before the 36 matches reference_logicalConfig, which getLogicalConfig reads.
        referenceList[1] = elementServices.createReferenceDescription(
                "logicalConfig", 
                FeatureCategory.CONFIG, 
                "ConfigComElem", 
                false, 
                false, 
                false, 
                "PanelElem", 
                "physicalElement", 
                false, 
                true, 
                0, 
                1, 
                true, 
                1, 
                36,
                elementServices.getFeatureCodecReference());

        // rqSetCustomerText is the only command registered for this type.
        CommandInfo[] commandInfos =
                {CommandPoolImpl.rqSetCustomerText}; 

        ////////////// MERGE FEATURE LISTS ////////////////
        PropertyDescription[] propertyListSuper =
                ChannelPhysWithProxyElem.elementTypeDescription().
                getPropertyList();
        // The expected size is inherited plus own minus overwritten. With N inherited properties,
        // N + 3 - 3 = N, so the merged list keeps the inherited length.
        List newPropertys =
                copyFeatureList(propertyListSuper, propertyList,
                overwrittenPropertyIndexList,
                propertyListSuper.length + propertyList.length -
                overwrittenPropertyIndexList.length);
        // The target array is built with the same size, so List.toArray fills it in place when the
        // merged list has exactly that many entries.
        PropertyDescription[] newPropertyList =
                (PropertyDescription[])
                newPropertys.toArray(new PropertyDescription[propertyListSuper.
                length + propertyList.length -
                overwrittenPropertyIndexList.length]);

        ReferenceDescription[] referenceListSuper =
                ChannelPhysWithProxyElem.elementTypeDescription().
                getReferenceList();
        // With M inherited references, M + 2 - 1 = M + 1: one inherited position is overwritten
        // and one entry is added.
        List newReferences =
                copyFeatureList(referenceListSuper, referenceList,
                overwrittenReferenceIndexList,
                referenceListSuper.length + referenceList.length -
                overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList =
                (ReferenceDescription[])
                newReferences.toArray(new ReferenceDescription[referenceListSuper.
                length + referenceList.length -
                overwrittenReferenceIndexList.length]);

        // This class adds no child groups. Child groups are simply concatenated, not merged
        // through copyFeatureList, so the result is a copy of the parent's list.
        ChildGroupDescription[] fatherChildGroups =
                ChannelPhysWithProxyElem.elementTypeDescription().
                getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // Set only after every step above succeeds, so a failure leaves the field null and the
        // next call builds it again.
        elementTypeDescription =
                elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, 
                Discipline.FIRE, 
                ElementCategory.CHANNEL_PHYS, 
                "ChannelPhysEvacElem", 
                false, 41);
    }

    /**
     * Allocates this class's value storage, including the boolean and byte arrays, then sets
     * derived values. It must run before setFields or decode.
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
     * super runs first, so the parent's values are written before these slots are set. Slots 10,
     * 11 and 12, the numbers given to the hwAddress, hwCategory and hwType descriptions, receive
     * 1, 10 and 1.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[10] = 1;
        featureArray.intProperties[11] = 10;
        featureArray.intProperties[12] = 1;

    }


    /**
     * Returns the static field as it stands. The protected constructor, which every construction
     * path runs, has already set it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Used by subclasses when they merge their lists. It builds the description on the first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) 
            createElementTypeDescription();
        return elementTypeDescription;
    }

    
    /**
     * Returns a fresh copy on each call, so the shared static array cannot be changed from
     * outside.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn =
                 new String[superElements.length];
        System.arraycopy(superElements, 0,arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /**
      * The configuration element of the panel to which this communication 
     * channel belongs is connected with this channel.
      */
    public EposObjectId[] getLogicalConfig() {
        // Reads reference slot 1, not 0, because slot 0 belongs to the logicalChannel reference.
        return (EposObjectId[])
                featureArray.referenceList.toArray(new EposObjectId[0], reference_logicalConfig);
    }


    /**
     * Common interface for all commands and command interfaces which can be 
     * applied to an instance of 
     * ChannelPhysEvacElem. Does not define any command since 
     * this is an abstract class.
     */
    public static interface Commands extends ChannelPhysWithProxyElem.Commands,
            PhysicalInterface.Commands {
    }


}
