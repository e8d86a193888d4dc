/*
 * Holds the data and the static type description of one element of category SECTION in the FIRE
 * discipline. Each instance keeps its values in typed slot arrays on featureArray, and the
 * constants below index those arrays. One shared description lists the inherited entries followed
 * by this class's 17 properties, 24 child groups and its command infos. It is built lazily by the
 * first constructor call or the first elementTypeDescription() call, and the add and remove
 * methods read child-group rules from it. Setters lock the element, store a value only when it
 * differs, then notify element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;

import java.util.Map;

/**
 * Each property constant below is both a slot index into one typed array of featureArray and the
 * objectId passed to that property's description, so the two must move together. The typed arrays
 * overlap in index space: int slot 3 and long slot 3 both exist, so an objectId names a slot only
 * together with its value type. Each *_COUNT constant sizes its array in initArrays and must stay
 * above the highest index used.
 */
public class SectionElem extends FC20Element implements SectionInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {
    /**
     * Size of the int slot array. This class uses int slots 3 to 9, so 10 is the smallest size
     * that fits; slots 0 to 2 are not assigned by this class.
     */
    private static final int INT_PROPERTIES_COUNT = 10;

    /**
     * Int slot for eventState; initDerivedPropertiesArrays starts it at 0.
     */
    protected static final int INT_eventState = 3;
    /**
     * Int slot for modeValue; unlike most int slots here it starts at 1, not 0.
     */
    protected static final int INT_modeValue = 4;
    /**
     * Int slot for operationExpected; starts at 0.
     */
    protected static final int INT_operationExpected = 5;
    /**
     * Int slot for presentValue; starts at 0.
     */
    protected static final int INT_presentValue = 6;
    /**
     * Int slot for reliability; starts at 0.
     */
    protected static final int INT_reliability = 7;
    /**
     * Int slot for silenced; it starts at 3, the only int default here above 1.
     */
    protected static final int INT_silenced = 8;
    /**
     * Int slot 9, the highest int index, which is why INT_PROPERTIES_COUNT is 10.
     */
    protected static final int INT_trackingValue = 9;

    /**
     * The long array holds the three event time stamps in slots 1 to 3. Slot 0 is not assigned by
     * this class, so the count is 4 rather than 3.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Long slot for the to-off-normal time stamp; described with the date-time codec and starting
     * at 0.
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    /**
     * All three boolean slots, 0 to 2, belong to this class, so the count equals the number of
     * boolean properties.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * Boolean slot 0; starts false.
     */
    protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;
    protected static final int BOOLEAN_statusFlag2Fault = 2;

    /**
     * The object array holds the enum and String values in slots 6 to 9. Slots 0 to 5 are not
     * assigned by this class, so the count must be 10 to reach slot 9.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /**
     * Object slots 6 to 8 hold BACnetAckedTransitionEnum values. Both the property description and
     * initDerivedPropertiesArrays give them ACKED as the starting value.
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    /**
     * Object slot for the String name. initDerivedPropertiesArrays assigns it no value here, so
     * the slot stays null until something sets it.
     */
    protected static final int OBJECT_bacnetObjectName = 9;

    /**
     * Size of the child-group list made by createList. Group ids 2 to 25 are used here and ids 0
     * and 1 are not assigned by this class, so 26 positions are needed.
     */
    private static final int CHILD_GROUPS_COUNT = 26;

    /**
     * Child-group ids. Ids 2 to 8 are single-child groups (min 1, max 1) and ids 9 to 25 are
     * collections of 0 to 1024 children. Each id sits at position id minus 2 in the local
     * childGroupList, and its ordinal is id plus 26. Example: bacnetSectionSummary has id 2, list
     * position 0 and ordinal 28.
     */
    protected static final int childGroup_bacnetSectionSummary = 2;
    protected static final int childGroup_incidentDetectorTest = 3;
    protected static final int childGroup_incidentOff = 4;
    protected static final int childGroup_incidentOffAlarmEvaluation = 5;
    protected static final int childGroup_incidentOffMassNotification = 6;
    protected static final int childGroup_incidentReplaceAndTestDeviceNonStationary = 7;
    protected static final int childGroup_incidentWalkTest = 8;
    /**
     * First collection id. zonesAutomatic (id 9) is at list position 7 with ordinal 35. Every id
     * from here to 25 is read through toArray rather than getSingle.
     */
    protected static final int childGroup_zonesAutomatic = 9;
    protected static final int childGroup_zonesEmergency = 10;
    protected static final int childGroup_zonesExtinguishingReporting = 11;
    protected static final int childGroup_zonesFlowSwitch = 12;
    protected static final int childGroup_zonesFse = 13;
    protected static final int childGroup_zonesGas = 14;
    protected static final int childGroup_zonesManual = 15;
    protected static final int childGroup_zonesMassNotification = 16;
    protected static final int childGroup_zonesPowerSupply = 17;
    protected static final int childGroup_zonesSprinkler = 18;
    protected static final int childGroup_zonesStatus = 19;
    protected static final int childGroup_zonesSubsystem = 20;
    protected static final int childGroup_zonesSupervisory = 21;
    protected static final int childGroup_zonesTechnical = 22;
    protected static final int childGroup_zonesTrouble = 23;
    protected static final int childGroup_zonesWaterflow = 24;
    /**
     * Highest child-group id, 25. It sits at list position 23, the last of the 24 local entries,
     * and needs CHILD_GROUPS_COUNT to be at least 26.
     */
    protected static final int childGroup_zonesXC10 = 25;

    /**
     * Names returned by getSuperElements. The class's own name comes first, then the other type
     * names it answers to, in alphabetical order. The array is private and handed out only as a
     * copy, so callers cannot change this shared list.
     */
    private static final String[] superElements = {
        "SectionElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "SectionInterface",
    };

    /**
     * Shared by all instances. It stays null until createElementTypeDescription completes every
     * stage, and a failed build leaves it null so the next call tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Class objects filled on first use by the ternaries in createElementTypeDescription. Each
     * Class.forName lookup therefore runs once per field rather than once per property or child
     * group. dsElementClass serves all 24 child groups.
     */
    static Class ackedTransitionEnumClass;
    static Class stringClass;
    static Class dsElementClass;

