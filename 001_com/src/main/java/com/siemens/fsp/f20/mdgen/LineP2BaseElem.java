/*
 * Defines an abstract data-store element type for a P2 line on top of LineElem. Its values live in
 * typed feature arrays, and a lazily built static ElementTypeDescription lists its properties,
 * child groups and commands. The description is built once, when a constructor or
 * elementTypeDescription() first finds the static field null, by merging LineElem's description
 * with the lists made here. Each public constructor runs the protected one, then allocates and
 * defaults the arrays, then may fill them from a map or a decode buffer. Setters write, persist
 * and notify under the element's lock, and child group methods address fixed slots.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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
 * Represents a P2 line.
 */
public abstract class LineP2BaseElem extends LineElem implements DiagnosticLoadLineInterface {

  /**
   * Length of featureArray.intProperties: one past the highest int slot declared below (24 + 1 =
   * 25). Slots under 13 belong to inherited properties, of which this class writes slots 5 and 6
   * directly for hwCategory and hwType.
   */
  private static final int INT_PROPERTIES_COUNT = 25;
  /**
   * Int slots 13 to 24, assigned in alphabetical order of the property names. Each constant is
   * used by its getter, its setter, its default in initDerivedPropertiesArrays and its property
   * description, so any renumbering has to change all four places together.
   */
  protected static final int INT_currentEnergySavingModeMaximal = 13;
  protected static final int INT_currentLoadCompensation = 14;
  protected static final int INT_currentLoadMaximal = 15;
  protected static final int INT_currentLoadNominal = 16;
  protected static final int INT_currentQuiescent = 17;
  protected static final int INT_resistanceLineDelta = 18;
  protected static final int INT_resistanceLineEnergySavingModeMaximal = 19;
  protected static final int INT_resistanceLineMinus = 20;
  protected static final int INT_resistanceLineMinusMaximal = 21;
  protected static final int INT_resistanceLinePlus = 22;
  protected static final int INT_resistanceLinePlusMaximal = 23;
  protected static final int INT_voltageLoadCompensation = 24;

  /**
   * Length of featureArray.longProperties: one past the highest long slot (5 + 1 = 6). Slots 0 to
   * 3 are not touched by this class.
   */
  private static final int LONG_PROPERTIES_COUNT = 6;
  /**
   * Slot 4 holds a plain long. Slot 5 on the next line is described with the DATETIME type and
   * codec, yet it is stored in the same long array.
   */
  protected static final int LONG_lastCalibrationConfigurationId = 4;
  protected static final int LONG_lastCalibrationTimeStampUtc = 5;

  /**
   * Length of featureArray.booleanProperties: the highest boolean slot, 5, plus one.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 6;
  /**
   * Boolean slots 4 and 5. Both are reset to false by initDerivedPropertiesArrays.
   */
  protected static final int BOOLEAN_allows252devices = 4;
  protected static final int BOOLEAN_lastCalibrationFailed = 5;

  /**
   * Length of featureArray.objectProperties: the highest object slot, 12, plus one. Only the two
   * enum properties below use object slots declared in this class.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 13;
  /**
   * Object slots for the two enum properties. The getters cast whatever Object is stored here to
   * P2CalibrationModeEnum or P2TopologyEnum, so any other type written into these slots makes the
   * getter throw ClassCastException.
   */
  protected static final int OBJECT_calibrationMode = 11;
  protected static final int OBJECT_supportedP2Topology = 12;

  /**
   * Size passed to createList for featureArray.childGroupList: one past the highest child group
   * slot (41 + 1 = 42). This type's 36 groups fill slots 6 to 41.
   */
  private static final int CHILD_GROUPS_COUNT = 42;
  /**
   * Child group slots 6 to 41, in the same order as childGroupList in
   * createElementTypeDescription, so entry n uses slot n + 6. The add and remove methods pass the
   * same constant to getChildGroupDescription, so the slot numbering and the merged description
   * order must stay in step.
   */
  protected static final int childGroup_devices = 6;
  protected static final int childGroup_incidentAllDevicesCollective = 7;
  protected static final int childGroup_incidentConfigureLine = 8;
  protected static final int childGroup_incidentDeviceConfigInProgress = 9;
  protected static final int childGroup_incidentExternalAiScanInProgress = 10;
  protected static final int childGroup_incidentExternalAiTestInProgress = 11;
  protected static final int childGroup_incidentFaultAddressCollision = 12;
  protected static final int childGroup_incidentFaultCalibration = 13;
  protected static final int childGroup_incidentFaultDeviceWiringMismatch = 14;
  protected static final int childGroup_incidentFaultEarth = 15;
  protected static final int childGroup_incidentFaultHighCapacity = 16;
  protected static final int childGroup_incidentFaultHighLeakCurrent = 17;
  protected static final int childGroup_incidentFaultHighResistance = 18;
  protected static final int childGroup_incidentFaultLineCmdFailed = 19;
  protected static final int childGroup_incidentFaultLineOverload = 20;
  protected static final int childGroup_incidentFaultLineSupply = 21;
  protected static final int childGroup_incidentFaultOpenLoop = 22;
  protected static final int childGroup_incidentFaultReversedPolarity = 23;
  protected static final int childGroup_incidentFaultShortCircuit = 24;
  protected static final int childGroup_incidentFaultStubWiredAsLoop = 25;
  protected static final int childGroup_incidentFaultUnaddressedDevices = 26;
  protected static final int childGroup_incidentIncrementalConfigureLine = 27;
  protected static final int childGroup_incidentInfoOneStepCommissioningEnabled = 28;
  protected static final int childGroup_incidentInvalidTopo = 29;
  protected static final int childGroup_incidentLineBusy = 30;
  protected static final int childGroup_incidentLineHasNewDevices = 31;
  protected static final int childGroup_incidentNonConfiguredDevices = 32;
  protected static final int childGroup_incidentOff = 33;
  protected static final int childGroup_incidentReadP2LineDevices = 34;
  protected static final int childGroup_incidentReplaceDevices = 35;
  protected static final int childGroup_incidentReplaceMode = 36;
  protected static final int childGroup_incidentSomeDevicesCollective = 37;
  protected static final int childGroup_incidentStartUp = 38;
  protected static final int childGroup_incidentTechnicalFreezeFailsafePosition = 39;
  protected static final int childGroup_incidentTestModeCalibration = 40;
  protected static final int childGroup_incidentTooManyDevices = 41;

  // names of this element type and of all its super elements and interfaces
  private static final String [] superElements = { "LineP2BaseElem",
                                                   "ApplicationObjectInterface",
                                                   "BACnetIntrinsicReportingInterface",
                                                   "BACnetLifeSafetyInterface",
                                                   "BACnetLifeSafetyZoneInterface",
                                                   "BACnetStructuredViewInterface",
                                                   "ConfigurationAppendixableInterface",
                                                   "DiagnosticLoadLineInterface",
                                                   "EposElement",
                                                   "FC20Element",
                                                   "LineElem",
                                                   "LineInterface",
                                                   "PhysicalElemInterface",
                                                   "QbusInterface",
                                                   "ReferenceableInterface" };

// description for the current ElementType
  private static ElementTypeDescription elementTypeDescription = null;


  /**
   * Class objects resolved by loadClass on their first use in createElementTypeDescription and
   * cached here, so later builds skip Class.forName. Nothing in this class resets them.
   */
  static Class p2CalibrationModeEnumClass;
  static Class p2TopologyEnumClass;
  /**
   * Shared by all 36 child group descriptions: only the first of them calls loadClass for
   * DsElement, and the rest reuse the cached value.
   */
  static Class dsElementClass;
  
  /**
   * Constructor for creating an Element from an DsElementInitializerObject
   * @param dsElementInitializerObject DsElementInitializerObject needed to initialize the AbstractDsElement (Superclass)
   */
  protected LineP2BaseElem(DsElementInitializerObject dsElementInitializerObject) {
    // Java requires the superclass constructor to run first. The inherited state it prepares is
    // not touched in this constructor.
    super(dsElementInitializerObject);

    // Builds the shared static description only while the field is still null, so later instances
    // reuse the first result. This guarantees that getElementTypeDescription() returns a non-null
    // value for any constructed instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }


  }

  /**
   * Initalizes a newly created LineP2BaseElem object so that it represents an DS element.
   * @param propertiesAndReferences A map of the Propertyvalues and ReferenceDescriptions the new ElementType has.
   */
  public LineP2BaseElem(Map propertiesAndReferences) throws QuickletException {
    // Delegates to the protected constructor with the initializer object kept in
    // AbstractDsElement. That also ensures the type description exists before any fields are
    // filled.
    this(AbstractDsElement.dsElementInitializerObject);

    // The arrays must exist and hold their defaults before setFields writes into them. Calling
    // initArrays afterwards would replace the arrays and discard the values taken from the map.
    initArrays();

    // Moves the map's values into the slots. How keys are matched, and what happens to absent
    // keys, is decided by the inherited setFields.
    setFields(propertiesAndReferences);
  }


 /**
  * Initalizes a newly created LineP2BaseElem object so that it represents an DS element.
  * @param buffer A buffer containing the Propertyvalues and ReferenceDescriptions of the new ElementType.
  */
  public LineP2BaseElem(DecodeData buffer) throws QuickletException{
    // Same start as the map constructor: the protected constructor makes sure the static
    // description is built.
    this(AbstractDsElement.dsElementInitializerObject);

    // Fresh, defaulted arrays come first, so decode writes into allocated slots. Reversing the two
    // calls would throw away the decoded values.
    initArrays();

    // Reads the element's values from the buffer. A QuickletException from decoding leaves the
    // constructor, so no instance is returned.
    decode(buffer);

  }

  /**
   * The default constructor.
   */
  public LineP2BaseElem() throws QuickletException {
    // Default construction stops after initArrays. Every slot then holds the default from
    // initDerivedPropertiesArrays, or the new array's 0, false or null where no default is
    // written.
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();

  }

