/*
 * Builds one kind of output element by taking the type description of
 * ChannelLogOutputReleasingBaseElem, replacing its physicalChannel reference and adding two
 * single-child groups. A static ElementTypeDescription is assembled lazily, the first time a
 * constructor or elementTypeDescription() needs it, and is then returned for every instance. Each
 * public constructor chains to the protected one, which makes sure the description exists. It then
 * allocates the per-instance feature arrays in initArrays, and only after that fills them from a
 * map or a decode buffer. The typed child getters and add/remove methods reach the two new groups
 * through the fixed indices 19 and 20.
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

import java.util.List;
import java.util.Map;

public class ChannelLogOutputReleasingElem extends ChannelLogOutputReleasingBaseElem {
	/**
	 * Sizes of the per-type value arrays that initArrays allocates for every instance.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 15;
	/**
	 * Slot count for the child-group list: 21 covers indices 0 to 20, so the two groups declared
	 * below at 19 and 20 take the last two slots.
	 */
	private static final int CHILD_GROUPS_COUNT = 21;
	/**
	 * Index of the incidentFaultOvercurrent child group.
	 */
	protected static final int childGroup_incidentFaultOvercurrent = 19;
	/**
	 * Index of the incidentFaultPartiallyArmed child group.
	 */
	protected static final int childGroup_incidentFaultPartiallyArmed = 20;
	/**
	 * One reference slot, used both for each instance's reference list and to size the new
	 * reference array in createElementTypeDescription.
	 */
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Names of this type and the types it counts as; getSuperElements hands out copies of this
	 * array, never the array itself.
	 */
	private static final String[] superElements = { "ChannelLogOutputReleasingElem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface",
			"BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogOutputElem",
			"ChannelLogOutputReleasingBaseElem", "ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface",
			"ReferenceableInterface", "ReportControlEffectActivationInterface" };

	/**
	 * Shared by all instances; stays null until the first constructor or static accessor builds
	 * it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Runs the superclass setup and builds the shared description on first use. It allocates no
	 * arrays, so the public constructors follow it with initArrays.
	 */
	protected ChannelLogOutputReleasingElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

	}

	/**
	 * setFields runs only after initArrays, so the feature arrays it fills already exist.
	 */
	public ChannelLogOutputReleasingElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * As with the map constructor, decoding starts only once initArrays has allocated the storage.
	 */
	public ChannelLogOutputReleasingElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves the value arrays at Java defaults (0, false, null) with nothing set from outside.
	 */
	public ChannelLogOutputReleasingElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();

	}

	/**
	 * Merges the parent's description with this type's own features: properties unchanged,
	 * references with one overwritten, child groups with two appended. For example, a parent with
	 * 3 references gives 3 + 1 - 1 = 3 entries, the same length with index 0 replaced.
	 */
	private static void createElementTypeDescription() {

		// Index 0 of the parent's reference list is replaced by referenceList[0] rather than added
		// to.
		int[] overwrittenReferenceIndexList = { 0 };

		// This type adds no properties, so the merged property list ends up equal to the parent's.
		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("physicalChannel",
				FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem",
				"logicalChannel", true, false, 0, 1, true, 0, 35,
				AbstractDsElement.elementServices.getFeatureCodecReference());

		// The 19 here and the 20 below equal the two childGroup_ index constants used by the
		// accessors; dsElementClass is resolved through classForName on first use and reused
		// afterwards.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultOvercurrent",
				FeatureCategory.CONFIG, "IncidentFaultOvercurrentElem", true, 1, 1, false, 19, 55,
				(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
						: dsElementClass),
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultPartiallyArmed",
				FeatureCategory.CONFIG, "IncidentFaultPartiallyArmedElem", true, 1, 1, false, 20, 56,
				(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
						: dsElementClass),
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// The four commands this element type offers, taken from the shared command pool.
		CommandInfo[] commandInfos = new CommandInfo[4];

		commandInfos[0] = CommandPoolImpl.rqOff;
		commandInfos[1] = CommandPoolImpl.rqOn;
		commandInfos[2] = CommandPoolImpl.rqRemoveDevice;
		commandInfos[3] = CommandPoolImpl.rqSetCustomerText;

		// Parent properties are copied first, so each keeps the same position in the merged list.
		PropertyDescription[] fatherProperties = ChannelLogOutputReleasingBaseElem.elementTypeDescription()
				.getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];

		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ChannelLogOutputReleasingBaseElem.elementTypeDescription()
				.getReferenceList();
		// copyFeatureList receives the parent references, the new one, the overwritten indices and
		// the expected size; toArray is given an array of that same size.
		List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
				overwrittenReferenceIndexList,
				fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
				.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
						- overwrittenReferenceIndexList.length]);

		// Parent child groups keep their positions and the two new groups follow them.
		ChildGroupDescription[] fatherChildGroups = ChannelLogOutputReleasingBaseElem.elementTypeDescription()
				.getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];

		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Combines the merged lists, the command set, discipline, category and type name into the
		// shared description.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.OUTPUT_RELEASING, "ChannelLogOutputReleasingElem", false, 59);
	}

	/**
	 * Allocates fresh per-instance storage sized by the counts above; each guard is true for the
	 * current constants, so every array is created before initDerivedPropertiesArrays runs last.
	 */
	private void initArrays() {
		if (INT_PROPERTIES_COUNT > 0) {
			featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		}

		if (LONG_PROPERTIES_COUNT > 0) {
			featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		}

		if (BOOLEAN_PROPERTIES_COUNT > 0) {
			featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		}

		if (BYTE_PROPERTIES_COUNT > 0) {
			featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		}

		if (OBJECT_PROPERTIES_COUNT > 0) {
			featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		}

		// The child-group list gets 21 slots and the reference list 1.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the static description, already built because every constructor passes through the
	 * protected one.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static entry point that builds the description even when no instance exists yet; the add and
	 * remove methods reach the child-group descriptions through it.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	/**
	 * Returns a copy, so changes by a caller never reach the shared array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];

		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}

	/**
	 * Reads the single child stored at index 19 and casts it; a child of another class there would
	 * throw ClassCastException.
	 */
	public IncidentFaultOvercurrentElem getIncidentFaultOvercurrent() {
		return (IncidentFaultOvercurrentElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultOvercurrent);
	}

	public IncidentFaultPartiallyArmedElem getIncidentFaultPartiallyArmed() {
		return (IncidentFaultPartiallyArmedElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultPartiallyArmed);
	}

	/**
	 * Delegates to the inherited addChild with the group's description looked up at index 19,
	 * returning its int result; the declared exceptions pass through from that call.
	 */
	public int addToIncidentFaultOvercurrent(IncidentFaultOvercurrentElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOvercurrent));
	}

	public int removeFromIncidentFaultOvercurrent(IncidentFaultOvercurrentElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOvercurrent));
	}

	public int addToIncidentFaultPartiallyArmed(IncidentFaultPartiallyArmedElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPartiallyArmed));
	}

	public int removeFromIncidentFaultPartiallyArmed(IncidentFaultPartiallyArmedElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPartiallyArmed));
	}

	/**
	 * Adds no commands to those inherited from the parent's Commands.
	 */
	public interface Commands extends ChannelLogOutputReleasingBaseElem.Commands {
	}

	/**
	 * Cached Class object for DsElement, filled in by the first child-group description.
	 */
	static Class dsElementClass;

	/**
	 * Loads a class by name and turns a missing class into an unchecked NoClassDefFoundError
	 * carrying the same message, so the static builder need not declare a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);

		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
