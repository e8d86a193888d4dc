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
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Element type for a fire module: one static ElementTypeDescription shared by all instances, built
 * from the ModuleElem description plus 15 own properties, no own references, 4 own child groups
 * and 6 commands.
 */
public class ModuleMXLFcl2004Elem extends ModuleElem implements QbusInterface, FirmwareUpdateInterface {

	// counts of properties, child groups, references
	private static final int	INT_PROPERTIES_COUNT = 20;
	/**
	 * Slot indices into featureArray.intProperties; slots 0 to 9 belong to superclasses, so own
	 * slots start at 10 and INT_PROPERTIES_COUNT of 20 leaves exactly one slot per constant
	 * through 19.
	 */
	protected static final int	INT_alarmResetRestartPeriod = 10;
	protected static final int	INT_damperControlDelay = 11;
	protected static final int	INT_fwAddress = 12;
	protected static final int	INT_hwAddress = 13;
	protected static final int	INT_hwCategory = 14;
	protected static final int	INT_hwType = 15;
	protected static final int	INT_hwVersion = 16;
	protected static final int	INT_ionResetRestartPeriod = 17;
	protected static final int	INT_photoResetRestartPeriod = 18;
	protected static final int	INT_preAlarmLearnModeTime = 19;
	private static final int	LONG_PROPERTIES_COUNT = 4;
	private static final int	BOOLEAN_PROPERTIES_COUNT = 5;
	/**
	 * Boolean slots 0 to 2 belong to superclasses; the array of 5 ends with these two.
	 */
	protected static final int	BOOLEAN_isFastPollEnabled = 3;
	protected static final int	BOOLEAN_isPreAlarmLearnModeEnabled = 4;
	private static final int	OBJECT_PROPERTIES_COUNT = 14;
	/**
	 * Object slots 0 to 10 belong to superclasses; 14 covers the three own slots 11 to 13.
	 */
	protected static final int	OBJECT_fwVersion = 11;
	protected static final int	OBJECT_hwName = 12;
	protected static final int	OBJECT_proxy = 13;
	private static final int	CHILD_GROUPS_COUNT = 10;
	/**
	 * Child group slots 0 to 5 come from superclasses; these four fill 6 to 9 of the 10 groups, in
	 * the same order as the child group descriptions are appended.
	 */
	protected static final int	childGroup_firmwareMXLUart = 6;
	protected static final int	childGroup_incidentFaultEarth = 7;
	protected static final int	childGroup_incidentIncompatibleFirmware = 8;
	protected static final int	childGroup_lines = 9;

