/*
 * Describes a detector device element type that extends DeviceP2DetectorElem with base-sounder,
 * externalAi and compensation properties plus three child groups. Each instance keeps its values
 * in featureArray slots. The index constants below address those slots, and the *_COUNT constants
 * set their sizes in initArrays. One static ElementTypeDescription, built lazily on first
 * construction or first call to elementTypeDescription(), merges the parent's property, reference
 * and child-group descriptions with this class's own entries. The public constructors allocate the
 * arrays and load defaults, then fill values from a map or a decoded buffer. Getters read slots;
 * setters write under the instance lock, persist some values and notify element watches.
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

import java.util.List;
import java.util.Map;

/**
 * ITS ElementClass DeviceP2DetectorFDO241Elem
 * 
 **/
public class DeviceP2DetectorFDO241Elem extends DeviceP2DetectorElem implements ExternalAiMonitoredInterface,
        InternalAiOperationModeInterface, BaseSounderInterface, SintesoVersionInterface, AutoConfigurationInterface,
        DiagnosticDetectorSoilingInterface, FD20iVersionInterface, MaxCurrentCapabilityInterface {

    /**
     * Every public constructor chains here, so the static type description exists before any
     * instance is used; the null check makes later constructions skip the rebuild.
     */
    protected DeviceP2DetectorFDO241Elem(DsElementInitializerObject initializerObject) {
        super(initializerObject);
        if (DeviceP2DetectorFDO241Elem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * creates the element from a map of properties and references
     * 
     * @throws QuickletException
     */
    public DeviceP2DetectorFDO241Elem(Map propertiesAndReferences) throws QuickletException {
        // dsElementInitializerObject is a static field not declared in this class; the arrays this
        // chain leaves in featureArray are then replaced by initArrays.
        this(dsElementInitializerObject);
        // initArrays must run before setFields, because it replaces the feature arrays with ones
        // sized for this class and loads defaults; running it afterwards would drop the values
        // just taken from the map.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * creates the element by decoding the given buffer
     * 
     * @throws QuickletException
     */
    public DeviceP2DetectorFDO241Elem(final DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: arrays and defaults first, then decode fills the
        // slots from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * this DeviceP2DetectorFDO241Elem ElementClass implements an empty constructor
     * 
     * @throws QuickletException
     */
    public DeviceP2DetectorFDO241Elem() throws QuickletException {
        // Leaves the element holding only the defaults written by initDerivedPropertiesArrays and
        // the parent's version of it.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Size of the int slot array; the own int slots 20 and 21 are its last two, so a further int
     * property needs this count raised and index 22.
     */
    private static final int INT_PROPERTIES_COUNT = 22;

    // integers
    protected static final int INT_compensationValue = 20;

    protected static final int INT_operatingYears = 21;

    // longs
    private static final int LONG_PROPERTIES_COUNT = 5;

    // Booleans
    private static final int BOOLEAN_PROPERTIES_COUNT = 10;

    /**
     * Own boolean slots 4 to 9 are the top six of the 10 boolean slots; each has a CONFIG
     * description and a setter that calls storePersistentValue.
     */
    protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

    protected static final int BOOLEAN_fd20mp1_sp1 = 5;

    protected static final int BOOLEAN_fd20mp2_0 = 6;

    protected static final int BOOLEAN_is1500mASupported = 7;

    protected static final int BOOLEAN_isFD20iDevice = 8;

    protected static final int BOOLEAN_isInternalAiOperationDisabled = 9;

    // bytearrays
    private static final int BYTE_PROPERTIES_COUNT = 1;

    // String and other Objects
    private static final int OBJECT_PROPERTIES_COUNT = 17;

    /**
     * Own object slots 13 to 16 are the last four of the 17 object slots;
     * baseSounderDirectActivation and externalAiDirectActivation have getters but no setter in
     * this class.
     */
    protected static final int OBJECT_baseSounderDirectActivation = 13;

    protected static final int OBJECT_baseSounderDirectActivationMode = 14;

    protected static final int OBJECT_compensationLevel = 15;

    protected static final int OBJECT_externalAiDirectActivation = 16;

    /**
     * Size of the child-group list created in initArrays; the own groups at 4, 5 and 6 are its
     * last three.
     */
    private static final int CHILD_GROUPS_COUNT = 7;

    protected static final int childGroup_baseSounder = 4;

    protected static final int childGroup_externalAiMonitored = 5;

    protected static final int childGroup_sensor = 6;

    /**
     * No reference index is declared here and referenceList in createElementTypeDescription is
     * empty, so this count covers only slots not declared in this class.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Class objects cached by the conditional expressions in createElementTypeDescription;
     * classForName runs only while the field is still null, and later entries reuse the cached
     * value.
     */
    static Class channelDirectActivationEnumClass;

    static Class alertEvacModeEnumClass;

    static Class compensationLevelEnumClass;

    /**
     * Field class given to all three child-group descriptions.
     */
    static Class dsElementClass;

    /**
     * actual implemented superelements
     */
    private static final String[] superElements = { "DeviceP2DetectorFDO241Elem", "ApplicationObjectInterface",
            "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "BaseSounderInterface",
            "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface",
            "DeviceP2DetectorElem", "DeviceP2Elem", "DiagnosticDetectorSoilingInterface", "EposElement",
            "ExchangeDateInterface", "ExternalAiBaseInterface", "ExternalAiMonitoredInterface", "FC20Element",
            "FD20iVersionInterface", "InternalAiOperationModeInterface", "MaxCurrentCapabilityInterface",
            "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface",
            "SintesoVersionInterface" };

    /**
     * Shared by all instances; assigned only in the last statement of
     * createElementTypeDescription, so any failure during the build leaves it null and the next
     * null check tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Builds the merged type description in four steps: own property descriptions, own child
     * groups, the command list, then concatenation with the parent's lists from
     * DeviceP2DetectorElem.elementTypeDescription().
     */
    private static void createElementTypeDescription() {

        // the following the own properties that are not already part of any supertype
        PropertyDescription[] propertyList;

        // the following are the list of properties to override
        final int[] overwrittenPropertyIndexList = { 8 };

        // the following are references that are not already part of any supertype
        ReferenceDescription[] referenceList;

        ChildGroupDescription[] childGroupList;

        // Thirteen own properties, one of them the hwType override at position 8; no own
        // references and three own child groups.
        propertyList = new PropertyDescription[13];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[3];

        // Only RuntimeExceptions from the property descriptions are caught, logged and rethrown; a
        // missing enum class surfaces as NoClassDefFoundError from classForName, an Error that
        // passes this catch without being logged.
        try {
            // name, type, cat, addresssed, persistent, booleanType, numDimension, enumPropertyGroup, property index,
            // codecPropertyIndex, fieldClass, fieldCodec, defaultvalue

            propertyList[0] = elementServices.createPropertyDescription("baseSounderDirectActivation",
                    ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false,

                    OBJECT_baseSounderDirectActivation,

                    41,

                    (channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"))
                            : channelDirectActivationEnumClass), elementServices.getFeatureCodecEnum(),
                    ChannelDirectActivationEnum.NO_ACTIVATION);
            // Unlike baseSounderDirectActivation above, whose fifth argument is false, this and
            // every later property pass true in the persistent position of the argument order
            // listed above.
            propertyList[1] = elementServices.createPropertyDescription("baseSounderDirectActivationMode", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,

                    OBJECT_baseSounderDirectActivationMode,

                    42,

                    (alertEvacModeEnumClass == null ? (alertEvacModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum"))
                            : alertEvacModeEnumClass), elementServices.getFeatureCodecEnum(), AlertEvacModeEnum.EVAC);
            // PROCESS category, as are compensationValue and operatingYears; their setters only
            // notify watches, while the CONFIG setters also call storePersistentValue.
            propertyList[2] = elementServices.createPropertyDescription("compensationLevel", ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS, false, true, 1, 1, false,

                    OBJECT_compensationLevel,

                    43,

                    (compensationLevelEnumClass == null ? (compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum"))
                            : compensationLevelEnumClass), elementServices.getFeatureCodecEnum(),
                    CompensationLevelEnum.NORMAL);
            // Default value null here; the slot's starting value comes from
            // initDerivedPropertiesArrays instead.
            propertyList[3] = elementServices.createPropertyDescription("compensationValue", ElementPropertyType.INT,
                    FeatureCategory.PROCESS, false, true, 1, 1, false,

                    INT_compensationValue,

                    44,

                    int.class, elementServices.getFeatureCodecInt(), null);
            // Reuses the ChannelDirectActivationEnum class cached by propertyList[0], so
            // classForName is not called again for it.
            propertyList[4] = elementServices.createPropertyDescription("externalAiDirectActivation", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, false, 1, 1, false,

                    OBJECT_externalAiDirectActivation,

                    45,

                    (channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"))
                            : channelDirectActivationEnumClass), elementServices.getFeatureCodecEnum(),
                    ChannelDirectActivationEnum.NO_ACTIVATION);
            // Codec index 46 is the same number setExternalAiOnDetectorOrWalkTest passes to
            // storePersistentValue.
            propertyList[5] = elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,

                    BOOLEAN_externalAiOnDetectorOrWalkTest,

                    46,

                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[6] = elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                    false, true, 1, 1, false,

                    BOOLEAN_fd20mp1_sp1,

                    47,

                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[7] = elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                    false, true, 1, 1, false,

                    BOOLEAN_fd20mp2_0,

                    48,

                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // overrides the inherited hwType property
            propertyList[8] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG,
                    false, true, 1, 1, false,

                    7,

                    49,

                    int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[9] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,

                    BOOLEAN_is1500mASupported,

                    50,

                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[10] = elementServices.createPropertyDescription("isFD20iDevice", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,

                    BOOLEAN_isFD20iDevice,

                    51,

                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[11] = elementServices.createPropertyDescription("isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,

                    BOOLEAN_isInternalAiOperationDisabled,

                    52,

                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // Default left null like the other int entries; initDerivedPropertiesArrays sets slot
            // 21 to 0.
            propertyList[12] = elementServices.createPropertyDescription("operatingYears", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                    FeatureCategory.PROCESS, false, true, 1, 1, false,

                    INT_operatingYears,

                    53,

                    int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // The message names this class and wraps the caught exception; it is logged before the
            // rethrow below.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceP2DetectorFDO241Elem" }, e);
            log.logp(Level.ERROR, "DeviceP2DetectorFDO241Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Child-group creation sits outside the try, so a failure here propagates without the log
        // entry above. baseSounder and externalAiMonitored share the same numeric and flag
        // arguments; sensor differs in them and is read back as a single child by getSensor.
        childGroupList[0] = elementServices.createChildGroupDescription("baseSounder", FeatureCategory.CONFIG,
                "ChannelPhysSounderP2BaseElem", true, 0, 1, true, childGroup_baseSounder,

                59,

                (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass), elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription("externalAiMonitored", FeatureCategory.CONFIG,
                "ChannelPhysOutputExternalAiMonitoredP2Elem", true, 0, 1, true, childGroup_externalAiMonitored,

                60,

                (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass), elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG,
                "ChannelPhysSensorP2AutomaticSLineWiredElem", true, 1, 1, false, childGroup_sensor,

                61,

                (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass), elementServices.getFeatureCodecChildGroup());

        // Commands offered by this element type, handed with the merged lists to the final
        // description.
        final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqReportSoiling,
                CommandPoolImpl.rqSetCustomerText };


        PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();


        // The merged size is the parent count plus 13 own entries minus the one override; with,
        // say, 40 parent properties the list holds 40 + 13 - 1 = 52. The override is the hwType
        // entry at position 8 named in overwrittenPropertyIndexList. It replaces the inherited
        // hwType description and stores into int slot 7.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length
                + propertyList.length - overwrittenPropertyIndexList.length);

        // toArray receives an array of the expected size; under java.util.List rules a shorter
        // list would leave a null after its last entry, and a longer one would produce a new
        // array.
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);


        final ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();

        // Parent references come first, then the own ones; with referenceList empty the result
        // holds the parent's entries only.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


        final ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();

        // Own child groups follow the parent's, in the order baseSounder, externalAiMonitored,
        // sensor.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // The static field is set only here, after every list is complete.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2DetectorFDO241Elem", false, 69);
    }

    /**
     * Replaces every array and list in featureArray with ones sized for this class, replacing
     * whatever featureArray held before, then loads defaults.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Seven group slots, of which this class fills 4 to 6.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Defaults must follow allocation, since initDerivedPropertiesArrays writes into the new
        // arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize DerivedPropertiesArrays with "child specific" data
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are written first, so the assignments below win for any slot both
        // set, such as hwType in int slot 7, which this class sets to 16.
        super.initDerivedPropertiesArrays();
        // Of the four own object slots, only compensationLevel gets a starting value here.
        featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
        // compensationValue starts at 65535 even though its type description gives no default.
        featureArray.intProperties[INT_compensationValue] = 65535;
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.booleanProperties[BOOLEAN_isFD20iDevice] = false;
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        featureArray.intProperties[INT_operatingYears] = 0;
        // hwType
        featureArray.intProperties[7] = 16;
    }

    /**
     * Returns the shared static description; it is non-null for any constructed instance, since
     * the protected constructor builds it or throws.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access without an instance; builds the description on first call, so the add and
     * remove methods below work even if no instance was built yet.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (DeviceP2DetectorFDO241Elem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return DeviceP2DetectorFDO241Elem.elementTypeDescription;
    }

    /**
     * Hands out a copy so callers cannot change the shared superElements array; the first entry is
     * this class's own name.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Collects into one type the Commands of the parent and of each of the eight interfaces this
     * class implements.
     */
    public interface Commands extends AutoConfigurationInterface.Commands, BaseSounderInterface.Commands,
            DeviceP2DetectorElem.Commands, DiagnosticDetectorSoilingInterface.Commands,
            ExternalAiMonitoredInterface.Commands, FD20iVersionInterface.Commands,
            InternalAiOperationModeInterface.Commands, MaxCurrentCapabilityInterface.Commands,
            SintesoVersionInterface.Commands {
    }

    /**
     * Getters read and cast the slot without taking the lock; an object slot never filled by
     * defaults, setFields or decode returns null.
     */
    public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
        return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
    }

    public AlertEvacModeEnum getBaseSounderDirectActivationMode() {
        return (AlertEvacModeEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode];
    }

    public CompensationLevelEnum getCompensationLevel() {
        return (CompensationLevelEnum) featureArray.objectProperties[OBJECT_compensationLevel];
    }

    public int getCompensationValue() {
        return featureArray.intProperties[INT_compensationValue];
    }

    public ChannelDirectActivationEnum getExternalAiDirectActivation() {
        return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];
    }

    public boolean getExternalAiOnDetectorOrWalkTest() {
        return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
    }

    public boolean getFd20mp1_sp1() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }

    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }

    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    public boolean getIsFD20iDevice() {
        return featureArray.booleanProperties[BOOLEAN_isFD20iDevice];
    }

    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }

    public int getOperatingYears() {
        return featureArray.intProperties[INT_operatingYears];
    }

    /**
     * Setters share one pattern under the instance lock: skip when the value is unchanged, write
     * the slot, persist CONFIG values, then notify watches. A null argument throws
     * NullPointerException from value.equals.
     */
    public final boolean setBaseSounderDirectActivationMode(final AlertEvacModeEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode])) {
                featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode] = value;
                // The description at position 42 of the merged list and the index 42 go to
                // storePersistentValue; 42 is also this property's codec index. On failure the
                // method returns false with the new value already in the slot and no watch
                // notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
                    return false;
                }
                notifyElementWatches();
            }
            // Also returned when the value was unchanged, in which case nothing is stored or
            // notified.
            return true;
        }
    }

    /**
     * PROCESS property: written and notified without storePersistentValue, so this setter returns
     * true on every call.
     */
    public final boolean setCompensationLevel(final CompensationLevelEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {
                featureArray.objectProperties[OBJECT_compensationLevel] = value;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Compared with != on the primitive, so setting 65535 on a fresh element changes nothing and
     * notifies no one.
     */
    public final boolean setCompensationValue(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_compensationValue]) {
                featureArray.intProperties[INT_compensationValue] = value;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * On a fresh element, setting true here is a no-op because the default written by
     * initDerivedPropertiesArrays is already true.
     */
    public final boolean setExternalAiOnDetectorOrWalkTest(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
                featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
                // 46 matches this property's codec index; a false result leaves the new value in
                // place and skips the notification.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setFd20mp1_sp1(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setFd20mp2_0(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setIs1500mASupported(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setIsFD20iDevice(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isFD20iDevice]) {
                featureArray.booleanProperties[BOOLEAN_isFD20iDevice] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setIsInternalAiOperationDisabled(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[51], 51)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * PROCESS property like compensationValue: no persistence, and the result is always true;
     * setting 0 on a fresh element does nothing, since 0 is the default.
     */
    public final boolean setOperatingYears(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_operatingYears]) {
                featureArray.intProperties[INT_operatingYears] = value;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Returns the children in group slot 4 as a typed array; the empty typed array passed with the
     * group index sets the array's element type.
     */
    public ChannelPhysSounderP2BaseElem[] getBaseSounder() {
        return (ChannelPhysSounderP2BaseElem[]) featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseElem[0],
                childGroup_baseSounder);
    }

    public ChannelPhysOutputExternalAiMonitoredP2Elem[] getExternalAiMonitored() {
        return (ChannelPhysOutputExternalAiMonitoredP2Elem[]) featureArray.childGroupList.toArray(
                new ChannelPhysOutputExternalAiMonitoredP2Elem[0], childGroup_externalAiMonitored);
    }

    /**
     * The sensor group is read as one child through getSingle instead of an array.
     */
    public ChannelPhysSensorP2AutomaticSLineWiredElem getSensor() {
        return (ChannelPhysSensorP2AutomaticSLineWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
     * Adding and removing go through addChild and removeChild with the group description from the
     * static accessor, which builds it if needed; each may throw the declared ClassCastException,
     * IllegalArgumentException or NotInConfigurationModeException.
     */
    public int addToBaseSounder(final ChannelPhysSounderP2BaseElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }

    public int removeFromBaseSounder(final ChannelPhysSounderP2BaseElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }

    public int addToExternalAiMonitored(final ChannelPhysOutputExternalAiMonitoredP2Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAiMonitored));
    }

    public int removeFromExternalAiMonitored(final ChannelPhysOutputExternalAiMonitoredP2Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAiMonitored));
    }

    public int addToSensor(final ChannelPhysSensorP2AutomaticSLineWiredElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    public int removeFromSensor(final ChannelPhysSensorP2AutomaticSLineWiredElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the conditional
     * expressions in createElementTypeDescription, which declares no checked exceptions, can call
     * it; the error keeps only the original message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
