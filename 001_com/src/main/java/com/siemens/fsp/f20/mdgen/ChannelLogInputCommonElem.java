package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Element type that adds one child group, incidentFault, and replaces the supertype's
 * physicalChannel reference at index 0 with its own description.
 */
public class ChannelLogInputCommonElem extends ChannelLogInputProtectionElem {

	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 3;
	/**
	 * Slot of the incidentFault group in the per-instance child group list, also passed as
	 * position when its description is built; it must be below CHILD_GROUPS_COUNT (3).
	 */
	protected static final int childGroup_incidentFault = 2;
	private static final int REFERENCES_COUNT = 1;
	
	// Command interface
	public interface Commands extends ChannelLogInputProtectionElem.Commands {
	}
	
/*
 * The element itself first, followed by all of its supertypes in alphabetical order.
 */
	private static final String[] superElements = new String[]
	{
		"ChannelLogInputCommonElem",
		"ApplicationObjectInterface",
		"BACnetStructuredViewInterface",
		"ChannelLogInputProtectionElem",
		"ChannelLogInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement", // DSElement
		"FC20Element",
		"ReferencableLogicalChannelInterface",
		"ReferenceableInterface"
	};

	// the actual type description data
	private static ElementTypeDescription elementTypeDescription = null;
	
	// belongs to the constructor to instantiate with the dsElementInitializerObject	
	protected ChannelLogInputCommonElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/*
	 * Builds the type description from the features of the supertype
	 * followed by the own features of this element.
	 */
	private static void createElementTypeDescription() {
		// Indices of supertype references that the own references replace rather than append to.
		int [] overwrittenReferenceIndexList = { 0 } ;

		PropertyDescription[] propertyList = new PropertyDescription[0];
		// One entry that replaces supertype index 0, so the merged reference list keeps the
		// supertype's length.
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		// Describes the physicalChannel reference that takes the place of the supertype's entry at
		// index 0.
		referenceList[0] = elementServices.createReferenceDescription(
				"physicalChannel",
				com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				"ReferencablePhysicalChannelInterface",
				true,
				true,
				false,
				"PanelElem",
				"logicalChannel",
				true,
				false,
				0,
				1,
				true,
				0,
				12,
				AbstractDsElement.elementServices
				.getFeatureCodecReference());

		// Child group of exactly one IncidentFaultProtectionElem, min 1 and max 1, stored at slot
		// childGroup_incidentFault.
		childGroupList[0] = elementServices.createChildGroupDescription(
				"incidentFault" ,
				com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				"IncidentFaultProtectionElem",
				true,
				1 ,
				1 ,
				false,
				childGroup_incidentFault,//position
				15,
				(dsElementClass == null ?
						dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") :
							dsElementClass),
				AbstractDsElement.elementServices
				.getFeatureCodecChildGroup());
		
    	// Only customer text can be set on this type; the supertype's commands are not carried
    	// over.
    	CommandInfo[] commandInfos =
		{
    		CommandPoolImpl.rqSetCustomerText
    	};

// ---- Adding entries of the supertype (+super supertypes) ---- 		
		PropertyDescription[] tmpPropertyList;
		// get properties of the supertype
		tmpPropertyList = ChannelLogInputProtectionElem.elementTypeDescription().getPropertyList();
		
		PropertyDescription[] newPropertyList =
			new PropertyDescription[tmpPropertyList.length+propertyList.length];
	    
		System.arraycopy(tmpPropertyList, 0, newPropertyList, 0,
				tmpPropertyList.length);
		// add own properties
		System.arraycopy(propertyList, 0, newPropertyList,
				tmpPropertyList.length, propertyList.length);
		
		// get references of the supertype
		ReferenceDescription[] fatherReferenceList
			= ChannelLogInputProtectionElem.elementTypeDescription().getReferenceList();

		// supertype references at the listed indices are replaced by the own ones
		List myReferenceList = 
			AbstractDsElement.copyFeatureList(
					fatherReferenceList,
					referenceList, 
					overwrittenReferenceIndexList, 
					fatherReferenceList.length+referenceList.length-overwrittenReferenceIndexList.length) ;
			
		// Size is father + own - overwritten; with one entry replacing index 0, e.g. 1 + 1 - 1 =
		// 1.
		ReferenceDescription[] newReferenceList =
			(ReferenceDescription[]) myReferenceList.toArray(
					new ReferenceDescription[fatherReferenceList.length+
					                         referenceList.length-
					                         overwrittenReferenceIndexList.length ] );
			
					
		// get childGroups of the supertype
		ChildGroupDescription[] tmpChildGroupList = 
			ChannelLogInputProtectionElem.elementTypeDescription().getChildGroupList();
		// The new incidentFault description is appended after all supertype child groups.
		ChildGroupDescription[] newChildGroupList =
			new ChildGroupDescription[tmpChildGroupList.length+childGroupList.length];
		// copy supertype childGroups
		System.arraycopy(tmpChildGroupList, 0, newChildGroupList, 0,
				tmpChildGroupList.length);
		// add new childGroups at the end of the list
		System.arraycopy(childGroupList, 0, newChildGroupList,
				tmpChildGroupList.length, childGroupList.length);

// ---- Adding entries of the supertype (+super supertypes) ---- 		
		
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.INPUT_PROTECTION,
				"ChannelLogInputCommonElem" , //EposElem -> Name in Mapping
				false,
				17);
	}
	
	/*
	 * Create an instance with the property and Reference values given in the parameters.
	 * At invocation, a Map with property and Reference names as keys and the corresponding
	 * property and Reference values as values must be passed.
	 */
	public ChannelLogInputCommonElem(
			Map propertiesAndReferences)
			throws QuickletException {
	    
		this(dsElementInitializerObject);
			
		// Arrays have to be allocated before setFields fills them from the map.
		initArrays();
	    setFields(propertiesAndReferences);
	}
	
	
	/**
	 * Constructor for Quicklet framework to decode an Element from a DecodeData buffer.
	 */
	public ChannelLogInputCommonElem(DecodeData buffer)
			throws QuickletException {
		
		this(dsElementInitializerObject);
		
		initArrays();
		decode(buffer);

	}
	/*
	 * Create something with default properties.
	 * Used by the Quicklet mechanism to create a special class instance.
	 */
	public ChannelLogInputCommonElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

