/*
 * Defines one panel element type of a configuration data model. It keeps a single static type
 * description, built on first use, that merges the parent panel type's property, reference and
 * child group lists with this type's own child groups and command list. Every public constructor
 * chains to the protected one, which makes sure the description exists, and then sizes the
 * per-instance feature arrays; these arrays are then filled from a map, from a decode buffer, or
 * left at their defaults. Three incident child groups at fixed indices 106–108 get typed getters
 * plus add and remove methods, which all look up the matching child group description and delegate
 * to the inherited addChild and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

/* TYPES */

public class PanelFc0924Elem extends PanelElem implements FireNodeInterface, TroubleAlarmDependencySourceInterface, AutomaticDetectorTestInterface

{

	/* CONSTANTS */

	private static final int INT_PROPERTIES_COUNT = 20;
	/**
	 * Per-instance array sizes used by initArrays; each index any property accessor uses for this
	 * type must stay below its count, here 8 longs.
	 */
	private static final int LONG_PROPERTIES_COUNT = 8;
	/**
	 * Size of the boolean property array; Java fills it with false until values are set or
	 * decoded.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 11;
	/**
	 * Size of the object property array; its slots start as null until set from the map or the
	 * buffer.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 21;
	/**
	 * Size of the instance child group list; 109 leaves room for the highest child group index
	 * used here, 108, so any new group index must stay below this count or the count must grow.
	 */
	private static final int CHILD_GROUPS_COUNT = 109;
	
	/**
	 * Index of this child group in the instance list; it equals the eighth argument given for
	 * childGroupList[25], so the two must be changed together.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
	/**
	 * Matches the eighth argument of childGroupList[26]; the Recurring getter, add and remove
	 * methods all go through this index.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
	/**
	 * Matches the eighth argument of childGroupList[27] and is the highest index in use, one below
	 * CHILD_GROUPS_COUNT.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
	
	/**
	 * One reference slot per instance, although createElementTypeDescription adds no reference
	 * descriptions of its own, so any references come from the parent's list.
	 */
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Nineteen type names this element answers to: its own name first, then the rest in
	 * alphabetical order, including PanelElem and the three interfaces the class implements;
	 * getSuperElements hands out copies of it.
	 */
	private static final String[] superElements =
    {"PanelFc0924Elem", "ApplicationObjectInterface", "AutomaticDetectorTestInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CloudGatewayConnectorInterface", "ConfigurationAppendixableInterface", "ControlOutputModeInterface", "EposElement", "EquipmentNumberInterface", "FC20Element", "FireNodeInterface", "PanelElem", "PanelInterface", "QbusInterface", "ReferenceableInterface", "TroubleAlarmDependencySourceInterface"};

	/* FIELDS */

	private static ElementTypeDescription elementTypeDescription = null;

	/* METHODS */

	/* constructor */

  	protected PanelFc0924Elem (DsElementInitializerObject dseio)
  	{
  		// The parent constructor must run first, as Java requires, before the shared type
  		// description is checked.
  		super (dseio);
		
		// Lazy creation of the shared description: the first instance built triggers it and later
		// instances reuse the stored one; the static elementTypeDescription() accessor runs the
		// same check, so whichever comes first builds it.
		if (elementTypeDescription == null)
			createElementTypeDescription();

	}

  	/**
  	 * Builds an element from a map of property and reference values, after the shared type
  	 * description and the arrays are in place.
  	 */
  	public PanelFc0924Elem (Map propertiesAndReferences) throws QuickletException
  	{
  		// Chains to the protected constructor; the argument must be a static member, since Java
  		// forbids instance fields in a this(...) argument.
  		this (dsElementInitializerObject);

		// The arrays are sized before the map is applied, so stored values land in arrays whose
		// lengths match this type's counts.
		initArrays();
		// Any QuickletException raised while applying the map propagates out of the constructor,
		// so no element is returned.
		setFields (propertiesAndReferences);

	}

	/**
	 * Builds an element by decoding a buffer, in the same order as the map constructor: type
	 * description, then arrays, then content.
	 */
	public PanelFc0924Elem (DecodeData buffer) throws QuickletException
  	{
  		// Same chaining as the map constructor, which guarantees the static description exists
  		// before decoding.
  		this (dsElementInitializerObject);

		// Decoding writes into the feature arrays, so they have to be allocated first.
		initArrays();
		// A QuickletException from decoding leaves the constructor and the half-built element is
		// discarded.
		decode (buffer);

	}