	// supe classes names
	private static final String[] superElements = new String [] {"ModuleMXLFcl2004Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};

	// definition of elementTypeDescription
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Lazily resolved Class objects shared by all descriptions, filled on first use through
	 * classForName.
	 */
	static Class versionClass;
	static Class stringClass;
	static Class dsElementClass;


	// constructor with DsElementInitializerObject
	protected ModuleMXLFcl2004Elem(DsElementInitializerObject dsElementInitializerObject) {
		// The superclass constructor runs before the static description check, so the ModuleElem
		// description is available when this class merges it.
		super(dsElementInitializerObject);

		// create ElementTypeDescription on first instance creation
		if (elementTypeDescription==null) {
			// The null check is not synchronized, so two instances created at once may each build
			// a description; the last assignment wins.
			createElementTypeDescription();
		}

	}

	// constructor with properties and references
	public ModuleMXLFcl2004Elem(Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException {
		// The feature arrays are allocated only after the shared constructor, and must exist
		// before setFields writes into them.
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		setFields(propertiesAndReferences);
	}


	// constructor with codec buffer
	public ModuleMXLFcl2004Elem(DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		// Decoding fills arrays that initArrays has just sized and defaulted, so decoded values
		// override the defaults.
		decode(buffer);
	}


	// default constructor
	public ModuleMXLFcl2004Elem() throws com.siemens.fsp.quickstep.loader.QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
	}


	// create the ElementTypeDescription
	private static void createElementTypeDescription() {

		// create arrays for this class
		int[] overwrittenPropertyIndexList = new int[] {0};
		// Sized to the own properties listed below, including the "address" entry that overrides
		// parent index 0.
		PropertyDescription[] propertyList = new PropertyDescription[15];	// own properties count
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];	// own child groups count


		// create own PropertyDescriptions
		try {
			// Overrides the parent property at slot 0; its default of 91 is set in
			// initDerivedPropertiesArrays.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 27, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("alarmResetRestartPeriod", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, INT_alarmResetRestartPeriod, 28, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("damperControlDelay", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, INT_damperControlDelay, 29, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("fwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_fwAddress, 30, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			// Default value is version 0.0.0 when none is configured.
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("fwVersion", ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_fwVersion, 31, (versionClass==null ? (versionClass = classForName("com.siemens.fsp.epos.tl.Version")): versionClass), AbstractDsElement.elementServices.getFeatureCodecVersion(), com.siemens.fsp.epos.tl.TypeLibrary.createVersion("0.0.0"));
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwAddress, 32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwCategory, 33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			// Default is the empty string.
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("hwName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_hwName, 34, (stringClass==null ? (stringClass = classForName("java.lang.String")): stringClass), AbstractDsElement.elementServices.getFeatureCodecString(), "");
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwType, 35, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("hwVersion", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwVersion, 36, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("ionResetRestartPeriod", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, INT_ionResetRestartPeriod, 37, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("isFastPollEnabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_isFastPollEnabled, 38, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("isPreAlarmLearnModeEnabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_isPreAlarmLearnModeEnabled, 39, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("photoResetRestartPeriod", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, INT_photoResetRestartPeriod, 40, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("preAlarmLearnModeTime", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, INT_preAlarmLearnModeTime, 41, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

		} catch (RuntimeException e) {
			// Any failure while building property descriptions is logged and rethrown, so class
			// setup fails instead of leaving a partial description.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleMXLFcl2004Elem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ModuleMXLFcl2004Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// create own ChildGroupDescription
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("firmwareMXLUart", FeatureCategory.CONFIG, "FirmwareMXLUartElem", true, 1, 1, false, childGroup_firmwareMXLUart, 48, (dsElementClass==null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultEarth", FeatureCategory.CONFIG, "IncidentFaultEarthElem", true, 1, 1, false, childGroup_incidentFaultEarth, 49, (dsElementClass==null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIncompatibleFirmware", FeatureCategory.CONFIG, "IncidentFaultFirmwareIncompatibleElem", true, 1, 1, false, childGroup_incidentIncompatibleFirmware, 50, (dsElementClass==null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Only "lines" allows several children, from 0 to 2; the other three groups hold exactly
		// one child each.
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("lines", FeatureCategory.CONFIG, "LineMXLElem", true, 0, 2, true, childGroup_lines, 51, (dsElementClass==null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());


		// create CommandInfos for this class
		CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportParameterSet, CommandPoolImpl.rqReportSensitivity, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware};


		// add nested properties
		PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
		// Merged property count is parent plus own minus overridden: own list has 15 entries and
		// one of them (index 0, "address") replaces a parent entry, so the result holds parent
		// length + 14 descriptions.
		java.util.List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, ((fatherProperties.length+propertyList.length)-overwrittenPropertyIndexList.length));
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[(fatherProperties.length+propertyList.length)-overwrittenPropertyIndexList.length]);

		// add nested references
		ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
		// References are concatenated without overrides; with no own references this is a copy of
		// the parent list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// add nested child groups
		ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
		// Parent child groups come first, so own groups land after them in the same order as the
		// childGroup_ slot constants.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// create elementTypeDescription for this class
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModuleMXLFcl2004Elem", false, 54);
	}


	// init the arrays needed to store the properties of this class
	private void initArrays() {

		// create arrays for this class
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// No own long properties; all 4 slots belong to superclasses.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// One list entry per child group slot, 0 to 9.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);


		// initialize array with derived properties
		this.initDerivedPropertiesArrays();
	}


	// init the arrays with derived properties
	protected void initDerivedPropertiesArrays() {
		// initialize derived array elements
		super.initDerivedPropertiesArrays();

		// initialize properties
		featureArray.intProperties[INT_alarmResetRestartPeriod] = 54;
		// Defaults for every own slot overwrite whatever the superclass initialisation left there;
		// slot 0 is set last because this class overrides it.
		featureArray.intProperties[INT_damperControlDelay] = 30;
		featureArray.intProperties[INT_fwAddress] = 0;
		featureArray.intProperties[INT_hwAddress] = 97;
		featureArray.intProperties[INT_hwCategory] = 1;
		featureArray.intProperties[INT_hwType] = 90;
		featureArray.intProperties[INT_hwVersion] = 0;
		featureArray.intProperties[INT_ionResetRestartPeriod] = 0;
		featureArray.booleanProperties[BOOLEAN_isFastPollEnabled] = true;
		featureArray.booleanProperties[BOOLEAN_isPreAlarmLearnModeEnabled] = false;
		featureArray.intProperties[INT_photoResetRestartPeriod] = 0;
		featureArray.intProperties[INT_preAlarmLearnModeTime] = 7;
		// Slot 0 backs the overridden "address" property.
		featureArray.intProperties[0] = 91;
	}


	/**
	* Get the corresponding ElementTypeDescription.
	*/
	public ElementTypeDescription getElementTypeDescription() {
		// Can return null only if no instance was ever constructed; the static
		// elementTypeDescription() builds the description on demand instead.
		return elementTypeDescription;
	}

	/**
	* Get the corresponding ElementTypeDescription.
	*/
	public static ElementTypeDescription elementTypeDescription() {
		// Child add and remove calls use this accessor, so they work even before any instance
		// exists.
		if (elementTypeDescription==null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	* Get the superElements name.
	*/
	public String[] getSuperElements() {
		// Returns a copy so callers cannot change the shared name list.
		String[] arrayToReturn = new String [superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	/**
	*   Get 'alarmResetRestartPeriod'
	*
	*   @return Current Value for property 'alarmResetRestartPeriod'
	*/
	public int getAlarmResetRestartPeriod() {
		return featureArray.intProperties[INT_alarmResetRestartPeriod];
	}


	/**
	*   Get 'damperControlDelay'
	*
	*   @return Current Value for property 'damperControlDelay'
	*/
	public int getDamperControlDelay() {
		return featureArray.intProperties[INT_damperControlDelay];
	}


	/**
	*   Get 'fwAddress'
	*
	*   @return Current Value for property 'fwAddress'
	*/
	public int getFwAddress() {
		return featureArray.intProperties[INT_fwAddress];
	}


	/**
	*   Get 'fwVersion'
	*
	*   @return Current Value for property 'fwVersion'
	*/
	public com.siemens.fsp.epos.tl.Version getFwVersion() {
		return (com.siemens.fsp.epos.tl.Version) featureArray.objectProperties[OBJECT_fwVersion];
	}


	/**
	*   Get 'hwAddress'
	*
	*   @return Current Value for property 'hwAddress'
	*/
	public int getHwAddress() {
		return featureArray.intProperties[INT_hwAddress];
	}


	/**
	*   Get 'hwCategory'
	*
	*   @return Current Value for property 'hwCategory'
	*/
	public int getHwCategory() {
		return featureArray.intProperties[INT_hwCategory];
	}


	/**
	*   Get 'hwName'
	*
	*   @return Current Value for property 'hwName'
	*/
	public String getHwName() {
		return (String) featureArray.objectProperties[OBJECT_hwName];
	}


	/**
	*   Get 'hwType'
	*
	*   @return Current Value for property 'hwType'
	*/
	public int getHwType() {
		return featureArray.intProperties[INT_hwType];
	}


	/**
	*   Get 'hwVersion'
	*
	*   @return Current Value for property 'hwVersion'
	*/
	public int getHwVersion() {
		return featureArray.intProperties[INT_hwVersion];
	}


	/**
	*   Get 'ionResetRestartPeriod'
	*
	*   @return Current Value for property 'ionResetRestartPeriod'
	*/
	public int getIonResetRestartPeriod() {
		return featureArray.intProperties[INT_ionResetRestartPeriod];
	}


	/**
	*   Get 'isFastPollEnabled'
	*
	*   @return Current Value for property 'isFastPollEnabled'
	*/
	public boolean getIsFastPollEnabled() {
		return featureArray.booleanProperties[BOOLEAN_isFastPollEnabled];
	}


	/**
	*   Get 'isPreAlarmLearnModeEnabled'
	*
	*   @return Current Value for property 'isPreAlarmLearnModeEnabled'
	*/
	public boolean getIsPreAlarmLearnModeEnabled() {
		return featureArray.booleanProperties[BOOLEAN_isPreAlarmLearnModeEnabled];
	}


	/**
	*   Get 'photoResetRestartPeriod'
	*
	*   @return Current Value for property 'photoResetRestartPeriod'
	*/
	public int getPhotoResetRestartPeriod() {
		return featureArray.intProperties[INT_photoResetRestartPeriod];
	}


	/**
	*   Get 'preAlarmLearnModeTime'
	*
	*   @return Current Value for property 'preAlarmLearnModeTime'
	*/
	public int getPreAlarmLearnModeTime() {
		return featureArray.intProperties[INT_preAlarmLearnModeTime];
	}


	/**
	*   Get 'proxy'
	*
	*   @return Current Value for property 'proxy'
	*/
	public Object getProxy() {
		return featureArray.objectProperties[OBJECT_proxy];
	}


	/**
	* Sets the property 'fwAddress'.
	*
	* @param value   the new value
	* @return        <code>true</code> on success, <code>false</code> if storing of persistent value fails.
	*/
	public final boolean setFwAddress(int value) {

		synchronized(this) {
			if (value==featureArray.intProperties[INT_fwAddress])
				return true;

			// The new value is written into the array before persisting; if storing fails the
			// in-memory value stays changed and no watches are notified.
			featureArray.intProperties[INT_fwAddress] = value;
			// Persistent store is addressed by position 29 in the merged property list, not by the
			// INT_ slot index; reordering or adding parent properties shifts this number and must
			// be kept in step.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29))  // property fwAddress
				return false;
			notifyElementWatches();
		}
		return true;
	}


	/**
	* Sets the property 'fwVersion'.
	*
	* @param value   the new value
	* @return        <code>true</code> on success, <code>false</code> if storing of persistent value fails.
	*/
	public final boolean setFwVersion(com.siemens.fsp.epos.tl.Version value) {

		synchronized(this) {
			// Throws NullPointerException when value is null, because equals is called on the
			// argument rather than on the stored value.
			if (value.equals(featureArray.objectProperties[OBJECT_fwVersion]))
				return true;

			featureArray.objectProperties[OBJECT_fwVersion] = value;
			// Merged-list position 30 is fwVersion; the setters use consecutive positions 29 to 35
			// in the same order as the own property descriptions from fwAddress onward.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30))  // property fwVersion
				return false;
			notifyElementWatches();
		}
		return true;
	}


	/**
	* Sets the property 'hwAddress'.
	*
	* @param value   the new value
	* @return        <code>true</code> on success, <code>false</code> if storing of persistent value fails.
	*/
	public final boolean setHwAddress(int value) {

		synchronized(this) {
			if (value==featureArray.intProperties[INT_hwAddress])
				return true;

			featureArray.intProperties[INT_hwAddress] = value;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31))  // property hwAddress
				return false;
			notifyElementWatches();
		}
		return true;
	}


	/**
	* Sets the property 'hwCategory'.
	*
	* @param value   the new value
	* @return        <code>true</code> on success, <code>false</code> if storing of persistent value fails.
	*/
	public final boolean setHwCategory(int value) {

		synchronized(this) {
			if (value==featureArray.intProperties[INT_hwCategory])
				return true;

			featureArray.intProperties[INT_hwCategory] = value;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))  // property hwCategory
				return false;
			notifyElementWatches();
		}
		return true;
	}


	/**
	* Sets the property 'hwName'.
	*
	* @param value   the new value
	* @return        <code>true</code> on success, <code>false</code> if storing of persistent value fails.
	*/
	public final boolean setHwName(String value) {

		synchronized(this) {
			// A null name fails here with NullPointerException before anything is stored.
			if (value.equals(featureArray.objectProperties[OBJECT_hwName]))
				return true;

			featureArray.objectProperties[OBJECT_hwName] = value;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33))  // property hwName
				return false;
			notifyElementWatches();
		}
		return true;
	}


	/**
	* Sets the property 'hwType'.
	*
	* @param value   the new value
	* @return        <code>true</code> on success, <code>false</code> if storing of persistent value fails.
	*/
	public final boolean setHwType(int value) {

		synchronized(this) {
			if (value==featureArray.intProperties[INT_hwType])
				return true;

			featureArray.intProperties[INT_hwType] = value;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34))  // property hwType
				return false;
			notifyElementWatches();
		}
		return true;
	}


	/**
	* Sets the property 'hwVersion'.
	*
	* @param value   the new value
	* @return        <code>true</code> on success, <code>false</code> if storing of persistent value fails.
	*/
	public final boolean setHwVersion(int value) {

		synchronized(this) {
			if (value==featureArray.intProperties[INT_hwVersion])
				return true;

			featureArray.intProperties[INT_hwVersion] = value;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35))  // property hwVersion
				return false;
			notifyElementWatches();
		}
		return true;
	}


	/**
	* Sets the property 'proxy'. The value is not stored persistently.
	*
	* @param value   the new value
	* @return        always <code>true</code>
	*/
	public final boolean setProxy(Object value) {

		synchronized(this) {
			// Compared by identity, not equals, so only the very same object counts as unchanged;
			// proxy is never persisted, so this setter cannot return false.
			if (value==featureArray.objectProperties[OBJECT_proxy])
				return true;

			featureArray.objectProperties[OBJECT_proxy] = value;

			notifyElementWatches();
		}
		return true;
	}


	/**
	* Gets the child element of the child group 'firmwareMXLUart'.
	*
	* @return    the child
	*/
	public FirmwareMXLUartElem getFirmwareMXLUart() {
		// Returns the single child of this group; the description fixes its count at exactly one.
		return (FirmwareMXLUartElem) featureArray.childGroupList.getSingle(childGroup_firmwareMXLUart);
	}


	/**
	* Gets the child element of the child group 'incidentFaultEarth'.
	*
	* @return    the child
	*/
	public IncidentFaultEarthElem getIncidentFaultEarth() {
		return (IncidentFaultEarthElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultEarth);
	}


	/**
	* Gets the child element of the child group 'incidentIncompatibleFirmware'.
	*
	* @return    the child
	*/
	public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
		return (IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
	}


	/**
	* Gets the children elements of the child group 'lines'.
	*
	* @return    the children
	*/
	public LineMXLElem[] getLines() {
		// Returns a fresh array of 0 to 2 lines; an empty group gives an empty array.
		return (LineMXLElem[])featureArray.childGroupList.toArray(new LineMXLElem[0], childGroup_lines);
	}


	/**
	* Adds a new child to child group 'firmwareMXLUart'.
	*
	* @param child             the child to add
	* @throws ClassCastException
	* @throws IllegalArgumentException
	* @throws NotInConfigurationModeException
	* @return        the result of adding the child
	*/
	public int addToFirmwareMXLUart(FirmwareMXLUartElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Group description lookup uses the slot index, which must equal the child group's
		// position in the merged list.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_firmwareMXLUart));
	}


	/**
	* Removes a child from child group 'firmwareMXLUart'.
	*
	* @param child             the child to remove
	* @throws ClassCastException
	* @throws IllegalArgumentException
	* @throws NotInConfigurationModeException
	* @return        the result of removing the child
	*/
	public int removeFromFirmwareMXLUart(FirmwareMXLUartElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_firmwareMXLUart));
	}


