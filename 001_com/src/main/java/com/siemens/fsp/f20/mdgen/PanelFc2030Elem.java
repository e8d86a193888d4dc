/*
 * Defines one concrete panel element type of a metadata-driven element model, with a type
 * description shared by every instance and fixed-size per-instance feature storage. The first
 * constructor call, or the first call to the static elementTypeDescription(), builds that
 * description once. It takes the parent PanelElem description, keeps its property and reference
 * lists, merges this type's child group descriptions into the parent's, and attaches this type's
 * command list. Each public constructor then allocates the feature arrays and either fills them
 * from a map, fills them from a decode buffer, or leaves them empty. Typed accessors read, add and
 * remove the three incident child groups by their fixed positions 106 to 108 in the child group
 * list.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * The element type name is also written as string literals, in superElements and as the type name
 * passed to createElementTypeDescription, so renaming this class does not update those strings.
 */
public class PanelFc2030Elem extends PanelElem implements FireNodeInterface, AutomaticDetectorTestInterface {


    // constants for number of different properties
    private static final int INT_PROPERTIES_COUNT = 20;
    /**
     * Sizes the long property array allocated in initArrays, so any index used for a long property
     * must stay below 8.
     */
    private static final int LONG_PROPERTIES_COUNT = 8;
    /**
     * Sizes the boolean property array, so valid boolean property indices run from 0 to 10.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 11;
    /**
     * Sizes the Object property array, so valid indices run from 0 to 20 for properties stored as
     * objects.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 21;


    // number of reference descriptions and child group descriptions
    private static final int CHILD_GROUPS_COUNT = 109;
    /**
     * Position of the local incident group in the child group list. It must match both the
     * position that group gets in the merged description list and the 106 passed when its
     * description is created; otherwise getSingle, addChild and removeChild would act on a
     * different group.
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
    /**
     * Position 107 of the recurring incident group; it follows the same matching rule as position
     * 106 above.
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
    /**
     * Position 108, the last slot of the 109-entry child group list (indices 0 to 108), holds the
     * remote incident group.
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
    /**
     * Only one reference slot is allocated per instance, because createList is called with 1 for
     * the reference list.
     */
    private static final int REFERENCES_COUNT = 1;


    // names of this element and its super elements
    private static final String[] superElements = new String[]{
            "PanelFc2030Elem", "ApplicationObjectInterface", "AutomaticDetectorTestInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CloudGatewayConnectorInterface", "ConfigurationAppendixableInterface", "ControlOutputModeInterface", "EposElement", "EquipmentNumberInterface", "FC20Element", "FireNodeInterface", "PanelElem", "PanelInterface", "QbusInterface", "ReferenceableInterface"
    };


