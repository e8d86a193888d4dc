/*
 * Describes and holds one detector element type: a class-wide ElementTypeDescription that extends
 * the DeviceP2DetectorElem description with ten properties, three child groups and a command list,
 * plus per-instance typed feature arrays. Each public constructor first runs the protected one,
 * which builds the shared description if it is still null. It then allocates the arrays through
 * initArrays and fills them from a property map, from a decode buffer, or leaves the defaults.
 * Getters read fixed slots of those arrays. Setters change a slot under the instance lock, persist
 * some CONFIG values, and notify element watches only when the value really differs.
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
 * Implements several capability interfaces; superElements lists them together with the parent
 * chain, so getSuperElements can answer type questions by name.
 */
public class DeviceP2DetectorFDOOT241ExElem extends DeviceP2DetectorElem implements ExternalAiInterface, SintesoVersionInterface, AutoConfigurationInterface, LimitSwitchInterface, DiagnosticDetectorSoilingInterface, MaxCurrentCapabilityInterface
{
  
  /**
   * Counts size the whole feature arrays, inherited slots included; this class's own int slots are
   * the last two, 20 and 21, which gives 22 entries.
   */
  private static final int INT_PROPERTIES_COUNT = 22;
  protected static final int INT_compensationValue = 20;
  protected static final int INT_operatingYears = 21;
  /**
   * No long or byte slots are added at this level; these counts only size the arrays.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;
  /**
   * Boolean slots 4 to 7 belong to this class, so 8 entries leave 7 as the last index.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 8;
  protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
  protected static final int BOOLEAN_fd20mp1_sp1 = 5;
  protected static final int BOOLEAN_fd20mp2_0 = 6;
  protected static final int BOOLEAN_is1500mASupported = 7;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  /**
   * Object slots 13 and 14 are added here, giving 15 entries.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 15;
  protected static final int OBJECT_compensationLevel = 13;
  protected static final int OBJECT_externalAiDirectActivation = 14;
  /**
   * Slots 4, 5 and 6 line up with the three groups appended after the parent's groups in
   * createElementTypeDescription, so getChildGroupDescription with these constants reaches this
   * class's groups only while the parent contributes exactly four.
   */
  private static final int CHILD_GROUPS_COUNT = 7;
  protected static final int childGroup_externalAi = 4;
  protected static final int childGroup_inputP2LimitSwitch = 5;
  protected static final int childGroup_sensor = 6;
  private static final int REFERENCES_COUNT = 1;
  
  /**
   * getSuperElements hands out a copy of this array, so callers cannot change the shared one.
   */
  private static final String[] superElements = new String[] { "DeviceP2DetectorFDOOT241ExElem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2Elem", "DiagnosticDetectorSoilingInterface", "EposElement", "ExchangeDateInterface", "ExternalAiBaseInterface", "ExternalAiInterface", "FC20Element", "LimitSwitchInterface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface" };
  /**
   * Shared by all instances and built on first need, either by the protected constructor or by
   * elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Class objects cached after the first classForName lookup, so each later description entry
   * reuses them instead of looking them up again.
   */
  static Class compensationLevelEnumClass = null;
  static Class channelDirectActivationEnumClass = null;
  static Class dsElementClass = null;
  
