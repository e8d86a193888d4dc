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
 * P2 HFPT11 detector element with base sounder / external AI activation,
 * a generic channel and a thermal sensor child.
 */
public class DeviceP2DetectorHFPT11Elem
        extends DeviceP2DetectorElem
        implements InternalAiOperationModeInterface,
                   ExternalAiOrBaseSounderInterface,
                   AutoConfigurationInterface,
                   InternalAiHSeriesInterface,
                   DiagnosticDetectorTemperatureInterface,
                   TSMTestableThermalInterface {

    /******************************************************************************
     * constants for properties
     *****************************************************************************/
    /** size of the int property array */
    private static final int INT_PROPERTIES_COUNT           = 20;
    /** size of the long property array */
    private static final int LONG_PROPERTIES_COUNT          =  5;
    /** size of the boolean property array */
    private static final int BOOLEAN_PROPERTIES_COUNT       =  6;
    /** external AI on detector or walk test activated*/
    protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
    /** internal AI operation is disabled*/
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 5;
    /** size of the byte property array */
    private static final int BYTE_PROPERTIES_COUNT          =  1;
    /** size of the object property array */
    private static final int OBJECT_PROPERTIES_COUNT        = 15;
    /**  base sounder direct activation mode*/
    protected static final int OBJECT_baseSounderDirectActivation = 13;
    /**  direct external AI activation mode*/
    protected static final int OBJECT_externalAiDirectActivation = 14;

    /******************************************************************************
     * constants for ChildGroups
     *****************************************************************************/
    private static final int CHILD_GROUPS_COUNT = 6;

    /** Child group genericChannel */
    protected static final int childGroup_genericChannel = 4;
    /** Child group sensor */
    protected static final int childGroup_sensor = 5;

    /******************************************************************************
     * constants for References
     *****************************************************************************/
    private static final int REFERENCES_COUNT = 1;

    /**
     * The first entry is this type itself; the remaining supertypes follow in alphabetical order.
     */
    private static final String[] superElements = new String[] {
        "DeviceP2DetectorHFPT11Elem",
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
        "TSMTestableThermalInterface"
    };

    /**
     * Shared by all instances of this type; filled by createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Class lookups are cached here. The ternaries in createElementTypeDescription assign these
     * fields on first use, so each class is looked up once.
     */
    static Class channelDirectActivationEnumClass;
    static Class dsElementClass;


    /**
     * create the Element with the given Services
     */
    protected DeviceP2DetectorHFPT11Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The type description is shared by all instances and built on the first construction
        // only. Later instances reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    /**
     * create the Element with the given properties and references Data
     * @param propertiesAndReferences Map containing properties and references
     * @throws QuickletException when setting fields fails
     */
    public DeviceP2DetectorHFPT11Elem(Map propertiesAndReferences) throws QuickletException {
        // The order matters. The base constructor runs first, then the arrays are allocated, and
        // only then are fields set, because setFields writes into those arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * decode the Element from an Terminal Value Stream
     * @param buffer terminalValueStream
     * @throws QuickletException when decoding fails
     */
    public DeviceP2DetectorHFPT11Elem(DecodeData buffer)  throws QuickletException {
        // The arrays must exist and hold their defaults before decode fills them from the stream.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * create the Element newly with initialized property arrays.
     * @throws QuickletException declared for element creation
     */
    public DeviceP2DetectorHFPT11Elem() throws QuickletException {
        // Creates an element that holds only the default values set in
        // initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }


    /**
     * Builds the shared type description from the father's description plus this type's six
     * properties, two child groups and command list. Codec ID 61 and category DEVICE_P2_UL are
     * fixed here.
     */
    private static void createElementTypeDescription() {
        // local variables
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        CommandInfo[] commandInfos;

        // father property indices of hwSalesChannel and hwType
        int[] overwrittenPropertyIndexList = new int[] {
            3,
            4
        };

        // create the properties of this element itself
        propertyList = new PropertyDescription[6];
        referenceList = new ReferenceDescription[0];
        // Only this type's own groups are built here. Groups below index 4 come from the father,
        // so the array holds 6 - 4 = 2 entries: genericChannel and sensor.
        childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - childGroup_genericChannel];

        // Only property creation is guarded. A failure there is logged and rethrown as a
        // RuntimeException with the composed message. elementTypeDescription is assigned only at
        // the end, so it stays null and the next call to elementTypeDescription() tries the build
        // again.
        try {
            // Properties:

            // property: baseSounderDirectActivation
            propertyList[0] =
                AbstractDsElement.elementServices
                    .createPropertyDescription(
                //name
                "baseSounderDirectActivation",
                //type
                ElementPropertyType.ENUM,
                //category
                FeatureCategory.CONFIG,
                //backup
                false,
                //fsp global
                false,
                //min
                1,
                //max
                1,
                //readonly
                false,
                // global index
                13,
                // local index
                41,
                // AMS data type
                channelDirectActivationEnumClass == null
                    ?
                        channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")
                    :
                        channelDirectActivationEnumClass,
                // codec
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                // default value
                ChannelDirectActivationEnum.NO_ACTIVATION);

            // property: externalAiDirectActivation
            propertyList[1] =
                AbstractDsElement.elementServices
                    .createPropertyDescription(
                //name
                "externalAiDirectActivation",
                //type
                ElementPropertyType.ENUM,
                //category
                FeatureCategory.CONFIG,
                //backup
                false,
                //fsp global
                false,
                //min
                1,
                //max
                1,
                //readonly
                false,
                // global index
                14,
                // local index
                42,
                // AMS data type
                channelDirectActivationEnumClass == null
                    ?
                        channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")
                    :
                        channelDirectActivationEnumClass,
                // codec
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                // default value
                ChannelDirectActivationEnum.NO_ACTIVATION);

            // property: externalAiOnDetectorOrWalkTest
            propertyList[2] =
                AbstractDsElement.elementServices
                    .createPropertyDescription(
                //name
                "externalAiOnDetectorOrWalkTest",
                //type
                ElementPropertyType.BOOLEAN,
                //category
                FeatureCategory.CONFIG,
                //backup
                false,
                //fsp global
                true,
                //min
                1,
                //max
                1,
                //readonly
                false,
                // global index
                4,
                // local index
                43,
                // AMS data type
                boolean.class,
                // codec
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                // default value
                null);

            // property: hwSalesChannel
            propertyList[3] =
                AbstractDsElement.elementServices
                    .createPropertyDescription(
                //name
                "hwSalesChannel",
                //type
                ElementPropertyType.INT,
                //category
                FeatureCategory.CONFIG,
                //backup
                false,
                //fsp global
                true,
                //min
                1,
                //max
                1,
                //readonly
                false,
                // global index
                15,
                // local index
                44,
                // AMS data type
                int.class,
                // codec
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                // default value
                null);

            // property: hwType
            propertyList[4] =
                AbstractDsElement.elementServices
                    .createPropertyDescription(
                //name
                "hwType",
                //type
                ElementPropertyType.INT,
                //category
                FeatureCategory.CONFIG,
                //backup
                false,
                //fsp global
                true,
                //min
                1,
                //max
                1,
                //readonly
                false,
                // global index
                7,
                // local index
                45,
                // AMS data type
                int.class,
                // codec
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                // default value
                null);

            // property: isInternalAiOperationDisabled
            propertyList[5] =
                AbstractDsElement.elementServices
                    .createPropertyDescription(
                //name
                "isInternalAiOperationDisabled",
                //type
                ElementPropertyType.BOOLEAN,
                //category
                FeatureCategory.CONFIG,
                //backup
                false,
                //fsp global
                true,
                //min
                1,
                //max
                1,
                //readonly
                false,
                // global index
                5,
                // local index
                46,
                // AMS data type
                boolean.class,
                // codec
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                // default value
                null);
        } catch (RuntimeException e) {
            String msg = AbstractDsElement
                    .getErrorMessage(
                        AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                        new String[]{"DeviceP2DetectorHFPT11Elem" }, 
                        e);
            AbstractDsElement.log.logp(Level.ERROR,
                        "DeviceP2DetectorHFPT11Elem",
                        "static()",
                        msg.toString());
            // The cause is carried only in the message text built by getErrorMessage, not chained
            // as the exception cause.
            throw new RuntimeException(msg);
        }

        // Child Groups:

        // childGroup:genericChannel

        childGroupList[0] =
            AbstractDsElement.elementServices
                .createChildGroupDescription(
                    // Name
                    "genericChannel",
                    // FeatureCategory
                    FeatureCategory.CONFIG,
                    // childTypeName
                    "ChannelPhysElem",
                //removable
                    true,
                //minChildrenCount
                    0,
                //maxChildrenCount
                    1,
                //isNaturalOrdered
                    true,
                // globalIndex
                    4,
                // localIndex
                    52,
                // childClass
                    dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                // codec
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                );

        // The sensor group requires exactly one child (min 1, max 1). genericChannel allows zero
        // or one.
        childGroupList[1] =
            AbstractDsElement.elementServices
                .createChildGroupDescription(
                    // Name
                    "sensor",
                    // FeatureCategory
                    FeatureCategory.CONFIG,
                    // childTypeName
                    "ChannelPhysSensorP2AutomaticThermalHSeriesElem",
                    //removable
                    true,
                    //minChildrenCount
                    1,
                    //maxChildrenCount
                    1,
                    //isNaturalOrdered
                    false,
                    // globalIndex
                    5,
                    // localIndex
                    53,
                    // childClass
                    dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                    // codec
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                );

        // Commands
        commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqReportTemperature,
            CommandPoolImpl.rqSetCustomerText
        };

        // append the properties
        // overwrite the hwSalesChannel and hwType properties
        PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        // Merges the father's property descriptions with this type's six. The entries at positions
        // 3 and 4 of propertyList (hwSalesChannel, hwType) replace the father's same-named
        // properties instead of being appended. The expected size is father + 6 - 2; a father with
        // N properties yields N + 4.
        List newPropertys = AbstractDsElement
                .copyFeatureList(
                    fatherProperties,
                    propertyList,
                    overwrittenPropertyIndexList,
                    fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
                );

        // The target array uses the same size expression as the copy above, so toArray fills it
        // exactly and returns it typed as PropertyDescription[].
        Object[] newPropertys2 = newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys2;

        // append the references
        ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        // This type adds no references (referenceList is empty), so the result holds only the
        // father's references in their original order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // append the child groups
        ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        // Own groups go after the father's, keeping inherited groups at their positions. The
        // global indices 4 and 5 set above, and the childGroup_ constants, rely on the father
        // supplying the groups below 4.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription =
            AbstractDsElement.elementServices
                .createElementTypeDescription(
                    // list of properties
                    newPropertyList,
                    // list of references
                    newReferenceList,
                    // list of child groups
                    newChildGroupList,
                    // commands
                    commandInfos,
                    // discipline
                    Discipline.FIRE,
                    // elementCategory
                    ElementCategory.DEVICE_P2_UL,
                    // type name
                    "DeviceP2DetectorHFPT11Elem",
                    // disablesProtocol
                    false,
                    // codecID
                    61
                );
    }

    /**
     * initialize propertyArrays and childGroupList
     */
    private void initArrays() {
        // The sizes cover the inherited slots plus this type's own. For example, the boolean array
        // has 6 entries, with this type's flags at indices 4 and 5, and the object array has 15,
        // with the two activation modes at 13 and 14.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The list is sized for all six groups, inherited and own, and is indexed by the
        // childGroup_ constants.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // initialize the derived properties arrays
        initDerivedPropertiesArrays();
    }

    /**
     * initialize the derived properties array only.
     */
    protected void initDerivedPropertiesArrays() {
        // give up chain to arrange super element initialization
        super.initDerivedPropertiesArrays();

    // init properties of type 'boolean', 'int' or 'enum' with their default values
        // externalAiOnDetectorOrWalkTest
        featureArray.booleanProperties[DeviceP2DetectorHFPT11Elem.BOOLEAN_externalAiOnDetectorOrWalkTest] = false;
        // isInternalAiOperationDisabled
        featureArray.booleanProperties[DeviceP2DetectorHFPT11Elem.BOOLEAN_isInternalAiOperationDisabled] = false;
        // hwSalesChannel
        featureArray.intProperties[15] = 0;
        // hwType
        featureArray.intProperties[7] = 3;
    }

    /**
     * Get the static element type description for this element type.
     * This description contains the meta data of the element including information about all
     * its features (properties, references and child groups).
     * @return description of element type
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description. Every constructor goes through the one that
        // builds it, so it is set once an instance exists.
        return elementTypeDescription;
    }

    /**
     * Get the static element type description for this element type.
     * This description contains the meta data of the element including information about all
     * its features (properties, references and child groups).
     * @return the static element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers reach the description before any instance exists. It is built lazily on
        // first use.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns the element type derivation list of the element.
     *
     * This is the list of names of all types, the element is derived from.
     * @return a copy of the element type derivation list
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * getter method for the property 'baseSounderDirectActivation'
     * @return direct activation mode of the base sounder
     */
    public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
        // Casts the raw object slot. The value is whatever setFields or decode stored there.
        return ((ChannelDirectActivationEnum) (featureArray.objectProperties[OBJECT_baseSounderDirectActivation]));
    }

    /**
     * getter method for the property 'externalAiDirectActivation'
     * @return direct activation mode of the external AI
     */
    public ChannelDirectActivationEnum getExternalAiDirectActivation() {
        return ((ChannelDirectActivationEnum) (featureArray.objectProperties[OBJECT_externalAiDirectActivation]));
    }

    /**
     * getter method for the property externalAiOnDetectorOrWalkTest
     * @return value of externalAiOnDetectorOrWalkTest
     */
    public boolean getExternalAiOnDetectorOrWalkTest() {
        return featureArray.booleanProperties[DeviceP2DetectorHFPT11Elem.BOOLEAN_externalAiOnDetectorOrWalkTest];
    }

    /**
     * getter method for the property isInternalAiOperationDisabled
     * @return true if internal AI operation is disabled otherwise false
     */
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[DeviceP2DetectorHFPT11Elem.BOOLEAN_isInternalAiOperationDisabled];
    }

    /**
     * setter method for the property externalAiOnDetectorOrWalkTest
     * only the value according to param will be set. 
     * The method then returns true on success, otherwise false
     * @param param new value from externalAiOnDetectorOrWalkTest
     * @return true if the property changed successful otherwise false
     */
    public final boolean setExternalAiOnDetectorOrWalkTest (boolean param) {
        // Locks on the element so the compare, write and persist steps run as one unit against
        // other synchronized access.
        synchronized (this) {
            // When the value is unchanged, this returns true without persisting or notifying
            // watches.
            if (param != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
                // The new value is written before persisting. If storePersistentValue fails, false
                // is returned and the in-memory value stays changed.
                featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = param;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43],
                    43)) {
                        return false;
                    }
                // Watches are notified only after the value was persisted successfully.
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * setter method for the property isInternalAiOperationDisabled
     * only the value according to param will be set. 
     * The method then returns true on success, otherwise false
     * @param param new value from isInternalAiOperationDisabled
     * @return true if the property changed successful otherwise false
     */
    public final boolean setIsInternalAiOperationDisabled (boolean param) {
        synchronized (this) {
            // Same sequence as setExternalAiOnDetectorOrWalkTest: unchanged values return true
            // with no side effects, and watches are notified only after a successful store.
            if (param != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = param;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44],
                    44)) {
                        return false;
                    }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /******************************************************************************
     * Access methods for the children
     *****************************************************************************/

    /**
     * access method for the children of genericChannel
     * @return the array of children
     */
    public ChannelPhysElem[] getGenericChannel() {
        // Returns the genericChannel children as a typed array. The group allows at most one
        // child, so the array has length 0 or 1.
        return ((ChannelPhysElem[])featureArray.childGroupList.toArray(new ChannelPhysElem[]{}, childGroup_genericChannel));
    }

    /**
     * access method for the child of sensor
     * @return the child for the group
     */
    public ChannelPhysSensorP2AutomaticThermalHSeriesElem getSensor(){
        // The sensor group holds exactly one child, so getSingle is used rather than an array.
        return ((ChannelPhysSensorP2AutomaticThermalHSeriesElem) (featureArray.childGroupList.getSingle(childGroup_sensor)));
    }

    /**
     * add a child to group genericChannel
     * @param child to be added
     * @return index on the list
     */
    public int addToGenericChannel(ChannelPhysElem child)
                                   throws
                                       ClassCastException,
                                       IllegalArgumentException,
                                       NotInConfigurationModeException {

        // Goes through elementTypeDescription() so the description is built if it does not exist
        // yet. The group description found under index 4 sets the limits addChild checks, such as
        // at most one child.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    }

    /**
     * remove a child from group genericChannel
     * @param child to be removed
     * @return index on the list
     */
    public int removeFromGenericChannel(ChannelPhysElem child)
                                        throws
                                            ClassCastException,
                                            IllegalArgumentException,
                                            NotInConfigurationModeException {
        // Removal checks the genericChannel group description, which marks the group as removable.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    }

    /**
     * add a child to group sensor
     * @param child to be added
     * @return index on the list
     */
    public int addToSensor(ChannelPhysSensorP2AutomaticThermalHSeriesElem child)
                           throws
                               ClassCastException,
                               IllegalArgumentException,
                               NotInConfigurationModeException {
        // The sensor group allows at most one child, so adding to an already filled group is
        // checked against max 1.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * remove a child from group sensor
     * @param child to be removed
     * @return index on the list
     */
    public int removeFromSensor(ChannelPhysSensorP2AutomaticThermalHSeriesElem child)
                                throws
                                    ClassCastException,
                                    IllegalArgumentException,
                                    NotInConfigurationModeException {
        // The sensor group requires one child (min 1), and removal is checked against that group
        // description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /******************************************************************************
     * Commands
     *****************************************************************************/

    /**
     * Combined command interfaces of this element type
     */
    public interface Commands extends AutoConfigurationInterface.Commands,
                                      DeviceP2DetectorElem.Commands,
                                      DiagnosticDetectorTemperatureInterface.Commands,
                                      ExternalAiOrBaseSounderInterface.Commands,
                                      InternalAiHSeriesInterface.Commands,
                                      InternalAiOperationModeInterface.Commands,
                                      TSMTestableThermalInterface.Commands {

    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError. This lets
     * the lookup sit inside the ternary expressions in createElementTypeDescription without a try
     * block.
     */
    static Class classForName(String aClassName) {
        try {
            return Class.forName(aClassName);
        } catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

}
