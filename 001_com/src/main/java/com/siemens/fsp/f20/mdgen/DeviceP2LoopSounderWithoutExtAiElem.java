/*
 * Builds the type description for a loop sounder device type that adds no properties, references
 * or child groups of its own: its property, reference and child-group lists are copies of the
 * father type's, with six commands attached. The description is built once, lazily, by the
 * protected constructor or by the static accessor, and kept in a static field that every instance
 * shares. Each public constructor first chains to the protected one, then sizes the instance's
 * feature arrays from the counts below. It then fills them from a map or a decode buffer, or
 * leaves the values set by initDerivedPropertiesArrays.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class DeviceP2LoopSounderWithoutExtAiElem extends DeviceP2LoopSounderElem implements AutoConfigurationInterface {
  /**
   * Slot counts for the per-instance feature arrays; they are private and read only by this
   * class's initArrays, so a subclass that adds slots declares its own larger counts.
   */
  private static final int INT_PROPERTIES_COUNT = 20;
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 6;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 13;
  private static final int CHILD_GROUPS_COUNT = 4;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Lists this type's own name first, then the type names it reports as bases, in alphabetical
   * order; getSuperElements hands out copies of it.
   */
  private static final String[] superElements = {
    "DeviceP2LoopSounderWithoutExtAiElem",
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
    "EposElement",
    "ExchangeDateInterface",
    "FC20Element",
    "PairedDeviceInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface",
    "SintesoVersionInterface"
  };
  /**
   * Stays null until createElementTypeDescription finishes, then is reused by every instance of
   * this exact type.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Makes sure the shared description exists but allocates no feature arrays; subclasses call this
   * through super and then size the arrays themselves.
   */
  protected DeviceP2LoopSounderWithoutExtAiElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if(DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription == null) {
      DeviceP2LoopSounderWithoutExtAiElem.createElementTypeDescription();
    }
  }
  
  public DeviceP2LoopSounderWithoutExtAiElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays are allocated before setFields, so the map's values are applied to storage sized
    // for this type.
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  public DeviceP2LoopSounderWithoutExtAiElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Same order as the map constructor: arrays first, then the buffer's contents are decoded into
    // them.
    decode(buffer);
  }
  
  /**
   Creates a new default service element of this type.<br>
   
   @throws com.siemens.fsp.quickstep.loader.QuickletException has a fatal error occured.
   */
  public DeviceP2LoopSounderWithoutExtAiElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * This type's own lists are all empty, so each merged array is a plain copy of the father's; for
   * example, a father list of n properties gives n properties here.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText
    };
    // The father's static accessor is used, so the father's description is available even before
    // any father instance has been built.
    PropertyDescription[] fatherProperties = DeviceP2LoopSounderElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = DeviceP2LoopSounderElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Only the six commands, the discipline, the category and the name are new here; the stored
    // result is what getElementTypeDescription returns.
    DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      com.siemens.fsp.epos.tl.Discipline.FIRE,
      com.siemens.fsp.epos.tl.ElementCategory.DEVICE,
      "DeviceP2LoopSounderWithoutExtAiElem",
      false,
      54);
  }
  
  /**
   * Allocates fresh arrays for each instance, then calls initDerivedPropertiesArrays, which a
   * subclass may override, to write the values that are fixed for the type.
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
  
  /** Returns the <code>ElementTypeDescription</code> of this element type. */
  public ElementTypeDescription getElementTypeDescription() {
    return DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription;
  }
  
  /** Returns the <code>ElementTypeDescription</code> of this element type. */
  public static ElementTypeDescription elementTypeDescription() {
    if(DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription == null) {
      DeviceP2LoopSounderWithoutExtAiElem.createElementTypeDescription();
    }
    return DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription;
  }
  
  /** Returns the base types of this element type. */
  public String[] getSuperElements() {
    // Returns a copy, so a caller that changes the array cannot alter the shared static list.
    String[] arrayToReturn = new String[DeviceP2LoopSounderWithoutExtAiElem.superElements.length];
    System.arraycopy(DeviceP2LoopSounderWithoutExtAiElem.superElements, 0, arrayToReturn, 0, DeviceP2LoopSounderWithoutExtAiElem.superElements.length);
    return arrayToReturn;
  }
  
  /**
   The command pool of the <code>DeviceP2LoopSounderWithoutExtAiElem</code> class.<br>
   It adds no commands of its own and combines the command pools it extends.
   */
  public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2LoopSounderElem.Commands
  {
  } // interface Commands
} // class
