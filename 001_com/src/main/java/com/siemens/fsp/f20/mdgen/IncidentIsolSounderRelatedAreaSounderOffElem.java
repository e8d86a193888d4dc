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
 * Element type that inherits IncidentElem and overrides its first two properties with defaults for
 * isolation of sounder-related area sounders switched off. One static type description is shared
 * by all instances.
 */
public class  IncidentIsolSounderRelatedAreaSounderOffElem extends IncidentElem {
	
	/******* HELPERS   *********/
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	private static ElementTypeDescription elementTypeDescription=null;
	
	public interface Commands extends IncidentElem.Commands{}
	
	/** Constructor, helper of other Cons. Derived classes should call this Cons. */
	protected IncidentIsolSounderRelatedAreaSounderOffElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Lazy, unsynchronized initialisation. Concurrent first construction may build the
		// description more than once.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/** Constructor initalizes elements feature array with the features in the given map.
	 * @param propertiesAndReferences map of initial elements features
	*/
	public  IncidentIsolSounderRelatedAreaSounderOffElem(Map propertiesAndReferences) throws QuickletException   {
		// The protected constructor runs first so the static description exists before the feature
		// arrays are set up.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// setFields and decode need the arrays from initArrays, so initArrays must stay before
		// them.
		setFields(propertiesAndReferences);
	}
	/** Constructor initalizes elements feature array with the data in a decodeBuffer.
	 * @param buffer DecodeBuffer containing the encoded feature array.
	 */
	public  IncidentIsolSounderRelatedAreaSounderOffElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	/** Constructor initalizes elements feature array with default values.
	 */
	public  IncidentIsolSounderRelatedAreaSounderOffElem() throws QuickletException {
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
		
		// Feature IDs 2 and 3 and comparison IDs 6 and 7 must equal those of the overridden father
		// properties so encoding and comparison stay consistent.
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
			EventCategory.ISOL_SOUNDERRELATED // default value
		);

		// The default text key spells "Sounderrelated" in lowercase, unlike the class name. Keep
		// it as written, since lookups use the exact key.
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
			"incidents.IsolSounderrelatedAreaSounderOff" // default value
		);

	} catch (RuntimeException rex) {
		// The error is logged with the class name and rethrown unchecked, so the first
		// construction fails instead of leaving a partial description.
		String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
																				new String[] {"IncidentIsolSounderRelatedAreaSounderOffElem"},rex);
		AbstractDsElement.log.logp(Level.ERROR,"IncidentIsolSounderRelatedAreaSounderOffElem","static()",msg.toString());			
		throw new java.lang.RuntimeException(msg);
	}
	
	//------------------ end of definition of build elementTypeDescription ----------------------
	
	//------------------ process elementTypeDescription ----------
	PropertyDescription [] fatherProperties 	= (IncidentElem.elementTypeDescription()).getPropertyList();
	// Merged length is father count plus own count minus overridden count. For example, four
	// father properties give 4 + 2 - 2 = 4, so indexes 0 and 1 are replaced and nothing is
	// appended.
	List newPropertys 		= AbstractDsElement.copyFeatureList(fatherProperties,propertyList, overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
	PropertyDescription[] newPropertyList 		= (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
	ReferenceDescription[] fatherReferences 	= (IncidentElem.elementTypeDescription()).getReferenceList();
	// Own references and child groups are empty, so the father's entries carry over unchanged and
	// in order.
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
				"IncidentIsolSounderRelatedAreaSounderOffElem",
				true,
				8
			);
			
	}// end of method 
	
	//extra init arrays
	private void initArrays() {
		// Array sizes cover all boolean and object features of this type, inherited ones included.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
	
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Builds the description if needed, so subclasses can read it as their father description
	 * before any instance exists.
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
	 * A ClassNotFoundException becomes NoClassDefFoundError. Being an Error, it is not caught by
	 * the RuntimeException handler around the property setup.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}// end of class
