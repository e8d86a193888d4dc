package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Element type with an enum property actionNameExtinguishing, an enum property userLevel and a
 * child group conditionalAccessLevel, all appended after the features inherited from FC20Element.
 */
public class KeyEffectActionExtinguishingElem extends FC20Element implements AccessLevelInterface {


	/** DsElement Constructor for all inherited classes. */
	protected KeyEffectActionExtinguishingElem(DsElementInitializerObject dsElementInitializerObject) {
		// The type description is shared by every instance and built lazily on first construction;
		// later instances reuse the cached static value.
		super(dsElementInitializerObject);
		if (ds_elementTypeDescription == null) {
			/* Create Element TypeDescription. */
			this.createElementTypeDescription();
		}
	}

	/**
	 * DsElement Constructor for deserialization of configured properties and references from a map.
	 */
	public KeyEffectActionExtinguishingElem(java.util.Map propertiesAndReferences) throws QuickletException {
		// Delegates to the protected constructor so the type description exists before the feature
		// arrays are sized and filled from the map.
		this(dsElementInitializerObject);
		// Arrays must be allocated before setFields writes into them, otherwise the property slots
		// would not exist.
		this.initArrays();
		this.setFields(propertiesAndReferences);
	}

	/**
	 * DsElement Constructor for deserialization from a binary message DecodeData.
	 */
	public KeyEffectActionExtinguishingElem(com.siemens.fsp.quickstep.codec.DecodeData messageBuffer) throws QuickletException {
		// Same order as the map constructor: description, then arrays, then decoding into those
		// arrays.
		this(dsElementInitializerObject);
		this.initArrays();
		this.decode(messageBuffer);
	}

	/**
	 * DsElement default constructor.
	 */
	public KeyEffectActionExtinguishingElem() throws QuickletException {
		// Leaves every slot at its array default; no property defaults are written here.
		this(dsElementInitializerObject);
		this.initArrays();
	}

