package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type that inherits every feature of IncidentElem and overrides its first two properties
 * with defaults for isolation renovation incidents. All instances share one static type
 * description.
 */
public class  IncidentIsolRenovationElem extends IncidentElem {
	
	/******* HELPERS   *********/
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	private static ElementTypeDescription elementTypeDescription=null;
	
	public interface Commands extends IncidentElem.Commands{}
	
	/** Constructor, helper of other Cons. Derived classes should call this Cons. */
	protected IncidentIsolRenovationElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The description is built lazily on first construction. The null check is unsynchronized,
		// so concurrent first use may build it more than once, with the last build winning.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/** Constructor initalizes elements feature array with the features in the given map.
	 * @param propertiesAndReferences map of initial elements features
	*/
	public  IncidentIsolRenovationElem(Map propertiesAndReferences) throws QuickletException   {
		// Every public constructor goes through the protected one first so the type description
		// exists before the arrays are filled.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// The feature arrays must be allocated before setFields or decode writes into them.
		setFields(propertiesAndReferences);
	}
	/** Constructor initalizes elements feature array with the data in a decodeBuffer.
	 * @param buffer DecodeBuffer containing the encoded feature array.
	 */
	public  IncidentIsolRenovationElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	/** Constructor initalizes elements feature array with default values.
	 */
	public  IncidentIsolRenovationElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
		
	/** One time call - builds the static element type description. */
	private static void createElementTypeDescription() {
		//------------------ definition of overwrittenPropertyIndexList -----------------------------
		int overwrittenPropertyIndexList[] = {0,1};
		//------------------ end of definition of overwrittenPropertyIndexList ----------------------
	
		//------------------ definition of propertyList --------------------------------------
	PropertyDescription[] propertyList = new PropertyDescription[2];
	
	//------------------ definition of referenceList --------------------------------------
	ReferenceDescription[] referenceList = new ReferenceDescription[0];
	
	//------------------ definition of childGroupList --------------------------------------
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
	
	
	//------------------ definition of commandInfos --------------------------------------
	CommandInfo[] commandInfos = new CommandInfo[0];

	//------------------ building elementTypeDescription -------------
	try {
		
		// Feature IDs 2 and 3 and comparison IDs 6 and 7 must match the father's properties at
		// indexes 0 and 1 so the overrides line up.
		propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
			"eventCategory",
			ElementPropertyType.EVENTCATEGORY,
			FeatureCategory.CONFIG,
			false, // is runtimeValue
			false, // canBeSortedBy
			1, // initial array length
			1, // min array length
			false, // is growable 
			2, // feature ID
			6, // comparison ID
			(eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), // class
			AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
			EventCategory.ISOL_RENOVATION // default value
		);

		// The eventText default is a text key, not display text. It is the only one of the two
		// properties marked sortable.
		propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
			"eventText",
			ElementPropertyType.TEXTID,
			FeatureCategory.CONFIG,
			false, // is runtimeValue
			true, // canBeSortedBy
			1, // initial array length
			1, // min array length
			false, // is growable 
			3, // feature ID
			7, // comparison ID
			(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), // class
			AbstractDsElement.elementServices.getFeatureCodecString(),
			"incidents.IsolRenovation" // default value
		);

	} catch (RuntimeException rex) {
		// A failure here aborts type setup for this class. The error is logged under the class
		// name, then rethrown as a RuntimeException so the constructor that triggered it fails.
		String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
																				new String[] {"IncidentIsolRenovationElem"},rex);
		AbstractDsElement.log.logp(Level.ERROR,"IncidentIsolRenovationElem","static()",msg.toString());			
		throw new java.lang.RuntimeException(msg);
	}
	
	//------------------ end of definition of build elementTypeDescription ----------------------
	
	//------------------ process elementTypeDescription ----------
	PropertyDescription [] fatherProperties 	= (IncidentElem.elementTypeDescription()).getPropertyList();
	// Merged length is father count plus own count minus overridden count. With three father
	// properties it would be 3 + 2 - 2 = 3, so the two overrides replace father slots 0 and 1
	// instead of being appended.
	List newPropertys 		= AbstractDsElement.copyFeatureList(fatherProperties,propertyList, overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
	PropertyDescription[] newPropertyList 		= (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
	ReferenceDescription[] fatherReferences 	= (IncidentElem.elementTypeDescription()).getReferenceList();
	// References and child groups are appended after the father's entries. Both own lists are
	// empty, so the result equals the father's lists.
	ReferenceDescription[] newReferenceList 	= new ReferenceDescription[fatherReferences.length + referenceList.length];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);
	ChildGroupDescription[] fatherChildGroups   = (IncidentElem.elementTypeDescription()).getChildGroupList();
	ChildGroupDescription[] newChildGroupList 	= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	
	//------------------ end of definition of process elementTypeDescription ----------------------
	elementTypeDescription =
			 elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"IncidentIsolRenovationElem",
				true,
				8
			);
			
	}// end of method 
	
	//extra init arrays
	private void initArrays() {
		// These sizes hold this type's boolean and object features, inherited ones included.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
	
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Static accessor that subclasses use as their father description. It builds the description
	 * on demand, so it works before any instance exists.
	 */
	public static ElementTypeDescription  elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Instances of this type always report themselves as shareable.
	 */
	public boolean isShareable() {
	  return true;
	}
    
    // cached Class objects used by the property descriptions
    static Class eventCategoryClass;
    static Class stringClass;
	/**
	 * A missing class is turned into an Error rather than a checked exception. A failed lookup
	 * therefore propagates past the RuntimeException handler.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}// end of class
