package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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
 * Counter element that adds one process int property, alarmCounterValue, and a causes child group
 * on top of CounterElem.
 */
public class ControlCounterAlarmElem extends CounterElem
{
	/**
	 * Total count of int properties.
	 */
	private static final int INT_PROPERTIES_COUNT = 0 + 5;

	/**
	 * Order number of the alarmCounterValue property inside the int property list.
	 */
	protected static final int INT_alarmCounterValue = 4;

	/**
	 * Total count of long properties.
	 */
	private static final int LONG_PROPERTIES_COUNT = 0 + 1;

	/**
	 * Total count of object properties.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 0 + 6;

	/**
	 * Total count of childGroups.
	 */
	private static final int CHILD_GROUPS_COUNT = 0 + 3;

	/**
	 * Order number of the causes childGroup inside the childGroup list.
	 */
	protected static final int childGroup_causes = 2;

	/**
	 * Names of this element and all its super elements.
	 */
	private static final String[] superElements = {
		"ControlCounterAlarmElem"
		, "ApplicationObjectInterface"
		, "BACnetPosIntValueInterface"
		, "BACnetStructuredViewInterface"
		, "ConfigurationAppendixableInterface"
		, "CounterElem"
		, "EposElement"
		, "FC20Element"
		, "ReferenceableInterface"
		
	};

	/**
	 * Contains the description of this element type. The description is a store of formal information
	 * about the element type itself.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Lazily cached class for the causes child group.
	 */
	static Class dsElementClass;

	/**
	 * This constructor may be used to create the description of only a sub type in the hierarchy.
	 * @param dsElementInitializerObject Initialization object for informations passed down the class hierarchy
	 */
	protected ControlCounterAlarmElem (DsElementInitializerObject dsElementInitializerObject)
	{
		// The super constructor must run first, so CounterElem's description exists before this
		// class reads its lists.
		super(dsElementInitializerObject) ;

		// create the static elementTypeDescription if necessary
		if (elementTypeDescription == null) 
		{
			createElementTypeDescription();
		}
	}

	/**
	 * This constructor creates itself from property descriptions or references (i.e. keys) passed in
	 * in the properyMap.
	 * @param fields Properties and references for setting the new Element.
	 */
	public ControlCounterAlarmElem(Map fields) throws QuickletException
	{
		// The arrays must be sized before setFields fills them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(fields);
	}

	/**
	 * This constructor creates itself from property descriptions or references (i.e. keys) decoded from
	 * the buffer.
	 * @param buffer source of the decode
	 */
	public ControlCounterAlarmElem(DecodeData buffer) throws QuickletException
	{
		// The arrays must be sized before decode fills them from the buffer.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * This constructor creates itself from default values.
	 */
	public ControlCounterAlarmElem() throws QuickletException
	{
		// Leaves every feature at its default, with alarmCounterValue at 0.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Create the element type description for this class if no description was created yet.
	 */
	private static void createElementTypeDescription()
	{
		// One slot for alarmCounterValue, which goes into int array index 4.
		PropertyDescription[] ownPropertyList = new PropertyDescription[1];

		ReferenceDescription[] ownReferenceList = new ReferenceDescription[0];

		// One slot for causes, which goes into child group index 2.
		ChildGroupDescription[] ownChildGroupList = new ChildGroupDescription[1];
		
		try
		{
			//------------------------------------------------
			// alarmCounterValue
			//------------------------------------------------
			ownPropertyList[0] = elementServices.createPropertyDescription(
			  "alarmCounterValue"										// String name
			, ElementPropertyType.INT									// short elementPropertyType
			, FeatureCategory.PROCESS									// short featureCategory
			, true														// boolean multiple
			, true														// boolean initializeable
			, 1															// int list
			, 1															// int priority
			, false														// boolean defaultIntgnEvent
			, INT_alarmCounterValue										// int listNumber
			, 10														// int propertyId
			, int.class													// Class propertyClass
			, elementServices.getFeatureCodecInt()						// Class propertyCodecClass
			, null														// Object defaultValue
			);
		}
		catch (RuntimeException e)
		{
			// Only the cause's message is kept in the new exception; the original exception is not
			// chained.
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"ControlCounterAlarmElem"},e);
			log.logp(Level.ERROR, "ControlCounterAlarmElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		//------------------------------------------------
		// causes
		//------------------------------------------------
		ownChildGroupList[0] = elementServices.createChildGroupDescription(
		  "causes"													// String name
		, FeatureCategory.CONFIG									// short featureCategory
		, "VisibilityCounterAlarmElem"								// String categoryName
		, true														// boolean exactType
		, 0															// int minIncoming
		, 1024														// int maxIncoming
		, true														// boolean forceIncoming
		, childGroup_causes											// int listNumber
		, 13														// int propertyId
		, dsElementClass == null 
		  ?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) 
		  : dsElementClass											// Class elementClass
		, elementServices.getFeatureCodecChildGroup()				// Class elementCodecClass
		);

		//------------------------------------------------
		// commands
		//------------------------------------------------
		CommandInfo[] ownCommandInfos = 
			{CommandPoolImpl.rqGetAlarmCounter
			, CommandPoolImpl.rqResetAlarmCounter
			, CommandPoolImpl.rqSetAlarmCounter
			, CommandPoolImpl.rqSetCustomerText
			};

		// Resolve super element type description
		PropertyDescription[]          superPropertyList = CounterElem.elementTypeDescription().getPropertyList();
		// Super entries come first; alarmCounterValue is appended last.
		PropertyDescription[] newPropertyList = new PropertyDescription[superPropertyList.length + ownPropertyList.length];
		System.arraycopy(superPropertyList, 0, newPropertyList, 0, superPropertyList.length);
		System.arraycopy(ownPropertyList,   0, newPropertyList, superPropertyList.length, ownPropertyList.length);

		ReferenceDescription[] superReferenceList = CounterElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[superReferenceList.length + ownReferenceList.length];
		System.arraycopy(superReferenceList, 0, newReferenceList, 0, superReferenceList.length);
		System.arraycopy(ownReferenceList,   0, newReferenceList, superReferenceList.length, ownReferenceList.length);

		ChildGroupDescription[] superChildGroupList = CounterElem.elementTypeDescription().getChildGroupList();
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
			ElementCategory.CTRL_COUNTER_ALARM,							// category
			"ControlCounterAlarmElem",				// getElementTypeName
			false,									// isComplex
			15
		);
	}

