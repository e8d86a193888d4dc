/*
 * Defines an HVAC extractor control element that keeps its state in the inherited featureArray
 * slots and describes that state in one static ElementTypeDescription shared by every instance.
 * The description is built lazily by createElementTypeDescription, which appends this class's 14
 * property descriptions and 2 child group descriptions to the parent's lists. Each public
 * constructor first runs the protected one, which ensures the description exists, then allocates
 * and defaults the slot arrays, and only then fills them from a map or a decode buffer. Setters
 * change one slot under the instance lock and notify element watches only when the value differs.
 * Child groups are read by index and changed through addChild and removeChild.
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
 * Builds on ControlHvacElem and implements the extractor control interface; the nested Commands
 * interface at the end combines both parents' command interfaces.
 */
public class ControlHvacExtractorElem extends com.siemens.fsp.f20.mdgen.ControlHvacElem implements com.siemens.fsp.f20.mdgen.BACnetMultistateValueEventExtractorControlInterface
{


	//****** Private/local members: Integer offsets ********
	private static final int INT_PROPERTIES_COUNT = 7; //Number of properties of type int
	/**
	 * These offsets index intProperties, which INT_PROPERTIES_COUNT sizes to 7; offsets 3 to 6 are
	 * declared here, and indices 0 to 2 are not assigned by this class.
	 */
	protected static final int INT_eventState = 3;
	protected static final int INT_numberOfStates = 4;
	protected static final int INT_presentValue = 5;
	protected static final int INT_reliability = 6;

	/**
	 * LONG_PROPERTIES_COUNT of 5 sizes longProperties, and the three timestamp offsets use slots 2
	 * to 4, the top of that range. A new long property needs a larger count as well as a new
	 * offset.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5; //Number of properties of type long
	protected static final int LONG_eventTimeStamp1ToOffNormal = 2;
	protected static final int LONG_eventTimeStamp2ToFault = 3;
	protected static final int LONG_eventTimeStamp3ToNormal = 4;

	/**
	 * BOOLEAN_PROPERTIES_COUNT of 5 sizes booleanProperties, and the two status flags sit in its
	 * last slots, 3 and 4.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 5; //Number of properties of type boolean
	protected static final int BOOLEAN_statusFlag1InAlarm = 3;
	protected static final int BOOLEAN_statusFlag2Fault = 4;

	/**
	 * OBJECT_PROPERTIES_COUNT of 16 sizes objectProperties, and offsets 11 to 15 fill its top
	 * slots with the three acked transitions, the object name and the extractor control enum.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 16; //Number of properties of type Object
	protected static final int OBJECT_ackedTransition1ToOffNormal = 11;
	protected static final int OBJECT_ackedTransition2ToFault = 12;
	protected static final int OBJECT_ackedTransition3ToNormal = 13;
	protected static final int OBJECT_bacnetObjectName = 14;
	protected static final int OBJECT_presentValueMVExtractorControl = 15;

	/**
	 * CHILD_GROUPS_COUNT of 13 sizes the child group list. Offsets 11 and 12 are passed to
	 * createChildGroupDescription and later to getSingle and getChildGroupDescription, so these
	 * values must stay in step.
	 */
	private static final int CHILD_GROUPS_COUNT = 13; //Number of child groups
	protected static final int childGroup_causeGroup = 11;
	protected static final int childGroup_effectGroupHvacExtractor = 12;


	//****** Static/private members: ********
	private static final String[] superElements =
		{
		"ControlHvacExtractorElem"
		, "ApplicationObjectInterface"
		, "BACnetIntrinsicReportingInterface"
		, "BACnetMultistateValueEventExtractorControlInterface"
		, "BACnetMultistateValueEventInterface"
		, "BACnetMultistateValueInterface"
		, "BACnetStructuredViewInterface"
		, "ConfigurationAppendixableInterface"
		, "ControlBaseElem"
		, "ControlFormulaElem"
		, "ControlFormulaInterface"
		, "ControlHvacElem"
		, "ControlInterface"
		, "ControlOutputModeDependentInterface"
		, "EposElement"
		, "FC20Element"
		, "ReferenceableInterface"
		, "ReportControlActivationInterface"
		, "ReportControlEffectActivationInterface"
		};

