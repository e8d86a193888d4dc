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
 * EType: ConfigProtectionTerminalBlockERPElem
 */
public class ConfigProtectionTerminalBlockERPElem extends ConfigProtectionTerminalBlockUsedElem {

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
	private static final String[] superElements = { "ConfigProtectionTerminalBlockERPElem",
			"ApplicationObjectInterface", "ConfigProtectionTerminalBlockElem", "ConfigProtectionTerminalBlockUsedElem",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

	/** The type description of this object. */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Instance constructor 1 of class ConfigProtectionTerminalBlockERPElem: constructor for GAs.
	 * 
	 * @param dsElementInitializerObject
	 *            The dsElementInitializerObject of the new created instance.
	 */
	protected ConfigProtectionTerminalBlockERPElem(final DsElementInitializerObject dsElementInitializerObject) {
		// The superclass constructor runs first, so the parent type descriptions already exist
		// before this class builds its own from them.
		super(dsElementInitializerObject);

		// The description is shared by all instances and built once, on first construction; the
		// check is not synchronized.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Instance constructor 2 of class ConfigProtectionTerminalBlockERPElem.
	 * 
	 * @param propertiesAndReferences
	 *            The property values as key value pairs of the attributes and references of the object.
	 * 
	 * @throws QuickletException
	 *             if the fields cannot be set from the given values.
	 */
	@SuppressWarnings("unchecked" /* disable unchecked warning, because we know we are using key/value pairs */)
	public ConfigProtectionTerminalBlockERPElem(final Map propertiesAndReferences) throws QuickletException {

		// The argument is the inherited static dsElementInitializerObject, shared by every public
		// constructor.
		this(dsElementInitializerObject);
		// The arrays must be allocated before setFields fills them.
		initArrays();
		setFields(propertiesAndReferences);

	}

	/**
	 * Instance constructor 3 of class ConfigProtectionTerminalBlockERPElem.
	 * 
	 * @param buffer
	 *            The Decodebuffer which contains the instance information of the object.
	 * 
	 * @throws QuickletException
	 *             if the decode process fails.
	 */
	public ConfigProtectionTerminalBlockERPElem(final DecodeData buffer) throws QuickletException {

		this(dsElementInitializerObject);
		// Decoding writes into the arrays created here, so they must be allocated first.
		initArrays();
		decode(buffer);
	}

	/**
	 * Instance constructor 4 of class ConfigProtectionTerminalBlockERPElem.
	 * 
	 * @throws QuickletException
	 *             The QuickletException.
	 */
	public ConfigProtectionTerminalBlockERPElem() throws QuickletException {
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
		// Index 0 of the new child group list overrides the inherited hmiSize entry, keeping the
		// group count unchanged.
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
				4,
				4,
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
		// No new properties are defined, so the merged list equals the parent's list.
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// Get the reference descriptions from the super class
		final ReferenceDescription[] fatherReferences = ConfigProtectionTerminalBlockUsedElem.elementTypeDescription()
				.getReferenceList();

		// Concatenate the copied reference features with the new reference feature list
		final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
				overwrittenReferenceIndexList, fatherReferences.length + referenceList.length
						- overwrittenReferenceIndexList.length);

		// Size is parent count plus one new reference minus one overridden, so it equals the
		// parent's reference count.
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

		// Here hmiSize requires exactly four children, as both the minimum and the maximum are 4;
		// the compartmentalisation type requires exactly one.
		final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
				.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
						- overwrittenChildGroupIndexList.length]);

		// This is the same category and the same trailing 17 as the sibling type; only the type
		// name differs.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.PROTECTION_TERMINAL_BLOCK, "ConfigProtectionTerminalBlockERPElem", false,
				17);

	}

	/**
	 * Initialize the instance arrays.
	 */
	private void initArrays() {
		// The array sizes must match the merged type description, since features are addressed by
		// index.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// This runs last because the derived-value override writes into intProperties.
		initDerivedPropertiesArrays();
	}

	/**
	 * The getter method for the object type description.
	 * 
	 * @return the elementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This returns the static field without building it, so it relies on prior construction.
		return elementTypeDescription;
	}

	/**
	 * This static function allows to get the ElementTypeDescription of the ConfigProtectionTerminalBlockERPElem object without the need of a instance.
	 * 
	 * @return The ElementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// This builds the description on demand for static callers that have no instance yet.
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
		// A defensive copy is returned so the shared static array stays unchanged.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}

}
