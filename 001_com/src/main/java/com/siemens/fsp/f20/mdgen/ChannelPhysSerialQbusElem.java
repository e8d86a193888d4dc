/*
 * Models one kind of channel element as typed property slots plus one child group, and exposes
 * typed getters and setters over them. The first construction or static lookup builds one static
 * ElementTypeDescription, which every instance then shares: it merges this type's 25 property
 * descriptions, its one child group and its two commands onto the parent type's description. Each
 * instance keeps its values in the inherited featureArray, split by primitive kind into int, long,
 * boolean and Object arrays addressed by the index constants below. Setters lock the element and
 * write only when the value changes. Some of them persist the new value through
 * storePersistentValue, and every change notifies the element's watches.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Abstract, so only subclasses are created. Each public constructor first runs the protected one
 * to make sure the shared type description exists, then calls initArrays to allocate and default
 * the per-instance storage.
 */
public abstract class ChannelPhysSerialQbusElem extends ChannelPhysSerialUfpOrQbusElem implements QbusInterface, FirmwareUpdateInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

    /**
     * Length of the int slot array, covering indices 0 to 14. Indices 3 to 14 are named below,
     * index 0 holds the address property, and indices 1 and 2 are not named in this class.
     */
    private static final int INT_PROPERTIES_COUNT = 15;
    protected static final int INT_eventState                                                       = 3;
    protected static final int INT_fwAddress                                                        = 4;
    protected static final int INT_hwAddress                                                        = 5;
    protected static final int INT_hwCategory                                                       = 6;
    protected static final int INT_hwType                                                           = 7;
    protected static final int INT_hwVersion                                                        = 8;
    protected static final int INT_modeValue                                                        = 9;
    protected static final int INT_operationExpected                                                = 10;
    protected static final int INT_presentValue                                                     = 11;
    protected static final int INT_reliability                                                      = 12;
    protected static final int INT_silenced                                                         = 13;
    protected static final int INT_trackingValue                                                    = 14;

    /**
     * Length of the long slot array, covering indices 0 to 3. Only 1 to 3 are named here, and each
     * holds a DATETIME value stored as a long.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    protected static final int LONG_eventTimeStamp1ToOffNormal                                          = 1;
    protected static final int LONG_eventTimeStamp2ToFault                                          = 2;
    protected static final int LONG_eventTimeStamp3ToNormal                                         = 3;

    /**
     * Length of the boolean slot array. All three indices, 0 to 2, are named below.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    protected static final int BOOLEAN_maintenanceRequiredFlag                                          = 0;
    protected static final int BOOLEAN_statusFlag1InAlarm                                           = 1;
    protected static final int BOOLEAN_statusFlag2Fault                                             = 2;

    /**
     * Length of the Object slot array, covering indices 0 to 12. Indices 6 to 12 are named below
     * and hold enum, String, Version and arbitrary object values, which the getters cast back to
     * their types.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    protected static final int OBJECT_ackedTransition1ToOffNormal                                       = 6;
    protected static final int OBJECT_ackedTransition2ToFault                                       = 7;
    protected static final int OBJECT_ackedTransition3ToNormal                                      = 8;
    protected static final int OBJECT_bacnetObjectName                                              = 9;
    protected static final int OBJECT_fwVersion                                                     = 10;
    protected static final int OBJECT_hwName                                                        = 11;
    protected static final int OBJECT_proxy                                                         = 12;

    /**
     * Three child group slots are allocated per instance. Only slot 2 is named here, and the same
     * index is used to look up its description in the merged child group list.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    protected static final int childGroup_incidentIncompatibleFirmware                              = 2;

    /**
     * One reference slot is allocated per instance, although this type adds no reference
     * descriptions of its own (referenceList has length 0).
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Type names reported by getSuperElements: this type's own name first, then the rest in
     * alphabetical order, including names this class does not implement directly.
     */
    private static final String[] superElements = new String[] {
        "ChannelPhysSerialQbusElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysSerialElem",
        "ChannelPhysSerialUfpOrQbusElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "FirmwareUpdateInterface",
        "FirmwareVersionInterface",
        "PhysicalInterface",
        "QbusInterface",
        "ReferenceableInterface",
        };

    /**
     * Shared by every instance and built lazily. It stays null until the protected constructor or
     * elementTypeDescription() first calls createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Class objects cached on first use by the conditional expressions in
     * createElementTypeDescription. Once set, later descriptions reuse them instead of calling
     * loadClass again.
     */
    static Class bacnetAckedTransitionEnumClass;
    static Class stringClass;
    static Class versionClass;
    static Class dsElementClass;

    /**
     * Every public constructor passes through here, so the static description exists before any
     * instance initializes its arrays.
     */
    protected ChannelPhysSerialQbusElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
        Create a new ChannelPhysSerialQbusElem using the given set of initial properties and references.
    **/
    public ChannelPhysSerialQbusElem(Map propertiesAndReferences) throws QuickletException {
        // Allocates and defaults the slots first. setFields runs after initArrays, so whatever it
        // writes is not reset by the defaults.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
        Create a new ChannelPhysSerialQbusElem using data from a data buffer.
    **/
    public ChannelPhysSerialQbusElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: decode writes into arrays that initArrays has just
        // allocated and defaulted.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
        Create a new ChannelPhysSerialQbusElem using default values for all properties and no references.
    **/
    public ChannelPhysSerialQbusElem() throws QuickletException {
        // Leaves every slot at the value set by initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's property, reference and child group descriptions, appends them to the
     * parent's lists and stores the result in the static field. A RuntimeException while creating
     * property descriptions is logged and rethrown.
     */
    private static void createElementTypeDescription() {
        // Position 3 of propertyList (address) counts as overwriting a parent entry, so the merged
        // size subtracts one. For example, a parent with 30 properties yields 30 + 25 - 1 = 54
        // entries.
        int[] overwrittenPropertyIndexList = new int[] {3};
        // Positions 0 to 24, one per property in alphabetical order by name. Each entry points at
        // its storage slot through the INT_, LONG_, BOOLEAN_ or OBJECT_ index it is given.
        PropertyDescription[] propertyList = new PropertyDescription[25];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        try {
            // The conditional calls loadClass only while the cached field is null and assigns the
            // result in the same expression, so the next two lines reuse it. The ACKED default
            // matches the value initDerivedPropertiesArrays writes into the same slot.
            propertyList[0] = elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition1ToOffNormal, 9, bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition2ToFault, 10, bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition3ToNormal, 11, bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // Uses storage index 0 of the int array, the same slot that
            // initDerivedPropertiesArrays resets to 0 at its end.
            propertyList[3] = elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 12, int.class, elementServices.getFeatureCodecInt(), null);
            // The only description here whose fifth argument is false; all the others pass true.
            propertyList[4] = elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_bacnetObjectName, 13, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, elementServices.getFeatureCodecString(), "");
            propertyList[5] = elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_eventState, 14, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[6] = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp1ToOffNormal, 15, long.class, elementServices.getFeatureCodecDateTime(), null);
            propertyList[7] = elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp2ToFault, 16, long.class, elementServices.getFeatureCodecDateTime(), null);
            propertyList[8] = elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp3ToNormal, 17, long.class, elementServices.getFeatureCodecDateTime(), null);
            propertyList[9] = elementServices.createPropertyDescription("fwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_fwAddress, 18, int.class, elementServices.getFeatureCodecInt(), null);
            // The default value is a Version built from the string "0.0.0" through TypeLibrary.
            propertyList[10] = elementServices.createPropertyDescription("fwVersion", ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_fwVersion, 19, versionClass == null ? versionClass = loadClass("com.siemens.fsp.epos.tl.Version") : versionClass, elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0"));
            propertyList[11] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwAddress, 20, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[12] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwCategory, 21, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[13] = elementServices.createPropertyDescription("hwName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_hwName, 22, stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, elementServices.getFeatureCodecString(), "");
            propertyList[14] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwType, 23, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[15] = elementServices.createPropertyDescription("hwVersion", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwVersion, 24, int.class, elementServices.getFeatureCodecInt(), null);
            // BOOLEAN descriptions use boolean.class and the boolean codec and point into
            // booleanProperties, not the int array.
            propertyList[16] = elementServices.createPropertyDescription("maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_maintenanceRequiredFlag, 25, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[17] = elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_modeValue, 26, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[18] = elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_operationExpected, 27, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[19] = elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_presentValue, 28, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[20] = elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_reliability, 29, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[21] = elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_silenced, 30, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[22] = elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag1InAlarm, 31, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[23] = elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag2Fault, 32, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[24] = elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_trackingValue, 33, int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // The message is built from the type name and the caught exception. It is logged under
            // the method name "static()", and the new RuntimeException carries only this message.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                    "ChannelPhysSerialQbusElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysSerialQbusElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Built outside the try block, so a failure here is not logged by the handler above. It
        // binds child group slot 2 to elements of the named type, with DsElement as the loaded
        // class.
        childGroupList[0] = elementServices.createChildGroupDescription("incidentIncompatibleFirmware", FeatureCategory.CONFIG, "IncidentFaultFirmwareIncompatibleElem", true, 1, 1, false, childGroup_incidentIncompatibleFirmware, 37, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());

        // The two commands registered for this element type.
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText,
            CommandPoolImpl.rqUpdateIncompatibleFirmware,
            };

        /* Merge propertyList with the father's property list */
        PropertyDescription[] fatherProperties = ChannelPhysSerialUfpOrQbusElem.elementTypeDescription().getPropertyList();
        // Combines the parent's descriptions with this type's through copyFeatureList, passing the
        // overwritten positions and the expected merged size. The same size expression sizes the
        // array passed to toArray.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        /* Merge referenceList with the father's reference list */
        ReferenceDescription[] fatherReferences = ChannelPhysSerialUfpOrQbusElem.elementTypeDescription().getReferenceList();
        // The parent's references come first and this type's follow. With referenceList empty, the
        // result holds exactly the parent's entries.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        /* Merge childGroupList with the father's child group list */
        ChildGroupDescription[] fatherChildGroups = ChannelPhysSerialUfpOrQbusElem.elementTypeDescription().getChildGroupList();
        // The parent's child groups come first, and this type's single group is appended after
        // them.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Wraps the merged lists and commands with discipline FIRE, category CHANNEL_PHYS and this
        // type's name. The result becomes the shared description returned by both accessors.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CHANNEL_PHYS,
            "ChannelPhysSerialQbusElem",
            false,
            40);
    }

    /**
     * Replaces each inherited feature array with a new one sized by this class's counts, then
     * fills in defaults. Any values already in featureArray are discarded.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // createList receives the counts, 3 child group slots and 1 reference slot.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Overridable. The superclass defaults are applied first, so the assignments below win for any
     * slot both write.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // The three acknowledgement slots start at ACKED, the same default given in their property
        // descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
        featureArray.intProperties[INT_fwAddress] = 0;
        // Starting values for the hardware fields: address 191, category 1, type and version 0.
        featureArray.intProperties[INT_hwAddress] = 191;
        featureArray.intProperties[INT_hwCategory] = 1;
        featureArray.intProperties[INT_hwType] = 0;
        featureArray.intProperties[INT_hwVersion] = 0;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
        // Mode starts at 1 and silenced at 3. All other int process values start at 0.
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;
        // Slot 0 is the address property's storage; it is reset here along with this class's named
        // slots.
        featureArray.intProperties[0] = 0;
    }

    /**
     * Returns the static description, which the constructors have already built, so every instance
     * of every subclass gets the same object.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point that builds the description on first call if no instance has done so yet.
     * The child group add and remove methods use it to look up descriptions.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a new array each time, so callers cannot change the shared static list.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Cast back from the Object slot. It holds ACKED unless a setter, setFields or decode stored
     * something else.
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    /**
     * Its slot is not set by initDerivedPropertiesArrays in this class, though its description
     * gives "" as the default.
     */
    public String getBacnetObjectName() {
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    /**
     * DATETIME values are kept as long, and all three timestamps start at 0.
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    public int getFwAddress() {
        return featureArray.intProperties[INT_fwAddress];
    }

    /**
     * Returns the Version object held in the slot as it is, without copying.
     */
    public Version getFwVersion() {
        return (Version)featureArray.objectProperties[OBJECT_fwVersion];
    }

    public int getHwAddress() {
        return featureArray.intProperties[INT_hwAddress];
    }

    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }

    public String getHwName() {
        return (String)featureArray.objectProperties[OBJECT_hwName];
    }

    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }

    public int getHwVersion() {
        return featureArray.intProperties[INT_hwVersion];
    }

    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    }

    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }

    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }

    /**
     * The proxy slot has no description among this type's properties and no default set in this
     * class.
     */
    public Object getProxy() {
        return featureArray.objectProperties[OBJECT_proxy];
    }

    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }

    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }

    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }

    /**
     * Holds the element lock while comparing and writing. Watches are notified only on a real
     * change, and the method returns true whether or not anything changed. value.equals is called
     * on the argument, so a null value throws NullPointerException.
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        synchronized(this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Same compare, write and notify pattern as the first acknowledgement setter, on slot 7.
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized(this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Same pattern on slot 8.
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized(this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Int values are compared with !=, so writing the current value neither stores nor notifies.
     */
    public final boolean setEventState(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_eventState]) {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Same pattern for the first timestamp's long slot.
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized(this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Same pattern for the second timestamp's long slot.
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized(this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Same pattern for the third timestamp's long slot.
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized(this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Configuration setter. After writing the slot it persists the value through
     * storePersistentValue, passing the description at position 17 of the merged property list
     * together with that position.
     */
    public final boolean setFwAddress(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_fwAddress]) {
                featureArray.intProperties[INT_fwAddress] = value;
                // If persisting fails, the method returns false and watches are not notified. The
                // array already holds the new value at that point.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Persists using position 18 of the merged list. A null value throws NullPointerException from
     * value.equals before anything is written.
     */
    public final boolean setFwVersion(Version value) {
        synchronized(this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
                featureArray.objectProperties[OBJECT_fwVersion] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Persists using position 19. On failure it returns false without notifying.
     */
    public final boolean setHwAddress(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Persists using position 20.
     */
    public final boolean setHwCategory(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[20], 20)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Persists using position 21. Comparison uses String.equals, so an equal string with a
     * different identity is treated as unchanged.
     */
    public final boolean setHwName(String value) {
        synchronized(this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
                featureArray.objectProperties[OBJECT_hwName] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[21], 21)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Persists using position 22.
     */
    public final boolean setHwType(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[22], 22)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Persists using position 23.
     */
    public final boolean setHwVersion(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwVersion]) {
                featureArray.intProperties[INT_hwVersion] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[23], 23)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Process value: only notifies on change and never persists.
     */
    public final boolean setMaintenanceRequiredFlag(boolean value) {
        synchronized(this) {
            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Process value, not persisted.
     */
    public final boolean setModeValue(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Process value, not persisted.
     */
    public final boolean setOperationExpected(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Process value, not persisted.
     */
    public final boolean setPresentValue(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Compares by identity, not equals, so an equal but distinct object still counts as a change.
     * A null argument is accepted.
     */
    public final boolean setProxy(Object value) {
        synchronized(this) {
            if (value != featureArray.objectProperties[OBJECT_proxy]) {
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Process value, not persisted.
     */
    public final boolean setReliability(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Process value, not persisted.
     */
    public final boolean setSilenced(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Process value, not persisted.
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized(this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Process value, not persisted.
     */
    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized(this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Process value, not persisted.
     */
    public final boolean setTrackingValue(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_trackingValue]) {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
        ChildGroup for elements of type IncidentFaultFirmwareIncompatibleElem.
    **/
    public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
        // Reads child group slot 2 through getSingle and casts the result to the element type.
        return (IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
    }

    /**
        Add Element to ChildGroup incidentIncompatibleFirmware
    **/
    public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the group description through the static accessor, which also builds it if
        // needed, and passes it to the inherited addChild together with the child.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }

    /**
        Removes Element from ChildGroup incidentIncompatibleFirmware
    **/
    public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the same child group description lookup as the add method, but calls removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }

    /**
     * Turns a missing class into a NoClassDefFoundError carrying the original message. Because
     * that is an Error, it escapes the RuntimeException handler in createElementTypeDescription.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Combines the command interfaces of the parent class and of each interface this class
     * implements into one type, and declares nothing of its own.
     */
    public static interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, ChannelPhysSerialUfpOrQbusElem.Commands, FirmwareUpdateInterface.Commands, QbusInterface.Commands {
    }


}
