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
 * Element type whose description appends two CONFIG properties (activationDelayTc,
 * activationDelayTcType) and two child groups (causeGroupCompartmentalisation,
 * effectGroupCompartmentalisation) to the lists of ControlSuperordinateElem. The description is
 * built once per class and shared by all instances.
 */
public class ControlCompartmentalisationElem extends ControlSuperordinateElem implements TcActivationDelayableControlInterface
{
	/**
	 * Total count of int properties.
	 */
	private static final int INT_PROPERTIES_COUNT = 0 + 10;

	/**
	 * Total count of long properties.
	 */
	private static final int LONG_PROPERTIES_COUNT = 0 + 5;

	/**
	 * Order number of the activationDelayTc property inside the long property list.
	 */
	protected static final int LONG_activationDelayTc = 4;

	/**
	 * Total count of boolean properties.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 0 + 4;

	/**
	 * Total count of object properties.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 0 + 12;

	/**
	 * Order number of the activationDelayTcType property inside the object property list.
	 */
	protected static final int OBJECT_activationDelayTcType = 11;

	/**
	 * Total count of childGroups.
	 */
	private static final int CHILD_GROUPS_COUNT = 0 + 16;

	/**
	 * Order number of the causeGroupCompartmentalisation childGroup inside the childGroup list.
	 */
	protected static final int childGroup_causeGroupCompartmentalisation = 14;

	/**
	 * Order number of the effectGroupCompartmentalisation childGroup inside the childGroup list.
	 */
	protected static final int childGroup_effectGroupCompartmentalisation = 15;

	/**
	 * Names of this element and all its super elements.
	 */
	private static final String[] superElements = {
		"ControlCompartmentalisationElem"
		, "ApplicationObjectInterface"
		, "BACnetIntrinsicReportingInterface"
		, "BACnetLifeSafetyInterface"
		, "BACnetLifeSafetyZoneInterface"
		, "BACnetStructuredViewInterface"
		, "ConfigurationAppendixableInterface"
		, "ControlInterface"
		, "ControlProtectionElem"
		, "ControlSuperordinateElem"
		, "EposElement"
		, "FC20Element"
		, "ReferenceableInterface"
		, "TcActivationDelayableControlInterface"
		
	};

	/**
	 * Contains the description of this element type. The description is a store of formal information
	 * about the element type itself.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Cached on first use by the ternaries in createElementTypeDescription, so the class is looked
	 * up at most once unless two threads race; a repeat lookup returns the same Class.
	 */
	static Class dsElementClass;
	
	/**
	 * Same lazy cache, holding the class of the activationDelayTcType enum.
	 */
	static Class controlTcEnumClass;
	
	/**
	 * This constructor may be used to create the description of only a sub type in the hierarchy.
	 * @param dsElementInitializerObject Initialization object for informations passed down the class hierarchy
	 */
	protected ControlCompartmentalisationElem (DsElementInitializerObject dsElementInitializerObject)
	{
		// The super constructor runs first, so the superclass description exists before this class
		// reads its lists in createElementTypeDescription.
		super(dsElementInitializerObject) ;

		// create the static elementTypeDescription if necessary
		if (elementTypeDescription == null) 
		{
			// There is no lock around the null check, so two threads may both build the
			// description; the last assignment wins.
			createElementTypeDescription();
		}
	}

	/**
	 * This constructor creates itself from property descriptions or references (i.e. keys) passed in
	 * in the properyMap.
	 * @param fields Properties and references for setting the new Element.
	 */
	public ControlCompartmentalisationElem(Map fields) throws QuickletException
	{
		// The arrays must be sized before setFields, or writes into featureArray would hit arrays
		// laid out for the superclass.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(fields);
	}

