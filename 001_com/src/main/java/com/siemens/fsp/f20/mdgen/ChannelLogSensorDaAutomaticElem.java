/*
 * Describes one abstract element type in a typed configuration model and gives it typed access to
 * its child groups. A single static ElementTypeDescription is built lazily, on the first
 * constructor call or the first call to elementTypeDescription(). It merges the parent
 * ChannelLogSensorDaElem description with this type's own child groups and commands. Each public
 * constructor first sizes the per-instance featureArray, then fills it from a property map or a
 * DecodeData buffer, or leaves it empty. The add, remove and get methods all address child groups
 * by the fixed indices 19 to 26 declared below.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public abstract class ChannelLogSensorDaAutomaticElem extends com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem  implements com.siemens.fsp.f20.mdgen.SupportsRenovationModeInterface, com.siemens.fsp.f20.mdgen.SupportsDataChannelDangerLevelInterface{

  /**
   * Per-instance array sizes that initArrays allocates. They must match the merged description, or
   * the indices used by the accessors would fall outside the arrays.
   */
  private static final int INT_PROPERTIES_COUNT = 11; 
  private static final int LONG_PROPERTIES_COUNT = 6; 
  private static final int BOOLEAN_PROPERTIES_COUNT = 3; 
  private static final int BYTE_PROPERTIES_COUNT = 1; 
  private static final int OBJECT_PROPERTIES_COUNT = 14; 
  /**
   * Total child group slots: the parent's groups plus the eight new ones at indices 19 to 26. The
   * merge in createElementTypeDescription yields parent length + 10 - 2, so 27 holds only if the
   * parent contributes 19 groups.
   */
  private static final int CHILD_GROUPS_COUNT = 27; 
  /**
   * Feature indices of the groups this type adds. Each equals the index argument passed to
   * createChildGroupDescription for the same group name, and getSingle, addChild and removeChild
   * rely on that match.
   */
  protected static final int childGroup_baseSounder = 19; 
  protected static final int childGroup_incidentActiveChamber = 20; 
  protected static final int childGroup_incidentActiveDetectorVerification = 21; 
  protected static final int childGroup_incidentActiveNeural = 22; 
  protected static final int childGroup_incidentActiveThermal = 23; 
  protected static final int childGroup_incidentFaultBaseSounderConfig = 24; 
  protected static final int childGroup_incidentNotReady = 25; 
  protected static final int childGroup_incidentReplaceAndTestDeviceNonStationary = 26; 
  private static final int REFERENCES_COUNT = 1; 
  
  /**
   * Names of this type and every type it inherits or implements, headed by its own name.
   * getSuperElements hands out copies, so callers cannot change this shared array.
   */
  private static final String[] superElements = { 
    "ChannelLogSensorDaAutomaticElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyPointInterface",
    "BACnetStructuredViewInterface",
    "ChannelLogElem",
    "ChannelLogInterface",
    "ChannelLogSensorDaElem",
    "ChannelLogSensorElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "DangerLevelDualCpuSyncInterface",
    "EposElement",
    "FC20Element",
    "ReferencableLogicalChannelInterface",
    "ReferenceableInterface",
    "SupportsDataChannelDangerLevelInterface",
    "SupportsRenovationModeInterface",
    "TestReportInterface" };

  /**
   * Built once and shared by all instances. It stays null until the protected constructor or
   * elementTypeDescription() calls createElementTypeDescription.
   */
  private static ElementTypeDescription elementTypeDescription = null; 

  /**
   * Every other constructor funnels through here, so the shared description exists before any
   * instance method reads it. getElementTypeDescription depends on this, because it does not build
   * the description itself.
   */
  protected ChannelLogSensorDaAutomaticElem(com.siemens.fsp.f20.mdgen.DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * initArrays must run before setFields, so that the feature arrays setFields fills already have
   * this type's sizes.
   */
  public ChannelLogSensorDaAutomaticElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same order as the map constructor: allocate the arrays first, then let decode read the buffer
   * into them.
   */
  public ChannelLogSensorDaAutomaticElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Gives an instance with sized but unset feature arrays and no children.
   */
  public ChannelLogSensorDaAutomaticElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Positions 6 and 9 in childGroupList below point to the only two entries whose boolean flag is
   * true. Their feature indices, 11 and 15, fall inside the parent's range rather than in the new
   * range 19 to 26. copyFeatureList is given these positions so that the entries take over the
   * parent's slots instead of being appended.
   */
  private static void createElementTypeDescription() {
    //specifying overwritten featureIndex
    final int[] overwrittenChildGroupIndexList = new int[] { 6, 9 };
    //creating new PropertyDescriptions for this element
    PropertyDescription[] propertyList = new PropertyDescription[]{
      };
    //creating new ReferenceDescriptions for this element
    ReferenceDescription[] referenceList = new ReferenceDescription[]{
      };
    //creating new ChildGroupDescriptions for this element
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
      AbstractDsElement.elementServices.createChildGroupDescription("baseSounder",FeatureCategory.CONFIG,"ChannelSounderBaseElem",true,1,1,false,19,54,
          dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveChamber",FeatureCategory.CONFIG,"IncidentActiveChamberElem",true,1,1,false,20,55,
          dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveDetectorVerification",FeatureCategory.CONFIG,"IncidentActiveDetectorVerificationElem",true,1,1,false,21,56,
          dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveNeural",FeatureCategory.CONFIG,"IncidentActiveNeuralElem",true,1,1,false,22,57,
          dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveThermal",FeatureCategory.CONFIG,"IncidentActiveThermalElem",true,1,1,false,23,58,
          dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultBaseSounderConfig",FeatureCategory.CONFIG,"IncidentFaultBaseSounderConfigElem",true,1,1,false,24,59,
          dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoServiceRequestMaxCompensationLevelDrift",FeatureCategory.CONFIG,"IncidentInfoServiceRequestMaxCompensationLevelDriftElem",true,1,1,true,11,60,
          dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentNotReady",FeatureCategory.CONFIG,"IncidentIsolNotReadyElem",true,1,1,false,25,61,
          dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentReplaceAndTestDeviceNonStationary",FeatureCategory.CONFIG,"IncidentReplaceAndTestDeviceNonStationaryElem",true,1,1,false,26,62,
          dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentServiceRequestDrift",FeatureCategory.CONFIG,"IncidentInfoServiceRequestDriftElem",true,1,1,true,15,63,
          dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
    };
    //creating new own Commands for this element
    CommandInfo[] commandInfos = new CommandInfo[]{
      CommandPoolImpl.rqActivateAi,
      CommandPoolImpl.rqDeactivateAi,
      CommandPoolImpl.rqGetOffTime,
      CommandPoolImpl.rqOff,
      CommandPoolImpl.rqOffLimitedDuration,
      CommandPoolImpl.rqOn,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqReplaceAndTestDeviceOffNonStationary,
      CommandPoolImpl.rqReplaceAndTestDeviceOnNonStationary,
      CommandPoolImpl.rqSelectParameterSet,
      CommandPoolImpl.rqSelectParameterSetManned,
      CommandPoolImpl.rqSelectParameterSetUnmanned,
      CommandPoolImpl.rqSetCustomerText,
      CommandPoolImpl.rqSetParameterSet,
      CommandPoolImpl.rqSetParameterSetManned,
      CommandPoolImpl.rqSetParameterSetUnmanned,
      };

    //merge father's PropertyDescriptions with the new ones
    PropertyDescription[] newPropertyList = new PropertyDescription[com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.elementTypeDescription().getPropertyList().length + propertyList.length];
    // The own propertyList is empty, so newPropertyList ends up as a plain copy of the parent's
    // properties. The two-step copy still shows where any own properties would be appended.
    System.arraycopy(com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.elementTypeDescription().getPropertyList(), 0, newPropertyList, 0, com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.elementTypeDescription().getPropertyList().length);
    System.arraycopy(propertyList, 0, newPropertyList, com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.elementTypeDescription().getPropertyList().length, propertyList.length);
    //merge father's ReferenceDescriptions with the new ones
    ReferenceDescription[] newReferenceList = new ReferenceDescription[com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.elementTypeDescription().getReferenceList().length + referenceList.length];
    // Same merge as for properties. The own referenceList is empty, so the result holds exactly
    // the parent's references.
    System.arraycopy(com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.elementTypeDescription().getReferenceList(), 0, newReferenceList, 0, com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.elementTypeDescription().getReferenceList().length);
    System.arraycopy(referenceList, 0, newReferenceList, com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.elementTypeDescription().getReferenceList().length, referenceList.length);
    //merge father's ChildGroupDescriptions with the new ones, replacing the overwritten ones
    List newChildGroups =
      AbstractDsElement.copyFeatureList(com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.elementTypeDescription().getChildGroupList(),
      childGroupList,
      overwrittenChildGroupIndexList,
      com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.elementTypeDescription().getChildGroupList().length
      + childGroupList.length - overwrittenChildGroupIndexList.length);
    // The target array is sized with the same formula passed to copyFeatureList. Example: a parent
    // with 19 groups gives 19 + 10 - 2 = 27 entries, matching CHILD_GROUPS_COUNT.
    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.elementTypeDescription().getChildGroupList().length 
      + childGroupList.length - overwrittenChildGroupIndexList.length]); 

    // Publishes the merged description for every instance of this type, classed under the fire
    // discipline and the automatic sensor category.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.SENSOR_AUTOMATIC,
      "ChannelLogSensorDaAutomaticElem",
      false,
      66);
  } 

  /**
   * Replaces the featureArray storage with arrays sized for this type. It must run before any
   * field is set or decoded, and before any child group is read.
   */
  private void initArrays() {
    featureArray.intProperties  = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Reserves all 27 child group slots, including those inherited from the parent. The eight
    // accessors below use indices 19 to 26 of this list.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Runs after the own arrays exist, so derived property storage is set up on the final
    // featureArray.
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared field without building it. It is non-null here only because every instance
   * passed through the protected constructor, which builds it.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static entry point that builds the description on demand. Code without an instance, such as
   * the add and remove methods or a subclass merging its own description, can call it before any
   * instance exists.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a fresh copy on every call, so changes a caller makes to the result never reach the
   * shared superElements array.
   */
  public String[] getSuperElements() {
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  /**
   * Reads the single child kept in the baseSounder slot and casts it to the declared type. All
   * getters below follow this pattern with their own index.
   */
  public com.siemens.fsp.f20.mdgen.ChannelSounderBaseElem getBaseSounder() {
    return (com.siemens.fsp.f20.mdgen.ChannelSounderBaseElem) featureArray.childGroupList.getSingle(childGroup_baseSounder);
  }

  public com.siemens.fsp.f20.mdgen.IncidentActiveChamberElem getIncidentActiveChamber() {
    return (com.siemens.fsp.f20.mdgen.IncidentActiveChamberElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveChamber);
  }

  public com.siemens.fsp.f20.mdgen.IncidentActiveDetectorVerificationElem getIncidentActiveDetectorVerification() {
    return (com.siemens.fsp.f20.mdgen.IncidentActiveDetectorVerificationElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveDetectorVerification);
  }

  public com.siemens.fsp.f20.mdgen.IncidentActiveNeuralElem getIncidentActiveNeural() {
    return (com.siemens.fsp.f20.mdgen.IncidentActiveNeuralElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveNeural);
  }

  public com.siemens.fsp.f20.mdgen.IncidentActiveThermalElem getIncidentActiveThermal() {
    return (com.siemens.fsp.f20.mdgen.IncidentActiveThermalElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveThermal);
  }

  public com.siemens.fsp.f20.mdgen.IncidentFaultBaseSounderConfigElem getIncidentFaultBaseSounderConfig() {
    return (com.siemens.fsp.f20.mdgen.IncidentFaultBaseSounderConfigElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultBaseSounderConfig);
  }

  public com.siemens.fsp.f20.mdgen.IncidentIsolNotReadyElem getIncidentNotReady() {
    return (com.siemens.fsp.f20.mdgen.IncidentIsolNotReadyElem) featureArray.childGroupList.getSingle(childGroup_incidentNotReady);
  }

  public com.siemens.fsp.f20.mdgen.IncidentReplaceAndTestDeviceNonStationaryElem getIncidentReplaceAndTestDeviceNonStationary() {
    return (com.siemens.fsp.f20.mdgen.IncidentReplaceAndTestDeviceNonStationaryElem) featureArray.childGroupList.getSingle(childGroup_incidentReplaceAndTestDeviceNonStationary);
  }

  /**
   * Delegates to addChild with the description of the baseSounder group. The group's type and
   * limits are looked up through elementTypeDescription(), not a cached copy. All add and remove
   * methods below use this same lookup with their own group index.
   */
  public int addToBaseSounder(com.siemens.fsp.f20.mdgen.ChannelSounderBaseElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
  }

  /**
   * The mirror of addToBaseSounder: removeChild receives the same group description, so add and
   * remove act on the same slot.
   */
  public int removeFromBaseSounder(ChannelSounderBaseElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
  }

  /**
   * Adds to the incidentActiveChamber slot, index 20.
   */
  public int addToIncidentActiveChamber(com.siemens.fsp.f20.mdgen.IncidentActiveChamberElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveChamber));
  }

  public int removeFromIncidentActiveChamber(IncidentActiveChamberElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveChamber));
  }

  /**
   * Adds to the incidentActiveDetectorVerification slot, index 21.
   */
  public int addToIncidentActiveDetectorVerification(com.siemens.fsp.f20.mdgen.IncidentActiveDetectorVerificationElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveDetectorVerification));
  }

  public int removeFromIncidentActiveDetectorVerification(IncidentActiveDetectorVerificationElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveDetectorVerification));
  }

  /**
   * Adds to the incidentActiveNeural slot, index 22.
   */
  public int addToIncidentActiveNeural(com.siemens.fsp.f20.mdgen.IncidentActiveNeuralElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveNeural));
  }

  public int removeFromIncidentActiveNeural(IncidentActiveNeuralElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveNeural));
  }

  /**
   * Adds to the incidentActiveThermal slot, index 23.
   */
  public int addToIncidentActiveThermal(com.siemens.fsp.f20.mdgen.IncidentActiveThermalElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveThermal));
  }

  public int removeFromIncidentActiveThermal(IncidentActiveThermalElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveThermal));
  }

  /**
   * Adds to the incidentFaultBaseSounderConfig slot, index 24.
   */
  public int addToIncidentFaultBaseSounderConfig(com.siemens.fsp.f20.mdgen.IncidentFaultBaseSounderConfigElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBaseSounderConfig));
  }

  public int removeFromIncidentFaultBaseSounderConfig(IncidentFaultBaseSounderConfigElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBaseSounderConfig));
  }

  /**
   * The group is named incidentNotReady, but its element type is IncidentIsolNotReadyElem, as
   * declared in createElementTypeDescription.
   */
  public int addToIncidentNotReady(com.siemens.fsp.f20.mdgen.IncidentIsolNotReadyElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentNotReady));
  }

  public int removeFromIncidentNotReady(IncidentIsolNotReadyElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentNotReady));
  }

  /**
   * Adds to the incidentReplaceAndTestDeviceNonStationary slot, index 26, the last own group.
   */
  public int addToIncidentReplaceAndTestDeviceNonStationary(com.siemens.fsp.f20.mdgen.IncidentReplaceAndTestDeviceNonStationaryElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceNonStationary));
  }

  public int removeFromIncidentReplaceAndTestDeviceNonStationary(IncidentReplaceAndTestDeviceNonStationaryElem child) throws ClassCastException, 
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceNonStationary));
  }

  /** Lazily loaded DsElement class used as element type of the child group descriptions. */
  static Class dsElementClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError. This lets the
   * call sit inside the array initializer expressions of createElementTypeDescription without a
   * throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Collects, under one interface, the parent's and both implemented interfaces' command constants
   * plus the ones added here. Callers can then refer to every command this type supports through
   * one type.
   */
  public static interface Commands extends com.siemens.fsp.f20.mdgen.ChannelLogSensorDaElem.Commands, com.siemens.fsp.f20.mdgen.SupportsDataChannelDangerLevelInterface.Commands, 
      com.siemens.fsp.f20.mdgen.SupportsRenovationModeInterface.Commands {
    /**
     * Each constant aliases the Command value of the same name, so code using either one sees the
     * identical object.
     */
    Command RQREPLACEANDTESTDEVICEOFFNONSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFNONSTATIONARY; 
    Command RQREPLACEANDTESTDEVICEONNONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONNONSTATIONARY; 
    Command RQSELECTPARAMETERSET = Command.RQSELECTPARAMETERSET; 
    Command RQSELECTPARAMETERSETMANNED = Command.RQSELECTPARAMETERSETMANNED; 
    Command RQSELECTPARAMETERSETUNMANNED = Command.RQSELECTPARAMETERSETUNMANNED; 
    Command RQSETPARAMETERSET = Command.RQSETPARAMETERSET; 
    Command RQSETPARAMETERSETMANNED = Command.RQSETPARAMETERSETMANNED; 
    Command RQSETPARAMETERSETUNMANNED = Command.RQSETPARAMETERSETUNMANNED; 
  } 

}
