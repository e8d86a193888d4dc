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
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * ZoneGasElem represents a fire zone with gas sensor channels.
 * <p>It is possible to set this zone to latching.
*/
public class ZoneGasElem
	extends ZoneFireElem
	implements ExcludeFunctionInterface, DACTReportIncludeAlarmInterface {

	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 8;
	private static final int BOOLEAN_PROPERTIES_COUNT = 10;
	/**
	IsLatching
	*/
	protected static final int BOOLEAN_isLatching = BOOLEAN_PROPERTIES_COUNT - 1;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 21;
	private static final int CHILD_GROUPS_COUNT = 20;
	/**
	IncidentAlarm
	*/
	protected static final int childGroup_incidentAlarm = CHILD_GROUPS_COUNT - 6;
	/**
	IncidentInstallationTest
	*/
	protected static final int childGroup_incidentInstallationTest
		= CHILD_GROUPS_COUNT - 5;
	/**
	IncidentOffAlarmEvaluation
	*/
	protected static final int childGroup_incidentOffAlarmEvaluation
		= CHILD_GROUPS_COUNT - 4;
	/**
	IncidentPrealarm
	*/
	protected static final int childGroup_incidentPrealarm
		= CHILD_GROUPS_COUNT - 3;
	/**
	IncidentRenovation
	*/
	protected static final int childGroup_incidentRenovation
		= CHILD_GROUPS_COUNT - 2;
	/**
	IncidentReplaceAndTestDeviceNonStationary
	*/
	protected static final int childGroup_incidentReplaceAndTestDeviceNonStationary
		= CHILD_GROUPS_COUNT - 1;

	private static final String[] superElements = {
		"ZoneGasElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DACTReportIncludeAlarmInterface",
		"EposElement",
		"ExcludeFunctionInterface",
		"FC20Element",
		"ReferenceableInterface",
		"ZoneElem",
		"ZoneFireElem",
		"ZoneInterface" };

	private static ElementTypeDescription elementTypeDescription = null;
	static Class dsElementClass;

	/**
	Constructor taking an initializer object; creates the static element type
	description if it does not exist yet.
	*/
	protected ZoneGasElem(DsElementInitializerObject dsElementInitializerObject) {
		// The super constructor runs first, so the father's type description exists before this
		// one is built from it.
		super(dsElementInitializerObject);
		// The check and the build are not synchronized, so two threads constructing the first
		// element at once may each build a description and the later one wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	Constructor to instantiate this element type with an explicit Map of
	property and reference values.
	
	@param		propertiesAndReferences		Map of the explicit property and 
											reference values.
	@throws		QuickletException			if the element cannot be created
	*/
	public ZoneGasElem(Map propertiesAndReferences)
		throws QuickletException {

		// Every public constructor goes through the protected one, so the static description is in
		// place before initArrays, setFields or decode touch the feature arrays.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	Constructor to decode this element type from the given buffer.
	
	@param		buffer					the buffer containing the encoded
										element.
	@throws		QuickletException		if the element cannot be created from
										the buffer's content.
	*/
	public ZoneGasElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must be sized before decode writes into them.
		initArrays();
		decode(buffer);
	}

	/**
	Constructor to instantiate this element type with freshly initialized
	feature arrays.
	
	@throws		QuickletException		if the element cannot be created.
	*/
	public ZoneGasElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	Creates the static ElementTypeDescription for this element type.
	*/
	private static void createElementTypeDescription() {

		// indices in the super-class lists of the overwritten properties
		// and child groups (in ascending order)
		int[] overwrittenPropertyIndexList = { 0, 1 };
		// Only the first five groups here, the channel groups, replace inherited entries; the six
		// incident groups are appended, so the merged list has the father's length plus 6.
		int[] overwrittenChildGroupIndexList = { 0, 1, 2, 3, 4 };

		// create lists of feature objects
		PropertyDescription[] propertyList = new PropertyDescription[3];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[11];
		// Only the property descriptors are guarded; a failure here is logged and rethrown so the
		// class never ends up with a half-built description.
		try {
			propertyList[0]
				= AbstractDsElement.elementServices.createPropertyDescription(
					"criteriaAlarm",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,
					true,
					2,
					2,
					true,
					13,
					48,
					int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(),
					new int[] { 0, 1 });
			propertyList[1]
				= AbstractDsElement.elementServices.createPropertyDescription(
					"criteriaPrealarm",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,
					true,
					2,
					2,
					true,
					17,
					49,
					int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(),
					new int[] { 1, 0 });
			propertyList[2]
				= AbstractDsElement.elementServices.createPropertyDescription(
					"isLatching",
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					BOOLEAN_isLatching,
					50,
					boolean.class,
					AbstractDsElement.elementServices.getFeatureCodecBoolean(),
					null);
		} catch (RuntimeException e) {
			String msg
				= AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ZoneGasElem" },
					e);
			AbstractDsElement.log.logp(
				Level.ERROR,
				"ZoneGasElem",
				"static()",
				msg.toString());
			// Rethrown as unchecked because this runs from constructors and a static accessor that
			// do not declare it.
			throw new RuntimeException(msg);
		}
		childGroupList[0]
			= AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsAutomatic",
				FeatureCategory.CONFIG,
				"ChannelLogSensorDaAutomaticElem",
				true,
				0,
				0,
				true,
				2,
				65,
				(dsElementClass == null)
					? dsElementClass =
						classForName("com.siemens.fsp.epos.ds.DsElement")
					: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1]
			= AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsCollective",
				FeatureCategory.CONFIG,
				"ChannelLogSensorDaCollectiveBaseElem",
				true,
				0,
				0,
				true,
				3,
				66,
				(dsElementClass == null)
					? dsElementClass =
						classForName("com.siemens.fsp.epos.ds.DsElement")
					: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2]
			= AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsDigital",
				FeatureCategory.CONFIG,
				"ChannelLogInputAlarmElem",
				true,
				0,
				1024,
				true,
				4,
				67,
				(dsElementClass == null)
					? dsElementClass =
						classForName("com.siemens.fsp.epos.ds.DsElement")
					: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3]
			= AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsGas",
				FeatureCategory.CONFIG,
				"ChannelLogSensorDaGasElem",
				true,
				0,
				1024,
				true,
				5,
				68,
				(dsElementClass == null)
					? dsElementClass =
						classForName("com.siemens.fsp.epos.ds.DsElement")
					: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[4]
			= AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsManual",
				FeatureCategory.CONFIG,
				"ChannelLogSensorDaManualElem",
				true,
				0,
				0,
				true,
				6,
				69,
				(dsElementClass == null)
					? dsElementClass =
						classForName("com.siemens.fsp.epos.ds.DsElement")
					: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[5]
			= AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentAlarm",
				FeatureCategory.CONFIG,
				"IncidentAlarmGasCoElem",
				true,
				1,
				1,
				false,
				childGroup_incidentAlarm,
				70,
				(dsElementClass == null)
					? dsElementClass =
						classForName("com.siemens.fsp.epos.ds.DsElement")
					: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[6]
			= AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentInstallationTest",
				FeatureCategory.CONFIG,
				"IncidentTestModeInstallElem",
				true,
				1,
				1,
				false,
				childGroup_incidentInstallationTest,
				71,
				(dsElementClass == null)
					? dsElementClass =
						classForName("com.siemens.fsp.epos.ds.DsElement")
					: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[7]
			= AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentOffAlarmEvaluation",
				FeatureCategory.CONFIG,
				"IncidentIsolAlarmEvaluationElem",
				true,
				1,
				1,
				false,
				childGroup_incidentOffAlarmEvaluation,
				72,
				(dsElementClass == null)
					? dsElementClass =
						classForName("com.siemens.fsp.epos.ds.DsElement")
					: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[8]
			= AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentPrealarm",
				FeatureCategory.CONFIG,
				"IncidentPrealarmFireElem",
				true,
				1,
				1,
				false,
				childGroup_incidentPrealarm,
				73,
				(dsElementClass == null)
					? dsElementClass =
						classForName("com.siemens.fsp.epos.ds.DsElement")
					: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[9]
			= AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentRenovation",
				FeatureCategory.CONFIG,
				"IncidentIsolRenovationElem",
				true,
				1,
				1,
				false,
				childGroup_incidentRenovation,
				74,
				(dsElementClass == null)
					? dsElementClass =
						classForName("com.siemens.fsp.epos.ds.DsElement")
					: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[10]
			= AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentReplaceAndTestDeviceNonStationary",
				FeatureCategory.CONFIG,
				"IncidentReplaceAndTestDeviceNonStationarySummaryElem",
				true,
				1,
				1,
				false,
				childGroup_incidentReplaceAndTestDeviceNonStationary,
				75,
				(dsElementClass == null)
					? dsElementClass =
						classForName("com.siemens.fsp.epos.ds.DsElement")
					: dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// create elementTypeDescription from property, reference and child group list
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqActivate,
			CommandPoolImpl.rqDetectorTestBegin,
			CommandPoolImpl.rqDetectorTestEnd,
			CommandPoolImpl.rqGetActiveChannels,
			CommandPoolImpl.rqGetOffTime,
			CommandPoolImpl.rqInstallationTestBegin,
			CommandPoolImpl.rqInstallationTestEnd,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOffAlarmEvaluation,
			CommandPoolImpl.rqOffLimitedDuration,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqRenovation,
			CommandPoolImpl.rqReplaceAndTestDeviceOffNonStationary,
			CommandPoolImpl.rqReplaceAndTestDeviceOnNonStationary,
			CommandPoolImpl.rqSetCustomerText,
			CommandPoolImpl.rqWalkTestBegin,
			CommandPoolImpl.rqWalkTestEnd };

		// create PropertyDescription[]
		PropertyDescription[] fatherProperties =
			ZoneFireElem.elementTypeDescription().getPropertyList();
		List newPropertys =
			AbstractDsElement.copyFeatureList(
				fatherProperties,
				propertyList,
				overwrittenPropertyIndexList,
				fatherProperties.length
					+ propertyList.length
					- overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList =
			(PropertyDescription[])newPropertys.toArray(
				new PropertyDescription[
					fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);

		// create ReferenceDescription[]
		ReferenceDescription[] fatherReferences =
			ZoneFireElem.elementTypeDescription().getReferenceList();
		// No references are declared for this type, so the inherited list is copied unchanged.
		ReferenceDescription[] newReferenceList =
			new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(
			fatherReferences,
			0,
			newReferenceList,
			0,
			fatherReferences.length);
		System.arraycopy(
			referenceList,
			0,
			newReferenceList,
			fatherReferences.length,
			referenceList.length);

		// create ChildGroupDescription[]
		ChildGroupDescription[] fatherChildGroups =
			ZoneFireElem.elementTypeDescription().getChildGroupList();
		List newChildGroups =
			AbstractDsElement.copyFeatureList(
				fatherChildGroups,
				childGroupList,
				overwrittenChildGroupIndexList,
				fatherChildGroups.length
					+ childGroupList.length
					- overwrittenChildGroupIndexList.length);
		ChildGroupDescription[] newChildGroupList =
			(ChildGroupDescription[])newChildGroups.toArray(
				new ChildGroupDescription[
					fatherChildGroups.length
						+ childGroupList.length
						- overwrittenChildGroupIndexList.length]);

		// Assigned last, so the description is only visible once all its lists are complete.
		elementTypeDescription =
			AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.ZONE,
				"ZoneGasElem",
				false,
				77);
	}

	/**
	Initializes the element's feature storage structures according to this
	element type's blueprint. All arrays are created and properly sized.
	*/
	private void initArrays() {

		// Counts cover this type plus everything inherited, since all types share one set of
		// arrays per element.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Runs after allocation so the super types can fill their defaults into the fresh arrays.
		initDerivedPropertiesArrays();
	}

	/**
	Initializes the derived properties of the super elements and resets
	the isLatching property to false.
	*/
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// Written after the super call so the super types cannot reset this slot.
		featureArray.booleanProperties[BOOLEAN_isLatching] = false;
	}

	/**
	Returns the ElementTypeDescription for this element.
	*/
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	Returns the ElementTypeDescription for this element.
	Provided as public static method, this method may be used to retrieve the
	element type description before any object of this type is instantiated.
	*/
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description on demand, so it can be read before any element exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	Returns a copy of the static array of the names of this element type's
	super elements. 
	*/
	public String[] getSuperElements() {
		// A copy is handed out so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	IsLatching<br>
	Call {@link #setIsLatching(boolean) setIsLatching} to write this property.
	*/
	public boolean getIsLatching() {
		return featureArray.booleanProperties[BOOLEAN_isLatching];
	}

	/**
	See {@link #getIsLatching()}.
	*/
	public final boolean setIsLatching(boolean value) {
		synchronized (this) {
			// Setting the value it already holds returns true without storing or notifying
			// anything.
			if (value != featureArray.booleanProperties[BOOLEAN_isLatching]) {
				featureArray.booleanProperties[BOOLEAN_isLatching] = value;
				// The flag is changed in memory before the store is tried, so when
				// storePersistentValue fails the method returns false but the new value stays set
				// and no watches are notified.
				if (!storePersistentValue(
					getElementTypeDescription().getPropertyList()[48],
					48)) {
					return false;
				}
				notifyElementWatches();
				return true;
			} else {
				return true;
			}
		}
	}

	/**
	Returns the contained {@link IncidentAlarmGasCoElem} of this element.
	
	@return		the contained {@link IncidentAlarmGasCoElem}
	*/
	public IncidentAlarmGasCoElem getIncidentAlarm() {
		return
			(IncidentAlarmGasCoElem)featureArray.childGroupList.getSingle(
				childGroup_incidentAlarm);
	}

	/**
	Returns the contained {@link IncidentTestModeInstallElem} of this element.
	
	@return		the contained {@link IncidentTestModeInstallElem}
	*/
	public IncidentTestModeInstallElem getIncidentInstallationTest() {
		return
			(IncidentTestModeInstallElem)
				featureArray.childGroupList.getSingle(
					childGroup_incidentInstallationTest);
	}

	/**
	Returns the contained {@link IncidentIsolAlarmEvaluationElem} of this element.
	
	@return		the contained {@link IncidentIsolAlarmEvaluationElem}
	*/
	public IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation() {
		return
			(IncidentIsolAlarmEvaluationElem)
				featureArray.childGroupList.getSingle(
					childGroup_incidentOffAlarmEvaluation);
	}

	/**
	Returns the contained {@link IncidentPrealarmFireElem} of this element.
	
	@return		the contained {@link IncidentPrealarmFireElem}
	*/
	public IncidentPrealarmFireElem getIncidentPrealarm() {
		return
			(IncidentPrealarmFireElem)
				featureArray.childGroupList.getSingle(
					childGroup_incidentPrealarm);
	}

	/**
	Returns the contained {@link IncidentIsolRenovationElem} of this element.
	
	@return		the contained {@link IncidentIsolRenovationElem}
	*/
	public IncidentIsolRenovationElem getIncidentRenovation() {
		return
			(IncidentIsolRenovationElem)
				featureArray.childGroupList.getSingle(
					childGroup_incidentRenovation);
	}

	/**
	Returns the contained {@link IncidentReplaceAndTestDeviceNonStationarySummaryElem} of this element.
	
	@return		the contained {@link IncidentReplaceAndTestDeviceNonStationarySummaryElem}
	*/
	public IncidentReplaceAndTestDeviceNonStationarySummaryElem getIncidentReplaceAndTestDeviceNonStationary() {
		return
			(IncidentReplaceAndTestDeviceNonStationarySummaryElem)
				featureArray.childGroupList.getSingle(
					childGroup_incidentReplaceAndTestDeviceNonStationary);
	}

	/**
	Adds the given {@link IncidentAlarmGasCoElem} to this element.
	
	@param		child	the child to add
	@return		the result of adding the child to this child group
	*/
	public int addToIncidentAlarm(IncidentAlarmGasCoElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		// Uses the static accessor so the descriptor is available even when this is called before
		// the instance description is read.
		return
			addChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentAlarm));
	}

	/**
	Removes the given {@link IncidentAlarmGasCoElem} from this element.
	
	@param		child	the child to remove
	@return		the result of removing the child from this child group
	*/
	public int removeFromIncidentAlarm(IncidentAlarmGasCoElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		return
			removeChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentAlarm));
	}

	/**
	Adds the given {@link IncidentTestModeInstallElem} to this element.
	
	@param		child	the child to add
	@return		the result of adding the child to this child group
	*/
	public int addToIncidentInstallationTest(IncidentTestModeInstallElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		return
			addChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentInstallationTest));
	}

	/**
	Removes the given {@link IncidentTestModeInstallElem} from this element.
	
	@param		child	the child to remove
	@return		the result of removing the child from this child group
	*/
	public int removeFromIncidentInstallationTest(IncidentTestModeInstallElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		return
			removeChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentInstallationTest));
	}

	/**
	Adds the given {@link IncidentIsolAlarmEvaluationElem} to this element.
	
	@param		child	the child to add
	@return		the result of adding the child to this child group
	*/
	public int addToIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		return
			addChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentOffAlarmEvaluation));
	}

	/**
	Removes the given {@link IncidentIsolAlarmEvaluationElem} from this element.
	
	@param		child	the child to remove
	@return		the result of removing the child from this child group
	*/
	public int removeFromIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		return
			removeChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentOffAlarmEvaluation));
	}

	/**
	Adds the given {@link IncidentPrealarmFireElem} to this element.
	
	@param		child	the child to add
	@return		the result of adding the child to this child group
	*/
	public int addToIncidentPrealarm(IncidentPrealarmFireElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		return
			addChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentPrealarm));
	}

	/**
	Removes the given {@link IncidentPrealarmFireElem} from this element.
	
	@param		child	the child to remove
	@return		the result of removing the child from this child group
	*/
	public int removeFromIncidentPrealarm(IncidentPrealarmFireElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		return
			removeChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentPrealarm));
	}

	/**
	Adds the given {@link IncidentIsolRenovationElem} to this element.
	
	@param		child	the child to add
	@return		the result of adding the child to this child group
	*/
	public int addToIncidentRenovation(IncidentIsolRenovationElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		return
			addChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentRenovation));
	}

	/**
	Removes the given {@link IncidentIsolRenovationElem} from this element.
	
	@param		child	the child to remove
	@return		the result of removing the child from this child group
	*/
	public int removeFromIncidentRenovation(IncidentIsolRenovationElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		return
			removeChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentRenovation));
	}

	/**
	Adds the given {@link IncidentReplaceAndTestDeviceNonStationarySummaryElem} to this element.
	
	@param		child	the child to add
	@return		the result of adding the child to this child group
	*/
	public int
		addToIncidentReplaceAndTestDeviceNonStationary(
			IncidentReplaceAndTestDeviceNonStationarySummaryElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		return
			addChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentReplaceAndTestDeviceNonStationary));
	}

	/**
	Removes the given {@link IncidentReplaceAndTestDeviceNonStationarySummaryElem} from this element.
	
	@param		child	the child to remove
	@return		the result of removing the child from this child group
	*/
	public int
		removeFromIncidentReplaceAndTestDeviceNonStationary(
			IncidentReplaceAndTestDeviceNonStationarySummaryElem child)
		throws
			ClassCastException,
			IllegalArgumentException,
			NotInConfigurationModeException {
		return
			removeChild(child, elementTypeDescription().getChildGroupDescription(
				childGroup_incidentReplaceAndTestDeviceNonStationary));
	}

	/** 
	Loads the class with the given name.
	
	@param		className	the fully qualified class name
	@return		the loaded class
	@throws		NoClassDefFoundError	if the class cannot be found
	*/
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing base class is treated as a broken installation and raised as an error
			// rather than a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	RQInstallationTestBegin
	<br>RQInstallationTestEnd
	<br>RQOffAlarmEvaluation
	<br>RQRenovation
	<br>RQReplaceAndTestDeviceOffNonStationary
	<br>RQReplaceAndTestDeviceOnNonStationary
	*/
	public interface Commands
		extends
			DACTReportIncludeAlarmInterface.Commands,
			ExcludeFunctionInterface.Commands,
			ZoneFireElem.Commands {
		/**
		RQInstallationTestBegin
		*/
		Command RQINSTALLATIONTESTBEGIN = Command.RQINSTALLATIONTESTBEGIN;
		/**
		RQInstallationTestEnd
		*/
		Command RQINSTALLATIONTESTEND = Command.RQINSTALLATIONTESTEND;
		/**
		RQOffAlarmEvaluation
		*/
		Command RQOFFALARMEVALUATION = Command.RQOFFALARMEVALUATION;
		/**
		RQRenovation
		*/
		Command RQRENOVATION = Command.RQRENOVATION;
		Command RQREPLACEANDTESTDEVICEOFFNONSTATIONARY
			= Command.RQREPLACEANDTESTDEVICEOFFNONSTATIONARY;
		Command RQREPLACEANDTESTDEVICEONNONSTATIONARY
			= Command.RQREPLACEANDTESTDEVICEONNONSTATIONARY;
	}
}
