package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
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
 * AType: ConfigProtectionTerminalBlockElem
 */
public abstract class ConfigProtectionTerminalBlockElem extends FC20Element {

	/** Numbers of int attributes of the object:. */
	private static final int INT_PROPERTIES_COUNT = 3;

	/** Numbers of long attributes of the object:. */
	private static final int LONG_PROPERTIES_COUNT = 1;

	/** Numbers of object attributes of the object:. */
	private static final int OBJECT_PROPERTIES_COUNT = 6;

	/** Numbers of child groups of the object:. */
	private static final int CHILD_GROUPS_COUNT = 3;

	/** The index of the child group 'hmiSize'. */
	protected static final int childGroup_hmiSize = 2;

	/** Identifier definitions of all commands of the object. */
	public static interface Commands extends FC20Element.Commands {
	}

	/** String array containing the hierarchie of the object. */
	private static final String[] superElements = { "ConfigProtectionTerminalBlockElem", "ApplicationObjectInterface",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

	/** The type description of this object. */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Instance constructor 1 of class ConfigProtectionTerminalBlockElem: constructor for GAs.
	 * 
	 * @param dsElementInitializerObject
	 *            The dsElementInitializerObject of the new created instance.
	 */
	protected ConfigProtectionTerminalBlockElem(final DsElementInitializerObject dsElementInitializerObject) {
		// The FC20Element description must exist first, because this class merges its lists into
		// its own.
		super(dsElementInitializerObject);

		// The description is built once on first construction and shared by all instances; the
		// check is not synchronized.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Instance constructor 2 of class ConfigProtectionTerminalBlockElem.
	 * 
	 * @param propertiesAndReferences
	 *            The property values as key value pairs of the attributes and references of the object.
	 * 
	 * @throws QuickletException
	 *             if the fields cannot be set from the given values.
	 */
	@SuppressWarnings("unchecked" /* disable unchecked warning, because we know we are using key/value pairs */)
	public ConfigProtectionTerminalBlockElem(final Map propertiesAndReferences) throws QuickletException {

		// The argument is the inherited static initializer object shared by every public
		// constructor.
		this(dsElementInitializerObject);
		// The arrays must exist before setFields writes into them.
		initArrays();
		setFields(propertiesAndReferences);

	}

	/**
	 * Instance constructor 3 of class ConfigProtectionTerminalBlockElem.
	 * 
	 * @param buffer
	 *            The Decodebuffer which contains the instance information of the object.
	 * 
	 * @throws QuickletException
	 *             if the decode process fails.
	 */
	public ConfigProtectionTerminalBlockElem(final DecodeData buffer) throws QuickletException {

		this(dsElementInitializerObject);
		// The arrays must exist before decode fills them.
		initArrays();
		decode(buffer);
	}

	/**
	 * Instance constructor 4 of class ConfigProtectionTerminalBlockElem.
	 * 
	 * @throws QuickletException
	 *             The QuickletException.
	 */
	public ConfigProtectionTerminalBlockElem() throws QuickletException {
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

		// Indices of inherited properties overridden by this class
		final int[] overwrittenPropertyIndexList = new int[] { 0 };

		// Definition of new properties
		final PropertyDescription[] propertyList = new PropertyDescription[1];
		// Definition of new reference
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Definition of new child group
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		// Failures while creating the description are logged and rethrown as a RuntimeException
		// that carries the formatted message, because this runs during static type setup.
		try {
			// This "address" property replaces inherited property index 0 instead of being
			// appended, so the property count stays the same as the parent's.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
					"address",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,
					true,
					1,
					1,
					false,
					0,
					9,
					Integer.TYPE,
					AbstractDsElement.elementServices.getFeatureCodecInt(),
					null);
		} catch (final RuntimeException e) {
			// Runtime error => building new error message and throwing again
			final String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ConfigProtectionTerminalBlockElem" },
					e);
			// The error is logged before it is thrown, so the message is recorded even if the
			// caller swallows the exception.
			log.logp(Level.ERROR, "ConfigProtectionTerminalBlockElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// category protection terminal block
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"hmiSize",
				FeatureCategory.CONFIG,
				"ConfigProtectionTerminalBlockSizeElem",
				true,
				0,
				4,
				true,
				childGroup_hmiSize,
				12,
				DsElement.class,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// definition of the command set
		final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText, };

		// Get the property descriptions from the super class
		final PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();

		// Concatenate the copied property features with the new
		// property feature list
		final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);

		// Size is parent count plus one new property minus one overridden, so it equals the
		// parent's property count.
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length]);

		// Get the reference descriptions from the super class
		final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();

		// Concatenate the inherited reference features with the new reference feature list
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		// No references are added here, so the merged list is a plain copy of the parent's
		// references.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Get the child group descriptions from the super class
		final ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();

		// Concatenate the inherited child group features with the new child group feature list
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		// hmiSize is appended after the parent's child groups; childGroup_hmiSize = 2 assumes the
		// parent has exactly two groups, giving three in total as CHILD_GROUPS_COUNT says.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Subclasses read this description through elementTypeDescription() and override hmiSize
		// at index 0 of their own new lists.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.PROTECTION_TERMINAL_BLOCK, "ConfigProtectionTerminalBlockElem", false,
				14);

	}

	/**
	 * Initialize the instance arrays.
	 */
	private void initArrays() {
		// The array sizes must match the merged type description, since features are stored by
		// index.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// This runs after allocation because the override writes into intProperties.
		initDerivedPropertiesArrays();
	}

	/**
	 * Init the derived values of this class.
	 */
	@Override
	protected void initDerivedPropertiesArrays() { // NOPMD

		// The parent's derived values are set first, so this class's value at index 0 can
		// overwrite any inherited default.
		super.initDerivedPropertiesArrays();

		// This sets int property slot 0, which corresponds to the overriding "address" property,
		// to 1 by default.
		featureArray.intProperties[0] = 1;

	}

	/**
	 * The getter method for the object type description.
	 * 
	 * @return the elementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This returns the static field as is; it is null if no constructor or static accessor has
		// run yet.
		return elementTypeDescription;
	}

	/**
	 * This static function allows to get the ElementTypeDescription of the ConfigProtectionTerminalBlockElem object without the need of a instance.
	 * 
	 * @return The ElementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// This builds the description lazily for callers that have no instance.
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
		// A copy is returned so callers cannot change the shared static array.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}

	/**
	 * @return the hmiSize
	 */
	public ConfigProtectionTerminalBlockSizeElem[] getHmiSize() {
		// This selects the children of child group index 2 only, typed as size elements.
		return (ConfigProtectionTerminalBlockSizeElem[]) featureArray.childGroupList.toArray(
				new ConfigProtectionTerminalBlockSizeElem[0], childGroup_hmiSize);
	}

	/**
	 * Add a child to the hmiSize child group.
	 * 
	 * @param child
	 *            The child to add.
	 * @return errorCode indicating success or failure
	 * @throws ClassCastException
	 *             is thrown if the type of the child is not compatible with the child group.
	 * @throws IllegalArgumentException
	 *             is thrown if the child is not valid for the child group.
	 * @throws NotInConfigurationModeException
	 *             is thrown if the object is not in configuration operating mode.
	 */
	public int addToHmiSize(final ConfigProtectionTerminalBlockSizeElem child) throws ClassCastException, // NOPMD
			IllegalArgumentException, NotInConfigurationModeException {
		// The static accessor is used so that the limits come from this class's description of
		// hmiSize, which allows 0 to 4 children; addChild decides the error code.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hmiSize));
	}

	/**
	 * Remove a child from the hmiSize child group.
	 * 
	 * @param child
	 *            The child that has to be removed.
	 * 
	 * @return errorCode indicating success or failure
	 * @throws ClassCastException
	 *             is thrown if the type of the child is not compatible with the child group.
	 * @throws IllegalArgumentException
	 *             is thrown if the child is not valid for the child group.
	 * @throws NotInConfigurationModeException
	 *             is thrown if the object is not in configuration operating mode.
	 */
	public int removeFromHmiSize(final ConfigProtectionTerminalBlockSizeElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		// The same child group description is used as for adding, so removal is checked against
		// the same group rules.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hmiSize));
	}

}
