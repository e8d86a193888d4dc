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

import java.util.List;
import java.util.Map;

/**
 * Element class for DeviceP2FT2011Elem. It extends DeviceP2Elem with four config properties (one
 * of them replaces an inherited entry) and two single-child groups, and builds its type
 * description lazily, caching it once for all instances.
 */
public class DeviceP2FT2011Elem extends DeviceP2Elem implements FixPointP2Interface, 
	SintesoVersionInterface,
	AutoConfigurationInterface,
	MaxCurrentCapabilityInterface {

    /**
     * static integer, containing number of int properties for this element
     */
    private static final int INT_PROPERTIES_COUNT = 20;

    /**
     * static integer, containing number of long properties for this element
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * static integer, containing number of boolean properties for this element
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * Slot indexes in featureArray.booleanProperties. Each must stay below
     * BOOLEAN_PROPERTIES_COUNT (7), so 4, 5 and 6 are the last three slots. The lower slots are
     * presumably filled by DeviceP2Elem.
     */
    protected static final int BOOLEAN_fd20mp1_sp1 = 4; 
    
    protected static final int BOOLEAN_fd20mp2_0 = 5; 
    
    protected static final int BOOLEAN_is1500mASupported = 6; 
    
    /**
     * static integer, containing number of byte properties for this element
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * static integer, containing number of Object properties for this element
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * static integer, containing number of child groups for this element
     */
    private static final int CHILD_GROUPS_COUNT = 6;

    /**
     * index for the child group channel within the childGroupList
     */
    protected static final int childGroup_channel = 4; 
    
    /**
     * index for the child group incidentIncompatibleFirmware within the childGroupList
     */
    protected static final int childGroup_incidentIncompatibleFirmware = 5; 
    
    /**
     * static integer, containing number of references for this element
     */
    private static final int REFERENCES_COUNT = 1;

    /**
    * static string array, containing all super elements
    */
    private static final String[] superElements = {
	"DeviceP2FT2011Elem", 
	"ApplicationObjectInterface", 
	"AutoConfigurationInterface", 
	"BACnetIntrinsicReportingInterface", 
	"BACnetLifeSafetyInterface", 
	"BACnetLifeSafetyZoneInterface", 
	"BACnetStructuredViewInterface", 
	"ConfigurationAppendixableInterface", 
	"CustomerTextDerivableInterface", 
	"DeviceElem", 
	"DeviceInterface", 
	"DeviceP2Elem", 
	"EposElement", 
	"ExchangeDateInterface", 
	"FC20Element", 
	"FixPointP2Interface", 
	"MaxCurrentCapabilityInterface", 
	"PairedDeviceInterface", 
	"PhysicalElemInterface", 
	"QbusInterface", 
	"ReferenceableInterface", 
	"SintesoVersionInterface"	};

    /**
     * static element type description
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * DsElement class, loaded on first use
     */
    static Class dsElementClass;


    /* 
     *  static method which creates the static component 
     *  of the feature of the element
     */
    private static void createElementTypeDescription() {
	// Positions in propertyList that replace an inherited property instead of being appended.
	// Entry 2 (hwType) is the overriding one, so the merged list gets one entry fewer than the sum
	// of both lists.
	int[] overwrittenPropertyIndexList = new int[] {
			2
	};	
	// Must hold exactly the entries built below. A null left behind would pass into
	// copyFeatureList.
	PropertyDescription[] propertyList = new PropertyDescription[4];
	ReferenceDescription[] referenceList = new ReferenceDescription[0];
	// Two groups defined here. Their indexes 4 and 5 continue after the groups inherited from
	// DeviceP2Elem and have to match childGroup_channel and
	// childGroup_incidentIncompatibleFirmware.
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

	// Any RuntimeException while building the descriptions is logged and rethrown with a message
	// naming this element, so a failed static setup always shows which element caused it.
	try {
	    
		// The number after the slot index (41) is the position in the merged property list.
		// setFd20mp1_sp1 reads getPropertyList()[41], so the two values must stay in step.
		propertyList[0] = elementServices.createPropertyDescription("fd20mp1_sp1",
	    ElementPropertyType.BOOLEAN, 
	    FeatureCategory.CONFIG,
	    false,
	    true,
	    1,
	    1,
	    false,						
	    BOOLEAN_fd20mp1_sp1,
	    41,						
	    boolean.class, 
	    elementServices.getFeatureCodecBoolean(),
	    null);
		// Merged-list position 42, which setFd20mp2_0 reads back as getPropertyList()[42].
		propertyList[1] = elementServices.createPropertyDescription("fd20mp2_0",
	    ElementPropertyType.BOOLEAN, 
	    FeatureCategory.CONFIG,
	    false,
	    true,
	    1,
	    1,
	    false,						
	    BOOLEAN_fd20mp2_0,
	    42,						
	    boolean.class, 
	    elementServices.getFeatureCodecBoolean(),
	    null);
		// Redefines the inherited hwType at int slot 7 with merged position 43.
		// initDerivedPropertiesArrays gives it a default of 180 here.
		propertyList[2] = elementServices.createPropertyDescription("hwType",
	    ElementPropertyType.INT, 
	    FeatureCategory.CONFIG,
	    false,
	    true,
	    1,
	    1,
	    false,						
	    7,
	    43,						
	    int.class, 
	    elementServices.getFeatureCodecInt(),
	    null);
		// Merged-list position 44. Note that setIs1500mASupported stores using
		// getPropertyList()[43] and position 43, not 44.
		propertyList[3] = elementServices.createPropertyDescription("is1500mASupported",
	    ElementPropertyType.BOOLEAN, 
	    FeatureCategory.CONFIG,
	    false,
	    true,
	    1,
	    1,
	    false,						
	    BOOLEAN_is1500mASupported,
	    44,						
	    boolean.class, 
	    elementServices.getFeatureCodecBoolean(),
	    null);
	} catch (RuntimeException e) {
	    // The message is built before logging so that the log entry and the thrown exception carry
	    // the same text.
	    String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					 new String[]{"DeviceP2FT2011Elem"}, 
					 e);
	    AbstractDsElement.log.logp(Level.ERROR, "DeviceP2FT2011Elem", "static()", msg.toString());
	    throw new RuntimeException(msg);
	}

	//child groups init
	childGroupList[0] = 
	    elementServices.createChildGroupDescription("channel", 
							FeatureCategory.CONFIG, 
							"ChannelPhysFt2011Elem",
							true,
							1, 
							1, 
							false, 
							childGroup_channel, 
							50,
							(dsElementClass == null) ?
							(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
							:dsElementClass,
							elementServices.getFeatureCodecChildGroup());
	// Both groups share the cached dsElementClass. The first one to need it triggers the load, and
	// the second reuses it.
	childGroupList[1] = 
	    elementServices.createChildGroupDescription("incidentIncompatibleFirmware", 
							FeatureCategory.CONFIG, 
							"IncidentFaultFirmwareIncompatibleElem",
							true,
							1, 
							1, 
							false, 
							childGroup_incidentIncompatibleFirmware, 
							51,
							(dsElementClass == null) ?
							(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
							:dsElementClass,
							elementServices.getFeatureCodecChildGroup());
	
	// Commands that this element type accepts. They are passed unchanged into the type
	// description.
	CommandInfo[] commandInfos = new CommandInfo[] {
	    CommandPoolImpl.rqDisableRawDataLogging,
	    CommandPoolImpl.rqEnableRawDataSet1Logging,
	    CommandPoolImpl.rqEnableRawDataSet2Logging,
	    CommandPoolImpl.rqEnableRawDataSet3Logging,
	    CommandPoolImpl.rqRemoveDevice,
	    CommandPoolImpl.rqSetCustomerText
	};
	
	// add elements from super classes
	PropertyDescription[] fatherProperties =
	    DeviceP2Elem.elementTypeDescription().getPropertyList();
	// Merges the inherited and own properties, with overridden entries replacing their parent
	// slot. Expected size = parent + 4 - 1; for example, a parent with 41 entries gives 44.
	List newPropertys = copyFeatureList(fatherProperties, 
					    propertyList, 
					    overwrittenPropertyIndexList, 
					    fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
	// The preallocated array has the expected size. If the merged list differs in length, toArray
	// allocates a new array instead of failing.
	PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

	
	// Inherited references come first, then own ones. Since referenceList is empty, the result
	// equals the parent list.
	ReferenceDescription[] fatherReferences = 
	    DeviceP2Elem.elementTypeDescription().getReferenceList();
	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
									  referenceList.length];
	System.arraycopy(fatherReferences, 0, 
			 newReferenceList, 0,
			 fatherReferences.length);
	System.arraycopy(referenceList, 0, 
			 newReferenceList, fatherReferences.length, 
			 referenceList.length);

	// Inherited groups come first, so the own groups land at parent length + 0 and + 1. This lines
	// up with indexes 4 and 5 only when the parent defines four groups.
	ChildGroupDescription[] fatherChildGroups =
	    DeviceP2Elem.elementTypeDescription().getChildGroupList();
	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	System.arraycopy(fatherChildGroups, 0, 
			 newChildGroupList, 0,
			 fatherChildGroups.length);
	System.arraycopy(childGroupList, 0, 
			 newChildGroupList, fatherChildGroups.length,
			 childGroupList.length);
		
	// Published last. A concurrent caller may still see null and rebuild the description, because
	// the check-then-create is not synchronized.
	elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, 
									      newReferenceList, 
									      newChildGroupList,
									      commandInfos,
									      Discipline.FIRE,
									      ElementCategory.DEVICE_P2_EN,
									      "DeviceP2FT2011Elem",
									      false, 
									      58);
     
    }

    /**
     * Constructor taking an element initializer object, only for internal use by this package
     * @param dsElementInitializerObject the Initializer for the parent elements
     */
    protected DeviceP2FT2011Elem (DsElementInitializerObject dsElementInitializerObject) {
	// The super constructor runs first, so the parent's own static description already exists
	// before this one is merged from it.
	super(dsElementInitializerObject);
	if (elementTypeDescription == null)
	    createElementTypeDescription();
    }   
    
    /**
     * Constructor with Map of properties and references
     * @param propertiesAndReferences Map of properties and references of the element
     * @throws QuickletException if an exception occurs during initialization
     */
    public DeviceP2FT2011Elem(Map propertiesAndReferences) throws QuickletException {
	// Every public constructor routes through the initializer constructor first, so the type
	// description exists before the arrays are filled.
	this(dsElementInitializerObject);
	// The arrays must be sized before setFields or decode writes into them.
	initArrays();
	setFields(propertiesAndReferences);
    }
        
    /**
     * Constructor with DataStream decodeBuffer
     * @param buffer DecodeBuffer for this element
     * @throws QuickletException if an exception occurs during construction
     * of the element
     */
    public DeviceP2FT2011Elem(DecodeData buffer) throws QuickletException {
	this(dsElementInitializerObject);
	initArrays();
	decode(buffer);
    }

    /**
     * default Constructor
     * @throws QuickletException if an exception occurs during construction
     * of the element
     */
    public DeviceP2FT2011Elem() throws QuickletException {
	this(dsElementInitializerObject);
	initArrays();
    }

    /**
     * initializes all arrays containing all properties and references of the 
     * element, only called in the constructors of this element
     */
    private void initArrays() {
	// Array sizes are the per-type slot counts. Every slot constant used by this class and its
	// parent has to fall within them.
	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	featureArray.referenceList = createList(REFERENCES_COUNT);	
	initDerivedPropertiesArrays();
    }	 
    
    /**
     * Initializes the derived properties with default values.
     */
    protected void initDerivedPropertiesArrays() {
	// The parent's defaults are applied first, so the values set below override any that share a
	// slot, such as int slot 7.
	super.initDerivedPropertiesArrays();
	
		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false; 	
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false; 	
		// Default hwType for this device type, stored in the slot its property description names
		// (7).
		featureArray.intProperties[7] = 180; 	
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true; 	
	
    }

    /* 
     * accessor for the elementTypeDescription, usable within a generic context
     */
    public ElementTypeDescription getElementTypeDescription() {
	return elementTypeDescription;
    }

    /**
     * static accessor for the elementTypeDescription, creating it on first use
     */
    public static ElementTypeDescription elementTypeDescription() {
	if (elementTypeDescription == null)
	    createElementTypeDescription();
	return elementTypeDescription;
    }

    /* 
     * array of super elements of this element
     */
    public String[] getSuperElements() {
	// A copy is returned so that callers cannot change the shared static array.
	String[] arrayToReturn = new String[superElements.length];
	System.arraycopy(superElements, 0, 
			 arrayToReturn, 0,
			 superElements.length);
	return arrayToReturn;
    }



    // ----------------------------------------------------- 
    // *** accessors for all properties of this element *** 
    // ----------------------------------------------------- 
	
	
    
	public boolean getFd20mp1_sp1() {
	    return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]; 
	}
	
    
	public boolean getFd20mp2_0() {
	    return featureArray.booleanProperties[BOOLEAN_fd20mp2_0]; 
	}
	
	
	public boolean getIs1500mASupported() {
	    return featureArray.booleanProperties[BOOLEAN_is1500mASupported]; 
	}
	
    
    
    /**
     * Setting a value equal to the current one is a no-op that returns true, without storing or
     * notifying. When the value differs, it is written before persisting, so a false result leaves
     * the new value in memory without notifying watches.
     */
    public final boolean setFd20mp1_sp1(boolean value){
	synchronized (this) {
	    if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value; 
		boolean localizableForStorePersistentValue = storePersistentValue(
                  getElementTypeDescription().getPropertyList()[41],
                 41);
		if (!localizableForStorePersistentValue) {
			    return false;
		}
		notifyElementWatches();
		return true;
	    }
	    return true ;
	}
    }
	
    
    public final boolean setFd20mp2_0(boolean value){
	synchronized (this) {
	    if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value; 
		boolean localizableForStorePersistentValue = storePersistentValue(
                  getElementTypeDescription().getPropertyList()[42],
                 42);
		if (!localizableForStorePersistentValue) {
			    return false;
		}
		notifyElementWatches();
		return true;
	    }
	    return true ;
	}
    }
	
	
	/**
	 * Persists using merged-list position 43, while the description for is1500mASupported was
	 * created at 44.
	 */
	public final boolean setIs1500mASupported(boolean value){
	synchronized (this) {
	    if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value; 
		boolean localizableForStorePersistentValue = storePersistentValue(
                  getElementTypeDescription().getPropertyList()[43],
                 43);
		if (!localizableForStorePersistentValue) {
			    return false;
		}
		notifyElementWatches();
		return true;
	    }
	    return true ;
	}
    }
	
    
    
    // ------------------------------------------------------------------
    // *** accessors for the child groups of this element ***
    // ------------------------------------------------------------------
	
    /**
     * Method for accessing the child of the child group channel.
     * @return ChannelPhysFt2011Elem
     */
    public ChannelPhysFt2011Elem getChannel() {
	// Returns the single child of group 4, cast to its declared type.
	return (ChannelPhysFt2011Elem) featureArray.childGroupList.getSingle(childGroup_channel);
    }
	
    
   /**
     * Method for accessing the child of the child group incidentIncompatibleFirmware.
     * @return IncidentFaultFirmwareIncompatibleElem
     */
   public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
	return (IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
   }
   
    

    // ------------------------------------------------
    // *** registration / deregistration of childs *** 
    // ------------------------------------------------

	
	
	/**
        * Method to register the element passed as a parameter with the 
	* child group channel at the current element.
        * @param child the child to register.
	* @return the result of the registration
        * @throws ClassCastException if the type of the element passed as parameter is different from the 
	* expected type.
        * @throws IllegalArgumentException if the child cannot be registered.
        * @throws NotInConfigurationModeException if the current element or the element to register
        *         are currently not configurable.
	*/
    public int addToChannel (ChannelPhysFt2011Elem child) 
	throws ClassCastException,
	IllegalArgumentException,
	NotInConfigurationModeException {        
	// The static accessor is used here, so the description is built even if this runs before any
	// constructor.
	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channel));
	    
    }

    
    /**
      * Method to unregister the element passed as a parameter from the 
      * child group channel at the current element.
      * @param child the child to unregister
      * @return the result of the deregistration
      * @throws ClassCastException if the type of the element passed as parameter is different from the 
      * expected type, 
      * @throws IllegalArgumentException if the child cannot be unregistered
      * @throws NotInConfigurationModeException if the current element or the element to unregister
      *         are currently not configurable.
      */
    public int removeFromChannel (ChannelPhysFt2011Elem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channel));
    } 
    	
    
     /**
        * Method to register the element passed as a parameter with the 
	* child group incidentIncompatibleFirmware at the current element.
        * @param child the child to register.
	* @return the result of the registration
        * @throws ClassCastException if the type of the element passed as parameter is different from the 
	* expected type.
        * @throws IllegalArgumentException if the child cannot be registered.
        * @throws NotInConfigurationModeException if the current element or the element to register
        *         are currently not configurable.
	*/
    public int addToIncidentIncompatibleFirmware (IncidentFaultFirmwareIncompatibleElem child) 
	throws ClassCastException,
	IllegalArgumentException,
	NotInConfigurationModeException {        
	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	    
    }

    
    /**
      * Method to unregister the element passed as a parameter from the 
      * child group incidentIncompatibleFirmware at the current element.
      * @param child the child to unregister
      * @return the result of the deregistration
      * @throws ClassCastException if the type of the element passed as parameter is different from the 
      * expected type, 
      * @throws IllegalArgumentException if the child cannot be unregistered
      * @throws NotInConfigurationModeException if the current element or the element to unregister
      *         are currently not configurable.
      */
    public int removeFromIncidentIncompatibleFirmware (IncidentFaultFirmwareIncompatibleElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    } 
    
    

    /**
     * Commands Interface, containing all Commands of this DsElement.
     */
  public interface Commands extends AutoConfigurationInterface.Commands, // commands from ITF AutoConfigurationInterface 
    DeviceP2Elem.Commands, // commands from ITF DeviceP2Elem 
    FixPointP2Interface.Commands, // commands from ITF FixPointP2Interface 
    MaxCurrentCapabilityInterface.Commands, // commands from ITF MaxCurrentCapabilityInterface 
    SintesoVersionInterface.Commands // commands from ITF SintesoVersionInterface 
    {
    }

    /**
     * Converts a missing class into NoClassDefFoundError, an Error, so callers need no checked
     * handling. It is used only while building the static description.
     */
    static Class loadClass(String className) {
	try {
	    return Class.forName(className);
	}
	catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}

    }
    
 
}
