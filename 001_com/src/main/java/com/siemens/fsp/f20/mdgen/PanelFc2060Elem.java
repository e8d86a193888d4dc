/*
 * Defines a panel element type built on PanelElem. A static ElementTypeDescription, built lazily
 * and shared by every instance, merges the parent's property, reference and child-group
 * descriptions with this type's own 39 child groups and its 32 commands. Each public constructor
 * first runs the protected constructor, which builds that description on first use. It then sizes
 * the per-instance feature arrays in initArrays, and only then fills them from a map, from a
 * decode buffer, or leaves them empty. Three incident child groups, at indexes 106 to 108, are new
 * to this type and get typed getters plus add and remove methods.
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
 * Element type that keeps its per-instance data in the inherited featureArray and its type-wide
 * metadata in the static elementTypeDescription below.
 */
public class PanelFc2060Elem extends PanelElem implements FireNodeInterface, AutomaticDetectorTestInterface {

    /**
     * Slot counts that initArrays uses to size the int, long, boolean and object property arrays
     * of each instance.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 8;
    private static final int BOOLEAN_PROPERTIES_COUNT = 11;
    private static final int OBJECT_PROPERTIES_COUNT = 21;
	/**
	 * One slot per child-group index in the merged list. With a parent list of 106 groups, the
	 * merged size is 106 + 39 - 36 = 109, and the three indexes below are the top three slots.
	 */
	private static final int CHILD_GROUPS_COUNT = 109;

    /**
     * These indexes match the index argument passed for childGroupList entries 15, 16 and 17, and
     * they address both featureArray.childGroupList and the shared description's child-group
     * lookup.
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;

    /**
     * Size of the per-instance reference list created in initArrays; this type adds no reference
     * descriptions of its own.
     */
    private static final int REFERENCES_COUNT = 1;

	/**
	 * This type's own name comes first, followed by the parent types and interfaces in
	 * alphabetical order. The array is only handed out as a copy through getSuperElements.
	 */
	private static final String[] superElements = new String[]
	{
    "PanelFc2060Elem", 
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
    "ReferenceableInterface"
	};

    /**
     * Shared by all instances and stays null until createElementTypeDescription finishes, so every
     * reader goes through a null check that triggers the build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

     /**
      * Every public constructor chains here, so the type description exists before any instance
      * methods that use it can run.
      */
     protected PanelFc2060Elem( DsElementInitializerObject featureArray) {
        super(featureArray);
        if(elementTypeDescription == null) {
           createElementTypeDescription();
        }
    }

    /**
     * Builds an instance from a map of property and reference values. The arrays must be allocated
     * by initArrays before setFields can write into them.
     */
    public PanelFc2060Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Builds an instance by decoding a buffer. It follows the same order as the map constructor:
     * allocate the arrays first, then decode into them.
     */
    public PanelFc2060Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Builds an empty instance whose arrays are allocated but not filled.
     */
    public PanelFc2060Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Assembles the merged type description in three steps: concatenate the parent's property and
     * reference lists with this type's own (both empty), merge child groups with copyFeatureList,
     * then publish the result into the static field only at the end. If any step throws, the field
     * stays null and the next caller retries the whole build.
     */
    private static void createElementTypeDescription() {

		// Positions in childGroupList that copyFeatureList treats as overwriting a parent group.
		// Positions 15, 16 and 17 are absent, so those three incident groups are added rather than
		// replacing anything, which is where the +3 in the merged size comes from.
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
			38,
		};

    	// Empty, so the merged property list below ends up holding exactly the parent's entries in
    	// the parent's order.
    	PropertyDescription[] propertyList = new PropertyDescription[0];

        // Empty as well, so the merged reference list is a plain copy of the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// Holds 39 entries: the 36 overwriting positions listed above plus the three new incident
		// groups.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[39];