	/** create the ElementTypeDescription of this type. */
	private static void createElementTypeDescription() {
		/* typeSpecificProperties */
		PropertyDescription[] typeSpecificProperties = new PropertyDescription[2];
		/* typeSpecificReferences */
		ReferenceDescription[] typeSpecificReferences = new ReferenceDescription[0];
		/* typeSpecificChildGroups */
		ChildGroupDescription[] typeSpecificChildGroups = new ChildGroupDescription[1];
		// Any RuntimeException while building a property description is logged and rethrown, so a
		// bad description stops the type from being created rather than leaving a partial
		// description.
		try {
			// The index argument must match OBJECT_actionNameExtinguishing, since the getter reads
			// that same objectProperties slot.
			typeSpecificProperties[0] =
				elementServices.createPropertyDescription(
					"actionNameExtinguishing",
					ElementPropertyType.ENUM,
					FeatureCategory.CONFIG,
					false,
					false,
					1,
					1,
					false,
					OBJECT_actionNameExtinguishing,
					9,
					(actionNameExtinguishingEnumClass == null)
						? (actionNameExtinguishingEnumClass =
							loadClass("com.siemens.fsp.f20.mdgen.ActionNameExtinguishingEnum"))
						: actionNameExtinguishingEnumClass,
					elementServices.getFeatureCodecEnum(),
					com.siemens.fsp.f20.mdgen.ActionNameExtinguishingEnum.UNDEFINED);

			/* PropertyDescription of userLevel */
			typeSpecificProperties[1] =
				elementServices.createPropertyDescription(
					"userLevel",
					ElementPropertyType.ENUM,
					FeatureCategory.CONFIG,
					false,
					false,
					1,
					1,
					false,
					OBJECT_userLevel,
					10,
					(accessLevelClass == null)
						? (accessLevelClass = loadClass("com.siemens.fsp.epos.tl.AccessLevel"))
						: accessLevelClass,
					elementServices.getFeatureCodecEnum(),
					com.siemens.fsp.epos.tl.AccessLevel.LEVEL1);

		} catch (java.lang.RuntimeException runtimeException) {
			// The message names this type so the log shows which element's static property setup
			// failed.
			String errorMsg =
				getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "KeyEffectActionExtinguishingElem" }, runtimeException);
			log.logp(Level.ERROR, "KeyEffectActionExtinguishingElem", "static()", errorMsg.toString());
			throw new RuntimeException(errorMsg);
		}

		/* ChildGroupDescription of conditionalAccessLevel */
		typeSpecificChildGroups[0] =
			elementServices.createChildGroupDescription(
				"conditionalAccessLevel",
				FeatureCategory.CONFIG,
				"ConditionalAccessLevelElem",
				true,
				0,
				0,
				true,
				childGroup_conditionalAccessLevel,
				13,
				(dsElementClass == null)
					? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
					: dsElementClass,
				elementServices.getFeatureCodecChildGroup());

		/* typeSpecificConfigCommands */
		CommandInfo[] typeSpecificConfigCommands = { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText };
		/* create Properties */
		PropertyDescription fatherProperties[] = FC20Element.elementTypeDescription().getPropertyList();
		// Inherited properties come first and type-specific ones are appended, so inherited
		// indexes stay unchanged; for example, a father list of n entries puts
		// actionNameExtinguishing at n and userLevel at n + 1.
		PropertyDescription[] newPropertyList =
			new PropertyDescription[fatherProperties.length + typeSpecificProperties.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(typeSpecificProperties, 0, newPropertyList, fatherProperties.length, typeSpecificProperties.length);
		/* fill new References */
		ReferenceDescription fatherReferences[] = FC20Element.elementTypeDescription().getReferenceList();
		// With no type-specific references, this is a copy of the father's references.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + typeSpecificReferences.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(typeSpecificReferences, 0, newReferenceList, fatherReferences.length, typeSpecificReferences.length);
		/* fill new Childgroups */
		ChildGroupDescription fatherChildGroups[] = FC20Element.elementTypeDescription().getChildGroupList();
		// conditionalAccessLevel is appended after the father's child groups; its list index 2
		// assumes exactly two inherited groups, consistent with CHILD_GROUPS_COUNT of 3.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + typeSpecificChildGroups.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(typeSpecificChildGroups, 0, newChildGroupList, fatherChildGroups.length, typeSpecificChildGroups.length);

		// Assigning the cached description last means a failure earlier leaves it null, so the
		// next constructor or elementTypeDescription call tries again.
		ds_elementTypeDescription =
			elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList, typeSpecificConfigCommands, Discipline.FIRE, ElementCategory.UNDEFINED, "KeyEffectActionExtinguishingElem", false, 15);

	}

	/* Class constants */
	/** constant for the number of int properties */
	private static final int INT_PROPERTIES_COUNT = 3;
	/** constant for the number of long properties */
	private static final int LONG_PROPERTIES_COUNT = 1;
	/** constant for the number of object (enum) properties */
	private static final int OBJECT_PROPERTIES_COUNT = 8;
	/** constant for the number of child groups */
	private static final int CHILD_GROUPS_COUNT = 3;
	/** constant for the array index of property actionNameExtinguishing */
	protected static final int OBJECT_actionNameExtinguishing = 6;
	/** constant for the array index of property userLevel, merged from template AccessLevelInterface */
	protected static final int OBJECT_userLevel = 7;
	/** constant for the list index of child group conditionalAccessLevel */
	protected static final int childGroup_conditionalAccessLevel = 2;

	/** superElements array */
	private static final String[] superElements =
		{ "KeyEffectActionExtinguishingElem",
			"AccessLevelInterface",
			"ApplicationObjectInterface",
			"ConfigurationAppendixableInterface",
			"EposElement",
			"FC20Element",
			"ReferenceableInterface" };
	/** element description for the Properties */
	private static ElementTypeDescription ds_elementTypeDescription = null;

	/* classes cached by loadClass */
	static Class actionNameExtinguishingEnumClass;
	/**
	 * Cached class objects let loadClass run at most once per property class after a successful
	 * lookup.
	 */
	static Class accessLevelClass;
	static Class dsElementClass;

	/* Array initialization */
	/** initialize the feature arrays */
	private void initArrays() {
		// Sizes must cover every index used by this type and its parents; objectProperties has 8
		// slots so that indexes 6 and 7 are valid.
		super.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		super.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		super.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		super.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		this.initDerivedPropertiesArrays();
	}

	/* elementTypeDescription implementation */
	public ElementTypeDescription getElementTypeDescription() {
		// Reads the cache directly without building it; this is non-null once any constructor has
		// run.
		return KeyEffectActionExtinguishingElem.ds_elementTypeDescription;
	}

	/** class access to the element description for the Properties */
	public static ElementTypeDescription elementTypeDescription() {
		// Lazy creation for static callers such as addToConditionalAccessLevel, which may run
		// before any instance is built here.
		if (ds_elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return ds_elementTypeDescription;
	}

	public String[] getSuperElements() {
		// Returns a copy so callers cannot change the shared superElements array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	/* Property actionNameExtinguishing */
	/**
	 * Gets the value of property actionNameExtinguishing.
	 *
	 * @return value of the property
	 */
	public com.siemens.fsp.f20.mdgen.ActionNameExtinguishingEnum getActionNameExtinguishing() {
		// The cast assumes the slot holds an ActionNameExtinguishingEnum or null; it is null until
		// the value is set or decoded.
		return ((com.siemens.fsp.f20.mdgen.ActionNameExtinguishingEnum) featureArray.objectProperties[OBJECT_actionNameExtinguishing]);
	}

	/* Property userLevel */
	/**
	 * Gets the value of property userLevel.
	 *
	 * @return value of the property
	 */
	public com.siemens.fsp.epos.tl.AccessLevel getUserLevel() {
		return ((com.siemens.fsp.epos.tl.AccessLevel) featureArray.objectProperties[OBJECT_userLevel]);
	}

	/* ChildGroup conditionalAccessLevel */
	/**
	 * Helper method to get all items in child group conditionalAccessLevel.
	 *
	 * @return DsElement array
	 */
	public ConditionalAccessLevelElem[] getConditionalAccessLevel() {
		// The typed empty array fixes the runtime component type of the returned array.
		return ((ConditionalAccessLevelElem[]) featureArray.childGroupList.toArray(new ConditionalAccessLevelElem[] {}, childGroup_conditionalAccessLevel));
	}

	/**
	 * Helper method to add a child to the group conditionalAccessLevel.
	 *
	 * @param child The child that should be added.
	 * @return the position in the list where the object was added
	 * @exception ClassCastException Class of child has wrong DsElementId.
	 * @exception IllegalArgumentException The Element 'child' has been added before to the same ChildGroup.
	 * @exception NotInConfigurationModeException The DS-Element is not in modification mode config.
	 */
	public int addToConditionalAccessLevel(ConditionalAccessLevelElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The child group description comes from the full merged list, so its index is the list
		// index childGroup_conditionalAccessLevel.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel));
	}

	/**
	 * Helper method to remove a child from the group conditionalAccessLevel.
	 *
	 * @param child The child that should be removed.
	 * @return the position in the list where the object was removed
	 * @exception ClassCastException Class of child has wrong DsElementId.
	 * @exception IllegalArgumentException The Element 'child' is not valid for this ChildGroup.
	 * @exception NotInConfigurationModeException The DS-Element is not in modification mode config.
	 */
	public int removeFromConditionalAccessLevel(ConditionalAccessLevelElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel));
	}

	/** Loads a class by its name. */
	static Class loadClass(String className) {
		try {
			// A missing class becomes NoClassDefFoundError, an Error, so it is not caught by the
			// RuntimeException handler in createElementTypeDescription.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			/* Never should happen. */
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/** Commands of this element type. */
	public interface Commands extends AccessLevelInterface.Commands, FC20Element.Commands {

	}

}