    /**
     * Every public constructor chains here first, so the static description exists before
     * initArrays runs or any input is applied. The call to super must come first, as Java
     * requires. This constructor itself allocates no slot arrays.
     */
    protected SectionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Builds an element from a map of property and reference values. initArrays allocates and
     * defaults the slots before setFields runs. Whatever setFields writes therefore lands in
     * allocated arrays and overrides the defaults, while slots it leaves alone keep them.
     */
    public SectionElem(Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: allocate and default through initArrays first, then let
     * decode fill the slots from the buffer. Reversing the two steps would leave decode writing
     * into arrays that initArrays then replaces.
     */
    public SectionElem(com.siemens.fsp.quickstep.codec.DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an element holding only the starting values from initDerivedPropertiesArrays; no map
     * or buffer is applied.
     */
    public SectionElem() throws com.siemens.fsp.quickstep.loader.QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the static type description in four stages. It creates this class's property
     * descriptions, then its child-group descriptions, then collects its command infos. Finally it
     * appends all of them after FC20Element's lists and stores the result. The field is assigned
     * only at the very end, so an exception at any stage leaves it null.
     */
    private static void createElementTypeDescription() {
        // Sized for exactly the 17 own properties. Array order is alphabetical by property name,
        // and ordinals run 9 to 25 in the same order. The reference array is empty, so this class
        // adds no references of its own.
        PropertyDescription[] propertyList = new PropertyDescription[17];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // One entry per child-group id 2 to 25, placed at position id minus 2.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[24];
        // Only the property descriptions are inside this try. A RuntimeException from any of them
        // is logged and rethrown, aborting the build before the child groups are created.
        try {
            // Arguments, in order: name, value type, feature category, summary flag, modifiable,
            // min and max count, collection flag, the slot index used as objectId, ordinal, value
            // class, codec and default value. The value class comes through the cached field. The
            // BACnetAckedTransitionEnum lookup therefore happens here, on the first
            // acked-transition entry, and later entries reuse it.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                      "ackedTransition1ToOffNormal",
                      ElementPropertyType.ENUM,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      OBJECT_ackedTransition1ToOffNormal, //objectId
                      9, // ordinal
                      ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = SectionElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass,
                      AbstractDsElement.elementServices.getFeatureCodecEnum(),
                      BACnetAckedTransitionEnum.ACKED
                );

            // Second acked-transition entry: object slot 7, ordinal 10. The cached class field is
            // already set, so the ternary returns it without another lookup.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                      "ackedTransition2ToFault",
                      ElementPropertyType.ENUM,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      OBJECT_ackedTransition2ToFault, //objectId
                      10, // ordinal
                      ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = SectionElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass,
                      AbstractDsElement.elementServices.getFeatureCodecEnum(),
                      BACnetAckedTransitionEnum.ACKED
                );

            // Third acked-transition entry: object slot 8, ordinal 11, with the same ACKED default
            // as the other two.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                      "ackedTransition3ToNormal",
                      ElementPropertyType.ENUM,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      OBJECT_ackedTransition3ToNormal, //objectId
                      11, // ordinal
                      ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = SectionElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass,
                      AbstractDsElement.elementServices.getFeatureCodecEnum(),
                      BACnetAckedTransitionEnum.ACKED
                );

            // The only own property in the CONFIG category and the only one marked not modifiable.
            // Its description default is the empty string, although no instance slot value is set
            // for it in initDerivedPropertiesArrays. String.class is resolved once through the
            // cached stringClass field.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                      "bacnetObjectName",
                      ElementPropertyType.STRING,
                      FeatureCategory.CONFIG,
                      false, // summaryFlag
                      false, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      OBJECT_bacnetObjectName, //objectId
                      12, // ordinal
                      stringClass == null ? (stringClass = SectionElem.classForName("java.lang.String")) : stringClass,
                      AbstractDsElement.elementServices.getFeatureCodecString(),
                      ""
                );

