/*
 * Defines a fire-discipline cause group element that adds two child groups after those it inherits
 * from CauseGroupProtectionElem. The causes group holds CauseExtinguishingSectorMonitoringElem
 * children and the supervisedPositions group holds ChannelLogSupervisedPositionElem children. The
 * shared ElementTypeDescription is built lazily, by the first constructor call or by the static
 * accessor. Each public constructor allocates the feature arrays before filling them. The typed
 * getters read a group from featureArray.childGroupList by its index. The add and remove methods
 * pass the matching child group description, looked up by that same index, to the inherited
 * addChild and removeChild.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Cause Group for Sector Monitoring (Extinguishing).<br>
 * <br>Holds the causes and the supervised positions
 * &quot;supervisedPositions&quot; as child groups.
 */
public class CauseGroupExtinguishingSectorMonitoringElem extends CauseGroupProtectionElem
{
	/**
	 * These counts size each instance's feature arrays in initArrays; the child-group slots must
	 * cover the indices used below, so with CHILD_GROUPS_COUNT 4, indices 2 and 3 fit.
	 */
	private final static int INT_PROPERTIES_COUNT = 10;
	private final static int LONG_PROPERTIES_COUNT = 4;
	private final static int BOOLEAN_PROPERTIES_COUNT = 3;
	private final static int OBJECT_PROPERTIES_COUNT = 10;
	private final static int CHILD_GROUPS_COUNT = 4;
	/**
	 * Holds this type's own name followed by its ancestor types and interfaces in alphabetical
	 * order, 12 names in all; getSuperElements returns a copy of it.
	 */
	private final static String[] superElements = {"CauseGroupExtinguishingSectorMonitoringElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","CauseGroupElem","CauseGroupProtectionElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
	/**
	 * Shared by all instances; it stays null until createElementTypeDescription first runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Calls the parent constructor, then builds the shared description if it is still null; the
	 * feature arrays are left to the public constructors.
	 */
	protected CauseGroupExtinguishingSectorMonitoringElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * initArrays must come before setFields, which stores the map's values into the freshly sized
	 * arrays.
	 */
	public CauseGroupExtinguishingSectorMonitoringElem(Map propertiesAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Arrays are allocated first so that decode has slots to fill.
	 */
	public CauseGroupExtinguishingSectorMonitoringElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public CauseGroupExtinguishingSectorMonitoringElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Adds no properties and no references, only two child groups, which are appended after the
	 * parent's.
	 */
	private static void createElementTypeDescription()
	{
		final PropertyDescription[] propertyList = new PropertyDescription[0];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
		// The DsElement Class is looked up by name once and cached in dsElementClass; the call for
		// the second group reuses it.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("causes", FeatureCategory.CONFIG, "CauseExtinguishingSectorMonitoringElem", true, 0, 1, true, 2, 28, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("supervisedPositions", FeatureCategory.CONFIG, "ChannelLogSupervisedPositionElem", true, 0, 1, true, 3, 29, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Offers a single command, rqSetCustomerText.
		final CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
		// The property list is a plain copy of the parent's, since the local list is empty: parent
		// length + 0.
		final PropertyDescription[] fatherProperties = CauseGroupProtectionElem.elementTypeDescription().getPropertyList();
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		final ReferenceDescription[] fatherReferences = CauseGroupProtectionElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// Child groups are the parent's followed by causes and then supervisedPositions, giving
		// parent length + 2 entries.
		final ChildGroupDescription[] fatherChildGroups = CauseGroupProtectionElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Stores the merged description with discipline FIRE and category CAUSE_GROUP_OTHER, only
		// once every list has been built.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE, ElementCategory.CAUSE_GROUP_OTHER,
			"CauseGroupExtinguishingSectorMonitoringElem", false, 31);
	}

	/**
	 * Replaces the feature arrays with new ones of the sizes above and then sets up the
	 * derived-property arrays; earlier values are dropped.
	 */
	private void initArrays()
	{
		featureArray.intProperties				= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties				= new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties			= new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties			= new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList				= createList (CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * No null check is needed, because every instance has run the protected constructor, which
	 * builds the description.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Lets callers, including the add and remove methods below, get the description before any
	 * instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy, so the shared array can't be changed through the result.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Causes.<br>
	 * Index of the child group holding the causes of this cause group.
	 */
	protected static final int childGroup_causes = 2;

	/**
	 * Supervised Positions.<br>
	 */
	protected static final int childGroup_supervisedPositions = 3;

	/**
	 * Reads the children at index childGroup_causes; the zero-length array passed in gives the
	 * element type that the cast to CauseExtinguishingSectorMonitoringElem[] relies on.
	 */
	public CauseExtinguishingSectorMonitoringElem[] getCauses() {
		return (CauseExtinguishingSectorMonitoringElem[])featureArray.childGroupList.toArray(new CauseExtinguishingSectorMonitoringElem[0], childGroup_causes);
	}

	/**
	 * Works like getCauses, but for the supervisedPositions group at index 3.
	 */
	public ChannelLogSupervisedPositionElem[] getSupervisedPositions() {
		return (ChannelLogSupervisedPositionElem[])featureArray.childGroupList.toArray(new ChannelLogSupervisedPositionElem[0], childGroup_supervisedPositions);
	}

	/**
	 * Uses the static accessor rather than the field, then looks up the causes group description
	 * and hands it to addChild. addChild's int result and any of its declared exceptions pass
	 * through unchanged.
	 */
	public int addToCauses(CauseExtinguishingSectorMonitoringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
	}

	/**
	 * Mirrors addToCauses, but calls removeChild on the same causes group description.
	 */
	public int removeFromCauses(CauseExtinguishingSectorMonitoringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
	}

	/**
	 * Works like addToCauses, but with the supervisedPositions group description.
	 */
	public int addToSupervisedPositions(ChannelLogSupervisedPositionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_supervisedPositions));
	}

	/**
	 * Mirrors addToSupervisedPositions, but calls removeChild.
	 */
	public int removeFromSupervisedPositions(ChannelLogSupervisedPositionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_supervisedPositions));
	}

	/**
	 * Declares no commands beyond those of CauseGroupProtectionElem.Commands.
	 */
	public static interface Commands extends com.siemens.fsp.f20.mdgen.CauseGroupProtectionElem.Commands {

	}
	// lazily resolved Class of DsElement
	static Class dsElementClass;

	/**
	 * Converts the checked ClassNotFoundException into a NoClassDefFoundError with the same
	 * message, so the static description setup needs no checked-exception handling.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
