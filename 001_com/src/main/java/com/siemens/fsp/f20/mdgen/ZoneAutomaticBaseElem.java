/*
 * Describes and holds the configuration data of an automatic fire zone element type. A class-wide
 * ElementTypeDescription is built once, on first need, by merging the inherited ZoneFireElem
 * property, reference and child-group lists with four local properties and eight local child
 * groups. Each instance keeps its values in typed arrays inside featureArray. Every public
 * constructor runs the protected constructor, which builds the description while it is still null;
 * it then sizes the arrays and fills them from a map or a decode buffer. Setters, getters and
 * child-group methods use fixed indices into those arrays and into the merged description lists.
 */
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
 * Abstract, so its fields and methods are only reached through subclass instances, whose
 * constructors chain to the ones here.
 */
public abstract class ZoneAutomaticBaseElem extends ZoneFireElem implements ExcludeFunctionInterface {

	/**
	 * Sizes of the per-instance typed arrays allocated in initArrays; each count covers the whole
	 * array, not only the entries added here.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 8;
	private static final int BOOLEAN_PROPERTIES_COUNT = 11;
	/**
	 * The two local booleans take the last two boolean slots, 9 and 10, so slots 0 to 8 remain for
	 * the parent's booleans.
	 */
	protected static final int BOOLEAN_isLatching = BOOLEAN_PROPERTIES_COUNT - 2;
	protected static final int BOOLEAN_useZoneDependency = BOOLEAN_PROPERTIES_COUNT - 1;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 21;
	private static final int CHILD_GROUPS_COUNT = 18;

	/**
	 * The four local single-child groups take the last four child-group slots, 14 to 17. The same
	 * index reads featureArray.childGroupList and is also passed to getChildGroupDescription on
	 * the merged description.
	 */
	protected static final int childGroup_incidentInstallationTest = CHILD_GROUPS_COUNT - 4;
	protected static final int childGroup_incidentOffAlarmEvaluation = CHILD_GROUPS_COUNT - 3;
	protected static final int childGroup_incidentRenovation = CHILD_GROUPS_COUNT - 2;
	protected static final int childGroup_incidentReplaceAndTestDeviceNonStationary = CHILD_GROUPS_COUNT - 1;

	/**
	 * The type's own name comes first, followed by the other names in alphabetical order.
	 */
	private static final String[] superElements = {
		"ZoneAutomaticBaseElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement",
		"ExcludeFunctionInterface",
		"FC20Element",
		"ReferenceableInterface",
		"ZoneElem",
		"ZoneFireElem",
		"ZoneInterface"
	};

	/**
	 * Shared by all instances and filled by the protected constructor or by
	 * elementTypeDescription(). It stays null if the build throws, so the next caller tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Cached result of loadClass for DsElement. The first child-group description loads it and the
	 * other seven reuse it.
	 */
	static Class dsElementClass;

