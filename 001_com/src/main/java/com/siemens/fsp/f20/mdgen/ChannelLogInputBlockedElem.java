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

import java.util.Map;

/**
 * Element type whose type description is the supertype's description unchanged, since it adds no
 * properties, references or child groups of its own, but with its own command set, category and
 * name.
 */
public class ChannelLogInputBlockedElem extends ChannelLogInputXC10Elem {

	/**
	 * These counts size the per-instance feature arrays in initArrays; they must match the slots
	 * this class's features use, or indexed access runs out of bounds.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 6;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	private static final int CHILD_GROUPS_COUNT = 13;
	private static final int REFERENCES_COUNT = 1;
	
	// Command interface
	public interface Commands extends ChannelLogInputXC10Elem.Commands {
	}
	
/*
 * The element itself first, followed by all of its supertypes in alphabetical order.
 */
	private static final String[] superElements = new String[]
	{
		"ChannelLogInputBlockedElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyPointInterface",
		"BACnetStructuredViewInterface",
		"ChannelLogElem",
		"ChannelLogInputElem",
		"ChannelLogInputXC10Elem",
		"ChannelLogInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement", // DSElement
		"FC20Element",
		"ReferencableLogicalChannelInterface",
		"ReferenceableInterface",
		"TestReportInterface"
	};

	// the actual type description data
	private static ElementTypeDescription elementTypeDescription = null;
	
	// belongs to the constructor to instantiate with the dsElementInitializerObject	
	protected ChannelLogInputBlockedElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The static description is built lazily by the first instance; the null check is not
		// synchronized, so two first constructions at once can each build it, the later one
		// replacing the earlier.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/*
	 * Builds the type description from the features of the supertype
	 * followed by the own features of this element.
	 */
	private static void createElementTypeDescription() {
		// Empty own lists: the merged lists below come out as exact copies of the supertype's
		// lists, in the same order.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    	// Replaces, not extends, the supertype's commands; only these two requests are offered for
    	// this type.
    	CommandInfo[] commandInfos =
		{
    		CommandPoolImpl.rqRemoveDevice,
    		CommandPoolImpl.rqSetCustomerText
    	};

// ---- Adding entries of the supertype (+super supertypes) ---- 		
		PropertyDescription[] tmpPropertyList;
		// get properties of the supertype
		tmpPropertyList = ChannelLogInputXC10Elem.elementTypeDescription().getPropertyList();
		
		// Supertype entries keep their indices and own entries follow, so indices used by
		// supertype code stay valid here.
		PropertyDescription[] newPropertyList =
			new PropertyDescription[tmpPropertyList.length+propertyList.length];
	    
		System.arraycopy(tmpPropertyList, 0, newPropertyList, 0,
				tmpPropertyList.length);
		// add own properties
		System.arraycopy(propertyList, 0, newPropertyList,
				tmpPropertyList.length, propertyList.length);
		
		// get references of the supertype
		ReferenceDescription[] tmpReferenceList
			= ChannelLogInputXC10Elem.elementTypeDescription().getReferenceList();

		// Same append scheme as for properties; with no own references the result equals the
		// supertype list.
		ReferenceDescription[] newReferenceList =
			new ReferenceDescription[tmpReferenceList.length+referenceList.length];
		// copy supertype references
		System.arraycopy(tmpReferenceList, 0, newReferenceList, 0,
				tmpReferenceList.length);
		// add new references at the end of the list
		System.arraycopy(referenceList, 0, newReferenceList,
				tmpReferenceList.length, referenceList.length);

		// get childGroups of the supertype
		ChildGroupDescription[] tmpChildGroupList = 
			ChannelLogInputXC10Elem.elementTypeDescription().getChildGroupList();
		// With no own child groups this is a plain copy of the supertype's child group list.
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
				ElementCategory.INPUT_EXT,
				"ChannelLogInputBlockedElem" , //EposElem -> Name in Mapping
				false,
				49);
	}
	
	/*
	 * Create an instance with the property and Reference values given in the parameters.
	 * At invocation, a Map with property and Reference names as keys and the corresponding
	 * property and Reference values as values must be passed.
	 */
	public ChannelLogInputBlockedElem(
			Map propertiesAndReferences)
			throws QuickletException {
	    
		// Delegates so the superclass chain and the lazy type description run before the arrays
		// are sized.
		this(dsElementInitializerObject);
			
		// Arrays must exist before setFields writes into them, otherwise the map values have
		// nowhere to go.
		initArrays();
	    setFields(propertiesAndReferences);
	}
	
	
	/**
	 * Constructor for Quicklet framework to decode an Element from a DecodeData buffer.
	 */
	public ChannelLogInputBlockedElem(DecodeData buffer)
			throws QuickletException {
		
		this(dsElementInitializerObject);
		
		// Decoding fills the arrays, so they are allocated first.
		initArrays();
		decode(buffer);

	}
	/*
	 * Create something with default properties.
	 * Used by the Quicklet mechanism to create a special class instance.
	 */
	public ChannelLogInputBlockedElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

/* 
 * If there is an entry in any of the arrays of this class, this should be done here 
 */	
	private void initArrays () {
		
		// Reassigns arrays that a superclass constructor may already have set, so these sizes are
		// what the instance ends up with.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];	
		featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
	

		// Runs after the plain arrays are sized, keeping the derived arrays in step with them.
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {

		// May return null only before any instance or static accessor has built the description.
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
		// Returns a copy so callers cannot reorder or change the shared static list.
		String[] arrayToReturn = new String[superElements.length];
		// Copy the array
		System.arraycopy(superElements , 0, arrayToReturn , 0 , superElements.length);
		
		return arrayToReturn;
	}

}
