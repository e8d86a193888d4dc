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
 * IncidentLegacyInfoVisibilityElem extends the definition of Element IncidentLegacyElem
 * and defines no Command.     
 */
public class IncidentLegacyInfoVisibilityElem extends IncidentLegacyElem  {

	/**
	 * all types of Commands supported by this element type.
	 * The interface does not have to provide additional Commands.
	 * If the own commands are not existing, they are identical with the command from
	 * the inherited type! 
	 */
    public interface Commands extends IncidentLegacyElem.Commands {
    	
    }

   /**
    * the number of Boolean properties. This number must be increased by the hierarchy
    * depth! 
	*/    
   private static final int BOOLEAN_PROPERTIES_COUNT=0+2;

   /**
   * the number of Object properties (like references).
   * This number must be increased by the hierarchy
   * depth! 
    */    
   private static final int OBJECT_PROPERTIES_COUNT=0+4;
	
    /** the meta description object of this class */
    private static ElementTypeDescription elementTypeDescription=null;
    
    /**
     * initializes the constructor
     * @param init initObject
     */
    protected IncidentLegacyInfoVisibilityElem(DsElementInitializerObject init) {

        // The description is built lazily on first construction; the check is not synchronized, so
        // two threads may both build it.
        super(init);
        if(elementTypeDescription==null) {
           createElementTypeDescription();
        }
    }


    /**
     * this constructor creates an element from a map of properties and references             .   
     * @param map a map containing the properties and references
     * @exception QuickletException, when a missing or wrong property of reference value is set
     */
    public IncidentLegacyInfoVisibilityElem(Map map) throws QuickletException {
        // Initialization comes first, so the description exists before the map values are applied.
        this(dsElementInitializerObject);
        initArrays();
        setFields(map);
        
    }

    /**
     * this constructor creates an element from a decode buffer 
     * @param data the decode buffer
     * @exception QuickletException, when properties or references are not decoded
     */
    public IncidentLegacyInfoVisibilityElem(DecodeData data) throws QuickletException {
        // Arrays are created before decode writes into them.
        this(dsElementInitializerObject);
        initArrays();        
        this.decode(data);
    }
    
   
    /**
     * this constructor creates an element with default property values    
     * @exception QuickletException, when the default property or reference values can not be set
     */
    public IncidentLegacyInfoVisibilityElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * this static method creates the ElementTypeDescription for this type and is called
     * only once by this class
     */
    private static void createElementTypeDescription() {

	     // array of index numbers for the list of property descriptions. 
	     // The values of these indices will be overwritten.
	     int[] overwrittenPropertyIndexList={0};
	     
	     /** my creation for all Property types */
		 PropertyDescription[] myPropertyList=new PropertyDescription[1]; // an array for all property definitions
		 /** my creation for all Reference types */
		 ReferenceDescription[] myReferenceList=new ReferenceDescription[0]; // an array for all reference definitions
		 /** my creation for all ChildGroup types */
		 ChildGroupDescription[] myChildGroupList=new ChildGroupDescription[0]; // an array for all ChildGroup definitions
		 
         // The one property overrides the inherited eventCategory with the fixed value
         // INFO_VISIBILITY, which sets this type apart.
         try {
		    /* 
		     * create all Property, Reference and childGroup definitions
		     */
        	myPropertyList[0]=elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_PROPERTIES_COUNT, 6, (eventCategoryClass==null? (eventCategoryClass=loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), elementServices.getFeatureCodecEventCategory(),EventCategory.INFO_VISIBILITY);
        
        
         } catch (RuntimeException e) {
        	    // at this point, log and throw internal error
				String errorString= getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
					    "IncidentLegacyInfoVisibilityElem"                  // IncidentLegacyInfoVisibilityElem
					    }, e);
				// Errors are logged and rethrown unchecked; the null description causes a retry on
				// the next use.
				log.logp(Level.ERROR, "IncidentLegacyInfoVisibilityElem", "static()", errorString.toString());
				throw new RuntimeException(errorString);
         }

         CommandInfo[] myCommandInfos = new CommandInfo[0]; // an array t.b.d

         // a list any Feature may be combined to
         // PropertyDescription are  general.
		 PropertyDescription[] fatherPropertyList=IncidentLegacyElem.elementTypeDescription().getPropertyList();
	     // Length is parent plus own minus overridden; one override at index 0 leaves the count
	     // unchanged.
	     List newPropertyList=copyFeatureList(fatherPropertyList, myPropertyList, overwrittenPropertyIndexList, (fatherPropertyList.length+myPropertyList.length-overwrittenPropertyIndexList.length));
	     PropertyDescription[] propertyList=(PropertyDescription[])newPropertyList.toArray(new PropertyDescription[(fatherPropertyList.length+myPropertyList.length-overwrittenPropertyIndexList.length)]);;
		// a list any Feature may be combined to
         // ReferenceDescription are  general
		 ReferenceDescription[] fatherReferenceList=IncidentLegacyElem.elementTypeDescription().getReferenceList();
		 // References are the parent's followed by the own ones, which here are none.
		 ReferenceDescription[] referenceList=new ReferenceDescription[fatherReferenceList.length+myReferenceList.length];
		 System.arraycopy(fatherReferenceList, 0, referenceList, 0, fatherReferenceList.length);
		 System.arraycopy(myReferenceList, 0, referenceList, fatherReferenceList.length, myReferenceList.length);
		// a list any Feature may be combined to
         // ChildGroupDescription are  general
		 ChildGroupDescription[] fatherChildGroupList=IncidentLegacyElem.elementTypeDescription().getChildGroupList();
		 // Parent child groups come first, so inherited indices stay the same.
		 ChildGroupDescription[] childGroupList=new ChildGroupDescription[fatherChildGroupList.length+myChildGroupList.length];
		 System.arraycopy(fatherChildGroupList, 0, childGroupList, 0, fatherChildGroupList.length);
		 System.arraycopy(myChildGroupList, 0, childGroupList, fatherChildGroupList.length, myChildGroupList.length);
		 
		 
		// Assigned last, so the field is non-null only when fully built.
		elementTypeDescription=elementServices.createElementTypeDescription(propertyList,referenceList, childGroupList, myCommandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentLegacyInfoVisibilityElem", true, 10);
        
    }

    /**
     * The 2 boolean and 4 object slots must cover every inherited property index.
     */
    private void initArrays() {
    	featureArray.booleanProperties=new boolean[IncidentLegacyInfoVisibilityElem.BOOLEAN_PROPERTIES_COUNT];
    	featureArray.objectProperties=new Object[IncidentLegacyInfoVisibilityElem.OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
    }


    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * @return the meta information object for that container generation class
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription==null) {
            createElementTypeDescription();
         }    
         return(elementTypeDescription);
    }
    /**
     * to determine whether this type of container is shareable
     * @return true, if it is shareable
     */
    public boolean isShareable() {
               return(true);
    }

    static Class eventCategoryClass;
    static Class loadClass(String name) {
    	try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
        	throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
