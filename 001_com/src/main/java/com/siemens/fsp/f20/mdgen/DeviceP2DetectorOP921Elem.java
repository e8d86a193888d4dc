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
 * The F20 element DeviceP2DetectorOP921Elem describes the OP921 detector.
 * It combines a sensor channel, an external accessory channel and the baseSounder channel.
 */
public class DeviceP2DetectorOP921Elem extends DeviceP2DetectorElem implements InternalAiOperationModeInterface, 
                                                                               ExternalAiULInterface, 
                                                                               BaseSounderULInterface, 
                                                                               SintesoVersionInterface, 
                                                                               AutoConfigurationInterface, 
                                                                               DiagnosticDetectorSensitivityInterface, 
                                                                               DeviceWiringInterface, 
                                                                               TSMTestableChamberInterface {
  /**
   * Int slot count covers the inherited int properties plus this element's own; the highest own
   * index is 20, so the count must stay one above it.
   */
  private static final int INT_PROPERTIES_COUNT = 21;

  /**
   * Index of the property <code>sensitivityPercentagePerFoot</code>.
   */
  protected static final int INT_sensitivityPercentagePerFoot = 20;
  /**
   * Long and byte slots are used only by inherited properties; this element adds none of its own.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;
  /**
   * Boolean slots 0 to 3 are inherited and 4 to 8 belong to this element, so the count of 9 must
   * stay one above the highest index.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 9;

  /**
   * Index of the property <code>externalAiOnDetectorOrWalkTest</code>.
   */
  protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

  /**
   * Index of the property <code>fd20mp1_sp1</code>.
   */
  protected static final int BOOLEAN_fd20mp1_sp1 = 5;

  /**
   * Index of the property <code>fd20mp2_0</code>.
   */
  protected static final int BOOLEAN_fd20mp2_0 = 6;

  /**
   * Index of the property <code>isInternalAiOperationDisabled</code>.
   */
  protected static final int BOOLEAN_isInternalAiOperationDisabled = 7;

  /**
   * Index of the property <code>isIsolatorWiringSupported</code>. Flag that signals if isolator
   * wiring is supported for this device or not
   */
  protected static final int BOOLEAN_isIsolatorWiringSupported = 8;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  /**
   * Object slots 13 to 17 belong to this element and lower slots are inherited, so the count of 18
   * must stay one above the highest index.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 18;

  /**
   * Index of the property <code>actualDeviceWiring</code>
   */
  protected static final int OBJECT_actualDeviceWiring = 13;

  /**
   * Index of the property <code>baseSounderDirectActivation</code>. Direct activation of base
   * sounders through this device
   */
  protected static final int OBJECT_baseSounderDirectActivation = 14;

  /**
   * Index of the property <code>baseSounderDirectActivationPriority</code>. Priority of direct
   * activation of base sounders.
   */
  protected static final int OBJECT_baseSounderDirectActivationPriority = 15;

  /**
   * Index of the property <code>configuredDeviceWiring</code>
   */
  protected static final int OBJECT_configuredDeviceWiring = 16;

  /**
   * Index of the property <code>externalAiDirectActivation</code>.
   */
  protected static final int OBJECT_externalAiDirectActivation = 17;
  /**
   * The child groups of this element take indices 4 to 6 after the inherited ones, and they are
   * appended in that order in createElementTypeDescription. The count of 7 therefore equals the
   * inherited groups plus the 3 added here.
   */
  private static final int CHILD_GROUPS_COUNT = 7;

  /**
   * Index of the child group <code>baseSounder</code>. Base sounder of this device.
   */
  protected static final int childGroup_baseSounder = 4;

  /**
   * Index of the child group <code>genericChannel</code>. Generic channel that can be used for an
   * externalAi.
   */
  protected static final int childGroup_genericChannel = 5;

  /**
   * Index of the child group <code>sensor</code>. Smoke sensor channel of the OP921 device.
   */
  protected static final int childGroup_sensor = 6;
  /**
   * The reference list holds one slot even though this element declares no references of its own.
   */
  private static final int REFERENCES_COUNT = 1;
  /**
   * The first entry is the element's own name, followed by every class and interface it derives
   * from. getSuperElements hands out a copy of this array.
   */
  private static final String superElements[] = { "DeviceP2DetectorOP921Elem",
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
                                                  "EposElement",
                                                  "ExchangeDateInterface",
                                                  "ExternalAiBaseInterface",
                                                  "ExternalAiULInterface",
                                                  "FC20Element",
                                                  "InternalAiOperationModeInterface",
                                                  "PairedDeviceInterface",
                                                  "PhysicalElemInterface",
                                                  "QbusInterface",
                                                  "ReferenceableInterface",
                                                  "SintesoVersionInterface",
                                                  "TSMTestableChamberInterface" };
  /**
   * This is created lazily on first use and shared by all instances. The null check before each
   * creation is the only guard against building it twice.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * These Class objects are cached on first lookup by the conditional expressions in
   * createElementTypeDescription, so later property descriptions reuse the same Class instead of
   * looking it up again.
   */
  static Class deviceWiringEnumClass;
  static Class channelDirectActivationEnumClass;
  static Class baseSounderDirectActivationPriorityEnumClass;
  static Class dsElementClass;

  /**
   * Constructor called by the other constructors. Creates the type description on first use.
   * @param dsElementInitializerObject Object holding initialization parameters
   */
  protected DeviceP2DetectorOP921Elem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass must be initialised first, because the type description built below reads the
    // parent's description through DeviceP2DetectorElem.elementTypeDescription().
    super(dsElementInitializerObject);
    // The description is built only while the static field is still null, so all later instances
    // share the first one.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Convenience constructor setting the fields of this element to the given values.
   * @param propertiesAndReferences : Map where the key is the name of the property or the reference
   * and the value is an object of the needed type.
   * @throws QuickletException if the fields could not be set
   */
  public DeviceP2DetectorOP921Elem(Map propertiesAndReferences) throws QuickletException {
    // The feature arrays must exist before setFields writes into them, which is why initArrays
    // runs between the delegated constructor and setFields.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor which creates a new element and passes the provided DecodeData instance to the
   * decode() method.
   * @param buffer A DecodeData instance.
   * @throws QuickletException if decoding fails
   */
  public DeviceP2DetectorOP921Elem(DecodeData buffer) throws QuickletException {
    // Arrays are allocated and defaulted before decode, so values that are not present in the
    // buffer keep the defaults from initDerivedPropertiesArrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Default constructor.
   * @throws QuickletException if the initialization fails
   */
  public DeviceP2DetectorOP921Elem() throws QuickletException {
    // The element starts with only the defaults set in initDerivedPropertiesArrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Method used to create an object holding the Meta-Data information of this element.
   */
  private static void createElementTypeDescription() {
    // These are positions in propertyList, not in the feature arrays. Entries 8 and 9 are
    // hwSalesChannel and hwType, which redefine properties the parent already describes.
    int[] overwrittenPropertyIndexList = new int[] { 8, 9 };
    // The size must match the 13 entries filled below, numbered 0 to 12.
    PropertyDescription[] propertyList = new PropertyDescription[13];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // The size must match the three child groups baseSounder, genericChannel and sensor.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
    try {
      // Each description pairs a feature-array slot with a property-list index, starting at 41 for
      // this element. The setters read their description back through that property-list index.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("actualDeviceWiring", ElementPropertyType.ENUM,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, true, 1, 1, false,
                                                                                    OBJECT_actualDeviceWiring, 41,
                                                                                    deviceWiringEnumClass == null?
                                                                                    deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")
                                                                                    :deviceWiringEnumClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(), 
                                                                                    DeviceWiringEnum.UNDEFINED);

      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivation", ElementPropertyType.ENUM,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, false, 1, 1, false,
                                                                                    OBJECT_baseSounderDirectActivation, 42,
                                                                                    channelDirectActivationEnumClass == null?
                                                                                    channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")
                                                                                    :channelDirectActivationEnumClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(), 
                                                                                    ChannelDirectActivationEnum.NO_ACTIVATION);

      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivationPriority", ElementPropertyType.ENUM,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, true, 1, 1, false,
                                                                                    OBJECT_baseSounderDirectActivationPriority, 43,
                                                                                    baseSounderDirectActivationPriorityEnumClass == null?
                                                                                    baseSounderDirectActivationPriorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum")
                                                                                    :baseSounderDirectActivationPriorityEnumClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(), 
                                                                                    BaseSounderDirectActivationPriorityEnum.PRIO1_ACTIVATION);

      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("configuredDeviceWiring", ElementPropertyType.ENUM,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, true, 1, 1, false,
                                                                                    OBJECT_configuredDeviceWiring, 44,
                                                                                    deviceWiringEnumClass == null?
                                                                                    deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")
                                                                                    :deviceWiringEnumClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(), 
                                                                                    DeviceWiringEnum.UNDEFINED);

      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("externalAiDirectActivation", ElementPropertyType.ENUM,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, false, 1, 1, false,
                                                                                    OBJECT_externalAiDirectActivation, 45,
                                                                                    channelDirectActivationEnumClass == null?
                                                                                    channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")
                                                                                    :channelDirectActivationEnumClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(), 
                                                                                    ChannelDirectActivationEnum.NO_ACTIVATION);

      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, true, 1, 1, false,
                                                                                    BOOLEAN_externalAiOnDetectorOrWalkTest, 46,
                                                                                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                    null);

      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, true, 1, 1, false,
                                                                                    BOOLEAN_fd20mp1_sp1, 47,
                                                                                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                    null);

      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, true, 1, 1, false,
                                                                                    BOOLEAN_fd20mp2_0, 48,
                                                                                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                    null);

      // The slot 15 given here is the same inherited int slot that initDerivedPropertiesArrays
      // defaults to 2.
      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel", ElementPropertyType.INT,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, true, 1, 1, false,
                                                                                    15, 49,
                                                                                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                    null);

      // The slot 7 given here is the same inherited int slot that initDerivedPropertiesArrays
      // defaults to 192.
      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, true, 1, 1, false,
                                                                                    7, 50,
                                                                                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                    null);

      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, true, 1, 1, false,
                                                                                    BOOLEAN_isInternalAiOperationDisabled, 51,
                                                                                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                    null);

      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("isIsolatorWiringSupported", ElementPropertyType.BOOLEAN,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false, true, 1, 1, false,
                                                                                    BOOLEAN_isIsolatorWiringSupported, 52,
                                                                                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                    null);

      // This is the only PROCESS property of this element; all the others are CONFIG. Its setter
      // does not call storePersistentValue.
      propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("sensitivityPercentagePerFoot", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                                                                                    FeatureCategory.PROCESS,
                                                                                    false, true, 1, 1, false,
                                                                                    INT_sensitivityPercentagePerFoot, 53,
                                                                                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                    null);

    } catch (RuntimeException e) {
      // Any runtime failure while building a property description is logged and rethrown, so the
      // element type never ends up with a partial description. Child group creation below sits
      // outside this handler.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceP2DetectorOP921Elem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorOP921Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

      // The three child groups follow the property list numbering, at list indices 59 to 61.
      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("baseSounder", FeatureCategory.CONFIG, "ChannelPhysSounderP2BaseULElem",
                                                                true, 0, 1, true,  childGroup_baseSounder, 59, dsElementClass == null?
                                                                                                               dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                                                                                                               :dsElementClass,
                                                                                                               AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("genericChannel", FeatureCategory.CONFIG, "ChannelPhysOutputExternalAiP2HSeriesElem",
                                                                true, 0, 1, true,  childGroup_genericChannel, 60, dsElementClass == null?
                                                                                                               dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                                                                                                               :dsElementClass,
                                                                                                               AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      // The sensor group is the one that getSensor reads with getSingle, while the other two
      // groups are read as arrays.
      childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticOpticalFDULElem",
                                                                true, 1, 1, false,  childGroup_sensor, 61, dsElementClass == null?
                                                                                                               dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                                                                                                               :dsElementClass,
                                                                                                               AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // These commands, together with the descriptions built above, go into this element's type
    // description.
    CommandInfo [] commandInfos = new CommandInfo [] {
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqReportParameterSet,
      CommandPoolImpl.rqReportSensitivity,
      CommandPoolImpl.rqSetCustomerText
    };
    // Inherited properties are merged with this element's own properties. The two overwritten
    // entries are not counted twice. For example, if the parent has 40 properties, the merged list
    // has 40 + 13 - 2 = 51 entries.
    PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
    List newPropertys = copyFeatureList(fatherProperties,
                                        propertyList,
                                        overwrittenPropertyIndexList,
                                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The array passed in is sized to the same count as the merged list, so toArray fills it
    // exactly.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
                                            new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
    // The parent's references come first, followed by this element's own references, of which
    // there are none here.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
    // The parent's child groups come first, so this element's groups follow them. This ordering is
    // what makes childGroup indices 4 to 6 valid.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // The assignment is the last step, so the static field stays null if any earlier step throws.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                                                            commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_UL,
                                                                                            "DeviceP2DetectorOP921Elem", false, 69);
  }

  /**
   * Initializes the <code>ElementFeatureArray</code> for this element.
   */
  private void initArrays() {
    // This replaces any arrays the superclass may have set up with arrays large enough for this
    // element's slot counts.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Defaults are applied only after every array exists, because the defaults write into those
    // arrays.
    initDerivedPropertiesArrays();
  }

  /**
   * Initializes defaults for properties of this element and its super elements.
   */
  protected void initDerivedPropertiesArrays() {
    // The parent's defaults are applied first, so the assignments below override inherited
    // defaults such as int slots 15 and 7.
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
    featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
    featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
    featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
    featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = true;

    // This is the initial value of the process property until setSensitivityPercentagePerFoot or
    // decoding changes it.
    featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
    // defaults of the inherited hwSalesChannel and hwType properties
    featureArray.intProperties[15] = 2;
    featureArray.intProperties[7] = 192;
  }

  /**
   * Returns an ElementTypeDescription Object which describes the layout of this element.
   * @return The description of the type of the element.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // This returns the shared static description. Every constructor path has created it before an
    // instance can call this method.
    return elementTypeDescription;
  }

  /**
   * Returns the ElementTypeDescription Object describing the layout of this element. Also available
   * as static method.
   * @return The description of the type of the element.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // The static accessor can be called before any instance exists, so it builds the description
    // itself when needed.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Gets the names of all super elements of this element, <i>including</i> the name of the element
   * itself.
   * @return All names in a String[]
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Getter for actualDeviceWiring.
   * @return value
   */
  public DeviceWiringEnum getActualDeviceWiring() {
    // This returns null until a value has been set or decoded, because initDerivedPropertiesArrays
    // sets no default for this slot.
    return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_actualDeviceWiring];
  }

  /**
   * Getter for baseSounderDirectActivation.
   * @return value
   */
  public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
    return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
  }

  /**
   * Getter for baseSounderDirectActivationPriority.
   * @return value
   */
  public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationPriority() {
    return (BaseSounderDirectActivationPriorityEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority];
  }

  /**
   * Getter for configuredDeviceWiring.
   * @return value
   */
  public DeviceWiringEnum getConfiguredDeviceWiring() {
    return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_configuredDeviceWiring];
  }

  /**
   * Getter for externalAiDirectActivation.
   * @return value
   */
  public ChannelDirectActivationEnum getExternalAiDirectActivation() {
    return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
  }

  /**
   * Getter for externalAiOnDetectorOrWalkTest.
   * @return value
   */
  public boolean getExternalAiOnDetectorOrWalkTest() {
    return (featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]);
  }

  /**
   * Getter for fd20mp1_sp1.
   * @return value
   */
  public boolean getFd20mp1_sp1() {
    return (featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]);
  }

  /**
   * Getter for fd20mp2_0.
   * @return value
   */
  public boolean getFd20mp2_0() {
    return (featureArray.booleanProperties[BOOLEAN_fd20mp2_0]);
  }

  /**
   * Getter for isInternalAiOperationDisabled.
   * @return value
   */
  public boolean getIsInternalAiOperationDisabled() {
    return (featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]);
  }

  /**
   * Getter for isIsolatorWiringSupported.
   * @return value
   */
  public boolean getIsIsolatorWiringSupported() {
    return (featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]);
  }

  /**
   * Getter for sensitivityPercentagePerFoot.
   * @return value
   */
  public int getSensitivityPercentagePerFoot() {
    return (featureArray.intProperties[INT_sensitivityPercentagePerFoot]);
  }

  /**
   * Setter for actualDeviceWiring.
   * @param value new value
   * @return flag if setting was successful (true) , false if persistency could not be ensured
   */
  public final boolean setActualDeviceWiring(DeviceWiringEnum value) {

    // The compare, write, persist and notify steps run under the element's lock, so concurrent
    // setters cannot interleave on this element.
    synchronized (this) {
      // A null value throws NullPointerException here. An unchanged value skips both persistence
      // and the watch notification.
      if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
        featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;

        // If storing fails, the new value stays in memory and watches are not notified, but the
        // method reports false.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  /**
   * Setter for baseSounderDirectActivationPriority.
   * @param value new value
   * @return flag if setting was successful (true) , false if persistency could not be ensured
   */
  public final boolean setBaseSounderDirectActivationPriority(BaseSounderDirectActivationPriorityEnum value) {

    synchronized (this) {
      if (!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority])) {
        featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  /**
   * Setter for configuredDeviceWiring.
   * @param value new value
   * @return flag if setting was successful (true) , false if persistency could not be ensured
   */
  public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value) {

    synchronized (this) {
      if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
        featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  /**
   * Setter for externalAiOnDetectorOrWalkTest.
   * @param value new value
   * @return flag if setting was successful (true) , false if persistency could not be ensured
   */
  public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {

    synchronized (this) {
      // Setting the value it already holds neither persists it nor notifies watches.
      if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  /**
   * Setter for fd20mp1_sp1.
   * @param value new value
   * @return flag if setting was successful (true) , false if persistency could not be ensured
   */
  public final boolean setFd20mp1_sp1(boolean value) {

    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  /**
   * Setter for fd20mp2_0.
   * @param value new value
   * @return flag if setting was successful (true) , false if persistency could not be ensured
   */
  public final boolean setFd20mp2_0(boolean value) {

    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  /**
   * Setter for isInternalAiOperationDisabled.
   * @param value new value
   * @return flag if setting was successful (true) , false if persistency could not be ensured
   */
  public final boolean setIsInternalAiOperationDisabled(boolean value) {

    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  /**
   * Setter for isIsolatorWiringSupported.
   * @param value new value
   * @return flag if setting was successful (true) , false if persistency could not be ensured
   */
  public final boolean setIsIsolatorWiringSupported(boolean value) {

    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
        featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  /**
   * Setter for sensitivityPercentagePerFoot. The value is not stored persistently.
   * @param value new value
   * @return always true
   */
  public final boolean setSensitivityPercentagePerFoot(int value) {

    // The value is not persisted and the method never returns false. Watches are notified only
    // when the value actually changes.
    synchronized (this) {
      if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
        featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;

        notifyElementWatches();
      }
    }

    return true;
  }

  /**
   * Returns the children of the child group <code>baseSounder</code> as an array.
   * @return The array of children in this collection.
   */
  public ChannelPhysSounderP2BaseULElem[] getBaseSounder() {
    // Children are returned as a fresh array. An empty group yields an array of length 0.
    return (ChannelPhysSounderP2BaseULElem[])featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseULElem[0], childGroup_baseSounder);
  }

  /**
   * Returns the children of the child group <code>genericChannel</code> as an array.
   * @return The array of children in this collection.
   */
  public ChannelPhysOutputExternalAiP2HSeriesElem[] getGenericChannel() {
    return (ChannelPhysOutputExternalAiP2HSeriesElem[])featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2HSeriesElem[0],
                                                                                           childGroup_genericChannel);
  }

  /**
   * Returns the child of the child group <code>sensor</code>.
   * @return The single child of this collection.
   */
  public ChannelPhysSensorP2AutomaticOpticalFDULElem getSensor() {
    // This reads the group as holding exactly one child, unlike the array getters of the other two
    // groups.
    return (ChannelPhysSensorP2AutomaticOpticalFDULElem)featureArray.childGroupList.getSingle(childGroup_sensor);
  }

  /**
   * Adds a child to the child group <code>baseSounder</code>.
   * @param child A new child.
   * @throws ClassCastException If the parameter does not support the supertype
   * {@link com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseULElem}.
   * @throws IllegalArgumentException If the parameter is invalid.
   * @throws NotInConfigurationModeException If the element is not in configuration mode.
   * @return The index of the added child.
   */
  public int addToBaseSounder(ChannelPhysSounderP2BaseULElem child)
                       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group description is taken from the static accessor, so it works even if the instance
    // description has not been touched yet.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
  }

  /**
   * Removes a child from the child group <code>baseSounder</code>.
   * @param child Child to be removed.
   * @throws ClassCastException If the parameter does not support the supertype
   * {@link com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseULElem}.
   * @throws IllegalArgumentException If the parameter is invalid.
   * @throws NotInConfigurationModeException If the element is not in configuration mode.
   * @return Index of the removed child.
   */
  public int removeFromBaseSounder(ChannelPhysSounderP2BaseULElem child)
                            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
  }

  /**
   * Adds a child to the child group <code>genericChannel</code>.
   * @param child A new child.
   * @throws ClassCastException If the parameter does not support the supertype
   * {@link com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2HSeriesElem}.
   * @throws IllegalArgumentException If the parameter is invalid.
   * @throws NotInConfigurationModeException If the element is not in configuration mode.
   * @return The index of the added child.
   */
  public int addToGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem child) throws ClassCastException, IllegalArgumentException,
                                                                                      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
  }

  /**
   * Removes a child from the child group <code>genericChannel</code>.
   * @param child Child to be removed.
   * @throws ClassCastException If the parameter does not support the supertype
   * {@link com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2HSeriesElem}.
   * @throws IllegalArgumentException If the parameter is invalid.
   * @throws NotInConfigurationModeException If the element is not in configuration mode.
   * @return Index of the removed child.
   */
  public int removeFromGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem child) throws ClassCastException, IllegalArgumentException,
                                                                                             NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
  }

  /**
   * Adds a child to the child group <code>sensor</code>.
   * @param child A new child.
   * @throws ClassCastException If the parameter does not support the supertype
   * {@link com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2AutomaticOpticalFDULElem}.
   * @throws IllegalArgumentException If the parameter is invalid.
   * @throws NotInConfigurationModeException If the element is not in configuration mode.
   * @return The index of the added child.
   */
  public int addToSensor(ChannelPhysSensorP2AutomaticOpticalFDULElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }

  /**
   * Removes a child from the child group <code>sensor</code>.
   * @param child Child to be removed.
   * @throws ClassCastException If the parameter does not support the supertype
   * {@link com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2AutomaticOpticalFDULElem}.
   * @throws IllegalArgumentException If the parameter is invalid.
   * @throws NotInConfigurationModeException If the element is not in configuration mode.
   * @return Index of the removed child.
   */
  public int removeFromSensor(ChannelPhysSensorP2AutomaticOpticalFDULElem child)
                       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }

  /**
   * A missing class is turned into an Error. Lookups run during static description building, where
   * a checked exception cannot be declared.
   */
  static Class classForName(String className) {
    try { 
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Commands supported by this element.
   */
  public interface Commands extends
    com.siemens.fsp.f20.mdgen.AutoConfigurationInterface.Commands,
    com.siemens.fsp.f20.mdgen.BaseSounderULInterface.Commands,
    com.siemens.fsp.f20.mdgen.DeviceP2DetectorElem.Commands,
    com.siemens.fsp.f20.mdgen.DeviceWiringInterface.Commands,
    com.siemens.fsp.f20.mdgen.DiagnosticDetectorSensitivityInterface.Commands,
    com.siemens.fsp.f20.mdgen.ExternalAiULInterface.Commands,
    com.siemens.fsp.f20.mdgen.InternalAiOperationModeInterface.Commands,
    com.siemens.fsp.f20.mdgen.SintesoVersionInterface.Commands,
    com.siemens.fsp.f20.mdgen.TSMTestableChamberInterface.Commands
  {
  }
}
