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

import java.util.Map;

/*

A configuration element to wrap the configuration of all OEO relevant properties of a panel.
Below this element one may parameterize general OEO behaviour concerning discharge level, amount of levels above and below
discharge level. This wrapper class describes the common parameters for an OEO function as they are needed for one
OEO definition. In order to define protection zones, there are instances of type CauseGroupOeoTotalBuildingEvac containing
parameters for alarm evaluation, when the OEO function is used as "Total building evacuation" function.
Analogous one can define type of OEO function "Phase 1 recall" with instances of type CauseGroupOeoPhase1Recall.

 */

public class ControlCommonOeoElem extends ControlNoFormulaElem{

	/**
	 * Sized so the highest int localId used here (13, numberLevelsBelow1) is a valid index. A new
	 * int property with a higher localId needs this count raised, or initDerivedPropertiesArrays
	 * and the getters throw ArrayIndexOutOfBoundsException.
	 */
	private static final int INT_PROPERTIES_COUNT = 14;

	/** localId 10 - Defines the discharging level of an OEO definition,
		      *i.e. how many levels above basement floor an OEO definition is allowed to discharge people*/
	protected static final int INT_dischargeLevel = 10;

	/** localId 11 - Defines the number of floors above discharge level that will be evacuated by any
		      *OEO event. In a per zone configuration of CauseGroupOeoTotalBuildingEvac elements,
		      *these values are offered as default values when creating CauseGroupOeoTotalBuildingEvac elements but could be changed when configuring
		      *a specific CauseGroupOeoTotalBuildingEvac element */
	protected static final int INT_numberFloorsEvacAbove = 11;

	/** localId 12 - Defines the number of floors below the discharge level that will be evacuated by any
		      *OEO event. In a per zone configuration of CauseGroupOeoTotalBuildingEvac elements,
		      *these values are offered as default values when creating CauseGroupOeoTotalBuildingEvac elements but could be changed when configuring
		      *a specific CauseGroupOeoTotalBuildingEvac element */
	protected static final int INT_numberFloorsEvacBelow = 12;

	/** localId 13 - describes the number of levels below #levelBasement */
	protected static final int INT_numberLevelsBelow1 = 13;
	private static final int LONG_PROPERTIES_COUNT = 5;

	/**
	 * Must stay above BOOLEAN_isFillEvacFloorsEnabled (5). For example, 6 slots give indexes 0 to
	 * 5.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;

	/** localId 5 - enables configuration of up to two additional OEO levels, so OEO fills up two additional floors
		      *below dischargeLevel, a stairwell mezzanine floor and an elevator machine room;
		      *when this bit is set, the OEO control function will use 2 (zero based) as dischargeLevel internally
		      *to evaluate whether the floor of an OEO definition is above or below the discharge level,
		      *affected level offsets or cause group offsets are not affected from this change */
	protected static final int BOOLEAN_isFillEvacFloorsEnabled = 5;
	/**
	 * Must stay above OBJECT_operationIfFirstEventOnDischargeLevel (13).
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 14;

	/** localId 13 - Defines how the OEO function will handle a situation where a fault occurs for a zone/device
		      *that is configured to occupy (i.e. in the event of an alarm) the same
		      *floor where it sits. Normally this is not a configuration case of an OEO function but it will be
		      *offered as a configuration option to "proper handle" a cabling fault.
		      *This parameter is not defined into CauseGroupOeoElem in order to simplify management
		      *of OEO configuration in OPA */
	protected static final int OBJECT_operationIfFirstEventOnDischargeLevel = 13;
	/**
	 * Must stay above the highest child group localId used here (6, causeGroupOeoUnavailable).
	 */
	private static final int CHILD_GROUPS_COUNT = 7;

	/** localId 4  */
	protected static final int childGroup_causeGroupOeoPhase1Recall = 4;

	/** localId 5  */
	protected static final int childGroup_causeGroupOeoTotalBuildingEvac = 5;

