/*
 * Defines a waterflow zone element type in the configuration model by extending the fire zone
 * element with its own two alarm criteria, five channel child groups, two incident child groups
 * and a command list. All instances share one type description, built lazily on the first
 * constructor call or static accessor call. It merges the parent's properties, references and
 * child groups with this type's own entries. Every public constructor passes through the protected
 * initializer constructor, then sizes the feature arrays, and finally applies values from a map or
 * decode data when given. Typed accessors and add/remove methods reach the two incident groups by
 * fixed child group indices.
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
* ZoneWaterFlow  Element
*/
public class ZoneWaterflowElem extends ZoneFireElem implements
        ExcludeFunctionInterface,
        DACTReportIncludeAlarmInterface
{

	/**
	 * initArrays uses these counts to size each typed property array and the child group list; a
	 * child group count of 16 leaves room for indices 14 and 15 used below.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 8;
	private static final int BOOLEAN_PROPERTIES_COUNT = 9;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 21;
	private static final int CHILD_GROUPS_COUNT = 16;
	/**
	 * These indices equal the index argument (14 and 15) given to the 'incidentAlarm' and
	 * 'incidentInstallationTest' child group descriptions, so accessors and descriptions address
	 * the same slot.
	 */
	protected final static int childGroup_incidentAlarm = 14;
	protected final static int childGroup_incidentInstallationTest = 15;
	/**
	 * This type's own name comes first, followed by its interfaces and ancestor types in
	 * alphabetical order; getSuperElements hands out copies of this array.
	 */
	private static final String[] superElements =
	{
		"ZoneWaterflowElem",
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
		"ZoneInterface"
	};
	/**
	 * Shared by all instances and null until createElementTypeDescription first runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Filled on first use by the first child group description through classForName, then reused
	 * by the later descriptions in the same pass.
	 */
	static Class dsElementClass;
	/**
	 * The super constructor runs first, so the parent type is set up before this type's
	 * description is built if it is still missing.
	 */
	protected ZoneWaterflowElem(final DsElementInitializerObject initializerObject)
	{
		super(initializerObject);
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}
	/**
	* creates an instance and initializes parameters
	* @param dataAndReferences property values and references
	*/
	public ZoneWaterflowElem(final Map dataAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);

		// Storage sized for this type is allocated before any values from the map are applied.
		initArrays();
		setFields(dataAndReferences);
	}

	/**
	* creates an instance and initializes parameters
	* @param decodeData Data to decoded into instance
	*/
	public ZoneWaterflowElem(final DecodeData decodeData) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		decode(decodeData);
	}

	/**
	* creates an instance with default parameters
	*/
	public ZoneWaterflowElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
	}
	/**
	 * Own entries replace the parent's entries at the listed indices, and the remaining own
	 * entries are appended, so each merged size is parent + own - overwritten; with seven own
	 * child groups and five overwritten, the merged list has two more child groups than the
	 * parent's.
	 */
	private static void createElementTypeDescription()
	{

		// Both own properties are paired with parent slots 0 and 1, so the merged property list is
		// the same length as the parent's.
		final int[] overwrittenPropertyIndexList =
		{
			0,
			1,
		};
		final int[] overwrittenChildGroupIndexList =
		{
			0,
			1,
			2,
			3,
			4,
		};
		PropertyDescription[] propertyList = null;
		ReferenceDescription[] referenceList = null;
		ChildGroupDescription[] childGroupList = null;
		CommandInfo[] commandInfos = null;
		propertyList = new PropertyDescription[2];
		// With no own references, the merged reference list is just a copy of the parent's.
		referenceList = new ReferenceDescription[0];
		childGroupList = new ChildGroupDescription[7];
		// A RuntimeException while describing properties is logged and rethrown with a message
		// naming this type, so a bad description fails type setup instead of surfacing later.
		try
		{
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
					"criteriaAlarm", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 2, 2, 
					 true, 13, 48, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), new int[]{0, 1});
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
					"criteriaPrealarm", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 2, 2, 
					 true, 17, 49, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), new int[]{0, 0});
		}
		catch (final RuntimeException e)
		{
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{
					"ZoneWaterflowElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ZoneWaterflowElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// Positions 0–4 hold the channel groups that overwrite the parent's first five child
		// groups; the ternary resolves the DsElement class once and then reuses the cached field.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsAutomatic", FeatureCategory.CONFIG, "ChannelLogSensorDaAutomaticElem", true, 
				0, 0, 
				 true, 2, 64, dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsCollective", FeatureCategory.CONFIG, "ChannelLogSensorDaCollectiveBaseElem", true, 
				0, 1024, 
				 true, 3, 65, dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsDigital", FeatureCategory.CONFIG, "ChannelLogInputAlarmElem", true, 
				0, 1024, 
				 true, 4, 66, dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsGas", FeatureCategory.CONFIG, "ChannelLogSensorDaGasElem", true, 
				0, 0, 
				 true, 5, 67, dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
				"channelsManual", FeatureCategory.CONFIG, "ChannelLogSensorDaManualElem", true, 
				0, 0, 
				 true, 6, 68, dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Both incident groups take the bounds 1 and 1 and the flag false, unlike the channel
		// groups; their indices 14 and 15 match the childGroup_ constants.
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentAlarm", FeatureCategory.CONFIG, "IncidentAlarmFireWaterflowElem", true, 
				1, 1, 
				 false, 14, 69, dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentInstallationTest", FeatureCategory.CONFIG, "IncidentTestModeInstallElem", true, 
				1, 1, 
				 false, 15, 70, dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The supported commands include the installation test begin/end pair, for which the
		// nested Commands interface adds constants.
		commandInfos = new CommandInfo[]
		{
			CommandPoolImpl.rqActivate,
			CommandPoolImpl.rqDetectorTestBegin,
			CommandPoolImpl.rqDetectorTestEnd,
			CommandPoolImpl.rqGetActiveChannels,
			CommandPoolImpl.rqGetOffTime,
			CommandPoolImpl.rqInstallationTestBegin,
			CommandPoolImpl.rqInstallationTestEnd,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOffLimitedDuration,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqSetCustomerText,
			CommandPoolImpl.rqWalkTestBegin,
			CommandPoolImpl.rqWalkTestEnd,
		};
		PropertyDescription[] fatherProperties;
		List newPropertys;
		PropertyDescription[] newPropertyList;
		ReferenceDescription[] fatherReferences;
		ReferenceDescription[] newReferenceList;
		ChildGroupDescription[] fatherChildGroups;
		List newChildGroups;
		ChildGroupDescription[] newChildGroupList;

		// Each call on the parent's static accessor builds the parent's description first if it
		// does not exist yet.
		fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
		// The target size is passed in and reused for toArray, so the typed array is exactly
		// parent + own - overwritten long.
		newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.
				length +
				propertyList.length - overwrittenPropertyIndexList.length);
		newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length
				+
				propertyList.length - overwrittenPropertyIndexList.length]);
		fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
		newReferenceList = new ReferenceDescription[fatherReferences.length
				+
				referenceList.length];
		// Parent references are copied first, then this type's own ones after them.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
				referenceList.length);
		fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
		newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups,
				childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length +
				childGroupList.length - overwrittenChildGroupIndexList.length);
		newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.
				length +
				childGroupList.length - overwrittenChildGroupIndexList.length]);
		// The merged lists are wrapped into one description tagged with the fire discipline, the
		// zone category and this type's name.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, 
				ElementCategory.ZONE, "ZoneWaterflowElem", 
				false, 72);
	}
	/**
	 * Replaces the feature arrays with ones sized by this type's counts; derived property arrays
	 * are set up last, after the base arrays exist.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}
	/**
	* Returns an ElementTypeDescription of the current ElementType
	* @return An elementTypeDescription including all listed property and reference infos
	*/
	public ElementTypeDescription getElementTypeDescription()
	{

		// No null check is needed here, since every constructor path runs the protected
		// constructor, which builds the description.
		return elementTypeDescription;
	}
	/**
	* Returns the ElementTypeDescription of this ElementType
	* @return elementTypeDescription Object containing all details of this ElementType
	*/
	public static ElementTypeDescription elementTypeDescription()
	{
		// This lazy check lets callers such as the add/remove methods and subtypes get the
		// description without ever constructing an instance.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	* Returns a String array containing super elementtypes of this element type
	* @return String array containing the super elementtypes' names
	*/
	public String[] getSuperElements()
	{
		// Returns a fresh copy so callers cannot alter the shared static array.
		final String[] arrayToReturn = new String[superElements.length];

		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	/**
	* Returns the single child of the child group 'incidentAlarm'
	* @return the IncidentAlarmFireWaterflowElem child
	*/
	public IncidentAlarmFireWaterflowElem getIncidentAlarm()
	{
		// Reads the single child in slot 14 and casts it; the group's description has bounds 1 and
		// 1, matching the single-child access.
		return (IncidentAlarmFireWaterflowElem)featureArray.childGroupList.getSingle(ZoneWaterflowElem.childGroup_incidentAlarm);
	}
	/**
	* Returns the single child of the child group 'incidentInstallationTest'
	* @return the IncidentTestModeInstallElem child
	*/
	public IncidentTestModeInstallElem getIncidentInstallationTest()
	{
		return (IncidentTestModeInstallElem)featureArray.childGroupList.getSingle(
				ZoneWaterflowElem.childGroup_incidentInstallationTest);
	}
	/**
	* Adds a child element to the child group 'incidentAlarm'.
	*/
	public int addToIncidentAlarm(final IncidentAlarmFireWaterflowElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{

		// The group description is looked up through the static accessor, so the add works with
		// the same index 14 that getIncidentAlarm reads; the int result comes straight from
		// addChild.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
	}
	/**
	* Removes a child element from the child group 'incidentAlarm'.
	*/
	public int removeFromIncidentAlarm(final IncidentAlarmFireWaterflowElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{

		// Uses the same slot 14 description as the add, so add and remove act on the same group.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
	}
	/**
	* Adds a child element to the child group 'incidentInstallationTest'.
	*/
	public int addToIncidentInstallationTest(final IncidentTestModeInstallElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{

		// Slot 15 matches getIncidentInstallationTest and the 'incidentInstallationTest'
		// description.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
	}
	/**
	* Removes a child element from the child group 'incidentInstallationTest'.
	*/
	public int removeFromIncidentInstallationTest(final IncidentTestModeInstallElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{

		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
	}
	/** Nested Interface for command constants<br>
	 *  Derived from: <br>com.siemens.fsp.f20.mdgen.DACTReportIncludeAlarmInterface<br>com.siemens.fsp.f20.mdgen.ExcludeFunctionInterface<br>com.siemens.fsp.f20.mdgen.ZoneFireElem<br>
	*/
	public interface Commands extends DACTReportIncludeAlarmInterface.Commands,
	ExcludeFunctionInterface.Commands,
	ZoneFireElem.Commands
	{
		/** Command constant for command 'rqInstallationTestBegin' 	*/
		public static final Command RQINSTALLATIONTESTBEGIN = Command.RQINSTALLATIONTESTBEGIN;
		/** Command constant for command 'rqInstallationTestEnd' 	*/
		public static final Command RQINSTALLATIONTESTEND = Command.RQINSTALLATIONTESTEND;
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError so it can be called
	 * inline inside expressions that cannot handle checked exceptions.
	 */
	static Class classForName(final String className) 
	{
		try 
		{
			return Class.forName(className);
		} 
		catch(final ClassNotFoundException e) 
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
