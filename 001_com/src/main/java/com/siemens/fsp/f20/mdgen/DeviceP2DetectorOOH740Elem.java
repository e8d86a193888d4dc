/*
 * Defines the configuration element type for one P2 detector model by extending the parent
 * detector element with fourteen extra property descriptions, four child groups and seven
 * commands. A single static ElementTypeDescription, built lazily the first time a constructor or
 * elementTypeDescription() runs, merges these additions onto the parent's property, reference and
 * child-group lists. Each instance keeps its values in the inherited featureArray, whose typed
 * arrays initArrays sizes and initDerivedPropertiesArrays fills with defaults before any map
 * values or decoded data are applied. Getters read slots in those arrays by index constant.
 * Setters change a slot under the instance lock, persist CONFIG values through
 * storePersistentValue and then notify element watches.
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
 * The interfaces listed here are the same ones whose nested Commands interfaces the Commands
 * interface at the end extends, plus the parent element's.
 */
public class DeviceP2DetectorOOH740Elem extends com.siemens.fsp.f20.mdgen.DeviceP2DetectorElem implements com.siemens.fsp.f20.mdgen.ExternalAiInterface,
		com.siemens.fsp.f20.mdgen.InternalAiOperationModeInterface,
		com.siemens.fsp.f20.mdgen.ExternalAiOperationModeInterface,
		com.siemens.fsp.f20.mdgen.BaseSounderInterface,
		com.siemens.fsp.f20.mdgen.SintesoVersionInterface,
		com.siemens.fsp.f20.mdgen.AutoConfigurationInterface,
		com.siemens.fsp.f20.mdgen.LimitSwitchInterface,
		com.siemens.fsp.f20.mdgen.DiagnosticDetectorSoilingInterface,
		com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface
{
	/**
	 * Length of the int slot array; this type's own int constants take slots 20 and 21, and the
	 * remaining slots below them are used by inherited properties, for example slots 7 and 15
	 * written in initDerivedPropertiesArrays.
	 */
	private static final int INT_PROPERTIES_COUNT = 22;
	/**
	 * Slot indexes into featureArray.intProperties; each must stay below INT_PROPERTIES_COUNT or
	 * reads and writes throw ArrayIndexOutOfBoundsException.
	 */
	protected static final int INT_compensationValue = 20;
	protected static final int INT_operatingYears = 21;
	private static final int LONG_PROPERTIES_COUNT = 5;
	/**
	 * Ten boolean slots; this type owns slots 4 to 9, so slots 0 to 3 are left for inherited
	 * booleans.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 10;
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
	protected static final int BOOLEAN_fd20mp1_sp1 = 5;
	protected static final int BOOLEAN_fd20mp2_0 = 6;
	protected static final int BOOLEAN_is1500mASupported = 7;
	protected static final int BOOLEAN_isExternalAiOperationDisabled = 8;
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 9;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	/**
	 * Seventeen object slots, of which this type owns 13 to 16 for its enum-valued properties.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 17;
	protected static final int OBJECT_baseSounderDirectActivation = 13;
	protected static final int OBJECT_baseSounderDirectActivationMode = 14;
	protected static final int OBJECT_compensationLevel = 15;
	protected static final int OBJECT_externalAiDirectActivation = 16;
	/**
	 * Eight child-group lists; the four new groups use positions 4 to 7, and the same constants
	 * are also used as positions in the merged child-group description list, which matches only
	 * while the parent contributes exactly four groups.
	 */
	private static final int CHILD_GROUPS_COUNT = 8;
	protected static final int childGroup_baseSounder = 4;
	protected static final int childGroup_externalAi = 5;
	protected static final int childGroup_inputP2LimitSwitch = 6;
	protected static final int childGroup_sensor = 7;
	/**
	 * One reference list is allocated per instance even though this type adds no reference
	 * descriptions of its own.
	 */
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Type names reported by getSuperElements: this element's own name first, then the parent
	 * chain and every interface in alphabetical order, 29 names in all.
	 */
	private static final java.lang.String[] superElements = 
				{
					"DeviceP2DetectorOOH740Elem",
					"ApplicationObjectInterface",
					"AutoConfigurationInterface",
					"BACnetIntrinsicReportingInterface",
					"BACnetLifeSafetyInterface",
					"BACnetLifeSafetyZoneInterface",
					"BACnetStructuredViewInterface",
					"BaseSounderInterface",
					"ConfigurationAppendixableInterface",
					"CustomerTextDerivableInterface",
					"DeviceElem",
					"DeviceInterface",
					"DeviceP2DetectorElem",
					"DeviceP2Elem",
					"DiagnosticDetectorSoilingInterface",
					"EposElement",
					"ExchangeDateInterface",
					"ExternalAiBaseInterface",
					"ExternalAiInterface",
					"ExternalAiOperationModeInterface",
					"FC20Element",
					"InternalAiOperationModeInterface",
					"LimitSwitchInterface",
					"MaxCurrentCapabilityInterface",
					"PairedDeviceInterface",
					"PhysicalElemInterface",
					"QbusInterface",
					"ReferenceableInterface",
					"SintesoVersionInterface"
				};
	/**
	 * Shared by every instance; stays null until createElementTypeDescription runs and is never
	 * rebuilt afterwards.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Class objects cached on first use by the property and child-group descriptions, so
	 * classForName is called at most once per name on the normal path.
	 */
	static Class channelDirectActivationEnumClass;
	static Class alertEvacModeEnumClass;
	static Class compensationLevelEnumClass;
	static Class dsElementClass;

	/**
	 * Shared by the public constructors; it only guarantees the static type description exists,
	 * leaving the per-instance arrays to initArrays.
	 */
	protected DeviceP2DetectorOOH740Elem (DsElementInitializerObject initObject)
	{
		super(initObject);
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * The arrays and their defaults are created first, then setFields applies the given map of
	 * property and reference values on top of them.
	 */
	public DeviceP2DetectorOOH740Elem(Map propertiesAndReferences)
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * The same order applies here: the defaults are set up, then decode reads the element's values
	 * from the buffer.
	 */
	public DeviceP2DetectorOOH740Elem(DecodeData buffer)
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}


	/**
	 * Produces an element that holds only the defaults from initDerivedPropertiesArrays.
	 */
	public DeviceP2DetectorOOH740Elem()
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds this type's property, child-group and command lists, appends them to the parent
	 * type's description and stores the result in the static field. The parent description is
	 * fetched through its own static accessor, so the parent's lists always exist before they are
	 * merged.
	 */
	private static void createElementTypeDescription()
	{
		// Positions in propertyList, not feature slots; entries 8 and 9 are hwSalesChannel and
		// hwType, which are re-described here for inherited int slots 15 and 7, so copyFeatureList
		// is told to treat them as overwriting parent entries.
		int[] overwrittenPropertyIndexList =
		{
			8,
			9,
		};
		
		// Fourteen new descriptions, entries 0 to 13, each naming its featureArray slot through
		// the matching index constant.
		PropertyDescription propertyList [] = new PropertyDescription[14];

		// Empty, so the merged reference list below is just a copy of the parent's references.
		ReferenceDescription referenceList [] = new ReferenceDescription[0];

		// Child Groups
		ChildGroupDescription childGroupList [] = new ChildGroupDescription[4];

		try
		{
			// The conditional expression loads the enum class on first use and reuses the cached
			// Class later; a missing class raises NoClassDefFoundError, which is an Error and so
			// is not caught by the RuntimeException handler below.
			propertyList [0] = AbstractDsElement.elementServices.createPropertyDescription(
				"baseSounderDirectActivation",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				OBJECT_baseSounderDirectActivation,
				41,
				channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				ChannelDirectActivationEnum.NO_ACTIVATION);
			propertyList [1] = AbstractDsElement.elementServices.createPropertyDescription(
				"baseSounderDirectActivationMode",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				OBJECT_baseSounderDirectActivationMode,
				42,
				alertEvacModeEnumClass == null ? (alertEvacModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum")) : alertEvacModeEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				AlertEvacModeEnum.EVAC);
			propertyList [2] = AbstractDsElement.elementServices.createPropertyDescription(
				"compensationLevel",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				OBJECT_compensationLevel,
				43,
				compensationLevelEnumClass == null ? (compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) : compensationLevelEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				CompensationLevelEnum.NORMAL);
			propertyList [3] = AbstractDsElement.elementServices.createPropertyDescription(
				"compensationValue",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				INT_compensationValue,
				44,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);
			propertyList [4] = AbstractDsElement.elementServices.createPropertyDescription(
				"externalAiDirectActivation",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				OBJECT_externalAiDirectActivation,
				45,
				channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				ChannelDirectActivationEnum.NO_ACTIVATION);
			propertyList [5] = AbstractDsElement.elementServices.createPropertyDescription(
				"externalAiOnDetectorOrWalkTest",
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
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null);
			propertyList [6] = AbstractDsElement.elementServices.createPropertyDescription(
				"fd20mp1_sp1",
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
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null);
			propertyList [7] = AbstractDsElement.elementServices.createPropertyDescription(
				"fd20mp2_0",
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
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null);
			// Uses the literal slot 15 instead of a constant because the int slot is inherited;
			// initDerivedPropertiesArrays writes the same slot.
			propertyList [8] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwSalesChannel",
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
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);
			propertyList [9] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwType",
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
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);
			propertyList [10] = AbstractDsElement.elementServices.createPropertyDescription(
				"is1500mASupported",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				BOOLEAN_is1500mASupported,
				51,
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null);
			propertyList [11] = AbstractDsElement.elementServices.createPropertyDescription(
				"isExternalAiOperationDisabled",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				BOOLEAN_isExternalAiOperationDisabled,
				52,
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null);
			propertyList [12] = AbstractDsElement.elementServices.createPropertyDescription(
				"isInternalAiOperationDisabled",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				BOOLEAN_isInternalAiOperationDisabled,
				53,
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null);
			// Kept in an int slot (INT_operatingYears) although its property type is
			// FLOATTHREEDECIMALPLACESASINT.
			propertyList [13] = AbstractDsElement.elementServices.createPropertyDescription(
				"operatingYears",
				ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				INT_operatingYears,
				54,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);
		}
		catch (RuntimeException runtimeException)
		{
			// Any runtime failure while building the descriptions is logged with the element name
			// and rethrown, so class setup fails instead of leaving a partly filled propertyList.
			java.lang.String errorMessage = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
				{
					"DeviceP2DetectorOOH740Elem"
				}, runtimeException);
			AbstractDsElement.log.logp (Level.ERROR, "DeviceP2DetectorOOH740Elem", "static()", errorMessage.toString());
			throw new RuntimeException (errorMessage);
		}
		// These four calls sit outside the try block, so a RuntimeException here propagates
		// without the error log entry above.
		childGroupList [0] = AbstractDsElement.elementServices.createChildGroupDescription("baseSounder", FeatureCategory.CONFIG, "ChannelPhysSounderP2BaseElem", true, 0, 1, true, childGroup_baseSounder, 60, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList [1] = AbstractDsElement.elementServices.createChildGroupDescription("externalAi", FeatureCategory.CONFIG, "ChannelPhysOutputExternalAiP2Elem", true, 0, 1, true, childGroup_externalAi, 61, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The last two groups pass 1, 1, false where the first two pass 0, 1, true; their getters
		// use getSingle rather than toArray to match.
		childGroupList [2] = AbstractDsElement.elementServices.createChildGroupDescription("inputP2LimitSwitch", FeatureCategory.CONFIG, "ChannelPhysInputP2LimitSwitchWithoutCOElem", true, 1, 1, false, childGroup_inputP2LimitSwitch, 62, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList [3] = AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticSLineWiredElem", true, 1, 1, false, childGroup_sensor, 63, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		List newPropertys = null;

		// Commands:
		CommandInfo commandInfos [] =
		{
			CommandPoolImpl.rqDisableRawDataLogging,
			CommandPoolImpl.rqEnableRawDataSet1Logging,
			CommandPoolImpl.rqEnableRawDataSet2Logging,
			CommandPoolImpl.rqEnableRawDataSet3Logging,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqReportSoiling,
			CommandPoolImpl.rqSetCustomerText
		};

		// Calling the parent's static accessor builds the parent's description first if it does
		// not exist yet.
		PropertyDescription fatherProperties[] = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
		// Merged size is parent count plus 14 new minus 2 overwritten; with, say, 40 parent
		// properties the list holds 52 entries.
		newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
		fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		// The array passed to toArray is created at the expected merged size.
		PropertyDescription newPropertyList[] = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription [] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
		// References are simply concatenated: parent entries first, then this type's (currently
		// none).
		ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length +
		referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,
		fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
		fatherReferences.length, referenceList.length);

		// The four new child groups are appended after the parent's, which puts them at positions
		// 4 to 7 when the parent has four groups.
		ChildGroupDescription [] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The merged lists and the seven commands are registered under this element's name with
		// the FIRE discipline and DEVICE_P2_EN category.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.DEVICE_P2_EN,
			"DeviceP2DetectorOOH740Elem",
			false,
			71);
	}

	/**
	 * Replaces the featureArray's typed arrays with ones sized for this type, so slots used by
	 * this class and its parents all fit; every public constructor calls it before values are
	 * loaded.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// One list per child group and one per reference, using the counts declared above.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList =  createList(REFERENCES_COUNT);
		// Fills the fresh arrays with defaults; without this call the slots keep the Java zero
		// values (0, false, null).
		initDerivedPropertiesArrays();
	}

	/**
	 * Writes this type's defaults after the parent's, so any slot both touch ends up with the
	 * value set here.
	 */
	protected void initDerivedPropertiesArrays()
	{
		// Running the parent's defaults first lets the two inherited hw slots at the end of this
		// method be replaced by this type's values 2 and 18.
		super.initDerivedPropertiesArrays();
		featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
		// compensationValue starts at 0xFFFF (65535), so setCompensationValue(65535) on a fresh
		// element changes nothing and sends no notification.
		featureArray.intProperties[INT_compensationValue] = 0xFFFF;
		featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
		featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = false;
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
		// Slots 15 and 7 below are the inherited hwSalesChannel and hwType int slots re-described
		// in createElementTypeDescription.
		featureArray.intProperties[INT_operatingYears] = 0;
		// hwSalesChannel
		featureArray.intProperties[15] = 2;
		// hwType
		featureArray.intProperties[7] = 18;
	}
	
	/**
	 * Returns the static field directly; it is non-null for any instance because the protected
	 * constructor builds it.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Static lazy accessor used by the add and remove methods and usable without an instance.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a fresh copy, so callers that change the returned array do not affect the shared
	 * static list.
	 */
	public java.lang.String[] getSuperElements()
	{
		java.lang.String[] arrayToReturn = new java.lang.String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}

	/**
	 * Getters read the slot named by the constant and cast it; the enum getters return whatever
	 * object is stored, including null when nothing has set that slot.
	 */
	public ChannelDirectActivationEnum getBaseSounderDirectActivation()
	{
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
	}

	public AlertEvacModeEnum getBaseSounderDirectActivationMode()
	{
		return (AlertEvacModeEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode];
	}

	public CompensationLevelEnum getCompensationLevel()
	{
		return (CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel];
	}

	/**
	 * Returns 65535 on a new element, the default from initDerivedPropertiesArrays.
	 */
	public int getCompensationValue()
	{
		return featureArray.intProperties[INT_compensationValue];
	}

	public ChannelDirectActivationEnum getExternalAiDirectActivation()
	{
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
	}

	public boolean getExternalAiOnDetectorOrWalkTest()
	{
		return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
	}

	public boolean getFd20mp1_sp1()
	{
		return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
	}

	public boolean getFd20mp2_0()
	{
		return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
	}

	public boolean getIs1500mASupported()
	{
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}

	public boolean getIsExternalAiOperationDisabled()
	{
		return featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled];
	}

	public boolean getIsInternalAiOperationDisabled()
	{
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
	}

	/**
	 * Returns the raw int stored in the slot, 0 on a new element.
	 */
	public int getOperatingYears()
	{
		return featureArray.intProperties[INT_operatingYears];
	}

	/**
	 * Same pattern as the other CONFIG setters: under the instance lock, an unchanged value
	 * returns true at once; otherwise the slot is written, persisted, and watches are notified
	 * only if persisting succeeds.
	 */
	public final boolean setBaseSounderDirectActivationMode (AlertEvacModeEnum newValue)
	{
		synchronized (this)
		{
			// newValue must not be null, because equals is called on it and a null argument throws
			// NullPointerException.
			if (!newValue.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode]))
			{
				featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode] = newValue;
				int reason = 42;
				// Passes the description found at position reason in the merged property list,
				// together with reason; a false result returns false before notifyElementWatches
				// runs.
				if (!storePersistentValue (getElementTypeDescription().getPropertyList()[reason],
				reason))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			else
			{
				return true;
			}
		}
	}

	/**
	 * Unlike the CONFIG setters this one never calls storePersistentValue; it returns true in both
	 * branches and notifies watches only when the value actually changes.
	 */
	public final boolean setCompensationLevel (CompensationLevelEnum newValue)
	{
		synchronized (this)
		{
			if (!newValue.equals(featureArray.objectProperties[OBJECT_compensationLevel]))
			{
				featureArray.objectProperties[OBJECT_compensationLevel] = newValue;
				notifyElementWatches();
				return true;
			}
			else
			{
				return true;
			}
		}
	}

	/**
	 * The int comparison makes setting the same number a no-op that returns true without
	 * notification.
	 */
	public final boolean setCompensationValue (int newInt)
	{
		synchronized (this)
		{
			if (newInt != featureArray.intProperties[INT_compensationValue])
			{
				featureArray.intProperties[INT_compensationValue] = newInt;
				notifyElementWatches();
				return true;
			}
			else
			{
				return true;
			}
		}
	}

	/**
	 * Boolean CONFIG setter following the same check, persist and notify order as
	 * setBaseSounderDirectActivationMode.
	 */
	public final boolean setExternalAiOnDetectorOrWalkTest (boolean newBoolean)
	{
		synchronized (this)
		{
			if (newBoolean != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest])
			{
				featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = newBoolean;
				int reason = 46;
				if (!storePersistentValue (getElementTypeDescription().getPropertyList()[reason],
				reason))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			else
			{
				return true;
			}
		}
	}

	public final boolean setFd20mp1_sp1 (boolean newBoolean)
	{
		synchronized (this)
		{
			if (newBoolean != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
			{
				featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = newBoolean;
				int reason = 47;
				if (!storePersistentValue (getElementTypeDescription().getPropertyList()[reason],
				reason))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			else
			{
				return true;
			}
		}
	}

	public final boolean setFd20mp2_0 (boolean newBoolean)
	{
		synchronized (this)
		{
			if (newBoolean != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
			{
				featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = newBoolean;
				int reason = 48;
				if (!storePersistentValue (getElementTypeDescription().getPropertyList()[reason],
				reason))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			else
			{
				return true;
			}
		}
	}

	public final boolean setIs1500mASupported (boolean newBoolean)
	{
		synchronized (this)
		{
			if (newBoolean != featureArray.booleanProperties[BOOLEAN_is1500mASupported])
			{
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = newBoolean;
				int reason = 49;
				if (!storePersistentValue (getElementTypeDescription().getPropertyList()[reason],
				reason))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			else
			{
				return true;
			}
		}
	}

	public final boolean setIsExternalAiOperationDisabled (boolean newBoolean)
	{
		synchronized (this)
		{
			if (newBoolean != featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled])
			{
				featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = newBoolean;
				int reason = 50;
				if (!storePersistentValue (getElementTypeDescription().getPropertyList()[reason],
				reason))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			else
			{
				return true;
			}
		}
	}

	public final boolean setIsInternalAiOperationDisabled (boolean newBoolean)
	{
		synchronized (this)
		{
			if (newBoolean != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled])
			{
				featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = newBoolean;
				int reason = 51;
				if (!storePersistentValue (getElementTypeDescription().getPropertyList()[reason],
				reason))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			else
			{
				return true;
			}
		}
	}

	/**
	 * Like the other PROCESS setters, it updates only memory and watchers, with no persistence
	 * step.
	 */
	public final boolean setOperatingYears (int newInt)
	{
		synchronized (this)
		{
			if (newInt != featureArray.intProperties[INT_operatingYears])
			{
				featureArray.intProperties[INT_operatingYears] = newInt;
				notifyElementWatches();
				return true;
			}
			else
			{
				return true;
			}
		}
	}

	/**
	 * Returns the members of child group 4 as a typed array, which is empty when the group has no
	 * children.
	 */
	public ChannelPhysSounderP2BaseElem[] getBaseSounder()
	{
		return (ChannelPhysSounderP2BaseElem[])featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseElem[0],childGroup_baseSounder);
	}

	public ChannelPhysOutputExternalAiP2Elem[] getExternalAi()
	{
		return (ChannelPhysOutputExternalAiP2Elem[])featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0],childGroup_externalAi);
	}

	/**
	 * Reads the single member of child group 6 via getSingle instead of building an array.
	 */
	public ChannelPhysInputP2LimitSwitchWithoutCOElem getInputP2LimitSwitch()
	{
		return (ChannelPhysInputP2LimitSwitchWithoutCOElem)featureArray.childGroupList.getSingle(childGroup_inputP2LimitSwitch);
	}

	public ChannelPhysSensorP2AutomaticSLineWiredElem getSensor()
	{
		return (ChannelPhysSensorP2AutomaticSLineWiredElem)featureArray.childGroupList.getSingle(childGroup_sensor);
	}

	/**
	 * Adds the child through the inherited addChild, using the static description's entry for the
	 * group; the declared exceptions cover a wrong type, an invalid argument and a call made
	 * outside configuration mode.
	 */
	public int addToBaseSounder(ChannelPhysSounderP2BaseElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
	}

	public int removeFromBaseSounder(ChannelPhysSounderP2BaseElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
	}

	public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
	}

	public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
	}

	public int addToInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchWithoutCOElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
	}

	public int removeFromInputP2LimitSwitch(ChannelPhysInputP2LimitSwitchWithoutCOElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputP2LimitSwitch));
	}

	public int addToSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}

	public int removeFromSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
	}


	/**
	 * Combines, with no members of its own, the nested Commands interfaces of the parent element
	 * and of each interface this class implements.
	 */
	public interface Commands
	extends 	com.siemens.fsp.f20.mdgen.AutoConfigurationInterface.Commands,
				com.siemens.fsp.f20.mdgen.BaseSounderInterface.Commands,
				com.siemens.fsp.f20.mdgen.DeviceP2DetectorElem.Commands,
				com.siemens.fsp.f20.mdgen.DiagnosticDetectorSoilingInterface.Commands,
				com.siemens.fsp.f20.mdgen.ExternalAiInterface.Commands,
				com.siemens.fsp.f20.mdgen.ExternalAiOperationModeInterface.Commands,
				com.siemens.fsp.f20.mdgen.InternalAiOperationModeInterface.Commands,
				com.siemens.fsp.f20.mdgen.LimitSwitchInterface.Commands,
				com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface.Commands,
				com.siemens.fsp.f20.mdgen.SintesoVersionInterface.Commands {
	}

	/**
	 * Turns a ClassNotFoundException into NoClassDefFoundError so the field initializers that call
	 * it need no checked-exception handling.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
