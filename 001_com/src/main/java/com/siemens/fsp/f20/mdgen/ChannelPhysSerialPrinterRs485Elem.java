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
 *
 * Generic Element Class
 * 
 */
public class ChannelPhysSerialPrinterRs485Elem extends ChannelPhysSerialPrinterBaseElem{

	// ===========  created array length
	private static final int INT_PROPERTIES_COUNT=3;
	private static final int LONG_PROPERTIES_COUNT=1;
	private static final int OBJECT_PROPERTIES_COUNT=6;
	private static final int CHILD_GROUPS_COUNT=2;
	private static final int REFERENCES_COUNT=1;
	
	
	private static final String[] superElements = new String[]{"ChannelPhysSerialPrinterRs485Elem","ApplicationObjectInterface","ChannelPhysSerialElem","ChannelPhysSerialPrinterBaseElem","ConfigurationAppendixableInterface","EposElement","FC20Element","PhysicalInterface","ReferenceableInterface"} ;
	
	/** Memory for ElementTypeDescription.
	 *  It is created on first use.
	 */
	private static ElementTypeDescription elementTypeDescription=null;
	
	
	/** Constructor from DsElementInitializerObject.
	 */
	protected ChannelPhysSerialPrinterRs485Elem(DsElementInitializerObject dsElementInitializerObject) 
 {
		// The superclass constructor runs first, so the parent's arrays and type description exist
		// before this class builds its own description from them.
		super(dsElementInitializerObject);
		// The description is built lazily on the first construction and shared by every instance
		// through the static field.
		if (elementTypeDescription==null){
			createElementTypeDescription();
		}
	}
	
	
	/** Constructor that sets the fields from a map of properties and references.
	 */
	public ChannelPhysSerialPrinterRs485Elem(Map propertiesAndReferences) throws QuickletException {
		// Every public constructor delegates here first, so the type description exists before any
		// arrays are allocated or filled.
		this(AbstractDsElement.dsElementInitializerObject);
		// The feature arrays must be allocated before setFields writes into them, or the writes
		// would hit unallocated arrays.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/** Constructor that decodes the element from a buffer. */
	public ChannelPhysSerialPrinterRs485Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Decoding fills the feature arrays, so they are allocated first.
		initArrays();
		decode(buffer);
	}

	public ChannelPhysSerialPrinterRs485Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	

	/**
	 * private method. Initialize the elementTypeDescription
	 */
	private static void createElementTypeDescription(){
		
		

		// ============ create the own properties
		PropertyDescription[] propertyList=new PropertyDescription[] {
		};

		
		// ============ create the own references
		ReferenceDescription[] referenceList=new ReferenceDescription[] {
		};

		// create the own child groups
		ChildGroupDescription[] childGroupList=new ChildGroupDescription[] {
		};
		
		// ============ command names
		CommandInfo[] commandInfos=new CommandInfo[]{
				CommandPoolImpl.rqSetCustomerText
		}; 
		
		
		
		{  // SuperElement Properties
			// This class declares no properties of its own, so the merged list holds exactly the
			// parent's entries in the parent's order. Positions stay aligned with the parent's
			// indices.
			PropertyDescription[] fatherProperties=ChannelPhysSerialPrinterBaseElem.elementTypeDescription().getPropertyList();
			PropertyDescription[] newPropertyList=new PropertyDescription[fatherProperties.length+propertyList.length];
			System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
			System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
			propertyList=newPropertyList;
		}

		{  // SuperElement References
			// The parent's references come first, then this class's references. With none of its
			// own, the list equals the parent's.
			ReferenceDescription[] fatherReferences=ChannelPhysSerialPrinterBaseElem.elementTypeDescription().getReferenceList();
			ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
			System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
			System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
			referenceList=newReferenceList;
		}

		
		{  // SuperElement ChildGroups
			// The parent's child groups keep their positions, and this class's groups (none here)
			// would be appended after them.
			ChildGroupDescription[] fatherChildGroups=ChannelPhysSerialPrinterBaseElem.elementTypeDescription().getChildGroupList();
			ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
			System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
			System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			childGroupList=newChildGroupList;
		}

		
		// superElements[0] is this class's own name and serves as the category name. The trailing
		// false and 13 are passed through as given.
		elementTypeDescription=AbstractDsElement.elementServices.createElementTypeDescription (  
				propertyList // array of all properties
				,referenceList // array of all references
				,childGroupList // array of all child groups
				,commandInfos				// array of all commands
				,Discipline.FIRE
				,ElementCategory.CHANNEL_PHYS
				,superElements[0] // getCategoryName
				,false
				,13
		);
	}

	/** just allocate all the needed arrays with the right length */
	private void initArrays(){
		// The counts must cover every index the merged descriptions use, because the arrays are
		// indexed by each description's index.
		featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList=createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}
	
	
	
	/** Returns the ElementTypeDescription of this element.
	 *  
	 */
	public ElementTypeDescription getElementTypeDescription(){
		return(elementTypeDescription);
	}

	/** static-method for finding Type Description.
	 *  
	 */
	public static ElementTypeDescription elementTypeDescription(){
		if (elementTypeDescription==null){
			createElementTypeDescription();
		}
		return(elementTypeDescription);
	}

	
	/**
	 * A copy is returned so that callers cannot alter the shared static array.
	 */
	public String[] getSuperElements(){
		String[] arrayToReturn=new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return(arrayToReturn);
	}

	

	
	/** Commands of this element, extending those of the super element.
	 */
	public	interface Commands extends ChannelPhysSerialPrinterBaseElem.Commands{
		

}




	

}
