/*
 * Describes a panel element type that builds on PanelElem and shares one static type description
 * across all its instances. That description is built once: the parent's property and reference
 * lists are copied as they stand, and its child groups are merged with the forty child group
 * entries declared here. A fixed list of accepted commands is attached to it. Every constructor
 * path first builds that description, then allocates fixed-size feature storage and fills it from
 * a map or a decoded buffer. Typed accessors read the three incident child groups at slots 106 to
 * 108, and add and remove calls go through the parent's addChild and removeChild with the
 * description for the matching slot.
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
 * Adds no properties or references of its own. What this type adds is three single-child incident
 * groups and a command set; the inherited groups whose index appears in the overwritten list are
 * redeclared with this type's own descriptions.
 */
public class PanelFc0723Elem extends PanelElem implements FireNodeInterface, AutomaticDetectorTestInterface{

  /**
   * Sizes of the per-instance storage arrays that initArrays allocates; they must match the slot
   * layout the inherited code writes into.
   */
  private final static int                         INT_PROPERTIES_COUNT = 20;
  private final static int                         LONG_PROPERTIES_COUNT = 8;
  private final static int                         BOOLEAN_PROPERTIES_COUNT = 11;
  private final static int                         OBJECT_PROPERTIES_COUNT = 21;
  /**
   * Holds one more than the highest child group slot used here. The incident groups go up to slot
   * 108, so 108 + 1 = 109 entries cover slots 0 through 108.
   */
  private final static int                         CHILD_GROUPS_COUNT = 109;
  /**
   * These slot numbers appear in three places: as the eighth argument of the incident child group
   * descriptions, in the getSingle reads and in the getChildGroupDescription lookups. Changing one
   * without the others would point the accessors at the wrong group.
   */
  final static protected int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
  final static protected int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
  final static protected int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
  /**
   * The type declares no references itself, yet one reference slot is still allocated per
   * instance.
   */
  private final static int                         REFERENCES_COUNT = 1;

  /**
   * First entry is this type's own name, followed by the names it is treated as, in alphabetical
   * order. getSuperElements hands out copies only, so this array is never exposed.
   */
  private final static String[] superElements = { "PanelFc0723Elem", "ApplicationObjectInterface", "AutomaticDetectorTestInterface", 
                                                  "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", 
                                                  "BACnetStructuredViewInterface", "CloudGatewayConnectorInterface", "ConfigurationAppendixableInterface", 
                                                  "ControlOutputModeInterface", "EposElement", "EquipmentNumberInterface", 
                                                  "FC20Element", "FireNodeInterface", "PanelElem", 
                                                  "PanelInterface", "QbusInterface", "ReferenceableInterface" 
                                                  };

  /**
   * Shared by every instance. It stays null until the protected constructor or the static accessor
   * first calls createElementTypeDescription; after that it is not rebuilt.
   */
  private static ElementTypeDescription            elementTypeDescription = null; // created lazily on first use

  // cached DsElement class, loaded on first use
  static Class dsElementClass;

  /**
   * Each public constructor chains here, so the shared description is guaranteed to exist before
   * any instance finishes construction. That is why getElementTypeDescription can return the field
   * directly.
   */
  protected PanelFc0723Elem( DsElementInitializerObject initObj ) {
    super( initObj );
    // The check keeps the build to once. Later instances reuse the description that is already
    // stored.
    if( elementTypeDescription == null ) {
      createElementTypeDescription();
    }
  } // initializer constructor



  /**
   * Builds an instance whose feature values come from the given map.
   */
  public PanelFc0723Elem( Map propertiesAndReferences ) throws QuickletException {
    this( dsElementInitializerObject );
    // The storage arrays must exist before setFields runs, because the values from the map are
    // applied into featureArray.
    initArrays();
    setFields( propertiesAndReferences );
  } // constructor with map parameter

  // for creating from decoder
  public PanelFc0723Elem( DecodeData buffer ) throws QuickletException {
    // Builds an instance whose feature values are read from an encoded buffer. As with the map
    // constructor, the arrays are allocated first so decode has somewhere to write.
    this( dsElementInitializerObject );
    initArrays();
    decode( buffer );
  } // constructor with decoder parameter

  /**
   * Leaves the instance with freshly allocated, unfilled storage. Fields are not set from any
   * source.
   */
  public PanelFc0723Elem() throws QuickletException {
    this( dsElementInitializerObject );
    initArrays();
  }