  /**
  * Initializes this element type.<br>
  */
  private static void createElementTypeDescription() {

    // indices of the father's properties (hwCategory, hwType) to be overwritten
    final int[] overwrittenPropertyIndexList = { 7,
                                                 8
                                               };

    //Feature lists:
    final PropertyDescription[] propertyList = new PropertyDescription[20];

    //There are no references for the Elementtype LineP2BaseElem.
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // One description for each of this type's child groups, 36 in all, matching slots 6 to 41. The
    // father's groups are placed before them in the merged list built further down.
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[36];


    // Only the property descriptions sit inside this try. A RuntimeException from any of them is
    // logged and rethrown, while failures in the child group descriptions or in the merge below
    // leave this method unwrapped and unlogged.
    try {
      //feature lists for the attributes of the current element LineP2BaseElem:
      //property descriptions:
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("allows252devices", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_allows252devices, 30, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      // Like allows252devices just above, this is a CONFIG property with false as the fourth
      // argument. Its enum class is loaded once and cached in p2CalibrationModeEnumClass. It is
      // one of only two entries that pass a default constant instead of null as the last argument.
      // The second number is always the list position plus 30, for example 1 + 30 = 31.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("calibrationMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_calibrationMode, 31, (p2CalibrationModeEnumClass == null ? (p2CalibrationModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.P2CalibrationModeEnum")) : p2CalibrationModeEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), P2CalibrationModeEnum.AUTOMATIC_WITH_MANUAL_RECALIBRATION);
      // First PROCESS entry. Every PROCESS property here passes true as the fourth argument, where
      // CONFIG ones pass false. The FLOATTHREEDECIMALPLACESASINT type is recorded only in the
      // description; the value lives in int slot 13 and uses the int codec.
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("currentEnergySavingModeMaximal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_currentEnergySavingModeMaximal, 32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // PROCESS property in int slot 14, numbered 33 (position 3 + 30). It uses the same int codec
      // and decimal type as the other current and resistance entries.
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("currentLoadCompensation", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_currentLoadCompensation, 33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Int slot 15, numbered 34. The only things that differ between these int entries are the
      // name, the slot and the number.
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("currentLoadMaximal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_currentLoadMaximal, 34, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Int slot 16, numbered 35. Its getter, its setter and its default all use
      // INT_currentLoadNominal, as this description does.
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("currentLoadNominal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_currentLoadNominal, 35, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Int slot 17, numbered 36. It is the last entry placed before the two redefined hardware
      // properties.
      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("currentQuiescent", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_currentQuiescent, 36, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Redefines the inherited hwCategory. It sits at list position 7, which
      // overwrittenPropertyIndexList names, and keeps the literal int slot 5.
      // initDerivedPropertiesArrays sets that slot to 30 after the parent's defaults have run.
      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 37, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Redefines the inherited hwType at position 8 with literal int slot 6.
      // initDerivedPropertiesArrays gives that slot 257, written after the superclass defaults.
      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 38, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // First long-backed property, in long slot 4. It pairs long.class with the long codec and
      // the LONG type.
      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("lastCalibrationConfigurationId", ElementPropertyType.LONG, FeatureCategory.PROCESS, true, true, 1, 1, false, LONG_lastCalibrationConfigurationId, 39, long.class, AbstractDsElement.elementServices.getFeatureCodecLong(), null);
      // PROCESS boolean in slot 5, using the boolean codec. It is reset to false in
      // initDerivedPropertiesArrays, like allows252devices.
      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("lastCalibrationFailed", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, true, true, 1, 1, false, BOOLEAN_lastCalibrationFailed, 40, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      // Stored as a long in slot 5, but described as DATETIME and encoded with the date-time codec
      // rather than the long codec. Its getter and setter still move plain long values.
      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("lastCalibrationTimeStampUtc", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, true, true, 1, 1, false, LONG_lastCalibrationTimeStampUtc, 41, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
      // Int slot 18, numbered 42. This is the first of six resistance properties, which take
      // consecutive int slots 18 to 23.
      propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("resistanceLineDelta", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_resistanceLineDelta, 42, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Int slot 19, numbered 43, with the same PROCESS flags as the current properties.
      propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("resistanceLineEnergySavingModeMaximal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_resistanceLineEnergySavingModeMaximal, 43, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Int slot 20, numbered 44. Its partner resistanceLineMinusMaximal follows with a non-zero
      // default.
      propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("resistanceLineMinus", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_resistanceLineMinus, 44, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Int slot 21, numbered 45. initDerivedPropertiesArrays gives this slot 200000 rather than
      // 0.
      propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("resistanceLineMinusMaximal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_resistanceLineMinusMaximal, 45, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Int slot 22, numbered 46. Its partner resistanceLinePlusMaximal follows with a non-zero
      // default.
      propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("resistanceLinePlus", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_resistanceLinePlus, 46, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Int slot 23, numbered 47. Its default in initDerivedPropertiesArrays is 150000.
      propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("resistanceLinePlusMaximal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_resistanceLinePlusMaximal, 47, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Second enum property, in object slot 12. Its class is cached in p2TopologyEnumClass, and
      // it passes ONLY_LEGAL_TOPOLOGIES_ALLOWED as its default constant.
      propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription("supportedP2Topology", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_supportedP2Topology, 48, (p2TopologyEnumClass == null ? (p2TopologyEnumClass = loadClass("com.siemens.fsp.f20.mdgen.P2TopologyEnum")) : p2TopologyEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), P2TopologyEnum.ONLY_LEGAL_TOPOLOGIES_ALLOWED);
      // Last of the 20 entries, in int slot 24 and numbered 49, the highest number. Adding a
      // property means enlarging propertyList, adding a slot below INT_PROPERTIES_COUNT and
      // continuing the numbering.
      propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription("voltageLoadCompensation", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_voltageLoadCompensation, 49, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

    } catch (RuntimeException exception) {
      // Builds the text from a message key, this type's name and the caught exception. The same
      // text is used for both the log entry and the new exception.
      final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "LineP2BaseElem" }, exception);
      // Logged at ERROR with "static()" as the method label, since the build serves the type
      // rather than one instance.
      AbstractDsElement.log.logp(Level.ERROR, "LineP2BaseElem", "static()", msg.toString());

      // The new RuntimeException carries only the message text, not the caught exception as its
      // cause. Because the static field is assigned only at the end, it stays null after this
      // throw, and the next constructor or elementTypeDescription() call tries the whole build
      // again.
      throw new RuntimeException(msg);
    }

    //Child group descriptions:
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("devices", FeatureCategory.CONFIG, "DeviceP2Elem", true, 0, 252, true, 6, 56, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 7, numbered 57. Each child group's number is its slot plus 50, so devices above is 56
    // and the last group is 91. The type string names the class that
    // getIncidentAllDevicesCollective casts the child to.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentAllDevicesCollective", FeatureCategory.CONFIG, "IncidentInfoSystemAllDevicesCollectiveElem", true, 1, 1, false, 7, 57, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 8, numbered 58. Children in this group must match the type
    // IncidentInfoSystemConfigureLineElem, which is also the cast in its getter.
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentConfigureLine", FeatureCategory.CONFIG, "IncidentInfoSystemConfigureLineElem", true, 1, 1, false, 8, 58, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 9, numbered 59. Like every group after devices, it passes 1, 1 and false where devices
    // passes 0, 252 and true, and its getter uses getSingle instead of toArray.
    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentDeviceConfigInProgress", FeatureCategory.CONFIG, "IncidentInfoSystemDeviceConfigInProgressElem", true, 1, 1, false, 9, 59, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 10, numbered 60, holding an IncidentInfoSystemExternalAiScanInProgressElem.
    childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("incidentExternalAiScanInProgress", FeatureCategory.CONFIG, "IncidentInfoSystemExternalAiScanInProgressElem", true, 1, 1, false, 10, 60, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 11, numbered 61. The type string differs from the group name, so the two must be read
    // separately.
    childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentExternalAiTestInProgress", FeatureCategory.CONFIG, "IncidentInfoSystemExternalAiTestInProgressElem", true, 1, 1, false, 11, 61, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 12, numbered 62. This is the first fault group, typed IncidentFaultAddressCollisionElem
    // without the InfoSystem prefix.
    childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultAddressCollision", FeatureCategory.CONFIG, "IncidentFaultAddressCollisionElem", true, 1, 1, false, 12, 62, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 13, numbered 63, for an IncidentFaultCalibrationElem.
    childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultCalibration", FeatureCategory.CONFIG, "IncidentFaultCalibrationElem", true, 1, 1, false, 13, 63, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 14, numbered 64, for an IncidentFaultDeviceWiringMismatchElem.
    childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceWiringMismatch", FeatureCategory.CONFIG, "IncidentFaultDeviceWiringMismatchElem", true, 1, 1, false, 14, 64, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 15, numbered 65, typed IncidentFaultEarthElem.
    childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultEarth", FeatureCategory.CONFIG, "IncidentFaultEarthElem", true, 1, 1, false, 15, 65, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 16, numbered 66. The cached DsElement class is reused here, as in every entry after the
    // first.
    childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultHighCapacity", FeatureCategory.CONFIG, "IncidentFaultHighCapacityElem", true, 1, 1, false, 16, 66, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 17, numbered 67, typed IncidentFaultHighLeakCurrentElem.
    childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultHighLeakCurrent", FeatureCategory.CONFIG, "IncidentFaultHighLeakCurrentElem", true, 1, 1, false, 17, 67, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 18, numbered 68, typed IncidentFaultHighResistanceElem.
    childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultHighResistance", FeatureCategory.CONFIG, "IncidentFaultHighResistanceElem", true, 1, 1, false, 18, 68, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 19, numbered 69, typed IncidentFaultLineCmdFailedElem.
    childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultLineCmdFailed", FeatureCategory.CONFIG, "IncidentFaultLineCmdFailedElem", true, 1, 1, false, 19, 69, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 20, numbered 70, typed IncidentFaultLineOverloadElem.
    childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultLineOverload", FeatureCategory.CONFIG, "IncidentFaultLineOverloadElem", true, 1, 1, false, 20, 70, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 21, numbered 71, typed IncidentFaultLineSupplyElem.
    childGroupList[15] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultLineSupply", FeatureCategory.CONFIG, "IncidentFaultLineSupplyElem", true, 1, 1, false, 21, 71, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 22, numbered 72, typed IncidentFaultOpenLoopElem.
    childGroupList[16] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultOpenLoop", FeatureCategory.CONFIG, "IncidentFaultOpenLoopElem", true, 1, 1, false, 22, 72, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 23, numbered 73, typed IncidentFaultReversedPolarityElem.
    childGroupList[17] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultReversedPolarity", FeatureCategory.CONFIG, "IncidentFaultReversedPolarityElem", true, 1, 1, false, 23, 73, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 24, numbered 74, typed IncidentFaultShortCircuitElem.
    childGroupList[18] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultShortCircuit", FeatureCategory.CONFIG, "IncidentFaultShortCircuitElem", true, 1, 1, false, 24, 74, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 25, numbered 75, typed IncidentFaultStubWiredAsLoopElem.
    childGroupList[19] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultStubWiredAsLoop", FeatureCategory.CONFIG, "IncidentFaultStubWiredAsLoopElem", true, 1, 1, false, 25, 75, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 26, numbered 76. This is the last of the consecutive fault groups.
    childGroupList[20] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultUnaddressedDevices", FeatureCategory.CONFIG, "IncidentFaultUnaddressedDevicesElem", true, 1, 1, false, 26, 76, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 27, numbered 77, typed IncidentInfoSystemIncrementalConfigureLineElem.
    childGroupList[21] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIncrementalConfigureLine", FeatureCategory.CONFIG, "IncidentInfoSystemIncrementalConfigureLineElem", true, 1, 1, false, 27, 77, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 28, numbered 78. Its type is IncidentInfoOneStepCommissioningEnabledElem, with no
    // System in the name.
    childGroupList[22] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoOneStepCommissioningEnabled", FeatureCategory.CONFIG, "IncidentInfoOneStepCommissioningEnabledElem", true, 1, 1, false, 28, 78, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 29, numbered 79. The group name ends in Topo, matching the type
    // IncidentInfoSystemInvalidTopoElem.
    childGroupList[23] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInvalidTopo", FeatureCategory.CONFIG, "IncidentInfoSystemInvalidTopoElem", true, 1, 1, false, 29, 79, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 30, numbered 80, typed IncidentInfoSystemLineBusyElem.
    childGroupList[24] = AbstractDsElement.elementServices.createChildGroupDescription("incidentLineBusy", FeatureCategory.CONFIG, "IncidentInfoSystemLineBusyElem", true, 1, 1, false, 30, 80, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 31, numbered 81, typed IncidentInfoSystemLineHasNewDevicesElem.
    childGroupList[25] = AbstractDsElement.elementServices.createChildGroupDescription("incidentLineHasNewDevices", FeatureCategory.CONFIG, "IncidentInfoSystemLineHasNewDevicesElem", true, 1, 1, false, 31, 81, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 32, numbered 82, typed IncidentInfoSystemNonConfiguredDevicesElem.
    childGroupList[26] = AbstractDsElement.elementServices.createChildGroupDescription("incidentNonConfiguredDevices", FeatureCategory.CONFIG, "IncidentInfoSystemNonConfiguredDevicesElem", true, 1, 1, false, 32, 82, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 33, numbered 83. The group is called incidentOff but holds an IncidentIsolSummaryElem,
    // and getIncidentOff casts to that type.
    childGroupList[27] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOff", FeatureCategory.CONFIG, "IncidentIsolSummaryElem", true, 1, 1, false, 33, 83, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 34, numbered 84, typed IncidentInfoSystemReadP2LineDevicesElem.
    childGroupList[28] = AbstractDsElement.elementServices.createChildGroupDescription("incidentReadP2LineDevices", FeatureCategory.CONFIG, "IncidentInfoSystemReadP2LineDevicesElem", true, 1, 1, false, 34, 84, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 35, numbered 85, typed IncidentInfoSystemReplaceDevicesElem.
    childGroupList[29] = AbstractDsElement.elementServices.createChildGroupDescription("incidentReplaceDevices", FeatureCategory.CONFIG, "IncidentInfoSystemReplaceDevicesElem", true, 1, 1, false, 35, 85, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 36, numbered 86. incidentReplaceMode holds an IncidentIsolOtherReplaceModeElem.
    childGroupList[30] = AbstractDsElement.elementServices.createChildGroupDescription("incidentReplaceMode", FeatureCategory.CONFIG, "IncidentIsolOtherReplaceModeElem", true, 1, 1, false, 36, 86, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 37, numbered 87, typed IncidentInfoSystemSomeDevicesCollectiveElem.
    childGroupList[31] = AbstractDsElement.elementServices.createChildGroupDescription("incidentSomeDevicesCollective", FeatureCategory.CONFIG, "IncidentInfoSystemSomeDevicesCollectiveElem", true, 1, 1, false, 37, 87, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 38, numbered 88, typed IncidentInfoSystemStartUpElem.
    childGroupList[32] = AbstractDsElement.elementServices.createChildGroupDescription("incidentStartUp", FeatureCategory.CONFIG, "IncidentInfoSystemStartUpElem", true, 1, 1, false, 38, 88, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 39, numbered 89, typed IncidentTechnicalFreezeFailsafePositionElem.
    childGroupList[33] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTechnicalFreezeFailsafePosition", FeatureCategory.CONFIG, "IncidentTechnicalFreezeFailsafePositionElem", true, 1, 1, false, 39, 89, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Slot 40, numbered 90, typed IncidentTestModeCalibrationElem.
    childGroupList[34] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestModeCalibration", FeatureCategory.CONFIG, "IncidentTestModeCalibrationElem", true, 1, 1, false, 40, 90, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Last entry: position 35, slot 41, numbered 91. incidentTooManyDevices holds an
    // IncidentIsolOtherTooManyDevicesElem.
    childGroupList[35] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTooManyDevices", FeatureCategory.CONFIG, "IncidentIsolOtherTooManyDevicesElem", true, 1, 1, false, 41, 91, (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Command set registered with the type: 21 entries taken from CommandPoolImpl. It is passed as
    // it stands to createElementTypeDescription; this method merges no commands from LineElem.
    final CommandInfo[] commandInfos = new CommandInfo[] {
                                                            CommandPoolImpl.rqCalibrate,
                                                            CommandPoolImpl.rqConfigureLine,
                                                            CommandPoolImpl.rqDisableOneStepCommissioning,
                                                            CommandPoolImpl.rqEnableOneStepCommissioning,
                                                            CommandPoolImpl.rqExternalAiTest,
                                                            CommandPoolImpl.rqGetDeviceWiringMismatch,
                                                            CommandPoolImpl.rqGetDiagnosticTopology,
                                                            CommandPoolImpl.rqGetNewDevices,
                                                            CommandPoolImpl.rqGetUnconfiguredDevices,
                                                            CommandPoolImpl.rqIncrementalConfigureLine,
                                                            CommandPoolImpl.rqOffFreezeSelectedP2Outputs,
                                                            CommandPoolImpl.rqOffLine,
                                                            CommandPoolImpl.rqOnFreezeSelectedP2Outputs,
                                                            CommandPoolImpl.rqOnLine,
                                                            CommandPoolImpl.rqReadP2LineDevices,
                                                            CommandPoolImpl.rqReplaceDevices,
                                                            CommandPoolImpl.rqReportCalibration,
                                                            CommandPoolImpl.rqResetShortCircuit,
                                                            CommandPoolImpl.rqRestartLine,
                                                            CommandPoolImpl.rqScanForExternalAIs,
                                                            CommandPoolImpl.rqSetCustomerText
                                                         };

    // The parent's description is fetched separately for each of the three lists. Its property
    // array is the base that this type's entries are merged into.
    final PropertyDescription[] fatherProperties = LineElem.elementTypeDescription().getPropertyList();
    // Merges inherited and own properties. The two entries named in overwrittenPropertyIndexList
    // replace existing ones instead of extending the list, so the size is father + 20 − 2. With 30
    // inherited properties that gives 48. The positions 37 to 47 used by the later setters are
    // also two lower than those properties' description numbers, 39 to 49.
    final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    // Turns the List from copyFeatureList into a typed array of the same computed size.
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

    final ReferenceDescription[] fatherReferences = LineElem.elementTypeDescription().getReferenceList();
    // References are only appended. This type adds none, so the result is a new array holding just
    // the father's references.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    final ChildGroupDescription[] fatherChildGroups = LineElem.elementTypeDescription().getChildGroupList();
    // Child groups are appended after the father's with no overwrite step, so the lengths simply
    // add: for example, 6 inherited groups plus 36 gives 42, the same as CHILD_GROUPS_COUNT.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // The static field is assigned only here, as the last step, so any failure above leaves it
    // null and the next request rebuilds everything. The discipline, category, name, false and 94
    // are passed as they stand.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                            newReferenceList,
                                                                                            newChildGroupList,
                                                                                            commandInfos,
                                                                                            Discipline.FIRE,
                                                                                            ElementCategory.LINE,
                                                                                            "LineP2BaseElem",
                                                                                            false,
                                                                                            94);

  }

 /**
  * Initializes the arrays that contain the element's attributes and the links.<br>
  */
  private void initArrays() {

    // Assigns new arrays sized for this type. Any arrays the superclass constructor had set in
    // featureArray are replaced, not resized.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // createList builds the child group store with 42 slots, covering the inherited slots 0 to 5
    // and this type's slots 6 to 41.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Defaults are written only after every array exists. The call is virtual, so a subclass
    // override of initDerivedPropertiesArrays runs here instead.
    initDerivedPropertiesArrays();
  }

 /**
  * Initializes the arrays with "Init"-Values, the array indices are determined by the static constants.<br>
  */
  protected void initDerivedPropertiesArrays(){
    // Parent defaults run first and this class's come after, so where both touch a slot, as with
    // hwCategory and hwType, the values written here win.
    super.initDerivedPropertiesArrays();

    // Several writes here repeat a new array's own default (false, 0, 0L). They only change
    // anything if this method runs on arrays that already hold values.
    featureArray.booleanProperties[BOOLEAN_allows252devices] = false;
    featureArray.intProperties[INT_currentEnergySavingModeMaximal] = 0;
    featureArray.intProperties[INT_currentLoadCompensation] = 0;
    featureArray.intProperties[INT_currentLoadMaximal] = 0;
    featureArray.intProperties[INT_currentLoadNominal] = 0;
    featureArray.intProperties[INT_currentQuiescent] = 0;
    featureArray.longProperties[LONG_lastCalibrationConfigurationId] = 0l;
    featureArray.booleanProperties[BOOLEAN_lastCalibrationFailed] = false;
    featureArray.longProperties[LONG_lastCalibrationTimeStampUtc] = 0l;
    featureArray.intProperties[INT_resistanceLineDelta] = 0;
    featureArray.intProperties[INT_resistanceLineEnergySavingModeMaximal] = 0;
    featureArray.intProperties[INT_resistanceLineMinus] = 0;
    // One of only two non-zero defaults among this class's int slots: the maximal minus resistance
    // starts at 200000.
    featureArray.intProperties[INT_resistanceLineMinusMaximal] = 200000;
    featureArray.intProperties[INT_resistanceLinePlus] = 0;
    // The other non-zero int default: the maximal plus resistance starts at 150000.
    featureArray.intProperties[INT_resistanceLinePlusMaximal] = 150000;
    featureArray.intProperties[INT_voltageLoadCompensation] = 0;
    // hwCategory
    featureArray.intProperties[5] = 30;
    // hwType
    featureArray.intProperties[6] = 257;


  }

  /**
  * Gets the element's type description.
  *
  * @return The element's type description.
  */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the static field without the lazy check. The setters index into the list this
    // returns, so a subclass override would change which description they persist with.
    return elementTypeDescription;
  }

 /**
  * Gets the type description of the current Element type.
  * @return the type description
  */
  public static ElementTypeDescription elementTypeDescription() {
    // Lazy build for callers without an instance. The add and remove methods use this static
    // accessor rather than getElementTypeDescription().
    if (elementTypeDescription == null) {
        createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
  * Gets the names of the element's super elements ("parent classes").
  *
  * @return A copy of the names of the element's super elements.
  */
  public String[] getSuperElements() {
    // Copies the shared static array, so callers cannot reorder or replace the names stored in
    // this type.
    String [] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn,0,superElements.length);

    return arrayToReturn;
  }


// accessor methods:
 // get methods:

  /**
  * Gets the value of feature 'allows252devices'<br><br>
  * @return the value of allows252devices
  * This property indicates that 252 devices are allowed on this line.
  */
  public boolean getAllows252devices() {
    // Reads the slot without taking the lock the setters hold, so it can see a value that has been
    // written but not yet persisted.
    return featureArray.booleanProperties[BOOLEAN_allows252devices];
  }

  /**
  * Gets the value of feature 'calibrationMode'<br><br>
  * @return the value of calibrationMode
  * Calibration mode of the line.
  */
  public P2CalibrationModeEnum getCalibrationMode() {
    // Cast from object slot 11. This class's initDerivedPropertiesArrays writes nothing there, so
    // unless a superclass default, setFields or decode fills it, a new element returns the Object
    // array's null.
    return (P2CalibrationModeEnum)featureArray.objectProperties[OBJECT_calibrationMode];
  }

   /**
   * Gets the value of feature 'currentEnergySavingModeMaximal'<br><br>
   * @return the value of currentEnergySavingModeMaximal
   * This property holds the maximal line current in energy saving mode.
   */
  public int getCurrentEnergySavingModeMaximal() {
    // Plain int from slot 13. initDerivedPropertiesArrays starts it at 0.
    return featureArray.intProperties[INT_currentEnergySavingModeMaximal];
  }

  /**
   * Gets the value of feature 'currentLoadCompensation'<br><br>
   * @return the value of currentLoadCompensation
   * This property holds the load compensation current.
   */
  public int getCurrentLoadCompensation() {
    // Returns slot 14 as stored, with no scaling applied.
    return featureArray.intProperties[INT_currentLoadCompensation];
  }

   /**
   * Gets the value of feature 'currentLoadMaximal'<br><br>
   * @return the value of currentLoadMaximal
   * This property holds the maximal line current.
   */
  public int getCurrentLoadMaximal() {
    // Slot 15, starting at 0 on a new element.
    return featureArray.intProperties[INT_currentLoadMaximal];
  }

  /**
   * Gets the value of feature 'currentLoadNominal'<br><br>
   * @return the value of currentLoadNominal
   * This property holds the nominal line current.
   */
  public int getCurrentLoadNominal() {
    // Slot 16, read without synchronization, as every getter here is.
    return featureArray.intProperties[INT_currentLoadNominal];
  }

  /**
   * Gets the value of feature 'currentQuiescent'<br><br>
   * @return the value of currentQuiescent
   * This property holds the quiescent line current.
   */
  public int getCurrentQuiescent() {
    // Slot 17, starting at 0.
    return featureArray.intProperties[INT_currentQuiescent];
  }

  /**
  * Gets the value of feature 'lastCalibrationConfigurationId'<br><br>
  * @return the value of lastCalibrationConfigurationId
  * The LineConfigurationId when the last calibration was done
  */
  public long getLastCalibrationConfigurationId() {
    // Long slot 4, starting at 0.
    return featureArray.longProperties[LONG_lastCalibrationConfigurationId];
  }

  /**
  * Gets the value of feature 'lastCalibrationFailed'<br><br>
  * @return the value of lastCalibrationFailed
  * This property states whether the last calibration failed or not.
  */
  public boolean getLastCalibrationFailed() {
    // Boolean slot 5. It is false on a new element until its setter changes it.
    return featureArray.booleanProperties[BOOLEAN_lastCalibrationFailed];
  }

   /**
   * Gets the value of feature 'lastCalibrationTimeStampUtc'<br><br>
   * @return the value of lastCalibrationTimeStampUtc
   * This property holds the time stamp when the last calibration was done.
   * The value is 0 when no calibration was done.
   */
  public long getLastCalibrationTimeStampUtc() {
    // Long slot 5. Its description uses the date-time codec, but this getter returns the raw long,
    // 0 by default.
    return featureArray.longProperties[LONG_lastCalibrationTimeStampUtc];
  }

  /**
   * Gets the value of feature 'resistanceLineDelta'<br><br>
   * @return the value of resistanceLineDelta
   * This property holds the line resistance delta.
   */
  public int getResistanceLineDelta() {
    // Int slot 18, starting at 0.
    return featureArray.intProperties[INT_resistanceLineDelta];
  }

  /**
   * Gets the value of feature 'resistanceLineEnergySavingModeMaximal'<br><br>
   * @return the value of resistanceLineEnergySavingModeMaximal
   * This property holds the maximal line resistance in energy saving mode.
   */
  public int getResistanceLineEnergySavingModeMaximal() {
    // Int slot 19, starting at 0.
    return featureArray.intProperties[INT_resistanceLineEnergySavingModeMaximal];
  }

  /**
   * Gets the value of feature 'resistanceLineMinus'<br><br>
   * @return the value of resistanceLineMinus
   * This property holds the line minus resistance.
   */
  public int getResistanceLineMinus() {
    // Int slot 20, starting at 0.
    return featureArray.intProperties[INT_resistanceLineMinus];
  }

  /**
   * Gets the value of feature 'resistanceLineMinusMaximal'<br><br>
   * @return the value of resistanceLineMinusMaximal
   * This property holds the maximal line minus resistance of the line.
   */
  public int getResistanceLineMinusMaximal() {
    // Int slot 21. It returns 200000 on a new element unless the value is changed.
    return featureArray.intProperties[INT_resistanceLineMinusMaximal];
  }

  /**
   * Gets the value of feature 'resistanceLinePlus'<br><br>
   * @return the value of resistanceLinePlus
   * This property holds the line plus resistance.
   */
  public int getResistanceLinePlus() {
    // Int slot 22, starting at 0.
    return featureArray.intProperties[INT_resistanceLinePlus];
  }

  /**
   * Gets the value of feature 'resistanceLinePlusMaximal'<br><br>
   * @return the value of resistanceLinePlusMaximal
   * This property holds the maximal line plus resistance of the line.
   */
  public int getResistanceLinePlusMaximal() {
    // Int slot 23. It returns 150000 on a new element unless the value is changed.
    return featureArray.intProperties[INT_resistanceLinePlusMaximal];
  }

   /**
   * Gets the value of feature 'supportedP2Topology'<br><br>
   * @return the value of supportedP2Topology
   * This property indicates which type of topology is supported for the line.
   */
  public P2TopologyEnum getSupportedP2Topology() {
    // Cast from object slot 12. As with calibrationMode, this class writes no default into the
    // slot.
    return (P2TopologyEnum)featureArray.objectProperties[OBJECT_supportedP2Topology];
  }

   /**
   * Gets the value of feature 'voltageLoadCompensation'<br><br>
   * @return the value of voltageLoadCompensation
   * This property holds the load compensation voltage.
   */
  public int getVoltageLoadCompensation() {
    // Int slot 24, the highest int slot, starting at 0.
    return featureArray.intProperties[INT_voltageLoadCompensation];
  }


// set methods:

  /**
  * Sets the value of the feature allows252devices to the given parameter.<br><br>
  * @param value the new value of the feature allows252devices
  * @return True, if the value is unchanged or stored successfully.
  * This property indicates that 252 devices are allowed on this line.
  */
  public final boolean setAllows252devices(boolean value){
    // The element's own lock covers the compare, write, persist and notify steps, so concurrent
    // setters on one element run one at a time. Every setter in this class takes the same lock.
    synchronized (this){
      // An equal value skips everything and falls through to return true, with nothing stored and
      // no watcher notified.
      if (value != featureArray.booleanProperties[BOOLEAN_allows252devices]) {
        // The slot is written before persisting. If persisting then fails, the method returns
        // false and the new value stays in the slot; there is no rollback.
        featureArray.booleanProperties[BOOLEAN_allows252devices] = value;

        // Position 30 in the merged property list selects the description to persist, and the same
        // number is passed again as the second argument. For this property it equals the number in
        // its description.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[30],30)){
          return false;
        }
        // Watchers hear of a change only after it has been stored, and they are notified while the
        // lock is still held.
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }


  /**
  * Sets the value of the feature calibrationMode to the given parameter.<br><br>
  * @param value the new value of the feature calibrationMode
  * @return True, if the value is unchanged or stored successfully.
  * Calibration mode of the line.
  */
  public final boolean setCalibrationMode(P2CalibrationModeEnum value){
    // Same lock-guarded sequence as the other setters: compare, write, persist, notify.
    synchronized (this){
      // The argument must not be null, because equals is called on it and null throws
      // NullPointerException. A null still in the slot just compares unequal, so the first real
      // value is always stored.
      if (!value.equals(featureArray.objectProperties[OBJECT_calibrationMode])) {
        // The enum reference goes into object slot 11. A failed persist leaves it there and
        // returns false.
        featureArray.objectProperties[OBJECT_calibrationMode] = value;

        // Persists through merged position 31, the same number used in this property's
        // description.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31],31)){
          return false;
        }
        // Notification follows only a successful store.
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }


   /**
   * Sets the value of the feature currentEnergySavingModeMaximal to the given parameter.<br><br>
   * @param value the new value of the feature currentEnergySavingModeMaximal
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the maximal line current in energy saving mode.
   */
  public final boolean setCurrentEnergySavingModeMaximal(int value){
    // Serialized with all other setters on this element.
    synchronized (this){
      // Plain int comparison: equal values return true without persisting.
      if (value != featureArray.intProperties[INT_currentEnergySavingModeMaximal]) {
        // Written before persisting and kept even if persisting fails.
        featureArray.intProperties[INT_currentEnergySavingModeMaximal] = value;

        // Merged position 32, which matches its description number.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32],32)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
   * Sets the value of the feature currentLoadCompensation to the given parameter.<br><br>
   * @param value the new value of the feature currentLoadCompensation
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the load compensation current.
   */
  public final boolean setCurrentLoadCompensation(int value){
    // Same locking as the other setters.
    synchronized (this){
      if (value != featureArray.intProperties[INT_currentLoadCompensation]) {
        // Updates int slot 14 in place.
        featureArray.intProperties[INT_currentLoadCompensation] = value;

        // Merged position 33. A false result from storePersistentValue ends the method before
        // notification.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33],33)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

   /**
   * Sets the value of the feature currentLoadMaximal to the given parameter.<br><br>
   * @param value the new value of the feature currentLoadMaximal
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the maximal line current.
   */
  public final boolean setCurrentLoadMaximal(int value){
    // Same locking as the other setters.
    synchronized (this){
      if (value != featureArray.intProperties[INT_currentLoadMaximal]) {
        // Updates int slot 15.
        featureArray.intProperties[INT_currentLoadMaximal] = value;

        // Merged position 34, matching its description number.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34],34)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
   * Sets the value of the feature currentLoadNominal to the given parameter.<br><br>
   * @param value the new value of the feature currentLoadNominal
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the nominal line current.
   */
  public final boolean setCurrentLoadNominal(int value){
    // Same locking as the other setters.
    synchronized (this){
      if (value != featureArray.intProperties[INT_currentLoadNominal]) {
        // Updates int slot 16.
        featureArray.intProperties[INT_currentLoadNominal] = value;

        // Merged position 35, matching its description number.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[35],35)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
   * Sets the value of the feature currentQuiescent to the given parameter.<br><br>
   * @param value the new value of the feature currentQuiescent
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the quiescent line current.
   */
  public final boolean setCurrentQuiescent(int value){
    // Same locking as the other setters.
    synchronized (this){
      if (value != featureArray.intProperties[INT_currentQuiescent]) {
        // Updates int slot 17.
        featureArray.intProperties[INT_currentQuiescent] = value;

        // Merged position 36. This is the last setter whose position equals its description
        // number.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[36],36)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
  * Sets the value of the feature lastCalibrationConfigurationId to the given parameter.<br><br>
  * @param value the new value of the feature lastCalibrationConfigurationId
  * @return True, if the value is unchanged or stored successfully.
  * The LineConfigurationId when the last calibration was done
  */
  public final boolean setLastCalibrationConfigurationId(long value){
    // Same locking as the other setters, here on a long slot.
    synchronized (this){
      // Compares the two long values directly.
      if (value != featureArray.longProperties[LONG_lastCalibrationConfigurationId]) {
        // Updates long slot 4.
        featureArray.longProperties[LONG_lastCalibrationConfigurationId] = value;

        // Merged position 37, two below the 39 in its description, matching the two overwritten
        // inherited entries that do not add to the merged size.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[37],37)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }


  /**
  * Sets the value of the feature lastCalibrationFailed to the given parameter.<br><br>
  * @param value the new value of the feature lastCalibrationFailed
  * @return True, if the value is unchanged or stored successfully.
  * This property states whether the last calibration failed or not.
  */
  public final boolean setLastCalibrationFailed(boolean value){
    // Same locking as the other setters.
    synchronized (this){
      if (value != featureArray.booleanProperties[BOOLEAN_lastCalibrationFailed]) {
        // Updates boolean slot 5.
        featureArray.booleanProperties[BOOLEAN_lastCalibrationFailed] = value;

        // Merged position 38, against description number 40.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[38],38)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

   /**
   * Sets the value of the feature lastCalibrationTimeStampUtc to the given parameter.<br><br>
   * @param value the new value of the feature lastCalibrationTimeStampUtc
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the time stamp when the last calibration was done.
   */
  public final boolean setLastCalibrationTimeStampUtc(long value){
    // Same locking as the other setters.
    synchronized (this){
      if (value != featureArray.longProperties[LONG_lastCalibrationTimeStampUtc]) {
        // Stores the raw long; no date conversion happens here.
        featureArray.longProperties[LONG_lastCalibrationTimeStampUtc] = value;

        // Merged position 39, against description number 41.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[39],39)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
   * Sets the value of the feature resistanceLineDelta to the given parameter.<br><br>
   * @param value the new value of the feature resistanceLineDelta
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the line resistance delta.
   */
  public final boolean setResistanceLineDelta(int value){
    // Same locking as the other setters.
    synchronized (this){
      if (value != featureArray.intProperties[INT_resistanceLineDelta]) {
        // Updates int slot 18.
        featureArray.intProperties[INT_resistanceLineDelta] = value;

        // Merged position 40, against description number 42.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[40],40)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
   * Sets the value of the feature resistanceLineEnergySavingModeMaximal to the given parameter.<br><br>
   * @param value the new value of the feature resistanceLineEnergySavingModeMaximal
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the maximal line resistance in energy saving mode.
   */
  public final boolean setResistanceLineEnergySavingModeMaximal(int value){
    // Same locking as the other setters.
    synchronized (this){
      if (value != featureArray.intProperties[INT_resistanceLineEnergySavingModeMaximal]) {
        // Updates int slot 19.
        featureArray.intProperties[INT_resistanceLineEnergySavingModeMaximal] = value;

        // Merged position 41, against description number 43.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[41],41)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
   * Sets the value of the feature resistanceLineMinus to the given parameter.<br><br>
   * @param value the new value of the feature resistanceLineMinus
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the line minus resistance.
   */
  public final boolean setResistanceLineMinus(int value){
    // Same locking as the other setters.
    synchronized (this){
      if (value != featureArray.intProperties[INT_resistanceLineMinus]) {
        // Updates int slot 20.
        featureArray.intProperties[INT_resistanceLineMinus] = value;

        // Merged position 42, against description number 44.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[42],42)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
   * Sets the value of the feature resistanceLineMinusMaximal to the given parameter.<br><br>
   * @param value the new value of the feature resistanceLineMinusMaximal
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the maximal line minus resistance of the line.
   */
  public final boolean setResistanceLineMinusMaximal(int value){
    // Same locking as the other setters.
    synchronized (this){
      // Replacing the default of 200000 with any other value counts as a change and is persisted.
      if (value != featureArray.intProperties[INT_resistanceLineMinusMaximal]) {
        featureArray.intProperties[INT_resistanceLineMinusMaximal] = value;

        // Merged position 43, against description number 45.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43],43)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
   * Sets the value of the feature resistanceLinePlus to the given parameter.<br><br>
   * @param value the new value of the feature resistanceLinePlus
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the line plus resistance.
   */
  public final boolean setResistanceLinePlus(int value){
    // Same locking as the other setters.
    synchronized (this){
      if (value != featureArray.intProperties[INT_resistanceLinePlus]) {
        // Updates int slot 22.
        featureArray.intProperties[INT_resistanceLinePlus] = value;

        // Merged position 44, against description number 46.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[44],44)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
   * Sets the value of the feature resistanceLinePlusMaximal to the given parameter.<br><br>
   * @param value the new value of the feature resistanceLinePlusMaximal
   * @return True, if the value is unchanged or stored successfully.
   * This property holds the maximal line plus resistance of the line.
   */
  public final boolean setResistanceLinePlusMaximal(int value){
    // Same locking as the other setters.
    synchronized (this){
      // Replacing the default of 150000 with any other value counts as a change and is persisted.
      if (value != featureArray.intProperties[INT_resistanceLinePlusMaximal]) {
        featureArray.intProperties[INT_resistanceLinePlusMaximal] = value;

        // Merged position 45, against description number 47.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[45],45)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

   /**
   * Sets the value of the feature supportedP2Topology to the given parameter.<br><br>
   * @param value the new value of the feature supportedP2Topology
   * @return True, if the value is unchanged or stored successfully.
   * This property indicates which type of topology is supported for the line.
   */
  public final boolean setSupportedP2Topology(P2TopologyEnum value){
    // Same locking as the other setters.
    synchronized (this){
      // As in setCalibrationMode, a null argument throws NullPointerException here, while a null
      // already in the slot just compares unequal.
      if (!value.equals(featureArray.objectProperties[OBJECT_supportedP2Topology])) {
        // Updates object slot 12.
        featureArray.objectProperties[OBJECT_supportedP2Topology] = value;

        // Merged position 46, against description number 48.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[46],46)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
  * Sets the value of the feature voltageLoadCompensation to the given parameter.<br><br>
  * @param value the new value of the feature voltageLoadCompensation
  * @return True, if the value is unchanged or stored successfully.
  * This property holds the load compensation voltage.
  */
  public final boolean setVoltageLoadCompensation(int value){
    // Same locking as the other setters.
    synchronized (this){
      if (value != featureArray.intProperties[INT_voltageLoadCompensation]) {
        // Updates int slot 24.
        featureArray.intProperties[INT_voltageLoadCompensation] = value;

        // Merged position 47, against description number 49; it is the highest position any setter
        // uses.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[47],47)){
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }



// child group methods:



  public DeviceP2Elem[] getDevices() {
    // The zero-length DeviceP2Elem array tells toArray which type to produce for slot 6, and the
    // cast works only if an array of that type comes back. devices is the only group read as an
    // array rather than through getSingle.
    return (DeviceP2Elem[])featureArray.childGroupList.toArray(new DeviceP2Elem[0],childGroup_devices);
  }




  /**
   * Reads slot 7 with getSingle and casts the result. Any other type stored in the slot makes this
   * throw ClassCastException.
   */
  public IncidentInfoSystemAllDevicesCollectiveElem getIncidentAllDevicesCollective() {
    return (IncidentInfoSystemAllDevicesCollectiveElem)featureArray.childGroupList.getSingle(childGroup_incidentAllDevicesCollective);
  }




  /**
   * Single child of slot 8, cast to the type named in its description.
   */
  public IncidentInfoSystemConfigureLineElem getIncidentConfigureLine() {
    return (IncidentInfoSystemConfigureLineElem)featureArray.childGroupList.getSingle(childGroup_incidentConfigureLine);
  }




  /**
   * Slot 9. What comes back for an empty slot is whatever getSingle returns.
   */
  public IncidentInfoSystemDeviceConfigInProgressElem getIncidentDeviceConfigInProgress() {
    return (IncidentInfoSystemDeviceConfigInProgressElem)featureArray.childGroupList.getSingle(childGroup_incidentDeviceConfigInProgress);
  }




  /**
   * Slot 10, cast to IncidentInfoSystemExternalAiScanInProgressElem.
   */
  public IncidentInfoSystemExternalAiScanInProgressElem getIncidentExternalAiScanInProgress() {
    return (IncidentInfoSystemExternalAiScanInProgressElem)featureArray.childGroupList.getSingle(childGroup_incidentExternalAiScanInProgress);
  }




  /**
   * Slot 11, cast to IncidentInfoSystemExternalAiTestInProgressElem.
   */
  public IncidentInfoSystemExternalAiTestInProgressElem getIncidentExternalAiTestInProgress() {
    return (IncidentInfoSystemExternalAiTestInProgressElem)featureArray.childGroupList.getSingle(childGroup_incidentExternalAiTestInProgress);
  }




  /**
   * Slot 12: the first fault group's single child.
   */
  public IncidentFaultAddressCollisionElem getIncidentFaultAddressCollision() {
    return (IncidentFaultAddressCollisionElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultAddressCollision);
  }




  /**
   * Slot 13, cast to IncidentFaultCalibrationElem.
   */
  public IncidentFaultCalibrationElem getIncidentFaultCalibration() {
    return (IncidentFaultCalibrationElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultCalibration);
  }




  /**
   * Slot 14, cast to IncidentFaultDeviceWiringMismatchElem.
   */
  public IncidentFaultDeviceWiringMismatchElem getIncidentFaultDeviceWiringMismatch() {
    return (IncidentFaultDeviceWiringMismatchElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceWiringMismatch);
  }




  /**
   * Slot 15, cast to IncidentFaultEarthElem.
   */
  public IncidentFaultEarthElem getIncidentFaultEarth() {
    return (IncidentFaultEarthElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultEarth);
  }




  /**
   * Slot 16, cast to IncidentFaultHighCapacityElem.
   */
  public IncidentFaultHighCapacityElem getIncidentFaultHighCapacity() {
    return (IncidentFaultHighCapacityElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultHighCapacity);
  }




  /**
   * Slot 17, cast to IncidentFaultHighLeakCurrentElem.
   */
  public IncidentFaultHighLeakCurrentElem getIncidentFaultHighLeakCurrent() {
    return (IncidentFaultHighLeakCurrentElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultHighLeakCurrent);
  }




  /**
   * Slot 18, cast to IncidentFaultHighResistanceElem.
   */
  public IncidentFaultHighResistanceElem getIncidentFaultHighResistance() {
    return (IncidentFaultHighResistanceElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultHighResistance);
  }




  /**
   * Slot 19, cast to IncidentFaultLineCmdFailedElem.
   */
  public IncidentFaultLineCmdFailedElem getIncidentFaultLineCmdFailed() {
    return (IncidentFaultLineCmdFailedElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultLineCmdFailed);
  }




  /**
   * Slot 20, cast to IncidentFaultLineOverloadElem.
   */
  public IncidentFaultLineOverloadElem getIncidentFaultLineOverload() {
    return (IncidentFaultLineOverloadElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultLineOverload);
  }




  /**
   * Slot 21, cast to IncidentFaultLineSupplyElem.
   */
  public IncidentFaultLineSupplyElem getIncidentFaultLineSupply() {
    return (IncidentFaultLineSupplyElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultLineSupply);
  }




  /**
   * Slot 22, cast to IncidentFaultOpenLoopElem.
   */
  public IncidentFaultOpenLoopElem getIncidentFaultOpenLoop() {
    return (IncidentFaultOpenLoopElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLoop);
  }




  /**
   * Slot 23, cast to IncidentFaultReversedPolarityElem.
   */
  public IncidentFaultReversedPolarityElem getIncidentFaultReversedPolarity() {
    return (IncidentFaultReversedPolarityElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultReversedPolarity);
  }




  /**
   * Slot 24, cast to IncidentFaultShortCircuitElem.
   */
  public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
    return (IncidentFaultShortCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
  }




  /**
   * Slot 25, cast to IncidentFaultStubWiredAsLoopElem.
   */
  public IncidentFaultStubWiredAsLoopElem getIncidentFaultStubWiredAsLoop() {
    return (IncidentFaultStubWiredAsLoopElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultStubWiredAsLoop);
  }




  /**
   * Slot 26, the last fault group.
   */
  public IncidentFaultUnaddressedDevicesElem getIncidentFaultUnaddressedDevices() {
    return (IncidentFaultUnaddressedDevicesElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultUnaddressedDevices);
  }




  /**
   * Slot 27, cast to IncidentInfoSystemIncrementalConfigureLineElem.
   */
  public IncidentInfoSystemIncrementalConfigureLineElem getIncidentIncrementalConfigureLine() {
    return (IncidentInfoSystemIncrementalConfigureLineElem)featureArray.childGroupList.getSingle(childGroup_incidentIncrementalConfigureLine);
  }




  /**
   * Slot 28, cast to IncidentInfoOneStepCommissioningEnabledElem.
   */
  public IncidentInfoOneStepCommissioningEnabledElem getIncidentInfoOneStepCommissioningEnabled() {
    return (IncidentInfoOneStepCommissioningEnabledElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoOneStepCommissioningEnabled);
  }




  /**
   * Slot 29, cast to IncidentInfoSystemInvalidTopoElem.
   */
  public IncidentInfoSystemInvalidTopoElem getIncidentInvalidTopo() {
    return (IncidentInfoSystemInvalidTopoElem)featureArray.childGroupList.getSingle(childGroup_incidentInvalidTopo);
  }




  /**
   * Slot 30, cast to IncidentInfoSystemLineBusyElem.
   */
  public IncidentInfoSystemLineBusyElem getIncidentLineBusy() {
    return (IncidentInfoSystemLineBusyElem)featureArray.childGroupList.getSingle(childGroup_incidentLineBusy);
  }




  /**
   * Slot 31, cast to IncidentInfoSystemLineHasNewDevicesElem.
   */
  public IncidentInfoSystemLineHasNewDevicesElem getIncidentLineHasNewDevices() {
    return (IncidentInfoSystemLineHasNewDevicesElem)featureArray.childGroupList.getSingle(childGroup_incidentLineHasNewDevices);
  }




  /**
   * Slot 32, cast to IncidentInfoSystemNonConfiguredDevicesElem.
   */
  public IncidentInfoSystemNonConfiguredDevicesElem getIncidentNonConfiguredDevices() {
    return (IncidentInfoSystemNonConfiguredDevicesElem)featureArray.childGroupList.getSingle(childGroup_incidentNonConfiguredDevices);
  }




  /**
   * Slot 33. Despite the getter's name, the child is cast to IncidentIsolSummaryElem.
   */
  public IncidentIsolSummaryElem getIncidentOff() {
    return (IncidentIsolSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentOff);
  }




  /**
   * Slot 34, cast to IncidentInfoSystemReadP2LineDevicesElem.
   */
  public IncidentInfoSystemReadP2LineDevicesElem getIncidentReadP2LineDevices() {
    return (IncidentInfoSystemReadP2LineDevicesElem)featureArray.childGroupList.getSingle(childGroup_incidentReadP2LineDevices);
  }




  /**
   * Slot 35, cast to IncidentInfoSystemReplaceDevicesElem.
   */
  public IncidentInfoSystemReplaceDevicesElem getIncidentReplaceDevices() {
    return (IncidentInfoSystemReplaceDevicesElem)featureArray.childGroupList.getSingle(childGroup_incidentReplaceDevices);
  }




  /**
   * Slot 36, cast to IncidentIsolOtherReplaceModeElem.
   */
  public IncidentIsolOtherReplaceModeElem getIncidentReplaceMode() {
    return (IncidentIsolOtherReplaceModeElem)featureArray.childGroupList.getSingle(childGroup_incidentReplaceMode);
  }




  /**
   * Slot 37, cast to IncidentInfoSystemSomeDevicesCollectiveElem.
   */
  public IncidentInfoSystemSomeDevicesCollectiveElem getIncidentSomeDevicesCollective() {
    return (IncidentInfoSystemSomeDevicesCollectiveElem)featureArray.childGroupList.getSingle(childGroup_incidentSomeDevicesCollective);
  }




  /**
   * Slot 38, cast to IncidentInfoSystemStartUpElem.
   */
  public IncidentInfoSystemStartUpElem getIncidentStartUp() {
    return (IncidentInfoSystemStartUpElem)featureArray.childGroupList.getSingle(childGroup_incidentStartUp);
  }




  /**
   * Slot 39, cast to IncidentTechnicalFreezeFailsafePositionElem.
   */
  public IncidentTechnicalFreezeFailsafePositionElem getIncidentTechnicalFreezeFailsafePosition() {
    return (IncidentTechnicalFreezeFailsafePositionElem)featureArray.childGroupList.getSingle(childGroup_incidentTechnicalFreezeFailsafePosition);
  }




  /**
   * Slot 40, cast to IncidentTestModeCalibrationElem.
   */
  public IncidentTestModeCalibrationElem getIncidentTestModeCalibration() {
    return (IncidentTestModeCalibrationElem)featureArray.childGroupList.getSingle(childGroup_incidentTestModeCalibration);
  }




  /**
   * Slot 41, the highest child group slot.
   */
  public IncidentIsolOtherTooManyDevicesElem getIncidentTooManyDevices() {
    return (IncidentIsolOtherTooManyDevicesElem)featureArray.childGroupList.getSingle(childGroup_incidentTooManyDevices);
  }





  // Add/Remove methods


  public int addToDevices(DeviceP2Elem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    // Hands the child and the description for slot 6 to the inherited addChild and returns its int
    // unchanged. The body makes no other calls that could throw, so the declared exceptions can
    // only arise in addChild or in the description lookup.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_devices));
  }

  /**
   * Counterpart of addToDevices: it passes the same slot 6 description to removeChild and returns
   * that call's int.
   */
  public int removeFromDevices(DeviceP2Elem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_devices));
  }


  /**
   * Adds to slot 7. The parameter type limits callers to
   * IncidentInfoSystemAllDevicesCollectiveElem at compile time.
   */
  public int addToIncidentAllDevicesCollective(IncidentInfoSystemAllDevicesCollectiveElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentAllDevicesCollective));
  }

  /**
   * Removes from slot 7 through removeChild.
   */
  public int removeFromIncidentAllDevicesCollective(IncidentInfoSystemAllDevicesCollectiveElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentAllDevicesCollective));
  }


  /**
   * Adds to slot 8 using the static description, not getElementTypeDescription().
   */
  public int addToIncidentConfigureLine(IncidentInfoSystemConfigureLineElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentConfigureLine));
  }

  /**
   * Removes from slot 8.
   */
  public int removeFromIncidentConfigureLine(IncidentInfoSystemConfigureLineElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentConfigureLine));
  }


  /**
   * Adds to slot 9.
   */
  public int addToIncidentDeviceConfigInProgress(IncidentInfoSystemDeviceConfigInProgressElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentDeviceConfigInProgress));
  }

  /**
   * Removes from slot 9.
   */
  public int removeFromIncidentDeviceConfigInProgress(IncidentInfoSystemDeviceConfigInProgressElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentDeviceConfigInProgress));
  }


  /**
   * Adds to slot 10.
   */
  public int addToIncidentExternalAiScanInProgress(IncidentInfoSystemExternalAiScanInProgressElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentExternalAiScanInProgress));
  }

  /**
   * Removes from slot 10.
   */
  public int removeFromIncidentExternalAiScanInProgress(IncidentInfoSystemExternalAiScanInProgressElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentExternalAiScanInProgress));
  }


  /**
   * Adds to slot 11.
   */
  public int addToIncidentExternalAiTestInProgress(IncidentInfoSystemExternalAiTestInProgressElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentExternalAiTestInProgress));
  }

  /**
   * Removes from slot 11.
   */
  public int removeFromIncidentExternalAiTestInProgress(IncidentInfoSystemExternalAiTestInProgressElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentExternalAiTestInProgress));
  }


  /**
   * Adds to slot 12, the first fault group.
   */
  public int addToIncidentFaultAddressCollision(IncidentFaultAddressCollisionElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAddressCollision));
  }

  /**
   * Removes from slot 12.
   */
  public int removeFromIncidentFaultAddressCollision(IncidentFaultAddressCollisionElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAddressCollision));
  }


  /**
   * Adds to slot 13.
   */
  public int addToIncidentFaultCalibration(IncidentFaultCalibrationElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCalibration));
  }

  /**
   * Removes from slot 13.
   */
  public int removeFromIncidentFaultCalibration(IncidentFaultCalibrationElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCalibration));
  }


  /**
   * Adds to slot 14.
   */
  public int addToIncidentFaultDeviceWiringMismatch(IncidentFaultDeviceWiringMismatchElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceWiringMismatch));
  }

  /**
   * Removes from slot 14.
   */
  public int removeFromIncidentFaultDeviceWiringMismatch(IncidentFaultDeviceWiringMismatchElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceWiringMismatch));
  }


  /**
   * Adds to slot 15.
   */
  public int addToIncidentFaultEarth(IncidentFaultEarthElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
  }

  /**
   * Removes from slot 15.
   */
  public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
  }


  /**
   * Adds to slot 16.
   */
  public int addToIncidentFaultHighCapacity(IncidentFaultHighCapacityElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultHighCapacity));
  }

  /**
   * Removes from slot 16.
   */
  public int removeFromIncidentFaultHighCapacity(IncidentFaultHighCapacityElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultHighCapacity));
  }


  /**
   * Adds to slot 17.
   */
  public int addToIncidentFaultHighLeakCurrent(IncidentFaultHighLeakCurrentElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultHighLeakCurrent));
  }

  /**
   * Removes from slot 17.
   */
  public int removeFromIncidentFaultHighLeakCurrent(IncidentFaultHighLeakCurrentElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultHighLeakCurrent));
  }


  /**
   * Adds to slot 18.
   */
  public int addToIncidentFaultHighResistance(IncidentFaultHighResistanceElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultHighResistance));
  }

  /**
   * Removes from slot 18.
   */
  public int removeFromIncidentFaultHighResistance(IncidentFaultHighResistanceElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultHighResistance));
  }


  /**
   * Adds to slot 19.
   */
  public int addToIncidentFaultLineCmdFailed(IncidentFaultLineCmdFailedElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineCmdFailed));
  }

  /**
   * Removes from slot 19.
   */
  public int removeFromIncidentFaultLineCmdFailed(IncidentFaultLineCmdFailedElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineCmdFailed));
  }


  /**
   * Adds to slot 20.
   */
  public int addToIncidentFaultLineOverload(IncidentFaultLineOverloadElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineOverload));
  }

  /**
   * Removes from slot 20.
   */
  public int removeFromIncidentFaultLineOverload(IncidentFaultLineOverloadElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineOverload));
  }


  /**
   * Adds to slot 21.
   */
  public int addToIncidentFaultLineSupply(IncidentFaultLineSupplyElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineSupply));
  }

  /**
   * Removes from slot 21.
   */
  public int removeFromIncidentFaultLineSupply(IncidentFaultLineSupplyElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineSupply));
  }


  /**
   * Adds to slot 22.
   */
  public int addToIncidentFaultOpenLoop(IncidentFaultOpenLoopElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLoop));
  }

  /**
   * Removes from slot 22.
   */
  public int removeFromIncidentFaultOpenLoop(IncidentFaultOpenLoopElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLoop));
  }


  /**
   * Adds to slot 23.
   */
  public int addToIncidentFaultReversedPolarity(IncidentFaultReversedPolarityElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultReversedPolarity));
  }

  /**
   * Removes from slot 23.
   */
  public int removeFromIncidentFaultReversedPolarity(IncidentFaultReversedPolarityElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultReversedPolarity));
  }


  /**
   * Adds to slot 24.
   */
  public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
  }

  /**
   * Removes from slot 24.
   */
  public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
  }


  /**
   * Adds to slot 25.
   */
  public int addToIncidentFaultStubWiredAsLoop(IncidentFaultStubWiredAsLoopElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultStubWiredAsLoop));
  }

