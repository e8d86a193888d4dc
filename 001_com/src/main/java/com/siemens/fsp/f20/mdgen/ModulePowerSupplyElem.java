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

/**
 * Not strongly required Ancestors:
 * <UL>
 * 
 * <LI>ModuleInterface
 * 
 * <LI>ModuleElem
 * 
 * <LI>PhysicalElemInterface
 * 
 * <LI>EposElement
 * 
 * <LI>ApplicationObjectInterface
 * 
 * <LI>BACnetLifeSafetyZoneInterface
 * 
 * <LI>BACnetIntrinsicReportingInterface
 * 
 * <LI>BACnetLifeSafetyInterface
 * 
 * <LI>BACnetStructuredViewInterface
 * 
 * <LI>ConfigurationAppendixableInterface
 * 
 * <LI>ReferenceableInterface
 * 
 * <LI>FC20Element
 * 
 * <LI>ReportPowerSupplyFaultsInterface
 * 
 * </UL>
 */

public abstract class ModulePowerSupplyElem extends ModuleElem implements
		ReportPowerSupplyFaultsInterface {

	/**
	 * Number of int properties derived up to and including
	 * {@link ModulePowerSupplyElem}.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;

	/**
	 * Number of long properties derived up to and including
	 * {@link ModulePowerSupplyElem}.
	 */
	private static final int LONG_PROPERTIES_COUNT = 10;

	/**
	 * Index of convertible property batteryFailureTimeStampUtc in the class
	 * hierarchy from the class of this element type
	 * {@link ModulePowerSupplyElem} to study class
	 * {@link AbstractDsElement} .
	 */
	protected static final int LONG_batteryFailureTimeStampUtc = 4;

	/**
	 * Index of convertible property emergencyPowerDelay in the class hierarchy
	 * from the class of this element type {@link ModulePowerSupplyElem}
	 * to study class {@link AbstractDsElement} .
	 */
	protected static final int LONG_emergencyPowerDelay = 5;

	/**
	 * Index of convertible property emergencyPowerOperationTimeStampUtc in the
	 * class hierarchy from the class of this element type
	 * {@link ModulePowerSupplyElem} to study class
	 * {@link AbstractDsElement} .
	 */
	protected static final int LONG_emergencyPowerOperationTimeStampUtc = 6;

	/**
	 * Index of convertible property mainsFaultAnnunciationDelay in the class
	 * hierarchy from the class of this element type
	 * {@link ModulePowerSupplyElem} to study class
	 * {@link AbstractDsElement} .
	 */
	protected static final int LONG_mainsFaultAnnunciationDelay = 7;

	/**
	 * Index of convertible property mainsSupplyFailureTimeStampUtc in the class
	 * hierarchy from the class of this element type
	 * {@link ModulePowerSupplyElem} to study class
	 * {@link AbstractDsElement} .
	 */
	protected static final int LONG_mainsSupplyFailureTimeStampUtc = 8;

	/**
	 * Index of convertible property powerConverterFailureTimeStampUtc in the
	 * class hierarchy from the class of this element type
	 * {@link ModulePowerSupplyElem} to study class
	 * {@link AbstractDsElement} .
	 */
	protected static final int LONG_powerConverterFailureTimeStampUtc = 9;

	/**
	 * Number of boolean properties derived up to and including
	 * {@link ModulePowerSupplyElem}.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;

	/**
	 * Index of convertible property enableEmergencyPowerDelay in the class
	 * hierarchy from the class of this element type
	 * {@link ModulePowerSupplyElem} to study class
	 * {@link AbstractDsElement} .
	 */
	protected static final int BOOLEAN_enableEmergencyPowerDelay = 3;

	/**
	 * Index of convertible property enableMainsFaultAnnunciationDelay in the
	 * class hierarchy from the class of this element type
	 * {@link ModulePowerSupplyElem} to study class
	 * {@link AbstractDsElement} .
	 */
	protected static final int BOOLEAN_enableMainsFaultAnnunciationDelay = 4;

	/**
	 * Number of object properties derived up to and including
	 * {@link ModulePowerSupplyElem}.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 11;

	/**
	 * Number of child groups derived up to and including
	 * {@link ModulePowerSupplyElem}.
	 */
	private static final int CHILD_GROUPS_COUNT = 8;

	/**
	 * Index of child group incidentMainsFaultAnnunciationDelayed in the class
	 * hierarchy from the class of this element type
	 * {@link ModulePowerSupplyElem} to study class
	 * {@link AbstractDsElement} .
	 */
	protected static final int childGroup_incidentMainsFaultAnnunciationDelayed = 6;

	/**
	 * Index of child group powerSupplies in the class hierarchy from the class
	 * of this element type {@link ModulePowerSupplyElem} to study
	 * class {@link AbstractDsElement} .
	 */
	protected static final int childGroup_powerSupplies = 7;

	/** Names of the element types and interfaces supported by <b>ModulePowerSupplyElem</b>. */
	private static final String[] superElements = { "ModulePowerSupplyElem",
			"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element",
			"ModuleElem", "ModuleInterface", "PhysicalElemInterface",
			"ReferenceableInterface", "ReportPowerSupplyFaultsInterface" };

	/** Description of element type <b>ModulePowerSupplyElem</b>. */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor for derived classes with constructor
	 * <br>
	 * supply dsElementInitializerObject
	 * @param dsElementInitializerObject object to initialize properties in super class and calculate
	 * derived properties
	 */
	protected ModulePowerSupplyElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// The shared static description is built on the first construction of any element of this
		// type and reused afterwards.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor with properties.
	 * 
	 * @param propertiesAndReferences
	 *            properties and references to be set for the created element
	 * @throws QuickletException
	 */
	public ModulePowerSupplyElem(Map propertiesAndReferences)
			throws QuickletException {

		this(dsElementInitializerObject);

		// The arrays must exist before setFields or decode runs, since both write into
		// featureArray by index.
		initArrays();

		// Values supplied here are written over the defaults set in initArrays.
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor with decode data.
	 * 
	 * @param buffer
	 *            buffer with encoded data to create element
	 * @exception QuickletException
	 */
	public ModulePowerSupplyElem(DecodeData buffer) throws QuickletException {

		this(dsElementInitializerObject);
		initArrays();
		// The decoded data overwrites the defaults set in initArrays.
		decode(buffer);
	}

	/**
	 * Constructor.
	 * 
	 * @throws QuickletException
	 */
	public ModulePowerSupplyElem() throws QuickletException {

		this(dsElementInitializerObject);
		initArrays();
	}

	/** Creates the element type description */
	private static void createElementTypeDescription() {

		// The array sizes must match the number of entries filled below. An unfilled slot would
		// stay null and still be merged into the description.
		PropertyDescription[] propertyList = new PropertyDescription[8];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		try {

			// The fifth-from-last int argument is the array slot this property uses in
			// featureArray. The one after it, 27 here and counting up to 34, must equal this
			// entry's final position in the merged property list, because the setters look
			// descriptions up by that number.
			propertyList[0] = elementServices.createPropertyDescription(
					"batteryFailureTimeStampUtc", ElementPropertyType.DATETIME,
					FeatureCategory.PROCESS, true, true, 1, 1, false,
					LONG_batteryFailureTimeStampUtc, 27, long.class,
					elementServices.getFeatureCodecDateTime(), null);
			propertyList[1] = elementServices.createPropertyDescription(
					"emergencyPowerDelay", ElementPropertyType.DURATION,
					FeatureCategory.CONFIG, false, true, 1, 1, false,
					LONG_emergencyPowerDelay, 28, long.class,
					elementServices.getFeatureCodecDuration(), null);
			propertyList[2] = elementServices.createPropertyDescription(
					"emergencyPowerOperationTimeStampUtc",
					ElementPropertyType.DATETIME, FeatureCategory.PROCESS,
					true, true, 1, 1, false,
					LONG_emergencyPowerOperationTimeStampUtc, 29, long.class,
					elementServices.getFeatureCodecDateTime(), null);
			propertyList[3] = elementServices.createPropertyDescription(
					"enableEmergencyPowerDelay", ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG, false, true, 1, 1, false,
					BOOLEAN_enableEmergencyPowerDelay, 30, boolean.class,
					elementServices.getFeatureCodecBoolean(), null);
			propertyList[4] = elementServices.createPropertyDescription(
					"enableMainsFaultAnnunciationDelay",
					ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false,
					true, 1, 1, false, BOOLEAN_enableMainsFaultAnnunciationDelay,
					31, boolean.class, elementServices.getFeatureCodecBoolean(),
					null);
			propertyList[5] = elementServices.createPropertyDescription(
					"mainsFaultAnnunciationDelay",
					ElementPropertyType.DURATION, FeatureCategory.CONFIG, false,
					true, 1, 1, false, LONG_mainsFaultAnnunciationDelay, 32,
					long.class, elementServices.getFeatureCodecDuration(), null);
			propertyList[6] = elementServices.createPropertyDescription(
					"mainsSupplyFailureTimeStampUtc",
					ElementPropertyType.DATETIME, FeatureCategory.PROCESS,
					true, true, 1, 1, false, LONG_mainsSupplyFailureTimeStampUtc,
					33, long.class, elementServices.getFeatureCodecDateTime(),
					null);
			propertyList[7] = elementServices.createPropertyDescription(
					"powerConverterFailureTimeStampUtc",
					ElementPropertyType.DATETIME, FeatureCategory.PROCESS,
					true, true, 1, 1, false, LONG_powerConverterFailureTimeStampUtc,
					34, long.class, elementServices.getFeatureCodecDateTime(),
					null);
		} catch (RuntimeException e) {
			// A failed description is logged and rethrown, so elementTypeDescription stays null.
			// The next constructor call or elementTypeDescription() call will try again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ModulePowerSupplyElem" }, e);
			log.logp(Level.ERROR, "ModulePowerSupplyElem", "static()",
					msg.toString());
			throw new RuntimeException(msg);
		}
		// The child-group position numbers 41 and 42 and the type number 44 run on from the
		// property numbers 27 to 34.
		childGroupList[0] = elementServices.createChildGroupDescription(
				"incidentMainsFaultAnnunciationDelayed",
				FeatureCategory.CONFIG,
				"IncidentInfoMainsFaultAnnunciationDelayedElem", true, 1, 1,
				false, childGroup_incidentMainsFaultAnnunciationDelayed, 41,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices.createChildGroupDescription(
				"powerSupplies", FeatureCategory.CONFIG,
				"ModulePowerSupplyFp2017Elem", true, 0, 4, true,
				childGroup_powerSupplies, 42,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
				elementServices.getFeatureCodecChildGroup());
		// These commands are the only ones passed into this type's description. Commands are not
		// merged with the parent's the way properties, references and child groups are.
		CommandInfo[] commandInfos = new CommandInfo[3];
		commandInfos[0] = CommandPoolImpl.rqReportHwVersion;
		commandInfos[1] = CommandPoolImpl.rqReportSwVersion;
		commandInfos[2] = CommandPoolImpl.rqSetCustomerText;

		// This calls the static accessor on ModuleElem, so the parent description is built on
		// demand before it is merged here. The parent must not depend on this class's description,
		// or the recursion would not end.
		PropertyDescription[] fatherProperties = ModuleElem
				.elementTypeDescription().getPropertyList();
		// The parent's properties come first and this class's properties are appended after them.
		// Entry 0 of propertyList therefore lands at fatherProperties.length, and the setters'
		// fixed positions 27 to 34 hold only while ModuleElem describes exactly 27 properties.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];

		System.arraycopy(fatherProperties, 0, newPropertyList, 0,
				fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ModuleElem
				.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];

		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ModuleElem
				.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];

		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);

		// The new description replaces the field only after every part has been built, so a reader
		// never sees a partly filled description from this method.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.POWER_SUPPLY,
				"ModulePowerSupplyElem", false, 44);
	}

	/**
	 * Builds the different value arrays and initializes the independent
	 * properties.
	 */
	private void initArrays() {

		// Each array is sized for the whole hierarchy, not only this class, because ancestors
		// write their own slots through the same featureArray. The long indexes 4 to 9 used here
		// need LONG_PROPERTIES_COUNT of at least 10, and the boolean indexes 3 and 4 need at least
		// 5. A subclass that adds properties must raise these counts in its own copy.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// Slots 0 to 5 are filled by ancestors, and this class adds slots 6 and 7, so the total of
		// 8 must stay in step with the childGroup_ indexes.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	 * Initializes the derived properties of this particular element with
	 * their initial values.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are set first, so the defaults below override any ancestor value
		// stored in a shared slot rather than being overwritten by it.
		super.initDerivedPropertiesArrays();

		featureArray.longProperties[LONG_batteryFailureTimeStampUtc] = 0;
		// The property is described as ElementPropertyType.DURATION, and this default is ten times
		// the default of mainsFaultAnnunciationDelay.
		featureArray.longProperties[LONG_emergencyPowerDelay] = 600000;
		featureArray.longProperties[LONG_emergencyPowerOperationTimeStampUtc] = 0;
		// The emergency power delay is enabled by default, while the mains fault annunciation
		// delay below starts disabled.
		featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay] = true;
		featureArray.booleanProperties[BOOLEAN_enableMainsFaultAnnunciationDelay] = false;
		featureArray.longProperties[LONG_mainsFaultAnnunciationDelay] = 60000;
		featureArray.longProperties[LONG_mainsSupplyFailureTimeStampUtc] = 0;
		featureArray.longProperties[LONG_powerConverterFailureTimeStampUtc] = 0;
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/** Returns the element type description */
	public static ElementTypeDescription elementTypeDescription() {
		// Callers may reach this before any instance exists, so the description is built on
		// demand.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	/**
	 * Returns a list of element interface names which are supported by this
	 * element.
	 * 
	 * @return a list of element interface names which are supported by this
	 *         element.
	 */
	public String[] getSuperElements() {
		// A copy is returned so callers cannot alter the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

	/**
	 * Return batteryFailureTimeStampUtc of this element.
	 * @return batteryFailureTimeStampUtc of this element
	 */
	public long getBatteryFailureTimeStampUtc() {
		return featureArray.longProperties[LONG_batteryFailureTimeStampUtc];
	}

	/**
	 * Return emergencyPowerDelay of this element.
	 * @return emergencyPowerDelay of this element
	 */
	public long getEmergencyPowerDelay() {
		return featureArray.longProperties[LONG_emergencyPowerDelay];
	}

	/**
	 * Return emergencyPowerOperationTimeStampUtc of this element.
	 * @return emergencyPowerOperationTimeStampUtc of this element
	 */
	public long getEmergencyPowerOperationTimeStampUtc() {
		return featureArray.longProperties[LONG_emergencyPowerOperationTimeStampUtc];
	}

	/**
	 * Return enableEmergencyPowerDelay of this element.
	 * @return enableEmergencyPowerDelay of this element
	 */
	public boolean getEnableEmergencyPowerDelay() {
		return featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay];
	}

	/**
	 * Return enableMainsFaultAnnunciationDelay of this element.
	 * @return enableMainsFaultAnnunciationDelay of this element
	 */
	public boolean getEnableMainsFaultAnnunciationDelay() {
		return featureArray.booleanProperties[BOOLEAN_enableMainsFaultAnnunciationDelay];
	}

	/**
	 * Return mainsFaultAnnunciationDelay of this element.
	 * @return mainsFaultAnnunciationDelay of this element
	 */
	public long getMainsFaultAnnunciationDelay() {
		return featureArray.longProperties[LONG_mainsFaultAnnunciationDelay];
	}

	/**
	 * Return mainsSupplyFailureTimeStampUtc of this element.
	 * @return mainsSupplyFailureTimeStampUtc of this element
	 */
	public long getMainsSupplyFailureTimeStampUtc() {
		return featureArray.longProperties[LONG_mainsSupplyFailureTimeStampUtc];
	}

	/**
	 * Return powerConverterFailureTimeStampUtc of this element.
	 * @return powerConverterFailureTimeStampUtc of this element
	 */
	public long getPowerConverterFailureTimeStampUtc() {
		return featureArray.longProperties[LONG_powerConverterFailureTimeStampUtc];
	}

	/**
	 * Sets batteryFailureTimeStampUtc.
	 * @param value
	 * @return boolean indicating success
	 */
	public final boolean setBatteryFailureTimeStampUtc(long value) {
		synchronized (this) {
			// An unchanged value returns true without persisting or notifying watchers.
			if (value != featureArray.longProperties[LONG_batteryFailureTimeStampUtc]) {
				// The field is updated before storing. If storing fails, the method returns false
				// with the new value kept in memory and without notifying watchers.
				featureArray.longProperties[LONG_batteryFailureTimeStampUtc] = value;
				// Position 27 in the merged list is the description of batteryFailureTimeStampUtc,
				// as laid out in createElementTypeDescription.
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[27],
						27))
					return false;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets emergencyPowerDelay.
	 * @param value
	 * @return boolean indicating success
	 */
	public final boolean setEmergencyPowerDelay(long value) {
		synchronized (this) {
			// Same pattern as the other setters: no action on an equal value, and a false result
			// leaves the new value in memory without notifying watchers.
			if (value != featureArray.longProperties[LONG_emergencyPowerDelay]) {
				featureArray.longProperties[LONG_emergencyPowerDelay] = value;
				// Position 28 is the description of emergencyPowerDelay.
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[28],
						28))
					return false;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets emergencyPowerOperationTimeStampUtc.
	 * @param value
	 * @return boolean indicating success
	 */
	public final boolean setEmergencyPowerOperationTimeStampUtc(long value) {
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_emergencyPowerOperationTimeStampUtc]) {
				featureArray.longProperties[LONG_emergencyPowerOperationTimeStampUtc] = value;
				// Position 29 is the description of emergencyPowerOperationTimeStampUtc.
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[29],
						29))
					return false;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets enableEmergencyPowerDelay.
	 * @param value
	 * @return boolean indicating success
	 */
	public final boolean setEnableEmergencyPowerDelay(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay]) {
				featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay] = value;
				// Position 30 is the description of enableEmergencyPowerDelay.
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[30],
						30))
					return false;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets enableMainsFaultAnnunciationDelay.
	 * @param value
	 * @return boolean indicating success
	 */
	public final boolean setEnableMainsFaultAnnunciationDelay(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_enableMainsFaultAnnunciationDelay]) {
				featureArray.booleanProperties[BOOLEAN_enableMainsFaultAnnunciationDelay] = value;
				// Position 31 is the description of enableMainsFaultAnnunciationDelay.
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[31],
						31))
					return false;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets mainsFaultAnnunciationDelay.
	 * @param value
	 * @return boolean indicating success
	 */
	public final boolean setMainsFaultAnnunciationDelay(long value) {
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_mainsFaultAnnunciationDelay]) {
				featureArray.longProperties[LONG_mainsFaultAnnunciationDelay] = value;
				// Position 32 is the description of mainsFaultAnnunciationDelay.
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[32],
						32))
					return false;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets mainsSupplyFailureTimeStampUtc.
	 * @param value
	 * @return boolean indicating success
	 */
	public final boolean setMainsSupplyFailureTimeStampUtc(long value) {
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_mainsSupplyFailureTimeStampUtc]) {
				featureArray.longProperties[LONG_mainsSupplyFailureTimeStampUtc] = value;
				// Position 33 is the description of mainsSupplyFailureTimeStampUtc.
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[33],
						33))
					return false;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets powerConverterFailureTimeStampUtc.
	 * @param value
	 * @return boolean indicating success
	 */
	public final boolean setPowerConverterFailureTimeStampUtc(long value) {
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_powerConverterFailureTimeStampUtc]) {
				featureArray.longProperties[LONG_powerConverterFailureTimeStampUtc] = value;
				// Position 34 is the description of powerConverterFailureTimeStampUtc.
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[34],
						34))
					return false;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Returns the single child in child group incidentMainsFaultAnnunciationDelayed.
	 *
	 * @return the single child in child group incidentMainsFaultAnnunciationDelayed.
	 */
	public IncidentInfoMainsFaultAnnunciationDelayedElem getIncidentMainsFaultAnnunciationDelayed() {
		return (IncidentInfoMainsFaultAnnunciationDelayedElem) featureArray.childGroupList
				.getSingle(childGroup_incidentMainsFaultAnnunciationDelayed);
	}

	/**
	 * Returns children in child group powerSupplies as ModulePowerSupplyFp2017Elem[].
	 *
	 * @return children in child group powerSupplies as ModulePowerSupplyFp2017Elem[].
	 */
	public ModulePowerSupplyFp2017Elem[] getPowerSupplies() {
		// Passing a zero-length typed array lets toArray return an array of the group's element
		// type, which the cast requires.
		return (ModulePowerSupplyFp2017Elem[]) featureArray.childGroupList
				.toArray(new ModulePowerSupplyFp2017Elem[0],
						childGroup_powerSupplies);
	}

	/**
	 * Adds a specified child element to child group incidentMainsFaultAnnunciationDelayed.
	 *
	 * @param child child element to add
	 */
	public int addToIncidentMainsFaultAnnunciationDelayed(
			IncidentInfoMainsFaultAnnunciationDelayedElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		// The group description is looked up by the same index used in featureArray, so the
		// description and the storage slot stay paired.
		return addChild(
				child,
				(elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFaultAnnunciationDelayed)));
	}

	/**
	 * Removes the direct child from child group incidentMainsFaultAnnunciationDelayed.
	 *
	 * @param child child element to remove
	 */
	public int removeFromIncidentMainsFaultAnnunciationDelayed(
			IncidentInfoMainsFaultAnnunciationDelayedElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(
				child,
				(elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFaultAnnunciationDelayed)));
	}

	/**
	 * Adds a specified child element to child group powerSupplies.
	 *
	 * @param child child element to add
	 */
	public int addToPowerSupplies(ModulePowerSupplyFp2017Elem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild(child, (elementTypeDescription()
				.getChildGroupDescription(childGroup_powerSupplies)));
	}

	/**
	 * Removes the direct child from child group powerSupplies.
	 *
	 * @param child child element to remove
	 */
	public int removeFromPowerSupplies(ModulePowerSupplyFp2017Elem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, (elementTypeDescription()
				.getChildGroupDescription(childGroup_powerSupplies)));
	}

	/**
	 * Command interface of the element type <b>ModulePowerSupplyElem</b>.
	 */
	public interface Commands extends ModuleElem.Commands,
			ReportPowerSupplyFaultsInterface.Commands {

	}

	/** Lazily loaded DsElement class used in the child group descriptions. */
	static Class dsElementClass;

  static Class loadClass(String className) {
    try {
      // A ClassNotFoundException is turned into an Error, so callers in static description
      // building need no checked handler.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
