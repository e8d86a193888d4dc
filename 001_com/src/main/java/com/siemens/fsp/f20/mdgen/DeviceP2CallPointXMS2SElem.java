/*
 * Defines one element type whose per-instance values live in typed arrays inside featureArray, and
 * whose shared static ElementTypeDescription is built lazily by merging the parent
 * DeviceP2CallPointElem's descriptions with this type's own. This type adds two wiring enum
 * properties, two booleans and a single-child "sensor" group, and redefines three int properties.
 * Every constructor first makes sure the description exists, then the public ones allocate the
 * arrays, apply defaults and optionally fill values from a map or a decode buffer. Setters change
 * a slot under the element's lock, persist it through the matching property description and notify
 * element watches.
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

public class DeviceP2CallPointXMS2SElem extends DeviceP2CallPointElem implements InternalAiOperationModeInterface,FixPointP2Interface,AutoConfigurationInterface,DeviceWiringInterface {

	/**
	 * These counts size the arrays allocated in initArrays, so every slot index used below must
	 * stay under them, e.g. OBJECT_configuredDeviceWiring 14 fits OBJECT_PROPERTIES_COUNT 15.
	 */
	private static final int INT_PROPERTIES_COUNT = 20;

	private static final int LONG_PROPERTIES_COUNT = 5;

	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	/**
	 * Slot indices into booleanProperties; 4 and 5 are the last two of the six slots.
	 */
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 4;
	protected static final int BOOLEAN_isIsolatorWiringSupported = 5;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 15;
	
	protected static final int OBJECT_actualDeviceWiring = 13;
	protected static final int OBJECT_configuredDeviceWiring = 14;

	private static final int CHILD_GROUPS_COUNT = 5;
	/**
	 * Index of the sensor group in childGroupList, the last of the five groups created.
	 */
	protected static final int childGroup_sensor = 4;

	private static final int REFERENCES_COUNT = 1;

	/**
	 * The type's own name comes first and the remaining names follow in alphabetical order;
	 * getSuperElements hands out copies of this array.
	 */
	private static final String[] superElements =  {
		"DeviceP2CallPointXMS2SElem",
		"ApplicationObjectInterface",
		"AutoConfigurationInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2CallPointElem",
		"DeviceP2Elem",
		"DeviceWiringInterface",
		"EposElement",
		"ExchangeDateInterface",
		"FC20Element",
		"FixPointP2Interface",
		"InternalAiOperationModeInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
	};

	/**
	 * Shared by all instances and null until the first constructor or elementTypeDescription()
	 * call builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every public constructor delegates here first, so the type description exists before any
	 * arrays are filled.
	 */
	protected DeviceP2CallPointXMS2SElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (DeviceP2CallPointXMS2SElem.elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public DeviceP2CallPointXMS2SElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must exist before setFields writes into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public DeviceP2CallPointXMS2SElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays and defaults are set up first so decoded values overwrite the defaults, not the
		// other way round.
		initArrays();
		decode(buffer);
	}

	public DeviceP2CallPointXMS2SElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}


	/**
	 * Builds the description from this type's own features plus the parent's, then stores it in
	 * the static field only at the end, so a failure leaves it null and the next call tries again.
	 */
	private static void createElementTypeDescription() {
		//create propertyDescriptions
		int[] overwrittenPropertyIndexList = {2, 3, 4};
		// Seven local property descriptions, of which indices 2, 3 and 4 (hwSalesChannel,
		// hwSubType, hwType) replace existing parent entries instead of adding new ones; the
		// merged list therefore holds father + 7 - 3 entries, e.g. 44 when the parent has 40.
		PropertyDescription[] propertyList = new PropertyDescription[7];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		//register derived properties
		try {
			// Arguments are name, type, category, flags, min and max cardinality, slot index, a
			// second number (41 to 47 across the seven), value class, codec and default; the enum
			// class is loaded on first use and cached in deviceWiringEnumClass.
			propertyList[0] = elementServices.createPropertyDescription(
				"actualDeviceWiring",
				ElementPropertyType.ENUM, FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				OBJECT_actualDeviceWiring,  41, deviceWiringEnumClass != null?deviceWiringEnumClass:(deviceWiringEnumClass= loadClass("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")), elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED
			);
			propertyList[1] = elementServices.createPropertyDescription(
				"configuredDeviceWiring",
				ElementPropertyType.ENUM, FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				OBJECT_configuredDeviceWiring,  42, deviceWiringEnumClass != null?deviceWiringEnumClass:(deviceWiringEnumClass= loadClass("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")), elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED
			);
			// The int slots 15, 16 and 7 are given as literals and are the same slots
			// initDerivedPropertiesArrays fills with defaults.
			propertyList[2] = elementServices.createPropertyDescription(
				"hwSalesChannel",
				ElementPropertyType.INT, FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				15,  43, int.class, elementServices.getFeatureCodecInt(), null
			);
			propertyList[3] = elementServices.createPropertyDescription(
				"hwSubType",
				ElementPropertyType.INT, FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				16,  44, int.class, elementServices.getFeatureCodecInt(), null
			);
			propertyList[4] = elementServices.createPropertyDescription(
				"hwType",
				ElementPropertyType.INT, FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				7,  45, int.class, elementServices.getFeatureCodecInt(), null
			);
			propertyList[5] = elementServices.createPropertyDescription(
				"isInternalAiOperationDisabled",
				ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				BOOLEAN_isInternalAiOperationDisabled,  46, boolean.class, elementServices.getFeatureCodecBoolean(), null
			);
			propertyList[6] = elementServices.createPropertyDescription(
				"isIsolatorWiringSupported",
				ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
				false,
				true,
				1, 1,
				false,
				BOOLEAN_isIsolatorWiringSupported,  47, boolean.class, elementServices.getFeatureCodecBoolean(), null
			);
		} catch (RuntimeException e) {
			// A RuntimeException from any description call is logged and rethrown with the built
			// message; a NoClassDefFoundError from loadClass is an Error and passes this handler
			// untouched.
			String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2CallPointXMS2SElem"}, e);
			log.logp(Level.ERROR, "DeviceP2CallPointXMS2SElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		//register child groups
		childGroupList[0] = elementServices.createChildGroupDescription(
				"sensor",
				FeatureCategory.CONFIG,
				"ChannelPhysSensorP2ManualHMS2SElem",
				true,
				1, 1, //min, max cardinality
				false,
				childGroup_sensor,  53, dsElementClass != null?dsElementClass:(dsElementClass= loadClass("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup()
			);

		// Commands this element type accepts, attached to the description below.
		CommandInfo[] commandInfos = new CommandInfo[] {
		 	CommandPoolImpl.rqDisableRawDataLogging,
		 	CommandPoolImpl.rqEnableRawDataSet1Logging,
		 	CommandPoolImpl.rqEnableRawDataSet2Logging,
		 	CommandPoolImpl.rqEnableRawDataSet3Logging,
		 	CommandPoolImpl.rqRemoveDevice,
		 	CommandPoolImpl.rqSetCustomerText
		};
		// Parent features are read from the parent type's static description so the merged lists
		// keep the parent entries.
		PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
		// copyFeatureList merges parent and local properties, letting the three listed local
		// entries take over parent entries; toArray is given an array of the same computed size.
		List newPropertys = copyFeatureList(fatherProperties, propertyList,overwrittenPropertyIndexList, fatherProperties.length +  propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList= (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+ propertyList.length-overwrittenPropertyIndexList.length] );
		ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
		// References are the parent's followed by local ones; the local list is empty, so this is
		// a copy of the parent's.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
		// Child groups are the parent's followed by the sensor group appended at the end.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Registered as a fire-discipline DEVICE_P2_UL element under its own type name; the false
		// and 60 arguments are passed as they stand.
		DeviceP2CallPointXMS2SElem.elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,				
				commandInfos,
				Discipline.FIRE,
				ElementCategory.DEVICE_P2_UL,
				"DeviceP2CallPointXMS2SElem",
				false,
				60
		);
		
	}

	/**
	 * Allocates fresh arrays sized by this type's counts, then applies defaults; it must run after
	 * the constructor chain and before values are set or decoded.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

	/***
	 * sets the default values for the derived properties
	 */
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are applied first so the lines below override them: hwType slot 7
		// becomes 70, sales channel and subtype 0, isolator wiring support true.
		super.initDerivedPropertiesArrays();		
		featureArray.booleanProperties[4] = false;
		featureArray.booleanProperties[5] = true;
		featureArray.intProperties[15] = 0;
		featureArray.intProperties[16] = 0;
		featureArray.intProperties[7] = 70;
	}

	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static description without building it, relying on the constructor having
		// done so.
		return DeviceP2CallPointXMS2SElem.elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Builds on demand, so this works before any instance exists.
		if (DeviceP2CallPointXMS2SElem.elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return DeviceP2CallPointXMS2SElem.elementTypeDescription;
	}


	public String[] getSuperElements() {
		// A copy is returned so callers cannot alter the shared array.
		String[] arrayToReturn =  new String[DeviceP2CallPointXMS2SElem.superElements.length];
		System.arraycopy(DeviceP2CallPointXMS2SElem.superElements, 0, arrayToReturn, 0, DeviceP2CallPointXMS2SElem.superElements.length);
		return arrayToReturn;
	}

	public DeviceWiringEnum getActualDeviceWiring() {
		// Casts the stored object slot; the value comes from defaults, setFields, decode or the
		// setter.
		return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_actualDeviceWiring];
	}

	public DeviceWiringEnum getConfiguredDeviceWiring() {
		return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_configuredDeviceWiring];
	}

	public boolean getIsInternalAiOperationDisabled() {
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}

	public boolean getIsIsolatorWiringSupported() {
		return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
	}

	/**
	 * Under the element's lock the slot changes only when the value differs; a null value throws
	 * NullPointerException before anything changes. If persisting fails the method returns false
	 * with the new value kept in memory and no notification; otherwise watches are notified. An
	 * unchanged value returns true without persisting.
	 */
	public final boolean setActualDeviceWiring(DeviceWiringEnum value) {
		synchronized (this) {
			if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
				featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Same pattern as setActualDeviceWiring, for the configured wiring slot and persistence index
	 * 42.
	 */
	public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value) {
		synchronized (this) {
			if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
				featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Boolean variant of the same pattern, comparing with != instead of equals, so no null case
	 * exists.
	 */
	public final boolean setIsInternalAiOperationDisabled(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
				featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Same boolean pattern for the isolator wiring slot and persistence index 44.
	 */
	public final boolean setIsIsolatorWiringSupported(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
				featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	public ChannelPhysSensorP2ManualHMS2SElem getSensor() {
		// The sensor group has cardinality 1..1, so getSingle returns its one child, cast to the
		// declared child type.
		return (ChannelPhysSensorP2ManualHMS2SElem) featureArray.childGroupList.getSingle(childGroup_sensor);
	}


	public int addToSensor(ChannelPhysSensorP2ManualHMS2SElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adding goes through the sensor group description, so its cardinality and child type
		// rules apply; the declared exceptions cover a wrong type, a bad argument or not being in
		// configuration mode.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}
	public int removeFromSensor(ChannelPhysSensorP2ManualHMS2SElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal uses the same group description as addToSensor.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	 * Collects the command sets of the parent element and every implemented interface under one
	 * name.
	 */
	public interface Commands extends AutoConfigurationInterface.Commands,DeviceP2CallPointElem.Commands,DeviceWiringInterface.Commands,FixPointP2Interface.Commands,InternalAiOperationModeInterface.Commands {
	}

	/****************************************/
	/************** Members *****************/
	/****************************************/

	static Class deviceWiringEnumClass;
	/**
	 * Class caches filled lazily by createElementTypeDescription through loadClass.
	 */
	static Class dsElementClass;

	/****************************************/
	/************** Helpers *****************/
	/****************************************/

	static Class loadClass(String className) {
		// Converts the checked ClassNotFoundException into NoClassDefFoundError so callers need no
		// try block; the class is looked up by its full name.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
