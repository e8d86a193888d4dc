/*
 * Models a formula node that holds its operands as a group of FormulaElem children and declares no
 * properties or references of its own. One static ElementTypeDescription is built lazily, on the
 * first construction or the first call to elementTypeDescription(), by appending the operands
 * child group to FormulaElem's description lists. Each public constructor first runs the protected
 * constructor, then allocates the feature arrays, then fills them from a map or from a decoded
 * buffer, or leaves the defaults. Operand reads, adds and removals all work on the child group at
 * index childGroup_operands.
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

public class FormulaAndElem extends FormulaElem {

	/**
	 * These sizes equal FormulaElem's counts because this class adds no properties; the two
	 * booleans are the slots FormulaElem reads at BOOLEAN_hasBracket (0) and BOOLEAN_inverted (1).
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 1;
	private static final int CHILD_GROUPS_COUNT = 1;

	/**
	 * Used both for the toArray call and for getChildGroupDescription, so reads, adds and removals
	 * all target the same group.
	 */
	protected static final int childGroup_operands = 0;

	/**
	 * Shared by all instances of this class and separate from the same-named fields in FormulaElem
	 * and its other subclasses; it stays null until createElementTypeDescription first runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * The super call runs FormulaElem's protected constructor, which builds the parent description
	 * first, so the parent lists exist before this class copies them.
	 */
	protected FormulaAndElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// make sure, type description is created when first object is initialized
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	// creates a non synchronized instance with default values set
	public FormulaAndElem(Map propertiesAndReferences) throws QuickletException {

		// This delegates to the protected constructor rather than a public FormulaElem
		// constructor, so FormulaElem's initArrays never runs and this class's initArrays must
		// allocate every array itself.
		this(AbstractDsElement.dsElementInitializerObject);

		// The arrays are allocated before setFields runs, so the values it writes go into arrays
		// of this class's sizes, with both booleans already reset to false.
		initArrays();
		setFields(propertiesAndReferences);
	}

	// creates a synchronized instance, see setFields() methods
	public FormulaAndElem(DecodeData buffer) throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		// Same order as the map constructor: allocate first, then fill from the buffer.
		decode(buffer);
	}

	// creates a non synchronized instance
	public FormulaAndElem() throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

		// Leaves both booleans at the false defaults set through initDerivedPropertiesArrays.
		initArrays();
	}

	/**
	 * The parent's property, reference and child group arrays are copied first and this class's
	 * entries are appended after them, so parent positions stay the same in the combined lists.
	 * Example: if the parent has no child groups, operands ends up at position 0.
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
		// The length is the parent count plus the own count; the own property list is empty, so
		// this is a plain copy of the parent's properties.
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

		// Stored in the static field, so every later elementTypeDescription() call and every
		// instance's getElementTypeDescription() returns this same object.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"FormulaAndElem",
			false,
			4);
	}

	// creates and initializes the arrays
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

		// Only the subclasses with operands allocate a child group list; FormulaElem's initArrays
		// does not.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// Resolves to FormulaElem's override, which runs its superclass step and then sets
		// hasBracket and inverted to false.
		initDerivedPropertiesArrays();
	}

	/**
	 * Reads the field without a null check; it is already set because the protected constructor
	 * builds it before any instance exists.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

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
		// Returns the children held in the operands group as a FormulaElem array.
		return (FormulaElem[]) featureArray.childGroupList.toArray(new FormulaElem[0], childGroup_operands);
	}

	public int addToOperands(FormulaElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Goes through the static accessor so the description is built if it is missing, then
		// hands the operands group description to addChild and returns that call's int result.
		final ChildGroupDescription cgd = elementTypeDescription().getChildGroupDescription(childGroup_operands);
		return addChild(child, cgd);
	}

	public int removeFromOperands(FormulaElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		final ChildGroupDescription cgd = elementTypeDescription().getChildGroupDescription(childGroup_operands);
		return removeChild(child, cgd);
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Wraps the checked ClassNotFoundException in a NoClassDefFoundError, which is
			// unchecked, so the description code can call this inline without a throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Set by the conditional assignment inside the operands group arguments the first time the
	 * description is built, and reused on any later build.
	 */
	static Class dsElementClass;

	/**
	 * An empty extension, so the Commands interfaces follow the class hierarchy.
	 */
	public interface Commands extends FormulaElem.Commands {
	}
}
