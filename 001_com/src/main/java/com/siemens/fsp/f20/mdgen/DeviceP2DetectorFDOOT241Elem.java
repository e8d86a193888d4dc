/*
 * Defines a detector element type that extends DeviceP2DetectorElem with extra configuration and
 * process properties and four channel child groups. One static ElementTypeDescription, built
 * lazily the first time an instance is created or the static accessor is called, merges the
 * parent's property, reference and child-group descriptions with the ones declared here. Each
 * instance keeps its values in the inherited featureArray's typed arrays, addressed by the index
 * constants. Every public constructor runs the protected one, sizes and defaults those arrays, and
 * only then fills them from a map or a decode buffer. Setters lock the instance, change a slot
 * only when the value differs, persist configuration values and notify element watches.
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
 * Adds no state of its own beyond static descriptions and caches; all per-instance values sit in
 * the inherited featureArray.
 */
public class DeviceP2DetectorFDOOT241Elem extends DeviceP2DetectorElem 
						implements ExternalAiMonitoredInterface, InternalAiOperationModeInterface, ExternalAiOperationModeInterface, BaseSounderInterface, SintesoVersionInterface, AutoConfigurationInterface, LimitSwitchInterface, DiagnosticDetectorSoilingInterface, FD20iVersionInterface, MaxCurrentCapabilityInterface{
	/**
	 * Each *_COUNT is one past the highest index this class uses for that type: int slots 20 and
	 * 21 give 22, boolean slots up to 10 give 11, object slots up to 16 give 17, child groups up
	 * to 7 give 8.
	 */
	private static final int INT_PROPERTIES_COUNT = 22;
	/**
	 * Slots for the two int properties declared here, used by both the description entries and the
	 * getters and setters.
	 */
	protected static final int INT_compensationValue = 20; 
	protected static final int INT_operatingYears = 21; 
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 11;
	/**
	 * Boolean slots 4 to 10, one per boolean property declared in createElementTypeDescription.
	 */
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4; 
	protected static final int BOOLEAN_fd20mp1_sp1 = 5; 
	protected static final int BOOLEAN_fd20mp2_0 = 6; 
	protected static final int BOOLEAN_is1500mASupported = 7; 
	protected static final int BOOLEAN_isExternalAiOperationDisabled = 8; 
	protected static final int BOOLEAN_isFD20iDevice = 9; 
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 10; 
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 17;
	/**
	 * Object slots 13 to 16 hold the enum-valued properties.
	 */
	protected static final int OBJECT_baseSounderDirectActivation = 13; 
	protected static final int OBJECT_baseSounderDirectActivationMode = 14; 
	protected static final int OBJECT_compensationLevel = 15; 
	protected static final int OBJECT_externalAiDirectActivation = 16; 
	/**
	 * Child-group slots 4 to 7 are the four groups added here, appended after the parent's groups
	 * in the combined list.
	 */
	private static final int CHILD_GROUPS_COUNT = 8;
	protected static final int childGroup_baseSounder = 4; 
	protected static final int childGroup_externalAiMonitored = 5; 
	protected static final int childGroup_inputP2LimitSwitch = 6; 
	protected static final int childGroup_sensor = 7; 
	/**
	 * One reference slot, although referenceList in createElementTypeDescription declares no
	 * references of its own.
	 */
	private static final int REFERENCES_COUNT = 1;
	
	
	/** Names of this element and of all elements and interfaces it is derived from. */
	private static final String superElements[] = {"DeviceP2DetectorFDOOT241Elem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "BaseSounderInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2Elem", "DiagnosticDetectorSoilingInterface", "EposElement", "ExchangeDateInterface", "ExternalAiBaseInterface", "ExternalAiMonitoredInterface", "ExternalAiOperationModeInterface", "FC20Element", "FD20iVersionInterface", "InternalAiOperationModeInterface", "LimitSwitchInterface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"};
	/**
	 * Shared by all instances; stays null until createElementTypeDescription completes, and stays
	 * null after a failed attempt, so the next construction tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Class objects cached on first use by loadClass inside the ternaries in
	 * createElementTypeDescription, so each name is resolved at most once while the cache is set.
	 */
	static Class channelDirectActivationEnumClass;
	static Class alertEvacModeEnumClass;
	static Class compensationLevelEnumClass;
	static Class dsElementClass;

	/** Hidden constructor, used by the public constructors */
	protected DeviceP2DetectorFDOOT241Elem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent is initialised before the description check, because building this
		// description reads the parent's description.
		super(dsElementInitializerObject);
		// The lazy build happens here, so every public constructor leaves elementTypeDescription
		// set, or throws.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}	

	public
	DeviceP2DetectorFDOOT241Elem(Map propertiesAndReferences) throws QuickletException {
		// Passes dsElementInitializerObject, which is not a parameter of this constructor, on to
		// the protected constructor.
		this(dsElementInitializerObject);
		// The arrays must exist before setFields writes into them, and their defaults are in place
		// first, so keys missing from the map keep those defaults.
		initArrays();
		setFields(propertiesAndReferences);
	} 
	
	public
	DeviceP2DetectorFDOOT241Elem(DecodeData buffer) throws QuickletException {
		// Same order as the map constructor: description, then arrays and defaults, then decode
		// overwrites the slots it carries.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	} 
	
	public
	DeviceP2DetectorFDOOT241Elem() throws QuickletException {
		// Leaves the element with only the defaults from initArrays.
		this(dsElementInitializerObject);
		initArrays();
	} 
	
	private static void createElementTypeDescription() {
		// property indizes which should be overwritten - normally empty in a derived ElementType
		final int[] overwrittenPropertyIndexList = {8};
		// Fourteen new entries. Their order sets the running numbers 41 to 54 passed as each
		// entry's tenth argument.
		final PropertyDescription propertyList[] = new PropertyDescription[14];
		// No references of its own; the merge below then yields a copy of the parent's reference
		// list.
		final ReferenceDescription referenceList[] = new ReferenceDescription[0];
		final ChildGroupDescription childGroupList[] = new ChildGroupDescription[4];

		try { 
			// The ninth argument is the featureArray slot and the last is the default value. The
			// enum class is loaded into its cache by the ternary here and reused by
			// externalAiDirectActivation below.
			propertyList[0] = elementServices.createPropertyDescription("baseSounderDirectActivation",  ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_baseSounderDirectActivation, 41, (channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass ) , elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION); //$NON-NLS-1$
			// The fifth argument is false only for baseSounderDirectActivation and
			// externalAiDirectActivation, the two properties that have no setter in this class.
			propertyList[1] = elementServices.createPropertyDescription("baseSounderDirectActivationMode",  ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_baseSounderDirectActivationMode, 42, (alertEvacModeEnumClass == null ? (alertEvacModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum")) : alertEvacModeEnumClass ) , elementServices.getFeatureCodecEnum(), AlertEvacModeEnum.EVAC); //$NON-NLS-1$
			// PROCESS category, like compensationValue and operatingYears; the setters for these
			// three skip storePersistentValue, while the CONFIG setters call it.
			propertyList[2] = elementServices.createPropertyDescription("compensationLevel",  ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_compensationLevel, 43, (compensationLevelEnumClass == null ? (compensationLevelEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) : compensationLevelEnumClass ) , elementServices.getFeatureCodecEnum(), CompensationLevelEnum.NORMAL); //$NON-NLS-1$
			// Primitive properties pass null as the default; their initial values come from
			// initDerivedPropertiesArrays instead.
			propertyList[3] = elementServices.createPropertyDescription("compensationValue",  ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_compensationValue, 44, int.class, elementServices.getFeatureCodecInt(), null); //$NON-NLS-1$
			propertyList[4] = elementServices.createPropertyDescription("externalAiDirectActivation",  ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_externalAiDirectActivation, 45, (channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass ) , elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION); //$NON-NLS-1$
			propertyList[5] = elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest",  ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_externalAiOnDetectorOrWalkTest, 46, boolean.class, elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
			propertyList[6] = elementServices.createPropertyDescription("fd20mp1_sp1",  ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp1_sp1, 47, boolean.class, elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
			propertyList[7] = elementServices.createPropertyDescription("fd20mp2_0",  ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp2_0, 48, boolean.class, elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
			// Uses the literal slot 7 instead of a constant declared here;
			// initDerivedPropertiesArrays sets that slot to 18 after the parent's defaults.
			propertyList[8] = elementServices.createPropertyDescription("hwType",  ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 49, int.class, elementServices.getFeatureCodecInt(), null); //$NON-NLS-1$
			propertyList[9] = elementServices.createPropertyDescription("is1500mASupported",  ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_is1500mASupported, 50, boolean.class, elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
			propertyList[10] = elementServices.createPropertyDescription("isExternalAiOperationDisabled",  ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_isExternalAiOperationDisabled, 51, boolean.class, elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
			propertyList[11] = elementServices.createPropertyDescription("isFD20iDevice",  ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_isFD20iDevice, 52, boolean.class, elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
			propertyList[12] = elementServices.createPropertyDescription("isInternalAiOperationDisabled",  ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_isInternalAiOperationDisabled, 53, boolean.class, elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
			// The value lives in int slot 21, and getOperatingYears returns it as a raw int
			// without any scaling in this class.
			propertyList[13] = elementServices.createPropertyDescription("operatingYears",  ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_operatingYears, 54, int.class, elementServices.getFeatureCodecInt(), null); //$NON-NLS-1$
		}
		catch (RuntimeException e) {
			// Only failures while building property descriptions are caught here. The message is
			// logged and rethrown, and the new RuntimeException carries the message text but not
			// the original exception as its cause.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2DetectorFDOOT241Elem"}, e);
			log.logp(Level.ERROR, "DeviceP2DetectorFDOOT241Elem", "static()", msg.toString());
			throw new RuntimeException(msg.toString());
		}

		// Arguments after the category are the child element type name, a flag, two counts,
		// another flag, the group slot, a running number 60 to 63, the DsElement class and the
		// codec; both groups read as arrays are declared with counts 0, 1.
		childGroupList[0] = elementServices.createChildGroupDescription("baseSounder",  FeatureCategory.CONFIG, "ChannelPhysSounderP2BaseElem", true, 0, 1, true, childGroup_baseSounder, 60,  (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass ) , elementServices.getFeatureCodecChildGroup()); //$NON-NLS-1$
		childGroupList[1] = elementServices.createChildGroupDescription("externalAiMonitored",  FeatureCategory.CONFIG, "ChannelPhysOutputExternalAiMonitoredP2Elem", true, 0, 1, true, childGroup_externalAiMonitored, 61,  (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass ) , elementServices.getFeatureCodecChildGroup()); //$NON-NLS-1$
		// This group and sensor are declared with counts 1, 1, and their getters use getSingle
		// instead of toArray.
		childGroupList[2] = elementServices.createChildGroupDescription("inputP2LimitSwitch",  FeatureCategory.CONFIG, "ChannelPhysInputP2LimitSwitchWithoutCOElem", true, 1, 1, false, childGroup_inputP2LimitSwitch, 62,  (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass ) , elementServices.getFeatureCodecChildGroup()); //$NON-NLS-1$
		childGroupList[3] = elementServices.createChildGroupDescription("sensor",  FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticSLineWiredElem", true, 1, 1, false, childGroup_sensor, 63,  (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass ) , elementServices.getFeatureCodecChildGroup()); //$NON-NLS-1$

		// add the commands.
		CommandInfo[] commandInfos = new CommandInfo[] {
														  CommandPoolImpl.rqDisableRawDataLogging,
														  CommandPoolImpl.rqEnableRawDataSet1Logging,
														  CommandPoolImpl.rqEnableRawDataSet2Logging,
														  CommandPoolImpl.rqEnableRawDataSet3Logging,
														  CommandPoolImpl.rqRemoveDevice,
														  CommandPoolImpl.rqReportSoiling,
														  CommandPoolImpl.rqSetCustomerText
														};
		// The parent's static accessor builds its description on demand, so the parent is always
		// described before this merge.
		PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
		// The merged size drops by one for each overwritten index: with N parent properties, N +
		// 14 − 1 = N + 13 entries.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// The array passed to toArray is given the same N + 13 size that copyFeatureList was asked
		// for.
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		// Parent entries come first and new ones are appended, so inherited positions stay
		// unchanged in the merged list.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
		// Same append order for child groups: the parent's groups first, then baseSounder,
		// externalAiMonitored, inputP2LimitSwitch and sensor.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Assigned only after all merging succeeds, so a failure anywhere above leaves the field
		// null.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2DetectorFDOOT241Elem", false, 71); //$NON-NLS-1$
	}
	
	/**
	 * Replaces any arrays the parent may have allocated with ones sized for this class, so the
	 * higher slot indices used here are in range.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// Defaults are written only after all arrays exist, since the parent's defaults also write
		// into them.
		initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
    	// The parent's defaults go first so the values below win on shared slots such as int slot
    	// 7.
    	super.initDerivedPropertiesArrays();

		// Matches the NORMAL default in the compensationLevel description; object slots 13, 14 and
		// 16 get no value in this method.
		featureArray.objectProperties[15] = CompensationLevelEnum.NORMAL;



		// Initial compensationValue. A later setCompensationValue(65535) finds the value unchanged
		// and returns true without notifying.
		featureArray.intProperties[20] = 65535;
		// Boolean defaults for slots 4 to 10: only externalAiOnDetectorOrWalkTest (4) and
		// is1500mASupported (7) start true.
		featureArray.booleanProperties[4] = true;
		featureArray.booleanProperties[5] = false;
		featureArray.booleanProperties[6] = false;
		featureArray.booleanProperties[7] = true;
		featureArray.booleanProperties[8] = false;
		featureArray.booleanProperties[9] = false;
		featureArray.booleanProperties[10] = false;
		// operatingYears starts at zero.
		featureArray.intProperties[21] = 0;
		// Overrides the parent's default for the inherited hwType slot; it has to run after
		// super.initDerivedPropertiesArrays or the parent's value would remain.
		featureArray.intProperties[7] = 18;
    }
	
	/**
	 * Needs no lazy check, because an instance exists only after the protected constructor has
	 * built the description.
	 */
	public ElementTypeDescription getElementTypeDescription(){
		return elementTypeDescription;
	}
	
	/**
	 * For callers without an instance, such as the child-group methods below; builds the
	 * description on first use.
	 */
	public static ElementTypeDescription elementTypeDescription(){
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		// Returns a fresh copy so callers cannot change the shared superElements array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/*--------------------------------- Start Feature Attributes ------------------------------------*/ 
	public ChannelDirectActivationEnum getBaseSounderDirectActivation ()  { 
		// Casts the stored object, so a value of another type in slot 13 fails with
		// ClassCastException. This class sets no default for the slot.
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation]; 
	}
	
	public AlertEvacModeEnum getBaseSounderDirectActivationMode ()  { 
		return (AlertEvacModeEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode]; 
	}
	
	public CompensationLevelEnum getCompensationLevel ()  { 
		// Starts as NORMAL from initDerivedPropertiesArrays.
		return (CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel]; 
	}
	
	public int getCompensationValue ()  { 
		// Starts as 65535 from initDerivedPropertiesArrays.
		return featureArray.intProperties[INT_compensationValue]; 
	}
	
	public ChannelDirectActivationEnum getExternalAiDirectActivation ()  { 
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation]; 
	}
	
	public boolean getExternalAiOnDetectorOrWalkTest ()  { 
		return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]; 
	}
	
	public boolean getFd20mp1_sp1 ()  { 
		return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]; 
	}
	
	public boolean getFd20mp2_0 ()  { 
		return featureArray.booleanProperties[BOOLEAN_fd20mp2_0]; 
	}
	
	public boolean getIs1500mASupported ()  { 
		// Starts true; the other boolean getters declared here start false, except
		// getExternalAiOnDetectorOrWalkTest.
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported]; 
	}
	
	public boolean getIsExternalAiOperationDisabled ()  { 
		return featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled]; 
	}
	
	public boolean getIsFD20iDevice ()  { 
		return featureArray.booleanProperties[BOOLEAN_isFD20iDevice]; 
	}
	
	public boolean getIsInternalAiOperationDisabled ()  { 
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]; 
	}
	
	public int getOperatingYears ()  { 
		// Starts at 0.
		return featureArray.intProperties[INT_operatingYears]; 
	}
	
	public final boolean setBaseSounderDirectActivationMode (AlertEvacModeEnum value) {
		// Locks the instance so the compare, store and notify steps run as one unit against other
		// synchronized calls on this element.
		synchronized(this){
			// value must not be null, because equals is called on it.
			if ( !value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode]) ) {
				featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode] = value;
				// The slot already holds the new value here. If storing fails, the method returns
				// false, keeps that value and notifies no watches.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
					return false;
				}
				// Watches are notified only after the value is stored.
				notifyElementWatches();
    			return true;
			}
    		// An unchanged value returns true without storing or notifying.
    		return true;
    	}
	}
	
	public final boolean setCompensationLevel (CompensationLevelEnum value) {
		synchronized(this){
			// value must not be null. PROCESS property: the new value is kept only in memory and
			// watches are notified, with no persistence step.
			if ( !value.equals(featureArray.objectProperties[OBJECT_compensationLevel]) ) {
				featureArray.objectProperties[OBJECT_compensationLevel] = value;
				notifyElementWatches();
    			return true;
			}
    		// Always returns true, whether or not the value changed.
    		return true;
    	}
	}
	
	public final boolean setCompensationValue (int value) {
		synchronized(this){
			// Primitive compare. Same flow as setCompensationLevel, so this method always returns
			// true.
			if ( value != featureArray.intProperties[INT_compensationValue] ) {
				featureArray.intProperties[INT_compensationValue] = value;
				notifyElementWatches();
    			return true;
			}
    		return true;
    	}
	}
	
	public final boolean setExternalAiOnDetectorOrWalkTest (boolean value) {
		synchronized(this){
			// CONFIG property: same change, store and notify order as
			// setBaseSounderDirectActivationMode, using list position 46.
			if ( value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] ) {
				featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
					return false;
				}
				notifyElementWatches();
    			return true;
			}
    		return true;
    	}
	}
	
	public final boolean setFd20mp1_sp1 (boolean value) {
		synchronized(this){
			// Same persisted-setter flow: returns false only when storePersistentValue fails after
			// the slot was changed.
			if ( value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] ) {
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
					return false;
				}
				notifyElementWatches();
    			return true;
			}
    		return true;
    	}
	}
	
	public final boolean setFd20mp2_0 (boolean value) {
		synchronized(this){
			// Same persisted-setter flow, using list position 48.
			if ( value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0] ) {
				featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) {
					return false;
				}
				notifyElementWatches();
    			return true;
			}
    		return true;
    	}
	}
	
	public final boolean setIs1500mASupported (boolean value) {
		synchronized(this){
			// Persisted setter. It passes 49 to storePersistentValue and getPropertyList, while
			// the description for this property was given 50 as its running number.
			if ( value != featureArray.booleanProperties[BOOLEAN_is1500mASupported] ) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) {
					return false;
				}
				notifyElementWatches();
    			return true;
			}
    		return true;
    	}
	}
	
	public final boolean setIsExternalAiOperationDisabled (boolean value) {
		synchronized(this){
			// Same persisted-setter flow, using list position 50.
			if ( value != featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] ) {
				featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) {
					return false;
				}
				notifyElementWatches();
    			return true;
			}
    		return true;
    	}
	}
	
	public final boolean setIsFD20iDevice (boolean value) {
		synchronized(this){
			// Same persisted-setter flow, using list position 51.
			if ( value != featureArray.booleanProperties[BOOLEAN_isFD20iDevice] ) {
				featureArray.booleanProperties[BOOLEAN_isFD20iDevice] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[51], 51)) {
					return false;
				}
				notifyElementWatches();
    			return true;
			}
    		return true;
    	}
	}
	
	public final boolean setIsInternalAiOperationDisabled (boolean value) {
		synchronized(this){
			// Same persisted-setter flow, using list position 52.
			if ( value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] ) {
				featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[52], 52)) {
					return false;
				}
				notifyElementWatches();
    			return true;
			}
    		return true;
    	}
	}
	
	public final boolean setOperatingYears (int value) {
		synchronized(this){
			// PROCESS property: kept in memory only and always returns true, like
			// setCompensationValue.
			if ( value != featureArray.intProperties[INT_operatingYears] ) {
				featureArray.intProperties[INT_operatingYears] = value;
				notifyElementWatches();
    			return true;
			}
    		return true;
    	}
	}
	
	/*--------------------------------- End Feature Attributes ------------------------------------*/ 
    /*------------------------------ Start ChildGroup Get Methods ---------------------------------*/ 
	/** Returns all children in the childgroup baseSounder. */
	public
	ChannelPhysSounderP2BaseElem[] getBaseSounder() {
		// The empty typed array tells toArray the element type to return; the result may be empty.
		return (ChannelPhysSounderP2BaseElem[]) featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseElem[0], childGroup_baseSounder);
	}

	/** Returns all children in the childgroup externalAiMonitored. */
	public
	ChannelPhysOutputExternalAiMonitoredP2Elem[] getExternalAiMonitored() {
		return (ChannelPhysOutputExternalAiMonitoredP2Elem[]) featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiMonitoredP2Elem[0], childGroup_externalAiMonitored);
	}

	/** Returns the child in the childgroup inputP2LimitSwitch. */
	public
	ChannelPhysInputP2LimitSwitchWithoutCOElem getInputP2LimitSwitch() {
		// Group declared with counts 1, 1, read as a single child; the cast fails if another type
		// is stored there.
		return (ChannelPhysInputP2LimitSwitchWithoutCOElem) featureArray.childGroupList.getSingle(childGroup_inputP2LimitSwitch);
	}

	/** Returns the child in the childgroup sensor. */
	public
	ChannelPhysSensorP2AutomaticSLineWiredElem getSensor() {
		// Same single-child read for the sensor group at slot 7.
		return (ChannelPhysSensorP2AutomaticSLineWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor);
	}
    /*-------------------------------- End ChildGroup Get Methods ---------------------------------*/ 
	
   /*------------------------------ Start ChildGroup add/remove methods ---------------------------------*/ 	


	/** Add ChannelPhysSounderP2BaseElem to the childgroup baseSounder */
	public int addToBaseSounder(ChannelPhysSounderP2BaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The group description comes from the static accessor, so addChild checks against the
		// merged description even before any instance has been built.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
	}

	/** Remove ChannelPhysSounderP2BaseElem from the childgroup baseSounder */
	public int removeFromBaseSounder(ChannelPhysSounderP2BaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirrors addToBaseSounder using removeChild with the same description.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
	}


	/** Add ChannelPhysOutputExternalAiMonitoredP2Elem to the childgroup externalAiMonitored */
	public int addToExternalAiMonitored(ChannelPhysOutputExternalAiMonitoredP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adds to group slot 5 using its description from the merged list.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAiMonitored));
	}

	/** Remove ChannelPhysOutputExternalAiMonitoredP2Elem from the childgroup externalAiMonitored */
	public int removeFromExternalAiMonitored(ChannelPhysOutputExternalAiMonitoredP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removes from group slot 5.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAiMonitored));
	}


	/** Add ChannelPhysInputP2LimitSwitchWithoutCOElem to the childgroup inputP2LimitSwitch */
	public int addToInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchWithoutCOElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adds to group slot 6, declared with counts 1, 1.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
	}

	/** Remove ChannelPhysInputP2LimitSwitchWithoutCOElem from the childgroup inputP2LimitSwitch */
	public int removeFromInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchWithoutCOElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removes from group slot 6.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
	}

	/** Add ChannelPhysSensorP2AutomaticSLineWiredElem to the childgroup sensor */
	public int addToSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adds to group slot 7, declared with counts 1, 1.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/** Remove ChannelPhysSensorP2AutomaticSLineWiredElem from the childgroup sensor */
	public int removeFromSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removes from group slot 7.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}





   /*------------------------------ End ChildGroup add/remove methods ---------------------------------*/ 
    /** Method for loading the correct class defs for the used classes in this class.
        * @param className the class incl. package name to create the class def for
        * @return the loaded class from name
        * @throws NoClassDefFoundError if class is not found
     */
    static Class loadClass(String className) {
       try {
          // Class.forName also initialises the named class the first time it is loaded.
          return Class.forName(className);
       }
       catch (ClassNotFoundException ex) {
          // Turns the checked exception into an Error carrying only the message, so the ternaries
          // in createElementTypeDescription need no try block; it is not caught by the
          // RuntimeException handler there.
          throw new NoClassDefFoundError(ex.getMessage());
       }
    } 

	/** Interface to access all commands of implemented interfaces of the element. */
	public static interface Commands extends AutoConfigurationInterface.Commands, BaseSounderInterface.Commands, DeviceP2DetectorElem.Commands, DiagnosticDetectorSoilingInterface.Commands, ExternalAiMonitoredInterface.Commands, ExternalAiOperationModeInterface.Commands, FD20iVersionInterface.Commands, InternalAiOperationModeInterface.Commands, LimitSwitchInterface.Commands, MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands {}
}
