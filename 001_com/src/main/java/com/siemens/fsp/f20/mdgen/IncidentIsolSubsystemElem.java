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
 * Element type that inherits IncidentElem and overrides its first two properties for external
 * subsystem isolation incidents. The class name says Subsystem, while the defaults use
 * ISOL_EXTERNAL and an "IsolExternalSubsystem" text key.
 */
public class  IncidentIsolSubsystemElem extends IncidentElem {
	
	/******* HELPERS   *********/
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	private static ElementTypeDescription elementTypeDescription=null;
	
	public interface Commands extends IncidentElem.Commands{}
	
	/** Constructor, helper of other Cons. Derived classes should call this Cons. */
	protected IncidentIsolSubsystemElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Built lazily on first construction without synchronization. A race can only rebuild it,
		// and the last assignment wins.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/** Constructor initalizes elements feature array with the features in the given map.
	 * @param propertiesAndReferences map of initial elements features
	*/
	public  IncidentIsolSubsystemElem(Map propertiesAndReferences) throws QuickletException   {
		// Chaining to the protected constructor guarantees the static description exists before
		// any feature is set.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// setFields and decode depend on the arrays allocated just before them.
		setFields(propertiesAndReferences);
	}
	/** Constructor initalizes elements feature array with the data in a decodeBuffer.
	 * @param buffer DecodeBuffer containing the encoded feature array.
	 */
	public  IncidentIsolSubsystemElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	/** Constructor initalizes elements feature array with default values.
	 */
	public  IncidentIsolSubsystemElem() throws QuickletException {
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
		
		// Feature IDs 2 and 3 and comparison IDs 6 and 7 must match the father properties at
		// overridden indexes 0 and 1.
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
			EventCategory.ISOL_EXTERNAL // default value
		);

		// The text default is a lookup key and must match the resource key exactly. This property
		// is sortable, while eventCategory is not.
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
			"incidents.IsolExternalSubsystem" // default value
		);

	} catch (RuntimeException rex) {
		// Errors during property setup are logged under this class name and rethrown unchecked,
		// aborting the constructor that triggered the build.
		String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
																				new String[] {"IncidentIsolSubsystemElem"},rex);
		AbstractDsElement.log.logp(Level.ERROR,"IncidentIsolSubsystemElem","static()",msg.toString());			
		throw new java.lang.RuntimeException(msg);
	}
	
	//------------------ end of definition of build elementTypeDescription ----------------------
	
	//------------------ process elementTypeDescription ----------
	PropertyDescription [] fatherProperties 	= (IncidentElem.elementTypeDescription()).getPropertyList();
	// Merged size is father plus own minus overridden. With five father properties, 5 + 2 - 2 = 5
	// entries, with slots 0 and 1 taken from this class.
	List newPropertys 		= AbstractDsElement.copyFeatureList(fatherProperties,propertyList, overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
	PropertyDescription[] newPropertyList 		= (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
	ReferenceDescription[] fatherReferences 	= (IncidentElem.elementTypeDescription()).getReferenceList();
	// With empty own lists, the merged references and child groups are copies of the father's, in
	// the father's order.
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
				"IncidentIsolSubsystemElem",
				true,
				8
			);
			
	}// end of method 
	
	//extra init arrays
	private void initArrays() {
		// Sizes count this type's boolean and object features, inherited ones included.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
	
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Safe to call before any instance exists, since it builds the description on demand.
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
	 * A missing class surfaces as NoClassDefFoundError, which escapes the RuntimeException
	 * handler.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}// end of class
