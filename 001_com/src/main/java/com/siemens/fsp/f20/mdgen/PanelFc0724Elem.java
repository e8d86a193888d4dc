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
* Represents the panel element type "PanelFc0724Elem" of the data model.
* It is derived from {@link PanelElem}, replaces most of the inherited child groups and adds the child groups
* <code>incidentAutomaticDetectorTestInProgressLocal</code>, <code>incidentAutomaticDetectorTestInProgressRecurring</code>
* and <code>incidentAutomaticDetectorTestInProgressRemote</code>, each with cardinality 1..1.
*/
public  class PanelFc0724Elem extends PanelElem
       implements FireNodeInterface,
       AutomaticDetectorTestInterface
{

   //========================================================================
   //                Constants for property handling.
   //========================================================================

    /**
    * Count of the properties of type int.
    */
    private static final int INT_PROPERTIES_COUNT = 20;
    
    /**
    * Count of the properties of type long.
    */
    private static final int LONG_PROPERTIES_COUNT = 8;
    
    
    
    
    
   /**
    * Count of the properties of type boolean.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT =    11;
    
   /**
    * Count of the properties of type Object.
    */
    private static final int OBJECT_PROPERTIES_COUNT = 21;
    
   /**
    * Count of the child groups.
    */
    private static final int CHILD_GROUPS_COUNT = 109;

   /**
    * The unique child group Id in a scope of the NamedGroup. A child group is hosted by an EPOS-compliant element.
    */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
    
   /**
    * The unique child group Id in a scope of the NamedGroup. A child group is hosted by an EPOS-compliant element.
    */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
    
   /**
    * The unique child group Id in a scope of the NamedGroup. A child group is hosted by an EPOS-compliant element.
    */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
    
    /**
    * Count of the references.
    */
   private static final int REFERENCES_COUNT = 1;
    
    
   //========================================================================
   //                     Information about this node
   //========================================================================

   /**
    * Names of this element type and of the element and interface types it is based on.
    * The array is used by getSuperElements().
    */
   private static final String [] superElements = {
      "PanelFc0724Elem",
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
   };

    /**
    * The <code>element type description</code> of this element type instance.
    */
   private static ElementTypeDescription elementTypeDescription = null;
   /**
    * Construct a <code>PanelFc0724Elem</code> from the given initializer object.
    * The element type description is created on first use.
    *
    * @param dsElementInitializerObject object containing the necessary data for constructing an instance of {@link DsElement} and its subclass.
    */
   protected PanelFc0724Elem (DsElementInitializerObject dsElementInitializerObject) {
      // The superclass must be initialised first. Only then is the shared static description
      // created, if it does not exist yet.
      super(dsElementInitializerObject);

      // The description is shared by all instances and built once. Both this constructor and the
      // static accessor check for null, so whichever runs first builds it.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }

   /**
    * Construct a <code>PanelFc0724Elem</code> and set its fields from a map of property and reference definitions.
    *
    * @param propertiesAndReferences structured list of attribute definitions
    * @throws QuickletException if the fields cannot be set.
    */
   public PanelFc0724Elem (Map propertiesAndReferences) throws QuickletException {
      // The shared initializer object supplies the base state. initArrays must run before
      // setFields, because setFields writes into the arrays it allocates.
      this (AbstractDsElement.dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
   }

   /**
    * Construct a <code>PanelFc0724Elem</code> and decode it from the provided DecodeBuffer.
    *
    * @param buffer the decode buffer.
    * @throws QuickletException if decoding fails.
    *
    */
   public PanelFc0724Elem (DecodeData buffer) throws QuickletException {
      // initArrays has to run before decode, so that the decoded values have slots to land in.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode (buffer);
   }
   
   /**
    * Construct a <code>PanelFc0724Elem</code> with no attributes.
    *
    * @throws QuickletException
    */
   public PanelFc0724Elem () throws QuickletException {
      // The arrays are allocated but left at their default values. No properties or children are
      // set.
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
   }

   //========================================================================
   //                         Description of the class for the framework
   //========================================================================

    /**
     * Creates the DS-object description table of this element type
     * by merging its own child groups and commands with those of {@link PanelElem}.
    */
    private static void createElementTypeDescription() {
       // Indices of the inherited child groups that are replaced by this element type
        int[] overwrittenChildGroupIndexList = {
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            18,
            19,
            20,
            21,
            22,
            23,
            24,
            25,
            26,
            27,
            28,
            29,
            30,
            31,
            32,
            33,
            34,
            35,
            36,
            37,
            38
        };

       // Create property list.
        PropertyDescription[] propertyList = new PropertyDescription[0];

        // Create reference list
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

       // Create list of child groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[39];
        // Every entry passes the same lazily cached DsElement class. The assignment inside the
        // conditional means loadClass runs only on the first entry that finds the cache empty.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "area",
            FeatureCategory.CONFIG,
            "AreaElem",
            true,
            1,
            5,
            true,
            2,
            165,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "areaOther",
            FeatureCategory.CONFIG,
            "AreaOtherElem",
            true,
            1,
            1,
            true,
            3,
            166,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
            "commandStations",
            FeatureCategory.CONFIG,
            "VoiceStationElem",
            true,
            0,
            0,
            true,
            11,
            167,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configCoresFrx",
            FeatureCategory.CONFIG,
            "ConfigCoreFrxElem",
            true,
            0,
            2,
            true,
            13,
            168,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configExtinguishing",
            FeatureCategory.CONFIG,
            "ConfigExtinguishingElem",
            true,
            0,
            6,
            true,
            14,
            169,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configProtectionTerminal",
            FeatureCategory.CONFIG,
            "ConfigProtectionTerminalElem",
            true,
            0,
            0,
            true,
            30,
            170,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configSwitches",
            FeatureCategory.CONFIG,
            "ConfigSwitchElem",
            true,
            0,
            0,
            true,
            34,
            171,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupAlarm",
            FeatureCategory.CONFIG,
            "ControlGroupAlarmElem",
            true,
            0,
            1,
            true,
            38,
            172,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupReleasing",
            FeatureCategory.CONFIG,
            "ControlGroupReleasingElem",
            true,
            0,
            0,
            true,
            41,
            173,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupsEvac",
            FeatureCategory.CONFIG,
            "ControlGroupEvacElem",
            true,
            0,
            100,
            true,
            42,
            174,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupsFire",
            FeatureCategory.CONFIG,
            "ControlGroupFireElem",
            true,
            0,
            100,
            true,
            43,
            175,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupsHvac",
            FeatureCategory.CONFIG,
            "ControlGroupHvacElem",
            true,
            0,
            100,
            true,
            44,
            176,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupsOeo",
            FeatureCategory.CONFIG,
            "ControlGroupOeoElem",
            true,
            0,
            100,
            true,
            46,
            177,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupsProtection",
            FeatureCategory.CONFIG,
            "ControlGroupProtectionElem",
            true,
            0,
            0,
            true,
            47,
            178,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupsVoice",
            FeatureCategory.CONFIG,
            "ControlGroupVoiceElem",
            true,
            0,
            0,
            true,
            48,
            179,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Ids 106 to 108 match the childGroup_ constants and lie below CHILD_GROUPS_COUNT (109),
        // so they fit the slots created in initArrays. The group is fixed at exactly one child,
        // with minimum and maximum both 1.
        childGroupList[15] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentAutomaticDetectorTestInProgressLocal",
            FeatureCategory.CONFIG,
            "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem",
            true,
            1,
            1,
            false,
            106,
            180,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[16] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentAutomaticDetectorTestInProgressRecurring",
            FeatureCategory.CONFIG,
            "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem",
            true,
            1,
            1,
            false,
            107,
            181,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[17] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentAutomaticDetectorTestInProgressRemote",
            FeatureCategory.CONFIG,
            "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem",
            true,
            1,
            1,
            false,
            108,
            182,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[18] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleAmplifier",
            FeatureCategory.CONFIG,
            "ModuleAmplifierElem",
            true,
            0,
            0,
            true,
            69,
            183,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[19] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleComfortDisplay",
            FeatureCategory.CONFIG,
            "ModuleComfortDisplayElem",
            true,
            0,
            0,
            true,
            70,
            184,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[20] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleCPU",
            FeatureCategory.CONFIG,
            "ModuleCPUElem",
            true,
            1,
            1,
            true,
            71,
            185,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[21] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleDact",
            FeatureCategory.CONFIG,
            "ModuleDactElem",
            true,
            0,
            0,
            true,
            72,
            186,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[22] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleIoControl",
            FeatureCategory.CONFIG,
            "ModuleInputOutputControlElem",
            true,
            1,
            1,
            true,
            77,
            187,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[23] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleMicrophone",
            FeatureCategory.CONFIG,
            "ModuleMicrophoneElem",
            true,
            0,
            0,
            true,
            78,
            188,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[24] = AbstractDsElement.elementServices.createChildGroupDescription(
            "modulePeriphery",
            FeatureCategory.CONFIG,
            "ModulePeripheryElem",
            true,
            1,
            1,
            true,
            79,
            189,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[25] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleReleasing",
            FeatureCategory.CONFIG,
            "ModuleReleasingElem",
            true,
            0,
            0,
            true,
            80,
            190,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[26] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleRingSwitch",
            FeatureCategory.CONFIG,
            "ModuleRingSwitchBaseElem",
            true,
            0,
            1,
            true,
            81,
            191,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[27] = AbstractDsElement.elementServices.createChildGroupDescription(
            "modulesCardCage",
            FeatureCategory.CONFIG,
            "ModuleCardCageElem",
            true,
            0,
            3,
            true,
            82,
            192,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[28] = AbstractDsElement.elementServices.createChildGroupDescription(
            "modulesMXL",
            FeatureCategory.CONFIG,
            "ModuleMXLFcl2004Elem",
            true,
            0,
            0,
            true,
            84,
            193,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[29] = AbstractDsElement.elementServices.createChildGroupDescription(
            "modulesSwitchesFto2023",
            FeatureCategory.CONFIG,
            "ModuleSwitchFto2023Elem",
            true,
            0,
            0,
            true,
            85,
            194,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[30] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleVoiceCPU",
            FeatureCategory.CONFIG,
            "ModuleVoiceCPUElem",
            true,
            0,
            0,
            true,
            88,
            195,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[31] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleVoiceSwitch",
            FeatureCategory.CONFIG,
            "ModuleVoiceSwitchElem",
            true,
            0,
            0,
            true,
            89,
            196,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[32] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleVoIP",
            FeatureCategory.CONFIG,
            "ModuleVoIPElem",
            true,
            0,
            0,
            true,
            90,
            197,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[33] = AbstractDsElement.elementServices.createChildGroupDescription(
            "networkLegacy",
            FeatureCategory.CONFIG,
            "NetworkLegacyElem",
            true,
            0,
            0,
            true,
            93,
            198,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[34] = AbstractDsElement.elementServices.createChildGroupDescription(
            "networkVoice",
            FeatureCategory.CONFIG,
            "NetworkVoiceElem",
            true,
            0,
            0,
            true,
            94,
            199,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[35] = AbstractDsElement.elementServices.createChildGroupDescription(
            "pmi",
            FeatureCategory.CONFIG,
            "ConfigPmiElem",
            true,
            1,
            1,
            true,
            95,
            200,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[36] = AbstractDsElement.elementServices.createChildGroupDescription(
            "powerSupply",
            FeatureCategory.CONFIG,
            "ModulePowerSupplyElem",
            true,
            1,
            1,
            false,
            96,
            201,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[37] = AbstractDsElement.elementServices.createChildGroupDescription(
            "tool",
            FeatureCategory.CONFIG,
            "ConfigToolElem",
            true,
            1,
            1,
            true,
            103,
            202,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[38] = AbstractDsElement.elementServices.createChildGroupDescription(
            "visualizer",
            FeatureCategory.CONFIG,
            "ConfigVisualizerElem",
            true,
            1,
            1,
            true,
            105,
            203,
            (dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

      // Commands are picked up as they stand; nothing from PanelElem is merged in here, and the
      // trailing comments give each entry's position in the array.
      CommandInfo[] commandInfos = {
         CommandPoolImpl.rqAcknAndResetTree, // 0
         CommandPoolImpl.rqAcknTree, // 1
         CommandPoolImpl.rqAlarmDelayOff, // 2
         CommandPoolImpl.rqAutomaticDetectorTest, // 3
         CommandPoolImpl.rqClearEventMemory, // 4
         CommandPoolImpl.rqConfigurePanel, // 5
         CommandPoolImpl.rqControlOutputAutomatic, // 6
         CommandPoolImpl.rqControlOutputManual, // 7
         CommandPoolImpl.rqDisableMCLink, // 8
         CommandPoolImpl.rqDisableOneStepCommissioning, // 9
         CommandPoolImpl.rqDisableSystemAnalyzerAccess, // 10
         CommandPoolImpl.rqEnableMCLink, // 11
         CommandPoolImpl.rqEnableOneStepCommissioning, // 12
         CommandPoolImpl.rqEnableSystemAnalyzerAccess, // 13
         CommandPoolImpl.rqFactoryReset, // 14
         CommandPoolImpl.rqGetSiteUniqueId, // 15
         CommandPoolImpl.rqOffFreezeSelectedP2Outputs, // 16
         CommandPoolImpl.rqOnFreezeSelectedP2Outputs, // 17
         CommandPoolImpl.rqReportHwVersion, // 18
         CommandPoolImpl.rqReportSwVersion, // 19
         CommandPoolImpl.rqResetFireTree, // 20
         CommandPoolImpl.rqResetMaintenanceReminder, // 21
         CommandPoolImpl.rqResetMassnotificationTree, // 22
         CommandPoolImpl.rqResetTree, // 23
         CommandPoolImpl.rqScanForExternalAIs, // 24
         CommandPoolImpl.rqScanModules, // 25
         CommandPoolImpl.rqSetCustomerText, // 26
         CommandPoolImpl.rqSetSystemTime, // 27
         CommandPoolImpl.rqSilenceBuzzerTree, // 28
         CommandPoolImpl.rqSounderActivate, // 29
         CommandPoolImpl.rqSounderDeactivate, // 30
         CommandPoolImpl.rqUpdateIncompatibleFirmware, // 31
      };

       //===================================================== Create element type description =====
        PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
        // Property lists are the parent's entries followed by this type's own. The own list is
        // empty here, so the copy equals the parent's list.
        PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0, newPropertyList,fatherProperties.length,propertyList.length);
        ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
        // References follow the same parent-then-own order, and the own reference list is empty.
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0, newReferenceList,fatherReferences.length,referenceList.length);
        ChildGroupDescription[] fatherChildGroups =PanelElem.elementTypeDescription().getChildGroupList();
        // Result size is the father's count plus 39 new entries minus 36 overwritten ones, i.e.
        // the father's count plus 3. The only positions missing from the overwrite list are 15, 16
        // and 17, which are the three incident child groups.
        List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,  fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // The array is sized with the same formula as the list, so toArray fills it exactly.
        // Change both expressions together if the formula ever changes.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
        // This assignment is the last step. elementTypeDescription stays null until the merged
        // lists are fully built.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
       newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.PANEL,
            "PanelFc0724Elem",
            false,
            207
        );
    }


    /**
     * Initialize structure of all data. This method creates all instances needed to save
     * the values of all properties and to save the associated child elements only.
     * Other contained elements are initialized when they are created.
     */
    private void initArrays () {
        // Array sizes come from the class constants and must cover every property index this type
        // and its parents use. CHILD_GROUPS_COUNT of 109 gives slots for ids 0 to 108.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child group slots are allocated here. The elements themselves are added later through
        // addChild.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Arrays for derived properties are set up only after the base arrays exist.
        initDerivedPropertiesArrays();
    }


    /**
    * Get the DS-object description of this element type.
    */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the static field as it stands, without the lazy creation check. It relies
        // on the constructors having built it.
        return elementTypeDescription;
    }

    /**
    * Get the DS-object description of this element type, creating it on first use.
    */
    public static ElementTypeDescription elementTypeDescription() {
        // Static callers can reach this before any instance exists, so the description is created
        // on demand.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns the names of this element type and of all element and interface types
     * it is based on. The first entry is the name of the element itself.
     *
     * @return a copy of the array with the names of the superElements.
     */
    public String[] getSuperElements () {
        // A copy is returned so that callers cannot modify the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }

   //=========================================================================
   //                      ChildGroup incidentAutomaticDetectorTestInProgressLocal
   //=========================================================================

   /**
    * Gets the only element from the <code>incidentAutomaticDetectorTestInProgressLocal</code> ChildGroup.
    *
    * @return an {@link IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem}.
    */
    public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
        // The cast assumes that group 106 holds only the element type it was declared with.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem) featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal);
    }

   /**
    * Adds a child to the ChildGroup <code>incidentAutomaticDetectorTestInProgressLocal</code>.
    *
    * @param child child which shall be inserted into the list.
    *
    * @return index of the inserted child.
    *
    * @throws ClassCastException if the parameter type does not match the expected one
    * @throws IllegalArgumentException if the child cannot be added.
    * @throws NotInConfigurationModeException if the panel is not in configuration mode.
    */
    public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // The group description comes from the merged type description. Cardinality 1..1 and the
        // configuration-mode check are enforced inside addChild.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
    }

   /**
    * Removes a child from the ChildGroup <code>incidentAutomaticDetectorTestInProgressLocal</code>.
    *
    * @param child the child instance, that shall be removed.
    *
    * @return the index of the child, which has been removed.
    *
    * @throws ClassCastException if the parameter type does not match the expected one
    * @throws IllegalArgumentException if the child cannot be removed.
    * @throws NotInConfigurationModeException if the panel is not in configuration mode.
    */
    public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // Removing the single required child leaves the group below its declared minimum of 1.
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
    }


   //=========================================================================
   //                      ChildGroup incidentAutomaticDetectorTestInProgressRecurring
   //=========================================================================

   /**
    * Gets the only element from the <code>incidentAutomaticDetectorTestInProgressRecurring</code> ChildGroup.
    *
    * @return an {@link IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem}.
    */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
        // The cast assumes that group 107 holds only its declared element type.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem) featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring);
    }

   /**
    * Adds a child to the ChildGroup <code>incidentAutomaticDetectorTestInProgressRecurring</code>.
    *
    * @param child child which shall be inserted into the list.
    *
    * @return index of the inserted child.
    *
    * @throws ClassCastException if the parameter type does not match the expected one
    * @throws IllegalArgumentException if the child cannot be added.
    * @throws NotInConfigurationModeException if the panel is not in configuration mode.
    */
    public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // The add goes through the merged description of group 107, whose cardinality is 1..1.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    }

   /**
    * Removes a child from the ChildGroup <code>incidentAutomaticDetectorTestInProgressRecurring</code>.
    *
    * @param child the child instance, that shall be removed.
    *
    * @return the index of the child, which has been removed.
    *
    * @throws ClassCastException if the parameter type does not match the expected one
    * @throws IllegalArgumentException if the child cannot be removed.
    * @throws NotInConfigurationModeException if the panel is not in configuration mode.
    */
    public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // The remove uses the same description of group 107 as the add.
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    }


   //=========================================================================
   //                      ChildGroup incidentAutomaticDetectorTestInProgressRemote
   //=========================================================================

   /**
    * Gets the only element from the <code>incidentAutomaticDetectorTestInProgressRemote</code> ChildGroup.
    *
    * @return an {@link IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem}.
    */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
        // The cast assumes that group 108 holds only its declared element type.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem) featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote);
    }

   /**
    * Adds a child to the ChildGroup <code>incidentAutomaticDetectorTestInProgressRemote</code>.
    *
    * @param child child which shall be inserted into the list.
    *
    * @return index of the inserted child.
    *
    * @throws ClassCastException if the parameter type does not match the expected one
    * @throws IllegalArgumentException if the child cannot be added.
    * @throws NotInConfigurationModeException if the panel is not in configuration mode.
    */
    public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // The add goes through the merged description of group 108, whose cardinality is 1..1.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
    }

   /**
    * Removes a child from the ChildGroup <code>incidentAutomaticDetectorTestInProgressRemote</code>.
    *
    * @param child the child instance, that shall be removed.
    *
    * @return the index of the child, which has been removed.
    *
    * @throws ClassCastException if the parameter type does not match the expected one
    * @throws IllegalArgumentException if the child cannot be removed.
    * @throws NotInConfigurationModeException if the panel is not in configuration mode.
    */
    public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        // The remove uses the same description of group 108 as the add.
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
    }


   //=========================================================================
   //                      inner interface Commands
   //=========================================================================

   /**
    * Inner interface that contains all definitions of potential Commands that can be running
    * on the element.
    */
   public interface Commands extends AutomaticDetectorTestInterface.Commands, FireNodeInterface.Commands, PanelElem.Commands {
   }


   //=========================================================================
   //                      Class loading
   //=========================================================================

   /**
    * Create the {@link Class}-object out of the className of that class. In case, that the class can not
    * be loaded from the class path, a {@link java.lang.NoClassDefFoundError} is thrown.
    *
    * @param className  this is the full qualified name of the class to be loaded.
    * @return a Class object.
    */
    static Class loadClass(String className){
       try {
          // The class is loaded by name, so there is no compile-time dependency in the static
          // initialisation expressions.
          return Class.forName(className);
       } catch (ClassNotFoundException e) {
          // The checked exception is rethrown as an Error, so callers inside the child group
          // initialisers need no throws clause. The message of the original exception is kept.
          throw new NoClassDefFoundError(e.getMessage());
       }
    }

   /**
    * Cached {@link java.lang.Class} object describing <code>DsElement</code>.
    */
    static Class dsElementClass;
}
