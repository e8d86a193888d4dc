/*
 * Describes the panel element type PanelFt2080Elem and builds its instances. A single static
 * ElementTypeDescription is built lazily, the first time a constructor or the static
 * elementTypeDescription() needs it. It merges the PanelElem description's properties, references
 * and child groups with this type's 41 child group entries and 31 commands. Each public
 * constructor first chains to the protected one, which ensures the description exists. It then
 * sizes the featureArray slots in initArrays and only then fills them, from a property map or from
 * a DecodeData buffer. getElementTypeDescription returns the shared static description, so every
 * instance sees the same one.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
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
 * A panel element that adds no properties or references of its own; its differences from PanelElem
 * are its child group entries and its command list.
 */
public class PanelFt2080Elem extends PanelElem implements FireNodeInterface {

    /** int properties count of PanelFt2080Elem */
	private static final int INT_PROPERTIES_COUNT = 20; 

    /** long properties count of PanelFt2080Elem */
	private static final int LONG_PROPERTIES_COUNT = 8; 

    /** boolean properties count of PanelFt2080Elem */
	private static final int BOOLEAN_PROPERTIES_COUNT = 11; 

    /** object properties count of PanelFt2080Elem */
	private static final int OBJECT_PROPERTIES_COUNT = 21; 

    /** child groups count of PanelFt2080Elem */
	private static final int CHILD_GROUPS_COUNT = 106; 

	/** reference count of PanelFt2080Elem */
	private static final int REFERENCES_COUNT = 1; 

