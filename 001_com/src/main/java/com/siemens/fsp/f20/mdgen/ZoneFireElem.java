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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.Map;

/**
 * Abstract Fire Zone element <br>
 * Generated using <code>FSM-Quicklet</code>. <br>
 * <br>
 * This DS element implements the following Quicksteps:<br>
 * <br>
 * 
 * <pre>
 *  
 *  The base class for all fire zones, containing their common properties and behavior.
 *  
 *  A DsFireZone is a collection of DsFireChannel elements. These channels may be acted upon individually by sending
 *  requests with the specific information object address. An interface position address does not result in the same
 *  behavior for every sub-type of the DsFireZone.
 *  However, the DsFireZone provides configuration properties allowing the definition of a behavior linked to the
 *  addressing of this zone by an automatic ID or the INO "0".
 *  
 *  The following properties are used to realize this:
 *  - baseSounderActivation: specifies whether the channel is actively driven by criteria of a base sounder device
 *  - channelActivation: specifies whether a channel is actively driven when activated by criteria of an expansion
 *      device criteria
 *  - criteriaExtinguishingActivate: specifies the indices of the sensors, detectors and other devices which are allowed
 *      to activate the extinguishing criteria if active at the prestage
 *  - criteriaExtinguishingPreactivate: specifies the indices of the sensors, detectors and other devices which are
 *      allowed to precondition the activation of the extinguishing criteria if active at the prestage
 *  - criteriaFallback: Specifies the fallback behaviour exepted when the criteria has to be reset without a successfull
 *      alarm
 *  - criteriaAlarm: specifies the indices of the sensors, detectors and other devices which are allowed to cause an
 *      alarm criteria incident if a triggering device reported an alarm at the prestage
 *  - criteriaPrealarm: specifies the indices of the sensors, detectors and other devices which are allowed to cause a
 *      prealarm criteria incident if a triggering device reported an prealarm at the prestage
 *  - externalAiActivation: specifies whether a channel is actively driven when activated by criteria of an external AI device
 *  - leaveOffModeTimeStampUtc
 *  - channelsAutomatic: container for all channels which are driven automatic channels
 *  - channelsCollective: container for all channels which are activated due a collective activation
 *  - channelsDigital: container for all channels which are driven automatic channels
 *  - channelsGas: container for all channels which are driven for gas extinguishing control
 *  - channelsManual: collection of automatic channels
 *  
 *  == ON based on an incoming request ==
 *  Has no result.
 *  
 *  == OFF based on an incoming request ==
 *  Has no result.
 *  
 *  == OFFLIMITEDDURATION based on an incoming request ==
 *  Has no result.
 *  
 *  == ACTIVATE based on an activate state in a supervision message (not from a group activation) ==
 *  Has no result.
 *  
 *  == PREACTIVATE based on a preactivate state in a supervision message (not from a group activation) ==
 *  Has no result.
 *  
 *  == DEACTIVATE based on a deactivate state in a supervision message ==
 *  Has no result.
 *  
 *  == PREACTIVATE based on a child element notification ==
 *  Has no result. But needs to perform the following actions:
 *  - !icon[green_dot.png] Propagates the preactivation to all configured channelsAutomatic.
 *  
 *  == DEACTIVATE based on a child element notification ==
 *  Has no result. But needs to perform the following actions:
 *  - !icon[green_dot.png] Depending on the activation condition, propagates the deactivation to all configured channelsAutomatic.
 *  
 *  == TRIGGER WALKTEST based on an incoming request ==
 *  Has no result.
 *  
 *  == RETRIGGER WALKTEST based on an active walk test and an intruing request ==
 *  Has no result.
 *  
 *  == STOP WALKTEST based on an incoming request ==
 *  Has no result.
 *  
 *  == TRIGGER DETECTORTEST based on an incoming request ==
 *  Has no result.
 *  
 *  == RETRIGGER DETECTORTEST based on an active detector test and incoming request ==
 *  Has no result.
 *  
 *  == STOP DETECTORTEST based on an incoming request ==
 *  Has no result.
 *  
 *  == CONFIRM WALKTEST based on being at least in online testmode ==
 *  Has no result.
 *  
 *  == CONFIRM DETECTORTEST based on being in online test mode ==
 *  Has no result.
 *  
 *  == TIMEOUT WALKTEST based on being in walk test mode and an elapsed timer ==
 *  Has no result.
 *  
 *  == TIMEOUT DETECTORTEST based on being in detector test mode and an elapsed timer ==
 *  Has no result.
 * 
 * </pre>
 * 
 */
public abstract class ZoneFireElem extends ZoneElem {

    // The initializer for the arrays to be initialized
    private static final int INT_PROPERTIES_COUNT = 10;

    private static final int LONG_PROPERTIES_COUNT = 8;

    // long Property initializer
    protected static final int LONG_leaveOffModeTimeStampUtc = 5;

    // long Property initializer
    protected static final int LONG_timeoutDetectorTest = 6;

    // long Property initializer
    protected static final int LONG_timeoutTestTimeStampUtc = 7;

    private static final int BOOLEAN_PROPERTIES_COUNT = 9;

    // boolean Property initializer
    protected static final int BOOLEAN_offAllowed = 6;

    // boolean Property initializer
    protected static final int BOOLEAN_useCriteriaExtinguishing = 7;

    // boolean Property initializer
    protected static final int BOOLEAN_useTimeoutDetectorTest = 8;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 21;

    // object Property initializer
    protected static final int OBJECT_baseSounderActivation = 11;

    // object Property initializer
    protected static final int OBJECT_channelActivation = 12;

