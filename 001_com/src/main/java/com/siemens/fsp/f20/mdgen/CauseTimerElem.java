package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.il.DayOfWeekEnum;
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
 * This element is part of the time configuration hierarchy.<br>
 */
public class CauseTimerElem extends com.siemens.fsp.f20.mdgen.FC20Element
{

	// array sizes
	private static final int	INT_PROPERTIES_COUNT		= 3;
	/**
	 * Slot 0 is left to the inherited part; offTime and onTime use slots 1 and 2.
	 */
	private static final int	LONG_PROPERTIES_COUNT		= 3;
	/**
	 * Slots 6 and 7 hold the offDayOfWeek and onDayOfWeek arrays, so this count must stay above 7.
	 */
	private static final int	OBJECT_PROPERTIES_COUNT		= 8;
	/**
	 * Room for two child groups.
	 */
	private static final int	CHILD_GROUPS_COUNT			= 2;

	/**
	 * This type extends FC20Element directly, so CauseTimerBaseElem is not listed here.
	 */
	private static final String[] superElements = { "CauseTimerElem", "ApplicationObjectInterface",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", };

	/** Position of the property offDayOfWeek in the array. */
	protected final static int OBJECT_DayOfWeekEnumArray_offDayOfWeek = 6;
	/** Position of the property onDayOfWeek in the array. */
	protected final static int OBJECT_DayOfWeekEnumArray_onDayOfWeek = 7;

	/** Position of the property offTime in the array. */
	protected final static int LONG_offTime = 1;
	/** Position of the property onTime in the array. */
	protected final static int LONG_onTime = 2;

	/**
	 * Built lazily and shared by all instances of this type.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor for internal use only
	 * 
	 * @param dsElementInitializerObject
	 *            initialisation object
	 */
	protected CauseTimerElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The inherited part is built first so the parent description exists when this one copies
		// from it.
		super(dsElementInitializerObject);

		if (elementTypeDescription == null)
		{
			// This check is not synchronized; two threads may both build the description, and the
			// last assignment wins.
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
	public CauseTimerElem(Map propertiesAndReferences) throws QuickletException
	{
		// Arrays are created after the delegated constructor so they are not overwritten.
		this(dsElementInitializerObject);
		// Arrays and defaults must exist before setFields writes the map values.
		initArrays();
		// Map values replace the defaults.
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
	public CauseTimerElem(DecodeData buffer) throws QuickletException
	{
		// Decoded values replace the defaults set by initArrays.
		this(dsElementInitializerObject);
		// Arrays must exist before decode writes into them.
		initArrays();
		// Decoded values overwrite the defaults.
		decode(buffer);
	}

	/**
	 * create a new CauseTimerElem
	 * 
	 * @throws QuickletException
	 *             in case of unsuccessful create
	 */
	public CauseTimerElem() throws QuickletException
	{
		// Keeps the defaults from initDerivedPropertiesArrays.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * initialise the ElementTypeDescription for type CauseTimerElem.
	 */
	private static void createElementTypeDescription()
	{
		// Property ids 9 to 12 follow the inherited ones; setters index the merged list with these
		// ids.
		PropertyDescription[] ownPropertyList = new PropertyDescription[4];
		ReferenceDescription[] ownReferenceList = new ReferenceDescription[0];
		ChildGroupDescription[] ownChildGroupList = new ChildGroupDescription[0];

		// Any failure while building descriptions is logged and rethrown as a RuntimeException.
		try
		{
			// create the property descriptions
			ownPropertyList[0] = elementServices.createPropertyDescription(
					"offDayOfWeek", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
					false,
					false,
					0, 7, // size
					true,
					OBJECT_DayOfWeekEnumArray_offDayOfWeek, // array position
					9, // property id
					(dayOfWeekEnumClass == null ? dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum") : dayOfWeekEnumClass), // class
					elementServices.getFeatureCodecEnum(), new DayOfWeekEnum[]
					{ DayOfWeekEnum.MONDAY }); // default value
			// An array property of 0 to 7 entries, so an empty day list is allowed; the default is
			// a one-element array holding MONDAY.
			ownPropertyList[1] = elementServices.createPropertyDescription(
					"offTime", ElementPropertyType.TIME, FeatureCategory.CONFIG,
					false,
					true,
					1, 1, // size
					false,
					LONG_offTime, // array position
					10, // property id
					Long.TYPE, // class
					elementServices.getFeatureCodecTime(), null); // default value
			// Same size bounds and default as offDayOfWeek, stored at object slot 7.
			ownPropertyList[2] = elementServices.createPropertyDescription(
					"onDayOfWeek", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
					false,
					false,
					0, 7, // size
					true,
					OBJECT_DayOfWeekEnumArray_onDayOfWeek, // array position
					11, // property id
					(dayOfWeekEnumClass == null ? dayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum") : dayOfWeekEnumClass), // class
					elementServices.getFeatureCodecEnum(), new DayOfWeekEnum[]
					{ DayOfWeekEnum.MONDAY }); // default value
			// The working default of 08:00 comes from initDerivedPropertiesArrays, not from this
			// description.
			ownPropertyList[3] = elementServices.createPropertyDescription(
					"onTime", ElementPropertyType.TIME, FeatureCategory.CONFIG,
					false,
					true,
					1, 1, // size
					false,
					LONG_onTime, // array position
					12, // property id
					Long.TYPE, // class
					elementServices.getFeatureCodecTime(), null); // default value
		}
		catch (RuntimeException e)
		{
			// Part of initialisation, in case of error at this point we cannot go on
			String errMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[]
					{ "CauseTimerElem" }, e);
			// errMsg is already a String, so toString only returns it unchanged.
			log.logp(Level.ERROR, "CauseTimerElem", "static()", errMsg
					.toString());
			// Rethrown so the type cannot be used half described.
			throw new RuntimeException(errMsg);
		}

		// Only the customer text command is declared for this type.
		CommandInfo[] ownCommandInfos = new CommandInfo[]
		{
				CommandPoolImpl.rqSetCustomerText, };

		// build new property list: fatherlist + own list
		PropertyDescription[] fatherPropertyList = FC20Element.elementTypeDescription().getPropertyList();
		// Parent entries come first, so an own property's index is the parent length plus its own
		// position.
		PropertyDescription[] propertyList = new PropertyDescription[fatherPropertyList.length
				+ ownPropertyList.length];
		// Copies the parent entries into the front of the merged list.
		System.arraycopy(fatherPropertyList, 0, propertyList, 0, fatherPropertyList.length);
		// Appends the four own entries after the parent ones.
		System.arraycopy(ownPropertyList, 0, propertyList, fatherPropertyList.length, ownPropertyList.length);

		// build new reference list: fatherlist + own list
		ReferenceDescription[] fatherReferenceList = FC20Element.elementTypeDescription().getReferenceList();
		// No own references, so this list equals the parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription[fatherReferenceList.length
				+ ownReferenceList.length];
		// Copies the parent references.
		System.arraycopy(fatherReferenceList, 0, referenceList, 0, fatherReferenceList.length);
		// Copies zero entries.
		System.arraycopy(ownReferenceList, 0, referenceList, fatherReferenceList.length, ownReferenceList.length);

		// build new childgroup list: fatherlist + own list
		ChildGroupDescription[] fatherChildGroupList = FC20Element.elementTypeDescription().getChildGroupList();
		// No own child groups, so this list equals the parent's.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[fatherChildGroupList.length
				+ ownChildGroupList.length];
		// Copies the parent child groups.
		System.arraycopy(fatherChildGroupList, 0, childGroupList, 0, fatherChildGroupList.length);
		// Copies zero entries.
		System.arraycopy(ownChildGroupList, 0, childGroupList, fatherChildGroupList.length, ownChildGroupList.length);

		// create ElementTypeDescription object for the element type
		elementTypeDescription = elementServices.createElementTypeDescription(
				propertyList, referenceList, childGroupList, ownCommandInfos,
				Discipline.FIRE, ElementCategory.CAUSE_FIRE, "CauseTimerElem",
				false,
				16); // type id
	}

	/**
	 * initialises all array attributes of the element.
	 */
	private void initArrays()
	{
		// Fresh arrays for each instance; the counts must cover every index constant used here.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// Three long slots, indexes 0 to 2.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		// Eight object slots, indexes 0 to 7.
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Room for two child groups.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Must run last, since it writes into the arrays above.
		initDerivedPropertiesArrays();
	}

	/**
	 * initialises the derived properties
	 */
	protected void initDerivedPropertiesArrays()
	{
		// Parent defaults are set first so this class can override its own slots.
		super.initDerivedPropertiesArrays();
		// Default off time in ms: 18 × 3,600,000 = 64,800,000, that is 18:00.
		featureArray.longProperties[LONG_offTime] = 18 * 3600000L;
		// Default on time in ms: 8 × 3,600,000 = 28,800,000, that is 08:00.
		featureArray.longProperties[LONG_onTime] = 8 * 3600000L;
	}

	/**
	 * return description of this element type <BR>
	 * 
	 * @return the element type description
	 * @see FC20Element.getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Reads the static field; every constructor has built it already.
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
		// Builds the description on demand, since static access may come before any instance
		// exists.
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
	 * property getter method <BR>
	 * The DayOfWeek on which the transition to state "Inactive" shall take place.
	 * <P>
	 * value type: Enum
	 * <P>
	 * range of values: 
	 * <BR>- MONDAY, 
	 * <BR>- TUESDAY, 
	 * <BR>- WEDNESDAY, 
	 * <BR>- THURSDAY, 
	 * <BR>- FRIDAY, 
	 * <BR>- SATURDAY, 
	 * <BR>- SUNDAY
	 * <P>
	 *
	 * @return value
	 */
	public DayOfWeekEnum[] getOffDayOfWeek()
	{
		// The day array is copied so callers cannot change the stored one.
		DayOfWeekEnum[] _return = null;
		// Throws NullPointerException if the slot was never set, as initArrays leaves object slots
		// null.
		int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_offDayOfWeek]).length;
		// Same length as the stored array, so an empty stored list gives an empty result.
		_return = new DayOfWeekEnum[arrayLength];
		// Shallow copy of the stored array.
		System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_offDayOfWeek], 0, _return, 0, arrayLength);
		return (_return);
	}

	/**
	 * property getter method <BR>
	 * The time of the day when the transition to state "Inactive" shall take place.
	 * <P>
	 * value type: long
	 * unit of measurement (UOM): millisecond (ms) SI
	 * <P>
	 *
	 * @return value
	 */
	public long getOffTime()
	{
		// Time of day in ms since midnight.
		return (featureArray.longProperties[LONG_offTime]);
	}

	/**
	 * property getter method <BR>
	 * DayOfWeek on which transition to state ACTIVE shall take place.
	 * <P>
	 * value type: Enum
	 * <P>
	 * range of values: 
	 * <BR>- MONDAY, 
	 * <BR>- TUESDAY, 
	 * <BR>- WEDNESDAY, 
	 * <BR>- THURSDAY, 
	 * <BR>- FRIDAY, 
	 * <BR>- SATURDAY, 
	 * <BR>- SUNDAY
	 * <P>
	 *
	 * @return value
	 */
	public DayOfWeekEnum[] getOnDayOfWeek()
	{
		// The day array is copied so callers cannot change the stored one.
		DayOfWeekEnum[] _return = null;
		// Throws NullPointerException if the slot was never set.
		int arrayLength = ((DayOfWeekEnum[]) featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_onDayOfWeek]).length;
		// Same length as the stored array, so an empty list gives an empty result.
		_return = new DayOfWeekEnum[arrayLength];
		// Shallow copy of the stored array.
		System.arraycopy(featureArray.objectProperties[OBJECT_DayOfWeekEnumArray_onDayOfWeek], 0, _return, 0, arrayLength);
		return (_return);
	}

	/**
	 * property getter method <BR>
	 * The time of the day when the transition to state ACTIVE shall take place.
	 * <P>
	 * value type: long
	 * unit of measurement (UOM): millisecond (ms) SI
	 * <P>
	 *
	 * @return value
	 */
	public long getOnTime()
	{
		// Time of day in ms since midnight.
		return (featureArray.longProperties[LONG_onTime]);
	}

	/**
	 * property setter method <BR>
	 * The time of the day when the transition to state "Inactive" shall take place.
	 * <P>
	 * value type: long
	 * unit of measurement (UOM): millisecond (ms) SI
	 * <P>
	 *
	 * @param value value to set
	 * @return <code>false</code> if storing the changed value failed, otherwise <code>true</code>
	 */
	public final boolean setOffTime(long value)
	{
		// The compare, write, store and notify steps run as one unit for each element.
		synchronized (this)
		{
			// An unchanged value skips both the store and the notification.
			if (value != featureArray.longProperties[LONG_offTime])
			{
				// The new value stays in memory even if storing fails.
				featureArray.longProperties[LONG_offTime] = value;
				// 10 is the position of offTime in the property list
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10))
					return (false);
				// Watchers are told only after a successful store.
				notifyElementWatches();
			}
			// True also when the value was already equal.
			return true;
		}
	}

	/**
	 * property setter method <BR>
	 * The time of the day when the transition to state ACTIVE shall take place.
	 * <P>
	 * value type: long
	 * unit of measurement (UOM): millisecond (ms) SI
	 * <P>
	 *
	 * @param value value to set
	 * @return <code>false</code> if storing the changed value failed, otherwise <code>true</code>
	 */
	public final boolean setOnTime(long value)
	{
		synchronized (this)
		{
			// An unchanged value skips both the store and the notification.
			if (value != featureArray.longProperties[LONG_onTime])
			{
				// The new value stays in memory even if storing fails.
				featureArray.longProperties[LONG_onTime] = value;
				// 12 is the position of onTime in the property list
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12))
					return (false);
				// Watchers are told only after a successful store.
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * One cached class reference shared by both day-of-week properties.
	 */
	static Class	dayOfWeekEnumClass;

	/**
	 * Turns the checked exception into an Error, so static initialisation needs no checked
	 * handling.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			// Only the message is kept; the cause is not attached.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	/**
	 * The external interface for declaring all commands that are supported by this element.
	 */
	public interface Commands extends FC20Element.Commands
	{
	}
}
