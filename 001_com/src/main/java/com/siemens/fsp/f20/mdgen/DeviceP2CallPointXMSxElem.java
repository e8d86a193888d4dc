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
 * @mdgen-generated-object@
 */
public class DeviceP2CallPointXMSxElem extends
    DeviceP2CallPointElem implements
        InternalAiOperationModeInterface,
        FixPointP2Interface,
        AutoConfigurationInterface,
        DeviceWiringInterface {
    // ---------------------  Array count constants   ------------------------

    // int properties
    /**
    * The number of int properties (not 'bitfield' and not Enum or Object derived type) the DsElement has.
    * @pdOid c8dcd67b-a97b-400c-96f7-00030a3d3f9c
    */
    private static final int INT_PROPERTIES_COUNT = 20;

    // long properties
    /**
    * The number of long properties the DsElement has.
    * @pdOid a3c8e74a-2d5b-4cc5-a159-ac1d08b8f8bd
    */
    private static final int LONG_PROPERTIES_COUNT = 5;

    // boolean properties
    /**
    * The number of boolean properties the DsElement has.
    * @pdOid 55301b19-61f6-43fd-b418-2345079b7cdd
    */
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;

    // byte properties
    /**
    * The number of byte properties the DsElement has.
    * @pdOid bf53a9a1-88ff-45dd-9a66-934a6fcc39a6
    */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    // object properties
    /**
    * The number of object properties (including Enum properties) the DsElement has.
    * @pdOid 25443e66-4ac2-4ce2-a741-7d6f95624c2e
    */
    private static final int OBJECT_PROPERTIES_COUNT = 15;

    // child groups
    /**
    * The number of child elements in the childGroupList feature.
    * @pdOid 9a2ab335-7c7a-4ca7-80b6-46adb2481852
    */
    private static final int CHILD_GROUPS_COUNT = 5;

    // reference array
    /**
    * The number of reference properties the DsElement has.
    * @pdOid 64180606-d549-4c25-90fc-73c9ba86bac7
    */
    private static final int REFERENCES_COUNT = 1;

    // ---------------  Object properties index constants ---------------------

    /**
    * The index of the object property actualDeviceWiring in the objectProperties array of the FeatureArray.
    * @pdOid 54c924d6-4272-494b-848f-87c6eaebaf69
    */
    protected static final int OBJECT_actualDeviceWiring = 13;

    /**
    * The index of the object property configuredDeviceWiring in the objectProperties array of the FeatureArray.
    * @pdOid cec06796-5f4b-4e05-bb3a-5c27b8cc4b10
    */
    protected static final int OBJECT_configuredDeviceWiring = 14;

    // ---------------------  boolean properties index constants   -----------

    /**
    * The index of the boolean property isInternalAiOperationDisabled in the booleanProperties array of the FeatureArray.
    * @pdOid 565c7aa0-af2f-4387-8d22-5d1cf26013a8
    */
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 4;

    /**
    * The index of the boolean property isIsolatorWiringSupported in the booleanProperties array of the FeatureArray.
    * @pdOid 1baf1d78-0e2d-4e64-bb91-130baf64f9ea
    */
    protected static final int BOOLEAN_isIsolatorWiringSupported = 5;

    // ---------------  Child Group index constants --------------------

    /**
    * The index of the child group sensor in the child group list of the FeatureArray.
    * @pdOid d5f09aba-dfc0-4eb0-8d31-ca94b4919dda
    */
    protected static final int childGroup_sensor = 4;

    /**
    * The list of names of super elements of this element.
    * @pdOid f57bc3c0-33e2-444a-bef1-7a27aeconstatic7828
    */
    private static final String[] superElements = {
        "DeviceP2CallPointXMSxElem",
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
        "DeviceP2CallPointElem",
        "DeviceP2Elem",
        "DeviceWiringInterface",
        "EposElement",
        "ExchangeDateInterface",
        "FC20Element",
        "FixPointP2Interface",
        "InternalAiOperationModeInterface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        };

    /**
    * The ElementTypeDescription for this object.
    * @pdOid 00f85f9e-deb1-4018-8e7d-dwdconstantc8b
    */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached once the first description is built, so later lookups skip Class.forName; both wiring
     * properties share this one field.
     */
    static Class deviceWiringEnumClass;
    static Class dsElementClass;

    /**
     * Constructor for Ds element.
     * @param  initializer holds the given arrays/objects.
     */
    protected DeviceP2CallPointXMSxElem(DsElementInitializerObject initializer) {
        // The super constructor runs first, so the parent's type description exists before this
        // one is built from it.
        super(initializer);
        // Only the first instance builds the shared static description; later instances reuse it.
        // The check is not synchronized, so two threads constructing at once may both build it,
        // and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }

    // Constructors
    /**
    * Constructor for created element.
    * @param  propertiesAndReferences
    * @pdOid 141e90fc-e208-4f5e-9e63-issnotset
    * @throws QuickletException if creation failed
    */
    public DeviceP2CallPointXMSxElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the initializer constructor, so the type
        // description exists before any array or field is touched.
        this(dsElementInitializerObject);

        // The arrays must be allocated before setFields, because setFields writes into them;
        // calling them in the other order would index null arrays.
        initArrays();
        // Map values are applied on top of the defaults that initArrays set, so keys missing from
        // the map keep those defaults.
        setFields(propertiesAndReferences);
    }

    /**
    * Constructor for decoded elements.
    * @param  buffer
    * @pdOid 99f5ce53-8d5f-4b44-8527-issnotset
    * @throws QuickletException if construction failed
    */
    public DeviceP2CallPointXMSxElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);

        // The arrays, including derived defaults, are allocated before decoding so the decoder has
        // slots to fill. Values read from the buffer then replace the defaults.
        initArrays();
        decode(buffer);
    }

    /**
    * Constructor for elements with default values.
    * @pdOid d21c825b-d6ea-4612-bb10-issnotset
    * @throws QuickletException if construction failed
    */
    public DeviceP2CallPointXMSxElem() throws QuickletException {
        this(dsElementInitializerObject);

        // A default-valued element is just the allocated arrays plus the derived defaults from
        // initDerivedPropertiesArrays.
        initArrays();
    }

    /**
    * Creates the property, reference and child group descriptions etc. for the element.
    * @pdOid 29c793c9-f0d6-408c-add3-issnotset
    */
    private static void createElementTypeDescription() {
        // indexes of the father properties replaced by this element
        int[] overwrittenPropertyIndexList = {2, 3, 4};

        // create new lists
        PropertyDescription[] propertyList = new PropertyDescription[7];
        // This element adds no references of its own, so the combined reference list is exactly
        // the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // One child group, sensor, is added on top of the parent's groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        try {
            // The ninth argument is the slot in the object array (13); the tenth, 41, is this
            // feature's own number. Both wiring properties default to UNDEFINED.
            propertyList[0] = elementServices.createPropertyDescription(
                "actualDeviceWiring",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                OBJECT_actualDeviceWiring,
                41,
                (deviceWiringEnumClass == null) ?
                    (deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) :
                       deviceWiringEnumClass,
                elementServices.getFeatureCodecEnum(),
                DeviceWiringEnum.UNDEFINED);

            // Same layout as actualDeviceWiring, but in object slot 14 with feature number 42. The
            // enum class is loaded at most once, whichever property reaches it first.
            propertyList[1] = elementServices.createPropertyDescription(
                "configuredDeviceWiring",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                OBJECT_configuredDeviceWiring,
                42,
                (deviceWiringEnumClass == null) ?
                    (deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) :
                       deviceWiringEnumClass,
                elementServices.getFeatureCodecEnum(),
                DeviceWiringEnum.UNDEFINED);

            // The three hw* entries replace parent properties 2, 3 and 4 rather than adding new
            // ones. They keep the parent's int slots 15, 16 and 7 so that stored values stay where
            // the parent's code reads them.
            propertyList[2] = elementServices.createPropertyDescription(
                "hwSalesChannel",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                15,
                43,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            // hwSubType uses int slot 16, the same slot initDerivedPropertiesArrays sets to 0.
            propertyList[3] = elementServices.createPropertyDescription(
                "hwSubType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                16,
                44,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            // hwType uses int slot 7, whose default 68 is set in initDerivedPropertiesArrays
            // rather than here; the default argument is null.
            propertyList[4] = elementServices.createPropertyDescription(
                "hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                7,
                45,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            // Boolean slots 4 and 5 follow the parent's booleans, which is why
            // BOOLEAN_PROPERTIES_COUNT is 6.
            propertyList[5] = elementServices.createPropertyDescription(
                "isInternalAiOperationDisabled",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                BOOLEAN_isInternalAiOperationDisabled,
                46,
                boolean.class,
                elementServices.getFeatureCodecBoolean(),
                null);

            // This is the last of the seven own properties. The array size 7 has to match the
            // number of entries filled here.
            propertyList[6] = elementServices.createPropertyDescription(
                "isIsolatorWiringSupported",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                BOOLEAN_isIsolatorWiringSupported,
                47,
                boolean.class,
                elementServices.getFeatureCodecBoolean(),
                null);


        } catch (RuntimeException e) {
            // Any runtime failure while building descriptions is logged and rethrown unchecked, so
            // class setup fails instead of leaving a partial description.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2CallPointXMSxElem"}, e);

            // The method name is logged as "static()".
            log.logp(Level.ERROR, "DeviceP2CallPointXMSxElem", "static()", msg.toString());
            // Only the message text is kept in the new exception; the cause is not attached to it.
            throw new RuntimeException(msg);
        }

        // Create the child group description
        childGroupList[0] = elementServices.createChildGroupDescription(
            "sensor",
            FeatureCategory.CONFIG,
            "ChannelPhysSensorP2ManualWiredElem",
            true,
            1,
            1,
            false,
            childGroup_sensor,
            53,
            dsElementClass == null ?
                (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                dsElementClass,
            elementServices.getFeatureCodecChildGroup());

        // Array of globalCommandInfos
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };

        // Combine Property lists of DeviceP2CallPointElem with those of this element.
        // Note that some of the properties have to be overwritten.
        PropertyDescription[] fatherProperties =
            DeviceP2CallPointElem.elementTypeDescription().getPropertyList();

        // Example: if the parent has P properties, the result has P + 7 - 3 entries, because three
        // own entries take the places of parent indexes 2, 3 and 4.
        List newPropertys = copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        // The target array has the same computed length as the list, so toArray fills it exactly.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // Combine Reference lists of DeviceP2CallPointElem with those of this element.
        ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.
            elementTypeDescription().getReferenceList();

        // The parent's references come first, so the parent's reference indexes stay valid in this
        // element.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Copies the parent's references to the front of the combined list.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // referenceList is empty, so this copies nothing.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Combine Childgroup lists of DeviceP2CallPointElem with those of this element.
        ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.
            elementTypeDescription().getChildGroupList();

        // The parent's child groups come first and sensor is appended last. Parent indexes are
        // unchanged, and sensor's slot 4 matches CHILD_GROUPS_COUNT 5.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Copies the parent's child groups to the front of the combined list.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // Appends sensor after all of the parent's groups.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // and create the element type description for this Element
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_P2_UL,
            "DeviceP2CallPointXMSxElem",
            false,
            60);
    }

    /**
    * Initialisation for the featureArray (not for the inherited methods).
    * @pdOid e61bf365-1b4d-4652-affc-issnotset
    */
    private void initArrays() {
        // The sizes must cover every slot index used by this class and its parents, for example
        // int slot 16 needs at least 17 ints. Too small a size gives
        // ArrayIndexOutOfBoundsException.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

        // This allocates 15 object slots; the two wiring enums use slots 13 and 14, the last two.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Child groups and references are created with fixed counts that hold the parent's entries
        // and this element's own.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Derived defaults can only be written once every array exists, so this call comes last.
        initDerivedPropertiesArrays();
    }

    /**
    * Initialisation for derived variables of the featureArray (not for the inherited methods).
    */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are set first, so the values below take precedence where slots
        // overlap.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        // Isolator wiring is supported by default; AI operation stays enabled by default.
        featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = true;

        // hwSalesChannel, hwSubType and hwType
        featureArray.intProperties[15] = 0;
        // hwSubType defaults to 0.
        featureArray.intProperties[16] = 0;
        // hwType defaults to 68. It is written after super so it takes precedence over anything
        // the parent put in slot 7.
        featureArray.intProperties[7] = 68;
    }

    /**
    * Returns the element type description of the element.
    * @return element type description of the element.
    * @pdOid 4e702e95-ed10-4574-834e-issnotset
    */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static shared field. It is already set, because the constructor creates it.
        return elementTypeDescription;
    }

    /**
    * Returns the element type description, creating it if necessary.
    * @return element type description of the element.
    * @pdOid 3f0081e0-9897-45e3-ac45-issnotset
    */
    public static ElementTypeDescription elementTypeDescription() {
        // This static access may happen before any instance exists, for example from a subclass
        // that builds on this description, so it creates the description lazily.
        if (elementTypeDescription == null) {
            //To avoid a NPE
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
    * Returns the list of super elements.
    * @return super elements as String array.
    * @pdOid fea5c4fe-1129-4bf4-ad9a-issnotset
    */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //----------------------------------------------------------------------------------------
    // Getter and Setter
    //----------------------------------------------------------------------------------------

    /**
     * Returns the current value of the actualDeviceWiring property.
     *
     * @return {@link DeviceWiringEnum}
     *
     * @pdOid 3c6fb192-65f1-4ca6-8bd2-issnotset
     */
    public DeviceWiringEnum getActualDeviceWiring() {
        // Holds null until a value is set, decoded, or given a default by the framework, because
        // initArrays leaves object slots empty.
        return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_actualDeviceWiring];
    }

    /**
     * Returns the current value of the configuredDeviceWiring property.
     *
     * @return {@link DeviceWiringEnum}
     *
     * @pdOid 85e08186-8433-4b0c-98d0-issnotset
     */
    public DeviceWiringEnum getConfiguredDeviceWiring() {
        return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_configuredDeviceWiring];
    }

    /**
     * Returns the current value of the isInternalAiOperationDisabled property.
     *
     * @return boolean
     *
     * @pdOid 85e08186-8433-4b0c-98d0-issnotset
     */
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }

    /**
     * Returns the current value of the isIsolatorWiringSupported property.
     *
     * @return boolean
     *
     * @pdOid 85e08186-8433-4b0c-98d0-issnotset
     */
    public boolean getIsIsolatorWiringSupported() {
        return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
    }

    //----------------------------------------------------------------------------------------

    /**
     * Sets the value of the actualDeviceWiring property.
     *
     * @param value - the newly assigned {@link DeviceWiringEnum}
     * @return true, if the value was assigned, false if it could not be stored.
     *
     * @pdOid 85e08186-8433-4b0c-98d0-issnotset
     */
    public final boolean setActualDeviceWiring(DeviceWiringEnum value) {
        synchronized (this) {
            // value must not be null, or equals throws NullPointerException. Setting an equal
            // value returns true without storing or notifying anyone.
            if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
                // The in-memory value is changed before it is persisted. If storing fails, the new
                // value stays in memory, false is returned, and watchers are not notified.
                featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;

                // Looks up the description by entry 41 of the combined property list and passes 41
                // as the feature index.
                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[41],
                    41)) {
                    return false;
                }

                // Watchers are notified only after a successful store.
                notifyElementWatches();
                return true;
            }

            return true;
        }
    }

    /**
     * Sets the value of the configuredDeviceWiring property.
     *
     * @param value - the new value
     * @return true, if the value was assigned, false if it could not be stored.
     *
     * @pdOid 85e08186-8433-4b0c-98d0-issnotset
     */
    public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value) {
        synchronized (this) {
            // A null value throws NullPointerException; setting an equal value is a no-op that
            // returns true.
            if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
                // Written before persisting; a failed store leaves this value in place and returns
                // false.
                featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;

                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[42],
                    42)) {
                    return false;
                }

                notifyElementWatches();
                return true;
            }

            return true;
        }
    }

    /**
     * Sets the value of the isInternalAiOperationDisabled property.
     *
     * @param value - the new value
     * @return true, if the value was assigned, false if it could not be stored.
     *
     * @pdOid 85e08186-8433-4b0c-98d0-issnotset
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
       synchronized (this) {
            // Primitive comparison, so there is no null case here. An unchanged value returns true
            // without storing.
            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                // Like the other setters, this updates memory first, then stores, then notifies
                // only if the store succeeded.
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;

                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[43],
                    43)) {
                    return false;
                }

                notifyElementWatches();
                return true;
            }

            return true;
        }
    }

    /**
     * Sets the value of the isIsolatorWiringSupported property.
     *
     * @param value - the new value
     * @return true, if the value was assigned, false if it could not be stored.
     *
     * @pdOid 85e08186-8433-4b0c-98d0-issnotset
     */
    public final boolean setIsIsolatorWiringSupported(boolean value) {
        synchronized (this) {
            // An unchanged value returns true without storing or notifying.
            if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
                featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;

                if (!storePersistentValue(
                    getElementTypeDescription().getPropertyList()[44],
                    44)) {
                    return false;
                }

                notifyElementWatches();
                return true;
            }

            return true;
        }
    }



    //----------------------------------------------------------------------------------------
    // child groups
    //----------------------------------------------------------------------------------------

    /**
    * Returns the value of the sensor child group.
    * @return {@link ChannelPhysSensorP2ManualWiredElem}.
    * @pdOid ae79c87c-0a2a-4dec-8743-issnotset
    */
    public ChannelPhysSensorP2ManualWiredElem getSensor() {
        // Returns the single child in the sensor group. Any cast failure happens here if the group
        // holds another type.
        return (ChannelPhysSensorP2ManualWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
    * Add children to the sensor-childgroup.
    * @param child the new child to add
    * @return the result of adding the child.
    * @throws ClassCastException if the child is not of type {@link com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2ManualWiredElem}.
    * @throws IllegalArgumentException if the child cannot be added.
    * @throws NotInConfigurationModeException if the element is not in configuration mode.
    * @pdOid 3cb8e9ce-5e77-4a18-a807-issnotset
    */
    public int addToSensor(ChannelPhysSensorP2ManualWiredElem child) throws
        ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        // Uses the static description, so this works even if the instance field has not been read
        // yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
    * Removes children to the sensor-childgroup.
    * @param child the child to remove
    * @return the result of removing the child.
    * @throws ClassCastException if the child is not of type {@link com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2ManualWiredElem}.
    * @throws IllegalArgumentException if the child cannot be removed.
    * @throws NotInConfigurationModeException if the element is not in configuration mode.
    * @pdOid 582ad9d8-71c5-4c7f-985b-issnotset
    */
    public int removeFromSensor(ChannelPhysSensorP2ManualWiredElem child) throws
        ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    // End Child Elements: ----------------------------------------------------

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     *
     * @param className name of class
     * @return the respective java.lang.Class instance
     */
    static Class classForName(String className) {
        try {
            // Loads the class through this class's own class loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, so callers inside the static setup do not
            // have to declare a checked exception. Only the message is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
    * Interface for command definitions.
    */
    public interface Commands extends
        AutoConfigurationInterface.Commands,
        DeviceP2CallPointElem.Commands,
        DeviceWiringInterface.Commands,
        FixPointP2Interface.Commands,
        InternalAiOperationModeInterface.Commands {}

}
