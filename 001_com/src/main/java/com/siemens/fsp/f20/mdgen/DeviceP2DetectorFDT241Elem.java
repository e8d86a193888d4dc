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

public class DeviceP2DetectorFDT241Elem extends DeviceP2DetectorElem
    implements ExternalAiInterface, InternalAiOperationModeInterface, BaseSounderInterface, SintesoVersionInterface, 
        AutoConfigurationInterface, PureThermalDeviceInterface, DiagnosticDetectorSoilingInterface, 
        NoCompensationValueInterface, MaxCurrentCapabilityInterface {

  private static final int INT_PROPERTIES_COUNT = 22;
  
  /**
   * Attribute identifier for {@link DeviceP2DetectorFDT241Elem#getCompensationValue compensationValue} :
   * Estimated sensor's compensation value in [Digits]<br/>
   * compensation value can be used instead of compensationLevel to gain a better granularity
   */
  protected static final int INT_compensationValue = 20;
  
  /**
   * Attribute identifier for {@link DeviceP2DetectorFDT241Elem#getOperatingYears operatingYears} :
   * Number of years this sensor got installed (fixed-point value with three decimal places)
   */
  protected static final int INT_operatingYears = 21;
  
  private static final int LONG_PROPERTIES_COUNT = 5;
  
  private static final int BOOLEAN_PROPERTIES_COUNT = 9;
  
  /**
   * Attribute identifier for {@link DeviceP2DetectorFDT241Elem#getExternalAiOnDetectorOrWalkTest externalAiOnDetectorOrWalkTest} :
   * determine is external-ai status information has to be used also for detector or walk-test features 
   * (else only for external-ai box)
   */
  protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
  
  /**
   * Attribute identifier for {@link DeviceP2DetectorFDT241Elem#getFd20mp1_sp1 fd20mp1_sp1} :
   * determine is sensor presence1 shall be used (else presence0)
   */
  protected static final int BOOLEAN_fd20mp1_sp1 = 5;
  
  /**
   * Attribute identifier for {@link DeviceP2DetectorFDT241Elem#getFd20mp2_0 fd20mp2_0} :
   * determine is sensor presence-mode 2 shall be used (else mode 1)
   */
  protected static final int BOOLEAN_fd20mp2_0 = 6;
  
  /**
   * Attribute identifier for {@link DeviceP2DetectorFDT241Elem#getIs1500mASupported is1500mASupported} :
   * attribute determines if device supports more sounder current till 1500mA or not
   */
  protected static final int BOOLEAN_is1500mASupported = 7;
  
  /**
   * Attribute identifier for {@link DeviceP2DetectorFDT241Elem#getIsInternalAiOperationDisabled isInternalAiOperationDisabled} :
   * determine if internal-ai status information has not to be used (else used by internal-ai box)
   */
  protected static final int BOOLEAN_isInternalAiOperationDisabled = 8;
  
  private static final int BYTE_PROPERTIES_COUNT = 1;
  
  private static final int OBJECT_PROPERTIES_COUNT = 17;
  
  /**
   * Attribute identifier for {@link DeviceP2DetectorFDT241Elem#getBaseSounderDirectActivation baseSounderDirectActivation} :
   * automatic activation of baseSounder channels in case of warnings/alarms being detected by this device
   */
  protected static final int OBJECT_baseSounderDirectActivation = 13;
  
  /**
   * Attribute identifier for {@link DeviceP2DetectorFDT241Elem#getBaseSounderDirectActivationMode baseSounderDirectActivationMode} :
   * alert evacuation activation mode to be activated in case of "baseSounderDirectActivation"
   */
  protected static final int OBJECT_baseSounderDirectActivationMode = 14;
  
  /**
   * Attribute identifier for {@link DeviceP2DetectorFDT241Elem#getCompensationLevel compensationLevel} :
   * Pre-estimated sensor's compensation level
   */
  protected static final int OBJECT_compensationLevel = 15;
  
  /**
   * Attribute identifier for {@link DeviceP2DetectorFDT241Elem#getExternalAiDirectActivation externalAiDirectActivation} :
   * automatic activation of external-ai
   */
  protected static final int OBJECT_externalAiDirectActivation = 16;
  
  private static final int CHILD_GROUPS_COUNT = 7;
  
  /**
   * Child group containing all child-group baseSounder elements
   */
  protected static final int childGroup_baseSounder = 4;
  
  /**
   * Child group containing all child-group externalAi elements
   */
  protected static final int childGroup_externalAi = 5;
  
  /**
   * Child group containing all child-group sensor elements
   */
  protected static final int childGroup_sensor = 6;
  
  private static final int REFERENCES_COUNT = 1;
  
  private static final String[] superElements = {
    "DeviceP2DetectorFDT241Elem",
    "ApplicationObjectInterface",
    "AutoConfigurationInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "BaseSounderInterface",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DeviceElem",
    "DeviceInterface",
    "DeviceP2DetectorElem",
    "DeviceP2Elem",
    "DiagnosticDetectorSoilingInterface",
    "EposElement",
    "ExchangeDateInterface",
    "ExternalAiBaseInterface",
    "ExternalAiInterface",
    "FC20Element",
    "InternalAiOperationModeInterface",
    "MaxCurrentCapabilityInterface",
    "NoCompensationValueInterface",
    "PairedDeviceInterface",
    "PhysicalElemInterface",
    "PureThermalDeviceInterface",
    "QbusInterface",
    "ReferenceableInterface",
    "SintesoVersionInterface"    
  };
  
  private static ElementTypeDescription elementTypeDescription = null;

  static Class channelDirectActivationEnumClass;
  static Class alertEvacModeEnumClass;
  static Class compensationLevelEnumClass;
  static Class dsElementClass;

  
  /**
   * for internal purposes only
   * 
   * @param elementInitializerObject    the initializer object passed on to the super class
   */
  protected DeviceP2DetectorFDT241Elem(DsElementInitializerObject elementInitializerObject) {
    super(elementInitializerObject);
    // The description is built lazily on first construction and kept in a static field. There is
    // no synchronization, so two threads racing here may each build one, and the last assignment
    // wins.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    } 
  }
  
  /**
   * this is a lightweight constructor which can be used within derived DsElement constructors for creating an DsElement out of
   * a Map with key-value pairs.
   * 
   * @param propertiesAndReferences  the Map containing key-value pairs.<br/>
   *                                 for property-access: key is of type Integer and represents the property identifier (property-number), 
   *                                 value is always a type-specific object (Integer, String, Boolean, ...)<br/> 
   *                                 for reference-access: key is of type String and represents the reference-name, 
   *                                 value is either of type Unsigned (reference specified by reference identifier) -
   *                                 or of type String (reference specified by (easy-readable) reference-name)<br/>
   *                                 for child-access: key is of type DsElement and represents the DsElement and value is always null
   * @throws QuickletException       if any error otherwise
   */
  public DeviceP2DetectorFDT241Elem(final Map propertiesAndReferences) throws QuickletException {
    // initArrays must run before setFields, which writes into the arrays it allocates.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * constructor which can be used within derived DsElement constructors (as described above) for decoding the element from a buffer
   *
   * @param decodeData               the data to initialize this {@link DsElement}
   * @throws QuickletException       if any error otherwise
   */
  public DeviceP2DetectorFDT241Elem(final DecodeData decodeData) throws QuickletException {
    // The arrays and defaults are set first, so decode only overwrites what the buffer carries.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(decodeData);
  }
    
  /**
   * constructor without parameters which can be used by subclasses as a more comfortable variante of constructor chaining. to be used in conjunction with "setXyzzz" methods.
   */
  public DeviceP2DetectorFDT241Elem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
      
  // Functions for initializing the class information
  private static void createElementTypeDescription() {
    
    PropertyDescription[] propertyList;
    ReferenceDescription[] referenceList;
    ChildGroupDescription[] childGroupList;
    
    // create the arrays
    int[] overwrittenPropertyIndexList = { 8 };
    // Twelve local property descriptions, indices 0 to 11, each filled in the try block below. A
    // slot left unfilled stays null in the merged list.
    propertyList = new PropertyDescription[12];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[3];

    try {

      // init property information
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivation", ElementPropertyType.ENUM, 
          FeatureCategory.CONFIG, false, false, 
          1, 1, 
          false, 
          OBJECT_baseSounderDirectActivation, 
          41,
          channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass, 
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          ChannelDirectActivationEnum.NO_ACTIVATION);

      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivationMode", ElementPropertyType.ENUM, 
          FeatureCategory.CONFIG, false, true, 
          1, 1, 
          false, 
          OBJECT_baseSounderDirectActivationMode, 
          42,
          alertEvacModeEnumClass == null ? alertEvacModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum") : alertEvacModeEnumClass, 
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          AlertEvacModeEnum.EVAC);

      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("compensationLevel", ElementPropertyType.ENUM, 
          FeatureCategory.PROCESS, false, true, 
          1, 1, 
          false, 
          OBJECT_compensationLevel, 
          43,
          compensationLevelEnumClass == null ? compensationLevelEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CompensationLevelEnum") : compensationLevelEnumClass, 
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          CompensationLevelEnum.NORMAL);

      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("compensationValue", ElementPropertyType.INT, 
          FeatureCategory.PROCESS, false, true, 
          1, 1, 
          false, 
          INT_compensationValue, 
          44,
          int.class, 
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("externalAiDirectActivation", ElementPropertyType.ENUM, 
          FeatureCategory.CONFIG, false, false, 
          1, 1, 
          false, 
          OBJECT_externalAiDirectActivation, 
          45,
          channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass, 
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          ChannelDirectActivationEnum.NO_ACTIVATION);

      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN, 
          FeatureCategory.CONFIG, false, true, 
          1, 1,
          false, 
          BOOLEAN_externalAiOnDetectorOrWalkTest,
          46,
          boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);

      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, 
          FeatureCategory.CONFIG, false, true, 
          1, 1,
          false, 
          BOOLEAN_fd20mp1_sp1,
          47,
          boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);

      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, 
          FeatureCategory.CONFIG, false, true, 
          1, 1,
          false, 
          BOOLEAN_fd20mp2_0,
          48,
          boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);

      // hwType reuses int slot 7, which belongs to the parent's layout. It is described again here
      // so the merged list carries this type's entry, and initDerivedPropertiesArrays gives it a
      // different default.
      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, 
          FeatureCategory.CONFIG, false, true, 
          1, 1, 
          false, 
          7, 
          49,
          int.class, 
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, 
          FeatureCategory.CONFIG, false, true, 
          1, 1,
          false, 
          BOOLEAN_is1500mASupported,
          50,
          boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);

      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN, 
          FeatureCategory.CONFIG, false, true, 
          1, 1,
          false, 
          BOOLEAN_isInternalAiOperationDisabled,
          51,
          boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);

      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("operatingYears", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, 
          FeatureCategory.PROCESS, false, true, 
          1, 1, 
          false, 
          INT_operatingYears, 
          52,
          int.class, 
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

    } catch (RuntimeException e) {
      
      // A failure while building any property description is logged and rethrown unchecked. The
      // static description then stays null, so the next construction tries again.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceP2DetectorFDT241Elem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorFDT241Elem", "static()", msg.toString());
      throw new RuntimeException(msg);  
      
    }

    // baseSounder and externalAi allow 0 to 1 children; sensor below requires exactly 1. Their
    // feature numbers (58 to 60) continue after the properties' 41 to 52.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("baseSounder", FeatureCategory.CONFIG, "ChannelPhysSounderP2BaseElem", 
        true, 0, 1, true, 
        childGroup_baseSounder, 58,
        dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("externalAi", FeatureCategory.CONFIG, "ChannelPhysOutputExternalAiP2Elem", 
        true, 0, 1, true, 
        childGroup_externalAi, 59,
        dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticSLineWiredElem", 
        true, 1, 1, false,
        childGroup_sensor, 60,
        dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

   // init command information
   CommandInfo[] commandInfos = {
       CommandPoolImpl.rqDisableRawDataLogging,
       CommandPoolImpl.rqEnableRawDataSet1Logging,
       CommandPoolImpl.rqEnableRawDataSet2Logging,
       CommandPoolImpl.rqEnableRawDataSet3Logging,
       CommandPoolImpl.rqRemoveDevice,
       CommandPoolImpl.rqReportSoiling,
       CommandPoolImpl.rqSetCustomerText
    };

    // all the property and reference features from the element that has been inherited must be copied in the arrays
    PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();

    // The merged list has parent count + 12 - 1 entries: the one parent entry named in
    // overwrittenPropertyIndexList is replaced by local propertyList[8] (hwType), not added twice.
    // For example, a parent with 49 properties gives 49 + 12 - 1 = 60 entries here. Adding a
    // property means growing propertyList and keeping the size formula in step with the override
    // list.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
    // References and child groups are appended after the parent's in order, so parent indices stay
    // valid and these local entries follow them.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];  
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];  
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // update element type information
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, 
        Discipline.FIRE, 
        ElementCategory.DEVICE_P2_EN, 
        "DeviceP2DetectorFDT241Elem", 
        false, 
        68);
    
  }

  private void initArrays() {
    // Array sizes must exceed every index constant used with them: 22 ints (highest 21), 9
    // booleans (highest 8), 17 objects (highest 16), 7 child groups (highest 6). Adding a property
    // means raising its count.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Runs after the arrays exist, because the defaults are written straight into them. The
    // constructors then call setFields or decode, which can overwrite these defaults.
    initDerivedPropertiesArrays();
  }
  
  @Override
  protected void initDerivedPropertiesArrays() {
    // The parent's defaults are applied first, so the assignments below override any parent
    // default for shared slots such as hwType.
    super.initDerivedPropertiesArrays();
    // initialize object properties
    featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
    // initialize int properties
    featureArray.intProperties[INT_compensationValue] = 0xffff;
    // initialize boolean properties
    featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
    featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
    featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
    // initialize int properties
    featureArray.intProperties[INT_operatingYears] = 0;
    // default hwType (int property 7) of this device type
    featureArray.intProperties[7] = 0x11;
  }

  /**
   * {@inheritDoc}
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * returns the {@link ElementTypeDescription} of a {@link ClientElement}.
   * The {@link ElementTypeDescription} holds information about the properties, references,
   * children and commands of the element type. 
   *
   * @return the {@link ElementTypeDescription}
   */
  public static ElementTypeDescription elementTypeDescription() {
    // The parent's static description is pulled inside createElementTypeDescription, so the parent
    // is always built before this type.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * returns all super elements of this {@link DsElement}.<br/>
   * super elements are all kind of {@link EposElement elements}, from which this {@link DsElement} inherits. See
   * method {@link #isA(String)}.
   * 
   * @return the names of all super elements.
   */
  public String[] getSuperElements() {
    // Returns a copy, so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * returns the value of property {@link DeviceP2DetectorFDT241Elem#getBaseSounderDirectActivation baseSounderDirectActivation} - 
   * automatic activation of baseSounder channels in case of warnings/alarms being detected by this device.
   * 
   * @return the value
   */
  public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
    return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
  }

  /**
   * returns the value of property {@link DeviceP2DetectorFDT241Elem#getBaseSounderDirectActivationMode baseSounderDirectActivationMode} - 
   * alert/evacuation activation mode to be activated in case of baseSounderDirectActivation.
   * 
   * @return the value
   */
  public AlertEvacModeEnum getBaseSounderDirectActivationMode() {
    return (AlertEvacModeEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode];
  }

  /**
   * returns the value of property {@link DeviceP2DetectorFDT241Elem#getCompensationLevel compensationLevel} - 
   * Pre-estimated sensor's compensation level.
   * 
   * @return the value
   */
  public CompensationLevelEnum getCompensationLevel() {
    return (CompensationLevelEnum) featureArray.objectProperties[OBJECT_compensationLevel];
  }

  /**
   * returns the value of property {@link DeviceP2DetectorFDT241Elem#getCompensationValue compensationValue} - 
   * Estimated sensor's compensation value in [Digits]
   * compensation value can be used instead of compensationLevel to gain a better granularity.
   * 
   * @return the value 
   */
  public int getCompensationValue() {
    return featureArray.intProperties[INT_compensationValue];
  }

  /**
   * returns the value of property {@link DeviceP2DetectorFDT241Elem#getExternalAiDirectActivation externalAiDirectActivation} - 
   * automatic activation of external-ai.
   * 
   * @return the value
   */
  public ChannelDirectActivationEnum getExternalAiDirectActivation() {
    return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];
  }

  /**
   * returns the value of property {@link DeviceP2DetectorFDT241Elem#getExternalAiOnDetectorOrWalkTest externalAiOnDetectorOrWalkTest} - 
   * determine is external-ai status information has to be used also for detector or walk-test features 
   * (else only for external-ai box).
   * 
   * @return the value 
   */
  public boolean getExternalAiOnDetectorOrWalkTest() {
    return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
  }

  /**
   * returns the value of property {@link DeviceP2DetectorFDT241Elem#getFd20mp1_sp1 fd20mp1_sp1} - 
   * determine is sensor presence1 shall be used (else presence0).
   * 
   * @return the value 
   */
  public boolean getFd20mp1_sp1() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
  }

  /**
   * returns the value of property {@link DeviceP2DetectorFDT241Elem#getFd20mp2_0 fd20mp2_0} - 
   * determine is sensor presence-mode 2 shall be used (else mode 1).
   * 
   * @return the value 
   */
  public boolean getFd20mp2_0() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
  }

  /**
   * returns the value of property {@link DeviceP2DetectorFDT241Elem#getIs1500mASupported is1500mASupported} - 
   * attribute determines if device supports more sounder current till 1500mA or not.
   * 
   * @return the value 
   */
  public boolean getIs1500mASupported() {
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }

  /**
   * returns the value of property {@link DeviceP2DetectorFDT241Elem#getIsInternalAiOperationDisabled isInternalAiOperationDisabled} - 
   * determine if internal-ai status information has not to be used (else used by internal-ai box).
   * 
   * @return the value 
   */
  public boolean getIsInternalAiOperationDisabled() {
    return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
  }

  /**
   * returns the value of property {@link DeviceP2DetectorFDT241Elem#getOperatingYears operatingYears} - 
   * Number of years this sensor got installed (fixed-point value with three decimal places).
   * 
   * @return the value 
   */
  public int getOperatingYears() {
    return featureArray.intProperties[INT_operatingYears];
  }

  /**
   * sets the value for property {@link DeviceP2DetectorFDT241Elem#getBaseSounderDirectActivationMode baseSounderDirectActivationMode} - 
   * alert/evacuation activation mode to be activated in case of baseSounderDirectActivation.
   * 
   * @param baseSounderDirectActivationMode - the property value
   * @return true=successfully set ; false=operation has been performed but was not successful
   */
  public final boolean setBaseSounderDirectActivationMode(final AlertEvacModeEnum baseSounderDirectActivationMode) {
    synchronized (this) { // other threads wait till this block has finished
      
      // The new value is compared with equals on the argument, so a null argument throws
      // NullPointerException before anything is changed.
      if (!baseSounderDirectActivationMode.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode])) {

        featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode] = baseSounderDirectActivationMode;
        // The index 42 passed to storePersistentValue is this property's feature number from its
        // description. It is used both as the index into the merged property list and as the key
        // to store. Both must change together if the descriptions are renumbered.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
          // The new value is already in featureArray when the store fails. A false return leaves
          // memory and storage out of step, and watchers are not notified.
          return false;
        }
      } else {
        // An unchanged value returns true without storing or notifying, so repeated sets cost
        // nothing and fire no watch events.
        return true;
      }
      
      notifyElementWatches();
      return true;
      
    }
  }

  /**
   * sets the value for property {@link DeviceP2DetectorFDT241Elem#getCompensationLevel compensationLevel} - 
   * Pre-estimated sensor's compensation level.
   * 
   * @param compensationLevel - the property value
   * @return true=successfully set ; false=operation has been performed but was not successful
   */
  public final boolean setCompensationLevel(final CompensationLevelEnum compensationLevel) {
    synchronized (this) { // other threads wait till this block has finished
      
      // compensationLevel has no storePersistentValue call, unlike the CONFIG setters. Only
      // watchers see this change, and a null argument throws here.
      if (!compensationLevel.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {

        featureArray.objectProperties[OBJECT_compensationLevel] = compensationLevel;
      } else {
        return true;
      }
      
      notifyElementWatches();
      return true;
      
    }
  }

  /**
   * sets the value for property {@link DeviceP2DetectorFDT241Elem#getCompensationValue compensationValue} - 
   * Estimated sensor's compensation value in [Digits]
   * compensation value can be used instead of compensationLevel to gain a better granularity.
   * 
   * @param compensationValue - the property value
   * @return true=successfully set ; false=operation has been performed but was not successful
   */
  public final boolean setCompensationValue(final int compensationValue) {
    synchronized (this) { // other threads wait till this block has finished
      
      // Like compensationLevel, this PROCESS property is only held in memory and announced to
      // watchers; it is never stored.
      if (compensationValue != featureArray.intProperties[INT_compensationValue]) {

        featureArray.intProperties[INT_compensationValue] = compensationValue;
      } else {
        return true;
      }
      
      notifyElementWatches();
      return true;
      
    }
  }

  /**
   * sets the value for property {@link DeviceP2DetectorFDT241Elem#getExternalAiOnDetectorOrWalkTest externalAiOnDetectorOrWalkTest} - 
   * determine is external-ai status information has to be used also for detector or walk-test features 
   * (else only for external-ai box).
   * 
   * @param externalAiOnDetectorOrWalkTest - the property value
   * @return true=successfully set ; false=operation has been performed but was not successful
   */
  public final boolean setExternalAiOnDetectorOrWalkTest(final boolean externalAiOnDetectorOrWalkTest) {
    synchronized (this) { // other threads wait till this block has finished
      
      if (externalAiOnDetectorOrWalkTest != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {

        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = externalAiOnDetectorOrWalkTest;
        // Feature number 46 here and below (47, 49, 50) serves both as the index into the merged
        // property list and as the key to store. The setters for fd20mp2_0, is1500mASupported and
        // isInternalAiOperationDisabled pass 48, 49 and 50, while their descriptions declare 48,
        // 50 and 51. Go by the description numbers when editing either side.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
          return false;
        }
      } else {
        return true;
      }
      
      notifyElementWatches();
      return true;
      
    }
  }

  /**
   * sets the value for property {@link DeviceP2DetectorFDT241Elem#getFd20mp1_sp1 fd20mp1_sp1} - 
   * determine is sensor presence1 shall be used (else presence0).
   * 
   * @param fd20mp1_sp1 - the property value
   * @return true=successfully set ; false=operation has been performed but was not successful
   */
  public final boolean setFd20mp1_sp1(final boolean fd20mp1_sp1) {
    synchronized (this) { // other threads wait till this block has finished
      
      if (fd20mp1_sp1 != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {

        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = fd20mp1_sp1;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
          return false;
        }
      } else {
        return true;
      }
      
      notifyElementWatches();
      return true;
      
    }
  }

  /**
   * sets the value for property {@link DeviceP2DetectorFDT241Elem#getFd20mp2_0 fd20mp2_0} - 
   * determine is sensor presence-mode 2 shall be used (else mode 1).
   * 
   * @param fd20mp2_0 - the property value
   * @return true=successfully set ; false=operation has been performed but was not successful
   */
  public final boolean setFd20mp2_0(final boolean fd20mp2_0) {
    synchronized (this) { // other threads wait till this block has finished
      
      if (fd20mp2_0 != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {

        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = fd20mp2_0;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) {
          return false;
        }
      } else {
        return true;
      }
      
      notifyElementWatches();
      return true;
      
    }
  }

  /**
   * sets the value for property {@link DeviceP2DetectorFDT241Elem#getIs1500mASupported is1500mASupported} - 
   * attribute determines if device supports more sounder current till 1500mA or not.
   * 
   * @param is1500mASupported - the property value
   * @return true=successfully set ; false=operation has been performed but was not successful
   */
  public final boolean setIs1500mASupported(final boolean is1500mASupported) {
    synchronized (this) { // other threads wait till this block has finished
      
      if (is1500mASupported != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {

        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = is1500mASupported;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) {
          return false;
        }
      } else {
        return true;
      }
      
      notifyElementWatches();
      return true;
      
    }
  }

  /**
   * sets the value for property {@link DeviceP2DetectorFDT241Elem#getIsInternalAiOperationDisabled isInternalAiOperationDisabled} - 
   * determine if internal-ai status information has not to be used (else used by internal-ai box).
   * 
   * @param isInternalAiOperationDisabled - the property value
   * @return true=successfully set ; false=operation has been performed but was not successful
   */
  public final boolean setIsInternalAiOperationDisabled(final boolean isInternalAiOperationDisabled) {
    synchronized (this) { // other threads wait till this block has finished
      
      if (isInternalAiOperationDisabled != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {

        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = isInternalAiOperationDisabled;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) {
          return false;
        }
      } else {
        return true;
      }
      
      notifyElementWatches();
      return true;
      
    }
  }

  /**
   * sets the value for property {@link DeviceP2DetectorFDT241Elem#getOperatingYears operatingYears} - 
   * Number of years this sensor got installed (fixed-point value with three decimal places).
   * 
   * @param operatingYears - the property value
   * @return true=successfully set ; false=operation has been performed but was not successful
   */
  public final boolean setOperatingYears(final int operatingYears) {
    synchronized (this) { // other threads wait till this block has finished
      
      // operatingYears is fixed-point with three decimals, so 2500 means 2.5 years. Like the other
      // PROCESS values, it is not stored.
      if (operatingYears != featureArray.intProperties[INT_operatingYears]) {

        featureArray.intProperties[INT_operatingYears] = operatingYears;
      } else {
        return true;
      }
      
      notifyElementWatches();
      return true;
      
    }
  }

  /*
   * ------------------------------------------------------------------------------- 
   *                                >> CHILD <<
   *  up from here the methods for the child handling are following
   * -------------------------------------------------------------------------------
   */

  /**
   * returns an array with children of type {@link ChannelPhysSounderP2BaseElem} in the "baseSounder" child-group.
   * 
   * @return the array with all children in "baseSounder" child-group (empty if there is no such child).
   * @see ClientElement#getChildList(int)
   */
  public ChannelPhysSounderP2BaseElem[] getBaseSounder() {
    // The empty typed array fixes the runtime type of the result. No children gives an empty
    // array, not null.
    return (ChannelPhysSounderP2BaseElem[]) featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseElem[0], childGroup_baseSounder);
  }

  /**
   * returns an array with children of type {@link ChannelPhysOutputExternalAiP2Elem} in the "externalAi" child-group.
   * 
   * @return the array with all children in "externalAi" child-group (empty if there is no such child).
   * @see ClientElement#getChildList(int)
   */
  public ChannelPhysOutputExternalAiP2Elem[] getExternalAi() {
    return (ChannelPhysOutputExternalAiP2Elem[]) featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0], childGroup_externalAi);
  }

  /**
   * returns the single child of type {@link ChannelPhysSensorP2AutomaticSLineWiredElem} in the "sensor" child-group.
   * 
   * @return the single child in "sensor" (which can be null if there is no child)
   * @see ClientElement#getChild(int)
   */
  public ChannelPhysSensorP2AutomaticSLineWiredElem getSensor() {
    // The sensor group's minimum is 1, yet this returns null when no child has been added.
    return (ChannelPhysSensorP2AutomaticSLineWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor);
  }

  /**
   * adds a child of type {@link ChannelPhysSounderP2BaseElem} to the "baseSounder" child-group.<br/>
   * <br/>
   * Note: At present it is not guaranteed that all the changes done by the calls to this
   * method will be included in a single runtime-transaction in DataService.
   * This means calls that are nested or executed shortly one after another probably will cut the runtime-transaction even if not explicitly start/commit/rollback is written.<br/>
   * If the user wants to avoid this irregular cut of the runtime-transaction it is suggested to use the methods
   * {@link DataService#startRuntimeTransaction()} {@link DataService#commitRuntimeTransaction()} {@link DataService#rollbackRuntimeTransaction()}
   * as a bracket around all value assignements.
   * 
   * @param child                                           the child to be added
   * @return                                                key of child-element (see {@link AbstractDsElement#setField(int, AbstractDsElement)}) or STATUS_ADD_CHILDELEMENT_FAILED to indicate
   *                                                        that the child was not added (but no exceptions occured)
   * @throws ClassCastException                             if the child is a subclassed element (such as pc-network)
   * @throws IllegalArgumentException                       if the element already has got a father
   * @throws NotInConfigurationModeException                if this element or the child has not been worked out currently
   */
  public int addToBaseSounder(ChannelPhysSounderP2BaseElem child) throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    // The group description is looked up from the static type description, which enforces the
    // cardinality declared above.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
  }

  /**
   * removes a child of type {@link ChannelPhysSounderP2BaseElem} from the "baseSounder" child-group.<br/>
   * Note: At present it is not guaranteed that all the changes done by the calls to this
   * method will be included in a single runtime-transaction in DataService.
   * This means calls that are nested or executed shortly one after another probably will cut the runtime-transaction even if not explicitly start/commit/rollback is written.<br/>
   * If the user wants to avoid this irregular cut of the runtime-transaction it is suggested to use the methods
   * {@link DataService#startRuntimeTransaction()} {@link DataService#commitRuntimeTransaction()} {@link DataService#rollbackRuntimeTransaction()}
   * as a bracket around all value assignements.
   * 
   * @param child                                           the child to be removed
   * @return                                                key of child-element (see {@link AbstractDsElement#setField(int, AbstractDsElement)}) or STATUS_ADD_CHILDELEMENT_FAILED to indicate
   *                                                        that the child was not removed (but no exceptions occured)
   * @throws ClassCastException                             if the child is a subclassed element (such as pc-network)
   * @throws IllegalArgumentException                       if the element already has got a father
   * @throws NotInConfigurationModeException                if this element or the child has not been worked out currently
   */
  public int removeFromBaseSounder(ChannelPhysSounderP2BaseElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
  }

  /**
   * adds a child of type {@link ChannelPhysOutputExternalAiP2Elem} to the "externalAi" child-group.<br/>
   * <br/>
   * Note: At present it is not guaranteed that all the changes done by the calls to this
   * method will be included in a single runtime-transaction in DataService.
   * This means calls that are nested or executed shortly one after another probably will cut the runtime-transaction even if not explicitly start/commit/rollback is written.<br/>
   * If the user wants to avoid this irregular cut of the runtime-transaction it is suggested to use the methods
   * {@link DataService#startRuntimeTransaction()} {@link DataService#commitRuntimeTransaction()} {@link DataService#rollbackRuntimeTransaction()}
   * as a bracket around all value assignements.
   * 
   * @param child                                           the child to be added
   * @return                                                key of child-element (see {@link AbstractDsElement#setField(int, AbstractDsElement)}) or STATUS_ADD_CHILDELEMENT_FAILED to indicate
   *                                                        that the child was not added (but no exceptions occured)
   * @throws ClassCastException                             if the child is a subclassed element (such as pc-network)
   * @throws IllegalArgumentException                       if the element already has got a father
   * @throws NotInConfigurationModeException                if this element or the child has not been worked out currently
   */
  public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
  }

  /**
   * removes a child of type {@link ChannelPhysOutputExternalAiP2Elem} from the "externalAi" child-group.<br/>
   * Note: At present it is not guaranteed that all the changes done by the calls to this
   * method will be included in a single runtime-transaction in DataService.
   * This means calls that are nested or executed shortly one after another probably will cut the runtime-transaction even if not explicitly start/commit/rollback is written.<br/>
   * If the user wants to avoid this irregular cut of the runtime-transaction it is suggested to use the methods
   * {@link DataService#startRuntimeTransaction()} {@link DataService#commitRuntimeTransaction()} {@link DataService#rollbackRuntimeTransaction()}
   * as a bracket around all value assignements.
   * 
   * @param child                                           the child to be removed
   * @return                                                key of child-element (see {@link AbstractDsElement#setField(int, AbstractDsElement)}) or STATUS_ADD_CHILDELEMENT_FAILED to indicate
   *                                                        that the child was not removed (but no exceptions occured)
   * @throws ClassCastException                             if the child is a subclassed element (such as pc-network)
   * @throws IllegalArgumentException                       if the element already has got a father
   * @throws NotInConfigurationModeException                if this element or the child has not been worked out currently
   */
  public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
  }

  /**
   * adds a child of type {@link ChannelPhysSensorP2AutomaticSLineWiredElem} to the "sensor" child-group.<br/>
   * <br/>
   * Note: At present it is not guaranteed that all the changes done by the calls to this
   * method will be included in a single runtime-transaction in DataService.
   * This means calls that are nested or executed shortly one after another probably will cut the runtime-transaction even if not explicitly start/commit/rollback is written.<br/>
   * If the user wants to avoid this irregular cut of the runtime-transaction it is suggested to use the methods
   * {@link DataService#startRuntimeTransaction()} {@link DataService#commitRuntimeTransaction()} {@link DataService#rollbackRuntimeTransaction()}
   * as a bracket around all value assignements.
   * 
   * @param child                                           the child to be added
   * @return                                                key of child-element (see {@link AbstractDsElement#setField(int, AbstractDsElement)}) or STATUS_ADD_CHILDELEMENT_FAILED to indicate
   *                                                        that the child was not added (but no exceptions occured)
   * @throws ClassCastException                             if the child is a subclassed element (such as pc-network)
   * @throws IllegalArgumentException                       if the element already has got a father
   * @throws NotInConfigurationModeException                if this element or the child has not been worked out currently
   */
  public int addToSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }

  /**
   * removes a child of type {@link ChannelPhysSensorP2AutomaticSLineWiredElem} from the "sensor" child-group.<br/>
   * Note: At present it is not guaranteed that all the changes done by the calls to this
   * method will be included in a single runtime-transaction in DataService.
   * This means calls that are nested or executed shortly one after another probably will cut the runtime-transaction even if not explicitly start/commit/rollback is written.<br/>
   * If the user wants to avoid this irregular cut of the runtime-transaction it is suggested to use the methods
   * {@link DataService#startRuntimeTransaction()} {@link DataService#commitRuntimeTransaction()} {@link DataService#rollbackRuntimeTransaction()}
   * as a bracket around all value assignements.
   * 
   * @param child                                           the child to be removed
   * @return                                                key of child-element (see {@link AbstractDsElement#setField(int, AbstractDsElement)}) or STATUS_ADD_CHILDELEMENT_FAILED to indicate
   *                                                        that the child was not removed (but no exceptions occured)
   * @throws ClassCastException                             if the child is a subclassed element (such as pc-network)
   * @throws IllegalArgumentException                       if the element already has got a father
   * @throws NotInConfigurationModeException                if this element or the child has not been worked out currently
   */
  public int removeFromSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }

  /**
   * Combines the command interfaces supported by {@link DeviceP2DetectorFDT241Elem}.
   */
  public interface Commands  extends AutoConfigurationInterface.Commands, BaseSounderInterface.Commands, DeviceP2DetectorElem.Commands, DiagnosticDetectorSoilingInterface.Commands, ExternalAiInterface.Commands, InternalAiOperationModeInterface.Commands, MaxCurrentCapabilityInterface.Commands, NoCompensationValueInterface.Commands, PureThermalDeviceInterface.Commands, SintesoVersionInterface.Commands {
  }

  
  /**
   * tries to find the loaded class of the specified name.
   *
   * @param className    the name of the class to be loaded
   * @return             the loaded (or already existing) Java VM class
   * @throws NoClassDefFoundError  if the class does not exist
   */
  static Class loadClass(String className) {
    try {
      // Uses the caller's class loader. A missing class turns into the unchecked
      // NoClassDefFoundError, so the static description build fails and stays null.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