	/**
	* Adds a new child to child group 'incidentFaultEarth'.
	*
	* @param child             the child to add
	* @throws ClassCastException
	* @throws IllegalArgumentException
	* @throws NotInConfigurationModeException
	* @return        the result of adding the child
	*/
	public int addToIncidentFaultEarth(IncidentFaultEarthElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
	}


	/**
	* Removes a child from child group 'incidentFaultEarth'.
	*
	* @param child             the child to remove
	* @throws ClassCastException
	* @throws IllegalArgumentException
	* @throws NotInConfigurationModeException
	* @return        the result of removing the child
	*/
	public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
	}


	/**
	* Adds a new child to child group 'incidentIncompatibleFirmware'.
	*
	* @param child             the child to add
	* @throws ClassCastException
	* @throws IllegalArgumentException
	* @throws NotInConfigurationModeException
	* @return        the result of adding the child
	*/
	public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}


	/**
	* Removes a child from child group 'incidentIncompatibleFirmware'.
	*
	* @param child             the child to remove
	* @throws ClassCastException
	* @throws IllegalArgumentException
	* @throws NotInConfigurationModeException
	* @return        the result of removing the child
	*/
	public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}


	/**
	* Adds a new child to child group 'lines'.
	*
	* @param child             the child to add
	* @throws ClassCastException
	* @throws IllegalArgumentException
	* @throws NotInConfigurationModeException
	* @return        the result of adding the child
	*/
	public int addToLines(LineMXLElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
	}


	/**
	* Removes a child from child group 'lines'.
	*
	* @param child             the child to remove
	* @throws ClassCastException
	* @throws IllegalArgumentException
	* @throws NotInConfigurationModeException
	* @return        the result of removing the child
	*/
	public int removeFromLines(LineMXLElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
	}


	/**
	* Commands defined for this class.
	*/
	public interface Commands extends FirmwareUpdateInterface.Commands, ModuleElem.Commands, QbusInterface.Commands {
		/**
		 * RQREPORTPARAMETERSET, Request Report Parameter Set
		 * */
		Command RQREPORTPARAMETERSET = Command.RQREPORTPARAMETERSET;
		/**
		 * RQREPORTSENSITIVITY, Request Report Sensitivity
		 * */
		Command RQREPORTSENSITIVITY = Command.RQREPORTSENSITIVITY;
	}
	/**
	 * Turns a missing class into NoClassDefFoundError so the static description setup can call it
	 * without a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			// Only the message is kept; the original exception is not attached as a cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