  /**
   * Every public constructor runs this first, so the type description exists before any instance
   * arrays are set up or filled.
   */
  protected DeviceP2DetectorFDOOT241ExElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) createElementTypeDescription();
  }
  
  /**
   * setFields writes into the feature arrays, so initArrays has to run before it.
   */
  public DeviceP2DetectorFDOOT241ExElem(Map propertiesAndReferences) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Same order as the map constructor, with the slots filled by decoding the buffer instead.
   */
  public DeviceP2DetectorFDOOT241ExElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Leaves the instance holding only the defaults written by initDerivedPropertiesArrays and its
   * parents.
   */
  public DeviceP2DetectorFDOOT241ExElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Reads DeviceP2DetectorElem.elementTypeDescription(), so the parent description gets built
   * first if needed. The merge keeps the parent's properties except the overwritten ones, adds
   * this class's properties, and puts this class's references and child groups after the parent's.
   */
  private static void createElementTypeDescription()
  {
    // Two entries are marked as overwritten, which is why the merged size further down subtracts
    // this list's length.
    int[] overwrittenPropertyIndexList = new int[] { 6, 7 };
    PropertyDescription[] propertyList = new PropertyDescription[10];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
    try
    {
      // Each description carries its slot in the typed array (13 here, matching
      // OBJECT_compensationLevel) and a running number; the ten entries use 41 to 50. Enum classes
      // come from the cached lookup.
      propertyList[0] = elementServices.createPropertyDescription("compensationLevel", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 13, 41, (compensationLevelEnumClass == null) ? (compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) : compensationLevelEnumClass, elementServices.getFeatureCodecEnum(), CompensationLevelEnum.NORMAL);
      propertyList[1] = elementServices.createPropertyDescription("compensationValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 20, 42, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[2] = elementServices.createPropertyDescription("externalAiDirectActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 14, 43, (channelDirectActivationEnumClass == null) ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass, elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
      propertyList[3] = elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 44, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
      propertyList[4] = elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 45, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
      propertyList[5] = elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 46, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
      propertyList[6] = elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 47, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[7] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 48, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[8] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 49, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
      // Declared with a fixed-decimal property type, but kept in int slot 21 and coded with the
      // int codec.
      propertyList[9] = elementServices.createPropertyDescription("operatingYears", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false, 21, 50, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
    }
    catch (RuntimeException e)
    {
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceP2DetectorFDOOT241ExElem" }, e);
      log.logp(Level.ERROR, "DeviceP2DetectorFDOOT241ExElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // Child group descriptions carry slots 4 to 6, matching the childGroup_ constants, and name
    // the element type each group holds.
    childGroupList[0] = elementServices.createChildGroupDescription("externalAi", FeatureCategory.CONFIG, "ChannelPhysOutputExternalAiP2Elem", true, 0, 1, true, 4, 56, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = elementServices.createChildGroupDescription("inputP2LimitSwitch", FeatureCategory.CONFIG, "ChannelPhysInputP2LimitSwitchWithoutCOElem", true, 1, 1, false, 5, 57, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[2] = elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticSLineWiredElem", true, 1, 1, false, 6, 58, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    // Commands offered by this element type, passed unchanged into the final description.
    CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqReportSoiling, CommandPoolImpl.rqSetCustomerText };
    PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
    // Merged property count is the parent count plus ten minus two, so a parent with N entries
    // gives an array of N + 8.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
    // References and child groups are plain concatenations with the parent's entries first. This
    // class adds no references, so the result holds the same entries as the parent's list.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Assigned to the static field only after every step above has succeeded.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2DetectorFDOOT241ExElem", false, 66);
  }
  
  private void initArrays()
  {
    // Fresh arrays sized for the whole inheritance chain replace whatever the parent constructor
    // left.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Runs last because it writes defaults into the arrays just allocated.
    initDerivedPropertiesArrays();
  }
  
  /**
   * Parent defaults are applied first, so the hwSubType and hwType slots (int 16 and int 7) are
   * then overwritten with this type's values 14 and 18.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    // Matches the NORMAL default given in the compensationLevel description.
    featureArray.objectProperties[13] = CompensationLevelEnum.NORMAL;
    // compensationValue starts at 65535 rather than 0.
    featureArray.intProperties[20] = 65535;
    featureArray.booleanProperties[4] = true;
    featureArray.booleanProperties[5] = false;
    featureArray.booleanProperties[6] = false;
    featureArray.booleanProperties[7] = true;
    featureArray.intProperties[21] = 0;
    featureArray.intProperties[16] = 14;
    featureArray.intProperties[7] = 18;
  }
  
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Static access for callers without an instance, including the add and remove methods below;
   * builds the description on the first call.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) DeviceP2DetectorFDOOT241ExElem.createElementTypeDescription();
    return elementTypeDescription;
  }
  
  /**
   * Returns a copy, so each call allocates a new array of the same length.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  public CompensationLevelEnum getCompensationLevel()
  {
    return (CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel];
  }
  
  public int getCompensationValue()
  {
    return featureArray.intProperties[INT_compensationValue];
  }
  
  public ChannelDirectActivationEnum getExternalAiDirectActivation()
  {
    return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
  }
  
  public boolean getExternalAiOnDetectorOrWalkTest()
  {
    return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
  }
  
  public boolean getFd20mp1_sp1()
  {
    return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
  }
  
  public boolean getFd20mp2_0()
  {
    return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
  }
  
  public boolean getIs1500mASupported()
  {
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }
  
  public int getOperatingYears()
  {
    return featureArray.intProperties[INT_operatingYears];
  }
  
  /**
   * A null value throws NullPointerException from equals. Returning true does not mean anything
   * changed, since watches are notified only when the stored value differs. This PROCESS value has
   * no persistence step, unlike the CONFIG setters below.
   */
  public final boolean setCompensationLevel(CompensationLevelEnum value)
  {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel]))
      {
        featureArray.objectProperties[OBJECT_compensationLevel] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * PROCESS value: written and announced only when it differs, never persisted, and the result is
   * always true.
   */
  public final boolean setCompensationValue(int value)
  {
    synchronized (this)
    {
      if (value != featureArray.intProperties[INT_compensationValue])
      {
        featureArray.intProperties[INT_compensationValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * On change, the new value is written first and then persisted using property-list entry 44, the
   * number given in this property's description. If persisting fails, the method returns false
   * with the new value still in the slot and no watch notified.
   */
  public final boolean setExternalAiOnDetectorOrWalkTest(boolean value)
  {
    synchronized (this)
    {
      if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest])
      {
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * Same write, persist and notify flow, using property-list entry 45.
   */
  public final boolean setFd20mp1_sp1(boolean value)
  {
    synchronized (this)
    {
      if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
      {
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * Same write, persist and notify flow, using property-list entry 46.
   */
  public final boolean setFd20mp2_0(boolean value)
  {
    synchronized (this)
    {
      if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
      {
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * Same write, persist and notify flow as the other boolean setters, using property-list entry
   * 47.
   */
  public final boolean setIs1500mASupported(boolean value)
  {
    synchronized (this)
    {
      if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported])
      {
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) return false;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * PROCESS value: no persistence step, so the result is always true.
   */
  public final boolean setOperatingYears(int value)
  {
    synchronized (this)
    {
      if (value != featureArray.intProperties[INT_operatingYears])
      {
        featureArray.intProperties[INT_operatingYears] = value;
        notifyElementWatches();
      }
      return true;
    }
  }
  
  /**
   * The externalAi group is read as an array, while the next two groups are read with getSingle.
   */
  public ChannelPhysOutputExternalAiP2Elem[] getExternalAi()
  {
    return (ChannelPhysOutputExternalAiP2Elem[])featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0], childGroup_externalAi);
  }
  
  public ChannelPhysInputP2LimitSwitchWithoutCOElem getInputP2LimitSwitch()
  {
    return (ChannelPhysInputP2LimitSwitchWithoutCOElem)featureArray.childGroupList.getSingle(childGroup_inputP2LimitSwitch);
  }
  
  public ChannelPhysSensorP2AutomaticSLineWiredElem getSensor()
  {
    return (ChannelPhysSensorP2AutomaticSLineWiredElem)featureArray.childGroupList.getSingle(childGroup_sensor);
  }
  
  /**
   * Looks the group description up through the static accessor. addChild decides whether the child
   * is accepted and raises the declared exceptions; its int result is passed straight through.
   */
  public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
  }
  
  /**
   * Mirrors addToExternalAi, passing the same group description to removeChild.
   */
  public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
  }
  
  /**
   * Same pattern as addToExternalAi, for the inputP2LimitSwitch group at slot 5.
   */
  public int addToInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchWithoutCOElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
  }
  
  public int removeFromInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchWithoutCOElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
  }
  
  /**
   * Same pattern, for the sensor group at slot 6.
   */
  public int addToSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }
  
  public int removeFromSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static description
   * builder needs no checked-exception handling.
   */
  static Class classForName(String className)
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
   * Gathers the command constant interfaces of the parent and of each implemented capability
   * interface under one name.
   */
  public static abstract interface Commands extends AutoConfigurationInterface.Commands, DeviceP2DetectorElem.Commands, DiagnosticDetectorSoilingInterface.Commands, ExternalAiInterface.Commands, LimitSwitchInterface.Commands, MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands {}
}
