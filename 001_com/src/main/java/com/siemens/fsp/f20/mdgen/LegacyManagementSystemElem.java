/*
 * Describes the legacy management system element, a specialization of the legacy system unit that
 * adds one command and no properties, references or child groups of its own. Its static type
 * description is built lazily by copying the inherited lists and registering the extra command.
 * Every public constructor first makes sure that description exists, then allocates the feature
 * arrays, and only then fills them from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class LegacyManagementSystemElem extends LegacySystemUnitElem
{
	/**
	 * Slot counts that initArrays uses for the int, short, long and object property arrays of each
	 * instance.
	 */
	private final static int INT_PROPERTIES_COUNT		= 2;

	private final static int SHORT_PROPERTIES_COUNT		= 1;

	private final static int LONG_PROPERTIES_COUNT		= 1;

	private final static int OBJECT_PROPERTIES_COUNT	= 5;

	/**
	 * Names that getSuperElements returns as a copy; the own type name comes first and
	 * LegacySystemUnitElem is among the inherited ones.
	 */
	private final static String[] superElements = {
		"LegacyManagementSystemElem",
		"ApplicationObjectInterface",
		"EposElement",
		"HostedElement",
		"LegacyElement",
		"LegacySystemUnitElem",
		"ReferenceableInterface"
	};
	/**
	 * This class keeps its own static description, separate from the one held by
	 * LegacySystemUnitElem, and builds it on first construction or first static lookup.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Public constructors delegate here so the description exists before initArrays and then
	 * setFields or decode run.
	 */
	protected LegacyManagementSystemElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);

		// create the element type description on first instantiation
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}

	}

	public LegacyManagementSystemElem(Map propertiesAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public LegacyManagementSystemElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public LegacyManagementSystemElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	// builds the element type description by appending the own features to those of the super class
	private static void createElementTypeDescription()
	{
		// All three own feature lists are empty, so the merged lists equal the inherited ones and
		// only commandInfos adds anything.
		final PropertyDescription[] propertyList = new PropertyDescription[]
		{
		};

		final ReferenceDescription[] referenceList = new ReferenceDescription[]
		{
		};

		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
		{
		};

		final CommandInfo[] commandInfos = new CommandInfo[]
		{
			CommandPoolImpl.N_AUSK_ZSL
		};

		// Inherited entries are copied first, then the own ones; with zero own entries each new
		// array has exactly the super length.
		final PropertyDescription[] superPropertyList = LegacySystemUnitElem.elementTypeDescription().getPropertyList();
		final PropertyDescription[] newPropertyList = new PropertyDescription[superPropertyList.length + propertyList.length];
		System.arraycopy(superPropertyList, 0, newPropertyList, 0, superPropertyList.length);
		System.arraycopy(propertyList, 0, newPropertyList, superPropertyList.length, propertyList.length);

		final ReferenceDescription[] superReferenceList = LegacySystemUnitElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[superReferenceList.length + referenceList.length];
		System.arraycopy(superReferenceList, 0, newReferenceList, 0, superReferenceList.length);
		System.arraycopy(referenceList, 0, newReferenceList, superReferenceList.length, referenceList.length);

		final ChildGroupDescription[] superChildGroupList = LegacySystemUnitElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[superChildGroupList.length + childGroupList.length];
		System.arraycopy(superChildGroupList, 0, newChildGroupList, 0, superChildGroupList.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, superChildGroupList.length, childGroupList.length);

		// Registered under the system discipline and the management system category with the type
		// name LegacyManagementSystemElem.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.SYSTEM,
			ElementCategory.MANAGEMENT_SYSTEM,
			"LegacyManagementSystemElem",
			false,
			9
		);

	}

	// allocates the feature arrays of this element
	private void initArrays()
	{
		// Only the property arrays are allocated here; no childGroupList is assigned.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

	  	initDerivedPropertiesArrays();
	}

	// returns the Element Type description of this class.
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returned without a null check, because the protected constructor has already created it
		// for any instance.
		return elementTypeDescription;
	}

	// returns the Element Type description of this class, creating it if needed.
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		// A fresh copy keeps callers from changing the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

    // commands supported by this element
	public static interface Commands
	     extends LegacySystemUnitElem.Commands
	{

		/**
		 * Adds N_AUSK_ZSL to the command names inherited from LegacySystemUnitElem.Commands.
		 */
		public static final Command N_AUSK_ZSL = Command.N_AUSK_ZSL;
	}

}
