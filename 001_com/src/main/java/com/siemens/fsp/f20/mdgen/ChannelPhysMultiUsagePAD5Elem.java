/*
 * Defines an abstract physical-channel element type that adds four enum settings, a logical zone
 * id, the isDcRiserForHcpNac flag, a zone proxy object and ten incident child groups on top of
 * ChannelPhysWithProxyElem. One shared ElementTypeDescription is built lazily by merging the
 * parent's property, reference and child-group descriptions with this class's own. Every instance
 * keeps its values in index slots of the inherited featureArray. Construction runs the init-object
 * constructor first, which builds the description if needed, then sizes the slot arrays and fills
 * fixed defaults, and only then applies a value map or decoded data. Setters change a slot under
 * the instance lock, persist it when it has a description, and notify element watches; the child
 * add and remove calls pass the group's description to inherited helpers.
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

public abstract class ChannelPhysMultiUsagePAD5Elem
  extends ChannelPhysWithProxyElem
  implements LogZoneInterface
{
  /**
   * Slot counts per value kind. initArrays allocates arrays of exactly these sizes with literal
   * numbers, so a new property needs the count and the matching literal there to grow together.
   */
  private static final int INT_PROPERTIES_COUNT = 14;
  /**
   * Index 13 of the 14 int slots is the same index the logicalZoneId description passes; slots 10
   * to 12 are the ones named by the hwAddress, hwCategory and hwType descriptions.
   */
  protected static final int INT_logicalZoneId = 13;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  protected static final int BOOLEAN_isDcRiserForHcpNac = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  /**
   * Of the 16 object slots, 11 to 15 are used here; slot 14 holds the zone proxy, which has no
   * property description in this class and so is not persisted by its setter.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 16;
  protected static final int OBJECT_auxPowerMode = 11;
  protected static final int OBJECT_channelUsagePAD5 = 12;
  protected static final int OBJECT_degradeModeActivation = 13;
  protected static final int OBJECT_logicalZoneProxy = 14;
  protected static final int OBJECT_releasingActivationDurationPAD5 = 15;
  /**
   * Child groups 2 to 11 are this class's ten incident groups, createList(12) reserves all twelve
   * positions, and each constant equals the index given in the matching child group description.
   */
  private static final int CHILD_GROUPS_COUNT = 12;
  protected static final int childGroup_incidentFault = 2;
  protected static final int childGroup_incidentFaultDeviceConfig = 3;
  protected static final int childGroup_incidentFaultDeviceLocation = 4;
  protected static final int childGroup_incidentFaultDeviceMissing = 5;
  protected static final int childGroup_incidentFaultDeviceWrongType = 6;
  protected static final int childGroup_incidentFaultDisabledDueToOvercurrent = 7;
  protected static final int childGroup_incidentFaultNoise = 8;
  protected static final int childGroup_incidentFaultOpenLine = 9;
  protected static final int childGroup_incidentFaultShortCircuit = 10;
  protected static final int childGroup_incidentInfoSystemDeviceShortCircuitLoop = 11;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Type names handed out, as a copy, by getSuperElements; the list starts with this class itself
   * and holds both class and interface names.
   */
  private static final String[] superElements = { "ChannelPhysMultiUsagePAD5Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "LogZoneInterface", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };
  /**
   * Built on first use by the protected constructor or by elementTypeDescription(), then reused by
   * every instance and by the add/remove helpers.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  // Lazily resolved class objects, filled in by class$()
  static Class auxPowerModeEnumClass;
  static Class channelUsagePAD5EnumClass;
  static Class degradeModeActivationEnumClass;
  static Class releasingActivationDurationPAD5EnumClass;
  /**
   * Passed as the element class of each child group description, so the groups are typed only as
   * DsElement there and the typed getters cast.
   */
  static Class dsElementClass;
  
  /**
   * Every public constructor funnels through here, so the type description exists before
   * initArrays runs or any value is applied.
   */
  protected ChannelPhysMultiUsagePAD5Elem(DsElementInitializerObject dsInitObject)
  {
    super(dsInitObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * Arrays are created and defaults filled before setFields, so the map's entries overwrite the
   * defaults rather than being overwritten by them.
   */
  public ChannelPhysMultiUsagePAD5Elem(Map initialValues)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    setFields(initialValues);
  }
  
  /**
   * Same order as the map constructor: decoded values land in freshly sized arrays after the
   * defaults are set.
   */
  public ChannelPhysMultiUsagePAD5Elem(DecodeData decode)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    decode(decode);
  }
  
  /**
   * Leaves every value at its default: slots that neither this class's nor the parent's
   * initializer touches keep Java's 0, false or null.
   */
  public ChannelPhysMultiUsagePAD5Elem()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Builds this type's description from the parent's: nine local properties of which three replace
   * parent entries, one replacing reference, and ten appended child groups. For a parent with P
   * properties the merged list holds P + 9 - 3 = P + 6 entries.
   */
  private static void createElementTypeDescription()
  {
    // Positions 3, 4 and 5 of propertyList (hwAddress, hwCategory, hwType) are the entries that
    // replace parent properties; their count of three is subtracted when sizing the merged list.
    int[] overwrittenPropertyIndexList = { 3, 4, 5 };
    int[] overwrittenReferenceIndexList = { 0 };
    // In each call below, the argument before the running number 31 to 39 is the slot index in the
    // matching featureArray array, as OBJECT_auxPowerMode = 11 shows for the first entry.
    PropertyDescription[] propertyList = new PropertyDescription[9];
    
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[10];
    try
    {
      // The ternary resolves the enum class by name once and stores it in the static field for
      // later builds; a class that cannot be found ends in NoClassDefFoundError from class$.
      propertyList[0] = elementServices.createPropertyDescription("auxPowerMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 31, auxPowerModeEnumClass == null ? (auxPowerModeEnumClass = class$("com.siemens.fsp.f20.mdgen.AuxPowerModeEnum")) : auxPowerModeEnumClass, elementServices.getFeatureCodecEnum(), AuxPowerModeEnum.STEADY_ON_ALWAYS);
      
      propertyList[1] = elementServices.createPropertyDescription("channelUsagePAD5", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 12, 32, channelUsagePAD5EnumClass == null ? (channelUsagePAD5EnumClass = class$("com.siemens.fsp.f20.mdgen.ChannelUsagePAD5Enum")) : channelUsagePAD5EnumClass, elementServices.getFeatureCodecEnum(), ChannelUsagePAD5Enum.ASSIGNED_LOGICAL_CHANNEL);
      
      propertyList[2] = elementServices.createPropertyDescription("degradeModeActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 13, 33, degradeModeActivationEnumClass == null ? (degradeModeActivationEnumClass = class$("com.siemens.fsp.f20.mdgen.DegradeModeActivationEnum")) : degradeModeActivationEnumClass, elementServices.getFeatureCodecEnum(), DegradeModeActivationEnum.UPON_HORN_SIGNAL_SILENCEABLE);
      
      // hwAddress, hwCategory and hwType are the three entries named in
      // overwrittenPropertyIndexList; their int slots 10 to 12 get fixed values in
      // initDerivedPropertiesArrays.
      propertyList[3] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 34, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      
      propertyList[4] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 35, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      
      propertyList[5] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 36, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      
      // Boolean slot 4 matches BOOLEAN_isDcRiserForHcpNac, and int slot 13 below matches
      // INT_logicalZoneId; the getters and setters index by these constants.
      propertyList[6] = elementServices.createPropertyDescription("isDcRiserForHcpNac", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 37, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
      
      propertyList[7] = elementServices.createPropertyDescription("logicalZoneId", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 38, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      
      // Object slot 15 matches OBJECT_releasingActivationDurationPAD5; slot 14 is skipped because
      // the zone proxy has no description.
      propertyList[8] = elementServices.createPropertyDescription("releasingActivationDurationPAD5", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 15, 39, releasingActivationDurationPAD5EnumClass == null ? (releasingActivationDurationPAD5EnumClass = class$("com.siemens.fsp.f20.mdgen.ReleasingActivationDurationPAD5Enum")) : releasingActivationDurationPAD5EnumClass, elementServices.getFeatureCodecEnum(), ReleasingActivationDurationPAD5Enum.DURATION_WHILE_ACTIVE);
    }
    catch (RuntimeException ex)
    {
      // Only failures while building property descriptions are caught here; the message names this
      // class, is logged at error level and rethrown, so elementTypeDescription stays null and the
      // next call tries again.
      String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysMultiUsagePAD5Elem" }, ex);
      
      log.logp(Level.ERROR, "ChannelPhysMultiUsagePAD5Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // Replaces reference 0 of the parent, so the merged reference list keeps the parent's length:
    // R + 1 - 1 = R. This call sits outside the try, so its failures propagate without the log
    // entry.
    referenceList[0] = elementServices.createReferenceDescription("logicalChannel", FeatureCategory.CONFIG, "ReferencableLogicalChannelInterface", true, true, false, "PanelElem", "physicalChannel", false, true, 0, 1, true, 0, 41, elementServices.getFeatureCodecReference());
    
    // Each group passes its constant (2 here) as the index, the same value the typed getters and
    // add/remove methods use; these ten are appended and none replace a parent group.
    childGroupList[0] = elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, 2, 44, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    childGroupList[1] = elementServices.createChildGroupDescription("incidentFaultDeviceConfig", FeatureCategory.CONFIG, "IncidentFaultDeviceConfigElem", true, 1, 1, false, 3, 45, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    childGroupList[2] = elementServices.createChildGroupDescription("incidentFaultDeviceLocation", FeatureCategory.CONFIG, "IncidentFaultDeviceLocationElem", true, 1, 1, false, 4, 46, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    childGroupList[3] = elementServices.createChildGroupDescription("incidentFaultDeviceMissing", FeatureCategory.CONFIG, "IncidentFaultDeviceMissingElem", true, 1, 1, false, 5, 47, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    childGroupList[4] = elementServices.createChildGroupDescription("incidentFaultDeviceWrongType", FeatureCategory.CONFIG, "IncidentFaultDeviceWrongTypeElem", true, 1, 1, false, 6, 48, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    childGroupList[5] = elementServices.createChildGroupDescription("incidentFaultDisabledDueToOvercurrent", FeatureCategory.CONFIG, "IncidentFaultDisabledDueToOvercurrentElem", true, 1, 1, false, 7, 49, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    childGroupList[6] = elementServices.createChildGroupDescription("incidentFaultNoise", FeatureCategory.CONFIG, "IncidentFaultNoiseElem", true, 1, 1, false, 8, 50, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    childGroupList[7] = elementServices.createChildGroupDescription("incidentFaultOpenLine", FeatureCategory.CONFIG, "IncidentFaultOpenLineElem", true, 1, 1, false, 9, 51, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    childGroupList[8] = elementServices.createChildGroupDescription("incidentFaultShortCircuit", FeatureCategory.CONFIG, "IncidentFaultShortCircuitElem", true, 1, 1, false, 10, 52, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    childGroupList[9] = elementServices.createChildGroupDescription("incidentInfoSystemDeviceShortCircuitLoop", FeatureCategory.CONFIG, "IncidentInfoSystemDeviceShortCircuitLoopElem", true, 1, 1, false, 11, 53, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    
    // The type offers one command, rqSetCustomerText, from the shared command pool.
    CommandInfo[] commandInfos = { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText };
    
    // Asks the parent for its description, which may build it first, so the merge always starts
    // from the parent's complete lists.
    PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
    
    // copyFeatureList gets the expected merged size, and the same expression sizes the array given
    // to toArray, so that exact array is filled and returned.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
    
    List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    
    ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
    
    // Child groups are concatenated with the parent groups first at their original positions and
    // the ten local groups after them; with a parent of two groups the local ones land at 2 to 11,
    // matching the childGroup_ constants.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // Assigned only after every piece above was built, so a failure earlier leaves the field null.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysMultiUsagePAD5Elem", false, 57);
  }
  
  /**
   * Sizes every value array to this class's counts before any value is written; the child and
   * reference lists come from createList, then defaults are filled.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[14];
    featureArray.longProperties = new long[4];
    featureArray.booleanProperties = new boolean[5];
    featureArray.byteProperties = new byte[1];
    featureArray.objectProperties = new Object[16];
    featureArray.childGroupList = createList(12);
    featureArray.referenceList = createList(1);
    initDerivedPropertiesArrays();
  }
  
  /**
   * Runs the parent's defaults first and then sets this class's slots, so the writes to int slots
   * 10 to 12 take effect over anything the parent put there.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    // Sets this class's own flag and zone id to false and 0.
    featureArray.booleanProperties[4] = false;
    featureArray.intProperties[13] = 0;
    
    // Fixed values for the slots of the overridden hwAddress, hwCategory and hwType properties;
    // they do not depend on any input to this method.
    featureArray.intProperties[10] = 46;
    featureArray.intProperties[11] = 30;
    featureArray.intProperties[12] = 443;
  }
  
  /**
   * Instance form of the static accessor; it does not build the description and relies on the
   * constructor having done so, which the setters need when they index its property list.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Static entry used by the add/remove methods and by subclasses as their parent description; the
   * first call builds the description.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns a fresh copy so callers cannot change the shared static array.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * Casts object slot 11; returns null while that slot is unset.
   */
  public AuxPowerModeEnum getAuxPowerMode()
  {
    return (AuxPowerModeEnum)featureArray.objectProperties[OBJECT_auxPowerMode];
  }
  
  public ChannelUsagePAD5Enum getChannelUsagePAD5()
  {
    return (ChannelUsagePAD5Enum)featureArray.objectProperties[OBJECT_channelUsagePAD5];
  }
  
  public DegradeModeActivationEnum getDegradeModeActivation()
  {
    return (DegradeModeActivationEnum)featureArray.objectProperties[OBJECT_degradeModeActivation];
  }
  
  public boolean getIsDcRiserForHcpNac()
  {
    return featureArray.booleanProperties[BOOLEAN_isDcRiserForHcpNac];
  }
  
  public int getLogicalZoneId()
  {
    return featureArray.intProperties[INT_logicalZoneId];
  }
  
  /**
   * Returns the stored object as is; there is no typed form and no persisted copy.
   */
  public Object getLogicalZoneProxy()
  {
    return featureArray.objectProperties[OBJECT_logicalZoneProxy];
  }
  
  public ReleasingActivationDurationPAD5Enum getReleasingActivationDurationPAD5()
  {
    return (ReleasingActivationDurationPAD5Enum)featureArray.objectProperties[OBJECT_releasingActivationDurationPAD5];
  }
  
  /**
   * Synchronized on the instance, writes the slot and then persists it. Same value: returns true
   * without storing or notifying. Store failure: returns false, the slot keeps the new value and
   * watches are not notified.
   */
  public final boolean setIsDcRiserForHcpNac(boolean newValue)
  {
    synchronized (this)
    {
      if (newValue != featureArray.booleanProperties[BOOLEAN_isDcRiserForHcpNac])
      {
        featureArray.booleanProperties[BOOLEAN_isDcRiserForHcpNac] = newValue;
        // Position 34 counts in the merged list from getElementTypeDescription, not in the local
        // propertyList of nine entries; the same number is passed as the index to
        // storePersistentValue.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * Same pattern as setIsDcRiserForHcpNac, persisting through position 35 of the merged property
   * list.
   */
  public final boolean setLogicalZoneId(int newValue)
  {
    synchronized (this)
    {
      if (newValue != featureArray.intProperties[INT_logicalZoneId])
      {
        featureArray.intProperties[INT_logicalZoneId] = newValue;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * Compares by reference, so an equal but distinct object still counts as a change; nothing is
   * persisted and the result is always true.
   */
  public final boolean setLogicalZoneProxy(Object newValue)
  {
    synchronized (this)
    {
      if (newValue != featureArray.objectProperties[OBJECT_logicalZoneProxy])
      {
        featureArray.objectProperties[OBJECT_logicalZoneProxy] = newValue;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * Each typed getter reads the single child stored under its group index and casts it, so another
   * type in that group gives a ClassCastException.
   */
  public IncidentFaultElem getIncidentFault()
  {
    return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
  }
  
  public IncidentFaultDeviceConfigElem getIncidentFaultDeviceConfig()
  {
    return (IncidentFaultDeviceConfigElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceConfig);
  }
  
  public IncidentFaultDeviceLocationElem getIncidentFaultDeviceLocation()
  {
    return (IncidentFaultDeviceLocationElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceLocation);
  }
  
  public IncidentFaultDeviceMissingElem getIncidentFaultDeviceMissing()
  {
    return (IncidentFaultDeviceMissingElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceMissing);
  }
  
  public IncidentFaultDeviceWrongTypeElem getIncidentFaultDeviceWrongType()
  {
    return (IncidentFaultDeviceWrongTypeElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultDeviceWrongType);
  }
  
  public IncidentFaultDisabledDueToOvercurrentElem getIncidentFaultDisabledDueToOvercurrent()
  {
    return (IncidentFaultDisabledDueToOvercurrentElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultDisabledDueToOvercurrent);
  }
  
  public IncidentFaultNoiseElem getIncidentFaultNoise()
  {
    return (IncidentFaultNoiseElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultNoise);
  }
  
  public IncidentFaultOpenLineElem getIncidentFaultOpenLine()
  {
    return (IncidentFaultOpenLineElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
  }
  
  public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit()
  {
    return (IncidentFaultShortCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
  }
  
  public IncidentInfoSystemDeviceShortCircuitLoopElem getIncidentInfoSystemDeviceShortCircuitLoop()
  {
    return (IncidentInfoSystemDeviceShortCircuitLoopElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoSystemDeviceShortCircuitLoop);
  }
  
  /**
   * Each add/remove pair hands the child and its group's description to the inherited addChild or
   * removeChild and returns their int result; the listed exceptions may pass through from those
   * calls.
   */
  public int addToIncidentFault(IncidentFaultElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }
  
  public int removeFromIncidentFault(IncidentFaultElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }
  
  public int addToIncidentFaultDeviceConfig(IncidentFaultDeviceConfigElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceConfig));
  }
  
  public int removeFromIncidentFaultDeviceConfig(IncidentFaultDeviceConfigElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceConfig));
  }
  
  public int addToIncidentFaultDeviceLocation(IncidentFaultDeviceLocationElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceLocation));
  }
  
  public int removeFromIncidentFaultDeviceLocation(IncidentFaultDeviceLocationElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceLocation));
  }
  
  public int addToIncidentFaultDeviceMissing(IncidentFaultDeviceMissingElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceMissing));
  }
  
  public int removeFromIncidentFaultDeviceMissing(IncidentFaultDeviceMissingElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceMissing));
  }
  
  public int addToIncidentFaultDeviceWrongType(IncidentFaultDeviceWrongTypeElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceWrongType));
  }
  
  public int removeFromIncidentFaultDeviceWrongType(IncidentFaultDeviceWrongTypeElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceWrongType));
  }
  
  public int addToIncidentFaultDisabledDueToOvercurrent(IncidentFaultDisabledDueToOvercurrentElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDisabledDueToOvercurrent));
  }
  
  public int removeFromIncidentFaultDisabledDueToOvercurrent(IncidentFaultDisabledDueToOvercurrentElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDisabledDueToOvercurrent));
  }
  
  public int addToIncidentFaultNoise(IncidentFaultNoiseElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultNoise));
  }
  
  public int removeFromIncidentFaultNoise(IncidentFaultNoiseElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultNoise));
  }
  
  public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
  }
  
  public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
  }
  
  public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
  }
  
  public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
  }
  
  /**
   * Group 11 is the last position reserved by createList(12).
   */
  public int addToIncidentInfoSystemDeviceShortCircuitLoop(IncidentInfoSystemDeviceShortCircuitLoopElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceShortCircuitLoop));
  }
  
  public int removeFromIncidentInfoSystemDeviceShortCircuitLoop(IncidentInfoSystemDeviceShortCircuitLoopElem validateChildElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(validateChildElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceShortCircuitLoop));
  }
  
  /**
   * Loads a class by name for the cached Class fields and turns ClassNotFoundException into
   * NoClassDefFoundError, an Error, so callers handle no checked exception.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Combines the parent's and LogZoneInterface's command sets and adds none of its own.
   */
  public static abstract interface Commands
    extends ChannelPhysWithProxyElem.Commands, LogZoneInterface.Commands
  {}
}