	/** localId 6  */
	protected static final int childGroup_causeGroupOeoUnavailable = 6;
	/**
	 * Every type name this element counts as, starting with itself. getSuperElements hands out
	 * copies, so callers cannot change this shared array.
	 */
	private static final String[] superElements = {
		/*0*/"ControlCommonOeoElem", 
		/*1*/"ApplicationObjectInterface", 
		/*2*/"BACnetIntrinsicReportingInterface", 
		/*3*/"BACnetLifeSafetyInterface", 
		/*4*/"BACnetLifeSafetyZoneInterface", 
		/*5*/"BACnetStructuredViewInterface", 
		/*6*/"ConfigurationAppendixableInterface", 
		/*7*/"ControlBaseElem", 
		/*8*/"ControlInterface", 
		/*9*/"ControlNoFormulaElem", 
		/*10*/"ControlOutputModeDependentInterface", 
		/*11*/"EposElement", 
		/*12*/"FC20Element", 
		/*13*/"ReferenceableInterface", 
		/*14*/"ReportControlActivationInterface", 
		/*15*/"ReportControlEffectActivationInterface",
	};

	/**
	 * Built once, on demand, by createElementTypeDescription and then shared by every instance. It
	 * stays null until the first constructor call or the first call to elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	
	protected ControlCommonOeoElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// The type description must exist before any setter runs, because setters look up their
		// PropertyDescription through it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Creates an empty instance of this element type.
	 */
	public ControlCommonOeoElem() throws QuickletException { 
		// The arrays are allocated after the delegating constructor, so the parent constructor
		// never sees this type's sized arrays.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	public ControlCommonOeoElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Fields are applied only after initArrays, so every target slot exists and derived
		// defaults are in place. Values from the map then override those defaults.
		setFields(propertiesAndReferences);
	}