  /**
   * Builds the merged description in four steps: declare this type's child group entries, list its
   * commands, concatenate the parent's property and reference lists with the empty local ones,
   * then merge the child groups.
   */
  private static void createElementTypeDescription() {
    // Holds 37 indices into childGroupList: 0 to 15 and 19 to 39. Only 16, 17 and 18, the three
    // incident groups, are left out. This count is subtracted when sizing the merged child group
    // list.
    final int[] overwrittenChildGroupIndexList = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39 };
    // Both local lists are empty, so the merged property and reference lists end up
    // element-for-element equal to the parent's.
    PropertyDescription[] propertyList = new PropertyDescription[ 0 ];
    ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 40 ];
    // Every entry uses the CONFIG category and the same feature codec. The ternary loads the
    // DsElement class through classForName on first use and stores it in dsElementClass, so later
    // entries reuse the cached Class object.
    childGroupList[ 0 ] = elementServices.createChildGroupDescription( "area", FeatureCategory.CONFIG, "AreaElem", true, 1, 4, true, 2, 165, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 1 ] = elementServices.createChildGroupDescription( "areaOther", FeatureCategory.CONFIG, "AreaOtherElem", true, 1, 1, true, 3, 166, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 2 ] = elementServices.createChildGroupDescription( "commandStations", FeatureCategory.CONFIG, "VoiceStationElem", true, 0, 0, true, 11, 167, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 3 ] = elementServices.createChildGroupDescription( "configCoresFrx", FeatureCategory.CONFIG, "ConfigCoreFrxElem", true, 0, 3, true, 13, 168, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 4 ] = elementServices.createChildGroupDescription( "configExtinguishing", FeatureCategory.CONFIG, "ConfigExtinguishingElem", true, 0, 0, true, 14, 169, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 5 ] = elementServices.createChildGroupDescription( "configProtectionTerminal", FeatureCategory.CONFIG, "ConfigProtectionTerminalElem", true, 0, 0, true, 30, 170, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 6 ] = elementServices.createChildGroupDescription( "configSwitches", FeatureCategory.CONFIG, "ConfigSwitchElem", true, 0, 0, true, 34, 171, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 7 ] = elementServices.createChildGroupDescription( "controlGroupAlarm", FeatureCategory.CONFIG, "ControlGroupAlarmElem", true, 0, 1, true, 38, 172, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 8 ] = elementServices.createChildGroupDescription( "controlGroupExtinguishing", FeatureCategory.CONFIG, "ControlGroupExtinguishingElem", true, 0, 0, true, 40, 173, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 9 ] = elementServices.createChildGroupDescription( "controlGroupReleasing", FeatureCategory.CONFIG, "ControlGroupReleasingElem", true, 0, 0, true, 41, 174, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 10 ] = elementServices.createChildGroupDescription( "controlGroupsEvac", FeatureCategory.CONFIG, "ControlGroupEvacElem", true, 0, 50, true, 42, 175, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 11 ] = elementServices.createChildGroupDescription( "controlGroupsFire", FeatureCategory.CONFIG, "ControlGroupFireElem", true, 0, 50, true, 43, 176, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 12 ] = elementServices.createChildGroupDescription( "controlGroupsHvac", FeatureCategory.CONFIG, "ControlGroupHvacElem", true, 0, 50, true, 44, 177, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 13 ] = elementServices.createChildGroupDescription( "controlGroupsOeo", FeatureCategory.CONFIG, "ControlGroupOeoElem", true, 0, 50, true, 46, 178, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 14 ] = elementServices.createChildGroupDescription( "controlGroupsProtection", FeatureCategory.CONFIG, "ControlGroupProtectionElem", true, 0, 0, true, 47, 179, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 15 ] = elementServices.createChildGroupDescription( "controlGroupsVoice", FeatureCategory.CONFIG, "ControlGroupVoiceElem", true, 0, 0, true, 48, 180, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    // These three incident entries take their slot from the class constants rather than from a
    // literal. They differ from the area and module entries above in passing false as the seventh
    // argument.
    childGroupList[ 16 ] = elementServices.createChildGroupDescription( "incidentAutomaticDetectorTestInProgressLocal", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", true, 1, 1, false, PanelFc0723Elem.childGroup_incidentAutomaticDetectorTestInProgressLocal, 181, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 17 ] = elementServices.createChildGroupDescription( "incidentAutomaticDetectorTestInProgressRecurring", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", true, 1, 1, false, PanelFc0723Elem.childGroup_incidentAutomaticDetectorTestInProgressRecurring, 182, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 18 ] = elementServices.createChildGroupDescription( "incidentAutomaticDetectorTestInProgressRemote", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", true, 1, 1, false, PanelFc0723Elem.childGroup_incidentAutomaticDetectorTestInProgressRemote, 183, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 19 ] = elementServices.createChildGroupDescription( "moduleAmplifier", FeatureCategory.CONFIG, "ModuleAmplifierElem", true, 0, 0, true, 69, 184, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 20 ] = elementServices.createChildGroupDescription( "moduleComfortDisplay", FeatureCategory.CONFIG, "ModuleComfortDisplayElem", true, 0, 0, true, 70, 185, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 21 ] = elementServices.createChildGroupDescription( "moduleCPU", FeatureCategory.CONFIG, "ModuleCPUElem", true, 1, 1, true, 71, 186, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 22 ] = elementServices.createChildGroupDescription( "moduleDact", FeatureCategory.CONFIG, "ModuleDactElem", true, 0, 0, true, 72, 187, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 23 ] = elementServices.createChildGroupDescription( "moduleIoControl", FeatureCategory.CONFIG, "ModuleInputOutputControlElem", true, 1, 1, true, 77, 188, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 24 ] = elementServices.createChildGroupDescription( "moduleMicrophone", FeatureCategory.CONFIG, "ModuleMicrophoneElem", true, 0, 0, true, 78, 189, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 25 ] = elementServices.createChildGroupDescription( "modulePeriphery", FeatureCategory.CONFIG, "ModulePeripheryElem", true, 1, 1, true, 79, 190, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 26 ] = elementServices.createChildGroupDescription( "moduleReleasing", FeatureCategory.CONFIG, "ModuleReleasingElem", true, 0, 0, true, 80, 191, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 27 ] = elementServices.createChildGroupDescription( "moduleRingSwitch", FeatureCategory.CONFIG, "ModuleRingSwitchBaseElem", true, 0, 1, true, 81, 192, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 28 ] = elementServices.createChildGroupDescription( "modulesCardCage", FeatureCategory.CONFIG, "ModuleCardCageElem", true, 0, 3, true, 82, 193, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 29 ] = elementServices.createChildGroupDescription( "modulesMXL", FeatureCategory.CONFIG, "ModuleMXLFcl2004Elem", true, 0, 0, true, 84, 194, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 30 ] = elementServices.createChildGroupDescription( "modulesSwitchesFto2023", FeatureCategory.CONFIG, "ModuleSwitchFto2023Elem", true, 0, 0, true, 85, 195, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 31 ] = elementServices.createChildGroupDescription( "moduleTerminalGb", FeatureCategory.CONFIG, "ModuleTerminalFto2021Elem", true, 0, 0, true, 86, 196, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 32 ] = elementServices.createChildGroupDescription( "moduleVoiceCPU", FeatureCategory.CONFIG, "ModuleVoiceCPUElem", true, 0, 0, true, 88, 197, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 33 ] = elementServices.createChildGroupDescription( "moduleVoiceSwitch", FeatureCategory.CONFIG, "ModuleVoiceSwitchElem", true, 0, 0, true, 89, 198, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 34 ] = elementServices.createChildGroupDescription( "moduleVoIP", FeatureCategory.CONFIG, "ModuleVoIPElem", true, 0, 0, true, 90, 199, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 35 ] = elementServices.createChildGroupDescription( "networkVoice", FeatureCategory.CONFIG, "NetworkVoiceElem", true, 0, 0, true, 94, 200, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 36 ] = elementServices.createChildGroupDescription( "pmi", FeatureCategory.CONFIG, "ConfigPmiElem", true, 1, 1, true, 95, 201, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    // Like the incident groups, powerSupply passes false as the seventh argument where the other
    // module entries pass true.
    childGroupList[ 37 ] = elementServices.createChildGroupDescription( "powerSupply", FeatureCategory.CONFIG, "ModulePowerSupplyElem", true, 1, 1, false, 96, 202, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 38 ] = elementServices.createChildGroupDescription( "tool", FeatureCategory.CONFIG, "ConfigToolElem", true, 1, 1, true, 103, 203, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    childGroupList[ 39 ] = elementServices.createChildGroupDescription( "visualizer", FeatureCategory.CONFIG, "ConfigVisualizerElem", true, 1, 1, true, 105, 204, dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass, elementServices.getFeatureCodecChildGroup() );
    // The commands this element type accepts. They are passed to the description as this exact
    // array of 32 entries, whereas the property, reference and child group lists are built by
    // concatenation.
    final CommandInfo[] commandInfos = {
        CommandPoolImpl.rqAcknAndResetTree,
        CommandPoolImpl.rqAcknTree,
        CommandPoolImpl.rqAlarmDelayOff,
        CommandPoolImpl.rqAutomaticDetectorTest,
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
        CommandPoolImpl.rqResetTree,
        CommandPoolImpl.rqScanForExternalAIs,
        CommandPoolImpl.rqScanModules,
        CommandPoolImpl.rqSetCustomerText,
        CommandPoolImpl.rqSetSystemTime,
        CommandPoolImpl.rqSilenceBuzzerTree,
        CommandPoolImpl.rqSounderActivate,
        CommandPoolImpl.rqSounderDeactivate,
        CommandPoolImpl.rqUpdateIncompatibleFirmware
        };


    // The parent's lists are obtained through its static accessor, which triggers building the
    // PanelElem description if that has not happened yet.
    PropertyDescription fatherProperties[]= PanelElem.elementTypeDescription().getPropertyList();
    // The new array has room for both lists. Here that comes to the parent's length plus zero, so
    // the copy simply duplicates the parent's properties.
    PropertyDescription newPropertyList[]=new PropertyDescription [ fatherProperties.length + propertyList.length ];
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    // The local entries are appended after the parent's, so inherited entries keep their original
    // positions.
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
    ReferenceDescription fatherReferences[]=PanelElem.elementTypeDescription().getReferenceList();
    ReferenceDescription newReferenceList[]=new ReferenceDescription [ fatherReferences.length + referenceList.length ];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    ChildGroupDescription fatherChildGroups[]=PanelElem.elementTypeDescription().getChildGroupList();
    // Target size worked through: the parent's child group count plus 40 local entries minus the
    // 37 overwritten indices. That comes to the parent's count plus 3, one for each incident group
    // that is not in the overwritten list.
    List newChildGroups=copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length );
    // toArray gets an array of exactly the computed size, so the merged list must hold that many
    // entries for the result to have no spare slots.
    ChildGroupDescription newChildGroupList[] = (ChildGroupDescription[]) newChildGroups.toArray (new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length  ]);
    // Stores the finished description in the shared static field. From then on, the constructors
    // and elementTypeDescription skip the build.
    elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.PANEL,"PanelFc0723Elem",false,208);
  }

  /**
   * Gives each instance its own feature storage, sized by the constants above. Child groups get
   * 109 slots, so getSingle on 106, 107 and 108 stays within range.
   */
  private void initArrays() {
    featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
    featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
    featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
    featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
    featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
    featureArray.referenceList = createList( REFERENCES_COUNT );
    // Runs after the base arrays are allocated, so the derived arrays are set up once the primary
    // storage exists.
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared field without a null check. Once any constructor has run, it has been set.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static access that works even before any instance exists, because it builds the description on
   * demand. The add and remove methods use this accessor, not the field.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if( elementTypeDescription == null ) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  } // access method returns element type description

  /**
   * Hands out a fresh copy each time, so changing the returned array leaves the static
   * superElements list untouched.
   */
  public String[] getSuperElements() {
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
    return arrayToReturn;
  }

  /**
   * Reads the single child held in slot 106 and casts it to the local incident type. A child of
   * another type in that slot makes the cast throw ClassCastException.
   */
  public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
    return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)featureArray.childGroupList.getSingle(106);
  }

  /**
   * Same pattern for the recurring incident group in slot 107.
   */
  public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
    return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)featureArray.childGroupList.getSingle(107);
  }

  /**
   * Same pattern for the remote incident group in slot 108.
   */
  public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
    return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)featureArray.childGroupList.getSingle(108);
  }

  /**
   * Looks up the child group description for slot 106 and passes it with the child to the
   * inherited addChild, which decides whether the add is allowed and what int to return. The
   * declared exceptions include the case where the element is not in configuration mode.
   */
  public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(106) );
  }

  /**
   * Mirror of the add method: uses the same slot 106 description and delegates to removeChild.
   */
  public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(106) );
  }

  /**
   * Adds through the slot 107 description. The parameter type ties callers to the recurring
   * incident element type.
   */
  public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(107) );
  }

  /**
   * Removes through the slot 107 description, like the add counterpart.
   */
  public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(107) );
  }

  /**
   * Adds through the slot 108 description for the remote incident group.
   */
  public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(108) );
  }

  /**
   * Removes through the slot 108 description, like the add counterpart.
   */
  public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(108) );
  }

  /**
   * Commands that can be sent directly to this element.
   */
  public interface Commands extends AutomaticDetectorTestInterface.Commands, FireNodeInterface.Commands, PanelElem.Commands {
          }

  /**
   * Loads a class by name. A missing class is rethrown as NoClassDefFoundError, an unchecked
   * error, so the description builder can call this without declaring any checked exception.
   */
  static Class classForName(String className) {
    // Only the message of the ClassNotFoundException is carried over into the new error; the
    // exception itself is not attached as its cause.
    try { return Class.forName(className); } catch( ClassNotFoundException e ) { throw(new NoClassDefFoundError(e.getMessage())); }
  }


}
