/*
 * Describes the concrete LedPmiElem type, which extends LedPmiBaseElem with a boolean virtualLed
 * property, a ledFollower reference and its own ledHwId property description. Its static type
 * description is built once from LedPmiBaseElem's description: one inherited property entry is
 * marked as overwritten, the new reference is appended, and child groups are inherited unchanged.
 * The protected constructor builds the descriptions, the base one first through super. The public
 * constructors allocate storage sized for this class, including one reference slot, then set
 * fields from a map, decode a buffer, or keep the defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class LedPmiElem extends LedPmiBaseElem
{
	/*
	 *	***************************************************************************
	 *	*** 				Definition section for meta data
	 *	***************************************************************************
	 */

	private static final int 	 	INT_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	private static final int  LONG_PROPERTIES_COUNT = 1;
	/**
	 * One more boolean slot than the base: slot 0 still holds isUserConfigurable and slot 1 holds
	 * virtualLed.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	protected static final int BOOLEAN_virtualLed = 1;
	private static final int CHILD_GROUPS_COUNT = 4;
	/**
	 * LedPmiBaseElem.initArrays sets no reference list, while this class allocates one slot, used
	 * by ledFollower at index 0.
	 */
	private static final int REFERENCES_COUNT = 1;
	protected static final int reference_ledFollower = 0;

	/*
	 * Array of super elements
	 */
	private static final String[] superElements = {
		"LedPmiElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"LedPmiBaseElem",
		"LedPmiInterface",
		"ReferenceableInterface"
	};
	/* 
	 * Array for type descritption of element
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// Cached class, loaded by name on first use.
	static java.lang.Class ledHwIdEnumClass;

	/*
	 *	***************************************************************************
	 *	*** 				Constructor section
	 *	***************************************************************************
	 */

	/*
	 * Constructor for DsElement
	 */
	protected LedPmiElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The base constructor builds LedPmiBaseElem's description first, and this class's build
		// then copies from it.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/*
	 * Constructor set a new DsElement from configuration data
	 * @param propertiesAndReferences All properties and references that should be set for this structure
	 */
	public LedPmiElem(Map propertiesAndReferences) throws QuickletException {
		// Only the base's initializer constructor runs on this path, so the arrays come from this
		// class's initArrays, sized by its own counts.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor for a new Element decoded from a buffer
	 * @param buffer buffered data to decode
	 */
	public LedPmiElem(DecodeData buffer) throws QuickletException
	{
		// Storage and defaults are in place before decode reads the buffer into them.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/*
	 * Constructor set a new DsElement with default values
	 */
	public LedPmiElem() throws QuickletException
	{
		// Leaves every feature, including virtualLed, at its default.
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
		// Marks one property as overwritten, so the merged list is one entry shorter than the
		// parent's plus this class's.
		int[] overwrittenPropertyIndexList = { 0 };
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try
		{
			// Describes ledHwId with the base's object slot 6, so this description reads and
			// writes the same storage as the base's.
			propertyList[0] = elementServices.createPropertyDescription(
								"ledHwId",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG,
								false,
								false,
								1,
								1,
								false,
								LedPmiBaseElem.OBJECT_ledHwId,
								11,
								(ledHwIdEnumClass == null)?ledHwIdEnumClass = loadClass("com.siemens.fsp.f20.mdgen.LedHwIdEnum"):ledHwIdEnumClass,
								elementServices.getFeatureCodecEnum(),
								LedHwIdEnum.UNDEFINED
								);
			// virtualLed uses boolean slot 1, the slot added by this class's larger boolean array.
			propertyList[1] = elementServices.createPropertyDescription(
								"virtualLed",
								ElementPropertyType.BOOLEAN,
								FeatureCategory.CONFIG,
								false,
								false,
								1,
								1,
								false,
								BOOLEAN_virtualLed,
								12,
								boolean.class,
								elementServices.getFeatureCodecBoolean(),
								null
								);
		}
		catch (RuntimeException e)
		{
			// The failure is logged and rethrown, and the static field stays null so a later call
			// tries again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
										new String[]{"LedPmiElem"}, e);
			log.logp(Level.ERROR, "LedPmiElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
 		// Created outside the try, so a failure here propagates without the logged message; the
 		// index reference_ledFollower matches the slot that getLedFollower reads.
 		referenceList[0] = elementServices.createReferenceDescription("ledFollower",
								FeatureCategory.CONFIG,
								"LedPmiProxyElem",
								false,
								false,
								false,
								"ConfigPmiElem",
								"ledLeader",
								false,
								true,
								0,
								1024,
								true,
								reference_ledFollower,
								13,
								elementServices.getFeatureCodecReference()
								);

	  	// The command list holds only rqSetCustomerText.
	  	CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText,
	  			};

		PropertyDescription[] fatherProperties = LedPmiBaseElem.elementTypeDescription().getPropertyList();
		// With N parent properties the merged list holds N + 2 - 1 = N + 1 entries;
		// copyFeatureList receives the overwritten index list and that size.
		List copiedProperties = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
							fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// The target array already has the final size, so a java.util.List fills it in place
		// rather than allocating another.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) copiedProperties.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		// The new reference goes after the parent's references, so its merged position equals the
		// parent's reference count.
		ReferenceDescription fatherReferences[] = LedPmiBaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// childGroupList is empty, so the inherited groups, including ledCauses and
		// ledCauseIncident, are copied unchanged.
		ChildGroupDescription fatherChildGroups[] = LedPmiBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigned last, so a failed build leaves the field null and the next call retries.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"LedPmiElem",
			false,
			19
			);
	}

	/**
	 * This is separate from the base's private initArrays, which does not run on this path; it
	 * also allocates the reference list that the base leaves unset.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

	/** sets the default values of this element's properties **/
	protected void initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();
		// After super sets slot 0 to false, this sets slot 1, so both boolean defaults end up
		// false.
		featureArray.booleanProperties[BOOLEAN_virtualLed] = false;
	}

	/*
	 *-----------------------------------------------------------------------------
	 * Getters BaseElement
	*/
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns the static field directly; the protected constructor has already built it for
		// any instance.
		return elementTypeDescription;
	}
	public static ElementTypeDescription elementTypeDescription() {
		// Builds on demand, so it works before any instance exists.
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
	public boolean getVirtualLed() {
		// Reads boolean slot 1.
		return 		 	 featureArray.booleanProperties[BOOLEAN_virtualLed];
	}

	/**
	* Return Reference Type safe
	*/

	public EposObjectId[] getLedFollower() {
		// Returns the ids held in reference slot 0 as an array.
		return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_ledFollower);
	}

	/*
	 * Loads a class by name
	 */
	static java.lang.Class loadClass(java.lang.String className)
	{
		// Hides the base's static loadClass with the same behavior, and the Error it throws is not
		// caught by the RuntimeException handler.
		try {
			return java.lang.Class.forName(className);
		}
		catch	(java.lang.ClassNotFoundException e){
			throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
	}	/*
	 *	***************************************************************************
	 *	*** 				Interface section
	 *	***************************************************************************
	 */
	/**
	*	Interface definition for all commands
	*/
	public interface Commands extends LedPmiBaseElem.Commands {
	}
}