	/** names of super elements */
    private static final String[] superElements = 
    {
		"PanelFt2080Elem",
		"ApplicationObjectInterface",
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

	/** type description shared by all PanelFt2080Elem instances */
	private static ElementTypeDescription elementTypeDescription = null;

	/** cached class object of DsElement, loaded on first use */
	static Class dsElementClass;

    /**
	 * Constructs this object from the given initializer and creates the type description if not yet done.
	 * @param p initialize
	 */
    protected PanelFt2080Elem (DsElementInitializerObject p)
    {
    	// The superclass constructor runs before the type description check, as Java requires for
    	// a super call.
    	super(p);
    	// The static description is built only while the field is still null, so later instances
    	// reuse the one built by the first.
    	if(elementTypeDescription == null) {
    		createElementTypeDescription();
    	}
    }
    
    /**
     * Builds an element from a map of property and reference values; the feature arrays are
     * allocated by initArrays before setFields applies the map.
     */
    public PanelFt2080Elem (final Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
    
    /**
     * Builds an element from an encoded buffer; as with the map constructor, initArrays sizes the
     * arrays before decode reads into the element.
     */
    public PanelFt2080Elem (final DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}    
    
    /**
     * Builds an element with freshly allocated but unfilled feature arrays, using the same shared
     * initializer object as the other public constructors.
     */
    public PanelFt2080Elem () throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();

	}
    
	/**
	 * Builds the static type description from the parent PanelElem description plus this type's
	 * own child groups and commands, and stores it in elementTypeDescription. It declares no
	 * checked exception; a missing DsElement class surfaces as a NoClassDefFoundError raised by
	 * classForName.
	 */
	private static void createElementTypeDescription() {
		// Every index from 0 to 40 is listed, one for each entry of childGroupList, so all 41 new
		// child groups are marked as overwriting parent entries rather than being appended.
		int[] overwrittenChildGroupIndexList = { 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40};

		// Empty, so the combined property list below ends up holding only the parent's properties.
		PropertyDescription[] propertyList = new PropertyDescription[] {
	   	};

		// Also empty, so the combined reference list is just the parent's references in their
		// original order.
		ReferenceDescription[] referenceList = new ReferenceDescription[] {
	   	};

		// Sized to 41 to match both the assignments at indices 0 to 40 and the length of
		// overwrittenChildGroupIndexList.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[41];
		// Each entry passes a name, the CONFIG category, an element type name, the DsElement class
		// and the shared child group codec to createChildGroupDescription. The conditional loads
		// the DsElement class only while dsElementClass is null, which happens on this first
		// entry, and caches it in the static field. Every later entry then reuses the cached Class
		// instead of calling Class.forName again.
		childGroupList[0] =  AbstractDsElement.elementServices.createChildGroupDescription("area",FeatureCategory.CONFIG, "AreaElem", true, 0,0, true, 2,165, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// From here on dsElementClass is already set, so the conditional simply yields the cached
		// class.
		childGroupList[1] =  AbstractDsElement.elementServices.createChildGroupDescription("areaOther",FeatureCategory.CONFIG, "AreaOtherElem", true, 1,1, true, 3,166, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] =  AbstractDsElement.elementServices.createChildGroupDescription("commandStations",FeatureCategory.CONFIG, "VoiceStationElem", true, 0,0, true, 11,167, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3] =  AbstractDsElement.elementServices.createChildGroupDescription("configCoresFrx",FeatureCategory.CONFIG, "ConfigCoreFrxElem", true, 0,0, true, 13,168, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[4] =  AbstractDsElement.elementServices.createChildGroupDescription("configExtinguishing",FeatureCategory.CONFIG, "ConfigExtinguishingElem", true, 0,0, true, 14,169, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[5] =  AbstractDsElement.elementServices.createChildGroupDescription("configFsd",FeatureCategory.CONFIG, "ConfigFsdElem", true, 0,0, true, 20,170, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[6] =  AbstractDsElement.elementServices.createChildGroupDescription("configFsdAdapter",FeatureCategory.CONFIG, "ConfigFsdAdapterElem", true, 0,0, true, 21,171, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[7] =  AbstractDsElement.elementServices.createChildGroupDescription("configProtectionTerminal",FeatureCategory.CONFIG, "ConfigProtectionTerminalElem", true, 0,0, true, 30,172, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[8] =  AbstractDsElement.elementServices.createChildGroupDescription("configSwitches",FeatureCategory.CONFIG, "ConfigSwitchElem", true, 0,0, true, 34,173, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[9] =  AbstractDsElement.elementServices.createChildGroupDescription("controlGroupAlarm",FeatureCategory.CONFIG, "ControlGroupAlarmElem", true, 0,0, true, 38,174, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[10] =  AbstractDsElement.elementServices.createChildGroupDescription("controlGroupExtinguishing",FeatureCategory.CONFIG, "ControlGroupExtinguishingElem", true, 0,0, true, 40,175, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[11] =  AbstractDsElement.elementServices.createChildGroupDescription("controlGroupReleasing",FeatureCategory.CONFIG, "ControlGroupReleasingElem", true, 0,0, true, 41,176, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[12] =  AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsEvac",FeatureCategory.CONFIG, "ControlGroupEvacElem", true, 0,0, true, 42,177, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[13] =  AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsFire",FeatureCategory.CONFIG, "ControlGroupFireElem", true, 0,0, true, 43,178, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[14] =  AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsHvac",FeatureCategory.CONFIG, "ControlGroupHvacElem", true, 0,0, true, 44,179, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[15] =  AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsMigration",FeatureCategory.CONFIG, "ControlGroupMigrationElem", true, 0,0, true, 45,180, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[16] =  AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsOeo",FeatureCategory.CONFIG, "ControlGroupOeoElem", true, 0,0, true, 46,181, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[17] =  AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsProtection",FeatureCategory.CONFIG, "ControlGroupProtectionElem", true, 0,0, true, 47,182, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[18] =  AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsVoice",FeatureCategory.CONFIG, "ControlGroupVoiceElem", true, 0,0, true, 48,183, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[19] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleAmplifier",FeatureCategory.CONFIG, "ModuleAmplifierElem", true, 0,0, true, 69,184, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[20] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleComfortDisplay",FeatureCategory.CONFIG, "ModuleComfortDisplayElem", true, 1,1, true, 70,185, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[21] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleCPU",FeatureCategory.CONFIG, "ModuleCPUElem", true, 1,1, true, 71,186, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[22] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleDact",FeatureCategory.CONFIG, "ModuleDactElem", true, 0,0, true, 72,187, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[23] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleIoControl",FeatureCategory.CONFIG, "ModuleInputOutputControlElem", true, 1,1, true, 77,188, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[24] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleMicrophone",FeatureCategory.CONFIG, "ModuleMicrophoneElem", true, 0,0, true, 78,189, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[25] =  AbstractDsElement.elementServices.createChildGroupDescription("modulePeriphery",FeatureCategory.CONFIG, "ModulePeripheryElem", true, 0,0, true, 79,190, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[26] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleReleasing",FeatureCategory.CONFIG, "ModuleReleasingElem", true, 0,0, true, 80,191, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[27] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleRingSwitch",FeatureCategory.CONFIG, "ModuleRingSwitchBaseElem", true, 0,1, true, 81,192, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[28] =  AbstractDsElement.elementServices.createChildGroupDescription("modulesCardCage",FeatureCategory.CONFIG, "ModuleCardCageElem", true, 0,0, true, 82,193, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[29] =  AbstractDsElement.elementServices.createChildGroupDescription("modulesMXL",FeatureCategory.CONFIG, "ModuleMXLFcl2004Elem", true, 0,0, true, 84,194, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[30] =  AbstractDsElement.elementServices.createChildGroupDescription("modulesSwitchesFto2023",FeatureCategory.CONFIG, "ModuleSwitchFto2023Elem", true, 0,0, true, 85,195, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[31] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleTerminalGb",FeatureCategory.CONFIG, "ModuleTerminalFto2021Elem", true, 0,0, true, 86,196, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[32] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleVdsInputOutput",FeatureCategory.CONFIG, "ModuleVdsInputOutputElem", true, 0,0, true, 87,197, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[33] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleVoiceCPU",FeatureCategory.CONFIG, "ModuleVoiceCPUElem", true, 0,0, true, 88,198, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[34] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleVoiceSwitch",FeatureCategory.CONFIG, "ModuleVoiceSwitchElem", true, 0,0, true, 89,199, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[35] =  AbstractDsElement.elementServices.createChildGroupDescription("moduleVoIP",FeatureCategory.CONFIG, "ModuleVoIPElem", true, 0,0, true, 90,200, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[36] =  AbstractDsElement.elementServices.createChildGroupDescription("networkVoice",FeatureCategory.CONFIG, "NetworkVoiceElem", true, 0,0, true, 94,201, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Across the entries, the last numeric argument rises by one per index, from 165 at index
		// 0 to 205 at index 40.
		childGroupList[37] =  AbstractDsElement.elementServices.createChildGroupDescription("pmi",FeatureCategory.CONFIG, "ConfigPmiElem", true, 1,1, true, 95,202, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The powerSupply entry is the only one in this list whose boolean just before the numeric
		// pair is false rather than true.
		childGroupList[38] =  AbstractDsElement.elementServices.createChildGroupDescription("powerSupply",FeatureCategory.CONFIG, "ModulePowerSupplyElem", true, 1,1, false, 96,203, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[39] =  AbstractDsElement.elementServices.createChildGroupDescription("tool",FeatureCategory.CONFIG, "ConfigToolElem", true, 1,1, true, 103,204, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[40] =  AbstractDsElement.elementServices.createChildGroupDescription("visualizer",FeatureCategory.CONFIG, "ConfigVisualizerElem", true, 1,1, true, 105,205, dsElementClass == null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))  : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// These 31 commands, listed alphabetically, are passed as this type's command set when the
		// description is created.
		CommandInfo[] commandInfos = { 
			CommandPoolImpl.rqAcknAndResetTree,
			CommandPoolImpl.rqAcknTree,
			CommandPoolImpl.rqAlarmDelayOff,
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

		// Reads the parent's list through PanelElem.elementTypeDescription(), the same static
		// accessor this class exposes for itself.
		PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList(); // properties of father classes
		// Since propertyList is empty, the combined length equals the parent's; for example, a
		// parent with 12 properties yields a 12-slot array.
		PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length]; // combine properties of father classes and new properties fur this class
		// Parent properties come first in the combined array, so their positions stay the same as
		// in PanelElem.
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length); // copy properties of father classes into combined array
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length); // copy new properties for this class into combined array 

		// The parent description is fetched again here rather than held in a local variable; each
		// call returns the description held by PanelElem.
		ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList(); // references of father classes
		ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length]; // combine references of father class and new references fur this class
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length); // copy references of father classes into combined array
		// Copies zero elements because referenceList is empty, which leaves newReferenceList as a
		// copy of the parent's references.
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length); // copy new references for this class into combined array 

		// These parent child groups are the ones whose indices 0 to 40 are named in
		// overwrittenChildGroupIndexList.
		ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList(); // child groups of father classes
		// The target size is parent count plus 41 new entries minus 41 overwritten indices, so it
		// equals the parent's child group count. For example, 106 parent groups give 106 + 41 − 41
		// = 106.
		List<ChildGroupDescription> newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length );  // combine child groups of father class and new child groups fur this class
		// Uses the same size expression as the call above, so the array passed to toArray is
		// already the length of the list.
		ChildGroupDescription[] newChildGroupList = newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length]);
		
		// The result is stored in the static field, and from then on both constructor checks and
		// elementTypeDescription() skip rebuilding it.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.PANEL, "PanelFt2080Elem", false, 209);
	}
	
	/**
	 * Allocates fresh per-instance storage in featureArray; every public constructor calls it
	 * before filling any values.
	 */
	private void initArrays(){
		// The literal sizes here equal the INT, LONG, BOOLEAN, OBJECT, CHILD_GROUPS and REFERENCES
		// count constants declared at the top of the class.
		featureArray.intProperties = new int[20];
		featureArray.longProperties = new long[8];
		featureArray.booleanProperties = new boolean[11];
		featureArray.objectProperties = new Object[21];
		// Reserves 106 child group slots and 1 reference slot through createList.
		featureArray.childGroupList = createList(106);
		featureArray.referenceList = createList(1);
	
		// Runs after the base arrays are in place, so the derived property arrays are set up last.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Instance accessor for the shared static description. The constructors have already built it,
	 * so it is never null for an instance that constructed normally.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
   	 * Gets this element&#146;s type description.
   	 *
   	 * @return The type description
    */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description on demand, so the static accessor also works before any instance
		// has been constructed.
		if (elementTypeDescription==null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Returns a new array on every call, so a caller changing the result leaves the static
	 * superElements list untouched.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/** Loads a class by name, turning a missing class into a NoClassDefFoundError. */
	static Class classForName(String className){
		// Turns the checked ClassNotFoundException into an Error so the lookup can sit inside an
		// expression in createElementTypeDescription without a throws clause.
		try {
			return Class.forName(className);
		}catch(ClassNotFoundException e) {
			// Only the exception's message is carried over into the NoClassDefFoundError; the
			// original exception is not attached as its cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Combines the command interfaces of FireNodeInterface and PanelElem into one type and
	 * declares no members of its own.
	 */
	public interface Commands extends FireNodeInterface.Commands,  PanelElem.Commands{}

}
