/*
 * Describes one fire panel element type by reusing the parent panel's type description and
 * extending it with three extra child groups for automatic detector test incidents and a fixed set
 * of 32 commands. The shared type description is built lazily in createElementTypeDescription, the
 * first time either a constructor or the static elementTypeDescription accessor finds it null, and
 * later calls reuse it. The public constructors chain to the protected one, then size the
 * per-instance feature arrays in initArrays, then optionally fill them from a map or a decoded
 * buffer. Typed getters, adders and removers reach the three new child groups through fixed
 * positions 106, 107 and 108.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Unit: <code>PanelFc2025Elem</code>
 *  </p>
 *  <b>Description:</b><br>
 *  Element class for <code>PanelFc2025Elem</code>.
 *
 * <b>Super Elements:</b><br>
 *      <code>PanelElem</code><br>
 *      <code>ApplicationObjectInterface</code><br>
 *      <code>AutomaticDetectorTestInterface</code><br>
 *      <code>BACnetIntrinsicReportingInterface</code><br>
 *      <code>BACnetLifeSafetyInterface</code><br>
 *      <code>BACnetLifeSafetyZoneInterface</code><br>
 *      <code>BACnetStructuredViewInterface</code><br>
 *      <code>CloudGatewayConnectorInterface</code><br>
 *      <code>ConfigurationAppendixableInterface</code><br>
 *      <code>ControlOutputModeInterface</code><br>
 *      <code>EposElement</code><br>
 *      <code>EquipmentNumberInterface</code><br>
 *      <code>FC20Element</code><br>
 *      <code>FireNodeInterface</code><br>
 *      <code>PanelInterface</code><br>
 *      <code>QbusInterface</code><br>
 *      <code>ReferenceableInterface</code><br>
 *      <code>TroubleAlarmDependencySourceInterface</code><br>
 */
