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
* The element type <I>DeviceP2DetectorOH921Elem</I>.
* <P>
* The element type is specific for the OH921 detector.
* </P>
* 
*/
public class DeviceP2DetectorOH921Elem extends DeviceP2DetectorElem implements InternalAiOperationModeInterface,
		ExternalAiULInterface,
		BaseSounderULInterface,
        SintesoVersionInterface,
        AutoConfigurationInterface,
        DiagnosticDetectorSensitivityInterface,
        DiagnosticDetectorTemperatureInterface,
        DeviceWiringInterface,
		TSMTestableConfiguredThermalInterface,
		TSMTestableNeuralInterface
{
	/**
	 * Sized to 21 int slots. Index 20 is added here, and inherited slots 7 and 15 get new defaults
	 * in initDerivedPropertiesArrays.
	 */
	private static final int INT_PROPERTIES_COUNT = 21;

	/** index of the <I>sensitivityPercentagePerFoot</I> property */
	protected static final int INT_sensitivityPercentagePerFoot = 20;

	/**
	 * No long properties are added here, so this count covers only inherited slots.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5;

	/**
	 * Nine boolean slots, with indices 4 to 8 added by this type. Any new boolean index must stay
	 * below this count.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 9;

	/** index of the <I>externalAiOnDetectorOrWalkTest</I> property */
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

	/** index of the <I>fd20mp1_sp1</I> property */
	protected static final int BOOLEAN_fd20mp1_sp1 = 5;

	/** index of the <I>fd20mp2_0</I> property */
	protected static final int BOOLEAN_fd20mp2_0 = 6;

	/** index of the <I>isInternalAiOperationDisabled</I> property */
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 7;


	/** index of the <I>isIsolatorWiringSupported</I> property */
	protected static final int BOOLEAN_isIsolatorWiringSupported = 8;

	/**
	 * No byte properties are added here, so this count covers only inherited slots.
	 */
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/**
	 * Eighteen object slots, with indices 13 to 17 added by this type. Any new object index must
	 * stay below this count.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 18;

	/** index of the <I>actualDeviceWiring</I> property */
	protected static final int OBJECT_actualDeviceWiring = 13;

	/** index of the <I>baseSounderDirectActivation</I> property */
	protected static final int OBJECT_baseSounderDirectActivation = 14;

	/** index of the <I>baseSounderDirectActivationPriority</I> property */
	protected static final int OBJECT_baseSounderDirectActivationPriority = 15;

	/** index of the <I>configuredDeviceWiring</I> property */
	protected static final int OBJECT_configuredDeviceWiring = 16;

	/** index of the <I>externalAiDirectActivation</I> property */
	protected static final int OBJECT_externalAiDirectActivation = 17;

	/**
	 * Seven child groups in total: the parent's four followed by baseSounder, genericChannel and
	 * sensor.
	 */
	private static final int CHILD_GROUPS_COUNT = 7;

	/** index of the <I>baseSounder</I> ChildGroup */
	protected static final int childGroup_baseSounder = 4;

	/** index of the <I>genericChannel</I> ChildGroup */
	protected static final int childGroup_genericChannel = 5;

	/** index of the <I>sensor</I> ChildGroup */
	protected static final int childGroup_sensor = 6;


	/**
	 * Equal to the inherited reference count, since this type declares none.
	 */
	private static final int REFERENCES_COUNT = 1;


	/**
	 * The first entry is this type's own name, followed by its super types and interfaces.
	 * getSuperElements returns a copy of this array.
	 */
	private static final String[] superElements = new String[] {"DeviceP2DetectorOH921Elem",
		"ApplicationObjectInterface",
		"AutoConfigurationInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"BaseSounderULInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2DetectorElem",
		"DeviceP2Elem",
        "DeviceWiringInterface",
		"DiagnosticDetectorSensitivityInterface",
		"DiagnosticDetectorTemperatureInterface",
		"EposElement",
		"ExchangeDateInterface",
		"ExternalAiBaseInterface",
		"ExternalAiULInterface",
		"FC20Element",
		"InternalAiOperationModeInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"SintesoVersionInterface",
		"TSMTestableConfiguredThermalInterface",
		"TSMTestableNeuralInterface"
	};

	private static ElementTypeDescription elementTypeDescription = null;

	/**
	* Contructor for inherited elements.
	* @param dsElementInitializerObject  the instance of DsElementInitializerObject passed to the super type
	*/
	protected DeviceP2DetectorOH921Elem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// The type description is shared by all instances. It is built once, by whichever
		// constructor or static accessor runs first.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}


	/**
	* Initializes a new element of type <I>DeviceP2DetectorOH921Elem</I> with the given property values and references.
	* 
	* @param propertiesAndReferences the map of <I>key</I>-<I>value</I> pairs of the properties and references to be set
	* @throws QuickletException
	*/
	public DeviceP2DetectorOH921Elem(Map propertiesAndReferences) throws QuickletException
	{
		// Runs the protected constructor, which chains to the parent and ensures the static type
		// description exists before the arrays are sized.
		this(dsElementInitializerObject);
		// The arrays must exist, and carry their defaults, before setFields or decode write into
		// them. Otherwise the incoming values would be lost or the writes would fail on null
		// arrays.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	* Initializes a new element of type <I>DeviceP2DetectorOH921Elem</I> with the values contained in the given
	* <I>DecodeData</I> object.
	* 
	* @param buffer the instance of <I>DecodeData</I>
	* @throws QuickletException
	*/
	public DeviceP2DetectorOH921Elem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	* Initializes a new element of type <I>DeviceP2DetectorOH921Elem</I> with the default values.
	* <P>
	* The arrays are instantiated and the derived property defaults are set.
	* </P>
	* @throws QuickletException
	*/
	public DeviceP2DetectorOH921Elem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the merged description of properties, references, child groups and commands. Parent
	 * entries come first, followed by this type's additions.
	 */
	private static void createElementTypeDescription()
	{
		/* entries 8 and 9 (hwSalesChannel, hwType) replace the inherited descriptions */
		int[] overwrittenPropertyIndexList = new int[] {8,9};
		// Thirteen new descriptions are built here. Entries 8 and 9 replace inherited ones, so the
		// merged list grows by 13 - 2 = 11 over the parent's list.
		PropertyDescription[] propertyList = new PropertyDescription[13];
		// REFERENCES_COUNT - 1 = 0, so this type adds no references of its own. The merged
		// reference list is just the parent's list.
		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT - 1];
		// CHILD_GROUPS_COUNT - 4 = 3 new groups. They are appended after the parent's four, which
		// is why their index constants run from 4 to 6.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 4];
		try
		{
			// Each description carries its storage slot (here OBJECT_actualDeviceWiring) and a
			// feature number. The feature numbers 41 to 53 run in the same order as propertyList.
			propertyList[0] = elementServices.createPropertyDescription("actualDeviceWiring",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								OBJECT_actualDeviceWiring,
								41,
								(deviceWiringEnumClass == null ? (deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass),
								elementServices.getFeatureCodecEnum(),
								DeviceWiringEnum.UNDEFINED);
			propertyList[1] = elementServices.createPropertyDescription("baseSounderDirectActivation",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG,
								false,
								false,
								1,
								1,
								false,
								OBJECT_baseSounderDirectActivation,
								42,
								(channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass),
								elementServices.getFeatureCodecEnum(),
								ChannelDirectActivationEnum.NO_ACTIVATION);
			propertyList[2] = elementServices.createPropertyDescription("baseSounderDirectActivationPriority",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								OBJECT_baseSounderDirectActivationPriority,
								43,
								(baseSounderDirectActivationPriorityEnumClass == null ? (baseSounderDirectActivationPriorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum")) : baseSounderDirectActivationPriorityEnumClass),
								elementServices.getFeatureCodecEnum(),
								BaseSounderDirectActivationPriorityEnum.PRIO1_ACTIVATION);
			propertyList[3] = elementServices.createPropertyDescription("configuredDeviceWiring",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								OBJECT_configuredDeviceWiring,
								44,
								(deviceWiringEnumClass == null ? (deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass),
								elementServices.getFeatureCodecEnum(),
								DeviceWiringEnum.UNDEFINED);
			propertyList[4] = elementServices.createPropertyDescription("externalAiDirectActivation",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG,
								false,
								false,
								1,
								1,
								false,
								OBJECT_externalAiDirectActivation,
								45,
								(channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass),
								elementServices.getFeatureCodecEnum(),
								ChannelDirectActivationEnum.NO_ACTIVATION);
			propertyList[5] = elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest",
								ElementPropertyType.BOOLEAN,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								BOOLEAN_externalAiOnDetectorOrWalkTest,
								46, 
								boolean.class,
								elementServices.getFeatureCodecBoolean(),
								null);
			propertyList[6] = elementServices.createPropertyDescription("fd20mp1_sp1",
								ElementPropertyType.BOOLEAN,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								BOOLEAN_fd20mp1_sp1,
								47, 
								boolean.class,
								elementServices.getFeatureCodecBoolean(),
								null);
			propertyList[7] = elementServices.createPropertyDescription("fd20mp2_0",
								ElementPropertyType.BOOLEAN,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								BOOLEAN_fd20mp2_0,
								48, 
								boolean.class,
								elementServices.getFeatureCodecBoolean(),
								null);
			propertyList[8] = elementServices.createPropertyDescription("hwSalesChannel",
								ElementPropertyType.INT,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								15,
								49, 
								int.class,
								elementServices.getFeatureCodecInt(),
								null);
			propertyList[9] = elementServices.createPropertyDescription("hwType",
								ElementPropertyType.INT,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								7,
								50, 
								int.class,
								elementServices.getFeatureCodecInt(),
								null);
			propertyList[10] = elementServices.createPropertyDescription("isInternalAiOperationDisabled",
								ElementPropertyType.BOOLEAN,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								BOOLEAN_isInternalAiOperationDisabled,
								51, 
								boolean.class,
								elementServices.getFeatureCodecBoolean(),
								null);
			propertyList[11] = elementServices.createPropertyDescription("isIsolatorWiringSupported",
								ElementPropertyType.BOOLEAN,
								FeatureCategory.CONFIG,
								false,
								true,
								1,
								1,
								false,
								BOOLEAN_isIsolatorWiringSupported,
								52, 
								boolean.class,
								elementServices.getFeatureCodecBoolean(),
								null);
			propertyList[12] = elementServices.createPropertyDescription("sensitivityPercentagePerFoot",
								ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
								FeatureCategory.PROCESS,
								false,
								true,
								1,
								1,
								false,
								INT_sensitivityPercentagePerFoot,
								53, 
								int.class,
								elementServices.getFeatureCodecInt(),
								null);
		}
		catch (RuntimeException e)
		{
			// The type name is passed as the message argument so the log shows which element type
			// failed to initialise.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2DetectorOH921Elem"}, e);
			log.logp(Level.ERROR, "DeviceP2DetectorOH921Elem", "static()", msg.toString());
			// If description building fails, the static field stays null. A later call will try
			// again instead of using a half-built description.
			throw new RuntimeException(msg);
		}


		// Feature numbers 59 to 61 continue after the property numbers. The slot constant has to
		// match the position after the inherited groups.
		childGroupList[0] = elementServices.createChildGroupDescription("baseSounder",
								FeatureCategory.CONFIG,
								"ChannelPhysSounderP2BaseULElem",
								true,
								0,
								1,
								true,
								childGroup_baseSounder,
								59,
								 (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
								elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices.createChildGroupDescription("genericChannel",
								FeatureCategory.CONFIG,
								"ChannelPhysOutputExternalAiP2HSeriesElem",
								true,
								0,
								1,
								true,
								childGroup_genericChannel,
								60,
								 (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
								elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.createChildGroupDescription("sensor",
								FeatureCategory.CONFIG,
								"ChannelPhysSensorP2AutomaticOpticalFDULElem",
								true,
								1,
								1,
								false,
								childGroup_sensor,
								61,
								 (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
								elementServices.getFeatureCodecChildGroup());

		// Only these commands are listed for this type; the list is passed as is into the merged
		// description.
		CommandInfo[] commandInfos = new CommandInfo[]
									{
									CommandPoolImpl.rqDisableRawDataLogging,
									CommandPoolImpl.rqEnableRawDataSet1Logging,
									CommandPoolImpl.rqEnableRawDataSet2Logging,
									CommandPoolImpl.rqEnableRawDataSet3Logging, 
									CommandPoolImpl.rqRemoveDevice,
									CommandPoolImpl.rqReportParameterSet,
									CommandPoolImpl.rqReportSensitivity,
									CommandPoolImpl.rqReportTemperature,
									CommandPoolImpl.rqSetCustomerText,
									};
		// Calling the parent's static accessor builds the parent description first if it does not
		// exist yet. The merge below depends on the parent's lists being complete.
		PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
		// Expected size is the parent's count plus 13 new descriptions minus the 2 that overwrite
		// inherited entries.
		List newPropertys = copyFeatureList(fatherProperties, 
										propertyList, 
										overwrittenPropertyIndexList, 
										fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// The array size must match the size passed to copyFeatureList, so both use the same
		// expression.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


		// Merged lists plus discipline, category and the type name form the single shared
		// description returned by both accessors.
		elementTypeDescription = elementServices.createElementTypeDescription(
								newPropertyList,
								newReferenceList,
								newChildGroupList,
								commandInfos,
								Discipline.FIRE,
								ElementCategory.DEVICE_P2_UL,
								"DeviceP2DetectorOH921Elem",
								false,
								69);
	}

	/**
	 * Sizes every feature array for this type, then applies the defaults. Subclasses that override
	 * initDerivedPropertiesArrays take part in that step.
	 */
	private void initArrays()
	{
			featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
			featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
			featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
			featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
			featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		
			// Child group and reference lists are sized by the same totals as the merged type
			// description.
			featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
			featureArray.referenceList = createList(REFERENCES_COUNT);
			initDerivedPropertiesArrays();
	}

	/*$protected region DeviceP2DetectorOH921Elem->initDerivedPropertiesArrays()*/
	protected void initDerivedPropertiesArrays()
	{
        // The parent defaults are applied first so that the assignments below, including the
        // inherited slots 7 and 15, override them.
        super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = true;
		// This default stays in place until a value is set through
		// setSensitivityPercentagePerFoot.
		featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
		// inherited hwSalesChannel
		featureArray.intProperties[15] = 2;
		// inherited hwType
		featureArray.intProperties[7] = 193;
		
	}
	/*end of DeviceP2DetectorOH921Elem->initDerivedPropertiesArrays()$*/

	/**
	* Returns the ElementTypeDescription object of the element type <I>DeviceP2DetectorOH921Elem</I> of the instantiated element
	* instance.
	* 
	* @return the ElementTypeDescription
	*/
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	* Returns the ElementTypeDescription object of the element type <I>DeviceP2DetectorOH921Elem</I>.
	* 
	* @return the ElementTypeDescription
	*/
	public static ElementTypeDescription elementTypeDescription()
	{
		// Lets static callers such as addToSensor get the description before any instance has been
		// constructed.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	* Returns a copy of the names of this element type and of all its super types and interfaces.
	* @return the list of names, the first entry is the name of this element type.
	*/
	public String[] getSuperElements()
	{
		// The copy keeps callers from changing the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	* @return the value of the <I>actualDeviceWiring</I> property
	*/
	public DeviceWiringEnum getActualDeviceWiring()
	{
		return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_actualDeviceWiring];
	}

	/**
	* @return the value of the <I>baseSounderDirectActivation</I> property
	*/
	public ChannelDirectActivationEnum getBaseSounderDirectActivation()
	{
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
	}

	/**
	* @return the value of the <I>baseSounderDirectActivationPriority</I> property
	*/
	public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationPriority()
	{
		return (BaseSounderDirectActivationPriorityEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority];
	}

	/**
	* @return the value of the <I>configuredDeviceWiring</I> property
	*/
	public DeviceWiringEnum getConfiguredDeviceWiring()
	{
		return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_configuredDeviceWiring];
	}

	/**
	* @return the value of the <I>externalAiDirectActivation</I> property
	*/
	public ChannelDirectActivationEnum getExternalAiDirectActivation()
	{
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
	}

	/**
	* @return the value of the <I>externalAiOnDetectorOrWalkTest</I> property
	*/
	public boolean getExternalAiOnDetectorOrWalkTest()
	{
		return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
	}

	/**
	* @return the value of the <I>fd20mp1_sp1</I> property
	*/
	public boolean getFd20mp1_sp1()
	{
		return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
	}

	/**
	* @return the value of the <I>fd20mp2_0</I> property
	*/
	public boolean getFd20mp2_0()
	{
		return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
	}

	/**
	* @return the value of the <I>isInternalAiOperationDisabled</I> property
	*/
	public boolean getIsInternalAiOperationDisabled()
	{
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}

    /**
     * @return the value of the <I>isIsolatorWiringSupported</I> property
     */
    public boolean getIsIsolatorWiringSupported()
    {
        return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
    }

	/**
	* @return the value of the <I>sensitivityPercentagePerFoot</I> property
	*/
	public int getSensitivityPercentagePerFoot()
	{
		return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
	}

	/**
	* Sets the value of the <I>actualDeviceWiring</I> property.
	* @param value    the value to be set
	* @return true,   if the value has been set successfully<br> false,   if the set was unsuccessful
	*/
	public final boolean setActualDeviceWiring(final DeviceWiringEnum value)
	{
		// Compare, store, persist and notify all happen under the instance lock, so concurrent
		// setters on one element do not interleave.
		synchronized(this)
		{
			// value must not be null, because equals is called on it. Setting an equal value
			// returns true without storing or notifying.
			if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring]))
			{
				featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
				// The in-memory value is already replaced before persistence is tried. On a false
				// result the new value stays in the array and watchers are not notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41))
				{
				return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	* Sets the value of the <I>baseSounderDirectActivationPriority</I> property.
	* @param value    the value to be set
	* @return true,   if the value has been set successfully<br> false,   if the set was unsuccessful
	*/
	public final boolean setBaseSounderDirectActivationPriority(final BaseSounderDirectActivationPriorityEnum value)
	{
		synchronized(this)
		{
			// value must not be null. An unchanged value returns true without persisting or
			// notifying.
			if (!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority]))
			{
				featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority] = value;
				// As with the other setters, the array is updated before the persistence result is
				// known.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
				{
				return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	* Sets the value of the <I>configuredDeviceWiring</I> property.
	* @param value    the value to be set
	* @return true,   if the value has been set successfully<br> false,   if the set was unsuccessful
	*/
	public final boolean setConfiguredDeviceWiring(final DeviceWiringEnum value)
	{
		synchronized(this)
		{
			// value must not be null. An unchanged value returns true without persisting or
			// notifying.
			if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring]))
			{
				featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
				{
				return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	* Sets the value of the <I>externalAiOnDetectorOrWalkTest</I> property.
	* @param value    the value to be set
	* @return true,   if the value has been set successfully<br> false,   if the set was unsuccessful
	*/
	public final boolean setExternalAiOnDetectorOrWalkTest(final boolean value)
	{
		synchronized(this)
		{
			// A primitive comparison, so there is no null case. An unchanged value is a no-op that
			// still returns true.
			if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest])
			{
				featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	* Sets the value of the <I>fd20mp1_sp1</I> property.
	* @param value    the value to be set
	* @return true,   if the value has been set successfully<br> false,   if the set was unsuccessful
	*/
	public final boolean setFd20mp1_sp1(final boolean value)
	{
		synchronized(this)
		{
			// An unchanged value is a no-op that returns true.
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
			{
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	* Sets the value of the <I>fd20mp2_0</I> property.
	* @param value    the value to be set
	* @return true,   if the value has been set successfully<br> false,   if the set was unsuccessful
	*/
	public final boolean setFd20mp2_0(final boolean value)
	{
		synchronized(this)
		{
			// An unchanged value is a no-op that returns true.
			if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
			{
				featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	* Sets the value of the <I>isInternalAiOperationDisabled</I> property.
	* @param value    the value to be set
	* @return true,   if the value has been set successfully<br> false,   if the set was unsuccessful
	*/
	public final boolean setIsInternalAiOperationDisabled(final boolean value)
	{
		synchronized(this)
		{
			// An unchanged value is a no-op that returns true.
			if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled])
			{
				featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

    /**
     * Sets the value of the <I>isIsolatorWiringSupported</I> property.
     * @param value    the value to be set
     * @return true,   if the value has been set successfully<br> false,   if the set was unsuccessful
     */
    public final boolean setIsIsolatorWiringSupported(final boolean value)
    {
        synchronized(this)
        {
            // An unchanged value is a no-op that returns true.
            if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported])
            {
                featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50))
                {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

	/**
	* Sets the value of the <I>sensitivityPercentagePerFoot</I> property.
	* @param value    the value to be set
	* @return true
	*/
	public final boolean setSensitivityPercentagePerFoot(final int value)
	{
		synchronized(this)
		{
			// This setter only updates memory and notifies watchers; it never calls
			// storePersistentValue. It therefore returns true in every case.
			if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot])
			{
				featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	* Returns the children of the child group <I>baseSounder</I> as an array.
	* 
	* @return the child group children as array
	*/
	public com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseULElem[] getBaseSounder()
	{
		// The typed empty array makes the returned array's runtime type match the declared return
		// type, so the cast succeeds.
		return (com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseULElem[])featureArray.childGroupList.toArray(new com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseULElem[0], childGroup_baseSounder);
	}

	/**
	* Returns the children of the child group <I>genericChannel</I> as an array.
	* 
	* @return the child group children as array
	*/
	public com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2HSeriesElem[] getGenericChannel()
	{
		return (com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2HSeriesElem[])featureArray.childGroupList.toArray(new com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2HSeriesElem[0], childGroup_genericChannel);
	}

	/**
	* Returns the only child of the child group <I>sensor</I>.
	* 
	* @return the child group single child
	*/
	public com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2AutomaticOpticalFDULElem getSensor()
	{
		// Returns the group's single child rather than an array; the accessor's contract is that
		// this group holds exactly one child.
		return (com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2AutomaticOpticalFDULElem)featureArray.childGroupList.getSingle(childGroup_sensor);
	}


	/**
	* Adds the given <I>ChannelPhysSounderP2BaseULElem</I> element as child of the child group <I>baseSounder</I>.
	* 
	* @param child the instance of <I>ChannelPhysSounderP2BaseULElem</I> to be added
	* @return the result of adding the child
	* @throws java.lang.ClassCastException
	* @throws java.lang.IllegalArgumentException
	* @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
	*/
	public int addToBaseSounder(com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseULElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException
	{
		// Uses the static description so that the group's rules are applied even before
		// getElementTypeDescription could be overridden. The listed exceptions are raised by
		// addChild.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
	}

	/**
	* Removes the given <I>ChannelPhysSounderP2BaseULElem</I> element from the child group <I>baseSounder</I>.
	* 
	* @param child the instance of <I>ChannelPhysSounderP2BaseULElem</I> to be removed
	* @return the result of removing the child
	* @throws java.lang.ClassCastException
	* @throws java.lang.IllegalArgumentException
	* @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
	*/
	public int removeFromBaseSounder(com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2BaseULElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException
	{
		// Removal goes through the same group description as addition, so both enforce the same
		// group rules.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
	}
	/**
	* Adds the given <I>ChannelPhysOutputExternalAiP2HSeriesElem</I> element as child of the child group <I>genericChannel</I>.
	* 
	* @param child the instance of <I>ChannelPhysOutputExternalAiP2HSeriesElem</I> to be added
	* @return the result of adding the child
	* @throws java.lang.ClassCastException
	* @throws java.lang.IllegalArgumentException
	* @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
	*/
	public int addToGenericChannel(com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2HSeriesElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
	}

	/**
	* Removes the given <I>ChannelPhysOutputExternalAiP2HSeriesElem</I> element from the child group <I>genericChannel</I>.
	* 
	* @param child the instance of <I>ChannelPhysOutputExternalAiP2HSeriesElem</I> to be removed
	* @return the result of removing the child
	* @throws java.lang.ClassCastException
	* @throws java.lang.IllegalArgumentException
	* @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
	*/
	public int removeFromGenericChannel(com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2HSeriesElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
	}
	/**
	* Adds the given <I>ChannelPhysSensorP2AutomaticOpticalFDULElem</I> element as child of the child group <I>sensor</I>.
	* 
	* @param child the instance of <I>ChannelPhysSensorP2AutomaticOpticalFDULElem</I> to be added
	* @return the result of adding the child
	* @throws java.lang.ClassCastException
	* @throws java.lang.IllegalArgumentException
	* @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
	*/
	public int addToSensor(com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2AutomaticOpticalFDULElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	* Removes the given <I>ChannelPhysSensorP2AutomaticOpticalFDULElem</I> element from the child group <I>sensor</I>.
	* 
	* @param child the instance of <I>ChannelPhysSensorP2AutomaticOpticalFDULElem</I> to be removed
	* @return the result of removing the child
	* @throws java.lang.ClassCastException
	* @throws java.lang.IllegalArgumentException
	* @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
	*/
	public int removeFromSensor(com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2AutomaticOpticalFDULElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	/**
	* Loads the class with the given name.
	* @param className the fully qualified class name
	* @return the class
	*/
	static Class classForName(String className)
	{
		try
		{
			// Turns the checked exception into an Error. A missing enum or element class then
			// fails description building instead of leaving a null class in a description.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


   /**
	* The command interface should be used to access an instance of the element type <I>DeviceP2DetectorOH921Elem</I>.
	*/
	public interface Commands extends AutoConfigurationInterface.Commands
								, BaseSounderULInterface.Commands
								, DeviceP2DetectorElem.Commands
								, DeviceWiringInterface.Commands
								, DiagnosticDetectorSensitivityInterface.Commands
								, DiagnosticDetectorTemperatureInterface.Commands
								, ExternalAiULInterface.Commands
								, InternalAiOperationModeInterface.Commands
	                            , SintesoVersionInterface.Commands
                                , TSMTestableConfiguredThermalInterface.Commands
								, TSMTestableNeuralInterface.Commands
	{
	}

	/* cached class objects */
	static Class deviceWiringEnumClass;
	/**
	 * Filled lazily by createElementTypeDescription and shared by every description that uses the
	 * same class.
	 */
	static Class channelDirectActivationEnumClass;
	static Class baseSounderDirectActivationPriorityEnumClass;

	/**
	 * Used as the element class for all three child groups.
	 */
	static Class dsElementClass;

}
