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
 * Model element ControlReportLoggingElem<br>
 * 
 * <br>
 * Discipline:	Fire<br>
 * ElementCategory: Control, Logging<br>
 * Control report logging<br>
 *
 */

public class ControlReportLoggingElem extends FC20Element implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface
{
	// Property member variables
	
	private static final int INT_PROPERTIES_COUNT = 10;
	/**
	 * Integer slots 0 to 2 are not assigned by this class; INT_PROPERTIES_COUNT must stay above
	 * the highest index used here.
	 */
	protected static final int INT_eventState = 3;
	protected static final int INT_modeValue = 4;
	protected static final int INT_operationExpected = 5;
	protected static final int INT_presentValue = 6;
	protected static final int INT_reliability = 7;
	protected static final int INT_silenced = 8;
	protected static final int INT_trackingValue = 9;
	
	/**
	 * Each COUNT sizes its array in initArrays, so a new index must stay below its count or access
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
	protected static final int LONG_eventTimeStamp2ToFault = 2;
	protected static final int LONG_eventTimeStamp3ToNormal = 3;
	
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	protected static final int BOOLEAN_isOn = 0;
	protected static final int BOOLEAN_maintenanceRequiredFlag = 1;
	protected static final int BOOLEAN_statusFlag1InAlarm = 2;
	protected static final int BOOLEAN_statusFlag2Fault = 3;
	
	/**
	 * Object slots 0 to 5 are not assigned by this class; the acked-transition and object-name
	 * values use 6 to 9.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
	protected static final int OBJECT_ackedTransition2ToFault = 7;
	protected static final int OBJECT_ackedTransition3ToNormal = 8;
	protected static final int OBJECT_bacnetObjectName = 9;
	
	// Childgroup member variables
	
	private static final int CHILD_GROUPS_COUNT = 3;
	/**
	 * This index is passed both to the child group description and to getSingle, so the two must
	 * stay equal.
	 */
	protected static final int childGroup_incidentControlReportLoggingOn = 2;
	
	/**
	 * Returned only as a copy by getSuperElements, so callers cannot alter this list.
	 */
	private static final String[] superElements =
	{
		"ControlReportLoggingElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"
	};

	// element type description
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor with initializer object, is called by subclasses, which have
	 * own property/reference/child group arrays
	 * 
	 * @param dsElementInitializerObject
	 * 		The initializer object, which contains the necessary data
	 */
	
