/*
 * Extends the sounder type without ext AI into the FDS224R variant: its type description adds four
 * property descriptions to the father's list, two of them counted as replacing father entries, and
 * appends one "sounder" child group. Compared with the father, each instance has one more int slot
 * (index 20, voltageLineMinimal), one more boolean slot (index 6, is1500mASupported) and one more
 * child-group slot (index 4). Construction builds the shared description once and sizes the
 * arrays. It then writes fixed hardware values through initDerivedPropertiesArrays before any map
 * or buffer is applied. The setters change a slot under the instance lock, persist it, and notify
 * watchers only when the value changed and storing succeeded.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class DeviceP2LoopSounderWithoutExtAiFDS224RElem extends DeviceP2LoopSounderWithoutExtAiElem implements DiagnosticLoadDeviceInterface, FixPointP2Interface, MaxCurrentCapabilityInterface {
  /**
   * Where this type adds a slot, its count is one higher than the father's: ints go from 20 to 21,
   * booleans from 6 to 7 and child groups from 4 to 5, and the protected index constants name the
   * new last slot of each array.
   */
  private static final int INT_PROPERTIES_COUNT = 21;
  protected static final int INT_voltageLineMinimal = 20;
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  protected static final int BOOLEAN_is1500mASupported = 6;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 13;
  private static final int CHILD_GROUPS_COUNT = 5;
  protected static final int childGroup_sounder = 4;
  private static final int REFERENCES_COUNT = 1;
  private static final String[] superElements = {
    "DeviceP2LoopSounderWithoutExtAiFDS224RElem",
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
    "DeviceP2Elem",
    "DeviceP2LoopSounderElem",
    "DeviceP2LoopSounderWithoutExtAiElem",
    "DiagnosticLoadDeviceInterface",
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
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Cached Class object for DsElement, loaded the first time createElementTypeDescription needs
   * it.
   */
  static Class dsElementClass;
  
  /**
   * The father's protected constructor builds the father's description first, then this type's
   * description is built here; no arrays are allocated on this path.
   */
  protected DeviceP2LoopSounderWithoutExtAiFDS224RElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if(DeviceP2LoopSounderWithoutExtAiFDS224RElem.elementTypeDescription == null) {
      DeviceP2LoopSounderWithoutExtAiFDS224RElem.createElementTypeDescription();
    }
  }
  
  public DeviceP2LoopSounderWithoutExtAiFDS224RElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Allocates this type's larger arrays; the father's initArrays is private and does not run
    // when constructing this type.
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  public DeviceP2LoopSounderWithoutExtAiFDS224RElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Arrays first, then decode, as in the map constructor.
    decode(buffer);
  }
  
  /**
   Creates a new default service element of this type.<br>
   
   @throws com.siemens.fsp.quickstep.loader.QuickletException has a fatal error occured.
   */
  public DeviceP2LoopSounderWithoutExtAiFDS224RElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  private static void createElementTypeDescription() {
    // Two of the four new descriptions are counted as overwriting father entries, so with n father
    // properties the merged list holds n + 4 - 2 = n + 2 entries.
    int[] overwrittenPropertyIndexList = {0, 1};
    PropertyDescription[] propertyList = new PropertyDescription[4];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    try {
      // The ninth arguments of hwSubType (16) and hwType (7) match the int slots that
      // initDerivedPropertiesArrays later fixes for these two names.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwSubType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        16,
        43,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        7,
        44,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
        "is1500mASupported",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        6,
        45,
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      // Unlike the three CONFIG properties above, this one is in the PROCESS category; its ninth
      // argument, 20, equals INT_voltageLineMinimal.
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
        "voltageLineMinimal",
        ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
        FeatureCategory.PROCESS,
        true,
        true,
        1,
        1,
        false,
        20,
        46,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
    } catch(RuntimeException e) {
      // Logs the failure under this class name and rethrows; elementTypeDescription stays null, so
      // the next construction or static call runs the build again.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2LoopSounderWithoutExtAiFDS224RElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDS224RElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // This call is made outside the try, so a failure here bypasses the logging handler above. Its
    // ninth argument, 4, equals childGroup_sounder.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "sounder",
      FeatureCategory.CONFIG,
      "ChannelPhysSounderP2LoopAd18Elem",
      true,
      1,
      1,
      false,
      4,
      52,
      dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText
    };
    // The father's static accessor builds the father's description if needed, so this works before
    // any father instance exists.
    PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                        propertyList,
                                                        overwrittenPropertyIndexList,
                                                        fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    // toArray receives an array of exactly the expected merged length, n + 2 for n father
    // properties.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // The sounder group is appended after the father's groups, so the father's group indexes stay
    // as they were.
    ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // The category DEVICE_P2_EN differs from the father's DEVICE; the remaining arguments follow
    // the father's call.
    DeviceP2LoopSounderWithoutExtAiFDS224RElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      com.siemens.fsp.epos.tl.Discipline.FIRE,
      com.siemens.fsp.epos.tl.ElementCategory.DEVICE_P2_EN,
      "DeviceP2LoopSounderWithoutExtAiFDS224RElem",
      false,
      59);
  }
  
  /**
   * Mirrors the father's initArrays with this type's counts; the call to
   * initDerivedPropertiesArrays dispatches to the override below.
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
  
  /** Sets the property values that are fixed for this device type, after those of the father type. */
  protected void initDerivedPropertiesArrays() {
    // The father's values are written first, so the writes below win over any father value in the
    // same slots.
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    featureArray.intProperties[INT_voltageLineMinimal] = 0;
    // hwSubType
    featureArray.intProperties[16] = 0x7;
    // hwType
    featureArray.intProperties[7] = 0x70;
  }
  
  /** Returns the <code>ElementTypeDescription</code> of this element type. */
  public ElementTypeDescription getElementTypeDescription() {
    return DeviceP2LoopSounderWithoutExtAiFDS224RElem.elementTypeDescription;
  }
  
  /** Returns the <code>ElementTypeDescription</code> of this element type. */
  public static ElementTypeDescription elementTypeDescription() {
    if(DeviceP2LoopSounderWithoutExtAiFDS224RElem.elementTypeDescription == null) {
      DeviceP2LoopSounderWithoutExtAiFDS224RElem.createElementTypeDescription();
    }
    return DeviceP2LoopSounderWithoutExtAiFDS224RElem.elementTypeDescription;
  }
  
  /** Returns the base types of this element type. */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[DeviceP2LoopSounderWithoutExtAiFDS224RElem.superElements.length];
    System.arraycopy(DeviceP2LoopSounderWithoutExtAiFDS224RElem.superElements, 0, arrayToReturn, 0, DeviceP2LoopSounderWithoutExtAiFDS224RElem.superElements.length);
    return arrayToReturn;
  }
  
  public boolean getIs1500mASupported() {
    return featureArray.booleanProperties[DeviceP2LoopSounderWithoutExtAiFDS224RElem.BOOLEAN_is1500mASupported];
  }
  
  public int getVoltageLineMinimal() {
    return featureArray.intProperties[DeviceP2LoopSounderWithoutExtAiFDS224RElem.INT_voltageLineMinimal];
  }
  
  public final boolean setIs1500mASupported(boolean value) {
    // Holds the instance lock so that the compare, write and persist steps form one unit with
    // respect to other synchronized code on this element.
    synchronized(this) {
      // An unchanged value returns true at once, with no store and no watcher notification.
      if(value != featureArray.booleanProperties[DeviceP2LoopSounderWithoutExtAiFDS224RElem.BOOLEAN_is1500mASupported]) {
        featureArray.booleanProperties[DeviceP2LoopSounderWithoutExtAiFDS224RElem.BOOLEAN_is1500mASupported] = value;
        // position of this property in the merged property list
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
          // When storing fails, the method returns false and watchers are not notified.
          return false;
        } else {
          notifyElementWatches();
          return true;
        }
      }
      return true;
    }
    
  }
  
  public final boolean setVoltageLineMinimal(int value) {
    synchronized(this) {
      // Same rule as setIs1500mASupported: only a changed value is written, stored and then
      // announced to watchers.
      if(value != featureArray.intProperties[DeviceP2LoopSounderWithoutExtAiFDS224RElem.INT_voltageLineMinimal]) {
        featureArray.intProperties[DeviceP2LoopSounderWithoutExtAiFDS224RElem.INT_voltageLineMinimal] = value;
        // position of this property in the merged property list
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
          return false;
        } else {
          notifyElementWatches();
          return true;
        }
      }
      return true;
    }
    
  }
  
  public ChannelPhysSounderP2LoopAd18Elem getSounder() {
    // Reads child-group slot 4, which createElementTypeDescription appends; the cast throws
    // ClassCastException if the stored child is of another type.
    return (ChannelPhysSounderP2LoopAd18Elem)featureArray.childGroupList.getSingle(childGroup_sounder);
  }
  
  public int addToSounder(ChannelPhysSounderP2LoopAd18Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses the static accessor, which builds the description if needed, and passes the sounder
    // group's description from slot 4 to addChild.
    return addChild(child, DeviceP2LoopSounderWithoutExtAiFDS224RElem.elementTypeDescription().getChildGroupDescription(childGroup_sounder));
  }
  
  public int removeFromSounder(ChannelPhysSounderP2LoopAd18Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Mirrors addToSounder, passing the same group description to removeChild.
    return removeChild(child, DeviceP2LoopSounderWithoutExtAiFDS224RElem.elementTypeDescription().getChildGroupDescription(childGroup_sounder));
  }
  
  /** Loads the named class, reporting a missing class as a <code>NoClassDefFoundError</code>. */
  static Class loadClass(String className) {
    try {
      // Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the static build
      // path needs no checked-exception handling.
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   The command pool of the <code>DeviceP2LoopSounderWithoutExtAiFDS224RElem</code> class.<br>
   It adds no commands of its own and combines the command pools it extends.
   */
  public interface Commands extends DeviceP2LoopSounderWithoutExtAiElem.Commands, DiagnosticLoadDeviceInterface.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands
  {
  } // interface Commands
} // class
