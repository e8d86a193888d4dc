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

public class DeviceP2DetectorFDF241Elem extends DeviceP2DetectorElem implements
FixPointP2Interface, ExternalAiInterface, SintesoVersionInterface,
AutoConfigurationInterface, DiagnosticDetectorSoilingInterface,
NoCompensationValueInterface, MaxCurrentCapabilityInterface {

    /**
     * Slots 0..21 of the int array. This class uses the top two (20 and 21), slot 7 for hwType and
     * slot 15 for hwSalesChannel. The lower slots are filled by the inherited start values.
     */
    private static final int         INT_PROPERTIES_COUNT = 22;

    /**
     * Property compensationValue
     */
    protected static final int       INT_compensationValue = 20;
    /**
     * Must stay below INT_PROPERTIES_COUNT, because initArrays sizes the int array from that
     * count.
     */
    protected static final int       INT_operatingYears = 21;
    /**
     * The long array gets five slots. No long property is declared here, so all of them are left
     * to the inherited descriptions.
     */
    private static final int         LONG_PROPERTIES_COUNT = 5;

    /**
     * Boolean slots 4..7 are declared here. Any new boolean index needs this count raised, or
     * initDerivedPropertiesArrays goes out of bounds.
     */
    private static final int         BOOLEAN_PROPERTIES_COUNT = 8;

    /**
     * Property externalAiOnDetectorOrWalkTest
     */
    protected static final int       BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
    protected static final int       BOOLEAN_fd20mp1_sp1 = 5;
    protected static final int       BOOLEAN_fd20mp2_0 = 6;
    protected static final int       BOOLEAN_is1500mASupported = 7;
    /**
     * Only one byte slot is allocated. No byte property is declared in this class.
     */
    private static final int         BYTE_PROPERTIES_COUNT = 1;

    /**
     * Object slots 13 and 14 are used here. The count must stay one above the highest object
     * index.
     */
    private static final int         OBJECT_PROPERTIES_COUNT = 15;
    /**
     * Property compensationLevel
     */
    protected static final int       OBJECT_compensationLevel = 13;

    /**
     * Property externalAiDirectActivation
     */
    protected static final int       OBJECT_externalAiDirectActivation = 14;

    /**
     * Child group slots 4 and 5 are used here. The same numbers are passed as the position
     * argument of the two child group descriptions below, so both places must change together.
     */
    private static final int         CHILD_GROUPS_COUNT = 6;

    /**
     * optional external AI channel
     */
    protected static final int       childGroup_externalAi = 4;

    /**
     * exactly one sensor channel (internal sensor)
     */
    protected static final int       childGroup_sensor = 5;

    /**
     * One reference slot is allocated, even though this class adds no reference descriptions of
     * its own.
     */
    private static final int         REFERENCES_COUNT = 1;

    /**
     * Table of class names and interfaces of the superelements.
     */
    private static final String      superElements[] = {
        "DeviceP2DetectorFDF241Elem", "ApplicationObjectInterface",
        "AutoConfigurationInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface", "DeviceElem",
        "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2Elem",
        "DiagnosticDetectorSoilingInterface",
        "EposElement", "ExchangeDateInterface",
        "ExternalAiBaseInterface", "ExternalAiInterface",
        "FC20Element", "FixPointP2Interface",
        "MaxCurrentCapabilityInterface",
        "NoCompensationValueInterface", "PairedDeviceInterface",
        "PhysicalElemInterface", "QbusInterface",
        "ReferenceableInterface",
        "SintesoVersionInterface"
    };

    /**
     * Built once per class on first use and then shared by every instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * These Class fields are resolved lazily through class$ the first time a description is built,
     * and reused afterwards.
     */
    static Class compensationLevelEnumClass;
    static Class channelDirectActivationEnumClass;
    static Class dsElementClass;

    /**
     * DS Element constructor used from subelement constructor
     */
    protected DeviceP2DetectorFDF241Elem(
            DsElementInitializerObject dsElementInitializerObject) {

        // The superclass must be set up first, because the description below merges the parent's
        // description lists.
        super(dsElementInitializerObject);

        // Only the first construction builds the shared description. Later instances reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Create instance of element from a map of properties and references.
     *
     * @param propertiesAndReferences
     *            properties and references of the element
     * @throws QuickletException
     *             when the fields cannot be set
     */
    public DeviceP2DetectorFDF241Elem(Map propertiesAndReferences) throws QuickletException {
        // Delegating first gives the base initialisation. The arrays must exist before setFields
        // writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Create instance of element from buffer.
     *
     * @param buffer
     *            serialized element
     * @throws QuickletException
     *             when data is corrupt
     */
    public DeviceP2DetectorFDF241Elem(DecodeData buffer) throws QuickletException {
        // decode writes into the feature arrays, so initArrays must run before it.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Create instance of element with start values.
     * @throws QuickletException
     */
    public DeviceP2DetectorFDF241Elem() throws QuickletException {

        // Leaves every property at the start values set in initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create ElementTypeDescription
     */
    private static void createElementTypeDescription() {
        // positions of hwSalesChannel and hwType in propertyList, which replace the inherited descriptions
        final int[] overwrittenPropertyIndexList = {
            6,
            7};

        // Ten local descriptions. Two of them (hwSalesChannel and hwType) replace inherited
        // entries instead of being appended, so the merged list grows by only 10 - 2 = 8.
        final PropertyDescription[] propertyList = new PropertyDescription[10];

        // Empty, so the merged reference list ends up equal to the parent's list.
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Two new child groups. They are appended after the parent's groups.
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        // A runtime failure while building any description is logged and rethrown, which leaves
        // elementTypeDescription null.
        try {
            // The first number after the flags is the slot in the typed feature array. The second
            // (41..50) is the property's position in the merged description list.
            propertyList[0] = elementServices.createPropertyDescription(
                    "compensationLevel",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false,
                    OBJECT_compensationLevel, 41,
                    (compensationLevelEnumClass == null) ? (compensationLevelEnumClass = class$("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) : compensationLevelEnumClass, elementServices.getFeatureCodecEnum(), CompensationLevelEnum.NORMAL);

            // The start value comes from initDerivedPropertiesArrays (65535), not from this
            // description.
            propertyList[1] = elementServices.createPropertyDescription(
                    "compensationValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false,
                    INT_compensationValue, 42,
                    int.class, elementServices.getFeatureCodecInt(), null);

            // Unlike its neighbours, the second flag is false here.
            propertyList[2] = elementServices.createPropertyDescription(
                    "externalAiDirectActivation",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false, false, 1, 1, false,
                    OBJECT_externalAiDirectActivation, 43,
                    (channelDirectActivationEnumClass == null) ? (channelDirectActivationEnumClass = class$("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass, elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);

            propertyList[3] = elementServices.createPropertyDescription(
                    "externalAiOnDetectorOrWalkTest",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false, true, 1, 1, false,
                    BOOLEAN_externalAiOnDetectorOrWalkTest, 44,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);

            propertyList[4] = elementServices.createPropertyDescription(
                    "fd20mp1_sp1",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false, true, 1, 1, false,
                    BOOLEAN_fd20mp1_sp1, 45,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);

            propertyList[5] = elementServices.createPropertyDescription(
                    "fd20mp2_0",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false, true, 1, 1, false,
                    BOOLEAN_fd20mp2_0, 46,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);

            // Reuses int slot 15 and list position 47, overriding the inherited hwSalesChannel
            // description.
            propertyList[6] = elementServices.createPropertyDescription(
                    "hwSalesChannel",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false, true, 1, 1, false,
                    15, 47,
                    int.class, elementServices.getFeatureCodecInt(), null);

            // Reuses int slot 7 and list position 48, overriding the inherited hwType description.
            // Its start value is 210.
            propertyList[7] = elementServices.createPropertyDescription(
                    "hwType",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false, true, 1, 1, false,
                    7, 48,
                    int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[8] = elementServices.createPropertyDescription(
                    "is1500mASupported",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false, true, 1, 1, false,
                    BOOLEAN_is1500mASupported, 49,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);

            // Stored as an int with three implied decimal places. For example, 2500 represents
            // 2.500 years.
            propertyList[9] = elementServices.createPropertyDescription(
                    "operatingYears",
                    ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false,
                    INT_operatingYears, 50,
                    int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // The class name is passed in so the logged message identifies which element type
            // failed.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"DeviceP2DetectorFDF241Elem"}, e);
            log.logp(Level.ERROR, "DeviceP2DetectorFDF241Elem", "static()",
                    msg.toString());
            throw new RuntimeException(msg);
        }

        // Optional group: minimum 0 and maximum 1 child, stored at child group slot 4.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "externalAi",
                FeatureCategory.CONFIG,
                "ChannelPhysOutputExternalAiP2Elem",
                true, 0, 1, true, 4, 56,
                (dsElementClass == null) ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

        // Mandatory group: exactly one child (minimum 1, maximum 1), stored at child group slot 5.
        childGroupList[1] = elementServices.createChildGroupDescription(
                "sensor",
                FeatureCategory.CONFIG,
                "ChannelPhysSensorP2AutomaticSLineWiredElem",
                true, 1, 1, false, 5, 57,
                (dsElementClass == null) ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

        // elements for request
        CommandInfo[] commandInfos =
        {
                CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging,
                CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqReportSoiling,
                CommandPoolImpl.rqSetCustomerText
        };

        // Forces the parent's description to be built if it does not exist yet.
        PropertyDescription fatherProperties[] = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();

        // The target size is the parent count + 10 - 2. Entries at the overwritten positions
        // replace the parent's entries instead of being appended.
        List newPropertys = copyFeatureList(fatherProperties,propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);

        // The array is presized to the same count passed to copyFeatureList.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();

        // With no local references, this simply copies the parent's references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();

        // The parent's groups come first, so the two new groups land after them.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);

        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Registered as a FIRE discipline device with its own class name, so this result is what
        // both accessors return.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.DEVICE_P2_EN,
                "DeviceP2DetectorFDF241Elem", false, 65);
    }

    /**
     * Generate array for data values
     */
    private void initArrays() {
        // Each array is sized by its count constant. Every typed index used in this class must
        // stay below its count.
        featureArray.intProperties =
            new int[INT_PROPERTIES_COUNT];

        featureArray.longProperties =
            new long[LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties =
            new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.byteProperties =
            new byte[BYTE_PROPERTIES_COUNT];

        featureArray.objectProperties =
            new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList =
            createList(CHILD_GROUPS_COUNT);

        featureArray.referenceList =
            createList(REFERENCES_COUNT);

        // Must run last, because it writes start values into the arrays created above.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize properties with start values.
     */
    protected void initDerivedPropertiesArrays() {
        // Inherited start values come first, so hwSalesChannel and hwType set below override the
        // parent's values for slots 15 and 7.
        super.initDerivedPropertiesArrays();
        featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
        // The start value is 65535 (0xFFFF), not 0.
        featureArray.intProperties[INT_compensationValue] = 65535;
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.intProperties[INT_operatingYears] = 0;
        // hwSalesChannel
        featureArray.intProperties[15] = 0;
        // hwType
        featureArray.intProperties[7] = 210;
    }

    /**
     * Return ElementTypeDescription for the instance.
     * @return ElementTypeDescription for the instance.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Return ElementTypeDescription for this element type.
     * @return ElementTypeDescription for this element type
     */
    public static ElementTypeDescription elementTypeDescription() {

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Table of class names and interfaces of the superelements.
     * @return Table of class names and interfaces of the superelements.
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static table.
        String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * @return Property compensationLevel
     */
    public CompensationLevelEnum getCompensationLevel() {
        // Cast from the shared Object array. Slot 13 only ever holds a CompensationLevelEnum.
        return (CompensationLevelEnum) featureArray.objectProperties[OBJECT_compensationLevel];
    }

    /**
     * @return Property compensationValue
     */
    public int getCompensationValue() {
        return featureArray.intProperties[INT_compensationValue];
    }

    /**
     * @return Property externalAiDirectActivation value
     */
    public ChannelDirectActivationEnum getExternalAiDirectActivation() {
        return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];
    }

    /**
     * @return Property externalAiOnDetectorOrWalkTest
     */
    public boolean getExternalAiOnDetectorOrWalkTest() {
        return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
    }

    /**
     * @return Property fd20mp1_sp1
     */
    public boolean getFd20mp1_sp1() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }

    /**
     * @return Property fd20mp2_0
     */
    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }

    /**
     * @return Property is1500mASupported
     */
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
     * @return Property operatingYears
     */
    public int getOperatingYears() {
        return featureArray.intProperties[INT_operatingYears];
    }

    /**
     * Sets the property compensationLevel.
     *
     * @param value - Property compensationLevel value
     * @return false if property could not be set,
     *         otherwise true
     */
    public final boolean setCompensationLevel(CompensationLevelEnum value) {

        // Writes and watcher notification happen under the instance lock.
        synchronized (this) {

            // Calls equals on the argument, so a null value throws NullPointerException. Watchers
            // are notified only when the value actually changes.
            if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {
                featureArray.objectProperties[OBJECT_compensationLevel] = value;

                // Signal changes to the data.
                notifyElementWatches();
            }
            // Always returns true. This setter has no persistence step that could fail.
            return true;
        }
    }

    /**
     * Sets the property compensationValue.
     *
     * @param value - Property compensationValue value
     * @return false if property could not be set,
     *         otherwise true
     */
    public final boolean setCompensationValue(int value) {

        synchronized (this) {

            // Setting the same value again neither notifies watchers nor does anything else.
            if (value != featureArray.intProperties[INT_compensationValue]) {
                featureArray.intProperties[INT_compensationValue] = value;

                // Signal changes to the data.
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the persistent property externalAiOnDetectorOrWalkTest.
     *
     * @param value - Property externalAiOnDetectorOrWalkTest value
     * @return false if property could not be set,
     *         otherwise true
     */
    public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {

        synchronized (this) {

            // The new value is written in memory before it is persisted. If storing fails, the
            // method returns false without notifying watchers, and the in-memory value stays
            // changed.
            if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
                featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;

                // Store property in database.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
                    return false;
                }

                // Signal changes to the data.
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the persistent property fd20mp1_sp1.
     *
     * @param value - Property fd20mp1_sp1 value
     * @return false if property could not be set,
     *         otherwise true
     */
    public final boolean setFd20mp1_sp1(boolean value) {

        synchronized (this) {

            // Same flow as the other persistent setters: write, store at position 45, then notify.
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;

                // Store property in database.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
                    return false;
                }

                // Signal changes to the data.
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the persistent property fd20mp2_0.
     *
     * @param value - Property fd20mp2_0 value
     * @return false if property could not be set,
     *         otherwise true
     */
    public final boolean setFd20mp2_0(boolean value) {

        synchronized (this) {

            // Same flow as the other persistent setters: write, store at position 46, then notify.
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;

                // Store property in database.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
                    return false;
                }

                // Signal changes to the data.
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the persistent property is1500mASupported.
     *
     * @param value - Property is1500mASupported value
     * @return false if property could not be set,
     *         otherwise true
     */
    public final boolean setIs1500mASupported(boolean value) {

        synchronized (this) {

            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;

                // Store property in database.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
                    return false;
                }

                // Signal changes to the data.
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the property operatingYears.
     *
     * @param value - Property operatingYears value
     * @return false if property could not be set,
     *         otherwise true
     */
    public final boolean setOperatingYears(int value) {

        synchronized (this) {

            // Not persisted; only watchers are notified of a change.
            if (value != featureArray.intProperties[INT_operatingYears]) {
                featureArray.intProperties[INT_operatingYears] = value;

                // Signal changes to the data.
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Get child group external Ai
     *
     * @return child group external Ai
     */
    public ChannelPhysOutputExternalAiP2Elem[] getExternalAi() {
        // Returns an empty array when no external AI child is attached. The group allows at most
        // one.
        return (ChannelPhysOutputExternalAiP2Elem[]) featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0], childGroup_externalAi);
    }

    /**
     * Get child group sensor
     *
     * @return child group sensor
     */
    public ChannelPhysSensorP2AutomaticSLineWiredElem getSensor() {
        // Reads the single child of a group that requires exactly one.
        return (ChannelPhysSensorP2AutomaticSLineWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
     * Adds an instance of ChannelPhysOutputExternalAiP2Elem to the parent DeviceP2DetectorFDF241Elem to the  childGroup 'external Ai'.
     *
     * An error will be thrown if more than 1 child is attached to this group
     *
     * @param child
     *            - ChannelPhysOutputExternalAiP2Elem to be attached
     * @return position of child in child group if successful
     *         -1 if function fails
     * @exception ClassCastException
     *
     * @exception IllegalArgumentException
     *             when child is already attached to another parent or if
     *             child already added.
     */
    public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child)
                throws ClassCastException, IllegalArgumentException,
                       NotInConfigurationModeException {

        // Looks up the group through the shared description, so the 0..1 limit defined above
        // applies here.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }

    /**
     * Remove an instance from the childGroup 'external Ai'.
     * @param child
     * @return result of removing the child
     *
     * @exception ClassCastException
     *
     * @exception IllegalArgumentException
     */
    public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child)
                throws ClassCastException, IllegalArgumentException,
                       NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }

    /**
     * Adds an instance of ChannelPhysSensorP2AutomaticSLineWiredElem to the parent DeviceP2DetectorFDF241Elem to the  childGroup 'sensor'.
     *
     * An error will be thrown if more than 1 child is attached to this group
     *
     * @param child
     *            - ChannelPhysSensorP2AutomaticSLineWiredElem to be attached
     * @return position of child in child group if successful
     *         -1 if function fails
     * @exception ClassCastException
     *
     * @exception IllegalArgumentException
     *             when child is already attached to another parent or if
     *             child already added.
     */
    public int addToSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child)
                throws ClassCastException, IllegalArgumentException,
                       NotInConfigurationModeException {

        // Looks up the group through the shared description, so the group's limit of exactly one
        // child applies.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Remove an instance from the childGroup 'sensor'.
     * @param child
     * @return result of removing the child
     *
     * @exception ClassCastException
     *
     * @exception IllegalArgumentException
     */
    public int removeFromSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child)
                throws ClassCastException, IllegalArgumentException,
                       NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     *
     * @param className -
     *            full class name
     * @return corresponding class object
     */
    static Class class$(String className) {

        try {
            // A missing class is rethrown as NoClassDefFoundError, which is not a checked
            // exception.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Interface with commands.
     */
    public static interface Commands extends AutoConfigurationInterface.Commands,
                                             DeviceP2DetectorElem.Commands,
                                             DiagnosticDetectorSoilingInterface.Commands,
                                             ExternalAiInterface.Commands,
                                             FixPointP2Interface.Commands,
                                             MaxCurrentCapabilityInterface.Commands,
                                             NoCompensationValueInterface.Commands,
                                             SintesoVersionInterface.Commands {

        // There are no new commands in this class.
    }

}
