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

public class ModulePowerSupplyFcElem extends ModulePowerSupplyElem

{

private static final int INT_PROPERTIES_COUNT = 10;

private static final int LONG_PROPERTIES_COUNT = 10;

private static final int BOOLEAN_PROPERTIES_COUNT = 10;

protected static final int BOOLEAN_enableBatterySupervision = 5;

protected static final int BOOLEAN_enableConverterSupervision = 6;

protected static final int BOOLEAN_enableMainsSupervision = 7;

protected static final int BOOLEAN_hasSupplyOutput1Fault = 8;

protected static final int BOOLEAN_hasSupplyOutput2Fault = 9;

private static final int OBJECT_PROPERTIES_COUNT = 11;

private static final int CHILD_GROUPS_COUNT = 12;

protected static final int childGroup_incidentBatteryFailure = 8;

protected static final int childGroup_incidentEmergencyPower = 9;

protected static final int childGroup_incidentMainsFailure = 10;

protected static final int childGroup_incidentSupplyFailure = 11;

private static final String[] superElements = new String[] {
							"ModulePowerSupplyFcElem",
							"ApplicationObjectInterface",
							"BACnetIntrinsicReportingInterface",
							"BACnetLifeSafetyInterface",
							"BACnetLifeSafetyZoneInterface",
							"BACnetStructuredViewInterface",
							"ConfigurationAppendixableInterface",
							"EposElement",
							"FC20Element",
							"ModuleElem",
							"ModuleInterface",
							"ModulePowerSupplyElem",
							"PhysicalElemInterface",
							"ReferenceableInterface",
							"ReportPowerSupplyFaultsInterface"
							};
private static ElementTypeDescription elementTypeDescription = null;

static Class dsElementClass;

/**
 * ModulePowerSupplyFcElem constructor for internal use
 */
protected ModulePowerSupplyFcElem(DsElementInitializerObject initializerObject) {
		super(initializerObject);
		// The type description is built lazily on first construction and shared by all instances;
		// the check is not synchronized, so concurrent first use may build it more than once.
		if (ModulePowerSupplyFcElem.elementTypeDescription == null) {
				createElementTypeDescription();
		}
}

/**
 * This is the public constructor, which allows instantiating a ModulePowerSupplyFcElem from
 * a Map with the values (i.e. the data fields and references).
 * After instantiation the field values or references are set to the values found in the Map.
 *
 * @param   propertiesAndReferences a Map with initial element values.
 */
public ModulePowerSupplyFcElem(Map propertiesAndReferences) throws QuickletException {
		// Each public constructor allocates the storage arrays before filling them; decode or
		// setFields on unallocated arrays would fail.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
}

/**
 * This is the public constructor, which allows instantiating a ModulePowerSupplyFcElem from
 * a DecodeData object with the bit-encoded values (i.e. the data fields and references).
 * After instantiation the field values or references are set to the values found in the DecodeData object.
 *
 * @param   buffer a bit-encoded container with initial element values.
 */
public ModulePowerSupplyFcElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
}

/**
 * ModulePowerSupplyFcElem constructor
 */
public ModulePowerSupplyFcElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
}

/**
 * Create the ElementTypeDescription data structure for this element.
 */
