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
 * IncidentLegacyInfoSystemElem extends the definition of Element IncidentLegacyElem
 * and defines no Command.     
 */
public class IncidentLegacyInfoSystemElem extends IncidentLegacyElem  {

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
    protected IncidentLegacyInfoSystemElem(DsElementInitializerObject init) {

        // The shared type description is built lazily on the first construction; the check is not
        // synchronized, so concurrent first constructions may each build it.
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
    public IncidentLegacyInfoSystemElem(Map map) throws QuickletException {
        // The initializer runs before the arrays are sized and the map values are set.
        this(dsElementInitializerObject);
        initArrays();
        setFields(map);
        
    }

    /**
     * this constructor creates an element from a decode buffer 
     * @param data the decode buffer
     * @exception QuickletException, when properties or references are not decoded
     */
    public IncidentLegacyInfoSystemElem(DecodeData data) throws QuickletException {
        // Arrays must exist before decode fills them.
        this(dsElementInitializerObject);
        initArrays();        
        this.decode(data);
    }
    
   
    /**
     * this constructor creates an element with default property values    
     * @exception QuickletException, when the default property or reference values can not be set
     */
    public IncidentLegacyInfoSystemElem() throws QuickletException {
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
		 
         // The single property overrides the inherited eventCategory with the fixed value
         // INFO_SYSTEM, the only difference from sibling types.
         try {
		    /* 
		     * create all Property, Reference and childGroup definitions
		     */
        	myPropertyList[0]=elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_PROPERTIES_COUNT, 6, (eventCategoryClass==null? (eventCategoryClass=loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), elementServices.getFeatureCodecEventCategory(),EventCategory.INFO_SYSTEM);
        
        
         } catch (RuntimeException e) {
        	    // at this point, log and throw internal error
				String errorString= getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
					    "IncidentLegacyInfoSystemElem"                  // IncidentLegacyInfoSystemElem
					    }, e);
				// A failure is logged and rethrown as unchecked; the description stays null, so
				// the next construction tries again.
				log.logp(Level.ERROR, "IncidentLegacyInfoSystemElem", "static()", errorString.toString());
				throw new RuntimeException(errorString);
         }

         CommandInfo[] myCommandInfos = new CommandInfo[0]; // an array t.b.d

         // a list any Feature may be combined to
         // PropertyDescription are  general.
		 PropertyDescription[] fatherPropertyList=IncidentLegacyElem.elementTypeDescription().getPropertyList();
	     // The merged length is parent plus own minus overridden; one own entry replacing index 0
	     // keeps the parent's length.
	     List newPropertyList=copyFeatureList(fatherPropertyList, myPropertyList, overwrittenPropertyIndexList, (fatherPropertyList.length+myPropertyList.length-overwrittenPropertyIndexList.length));
	     PropertyDescription[] propertyList=(PropertyDescription[])newPropertyList.toArray(new PropertyDescription[(fatherPropertyList.length+myPropertyList.length-overwrittenPropertyIndexList.length)]);;
		// a list any Feature may be combined to
         // ReferenceDescription are  general
		 ReferenceDescription[] fatherReferenceList=IncidentLegacyElem.elementTypeDescription().getReferenceList();
		 // References are the parent's followed by the own ones, which here are none, so this is a
		 // copy.
		 ReferenceDescription[] referenceList=new ReferenceDescription[fatherReferenceList.length+myReferenceList.length];
		 System.arraycopy(fatherReferenceList, 0, referenceList, 0, fatherReferenceList.length);
		 System.arraycopy(myReferenceList, 0, referenceList, fatherReferenceList.length, myReferenceList.length);
		// a list any Feature may be combined to
         // ChildGroupDescription are  general
		 ChildGroupDescription[] fatherChildGroupList=IncidentLegacyElem.elementTypeDescription().getChildGroupList();
		 // Child groups keep the parent entries first, so inherited indices still hold.
		 ChildGroupDescription[] childGroupList=new ChildGroupDescription[fatherChildGroupList.length+myChildGroupList.length];
		 System.arraycopy(fatherChildGroupList, 0, childGroupList, 0, fatherChildGroupList.length);
		 System.arraycopy(myChildGroupList, 0, childGroupList, fatherChildGroupList.length, myChildGroupList.length);
		 
		 
		// The static field is set only after all merges succeed.
		elementTypeDescription=elementServices.createElementTypeDescription(propertyList,referenceList, childGroupList, myCommandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentLegacyInfoSystemElem", true, 10);
        
    }

    /**
     * Sizes of 2 boolean and 4 object slots must cover every inherited property index.
     */
    private void initArrays() {
    	featureArray.booleanProperties=new boolean[IncidentLegacyInfoSystemElem.BOOLEAN_PROPERTIES_COUNT];
    	featureArray.objectProperties=new Object[IncidentLegacyInfoSystemElem.OBJECT_PROPERTIES_COUNT];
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
