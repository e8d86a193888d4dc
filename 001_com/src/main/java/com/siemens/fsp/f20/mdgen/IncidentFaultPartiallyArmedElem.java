/*
 * Describes a FIRE-discipline incident element that inherits IncidentElem's features and supplies
 * new descriptions for the inherited eventCategory and eventText properties, defaulting to
 * FAULT_OTHER and the text key "incidents.FaultPartiallyArmed". The type description is built on
 * demand by the first constructor or elementTypeDescription() call and stored in a static field
 * that all instances share. Each public constructor chains to the protected one, allocates the
 * feature arrays through initArrays, and only after that applies a map or decodes a buffer, so the
 * values go into arrays that stay on the instance.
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

/**
 * The Class IncidentFaultPartiallyArmedElem.
 */
public class IncidentFaultPartiallyArmedElem extends IncidentElem {

	

  /*************************************************************************/
  /* Private Constants                                                     */
  /*************************************************************************/
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * Lengths of the boolean and object feature arrays created per instance; both property
   * descriptions also derive their slot arguments from them.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  
  
 
  /**
   * Class objects for the property descriptions, loaded by name on first use and kept for later
   * builds.
   */
  static Class eventCategoryClass;
  static Class stringClass;
  
  /**
   * Shared across instances; it remains null until createElementTypeDescription succeeds and after
   * any failed attempt, so the build is retried on the next call.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Internal constructor.
   * 
   * @param dsElementInitializerObject the ds element initializer object
   */
  protected IncidentFaultPartiallyArmedElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Every public constructor runs this check, so each successfully built instance sees a
    // non-null description.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  
  /**
   * initArrays comes first because it installs new empty arrays; calling it after setFields would
   * wipe the applied values.
   */
  public IncidentFaultPartiallyArmedElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    this.setFields(propertiesAndReferences);
  
  }
   
  /**
   * Constructor with a {@link DecodeData} which contains the encoded element 
   * 
   * @param buffer encoded {@link IncidentFaultPartiallyArmedElem}
   * 
   * @throws QuickletException
   */
  public IncidentFaultPartiallyArmedElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding follows initArrays so that the decoded values fill the arrays the instance keeps.
    this.decode(buffer);
  }
  
  /**
   * Constructor with no parameters.
   * 
   * @throws QuickletException
   */
  public IncidentFaultPartiallyArmedElem() throws QuickletException {
    // All feature slots stay at their array defaults: false for booleans, null for objects.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  

  /**
   * Builds the local overrides under a guard, merges them with the parent's properties, references
   * and child groups, and assigns the static field as its final step.
   */
  private static void createElementTypeDescription() {
    PropertyDescription propertyList[] = null;
    ReferenceDescription referenceList[] = null;
    ChildGroupDescription childGroupList[] = null;
    CommandInfo commandInfos[] = null;

    
    /* overwritten feature list */
    int[] overwrittenPropertyIndexList = null;
    
           
       /* create feature descriptions */
    try {
        
        // Indices of the parent properties that the two local descriptions override; the merged
        // size subtracts this array's length.
        overwrittenPropertyIndexList = new int[] {0, 1};
        propertyList = new PropertyDescription[2];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[0];

       // With counts 2 and 4 the slot arguments evaluate to 2 and 6; unlike the PBus incidents,
       // the default category here is FAULT_OTHER.
       propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,false,false,1,1,false,BOOLEAN_PROPERTIES_COUNT,2+OBJECT_PROPERTIES_COUNT,eventCategoryClass==null? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")):eventCategoryClass,AbstractDsElement.elementServices.getFeatureCodecEventCategory(),EventCategory.FAULT_OTHER);
       // Slot arguments evaluate to 3 and 7; the default value is the String key
       // "incidents.FaultPartiallyArmed".
       propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText",ElementPropertyType.TEXTID, FeatureCategory.CONFIG,false,true,1,1,false,BOOLEAN_PROPERTIES_COUNT+1,3+OBJECT_PROPERTIES_COUNT,stringClass==null? (stringClass = loadClass("java.lang.String")):stringClass,AbstractDsElement.elementServices.getFeatureCodecString(),"incidents.FaultPartiallyArmed");
            
       
       
          
        
        commandInfos = new CommandInfo[0];
      

            
    } catch (RuntimeException stex) {
      
      // Only RuntimeException reaches this handler; the NoClassDefFoundError from loadClass is an
      // Error and passes by without being logged.
      String errorMsg = 
               AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
               new String[] {
                  "IncidentFaultPartiallyArmedElem" 
              },stex);

      AbstractDsElement.log.logp(Level.ERROR,
         "IncidentFaultPartiallyArmedElem","static()",errorMsg.toString());
      
      // The thrown exception holds only the message text, not stex as its cause; the static field
      // stays null after this exit.
      throw new RuntimeException(errorMsg);
    }  
    
    
    
    
    
    /* merge feature descriptions */
    List newPropertys;  
    // Expected size equals parent count plus 2 minus 2, so the merged list matches the parent's
    // length, e.g. 10 stays 10. This merge lies outside the try, so its failures bypass the
    // handler above.
    newPropertys = AbstractDsElement.copyFeatureList(
                     IncidentElem.elementTypeDescription().getPropertyList(),
                     propertyList,
                     overwrittenPropertyIndexList,
                    IncidentElem.elementTypeDescription().getPropertyList().length+propertyList.length-overwrittenPropertyIndexList.length);      



// A raw List makes toArray return Object[], which requires the cast; the array is presized to the
// expected count, so a list of that size fills it in place.
PropertyDescription[] newPropertyList = (PropertyDescription[]) 
         newPropertys.toArray(
      new PropertyDescription[IncidentElem.elementTypeDescription().getPropertyList().length+ propertyList.length-overwrittenPropertyIndexList.length]);  
      
      
      
      	  
      	  
      	  
      	  

    
    
    
        
        
   // The parent's references are copied first and the local ones after them; with no local
   // references the result equals the parent's list.
   ReferenceDescription tmpReferences[] = 
     IncidentElem.elementTypeDescription().getReferenceList();
   ReferenceDescription[] newReferenceList = 
     new ReferenceDescription[tmpReferences.length+
                              referenceList.length];
   System.arraycopy(tmpReferences,0,
                    newReferenceList,0,tmpReferences.length);
   System.arraycopy(referenceList,0,
                    newReferenceList,tmpReferences.length, referenceList.length);                  
                    
                    
                    
           
     
   // Child groups follow the same concatenation, parent entries first.
   ChildGroupDescription tmpChildGroups[] = 
     IncidentElem.elementTypeDescription().getChildGroupList();
   ChildGroupDescription[] newChildGroupList = 
     new ChildGroupDescription[tmpChildGroups.length+
                               childGroupList.length];
   System.arraycopy(tmpChildGroups,0,
                    newChildGroupList,0,tmpChildGroups.length);
   System.arraycopy(childGroupList,0,
                    newChildGroupList,tmpChildGroups.length,childGroupList.length);                        
                    
                    
                    
                    
                    
                    
                    
                    
                    
                    
                    
                    
    
        

      
/* create ElementTypeDescription */
                    

     
	  
	  elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
     newPropertyList,
     newReferenceList,
     newChildGroupList,
     commandInfos,
     Discipline.FIRE,
     ElementCategory.UNDEFINED,
     "IncidentFaultPartiallyArmedElem",
     true,
     8);

    
          
  }

  /**
   * Initializes internal member arrays
   */
  private void initArrays() {
     
     /* create array for the primitive ESF Booleans */
     featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

     
     // New arrays are created each time, discarding whatever the fields held before.
     featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
     
     // Invoked only after both local arrays have been allocated.
     initDerivedPropertiesArrays();
     
  }
  
  
  /**
   * Gets the Element Type description
   */
  public ElementTypeDescription getElementTypeDescription() {
	    // Returns the shared static instance itself, not a copy.
	    return elementTypeDescription;
	  }
//--------------------------------------------------------------------------

  /**
   * Static method to access element type description
   * 
   * @return element type description
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Same lazy build as the constructor, so the description can be fetched before any instance is
    // created.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
//--------------------------------------------------------------------------

  /**
   * Gets the shareable info of object. Elements of this type are always shareable.
   */
  public boolean isShareable() {
    return true;
  }
//--------------------------------------------------------------------------
 
  
  
  /** Commands **/
  public interface Commands 
  	extends 
  	IncidentElem.Commands
    { 
    
    	
    }
  
  /**
   * This Method loads a Class by name.
   * 
   * 
   * @param className
   * @return The loaded Class
   * @see java.lang.Class
   */
  
  static Class loadClass(String className) {
    try {
      // Class.forName uses this class's loader and initializes the class; a ClassNotFoundException
      // is rethrown as the unchecked NoClassDefFoundError.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      //Throw an Error instance if the class is not found.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
