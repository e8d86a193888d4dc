/*
 * Describes an LED element type for the fire discipline. It adds a boolean isUserConfigurable
 * property, an enum ledHwId property and two child groups of LED causes to what FC20Element
 * already describes. The static type description is built once, on the first constructor call or
 * elementTypeDescription() call, by appending these features to the parent's lists. Every public
 * constructor first runs the protected initializer constructor so that the description exists. It
 * then allocates the feature arrays and either fills them from a map, decodes them from a buffer,
 * or keeps the defaults. Getters and child-group methods index into those arrays with the
 * constants declared below.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * The class is abstract, so only subclasses such as LedPmiElem create instances; it implements the
 * getters and child-group methods of LedPmiInterface.
 */
public abstract class LedPmiBaseElem extends FC20Element implements LedPmiInterface
{
	/*
	 *	***************************************************************************
	 *	*** 				Definition section for meta data
	 *	***************************************************************************
	 */

	private static final int 	 	INT_PROPERTIES_COUNT = 3;
	/**
	 * These sizes are used by initArrays and are private, so LedPmiElem declares its own and can
	 * enlarge them. The ledHwId index of 6 must stay below the object count of 7, which makes it
	 * the last object slot.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	private static final int   LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;

	/**
	 * Slot in the boolean array; the same index is passed into the property description so storage
	 * and metadata agree.
	 */
	protected static final int BOOLEAN_isUserConfigurable = 0;
	protected static final int OBJECT_ledHwId = 6;
	/**
	 * Four group slots are allocated, but this class defines groups only at indices 2 and 3. Those
	 * are the indices passed into the child group descriptions and used again to look them up in
	 * add and remove.
	 */
	private static final int CHILD_GROUPS_COUNT = 4;
	protected static final int childGroup_ledCauseIncident = 2;
	protected static final int childGroup_ledCauses = 3;

	/*
	 * Array of super elements
	 */
	private static final String[] superElements = {
		"LedPmiBaseElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"LedPmiInterface",
		"ReferenceableInterface"
	};
	/* 
	 * Array for type descritption of element
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// Cached classes, loaded by name on first use.
	static java.lang.Class ledHwIdEnumClass;
	/**
	 * Shared by both child-group descriptions: the first lookup loads and caches it, and the
	 * second reuses the cached class.
	 */
	static java.lang.Class dsElementClass;

	/*
	 *	***************************************************************************
	 *	*** 				Constructor section
	 *	***************************************************************************
	 */

	/*
	 * Constructor for DsElement
	 */
	protected LedPmiBaseElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// Builds the shared type description the first time any instance is created, before a
		// public or subclass constructor touches the arrays.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/*
	 * Constructor set a new DsElement from configuration data
	 * @param propertiesAndReferences All properties and references that should be set for this structure
	 */
	public LedPmiBaseElem(Map propertiesAndReferences) throws QuickletException {
		// Runs the initializer constructor first so the type description exists, then allocates
		// storage and defaults before setFields applies the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor for a new Element decoded from a buffer
	 * @param buffer buffered data to decode
	 */
	public LedPmiBaseElem(DecodeData buffer) throws QuickletException
	{
		// The arrays are freshly allocated and defaulted before decode reads the buffer into them.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/*
	 * Constructor set a new DsElement with default values
	 */
	public LedPmiBaseElem() throws QuickletException
	{
		// Leaves every feature at the default set by initDerivedPropertiesArrays.
		this(dsElementInitializerObject);
		initArrays();
	}
	
	/*
	 *	***************************************************************************
	 *	*** 	  TypeDescription - used to describe the element at runtime
	 *	***************************************************************************
	 */

	private static void createElementTypeDescription()
	{
		// There are two own properties, no references and two child groups; below they are
		// appended after the parent's features.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		// Only property creation is wrapped. A RuntimeException is logged and rethrown with a
		// built message, which leaves the static field null so a later call tries again. An Error
		// from loadClass is not caught here.
		try
		{
 			propertyList[0] = elementServices.createPropertyDescription(
								"isUserConfigurable",
								ElementPropertyType.BOOLEAN,
								FeatureCategory.CONFIG,
								false,
								false,
								1,
								1,
								false,
								BOOLEAN_isUserConfigurable,
								9,
								boolean.class,
								elementServices.getFeatureCodecBoolean(),
								null
								);
 			// The enum class is loaded by name once and cached in ledHwIdEnumClass;
 			// LedHwIdEnum.UNDEFINED is passed as this property's default.
 			propertyList[1] = elementServices.createPropertyDescription(
								"ledHwId",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG,
								false,
								false,
								1,
								1,
								false,
								OBJECT_ledHwId,
								10,
								(ledHwIdEnumClass == null)?ledHwIdEnumClass = loadClass("com.siemens.fsp.f20.mdgen.LedHwIdEnum"):ledHwIdEnumClass,
								elementServices.getFeatureCodecEnum(),
								LedHwIdEnum.UNDEFINED
								);
		}
		catch (RuntimeException e)
		{
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
										new String[]{"LedPmiBaseElem"}, e);
			log.logp(Level.ERROR, "LedPmiBaseElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
 		// Child groups are created outside the try, so a failure here propagates without the
 		// logged message.
 		childGroupList[0] = elementServices.createChildGroupDescription(
								"ledCauseIncident",
								FeatureCategory.CONFIG,
								"CauseIncidentLedBaseElem",
								true,
								0,
								12,
								true,
								childGroup_ledCauseIncident,
								13,
								(dsElementClass == null)?dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
								elementServices.getFeatureCodecChildGroup()
								);
 		childGroupList[1] = elementServices.createChildGroupDescription(
								"ledCauses",
								FeatureCategory.CONFIG,
								"CauseLedBaseElem",
								true,
								0,
								12,
								true,
								childGroup_ledCauses,
								14,
								(dsElementClass == null)?dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
								elementServices.getFeatureCodecChildGroup()
								);

	  	// The command list holds only rqSetCustomerText.
	  	CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText,
	  			};

		// Parent features come first and this class's follow. With N parent properties, the result
		// has N + 2 entries, with isUserConfigurable at N and ledHwId at N + 1.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		// referenceList is empty, so the merged reference list is an exact copy of the parent's.
		ReferenceDescription fatherReferences[] = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription fatherChildGroups[] = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigned only after the whole build succeeds, so the null checks in the constructors and
		// in elementTypeDescription() never see a partial result.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"LedPmiBaseElem",
			false,
			16
			);
	}

	/**
	 * Replaces the storage with arrays sized by this class's counts, then sets defaults. It is
	 * private, so each class's constructors call their own version.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// This call dispatches to the most derived override, so a subclass's defaults are applied
		// here as well.
		initDerivedPropertiesArrays();
	}

	/** sets the default values of this element's properties **/
	protected void initDerivedPropertiesArrays()
	{
		// Calling super first keeps the parent's defaults in place before this class sets its own
		// slot.
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_isUserConfigurable] = false;
	}

