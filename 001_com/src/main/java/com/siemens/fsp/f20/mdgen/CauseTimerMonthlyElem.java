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
 * This element is part of the time configuration hierarchy.<br>
 */
public class CauseTimerMonthlyElem extends com.siemens.fsp.f20.mdgen.CauseTimerBaseElem
{

	// array sizes
	private static final int	INT_PROPERTIES_COUNT		= 3;
	/**
	 * Same layout as the parent class; the parent's long slots 1 and 2 must fit inside this count.
	 */
	private static final int	LONG_PROPERTIES_COUNT		= 3;
	/**
	 * Must stay above 7, since the inherited object indexes 6 and 7 are used.
	 */
	private static final int	OBJECT_PROPERTIES_COUNT		= 8;
	/**
	 * Room for two child groups.
	 */
	private static final int	CHILD_GROUPS_COUNT			= 2;

	/**
	 * Lists CauseTimerBaseElem because this type extends it.
	 */
	private static final String[] superElements = { "CauseTimerMonthlyElem", "ApplicationObjectInterface",
			"CauseTimerBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
			"ReferenceableInterface", };

	/**
	 * This type's own description, kept apart from the one held by CauseTimerBaseElem.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor for internal use only
	 * 
	 * @param dsElementInitializerObject
	 *            initialisation object
	 */
	protected CauseTimerMonthlyElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The parent constructor also builds the parent description, which this one then copies.
		super(dsElementInitializerObject);

		// This check is not synchronized; a parallel first use may build the description twice.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * standard constructor, uses Map to set properties and references
	 * 
	 * @param propertiesAndReferences
	 *            map with the required properties and references (if set)
	 * @throws QuickletException
	 *             on error during creation
	 */
	public CauseTimerMonthlyElem(Map propertiesAndReferences) throws QuickletException
	{
		// Arrays are created after the delegated constructor so they are not overwritten.
		this(dsElementInitializerObject);
		// Arrays and defaults must exist before setFields writes the map values.
		initArrays();
		// Map values replace the inherited defaults.
		setFields(propertiesAndReferences);
	}

	/**
	 * constructor, uses DecodeData to decode properties and references
	 * 
	 * @param buffer
	 *            decoder
	 * @throws QuickletException
	 *             on decoding error
	 */
	public CauseTimerMonthlyElem(DecodeData buffer) throws QuickletException
	{
		// Arrays are created after the delegated constructor.
		this(dsElementInitializerObject);
		// Arrays must exist before decode writes into them.
		initArrays();
		// Decoded values overwrite the defaults.
		decode(buffer);
	}

	/**
	 * create a new CauseTimerMonthlyElem
	 * 
	 * @throws QuickletException
	 *             in case of unsuccessful create
	 */
	public CauseTimerMonthlyElem() throws QuickletException
	{
		// Keeps the inherited defaults.
		this(dsElementInitializerObject);
		// Arrays and inherited defaults are set up here.
		initArrays();
	}

	/**
	 * initialise the ElementTypeDescription for type CauseTimerMonthlyElem.
	 */
	private static void createElementTypeDescription()
	{
		// No own properties, so the merged list equals the parent's, and the parent's setter
		// indexes stay valid here.
		PropertyDescription[] ownPropertyList = new PropertyDescription[0];
		ReferenceDescription[] ownReferenceList = new ReferenceDescription[0];
		ChildGroupDescription[] ownChildGroupList = new ChildGroupDescription[0];

		// Only the customer text command is declared for this type.
		CommandInfo[] ownCommandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText,
				 };

		// build new property list: fatherlist + own list
		PropertyDescription[] fatherPropertyList = CauseTimerBaseElem.elementTypeDescription().getPropertyList();
		// Same length as the parent list, since there are no own properties.
		PropertyDescription[] propertyList = new PropertyDescription[fatherPropertyList.length
				+ ownPropertyList.length];
		// Copies the parent property entries.
		System.arraycopy(fatherPropertyList, 0, propertyList, 0, fatherPropertyList.length);
		// Copies zero entries.
		System.arraycopy(ownPropertyList, 0, propertyList, fatherPropertyList.length, ownPropertyList.length);

		// build new reference list: fatherlist + own list
		ReferenceDescription[] fatherReferenceList = CauseTimerBaseElem.elementTypeDescription().getReferenceList();
		// Same length as the parent reference list.
		ReferenceDescription[] referenceList = new ReferenceDescription[fatherReferenceList.length
				+ ownReferenceList.length];
		// Copies the parent references.
		System.arraycopy(fatherReferenceList, 0, referenceList, 0, fatherReferenceList.length);
		// Copies zero entries.
		System.arraycopy(ownReferenceList, 0, referenceList, fatherReferenceList.length, ownReferenceList.length);

		// build new childgroup list: fatherlist + own list
		ChildGroupDescription[] fatherChildGroupList = CauseTimerBaseElem.elementTypeDescription().getChildGroupList();
		// Same length as the parent child group list.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[fatherChildGroupList.length
				+ ownChildGroupList.length];
		// Copies the parent child groups.
		System.arraycopy(fatherChildGroupList, 0, childGroupList, 0, fatherChildGroupList.length);
		// Copies zero entries.
		System.arraycopy(ownChildGroupList, 0, childGroupList, fatherChildGroupList.length, ownChildGroupList.length);

		// create ElementTypeDescription object for the element type
		elementTypeDescription = elementServices.createElementTypeDescription(
				propertyList, referenceList, childGroupList, ownCommandInfos,
				Discipline.FIRE, ElementCategory.CAUSE_FIRE, "CauseTimerMonthlyElem",
				false,
				16); // type id
	}

	/**
	 * initialises all array attributes of the element.
	 */
	private void initArrays()
	{
		// These arrays replace the ones built by the parent, so they must be sized for every
		// inherited index.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// The inherited override runs here, setting the 03:00 and 5000 ms defaults.
		initDerivedPropertiesArrays();
	}

	/**
	 * return description of this element type <BR>
	 * 
	 * @return the element type description
	 * @see FC20Element.getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns this type's description, not the parent's.
		return elementTypeDescription;
	}

	/**
	 * return description of this element type <BR>
	 * 
	 * @return the element type description
	 * @see FC20Element.getElementTypeDescription()
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Builds the description on demand for static access.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return (elementTypeDescription);
	}

	/**
	 * get the super element types for this element, dynamic because of inheritance.
	 * 
	 * @return the names of the super elements
	 */
	public String[] getSuperElements()
	{
		// Defensive copy of the shared array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return (arrayToReturn);
	}

	/**
	 * The external interface for declaring all commands that are supported by this element.
	 */
	public interface Commands extends CauseTimerBaseElem.Commands
	{
	}
}
