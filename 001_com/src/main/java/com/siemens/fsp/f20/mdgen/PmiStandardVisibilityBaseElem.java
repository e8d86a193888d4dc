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

// --- Automatically generated: do not edit manually ---------------------------------------

/**
 * Element class generated for element type: PmiStandardVisibilityBaseElem.
 */

public abstract class PmiStandardVisibilityBaseElem extends PmiVisibilityElem {
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	private static final int CHILD_GROUPS_COUNT = 3;
	private static final String[] superElements = {"PmiStandardVisibilityBaseElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","PmiVisibilityElem","ReferenceableInterface"};
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Base constructor used by the public constructors; creates the element type description if needed.
	 */
	protected PmiStandardVisibilityBaseElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Element constructor for creation with initial value map.
	 * @param propertiesAndReferences         map with property initial values and references
	 */
	public PmiStandardVisibilityBaseElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Element constructor for creation with initial value data block.
	 * @param buffer         data block with initial property values
	 */
	public PmiStandardVisibilityBaseElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Element constructor for creation without initial property values.
	 */
	public PmiStandardVisibilityBaseElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates the static ElementTypeDesription singleton.
	 */
private static void createElementTypeDescription(){
		PropertyDescription[] propertyList = new PropertyDescription[0];


	
	// ---- creating list of ReferenceDescriptions
		ReferenceDescription[] referenceList = new ReferenceDescription[0];

	
	
	// ---- creating list of ChildGroupDescriptions	
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
	

	// ---- specifying the associated command table
		CommandInfo[] commandInfos =  new CommandInfo[] {
					CommandPoolImpl.rqSetCustomerText
					};	
		
		// ---- add father PropertyDescription

		PropertyDescription[] fatherProperties = PmiVisibilityElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		// ---- add father ReferenceDescription

		ReferenceDescription[] fatherReferences = PmiVisibilityElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// ---- add father ChildGroupDescription

		ChildGroupDescription[] fatherChildGroups = PmiVisibilityElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

	// ---- creating the ElementTypeDescription for this element type
  		elementTypeDescription = elementServices.createElementTypeDescription(
			   newPropertyList,		//  featureDescriptionList
			   newReferenceList,				//  referenceList
			   newChildGroupList,				//  childGroupList
			   commandInfos,			//  commandInfos
			   Discipline.FIRE,	//  associatedDiscipline
			   ElementCategory.UNDEFINED,		//  elementCategory
			   "PmiStandardVisibilityBaseElem",			//  name
			   false,				//  isRoot
			   32);				//  tagValue	
									
	}
	
	 	
	/**
	 * Initialize the arrays for the properties and child groups.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		initDerivedPropertiesArrays();
	}
	
    
	/**
	 * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
	 */
    public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

    /**
	 * @return elementTypeDescription    the static ElementTypeDescription.
	 */
    public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
	 */
	public String[] getSuperElements(){
		String[] arrayToReturn;
		arrayToReturn = new String[superElements.length];
		
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		
		return arrayToReturn;
	}
	
	public interface Commands extends PmiVisibilityElem.Commands {

	}
	// --- Automatically generated: do not edit manually --- ende ------------------------------------
}
