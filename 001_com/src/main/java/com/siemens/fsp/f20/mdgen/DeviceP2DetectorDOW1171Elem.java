/*
 * Describes one detector device type as an element. A static type description is built once, on
 * first need, by merging the parent's property, reference and child-group lists with this type's
 * own entries. Each public constructor first runs the protected constructor, which ensures that
 * description exists; it then sizes the per-instance value arrays and fills their defaults, and
 * only after that loads values from a map or decodes a buffer. Getters read fixed array slots,
 * while setters change a slot under the instance lock, persist some boolean values and notify
 * element watches.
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

public class DeviceP2DetectorDOW1171Elem extends DeviceP2DetectorElem
    implements SintesoVersionInterface, AutoConfigurationInterface,
        DiagnosticDetectorSoilingInterface, NoCompensationValueInterface,
        MaxCurrentCapabilityInterface {
  /**
   * Array sizes extend the parent's counts: ints 20 to 22, booleans 4 to 7, objects 13 to 14 and
   * child groups 4 to 5. The new slots are the indices declared below them.
   */
  private static final int INT_PROPERTIES_COUNT = 22;

  protected static final int INT_compensationValue = 20;
  protected static final int INT_operatingYears = 21;
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  protected static final int BOOLEAN_fd20mp1_sp1 = 4;
  protected static final int BOOLEAN_fd20mp2_0 = 5;
  protected static final int BOOLEAN_is1500mASupported = 6;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  protected static final int OBJECT_compensationLevel = 13;

  private static final int CHILD_GROUPS_COUNT = 5;
  protected static final int childGroup_sensor = 4;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Names of this type and every type and interface it derives from; getSuperElements hands out
   * copies of this shared array.
   */
  private static final String[] superElements =
      new String[] {"DeviceP2DetectorDOW1171Elem",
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
          "MaxCurrentCapabilityInterface",
          "NoCompensationValueInterface",
          "PairedDeviceInterface",
          "PhysicalElemInterface",
          "QbusInterface",
          "ReferenceableInterface",
          "SintesoVersionInterface"};
  /**
   * Shared by all instances and null until createElementTypeDescription first completes.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Builds the static description on first construction but allocates no value arrays; each public
   * constructor does that afterward.
   */
  protected DeviceP2DetectorDOW1171Elem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public DeviceP2DetectorDOW1171Elem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before setFields writes into them. Because this class allocates them
    // with its own counts, the parent's smaller sizes are never used for this type.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public DeviceP2DetectorDOW1171Elem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Same order as the map constructor: allocation and defaults come first, so decode overwrites
    // the defaults from the buffer.
    initArrays();
    decode(buffer);
  }

  public DeviceP2DetectorDOW1171Elem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription() {
    // Positions 4 and 5 of propertyList (hwSalesChannel and hwType) are marked as overwriting
    // inherited entries, so they replace rather than add. The merged size is therefore the parent
    // count + 8 − 2.
    int[] overwrittenPropertyIndexList = new int[] {4, 5};
    PropertyDescription[] propertyList = new PropertyDescription[8];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    try {
      // Property ids run from 41 to 48 in declaration order, and each description names the array
      // slot holding its value, for example compensationLevel in object slot 13 with NORMAL as its
      // default. The enum class is loaded once and cached in a static field.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
          "compensationLevel", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false,
          OBJECT_compensationLevel, 41, compensationLevelEnumClass == null ?
              (compensationLevelEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) : compensationLevelEnumClass,
          AbstractDsElement.elementServices.getFeatureCodecEnum(), CompensationLevelEnum.NORMAL);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
          "compensationValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
          INT_compensationValue, 42, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
          "fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
          BOOLEAN_fd20mp1_sp1, 43, boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
          "fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
          BOOLEAN_fd20mp2_0, 44, boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      // hwSalesChannel and hwType reuse the inherited int slots 15 and 7 instead of new ones,
      // which matches the overwrite list.
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
          "hwSalesChannel", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
          15, 45, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
          "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
          7, 46, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
          "is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
          BOOLEAN_is1500mASupported, 47, boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
          "operatingYears", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false,
          INT_operatingYears, 48, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      // A runtime failure is logged and rethrown before elementTypeDescription is assigned, so the
      // field stays null and a later call tries the build again.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"DeviceP2DetectorDOW1171Elem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorDOW1171Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // The sensor group is appended after the parent's four groups. Its slot number 4 equals
    // childGroup_sensor, which getSensor, addToSensor and removeFromSensor use.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
        "sensor",
        FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticSLineWirelessElem", true, 1,
        1, false, 4, 54,
        dsElementClass == null ?
            (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
            dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The same command set as the parent's, plus rqReportSoiling.
    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqReportSoiling,
      CommandPoolImpl.rqSetCustomerText
      };
    // Asking for the parent's description builds it if needed, so building this type first builds
    // each ancestor's description.
    PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
    // This type adds no references, so the parent's list is copied unchanged (its length + 0).
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // The merged lists are combined into the final description, and it is stored only after every
    // merge step has succeeded.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
            newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2DetectorDOW1171Elem",
        false, 62);
  }

  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    
    // This dispatches to the most-derived override, which applies the parent's defaults first and
    // this type's defaults after them.
    initDerivedPropertiesArrays();
  }

  protected void initDerivedPropertiesArrays() {
    // The parent's defaults run first so the assignments below win wherever slots overlap.
    super.initDerivedPropertiesArrays();
    
    // -- assign initial values for the arrays:
    featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
    // compensationValue starts at 65535 rather than zero.
    featureArray.intProperties[INT_compensationValue] = 65535;
    featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
    featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    featureArray.intProperties[INT_operatingYears] = 0;
    // This replaces the parent's hwSalesChannel default of 1 with 0, and hwType (int slot 7) gets
    // 25.
    featureArray.intProperties[15] = 0;
    featureArray.intProperties[7] = 25;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  static Class compensationLevelEnumClass;
  static Class dsElementClass;

  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    // Returns a copy so callers cannot alter the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public CompensationLevelEnum getCompensationLevel() {
    return (CompensationLevelEnum) featureArray.objectProperties[OBJECT_compensationLevel];
  }

  public int getCompensationValue() {
    return featureArray.intProperties[INT_compensationValue];
  }

  public boolean getFd20mp1_sp1() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
  }

  public boolean getFd20mp2_0() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
  }

  public boolean getIs1500mASupported() {
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }

  public int getOperatingYears() {
    return featureArray.intProperties[INT_operatingYears];
  }

  /**
   * Throws NullPointerException on a null value because equals is called on it. An equal value
   * causes no notification, and the method always returns true.
   */
  public final boolean setCompensationLevel(CompensationLevelEnum value) {
    synchronized (this) {
      if (!(value.equals(featureArray.objectProperties[OBJECT_compensationLevel]))) {
        featureArray.objectProperties[OBJECT_compensationLevel] = value;
        notifyElementWatches();
      }
    }
    return true;
  }

  public final boolean setCompensationValue(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_compensationValue]) {
        featureArray.intProperties[INT_compensationValue] = value;
        notifyElementWatches();
      }
    }
    return true;
  }

  /**
   * Updates the slot and then persists it. If storing fails, it returns false without notifying
   * watches, yet the new value stays in the array. An unchanged value skips both steps and returns
   * true.
   */
  public final boolean setFd20mp1_sp1(boolean value) {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }

  /**
   * Same write, store and notify sequence as setFd20mp1_sp1, using position 44 of the merged
   * property list.
   */
  public final boolean setFd20mp2_0(boolean value) {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }

  /**
   * Same write, store and notify sequence as setFd20mp1_sp1, using position 45 of the merged
   * property list.
   */
  public final boolean setIs1500mASupported(boolean value) {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }

  /**
   * Unlike the boolean setters, this value is not persisted here; a change only notifies watches.
   */
  public final boolean setOperatingYears(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_operatingYears]) {
        featureArray.intProperties[INT_operatingYears] = value;
        notifyElementWatches();
      }
    }
    return true;
  }

  /**
   * Reads the single child held in group slot 4; the cast throws if a child of another type is
   * stored there.
   */
  public ChannelPhysSensorP2AutomaticSLineWirelessElem getSensor() {
    return (ChannelPhysSensorP2AutomaticSLineWirelessElem)(featureArray.childGroupList.getSingle(childGroup_sensor));
  }

  public int addToSensor(ChannelPhysSensorP2AutomaticSLineWirelessElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Validation and insertion are left to addChild, given the sensor group's description; the
    // declared exceptions come from that call.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }

  public int removeFromSensor(ChannelPhysSensorP2AutomaticSLineWirelessElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Mirrors addToSensor, with removeChild acting on the same group description.
    return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }

  /**
   * Turns a missing class into an unchecked NoClassDefFoundError, so the static description code
   * needs no checked-exception handling.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName (className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError (e.getMessage());
    }
  }

  /**
   * Gathers the command interfaces of the parent and of each implemented interface into one type.
   */
  public interface Commands extends AutoConfigurationInterface.Commands,
      com.siemens.fsp.f20.mdgen.DeviceP2DetectorElem.Commands,
      DiagnosticDetectorSoilingInterface.Commands,
      MaxCurrentCapabilityInterface.Commands,
      NoCompensationValueInterface.Commands,
      SintesoVersionInterface.Commands {
  }
}
