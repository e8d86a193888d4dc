/*
 * Describes a panel element type of the FIRE discipline and gives each instance feature storage
 * sized for it. A single static ElementTypeDescription is built lazily by
 * createElementTypeDescription. That method takes the parent PanelElem description and keeps its
 * properties and references. It merges the parent's child groups with 49 local child group
 * descriptions, 46 of them tied to positions in an overwrite list and three new. Every constructor
 * first goes through the protected constructor, which ensures the description exists, then sizes
 * featureArray and fills it from a map or a decode buffer.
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
 * Declares three interfaces directly; the longer superElements array is a separate, hand-kept list
 * of type names, and the code here does not derive one from the other.
 */
public class PanelFc2050Elem extends PanelElem implements
		FireNodeInterface, TroubleAlarmDependencySourceInterface,
		AutomaticDetectorTestInterface {
	/**
	 * Per-instance slot counts read only by initArrays, each sizing a fresh array on featureArray;
	 * with 20 int slots, valid int indices run from 0 to 19, and any index outside a count fails
	 * with ArrayIndexOutOfBoundsException.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 8;
	private static final int BOOLEAN_PROPERTIES_COUNT = 11;
	private static final int OBJECT_PROPERTIES_COUNT = 21;
	/**
	 * Sized to hold every child group index this type uses; the three groups it adds take 106, 107
	 * and 108, the last three slots below 109, so any new index at 109 or above would need a
	 * larger count.
	 */
	private static final int CHILD_GROUPS_COUNT = 109;
	/**
	 * The same number 106 is written as a literal in the matching createChildGroupDescription
	 * call, and the getter and add/remove methods look the group up by this constant, so the
	 * literal and the constant must stay equal.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
	/**
	 * Like the local one, 107 matches the literal in its child group description; the three
	 * constants are consecutive and follow the order in which the three incident entries appear in
	 * childGroupList.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
	/**
	 * 108 is the highest index in use, one below CHILD_GROUPS_COUNT.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
	/**
	 * One reference slot per instance even though this type's own referenceList is empty; every
	 * reference in the description comes from the parent's list.
	 */
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Nineteen type names, the type itself first and the rest in alphabetical order; it includes
	 * ancestors such as PanelElem and EposElement as well as interfaces not named in the
	 * implements clause, and getSuperElements hands out copies so callers cannot alter this shared
	 * array.
	 */
	private static final String[] superElements = new String[] {
			"PanelFc2050Elem", "ApplicationObjectInterface",
			"AutomaticDetectorTestInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"CloudGatewayConnectorInterface", "ConfigurationAppendixableInterface",
			"ControlOutputModeInterface", "EposElement", "EquipmentNumberInterface",
			"FC20Element", "FireNodeInterface", "PanelElem", "PanelInterface",
			"QbusInterface", "ReferenceableInterface",
			"TroubleAlarmDependencySourceInterface"};
	/**
	 * Shared by every instance and null until the first constructor call or static accessor builds
	 * it; the parent's description is read separately through PanelElem.elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every public constructor delegates here, so the static description is built before any
	 * instance exists, which lets getElementTypeDescription return the field without its own
	 * check.
	 */
	protected PanelFc2050Elem(DsElementInitializerObject dsElementInitializerObject) {
		// super must be the first statement, so whatever PanelElem sets up runs before this type's
		// description is built.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	public PanelFc2050Elem(Map propertiesAndReferences)
			throws QuickletException {
		// The argument to this() may only use static members, so dsElementInitializerObject is a
		// static value shared by all constructors; after it, initArrays must run before setFields,
		// because initArrays replaces every feature array and would drop values written earlier.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public PanelFc2050Elem(DecodeData buffer) throws QuickletException {
		// Same order as the map constructor: arrays first, then decode reads feature values from
		// the buffer into them.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Creates a PanelFc2050Elem Element with default field values.
	 * @throws QuickletException 
	 */
	public PanelFc2050Elem() throws QuickletException {
		// No setFields or decode follows, so int, long and boolean slots stay 0 and false and
		// object slots stay null, apart from whatever initDerivedPropertiesArrays sets.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the shared description once: it merges the parent's lists with this type's own
	 * entries and stores the result in the static field as its final step. It is private and
	 * reached only through the null checks in the protected constructor and
	 * elementTypeDescription().
	 */
	private static void createElementTypeDescription() {
		// Forty-six positions, 0 to 24 and 28 to 48, skipping 25, 26 and 27, which are exactly the
		// positions of the three incident entries in childGroupList below. The size passed to
		// copyFeatureList is father + 49 - 46, so the merge adds three groups; with a parent list
		// of 106 groups the result would hold 109, matching CHILD_GROUPS_COUNT.
		int[] overwrittenChildGroupIndexList = new int[] {0,1,2,3,4,5,6,7,8,9,
			10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,28,29,30,31,32,33,34,
			35,36,37,38,39,40,41,42,43,44,45,46,47,48};
		// Both local lists are empty, so the property and reference lists built below are plain
		// copies of the parent's, in the parent's order.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Forty-nine entries whose order matters: the overwrite list refers to them by position,
		// so inserting or removing an entry shifts every later position. The dsElementClass
		// expression loads the class on the first entry only and reuses the cached value
		// afterwards. The three incident entries pass 106, 107 and 108 where the other entries
		// pass smaller numbers, and these equal the childGroup_ constants.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
			elementServices.createChildGroupDescription(
				"area", FeatureCategory.CONFIG,
				"AreaElem", true, 1, 4, true, 2, 
				165,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"areaOther", FeatureCategory.CONFIG,
				"AreaOtherElem", true, 1, 1, true, 3, 
				166,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"commandStations", FeatureCategory.CONFIG,
				"VoiceStationElem", true, 0, 0, true, 11, 
				167,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configCerloop", FeatureCategory.CONFIG,
				"ConfigCerloopElem", true, 0, 0, true, 12, 
				168,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configCoresFrx", FeatureCategory.CONFIG,
				"ConfigCoreFrxElem", true, 0, 0, true, 13, 
				169,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configExtinguishing", FeatureCategory.CONFIG,
				"ConfigExtinguishingElem", true, 0, 0, true, 14, 
				170,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configFats", FeatureCategory.CONFIG,
				"ConfigFatElem", true, 0, 0, true, 15, 
				171,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configFbf", FeatureCategory.CONFIG,
				"ConfigFbfElem", true, 0, 0, true, 16, 
				172,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configFbfAt", FeatureCategory.CONFIG,
				"ConfigFbfAtElem", true, 0, 0, true, 17, 
				173,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configFsd", FeatureCategory.CONFIG,
				"ConfigFsdElem", true, 0, 0, true, 20, 
				174,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configFsdAdapter", FeatureCategory.CONFIG,
				"ConfigFsdAdapterElem", true, 0, 0, true, 21, 
				175,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configGroupEvac", FeatureCategory.CONFIG,
				"ConfigGroupEvacElem", true, 0, 0, true, 25, 
				176,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configPager", FeatureCategory.CONFIG,
				"ConfigPagerElem", true, 0, 0, true, 28, 
				177,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configProtectionTerminal", FeatureCategory.CONFIG,
				"ConfigProtectionTerminalElem", true, 0, 0, true, 30, 
				178,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configStt", FeatureCategory.CONFIG,
				"ConfigSttElem", true, 0, 0, true, 33, 
				179,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configUgas", FeatureCategory.CONFIG,
				"ConfigUgaElem", true, 0, 0, true, 36, 
				180,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"configVoice", FeatureCategory.CONFIG,
				"ConfigVoiceElem", true, 0, 0, true, 37, 
				181,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"controlGroupAlarm", FeatureCategory.CONFIG,
				"ControlGroupAlarmElem", true, 0, 1, true, 38, 
				182,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"controlGroupExtinguishing", FeatureCategory.CONFIG,
				"ControlGroupExtinguishingElem", true, 0, 0, true, 40, 
				183,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"controlGroupsEvac", FeatureCategory.CONFIG,
				"ControlGroupEvacElem", true, 0, 100, true, 42, 
				184,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"controlGroupsFire", FeatureCategory.CONFIG,
				"ControlGroupFireElem", true, 0, 100, true, 43, 
				185,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"controlGroupsHvac", FeatureCategory.CONFIG,
				"ControlGroupHvacElem", true, 0, 100, true, 44, 
				186,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"controlGroupsOeo", FeatureCategory.CONFIG,
				"ControlGroupOeoElem", true, 0, 100, true, 46, 
				187,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"controlGroupsProtection", FeatureCategory.CONFIG,
				"ControlGroupProtectionElem", true, 0, 0, true, 47, 
				188,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"controlGroupsVoice", FeatureCategory.CONFIG,
				"ControlGroupVoiceElem", true, 0, 0, true, 48, 
				189,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"incidentAutomaticDetectorTestInProgressLocal", FeatureCategory.CONFIG,
				"IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", true, 1, 1, false,
				106, 190,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"incidentAutomaticDetectorTestInProgressRecurring", FeatureCategory.CONFIG,
				"IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", true, 1, 1, false,
				107, 191,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"incidentAutomaticDetectorTestInProgressRemote", FeatureCategory.CONFIG,
				"IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", true, 1, 1, false,
				108, 192,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleAmplifier", FeatureCategory.CONFIG,
				"ModuleAmplifierElem", true, 0, 0, true, 69, 
				193,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleComfortDisplay", FeatureCategory.CONFIG,
				"ModuleComfortDisplayElem", true, 0, 0, true, 70, 
				194,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleCPU", FeatureCategory.CONFIG,
				"ModuleCPUElem", true, 1, 1, true, 71, 
				195,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleFbaCh", FeatureCategory.CONFIG,
				"ModuleFbaChElem", true, 0, 0, true, 76, 
				196,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleIoControl", FeatureCategory.CONFIG,
				"ModuleInputOutputControlElem", true, 1, 1, true, 77, 
				197,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleMicrophone", FeatureCategory.CONFIG,
				"ModuleMicrophoneElem", true, 0, 0, true, 78, 
				198,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"modulePeriphery", FeatureCategory.CONFIG,
				"ModulePeripheryElem", true, 1, 1, true, 79, 
				199,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleReleasing", FeatureCategory.CONFIG,
				"ModuleReleasingElem", true, 0, 1, true, 80, 
				200,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleRingSwitch", FeatureCategory.CONFIG,
				"ModuleRingSwitchBaseElem", true, 0, 1, true, 81, 
				201,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"modulesCardCage", FeatureCategory.CONFIG,
				"ModuleCardCageElem", true, 0, 2, true, 82, 
				202,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleTerminalGb", FeatureCategory.CONFIG,
				"ModuleTerminalFto2021Elem", true, 0, 0, true, 86, 
				203,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleVdsInputOutput", FeatureCategory.CONFIG,
				"ModuleVdsInputOutputElem", true, 0, 0, true, 87, 
				204,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleVoiceCPU", FeatureCategory.CONFIG,
				"ModuleVoiceCPUElem", true, 0, 0, true, 88, 
				205,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleVoiceSwitch", FeatureCategory.CONFIG,
				"ModuleVoiceSwitchElem", true, 0, 0, true, 89, 
				206,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"moduleVoIP", FeatureCategory.CONFIG,
				"ModuleVoIPElem", true, 0, 0, true, 90, 
				207,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"networkLegacy", FeatureCategory.CONFIG,
				"NetworkLegacyElem", true, 0, 0, true, 93, 
				208,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"networkVoice", FeatureCategory.CONFIG,
				"NetworkVoiceElem", true, 0, 0, true, 94, 
				209,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"pmi", FeatureCategory.CONFIG,
				"ConfigPmiElem", true, 1, 1, true, 95, 
				210,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"powerSupply", FeatureCategory.CONFIG,
				"ModulePowerSupplyElem", true, 1, 1, false, 96, 
				211,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"tool", FeatureCategory.CONFIG,
				"ConfigToolElem", true, 1, 1, true, 103, 
				212,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription(
				"visualizer", FeatureCategory.CONFIG,
				"ConfigVisualizerElem", true, 1, 1, true, 105, 
				213,
	            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
	            elementServices.getFeatureCodecChildGroup()),
		};
		// Thirty-two commands listed in full; this method does not read commands from the parent's
		// description, so a command missing here is not in the list given to
		// createElementTypeDescription.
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
		// Parent entries come first, so a property keeps the same position here as in the parent;
		// with an empty local list the new array has exactly the parent's length.
		PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		// Copies zero elements while propertyList is empty, but any local properties added later
		// land after the parent's.
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// References are merged the same way, parent first; REFERENCES_COUNT stays 1 whatever this
		// list's length is.
		ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
	
		// Child groups are not simply appended: copyFeatureList receives the overwrite index list,
		// and the expected result size subtracts the 46 overwritten positions from the combined
		// length.
		ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
		List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		// toArray fills the pre-sized array when the list has exactly the computed size; a shorter
		// list leaves a null right after its last element, and a longer one makes toArray allocate
		// a new array, so the computed size and copyFeatureList's result must agree.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
	
		// Assigned only as the last step, after all three merged lists and the commands exist; if
		// anything before throws, such as the NoClassDefFoundError from classForName, the field
		// stays null and the next null check starts the build again. The remaining arguments are
		// passed as literals: FIRE discipline, PANEL category, the type name and two further
		// values.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.PANEL,
			"PanelFc2050Elem",
			false,
			217);
	}

	/**
	 * Gives this instance its own empty feature storage; each call discards arrays already on
	 * featureArray, so constructors run it before setFields or decode.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Child group and reference slots come from createList rather than plain arrays; the
		// getters below read them by index through getSingle.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// Called after the arrays above are assigned, so it sees this instance's new arrays rather
		// than any earlier ones.
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the field directly without the lazy check; the field is already set for any
	 * instance, because the protected constructor has built the description.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static entry point for callers without an instance; builds the shared description on first
	 * use, just as the constructor does.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Returns a fresh copy on each call, so callers may change the returned array without
	 * affecting the shared superElements or other callers.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	// ChildGroups -----------------------------------------------------------------

	public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
		// getSingle reads the slot at index 106; the cast throws ClassCastException if that slot
		// holds another type, and a null result passes through the cast unchanged.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal);	
	}

	public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
		// Same pattern at index 107, with the cast tied to the recurring incident type.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring);	
	}

	public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
		// Index 108, the last child group slot below CHILD_GROUPS_COUNT.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote);	
	}

	public int addToIncidentAutomaticDetectorTestInProgressLocal(
		IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Looks up the group's description through the static accessor, which builds it if needed,
		// and lets addChild place the child under index 106; the returned int is addChild's result
		// unchanged, and the declared NotInConfigurationModeException can reach the caller.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}

	public int removeFromIncidentAutomaticDetectorTestInProgressLocal(
		IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirror of the add method: the same description, found by the same constant, is passed to
		// removeChild, so add and remove always act on the same group.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}

	public int addToIncidentAutomaticDetectorTestInProgressRecurring(
		IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Same add path for index 107; the parameter type already restricts the child at compile
		// time, while the description passed along carries the element type name given when it was
		// created.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}

	public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(
		IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal from the recurring group, by the same index 107 that the add method uses.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}

	public int addToIncidentAutomaticDetectorTestInProgressRemote(
		IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Add path for index 108, the remote group.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}

	public int removeFromIncidentAutomaticDetectorTestInProgressRemote(
		IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal from the remote group by index 108.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}

	/**
	 * Command Class containing command names.
	 */
	public interface Commands extends 
		AutomaticDetectorTestInterface.Commands,
		FireNodeInterface.Commands,
		PanelElem.Commands,
		TroubleAlarmDependencySourceInterface.Commands {
	}

	/**
	 * Cached Class for DsElement, null until the first child group entry in
	 * createElementTypeDescription loads it; because it is static and package-private, the cache
	 * is shared by every instance and by code in the same package.
	 */
	static Class dsElementClass;
	/**
	 * Wraps Class.forName so the ternaries in the child group list need no try block: a
	 * ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Only the message of the caught exception is carried into the Error; it propagates
			// out of createElementTypeDescription before the static field is set.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
