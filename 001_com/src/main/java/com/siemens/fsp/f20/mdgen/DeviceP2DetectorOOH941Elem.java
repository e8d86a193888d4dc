/*
 * Describes one detector device type as an element whose values live in typed slot arrays of
 * featureArray, addressed by the index constants declared below. A static type description is
 * built lazily, once, by merging the parent detector's properties, references and child groups
 * with this type's thirteen properties and four child groups. Each constructor sizes and seeds the
 * slot arrays through initArrays, which calls initDerivedPropertiesArrays, and then fills them
 * from a map or from decode data. Getters read slots directly. Setters change a slot under the
 * instance lock and notify element watches, and all of them except the sensitivity setter also
 * persist the value through a property entry. Child accessors read and change the four child
 * groups through the shared description.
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
 * Detector element that adds wiring, direct-activation, priority and boolean configuration
 * properties to DeviceP2DetectorElem, plus base sounder, generic channel, limit switch and sensor
 * child groups; the unchecked warning is suppressed because raw Class, List and Map types are used
 * throughout.
 */
@SuppressWarnings("unchecked")
public class DeviceP2DetectorOOH941Elem
    extends DeviceP2DetectorElem
    implements
    InternalAiOperationModeInterface,
    ExternalAiULInterface,
    BaseSounderULInterface,
    SintesoVersionInterface,
    AutoConfigurationInterface,
    LimitSwitchInterface,
    DiagnosticDetectorSensitivityInterface,
    DiagnosticDetectorTemperatureInterface,
    DeviceWiringInterface,
    TSMTestableConfiguredThermalInterface,
    TSMTestableConfiguredNeuralInterface,
    TSMTestableAmbientSupervisionInterface
{

    //************************************************************************************************
    //                                DERIVED PROPERTY CONSTANTS
    //************************************************************************************************

    private static final int INT_PROPERTIES_COUNT = 21;

    /**
     * Slot 20 is the last of the 21 int slots; hwType and hwSalesChannel use unnamed int slots 7
     * and 15, which are seeded in initDerivedPropertiesArrays and referenced by number in their
     * descriptions.
     */
    protected static final int INT_sensitivityPercentagePerFoot = 20;

    /**
     * Five long slots; this type declares no long property of its own, so the count only sizes the
     * array allocated in initArrays.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * Nine boolean slots; this type uses indices 4 to 8, so every index below must stay under this
     * count or slot access throws ArrayIndexOutOfBoundsException.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 9;

    /**
     * Boolean slot indices shared by the property descriptions, initDerivedPropertiesArrays, the
     * getters and the setters; each must stay distinct or two properties would overwrite each
     * other's value.
     */
    protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
    protected static final int BOOLEAN_fd20mp1_sp1 = 5;
    protected static final int BOOLEAN_fd20mp2_0 = 6;
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 7;
    protected static final int BOOLEAN_isIsolatorWiringSupported = 8;
    
    /**
     * A single byte slot; no byte property is declared by this type.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Eighteen object slots; this type's enum values occupy indices 13 to 17.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 18;

    /**
     * Object slot indices for the five enum properties; the getters cast whatever is stored here
     * to the matching enum type.
     */
    protected static final int OBJECT_actualDeviceWiring = 13;
    protected static final int OBJECT_baseSounderDirectActivation = 14;
    protected static final int OBJECT_baseSounderDirectActivationPriority = 15;
    protected static final int OBJECT_configuredDeviceWiring = 16;
    protected static final int OBJECT_externalAiDirectActivation = 17;


    //************************************************************************************************
    //                               CHILD GROUP PROPERTY CONSTANTS
    //************************************************************************************************

    private static final int CHILD_GROUPS_COUNT = 8;

    /**
     * Child group positions 4 to 7, used both with featureArray.childGroupList and with
     * getChildGroupDescription; they match the merged description only if the parent contributes
     * exactly four groups ahead of this type's four, as the merge in createElementTypeDescription
     * places them.
     */
    protected static final int childGroup_baseSounder = 4;
    protected static final int childGroup_genericChannel = 5;
    protected static final int childGroup_inputP2LimitSwitch = 6;
    protected static final int childGroup_sensor = 7;

    //************************************************************************************************
    //                               REFERENCE PROPERTY CONSTANTS
    //************************************************************************************************

    private static final int REFERENCES_COUNT = 1;

    //************************************************************************************************
    //GENERATED MEMBERS
    //************************************************************************************************

    private static final String[] superElements = { 
                                   "DeviceP2DetectorOOH941Elem",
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
                                   "DiagnosticDetectorSensitivityInterface",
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
                                   "TSMTestableConfiguredNeuralInterface",
                                   "TSMTestableConfiguredThermalInterface"
                               };
 
    /**
    * The description object of this element.
    */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Lazily cached Class objects shared by every description that needs them; each is filled on
     * first use through classForName, so later descriptions reuse the same value.
     */
    static Class deviceWiringEnumClass;
    static Class channelDirectActivationEnumClass;
    static Class baseSounderDirectActivationPriorityEnumClass;
    static Class dsElementClass;
 



    /**
    * Initialize the member variables of this element.
    */
    protected DeviceP2DetectorOOH941Elem (DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first; the static description is then built by the first
        // instance to find it still null, and every later instance reuses it.
        super (dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription ();
        }
    }


    //******************************************************
    // Construction
    //******************************************************

    /**
     * Creates an element instance from the specified properties and references. Forwards set fields to
     * superclasses.
     *
     * @param propertiesAndReferences a Map of special property / reference descriptions and their values
     */
    public DeviceP2DetectorOOH941Elem (Map propertiesAndReferences)
        throws QuickletException {

        // Delegates to the protected constructor so the static description exists before any slot
        // is written.
        this(dsElementInitializerObject);

        // initArrays must run before setFields because it allocates the slots and seeds their
        // defaults; values from the map are therefore applied on top of those defaults.
        initArrays ();
        setFields (propertiesAndReferences);
    }

    /**
     * Creates an element instance from the infos contained in the decode data.
     *
     * @param buffer the decode data
     */
    public DeviceP2DetectorOOH941Elem (DecodeData buffer)
        throws QuickletException {

        // Same order as the map constructor: description first, then arrays and defaults, then
        // decoded values.
        this(dsElementInitializerObject);

        initArrays ();
        // decode writes into the slots just allocated, so decoded values replace the seeded
        // defaults.
        decode (buffer);
    }

    /**
    * Creates an element instance.
    */
    public DeviceP2DetectorOOH941Elem ()
        throws QuickletException {

        // Produces an element holding only the seeded defaults and empty child and reference
        // lists.
        this(dsElementInitializerObject);

        initArrays ();

    }

   /**
     * Set the static (meta) part of this class.
     */
    private static void createElementTypeDescription () {
        // Positions 8 and 9 in propertyList, the hwSalesChannel and hwType entries, are marked as
        // redefining inherited properties, so the merged list is two entries shorter than a plain
        // concatenation.
        int[] overwrittenPropertyIndexList = new int[2];
        overwrittenPropertyIndexList[0] = 8;
        overwrittenPropertyIndexList[1] = 9;

        // Thirteen new properties, no new references and four new child groups; these sizes must
        // match the number of assignments below or an array slot stays null or overflows.
        PropertyDescription[] propertyList = new PropertyDescription[13];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];

        // Only property creation is guarded; failures while building child groups or merging
        // propagate unlogged.
        try {
            // Arguments are the property name, type and category, positional values passed as
            // given, the slot index and a running number; 41 here is also the number
            // setActualDeviceWiring uses for the property list and storePersistentValue. The enum
            // class is resolved once and cached, and the default value comes last.
            PropertyDescription property0 = elementServices.createPropertyDescription(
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
              deviceWiringEnumClass == null ?
                (deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) :
                deviceWiringEnumClass,
                elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
            propertyList[0] = property0;

            // Differs from the surrounding enum properties in its fifth argument, false, and this
            // class defines no setter for it.
            PropertyDescription property1 = elementServices.createPropertyDescription(
              "baseSounderDirectActivation",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              false,
              1,
              1,
              false,
              OBJECT_baseSounderDirectActivation,
              42,
              channelDirectActivationEnumClass == null ?
                (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) :
                channelDirectActivationEnumClass,
                elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
            propertyList[1] = property1;

            PropertyDescription property2 = elementServices.createPropertyDescription(
              "baseSounderDirectActivationPriority",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              OBJECT_baseSounderDirectActivationPriority,
              43,
              baseSounderDirectActivationPriorityEnumClass == null ?
                (baseSounderDirectActivationPriorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum")) :
                baseSounderDirectActivationPriorityEnumClass,
                elementServices.getFeatureCodecEnum(), BaseSounderDirectActivationPriorityEnum.PRIO1_ACTIVATION);
            propertyList[2] = property2;

            // Reuses the deviceWiringEnumClass already cached while building property0, so no
            // second lookup happens.
            PropertyDescription property3 = elementServices.createPropertyDescription(
              "configuredDeviceWiring",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              OBJECT_configuredDeviceWiring,
              44,
              deviceWiringEnumClass == null ?
                (deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) :
                deviceWiringEnumClass,
                elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
            propertyList[3] = property3;

            // Like baseSounderDirectActivation, this property passes false as its fifth argument
            // and has no setter in this class.
            PropertyDescription property4 = elementServices.createPropertyDescription(
              "externalAiDirectActivation",
              ElementPropertyType.ENUM,
              FeatureCategory.CONFIG,
              false,
              false,
              1,
              1,
              false,
              OBJECT_externalAiDirectActivation,
              45,
              channelDirectActivationEnumClass == null ?
                (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) :
                channelDirectActivationEnumClass,
                elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
            propertyList[4] = property4;

            // Boolean properties pass boolean.class and a null default; their starting values are
            // written in initDerivedPropertiesArrays instead.
            PropertyDescription property5 = elementServices.createPropertyDescription(
              "externalAiOnDetectorOrWalkTest",
              ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              BOOLEAN_externalAiOnDetectorOrWalkTest,
              46,
              boolean.class,
              elementServices.getFeatureCodecBoolean(), null);
            propertyList[5] = property5;

            PropertyDescription property6 = elementServices.createPropertyDescription(
              "fd20mp1_sp1",
              ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              BOOLEAN_fd20mp1_sp1,
              47,
              boolean.class,
              elementServices.getFeatureCodecBoolean(), null);
            propertyList[6] = property6;

            PropertyDescription property7 = elementServices.createPropertyDescription(
              "fd20mp2_0",
              ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              BOOLEAN_fd20mp2_0,
              48,
              boolean.class,
              elementServices.getFeatureCodecBoolean(), null);
            propertyList[7] = property7;

            // hwSalesChannel points at int slot 15, which has no named constant;
            // initDerivedPropertiesArrays seeds that slot with 2.
            PropertyDescription property8 = elementServices.createPropertyDescription(
              "hwSalesChannel",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              15,
              49,
              int.class,
              elementServices.getFeatureCodecInt(), null);
            propertyList[8] = property8;

            // hwType points at int slot 7, which initDerivedPropertiesArrays seeds with 194.
            PropertyDescription property9 = elementServices.createPropertyDescription(
              "hwType",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              7,
              50,
              int.class,
              elementServices.getFeatureCodecInt(), null);
            propertyList[9] = property9;

            PropertyDescription property10 = elementServices.createPropertyDescription(
              "isInternalAiOperationDisabled",
              ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              BOOLEAN_isInternalAiOperationDisabled,
              51,
              boolean.class,
              elementServices.getFeatureCodecBoolean(), null);
            propertyList[10] = property10;

            PropertyDescription property11 = elementServices.createPropertyDescription(
              "isIsolatorWiringSupported",
              ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              BOOLEAN_isIsolatorWiringSupported,
              52,
              boolean.class,
              elementServices.getFeatureCodecBoolean(), null);
            propertyList[11] = property11;

            // Declared with category PROCESS rather than CONFIG and stored in int slot 20;
            // setSensitivityPercentagePerFoot only notifies watches and never calls
            // storePersistentValue.
            PropertyDescription property12 = elementServices.createPropertyDescription(
              "sensitivityPercentagePerFoot",
              ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
              FeatureCategory.PROCESS,
              false,
              true,
              1,
              1,
              false,
              INT_sensitivityPercentagePerFoot,
              53,
              int.class,
              elementServices.getFeatureCodecInt(), null);
            propertyList[12] = property12;

        } catch (RuntimeException e) {
          // Builds a message naming this element type and the cause, logs it at ERROR and
          // rethrows. Because elementTypeDescription is assigned only at the end, it stays null,
          // and the next constructor or elementTypeDescription() call retries the whole build.
          String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2DetectorOOH941Elem"}, e);
          log.logp(Level.ERROR, "DeviceP2DetectorOOH941Elem", "static()", msg.toString());
          throw new RuntimeException(msg);
        }

        // Child groups name their child element type by string and share the DsElement class;
        // classForName throws NoClassDefFoundError if that class cannot be loaded.
        ChildGroupDescription childGroup0 = elementServices.createChildGroupDescription(
          "baseSounder",
          FeatureCategory.CONFIG,
          "ChannelPhysSounderP2BaseULElem",
          true,
          0,
          1,
          true,
          childGroup_baseSounder,
          59,
          dsElementClass == null ?
            (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
            dsElementClass,
            elementServices.getFeatureCodecChildGroup());
        childGroupList[0] = childGroup0;

        ChildGroupDescription childGroup1 = elementServices.createChildGroupDescription(
          "genericChannel",
          FeatureCategory.CONFIG,
          "ChannelPhysOutputExternalAiP2HSeriesElem",
          true,
          0,
          1,
          true,
          childGroup_genericChannel,
          60,
          dsElementClass == null ?
            (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
            dsElementClass,
            elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = childGroup1;

        // The limit switch and sensor groups pass 1, 1 and false where baseSounder and
        // genericChannel pass 0, 1 and true; their accessors use getSingle rather than toArray.
        ChildGroupDescription childGroup2 = elementServices.createChildGroupDescription(
          "inputP2LimitSwitch",
          FeatureCategory.CONFIG,
          "ChannelPhysInputP2LimitSwitchWithoutCOElem",
          true,
          1,
          1,
          false,
          childGroup_inputP2LimitSwitch,
          61,
          dsElementClass == null ?
            (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
            dsElementClass,
            elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = childGroup2;

        ChildGroupDescription childGroup3 = elementServices.createChildGroupDescription(
          "sensor",
          FeatureCategory.CONFIG,
          "ChannelPhysSensorP2AutomaticOpticalFDULElem",
          true,
          1,
          1,
          false,
          childGroup_sensor,
          62,
          dsElementClass == null ?
            (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
            dsElementClass,
            elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = childGroup3;

        // Nine command requests from CommandPoolImpl are offered for this element type; only these
        // nine are passed to the description built below.
        CommandInfo[] commandInfos = new com.siemens.fsp.epos.tl.CommandInfo[] { 
                 CommandPoolImpl.rqDisableRawDataLogging,
                 CommandPoolImpl.rqEnableRawDataSet1Logging,
                 CommandPoolImpl.rqEnableRawDataSet2Logging,
                 CommandPoolImpl.rqEnableRawDataSet3Logging,
                 CommandPoolImpl.rqRemoveDevice,
                 CommandPoolImpl.rqReportParameterSet,
                 CommandPoolImpl.rqReportSensitivity,
                 CommandPoolImpl.rqReportTemperature,
                 CommandPoolImpl.rqSetCustomerText
               };


        // extends DeviceP2DetectorElem
        PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        // The merged length is parent count plus 13 minus 2; for example, a parent with 40
        // properties gives 51 entries. The array passed to toArray uses the same size, so no
        // resizing is needed.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references come first at unchanged positions; referenceList is empty, so the
        // result holds exactly the parent's references.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Parent child groups are copied to the front and this type's four are appended after
        // them, which is what the childGroup_ constants rely on.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is assigned only after every part has been built, so a non-null value
        // always means a complete description.
        elementTypeDescription = elementServices.createElementTypeDescription(
                       newPropertyList,
                       newReferenceList,
                       newChildGroupList,
                       commandInfos,
                       Discipline.FIRE,
                       ElementCategory.DEVICE_P2_UL,
                       "DeviceP2DetectorOOH941Elem",
                       false,
                       70);
    }

    /**
     * Allocates fresh slot arrays sized for the parent's slots and this type's own, then seeds
     * them; seeding must come last because it writes into these arrays.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Additional initalization of published properties.
     * Initialize initial eposValues
     */
    protected void initDerivedPropertiesArrays() {
        // The parent seeds its own defaults first; the assignments after this call then override
        // or extend them for this type.
        super.initDerivedPropertiesArrays();
        // Int slot 7 backs hwType and slot 15 backs hwSalesChannel, as given in their
        // descriptions.
        featureArray.intProperties[7] = 194;
        featureArray.intProperties[15] = 2;
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        // Isolator wiring and the external input on-detector/walk-test flag start true; the other
        // three flags start false.
        featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = true;
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        // The sensitivity slot starts at 65535 and keeps that value until a setter, setFields or
        // decode replaces it.
        featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
    }

    /**
     * Returns the shared static description; it is non-null once any constructor has completed.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
 
    /**
     * Returns the description object of this element.
     *
     * @return the description object of this element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Same lazy build as the constructor, so the description is available without an instance;
        // the merge above calls the parent's version of this method in the same way.
        if (elementTypeDescription == null) {
            createElementTypeDescription ();
        }
        return elementTypeDescription;
    }


    public String[] getSuperElements() {
        // Returns a copy, so a caller changing the result cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    public DeviceWiringEnum getActualDeviceWiring() {
        // Casts the raw object slot; the result is null if nothing has been stored in the slot
        // yet.
        return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_actualDeviceWiring];
    }
    public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
        return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
    }
    public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationPriority() {
        return (BaseSounderDirectActivationPriorityEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority];
    }
    public DeviceWiringEnum getConfiguredDeviceWiring() {
        return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_configuredDeviceWiring];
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
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }
    public boolean getIsIsolatorWiringSupported() {
        return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
    }
    public int getSensitivityPercentagePerFoot() {
        return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
    }

    /**
     * Each setter works under the instance lock: it compares against the slot, writes the new
     * value, persists it and then notifies watches.
     */
    public final boolean setActualDeviceWiring(DeviceWiringEnum value) {
        synchronized (this) {
            // Calling with a null value throws NullPointerException from equals before anything is
            // changed.
            if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
                featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
                // The slot is already overwritten when persistence runs; if storePersistentValue
                // returns false, the new value stays in memory, watches are not notified and false
                // is returned.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            // An unchanged value returns true without persisting or notifying, so repeated
            // identical calls cause no watch traffic.
            return true;
        }
    }
    public final boolean setBaseSounderDirectActivationPriority(BaseSounderDirectActivationPriorityEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority])) {
                featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
                featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
        synchronized (this) {
            // Primitive comparison, so any boolean value is accepted; the persist-then-notify flow
            // matches the enum setters.
            if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
                featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    public final boolean setFd20mp1_sp1(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    public final boolean setFd20mp2_0(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    public final boolean setIsIsolatorWiringSupported(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
                featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * Sensitivity is neither persisted nor able to fail; any changed value is stored, watches are
     * notified and true is returned.
     */
    public final boolean setSensitivityPercentagePerFoot(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
                featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    //******************************************************
    // child access methods
    //******************************************************

    public ChannelPhysSounderP2BaseULElem[] getBaseSounder()
    {
        // The typed empty array fixes the runtime type of the returned array, which makes the cast
        // valid; the group at position 4 may hold several children.
        return (ChannelPhysSounderP2BaseULElem[]) featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseULElem[0], childGroup_baseSounder);
    }
    public ChannelPhysOutputExternalAiP2HSeriesElem[] getGenericChannel()
    {
        return (ChannelPhysOutputExternalAiP2HSeriesElem[]) featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2HSeriesElem[0], childGroup_genericChannel);
    }
    public ChannelPhysInputP2LimitSwitchWithoutCOElem getInputP2LimitSwitch()
    {
        // getSingle returns the one child held in group position 6; the result is cast to the
        // limit switch element type.
        return (ChannelPhysInputP2LimitSwitchWithoutCOElem) featureArray.childGroupList.getSingle(childGroup_inputP2LimitSwitch);
    }
    public ChannelPhysSensorP2AutomaticOpticalFDULElem getSensor()
    {
        return (ChannelPhysSensorP2AutomaticOpticalFDULElem) featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    public int addToBaseSounder(ChannelPhysSounderP2BaseULElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Looks up this group's description at position 4 of the merged description and hands the
        // child to addChild; as declared, the call can throw NotInConfigurationModeException,
        // ClassCastException or IllegalArgumentException.
        return addChild (child, elementTypeDescription().getChildGroupDescription( childGroup_baseSounder));
    }
    public int removeFromBaseSounder(ChannelPhysSounderP2BaseULElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Removal uses the same group description as addToBaseSounder, so both act on the same
        // child group.
        return removeChild (child, elementTypeDescription().getChildGroupDescription( childGroup_baseSounder));
    }
    public int addToGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild (child, elementTypeDescription().getChildGroupDescription( childGroup_genericChannel));
    }
    public int removeFromGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild (child, elementTypeDescription().getChildGroupDescription( childGroup_genericChannel));
    }
    public int addToInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchWithoutCOElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Adds to the limit switch group, whose description passes 1 and 1 where the list-style
        // groups pass 0 and 1.
        return addChild (child, elementTypeDescription().getChildGroupDescription( childGroup_inputP2LimitSwitch));
    }
    public int removeFromInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchWithoutCOElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild (child, elementTypeDescription().getChildGroupDescription( childGroup_inputP2LimitSwitch));
    }
    public int addToSensor(ChannelPhysSensorP2AutomaticOpticalFDULElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild (child, elementTypeDescription().getChildGroupDescription( childGroup_sensor));
    }
    public int removeFromSensor(ChannelPhysSensorP2AutomaticOpticalFDULElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild (child, elementTypeDescription().getChildGroupDescription( childGroup_sensor));
    }



    //******************************************************
    // helper methods
    //******************************************************

    static Class classForName(String className) {
      try {    
        // Loads the class by name with the default class loader of this class.
        return Class.forName(className);
      }
      catch (ClassNotFoundException cnfe) {
        // Converts the checked ClassNotFoundException into an unchecked Error, so the description
        // builders can call this inline without a throws clause.
        throw new NoClassDefFoundError (cnfe.getMessage ());
      }
    }

      /**
       * Combines the parent's command interface with the command interfaces of all twelve
       * interfaces this class implements, giving one type that spans every command this element
       * inherits.
       */
      public static interface Commands extends DeviceP2DetectorElem.Commands, AutoConfigurationInterface.Commands, InternalAiOperationModeInterface.Commands, ExternalAiULInterface.Commands, BaseSounderULInterface.Commands, SintesoVersionInterface.Commands, LimitSwitchInterface.Commands, DiagnosticDetectorSensitivityInterface.Commands, DiagnosticDetectorTemperatureInterface.Commands, DeviceWiringInterface.Commands, TSMTestableConfiguredThermalInterface.Commands, TSMTestableConfiguredNeuralInterface.Commands, TSMTestableAmbientSupervisionInterface.Commands{
    }
}
