/*
 * Models a formula leaf that holds one reference named cause and declares no properties or child
 * groups of its own. Its static type description is built lazily by appending the cause reference
 * description to FormulaElem's reference list. This happens on the first construction or the first
 * call to elementTypeDescription(). The constructors allocate boolean, object and reference
 * storage before filling it from a map or a decoded buffer. getCause reads the single reference
 * stored at index reference_cause and casts it to EposObjectId.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class FormulaCauseElem extends FormulaElem {

	/**
	 * The boolean and object counts equal FormulaElem's because this class adds no properties;
	 * REFERENCES_COUNT sizes the reference list that holds the cause reference.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 1;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Index passed to getSingle on the reference list when reading the cause.
	 */
	protected static final int reference_cause = 0;

	/**
	 * One description per class, separate from FormulaElem's field of the same name; it stays null
	 * until createElementTypeDescription runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * The super call builds FormulaElem's description first, so that description exists before
	 * this class appends to its lists.
	 */
	protected FormulaCauseElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// make sure, type description is created when first object is initialized
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	// creates a non synchronized instance with default values set
	public FormulaCauseElem(Map propertiesAndReferences) throws QuickletException {

		// This calls the protected constructor rather than a public parent constructor, so only
		// this class's initArrays allocates the arrays.
		this(AbstractDsElement.dsElementInitializerObject);

		// Storage must exist before setFields runs, so the arrays are allocated and the booleans
		// reset to false first.
		initArrays();
		setFields(propertiesAndReferences);
	}

	// creates a synchronized instance, see setFields() methods
	public FormulaCauseElem(DecodeData buffer) throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		// The buffer is decoded only after the arrays exist, in the same order as the map
		// constructor.
		decode(buffer);
	}

	// creates a non synchronized instance
	public FormulaCauseElem() throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
	}

	/**
	 * The parent entries are copied first and the cause reference is appended after them, so the
	 * parent reference positions are unchanged. Example: with no parent references, the combined
	 * reference list has one entry, the cause at position 0.
	 */
	private static void createElementTypeDescription() {
		// own property description array
		final PropertyDescription[] propertyList = new PropertyDescription[] {};

		// own reference description array
		final ReferenceDescription[] referenceList = new ReferenceDescription[] {
			AbstractDsElement.elementServices.createReferenceDescription(
				"cause",
				FeatureCategory.CONFIG,
				"ReferenceableInterface",
				false,
				false,
				false,
				"PanelElem",
				"formulaCauses",
				true,
				false,
				1,
				1,
				false,
				0,
				3,
				AbstractDsElement.elementServices.getFeatureCodecReference())
		};

		// own childGroup description array
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

		// own command info description array
		final CommandInfo[] commandInfos = new CommandInfo[] {};

		// combine property list from FormulaElem
		final PropertyDescription[] fatherProperties = FormulaElem.elementTypeDescription().getPropertyList();
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// combine reference list from FormulaElem
		final ReferenceDescription[] fatherReferences = FormulaElem.elementTypeDescription().getReferenceList();
		// Parent count plus one own reference; the property and child group copies below add
		// nothing of their own because those own arrays are empty.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// combine child group list from FormulaElem
		final ChildGroupDescription[] fatherChildGroups = FormulaElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The result is cached in the static field and returned unchanged by both accessors from
		// then on.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"FormulaCauseElem",
			false,
			4);
	}

	// creates and initializes the arrays
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

		// Only a reference list is allocated here; no child group list is created, since this
		// class declares no child groups.
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// Resolves to FormulaElem's override, which resets hasBracket and inverted to false after
		// the superclass step.
		initDerivedPropertiesArrays();
	}

	/**
	 * Reads the field directly; the protected constructor has already built it for any existing
	 * instance.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static lookup for code with no instance; it builds the description on first use.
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

	public EposObjectId getCause() {
		// The cast assumes that the entry at reference_cause holds an EposObjectId.
		return (EposObjectId) featureArray.referenceList.getSingle(reference_cause);
	}

	/**
	 * Empty; it adds no commands beyond FormulaElem.Commands.
	 */
	public interface Commands extends FormulaElem.Commands {
	}
}
