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
 * Generated class BACnetLineInfoSummaryElem
 */
public class BACnetLineInfoSummaryElem extends FC20Element implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface
{
	/**
	 * Number of int-based properties to be saved by this element
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	/**
	 * Index of Feature {@link #getEventState()} in intProperties-array 
	 */
	protected static final int INT_eventState = 3;
	/**
	 * Index of Feature {@link #getModeValue()} in intProperties-array 
	 */
	protected static final int INT_modeValue = 4;
	/**
	 * Index of Feature {@link #getOperationExpected()} in intProperties-array 
	 */
	protected static final int INT_operationExpected = 5;
	/**
	 * Index of Feature {@link #getPresentValue()} in intProperties-array 
	 */
	protected static final int INT_presentValue = 6;
	/**
	 * Index of Feature {@link #getReliability()} in intProperties-array 
	 */
	protected static final int INT_reliability = 7;
	/**
	 * Index of Feature {@link #getSilenced()} in intProperties-array 
	 */
	protected static final int INT_silenced = 8;
	/**
	 * Index of Feature {@link #getTrackingValue()} in intProperties-array 
	 */
	protected static final int INT_trackingValue = 9;
	/**
	 * Number of long-based properties to be saved by this element
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	/**
	 * Index of Feature {@link #getEventTimeStamp1ToOffNormal()} in longProperties-array 
	 */
	protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
	/**
	 * Index of Feature {@link #getEventTimeStamp2ToFault()} in longProperties-array 
	 */
	protected static final int LONG_eventTimeStamp2ToFault = 2;
	/**
	 * Index of Feature {@link #getEventTimeStamp3ToNormal()} in longProperties-array 
	 */
	protected static final int LONG_eventTimeStamp3ToNormal = 3;
	/**
	 * Number of boolean-based properties to be saved by this element
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	/**
	 * Index of Feature {@link #getMaintenanceRequiredFlag()} in booleanProperties-array 
	 */
	protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
	/**
	 * Index of Feature {@link #getStatusFlag1InAlarm()} in booleanProperties-array 
	 */
	protected static final int BOOLEAN_statusFlag1InAlarm = 1;
	/**
	 * Index of Feature {@link #getStatusFlag2Fault()} in booleanProperties-array 
	 */
	protected static final int BOOLEAN_statusFlag2Fault = 2;
	/**
	 * Number of Object-based properties to be saved by this element
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	/**
	 * Index of Feature {@link #getAckedTransition1ToOffNormal()} in objectProperties-array 
	 */
	protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
	/**
	 * Index of Feature {@link #getAckedTransition2ToFault()} in objectProperties-array 
	 */
	protected static final int OBJECT_ackedTransition2ToFault = 7;
	/**
	 * Index of Feature {@link #getAckedTransition3ToNormal()} in objectProperties-array 
	 */
	protected static final int OBJECT_ackedTransition3ToNormal = 8;
	/**
	 * Index of Feature {@link #getBacnetObjectName()} in objectProperties-array 
	 */
	protected static final int OBJECT_bacnetObjectName = 9;
	/**
	 * Number of children groups to be contain by this element
	 */
	private static final int CHILD_GROUPS_COUNT = 3;
	/**
	 * Index of Feature {@link #addToIncidentInfoBACnetSummary(IncidentInfoBACnetLineSummaryElem)} in childGroupList-array 
	 */
	protected static final int childGroup_incidentInfoBACnetSummary = 2;