	protected ControlReportLoggingElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);

		// The description is built on first construction or first static lookup and then reused by
		// all instances.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor with Map containing property values, which should be stored 
	 * at the element.
	 * 
	 * @param propertiesAndReferences		
	 * 			A map, which contains the property values and references for 
	 * 			the element to be created, keyed by the name of the property 
	 * 			or reference.
	 * 
	 * @exception QuickletException
	 * 		Thrown, when the element cannot be initialized.
	 */
	public ControlReportLoggingElem(Map propertiesAndReferences) throws QuickletException 
	{
		// The arrays must exist before setFields writes the supplied values into them, so
		// initArrays has to run first.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Constructor with DecodeData object, which will be decoded.
	 * 
	 * @param buffer
	 * 			A buffer containing the encoded element. The decoder will 
	 * 			set the properties accordingly
	 * 
	 * @exception QuickletException
	 * 		Thrown, when the element cannot be initialized or decoded.
	 */
	public ControlReportLoggingElem(DecodeData buffer) throws QuickletException 
	{
		// The arrays must exist and hold defaults before decode overwrites them from the buffer.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	
	/**
	 * Constructor with no parameters. Creates the element with default values
	 * 
	 * @exception QuickletException
	 * 		Thrown, when the element cannot be initialized.
	 */
	public ControlReportLoggingElem() throws QuickletException
    {
	    // Leaves every property at the defaults set in initDerivedPropertiesArrays.
	    this(AbstractDsElement.dsElementInitializerObject);
	    initArrays();
    } 
	
	/**
	* Create the element type description. This involves the creation of the 
	* description objects for Properties, References, and ChildGroups.
	*/
	private static void createElementTypeDescription() 
	{
		// Local descriptions are listed alphabetically by property name, and the number after the
		// array slot runs 9 to 26 in that same order; inserting a property means renumbering both
		// the array positions and that sequence.
		PropertyDescription[] propList = new PropertyDescription[18];
		ReferenceDescription[] refList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		try
		{
			// Properties
			
			propList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",ElementPropertyType.ENUM, FeatureCategory.PROCESS, false,true,1,1,false, OBJECT_ackedTransition1ToOffNormal,9, bacnetAckedTransitionEnumClass == null?(bacnetAckedTransitionEnumClass=classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			
			propList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",ElementPropertyType.ENUM, FeatureCategory.PROCESS, false,true,1,1,false, OBJECT_ackedTransition2ToFault,10, bacnetAckedTransitionEnumClass == null?(bacnetAckedTransitionEnumClass=classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			
			propList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",ElementPropertyType.ENUM, FeatureCategory.PROCESS, false,true,1,1,false, OBJECT_ackedTransition3ToNormal,11, bacnetAckedTransitionEnumClass == null?(bacnetAckedTransitionEnumClass=classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):bacnetAckedTransitionEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			
			propList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName",ElementPropertyType.STRING, FeatureCategory.CONFIG, false,false,1,1,false, OBJECT_bacnetObjectName,12, stringClass == null?(stringClass=classForName("java.lang.String")):stringClass,AbstractDsElement.elementServices.getFeatureCodecString(), "");
			
			propList[4] = AbstractDsElement.elementServices.createPropertyDescription("eventState",ElementPropertyType.INT, FeatureCategory.PROCESS, false,true,1,1,false, INT_eventState,13, int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			
			propList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false,true,1,1,false, LONG_eventTimeStamp1ToOffNormal,14, long.class,AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			
			propList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault",ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false,true,1,1,false, LONG_eventTimeStamp2ToFault,15, long.class,AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			
			propList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal",ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false,true,1,1,false, LONG_eventTimeStamp3ToNormal,16, long.class,AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			
			propList[8] = AbstractDsElement.elementServices.createPropertyDescription("isOn",ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, true,true,1,1,false, BOOLEAN_isOn,17, boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			
			propList[9] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag",ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false,true,1,1,false, BOOLEAN_maintenanceRequiredFlag,18, boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			
			propList[10] = AbstractDsElement.elementServices.createPropertyDescription("modeValue",ElementPropertyType.INT, FeatureCategory.PROCESS, false,true,1,1,false, INT_modeValue,19, int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			
			propList[11] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected",ElementPropertyType.INT, FeatureCategory.PROCESS, false,true,1,1,false, INT_operationExpected,20, int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			
			propList[12] = AbstractDsElement.elementServices.createPropertyDescription("presentValue",ElementPropertyType.INT, FeatureCategory.PROCESS, false,true,1,1,false, INT_presentValue,21, int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			
			propList[13] = AbstractDsElement.elementServices.createPropertyDescription("reliability",ElementPropertyType.INT, FeatureCategory.PROCESS, false,true,1,1,false, INT_reliability,22, int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			
			propList[14] = AbstractDsElement.elementServices.createPropertyDescription("silenced",ElementPropertyType.INT, FeatureCategory.PROCESS, false,true,1,1,false, INT_silenced,23, int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			
			propList[15] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm",ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false,true,1,1,false, BOOLEAN_statusFlag1InAlarm,24, boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			
			propList[16] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault",ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false,true,1,1,false, BOOLEAN_statusFlag2Fault,25, boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			
			propList[17] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue",ElementPropertyType.INT, FeatureCategory.PROCESS, false,true,1,1,false, INT_trackingValue,26, int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null);

		}
		catch (RuntimeException e) 
		{
			// A failure is logged and rethrown, so elementTypeDescription stays null and the next
			// constructor or static lookup tries the whole build again.
			String errorMessage = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ControlReportLoggingElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ControlReportLoggingElem","static()",errorMessage.toString());
			throw new RuntimeException(errorMessage);
		}

		// ChildGroups
		
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentControlReportLoggingOn",FeatureCategory.CONFIG, "IncidentControlReportLoggingOnElem", true,1,1,false, childGroup_incidentControlReportLoggingOn, 29, dsElementClass == null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
			
		
		// create the command info objects-list
		CommandInfo [] commandInfos = 
			{
		CommandPoolImpl.rqSetCustomerText				
			};
		
		// Put the properties, references and childgroups of the superelement 
		// in front of the local ones
		
		PropertyDescription[] fatherPropList =
        FC20Element.elementTypeDescription().getPropertyList();

		// The parent's descriptions come first, so a local property at position i ends up at
		// fatherPropList.length + i; with 20 parent entries, isOn (local 8) would sit at 28.
		PropertyDescription[] newPropList = new PropertyDescription[fatherPropList.length
				+ propList.length];
		System.arraycopy(fatherPropList, 0, newPropList, 0, fatherPropList.length);
		System.arraycopy(propList, 0, newPropList, fatherPropList.length,
				propList.length);

		ReferenceDescription[] fatherRefList =
        FC20Element.elementTypeDescription().getReferenceList();

		ReferenceDescription[] newRefList = new ReferenceDescription[fatherRefList.length
				+ refList.length];
		System.arraycopy(fatherRefList, 0, newRefList, 0, fatherRefList.length);
		System.arraycopy(refList, 0, newRefList, fatherRefList.length, refList.length);

		ChildGroupDescription[] fatherChildGroupList = 
        FC20Element.elementTypeDescription().getChildGroupList();

		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroupList.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroupList, 0, newChildGroupList, 0, fatherChildGroupList.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, 
			fatherChildGroupList.length, childGroupList.length);

		// The combined lists are fixed once here and shared by every instance, because the
		// description is held in a static field.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropList,newRefList,newChildGroupList, commandInfos,
			Discipline.FIRE,ElementCategory.CTRL_LOGGING, "ControlReportLoggingElem", false, 31);
	    
	}

	/**
	* Init all initializing values for the arrays
	*/
	private void initArrays() 
	{
		// Fresh arrays per instance; the counts cover the slots used by this class and its parent.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		
		// Child group storage is sized for indices 0 to 2, covering
		// childGroup_incidentControlReportLoggingOn.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/** 
	 * Sets the default values of the properties of this element.
	 */ 
	protected void initDerivedPropertiesArrays() {
	    // Parent defaults are set first so the local assignments below are not overwritten.
	    super.initDerivedPropertiesArrays();
		// These defaults match the default value ACKED given in the property descriptions.
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.intProperties[INT_eventState] = 0;
		// Time stamps start at 0 until a real value is set.
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
		featureArray.booleanProperties[BOOLEAN_isOn] = false;
		featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
		// modeValue starts at 1 and silenced at 3, unlike the other integer properties, which
		// start at 0.
		featureArray.intProperties[INT_modeValue] = 1;
		featureArray.intProperties[INT_operationExpected] = 0;
		featureArray.intProperties[INT_presentValue] = 0;
		featureArray.intProperties[INT_reliability] = 0;
		featureArray.intProperties[INT_silenced] = 3;
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
		featureArray.intProperties[INT_trackingValue] = 0;
	}	
	
	// Static element type description methods

	/**
	 * @see com.siemens.fsp.epos.ds.DsElement
	 */
	public ElementTypeDescription getElementTypeDescription() 
	{
		return elementTypeDescription;
	}
	
	
	/**
	 * @see com.siemens.fsp.epos.ds.DsElement
	 */
	public static ElementTypeDescription elementTypeDescription(
		) {
		// Same lazy build as in the constructor, so callers can ask for the type description
		// before any element exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		
		return elementTypeDescription;
	}
	
    /**
     * Returns the names of this element type and all its super elements.
     * @return
     *         A copy of the String Array, containing all super elementnames of this 
     *         element
     */
	public String [] getSuperElements()
	{
	    // A copy is handed out so callers cannot change the shared static array.
	    String [] arrayToReturn = new String[this.superElements.length];
	    System.arraycopy(this.superElements,0,arrayToReturn,0,this.superElements.length);
	    return arrayToReturn;
	}

	
	// Property access methods

    /** 
     * Property getter method.
     */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() 
	{
		// The cast relies on only BACnetAckedTransitionEnum values being stored in this slot.
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}

    /** 
     * Property getter method.
     */
	public BACnetAckedTransitionEnum getAckedTransition2ToFault() 
	{
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}

    /** 
     * Property getter method.
     */
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() 
	{
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}

    /** 
     * Property getter method.
     */
	public String getBacnetObjectName() 
	{
		// The description gives an empty string as default, but initDerivedPropertiesArrays does
		// not set this slot, so it may be null until set or decoded.
		return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
	}

    
	public int getEventState() 
	{
		return featureArray.intProperties[INT_eventState];
	}

    /** 
     * Property getter method.
     */
	public long getEventTimeStamp1ToOffNormal() 
	{
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}

    /** 
     * Property getter method.
     */
	public long getEventTimeStamp2ToFault() 
	{
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}

    /** 
     * Property getter method.
     */
	public long getEventTimeStamp3ToNormal() 
	{
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}

    /** 
     * Property getter method.
     */
	public boolean getIsOn() 
	{
		return featureArray.booleanProperties[BOOLEAN_isOn];
	}

    /** 
     * Property getter method.
     */
	public boolean getMaintenanceRequiredFlag() 
	{
		return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
	}

    /** 
     * Property getter method.
     */
	public int getModeValue() 
	{
		return featureArray.intProperties[INT_modeValue];
	}

    /** 
     * Property getter method.
     */
	public int getOperationExpected() 
	{
		return featureArray.intProperties[INT_operationExpected];
	}

    /** 
     * Property getter method.
     */
	public int getPresentValue() 
	{
		return featureArray.intProperties[INT_presentValue];
	}

    /** 
     * Property getter method.
     */
	public int getReliability() 
	{
		return featureArray.intProperties[INT_reliability];
	}

    /** 
     * Property getter method.
     */
	public int getSilenced() 
	{
		return featureArray.intProperties[INT_silenced];
	}

    /** 
     * Property getter method.
     */
	public boolean getStatusFlag1InAlarm() 
	{
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}

    /** 
     * Property getter method.
     */
	public boolean getStatusFlag2Fault() 
	{
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}

    /** 
     * Property getter method.
     */
	public int getTrackingValue() 
	{
		return featureArray.intProperties[INT_trackingValue];
	}

    
    // Property-set methods

    /** 
     * Property setter method.
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) 
    {

        // The comparison and the write happen under the element's lock so concurrent setters
        // cannot interleave.
        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])))
            {
                // An unchanged value returns true without notifying subscribers.
                return true;
            }
            
            // A null argument throws NullPointerException in the equals call above before anything
            // is stored.
            featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			// Subscribers are notified while the lock is still held.
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])))
            {
                return true;
            }
            
            featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])))
            {
                return true;
            }
            
            featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

	/**
	 * Same pattern as the other setters: unchanged values return true without notification,
	 * changed values are stored and then announced.
	 */
	public final boolean setEventState(int value)
	{
		synchronized (this)
		{

			// Nothing to do if the value has not changed.
			if ((value == featureArray.intProperties[INT_eventState]))
			{
				return true;
			}
			else
			{
				featureArray.intProperties[INT_eventState] = value;
				
				// Notify property change to subscribers
				notifyElementWatches();

				return true;
			}
		}
	}

    /** 
     * Property setter method.
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) 
    {

        // Time stamps are compared with plain ==, so only an identical long counts as unchanged.
        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]))
            {
                return true;
            }
            
            featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setEventTimeStamp2ToFault(long value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.longProperties[LONG_eventTimeStamp2ToFault]))
            {
                return true;
            }
            
            featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setEventTimeStamp3ToNormal(long value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.longProperties[LONG_eventTimeStamp3ToNormal]))
            {
                return true;
            }
            
            featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method; the new value is stored persistently.
     */
    public final boolean setIsOn(boolean value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.booleanProperties[BOOLEAN_isOn]))
            {
                return true;
            }
            
            // The new value is already in the array when persistence is attempted, so a failed
            // store leaves it in memory but unannounced.
            featureArray.booleanProperties[BOOLEAN_isOn] = value;
         
				// only notify if the value could be stored
				if (storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17))
				{
					// Notify property change to subscribers
					notifyElementWatches();
					return true;
				}
				// false means only that the persistent store failed; the in-memory value has still
				// changed.
				return false;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setMaintenanceRequiredFlag(boolean value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]))
            {
                return true;
            }
            
            featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setModeValue(int value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.intProperties[INT_modeValue]))
            {
                return true;
            }
            
            featureArray.intProperties[INT_modeValue] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setOperationExpected(int value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.intProperties[INT_operationExpected]))
            {
                return true;
            }
            
            featureArray.intProperties[INT_operationExpected] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setPresentValue(int value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.intProperties[INT_presentValue]))
            {
                return true;
            }
            
            featureArray.intProperties[INT_presentValue] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setReliability(int value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.intProperties[INT_reliability]))
            {
                return true;
            }
            
            featureArray.intProperties[INT_reliability] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setSilenced(int value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.intProperties[INT_silenced]))
            {
                return true;
            }
            
            featureArray.intProperties[INT_silenced] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setStatusFlag1InAlarm(boolean value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]))
            {
                return true;
            }
            
            featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setStatusFlag2Fault(boolean value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]))
            {
                return true;
            }
            
            featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    /** 
     * Property setter method.
     */
    public final boolean setTrackingValue(int value) 
    {

        synchronized (this) 
        {
            // Nothing to do if the value has not changed.
            if ((value == featureArray.intProperties[INT_trackingValue]))
            {
                return true;
            }
            
            featureArray.intProperties[INT_trackingValue] = value;
         
			// Notify property change to subscribers
			notifyElementWatches();
			return true;
        }
    }

    
	// ChildGroup access methods

