/*
 * Defines a detector element type that extends DeviceP2DetectorElem with two int, six boolean and
 * four enum properties plus five child groups, keeping their values in slots of the inherited
 * featureArray. Its metadata is one static ElementTypeDescription, built lazily by appending this
 * class's property, reference and child-group descriptions to the parent's. Each public
 * constructor runs the protected one, which builds that description if it is still null, then
 * allocates the feature arrays and writes defaults, and only then loads values from a map or a
 * decoded buffer. Setters change a slot only when the value differs, some persist it, then watches
 * are notified.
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
 * Every interface listed here also appears by name in superElements, and the nested Commands
 * interface extends the Commands of each of them together with the parent's.
 */
public class DeviceP2DetectorOOHC740Elem extends
    com.siemens.fsp.f20.mdgen.DeviceP2DetectorElem implements
    com.siemens.fsp.f20.mdgen.ExternalAiInterface,
    com.siemens.fsp.f20.mdgen.InternalAiOperationModeInterface,
    com.siemens.fsp.f20.mdgen.ExternalAiOperationModeInterface,
    com.siemens.fsp.f20.mdgen.BaseSounderInterface,
    com.siemens.fsp.f20.mdgen.SintesoVersionInterface,
    com.siemens.fsp.f20.mdgen.AutoConfigurationInterface,
    com.siemens.fsp.f20.mdgen.LimitSwitchInterface,
    com.siemens.fsp.f20.mdgen.DiagnosticDetectorSoilingInterface,
    com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface {

  /**
   * the number of int properties of this element
   */
  private final static int INT_PROPERTIES_COUNT = 22;

  /**
   * property index for property compensationValue
   */
  protected final static int INT_compensationValue = 20;

  /**
   * property index for property operatingYears
   */
  protected final static int INT_operatingYears = 21;

  /**
   * the number of long properties of this element
   */
  private final static int LONG_PROPERTIES_COUNT = 5;

  /**
   * the number of boolean properties of this element
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 10;

  /**
   * property index for property externalAiOnDetectorOrWalkTest
   */
  protected final static int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

  /**
   * property index for property fd20mp1_sp1
   */
  protected final static int BOOLEAN_fd20mp1_sp1 = 5;

  /**
   * property index for property fd20mp2_0
   */
  protected final static int BOOLEAN_fd20mp2_0 = 6;

  /**
   * property index for property is1500mASupported
   */
  protected final static int BOOLEAN_is1500mASupported = 7;

  /**
   * property index for property isExternalAiOperationDisabled
   */
  protected final static int BOOLEAN_isExternalAiOperationDisabled = 8;

  /**
   * property index for property isInternalAiOperationDisabled
   */
  protected final static int BOOLEAN_isInternalAiOperationDisabled = 9;

  /**
   * the number of byte properties of this element
   */
  private final static int BYTE_PROPERTIES_COUNT = 1;

  /**
   * the number of object properties of this element
   */
  private final static int OBJECT_PROPERTIES_COUNT = 17;

  /**
   * property index for property baseSounderDirectActivation
   */
  protected final static int OBJECT_baseSounderDirectActivation = 13;

  /**
   * property index for property baseSounderDirectActivationMode
   */
  protected final static int OBJECT_baseSounderDirectActivationMode = 14;

  /**
   * property index for property compensationLevel
   */
  protected final static int OBJECT_compensationLevel = 15;

  /**
   * property index for property externalAiDirectActivation
   */
  protected final static int OBJECT_externalAiDirectActivation = 16;

  /**
   * the number of childgroups of this element
   */
  private final static int CHILD_GROUPS_COUNT = 9;

  /**
   * child group index for childgroup baseSounder
   */
  protected final static int childGroup_baseSounder = 4;

  /**
   * child group index for childgroup externalAi
   */
  protected final static int childGroup_externalAi = 5;

  /**
   * child group index for childgroup inputP2LimitSwitch
   */
  protected final static int childGroup_inputP2LimitSwitch = 6;

  /**
   * child group index for childgroup sensor
   */
  protected final static int childGroup_sensor = 7;

  /**
   * child group index for childgroup sensorGas
   */
  protected final static int childGroup_sensorGas = 8;

  /**
   * the number of references of this element
   */
  private final static int REFERENCES_COUNT = 1;

  /**
   * Returned only as a copy by getSuperElements; the first entry is this class's own name and the
   * remaining names of its superclasses and interfaces follow in ascending order.
   */
  private final static java.lang.String[] superElements = { "DeviceP2DetectorOOHC740Elem",
                                                           "ApplicationObjectInterface",
                                                           "AutoConfigurationInterface",
                                                           "BACnetIntrinsicReportingInterface",
                                                           "BACnetLifeSafetyInterface",
                                                           "BACnetLifeSafetyZoneInterface",
                                                           "BACnetStructuredViewInterface",
                                                           "BaseSounderInterface",
                                                           "ConfigurationAppendixableInterface",
                                                           "CustomerTextDerivableInterface",
                                                           "DeviceElem", "DeviceInterface",
                                                           "DeviceP2DetectorElem", "DeviceP2Elem",
                                                           "DiagnosticDetectorSoilingInterface",
                                                           "EposElement", "ExchangeDateInterface",
                                                           "ExternalAiBaseInterface",
                                                           "ExternalAiInterface",
                                                           "ExternalAiOperationModeInterface",
                                                           "FC20Element",
                                                           "InternalAiOperationModeInterface",
                                                           "LimitSwitchInterface",
                                                           "MaxCurrentCapabilityInterface",
                                                           "PairedDeviceInterface",
                                                           "PhysicalElemInterface",
                                                           "QbusInterface",
                                                           "ReferenceableInterface",
                                                           "SintesoVersionInterface"           };

  /**
   * the ElementTypeDescription of this element
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * creates an instance of this element <br>
   *
   * @param dsElementInitializerObject needed as parameter by parent constructor only
   */
  protected DeviceP2DetectorOOHC740Elem(DsElementInitializerObject dsElementInitializerObject) {
    // Only the parent constructor runs on this path and no feature arrays are allocated here, so
    // any caller of this protected constructor must set up featureArray itself, as the public
    // constructors do through initArrays.
    super(dsElementInitializerObject);
    // The first construction builds the shared description and later ones skip it because the
    // static field is then non-null; if building throws, the field stays null and the next
    // construction tries again.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * creates an DeviceP2DetectorOOHC740Elem instance <br>
   *
   * @param propertiesAndReferences the property and reference values to set
   * @exception QuickletException error
   */
  public DeviceP2DetectorOOHC740Elem(Map propertiesAndReferences) throws QuickletException {
    // The argument can only be the inherited static initializer object, since an explicit
    // this(...) call cannot refer to instance state; this chain guarantees the type description
    // exists before any arrays are created.
    this(dsElementInitializerObject);
    // Allocation and defaults come first so that setFields works on fully sized featureArray
    // arrays rather than unset ones.
    initArrays();
    // Map values are applied after the defaults from initDerivedPropertiesArrays, so the defaults
    // are what this instance holds before setFields runs.
    setFields(propertiesAndReferences);
  }

  /**
   * used to create an element from encoded data.
   * <p>
   *
   * @param buffer Buffer containing the elements data
   * @exception QuickletException error
   */
  public DeviceP2DetectorOOHC740Elem(DecodeData buffer) throws QuickletException {
    // Same chain as the map constructor: the type description is built before the arrays, and the
    // arrays before any data is read.
    this(dsElementInitializerObject);
    initArrays();
    // Decoding needs the arrays allocated by initArrays, which is why that call precedes it.
    decode(buffer);
  }

  /**
   * creates an instance of this element
   *
   * @exception QuickletException error
   */
  public DeviceP2DetectorOOHC740Elem() throws QuickletException {
    // Leaves the element holding only the defaults written by initDerivedPropertiesArrays.
    this(dsElementInitializerObject);
    initArrays();

  }

  /**
   * Filled by classForName on first use in createElementTypeDescription; both the
   * baseSounderDirectActivation and externalAiDirectActivation descriptions read it, so the class
   * lookup happens once.
   */
  static Class channelDirectActivationEnumClass;

  /**
   * Cached enum class for the baseSounderDirectActivationMode description, assigned on the first
   * build only.
   */
  static Class alertEvacModeEnumClass;

  /**
   * Cached enum class for the compensationLevel description, assigned on the first build only.
   */
  static Class compensationLevelEnumClass;

  /**
   * Cached class passed to all five child-group descriptions; only the first of them performs the
   * lookup.
   */
  static Class dsElementClass;

  /**
   * creates the ElementTypeDescription.
   */
  private static void createElementTypeDescription() {
    // Entries 8 and 9 of propertyList are hwSalesChannel and hwType, which point at int slots 15
    // and 7 below this class's own INT_compensationValue; the size arithmetic further down
    // subtracts this array's length of 2.
    int[] overwrittenPropertyIndexList = { 8, 9 };
    // first list the properties of the element

    PropertyDescription[] propertyList = new PropertyDescription[14];
    // Empty, so the merged reference list ends up equal to the parent's; REFERENCES_COUNT still
    // sizes the per-instance reference list separately.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // 9 minus 4 leaves five slots, one for each group declared below with indices 4 through 8.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 4];

    // Only the property descriptions are guarded; a failure while building the child groups or
    // merging the lists propagates without this logging.
    try {

      // baseSounderDirectActivation
      propertyList[0] = elementServices.createPropertyDescription(
                                                           "baseSounderDirectActivation",
                                                           ElementPropertyType.ENUM,
                                                           FeatureCategory.CONFIG, false, false, 1,
                                                           1, false, OBJECT_baseSounderDirectActivation,
                                                           41,
                                                           (channelDirectActivationEnumClass == null)
                                                           ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"))
                                                           : channelDirectActivationEnumClass,
                                                           elementServices.getFeatureCodecEnum(),
                                                           com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum.NO_ACTIVATION);

      // baseSounderDirectActivationMode
      propertyList[1] = elementServices.createPropertyDescription(
                                                           "baseSounderDirectActivationMode",
                                                           ElementPropertyType.ENUM,
                                                           FeatureCategory.CONFIG, false, true, 1, 1,
                                                           false, OBJECT_baseSounderDirectActivationMode,
                                                           42,
                                                           (alertEvacModeEnumClass == null)
                                                           ? (alertEvacModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum"))
                                                           : alertEvacModeEnumClass,
                                                           elementServices.getFeatureCodecEnum(),
                                                           com.siemens.fsp.f20.mdgen.AlertEvacModeEnum.EVAC);

      // compensationLevel
      propertyList[2] = elementServices.createPropertyDescription(
                                                           "compensationLevel",
                                                           ElementPropertyType.ENUM,
                                                           FeatureCategory.PROCESS, false, true, 1,
                                                           1, false, OBJECT_compensationLevel,
                                                           43,
                                                           (compensationLevelEnumClass == null)
                                                           ? (compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum"))
                                                           : compensationLevelEnumClass,
                                                           elementServices.getFeatureCodecEnum(),
                                                           com.siemens.fsp.f20.mdgen.CompensationLevelEnum.NORMAL);

      // compensationValue
      propertyList[3] = elementServices.createPropertyDescription(
                                                           "compensationValue",
                                                           ElementPropertyType.INT,
                                                           FeatureCategory.PROCESS, false, true, 1,
                                                           1, false, INT_compensationValue,
                                                           44,
                                                           int.class, elementServices.getFeatureCodecInt(),
                                                           null);

      // externalAiDirectActivation
      propertyList[4] = elementServices.createPropertyDescription(
                                                           "externalAiDirectActivation",
                                                           ElementPropertyType.ENUM,
                                                           FeatureCategory.CONFIG, false, false, 1,
                                                           1, false, OBJECT_externalAiDirectActivation,
                                                           45,
                                                           (channelDirectActivationEnumClass == null)
                                                           ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"))
                                                           : channelDirectActivationEnumClass,
                                                           elementServices.getFeatureCodecEnum(),
                                                           com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum.NO_ACTIVATION);

      // externalAiOnDetectorOrWalkTest
      propertyList[5] = elementServices.createPropertyDescription(
                                                           "externalAiOnDetectorOrWalkTest",
                                                           ElementPropertyType.BOOLEAN,
                                                           FeatureCategory.CONFIG, false, true, 1,
                                                           1, false, BOOLEAN_externalAiOnDetectorOrWalkTest,
                                                           46,
                                                           boolean.class,
                                                           elementServices.getFeatureCodecBoolean(),
                                                           null);

      // fd20mp1_sp1
      propertyList[6] = elementServices.createPropertyDescription(
                                                           "fd20mp1_sp1", ElementPropertyType.BOOLEAN,
                                                           FeatureCategory.CONFIG, false, true, 1, 1,
                                                           false, BOOLEAN_fd20mp1_sp1,
                                                           47, boolean.class,
                                                           elementServices.getFeatureCodecBoolean(),
                                                           null);

      // fd20mp2_0
      propertyList[7] = elementServices.createPropertyDescription(
                                                           "fd20mp2_0", ElementPropertyType.BOOLEAN,
                                                           FeatureCategory.CONFIG, false, true, 1, 1,
                                                           false, BOOLEAN_fd20mp2_0,
                                                           48, boolean.class,
                                                           elementServices.getFeatureCodecBoolean(),
                                                           null);

      // hwSalesChannel
      propertyList[8] = elementServices.createPropertyDescription(
                                                           "hwSalesChannel",
                                                           ElementPropertyType.INT,
                                                           FeatureCategory.CONFIG, false, true, 1, 1,
                                                           false, 15,
                                                           49,
                                                           int.class, elementServices.getFeatureCodecInt(),
                                                           null);

      // hwType
      propertyList[9] = elementServices.createPropertyDescription(
                                                           "hwType", ElementPropertyType.INT,
                                                           FeatureCategory.CONFIG, false, true, 1, 1,
                                                           false, 7,
                                                           50, int.class,
                                                           elementServices.getFeatureCodecInt(), null);

      // is1500mASupported
      propertyList[10] = elementServices.createPropertyDescription(
                                                           "is1500mASupported",
                                                           ElementPropertyType.BOOLEAN,
                                                           FeatureCategory.CONFIG, false, true, 1, 1,
                                                           false, BOOLEAN_is1500mASupported,
                                                           51,
                                                           boolean.class,
                                                           elementServices.getFeatureCodecBoolean(),
                                                           null);

      // isExternalAiOperationDisabled
      propertyList[11] = elementServices.createPropertyDescription(
                                                           "isExternalAiOperationDisabled",
                                                           ElementPropertyType.BOOLEAN,
                                                           FeatureCategory.CONFIG, false, true, 1, 1,
                                                           false, BOOLEAN_isExternalAiOperationDisabled,
                                                           52,
                                                           boolean.class,
                                                           elementServices.getFeatureCodecBoolean(),
                                                           null);

      // isInternalAiOperationDisabled
      propertyList[12] = elementServices.createPropertyDescription(
                                                           "isInternalAiOperationDisabled",
                                                           ElementPropertyType.BOOLEAN,
                                                           FeatureCategory.CONFIG, false, true, 1, 1,
                                                           false, BOOLEAN_isInternalAiOperationDisabled,
                                                           53,
                                                           boolean.class,
                                                           elementServices.getFeatureCodecBoolean(),
                                                           null);

      // operatingYears
      propertyList[13] = elementServices.createPropertyDescription(
                                                           "operatingYears",
                                                           
                                                           ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                                                           FeatureCategory.PROCESS, false, true, 1, 1,
                                                           false, INT_operatingYears,
                                                           54,
                                                           int.class, elementServices.getFeatureCodecInt(),
                                                           null);

    }
    catch (RuntimeException e) {
      // Formats the ERR_MSG_ELEM_STATIC_PROPERTYINIT template with this class's name and the
      // caught exception.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[] {"DeviceP2DetectorOOHC740Elem"}, e);
      // Logged at ERROR before rethrowing, so the failure is recorded even if a caller swallows
      // the exception.
      log.logp(Level.ERROR, "DeviceP2DetectorOOHC740Elem", "static()",
               msg.toString());
      // Throwing here skips the final assignment, so elementTypeDescription stays null and a later
      // constructor or static accessor call retries the whole build.
      throw new RuntimeException(msg);
    }
    // now the childgroups
    childGroupList[0]
        =
        elementServices.createChildGroupDescription("baseSounder",
                                                    FeatureCategory.CONFIG,
                                                    "ChannelPhysSounderP2BaseElem", true, 0, 1,
                                                    true, childGroup_baseSounder,
                                                    60,
                                                    (dsElementClass == null)
                                                    ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                                    : dsElementClass,
                                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Same shape as the baseSounder group, passing 0, 1, true; the matching getter getExternalAi
    // returns an array rather than a single child.
    childGroupList[1]
        =
        elementServices.createChildGroupDescription("externalAi",
                                                    FeatureCategory.CONFIG,
                                                    "ChannelPhysOutputExternalAiP2Elem", true, 0,
                                                    1, true, childGroup_externalAi,
                                                    61,
                                                    (dsElementClass == null)
                                                    ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                                    : dsElementClass,
                                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // inputP2LimitSwitch, sensor and sensorGas pass 1, 1, false where baseSounder and externalAi
    // pass 0, 1, true; their getters correspondingly use getSingle instead of toArray.
    childGroupList[2]
        =
        elementServices.createChildGroupDescription("inputP2LimitSwitch",
                                                    FeatureCategory.CONFIG, "ChannelPhysInputP2LimitSwitchElem", true,
                                                    1, 1, false, childGroup_inputP2LimitSwitch,
                                                    62,
                                                    (dsElementClass == null)
                                                    ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                                    : dsElementClass,
                                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Group index childGroup_sensor is 7; the child type is given by name as a string, not as a
    // class reference.
    childGroupList[3]
        =
        elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG,
                                                    "ChannelPhysSensorP2AutomaticSLineWiredElem", true, 1, 1,
                                                    false, childGroup_sensor,
                                                    63,
                                                    (dsElementClass == null)
                                                    ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                                    : dsElementClass,
                                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Last of the five groups, filling childGroupList[4] with group index 8, the highest index
    // CHILD_GROUPS_COUNT allows.
    childGroupList[4]
        =
        elementServices.createChildGroupDescription("sensorGas", FeatureCategory.CONFIG,
                                                    "ChannelPhysSensorP2GasElem", true, 1, 1, false,
                                                    childGroup_sensorGas,
                                                    64,
                                                    (dsElementClass == null)
                                                    ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                                    : dsElementClass,
                                                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
// end childgroups

    CommandInfo[] commandInfos =  {CommandPoolImpl.rqDisableRawDataLogging,
                                   CommandPoolImpl.rqEnableRawDataSet1Logging,
                                   CommandPoolImpl.rqEnableRawDataSet2Logging,
                                   CommandPoolImpl.rqEnableRawDataSet3Logging,
                                   CommandPoolImpl.rqRemoveDevice,
                                   CommandPoolImpl.rqReportSoiling,
                                   CommandPoolImpl.rqSetCustomerText};

    // The parent's static description supplies the base property, reference and child-group lists
    // that this class's entries are merged into.
    PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.DeviceP2DetectorElem.elementTypeDescription().
        getPropertyList();
    // copyFeatureList receives the parent list, this class's 14 entries, the overwritten positions
    // and the expected size; for example, 30 parent properties give 30 + 14 - 2 = 42.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                        fatherProperties.length + propertyList.length
                                        - overwrittenPropertyIndexList.length);
    // The typed target array has exactly that expected size, so List.toArray fills it in place
    // when the merged list has that many entries and allocates a new array otherwise.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                                                             - overwrittenPropertyIndexList.length]);

    // References are concatenated rather than merged, since this class overrides none.
    ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.DeviceP2DetectorElem.elementTypeDescription().
        getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    // Parent references first, then this class's (none), so parent reference positions are
    // unchanged in the merged list.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // Child groups are likewise concatenated without overrides.
    ChildGroupDescription[] fatherChildGroups =
        com.siemens.fsp.f20.mdgen.DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    // Parent groups come first and the five groups declared here follow them in the merged list.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned only after every list is complete, so the static field never holds a partial
    // description; the seven commands above, Discipline.FIRE and ElementCategory.DEVICE_P2_EN are
    // attached here.
    elementTypeDescription
        =
        elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                                     newChildGroupList, commandInfos, Discipline.
                                                     FIRE, ElementCategory.DEVICE_P2_EN,
                                                     "DeviceP2DetectorOOHC740Elem", false, 72);
  }

  /**
   * Gives each instance its own storage sized for the whole hierarchy and then writes defaults;
   * every public constructor calls it before any values are loaded.
   */
  private void initArrays() {

    // 22 int slots: 20 and 21 hold compensationValue and operatingYears, while the lower slots are
    // not declared here, apart from 15 and 7, which receive hwSalesChannel and hwType defaults.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

    // No long or byte index constants are declared in this class, so every slot of those arrays
    // belongs to properties declared elsewhere.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    // Ten boolean slots, of which 4 through 9 are this class's.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

    // 17 object slots; 13 through 16 hold this class's four enum properties.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // Sized to CHILD_GROUPS_COUNT so that group indices 0 through 8 used by toArray, getSingle,
    // addChild and removeChild fall within range.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // One reference slot, even though this class adds no reference descriptions of its own.
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // now initialize arrays
    initDerivedPropertiesArrays();

  }

  /**
   * initialize the arrays containing the features for each property. This method can be used by
   * derived classes to initialize the base properties arrays.
   */
  protected void initDerivedPropertiesArrays() {
    // Parent defaults are written first so that this class can overwrite shared slots such as int
    // 15 and 7 afterwards; with the order reversed, any value the parent writes there would win.
    super.initDerivedPropertiesArrays();

    // initialize values

    featureArray.objectProperties[OBJECT_compensationLevel] = com.siemens.fsp.f20.mdgen.CompensationLevelEnum.
        NORMAL;

    // compensationValue starts at 65535; its description passes null as the default, so this write
    // is what a new instance holds. The baseSounderDirectActivation,
    // baseSounderDirectActivationMode and externalAiDirectActivation slots are not written by this
    // method.
    featureArray.intProperties[INT_compensationValue] = 65535;

    // Only externalAiOnDetectorOrWalkTest and is1500mASupported start true; the other four
    // booleans written here are set to false explicitly.
    featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;

    featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;

    featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;

    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;

    featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = false;

    featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;

    // operatingYears is declared as FLOATTHREEDECIMALPLACESASINT but held in a plain int slot,
    // starting at 0; hwSalesChannel and hwType then get 2 and 27 in slots 15 and 7.
    featureArray.intProperties[INT_operatingYears] = 0;

    // hwSalesChannel
    featureArray.intProperties[15] = 2;

    // hwType
    featureArray.intProperties[7] = 27;

  }

  /**
   * get the ElementTypeDescription for this class
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Does not build the description; any constructed instance has already passed the
    // constructor's build, so the field is non-null by the time this can be called.
    return elementTypeDescription;
  }

  /**
   * static method for retrieving the elementtype description
   *
   * @return The element type description
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Static entry point that builds on demand; the add and remove methods below reach their
    // child-group descriptions through it.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * get a copy of the names of this element and all its superelements and interfaces.
   */
  public String[] getSuperElements() {
    // Returns a fresh copy so that callers cannot alter the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  // Getter for property.
  public com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum getBaseSounderDirectActivation() {
    // The cast reads slot 13 directly; if nothing has written that slot, the result is null.
    return (com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum) featureArray.
        objectProperties[OBJECT_baseSounderDirectActivation];
  }

  // Getter for property.
  public com.siemens.fsp.f20.mdgen.AlertEvacModeEnum getBaseSounderDirectActivationMode() {
    // Slot 14 is not defaulted in initDerivedPropertiesArrays, so this getter can return null on a
    // newly built element.
    return (com.siemens.fsp.f20.mdgen.AlertEvacModeEnum) featureArray.
        objectProperties[OBJECT_baseSounderDirectActivationMode];
  }

  // Getter for property.
  public com.siemens.fsp.f20.mdgen.CompensationLevelEnum getCompensationLevel() {
    // Returns NORMAL on a new element, as set in initDerivedPropertiesArrays.
    return (com.siemens.fsp.f20.mdgen.CompensationLevelEnum) featureArray.objectProperties[OBJECT_compensationLevel];
  }

  // Getter for property.
  public int getCompensationValue() {
    // Returns 65535 on a new element until a setter, map or decode changes it.
    return featureArray.intProperties[INT_compensationValue];
  }

  // Getter for property.
  public com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum getExternalAiDirectActivation() {
    // Reads object slot 16, which initDerivedPropertiesArrays in this class does not write.
    return (com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum) featureArray.
        objectProperties[OBJECT_externalAiDirectActivation];
  }

  // Getter for property.
  public boolean getExternalAiOnDetectorOrWalkTest() {
    // Returns true on a new element.
    return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
  }

  // Getter for property.
  public boolean getFd20mp1_sp1() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
  }

  // Getter for property.
  public boolean getFd20mp2_0() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
  }

  // Getter for property.
  public boolean getIs1500mASupported() {
    // Returns true on a new element.
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }

  // Getter for property.
  public boolean getIsExternalAiOperationDisabled() {
    return featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled];
  }

  // Getter for property.
  public boolean getIsInternalAiOperationDisabled() {
    return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
  }

  // Getter for property.
  public int getOperatingYears() {
    // Raw int as stored in slot 21, with no conversion applied.
    return featureArray.intProperties[INT_operatingYears];
  }

  // Setter for property.
  public final boolean setBaseSounderDirectActivationMode(com.siemens.fsp.f20.mdgen.AlertEvacModeEnum value) {
    // Locks this element so that the comparison, the store, persistence and notification happen as
    // one step relative to the other synchronized setters.
    synchronized (this) {
      // equals is called on the argument, so a null value throws NullPointerException, while a
      // stored null simply compares unequal and gets replaced.
      if (!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode])) {
        // Written before persisting, so if storing fails the new value stays in memory.
        featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode] = value;

        // Persists using entry 42 of the merged property list and position 42; 42 is also the
        // number given to the baseSounderDirectActivationMode description above.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42],
                                  42)) {
          // When storing fails, watches are not notified and the caller gets false.
          return false;
        }
        // Reached only after a real change that was also stored.
        notifyElementWatches();
      }
    }

    // Also returned when the value was already equal and nothing was done.
    return true;
  }

  // Setter for property.
  public final boolean setCompensationLevel(com.siemens.fsp.f20.mdgen.CompensationLevelEnum value) {
    // This setter, setCompensationValue and setOperatingYears handle the three PROCESS-category
    // properties; they keep values in memory only, never call storePersistentValue, and always
    // return true.
    synchronized (this) {

      // A null argument throws NullPointerException here as well, because equals is called on it.
      if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {
        featureArray.objectProperties[OBJECT_compensationLevel] = value;

        // Watches see the change without any persistence step.
        notifyElementWatches();
      }
    }

    return true;
  }

  // Setter for property.
  public final boolean setCompensationValue(int value) {
    // Example: with the default 65535, setCompensationValue(65535) changes nothing and notifies
    // nobody, while setCompensationValue(100) stores 100 and notifies.
    synchronized (this) {

      if (value != featureArray.intProperties[INT_compensationValue]) {
        featureArray.intProperties[INT_compensationValue] = value;

        notifyElementWatches();
      }
    }

    return true;
  }

  // Setter for property.
  public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
    synchronized (this) {

      // Primitive comparison, so repeating the current value never triggers persistence or
      // notification.
      if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;

        // Position 46 is also the number given to the externalAiOnDetectorOrWalkTest description
        // above.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46],
                                  46)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  // Setter for property.
  public final boolean setFd20mp1_sp1(boolean value) {
    synchronized (this) {

      if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;

        // Position 47 is also the number given to the fd20mp1_sp1 description above.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47],
                                  47)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  // Setter for property.
  public final boolean setFd20mp2_0(boolean value) {
    synchronized (this) {

      if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;

        // Position 48 is also the number given to the fd20mp2_0 description above.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48],
                                  48)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  // Setter for property.
  public final boolean setIs1500mASupported(boolean value) {
    synchronized (this) {

      if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;

        // Same pattern as the other persisting setters: store on change, persist with position 49,
        // and notify only when storing succeeds.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49],
                                  49)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  // Setter for property.
  public final boolean setIsExternalAiOperationDisabled(boolean value) {
    synchronized (this) {

      if (value != featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled]) {
        featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = value;

        // Persists with position 50; on failure the slot keeps the new value and false is
        // returned.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50],
                                  50)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  // Setter for property.
  public final boolean setIsInternalAiOperationDisabled(boolean value) {
    synchronized (this) {

      if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;

        // Persists with position 51; watches fire only on success.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[51],
                                  51)) {
          return false;
        }
        notifyElementWatches();
      }
    }

    return true;
  }

  // Setter for property.
  public final boolean setOperatingYears(int value) {
    // operatingYears is a PROCESS property, so the setter only updates memory and notifies.
    synchronized (this) {

      if (value != featureArray.intProperties[INT_operatingYears]) {
        featureArray.intProperties[INT_operatingYears] = value;

        notifyElementWatches();
      }
    }

    return true;
  }

  /**
   * Get all Children of Type ChannelPhysSounderP2BaseElem<br>
   */
  public com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseElem[] getBaseSounder() {
    // The typed empty array makes toArray return a ChannelPhysSounderP2BaseElem array holding
    // every child of group index 4.
    return (com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseElem[]) featureArray.childGroupList.toArray(new
        com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseElem[0], childGroup_baseSounder);
  } // method getBaseSounder

  /**
   * Get all Children of Type ChannelPhysOutputExternalAiP2Elem<br>
   */
  public com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2Elem[] getExternalAi() {
    // Same toArray pattern for group index 5.
    return (com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2Elem[]) featureArray.childGroupList.toArray(new
        com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2Elem[0], childGroup_externalAi);
  } // method getExternalAi

  /**
   * Get the child of Type ChannelPhysInputP2LimitSwitchElem<br>
   */
  public com.siemens.fsp.f20.mdgen.ChannelPhysInputP2LimitSwitchElem getInputP2LimitSwitch() {
    // Single-child group, read through getSingle rather than toArray.
    return (com.siemens.fsp.f20.mdgen.ChannelPhysInputP2LimitSwitchElem) featureArray.childGroupList.
        getSingle(childGroup_inputP2LimitSwitch);
  } // method getInputP2LimitSwitch

  /**
   * Get the child of Type ChannelPhysSensorP2AutomaticSLineWiredElem<br>
   */
  public com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2AutomaticSLineWiredElem getSensor() {
    // Single child of group index 7, cast to the sensor type named in its description.
    return (com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2AutomaticSLineWiredElem) featureArray.childGroupList.
        getSingle(childGroup_sensor);
  } // method getSensor

  /**
   * Get the child of Type ChannelPhysSensorP2GasElem<br>
   */
  public com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2GasElem getSensorGas() {
    // Single child of group index 8.
    return (com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2GasElem) featureArray.childGroupList.getSingle(
        childGroup_sensorGas);
  } // method getSensorGas

  /**
   * Add a child to baseSounder
   *
   * @param ref The child to be added
   * @return the result of adding the child
   */
  public int addToBaseSounder(ChannelPhysSounderP2BaseElem ref) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // Delegates to addChild with the baseSounder description from the static accessor; addChild's
    // int result is returned unchanged, and its declared exceptions, including
    // NotInConfigurationModeException, pass through.
    return (addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder)));
  } // addBaseSounder

  /**
   * Remove a child from baseSounder
   *
   * @param ref The ref to remove
   * @return the result of removing the child
   */
  public int removeFromBaseSounder(ChannelPhysSounderP2BaseElem ref) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // Mirror of addToBaseSounder, using removeChild on the same group description.
    return (removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder)));
  } // removeBaseSounder

  /**
   * Add a child to externalAi
   *
   * @param ref The child to be added
   * @return the result of adding the child
   */
  public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem ref) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // Same delegation as addToBaseSounder, for group index 5.
    return (addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_externalAi)));
  } // addExternalAi

  /**
   * Remove a child from externalAi
   *
   * @param ref The ref to remove
   * @return the result of removing the child
   */
  public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem ref) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return (removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_externalAi)));
  } // removeExternalAi

  /**
   * Add a child to inputP2LimitSwitch
   *
   * @param ref The child to be added
   * @return the result of adding the child
   */
  public int addToInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchElem ref) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // Delegates to addChild for group index 6.
    return (addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch)));
  } // addInputP2LimitSwitch

  /**
   * Remove a child from inputP2LimitSwitch
   *
   * @param ref The ref to remove
   * @return the result of removing the child
   */
  public int removeFromInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchElem ref) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return (removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch)));
  } // removeInputP2LimitSwitch

  /**
   * Add a child to sensor
   *
   * @param ref The child to be added
   * @return the result of adding the child
   */
  public int addToSensor(ChannelPhysSensorP2AutomaticSLineWiredElem ref) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // Delegates to addChild for group index 7.
    return (addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_sensor)));
  } // addSensor

  /**
   * Remove a child from sensor
   *
   * @param ref The ref to remove
   * @return the result of removing the child
   */
  public int removeFromSensor(ChannelPhysSensorP2AutomaticSLineWiredElem ref) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return (removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_sensor)));
  } // removeSensor

  /**
   * Add a child to sensorGas
   *
   * @param ref The child to be added
   * @return the result of adding the child
   */
  public int addToSensorGas(ChannelPhysSensorP2GasElem ref) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // Delegates to addChild for group index 8.
    return (addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_sensorGas)));
  } // addSensorGas

  /**
   * Remove a child from sensorGas
   *
   * @param ref The ref to remove
   * @return the result of removing the child
   */
  public int removeFromSensorGas(ChannelPhysSensorP2GasElem ref) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // Delegates to removeChild for group index 8.
    return (removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_sensorGas)));
  } // removeSensorGas

  /**
   * loads the class with the given name, turning a missing class into a NoClassDefFoundError
   */
  static Class classForName(String className) {
    // Lets the cached ternaries in createElementTypeDescription load a class inline without a
    // checked exception.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // NoClassDefFoundError is an Error, so the RuntimeException handler in
      // createElementTypeDescription does not catch it and it propagates unlogged.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * inner mixin interface containing the static commands, defined by that element
   */
  public static interface Commands
      extends AutoConfigurationInterface.Commands, BaseSounderInterface.Commands,
              DeviceP2DetectorElem.Commands,
              DiagnosticDetectorSoilingInterface.Commands,
              ExternalAiInterface.Commands, ExternalAiOperationModeInterface.Commands,
              InternalAiOperationModeInterface.Commands, LimitSwitchInterface.Commands,
              MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands {
  }
}
