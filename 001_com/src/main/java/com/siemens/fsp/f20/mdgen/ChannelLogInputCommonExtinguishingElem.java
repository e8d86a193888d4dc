package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 * Element type that replaces the supertype's physicalChannel reference at index 0 and otherwise
 * inherits its properties and child groups unchanged.
 */
public class ChannelLogInputCommonExtinguishingElem extends ChannelLogInputExtinguishingElem {

	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 7;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 17;
	private static final int REFERENCES_COUNT = 1;
	
	// Command interface
	public interface Commands extends ChannelLogInputExtinguishingElem.Commands {
	}
	
/*
 * The element itself first, followed by all of its supertypes in alphabetical order.
 */
	private static final String[] superElements = new String[]
	{
		"ChannelLogInputCommonExtinguishingElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyPointInterface",
		"BACnetStructuredViewInterface",
		"ChannelLogElem",
		"ChannelLogInputElem",
        "ChannelLogInputExtinguishingBaseElem",
		"ChannelLogInputExtinguishingElem",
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
	protected ChannelLogInputCommonExtinguishingElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Lazy, unsynchronized build on first construction; concurrent first instances may build
		// the description twice.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/*
	 * Builds the type description from the features of the supertype
	 * followed by the own features of this element.
	 */
	private static void createElementTypeDescription() {
		// Own references replace the supertype's reference at index 0 instead of being appended.
		int [] overwrittenReferenceIndexList = { 0 } ;

		PropertyDescription[] propertyList = new PropertyDescription[0];
		// One own reference overwriting one supertype entry keeps the merged length equal to the
		// supertype's.
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		// Replacement description for physicalChannel; it takes the supertype's index 0 slot.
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
				33,
				AbstractDsElement.elementServices
				.getFeatureCodecReference());

    	// Replaces the supertype's command list with these two requests.
    	CommandInfo[] commandInfos =
		{
    		CommandPoolImpl.rqRemoveDevice,
    		CommandPoolImpl.rqSetCustomerText
    	};

// ---- Adding entries of the supertype (+super supertypes) ---- 		
		PropertyDescription[] tmpPropertyList;
		// get properties of the supertype
		tmpPropertyList = ChannelLogInputExtinguishingElem.elementTypeDescription().getPropertyList();
		
		PropertyDescription[] newPropertyList =
			new PropertyDescription[tmpPropertyList.length+propertyList.length];
	    
		System.arraycopy(tmpPropertyList, 0, newPropertyList, 0,
				tmpPropertyList.length);
		// add own properties
		System.arraycopy(propertyList, 0, newPropertyList,
				tmpPropertyList.length, propertyList.length);
		
		// get references of the supertype
		ReferenceDescription[] fatherReferenceList
			= ChannelLogInputExtinguishingElem.elementTypeDescription().getReferenceList();

		// supertype references at the listed indices are replaced by the own ones
		List myReferenceList = 
			AbstractDsElement.copyFeatureList(
					fatherReferenceList,
					referenceList, 
					overwrittenReferenceIndexList, 
					fatherReferenceList.length+referenceList.length-overwrittenReferenceIndexList.length) ;
			
		// Size is father + own - overwritten, so with one replacement at index 0 the length stays
		// the supertype's.
		ReferenceDescription[] newReferenceList =
			(ReferenceDescription[]) myReferenceList.toArray(
					new ReferenceDescription[fatherReferenceList.length+
					                         referenceList.length-
					                         overwrittenReferenceIndexList.length ] );
			
					
		// get childGroups of the supertype
		ChildGroupDescription[] tmpChildGroupList = 
			ChannelLogInputExtinguishingElem.elementTypeDescription().getChildGroupList();
		// No own child groups, so this copies the supertype's list unchanged.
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
				ElementCategory.INPUT_EXTINGUISHING,
				"ChannelLogInputCommonExtinguishingElem" , //EposElem -> Name in Mapping
				false,
				56);
	}
	
	/*
	 * Create an instance with the property and Reference values given in the parameters.
	 * At invocation, a Map with property and Reference names as keys and the corresponding
	 * property and Reference values as values must be passed.
	 */
	public ChannelLogInputCommonExtinguishingElem(
			Map propertiesAndReferences)
			throws QuickletException {
	    
		this(dsElementInitializerObject);
			
		// Arrays first, since setFields writes into them.
		initArrays();
	    setFields(propertiesAndReferences);
	}
	
	
	/**
	 * Constructor for Quicklet framework to decode an Element from a DecodeData buffer.
	 */
	public ChannelLogInputCommonExtinguishingElem(DecodeData buffer)
			throws QuickletException {
		
		this(dsElementInitializerObject);
		
		// Decode needs the sized arrays to place the read values.
		initArrays();
		decode(buffer);

	}
	/*
	 * Create something with default properties.
	 * Used by the Quicklet mechanism to create a special class instance.
	 */
	public ChannelLogInputCommonExtinguishingElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

/* 
 * If there is an entry in any of the arrays of this class, this should be done here 
 */	
	private void initArrays () {
		
		// These sizes replace any arrays set by superclass constructors and must cover every
		// feature slot this type uses.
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
		// Copy, so the shared static list cannot be changed through the returned array.
		String[] arrayToReturn = new String[superElements.length];
		// Copy the array
		System.arraycopy(superElements , 0, arrayToReturn , 0 , superElements.length);
		
		return arrayToReturn;
	}

}
