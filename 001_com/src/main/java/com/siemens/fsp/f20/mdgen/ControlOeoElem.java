package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Element type whose features live in typed slot arrays: each own int, long, boolean and object
 * property and each child group has a fixed index that follows on after the slots used by
 * ControlFormulaElem.
 */
public class ControlOeoElem extends ControlFormulaElem implements BACnetLifeSafetyZoneOeoFloorInterface
{

	/**
	 * Each count must be one more than the highest index of its kind. Ints use own slots 3 to 9,
	 * so 10. The slots below 3 are left to the parent.
	 */
	private static final int INT_PROPERTIES_COUNT =  10;
	/**
	 * Own long slots are 2 to 4, so the count is 5.
	 */
	private static final int LONG_PROPERTIES_COUNT =  5;
	/**
	 * Own boolean slots are 2 to 4, so the count is 5.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT =  5;
	/**
	 * Own object slots are 11 to 15, so the count is 16. Slots 0 to 10 are left to the parent.
	 */
	private static final int OBJECT_PROPERTIES_COUNT =  16;
	/**
	 * Own child groups use indices 5 to 14, so the count is 15. Adding a group means raising this
	 * and the size of ownChildGroupList.
	 */
	private static final int CHILD_GROUPS_COUNT =  (15);

	/*
	 *  Fields for Properties
	 */

	
	/** Property AckedTransition1ToOffNormal. Type is {@link BACnetAckedTransitionEnum}
	 */
	protected static final int OBJECT_ackedTransition1ToOffNormal =  (11);
	
	/** Property AckedTransition2ToFault. Type is {@link BACnetAckedTransitionEnum}
	 */
	protected static final int OBJECT_ackedTransition2ToFault =  (12);
	
	/** Property AckedTransition3ToNormal. Type is {@link BACnetAckedTransitionEnum}
	 */
	protected static final int OBJECT_ackedTransition3ToNormal =  (13);
	
	/** Property BacnetObjectName. Type is {@link java.lang.String}
	 */
	protected static final int OBJECT_bacnetObjectName =  (14);
	
	/** Property EventState. Type is {@link int}
	 */
	protected static final int INT_eventState =  (3);
	
	/** Property EventTimeStamp1ToOffNormal. Type is {@link long}
	 */
	protected static final int LONG_eventTimeStamp1ToOffNormal =  (2);
	
	/** Property EventTimeStamp2ToFault. Type is {@link long}
	 */
	protected static final int LONG_eventTimeStamp2ToFault =  (3);
	
	/** Property EventTimeStamp3ToNormal. Type is {@link long}
	 */
	protected static final int LONG_eventTimeStamp3ToNormal =  (4);
	
	/** Property MaintenanceRequiredFlag. Type is {@link boolean}
	 */
	protected static final int BOOLEAN_maintenanceRequiredFlag =  (2);
	
	/** Property ModeValue. Type is {@link int}
	 */
	protected static final int INT_modeValue =  (4);
	
	/** Property OperationExpected. Type is {@link int}
	 */
	protected static final int INT_operationExpected =  (5);
	
	/** Property PresentValue. Type is {@link int}
	 */
	protected static final int INT_presentValue =  (6);
	
	/** Property Reliability. Type is {@link int}
	 */
	protected static final int INT_reliability =  (7);
	
	/** Property ServedByElevator. Type is {@link com.siemens.fsp.f20.mdgen.ElevatorServiceEnum}
	 */
	protected static final int OBJECT_servedByElevator =  (15);
	
	/** Property Silenced. Type is {@link int}
	 */
	protected static final int INT_silenced =  (8);
	
	/** Property StatusFlag1InAlarm. Type is {@link boolean}
	 */
	protected static final int BOOLEAN_statusFlag1InAlarm =  (3);
	
	/** Property StatusFlag2Fault. Type is {@link boolean}
	 */
	protected static final int BOOLEAN_statusFlag2Fault =  (4);
	
	/** Property TrackingValue. Type is {@link int}
	 */
	protected static final int INT_trackingValue =  (9);
	

	/*
	 *  Fields for ChildGroups
	 */
	
	/** Group CauseGroup which has 1 direct member of DsElement 
	 */
	protected static final int childGroup_causeGroup =  (5);
	
	/** Group IncidentOeoAlarm which has 1 direct member of DsElement 
	 */
	protected static final int childGroup_incidentOeoAlarm =  (6);
	
	/** Group IncidentOeoEvac which has 1 direct member of DsElement 
	 */
	protected static final int childGroup_incidentOeoEvac =  (7);
	
	/** Group IncidentOeoUnaffected which has 1 direct member of DsElement 
	 */
	protected static final int childGroup_incidentOeoUnaffected =  (8);
	
	/** Group IncidentOeoUnavailable which has 1 direct member of DsElement 
	 */
	protected static final int childGroup_incidentOeoUnavailable =  (9);
	
	/** Group IncidentTestActivationOeoAlarm which has 1 direct member of DsElement 
	 */
	protected static final int childGroup_incidentTestActivationOeoAlarm =  (10);
	
	/** Group IncidentTestActivationOeoEvac which has 1 direct member of DsElement 
	 */
	protected static final int childGroup_incidentTestActivationOeoEvac =  (11);
	
	/** Group IncidentTestActivationOeoUnaffected which has 1 direct member of DsElement 
	 */
	protected static final int childGroup_incidentTestActivationOeoUnaffected =  (12);
	
	/** Group IncidentTestActivationOeoUnavailable which has 1 direct member of DsElement 
	 */
	protected static final int childGroup_incidentTestActivationOeoUnavailable =  (13);
	
