/*
 * Describes one detector element type for a configuration data store, as a shared type description
 * built on first need plus typed property arrays kept per instance. The static description joins
 * the parent type's properties, references and child groups with this type's twelve properties and
 * four child groups; the property merge drops the two entries listed as overwritten. Each instance
 * sizes its typed arrays in initArrays(), fills defaults through the parent and then this class,
 * and only after that is filled from a map or a decoded buffer. Getters read fixed array slots;
 * setters change a slot under the instance lock, persist it and notify watchers. Child groups
 * change only through addChild and removeChild, each given the matching merged child group
 * description.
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
 * Extends the parent detector element and implements ten interfaces, all of which also appear in
 * superElements; the Commands interface at the end extends the Commands of those same ten plus the
 * parent's.
 */
public class DeviceP2DetectorHI921Elem extends DeviceP2DetectorElem
    implements InternalAiOperationModeInterface, ExternalAiULInterface, BaseSounderULInterface,
    SintesoVersionInterface,
    AutoConfigurationInterface, LimitSwitchInterface, DiagnosticDetectorTemperatureInterface,
    DeviceWiringInterface, TSMTestableThermalInterface, TSMTestableAmbientSupervisionInterface {

    /**
     * Typed-array sizes used by initArrays(). The parent's defaults are written into these same
     * arrays, so every slot constant, the parent's and this class's, must stay below its count;
     * for example boolean slots 4 to 8 fit in 9.
     */
    private static final int INT_PROPERTIES_COUNT = 20;

    private static final int LONG_PROPERTIES_COUNT = 5;

    private static final int BOOLEAN_PROPERTIES_COUNT = 9;

    /**
     * Slots in booleanProperties for this type's own flags. The same numbers are passed to the
     * boolean property descriptions below, and initDerivedPropertiesArrays() writes the defaults
     * into them.
     */
    protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

    protected static final int BOOLEAN_fd20mp1_sp1 = 5;

    protected static final int BOOLEAN_fd20mp2_0 = 6;

    protected static final int BOOLEAN_isInternalAiOperationDisabled = 7;

    protected static final int BOOLEAN_isIsolatorWiringSupported = 8;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 18;

    /**
     * Slots in objectProperties that hold the enum-valued properties; 13 to 17 match the slot
     * numbers given to the five ENUM descriptions.
     */
    protected static final int OBJECT_actualDeviceWiring = 13;

    protected static final int OBJECT_baseSounderDirectActivation = 14;

    protected static final int OBJECT_baseSounderDirectActivationPriority = 15;

    protected static final int OBJECT_configuredDeviceWiring = 16;

    protected static final int OBJECT_externalAiDirectActivation = 17;

    private static final int CHILD_GROUPS_COUNT = 8;

    /**
     * Positions 4 to 7 serve both as slots in featureArray.childGroupList and as indexes into the
     * merged child group list, where getChildGroupDescription(4) returns baseSounder only when the
     * parent type contributes exactly four groups.
     */
    protected static final int childGroup_baseSounder = 4;

    protected static final int childGroup_genericChannel = 5;

    protected static final int childGroup_inputP2LimitSwitch = 6;

    protected static final int childGroup_sensor = 7;

    /**
     * One reference slot, although this type declares no references of its own; the merged
     * reference list holds only the parent's entries.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Type identifiers returned by getSuperElements(): this type's own name first, then the rest
     * in alphabetical order, thirty entries in all.
     */
    private static final String[] superElements = new String[]{
        "DeviceP2DetectorHI921Elem",
        "ApplicationObjectInterface",
        "AutoConfigurationInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "BaseSounderULInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceP2DetectorElem",
        "DeviceP2Elem",
        "DeviceWiringInterface",
        "DiagnosticDetectorTemperatureInterface",
        "EposElement",
        "ExchangeDateInterface",
        "ExternalAiBaseInterface",
        "ExternalAiULInterface",
        "FC20Element",
        "InternalAiOperationModeInterface",
        "LimitSwitchInterface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "SintesoVersionInterface",
        "TSMTestableAmbientSupervisionInterface",
        "TSMTestableThermalInterface"
        };

    /**
     * Shared description of this element type, built once by createElementTypeDescription(); both
     * the protected constructor and elementTypeDescription() test it for null before building.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached Class objects for the enum and element types used by the descriptions. Each is filled
     * by loadClass() on first need, and later descriptions reuse it; for example dsElementClass is
     * loaded once and serves all four child groups.
     */
    static Class deviceWiringEnumClass;

    static Class channelDirectActivationEnumClass;

    static Class baseSounderDirectActivationPriorityEnumClass;

    static Class dsElementClass;

    /**
     * Every public constructor chains here with the shared initializer object, so the type
     * description exists before any instance array is filled.
     */
    protected DeviceP2DetectorHI921Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Re-builds a DS element from a map of its properties and references.
     *
     * @param propertiesAndReferences
     *        A map containing the data needed to re-build the DS element
     * @throws QuickletException
     */
    public DeviceP2DetectorHI921Elem(Map propertiesAndReferences) throws QuickletException {
        // initArrays() allocates fresh arrays, so it must run before setFields(); running it
        // afterwards would throw away the values just set from the map.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Re-builds a DS element from encoded data.
     *
     * @throws QuickletException
     */
    public DeviceP2DetectorHI921Elem(DecodeData buffer) throws QuickletException {
        // Same order for decoding: decode() writes into the arrays that initArrays() has just
        // allocated and filled with defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Standard constructor.
     *
     * @throws QuickletException
     */
    public DeviceP2DetectorHI921Elem() throws QuickletException {
        // An element built this way holds only the defaults written by the parent's and this
        // class's initDerivedPropertiesArrays().
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the merged type description. This type's own property and child group descriptions
     * are created first, then placed after copies of the parent's lists, and only the finished
     * result is stored in the static field.
     */
    private static void createElementTypeDescription() {
        // Passed to copyFeatureList() along with the own property list; its length is subtracted
        // from the merged size, so two of the twelve own entries take no extra place.
        int[] overwrittenPropertyIndexList = {8, 9};
        // Twelve own properties in alphabetical order by name; the last number before the type
        // argument runs from 41 to 52 in that same order.
        PropertyDescription[] propertyList = new PropertyDescription[12];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Four own child groups. The reference array has length zero and serves only the merge
        // step below.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
        try {
            // Enum property in object slot 13 with default DeviceWiringEnum.UNDEFINED; its second
            // number, 41, is the index setActualDeviceWiring() passes to storePersistentValue().
            // The enum Class is loaded only while the cache field is null, and
            // configuredDeviceWiring reuses it.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("actualDeviceWiring",
                ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 41,
                deviceWiringEnumClass == null ? (deviceWiringEnumClass = loadClass(
                    "com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass,
                AbstractDsElement.elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);

            // The fifth boolean argument is false here and for externalAiDirectActivation and true
            // for the other ten properties; both of these channel activation properties default to
            // NO_ACTIVATION.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivation",
                ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 14, 42,
                channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = loadClass(
                    "com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass,
                AbstractDsElement.elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);

            // Object slot 15 with default PRIO1_ACTIVATION; its second number, 43, is the index
            // setBaseSounderDirectActivationPriority() persists through.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "baseSounderDirectActivationPriority", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, true, 1, 1, false, 15, 43,
                baseSounderDirectActivationPriorityEnumClass == null
                    ? (baseSounderDirectActivationPriorityEnumClass = loadClass(
                        "com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum"))
                    : baseSounderDirectActivationPriorityEnumClass,
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                BaseSounderDirectActivationPriorityEnum.PRIO1_ACTIVATION);

            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("configuredDeviceWiring",
                ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 44,
                deviceWiringEnumClass == null ? (deviceWiringEnumClass = loadClass(
                    "com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass,
                AbstractDsElement.elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);

            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("externalAiDirectActivation",
                ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 17, 45,
                channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = loadClass(
                    "com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass,
                AbstractDsElement.elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);

            // Boolean descriptions carry boolean.class and a null default; an instance's values
            // start from what initDerivedPropertiesArrays() writes, such as true in slot 4 for
            // this flag.
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                "externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false,
                true, 1, 1, false, 4, 46, boolean.class,
                AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1",
                ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 47,
                boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0",
                ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 48,
                boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

            // hwSalesChannel names int slot 15 and hwType int slot 7, the same slots that
            // initDerivedPropertiesArrays() sets to 2 and 195.
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel",
                ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 15, 49,
                int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
                ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 50,
                int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled",
                ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 51,
                boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("isIsolatorWiringSupported",
                ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 8, 52,
                boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

        } catch (RuntimeException runtimeException) {
            // Only RuntimeException is caught here; a NoClassDefFoundError from loadClass() is an
            // Error and passes through without this log entry.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{"DeviceP2DetectorHI921Elem"}, runtimeException);
            AbstractDsElement.log.logp(Level.ERROR,
                "DeviceP2DetectorHI921Elem", "static()", msg.toString());
            // The rethrown exception is built from the message string alone and has no cause set.
            throw new RuntimeException(msg);
        }

        // Child group descriptions are created outside the try block, so a failure here is neither
        // logged nor wrapped. baseSounder and genericChannel pass 0, 1 and true, and their getters
        // read them back as arrays.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("baseSounder", FeatureCategory.CONFIG,
            "ChannelPhysSounderP2BaseULElem", true, 0, 1, true, 4, 58,
            dsElementClass == null ? (dsElementClass = loadClass(
                "com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("genericChannel", FeatureCategory.CONFIG,
            "ChannelPhysOutputExternalAiP2HSeriesElem", true, 0, 1, true, 5, 59,
            dsElementClass == null ? (dsElementClass = loadClass(
                "com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // inputP2LimitSwitch and sensor pass 1, 1 and false instead, and their getters read a
        // single element with getSingle().
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("inputP2LimitSwitch", FeatureCategory.CONFIG,
            "ChannelPhysInputP2LimitSwitchFixedTempElem", true, 1, 1, false, 6, 60,
            dsElementClass == null ? (dsElementClass = loadClass(
                "com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG,
            "ChannelPhysSensorP2AutomaticThermalFDULElem", true, 1, 1, false, 7, 61,
            dsElementClass == null ? (dsElementClass = loadClass(
                "com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Seven commands, passed as they stand to the final description.
        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqReportTemperature,
            CommandPoolImpl.rqSetCustomerText
            };

        // add properties, references and child groups from this element's superelement.
        PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        // The merged size is the parent count plus 12 minus 2; with a parent list of, say, 40
        // entries the result holds 50.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
            overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
                - overwrittenPropertyIndexList.length);
        // The raw List is turned into a typed array sized to that same total; the cast is needed
        // because newPropertys has no element type.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        // Parent references keep their positions and own references follow; with no own references
        // this is a plain copy of the parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
            + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        // Parent groups come first and the four own groups after them, so an own group's merged
        // index is the parent count plus its position in childGroupList.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only after every list is complete, so the static field never holds a partly
        // merged description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
            newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.DEVICE_P2_UL, "DeviceP2DetectorHI921Elem", false, 69);
    }

    /**
     * Replaces every typed array on featureArray with arrays sized for this type and then writes
     * defaults; any values held before the call are lost.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // createList(8) covers the parent's groups plus childGroup_ slots 4 to 7; the single
        // reference slot matches REFERENCES_COUNT.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Defaults are written last so they land in the arrays just allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * Called by initArrays() to set the default values of this element's properties.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults go in first, so any slot set below, such as int slot 7, ends with
        // this class's value even if the parent also sets it.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[4] = true; // externalAiOnDetectorOrWalkTest
        featureArray.booleanProperties[5] = false; // fd20mp1_sp1
        featureArray.booleanProperties[6] = false; // fd20mp2_0
        featureArray.booleanProperties[7] = false; // isInternalAiOperationDisabled
        featureArray.booleanProperties[8] = true; // isIsolatorWiringSupported
        // hwSalesChannel and hwType sit in int slots named only by their property descriptions,
        // not by constants in this class.
        featureArray.intProperties[15] = 2; // hwSalesChannel
        featureArray.intProperties[7] = 195; // hwType
    }

    /**
     * Returns the ElementTypeDescription of this element type.
     *
     * @return The ElementTypeDescription object.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Instance access to the shared description. Unlike elementTypeDescription() it never
        // builds the description, but every constructor has already done so.
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription of this element type, creating it on first use.
     *
     * @return The ElementTypeDescription object.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets static callers, including the add and remove methods, get the description even
        // before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a list of the (implemented) super elements.
     *
     * @return The list of super element type identifier. This is a clone of the constant list. Thus,
     * modifying it will NOT change anything!
     */
    public String[] getSuperElements() {
        // Returns a fresh array on each call, so a caller that changes entries cannot alter
        // superElements.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Getter for property actualDeviceWiring.
     */
    public DeviceWiringEnum getActualDeviceWiring() {
        // Returns whatever object is in slot 13; the cast fails with ClassCastException if another
        // type was stored there.
        return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_actualDeviceWiring];

    }

    /**
     * Getter for property baseSounderDirectActivation.
     */
    public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
        return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivation];

    }

    /**
     * Getter for property baseSounderDirectActivationPriority.
     */
    public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationPriority() {
        return (BaseSounderDirectActivationPriorityEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority];

    }

    /**
     * Getter for property configuredDeviceWiring.
     */
    public DeviceWiringEnum getConfiguredDeviceWiring() {
        return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_configuredDeviceWiring];

    }

    /**
     * Getter for property externalAiDirectActivation.
     */
    public ChannelDirectActivationEnum getExternalAiDirectActivation() {
        return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];

    }

    /**
     * Getter for property externalAiOnDetectorOrWalkTest.
     */
    public boolean getExternalAiOnDetectorOrWalkTest() {
        // Reads boolean slot 4, which is true for an element made with the no-argument constructor
        // until a setter changes it.
        return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];

    }

    /**
     * Getter for property fd20mp1_sp1.
     */
    public boolean getFd20mp1_sp1() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];

    }

    /**
     * Getter for property fd20mp2_0.
     */
    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];

    }

    /**
     * Getter for property isInternalAiOperationDisabled.
     */
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];

    }

    /**
     * Getter for property isIsolatorWiringSupported.
     */
    public boolean getIsIsolatorWiringSupported() {
        return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];

    }

    /**
     * Setter for property actualDeviceWiring.
     */
    public final boolean setActualDeviceWiring(DeviceWiringEnum value) {
        // Locks on the element itself, so the compare, write and persist steps run as one unit
        // with respect to the other synchronized setters.
        synchronized (this) {
            // A null value throws NullPointerException here before anything changes; an equal
            // value returns true at once, without storing or notifying watchers.
            if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
                // The slot is written before storePersistentValue() runs, so when that call
                // reports failure the method returns false while the array already holds the new
                // value.
                featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
                // index in the merged property list
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[41],
                    41)) {
                    return false;
                }
                // Notify elementWatch
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Setter for property baseSounderDirectActivationPriority.
     */
    public final boolean setBaseSounderDirectActivationPriority(BaseSounderDirectActivationPriorityEnum value) {
        // Same pattern as setActualDeviceWiring(): object slot 15, persisted through index 43, and
        // watchers are notified only after the store succeeds.
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority])) {
                featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority] = value;
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[43],
                    43)) {
                    return false;
                }
                // Notify elementWatch
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Setter for property configuredDeviceWiring.
     */
    public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value) {
        // Object slot 16 with index 44; it shares DeviceWiringEnum with actualDeviceWiring but is
        // stored and persisted separately.
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
                featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[44],
                    44)) {
                    return false;
                }
                // Notify elementWatch
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Setter for property externalAiOnDetectorOrWalkTest.
     */
    public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
        // Booleans are compared with !=, so there is no null case; the value goes to boolean slot
        // 4 and is persisted through index 46.
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
                featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[46],
                    46)) {
                    return false;
                }
                // Notify elementWatch
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Setter for property fd20mp1_sp1.
     */
    public final boolean setFd20mp1_sp1(boolean value) {
        // Boolean slot 5 with index 47; returns true without persisting when the flag already has
        // the requested value.
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[47],
                    47)) {
                    return false;
                }
                // Notify elementWatch
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Setter for property fd20mp2_0.
     */
    public final boolean setFd20mp2_0(boolean value) {
        // Boolean slot 6 with index 48; a failed store returns false and skips
        // notifyElementWatches().
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[48],
                    48)) {
                    return false;
                }
                // Notify elementWatch
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Setter for property isInternalAiOperationDisabled.
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
        // Writes boolean slot 7 and persists through the property at index 49 of the merged list.
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[49],
                    49)) {
                    return false;
                }
                // Notify elementWatch
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Setter for property isIsolatorWiringSupported.
     */
    public final boolean setIsIsolatorWiringSupported(boolean value) {
        // Writes boolean slot 8 and persists through index 50; this flag's instance default is
        // true.
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
                featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[50],
                    50)) {
                    return false;
                }
                // Notify elementWatch
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Getter for property baseSounder
     */
    public ChannelPhysSounderP2BaseULElem[] getBaseSounder() {
        // Reads child group slot 4 and casts the result to the typed array whose template is
        // passed in.
        return (ChannelPhysSounderP2BaseULElem[]) featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseULElem[0],
            childGroup_baseSounder);
    }

    /**
     * Getter for property genericChannel
     */
    public ChannelPhysOutputExternalAiP2HSeriesElem[] getGenericChannel() {
        // Same as getBaseSounder() but for child group slot 5.
        return (ChannelPhysOutputExternalAiP2HSeriesElem[]) featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2HSeriesElem[0],
            childGroup_genericChannel);
    }

    /**
     * Getter for property inputP2LimitSwitch
     */
    public ChannelPhysInputP2LimitSwitchFixedTempElem getInputP2LimitSwitch() {
        // Slot 6 is read with getSingle() rather than as an array, as is slot 7 for sensor.
        return (ChannelPhysInputP2LimitSwitchFixedTempElem) featureArray.childGroupList.getSingle(childGroup_inputP2LimitSwitch);
    }

    /**
     * Getter for property sensor
     */
    public ChannelPhysSensorP2AutomaticThermalFDULElem getSensor() {
        return (ChannelPhysSensorP2AutomaticThermalFDULElem) featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
     * Adds a new child element to the child group baseSounder.
     *
     * @param child
     *        The new child element to be added to the child group.
     * @throws NotInConfigurationModeException
     *         if not currently in configuration mode.
     */
    public int addToBaseSounder(ChannelPhysSounderP2BaseULElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the description through the static elementTypeDescription(), so it resolves to
        // this type's merged list even if a subclass overrides getElementTypeDescription().
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }

    /**
     * Removes a specific child element from the child group baseSounder by it's reference.
     *
     * @param child
     *        The child element to remove.
     * @throws NotInConfigurationModeException
     *         if not currently in configuration mode.
     */
    public int removeFromBaseSounder(ChannelPhysSounderP2BaseULElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        // A qualified static call, equal in effect to the unqualified elementTypeDescription()
        // used by the add methods.
        return removeChild(child, DeviceP2DetectorHI921Elem.elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }

    /**
     * Adds a new child element to the child group genericChannel.
     *
     * @param child
     *        The new child element to be added to the child group.
     * @throws NotInConfigurationModeException
     *         if not currently in configuration mode.
     */
    public int addToGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    }

    /**
     * Removes a specific child element from the child group genericChannel by it's reference.
     *
     * @param child
     *        The child element to remove.
     * @throws NotInConfigurationModeException
     *         if not currently in configuration mode.
     */
    public int removeFromGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, DeviceP2DetectorHI921Elem.elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    }

    /**
     * Adds a new child element to the child group inputP2LimitSwitch.
     *
     * @param child
     *        The new child element to be added to the child group.
     * @throws NotInConfigurationModeException
     *         if not currently in configuration mode.
     */
    public int addToInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchFixedTempElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
    }

    /**
     * Removes a specific child element from the child group inputP2LimitSwitch by it's reference.
     *
     * @param child
     *        The child element to remove.
     * @throws NotInConfigurationModeException
     *         if not currently in configuration mode.
     */
    public int removeFromInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchFixedTempElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
    }

    /**
     * Adds a new child element to the child group sensor.
     *
     * @param child
     *        The new child element to be added to the child group.
     * @throws NotInConfigurationModeException
     *         if not currently in configuration mode.
     */
    public int addToSensor(ChannelPhysSensorP2AutomaticThermalFDULElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Removes a specific child element from the child group sensor by it's reference.
     *
     * @param child
     *        The child element to remove.
     * @throws NotInConfigurationModeException
     *         if not currently in configuration mode.
     */
    public int removeFromSensor(ChannelPhysSensorP2AutomaticThermalFDULElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Resolves a class by name with Class.forName and turns a missing class into
     * NoClassDefFoundError, an unchecked Error, so the static setup code needs no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cfe) {
            // Only the message of the ClassNotFoundException is kept.
            throw new NoClassDefFoundError(cfe.getMessage());
        }
    }

    /**
     * Gathers the parent's command interface and that of each implemented interface into one type
     * with no members of its own.
     */
    public interface Commands
        extends AutoConfigurationInterface.Commands, BaseSounderULInterface.Commands, DeviceP2DetectorElem.Commands,
        DeviceWiringInterface.Commands, DiagnosticDetectorTemperatureInterface.Commands,
        ExternalAiULInterface.Commands, InternalAiOperationModeInterface.Commands, LimitSwitchInterface.Commands,
        SintesoVersionInterface.Commands, TSMTestableAmbientSupervisionInterface.Commands,
        TSMTestableThermalInterface.Commands {
    }

}