private static void createElementTypeDescription() {
		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		CommandInfo commandInfos[];
		// Index 0 of the own list, emergencyPowerDelay, replaces a parent property of the same
		// feature index instead of being appended, which is why the merged size subtracts this
		// list's length.
		int[] overwrittenPropertyIndexList = new int[] {0};

		// Create own PropertyDescription array of this element type:
		propertyList = new PropertyDescription[6];
		// Create own ReferenceDescription array of this element type:
		referenceList = new ReferenceDescription[0];
		// Create own ChildGroupDescription array of this element type:
		childGroupList = new ChildGroupDescription[4];

		// Use try-catch to print a more detailed message,
		// if a RuntimeException occurs in static context
		try {
				// Fill own PropertyDescription array of this element type:
				propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("emergencyPowerDelay", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, 
				false 
				, 5, 35, 
				long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), 
				null 
				);
				propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("enableBatterySupervision", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, 
				false 
				, 5, 36, 
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), 
				null 
				);
				propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("enableConverterSupervision", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, 
				false 
				, 6, 37, 
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), 
				null 
				);
				propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("enableMainsSupervision", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, 
				false 
				, 7, 38, 
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), 
				null 
				);
				propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("hasSupplyOutput1Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, 
				false 
				, 8, 39, 
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), 
				null 
				);
				propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("hasSupplyOutput2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, 
				false 
				, 9, 40, 
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), 
				null 
				);
		}
		catch (RuntimeException e){
				String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModulePowerSupplyFcElem"}, e);
				AbstractDsElement.log.logp(Level.ERROR, "ModulePowerSupplyFcElem", "static()", msg.toString());
				throw new RuntimeException(msg);
		}

			// Slot 8 must equal childGroup_incidentBatteryFailure and the accessor index; 49 is
			// the global feature index, continuing after the property indices 35 to 40.
			childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentBatteryFailure",				 
			FeatureCategory.CONFIG, 
			"IncidentFaultBatteryFailureElem", 
			true,
			1, 
			1, 
			false, 
			8, 49,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

			childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentEmergencyPower",				 
			FeatureCategory.CONFIG, 
			"IncidentFaultEmergencyPowerMainsElem", 
			true,
			1, 
			1, 
			false, 
			9, 50,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

			childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentMainsFailure",				 
			FeatureCategory.CONFIG, 
			"IncidentFaultMainsFailureElem", 
			true,
			1, 
			1, 
			false, 
			10, 51,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

			childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentSupplyFailure",				 
			FeatureCategory.CONFIG, 
			"IncidentFaultEmergencyPowerConverterElem", 
			true,
			1, 
			1, 
			false, 
			11, 52,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqReportHwVersion,
			CommandPoolImpl.rqReportSwVersion,
			CommandPoolImpl.rqSetCustomerText
		};
		PropertyDescription[] fatherProperties = ModulePowerSupplyElem.elementTypeDescription().getPropertyList();
		// The merged size is parent count plus own count minus overwritten count; with one
		// overwritten entry, a parent of 35 properties plus 6 own gives 40 entries, matching the
		// highest own index 40 plus one.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = ModulePowerSupplyElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = ModulePowerSupplyElem.elementTypeDescription().getChildGroupList();
		// Own child groups are appended after the parent's, so the parent must own exactly slots 0
		// to 7 for the slot numbers 8 to 11 here to line up with getChildGroupDescription.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// 54 is passed as the total feature count; the highest global index used in this type is
		// 52, so adding features means checking this value too.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.POWER_SUPPLY, "ModulePowerSupplyFcElem", false, 54);
}

/**
 * initialize the data storage arrays.
 */
private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Twelve child group slots cover the parent's groups 0 to 7 and this type's four groups 8
		// to 11.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
}

/**
 * Initialize the derived elements' property arrays, and set property default values.
 */
protected void initDerivedPropertiesArrays() {
		// The parent's defaults are set first so this type's own defaults are applied on top of
		// them.
		super.initDerivedPropertiesArrays();
		// All three supervisions start enabled, and both output fault indicators start cleared.
		featureArray.booleanProperties[BOOLEAN_enableBatterySupervision] = true;
		featureArray.booleanProperties[BOOLEAN_enableConverterSupervision] = true;
		featureArray.booleanProperties[BOOLEAN_enableMainsSupervision] = true;
		featureArray.booleanProperties[BOOLEAN_hasSupplyOutput1Fault] = false;
		featureArray.booleanProperties[BOOLEAN_hasSupplyOutput2Fault] = false;
}

/**
 * Retrieve the ElementTypeDescription for this element
 * @return the ElementTypeDescription for this element
 */
public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
}

/**
 * Retrieve the ElementTypeDescription for this element type
 * @return the ElementTypeDescription for this element type
 */
