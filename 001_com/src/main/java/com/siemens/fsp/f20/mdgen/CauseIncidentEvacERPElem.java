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
 * Concrete element with no own properties, references or child groups. Its description is a copy
 * of CauseIncidentProtectionEvacElem's, with category CAUSE_PROTECTION.
 */
public class CauseIncidentEvacERPElem extends CauseIncidentProtectionEvacElem
{
	/*
	 *  This array contains class names of this element and its superelements.
	 *  It contains names of all classes which are managed by this element.
	 */
	private static final String[] superElements =
	{ "CauseIncidentEvacERPElem", "ApplicationObjectInterface",
			"CauseIncidentElem", "CauseIncidentProtectionElem",
			"CauseIncidentProtectionEvacElem",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element",
			"ReferenceableInterface", "TcActivationDelayableCauseEvacInterface",
			"TcActivationDelayableCauseInterface" };

	/*
	 *  The value of this field is the element type description of this element.
	 *  Each element has this field.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/*
	 *  Counters of types of local properties.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	/**
	 * Only one long slot is allocated, although the father class CauseIncidentEvacBaseElem writes
	 * long index 1; these counts must cover the father's slots.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;
	/**
	 * Eight object slots, one more than CauseIncidentElem, to cover an object slot added further
	 * up the hierarchy.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 8;

	/*
	 *  Counters for child groups and references.
	 */
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;

	// Constructor from DsElementInitializerObject

	protected CauseIncidentEvacERPElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The father constructors build their descriptions first, and this class copies the
		// result.
		super(dsElementInitializerObject);
		if (elementTypeDescription==null)
		{
			// The null check is unsynchronized, so concurrent first use may build the description
			// twice.
			createElementTypeDescription();
		}
	}

	// Constructor from Map containing ownProperties
	// The elements have three constructors starting from different types and calling this constructor.
	public CauseIncidentEvacERPElem(Map propertiesAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Fields are set after the arrays are allocated.
		setFields(propertiesAndReferences);
	}
	// Constructor from encoded Information
	// The elements have three constructors starting from different types and calling this constructor.
	public CauseIncidentEvacERPElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding needs the allocated arrays.
		decode(buffer);
	}
	// Constructor from nothing
	// The elements have three constructors starting from different types and calling this constructor.
	public CauseIncidentEvacERPElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	/**
	 * All own lists are empty, so the combined lists equal the father's lists and inherited
	 * indices are unchanged.
	 */
	private static void createElementTypeDescription()
	{
// own properties
		PropertyDescription[] propertyList = new PropertyDescription[0];
// own references
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
// own Child Groups
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
// own commands fill

		CommandInfo[] commandInfos =
		{ CommandPoolImpl.rqSetCustomerText };
// super-root
		// now concat the arrays from superElements and super-root
		final PropertyDescription[] fatherProperties = CauseIncidentProtectionEvacElem
				.elementTypeDescription().getPropertyList();
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,
				fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherProperties.length, propertyList.length);

		final ReferenceDescription[] fatherReferences = CauseIncidentProtectionEvacElem
				.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = CauseIncidentProtectionEvacElem
				.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		// Only the category, name and command list differ from the father's description.
		elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE,
						ElementCategory.CAUSE_PROTECTION,
						"CauseIncidentEvacERPElem",false, 15);
	}
	/**
	 *
	 * This method is part of the element constructor.
	 * It creates the arrays for properties, references, and child groups.
	 */
	private void initArrays()
	{
		// These arrays replace the father's. initDerivedPropertiesArrays then runs the inherited
		// defaults on them, including the write to long index 1.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}
	/**
	 * Gets the {@link ElementTypeDescription} of that element.
	 *
	 * @return element type description.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns this class's own static description.
		return elementTypeDescription;
	}

	/**
	 * Gets the {@link ElementTypeDescription} of that element.
	 *
	 * @return element type description.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Builds the description lazily when it is looked up before any instance exists.
		if (elementTypeDescription==null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * This method returns all classes that are managed by this element.
	 *
	 * @return array of managed classes.
	 */
	public String[] getSuperElements()
	{
		// Returns a copy so callers cannot change the shared array.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}
	/**
	 * This interface contains the numbers of all commands belonging to that element or defined in superElements.
	 */
	public interface Commands extends CauseIncidentProtectionEvacElem.Commands
	{
	}
};
