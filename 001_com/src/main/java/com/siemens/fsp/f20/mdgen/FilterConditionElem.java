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

/**
 * This element represents a filter condition, used for LED control.
 * filterId: ENUM: filter id for LED control
 */
public class FilterConditionElem extends ConditionPmiElem 
{
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 8;

	/**
	 * This is the index of the property filterId in the object properties array.
	 */
	protected static final int OBJECT_filterId = 7;
	
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;

	private static final String[] superElements = { 
		"FilterConditionElem",
		"ApplicationObjectInterface",
		"ConditionPmiElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface" 
	};

	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * This constructor is not part of the public Quicklet interface.<p>
	 * It is used by the Framework in order to instatiate the element
	 */
	protected FilterConditionElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The description is cached in a static field and built lazily; the null check is not
		// synchronized, so concurrent first use may build it more than once.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Creates a new Element with the field values taken from the given map.
	 * 
	 * @param propertiesAndReferences A map name-->value, where the name must be the name of a property or reference field.
	 * @throws QuickletException if the fields cannot be set from the map
	 */
	public FilterConditionElem(Map propertiesAndReferences) throws QuickletException {
		// The protected constructor builds the shared type description on first use; the arrays
		// must then be allocated before setFields writes into them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**Constructor for instantiating objects via decoding the byte array. (has to be public)
	 * 
	 * @param buffer the decode data buffer that is passed to the constructor.
	 * @throws QuickletException if decoding fails
	 */
	public FilterConditionElem(DecodeData buffer) throws QuickletException{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	
	/**
	 * Creates a new Element with all fields null and the child list empty.
	 */
	public FilterConditionElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	private static void createElementTypeDescription() {
			PropertyDescription[] propertyList = 
		new PropertyDescription[1];
			
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
	
		// This class adds no child groups or references of its own; the merged lists below
		// therefore equal the parent's lists.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
	
		try {
			propertyList[0] = 
				AbstractDsElement.elementServices.createPropertyDescription("filterId",
																  ElementPropertyType.ENUM,
																  FeatureCategory.CONFIG,
																  false,  
																  false,
																  1,
																  1,
																  false,
																  OBJECT_filterId,  
																  10,
																  filterIdEnumClass == null ? (filterIdEnumClass = classForName("com.siemens.fsp.f20.mdgen.FilterIdEnum")) : filterIdEnumClass,     
																  AbstractDsElement.elementServices.getFeatureCodecEnum(),
																  FilterIdEnum.LED_ALARM);
		} catch (RuntimeException e) {
			// Any runtime failure while describing filterId is logged and rethrown, so a broken
			// type description stops class setup instead of leaving a partial one.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
														   new String[] { "FilterConditionElem" }, 
														   e);
			AbstractDsElement.log.logp(Level.ERROR, "FilterConditionElem", "static()", msg.toString());
			throw new RuntimeException(msg);    
		}
		
		
		CommandInfo[] commandInfos = new CommandInfo[] {
		CommandPoolImpl.rqSetCustomerText
		};
	
		// create actual elementTypeDescription object. Merge with father's list
	
		// merge properties list:
		PropertyDescription[] fatherProperties = ConditionPmiElem.elementTypeDescription().getPropertyList();
		// Parent properties come first and this class's own property is appended after them, so
		// inherited entries keep their positions in the merged list.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
	
		// merge references list:
		ReferenceDescription[] fatherReferences = ConditionPmiElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
	
		// merge child groups list:
		ChildGroupDescription[] fatherChildGroups = ConditionPmiElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	
		// The merged lists become this type's description; until this assignment the static field
		// stays null and the next call tries again.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
																			   newReferenceList,
																			   newChildGroupList,
																			   commandInfos,
																			   Discipline.FIRE,
																			   ElementCategory.UNDEFINED,
																			   // the element name:
																			   "FilterConditionElem",
																			   false,
																			   15);
	}
	
	/**
	 * Array sizes must match the counts above, because properties are read and written by fixed
	 * indexes such as OBJECT_filterId.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];                                     
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	
		// this is specific to the domain of the element:
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	
		// this is specific to the domain of the element:
		featureArray.referenceList = createList(REFERENCES_COUNT); 
		
		// Called last, after the base arrays exist.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * This method allows to retrieve the ElementTypeDescription at the instance level
	 * <p></p>
	 * @return the instance level ElementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * This method returns the Static Element Type Description of the FilterConditionElem
	 * @return static ElementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * This method returns the name of the hierarchy of FilterConditionElem.
	 * @return String[] containing the list of all the implemented InterfaceElementTypes relationships
	 */
	public String[] getSuperElements() {
		// A copy is returned so callers cannot change the shared hierarchy array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
		
	
	/**
	 * Returns the filter id of this element.
	 */
	public com.siemens.fsp.f20.mdgen.FilterIdEnum getFilterId() { return (com.siemens.fsp.f20.mdgen.FilterIdEnum) featureArray.objectProperties[OBJECT_filterId]; }

	
  /**
   * Cached by the first call to classForName in createElementTypeDescription, so the enum class is
   * looked up by name only once.
   */
  static Class filterIdEnumClass;
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing enum class is rethrown as an Error, which is not caught by the
			// RuntimeException handler around the property description.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	public static interface Commands extends ConditionPmiElem.Commands {
	}

}