	/**
	 * Builds an empty element: numeric arrays hold zeros, boolean arrays false and object slots
	 * null, as Java initialises new arrays.
	 */
	public PanelFc0924Elem() throws QuickletException
  	{

  		// Chains to the protected constructor so the shared description is created even when no
  		// content is supplied.
  		this (dsElementInitializerObject);

		// Only sizes the arrays; no content is filled in.
		initArrays();
	}

  	/**
  	 * Assembles the shared type description: this type adds no properties or references, 49 child
  	 * group descriptions and a command list, then merges them with the parent panel type's lists
  	 * and stores the result in the static field.
  	 */
  	private static void createElementTypeDescription()
  	{
  		
// Names every local child group entry except 25, 26 and 27 (46 of 49 entries); its length is
// subtracted from the merged size below, so adding or dropping an index changes the final list
// length.
int [] overwrittenChildGroupIndexList = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48};
  		  
		// Empty on purpose here: the merged property list therefore has exactly the parent's
		// entries, in the parent's order.
		PropertyDescription[] propertyList = new PropertyDescription[0];

		// No own reference descriptions, so the merged reference list repeats the parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// 49 slots, filled one by one below; every entry uses the CONFIG category, DsElement.class
		// and the shared child group codec, and its ninth argument runs 165 + slot, from 165 at
		// slot 0 to 213 at slot 48.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription [49];

    	/* Child AreaElem */
    	