            // Int PROCESS properties pass int.class, the int codec and a null default in their
            // description. Their per-instance starting values are written by
            // initDerivedPropertiesArrays instead; eventState starts at 0.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                      "eventState",
                      ElementPropertyType.INT,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      INT_eventState, //objectId
                      13, // ordinal
                      int.class,
                      AbstractDsElement.elementServices.getFeatureCodecInt(),
                      null
                );

            // Date-time properties are kept as long values (long.class) and use the date-time
            // codec. objectId 1 here refers to the long array, while int slot 1 is unrelated.
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                      "eventTimeStamp1ToOffNormal",
                      ElementPropertyType.DATETIME,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      LONG_eventTimeStamp1ToOffNormal, //objectId
                      14, // ordinal
                      long.class,
                      AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                      null
                );

            // Second time stamp: long slot 2, ordinal 15; starts at 0 on each instance.
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
                      "eventTimeStamp2ToFault",
                      ElementPropertyType.DATETIME,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      LONG_eventTimeStamp2ToFault, //objectId
                      15, // ordinal
                      long.class,
                      AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                      null
                );

            // Third time stamp: long slot 3, the highest long index, which LONG_PROPERTIES_COUNT
            // of 4 must exceed.
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
                      "eventTimeStamp3ToNormal",
                      ElementPropertyType.DATETIME,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      LONG_eventTimeStamp3ToNormal, //objectId
                      16, // ordinal
                      long.class,
                      AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                      null
                );

            // Boolean properties use boolean.class and the boolean codec. This one is boolean slot
            // 0 and starts false.
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
                      "maintenanceRequiredFlag",
                      ElementPropertyType.BOOLEAN,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      BOOLEAN_maintenanceRequiredFlag, //objectId
                      17, // ordinal
                      boolean.class,
                      AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                      null
                );

            // The description default is null, but each instance starts with modeValue 1 through
            // initDerivedPropertiesArrays. Two defaults exist, and the slot value is what
            // getModeValue returns.
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
                      "modeValue",
                      ElementPropertyType.INT,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      INT_modeValue, //objectId
                      18, // ordinal
                      int.class,
                      AbstractDsElement.elementServices.getFeatureCodecInt(),
                      null
                );

            // Int slot 5, ordinal 19; starts at 0.
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
                      "operationExpected",
                      ElementPropertyType.INT,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      INT_operationExpected, //objectId
                      19, // ordinal
                      int.class,
                      AbstractDsElement.elementServices.getFeatureCodecInt(),
                      null
                );

            // Int slot 6, ordinal 20; starts at 0.
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
                      "presentValue",
                      ElementPropertyType.INT,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      INT_presentValue, //objectId
                      20, // ordinal
                      int.class,
                      AbstractDsElement.elementServices.getFeatureCodecInt(),
                      null
                );

            // Int slot 7, ordinal 21; starts at 0.
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
                      "reliability",
                      ElementPropertyType.INT,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      INT_reliability, //objectId
                      21, // ordinal
                      int.class,
                      AbstractDsElement.elementServices.getFeatureCodecInt(),
                      null
                );

            // Int slot 8, ordinal 22. Each instance starts with silenced 3, so a setSilenced(3) on
            // a fresh element changes nothing and notifies no watch.
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
                      "silenced",
                      ElementPropertyType.INT,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      INT_silenced, //objectId
                      22, // ordinal
                      int.class,
                      AbstractDsElement.elementServices.getFeatureCodecInt(),
                      null
                );

            // Boolean slot 1, ordinal 23; starts false.
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
                      "statusFlag1InAlarm",
                      ElementPropertyType.BOOLEAN,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      BOOLEAN_statusFlag1InAlarm, //objectId
                      23, // ordinal
                      boolean.class,
                      AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                      null
                );

            // Boolean slot 2, the last boolean slot, ordinal 24; starts false.
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
                      "statusFlag2Fault",
                      ElementPropertyType.BOOLEAN,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      BOOLEAN_statusFlag2Fault, //objectId
                      24, // ordinal
                      boolean.class,
                      AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                      null
                );

            // Last own property: ordinal 25 and int slot 9. Adding a property after it would need
            // a new slot constant, a larger count and a larger propertyList.
            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
                      "trackingValue",
                      ElementPropertyType.INT,
                      FeatureCategory.PROCESS,
                      false, // summaryFlag
                      true, // modifiable
                      1, // min
                      1, // max
                      false, // collection
                      INT_trackingValue, //objectId
                      25, // ordinal
                      int.class,
                      AbstractDsElement.elementServices.getFeatureCodecInt(),
                      null
                );

        }
        catch (RuntimeException e) {
            // Builds the error text from a fixed message key, the class name as its only argument
            // and the caught exception.
            String msg = AbstractDsElement.getErrorMessage(
                      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[] {"SectionElem"},
                      e);
            // Logs the text at ERROR level with source SectionElem and method label static()
            // before throwing. The failure is thus recorded even if a caller catches the
            // exception.
            AbstractDsElement.log.logp(
                      com.siemens.fsp.quickstep.logging.Level.ERROR,
                      "SectionElem",
                      "static()",
                      msg.toString());
            // Throwing here leaves elementTypeDescription null. The next protected constructor
            // call or elementTypeDescription() call therefore attempts the whole build again.
            throw new RuntimeException(msg);
        }

        // Child-group arguments, in order: group name, category, element type name of the
        // children, modifiable, min and max count, collection flag, group id, ordinal, value class
        // and codec. The value class is DsElement for every group. These calls sit outside the try
        // above, so an exception here propagates without that handler's logging.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "bacnetSectionSummary",
                  FeatureCategory.CONFIG,
                  "BACnetSectionSummaryElem",
                  true, //modifiable
                  1, // min
                  1, // max
                  false, // collection
                  childGroup_bacnetSectionSummary, // id
                  28, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Single required child of type IncidentTestModeDetectorSummaryElem; id 3 at position 1.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "incidentDetectorTest",
                  FeatureCategory.CONFIG,
                  "IncidentTestModeDetectorSummaryElem",
                  true, //modifiable
                  1, // min
                  1, // max
                  false, // collection
                  childGroup_incidentDetectorTest, // id
                  29, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Single required child of type IncidentIsolSummaryElem. The group is named incidentOff,
        // and getIncidentOff and addToIncidentOff use that child type.
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "incidentOff",
                  FeatureCategory.CONFIG,
                  "IncidentIsolSummaryElem",
                  true, //modifiable
                  1, // min
                  1, // max
                  false, // collection
                  childGroup_incidentOff, // id
                  30, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Single required child of type IncidentIsolAlarmEvaluationElem; id 5 at position 3.
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "incidentOffAlarmEvaluation",
                  FeatureCategory.CONFIG,
                  "IncidentIsolAlarmEvaluationElem",
                  true, //modifiable
                  1, // min
                  1, // max
                  false, // collection
                  childGroup_incidentOffAlarmEvaluation, // id
                  31, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Single required child of type IncidentIsolMassNotificationSummaryElem; id 6 at position
        // 4.
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "incidentOffMassNotification",
                  FeatureCategory.CONFIG,
                  "IncidentIsolMassNotificationSummaryElem",
                  true, //modifiable
                  1, // min
                  1, // max
                  false, // collection
                  childGroup_incidentOffMassNotification, // id
                  32, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Single required child of type IncidentReplaceAndTestDeviceNonStationarySummaryElem; id 7
        // at position 5.
        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "incidentReplaceAndTestDeviceNonStationary",
                  FeatureCategory.CONFIG,
                  "IncidentReplaceAndTestDeviceNonStationarySummaryElem",
                  true, //modifiable
                  1, // min
                  1, // max
                  false, // collection
                  childGroup_incidentReplaceAndTestDeviceNonStationary, // id
                  33, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Last single-child group: IncidentTestModeWalkSummaryElem, id 8 at position 6, ordinal
        // 34.
        childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "incidentWalkTest",
                  FeatureCategory.CONFIG,
                  "IncidentTestModeWalkSummaryElem",
                  true, //modifiable
                  1, // min
                  1, // max
                  false, // collection
                  childGroup_incidentWalkTest, // id
                  34, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // First collection group: 0 to 1024 ZoneAutomaticElem children, so an empty zone list is
        // within bounds. All later groups share these bounds and the collection flag.
        childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesAutomatic",
                  FeatureCategory.CONFIG,
                  "ZoneAutomaticElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesAutomatic, // id
                  35, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneEmergencyElem children; id 10 at position 8.
        childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesEmergency",
                  FeatureCategory.CONFIG,
                  "ZoneEmergencyElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesEmergency, // id
                  36, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneExtinguishingReportingElem children; id 11 at position 9.
        childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesExtinguishingReporting",
                  FeatureCategory.CONFIG,
                  "ZoneExtinguishingReportingElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesExtinguishingReporting, // id
                  37, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneFlowSwitchElem children; id 12 at position 10.
        childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesFlowSwitch",
                  FeatureCategory.CONFIG,
                  "ZoneFlowSwitchElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesFlowSwitch, // id
                  38, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneFseElem children; id 13 at position 11.
        childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesFse",
                  FeatureCategory.CONFIG,
                  "ZoneFseElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesFse, // id
                  39, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneGasElem children; id 14 at position 12.
        childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesGas",
                  FeatureCategory.CONFIG,
                  "ZoneGasElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesGas, // id
                  40, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Children are of type ZoneManualBaseElem, matching the array type in getZonesManual and
        // the parameter type of the manual add and remove methods.
        childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesManual",
                  FeatureCategory.CONFIG,
                  "ZoneManualBaseElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesManual, // id
                  41, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneMassNotificationElem children; id 16 at position 14.
        childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesMassNotification",
                  FeatureCategory.CONFIG,
                  "ZoneMassNotificationElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesMassNotification, // id
                  42, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZonePowerSupplyElem children; id 17 at position 15.
        childGroupList[15] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesPowerSupply",
                  FeatureCategory.CONFIG,
                  "ZonePowerSupplyElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesPowerSupply, // id
                  43, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneSprinklerElem children; id 18 at position 16.
        childGroupList[16] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesSprinkler",
                  FeatureCategory.CONFIG,
                  "ZoneSprinklerElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesSprinkler, // id
                  44, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneStatusElem children; id 19 at position 17.
        childGroupList[17] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesStatus",
                  FeatureCategory.CONFIG,
                  "ZoneStatusElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesStatus, // id
                  45, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // The group name is zonesSubsystem but the child type is ZoneFireSubsystemElem.
        // getZonesSubsystem and the subsystem add and remove methods use that type.
        childGroupList[18] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesSubsystem",
                  FeatureCategory.CONFIG,
                  "ZoneFireSubsystemElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesSubsystem, // id
                  46, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneSupervisoryElem children; id 21 at position 19.
        childGroupList[19] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesSupervisory",
                  FeatureCategory.CONFIG,
                  "ZoneSupervisoryElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesSupervisory, // id
                  47, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneTechnicalElem children; id 22 at position 20.
        childGroupList[20] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesTechnical",
                  FeatureCategory.CONFIG,
                  "ZoneTechnicalElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesTechnical, // id
                  48, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneTroubleElem children; id 23 at position 21.
        childGroupList[21] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesTrouble",
                  FeatureCategory.CONFIG,
                  "ZoneTroubleElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesTrouble, // id
                  49, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Collection of ZoneWaterflowElem children; id 24 at position 22.
        childGroupList[22] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesWaterflow",
                  FeatureCategory.CONFIG,
                  "ZoneWaterflowElem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesWaterflow, // id
                  50, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Last child group: ZoneXC10Elem, id 25 at position 23, ordinal 51. This fills the
        // 24-entry array exactly.
        childGroupList[23] = AbstractDsElement.elementServices.createChildGroupDescription(
                  "zonesXC10",
                  FeatureCategory.CONFIG,
                  "ZoneXC10Elem",
                  true, //modifiable
                  0, // min
                  1024, // max
                  true, // collection
                  childGroup_zonesXC10, // id
                  51, //ordinal position
                  dsElementClass == null ? (dsElementClass = SectionElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
            );

        // Command infos the element type declares, taken from CommandPoolImpl's static CommandInfo
        // fields rather than created here. They are handed to the description alongside the merged
        // lists.
        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqDetectorTestBeginZonesAll,
            CommandPoolImpl.rqDetectorTestBeginZonesManual,
            CommandPoolImpl.rqDetectorTestBeginZonesNonManual,
            CommandPoolImpl.rqDetectorTestEndZonesAll,
            CommandPoolImpl.rqDetectorTestEndZonesManual,
            CommandPoolImpl.rqDetectorTestEndZonesNonManual,
            CommandPoolImpl.rqInstallationTestBegin,
            CommandPoolImpl.rqInstallationTestEnd,
            CommandPoolImpl.rqOffAlarmEvaluation,
            CommandPoolImpl.rqOffZonesAll,
            CommandPoolImpl.rqOffZonesAllLimitedDuration,
            CommandPoolImpl.rqOffZonesManual,
            CommandPoolImpl.rqOffZonesManualLimitedDuration,
            CommandPoolImpl.rqOffZonesNonManual,
            CommandPoolImpl.rqOffZonesNonManualLimitedDuration,
            CommandPoolImpl.rqOnZonesAll,
            CommandPoolImpl.rqOnZonesManual,
            CommandPoolImpl.rqOnZonesNonManual,
            CommandPoolImpl.rqReplaceAndTestDeviceOffNonStationary,
            CommandPoolImpl.rqReplaceAndTestDeviceOnNonStationary,
            CommandPoolImpl.rqSetCustomerText,
            CommandPoolImpl.rqWalkTestBeginZonesAll,
            CommandPoolImpl.rqWalkTestBeginZonesManual,
            CommandPoolImpl.rqWalkTestBeginZonesNonManual,
            CommandPoolImpl.rqWalkTestEndZonesAll,
            CommandPoolImpl.rqWalkTestEndZonesManual,
            CommandPoolImpl.rqWalkTestEndZonesNonManual
        };

        // Merges the properties with the parent's first and own entries after them, so own entry k
        // lands at merged index fatherProperties.length + k. For example, with 20 parent entries,
        // eventState (own entry 4) sits at merged index 24. Slot indices and ordinals are
        // unaffected by this position.
        PropertyDescription[]          fatherProperties    = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[]          newPropertyList     = new PropertyDescription[fatherProperties.length   + propertyList.length];
        System.arraycopy(fatherProperties,   0, newPropertyList,   0, fatherProperties.length);
        System.arraycopy(propertyList,       0, newPropertyList,   fatherProperties.length, propertyList.length);

        // referenceList is empty, so the merged reference array holds the parent's entries in the
        // same order. System.arraycopy copies the references to them, not the descriptions
        // themselves.
        ReferenceDescription[]          fatherReferences    = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[]          newReferenceList    = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList,     0, newReferenceList, fatherReferences.length, referenceList.length);

        // Own child groups follow the parent's in the same way. Lookups by id through
        // getChildGroupDescription in the add and remove methods use the ids set above, not merged
        // positions.
        ChildGroupDescription[]          fatherChildGroups   = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[]      newChildGroupList       = new ChildGroupDescription[fatherChildGroups.length  + childGroupList.length];
        System.arraycopy(fatherChildGroups,  0, newChildGroupList,  0, fatherChildGroups.length);
        System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Stores the merged description in the shared static field. This is the step that ends
        // every later lazy-build check, and it runs only after every stage above has succeeded.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.SECTION,
                "SectionElem",
                false,
                53
            );
    }

    /**
     * Allocates this instance's typed slot arrays, sized by the count constants, and a child-group
     * list with 26 id positions, then writes the starting values. Each public constructor calls it
     * before applying a map or a buffer. Calling it again later would replace every array and
     * reset all values to their defaults.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Calls the parent version first so inherited slots get their starting values, then sets this
     * class's own slots. Own starting values: acked transitions ACKED, time stamps 0, the three
     * flags false, modeValue 1, silenced 3 and the other ints 0. bacnetObjectName is not given a
     * value here.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();

        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;
    }

    /**
     * Returns the shared description without building it. Any constructed instance has already
     * triggered the build through the protected constructor, so this is non-null once an instance
     * exists.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access that builds the description on first use. Every add and remove method goes
     * through here, so they work even if no instance has been constructed before, unless the build
     * throws.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy on each call; a caller that edits the result leaves the shared
     * superElements array unchanged.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Casts object slot 6 to the enum type; it reads ACKED until changed.
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
   }

    /**
     * Casts object slot 7; ACKED until changed.
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
   }

    /**
     * Casts object slot 8; ACKED until changed.
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
   }

    /**
     * Casts object slot 9 to String. This class sets no starting value for the slot, so the result
     * can be null.
     */
    public String getBacnetObjectName() {
        return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
   }

    /**
     * Reads int slot 3 directly; 0 on a fresh element.
     */
    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
   }

    /**
     * Reads long slot 1, the stored date-time value; 0 on a fresh element.
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
   }

    /**
     * Reads long slot 2; 0 on a fresh element.
     */
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
   }

    /**
     * Reads long slot 3; 0 on a fresh element.
     */
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
   }

    /**
     * Reads boolean slot 0; false on a fresh element.
     */
    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
   }

    /**
     * Reads int slot 4; 1 on a fresh element.
     */
    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
   }

    /**
     * Reads int slot 5; 0 on a fresh element.
     */
    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
   }

    /**
     * Reads int slot 6; 0 on a fresh element.
     */
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
   }

    /**
     * Reads int slot 7; 0 on a fresh element.
     */
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
   }

    /**
     * Reads int slot 8; 3 on a fresh element.
     */
    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
   }

    /**
     * Reads boolean slot 1; false on a fresh element.
     */
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
   }

    /**
     * Reads boolean slot 2; false on a fresh element.
     */
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
   }

    /**
     * Reads int slot 9; 0 on a fresh element.
     */
    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
   }

    /**
     * Locks the element, then compares with value.equals. A null argument therefore throws
     * NullPointerException before anything is stored. The slot is written and watches are notified
     * only when the value differs. Passing ACKED to a fresh element stores nothing and notifies no
     * one. Every call that completes returns true.
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
       synchronized(this) {
          if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
            featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Same pattern for object slot 7. Null throws before the comparison, and watches hear only of
     * real changes.
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
       synchronized(this) {
          if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
            featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Same pattern for object slot 8; returns true whether or not the value changed.
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
       synchronized(this) {
          if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
            featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Stores and notifies only on change. A fresh element has eventState 0, so setEventState(0)
     * stores nothing and notifies no watch. setEventState(2) stores 2 and notifies once, and a
     * second setEventState(2) does nothing. Returns true in every case.
     */
    public final boolean setEventState(int value) {
       synchronized(this) {
          if (value != featureArray.intProperties[INT_eventState]) {
            featureArray.intProperties[INT_eventState] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Compares the long time stamp with != and writes long slot 1 only when it differs, notifying
     * watches once per change.
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
       synchronized(this) {
          if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
            featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Same change-only write for long slot 2.
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
       synchronized(this) {
          if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
            featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Same change-only write for long slot 3.
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
       synchronized(this) {
          if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
            featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Writes boolean slot 0 only if the flag flips; setting false on a fresh element leaves
     * watches un-notified.
     */
    public final boolean setMaintenanceRequiredFlag(boolean value) {
       synchronized(this) {
          if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
            featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * A fresh element already holds 1, so setModeValue(1) is a no-op without notification, while
     * setModeValue(0) stores 0 and notifies.
     */
    public final boolean setModeValue(int value) {
       synchronized(this) {
          if (value != featureArray.intProperties[INT_modeValue]) {
            featureArray.intProperties[INT_modeValue] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Change-only write of int slot 5, under the element's lock.
     */
    public final boolean setOperationExpected(int value) {
       synchronized(this) {
          if (value != featureArray.intProperties[INT_operationExpected]) {
            featureArray.intProperties[INT_operationExpected] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Change-only write of int slot 6, under the element's lock.
     */
    public final boolean setPresentValue(int value) {
       synchronized(this) {
          if (value != featureArray.intProperties[INT_presentValue]) {
            featureArray.intProperties[INT_presentValue] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Change-only write of int slot 7, under the element's lock.
     */
    public final boolean setReliability(int value) {
       synchronized(this) {
          if (value != featureArray.intProperties[INT_reliability]) {
            featureArray.intProperties[INT_reliability] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * A fresh element holds 3, so setSilenced(3) changes nothing, whereas any other value is
     * stored and notified once.
     */
    public final boolean setSilenced(int value) {
       synchronized(this) {
          if (value != featureArray.intProperties[INT_silenced]) {
            featureArray.intProperties[INT_silenced] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Writes boolean slot 1 only if the flag flips, then notifies watches.
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
       synchronized(this) {
          if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
            featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Writes boolean slot 2 only if the flag flips, then notifies watches.
     */
    public final boolean setStatusFlag2Fault(boolean value) {
       synchronized(this) {
          if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
            featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Change-only write of int slot 9, the last own int slot.
     */
    public final boolean setTrackingValue(int value) {
       synchronized(this) {
          if (value != featureArray.intProperties[INT_trackingValue]) {
            featureArray.intProperties[INT_trackingValue] = value;
            notifyElementWatches();
          }
          return true;
        }
    }

    /**
     * Single-child group: getSingle fetches the one child for id 2, and the cast assumes it is a
     * BACnetSectionSummaryElem, as the group description declares.
     */
    public BACnetSectionSummaryElem getBacnetSectionSummary() {
        return (BACnetSectionSummaryElem) featureArray.childGroupList.getSingle(childGroup_bacnetSectionSummary);
    }

    /**
     * getSingle for id 3, cast to the declared child type.
     */
    public IncidentTestModeDetectorSummaryElem getIncidentDetectorTest() {
        return (IncidentTestModeDetectorSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentDetectorTest);
    }

    /**
     * getSingle for id 4, cast to IncidentIsolSummaryElem.
     */
    public IncidentIsolSummaryElem getIncidentOff() {
        return (IncidentIsolSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
    }

    /**
     * getSingle for id 5, cast to the declared child type.
     */
    public IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation() {
        return (IncidentIsolAlarmEvaluationElem) featureArray.childGroupList.getSingle(childGroup_incidentOffAlarmEvaluation);
    }

    /**
     * getSingle for id 6, cast to the declared child type.
     */
    public IncidentIsolMassNotificationSummaryElem getIncidentOffMassNotification() {
        return (IncidentIsolMassNotificationSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentOffMassNotification);
    }

    /**
     * getSingle for id 7, cast to the declared child type.
     */
    public IncidentReplaceAndTestDeviceNonStationarySummaryElem getIncidentReplaceAndTestDeviceNonStationary() {
        return (IncidentReplaceAndTestDeviceNonStationarySummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentReplaceAndTestDeviceNonStationary);
    }

    /**
     * getSingle for id 8, the last single-child group.
     */
    public IncidentTestModeWalkSummaryElem getIncidentWalkTest() {
        return (IncidentTestModeWalkSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentWalkTest);
    }

    /**
     * Collection group read through toArray. The zero-length typed array passed in gives the
     * returned array the runtime type that the cast to ZoneAutomaticElem[] needs.
     */
    public ZoneAutomaticElem[] getZonesAutomatic() {
       return (ZoneAutomaticElem[]) featureArray.childGroupList.toArray(new ZoneAutomaticElem[0], childGroup_zonesAutomatic);
    }

    /**
     * toArray for id 10 with a ZoneEmergencyElem template array.
     */
    public ZoneEmergencyElem[] getZonesEmergency() {
       return (ZoneEmergencyElem[]) featureArray.childGroupList.toArray(new ZoneEmergencyElem[0], childGroup_zonesEmergency);
    }

    /**
     * toArray for id 11 with a ZoneExtinguishingReportingElem template array.
     */
    public ZoneExtinguishingReportingElem[] getZonesExtinguishingReporting() {
       return (ZoneExtinguishingReportingElem[]) featureArray.childGroupList.toArray(new ZoneExtinguishingReportingElem[0], childGroup_zonesExtinguishingReporting);
    }

    /**
     * toArray for id 12 with a ZoneFlowSwitchElem template array.
     */
    public ZoneFlowSwitchElem[] getZonesFlowSwitch() {
       return (ZoneFlowSwitchElem[]) featureArray.childGroupList.toArray(new ZoneFlowSwitchElem[0], childGroup_zonesFlowSwitch);
    }

    /**
     * toArray for id 13 with a ZoneFseElem template array.
     */
    public ZoneFseElem[] getZonesFse() {
       return (ZoneFseElem[]) featureArray.childGroupList.toArray(new ZoneFseElem[0], childGroup_zonesFse);
    }

    /**
     * toArray for id 14 with a ZoneGasElem template array.
     */
    public ZoneGasElem[] getZonesGas() {
       return (ZoneGasElem[]) featureArray.childGroupList.toArray(new ZoneGasElem[0], childGroup_zonesGas);
    }

    /**
     * Template and cast use ZoneManualBaseElem, the child type declared for this group.
     */
    public ZoneManualBaseElem[] getZonesManual() {
       return (ZoneManualBaseElem[]) featureArray.childGroupList.toArray(new ZoneManualBaseElem[0], childGroup_zonesManual);
    }

    /**
     * toArray for id 16 with a ZoneMassNotificationElem template array.
     */
    public ZoneMassNotificationElem[] getZonesMassNotification() {
       return (ZoneMassNotificationElem[]) featureArray.childGroupList.toArray(new ZoneMassNotificationElem[0], childGroup_zonesMassNotification);
    }

    /**
     * toArray for id 17 with a ZonePowerSupplyElem template array.
     */
    public ZonePowerSupplyElem[] getZonesPowerSupply() {
       return (ZonePowerSupplyElem[]) featureArray.childGroupList.toArray(new ZonePowerSupplyElem[0], childGroup_zonesPowerSupply);
    }

    /**
     * toArray for id 18 with a ZoneSprinklerElem template array.
     */
    public ZoneSprinklerElem[] getZonesSprinkler() {
       return (ZoneSprinklerElem[]) featureArray.childGroupList.toArray(new ZoneSprinklerElem[0], childGroup_zonesSprinkler);
    }

    /**
     * toArray for id 19 with a ZoneStatusElem template array.
     */
    public ZoneStatusElem[] getZonesStatus() {
       return (ZoneStatusElem[]) featureArray.childGroupList.toArray(new ZoneStatusElem[0], childGroup_zonesStatus);
    }

    /**
     * Template and cast use ZoneFireSubsystemElem, the child type declared for the zonesSubsystem
     * group.
     */
    public ZoneFireSubsystemElem[] getZonesSubsystem() {
       return (ZoneFireSubsystemElem[]) featureArray.childGroupList.toArray(new ZoneFireSubsystemElem[0], childGroup_zonesSubsystem);
    }

    /**
     * toArray for id 21 with a ZoneSupervisoryElem template array.
     */
    public ZoneSupervisoryElem[] getZonesSupervisory() {
       return (ZoneSupervisoryElem[]) featureArray.childGroupList.toArray(new ZoneSupervisoryElem[0], childGroup_zonesSupervisory);
    }

    /**
     * toArray for id 22 with a ZoneTechnicalElem template array.
     */
    public ZoneTechnicalElem[] getZonesTechnical() {
       return (ZoneTechnicalElem[]) featureArray.childGroupList.toArray(new ZoneTechnicalElem[0], childGroup_zonesTechnical);
    }

    /**
     * toArray for id 23 with a ZoneTroubleElem template array.
     */
    public ZoneTroubleElem[] getZonesTrouble() {
       return (ZoneTroubleElem[]) featureArray.childGroupList.toArray(new ZoneTroubleElem[0], childGroup_zonesTrouble);
    }

    /**
     * toArray for id 24 with a ZoneWaterflowElem template array.
     */
    public ZoneWaterflowElem[] getZonesWaterflow() {
       return (ZoneWaterflowElem[]) featureArray.childGroupList.toArray(new ZoneWaterflowElem[0], childGroup_zonesWaterflow);
    }

    /**
     * toArray for id 25, the last group, with a ZoneXC10Elem template array.
     */
    public ZoneXC10Elem[] getZonesXC10() {
       return (ZoneXC10Elem[]) featureArray.childGroupList.toArray(new ZoneXC10Elem[0], childGroup_zonesXC10);
    }

    /**
     * Delegates to addChild with the description of group id 2, fetched from the static
     * description that elementTypeDescription() builds if needed. The declared ClassCastException,
     * IllegalArgumentException and NotInConfigurationModeException can only come from those
     * delegated calls. The int result is whatever addChild returns.
     */
    public int addToBacnetSectionSummary(BACnetSectionSummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetSectionSummary));
    }

    /**
     * Mirror of the add method: removeChild gets the same id-2 group description and its result is
     * returned unchanged.
     */
    public int removeFromBacnetSectionSummary(BACnetSectionSummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetSectionSummary));
    }

    /**
     * addChild with the group description for id 3.
     */
    public int addToIncidentDetectorTest(IncidentTestModeDetectorSummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
    }

    /**
     * removeChild with the group description for id 3.
     */
    public int removeFromIncidentDetectorTest(IncidentTestModeDetectorSummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
    }

    /**
     * addChild with the group description for id 4.
     */
    public int addToIncidentOff(IncidentIsolSummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * removeChild with the group description for id 4.
     */
    public int removeFromIncidentOff(IncidentIsolSummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * addChild with the group description for id 5.
     */
    public int addToIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
    }

    /**
     * removeChild with the group description for id 5.
     */
    public int removeFromIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
    }

    /**
     * addChild with the group description for id 6.
     */
    public int addToIncidentOffMassNotification(IncidentIsolMassNotificationSummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffMassNotification));
    }

    /**
     * removeChild with the group description for id 6.
     */
    public int removeFromIncidentOffMassNotification(IncidentIsolMassNotificationSummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffMassNotification));
    }

    /**
     * addChild with the group description for id 7.
     */
    public int addToIncidentReplaceAndTestDeviceNonStationary(IncidentReplaceAndTestDeviceNonStationarySummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceNonStationary));
    }

    /**
     * removeChild with the group description for id 7.
     */
    public int removeFromIncidentReplaceAndTestDeviceNonStationary(IncidentReplaceAndTestDeviceNonStationarySummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceNonStationary));
    }

    /**
     * addChild with the group description for id 8, the last single-child group.
     */
    public int addToIncidentWalkTest(IncidentTestModeWalkSummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
    }

    /**
     * removeChild with the group description for id 8.
     */
    public int removeFromIncidentWalkTest(IncidentTestModeWalkSummaryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
    }

    /**
     * First collection add. The group description passed to addChild carries min 0, max 1024 and
     * the collection flag.
     */
    public int addToZonesAutomatic(ZoneAutomaticElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesAutomatic));
    }

    /**
     * removeChild with the collection description for id 9.
     */
    public int removeFromZonesAutomatic(ZoneAutomaticElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesAutomatic));
    }

    /**
     * addChild with the collection description for id 10.
     */
    public int addToZonesEmergency(ZoneEmergencyElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesEmergency));
    }

    /**
     * removeChild with the collection description for id 10.
     */
    public int removeFromZonesEmergency(ZoneEmergencyElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesEmergency));
    }

    /**
     * addChild with the collection description for id 11.
     */
    public int addToZonesExtinguishingReporting(ZoneExtinguishingReportingElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesExtinguishingReporting));
    }

    /**
     * removeChild with the collection description for id 11.
     */
    public int removeFromZonesExtinguishingReporting(ZoneExtinguishingReportingElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesExtinguishingReporting));
    }

    /**
     * addChild with the collection description for id 12.
     */
    public int addToZonesFlowSwitch(ZoneFlowSwitchElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesFlowSwitch));
    }

    /**
     * removeChild with the collection description for id 12.
     */
    public int removeFromZonesFlowSwitch(ZoneFlowSwitchElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesFlowSwitch));
    }

    /**
     * addChild with the collection description for id 13.
     */
    public int addToZonesFse(ZoneFseElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesFse));
    }

    /**
     * removeChild with the collection description for id 13.
     */
    public int removeFromZonesFse(ZoneFseElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesFse));
    }

    /**
     * addChild with the collection description for id 14.
     */
    public int addToZonesGas(ZoneGasElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesGas));
    }

    /**
     * removeChild with the collection description for id 14.
     */
    public int removeFromZonesGas(ZoneGasElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesGas));
    }

    /**
     * addChild with the collection description for id 15; the parameter type is
     * ZoneManualBaseElem.
     */
    public int addToZonesManual(ZoneManualBaseElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesManual));
    }

    /**
     * removeChild with the collection description for id 15.
     */
    public int removeFromZonesManual(ZoneManualBaseElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesManual));
    }

    /**
     * addChild with the collection description for id 16.
     */
    public int addToZonesMassNotification(ZoneMassNotificationElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesMassNotification));
    }

    /**
     * removeChild with the collection description for id 16.
     */
    public int removeFromZonesMassNotification(ZoneMassNotificationElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesMassNotification));
    }

    /**
     * addChild with the collection description for id 17.
     */
    public int addToZonesPowerSupply(ZonePowerSupplyElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesPowerSupply));
    }

    /**
     * removeChild with the collection description for id 17.
     */
    public int removeFromZonesPowerSupply(ZonePowerSupplyElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesPowerSupply));
    }

    /**
     * addChild with the collection description for id 18.
     */
    public int addToZonesSprinkler(ZoneSprinklerElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesSprinkler));
    }

    /**
     * removeChild with the collection description for id 18.
     */
    public int removeFromZonesSprinkler(ZoneSprinklerElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesSprinkler));
    }

    /**
     * addChild with the collection description for id 19.
     */
    public int addToZonesStatus(ZoneStatusElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesStatus));
    }

    /**
     * removeChild with the collection description for id 19.
     */
    public int removeFromZonesStatus(ZoneStatusElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesStatus));
    }

    /**
     * addChild with the collection description for id 20; the parameter type is
     * ZoneFireSubsystemElem.
     */
    public int addToZonesSubsystem(ZoneFireSubsystemElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesSubsystem));
    }

    /**
     * removeChild with the collection description for id 20.
     */
    public int removeFromZonesSubsystem(ZoneFireSubsystemElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesSubsystem));
    }

    /**
     * addChild with the collection description for id 21.
     */
    public int addToZonesSupervisory(ZoneSupervisoryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesSupervisory));
    }

    /**
     * removeChild with the collection description for id 21.
     */
    public int removeFromZonesSupervisory(ZoneSupervisoryElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesSupervisory));
    }

    /**
     * addChild with the collection description for id 22.
     */
    public int addToZonesTechnical(ZoneTechnicalElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesTechnical));
    }

    /**
     * removeChild with the collection description for id 22.
     */
    public int removeFromZonesTechnical(ZoneTechnicalElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesTechnical));
    }

    /**
     * addChild with the collection description for id 23.
     */
    public int addToZonesTrouble(ZoneTroubleElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesTrouble));
    }

    /**
     * removeChild with the collection description for id 23.
     */
    public int removeFromZonesTrouble(ZoneTroubleElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesTrouble));
    }

    /**
     * addChild with the collection description for id 24.
     */
    public int addToZonesWaterflow(ZoneWaterflowElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesWaterflow));
    }

    /**
     * removeChild with the collection description for id 24.
     */
    public int removeFromZonesWaterflow(ZoneWaterflowElem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesWaterflow));
    }

    /**
     * addChild with the collection description for id 25, the last group.
     */
    public int addToZonesXC10(ZoneXC10Elem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesXC10));
    }

    /**
     * removeChild with the collection description for id 25.
     */
    public int removeFromZonesXC10(ZoneXC10Elem child) throws java.lang.ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_zonesXC10));
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so the ternaries in createElementTypeDescription can call it without a throws clause. Being
     * an Error, it is not caught by the RuntimeException handler there and passes up unlogged.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Gathers the Commands interfaces of the parent class and the three implemented interfaces,
     * and adds aliases of the tl Command constants. Callers can thus refer to every command
     * through SectionElem.Commands.
     */
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands, SectionInterface.Commands {

        /**
         * Each alias is the same object as the Command constant of the same name; nothing new is
         * created.
         */
        Command RQDETECTORTESTBEGINZONESALL = com.siemens.fsp.epos.tl.Command.RQDETECTORTESTBEGINZONESALL;
        Command RQDETECTORTESTBEGINZONESMANUAL = com.siemens.fsp.epos.tl.Command.RQDETECTORTESTBEGINZONESMANUAL;
        Command RQDETECTORTESTBEGINZONESNONMANUAL = com.siemens.fsp.epos.tl.Command.RQDETECTORTESTBEGINZONESNONMANUAL;
        Command RQDETECTORTESTENDZONESALL = com.siemens.fsp.epos.tl.Command.RQDETECTORTESTENDZONESALL;
        Command RQDETECTORTESTENDZONESMANUAL = com.siemens.fsp.epos.tl.Command.RQDETECTORTESTENDZONESMANUAL;
        Command RQDETECTORTESTENDZONESNONMANUAL = com.siemens.fsp.epos.tl.Command.RQDETECTORTESTENDZONESNONMANUAL;
        Command RQINSTALLATIONTESTBEGIN = com.siemens.fsp.epos.tl.Command.RQINSTALLATIONTESTBEGIN;
        Command RQINSTALLATIONTESTEND = com.siemens.fsp.epos.tl.Command.RQINSTALLATIONTESTEND;
        Command RQOFFALARMEVALUATION = com.siemens.fsp.epos.tl.Command.RQOFFALARMEVALUATION;
        Command RQOFFZONESALL = com.siemens.fsp.epos.tl.Command.RQOFFZONESALL;
        Command RQOFFZONESALLLIMITEDDURATION = com.siemens.fsp.epos.tl.Command.RQOFFZONESALLLIMITEDDURATION;
        Command RQOFFZONESMANUAL = com.siemens.fsp.epos.tl.Command.RQOFFZONESMANUAL;
        Command RQOFFZONESMANUALLIMITEDDURATION = com.siemens.fsp.epos.tl.Command.RQOFFZONESMANUALLIMITEDDURATION;
        Command RQOFFZONESNONMANUAL = com.siemens.fsp.epos.tl.Command.RQOFFZONESNONMANUAL;
        Command RQOFFZONESNONMANUALLIMITEDDURATION = com.siemens.fsp.epos.tl.Command.RQOFFZONESNONMANUALLIMITEDDURATION;
        Command RQONZONESALL = com.siemens.fsp.epos.tl.Command.RQONZONESALL;
        Command RQONZONESMANUAL = com.siemens.fsp.epos.tl.Command.RQONZONESMANUAL;
        Command RQONZONESNONMANUAL = com.siemens.fsp.epos.tl.Command.RQONZONESNONMANUAL;
        Command RQREPLACEANDTESTDEVICEOFFNONSTATIONARY = com.siemens.fsp.epos.tl.Command.RQREPLACEANDTESTDEVICEOFFNONSTATIONARY;
        Command RQREPLACEANDTESTDEVICEONNONSTATIONARY = com.siemens.fsp.epos.tl.Command.RQREPLACEANDTESTDEVICEONNONSTATIONARY;
        Command RQWALKTESTBEGINZONESALL = com.siemens.fsp.epos.tl.Command.RQWALKTESTBEGINZONESALL;
        Command RQWALKTESTBEGINZONESMANUAL = com.siemens.fsp.epos.tl.Command.RQWALKTESTBEGINZONESMANUAL;
        Command RQWALKTESTBEGINZONESNONMANUAL = com.siemens.fsp.epos.tl.Command.RQWALKTESTBEGINZONESNONMANUAL;
        Command RQWALKTESTENDZONESALL = com.siemens.fsp.epos.tl.Command.RQWALKTESTENDZONESALL;
        Command RQWALKTESTENDZONESMANUAL = com.siemens.fsp.epos.tl.Command.RQWALKTESTENDZONESMANUAL;
        Command RQWALKTESTENDZONESNONMANUAL = com.siemens.fsp.epos.tl.Command.RQWALKTESTENDZONESNONMANUAL;

    }

}