public static ElementTypeDescription elementTypeDescription() {
		// Building the parent's description first is needed, since createElementTypeDescription
		// reads the parent's property, reference and child group lists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
}

/**
 * Retrieve the list of super element type names.
 */
public String[] getSuperElements() {
		// A copy is returned so callers cannot alter the shared static list of super element
		// names.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
}

/*****************************************************
 *** Property get-/set-methods *** start ***
 *****************************************************/

/**
 * Active state of battery supervision
 * @return the value of the property
 */
public boolean getEnableBatterySupervision() {
		return featureArray.booleanProperties[BOOLEAN_enableBatterySupervision];
}

/**
 * Active state of converter supervision
 * @return the value of the property
 */
public boolean getEnableConverterSupervision() {
		return featureArray.booleanProperties[BOOLEAN_enableConverterSupervision];
}

/**
 * Active state of mains supervision
 * @return the value of the property
 */
public boolean getEnableMainsSupervision() {
		return featureArray.booleanProperties[BOOLEAN_enableMainsSupervision];
}

/**
 * Indicator for fault state on Output 1
 * @return the value of the property
 */
public boolean getHasSupplyOutput1Fault() {
		return featureArray.booleanProperties[BOOLEAN_hasSupplyOutput1Fault];
}

/**
 * Indicator for fault state on Output 2
 * @return the value of the property
 */
public boolean getHasSupplyOutput2Fault() {
		return featureArray.booleanProperties[BOOLEAN_hasSupplyOutput2Fault];
}

/**
 * Active state of battery supervision
 * @param value the desired new property value
 * @return              true (set operation executed) / false (set operation not possible)
 */
public final boolean setEnableBatterySupervision(boolean value) {
		synchronized(this) {     
			// An unchanged value returns true at once without storing or notifying, so repeated
			// sets of the same value cost nothing and raise no watch notifications.
			if (value != featureArray.booleanProperties[BOOLEAN_enableBatterySupervision]) {
				featureArray.booleanProperties[BOOLEAN_enableBatterySupervision] = value;
				// The list index 35 equals the global feature index of enableBatterySupervision
				// given as the last number in its PropertyDescription; the merged list keeps each
				// feature at its global index, so changing the description's position means
				// changing both numbers here.
				if (storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
					// Notify Element Watches (if any):
					notifyElementWatches();
					return true;
				}
				// The new value stays in the array even when storing it persistently fails; only
				// the notification is skipped, so the caller must treat false as "memory and store
				// now disagree".
				return false;
			}
			return true;
		}
}

/**
 * Active state of converter supervision
 * @param value the desired new property value
 * @return              true (set operation executed) / false (set operation not possible)
 */
public final boolean setEnableConverterSupervision(boolean value) {
		synchronized(this) {     
			if (value != featureArray.booleanProperties[BOOLEAN_enableConverterSupervision]) {
				featureArray.booleanProperties[BOOLEAN_enableConverterSupervision] = value;
				if (storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) {
					// Notify Element Watches (if any):
					notifyElementWatches();
					return true;
				}
				return false;
			}
			return true;
		}
}

/**
 * Active state of mains supervision
 * @param value the desired new property value
 * @return              true (set operation executed) / false (set operation not possible)
 */
public final boolean setEnableMainsSupervision(boolean value) {
		synchronized(this) {     
			if (value != featureArray.booleanProperties[BOOLEAN_enableMainsSupervision]) {
				featureArray.booleanProperties[BOOLEAN_enableMainsSupervision] = value;
				if (storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)) {
					// Notify Element Watches (if any):
					notifyElementWatches();
					return true;
				}
				return false;
			}
			return true;
		}
}

/**
 * Indicator for fault state on Output 1
 * @param value the desired new property value
 * @return              true (set operation executed) / false (set operation not possible)
 */
