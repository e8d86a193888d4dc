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
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Abstract module element that adds firmware and hardware identification properties and two child
 * groups to ModuleElem, with its own lazily built static type description.
 */
public abstract class ModuleCardCageElem extends ModuleElem implements QbusInterface, FirmwareUpdateInterface {

	// properties count per size constants
	private static final int INT_PROPERTIES_COUNT = 15;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int OBJECT_PROPERTIES_COUNT = 14;

	// child groups count per size constants
	private static final int CHILD_GROUPS_COUNT = 8;

	// category constants for property index within local arrays
	protected static final int INT_fwAddress = 10;

	protected static final int INT_hwAddress = 11;

	protected static final int INT_hwCategory = 12;

	protected static final int INT_hwType = 13;

	protected static final int INT_hwVersion = 14;

	/**
	 * Object slots 11 to 13 belong to this class, within the object count of 14.
	 */
	protected static final int OBJECT_fwVersion = 11;

	protected static final int OBJECT_hwName = 12;

	protected static final int OBJECT_proxy = 13;

	// index constants for child group in local array of TypeLibrary's
	// ChildGroupDescription
	protected static final int childGroup_firmwareUart = 6;

	protected static final int childGroup_incidentIncompatibleFirmware = 7;

	// list of implemented interfaces -> the class hierarchy
	private static final String[] superElements = { "ModuleCardCageElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface",
			"ModuleElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

	public interface Commands extends FirmwareUpdateInterface.Commands, ModuleElem.Commands, QbusInterface.Commands {

		public static final Command RQRESETMODULE = Command.RQRESETMODULE;
	}

	private static ElementTypeDescription elementTypeDescription = null;

	// Class object constants for feature access (resolved lazily on first use)
	static Class versionClass;

	// Class object constants for feature access (resolved lazily on first use)
	static Class stringClass;

	// Class object constants for feature access (resolved lazily on first use)
	static Class dsElementClass;

	/**
	 * creates the element and its static type description if not yet present
	 */

	protected ModuleCardCageElem(DsElementInitializerObject dsElementInitializerObject) {
		// The chained constructor builds the static type description before any public constructor
		// sizes and fills the instance arrays.
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * creates a new instance with the specified data
	 * 
	 * @param propertiesAndReferences list of properties and references for the element
	 * @throws QuickletException if the attempt to create the element has failed
	 */

	public ModuleCardCageElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must exist before the map is applied, because setFields writes into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * creates a new instance with the encoded data
	 * 
	 * @param buffer encoded data to create the instance
	 * @throws QuickletException if the attempt to create the element has failed
	 */

	public ModuleCardCageElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must exist before decoding, because decode writes into them.
		initArrays();
		decode(buffer);
	}

	/**
	 * creates a new instance of the element. all fields are set to their default values
	 * 
	 * @throws QuickletException if the attempt to create the element has failed
	 */

	public ModuleCardCageElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/*
	 * ----- Creation of static data -----
	 */

	// delegate method for creation of element type description
	private static void createElementTypeDescription() {
		// delegation to the static components
		PropertyDescription[] newProperties = createPropertyArray();
		ReferenceDescription[] newReferences = createReferenceArray();
		ChildGroupDescription[] newChildGroups = createChildGroupArray();
		int[] overwrittenPropertyIndexList = createOverwrittenPropertyIndexList();
		CommandInfo[] newCommands = createCommandInfoArray();

		// create new element type description object
		elementTypeDescription = ModuleCardCageElem.createElementTypeDescription(newProperties, newReferences, newChildGroups,
				overwrittenPropertyIndexList, newCommands);
	}

	// delegate method for creation of property list of element type description
	private static PropertyDescription[] createPropertyArray() {
		// Holds 8 entries: the redefined inherited address property at index 0 plus the seven
		// properties declared here.
		PropertyDescription[] propertyArray = new PropertyDescription[8];
		try {
			// Redefines the inherited address property; createOverwrittenPropertyIndexList marks
			// parent index 0 as replaced by this entry.
			propertyArray[0] = elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1,
					1, false, 0, 27, int.class, elementServices.getFeatureCodecInt(), null);

			propertyArray[1] = elementServices.createPropertyDescription("fwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1,
					1, false, INT_fwAddress, 28, int.class, elementServices.getFeatureCodecInt(), null);

			propertyArray[2] = elementServices.createPropertyDescription("fwVersion", ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, true,
					1, 1, false, OBJECT_fwVersion, 29, (versionClass != null) ? versionClass : (versionClass = classForName("com.siemens.fsp.epos.tl.Version")),
							elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0"));

			propertyArray[3] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1,
					1, false, INT_hwAddress, 30, int.class, elementServices.getFeatureCodecInt(), null);

			propertyArray[4] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true,
					1, 1, false, INT_hwCategory, 31, int.class, elementServices.getFeatureCodecInt(), null);

			propertyArray[5] = elementServices.createPropertyDescription("hwName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true,
					1, 1, false, OBJECT_hwName, 32, (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
							elementServices.getFeatureCodecString(), "");

			propertyArray[6] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1,
					1, false, INT_hwType, 33, int.class, elementServices.getFeatureCodecInt(), null);

			propertyArray[7] = elementServices.createPropertyDescription("hwVersion", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true,
					1, 1, false, INT_hwVersion, 34, int.class, elementServices.getFeatureCodecInt(), null);


		} catch (RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ModuleCardCageElem" }, e);

			log.logp(Level.ERROR, "ModuleCardCageElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		return propertyArray;
	}

	// delegate method for creation of reference list for element type description
	private static ReferenceDescription[] createReferenceArray() {
		ReferenceDescription[] referenceArray = new ReferenceDescription[0];

		return referenceArray;
	}

	// delegate method for creation of child group list for element type description
	private static ChildGroupDescription[] createChildGroupArray() {
		// firmwareUart is a list group, while incidentIncompatibleFirmware is a single-child
		// group, which getSingle depends on.
		ChildGroupDescription[] childGroupArray = new ChildGroupDescription[2];
		childGroupArray[0] = elementServices.createChildGroupDescription("firmwareUart", FeatureCategory.CONFIG, "FirmwareLineCardUartBaseElem",
				true, 0, 1, true, childGroup_firmwareUart, 41, (dsElementClass != null) ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
						elementServices.getFeatureCodecChildGroup());
		childGroupArray[1] = elementServices.createChildGroupDescription("incidentIncompatibleFirmware", FeatureCategory.CONFIG, "IncidentFaultFirmwareIncompatibleElem",
				true, 1, 1, false, childGroup_incidentIncompatibleFirmware, 42, (dsElementClass != null) ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
						elementServices.getFeatureCodecChildGroup());

		return childGroupArray;
	}

	// delegate method for creation of overwritten property index list
	// for element type description
	private static int[] createOverwrittenPropertyIndexList() {
		// Parent property index 0 is replaced, so the merged list is one shorter than parent plus
		// new properties.
		return new int[] { 0 };
	}

	// delegate method for creation of command array for element type description
	private static CommandInfo[] createCommandInfoArray() {
		// These commands form the command list of this type description.
		CommandInfo[] newCommands = new CommandInfo[] { CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetModule,
				CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware };

		return newCommands;
	}

	// create new element type description object
	private static ElementTypeDescription createElementTypeDescription(PropertyDescription[] newProperties, ReferenceDescription[] newReferences,
			ChildGroupDescription[] newChildGroups, int[] overwrittenPropertyIndexList, CommandInfo[] newCommands) {
		// combine new features with features inherited from parent element

		// properties
		PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
		// Merged size is parent count plus 8 new minus 1 overwritten; a parent with 30 properties
		// gives 37.
		List newPropertys = copyFeatureList(fatherProperties, newProperties, overwrittenPropertyIndexList, fatherProperties.length
				+ newProperties.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
		                                                                                                             	+ newProperties.length - overwrittenPropertyIndexList.length]);

		// references
		ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
		// References are appended after the parent ones; with no own references this is a plain
		// copy of the parent list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + newReferences.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(newReferences, 0, newReferenceList, fatherReferences.length, newReferences.length);

		// child groups
		ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
		// Own child groups follow the parent groups, so the merged list has the parent count plus
		// 2 entries.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + newChildGroups.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(newChildGroups, 0, newChildGroupList, fatherChildGroups.length, newChildGroups.length);

		// create ElementTypeDescription
		return elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, newCommands, Discipline.FIRE,
				ElementCategory.MODULE, "ModuleCardCageElem", false, 45);
	}

	// end part of creation of static data


	/*
	 * ----- Method overrides overriding data creation of hierarchical parents -----
	 */

	/**
	 * private method for additional initialization of dynamic data -> delegated from constructor
	 */
	// initialize dynamic properties arrays
	private void initArrays() {
		// Sizes come from the per-type counts, which cover the inherited slots as well.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// Sized for all 8 child groups including inherited ones.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	// initialize derived properties
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are set first, so the address default below replaces the inherited one
		// rather than being overwritten by it.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_fwAddress] = 0;
		featureArray.intProperties[INT_hwAddress] = 0;
		featureArray.intProperties[INT_hwCategory] = 0;
		featureArray.intProperties[INT_hwType] = 0;
		featureArray.intProperties[INT_hwVersion] = 0;
		// overridden default of the inherited address property
		featureArray.intProperties[0] = 111;
	}

	// returns the static type description object
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the shared static description; it is set by the time any constructor has
		// finished.
		return elementTypeDescription;
	}

	// returns the static type description object
	public static ElementTypeDescription elementTypeDescription() {
		// Allows access before any instance exists, for example from subclasses building their own
		// description.
		if (elementTypeDescription == null) {
			// has to occur when elementTypeDescription is requested initially (for the very first class instantiation)
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	// returns the class hierarchy
	public String[] getSuperElements() {
		// A copy is returned so callers cannot change the shared class hierarchy array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/*
	 * ----- own property access methods -----
	 */
	/**
	 * 
	 * 
	 * @return the fwAddress
	 */
	public int getFwAddress() {
		return featureArray.intProperties[INT_fwAddress];
	}

	/**
	 * 
	 * 
	 * @return the fwVersion
	 */
	public Version getFwVersion() {
		// Holds null until a version is decoded, set or supplied by the property map.
		return (Version) featureArray.objectProperties[OBJECT_fwVersion];
	}

	/**
	 * 
	 * 
	 * @return the hwAddress
	 */
	public int getHwAddress() {
		return featureArray.intProperties[INT_hwAddress];
	}

	/**
	 * 
	 * 
	 * @return the hwCategory
	 */
	public int getHwCategory() {
		return featureArray.intProperties[INT_hwCategory];
	}

	/**
	 * 
	 * 
	 * @return the hwName
	 */
	public String getHwName() {
		return (String) featureArray.objectProperties[OBJECT_hwName];
	}

	/**
	 * 
	 * 
	 * @return the hwType
	 */
	public int getHwType() {
		return featureArray.intProperties[INT_hwType];
	}

	/**
	 * 
	 * 
	 * @return the hwVersion
	 */
	public int getHwVersion() {
		return featureArray.intProperties[INT_hwVersion];
	}

	/*
	 * ----- classification read access methods -----
	 */
	/**
	 * 
	 * @return the proxy
	 */
	public Object getProxy() {
		// The proxy is not described as a property, so it is neither encoded nor persisted.
		return featureArray.objectProperties[OBJECT_proxy];
	}

	// must not be overwritten
	/*
	 * ----- Property write access methods -----
	 */
	/**
	 * 
	 * @param value the fwAddress
	 */
	public final boolean setFwAddress(int value) {
		// Compare, write, persist and notify happen under the element lock, so they form one step
		// relative to other synchronized setters.
		synchronized (this) {
			if (value != featureArray.intProperties[INT_fwAddress]) {
				featureArray.intProperties[INT_fwAddress] = value;
				// The new value is already in memory when persisting fails; the method then
				// returns false and watchers are not notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			// An unchanged value returns true without persisting or notifying watches.
			return true;
		}
	}

	/**
	 * 
	 * @param value the fwVersion
	 */
	public final boolean setFwVersion(Version value) {
		synchronized (this) {
			// value must not be null, since equals is called on it.
			if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
				featureArray.objectProperties[OBJECT_fwVersion] = value;
				// On a failed store the new version stays in memory, false is returned and no
				// watches are notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			// An equal version returns true without persisting or notifying.
			return true;
		}
	}

	/**
	 * 
	 * @param value the hwAddress
	 */
	public final boolean setHwAddress(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_hwAddress]) {
				featureArray.intProperties[INT_hwAddress] = value;
				// On a failed store the new value stays in memory and false is returned without
				// notification.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * 
	 * @param value the hwCategory
	 */
	public final boolean setHwCategory(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_hwCategory]) {
				featureArray.intProperties[INT_hwCategory] = value;
				// On a failed store the new value stays in memory and false is returned without
				// notification.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * 
	 * @param value the hwName
	 */
	public final boolean setHwName(String value) {
		synchronized (this) {
			// value must not be null, since equals is called on it.
			if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
				featureArray.objectProperties[OBJECT_hwName] = value;
				// On a failed store the new name stays in memory and false is returned without
				// notification.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * 
	 * @param value the hwType
	 */
	public final boolean setHwType(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_hwType]) {
				featureArray.intProperties[INT_hwType] = value;
				// On a failed store the new value stays in memory and false is returned without
				// notification.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * 
	 * @param value the hwVersion
	 */
	public final boolean setHwVersion(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_hwVersion]) {
				featureArray.intProperties[INT_hwVersion] = value;
				// On a failed store the new value stays in memory and false is returned without
				// notification.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * 
	 * @param value the proxy
	 */
	public final boolean setProxy(Object value) {
		synchronized (this) {
			// Compares by identity, not equals; the proxy is only held in memory, so there is no
			// store step and the method always returns true.
			if (value != featureArray.objectProperties[OBJECT_proxy]) {
				featureArray.objectProperties[OBJECT_proxy] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/*
	 * ----- access methods for child groups -----
	 */
	/**
	 * Returns the FirmwareUart childs of the element.
	 * 
	 * @return the child group elements References
	 */
	public FirmwareLineCardUartBaseElem[] getFirmwareUart() {
		// Returns the children of this group as a typed array; the empty array passed in sets the
		// element type.
		return (FirmwareLineCardUartBaseElem[]) featureArray.childGroupList.toArray(new FirmwareLineCardUartBaseElem[] {}, childGroup_firmwareUart);
	}

	/**
	 * Returns the IncidentIncompatibleFirmware child of the element.
	 * 
	 * @return the child group element
	 */
	public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
		// Single-child group, so at most one element is returned.
		return (IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
	}

	/**
	 * adds a child to the FirmwareUart child group.
	 * 
	 * @param child
	 *            the new FirmwareUart child.
	 * @return the position the new child was inserted in the list or -1 if item
	 *         exists or an error has occured
	 */
	public int addToFirmwareUart(FirmwareLineCardUartBaseElem child) throws ClassCastException, IllegalArgumentException,
	NotInConfigurationModeException {
		// Uses the static description so the group index resolves the same way for every instance.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_firmwareUart));
	}

	/**
	 * removes a child from the FirmwareUart child group.
	 * 
	 * @param child
	 *            the FirmwareUart child to be removed.
	 * @return the position the child was before removal or -1 if item not found
	 *         or error occured
	 */
	public int removeFromFirmwareUart(FirmwareLineCardUartBaseElem child) throws ClassCastException, IllegalArgumentException,
	NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_firmwareUart));
	}

	/**
	 * adds a child to the IncidentIncompatibleFirmware child group.
	 * 
	 * @param child
	 *            the new IncidentIncompatibleFirmware child.
	 * @throws ClassCastException if the parent child relation does not exist, or if a single child is added to a non single childgroup
	 * @throws IllegalArgumentException if the child already exists.
	 * @throws NotInConfigurationModeException if device is not in configuration mode.
	 * @return the position the new child was inserted in the list or -1 if item
	 *         exists or an error has occured
	 */
	public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException,
	NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}

	/**
	 * removes a child from the IncidentIncompatibleFirmware child group.
	 * 
	 * @param child
	 *            the IncidentIncompatibleFirmware child to be removed.
	 * @throws ClassCastException if the parent child relation does not exist, or if a single child is added to a non single childgroup
	 * @throws IllegalArgumentException if the child already exists.
	 * @throws NotInConfigurationModeException if device is not in configuration mode.
	 * @return the position the child was before removal or -1 if item not found
	 *         or error occured
	 */
	public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException,
	NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}

	// resolves the Class objects used for feature access
	static Class classForName(String className) {
		try {
			// The checked exception is turned into NoClassDefFoundError so callers inside static
			// description setup need no throws clause.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
