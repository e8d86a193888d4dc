/*
 * Describes one configuration element type whose settings cover battery, mains, earth-fault and
 * power-supply-type supervision, plus one reference and eleven incident child groups, on top of
 * ChannelPhysWithProxyElem. Each instance keeps its values in the inherited featureArray, which is
 * split into typed arrays that the getters index with the constants declared at the top. A single
 * static ElementTypeDescription is built on first construction or on the first call to
 * elementTypeDescription(), and it merges these features with the parent's description. The public
 * constructors allocate the arrays and preset defaults through initDerivedPropertiesArrays, then
 * either apply a map, decode a buffer or stop there. The child-group add and remove methods fetch
 * their group description through the static accessor and delegate to the inherited addChild and
 * removeChild.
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

public class ChannelPhysPowerSupplyPAD5Elem
  extends ChannelPhysWithProxyElem
{
  /**
   * Slot counts for the typed arrays. initArrays allocates the int, long, boolean, byte and object
   * arrays with the literals 13, 6, 10, 1 and 12, which equal these constants, so a change to one
   * needs the matching literal changed as well.
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  private static final int LONG_PROPERTIES_COUNT = 6;
  /**
   * Indices into featureArray.longProperties. They match the slot index passed for the two
   * DURATION property descriptions and the slots that initDerivedPropertiesArrays fills with
   * defaults.
   */
  protected static final int LONG_emergencyPowerDelay = 4;
  protected static final int LONG_mainsFaultAnnunciationDelay = 5;
  
  /**
   * Empty command interface that only inherits the parent's command members and declares none of
   * its own.
   */
  public static interface Commands
    extends ChannelPhysWithProxyElem.Commands
  {}
  
  private static final int BOOLEAN_PROPERTIES_COUNT = 10;
  /**
   * Boolean slots 4 to 9 hold this class's own flags. Slots 0 to 3 of the 10-slot array are not
   * touched by any property that this class declares.
   */
  protected static final int BOOLEAN_enableBatterySupervision = 4;
  protected static final int BOOLEAN_enableEmergencyPowerDelay = 5;
  protected static final int BOOLEAN_enableMainsFaultAnnunciationDelay = 6;
  protected static final int BOOLEAN_enableMainsSupervision = 7;
  protected static final int BOOLEAN_isBatteryChargerDisabled = 8;
  protected static final int BOOLEAN_isEarthFaultMonitoringDisabled = 9;
  /**
   * Byte and reference counts of one match the createList(1) reference container and the byte
   * array allocated in initArrays.
   */
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 12;
  /**
   * The only object slot this class declares. It holds the PowerSupplyTypeEnum value that
   * getPowerSupplyType casts back.
   */
  protected static final int OBJECT_powerSupplyType = 11;
  /**
   * Own child groups use indices 2 through 12 of a 13-slot list. Each index equals the index
   * argument of the matching ChildGroupDescription, so the getters and the add/remove methods
   * reach the same group.
   */
  private static final int CHILD_GROUPS_COUNT = 13;
  protected static final int childGroup_incidentBatteryChargerHighTemperature = 2;
  protected static final int childGroup_incidentBatteryHighVoltage = 3;
  protected static final int childGroup_incidentBatteryLowVoltage = 4;
  protected static final int childGroup_incidentBatteryMissing = 5;
  protected static final int childGroup_incidentEarthFaultMonitoringWrongSetting = 6;
  protected static final int childGroup_incidentEmergencyPower = 7;
  protected static final int childGroup_incidentFaultBatteryCharger = 8;
  protected static final int childGroup_incidentFaultEarth = 9;
  protected static final int childGroup_incidentMainsFailure = 10;
  protected static final int childGroup_incidentMainsFaultAnnunciationDelayed = 11;
  protected static final int childGroup_incidentPowerSupplyWrongType = 12;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Type names this element reports, its own name first, followed by its supertypes and
   * interfaces. getSuperElements hands out copies of this array.
   */
  private static final String[] superElements = { "ChannelPhysPowerSupplyPAD5Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };
  /**
   * Shared by all instances and built lazily. It stays null until createElementTypeDescription
   * completes, because the assignment is the last step of that method.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Class objects cached by the conditional expressions in createElementTypeDescription, so later
   * entries reuse the first successful lookup.
   */
  static Class powerSupplyTypeEnumClass;
  static Class dsElementClass;
  
  /**
   * Every public constructor chains here. It passes the shared initializer object to the parent
   * and builds the static type description if it is still null, so getElementTypeDescription can
   * return the field without its own check.
   */
  protected ChannelPhysPowerSupplyPAD5Elem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * Builds an element from a map of property and reference values. Arrays and defaults are set up
   * first, so setFields writes into allocated slots and replaces defaults wherever it assigns.
   */
  public ChannelPhysPowerSupplyPAD5Elem(Map propertiesAndReferences)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Builds an element from encoded data. initArrays must run before decode so the decoded values
   * have arrays to land in.
   */
  public ChannelPhysPowerSupplyPAD5Elem(DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Builds an element that holds only the defaults from initDerivedPropertiesArrays and whatever
   * the parent presets.
   */
  public ChannelPhysPowerSupplyPAD5Elem()
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Runs once per successful build. It creates 12 property, 1 reference and 11 child-group
   * descriptions, then merges them with ChannelPhysWithProxyElem.elementTypeDescription(), so the
   * parent's description is always built before this one.
   */
  private static void createElementTypeDescription()
  {
    // The values 5, 6 and 7 coincide with the positions of hwAddress, hwCategory and hwType in
    // propertyList. These are the only own properties whose fifth argument is true. Each
    // overwritten index reduces the merged length by one.
    int[] overwrittenPropertyIndexList = { 5, 6, 7 };
    int[] overwrittenReferenceIndexList = { 0 };
    
    // These lengths equal the number of own descriptions created below, not the slot counts of the
    // typed value arrays.
    PropertyDescription[] propertyList = new PropertyDescription[12];
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[11];
    // Only property creation is wrapped. A RuntimeException here is logged and rethrown, and
    // elementTypeDescription stays null, so the next constructor or accessor call attempts the
    // build again.
    try
    {
      // Each property gets its name, value kind, category, several flags, the index of its slot in
      // the typed value array, a further number, its Java type and its codec. Here that slot index
      // is long slot 4, which equals LONG_emergencyPowerDelay.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("emergencyPowerDelay", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, false, 1, 1, false, 4, 31, Long.TYPE, AbstractDsElement.elementServices.getFeatureCodecDuration(), null);
      
      // The boolean properties use slots 4 to 9 in the same order as the BOOLEAN_ constants, each
      // with the boolean codec.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("enableBatterySupervision", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 4, 32, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("enableEmergencyPowerDelay", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 5, 33, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("enableMainsFaultAnnunciationDelay", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 6, 34, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("enableMainsSupervision", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 7, 35, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      
      // The three hw* properties sit in int slots 10, 11 and 12. initDerivedPropertiesArrays
      // presets these slots to 51, 30 and 446.
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 36, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      
      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 37, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      
      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 38, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      
      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("isBatteryChargerDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 8, 39, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      
      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("isEarthFaultMonitoringDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 9, 40, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      
      // Second DURATION property, stored in long slot 5 to match LONG_mainsFaultAnnunciationDelay.
      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("mainsFaultAnnunciationDelay", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, false, 1, 1, false, 5, 41, Long.TYPE, AbstractDsElement.elementServices.getFeatureCodecDuration(), null);
      
      // The enum class is resolved by name on first use and cached in powerSupplyTypeEnumClass.
      // PowerSupplyTypeEnum.POWER_SUPPLY_170W is passed as the final argument, where every other
      // property passes null.
      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("powerSupplyType", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 42, powerSupplyTypeEnumClass == null ? (powerSupplyTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.PowerSupplyTypeEnum")) : powerSupplyTypeEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), PowerSupplyTypeEnum.POWER_SUPPLY_170W);
    }
    catch (RuntimeException e)
    {
      // Fills the property-init error template with this element's name and the caught exception,
      // logs the text at ERROR, then throws a new RuntimeException carrying the same text.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysPowerSupplyPAD5Elem" }, e);
      
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysPowerSupplyPAD5Elem", "static()", msg.toString());
      
      throw new RuntimeException(msg);
    }
    // Created outside the try block, so a failure here propagates without the logging above. The
    // reference is typed against ReferencableLogicalChannelInterface and uses the reference codec.
    referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("logicalChannel", FeatureCategory.CONFIG, "ReferencableLogicalChannelInterface", true, true, false, "PanelElem", "physicalChannel", false, true, 0, 0, true, 0, 44, AbstractDsElement.elementServices.getFeatureCodecReference());
    
    // Each child group names its element type as a string, takes the next index from 2 to 12
    // (matching the childGroup_ constants) and shares the DsElement class cached in dsElementClass
    // after the first lookup.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentBatteryChargerHighTemperature", FeatureCategory.CONFIG, "IncidentFaultBatteryChargerHighTemperatureElem", true, 1, 1, false, 2, 47, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentBatteryHighVoltage", FeatureCategory.CONFIG, "IncidentFaultBatteryHighVoltageElem", true, 1, 1, false, 3, 48, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentBatteryLowVoltage", FeatureCategory.CONFIG, "IncidentFaultBatteryLowVoltageElem", true, 1, 1, false, 4, 49, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentBatteryMissing", FeatureCategory.CONFIG, "IncidentFaultBatteryMissingElem", true, 1, 1, false, 5, 50, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("incidentEarthFaultMonitoringWrongSetting", FeatureCategory.CONFIG, "IncidentEarthFaultMonitoringWrongSettingElem", true, 1, 1, false, 6, 51, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    // The group name incidentEmergencyPower is paired with the element type
    // IncidentFaultEmergencyPowerMainsElem, the same type that getIncidentEmergencyPower casts to.
    childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentEmergencyPower", FeatureCategory.CONFIG, "IncidentFaultEmergencyPowerMainsElem", true, 1, 1, false, 7, 52, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultBatteryCharger", FeatureCategory.CONFIG, "IncidentFaultBatteryChargerElem", true, 1, 1, false, 8, 53, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultEarth", FeatureCategory.CONFIG, "IncidentFaultEarthElem", true, 1, 1, false, 9, 54, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription("incidentMainsFailure", FeatureCategory.CONFIG, "IncidentFaultMainsFailureElem", true, 1, 1, false, 10, 55, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    // This group holds an IncidentInfo element type, unlike the IncidentFault types of its
    // neighbours. The getter and the add/remove pair use the same type.
    childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription("incidentMainsFaultAnnunciationDelayed", FeatureCategory.CONFIG, "IncidentInfoMainsFaultAnnunciationDelayedElem", true, 1, 1, false, 11, 56, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription("incidentPowerSupplyWrongType", FeatureCategory.CONFIG, "IncidentFaultPowerSupplyWrongTypeElem", true, 1, 1, false, 12, 57, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    // The element type exposes a single command, taken from CommandPoolImpl.
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
    
    // Merge own features with the parent's, replacing the overwritten parent entries
    PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
    // Merged length is the parent count plus 12 own entries minus 3 overwritten ones. With, say,
    // 20 parent properties, both the list and the array hold 29 entries.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    
    // toArray fills the supplied array of the computed size when the list fits in it, giving the
    // typed PropertyDescription[] that the description needs.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
    ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
    // With one own reference and one overwritten index, the merged reference list is exactly as
    // long as the parent's.
    List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    
    ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
    
    ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
    // Child groups are not overwritten here. The parent's groups are copied first and the 11 own
    // groups appended after them, so a parent with 2 groups would yield 13 entries.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // Assigned only after every part is built, so a failure earlier in the method leaves the field
    // null. The description is tagged with Discipline.FIRE, ElementCategory.CHANNEL_PHYS and this
    // type's name.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysPowerSupplyPAD5Elem", false, 60);
  }
  
  /**
   * Replaces the typed arrays in the inherited featureArray with fresh ones sized for this type,
   * then presets defaults. Each public constructor calls it right after the base constructor.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[13];
    featureArray.longProperties = new long[6];
    featureArray.booleanProperties = new boolean[10];
    featureArray.byteProperties = new byte[1];
    featureArray.objectProperties = new Object[12];
    // Child-group and reference containers come from the inherited createList with 13 and 1 slots,
    // equal to CHILD_GROUPS_COUNT and REFERENCES_COUNT.
    featureArray.childGroupList = createList(13);
    featureArray.referenceList = createList(1);
    // Runs after allocation because initDerivedPropertiesArrays writes straight into these arrays.
    initDerivedPropertiesArrays();
  }
  
  // Default values for this element's own properties
  protected void initDerivedPropertiesArrays()
  {
    // The parent's defaults are applied first, so the assignments below win for any slot that both
    // touch.
    super.initDerivedPropertiesArrays();
    
    // Long slot 4 is emergencyPowerDelay. Boolean slots 4 and 5, enableBatterySupervision and
    // enableEmergencyPowerDelay, both start true.
    featureArray.longProperties[4] = 3600000L;featureArray.booleanProperties[4] = true;featureArray.booleanProperties[5] = true;
    
    // enableMainsFaultAnnunciationDelay starts false and enableMainsSupervision starts true. The
    // explicit false equals Java's array default but keeps every own flag listed.
    featureArray.booleanProperties[6] = false;featureArray.booleanProperties[7] = true;
    
    // Both disable flags start false, so battery charger and earth fault monitoring begin enabled.
    featureArray.booleanProperties[8] = false;featureArray.booleanProperties[9] = false;
    
    // Default for mainsFaultAnnunciationDelay, in long slot 5.
    featureArray.longProperties[5] = 30000L;
    
    // Presets for hwAddress and hwCategory, in the int slots named by their property descriptions.
    featureArray.intProperties[10] = 51;featureArray.intProperties[11] = 30;
    
    // Preset for hwType, the last int slot of the 13.
    featureArray.intProperties[12] = 446;
  }
  
  /**
   * Returns the shared static field directly. Any instance implies the base constructor has
   * already built it.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Static entry point for callers without an instance. The add and remove methods use it, and it
   * builds the description on the first call.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns a fresh copy on each call, so a caller that changes the returned array cannot alter
   * superElements for other instances.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * Reads long slot 4 as stored: the default 3600000 unless setFields, decode or another writer
   * replaced it.
   */
  public long getEmergencyPowerDelay()
  {
    return featureArray.longProperties[LONG_emergencyPowerDelay];
  }
  
  /**
   * The boolean getters read their slot in featureArray without checks. Each returns either the
   * preset from initDerivedPropertiesArrays or a later assignment.
   */
  public boolean getEnableBatterySupervision()
  {
    return featureArray.booleanProperties[BOOLEAN_enableBatterySupervision];
  }
  
  /**
   * Slot 5, default true.
   */
  public boolean getEnableEmergencyPowerDelay()
  {
    return featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay];
  }
  
  /**
   * Slot 6, default false.
   */
  public boolean getEnableMainsFaultAnnunciationDelay()
  {
    return featureArray.booleanProperties[BOOLEAN_enableMainsFaultAnnunciationDelay];
  }
  
  /**
   * Slot 7, default true.
   */
  public boolean getEnableMainsSupervision()
  {
    return featureArray.booleanProperties[BOOLEAN_enableMainsSupervision];
  }
  
  /**
   * Slot 8, default false.
   */
  public boolean getIsBatteryChargerDisabled()
  {
    return featureArray.booleanProperties[BOOLEAN_isBatteryChargerDisabled];
  }
  
  /**
   * Slot 9, default false.
   */
  public boolean getIsEarthFaultMonitoringDisabled()
  {
    return featureArray.booleanProperties[BOOLEAN_isEarthFaultMonitoringDisabled];
  }
  
  /**
   * Reads long slot 5, whose default is 30000.
   */
  public long getMainsFaultAnnunciationDelay()
  {
    return featureArray.longProperties[LONG_mainsFaultAnnunciationDelay];
  }
  
  /**
   * Casts the object in slot 11 to PowerSupplyTypeEnum. An object of another type stored there
   * would raise ClassCastException at this cast.
   */
  public PowerSupplyTypeEnum getPowerSupplyType()
  {
    return (PowerSupplyTypeEnum)featureArray.objectProperties[OBJECT_powerSupplyType];
  }
  
  /**
   * Child getters fetch the single element of their group via getSingle, then cast it to the
   * element type named in the matching ChildGroupDescription.
   */
  public IncidentFaultBatteryChargerHighTemperatureElem getIncidentBatteryChargerHighTemperature()
  {
    return (IncidentFaultBatteryChargerHighTemperatureElem)featureArray.childGroupList.getSingle(childGroup_incidentBatteryChargerHighTemperature);
  }
  
  public IncidentFaultBatteryHighVoltageElem getIncidentBatteryHighVoltage()
  {
    return (IncidentFaultBatteryHighVoltageElem)featureArray.childGroupList.getSingle(childGroup_incidentBatteryHighVoltage);
  }
  
  /**
   * Group index 4.
   */
  public IncidentFaultBatteryLowVoltageElem getIncidentBatteryLowVoltage()
  {
    return (IncidentFaultBatteryLowVoltageElem)featureArray.childGroupList.getSingle(childGroup_incidentBatteryLowVoltage);
  }
  
  public IncidentFaultBatteryMissingElem getIncidentBatteryMissing()
  {
    return (IncidentFaultBatteryMissingElem)featureArray.childGroupList.getSingle(childGroup_incidentBatteryMissing);
  }
  
  public IncidentEarthFaultMonitoringWrongSettingElem getIncidentEarthFaultMonitoringWrongSetting()
  {
    return (IncidentEarthFaultMonitoringWrongSettingElem)featureArray.childGroupList.getSingle(childGroup_incidentEarthFaultMonitoringWrongSetting);
  }
  
  /**
   * Returns the IncidentFaultEmergencyPowerMainsElem held in group 7.
   */
  public IncidentFaultEmergencyPowerMainsElem getIncidentEmergencyPower()
  {
    return (IncidentFaultEmergencyPowerMainsElem)featureArray.childGroupList.getSingle(childGroup_incidentEmergencyPower);
  }
  
  public IncidentFaultBatteryChargerElem getIncidentFaultBatteryCharger()
  {
    return (IncidentFaultBatteryChargerElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultBatteryCharger);
  }
  
  public IncidentFaultEarthElem getIncidentFaultEarth()
  {
    return (IncidentFaultEarthElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultEarth);
  }
  
  /**
   * Group index 10.
   */
  public IncidentFaultMainsFailureElem getIncidentMainsFailure()
  {
    return (IncidentFaultMainsFailureElem)featureArray.childGroupList.getSingle(childGroup_incidentMainsFailure);
  }
  
  public IncidentInfoMainsFaultAnnunciationDelayedElem getIncidentMainsFaultAnnunciationDelayed()
  {
    return (IncidentInfoMainsFaultAnnunciationDelayedElem)featureArray.childGroupList.getSingle(childGroup_incidentMainsFaultAnnunciationDelayed);
  }
  
  /**
   * Group index 12, the last slot of the 13-slot list.
   */
  public IncidentFaultPowerSupplyWrongTypeElem getIncidentPowerSupplyWrongType()
  {
    return (IncidentFaultPowerSupplyWrongTypeElem)featureArray.childGroupList.getSingle(childGroup_incidentPowerSupplyWrongType);
  }
  
  /**
   * Passes the child and its group description, fetched by index, to addChild. Going through
   * elementTypeDescription() builds the description if it is still null. The int comes back
   * unchanged from addChild.
   */
  public int addToIncidentBatteryChargerHighTemperature(IncidentFaultBatteryChargerHighTemperatureElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryChargerHighTemperature));
  }
  
  /**
   * Mirror of the add method, delegating to removeChild with the same group description.
   */
  public int removeFromIncidentBatteryChargerHighTemperature(IncidentFaultBatteryChargerHighTemperatureElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryChargerHighTemperature));
  }
  
  /**
   * Same pattern as above for group 3. The parameter type limits callers to the element type
   * registered for that group.
   */
  public int addToIncidentBatteryHighVoltage(IncidentFaultBatteryHighVoltageElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryHighVoltage));
  }
  
  public int removeFromIncidentBatteryHighVoltage(IncidentFaultBatteryHighVoltageElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryHighVoltage));
  }
  
  public int addToIncidentBatteryLowVoltage(IncidentFaultBatteryLowVoltageElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLowVoltage));
  }
  
  public int removeFromIncidentBatteryLowVoltage(IncidentFaultBatteryLowVoltageElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLowVoltage));
  }
  
  /**
   * Group 5, same delegation to addChild.
   */
  public int addToIncidentBatteryMissing(IncidentFaultBatteryMissingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryMissing));
  }
  
  public int removeFromIncidentBatteryMissing(IncidentFaultBatteryMissingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryMissing));
  }
  
  public int addToIncidentEarthFaultMonitoringWrongSetting(IncidentEarthFaultMonitoringWrongSettingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEarthFaultMonitoringWrongSetting));
  }
  
  public int removeFromIncidentEarthFaultMonitoringWrongSetting(IncidentEarthFaultMonitoringWrongSettingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEarthFaultMonitoringWrongSetting));
  }
  
  /**
   * Group 7 takes IncidentFaultEmergencyPowerMainsElem, the type the description registers for
   * incidentEmergencyPower.
   */
  public int addToIncidentEmergencyPower(IncidentFaultEmergencyPowerMainsElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyPower));
  }
  
  public int removeFromIncidentEmergencyPower(IncidentFaultEmergencyPowerMainsElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyPower));
  }
  
  public int addToIncidentFaultBatteryCharger(IncidentFaultBatteryChargerElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBatteryCharger));
  }
  
  public int removeFromIncidentFaultBatteryCharger(IncidentFaultBatteryChargerElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBatteryCharger));
  }
  
  public int addToIncidentFaultEarth(IncidentFaultEarthElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
  }
  
  public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
  }
  
  public int addToIncidentMainsFailure(IncidentFaultMainsFailureElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
  }
  
  public int removeFromIncidentMainsFailure(IncidentFaultMainsFailureElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
  }
  
  /**
   * Group 11 takes the IncidentInfo type registered for incidentMainsFaultAnnunciationDelayed.
   */
  public int addToIncidentMainsFaultAnnunciationDelayed(IncidentInfoMainsFaultAnnunciationDelayedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFaultAnnunciationDelayed));
  }
  
  public int removeFromIncidentMainsFaultAnnunciationDelayed(IncidentInfoMainsFaultAnnunciationDelayedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFaultAnnunciationDelayed));
  }
  
  public int addToIncidentPowerSupplyWrongType(IncidentFaultPowerSupplyWrongTypeElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPowerSupplyWrongType));
  }
  
  /**
   * Last remove method, for group 12. Like the others, it declares NotInConfigurationModeException
   * from the shared removeChild path.
   */
  public int removeFromIncidentPowerSupplyWrongType(IncidentFaultPowerSupplyWrongTypeElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPowerSupplyWrongType));
  }
  
  // Resolves a class by name for the lazily cached Class fields
  static Class classForName(String className)
  {
    // Loads with Class.forName, which also initializes the named class.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error. The
      // conditional expressions can then call this without handling, and the RuntimeException
      // catch in createElementTypeDescription does not intercept it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
