package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

/**
 * EType: ConfigProtectionTerminalBlockCompartmentalisationElem
 */
public class ConfigProtectionTerminalBlockCompartmentalisationElem extends ConfigProtectionTerminalBlockUsedElem {

	/** Numbers of int attributes of the object:. */
	private static final int INT_PROPERTIES_COUNT = 3;

	/** Numbers of long attributes of the object:. */
	private static final int LONG_PROPERTIES_COUNT = 1;

	/** Numbers of object attributes of the object:. */
	private static final int OBJECT_PROPERTIES_COUNT = 6;

	/** Numbers of child groups of the object:. */
	private static final int CHILD_GROUPS_COUNT = 3;

	/** Numbers of references of the object:. */
	private static final int REFERENCES_COUNT = 1;

	/** Identifier definitions of all commands of the object. */
	public static interface Commands extends ConfigProtectionTerminalBlockUsedElem.Commands {
	}

	/** String array containing the hierarchie of the object. */
	private static final String[] superElements = { "ConfigProtectionTerminalBlockCompartmentalisationElem",
			"ApplicationObjectInterface", "ConfigProtectionTerminalBlockElem", "ConfigProtectionTerminalBlockUsedElem",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

	/** The type description of this object. */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Instance constructor 1 of class ConfigProtectionTerminalBlockCompartmentalisationElem: constructor for GAs.
	 * 
	 * @param dsElementInitializerObject
	 *            The dsElementInitializerObject of the new created instance.
	 */
	protected ConfigProtectionTerminalBlockCompartmentalisationElem(
			final DsElementInitializerObject dsElementInitializerObject) {
		// The superclass constructor runs first, so the parent type descriptions already exist
		// before this class builds its own from them.
		super(dsElementInitializerObject);

		// The description is shared by every instance, so only the first construction builds it;
		// the check is not synchronized, so two first constructions running at once may each build
		// one.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Instance constructor 2 of class ConfigProtectionTerminalBlockCompartmentalisationElem.
	 * 
	 * @param propertiesAndReferences
	 *            The property values as key value pairs of the attributes and references of the object.
	 * 
	 * @throws QuickletException
	 *             if the fields cannot be set from the given values.
	 */
	@SuppressWarnings("unchecked" /* disable unchecked warning, because we know we are using key/value pairs */)
	public ConfigProtectionTerminalBlockCompartmentalisationElem(final Map propertiesAndReferences)
			throws QuickletException {

		// The argument is the inherited static dsElementInitializerObject, not a parameter, so
		// every public constructor goes through the same shared initializer.
		this(dsElementInitializerObject);
		// The feature arrays must exist before setFields writes into them, so this call cannot
		// move below it.
		initArrays();
		setFields(propertiesAndReferences);

	}

	/**
	 * Instance constructor 3 of class ConfigProtectionTerminalBlockCompartmentalisationElem.
	 * 
	 * @param buffer
	 *            The Decodebuffer which contains the instance information of the object.
	 * 
	 * @throws QuickletException
	 *             if the decode process fails.
	 */
	public ConfigProtectionTerminalBlockCompartmentalisationElem(final DecodeData buffer) throws QuickletException {

		this(dsElementInitializerObject);
		// Decoding fills the arrays created here, so they must be allocated first.
		initArrays();
		decode(buffer);
	}

	/**
	 * Instance constructor 4 of class ConfigProtectionTerminalBlockCompartmentalisationElem.
	 * 
	 * @throws QuickletException
	 *             The QuickletException.
	 */
	public ConfigProtectionTerminalBlockCompartmentalisationElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Create the element type description.
	 */
	private static void createElementTypeDescription() { // NOPMD

		// initializing of this elements of class EType elementTypeDescription
		// dynamic by the super class:
		// number of attributes
		// number of references
		// child group:
		// number of child groups

		// Indices of inherited features overridden by this class
		final int[] overwrittenReferenceIndexList = new int[] { 0 };
		// Index 0 of the new child group list replaces the inherited hmiSize entry rather than
		// adding a fourth group, so the total stays at the parent's count.
		final int[] overwrittenChildGroupIndexList = new int[] { 0 };

		// Definition of new properties
		final PropertyDescription[] propertyList = new PropertyDescription[0];
		// Definition of new reference
		final ReferenceDescription[] referenceList = new ReferenceDescription[1];
		// Definition of new child group
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		// category protection terminal block
		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
				"protectionControl",
				FeatureCategory.CONFIG,
				"ControlProtectionElem",
				false,
				false,
				false,
				"SiteElem",
				"protectionTerminal",
				true,
				false,
				0,
				1,
				true,
				0,
				10,
				AbstractDsElement.elementServices.getFeatureCodecReference());

		// category protection terminal block
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"hmiSize",
				FeatureCategory.CONFIG,
				"ConfigProtectionTerminalBlockSizeElem",
				true,
				1,
				1,
				true,
				ConfigProtectionTerminalBlockElem.childGroup_hmiSize,
				14,
				DsElement.class,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// definition of the command set
		final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText, };

		// Get the property descriptions from the super class
		final PropertyDescription[] fatherProperties = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription()
				.getPropertyList();

		// Concatenate the property features to one array
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		// No new properties are added here, so the merged property list is just a copy of the
		// parent's list.
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// Get the reference descriptions from the super class
		final ReferenceDescription[] fatherReferences = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription()
				.getReferenceList();

		// Concatenate the copied reference features with the new reference feature list
		final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
				overwrittenReferenceIndexList, fatherReferences.length + referenceList.length
						- overwrittenReferenceIndexList.length);

		// The array size is parent count plus new count minus overridden count; with one
		// overriding reference this equals the parent's reference count.
		final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
				.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
						- overwrittenReferenceIndexList.length]);

		// Get the child group descriptions from the super class
		final ChildGroupDescription[] fatherChildGroups = ConfigProtectionTerminalBlockUsedElem
				.elementTypeDescription().getChildGroupList();

		// Concatenate the copied child group features with the new
		// child group feature list
		final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList,
				overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length
						- overwrittenChildGroupIndexList.length);

		// The hmiSize override here allows exactly one child, as both the minimum and the maximum
		// passed above are 1, against the parent's range of 0 to 4.
		final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
				.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
						- overwrittenChildGroupIndexList.length]);

		// The trailing 17 differs from the 14 used by the parent type description, and the same
		// value is repeated in the sibling type.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.PROTECTION_TERMINAL_BLOCK, "ConfigProtectionTerminalBlockCompartmentalisationElem",
				false, 17);

	}

	/**
	 * Initialize the instance arrays.
	 */
	private void initArrays() {
		// These sizes must match the counts of the merged type description, since features are
		// stored in these arrays by index.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// This call comes after the arrays exist because the override sets values inside
		// intProperties.
		initDerivedPropertiesArrays();
	}

	/**
	 * The getter method for the object type description.
	 * 
	 * @return the elementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This returns the static field directly and does not build it, so it relies on a
		// constructor having already run.
		return elementTypeDescription;
	}

	/**
	 * This static function allows to get the ElementTypeDescription of the ConfigProtectionTerminalBlockCompartmentalisationElem object without the need of a instance.
	 * 
	 * @return The ElementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Static access may come before any instance exists, so the description is built on demand
		// here.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Return the array of super elements.
	 * 
	 * @return a copy of the superElements
	 */
	public String[] getSuperElements() {
		// A copy is returned so callers cannot change the shared static hierarchy array.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}

}