/* 
 * If there is an entry in any of the arrays of this class, this should be done here 
 */	
	private void initArrays () {
		
		// Overwrites arrays a superclass constructor may have allocated, so these sizes take
		// effect.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];	
		featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
	

		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {

		return elementTypeDescription;
	}

	/**
	 * @return the ElementTypeDescription controlling this element type
	 */
	public static ElementTypeDescription elementTypeDescription() {
		
		if (elementTypeDescription == null)
			createElementTypeDescription();
		
		return elementTypeDescription;
	}

	/**
	 * @return a copy of the list of this type and its supertypes
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		// Copy the array
		System.arraycopy(superElements , 0, arrayToReturn , 0 , superElements.length);
		
		return arrayToReturn;
	}

	/**
	 * @return the single child of the incidentFault child group
	 * {@link IncidentFaultProtectionElem}
	 */
	public IncidentFaultProtectionElem getIncidentFault()
	{
	    // Cast holds as long as the group only accepts IncidentFaultProtectionElem, as its
	    // description declares.
	    return (IncidentFaultProtectionElem) featureArray.childGroupList.getSingle(
	            	childGroup_incidentFault
                    );
	}

	
	/**
	 * Adds the given child to the incidentFault child group.
	 * @param child is the instance of element which is to be added
	 * @return The position of the added child.
	 */
	public int addToIncidentFault(IncidentFaultProtectionElem child) 
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Goes through the static accessor so the description is built even if no instance
		// constructor has built it yet.
		int position = addChild(child,
				elementTypeDescription()
				.getChildGroupDescription(childGroup_incidentFault)
			);
		return position;
	}
	
	/**
	 * Removes the child from the incidentFault group; declared to throw when not in configuration
	 * mode or when the child does not fit the group.
	 */
	public int removeFromIncidentFault(IncidentFaultProtectionElem child) 
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		int position = this.removeChild(child,
				elementTypeDescription()
				.getChildGroupDescription(childGroup_incidentFault)
			);
		return position;
	}
	
    /**
     * Wraps the checked ClassNotFoundException as an error so it can be used inside the static
     * initialisation expression above.
     */
    static Class loadClass(String className)
    {
        try 
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }        
    }
	static Class dsElementClass;
}
