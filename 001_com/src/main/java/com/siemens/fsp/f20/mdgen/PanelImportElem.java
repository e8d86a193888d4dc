/*
 * Defines the PanelImportElem element type as a PanelElem that is also a tool node. It adds no
 * properties, references or child groups of its own, only its own list of 31 commands. Every
 * constructor first runs the protected one, which builds the static type description once. It then
 * sizes the feature arrays and may fill them from a map or a decode buffer. The type description
 * appends this type's empty lists after PanelElem's and is shared by all instances.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class PanelImportElem extends com.siemens.fsp.f20.mdgen.PanelElem implements com.siemens.fsp.f20.mdgen.ToolNodeInterface {
	
	// Sizes of the feature arrays
	private static final int INT_PROPERTIES_COUNT 		= 20;
	private static final int LONG_PROPERTIES_COUNT 		= 8;
	private static final int BOOLEAN_PROPERTIES_COUNT 	= 11;
	private static final int OBJECT_PROPERTIES_COUNT 	= 21;
	/**
	 * initArrays creates 106 child-group lists and 1 reference list for each instance from these
	 * counts.
	 */
	private static final int CHILD_GROUPS_COUNT 		= 106;
	private static final int REFERENCES_COUNT 			= 1;
	

	// ElementTypeDescription related values ************************
	private static final String[] superElements = new String[] {
		"PanelImportElem",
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
		"PanelElem",
		"PanelInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"ToolNodeInterface"
		};
	/**
	 * Shared by all instances and left null until the first constructor call or
	 * elementTypeDescription() call builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every public constructor chains here, so the type description exists before initArrays runs
	 * and before any field is set.
	 */
	protected PanelImportElem(DsElementInitializerObject dsElementInitializerObject)
	 {
		super(dsElementInitializerObject);
		if( elementTypeDescription == null ) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Arrays are sized before setFields writes the map's values into them.
	 */
	public PanelImportElem( Map propertiesAndReferences ) throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Same order as the map constructor, with decode(buffer) supplying the values instead.
	 */
	public PanelImportElem(DecodeData buffer) throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		decode(buffer);
	}
	
	public PanelImportElem() throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
	}
	
	/**
	 * All three own description lists are empty, so after the merges below the property, reference
	 * and child-group lists hold exactly PanelElem's entries in PanelElem's order; only the
	 * commands and type metadata differ.
	 */
	private static void  createElementTypeDescription() {
		@SuppressWarnings("unchecked")
		PropertyDescription[] propertyList = new PropertyDescription[0];
		
		@SuppressWarnings("unchecked")
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		@SuppressWarnings("unchecked")
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
			
		// These 31 commands are passed as they stand; unlike the three lists below, no commands
		// are copied from PanelElem.
		@SuppressWarnings("unchecked")
		CommandInfo[] commandInfos = new CommandInfo[]{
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
		
		// take over from super class
		PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
		// Parent entries come first and own entries follow, so own entry i would sit at
		// fatherProperties.length + i; with propertyList empty the result is a copy of the parent
		// list, e.g. N parent properties give an array of length N.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );
		
		// take over from super class
		ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
		
		// take over from super class
		ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );
		
		// Registers the merged lists with Discipline.FIRE and ElementCategory.PANEL under the name
		// PanelImportElem and stores the result in the shared static field.
		elementTypeDescription = elementServices.createElementTypeDescription(
		   newPropertyList,
		   newReferenceList,
		   newChildGroupList,
		   commandInfos,
		   Discipline.FIRE,
		   ElementCategory.PANEL,
		   "PanelImportElem",
		   false,
		   168 );
	}
	
	/**
	 * Gives each new instance fresh arrays of 20 ints, 8 longs, 11 booleans, 21 objects, 106
	 * child-group lists and 1 reference list, then calls initDerivedPropertiesArrays, which this
	 * class does not override, so the parent's version runs on the new arrays.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
		featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
		featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
		featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
		featureArray.referenceList = createList( REFERENCES_COUNT );
		initDerivedPropertiesArrays();
	}
	
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Static access that builds the description on first use, so it can be called before any
	 * instance is created.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if( elementTypeDescription == null ) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * Returns a new copy of the 17 names, this type's own name first, so callers cannot change the
	 * shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}

    // Commands ************************	
    public static interface Commands extends PanelElem.Commands, ToolNodeInterface.Commands {
    }

}