	/**
	 * Every public constructor chains here, so the shared description exists before arrays are
	 * filled or a buffer is decoded. The null check limits the build to the first construction
	 * instead of repeating it per instance.
	 */
	protected ZoneAutomaticBaseElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public ZoneAutomaticBaseElem(Map propertiesAndReferences) throws QuickletException { 
		// initArrays runs before setFields, so the typed arrays exist before the map's values are
		// applied.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, except the values come from the decode buffer.
	 */
	public ZoneAutomaticBaseElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer); 
	}

	/**
	 * Leaves each slot at its Java default or at the value set by initDerivedPropertiesArrays.
	 */
	public ZoneAutomaticBaseElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the merged description in three ways. Properties and child groups go through
	 * copyFeatureList with a list of local entries that replace inherited ones, references are
	 * simply concatenated, and the command list is given whole.
	 */
	private static void createElementTypeDescription() {

		// Indices into the local lists whose entries count as replacing inherited ones, so they
		// add nothing to the merged length. These are the two criteria properties and the four
		// channel groups.
		int[] overwrittenPropertyIndexList = { 0, 1 };
		int[] overwrittenChildGroupIndexList = { 0, 1, 2, 3 };
		PropertyDescription[] propertyList = new PropertyDescription[4];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[8];


		// A RuntimeException from any of the four property descriptions is logged and rethrown
		// with a built message, and elementTypeDescription stays null.
		try {
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
					"criteriaAlarm", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 2, 2, true, 13, 48,
					int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), new int[] { 0, 1 });
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
					"criteriaPrealarm", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 2, 2, true, 17, 49,
					int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), new int[] { 1, 0 });
			// The 9 here and the 10 in the next description equal BOOLEAN_isLatching and
			// BOOLEAN_useZoneDependency.
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
					"isLatching", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 9, 50,
					boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
					"useZoneDependency", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 51,
					boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
		} catch (RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ZoneAutomaticBaseElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "ZoneAutomaticBaseElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// The conditional loads DsElement only when dsElementClass is still null and otherwise
		// passes the cached Class.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsCollective", FeatureCategory.CONFIG, "ChannelLogSensorDaCollectiveBaseElem", true, 0, 1024, true, 3, 66,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsDigital", FeatureCategory.CONFIG, "ChannelLogInputAlarmElem", true, 0, 1024, true, 4, 67,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsGas", FeatureCategory.CONFIG, "ChannelLogSensorDaGasElem", true, 0, 0, true, 5, 68,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsManual", FeatureCategory.CONFIG, "ChannelLogSensorDaManualElem", true, 0, 0, true, 6, 69,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The 14 to 17 passed for the four incident groups equal the childGroup_ constants that
		// the getters and add/remove methods use.
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentInstallationTest", FeatureCategory.CONFIG, "IncidentTestModeInstallElem", true, 1, 1, false, 14, 70,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentOffAlarmEvaluation", FeatureCategory.CONFIG, "IncidentIsolAlarmEvaluationElem", true, 1, 1, false, 15, 71,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentRenovation", FeatureCategory.CONFIG, "IncidentIsolRenovationElem", true, 1, 1, false, 16, 72,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentReplaceAndTestDeviceNonStationary", FeatureCategory.CONFIG, "IncidentReplaceAndTestDeviceNonStationarySummaryElem", true, 1, 1, false, 17, 73,
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Seventeen command infos are listed. Unlike properties and child groups, they pass
		// through no copyFeatureList step here.
		CommandInfo[] commandInfos = { CommandPoolImpl.rqActivate, CommandPoolImpl.rqDetectorTestBegin,
				CommandPoolImpl.rqDetectorTestEnd, CommandPoolImpl.rqGetActiveChannels, CommandPoolImpl.rqGetOffTime,
				CommandPoolImpl.rqInstallationTestBegin, CommandPoolImpl.rqInstallationTestEnd, CommandPoolImpl.rqOff,
				CommandPoolImpl.rqOffAlarmEvaluation, CommandPoolImpl.rqOffLimitedDuration, CommandPoolImpl.rqOn,
				CommandPoolImpl.rqRenovation, CommandPoolImpl.rqReplaceAndTestDeviceOffNonStationary,
				CommandPoolImpl.rqReplaceAndTestDeviceOnNonStationary, CommandPoolImpl.rqSetCustomerText,
				CommandPoolImpl.rqWalkTestBegin, CommandPoolImpl.rqWalkTestEnd };

		// Merged length is father + local − overwritten. With N inherited properties this gives N
		// + 4 − 2 = N + 2 entries.
		PropertyDescription[] fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
				propertyList,
				overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		// The target array has the same computed size, so toArray fills and returns it when the
		// list holds exactly that many entries.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length]);
				
		// References have no overrides. The father's entries come first, then the local ones, and
		// with an empty local list the result is a copy of the father's list.
		ReferenceDescription[] fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = 
			new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Same rule as for properties: M + 8 − 4 = M + 4 groups. With 14 inherited groups this
		// gives 18, which equals CHILD_GROUPS_COUNT.
		ChildGroupDescription[] fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
		List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups,
				childGroupList,
				overwrittenChildGroupIndexList,
				fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);

		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
				.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
						- overwrittenChildGroupIndexList.length]);

		// The field is assigned only at the end, so a failure anywhere earlier leaves it null for
		// the next attempt.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.ZONE,
				"ZoneAutomaticBaseElem",
				false,
				75);
	}

	/**
	 * Allocates every typed array at this class's sizes, then calls the overridable hook. In a
	 * subclass instance the subclass's version runs, and its defaults land in arrays that are
	 * already sized.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	//this method is overwritten in the derived class to initialize the arrays of a derived class correctly
	protected void initDerivedPropertiesArrays() {
		// super runs first, so the parent's slots get their defaults before the two local booleans
		// are set to false.
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_isLatching] = false;
		featureArray.booleanProperties[BOOLEAN_useZoneDependency] = false;
	}


	/**
	 * Delivers the element type description.
	 * 
	 * @return the element type description
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Creates the type description if it does not exist yet and returns it.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Static access point, also used by the add/remove methods. It builds the description if
		// no instance has done so yet.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		// Returns a copy, so a caller that edits the result cannot change the shared superElements
		// array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public boolean getIsLatching() {
		return featureArray.booleanProperties[BOOLEAN_isLatching];
	}

	public boolean getUseZoneDependency() {
		return featureArray.booleanProperties[BOOLEAN_useZoneDependency];
	}

	public final boolean setIsLatching(boolean value) {
		// Locks the instance, so the compare, write, persist and notify steps run as one step
		// against other code synchronized on it.
		synchronized (this) {
			// An unchanged value returns true without persisting or notifying watchers.
			if (value != featureArray.booleanProperties[BOOLEAN_isLatching]) {
				featureArray.booleanProperties[BOOLEAN_isLatching] = value;
				// Passes the description at position 48 of the merged property list together with
				// that index. A false result is returned without calling notifyElementWatches,
				// while the array slot already holds the new value.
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
	 * Same pattern as setIsLatching, but uses position and index 49 of the merged property list.
	 */
	public final boolean setUseZoneDependency(boolean value) {
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_useZoneDependency]) {
				featureArray.booleanProperties[BOOLEAN_useZoneDependency] = value;
				if (!storePersistentValue(
						getElementTypeDescription().getPropertyList()[49],
						49)) {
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
	 * getSingle reads the child at slot 14. The cast throws ClassCastException if that slot holds
	 * another type.
	 */
	public IncidentTestModeInstallElem getIncidentInstallationTest(){ 
		return (IncidentTestModeInstallElem)  featureArray.childGroupList.getSingle(childGroup_incidentInstallationTest);
	}

	/**
	 * Same as the installation-test getter, for slot 15.
	 */
	public IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation(){ 
		return (IncidentIsolAlarmEvaluationElem)  featureArray.childGroupList.getSingle(childGroup_incidentOffAlarmEvaluation);
	}

	/**
	 * Same pattern for slot 16.
	 */
	public IncidentIsolRenovationElem getIncidentRenovation(){ 
		return (IncidentIsolRenovationElem)  featureArray.childGroupList.getSingle(childGroup_incidentRenovation);
	}

	/**
	 * Same pattern for slot 17.
	 */
	public IncidentReplaceAndTestDeviceNonStationarySummaryElem getIncidentReplaceAndTestDeviceNonStationary(){ 
		return (IncidentReplaceAndTestDeviceNonStationarySummaryElem)  featureArray.childGroupList.getSingle(childGroup_incidentReplaceAndTestDeviceNonStationary);
	}

	public int addToIncidentInstallationTest( IncidentTestModeInstallElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Goes through elementTypeDescription() rather than the field, so the description is built
		// here if needed. The int result and the declared exceptions come from addChild.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
	}

	public int removeFromIncidentInstallationTest( IncidentTestModeInstallElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirror of the add method: same group description, handed to removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
	}

	public int addToIncidentOffAlarmEvaluation( IncidentIsolAlarmEvaluationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adds to slot 15 in the same way as addToIncidentInstallationTest.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
	}

	public int removeFromIncidentOffAlarmEvaluation( IncidentIsolAlarmEvaluationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removes from slot 15 through removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
	}

	public int addToIncidentRenovation( IncidentIsolRenovationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adds to slot 16 through addChild.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRenovation));
	}

	public int removeFromIncidentRenovation( IncidentIsolRenovationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removes from slot 16 through removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRenovation));
	}

	public int addToIncidentReplaceAndTestDeviceNonStationary( IncidentReplaceAndTestDeviceNonStationarySummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adds to slot 17 through addChild.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceNonStationary));
	}

	public int removeFromIncidentReplaceAndTestDeviceNonStationary( IncidentReplaceAndTestDeviceNonStationarySummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removes from slot 17 through removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceNonStationary));
	}

	/**
	 * Rethrows the checked ClassNotFoundException as NoClassDefFoundError, so it can sit inside
	 * expressions without a throws clause. Being an Error, it is not caught by the
	 * RuntimeException handler in createElementTypeDescription.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Combines the command constants of both parent command interfaces and adds six aliases of
	 * Command values. These cover the installation test, alarm evaluation, renovation and the two
	 * non-stationary device replacement requests.
	 */
	public interface Commands extends ExcludeFunctionInterface.Commands,ZoneFireElem.Commands{
		Command RQINSTALLATIONTESTBEGIN = Command.RQINSTALLATIONTESTBEGIN;
		Command RQINSTALLATIONTESTEND = Command.RQINSTALLATIONTESTEND;
		Command RQOFFALARMEVALUATION = Command.RQOFFALARMEVALUATION;
		Command RQRENOVATION = Command.RQRENOVATION;
		Command RQREPLACEANDTESTDEVICEOFFNONSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFNONSTATIONARY;
		Command RQREPLACEANDTESTDEVICEONNONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONNONSTATIONARY;
	}	
}
