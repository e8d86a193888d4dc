package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

// --- Automatically generated: do not edit manually ---------------------------------------

/**
 * Element class generated for element type: PmiExpandedVisibilityElem.
 */

public class PmiExpandedVisibilityElem extends PmiVisibilityElem {
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	private static final int CHILD_GROUPS_COUNT = 4;
protected static final int childGroup_incidentVisibility = 3;	private static final int REFERENCES_COUNT = 1;
protected static final int reference_checkExpand = 0;	private static final String[] superElements = {"PmiExpandedVisibilityElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","PmiVisibilityElem","ReferenceableInterface"};
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Base constructor used by the public constructors; creates the element type description if needed.
	 */
	protected PmiExpandedVisibilityElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Element constructor for creation with initial value map.
	 * @param propertiesAndReferences         map with property initial values and references
	 */
	public PmiExpandedVisibilityElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Element constructor for creation with initial value data block.
	 * @param buffer         data block with initial property values
	 */
	public PmiExpandedVisibilityElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Element constructor for creation without initial property values.
	 */
	public PmiExpandedVisibilityElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates the static ElementTypeDesription singleton.
	 */
private static void createElementTypeDescription(){
		PropertyDescription[] propertyList = new PropertyDescription[0];


	
	// ---- creating list of ReferenceDescriptions
		ReferenceDescription[] referenceList = new ReferenceDescription[1];

		referenceList[0] =  elementServices.createReferenceDescription(
								"checkExpand",
								FeatureCategory.CONFIG,
								"PanelElem",
								false,
								false,
								false,
								"SiteElem",
								"expand",
								true,
								false,
								0,
								1,
								true,
								0,
								28,
								elementServices.getFeatureCodecReference()
								);
		
	// ---- creating list of ChildGroupDescriptions	
		ChildGroupDescription[] childGroupList =  new ChildGroupDescription[1];
	
		childGroupList[0] =  elementServices.createChildGroupDescription(
								"incidentVisibility",
								FeatureCategory.CONFIG,
								"IncidentInfoVisibilityElem",
								true,
								1,
								1,
								false,
								3,
								32,
								(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
								elementServices.getFeatureCodecChildGroup()
								);
	// ---- specifying the associated command table
		CommandInfo[] commandInfos =  new CommandInfo[] {
					CommandPoolImpl.rqActivateExpandedVisibility
 					,CommandPoolImpl.rqDeactivateExpandedVisibility
					,CommandPoolImpl.rqSetCustomerText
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
			   ElementCategory.EXPANDED_VISIBILITY,		//  elementCategory
			   "PmiExpandedVisibilityElem",			//  name
			   false,				//  isRoot
			   34);				//  tagValue	
									
	}
	
	 	
	/**
	 * Initialize the arrays for the properties, child groups and references.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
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
	
	// public property accessors.
	
	public EposObjectId[] getCheckExpand() {
		return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_checkExpand);
	}
	
	public IncidentInfoVisibilityElem getIncidentVisibility() {
		return (IncidentInfoVisibilityElem) featureArray.childGroupList.getSingle(childGroup_incidentVisibility);
	}
    
	/**
	 * add an element to the child group 'incidentVisibility'.	For detailed description of the exceptions
	 * refer to the description of DsElement.addChild().
	 * @param		child		the element that shall be added to the child group.
	 * @return		the index, where the element was added.
	 * @see com.siemens.fsp.epos.ds.DsElement#addChild(Object, ChildGroupDescription)
	 */
	public int addToIncidentVisibility(IncidentInfoVisibilityElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {	
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentVisibility));
	}
	
	/**
	 * removes an element from the child group 'incidentVisibility'. For description of the exceptions 
	 * refer to the description of DsElement.removeChild().
	 * @param		child		the element that shall be removed from the child group.
	 * @return		the index, where the element was within the child group before removal.
	 * @see com.siemens.fsp.epos.ds.DsElement#removeChild(Object, ChildGroupDescription)
	 */
	public int removeFromIncidentVisibility(IncidentInfoVisibilityElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentVisibility));
	}


	public interface Commands extends PmiVisibilityElem.Commands {

		Command RQACTIVATEEXPANDEDVISIBILITY = Command.RQACTIVATEEXPANDEDVISIBILITY;
		Command RQDEACTIVATEEXPANDEDVISIBILITY = Command.RQDEACTIVATEEXPANDEDVISIBILITY;
	}
	//---- needed to load class
	static Class dsElementClass;
	
    static Class<?> classForName(String className) {
	    try {
	        return (Class<?>) Class.forName(className);
	    } catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
    }
	// --- Automatically generated: do not edit manually --- ende ------------------------------------
}
