package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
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

// --- Automatically generated: do not edit manually ---------------------------------------

/**
 * Element class generated for element type: PmiStandardDisplayOnlyVisibilityElem.
 */

public class PmiStandardDisplayOnlyVisibilityElem extends PmiStandardVisibilityBaseElem {
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 14;
protected static final int OBJECT_standaloneModeDefaultUserlevel = 12;
protected static final int OBJECT_standaloneModeMaxAccessLevel = 13;
	private static final int CHILD_GROUPS_COUNT = 4;
protected static final int childGroup_standaloneModeSupervision = 3;	private static final String[] superElements = {"PmiStandardDisplayOnlyVisibilityElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","PmiStandardVisibilityBaseElem","PmiVisibilityElem","ReferenceableInterface"};
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Base constructor used by the public constructors; creates the element type description if needed.
	 */
	protected PmiStandardDisplayOnlyVisibilityElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Element constructor for creation with initial value map.
	 * @param propertiesAndReferences         map with property initial values and references
	 */
	public PmiStandardDisplayOnlyVisibilityElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Element constructor for creation with initial value data block.
	 * @param buffer         data block with initial property values
	 */
	public PmiStandardDisplayOnlyVisibilityElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Element constructor for creation without initial property values.
	 */
	public PmiStandardDisplayOnlyVisibilityElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates the static ElementTypeDesription singleton.
	 */
private static void createElementTypeDescription(){
		int[] overwrittenPropertyIndexList = {0};
		PropertyDescription[] propertyList = new PropertyDescription[3];


	
	// ---- creating list of ReferenceDescriptions
		ReferenceDescription[] referenceList = new ReferenceDescription[0];

	
	
	// ---- creating list of ChildGroupDescriptions	
		ChildGroupDescription[] childGroupList =  new ChildGroupDescription[1];
	
	// ---- creating list of PropertyDescriptions
		try{
		propertyList[0] = elementServices.createPropertyDescription(
								"maxAccessLevel",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG,
								false,
								false,
								1,
								1,
								false,
								10,
								28,
								(accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass),
								elementServices.getFeatureCodecEnum(),
								AccessLevel.LEVEL0
								);
		propertyList[1] = elementServices.createPropertyDescription(
								"standaloneModeDefaultUserlevel",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG,
								false,
								false,
								1,
								1,
								false,
								12,
								29,
								(accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass),
								elementServices.getFeatureCodecEnum(),
								AccessLevel.LEVEL1
								);
		propertyList[2] = elementServices.createPropertyDescription(
								"standaloneModeMaxAccessLevel",
								ElementPropertyType.ENUM,
								FeatureCategory.CONFIG,
								false,
								false,
								1,
								1,
								false,
								13,
								30,
								(accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass),
								elementServices.getFeatureCodecEnum(),
								AccessLevel.LEVEL3
								);
		}
		catch(RuntimeException e){
			// error, something is completely wrong ...
		String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"PmiStandardDisplayOnlyVisibilityElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "PmiStandardDisplayOnlyVisibilityElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		childGroupList[0] =  elementServices.createChildGroupDescription(
								"standaloneModeSupervision",
								FeatureCategory.CONFIG,
								"StandaloneModeSupervisionElem",
								true,
								0,
								1,
								true,
								3,
								34,
								(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
								elementServices.getFeatureCodecChildGroup()
								);
	// ---- specifying the associated command table
		CommandInfo[] commandInfos =  new CommandInfo[] {
					CommandPoolImpl.rqSetCustomerText
					};	
		
		// ---- add father PropertyDescription
		List newPropertys = AbstractDsElement.copyFeatureList( PmiStandardVisibilityBaseElem.elementTypeDescription().getPropertyList(), propertyList , overwrittenPropertyIndexList, PmiStandardVisibilityBaseElem.elementTypeDescription().getPropertyList().length+propertyList.length-overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[PmiStandardVisibilityBaseElem.elementTypeDescription().getPropertyList().length+propertyList.length-overwrittenPropertyIndexList.length]);
		// ---- add father ReferenceDescription

		ReferenceDescription[] fatherReferences = PmiStandardVisibilityBaseElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// ---- add father ChildGroupDescription

		ChildGroupDescription[] fatherChildGroups = PmiStandardVisibilityBaseElem.elementTypeDescription().getChildGroupList();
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
			   ElementCategory.STANDARD_VISIBILITY,		//  elementCategory
			   "PmiStandardDisplayOnlyVisibilityElem",			//  name
			   false,				//  isRoot
			   36);				//  tagValue	
									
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
	
	public AccessLevel getStandaloneModeDefaultUserlevel() {
		return (AccessLevel) featureArray.objectProperties[OBJECT_standaloneModeDefaultUserlevel];
	}
	public AccessLevel getStandaloneModeMaxAccessLevel() {
		return (AccessLevel) featureArray.objectProperties[OBJECT_standaloneModeMaxAccessLevel];
	}
	public StandaloneModeSupervisionElem[] getStandaloneModeSupervision() {
		return (StandaloneModeSupervisionElem[]) featureArray.childGroupList.toArray(new StandaloneModeSupervisionElem[0], childGroup_standaloneModeSupervision);
	}
    
	/**
	 * add an element to the child group 'standaloneModeSupervision'.	For detailed description of the exceptions
	 * refer to the description of DsElement.addChild().
	 * @param		child		the element that shall be added to the child group.
	 * @return		the index, where the element was added.
	 * @see com.siemens.fsp.epos.ds.DsElement#addChild(Object, ChildGroupDescription)
	 */
	public int addToStandaloneModeSupervision(StandaloneModeSupervisionElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {	
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standaloneModeSupervision));
	}
	
	/**
	 * removes an element from the child group 'standaloneModeSupervision'. For description of the exceptions 
	 * refer to the description of DsElement.removeChild().
	 * @param		child		the element that shall be removed from the child group.
	 * @return		the index, where the element was within the child group before removal.
	 * @see com.siemens.fsp.epos.ds.DsElement#removeChild(Object, ChildGroupDescription)
	 */
	public int removeFromStandaloneModeSupervision(StandaloneModeSupervisionElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standaloneModeSupervision));
	}


	public interface Commands extends PmiStandardVisibilityBaseElem.Commands {

	}
	//---- needed to load class
	static Class accessLevelClass, dsElementClass;
	
    static Class<?> classForName(String className) {
	    try {
	        return (Class<?>) Class.forName(className);
	    } catch (ClassNotFoundException e) {
	        throw new NoClassDefFoundError(e.getMessage());
	    }
    }
	// --- Automatically generated: do not edit manually --- ende ------------------------------------
}
