/*
 * Defines a data element for a supervised HVAC damper output channel. It stores its own values in
 * slots of the inherited featureArray, alongside the slots that the superclass fills. One static,
 * lazily built ElementTypeDescription describes the element by appending 17 property descriptions
 * of its own to the superclass's property, reference and child-group lists. Each public
 * constructor sizes the arrays and fills in defaults before applying a property map or decoded
 * data. The typed getters read those slots directly. The synchronized setters write a slot,
 * persist some configuration values and then notify element watches.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Adds the damper-specific event, state, timestamp and timeout features to the supervised HVAC
 * output element, and also takes on the Commands of both of its parent types.
 */
public class ChannelLogOutputHvacSupervisedDamperElem extends ChannelLogOutputHvacSupervisedElem implements BACnetMultistateValueEventDamperInterface
{
	/**
	 * Each *_COUNT constant sizes one featureArray array, and the INT_, LONG_, BOOLEAN_ and
	 * OBJECT_ constants are slot indices into those arrays. The int array holds 7 slots and this
	 * class's own int indices run from 3 to 6, so index 6 is the last slot.
	 */
	private static final int INT_PROPERTIES_COUNT = 7;
	protected static final int INT_eventState = 3;
	protected static final int INT_numberOfStates = 4;
	protected static final int INT_presentValue = 5;
	protected static final int INT_reliability = 6;
	/**
	 * The long slots for this class's own properties are indices 2 to 6 of a 7-slot array.
	 */
	private static final int LONG_PROPERTIES_COUNT = 7;
	protected static final int LONG_eventTimeStamp1ToOffNormal = 2;
	protected static final int LONG_eventTimeStamp2ToFault = 3;
	protected static final int LONG_eventTimeStamp3ToNormal = 4;
	protected static final int LONG_timeoutActivate = 5;
	protected static final int LONG_timeoutDeactivate = 6;
	/**
	 * Only boolean indices 1 to 3 are named here, inside an array of 4.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	protected static final int BOOLEAN_isMainDamper = 1;
	protected static final int BOOLEAN_statusFlag1InAlarm = 2;
	protected static final int BOOLEAN_statusFlag2Fault = 3;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	/**
	 * The object array has 16 slots, and the names below use indices 11 to 15.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 16;
	protected static final int OBJECT_ackedTransition1ToOffNormal = 11;
	protected static final int OBJECT_ackedTransition2ToFault = 12;
	protected static final int OBJECT_ackedTransition3ToNormal = 13;
	protected static final int OBJECT_bacnetObjectName = 14;
	protected static final int OBJECT_presentValueMVDamperOutput = 15;
	/**
	 * These counts go to createList for the child-group and reference lists that initArrays
	 * builds.
	 */
	private static final int CHILD_GROUPS_COUNT = 21;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Lists this element's own type name first, followed by the names of its supertypes.
	 * getSuperElements hands out copies of this array.
	 */
	private static final String [] superElements = {
      "ChannelLogOutputHvacSupervisedDamperElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetMultistateValueEventDamperInterface",
      "BACnetMultistateValueEventInterface",
      "BACnetMultistateValueInterface",
      "BACnetStructuredViewInterface",
      "ChannelLogElem",
      "ChannelLogHvacElem",
      "ChannelLogInterface",
      "ChannelLogOutputHvacElem",
      "ChannelLogOutputHvacSupervisedElem",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "EposElement",
      "FC20Element",
      "ReferencableLogicalChannelInterface",
      "ReferenceableInterface",
      "ReportControlEffectActivationInterface"
	};

	/**
	 * Shared by every instance and built on first need, either by the chained constructor or by
	 * elementTypeDescription(). It stays null until createElementTypeDescription succeeds.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * These Class objects are cached by the conditional expressions in
	 * createElementTypeDescription, so each Class.forName lookup runs once per class load.
	 */
	static Class bacnetAckedTransitionEnumClass;
	static Class stringClass;
	static Class mvDamperStateEnumClass;

