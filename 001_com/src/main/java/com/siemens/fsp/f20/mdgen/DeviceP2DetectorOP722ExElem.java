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
 * Element for one P2 detector type. It extends DeviceP2DetectorElem with compensation,
 * certification, current and internal AI properties and a sensor child group. All element
 * instances share one static type description.
 */
public class DeviceP2DetectorOP722ExElem
        extends DeviceP2DetectorElem
        implements InternalAiOperationModeInterface, SintesoVersionInterface,
        AutoConfigurationInterface, DiagnosticDetectorSoilingInterface,
        MaxCurrentCapabilityInterface {

    /** The number of features. */
    private static final int INT_PROPERTIES_COUNT    = 22;
    /**
     * A configuration dependent number of possible feedback-levels: 0 to 0xFFFF
     */
    protected static final int INT_compensationValue = 20;
    /** operating years */
    protected static final int INT_operatingYears    = 21;

    /** The number of features. */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /** The number of features. */
    private static final int BOOLEAN_PROPERTIES_COUNT  = 8;
    /**
     * check whether an FD2010MP1-ab uncertified detector is used in this FSP, not used in FD20MP1-a
     */
    protected static final int BOOLEAN_fd20mp1_sp1     = 4;
    /**
     * check whether an FD3000-a uncertified detector is used in this FSP, not used in FD3000-a
     */
    protected static final int BOOLEAN_fd20mp2_0       = 5;
    /**
     * Indicates whether the connected detector is certified for up to 1.5 A (new FD20M) or only up to 1 A (old
     * FD20).
     */
    protected static final int BOOLEAN_is1500mASupported = 6;
    /**
     * Whether the internal AI operation is disabled.
     */
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 7;

    /** The number of features. */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /** The number of features. */
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    /**
     * A configuration dependent selection-value for possible feedback levels.
     */
    protected static final int OBJECT_compensationLevel = 13;

    /** The number of features. */
    private static final int CHILD_GROUPS_COUNT = 5;
    /** The sensor line of this device. */
    protected static final int childGroup_sensor = 4;

    /** The number of features. */
    private static final int REFERENCES_COUNT = 1;

    /** The supertypes of this element. */
    private static final String[] superElements = new String[] {"DeviceP2DetectorOP722ExElem",
                                                                "ApplicationObjectInterface",
                                                                "AutoConfigurationInterface",
                                                                "BACnetIntrinsicReportingInterface",
                                                                "BACnetLifeSafetyInterface",
                                                                "BACnetLifeSafetyZoneInterface",
                                                                "BACnetStructuredViewInterface",
                                                                "ConfigurationAppendixableInterface",
                                                                "CustomerTextDerivableInterface", "DeviceElem",
                                                                "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2Elem",
                                                                "DiagnosticDetectorSoilingInterface", "EposElement",
                                                                "ExchangeDateInterface", "FC20Element",
                                                                "InternalAiOperationModeInterface",
                                                                "MaxCurrentCapabilityInterface",
                                                                "PairedDeviceInterface", "PhysicalElemInterface",
                                                                "QbusInterface", "ReferenceableInterface",
                                                                "SintesoVersionInterface"};

    /** Stores the Element Type Description. */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached on first use by the property and child group descriptions so each class is loaded
     * only once.
     */
    static Class compensationLevelEnumClass;
    static Class dsElementClass;

    /**
     * Constructs a new instance of DsElement and creates the element type description if it does not exist yet.
     *
     * @param dsElementInitializerObject the initializer object passed to the super class
     */
    protected DeviceP2DetectorOP722ExElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass runs first, so the parent's type description exists before this class
        // merges its own lists onto it.
        super(dsElementInitializerObject);

        // *****************************************************
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        // *****************************************************
    } // DeviceP2DetectorOP722ExElem(DsElementInitializerObject dsElementInitializerObject)

    /**
     * Constructs a new instance of DsElement and sets initial values given in a property-reference-map.
     *
     * @param propertiesAndReferences a property-reference-map
     *
     * @throws QuickletException
     */
    public DeviceP2DetectorOP722ExElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor allocates the arrays and sets defaults before applying any
        // input. Values from the map or the decoded buffer therefore override the defaults, never
        // the other way round.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    } // DeviceP2DetectorOP722ExElem(Map propertiesAndReferences)

    /**
     * Constructs a new instance of DsElement and sets the value according to the decodeData.
     *
     * @param buffer the DecodeData with the coded representation of properties and references
     *
     * @throws QuickletException
     */
    public DeviceP2DetectorOP722ExElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding writes into the arrays allocated and defaulted just above. It must not run
        // before initArrays.
        decode(buffer);
    } // DeviceP2DetectorOP722ExElem(DecodeData buffer)

    /**
     * Constructs a new instance of DsElement.
     *
     * @throws QuickletException
     */
    public DeviceP2DetectorOP722ExElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    } // DeviceP2DetectorOP722ExElem()

    /**
     * Builds this class's type description. It merges the parent's properties, references and
     * child groups with the ten local properties, no local references and one local child group.
     */
    private static void createElementTypeDescription() {

        // These three booleans are also defined by the parent. copyFeatureList replaces the parent
        // entries at these indexes instead of appending them. That is why the merged size
        // subtracts this array's length.
        final int[] overwrittenPropertyIndexList = new int[] {BOOLEAN_fd20mp1_sp1, BOOLEAN_fd20mp2_0,
                                                              BOOLEAN_is1500mASupported};
        // The element local feature lists
        PropertyDescription[]  propertyList  = new PropertyDescription[10];
        // This element adds no references, so the merged reference list equals the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // Any runtime failure while describing the properties is logged and rethrown. A half-built
        // description is never stored, because the assignment at the end is not reached.
        try {
            // Element local property initialisation
            propertyList[0] = elementServices.createPropertyDescription("compensationLevel",
                    ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false,
                    OBJECT_compensationLevel, 41, (compensationLevelEnumClass == null) ? (compensationLevelEnumClass =
                            loadClass("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) : compensationLevelEnumClass,
                            elementServices.getFeatureCodecEnum(),
                            CompensationLevelEnum.NORMAL);
            // Index and id must stay paired with the array slot and default set in
            // initDerivedPropertiesArrays.
            propertyList[1] = elementServices.createPropertyDescription("compensationValue",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
                    INT_compensationValue, 42, int.class,
                            elementServices.getFeatureCodecInt(), null);
            propertyList[2] = elementServices.createPropertyDescription("fd20mp1_sp1",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                    BOOLEAN_fd20mp1_sp1, 43, boolean.class,
                            elementServices.getFeatureCodecBoolean(), null);
            propertyList[3] = elementServices.createPropertyDescription("fd20mp2_0",ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,
                    BOOLEAN_fd20mp2_0, 44, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // Fixed slot 15 is shared with the parent layout. It matches
            // featureArray.intProperties[15] below.
            propertyList[4] = elementServices.createPropertyDescription("hwSalesChannel",
                    ElementPropertyType.INT, 
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 15, 45, int.class,
                    elementServices.getFeatureCodecInt(), null);
            // Fixed slot 16 is defaulted in initDerivedPropertiesArrays.
            propertyList[5] = elementServices.createPropertyDescription("hwSubType",
                    ElementPropertyType.INT, 
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 46, int.class,
                    elementServices.getFeatureCodecInt(), null);
            // Fixed slot 7 is defaulted in initDerivedPropertiesArrays.
            propertyList[6] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 47, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[7] = elementServices.createPropertyDescription("is1500mASupported",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                    BOOLEAN_is1500mASupported, 48, boolean.class,
                            elementServices.getFeatureCodecBoolean(), null);
            propertyList[8] = elementServices.createPropertyDescription("isInternalAiOperationDisabled",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                    BOOLEAN_isInternalAiOperationDisabled, 49, boolean.class,
                            elementServices.getFeatureCodecBoolean(), null);
            // The value is stored as an int but typed FLOATTHREEDECIMALPLACESASINT. For example, a
            // stored 2500 stands for 2.500.
            propertyList[9] = elementServices.createPropertyDescription("operatingYears",
                    ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, 
                    FeatureCategory.PROCESS, false, true, 1, 1, false,
                    INT_operatingYears, 50, int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // The message names this class so the failing static initialisation can be found in
            // the log.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceP2DetectorOP722ExElem" },
                    e);
            log.logp(Level.ERROR, "DeviceP2DetectorOP722ExElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The sensor group is declared with cardinality 1 to 1 and uses slot childGroup_sensor
        // (4). That is the last of the CHILD_GROUPS_COUNT (5) slots.
        childGroupList[0] = elementServices.createChildGroupDescription("sensor",
                FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticCLineElem", true, 1, 1, false,
                childGroup_sensor, 56,
                (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

        // These are the commands this element type accepts. The list is passed into the type
        // description below.
        CommandInfo[] commandInfos =
                new CommandInfo[] { CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging,
                                    CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging,
                                    CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqReportSoiling,
                                    CommandPoolImpl.rqSetCustomerText };
        // Merge the father's feature lists with the element local ones
        {
            // Reading the parent's static description may build it first, if it does not exist
            // yet.
            PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();

            // The merged length is parent count + 10 - 3. For example, a parent with 40 properties
            // yields 47 entries.
            List newPropertys = copyFeatureList(fatherProperties,
                                                propertyList,
                                                overwrittenPropertyIndexList, 
                                                fatherProperties.length + propertyList.length
                                                       - overwrittenPropertyIndexList.length);

            // The array is sized with the same formula as the list. If the two disagree, toArray
            // allocates a new array of the list's size.
            PropertyDescription[]  newPropertyList  = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                                                                                                                           + propertyList.length - overwrittenPropertyIndexList.length]);

            ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
            // Parent entries come first and local ones follow. Parent indexes therefore remain
            // valid in the merged lists.
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

            ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            // The local sensor group is appended after all of the parent's child groups.
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

            // Only this final assignment publishes the description. Until it runs, the field stays
            // null and the next call rebuilds it.
            elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                    Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2DetectorOP722ExElem", false, 64);
        }
    } // private static void createElementTypeDescription()

    /**
     * Allocates the feature arrays and sets their default values.
     */
    private void initArrays() {

        // Initialise the feature arrays

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        // Array sizes must cover every index used by this class and its ancestors. For example,
        // INT_operatingYears is 21 and needs INT_PROPERTIES_COUNT 22.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // CHILD_GROUPS_COUNT is 5 and REFERENCES_COUNT is 1, so slot indexes 0 to 4 and 0 are
        // valid.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList  = createList(REFERENCES_COUNT);

        // Defaults are written only after every array exists. The superclass version writes into
        // these same arrays.
        initDerivedPropertiesArrays();
    } // initArrays()

    /**
     * Sets the default values of the properties of this element.
     */
    @Override
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are set first. The assignments below then override them for the shared
        // slots.
        super.initDerivedPropertiesArrays();
        
        // Initialise the numbers
        featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
        // 0xFFFF is the top of the documented range 0 to 0xFFFF.
        featureArray.intProperties[INT_compensationValue] = 0xFFFF;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        // This type defaults to 1.5 A support, unlike a cleared boolean slot.
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        featureArray.intProperties[INT_operatingYears] = 0;
        // defaults of hwSalesChannel, hwSubType and hwType
        featureArray.intProperties[15] = 3;
        // These three default slots must match the indexes 15, 16 and 7 given to
        // createPropertyDescription.
        featureArray.intProperties[16] = 14;
        featureArray.intProperties[7] = 0x000000e0;
    } // initDerivedPropertiesArrays()

    /**
     * Returns the elementTypeDescription
     *
     * @return Returns the elementTypeDescription.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Returns null only until the first constructor or elementTypeDescription() call has built
        // it.
        return elementTypeDescription;
    } // ElementTypeDescription getElementTypeDescription()

    /**
     * DeviceP2DetectorOP722ExElem.elementTypeDescription()
     *
     * @return Returns the elementTypeDescription.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This is the static entry point used by the child group methods. It builds the
        // description if no instance exists yet.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    } // static ElementTypeDescription elementTypeDescription()

    /**
     * Returns a list of the names of this Element and all its super Elements.
     *
     * @return String[] The list
     */
    @Override
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // ************************************************************
    // Element interface APIs
    // ************************************************************

    /**
     * Returns A configuration dependent selection-value for possible feedback level.
     *
     * @return the representation of the Property compensationLevel
     *
     */
    public CompensationLevelEnum getCompensationLevel() {
        // Holds NORMAL by default. A decode or map value may replace it.
        return (CompensationLevelEnum) featureArray.objectProperties[OBJECT_compensationLevel];
    } // CompensationLevelEnum getCompensationLevel()

    /**
     * Returns A configuration dependent number of possible feedback-levels: 0 to 0xFFFF
     *
     * @return the representation of the Property compensationValue
     *
     */
    public int getCompensationValue() {
        return featureArray.intProperties[INT_compensationValue];
    } // int getCompensationValue()

    /**
     * Returns check whether an FD2010MP1-ab uncertified detector is used in this FSP, not used in FD20MP1-a
     *
     * @return the representation of the Property fd20mp1_sp1
     *
     */
    public boolean getFd20mp1_sp1() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    } // boolean getFd20mp1_sp1()

    /**
     * Returns check whether an FD3000-a uncertified detector is used in this FSP, not used in FD3000-a
     *
     * @return the representation of the Property fd20mp2_0
     *
     */
    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    } // boolean getFd20mp2_0()

    /**
     * Returns whether the connected detector is certified for up to 1.5 A (new FD20M) or only up to 1 A (old FD20).
     *
     * @return the representation of the Property is1500mASupported
     *
     */
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    } // boolean getIs1500mASupported()

    /**
     * Returns whether the internal AI operation is disabled.
     *
     * @return the representation of the Property isInternalAiOperationDisabled
     *
     */
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    } // boolean getIsInternalAiOperationDisabled()

    /**
     * Returns operating years
     *
     * @return the representation of the Property operatingYears
     *
     */
    public int getOperatingYears() {
        return featureArray.intProperties[INT_operatingYears];
    } // int getOperatingYears()

    /**
     * Sets a value to the property compensationLevel.
     *
     * @param compensationLevel A configuration dependent selection-value for possible feedback level.
     *
     * @return boolean
     */
    public final boolean setCompensationLevel(CompensationLevelEnum compensationLevel) {
        synchronized (this) {
            // A null argument throws a NullPointerException here. Watches are notified only on a
            // real change, and the method returns true either way.
            if (!compensationLevel.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {
                featureArray.objectProperties[OBJECT_compensationLevel] = compensationLevel;
                notifyElementWatches();
                return true;
            }
            return true;

        }
    } // final public boolean setCompensationLevel(CompensationLevelEnum compensationLevel)

    /**
     * Sets a value to the property compensationValue.
     *
     * @param compensationValue A configuration dependent number of possible feedback-levels: 0 to 0xFFFF
     *
     * @return boolean
     */
    public final boolean setCompensationValue(int compensationValue) {
        synchronized (this) {
            // Watches are notified only when the value differs. This value is not persisted.
            if (compensationValue != featureArray.intProperties[INT_compensationValue]) {
                featureArray.intProperties[INT_compensationValue] = compensationValue;
                notifyElementWatches();
                return true;
            }
            return true;

        }
    } // final public boolean setCompensationValue(int compensationValue)

    /**
     * Sets a value to the property fd20mp1_sp1.
     *
     * @param fd20mp1_sp1 check whether an FD2010MP1-ab uncertified detector is used in this FSP, not used in FD20MP1-a
     *
     * @return boolean
     */
    public final boolean setFd20mp1_sp1(boolean fd20mp1_sp1) {
        synchronized (this) {
            // An unchanged value returns true without storing or notifying.
            if (fd20mp1_sp1 != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = fd20mp1_sp1;
                // The persistent store runs before watches are notified. If storing fails, the
                // method returns false, the array keeps the new value and no watch is notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;

        }
    } // final public boolean setFd20mp1_sp1(boolean fd20mp1_sp1)

    /**
     * Sets a value to the property fd20mp2_0.
     *
     * @param fd20mp2_0 check whether an FD3000-a uncertified detector is used in this FSP, not used in FD3000-a
     *
     * @return boolean
     */
    public final boolean setFd20mp2_0(boolean fd20mp2_0) {
        synchronized (this) {
            if (fd20mp2_0 != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = fd20mp2_0;
                // Same order as in setFd20mp1_sp1. The value is stored first, then watches are
                // notified. On a failed store, false is returned with the new value already in the
                // array.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;

        }
    } // final public boolean setFd20mp2_0(boolean fd20mp2_0)

    /**
     * Sets a value to the property is1500mASupported.
     *
     * @param is1500mASupported Indicates whether the connected detector is certified for up to 1.5 A (new FD20M)
     * or only up to 1 A (old FD20).
     *
     * @return boolean
     */
    public final boolean setIs1500mASupported(boolean is1500mASupported) {
        synchronized (this) {
            if (is1500mASupported != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = is1500mASupported;
                // The property list index passed here selects which description is stored. It is
                // taken from the merged list, where parent entries come first.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;

        }
    } // final public boolean setIs1500mASupported(boolean is1500mASupported)

    /**
     * Sets a value to the property isInternalAiOperationDisabled.
     *
     * @param isInternalAiOperationDisabled whether the internal AI operation is disabled
     *
     * @return boolean
     */
    public final boolean setIsInternalAiOperationDisabled(boolean isInternalAiOperationDisabled) {
        synchronized (this) {
            if (isInternalAiOperationDisabled != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = isInternalAiOperationDisabled;
                // Store before notify. A failed store returns false, while the new value stays in
                // memory.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46],
                        46)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;

        }
    } // final public boolean setIsInternalAiOperationDisabled(boolean isInternalAiOperationDisabled)

    /**
     * Sets a value to the property operatingYears.
     *
     * @param operatingYears operating years
     *
     * @return boolean
     */
    public final boolean setOperatingYears(int operatingYears) {
        synchronized (this) {
            // operatingYears is a process value. It is changed in memory and watched but not
            // persisted here.
            if (operatingYears != featureArray.intProperties[INT_operatingYears]) {
                featureArray.intProperties[INT_operatingYears] = operatingYears;
                notifyElementWatches();
                return true;
            }
            return true;

        }
    } // final public boolean setOperatingYears(int operatingYears)

    /**
     * Returns The sensor line of this device.
     *
     * @return the child of type ChannelPhysSensorP2AutomaticCLineElem
     */
    public ChannelPhysSensorP2AutomaticCLineElem getSensor() {
        // The group is declared 1 to 1, so a single child is read from slot 4.
        return (ChannelPhysSensorP2AutomaticCLineElem) featureArray.childGroupList.getSingle(childGroup_sensor);
    } // ChannelPhysSensorP2AutomaticCLineElem getSensor()

    /**
     * Adds the specified element to the sensor child group.
     *
     * @param child to added element
     *
     * @return the result of adding the child to this child group
     */
    public int addToSensor(ChannelPhysSensorP2AutomaticCLineElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // This uses the static description so that it works even if this instance's accessor is
        // overridden. Adding may throw if the element is not in configuration mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    } // int addToSensor(ChannelPhysSensorP2AutomaticCLineElem child)

    /**
     * Removes the specified element from the sensor child group.
     *
     * @param child DsElement
     *
     * @return the result of removing the child from this child group
     */
    public int removeFromSensor(ChannelPhysSensorP2AutomaticCLineElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal is subject to the same configuration mode rule as adding.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    } // int removeFromSensor(ChannelPhysSensorP2AutomaticCLineElem child)

    /**
     * Turns the checked ClassNotFoundException into an error. A missing class then fails static
     * description building instead of needing a throws clause.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    } // Class loadClass(final java.lang.String className)

    /**
     * Commands defined for this AO
     */
    public interface Commands
            extends AutoConfigurationInterface.Commands, DeviceP2DetectorElem.Commands, DiagnosticDetectorSoilingInterface.Commands,
                    InternalAiOperationModeInterface.Commands, MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands {

    } // public interface Commands

} // public class DeviceP2DetectorOP722ExElem
