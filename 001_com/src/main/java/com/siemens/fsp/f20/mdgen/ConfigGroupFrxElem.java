/*
 * Describes one kind of configurable element and holds its values. A static ElementTypeDescription
 * lists 25 properties, three child groups and one command, placed after the lists inherited from
 * FC20Element; it is built on the first construction or the first call to
 * elementTypeDescription(). Each instance keeps its values in featureArray, which has int, long,
 * boolean and Object slots plus a child-group list. The public constructors allocate these through
 * initArrays and then fill them from a map, from a DecodeData buffer or from defaults alone.
 * Getters read slots by the index constants; setters write under the instance lock, persist some
 * configuration values, then notify element watches.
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
 * Abstract, so only subclasses are instantiated. Each implemented interface brings its own
 * Commands type, and the nested Commands interface further down joins those with
 * FC20Element.Commands.
 */
public abstract class ConfigGroupFrxElem extends FC20Element
    implements BACnetLifeSafetyZoneInterface, 
               BACnetStructuredViewInterface {
    
    /**
     * Length of featureArray.intProperties as allocated by initArrays. The INT_ indices below use
     * slots 3 to 9. The five COUNT constants add up to 10 + 5 + 10 + 10 + 5 = 40, the total given
     * when the type description is created.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * Each INT_ constant is both the array slot read by the getter and written by the setter, and
     * the slot argument in the matching property description, so those three places stay tied to
     * one number.
     */
    protected static final int INT_eventState = 3;
    protected static final int INT_modeValue = 4;
    protected static final int INT_operationExpected = 5;
    protected static final int INT_presentValue = 6;
    protected static final int INT_reliability = 7;
    protected static final int INT_silenced = 8;
    protected static final int INT_trackingValue = 9;
    
    /**
     * Length of featureArray.longProperties; the four LONG_ indices use slots 1 to 4, and this
     * class writes nothing to slot 0.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;
    /**
     * Holds a duration in milliseconds, as the getter's documentation states; the default written
     * in initDerivedPropertiesArrays, 180000, is 180 seconds, or three minutes.
     */
    protected static final int LONG_blockAcknowledgeOnFirstAlarmTimeout = 1;
    /**
     * The three time-stamp slots hold DATETIME values as plain longs, start at 0 and are changed
     * only through their non-persisting setters in this class.
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 2;
    protected static final int LONG_eventTimeStamp2ToFault = 3;
    protected static final int LONG_eventTimeStamp3ToNormal = 4;
    
    /**
     * Length of featureArray.booleanProperties. The ten BOOLEAN_ indices 0 to 9 use every slot, so
     * an eleventh flag needs this count raised, or its index throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 10;
    protected static final int BOOLEAN_blockResetWhileRtActive = 0;
    protected static final int BOOLEAN_buzzerDuringCommunicationError = 1;
    protected static final int BOOLEAN_displayExtendedMessageView = 2;
    protected static final int BOOLEAN_maintenanceRequiredFlag = 3;
    protected static final int BOOLEAN_silenceLocalBuzzerOnly = 4;
    protected static final int BOOLEAN_startupTimeoutEnabled = 5;
    protected static final int BOOLEAN_staticAlarmLedWithAck = 6;
    protected static final int BOOLEAN_statusFlag1InAlarm = 7;
    protected static final int BOOLEAN_statusFlag2Fault = 8;
    protected static final int BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout = 9;
    
    /**
     * Length of featureArray.objectProperties. This class uses slots 6 to 9: three hold
     * BACnetAckedTransitionEnum values and one holds a String, and the getters cast them back to
     * those types.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    protected static final int OBJECT_bacnetObjectName = 9;
    
    /**
     * Size passed to createList for featureArray.childGroupList. The group indices below are 2, 3
     * and 4; the same numbers go into the group descriptions and into the get, add and remove
     * methods.
     */
    private static final int CHILD_GROUPS_COUNT = 5;
    protected static final int childGroup_frxs = 2;
    protected static final int childGroup_groupLeds = 3;
    protected static final int childGroup_visibilities = 4;
    
    /**
     * Names returned by getSuperElements, starting with this element's own name; callers only ever
     * get a copy, so this shared static array keeps its contents.
     */
    private static final String[] superElements = { "ConfigGroupFrxElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
    
    /**
     * One description shared by all instances. It stays null until createElementTypeDescription
     * finishes, because the assignment is the last step of that method.
     */
    private static ElementTypeDescription elementTypeDescription  = null;
    
/**
 * Only runs the superclass constructor and makes sure the static type description exists. It
 * allocates no featureArray slots; the public constructors do that next through initArrays.
 */
protected ConfigGroupFrxElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Later instances find the field set and reuse the description made for the first one.
        if(elementTypeDescription == null) createElementTypeDescription();
    }
    
    /**
     * Creates an instance of the DS element and initializes it with the
     * passed set of properties/childGroups-references.
     * 
     * @param propertiesAndReferences
     *            a Map containing all properties, each property identified by
     *            its name.
     */
    public ConfigGroupFrxElem(Map propertiesAndReferences) throws QuickletException  {
        // Chains to the protected constructor with the shared initializer object from
        // AbstractDsElement, so the type description exists before any value is set.
        this(AbstractDsElement.dsElementInitializerObject);
        // Must come before setFields: the featureArray slots exist and hold their defaults only
        // after initArrays has run.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Creates an instance of the this DsElement and initializes it with the
     * data from the passed DecodeData.
     * 
     * @param buffer
     *            the DecodeData object.
     */
    public ConfigGroupFrxElem(DecodeData buffer) throws QuickletException 
                            {
        // Same chaining as the map constructor; the type description exists before decoding
        // starts.
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocation and defaults come first, so decode writes into ready arrays.
        initArrays();
        decode(buffer);
    }
    
    /**
     * Standard constructor.
     */
    public ConfigGroupFrxElem() throws QuickletException
                            {
        // With no source of values, the new element holds only the defaults written by
        // initDerivedPropertiesArrays and the superclass.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Builds the complete type description. It makes 25 property descriptions, no references,
     * three child groups and one command, then appends the property, reference and child-group
     * lists after FC20Element's. The static field is assigned only at the very end, so if any step
     * throws, the field stays null and the next call tries again.
     */
    private static void createElementTypeDescription() {
        // Sized for exactly the 25 assignments below, indices 0 to 24, in alphabetical order of
        // property name. Order matters: the persistent setters fetch descriptions by their
        // position in the combined list.
        PropertyDescription[] propertyList = new PropertyDescription[25];
        // Empty, so the combined reference list has the same entries as the inherited one.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Three entries, one for each childGroup_ constant.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        
        // Only the property descriptions are inside this try. A RuntimeException from any of them
        // is logged and rethrown with a formatted message, while exceptions from the child-group
        // section pass through unchanged.
        try {
            // The arguments are, in order: the name, the value type, the feature category, several
            // flags and counts, the featureArray slot constant, a position number, the value
            // class, the codec and the default. The position numbers run from 9 for entry 0 to 33
            // for entry 24, so each one is the local index plus 9. The ternary resolves
            // ackedTransitionEnumClass once through classForName.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition1ToOffNormal",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_ackedTransition1ToOffNormal,
                    9,
                    ackedTransitionEnumClass == null ? ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            // Same enum type and ACKED default as the entry above; ackedTransitionEnumClass is
            // already set, so the ternary skips the class lookup.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition2ToFault",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_ackedTransition2ToFault,
                    10,
                    ackedTransitionEnumClass == null ? ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            // Third enum property, slot 8, position 11; its instance value also starts as ACKED in
            // initDerivedPropertiesArrays.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition3ToNormal",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_ackedTransition3ToNormal,
                    11,
                    ackedTransitionEnumClass == null ? ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            // The only String property. Its description default is the empty string, and its fifth
            // argument is false, as for startupTimeoutEnabled. This class offers a getter for it
            // but no setter.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                    "bacnetObjectName",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    OBJECT_bacnetObjectName,
                    12,
                    stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "");
            // Position 13 is the literal index that setBlockAcknowledgeOnFirstAlarmTimeout uses
            // into the combined property list. Entry 4 of this array lands at index 13 only when
            // FC20Element contributes nine descriptions (9 + 4 = 13).
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                    "blockAcknowledgeOnFirstAlarmTimeout",
                    ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    LONG_blockAcknowledgeOnFirstAlarmTimeout,
                    13,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                    null);
            // Position 14, matched by the literal 14 in setBlockResetWhileRtActive. Primitive
            // properties get a null default here; their starting values come from
            // initDerivedPropertiesArrays.
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                    "blockResetWhileRtActive",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_blockResetWhileRtActive,
                    14,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // Position 15, the index setBuzzerDuringCommunicationError passes to
            // storePersistentValue.
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
                    "buzzerDuringCommunicationError",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_buzzerDuringCommunicationError,
                    15,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // Position 16, the index setDisplayExtendedMessageView uses when persisting.
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
                    "displayExtendedMessageView",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_displayExtendedMessageView,
                    16,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // First INT property, slot 3. In this class every CONFIG property that has a setter
            // persists through storePersistentValue, and no PROCESS setter does; eventState is
            // PROCESS.
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventState",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    INT_eventState,
                    17,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // DATETIME values are kept in long slots and handled by the date-time codec; the three
            // time stamps take positions 18 to 20.
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp1ToOffNormal",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    LONG_eventTimeStamp1ToOffNormal,
                    18,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            // Second time stamp, long slot 3, position 19.
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp2ToFault",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    LONG_eventTimeStamp2ToFault,
                    19,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            // Third time stamp, long slot 4, position 20.
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp3ToNormal",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    LONG_eventTimeStamp3ToNormal,
                    20,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            // A PROCESS boolean, so its setter only updates the slot and notifies watches.
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
                    "maintenanceRequiredFlag",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_maintenanceRequiredFlag,
                    21,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // Position 22. Its instance default is 1, one of the two nonzero int defaults.
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
                    "modeValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    INT_modeValue,
                    22,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // PROCESS int, slot 5, position 23, starting at 0.
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
                    "operationExpected",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    INT_operationExpected,
                    23,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // PROCESS int, slot 6, position 24, starting at 0.
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
                    "presentValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    INT_presentValue,
                    24,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // PROCESS int, slot 7, position 25, starting at 0.
            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
                    "reliability",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    INT_reliability,
                    25,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // PROCESS int, slot 8, position 26. Its instance default is 3, set in
            // initDerivedPropertiesArrays.
            propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
                    "silenced",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    INT_silenced,
                    26,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // Position 27, the literal used by setSilenceLocalBuzzerOnly when persisting.
            propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
                    "silenceLocalBuzzerOnly",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_silenceLocalBuzzerOnly,
                    27,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // Unlike the other CONFIG booleans, passes false as the fifth argument, and this class
            // gives it only a getter.
            propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription(
                    "startupTimeoutEnabled",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    BOOLEAN_startupTimeoutEnabled,
                    28,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // Position 29, the index setStaticAlarmLedWithAck persists through.
            propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription(
                    "staticAlarmLedWithAck",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_staticAlarmLedWithAck,
                    29,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // PROCESS flag, boolean slot 7, position 30; its setter does not persist.
            propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription(
                    "statusFlag1InAlarm",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_statusFlag1InAlarm,
                    30,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // PROCESS flag, boolean slot 8, position 31.
            propertyList[22] = AbstractDsElement.elementServices.createPropertyDescription(
                    "statusFlag2Fault",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_statusFlag2Fault,
                    31,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // Last INT property, slot 9, the highest index that fits the ten-slot int array.
            propertyList[23] = AbstractDsElement.elementServices.createPropertyDescription(
                    "trackingValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    INT_trackingValue,
                    32,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // Last entry, position 33, used by setUseBlockAcknowledgeOnFirstAlarmTimeout.
            // Inserting a new entry earlier in this array would shift the combined positions that
            // the persistent setters use as fixed literals.
            propertyList[24] = AbstractDsElement.elementServices.createPropertyDescription(
                    "useBlockAcknowledgeOnFirstAlarmTimeout",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout,
                    33,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);


        } catch (RuntimeException e) {
            // Builds the error text from a fixed message key, this class name and the caught
            // exception.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"ConfigGroupFrxElem"}, e);
            
            // Logged at ERROR under the method name static() before rethrowing, so the failure is
            // recorded even if a caller discards the exception.
            AbstractDsElement.log.logp(Level.ERROR, "ConfigGroupFrxElem", "static()", msg.toString());
                // The new exception gets only the message, not the caught exception as its cause.
                // elementTypeDescription stays null, so the next construction attempt runs this
                // method again.
                throw new RuntimeException(msg);
        }
            
        // Group for ChannelLogFrxElem children. It passes childGroup_frxs, 2, as its index and
        // position 36, which follows the property positions 9 to 33. The first lookup of the
        // DsElement class happens here and is cached in dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "frxs",
                FeatureCategory.CONFIG,
                "ChannelLogFrxElem",
                true,
                0,
                8,
                true,
                childGroup_frxs,
                36,
                dsElementClass == null ?
                        dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Group for LedFrxGroupElem children, index 3, position 37; dsElementClass is already
        // cached by the entry above.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                "groupLeds",
                FeatureCategory.CONFIG,
                "LedFrxGroupElem",
                true,
                0,
                6,
                true,
                childGroup_groupLeds,
                37,
                dsElementClass == null ?
                        dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Group for VisibilityUnitFrxElem children, index 4, position 38; its numeric argument
        // after the 0 is 1024, against 8 and 6 for the other two groups.
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
                "visibilities",
                FeatureCategory.CONFIG,
                "VisibilityUnitFrxElem",
                true,
                0,
                1024,
                true,
                childGroup_visibilities,
                38,
                dsElementClass == null ?
                        dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The single command for this element type; unlike the three description lists, it is not
        // combined here with inherited commands.
        CommandInfo[] commandInfos = 
        {
            CommandPoolImpl.rqSetCustomerText,
        };
            
        // All three lists are combined the same way: inherited entries first, then this class's
        // entries right after them.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Example: with nine inherited properties, the new list holds 9 + 25 = 34 entries, and
        // propertyList[4] lands at index 13.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // Inherited entries take indices 0 to fatherProperties.length - 1.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // This class's entries start at fatherProperties.length, which fixes the indices the
        // persistent setters rely on.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,propertyList.length);

        // With an empty local list, this copy only reproduces the inherited references in a new
        // array.
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,referenceList.length);

        // Example: with two inherited child groups, frxs, groupLeds and visibilities land at
        // indices 2, 3 and 4, the values of the childGroup_ constants.
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,childGroupList.length);

        // The last argument is 10 + 5 + 10 + 10 + 5 = 40, the sum of the array sizes that
        // initArrays allocates, not the count of 25 properties plus three groups. The static field
        // becomes non-null only here, after every earlier step has succeeded.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "ConfigGroupFrxElem",
                false,
                INT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + BOOLEAN_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT);
    }

    
        
    /**
     * This method initializes additional feature[] properties arrays
     * (used by internal constructors).
     */
    private void initArrays() {
        // Replaces any existing arrays with new ones sized by the COUNT constants; Java fills them
        // with 0, false and null before the defaults are written.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The child-group list is sized by CHILD_GROUPS_COUNT, 5, so indices 2 to 4 are valid.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Must run after allocation, because it writes into the arrays created just above.
        initDerivedPropertiesArrays();
    }

    /**
     * Sets all default values.
     */
    protected void initDerivedPropertiesArrays() {
        // Superclass defaults are written first, so any slot set both there and here ends up with
        // this method's value.
        super.initDerivedPropertiesArrays();
        // Same ACKED default as the three enum property descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        // 180000 milliseconds, three minutes, per the getter's documentation of this value.
        featureArray.longProperties[LONG_blockAcknowledgeOnFirstAlarmTimeout] = 180000l;
        // The false and 0 entries here match what new arrays already hold; on freshly allocated
        // arrays they change nothing.
        featureArray.booleanProperties[BOOLEAN_blockResetWhileRtActive] = false;
        featureArray.booleanProperties[BOOLEAN_buzzerDuringCommunicationError] = false;
        featureArray.booleanProperties[BOOLEAN_displayExtendedMessageView] = false;
        featureArray.intProperties[INT_eventState] = 0;
        // All three time stamps start at 0.
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0l;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0l;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0l;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
        // modeValue and silenced are the only int slots with nonzero defaults, 1 and 3. Changing
        // them changes what every new element reports before any map or decoded data is applied.
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        // Default 3 for silenced.
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_silenceLocalBuzzerOnly] = false;
        featureArray.booleanProperties[BOOLEAN_startupTimeoutEnabled] = false;
        featureArray.booleanProperties[BOOLEAN_staticAlarmLedWithAck] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;
        // Last of the 24 defaults. This method does not write bacnetObjectName's slot.
        featureArray.booleanProperties[BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout] = false;
    }
    
    /**
     * The overridden getter returns the native elementTypeDescription.
     * 
     * @see #elementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() 
        {
        // Returns the static field without the null check that elementTypeDescription() does; for
        // an instance it is already set, because the protected constructor built it.
        return elementTypeDescription;
    }
   
    /**
     * This method creates and returns an instance of this
     * class' ElementTypeDescription.
     */
    public static ElementTypeDescription elementTypeDescription() 
     
    {
        // Lets callers get the description without constructing an element; the first call builds
        // it, and later calls return the same object.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        // Still null only if createElementTypeDescription threw, in which case the exception has
        // already left this method.
        return elementTypeDescription;
    }

    /**
     * Returns a copy of the names of this element and its super elements.
     */
    public String[] getSuperElements() {
        // Gives out a copy, so a caller that changes the returned names cannot alter the shared
        // static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Retrieves the stored value of the property 'ackedTransition1ToOffNormal'.
     *
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // The cast requires the slot to hold a BACnetAckedTransitionEnum or null; it starts as
        // ACKED.
        return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]);
    }
    
    /**
     * Retrieves the stored value of the property 'ackedTransition2ToFault'.
     *
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        // Reads object slot 7, which starts as ACKED.
        return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault]);
    }
    
    /**
     * Retrieves the stored value of the property 'ackedTransition3ToNormal'.
     *
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        // Reads object slot 8, which starts as ACKED.
        return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]);
    }
    
    /**
     * Retrieves the stored value of the property 'bacnetObjectName'.
     *
     */
    public String getBacnetObjectName() {
        // Neither initArrays nor this class's defaults put a value in slot 9. It reads null unless
        // the superclass defaults, setFields or decode fill it.
        return ((String)featureArray.objectProperties[OBJECT_bacnetObjectName]);
    }
    
    /**
     * Retrieves the stored value of the property 'blockAcknowledgeOnFirstAlarmTimeout'.
     * Time in milliseconds for the duration of the time period after the first alarm signal within which the alarm may
     * not be acknowledged.
     */
    public long getBlockAcknowledgeOnFirstAlarmTimeout() {
        // Milliseconds; 180000 unless changed by construction data or the persisting setter.
        return (featureArray.longProperties[LONG_blockAcknowledgeOnFirstAlarmTimeout]);
    }
    
    /**
     * Retrieves the stored value of the property 'blockResetWhileRtActive'.
     */
    public boolean getBlockResetWhileRtActive() {
        return (featureArray.booleanProperties[BOOLEAN_blockResetWhileRtActive]);
    }
    
    /**
     * Retrieves the stored value of the property 'buzzerDuringCommunicationError'.
     */
    public boolean getBuzzerDuringCommunicationError() {
        return (featureArray.booleanProperties[BOOLEAN_buzzerDuringCommunicationError]);
    }
    
    /**
     * Retrieves the stored value of the property 'displayExtendedMessageView'.
     * Set to true if extended message text (configured and free text) shall be displayed.
     */
    public boolean getDisplayExtendedMessageView() {
        return (featureArray.booleanProperties[BOOLEAN_displayExtendedMessageView]);
    }
    
    /**
     * Retrieves the stored value of the property 'eventState'.
     *
     */
    public int getEventState() {
        // A raw int with no range check in this class; it starts at 0.
        return (featureArray.intProperties[INT_eventState]);
    }
    
    /**
     * Retrieves the stored value of the property 'eventTimeStamp1ToOffNormal'.
     */
    public long getEventTimeStamp1ToOffNormal() {
        return (featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]);
    }
    
    /**
     * Retrieves the stored value of the property 'eventTimeStamp2ToFault'.
     */
    public long getEventTimeStamp2ToFault() {
        return (featureArray.longProperties[LONG_eventTimeStamp2ToFault]);
    }
    
    /**
     * Retrieves the stored value of the property 'eventTimeStamp3ToNormal'.
     */
    public long getEventTimeStamp3ToNormal() {
        return (featureArray.longProperties[LONG_eventTimeStamp3ToNormal]);
    }
    
    /**
     * Retrieves the stored value of the property 'maintenanceRequiredFlag'.
     *
     */
    public boolean getMaintenanceRequiredFlag() {
        return (featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]);
    }
    
    /**
     * Retrieves the stored value of the property 'modeValue'.
     */
    public int getModeValue() {
        // Starts at 1, unlike the other int properties here.
        return (featureArray.intProperties[INT_modeValue]);
    }
    
    /**
     * Retrieves the stored value of the property 'operationExpected'.
     */
    public int getOperationExpected() {
        return (featureArray.intProperties[INT_operationExpected]);
    }
    
    /**
     * Retrieves the stored value of the property 'presentValue'.
     *
     */
    public int getPresentValue() {
        return (featureArray.intProperties[INT_presentValue]);
    }
    
    /**
     * Retrieves the stored value of the property 'reliability'.
     *
     */
    public int getReliability() {
        return (featureArray.intProperties[INT_reliability]);
    }
    
    /**
     * Retrieves the stored value of the property 'silenced'.
     *
     */
    public int getSilenced() {
        // Starts at 3 from initDerivedPropertiesArrays.
        return (featureArray.intProperties[INT_silenced]);
    }
    
    /**
     * Retrieves the stored value of the property 'silenceLocalBuzzerOnly'.
     * When set, the local buzzer alarm may be silenced, but any other signalling devices connected to the AB remain active.
     */
    public boolean getSilenceLocalBuzzerOnly() {
        return (featureArray.booleanProperties[BOOLEAN_silenceLocalBuzzerOnly]);
    }
    
    /**
     * Retrieves the stored value of the property 'startupTimeoutEnabled'.
     * startup timeout flag;
     */
    public boolean getStartupTimeoutEnabled() {
        // The only accessor for this flag in this class; its value comes from construction or the
        // defaults.
        return (featureArray.booleanProperties[BOOLEAN_startupTimeoutEnabled]);
    }
    
    /**
     * Retrieves the stored value of the property 'staticAlarmLedWithAck'.
     * Flag to switch the alarm LED behavior from blinking to steady on after acknowledge
     */
    public boolean getStaticAlarmLedWithAck() {
        return (featureArray.booleanProperties[BOOLEAN_staticAlarmLedWithAck]);
    }
    
    /**
     * Retrieves the stored value of the property 'statusFlag1InAlarm'.
     *
     */
    public boolean getStatusFlag1InAlarm() {
        return (featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]);
    }
    
    /**
     * Retrieves the stored value of the property 'statusFlag2Fault'.
     *
     */
    public boolean getStatusFlag2Fault() {
        return (featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]);
    }
    
    /**
     * Retrieves the stored value of the property 'trackingValue'.
     *
     */
    public int getTrackingValue() {
        return (featureArray.intProperties[INT_trackingValue]);
    }
    
    /**
     * Retrieves the stored value of the property 'useBlockAcknowledgeOnFirstAlarmTimeout'.
     */
    public boolean getUseBlockAcknowledgeOnFirstAlarmTimeout() {
        return (featureArray.booleanProperties[BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout]);
    }

    /**
     * Sets the stored value of the property 'ackedTransition1ToOffNormal'.
     *
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        // The compare, the write and the notification run under the instance lock, so the setters
        // of one element do not interleave.
        synchronized (this) {
            // Calls equals on the argument, so a null value throws NullPointerException before
            // anything changes. An equal value leaves the slot and the watches alone.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                // Watches are told only after the slot holds the new value.
                notifyElementWatches();
                return true;
            }
            else {
                // Both branches return true, so the result does not show whether the value
                // changed.
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'ackedTransition2ToFault'.
     *
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        // Same pattern for object slot 7: a non-null value is required, and there is no
        // persistence.
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'ackedTransition3ToNormal'.
     *
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        // Same pattern for object slot 8.
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'blockAcknowledgeOnFirstAlarmTimeout'.
     * Time in milliseconds for the duration of the time period after the first alarm signal within which the alarm may
     * not be acknowledged.
     */
    public final boolean setBlockAcknowledgeOnFirstAlarmTimeout(long value) {
        // An unchanged value skips both persistence and notification and still reports true.
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_blockAcknowledgeOnFirstAlarmTimeout]) {
                // The new value is already in the slot when storePersistentValue is called.
                featureArray.longProperties[LONG_blockAcknowledgeOnFirstAlarmTimeout] = value;
                // Index 13 into the combined property list must point to this property's
                // description: 9 inherited entries plus local index 4.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 
                   13/*propIdx*/)) {
                    // On a failed store, the method returns false with the new value still in the
                    // slot and no watches notified.
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'blockResetWhileRtActive'.
     */
    public final boolean setBlockResetWhileRtActive(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_blockResetWhileRtActive]) {
                featureArray.booleanProperties[BOOLEAN_blockResetWhileRtActive] = value;
                // Index 14 is local entry 5 plus 9; a false result returns before notification,
                // with the slot already changed.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 
                   14/*propIdx*/)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'buzzerDuringCommunicationError'.
     */
    public final boolean setBuzzerDuringCommunicationError(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_buzzerDuringCommunicationError]) {
                featureArray.booleanProperties[BOOLEAN_buzzerDuringCommunicationError] = value;
                // Index 15 is local entry 6 plus 9.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[15], 
                   15/*propIdx*/)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'displayExtendedMessageView'.
     * Set to true if extended message text (configured and free text) shall be displayed.
     */
    public final boolean setDisplayExtendedMessageView(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_displayExtendedMessageView]) {
                featureArray.booleanProperties[BOOLEAN_displayExtendedMessageView] = value;
                // Index 16 is local entry 7 plus 9.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[16], 
                   16/*propIdx*/)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'eventState'.
     *
     */
    public final boolean setEventState(int value) {
        // PROCESS value: written and announced through notifyElementWatches, but never passed to
        // storePersistentValue.
        synchronized (this) {
            if (value != featureArray.intProperties[INT_eventState]) {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'eventTimeStamp1ToOffNormal'.
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        // Primitive compare; the same long skips the write and the notification.
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'eventTimeStamp2ToFault'.
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
        // Same non-persisting pattern for long slot 3.
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'eventTimeStamp3ToNormal'.
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
        // Same non-persisting pattern for long slot 4.
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'maintenanceRequiredFlag'.
     *
     */
    public final boolean setMaintenanceRequiredFlag(boolean value) {
        // PROCESS flag: updated in memory and announced only.
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'modeValue'.
     */
    public final boolean setModeValue(int value) {
        // Any int is accepted; this class checks no range before storing it.
        synchronized (this) {
            if (value != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'operationExpected'.
     */
    public final boolean setOperationExpected(int value) {
        // Non-persisting int setter for slot 5.
        synchronized (this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'presentValue'.
     *
     */
    public final boolean setPresentValue(int value) {
        // Non-persisting int setter for slot 6.
        synchronized (this) {
            if (value != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'reliability'.
     *
     */
    public final boolean setReliability(int value) {
        // Non-persisting int setter for slot 7.
        synchronized (this) {
            if (value != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'silenced'.
     *
     */
    public final boolean setSilenced(int value) {
        // Non-persisting int setter for slot 8, whose default is 3.
        synchronized (this) {
            if (value != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'silenceLocalBuzzerOnly'.
     * When set, the local buzzer alarm may be silenced, but any other signalling devices connected to the AB remain active.
     */
    public final boolean setSilenceLocalBuzzerOnly(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_silenceLocalBuzzerOnly]) {
                featureArray.booleanProperties[BOOLEAN_silenceLocalBuzzerOnly] = value;
                // Index 27 is local entry 18 plus 9.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 
                   27/*propIdx*/)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'staticAlarmLedWithAck'.
     * Flag to switch the alarm LED behavior from blinking to steady on after acknowledge
     */
    public final boolean setStaticAlarmLedWithAck(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_staticAlarmLedWithAck]) {
                featureArray.booleanProperties[BOOLEAN_staticAlarmLedWithAck] = value;
                // Index 29 is local entry 20 plus 9.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 
                   29/*propIdx*/)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'statusFlag1InAlarm'.
     *
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        // PROCESS flag at boolean slot 7; notify only.
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'statusFlag2Fault'.
     *
     */
    public final boolean setStatusFlag2Fault(boolean value) {
        // PROCESS flag at boolean slot 8; notify only.
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'trackingValue'.
     *
     */
    public final boolean setTrackingValue(int value) {
        // Non-persisting int setter for slot 9.
        synchronized (this) {
            if (value != featureArray.intProperties[INT_trackingValue]) {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Sets the stored value of the property 'useBlockAcknowledgeOnFirstAlarmTimeout'.
     */
    public final boolean setUseBlockAcknowledgeOnFirstAlarmTimeout(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout] = value;
                // Index 33 is local entry 24 plus 9, the last entry of the combined list built
                // with nine inherited properties.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 
                   33/*propIdx*/)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    
    /**
     * Retrieves an array of the stored child elements in the changeability group 'frxs',
     * where the individual elements are of type 'ChannelLogFrxElem'.
     */
    public ChannelLogFrxElem[] getFrxs() {
    	// The zero-length ChannelLogFrxElem array gives toArray the element type, and the cast
    	// depends on the returned array having that runtime type.
    	return (ChannelLogFrxElem[]) featureArray.childGroupList.toArray(new ChannelLogFrxElem[0], childGroup_frxs);
    }
    
    /**
     * Retrieves an array of the stored child elements in the changeability group 'groupLeds',
     * where the individual elements are of type 'LedFrxGroupElem'.
     */
    public LedFrxGroupElem[] getGroupLeds() {
    	// Same pattern for group index 3, typed as LedFrxGroupElem.
    	return (LedFrxGroupElem[]) featureArray.childGroupList.toArray(new LedFrxGroupElem[0], childGroup_groupLeds);
    }
    
    /**
     * Retrieves an array of the stored child elements in the changeability group 'visibilities',
     * where the individual elements are of type 'VisibilityUnitFrxElem'.
     */
    public VisibilityUnitFrxElem[] getVisibilities() {
    	// Same pattern for group index 4, typed as VisibilityUnitFrxElem.
    	return (VisibilityUnitFrxElem[]) featureArray.childGroupList.toArray(new VisibilityUnitFrxElem[0], childGroup_visibilities);
    }/**
     * Adds 'child' to the childGroup 'frxs', where 'child' needs to be
     * of the exact type 'ChannelLogFrxElem'.
     */
    public int addToFrxs(ChannelLogFrxElem child)
    			throws ClassCastException, IllegalArgumentException,
    				NotInConfigurationModeException {
    	// Looks up the frxs description with childGroup_frxs through elementTypeDescription() and
    	// returns addChild's int result. The declared exceptions, including
    	// NotInConfigurationModeException, pass through from addChild.
    	return addChild(child,
   		 elementTypeDescription().getChildGroupDescription(childGroup_frxs));
    }
    
    /**
     * Removes 'child' from the childGroup 'frxs', where 'child' needs to be
     * of the exact type 'ChannelLogFrxElem'.
     */
    public int removeFromFrxs(ChannelLogFrxElem child)
    			throws ClassCastException, IllegalArgumentException,
    				NotInConfigurationModeException {
    	// Uses the same group description as addToFrxs, so adding and removing act on the same
    	// group.
    	return removeChild(child,
   		 elementTypeDescription().getChildGroupDescription(childGroup_frxs));
    }
    
        /**
     * Adds 'child' to the childGroup 'groupLeds', where 'child' needs to be
     * of the exact type 'LedFrxGroupElem'.
     */
    public int addToGroupLeds(LedFrxGroupElem child)
    			throws ClassCastException, IllegalArgumentException,
    				NotInConfigurationModeException {
    	// Group index 3; the static lookup makes sure the description exists even if called
    	// through an unusual path.
    	return addChild(child,
   		 elementTypeDescription().getChildGroupDescription(childGroup_groupLeds));
    }
    
    /**
     * Removes 'child' from the childGroup 'groupLeds', where 'child' needs to be
     * of the exact type 'LedFrxGroupElem'.
     */
    public int removeFromGroupLeds(LedFrxGroupElem child)
    			throws ClassCastException, IllegalArgumentException,
    				NotInConfigurationModeException {
    	// Removes from the group that addToGroupLeds adds to, index 3.
    	return removeChild(child,
   		 elementTypeDescription().getChildGroupDescription(childGroup_groupLeds));
    }
    
        /**
     * Adds 'child' to the childGroup 'visibilities', where 'child' needs to be
     * of the exact type 'VisibilityUnitFrxElem'.
     */
    public int addToVisibilities(VisibilityUnitFrxElem child)
    			throws ClassCastException, IllegalArgumentException,
    				NotInConfigurationModeException {
    	// Group index 4, shared with getVisibilities and removeFromVisibilities.
    	return addChild(child,
   		 elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
    }
    
    /**
     * Removes 'child' from the childGroup 'visibilities', where 'child' needs to be
     * of the exact type 'VisibilityUnitFrxElem'.
     */
    public int removeFromVisibilities(VisibilityUnitFrxElem child)
    			throws ClassCastException, IllegalArgumentException,
    				NotInConfigurationModeException {
    	// Returns removeChild's int result for group index 4.
    	return removeChild(child,
   		 elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
    }
    
    /*
     * Command interface of this DS element.
     */
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {
    }

    // lazily resolved class objects used by the property descriptions
    static Class ackedTransitionEnumClass;
    /**
     * Like ackedTransitionEnumClass, stays null until the first description that needs it is
     * built, then keeps the resolved class.
     */
    static Class stringClass;
    /**
     * Resolved by the first child-group description and reused by the other two.
     */
    static Class dsElementClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the ternaries in
     * createElementTypeDescription can call it inline. Because that is an Error, the method's
     * catch of RuntimeException does not intercept it.
     */
    static Class classForName(String className) {
        try {
            // Class.forName(String) also initializes the named class if it is not yet initialized.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Only the message is kept; the ClassNotFoundException is not attached as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
