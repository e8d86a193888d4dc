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
 * Element type for the FDA241 P2 detector. One static type description serves every instance and
 * is built from the parent's description plus this class's own properties, child groups and
 * commands.
 */
public class DeviceP2DetectorFDA241Elem extends DeviceP2DetectorElem
    implements
        FixPointP2Interface,
        SintesoVersionInterface,
        AutoConfigurationInterface,
        DiagnosticDetectorSoilingInterface,
        MaxCurrentCapabilityInterface
{

    /***************************************************************************
     * Property indexes.
     **************************************************************************/

    private static final int INT_PROPERTIES_COUNT = 22;
    /**
     * Property index of 'compensationValue' (FixPointP2Interface)
     * Used in 'logicalState' for init procedure
     */
    protected static final int INT_compensationValue = 20;
    /**
     * Property index of 'operatingYears' (DiagnosticDetectorSoilingInterface)
     * Operating years of the device. The operating years are measured from
     * its first business contact. The number of operation years is
     * accumulated battery lifetime at battery mode.
     */
    protected static final int INT_operatingYears = 21;

    /**
     * Sizes the long array in initArrays. It has to cover every long index used here or by any
     * parent class.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * Sizes the boolean array. It must stay above the highest boolean index, which is 6
     * (is1500mASupported), so 7 holds indexes 0..6.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    /**
     * Property index of 'fd20mp1_sp1'
     * Mode of pairing at commissioning.
     * 0..mp1 pair layout - indicates mp1 mode commissioning
     * 1..sp1 pair layout - indicates sp1 mode commissioning
     */
    protected static final int BOOLEAN_fd20mp1_sp1 = 4;
    /**
     * Property index of 'fd20mp2_0' (AutoConfigurationInterface)
     * Mode of pairing at commissioning.
     * (mp2 flag) a maintenance flag to indicate very first battery usage after production
     */
    protected static final int BOOLEAN_fd20mp2_0 = 5;
    /**
     * Property index of 'is1500mASupported' (MaxCurrentCapabilityInterface)
     * false (0) ..max current is 500mA
     * true (1)..max current is 1500mA
     */
    protected static final int BOOLEAN_is1500mASupported = 6;

    /**
     * Sizes the byte array. This class adds no byte property, so the count only has to cover what
     * the parents use.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Sizes the object array. compensationLevel sits at index 13, the last slot of 14.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    /**
     * Property index of 'compensationLevel' (FixPointP2Interface)
     * Used in 'logicalState' for init procedure
     * Enum value 0 is used to set the compensation value read from
     * the Sensor at commisionning time. Further changes to the compensation level
     * has no effect.
     */
    protected static final int OBJECT_compensationLevel = 13;

    /**
     * Sizes the child group list. The three groups added here take indexes 4, 5 and 6, so 7 slots
     * are needed. The inherited groups fill indexes 0..3.
     */
    private static final int CHILD_GROUPS_COUNT = 7;
    /**
     * Childgroup index of 'airFlow' group within current TypeDescription.
     */
    protected static final int childGroup_airFlow = 4;
    /**
     * Childgroup index of 'sensorFire1' group within current TypeDescription.
     */
    protected static final int childGroup_sensorFire1 = 5;
    /**
     * Childgroup index of 'sensorFire2' group within current TypeDescription.
     */
    protected static final int childGroup_sensorFire2 = 6;

    /**
     * Sizes the reference list. This class adds no reference description, so the count only has to
     * cover inherited references.
     */
    private static final int REFERENCES_COUNT = 1;

    /***************************************************************************
     * Super elements.
     **************************************************************************/

    private static final String[] superElements = {
            "DeviceP2DetectorFDA241Elem",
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
            "DiagnosticDetectorSoilingInterface",
            "EposElement",
            "ExchangeDateInterface",
            "FC20Element",
            "FixPointP2Interface",
            "MaxCurrentCapabilityInterface",
            "PairedDeviceInterface",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferenceableInterface",
            "SintesoVersionInterface"
        };

    /**
     * Built once, on first use, by the constructor or by elementTypeDescription(). It stays null
     * if the build throws, so the next call tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /***************************************************************************
     * Constructors
     **************************************************************************/

    protected DeviceP2DetectorFDA241Elem(DsElementInitializerObject dsInit) {

        // The parent constructor runs first, so the parent's own type description is present
        // before this one is derived from it.
        super(dsInit);

        // The check is skipped once the description exists, so later instances reuse the same
        // static object.
        if (elementTypeDescription == null) {
            // create the type description on first use
            createElementTypeDescription();
        }
    }

    /**
     * Create a new DeviceP2DetectorFDA241Elem using the property and reference values
     * provided as parameter.
     * @param propertiesAndReferences Map containing property and reference values,
     * keyed by the property and reference names.
     * @throws QuickletException in case of problems.
     */
    public DeviceP2DetectorFDA241Elem(Map propertiesAndReferences)
        throws QuickletException {

        // Chains to the protected constructor so the type description exists before any property
        // is stored.
        this(dsElementInitializerObject);

        // The arrays must exist before setFields, because setFields writes values into them. Any
        // value missing from the map keeps the default set in initDerivedPropertiesArrays.
        initArrays();
        // The map is keyed by property and reference name.
        setFields(propertiesAndReferences);
    }

    /**
     * Create a new DeviceP2DetectorFDA241Elem from the given byte stream.
     * @throws QuickletException in case of problems.
     */
    public DeviceP2DetectorFDA241Elem(DecodeData decodeData)
        throws QuickletException {

        // Chains to the protected constructor so the type description exists before decoding.
        this(dsElementInitializerObject);

        // The arrays are allocated and given their defaults before decode, so decode overwrites
        // only the values present in the stream.
        initArrays();
        // Fills the freshly initialised arrays from the byte stream.
        decode(decodeData);
    }

    /**
     * Create a new DeviceP2DetectorFDA241Elem.
     */
    public DeviceP2DetectorFDA241Elem() throws QuickletException {

        // Chains to the protected constructor so the type description exists first.
        this(dsElementInitializerObject);

        // Leaves every property at the default from initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * Create my type description.
     */
    private static void createElementTypeDescription() {

        // constants
        // positions in propertyList of the properties overriding inherited ones
        final int[] overwrittenPropertyIndexList = new int[] {
                4, 5};

        // Holds 8 entries, slots 0..7, filled in the try block below. The length has to match the
        // number of entries, because the merged size is computed from it.
        final PropertyDescription[] propertyList =
            new PropertyDescription[8];
        // This class adds no references, so the merged reference list is the parent's list
        // unchanged.
        final ReferenceDescription[] referenceList =
            new ReferenceDescription[0];
        // Holds 3 entries for airFlow, sensorFire1 and sensorFire2, which are appended after the
        // parent's groups.
        final ChildGroupDescription[] childGroupList =
            new ChildGroupDescription[3];

        // variables
        List newPropertys = null;
        // Result of merging the parent's properties with the entries in propertyList.
        PropertyDescription[] newPropertyList = null;
        ReferenceDescription[] newReferenceList = null;
        ChildGroupDescription[] newChildGroupList = null;

        // Any RuntimeException while a description is built is logged and rethrown with only a
        // message. elementTypeDescription then stays null.
        try {
            // domain specific element property
            propertyList[0] = AbstractDsElement.elementServices.
                createPropertyDescription
                ("compensationLevel",
                 ElementPropertyType.ENUM,
                 FeatureCategory.PROCESS,
                 false /* NOT unittMirrorRelevant */,
                 true, 1, 1,
                 false /* NOT implemented by FC20Element */,
                 OBJECT_compensationLevel /* position in element array*/,
                 41,
                 compensationLevelEnumClass == null ? (compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) : compensationLevelEnumClass /* enum class*/,
                 AbstractDsElement.elementServices.getFeatureCodecEnum(),
                 CompensationLevelEnum.NORMAL);

            // domain specific element property
            propertyList[1] = AbstractDsElement.elementServices.
                createPropertyDescription
                ("compensationValue",
                 ElementPropertyType.INT,
                 FeatureCategory.PROCESS,
                 false /* NOT unittMirrorRelevant */,
                 true, 1, 1,
                 false /* NOT implemented by FC20Element */,
                 INT_compensationValue /* position in element array*/,
                 42,
                 int.class,
                 AbstractDsElement.elementServices.getFeatureCodecInt(),
                 null);

            // domain specific element property
            propertyList[2] = AbstractDsElement.elementServices.
                createPropertyDescription
                ("fd20mp1_sp1",
                 ElementPropertyType.BOOLEAN,
                 FeatureCategory.CONFIG,
                 false /* NOT unittMirrorRelevant */,
                 true, 1, 1,
                 false /* NOT implemented by FC20Element */,
                 BOOLEAN_fd20mp1_sp1 /* position in element array*/,
                 43,
                 boolean.class,
                 AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                 null);

            // domain specific element property
            propertyList[3] = AbstractDsElement.elementServices.
                createPropertyDescription
                ("fd20mp2_0",
                 ElementPropertyType.BOOLEAN,
                 FeatureCategory.CONFIG,
                 false /* NOT unittMirrorRelevant */,
                 true, 1, 1,
                 false /* NOT implemented by FC20Element */,
                 BOOLEAN_fd20mp2_0 /* position in element array*/,
                 44,
                 boolean.class,
                 AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                 null);

            // domain specific element property
            propertyList[4] = AbstractDsElement.elementServices.
                createPropertyDescription
                ("hwSalesChannel",
                 ElementPropertyType.INT,
                 FeatureCategory.CONFIG,
                 false /* NOT unittMirrorRelevant */,
                 true, 1, 1,
                 false /* NOT implemented by FC20Element */,
                 15 /* position in element array*/,
                 45,
                 int.class,
                 AbstractDsElement.elementServices.getFeatureCodecInt(),
                 null);

            // domain specific element property
            propertyList[5] = AbstractDsElement.elementServices.
                createPropertyDescription
                ("hwType",
                 ElementPropertyType.INT,
                 FeatureCategory.CONFIG,
                 false /* NOT unittMirrorRelevant */,
                 true, 1, 1,
                 false /* NOT implemented by FC20Element */,
                 7 /* position in element array*/,
                 46,
                 int.class,
                 AbstractDsElement.elementServices.getFeatureCodecInt(),
                 null);

            // domain specific element property
            propertyList[6] = AbstractDsElement.elementServices.
                createPropertyDescription
                ("is1500mASupported",
                 ElementPropertyType.BOOLEAN,
                 FeatureCategory.CONFIG,
                 false /* NOT unittMirrorRelevant */,
                 true, 1, 1,
                 false /* NOT implemented by FC20Element */,
                 BOOLEAN_is1500mASupported /* position in element array*/,
                 47,
                 boolean.class,
                 AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                 null);

            // domain specific element property
            propertyList[7] = AbstractDsElement.elementServices.
                createPropertyDescription
                ("operatingYears",
                 ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                 FeatureCategory.PROCESS,
                 false /* NOT unittMirrorRelevant */,
                 true, 1, 1,
                 false /* NOT implemented by FC20Element */,
                 INT_operatingYears /* position in element array*/,
                 48,
                 int.class,
                 AbstractDsElement.elementServices.getFeatureCodecInt(),
                 null);

        } catch (RuntimeException ex) {
            // Builds the error text, which names this class as the element whose static init
            // failed.
            String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{"DeviceP2DetectorFDA241Elem"},
                ex
                );
            log.logp(Level.ERROR, "DeviceP2DetectorFDA241Elem",
                    "static()", msg.toString());
            // The rethrown exception carries only the message text, not the original exception as
            // a cause.
            throw new RuntimeException(msg.toString());
        }


        // Entries 4 and 5 of propertyList (hwSalesChannel and hwType) take the place of the
        // parent's descriptions for those names. They keep the parent's array positions, int slots
        // 15 and 7, but get new property ids 45 and 46.
        childGroupList[0] = AbstractDsElement.elementServices.
            createChildGroupDescription
            ("airFlow", FeatureCategory.CONFIG,
                "ChannelPhysAsdAirFlowElem",
                true, 1, 1,
                false /* NOT implemented by FC20Element */,
                childGroup_airFlow,
                54,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                );

        // The second argument after the group name is the element class name expected in this
        // group. Its index, childGroup_sensorFire1 (5), has to match the slot the group lands in
        // after the merge below.
        childGroupList[1] = AbstractDsElement.elementServices.
            createChildGroupDescription
            ("sensorFire1", FeatureCategory.CONFIG,
                "ChannelPhysSensorP2AutomaticFDA241Fire1Elem",
                true, 1, 1,
                false /* NOT implemented by FC20Element */,
                childGroup_sensorFire1,
                55,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                );

        // This is the last own group at index 6. CHILD_GROUPS_COUNT (7) has to stay one larger
        // than this index.
        childGroupList[2] = AbstractDsElement.elementServices.
            createChildGroupDescription
            ("sensorFire2", FeatureCategory.CONFIG,
                "ChannelPhysSensorP2AutomaticFDA241Fire2Elem",
                true, 1, 1,
                false /* NOT implemented by FC20Element */,
                childGroup_sensorFire2,
                56,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                );

        // concatenate arrays with inherited interfaces to
        // get one complete description

        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqReportSoiling,
            CommandPoolImpl.rqSetCustomerText};

        // Copy property list

        PropertyDescription[] fatherProperties =
            DeviceP2DetectorElem.elementTypeDescription().getPropertyList();

        // Worked example: if the parent has 40 properties, the merged list has 40 + 8 - 2 = 46,
        // because the two overriding entries replace the parent's and are not added.
        newPropertys = AbstractDsElement.copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
             );

        // The target array is given the same size that was passed to copyFeatureList.
        newPropertyList = (PropertyDescription[]) newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // Copy reference list

        ReferenceDescription[] fatherReferences =
            DeviceP2DetectorElem.elementTypeDescription().getReferenceList();

        // The parent's references go first and then the own ones, which here number zero.
        newReferenceList =
            new ReferenceDescription[fatherReferences.length +
                                     referenceList.length];

        // The parent's references keep their original positions.
        System.arraycopy(fatherReferences, 0,
                         newReferenceList, 0,
                         fatherReferences.length);

        System.arraycopy(referenceList, 0,
                         newReferenceList, fatherReferences.length,
                         referenceList.length);

        // Copy child group list

        ChildGroupDescription[] fatherChildGroups =
            DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();

        // The parent's groups are copied first, so their indexes stay unchanged. The own groups
        // then start at fatherChildGroups.length.
        newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length +
                                      childGroupList.length];

        System.arraycopy(fatherChildGroups, 0,
                         newChildGroupList, 0,
                         fatherChildGroups.length);

        // The own groups are appended in list order, airFlow, sensorFire1, sensorFire2. With 4
        // inherited groups they land at 4, 5 and 6, matching the childGroup_ constants.
        System.arraycopy(childGroupList, 0,
                         newChildGroupList, fatherChildGroups.length,
                         childGroupList.length);

        // Publishes the finished description. It is assigned only after every list has been built,
        // so the check for null never sees a half-built value.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.DEVICE_P2_EN,
                "DeviceP2DetectorFDA241Elem",
                false,
                64
                );

    }

    /**
     * Replaces all feature arrays with new ones sized by this class's counts and then applies the
     * defaults. Any value stored before this call is lost.
     */
    private void initArrays() {

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Called after allocation, because the defaults are written straight into the new arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Descendants can add here their initialization
     */
    protected void initDerivedPropertiesArrays() {

        // The parent's defaults run first, so the assignments below win wherever the indexes
        // overlap. For example, hwType at int slot 7 ends up as 0xd7.
        super.initDerivedPropertiesArrays();

        // Initialization code for the property 'compensationLevel'
        featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;


        // Initialization code for the property 'compensationValue'
        featureArray.intProperties[INT_compensationValue] = 65535;


        // Initialization code for the property 'fd20mp1_sp1'
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;


        // Initialization code for the property 'fd20mp2_0'
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;


        // Initialization code for the property 'is1500mASupported'
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;


        // Initialization code for the property 'operatingYears'
        featureArray.intProperties[INT_operatingYears] = 0;


        // Initialization code for the property 'hwSalesChannel'
        featureArray.intProperties[15] = 0;


        // Initialization code for the property 'hwType'
        //Replaced with FDA241 type
        featureArray.intProperties[7] = 0xd7;
    }

    /***************************************************************************
     * AbstractDsElement methods overriding
     **************************************************************************/

    /*
     * This method returns a reference to the static type description
     * describing this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static instance, which is non-null once any constructor has finished.
        return elementTypeDescription;
    }

    /**
     * Return the element type description of this element
     */
    public static ElementTypeDescription elementTypeDescription() {

        // Lets callers get the description without creating an instance. The add and remove
        // methods rely on this.
        if (elementTypeDescription == null) {
            // create the type description on first use
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Return a complete list of all class names of the super elements of this element.
     * @return complete list of all class names of the super elements of this element
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /***************************************************************************
     * getter methods for properties.
     **************************************************************************/

    /**
     * Gets the value for property 'compensationLevel' (FixPointP2Interface)
     * Used in 'logicalState' for init procedure
     * Enum value 0 is used to set the compensation value read from
     * the Sensor at commisionning time. Further changes to the compensation level
     * has no effect.
     *
     * propertyId=41
     * @return property value
     */
    public CompensationLevelEnum getCompensationLevel() {
        // The cast assumes only CompensationLevelEnum values are ever stored in this slot.
        return (CompensationLevelEnum) featureArray.objectProperties[OBJECT_compensationLevel];
    }

    /**
     * Gets the value for property 'compensationValue' (FixPointP2Interface)
     * Used in 'logicalState' for init procedure
     *
     * propertyId=42
     * @return property value
     */
    public int getCompensationValue() {
        return featureArray.intProperties[INT_compensationValue];
    }

    /**
     * Gets the value for property 'fd20mp1_sp1'
     * Mode of pairing at commissioning.
     * 0..mp1 pair layout - indicates mp1 mode commissioning
     * 1..sp1 pair layout - indicates sp1 mode commissioning
     *
     * propertyId=43
     * @return property value
     */
    public boolean getFd20mp1_sp1() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }

    /**
     * Gets the value for property 'fd20mp2_0' (AutoConfigurationInterface)
     * Mode of pairing at commissioning.
     * (mp2 flag) a maintenance flag to indicate very first battery usage after production
     *
     * propertyId=44
     * @return property value
     */
    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }

    /**
     * Gets the value for property 'is1500mASupported' (MaxCurrentCapabilityInterface)
     * false (0) ..max current is 500mA
     * true (1)..max current is 1500mA
     *
     * propertyId=47
     * @return property value
     */
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
     * Gets the value for property 'operatingYears' (DiagnosticDetectorSoilingInterface)
     * Operating years of the device. The operating years are measured from
     * its first business contact. The number of operation years is
     * accumulated battery lifetime at battery mode.
     *
     * propertyId=48
     * @return property value
     */
    public int getOperatingYears() {
        return featureArray.intProperties[INT_operatingYears];
    }

    /***************************************************************************
     * setter methods for properties.
     **************************************************************************/

    /**
     * Sets the value for property 'compensationLevel' (FixPointP2Interface)
     * Used in 'logicalState' for init procedure
     * Enum value 0 is used to set the compensation value read from
     * the Sensor at commisionning time. Further changes to the compensation level
     * has no effect.
     *
     * propertyId=41
     * @param value new property value
     * @return true, if the operation was successful.
     */
    public final boolean setCompensationLevel(CompensationLevelEnum value) {

        // Reading, comparing and writing all happen under the instance lock, so concurrent setters
        // cannot interleave.
        synchronized (this) {

            // write enum value
            CompensationLevelEnum oldValue = getCompensationLevel();
            // A null value throws NullPointerException here. The setter returns true both when the
            // value changes and when it is already equal.
            if (! value.equals(oldValue)) {
                featureArray.objectProperties[OBJECT_compensationLevel] = value;

                // Watches are notified only on a real change.
                notifyElementWatches();

                return true;
            }
        }
        return true;
    }

    /**
     * Sets the value for property 'compensationValue' (FixPointP2Interface)
     * Used in 'logicalState' for init procedure
     *
     * propertyId=42
     * @param value new property value
     * @return true, if the operation was successful.
     */
    public final boolean setCompensationValue(int value) {

        synchronized (this) {

            // write integer value
            int oldValue = featureArray.intProperties[INT_compensationValue];
            // Setting the same value returns true without notifying watches.
            if (value != oldValue) {
                featureArray.intProperties[INT_compensationValue] = value;

                notifyElementWatches();

                return true;
            }
        }
        return true;
    }

    /**
     * Sets the value for property 'fd20mp1_sp1'
     * Mode of pairing at commissioning.
     * 0..mp1 pair layout - indicates mp1 mode commissioning
     * 1..sp1 pair layout - indicates sp1 mode commissioning
     *
     * propertyId=43
     * @param value new property value
     * @return true, if the operation was successful.
     */
    public final boolean setFd20mp1_sp1(boolean value) {

        synchronized (this) {

            // write boolean value
            boolean oldValue = featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
            if (value != oldValue) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                // The in-memory value is already written when persisting is tried. If it fails,
                // the method returns false, the new value stays in memory and no watch is
                // notified.
                if (!storePersistentValue
                    (getElementTypeDescription().getPropertyList()[43], 43)) {

                    return false;
                }

                // Reached only after the value has been stored persistently.
                notifyElementWatches();

                return true;
            }
        }
        return true;
    }

    /**
     * Sets the value for property 'fd20mp2_0' (AutoConfigurationInterface)
     * Mode of pairing at commissioning.
     * (mp2 flag) a maintenance flag to indicate very first battery usage after production
     *
     * propertyId=44
     * @param value new property value
     * @return true, if the operation was successful.
     */
    public final boolean setFd20mp2_0(boolean value) {

        synchronized (this) {

            // write boolean value
            boolean oldValue = featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
            if (value != oldValue) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                // If persisting fails, the new in-memory value is kept and the watches are
                // skipped, as in setFd20mp1_sp1.
                if (!storePersistentValue
                    (getElementTypeDescription().getPropertyList()[44], 44)) {

                    return false;
                }

                notifyElementWatches();

                return true;
            }
        }
        return true;
    }

    /**
     * Sets the value for property 'is1500mASupported' (MaxCurrentCapabilityInterface)
     * false (0) ..max current is 500mA
     * true (1)..max current is 1500mA
     *
     * propertyId=47
     * @param value new property value
     * @return true, if the operation was successful.
     */
    public final boolean setIs1500mASupported(boolean value) {

        synchronized (this) {

            // write boolean value
            boolean oldValue = featureArray.booleanProperties[BOOLEAN_is1500mASupported];
            if (value != oldValue) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                // The property-list index and the id passed to storePersistentValue are both 45.
                if (!storePersistentValue
                    (getElementTypeDescription().getPropertyList()[45], 45)) {

                    return false;
                }

                notifyElementWatches();

                return true;
            }
        }
        return true;
    }

    /**
     * Sets the value for property 'operatingYears' (DiagnosticDetectorSoilingInterface)
     * Operating years of the device. The operating years are measured from
     * its first business contact. The number of operation years is
     * accumulated battery lifetime at battery mode.
     *
     * propertyId=48
     * @param value new property value
     * @return true, if the operation was successful.
     */
    public final boolean setOperatingYears(int value) {

        synchronized (this) {

            // write integer value
            int oldValue = featureArray.intProperties[INT_operatingYears];
            // The value is written only in memory, with no persistent store, and the watches are
            // then notified.
            if (value != oldValue) {
                featureArray.intProperties[INT_operatingYears] = value;

                notifyElementWatches();

                return true;
            }
        }
        return true;
    }

    /***************************************************************************
     * getter methods for children.
     **************************************************************************/

    /**
     * Get singleton child from child group 'airFlow'
     * @return Child element or null, if the child does not exist
     */
    public ChannelPhysAsdAirFlowElem getAirFlow() {

        // Returns null when the group has no child.
        return (ChannelPhysAsdAirFlowElem) featureArray.childGroupList.getSingle(childGroup_airFlow);
    }

    /**
     * Get singleton child from child group 'sensorFire1'
     * @return Child element or null, if the child does not exist
     */
    public ChannelPhysSensorP2AutomaticFDA241Fire1Elem getSensorFire1() {

        // The cast assumes the group holds only this class, as declared in its child group
        // description.
        return (ChannelPhysSensorP2AutomaticFDA241Fire1Elem) featureArray.childGroupList.getSingle(childGroup_sensorFire1);
    }

    /**
     * Get singleton child from child group 'sensorFire2'
     * @return Child element or null, if the child does not exist
     */
    public ChannelPhysSensorP2AutomaticFDA241Fire2Elem getSensorFire2() {

        return (ChannelPhysSensorP2AutomaticFDA241Fire2Elem) featureArray.childGroupList.getSingle(childGroup_sensorFire2);
    }

    /***************************************************************************
     * Child group handling methods.
     **************************************************************************/

    /**
     * Add a new child to child group "airFlow" within current ElementTypeDescription.
     * @param child The child to be added.
     * @return Indication of success of the operation.
     * @exception ClassCastException The child element type is not allowed to be added
     *  to this group.
     * @exception IllegalArgumentException The child cannot be added to this group.
     * @exception NotInConfigurationModeException if the element is neither in commission state or configuration mode.
     */
    public int addToAirFlow(ChannelPhysAsdAirFlowElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        // Goes through the static accessor, so the group description is available even if the type
        // description had not been built yet.
        return addChild(
            child, elementTypeDescription().
            getChildGroupDescription(childGroup_airFlow)
            );
    }

    /**
     * Remove a child from child group "airFlow" within current ElementTypeDescription.
     * @param child The child to be removed.
     * @return Indication of success of the operation.
     * @exception ClassCastException The child element type is not allowed in this group.
     * @exception IllegalArgumentException The child cannot be removed from this group.
     * @exception NotInConfigurationModeException if the element is neither in commission state or configuration mode.
     */
    public int removeFromAirFlow(ChannelPhysAsdAirFlowElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        // Uses the same group description as addToAirFlow.
        return removeChild(
            child, elementTypeDescription().
            getChildGroupDescription(childGroup_airFlow)
            );
    }

    /**
     * Add a new child to child group "sensorFire1" within current ElementTypeDescription.
     * @param child The child to be added.
     * @return Indication of success of the operation.
     * @exception ClassCastException The child element type is not allowed to be added
     *  to this group.
     * @exception IllegalArgumentException The child cannot be added to this group.
     * @exception NotInConfigurationModeException if the element is neither in commission state or configuration mode.
     */
    public int addToSensorFire1(ChannelPhysSensorP2AutomaticFDA241Fire1Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return addChild(
            child, elementTypeDescription().
            getChildGroupDescription(childGroup_sensorFire1)
            );
    }

    /**
     * Remove a child from child group "sensorFire1" within current ElementTypeDescription.
     * @param child The child to be removed.
     * @return Indication of success of the operation.
     * @exception ClassCastException The child element type is not allowed in this group.
     * @exception IllegalArgumentException The child cannot be removed from this group.
     * @exception NotInConfigurationModeException if the element is neither in commission state or configuration mode.
     */
    public int removeFromSensorFire1(ChannelPhysSensorP2AutomaticFDA241Fire1Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return removeChild(
            child, elementTypeDescription().
            getChildGroupDescription(childGroup_sensorFire1)
            );
    }

    /**
     * Add a new child to child group "sensorFire2" within current ElementTypeDescription.
     * @param child The child to be added.
     * @return Indication of success of the operation.
     * @exception ClassCastException The child element type is not allowed to be added
     *  to this group.
     * @exception IllegalArgumentException The child cannot be added to this group.
     * @exception NotInConfigurationModeException if the element is neither in commission state or configuration mode.
     */
    public int addToSensorFire2(ChannelPhysSensorP2AutomaticFDA241Fire2Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return addChild(
            child, elementTypeDescription().
            getChildGroupDescription(childGroup_sensorFire2)
            );
    }

    /**
     * Remove a child from child group "sensorFire2" within current ElementTypeDescription.
     * @param child The child to be removed.
     * @return Indication of success of the operation.
     * @exception ClassCastException The child element type is not allowed in this group.
     * @exception IllegalArgumentException The child cannot be removed from this group.
     * @exception NotInConfigurationModeException if the element is neither in commission state or configuration mode.
     */
    public int removeFromSensorFire2(ChannelPhysSensorP2AutomaticFDA241Fire2Elem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {

        return removeChild(
            child, elementTypeDescription().
            getChildGroupDescription(childGroup_sensorFire2)
            );
    }

    /***************************************************************************
     * Helper methods.
     **************************************************************************/

    static Class classForName(String className) {
        try {
            // The checked ClassNotFoundException is turned into NoClassDefFoundError, so the
            // inline ternaries in the description builder need no try block.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }

    }

    /***************************************************************************
     * Cached classes for reflection, resolved on first use.
     **************************************************************************/

    static Class compensationLevelEnumClass;

    /**
     * Filled on first use by the child group descriptions and reused after that.
     */
    static Class dsElementClass;

    /**
     * Gathers the command interfaces of all implemented interfaces and of the parent, so they are
     * available under this element's name.
     */
    public interface Commands
        extends
            AutoConfigurationInterface.Commands,
            DeviceP2DetectorElem.Commands,
            DiagnosticDetectorSoilingInterface.Commands,
            FixPointP2Interface.Commands,
            MaxCurrentCapabilityInterface.Commands,
            SintesoVersionInterface.Commands
    {
    }

}
