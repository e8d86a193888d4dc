/*
 * Builds one kind of output element whose type description starts from
 * ChannelLogOutputReleasingBaseElem. It overwrites the first inherited reference with a
 * physicalChannel reference and appends two child groups that each hold exactly one child. The
 * description is a static field built once, on the first call of the protected constructor or of
 * elementTypeDescription(), and every instance then returns it. Public constructors pass through
 * the protected one before calling initArrays, so storage always exists before setFields or decode
 * writes into it. Typed getters and add/remove methods reach the two appended groups through
 * indices 19 and 20.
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

public class ChannelLogOutputReleasingPAD5Elem extends ChannelLogOutputReleasingBaseElem {
	/**
	 * Per-instance array sizes for each primitive and object property kind, read only by
	 * initArrays.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 15;
	/**
	 * Child-group slots per instance; with 21 slots the highest index is 20, the last of the two
	 * groups added here.
	 */
	private static final int CHILD_GROUPS_COUNT = 21;
	/**
	 * Index of the incidentFaultDisabledDueToOvercurrent child group.
	 */
	protected static final int childGroup_incidentFaultDisabledDueToOvercurrent = 19;
	/**
	 * Index of the incidentFaultReleasingInvalidActivation child group.
	 */
	protected static final int childGroup_incidentFaultReleasingInvalidActivation = 20;
	/**
	 * A single reference slot, holding physicalChannel; the same count sizes the local reference
	 * array in createElementTypeDescription.
	 */
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Type names this element answers to, itself first; getSuperElements returns copies so this
	 * array keeps its contents.
	 */
	private static final String[] superElements = { "ChannelLogOutputReleasingPAD5Elem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface",
			"BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogOutputElem",
			"ChannelLogOutputReleasingBaseElem", "ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface",
			"ReferenceableInterface", "ReportControlEffectActivationInterface" };

	/**
	 * Built lazily and shared across instances; null until first needed.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Performs the superclass setup and creates the shared description if it is still missing.
	 * Arrays are not allocated here but by the public constructors afterwards.
	 */
	protected ChannelLogOutputReleasingPAD5Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

	}

	/**
	 * Allocation must come before setFields, since the values from the map are written into those
	 * arrays.
	 */
	public ChannelLogOutputReleasingPAD5Elem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Decodes the buffer only after initArrays, so each decoded value has a slot to land in.
	 */
	public ChannelLogOutputReleasingPAD5Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		decode(buffer);
	}

	/**
	 * Produces an element whose value arrays hold Java defaults: 0, false and null.
	 */
	public ChannelLogOutputReleasingPAD5Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();

	}

	/**
	 * Produces the shared description from the parent's. Properties are copied unchanged,
	 * reference index 0 is overwritten instead of growing the list, and the two new child groups
	 * are appended. Worked count: a parent with 2 references gives 2 + 1 - 1 = 2 references in the
	 * result.
	 */
	private static void createElementTypeDescription() {

		// Lists which parent reference indices are replaced; here only index 0, by
		// referenceList[0].
		int[] overwrittenReferenceIndexList = { 0 };

		// No new properties, so the merged property array is just a copy of the parent's.
		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("physicalChannel",
				FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem",
				"logicalChannel", true, false, 0, 1, true, 0, 35,
				AbstractDsElement.elementServices.getFeatureCodecReference());

		// The 19 here equals childGroup_incidentFaultDisabledDueToOvercurrent; dsElementClass is
		// looked up through classForName only while it is still null.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentFaultDisabledDueToOvercurrent", FeatureCategory.CONFIG, "IncidentFaultDisabledDueToOvercurrentElem",
				true, 1, 1, false, 19, 55,
				(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
						: dsElementClass),
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The 20 here equals childGroup_incidentFaultReleasingInvalidActivation, the index used by
		// its getter and its add/remove methods.
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentFaultReleasingInvalidActivation", FeatureCategory.CONFIG,
				"IncidentFaultReleasingInvalidActivationElem", true, 1, 1, false, 20, 56,
				(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
						: dsElementClass),
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Four commands from the shared pool make up this element type's command set.
		CommandInfo[] commandInfos = new CommandInfo[4];

		commandInfos[0] = CommandPoolImpl.rqOff;
		commandInfos[1] = CommandPoolImpl.rqOn;
		commandInfos[2] = CommandPoolImpl.rqRemoveDevice;
		commandInfos[3] = CommandPoolImpl.rqSetCustomerText;

		// Parent properties come first and keep their indices; the empty local list adds nothing
		// after them.
		PropertyDescription[] fatherProperties = ChannelLogOutputReleasingBaseElem.elementTypeDescription()
				.getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];

		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// copyFeatureList merges parent and new references with the overwrite list and target
		// size, and the toArray target is sized to match.
		ReferenceDescription[] fatherReferences = ChannelLogOutputReleasingBaseElem.elementTypeDescription()
				.getReferenceList();
		List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
				overwrittenReferenceIndexList,
				fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
				.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
						- overwrittenReferenceIndexList.length]);

		// Parent child groups keep their indices and the two new groups follow them.
		ChildGroupDescription[] fatherChildGroups = ChannelLogOutputReleasingBaseElem.elementTypeDescription()
				.getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];

		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Hands the merged lists, the commands, Discipline.FIRE, the OUTPUT_RELEASING category and
		// this type's name to the element services to create the shared description.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.OUTPUT_RELEASING, "ChannelLogOutputReleasingPAD5Elem", false, 59);
	}

	/**
	 * Gives each instance its own arrays; all guards hold for the current counts, so every value
	 * array is allocated. The child-group and reference lists come from createList, and
	 * initDerivedPropertiesArrays runs last.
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

		// 21 child-group slots and 1 reference slot, matching the constants above.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the shared static description; any constructed instance has already triggered its
	 * creation.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Lets callers and the add/remove methods get the description without an instance, building it
	 * on first call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	/**
	 * Copies the static array so callers cannot modify the shared names.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];

		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}

	/**
	 * Fetches the single child stored at index 19 and casts it; a child of any other class there
	 * causes ClassCastException.
	 */
	public IncidentFaultDisabledDueToOvercurrentElem getIncidentFaultDisabledDueToOvercurrent() {
		return (IncidentFaultDisabledDueToOvercurrentElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultDisabledDueToOvercurrent);
	}

	/**
	 * Same lookup for index 20, cast to IncidentFaultReleasingInvalidActivationElem.
	 */
	public IncidentFaultReleasingInvalidActivationElem getIncidentFaultReleasingInvalidActivation() {
		return (IncidentFaultReleasingInvalidActivationElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultReleasingInvalidActivation);
	}

	/**
	 * Delegates to the inherited addChild with the description of group 19, obtained from the
	 * static accessor; the declared exceptions pass through from it.
	 */
	public int addToIncidentFaultDisabledDueToOvercurrent(IncidentFaultDisabledDueToOvercurrentElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDisabledDueToOvercurrent));
	}

	/**
	 * Mirror of the add method: removeChild with the same group-19 description, returning its int
	 * result.
	 */
	public int removeFromIncidentFaultDisabledDueToOvercurrent(IncidentFaultDisabledDueToOvercurrentElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDisabledDueToOvercurrent));
	}

	/**
	 * Adds to group 20 through addChild and the group's description from elementTypeDescription().
	 */
	public int addToIncidentFaultReleasingInvalidActivation(IncidentFaultReleasingInvalidActivationElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultReleasingInvalidActivation));
	}

	/**
	 * Removes from group 20 through removeChild with that group's description.
	 */
	public int removeFromIncidentFaultReleasingInvalidActivation(IncidentFaultReleasingInvalidActivationElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultReleasingInvalidActivation));
	}

	/**
	 * Inherits the parent's Commands and declares nothing further.
	 */
	public interface Commands extends ChannelLogOutputReleasingBaseElem.Commands {
	}

	/**
	 * Cached Class object for DsElement, set by the first child-group description built.
	 */
	static Class dsElementClass;

	/**
	 * Resolves a class by name and rethrows a ClassNotFoundException as an unchecked
	 * NoClassDefFoundError with the same message, so the static builder declares no checked
	 * exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);

		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
