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
 * Generated element type for this detector. It extends DeviceP2DetectorElem with seven properties
 * (two of them replacing inherited ones), two child groups and nine commands. All instances share
 * one static ElementTypeDescription.
 */
public class DeviceP2Detector8713Elem extends DeviceP2DetectorElem
implements InternalAiOperationModeInterface,
           ExternalAiOrBaseSounderInterface,
           AutoConfigurationInterface,
           InternalAiHSeriesInterface,
           DiagnosticDetectorSensitivityInterface,
           DiagnosticDetectorTemperatureInterface,
           TSMTestableChamberInterface,
           TSMTestableThermalInterface,
           TSMTestableNeuralInterface {
    /**
     * the number of integer properties.
     */
    private static final int INT_PROPERTIES_COUNT = 21;
    /**
     * property number of attribute {@code sensitivityPercentagePerFoot}.
     */
    protected static final int INT_sensitivityPercentagePerFoot = 20;
    /**
     * the number of long properties.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;
    /**
     * the number of boolean properties.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;
    /**
     * property number of attribute {@code externalAiOnDetectorOrWalkTest}.
     */
    protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
    /**
     * property number of attribute {@code isInternalAiOperationDisabled}.
     */
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 5;
    /**
     * the number of byte properties.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**
     * the number of object properties.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 15;
    /**
     * property number of attribute {@code baseSounderDirectActivation}.
     */
    protected static final int OBJECT_baseSounderDirectActivation = 13;
    /**
     * property number of attribute {@code externalAiDirectActivation}.
     */
    protected static final int OBJECT_externalAiDirectActivation = 14;
    /**
     * the number of child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 6;
    /**
     * index for child group {@code genericChannel}.
     */
    protected static final int childGroup_genericChannel = 4;
    /**
     * index for child group {@code sensor}.
     */
    protected static final int childGroup_sensor = 5;
    /**
     * the number of references.
     */
    private static final int REFERENCES_COUNT = 1;
    /**
     * names of this element type and of all the types it inherits from.
     */

    private static final String[] superElements = new String[]{"DeviceP2Detector8713Elem",
            "ApplicationObjectInterface",
            "AutoConfigurationInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "DeviceElem",
            "DeviceInterface",
            "DeviceP2DetectorElem",
            "DeviceP2Elem",
            "DiagnosticDetectorSensitivityInterface",
            "DiagnosticDetectorTemperatureInterface",
            "EposElement",
            "ExchangeDateInterface",
            "ExternalAiOrBaseSounderInterface",
            "FC20Element",
            "InternalAiHSeriesInterface",
            "InternalAiOperationModeInterface",
            "PairedDeviceInterface",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferenceableInterface",
            "TSMTestableChamberInterface",
            "TSMTestableNeuralInterface",
            "TSMTestableThermalInterface"};

    /**
     * the {@code ElementTypeDescription}.
     */

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached by the ternaries in createElementTypeDescription so the class is looked up by name
     * only once, even though two properties use it.
     */
    static Class channelDirectActivationEnumClass;
    /**
     * Cached the same way; both child group descriptions share it.
     */
    static Class dsElementClass;

    /**
     * Does not create any instance. This Constructor must be implemented by any specialised {@code
     * DsElement} class.
     *
     * @param dsElementInitializerObject the DsElementInitializerObject
     */
    protected DeviceP2Detector8713Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent's type description is there to merge
        // with when ours is built just below.
        super(dsElementInitializerObject);
        // The description is built lazily by whichever path runs first, this constructor or the
        // static accessor. Later calls reuse the cached result.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }


    /**
     * Creates a new instance of this class with initial values defined by argument.
     *
     * @param propertiesAndReferences The feature values of the instance to create split up into
     * properties and references. (properties are Objects created by using the value constructors).
     * @throws QuickletException is thrown if anything goes wrong during the creation.
     */
    public DeviceP2Detector8713Elem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one, so the type description exists
        // before any feature array is filled.
        this(dsElementInitializerObject);
        // The arrays must be allocated before setFields writes into them, otherwise the writes
        // would hit unallocated arrays.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance of this class with the value received by decoding the argument.
     *
     * @param buffer The encoded feature values of the instance to create.
     * @throws QuickletException is thrown if anything goes wrong during the creation.
     */
    public DeviceP2Detector8713Elem(DecodeData buffer) throws QuickletException {
        // Same order as the Map constructor: type description first, then arrays, then decoded
        // values.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding overwrites the defaults that initArrays just set, so any feature missing from
        // the buffer keeps its default.
        decode(buffer);
    }

    /**
     * Creates a new instance of this class with initial values defined by default values.
     *
     * @throws QuickletException is thrown if anything goes wrong during the creation.
     */
    public DeviceP2Detector8713Elem() throws QuickletException {
        // With no input, the element keeps exactly the defaults set by initArrays and
        // initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * Creates the elementTypeDescription by merging this element's features with those of the father element.
     */
    private static void createElementTypeDescription()  {


        // These index into propertyList, not the parent list. Entries 3 (hwSalesChannel) and 4
        // (hwType) reuse the parent's property numbers 15 and 7, so they replace inherited
        // descriptions instead of adding new ones.
        int[] overwrittenPropertyIndexList = {3, 4};

        // create new feature descriptions.
        PropertyDescription[] propertyList = new PropertyDescription[7];
        // This type adds no references of its own, so the merged reference list equals the
        // parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Two new child groups, numbered 4 and 5, follow the parent's groups in the merged list.
        // CHILD_GROUPS_COUNT is 6 to match.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        // property initialization
        try {
            // The propertyNo values must match the slot constants that the getters and initArrays
            // use, or reads and writes would land in different slots.
            propertyList[0] = elementServices.createPropertyDescription(
                    "baseSounderDirectActivation", // propertyName
                    ElementPropertyType.ENUM, // c2PropertyType
                    FeatureCategory.CONFIG, // accessLevel
                    false, // observable
                    false, // persistent
                    1, // reserved
                    1, // readAfterWrite
                    false, // derived
                    OBJECT_baseSounderDirectActivation, // propertyNo
                    41, // propertyId
                    (channelDirectActivationEnumClass == null) ? channelDirectActivationEnumClass = loadClass(
                            "com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass, // propertyJavaType
                    elementServices.getFeatureCodecEnum(), // codec
                    ChannelDirectActivationEnum.NO_ACTIVATION);  // defaultValue)

            // Shares the enum class and default with baseSounderDirectActivation, but has its own
            // object slot (14) and id (42).
            propertyList[1] = elementServices.createPropertyDescription(
                    "externalAiDirectActivation", // propertyName
                    ElementPropertyType.ENUM, // c2PropertyType
                    FeatureCategory.CONFIG, // accessLevel
                    false, // observable
                    false, // persistent
                    1, // reserved
                    1, // readAfterWrite
                    false, // derived
                    OBJECT_externalAiDirectActivation, // propertyNo
                    42, // propertyId
                    (channelDirectActivationEnumClass == null) ? channelDirectActivationEnumClass = loadClass(
                            "com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass, // propertyJavaType
                    elementServices.getFeatureCodecEnum(), // codec
                    ChannelDirectActivationEnum.NO_ACTIVATION);  // defaultValue)

            // A null default here leaves the initial value to initDerivedPropertiesArrays, which
            // sets false.
            propertyList[2] = elementServices.createPropertyDescription(
                    "externalAiOnDetectorOrWalkTest", // propertyName
                    ElementPropertyType.BOOLEAN, // c2PropertyType
                    FeatureCategory.CONFIG, // accessLevel
                    false, // observable
                    true, // persistent
                    1, // reserved
                    1, // readAfterWrite
                    false, // derived
                    BOOLEAN_externalAiOnDetectorOrWalkTest, // propertyNo
                    43, // propertyId
                    boolean.class, // propertyJavaType
                    elementServices.getFeatureCodecBoolean(), // codec
                    null);  // defaultValue)


            // Replaces the inherited hwSalesChannel description at int slot 15.
            // initDerivedPropertiesArrays sets its default to 1.
            propertyList[3] = elementServices.createPropertyDescription(
                    "hwSalesChannel", // propertyName
                    ElementPropertyType.INT, // c2PropertyType
                    FeatureCategory.CONFIG, // accessLevel
                    false, // observable
                    true, // persistent
                    1, // reserved
                    1, // readAfterWrite
                    false, // derived
                    15, // propertyNo
                    44, // propertyId
                    int.class, // propertyJavaType
                    elementServices.getFeatureCodecInt(), // codec
                    null);  // defaultValue)

            // Replaces the inherited hwType description at int slot 7. initDerivedPropertiesArrays
            // sets its default to 1.
            propertyList[4] = elementServices.createPropertyDescription(
                    "hwType", // propertyName
                    ElementPropertyType.INT, // c2PropertyType
                    FeatureCategory.CONFIG, // accessLevel
                    false, // observable
                    true, // persistent
                    1, // reserved
                    1, // readAfterWrite
                    false, // derived
                    7, // propertyNo
                    45, // propertyId
                    int.class, // propertyJavaType
                    elementServices.getFeatureCodecInt(), // codec
                    null);  // defaultValue)

            // A null default here too; initDerivedPropertiesArrays sets false.
            propertyList[5] = elementServices.createPropertyDescription(
                    "isInternalAiOperationDisabled", // propertyName
                    ElementPropertyType.BOOLEAN, // c2PropertyType
                    FeatureCategory.CONFIG, // accessLevel
                    false, // observable
                    true, // persistent
                    1, // reserved
                    1, // readAfterWrite
                    false, // derived
                    BOOLEAN_isInternalAiOperationDisabled, // propertyNo
                    46, // propertyId
                    boolean.class, // propertyJavaType
                    elementServices.getFeatureCodecBoolean(), // codec
                    null);  // defaultValue)

            // Stored as an int scaled by 1000, as the type name says: 2500 stands for 2.500. It is
            // PROCESS level, unlike the CONFIG properties above.
            propertyList[6] = elementServices.createPropertyDescription(
                    "sensitivityPercentagePerFoot", // propertyName
                    ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, // c2PropertyType
                    FeatureCategory.PROCESS, // accessLevel
                    false, // observable
                    true, // persistent
                    1, // reserved
                    1, // readAfterWrite
                    false, // derived
                    INT_sensitivityPercentagePerFoot, // propertyNo
                    47, // propertyId
                    int.class, // propertyJavaType
                    elementServices.getFeatureCodecInt(), // codec
                    null);  // defaultValue)
        }
        catch (RuntimeException e) {
            // Any failure while building a property description is logged, then rethrown as
            // RuntimeException. Construction cannot go on without a complete type description.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2Detector8713Elem"}, e);
            // The message is passed with toString(); msg is already a String, so the text is
            // unchanged.
            log.logp(Level.ERROR, "DeviceP2Detector8713Elem", "static()", msg.toString());
            // This propagates out of the constructor or elementTypeDescription().
            // elementTypeDescription stays null, so the next call tries again.
            throw new RuntimeException(msg);
        }


        // ChildGroup initialization

        childGroupList[0] = elementServices.createChildGroupDescription(
                "genericChannel", // childGroupName
                FeatureCategory.CONFIG, // accessLevel
                ChannelPhysElem.class.getSimpleName(), // childClassName
                true, // sortable
                0, // lowerBound
                1, // upperBound
                true, // cardinalityEditableEditDuringConf
                childGroup_genericChannel, // childGroupNo
                53, // childGroupId
                (dsElementClass == null) ? dsElementClass = loadClass(
                        "com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsInterface
                elementServices.getFeatureCodecChildGroup()); // codec

        // Lower and upper bound are both 1 and the count is not editable, so every instance holds
        // exactly one sensor. That is why getSensor uses getSingle.
        childGroupList[1] = elementServices.createChildGroupDescription(
                "sensor", // childGroupName
                FeatureCategory.CONFIG, // accessLevel
                ChannelPhysSensorP2AutomaticOpticalHSeriesElem.class.getSimpleName(),
                true, // sortable
                1, // lowerBound
                1, // upperBound
                false, // cardinalityEditableEditDuringConf
                childGroup_sensor, // childGroupNo
                54, // childGroupId
                (dsElementClass == null) ? dsElementClass = loadClass(
                        "com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // dsInterface
                elementServices.getFeatureCodecChildGroup()); // codec


        // CommandInfo initialization
        CommandInfo[] commandInfos = new CommandInfo[9];

        // The order here is the order of the command list in the type description. Nine entries,
        // matching the array size.
        commandInfos[0] = CommandPoolImpl.rqDisableRawDataLogging;
        commandInfos[1] = CommandPoolImpl.rqEnableRawDataSet1Logging;
        commandInfos[2] = CommandPoolImpl.rqEnableRawDataSet2Logging;
        commandInfos[3] = CommandPoolImpl.rqEnableRawDataSet3Logging;
        commandInfos[4] = CommandPoolImpl.rqRemoveDevice;
        commandInfos[5] = CommandPoolImpl.rqReportParameterSet;
        commandInfos[6] = CommandPoolImpl.rqReportSensitivity;
        commandInfos[7] = CommandPoolImpl.rqReportTemperature;
        commandInfos[8] = CommandPoolImpl.rqSetCustomerText;


        // merge properties

        PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        // The merged size is parent count + 7 - 2. With a 45-entry parent list, for example, that
        // gives 50 entries, because the two overwritten entries take over existing slots.
        java.util.List newPropertys = copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));

        // The array is given the exact expected size, so toArray fills it directly when
        // copyFeatureList returns that many entries.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
                (new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]));

        // merge references

        ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().
                getReferenceList();
        // Plain concatenation: parent references first, then this type's (none). The parent's
        // indices stay valid.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                           referenceList.length];
        // The parent's entries keep their positions.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Copies zero entries here, since referenceList is empty.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                referenceList.length);

        // merge childGroups

        ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().
                getChildGroupList();

        // Parent groups come first, so genericChannel and sensor sit at indices 4 and 5 only when
        // the parent contributes exactly four groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                             childGroupList.length];
        // The parent's child groups keep their original indices.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // Appends genericChannel and sensor after the parent's groups.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Published only after all merging is done. Until then, readers still see null and would
        // trigger a rebuild.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.DEVICE_P2_UL,
                "DeviceP2Detector8713Elem", // this is the name of a specific implementation
                false,
                62); // version of the element type
    }


    /**
     * initialises element with default values from the element type description. This method is called by the
     * constructors of this class.
     */
    private void initArrays() {
        // Array sizes must cover the largest slot constant used. For example, int slot 20 needs
        // INT_PROPERTIES_COUNT 21.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Six child group slots, so indices 4 and 5 are valid.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs after allocation, because it writes default values into the fresh arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * initialises element with default values for derived properties that are not overwritten in any super type.
     */
    protected void initDerivedPropertiesArrays() {
        // init properties of father elements
        super.initDerivedPropertiesArrays();
        // The parent defaults are set first by the super call, so this type can overwrite shared
        // slots such as 15 and 7 below.
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = false;
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        // A fixed initial value for every new element, replaced once a value is decoded or set.
        featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
        // hwSalesChannel
        featureArray.intProperties[15] = 1;
        // hwType
        featureArray.intProperties[7] = 1;

    }

    /**
     * Gets the element type description of this element.
     *
     * @return The element type description. This description serves as information source for all kind of descriptive
     * information about this element. It's an universal way to explore the element during runtime. Moreover is will be
     * used by the sim - environment.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description, which is the same object for every instance.
        return elementTypeDescription;
    }

    /**
     * gets static type description.
     *
     * @return The element type description. This description serves as information source for all kind of descriptive
     * information about this element. It's an universal way to explore the element during runtime. Moreover is will be
     * used by the sim - environment.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the description without creating an instance, for example child group
        // lookups in the add and remove methods.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * {@inheritDoc}
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * get feature baseSounderDirectActivation.
     *
     * @return value of feature baseSounderDirectActivation
     */
    public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
        // The cast relies on slot 13 holding only ChannelDirectActivationEnum values or null, as
        // declared by its description.
        return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
    }

    /**
     * get feature externalAiDirectActivation.
     *
     * @return value of feature externalAiDirectActivation
     */
    public ChannelDirectActivationEnum getExternalAiDirectActivation() {
        return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
    }

    /**
     * get feature externalAiOnDetectorOrWalkTest.
     *
     * @return value of feature externalAiOnDetectorOrWalkTest
     */
    public boolean getExternalAiOnDetectorOrWalkTest() {
        return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
    }

    /**
     * get feature isInternalAiOperationDisabled.
     *
     * @return value of feature isInternalAiOperationDisabled
     */
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }


    /**
     * get feature sensitivityPercentagePerFoot.
     *
     * @return the feature value is returned such as it is stored in this class representation. Nevertheless, according to
     * the access level of this feature and the runstatus of the application object the delivered value may differ in
     * different subclasses.
     */
    public int getSensitivityPercentagePerFoot() {
        return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
    } // getSensitivityPercentagePerFoot


    /**
     * set feature externalAiOnDetectorOrWalkTest.
     *
     * @param value the new value to be set for the feature externalAiOnDetectorOrWalkTest
     * @return true if the new value could be set (immediate). In this case all observers of this feature are already
     * notified (synchronously). They are able to access the new value of the feature. If the value could not be
     * stored persistently, false is returned.
     */
    public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
        // Comparing, writing, storing and notifying happen under one lock, so concurrent setters
        // cannot interleave on this element.
        synchronized (this) {
            if (value == featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
                // An unchanged value is neither stored again nor announced to watchers.
                return true;
            }
            // The in-memory value changes before it is persisted. If storing fails, the new value
            // stays in memory, false is returned, and no watcher is notified.
            featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
            // index of this property in the merged property list
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43],
                    43))
                return false;
            // Watchers are notified only after the value has been stored.
            notifyElementWatches();
        }
        return true;
    }

    /**
     * set feature isInternalAiOperationDisabled.
     *
     * @param value the new value to be set for the feature isInternalAiOperationDisabled
     * @return true if the new value could be set (immediate). In this case all observers of this feature are already
     * notified (synchronously). They are able to access the new value of the feature. If the value could not be
     * stored persistently, false is returned.
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
        // Same protocol as setExternalAiOnDetectorOrWalkTest: lock, skip if unchanged, write,
        // persist, notify.
        synchronized (this) {
            if (value == featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                return true;
            }
            // As in the other setter, a failed store leaves the new value in memory with no
            // notification.
            featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
            // index of this property in the merged property list
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44],
                    44))
                return false;
            notifyElementWatches();
        }
        return true;
    }

    /**
     * set feature sensitivityPercentagePerFoot.
     *
     * @param value the new value to be set for the feature sensitivityPercentagePerFoot
     * @return always true; all observers of this feature are notified if the value changed.
     */
    public final boolean setSensitivityPercentagePerFoot(int value) {
        // Unlike the boolean setters, this one does not call storePersistentValue, so it cannot
        // fail and always returns true.
        synchronized (this) {
            if (value == featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
                return true;
            }

            // Any int is accepted without range checks; it is read as a value scaled by 1000.
            featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
            notifyElementWatches();
            return true;
        }
    } // setSensitivityPercentagePerFoot

    /* end of attribute section */


    /*begin of childGroup section */


    /**
     * get all members of the childgroup.
     *
     * @return the members of the childgrup.
     */
    public ChannelPhysElem[] getGenericChannel() {
        // Returns a fresh typed array; with the bounds 0..1 it holds at most one channel.
        return (ChannelPhysElem[]) featureArray.childGroupList.toArray(new ChannelPhysElem[0], childGroup_genericChannel);
    }

    /**
     * get the single member of the childgroup.
     *
     * @return the single member of the childgroup.
     */
    public ChannelPhysSensorP2AutomaticOpticalHSeriesElem getSensor() {
        // The sensor group's bounds are 1..1, so there is exactly one member to fetch.
        return (ChannelPhysSensorP2AutomaticOpticalHSeriesElem) featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
     * add a new child to the childgroup.
     *
     * @param child the child to add
     * @return the result of the addition
     * @throws ClassCastException if the child is not an instance of the expected child class
     * @throws IllegalArgumentException if the child group is singular or not cardinality editable
     * @throws NotInConfigurationModeException if child's parent is not in configuration mode
     */
    public int addToGenericChannel(ChannelPhysElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description carries the bounds and editability that addChild applies.
        return addChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    } // addToGenericChannel

    /**
     * remove a child from the childgroup.
     *
     * @param child the child to remove
     * @return the result of the removal
     * @throws ClassCastException if the child is not an instance of the expected child class
     * @throws IllegalArgumentException if the child group is singular
     * @throws NotInConfigurationModeException if child's parent is not in configuration mode
     */
    public int removeFromGenericChannel(ChannelPhysElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    } // removeFromGenericChannel

    /**
     * add a new child to the childgroup.
     *
     * @param child the child to add
     * @return the result of the addition
     * @throws ClassCastException if the child is not an instance of the expected child class
     * @throws IllegalArgumentException if the child group is singular or not cardinality editable
     * @throws NotInConfigurationModeException if child's parent is not in configuration mode
     */
    public int addToSensor(ChannelPhysSensorP2AutomaticOpticalHSeriesElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The sensor group is not cardinality editable, so addChild may reject the call as
        // documented.
        return addChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    } // addToSensor

    /**
     * remove a child from the childgroup.
     *
     * @param child the child to remove
     * @return the result of the removal
     * @throws ClassCastException if the child is not an instance of the expected child class
     * @throws IllegalArgumentException if the child group is singular
     * @throws NotInConfigurationModeException if child's parent is not in configuration mode
     */
    public int removeFromSensor(ChannelPhysSensorP2AutomaticOpticalHSeriesElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Lower bound is 1, so removing the only sensor depends on removeChild's checks against
        // this description.
        return removeChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    } // removeFromSensor

    /* end of childgroup section */

    static Class loadClass(String className) {
        // Used in field initializers where a checked exception cannot be thrown.
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // ClassNotFoundException becomes an Error, so it propagates without being declared. A
            // missing class stops type setup entirely.
            throw new NoClassDefFoundError(e.getMessage());
        }

    }


    /**
     * the commands implemented by DsElements of this type interface {@code on-application}.
     */
    public interface Commands extends AutoConfigurationInterface.Commands,
                                      DeviceP2DetectorElem.Commands,
                                      DiagnosticDetectorSensitivityInterface.Commands,
                                      DiagnosticDetectorTemperatureInterface.Commands,
                                      ExternalAiOrBaseSounderInterface.Commands,
                                      InternalAiHSeriesInterface.Commands,
                                      InternalAiOperationModeInterface.Commands,
                                      TSMTestableChamberInterface.Commands,
                                      TSMTestableNeuralInterface.Commands,
                                      TSMTestableThermalInterface.Commands {
        // there is no additional {@code on-application} command provided by this element.
    }


}
