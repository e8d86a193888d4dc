package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.il.DayOfWeekEnum;
import com.siemens.fsp.epos.il.DayOfWeekInMonthEnum;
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
 * This class provides a base for all CauseTimer elements with same timer configuration.<br>
 */
public abstract class CauseTimerBaseElem extends com.siemens.fsp.f20.mdgen.FC20Element
{

	// array sizes
	private static final int	INT_PROPERTIES_COUNT		= 3;
	/**
	 * Slot 0 of this array is left to the inherited part, so LONG_activationTime and
	 * LONG_activationTimeoutTimerCtrl must stay below this count.
	 */
	private static final int	LONG_PROPERTIES_COUNT		= 3;
	/**
	 * Slots 6 and 7 hold activationDayOfWeek and activationDayOfWeekInMonth, so this count must
	 * stay above 7 or the object indexes overflow.
	 */
	private static final int	OBJECT_PROPERTIES_COUNT		= 8;
	private static final int	CHILD_GROUPS_COUNT			= 2;

	/**
	 * Returned by getSuperElements as a copy, so callers cannot change the shared list.
	 */
	private static final String[] superElements = { "CauseTimerBaseElem", "ApplicationObjectInterface",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", };

	/** Position of the property activationDayOfWeek in the array. */
	protected final static int OBJECT_activationDayOfWeek = 6;
	/** Position of the property activationDayOfWeekInMonth in the array. */
	protected final static int OBJECT_activationDayOfWeekInMonth = 7;

	/** Position of the property activationTime in the array. */
	protected final static int LONG_activationTime = 1;
	/** Position of the property activationTimeoutTimerCtrl in the array. */
	protected final static int LONG_activationTimeoutTimerCtrl = 2;

	/**
	 * Built lazily on first need and then shared by every instance of this type; subclasses keep
	 * their own separate description.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor for internal use only
	 * 
	 * @param dsElementInitializerObject
	 *            initialisation object
	 */
	protected CauseTimerBaseElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The inherited part is built before the static description is checked, so the parent type
		// description is ready when this one copies its lists.
		super(dsElementInitializerObject);

		if (elementTypeDescription == null)
		{
			// This check is not synchronized, so two threads meeting a null here may both build
			// the description; the last assignment wins.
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
	public CauseTimerBaseElem(Map propertiesAndReferences) throws QuickletException
	{
		// dsElementInitializerObject is handed in from the inherited scope; arrays are created
		// after this call so the inherited constructor cannot overwrite them.
		this(dsElementInitializerObject);
		// Arrays and defaults must exist before setFields writes into them, or the map values
		// would land in null arrays.
		initArrays();
		// Values from the map replace the defaults set by initArrays.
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
	public CauseTimerBaseElem(DecodeData buffer) throws QuickletException
	{
		// Same order as the map constructor: arrays first, then decoded values replace the
		// defaults.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * create a new CauseTimerBaseElem
	 * 
	 * @throws QuickletException
	 *             in case of unsuccessful create
	 */
	public CauseTimerBaseElem() throws QuickletException
	{
		// Leaves every property at the defaults set in initDerivedPropertiesArrays.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * initialise the ElementTypeDescription for type CauseTimerBaseElem.
	 */
	private static void createElementTypeDescription()
	{
		// Four own properties, with ids 9 to 12 following the inherited ones; the id must match
		// the index used by the setters in the merged property list.
		PropertyDescription[] ownPropertyList = new PropertyDescription[4];
		ReferenceDescription[] ownReferenceList = new ReferenceDescription[0];
		ChildGroupDescription[] ownChildGroupList = new ChildGroupDescription[0];

		// A failure while building property descriptions is logged and rethrown as a
		// RuntimeException, so the type cannot be used half described.
		try
		{
			// create the property descriptions
			ownPropertyList[0] = elementServices.createPropertyDescription("activationDayOfWeek",
					ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
					false,
					1, 1, // size
					false,
					OBJECT_activationDayOfWeek, // array position
					9, // property id
					(DayOfWeekEnumClass == null ? DayOfWeekEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekEnum") : DayOfWeekEnumClass), // class
					elementServices.getFeatureCodecEnum(), DayOfWeekEnum.MONDAY); // default value
			// The enum class reference is cached in a static field so loadClass runs only once per
			// class.
			ownPropertyList[1] = elementServices.createPropertyDescription("activationDayOfWeekInMonth",
					ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
					false,
					1, 1, // size
					false,
					OBJECT_activationDayOfWeekInMonth, // array position
					10, // property id
					(DayOfWeekInMonthEnumClass == null ? DayOfWeekInMonthEnumClass = loadClass("com.siemens.fsp.epos.il.DayOfWeekInMonthEnum") : DayOfWeekInMonthEnumClass), // class
					elementServices.getFeatureCodecEnum(), DayOfWeekInMonthEnum.FIRST); // default value
			// No description default is given; the working default of three hours comes from
			// initDerivedPropertiesArrays.
			ownPropertyList[2] = elementServices.createPropertyDescription("activationTime", ElementPropertyType.TIME,
					FeatureCategory.CONFIG, false,
					false,
					1, 1, // size
					false,
					LONG_activationTime, // array position
					11, // property id
					Long.TYPE, // class
					elementServices.getFeatureCodecTime(), null); // default value
			// The fifth argument is true here, unlike the three properties above; this flag is the
			// one the setter path relies on when storing the value.
			ownPropertyList[3] = elementServices.createPropertyDescription("activationTimeoutTimerCtrl",
					ElementPropertyType.DURATION, FeatureCategory.CONFIG, false,
					true,
					1, 1, // size
					false,
					LONG_activationTimeoutTimerCtrl, // array position
					12, // property id
					Long.TYPE, // class
					elementServices.getFeatureCodecDuration(), null); // default value
		}
		catch (RuntimeException e)
		{
			// Part of initialisation, in case of error at this point we cannot go on
			String errMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "CauseTimerBaseElem" }, e);
			// errMsg is already a String, so toString only returns it unchanged.
			log.logp(Level.ERROR, "CauseTimerBaseElem", "static()", errMsg.toString());
			throw new RuntimeException(errMsg);
		}

		// Only the customer text command is declared for this type.
		CommandInfo[] ownCommandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText,
				 };

		// build new property list: fatherlist + own list
		PropertyDescription[] fatherPropertyList = FC20Element.elementTypeDescription().getPropertyList();
		// Inherited descriptions come first and own ones follow, so an own property's index equals
		// the parent list length plus its own position.
		PropertyDescription[] propertyList = new PropertyDescription[fatherPropertyList.length
				+ ownPropertyList.length];
		// Copies the parent entries unchanged into the front of the merged list.
		System.arraycopy(fatherPropertyList, 0, propertyList, 0, fatherPropertyList.length);
		// Appends this type's four entries after the parent ones.
		System.arraycopy(ownPropertyList, 0, propertyList, fatherPropertyList.length, ownPropertyList.length);

		// build new reference list: fatherlist + own list
		ReferenceDescription[] fatherReferenceList = FC20Element.elementTypeDescription().getReferenceList();
		// No own references, so this list equals the parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription[fatherReferenceList.length
				+ ownReferenceList.length];
		// Copies the parent references into the merged list.
		System.arraycopy(fatherReferenceList, 0, referenceList, 0, fatherReferenceList.length);
		// Copies zero entries, since there are no own references.
		System.arraycopy(ownReferenceList, 0, referenceList, fatherReferenceList.length, ownReferenceList.length);

		// build new childgroup list: fatherlist + own list
		ChildGroupDescription[] fatherChildGroupList = FC20Element.elementTypeDescription().getChildGroupList();
		// No own child groups, so this list equals the parent's.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[fatherChildGroupList.length
				+ ownChildGroupList.length];
		// Copies the parent child groups into the merged list.
		System.arraycopy(fatherChildGroupList, 0, childGroupList, 0, fatherChildGroupList.length);
		// Copies zero entries, since there are no own child groups.
		System.arraycopy(ownChildGroupList, 0, childGroupList, fatherChildGroupList.length, ownChildGroupList.length);

		// create ElementTypeDescription object for the element type
		elementTypeDescription = elementServices.createElementTypeDescription(propertyList, referenceList,
				childGroupList, ownCommandInfos, Discipline.FIRE, ElementCategory.CAUSE_FIRE, "CauseTimerBaseElem",
				false,
				16); // type id
	}

	/**
	 * initialises all array attributes of the element.
	 */
	private void initArrays()
	{
		// Fresh arrays for each instance; the counts must cover every index constant used in this
		// class.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// Three long slots, indexes 0 to 2.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		// Eight object slots, indexes 0 to 7.
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Child group list with room for two groups.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Must run last, since it writes into the arrays created just above.
		initDerivedPropertiesArrays();
	}

	/**
	 * initialises the derived properties
	 */
	protected void initDerivedPropertiesArrays()
	{
		// Parent defaults are set first so this class's values can override shared slots.
		super.initDerivedPropertiesArrays();
		// Default activation time of day in ms: 3 × 3,600,000 = 10,800,000, that is 03:00.
		featureArray.longProperties[LONG_activationTime] = 3 * 3600000L;
		// Default timeout of 5000 ms, that is 5 seconds.
		featureArray.longProperties[LONG_activationTimeoutTimerCtrl] = 5000L;
	}

	/**
	 * return description of this element type <BR>
	 * 
	 * @return the element type description
	 * @see FC20Element.getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Reads the static field directly; it is already set because every constructor builds it
		// first.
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
		// Static access may come before any instance exists, so the description is built here on
		// demand.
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
		// Defensive copy so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return (arrayToReturn);
	}

	/**
	 * property getter method <BR>
	 * day of week when time controlled state events of the timer trigger
	 * a transition to state ACTIVE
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
	public DayOfWeekEnum getActivationDayOfWeek()
	{
		// Cast from the shared object array; returns null if the value was never set by a map,
		// decoder or setter.
		return (DayOfWeekEnum) featureArray.objectProperties[OBJECT_activationDayOfWeek];
	}

	/**
	 * property getter method <BR>
	 * day of week in month when time controlled state events of the timer trigger
	 * a transition to state ACTIVE
	 * <P>
	 * value type: Enum
	 * <P>
	 * range of values: 
	 * <BR>- FIRST, 
	 * <BR>- SECOND, 
	 * <BR>- THIRD, 
	 * <BR>- FOURTH, 
	 * <BR>- FIFTH, 
	 * <BR>- LAST
	 * <P>
	 *
	 * @return value
	 */
	public DayOfWeekInMonthEnum getActivationDayOfWeekInMonth()
	{
		// Cast from the shared object array; returns null if never set.
		return (DayOfWeekInMonthEnum) featureArray.objectProperties[OBJECT_activationDayOfWeekInMonth];
	}

	/**
	 * property getter method <BR>
	 * time of the day when time controlled state events of the timer trigger
	 * a transition to state ACTIVE
	 * <P>
	 * value type: long
	 * unit of measurement (UOM): millisecond (ms) SI
	 * <P>
	 *
	 * @return value
	 */
	public long getActivationTime()
	{
		return (featureArray.longProperties[LONG_activationTime]);
	}

	/**
	 * In state TIMER CONTROLLED the internal timer stops and its current value is hold. <BR>
	 * If the time between two time controlled transitions is longer than
	 * the value of this property, the timer will expire.  <BR>
	 * <P>
	 * value type: long
	 * <P>
	 *
	 * @return value
	 */
	public long getActivationTimeoutTimerCtrl()
	{
		return (featureArray.longProperties[LONG_activationTimeoutTimerCtrl]);
	}

	/**
	 * property setter method <BR>
	 * In state TIMER CONTROLLED the internal timer stops and its current value is hold. <BR>
	 * If the time between two time controlled transitions is longer than
	 * the value of this property, the timer will expire.  <BR>
	 * <P>
	 * value type: long
	 * <P>
	 *
	 * @param value value to set
	 * @return <code>false</code> if storing the changed value failed, otherwise <code>true</code>
	 */
	public final boolean setActivationTimeoutTimerCtrl(long value)
	{
		// Locks the instance so the compare, write, store and notify steps run as one unit for
		// each element.
		synchronized (this)
		{
			// An unchanged value skips both the store and the watcher notification.
			if (value != featureArray.longProperties[LONG_activationTimeoutTimerCtrl])
			{
				// The new value is kept in memory even when storing fails below.
				featureArray.longProperties[LONG_activationTimeoutTimerCtrl] = value;
				// 12 is the position of activationTimeoutTimerCtrl in the property list
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12))
					return (false);
				// Watchers are told only after the value has been stored successfully.
				notifyElementWatches();
			}
			// True also when the value was already equal.
			return true;
		}
	}

	/**
	 * Cached class references, filled lazily by createElementTypeDescription.
	 */
	static Class	DayOfWeekEnumClass;
	static Class	DayOfWeekInMonthEnumClass;

	/**
	 * Turns a checked ClassNotFoundException into a NoClassDefFoundError, so the static
	 * initialisation path needs no checked exception handling.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			// Only the message is kept; the original exception is not attached as the cause.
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
