/*
 * Defines a concrete FIRE-discipline element type extending IncidentElem, whose replacement
 * properties pass EventCategory.FAULT_OTHER and the text id "incidents.InconsistentGlobalConfig".
 * Its static ElementTypeDescription is built once it is needed, by merging IncidentElem's
 * description with these two properties and adding no references, child groups or commands. Every
 * public constructor chains to the protected one, which builds that description while it is still
 * null. Then initArrays allocates the per-instance feature arrays, and either setFields, decode or
 * nothing supplies values.
 */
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

public class IncidentInconsistentGlobalConfigElem extends IncidentElem {
	/**
	 * Lengths of the per-instance boolean and object feature arrays that initArrays creates.
	 */
	private final static int BOOLEAN_PROPERTIES_COUNT = 2;
	private final static int OBJECT_PROPERTIES_COUNT = 4;
	
	//declaration for static data
	private static ElementTypeDescription elementTypeDescription = null;
	
	//declaration for properties (start)
	static Class eventCategoryClass;
	/**
	 * With eventCategoryClass, caches a Class handed to createPropertyDescription, and loadClass
	 * is called only when the cache is empty.
	 */
	static Class stringClass;
	//declaration for properties (end)
	
	protected IncidentInconsistentGlobalConfigElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Because the description is static, only the first successful construction builds it, and
		// later instances reuse it.
		if(elementTypeDescription == null) {
			createElementTypeDescription(); // static		
		}
	}

    public IncidentInconsistentGlobalConfigElem(Map propertiesAndReferences) throws QuickletException
    {
        // Only a static value can be passed to this(...), so dsElementInitializerObject is an
        // inherited static; the call builds the description first.
        this(dsElementInitializerObject);
        // setFields is given the map only after the arrays are allocated.
        initArrays();
        setFields(propertiesAndReferences);
	}

    public IncidentInconsistentGlobalConfigElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding happens after allocation, in the same order as the map-based constructor.
        decode(buffer); 
	}

	public IncidentInconsistentGlobalConfigElem() throws QuickletException 
	{
	    this(dsElementInitializerObject);
	    // Leaves the instance with allocated arrays and no values applied.
	    initArrays();
	}
		
	/**
	 * Assembles the static description: two subclass properties merged into the parent's list, and
	 * parent references and child groups copied with nothing added.
	 */
	private static void createElementTypeDescription() {
		
		// Properties from this subclass
		int[] overwrittenPropertyIndexList = { 0,1 };
		// Sized for the two indices in overwrittenPropertyIndexList, which the length calculation
		// below subtracts from the sum.
		PropertyDescription[] propertyList = new PropertyDescription[2];

		// References from this subclass (none) 
		ReferenceDescription[] referenceList = new ReferenceDescription[0];			

		// ChildGroups from this subclass (none) 
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try
		{

		// create properties
			propertyList[0] = elementServices.createPropertyDescription("eventCategory",ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,false,1,1,false,2,6,eventCategoryClass==null?eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass,elementServices.getFeatureCodecEventCategory(),EventCategory.FAULT_OTHER);
			propertyList[1] = elementServices.createPropertyDescription("eventText",ElementPropertyType.TEXTID,FeatureCategory.CONFIG,false,true,1,1,false,3,7,stringClass==null?stringClass = loadClass("java.lang.String"):stringClass,elementServices.getFeatureCodecString(),"incidents.InconsistentGlobalConfig");
		
		}
		catch(RuntimeException e)
		{
			// A RuntimeException is formatted with the class name, logged at ERROR and rethrown;
			// elementTypeDescription stays null, so the next request retries.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInconsistentGlobalConfigElem"}, e);
			log.logp(Level.ERROR,"IncidentInconsistentGlobalConfigElem","static()",msg.toString());
			throw new RuntimeException(msg);
		}

		// creat command info
		CommandInfo[] commandInfos = new CommandInfo[0];
		
		// create ElementTypeDescription		

		//property
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Length = parent properties + 2 − 2; a parent with 7 gives 7, each overwritten index
		// counted as replacing one parent entry.
		List newPropertys = copyFeatureList(fatherProperties,propertyList, overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		// toArray returns the given presized array when the list has exactly its length.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

		//reference
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList(); 
		// The parent references fill the front and the empty subclass list adds nothing, so the
		// order and count match the parent's.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length]; 
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
 
		//childgroups
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups are merged the same way, parent entries first.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// The field is set only after all lists are ready, so it never holds a partly built
		// description.
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,	
				"IncidentInconsistentGlobalConfigElem",		//element type name
				true,							// concrete
				8);
	}

	/**
	 * Gives featureArray new arrays of the fixed sizes, replacing earlier ones, then calls
	 * initDerivedPropertiesArrays.
	 */
	private void initArrays() {
		// prepare Features Array
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
		
	/**
	 * Returns the static description shared by every instance, which the constructor has already
	 * built.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}	

	/**
	 * Static entry point that builds on demand; it gives the same result as construction when the
	 * field is still null.
	 */
	public static ElementTypeDescription elementTypeDescription() {
	    if (IncidentInconsistentGlobalConfigElem.elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return IncidentInconsistentGlobalConfigElem.elementTypeDescription;
	}	
		
	/**
	 * Unconditionally true for this type.
	 */
	public boolean isShareable() {			
			return true;
		}
	
	/**
	 * Converts ClassNotFoundException to NoClassDefFoundError with the same message, so the static
	 * builder needs no checked exception.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * Inherits IncidentElem.Commands unchanged, which fits the zero-length commandInfos.
	 */
	public interface Commands extends IncidentElem.Commands {
	}		

}
