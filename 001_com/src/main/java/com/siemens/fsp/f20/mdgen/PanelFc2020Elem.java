/*
 * Defines a panel element type on top of PanelElem that adds three single-member child groups for
 * automatic detector test incidents, and builds its type description once from the parent's. The
 * static createElementTypeDescription merges PanelElem's property, reference and child-group lists
 * with this type's own child-group entries and command set, and caches the result in a static
 * field shared by every instance. Each public constructor first passes through the protected
 * constructor, which triggers that build, then sizes the per-instance feature arrays in
 * initArrays, and only then fills them from a map or from decoded data, or leaves defaults. The
 * typed getters and add/remove methods reach the three new groups through their fixed list numbers
 * 106 to 108.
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
 * Panel element type exposing typed access to the detector test incident groups. The superElements
 * array below names this class first and then its interface and parent type names in alphabetical
 * order; getSuperElements hands out copies of that array.
 */
public class PanelFc2020Elem extends PanelElem
                  implements FireNodeInterface
    , AutomaticDetectorTestInterface
                       {

        /**
         * Each of these counts sizes one array in initArrays. CHILD_GROUPS_COUNT of 109 gives
         * slots 0 to 108, so the highest list number used here, 108 for the remote test incident
         * group, is the last valid slot; a new group with a higher number would need this count
         * raised as well.
         */
        private static final int INT_PROPERTIES_COUNT = 20;
        private static final int LONG_PROPERTIES_COUNT = 8;
        private static final int BOOLEAN_PROPERTIES_COUNT = 11;
        private static final int OBJECT_PROPERTIES_COUNT = 21;
        private static final int CHILD_GROUPS_COUNT = 109;
        /** unique number of incidentAutomaticDetectorTestInProgressLocal list */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
    /** unique number of incidentAutomaticDetectorTestInProgressRecurring list */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
    /** unique number of incidentAutomaticDetectorTestInProgressRemote list */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;

        /**
         * Sizes the per-instance reference list created in initArrays. referenceList in
         * createElementTypeDescription is empty, so this type declares no references beyond those
         * it takes from PanelElem's description.
         */
        private static final int REFERENCES_COUNT = 1;
    /** holds class names of super elements */
    private static final String[] superElements = new String[]{
        "PanelFc2020Elem",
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
                "ReferenceableInterface"};

    /** elementTypeDescription holds all information about elements of this element's type
     * this field should be initialized only once and should be used as the unique description of this type's properties and lists*/
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Caches the Class object for DsElement while the description is built. Every child-group
     * entry evaluates the same conditional: the first one loads the class through classForName and
     * stores it here, and each later entry reuses the stored value. The lookup therefore runs once
     * as long as the field stays set. The field is package-visible and not final.
     */
    static Class dsElementClass;

/*
 * create constructor 
 */
        protected PanelFc2020Elem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, as Java requires, so the parent's state is in place
    // before this type's description is checked.
    super(dsElementInitializerObject);
    // The null check builds the shared description only if neither an earlier instance nor a
    // static call has built it yet; later instances reuse the cached merged lists instead of
    // rebuilding them.
    if (elementTypeDescription == null) createElementTypeDescription();
        }
    /** 
     * Creates an instance of PanelFc2020Elem with initial values in given Map
     */
    public PanelFc2020Elem(Map propertiesAndReferences) throws QuickletException {
    // Delegates to the protected constructor with the dsElementInitializerObject value visible to
    // this class, so the type description exists before any field is touched.
    this(dsElementInitializerObject);
    initArrays();
    // setFields runs only after initArrays, so the arrays sized for this type exist when the map's
    // values are applied; a QuickletException from it propagates out of the constructor.
    setFields(propertiesAndReferences);
    } 

    /** create new object with values decoded from DecodeData*/
    public PanelFc2020Elem(DecodeData buffer) 
    throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // Decoding follows the same order as the map constructor: initArrays first replaces the
    // feature arrays with fresh ones of this type's sizes, then decode reads the buffer; a
    // QuickletException from decode leaves the constructor.
    decode(buffer);
    }
     
    /** create new object with default values */
    public PanelFc2020Elem()
    throws QuickletException {
    this(dsElementInitializerObject);
    // Default construction stops after initArrays, so every int, long and boolean slot holds
    // Java's zero default and every object slot holds null until something sets it.
    initArrays();
    }