	/**
	 * Initializes the arrays of the feature array.
	 */
	private void initArrays()
	{
		// init the values for this class

		featureArray.intProperties           = new int[INT_PROPERTIES_COUNT];
		// Only one long slot; this class adds no long property of its own.
		featureArray.longProperties          = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties     =  new Object[OBJECT_PROPERTIES_COUNT];

		// Covers 3 groups, so childGroup_causes (2) is the last index.
		featureArray.childGroupList        = createList(CHILD_GROUPS_COUNT);

		// Must follow the array allocation, because the defaults are written into the new arrays.
		initDerivedPropertiesArrays();

	}

	/**
	 * Initiate the derived properties arrays
	 */
	protected void initDerivedPropertiesArrays()
	{
		// Superclass defaults are applied first; then the counter is reset to 0 here.
		super.initDerivedPropertiesArrays();

		// set default values
		featureArray.intProperties[INT_alarmCounterValue] = 0;
	}

	/**
	 * Get the element type description for this Element.
	 * @return The element type description for this Element
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns the shared static description; it is built by the constructor.
		return elementTypeDescription;
	}

	/**
	 * Get the element type description for this Element, creating it if necessary.
	 * @return The element type description for this Element
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// No lock here; concurrent first calls may each build and assign a description.
		if (elementTypeDescription == null)
			createElementTypeDescription();

		return elementTypeDescription;
	}

	/**
	 * Returns a copy of the names of this element and all its super elements.
	 */
	public String[] getSuperElements() 
	{
		// A defensive copy, so callers cannot alter the shared list of names.
		String[] arrayToReturn = new String[superElements.length];

		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}

	public int getAlarmCounterValue() 
	{
		return  featureArray.intProperties[INT_alarmCounterValue];
	
	}

	/**
	 * Sets the alarm counter value, persists it and notifies the element watches on change.
	 * @return false if the value could not be stored persistently
	 */
	public final boolean setAlarmCounterValue(int alarmCounterValue) 
	{
		// Locking on this makes the compare, write and persist sequence atomic with respect to
		// other calls of this method.
		synchronized(this)
		{
			// An unchanged value is neither persisted nor notified, and it still returns true.
			if (alarmCounterValue != featureArray.intProperties[INT_alarmCounterValue])
			{
				featureArray.intProperties[INT_alarmCounterValue] = alarmCounterValue;
				// Index 10 of the merged property list must be alarmCounterValue's description for
				// this to persist the right property. On failure the new value stays in memory,
				// but watches are not notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10],10))
					return false;
				notifyElementWatches();
			}
	
			return true;
		}
	}

	public VisibilityCounterAlarmElem[] getCauses() 
	{
		// Returns an empty array when there are no causes; minIncoming is 0, allowing up to 1024.
		return (VisibilityCounterAlarmElem[]) featureArray.childGroupList.toArray(new VisibilityCounterAlarmElem[0],childGroup_causes);
	}

	public int addToCauses(VisibilityCounterAlarmElem addToCausesElem)
		throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(addToCausesElem, elementTypeDescription().getChildGroupDescription(childGroup_causes));
	}

	public int removeFromCauses(VisibilityCounterAlarmElem removeFromCausesElem)
		throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(removeFromCausesElem, elementTypeDescription().getChildGroupDescription(childGroup_causes));
	}

	/**
	 * Converts the checked lookup failure into an Error, so it can be used inside the static
	 * build.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	
	public interface Commands extends CounterElem.Commands
	{
		/**
		 * Command to get the alarm counter.
		 */
		public static final Command RQGETALARMCOUNTER = Command.RQGETALARMCOUNTER;
		
		/**
		 * Command to reset the alarm counter.
		 */
		public static final Command RQRESETALARMCOUNTER = Command.RQRESETALARMCOUNTER;
		
		/**
		 * Command to set the alarm counter.
		 */
		public static final Command RQSETALARMCOUNTER = Command.RQSETALARMCOUNTER;
		
	}

}
