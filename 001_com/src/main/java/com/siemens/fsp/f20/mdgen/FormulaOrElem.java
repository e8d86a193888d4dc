/*
 * Represents a formula node whose operands are FormulaElem children kept in one child group; it
 * declares no properties or references of its own. A static ElementTypeDescription is built lazily
 * by appending the operands group description to FormulaElem's description lists, on the first
 * construction or static lookup. Each public constructor runs the protected constructor, allocates
 * the feature arrays, and then optionally fills them from a map or a decoded buffer. All operand
 * operations address the child group at index childGroup_operands.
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

public class FormulaOrElem extends FormulaElem {

	/**
	 * These sizes repeat FormulaElem's counts because no properties are added here; the boolean
	 * slots hold hasBracket and inverted.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 1;
	private static final int CHILD_GROUPS_COUNT = 1;

	/**
	 * Shared by getOperands, addToOperands and removeFromOperands, so all three address the same
	 * group.
	 */
	protected static final int childGroup_operands = 0;

	/**
	 * A per-class static, separate from FormulaElem's field of the same name; it stays null until
	 * the first build.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * The parent description is built by the super call, before this class copies from it.
	 */
	protected FormulaOrElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// make sure, type description is created when first object is initialized
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	// creates a non synchronized instance with default values set
	public FormulaOrElem(Map propertiesAndReferences) throws QuickletException {

		// This calls the protected constructor rather than a public FormulaElem one, so this
		// class's initArrays alone allocates the storage.
		this(AbstractDsElement.dsElementInitializerObject);

		// The arrays must exist before setFields writes into them; allocating them also resets
		// both booleans to false.
		initArrays();
		setFields(propertiesAndReferences);
	}

	// creates a synchronized instance, see setFields() methods
	public FormulaOrElem(DecodeData buffer) throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

		// Allocation comes before decoding, as in the map constructor.
		initArrays();
		decode(buffer);
	}

	// creates a non synchronized instance
	public FormulaOrElem() throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
	}

	/**
	 * The parent arrays are copied first and the operands group is appended last, so the parent
	 * positions stay fixed. Example: with one parent child group, operands would sit at position 1
	 * of the combined list.
	 */
	private static void createElementTypeDescription() {
		// own property description array
		final PropertyDescription[] propertyList = new PropertyDescription[] {};

		// own reference description array
		final ReferenceDescription[] referenceList = new ReferenceDescription[] {};

		// own childGroup description array
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
			AbstractDsElement.elementServices.createChildGroupDescription(
				"operands",
				FeatureCategory.CONFIG,
				"FormulaElem",
				true,
				2,
				1024,
				true,
				0,
				3,
				dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
				AbstractDsElement.elementServices.getFeatureCodecChildGroup())
		};

		// own command info description array
		final CommandInfo[] commandInfos = new CommandInfo[] {};

		// combine property list from FormulaElem
		final PropertyDescription[] fatherProperties = FormulaElem.elementTypeDescription().getPropertyList();
		// Parent count plus zero own properties, so this copies the parent's properties unchanged.
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// combine reference list from FormulaElem
		final ReferenceDescription[] fatherReferences = FormulaElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// combine child group list from FormulaElem
		final ChildGroupDescription[] fatherChildGroups = FormulaElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Cached in the static field and returned by both accessors from then on.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"FormulaOrElem",
			false,
			4);
	}

	// creates and initializes the arrays
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

		// A child group list is allocated here because this class declares the operands group.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// Dispatches to FormulaElem's override, which resets both booleans to false.
		initDerivedPropertiesArrays();
	}

	/**
	 * No null check is needed; the protected constructor built the description before this
	 * instance existed.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static lookup for callers without an instance; it builds the description on first call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	public boolean isShareable() {
		return false;
	}

	public FormulaElem[] getOperands() {
		// Returns the operands group's children as a FormulaElem array.
		return (FormulaElem[]) featureArray.childGroupList.toArray(new FormulaElem[0], childGroup_operands);
	}

	public int addToOperands(FormulaElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// The static accessor builds the description if it is missing; addChild receives the
		// operands group description and its int result is passed back.
		final ChildGroupDescription cgd = elementTypeDescription().getChildGroupDescription(childGroup_operands);
		return addChild(child, cgd);
	}

	public int removeFromOperands(FormulaElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Mirrors addToOperands, but passes the group description to removeChild.
		final ChildGroupDescription cgd = elementTypeDescription().getChildGroupDescription(childGroup_operands);
		return removeChild(child, cgd);
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Converts the checked exception into an unchecked NoClassDefFoundError so the call
			// can sit inside the description arguments.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Assigned inside the operands group arguments on the first description build and reused
	 * afterwards.
	 */
	static Class dsElementClass;

	/**
	 * Empty; it only extends FormulaElem.Commands.
	 */
	public interface Commands extends FormulaElem.Commands {
	}
}