public final boolean setHasSupplyOutput1Fault(boolean value) {
		// Unlike the CONFIG setters, this PROCESS property is never stored persistently, so the
		// method always returns true.
		synchronized(this) {     
			if (value != featureArray.booleanProperties[BOOLEAN_hasSupplyOutput1Fault]) {
				featureArray.booleanProperties[BOOLEAN_hasSupplyOutput1Fault] = value;
				// Notify Element Watches (if any):
				notifyElementWatches();
				return true;
			}
			return true;
		}
}

/**
 * Indicator for fault state on Output 2
 * @param value the desired new property value
 * @return              true (set operation executed) / false (set operation not possible)
 */
public final boolean setHasSupplyOutput2Fault(boolean value) {
		synchronized(this) {     
			if (value != featureArray.booleanProperties[BOOLEAN_hasSupplyOutput2Fault]) {
				featureArray.booleanProperties[BOOLEAN_hasSupplyOutput2Fault] = value;
				// Notify Element Watches (if any):
				notifyElementWatches();
				return true;
			}
			return true;
		}
}

/*****************************************************
 *** Property get-/set-methods *** end ***
 *****************************************************/

/*****************************************************
 *** ChildGroup get-/add-/move-/remove-methods *** start ***
 *****************************************************/

// ChildGroup "incidentBatteryFailure"
// automatic access methods for ChildGroup:
public IncidentFaultBatteryFailureElem getIncidentBatteryFailure() {
		// The group holds at most one child, so the single entry or none is returned.
		return (IncidentFaultBatteryFailureElem)featureArray.childGroupList.getSingle(childGroup_incidentBatteryFailure);
}
// automatic add methods for ChildGroup:
public int addToIncidentBatteryFailure(IncidentFaultBatteryFailureElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adding or removing a child may throw NotInConfigurationModeException, so these methods
		// only work in configuration mode.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryFailure));
}
// automatic remove methods for ChildGroup:
public int removeFromIncidentBatteryFailure(IncidentFaultBatteryFailureElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryFailure));
}
// ChildGroup "incidentEmergencyPower"
// automatic access methods for ChildGroup:
public IncidentFaultEmergencyPowerMainsElem getIncidentEmergencyPower() {
		return (IncidentFaultEmergencyPowerMainsElem)featureArray.childGroupList.getSingle(childGroup_incidentEmergencyPower);
}
// automatic add methods for ChildGroup:
public int addToIncidentEmergencyPower(IncidentFaultEmergencyPowerMainsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyPower));
}
// automatic remove methods for ChildGroup:
public int removeFromIncidentEmergencyPower(IncidentFaultEmergencyPowerMainsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyPower));
}
// ChildGroup "incidentMainsFailure"
// automatic access methods for ChildGroup:
public IncidentFaultMainsFailureElem getIncidentMainsFailure() {
		return (IncidentFaultMainsFailureElem)featureArray.childGroupList.getSingle(childGroup_incidentMainsFailure);
}
// automatic add methods for ChildGroup:
public int addToIncidentMainsFailure(IncidentFaultMainsFailureElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
}
// automatic remove methods for ChildGroup:
public int removeFromIncidentMainsFailure(IncidentFaultMainsFailureElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
}
// ChildGroup "incidentSupplyFailure"
// automatic access methods for ChildGroup:
public IncidentFaultEmergencyPowerConverterElem getIncidentSupplyFailure() {
		return (IncidentFaultEmergencyPowerConverterElem)featureArray.childGroupList.getSingle(childGroup_incidentSupplyFailure);
}
// automatic add methods for ChildGroup:
public int addToIncidentSupplyFailure(IncidentFaultEmergencyPowerConverterElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyFailure));
}
// automatic remove methods for ChildGroup:
public int removeFromIncidentSupplyFailure(IncidentFaultEmergencyPowerConverterElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyFailure));
}

/*****************************************************
 *** ChildGroup get-/add-/move-/remove-methods *** end ***
 *****************************************************/

// retrieve the referenced class with a proper error handling
static Class classForName(String className)  {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is turned into an error, since the static type description cannot be
			// built without it.
			throw new NoClassDefFoundError(e.getMessage());
		}
}

public static interface Commands extends ModulePowerSupplyElem.Commands {
}


}