	/**
	 * Every public constructor chains through here. After the superclass constructor, it makes
	 * sure the shared type description exists before any subclass work starts.
	 */
	protected ChannelLogOutputHvacSupervisedDamperElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super(dsElementInitializerObject);
		// The null check keeps later instances from rebuilding the description. When a build
		// fails, the field stays null and the next construction tries again.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * initArrays has to run before setFields, because setFields writes into the featureArray slots
	 * that initArrays allocates and fills with defaults.
	 */
	public ChannelLogOutputHvacSupervisedDamperElem(Map propertiesAndReferences ) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// With the defaults in place first, any property missing from the map keeps the value from
		// initDerivedPropertiesArrays.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Builds the element from encoded data. The arrays are allocated and given defaults before
	 * decode overwrites them.
	 */
	public ChannelLogOutputHvacSupervisedDamperElem(DecodeData data ) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(data);
	}

	/**
	 * Leaves every feature at the default set by initDerivedPropertiesArrays and its superclass.
	 */
	public ChannelLogOutputHvacSupervisedDamperElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

  /**
   * description creator for this element
   */
	private static void createElementTypeDescription()
  {
    // The 17 descriptions here cover this class's own properties only. The superclass descriptions
    // are put in front of them further down.
    PropertyDescription[] propertyList = new PropertyDescription[17];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try {
    	// For each description, the number after the last false matches this class's slot constant
    	// for that property. For example, 11 matches OBJECT_ackedTransition1ToOffNormal. The type
    	// argument goes through the cached Class field.
    	propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,11,17,bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),BACnetAckedTransitionEnum.ACKED);
    	propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,12,18,bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),BACnetAckedTransitionEnum.ACKED);
    	propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,13,19,bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),BACnetAckedTransitionEnum.ACKED);
    	// classForName throws NoClassDefFoundError, which is an Error and not a RuntimeException.
    	// Such a failure therefore bypasses the catch block below.
    	propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName",ElementPropertyType.STRING,FeatureCategory.CONFIG,false,false,1,1,false,14,20,stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,AbstractDsElement.elementServices.getFeatureCodecString(),"");
    	// Primitive properties pass Integer.TYPE, Long.TYPE or Boolean.TYPE together with the
    	// matching codec, and they give null as the last argument.
    	propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("eventState",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,3,21,Integer.TYPE,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
    	propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,2,22,Long.TYPE,AbstractDsElement.elementServices.getFeatureCodecDateTime(),null);
    	propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,3,23,Long.TYPE,AbstractDsElement.elementServices.getFeatureCodecDateTime(),null);
    	propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,4,24,Long.TYPE,AbstractDsElement.elementServices.getFeatureCodecDateTime(),null);
    	propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("isMainDamper",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,1,25,Boolean.TYPE,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    	propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("numberOfStates",ElementPropertyType.INT,FeatureCategory.CONFIG,false,false,1,1,false,4,26,Integer.TYPE,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
    	propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("presentValue",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,5,27,Integer.TYPE,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
    	// Of this class's properties, only the three acked transitions and
    	// presentValueMVDamperOutput pass an enum constant as the last argument. bacnetObjectName
    	// passes a string there.
    	propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("presentValueMVDamperOutput",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,15,28,mvDamperStateEnumClass == null ? (mvDamperStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.MVDamperStateEnum")) : mvDamperStateEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),MVDamperStateEnum.OPEN);
    	propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("reliability",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,6,29,Integer.TYPE,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
    	propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm",ElementPropertyType.BOOLEAN,FeatureCategory.PROCESS,false,true,1,1,false,2,30,Boolean.TYPE,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    	propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault",ElementPropertyType.BOOLEAN,FeatureCategory.PROCESS,false,true,1,1,false,3,31,Boolean.TYPE,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
    	propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("timeoutActivate",ElementPropertyType.DURATION,FeatureCategory.CONFIG,false,true,1,1,false,5,32,Long.TYPE,AbstractDsElement.elementServices.getFeatureCodecDuration(),null);
    	propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("timeoutDeactivate",ElementPropertyType.DURATION,FeatureCategory.CONFIG,false,true,1,1,false,6,33,Long.TYPE,AbstractDsElement.elementServices.getFeatureCodecDuration(),null);
    } catch ( RuntimeException excThrown ) {
      // A runtime failure while building any description is logged at ERROR and rethrown as a new
      // RuntimeException that carries the formatted message. elementTypeDescription stays null.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
              new String[]{"ChannelLogOutputHvacSupervisedDamperElem"},excThrown);
      AbstractDsElement.log.logp(Level.ERROR,"ChannelLogOutputHvacSupervisedDamperElem","static()",msg.toString());
      throw new RuntimeException(msg);
    }
    // These four commands make up the whole command set given to the new description.
    CommandInfo[] commandInfos =
    {
      CommandPoolImpl.rqActivate,
      CommandPoolImpl.rqDeactivate,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText
    };

    // Calls the superclass's static accessor, which builds the superclass description first if
    // needed. Its properties take the lower positions of the merged list, and this class's 17
    // follow them in the order above.
    PropertyDescription[] fatherProperties =
      ChannelLogOutputHvacSupervisedElem.elementTypeDescription().getPropertyList() ;
    // Merged length is the father's count plus 17. The two arraycopy calls keep the father's order
    // and then this class's order.
    PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

    ReferenceDescription[] fatherReferences =
      ChannelLogOutputHvacSupervisedElem.elementTypeDescription().getReferenceList();
    // referenceList and childGroupList are empty here, so the merged reference and child-group
    // lists hold the same entries as the father's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
      ChannelLogOutputHvacSupervisedElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    // The description is assigned only after all three lists are merged, so callers never see a
    // partly built one.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.OUTPUT_HVAC,"ChannelLogOutputHvacSupervisedDamperElem",false,58 );
  }

  /**
   * Replaces every array in featureArray with one sized by this class's counts, then fills in the
   * default values.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Builds the lists with capacities of 21 and 1 taken from the count constants.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Calls the superclass first so its slots get their defaults, then writes this class's defaults
   * into its own indices. The order matters wherever a superclass default and one of this class's
   * defaults share a slot, because the later write wins.
   */
  protected void initDerivedPropertiesArrays()
  {
    // features from father's classes:
    super.initDerivedPropertiesArrays();

    // features from me:
    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    // The acked transitions and presentValueMVDamperOutput default to the same enum constants
    // their descriptions name. bacnetObjectName and presentValueMVDamperOutput are not assigned in
    // this method.
    featureArray.intProperties[INT_eventState] = 0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
    featureArray.booleanProperties[BOOLEAN_isMainDamper] = false;
    // numberOfStates defaults to 10, while presentValue starts at 1.
    featureArray.intProperties[INT_numberOfStates] = 10;
    featureArray.intProperties[INT_presentValue] = 1;
    featureArray.intProperties[INT_reliability] = 0;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
    // The timeout defaults are 30000 and 180000, stored as long values of DURATION properties.
    featureArray.longProperties[LONG_timeoutActivate] = 30000;
    featureArray.longProperties[LONG_timeoutDeactivate] = 180000;
  }

  /**
   * Returns the shared static description, which the constructor guarantees was built.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Static access that builds the description on first call. Subclasses use this to get the parent
   * lists they merge into their own.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }

  /**
   * Returns a fresh copy, so a caller that changes the result leaves the shared static array as it
   * was.
   */
  public String[] getSuperElements()
  {
    // A full copy of all 19 names, with this element's own name at index 0.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

	/**
	 * The cast throws ClassCastException if the slot holds a different type. A null slot returns
	 * null.
	 */
	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
	{
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}

	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition2ToFault()
	{
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}

	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition3ToNormal()
	{
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}

	public java.lang.String getBacnetObjectName()
	{
		return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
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

	public boolean getIsMainDamper()
	{
		return featureArray.booleanProperties[BOOLEAN_isMainDamper];
	}

	public int getNumberOfStates()
	{
		return featureArray.intProperties[INT_numberOfStates];
	}

	public int getPresentValue()
	{
		return featureArray.intProperties[INT_presentValue];
	}

	public com.siemens.fsp.f20.mdgen.MVDamperStateEnum getPresentValueMVDamperOutput()
	{
		return (MVDamperStateEnum) featureArray.objectProperties[OBJECT_presentValueMVDamperOutput];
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

	public long getTimeoutActivate()
	{
		return featureArray.longProperties[LONG_timeoutActivate];
	}

	public long getTimeoutDeactivate()
	{
		return featureArray.longProperties[LONG_timeoutDeactivate];
	}

	/**
	 * Each setter runs under the instance lock and writes only when the new value differs from the
	 * stored one. In both cases it returns true.
	 */
	public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
	{
      synchronized (this)
      {
		// A null value throws NullPointerException here, because equals is called on the argument
		// and not on the stored slot.
		if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
		{
			featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
			notifyElementWatches();
      return true;
		}
		// An equal value causes no write and no watch notification, yet still counts as success.
		return true;
      }
	}

	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
	{
      synchronized (this)
      {
		if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
		{
			featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
			notifyElementWatches();
      return true;
		}
		return true;
      }
	}

	public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
	{
      synchronized (this)
      {
		if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
		{
			featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	/**
	 * Process values such as eventState are only updated in memory and reported to watches. They
	 * are not persisted.
	 */
	public final boolean setEventState(int value)
	{
      synchronized (this)
      {
		if (value != featureArray.intProperties[INT_eventState])
		{
			featureArray.intProperties[INT_eventState] = value;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	public final boolean setEventTimeStamp1ToOffNormal(long value)
	{
      synchronized (this)
      {
		if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
		{
			featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	public final boolean setEventTimeStamp2ToFault(long value)
	{
      synchronized (this)
      {
		if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault])
		{
			featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	public final boolean setEventTimeStamp3ToNormal(long value)
	{
      synchronized (this)
      {
		if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
		{
			featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	/**
	 * isMainDamper, timeoutActivate and timeoutDeactivate are the setters that also call
	 * storePersistentValue. They return false when that call fails.
	 */
	public final boolean setIsMainDamper(boolean value)
	{
      synchronized (this)
      {
		if (value != featureArray.booleanProperties[BOOLEAN_isMainDamper])
		{
			featureArray.booleanProperties[BOOLEAN_isMainDamper] = value;
		 // The number 25 used here for both the list index and the store argument is the same
		 // number given last in isMainDamper's description. On failure the slot already holds the
		 // new value and watches are not notified.
		 if (!storePersistentValue(getElementTypeDescription().getPropertyList()[25],25))
				return false;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	/**
	 * Does not compare value against numberOfStates. Any int is accepted.
	 */
	public final boolean setPresentValue(int value)
	{
      synchronized (this)
      {
		if (value != featureArray.intProperties[INT_presentValue])
		{
			featureArray.intProperties[INT_presentValue] = value;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	public final boolean setReliability(int value)
	{
      synchronized (this)
      {
		if (value != featureArray.intProperties[INT_reliability])
		{
			featureArray.intProperties[INT_reliability] = value;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	public final boolean setStatusFlag1InAlarm(boolean value)
	{
      synchronized (this)
      {
		if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
		{
			featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	public final boolean setStatusFlag2Fault(boolean value)
	{
      synchronized (this)
      {
		if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
		{
			featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	/**
	 * Stores the new timeout before persisting it. A failed store returns false and skips
	 * notifyElementWatches.
	 */
	public final boolean setTimeoutActivate(long value)
	{
      synchronized (this)
      {
		if (value != featureArray.longProperties[LONG_timeoutActivate])
		{
			featureArray.longProperties[LONG_timeoutActivate] = value;
		 // 32 is the number that timeoutActivate's description carries last.
		 if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32],32))
				return false;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	/**
	 * Same flow as setTimeoutActivate, using index 33 from timeoutDeactivate's description.
	 */
	public final boolean setTimeoutDeactivate(long value)
	{
      synchronized (this)
      {
		if (value != featureArray.longProperties[LONG_timeoutDeactivate])
		{
			featureArray.longProperties[LONG_timeoutDeactivate] = value;
		 if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33],33))
				return false;
			notifyElementWatches();
                        return true;
		}
		return true;
      }
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the one-expression
	 * lazy caching in createElementTypeDescription needs no try block.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			// Only the message of the original exception is kept. The cause is not attached.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

  /**
   * Joins the command sets of both parent types into one interface type for this element.
   */
  public interface Commands extends BACnetMultistateValueEventDamperInterface.Commands, ChannelLogOutputHvacSupervisedElem.Commands
  {
  }
}
