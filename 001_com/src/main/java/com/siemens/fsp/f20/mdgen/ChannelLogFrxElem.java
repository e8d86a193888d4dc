/*
 * Defines an abstract fire-discipline element type whose values live in typed slots of the
 * inherited featureArray, with one type description shared by all instances. The description is
 * built lazily and only once. Its property, reference and child-group lists are the parent
 * ChannelLogElem's lists followed by this type's own entries. Every public constructor runs in the
 * same order: the protected constructor ensures the description exists, initArrays sizes the slots
 * and fills defaults, and then setFields or decode may overwrite them. Setters change a slot under
 * the object's lock and notify element watches only on a real change. Setters of the
 * CONFIG-category properties also store the value persistently, and the userKeys child group is
 * reached through addChild and removeChild.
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Abstract, so only subclasses are instantiated; each instance keeps its values in featureArray,
 * indexed by the constants below, while the metadata lives in the static description.
 */
public abstract class ChannelLogFrxElem extends ChannelLogElem implements BACnetLifeSafetyPointInterface {

    /**
     * Combines the command interfaces of both parents into one type and declares no commands of
     * its own.
     */
    public interface Commands extends BACnetLifeSafetyPointInterface.Commands,
            ChannelLogElem.Commands {
    }

    /**
     * Each *_COUNT sizes the matching array in initArrays and covers the lower slots as well: the
     * int indices declared here run 3 to 11, so 12 is the smallest size that holds slot 11, and
     * slots 0 to 2 are not written by this class.
     */
    private static final int INT_PROPERTIES_COUNT = 12;
    /**
     * Each index is written as 0 + n, and n must equal the ninth argument of that property's
     * description in createElementTypeDescription (eventState is 3 in both); changing one without
     * the other makes the description and the array disagree.
     */
    protected static final int INT_eventState = 0 + 3;
    protected static final int INT_maintenanceRequired = 0 + 4;
    protected static final int INT_modeValue = 0 + 5;
    protected static final int INT_operationExpected = 0 + 6;
    protected static final int INT_presentValue = 0 + 7;
    protected static final int INT_reliability = 0 + 8;
    protected static final int INT_silenced = 0 + 9;
    protected static final int INT_trackingValue = 0 + 10;
    protected static final int INT_userPin = 0 + 11;
    /**
     * Long slots 1 to 5 are used here, so a size of 6 leaves slot 0 unwritten by this class.
     */
    private static final int LONG_PROPERTIES_COUNT = 6;
    protected static final int LONG_eventTimeStamp1ToOffNormal = 0 + 1;
    protected static final int LONG_eventTimeStamp2ToFault = 0 + 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 0 + 3;
    protected static final int LONG_operatingAlarmTimeout = 0 + 4;
    protected static final int LONG_operatingOtherTimeout = 0 + 5;
    /**
     * Boolean slots 1 to 4 are used here, so a size of 5 leaves slot 0 unwritten by this class.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    protected static final int BOOLEAN_statusFlag1InAlarm = 0 + 1;
    protected static final int BOOLEAN_statusFlag2Fault = 0 + 2;
    protected static final int BOOLEAN_useOperatingAlarmTimeout = 0 + 3;
    protected static final int BOOLEAN_useOperatingOtherTimeout = 0 + 4;
    /**
     * This class declares no byte property, yet the byte array still gets one slot.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**
     * Object slots 7 to 10 hold the three acked-transition enums and the object name; a size of 11
     * covers slot 10.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    protected static final int OBJECT_ackedTransition1ToOffNormal = 0 + 7;
    protected static final int OBJECT_ackedTransition2ToFault = 0 + 8;
    protected static final int OBJECT_ackedTransition3ToNormal = 0 + 9;
    protected static final int OBJECT_bacnetObjectName = 0 + 10;
    /**
     * userKeys takes list index 10, the last of 11 groups, and createChildGroupDescription
     * receives the same 10.
     */
    private static final int CHILD_GROUPS_COUNT = 11;
    protected static final int childGroup_userKeys = 0 + 10;
    /**
     * referenceList is created empty, so the merged reference list holds only the parent's entries
     * and this count sizes the list for those.
     */
    private static final int REFERENCES_COUNT = 1;
    /**
     * Starts with this type's own name, followed by the names of the types it also counts as;
     * getSuperElements hands out copies of this array.
     */
    private static final String[] superElements = new String[] {
            "ChannelLogFrxElem", 
            "ApplicationObjectInterface", 
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", 
            "BACnetStructuredViewInterface", 
            "ChannelLogElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", 
            "EposElement", 
            "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface"
    };
    /**
     * Stays null until the first constructor call or the first call to elementTypeDescription(),
     * and is then reused by every instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;

// class constructor
    protected ChannelLogFrxElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first construction finds null and builds the description, so later instances
        // skip the work.
        if (elementTypeDescription == null) {
            createElementTypeDescription(); 
        }
    } // end of constructor(DsElementInitializerObject)

// constructors
    public ChannelLogFrxElem(Map propertiesAndReferences) throws QuickletException {
        // The constructors with Map and DecodeData arguments go through the protected constructor
        // first, so the description exists before any slot is touched.
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays must run before setFields: it allocates the arrays setFields writes into, and
        // its default fill would otherwise overwrite values taken from the map.
        initArrays();
        setFields(propertiesAndReferences);
    } // end of constructor(Map)
    public ChannelLogFrxElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Same order as the Map constructor: defaults first, then decode overwrites the slots the
        // buffer carries.
        decode(buffer);
    } // end of constructor(DecodeData)
    public ChannelLogFrxElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // With no data source, the element keeps the defaults written by
        // initDerivedPropertiesArrays.
        initArrays();
    } // end of constructor()

// static creation of ElementTypeDescription
    private static void createElementTypeDescription() {

        // One entry per property of this class, ordered alphabetically by name. The order matters
        // because the merged list places these entries after the parent's, and setters pick
        // descriptions by position in that merged list.
        PropertyDescription[] propertyList = new PropertyDescription[22];
        // Empty: this type declares no references of its own.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // A single group, userKeys.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // Only the property descriptions are inside this try. A RuntimeException from any of them
        // is logged and rethrown, and elementTypeDescription stays null.
        try {
            // After name, type and category come flags and bounds that are passed through
            // unchanged. The ninth argument (7) is the object slot, matching
            // OBJECT_ackedTransition1ToOffNormal. The tenth argument runs from 12 to 33 across the
            // 22 entries. The class argument is loaded on first use and cached in a static field,
            // so the next two entries reuse it.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition1ToOffNormal",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    7,
                    12,
                    bacnetAckedTransitionEnumClass==null?(bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            // Object slot 8, default ACKED; the enum class comes from the cache filled by the
            // previous entry.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition2ToFault",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    8,
                    13,
                    bacnetAckedTransitionEnumClass==null?(bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            // Object slot 9, default ACKED.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition3ToNormal",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    9,
                    14,
                    bacnetAckedTransitionEnumClass==null?(bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            // The only STRING property and the only entry whose fifth argument is false. It is
            // CONFIG, in object slot 10, and stringClass is cached the same way as the enum class.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                    "bacnetObjectName",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    10,
                    15,
                    stringClass==null?(stringClass = classForName("java.lang.String")):stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "");
            // Primitive properties pass int.class directly, so no class lookup is needed; the
            // default argument is null, and the starting value in the slot comes from
            // initDerivedPropertiesArrays.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventState",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    16,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // DATETIME values are stored as longs; this one uses long slot 1.
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp1ToOffNormal",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    1,
                    17,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp2ToFault",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    2,
                    18,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp3ToNormal",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    19,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
                    "maintenanceRequired",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    4,
                    20,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
                    "modeValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    5,
                    21,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // CONFIG DURATION in long slot 4; its tenth argument, 22, is also the merged-list
            // index its setter reads.
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
                    "operatingAlarmTimeout",
                    ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    4,
                    22,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                    null);
            // Long slot 5; 23 is the index read by setOperatingOtherTimeout.
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
                    "operatingOtherTimeout",
                    ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    5,
                    23,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                    null);
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
                    "operationExpected",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    6,
                    24,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
                    "presentValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    7,
                    25,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
                    "reliability",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    8,
                    26,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
                    "silenced",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    9,
                    27,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // BOOLEAN properties use boolean.class and the boolean codec; this one uses boolean
            // slot 1.
            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
                    "statusFlag1InAlarm",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    1,
                    28,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
                    "statusFlag2Fault",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    2,
                    29,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
                    "trackingValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    10,
                    30,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // CONFIG boolean in slot 3; 31 is the index read by setUseOperatingAlarmTimeout.
            propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription(
                    "useOperatingAlarmTimeout",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    31,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // CONFIG boolean in slot 4; 32 is the index read by setUseOperatingOtherTimeout.
            propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription(
                    "useOperatingOtherTimeout",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    4,
                    32,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // CONFIG int in slot 11; 33 is the index read by setUserPin.
            propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription(
                    "userPin",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    11,
                    33,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
        }
        catch (RuntimeException e) {
            // The message is built from the static-init error template, this class's name and the
            // caught exception.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelLogFrxElem"},
                    e);

            // Logged at ERROR before rethrowing, so the failure is recorded even if a caller
            // swallows the exception.
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogFrxElem", "static()", msg.toString());

            // Rethrown unchecked, so the failure surfaces in whichever constructor or static
            // accessor triggered the build.
            throw new RuntimeException(msg);
        }

        // This call is outside the try, so a failure here propagates without the log entry. The 10
        // matches childGroup_userKeys, and the DsElement class is loaded once and cached in
        // dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "userKeys",
                FeatureCategory.CONFIG,
                "KeyFrxUserElem",
                true,
                0,
                6,
                true,
                10,
                45,
                dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The type's command list: two entries taken from CommandPoolImpl.
        CommandInfo[] commandInfos = new CommandInfo[2];
        commandInfos[0] = CommandPoolImpl.rqRemoveDevice;
        commandInfos[1] = CommandPoolImpl.rqSetCustomerText;
            
    // The parent's description comes from its static accessor, and its properties come first in
    // the merged array. A local entry's merged index is therefore the parent's count plus its
    // local index: with 12 inherited properties, operatingAlarmTimeout moves from local position
    // 10 to index 22.
    PropertyDescription[] fatherProperties = ChannelLogElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length , propertyList.length);
    // References are merged the same way; with an empty local list, the result is just a copy of
    // the parent's entries.
    ReferenceDescription[] fatherReferences = ChannelLogElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length , referenceList.length);
        // Child groups are merged the same way: with 10 inherited groups, userKeys lands at index
        // 10, matching childGroup_userKeys and CHILD_GROUPS_COUNT of 11.
        ChildGroupDescription[] fatherChildGroups = ChannelLogElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length , childGroupList.length);
        // The static field is assigned only after every list is built, so if anything above throws
        // it stays null, and the next constructor or accessor call tries the whole build again.
        elementTypeDescription = AbstractDsElement.elementServices.
            createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "ChannelLogFrxElem",
            false,
            47);
    } // end of createElementTypeDescription

// initialization of the element's data arrays and lists
    private void initArrays() {
        // Each array is sized by the counts above, which also reach the slots below this class's
        // first index, so there is one array per value type.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child groups and references are held in lists from createList, sized by their counts.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Called last because it writes into the arrays allocated just above.
        initDerivedPropertiesArrays();  // fill featureArray with the default values
    } // end of initArrays

    /**
     * The parent's fill runs first and this class's slots are set afterwards. A subclass that
     * overrides this method keeps these defaults only if it calls super.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays(); // defaults of the superclass properties

        // The three object slots default to ACKED, the same default given in their property
        // descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
        featureArray.intProperties[INT_maintenanceRequired] = 0;
        // modeValue starts at 1, silenced at 3 and both timeouts at 30000, with both use flags
        // true; the other values written here start at 0, 0L or false.
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.longProperties[LONG_operatingAlarmTimeout] = 30000L;
        featureArray.longProperties[LONG_operatingOtherTimeout] = 30000L;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;
        featureArray.booleanProperties[BOOLEAN_useOperatingAlarmTimeout] = true;
        featureArray.booleanProperties[BOOLEAN_useOperatingOtherTimeout] = true;
        featureArray.intProperties[INT_userPin] = 0;

    } // end of initDerivedPropertiesArrays

    /**
     * Returns the shared field without a null check; any constructed instance already caused it to
     * be built in the protected constructor.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    } // end of getElementTypeDescription()
    /**
     * Static accessor that builds the description on first use, so it works before any instance
     * exists; addToUserKeys and removeFromUserKeys look up their group through it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
        
    } // end of elementTypeDescription()

    /**
     * Each call returns a fresh copy, so a caller changing the returned array leaves superElements
     * untouched.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }



    // getter of property ackedTransition1ToOffNormal
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // Getters read the slot directly without taking the lock. Object getters cast the slot, so
        // a value of another type stored there throws ClassCastException.
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    } // end of getAckedTransition1ToOffNormal()

    // getter of property ackedTransition2ToFault
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    } // end of getAckedTransition2ToFault()

    // getter of property ackedTransition3ToNormal
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    } // end of getAckedTransition3ToNormal()

    // getter of property bacnetObjectName
    public String getBacnetObjectName() {
        return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
    } // end of getBacnetObjectName()

    // getter of property eventState
    public int getEventState() {
        // Returns the raw int slot; until something writes to it, this is the default from
        // initDerivedPropertiesArrays.
        return featureArray.intProperties[INT_eventState];
    } // end of getEventState()

    // getter of property eventTimeStamp1ToOffNormal
    public long getEventTimeStamp1ToOffNormal() {
        // The DATETIME value is returned as the stored long, which defaults to 0L.
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    } // end of getEventTimeStamp1ToOffNormal()

    // getter of property eventTimeStamp2ToFault
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    } // end of getEventTimeStamp2ToFault()

    // getter of property eventTimeStamp3ToNormal
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    } // end of getEventTimeStamp3ToNormal()

    // getter of property maintenanceRequired
    public int getMaintenanceRequired() {
        return featureArray.intProperties[INT_maintenanceRequired];
    } // end of getMaintenanceRequired()

    // getter of property modeValue
    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    } // end of getModeValue()

    // getter of property operatingAlarmTimeout
    public long getOperatingAlarmTimeout() {
        // Returns the stored long for this DURATION property, which defaults to 30000.
        return featureArray.longProperties[LONG_operatingAlarmTimeout];
    } // end of getOperatingAlarmTimeout()

    // getter of property operatingOtherTimeout
    public long getOperatingOtherTimeout() {
        return featureArray.longProperties[LONG_operatingOtherTimeout];
    } // end of getOperatingOtherTimeout()

    // getter of property operationExpected
    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    } // end of getOperationExpected()

    // getter of property presentValue
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    } // end of getPresentValue()

    // getter of property reliability
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    } // end of getReliability()

    // getter of property silenced
    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    } // end of getSilenced()

    // getter of property statusFlag1InAlarm
    public boolean getStatusFlag1InAlarm() {
        // Defaults to false.
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    } // end of getStatusFlag1InAlarm()

    // getter of property statusFlag2Fault
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    } // end of getStatusFlag2Fault()

    // getter of property trackingValue
    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    } // end of getTrackingValue()

    // getter of property useOperatingAlarmTimeout
    public boolean getUseOperatingAlarmTimeout() {
        // Defaults to true.
        return featureArray.booleanProperties[BOOLEAN_useOperatingAlarmTimeout];
    } // end of getUseOperatingAlarmTimeout()

    // getter of property useOperatingOtherTimeout
    public boolean getUseOperatingOtherTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useOperatingOtherTimeout];
    } // end of getUseOperatingOtherTimeout()

    // getter of property userPin
    public int getUserPin() {
        return featureArray.intProperties[INT_userPin];
    } // end of getUserPin()


    // setter of property ackedTransition1ToOffNormal
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        // Under the object's lock, the value is compared, and written and notified only on change;
        // the method returns true whether or not the value changed. value must not be null,
        // because equals is called on it.
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                // notifyElementWatches is called while this object's lock is still held.
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum)

    // setter of property ackedTransition2ToFault
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            // A null value throws NullPointerException from equals before the slot is touched.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setAckedTransition2ToFault(BACnetAckedTransitionEnum)

    // setter of property ackedTransition3ToNormal
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            // Same null rule as the other two acked-transition setters.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setAckedTransition3ToNormal(BACnetAckedTransitionEnum)

    // setter of property eventState
    public final boolean setEventState(int value) {
        synchronized (this) {
            // An equal value returns true without notifying, so repeated writes of the same value
            // do not trigger watches.
            if (value != featureArray.intProperties[INT_eventState]) {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setEventState(int)

    // setter of property eventTimeStamp1ToOffNormal
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized (this) {
            // Longs compare by value, so rewriting the same timestamp changes nothing.
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setEventTimeStamp1ToOffNormal(long)

    // setter of property eventTimeStamp2ToFault
    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setEventTimeStamp2ToFault(long)

    // setter of property eventTimeStamp3ToNormal
    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setEventTimeStamp3ToNormal(long)

    // setter of property maintenanceRequired
    public final boolean setMaintenanceRequired(int value) {
        synchronized (this) {
            // Same change-only pattern as setEventState; this property is not stored persistently.
            if (value != featureArray.intProperties[INT_maintenanceRequired]) {
                featureArray.intProperties[INT_maintenanceRequired] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setMaintenanceRequired(int)

    // setter of property modeValue
    public final boolean setModeValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setModeValue(int)

    // setter of property operatingAlarmTimeout
    public final boolean setOperatingAlarmTimeout(long value) {
        // Persisting setter, used for the CONFIG-category properties that have setters. The new
        // value is written to the slot first, then storePersistentValue receives its merged
        // description and number.
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_operatingAlarmTimeout]) {
                featureArray.longProperties[LONG_operatingAlarmTimeout] = value;
                // Index 22 picks operatingAlarmTimeout only when the parent contributes 12
                // properties (12 + local 10). On false the method returns false without notifying,
                // and the slot keeps the new value.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[22], 22)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setOperatingAlarmTimeout(long)

    // setter of property operatingOtherTimeout
    public final boolean setOperatingOtherTimeout(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_operatingOtherTimeout]) {
                featureArray.longProperties[LONG_operatingOtherTimeout] = value;
                // 23 = 12 + local 11, operatingOtherTimeout. The rule is the same: on failure it
                // returns false, skips notification and leaves the new value in the slot.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[23], 23)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setOperatingOtherTimeout(long)

    // setter of property operationExpected
    public final boolean setOperationExpected(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setOperationExpected(int)

    // setter of property presentValue
    public final boolean setPresentValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setPresentValue(int)

    // setter of property reliability
    public final boolean setReliability(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setReliability(int)

    // setter of property silenced
    public final boolean setSilenced(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setSilenced(int)

    // setter of property statusFlag1InAlarm
    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setStatusFlag1InAlarm(boolean)

    // setter of property statusFlag2Fault
    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setStatusFlag2Fault(boolean)

    // setter of property trackingValue
    public final boolean setTrackingValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_trackingValue]) {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setTrackingValue(int)

    // setter of property useOperatingAlarmTimeout
    public final boolean setUseOperatingAlarmTimeout(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useOperatingAlarmTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useOperatingAlarmTimeout] = value;
                // 31 = 12 + local 19, useOperatingAlarmTimeout; this is the same
                // persist-then-notify order as the timeout setters.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setUseOperatingAlarmTimeout(boolean)

    // setter of property useOperatingOtherTimeout
    public final boolean setUseOperatingOtherTimeout(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useOperatingOtherTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useOperatingOtherTimeout] = value;
                // 32 = 12 + local 20, useOperatingOtherTimeout.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setUseOperatingOtherTimeout(boolean)

    // setter of property userPin
    public final boolean setUserPin(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_userPin]) {
                featureArray.intProperties[INT_userPin] = value;
                // 33 = 12 + local 21, userPin. The write to the array happens before this call and
                // is not undone if it fails.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        } // end of synchronized
    } // end of setUserPin(int)


    public KeyFrxUserElem[] getUserKeys() {
        // Reads group childGroup_userKeys from this instance's child-group list and casts the
        // result to a KeyFrxUserElem array.
        return (KeyFrxUserElem[])featureArray.childGroupList.toArray(new KeyFrxUserElem[0], childGroup_userKeys); 
    } // end of getUserKeys()

    public int addToUserKeys(KeyFrxUserElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the group description by childGroup_userKeys through the static accessor and
        // passes it to addChild with the child. This method adds no checks of its own, and
        // addChild's result is returned unchanged.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_userKeys));
    } // end of addToUserKeys()

    public int removeFromUserKeys(KeyFrxUserElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToUserKeys, but calls removeChild with the same group description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_userKeys));
    } // end of removeFromUserKeys()

    /**
     * Class caches filled by the ternaries in createElementTypeDescription; they are static, so
     * every instance shares them after the first load.
     */
    static Class bacnetAckedTransitionEnumClass;
    static Class stringClass;
    static Class dsElementClass;

    /**
     * Loads a class by name. A missing class becomes NoClassDefFoundError, which is an Error
     * rather than a RuntimeException, so the catch in createElementTypeDescription neither logs
     * nor wraps it.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

} // class ChannelLogFrxElem