	/**
	 * This constructor creates itself from property descriptions or references (i.e. keys) decoded from
	 * the buffer.
	 * @param buffer source of the decode
	 */
	public ControlCompartmentalisationElem(DecodeData buffer) throws QuickletException
	{
		// The arrays must be in place before decode fills them with values from the buffer.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * This constructor creates itself from default values.
	 */
	public ControlCompartmentalisationElem() throws QuickletException
	{
		// Leaves every feature at its default, including activationDelayTc at 5000.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Create the element type description for this class if no description was created yet.
	 */
	private static void createElementTypeDescription()
	{
		// Two slots, one for each entry below. Each entry's listNumber picks its slot in the typed
		// value array: index 4 of the long array and index 11 of the object array.
		PropertyDescription[] ownPropertyList = new PropertyDescription[2];

		// This type adds no references of its own, so the merged reference list equals the
		// superclass list.
		ReferenceDescription[] ownReferenceList = new ReferenceDescription[0];

		// Own child groups; their listNumbers 14 and 15 are the last two slots of the 16 created
		// in initArrays.
		ChildGroupDescription[] ownChildGroupList = new ChildGroupDescription[2];
		
		// Only the property descriptions are guarded. A failure in the child groups or super
		// lookups propagates without this log entry.
		try
		{
			//------------------------------------------------
			// activationDelayTc
			//------------------------------------------------
			ownPropertyList[0] = elementServices.createPropertyDescription(
			  "activationDelayTc"										// String name
			, ElementPropertyType.DURATION								// short elementPropertyType
			, FeatureCategory.CONFIG									// short featureCategory
			, false														// boolean multiple
			, false														// boolean initializeable
			, 1															// int list
			, 1															// int priority
			, false														// boolean defaultIntgnEvent
			, LONG_activationDelayTc									// int listNumber
			, 28														// int propertyId
			, long.class												// Class propertyClass
			, elementServices.getFeatureCodecDuration()					// Class propertyCodecClass
			, null														// Object defaultValue
			);
			//------------------------------------------------
			// activationDelayTcType
			//------------------------------------------------
			ownPropertyList[1] = elementServices.createPropertyDescription(
			  "activationDelayTcType"									// String name
			, ElementPropertyType.ENUM									// short elementPropertyType
			, FeatureCategory.CONFIG									// short featureCategory
			, false														// boolean multiple
			, false														// boolean initializeable
			, 1															// int list
			, 1															// int priority
			, false														// boolean defaultIntgnEvent
			, OBJECT_activationDelayTcType								// int listNumber
			, 29														// int propertyId
			, controlTcEnumClass == null 
			  ? (controlTcEnumClass = classForName("com.siemens.fsp.f20.mdgen.ControlTcEnum")) 
			  : controlTcEnumClass										// Class propertyClass
			, elementServices.getFeatureCodecEnum()						// Class propertyCodecClass
			, ControlTcEnum.TC_FOR_AUTOMATIC_ACTIVATION					// Object defaultValue
			);
		}
		catch (RuntimeException e)
		{
			// The cause is folded into the message, and the rethrow wraps only that text, so the
			// original exception is not chained.
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"ControlCompartmentalisationElem"},e);
			log.logp(Level.ERROR, "ControlCompartmentalisationElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		//------------------------------------------------
		// causeGroupCompartmentalisation
		//------------------------------------------------
		ownChildGroupList[0] = elementServices.createChildGroupDescription(
		  "causeGroupCompartmentalisation"							// String name
		, FeatureCategory.CONFIG									// short featureCategory
		, "CauseGroupCompartmentalisationElem"						// String categoryName
		, true														// boolean exactType
		, 1															// int minIncoming
		, 1															// int maxIncoming
		, false														// boolean forceIncoming
		, childGroup_causeGroupCompartmentalisation					// int listNumber
		, 44														// int propertyId
		, dsElementClass == null 
		  ?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) 
		  : dsElementClass											// Class elementClass
		, elementServices.getFeatureCodecChildGroup()				// Class elementCodecClass
		);
		//------------------------------------------------
		// effectGroupCompartmentalisation
		//------------------------------------------------
		ownChildGroupList[1] = elementServices.createChildGroupDescription(
		  "effectGroupCompartmentalisation"							// String name
		, FeatureCategory.CONFIG									// short featureCategory
		, "EffectGroupCompartmentalisationElem"						// String categoryName
		, true														// boolean exactType
		, 1															// int minIncoming
		, 1															// int maxIncoming
		, false														// boolean forceIncoming
		, childGroup_effectGroupCompartmentalisation				// int listNumber
		, 45														// int propertyId
		, dsElementClass == null 
		  ?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) 
		  : dsElementClass											// Class elementClass
		, elementServices.getFeatureCodecChildGroup()				// Class elementCodecClass
		);

		//------------------------------------------------
		// commands
		//------------------------------------------------
		CommandInfo[] ownCommandInfos = 
			{CommandPoolImpl.rqActivateProtection
			, CommandPoolImpl.rqBeginControlTest
			, CommandPoolImpl.rqDeactivate
			, CommandPoolImpl.rqEndControlTest
			, CommandPoolImpl.rqOff
			, CommandPoolImpl.rqOn
			, CommandPoolImpl.rqSetCustomerText
			};

		// Resolve super element type description
		PropertyDescription[]          superPropertyList = ControlSuperordinateElem.elementTypeDescription().getPropertyList();
		// Super entries come first and own entries last. If the super list holds N entries,
		// activationDelayTc lands at index N and activationDelayTcType at N+1.
		PropertyDescription[] newPropertyList = new PropertyDescription[superPropertyList.length + ownPropertyList.length];
		System.arraycopy(superPropertyList, 0, newPropertyList, 0, superPropertyList.length);
		System.arraycopy(ownPropertyList,   0, newPropertyList, superPropertyList.length, ownPropertyList.length);

		// The own reference list is empty, so this copies the super list unchanged into a new
		// array.
		ReferenceDescription[] superReferenceList = ControlSuperordinateElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[superReferenceList.length + ownReferenceList.length];
		System.arraycopy(superReferenceList, 0, newReferenceList, 0, superReferenceList.length);
		System.arraycopy(ownReferenceList,   0, newReferenceList, superReferenceList.length, ownReferenceList.length);

		// Own groups are appended after the inherited ones. With 14 inherited groups, they land at
		// 14 and 15, matching their listNumbers.
		ChildGroupDescription[] superChildGroupList = ControlSuperordinateElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[superChildGroupList.length + ownChildGroupList.length];
		System.arraycopy(superChildGroupList, 0, newChildGroupList, 0, superChildGroupList.length);
		System.arraycopy(ownChildGroupList,   0, newChildGroupList, superChildGroupList.length, ownChildGroupList.length);

		// Create element type description for this class
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			ownCommandInfos,
			Discipline.FIRE, 							// discipline
			ElementCategory.CTRL_COMPARTMENTALISATION,				// category
			"ControlCompartmentalisationElem",		// getElementTypeName
			false,									// isComplex
			47
		);
	}

	/**
	 * Initializes the arrays of the feature array.
	 */
	private void initArrays()
	{
		// init the values for this class

		featureArray.intProperties           = new int[INT_PROPERTIES_COUNT];
		// Sized to 5 so LONG_activationDelayTc (4) is the last valid index. Adding a long property
		// means raising the count as well.
		featureArray.longProperties          = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties          = new boolean[BOOLEAN_PROPERTIES_COUNT];
		// Sized to 12; OBJECT_activationDelayTcType (11) is the last slot.
		featureArray.objectProperties     =  new Object[OBJECT_PROPERTIES_COUNT];

		// Must cover 16 groups so getSingle works for indices 14 and 15.
		featureArray.childGroupList        = createList(CHILD_GROUPS_COUNT);

		// Runs after the arrays exist, since it writes defaults into them. Calling it before this
		// point would target the old arrays.
		initDerivedPropertiesArrays();

	}

	/**
	 * Initiate the derived properties arrays
	 */
	protected void initDerivedPropertiesArrays()
	{
		// Superclass defaults are applied first, and then this class's defaults on top. An
		// overlapping index would keep the value set here.
		super.initDerivedPropertiesArrays();

		// set default values
		featureArray.longProperties[LONG_activationDelayTc] = 5000l;
	}

	/**
	 * Get the element type description for this Element.
	 * @return The element type description for this Element
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns the shared static description; it is non-null once any constructor has run.
		return elementTypeDescription;
	}

	/**
	 * Get the element type description for this Element, creating it if necessary.
	 * @return The element type description for this Element
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Lazy creation lets callers obtain the description without building an instance;
		// subclasses call it to build their own description.
		if (elementTypeDescription == null)
			createElementTypeDescription();

		return elementTypeDescription;
	}

	/**
	 * Returns a copy of the names of this element and all its super elements.
	 */
	public String[] getSuperElements() 
	{
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];

		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}

	public long getActivationDelayTc() 
	{
		// The value is a DURATION whose default is 5000, set in initDerivedPropertiesArrays.
		return  featureArray.longProperties[LONG_activationDelayTc];
	
	}

	public ControlTcEnum getActivationDelayTcType() 
	{
		// The cast fails with ClassCastException if the slot holds some other type. The value is
		// null until it is set or decoded.
		return  (ControlTcEnum) featureArray.objectProperties[OBJECT_activationDelayTcType];
	
	}

	public CauseGroupCompartmentalisationElem getCauseGroupCompartmentalisation()
	{
		// Both child groups here are configured with min and max incoming of 1, so getSingle
		// returns the one child.
		return (CauseGroupCompartmentalisationElem) featureArray.childGroupList.getSingle(childGroup_causeGroupCompartmentalisation);
	}

	public EffectGroupCompartmentalisationElem getEffectGroupCompartmentalisation()
	{
		return (EffectGroupCompartmentalisationElem) featureArray.childGroupList.getSingle(childGroup_effectGroupCompartmentalisation);
	}

	public int addToCauseGroupCompartmentalisation(CauseGroupCompartmentalisationElem addToCauseGroupCompartmentalisationElem)
		throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// The description is fetched through the static accessor, so it is built on demand even if
		// no instance constructor has run.
		return addChild(addToCauseGroupCompartmentalisationElem, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupCompartmentalisation));
	}

	public int removeFromCauseGroupCompartmentalisation(CauseGroupCompartmentalisationElem removeFromCauseGroupCompartmentalisationElem)
		throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(removeFromCauseGroupCompartmentalisationElem, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupCompartmentalisation));
	}

	public int addToEffectGroupCompartmentalisation(EffectGroupCompartmentalisationElem addToEffectGroupCompartmentalisationElem)
		throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(addToEffectGroupCompartmentalisationElem, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupCompartmentalisation));
	}

	public int removeFromEffectGroupCompartmentalisation(EffectGroupCompartmentalisationElem removeFromEffectGroupCompartmentalisationElem)
		throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(removeFromEffectGroupCompartmentalisationElem, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupCompartmentalisation));
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error. It can be thrown from inside the
	 * static description build, where no checked exception is allowed.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Combines the commands of both supertypes and adds none of its own.
	 */
	public interface Commands extends ControlSuperordinateElem.Commands, TcActivationDelayableControlInterface.Commands
	{
	}

}