	/**
	 * String array containing the names of all types which are assignable from <code>BACnetLineInfoSummaryElem</code>,
	 * including <code>BACnetLineInfoSummaryElem</code> itself
	 */
	private static final String[] superElements={"BACnetLineInfoSummaryElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
	
	/**
	 * Structure containing instances of all properties, references, commands and children 
	 * of this element type
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	/**
	 * Constructor to be used for the creation of new instances of this element type
	 * @param dsElementInitializerObject the object used for element initialisation
	 */
	protected BACnetLineInfoSummaryElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The superclass constructor runs before the type description exists, so anything it does
		// must not depend on this class's static description.
		super(dsElementInitializerObject);
		
		// The static description is built lazily by the first instance or by
		// elementTypeDescription(); this check is not synchronized, so two threads creating the
		// first instances together may each build it and the last assignment wins.
		if (BACnetLineInfoSummaryElem.elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor which will be called by the data loader during loading of configuration data.
	 * @param propertiesAndReferences Hashmap containing (unparsed) values of properties (String)
	 * and references.
	 * @throws QuickletException if initialization fails
	 */ 
	public BACnetLineInfoSummaryElem(Map propertiesAndReferences) throws QuickletException
	{
		// Chaining through the protected constructor guarantees the type description exists before
		// the feature arrays are allocated and filled.
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays must be allocated before setFields writes into them; the reverse order would fail
		// on unallocated arrays.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	* Constructor (to be used for decoding)
	* @param buffer the decode buffer, which contains the encoded data
	* @throws QuickletException 
	*/
	public BACnetLineInfoSummaryElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays and defaults are set first, so any feature the buffer does not carry keeps its
		// default value.
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructor (to be used for simulation)
	 * @throws QuickletException 
	 */
	public BACnetLineInfoSummaryElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// Without a data source the element keeps the defaults from initDerivedPropertiesArrays.
		initArrays();
	}

	/**
	 * Creates the element type description object: Array of PropertyDescriptions, Array of ReferenceDescriptions, ElementTypeDescription.
	 */
	private static void createElementTypeDescription()
	{
		// Holds the 17 features declared by this type; the father's features are put before these
		// later on.
		PropertyDescription[] propertyList = new PropertyDescription[17];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// One child group is declared here, although CHILD_GROUPS_COUNT sizes the runtime list for
		// 3 slots, because index 2 follows the groups inherited from FC20Element.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		try
		{
			// The argument after the array index is the feature number, 9 to 25 here, running on
			// in sequence; the array index must match the matching OBJECT_, INT_, LONG_ or
			// BOOLEAN_ constant, or getters and setters read another slot.
			propertyList[ 0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.OBJECT_ackedTransition1ToOffNormal, 9, bacnetAckedTransitionEnumClass==null ? (bacnetAckedTransitionEnumClass= class$("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			propertyList[ 1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.OBJECT_ackedTransition2ToFault, 10, bacnetAckedTransitionEnumClass==null ? (bacnetAckedTransitionEnumClass= class$("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			propertyList[ 2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.OBJECT_ackedTransition3ToNormal, 11, bacnetAckedTransitionEnumClass==null ? (bacnetAckedTransitionEnumClass= class$("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			// Configured with an empty string as the default, unlike the process features;
			// initDerivedPropertiesArrays leaves this slot unset.
			propertyList[ 3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, BACnetLineInfoSummaryElem.OBJECT_bacnetObjectName, 12, stringClass==null ? (stringClass= class$("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
			// INT features pass null as the default here, and their start values come from
			// initDerivedPropertiesArrays instead.
			propertyList[ 4] = AbstractDsElement.elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.INT_eventState, 13, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[ 5] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.LONG_eventTimeStamp1ToOffNormal, 14, Long.TYPE, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			propertyList[ 6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.LONG_eventTimeStamp2ToFault, 15, Long.TYPE, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			propertyList[ 7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.LONG_eventTimeStamp3ToNormal, 16, Long.TYPE, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			propertyList[ 8] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.BOOLEAN_maintenanceRequiredFlag, 17, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[ 9] = AbstractDsElement.elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.INT_modeValue, 18, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.INT_operationExpected, 19, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.INT_presentValue, 20, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.INT_reliability, 21, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.INT_silenced, 22, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.BOOLEAN_statusFlag1InAlarm, 23, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.BOOLEAN_statusFlag2Fault, 24, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, BACnetLineInfoSummaryElem.INT_trackingValue, 25, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		}
		catch (RuntimeException ex)
		{
			// A failure here happens during static type setup, so it is logged and rethrown as
			// unchecked, which makes construction of the element fail.
			String erStr = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"BACnetLineInfoSummaryElem"},ex);
			AbstractDsElement.log.logp(Level.ERROR, "BACnetLineInfoSummaryElem", "static()", erStr.toString());
			throw new RuntimeException(erStr);
		}


		// Feature number 28 continues after the properties' 25; the slot index must equal
		// childGroup_incidentInfoBACnetSummary.
		childGroupList[ 0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoBACnetSummary", FeatureCategory.CONFIG, "IncidentInfoBACnetLineSummaryElem", true, 1,1,false, BACnetLineInfoSummaryElem.childGroup_incidentInfoBACnetSummary, 28, dsElementClass==null ? (dsElementClass= class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		CommandInfo[] commands = {  CommandPoolImpl.rqSetCustomerText, };
		
		// the father's features come first, followed by the features of this element type
		PropertyDescription[] fatherProperties =  FC20Element.elementTypeDescription().getPropertyList();
		// For example, with 13 father properties the combined list has 13 + 17 = 30 entries and
		// this type's first property sits at position 13.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties  ,0,newPropertyList,0                     ,                       fatherProperties.length);
		System.arraycopy(     propertyList ,0,newPropertyList,fatherProperties.length,propertyList.length);
		
		ReferenceDescription[] fatherReferences =  FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences  ,0,newReferenceList,0                      ,                        fatherReferences.length);
		System.arraycopy(     referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
		
		ChildGroupDescription[] fatherChildGroups =  FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups  ,0,newChildGroupList,0                       ,                         fatherChildGroups.length);
		System.arraycopy(     childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

		// Assigned last, so the null check in the constructors and elementTypeDescription() sees a
		// complete description once it is non-null.
		BACnetLineInfoSummaryElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commands, Discipline.FIRE, ElementCategory.BACNET_LINE_SUMMARY, "BACnetLineInfoSummaryElem", false, 30);

	}
	
	/**
	 * Initialises all the List classes for the holding of Features (Properties, References, childGroups...).
	  */
	private void initArrays()
	{
		// Counts set the array sizes; each index constant must stay below its count, e.g.
		// INT_trackingValue 9 < INT_PROPERTIES_COUNT 10, and lower slots belong to inherited
		// features.
		this.featureArray.intProperties= new int[BACnetLineInfoSummaryElem.INT_PROPERTIES_COUNT];
		this.featureArray.longProperties= new long[BACnetLineInfoSummaryElem.LONG_PROPERTIES_COUNT];
		this.featureArray.booleanProperties= new boolean[BACnetLineInfoSummaryElem.BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.objectProperties= new Object[BACnetLineInfoSummaryElem.OBJECT_PROPERTIES_COUNT];
		this.featureArray.childGroupList= createList(BACnetLineInfoSummaryElem.CHILD_GROUPS_COUNT);

		// Runs after allocation because it writes default values into the new arrays.
		initDerivedPropertiesArrays();
	}

	/**
	 * Initialises all derived Lists.
	 */
	protected void initDerivedPropertiesArrays()
	{
		// The superclass fills its own slots first; this method sets only this type's slots, so
		// its defaults win for them.
		super.initDerivedPropertiesArrays();
		
		// The object slots start as ACKED, so the enum getters do not return null on a fresh
		// element and the setters' equals comparison has a value to compare with.
		this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		this.featureArray.intProperties[INT_eventState] = 0;
		this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
		this.featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
		this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
		this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
		// modeValue starts at 1 and silenced at 3, not 0; keep these in step with whatever the
		// values mean to the users of this element.
		this.featureArray.intProperties[INT_modeValue] = 1;
		this.featureArray.intProperties[INT_operationExpected] = 0;
		this.featureArray.intProperties[INT_presentValue] = 0;
		this.featureArray.intProperties[INT_reliability] = 0;
		this.featureArray.intProperties[INT_silenced] = 3;
		this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
		this.featureArray.intProperties[INT_trackingValue] = 0;
	}

	/**
	 * Returns the element type description of this element type.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// May return null if no instance was constructed and the static accessor was never called.
		return BACnetLineInfoSummaryElem.elementTypeDescription;
	}
    
    /**
     * Static method to get the BACnetLineInfoSummaryElemtypedescription if you don't have an instance.
     * Normally you should use an instance and use the instance's class hierarchy by getElementTypeDescription(),
     * @see BACnetLineInfoSummaryElem#getElementTypeDescription
     * @return the elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription()
    {
    // Same lazy, unsynchronized creation as in the constructor.
    if (BACnetLineInfoSummaryElem.elementTypeDescription==null)
      {
      createElementTypeDescription();
      }

	    return BACnetLineInfoSummaryElem.elementTypeDescription;
    }
    
	/**
	 * Returns a copy of the names of all types which are assignable from this element type.
	 */
	public String[] getSuperElements() {
		// Returns a copy so that callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}//getSuperElements

	/**
	* Returns a (persisted) value of a property.
	*/
	
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
	{
		// Null only for an element whose arrays were filled without going through
		// initDerivedPropertiesArrays.
		return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
		
	}
	
	public BACnetAckedTransitionEnum getAckedTransition2ToFault()
	{
		return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
		
	}
	
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
	{
		return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
		
	}
	
	public String getBacnetObjectName()
	{
		// May be null, because the defaults never set this slot.
		return (String) this.featureArray.objectProperties[OBJECT_bacnetObjectName];
		
	}
	
	public int getEventState()
	{
		return this.featureArray.intProperties[INT_eventState];
		
	}
	
	public long getEventTimeStamp1ToOffNormal()
	{
		return this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
		
	}
	
	public long getEventTimeStamp2ToFault()
	{
		return this.featureArray.longProperties[LONG_eventTimeStamp2ToFault];
		
	}
	
	public long getEventTimeStamp3ToNormal()
	{
		return this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
		
	}
	
	public boolean getMaintenanceRequiredFlag()
	{
		return this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
		
	}
	
	public int getModeValue()
	{
		return this.featureArray.intProperties[INT_modeValue];
		
	}
	
	public int getOperationExpected()
	{
		return this.featureArray.intProperties[INT_operationExpected];
		
	}
	
	public int getPresentValue()
	{
		return this.featureArray.intProperties[INT_presentValue];
		
	}
	
	public int getReliability()
	{
		return this.featureArray.intProperties[INT_reliability];
		
	}
	
	public int getSilenced()
	{
		return this.featureArray.intProperties[INT_silenced];
		
	}
	
	public boolean getStatusFlag1InAlarm()
	{
		return this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
		
	}
	
	public boolean getStatusFlag2Fault()
	{
		return this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
		
	}
	
	public int getTrackingValue()
	{
		return this.featureArray.intProperties[INT_trackingValue];
		
	}
	
	/**
	* Sets the value of a property.
	* The element watches are notified if the value changes.
	* @return always <code>true</code>
	*/
	
	public final boolean setAckedTransition1ToOffNormal( BACnetAckedTransitionEnum value )
	{
		synchronized(this)
		{
			// Throws NullPointerException when value is null, before any state changes; equal
			// values notify no one.
			if (! value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
			{
				this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				// Watches are notified while the element's lock is held, so a watch that waits on
				// another thread that locks this element can deadlock.
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setAckedTransition2ToFault( BACnetAckedTransitionEnum value )
	{
		synchronized(this)
		{
			if (! value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
			{
				this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setAckedTransition3ToNormal( BACnetAckedTransitionEnum value )
	{
		synchronized(this)
		{
			if (! value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
			{
				this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setEventState( int value )
	{
		synchronized(this)
		{
			// Watches are notified only on a real change; the method returns true whether or not
			// anything changed.
			if (value != this.featureArray.intProperties[INT_eventState])
			{
				this.featureArray.intProperties[INT_eventState] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setEventTimeStamp1ToOffNormal( long value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
			{
				this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setEventTimeStamp2ToFault( long value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.longProperties[LONG_eventTimeStamp2ToFault])
			{
				this.featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setEventTimeStamp3ToNormal( long value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
			{
				this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setMaintenanceRequiredFlag( boolean value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag])
			{
				this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setModeValue( int value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.intProperties[INT_modeValue])
			{
				this.featureArray.intProperties[INT_modeValue] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setOperationExpected( int value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.intProperties[INT_operationExpected])
			{
				this.featureArray.intProperties[INT_operationExpected] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setPresentValue( int value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.intProperties[INT_presentValue])
			{
				this.featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setReliability( int value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.intProperties[INT_reliability])
			{
				this.featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setSilenced( int value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.intProperties[INT_silenced])
			{
				this.featureArray.intProperties[INT_silenced] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setStatusFlag1InAlarm( boolean value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
			{
				this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setStatusFlag2Fault( boolean value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
			{
				this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	public final boolean setTrackingValue( int value )
	{
		synchronized(this)
		{
			if (value != this.featureArray.intProperties[INT_trackingValue])
			{
				this.featureArray.intProperties[INT_trackingValue] = value;
				notifyElementWatches();
			}
			return true;
		}

	}
	
	/**
	* Returns the single child of the incidentInfoBACnetSummary child group.
	* @return the child element or null
	*/
	public IncidentInfoBACnetLineSummaryElem getIncidentInfoBACnetSummary()
	{
		// Returns the single child in group slot 2, or null if the group is empty.
		return (IncidentInfoBACnetLineSummaryElem) this.featureArray.childGroupList.getSingle(BACnetLineInfoSummaryElem.childGroup_incidentInfoBACnetSummary);

	}
	
	
	/**
	 * Creates a new containment reference from this element to a 
	 * incidentInfoBACnetSummary element.
	 * @return The child number of the added child
	 * @throw ClassCastException if the passed element is not instance of the type 
	 * {@link com.siemens.fsp.f20.mdgen.IncidentInfoBACnetLineSummaryElem}.
	 * @throw IllegalArgumentException if the child group type, which is specified by this method, 
	 * does not contain the element.
	 * @throws NotInConfigurationModeException 
	 */
	public int addToIncidentInfoBACnetSummary(IncidentInfoBACnetLineSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Adding fails with NotInConfigurationModeException outside configuration mode; the group
		// description comes from the static accessor, so this works before any other lookup.
		return addChild(child, elementTypeDescription().getChildGroupDescription(BACnetLineInfoSummaryElem.childGroup_incidentInfoBACnetSummary));
	}
	
	/**
	 * Removes the passed element from the containment reference with the element.
	 * @return The child number of the child which was removed
	 * @throw ClassCastException if the passed element is not instance of the type 
	 * {@link com.siemens.fsp.f20.mdgen.IncidentInfoBACnetLineSummaryElem}.
	 * @throw IllegalArgumentException if the child group type, which is specified by this method, 
	 * does not contain the element.
	 * @throws NotInConfigurationModeException 
	 */
	public int removeFromIncidentInfoBACnetSummary(IncidentInfoBACnetLineSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Removal follows the same rules and group slot as adding.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(BACnetLineInfoSummaryElem.childGroup_incidentInfoBACnetSummary));
	}

	/**
	* This interface represents the commands of the element.
	*/
	public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands
	{
		// no additional commands
  }
  static Class bacnetAckedTransitionEnumClass;
  static Class stringClass;
  static Class dsElementClass;
  /**
   * Caches loaded classes in the static fields above; a class that cannot be found becomes a
   * NoClassDefFoundError, which is not caught by the RuntimeException handler in
   * createElementTypeDescription.
   */
  static Class class$(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
}
