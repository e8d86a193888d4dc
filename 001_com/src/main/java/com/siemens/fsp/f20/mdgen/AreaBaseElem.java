/*
 * Describes and stores one fire-discipline area element type. A lazily built, class-wide
 * ElementTypeDescription appends 54 properties, 12 child groups and 13 commands after those of
 * FC20Element. Each instance keeps its values in typed featureArray slots addressed by the INT_,
 * LONG_, BOOLEAN_, OBJECT_ and childGroup_ constants. A constructor first ensures the description
 * exists, then initArrays sizes and defaults the slots, and only then may setFields or decode
 * write into them. Setters lock the instance, write only on change, persist some properties by
 * their merged description position, then notify element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.il.DayOfWeekEnum;
import com.siemens.fsp.epos.tl.Command;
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
 * Abstract, so instances come only from subclasses. Subclasses reach these constructors through
 * super calls and so inherit the slot layout that initArrays sets up. The names of the implemented
 * interfaces reappear in superElements, alongside other names that are not declared on this class.
 */
public abstract class AreaBaseElem extends FC20Element implements AreaInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

    /**
     * Size of the int slot array. This class names indices 3 to 10 only; indices 0 to 2 are
     * covered by the array but never written here. A new constant at 11 would also need this count
     * raised to 12, or writes to it throw ArrayIndexOutOfBoundsException.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    /**
     * Alarm counter slot, default 0. Its setter is one of the persisted ones: after a change it
     * stores the description at merged position 12.
     */
    protected static final int INT_alarmCounterValue = 3;

    /**
     * Event state slot, default 0. Its setter keeps the value in memory only and notifies watches
     * without persisting.
     */
    protected static final int INT_eventState = 4;

    /**
     * Mode value slot. It starts at 1, while most other int slots start at 0.
     */
    protected static final int INT_modeValue = 5;

    /**
     * Default 0. The setter is in-memory only.
     */
    protected static final int INT_operationExpected = 6;

    /**
     * Present value slot, default 0, with an in-memory setter.
     */
    protected static final int INT_presentValue = 7;

    /**
     * Reliability slot, default 0, with an in-memory setter.
     */
    protected static final int INT_reliability = 8;

    /**
     * Starts at 3; the only other int default that is not 0 belongs to modeValue.
     */
    protected static final int INT_silenced = 9;

    /**
     * Highest int index, so INT_PROPERTIES_COUNT is exactly one past it.
     */
    protected static final int INT_trackingValue = 10;

    /**
     * Size of the long slot array. Slot 0 is not named here, 1 to 3 hold the event time stamps,
     * and 4 to 13 hold the ten timeUnmanned values.
     */
    private static final int LONG_PROPERTIES_COUNT = 14;

    /**
     * The three event time stamps share the DATETIME codec and default to 0. Their setters do not
     * persist.
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

    protected static final int LONG_eventTimeStamp2ToFault = 2;

    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    /**
     * First of ten TIME-typed slots. Their defaults rise from 64800000 by 1800000 per slot and end
     * at 81000000 for slot 10. Each setter persists at description positions 42 to 51.
     */
    protected static final int LONG_timeUnmanned01 = 4;

    protected static final int LONG_timeUnmanned02 = 5;

    protected static final int LONG_timeUnmanned03 = 6;

    protected static final int LONG_timeUnmanned04 = 7;

    protected static final int LONG_timeUnmanned05 = 8;

    protected static final int LONG_timeUnmanned06 = 9;

    protected static final int LONG_timeUnmanned07 = 10;

    protected static final int LONG_timeUnmanned08 = 11;

    protected static final int LONG_timeUnmanned09 = 12;

    /**
     * Last long slot, index 13, so LONG_PROPERTIES_COUNT 14 is exactly one past it and no long
     * slot above 0 is unnamed.
     */
    protected static final int LONG_timeUnmanned10 = 13;

    /**
     * Size of the boolean array. All 14 indices from 0 to 13 are named here, so unlike the other
     * arrays no slot is left unassigned.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 14;

    /**
     * Maintenance flag, default false, changed in memory only.
     */
    protected static final int BOOLEAN_maintenanceRequiredFlag = 0;

    /**
     * Manned flag, default false. setManned persists it at description position 31.
     */
    protected static final int BOOLEAN_manned = 1;

    /**
     * Status flag slot, default false, with an in-memory setter.
     */
    protected static final int BOOLEAN_statusFlag1InAlarm = 2;

    /**
     * Second status flag, default false, also in memory only.
     */
    protected static final int BOOLEAN_statusFlag2Fault = 3;

    /**
     * First of ten useTimeUnmanned flags at indices 4 to 13. These are the same index numbers as
     * the matching LONG_timeUnmanned slots, though in a separate array. All default to false and
     * are persisted at positions 53 to 62.
     */
    protected static final int BOOLEAN_useTimeUnmanned01 = 4;

    protected static final int BOOLEAN_useTimeUnmanned02 = 5;

    protected static final int BOOLEAN_useTimeUnmanned03 = 6;

    protected static final int BOOLEAN_useTimeUnmanned04 = 7;

    protected static final int BOOLEAN_useTimeUnmanned05 = 8;

    protected static final int BOOLEAN_useTimeUnmanned06 = 9;

    protected static final int BOOLEAN_useTimeUnmanned07 = 10;

    protected static final int BOOLEAN_useTimeUnmanned08 = 11;

    protected static final int BOOLEAN_useTimeUnmanned09 = 12;

    protected static final int BOOLEAN_useTimeUnmanned10 = 13;

    /**
     * Size of the Object slot array. Indices 6 to 24 are named here, and 0 to 5 are not written by
     * this class. The slots hold enum constants, a String and DayOfWeekEnum arrays, so getters
     * cast on read, and a wrong stored type surfaces there as a ClassCastException.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 25;

    /**
     * The three acked-transition slots default to BACnetAckedTransitionEnum.ACKED. Their setters
     * compare with equals and do not persist.
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;

    protected static final int OBJECT_ackedTransition2ToFault = 7;

    protected static final int OBJECT_ackedTransition3ToNormal = 8;

    /**
     * initArrays writes no value here and this class defines no setter for it, so the slot can
     * hold null until something else stores a value.
     */
    protected static final int OBJECT_areaOrgMode = 9;

    /**
     * Object name String. Like areaOrgMode, it gets no default from initArrays and has no setter
     * here, although its description carries a default of its own.
     */
    protected static final int OBJECT_bacnetObjectName = 10;

    /**
     * Ten day-array slots, 11 to 20, each expected to hold a DayOfWeekEnum[]. initArrays does not
     * fill them, this class has no setter for them, and their getters return copies.
     */
    protected static final int OBJECT_DayOfWeekEnumArray_daysUnmanned01 = 11;

    protected static final int OBJECT_DayOfWeekEnumArray_daysUnmanned02 = 12;

    protected static final int OBJECT_DayOfWeekEnumArray_daysUnmanned03 = 13;

    protected static final int OBJECT_DayOfWeekEnumArray_daysUnmanned04 = 14;

    protected static final int OBJECT_DayOfWeekEnumArray_daysUnmanned05 = 15;

    protected static final int OBJECT_DayOfWeekEnumArray_daysUnmanned06 = 16;

    protected static final int OBJECT_DayOfWeekEnumArray_daysUnmanned07 = 17;

    protected static final int OBJECT_DayOfWeekEnumArray_daysUnmanned08 = 18;

    protected static final int OBJECT_DayOfWeekEnumArray_daysUnmanned09 = 19;

    protected static final int OBJECT_DayOfWeekEnumArray_daysUnmanned10 = 20;

    /**
     * initArrays leaves this slot null. The first setImmediateGlobalAlarm call therefore compares
     * against null, sees a change, and stores and persists the value.
     */
    protected static final int OBJECT_immediateGlobalAlarm = 21;

    /**
     * The three mode history slots default to ModeDaEnum.ON. Their setters persist at positions
     * 32, 33 and 34.
     */
    protected static final int OBJECT_modeHistoryFireCtrl = 22;

    protected static final int OBJECT_modeHistoryRT = 23;

    /**
     * Highest Object index, so OBJECT_PROPERTIES_COUNT 25 is one past it.
     */
    protected static final int OBJECT_modeHistorySounders = 24;

    /**
     * Number of group slots passed to createList. This class names 2 to 13, matching the 12
     * ChildGroupDescriptions it adds, and leaves 0 and 1 unnamed.
     */
    private static final int CHILD_GROUPS_COUNT = 14;

    /**
     * Group read with getSingle. Its description is built at merged position 65.
     */
    protected static final int childGroup_bacnetCommand = 2;

    /**
     * Single-child group at position 66, returned through getSingle.
     */
    protected static final int childGroup_incidentAvcDelayed = 3;

    protected static final int childGroup_incidentFireControlsOff = 4;

    protected static final int childGroup_incidentManned = 5;

    protected static final int childGroup_incidentRtOff = 6;

    protected static final int childGroup_incidentSoundersDeactivated = 7;

    protected static final int childGroup_incidentSoundersOff = 8;

    protected static final int childGroup_incidentUnmanned = 9;

    /**
     * This and the next two sub-area groups sit at positions 73 to 75 and are each read with
     * getSingle.
     */
    protected static final int childGroup_subAreaOffFireControls = 10;

    protected static final int childGroup_subAreaOffRts = 11;

    protected static final int childGroup_subAreaOffSounders = 12;

    /**
     * The only multi-child group. Its description allows 1 to 10 with the array flag set, and
     * getVerifications returns its members with toArray.
     */
    protected static final int childGroup_verifications = 13;

    /**
     * Type names this element answers to, including its own. getSuperElements hands out a copy, so
     * the shared static array cannot be changed through the result.
     */
    private static final String[] superElements = {"AreaBaseElem", "ApplicationObjectInterface", "AreaInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

    /**
     * Shared by every instance of this class and its subclasses, and built on first use by the
     * protected constructor or by elementTypeDescription(). getElementTypeDescription returns the
     * field directly, without a null check.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Ensures the class-wide description exists before any instance work. This constructor
     * allocates no slot arrays; the public constructors below add initArrays, and a subclass path
     * that uses only this one has arrays only if it sizes them itself.
     */
    protected AreaBaseElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Builds an element from a map of property and reference values. dsElementInitializerObject
     * must be a static member, since an explicit this(...) argument may not refer to instance
     * state. The arrays are sized and defaulted before setFields runs, so whatever it writes
     * replaces the defaults rather than being overwritten by them.
     */
    public AreaBaseElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Builds an element from encoded data. initArrays runs first so decode finds sized arrays, and
     * anything decoded lands on top of the defaults.
     */
    public AreaBaseElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Plain construction: the description plus defaulted arrays. areaOrgMode, bacnetObjectName,
     * the ten daysUnmanned arrays and immediateGlobalAlarm remain null unless a subclass override
     * of initDerivedPropertiesArrays sets them.
     */
    public AreaBaseElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description from this class's 54 property descriptions, an empty reference list
     * and 12 child groups, each appended after the matching list of FC20Element's description,
     * plus the command list. Every property entry passes its featureArray slot constant and a
     * position number. Positions run from 9 to 62 for properties and 65 to 76 for child groups,
     * and the persisted setters later look up descriptions by these same numbers in the merged
     * property list.
     */
    private static void createElementTypeDescription() {
        // Exactly 54 entries: 8 int, 13 long, 14 boolean and 19 object slots, one per named
        // constant. An entry left unfilled would stay null and be copied into the merged list.
        PropertyDescription[] propertyList = new PropertyDescription[54];
        // Empty: this class adds no references, so the merged reference list equals FC20Element's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Twelve entries, one per childGroup_ constant from 2 to 13.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[12];
        // Only property creation is wrapped. A RuntimeException here is logged and rethrown with a
        // formatted message. An Error such as the NoClassDefFoundError from loadClass is not a
        // RuntimeException, so it passes through unlogged.
        try {
            // Each enum-typed entry gets its class from a cached static field and calls loadClass
            // only while that field is null. The three acked-transition entries share
            // bacnetAckedTransitionEnumClass, so only the first one loads it. Positions 9, 10 and
            // 11 belong to propertyList[0] to [2].
            propertyList[0] = elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false,
                    OBJECT_ackedTransition1ToOffNormal, 9, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                            : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false,
                    OBJECT_ackedTransition2ToFault, 10, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                            : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false,
                    OBJECT_ackedTransition3ToNormal, 11, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                            : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // Like manned and the three modeHistory entries, this entry passes true as the first
            // flag after the category. Its position 12 is the index setAlarmCounterValue passes to
            // storePersistentValue.
            propertyList[3] = elementServices.createPropertyDescription("alarmCounterValue", ElementPropertyType.INT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_alarmCounterValue, 12, int.class,
                    elementServices.getFeatureCodecInt(), null);
            // CONFIG-category enum whose description default is AreaOrgModeEnum.SWITCHING.
            // initDerivedPropertiesArrays does not write this value into the instance slot.
            propertyList[4] = elementServices.createPropertyDescription("areaOrgMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_areaOrgMode, 13,
                    areaOrgModeEnumClass == null ? (areaOrgModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AreaOrgModeEnum")) : areaOrgModeEnumClass, elementServices.getFeatureCodecEnum(),
                    AreaOrgModeEnum.SWITCHING);
            // String entry. java.lang.String is resolved by name through loadClass in the same way
            // as the enum classes.
            propertyList[5] = elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_bacnetObjectName, 14,
                    stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "");
            // Array-valued entry. It passes multiplicity 1 to 7 with the array flag true, where
            // scalars pass 1, 1, false, and its default is a new seven-day array from MONDAY to
            // SUNDAY. Each of the ten day entries builds its own default array, so no two
            // descriptions share one array instance.
            propertyList[6] = elementServices.createPropertyDescription("daysUnmanned01", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 7, true,
                    OBJECT_DayOfWeekEnumArray_daysUnmanned01, 15, dayOfWeekEnumClass == null ? (dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")) : dayOfWeekEnumClass, elementServices.getFeatureCodecEnum(),
                    new DayOfWeekEnum[]{DayOfWeekEnum.MONDAY, DayOfWeekEnum.TUESDAY, DayOfWeekEnum.WEDNESDAY, DayOfWeekEnum.THURSDAY, DayOfWeekEnum.FRIDAY, DayOfWeekEnum.SATURDAY, DayOfWeekEnum.SUNDAY});
            // Position 16 for daysUnmanned02. The positions of the ten day entries rise by one
            // from 15 to 24, in step with their slot constants 11 to 20.
            propertyList[7] = elementServices.createPropertyDescription("daysUnmanned02", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 7, true,
                    OBJECT_DayOfWeekEnumArray_daysUnmanned02, 16, dayOfWeekEnumClass == null ? (dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")) : dayOfWeekEnumClass, elementServices.getFeatureCodecEnum(),
                    new DayOfWeekEnum[]{DayOfWeekEnum.MONDAY, DayOfWeekEnum.TUESDAY, DayOfWeekEnum.WEDNESDAY, DayOfWeekEnum.THURSDAY, DayOfWeekEnum.FRIDAY, DayOfWeekEnum.SATURDAY, DayOfWeekEnum.SUNDAY});
            propertyList[8] = elementServices.createPropertyDescription("daysUnmanned03", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 7, true,
                    OBJECT_DayOfWeekEnumArray_daysUnmanned03, 17, dayOfWeekEnumClass == null ? (dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")) : dayOfWeekEnumClass, elementServices.getFeatureCodecEnum(),
                    new DayOfWeekEnum[]{DayOfWeekEnum.MONDAY, DayOfWeekEnum.TUESDAY, DayOfWeekEnum.WEDNESDAY, DayOfWeekEnum.THURSDAY, DayOfWeekEnum.FRIDAY, DayOfWeekEnum.SATURDAY, DayOfWeekEnum.SUNDAY});
            propertyList[9] = elementServices.createPropertyDescription("daysUnmanned04", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 7, true,
                    OBJECT_DayOfWeekEnumArray_daysUnmanned04, 18, dayOfWeekEnumClass == null ? (dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")) : dayOfWeekEnumClass, elementServices.getFeatureCodecEnum(),
                    new DayOfWeekEnum[]{DayOfWeekEnum.MONDAY, DayOfWeekEnum.TUESDAY, DayOfWeekEnum.WEDNESDAY, DayOfWeekEnum.THURSDAY, DayOfWeekEnum.FRIDAY, DayOfWeekEnum.SATURDAY, DayOfWeekEnum.SUNDAY});
            propertyList[10] = elementServices.createPropertyDescription("daysUnmanned05", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 7, true,
                    OBJECT_DayOfWeekEnumArray_daysUnmanned05, 19, dayOfWeekEnumClass == null ? (dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")) : dayOfWeekEnumClass, elementServices.getFeatureCodecEnum(),
                    new DayOfWeekEnum[]{DayOfWeekEnum.MONDAY, DayOfWeekEnum.TUESDAY, DayOfWeekEnum.WEDNESDAY, DayOfWeekEnum.THURSDAY, DayOfWeekEnum.FRIDAY, DayOfWeekEnum.SATURDAY, DayOfWeekEnum.SUNDAY});
            propertyList[11] = elementServices.createPropertyDescription("daysUnmanned06", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 7, true,
                    OBJECT_DayOfWeekEnumArray_daysUnmanned06, 20, dayOfWeekEnumClass == null ? (dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")) : dayOfWeekEnumClass, elementServices.getFeatureCodecEnum(),
                    new DayOfWeekEnum[]{DayOfWeekEnum.MONDAY, DayOfWeekEnum.TUESDAY, DayOfWeekEnum.WEDNESDAY, DayOfWeekEnum.THURSDAY, DayOfWeekEnum.FRIDAY, DayOfWeekEnum.SATURDAY, DayOfWeekEnum.SUNDAY});
            propertyList[12] = elementServices.createPropertyDescription("daysUnmanned07", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 7, true,
                    OBJECT_DayOfWeekEnumArray_daysUnmanned07, 21, dayOfWeekEnumClass == null ? (dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")) : dayOfWeekEnumClass, elementServices.getFeatureCodecEnum(),
                    new DayOfWeekEnum[]{DayOfWeekEnum.MONDAY, DayOfWeekEnum.TUESDAY, DayOfWeekEnum.WEDNESDAY, DayOfWeekEnum.THURSDAY, DayOfWeekEnum.FRIDAY, DayOfWeekEnum.SATURDAY, DayOfWeekEnum.SUNDAY});
            propertyList[13] = elementServices.createPropertyDescription("daysUnmanned08", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 7, true,
                    OBJECT_DayOfWeekEnumArray_daysUnmanned08, 22, dayOfWeekEnumClass == null ? (dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")) : dayOfWeekEnumClass, elementServices.getFeatureCodecEnum(),
                    new DayOfWeekEnum[]{DayOfWeekEnum.MONDAY, DayOfWeekEnum.TUESDAY, DayOfWeekEnum.WEDNESDAY, DayOfWeekEnum.THURSDAY, DayOfWeekEnum.FRIDAY, DayOfWeekEnum.SATURDAY, DayOfWeekEnum.SUNDAY});
            propertyList[14] = elementServices.createPropertyDescription("daysUnmanned09", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 7, true,
                    OBJECT_DayOfWeekEnumArray_daysUnmanned09, 23, dayOfWeekEnumClass == null ? (dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")) : dayOfWeekEnumClass, elementServices.getFeatureCodecEnum(),
                    new DayOfWeekEnum[]{DayOfWeekEnum.MONDAY, DayOfWeekEnum.TUESDAY, DayOfWeekEnum.WEDNESDAY, DayOfWeekEnum.THURSDAY, DayOfWeekEnum.FRIDAY, DayOfWeekEnum.SATURDAY, DayOfWeekEnum.SUNDAY});
            propertyList[15] = elementServices.createPropertyDescription("daysUnmanned10", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 7, true,
                    OBJECT_DayOfWeekEnumArray_daysUnmanned10, 24, dayOfWeekEnumClass == null ? (dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum")) : dayOfWeekEnumClass, elementServices.getFeatureCodecEnum(),
                    new DayOfWeekEnum[]{DayOfWeekEnum.MONDAY, DayOfWeekEnum.TUESDAY, DayOfWeekEnum.WEDNESDAY, DayOfWeekEnum.THURSDAY, DayOfWeekEnum.FRIDAY, DayOfWeekEnum.SATURDAY, DayOfWeekEnum.SUNDAY});
            // int-typed entries give null as their description default. The actual starting values
            // come from initDerivedPropertiesArrays.
            propertyList[16] = elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_eventState, 25, int.class,
                    elementServices.getFeatureCodecInt(), null);
            // DATETIME entries pair long.class with the date-time codec. The timeUnmanned entries
            // use the same long array with the TIME codec instead.
            propertyList[17] = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false,
                    LONG_eventTimeStamp1ToOffNormal, 26, long.class, elementServices.getFeatureCodecDateTime(), null);
            propertyList[18] = elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false,
                    LONG_eventTimeStamp2ToFault, 27, long.class, elementServices.getFeatureCodecDateTime(), null);
            propertyList[19] = elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false,
                    LONG_eventTimeStamp3ToNormal, 28, long.class, elementServices.getFeatureCodecDateTime(), null);
            // CONFIG enum with default ImmediateGlobalAlarmEnum.OFF. Position 29 is the index
            // setImmediateGlobalAlarm persists.
            propertyList[20] = elementServices.createPropertyDescription("immediateGlobalAlarm", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_immediateGlobalAlarm,
                    29, immediateGlobalAlarmEnumClass == null ? (immediateGlobalAlarmEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ImmediateGlobalAlarmEnum")) : immediateGlobalAlarmEnumClass,
                    elementServices.getFeatureCodecEnum(), ImmediateGlobalAlarmEnum.OFF);
            // Boolean entries pass boolean.class, the boolean codec and a null default.
            propertyList[21] = elementServices.createPropertyDescription("maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false,
                    BOOLEAN_maintenanceRequiredFlag, 30, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // manned is the only boolean entry with the first flag after the category set to true.
            // Its position 31 matches the index setManned persists.
            propertyList[22] = elementServices.createPropertyDescription("manned", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, true, true, 1, 1, false, BOOLEAN_manned, 31, boolean.class,
                    elementServices.getFeatureCodecBoolean(), null);
            // The three modeHistory entries share modeDaEnumClass and the ModeDaEnum.ON default.
            // initDerivedPropertiesArrays also writes ON into their slots, so the two agree.
            propertyList[23] = elementServices.createPropertyDescription("modeHistoryFireCtrl", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_modeHistoryFireCtrl, 32,
                    modeDaEnumClass == null ? (modeDaEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeDaEnum")) : modeDaEnumClass, elementServices.getFeatureCodecEnum(), ModeDaEnum.ON);
            propertyList[24] = elementServices.createPropertyDescription("modeHistoryRT", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_modeHistoryRT, 33,
                    modeDaEnumClass == null ? (modeDaEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeDaEnum")) : modeDaEnumClass, elementServices.getFeatureCodecEnum(), ModeDaEnum.ON);
            propertyList[25] = elementServices.createPropertyDescription("modeHistorySounders", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false,
                    OBJECT_modeHistorySounders, 34, modeDaEnumClass == null ? (modeDaEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeDaEnum")) : modeDaEnumClass, elementServices.getFeatureCodecEnum(),
                    ModeDaEnum.ON);
            // The int entries at positions 35 to 39 are all PROCESS category, and their setters
            // keep values in memory only.
            propertyList[26] = elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_modeValue, 35, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[27] = elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_operationExpected, 36,
                    int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[28] = elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_presentValue, 37, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[29] = elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_reliability, 38, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[30] = elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_silenced, 39, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[31] = elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag1InAlarm,
                    40, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[32] = elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag2Fault, 41,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // TIME entries at positions 42 to 51. Their setters persist, and their starting values
            // are written only in initDerivedPropertiesArrays.
            propertyList[33] = elementServices.createPropertyDescription("timeUnmanned01", ElementPropertyType.TIME, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_timeUnmanned01, 42, long.class,
                    elementServices.getFeatureCodecTime(), null);
            propertyList[34] = elementServices.createPropertyDescription("timeUnmanned02", ElementPropertyType.TIME, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_timeUnmanned02, 43, long.class,
                    elementServices.getFeatureCodecTime(), null);
            propertyList[35] = elementServices.createPropertyDescription("timeUnmanned03", ElementPropertyType.TIME, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_timeUnmanned03, 44, long.class,
                    elementServices.getFeatureCodecTime(), null);
            propertyList[36] = elementServices.createPropertyDescription("timeUnmanned04", ElementPropertyType.TIME, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_timeUnmanned04, 45, long.class,
                    elementServices.getFeatureCodecTime(), null);
            propertyList[37] = elementServices.createPropertyDescription("timeUnmanned05", ElementPropertyType.TIME, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_timeUnmanned05, 46, long.class,
                    elementServices.getFeatureCodecTime(), null);
            propertyList[38] = elementServices.createPropertyDescription("timeUnmanned06", ElementPropertyType.TIME, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_timeUnmanned06, 47, long.class,
                    elementServices.getFeatureCodecTime(), null);
            propertyList[39] = elementServices.createPropertyDescription("timeUnmanned07", ElementPropertyType.TIME, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_timeUnmanned07, 48, long.class,
                    elementServices.getFeatureCodecTime(), null);
            propertyList[40] = elementServices.createPropertyDescription("timeUnmanned08", ElementPropertyType.TIME, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_timeUnmanned08, 49, long.class,
                    elementServices.getFeatureCodecTime(), null);
            propertyList[41] = elementServices.createPropertyDescription("timeUnmanned09", ElementPropertyType.TIME, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_timeUnmanned09, 50, long.class,
                    elementServices.getFeatureCodecTime(), null);
            propertyList[42] = elementServices.createPropertyDescription("timeUnmanned10", ElementPropertyType.TIME, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_timeUnmanned10, 51, long.class,
                    elementServices.getFeatureCodecTime(), null);
            // trackingValue sits at position 52, between the persisted timeUnmanned range (42 to
            // 51) and the persisted useTimeUnmanned range (53 to 62). Its own setter keeps the
            // value in memory only.
            propertyList[43] = elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_trackingValue, 52, int.class,
                    elementServices.getFeatureCodecInt(), null);
            // Positions 53 to 62 hold the ten useTimeUnmanned flags, each persisted by its setter.
            propertyList[44] = elementServices.createPropertyDescription("useTimeUnmanned01", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useTimeUnmanned01, 53,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[45] = elementServices.createPropertyDescription("useTimeUnmanned02", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useTimeUnmanned02, 54,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[46] = elementServices.createPropertyDescription("useTimeUnmanned03", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useTimeUnmanned03, 55,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[47] = elementServices.createPropertyDescription("useTimeUnmanned04", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useTimeUnmanned04, 56,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[48] = elementServices.createPropertyDescription("useTimeUnmanned05", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useTimeUnmanned05, 57,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[49] = elementServices.createPropertyDescription("useTimeUnmanned06", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useTimeUnmanned06, 58,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[50] = elementServices.createPropertyDescription("useTimeUnmanned07", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useTimeUnmanned07, 59,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[51] = elementServices.createPropertyDescription("useTimeUnmanned08", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useTimeUnmanned08, 60,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[52] = elementServices.createPropertyDescription("useTimeUnmanned09", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useTimeUnmanned09, 61,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[53] = elementServices.createPropertyDescription("useTimeUnmanned10", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useTimeUnmanned10, 62,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            // The message comes from the element error template, naming this class and carrying
            // the cause. The same text is logged under the method name static() and then thrown.
            // Because the shared field is assigned only at the very end, a failure leaves it null,
            // and the next constructor or elementTypeDescription() call retries the whole build.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"AreaBaseElem"}, e);
            log.logp(Level.ERROR, "AreaBaseElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Each child group entry types its content as the generic DsElement class and names the
        // concrete element type as a string. Apart from verifications, they pass 1, 1, false like
        // scalar properties, and their getters use getSingle.
        childGroupList[0] = elementServices.createChildGroupDescription("bacnetCommand", FeatureCategory.CONFIG, "BACnetCommandAreaElem", true, 1, 1, false, childGroup_bacnetCommand, 65,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription("incidentAvcDelayed", FeatureCategory.CONFIG, "IncidentIsolPartialAreaAvcDelayedElem", true, 1, 1, false,
                childGroup_incidentAvcDelayed, 66, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription("incidentFireControlsOff", FeatureCategory.CONFIG, "IncidentIsolFireRelatedAreaFireControlElem", true, 1, 1, false,
                childGroup_incidentFireControlsOff, 67, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices
                        .getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription("incidentManned", FeatureCategory.CONFIG, "IncidentInfoOpmodeMannedElem", true, 1, 1, false, childGroup_incidentManned, 68,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription("incidentRtOff", FeatureCategory.CONFIG, "IncidentIsolPartialAreaRtElem", true, 1, 1, false, childGroup_incidentRtOff, 69,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = elementServices.createChildGroupDescription("incidentSoundersDeactivated", FeatureCategory.CONFIG, "IncidentIsolPartialAreaSounderDeactivatedElem", true, 1, 1, false,
                childGroup_incidentSoundersDeactivated, 70, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices
                        .getFeatureCodecChildGroup());
        childGroupList[6] = elementServices.createChildGroupDescription("incidentSoundersOff", FeatureCategory.CONFIG, "IncidentIsolSounderRelatedAreaSounderOffElem", true, 1, 1, false,
                childGroup_incidentSoundersOff, 71, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[7] = elementServices.createChildGroupDescription("incidentUnmanned", FeatureCategory.CONFIG, "IncidentInfoOpmodeUnmannedElem", true, 1, 1, false, childGroup_incidentUnmanned, 72,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[8] = elementServices.createChildGroupDescription("subAreaOffFireControls", FeatureCategory.CONFIG, "SubAreaOffFireControlsElem", true, 1, 1, false, childGroup_subAreaOffFireControls,
                73, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[9] = elementServices.createChildGroupDescription("subAreaOffRts", FeatureCategory.CONFIG, "SubAreaOffRtsElem", true, 1, 1, false, childGroup_subAreaOffRts, 74,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[10] = elementServices.createChildGroupDescription("subAreaOffSounders", FeatureCategory.CONFIG, "SubAreaOffSoundersElem", true, 1, 1, false, childGroup_subAreaOffSounders, 75,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        // Position 76, multiplicity 1 to 10 with the array flag set, matching the array that
        // getVerifications returns.
        childGroupList[11] = elementServices.createChildGroupDescription("verifications", FeatureCategory.CONFIG, "VerificationAlarmElem", true, 1, 10, true, childGroup_verifications, 76,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        // Thirteen commands from CommandPoolImpl are attached to the description. The trailing
        // comma in the initializer is legal Java and adds no element.
        final CommandInfo[] commandInfos =
                {CommandPoolImpl.rqAlarmDelayOff, CommandPoolImpl.rqFireCtrlsPmiOff, CommandPoolImpl.rqFireCtrlsPmiOn, CommandPoolImpl.rqGetAlarmCounter, CommandPoolImpl.rqManned,
                        CommandPoolImpl.rqPmiRtOff, CommandPoolImpl.rqPmiRtOn, CommandPoolImpl.rqResetAlarmCounter, CommandPoolImpl.rqSetAlarmCounter, CommandPoolImpl.rqSetCustomerText,
                        CommandPoolImpl.rqSoundersPmiOff, CommandPoolImpl.rqSoundersPmiOn, CommandPoolImpl.rqUnmanned,};

        // The parent entries always come first. Setters address properties by absolute position:
        // for example, 12 for alarmCounterValue, which is propertyList[3]. Those lookups therefore
        // land on the intended entries only while FC20Element contributes exactly 9 properties
        // ahead of them, and a change in that count shifts every persisted lookup in this class.
        final PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // With referenceList empty, this copy just reproduces the parent's references in a new
        // array.
        final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Child groups are merged the same way, with the parent's entries ahead of this class's
        // 12.
        final ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Assigned last, so this method never leaves a partly built description in the shared
        // field. It is filed under Discipline.FIRE, ElementCategory.UNDEFINED and the type name
        // AreaBaseElem.
        elementTypeDescription =
                elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "AreaBaseElem", false,
                        78);
    }

    /**
     * Gives this instance fresh typed arrays sized by the *_COUNT constants, then writes defaults.
     * Every public constructor calls it before setFields or decode. Calling it again later would
     * discard all current values and children.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // createList builds the child group container with 14 group slots, indexed by the
        // childGroup_ constants.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // This call is virtual. A subclass override runs here, during construction, before that
        // subclass's own instance field initialisers have run.
        initDerivedPropertiesArrays();
    }

    /**
     * {@inheritDoc}
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are written first, so values set below win for any slot both
        // write. Only the slots listed below get defaults; the areaOrgMode, bacnetObjectName,
        // daysUnmanned and immediateGlobalAlarm slots are left as the new array holds them.
        super.initDerivedPropertiesArrays();
        // These enum defaults repeat the ACKED default given in the acked-transition descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        // Each (int) cast of a long literal keeps its value for these small constants.
        featureArray.intProperties[INT_alarmCounterValue] = (int) 0L;
        featureArray.intProperties[INT_eventState] = (int) 0L;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
        featureArray.booleanProperties[BOOLEAN_manned] = false;
        // ON here matches the default named in each modeHistory description, so a first set to ON
        // sees no change and stores nothing.
        featureArray.objectProperties[OBJECT_modeHistoryFireCtrl] = ModeDaEnum.ON;
        featureArray.objectProperties[OBJECT_modeHistoryRT] = ModeDaEnum.ON;
        featureArray.objectProperties[OBJECT_modeHistorySounders] = ModeDaEnum.ON;
        // modeValue starts at 1 and silenced at 3; the other int slots named here start at 0.
        featureArray.intProperties[INT_modeValue] = (int) 1L;
        featureArray.intProperties[INT_operationExpected] = (int) 0L;
        featureArray.intProperties[INT_presentValue] = (int) 0L;
        featureArray.intProperties[INT_reliability] = (int) 0L;
        featureArray.intProperties[INT_silenced] = (int) 3L;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        // The ten time slots start 1800000 apart, from 64800000 for slot 01 to 81000000 for slot
        // 10. For example, slot 02 is 64800000 + 1800000 = 66600000.
        featureArray.longProperties[LONG_timeUnmanned01] = 64800000L;
        featureArray.longProperties[LONG_timeUnmanned02] = 66600000L;
        featureArray.longProperties[LONG_timeUnmanned03] = 68400000L;
        featureArray.longProperties[LONG_timeUnmanned04] = 70200000L;
        featureArray.longProperties[LONG_timeUnmanned05] = 72000000L;
        featureArray.longProperties[LONG_timeUnmanned06] = 73800000L;
        featureArray.longProperties[LONG_timeUnmanned07] = 75600000L;
        featureArray.longProperties[LONG_timeUnmanned08] = 77400000L;
        featureArray.longProperties[LONG_timeUnmanned09] = 79200000L;
        featureArray.longProperties[LONG_timeUnmanned10] = 81000000L;
        featureArray.intProperties[INT_trackingValue] = (int) 0L;
        // All ten useTimeUnmanned flags start false.
        featureArray.booleanProperties[BOOLEAN_useTimeUnmanned01] = false;
        featureArray.booleanProperties[BOOLEAN_useTimeUnmanned02] = false;
        featureArray.booleanProperties[BOOLEAN_useTimeUnmanned03] = false;
        featureArray.booleanProperties[BOOLEAN_useTimeUnmanned04] = false;
        featureArray.booleanProperties[BOOLEAN_useTimeUnmanned05] = false;
        featureArray.booleanProperties[BOOLEAN_useTimeUnmanned06] = false;
        featureArray.booleanProperties[BOOLEAN_useTimeUnmanned07] = false;
        featureArray.booleanProperties[BOOLEAN_useTimeUnmanned08] = false;
        featureArray.booleanProperties[BOOLEAN_useTimeUnmanned09] = false;
        featureArray.booleanProperties[BOOLEAN_useTimeUnmanned10] = false;
    }

    /**
     * {@inheritDoc}
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared field without building it. Every public constructor passes through
        // the protected one, which builds the description first.
        return elementTypeDescription;
    }

    /**
     * Returns an ElementTypeDescription that describes this Element type.
     * 
     * @return An ElementTypeDescription that describes this Element type.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static entry point that builds the description on demand, so it works before any
        // instance exists. The add and remove child methods use it to find their group
        // descriptions.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * {@inheritDoc}
     */
    public String[] getSuperElements() {
        // Copies into a new array of the same length, so callers may change the result without
        // touching superElements.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Reads the slot without taking the lock the setters use, and returns whatever value was
     * stored last.
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        return ((BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]);
    }

    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return ((BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault]);
    }

    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return ((BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]);
    }

    /**
     * Returns the raw int counter. A value written by setAlarmCounterValue shows here even when
     * its store failed.
     */
    public int getAlarmCounterValue() {
        return featureArray.intProperties[INT_alarmCounterValue];
    }

    /**
     * initArrays writes no default for this slot, so the result can be null.
     */
    public AreaOrgModeEnum getAreaOrgMode() {
        return ((AreaOrgModeEnum) featureArray.objectProperties[OBJECT_areaOrgMode]);
    }

    /**
     * Can return null for the same reason, since no default String is written into the slot.
     */
    public String getBacnetObjectName() {
        return ((String) featureArray.objectProperties[OBJECT_bacnetObjectName]);
    }

    /**
     * Returns a new array with the same elements, so changes to the result do not reach the stored
     * array. The length is read through a cast first, so a null slot throws NullPointerException
     * and a slot of another type throws ClassCastException.
     */
    public DayOfWeekEnum[] getDaysUnmanned01() {
        final int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned01]).length;
        final DayOfWeekEnum[] newArray = new DayOfWeekEnum[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned01], 0, newArray, 0, arrayLength);
        return newArray;
    }

    public DayOfWeekEnum[] getDaysUnmanned02() {
        final int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned02]).length;
        final DayOfWeekEnum[] newArray = new DayOfWeekEnum[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned02], 0, newArray, 0, arrayLength);
        return newArray;
    }

    public DayOfWeekEnum[] getDaysUnmanned03() {
        final int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned03]).length;
        final DayOfWeekEnum[] newArray = new DayOfWeekEnum[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned03], 0, newArray, 0, arrayLength);
        return newArray;
    }

    public DayOfWeekEnum[] getDaysUnmanned04() {
        final int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned04]).length;
        final DayOfWeekEnum[] newArray = new DayOfWeekEnum[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned04], 0, newArray, 0, arrayLength);
        return newArray;
    }

    public DayOfWeekEnum[] getDaysUnmanned05() {
        final int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned05]).length;
        final DayOfWeekEnum[] newArray = new DayOfWeekEnum[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned05], 0, newArray, 0, arrayLength);
        return newArray;
    }

    public DayOfWeekEnum[] getDaysUnmanned06() {
        final int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned06]).length;
        final DayOfWeekEnum[] newArray = new DayOfWeekEnum[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned06], 0, newArray, 0, arrayLength);
        return newArray;
    }

    public DayOfWeekEnum[] getDaysUnmanned07() {
        final int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned07]).length;
        final DayOfWeekEnum[] newArray = new DayOfWeekEnum[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned07], 0, newArray, 0, arrayLength);
        return newArray;
    }

    public DayOfWeekEnum[] getDaysUnmanned08() {
        final int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned08]).length;
        final DayOfWeekEnum[] newArray = new DayOfWeekEnum[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned08], 0, newArray, 0, arrayLength);
        return newArray;
    }

    public DayOfWeekEnum[] getDaysUnmanned09() {
        final int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned09]).length;
        final DayOfWeekEnum[] newArray = new DayOfWeekEnum[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned09], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     * Same copy scheme for the tenth day slot, index 20, the highest day-array index.
     */
    public DayOfWeekEnum[] getDaysUnmanned10() {
        final int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned10]).length;
        final DayOfWeekEnum[] newArray = new DayOfWeekEnum[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_daysUnmanned10], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     * Event state as last stored, starting at 0.
     */
    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    /**
     * The long value as stored. No conversion is applied; the DATETIME codec in the description
     * concerns encoding only.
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

    /**
     * Can return null until setImmediateGlobalAlarm stores a value, because the slot gets no
     * default.
     */
    public ImmediateGlobalAlarmEnum getImmediateGlobalAlarm() {
        return ((ImmediateGlobalAlarmEnum) featureArray.objectProperties[OBJECT_immediateGlobalAlarm]);
    }

    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

    /**
     * The in-memory flag, which setManned changes before its persistence call.
     */
    public boolean getManned() {
        return featureArray.booleanProperties[BOOLEAN_manned];
    }

    /**
     * ON after construction, via initDerivedPropertiesArrays.
     */
    public ModeDaEnum getModeHistoryFireCtrl() {
        return ((ModeDaEnum) featureArray.objectProperties[OBJECT_modeHistoryFireCtrl]);
    }

    public ModeDaEnum getModeHistoryRT() {
        return ((ModeDaEnum) featureArray.objectProperties[OBJECT_modeHistoryRT]);
    }

    public ModeDaEnum getModeHistorySounders() {
        return ((ModeDaEnum) featureArray.objectProperties[OBJECT_modeHistorySounders]);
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

    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }

    /**
     * Starts at 3 rather than 0.
     */
    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }

    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    /**
     * Returns the raw long for slot 01, 64800000 by default.
     */
    public long getTimeUnmanned01() {
        return featureArray.longProperties[LONG_timeUnmanned01];
    }

    public long getTimeUnmanned02() {
        return featureArray.longProperties[LONG_timeUnmanned02];
    }

    public long getTimeUnmanned03() {
        return featureArray.longProperties[LONG_timeUnmanned03];
    }

    public long getTimeUnmanned04() {
        return featureArray.longProperties[LONG_timeUnmanned04];
    }

    public long getTimeUnmanned05() {
        return featureArray.longProperties[LONG_timeUnmanned05];
    }

    public long getTimeUnmanned06() {
        return featureArray.longProperties[LONG_timeUnmanned06];
    }

    public long getTimeUnmanned07() {
        return featureArray.longProperties[LONG_timeUnmanned07];
    }

    public long getTimeUnmanned08() {
        return featureArray.longProperties[LONG_timeUnmanned08];
    }

    public long getTimeUnmanned09() {
        return featureArray.longProperties[LONG_timeUnmanned09];
    }

    /**
     * Slot 10, 81000000 by default.
     */
    public long getTimeUnmanned10() {
        return featureArray.longProperties[LONG_timeUnmanned10];
    }

    /**
     * Starts at 0 and is changed only in memory by setTrackingValue.
     */
    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }

    /**
     * The flag is independent of getTimeUnmanned01; nothing in this class links the two values.
     */
    public boolean getUseTimeUnmanned01() {
        return featureArray.booleanProperties[BOOLEAN_useTimeUnmanned01];
    }

    public boolean getUseTimeUnmanned02() {
        return featureArray.booleanProperties[BOOLEAN_useTimeUnmanned02];
    }

    public boolean getUseTimeUnmanned03() {
        return featureArray.booleanProperties[BOOLEAN_useTimeUnmanned03];
    }

    public boolean getUseTimeUnmanned04() {
        return featureArray.booleanProperties[BOOLEAN_useTimeUnmanned04];
    }

    public boolean getUseTimeUnmanned05() {
        return featureArray.booleanProperties[BOOLEAN_useTimeUnmanned05];
    }

    public boolean getUseTimeUnmanned06() {
        return featureArray.booleanProperties[BOOLEAN_useTimeUnmanned06];
    }

    public boolean getUseTimeUnmanned07() {
        return featureArray.booleanProperties[BOOLEAN_useTimeUnmanned07];
    }

    public boolean getUseTimeUnmanned08() {
        return featureArray.booleanProperties[BOOLEAN_useTimeUnmanned08];
    }

    public boolean getUseTimeUnmanned09() {
        return featureArray.booleanProperties[BOOLEAN_useTimeUnmanned09];
    }

    public boolean getUseTimeUnmanned10() {
        return featureArray.booleanProperties[BOOLEAN_useTimeUnmanned10];
    }

    /**
     * Enum setters compare with value.equals, so a null argument throws NullPointerException
     * before anything changes. Synchronizing on this makes the compare and the write one step
     * against other setters. Both branches return true, and this property is not persisted.
     */
    public final boolean setAckedTransition1ToOffNormal(final BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!(value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Same pattern for the OBJECT_ackedTransition2ToFault slot. Watches are notified only when the
     * value really changes.
     */
    public final boolean setAckedTransition2ToFault(final BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!(value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Third acked-transition setter. Setting ACKED right after construction matches the default,
     * so it returns true without notifying.
     */
    public final boolean setAckedTransition3ToNormal(final BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!(value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Persisted int setter. The slot is overwritten first, then storePersistentValue gets the
     * description at merged position 12 with that same index. If storing fails, the method returns
     * false, the new value stays in the slot and watches are not notified. Example: current 0, set
     * 5, so the slot becomes 5, the store succeeds, watches are notified and the method returns
     * true.
     */
    public final boolean setAlarmCounterValue(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_alarmCounterValue]) {
                featureArray.intProperties[INT_alarmCounterValue] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Primitive setters compare with !=, so an equal value skips both the write and the
     * notification.
     */
    public final boolean setEventState(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_eventState]) {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * The full 64-bit values are compared, so any difference counts as a change.
     */
    public final boolean setEventTimeStamp1ToOffNormal(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * In memory only, like the other two time stamp setters.
     */
    public final boolean setEventTimeStamp2ToFault(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setEventTimeStamp3ToNormal(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Persists at position 29. The first call after construction compares against a null slot,
     * which equals reports as different, so that call always writes and tries to store.
     */
    public final boolean setImmediateGlobalAlarm(final ImmediateGlobalAlarmEnum value) {
        synchronized (this) {
            if (!(value.equals(featureArray.objectProperties[OBJECT_immediateGlobalAlarm]))) {
                featureArray.objectProperties[OBJECT_immediateGlobalAlarm] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * In memory only, like the status and event fields.
     */
    public final boolean setMaintenanceRequiredFlag(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Persists at position 31. A failed store returns false after the flag has already changed in
     * the slot.
     */
    public final boolean setManned(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_manned]) {
                featureArray.booleanProperties[BOOLEAN_manned] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Persists at position 32. The slot starts at ON, so a first set to ON returns true without
     * storing.
     */
    public final boolean setModeHistoryFireCtrl(final ModeDaEnum value) {
        synchronized (this) {
            if (!(value.equals(featureArray.objectProperties[OBJECT_modeHistoryFireCtrl]))) {
                featureArray.objectProperties[OBJECT_modeHistoryFireCtrl] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Same scheme as setModeHistoryFireCtrl, for the RT slot and position 33.
     */
    public final boolean setModeHistoryRT(final ModeDaEnum value) {
        synchronized (this) {
            if (!(value.equals(featureArray.objectProperties[OBJECT_modeHistoryRT]))) {
                featureArray.objectProperties[OBJECT_modeHistoryRT] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Position 34, the last of the three persisted mode history setters.
     */
    public final boolean setModeHistorySounders(final ModeDaEnum value) {
        synchronized (this) {
            if (!(value.equals(featureArray.objectProperties[OBJECT_modeHistorySounders]))) {
                featureArray.objectProperties[OBJECT_modeHistorySounders] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * In memory only. notifyElementWatches is called while this thread holds the element's
     * monitor.
     */
    public final boolean setModeValue(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Returns true whether or not the value changed; this setter has no false path.
     */
    public final boolean setOperationExpected(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Same unpersisted pattern, for INT_presentValue.
     */
    public final boolean setPresentValue(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * In-memory setter for the reliability slot, which starts at 0.
     */
    public final boolean setReliability(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Setting 3 right after construction matches the default and produces no notification.
     */
    public final boolean setSilenced(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Boolean status setter without persistence.
     */
    public final boolean setStatusFlag1InAlarm(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Same pattern for the fault flag.
     */
    public final boolean setStatusFlag2Fault(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Persists at position 42, the start of the timeUnmanned range. setTimeUnmannedNN persists at
     * 41 + NN, so slot 10 is at 51.
     */
    public final boolean setTimeUnmanned01(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_timeUnmanned01]) {
                featureArray.longProperties[LONG_timeUnmanned01] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Position 43 is 41 + 2, following the same rule as the other time setters.
     */
    public final boolean setTimeUnmanned02(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_timeUnmanned02]) {
                featureArray.longProperties[LONG_timeUnmanned02] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setTimeUnmanned03(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_timeUnmanned03]) {
                featureArray.longProperties[LONG_timeUnmanned03] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setTimeUnmanned04(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_timeUnmanned04]) {
                featureArray.longProperties[LONG_timeUnmanned04] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setTimeUnmanned05(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_timeUnmanned05]) {
                featureArray.longProperties[LONG_timeUnmanned05] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setTimeUnmanned06(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_timeUnmanned06]) {
                featureArray.longProperties[LONG_timeUnmanned06] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setTimeUnmanned07(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_timeUnmanned07]) {
                featureArray.longProperties[LONG_timeUnmanned07] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setTimeUnmanned08(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_timeUnmanned08]) {
                featureArray.longProperties[LONG_timeUnmanned08] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setTimeUnmanned09(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_timeUnmanned09]) {
                featureArray.longProperties[LONG_timeUnmanned09] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Position 51 is the end of the timeUnmanned range.
     */
    public final boolean setTimeUnmanned10(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_timeUnmanned10]) {
                featureArray.longProperties[LONG_timeUnmanned10] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[51], 51)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Not persisted, unlike the neighbouring timeUnmanned and useTimeUnmanned setters.
     */
    public final boolean setTrackingValue(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_trackingValue]) {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Persists at position 52 + NN, so setUseTimeUnmanned01 stores at 53 and setUseTimeUnmanned10
     * at 62.
     */
    public final boolean setUseTimeUnmanned01(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useTimeUnmanned01]) {
                featureArray.booleanProperties[BOOLEAN_useTimeUnmanned01] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[53], 53)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setUseTimeUnmanned02(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useTimeUnmanned02]) {
                featureArray.booleanProperties[BOOLEAN_useTimeUnmanned02] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[54], 54)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setUseTimeUnmanned03(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useTimeUnmanned03]) {
                featureArray.booleanProperties[BOOLEAN_useTimeUnmanned03] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[55], 55)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setUseTimeUnmanned04(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useTimeUnmanned04]) {
                featureArray.booleanProperties[BOOLEAN_useTimeUnmanned04] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[56], 56)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setUseTimeUnmanned05(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useTimeUnmanned05]) {
                featureArray.booleanProperties[BOOLEAN_useTimeUnmanned05] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[57], 57)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setUseTimeUnmanned06(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useTimeUnmanned06]) {
                featureArray.booleanProperties[BOOLEAN_useTimeUnmanned06] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[58], 58)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setUseTimeUnmanned07(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useTimeUnmanned07]) {
                featureArray.booleanProperties[BOOLEAN_useTimeUnmanned07] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[59], 59)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setUseTimeUnmanned08(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useTimeUnmanned08]) {
                featureArray.booleanProperties[BOOLEAN_useTimeUnmanned08] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[60], 60)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    public final boolean setUseTimeUnmanned09(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useTimeUnmanned09]) {
                featureArray.booleanProperties[BOOLEAN_useTimeUnmanned09] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[61], 61)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * Position 62 is the highest property position passed to storePersistentValue in this class.
     */
    public final boolean setUseTimeUnmanned10(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useTimeUnmanned10]) {
                featureArray.booleanProperties[BOOLEAN_useTimeUnmanned10] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[62], 62)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }

        }
    }

    /**
     * @return A BACnetCommandAreaElem Element
     */
    public BACnetCommandAreaElem getBacnetCommand() {
        // getSingle fetches the child held in group 2, and the cast assumes it is a
        // BACnetCommandAreaElem. The description names that type only as a string.
        return ((BACnetCommandAreaElem) featureArray.childGroupList.getSingle(childGroup_bacnetCommand));
    }

    /**
     * @return A IncidentIsolPartialAreaAvcDelayedElem Element
     */
    public IncidentIsolPartialAreaAvcDelayedElem getIncidentAvcDelayed() {
        // Single child of group 3, cast to the type named in its description.
        return ((IncidentIsolPartialAreaAvcDelayedElem) featureArray.childGroupList.getSingle(childGroup_incidentAvcDelayed));
    }

    /**
     * @return A IncidentIsolFireRelatedAreaFireControlElem Element
     */
    public IncidentIsolFireRelatedAreaFireControlElem getIncidentFireControlsOff() {
        return ((IncidentIsolFireRelatedAreaFireControlElem) featureArray.childGroupList.getSingle(childGroup_incidentFireControlsOff));
    }

    /**
     * @return A IncidentInfoOpmodeMannedElem Element
     */
    public IncidentInfoOpmodeMannedElem getIncidentManned() {
        return ((IncidentInfoOpmodeMannedElem) featureArray.childGroupList.getSingle(childGroup_incidentManned));
    }

    /**
     * @return A IncidentIsolPartialAreaRtElem Element
     */
    public IncidentIsolPartialAreaRtElem getIncidentRtOff() {
        return ((IncidentIsolPartialAreaRtElem) featureArray.childGroupList.getSingle(childGroup_incidentRtOff));
    }

    /**
     * @return A IncidentIsolPartialAreaSounderDeactivatedElem Element
     */
    public IncidentIsolPartialAreaSounderDeactivatedElem getIncidentSoundersDeactivated() {
        return ((IncidentIsolPartialAreaSounderDeactivatedElem) featureArray.childGroupList.getSingle(childGroup_incidentSoundersDeactivated));
    }

    /**
     * @return A IncidentIsolSounderRelatedAreaSounderOffElem Element
     */
    public IncidentIsolSounderRelatedAreaSounderOffElem getIncidentSoundersOff() {
        return ((IncidentIsolSounderRelatedAreaSounderOffElem) featureArray.childGroupList.getSingle(childGroup_incidentSoundersOff));
    }

    /**
     * @return A IncidentInfoOpmodeUnmannedElem Element
     */
    public IncidentInfoOpmodeUnmannedElem getIncidentUnmanned() {
        // Group 9, cast to IncidentInfoOpmodeUnmannedElem.
        return ((IncidentInfoOpmodeUnmannedElem) featureArray.childGroupList.getSingle(childGroup_incidentUnmanned));
    }

    /**
     * @return A SubAreaOffFireControlsElem Element
     */
    public SubAreaOffFireControlsElem getSubAreaOffFireControls() {
        return ((SubAreaOffFireControlsElem) featureArray.childGroupList.getSingle(childGroup_subAreaOffFireControls));
    }

    /**
     * @return A SubAreaOffRtsElem Element
     */
    public SubAreaOffRtsElem getSubAreaOffRts() {
        return ((SubAreaOffRtsElem) featureArray.childGroupList.getSingle(childGroup_subAreaOffRts));
    }

    /**
     * @return A SubAreaOffSoundersElem Element
     */
    public SubAreaOffSoundersElem getSubAreaOffSounders() {
        return ((SubAreaOffSoundersElem) featureArray.childGroupList.getSingle(childGroup_subAreaOffSounders));
    }

    /**
     * @return An array of VerificationAlarmElem Elements
     */
    public VerificationAlarmElem[] getVerifications() {
        // The typed empty array is passed so that the returned array can carry the
        // VerificationAlarmElem component type needed by the cast.
        return ((VerificationAlarmElem[]) featureArray.childGroupList.toArray(new VerificationAlarmElem[0], childGroup_verifications));
    }

    public int addToBacnetCommand(BACnetCommandAreaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the group description through the static elementTypeDescription(), which builds
        // it if needed, and delegates to addChild. The declared exceptions, including
        // NotInConfigurationModeException, come from that call.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetCommand));
    }

    public int removeFromBacnetCommand(BACnetCommandAreaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Counterpart of addToBacnetCommand, calling removeChild on the same group description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetCommand));
    }

    public int addToIncidentAvcDelayed(IncidentIsolPartialAreaAvcDelayedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same delegation for group 3. The parameter type restricts callers at compile time to the
        // element type that getIncidentAvcDelayed casts to.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAvcDelayed));
    }

    public int removeFromIncidentAvcDelayed(IncidentIsolPartialAreaAvcDelayedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAvcDelayed));
    }

    public int addToIncidentFireControlsOff(IncidentIsolFireRelatedAreaFireControlElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFireControlsOff));
    }

    public int removeFromIncidentFireControlsOff(IncidentIsolFireRelatedAreaFireControlElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFireControlsOff));
    }

    public int addToIncidentManned(IncidentInfoOpmodeMannedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentManned));
    }

    public int removeFromIncidentManned(IncidentInfoOpmodeMannedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentManned));
    }

    public int addToIncidentRtOff(IncidentIsolPartialAreaRtElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRtOff));
    }

    public int removeFromIncidentRtOff(IncidentIsolPartialAreaRtElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRtOff));
    }

    public int addToIncidentSoundersDeactivated(IncidentIsolPartialAreaSounderDeactivatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSoundersDeactivated));
    }

    public int removeFromIncidentSoundersDeactivated(IncidentIsolPartialAreaSounderDeactivatedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSoundersDeactivated));
    }

    public int addToIncidentSoundersOff(IncidentIsolSounderRelatedAreaSounderOffElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSoundersOff));
    }

    public int removeFromIncidentSoundersOff(IncidentIsolSounderRelatedAreaSounderOffElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSoundersOff));
    }

    public int addToIncidentUnmanned(IncidentInfoOpmodeUnmannedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Group 9, through addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentUnmanned));
    }

    public int removeFromIncidentUnmanned(IncidentInfoOpmodeUnmannedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentUnmanned));
    }

    public int addToSubAreaOffFireControls(SubAreaOffFireControlsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subAreaOffFireControls));
    }

    public int removeFromSubAreaOffFireControls(SubAreaOffFireControlsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subAreaOffFireControls));
    }

    public int addToSubAreaOffRts(SubAreaOffRtsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subAreaOffRts));
    }

    public int removeFromSubAreaOffRts(SubAreaOffRtsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subAreaOffRts));
    }

    public int addToSubAreaOffSounders(SubAreaOffSoundersElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subAreaOffSounders));
    }

    public int removeFromSubAreaOffSounders(SubAreaOffSoundersElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subAreaOffSounders));
    }

    public int addToVerifications(VerificationAlarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The limit of 10 members lives in the group description that is passed to addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_verifications));
    }

    public int removeFromVerifications(VerificationAlarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes one verification through removeChild with the group 13 description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_verifications));
    }

    // Lazily resolved class objects used in the property and child group descriptions
    static Class bacnetAckedTransitionEnumClass;

    /**
     * Cached class for AreaOrgModeEnum, null until the description is first built.
     */
    static Class areaOrgModeEnumClass;

    /**
     * Cached String class, set through loadClass.
     */
    static Class stringClass;

    /**
     * Shared by all ten daysUnmanned entries.
     */
    static Class dayOfWeekEnumClass;

    static Class immediateGlobalAlarmEnumClass;

    /**
     * Shared by the three modeHistory entries.
     */
    static Class modeDaEnumClass;

    /**
     * Shared by all 12 child group descriptions.
     */
    static Class dsElementClass;

    // Resolves a class by name; a missing class is reported as NoClassDefFoundError
    static Class loadClass(String className) {
        // Class.forName with one argument uses the caller's class loader and initialises the
        // class. A ClassNotFoundException becomes a NoClassDefFoundError carrying only the
        // message, not the cause.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Commands supported by this element type.
     */
    public interface Commands extends AreaInterface.Commands, BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {

        /**
         * Each constant re-exports the identical Command value, so code can name it through
         * AreaBaseElem.Commands alongside the inherited command interfaces.
         */
        static final Command RQALARMDELAYOFF = Command.RQALARMDELAYOFF;

        static final Command RQFIRECTRLSPMIOFF = Command.RQFIRECTRLSPMIOFF;

        static final Command RQFIRECTRLSPMION = Command.RQFIRECTRLSPMION;

        static final Command RQGETALARMCOUNTER = Command.RQGETALARMCOUNTER;

        /**
         * The same value as CommandPoolImpl.rqManned lists in the description, exposed under this
         * interface.
         */
        static final Command RQMANNED = Command.RQMANNED;

        static final Command RQPMIRTOFF = Command.RQPMIRTOFF;

        static final Command RQPMIRTON = Command.RQPMIRTON;

        static final Command RQRESETALARMCOUNTER = Command.RQRESETALARMCOUNTER;

        static final Command RQSETALARMCOUNTER = Command.RQSETALARMCOUNTER;

        static final Command RQSOUNDERSPMIOFF = Command.RQSOUNDERSPMIOFF;

        static final Command RQSOUNDERSPMION = Command.RQSOUNDERSPMION;

        /**
         * Last of the twelve constants declared directly on this interface.
         */
        static final Command RQUNMANNED = Command.RQUNMANNED;

    }
}
