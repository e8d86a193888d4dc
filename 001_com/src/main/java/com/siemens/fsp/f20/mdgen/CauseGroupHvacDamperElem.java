/*
 * Describes a damper-type HVAC cause group element and reads, writes and changes its "causes" and
 * "inputs" child groups. One static type description is shared by all instances and built lazily
 * from the parent's description with the two child groups appended. Each public constructor chains
 * to the protected one so the description exists, then sizes the feature arrays, and only then
 * fills them from a map or a decoded buffer. The add, remove and get methods locate a child group
 * by a fixed index that must match its position in that merged description.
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

public class CauseGroupHvacDamperElem extends CauseGroupHvacElem {
	private static final int INT_PROPERTIES_COUNT = 5;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 4;

	/**
	 * These indexes must equal the index values passed when the groups are described below. They
	 * also rely on the inherited child groups filling positions 0 and 1 before the two appended
	 * here.
	 */
	protected static final int childGroup_causes = 2;
	protected static final int childGroup_inputs = 3;

	private static final String[] superElements = new String[]{
		"CauseGroupHvacDamperElem",
		"ApplicationObjectInterface",
		"BACnetBinaryValueEventInterface",
		"BACnetBinaryValueInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetStructuredViewInterface",
		"CauseGroupHvacElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};

	/**
	 * Built once on first need by either the constructor or elementTypeDescription(), then reused
	 * by every instance.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	protected CauseGroupHvacDamperElem(DsElementInitializerObject initializerObj) {
		super(initializerObj);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * initArrays must run before setFields so the arrays that receive the values already exist.
	 */
	public CauseGroupHvacDamperElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor: arrays are sized before decode reads the buffer into
	 * them.
	 */
	public CauseGroupHvacDamperElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public CauseGroupHvacDamperElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Merges the parent's property, reference and child group lists with this type's own lists
	 * into new arrays, parent entries first. This type adds no properties or references, so those
	 * merged arrays hold only the parent's entries.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
		// Besides the group name, category and allowed element type name, the 2 given here matches
		// childGroup_causes.
		childGroupList[0] = elementServices.createChildGroupDescription(
			"causes",
			FeatureCategory.CONFIG,
			"CauseIncidentElem",
			true,
			0,
			100,
			true,
			2,
			23,
			class$("com.siemens.fsp.epos.ds.DsElement"),
			elementServices.getFeatureCodecChildGroup());
		// The 3 given here matches childGroup_inputs.
		childGroupList[1] = elementServices.createChildGroupDescription(
			"inputs",
			FeatureCategory.CONFIG,
			"ChannelLogInputHvacElem",
			true,
			0,
			100,
			true,
			3,
			24,
			class$("com.siemens.fsp.epos.ds.DsElement"),
			elementServices.getFeatureCodecChildGroup());

		CommandInfo[] commandInfos = new CommandInfo[]{	CommandPoolImpl.rqSetCustomerText };

		PropertyDescription[] fatherProperties = CauseGroupHvacElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = CauseGroupHvacElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0,  newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = CauseGroupHvacElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0,  newChildGroupList, 0, fatherChildGroups.length);
		// Own groups go after the parent's, so for example with two inherited groups "causes"
		// lands at index 2 and "inputs" at 3.
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList, newReferenceList, newChildGroupList, commandInfos,
			Discipline.FIRE, ElementCategory.CAUSE_GROUP_HVAC, "CauseGroupHvacDamperElem", false, 26);
	}

	/**
	 * Fixed sizes per value kind, with four child group slots for the two inherited groups plus
	 * the two added here.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy so callers cannot alter the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Passes a typed empty array so the result is a CauseIncidentElem[] and the cast holds.
	 */
	public CauseIncidentElem[] getCauses() {
		return (CauseIncidentElem[])featureArray.childGroupList.toArray(new CauseIncidentElem[0], childGroup_causes);
	}

	public ChannelLogInputHvacElem[] getInputs() {
		return (ChannelLogInputHvacElem[])featureArray.childGroupList.toArray(new ChannelLogInputHvacElem[0], childGroup_inputs);
	}

	/**
	 * Uses the static accessor so the description is built if still missing, then adds the child
	 * to the group at the causes index. The result and any exceptions come from addChild.
	 */
	public int addToCauses(CauseIncidentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
	}

	public int removeFromCauses(CauseIncidentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
	}

	public int addToInputs(ChannelLogInputHvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
	}

	public int removeFromInputs(ChannelLogInputHvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
	}

	public interface Commands extends CauseGroupHvacElem.Commands {
	}

	/**
	 * Rethrows a missing class as NoClassDefFoundError, an unchecked error, so the description
	 * builder need not declare a checked exception.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