public class PanelFc2025Elem extends PanelElem implements FireNodeInterface,
    TroubleAlarmDependencySourceInterface, AutomaticDetectorTestInterface
{

//--------------------------------------------
//  Constants
//--------------------------------------------

  /** property info. */
  @SuppressWarnings("hiding")
  private static final int INT_PROPERTIES_COUNT = 20;
  /** property info. */
  @SuppressWarnings("hiding")
  private static final int LONG_PROPERTIES_COUNT = 8;
  /** property info. */
  @SuppressWarnings("hiding")
  private static final int BOOLEAN_PROPERTIES_COUNT = 11;
  /** property info. */
  @SuppressWarnings("hiding")
  private static final int OBJECT_PROPERTIES_COUNT = 21;

  /** feature info. */
  @SuppressWarnings("hiding")
  private static final int CHILD_GROUPS_COUNT = 49 + 60;
  /** feature info. */
  protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 49 + 57;
  /** feature info. */
  protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 49 + 58;
  /** feature info. */
  protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 49 + 59;

  /** feature info. */
  @SuppressWarnings("hiding")
  private static final int REFERENCES_COUNT = 1 + 0;

//--------------------------------------------
//  Static Fields
//--------------------------------------------

  // Super Elements
  /** element info. */
  private static final String[] superElements =
      {
          "PanelFc2025Elem",
          "ApplicationObjectInterface",
          "AutomaticDetectorTestInterface",
          "BACnetIntrinsicReportingInterface",
          "BACnetLifeSafetyInterface",
          "BACnetLifeSafetyZoneInterface",
          "BACnetStructuredViewInterface",
          "CloudGatewayConnectorInterface",
          "ConfigurationAppendixableInterface",
          "ControlOutputModeInterface",
          "EposElement",
          "EquipmentNumberInterface",
          "FC20Element",
          "FireNodeInterface",
          "PanelElem",
          "PanelInterface",
          "QbusInterface",
          "ReferenceableInterface",
          "TroubleAlarmDependencySourceInterface" };

  /** element info. */
  private static ElementTypeDescription elementTypeDescription = null;

//--------------------------------------------
//  Constructors
//--------------------------------------------

  protected PanelFc2025Elem(DsElementInitializerObject dsElementInitializerObject)
  {
    // The parent constructor runs first, and only then is the shared static description checked,
    // so the parent can set up its own state before this type's description is needed.
    super(dsElementInitializerObject);
    // The description is static, so the first instance to reach this point builds it and every
    // later instance skips creation. Because every public constructor chains here, no instance can
    // exist without this check having run.
    if (elementTypeDescription == null)
    {
      // Builds the merged description, which in turn asks PanelElem for its description, so the
      // parent type's description is also ready after this call.
      createElementTypeDescription();
    }
  }

  /**
   * Builds an element from a map of feature values. The order matters: the shared description is
   * ensured by the chained constructor, the feature arrays are allocated by initArrays, and only
   * then are values applied by setFields.
   */
  public PanelFc2025Elem(Map propertiesAndReferences) throws QuickletException
  {
    // Passes the shared static initializer object from AbstractDsElement rather than a per-call
    // one; the protected constructor does not allocate any feature arrays itself.
    this(AbstractDsElement.dsElementInitializerObject);

    // Must precede setFields so the int, long, boolean, object, child group and reference storage
    // all exist, at the sizes declared in the constants, before any value is applied.
    initArrays();

    // Applies the map's entries; any QuickletException raised here propagates out of the
    // constructor and no element is returned.
    setFields(propertiesAndReferences);
  }

  /**
   * Builds an element from encoded data, following the same chain-allocate-fill order as the map
   * constructor but reading values from the buffer instead.
   */
  public PanelFc2025Elem(DecodeData buffer) throws QuickletException
  {
    // Chaining here guarantees the static description exists before decode runs, since decoding
    // goes through this type's features.
    this(AbstractDsElement.dsElementInitializerObject);

    // Allocates the arrays with this type's counts, for example 109 child group slots, so decoded
    // child groups at positions 106 to 108 have room.
    initArrays();

    // Fills the freshly allocated arrays from the buffer; a QuickletException from decoding leaves
    // the object unconstructed for the caller.
    decode(buffer);
  }

  /**
   * Creates an element with allocated but unfilled feature arrays, for callers that set values
   * afterwards.
   */
  public PanelFc2025Elem() throws QuickletException
  {
    // Same chaining as the other public constructors, so even an empty element forces the shared
    // description to be built.
    this(AbstractDsElement.dsElementInitializerObject);

    // Without this call the element would have no feature storage, and the typed child group
    // getters below would have no list to read from.
    initArrays();
  }

//--------------------------------------------
//  Static Methods
//--------------------------------------------
  private static void createElementTypeDescription()
  {
    // Owner and Position of Features
    int[] overwrittenChildGroupIndexList =
        { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
            24, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44,
            45, 46, 47, 48 };

    // new Features
    PropertyDescription[] propertyList = new PropertyDescription[0];
    // Empty, so this type adds no references of its own and the merged reference list equals the
    // parent's; this matches REFERENCES_COUNT being written as 1 + 0.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // Holds 49 entries, of which 46 replace groups already on the parent (the slots named in
    // overwrittenChildGroupIndexList) and 3, in slots 25 to 27, are new. That gives 49 - 46 = 3
    // groups added on top of the parent's list.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[49];

    // Each entry follows the same pattern: a group name, a category, the element type name of the
    // children, several settings, the group's position in the merged list (here 2), a further
    // number (here 165, rising by one per entry through 213), the DsElement class and the child
    // group codec. The ternary loads DsElement through classForName only on the first use and
    // caches it in dsElementClass, so the 48 later entries reuse the cached class.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
        "area", FeatureCategory.CONFIG, "AreaElem", true, 1, 4, true, 2, 165,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Replaces the parent's group at position 3; like the area entry above it, its numeric
    // settings differ from the 0, 0 used by most module and config groups.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
        "areaOther", FeatureCategory.CONFIG, "AreaOtherElem", true, 1, 1, true, 3, 166,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Position 11 shows the position argument is not the array slot; replaced groups keep whatever
    // position they hold in the parent list.
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
        "commandStations", FeatureCategory.CONFIG, "VoiceStationElem", true, 0, 0, true, 11, 167,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configCerloop", FeatureCategory.CONFIG, "ConfigCerloopElem", true, 0, 0, true, 12, 168,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configCoresFrx", FeatureCategory.CONFIG, "ConfigCoreFrxElem", true, 0, 0, true, 13, 169,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configExtinguishing", FeatureCategory.CONFIG, "ConfigExtinguishingElem", true, 0, 0, true,
        14, 170,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Positions jump (17, then 20, later 25, 28) because only some parent groups are redefined
    // here, and each keeps its original position.
    childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configFats", FeatureCategory.CONFIG, "ConfigFatElem", true, 0, 0, true, 15, 171,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configFbf", FeatureCategory.CONFIG, "ConfigFbfElem", true, 0, 0, true, 16, 172,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configFbfAt", FeatureCategory.CONFIG, "ConfigFbfAtElem", true, 0, 0, true, 17, 173,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configFsd", FeatureCategory.CONFIG, "ConfigFsdElem", true, 0, 0, true, 20, 174,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configFsdAdapter", FeatureCategory.CONFIG, "ConfigFsdAdapterElem", true, 0, 0, true, 21,
        175,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configGroupEvac", FeatureCategory.CONFIG, "ConfigGroupEvacElem", true, 0, 0, true, 25,
        176,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configPager", FeatureCategory.CONFIG, "ConfigPagerElem", true, 0, 0, true, 28, 177,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configProtectionTerminal", FeatureCategory.CONFIG, "ConfigProtectionTerminalElem", true, 0,
        0, true, 30, 178,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configStt", FeatureCategory.CONFIG, "ConfigSttElem", true, 0, 0, true, 33, 179,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[15] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configUgas", FeatureCategory.CONFIG, "ConfigUgaElem", true, 0, 0, true, 36, 180,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[16] = AbstractDsElement.elementServices.createChildGroupDescription(
        "configVoice", FeatureCategory.CONFIG, "ConfigVoiceElem", true, 0, 0, true, 37, 181,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[17] = AbstractDsElement.elementServices.createChildGroupDescription(
        "controlGroupAlarm", FeatureCategory.CONFIG, "ControlGroupAlarmElem", true, 0, 1, true, 38,
        182,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[18] = AbstractDsElement.elementServices.createChildGroupDescription(
        "controlGroupExtinguishing", FeatureCategory.CONFIG, "ControlGroupExtinguishingElem", true,
        0, 0, true, 40, 183,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The evacuation, fire, HVAC and Oeo control group entries share the setting pair 0, 50,
    // unlike the 0, 0 of most neighbouring groups.
    childGroupList[19] = AbstractDsElement.elementServices.createChildGroupDescription(
        "controlGroupsEvac", FeatureCategory.CONFIG, "ControlGroupEvacElem", true, 0, 50, true, 42,
        184,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[20] = AbstractDsElement.elementServices.createChildGroupDescription(
        "controlGroupsFire", FeatureCategory.CONFIG, "ControlGroupFireElem", true, 0, 50, true, 43,
        185,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[21] = AbstractDsElement.elementServices.createChildGroupDescription(
        "controlGroupsHvac", FeatureCategory.CONFIG, "ControlGroupHvacElem", true, 0, 50, true, 44,
        186,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[22] = AbstractDsElement.elementServices.createChildGroupDescription(
        "controlGroupsOeo", FeatureCategory.CONFIG, "ControlGroupOeoElem", true, 0, 50, true, 46,
        187,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[23] = AbstractDsElement.elementServices.createChildGroupDescription(
        "controlGroupsProtection", FeatureCategory.CONFIG, "ControlGroupProtectionElem", true, 0, 0,
        true, 47, 188,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[24] = AbstractDsElement.elementServices.createChildGroupDescription(
        "controlGroupsVoice", FeatureCategory.CONFIG, "ControlGroupVoiceElem", true, 0, 0, true, 48,
        189,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The first of the three new groups, in slot 25, which overwrittenChildGroupIndexList skips.
    // Its position is the constant 106 rather than a literal, so the getter and the add and remove
    // methods use the same index as the description. Unlike most replaced groups it passes false
    // before the position.
    childGroupList[25] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentAutomaticDetectorTestInProgressLocal", FeatureCategory.CONFIG,
        "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", true, 1, 1, false,
        childGroup_incidentAutomaticDetectorTestInProgressLocal, 190,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Second new group, position 107, with the same 1, 1 and false settings as the local variant.
    childGroupList[26] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentAutomaticDetectorTestInProgressRecurring", FeatureCategory.CONFIG,
        "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", true, 1, 1, false,
        childGroup_incidentAutomaticDetectorTestInProgressRecurring, 191,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Third new group, position 108, the last index below CHILD_GROUPS_COUNT of 109.
    childGroupList[27] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentAutomaticDetectorTestInProgressRemote", FeatureCategory.CONFIG,
        "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", true, 1, 1, false,
        childGroup_incidentAutomaticDetectorTestInProgressRemote, 192,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Slot 28 resumes the replaced groups; from here the local slots (28 to 48) again appear in
    // overwrittenChildGroupIndexList.
    childGroupList[28] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleAmplifier", FeatureCategory.CONFIG, "ModuleAmplifierElem", true, 0, 0, true, 69, 193,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[29] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleComfortDisplay", FeatureCategory.CONFIG, "ModuleComfortDisplayElem", true, 0, 0, true,
        70, 194,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Uses the setting pair 1, 1, shared with moduleIoControl, modulePeriphery, pmi, powerSupply,
    // tool and visualizer.
    childGroupList[30] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleCPU", FeatureCategory.CONFIG, "ModuleCPUElem", true, 1, 1, true, 71, 195,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[31] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleFbaCh", FeatureCategory.CONFIG, "ModuleFbaChElem", true, 0, 0, true, 76, 196,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[32] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleIoControl", FeatureCategory.CONFIG, "ModuleInputOutputControlElem", true, 1, 1, true,
        77, 197,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[33] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleMicrophone", FeatureCategory.CONFIG, "ModuleMicrophoneElem", true, 0, 0, true, 78,
        198,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[34] = AbstractDsElement.elementServices.createChildGroupDescription(
        "modulePeriphery", FeatureCategory.CONFIG, "ModulePeripheryElem", true, 1, 1, true, 79,
        199,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[35] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleReleasing", FeatureCategory.CONFIG, "ModuleReleasingElem", true, 0, 1, true, 80, 200,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[36] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleRingSwitch", FeatureCategory.CONFIG, "ModuleRingSwitchBaseElem", true, 0, 1, true,
        81, 201,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[37] = AbstractDsElement.elementServices.createChildGroupDescription(
        "modulesCardCage", FeatureCategory.CONFIG, "ModuleCardCageElem", true, 0, 1, true, 82, 202,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The group name and the child element type name differ in wording; both strings are passed
    // exactly as written, and the type name is the one used for the group's children.
    childGroupList[38] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleTerminalGb", FeatureCategory.CONFIG, "ModuleTerminalFto2021Elem", true, 0, 0, true,
        86, 203,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[39] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleVdsInputOutput", FeatureCategory.CONFIG, "ModuleVdsInputOutputElem", true, 0, 0, true,
        87, 204,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[40] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleVoiceCPU", FeatureCategory.CONFIG, "ModuleVoiceCPUElem", true, 0, 0, true, 88, 205,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[41] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleVoiceSwitch", FeatureCategory.CONFIG, "ModuleVoiceSwitchElem", true, 0, 0, true, 89,
        206,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[42] = AbstractDsElement.elementServices.createChildGroupDescription(
        "moduleVoIP", FeatureCategory.CONFIG, "ModuleVoIPElem", true, 0, 0, true, 90, 207,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[43] = AbstractDsElement.elementServices.createChildGroupDescription(
        "networkLegacy", FeatureCategory.CONFIG, "NetworkLegacyElem", true, 0, 0, true, 93, 208,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[44] = AbstractDsElement.elementServices.createChildGroupDescription(
        "networkVoice", FeatureCategory.CONFIG, "NetworkVoiceElem", true, 0, 0, true, 94, 209,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[45] = AbstractDsElement.elementServices.createChildGroupDescription("pmi",
        FeatureCategory.CONFIG, "ConfigPmiElem", true, 1, 1, true, 95, 210,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Besides the three incident groups, powerSupply is the only entry passing false before its
    // position.
    childGroupList[46] = AbstractDsElement.elementServices.createChildGroupDescription(
        "powerSupply", FeatureCategory.CONFIG, "ModulePowerSupplyElem", true, 1, 1, false, 96, 211,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[47] = AbstractDsElement.elementServices.createChildGroupDescription("tool",
        FeatureCategory.CONFIG, "ConfigToolElem", true, 1, 1, true, 103, 212,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Last entry, position 105 and number 213; the highest position among the replaced groups,
    // below the new groups at 106 to 108.
    childGroupList[48] = AbstractDsElement.elementServices.createChildGroupDescription(
        "visualizer", FeatureCategory.CONFIG, "ConfigVisualizerElem", true, 1, 1, true, 105, 213,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Lists the 32 commands in alphabetical order. This array goes straight into the description
    // without being merged with the parent's command list in this method, so it is the full
    // command set this method supplies.
    CommandInfo[] commandInfos =
        { CommandPoolImpl.rqAcknAndResetTree, CommandPoolImpl.rqAcknTree,
            CommandPoolImpl.rqAlarmDelayOff, CommandPoolImpl.rqAutomaticDetectorTest,
            CommandPoolImpl.rqClearEventMemory, CommandPoolImpl.rqConfigurePanel,
            CommandPoolImpl.rqControlOutputAutomatic, CommandPoolImpl.rqControlOutputManual,
            CommandPoolImpl.rqDisableMCLink, CommandPoolImpl.rqDisableOneStepCommissioning,
            CommandPoolImpl.rqDisableSystemAnalyzerAccess, CommandPoolImpl.rqEnableMCLink,
            CommandPoolImpl.rqEnableOneStepCommissioning, CommandPoolImpl.rqEnableSystemAnalyzerAccess,
            CommandPoolImpl.rqFactoryReset, CommandPoolImpl.rqGetSiteUniqueId,
            CommandPoolImpl.rqOffFreezeSelectedP2Outputs, CommandPoolImpl.rqOnFreezeSelectedP2Outputs,
            CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion,
            CommandPoolImpl.rqResetFireTree, CommandPoolImpl.rqResetMaintenanceReminder,
            CommandPoolImpl.rqResetMassnotificationTree, CommandPoolImpl.rqResetTree,
            CommandPoolImpl.rqScanForExternalAIs, CommandPoolImpl.rqScanModules,
            CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqSetSystemTime,
            CommandPoolImpl.rqSilenceBuzzerTree, CommandPoolImpl.rqSounderActivate,
            CommandPoolImpl.rqSounderDeactivate, CommandPoolImpl.rqUpdateIncompatibleFirmware };

    // just for extending (use values of FatherType)
    PropertyDescription[] fatherProperties =
        PanelElem.elementTypeDescription().getPropertyList();
    // Sized as parent length plus new length; with an empty propertyList a parent of, say, 40
    // properties gives 40 + 0 = 40, so this type's property list equals the parent's in content
    // and order.
    PropertyDescription[] newPropertyList =
        new PropertyDescription[fatherProperties.length + propertyList.length];
    // Parent properties go first, so every inherited property keeps its parent index.
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    // Appends the new properties after the parent ones; with the empty list this copies nothing.
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // references
    ReferenceDescription[] fatherReferences =
        PanelElem.elementTypeDescription().getReferenceList();
    // Same merge as for properties; with no new references the length equals the parent's.
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    // Inherited references keep their parent indices by being copied to the front.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    // Copies zero elements here, since referenceList is empty.
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Just for overwriting the owner of children
    ChildGroupDescription[] fatherChildGroups =
        PanelElem.elementTypeDescription().getChildGroupList();

    // Work with a list to perform remove of elements
    List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList,
        overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length
            - overwrittenChildGroupIndexList.length);
    // The target array is sized exactly to parent + 49 - 46. By the List.toArray contract, if the
    // list is that size its elements fill this array; if it is longer a new array is allocated,
    // and if shorter the slot after the last element is set to null. With the new groups at
    // positions 106 to 108, the counts line up when the parent holds 106 groups, giving 109
    // entries like CHILD_GROUPS_COUNT.
    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
          .toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
          - overwrittenChildGroupIndexList.length]);

    // Publishes the result into the static field only at the end, so until this line the field
    // stays null and callers that check it will run creation again.
    elementTypeDescription =
          AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
          newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.PANEL, "PanelFc2025Elem",
          false, 217);
  }

//--------------------------------------------
//  Setup up all Arrays for using fields
//--------------------------------------------

  private void initArrays()
  {
    // get arrays for fields
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    // Each array is sized by this class's own constants, hiding the parent's same-named counts, so
    // storage matches this type rather than PanelElem.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    // Eleven boolean slots, as set by BOOLEAN_PROPERTIES_COUNT.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    // Twenty-one object slots, per OBJECT_PROPERTIES_COUNT.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Creates 109 slots, so positions 106, 107 and 108 used by the incident getters fall inside
    // the list.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // One reference slot, matching the parent's single reference with none added.
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // init arrays for derived property fields
    initDerivedPropertiesArrays();
  }

//--------------------------------------------
//  standard get methods
//--------------------------------------------

  @Override
  public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the static field without a null check; this relies on the constructor having built
    // the description before any instance could exist.
    return elementTypeDescription;
  }

  /**
   * Static entry point that works without an instance and builds the description on first call,
   * the same lazy step the constructor performs.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Same null test as the constructor, so whichever runs first does the building and the other
    // reuses the result.
    if (elementTypeDescription == null)
    {
      // Needed for callers such as the add and remove methods below, which reach the description
      // through this accessor.
      createElementTypeDescription();
    }
    // Returns the shared object itself, not a copy, so every caller sees the same description.
    return elementTypeDescription;
  }

  /**
   * Overrides the parent's list with this type's own names; the first entry is this element's own
   * name, followed by the interfaces and base types in alphabetical order.
   */
  @Override
  public String[] getSuperElements()
  {
    // Returns a new array each call so callers cannot reorder or overwrite the shared static
    // array.
    String[] arrayToReturn = new String[superElements.length];
    // Copies all entries, keeping the order with this element's own name first.
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    // The copy holds the same String references; since strings are immutable, only the array
    // needed copying.
    return arrayToReturn;
  }

  /**
   * Returns the single child of the incidentAutomaticDetectorTestInProgressLocal child group.
   */
  public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal()
  {
    // Reads the child stored at position 106 and casts it to the group's element type; a child of
    // another type there would raise a ClassCastException.
    return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)
        featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal);
  }

  /**
   * Returns the single child of the incidentAutomaticDetectorTestInProgressRecurring child group.
   */
  public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring()
  {
    // Same pattern at position 107; the cast type matches the type name declared for this group in
    // the description.
    return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)
        featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring);
  }

  /**
   * Returns the single child of the incidentAutomaticDetectorTestInProgressRemote child group.
   */
  public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote()
  {
    // Same pattern at position 108, the last child group slot allocated by initArrays.
    return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)
        featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote);
  }

  /**
   * Adds a child to the incidentAutomaticDetectorTestInProgressLocal child group.
   */
  public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Looks up the group's description through the static accessor, so the group's rules come from
    // the shared description at position 106; the base addChild does the work and returns its int
    // result.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
  }

  /**
   * Removes a child from the incidentAutomaticDetectorTestInProgressLocal child group.
   */
  public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Mirrors the add above with removeChild on the same position-106 group description.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
  }

  /**
   * Adds a child to the incidentAutomaticDetectorTestInProgressRecurring child group.
   */
  public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Adds through the description at position 107, under the declared checked
    // NotInConfigurationModeException and the unchecked exceptions listed.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
  }

  /**
   * Removes a child from the incidentAutomaticDetectorTestInProgressRecurring child group.
   */
  public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Removes using the position-107 description, mirroring the recurring add.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
  }

  /**
   * Adds a child to the incidentAutomaticDetectorTestInProgressRemote child group.
   */
  public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Adds through the description at position 108, using the same delegation as the other two
    // groups.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
  }

  /**
   * Removes a child from the incidentAutomaticDetectorTestInProgressRemote child group.
   */
  public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Removes using the position-108 description, the last of the three add and remove pairs.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
  }

  /**
   * Package-level static cache for the DsElement class, null until the first child group entry in
   * createElementTypeDescription loads it.
   */
  static Class dsElementClass;

  /**
   * Loads a class by name and turns a checked failure into an unchecked error, so it can be used
   * inline in expressions such as the ternaries above.
   */
  static Class classForName(String className)
  {
    // Class.forName also initializes the loaded class if it has not been initialized yet.
    try
    {
      // A missing class raises ClassNotFoundException, handled below.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Rethrows as NoClassDefFoundError carrying only the original message; since it is an Error,
      // createElementTypeDescription need not declare it, and a failure leaves the description
      // null.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Commands supported by this element.
   */
  public interface Commands extends AutomaticDetectorTestInterface.Commands,
      FireNodeInterface.Commands, PanelElem.Commands,
      TroubleAlarmDependencySourceInterface.Commands
  {
  }

}