    /**
     * Holds the type description shared by all instances. It stays null until the first
     * constructor call or the first elementTypeDescription() call, and it is never rebuilt after
     * that.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Constructor is used internally for initialization, the constructor is protected instead of private
     * because extended classes should call this constructor
     */
    protected PanelFc2030Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor runs before the null check, so the parent setup is complete before
        // this type's description is built.
        super(dsElementInitializerObject);
        // Only the first construction, or a prior static call, finds null here; every later
        // instance reuses the same description.
        if (elementTypeDescription == null) {
            // Building the description calls PanelElem.elementTypeDescription(), so the parent
            // description is built first if it does not exist yet.
            createElementTypeDescription();
        }
    }


    /**
     * Creates a new element from scratch with the given properties and references
     */
    public PanelFc2030Elem(Map propertiesAndReferences) throws QuickletException {
        // The shared initializer object is passed so that each public constructor goes through the
        // protected one and its lazy description build.
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocates fresh, empty feature arrays before any value is written, so the map has
        // storage to fill.
        initArrays();

        // Fills the properties, references and child groups from the map into the arrays allocated
        // just before.
        setFields(propertiesAndReferences);
    }


    /**
     * Creates a new element decoded from the given buffer
     */
    public PanelFc2030Elem(com.siemens.fsp.quickstep.codec.DecodeData buffer) throws QuickletException {
        // As in the map constructor, the protected constructor runs first so the type description
        // exists before decoding.
        this(AbstractDsElement.dsElementInitializerObject);
        // Decoding writes into the feature arrays, so they are allocated here first.
        initArrays();

        // Restores the field values from the encoded buffer into the arrays allocated just before.
        decode(buffer);
    }


    /**
     * This constructor creates an element without fields set
     */
    public PanelFc2030Elem() throws QuickletException {
        // Produces an instance whose description is built but whose feature arrays hold only
        // default values: zeros, false and null.
        this(AbstractDsElement.dsElementInitializerObject);
        // Without this call the feature arrays would stay as the superclass left them; here they
        // are sized for this type.
        initArrays();
    }


    /**
     * ElementTypeDescription will be created by constructor call or by call of elementTypeDescription
     */
    private static void createElementTypeDescription() {
        // the following int array contains the indices of child group descriptions which are replaced
        int childGroupDescriptionsIndexListToAppend[] = new int[]{
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38
        };
        // create array with new property descriptions
        com.siemens.fsp.epos.ds.PropertyDescription[] newPropertyList = new com.siemens.fsp.epos.ds.PropertyDescription[]{
        };
        // create array with new reference descriptions
        com.siemens.fsp.epos.ds.ReferenceDescription[] newReferenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[]{
        };
        // create array with new child group descriptions
        com.siemens.fsp.epos.ds.ChildGroupDescription[] newChildGroupList = new com.siemens.fsp.epos.ds.ChildGroupDescription[]{
                AbstractDsElement.elementServices.createChildGroupDescription("area", FeatureCategory.CONFIG, "AreaElem", true, 1, 4, true, 2, 165, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("areaOther", FeatureCategory.CONFIG, "AreaOtherElem", true, 1, 1, true, 3, 166, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("commandStations", FeatureCategory.CONFIG, "VoiceStationElem", true, 0, 0, true, 11, 167, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("configCoresFrx", FeatureCategory.CONFIG, "ConfigCoreFrxElem", true, 0, 3, true, 13, 168, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("configExtinguishing", FeatureCategory.CONFIG, "ConfigExtinguishingElem", true, 0, 0, true, 14, 169, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("configProtectionTerminal", FeatureCategory.CONFIG, "ConfigProtectionTerminalElem", true, 0, 0, true, 30, 170, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("configSwitches", FeatureCategory.CONFIG, "ConfigSwitchElem", true, 0, 0, true, 34, 171, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("controlGroupAlarm", FeatureCategory.CONFIG, "ControlGroupAlarmElem", true, 0, 1, true, 38, 172, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("controlGroupExtinguishing", FeatureCategory.CONFIG, "ControlGroupExtinguishingElem", true, 0, 0, true, 40, 173, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("controlGroupReleasing", FeatureCategory.CONFIG, "ControlGroupReleasingElem", true, 0, 0, true, 41, 174, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsEvac", FeatureCategory.CONFIG, "ControlGroupEvacElem", true, 0, 50, true, 42, 175, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsFire", FeatureCategory.CONFIG, "ControlGroupFireElem", true, 0, 50, true, 43, 176, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsHvac", FeatureCategory.CONFIG, "ControlGroupHvacElem", true, 0, 50, true, 44, 177, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsOeo", FeatureCategory.CONFIG, "ControlGroupOeoElem", true, 0, 50, true, 46, 178, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsVoice", FeatureCategory.CONFIG, "ControlGroupVoiceElem", true, 0, 0, true, 48, 179, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressLocal", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", true, 1, 1, false, 106, 180, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRecurring", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", true, 1, 1, false, 107, 181, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRemote", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", true, 1, 1, false, 108, 182, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleAmplifier", FeatureCategory.CONFIG, "ModuleAmplifierElem", true, 0, 0, true, 69, 183, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleComfortDisplay", FeatureCategory.CONFIG, "ModuleComfortDisplayElem", true, 0, 0, true, 70, 184, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleCPU", FeatureCategory.CONFIG, "ModuleCPUElem", true, 1, 1, true, 71, 185, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleDact", FeatureCategory.CONFIG, "ModuleDactElem", true, 0, 0, true, 72, 186, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleIoControl", FeatureCategory.CONFIG, "ModuleInputOutputControlElem", true, 1, 1, true, 77, 187, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleMicrophone", FeatureCategory.CONFIG, "ModuleMicrophoneElem", true, 0, 0, true, 78, 188, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("modulePeriphery", FeatureCategory.CONFIG, "ModulePeripheryElem", true, 1, 1, true, 79, 189, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleReleasing", FeatureCategory.CONFIG, "ModuleReleasingElem", true, 0, 0, true, 80, 190, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleRingSwitch", FeatureCategory.CONFIG, "ModuleRingSwitchBaseElem", true, 0, 1, true, 81, 191, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("modulesCardCage", FeatureCategory.CONFIG, "ModuleCardCageElem", true, 0, 3, true, 82, 192, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("modulesMXL", FeatureCategory.CONFIG, "ModuleMXLFcl2004Elem", true, 0, 0, true, 84, 193, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("modulesSwitchesFto2023", FeatureCategory.CONFIG, "ModuleSwitchFto2023Elem", true, 0, 0, true, 85, 194, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleTerminalGb", FeatureCategory.CONFIG, "ModuleTerminalFto2021Elem", true, 0, 0, true, 86, 195, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleVoiceCPU", FeatureCategory.CONFIG, "ModuleVoiceCPUElem", true, 0, 0, true, 88, 196, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleVoiceSwitch", FeatureCategory.CONFIG, "ModuleVoiceSwitchElem", true, 0, 0, true, 89, 197, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("moduleVoIP", FeatureCategory.CONFIG, "ModuleVoIPElem", true, 0, 0, true, 90, 198, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("networkVoice", FeatureCategory.CONFIG, "NetworkVoiceElem", true, 0, 0, true, 94, 199, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("pmi", FeatureCategory.CONFIG, "ConfigPmiElem", true, 1, 1, true, 95, 200, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("powerSupply", FeatureCategory.CONFIG, "ModulePowerSupplyElem", true, 1, 1, false, 96, 201, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("tool", FeatureCategory.CONFIG, "ConfigToolElem", true, 1, 1, true, 103, 202, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("visualizer", FeatureCategory.CONFIG, "ConfigVisualizerElem", true, 1, 1, true, 105, 203, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup())
        };
        // create array with new command descriptions
        com.siemens.fsp.epos.tl.CommandInfo[] newCommandList = new com.siemens.fsp.epos.tl.CommandInfo[]{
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
                CommandPoolImpl.rqUpdateIncompatibleFirmware};

        // merge with ElementTypeDescription of predecessor
        com.siemens.fsp.epos.ds.PropertyDescription[] tempPropertyList = PanelElem.elementTypeDescription().getPropertyList();
        // The merged array is sized for the parent properties plus the new ones. The new property
        // list is empty here, so the result has the same length as the parent list, in the same
        // order.
        com.siemens.fsp.epos.ds.PropertyDescription[] mergedPropertyList = new com.siemens.fsp.epos.ds.PropertyDescription[tempPropertyList.length + newPropertyList.length];

        // Parent properties keep their original positions, so the property indices inherited from
        // PanelElem stay valid in this type.
        System.arraycopy(tempPropertyList, 0, mergedPropertyList, 0, tempPropertyList.length);
        // Appends the new properties after the parent ones. With an empty new list this copies
        // nothing.
        System.arraycopy(newPropertyList, 0, mergedPropertyList, tempPropertyList.length, newPropertyList.length);
        // This calls the parent's static accessor again rather than reusing an earlier result.
        // That call returns the parent description once it has been built.
        com.siemens.fsp.epos.ds.ReferenceDescription[] tempReferenceList = PanelElem.elementTypeDescription().getReferenceList();
        // The merged reference array likewise equals the parent list in length and order, because
        // newReferenceList is empty.
        com.siemens.fsp.epos.ds.ReferenceDescription[] mergedReferenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[tempReferenceList.length + newReferenceList.length];

        // Inherited reference positions are unchanged, so index-based access from PanelElem still
        // matches the merged list.
        System.arraycopy(tempReferenceList, 0, mergedReferenceList, 0, tempReferenceList.length);
        // Copies no elements, because there are no new references.
        System.arraycopy(newReferenceList, 0, mergedReferenceList, tempReferenceList.length, newReferenceList.length);
        // The parent's child groups are the base into which this type's 39 child group
        // descriptions are merged.
        com.siemens.fsp.epos.ds.ChildGroupDescription[] tempChildGroupList = PanelElem.elementTypeDescription().getChildGroupList();
        // The target size is the parent count plus the 39 new entries minus the 36 listed
        // positions, that is, parent count plus 3. The index list skips new-list positions 15 to
        // 17, which hold the three incident groups, so those three are the entries that grow the
        // list. If the parent has 106 groups, the result is 109, which matches CHILD_GROUPS_COUNT
        // and positions 106 to 108.
        List tempList = AbstractDsElement.copyFeatureList(tempChildGroupList, newChildGroupList, childGroupDescriptionsIndexListToAppend, tempChildGroupList.length + newChildGroupList.length - childGroupDescriptionsIndexListToAppend.length);
        // toArray is given an array of exactly the computed length, so the result array holds the
        // merged descriptions with no extra slots if the list size matches that length.
        com.siemens.fsp.epos.ds.ChildGroupDescription[] mergedChildGroupList = (com.siemens.fsp.epos.ds.ChildGroupDescription[]) tempList.toArray(new com.siemens.fsp.epos.ds.ChildGroupDescription[tempChildGroupList.length + newChildGroupList.length - childGroupDescriptionsIndexListToAppend.length]);

        // create new ElementTypeDescription
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(mergedPropertyList, // PropertyDescription[] propertyList
                mergedReferenceList, // ReferenceDescription[] referenceList
                mergedChildGroupList, // ChildGroupDescription[] childGroupList
                newCommandList, // CommandInfo[] commandList
                Discipline.FIRE, // Discipline discipline
                ElementCategory.PANEL, // ElementCategory elementCategory
                "PanelFc2030Elem", // String elementType
                false, // boolean abstractElement
                207); // int modelTypeIdentifier
    }


    /**
     * Initialize feature arrays
     */
    private void initArrays() {
        // A new int array of 20 zeros replaces whatever the superclass constructor placed in
        // featureArray, so this call must come before any field is set.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        // Eight long slots, all starting at 0.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        // Eleven boolean slots, all starting at false.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        // Twenty-one Object slots, all starting at null until they are set or decoded.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Creates 109 child group slots, so the positions 106 to 108 used by the incident
        // accessors lie inside the list.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // A single reference slot, matching REFERENCES_COUNT.
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // initialize arrays needed for derived properties in extending elements
        initDerivedPropertiesArrays();
    }


    /**
     * Returns an ElementTypeDescription object which contains the element specific meta data
     *
     * @return ElementTypeDescription for this element
     */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description rather than a per-instance copy. It is non-null
        // for any constructed instance, because every constructor path builds it.
        return elementTypeDescription;
    }


    /**
     * Returns an ElementTypeDescription object which contains the element specific meta data.
     * This method could be used instead of getElementTypeDescription, to tag the method as static,
     * so it would be possible to call this method also before any element of the type was created
     *
     * @return ElementTypeDescription for this element
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        // Lets callers get the metadata before any instance exists; the first such call builds it
        // exactly as a constructor would.
        if (elementTypeDescription == null) {
            // Building here means a later constructor finds the field already set and skips the
            // build.
            createElementTypeDescription();
        }
        // Every caller receives the same shared description object.
        return elementTypeDescription;
    }


    /**
     * Returns the names of the super elements
     *
     * @return array with the super element names
     */
    public String[] getSuperElements() {
        // A new array is created for each call, so callers can change their copy without altering
        // the static list of 18 names.
        String[] arrayToReturn = new String[superElements.length];
        // Copies the full name list in order, starting with this type's own name and followed by
        // the other 17 names.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        // Returns the copy, never the static superElements array itself.
        return arrayToReturn;
    }


    /**
     * Get single mandatory child defined by reference id incidentAutomaticDetectorTestInProgressLocal
     *
     * @return the single child defined by reference id incidentAutomaticDetectorTestInProgressLocal
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
        // Reads slot 106 of the instance's child group list. The cast throws ClassCastException if
        // that slot holds an element of another class.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem) featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal);
    }


    /**
     * Get single mandatory child defined by reference id incidentAutomaticDetectorTestInProgressRecurring
     *
     * @return the single child defined by reference id incidentAutomaticDetectorTestInProgressRecurring
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
        // Same single-child read as for the local group, but at slot 107, cast to the recurring
        // incident element type.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem) featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring);
    }


    /**
     * Get single mandatory child defined by reference id incidentAutomaticDetectorTestInProgressRemote
     *
     * @return the single child defined by reference id incidentAutomaticDetectorTestInProgressRemote
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
        // Reads slot 108 and casts it to the remote incident element type.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem) featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote);
    }


    /**
     * Add an IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem object to child group
     * incidentAutomaticDetectorTestInProgressLocal
     *
     * @param child new child to be added
     */
    public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // The group description comes from the static accessor, so adding works even if it is the
        // first use of the type description. The declared exceptions cover a child of the wrong
        // type, an invalid argument, and a model that is not in configuration mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
    }


    /**
     * Remove an IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem object from childgroup
     * incidentAutomaticDetectorTestInProgressLocal
     *
     * @param child the child to be removed
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Removal uses the same description lookup as addition, so both always act on group 106.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
    }


    /**
     * Add an IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem object to child group
     * incidentAutomaticDetectorTestInProgressRecurring
     *
     * @param child new child to be added
     */
    public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Adds to group 107 through the same path as the local variant, with the same declared
        // exceptions.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    }


    /**
     * Remove an IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem object from childgroup
     * incidentAutomaticDetectorTestInProgressRecurring
     *
     * @param child the child to be removed
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Removes from group 107 through the same description lookup used for adding to it.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    }


    /**
     * Add an IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem object to child group
     * incidentAutomaticDetectorTestInProgressRemote
     *
     * @param child new child to be added
     */
    public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Adds to group 108, the last slot of the child group list.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
    }


    /**
     * Remove an IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem object from childgroup
     * incidentAutomaticDetectorTestInProgressRemote
     *
     * @param child the child to be removed
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Removes from group 108 through the same description lookup used by its add method.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
    }


    // Utility Methods
    // lazily resolved DsElement class used for the child group descriptions
    static Class dsElementClass;

    /**
     * Loads a class by its fully qualified name. It is used by the ternaries in
     * createElementTypeDescription, which call it only while dsElementClass is null and store the
     * result, so later descriptions reuse the loaded class.
     */
    static Class classForName(String className) {
        // Class.forName throws a checked exception, which the static builder cannot declare, so it
        // is caught here.
        try {
            // Loads and initializes the named class through the caller's class loader.
            return Class.forName(className);
        } catch (ClassNotFoundException excException) {
            // Rethrows the failure as an unchecked Error that keeps only the message. A missing
            // class therefore makes the description build fail instead of leaving dsElementClass
            // null.
            throw new NoClassDefFoundError(excException.getMessage());
        }
    }


    /**
     * Interface containing the command IDs that concerns this element and all elements up the inheritance tree
     */
    public interface Commands

            extends com.siemens.fsp.f20.mdgen.AutomaticDetectorTestInterface.Commands, FireNodeInterface.Commands, com.siemens.fsp.f20.mdgen.PanelElem.Commands {
    }
}