        // The ternary resolves DsElement by name once and caches it in the static dsElementClass;
        // every later entry in this list reuses the cached class instead of looking it up again.
        childGroupList[0] = elementServices.createChildGroupDescription( "area", FeatureCategory.CONFIG, "AreaElem", true, 1, 8, true, 2, 165, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[1] = elementServices.createChildGroupDescription( "areaOther", FeatureCategory.CONFIG, "AreaOtherElem", true, 1, 1, true, 3, 166, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[2] = elementServices.createChildGroupDescription( "commandStations", FeatureCategory.CONFIG, "VoiceStationElem", true, 0, 0, true, 11, 167, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[3] = elementServices.createChildGroupDescription( "configCoresFrx", FeatureCategory.CONFIG, "ConfigCoreFrxElem", true, 0, 12, true, 13, 168, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[4] = elementServices.createChildGroupDescription( "configExtinguishing", FeatureCategory.CONFIG, "ConfigExtinguishingElem", true, 0, 0, true, 14, 169, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[5] = elementServices.createChildGroupDescription( "configProtectionTerminal", FeatureCategory.CONFIG, "ConfigProtectionTerminalElem", true, 0, 0, true, 30, 170, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[6] = elementServices.createChildGroupDescription( "configSwitches", FeatureCategory.CONFIG, "ConfigSwitchElem", true, 0, 0, true, 34, 171, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[7] = elementServices.createChildGroupDescription( "controlGroupAlarm", FeatureCategory.CONFIG, "ControlGroupAlarmElem", true, 0, 1, true, 38, 172, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[8] = elementServices.createChildGroupDescription( "controlGroupExtinguishing", FeatureCategory.CONFIG, "ControlGroupExtinguishingElem", true, 0, 0, true, 40, 173, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[9] = elementServices.createChildGroupDescription( "controlGroupReleasing", FeatureCategory.CONFIG, "ControlGroupReleasingElem", true, 0, 0, true, 41, 174, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[10] = elementServices.createChildGroupDescription( "controlGroupsEvac", FeatureCategory.CONFIG, "ControlGroupEvacElem", true, 0, 150, true, 42, 175, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[11] = elementServices.createChildGroupDescription( "controlGroupsFire", FeatureCategory.CONFIG, "ControlGroupFireElem", true, 0, 150, true, 43, 176, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[12] = elementServices.createChildGroupDescription( "controlGroupsHvac", FeatureCategory.CONFIG, "ControlGroupHvacElem", true, 0, 150, true, 44, 177, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[13] = elementServices.createChildGroupDescription( "controlGroupsOeo", FeatureCategory.CONFIG, "ControlGroupOeoElem", true, 0, 150, true, 46, 178, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[14] = elementServices.createChildGroupDescription( "controlGroupsVoice", FeatureCategory.CONFIG, "ControlGroupVoiceElem", true, 0, 0, true, 48, 179, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        // The three incident groups are the only new entries; each carries the 1, 1 pair that
        // matches the (1,1) cardinality stated on their getters.
        childGroupList[15] = elementServices.createChildGroupDescription( "incidentAutomaticDetectorTestInProgressLocal", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", true, 1, 1, false, 106, 180, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[16] = elementServices.createChildGroupDescription( "incidentAutomaticDetectorTestInProgressRecurring", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", true, 1, 1, false, 107, 181, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[17] = elementServices.createChildGroupDescription( "incidentAutomaticDetectorTestInProgressRemote", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", true, 1, 1, false, 108, 182, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[18] = elementServices.createChildGroupDescription( "moduleAmplifier", FeatureCategory.CONFIG, "ModuleAmplifierElem", true, 0, 0, true, 69, 183, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[19] = elementServices.createChildGroupDescription( "moduleComfortDisplay", FeatureCategory.CONFIG, "ModuleComfortDisplayElem", true, 0, 0, true, 70, 184, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[20] = elementServices.createChildGroupDescription( "moduleCPU", FeatureCategory.CONFIG, "ModuleCPUElem", true, 1, 1, true, 71, 185, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[21] = elementServices.createChildGroupDescription( "moduleDact", FeatureCategory.CONFIG, "ModuleDactElem", true, 0, 0, true, 72, 186, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[22] = elementServices.createChildGroupDescription( "moduleIoControl", FeatureCategory.CONFIG, "ModuleInputOutputControlElem", true, 1, 1, true, 77, 187, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[23] = elementServices.createChildGroupDescription( "moduleMicrophone", FeatureCategory.CONFIG, "ModuleMicrophoneElem", true, 0, 0, true, 78, 188, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[24] = elementServices.createChildGroupDescription( "modulePeriphery", FeatureCategory.CONFIG, "ModulePeripheryElem", true, 1, 1, true, 79, 189, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[25] = elementServices.createChildGroupDescription( "moduleReleasing", FeatureCategory.CONFIG, "ModuleReleasingElem", true, 0, 0, true, 80, 190, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[26] = elementServices.createChildGroupDescription( "moduleRingSwitch", FeatureCategory.CONFIG, "ModuleRingSwitchBaseElem", true, 0, 1, true, 81, 191, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[27] = elementServices.createChildGroupDescription( "modulesCardCage", FeatureCategory.CONFIG, "ModuleCardCageElem", true, 0, 12, true, 82, 192, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[28] = elementServices.createChildGroupDescription( "modulesMXL", FeatureCategory.CONFIG, "ModuleMXLFcl2004Elem", true, 0, 0, true, 84, 193, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[29] = elementServices.createChildGroupDescription( "modulesSwitchesFto2023", FeatureCategory.CONFIG, "ModuleSwitchFto2023Elem", true, 0, 0, true, 85, 194, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[30] = elementServices.createChildGroupDescription( "moduleTerminalGb", FeatureCategory.CONFIG, "ModuleTerminalFto2021Elem", true, 0, 0, true, 86, 195, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[31] = elementServices.createChildGroupDescription( "moduleVoiceCPU", FeatureCategory.CONFIG, "ModuleVoiceCPUElem", true, 0, 0, true, 88, 196, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[32] = elementServices.createChildGroupDescription( "moduleVoiceSwitch", FeatureCategory.CONFIG, "ModuleVoiceSwitchElem", true, 0, 0, true, 89, 197, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[33] = elementServices.createChildGroupDescription( "moduleVoIP", FeatureCategory.CONFIG, "ModuleVoIPElem", true, 0, 0, true, 90, 198, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[34] = elementServices.createChildGroupDescription( "networkVoice", FeatureCategory.CONFIG, "NetworkVoiceElem", true, 0, 0, true, 94, 199, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[35] = elementServices.createChildGroupDescription( "pmi", FeatureCategory.CONFIG, "ConfigPmiElem", true, 1, 1, true, 95, 200, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[36] = elementServices.createChildGroupDescription( "powerSupply", FeatureCategory.CONFIG, "ModulePowerSupplyElem", true, 1, 1, false, 96, 201, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[37] = elementServices.createChildGroupDescription( "tool", FeatureCategory.CONFIG, "ConfigToolElem", true, 1, 1, true, 103, 202, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

        childGroupList[38] = elementServices.createChildGroupDescription( "visualizer", FeatureCategory.CONFIG, "ConfigVisualizerElem", true, 1, 1, true, 105, 203, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());

		// Unlike properties, references and child groups, these commands are not merged with the
		// parent's command list here; this array alone is passed to createElementTypeDescription.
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
			CommandPoolImpl.rqUpdateIncompatibleFirmware,
		};

        // append own properties to the parent's properties
        PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
        // Parent entries are copied first, so every parent property keeps its original position
        // and this type's own entries follow after them.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // append own references to the parent's references
        ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
        // The same parent-first concatenation is applied to references, so parent reference
        // indexes stay valid in the merged list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        List newChildGroups;

        // get further parent's childGroups and overwrite parent's if necessary
        ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
        // Sizes the merged list as parent count + own count - overwritten count. For example, 106
        // parent groups + 39 own - 36 overwritten = 109, which agrees with CHILD_GROUPS_COUNT.
        newChildGroups = copyFeatureList(fatherChildGroups,childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // The target array is pre-sized with the same formula, so toArray fills it in place and
        // the cast to ChildGroupDescription[] holds.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])(newChildGroups.
            toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]));

        // Assigning the field last means other code only sees a fully merged description, never a
        // partial one.
        elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.PANEL, "PanelFc2060Elem", false, 207 );

    }

    /**
     * Replaces all six per-instance containers with fresh, empty ones sized by the counts above.
     * It must run before any code that fills them.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Creates one slot per merged child-group index, so indexes 106 to 108 used by the getters
        // fall inside the list.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs only after the base arrays above exist.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the shared description rather than a per-instance one. It is never null for a
     * constructed instance, because the protected constructor builds it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point that builds the description on demand. The add and remove methods call
     * it, and it also works without any instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a new copy on each call, so callers cannot change the shared superElements array.
     */
    public String []getSuperElements() {
        String [] arrayToReturn;
        arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    

/**
 * Returns the incidentAutomaticDetectorTestInProgressLocal of the FireNode
 * (Type: IncidentInfoSystemAutomaticDetectorTestInProgressLocal)
 * (Cardinality: (1,1))
 *
 *@return The Incident
 */
public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
	// getSingle reads the single member of the group at index 106. The cast throws
	// ClassCastException if that slot holds an element of another type.
	return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal);
}

/**
 * Returns the incidentAutomaticDetectorTestInProgressRecurring of the FireNode
 * (Type: IncidentInfoSystemAutomaticDetectorTestInProgressRecurring)
 * (Cardinality: (1,1))
 *
 *@return The Incident
 */
public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
	// Same lookup pattern as the Local getter, using index 107.
	return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring);
}

/**
 * Returns the incidentAutomaticDetectorTestInProgressRemote of the FireNode
 * (Type: IncidentInfoSystemAutomaticDetectorTestInProgressRemote)
 * (Cardinality: (1,1))
 *
 *@return The Incident
 */
public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
	// Same lookup pattern, using index 108.
	return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote);
}

    /**
     * Adds the given child to the incidentAutomaticDetectorTestInProgressLocal child group.
     */
    public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Hands the child to the inherited addChild together with the group's description from the
        // shared type description, which also builds that description if it does not exist yet.
        // The int returned by addChild is passed through unchanged.
        return super.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal) );
    }

    /**
     * Removes the given child from the incidentAutomaticDetectorTestInProgressLocal child group.
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Removal mirrors the add method: the same group description is looked up by index 106 and
        // passed to the inherited removeChild.
        return super.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal) );
    }

    /**
     * Adds the given child to the incidentAutomaticDetectorTestInProgressRecurring child group.
     */
    public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Same add pattern for the Recurring group, index 107.
        return super.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring) );
    }

    /**
     * Removes the given child from the incidentAutomaticDetectorTestInProgressRecurring child group.
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Same remove pattern for the Recurring group, index 107.
        return super.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring) );
    }

    /**
     * Adds the given child to the incidentAutomaticDetectorTestInProgressRemote child group.
     */
    public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Same add pattern for the Remote group, index 108.
        return super.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote) );
    }

    /**
     * Removes the given child from the incidentAutomaticDetectorTestInProgressRemote child group.
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws ClassCastException, IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        // Same remove pattern for the Remote group, index 108.
        return super.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote) );
    }

// DsElement class, looked up lazily by name
static Class dsElementClass;
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * inline lookups in createElementTypeDescription need no try block. The error keeps the
     * original exception's message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

	/**
	 * Gathers the command constants of the three supertypes under a single Commands name for this
	 * element type, without adding any of its own.
	 */
	public interface Commands extends FireNodeInterface.Commands, AutomaticDetectorTestInterface.Commands, PanelElem.Commands
	{		
	}
}
