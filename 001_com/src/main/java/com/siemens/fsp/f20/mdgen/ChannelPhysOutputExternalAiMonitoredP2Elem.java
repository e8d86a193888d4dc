/*
 * Defines a concrete physical output channel type that extends the external AI base type with two
 * enum configuration properties, a monitoring mode and a scan result, kept in object slots 13 and
 * 14. Its type description is built lazily once: the parent's property list is copied and the two
 * new descriptions are appended after it, while references and child groups are copied from the
 * parent unchanged. The enum classes for both properties are loaded by name on first use and
 * cached in static fields. Instances get arrays with room for the two extra object slots. The two
 * setters store a changed value, persist it through its entry in the property list and then notify
 * element watches.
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

public class ChannelPhysOutputExternalAiMonitoredP2Elem extends com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiBaseP2Elem
{
    //**************************************************************************
    // Constants
    //**************************************************************************

	/** features: number of properties per type */
	private static final int INT_PROPERTIES_COUNT                             = 13;
	/**
	 * The int, long, boolean and byte counts match the base type, because this class adds only
	 * object properties.
	 */
	private static final int LONG_PROPERTIES_COUNT                            =  4;
	private static final int BOOLEAN_PROPERTIES_COUNT                         =  4;
	private static final int BYTE_PROPERTIES_COUNT                            =  1;
	/**
	 * Slots 0 to 12 belong to inherited object properties; 15 slots leave room for indices 13 and
	 * 14.
	 */
	private static final int OBJECT_PROPERTIES_COUNT                          = 15;
	
	/** index of objectProperty in objectProperties list of features */
  	protected final static int OBJECT_externalAiMonitoringMode	= 13;
	/** index of objectProperty in objectProperties list of features */
  	protected final static int OBJECT_externalAiScanResult	= 14;
	/**
	 * Capacities for the child-group and reference lists that initArrays allocates.
	 */
	private static final int CHILD_GROUPS_COUNT                               =  2;
	private static final int REFERENCES_COUNT                                 =  1;


    /**
     * Set of element classes this element is inherited from.
     * This array starts with this element.
     */
    private static final String[] superElements = {
        "ChannelPhysOutputExternalAiMonitoredP2Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysOutputAlarmIndicatorCommonElem",
        "ChannelPhysOutputAlarmIndicatorElem",
        "ChannelPhysOutputElem",
        "ChannelPhysOutputExternalAiBaseP2Elem",
        "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferencablePhysicalChannelInterface",
        "ReferenceableInterface"
      };
    
    /**
     * Description cached for this class alone; it shadows the parent's static field of the same
     * name.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    //**************************************************************************
    // Constructors
    //**************************************************************************

    protected ChannelPhysOutputExternalAiMonitoredP2Elem(DsElementInitializerObject dsElementInitializerObject){
        // The parent's protected constructor runs first and builds the parent description if
        // needed. This class's description is then built once.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) createElementTypeDescription();
    }



    public ChannelPhysOutputExternalAiMonitoredP2Elem(Map propertiesAndReferences)
            throws QuickletException {
        // Replaces the feature arrays with ones that have 15 object slots before setFields applies
        // the map, so indices 13 and 14 exist.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    /**
     * Create an instance from a buffer that contains the serialized form.
     * 
     * @param buffer   serialized element
     * 
     * @throws QuickletException   if buffer could not be decoded
     */
    public ChannelPhysOutputExternalAiMonitoredP2Elem(DecodeData buffer)
            throws QuickletException {
        // Decoding starts only after the arrays sized for this type are in place.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Create an empty instance of the element.
     * 
     * @throws QuickletException   if that should ever happen
     */
    public ChannelPhysOutputExternalAiMonitoredP2Elem() throws QuickletException {
        this(dsElementInitializerObject);
        
        // No values are set beyond what initDerivedPropertiesArrays writes, and that method here
        // is the version inherited from the base type.
        initArrays();
    }

    private static void createElementTypeDescription()
	{
		// Unlike the base type, nothing is overwritten; the own properties are simply appended to
		// the parent's list.
		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		
		
		// Add the used properties.
		{
			propertyList = new PropertyDescription[] {
				null,
				null
			};
	        
			// staticId fills the two placeholders in order. A third call would overrun the array
			// and be caught below as a RuntimeException.
			int staticId = 0;
            try {
	        		// The numeric pair ties this description to storage: 13 equals
	        		// OBJECT_externalAiMonitoringMode, and 33 is the list index the setter passes
	        		// to storePersistentValue. The enum class is loaded on first use and cached.
	        		propertyList[staticId++]  =
        			elementServices.createPropertyDescription(
        					"externalAiMonitoringMode",
                            ElementPropertyType.ENUM,
                            FeatureCategory.CONFIG,
                            false,
                            true,
                            1, 
                            1, 
                            false, 							
                            13,
                            33,
                            monitoringModeEnumClass==null?(monitoringModeEnumClass=loadClass("com.siemens.fsp.f20.mdgen.ExternalAiMonitoringModeEnum")):monitoringModeEnumClass,
                            elementServices.getFeatureCodecEnum(),
                            ExternalAiMonitoringModeEnum.NOT_SUPPORTED
	        		);
	        		
	        		// Same pattern for the scan result: 14 equals OBJECT_externalAiScanResult, and
	        		// 34 is the index that setExternalAiScanResult uses.
	        		propertyList[staticId++]  =
        			elementServices.createPropertyDescription(
        					"externalAiScanResult",
	 						ElementPropertyType.ENUM,
        					FeatureCategory.CONFIG,
                            false,
                            true,			
	 						1, 
	 						1, 
	 						false, 							
		   					14,
		   					34,
	                        testResultEnumClass==null?(testResultEnumClass=loadClass("com.siemens.fsp.f20.mdgen.ExternalAiTestResultEnum")):testResultEnumClass,
	                        elementServices.getFeatureCodecEnum(),
	                        ExternalAiTestResultEnum.UNAVAILABLE
	                        				);
	        		
            } catch (RuntimeException e) {
                // A failure is logged at ERROR level and rethrown, so set-up cannot continue with
                // null descriptions. elementName is a compile-time constant declared at the end of
                // the class, so it can be used here.
                String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ChannelPhysOutputExternalAiMonitoredP2Elem.elementName}, e);
                log.logp(Level.ERROR, "ChannelPhysOutputExternalAiMonitoredP2Elem", "static()", msg.toString());
                throw new RuntimeException(msg);        	
            } 
            // Appending keeps every parent index unchanged, and the two own entries land at
            // fatherProperties.length and fatherProperties.length + 1. The setters address them by
            // the fixed positions 33 and 34, so any change in the parent list's length would have
            // to be matched there.
            PropertyDescription[] fatherProperties = ChannelPhysOutputExternalAiBaseP2Elem.elementTypeDescription().getPropertyList();
    		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
            System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
            System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
            propertyList = newPropertyList;
		}

		// Add the used references.
		{
			// References and child groups are copied from the parent one for one, since this type
			// adds none.
			ReferenceDescription[] fatherReferences = ChannelPhysOutputExternalAiBaseP2Elem.elementTypeDescription().getReferenceList();
			referenceList = new ReferenceDescription[fatherReferences.length];
            System.arraycopy(fatherReferences, 0, referenceList, 0, fatherReferences.length);
		}
        
        // Add the used childGroups
        {
            ChildGroupDescription[] fatherChildGroups = 
				ChannelPhysOutputExternalAiBaseP2Elem.elementTypeDescription().getChildGroupList();
			childGroupList = new ChildGroupDescription[fatherChildGroups.length];
            System.arraycopy(fatherChildGroups, 0, childGroupList, 0, fatherChildGroups.length);
        }
		// Only the customer-text command is registered.
		CommandInfo[] commandInfos = { 
			CommandPoolImpl.rqSetCustomerText
		};
		
		Discipline persDiscipline = Discipline.FIRE;
		ElementCategory persCategory = ElementCategory.CHANNEL_PHYS;
		final boolean multiInstance = false;
		// This response UI list member value differs from the base type's 44 and is passed on
		// unchanged.
		final int responseUIListMember_opt = 
			46;
		
		// Storing into the static field ends lazy initialization for this class.
		elementTypeDescription = elementServices.createElementTypeDescription(
			propertyList,
			referenceList,
            childGroupList,
			commandInfos,
			persDiscipline,
			persCategory,
			elementName,
			multiInstance,				
			responseUIListMember_opt
		);
	}

    //**************************************************************************
    // Initialization
    //**************************************************************************

    /** initialize the feature arrays */
	private void initArrays() {
		// All arrays are freshly allocated, so every slot is zero, false or null before
		// initDerivedPropertiesArrays runs.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);	
		// Resolves to the base type's override, which also sets int slots 10 to 12.
		initDerivedPropertiesArrays();
	}

    //**************************************************************************
    // element services
    //**************************************************************************
    
	/** get the element type: {@inheritDoc} */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns this class's description, whose property list holds the two appended entries
		// that the setters index.
		return elementTypeDescription;
	}
	
	/** get the element type description */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Lazy entry point that can be used before any instance exists.
		if(elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}
	
    /**
     * Get a set of all element classes this element is inherited from.
     * The array returned is a copy of the actual content.
     *
     * @return  array starting with this element
     */
    public String[] getSuperElements()
    {
        // Returns a copy of the static list. Entry 0 is this class's name, followed by its
        // supertypes, including the external AI base type.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return(arrayToReturn);
    }
    
    //**************************************************************************
    // feature access 
    //**************************************************************************	

  	/** get externalAiMonitoringMode */
	public ExternalAiMonitoringModeEnum getExternalAiMonitoringMode(){
		// The cast succeeds for values stored by setExternalAiMonitoringMode; an empty slot is
		// returned as null.
		return (ExternalAiMonitoringModeEnum)featureArray.objectProperties[OBJECT_externalAiMonitoringMode];
	}
	
  	/** get externalAiScanResult */
	public ExternalAiTestResultEnum getExternalAiScanResult(){
		// Same as the getter above, but reading slot 14.
		return (ExternalAiTestResultEnum)featureArray.objectProperties[OBJECT_externalAiScanResult];
	}


	/** set externalAiMonitoringMode */
	public final boolean setExternalAiMonitoringMode(ExternalAiMonitoringModeEnum value){
		// Locking on the element makes the compare, store and persist steps one unit with respect
		// to other code synchronized on this instance.
		synchronized (this) {
			// value must not be null, because equals is called on it. An equal value returns true
			// at once without storing, persisting or notifying.
			if (!value.equals(featureArray.objectProperties[OBJECT_externalAiMonitoringMode])) {
				featureArray.objectProperties[OBJECT_externalAiMonitoringMode]=value;
				
				// Persists the new value using the description at index 33. If that fails, false
				// is returned after the in-memory slot has already changed, and watches are not
				// notified.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) return false;
				// Watches are notified only when the value changed and the store succeeded.
				notifyElementWatches();
			}
			
			return true;
		}
	}
	
	/** set externalAiScanResult */
	public final boolean setExternalAiScanResult(ExternalAiTestResultEnum value){
		synchronized (this) {
			// Same rules as the monitoring-mode setter: a non-null value, no work for an equal
			// value, index 34 for persistence, and false on a failed store with the slot already
			// updated.
			if (!value.equals(featureArray.objectProperties[OBJECT_externalAiScanResult])) {
				featureArray.objectProperties[OBJECT_externalAiScanResult]=value;
				
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) return false;
				notifyElementWatches();
			}
			
			return true;
		}
	}

    //**************************************************************************
	// Commands
    //**************************************************************************	
	
	
    /**
	 * Aggregates the commands of this element.
	 */
	public static interface Commands extends com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiBaseP2Elem.Commands {		
	}

	//**************************************************************************
    // Constants: element type attributes
	//**************************************************************************

	/** The element name */
	private static final String elementName = "ChannelPhysOutputExternalAiMonitoredP2Elem";

	// enum classes of the properties, loaded on first use
    static Class monitoringModeEnumClass = null;
    /**
     * Both enum class fields start null and are set when createElementTypeDescription first
     * describes each property, so later builds reuse them.
     */
    static Class testResultEnumClass = null;

    static Class loadClass(String className) {
    	try {
    		// Loads a class by its fully qualified name. A missing class becomes a
    		// NoClassDefFoundError carrying the exception's message. That is an Error, which the
    		// RuntimeException handler in createElementTypeDescription does not catch.
    		return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }
  
}
