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
 * Element class for the element DeviceP2HCPElem.
 */

public class DeviceP2HCPElem extends DeviceP2Elem {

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
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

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
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * index for the child group hcpInputOutput within the childGroupList
     */
    protected static final int childGroup_hcpInputOutput = 4; 
    
    /**
     * static integer, containing number of references for this element
     */
    private static final int REFERENCES_COUNT = 1;

    /**
    * static string array, containing all super elements
    */
    private static final String[] superElements = {
	"DeviceP2HCPElem", 
	"ApplicationObjectInterface", 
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
	"PairedDeviceInterface", 
	"PhysicalElemInterface", 
	"QbusInterface", 
	"ReferenceableInterface"	};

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
	// hwType overrides the inherited entry, so the merged list keeps the parent's size: parent + 1
	// - 1.
	int[] overwrittenPropertyIndexList = new int[] {
			0
	};	
	PropertyDescription[] propertyList = new PropertyDescription[1];
	ReferenceDescription[] referenceList = new ReferenceDescription[0];
	// One own group at index 4, which has to equal fatherChildGroups.length, where it lands after
	// the copy below.
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

	try {
	    
		// Redefines the inherited hwType at int slot 7 with merged position 41. Its default here
		// is 96.
		propertyList[0] = elementServices.createPropertyDescription("hwType",
	    ElementPropertyType.INT, 
	    FeatureCategory.CONFIG,
	    false,
	    true,
	    1,
	    1,
	    false,						
	    7,
	    41,						
	    int.class, 
	    elementServices.getFeatureCodecInt(),
	    null);
	} catch (RuntimeException e) {
	    // Logs and rethrows with this element's name, so a failed static setup can be traced to
	    // it.
	    String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					 new String[]{"DeviceP2HCPElem"}, 
					 e);
	    AbstractDsElement.log.logp(Level.ERROR, "DeviceP2HCPElem", "static()", msg.toString());
	    throw new RuntimeException(msg);
	}

	//child groups init
	childGroupList[0] = 
	    elementServices.createChildGroupDescription("hcpInputOutput", 
							FeatureCategory.CONFIG, 
							"ChannelPhysHCPElem",
							true,
							1, 
							1, 
							false, 
							childGroup_hcpInputOutput, 
							47,
							(dsElementClass == null) ?
							(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
							:dsElementClass,
							elementServices.getFeatureCodecChildGroup());
	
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
	// The merged size equals the parent's, since the one own property replaces an inherited one.
	List newPropertys = copyFeatureList(fatherProperties, 
					    propertyList, 
					    overwrittenPropertyIndexList, 
					    fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
	PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

	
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

	// Inherited groups come first. The hcpInputOutput group is placed at index parent length.
	ChildGroupDescription[] fatherChildGroups =
	    DeviceP2Elem.elementTypeDescription().getChildGroupList();
	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	System.arraycopy(fatherChildGroups, 0, 
			 newChildGroupList, 0,
			 fatherChildGroups.length);
	System.arraycopy(childGroupList, 0, 
			 newChildGroupList, fatherChildGroups.length,
			 childGroupList.length);
		
	// Published last without synchronization, so concurrent first calls may each build a
	// description.
	elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, 
									      newReferenceList, 
									      newChildGroupList,
									      commandInfos,
									      Discipline.FIRE,
									      ElementCategory.DEVICE_P2_UL,
									      "DeviceP2HCPElem",
									      false, 
									      54);
     
    }

    /**
     * Constructor taking an element initializer object, only for internal use by this package
     * @param dsElementInitializerObject the Initializer for the parent elements
     */
    protected DeviceP2HCPElem (DsElementInitializerObject dsElementInitializerObject) {
	super(dsElementInitializerObject);
	// Built once per class on the first construction and cached in the static field afterwards.
	if (elementTypeDescription == null)
	    createElementTypeDescription();
    }   
    
    /**
     * Constructor with Map of properties and references
     * @param propertiesAndReferences Map of properties and references of the element
     * @throws QuickletException if an exception occurs during initialization
     */
    public DeviceP2HCPElem(Map propertiesAndReferences) throws QuickletException {
	// The type description is ensured first, then the arrays are sized, and only then are the
	// fields filled from the map.
	this(dsElementInitializerObject);
	initArrays();
	setFields(propertiesAndReferences);
    }
        
    /**
     * Constructor with DataStream decodeBuffer
     * @param buffer DecodeBuffer for this element
     * @throws QuickletException if an exception occurs during construction
     * of the element
     */
    public DeviceP2HCPElem(DecodeData buffer) throws QuickletException {
	this(dsElementInitializerObject);
	initArrays();
	decode(buffer);
    }

    /**
     * default Constructor
     * @throws QuickletException if an exception occurs during construction
     * of the element
     */
    public DeviceP2HCPElem() throws QuickletException {
	this(dsElementInitializerObject);
	initArrays();
    }

    /**
     * initializes all arrays containing all properties and references of the 
     * element, only called in the constructors of this element
     */
    private void initArrays() {
	// Sizes come from the per-type counts. Parent slot indexes must fit within them.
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
	// The parent's defaults are applied first. Slot 7 (hwType) is then overridden to 96.
	super.initDerivedPropertiesArrays();
	
		featureArray.intProperties[7] = 96; 	
	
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
	// A defensive copy, so callers cannot alter the shared static list.
	String[] arrayToReturn = new String[superElements.length];
	System.arraycopy(superElements, 0, 
			 arrayToReturn, 0,
			 superElements.length);
	return arrayToReturn;
    }



    // ------------------------------------------------------------------
    // *** accessors for the child groups of this element ***
    // ------------------------------------------------------------------
	
    /**
     * Method for accessing the child of the child group hcpInputOutput.
     * @return ChannelPhysHCPElem
     */
    public ChannelPhysHCPElem getHcpInputOutput() {
	// Returns the single child of group 4, cast to ChannelPhysHCPElem.
	return (ChannelPhysHCPElem) featureArray.childGroupList.getSingle(childGroup_hcpInputOutput);
    }
	
    
    

    // ------------------------------------------------
    // *** registration / deregistration of childs *** 
    // ------------------------------------------------

	
	
	/**
        * Method to register the element passed as a parameter with the 
	* child group hcpInputOutput at the current element.
        * @param child the child to register.
	* @return the result of the registration
        * @throws ClassCastException if the type of the element passed as parameter is different from the 
	* expected type.
        * @throws IllegalArgumentException if the child cannot be registered.
        * @throws NotInConfigurationModeException if the current element or the element to register
        *         are currently not configurable.
	*/
    public int addToHcpInputOutput (ChannelPhysHCPElem child) 
	throws ClassCastException,
	IllegalArgumentException,
	NotInConfigurationModeException {        
	// The static accessor guarantees the description exists before the group at index 4 is looked
	// up.
	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hcpInputOutput));
	    
    }

    
    /**
      * Method to unregister the element passed as a parameter from the 
      * child group hcpInputOutput at the current element.
      * @param child the child to unregister
      * @return the result of the deregistration
      * @throws ClassCastException if the type of the element passed as parameter is different from the 
      * expected type, 
      * @throws IllegalArgumentException if the child cannot be unregistered
      * @throws NotInConfigurationModeException if the current element or the element to unregister
      *         are currently not configurable.
      */
    public int removeFromHcpInputOutput (ChannelPhysHCPElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_hcpInputOutput));
    } 
    	
    

    /**
     * Commands Interface, containing all Commands of this DsElement.
     */
  public interface Commands extends DeviceP2Elem.Commands // commands from ITF DeviceP2Elem 
    {
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, so the static initialisation code
     * needs no checked handling.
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
