/*
 * Describes and stores one fire-discipline firmware element. A lazily built type description is
 * shared by all instances and lists each property with its storage slot, codec and default. Each
 * instance keeps its values in typed slot arrays of the inherited featureArray. Construction runs
 * the parent constructor and builds the static description if needed, then allocates and defaults
 * the arrays, and only then fills them from a property map or a decode buffer. Getters read slots
 * directly, while each setter locks the instance and writes only on change; six configuration
 * setters also persist through storePersistentValue before element watches are notified.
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
 * The slot constants below index the per-type value arrays, not the property list. A property's
 * storage slot is the value passed to createPropertyDescription, so a constant and its description
 * must agree, or the getter and setter touch another property's slot.
 */
public class FirmwareMXLUartElem
        extends FC20Element
        implements QbusInterface, FirmwareVersionInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {
    /**
     * Length of the int array allocated in initArrays. Slots 3 to 13 are named below, slots 0 to 2
     * are not named in this class, and slot 0 receives the default of the overwritten address
     * property.
     */
    private static final int INT_PROPERTIES_COUNT = 14;
    /**
     * Every named slot must stay below INT_PROPERTIES_COUNT. Raising the highest slot without
     * raising the count makes its getter and setter throw ArrayIndexOutOfBoundsException.
     */
    protected static final int INT_eventState = 3;
    protected static final int INT_hwAddress = 4;
    protected static final int INT_hwCategory = 5;
    protected static final int INT_hwType = 6;
    protected static final int INT_hwVersion = 7;
    protected static final int INT_modeValue = 8;
    protected static final int INT_operationExpected = 9;
    protected static final int INT_presentValue = 10;
    protected static final int INT_reliability = 11;
    protected static final int INT_silenced = 12;
    protected static final int INT_trackingValue = 13;

    /**
     * Four long slots: 1 to 3 hold the three event time stamps declared as DATETIME, and slot 0 is
     * not named here.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    /**
     * All three boolean slots belong to this class, so the count equals the highest index plus
     * one.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;
    protected static final int BOOLEAN_statusFlag2Fault = 2;

    /**
     * Thirteen object slots, of which 6 to 12 are named here. OBJECT_proxy has a getter and setter
     * but no entry in propertyList.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    protected static final int OBJECT_bacnetObjectName = 9;
    protected static final int OBJECT_fwVersion = 10;
    protected static final int OBJECT_hwName = 11;
    protected static final int OBJECT_proxy = 12;

    /**
     * Size of the child group list built by createList in initArrays; only the last slot, 2, is
     * described by this class.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    /**
     * Used both as the slot read by getSingle and as the key for getChildGroupDescription. It
     * equals CHILD_GROUPS_COUNT - 1, the index passed when the group description is created.
     */
    protected static final int childGroup_incidentIncompatibleFirmware = 2;
    /**
     * Names of this type and of each type and interface it counts as, returned by
     * getSuperElements. That method copies the array, so callers cannot change this shared list.
     */
    private static final String[] superElements = new String[] { "FirmwareMXLUartElem", "ApplicationObjectInterface",
                                                                 "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
                                                                 "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
                                                                 "ConfigurationAppendixableInterface", "EposElement",
                                                                 "FC20Element", "FirmwareVersionInterface",
                                                                 "QbusInterface", "ReferenceableInterface" };
    /**
     * Built once by createElementTypeDescription and then shared by every instance. It stays null
     * until the first constructor runs or elementTypeDescription() is first called, and it also
     * stays null if the build throws.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // Class variables for enum and string classes used in elementTypeDescription
    static Class ackedTransitionEnumClass;
    /**
     * Each Class variable is filled on first use by loadClass inside a conditional expression, so
     * later descriptions reuse the same object. A missing class surfaces as NoClassDefFoundError.
     */
    static Class stringClass;
    // Class variables for entity properties used in elementTypeDescription
    static Class versionClass;
    // Class variables for application objects used in elementTypeDescription
    static Class dsElementClass;

    /*
     * protected instance constructor
     */
    protected FirmwareMXLUartElem(DsElementInitializerObject dsElementInitializerObject) {
        // No arrays are allocated here; the public constructors call initArrays themselves after
        // chaining to this one.
        super(dsElementInitializerObject);
        // Only the first construction builds the description; later instances skip the build and
        // share the result.
        if (elementTypeDescription == null) {
            // initialize element type description, if not initialized
            createElementTypeDescription();
        }
    }

    /*
     * public instance constructor from properties and references
     */
    public FirmwareMXLUartElem(Map propertiesAndReferences) throws QuickletException {
        // Chains to the protected constructor with the shared initializer object, so the
        // description exists before any slot is touched.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays and defaults must exist before setFields writes into them, so values from the map
        // are applied over the defaults, not the other way round.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /*
     * public instance constructor for decoding
     */
    public FirmwareMXLUartElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: description, then allocation and defaults, then
        // decoding.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoded values land in slots that already hold defaults.
        decode(buffer);
    }

    /*
     * public default instance constructor
     */
    public FirmwareMXLUartElem() throws QuickletException {
        // A default-constructed instance keeps exactly the values written by
        // initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the type description in three steps: describe this class's 24 properties and one
     * child group, merge them with FC20Element's features, then register the merged lists with the
     * element services.
     */
    private static void createElementTypeDescription() {
        // overwrite father class properties
        int[] overwrittenPropertyIndexList = new int[] { 3 };
        // Holds one slot per assignment below. Adding a property needs both a larger array and a
        // new assignment; otherwise the assignment throws or an entry stays null.
        PropertyDescription[] propertyList = new PropertyDescription[24];
        // This class adds no references, so the merged reference list is a copy of the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // One child group of its own, appended after the parent's groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // Only failures while building property descriptions are caught. Errors from the child
        // group or merge steps propagate without the log entry below.
        try {

            // The three ackedTransition entries are ENUM properties stored in object slots 6 to 8.
            // Their description default ACKED is also written into the instance arrays by
            // initDerivedPropertiesArrays.
            propertyList[0] = AbstractDsElement.elementServices
                .createPropertyDescription("ackedTransition1ToOffNormal",
                ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition1ToOffNormal,
                9, ackedTransitionEnumClass == null ? (ackedTransitionEnumClass =
                loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = AbstractDsElement.elementServices
                .createPropertyDescription("ackedTransition2ToFault",
                ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition2ToFault,
                10, ackedTransitionEnumClass == null ? (ackedTransitionEnumClass =
                loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = AbstractDsElement.elementServices
                .createPropertyDescription("ackedTransition3ToNormal",
                ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition3ToNormal,
                11, ackedTransitionEnumClass == null ? (ackedTransitionEnumClass =
                loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);
            // The address entry stores into int slot 0, which no INT constant names. Its
            // description default is null, while initDerivedPropertiesArrays sets that slot to 1.
            propertyList[3] = AbstractDsElement.elementServices
                .createPropertyDescription("address", ElementPropertyType.INT,
                FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 12,
                int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            // bacnetObjectName passes false as its fifth argument where every other entry passes
            // true. This class reads it through a getter but has no setter for it.
            propertyList[4] = AbstractDsElement.elementServices
                .createPropertyDescription("bacnetObjectName",
                ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_bacnetObjectName,
                13, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(),
                "");
            propertyList[5] = AbstractDsElement.elementServices
                .createPropertyDescription("eventState", ElementPropertyType.INT,
                FeatureCategory.PROCESS, false, true, 1, 1, false, INT_eventState,
                14, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            // The three time stamps are DATETIME properties held as long values in slots 1 to 3
            // and encoded with the date-time codec; the instance default is 0.
            propertyList[6] = AbstractDsElement.elementServices
                .createPropertyDescription("eventTimeStamp1ToOffNormal",
                ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp1ToOffNormal,
                15, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                null);
            propertyList[7] = AbstractDsElement.elementServices
                .createPropertyDescription("eventTimeStamp2ToFault",
                ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp2ToFault,
                16, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                null);
            propertyList[8] = AbstractDsElement.elementServices
                .createPropertyDescription("eventTimeStamp3ToNormal",
                ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp3ToNormal,
                17, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                null);
            // fwVersion's description default is a Version built by TypeLibrary from "0.0.0". The
            // Version class is loaded on first use through loadClass.
            propertyList[9] = AbstractDsElement.elementServices
                .createPropertyDescription("fwVersion", ElementPropertyType.VERSION,
                FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_fwVersion,
                18, versionClass == null ? (versionClass =
                loadClass("com.siemens.fsp.epos.tl.Version")) : versionClass, AbstractDsElement.elementServices.getFeatureCodecVersion(),
                TypeLibrary.createVersion("0.0.0"));
            // hwAddress through hwVersion are CONFIG integers in int slots 4 to 7. Their setters
            // persist through storePersistentValue.
            propertyList[10] = AbstractDsElement.elementServices
                .createPropertyDescription("hwAddress", ElementPropertyType.INT,
                FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwAddress,
                19, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            propertyList[11] = AbstractDsElement.elementServices
                .createPropertyDescription("hwCategory", ElementPropertyType.INT,
                FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwCategory,
                20, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            // hwName reuses the cached String class, so String is loaded at most once across both
            // string entries.
            propertyList[12] = AbstractDsElement.elementServices
                .createPropertyDescription("hwName", ElementPropertyType.STRING,
                FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_hwName, 21,
                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(),
                "");
            propertyList[13] = AbstractDsElement.elementServices
                .createPropertyDescription("hwType", ElementPropertyType.INT,
                FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwType, 22,
                int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            propertyList[14] = AbstractDsElement.elementServices
                .createPropertyDescription("hwVersion", ElementPropertyType.INT,
                FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwVersion, 23,
                int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            // Boolean entries use the boolean codec and store into the boolean array at slots 0 to
            // 2.
            propertyList[15] = AbstractDsElement.elementServices
                .createPropertyDescription("maintenanceRequiredFlag",
                ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_maintenanceRequiredFlag,
                24, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null);
            // modeValue through silenced and trackingValue are PROCESS integers. Their setters
            // change memory and notify watches but never persist.
            propertyList[16] = AbstractDsElement.elementServices
                .createPropertyDescription("modeValue", ElementPropertyType.INT,
                FeatureCategory.PROCESS, false, true, 1, 1, false, INT_modeValue,
                25, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            propertyList[17] = AbstractDsElement.elementServices
                .createPropertyDescription("operationExpected",
                ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_operationExpected,
                26, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            propertyList[18] = AbstractDsElement.elementServices
                .createPropertyDescription("presentValue", ElementPropertyType.INT,
                FeatureCategory.PROCESS, false, true, 1, 1, false, INT_presentValue,
                27, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            propertyList[19] = AbstractDsElement.elementServices
                .createPropertyDescription("reliability", ElementPropertyType.INT,
                FeatureCategory.PROCESS, false, true, 1, 1, false, INT_reliability,
                28, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            propertyList[20] = AbstractDsElement.elementServices
                .createPropertyDescription("silenced", ElementPropertyType.INT,
                FeatureCategory.PROCESS, false, true, 1, 1, false, INT_silenced,
                29, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            propertyList[21] = AbstractDsElement.elementServices
                .createPropertyDescription("statusFlag1InAlarm",
                ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag1InAlarm,
                30, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null);
            propertyList[22] = AbstractDsElement.elementServices
                .createPropertyDescription("statusFlag2Fault",
                ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag2Fault,
                31, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null);
            propertyList[23] = AbstractDsElement.elementServices
                .createPropertyDescription("trackingValue", ElementPropertyType.INT,
                FeatureCategory.PROCESS, false, true, 1, 1, false, INT_trackingValue,
                32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
        } catch (RuntimeException e) {
            // The failure becomes a formatted message naming this element, logged at ERROR with
            // "static()" as the method label, and rethrown as a RuntimeException built from that
            // message. The constructor or accessor that triggered the build then fails, and the
            // field stays null, so the next call retries.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "FirmwareMXLUartElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "FirmwareMXLUartElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // The group is stored in slot CHILD_GROUPS_COUNT - 1 = 2, with
        // IncidentFaultFirmwareIncompatibleElem as the element type name and DsElement, loaded on
        // first use, as the member class.
        childGroupList[0] = AbstractDsElement.elementServices
            .createChildGroupDescription("incidentIncompatibleFirmware",
            FeatureCategory.CONFIG, "IncidentFaultFirmwareIncompatibleElem", true, 1, 1, false, CHILD_GROUPS_COUNT - 1,
            35, dsElementClass == null ? (dsElementClass =
            loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The only command this type adds to its description.
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        // merge the features of the super element with the own ones
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // The merged size is the parent count plus the own count minus the overwritten count. For
        // example, a parent list of 10 gives 10 + 24 - 1 = 33, and the same expression sizes the
        // typed array below.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
            overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
                    - overwrittenPropertyIndexList.length);
        // toArray with an array of the right length fills and returns that typed array. The cast
        // relies on the raw List holding only PropertyDescription objects.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length
                + propertyList.length - overwrittenPropertyIndexList.length]);
        // The parent's references come first, then this class's (none), through two arraycopy
        // calls.
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Child groups are concatenated the same way, with the parent's groups first and
        // incidentIncompatibleFirmware last.
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The shared field is assigned only here, after every merged list is complete, so it
        // becomes non-null only with a full description.
        elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
            Discipline.FIRE, ElementCategory.FIRMWARE, "FirmwareMXLUartElem",
            false, 38);
    }

    /**
     * Allocates fresh per-instance arrays at the declared sizes, then writes defaults. Every
     * public constructor calls it before filling values.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // createList(CHILD_GROUPS_COUNT) gives three group slots; slot 2 is the one this class
        // reads and changes.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // The defaults step goes through an overridable method, so a subclass override also runs
        // here.
        initDerivedPropertiesArrays();
    }

    /*
     * Initialize default values for derived properties
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults go first, so the assignments below win for any slot both write,
        // including int slot 0.
        super.initDerivedPropertiesArrays();
        // Matches the ACKED default given in the three ackedTransition descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        // Event state and the three event time stamps start at zero.
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
        // Hardware identification defaults are written directly into the slots;
        // storePersistentValue is not called for them here.
        featureArray.intProperties[INT_hwAddress] = 101;
        featureArray.intProperties[INT_hwCategory] = 90;
        featureArray.intProperties[INT_hwType] = 390;
        featureArray.intProperties[INT_hwVersion] = 0;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
        // modeValue starts at 1 and silenced at 3; every other process integer here starts at 0.
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;
        // default of the overwritten "address" property
        featureArray.intProperties[0] = 1;
    }

    /*
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description. Every constructor path passes through the
        // protected constructor, which builds it first.
        return elementTypeDescription;
    }

    /**
     * get ElementTypeDescription of this element
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description on demand, so it can be used before any instance exists. The
        // child group add and remove methods go through it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /*
     * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
     */

    public String[] getSuperElements() {
        // Returns a copy of the shared array, so changing the result does not affect later calls.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Getters read the slot directly, without locking. The cast assumes the slot holds the
     * matching type, which the typed setter stores.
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

    public String getBacnetObjectName() {
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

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
     * No cast is needed because the slot is typed Object.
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
     * Setters share one pattern: under the instance lock, store only if the value differs, then
     * notify element watches. Both branches return true, so an unchanged value reports success
     * without a notification. value.equals is called first, so a null argument throws
     * NullPointerException.
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            } else
                return true;

        }
    }

    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            } else
                return true;

        }
    }

    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            } else
                return true;

        }
    }

    /**
     * Primitive setters compare with != and notify watches only on a real change. For example,
     * setting eventState to 0 on a fresh instance stores nothing and notifies no one.
     */
    public final boolean setEventState(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_eventState]) {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    /**
     * Time stamps are compared as raw longs, so any different value, even a smaller one, counts as
     * a change.
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    /**
     * The changed value is written to the slot first, then storePersistentValue receives the
     * description at position 17 of the merged property list together with the same index. On
     * failure it returns false with the new value already in the slot and without notifying
     * watches.
     */
    public final boolean setFwVersion(Version value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
                featureArray.objectProperties[OBJECT_fwVersion] = value;
                // Position 17 counts in the merged list, not in propertyList above, where
                // fwVersion is entry 9. Changing the properties before it, here or in FC20Element,
                // can move the positions, so these constants must be checked together.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else
                return true;

        }
    }

    public final boolean setHwAddress(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress] = value;
                // The six persisting setters use consecutive merged positions 17 to 22, in the
                // order of their own entries 9 to 14: fwVersion, hwAddress, hwCategory, hwName,
                // hwType, hwVersion.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    public final boolean setHwCategory(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    /**
     * Same persisting pattern as setFwVersion, with equals called on the argument, so a null name
     * throws before anything is stored.
     */
    public final boolean setHwName(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
                featureArray.objectProperties[OBJECT_hwName] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[20], 20)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else
                return true;

        }
    }

    public final boolean setHwType(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[21], 21)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    public final boolean setHwVersion(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwVersion]) {
                featureArray.intProperties[INT_hwVersion] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[22], 22)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    /**
     * Non-persisting setters: process values change only in memory and are announced to watches.
     */
    public final boolean setMaintenanceRequiredFlag(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    public final boolean setModeValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    public final boolean setOperationExpected(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    public final boolean setPresentValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    /**
     * This setter compares references with !=, so null is accepted and an equal but distinct
     * object still counts as a change.
     */
    public final boolean setProxy(Object value) {
        synchronized (this) {
            if (value != featureArray.objectProperties[OBJECT_proxy]) {
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
                return true;
            } else
                return true;

        }
    }

    public final boolean setReliability(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    public final boolean setSilenced(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    public final boolean setTrackingValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_trackingValue]) {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            } else
                return true;
        }
    }

    /**
     * Reads the single member of group slot 2; the cast throws ClassCastException if an element of
     * another type sits there.
     */
    public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
        return (IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList
            .getSingle(childGroup_incidentIncompatibleFirmware);
    }

    public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // The static accessor supplies the description of group slot 2, building it if needed.
        // addChild's int result is returned unchanged, and its declared exceptions pass through.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));

    }

    public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors the add method with the same group description and returns removeChild's result
        // as is.
        return removeChild(child,
            elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }

    /*
     * loads a class by name for the class variables above
     */
    static Class loadClass(String className) {
        try {
            // Class.forName loads and initializes the class by its fully qualified name.
            return Class.forName(className);

        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as NoClassDefFoundError with the same
            // message. Being an Error, it is not caught by the RuntimeException handler in
            // createElementTypeDescription.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Gathers the command constants of the parent and of each implemented interface under one type
     * for this element, adding none of its own.
     */
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands,
            FC20Element.Commands, FirmwareVersionInterface.Commands, QbusInterface.Commands {
        // no commands
    }

}
