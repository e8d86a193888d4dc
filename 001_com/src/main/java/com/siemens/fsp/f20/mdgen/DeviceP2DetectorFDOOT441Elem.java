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
 * Element describing the FDOOT441 P2 detector.
 */
public class DeviceP2DetectorFDOOT441Elem extends DeviceP2DetectorElem implements
		InternalAiOperationModeInterface, ExternalAiULInterface,
		BaseSounderULInterface, SintesoVersionInterface,
		AutoConfigurationInterface, LimitSwitchInterface,
		DiagnosticDetectorSensitivityInterface,
		DiagnosticDetectorTemperatureInterface, DeviceWiringInterface,
		TSMTestableConfiguredThermalInterface,
		TSMTestableConfiguredNeuralInterface,
		TSMTestableAmbientSupervisionInterface {
	private static final int INT_PROPERTIES_COUNT = 21;

	/** Int-Property with the index 20. */
	protected static final int INT_sensitivityPercentagePerFoot = 20;

	private static final int LONG_PROPERTIES_COUNT = 5;

	private static final int BOOLEAN_PROPERTIES_COUNT = 9;

	/** Boolean-Property with the index 4. */
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

	/** Boolean-Property with the index 5. */
	protected static final int BOOLEAN_fd20mp1_sp1 = 5;

	/** Boolean-Property with the index 6. */
	protected static final int BOOLEAN_fd20mp2_0 = 6;

	/** Boolean-Property with the index 7. */
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 7;

	/** Boolean-Property with the index 8. */
	protected static final int BOOLEAN_isIsolatorWiringSupported = 8;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 18;

	/** Object-Property with the index 13. */
	protected static final int OBJECT_actualDeviceWiring = 13;

	/** Object-Property with the index 14. */
	protected static final int OBJECT_baseSounderDirectActivation = 14;

	/** Object-Property with the index 15. */
	protected static final int OBJECT_baseSounderDirectActivationPriority = 15;

	/** Object-Property with the index 16. */
	protected static final int OBJECT_configuredDeviceWiring = 16;

	/** Object-Property with the index 17. */
	protected static final int OBJECT_externalAiDirectActivation = 17;

	private static final int CHILD_GROUPS_COUNT = 8;

	/** ChildGroup with the index 4. */
	protected static final int childGroup_baseSounder = 4;

	/** ChildGroup with the index 5. */
	protected static final int childGroup_genericChannel = 5;

	/** ChildGroup with the index 6. */
	protected static final int childGroup_inputP2LimitSwitch = 6;

	/** ChildGroup with the index 7. */
	protected static final int childGroup_sensor = 7;

	private static final int REFERENCES_COUNT = 1;

	private static final String[] superElements = new String[] {
		"DeviceP2DetectorFDOOT441Elem", "ApplicationObjectInterface",
		"AutoConfigurationInterface", "BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface", "BaseSounderULInterface",
		"ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
		"DeviceElem", "DeviceInterface", "DeviceP2DetectorElem",
		"DeviceP2Elem", "DeviceWiringInterface",
		"DiagnosticDetectorSensitivityInterface",
		"DiagnosticDetectorTemperatureInterface", "EposElement",
		"ExchangeDateInterface", "ExternalAiBaseInterface",
		"ExternalAiULInterface", "FC20Element",
		"InternalAiOperationModeInterface", "LimitSwitchInterface",
		"PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
		"ReferenceableInterface", "SintesoVersionInterface",
		"TSMTestableAmbientSupervisionInterface",
		"TSMTestableConfiguredNeuralInterface",
		"TSMTestableConfiguredThermalInterface" };

	private static ElementTypeDescription elementTypeDescription = null;

	static Class deviceWiringEnumClass;

	static Class channelDirectActivationEnumClass;

	static Class baseSounderDirectActivationPriorityEnumClass;

	static Class dsElementClass;


	/**
	 * Creates the element and builds the element type description if it
	 * does not exist yet.
	 */
	protected DeviceP2DetectorFDOOT441Elem(
			final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Creates a new element initialized with the given persistent data from an
	 * existing element.
	 * 
	 * @param propertiesAndReferences
	 *            Map with property values for instance this element.
	 * 
	 * @throws QuickletException
	 */
	public DeviceP2DetectorFDOOT441Elem(final Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates a new element using the elements persistent data specified by a
	 * given DecodeData-object.
	 * 
	 * @param buffer
	 * @throws QuickletException
	 */
	public DeviceP2DetectorFDOOT441Elem(final DecodeData buffer)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Creates a new element with the standard-initialization.
	 * 
	 * @throws QuickletException
	 */
	public DeviceP2DetectorFDOOT441Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the shared type description once: this type's own features are appended after those
	 * of DeviceP2DetectorElem, so the parent's description must be available first and the
	 * parent's indices stay unchanged.
	 */
	private static void createElementTypeDescription() {
		// Indices of parent properties that this type redefines; each entry removes one parent
		// slot, so the merged list holds parent + 12 - 1 entries.
		final int[] overwrittenPropertyIndexList = {
			/* index 8 in extended object */BOOLEAN_isIsolatorWiringSupported };

		// Holds only the features this type adds or redefines; the twelve entries are filled in
		// the try block below.
		final PropertyDescription[] propertyList =
			new PropertyDescription[12];
		// This type adds no references of its own, so the merged reference list equals the
		// parent's.
		final ReferenceDescription[] referenceList =
			new ReferenceDescription[0];
		// Four new child groups; their slot indices 4 to 7 continue after the parent's groups.
		final ChildGroupDescription[] childGroupList =
			new ChildGroupDescription[4];

		// Any RuntimeException while describing a property is logged and rethrown, so a broken
		// description stops construction instead of leaving a partial table.
		try {
			// The enum class is resolved lazily and cached in the static field, so later lookups
			// reuse it; the same pattern recurs in every entry below.
			propertyList[0] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"actualDeviceWiring", //$NON-NLS-1$
						ElementPropertyType.ENUM, FeatureCategory.CONFIG,
						false,
						true, 1, 1, false, OBJECT_actualDeviceWiring,
						41,
						deviceWiringEnumClass == null ? (deviceWiringEnumClass =
							classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass,
								AbstractDsElement.elementServices.getFeatureCodecEnum(),
								DeviceWiringEnum.UNDEFINED);
			propertyList[1] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"baseSounderDirectActivation", //$NON-NLS-1$
						ElementPropertyType.ENUM, FeatureCategory.CONFIG,
						false,
						false, 1, 1, false, OBJECT_baseSounderDirectActivation,
						42,
						channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass,
								AbstractDsElement.elementServices.getFeatureCodecEnum(),
								ChannelDirectActivationEnum.NO_ACTIVATION);
			propertyList[2] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"baseSounderDirectActivationPriority", //$NON-NLS-1$
						ElementPropertyType.ENUM, FeatureCategory.CONFIG,
						false,
						true, 1, 1, false, OBJECT_baseSounderDirectActivationPriority,
						43,
						baseSounderDirectActivationPriorityEnumClass == null ? (baseSounderDirectActivationPriorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum")) : baseSounderDirectActivationPriorityEnumClass,
								AbstractDsElement.elementServices.getFeatureCodecEnum(),
								BaseSounderDirectActivationPriorityEnum.PRIO1_ACTIVATION);
			propertyList[3] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"configuredDeviceWiring", //$NON-NLS-1$
						ElementPropertyType.ENUM, FeatureCategory.CONFIG,
						false,
						true, 1, 1, false, OBJECT_configuredDeviceWiring,
						44,
						deviceWiringEnumClass == null ? (deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass,
								AbstractDsElement.elementServices.getFeatureCodecEnum(),
								DeviceWiringEnum.UNDEFINED);
			propertyList[4] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"externalAiDirectActivation", //$NON-NLS-1$
						ElementPropertyType.ENUM, FeatureCategory.CONFIG,
						false,
						false, 1, 1, false, OBJECT_externalAiDirectActivation,
						45,
						channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass,
								AbstractDsElement.elementServices.getFeatureCodecEnum(),
								ChannelDirectActivationEnum.NO_ACTIVATION);
			propertyList[5] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"externalAiOnDetectorOrWalkTest", //$NON-NLS-1$
						ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
						false,
						true, 1, 1, false,
						BOOLEAN_externalAiOnDetectorOrWalkTest, 46,
						boolean.class, AbstractDsElement.elementServices
						.getFeatureCodecBoolean(), null);
			propertyList[6] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"fd20mp1_sp1", //$NON-NLS-1$
						ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
						false,
						true, 1, 1, false, BOOLEAN_fd20mp1_sp1, 47,
						boolean.class,
						AbstractDsElement.elementServices.getFeatureCodecBoolean(),
						null);
			propertyList[7] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"fd20mp2_0", //$NON-NLS-1$
						ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
						false,
						true, 1, 1, false, BOOLEAN_fd20mp2_0, 48,
						boolean.class,
						AbstractDsElement.elementServices.getFeatureCodecBoolean(),
						null);
			propertyList[8] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"hwType", //$NON-NLS-1$
						ElementPropertyType.INT, FeatureCategory.CONFIG,
						false,
						true, 1, 1, false, BOOLEAN_isInternalAiOperationDisabled, 49,
						int.class,
						AbstractDsElement.elementServices.getFeatureCodecInt(),
						null);
			propertyList[9] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"isInternalAiOperationDisabled", //$NON-NLS-1$
						ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
						false,
						true, 1, 1, false, BOOLEAN_isInternalAiOperationDisabled, 50,
						boolean.class, AbstractDsElement.elementServices
						.getFeatureCodecBoolean(), null);
			propertyList[10] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"isIsolatorWiringSupported", //$NON-NLS-1$
						ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
						false,
						true, 1, 1, false, BOOLEAN_isIsolatorWiringSupported, 51,
						boolean.class, AbstractDsElement.elementServices
						.getFeatureCodecBoolean(), null);
			propertyList[11] =
				AbstractDsElement.elementServices
				.createPropertyDescription(
						"sensitivityPercentagePerFoot", //$NON-NLS-1$
						ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS,
						false,
						true, 1, 1, false, INT_sensitivityPercentagePerFoot, 52,
						int.class,
						AbstractDsElement.elementServices.getFeatureCodecInt(),
						null);

		} catch (final RuntimeException e) {
			// The message names this type so that the log shows which element failed to
			// initialise.
			final String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
						"DeviceP2DetectorFDOOT441Elem" }, e); //$NON-NLS-1$
			AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorFDOOT441Elem", "static()", msg.toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			// Rethrown unchecked, so callers that build the description see the failure directly.
			throw new RuntimeException(msg);
		}

		// Zero or one base sounder is allowed (bounds 0 and 1).
		childGroupList[0] =
			AbstractDsElement.elementServices.createChildGroupDescription(
					"baseSounder", //$NON-NLS-1$
					FeatureCategory.CONFIG,
					"ChannelPhysSounderP2BaseULElem", true, 0, 1, true, childGroup_baseSounder, //$NON-NLS-1$
					58, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
						AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Zero or one generic channel is allowed, with the same bounds as the base sounder.
		childGroupList[1] =
			AbstractDsElement.elementServices.createChildGroupDescription(
					"genericChannel", //$NON-NLS-1$
					FeatureCategory.CONFIG,
					"ChannelPhysOutputExternalAiP2HSeriesElem", true, 0, 1, true, //$NON-NLS-1$
					childGroup_genericChannel, 59, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
							AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Exactly one limit-switch input is required (bounds 1 and 1).
		childGroupList[2] =
			AbstractDsElement.elementServices.createChildGroupDescription(
					"inputP2LimitSwitch", //$NON-NLS-1$
					FeatureCategory.CONFIG,
					"ChannelPhysInputP2LimitSwitchWithoutCOElem", true, 1, 1, false, //$NON-NLS-1$
					childGroup_inputP2LimitSwitch, 60, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
							AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Exactly one sensor is required, with the same bounds as the limit switch.
		childGroupList[3] =
			AbstractDsElement.elementServices.createChildGroupDescription(
					"sensor", //$NON-NLS-1$
					FeatureCategory.CONFIG,
					"ChannelPhysSensorP2AutomaticOpticalFDULElem", true, 1, 1, //$NON-NLS-1$
					false, childGroup_sensor, 61,
					dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
							AbstractDsElement.elementServices
							.getFeatureCodecChildGroup());

		// These commands form the full command list of this type; the list passed below is not
		// merged with the parent's.
		final CommandInfo[] commandInfos =
			new CommandInfo[] {
				CommandPoolImpl.rqDisableRawDataLogging,
				CommandPoolImpl.rqEnableRawDataSet1Logging,
				CommandPoolImpl.rqEnableRawDataSet2Logging,
				CommandPoolImpl.rqEnableRawDataSet3Logging,
				CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqReportParameterSet,
				CommandPoolImpl.rqReportSensitivity,
				CommandPoolImpl.rqReportTemperature,
				CommandPoolImpl.rqSetCustomerText };

		// The parent's description is fetched here, and building it on first use is what makes the
		// parent's lists available.
		final PropertyDescription[] fatherProperties =
			DeviceP2DetectorElem.elementTypeDescription()
			.getPropertyList();

		// Merges the parent's and this type's properties, leaving out the overwritten parent
		// indices. For example, a parent with 40 properties gives 40 + 12 - 1 = 51 entries.
		final List newPropertys =
			AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
					overwrittenPropertyIndexList, fatherProperties.length
					+ propertyList.length
					- overwrittenPropertyIndexList.length);

		// The target array has the same computed length, so toArray fills it exactly.
		final PropertyDescription[] newPropertyList =
			(PropertyDescription[]) newPropertys
			.toArray(new PropertyDescription[fatherProperties.length
			                                 + propertyList.length
			                                 - overwrittenPropertyIndexList.length]);

		final ReferenceDescription[] fatherReferences =
			DeviceP2DetectorElem.elementTypeDescription()
			.getReferenceList();

		// The parent's references come first, so their indices stay valid for this type.
		final ReferenceDescription[] newReferenceList =
			new ReferenceDescription[fatherReferences.length
			                         + referenceList.length];

		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups =
			DeviceP2DetectorElem.elementTypeDescription()
			.getChildGroupList();

		// The parent's groups come first, followed by the four new ones at indices 4 to 7, which
		// matches the childGroup_ constants.
		final ChildGroupDescription[] newChildGroupList =
			new ChildGroupDescription[fatherChildGroups.length
			                          + childGroupList.length];

		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);

		// Assigned last, so the null check in the constructor and in elementTypeDescription() sees
		// a finished description.
		DeviceP2DetectorFDOOT441Elem.elementTypeDescription = AbstractDsElement.elementServices
		.createElementTypeDescription(newPropertyList, newReferenceList,
				newChildGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.DEVICE_P2_UL,
				"DeviceP2DetectorFDOOT441Elem", false, 69); //$NON-NLS-1$
	}

	/**
	 * Initializes the used arrays of the feature-array and the
	 * child-group-arrays.
	 */
	private void initArrays() {
		// Each array size must exceed the highest index used for its kind: the highest int index
		// is 20 and the count is 21; the highest boolean index is 8 and the count is 9.
		featureArray.intProperties =
			new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties =
			new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		// The highest object index is 17, so the count is 18.
		featureArray.objectProperties =
			new Object[OBJECT_PROPERTIES_COUNT];

		// Eight child-group slots, being the parent's four plus this type's four.
		featureArray.childGroupList =
			createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList =
			createList(REFERENCES_COUNT);

		// Runs after the arrays exist, because it writes into them.
		initDerivedPropertiesArrays();
	}

	/**
	 * Initializes the arrays of the feature-array which are related to the
	 * derived properties of this element.
	 */
	protected void initDerivedPropertiesArrays() {
		// initializes all fields inherited from the extended element:
		super.initDerivedPropertiesArrays();

		// initializes fields from this element:
		this.featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] =
			true;
		// These defaults are set after the parent's defaults, so they override any value the
		// parent gives the same index.
		this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
		this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
		this.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] =
			false;
		this.featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] =
			true;
		// The sensitivity property starts at 65535.
		this.featureArray.intProperties[INT_sensitivityPercentagePerFoot] =
			65535;
		// hwType
		this.featureArray.intProperties[7] = 194;
	}

	/**
	 * Returns the element type description of this element.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the shared static description; any constructor of this class has already built
		// it.
		return DeviceP2DetectorFDOOT441Elem.elementTypeDescription;
	}

	/**
	 * Returns the class-description of this element type.
	 * 
	 * @return ElementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Built lazily, so static callers such as addChild lookups work before any instance
		// exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return DeviceP2DetectorFDOOT441Elem.elementTypeDescription;
	}

	/**
	 * Returns a copy of the names of this element and its super-elements.
	 * 
	 * @return String[]
	 */
	public String[] getSuperElements() {
		// Returns a copy, so callers cannot change the shared static array.
		final String[] arrayToReturn =
			new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn,
				0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Returns the value of the property 'actualDeviceWiring'.<br>
	 * Persistent attribute.
	 * 
	 * @return DeviceWiringEnum
	 */
	public DeviceWiringEnum getActualDeviceWiring() {
		// The stored value is cast to the enum, so it only ever holds a DeviceWiringEnum or null.
		return (DeviceWiringEnum)featureArray.objectProperties[DeviceP2DetectorFDOOT441Elem.OBJECT_actualDeviceWiring];
	}

	/**
	 * Returns the value of the property 'baseSounderDirectActivation'.<br>
	 * Persistent attribute.
	 * 
	 * @return ChannelDirectActivationEnum
	 */
	public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
		return (ChannelDirectActivationEnum)featureArray.objectProperties[DeviceP2DetectorFDOOT441Elem.OBJECT_baseSounderDirectActivation];
	}

	/**
	 * Returns the value of the property
	 * 'baseSounderDirectActivationPriority'.<br>
	 * Persistent attribute.
	 * 
	 * @return BaseSounderDirectActivationPriorityEnum
	 */
	public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationPriority() {
		return (BaseSounderDirectActivationPriorityEnum)featureArray.objectProperties[DeviceP2DetectorFDOOT441Elem.OBJECT_baseSounderDirectActivationPriority];
	}

	/**
	 * Returns the value of the property 'configuredDeviceWiring'.<br>
	 * Persistent attribute.
	 * 
	 * @return DeviceWiringEnum
	 */
	public DeviceWiringEnum getConfiguredDeviceWiring() {
		return (DeviceWiringEnum)featureArray.objectProperties[DeviceP2DetectorFDOOT441Elem.OBJECT_configuredDeviceWiring];
	}

	/**
	 * Returns the value of the property 'externalAiDirectActivation'.<br>
	 * Persistent attribute.
	 * 
	 * @return ChannelDirectActivationEnum
	 */
	public ChannelDirectActivationEnum getExternalAiDirectActivation() {
		return (ChannelDirectActivationEnum)featureArray.objectProperties[DeviceP2DetectorFDOOT441Elem.OBJECT_externalAiDirectActivation];
	}

	/**
	 * Returns the value of the property 'externalAiOnDetectorOrWalkTest'.<br>
	 * Persistent attribute.
	 * 
	 * @return boolean
	 */
	public boolean getExternalAiOnDetectorOrWalkTest() {
		return featureArray.booleanProperties[DeviceP2DetectorFDOOT441Elem.BOOLEAN_externalAiOnDetectorOrWalkTest];
	}

	/**
	 * Returns the value of the property 'fd20mp1_sp1'.<br>
	 * Persistent attribute.
	 * 
	 * @return boolean
	 */
	public boolean getFd20mp1_sp1() {
		return featureArray.booleanProperties[DeviceP2DetectorFDOOT441Elem.BOOLEAN_fd20mp1_sp1];
	}

	/**
	 * Returns the value of the property 'fd20mp2_0'.<br>
	 * Persistent attribute.
	 * 
	 * @return boolean
	 */
	public boolean getFd20mp2_0() {
		return featureArray.booleanProperties[DeviceP2DetectorFDOOT441Elem.BOOLEAN_fd20mp2_0];
	}

	/**
	 * Returns the value of the property 'isInternalAiOperationDisabled'.<br>
	 * Persistent attribute.
	 * 
	 * @return boolean
	 */
	public boolean getIsInternalAiOperationDisabled() {
		return featureArray.booleanProperties[DeviceP2DetectorFDOOT441Elem.BOOLEAN_isInternalAiOperationDisabled];
	}

	/**
	 * Returns the value of the property 'isIsolatorWiringSupported'.<br>
	 * Persistent attribute.
	 * 
	 * @return boolean
	 */
	public boolean getIsIsolatorWiringSupported() {
		return featureArray.booleanProperties[DeviceP2DetectorFDOOT441Elem.BOOLEAN_isIsolatorWiringSupported];
	}

	/**
	 * Returns the value of the property 'sensitivityPercentagePerFoot'.
	 * 
	 * @return int
	 */
	public int getSensitivityPercentagePerFoot() {
		return featureArray.intProperties[DeviceP2DetectorFDOOT441Elem.INT_sensitivityPercentagePerFoot];
	}

	/**
	 * Sets the attribute 'actualDeviceWiring' to a new value.<br>
	 * Persistent attribute.
	 * 
	 * @param _actualDeviceWiring
	 * @return boolean <code>true</code> if set is performed successfully
	 */
	public final boolean setActualDeviceWiring(final DeviceWiringEnum _actualDeviceWiring) {
		// The comparison and the write happen under the instance lock, so concurrent setters
		// cannot interleave.
		synchronized (this) {
			// The argument's equals is called, so a null argument fails with a
			// NullPointerException before anything changes. An equal value does no write and
			// returns true.
			if (!_actualDeviceWiring.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
				// The field is written before it is persisted. If storing fails, the method
				// returns false with the new value held in memory and no watches notified.
				featureArray.objectProperties[OBJECT_actualDeviceWiring] = _actualDeviceWiring;
				// Persists using the property description at index 41, which is this type's
				// feature code for actualDeviceWiring.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		// Also reached when the value was unchanged, so true means either that the value was
		// stored or that no change was needed.
		return true;
	}

	/**
	 * Sets the attribute 'baseSounderDirectActivationPriority' to a new value.
	 * <br>
	 * Persistent attribute.
	 * 
	 * @param _baseSounderDirectActivationPriority
	 * @return boolean <code>true</code> if set is performed successfully
	 */
	public final boolean setBaseSounderDirectActivationPriority(final BaseSounderDirectActivationPriorityEnum _baseSounderDirectActivationPriority) {
		synchronized (this) {
			// As with actualDeviceWiring, a null argument throws and an equal value is a no-op.
			if (!_baseSounderDirectActivationPriority.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority])) {
				featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority] = _baseSounderDirectActivationPriority;
				// Persists using the entry at 43, which is the feature code given to
				// baseSounderDirectActivationPriority.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets the attribute 'configuredDeviceWiring' to a new value.<br>
	 * Persistent attribute.
	 * 
	 * @param _configuredDeviceWiring
	 * @return boolean <code>true</code> if set is performed successfully
	 */
	public final boolean setConfiguredDeviceWiring(final DeviceWiringEnum _configuredDeviceWiring) {
		synchronized (this) {
			// A null argument throws, and an equal value returns true without storing.
			if (!_configuredDeviceWiring.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
				featureArray.objectProperties[OBJECT_configuredDeviceWiring] = _configuredDeviceWiring;
				// Persists using the entry at 44, which matches configuredDeviceWiring.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets the attribute 'externalAiOnDetectorOrWalkTest' to a new value.<br>
	 * Persistent attribute.
	 * 
	 * @param _externalAiOnDetectorOrWalkTest
	 * @return boolean <code>true</code> if set is performed successfully
	 */
	public final boolean setExternalAiOnDetectorOrWalkTest(final boolean _externalAiOnDetectorOrWalkTest) {
		synchronized (this) {
			// Booleans are compared by value, so setting the current value does not store or
			// notify.
			if (_externalAiOnDetectorOrWalkTest != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
				featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = _externalAiOnDetectorOrWalkTest;
				// Persists using the entry at 46, which matches externalAiOnDetectorOrWalkTest.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets the attribute 'fd20mp1_sp1' to a new value.<br>
	 * Persistent attribute.
	 * 
	 * @param _fd20mp1_sp1
	 * @return boolean <code>true</code> if set is performed successfully
	 */
	public final boolean setFd20mp1_sp1(final boolean _fd20mp1_sp1) {
		synchronized (this) {
			if (_fd20mp1_sp1 != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = _fd20mp1_sp1;
				// Persists using the entry at 47, which matches fd20mp1_sp1.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets the attribute 'fd20mp2_0' to a new value.<br>
	 * Persistent attribute.
	 * 
	 * @param _fd20mp2_0
	 * @return boolean <code>true</code> if set is performed successfully
	 */
	public final boolean setFd20mp2_0(final boolean _fd20mp2_0) {
		synchronized (this) {
			if (_fd20mp2_0 != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
				featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = _fd20mp2_0;
				// Persists using the entry at 48, which matches fd20mp2_0.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets the attribute 'isInternalAiOperationDisabled' to a new value.<br>
	 * Persistent attribute.
	 * 
	 * @param _isInternalAiOperationDisabled
	 * @return boolean <code>true</code> if set is performed successfully
	 */
	public final boolean setIsInternalAiOperationDisabled(final boolean _isInternalAiOperationDisabled) {
		synchronized (this) {
			if (_isInternalAiOperationDisabled != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
				featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = _isInternalAiOperationDisabled;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets the attribute 'isIsolatorWiringSupported' to a new value.<br>
	 * Persistent attribute.
	 * 
	 * @param _isIsolatorWiringSupported
	 * @return boolean <code>true</code> if set is performed successfully
	 */
	public final boolean setIsIsolatorWiringSupported(final boolean _isIsolatorWiringSupported) {
		synchronized (this) {
			if (_isIsolatorWiringSupported != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
				featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = _isIsolatorWiringSupported;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) {
					return false;
				}
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Sets the attribute 'sensitivityPercentagePerFoot' to a new value.
	 * 
	 * @param _sensitivityPercentagePerFoot
	 * @return boolean <code>true</code> if set is performed successfully
	 */
	public final boolean setSensitivityPercentagePerFoot(final int _sensitivityPercentagePerFoot) {
		synchronized (this) {
			// This setter only updates memory and notifies watches; it has no persistence step and
			// therefore always returns true.
			if (_sensitivityPercentagePerFoot != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
				featureArray.intProperties[INT_sensitivityPercentagePerFoot] = _sensitivityPercentagePerFoot;
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Returns the elements of the composition 'baseSounder'.<br>
	 * 0...1 elements
	 * 
	 * @return ChannelPhysSounderP2BaseULElem[]
	 */
	public ChannelPhysSounderP2BaseULElem[] getBaseSounder() {
		// Returns an empty array when no base sounder is attached, because the group allows zero
		// elements.
		return (ChannelPhysSounderP2BaseULElem[]) (featureArray.childGroupList.toArray(
				new ChannelPhysSounderP2BaseULElem[0],
				DeviceP2DetectorFDOOT441Elem.childGroup_baseSounder));
	}

	/**
	 * Returns the elements of the composition 'genericChannel'.<br>
	 * 0...1 elements
	 * 
	 * @return ChannelPhysOutputExternalAiP2HSeriesElem[]
	 */
	public ChannelPhysOutputExternalAiP2HSeriesElem[] getGenericChannel() {
		// Returns an empty array when no generic channel is attached.
		return (ChannelPhysOutputExternalAiP2HSeriesElem[]) (featureArray.childGroupList.toArray(
				new ChannelPhysOutputExternalAiP2HSeriesElem[0],
				DeviceP2DetectorFDOOT441Elem.childGroup_genericChannel));
	}

	/**
	 * Returns the single element of the composition 'inputP2LimitSwitch'.<br>
	 * 1 element
	 * 
	 * @return ChannelPhysInputP2LimitSwitchWithoutCOElem
	 */
	public ChannelPhysInputP2LimitSwitchWithoutCOElem getInputP2LimitSwitch() {
		// This group requires exactly one element, so it is read as a single value rather than an
		// array.
		return (ChannelPhysInputP2LimitSwitchWithoutCOElem) featureArray.childGroupList.getSingle(childGroup_inputP2LimitSwitch);
	}

	/**
	 * Returns the single element of the composition 'sensor'.<br>
	 * 1 element
	 * 
	 * @return ChannelPhysSensorP2AutomaticOpticalFDULElem
	 */
	public ChannelPhysSensorP2AutomaticOpticalFDULElem getSensor() {
		return (ChannelPhysSensorP2AutomaticOpticalFDULElem) featureArray.childGroupList.getSingle(childGroup_sensor);
	}

	/**
	 * Adds a element to the 'baseSounder'-composition.<br>
	 * Add is only allowed in configuration mode.
	 * 
	 * @param _childToDeviceElem
	 * @return int
	 * 
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToBaseSounder(final ChannelPhysSounderP2BaseULElem _childToDeviceElem) throws ClassCastException, IllegalArgumentException,
	NotInConfigurationModeException {
		// Uses the static description, so the group bounds (0 to 1) are checked by addChild;
		// failures surface as the declared exceptions.
		return addChild(_childToDeviceElem, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
	}

	/**
	 * Removes an element from the 'baseSounder'-composition.<br>
	 * Will only be remove an element in configuration mode.
	 * 
	 * @param _childToDeviceElem
	 * @return int
	 * 
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromBaseSounder(final ChannelPhysSounderP2BaseULElem _childToDeviceElem) throws ClassCastException, IllegalArgumentException,
	NotInConfigurationModeException {
		// Removal is checked against the same group description as addition.
		return removeChild(_childToDeviceElem, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
	}

	/**
	 * Adds a element to the 'genericChannel'-composition.<br>
	 * Add is only allowed in configuration mode.
	 * 
	 * @param _childToDeviceElem
	 * @return int
	 * 
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToGenericChannel(final ChannelPhysOutputExternalAiP2HSeriesElem _childToDeviceElem) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		return addChild(_childToDeviceElem, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
	}

	/**
	 * Removes an element from the 'genericChannel'-composition.<br>
	 * Will only be remove an element in configuration mode.
	 * 
	 * @param _childToDeviceElem
	 * @return int
	 * 
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromGenericChannel(final ChannelPhysOutputExternalAiP2HSeriesElem _childToDeviceElem) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(_childToDeviceElem, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
	}

	/**
	 * Adds a element to the 'inputP2LimitSwitch'-composition.<br>
	 * Add is only allowed in configuration mode.
	 * 
	 * @param _childToDeviceElem
	 * @return int
	 * 
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToInputP2LimitSwitch(final ChannelPhysInputP2LimitSwitchWithoutCOElem _childToDeviceElem) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		// The limit-switch group has a minimum of one, which addChild and removeChild enforce
		// through its description.
		return addChild(_childToDeviceElem, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
	}

	/**
	 * Removes an element from the 'inputP2LimitSwitch'-composition.<br>
	 * Will only be remove an element in configuration mode.
	 * 
	 * @param _childToDeviceElem
	 * @return int
	 * 
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromInputP2LimitSwitch(final ChannelPhysInputP2LimitSwitchWithoutCOElem _childToDeviceElem) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(_childToDeviceElem, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
	}

	/**
	 * Adds a element to the 'sensor'-composition.<br>
	 * Add is only allowed in configuration mode.
	 * 
	 * @param _childToDeviceElem
	 * @return int
	 * 
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToSensor(final ChannelPhysSensorP2AutomaticOpticalFDULElem _childToDeviceElem) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		// The sensor group also requires exactly one element.
		return addChild(_childToDeviceElem, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	 * Removes an element from the 'sensor'-composition.<br>
	 * Will only be remove an element in configuration mode.
	 * 
	 * @param _childToDeviceElem
	 * @return int
	 * 
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromSensor(final ChannelPhysSensorP2AutomaticOpticalFDULElem _childToDeviceElem) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(_childToDeviceElem, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	 * Interface definition for typesafe access to the Commands of this Element.
	 */
	public interface Commands extends
	AutoConfigurationInterface.Commands,
	BaseSounderULInterface.Commands,
	DeviceP2DetectorElem.Commands,
	DeviceWiringInterface.Commands,
	DiagnosticDetectorSensitivityInterface.Commands,
	DiagnosticDetectorTemperatureInterface.Commands,
	ExternalAiULInterface.Commands, InternalAiOperationModeInterface.Commands,
	LimitSwitchInterface.Commands, SintesoVersionInterface.Commands,
	TSMTestableAmbientSupervisionInterface.Commands,
	TSMTestableConfiguredNeuralInterface.Commands,
	TSMTestableConfiguredThermalInterface.Commands {
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy class
	 * lookups inside field initialisers need no try block.
	 */
	static Class classForName(final String className) {
		try {
			return Class.forName(className);
		} catch (final ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
