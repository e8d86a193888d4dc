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
 * Generated element type for a P2 detector. Every numeric index below must match the layout built
 * by the parent classes: new slots are appended after the inherited ones, never inserted between
 * them.
 */
public class DeviceP2DetectorFDO221Elem extends DeviceP2DetectorElem
		implements ExternalAiMonitoredInterface, InternalAiOperationModeInterface, BaseSounderInterface,
		SintesoVersionInterface, AutoConfigurationInterface, DiagnosticDetectorSoilingInterface, FD20iVersionInterface,
		MaxCurrentCapabilityInterface {

	/** Number of int properties including inherited ones */
	private static final int INT_PROPERTIES_COUNT = 22;

	/**
	 * int property &quot;compensationValue&quot; id - order in int properties array
	 */
	protected static final int INT_compensationValue = 20;

	/**
	 * int property &quot;operatingYears&quot; id - order in int properties array
	 */
	protected static final int INT_operatingYears = 21;

	/** Number of long properties including inherited ones */
	private static final int LONG_PROPERTIES_COUNT = 5;

	/** Number of boolean properties including inherited ones */
	private static final int BOOLEAN_PROPERTIES_COUNT = 10;

	/**
	 * boolean property &quot;externalAiOnDetectorOrWalkTest&quot; - order in
	 * boolean properties array
	 */
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

	/**
	 * boolean property &quot;fd20mp1_sp1&quot; - order in boolean properties array
	 */
	protected static final int BOOLEAN_fd20mp1_sp1 = 5;

	/**
	 * boolean property &quot;fd20mp2_0&quot; - order in boolean properties array
	 */
	protected static final int BOOLEAN_fd20mp2_0 = 6;

	/**
	 * boolean property &quot;is1500mASupported&quot; - order in boolean properties
	 * array
	 */
	protected static final int BOOLEAN_is1500mASupported = 7;

	/**
	 * boolean property &quot;isFD20iDevice&quot; - order in boolean properties
	 * array
	 */
	protected static final int BOOLEAN_isFD20iDevice = 8;

	/**
	 * boolean property &quot;isInternalAiOperationDisabled&quot; - order in boolean
	 * properties array
	 */
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 9;

	/** Number of byte properties including inherited ones */
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/** Number of object properties including inherited ones */
	private static final int OBJECT_PROPERTIES_COUNT = 17;

	/**
	 * object property &quot;baseSounderDirectActivation&quot; - order in object
	 * properties array
	 */
	protected static final int OBJECT_baseSounderDirectActivation = 13;

	/**
	 * object property &quot;baseSounderDirectActivationMode&quot; - order in
	 * object properties array
	 */
	protected static final int OBJECT_baseSounderDirectActivationMode = 14;

	/**
	 * object property &quot;compensationLevel&quot; - order in object properties
	 * array
	 */
	protected static final int OBJECT_compensationLevel = 15;

	/**
	 * object property &quot;externalAiDirectActivation&quot; - order in object
	 * properties array
	 */
	protected static final int OBJECT_externalAiDirectActivation = 16;

	/** Number of children group instances per element */
	private static final int CHILD_GROUPS_COUNT = 7;

	/**
	 * The child group identifier for the &quot;baseSounder&quot; child group - the
	 * order in children groups array
	 */
	protected static final int childGroup_baseSounder = 4;

	/**
	 * The child group identifier for the &quot;externalAiMonitored&quot; child
	 * group - the order in children groups array
	 */
	protected static final int childGroup_externalAiMonitored = 5;

	/**
	 * The child group identifier for the &quot;sensor&quot; child group - the order
	 * in children groups array
	 */
	protected static final int childGroup_sensor = 6;

	/** Number of references per element */
	private static final int REFERENCES_COUNT = 1;
	/**
	 * List of all the elements the current element inherits from, including
	 * itself.
	 */
	private static final String[] superElements = new String[] { "DeviceP2DetectorFDO221Elem",
			"ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
			"BaseSounderInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
			"DeviceElem", "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2Elem",
			"DiagnosticDetectorSoilingInterface", "EposElement", "ExchangeDateInterface", "ExternalAiBaseInterface",
			"ExternalAiMonitoredInterface", "FC20Element", "FD20iVersionInterface", "InternalAiOperationModeInterface",
			"MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
			"ReferenceableInterface", "SintesoVersionInterface", };

	// elementTypeDescription is for the current Element only
	private static ElementTypeDescription elementTypeDescription = null;

	static Class channelDirectActivationEnumClass;

	static Class alertEvacModeEnumClass;

	static Class compensationLevelEnumClass;

	static Class dsElementClass;

	/**
	 * Base constructor to create an unset element (needed to inherit from for
	 * DsElement). It is called with a special internal private argument.
	 * 
	 * @param initObj internal initializer object
	 */
	protected DeviceP2DetectorFDO221Elem(DsElementInitializerObject initObj) {
		// The parent constructor runs first, so the parent's type description exists before this
		// class merges its own lists onto it.
		super(initObj);
		// The type description is built lazily, once, on the first construction. It is shared by
		// all instances through the static field.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Constructor to create an element from the given properties and references
	 * 
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public DeviceP2DetectorFDO221Elem(Map propertiesAndReferences) throws QuickletException {
		// Every public constructor goes through the initializer constructor, so the type
		// description always exists before the arrays are sized and filled.
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must be allocated before setFields, because setFields writes into the slots
		// addressed by the INT_, BOOLEAN_ and OBJECT_ indices.
		initArrays();

		// Values from the map overwrite the defaults that initArrays has just placed.
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor for decoding from persistent form
	 * 
	 * @param buffer
	 * @throws QuickletException
	 */
	public DeviceP2DetectorFDO221Elem(DecodeData buffer) throws QuickletException {
		// The same order applies when decoding: allocate and set defaults first, then let the
		// buffer overwrite what it carries.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();

		// Anything the buffer does not contain keeps its default value.
		decode(buffer);
	}

	/**
	 * Constructor in case only the TypeDescription is needed - will only initialize
	 * the internal data arrays.
	 * 
	 * @throws QuickletException
	 */
	public DeviceP2DetectorFDO221Elem() throws QuickletException {
		// Only the arrays with their defaults are set up. No properties are applied, which is
		// enough for callers that only need the type description.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Construct and store the elementTypeDescription for the current element
	 */
	private static void createElementTypeDescription() {

		// 1 property to overwrite
		int[] overwrittenPropertyIndexList = new int[] { 8 };

		// There are 13 entries: 12 new properties plus the replacement for the inherited "hwType".
		// After merging, the list holds father + 13 - 1 entries.
		PropertyDescription[] propertyList = new PropertyDescription[13];
		// This element adds no references, so the merged reference list equals the father's.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// These three groups are appended after the father's groups. Their ids 4, 5 and 6
		// therefore assume the father contributes groups 0..3, giving CHILD_GROUPS_COUNT = 7.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

		// Only the property descriptions are guarded here. A failure is logged and rethrown, so
		// the class cannot be used without a complete description.
		try {
			/* properties */
			propertyList[0] = elementServices.createPropertyDescription("baseSounderDirectActivation",
					ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 13, 41,
					channelDirectActivationEnumClass == null
							? (channelDirectActivationEnumClass = loadClass(
									"com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"))
							: channelDirectActivationEnumClass,
					elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
			// The same enum Class is cached in a static field. It is loaded at most once and then
			// reused by later descriptions.
			propertyList[1] = elementServices.createPropertyDescription("baseSounderDirectActivationMode",
					ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 42,
					alertEvacModeEnumClass == null
							? (alertEvacModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum"))
							: alertEvacModeEnumClass,
					elementServices.getFeatureCodecEnum(), AlertEvacModeEnum.EVAC);
			// compensationLevel, compensationValue and operatingYears are PROCESS properties.
			// Their setters notify watches but do not call storePersistentValue.
			propertyList[2] = elementServices.createPropertyDescription("compensationLevel",
					ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 15, 43,
					compensationLevelEnumClass == null
							? (compensationLevelEnumClass = loadClass(
									"com.siemens.fsp.f20.mdgen.CompensationLevelEnum"))
							: compensationLevelEnumClass,
					elementServices.getFeatureCodecEnum(), CompensationLevelEnum.NORMAL);
			// Slot 20 is the same value as INT_compensationValue. The two must stay equal, or the
			// getter and the codec will address different slots.
			propertyList[3] = elementServices.createPropertyDescription("compensationValue", ElementPropertyType.INT,
					FeatureCategory.PROCESS, false, true, 1, 1, false, 20, 44, int.class,
					elementServices.getFeatureCodecInt(), null);
			// This shares the cached ChannelDirectActivationEnum class with
			// baseSounderDirectActivation.
			propertyList[4] = elementServices.createPropertyDescription("externalAiDirectActivation",
					ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 16, 45,
					channelDirectActivationEnumClass == null
							? (channelDirectActivationEnumClass = loadClass(
									"com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"))
							: channelDirectActivationEnumClass,
					elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
			// The boolean slots 4..9 line up with the BOOLEAN_ constants. Slots 0..3 belong to the
			// father.
			propertyList[5] = elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest",
					ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 46,
					boolean.class, elementServices.getFeatureCodecBoolean(), null);
			// The second-to-last number passed here (47) is the same number the setter passes to
			// storePersistentValue.
			propertyList[6] = elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 47, boolean.class,
					elementServices.getFeatureCodecBoolean(), null);
			// Index 48 appears here and in setFd20mp2_0. The two must change together.
			propertyList[7] = elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 48, boolean.class,
					elementServices.getFeatureCodecBoolean(), null);
			// This entry replaces inherited property 8 ("hwType"), as listed in
			// overwrittenPropertyIndexList. Its default of 19 is set in
			// initDerivedPropertiesArrays, in int slot 7.
			propertyList[8] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 49, int.class,
					elementServices.getFeatureCodecInt(), null);
			// This entry passes slot 7, and the property is read and written through
			// BOOLEAN_is1500mASupported, which is also 7.
			propertyList[9] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 50, boolean.class,
					elementServices.getFeatureCodecBoolean(), null);
			// Slot 8 is the same value as BOOLEAN_isFD20iDevice.
			propertyList[10] = elementServices.createPropertyDescription("isFD20iDevice", ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG, false, true, 1, 1, false, 8, 51, boolean.class,
					elementServices.getFeatureCodecBoolean(), null);
			// Slot 9 is the last boolean slot, which makes BOOLEAN_PROPERTIES_COUNT 10.
			propertyList[11] = elementServices.createPropertyDescription("isInternalAiOperationDisabled",
					ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 9, 52, boolean.class,
					elementServices.getFeatureCodecBoolean(), null);
			// Going by its type, the value is a decimal with three places stored as an int, so 2.5
			// is kept as 2500. Slot 21 is the last int slot, which makes INT_PROPERTIES_COUNT 22.
			propertyList[12] = elementServices.createPropertyDescription("operatingYears",
					ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false,
					21, 53, int.class, elementServices.getFeatureCodecInt(), null);
		} catch (RuntimeException e) {
			// The message names this element, so a failure during static initialisation can be
			// traced to this type.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "DeviceP2DetectorFDO221Elem" }, e);
			// The error is logged before it is thrown, so it is recorded even if a caller higher
			// up swallows it.
			log.logp(Level.ERROR, "DeviceP2DetectorFDO221Elem", "static()", msg.toString());
			// Any RuntimeException is wrapped, which turns a failed description build into a
			// single, uniform failure.
			throw new RuntimeException(msg);
		}

		/* children groups */
		childGroupList[0] = elementServices.createChildGroupDescription("baseSounder", FeatureCategory.CONFIG,
				"ChannelPhysSounderP2BaseElem", true, 0, 1, true, 4, 59,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
						: dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		// The minimum is 0 and the maximum is 1, so this group may be empty, like baseSounder.
		childGroupList[1] = elementServices.createChildGroupDescription("externalAiMonitored", FeatureCategory.CONFIG,
				"ChannelPhysOutputExternalAiMonitoredP2Elem", true, 0, 1, true, 5, 60,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
						: dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		// The minimum is 1 and the maximum is 1, so exactly one sensor is required. This is why
		// getSensor returns a single child instead of an array.
		childGroupList[2] = elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG,
				"ChannelPhysSensorP2AutomaticCLineElem", true, 1, 1, false, 6, 61,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
						: dsElementClass,
				elementServices.getFeatureCodecChildGroup());

		/* commands */
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqDisableRawDataLogging,
				CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging,
				CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqReportSoiling, CommandPoolImpl.rqSetCustomerText, };

		/* Merge properties */
		final PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription()
				.getPropertyList();
		// Inherited entries are kept in place, and the entries named in
		// overwrittenPropertyIndexList are replaced. For example, with a father of 42 entries the
		// result holds 42 + 13 - 1 = 54.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// The target array is sized to the same expected count. If copyFeatureList returned a
		// different number of entries, toArray would allocate a new array instead.
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length]);

		/* references */
		final ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription()
				.getReferenceList();
		// The father's references come first, so every inherited reference index stays valid.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		// This copies the father's part first, at offset 0.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		// This element's own part follows; it is empty here.
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		/* Merge ChildGroups */
		final ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription()
				.getChildGroupList();
		// The father's groups come first, so the childGroup_ ids of both classes remain valid
		// positions in the merged list.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		// This keeps the father's group order unchanged.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		// The new groups start at fatherChildGroups.length. That length must equal 4 for the
		// childGroup_ constants to point at these groups.
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Now we finally create the elementTypeDescription for the current
		// element
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
				newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN,
				"DeviceP2DetectorFDO221Elem", false, 69);
	}

	/** Initialize the data arrays for the current element */
	private void initArrays() {
		// The counts include the inherited slots, because the parent's code indexes into these
		// same arrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Seven group slots cover the inherited groups plus baseSounder, externalAiMonitored and
		// sensor.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// The call is virtual, so a subclass's defaults are applied after the arrays exist.
		initDerivedPropertiesArrays(); // derived classes may overwrite this
	}

	/**
	 * Set the default values of the properties, including the inherited ones.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent defaults are applied first, so the defaults below win where they overlap, as
		// with hwType.
		super.initDerivedPropertiesArrays();
		// baseSounderDirectActivation, baseSounderDirectActivationMode and
		// externalAiDirectActivation get no default here. They remain null unless set or decoded.
		featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
		// This default is written as the full 16-bit maximum.
		featureArray.intProperties[INT_compensationValue] = 65535;
		featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
		// This default is the only new boolean set to true apart from
		// externalAiOnDetectorOrWalkTest.
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
		featureArray.booleanProperties[BOOLEAN_isFD20iDevice] = false;
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
		// Zero is written explicitly, although Java already initialises int arrays to 0.
		featureArray.intProperties[INT_operatingYears] = 0;
		// default of the overwritten property "hwType"
		featureArray.intProperties[7] = 19;
	}

	/**
	 * Get the element-type-description for the current element.
	 * 
	 * @return ElementTypeDescription corresponding to this class
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This returns the shared static description. Every instance of this class reports the
		// same object.
		return elementTypeDescription;
	}

	/**
	 * Get the element-type-description for the current element.
	 * 
	 * @return ElementTypeDescription corresponding to this class
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Static callers may ask before any instance exists, so the description is built on demand
		// here as well.
		if (elementTypeDescription == null)
			createElementTypeDescription();

		return elementTypeDescription;
	}

	/**
	 * Get the element-types this element inherits from, including itself.
	 * 
	 * @return the element-type names this Element (inherits from) &lt;- including
	 *         itself
	 */
	public String[] getSuperElements() {
		// A copy is returned, so callers cannot change the static list.
		String[] arrayToReturn = new String[superElements.length]; // to ensure a
																	// clean copy
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Get the property &quot;baseSounderDirectActivation&quot;.
	 * 
	 * @return the current value of the property
	 */
	public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
		// This returns null unless a value was set or decoded, because no default is assigned.
		return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
	}

	/**
	 * Get the property &quot;baseSounderDirectActivationMode&quot;.
	 * 
	 * @return the current value of the property
	 */
	public AlertEvacModeEnum getBaseSounderDirectActivationMode() {
		// This also has no default here, so it can be null before the value is set or decoded.
		return (AlertEvacModeEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode];
	}

	/**
	 * Get the property &quot;compensationLevel&quot;.
	 * 
	 * @return the current value of the property
	 */
	public CompensationLevelEnum getCompensationLevel() {
		return (CompensationLevelEnum) featureArray.objectProperties[OBJECT_compensationLevel];
	}

	/**
	 * Get the property &quot;compensationValue&quot;.
	 * 
	 * @return the current value of the property
	 */
	public int getCompensationValue() {
		return featureArray.intProperties[INT_compensationValue];
	}

	/**
	 * Get the property &quot;externalAiDirectActivation&quot;.
	 * 
	 * @return the current value of the property
	 */
	public ChannelDirectActivationEnum getExternalAiDirectActivation() {
		return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];
	}

	/**
	 * Get the property &quot;externalAiOnDetectorOrWalkTest&quot;.
	 * 
	 * @return the current value of the property
	 */
	public boolean getExternalAiOnDetectorOrWalkTest() {
		return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
	}

	/**
	 * Get the property &quot;fd20mp1_sp1&quot;.
	 * 
	 * @return the current value of the property
	 */
	public boolean getFd20mp1_sp1() {
		return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
	}

	/**
	 * Get the property &quot;fd20mp2_0&quot;.
	 * 
	 * @return the current value of the property
	 */
	public boolean getFd20mp2_0() {
		return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
	}

	/**
	 * Get the property &quot;is1500mASupported&quot;.
	 * 
	 * @return the current value of the property
	 */
	public boolean getIs1500mASupported() {
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}

	/**
	 * Get the property &quot;isFD20iDevice&quot;.
	 * 
	 * @return the current value of the property
	 */
	public boolean getIsFD20iDevice() {
		return featureArray.booleanProperties[BOOLEAN_isFD20iDevice];
	}

	/**
	 * Get the property &quot;isInternalAiOperationDisabled&quot;.
	 * 
	 * @return the current value of the property
	 */
	public boolean getIsInternalAiOperationDisabled() {
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}

	/**
	 * Get the property &quot;operatingYears&quot;.
	 * 
	 * @return the current value of the property
	 */
	public int getOperatingYears() {
		return featureArray.intProperties[INT_operatingYears];
	}

	/**
	 * Set the property &quot;baseSounderDirectActivationMode&quot; to the given
	 * value.
	 * 
	 * @param value the new value to set
	 * @return true if successful, false if an error occurred
	 */
	public final boolean setBaseSounderDirectActivationMode(AlertEvacModeEnum value) {
		synchronized (this) {
			// The value must not be null, because equals is called on it. An unchanged value
			// returns true without persisting or notifying.
			if (!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode])) {
				featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode] = value;

				// The value is stored in memory before persisting. If persisting fails, the new
				// value stays in memory and watches are not notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Set the property &quot;compensationLevel&quot; to the given value.
	 * 
	 * @param value the new value to set
	 * @return true if successful, false if an error occurred
	 */
	public final boolean setCompensationLevel(CompensationLevelEnum value) {
		synchronized (this) {
			// The value must not be null. This PROCESS property is only notified, never persisted
			// here.
			if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {
				featureArray.objectProperties[OBJECT_compensationLevel] = value;

				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Set the property &quot;compensationValue&quot; to the given value.
	 * 
	 * @param value the new value to set
	 * @return true if successful, false if an error occurred
	 */
	public final boolean setCompensationValue(int value) {
		synchronized (this) {
			// Writing the same value again is a no-op and still reports success.
			if (value != featureArray.intProperties[INT_compensationValue]) {
				featureArray.intProperties[INT_compensationValue] = value;

				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Set the property &quot;externalAiOnDetectorOrWalkTest&quot; to the given
	 * value.
	 * 
	 * @param value the new value to set
	 * @return true if successful, false if an error occurred
	 */
	public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
				featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;

				// On a failed store the in-memory value is already changed and false is returned.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Set the property &quot;fd20mp1_sp1&quot; to the given value.
	 * 
	 * @param value the new value to set
	 * @return true if successful, false if an error occurred
	 */
	public final boolean setFd20mp1_sp1(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;

				// Persisting runs under the element lock, so a concurrent setter cannot interleave
				// between the write and the store.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Set the property &quot;fd20mp2_0&quot; to the given value.
	 * 
	 * @param value the new value to set
	 * @return true if successful, false if an error occurred
	 */
	public final boolean setFd20mp2_0(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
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

	/**
	 * Set the property &quot;is1500mASupported&quot; to the given value.
	 * 
	 * @param value the new value to set
	 * @return true if successful, false if an error occurred
	 */
	public final boolean setIs1500mASupported(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;

				// This stores by index 49, which is the same number given when the property was
				// described.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Set the property &quot;isFD20iDevice&quot; to the given value.
	 * 
	 * @param value the new value to set
	 * @return true if successful, false if an error occurred
	 */
	public final boolean setIsFD20iDevice(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_isFD20iDevice]) {
				featureArray.booleanProperties[BOOLEAN_isFD20iDevice] = value;

				// On success the watches are notified only after the value has been stored.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Set the property &quot;isInternalAiOperationDisabled&quot; to the given
	 * value.
	 * 
	 * @param value the new value to set
	 * @return true if successful, false if an error occurred
	 */
	public final boolean setIsInternalAiOperationDisabled(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
				featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;

				// The index 51 must stay in step with the number given in the description.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[51], 51)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Set the property &quot;operatingYears&quot; to the given value.
	 * 
	 * @param value the new value to set
	 * @return true if successful, false if an error occurred
	 */
	public final boolean setOperatingYears(int value) {
		synchronized (this) {
			// This value is kept in thousandths, and an unchanged value triggers no notification.
			if (value != featureArray.intProperties[INT_operatingYears]) {
				featureArray.intProperties[INT_operatingYears] = value;

				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Get the children for the &quot;baseSounder&quot; child group.<br>
	 * multiplicity: [0..1]<br>
	 * Corresponding <code>ElementTypeDescription</code> can be obtained via
	 * {@link #getElementTypeDescription() getElementTypeDescription}.<br>
	 * For information about the order see {@link #childGroup_baseSounder}
	 * 
	 * @return Array of current children for the <code>baseSounder</code> child
	 *         group. The size is accurate to the number of the children.
	 */
	public ChannelPhysSounderP2BaseElem[] getBaseSounder() {
		// The array is sized to the current children: empty when there is no base sounder, and at
		// most one element.
		return (ChannelPhysSounderP2BaseElem[]) featureArray.childGroupList
				.toArray(new ChannelPhysSounderP2BaseElem[0], childGroup_baseSounder);
	}

	/**
	 * Get the children for the &quot;externalAiMonitored&quot; child group.<br>
	 * multiplicity: [0..1]<br>
	 * Corresponding <code>ElementTypeDescription</code> can be obtained via
	 * {@link #getElementTypeDescription() getElementTypeDescription}.<br>
	 * For information about the order see {@link #childGroup_externalAiMonitored}
	 * 
	 * @return Array of current children for the <code>externalAiMonitored</code>
	 *         child group. The size is accurate to the number of the children.
	 */
	public ChannelPhysOutputExternalAiMonitoredP2Elem[] getExternalAiMonitored() {
		// This returns an empty array when the group has no child.
		return (ChannelPhysOutputExternalAiMonitoredP2Elem[]) featureArray.childGroupList
				.toArray(new ChannelPhysOutputExternalAiMonitoredP2Elem[0], childGroup_externalAiMonitored);
	}

	/**
	 * Get the child for the &quot;sensor&quot; child group.<br>
	 * multiplicity: [1..1]<br>
	 * Corresponding <code>ElementTypeDescription</code> can be obtained via
	 * {@link #getElementTypeDescription() getElementTypeDescription}.<br>
	 * For information about the order see {@link #childGroup_sensor}
	 * 
	 * @return the current child for the <code>sensor</code> child group.
	 */
	public ChannelPhysSensorP2AutomaticCLineElem getSensor() {
		// The multiplicity is 1..1, so a single child is read directly instead of an array.
		return (ChannelPhysSensorP2AutomaticCLineElem) featureArray.childGroupList.getSingle(childGroup_sensor);
	}

	/**
	 * Add a child to the &quot;baseSounder&quot; child group.<br>
	 * multiplicity: [0..1]<br>
	 * 
	 * @param child the child to add
	 * 
	 * @throws ClassCastException if element-type is different from the allowed
	 *                            super-class.
	 * @throws IllegalArgumentException if the new size reached the maximum.
	 * @throws NotInConfigurationModeException if the operation requires
	 *                                         &apos;configuration mode&apos; but
	 *                                         the device is not in this mode.
	 * @return the new size of the group.
	 */
	public int addToBaseSounder(ChannelPhysSounderP2BaseElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The description from the static accessor supplies the limits of 0..1. A second add
		// throws IllegalArgumentException.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
	}

	/**
	 * Remove a child from the &quot;baseSounder&quot; child group.<br>
	 * multiplicity: [0..1]<br>
	 * 
	 * @param child the child to remove
	 * 
	 * @throws ClassCastException if element-type is different from the allowed
	 *                            super-class.
	 * @throws IllegalArgumentException if the new size reached the minimum.
	 * @throws NotInConfigurationModeException if the operation requires
	 *                                         &quot;configuration mode&quot; but
	 *                                         the device is not in this mode.
	 * @return the new size of the group.
	 */
	public int removeFromBaseSounder(ChannelPhysSounderP2BaseElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The group minimum is 0, so removing the only child is allowed.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
	}

	/**
	 * Add a child to the &quot;externalAiMonitored&quot; child group.<br>
	 * multiplicity: [0..1]<br>
	 * 
	 * @param child the child to add
	 * 
	 * @throws ClassCastException if element-type is different from the allowed
	 *                            super-class.
	 * @throws IllegalArgumentException if the new size reached the maximum.
	 * @throws NotInConfigurationModeException if the operation requires
	 *                                         &quot;configuration mode&quot; but
	 *                                         the device is not in this mode.
	 * @return the new size of the group.
	 */
	public int addToExternalAiMonitored(ChannelPhysOutputExternalAiMonitoredP2Elem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The limit of 0..1 comes from the merged child group description at id 5.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAiMonitored));
	}

	/**
	 * Remove a child from the &quot;externalAiMonitored&quot; child group.<br>
	 * multiplicity: [0..1]<br>
	 * 
	 * @param child the child to remove
	 * 
	 * @throws ClassCastException if element-type is different from the allowed
	 *                            super-class.
	 * @throws IllegalArgumentException if the new size reached the minimum.
	 * @throws NotInConfigurationModeException if the operation requires
	 *                                         &apos;configuration mode&apos; but
	 *                                         the device is not in this mode.
	 * @return the new size of the group.
	 */
	public int removeFromExternalAiMonitored(ChannelPhysOutputExternalAiMonitoredP2Elem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removing down to zero is permitted for this group.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAiMonitored));
	}

	/**
	 * Add a child to the &quot;sensor&quot; child group.<br>
	 * multiplicity: [1..1]<br>
	 * 
	 * @param child the child to add
	 * 
	 * @throws ClassCastException if element-type is different from the allowed
	 *                            super-class.
	 * @throws IllegalArgumentException if the new size reached the maximum.
	 * @throws NotInConfigurationModeException if the operation requires
	 *                                         &apos;configuration mode&apos; but
	 *                                         the device is not in this mode.
	 * @return the new size of the group.
	 */
	public int addToSensor(ChannelPhysSensorP2AutomaticCLineElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The maximum is 1, so an add while a sensor is present exceeds the limit.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	 * Remove a child from the &quot;sensor&quot; child group.<br>
	 * multiplicity: [1..1]<br>
	 * 
	 * @param child the child to remove
	 * 
	 * @throws ClassCastException if element-type is different from the allowed
	 *                            super-class.
	 * @throws IllegalArgumentException if the new size reached the minimum.
	 * @throws NotInConfigurationModeException if the operation requires
	 *                                         &quot;configuration mode&quot; but
	 *                                         the device is not in this mode.
	 * @return the new size of the group.
	 */
	public int removeFromSensor(ChannelPhysSensorP2AutomaticCLineElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The minimum is 1, so removing the only sensor reaches the limit and throws.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/*
	 * this method is a simple linkage of the static Class.forName method to this
	 * class.
	 */
	static Class loadClass(String className) {
		try {
			// The lookup uses the class name passed in, so a renamed class breaks here at run
			// time, not at compile time.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The error is turned into an Error, so a missing class aborts building the type
			// description instead of leaving a null Class behind.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * This collects the command interfaces of every implemented interface and of the parent, so
	 * one type exposes all commands of this element.
	 */
	public interface Commands extends AutoConfigurationInterface.Commands, BaseSounderInterface.Commands,
			DeviceP2DetectorElem.Commands, DiagnosticDetectorSoilingInterface.Commands,
			ExternalAiMonitoredInterface.Commands, FD20iVersionInterface.Commands,
			InternalAiOperationModeInterface.Commands, MaxCurrentCapabilityInterface.Commands,
			SintesoVersionInterface.Commands {
	}

}