    // object Property initializer
    protected static final int OBJECT_intArray_criteriaAlarm = 13;

    // object Property initializer
    protected static final int OBJECT_intArray_criteriaExtinguishingActivate = 14;

    // object Property initializer
    protected static final int OBJECT_intArray_criteriaExtinguishingPreactivate = 15;

    // object Property initializer
    protected static final int OBJECT_criteriaFallback = 16;

    // object Property initializer
    protected static final int OBJECT_intArray_criteriaPrealarm = 17;

    // object Property initializer
    protected static final int OBJECT_externalAiActivation = 18;

    // object Property initializer
    protected static final int OBJECT_modeBeforeTest = 19;

    // object Property initializer
    protected static final int OBJECT_modeHistoryH1 = 20;

    private static final int CHILD_GROUPS_COUNT = 14;

    // child group initializer
    protected static final int childGroup_channelsAutomatic = 2;

    // child group initializer
    protected static final int childGroup_channelsCollective = 3;

    // child group initializer
    protected static final int childGroup_channelsDigital = 4;

    // child group initializer
    protected static final int childGroup_channelsGas = 5;

    // child group initializer
    protected static final int childGroup_channelsManual = 6;

    // child group initializer
    protected static final int childGroup_incidentCriteriaFallback = 7;

    // child group initializer
    protected static final int childGroup_incidentDetectorTest = 8;

    // child group initializer
    protected static final int childGroup_incidentOff = 9;

    // child group initializer
    protected static final int childGroup_incidentOffLimitedDuration = 10;

    // child group initializer
    protected static final int childGroup_incidentOffLimitedExpiring = 11;

    // child group initializer
    protected static final int childGroup_incidentUnblockedExtinguishingCriteria = 12;

    // child group initializer
    protected static final int childGroup_incidentWalkTest = 13;

    // the super elements of this class (including this one)
    private static final String[] superElements = { "ZoneFireElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
            "EposElement", "FC20Element", "ReferenceableInterface", "ZoneElem", "ZoneInterface" };

    private static ElementTypeDescription elementTypeDescription = null;

    static Class zoneChannelActivationEnumClass;

    static Class criteriaFallbackEnumClass;

    static Class modeDaEnumClass;

    static Class dsElementClass;