/**
 * Builds the merged description that every instance shares. The parent's description is fetched
 * through PanelElem.elementTypeDescription() before anything is merged, so the parent's lists
 * exist first, and the result is stored in the static field only at the very end, after every
 * array has been assembled.
 */
private static void createElementTypeDescription() {
    // Positions in childGroupList whose entries take the place of groups the parent already
    // describes. The list covers 0 to 13 and 17 to 37 and skips 14, 15 and 16, which are exactly
    // the three incident groups, so those three are the only entries counted as new. With 38
    // entries and 35 overrides, the merged list is the parent's length plus 3.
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
        17,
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
        37
    };

        // Empty, so this type declares no properties of its own and newPropertyList ends up
        // holding exactly the parent's properties.
        PropertyDescription[] propertyList = new PropertyDescription[]{
        };

        // Empty as well, so the merged reference list holds only the parent's references.
        ReferenceDescription[] referenceList = new ReferenceDescription[]{
        };

        // One entry per child group, in the positions the index list above refers to. Each call
        // passes the group name, a category, the element type name of its members, further flags
        // and counts, a list number and a second number, then the DsElement class and the shared
        // child-group codec. For the three incident groups the list number is the childGroup_
        // constant that the getters and add/remove methods use; the second number rises by one per
        // entry, from 165 for area to 202 for visualizer.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {

            // area
                elementServices.createChildGroupDescription(
            "area",
            FeatureCategory.CONFIG,
            "AreaElem",
                         true,
                         1,
                         5,
                         true,
                         2,
                         165,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // areaOther
                elementServices.createChildGroupDescription(
            "areaOther",
            FeatureCategory.CONFIG,
            "AreaOtherElem",
                         true,
                         1,
                         1,
                         true,
                         3,
                         166,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // commandStations
                elementServices.createChildGroupDescription(
            "commandStations",
            FeatureCategory.CONFIG,
            "VoiceStationElem",
                         true,
                         0,
                         0,
                         true,
                         11,
                         167,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // configCoresFrx
                elementServices.createChildGroupDescription(
            "configCoresFrx",
            FeatureCategory.CONFIG,
            "ConfigCoreFrxElem",
                         true,
                         0,
                         1,
                         true,
                         13,
                         168,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // configExtinguishing
                elementServices.createChildGroupDescription(
            "configExtinguishing",
            FeatureCategory.CONFIG,
            "ConfigExtinguishingElem",
                         true,
                         0,
                         6,
                         true,
                         14,
                         169,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // configProtectionTerminal
                elementServices.createChildGroupDescription(
            "configProtectionTerminal",
            FeatureCategory.CONFIG,
            "ConfigProtectionTerminalElem",
                         true,
                         0,
                         0,
                         true,
                         30,
                         170,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // configSwitches
                elementServices.createChildGroupDescription(
            "configSwitches",
            FeatureCategory.CONFIG,
            "ConfigSwitchElem",
                         true,
                         0,
                         0,
                         true,
                         34,
                         171,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // controlGroupAlarm
                elementServices.createChildGroupDescription(
            "controlGroupAlarm",
            FeatureCategory.CONFIG,
            "ControlGroupAlarmElem",
                         true,
                         0,
                         1,
                         true,
                         38,
                         172,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // controlGroupReleasing
                elementServices.createChildGroupDescription(
            "controlGroupReleasing",
            FeatureCategory.CONFIG,
            "ControlGroupReleasingElem",
                         true,
                         0,
                         0,
                         true,
                         41,
                         173,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // controlGroupsEvac
                elementServices.createChildGroupDescription(
            "controlGroupsEvac",
            FeatureCategory.CONFIG,
            "ControlGroupEvacElem",
                         true,
                         0,
                         50,
                         true,
                         42,
                         174,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // controlGroupsFire
                elementServices.createChildGroupDescription(
            "controlGroupsFire",
            FeatureCategory.CONFIG,
            "ControlGroupFireElem",
                         true,
                         0,
                         50,
                         true,
                         43,
                         175,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // controlGroupsHvac
                elementServices.createChildGroupDescription(
            "controlGroupsHvac",
            FeatureCategory.CONFIG,
            "ControlGroupHvacElem",
                         true,
                         0,
                         50,
                         true,
                         44,
                         176,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // controlGroupsOeo
                elementServices.createChildGroupDescription(
            "controlGroupsOeo",
            FeatureCategory.CONFIG,
            "ControlGroupOeoElem",
                         true,
                         0,
                         50,
                         true,
                         46,
                         177,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // controlGroupsVoice
                elementServices.createChildGroupDescription(
            "controlGroupsVoice",
            FeatureCategory.CONFIG,
            "ControlGroupVoiceElem",
                         true,
                         0,
                         0,
                         true,
                         48,
                         178,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // incidentAutomaticDetectorTestInProgressLocal
                elementServices.createChildGroupDescription(
            "incidentAutomaticDetectorTestInProgressLocal",
            FeatureCategory.CONFIG,
            "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem",
                         true,
                         1,
                         1,
                         false,
                         PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressLocal,
                         179,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // incidentAutomaticDetectorTestInProgressRecurring
                elementServices.createChildGroupDescription(
            "incidentAutomaticDetectorTestInProgressRecurring",
            FeatureCategory.CONFIG,
            "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem",
                         true,
                         1,
                         1,
                         false,
                         PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRecurring,
                         180,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // incidentAutomaticDetectorTestInProgressRemote
                elementServices.createChildGroupDescription(
            "incidentAutomaticDetectorTestInProgressRemote",
            FeatureCategory.CONFIG,
            "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem",
                         true,
                         1,
                         1,
                         false,
                         PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRemote,
                         181,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleAmplifier
                elementServices.createChildGroupDescription(
            "moduleAmplifier",
            FeatureCategory.CONFIG,
            "ModuleAmplifierElem",
                         true,
                         0,
                         0,
                         true,
                         69,
                         182,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleComfortDisplay
                elementServices.createChildGroupDescription(
            "moduleComfortDisplay",
            FeatureCategory.CONFIG,
            "ModuleComfortDisplayElem",
                         true,
                         0,
                         0,
                         true,
                         70,
                         183,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleCPU
                elementServices.createChildGroupDescription(
            "moduleCPU",
            FeatureCategory.CONFIG,
            "ModuleCPUElem",
                         true,
                         1,
                         1,
                         true,
                         71,
                         184,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleDact
                elementServices.createChildGroupDescription(
            "moduleDact",
            FeatureCategory.CONFIG,
            "ModuleDactElem",
                         true,
                         0,
                         0,
                         true,
                         72,
                         185,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleIoControl
                elementServices.createChildGroupDescription(
            "moduleIoControl",
            FeatureCategory.CONFIG,
            "ModuleInputOutputControlElem",
                         true,
                         1,
                         1,
                         true,
                         77,
                         186,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleMicrophone
                elementServices.createChildGroupDescription(
            "moduleMicrophone",
            FeatureCategory.CONFIG,
            "ModuleMicrophoneElem",
                         true,
                         0,
                         0,
                         true,
                         78,
                         187,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // modulePeriphery
                elementServices.createChildGroupDescription(
            "modulePeriphery",
            FeatureCategory.CONFIG,
            "ModulePeripheryElem",
                         true,
                         1,
                         1,
                         true,
                         79,
                         188,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleReleasing
                elementServices.createChildGroupDescription(
            "moduleReleasing",
            FeatureCategory.CONFIG,
            "ModuleReleasingElem",
                         true,
                         0,
                         0,
                         true,
                         80,
                         189,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleRingSwitch
                elementServices.createChildGroupDescription(
            "moduleRingSwitch",
            FeatureCategory.CONFIG,
            "ModuleRingSwitchBaseElem",
                         true,
                         0,
                         1,
                         true,
                         81,
                         190,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // modulesCardCage
                elementServices.createChildGroupDescription(
            "modulesCardCage",
            FeatureCategory.CONFIG,
            "ModuleCardCageElem",
                         true,
                         0,
                         2,
                         true,
                         82,
                         191,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // modulesMXL
                elementServices.createChildGroupDescription(
            "modulesMXL",
            FeatureCategory.CONFIG,
            "ModuleMXLFcl2004Elem",
                         true,
                         0,
                         0,
                         true,
                         84,
                         192,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // modulesSwitchesFto2023
                elementServices.createChildGroupDescription(
            "modulesSwitchesFto2023",
            FeatureCategory.CONFIG,
            "ModuleSwitchFto2023Elem",
                         true,
                         0,
                         0,
                         true,
                         85,
                         193,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleTerminalGb
                elementServices.createChildGroupDescription(
            "moduleTerminalGb",
            FeatureCategory.CONFIG,
            "ModuleTerminalFto2021Elem",
                         true,
                         0,
                         0,
                         true,
                         86,
                         194,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleVoiceCPU
                elementServices.createChildGroupDescription(
            "moduleVoiceCPU",
            FeatureCategory.CONFIG,
            "ModuleVoiceCPUElem",
                         true,
                         0,
                         0,
                         true,
                         88,
                         195,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleVoiceSwitch
                elementServices.createChildGroupDescription(
            "moduleVoiceSwitch",
            FeatureCategory.CONFIG,
            "ModuleVoiceSwitchElem",
                         true,
                         0,
                         0,
                         true,
                         89,
                         196,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // moduleVoIP
                elementServices.createChildGroupDescription(
            "moduleVoIP",
            FeatureCategory.CONFIG,
            "ModuleVoIPElem",
                         true,
                         0,
                         0,
                         true,
                         90,
                         197,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // networkVoice
                elementServices.createChildGroupDescription(
            "networkVoice",
            FeatureCategory.CONFIG,
            "NetworkVoiceElem",
                         true,
                         0,
                         0,
                         true,
                         94,
                         198,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // pmi
                elementServices.createChildGroupDescription(
            "pmi",
            FeatureCategory.CONFIG,
            "ConfigPmiElem",
                         true,
                         1,
                         1,
                         true,
                         95,
                         199,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // powerSupply
                elementServices.createChildGroupDescription(
            "powerSupply",
            FeatureCategory.CONFIG,
            "ModulePowerSupplyElem",
                         true,
                         1,
                         1,
                         false,
                         96,
                         200,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // tool
                elementServices.createChildGroupDescription(
            "tool",
            FeatureCategory.CONFIG,
            "ConfigToolElem",
                         true,
                         1,
                         1,
                         true,
                         103,
                         201,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup()),

            // visualizer
                elementServices.createChildGroupDescription(
            "visualizer",
            FeatureCategory.CONFIG,
            "ConfigVisualizerElem",
                         true,
                         1,
                         1,
                         true,
                         105,
                         202,
                (dsElementClass == null ? (dsElementClass = PanelFc2020Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup())

        };

        /** definiuje komendy do panelu */
        CommandInfo[] commandInfos = new CommandInfo[] {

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

        // Property merging starts here; the command set built just above is passed unchanged to
        // the final description. With the parent holding n properties and propertyList holding
        // none, newPropertyList gets n slots and the second arraycopy copies nothing.
        PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];     

        // Parent entries keep their positions 0 to n-1 and own entries follow from n, so positions
        // taken from the parent's list stay valid for this type.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // References are merged the same way, parent first; with referenceList empty the result
        // matches the parent's list in length and order.
        ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups go through copyFeatureList instead of a plain concatenation, because 35 of
        // this type's 38 entries overlap parent groups. The size argument counts each overriding
        // entry as replacing a parent slot: for a parent with p groups it is p + 38 - 35 = p + 3.
        ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
        List newChildGroups = copyFeatureList(
        fatherChildGroups,
        childGroupList,
        overwrittenChildGroupIndexList,
        fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);

        // The target array uses the same size expression as the call above; toArray fills it from
        // the returned list, and the cast restores the typed array the description factory takes.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

        // Combines the merged lists and the command set under the fire discipline and panel
        // category. Assigning the static field only here keeps elementTypeDescription null until
        // every part is ready, so if any step above throws, the null checks in the constructor and
        // static accessor start a fresh build on the next call.
        elementTypeDescription = elementServices.createElementTypeDescription(
          newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
          Discipline.FIRE,
          ElementCategory.PANEL,
          "PanelFc2020Elem",
          false,
          206);
        }

        /**
         * Fills empty array of values
         */
        private void initArrays() {
    // Replaces whatever arrays featureArray held with fresh ones sized by the counts above; for
    // example the child-group list is created with 109 slots, enough for list numbers up to 108.
    // Derived-property arrays are set up last, after the plain arrays exist.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
        }

   /**
    * Return object's elementTypeDescription describing elements of this element's type
    */
   public ElementTypeDescription getElementTypeDescription() {
     // Returns the shared static description. Every constructor passes through the null check in
     // the protected constructor, so any instance that finished construction sees a built
     // description here.
     return elementTypeDescription;
   }


    /**
     * Returns "element's type" description (ElementTypeDescription) object. This description
     * "holds" information about elements of this type.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static entry point for callers without an instance, also used by the add and remove
        // methods; it builds the description on first use, so asking for the type before any
        // instance exists works too.
        if (elementTypeDescription == null) createElementTypeDescription();
        return elementTypeDescription;
    }

   /**
    *  returns all super element type names of this element
    */
   public String[] getSuperElements () {
      // Hands out a fresh copy of the static name array, so a caller that changes the returned
      // array can't alter the names other callers see. The copy keeps the same length and order:
      // this class name first, then the interface and parent names.
      String [] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }




            public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
        // Reads the single member of the local test incident group by list number 106 and casts it
        // to its concrete element type; the cast throws ClassCastException if the slot holds
        // another type.
        return ((IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)featureArray.childGroupList.getSingle(PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressLocal));
            }
  
            public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
        // Same lookup for the recurring test incident group, list number 107, with the same cast
        // to its concrete type.
        return ((IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)featureArray.childGroupList.getSingle(PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRecurring));
            }
  
            public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
        // Same lookup for the remote test incident group, list number 108, the highest slot in the
        // 109-entry child-group list.
        return ((IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)featureArray.childGroupList.getSingle(PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRemote));
            }
  

            public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Fetches the group's description through the static accessor, which builds it if needed,
        // and hands it with the child to addChild; the int result is whatever addChild returns,
        // and the declared exceptions, including NotInConfigurationModeException, pass through
        // from that call.
        return addChild(child, elementTypeDescription().getChildGroupDescription(PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressLocal));
            }

  

            public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Counterpart of the add method: removal looks up the description by the same number 106,
        // so adding and removing always target the same list.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressLocal));
            }

            public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to the recurring test group, list number 107, through the same addChild path as the
        // local group.
        return addChild(child, elementTypeDescription().getChildGroupDescription(PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRecurring));
            }

  

            public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from the recurring test group, list number 107, using the same description
        // lookup as the add method above.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRecurring));
            }

            public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to the remote test group, list number 108, through the shared addChild path.
        return addChild(child, elementTypeDescription().getChildGroupDescription(PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRemote));
            }

  

            public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from the remote test group, list number 108, using the same description lookup
        // as its add method.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(PanelFc2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRemote));
            }

  
    static Class classForName (String className) { 
       try {
          // Loads the class by its fully qualified name through Class.forName, which also
          // initializes the class if that hasn't happened yet.
          return Class.forName(className);
       }
       catch (ClassNotFoundException e) {
          // The checked ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error
          // carrying the same message, so the lookup can sit inside the child-group array
          // initializer without a try block; a missing class makes the whole description build
          // fail.
          throw new java.lang.NoClassDefFoundError(e.getMessage());
       }
    }

 /** definiuje komendy do panelu */
public static interface Commands extends AutomaticDetectorTestInterface.Commands, FireNodeInterface.Commands, PanelElem.Commands {
}
}
