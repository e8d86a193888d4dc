package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * generated Element class for Element "ChannelPhysSerialQbusFt2015Elem"
 */
public class ChannelPhysSerialQbusFt2015Elem extends ChannelPhysSerialQbusElem
{

	/**
	 * Sizes of the per-instance feature arrays; each must cover every index used by this class and
	 * its superclasses, or initDerivedPropertiesArrays writes out of bounds.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	private static final int CHILD_GROUPS_COUNT = 3;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Full inheritance chain by name, this element first; getSuperElements hands out copies so
	 * callers cannot change this shared array.
	 */
	private static final String[] superElements = {
		"ChannelPhysSerialQbusFt2015Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysSerialElem",
        "ChannelPhysSerialQbusElem",
        "ChannelPhysSerialUfpOrQbusElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "FirmwareUpdateInterface",
        "FirmwareVersionInterface",
        "PhysicalInterface",
        "QbusInterface",
        "ReferenceableInterface"
	};
	
	/**
	 * Shared by all instances and built lazily; the null check and assignment are not
	 * synchronized, so two first calls at once may each build a description.
	 */
	private static ElementTypeDescription elementTypeDescription = null;  
    
    
	
	/**
	 * constructor
	 *
	 */
	protected ChannelPhysSerialQbusFt2015Elem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		// Built on first construction so getElementTypeDescription never returns null for an
		// existing instance.
		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}
	}
    	
    
	/**
	 * Constructor for a new element with parameter values as key value pairs. <br>
	 * Keys are the names of the properties and references. <br>
	 * Values are the values set in the property resp. reference.
	 *
	 * @param propertiesAndReferences which initialize the instance
	 *
	 * @exception 	QuickletException this exception is thrown if proper
	 *               value can not be recognized
	 */
	public ChannelPhysSerialQbusFt2015Elem(Map propertiesAndReferences)
                               throws QuickletException
	{
		// Arrays must exist before setFields writes property values into them.
		this(AbstractDsElement.dsElementInitializerObject);
		
        initArrays();

		setFields(propertiesAndReferences);
	}
	
	
	
	/**
	 * Constructor for a new element with the given decoding data.
	 *
	 * @exception 	QuickletException this exception is thrown if proper
	 *               value can not be recognized
	 */
	public ChannelPhysSerialQbusFt2015Elem(DecodeData buffer)
                               throws QuickletException
	{
		// Arrays are allocated before decode, which fills them from the buffer.
		this(AbstractDsElement.dsElementInitializerObject);
		
        initArrays();
       
        decode(buffer);
	}
	
	
	
    /**
     * Constructor of the element with array of the size of the amount of the properties.
     * Normally not used by typical business applications, because this is mainly used
     * from the runtime system.
     *
     * @exception   QuickletException
     */
    public ChannelPhysSerialQbusFt2015Elem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
		
        initArrays();
	}
	
	
	
	/**
	 * Creates the element type description for this element.
	 * It is for client applications needed for handling
	 * with the instances of the element.
	 *
	 */
	private static void createElementTypeDescription()
	{
		// Index 0 of the local propertyList replaces an inherited property of the same name, so
		// the merged list keeps the parent's length.
		int[] overwrittenPropertyIndexList = {
			0};
		
		
		com.siemens.fsp.epos.ds.PropertyDescription[] propertyList =
			new com.siemens.fsp.epos.ds.PropertyDescription[1];
				try {	    	
					// Redefines "hwType" for this element; the parent description supplies the
					// rest of the properties.
					propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
						"hwType",
						com.siemens.fsp.epos.tl.ElementPropertyType.INT,
						com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
						false,
						true,
						1,
						1,
						false,
						7,
						33,
						int.class,
						AbstractDsElement.elementServices.getFeatureCodecInt(),
						null);
	        } catch (RuntimeException e) {
	            // A failure here happens while building the shared description, so it is logged
	            // and rethrown unchecked; construction of the element then fails.
	            String[] inserts = new String[1];
	        	
	        	inserts[0] = "ChannelPhysSerialQbusFt2015Elem";
	            
	        	String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, inserts, e);
	            AbstractDsElement.log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "ChannelPhysSerialQbusFt2015Elem", "static()", msg.toString());
	            throw new RuntimeException(msg);    			
	        }
	        				
				
        com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList =
			new com.siemens.fsp.epos.ds.ReferenceDescription[0];
				        	

		com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList =
			new com.siemens.fsp.epos.ds.ChildGroupDescription[0];
				        	

		com.siemens.fsp.epos.tl.CommandInfo[] commandInfos =
			{CommandPoolImpl.rqSetCustomerText,
			 CommandPoolImpl.rqUpdateIncompatibleFirmware};
				
		
		// Builds the parent description first if needed, so the parent must not depend on this
		// class.
		PropertyDescription[] fatherProperties = ChannelPhysSerialQbusElem.elementTypeDescription().getPropertyList();
		
		// Merged size is parent + own - overwritten; with one new and one overwritten property it
		// equals the parent's count.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
				propertyList,
				overwrittenPropertyIndexList,
				(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
		
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)]);
		
		ReferenceDescription[] fatherReferences = ChannelPhysSerialQbusElem.elementTypeDescription().getReferenceList();
			
		// Parent entries come first so inherited indices stay the same in this element.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0, fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList, fatherReferences.length,referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ChannelPhysSerialQbusElem.elementTypeDescription().getChildGroupList();
			
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0, fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList, fatherChildGroups.length,childGroupList.length);
		// create the element type description
		elementTypeDescription =
			AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
					com.siemens.fsp.epos.tl.Discipline.FIRE,
				com.siemens.fsp.epos.tl.ElementCategory.CHANNEL_PHYS,
				"ChannelPhysSerialQbusFt2015Elem",
				false,
				41);
		
       
	}
	
	
	
	/**
     * Initializes the arrays for the datapoints of the class.
     *
     */
	private void initArrays()
	{
        // Replaces any arrays set up by the superclass constructor with ones sized for this
        // element.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; 
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
        featureArray.childGroupList =  createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList =  createList(REFERENCES_COUNT);
        
        initDerivedPropertiesArrays();
	}
	
	
	
	/**
	 * This method is called by initArrays() to initialize the internal property
	 * arrays that contain default values. This method must be overwritten by the
	 * elements that add additional properties.
	 *
	 */
	protected void initDerivedPropertiesArrays()
	{
		// Parent defaults are applied first, so the value set here wins at the same index.
		super.initDerivedPropertiesArrays();
		
				// int properties
			featureArray.intProperties[7] = 161;
		
	}
	
	
	
	/** 
	 * Returns the read-only ElementTypeDescription object for this DS
	 * element;
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
    }
    
    
    
    /** 
     * Returns the read-only ElementTypeDescription object for this DS
     * element, creating it on first use;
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
     * Returns the super elements list, which describes the whole
     * inheritance. If you call it from element object, you get also the
     * list of super elements of the concrete element.
     * 
     */
    public String[] getSuperElements()  
    {
        // Returns a copy; changing it leaves the shared list untouched.
        String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    	return arrayToReturn;
    }
    
    
    
    public interface Commands extends com.siemens.fsp.f20.mdgen.ChannelPhysSerialQbusElem.Commands
    {
    }
}
