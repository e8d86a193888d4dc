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

public class DeviceP2LoopSounderWithoutExtAiFDS227RWElem extends 
	DeviceP2LoopSounderWithoutExtAiElem implements DiagnosticLoadDeviceInterface,
		AudioLibraryIdInterface, FixPointP2Interface, MaxCurrentCapabilityInterface
{
	/** constant to access property customAudioLibraryId in property array 'featureArray.intProperties[]' */
	protected final static int INT_customAudioLibraryId = 20;
	/** constant to access property voltageLineMinimal in property array 'featureArray.intProperties[]' */
	protected final static int INT_voltageLineMinimal = 21;
	/** Amount of persistent and volatile properties of type 'integer' and derived */
	private final static int INT_PROPERTIES_COUNT = 22;
	/** Amount of persistent and volatile properties of type 'long' and derived */
	private final static int LONG_PROPERTIES_COUNT = 5;
	/** constant to access property is1500mASupported in property array 'featureArray.booleanProperties[]' */
	protected final static int BOOLEAN_is1500mASupported = 6;
	/** Amount of persistent and volatile properties of type 'boolean' and derived */
	private final static int BOOLEAN_PROPERTIES_COUNT = 7;
	/** Amount of persistent and volatile properties of type 'byte' and derived */
	private final static int BYTE_PROPERTIES_COUNT = 1;
	/** Amount of persistent and volatile properties of type 'Object' and derived */
	private final static int OBJECT_PROPERTIES_COUNT = 13;
	/** Amount of child groups and derived */
	private final static int CHILD_GROUPS_COUNT = 5;
	/** feature-array-index of ChildGroup beaconvoice */
	protected final static int childGroup_beaconvoice = 4;
	/** Amount of references and derived */
	private final static int REFERENCES_COUNT = 1;
	/**
	 * The element name itself comes first, followed by all ancestor classes and implemented
	 * interfaces. This list must change whenever the hierarchy does.
	 */
	private final static String [] superElements = { 
		"DeviceP2LoopSounderWithoutExtAiFDS227RWElem", "ApplicationObjectInterface", "AudioLibraryIdInterface", 
		"AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", 
		"BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", 
		"CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2LoopSounderElem", 
		"DeviceP2LoopSounderWithoutExtAiElem", "DiagnosticLoadDeviceInterface", "EposElement", "ExchangeDateInterface", 
		"FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", 
		"QbusInterface", "ReferenceableInterface", "SintesoVersionInterface" };

	private static ElementTypeDescription elementTypeDescription = null;


	/**
	 * Constructor for the DeviceP2LoopSounderWithoutExtAiFDS227RWElem-DsElement.
	 */
	protected DeviceP2LoopSounderWithoutExtAiFDS227RWElem(DsElementInitializerObject elementInitializerObject) {
		super(elementInitializerObject);
		// The type description is static and built lazily, only by the first instance or by the
		// first call to elementTypeDescription(). This check is not synchronized, so concurrent
		// first use can build it more than once. The last assignment wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor to create an instance of the DeviceP2LoopSounderWithoutExtAiFDS227RWElem-DsElement 
	 * with set persistent values. The map contains all persistent properties.
	 *
	 * @param	propertiesAndReferences	Map containing this element's 
	 *                                  	persistent property and reference
	 *                                  	values.
	 */
	public DeviceP2LoopSounderWithoutExtAiFDS227RWElem(Map propertiesAndReferences) throws QuickletException {
		// The public constructors delegate with the shared initializer object and then allocate
		// storage. Properties must be allocated before setFields or decode writes into them.
		this(dsElementInitializerObject);
		// initialize internal arrays to store properties, child-groups and references
		initArrays();
		// set field attributes
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor to create an instance of the DeviceP2LoopSounderWithoutExtAiFDS227RWElem-DsElement 
	 * with set persistent values. The DecodeData contains all persistent properties.
	 *
	 * @param	buffer	DecodeData containing this element's 
	 *                  	persistent property and reference values.
	 */
	public DeviceP2LoopSounderWithoutExtAiFDS227RWElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		// initialize internal arrays to store properties, child-groups and references
		initArrays();
		// decode buffer and set field attributes
		decode(buffer);
	}

	/**
	 * Constructor to create a new instance of the DeviceP2LoopSounderWithoutExtAiFDS227RWElem-DsElement .
	 */
	public DeviceP2LoopSounderWithoutExtAiFDS227RWElem() throws QuickletException {
		this(dsElementInitializerObject);
		// initialize internal arrays to store properties, child-groups and references
		initArrays();
	}

	private static void createElementTypeDescription() {
		// positions in propertyList of the properties that replace inherited ones
		int[] overwrittenPropertyIndexList = { 1, 2 };
		
		// properties
		PropertyDescription[] propertyList = new PropertyDescription[5];
		try {
			propertyList[0] = elementServices.createPropertyDescription("customAudioLibraryId", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_customAudioLibraryId, 43, int.class, elementServices.getFeatureCodecInt(), null);
			propertyList[1] = elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 44, int.class, elementServices.getFeatureCodecInt(), null);
			propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 45, int.class, elementServices.getFeatureCodecInt(), null);
			propertyList[3] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_is1500mASupported, 46, boolean.class, elementServices.getFeatureCodecBoolean(), null);
			propertyList[4] = elementServices.createPropertyDescription("voltageLineMinimal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_voltageLineMinimal, 47, int.class, elementServices.getFeatureCodecInt(), null);
		}
		catch (RuntimeException rtex) {
			// Any runtime failure while describing the properties is logged and rethrown
			// unchecked. Because this runs from constructors and static access, it surfaces to the
			// first caller that triggers the build.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2LoopSounderWithoutExtAiFDS227RWElem"}, rtex);
			log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDS227RWElem",
				"static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// references
		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// child groups
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		// The child-group class object is resolved lazily and cached in dsElementClass, so the
		// class lookup runs at most once per successful resolution.
		childGroupList[0] = elementServices.createChildGroupDescription("beaconvoice", FeatureCategory.CONFIG, "ChannelPhysSounderP2LoopAd18BeaconVoiceElem", true, 1, 1, false, childGroup_beaconvoice, 53, (dsElementClass==null)?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup());

		// commands
		CommandInfo[] commandInfos = new CommandInfo[6];
		commandInfos[0] = CommandPoolImpl.rqDisableRawDataLogging;
		commandInfos[1] = CommandPoolImpl.rqEnableRawDataSet1Logging;
		commandInfos[2] = CommandPoolImpl.rqEnableRawDataSet2Logging;
		commandInfos[3] = CommandPoolImpl.rqEnableRawDataSet3Logging;
		commandInfos[4] = CommandPoolImpl.rqRemoveDevice;
		commandInfos[5] = CommandPoolImpl.rqSetCustomerText;

		// inherited and new properties
		PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
		// The merged list has room for every inherited property plus the five declared here, less
		// the two (hwSubType, hwType) that replace inherited entries rather than add to them. For
		// example, 40 inherited properties give 40 + 5 - 2 = 43 entries.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		// inherited and new references
		ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
		// Inherited references keep their positions and local ones follow them. No references are
		// declared here, so the result is a copy of the parent's list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// inherited and new child groups
		ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
		// Inherited child groups come first and beaconvoice is appended after them, so the
		// parent's group indices stay valid in this type.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Nothing is published to the static field until every part has merged without error. A
		// failure in the property step throws before this point and leaves the field null, so the
		// next access tries again.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
			newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
			ElementCategory.DEVICE_P2_EN,
			"DeviceP2LoopSounderWithoutExtAiFDS227RWElem",
			false, 60);
	}

	/**
	 * Initialize internal arrays to store properties, child-groups and references
	 */
	private void initArrays() {
		// properties
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// Array sizes must cover every slot index used by this class and its parents, for example
		// int slot 21 for voltageLineMinimal within 22 int slots. Adding a property without
		// raising the count leads to an index error.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// child groups
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// references
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// init values of (derived) properties in arrays
		initDerivedPropertiesArrays();
	}

	/**
	 * The parent's defaults are written first, so the values set below win for slots shared with
	 * the parent. hwSubType (int slot 16) and hwType (int slot 7) are inherited slots that this
	 * type presets to its own values.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();

		/* customAudioLibraryId */
		featureArray.intProperties[20] = 0;
		/* is1500mASupported */
		featureArray.booleanProperties[6] = true;

		/* voltageLineMinimal */
		featureArray.intProperties[21] = 0;
		/* hwSubType */
		featureArray.intProperties[16] = 2;
		/* hwType */
		featureArray.intProperties[7] = 116;
	}


	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 *
	 * @return the elementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Static access may come before any instance exists, for example from a subclass that
		// merges this description into its own, so it builds the description on demand.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Provides the information about the inheritance path of this element type
	 * 
	 * @return names of all elements which are within the super element hierarchy of this element type
	 */
	public String[] getSuperElements() {
		// A copy is returned, so callers cannot alter the shared static list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	// -------------------------------------------------------------------------
	// Property access methods
	// -------------------------------------------------------------------------
	/**
	 * @return the customAudioLibraryId
	 */
	public int getCustomAudioLibraryId() {
		return featureArray.intProperties[INT_customAudioLibraryId];
	}
	/**
	 * @return the is1500mASupported
	 */
	public boolean getIs1500mASupported() {
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}
	/**
	 * @return the voltageLineMinimal
	 */
	public int getVoltageLineMinimal() {
		return featureArray.intProperties[INT_voltageLineMinimal];
	}
	/**
	 * Sets the customAudioLibraryId.
	 */
	public final boolean setCustomAudioLibraryId(int value) {
		// The compare, store, persist and notify steps run under the element's lock, so they
		// happen as one unit.
		synchronized (this) {
			// Setting the current value again is a no-op that reports success without persisting
			// or notifying watchers.
			if (value != featureArray.intProperties[INT_customAudioLibraryId]) {
				featureArray.intProperties[INT_customAudioLibraryId] =  value;
				// Store persistent value
				if ( ! storePersistentValue(getElementTypeDescription().getPropertyList()[43],
					43)) {
					// When persisting fails, the new value has already been written to memory and
					// stays there. Watchers are not notified in this case.
					return false;
				}
				// inform ElementWatches about property-changed event
				notifyElementWatches();
				return true;
			}
			// value unchanged
			return true;
		}
	}
	/**
	 * Sets the is1500mASupported.
	 */
	public final boolean setIs1500mASupported(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] =  value;
				// Store persistent value
				if ( ! storePersistentValue(getElementTypeDescription().getPropertyList()[44],
					44)) {
					return false;
				}
				// inform ElementWatches about property-changed event
				notifyElementWatches();
				return true;
			}
			// value unchanged
			return true;
		}
	}
	/**
	 * Sets the voltageLineMinimal.
	 */
	public final boolean setVoltageLineMinimal(int value) {
		synchronized (this) {
			if (value != featureArray.intProperties[INT_voltageLineMinimal]) {
				featureArray.intProperties[INT_voltageLineMinimal] =  value;
				// Store persistent value
				if ( ! storePersistentValue(getElementTypeDescription().getPropertyList()[45],
					45)) {
					return false;
				}
				// inform ElementWatches about property-changed event
				notifyElementWatches();
				return true;
			}
			// value unchanged
			return true;
		}
	}


	// -------------------------------------------------------------------------
	// Access methods of own single Child-Group
	// -------------------------------------------------------------------------
	public ChannelPhysSounderP2LoopAd18BeaconVoiceElem getBeaconvoice() {
		// Beaconvoice is a single-valued group, so this returns its one child cast to the declared
		// type.
		return (ChannelPhysSounderP2LoopAd18BeaconVoiceElem) 
			featureArray.childGroupList.getSingle(childGroup_beaconvoice);
	}
	public int addToBeaconvoice(
		ChannelPhysSounderP2LoopAd18BeaconVoiceElem child ) 
		throws ClassCastException, IllegalArgumentException, 
		NotInConfigurationModeException {
		// The group description comes from the static accessor, which builds the type description
		// first if needed. Any rule checks are left to addChild.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
	}
	public int removeFromBeaconvoice(
		ChannelPhysSounderP2LoopAd18BeaconVoiceElem child ) 
		throws ClassCastException, IllegalArgumentException, 
		NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
	}

	/**
	 * This caches the resolved class between builds of the description.
	 */
	static java.lang.Class dsElementClass;

	static java.lang.Class classForName(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			// A missing class is turned into an Error, since the description cannot be built
			// without it.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}

	}


	/**
	 * The CommandCodes of this element
	 */
	public interface Commands extends AudioLibraryIdInterface.Commands, DeviceP2LoopSounderWithoutExtAiElem.Commands,
		DiagnosticLoadDeviceInterface.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands {
	}
}
