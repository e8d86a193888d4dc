/*
 * Describes the abstract SwitchElem element type, which adds one child group of switch function
 * elements on top of FC20Element. All instances share one ElementTypeDescription. It is built the
 * first time it is needed by appending this class's own lists to FC20Element's. Each public
 * constructor first runs the protected constructor, which makes sure that description exists. It
 * then sizes the per-instance feature arrays and, depending on the overload, fills them from a map
 * or a decode buffer. The child group accessors all locate the group through the index
 * childGroup_generalSwitchFunction.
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

/**
 * Kept abstract, so only subclasses are instantiated, but the public constructors below still run
 * for them.
 */
abstract public class SwitchElem		extends FC20Element
{
	/**
	 * Sizes of the per-instance feature arrays allocated in initArrays. Their sum, 3 + 1 + 6 + 3 =
	 * 13, is also passed as the last argument when the type description is built.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 3;
	/**
	 * Index of the generalSwitchFunction child group. The same value is given to
	 * createChildGroupDescription and used as the key by the getter and the add/remove methods, so
	 * all of them must stay in step. It is protected so subclasses can reach the group too.
	 */
	protected static final int childGroup_generalSwitchFunction = 2;

	/**
	 * Type names reported by getSuperElements, starting with this class's own name.
	 */
	private static final String superElements[] = new String[] {
		"SwitchElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
	};

	/**
	 * Shared by every instance of this class. It stays null until the first constructor or
	 * elementTypeDescription() call builds it, and is reused after that.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Creates the element and makes sure the type description exists.
	 * @param dsElementInitializerObject the initializer object
	 */
	protected SwitchElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// Only the first instance builds the description; later ones find the field already set
		// and skip this.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	public SwitchElem(Map propertiesAndReferences)
							throws QuickletException
	{
		// Runs the protected constructor first so the type description exists, then sizes the
		// feature arrays before any values are set from the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructs the instance from the given byte buffer.
	 * @param buffer the byte buffer
	 */
	public SwitchElem(DecodeData buffer)
							throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		// Decoding runs only after initArrays has sized the feature arrays for this instance.
		decode(buffer);
	}

	public SwitchElem() throws QuickletException
	{
		// Creates an element with freshly sized arrays, without reading from a map or buffer.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds this class's description by appending its own property, reference and child group
	 * lists to FC20Element's. It then passes the merged lists, the command list, the discipline,
	 * the category, the type name and the total feature count to elementServices.
	 */
	private static void createElementTypeDescription()
	{
		// No own properties or references are declared, so the merged property and reference
		// arrays are plain copies of the parent's.
		final PropertyDescription[] propertyList= new PropertyDescription[] {
														};

		final ReferenceDescription[] referenceList= new ReferenceDescription[] {
														};

		// The one own child group, declared with item type name SwitchFunctionElem and index
		// childGroup_generalSwitchFunction. The DsElement Class is looked up on first use and
		// cached in dsElementClass, so later builds reuse it.
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
					elementServices.createChildGroupDescription("generalSwitchFunction", FeatureCategory.CONFIG, "SwitchFunctionElem", true, 0, 1, true, childGroup_generalSwitchFunction, 11, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup()),
		};

		// rqSetCustomerText is the only command listed for this type.
		final CommandInfo[] commandInfos = new CommandInfo[] {
						CommandPoolImpl.rqSetCustomerText,
						};

		//get the property list of the superclass
		final PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Parent entries are copied first and own entries after them, so every position taken from
		// the parent list keeps its place in the merged array.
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
		// With n child groups from FC20Element, the merged array has n + 1 entries, and
		// generalSwitchFunction sits at position n.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The final argument is the total feature count, 3 + 1 + 6 + 3 = 13.
		elementTypeDescription =
				elementServices.createElementTypeDescription(
						newPropertyList,
						newReferenceList,
						newChildGroupList,
						commandInfos,
						Discipline.FIRE,
						ElementCategory.UNDEFINED,
						"SwitchElem",
						false,
						INT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT);
	}

	/**
	 * Initialize the arrays for featureArray / derived properties.
	 */
	private void initArrays()
	{
		// Each instance gets its own arrays, sized by the same constants that feed the count in
		// the type description.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the field directly without a null check. Every constructor has already built the
	 * description, so on any instance it is set.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Static accessor usable without an instance. It builds the description on first use, which
	 * the add and remove methods below rely on.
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
	 * Returns a fresh copy each time, so changes a caller makes to the result do not reach the
	 * shared static array.
	 */
	public String[] getSuperElements()
	{
		final String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public SwitchFunctionElem[] getGeneralSwitchFunction()
	{
		// Collects the children stored under the generalSwitchFunction index; the empty array
		// passed in fixes the element type of the returned array.
		return (SwitchFunctionElem[])featureArray.childGroupList.toArray(new SwitchFunctionElem[0], childGroup_generalSwitchFunction);
	}

	public int addToGeneralSwitchFunction(SwitchFunctionElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Looks up this group's description by the same index and hands it to the inherited
		// addChild together with the child.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_generalSwitchFunction));
	}

	public int removeFromGeneralSwitchFunction(SwitchFunctionElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Mirrors addToGeneralSwitchFunction, passing the same group description to removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_generalSwitchFunction));
	}

	/**
	 * Declares no commands of its own; it only extends FC20Element.Commands so this type has a
	 * Commands interface under its own name.
	 */
	public interface Commands extends FC20Element.Commands
	{
	}

	/**
	 * Caches the DsElement Class once it has been looked up during the description build.
	 */
	static Class dsElementClass;
	/**
	 * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError. This lets the
	 * lookup sit inside an array initializer without a throws clause.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

} // end of class: SwitchElem
