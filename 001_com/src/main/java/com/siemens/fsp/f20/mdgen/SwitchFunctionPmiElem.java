/*
 * Describes SwitchFunctionPmiElem, a concrete switch function type with two child groups:
 * switchKeys, holding KeyPushSwitchElem items, and switchLeds, holding LedSwitchElem items. Its
 * shared type description is built on first need from SwitchFunctionElem's description, which is
 * itself built from FC20Element's, so the inherited entries always come before the two new groups.
 * The constructors follow the same order as the parent: ensure the description exists, size the
 * feature arrays, then optionally fill them from a map or buffer. The getters and add/remove
 * methods locate each group through the index constants childGroup_switchKeys and
 * childGroup_switchLeds.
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
 * A SwitchFunctionPmiElem is a switch function with a push key and switch LEDs.<br>
 */
public class SwitchFunctionPmiElem		extends SwitchFunctionElem
{
	/**
	 * Sizes of the per-instance feature arrays. Their sum, 3 + 1 + 6 + 4 = 14, is also passed when
	 * the description is built.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 4;
	/**
	 * Indexes of the two own child groups. Each is used in createChildGroupDescription and again
	 * in the matching getter and add/remove methods, so all of them must agree.
	 */
	protected static final int childGroup_switchKeys = 2;
	protected static final int childGroup_switchLeds = 3;

	/**
	 * Type names reported by getSuperElements. Unlike the parent's list, this one also names
	 * SwitchFunctionElem.
	 */
	private static final String[] superElements = new String[] {
		"SwitchFunctionPmiElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
		"SwitchFunctionElem",
	};

	/**
	 * Static description for this class only; it hides the parent's field of the same name, so
	 * each class keeps its own merged description.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Creates the element and makes sure the type description exists.
	 * @param dsElementInitializerObject the initializer object
	 */
	protected SwitchFunctionPmiElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// The parent constructor has already ensured SwitchFunctionElem's description exists; this
		// builds the subclass's own description if it is still missing.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	public SwitchFunctionPmiElem(Map propertiesAndReferences)
							throws QuickletException
	{
		// Ensures the description exists, sizes the arrays, then fills the fields from the map, in
		// that order.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructs the instance from the given byte buffer.
	 * @param buffer the byte buffer
	 */
	public SwitchFunctionPmiElem(DecodeData buffer)
							throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		// Decoding runs only after initArrays has allocated this instance's feature arrays.
		decode(buffer);
	}

	public SwitchFunctionPmiElem() throws QuickletException
	{
		// Creates an element with freshly sized arrays, without reading from a map or buffer.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Merges onto SwitchFunctionElem.elementTypeDescription() rather than FC20Element's. Because
	 * that parent adds nothing itself, the result is FC20Element's entries followed by the two
	 * groups declared here.
	 */
	private static void createElementTypeDescription()
	{
		final PropertyDescription[] propertyList= new PropertyDescription[] {
														};

		final ReferenceDescription[] referenceList= new ReferenceDescription[] {
														};

		// The two groups differ in name, item type name, index and numeric arguments. Both share
		// the DsElement Class, cached in this class's own dsElementClass field after the first
		// lookup.
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
					elementServices.createChildGroupDescription("switchKeys", FeatureCategory.CONFIG, "KeyPushSwitchElem", true, 1, 1, false, childGroup_switchKeys, 11, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup()),
					elementServices.createChildGroupDescription("switchLeds", FeatureCategory.CONFIG, "LedSwitchElem", true, 2, 2, true, childGroup_switchLeds, 12, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup()),
		};

		// rqSetCustomerText is the only command listed for this type.
		final CommandInfo[] commandInfos = new CommandInfo[] {
						CommandPoolImpl.rqSetCustomerText,
						};

		//get the property list of the superclass
		final PropertyDescription[] fatherProperties = SwitchFunctionElem.elementTypeDescription().getPropertyList();
		// Parent entries are copied first and own entries after them, so positions taken from the
		// parent lists keep their place.
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		//get the references list of the superclass
		final ReferenceDescription[] fatherReferences = SwitchFunctionElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		//get the child groups list of the superclass
		final ChildGroupDescription[] fatherChildGroups = SwitchFunctionElem.elementTypeDescription().getChildGroupList();
		// With n child groups from the parent, the merged array has n + 2 entries: switchKeys at
		// position n and switchLeds at position n + 1.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The final argument is the total feature count, 3 + 1 + 6 + 4 = 14.
		elementTypeDescription =
				elementServices.createElementTypeDescription(
						newPropertyList,
						newReferenceList,
						newChildGroupList,
						commandInfos,
						Discipline.FIRE,
						ElementCategory.UNDEFINED,
						"SwitchFunctionPmiElem",
						false,
						INT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT);
  }

	/**
	 * Initialize the arrays for featureArray / derived properties.
	 */
	private void initArrays()
	{
		// Replaces any arrays set by the parent constructor chain with ones sized for this class.
		// The child group list is created with 4 slots, the same count used in the description.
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
	 * Static accessor that builds the description on first use; the add and remove methods fetch
	 * group descriptions through it.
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

	public KeyPushSwitchElem getSwitchKeys()
	{
		// Reads the key group with getSingle instead of toArray, so it yields one
		// KeyPushSwitchElem rather than an array.
		return (KeyPushSwitchElem)featureArray.childGroupList.getSingle(childGroup_switchKeys);
	}

	public LedSwitchElem[] getSwitchLeds()
	{
		// Collects the LED group's children into a typed array; the empty array passed in fixes
		// the element type of the result.
		return (LedSwitchElem[])featureArray.childGroupList.toArray(new LedSwitchElem[0], childGroup_switchLeds);
	}

	public int addToSwitchKeys(KeyPushSwitchElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Passes the child and the switchKeys group description, looked up by its index, to the
		// inherited addChild.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchKeys));
	}

	public int removeFromSwitchKeys(KeyPushSwitchElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Mirrors addToSwitchKeys, passing the same group description to removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchKeys));
	}

	public int addToSwitchLeds(LedSwitchElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Same as addToSwitchKeys but targets the switchLeds group through its own index.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchLeds));
	}

	public int removeFromSwitchLeds(LedSwitchElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Mirrors addToSwitchLeds, passing the same group description to removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchLeds));
	}

	/**
	 * Declares no commands of its own; it only extends SwitchFunctionElem.Commands under this
	 * type's name.
	 */
	public interface Commands extends SwitchFunctionElem.Commands
	{
	}

	/**
	 * Caches the DsElement Class after the first lookup, for this class's child group
	 * descriptions.
	 */
	static Class dsElementClass;
	/**
	 * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError so the lookup
	 * can sit inside the array initializer.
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

} // end of class: SwitchFunctionPmiElem
