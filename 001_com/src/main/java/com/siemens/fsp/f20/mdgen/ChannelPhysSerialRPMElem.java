package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Remote Peripherial Module
 */
public class ChannelPhysSerialRPMElem extends ChannelPhysSerialUfpBaseElem implements
		FirmwareUpdateInterface {

	// Counter definitions
	private static final int INT_PROPERTIES_COUNT = 7;

	/**
	 * Slot indexes into intProperties, after the base class slots 0 to 3; INT_PROPERTIES_COUNT of
	 * 7 must stay one above the highest index.
	 */
	protected static final int INT_fwAddress = 4;

	protected static final int INT_hwType = 5;

	protected static final int INT_hwVersion = 6;

	private static final int LONG_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 8;

	/**
	 * Object slots 6 and 7 follow the base class slots; OBJECT_PROPERTIES_COUNT of 8 covers them.
	 */
	protected static final int OBJECT_fwVersion = 6;

	protected static final int OBJECT_hwName = 7;

	private static final int CHILD_GROUPS_COUNT = 3;

	/**
	 * Child group index 2 follows the base class groups; CHILD_GROUPS_COUNT of 3 covers it.
	 */
	protected static final int childGroup_incidentIncompatibleFirmware = 2;

	private static final int REFERENCES_COUNT = 1;

	public interface Commands extends ChannelPhysSerialUfpBaseElem.Commands,
			FirmwareUpdateInterface.Commands {
	}

	private static final String superElements[] = new String[] {
			"ChannelPhysSerialRPMElem", "ApplicationObjectInterface",
			"ChannelPhysSerialElem", "ChannelPhysSerialUfpBaseElem",
			"ChannelPhysSerialUfpOrQbusElem",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element",
			"FirmwareUpdateInterface", "FirmwareVersionInterface",
			"PhysicalInterface", "ReferenceableInterface" };

	private static ElementTypeDescription elementTypeDescription = null;

	protected ChannelPhysSerialRPMElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor initializes the element by a key-value map containing
	 * properties and references.
	 * 
	 * @param propertiesAndReferences
	 *            the properties and references hash. Key: feature name, Value: Object
	 *            of type according to property type
	 */
	public ChannelPhysSerialRPMElem(Map propertiesAndReferences)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor for object creation during hex file loading.
	 * 
	 * @param buffer
	 *            where to read the data from (from Quicklet)
	 * @throws QuickletException
	 */
	public ChannelPhysSerialRPMElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructor for start of dialog (to avoid ambiguous call when using
	 * "null" parameter). It initializes the element with a standard setting and
	 * some default values for mandatory properties.
	 */
	public ChannelPhysSerialRPMElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	// private methods -----------------------------------------------------------------

	/**
	 * Prepares the ElementTypeDescription instance for this Element type. It
	 * fills it with this Element's tools specific data and forwards it to the
	 * element services.<br>
	 * Done only at creation of first instance in each JVM boot.
	 */
	private static void createElementTypeDescription() {
		// Five own properties, appended after the base class properties; their feature numbers 10
		// to 14 match the list positions that the setters pass to storePersistentValue.
		PropertyDescription[] propertyList = new PropertyDescription[5];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		try {
			// Numbers 10 to 14 are also the positions in the merged property list, so this only
			// holds while the base class contributes exactly 10 properties.
			propertyList[0] = elementServices.createPropertyDescription(
					"fwAddress", ElementPropertyType.INT,
					FeatureCategory.CONFIG, false, true, 1, 1, false,
					INT_fwAddress, 10, int.class, elementServices
							.getFeatureCodecInt(), null);
			propertyList[1] = elementServices.createPropertyDescription(
					"fwVersion", ElementPropertyType.VERSION,
					FeatureCategory.CONFIG, false, true, 1, 1, false,
					OBJECT_fwVersion, 11, Version.class, elementServices
							.getFeatureCodecVersion(), TypeLibrary
							.createVersion("0.0.0"));
			propertyList[2] = elementServices.createPropertyDescription(
					"hwName", ElementPropertyType.STRING,
					FeatureCategory.CONFIG, false, true, 1, 1, false,
					OBJECT_hwName, 12, String.class, elementServices
							.getFeatureCodecString(), "");
			propertyList[3] = elementServices.createPropertyDescription(
					"hwType", ElementPropertyType.INT, FeatureCategory.CONFIG,
					false, true, 1, 1, false, INT_hwType, 13, int.class,
					elementServices.getFeatureCodecInt(), null);
			propertyList[4] = elementServices.createPropertyDescription(
					"hwVersion", ElementPropertyType.INT,
					FeatureCategory.CONFIG, false, true, 1, 1, false,
					INT_hwVersion, 14, int.class, elementServices
							.getFeatureCodecInt(), null);
		} catch (RuntimeException e) {
			String msg = getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ChannelPhysSerialRPMElem" }, e);
			log.logp(Level.ERROR, "ChannelPhysSerialRPMElem", "static()", msg
					.toString());
			throw new RuntimeException(msg);
		}
		// Appended after the base class child groups, at merged position 18 and slot
		// childGroup_incidentIncompatibleFirmware.
		childGroupList[0] = elementServices.createChildGroupDescription(
				"incidentIncompatibleFirmware", FeatureCategory.CONFIG,
				"IncidentFaultFirmwareIncompatibleElem", true, 1, 1, false,
				childGroup_incidentIncompatibleFirmware, 18, DsElement.class,
				elementServices.getFeatureCodecChildGroup());
		CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqSetCustomerText,
				CommandPoolImpl.rqUpdateIncompatibleFirmware };

		// get derived
		PropertyDescription[] fatherProperties = ChannelPhysSerialUfpBaseElem
				.elementTypeDescription().getPropertyList();
		// Base entries come first, which keeps every base index valid and puts the new entries at
		// base length plus 0 to 4.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,
				fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ChannelPhysSerialUfpBaseElem
				.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ChannelPhysSerialUfpBaseElem
				.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);

		// The name must equal the first superElements entry; 21 is passed unchanged to the element
		// services.
		elementTypeDescription = elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
						"ChannelPhysSerialRPMElem", false, 21);
	}

	/**
	 * Initializes the arrays holding the properties as well as the list for
	 * references with correct size.
	 */
	private void initArrays() {
		// No boolean array is allocated here, unlike the Qbus variant, so this type must not use
		// any boolean slot.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		this.initDerivedPropertiesArrays();
	}

	/**
	 * The base defaults are set first, then this type's int slots are filled; fwVersion and hwName
	 * keep their null object slots.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();

		featureArray.intProperties[INT_fwAddress] = 0; // fwAddress
		// Default hardware type for this element; a map or decoded value set afterwards overwrites
		// it.
		featureArray.intProperties[INT_hwType] = 520; // hwType
		featureArray.intProperties[INT_hwVersion] = 0; // hwVersion
	}

	/**
	 * Overwritten to get elementTypeDescriptions
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * static convenience method for easy access to the elementTypeDescription.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Get super element names
	 * 
	 * @return super elements
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

	// access methods -------------------------------------------------------------------

	/**
	 * Get firmware code address
	 * 
	 * @return fwAddress
	 */
	public int getFwAddress() {
		return this.featureArray.intProperties[INT_fwAddress];
	}

	/** Get firmware Version, which is stored in this device. */
	public Version getFwVersion() {
		return (Version) this.featureArray.objectProperties[OBJECT_fwVersion];
	}

	/** Get hardware Name */
	public String getHwName() {
		return (String) this.featureArray.objectProperties[OBJECT_hwName];
	}

	/** Get hardware Type */
	public int getHwType() {
		return this.featureArray.intProperties[INT_hwType];
	}

	/** Get Hardware Version */
	public int getHwVersion() {
		return this.featureArray.intProperties[INT_hwVersion];
	}

	/**
	 * Set firmware code address
	 * 
	 * @param value
	 *            new fwAddress
	 * @return true if ok 
	 */
	public final boolean setFwAddress(int value) {
		// The compare, write and persist steps run under the instance lock, so concurrent setters
		// cannot interleave.
		synchronized (this) {
			// Equal values skip both the store and the watcher notification.
			if (value != this.featureArray.intProperties[INT_fwAddress]) {
				this.featureArray.intProperties[INT_fwAddress] = value;
				// If storing fails, the new value stays in memory and watchers are not notified.
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[10], 10)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Set Firmware version, which is stored on this device.
	 * 
	 * @param value
	 *            new fwVersion
	 * @return true if ok 
	 */

	public final boolean setFwVersion(Version value) {
		synchronized (this) {
			// Throws NullPointerException when value is null; the same applies to setHwName.
			if (!value.equals(this.featureArray.objectProperties[OBJECT_fwVersion])) {
				this.featureArray.objectProperties[OBJECT_fwVersion] = value;
				// Index 11 must match the position of fwVersion in the merged property list.
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[11], 11)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Set hardware Name
	 * 
	 * @param value
	 *            new hwName
	 * @return true if ok 
	 */

	public final boolean setHwName(String value) {
		synchronized (this) {
			if (!value.equals(this.featureArray.objectProperties[OBJECT_hwName])) {
				this.featureArray.objectProperties[OBJECT_hwName] = value;
				// Index 12 must match the position of hwName in the merged property list.
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[12], 12)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Set hardware Type
	 * 
	 * @param value
	 *            new hwType
	 * @return true if ok 
	 */

	public final boolean setHwType(int value) {
		synchronized (this) {
			if (value != this.featureArray.intProperties[INT_hwType]) {
				this.featureArray.intProperties[INT_hwType] = value;
				// Index 13 must match the position of hwType in the merged property list.
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[13], 13)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Set hardware Version
	 * 
	 * @param value
	 *            new hwVersion
	 * @return true if ok 
	 */

	public final boolean setHwVersion(int value) {
		synchronized (this) {
			if (value != this.featureArray.intProperties[INT_hwVersion]) {
				this.featureArray.intProperties[INT_hwVersion] = value;
				// Index 14 must match the position of hwVersion in the merged property list.
				if (!storePersistentValue(getElementTypeDescription()
						.getPropertyList()[14], 14)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	// children -------------------------------------------------------------------------

	public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
		// Returns null while the single child group is empty; the cast fails if a child of another
		// type is stored.
		return ((IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList
				.getSingle(childGroup_incidentIncompatibleFirmware));
	}

	/**
	 * This method appends a single child to the incidentIncompatibleFirmware ChildGroup
	 * and is only valid in case upperIndex == lowerIndex == 1.
	 * @param	incidentIncompatibleFirmware the IncidentFaultFirmwareIncompatibleElem child to be appended. 
	 * @return the number of children after the operation. -1 if operation failed.
	 * @throws ClassCastException child is of wrong type 
	 * @throws IllegalArgumentException child is null or is in another plant or not a single Child Group 
	 * @throws NotInConfigurationModeException not in configuration mode
	 */
	public int addToIncidentIncompatibleFirmware(
			IncidentFaultFirmwareIncompatibleElem incidentIncompatibleFirmware
			) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	    
		// Uses the static description, so this works even before the instance description is read.
		int numberOfChildren = addChild(
				incidentIncompatibleFirmware,
				elementTypeDescription().getChildGroupDescription(
						childGroup_incidentIncompatibleFirmware) );
	    return numberOfChildren;
	}
	
	/**
	 * Remove Child elementDescription from List.<br>
	 * This method removes a single child to the incidentIncompatibleFirmware ChildGroup
	 * and is only valid in case upperIndex == lowerIndex == 1.
	 * @param	elementDescription the IncidentFaultFirmwareIncompatibleElem type Elementdescription.
	 * @return the number of children after the operation. -1 if operation failed.
	 * @throws ClassCastException child is of wrong type 
	 * @throws IllegalArgumentException child is null or is in another plant or not a single Child Group 
	 * @throws NotInConfigurationModeException not in configuration mode
	 */
	public int removeFromIncidentIncompatibleFirmware(
			IncidentFaultFirmwareIncompatibleElem elementDescription
			) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Returns -1 on failure, for example when the given element is not the stored child.
		int numberOfChildren = removeChild(
				elementDescription,
				elementTypeDescription().getChildGroupDescription(
						childGroup_incidentIncompatibleFirmware) );
		return numberOfChildren;
		
	}

}
