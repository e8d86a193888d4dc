/*
 * Models a line element of the fire discipline that keeps its state in typed slots of an inherited
 * feature array and describes its own schema to the element framework. A static type description
 * is built once. It merges the superclass's property, reference and child group descriptions with
 * twenty own properties, two own child groups and one command, and every instance then returns
 * that shared description. Each constructor first makes sure the description exists, then
 * allocates the arrays and fills in defaults, and only after that loads values from a map or a
 * decoded buffer. Getters read slots by index constants, and setters write under the instance lock
 * and notify watchers only on a real change; the three hardware setters also persist the new
 * value.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class LineCANBusElem extends FC20Element implements PhysicalElemInterface, LineInterface, QbusInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {
	/**
	 * Sizes intProperties to 13 slots, so valid indices run 0 to 12; this class's own int slots
	 * are 3 through 12, and slots 0 to 2 are never written by the code here.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;
	protected static final int INT_eventState			= 3;
	protected static final int INT_hwAddress			= 4;
	protected static final int INT_hwCategory			= 5;
	protected static final int INT_hwType			= 6;
	protected static final int INT_modeValue			= 7;
	protected static final int INT_operationExpected			= 8;
	protected static final int INT_presentValue			= 9;
	protected static final int INT_reliability			= 10;
	protected static final int INT_silenced			= 11;
	protected static final int INT_trackingValue			= 12;
	/**
	 * Four long slots; the three own timestamps use slots 1 to 3, and slot 0 is not written by
	 * this class.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	protected static final int LONG_eventTimeStamp1ToOffNormal			= 1;
	protected static final int LONG_eventTimeStamp2ToFault			= 2;
	protected static final int LONG_eventTimeStamp3ToNormal			= 3;
	/**
	 * All three boolean slots, 0 to 2, belong to this class's own flags.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	protected static final int BOOLEAN_maintenanceRequiredFlag			= 0;
	protected static final int BOOLEAN_statusFlag1InAlarm			= 1;
	protected static final int BOOLEAN_statusFlag2Fault			= 2;
	/**
	 * Eleven object slots with own entries at 6 to 10; slots 0 to 5 are not written by this class.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	protected static final int OBJECT_ackedTransition1ToOffNormal			= 6;
	protected static final int OBJECT_ackedTransition2ToFault			= 7;
	protected static final int OBJECT_ackedTransition3ToNormal			= 8;
	protected static final int OBJECT_bacnetObjectName			= 9;
	protected static final int OBJECT_proxy			= 10;
	
	/**
	 * Four slots in the child group list created by initArrays; this class's two groups use slots
	 * 2 and 3, the same numbers given as byte positions in their child group descriptions.
	 */
	private static final int CHILD_GROUPS_COUNT = 4;
	protected static final int childGroup_incidentFault			= 2;
	protected static final int childGroup_incidentFaultOvercurrent			= 3;

	/**
	 * Aggregates the command interfaces of the superclass and of every implemented interface into
	 * one type and declares nothing of its own.
	 */
	public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands, LineInterface.Commands, PhysicalElemInterface.Commands, QbusInterface.Commands {
	}
	
	/**
	 * All public constructors chain through here. The superclass constructor runs first, and the
	 * static type description is created on first construction, so later instance calls such as
	 * setHwAddress can read it through getElementTypeDescription.
	 */
	protected LineCANBusElem(
		DsElementInitializerObject dsElementInitializerObject
	){
		super(dsElementInitializerObject);
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
	}
	
	/**
	 * Arrays are allocated and defaulted before setFields runs, so setFields writes into existing
	 * arrays and its values replace the defaults rather than being overwritten by them.
	 */
	public LineCANBusElem(
		Map propertiesAndReferences
	) throws com.siemens.fsp.quickstep.loader.QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Uses the same order as the map constructor: defaults first, then decode fills the slots from
	 * the buffer.
	 */
	public LineCANBusElem(
		DecodeData buffer
	) throws com.siemens.fsp.quickstep.loader.QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	/**
	 * Leaves every slot at the defaults written by initDerivedPropertiesArrays.
	 */
	public LineCANBusElem(
	) throws com.siemens.fsp.quickstep.loader.QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	/*
	 * elementTypeDescription for this concrete class
	 */
	private static void createElementTypeDescription(){
		// property description list holding the own properties from this concrete class
		PropertyDescription[] propertyList = new PropertyDescription[20];
		// references
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// child description list holding the own child description of this concrete class
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
		// init of property description list
		try {
			// Each description takes thirteen arguments. The ninth is the slot in the matching
			// typed array, for example 6 here for OBJECT_ackedTransition1ToOffNormal. The tenth
			// rises by one per entry, from 9 to 28. The last three are the Java type, the codec
			// and the default. Entries are ordered alphabetically by name, so list position and
			// slot index differ.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition1ToOffNormal",
				ElementPropertyType.ENUM,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				6,
				9,
				BACnetAckedTransitionEnum.class,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED
			);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition2ToFault",
				ElementPropertyType.ENUM,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				7,
				10,
				BACnetAckedTransitionEnum.class,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED
			);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition3ToNormal",
				ElementPropertyType.ENUM,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				8,
				11,
				BACnetAckedTransitionEnum.class,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED
			);
			// Unlike the other nineteen entries, this one passes false as its fifth argument. It
			// is the only STRING here, uses object slot 9, and has the empty string as its
			// default.
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				"bacnetObjectName",
				ElementPropertyType.STRING,
				com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				9,
				12,
				String.class,
				AbstractDsElement.elementServices.getFeatureCodecString(),
				""
			);
			// Primitive int, long and boolean entries pass null as the description default; their
			// starting values come from initDerivedPropertiesArrays instead.
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventState",
				ElementPropertyType.INT,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				3,
				13,
				java.lang.Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
			);
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp1ToOffNormal",
				ElementPropertyType.DATETIME,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				1,
				14,
				java.lang.Long.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				null
			);
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp2ToFault",
				ElementPropertyType.DATETIME,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				2,
				15,
				java.lang.Long.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				null
			);
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp3ToNormal",
				ElementPropertyType.DATETIME,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				3,
				16,
				java.lang.Long.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				null
			);
			// For hwAddress, hwCategory and hwType, the tenth arguments 17, 18 and 19 are the same
			// numbers their setters pass to storePersistentValue and use to index
			// getPropertyList().
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwAddress",
				ElementPropertyType.INT,
				com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				4,
				17,
				java.lang.Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
			);
			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwCategory",
				ElementPropertyType.INT,
				com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				5,
				18,
				java.lang.Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
			);
			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwType",
				ElementPropertyType.INT,
				com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				6,
				19,
				java.lang.Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
			);
			// Boolean entries map to slots 0, 1 and 2 of booleanProperties, in the order
			// maintenanceRequiredFlag, statusFlag1InAlarm, statusFlag2Fault.
			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
				"maintenanceRequiredFlag",
				ElementPropertyType.BOOLEAN,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				0,
				20,
				java.lang.Boolean.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null
			);
			propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
				"modeValue",
				ElementPropertyType.INT,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				7,
				21,
				java.lang.Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
			);
			propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
				"operationExpected",
				ElementPropertyType.INT,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				8,
				22,
				java.lang.Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
			);
			propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
				"presentValue",
				ElementPropertyType.INT,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				9,
				23,
				java.lang.Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
			);
			propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
				"reliability",
				ElementPropertyType.INT,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				10,
				24,
				java.lang.Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
			);
			propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
				"silenced",
				ElementPropertyType.INT,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				11,
				25,
				java.lang.Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
			);
			propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag1InAlarm",
				ElementPropertyType.BOOLEAN,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				1,
				26,
				java.lang.Boolean.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null
			);
			propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag2Fault",
				ElementPropertyType.BOOLEAN,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				2,
				27,
				java.lang.Boolean.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null
			);
			propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription(
				"trackingValue",
				ElementPropertyType.INT,
				com.siemens.fsp.epos.tl.FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				12,
				28,
				java.lang.Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
			);
		}
		catch(RuntimeException e){
			// A failure in any property description becomes a message naming this class. The
			// message is logged at ERROR level and rethrown as a new RuntimeException, so type
			// creation stops before the final assignment and elementTypeDescription stays null.
			// The child group descriptions below are outside this guard.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "LineCANBusElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "LineCANBusElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// init of child description list
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
			// name
			"incidentFault",
			// feature category
			com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
			// child type
			"IncidentFaultElem",
			// mandatory
			true,
			// minimal cardinality
			1,
			// maximal cardinality
			1,
			// read-only flag of child group - true: keine Anlegen oder Loeschen moeglich
			false,
			// byte position in fixed part of encoded result
			2,
			// bit position in encoded bit array
			31,
			// interface type
			DsElement.class,
			// codec
			AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);
		// Both groups are mandatory with exactly one child each. Their byte positions 2 and 3
		// equal childGroup_incidentFault and childGroup_incidentFaultOvercurrent, the numbers the
		// get, add and remove methods use.
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
			// name
			"incidentFaultOvercurrent",
			// feature category
			com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
			// child type
			"IncidentFaultOvercurrentElem",
			// mandatory
			true,
			// minimal cardinality
			1,
			// maximal cardinality
			1,
			// read-only flag of child group - true: keine Anlegen oder Loeschen moeglich
			false,
			// byte position in fixed part of encoded result
			3,
			// bit position in encoded bit array
			32,
			// interface type
			DsElement.class,
			// codec
			AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);
		
		// Only this one command info is passed. Unlike properties, references and child groups, no
		// parent command list is merged here.
		CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
		
	    // create propertyDescriptionList merged of base type and own property list of this concrete class
	    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
	    // Parent entries come first, so own descriptions start at position fatherProperties.length
	    // and the merged length is the parent count plus 20. Positional lookups such as
	    // getPropertyList()[17] index this merged order.
	    PropertyDescription[] newPropertyList =
		   new PropertyDescription[fatherProperties.length + propertyList.length];
	    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
	    System.arraycopy(
		 propertyList,
		 0,
		 newPropertyList,
		 fatherProperties.length,
		 propertyList.length
	    );
	    
	    // The own reference list is empty, so the merged list has the parent's length and holds
	    // just the parent's references.
	    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
	    // create referenceDescriptionList merged of base type and own reference list of this concrete class
	    ReferenceDescription[] newReferenceList =
		   new ReferenceDescription[fatherReferences.length + referenceList.length];
	    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	    System.arraycopy(
		 referenceList,
		 0,
		 newReferenceList,
		 fatherReferences.length,
		 referenceList.length
	    );
	    
	    // create childGroupDescriptionList merged of base type and own child list of this concrete class
	    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
	    // The two own groups are appended after the parent's groups, giving a list of the parent
	    // count plus two.
	    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	    System.arraycopy(
		 childGroupList,
		 0,
		 newChildGroupList,
		 fatherChildGroups.length,
		 childGroupList.length
	    );
        
	    // The result goes into the static field shared by every instance. After the four lists
	    // come discipline FIRE, category LINE and the type name, followed by a flag and a number
	    // passed through as given.
	    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
		newPropertyList,
		newReferenceList,
		newChildGroupList,
		commandInfos,
		Discipline.FIRE,
		com.siemens.fsp.epos.tl.ElementCategory.LINE,
		"LineCANBusElem",
		false,
		35
	    );
	}
	
	/* *************************************************************************
	 *
	 * Feature Array Management
	 *
	 **************************************************************************/

	private void initArrays(){
		// Java zero-fills new arrays, so any slot not assigned afterwards holds 0, 0L, false or
		// null.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Creates the child group container with four slots, matching CHILD_GROUPS_COUNT.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Defaults are applied last because initDerivedPropertiesArrays writes into every array
		// allocated above.
		initDerivedPropertiesArrays();
	}	
	
	/*
	 * to be overloaded in derived classes.
	 * (Anm. in derived classes the first line of the overloaded method MUST be 'super.initDerivedPropertiesArrays();'
	 */	
	protected void initDerivedPropertiesArrays(){
		// Superclass defaults are written first. Each subclass must keep the same order, as the
		// comment above requires, so that the most derived class writes last and its defaults win.
		super.initDerivedPropertiesArrays();
		
		// The three acknowledgement slots start as ACKED, matching the default given in their
		// property descriptions.
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		// intProperties
		featureArray.intProperties[INT_eventState] = 0;
		// Timestamps start at 0L, the same value the zero-filled array already holds.
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
		// hwAddress
		featureArray.intProperties[INT_hwAddress] = 112;
		// hwCategory
		featureArray.intProperties[INT_hwCategory] = 25;
		// hwType
		featureArray.intProperties[INT_hwType] = 4;
		// booleanProperties
		featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
		// mode
		featureArray.intProperties[INT_modeValue] = 1;
		// operation
		featureArray.intProperties[INT_operationExpected] = 0;
		// presentValue
		featureArray.intProperties[INT_presentValue] = 0;
		// reliability
		featureArray.intProperties[INT_reliability] = 0;
		// silencedValue
		featureArray.intProperties[INT_silenced] = 3;
		// booleanProperties
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		// statusFlag2Fault
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
		// trackingValue
		featureArray.intProperties[INT_trackingValue] = 0;
	}

	/**
	 * Returns the static description shared by all instances; the constructor creates it if it is
	 * still absent.
	 */
	public ElementTypeDescription getElementTypeDescription(){
		return elementTypeDescription;
	}

	/**
	 * Builds the description lazily on first call, so the schema can be queried without an
	 * instance; later calls return the same object.
	 */
	public static ElementTypeDescription elementTypeDescription(){
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy, so callers cannot alter the shared static array. The first entry is this
	 * type's own name, followed by the names of its supertypes.
	 */
	public String[] getSuperElements(){
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/**
	 * Reads slot 6 without the lock the setters take. The cast holds while the slot receives only
	 * BACnetAckedTransitionEnum values, as the default and the typed setter here provide.
	 */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal(){
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}
	
	public BACnetAckedTransitionEnum getAckedTransition2ToFault(){
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}
	
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal(){
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}
	public String getBacnetObjectName(){
		return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
	}
	
	public int getEventState(){
		return featureArray.intProperties[INT_eventState];
	}
	
	/**
	 * Timestamps are stored as long values and described with the DATETIME codec; each defaults to
	 * 0L.
	 */
	public long getEventTimeStamp1ToOffNormal(){
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}
	
	public long getEventTimeStamp2ToFault(){
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}
	
	public long getEventTimeStamp3ToNormal(){
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}
	
	/**
	 * Defaults to 112, set by initDerivedPropertiesArrays.
	 */
	public int getHwAddress(){
		return featureArray.intProperties[INT_hwAddress];
	}
	
	public int getHwCategory(){
		return featureArray.intProperties[INT_hwCategory];
	}
	
	public int getHwType(){
		return featureArray.intProperties[INT_hwType];
	}
	
	public boolean getMaintenanceRequiredFlag(){
		return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
	}
	
	public int getModeValue(){
		return featureArray.intProperties[INT_modeValue];
	}
	
	public int getOperationExpected(){
		return featureArray.intProperties[INT_operationExpected];
	}
	
	public int getPresentValue(){
		return featureArray.intProperties[INT_presentValue];
	}
	
	/**
	 * Slot 10 holds an arbitrary object and has no entry among this class's twenty property
	 * descriptions.
	 */
	public Object getProxy(){
		return featureArray.objectProperties[OBJECT_proxy];
	}
	
	public int getReliability(){
		return featureArray.intProperties[INT_reliability];
	}
	
	public int getSilenced(){
		return featureArray.intProperties[INT_silenced];
	}
	
	public boolean getStatusFlag1InAlarm(){
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}
	
	public boolean getStatusFlag2Fault(){
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}
	
	public int getTrackingValue(){
		return featureArray.intProperties[INT_trackingValue];
	}
	

	/**
	 * Writes under the instance lock and compares with equals, so a null argument throws
	 * NullPointerException before anything changes. Watchers are notified only when the stored
	 * value actually differs, and the method returns true otherwise.
	 */
	public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value){
		synchronized (this) {
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	/**
	 * Same pattern for slot 7: equals comparison, notification only on change, and a result of
	 * true.
	 */
	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value){
		synchronized (this) {
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	/**
	 * Same pattern for slot 8.
	 */
	public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value){
		synchronized (this) {
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				notifyElementWatches();
	        }
			return true;			
		}
	}
	
	/**
	 * An unchanged value returns true without notifying. A different value is stored and then
	 * watchers are notified, still inside the lock.
	 */
	public final boolean setEventState(int value){
		synchronized (this) {
			if(value != featureArray.intProperties[INT_eventState]) {
				featureArray.intProperties[INT_eventState] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	/**
	 * Timestamp setters compare the raw long values, so writing the current time again does not
	 * notify.
	 */
	public final boolean setEventTimeStamp1ToOffNormal(long value) {
		synchronized (this) {
			if(value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	public final boolean setEventTimeStamp2ToFault(long value) {
		synchronized (this) {
			if(value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	public final boolean setEventTimeStamp3ToNormal(long value) {
		synchronized (this) {
			if(value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}

	/**
	 * Example with hwAddress at 112 and a call of setHwAddress(5): the slot becomes 5, then
	 * storePersistentValue receives merged description 17. If that returns false, the method
	 * returns false with the slot already at 5 and no notification. Calling setHwAddress(112)
	 * returns true and does nothing.
	 */
	public final boolean setHwAddress(final int value) {
		synchronized (this) {
			if(value != featureArray.intProperties[INT_hwAddress]) {
				featureArray.intProperties[INT_hwAddress] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) {
					return false;
				}
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	/**
	 * Same flow as setHwAddress, using merged description and index 18.
	 */
	public final boolean setHwCategory(final int value) {
		synchronized (this) {
			if(value != featureArray.intProperties[INT_hwCategory]) {
				featureArray.intProperties[INT_hwCategory] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) {
					return false;
				}
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	/**
	 * Same flow as setHwAddress, using merged description and index 19.
	 */
	public final boolean setHwType(final int value) {
		synchronized (this) {
			if(value != featureArray.intProperties[INT_hwType]) {
				featureArray.intProperties[INT_hwType] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19)) {
					return false;
				}
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	public final boolean setMaintenanceRequiredFlag(boolean value) {
		synchronized (this) {
			if(value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
				featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	public final boolean setModeValue(int value) {
		synchronized (this) {
			if(value != featureArray.intProperties[INT_modeValue]) {
				featureArray.intProperties[INT_modeValue] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	public final boolean setOperationExpected(int value) {
		synchronized (this) {
			if(value != featureArray.intProperties[INT_operationExpected]) {
				featureArray.intProperties[INT_operationExpected] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	public final boolean setPresentValue(int value) {
		synchronized (this) {
			if(value != featureArray.intProperties[INT_presentValue]) {
				featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	/**
	 * Compares by reference with !=, so a distinct but equal object still counts as a change and
	 * triggers notification; null is accepted.
	 */
	public final boolean setProxy(Object value) {
		synchronized (this) {
			if(value != featureArray.objectProperties[OBJECT_proxy]) {
				featureArray.objectProperties[OBJECT_proxy] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	public final boolean setReliability(int value) {
		synchronized (this) {
			if(value != featureArray.intProperties[INT_reliability]) {
				featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	public final boolean setSilenced(int value) {
		synchronized (this) {
			if(value != featureArray.intProperties[INT_silenced]) {
				featureArray.intProperties[INT_silenced] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	public final boolean setStatusFlag1InAlarm(boolean value) {
		synchronized (this) {
			if(value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	public final boolean setStatusFlag2Fault(boolean value) {
		synchronized (this) {
			if(value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	public final boolean setTrackingValue(int value) {
		synchronized (this) {
			if(value != featureArray.intProperties[INT_trackingValue]) {
				featureArray.intProperties[INT_trackingValue] = value;
				notifyElementWatches();
	        }
			return true;
		}
	}
	
	
	/* *************************************************************************
	 *
	 * Child Group handling
	 *
	 **************************************************************************/

	public IncidentFaultElem getIncidentFault(){
		// getSingle fetches the one child held in slot 2; the cast throws ClassCastException if
		// that slot holds another type.
		return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
	}
	
	public IncidentFaultOvercurrentElem getIncidentFaultOvercurrent(){
		return (IncidentFaultOvercurrentElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOvercurrent);
	}
	
	/**
	 * Delegates to addChild with the group description fetched by index through the static
	 * accessor, and returns addChild's int result unchanged.
	 */
	public int addToIncidentFault(
		IncidentFaultElem child
	) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}
	/**
	 * Mirrors addToIncidentFault, passing the same group description to removeChild.
	 */
	public int removeFromIncidentFault(
		IncidentFaultElem child
	) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}
	
	/**
	 * Same delegation for the overcurrent group, slot 3.
	 */
	public int addToIncidentFaultOvercurrent(
		IncidentFaultOvercurrentElem child
	) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOvercurrent));
	}
	/**
	 * Mirrors addToIncidentFaultOvercurrent through removeChild.
	 */
	public int removeFromIncidentFaultOvercurrent(
		IncidentFaultOvercurrentElem child
	) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOvercurrent));
	}
	
	/*
	 * super elements
	 */
	private static final String[] superElements = {
		"LineCANBusElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"LineInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
	};
	
	/**
	 * Null until createElementTypeDescription first completes; only that method assigns it, and
	 * all instances share the result.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
}