	public ControlCommonOeoElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding also runs after initArrays, so decoded values override the static defaults, and
		// properties absent from the buffer keep them.
		decode(buffer);
	}

	/**
	 * Allocates per-instance storage for every feature kind, including the parent's slots, which
	 * share the same arrays by localId. The derived defaults are then written into these fresh
	 * arrays.
	 */
	private void initArrays() {
	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	initDerivedPropertiesArrays();
	}

	/** perform assignment of static default values for all derived properties*/
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are written first, so this type's values win for any slot the two
		// share.
		super.initDerivedPropertiesArrays();
	// Resulting defaults: dischargeLevel 0, isFillEvacFloorsEnabled true, 2 floors evacuated above
	// and 2 below the discharge level, and numberLevelsBelow1 0.
	featureArray.intProperties[INT_dischargeLevel] = (int)0L; // Public Exposure: always  n/a // [epos-property-type Integer] 
	featureArray.booleanProperties[BOOLEAN_isFillEvacFloorsEnabled] = true; // Public Exposure: always  // [epos-property-type Boolean] 
	featureArray.intProperties[INT_numberFloorsEvacAbove] = (int)2L; // Public Exposure: always  n/a // [epos-property-type Integer] 
	featureArray.intProperties[INT_numberFloorsEvacBelow] = (int)2L; // Public Exposure: always  n/a // [epos-property-type Integer] 
	featureArray.intProperties[INT_numberLevelsBelow1] = (int)0L; // Public Exposure: always  n/a // [epos-property-type Integer] 
	}

	
	public ElementTypeDescription getElementTypeDescription(){
		return elementTypeDescription;
	}
	
	/**
	 * Static access to the shared type description. It builds the description on first use, so
	 * child-group add and remove work even before any instance has been constructed.
	 */
	public static ElementTypeDescription elementTypeDescription(){
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements(){
		String arrayToReturn[] = new String[superElements.length];
		// Returns a fresh copy on each call, so changes by the caller never reach the shared
		// superElements table.
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	static Class operationIfFirstEventOnDischargeLevelEnumClass;
	static Class dsElementClass;

	// properties


	/*******************************************************************************
	 * Description: Defines the discharging level of an OEO definition,
	 *		      i.e. how many levels above basement floor an OEO definition is allowed to discharge people
	 * Exposure: always 
	 * Access: read/write 
	 * @return property DischargeLevel
	 * @localId 10
	 *******************************************************************************/
	public int getDischargeLevel() {
		return featureArray.intProperties[INT_dischargeLevel];
	}

	/*******************************************************************************
	 * Description: enables configuration of up to two additional OEO levels, so OEO fills up two additional floors
	 *		      below dischargeLevel, a stairwell mezzanine floor and an elevator machine room;
	 *		      when this bit is set, the OEO control function will use 2 (zero based) as dischargeLevel internally
	 *		      to evaluate whether the floor of an OEO definition is above or below the discharge level,
	 *		      affected level offsets or cause group offsets are not affected from this change
	 * Exposure: always 
	 * Access: read/write 
	 * @return property IsFillEvacFloorsEnabled
	 * @localId 5
	 *******************************************************************************/
	public boolean getIsFillEvacFloorsEnabled() {
		return featureArray.booleanProperties[BOOLEAN_isFillEvacFloorsEnabled];
	}

	/*******************************************************************************
	 * Description: Defines the number of floors above discharge level that will be evacuated by any
	 *		      OEO event. In a per zone configuration of CauseGroupOeoTotalBuildingEvac elements,
	 *		      these values are offered as default values when creating CauseGroupOeoTotalBuildingEvac elements but could be changed when configuring
	 *		      a specific CauseGroupOeoTotalBuildingEvac element
	 * Exposure: always 
	 * Access: read/write 
	 * @return property NumberFloorsEvacAbove
	 * @localId 11
	 *******************************************************************************/
	public int getNumberFloorsEvacAbove() {
		return featureArray.intProperties[INT_numberFloorsEvacAbove];
	}

	/*******************************************************************************
	 * Description: Defines the number of floors below the discharge level that will be evacuated by any
	 *		      OEO event. In a per zone configuration of CauseGroupOeoTotalBuildingEvac elements,
	 *		      these values are offered as default values when creating CauseGroupOeoTotalBuildingEvac elements but could be changed when configuring
	 *		      a specific CauseGroupOeoTotalBuildingEvac element
	 * Exposure: always 
	 * Access: read/write 
	 * @return property NumberFloorsEvacBelow
	 * @localId 12
	 *******************************************************************************/
	public int getNumberFloorsEvacBelow() {
		return featureArray.intProperties[INT_numberFloorsEvacBelow];
	}

	/*******************************************************************************
	 * Description: describes the number of levels below #levelBasement
	 * Exposure: always 
	 * Access: read/write 
	 * @return property NumberLevelsBelow1
	 * @localId 13
	 *******************************************************************************/
	public int getNumberLevelsBelow1() {
		return featureArray.intProperties[INT_numberLevelsBelow1];
	}

	/*******************************************************************************
	 * Description: Defines how the OEO function will handle a situation where a fault occurs for a zone/device
	 *		      that is configured to occupy (i.e. in the event of an alarm) the same
	 *		      floor where it sits. Normally this is not a configuration case of an OEO function but it will be
	 *		      offered as a configuration option to "proper handle" a cabling fault.
	 *		      This parameter is not defined into CauseGroupOeoElem in order to simplify management
	 *		      of OEO configuration in OPA
	 * Exposure: always 
	 * Access: read/write 
	 * @return property OperationIfFirstEventOnDischargeLevel - often available with a default value or null
	 * @localId 13
	 *******************************************************************************/
	public OperationIfFirstEventOnDischargeLevelEnum getOperationIfFirstEventOnDischargeLevel() {
		// This property has no setter in this class. The cast succeeds only if the stored object
		// is an OperationIfFirstEventOnDischargeLevelEnum or null.
		return (OperationIfFirstEventOnDischargeLevelEnum)featureArray.objectProperties[OBJECT_operationIfFirstEventOnDischargeLevel];
	}

	/*******************************************************************************
	 * Setter for property DischargeLevel
	 * @argument value the new value
	 * @return true if requested operation was successfully completed, otherwise false 
	 *******************************************************************************/
	public final boolean setDischargeLevel(int value) {
		// The whole compare, write, store and notify sequence runs under the element's own lock,
		// so two setters on one element cannot interleave their stores or notifications.
		synchronized (this) {
			// An unchanged value returns true without touching the persistent store or waking
			// watches, so repeated writes of the same value cost nothing and raise no events.
			if (value != featureArray.intProperties[INT_dischargeLevel]) {
				// The field is updated before the store is attempted. If storing fails, the method
				// returns false with the new value already in memory and without notifying
				// watches.
				featureArray.intProperties[INT_dischargeLevel] = value;
				// The index passed to getPropertyList() must equal the position argument given to
				// createPropertyDescription for this property (32 here), because the full list is
				// the parent's properties followed by this type's own. If properties are added to
				// a parent type, these indexes and the position arguments must move together.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
					return false;
				}
				// Watches are notified only after a successful store, so observers never see a
				// change that failed to persist.
				notifyElementWatches();
			}
			return true;
		}
	}

	/*******************************************************************************
	 * Setter for property IsFillEvacFloorsEnabled
	 * @argument value the new value
	 * @return true if requested operation was successfully completed, otherwise false 
	 *******************************************************************************/
	public final boolean setIsFillEvacFloorsEnabled(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_isFillEvacFloorsEnabled]) {
				featureArray.booleanProperties[BOOLEAN_isFillEvacFloorsEnabled] = value;
				// Position 33 must match the position argument of isFillEvacFloorsEnabled in
				// createElementTypeDescription.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	/*******************************************************************************
	 * Setter for property NumberFloorsEvacAbove
	 * @argument value the new value
	 * @return true if requested operation was successfully completed, otherwise false 
	 *******************************************************************************/
	public final boolean setNumberFloorsEvacAbove(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_numberFloorsEvacAbove]) {
				featureArray.intProperties[INT_numberFloorsEvacAbove] = value;
				// Position 34 must match the position argument of numberFloorsEvacAbove in
				// createElementTypeDescription.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	/*******************************************************************************
	 * Setter for property NumberFloorsEvacBelow
	 * @argument value the new value
	 * @return true if requested operation was successfully completed, otherwise false 
	 *******************************************************************************/
	public final boolean setNumberFloorsEvacBelow(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_numberFloorsEvacBelow]) {
				featureArray.intProperties[INT_numberFloorsEvacBelow] = value;
				// Position 35 must match the position argument of numberFloorsEvacBelow in
				// createElementTypeDescription.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	/*******************************************************************************
	 * Setter for property NumberLevelsBelow1
	 * @argument value the new value
	 * @return true if requested operation was successfully completed, otherwise false 
	 *******************************************************************************/
	public final boolean setNumberLevelsBelow1(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_numberLevelsBelow1]) {
				featureArray.intProperties[INT_numberLevelsBelow1] = value;
				// Position 36 must match the position argument of numberLevelsBelow1 in
				// createElementTypeDescription.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) {
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	/*******************************************************************************
	 * Getter for child group CauseGroupOeoPhase1Recall
	 * @return the child element of type CauseGroupOeoPhase1Recall or null
	 * @localId 4
	 *******************************************************************************/
	public CauseGroupOeoPhase1RecallElem getCauseGroupOeoPhase1Recall() {
		// The child group is declared with min 1 and max 1, so it is read as a single element. The
		// result may be null when no child has been added.
		return (CauseGroupOeoPhase1RecallElem)featureArray.childGroupList.getSingle(
			childGroup_causeGroupOeoPhase1Recall);
	}

	/*******************************************************************************
	 * Getter for child group CauseGroupOeoTotalBuildingEvac
	 * @return the child element of type CauseGroupOeoTotalBuildingEvac or null
	 * @localId 5
	 *******************************************************************************/
	public CauseGroupOeoTotalBuildingEvacElem getCauseGroupOeoTotalBuildingEvac() {
		return (CauseGroupOeoTotalBuildingEvacElem)featureArray.childGroupList.getSingle(
			childGroup_causeGroupOeoTotalBuildingEvac);
	}

	/*******************************************************************************
	 * Getter for child group CauseGroupOeoUnavailable
	 * @return the child element of type CauseGroupOeoUnavailable or null
	 * @localId 6
	 *******************************************************************************/
	public CauseGroupOeoUnavailableElem getCauseGroupOeoUnavailable() {
		return (CauseGroupOeoUnavailableElem)featureArray.childGroupList.getSingle(
			childGroup_causeGroupOeoUnavailable);
	}

	public int addToCauseGroupOeoPhase1Recall(CauseGroupOeoPhase1RecallElem child) 
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses the static accessor rather than the instance field, so the description is built if
		// it is still missing. The NotInConfigurationModeException in the throws clause marks this
		// as a configuration-time operation.
		return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupOeoPhase1Recall ));
	}

	public int removeFromCauseGroupOeoPhase1Recall(CauseGroupOeoPhase1RecallElem child) 
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupOeoPhase1Recall ));
	}

	public int addToCauseGroupOeoTotalBuildingEvac(CauseGroupOeoTotalBuildingEvacElem child) 
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupOeoTotalBuildingEvac ));
	}

	public int removeFromCauseGroupOeoTotalBuildingEvac(CauseGroupOeoTotalBuildingEvacElem child) 
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupOeoTotalBuildingEvac ));
	}

	public int addToCauseGroupOeoUnavailable(CauseGroupOeoUnavailableElem child) 
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupOeoUnavailable ));
	}

	public int removeFromCauseGroupOeoUnavailable(CauseGroupOeoUnavailableElem child) 
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupOeoUnavailable ));
	}


	/**
	 * Builds this type's own property and child-group descriptions, then appends them after the
	 * parent's lists. The order of the combined lists fixes the positions that the setters use.
	 */
	private static void createElementTypeDescription() {

		// for each property a PropertyDescription is required
		// the first argument is the property name
		// the second argument is the ElementPropertyType
		// the third argument is the FeatureCategory
		// the next argument is a boolean which indicates whether the property is index column or not
		// the next argument is a boolean which indicates whether this will be stored in PersistentStore or not
		// the next argument are two ints which define the min and max occurrence of this property. These values are for annotation only and not checked by a
		// validator
		// the next argument is a boolean which indicates whether this will be published in OPC UA or not
		// the next argument is an int representing the local id of this property within its feature array
		// the next argument is an int representing the position of this property in the complete property list
		// the next argument is the java field type of this property
		// the next argument is the associated feature codec class which knows how to code values of that feature
		// the last argument is the default value
		PropertyDescription[] propertyList = new PropertyDescription[6];


		ReferenceDescription[] referenceList = new ReferenceDescription[0];


		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

		// for each child group a ChildGroupDescription is required
		// the first argument is the child group name
		// the next argument is the featureCategory of this child group
		// the next argument is the EPOS element type of the child items of this group
		// the next argument shows whether this child group will be send by default with FeatureEvent messages
		// the next argument are the min and max occurrence of child elements in this group
		// the next argument is a boolean which indicates whether this will be stored in PersistentStore or not
		// the next argument is an int representing the local id of this child group
		// the next argument is an int representing the lower id of this child group
		// the last two arguments are the java field type for a collection of child items and the associated feature codec class

		try {
			// Arguments as listed above: not an index column, persisted, occurrence 1..1, not
			// published in OPC UA, localId INT_dischargeLevel, list position 32.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"dischargeLevel",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
			1,
				false,
				INT_dischargeLevel,
				32,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null); // Public Exposure: always 




			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"isFillEvacFloorsEnabled",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
			1,
				false,
				BOOLEAN_isFillEvacFloorsEnabled,
				33,
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null); // Public Exposure: always 




			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				"numberFloorsEvacAbove",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
			1,
				false,
				INT_numberFloorsEvacAbove,
				34,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null); // Public Exposure: always 




			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				"numberFloorsEvacBelow",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
			1,
				false,
				INT_numberFloorsEvacBelow,
				35,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null); // Public Exposure: always 




			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				"numberLevelsBelow1",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
			1,
				false,
				INT_numberLevelsBelow1,
				36,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null); // Public Exposure: always 



				// The enum class is resolved once and cached in a static field for later builds.
				if (operationIfFirstEventOnDischargeLevelEnumClass == null) {
					operationIfFirstEventOnDischargeLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.OperationIfFirstEventOnDischargeLevelEnum");
				}

			// Unlike the other properties here, this one is not persisted. Its description default
			// is OEO_OPERATION_UNAVAILABLE.
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
				"operationIfFirstEventOnDischargeLevel",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
			1,
				false,
				OBJECT_operationIfFirstEventOnDischargeLevel,
				37,
				operationIfFirstEventOnDischargeLevelEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				OperationIfFirstEventOnDischargeLevelEnum.OEO_OPERATION_UNAVAILABLE); // Public Exposure: always 


		} catch (RuntimeException e) {
			// A failure while creating any property description is logged and rethrown with the
			// element name. The type description then stays null, so the next constructor call
			// tries to build it again.
			String msg = getErrorMessage (ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ControlCommonOeoElem"}, e);
			log.logp(Level.ERROR, "ControlCommonOeoElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}




		// dsElementClass is cached after the first lookup, so the repeated checks before each
		// child group cost only a null test.
		if (dsElementClass == null) {
			dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement");
		}

		// Every child group here is neither persisted nor optional in declaration: exactly one
		// child is expected, and it is sent with FeatureEvent messages. Its lowerIds are 42, 43
		// and 44.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"causeGroupOeoPhase1Recall",		// name 
				FeatureCategory.CONFIG,			// featureCategory
				"CauseGroupOeoPhase1RecallElem",		// dsElement
				true,	// featureEvent
				1,	// min
				1,	// max
				false,	// persistent
				childGroup_causeGroupOeoPhase1Recall,		// localId
				42,		// lowerId
				dsElementClass, // single child class
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());




		if (dsElementClass == null) {
			dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement");
		}

		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
				"causeGroupOeoTotalBuildingEvac",		// name 
				FeatureCategory.CONFIG,			// featureCategory
				"CauseGroupOeoTotalBuildingEvacElem",		// dsElement
				true,	// featureEvent
				1,	// min
				1,	// max
				false,	// persistent
				childGroup_causeGroupOeoTotalBuildingEvac,		// localId
				43,		// lowerId
				dsElementClass, // single child class
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());




		if (dsElementClass == null) {
			dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement");
		}

		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
				"causeGroupOeoUnavailable",		// name 
				FeatureCategory.CONFIG,			// featureCategory
				"CauseGroupOeoUnavailableElem",		// dsElement
				true,	// featureEvent
				1,	// min
				1,	// max
				false,	// persistent
				childGroup_causeGroupOeoUnavailable,		// localId
				44,		// lowerId
				dsElementClass, // single child class
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());





		// create the list of commands eligible for that element type
		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText, // ElementInterface


		};



		// extract BASE ELEMENT data
		PropertyDescription[] fatherProperties = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
		// Combined list example: if the parent contributes 32 properties, this type's six land at
		// positions 32 to 37, matching the position arguments above.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


		ChildGroupDescription[] fatherChildGroups = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// now create the actual type description
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"ControlCommonOeoElem",
				false,
				46);
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError. A missing class
	 * therefore fails type setup as an error instead of being silently ignored.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Adds no commands of its own beyond those declared by the parent's Commands.
	 */
	public interface Commands extends ControlNoFormulaElem.Commands{
	}
}