public IncidentControlReportLoggingOnElem getIncidentControlReportLoggingOn() {
		// The cast assumes the single child in this group is an
		// IncidentControlReportLoggingOnElem.
		return (IncidentControlReportLoggingOnElem)featureArray.childGroupList.getSingle(childGroup_incidentControlReportLoggingOn);
	}
public int addToIncidentControlReportLoggingOn(IncidentControlReportLoggingOnElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		ChildGroupDescription guest;
		// The group description comes from the static type description, so it may trigger the lazy
		// build on first use.
		guest = elementTypeDescription().getChildGroupDescription(childGroup_incidentControlReportLoggingOn);
		// The returned int and the listed exceptions come straight from addChild.
		return addChild(child, guest);
	}
public int removeFromIncidentControlReportLoggingOn(IncidentControlReportLoggingOnElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		ChildGroupDescription guest;
		guest = elementTypeDescription().getChildGroupDescription(childGroup_incidentControlReportLoggingOn);
		// The returned int and the listed exceptions come straight from removeChild.
		return removeChild(child, guest);
	}

    
  // Nested interfaces
    public static interface Commands extends BACnetLifeSafetyZoneInterface.Commands,BACnetStructuredViewInterface.Commands,FC20Element.Commands 
    {
    }
    
    // Class lookup helpers

	static Class classForName(String className) 
	{
		try {
			// The class is loaded by name and cached in the static fields below by the description
			// builder.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class becomes an Error rather than a checked exception, so static
			// description setup cannot continue without it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	
	/**
	 * Filled lazily on first use while the property descriptions are built, then reused.
	 */
	private static Class bacnetAckedTransitionEnumClass;	
	
	
	private static Class stringClass;	
	
	
	private static Class dsElementClass;	
}