    /**
     * Creates a ZoneFireElem object using the member DsElementInitializerObject as initializer.
     * <p>
     * <b>Should be called only from static method <i>createElementInstance(DsElementInitializerObject)</i> or in DS class definitions of derived elements !!!</b>
     * 
     * @param dsElementInitializerObject initializer object, which describes the parent elements and represents therefore the basic element properties.
     */
    protected ZoneFireElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The type description is built lazily, once, when the first instance is created. The
        // check is not synchronized, so two threads building instances at the same time may both
        // run the creation, and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor that will build the default Abstract Fire Zone
     * 
     * @param propertiesAndReferences for setting properties and references
     * 
     * @throws QuickletException
     */
    public ZoneFireElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor runs the shared initializer constructor first and only then
        // allocates the storage arrays. initArrays must run before setFields or decode, which
        // write into those arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor that will build an element from an stream.
     * 
     * @param buffer decode buffer
     * 
     * @throws QuickletException If an error occurs on decoding/creating the element
     */
    public ZoneFireElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor, which might be used if the instance creation should be done by newInstance() (for example in MetaData maintained by an XML Reader)
     * 
     * @throws QuickletException
     */
    public ZoneFireElem() throws QuickletException {
        // This no-argument constructor leaves only the defaults from initDerivedPropertiesArrays
        // in place. The config object slots, such as criteriaAlarm, stay null until they are set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create the <code>ElementTypeDescription</code> for this Element
     */
    private static void createElementTypeDescription() {

        // There are 16 own properties and 12 own child groups. These counts must match the
        // assignments below, because a leftover null entry would be merged into the combined
        // description. This class adds no references, so the reference list is empty.
        PropertyDescription[] propertyList = new PropertyDescription[16];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[12];

        try {
            // The arguments after the type and category appear to carry two flags, a minimum and
            // maximum count of 1 and 1, an array flag, the storage slot index, and a feature id of
            // 32. The feature ids run from 32 to 47 in the same order as propertyList, and the
            // setters use those same numbers as indexes into the merged property list.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("baseSounderActivation",
                    ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false,
                    OBJECT_baseSounderActivation, 32,
                    zoneChannelActivationEnumClass == null
                            ? (zoneChannelActivationEnumClass = loadClass(
                                    "com.siemens.fsp.f20.mdgen.ZoneChannelActivationEnum"))
                            : zoneChannelActivationEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    ZoneChannelActivationEnum.ACTIVE_ON_MAIN_STAGE);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("channelActivation",
                    ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false,
                    OBJECT_channelActivation, 33,
                    zoneChannelActivationEnumClass == null
                            ? (zoneChannelActivationEnumClass = loadClass(
                                    "com.siemens.fsp.f20.mdgen.ZoneChannelActivationEnum"))
                            : zoneChannelActivationEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    ZoneChannelActivationEnum.ACTIVE_ON_MAIN_STAGE);
            // The int array properties use a count of 2 to 2 with the array flag set, so they hold
            // exactly two entries. For example, the default for criteriaAlarm is {0, 1}.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("criteriaAlarm",
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 2, 2, true,
                    OBJECT_intArray_criteriaAlarm, 34, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), new int[] { 0, 1 });
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                    "criteriaExtinguishingActivate", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 2,
                    2, true, OBJECT_intArray_criteriaExtinguishingActivate, 35, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), new int[] { 0, 2 });
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                    "criteriaExtinguishingPreactivate", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false,
                    2, 2, true, OBJECT_intArray_criteriaExtinguishingPreactivate, 36, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), new int[] { 2, 1 });
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("criteriaFallback",
                    ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false,
                    OBJECT_criteriaFallback, 37,
                    criteriaFallbackEnumClass == null
                            ? (criteriaFallbackEnumClass = loadClass(
                                    "com.siemens.fsp.f20.mdgen.CriteriaFallbackEnum"))
                            : criteriaFallbackEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    CriteriaFallbackEnum.FALLBACK_FAULT_OR_OFF);
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("criteriaPrealarm",
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 2, 2, true,
                    OBJECT_intArray_criteriaPrealarm, 38, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), new int[] { 1, 0 });
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("externalAiActivation",
                    ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false,
                    OBJECT_externalAiActivation, 39,
                    zoneChannelActivationEnumClass == null
                            ? (zoneChannelActivationEnumClass = loadClass(
                                    "com.siemens.fsp.f20.mdgen.ZoneChannelActivationEnum"))
                            : zoneChannelActivationEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    ZoneChannelActivationEnum.ACTIVE_ON_PRE_STAGE_MAIN_STAGE);
            // Process properties such as this timestamp pass true for the flag in the position
            // where config properties pass false, and they have no default object, so the value
            // set in initDerivedPropertiesArrays applies.
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("leaveOffModeTimeStampUtc",
                    ElementPropertyType.DATETIME, FeatureCategory.PROCESS, true, true, 1, 1, false,
                    LONG_leaveOffModeTimeStampUtc, 40, long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("modeBeforeTest",
                    ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false,
                    OBJECT_modeBeforeTest, 41,
                    modeDaEnumClass == null ? (modeDaEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeDaEnum"))
                            : modeDaEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeDaEnum.ON);
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("modeHistoryH1",
                    ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_modeHistoryH1, 42,
                    modeDaEnumClass == null ? (modeDaEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeDaEnum"))
                            : modeDaEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeDaEnum.ON);
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("offAllowed",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_offAllowed,
                    43, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            // The unit of the DURATION codec is not shown here. The initial value of 3600000 set
            // in initDerivedPropertiesArrays equals one hour if it is read as milliseconds.
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("timeoutDetectorTest",
                    ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_timeoutDetectorTest,
                    44, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null);
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("timeoutTestTimeStampUtc",
                    ElementPropertyType.LONG, FeatureCategory.PROCESS, true, true, 1, 1, false,
                    LONG_timeoutTestTimeStampUtc, 45, long.class, AbstractDsElement.elementServices.getFeatureCodecLong(),
                    null);
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("useCriteriaExtinguishing",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false,
                    BOOLEAN_useCriteriaExtinguishing, 46, boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("useTimeoutDetectorTest",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false,
                    BOOLEAN_useTimeoutDetectorTest, 47, boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

        } catch (RuntimeException e) {
            // Something went wrong -> log error and throw Runtime Exception
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ZoneFireElem" }, e);
            // A failure while describing properties is logged and then rethrown as an unchecked
            // exception, so the first constructor or elementTypeDescription call fails.
            // elementTypeDescription stays null, and the next call tries again.
            AbstractDsElement.log.logp(Level.ERROR, "ZoneFireElem", "static()",
                    msg.toString());
            throw new RuntimeException(msg);
        }

        // The child groups are not inside the try block, so a failure here propagates without the
        // log entry. Each channel group allows 0 to 1024 children. Their feature ids run from 50
        // to 54.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("channelsAutomatic",
                FeatureCategory.CONFIG, "ChannelLogSensorDaAutomaticElem", true, 0, 1024, true,
                childGroup_channelsAutomatic, 50,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("channelsCollective",
                FeatureCategory.CONFIG, "ChannelLogSensorDaCollectiveBaseElem", true, 0, 1024, true,
                childGroup_channelsCollective, 51,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("channelsDigital",
                FeatureCategory.CONFIG, "ChannelLogInputAlarmElem", true, 0, 1024, true,
                childGroup_channelsDigital, 52,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("channelsGas",
                FeatureCategory.CONFIG, "ChannelLogSensorDaGasElem", true, 0, 1024, true, childGroup_channelsGas, 53,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("channelsManual",
                FeatureCategory.CONFIG, "ChannelLogSensorDaManualElem", true, 0, 1024, true, childGroup_channelsManual,
                54,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Each incident group is fixed at exactly one child, with min and max both 1. This is why
        // its getter uses getSingle rather than toArray. The feature ids run from 55 to 61.
        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentCriteriaFallback",
                FeatureCategory.CONFIG, "IncidentInfoCriteriaFallbackElem", true, 1, 1, false,
                childGroup_incidentCriteriaFallback, 55,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("incidentDetectorTest",
                FeatureCategory.CONFIG, "IncidentTestModeDetectorSummaryElem", true, 1, 1, false,
                childGroup_incidentDetectorTest, 56,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOff",
                FeatureCategory.CONFIG, "IncidentIsolSummaryElem", true, 1, 1, false, childGroup_incidentOff, 57,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOffLimitedDuration",
                FeatureCategory.CONFIG, "IncidentIsolLimitedDurationElem", true, 1, 1, false,
                childGroup_incidentOffLimitedDuration, 58,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOffLimitedExpiring",
                FeatureCategory.CONFIG, "IncidentInfoOffLimitedExpiringElem", true, 1, 1, false,
                childGroup_incidentOffLimitedExpiring, 59,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentUnblockedExtinguishingCriteria", FeatureCategory.CONFIG,
                "IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem", true, 1, 1, false,
                childGroup_incidentUnblockedExtinguishingCriteria, 60,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription("incidentWalkTest",
                FeatureCategory.CONFIG, "IncidentTestModeWalkElem", true, 1, 1, false, childGroup_incidentWalkTest, 61,
                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Define the commands to be accepted (...next entries ... if more commands shall be supported.
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqActivate, CommandPoolImpl.rqDetectorTestBegin,
                CommandPoolImpl.rqDetectorTestEnd, CommandPoolImpl.rqGetActiveChannels, CommandPoolImpl.rqGetOffTime,
                CommandPoolImpl.rqOff, CommandPoolImpl.rqOffLimitedDuration, CommandPoolImpl.rqOn,
                CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqWalkTestBegin, CommandPoolImpl.rqWalkTestEnd };

        // combine with commands/properties/references/childrens from father type
        PropertyDescription[] fatherProperties = ZoneElem.elementTypeDescription().getPropertyList();
        // The arrays are combined as parent entries first, then this class's entries, with nothing
        // reordered or removed in between.
        PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ZoneElem.elementTypeDescription().getReferenceList();
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ZoneElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Create the ElementTypeDescription
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.ZONE,
                "ZoneFireElem", false, 63);
    }

    /**
     * Initialize the arrays for property storage
     */
    private void initArrays() {

        // These sizes cover the parent's slots as well as this class's. For example, the long
        // slots run from 0 to 7, and indexes 5, 6 and 7 are this class's, so LONG_PROPERTIES_COUNT
        // must be 8. The child group list has 14 groups, covering indexes 2 to 13 plus the
        // parent's groups.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // The defaults are filled in only after every array exists, because the subclass and
        // parent overrides write into them.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize the arrays for derived properties storage
     */
    protected void initDerivedPropertiesArrays() {
        // The parent fills in its own defaults first. Subclasses that override this method must
        // call super, or these defaults are lost.
        super.initDerivedPropertiesArrays();

        featureArray.longProperties[LONG_leaveOffModeTimeStampUtc] = 0;
        featureArray.objectProperties[OBJECT_modeBeforeTest] = ModeDaEnum.ON;
        featureArray.objectProperties[OBJECT_modeHistoryH1] = ModeDaEnum.ON;
        featureArray.booleanProperties[BOOLEAN_offAllowed] = true;
        // The detector test timeout defaults to 3600000. useTimeoutDetectorTest starts as false,
        // so the timeout is stored but turned off by default.
        featureArray.longProperties[LONG_timeoutDetectorTest] = 3600000;
        featureArray.longProperties[LONG_timeoutTestTimeStampUtc] = 0;
        featureArray.booleanProperties[BOOLEAN_useCriteriaExtinguishing] = false;
        featureArray.booleanProperties[BOOLEAN_useTimeoutDetectorTest] = false;
    }

    /**
     * Return the list of all <code>PropertyDescription</code>, <code>ReferenceDescription</code> objects, <code>ChildGroupDescription</code>s, <code>Discipline</code> and <code>ElementCategory</code> of this 
     * <code>Element</code> as a <code>ElementTypeDescription</code> object.<br>
     * 
     * @return The <code>ElementTypeDescription</code> of this <code>Element</code>
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static variant of the <code>ElementTypeDescription</code>
     * 
     * @return The <code>ElementTypeDescription</code> of this <code>Element</code>
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This static accessor builds the description on demand, so callers such as the add and
        // remove methods work even before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * This method gets an array of all super elements of this element (including this).
     * @return array with element names (including this one)
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        // getSuperElements hands back a copy, so a caller that edits the returned array cannot
        // change the shared static list of super elements.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>baseSounderActivation</code>
     * object array
     * @return The actual value of property <code>baseSounderActivation</code>
     */
    public ZoneChannelActivationEnum getBaseSounderActivation() {
        return (ZoneChannelActivationEnum) featureArray.objectProperties[OBJECT_baseSounderActivation];
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>channelActivation</code>
     * object array
     * @return The actual value of property <code>channelActivation</code>
     */
    public ZoneChannelActivationEnum getChannelActivation() {
        return (ZoneChannelActivationEnum) featureArray.objectProperties[OBJECT_channelActivation];
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>criteriaAlarm</code>
     * object array
     * @return The actual value of property <code>criteriaAlarm</code>
     */
    public int[] getCriteriaAlarm() {
        // The stored array is copied before it is returned, so a caller cannot change the stored
        // criteria without going through the setter, which persists the change and notifies
        // watchers.
        int arrayLength = ((int[]) featureArray.objectProperties[OBJECT_intArray_criteriaAlarm]).length;
        int[] newArray = new int[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_intArray_criteriaAlarm], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>criteriaExtinguishingActivate</code>
     * object array
     * @return The actual value of property <code>criteriaExtinguishingActivate</code>
     */
    public int[] getCriteriaExtinguishingActivate() {
        int arrayLength = ((int[]) featureArray.objectProperties[OBJECT_intArray_criteriaExtinguishingActivate]).length;
        int[] newArray = new int[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_intArray_criteriaExtinguishingActivate], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>criteriaExtinguishingPreactivate</code>
     * object array
     * @return The actual value of property <code>criteriaExtinguishingPreactivate</code>
     */
    public int[] getCriteriaExtinguishingPreactivate() {
        int arrayLength = ((int[]) featureArray.objectProperties[OBJECT_intArray_criteriaExtinguishingPreactivate]).length;
        int[] newArray = new int[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_intArray_criteriaExtinguishingPreactivate], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>criteriaFallback</code>
     * object array
     * @return The actual value of property <code>criteriaFallback</code>
     */
    public CriteriaFallbackEnum getCriteriaFallback() {
        return (CriteriaFallbackEnum) featureArray.objectProperties[OBJECT_criteriaFallback];
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>criteriaPrealarm</code>
     * object array
     * @return The actual value of property <code>criteriaPrealarm</code>
     */
    public int[] getCriteriaPrealarm() {
        int arrayLength = ((int[]) featureArray.objectProperties[OBJECT_intArray_criteriaPrealarm]).length;
        int[] newArray = new int[arrayLength];
        System.arraycopy(featureArray.objectProperties[OBJECT_intArray_criteriaPrealarm], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>externalAiActivation</code>
     * object array
     * @return The actual value of property <code>externalAiActivation</code>
     */
    public ZoneChannelActivationEnum getExternalAiActivation() {
        return (ZoneChannelActivationEnum) featureArray.objectProperties[OBJECT_externalAiActivation];
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>leaveOffModeTimeStampUtc</code>
     * long array
     * @return The actual value of property <code>leaveOffModeTimeStampUtc</code>
     */
    public long getLeaveOffModeTimeStampUtc() {
        return featureArray.longProperties[LONG_leaveOffModeTimeStampUtc];
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>modeBeforeTest</code>
     * object array
     * @return The actual value of property <code>modeBeforeTest</code>
     */
    public ModeDaEnum getModeBeforeTest() {
        return (ModeDaEnum) featureArray.objectProperties[OBJECT_modeBeforeTest];
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>modeHistoryH1</code>
     * object array
     * @return The actual value of property <code>modeHistoryH1</code>
     */
    public ModeDaEnum getModeHistoryH1() {
        return (ModeDaEnum) featureArray.objectProperties[OBJECT_modeHistoryH1];
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>offAllowed</code>
     * boolean array
     * @return The actual value of property <code>offAllowed</code>
     */
    public boolean getOffAllowed() {
        return featureArray.booleanProperties[BOOLEAN_offAllowed];
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>timeoutDetectorTest</code>
     * long array
     * @return The actual value of property <code>timeoutDetectorTest</code>
     */
    public long getTimeoutDetectorTest() {
        return featureArray.longProperties[LONG_timeoutDetectorTest];
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>timeoutTestTimeStampUtc</code>
     * long array
     * @return The actual value of property <code>timeoutTestTimeStampUtc</code>
     */
    public long getTimeoutTestTimeStampUtc() {
        return featureArray.longProperties[LONG_timeoutTestTimeStampUtc];
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>useCriteriaExtinguishing</code>
     * boolean array
     * @return The actual value of property <code>useCriteriaExtinguishing</code>
     */
    public boolean getUseCriteriaExtinguishing() {
        return featureArray.booleanProperties[BOOLEAN_useCriteriaExtinguishing];
    }

    /**
     * Return the GetAction for the internal value currently stored in the <code>useTimeoutDetectorTest</code>
     * boolean array
     * @return The actual value of property <code>useTimeoutDetectorTest</code>
     */
    public boolean getUseTimeoutDetectorTest() {
        return featureArray.booleanProperties[BOOLEAN_useTimeoutDetectorTest];
    }

    /**
     * Return the SetAction for the internal value currently stored in the <code>criteriaAlarm</code>
     * object array
     * @return true if the set was successful, false otherwise
     */
    public final boolean setCriteriaAlarm(int[] value) {
        synchronized (this) {
            // Arrays.equals compares contents, so writing an equal array changes nothing: no
            // store, no notification, and the result is true. A null value differs from a stored
            // array, so it reaches value.length below and throws a NullPointerException.
            if (!Arrays.equals(value, (int[]) featureArray.objectProperties[OBJECT_intArray_criteriaAlarm])) {
                int arrayLength = value.length;
                // The caller's array is copied, so later edits to it by the caller cannot bypass
                // persistence and notification.
                int[] newArray = new int[arrayLength];
                System.arraycopy(value, 0, newArray, 0, arrayLength);
                featureArray.objectProperties[OBJECT_intArray_criteriaAlarm] = newArray;
                // The property list index and the id passed here are both 34, the same number
                // given as the last numeric argument when criteriaAlarm was described. If the
                // descriptions are renumbered or reordered, this index must be changed with them.
                if (storePersistentValue(getElementTypeDescription().getPropertyList()[34],
                        34)) {
                    // Watchers are notified only after the store succeeds. If the store fails,
                    // false is returned, but the field keeps the new value in memory.
                    notifyElementWatches();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Return the SetAction for the internal value currently stored in the <code>criteriaFallback</code>
     * object array
     * @return true if the set was successful, false otherwise
     */
    public final boolean setCriteriaFallback(CriteriaFallbackEnum value) {
        synchronized (this) {
            // The value is dereferenced before the comparison, so a null argument throws a
            // NullPointerException. Setting the value the field already holds skips the store and
            // returns true.
            if (!value.equals(featureArray.objectProperties[OBJECT_criteriaFallback])) {
                featureArray.objectProperties[OBJECT_criteriaFallback] = value;
                // The index and id 37 match the criteriaFallback description.
                if (storePersistentValue(getElementTypeDescription().getPropertyList()[37],
                        37)) {
                    notifyElementWatches();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Return the SetAction for the internal value currently stored in the <code>criteriaPrealarm</code>
     * object array
     * @return true if the set was successful, false otherwise
     */
    public final boolean setCriteriaPrealarm(int[] value) {
        synchronized (this) {
            // This follows the same compare, copy, store and notify order as setCriteriaAlarm. The
            // index and id 38 match the criteriaPrealarm description.
            if (!Arrays.equals(value, (int[]) featureArray.objectProperties[OBJECT_intArray_criteriaPrealarm])) {
                int arrayLength = value.length;
                int[] newArray = new int[arrayLength];
                System.arraycopy(value, 0, newArray, 0, arrayLength);
                featureArray.objectProperties[OBJECT_intArray_criteriaPrealarm] = newArray;
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[38],
                        38)) {
                    notifyElementWatches();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Return the SetAction for the internal value currently stored in the <code>leaveOffModeTimeStampUtc</code>
     * long array
     * @return true if the set was successful, false otherwise
     */
    public final boolean setLeaveOffModeTimeStampUtc(long value) {
        synchronized (this) {
            // A value equal to the current one is treated as already set and returns true without
            // storing. The index and id 40 below match the leaveOffModeTimeStampUtc description.
            if (value != featureArray.longProperties[LONG_leaveOffModeTimeStampUtc]) {
                featureArray.longProperties[LONG_leaveOffModeTimeStampUtc] = value;
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[40],
                        40)) {
                    notifyElementWatches();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Return the SetAction for the internal value currently stored in the <code>modeBeforeTest</code>
     * object array
     * @return true if the set was successful, false otherwise
     */
    public final boolean setModeBeforeTest(ModeDaEnum value) {
        synchronized (this) {
            // A null argument throws a NullPointerException here. The index and id 41 below match
            // the modeBeforeTest description.
            if (!value.equals(featureArray.objectProperties[OBJECT_modeBeforeTest])) {
                featureArray.objectProperties[OBJECT_modeBeforeTest] = value;
                if (storePersistentValue(getElementTypeDescription().getPropertyList()[41],
                        41)) {
                    notifyElementWatches();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Return the SetAction for the internal value currently stored in the <code>modeHistoryH1</code>
     * object array
     * @return true if the set was successful, false otherwise
     */
    public final boolean setModeHistoryH1(ModeDaEnum value) {
        synchronized (this) {
            // A null argument throws a NullPointerException here. The index and id 42 below match
            // the modeHistoryH1 description.
            if (!value.equals(featureArray.objectProperties[OBJECT_modeHistoryH1])) {
                featureArray.objectProperties[OBJECT_modeHistoryH1] = value;
                if (storePersistentValue(getElementTypeDescription().getPropertyList()[42],
                        42)) {
                    notifyElementWatches();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Return the SetAction for the internal value currently stored in the <code>timeoutDetectorTest</code>
     * long array
     * @return true if the set was successful, false otherwise
     */
    public final boolean setTimeoutDetectorTest(long value) {
        synchronized (this) {
            // The index and id 44 below match the timeoutDetectorTest description.
            if (value != featureArray.longProperties[LONG_timeoutDetectorTest]) {
                featureArray.longProperties[LONG_timeoutDetectorTest] = value;
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[44],
                        44)) {
                    notifyElementWatches();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Return the SetAction for the internal value currently stored in the <code>timeoutTestTimeStampUtc</code>
     * long array
     * @return true if the set was successful, false otherwise
     */
    public final boolean setTimeoutTestTimeStampUtc(long value) {
        synchronized (this) {
            // The index and id 45 below match the timeoutTestTimeStampUtc description.
            if (value != featureArray.longProperties[LONG_timeoutTestTimeStampUtc]) {
                featureArray.longProperties[LONG_timeoutTestTimeStampUtc] = value;
                if (storePersistentValue(
                        getElementTypeDescription().getPropertyList()[45],
                        45)) {
                    notifyElementWatches();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Return the GetAction for the entire <code>channelsAutomatic</code> child group<br>
     * <code>ChannelLogSensorDaAutomaticElem</code>.
     * 
     * @return The child elements of group <code>channelsAutomatic</code> as array
     */
    public ChannelLogSensorDaAutomaticElem[] getChannelsAutomatic() {
        // The result is an array of the group's children typed to the given element class. An
        // empty group yields an empty array.
        return (ChannelLogSensorDaAutomaticElem[]) featureArray.childGroupList
                .toArray(new ChannelLogSensorDaAutomaticElem[0], childGroup_channelsAutomatic);
    }

    /**
     * Return the GetAction for the entire <code>channelsCollective</code> child group<br>
     * <code>ChannelLogSensorDaCollectiveBaseElem</code>.
     * 
     * @return The child elements of group <code>channelsCollective</code> as array
     */
    public ChannelLogSensorDaCollectiveBaseElem[] getChannelsCollective() {
        return (ChannelLogSensorDaCollectiveBaseElem[]) featureArray.childGroupList
                .toArray(new ChannelLogSensorDaCollectiveBaseElem[0], childGroup_channelsCollective);
    }

    /**
     * Return the GetAction for the entire <code>channelsDigital</code> child group<br>
     * <code>ChannelLogInputAlarmElem</code>.
     * 
     * @return The child elements of group <code>channelsDigital</code> as array
     */
    public ChannelLogInputAlarmElem[] getChannelsDigital() {
        return (ChannelLogInputAlarmElem[]) featureArray.childGroupList
                .toArray(new ChannelLogInputAlarmElem[0], childGroup_channelsDigital);
    }

    /**
     * Return the GetAction for the entire <code>channelsGas</code> child group<br>
     * <code>ChannelLogSensorDaGasElem</code>.
     * 
     * @return The child elements of group <code>channelsGas</code> as array
     */
    public ChannelLogSensorDaGasElem[] getChannelsGas() {
        return (ChannelLogSensorDaGasElem[]) featureArray.childGroupList
                .toArray(new ChannelLogSensorDaGasElem[0], childGroup_channelsGas);
    }

    /**
     * Return the GetAction for the entire <code>channelsManual</code> child group<br>
     * <code>ChannelLogSensorDaManualElem</code>.
     * 
     * @return The child elements of group <code>channelsManual</code> as array
     */
    public ChannelLogSensorDaManualElem[] getChannelsManual() {
        return (ChannelLogSensorDaManualElem[]) featureArray.childGroupList
                .toArray(new ChannelLogSensorDaManualElem[0], childGroup_channelsManual);
    }

    /**
     * Return the GetAction for the entire <code>incidentCriteriaFallback</code> child group<br>
     * <code>IncidentInfoCriteriaFallbackElem</code>.
     * 
     * @return The child element of group <code>incidentCriteriaFallback</code>
     */
    public IncidentInfoCriteriaFallbackElem getIncidentCriteriaFallback() {
        // The incident groups are defined with exactly one child, so this returns that single
        // element rather than an array.
        return (IncidentInfoCriteriaFallbackElem) featureArray.childGroupList
                .getSingle(childGroup_incidentCriteriaFallback);
    }

    /**
     * Return the GetAction for the entire <code>incidentDetectorTest</code> child group<br>
     * <code>IncidentTestModeDetectorSummaryElem</code>.
     * 
     * @return The child element of group <code>incidentDetectorTest</code>
     */
    public IncidentTestModeDetectorSummaryElem getIncidentDetectorTest() {
        return (IncidentTestModeDetectorSummaryElem) featureArray.childGroupList
                .getSingle(childGroup_incidentDetectorTest);
    }

    /**
     * Return the GetAction for the entire <code>incidentOff</code> child group<br>
     * <code>IncidentIsolSummaryElem</code>.
     * 
     * @return The child element of group <code>incidentOff</code>
     */
    public IncidentIsolSummaryElem getIncidentOff() {
        return (IncidentIsolSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
    }

    /**
     * Return the GetAction for the entire <code>incidentOffLimitedDuration</code> child group<br>
     * <code>IncidentIsolLimitedDurationElem</code>.
     * 
     * @return The child element of group <code>incidentOffLimitedDuration</code>
     */
    public IncidentIsolLimitedDurationElem getIncidentOffLimitedDuration() {
        return (IncidentIsolLimitedDurationElem) featureArray.childGroupList
                .getSingle(childGroup_incidentOffLimitedDuration);
    }

    /**
     * Return the GetAction for the entire <code>incidentOffLimitedExpiring</code> child group<br>
     * <code>IncidentInfoOffLimitedExpiringElem</code>.
     * 
     * @return The child element of group <code>incidentOffLimitedExpiring</code>
     */
    public IncidentInfoOffLimitedExpiringElem getIncidentOffLimitedExpiring() {
        return (IncidentInfoOffLimitedExpiringElem) featureArray.childGroupList
                .getSingle(childGroup_incidentOffLimitedExpiring);
    }

    /**
     * Return the GetAction for the entire <code>incidentUnblockedExtinguishingCriteria</code> child group<br>
     * <code>IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem</code>.
     * 
     * @return The child element of group <code>incidentUnblockedExtinguishingCriteria</code>
     */
    public IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem getIncidentUnblockedExtinguishingCriteria() {
        return (IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem) featureArray.childGroupList
                .getSingle(childGroup_incidentUnblockedExtinguishingCriteria);
    }

    /**
     * Return the GetAction for the entire <code>incidentWalkTest</code> child group<br>
     * <code>IncidentTestModeWalkElem</code>.
     * 
     * @return The child element of group <code>incidentWalkTest</code>
     */
    public IncidentTestModeWalkElem getIncidentWalkTest() {
        return (IncidentTestModeWalkElem) featureArray.childGroupList.getSingle(childGroup_incidentWalkTest);
    }

    /**
     * Add a new child to group <code>channelsAutomatic</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>ChannelLogSensorDaAutomaticElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToChannelsAutomatic(ChannelLogSensorDaAutomaticElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description is looked up through the static accessor. The return codes are 0
        // when the child is added, -1 when it is already in this group, and 1 when it is in
        // another group of the same parent.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelsAutomatic));
    }

    /**
     * Remove one child from group <code>channelsAutomatic</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromChannelsAutomatic(ChannelLogSensorDaAutomaticElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The return codes are 0 when the child is removed and 1 when it is not in this group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelsAutomatic));
    }

    /**
     * Add a new child to group <code>channelsCollective</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>ChannelLogSensorDaCollectiveBaseElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToChannelsCollective(ChannelLogSensorDaCollectiveBaseElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelsCollective));
    }

    /**
     * Remove one child from group <code>channelsCollective</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromChannelsCollective(ChannelLogSensorDaCollectiveBaseElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelsCollective));
    }

    /**
     * Add a new child to group <code>channelsDigital</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>ChannelLogInputAlarmElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToChannelsDigital(ChannelLogInputAlarmElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelsDigital));
    }

    /**
     * Remove one child from group <code>channelsDigital</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromChannelsDigital(ChannelLogInputAlarmElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelsDigital));
    }

    /**
     * Add a new child to group <code>channelsGas</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>ChannelLogSensorDaGasElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToChannelsGas(ChannelLogSensorDaGasElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelsGas));
    }

    /**
     * Remove one child from group <code>channelsGas</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromChannelsGas(ChannelLogSensorDaGasElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelsGas));
    }

    /**
     * Add a new child to group <code>channelsManual</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>ChannelLogSensorDaManualElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToChannelsManual(ChannelLogSensorDaManualElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelsManual));
    }

    /**
     * Remove one child from group <code>channelsManual</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromChannelsManual(ChannelLogSensorDaManualElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channelsManual));
    }

    /**
     * Add a new child to group <code>incidentCriteriaFallback</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>IncidentInfoCriteriaFallbackElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToIncidentCriteriaFallback(IncidentInfoCriteriaFallbackElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The incident groups have a maximum of one child, so adding a second child is subject to
        // the group's limits in addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentCriteriaFallback));
    }

    /**
     * Remove one child from group <code>incidentCriteriaFallback</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromIncidentCriteriaFallback(IncidentInfoCriteriaFallbackElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentCriteriaFallback));
    }

    /**
     * Add a new child to group <code>incidentDetectorTest</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>IncidentTestModeDetectorSummaryElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToIncidentDetectorTest(IncidentTestModeDetectorSummaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
    }

    /**
     * Remove one child from group <code>incidentDetectorTest</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromIncidentDetectorTest(IncidentTestModeDetectorSummaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
    }

    /**
     * Add a new child to group <code>incidentOff</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>IncidentIsolSummaryElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToIncidentOff(IncidentIsolSummaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * Remove one child from group <code>incidentOff</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromIncidentOff(IncidentIsolSummaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * Add a new child to group <code>incidentOffLimitedDuration</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>IncidentIsolLimitedDurationElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToIncidentOffLimitedDuration(IncidentIsolLimitedDurationElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffLimitedDuration));
    }

    /**
     * Remove one child from group <code>incidentOffLimitedDuration</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromIncidentOffLimitedDuration(IncidentIsolLimitedDurationElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(
                childGroup_incidentOffLimitedDuration));
    }

    /**
     * Add a new child to group <code>incidentOffLimitedExpiring</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>IncidentInfoOffLimitedExpiringElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToIncidentOffLimitedExpiring(IncidentInfoOffLimitedExpiringElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffLimitedExpiring));
    }

    /**
     * Remove one child from group <code>incidentOffLimitedExpiring</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromIncidentOffLimitedExpiring(IncidentInfoOffLimitedExpiringElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(
                childGroup_incidentOffLimitedExpiring));
    }

    /**
     * Add a new child to group <code>incidentUnblockedExtinguishingCriteria</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToIncidentUnblockedExtinguishingCriteria(IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(
                childGroup_incidentUnblockedExtinguishingCriteria));
    }

    /**
     * Remove one child from group <code>incidentUnblockedExtinguishingCriteria</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromIncidentUnblockedExtinguishingCriteria(IncidentInfoOpmodeUnblockedExtinguishingCriteriaElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(
                childGroup_incidentUnblockedExtinguishingCriteria));
    }

    /**
     * Add a new child to group <code>incidentWalkTest</code>.
     * 
     * @param child The new child Element. <code>The new child Element. Has to be class <code>IncidentTestModeWalkElem</code> depending on type description.</code>
     * @return Return code (0: Success, child successfully added, -1: Failed, already referenced in this group, 1: Warning, child is referenced in another group of the same parent)
     */
    public int addToIncidentWalkTest(IncidentTestModeWalkElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
    }

    /**
     * Remove one child from group <code>incidentWalkTest</code>.
     * 
     * @param child Element to remove.
     * @return Return code (0: Success, 1: Error, child not referenced in this group)
     */
    public int removeFromIncidentWalkTest(IncidentTestModeWalkElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
    }

    /**
     * Loads a class by its fully qualified name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        // Class.forName also initializes the class. A missing class is rethrown as an Error, so it
        // is not caught by the RuntimeException handler in createElementTypeDescription.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * <p>
     * This interface provides definitions of command codes.
     */
    public interface Commands extends ZoneElem.Commands {

        /** [Command] Turn all channels on */
        Command RQACTIVATE = com.siemens.fsp.epos.tl.Command.RQACTIVATE;
  
        /** [Command] Turn detector test on */
        Command RQDETECTORTESTBEGIN = com.siemens.fsp.epos.tl.Command.RQDETECTORTESTBEGIN;
  
        /** [Command] Turn detector test off */
        Command RQDETECTORTESTEND = com.siemens.fsp.epos.tl.Command.RQDETECTORTESTEND;
  
        /** [Command] Get currently active channels (in extinguishing case all active channels including preactivated) */
        Command RQGETACTIVECHANNELS = com.siemens.fsp.epos.tl.Command.RQGETACTIVECHANNELS;
  
        /** [Command] Get remaining duration for scheduled deactivation */
        Command RQGETOFFTIME = com.siemens.fsp.epos.tl.Command.RQGETOFFTIME;
  
        /** [Command] Turn all channels off */
        Command RQOFF = com.siemens.fsp.epos.tl.Command.RQOFF;
  
        /** [Command] Turn all channels off with limited time */
        Command RQOFFLIMITEDDURATION = com.siemens.fsp.epos.tl.Command.RQOFFLIMITEDDURATION;
  
        /** [Command] Turn all channels on */
        Command RQON = com.siemens.fsp.epos.tl.Command.RQON;
  
        /** [Command] Triggers walk test on this channel. If there is a requester, it receives a restart respond! */
        Command RQWALKTESTBEGIN = com.siemens.fsp.epos.tl.Command.RQWALKTESTBEGIN;
  
        /** [Command] Stops walk test on this channel. If there is a requester, it receives an ok respond! */
        Command RQWALKTESTEND = com.siemens.fsp.epos.tl.Command.RQWALKTESTEND;
  
    }
}
