/*
 * Describes one panel element type of a fire-discipline configuration model and holds one
 * instance's feature data in arrays inherited from PanelElem. A single static
 * ElementTypeDescription is built lazily, on the first constructor call or the first call of
 * elementTypeDescription(). It is built by copying the parent PanelElem description, appending
 * this type's entries and replacing part of the parent's child groups. Each public constructor
 * first runs the protected constructor, then sizes the feature arrays, and only then fills them
 * from a map or a decoded buffer, or leaves them empty. Typed accessors for three incident child
 * groups read and change the shared childGroupList through fixed indices that must agree with the
 * description.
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
 * The class adds no properties or references of its own. Its type-specific content is its child
 * group layout, its command list and the typed access to three incident groups.
 */
public class PanelFc2040Elem extends PanelElem implements FireNodeInterface, AutomaticDetectorTestInterface 
{
	
	
	/**
	 * Array sizes that initArrays allocates for each instance; any index used into these arrays
	 * must stay below the matching count, or Java raises ArrayIndexOutOfBoundsException.
	 */
	private static final int INT_PROPERTIES_COUNT = 20; 	
	private static final int LONG_PROPERTIES_COUNT = 8; 	
	private static final int BOOLEAN_PROPERTIES_COUNT = 11; 	
	private static final int OBJECT_PROPERTIES_COUNT = 21; 	
	/**
	 * Slots in the per-instance child group list; the indices 106 to 108 below are the last three
	 * of these 109 slots.
	 */
	private static final int CHILD_GROUPS_COUNT = 109; 	



		/**
		 * Index of the local incident group. The same value 106 appears in that group's entry of
		 * childGroupList in createElementTypeDescription. The getter, adder and remover use it
		 * both for getSingle and for getChildGroupDescription, so both places must change
		 * together.
		 */
		protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
       

		/**
		 * Index of the recurring incident group, kept in step with its description entry (value
		 * 107) in the same way as the local one.
		 */
		protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
       

		/**
		 * Index of the remote incident group, 108, the highest slot below CHILD_GROUPS_COUNT of
		 * 109.
		 */
		protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
       

	/**
	 * One reference slot per instance; the merged reference list in createElementTypeDescription
	 * holds only the parent's references, since this type's own referenceList is empty.
	 */
	private static final int REFERENCES_COUNT = 1; 	

					/**
					 * Names returned by getSuperElements: this type first, then the types and
					 * interfaces it descends from in alphabetical order; the array is private and
					 * is only handed out as a copy.
					 */
					private static final String[] superElements = 
	{
		"PanelFc2040Elem",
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
	 * Shared by all instances and filled once by createElementTypeDescription. Null means not
	 * built yet, which both the protected constructor and elementTypeDescription() check before
	 * use.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every public constructor delegates here first, so the type description exists before any
	 * instance array is allocated or filled.
	 */
	protected PanelFc2040Elem( DsElementInitializerObject dsElementInitializerObject ) 
	{
		super( dsElementInitializerObject );
		// The null check makes creation happen once per loaded class; later constructions reuse
		// the stored description.
		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}
	}

	/**
	 * Builds an instance from a map of property and reference values. initArrays runs before
	 * setFields so that the values have slots of this type's sizes to land in.
	 */
	public PanelFc2040Elem( Map propertiesAndReferences ) throws QuickletException 
	{
		this(dsElementInitializerObject);
		this.initArrays();
		this.setFields( propertiesAndReferences );
	}

	/**
	 * Builds an instance by decoding a buffer, with decode running only after initArrays has sized
	 * the arrays. A QuickletException thrown by decode ends the constructor, so no instance is
	 * returned.
	 */
	public PanelFc2040Elem( DecodeData buffer ) throws QuickletException 
	{
		this(dsElementInitializerObject);
		this.initArrays();
		this.decode(buffer);
	}

	/**
	 * Builds an empty instance: the arrays are allocated and the primitive and object arrays hold
	 * Java defaults (0, false, null).
	 */
	public PanelFc2040Elem() throws QuickletException 
	{
		this(dsElementInitializerObject);
		this.initArrays(); 
	}

