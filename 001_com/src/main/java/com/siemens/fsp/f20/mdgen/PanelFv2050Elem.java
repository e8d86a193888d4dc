/*
 * Describes a panel element type and the arrays that hold one panel's data. A single static type
 * description is built lazily: this type's "address" property, 43 child-group entries and a fixed
 * list of 32 commands are merged into the lists taken from PanelElem.elementTypeDescription().
 * Every public constructor chains through the protected constructor, so the description exists
 * before any instance is used. Each constructor then allocates feature arrays sized for this type
 * and either applies a map, decodes a buffer or keeps the defaults. Typed accessors reach three
 * incident child groups by fixed slot indices that match the indices given to their descriptions.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * A panel element that extends PanelElem with its own property override, child groups and
 * commands, and exposes add, remove and get methods for three detector-test incident groups.
 */
@SuppressWarnings("all")
public class PanelFv2050Elem extends PanelElem 
                                implements FireVoiceNodeInterface, 
                                           TroubleAlarmDependencySourceInterface, 
                                           VoiceSwitchTargetInterface, 
                                           AutomaticDetectorTestInterface {
	
	/**
	 * These counts size the per-instance arrays that initArrays allocates, so any index used into
	 * featureArray must stay below the matching count.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 8;
	private static final int BOOLEAN_PROPERTIES_COUNT = 11;
	private static final int OBJECT_PROPERTIES_COUNT = 21;
	/**
	 * Valid child-group slots run from 0 to 108, and the three incident constants below take the
	 * top three. The description's child-group list grows by exactly three over the parent's (43
	 * local entries minus 40 overrides), so this count and that list have to change together.
	 */
	private static final int CHILD_GROUPS_COUNT = 109;

	/**
	 * Slot of the local incident group. The accessors use this one number for getSingle on the
	 * instance list and for getChildGroupDescription on the type description, and it equals the
	 * index argument given when that group's description is created.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;

	/**
	 * Slot of the recurring incident group, which is also the index passed when its description is
	 * created.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;

	/**
	 * Slot of the remote incident group. It is the highest valid slot, one below
	 * CHILD_GROUPS_COUNT.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;

	/**
	 * Only sizes the per-instance reference list. This type adds no reference descriptions of its
	 * own.
	 */
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Holds 20 names: this type's own name first, then its ancestors and interfaces in
	 * alphabetical order. getSuperElements hands out copies, so this shared array keeps its
	 * contents.
	 */
	private static final String[] superElements = {"PanelFv2050Elem","ApplicationObjectInterface","AutomaticDetectorTestInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","CloudGatewayConnectorInterface","ConfigurationAppendixableInterface","ControlOutputModeInterface","EposElement","EquipmentNumberInterface","FC20Element","FireVoiceNodeInterface","PanelElem","PanelInterface","QbusInterface","ReferenceableInterface","TroubleAlarmDependencySourceInterface","VoiceSwitchTargetInterface",};
	/**
	 * Shared by all instances. It stays null until the first constructor call or the first
	 * elementTypeDescription() call builds it, and it remains null if that build throws.
	 */
	private static ElementTypeDescription elementTypeDescription = null;


	/**
	 * Runs the superclass constructor and makes sure the static description exists, but allocates
	 * no feature arrays. Each public constructor therefore follows this call with initArrays
	 * before it touches any data.
	 */
	protected PanelFv2050Elem(final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

       	if(elementTypeDescription == null) {
       		createElementTypeDescription();
       	}
	}

	/**
	 * Passes the shared initializer object from AbstractDsElement. It allocates this type's arrays
	 * and their defaults first, and only then hands the map to setFields.
	 */
	public PanelFv2050Elem (final Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);           		  
		
		initArrays();

		setFields(propertiesAndReferences);
	}

     /**
      * Same order as the map constructor, but the arrays are filled by decode from the buffer
      * after they have been allocated and defaulted.
      */
     public PanelFv2050Elem(final DecodeData buffer) throws QuickletException {           	
       	this(AbstractDsElement.dsElementInitializerObject);           		  

		initArrays();

		decode(buffer);
 	}

     /**
      * Leaves a panel with freshly allocated arrays and the defaults set in
      * initDerivedPropertiesArrays, with no map or buffer applied.
      */
     public PanelFv2050Elem() throws QuickletException {           	
		this(AbstractDsElement.dsElementInitializerObject);           		  
		
		initArrays();           		         	            
 	}

	/**
	 * Builds the merged type description from the parent's lists plus this type's own entries. The
	 * static field is assigned only in the final step, so an exception anywhere before it leaves
	 * the field null and the next constructor or elementTypeDescription() call tries the whole
	 * build again.
	 */
	private static void createElementTypeDescription() {		   

       	// Marks the single local property as an override. The merged property list therefore keeps
       	// the parent's length: parent count + 1 − 1.
       	int[] overwrittenPropertyIndexList = {0};
       	
		
       	// Lists 40 of the 43 local entries as overrides: 0 to 22 and 26 to 42. Entries 23 to 25,
       	// the three incident groups, are left out, so they are counted as additions. Changing this
       	// list changes the merged size computed below.
       	int[] overwrittenChildGroupIndexList = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42};
       	
	
		// Has one slot, matching the one index in overwrittenPropertyIndexList.
		PropertyDescription[] propertyList = new PropertyDescription[1];

    	// Is empty, so the merged reference list is just a copy of the parent's references.
    	ReferenceDescription[] referenceList = new ReferenceDescription[0];

    	ChildGroupDescription[] childGroupList = new ChildGroupDescription[43];            
    	    	
     	// Covers only the property creation. Failures while creating the child groups or merging
     	// the lists are not caught here and propagate unchanged.
     	try {
      		propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 58, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
 		            		
      	} catch(RuntimeException e) {
      		// Builds the error text from the class name and the caught exception. The same text is
      		// logged and is the message of the rethrown exception.
      		final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"PanelFv2050Elem"}, e);
      		
     		AbstractDsElement.log.logp(Level.ERROR, "PanelFv2050Elem", "static()", msg.toString());
     		            		
     		// Rethrows as an unchecked exception, which aborts the build before the static field
     		// is assigned.
     		throw new RuntimeException(msg);
     	}
    	
    			            			           		
          		// Each call passes a slot index (here 2) that places the group in the instance
          		// child-group list. The ternary loads the DsElement Class once into the static
          		// dsElementClass cache, and every later entry reuses the cached value.
          		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("area",FeatureCategory.CONFIG,"AreaElem",true,1,4,true,2,166,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("areaOther",FeatureCategory.CONFIG,"AreaOtherElem",true,1,1,true,3,167,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("configCerloop",FeatureCategory.CONFIG,"ConfigCerloopElem",true,0,0,true,12,168,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("configCoresFrx",FeatureCategory.CONFIG,"ConfigCoreFrxElem",true,0,0,true,13,169,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("configExtinguishing",FeatureCategory.CONFIG,"ConfigExtinguishingElem",true,0,0,true,14,170,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("configFats",FeatureCategory.CONFIG,"ConfigFatElem",true,0,0,true,15,171,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("configFbf",FeatureCategory.CONFIG,"ConfigFbfElem",true,0,0,true,16,172,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription("configFbfAt",FeatureCategory.CONFIG,"ConfigFbfAtElem",true,0,0,true,17,173,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription("configFsd",FeatureCategory.CONFIG,"ConfigFsdElem",true,0,0,true,20,174,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription("configFsdAdapter",FeatureCategory.CONFIG,"ConfigFsdAdapterElem",true,0,0,true,21,175,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription("configGroupEvac",FeatureCategory.CONFIG,"ConfigGroupEvacElem",true,0,0,true,25,176,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription("configPager",FeatureCategory.CONFIG,"ConfigPagerElem",true,0,0,true,28,177,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription("configProtectionTerminal",FeatureCategory.CONFIG,"ConfigProtectionTerminalElem",true,0,0,true,30,178,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription("configStt",FeatureCategory.CONFIG,"ConfigSttElem",true,0,0,true,33,179,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription("configUgas",FeatureCategory.CONFIG,"ConfigUgaElem",true,0,0,true,36,180,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[15] = AbstractDsElement.elementServices.createChildGroupDescription("configVoice",FeatureCategory.CONFIG,"ConfigVoiceElem",true,0,0,true,37,181,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[16] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupAlarm",FeatureCategory.CONFIG,"ControlGroupAlarmElem",true,0,1,true,38,182,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[17] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupExtinguishing",FeatureCategory.CONFIG,"ControlGroupExtinguishingElem",true,0,0,true,40,183,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[18] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsEvac",FeatureCategory.CONFIG,"ControlGroupEvacElem",true,0,100,true,42,184,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[19] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsFire",FeatureCategory.CONFIG,"ControlGroupFireElem",true,0,100,true,43,185,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[20] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsHvac",FeatureCategory.CONFIG,"ControlGroupHvacElem",true,0,100,true,44,186,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[21] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsOeo",FeatureCategory.CONFIG,"ControlGroupOeoElem",true,0,100,true,46,187,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[22] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsProtection",FeatureCategory.CONFIG,"ControlGroupProtectionElem",true,0,0,true,47,188,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          			          	
          		
          		// This entry and the two after it sit in the local slots that the override list
          		// skips. Their indices 106 to 108 match the childGroup_ constants that the
          		// accessors use.
          		childGroupList[23] = AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressLocal",FeatureCategory.CONFIG,"IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem",true,1,1,false,106,189,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          			          	
          		
          		childGroupList[24] = AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRecurring",FeatureCategory.CONFIG,"IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem",true,1,1,false,107,190,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          			          	
          		
          		childGroupList[25] = AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRemote",FeatureCategory.CONFIG,"IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem",true,1,1,false,108,191,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[26] = AbstractDsElement.elementServices.createChildGroupDescription("moduleComfortDisplay",FeatureCategory.CONFIG,"ModuleComfortDisplayElem",true,0,0,true,70,192,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[27] = AbstractDsElement.elementServices.createChildGroupDescription("moduleCPU",FeatureCategory.CONFIG,"ModuleCPUElem",true,1,1,true,71,193,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[28] = AbstractDsElement.elementServices.createChildGroupDescription("moduleFbaCh",FeatureCategory.CONFIG,"ModuleFbaChElem",true,0,0,true,76,194,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[29] = AbstractDsElement.elementServices.createChildGroupDescription("moduleIoControl",FeatureCategory.CONFIG,"ModuleInputOutputControlElem",true,1,1,true,77,195,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[30] = AbstractDsElement.elementServices.createChildGroupDescription("modulePeriphery",FeatureCategory.CONFIG,"ModulePeripheryElem",true,1,1,true,79,196,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[31] = AbstractDsElement.elementServices.createChildGroupDescription("moduleReleasing",FeatureCategory.CONFIG,"ModuleReleasingElem",true,0,1,true,80,197,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[32] = AbstractDsElement.elementServices.createChildGroupDescription("moduleRingSwitch",FeatureCategory.CONFIG,"ModuleRingSwitchBaseElem",true,0,1,true,81,198,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[33] = AbstractDsElement.elementServices.createChildGroupDescription("modulesCardCage",FeatureCategory.CONFIG,"ModuleCardCageElem",true,0,2,true,82,199,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[34] = AbstractDsElement.elementServices.createChildGroupDescription("moduleTerminalGb",FeatureCategory.CONFIG,"ModuleTerminalFto2021Elem",true,0,0,true,86,200,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[35] = AbstractDsElement.elementServices.createChildGroupDescription("moduleVdsInputOutput",FeatureCategory.CONFIG,"ModuleVdsInputOutputElem",true,0,0,true,87,201,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[36] = AbstractDsElement.elementServices.createChildGroupDescription("moduleVoiceCPU",FeatureCategory.CONFIG,"ModuleVoiceCPUElem",true,1,1,true,88,202,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[37] = AbstractDsElement.elementServices.createChildGroupDescription("moduleVoIP",FeatureCategory.CONFIG,"ModuleVoIPElem",true,0,1,true,90,203,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[38] = AbstractDsElement.elementServices.createChildGroupDescription("networkLegacy",FeatureCategory.CONFIG,"NetworkLegacyElem",true,0,0,true,93,204,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[39] = AbstractDsElement.elementServices.createChildGroupDescription("pmi",FeatureCategory.CONFIG,"ConfigPmiElem",true,1,1,true,95,205,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[40] = AbstractDsElement.elementServices.createChildGroupDescription("powerSupply",FeatureCategory.CONFIG,"ModulePowerSupplyElem",true,1,1,false,96,206,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[41] = AbstractDsElement.elementServices.createChildGroupDescription("tool",FeatureCategory.CONFIG,"ConfigToolElem",true,1,1,true,103,207,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          		
          		childGroupList[42] = AbstractDsElement.elementServices.createChildGroupDescription("visualizer",FeatureCategory.CONFIG,"ConfigVisualizerElem",true,1,1,true,105,208,((dsElementClass==null)?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),AbstractDsElement.elementServices.getFeatureCodecChildGroup());
          					
					
			// These 32 commands are handed to the description as they are. Unlike the properties,
			// references and child groups, they are not merged with any list from the parent.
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

					
			// Merges the parent properties with the local override. The sizing arithmetic gives
			// the parent's length, because one local entry and one override cancel out.
			final PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
       			List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
       			final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
       			
       		
       			
 						
			// init base element references
       			final ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
       			
       			// The merged array is sized as parent count + 0. The parent entries are copied
       			// first and the local ones, of which there are none here, are appended after them.
       			final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       			System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
       			System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
       			
       		
									
			// Merges the child groups. For example, with P parent groups the result holds P + 43 −
			// 40 = P + 3 entries, and the same value sizes the array passed to toArray.
			final ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
       			List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
       			final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
       			
       		

             	// Only this final assignment makes the description visible to
             	// getElementTypeDescription and to the add and remove methods. The boolean and
             	// integer arguments pass through to elementServices.
             	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.PANEL, "PanelFv2050Elem", false, 212);
	}

	/**
	 * Allocates arrays sized by the count constants on featureArray, replacing any arrays already
	 * there, and then applies the defaults. It must run before setFields or decode put data into
	 * featureArray.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		   		
	   	    		
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		   		
	   			  		
				  		
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		   		
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		   		
	   			 		
		// Creates 109 child-group slots, so getSingle can reach indices up to 108, which covers
		// the three incident slots.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	   			  		
				   		           		    
        featureArray.referenceList = createList(REFERENCES_COUNT);
	           	
		// Must come after the allocations above, because the default values are written into the
		// arrays just created.
		initDerivedPropertiesArrays();
	}

	/**
	 * Calls the superclass version first so that the parent's defaults are in place. It then sets
	 * int slot 0 to 1, which replaces whatever the parent wrote in that slot. Swapping the two
	 * steps would let the parent's value win.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
            	
		// local property initialization
		featureArray.intProperties[0] = 1;
	}

    /**
     * Reads the static field without a null check. That works because every constructor builds the
     * description, unless the build threw.
     */
    public ElementTypeDescription getElementTypeDescription() {
    	return elementTypeDescription;
    }

    /**
     * Builds the description lazily, so the add and remove methods and outside callers can get it
     * even before any instance has been created.
     */
    public static ElementTypeDescription elementTypeDescription() {
    	if(elementTypeDescription == null) {
    		createElementTypeDescription();
    	}
    			    	
    	return elementTypeDescription;
    }

    /**
     * Returns a fresh copy on every call, so a caller that changes the array cannot alter the
     * shared superElements list.
     */
    public String[] getSuperElements() {
    	String[] arrayToReturn = new String[superElements.length];
	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    	return arrayToReturn;
    }

	/**
	 * Reads the single element in the local incident slot and casts it to the specific element
	 * type. If that slot holds an element of another type, the cast throws ClassCastException.
	 */
	public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
		return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal);
	}

	/**
	 * Same pattern as the local getter, using the recurring slot index.
	 */
	public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring);
	}

	/**
	 * Same pattern as the local getter, using the remote slot index.
	 */
	public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote);
	}

	/**
	 * Looks up the group description by the same slot index through the static accessor and
	 * delegates to addChild, which may throw the declared exceptions, for example
	 * NotInConfigurationModeException.
	 */
	public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}

	/**
	 * Mirrors the add method and delegates to removeChild with the description of the same group.
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}

	/**
	 * Delegates to addChild with the recurring group's description, found by its slot index.
	 */
	public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}

	/**
	 * Delegates to removeChild with the recurring group's description.
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}

	/**
	 * Delegates to addChild with the remote group's description.
	 */
	public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}

	/**
	 * Delegates to removeChild with the remote group's description.
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}

          	/**
          	 * Caches the DsElement Class for the child-group descriptions. It starts null and is
          	 * filled by the first entry created in createElementTypeDescription.
          	 */
          	static Class dsElementClass;
        			
		/**
		 * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error. This
		 * lets the ternary expressions above call it without declaring or catching a checked
		 * exception.
		 */
		static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());	
		}
	}	
	
	/**
	 * Has an empty body, so it only joins the Commands interfaces of PanelElem and of each
	 * implemented interface into one type.
	 */
	public static interface Commands extends  AutomaticDetectorTestInterface.Commands, 
   FireVoiceNodeInterface.Commands, 
   PanelElem.Commands, 
   TroubleAlarmDependencySourceInterface.Commands, 
   VoiceSwitchTargetInterface.Commands {
	}			
}