    	childGroupList [0] = AbstractDsElement.elementServices.createChildGroupDescription (
			"area",
			FeatureCategory.CONFIG,
			"AreaElem",
			true,
			1,
			4,
			true,
			2,
			165,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child AreaOtherElem */
    	
    	childGroupList [1] = AbstractDsElement.elementServices.createChildGroupDescription (
			"areaOther",
			FeatureCategory.CONFIG,
			"AreaOtherElem",
			true,
			1,
			1,
			true,
			3,
			166,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child VoiceStationElem */
    	
    	childGroupList [2] = AbstractDsElement.elementServices.createChildGroupDescription (
			"commandStations",
			FeatureCategory.CONFIG,
			"VoiceStationElem",
			true,
			0,
			0,
			true,
			11,
			167,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigCerloopElem */
    	
    	childGroupList [3] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configCerloop",
			FeatureCategory.CONFIG,
			"ConfigCerloopElem",
			true,
			0,
			0,
			true,
			12,
			168,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigCoreFrxElem */
    	
    	childGroupList [4] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configCoresFrx",
			FeatureCategory.CONFIG,
			"ConfigCoreFrxElem",
			true,
			0,
			0,
			true,
			13,
			169,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigExtinguishingElem */
    	
    	childGroupList [5] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configExtinguishing",
			FeatureCategory.CONFIG,
			"ConfigExtinguishingElem",
			true,
			0,
			0,
			true,
			14,
			170,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigFatElem */
    	
    	childGroupList [6] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configFats",
			FeatureCategory.CONFIG,
			"ConfigFatElem",
			true,
			0,
			0,
			true,
			15,
			171,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigFbfElem */
    	
    	childGroupList [7] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configFbf",
			FeatureCategory.CONFIG,
			"ConfigFbfElem",
			true,
			0,
			0,
			true,
			16,
			172,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigFbfAtElem */
    	
    	childGroupList [8] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configFbfAt",
			FeatureCategory.CONFIG,
			"ConfigFbfAtElem",
			true,
			0,
			0,
			true,
			17,
			173,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigFsdElem */
    	
    	childGroupList [9] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configFsd",
			FeatureCategory.CONFIG,
			"ConfigFsdElem",
			true,
			0,
			0,
			true,
			20,
			174,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigFsdAdapterElem */
    	
    	childGroupList [10] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configFsdAdapter",
			FeatureCategory.CONFIG,
			"ConfigFsdAdapterElem",
			true,
			0,
			0,
			true,
			21,
			175,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigGroupEvacElem */
    	
    	childGroupList [11] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configGroupEvac",
			FeatureCategory.CONFIG,
			"ConfigGroupEvacElem",
			true,
			0,
			0,
			true,
			25,
			176,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigPagerElem */
    	
    	childGroupList [12] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configPager",
			FeatureCategory.CONFIG,
			"ConfigPagerElem",
			true,
			0,
			0,
			true,
			28,
			177,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigProtectionTerminalElem */
    	
    	childGroupList [13] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configProtectionTerminal",
			FeatureCategory.CONFIG,
			"ConfigProtectionTerminalElem",
			true,
			0,
			0,
			true,
			30,
			178,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigSttElem */
    	
    	childGroupList [14] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configStt",
			FeatureCategory.CONFIG,
			"ConfigSttElem",
			true,
			0,
			0,
			true,
			33,
			179,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigUgaElem */
    	
    	childGroupList [15] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configUgas",
			FeatureCategory.CONFIG,
			"ConfigUgaElem",
			true,
			0,
			0,
			true,
			36,
			180,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigVoiceElem */
    	
    	childGroupList [16] = AbstractDsElement.elementServices.createChildGroupDescription (
			"configVoice",
			FeatureCategory.CONFIG,
			"ConfigVoiceElem",
			true,
			0,
			0,
			true,
			37,
			181,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ControlGroupAlarmElem */
    	
    	childGroupList [17] = AbstractDsElement.elementServices.createChildGroupDescription (
			"controlGroupAlarm",
			FeatureCategory.CONFIG,
			"ControlGroupAlarmElem",
			true,
			0,
			1,
			true,
			38,
			182,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ControlGroupExtinguishingElem */
    	
    	childGroupList [18] = AbstractDsElement.elementServices.createChildGroupDescription (
			"controlGroupExtinguishing",
			FeatureCategory.CONFIG,
			"ControlGroupExtinguishingElem",
			true,
			0,
			0,
			true,
			40,
			183,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ControlGroupEvacElem */
    	
    	childGroupList [19] = AbstractDsElement.elementServices.createChildGroupDescription (
			"controlGroupsEvac",
			FeatureCategory.CONFIG,
			"ControlGroupEvacElem",
			true,
			0,
			100,
			true,
			42,
			184,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ControlGroupFireElem */
    	
    	childGroupList [20] = AbstractDsElement.elementServices.createChildGroupDescription (
			"controlGroupsFire",
			FeatureCategory.CONFIG,
			"ControlGroupFireElem",
			true,
			0,
			100,
			true,
			43,
			185,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ControlGroupHvacElem */
    	
    	childGroupList [21] = AbstractDsElement.elementServices.createChildGroupDescription (
			"controlGroupsHvac",
			FeatureCategory.CONFIG,
			"ControlGroupHvacElem",
			true,
			0,
			100,
			true,
			44,
			186,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ControlGroupOeoElem */
    	
    	childGroupList [22] = AbstractDsElement.elementServices.createChildGroupDescription (
			"controlGroupsOeo",
			FeatureCategory.CONFIG,
			"ControlGroupOeoElem",
			true,
			0,
			100,
			true,
			46,
			187,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ControlGroupProtectionElem */
    	
    	childGroupList [23] = AbstractDsElement.elementServices.createChildGroupDescription (
			"controlGroupsProtection",
			FeatureCategory.CONFIG,
			"ControlGroupProtectionElem",
			true,
			0,
			0,
			true,
			47,
			188,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ControlGroupVoiceElem */
    	
    	childGroupList [24] = AbstractDsElement.elementServices.createChildGroupDescription (
			"controlGroupsVoice",
			FeatureCategory.CONFIG,
			"ControlGroupVoiceElem",
			true,
			0,
			0,
			true,
			48,
			189,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem */
    	
    	childGroupList [25] = AbstractDsElement.elementServices.createChildGroupDescription (
			"incidentAutomaticDetectorTestInProgressLocal",
			FeatureCategory.CONFIG,
			"IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem",
			true,
			1,
			1,
			false,
			106,
			190,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem */
    	
    	childGroupList [26] = AbstractDsElement.elementServices.createChildGroupDescription (
			"incidentAutomaticDetectorTestInProgressRecurring",
			FeatureCategory.CONFIG,
			"IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem",
			true,
			1,
			1,
			false,
			107,
			191,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem */
    	
    	childGroupList [27] = AbstractDsElement.elementServices.createChildGroupDescription (
			"incidentAutomaticDetectorTestInProgressRemote",
			FeatureCategory.CONFIG,
			"IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem",
			true,
			1,
			1,
			false,
			108,
			192,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleAmplifierElem */
    	
    	childGroupList [28] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleAmplifier",
			FeatureCategory.CONFIG,
			"ModuleAmplifierElem",
			true,
			0,
			0,
			true,
			69,
			193,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleComfortDisplayElem */
    	
    	childGroupList [29] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleComfortDisplay",
			FeatureCategory.CONFIG,
			"ModuleComfortDisplayElem",
			true,
			0,
			0,
			true,
			70,
			194,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleCPUElem */
    	
    	childGroupList [30] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleCPU",
			FeatureCategory.CONFIG,
			"ModuleCPUElem",
			true,
			1,
			1,
			true,
			71,
			195,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleFbaChElem */
    	
    	childGroupList [31] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleFbaCh",
			FeatureCategory.CONFIG,
			"ModuleFbaChElem",
			true,
			0,
			0,
			true,
			76,
			196,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleInputOutputControlElem */
    	
    	childGroupList [32] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleIoControl",
			FeatureCategory.CONFIG,
			"ModuleInputOutputControlElem",
			true,
			1,
			1,
			true,
			77,
			197,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleMicrophoneElem */
    	
    	childGroupList [33] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleMicrophone",
			FeatureCategory.CONFIG,
			"ModuleMicrophoneElem",
			true,
			0,
			0,
			true,
			78,
			198,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModulePeripheryElem */
    	
    	childGroupList [34] = AbstractDsElement.elementServices.createChildGroupDescription (
			"modulePeriphery",
			FeatureCategory.CONFIG,
			"ModulePeripheryElem",
			true,
			1,
			1,
			true,
			79,
			199,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleReleasingElem */
    	
    	childGroupList [35] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleReleasing",
			FeatureCategory.CONFIG,
			"ModuleReleasingElem",
			true,
			0,
			1,
			true,
			80,
			200,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleRingSwitchBaseElem */
    	
    	childGroupList [36] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleRingSwitch",
			FeatureCategory.CONFIG,
			"ModuleRingSwitchBaseElem",
			true,
			0,
			1,
			true,
			81,
			201,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleCardCageElem */
    	
    	childGroupList [37] = AbstractDsElement.elementServices.createChildGroupDescription (
			"modulesCardCage",
			FeatureCategory.CONFIG,
			"ModuleCardCageElem",
			true,
			0,
			2,
			true,
			82,
			202,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleTerminalFto2021Elem */
    	
    	childGroupList [38] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleTerminalGb",
			FeatureCategory.CONFIG,
			"ModuleTerminalFto2021Elem",
			true,
			0,
			0,
			true,
			86,
			203,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleVdsInputOutputElem */
    	
    	childGroupList [39] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleVdsInputOutput",
			FeatureCategory.CONFIG,
			"ModuleVdsInputOutputElem",
			true,
			0,
			0,
			true,
			87,
			204,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleVoiceCPUElem */
    	
    	childGroupList [40] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleVoiceCPU",
			FeatureCategory.CONFIG,
			"ModuleVoiceCPUElem",
			true,
			0,
			0,
			true,
			88,
			205,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleVoiceSwitchElem */
    	
    	childGroupList [41] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleVoiceSwitch",
			FeatureCategory.CONFIG,
			"ModuleVoiceSwitchElem",
			true,
			0,
			0,
			true,
			89,
			206,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModuleVoIPElem */
    	
    	childGroupList [42] = AbstractDsElement.elementServices.createChildGroupDescription (
			"moduleVoIP",
			FeatureCategory.CONFIG,
			"ModuleVoIPElem",
			true,
			0,
			0,
			true,
			90,
			207,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child NetworkLegacyElem */
    	
    	childGroupList [43] = AbstractDsElement.elementServices.createChildGroupDescription (
			"networkLegacy",
			FeatureCategory.CONFIG,
			"NetworkLegacyElem",
			true,
			0,
			0,
			true,
			93,
			208,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child NetworkVoiceElem */
    	
    	childGroupList [44] = AbstractDsElement.elementServices.createChildGroupDescription (
			"networkVoice",
			FeatureCategory.CONFIG,
			"NetworkVoiceElem",
			true,
			0,
			0,
			true,
			94,
			209,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigPmiElem */
    	
    	childGroupList [45] = AbstractDsElement.elementServices.createChildGroupDescription (
			"pmi",
			FeatureCategory.CONFIG,
			"ConfigPmiElem",
			true,
			1,
			1,
			true,
			95,
			210,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ModulePowerSupplyElem */
    	
    	childGroupList [46] = AbstractDsElement.elementServices.createChildGroupDescription (
			"powerSupply",
			FeatureCategory.CONFIG,
			"ModulePowerSupplyElem",
			true,
			1,
			1,
			false,
			96,
			211,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigToolElem */
    	
    	childGroupList [47] = AbstractDsElement.elementServices.createChildGroupDescription (
			"tool",
			FeatureCategory.CONFIG,
			"ConfigToolElem",
			true,
			1,
			1,
			true,
			103,
			212,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	/* Child ConfigVisualizerElem */
    	
    	childGroupList [48] = AbstractDsElement.elementServices.createChildGroupDescription (
			"visualizer",
			FeatureCategory.CONFIG,
			"ConfigVisualizerElem",
			true,
			1,
			1,
			true,
			105,
			213,
			DsElement.class,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Commands this panel type accepts, sorted by name; the array is passed unchanged to the
		// type description below, so adding a command means adding a CommandPoolImpl entry here.
		CommandInfo[] commandInfos = {
			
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

    	// merge the list of properties
    	
		PropertyDescription [] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
		// Sized for parent plus own entries; with no own properties that is simply the parent's
		// length.
		PropertyDescription [] newPropertyList = new PropertyDescription [fatherProperties.length + propertyList.length];
			
		// Parent entries come first, so they keep their positions in the merged list.
		System.arraycopy (fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		// Appends this type's own properties after the parent's; with a zero-length source
		// System.arraycopy copies nothing.
		System.arraycopy (propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
	
		// merge the list of references
	
		ReferenceDescription [] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
		// Same merge for references: parent length plus zero own entries.
		ReferenceDescription [] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];
	
		// Parent references keep their original positions at the front.
		System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		// Appends own references after the parent's; a no-op while referenceList is empty.
		System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// merge the list of child groups
		
		ChildGroupDescription [] fatherChildGroups =  PanelElem.elementTypeDescription().getChildGroupList();

		// Child groups are merged through the shared helper rather than a plain append; the size
		// passed is parent length + 49 − 46, three more than the parent's list, for example 60 +
		// 49 − 46 = 63 if the parent had 60 groups.
		List newChildGroups = AbstractDsElement.copyFeatureList
			(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, ((fatherChildGroups.length + childGroupList.length) - overwrittenChildGroupIndexList.length));

		// The raw List needs a cast; the target array is pre-sized to the same computed length, so
		// when the list has exactly that many entries toArray fills and returns this array,
		// otherwise it returns a new one.
		ChildGroupDescription [] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription [(fatherChildGroups.length + childGroupList.length) - overwrittenChildGroupIndexList.length]);
		
		// Stores the merged description in the static field, which ends the lazy creation; the
		// discipline, category and type name passed here describe the whole element type, not a
		// single instance.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription 
    		(newPropertyList, 
	  		newReferenceList,
	  		newChildGroupList,
    		commandInfos,
    		Discipline.FIRE,
	    	ElementCategory.PANEL,
	    	"PanelFc0924Elem",
	    	false,
	    	217);
	}

  	/**
  	 * Gives each new instance its own storage: four typed property arrays, a 109-slot child group
  	 * list and a 1-slot reference list, all sized from the constants above.
  	 */
  	private void initArrays ()
  	{  		
	    // Twenty int slots; every int property index of this type must fall in 0–19.
	    featureArray.intProperties = new int [INT_PROPERTIES_COUNT];
  		// Allocated per instance, so elements never share property storage.
  		featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
  		// Boolean storage starts as all false.
  		featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
		// Object storage starts as all null.
		featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
 		// Large enough for child group index 108, the highest one the getters here read.
 		featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
		// A single reference slot, matching REFERENCES_COUNT.
		featureArray.referenceList = createList (REFERENCES_COUNT);
 
 		// Called last, after all of this type's arrays exist.
 		initDerivedPropertiesArrays ();
  	}

	/**
	 * Instance access to the shared description; no null check is needed, because every
	 * constructor passes through the protected one, which creates it.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{

		// Returns the same shared object for all instances of this type.
		return elementTypeDescription;

	}

	/**
	 * Static access usable without an instance; it builds the description on first call, which is
	 * why the add and remove methods go through it rather than the field.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Same lazy check as in the protected constructor, so the first caller, static or
		// constructor, builds the description.
		if (elementTypeDescription == null)
			createElementTypeDescription();

		// After the check the field is set, unless creation threw.
		return elementTypeDescription;

	}

	/**
	 * Returns a fresh copy of the type name list, so callers may change the result without
	 * affecting the shared static array.
	 */
	public String[] getSuperElements()
	{

		// New array of the same length, 19 entries.
		String[] arrayToReturn = new String [superElements.length];
		// Shallow copy; the String elements themselves are immutable.
		System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);

		// Each call gives a distinct array.
		return arrayToReturn;
	}

  	// ---------------------- METHODS FOR CHILDREN ----------------------

  	public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal()
  	{

  		// Reads the single child at index 106; the cast throws ClassCastException if that slot
  		// holds an element of a different class.
  		return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem) 
  			featureArray.childGroupList.getSingle (childGroup_incidentAutomaticDetectorTestInProgressLocal);
  	}

	/**
	 * Typed access to the recurring incident child stored at index 107.
	 */
	public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring()
  	{

  		// Same single-child read as the local getter, only at index 107.
  		return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem) 
  			featureArray.childGroupList.getSingle (childGroup_incidentAutomaticDetectorTestInProgressRecurring);
  	}

	/**
	 * Typed access to the remote incident child at index 108, the last slot of the 109-entry list.
	 */
	public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote()
  	{

  		// Cast applies to whatever getSingle returns for slot 108.
  		return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem) 
  			featureArray.childGroupList.getSingle (childGroup_incidentAutomaticDetectorTestInProgressRemote);
  	}

	// ---------------------- METHODS FOR CONTAINMENT ----------------------

  	public int addToIncidentAutomaticDetectorTestInProgressLocal (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{

		// Looks up the description at index 106 in the merged type description and passes it with
		// the child to the inherited addChild, which returns the int result and may throw the
		// declared exceptions.
		return addChild (child, elementTypeDescription().getChildGroupDescription (childGroup_incidentAutomaticDetectorTestInProgressLocal));

	}

	/**
	 * Removes the given child from the local incident group; it uses the same index and
	 * description lookup as the add method, so the two stay symmetric.
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressLocal (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{

		// The inherited removeChild receives the description for index 106 and supplies the
		// returned int.
		return removeChild (child, elementTypeDescription().getChildGroupDescription (childGroup_incidentAutomaticDetectorTestInProgressLocal));

	}

  	/**
  	 * Adds a child to the recurring incident group, index 107, through the inherited addChild.
  	 */
  	public int addToIncidentAutomaticDetectorTestInProgressRecurring (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{

		// Fetches the child group description through the static accessor, which also builds the
		// shared description if it does not exist yet.
		return addChild (child, elementTypeDescription().getChildGroupDescription (childGroup_incidentAutomaticDetectorTestInProgressRecurring));

	}

	/**
	 * Counterpart of the recurring add method, using the same index 107.
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressRecurring (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{

		// Delegates to removeChild with the description for index 107; the declared exceptions
		// propagate unchanged.
		return removeChild (child, elementTypeDescription().getChildGroupDescription (childGroup_incidentAutomaticDetectorTestInProgressRecurring));

	}

  	/**
  	 * Adds a child to the remote incident group at index 108.
  	 */
  	public int addToIncidentAutomaticDetectorTestInProgressRemote (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{

		// The description lookup uses the same constant as the remote getter, so both read and
		// write the same slot.
		return addChild (child, elementTypeDescription().getChildGroupDescription (childGroup_incidentAutomaticDetectorTestInProgressRemote));

	}

	/**
	 * Counterpart of the remote add method, using index 108.
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressRemote (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{

		// Delegates to removeChild and returns its int result to the caller.
		return removeChild (child, elementTypeDescription().getChildGroupDescription (childGroup_incidentAutomaticDetectorTestInProgressRemote));

	}

	/* --------- COMMANDS OF THE ELEMENT ---------- */

	public interface Commands 
	extends AutomaticDetectorTestInterface.Commands,
			FireNodeInterface.Commands,
			PanelElem.Commands,
			TroubleAlarmDependencySourceInterface.Commands
	{

	}

}
