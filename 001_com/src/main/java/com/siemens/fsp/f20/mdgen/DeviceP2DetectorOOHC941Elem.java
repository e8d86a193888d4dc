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
 * Element type for the OOHC941 P2 detector. It adds its own properties and child groups to those
 * of DeviceP2DetectorElem, and all feature values live in the slot arrays of featureArray,
 * addressed by the index constants below.
 */
public class DeviceP2DetectorOOHC941Elem extends DeviceP2DetectorElem
  implements InternalAiOperationModeInterface, 
             ExternalAiULInterface, 
             BaseSounderULOnFireGasDetectorInterface, 
             SintesoVersionInterface, 
             AutoConfigurationInterface, 
             LimitSwitchInterface, 
             DiagnosticDetectorSensitivityInterface, 
             DiagnosticDetectorTemperatureInterface, 
             DeviceWiringInterface,
             TSMTestableConfiguredThermalInterface, TSMTestableConfiguredNeuralInterface, TSMTestableGasInterface, TSMTestableAmbientSupervisionInterface {
  /**
   * Each count is the highest slot index this class uses plus one.
   * INT_sensitivityPercentagePerFoot is 20, so 21 int slots are needed. Raising an index without
   * raising its count makes initArrays allocate an array that is too short.
   */
  private static final int INT_PROPERTIES_COUNT = 20+1;

  /**
    Property value sensitivity percentage per foot
  */
  protected final static int INT_sensitivityPercentagePerFoot = 20;
  /**
   * The long array holds only the inherited slots; this class declares no long property of its
   * own.
   */
  private static final int LONG_PROPERTIES_COUNT = 4+1;
  /**
   * The highest boolean index declared here is BOOLEAN_isIsolatorWiringSupported = 8, so 9 slots
   * are needed.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 8+1;

  /**
    Property value external AI on detector
  */
  protected final static int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

  /**
    Property value fd20mp1_sp1
  */
  protected final static int BOOLEAN_fd20mp1_sp1 = 5;

  /**
    Property value fd20mp2_0
  */
  protected final static int BOOLEAN_fd20mp2_0 = 6;

  /**
    Property value internal AI operation mode disabled
  */
  protected final static int BOOLEAN_isInternalAiOperationDisabled = 7;

  /**
    Property value isolator wiring supported
  */
  protected final static int BOOLEAN_isIsolatorWiringSupported = 8;
  /**
   * No byte property is declared here, so only the inherited slot 0 is allocated.
   */
  private static final int BYTE_PROPERTIES_COUNT = 0+1;
  /**
   * The highest object index declared here is OBJECT_externalAiDirectActivation = 19, so 20 slots
   * are needed.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 19+1;

  /**
    The actual wiring found in the system configuration
  */
  protected final static int OBJECT_actualDeviceWiring = 13;

  /**
    Direct activation controlled by a base sounder
  */
  protected final static int OBJECT_baseSounderDirectActivation = 14;

  /**
    Direct activation controlled by a base sounder
  */
  protected final static int OBJECT_baseSounderDirectActivationByGasZone = 15;

  /**
    For baseSounder direct activation by gas zones, what is the priority?
  */
  protected final static int OBJECT_baseSounderDirectActivationByGasZonePriority = 16;

  /**
    Direct activation priority for base sounder
  */
  protected final static int OBJECT_baseSounderDirectActivationPriority = 17;

  /**
    The wiring to be used for configuration checking
  */
  protected final static int OBJECT_configuredDeviceWiring = 18;

  /**
    Direct activation controlled by external AI
  */
  protected final static int OBJECT_externalAiDirectActivation = 19;
  /**
   * Child group slots run up to childGroup_sensorGas = 8, so 9 entries are needed.
   */
  private static final int CHILD_GROUPS_COUNT = 8+1;

  /**
    childgroup baseSounder
  */
  protected final static int childGroup_baseSounder = 4;

  /**
    childgroup genericChannel
  */
  protected final static int childGroup_genericChannel = 5;

  /**
    childgroup inputP2LimitSwitch
  */
  protected final static int childGroup_inputP2LimitSwitch = 6;

  /**
    childgroup sensor
  */
  protected final static int childGroup_sensor = 7;

  /**
    childgroup sensorGas
  */
  protected final static int childGroup_sensorGas = 8;
  /**
   * No reference is declared here, so referenceList in createElementTypeDescription is empty.
   */
  private static final int REFERENCES_COUNT = 0+1;
  
  /**
    array of Strings containing the names of the super elements and interfaces
  */
  private static final String[]
          superElements = new String[] {
        "DeviceP2DetectorOOHC941Elem",
        "ApplicationObjectInterface",
        "AutoConfigurationInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "BaseSounderULInterface",
        "BaseSounderULOnFireGasDetectorInterface",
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
        "TSMTestableConfiguredThermalInterface",
        "TSMTestableGasInterface"
      };
  /**
   * The description is shared by all instances and is built only on first use, either by the
   * constructor or by elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription=null;
  /**
   * These Class handles are cached by loadClass on first use, so each enum class is looked up by
   * name only once.
   */
  static Class deviceWiringEnumClass;
  static Class channelDirectActivationEnumClass;
  static Class baseSounderDirectActivationPriorityEnumClass;
  static Class dsElementClass;
  
  /**
   * Every public constructor goes through this one, so the type description exists before any
   * feature array is filled.
   */
  protected DeviceP2DetectorOOHC941Elem(DsElementInitializerObject dsObject) {
    super(dsObject);
    if (elementTypeDescription==null) createElementTypeDescription();
  }
  
  /**
    This Constructor with a map is used by the loader. Do not use it directly!
    
      @param propertiesAndReferences is a Map containing a list of references and properties
      @exception QuickletException if a feature was not delivered as it is mandatory,
      or the quicklet is defect
  */
  public DeviceP2DetectorOOHC941Elem(Map propertiesAndReferences) throws QuickletException {
    // initArrays must run before setFields, because setFields writes into the slot arrays that
    // initArrays allocates.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
    This Constructor with a stream is used by the codec. Do not use it directly!
    
      @param decStreamParam is a <code>DecodeData</code> object
      @exception QuickletException if a feature was not delivered as it is mandatory,
      or the quicklet is defect
  */
  public DeviceP2DetectorOOHC941Elem(DecodeData decStreamParam) throws QuickletException {
    // The arrays are allocated first so that decode has slots to fill. Values read from the stream
    // then replace the defaults that initDerivedPropertiesArrays set.
    this(dsElementInitializerObject);
    initArrays();
    decode(decStreamParam);
  }
  
  /**
    This Constructor should be used by the Element implementation in order
    to create a new Element
    @exception QuickletException if a feature was not delivered as it is mandatory,
    or the quicklet is defect
  */
  public DeviceP2DetectorOOHC941Elem() throws QuickletException {
    // A new element gets only the default values from initDerivedPropertiesArrays.
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
    Creates ElementTypeDescription instance
  */
  private static void createElementTypeDescription() {
    // Positions in propertyList (hwSalesChannel and hwType) that replace parent entries instead of
    // being appended. They use the inherited int slots 15 and 7.
    int[] overwrittenFeatureIndexList = {10, 11};
    // The array length must match the number of entries filled below. A slot left unset would be
    // carried as null into the merged list.
    PropertyDescription[] propertyList=
      new PropertyDescription[15];
    ReferenceDescription[] referenceList=
      new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList=
      new ChildGroupDescription[5];

    // Any RuntimeException while describing the properties is logged and rethrown with the class
    // name in the message, so class loading fails visibly.
    try {
      propertyList[0]=elementServices.createPropertyDescription(
        "actualDeviceWiring",
        ElementPropertyType.ENUM, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        OBJECT_actualDeviceWiring,
        41,  // nvramUnitNumber
        (deviceWiringEnumClass==null) ? deviceWiringEnumClass=loadClass("com.siemens.fsp.f20.mdgen.DeviceWiringEnum") : deviceWiringEnumClass,
        elementServices.getFeatureCodecEnum(), // featureCodec
        DeviceWiringEnum.UNDEFINED // initialValue
        );
      propertyList[1]=elementServices.createPropertyDescription(
        "baseSounderDirectActivation",
        ElementPropertyType.ENUM, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        false, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        OBJECT_baseSounderDirectActivation,
        42,  // nvramUnitNumber
        (channelDirectActivationEnumClass==null) ? channelDirectActivationEnumClass=loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,
        elementServices.getFeatureCodecEnum(), // featureCodec
        ChannelDirectActivationEnum.NO_ACTIVATION // initialValue
        );
      propertyList[2]=elementServices.createPropertyDescription(
        "baseSounderDirectActivationByGasZone",
        ElementPropertyType.ENUM, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        false, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        OBJECT_baseSounderDirectActivationByGasZone,
        43,  // nvramUnitNumber
        (channelDirectActivationEnumClass==null) ? channelDirectActivationEnumClass=loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,
        elementServices.getFeatureCodecEnum(), // featureCodec
        ChannelDirectActivationEnum.NO_ACTIVATION // initialValue
        );
      propertyList[3]=elementServices.createPropertyDescription(
        "baseSounderDirectActivationByGasZonePriority",
        ElementPropertyType.ENUM, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        OBJECT_baseSounderDirectActivationByGasZonePriority,
        44,  // nvramUnitNumber
        (baseSounderDirectActivationPriorityEnumClass==null) ? baseSounderDirectActivationPriorityEnumClass=loadClass("com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum") : baseSounderDirectActivationPriorityEnumClass,
        elementServices.getFeatureCodecEnum(), // featureCodec
        BaseSounderDirectActivationPriorityEnum.PRIO1_ACTIVATION // initialValue
        );
      propertyList[4]=elementServices.createPropertyDescription(
        "baseSounderDirectActivationPriority",
        ElementPropertyType.ENUM, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        OBJECT_baseSounderDirectActivationPriority,
        45,  // nvramUnitNumber
        (baseSounderDirectActivationPriorityEnumClass==null) ? baseSounderDirectActivationPriorityEnumClass=loadClass("com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum") : baseSounderDirectActivationPriorityEnumClass,
        elementServices.getFeatureCodecEnum(), // featureCodec
        BaseSounderDirectActivationPriorityEnum.PRIO1_ACTIVATION // initialValue
        );
      propertyList[5]=elementServices.createPropertyDescription(
        "configuredDeviceWiring",
        ElementPropertyType.ENUM, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        OBJECT_configuredDeviceWiring,
        46,  // nvramUnitNumber
        (deviceWiringEnumClass==null) ? deviceWiringEnumClass=loadClass("com.siemens.fsp.f20.mdgen.DeviceWiringEnum") : deviceWiringEnumClass,
        elementServices.getFeatureCodecEnum(), // featureCodec
        DeviceWiringEnum.UNDEFINED // initialValue
        );
      propertyList[6]=elementServices.createPropertyDescription(
        "externalAiDirectActivation",
        ElementPropertyType.ENUM, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        false, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        OBJECT_externalAiDirectActivation,
        47,  // nvramUnitNumber
        (channelDirectActivationEnumClass==null) ? channelDirectActivationEnumClass=loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,
        elementServices.getFeatureCodecEnum(), // featureCodec
        ChannelDirectActivationEnum.NO_ACTIVATION // initialValue
        );
      propertyList[7]=elementServices.createPropertyDescription(
        "externalAiOnDetectorOrWalkTest",
        ElementPropertyType.BOOLEAN, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        BOOLEAN_externalAiOnDetectorOrWalkTest,
        48,  // nvramUnitNumber
        boolean.class,
        elementServices.getFeatureCodecBoolean(), // featureCodec
        null // initialValue
        );
      propertyList[8]=elementServices.createPropertyDescription(
        "fd20mp1_sp1",
        ElementPropertyType.BOOLEAN, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        BOOLEAN_fd20mp1_sp1,
        49,  // nvramUnitNumber
        boolean.class,
        elementServices.getFeatureCodecBoolean(), // featureCodec
        null // initialValue
        );
      propertyList[9]=elementServices.createPropertyDescription(
        "fd20mp2_0",
        ElementPropertyType.BOOLEAN, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        BOOLEAN_fd20mp2_0,
        50,  // nvramUnitNumber
        boolean.class,
        elementServices.getFeatureCodecBoolean(), // featureCodec
        null // initialValue
        );
      // This entry has no index constant here; it reuses inherited int slot 15.
      // initDerivedPropertiesArrays writes the same slot.
      propertyList[10]=elementServices.createPropertyDescription(
        "hwSalesChannel",
        ElementPropertyType.INT, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        15,
        51,  // nvramUnitNumber
        int.class,
        elementServices.getFeatureCodecInt(), // featureCodec
        null // initialValue
        );
      // This entry reuses inherited int slot 7. initDerivedPropertiesArrays writes the same slot.
      propertyList[11]=elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        7,
        52,  // nvramUnitNumber
        int.class,
        elementServices.getFeatureCodecInt(), // featureCodec
        null // initialValue
        );
      propertyList[12]=elementServices.createPropertyDescription(
        "isInternalAiOperationDisabled",
        ElementPropertyType.BOOLEAN, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        BOOLEAN_isInternalAiOperationDisabled,
        53,  // nvramUnitNumber
        boolean.class,
        elementServices.getFeatureCodecBoolean(), // featureCodec
        null // initialValue
        );
      propertyList[13]=elementServices.createPropertyDescription(
        "isIsolatorWiringSupported",
        ElementPropertyType.BOOLEAN, // type
        FeatureCategory.CONFIG,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        BOOLEAN_isIsolatorWiringSupported,
        54,  // nvramUnitNumber
        boolean.class,
        elementServices.getFeatureCodecBoolean(), // featureCodec
        null // initialValue
        );
      // This is the only PROCESS-category property here. Its setter does not call
      // storePersistentValue.
      propertyList[14]=elementServices.createPropertyDescription(
        "sensitivityPercentagePerFoot",
        ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, // type
        FeatureCategory.PROCESS,  // category
        false, // readOnly
        true, // isConfigRelevant
        1, // propertyCount
        1, // lowLevel
        false, // safetyLock
        INT_sensitivityPercentagePerFoot,
        55,  // nvramUnitNumber
        int.class,
        elementServices.getFeatureCodecInt(), // featureCodec
        null // initialValue
        );
    }
    catch (RuntimeException re) {
      String msg=AbstractDsElement.getErrorMessage(
        ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] {"DeviceP2DetectorOOHC941Elem"}, re);
      log.logp(Level.ERROR, "DeviceP2DetectorOOHC941Elem", "static()", msg.toString());
      throw new RuntimeException(msg.toString());
    }
    
    // The child group descriptions are built outside the try block, so a failure here is not
    // logged through the handler above.
    childGroupList[0]=elementServices.createChildGroupDescription(
      "baseSounder",
      FeatureCategory.CONFIG, // featureCategory
      "ChannelPhysSounderP2BaseULElem", // childkind
      true, // n out of m
      0, // n
      1, // m
      true, // hasSaveOrderList
      childGroup_baseSounder, // hasToBeStored
      61, // nvramUnitNumber
      (dsElementClass==null) ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,  // subset
      elementServices.getFeatureCodecChildGroup() // featureCode
      );
    childGroupList[1]=elementServices.createChildGroupDescription(
      "genericChannel",
      FeatureCategory.CONFIG, // featureCategory
      "ChannelPhysOutputExternalAiP2HSeriesElem", // childkind
      true, // n out of m
      0, // n
      1, // m
      true, // hasSaveOrderList
      childGroup_genericChannel, // hasToBeStored
      62, // nvramUnitNumber
      (dsElementClass==null) ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,  // subset
      elementServices.getFeatureCodecChildGroup() // featureCode
      );
    // Groups with n = 1 and m = 1 take exactly one child, which their getters read with getSingle.
    // Groups with n = 0 take at most one and are read as arrays.
    childGroupList[2]=elementServices.createChildGroupDescription(
      "inputP2LimitSwitch",
      FeatureCategory.CONFIG, // featureCategory
      "ChannelPhysInputP2LimitSwitchElem", // childkind
      true, // n out of m
      1, // n
      1, // m
      false, // hasSaveOrderList
      childGroup_inputP2LimitSwitch, // hasToBeStored
      63, // nvramUnitNumber
      (dsElementClass==null) ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,  // subset
      elementServices.getFeatureCodecChildGroup() // featureCode
      );
    childGroupList[3]=elementServices.createChildGroupDescription(
      "sensor",
      FeatureCategory.CONFIG, // featureCategory
      "ChannelPhysSensorP2AutomaticOpticalFDULElem", // childkind
      true, // n out of m
      1, // n
      1, // m
      false, // hasSaveOrderList
      childGroup_sensor, // hasToBeStored
      64, // nvramUnitNumber
      (dsElementClass==null) ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,  // subset
      elementServices.getFeatureCodecChildGroup() // featureCode
      );
    childGroupList[4]=elementServices.createChildGroupDescription(
      "sensorGas",
      FeatureCategory.CONFIG, // featureCategory
      "ChannelPhysSensorP2GasElem", // childkind
      true, // n out of m
      1, // n
      1, // m
      false, // hasSaveOrderList
      childGroup_sensorGas, // hasToBeStored
      65, // nvramUnitNumber
      (dsElementClass==null) ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,  // subset
      elementServices.getFeatureCodecChildGroup() // featureCode
      );

    // The order of this array is the order in which the commands are registered for this element
    // type.
    CommandInfo[] commandInfos= new CommandInfo[] {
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

    // The parent description must be built first, so this call forces DeviceP2DetectorElem to
    // create its own description.
    PropertyDescription[] fatherProperties=DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
    // The merged size is the parent count plus 15 minus the 2 overwritten entries. For example, 40
    // parent properties give 40 + 15 - 2 = 53 entries.
    List newPropertys=copyFeatureList(fatherProperties, propertyList, overwrittenFeatureIndexList, fatherProperties.length+propertyList.length-overwrittenFeatureIndexList.length);
    // The toArray target has exactly the merged size, so the array is filled without a resize.
    PropertyDescription[] newPropertyList=(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenFeatureIndexList.length]);
    ReferenceDescription[] fatherReferences=DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
    // References are appended after the parent's references. With no local references, the merged
    // list has the parent's length.
    ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups=DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
    // Local child groups come after the parent groups, in the same order as childGroupList.
    ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The final description is assigned only after all parts are built, so a failure earlier
    // leaves the field null and the next call tries again.
    elementTypeDescription=elementServices.createElementTypeDescription(
      newPropertyList, // properties
      newReferenceList, // object properties
      newChildGroupList, // childGroups
      commandInfos, //commandPool
      Discipline.FIRE, // discipline
      ElementCategory.DEVICE_P2_UL, // category
      "DeviceP2DetectorOOHC941Elem", // elementName;
      false, // button
      73    // nvramUnitNumber
    
    );
  }
  
  /**
    Initializes the branches in the <code>Values</code> objects
    used to store features
  */
  private void initArrays() {
    featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties=new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
    // The child group and reference lists are sized by the same counts-plus-one rule as the arrays
    // above.
    featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList=createList(REFERENCES_COUNT);
    // This must run last, because it writes into the arrays just allocated.
    initDerivedPropertiesArrays();
  }
  
  /**
    initializes derived properties 
  */
  protected void initDerivedPropertiesArrays() {
    // The parent defaults are written first, so the values below overwrite any shared slot such as
    // int 15 and 7.
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]=true;   
    featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]=false;   
    featureArray.booleanProperties[BOOLEAN_fd20mp2_0]=false;   
    featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]=false;   
    featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]=true;   
    // 65535 is the start value of this slot until a setter or the decoder changes it.
    featureArray.intProperties[INT_sensitivityPercentagePerFoot]=65535;   
    featureArray.intProperties[15]=2;   
    featureArray.intProperties[7]=197;   
  }
  
  /**
    @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription
  */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the static field directly. It is non-null once any constructor has run.
    return elementTypeDescription;
  }

  /**
   * This static accessor builds the description on demand. The add and remove methods use it, so
   * it works even before an instance exists.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription==null) createElementTypeDescription();
    return elementTypeDescription;
  }

  /**
    @see com.siemens.fsp.epos.ds.DsElement#getSuperElements
  */
  public String[] getSuperElements() {
    // Returns a copy, so callers cannot change the shared superElements array.
    String[] arrayToReturn=new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return(arrayToReturn);
  }
  
  /**
    Property The actual wiring found in the system configuration
    @see #getActualDeviceWiring()
  */
  public DeviceWiringEnum getActualDeviceWiring() {
    // The value is cast from an Object slot. If decoding or setFields stored a different type, a
    // ClassCastException is thrown here.
    return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_actualDeviceWiring];
  }
  
  /**
    Property Direct activation controlled by a base sounder
    @see #getBaseSounderDirectActivation()
  */
  public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
    return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
  }
  
  /**
    Property Direct activation controlled by a base sounder
    @see #getBaseSounderDirectActivationByGasZone()
  */
  public ChannelDirectActivationEnum getBaseSounderDirectActivationByGasZone() {
    return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationByGasZone];
  }
  
  /**
    Property For baseSounder direct activation by gas zones, what is the priority?
    @see #getBaseSounderDirectActivationByGasZonePriority()
  */
  public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationByGasZonePriority() {
    return (BaseSounderDirectActivationPriorityEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationByGasZonePriority];
  }
  
  /**
    Property Direct activation priority for base sounder
    @see #getBaseSounderDirectActivationPriority()
  */
  public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationPriority() {
    return (BaseSounderDirectActivationPriorityEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority];
  }
  
  /**
    Property The wiring to be used for configuration checking
    @see #getConfiguredDeviceWiring()
  */
  public DeviceWiringEnum getConfiguredDeviceWiring() {
    return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_configuredDeviceWiring];
  }
  
  /**
    Property Direct activation controlled by external AI
    @see #getExternalAiDirectActivation()
  */
  public ChannelDirectActivationEnum getExternalAiDirectActivation() {
    return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
  }
  
  /**
    Property Simulate ext. AI operation on detector
    @see #getExternalAiOnDetectorOrWalkTest()
  */
  public boolean getExternalAiOnDetectorOrWalkTest() {
    return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
  }
  
  /**
    Property value fd20mp1_sp1
    @see #getFd20mp1_sp1()
  */
  public boolean getFd20mp1_sp1() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
  }
  
  /**
    Property value fd20mp2_0
    @see #getFd20mp2_0()
  */
  public boolean getFd20mp2_0() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
  }
  
  /**
    Property value internal AI operation mode disabled
    @see #getIsInternalAiOperationDisabled()
  */
  public boolean getIsInternalAiOperationDisabled() {
    return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
  }
  
  /**
    Property value isolator wiring supported
    @see #getIsIsolatorWiringSupported()
  */
  public boolean getIsIsolatorWiringSupported() {
    return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
  }
  
  /**
    Property value sensitivity percentage per foot
    @see #getSensitivityPercentagePerFoot()
  */
  public int getSensitivityPercentagePerFoot() {
    return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
  }
  
  /**
    sets the actualDeviceWiring
    @see #setActualDeviceWiring(DeviceWiringEnum)
    @return false if the new value could not be stored, true otherwise
  */
  final public boolean setActualDeviceWiring(DeviceWiringEnum newValue) {
    // Locks on the element, so the compare, write, store and notify steps are not interleaved with
    // another setter on the same instance.
    synchronized (this) {
      // newValue must not be null: equals is called on it. A value equal to the stored one changes
      // nothing and still returns true.
      if (!newValue.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
        featureArray.objectProperties[OBJECT_actualDeviceWiring]=newValue;
        // If storing fails, the new value stays in memory, the method returns false, and watchers
        // are not notified.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
    sets the baseSounderDirectActivationByGasZonePriority
    @see #setBaseSounderDirectActivationByGasZonePriority(BaseSounderDirectActivationPriorityEnum)
    @return false if the new value could not be stored, true otherwise
  */
  final public boolean setBaseSounderDirectActivationByGasZonePriority(BaseSounderDirectActivationPriorityEnum newValue) {
    synchronized (this) {
      if (!newValue.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationByGasZonePriority])) {
        featureArray.objectProperties[OBJECT_baseSounderDirectActivationByGasZonePriority]=newValue;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
    sets the baseSounderDirectActivationPriority
    @see #setBaseSounderDirectActivationPriority(BaseSounderDirectActivationPriorityEnum)
    @return false if the new value could not be stored, true otherwise
  */
  final public boolean setBaseSounderDirectActivationPriority(BaseSounderDirectActivationPriorityEnum newValue) {
    synchronized (this) {
      if (!newValue.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority])) {
        featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority]=newValue;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
    sets the configuredDeviceWiring
    @see #setConfiguredDeviceWiring(DeviceWiringEnum)
    @return false if the new value could not be stored, true otherwise
  */
  final public boolean setConfiguredDeviceWiring(DeviceWiringEnum newValue) {
    synchronized (this) {
      if (!newValue.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
        featureArray.objectProperties[OBJECT_configuredDeviceWiring]=newValue;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
    sets the externalAiOnDetectorOrWalkTest
    @see #setExternalAiOnDetectorOrWalkTest(boolean)
    @return false if the new value could not be stored, true otherwise
  */
  final public boolean setExternalAiOnDetectorOrWalkTest(boolean newValue) {
    synchronized (this) {
      if (newValue!=featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]=newValue;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
    sets the fd20mp1_sp1
    @see #setFd20mp1_sp1(boolean)
    @return false if the new value could not be stored, true otherwise
  */
  final public boolean setFd20mp1_sp1(boolean newValue) {
    synchronized (this) {
      if (newValue!=featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]=newValue;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
    sets the fd20mp2_0
    @see #setFd20mp2_0(boolean)
    @return false if the new value could not be stored, true otherwise
  */
  final public boolean setFd20mp2_0(boolean newValue) {
    synchronized (this) {
      if (newValue!=featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0]=newValue;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
    sets the isInternalAiOperationDisabled
    @see #setIsInternalAiOperationDisabled(boolean)
    @return false if the new value could not be stored, true otherwise
  */
  final public boolean setIsInternalAiOperationDisabled(boolean newValue) {
    synchronized (this) {
      if (newValue!=featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]=newValue;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[51], 51)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
    sets the isIsolatorWiringSupported
    @see #setIsIsolatorWiringSupported(boolean)
    @return false if the new value could not be stored, true otherwise
  */
  final public boolean setIsIsolatorWiringSupported(boolean newValue) {
    synchronized (this) {
      if (newValue!=featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
        featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]=newValue;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[52], 52)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
    sets the sensitivityPercentagePerFoot
    @see #setSensitivityPercentagePerFoot(int)
    @return always true
  */
  final public boolean setSensitivityPercentagePerFoot(int newValue) {
    // The value is kept only in memory. Nothing is stored persistently, and watchers are notified
    // only when the value changes.
    synchronized (this) {
      if (newValue!=featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
        featureArray.intProperties[INT_sensitivityPercentagePerFoot]=newValue;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
    <b>low level access</b>
    returns the childGroup childGroup_baseSounder
    @see #addToBaseSounder
    @see #removeFromBaseSounder
  */
  public ChannelPhysSounderP2BaseULElem[] getBaseSounder() {
    // The empty array passed in gives toArray the element type of the returned array.
    return (ChannelPhysSounderP2BaseULElem[])
              featureArray.childGroupList.toArray(
                new ChannelPhysSounderP2BaseULElem[0], childGroup_baseSounder);
  }
  
  /**
    <b>low level access</b>
    returns the childGroup childGroup_genericChannel
    @see #addToGenericChannel
    @see #removeFromGenericChannel
  */
  public ChannelPhysOutputExternalAiP2HSeriesElem[] getGenericChannel() {
    return (ChannelPhysOutputExternalAiP2HSeriesElem[])
              featureArray.childGroupList.toArray(
                new ChannelPhysOutputExternalAiP2HSeriesElem[0], childGroup_genericChannel);
  }
  
  /**
    <b>low level access</b>
    returns the single element childGroup childGroup_inputP2LimitSwitch
  */
  public ChannelPhysInputP2LimitSwitchElem getInputP2LimitSwitch() {
    // The sensor, sensorGas and inputP2LimitSwitch groups are declared with exactly one child, so
    // they are read as single objects.
    return (ChannelPhysInputP2LimitSwitchElem)
             featureArray.childGroupList.getSingle(childGroup_inputP2LimitSwitch);
  }
  
  /**
    <b>low level access</b>
    returns the single element childGroup childGroup_sensor
  */
  public ChannelPhysSensorP2AutomaticOpticalFDULElem getSensor() {
    return (ChannelPhysSensorP2AutomaticOpticalFDULElem)
             featureArray.childGroupList.getSingle(childGroup_sensor);
  }
  
  /**
    <b>low level access</b>
    returns the single element childGroup childGroup_sensorGas
  */
  public ChannelPhysSensorP2GasElem getSensorGas() {
    return (ChannelPhysSensorP2GasElem)
             featureArray.childGroupList.getSingle(childGroup_sensorGas);
  }
  
  /**
    <b>low level access</b>
    Sets a baseSounder child object to the group childGroup_baseSounder.
    This method is only allowed when an Element is in configuration mode.
    
    @param baseSounderToAdd is the child to add
    @see #removeFromBaseSounder
    @exception NotInConfigurationModeException if the element is not in configuration mode
  */
  public int addToBaseSounder(ChannelPhysSounderP2BaseULElem baseSounderToAdd) throws 
                   ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // addChild checks the child against the group's description, which is how the
    // configuration-mode rule and the 0-to-1 limit are applied.
    return addChild(baseSounderToAdd, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
  }
  
  /**
    <b>low level access</b>
    Removes a baseSounder child object from the group childGroup_baseSounder.
    This method is only allowed when an Element is in configuration mode.
    
    @param baseSounderToRemove is the child to remove
    @see #addToBaseSounder
    @exception NotInConfigurationModeException if the element is not in configuration mode
  */
  public int removeFromBaseSounder(ChannelPhysSounderP2BaseULElem baseSounderToRemove) throws 
                   ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(baseSounderToRemove, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
  }

  /**
    <b>low level access</b>
    Sets a genericChannel child object to the group childGroup_genericChannel.
    This method is only allowed when an Element is in configuration mode.
    
    @param genericChannelToAdd is the child to add
    @see #removeFromGenericChannel
    @exception NotInConfigurationModeException if the element is not in configuration mode
  */
  public int addToGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem genericChannelToAdd) throws 
                   ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(genericChannelToAdd, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
  }
  
  /**
    <b>low level access</b>
    Removes a genericChannel child object from the group childGroup_genericChannel.
    This method is only allowed when an Element is in configuration mode.
    
    @param genericChannelToRemove is the child to remove
    @see #addToGenericChannel
    @exception NotInConfigurationModeException if the element is not in configuration mode
  */
  public int removeFromGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem genericChannelToRemove) throws 
                   ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(genericChannelToRemove, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
  }

  /**
    <b>low level access</b>
    Sets a inputP2LimitSwitch child object to the group childGroup_inputP2LimitSwitch.
    This method is only allowed when an Element is in configuration mode.
    
    @param inputP2LimitSwitchToAdd is the child to add
    @see #removeFromInputP2LimitSwitch
    @exception NotInConfigurationModeException if the element is not in configuration mode
  */
  public int addToInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchElem inputP2LimitSwitchToAdd) throws 
                   ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(inputP2LimitSwitchToAdd, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
  }
  
  /**
    <b>low level access</b>
    Removes a inputP2LimitSwitch child object from the group childGroup_inputP2LimitSwitch.
    This method is only allowed when an Element is in configuration mode.
    
    @param inputP2LimitSwitchToRemove is the child to remove
    @see #addToInputP2LimitSwitch
    @exception NotInConfigurationModeException if the element is not in configuration mode
  */
  public int removeFromInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchElem inputP2LimitSwitchToRemove) throws 
                   ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(inputP2LimitSwitchToRemove, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
  }

  /**
    <b>low level access</b>
    Sets a sensor child object to the group childGroup_sensor.
    This method is only allowed when an Element is in configuration mode.
    
    @param sensorToAdd is the child to add
    @see #removeFromSensor
    @exception NotInConfigurationModeException if the element is not in configuration mode
  */
  public int addToSensor(ChannelPhysSensorP2AutomaticOpticalFDULElem sensorToAdd) throws 
                   ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(sensorToAdd, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }
  
  /**
    <b>low level access</b>
    Removes a sensor child object from the group childGroup_sensor.
    This method is only allowed when an Element is in configuration mode.
    
    @param sensorToRemove is the child to remove
    @see #addToSensor
    @exception NotInConfigurationModeException if the element is not in configuration mode
  */
  public int removeFromSensor(ChannelPhysSensorP2AutomaticOpticalFDULElem sensorToRemove) throws 
                   ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(sensorToRemove, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }

  /**
    <b>low level access</b>
    Sets a sensorGas child object to the group childGroup_sensorGas.
    This method is only allowed when an Element is in configuration mode.
    
    @param sensorGasToAdd is the child to add
    @see #removeFromSensorGas
    @exception NotInConfigurationModeException if the element is not in configuration mode
  */
  public int addToSensorGas(ChannelPhysSensorP2GasElem sensorGasToAdd) throws 
                   ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(sensorGasToAdd, elementTypeDescription().getChildGroupDescription(childGroup_sensorGas));
  }
  
  /**
    <b>low level access</b>
    Removes a sensorGas child object from the group childGroup_sensorGas.
    This method is only allowed when an Element is in configuration mode.
    
    @param sensorGasToRemove is the child to remove
    @see #addToSensorGas
    @exception NotInConfigurationModeException if the element is not in configuration mode
  */
  public int removeFromSensorGas(ChannelPhysSensorP2GasElem sensorGasToRemove) throws 
                   ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(sensorGasToRemove, elementTypeDescription().getChildGroupDescription(childGroup_sensorGas));
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an Error, so the static setup is not wrapped
   * by the RuntimeException handler in createElementTypeDescription.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Collects the command sets of the parent class and of every implemented interface under one
   * type for this element.
   */
  public interface Commands 
    extends AutoConfigurationInterface.Commands, BaseSounderULOnFireGasDetectorInterface.Commands, DeviceP2DetectorElem.Commands, DeviceWiringInterface.Commands, DiagnosticDetectorSensitivityInterface.Commands, DiagnosticDetectorTemperatureInterface.Commands, ExternalAiULInterface.Commands, InternalAiOperationModeInterface.Commands, LimitSwitchInterface.Commands, SintesoVersionInterface.Commands, TSMTestableAmbientSupervisionInterface.Commands, TSMTestableConfiguredNeuralInterface.Commands, TSMTestableConfiguredThermalInterface.Commands, TSMTestableGasInterface.Commands {
    /*
    Offered commands:
      rqDisableRawDataLogging
      rqEnableRawDataSet1Logging
      rqEnableRawDataSet2Logging
      rqEnableRawDataSet3Logging
      rqRemoveDevice
      rqReportParameterSet
      rqReportSensitivity
      rqReportTemperature
      rqSetCustomerText
    */
  }
}
