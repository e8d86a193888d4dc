/*
 * Describes one incident element type to the element services through a class-wide element type
 * description, built lazily and held in a static field shared by all instances. The description
 * takes IncidentElem's references and child groups unchanged. It merges IncidentElem's properties
 * with a local eventCategory (default EventCategory.ACTIVE_EXTINGUISHING_SUPERVISION) and a local
 * eventText (default key "incidents.ActiveExtinguishingSensor"), which are marked as overwriting
 * parent property indexes 0 and 1. Each public constructor delegates to the protected one to make
 * sure the description exists. It then allocates the instance's feature arrays and fills them from
 * a map or a decode buffer, or leaves them at defaults.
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

public class IncidentActiveExtinguishingSensorElem extends IncidentElem
{
    
    //
    // Interfaces
    //
    
    public interface Commands extends IncidentElem.Commands
    {
    } 

    //    
    // Constants
    //
    
    // Expected number of boolean and object properties
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Read only by initArrays, which uses both counts to allocate every instance's boolean and
     * object property arrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    
    //
    // Class variables
    //
    
    private static ElementTypeDescription elementTypeDescription = null;
 	
 	// Cached class objects for the property descriptions
	static Class eventCategoryClass;
 	/**
 	 * Filled on first use by the ternary in createElementTypeDescription, as eventCategoryClass
 	 * is, so a repeated build reuses it instead of calling loadClass.
 	 */
 	static Class stringClass;


    
  	//
	// Methods
	//
	
	/**
	 * Creates DS element objects. 
	 * @param dsElementInitializerObject
	 */
    protected IncidentActiveExtinguishingSensorElem(DsElementInitializerObject  dsElementInitializerObject)
    {
            super(dsElementInitializerObject);
		 
			// Create ElementTypeDescription (once for the class).
		
		if (elementTypeDescription == null) {
		  	// Runs after the superclass constructor, so the static description is set for any
		  	// instance made through a public constructor; once set, the build is skipped.
		  	createElementTypeDescription();
    	}		
 	}
	
    /**
     * Constructor (Properties-Map and Referenced-Map).
     * @param propertiesAndReferences
     */     
    public IncidentActiveExtinguishingSensorElem(Map propertiesAndReferences) throws QuickletException
	{
        // Delegating first guarantees the description exists before the arrays are sized and the
        // map is applied.
        this(AbstractDsElement.dsElementInitializerObject);
			
		initArrays();
		
		// Comes after initArrays, so the map lands in arrays already allocated for this instance.
		setFields(propertiesAndReferences);
    }
	
    /**
     * Constructor (decoder function).
     * @param buffer
     */    
   public IncidentActiveExtinguishingSensorElem(DecodeData buffer)throws QuickletException
	{
        this(AbstractDsElement.dsElementInitializerObject);
	
		initArrays();
		
		// As in the map constructor, decoding happens only after initArrays has allocated the
		// arrays.
		decode(buffer);
	}
   
   /**
    * Constructor.
    */
   public IncidentActiveExtinguishingSensorElem() throws QuickletException
   {
        this(AbstractDsElement.dsElementInitializerObject);
			
		// Nothing else is applied, so the arrays keep Java defaults: false and null.
		initArrays();
   }

   
	// 
  	// Generated methods
    //
    
	/** 
	 * Creates the element type description of the class.
	 */
	private static void createElementTypeDescription()
	{	  
		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		CommandInfo[] commandInfos;
		
		// Its length is subtracted when sizing the merged property list, so the two local
		// descriptions occupy parent slots instead of extending the list.
		int[] overwrittenPropertyIndexList = { 0, 1, };
			
		//
		// Generated 
		//

		propertyList =
		    new PropertyDescription [2];
		referenceList =
		    new ReferenceDescription [0];
		childGroupList =
		    new ChildGroupDescription[0];
		
		try {
		  
			// The ternary loads EventCategory only while the cached field is null; the final
			// argument sets this type's supervision category as the default.
			propertyList[ 0] =
				elementServices.createPropertyDescription ("eventCategory",
														   ElementPropertyType.EVENTCATEGORY, 
														   FeatureCategory.CONFIG,
														   false,
														   	false,
														   		1,
														   		1,
														   false,
														   2,
														   		6,
														   (eventCategoryClass != null)
														   	? eventCategoryClass
															: (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")),
														   elementServices.getFeatureCodecEventCategory(),
														   EventCategory.ACTIVE_EXTINGUISHING_SUPERVISION);
			// Same caching pattern for String; the incident text key is passed as the default.
			propertyList[ 1] =
				elementServices.createPropertyDescription ("eventText",
														   ElementPropertyType.TEXTID, 
														   FeatureCategory.CONFIG,
														   false,
														   	true,
														   		1,
														   		1,
														   false,
														   3,
														   		7,
														   (stringClass != null)
														   	? stringClass
															: (stringClass = loadClass("java.lang.String")),
														   elementServices.getFeatureCodecString(),
														   "incidents.ActiveExtinguishingSensor");
			
		}
		catch (RuntimeException e) {
			
		    // Add cause to the error message.
		    String msg = getErrorMessage (ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentActiveExtinguishingSensorElem"}, e);
		    log.logp (Level.ERROR, "IncidentActiveExtinguishingSensorElem", "static()", msg.toString());
		    // getErrorMessage has already folded in the cause; throwing leaves
		    // elementTypeDescription null, so the build is retried on the next constructor or
		    // elementTypeDescription() call.
		    throw new RuntimeException (msg);
		}
		
		
		// Empty, matching the empty Commands interface.
		commandInfos = new CommandInfo[0];
		//
		// end of generated 
		//
			
		// Compute the feature lists.
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The target size is parent count + 2 local - 2 overwritten; for instance a parent with 9
		// properties yields 9 entries.
		List newPropertys = copyFeatureList (fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		// Per List.toArray, the presized array is filled when the list has exactly that many
		// elements; a longer list would come back in a new array.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray (new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// No local references exist, so the merged list equals the parent's references in order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups merge the same way, and only the parent's are present.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigned only at the end, so the shared field remains null unless every earlier step
		// succeeded.
		elementTypeDescription =
			elementServices.createElementTypeDescription (newPropertyList,
														  newReferenceList, 
														  newChildGroupList, 
														  commandInfos,
														  Discipline.FIRE, 
														  ElementCategory.UNDEFINED, 
						  								  "IncidentActiveExtinguishingSensorElem",
						  								  true,
						  								  8);
	}

    /**
     * Initialize the feature arrays.
     */
    private void initArrays() {        
        // Each instance receives fresh arrays, replacing whatever featureArray held after the
        // superclass constructor.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];        
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];        
        initDerivedPropertiesArrays();
    }
	
	 /**
     * Returns the element type description (ETD).
     */
    public ElementTypeDescription getElementTypeDescription()
    {
	    // Builds nothing; it relies on the constructor having created the shared description, so
	    // it is non-null for any constructed instance.
	    return elementTypeDescription;
    }
    
    /**
     * Returns the element type description (ETD).
     */
    public static ElementTypeDescription elementTypeDescription()
    {
    	// Allows fetching the description before any instance exists; the first such call pays for
    	// the build.
    	if (elementTypeDescription == null) {
			createElementTypeDescription();
	    }
    	
	    return elementTypeDescription;
    }
    
    /** 
     * Returns the sharing attribute of the element type.
     * @return true if the element type is shareable.
     */
    public boolean isShareable() 
	{
    	// Fixed for the type: every instance is reported as shareable.
    	return true;
	}    
    
    // 
  	// End of generated methods
  	//
    
	/**
	 * @param className class name
	 * @return loaded class
	 */
	static Class loadClass(String className)
	{
	    try
	    {
	        return Class.forName(className);
	    }
	    catch (java.lang.ClassNotFoundException e)
	    {
	        // Being an Error rather than a RuntimeException, this passes through the catch in
	        // createElementTypeDescription without being logged there.
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}  
}
