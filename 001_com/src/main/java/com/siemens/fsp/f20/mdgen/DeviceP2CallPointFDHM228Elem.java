/*
 * Defines an element type for one call-point device variant on top of the P2 call-point element:
 * it adds three boolean config properties, overrides the inherited hwSubType and hwType int
 * properties, and adds a single "sensor" child group. The static ElementTypeDescription is built
 * lazily, on the first constructor call or static accessor call, by merging the parent type's
 * property, reference and child group lists with this type's own. Each instance keeps its values
 * in featureArray, whose arrays initArrays sizes and fills with defaults before a map or decoded
 * buffer overwrites them. Setters change a boolean under the instance lock, persist it and notify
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

/**
 * Inherits most features from DeviceP2CallPointElem, and the interfaces it implements also make up
 * the Commands interface at the end of the class.
 */
public class DeviceP2CallPointFDHM228Elem 
  extends DeviceP2CallPointElem
  implements FixPointP2Interface, SintesoVersionInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface {

  /**
   * Sizes of the per-type featureArray slices; initArrays uses the same numbers as literals, so a
   * change here must be made there too.
   */
  private static final int INT_PROPERTIES_COUNT = 20;
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  /**
   * Positions in featureArray.booleanProperties; each must stay below BOOLEAN_PROPERTIES_COUNT
   * (7), and the same values are passed as the third-from-last number in the matching property
   * descriptions.
   */
  protected static final int BOOLEAN_fd20mp1_sp1 = 4;
  protected static final int BOOLEAN_fd20mp2_0 = 5;
  protected static final int BOOLEAN_is1500mASupported = 6;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 13;
  private static final int CHILD_GROUPS_COUNT = 5;
  /**
   * Index passed to getChildGroupDescription and getSingle; it resolves to this type's own sensor
   * group only when the parent list contributes four groups ahead of it, matching
   * CHILD_GROUPS_COUNT of 5.
   */
  protected static final int childGroup_sensor = 4;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Type names reported by getSuperElements, starting with this class itself and then the
   * ancestors and interfaces in alphabetical order.
   */
  private static final String[] superElements = new String[]{"DeviceP2CallPointFDHM228Elem",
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
      "EposElement",
      "ExchangeDateInterface",
      "FC20Element",
      "FixPointP2Interface",
      "MaxCurrentCapabilityInterface",
      "PairedDeviceInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface",
      "SintesoVersionInterface"};
  /**
   * Shared by all instances; stays null until createElementTypeDescription runs.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Cache for the class object used by the sensor child group, filled on first use through
   * loadClass.
   */
  static Class dsElementClass;

  /**
   * Every public constructor chains here, so the type description exists before any instance is
   * filled.
   */
  protected DeviceP2CallPointFDHM228Elem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Arrays must be created before setFields, since it writes into featureArray.
   */
  public DeviceP2CallPointFDHM228Elem(Map propertiesAndReferences) 
    throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Arrays must be created before decode, since the decoded values are written into featureArray.
   */
  public DeviceP2CallPointFDHM228Elem(DecodeData buffer)
    throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public DeviceP2CallPointFDHM228Elem() 
    throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the merged type description; the parent's description is fetched, and possibly built,
   * through DeviceP2CallPointElem.elementTypeDescription().
   */
  private static void createElementTypeDescription() {
    // Positions in propertyList (hwSubType and hwType) that replace inherited entries rather than
    // add new ones, which is why they are subtracted when sizing the merged list.
    int[] overwrittenPropertyIndexList = new int[]{2, 3,};
    // Five new or overriding properties, no extra references and one extra child group.
    PropertyDescription[] propertyList = new PropertyDescription[5];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    try {
      // Booleans take BOOLEAN slots 4 to 6 and the two ints take int slots 16 and 7, with 41 to 45
      // passed as the last number before the value class.
      propertyList[0] =
        AbstractDsElement.elementServices.createPropertyDescription(
          "fd20mp1_sp1",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          4,
          41, boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);
      propertyList[1] =
        AbstractDsElement.elementServices.createPropertyDescription(
          "fd20mp2_0",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          5,
          42, boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);
      propertyList[2] =
        AbstractDsElement.elementServices.createPropertyDescription(
          "hwSubType",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          16,
          43, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);
      propertyList[3] =
        AbstractDsElement.elementServices.createPropertyDescription(
          "hwType",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          7,
          44, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);
      propertyList[4] =
        AbstractDsElement.elementServices.createPropertyDescription(
          "is1500mASupported",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          6,
          45, boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);
    }
    catch (RuntimeException e) {
      // Any RuntimeException while building the descriptions is logged at ERROR and rethrown with
      // the formatted message, so class setup fails instead of continuing with a partial list; the
      // child group below is outside this guard.
      final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{
        "DeviceP2CallPointFDHM228Elem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2CallPointFDHM228Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // The sensor group is typed by the name ChannelPhysSensorP2ManualWiredElem, with DsElement
    // loaded once as its element class.
    childGroupList[0] =
      AbstractDsElement.elementServices.createChildGroupDescription("sensor",
          FeatureCategory.CONFIG,
          "ChannelPhysSensorP2ManualWiredElem",
          true,
          1,
          1,
          false,
          4,
          51,
          (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    //list of commands this DS supports
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText
    };

    //init properties
    PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
    // Merged size is parent count plus 5 minus 2 overridden; for example, a parent with 40
    // properties gives 43 entries.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
        propertyList,
        overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The array passed to toArray already has the merged size, so the list contents are copied
    // into it.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    //init references
    ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
    // References are appended after the parent's; with an empty own list this is just a copy of
    // the parent's list.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    //init child groups
    ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
    // Own child groups are appended after the parent's, so the sensor group lands at index
    // fatherChildGroups.length.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    //create the ElementTypeDescription for this DS
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2CallPointFDHM228Elem", false, 58);
  }

  /**
   * Allocates storage per instance with the COUNT sizes, then applies default values; the child
   * group and reference containers are sized 5 and 1.
   */
  private void initArrays() {
    featureArray.intProperties = new int[20];
    featureArray.longProperties = new long[5];
    featureArray.booleanProperties = new boolean[7];
    featureArray.byteProperties = new byte[1];
    featureArray.objectProperties = new Object[13];
    featureArray.childGroupList = createList(5);
    featureArray.referenceList = createList(1);
    initDerivedPropertiesArrays();
  }

  /**
   * Runs the parent's defaults first, so the values below win over any inherited ones at the same
   * slots, such as int slots 7 and 16.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // New instances start with both fd20 flags false and 1500 mA support true; setFields or decode
    // may overwrite these afterwards.
    featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
    featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    // hwSubType
    featureArray.intProperties[16] = 3;
    // hwType
    featureArray.intProperties[7] = 80;
  }

  /**
   * Returns the shared static description; the constructors have built it before any instance can
   * call this.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Function: elementTypeDescription
   *
   * @return elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Hands out a fresh copy, so changes a caller makes to the result cannot alter the shared static
   * array.
   */
  public String[] getSuperElements() {
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  //property getter functions
  public boolean getFd20mp1_sp1() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
  }

  //property getter functions
  public boolean getFd20mp2_0() {
    return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
  }

  //property getter functions
  public boolean getIs1500mASupported() {
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }

  //property setter functions
  /**
   * Function: fd20mp1_sp1
   *
   * @param value new value of the property
   * @return true if the property value could be set, otherwise false is returned
   */
  final public boolean setFd20mp1_sp1(boolean value) {
    // Compare, write and persist happen under the instance lock, so concurrent setters on one
    // element do not interleave.
    synchronized(this) {
      if(value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
        // Setting the current value skips storage and notification and returns true; if storing
        // fails, false is returned with the new value already in the array and no watches
        // notified.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }

  /**
   * Function: fd20mp2_0
   *
   * @param value new value of the property
   * @return true if the property value could be set, otherwise false is returned
   */
  final public boolean setFd20mp2_0(boolean value) {
    // Same flow as setFd20mp1_sp1, persisting through property list entry 42.
    synchronized(this) {
      if(value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }

  /**
   * Function: is1500mASupported
   *
   * @param value new value of the property
   * @return true if the property value could be set, otherwise false is returned
   */
  final public boolean setIs1500mASupported(boolean value) {
    // Same flow as the other setters, persisting through property list entry 43.
    synchronized(this) {
      if(value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }

  //child group getter functions
  public ChannelPhysSensorP2ManualWiredElem getSensor() {
    // The sensor group holds one child, so getSingle returns it, cast to the manual wired sensor
    // type.
    return (ChannelPhysSensorP2ManualWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor);
  }

  //add/remove sensor to/from DeviceP2CallPointFDHM228Elem
  
  /**
   * Function: addToSensor
   *
   * @param child element to be added to sensor in DeviceP2CallPointFDHM228Elem
   * @return result code of the add operation
   */
  public int addToSensor(ChannelPhysSensorP2ManualWiredElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses the static accessor for the description, so the group lookup works even if no instance
    // was created before; the result code comes from addChild.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }

  /**
   * Function: removeFromSensor
   *
   * @param child element to be removed from sensor in DeviceP2CallPointFDHM228Elem
   * @return result code of the remove operation
   */
  public int removeFromSensor(ChannelPhysSensorP2ManualWiredElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Result code and exceptions come from removeChild for the same sensor group description.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }

  /**
   * Used only to resolve the sensor group's element class.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // A missing class becomes an Error, which the RuntimeException guard in
      // createElementTypeDescription does not catch.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Combines the command constants of the parent element and the four implemented interfaces under
   * one name for this type.
   */
  public static interface Commands
    extends
      AutoConfigurationInterface.Commands,
      DeviceP2CallPointElem.Commands,
      FixPointP2Interface.Commands,
      MaxCurrentCapabilityInterface.Commands,
      SintesoVersionInterface.Commands {
  }
}