  /**
   * Merges the parent description with this type's additions and stores the result in the static
   * field; it runs from the protected constructor or the static accessor whenever that field is
   * still null.
   */
  private static void createElementTypeDescription()
  {
	// indices of the father's child groups that are replaced by entries of childGroupList
	int[] overwrittenChildGroupIndexList = 
	{
		0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
		17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37,
	};

	// Empty, so the merged property list below is a plain copy of the parent's.
	PropertyDescription[] propertyList = new PropertyDescription[]	{
	};

	// Empty as well, so the merged reference list equals the parent's.
	ReferenceDescription[] referenceList = new ReferenceDescription[]	{
	};

	// Holds 38 entries, all in the CONFIG category. The three incident entries, at positions 14 to
	// 16, carry the values 106, 107 and 108 that the index constants use. Each entry resolves the
	// DsElement class through the dsElementClass cache: the first evaluation that finds it null
	// fills it, and later entries reuse it.
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[]	{
		elementServices.createChildGroupDescription("area", FeatureCategory.CONFIG, "AreaElem", true, 1, 5, true, 2, 165, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("areaOther", FeatureCategory.CONFIG, "AreaOtherElem", true, 1, 1, true, 3, 166, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("commandStations", FeatureCategory.CONFIG, "VoiceStationElem", true, 0, 0, true, 11, 167, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("configCoresFrx", FeatureCategory.CONFIG, "ConfigCoreFrxElem", true, 0, 2, true, 13, 168, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("configExtinguishing", FeatureCategory.CONFIG, "ConfigExtinguishingElem", true, 0, 6, true, 14, 169, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("configProtectionTerminal", FeatureCategory.CONFIG, "ConfigProtectionTerminalElem", true, 0, 0, true, 30, 170, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("configSwitches", FeatureCategory.CONFIG, "ConfigSwitchElem", true, 0, 0, true, 34, 171, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("controlGroupAlarm", FeatureCategory.CONFIG, "ControlGroupAlarmElem", true, 0, 1, true, 38, 172, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("controlGroupReleasing", FeatureCategory.CONFIG, "ControlGroupReleasingElem", true, 0, 0, true, 41, 173, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("controlGroupsEvac", FeatureCategory.CONFIG, "ControlGroupEvacElem", true, 0, 100, true, 42, 174, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("controlGroupsFire", FeatureCategory.CONFIG, "ControlGroupFireElem", true, 0, 100, true, 43, 175, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("controlGroupsHvac", FeatureCategory.CONFIG, "ControlGroupHvacElem", true, 0, 100, true, 44, 176, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("controlGroupsOeo", FeatureCategory.CONFIG, "ControlGroupOeoElem", true, 0, 100, true, 46, 177, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("controlGroupsVoice", FeatureCategory.CONFIG, "ControlGroupVoiceElem", true, 0, 0, true, 48, 178, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressLocal", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", true, 1, 1, false, 106, 179, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRecurring", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", true, 1, 1, false, 107, 180, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRemote", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", true, 1, 1, false, 108, 181, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleAmplifier", FeatureCategory.CONFIG, "ModuleAmplifierElem", true, 0, 0, true, 69, 182, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleComfortDisplay", FeatureCategory.CONFIG, "ModuleComfortDisplayElem", true, 0, 0, true, 70, 183, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleCPU", FeatureCategory.CONFIG, "ModuleCPUElem", true, 1, 1, true, 71, 184, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleDact", FeatureCategory.CONFIG, "ModuleDactElem", true, 0, 0, true, 72, 185, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleIoControl", FeatureCategory.CONFIG, "ModuleInputOutputControlElem", true, 1, 1, true, 77, 186, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleMicrophone", FeatureCategory.CONFIG, "ModuleMicrophoneElem", true, 0, 0, true, 78, 187, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("modulePeriphery", FeatureCategory.CONFIG, "ModulePeripheryElem", true, 1, 1, true, 79, 188, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleReleasing", FeatureCategory.CONFIG, "ModuleReleasingElem", true, 0, 0, true, 80, 189, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleRingSwitch", FeatureCategory.CONFIG, "ModuleRingSwitchBaseElem", true, 0, 1, true, 81, 190, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("modulesCardCage", FeatureCategory.CONFIG, "ModuleCardCageElem", true, 0, 3, true, 82, 191, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("modulesMXL", FeatureCategory.CONFIG, "ModuleMXLFcl2004Elem", true, 0, 0, true, 84, 192, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("modulesSwitchesFto2023", FeatureCategory.CONFIG, "ModuleSwitchFto2023Elem", true, 0, 0, true, 85, 193, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleTerminalGb", FeatureCategory.CONFIG, "ModuleTerminalFto2021Elem", true, 0, 0, true, 86, 194, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleVoiceCPU", FeatureCategory.CONFIG, "ModuleVoiceCPUElem", true, 0, 0, true, 88, 195, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleVoiceSwitch", FeatureCategory.CONFIG, "ModuleVoiceSwitchElem", true, 0, 0, true, 89, 196, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("moduleVoIP", FeatureCategory.CONFIG, "ModuleVoIPElem", true, 0, 0, true, 90, 197, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("networkVoice", FeatureCategory.CONFIG, "NetworkVoiceElem", true, 0, 0, true, 94, 198, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("pmi", FeatureCategory.CONFIG, "ConfigPmiElem", true, 1, 1, true, 95, 199, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("powerSupply", FeatureCategory.CONFIG, "ModulePowerSupplyElem", true, 1, 1, false, 96, 200, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("tool", FeatureCategory.CONFIG, "ConfigToolElem", true, 1, 1, true, 103, 201, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
		elementServices.createChildGroupDescription("visualizer", FeatureCategory.CONFIG, "ConfigVisualizerElem", true, 1, 1, true, 105, 202, 
			dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup()),
	};

	// Lists the 32 commands this type accepts, taken from CommandPoolImpl in alphabetical order
	// and passed unchanged into the type description.
	CommandInfo[] commandInfos = new CommandInfo[]	{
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

	// All three parent lists come from PanelElem.elementTypeDescription(), so the parent
	// description is obtained before this one is finished.
	PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
	// Parent properties fill the front of the new array and this type's properties follow. With
	// propertyList empty, the length equals the parent's and the second arraycopy copies nothing.
	PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
	System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
	System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

	ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
	// Same layout for references: parent entries first, then this type's own, here none.
	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
	// Size arithmetic: parent count plus 38 new entries minus 35 overwritten indices, so the
	// merged list is three longer than the parent's. For example, a parent with 106 groups yields
	// 109, the value of CHILD_GROUPS_COUNT. The 35 indices 0 to 13 and 17 to 37 leave out exactly
	// 14, 15 and 16, the positions of the three incident entries in childGroupList.
	List newChildGroups = copyFeatureList(
		fatherChildGroups,
		childGroupList,
		overwrittenChildGroupIndexList,
		fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
	// The array given to toArray has the same computed length as the size passed to
	// copyFeatureList. When the list has exactly that size, toArray fills this array; otherwise it
	// allocates one of the list's size.
	ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

	// Stores the finished description in the static field under the type name "PanelFc2040Elem"
	// with discipline FIRE and category PANEL. This assignment is what stops later null checks
	// from rebuilding it.
	elementTypeDescription = elementServices.createElementTypeDescription(
		newPropertyList,
		newReferenceList, 
		newChildGroupList, 
		commandInfos, 
		Discipline.FIRE,
		ElementCategory.PANEL,
		"PanelFc2040Elem", 
		false,
		206
		);

  }
																								

	/**
	 * Gives featureArray fresh arrays for this instance, sized by the count constants, then calls
	 * initDerivedPropertiesArrays. Each public constructor calls it once, right after the
	 * protected constructor.
	 */
	private void initArrays() 
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];  
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

  		this.initDerivedPropertiesArrays();
	}
	
	/** 
	 *  Provides information about this Element type.
	 *
	 *  @return the describing object of the current Element type
	 */
	public ElementTypeDescription getElementTypeDescription() 
	{
		// Reads the static field without building it. Every instance has passed through the
		// protected constructor, so for a constructed instance the field is already set.
		return elementTypeDescription;
	}

	/** 
	 *  Provides information about this Element type, creating it on first use.
	 *
	 *  @return the describing object of the current Element type
	 */
	public static ElementTypeDescription elementTypeDescription() 
	{
		// Static entry usable before any instance exists; the add and remove methods below also go
		// through it to look up group descriptions.
		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		// Returns a fresh copy so callers cannot alter the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}	
	
		// childGroup "incidentAutomaticDetectorTestInProgressLocal" to class "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem"
	public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal()
	{
		// Reads slot 106 of this instance's childGroupList through getSingle and casts the result
		// to the local incident element class.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)(featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}
		// childGroup "incidentAutomaticDetectorTestInProgressRecurring" to class "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem"
	public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring()
	{
		// Same pattern as the local getter, reading slot 107.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)(featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}
		// childGroup "incidentAutomaticDetectorTestInProgressRemote" to class "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem"
	public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote()
	{
		// Same pattern again, reading slot 108.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)(featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}
		// childGroup "incidentAutomaticDetectorTestInProgressLocal" to class "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem"
	public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) 
  	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Looks up the local group's description in the static type description and hands it, with
		// the child, to addChild, whose int result is returned unchanged. The declared exceptions,
		// including NotInConfigurationModeException, are part of this method's contract toward
		// callers.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}
		// childGroup "incidentAutomaticDetectorTestInProgressLocal" to class "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem"
	public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) 
  	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Mirrors the adder, passing the same group description for index 106 to removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}
		// childGroup "incidentAutomaticDetectorTestInProgressRecurring" to class "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem"
	public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) 
  	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Adder for the recurring group, using index 107 for the description lookup.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}
		// childGroup "incidentAutomaticDetectorTestInProgressRecurring" to class "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem"
	public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) 
  	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Remover for the recurring group, using the same index 107.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}
		// childGroup "incidentAutomaticDetectorTestInProgressRemote" to class "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem"
	public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) 
  	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Adder for the remote group, using index 108 for the description lookup.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}
		// childGroup "incidentAutomaticDetectorTestInProgressRemote" to class "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem"
	public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) 
  	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Remover for the remote group, using the same index 108.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}
		

	/**
	 * Combines the command interfaces of the two implemented interfaces and of the parent, and
	 * adds no members of its own.
	 */
	public interface Commands 
		extends 
			AutomaticDetectorTestInterface.Commands, 
			FireNodeInterface.Commands, 
			PanelElem.Commands
	{
	}

	/**
	 * Filled on first use by the child group entries in createElementTypeDescription and reused
	 * afterwards. It is static and package-visible, so it is shared by all instances.
	 */
	static Class dsElementClass; // cache for the DsElement class
	/**
	 * Wraps Class.forName so the lookup can sit inside an expression. The checked
	 * ClassNotFoundException becomes an unchecked NoClassDefFoundError carrying the same message,
	 * so createElementTypeDescription needs no throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
			}
  	}
		
		
}