  /**
   * Removes from slot 25.
   */
  public int removeFromIncidentFaultStubWiredAsLoop(IncidentFaultStubWiredAsLoopElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultStubWiredAsLoop));
  }


  /**
   * Adds to slot 26.
   */
  public int addToIncidentFaultUnaddressedDevices(IncidentFaultUnaddressedDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultUnaddressedDevices));
  }

  /**
   * Removes from slot 26.
   */
  public int removeFromIncidentFaultUnaddressedDevices(IncidentFaultUnaddressedDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultUnaddressedDevices));
  }


  /**
   * Adds to slot 27.
   */
  public int addToIncidentIncrementalConfigureLine(IncidentInfoSystemIncrementalConfigureLineElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIncrementalConfigureLine));
  }

  /**
   * Removes from slot 27.
   */
  public int removeFromIncidentIncrementalConfigureLine(IncidentInfoSystemIncrementalConfigureLineElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIncrementalConfigureLine));
  }


  /**
   * Adds to slot 28.
   */
  public int addToIncidentInfoOneStepCommissioningEnabled(IncidentInfoOneStepCommissioningEnabledElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoOneStepCommissioningEnabled));
  }

  /**
   * Removes from slot 28.
   */
  public int removeFromIncidentInfoOneStepCommissioningEnabled(IncidentInfoOneStepCommissioningEnabledElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoOneStepCommissioningEnabled));
  }


  /**
   * Adds to slot 29.
   */
  public int addToIncidentInvalidTopo(IncidentInfoSystemInvalidTopoElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentInvalidTopo));
  }

  /**
   * Removes from slot 29.
   */
  public int removeFromIncidentInvalidTopo(IncidentInfoSystemInvalidTopoElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentInvalidTopo));
  }


  /**
   * Adds to slot 30.
   */
  public int addToIncidentLineBusy(IncidentInfoSystemLineBusyElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentLineBusy));
  }

  /**
   * Removes from slot 30.
   */
  public int removeFromIncidentLineBusy(IncidentInfoSystemLineBusyElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentLineBusy));
  }


  /**
   * Adds to slot 31.
   */
  public int addToIncidentLineHasNewDevices(IncidentInfoSystemLineHasNewDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentLineHasNewDevices));
  }

  /**
   * Removes from slot 31.
   */
  public int removeFromIncidentLineHasNewDevices(IncidentInfoSystemLineHasNewDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentLineHasNewDevices));
  }


  /**
   * Adds to slot 32.
   */
  public int addToIncidentNonConfiguredDevices(IncidentInfoSystemNonConfiguredDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentNonConfiguredDevices));
  }

  /**
   * Removes from slot 32.
   */
  public int removeFromIncidentNonConfiguredDevices(IncidentInfoSystemNonConfiguredDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentNonConfiguredDevices));
  }


  /**
   * Adds to slot 33. The parameter is an IncidentIsolSummaryElem, matching the group's type
   * string.
   */
  public int addToIncidentOff(IncidentIsolSummaryElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
  }

  /**
   * Removes from slot 33.
   */
  public int removeFromIncidentOff(IncidentIsolSummaryElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
  }


  /**
   * Adds to slot 34.
   */
  public int addToIncidentReadP2LineDevices(IncidentInfoSystemReadP2LineDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentReadP2LineDevices));
  }

  /**
   * Removes from slot 34.
   */
  public int removeFromIncidentReadP2LineDevices(IncidentInfoSystemReadP2LineDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentReadP2LineDevices));
  }


  /**
   * Adds to slot 35.
   */
  public int addToIncidentReplaceDevices(IncidentInfoSystemReplaceDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceDevices));
  }

  /**
   * Removes from slot 35.
   */
  public int removeFromIncidentReplaceDevices(IncidentInfoSystemReplaceDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceDevices));
  }


  /**
   * Adds to slot 36, taking an IncidentIsolOtherReplaceModeElem.
   */
  public int addToIncidentReplaceMode(IncidentIsolOtherReplaceModeElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceMode));
  }

  /**
   * Removes from slot 36.
   */
  public int removeFromIncidentReplaceMode(IncidentIsolOtherReplaceModeElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceMode));
  }


  /**
   * Adds to slot 37.
   */
  public int addToIncidentSomeDevicesCollective(IncidentInfoSystemSomeDevicesCollectiveElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentSomeDevicesCollective));
  }

  /**
   * Removes from slot 37.
   */
  public int removeFromIncidentSomeDevicesCollective(IncidentInfoSystemSomeDevicesCollectiveElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentSomeDevicesCollective));
  }


  /**
   * Adds to slot 38.
   */
  public int addToIncidentStartUp(IncidentInfoSystemStartUpElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentStartUp));
  }

  /**
   * Removes from slot 38.
   */
  public int removeFromIncidentStartUp(IncidentInfoSystemStartUpElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentStartUp));
  }


  /**
   * Adds to slot 39.
   */
  public int addToIncidentTechnicalFreezeFailsafePosition(IncidentTechnicalFreezeFailsafePositionElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnicalFreezeFailsafePosition));
  }

  /**
   * Removes from slot 39.
   */
  public int removeFromIncidentTechnicalFreezeFailsafePosition(IncidentTechnicalFreezeFailsafePositionElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTechnicalFreezeFailsafePosition));
  }


  /**
   * Adds to slot 40.
   */
  public int addToIncidentTestModeCalibration(IncidentTestModeCalibrationElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeCalibration));
  }

  /**
   * Removes from slot 40.
   */
  public int removeFromIncidentTestModeCalibration(IncidentTestModeCalibrationElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeCalibration));
  }


  /**
   * Adds to slot 41, the last group, taking an IncidentIsolOtherTooManyDevicesElem.
   */
  public int addToIncidentTooManyDevices(IncidentIsolOtherTooManyDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTooManyDevices));
  }

  /**
   * Removes from slot 41.
   */
  public int removeFromIncidentTooManyDevices(IncidentIsolOtherTooManyDevicesElem child) throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTooManyDevices));
  }



  /**
   * Wraps Class.forName so it can be called inside expressions in the static builder. The checked
   * ClassNotFoundException is turned into NoClassDefFoundError, which is an Error, so the
   * RuntimeException catch in createElementTypeDescription does not log it.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }catch (ClassNotFoundException exception) {
      // Only the message of the ClassNotFoundException is kept; the new error has no cause
      // attached.
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }

  /**
   * Declares all <i>Command</i> types of this element (Commands to be invoked on this element).<br>
   */
  public interface Commands extends DiagnosticLoadLineInterface.Commands,LineElem.Commands {

    /**
     * The Command ConfigureLine.
     */
    final Command RQCONFIGURELINE = com.siemens.fsp.epos.tl.Command.RQCONFIGURELINE;
    /**
     * The Command DisableOneStepCommissioning.
     */
    final Command RQDISABLEONESTEPCOMMISSIONING = com.siemens.fsp.epos.tl.Command.RQDISABLEONESTEPCOMMISSIONING;
    /**
     * The Command EnableOneStepCommissioning.
     */
    final Command RQENABLEONESTEPCOMMISSIONING = com.siemens.fsp.epos.tl.Command.RQENABLEONESTEPCOMMISSIONING;
    /**
     * The Command ExternalAiTest.
     */
    final Command RQEXTERNALAITEST = com.siemens.fsp.epos.tl.Command.RQEXTERNALAITEST;
    /**
     * The Command GetDeviceWiringMismatch.
     */
    final Command RQGETDEVICEWIRINGMISMATCH = com.siemens.fsp.epos.tl.Command.RQGETDEVICEWIRINGMISMATCH;
    /**
     * The Command GetDiagnosticTopology.
     */
    final Command RQGETDIAGNOSTICTOPOLOGY = com.siemens.fsp.epos.tl.Command.RQGETDIAGNOSTICTOPOLOGY;
    /**
     * The Command GetNewDevices.
     */
    final Command RQGETNEWDEVICES = com.siemens.fsp.epos.tl.Command.RQGETNEWDEVICES;
    /**
     * The Command GetUnconfiguredDevices.
     */
    final Command RQGETUNCONFIGUREDDEVICES = com.siemens.fsp.epos.tl.Command.RQGETUNCONFIGUREDDEVICES;
    /**
     * The Command IncrementalConfigureLine.
     */
    final Command RQINCREMENTALCONFIGURELINE = com.siemens.fsp.epos.tl.Command.RQINCREMENTALCONFIGURELINE;
    /**
     * The Command OffFreezeSelectedP2Outputs.
     */
    final Command RQOFFFREEZESELECTEDP2OUTPUTS = com.siemens.fsp.epos.tl.Command.RQOFFFREEZESELECTEDP2OUTPUTS;
    /**
     * The Command OffLine.
     */
    final Command RQOFFLINE = com.siemens.fsp.epos.tl.Command.RQOFFLINE;
    /**
     * The Command OnFreezeSelectedP2Outputs.
     */
    final Command RQONFREEZESELECTEDP2OUTPUTS = com.siemens.fsp.epos.tl.Command.RQONFREEZESELECTEDP2OUTPUTS;
    /**
     * The Command OnLine.
     */
    final Command RQONLINE = com.siemens.fsp.epos.tl.Command.RQONLINE;
    /**
     * The Command ReadP2LineDevices.
     */
    final Command RQREADP2LINEDEVICES = com.siemens.fsp.epos.tl.Command.RQREADP2LINEDEVICES;
    /**
     * The Command ReplaceDevices.
     */
    final Command RQREPLACEDEVICES = com.siemens.fsp.epos.tl.Command.RQREPLACEDEVICES;
    /**
     * The Command ResetShortCircuit.
     */
    final Command RQRESETSHORTCIRCUIT = com.siemens.fsp.epos.tl.Command.RQRESETSHORTCIRCUIT;
    /**
     * The Command RestartLine.
     */
    final Command RQRESTARTLINE = com.siemens.fsp.epos.tl.Command.RQRESTARTLINE;
    /**
     * The Command ScanForExternalAIs.
     */
    final Command RQSCANFOREXTERNALAIS = com.siemens.fsp.epos.tl.Command.RQSCANFOREXTERNALAIS;

  }


}
