/*
 * Describes the abstract SwitchFunctionElem element type, the base for switch function elements.
 * It declares no properties, references or child groups of its own, so its shared description
 * holds copies of FC20Element's lists plus the rqSetCustomerText command. The description is built
 * the first time it is needed and kept in a static field. Each public constructor first runs the
 * protected constructor to ensure that description exists, then sizes the feature arrays, and then
 * optionally fills them from a map or buffer. SwitchFunctionPmiElem builds its own description
 * from this one through elementTypeDescription().
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * The SwitchFunctionElem is a basic element for switch functions.<br>
 * <p>
 * The SwitchFunctionElem class should never be used directly but be inherited.
 * </p><br>
 */
public abstract class SwitchFunctionElem		extends FC20Element
{
	/**
	 * Sizes of the per-instance feature arrays. Their sum, 3 + 1 + 6 + 2 = 12, is also passed when
	 * the description is built.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 2;

	/**
	 * Type names reported by getSuperElements, starting with this class's own name.
	 */
	private static final String[] superElements = new String[] {
		"SwitchFunctionElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
	};

	/**
	 * Shared by all instances of this class, separate from the same-named field in subclasses. It
	 * stays null until first needed.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Creates the element and makes sure the type description exists.
	 * @param dsElementInitializerObject the initializer object
	 */
	protected SwitchFunctionElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// Only the first construction builds the description; afterwards the field is set and this
		// is skipped.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	public SwitchFunctionElem(Map propertiesAndReferences)
							throws QuickletException
	{
		// Runs the protected constructor first so the description exists, then sizes the arrays
		// before the map values are set.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructs the instance from the given byte buffer.
	 * @param buffer the byte buffer
	 */
	public SwitchFunctionElem(DecodeData buffer)
							throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		// Decoding runs only after initArrays has allocated this instance's feature arrays.
		decode(buffer);
	}

	public SwitchFunctionElem() throws QuickletException
	{
		// Creates an element with freshly sized arrays, without reading from a map or buffer.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Appends this class's own lists to FC20Element's and registers the merged result under the
	 * type name SwitchFunctionElem.
	 */
	private static void createElementTypeDescription()
	{
		final PropertyDescription[] propertyList= new PropertyDescription[] {
														};

		final ReferenceDescription[] referenceList= new ReferenceDescription[] {
														};

		// Empty, so this type adds no child groups and defines no group index constants; the
		// merged child group list is just a copy of FC20Element's.
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
						};

		// rqSetCustomerText is the only command listed for this type.
		final CommandInfo[] commandInfos = new CommandInfo[] {
						CommandPoolImpl.rqSetCustomerText,
						};

		//get the property list of the superclass
		final PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Parent entries go first and own entries after them; since the own lists are empty, each
		// merged array has exactly the parent's length and order.
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		//get the references list of the superclass
		final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		//get the child groups list of the superclass
		final ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The final argument is the total feature count, 3 + 1 + 6 + 2 = 12.
		elementTypeDescription =
				elementServices.createElementTypeDescription(
						newPropertyList,
						newReferenceList,
						newChildGroupList,
						commandInfos,
						Discipline.FIRE,
						ElementCategory.UNDEFINED,
						"SwitchFunctionElem",
						false,
						INT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT);
	}

	/**
	 * Initialize the arrays for featureArray / derived properties.
	 */
	private void initArrays()
	{
		// Allocates fresh arrays per instance, using the same constants that feed the count in the
		// type description.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the field without a null check, relying on the constructors having already built it.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Static, lazily building accessor. SwitchFunctionPmiElem calls it to get the parent lists it
	 * merges into its own description.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	return elementTypeDescription;
	}

	/**
	 * Returns a copy so callers cannot change the shared static array.
	 */
	public String[] getSuperElements()
	{
		final String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Adds no commands; SwitchFunctionPmiElem.Commands extends this interface.
	 */
	public interface Commands extends FC20Element.Commands
	{
	}

} // end of class: SwitchFunctionElem