	/** Group IncidentTestModeControl which has 1 direct member of DsElement 
	 */
	protected static final int childGroup_incidentTestModeControl =  (14);
	
	/**
 	 * An array of all super DsElements
	 */
	private static final String[] superElements =  new String[] {
		"ControlOeoElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetLifeSafetyZoneOeoFloorInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"ControlBaseElem",
		"ControlFormulaElem",
		"ControlFormulaInterface",
		"ControlInterface",
		"ControlOutputModeDependentInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
		"ReportControlActivationInterface",
		"ReportControlEffectActivationInterface",
		};

	/**
	 * Shared by all instances and built lazily by createElementTypeDescription. It is only checked
	 * for null before it is built, so code reading it directly may see null before the first
	 * construction or the first call to elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription =  null;

	/** Executed by constructor on first call of new.
	 */
	private static void  createElementTypeDescription (
		)
	{


		// The size must match the number of entries filled below, 18. An unfilled slot would stay
		// null inside the merged description.
		PropertyDescription[] ownPropertyList =
			new PropertyDescription[18];

		// This element adds no references of its own, so only the parent's references are used.
		ReferenceDescription[] ownReferenceList =
			new ReferenceDescription[0];

		// Holds one entry per own child group, 10, matching the childGroup_ indices 5 to 14.
		ChildGroupDescription[] ownChildGroupList =
			new ChildGroupDescription[10];

		{
			// A RuntimeException from any single description aborts the whole build. It is logged
			// and rethrown, so elementTypeDescription stays null and the next construction tries
			// again.
			try {
				// Each description binds a property name to its slot index constant. The name and
				// the index must stay paired with the getter and setter that use the same
				// constant.
				ownPropertyList[0] = elementServices.createPropertyDescription(
						"ackedTransition1ToOffNormal",
						ElementPropertyType.ENUM,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						OBJECT_ackedTransition1ToOffNormal,
						17,
						ackedTransitionEnumClass!=null ? ackedTransitionEnumClass : (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
						elementServices.getFeatureCodecEnum(),
						BACnetAckedTransitionEnum.ACKED); 

				ownPropertyList[1] = elementServices.createPropertyDescription(
						"ackedTransition2ToFault",
						ElementPropertyType.ENUM,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						OBJECT_ackedTransition2ToFault,
						18,
						ackedTransitionEnumClass!=null ? ackedTransitionEnumClass : (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
						elementServices.getFeatureCodecEnum(),
						BACnetAckedTransitionEnum.ACKED); 

				ownPropertyList[2] = elementServices.createPropertyDescription(
						"ackedTransition3ToNormal",
						ElementPropertyType.ENUM,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						OBJECT_ackedTransition3ToNormal,
						19,
						ackedTransitionEnumClass!=null ? ackedTransitionEnumClass : (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
						elementServices.getFeatureCodecEnum(),
						BACnetAckedTransitionEnum.ACKED); 

				ownPropertyList[3] = elementServices.createPropertyDescription(
						"bacnetObjectName",
						ElementPropertyType.STRING,
						FeatureCategory.CONFIG,
						false,
						false,
						1,
						1,
						false,
						OBJECT_bacnetObjectName,
						20,
						stringClass!=null ? stringClass : (stringClass = classForName("java.lang.String")),
						elementServices.getFeatureCodecString(),
						""); 

				ownPropertyList[4] = elementServices.createPropertyDescription(
						"eventState",
						ElementPropertyType.INT,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						INT_eventState,
						21,
						Integer.TYPE,
						elementServices.getFeatureCodecInt(),
						null); 

				ownPropertyList[5] = elementServices.createPropertyDescription(
						"eventTimeStamp1ToOffNormal",
						ElementPropertyType.DATETIME,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						LONG_eventTimeStamp1ToOffNormal,
						22,
						Long.TYPE,
						elementServices.getFeatureCodecDateTime(),
						null); 

				ownPropertyList[6] = elementServices.createPropertyDescription(
						"eventTimeStamp2ToFault",
						ElementPropertyType.DATETIME,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						LONG_eventTimeStamp2ToFault,
						23,
						Long.TYPE,
						elementServices.getFeatureCodecDateTime(),
						null); 

				ownPropertyList[7] = elementServices.createPropertyDescription(
						"eventTimeStamp3ToNormal",
						ElementPropertyType.DATETIME,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						LONG_eventTimeStamp3ToNormal,
						24,
						Long.TYPE,
						elementServices.getFeatureCodecDateTime(),
						null); 

				ownPropertyList[8] = elementServices.createPropertyDescription(
						"maintenanceRequiredFlag",
						ElementPropertyType.BOOLEAN,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						BOOLEAN_maintenanceRequiredFlag,
						25,
						Boolean.TYPE,
						elementServices.getFeatureCodecBoolean(),
						null); 

				ownPropertyList[9] = elementServices.createPropertyDescription(
						"modeValue",
						ElementPropertyType.INT,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						INT_modeValue,
						26,
						Integer.TYPE,
						elementServices.getFeatureCodecInt(),
						null); 

				ownPropertyList[10] = elementServices.createPropertyDescription(
						"operationExpected",
						ElementPropertyType.INT,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						INT_operationExpected,
						27,
						Integer.TYPE,
						elementServices.getFeatureCodecInt(),
						null); 

				ownPropertyList[11] = elementServices.createPropertyDescription(
						"presentValue",
						ElementPropertyType.INT,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						INT_presentValue,
						28,
						Integer.TYPE,
						elementServices.getFeatureCodecInt(),
						null); 

				ownPropertyList[12] = elementServices.createPropertyDescription(
						"reliability",
						ElementPropertyType.INT,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						INT_reliability,
						29,
						Integer.TYPE,
						elementServices.getFeatureCodecInt(),
						null); 

				ownPropertyList[13] = elementServices.createPropertyDescription(
						"servedByElevator",
						ElementPropertyType.ENUM,
						FeatureCategory.CONFIG,
						false,
						false,
						1,
						1,
						false,
						OBJECT_servedByElevator,
						30,
						elevatorServiceEnumClass!=null ? elevatorServiceEnumClass : (elevatorServiceEnumClass = classForName("com.siemens.fsp.f20.mdgen.ElevatorServiceEnum")),
						elementServices.getFeatureCodecEnum(),
						ElevatorServiceEnum.SERVED_BY_ELEVATOR); 

				ownPropertyList[14] = elementServices.createPropertyDescription(
						"silenced",
						ElementPropertyType.INT,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						INT_silenced,
						31,
						Integer.TYPE,
						elementServices.getFeatureCodecInt(),
						null); 

				ownPropertyList[15] = elementServices.createPropertyDescription(
						"statusFlag1InAlarm",
						ElementPropertyType.BOOLEAN,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						BOOLEAN_statusFlag1InAlarm,
						32,
						Boolean.TYPE,
						elementServices.getFeatureCodecBoolean(),
						null); 

				ownPropertyList[16] = elementServices.createPropertyDescription(
						"statusFlag2Fault",
						ElementPropertyType.BOOLEAN,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						BOOLEAN_statusFlag2Fault,
						33,
						Boolean.TYPE,
						elementServices.getFeatureCodecBoolean(),
						null); 

				ownPropertyList[17] = elementServices.createPropertyDescription(
						"trackingValue",
						ElementPropertyType.INT,
						FeatureCategory.PROCESS,
						false,
						true,
						1,
						1,
						false,
						INT_trackingValue,
						34,
						Integer.TYPE,
						elementServices.getFeatureCodecInt(),
						null); 

			} catch (RuntimeException re) {
				// The element name is passed so the log and the exception identify which type
				// failed its static setup.
				String msg =
					AbstractDsElement.getErrorMessage(
						AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
						new String[] { "ControlOeoElem" },
						re);
				AbstractDsElement.log.logp(Level.ERROR, "ControlOeoElem", "static()",msg.toString());
				// Rethrows unchecked so that a constructor calling this method fails instead of
				// producing an element without a description.
				throw new RuntimeException(msg);
			}
		}


		{
			// Every own group is declared with minimum 1 and maximum 1. The getters below rely on
			// this by reading a single child.
			ownChildGroupList[0] =
				elementServices.createChildGroupDescription(
					"causeGroup",
					FeatureCategory.CONFIG,
					"CauseGroupOeoElem",
					true,
					1,
					1,
					false,
					childGroup_causeGroup,
					40,
					dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
					elementServices.getFeatureCodecChildGroup());

			ownChildGroupList[1] =
				elementServices.createChildGroupDescription(
					"incidentOeoAlarm",
					FeatureCategory.CONFIG,
					"IncidentOeoAlarmElem",
					true,
					1,
					1,
					false,
					childGroup_incidentOeoAlarm,
					41,
					dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
					elementServices.getFeatureCodecChildGroup());

			ownChildGroupList[2] =
				elementServices.createChildGroupDescription(
					"incidentOeoEvac",
					FeatureCategory.CONFIG,
					"IncidentOeoEvacElem",
					true,
					1,
					1,
					false,
					childGroup_incidentOeoEvac,
					42,
					dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
					elementServices.getFeatureCodecChildGroup());

			ownChildGroupList[3] =
				elementServices.createChildGroupDescription(
					"incidentOeoUnaffected",
					FeatureCategory.CONFIG,
					"IncidentOeoUnaffectedElem",
					true,
					1,
					1,
					false,
					childGroup_incidentOeoUnaffected,
					43,
					dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
					elementServices.getFeatureCodecChildGroup());

			ownChildGroupList[4] =
				elementServices.createChildGroupDescription(
					"incidentOeoUnavailable",
					FeatureCategory.CONFIG,
					"IncidentOeoUnavailableElem",
					true,
					1,
					1,
					false,
					childGroup_incidentOeoUnavailable,
					44,
					dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
					elementServices.getFeatureCodecChildGroup());

			ownChildGroupList[5] =
				elementServices.createChildGroupDescription(
					"incidentTestActivationOeoAlarm",
					FeatureCategory.CONFIG,
					"IncidentTestActivationOeoAlarmElem",
					true,
					1,
					1,
					false,
					childGroup_incidentTestActivationOeoAlarm,
					45,
					dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
					elementServices.getFeatureCodecChildGroup());

			ownChildGroupList[6] =
				elementServices.createChildGroupDescription(
					"incidentTestActivationOeoEvac",
					FeatureCategory.CONFIG,
					"IncidentTestActivationOeoEvacElem",
					true,
					1,
					1,
					false,
					childGroup_incidentTestActivationOeoEvac,
					46,
					dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
					elementServices.getFeatureCodecChildGroup());

			ownChildGroupList[7] =
				elementServices.createChildGroupDescription(
					"incidentTestActivationOeoUnaffected",
					FeatureCategory.CONFIG,
					"IncidentTestActivationOeoUnaffectedElem",
					true,
					1,
					1,
					false,
					childGroup_incidentTestActivationOeoUnaffected,
					47,
					dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
					elementServices.getFeatureCodecChildGroup());

			ownChildGroupList[8] =
				elementServices.createChildGroupDescription(
					"incidentTestActivationOeoUnavailable",
					FeatureCategory.CONFIG,
					"IncidentTestActivationOeoUnavailableElem",
					true,
					1,
					1,
					false,
					childGroup_incidentTestActivationOeoUnavailable,
					48,
					dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
					elementServices.getFeatureCodecChildGroup());

			ownChildGroupList[9] =
				elementServices.createChildGroupDescription(
					"incidentTestModeControl",
					FeatureCategory.CONFIG,
					"IncidentTestModeControlSummaryElem",
					true,
					1,
					1,
					false,
					childGroup_incidentTestModeControl,
					49,
					dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
					elementServices.getFeatureCodecChildGroup());

		}
		// These commands are the ones added at this level. The trailing comma inside the array
		// initializer is legal Java and adds no element.
		CommandInfo[] ownCommandList =
		{
			CommandPoolImpl.rqActivateOeoAlarm,
				CommandPoolImpl.rqActivateOeoEvac,
				CommandPoolImpl.rqClearOeoAlarm,
				CommandPoolImpl.rqClearOeoEvac,
				CommandPoolImpl.rqSetCustomerText
				,
		};

		// Building the parent description first is required, because the merged lists put the
		// parent's entries first and the own entries after them.
		PropertyDescription[] fatherPropertyList =
			ControlFormulaElem.elementTypeDescription().getPropertyList();
		// Example: with P parent properties the result has P + 18 entries, and own entry k lands
		// at position P + k.
		PropertyDescription[] propertyList =
		   new PropertyDescription
						[fatherPropertyList.length + ownPropertyList.length];
		System.arraycopy(
			fatherPropertyList,
			0,
			propertyList,
			0,
			fatherPropertyList.length);
		System.arraycopy(
			ownPropertyList,
			0,
			propertyList,
			fatherPropertyList.length,
			ownPropertyList.length);

		ReferenceDescription[] fatherReferenceList =
			ControlFormulaElem.elementTypeDescription().getReferenceList();
		// The own list is empty, so the merged reference list equals the parent's list in content.
		ReferenceDescription[] referenceList =
		   new ReferenceDescription
						[fatherReferenceList.length + ownReferenceList.length];
		System.arraycopy(
			fatherReferenceList,
			0,
			referenceList,
			0,
			fatherReferenceList.length);
		System.arraycopy(
			ownReferenceList,
			0,
			referenceList,
			fatherReferenceList.length,
			ownReferenceList.length);

		ChildGroupDescription[] fatherChildGroupList =
			ControlFormulaElem.elementTypeDescription().getChildGroupList();
		// Example: with G parent groups the result has G + 10 entries.
		ChildGroupDescription[] childGroupList =
		   new ChildGroupDescription
						[fatherChildGroupList.length + ownChildGroupList.length];
		System.arraycopy(
			fatherChildGroupList,
			0,
			childGroupList,
			0,
			fatherChildGroupList.length);
		System.arraycopy(
			ownChildGroupList,
			0,
			childGroupList,
			fatherChildGroupList.length,
			ownChildGroupList.length);

		// Publishes the description only after all three lists are complete, so a half-built
		// description is never assigned to the static field.
		elementTypeDescription =
			AbstractDsElement.elementServices.createElementTypeDescription(
				propertyList,
				referenceList,
				childGroupList,
				ownCommandList,
				Discipline.FIRE,
				ElementCategory.CTRL_OEO,
				"ControlOeoElem",
				false,
				51);
	}


	/*
	 * Constructors
	 */


	protected ControlOeoElem(DsElementInitializerObject initializerObject) {
		// The parent constructor runs before the description is checked. Building the description
		// needs the parent's static description, which elementTypeDescription() on
		// ControlFormulaElem supplies.
		super(initializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();	
		}	
	}

	/**
	 * The arrays must exist before setFields, because setFields writes into the slots that
	 * initArrays allocates.
	 */
	public ControlOeoElem(Map propertiesAndReferences) throws QuickletException { 
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
		this.setFields(propertiesAndReferences);		
	}
	
	/**
	 * The arrays are allocated and filled with defaults first. Decoding then overwrites the slots
	 * that the buffer carries.
	 */
	public ControlOeoElem(DecodeData buffer) throws QuickletException { 
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
		this.decode(buffer);		
	}
	
	/**
	 * Creates an element that holds only default values.
	 */
	public ControlOeoElem(
		) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
	}



	/*
	 * Init FeatureArrays & Descriptor
	 */

	/** Creates the feature arrays of this element and sets the property defaults.
	 * 
	 */
	private void initArrays() {
		// Replaces the parent's arrays with arrays sized for this type, so every index from the
		// parent and from this class is in range.
		featureArray.intProperties = new int[ControlOeoElem.INT_PROPERTIES_COUNT ];
		featureArray.longProperties =
					new long[ControlOeoElem.LONG_PROPERTIES_COUNT ];
		featureArray.booleanProperties =
					new boolean[ControlOeoElem.BOOLEAN_PROPERTIES_COUNT ];
		featureArray.objectProperties = new Object[ControlOeoElem.OBJECT_PROPERTIES_COUNT ];
		featureArray.childGroupList = createList( ControlOeoElem.CHILD_GROUPS_COUNT );
		
		// This must run after allocation, since it writes defaults into the new arrays. It also
		// calls the parent version, so the parent's slots get their defaults too.
		initDerivedPropertiesArrays();
	}
	
	//initialize derived properties with same values as during creation of field-arrays
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// The acked enum defaults here equal the defaults given to createPropertyDescription for
		// these properties.
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED; 
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED; 
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED; 
		featureArray.intProperties[INT_eventState] = 0; 
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L; 
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L; 
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L; 
		featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false; 
		featureArray.intProperties[INT_modeValue] = 1; 
		featureArray.intProperties[INT_operationExpected] = 0; 
		featureArray.intProperties[INT_presentValue] = 0; 
		featureArray.intProperties[INT_reliability] = 0; 
		featureArray.intProperties[INT_silenced] = 3; 
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false; 
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false; 
		featureArray.intProperties[INT_trackingValue] = 0; 
	}


	/**
	 * Returns the shared static description. It is null only if no constructor has finished
	 * building it yet.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return	elementTypeDescription;	
	}
	
	
	/**
	 * Static access point that builds the description on first use. The add and remove methods
	 * rely on it, so their calls never see null once this has returned.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();	
		}
		return elementTypeDescription;	
	}
	
	/**
	 * Returns Super DsElements
	 * @see AbstractDsElement#getSuperElements()
	 */
	public String[] getSuperElements() {
		// Returns a copy, so a caller cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/*
	 * Property AckedTransition1ToOffNormal
	 */
	/** Gets the value of AckedTransition1ToOffNormal
	 * 
	 */
	public BACnetAckedTransitionEnum  getAckedTransition1ToOffNormal (
		)
	{
		return
			(BACnetAckedTransitionEnum) 
			this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}
	
	/*
	 * Property AckedTransition2ToFault
	 */
	/** Gets the value of AckedTransition2ToFault
	 * 
	 */
	public BACnetAckedTransitionEnum  getAckedTransition2ToFault (
		)
	{
		return
			(BACnetAckedTransitionEnum) 
			this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}
	
	/*
	 * Property AckedTransition3ToNormal
	 */
	/** Gets the value of AckedTransition3ToNormal
	 * 
	 */
	public BACnetAckedTransitionEnum  getAckedTransition3ToNormal (
		)
	{
		return
			(BACnetAckedTransitionEnum) 
			this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}
	
	/*
	 * Property BacnetObjectName
	 */
	/** Gets the value of BacnetObjectName
	 * 
	 */
	public String  getBacnetObjectName (
		)
	{
		return
			(String) 
			this.featureArray.objectProperties[OBJECT_bacnetObjectName];
	}
	
	/*
	 * Property EventState
	 */
	/** Gets the value of EventState
	 * 
	 */
	public int  getEventState (
		)
	{
		return

			this.featureArray.intProperties[INT_eventState];
	}
	
	/*
	 * Property EventTimeStamp1ToOffNormal
	 */
	/** Gets the value of EventTimeStamp1ToOffNormal
	 * 
	 */
	public long  getEventTimeStamp1ToOffNormal (
		)
	{
		return

			this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}
	
	/*
	 * Property EventTimeStamp2ToFault
	 */
	/** Gets the value of EventTimeStamp2ToFault
	 * 
	 */
	public long  getEventTimeStamp2ToFault (
		)
	{
		return

			this.featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}
	
	/*
	 * Property EventTimeStamp3ToNormal
	 */
	/** Gets the value of EventTimeStamp3ToNormal
	 * 
	 */
	public long  getEventTimeStamp3ToNormal (
		)
	{
		return

			this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}
	
	/*
	 * Property MaintenanceRequiredFlag
	 */
	/** Gets the value of MaintenanceRequiredFlag
	 * 
	 */
	public boolean  getMaintenanceRequiredFlag (
		)
	{
		return

			this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
	}
	
	/*
	 * Property ModeValue
	 */
	/** Gets the value of ModeValue
	 * 
	 */
	public int  getModeValue (
		)
	{
		return

			this.featureArray.intProperties[INT_modeValue];
	}
	
	/*
	 * Property OperationExpected
	 */
	/** Gets the value of OperationExpected
	 * 
	 */
	public int  getOperationExpected (
		)
	{
		return

			this.featureArray.intProperties[INT_operationExpected];
	}
	
	/*
	 * Property PresentValue
	 */
	/** Gets the value of PresentValue
	 * 
	 */
	public int  getPresentValue (
		)
	{
		return

			this.featureArray.intProperties[INT_presentValue];
	}
	
	/*
	 * Property Reliability
	 */
	/** Gets the value of Reliability
	 * 
	 */
	public int  getReliability (
		)
	{
		return

			this.featureArray.intProperties[INT_reliability];
	}
	
	/*
	 * Property ServedByElevator
	 */
	/** Gets the value of ServedByElevator
	 * 
	 */
	public ElevatorServiceEnum  getServedByElevator (
		)
	{
		return
			(ElevatorServiceEnum) 
			this.featureArray.objectProperties[OBJECT_servedByElevator];
	}
	
	/*
	 * Property Silenced
	 */
	/** Gets the value of Silenced
	 * 
	 */
	public int  getSilenced (
		)
	{
		return

			this.featureArray.intProperties[INT_silenced];
	}
	
	/*
	 * Property StatusFlag1InAlarm
	 */
	/** Gets the value of StatusFlag1InAlarm
	 * 
	 */
	public boolean  getStatusFlag1InAlarm (
		)
	{
		return

			this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}
	
	/*
	 * Property StatusFlag2Fault
	 */
	/** Gets the value of StatusFlag2Fault
	 * 
	 */
	public boolean  getStatusFlag2Fault (
		)
	{
		return

			this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}
	
	/*
	 * Property TrackingValue
	 */
	/** Gets the value of TrackingValue
	 * 
	 */
	public int  getTrackingValue (
		)
	{
		return

			this.featureArray.intProperties[INT_trackingValue];
	}
	
	
	/*
	 * Property AckedTransition1ToOffNormal
	 */
	/** Sets the value of AckedTransition1ToOffNormal
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setAckedTransition1ToOffNormal (
		BACnetAckedTransitionEnum value)
	{
		// Locks on the element, so that compare, write and notify form one step against other
		// setters on the same instance.
		synchronized (this) {
			// A null value throws NullPointerException here before anything is written. Watches
			// are notified only when the stored value really changes.
			if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
				this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				notifyElementWatches();
			}
			// The result is true whether or not the value changed, so the return value says
			// nothing about a change.
			return true;
		}
	}
	
	/*
	 * Property AckedTransition2ToFault
	 */
	/** Sets the value of AckedTransition2ToFault
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setAckedTransition2ToFault (
		BACnetAckedTransitionEnum value)
	{
		synchronized (this) {
			if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
				this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property AckedTransition3ToNormal
	 */
	/** Sets the value of AckedTransition3ToNormal
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setAckedTransition3ToNormal (
		BACnetAckedTransitionEnum value)
	{
		synchronized (this) {
			if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
				this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	
	/*
	 * Property EventState
	 */
	/** Sets the value of EventState
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setEventState (
		int value)
	{
		synchronized (this) {
			// Writing an equal value leaves the slot as it is and sends no notification.
			if (value != this.featureArray.intProperties[INT_eventState]) {
				this.featureArray.intProperties[INT_eventState] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property EventTimeStamp1ToOffNormal
	 */
	/** Sets the value of EventTimeStamp1ToOffNormal
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setEventTimeStamp1ToOffNormal (
		long value)
	{
		synchronized (this) {
			if (value != this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
				this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property EventTimeStamp2ToFault
	 */
	/** Sets the value of EventTimeStamp2ToFault
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setEventTimeStamp2ToFault (
		long value)
	{
		synchronized (this) {
			if (value != this.featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
				this.featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property EventTimeStamp3ToNormal
	 */
	/** Sets the value of EventTimeStamp3ToNormal
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setEventTimeStamp3ToNormal (
		long value)
	{
		synchronized (this) {
			if (value != this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
				this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property MaintenanceRequiredFlag
	 */
	/** Sets the value of MaintenanceRequiredFlag
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setMaintenanceRequiredFlag (
		boolean value)
	{
		synchronized (this) {
			if (value != this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
				this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property ModeValue
	 */
	/** Sets the value of ModeValue
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setModeValue (
		int value)
	{
		synchronized (this) {
			if (value != this.featureArray.intProperties[INT_modeValue]) {
				this.featureArray.intProperties[INT_modeValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property OperationExpected
	 */
	/** Sets the value of OperationExpected
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setOperationExpected (
		int value)
	{
		synchronized (this) {
			if (value != this.featureArray.intProperties[INT_operationExpected]) {
				this.featureArray.intProperties[INT_operationExpected] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property PresentValue
	 */
	/** Sets the value of PresentValue
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setPresentValue (
		int value)
	{
		synchronized (this) {
			if (value != this.featureArray.intProperties[INT_presentValue]) {
				this.featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property Reliability
	 */
	/** Sets the value of Reliability
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setReliability (
		int value)
	{
		synchronized (this) {
			if (value != this.featureArray.intProperties[INT_reliability]) {
				this.featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property Silenced
	 */
	/** Sets the value of Silenced
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setSilenced (
		int value)
	{
		synchronized (this) {
			if (value != this.featureArray.intProperties[INT_silenced]) {
				this.featureArray.intProperties[INT_silenced] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property StatusFlag1InAlarm
	 */
	/** Sets the value of StatusFlag1InAlarm
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setStatusFlag1InAlarm (
		boolean value)
	{
		synchronized (this) {
			if (value != this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
				this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property StatusFlag2Fault
	 */
	/** Sets the value of StatusFlag2Fault
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setStatusFlag2Fault (
		boolean value)
	{
		synchronized (this) {
			if (value != this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
				this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	
	/*
	 * Property TrackingValue
	 */
	/** Sets the value of TrackingValue
	 * 
	 * @param value New value for property
	 * @return always true
	 * 
	 */
	public final boolean  setTrackingValue (
		int value)
	{
		synchronized (this) {
			if (value != this.featureArray.intProperties[INT_trackingValue]) {
				this.featureArray.intProperties[INT_trackingValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	

	/*
	 * ChildGroup CauseGroup
	 */
	public CauseGroupOeoElem getCauseGroup() {
		// getSingle fits here because every group of this type is declared with exactly one
		// member.
		return (CauseGroupOeoElem) featureArray.childGroupList.getSingle(childGroup_causeGroup);
	}
	
	/*
	 * ChildGroup IncidentOeoAlarm
	 */
	public IncidentOeoAlarmElem getIncidentOeoAlarm() {
		return (IncidentOeoAlarmElem) featureArray.childGroupList.getSingle(childGroup_incidentOeoAlarm);
	}
	
	/*
	 * ChildGroup IncidentOeoEvac
	 */
	public IncidentOeoEvacElem getIncidentOeoEvac() {
		return (IncidentOeoEvacElem) featureArray.childGroupList.getSingle(childGroup_incidentOeoEvac);
	}
	
	/*
	 * ChildGroup IncidentOeoUnaffected
	 */
	public IncidentOeoUnaffectedElem getIncidentOeoUnaffected() {
		return (IncidentOeoUnaffectedElem) featureArray.childGroupList.getSingle(childGroup_incidentOeoUnaffected);
	}
	
	/*
	 * ChildGroup IncidentOeoUnavailable
	 */
	public IncidentOeoUnavailableElem getIncidentOeoUnavailable() {
		return (IncidentOeoUnavailableElem) featureArray.childGroupList.getSingle(childGroup_incidentOeoUnavailable);
	}
	
	/*
	 * ChildGroup IncidentTestActivationOeoAlarm
	 */
	public IncidentTestActivationOeoAlarmElem getIncidentTestActivationOeoAlarm() {
		return (IncidentTestActivationOeoAlarmElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivationOeoAlarm);
	}
	
	/*
	 * ChildGroup IncidentTestActivationOeoEvac
	 */
	public IncidentTestActivationOeoEvacElem getIncidentTestActivationOeoEvac() {
		return (IncidentTestActivationOeoEvacElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivationOeoEvac);
	}
	
	/*
	 * ChildGroup IncidentTestActivationOeoUnaffected
	 */
	public IncidentTestActivationOeoUnaffectedElem getIncidentTestActivationOeoUnaffected() {
		return (IncidentTestActivationOeoUnaffectedElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivationOeoUnaffected);
	}
	
	/*
	 * ChildGroup IncidentTestActivationOeoUnavailable
	 */
	public IncidentTestActivationOeoUnavailableElem getIncidentTestActivationOeoUnavailable() {
		return (IncidentTestActivationOeoUnavailableElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivationOeoUnavailable);
	}
	
	/*
	 * ChildGroup IncidentTestModeControl
	 */
	public IncidentTestModeControlSummaryElem getIncidentTestModeControl() {
		return (IncidentTestModeControlSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl);
	}
	
	/*
	 * ChildGroup CauseGroup
	 */

	/** Adds a child CauseGroupOeoElem 
	 * This Child will be added to {@link #childGroup_causeGroup}.
	 * Maximum ist 1, minimum 1.
	 * 
	 * @param child Child to be added
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int addToCauseGroup (CauseGroupOeoElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The group's limits come from the description registered for childGroup_causeGroup, not
		// from this method. Adding beyond the maximum of 1 or outside configuration mode is
		// rejected by addChild.
		return addChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_causeGroup));
	}

	/** Removes a child CauseGroupOeoElem 
	 * This Child will be removed from {@link #childGroup_causeGroup}.
	 * Minimum ist 1, Maximum 1.
	 * 
	 * @param child Child to be removed
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int removeFromCauseGroup (CauseGroupOeoElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal is checked against the same description. The minimum of 1 applies through
		// removeChild.
		return removeChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_causeGroup));
	}
	
	/*
	 * ChildGroup IncidentOeoAlarm
	 */

	/** Adds a child IncidentOeoAlarmElem 
	 * This Child will be added to {@link #childGroup_incidentOeoAlarm}.
	 * Maximum ist 1, minimum 1.
	 * 
	 * @param child Child to be added
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int addToIncidentOeoAlarm (IncidentOeoAlarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoAlarm));
	}

	/** Removes a child IncidentOeoAlarmElem 
	 * This Child will be removed from {@link #childGroup_incidentOeoAlarm}.
	 * Minimum ist 1, Maximum 1.
	 * 
	 * @param child Child to be removed
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int removeFromIncidentOeoAlarm (IncidentOeoAlarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoAlarm));
	}
	
	/*
	 * ChildGroup IncidentOeoEvac
	 */

	/** Adds a child IncidentOeoEvacElem 
	 * This Child will be added to {@link #childGroup_incidentOeoEvac}.
	 * Maximum ist 1, minimum 1.
	 * 
	 * @param child Child to be added
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int addToIncidentOeoEvac (IncidentOeoEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoEvac));
	}

	/** Removes a child IncidentOeoEvacElem 
	 * This Child will be removed from {@link #childGroup_incidentOeoEvac}.
	 * Minimum ist 1, Maximum 1.
	 * 
	 * @param child Child to be removed
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int removeFromIncidentOeoEvac (IncidentOeoEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoEvac));
	}
	
	/*
	 * ChildGroup IncidentOeoUnaffected
	 */

	/** Adds a child IncidentOeoUnaffectedElem 
	 * This Child will be added to {@link #childGroup_incidentOeoUnaffected}.
	 * Maximum ist 1, minimum 1.
	 * 
	 * @param child Child to be added
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int addToIncidentOeoUnaffected (IncidentOeoUnaffectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoUnaffected));
	}

	/** Removes a child IncidentOeoUnaffectedElem 
	 * This Child will be removed from {@link #childGroup_incidentOeoUnaffected}.
	 * Minimum ist 1, Maximum 1.
	 * 
	 * @param child Child to be removed
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int removeFromIncidentOeoUnaffected (IncidentOeoUnaffectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoUnaffected));
	}
	
	/*
	 * ChildGroup IncidentOeoUnavailable
	 */

	/** Adds a child IncidentOeoUnavailableElem 
	 * This Child will be added to {@link #childGroup_incidentOeoUnavailable}.
	 * Maximum ist 1, minimum 1.
	 * 
	 * @param child Child to be added
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int addToIncidentOeoUnavailable (IncidentOeoUnavailableElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoUnavailable));
	}

	/** Removes a child IncidentOeoUnavailableElem 
	 * This Child will be removed from {@link #childGroup_incidentOeoUnavailable}.
	 * Minimum ist 1, Maximum 1.
	 * 
	 * @param child Child to be removed
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int removeFromIncidentOeoUnavailable (IncidentOeoUnavailableElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoUnavailable));
	}
	
	/*
	 * ChildGroup IncidentTestActivationOeoAlarm
	 */

	/** Adds a child IncidentTestActivationOeoAlarmElem 
	 * This Child will be added to {@link #childGroup_incidentTestActivationOeoAlarm}.
	 * Maximum ist 1, minimum 1.
	 * 
	 * @param child Child to be added
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int addToIncidentTestActivationOeoAlarm (IncidentTestActivationOeoAlarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationOeoAlarm));
	}

	/** Removes a child IncidentTestActivationOeoAlarmElem 
	 * This Child will be removed from {@link #childGroup_incidentTestActivationOeoAlarm}.
	 * Minimum ist 1, Maximum 1.
	 * 
	 * @param child Child to be removed
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int removeFromIncidentTestActivationOeoAlarm (IncidentTestActivationOeoAlarmElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationOeoAlarm));
	}
	
	/*
	 * ChildGroup IncidentTestActivationOeoEvac
	 */

	/** Adds a child IncidentTestActivationOeoEvacElem 
	 * This Child will be added to {@link #childGroup_incidentTestActivationOeoEvac}.
	 * Maximum ist 1, minimum 1.
	 * 
	 * @param child Child to be added
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int addToIncidentTestActivationOeoEvac (IncidentTestActivationOeoEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationOeoEvac));
	}

	/** Removes a child IncidentTestActivationOeoEvacElem 
	 * This Child will be removed from {@link #childGroup_incidentTestActivationOeoEvac}.
	 * Minimum ist 1, Maximum 1.
	 * 
	 * @param child Child to be removed
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int removeFromIncidentTestActivationOeoEvac (IncidentTestActivationOeoEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationOeoEvac));
	}
	
	/*
	 * ChildGroup IncidentTestActivationOeoUnaffected
	 */

	/** Adds a child IncidentTestActivationOeoUnaffectedElem 
	 * This Child will be added to {@link #childGroup_incidentTestActivationOeoUnaffected}.
	 * Maximum ist 1, minimum 1.
	 * 
	 * @param child Child to be added
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int addToIncidentTestActivationOeoUnaffected (IncidentTestActivationOeoUnaffectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationOeoUnaffected));
	}

	/** Removes a child IncidentTestActivationOeoUnaffectedElem 
	 * This Child will be removed from {@link #childGroup_incidentTestActivationOeoUnaffected}.
	 * Minimum ist 1, Maximum 1.
	 * 
	 * @param child Child to be removed
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int removeFromIncidentTestActivationOeoUnaffected (IncidentTestActivationOeoUnaffectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationOeoUnaffected));
	}
	
	/*
	 * ChildGroup IncidentTestActivationOeoUnavailable
	 */

	/** Adds a child IncidentTestActivationOeoUnavailableElem 
	 * This Child will be added to {@link #childGroup_incidentTestActivationOeoUnavailable}.
	 * Maximum ist 1, minimum 1.
	 * 
	 * @param child Child to be added
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int addToIncidentTestActivationOeoUnavailable (IncidentTestActivationOeoUnavailableElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationOeoUnavailable));
	}

	/** Removes a child IncidentTestActivationOeoUnavailableElem 
	 * This Child will be removed from {@link #childGroup_incidentTestActivationOeoUnavailable}.
	 * Minimum ist 1, Maximum 1.
	 * 
	 * @param child Child to be removed
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int removeFromIncidentTestActivationOeoUnavailable (IncidentTestActivationOeoUnavailableElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationOeoUnavailable));
	}
	
	/*
	 * ChildGroup IncidentTestModeControl
	 */

	/** Adds a child IncidentTestModeControlSummaryElem 
	 * This Child will be added to {@link #childGroup_incidentTestModeControl}.
	 * Maximum ist 1, minimum 1.
	 * 
	 * @param child Child to be added
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int addToIncidentTestModeControl (IncidentTestModeControlSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
	}

	/** Removes a child IncidentTestModeControlSummaryElem 
	 * This Child will be removed from {@link #childGroup_incidentTestModeControl}.
	 * Minimum ist 1, Maximum 1.
	 * 
	 * @param child Child to be removed
	 * @throws NotInConfigurationModeException if Element was not in Config mode
	 * 
	 */
	public int removeFromIncidentTestModeControl (IncidentTestModeControlSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child,
					elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
	}
	
	/**
	 * Gathers the command constants of both supertypes and adds the OEO commands declared at this
	 * level.
	 */
	public interface Commands extends BACnetLifeSafetyZoneOeoFloorInterface.Commands, ControlFormulaElem.Commands {
		public static final Command RQACTIVATEOEOALARM = Command.RQACTIVATEOEOALARM;
		public static final Command RQACTIVATEOEOEVAC = Command.RQACTIVATEOEOEVAC;
		public static final Command RQCLEAROEOALARM = Command.RQCLEAROEOALARM;
		public static final Command RQCLEAROEOEVAC = Command.RQCLEAROEOEVAC;
		
	}

	// Loads a class by name, used to fill the cached class fields below
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Cached Class objects filled lazily by classForName on the first description build. A null
	 * value means the class has not been resolved yet.
	 */
	static Class ackedTransitionEnumClass;
	static Class stringClass;
	static Class elevatorServiceEnumClass;
	static Class dsElementClass;
}