	/*
	 *-----------------------------------------------------------------------------
	 * Getters BaseElement
	*/
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns the static field without building it; any constructed instance has already built
		// it in the initializer constructor.
		return elementTypeDescription;
	}
	public static ElementTypeDescription elementTypeDescription() {
		// Builds on demand, so LedPmiElem and the add and remove methods can use the description
		// before any instance exists.
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}
	public String[] getSuperElements() {
		// Returns a copy, so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/*
	 *	***************************************************************************
	 *	*** 				Getter section
	 *	***************************************************************************
	 */
	public boolean getIsUserConfigurable() {
		return 		 	 featureArray.booleanProperties[BOOLEAN_isUserConfigurable];
	}
	public LedHwIdEnum getLedHwId() {
		// The cast throws ClassCastException if slot 6 holds anything other than a LedHwIdEnum.
		return (LedHwIdEnum) featureArray.objectProperties[OBJECT_ledHwId];
	}

	/**
	* Return Child Group type safe
	*/

	public  CauseIncidentLedBaseElem[] getLedCauseIncident() {
		// Reads child group slot 2 and returns it as a typed array.
		return (CauseIncidentLedBaseElem[]) featureArray.childGroupList.toArray(new CauseIncidentLedBaseElem[0], childGroup_ledCauseIncident);
	}

	public  CauseLedBaseElem[] getLedCauses() {
		// Reads child group slot 3 and returns it as a typed array.
		return (CauseLedBaseElem[]) featureArray.childGroupList.toArray(new CauseLedBaseElem[0], childGroup_ledCauses);
	}

	/**
	* Add child to group Child Group
	*/
	public int addToLedCauseIncident(CauseIncidentLedBaseElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
		// Looks up the group's description by index in the merged type description, then delegates
		// to addChild and returns its result.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident));
	}
	/**
	* Remove child from group Child Group
	*/
	public int removeFromLedCauseIncident(CauseIncidentLedBaseElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
		// Uses the same lookup by index as the add method, then delegates to removeChild.
		return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident));
	}

	/**
	* Add child to group Child Group
	*/
	public int addToLedCauses(CauseLedBaseElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
		// Looks up group 3's description and delegates to addChild, returning its result.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauses));
	}
	/**
	* Remove child from group Child Group
	*/
	public int removeFromLedCauses(CauseLedBaseElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
		// Looks up group 3's description and delegates to removeChild, returning its result.
		return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauses));
	}	/*
 * Loads a class by name
 */
	static java.lang.Class loadClass(java.lang.String className)
	{
		// Turns the checked ClassNotFoundException into NoClassDefFoundError. Because that is an
		// Error, it passes through the RuntimeException catch in createElementTypeDescription.
		try {
			return java.lang.Class.forName(className);
		}
		catch	(java.lang.ClassNotFoundException e){
			throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
	}


	/*
	 *	***************************************************************************
	 *	*** 				Interface section
	 *	***************************************************************************
	 */
	/**
	*	Interface definition for all commands
	*/
	public interface Commands extends FC20Element.Commands, LedPmiInterface.Commands {
	}
}
