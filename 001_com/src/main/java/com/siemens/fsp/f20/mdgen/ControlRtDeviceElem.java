/*
 * Defines a fire-discipline real-time-device element whose feature values sit in the typed slot
 * arrays of the inherited featureArray, addressed by the index constants declared here. One
 * class-wide ElementTypeDescription is built lazily on first use. It appends this type's 24
 * property descriptors and 7 child-group descriptors after those of FC20Element, and every
 * constructor path makes sure it exists before anything else runs. The public constructors size
 * the slot arrays and fill defaults, then load values from a map or a DecodeData buffer. Getters
 * read slots directly, synchronized setters write a slot, and six setters also persist the value
 * through storePersistentValue; watches are notified only when a value actually changed.
 * Child-group getters and add/remove methods reach the same group slots through the childGroup_
 * indices.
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
 * The three interfaces named here are only part of the ancestry reported by getSuperElements,
 * which also lists the base element names and the interfaces those bring along.
 */
public class ControlRtDeviceElem extends FC20Element
    implements BACnetLifeSafetyZoneInterface,
        BACnetStructuredViewInterface, ReportControlActivationInterface {
    /**
     * Matches the int array length allocated in initArrays. This class's int constants use slots 3
     * to 9 only, so slots 0 to 2 are not addressed here.
     */
    private static final int INT_PROPERTIES_COUNT = 10;

    /**
     * Each INT_, LONG_, BOOLEAN_ and OBJECT_ constant is a slot index inside one typed array, not
     * a global feature number. The same value is passed as the slot argument of the matching
     * property descriptor (eventState passes 3), so a constant and its descriptor must change
     * together.
     */
    protected static final int INT_eventState = 3;

    protected static final int INT_modeValue = 4;

    protected static final int INT_operationExpected = 5;

    protected static final int INT_presentValue = 6;

    protected static final int INT_reliability = 7;

    protected static final int INT_silenced = 8;

    protected static final int INT_trackingValue = 9;

    /**
     * Matches the long array length in initArrays. The local long constants cover slots 1 to 6,
     * and slot 0 is not addressed by this class.
     */
    private static final int LONG_PROPERTIES_COUNT = 7;

    /**
     * Slot 1 of the long array. Slot numbers restart in each typed array, so this shares the
     * number 1 with BOOLEAN_maintenanceRequiredFlag without any clash.
     */
    protected static final int LONG_activationTimeStampUtc = 1;

    protected static final int LONG_activeUnexpectedDelay = 2;

    protected static final int LONG_eventTimeStamp1ToOffNormal = 3;

    protected static final int LONG_eventTimeStamp2ToFault = 4;

    protected static final int LONG_eventTimeStamp3ToNormal = 5;

    protected static final int LONG_supervisionTimeout = 6;

    /**
     * All four boolean slots, 0 to 3, belong to constants declared here.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    protected static final int BOOLEAN_enableControlActivationReport = 0;

    protected static final int BOOLEAN_maintenanceRequiredFlag = 1;

    protected static final int BOOLEAN_statusFlag1InAlarm = 2;

    protected static final int BOOLEAN_statusFlag2Fault = 3;

    /**
     * Matches the Object array length in initArrays. Local object constants use slots 6 to 12;
     * slots 0 to 5 are not addressed here.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * The three acknowledged-transition slots 6, 7 and 8 hold BACnetAckedTransitionEnum values and
     * default to ACKED in initDerivedPropertiesArrays.
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;

    protected static final int OBJECT_ackedTransition2ToFault = 7;

    protected static final int OBJECT_ackedTransition3ToNormal = 8;

    protected static final int OBJECT_activationFeedback = 9;

    protected static final int OBJECT_activationReason = 10;

    protected static final int OBJECT_activationType = 11;

    /**
     * Slot 12 is the last object slot, index 13 minus 1, so adding an object property means
     * growing the array size in initArrays as well.
     */
    protected static final int OBJECT_bacnetObjectName = 12;

    /**
     * Matches createList(9) in initArrays. The local group indices run from 2 to 8, and each one
     * is also passed as the group index argument of its ChildGroupDescription.
     */
    private static final int CHILD_GROUPS_COUNT = 9;

    /**
     * Groups 2 and 3 are read as arrays through toArray; groups 4 to 8 are read as single children
     * through getSingle.
     */
    protected static final int childGroup_channelLogInputConfirmation = 2;

    protected static final int childGroup_channelLogInputFault = 3;

    protected static final int childGroup_incidentActivationUnexpectedConfirmation = 4;

    protected static final int childGroup_incidentActive = 5;

    protected static final int childGroup_incidentActiveConfirmationFailed = 6;

    protected static final int childGroup_incidentActiveConfirmed = 7;

    protected static final int childGroup_incidentFault = 8;

    /**
     * The type's own name comes first, followed by the inherited element and interface names in
     * alphabetical order. getSuperElements hands out copies of this array, never the array itself.
     */
    private static final String[] superElements = { "ControlRtDeviceElem",
                                                   "ApplicationObjectInterface",
                                                   "BACnetIntrinsicReportingInterface",
                                                   "BACnetLifeSafetyInterface",
                                                   "BACnetLifeSafetyZoneInterface",
                                                   "BACnetStructuredViewInterface",
                                                   "ConfigurationAppendixableInterface",
                                                   "EposElement", "FC20Element",
                                                   "ReferenceableInterface",
                                                   "ReportControlActivationInterface",
                                                   "ReportControlEffectActivationInterface" };

    /**
     * Shared by all instances. It stays null until the first constructor call or the first call to
     * the static elementTypeDescription(), and it is then assigned once, after the full combined
     * description has been built.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * These Class fields cache the results of loadClass. Each descriptor expression tests its
     * field for null and loads the class only on the first pass; later descriptors that name the
     * same type reuse the stored Class.
     */
    static Class bacnetAckedTransitionEnumClass;

    static Class activationFeedbackEnumClass;

    static Class activationReasonEnumClass;

    static Class activationTypeEnumClass;

    static Class stringClass;

    static Class dsElementClass;

    /**
     * Every other constructor chains through here. The super call runs first, and the class-wide
     * description is then created on first construction. This constructor allocates no slot
     * arrays; the public constructors call initArrays right after it.
     */
    protected ControlRtDeviceElem(
        DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Checking for null keeps the descriptor-building work to the first construction; later
        // instances reuse the stored description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays must run before setFields, because setFields writes into the slot arrays that
     * initArrays allocates and fills with defaults. Values present in the map therefore override
     * those defaults.
     */
    public ControlRtDeviceElem(Map propertiesAndReferences)
        throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * The buffer is decoded only after the arrays and their defaults exist, so decoded values land
     * in freshly sized slots and replace the defaults.
     */
    public ControlRtDeviceElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Produces an element holding only the default values set in initDerivedPropertiesArrays, on
     * top of whatever the parent type initializes.
     */
    public ControlRtDeviceElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the local descriptors, then appends them after FC20Element's property, reference and
     * child-group lists. Parent positions are therefore unchanged, and local entries start right
     * after the last parent entry. Only RuntimeExceptions from the property descriptors are logged
     * and rethrown here.
     */
    private static void createElementTypeDescription() {
        // Written as 23 + 1 because the last entry written is index 23, trackingValue, which gives
        // 24 slots. Adding a property means growing this size and filling the new index.
        PropertyDescription[] propertyList = new PropertyDescription[23 + 1];
        // This type contributes no references of its own, so the combined reference list is a
        // plain copy of the parent's list.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Holds indices 0 to 6 for the seven local groups, which sit at combined group positions 2
        // to 8.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[6 + 1];

        try {
            // The ninth argument, 6, is the object-array slot OBJECT_ackedTransition1ToOffNormal.
            // The tenth argument, 9, equals this entry's index in the combined list, 9 + 0 for the
            // first local entry. The last argument ACKED matches the default that
            // initDerivedPropertiesArrays writes into the slot.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    6,
                    9,
                    (bacnetAckedTransitionEnumClass != null)
                        ? bacnetAckedTransitionEnumClass
                        : (bacnetAckedTransitionEnumClass = loadClass(
                            "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    7,
                    10,
                    (bacnetAckedTransitionEnumClass != null)
                        ? bacnetAckedTransitionEnumClass
                        : (bacnetAckedTransitionEnumClass = loadClass(
                            "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    8,
                    11,
                    (bacnetAckedTransitionEnumClass != null)
                        ? bacnetAckedTransitionEnumClass
                        : (bacnetAckedTransitionEnumClass = loadClass(
                            "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            // activationFeedback and the next three descriptors pass true as the fourth argument.
            // Their setters are among the six that call storePersistentValue.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("activationFeedback",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    true,
                    true,
                    1,
                    1,
                    false,
                    9,
                    12,
                    (activationFeedbackEnumClass != null)
                        ? activationFeedbackEnumClass
                        : (activationFeedbackEnumClass = loadClass(
                            "com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum")),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    ActivationFeedbackEnum.UNDEFINED);
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("activationReason",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    true,
                    true,
                    1,
                    1,
                    false,
                    10,
                    13,
                    (activationReasonEnumClass != null)
                        ? activationReasonEnumClass
                        : (activationReasonEnumClass = loadClass(
                            "com.siemens.fsp.f20.mdgen.ActivationReasonEnum")),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    ActivationReasonEnum.UNDEFINED);
            // Primitive-valued descriptors pass a null last argument; their starting values come
            // from initDerivedPropertiesArrays instead (0 for this timestamp).
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("activationTimeStampUtc",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    true,
                    true,
                    1,
                    1,
                    false,
                    1,
                    14,
                    Long.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("activationType",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    true,
                    true,
                    1,
                    1,
                    false,
                    11,
                    15,
                    (activationTypeEnumClass != null)
                        ? activationTypeEnumClass
                        : (activationTypeEnumClass = loadClass(
                            "com.siemens.fsp.f20.mdgen.ActivationTypeEnum")),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    ActivationTypeEnum.UNDEFINED);
            // activeUnexpectedDelay is a CONFIG duration in long slot 2. Its setter persists
            // through combined index 16, the tenth argument here.
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("activeUnexpectedDelay",
                    ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    2,
                    16,
                    Long.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                    null);
            // Even java.lang.String is resolved through loadClass and kept in stringClass, so the
            // name-based lookup used for the enum classes applies here too.
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    12,
                    17,
                    (stringClass != null) ? stringClass
                                          : (stringClass = loadClass(
                            "java.lang.String")),
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "");
            // enableControlActivationReport uses boolean slot 0; initDerivedPropertiesArrays sets
            // it to true.
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("enableControlActivationReport",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    0,
                    18,
                    Boolean.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("eventState",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    19,
                    Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // The slot value 3 here indexes the long array, while eventState's 3 indexes the int
            // array. The two never collide, because the descriptor type picks which array the slot
            // belongs to.
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    20,
                    Long.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    4,
                    21,
                    Long.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    5,
                    22,
                    Long.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    1,
                    23,
                    Boolean.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("modeValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    4,
                    24,
                    Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    5,
                    25,
                    Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("presentValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    6,
                    26,
                    Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription("reliability",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    7,
                    27,
                    Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription("silenced",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    8,
                    28,
                    Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    2,
                    29,
                    Boolean.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    30,
                    Boolean.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // Local position 22 lands at combined index 31, the tenth argument, which is the index
            // setSupervisionTimeout passes to storePersistentValue.
            propertyList[22] = AbstractDsElement.elementServices.createPropertyDescription("supervisionTimeout",
                    ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    6,
                    31,
                    Long.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                    null);
            // trackingValue is the last local descriptor, position 23 and combined index 32, which
            // is why the array was sized 23 + 1.
            propertyList[23] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    9,
                    32,
                    Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
        } catch (RuntimeException e) {
            // Any RuntimeException thrown while building the property descriptors is turned into a
            // formatted message naming this type. The message is logged at ERROR and rethrown, so
            // elementTypeDescription stays null and a later construction will try again.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ControlRtDeviceElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ControlRtDeviceElem",
                "static()", msg.toString());
            // The new exception carries only the formatted message text. A NoClassDefFoundError
            // from loadClass is an Error, not a RuntimeException, and passes through this handler
            // unlogged.
            throw new RuntimeException(msg);
        }

        // Child-group descriptors are created outside the try block, so an exception here
        // propagates without the logging above. The eighth argument, 2, matches
        // childGroup_channelLogInputConfirmation, and the ninth, 35, is a separate running number
        // that continues after the property numbers.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("channelLogInputConfirmation",
                FeatureCategory.CONFIG, "ChannelLogInputAaConfirmationElem",
                true, 0, 1, true, 2, 35,
                (dsElementClass != null) ? dsElementClass
                                         : (dsElementClass = loadClass(
                    "com.siemens.fsp.epos.ds.DsElement")),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("channelLogInputFault",
                FeatureCategory.CONFIG, "ChannelLogInputAaFaultElem", true, 0,
                1, true, 3, 36,
                (dsElementClass != null) ? dsElementClass
                                         : (dsElementClass = loadClass(
                    "com.siemens.fsp.epos.ds.DsElement")),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The last five groups pass 1 and 1 with false, where the first two passed 0, 1 and true.
        // Their getters read them with getSingle instead of toArray.
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActivationUnexpectedConfirmation",
                FeatureCategory.CONFIG, "IncidentActiveUnexpectedElem", true, 1,
                1, false, 4, 37,
                (dsElementClass != null) ? dsElementClass
                                         : (dsElementClass = loadClass(
                    "com.siemens.fsp.epos.ds.DsElement")),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive",
                FeatureCategory.CONFIG, "IncidentActiveElem", true, 1, 1,
                false, 5, 38,
                (dsElementClass != null) ? dsElementClass
                                         : (dsElementClass = loadClass(
                    "com.siemens.fsp.epos.ds.DsElement")),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveConfirmationFailed",
                FeatureCategory.CONFIG, "IncidentActiveUnconfirmedElem", true,
                1, 1, false, 6, 39,
                (dsElementClass != null) ? dsElementClass
                                         : (dsElementClass = loadClass(
                    "com.siemens.fsp.epos.ds.DsElement")),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveConfirmed",
                FeatureCategory.CONFIG, "IncidentActiveConfirmedElem", true, 1,
                1, false, 7, 40,
                (dsElementClass != null) ? dsElementClass
                                         : (dsElementClass = loadClass(
                    "com.siemens.fsp.epos.ds.DsElement")),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault",
                FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false,
                8, 41,
                (dsElementClass != null) ? dsElementClass
                                         : (dsElementClass = loadClass(
                    "com.siemens.fsp.epos.ds.DsElement")),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The combined description carries exactly one command, rqSetCustomerText.
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        // concatenate property lists
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription()
                                                            .getPropertyList();
        // Parent entries are copied first and local ones after them. For example, with a parent
        // list of length p, ackedTransition1ToOffNormal ends up at index p. The hard-coded indices
        // in the persisting setters, 12 for local position 3, imply p = 9.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length +
            propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
            fatherProperties.length, propertyList.length);

        // concatenate reference lists
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription()
                                                             .getReferenceList();
        // With an empty local list, the result has the parent's length and the same entries.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
            referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
            fatherReferences.length, referenceList.length);

        // concatenate childGroup lists
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription()
                                                               .getChildGroupList();
        // Local group k lands at index parent length + k. The childGroup_ constants start at 2, so
        // getChildGroupDescription(childGroup_incidentFault) reaches local index 6 only when the
        // parent supplies two groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
            childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);

        // The static field is assigned only after every list has been assembled, so readers never
        // see a partly built description. It is tagged with the FIRE discipline and the RTDEVICE
        // category.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos,
                Discipline.FIRE, ElementCategory.RTDEVICE,
                "ControlRtDeviceElem", false, 43);
    }

    /**
     * The literal sizes equal the private *_COUNT constants and the highest local index plus one
     * for each array. They must grow together whenever a slot is added.
     */
    private void initArrays() {
        featureArray.intProperties = new int[10];
        featureArray.longProperties = new long[7];
        featureArray.booleanProperties = new boolean[4];
        featureArray.objectProperties = new Object[13];
        featureArray.childGroupList = createList(9);

        // Defaults can be written only now that every typed array exists; running this step
        // earlier would index into arrays that are missing or too small.
        initDerivedPropertiesArrays();
    }

    /**
     * Fills the slots this class owns with their starting values. Because it is protected and
     * called from initArrays, a subclass override also runs at construction time, before setFields
     * or decode.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent fills its own slots first, and the lines below then write only the local
        // indices. Reversing the order would let a parent default overwrite a shared slot position
        // if the layouts ever overlapped.
        super.initDerivedPropertiesArrays();

        // init properties with Default-Values
        featureArray.objectProperties[6] = BACnetAckedTransitionEnum.ACKED;

        // The enum defaults here match the last argument of the corresponding property
        // descriptors: ACKED for the three transitions and UNDEFINED for feedback, reason and
        // type.
        featureArray.objectProperties[7] = BACnetAckedTransitionEnum.ACKED;

        featureArray.objectProperties[8] = BACnetAckedTransitionEnum.ACKED;

        featureArray.objectProperties[9] = ActivationFeedbackEnum.UNDEFINED;

        featureArray.objectProperties[10] = ActivationReasonEnum.UNDEFINED;

        // Long slot 1, activationTimeStampUtc, starts at 0, as do the three event timestamps in
        // slots 3 to 5 below.
        featureArray.longProperties[1] = 0L;

        featureArray.objectProperties[11] = ActivationTypeEnum.UNDEFINED;

        // activeUnexpectedDelay starts at 3000 and supervisionTimeout at 60000, both in the units
        // their duration codec uses.
        featureArray.longProperties[2] = 3000L;

        featureArray.booleanProperties[0] = true;

        featureArray.intProperties[3] = 0;

        featureArray.longProperties[3] = 0L;

        featureArray.longProperties[4] = 0L;

        featureArray.longProperties[5] = 0L;

        featureArray.booleanProperties[1] = false;

        // Unlike the other int slots, modeValue starts at 1 and silenced at 3.
        featureArray.intProperties[4] = 1;

        featureArray.intProperties[5] = 0;

        featureArray.intProperties[6] = 0;

        featureArray.intProperties[7] = 0;

        featureArray.intProperties[8] = 3;

        featureArray.booleanProperties[2] = false;

        featureArray.booleanProperties[3] = false;

        featureArray.longProperties[6] = 60000L;

        featureArray.intProperties[9] = 0;
    }

    /**
     * Returns the class-wide description without the lazy check. It is already non-null once any
     * constructor of this class has completed.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point that builds the description on first use. addChild and removeChild look
     * up group descriptors through it, so it works even before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns a new array on every call, so callers that change it cannot alter the shared
     * superElements list. The strings inside are shared.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
            superElements.length);

        return arrayToReturn;
    }

    /**
     * The object getters cast the raw slot. A value of the wrong type would fail here with
     * ClassCastException rather than at write time.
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

    public ActivationFeedbackEnum getActivationFeedback() {
        return ((ActivationFeedbackEnum) featureArray.objectProperties[OBJECT_activationFeedback]);
    }

    public ActivationReasonEnum getActivationReason() {
        return ((ActivationReasonEnum) featureArray.objectProperties[OBJECT_activationReason]);
    }

    /**
     * Primitive getters read the slot directly, with no lock. The synchronized setters are the
     * only methods in this class that coordinate on this object.
     */
    public long getActivationTimeStampUtc() {
        return (featureArray.longProperties[LONG_activationTimeStampUtc]);
    }

    public ActivationTypeEnum getActivationType() {
        return ((ActivationTypeEnum) featureArray.objectProperties[OBJECT_activationType]);
    }

    public long getActiveUnexpectedDelay() {
        return (featureArray.longProperties[LONG_activeUnexpectedDelay]);
    }

    /**
     * initDerivedPropertiesArrays writes no default into object slot 12, so this returns whatever
     * setFields, decode or the parent's initialization left there.
     */
    public String getBacnetObjectName() {
        return ((String) featureArray.objectProperties[OBJECT_bacnetObjectName]);
    }

    public boolean getEnableControlActivationReport() {
        return (featureArray.booleanProperties[BOOLEAN_enableControlActivationReport]);
    }

    public int getEventState() {
        return (featureArray.intProperties[INT_eventState]);
    }

    public long getEventTimeStamp1ToOffNormal() {
        return (featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]);
    }

    public long getEventTimeStamp2ToFault() {
        return (featureArray.longProperties[LONG_eventTimeStamp2ToFault]);
    }

    public long getEventTimeStamp3ToNormal() {
        return (featureArray.longProperties[LONG_eventTimeStamp3ToNormal]);
    }

    public boolean getMaintenanceRequiredFlag() {
        return (featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]);
    }

    public int getModeValue() {
        return (featureArray.intProperties[INT_modeValue]);
    }

    public int getOperationExpected() {
        return (featureArray.intProperties[INT_operationExpected]);
    }

    public int getPresentValue() {
        return (featureArray.intProperties[INT_presentValue]);
    }

    public int getReliability() {
        return (featureArray.intProperties[INT_reliability]);
    }

    public int getSilenced() {
        return (featureArray.intProperties[INT_silenced]);
    }

    public boolean getStatusFlag1InAlarm() {
        return (featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]);
    }

    public boolean getStatusFlag2Fault() {
        return (featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]);
    }

    public long getSupervisionTimeout() {
        return (featureArray.longProperties[LONG_supervisionTimeout]);
    }

    public int getTrackingValue() {
        return (featureArray.intProperties[INT_trackingValue]);
    }

    /**
     * All setters share one pattern: under the instance lock, compare, write only on change, then
     * notify watches. Setting the current value again does nothing, and no notification is sent.
     */
    public final boolean setAckedTransition1ToOffNormal(
        BACnetAckedTransitionEnum value) {
        synchronized (this) {
            // value must not be null, because calling equals on it would throw
            // NullPointerException before any write.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
            }

            // Setters that do not persist always return true, whether or not the value changed.
            return true;
        }
    }

    public final boolean setAckedTransition2ToFault(
        BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setAckedTransition3ToNormal(
        BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    /**
     * One of six persisting setters. The new value is written into the slot first, then
     * storePersistentValue saves it, and watches are notified only if saving succeeded.
     */
    public final boolean setActivationFeedback(ActivationFeedbackEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_activationFeedback])) {
                featureArray.objectProperties[OBJECT_activationFeedback] = value;

                // 12 is activationFeedback's combined property index, local position 3 plus the
                // nine parent entries, and it equals the tenth argument of its descriptor. A wrong
                // index would save a different property's descriptor.
                if (!storePersistentValue(getElementTypeDescription()
                                              .getPropertyList()[12], 12)) {
                    // On failure the method returns false. The slot already holds the new value
                    // and no watch is notified, so the next call with the same value sees no
                    // change and does not try to save again.
                    return false;
                }

                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setActivationReason(ActivationReasonEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_activationReason])) {
                featureArray.objectProperties[OBJECT_activationReason] = value;

                // Combined index 13 is local position 4 plus 9, the same offset as in
                // setActivationFeedback.
                if (!storePersistentValue(getElementTypeDescription()
                                              .getPropertyList()[13], 13)) {
                    return false;
                }

                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setActivationTimeStampUtc(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_activationTimeStampUtc]) {
                featureArray.longProperties[LONG_activationTimeStampUtc] = value;

                // Index 14 is local position 5 plus 9, the DATETIME descriptor for
                // activationTimeStampUtc.
                if (!storePersistentValue(getElementTypeDescription()
                                              .getPropertyList()[14], 14)) {
                    return false;
                }

                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setActivationType(ActivationTypeEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_activationType])) {
                featureArray.objectProperties[OBJECT_activationType] = value;

                // Index 15 is local position 6 plus 9, the activationType descriptor.
                if (!storePersistentValue(getElementTypeDescription()
                                              .getPropertyList()[15], 15)) {
                    return false;
                }

                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setActiveUnexpectedDelay(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_activeUnexpectedDelay]) {
                featureArray.longProperties[LONG_activeUnexpectedDelay] = value;

                // Index 16 is local position 7 plus 9, the activeUnexpectedDelay descriptor.
                if (!storePersistentValue(getElementTypeDescription()
                                              .getPropertyList()[16], 16)) {
                    return false;
                }

                notifyElementWatches();
            }

            return true;
        }
    }

    /**
     * eventState and the other setters from here on, except setSupervisionTimeout, only update
     * memory and notify watches; nothing is passed to storePersistentValue.
     */
    public final boolean setEventState(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_eventState]) {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setMaintenanceRequiredFlag(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setModeValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setOperationExpected(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setPresentValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setReliability(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setSilenced(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    /**
     * Persists through index 31, which is local position 22 plus 9, the last persisting property
     * in this class.
     */
    public final boolean setSupervisionTimeout(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_supervisionTimeout]) {
                featureArray.longProperties[LONG_supervisionTimeout] = value;

                if (!storePersistentValue(getElementTypeDescription()
                                              .getPropertyList()[31], 31)) {
                    return false;
                }

                notifyElementWatches();
            }

            return true;
        }
    }

    public final boolean setTrackingValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_trackingValue]) {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
            }

            return true;
        }
    }

    /**
     * Copies the children of group 2 into a typed array. The empty array argument gives the
     * runtime element type for the cast. The returned array is a snapshot, and changing it does
     * not change the group.
     */
    public ChannelLogInputAaConfirmationElem[] getChannelLogInputConfirmation() {
        return ((ChannelLogInputAaConfirmationElem[]) featureArray.childGroupList.toArray((new ChannelLogInputAaConfirmationElem[0]),
            2));
    }

    /**
     * Same as above for group 3, the channelLogInputFault children.
     */
    public ChannelLogInputAaFaultElem[] getChannelLogInputFault() {
        return ((ChannelLogInputAaFaultElem[]) featureArray.childGroupList.toArray((new ChannelLogInputAaFaultElem[0]),
            3));
    }

    /**
     * getSingle fetches the lone child of group 4. The cast assumes the group holds an
     * IncidentActiveUnexpectedElem.
     */
    public IncidentActiveUnexpectedElem getIncidentActivationUnexpectedConfirmation() {
        return (IncidentActiveUnexpectedElem) featureArray.childGroupList.getSingle(childGroup_incidentActivationUnexpectedConfirmation);
    }

    /**
     * The group 5 through 8 getters follow the same getSingle pattern, each casting to the group's
     * element type.
     */
    public IncidentActiveElem getIncidentActive() {
        return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }

    public IncidentActiveUnconfirmedElem getIncidentActiveConfirmationFailed() {
        return (IncidentActiveUnconfirmedElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveConfirmationFailed);
    }

    public IncidentActiveConfirmedElem getIncidentActiveConfirmed() {
        return (IncidentActiveConfirmedElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveConfirmed);
    }

    public IncidentFaultElem getIncidentFault() {
        return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    /**
     * Uses the static elementTypeDescription() rather than the instance getter, so the group
     * descriptor is found even if the static field was never set by a constructor. addChild can
     * throw the exceptions listed, including NotInConfigurationModeException.
     */
    public int addToChannelLogInputConfirmation(
        ChannelLogInputAaConfirmationElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                                   .getChildGroupDescription(childGroup_channelLogInputConfirmation));
    }

    /**
     * Mirrors the add method and passes the same group descriptor to removeChild; every other
     * add/remove pair below follows this shape with its own group index.
     */
    public int removeFromChannelLogInputConfirmation(
        ChannelLogInputAaConfirmationElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                                      .getChildGroupDescription(childGroup_channelLogInputConfirmation));
    }

    public int addToChannelLogInputFault(ChannelLogInputAaFaultElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                                   .getChildGroupDescription(childGroup_channelLogInputFault));
    }

    public int removeFromChannelLogInputFault(ChannelLogInputAaFaultElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                                      .getChildGroupDescription(childGroup_channelLogInputFault));
    }

    /**
     * Group 4 is a single-child group, read back with getSingle rather than toArray.
     */
    public int addToIncidentActivationUnexpectedConfirmation(
        IncidentActiveUnexpectedElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                                   .getChildGroupDescription(childGroup_incidentActivationUnexpectedConfirmation));
    }

    public int removeFromIncidentActivationUnexpectedConfirmation(
        IncidentActiveUnexpectedElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                                      .getChildGroupDescription(childGroup_incidentActivationUnexpectedConfirmation));
    }

    public int addToIncidentActive(IncidentActiveElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                                   .getChildGroupDescription(childGroup_incidentActive));
    }

    public int removeFromIncidentActive(IncidentActiveElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                                      .getChildGroupDescription(childGroup_incidentActive));
    }

    public int addToIncidentActiveConfirmationFailed(
        IncidentActiveUnconfirmedElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                                   .getChildGroupDescription(childGroup_incidentActiveConfirmationFailed));
    }

    public int removeFromIncidentActiveConfirmationFailed(
        IncidentActiveUnconfirmedElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                                      .getChildGroupDescription(childGroup_incidentActiveConfirmationFailed));
    }

    public int addToIncidentActiveConfirmed(IncidentActiveConfirmedElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                                   .getChildGroupDescription(childGroup_incidentActiveConfirmed));
    }

    public int removeFromIncidentActiveConfirmed(
        IncidentActiveConfirmedElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                                      .getChildGroupDescription(childGroup_incidentActiveConfirmed));
    }

    public int addToIncidentFault(IncidentFaultElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                                   .getChildGroupDescription(childGroup_incidentFault));
    }

    public int removeFromIncidentFault(IncidentFaultElem child)
        throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                                      .getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Loads a class by name through Class.forName. It is called only when one of the static Class
     * caches is still null.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked, so it is rethrown as the unchecked
            // NoClassDefFoundError, which keeps the conditional expressions in the descriptor
            // calls free of checked exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Combines the Commands interfaces of the three implemented interfaces and of FC20Element into
     * one type, without declaring anything new.
     */
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands,
        ReportControlActivationInterface.Commands {
    }
}
