/*
 * Defines a fire-discipline panel element type that extends PanelElem and describes its own
 * configuration layout. A single static ElementTypeDescription is built lazily by taking the
 * parent panel's description and merging in 49 own child-group descriptions and a fixed list of
 * commands. The parent's property and reference lists are carried over unchanged. Each public
 * constructor first runs the protected constructor, which ensures the shared description exists.
 * It then allocates fixed-size per-instance feature arrays, and afterwards either fills them from
 * a map, fills them from a decode buffer, or leaves them at their defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Panel element whose instances hold their values in the inherited featureArray. All instances
 * share one static type description, which holds the list layout and the commands.
 */
public class PanelFt0924Elem
         extends PanelElem
         implements FireNodeInterface, TroubleAlarmDependencySourceInterface {
  
  //Counts of int, long, boolean and object properties
  
  private static final int       INT_PROPERTIES_COUNT = 20;
  
  /**
   * These fixed sizes are used by initArrays for the per-instance int, long, boolean and object
   * property arrays and for the child-group and reference lists. They are written as constants
   * rather than read from the element type description. So the instance storage size and the
   * description's own entry count are separate numbers: the list below has 49 child-group
   * descriptions, while the instance child-group list is sized 106.
   */
  private static final int       LONG_PROPERTIES_COUNT = 8;
  
  private static final int       BOOLEAN_PROPERTIES_COUNT = 11;
  
  private static final int       OBJECT_PROPERTIES_COUNT = 21;
  
  //Counts of childGroups and references
  
  private static final int       CHILD_GROUPS_COUNT = 106;
  
  /**
   * With REFERENCES_COUNT at one, the instance reference list is created with room for one entry.
   * This holds even though this type adds no references of its own to the description.
   */
  private static final int       REFERENCES_COUNT = 1;
  
  /**
   * Names of this type and every type it counts as, with its own name first and the rest in
   * alphabetical order. getSuperElements hands out copies, so this static array is never exposed
   * to callers.
   */
  private static final String[]  superElements = { "PanelFt0924Elem",
         "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
         "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
         "BACnetStructuredViewInterface", "CloudGatewayConnectorInterface",
         "ConfigurationAppendixableInterface", "ControlOutputModeInterface",
         "EposElement", "EquipmentNumberInterface", "FC20Element",
         "FireNodeInterface", "PanelElem", "PanelInterface", "QbusInterface",
         "ReferenceableInterface", "TroubleAlarmDependencySourceInterface" };
  
  /**
   * Shared entry point for every constructor. After the superclass has consumed the initializer
   * object, the shared description is built if no earlier construction or static lookup has built
   * it yet. This constructor allocates no feature arrays itself; only the public constructors call
   * initArrays after it.
   */
  protected PanelFt0924Elem(
         DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Because this null check runs on every construction, the instance method
    // getElementTypeDescription can return the static field directly, without checking it again.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * Order matters here: the chained constructor ensures the description exists, initArrays
   * allocates the storage, and only then are the map's properties and references applied with
   * setFields. Any QuickletException from setFields propagates to the caller.
   */
  public PanelFt0924Elem(Map propertiesAndReferences)
         throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Must come before setFields; otherwise featureArray has no arrays sized for this type when
    // the values are applied.
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Builds an instance from encoded data. The sequence is the same as the map constructor:
   * description first, then arrays, then decode. Decoding failures surface as QuickletException.
   */
  public PanelFt0924Elem(DecodeData buffer)
         throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Produces an instance whose feature arrays are freshly allocated and hold Java defaults: zero,
   * false and null. Nothing is read from outside.
   */
  public PanelFt0924Elem()
         throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Shared by all instances and filled at most once per null check. Static initialization sets it
   * to null, and the first constructor or static lookup then replaces it with the merged
   * description.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Assembles the full type description. It reads the parent's property, reference and child-group
   * lists through PanelElem.elementTypeDescription(), appends this type's own entries, and passes
   * the results, together with the command list, to elementServices.createElementTypeDescription.
   * The index list holds the 49 values 0 to 48, one for each own child-group entry below. This
   * marks every own entry as overwritten, and that is why the size arithmetic further down cancels
   * out.
   */
  private static void createElementTypeDescription() {
    
    //create own property and feature lists here
    int[] overwrittenChildGroupIndexList =
           new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
                  16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
                  31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45,
                  46, 47, 48 };
    // Both own lists are empty, so the merged property and reference arrays end up as
    // element-by-element copies of the parent's lists, with the same length.
    PropertyDescription[] propertyList = new PropertyDescription[] {};
    ReferenceDescription[] referenceList = new ReferenceDescription[] {};
    // Holds exactly 49 entries, matching the 49 indexes in overwrittenChildGroupIndexList. Adding
    // or removing an entry here changes the merged size unless that index list changes along with
    // it.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[49];
    // Every entry follows the same pattern: a group name, FeatureCategory.CONFIG, an element type
    // name, true, two small integers, a flag, two increasing integers, DsElement.class and the
    // shared child-group codec. The last integer before the class runs in steps of one from 165
    // here to 213 at index 48.
    childGroupList[0] =
           AbstractDsElement.elementServices.createChildGroupDescription("area",
                  FeatureCategory.CONFIG, "AreaElem", true, 0, 0, true, 2, 165,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Along with moduleCPU, moduleIoControl, pmi, powerSupply, tool and visualizer, this is one of
    // the entries whose two small integers are 1 and 1 rather than the 0 and 0 most entries use.
    childGroupList[1] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "areaOther", FeatureCategory.CONFIG, "AreaOtherElem", true, 1,
                  1, true, 3, 166, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[2] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "commandStations", FeatureCategory.CONFIG, "VoiceStationElem",
                  true, 0, 0, true, 11, 167, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[3] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configCerloop", FeatureCategory.CONFIG, "ConfigCerloopElem",
                  true, 0, 0, true, 12, 168, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[4] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configCoresFrx", FeatureCategory.CONFIG, "ConfigCoreFrxElem",
                  true, 0, 0, true, 13, 169, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[5] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configExtinguishing", FeatureCategory.CONFIG,
                  "ConfigExtinguishingElem", true, 0, 0, true, 14, 170,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[6] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configFats", FeatureCategory.CONFIG, "ConfigFatElem", true, 0,
                  0, true, 15, 171, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[7] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configFbf", FeatureCategory.CONFIG, "ConfigFbfElem", true, 0,
                  0, true, 16, 172, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[8] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configFbfAt", FeatureCategory.CONFIG, "ConfigFbfAtElem", true,
                  0, 0, true, 17, 173, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[9] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configFsd", FeatureCategory.CONFIG, "ConfigFsdElem", true, 0,
                  0, true, 20, 174, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[10] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configFsdAdapter", FeatureCategory.CONFIG,
                  "ConfigFsdAdapterElem", true, 0, 0, true, 21, 175,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[11] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configGroupEvac", FeatureCategory.CONFIG,
                  "ConfigGroupEvacElem", true, 0, 0, true, 25, 176,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[12] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configPager", FeatureCategory.CONFIG, "ConfigPagerElem", true,
                  0, 0, true, 28, 177, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[13] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configProtectionTerminal", FeatureCategory.CONFIG,
                  "ConfigProtectionTerminalElem", true, 0, 0, true, 30, 178,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[14] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configStt", FeatureCategory.CONFIG, "ConfigSttElem", true, 0,
                  0, true, 33, 179, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[15] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configUgas", FeatureCategory.CONFIG, "ConfigUgaElem", true, 0,
                  0, true, 36, 180, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[16] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "configVoice", FeatureCategory.CONFIG, "ConfigVoiceElem", true,
                  0, 0, true, 37, 181, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[17] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "controlGroupAlarm", FeatureCategory.CONFIG,
                  "ControlGroupAlarmElem", true, 0, 0, true, 38, 182,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[18] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "controlGroupExtinguishing", FeatureCategory.CONFIG,
                  "ControlGroupExtinguishingElem", true, 0, 0, true, 40, 183,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[19] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "controlGroupReleasing", FeatureCategory.CONFIG,
                  "ControlGroupReleasingElem", true, 0, 0, true, 41, 184,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[20] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "controlGroupsEvac", FeatureCategory.CONFIG,
                  "ControlGroupEvacElem", true, 0, 0, true, 42, 185,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[21] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "controlGroupsFire", FeatureCategory.CONFIG,
                  "ControlGroupFireElem", true, 0, 0, true, 43, 186,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[22] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "controlGroupsHvac", FeatureCategory.CONFIG,
                  "ControlGroupHvacElem", true, 0, 0, true, 44, 187,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[23] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "controlGroupsMigration", FeatureCategory.CONFIG,
                  "ControlGroupMigrationElem", true, 0, 0, true, 45, 188,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[24] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "controlGroupsOeo", FeatureCategory.CONFIG,
                  "ControlGroupOeoElem", true, 0, 0, true, 46, 189,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[25] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "controlGroupsProtection", FeatureCategory.CONFIG,
                  "ControlGroupProtectionElem", true, 0, 0, true, 47, 190,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[26] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "controlGroupsVoice", FeatureCategory.CONFIG,
                  "ControlGroupVoiceElem", true, 0, 0, true, 48, 191,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[27] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleAmplifier", FeatureCategory.CONFIG,
                  "ModuleAmplifierElem", true, 0, 0, true, 69, 192,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[28] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleComfortDisplay", FeatureCategory.CONFIG,
                  "ModuleComfortDisplayElem", true, 0, 0, true, 70, 193,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The second-to-last integer keeps rising across entries, though not in steps of one: here it
    // is 71, after 70 for moduleComfortDisplay and before 76 for moduleFbaCh.
    childGroupList[29] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleCPU", FeatureCategory.CONFIG, "ModuleCPUElem", true, 1,
                  1, true, 71, 194, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[30] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleFbaCh", FeatureCategory.CONFIG, "ModuleFbaChElem", true,
                  0, 0, true, 76, 195, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[31] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleIoControl", FeatureCategory.CONFIG,
                  "ModuleInputOutputControlElem", true, 1, 1, true, 77, 196,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[32] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleMicrophone", FeatureCategory.CONFIG,
                  "ModuleMicrophoneElem", true, 0, 0, true, 78, 197,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[33] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "modulePeriphery", FeatureCategory.CONFIG, "ModulePeripheryElem",
                  true, 0, 0, true, 79, 198, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[34] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleReleasing", FeatureCategory.CONFIG,
                  "ModuleReleasingElem", true, 0, 0, true, 80, 199,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // This is the only entry whose two small integers differ: 0 and then 1.
    childGroupList[35] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleRingSwitch", FeatureCategory.CONFIG,
                  "ModuleRingSwitchBaseElem", true, 0, 1, true, 81, 200,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[36] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "modulesCardCage", FeatureCategory.CONFIG,
                  "ModuleCardCageElem", true, 0, 0, true, 82, 201, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[37] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "modulesMXL", FeatureCategory.CONFIG, "ModuleMXLFcl2004Elem",
                  true, 0, 0, true, 84, 202, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[38] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleTerminalGb", FeatureCategory.CONFIG,
                  "ModuleTerminalFto2021Elem", true, 0, 0, true, 86, 203,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[39] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleVdsInputOutput", FeatureCategory.CONFIG,
                  "ModuleVdsInputOutputElem", true, 0, 0, true, 87, 204,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[40] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleVoiceCPU", FeatureCategory.CONFIG, "ModuleVoiceCPUElem",
                  true, 0, 0, true, 88, 205, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[41] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleVoiceSwitch", FeatureCategory.CONFIG,
                  "ModuleVoiceSwitchElem", true, 0, 0, true, 89, 206,
                  DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[42] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "moduleVoIP", FeatureCategory.CONFIG, "ModuleVoIPElem", true, 0,
                  0, true, 90, 207, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[43] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "networkLegacy", FeatureCategory.CONFIG, "NetworkLegacyElem",
                  true, 0, 0, true, 93, 208, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[44] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "networkVoice", FeatureCategory.CONFIG, "NetworkVoiceElem",
                  true, 0, 0, true, 94, 209, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[45] =
           AbstractDsElement.elementServices.createChildGroupDescription("pmi",
                  FeatureCategory.CONFIG, "ConfigPmiElem", true, 1, 1, true, 95,
                  210, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // This is the only entry whose flag after the two small integers is false; all other entries
    // pass true there.
    childGroupList[46] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "powerSupply", FeatureCategory.CONFIG, "ModulePowerSupplyElem",
                  true, 1, 1, false, 96, 211, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[47] =
           AbstractDsElement.elementServices.createChildGroupDescription("tool",
                  FeatureCategory.CONFIG, "ConfigToolElem", true, 1, 1, true,
                  103, 212, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // This is the last slot, index 48, which fills the 49-element array completely. Every slot is
    // assigned, so none stays null.
    childGroupList[48] =
           AbstractDsElement.elementServices.createChildGroupDescription(
                  "visualizer", FeatureCategory.CONFIG, "ConfigVisualizerElem",
                  true, 1, 1, true, 105, 213, DsElement.class,
                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Commands that the finished description advertises for this type. They are all static
    // CommandInfo values taken from CommandPoolImpl and passed unchanged to
    // createElementTypeDescription.
    CommandInfo[] commandInfos =
           new CommandInfo[] { CommandPoolImpl.rqAcknAndResetTree,
                  CommandPoolImpl.rqAcknTree, CommandPoolImpl.rqAlarmDelayOff,
                  CommandPoolImpl.rqClearEventMemory,
                  CommandPoolImpl.rqConfigurePanel,
                  CommandPoolImpl.rqControlOutputAutomatic,
                  CommandPoolImpl.rqControlOutputManual,
                  CommandPoolImpl.rqDisableMCLink,
                  CommandPoolImpl.rqDisableOneStepCommissioning,
                  CommandPoolImpl.rqDisableSystemAnalyzerAccess,
                  CommandPoolImpl.rqEnableMCLink,
                  CommandPoolImpl.rqEnableOneStepCommissioning,
                  CommandPoolImpl.rqEnableSystemAnalyzerAccess,
                  CommandPoolImpl.rqFactoryReset,
                  CommandPoolImpl.rqGetSiteUniqueId,
                  CommandPoolImpl.rqOffFreezeSelectedP2Outputs,
                  CommandPoolImpl.rqOnFreezeSelectedP2Outputs,
                  CommandPoolImpl.rqReportHwVersion,
                  CommandPoolImpl.rqReportSwVersion,
                  CommandPoolImpl.rqResetFireTree,
                  CommandPoolImpl.rqResetMaintenanceReminder,
                  CommandPoolImpl.rqResetMassnotificationTree,
                  CommandPoolImpl.rqResetTree, CommandPoolImpl.rqScanForExternalAIs,
                  CommandPoolImpl.rqScanModules, CommandPoolImpl.rqSetCustomerText,
                  CommandPoolImpl.rqSetSystemTime,
                  CommandPoolImpl.rqSilenceBuzzerTree,
                  CommandPoolImpl.rqSounderActivate,
                  CommandPoolImpl.rqSounderDeactivate,
                  CommandPoolImpl.rqUpdateIncompatibleFirmware };
    
    //AggregationProperties for elementTypeDescription
    PropertyDescription[] fatherProperties =
           PanelElem.elementTypeDescription().getPropertyList();
    // Sized as parent length plus own length. With the own list empty, a parent with 40 properties
    // gives a 40-element array that holds only the parent's entries.
    PropertyDescription[] newPropertyList =
           new PropertyDescription[fatherProperties.length +
                  propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
           fatherProperties.length);
    // Copies the own properties after the parent's. Here this copies zero elements, but it keeps
    // the concatenation correct if own properties are ever added.
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
           propertyList.length);
    
    //AggregationReferences for elementTypeDescription
    ReferenceDescription[] fatherReferences =
           PanelElem.elementTypeDescription().getReferenceList();
    // Same concatenation as for properties: parent references first, then own references. With no
    // own references, the result has the parent's length.
    ReferenceDescription[] newReferenceList =
           new ReferenceDescription[fatherReferences.length +
                  referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
           fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
           fatherReferences.length, referenceList.length);
    
    //AggregationChildGroups for elementTypeDescription
    ChildGroupDescription[] fatherChildGroups =
           PanelElem.elementTypeDescription().getChildGroupList();
    // The size hint is parent length plus 49 own groups minus 49 overwritten indexes, which equals
    // the parent's length. For example, a parent list of 60 groups gives an expected merged size
    // of 60, so the own entries take existing positions instead of lengthening the list.
    List newChildGroups =
           AbstractDsElement.copyFeatureList(fatherChildGroups,
                  childGroupList, overwrittenChildGroupIndexList,
                  fatherChildGroups.length + childGroupList.length -
                         overwrittenChildGroupIndexList.length);
    // toArray receives a presized array with the same size expression as the hint above. The
    // result is cast from the raw List to ChildGroupDescription[] before it is used.
    ChildGroupDescription[] newChildGroupList =
           (ChildGroupDescription[])newChildGroups
           .toArray(new ChildGroupDescription[fatherChildGroups.length +
           childGroupList.length - overwrittenChildGroupIndexList.length]);
    // Publishes the finished description into the static field. Until this assignment runs, the
    // field stays null, so a lookup that runs again before this point builds the whole description
    // again.
    elementTypeDescription = AbstractDsElement.elementServices
           .createElementTypeDescription(newPropertyList, newReferenceList,
                  newChildGroupList, commandInfos, Discipline.FIRE,
                  ElementCategory.PANEL, "PanelFt0924Elem", false, 217);
  }
  
  /**
   * Allocates this instance's storage from the fixed count constants. Each call replaces any
   * arrays and lists already in featureArray, so it runs once per instance, right after the
   * protected constructor.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // createList receives the count as a size. The child-group list and the reference list are
    // built the same way, with 106 and 1 respectively.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Runs after this type's own arrays are in place, leaving the derived-property storage to the
    // inherited initializer.
    initDerivedPropertiesArrays();
  }
  
  /**
   * Returns the static field without a null check. This works because every instance passed
   * through the protected constructor, which built the description if it was missing.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * Static lookup that works without an instance. It builds the description on first use. This
   * class calls the same kind of accessor on PanelElem to obtain the parent lists it merges.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  public String[] getSuperElements() {
    // Returns a new array each time, so callers can reorder or overwrite the result without
    // changing the shared superElements list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * Has no members of its own. It joins the command interfaces of FireNodeInterface, PanelElem and
   * TroubleAlarmDependencySourceInterface into one type for this element.
   */
  public interface Commands
         extends FireNodeInterface.Commands, PanelElem.Commands,
         TroubleAlarmDependencySourceInterface.Commands {
    
  }
  
}