	/**
	 * Shared by all instances and null until the first constructor call or the first call to
	 * elementTypeDescription(). Once assigned it is reused and never rebuilt.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * These Class fields are cached on first use by the ternary expressions in
	 * createElementTypeDescription, which call loadClass only while the field is still null.
	 * dsElementClass serves both child groups.
	 */
	static Class ackedTransitionEnumClass;
	static Class stringClass;
	static Class mvExtractorControlStateEnumClass;
	static Class dsElementClass;


	//****** Constructors ********
	/**
	 * Constructor of ControlHvacExtractorElem
	 *
	 * @param dsElementInitializerObject - DsElement initializer data
	 */
	protected ControlHvacExtractorElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super (dsElementInitializerObject);
		
		// Builds the shared description only on the first construction, and later constructions
		// skip the build. createElementTypeDescription in turn calls
		// ControlHvacElem.elementTypeDescription() to get the parent lists it extends.
		if (elementTypeDescription==null)
		{
			createElementTypeDescription();
		}
	}


	/**
	 * Constructor of ControlHvacExtractorElem
	 *
	 * @param properties - Map containing properties for initialization
	 * @exception com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public ControlHvacExtractorElem(Map properties) throws QuickletException
	{
		// Chaining to the protected constructor guarantees the type description exists. initArrays
		// must then allocate and default the arrays before setFields writes any property into
		// them.
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields (properties);
	}


	/**
	 * Constructor of ControlHvacExtractorElem, decoding the element from a DecodeData-Buffer
	 *
	 * @param buf - DecodeData-object
	 * @exception com.siemens.fsp.quickstep.loader.QuickletException
	 */
	public ControlHvacExtractorElem(DecodeData buf) throws QuickletException
	{
		// Same order as the map constructor: decode needs allocated, defaulted arrays, and values
		// read from buf overwrite the defaults set in initDerivedPropertiesArrays.
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode (buf);
	}

	public ControlHvacExtractorElem() throws QuickletException
	{
		// Leaves every property at the defaults that initDerivedPropertiesArrays sets.
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}


	/**
	 * Builds the property descriptions, then the child group descriptions, then appends both to
	 * the parent's lists together with three commands, and stores the result in the static field.
	 * The reference list stays empty, so the combined reference list equals the parent's.
	 */
	private static void createElementTypeDescription()
	{
		// Sized exactly for the 14 createPropertyDescription calls below; property++ fills indices
		// 0 to 13 in alphabetical order of property name.
		PropertyDescription[] propertyList = new PropertyDescription [14];
		ReferenceDescription[] referenceList = new ReferenceDescription [0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription [2];
		boolean relTeach;
		// Only failures while creating property descriptions are caught here. Errors from the
		// child group calls after the try propagate unchanged.
		try
		{
			// relTeach is reset to false before every entry and passed through as it is.
			relTeach = false;
			int property = 0;
			// Each call passes the property name, the value type, the feature category, two flags,
			// two counts of 1, relTeach, the slot offset in the matching featureArray array, a
			// number that rises by one per entry from 18 to 31, the value class, its codec and a
			// default. Here the slot is objectProperties[11], and the default ACKED matches what
			// initDerivedPropertiesArrays stores.
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"ackedTransition1ToOffNormal",
			ElementPropertyType.ENUM,
			FeatureCategory.PROCESS,
			false,
			true,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.OBJECT_ackedTransition1ToOffNormal,
			18,
			ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass ("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass,
			AbstractDsElement.elementServices.getFeatureCodecEnum(),
			BACnetAckedTransitionEnum.ACKED);

			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"ackedTransition2ToFault",
			ElementPropertyType.ENUM,
			FeatureCategory.PROCESS,
			false,
			true,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.OBJECT_ackedTransition2ToFault,
			19,
			ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass ("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass,
			AbstractDsElement.elementServices.getFeatureCodecEnum(),
			BACnetAckedTransitionEnum.ACKED);

			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"ackedTransition3ToNormal",
			ElementPropertyType.ENUM,
			FeatureCategory.PROCESS,
			false,
			true,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.OBJECT_ackedTransition3ToNormal,
			20,
			ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass ("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass,
			AbstractDsElement.elementServices.getFeatureCodecEnum(),
			BACnetAckedTransitionEnum.ACKED);

			// The only STRING property here, with an empty-string default and the string codec.
			// Like the other CONFIG entries, its fifth argument is false, where the PROCESS
			// entries pass true.
			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"bacnetObjectName",
			ElementPropertyType.STRING,
			FeatureCategory.CONFIG,
			false,
			false,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.OBJECT_bacnetObjectName,
			21,
			stringClass == null ? stringClass = loadClass ("java.lang.String") : stringClass,
			AbstractDsElement.elementServices.getFeatureCodecString(),
			"");

			// Primitive properties pass Integer.TYPE, Long.TYPE or Boolean.TYPE instead of a
			// loaded class, plus a null boxed default. Their starting values therefore come from
			// initDerivedPropertiesArrays, which gives eventState 0.
			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"eventState",
			ElementPropertyType.INT,
			FeatureCategory.PROCESS,
			false,
			true,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.INT_eventState,
			22,
			Integer.TYPE,
			AbstractDsElement.elementServices.getFeatureCodecInt(),
			(Integer)null);

			// DATETIME values are held as long in longProperties[2] to [4] and use the date-time
			// codec. initDerivedPropertiesArrays starts each at 0L.
			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"eventTimeStamp1ToOffNormal",
			ElementPropertyType.DATETIME,
			FeatureCategory.PROCESS,
			false,
			true,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.LONG_eventTimeStamp1ToOffNormal,
			23,
			Long.TYPE,
			AbstractDsElement.elementServices.getFeatureCodecDateTime(),
			(Long)null);

			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"eventTimeStamp2ToFault",
			ElementPropertyType.DATETIME,
			FeatureCategory.PROCESS,
			false,
			true,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.LONG_eventTimeStamp2ToFault,
			24,
			Long.TYPE,
			AbstractDsElement.elementServices.getFeatureCodecDateTime(),
			(Long)null);

			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"eventTimeStamp3ToNormal",
			ElementPropertyType.DATETIME,
			FeatureCategory.PROCESS,
			false,
			true,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.LONG_eventTimeStamp3ToNormal,
			25,
			Long.TYPE,
			AbstractDsElement.elementServices.getFeatureCodecDateTime(),
			(Long)null);

			// CONFIG property that initDerivedPropertiesArrays starts at 6. This class declares no
			// setter for it.
			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"numberOfStates",
			ElementPropertyType.INT,
			FeatureCategory.CONFIG,
			false,
			false,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.INT_numberOfStates,
			26,
			Integer.TYPE,
			AbstractDsElement.elementServices.getFeatureCodecInt(),
			(Integer)null);

			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"presentValue",
			ElementPropertyType.INT,
			FeatureCategory.PROCESS,
			false,
			true,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.INT_presentValue,
			27,
			Integer.TYPE,
			AbstractDsElement.elementServices.getFeatureCodecInt(),
			(Integer)null);

			// Enum property in objectProperties[15], typed by MVExtractorControlStateEnum with
			// default INACTIVE. initDerivedPropertiesArrays does not assign this slot, and this
			// class declares no setter for it.
			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"presentValueMVExtractorControl",
			ElementPropertyType.ENUM,
			FeatureCategory.CONFIG,
			false,
			false,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.OBJECT_presentValueMVExtractorControl,
			28,
			mvExtractorControlStateEnumClass == null ? mvExtractorControlStateEnumClass = loadClass ("com.siemens.fsp.f20.mdgen.MVExtractorControlStateEnum") : mvExtractorControlStateEnumClass,
			AbstractDsElement.elementServices.getFeatureCodecEnum(),
			MVExtractorControlStateEnum.INACTIVE);

			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"reliability",
			ElementPropertyType.INT,
			FeatureCategory.PROCESS,
			false,
			true,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.INT_reliability,
			29,
			Integer.TYPE,
			AbstractDsElement.elementServices.getFeatureCodecInt(),
			(Integer)null);

			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"statusFlag1InAlarm",
			ElementPropertyType.BOOLEAN,
			FeatureCategory.PROCESS,
			false,
			true,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.BOOLEAN_statusFlag1InAlarm,
			30,
			Boolean.TYPE,
			AbstractDsElement.elementServices.getFeatureCodecBoolean(),
			(Boolean)null);

			relTeach = false;
			propertyList[property++] = AbstractDsElement.elementServices.createPropertyDescription
			(
			"statusFlag2Fault",
			ElementPropertyType.BOOLEAN,
			FeatureCategory.PROCESS,
			false,
			true,
			1,
			1,
			relTeach,
			ControlHvacExtractorElem.BOOLEAN_statusFlag2Fault,
			31,
			Boolean.TYPE,
			AbstractDsElement.elementServices.getFeatureCodecBoolean(),
			(Boolean)null);

		}
		catch (RuntimeException ex)
		{
			// Builds the error text from ERR_MSG_ELEM_STATIC_PROPERTYINIT with the class name and
			// the caught exception, logs it at ERROR, and throws a new RuntimeException carrying
			// only that text. The throw happens before the static field is assigned, so it stays
			// null and a later call tries the build again.
			String msg = AbstractDsElement.getErrorMessage
			(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[]{"ControlHvacExtractorElem"}, ex);
			AbstractDsElement.log.logp (Level.ERROR, "ControlHvacExtractorElem", "static()", msg.toString());

			throw new RuntimeException (msg);
		}
		// Both child groups are CONFIG, typed as DsElement, with counts 1 and 1. They are
		// registered under offsets 11 and 12, and the string names the element type expected in
		// each group.
		int child=0;
		childGroupList[child++] = AbstractDsElement.elementServices.createChildGroupDescription
			("causeGroup",
			FeatureCategory.CONFIG,
			"CauseGroupHvacExtractorElem",
			true,
			1,
			1,
			false,
			ControlHvacExtractorElem.childGroup_causeGroup,
			43,
			dsElementClass == null ? dsElementClass = loadClass ("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		childGroupList[child++] = AbstractDsElement.elementServices.createChildGroupDescription
			("effectGroupHvacExtractor",
			FeatureCategory.CONFIG,
			"EffectGroupHvacExtractorElem",
			true,
			1,
			1,
			false,
			ControlHvacExtractorElem.childGroup_effectGroupHvacExtractor,
			44,
			dsElementClass == null ? dsElementClass = loadClass ("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		//combine unique elements of this element with all unique elements of the superclasses
		CommandInfo[] commandInfos = new CommandInfo[] {
												CommandPoolImpl.rqActivate,
												CommandPoolImpl.rqDeactivate,
												CommandPoolImpl.rqSetCustomerText
												};
		// Parent entries come first and this class's are appended, so parent descriptions keep
		// their positions. With P parent properties, ackedTransition1ToOffNormal lands at index P
		// and statusFlag2Fault at P + 13.
		PropertyDescription[] fatherProperties = ControlHvacElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy (fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy (propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// referenceList is empty, so this copy only reproduces the parent's references.
		ReferenceDescription[] fatherReferences = ControlHvacElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// With G parent child groups, causeGroup lands at index G and effectGroupHvacExtractor at
		// G + 1.
		ChildGroupDescription[] fatherChildGroups = ControlHvacElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigned only after every list is complete, so the static field is non-null only once
		// fully built. The call passes the FIRE discipline, the CTRL_HVAC category, the type name,
		// false and 46.
		ControlHvacExtractorElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
												newPropertyList,
												newReferenceList,
												newChildGroupList,
												commandInfos,
												Discipline.FIRE,
												ElementCategory.CTRL_HVAC,
												"ControlHvacExtractorElem",
												false,
												46);

	}


	/**
	 * Replaces featureArray's arrays and child group list with new ones sized by this class's
	 * counts, then applies the defaults. Each public constructor calls it once, before any value
	 * is loaded.
	 */
	private void initArrays()
	{
		
		featureArray.intProperties = new int [INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
		
		// createList receives 13, the count that covers child group offsets 11 and 12.
		featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}


	/**
	 * Runs at the end of initArrays. The superclass version runs first so it can fill its own
	 * slots before this class writes the slots it declares, and an override in a subclass needs to
	 * call super the same way.
	 */
	protected void initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();
		
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		
		featureArray.intProperties[INT_eventState] = 0;
		
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
		
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
		
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
		
		// numberOfStates starts at 6 and presentValue at 1, while the acked transitions start at
		// ACKED and the remaining declared flags, states and timestamps start at zero or false.
		featureArray.intProperties[INT_numberOfStates] = 6;
		
		featureArray.intProperties[INT_presentValue] = 1;
		
		featureArray.intProperties[INT_reliability] = 0;
		
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
		
	}


	/**
	 * Returns the static field without building it. The constructors have already built it, so on
	 * an instance it is non-null unless the build threw.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Static entry point that builds the description on first use, so callers may ask for it
	 * before any instance exists. The add and remove child methods go through here.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		
		return elementTypeDescription;
	}


	/**
	 * Returns a copy, so callers cannot change the shared static array. The list holds this
	 * class's own name followed by 18 further type names.
	 */
	public String[] getSuperElements()
	{
		String[] arrayToReturn = new String [superElements.length];
		System.arraycopy (
			superElements,
			0,
			arrayToReturn,
			0,
			superElements.length);
		
		return arrayToReturn;
	}



	//****** Getter methods ********
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
	{
	    // Casts the raw Object slot, so a value of another type there would throw
	    // ClassCastException.
	    return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}

	public BACnetAckedTransitionEnum getAckedTransition2ToFault()
	{
	    return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}

	public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
	{
	    return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}

	public String getBacnetObjectName()
	{
	    // Reads objectProperties[14]. initDerivedPropertiesArrays sets nothing there, so only
	    // setFields or decode supply its value.
	    return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
	}

	public int getEventState()
	{
	    return featureArray.intProperties[INT_eventState];
	}

	public long getEventTimeStamp1ToOffNormal()
	{
	    return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}

	public long getEventTimeStamp2ToFault()
	{
	    return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}

	public long getEventTimeStamp3ToNormal()
	{
	    return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}

	public int getNumberOfStates()
	{
	    return featureArray.intProperties[INT_numberOfStates];
	}

	public int getPresentValue()
	{
	    return featureArray.intProperties[INT_presentValue];
	}

	public MVExtractorControlStateEnum getPresentValueMVExtractorControl()
	{
	    // Reads objectProperties[15] and casts it, with the same ClassCastException risk as the
	    // other enum getters.
	    return (MVExtractorControlStateEnum)featureArray.objectProperties[OBJECT_presentValueMVExtractorControl];
	}

	public int getReliability()
	{
	    return featureArray.intProperties[INT_reliability];
	}

	public boolean getStatusFlag1InAlarm()
	{
	    return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}

	public boolean getStatusFlag2Fault()
	{
	    return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}

	
	//****** Setter methods ********
	/**
	  * Setter method for ackedTransition1ToOffNormal
	  */
	public final boolean setAckedTransition1ToOffNormal(com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum ackedTransition1ToOffNormal)
	{
		// Every setter follows this pattern: compare and store under the instance lock, call
		// notifyElementWatches only if the value differed, and return true in every case, so the
		// result does not signal a change. Setting ACKED when the slot already holds ACKED changes
		// nothing and notifies no one.
		boolean stateChanged;
		synchronized (this)
		{
			stateChanged = false;
			
			// equals is called on the argument, so a null argument throws NullPointerException.
			// Any other enum constant than the stored one counts as a change.
			if (! ackedTransition1ToOffNormal.equals (featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
			{
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = ackedTransition1ToOffNormal;
				stateChanged = true;
			}
	
			if (stateChanged)
			{
				// Watches are notified while the lock on this is still held.
				notifyElementWatches();
			}

			return true;
		} 
	} 

	/**
	  * Setter method for ackedTransition2ToFault
	  */
	public final boolean setAckedTransition2ToFault(com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum ackedTransition2ToFault)
	{
		boolean stateChanged;
		synchronized (this)
		{
			stateChanged = false;
			
			// Same pattern for objectProperties[12]: equals on the argument, store, and notify
			// only on a change.
			if (! ackedTransition2ToFault.equals (featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
			{
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = ackedTransition2ToFault;
				stateChanged = true;
			}
	
			if (stateChanged)
			{
				notifyElementWatches();
			}

			return true;
		} 
	} 

	/**
	  * Setter method for ackedTransition3ToNormal
	  */
	public final boolean setAckedTransition3ToNormal(com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum ackedTransition3ToNormal)
	{
		boolean stateChanged;
		synchronized (this)
		{
			stateChanged = false;
			
			if (! ackedTransition3ToNormal.equals (featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
			{
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = ackedTransition3ToNormal;
				stateChanged = true;
			}
	
			if (stateChanged)
			{
				notifyElementWatches();
			}

			return true;
		} 
	} 

	/**
	  * Setter method for eventState
	  */
	public final boolean setEventState(int eventState)
	{
		boolean stateChanged;
		synchronized (this)
		{
			stateChanged = false;
			// Compares primitives with !=. Setting eventState from 0 to 2 stores 2 and notifies,
			// while setting 2 again returns true without notifying.
			if (eventState != featureArray.intProperties[INT_eventState])
			{
				featureArray.intProperties[INT_eventState] = eventState;
				stateChanged = true;
			}
	
			if (stateChanged)
			{
				notifyElementWatches();
			}

			return true;
		} 
	} 

	/**
	  * Setter method for eventTimeStamp1ToOffNormal
	  */
	public final boolean setEventTimeStamp1ToOffNormal(long eventTimeStamp1ToOffNormal)
	{
		boolean stateChanged;
		synchronized (this)
		{
			stateChanged = false;
			// Timestamps are compared as raw long values, so any differing value, even by one,
			// triggers a notification.
			if (eventTimeStamp1ToOffNormal != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
			{
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = eventTimeStamp1ToOffNormal;
				stateChanged = true;
			}
	
			if (stateChanged)
			{
				notifyElementWatches();
			}

			return true;
		} 
	} 

	/**
	  * Setter method for eventTimeStamp2ToFault
	  */
	public final boolean setEventTimeStamp2ToFault(long eventTimeStamp2ToFault)
	{
		boolean stateChanged;
		synchronized (this)
		{
			stateChanged = false;
			if (eventTimeStamp2ToFault != featureArray.longProperties[LONG_eventTimeStamp2ToFault])
			{
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = eventTimeStamp2ToFault;
				stateChanged = true;
			}
	
			if (stateChanged)
			{
				notifyElementWatches();
			}

			return true;
		} 
	} 

	/**
	  * Setter method for eventTimeStamp3ToNormal
	  */
	public final boolean setEventTimeStamp3ToNormal(long eventTimeStamp3ToNormal)
	{
		boolean stateChanged;
		synchronized (this)
		{
			stateChanged = false;
			if (eventTimeStamp3ToNormal != featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
			{
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = eventTimeStamp3ToNormal;
				stateChanged = true;
			}
	
			if (stateChanged)
			{
				notifyElementWatches();
			}

			return true;
		} 
	} 

	/**
	  * Setter method for presentValue
	  */
	public final boolean setPresentValue(int presentValue)
	{
		boolean stateChanged;
		synchronized (this)
		{
			stateChanged = false;
			if (presentValue != featureArray.intProperties[INT_presentValue])
			{
				featureArray.intProperties[INT_presentValue] = presentValue;
				stateChanged = true;
			}
	
			if (stateChanged)
			{
				notifyElementWatches();
			}

			return true;
		} 
	} 

	/**
	  * Setter method for reliability
	  */
	public final boolean setReliability(int reliability)
	{
		boolean stateChanged;
		synchronized (this)
		{
			stateChanged = false;
			if (reliability != featureArray.intProperties[INT_reliability])
			{
				featureArray.intProperties[INT_reliability] = reliability;
				stateChanged = true;
			}
	
			if (stateChanged)
			{
				notifyElementWatches();
			}

			return true;
		} 
	} 

	/**
	  * Setter method for statusFlag1InAlarm
	  */
	public final boolean setStatusFlag1InAlarm(boolean statusFlag1InAlarm)
	{
		boolean stateChanged;
		synchronized (this)
		{
			stateChanged = false;
			// Boolean flags change only on a real flip; writing false over the default false
			// notifies no one.
			if (statusFlag1InAlarm != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
			{
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = statusFlag1InAlarm;
				stateChanged = true;
			}
	
			if (stateChanged)
			{
				notifyElementWatches();
			}

			return true;
		} 
	} 

	/**
	  * Setter method for statusFlag2Fault
	  */
	public final boolean setStatusFlag2Fault(boolean statusFlag2Fault)
	{
		boolean stateChanged;
		synchronized (this)
		{
			stateChanged = false;
			if (statusFlag2Fault != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
			{
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = statusFlag2Fault;
				stateChanged = true;
			}
	
			if (stateChanged)
			{
				notifyElementWatches();
			}

			return true;
		} 
	} 

	
	//****** Child-Group Methods Start ********
	/**
	  * Getter method for the CauseGroupHvacExtractor - child-group
	  */
	public com.siemens.fsp.f20.mdgen.CauseGroupHvacExtractorElem getCauseGroup()
	{
		// getSingle reads the entry registered at offset 11, and the cast assumes that group holds
		// a CauseGroupHvacExtractorElem.
		return (com.siemens.fsp.f20.mdgen.CauseGroupHvacExtractorElem) featureArray.childGroupList.getSingle (ControlHvacExtractorElem.childGroup_causeGroup);
	}


	/**
	  * Getter method for the EffectGroupHvacExtractor - child-group
	  */
	public com.siemens.fsp.f20.mdgen.EffectGroupHvacExtractorElem getEffectGroupHvacExtractor()
	{
		// Reads the entry at offset 12, cast to EffectGroupHvacExtractorElem in the same way.
		return (com.siemens.fsp.f20.mdgen.EffectGroupHvacExtractorElem) featureArray.childGroupList.getSingle (ControlHvacExtractorElem.childGroup_effectGroupHvacExtractor);
	}


	/**
	  * Add CauseGroupHvacExtractor to the CauseGroup - child-group
	  *
	  * @param o CauseGroupHvacExtractor-Object to add
	  */
	public int addToCauseGroup(com.siemens.fsp.f20.mdgen.CauseGroupHvacExtractorElem o)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Gets the group's description through the static elementTypeDescription(), which builds
		// it if needed, and hands it to addChild. The int result is whatever addChild returns, and
		// the declared exceptions include NotInConfigurationModeException.
		return addChild(o, elementTypeDescription().getChildGroupDescription (childGroup_causeGroup));
	}


	/**
	  * Remove CauseGroupHvacExtractor from the CauseGroup - child-group
	  *
	  * @param o CauseGroupHvacExtractor-Object to remove from the CauseGroup
	  */
	public int removeFromCauseGroup(com.siemens.fsp.f20.mdgen.CauseGroupHvacExtractorElem o)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Uses the same description lookup as addToCauseGroup and returns removeChild's result.
		return removeChild(o, elementTypeDescription().getChildGroupDescription (childGroup_causeGroup));
	}

	/**
	  * Add EffectGroupHvacExtractor to the EffectGroupHvacExtractor - child-group
	  *
	  * @param o EffectGroupHvacExtractor-Object to add
	  */
	public int addToEffectGroupHvacExtractor(com.siemens.fsp.f20.mdgen.EffectGroupHvacExtractorElem o)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Same as addToCauseGroup, but using the description registered at offset 12.
		return addChild(o, elementTypeDescription().getChildGroupDescription (childGroup_effectGroupHvacExtractor));
	}


	/**
	  * Remove EffectGroupHvacExtractor from the EffectGroupHvacExtractor - child-group
	  *
	  * @param o EffectGroupHvacExtractor-Object to remove from the EffectGroupHvacExtractor
	  */
	public int removeFromEffectGroupHvacExtractor(com.siemens.fsp.f20.mdgen.EffectGroupHvacExtractorElem o)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Removal counterpart for offset 12, returning removeChild's result.
		return removeChild(o, elementTypeDescription().getChildGroupDescription (childGroup_effectGroupHvacExtractor));
	}

	//****** Child-Group Methods End ********



	public static interface Commands extends BACnetMultistateValueEventExtractorControlInterface.Commands, ControlHvacElem.Commands{}

	/**
	 * Used only by the cached-class ternaries. It turns the checked ClassNotFoundException into
	 * NoClassDefFoundError, an Error, which the RuntimeException catch in
	 * createElementTypeDescription does not intercept; only the exception's message is kept.
	 */
	static Class loadClass (String className)
	{
		try
		{
			return Class.forName (className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError (ex.getMessage());
		}
	}
}
