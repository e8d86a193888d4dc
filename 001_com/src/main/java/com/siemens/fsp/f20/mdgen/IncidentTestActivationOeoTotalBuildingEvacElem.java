/*
 * Defines an incident element type built on IncidentElem that contributes two property
 * descriptions, passing parent indexes 0 and 1 as the overwritten positions. Its metadata is held
 * in one static ElementTypeDescription. createElementTypeDescription creates it lazily the first
 * time the protected constructor or the static elementTypeDescription() sees it null, and all
 * instances share it from then on. Every public constructor chains to the protected one so the
 * metadata exists first. It then allocates per-instance feature arrays, and only then applies a
 * property map, decodes a buffer, or finishes.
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
 * Automatically generated class.
 */
public class IncidentTestActivationOeoTotalBuildingEvacElem extends IncidentElem {
  // begin fs
  static Class eventCategoryClass, stringClass ; 
  /**
   * Lazily built metadata shared by every instance. It remains null until
   * createElementTypeDescription completes its final assignment, so an exception during the build
   * leaves it null and the next call retries.
   */
  private static ElementTypeDescription elementTypeDescription = null; 
  /**
   * Used by initArrays as the length of featureArray.booleanProperties: 2 flags per instance.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * Used by initArrays as the length of featureArray.objectProperties: 4 object slots per
   * instance.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  // end fs
  
  /**
  * generated
  */  
  protected IncidentTestActivationOeoTotalBuildingEvacElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass is initialized before the one-time metadata build. Every instance that
    // completes construction therefore has a non-null getElementTypeDescription.
    super(dsElementInitializerObject);
    // begin fs
    if (elementTypeDescription == null) createElementTypeDescription();
    // end fs
  } // IncidentTestActivationOeoTotalBuildingEvacElem


    // begin fs  
    /**
     * generated
     */
    public IncidentTestActivationOeoTotalBuildingEvacElem(Map propertiesAndReferences) throws QuickletException {
        // Passing the static dsElementInitializerObject to the protected constructor guarantees
        // the metadata is built before arrays are allocated.
        this(dsElementInitializerObject);
        // setFields runs only after this call, so it always works against this type's 2-flag and
        // 4-slot arrays.
        initArrays();
        setFields(propertiesAndReferences);
    } // IncidentTestActivationOeoTotalBuildingEvacElem

    /**
     * generated
     */
    public IncidentTestActivationOeoTotalBuildingEvacElem(DecodeData buffer) throws QuickletException {
        // Same chaining as the map constructor: the metadata is present before decoding.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding follows initArrays, so the buffer fills arrays sized for this type.
        decode(buffer);
    } // IncidentTestActivationOeoTotalBuildingEvacElem

    /**
     * generated
     */
    public IncidentTestActivationOeoTotalBuildingEvacElem() throws QuickletException {
        this(dsElementInitializerObject);
        // The no-argument form returns after allocation. Flags start false and object slots start
        // null, as new Java arrays do, unless initDerivedPropertiesArrays sets them otherwise.
        initArrays();
    }
    
    /**
     * generated
     */
    private static void createElementTypeDescription() {
    	// begin ffe	
        
		// nur bei neuen festen Eigenschaften: (REOPOSITION)
        int[] overwrittenPropertyIndexList = new int[]{
        0, 
        1
        };
        // end ffe
    	
    	// Init common properties
        // (currently there are no referring Properties like percent, filternumber,..))
        // begin ffe	
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // The reference list and the child-group list below are empty, so the merged versions
        // below copy IncidentElem's unchanged.
        ReferenceDescription[] referenceList = new ReferenceDescription[]{};
        // end ffe
    	//
        //    Init common childgroups ( currently not needed ) 
        //
        // begin ffe
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{};
        // end ffe

        try {
        	// Describes eventCategory with this type's fixed default
        	// EventCategory.TEST_ACTIVATION_OEO_TOTALBUILDINGEVAC. The class argument is loaded
        	// via loadClass only when eventCategoryClass is still null, and cached after that.
        	propertyList[0] = elementServices.createPropertyDescription("eventCategory", 
        		ElementPropertyType.EVENTCATEGORY, 
        		FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
        		eventCategoryClass == null
        			? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"))
        			: eventCategoryClass,
        		elementServices.getFeatureCodecEventCategory(),
        		EventCategory.TEST_ACTIVATION_OEO_TOTALBUILDINGEVAC);
        	// Describes eventText, whose default is a text key string rather than display text.
        	// The String class is cached in stringClass the same way.
        	propertyList[1] = elementServices.createPropertyDescription("eventText", 
        		ElementPropertyType.TEXTID,
        		FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
        		stringClass == null
        			? (stringClass = loadClass("java.lang.String"))
        			: stringClass,
        		elementServices.getFeatureCodecString(),
        		"incidents.TestActivationOeoTotalBuildingEvac");
        } catch (RuntimeException e) {
        	// A RuntimeException from either description is converted into a formatted message
        	// naming this class, with the caught exception passed to getErrorMessage.
        	String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        		new String[]{"IncidentTestActivationOeoTotalBuildingEvacElem"}, e);
        	// Logged at ERROR with "static()" as the method label.
        	log.logp(Level.ERROR, "IncidentTestActivationOeoTotalBuildingEvacElem", "static()", msg);
        	// The rethrown exception holds only the message. The static field is still null, so
        	// the build is retried on the next call. loadClass failures arrive as
        	// NoClassDefFoundError, an Error that this handler does not catch.
        	throw new RuntimeException(msg);
        }
        
        // commands
        // begin ffe
        CommandInfo[] commandInfos = new CommandInfo[]{
        	// nothing here
        };
        // end ffe        
        
        
  	//
  	//    Init now rows from father element
  	//
    		//
    		// Elementproperties
    		//
    		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    		// The merged size is parent count + 2 own − 2 overwritten, the same as the parent's.
    		// For example, 8 parent properties give 8.
    		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length 
                                                                                               + propertyList.length 
                                                                                               - overwrittenPropertyIndexList.length); 
    		// The target array is pre-sized to the same count, so toArray yields a typed
    		// PropertyDescription array that the cast accepts.
    		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length 
                                                                                                + propertyList.length 
                                                                                                - overwrittenPropertyIndexList.length]);
    		//
    		// Elementreferences
    		//
    		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    		// Length equals the parent's reference count, since the own list adds 0.
    		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length 
                                                                      + referenceList.length];
    		// Parent references are placed first; the empty own list appends none.
    		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    		//
    		// Childgroups
    		//
    		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length 
                                                                          + childGroupList.length];
    		// Child groups keep the same order: parent entries first, then the empty own list.
    		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    		// final step: elementTypeDescription
    		elementTypeDescription = elementServices.createElementTypeDescription(
    				newPropertyList, 
    				newReferenceList,
					newChildGroupList,
				    commandInfos,   
				    Discipline.FIRE,
				    ElementCategory.UNDEFINED,
		    		"IncidentTestActivationOeoTotalBuildingEvacElem",
		    		true, 
		    		8);   
  } // createElementTypeDescription
  
  // begin ffe
  
  /**
   * init needed field arrays within instance instantiation
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Called once both base arrays are replaced, so derived arrays are prepared on this instance's
    // new arrays.
    initDerivedPropertiesArrays();
  }
    
  /**
   * get a single static element type description for this class 
   */ 
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the shared description, which is non-null for any constructed instance because the
    // protected constructor builds it.
    return elementTypeDescription;
  } // getElementTypeDescription
  
  /**
   * get a single static element type description for this class, 
   * must be of this name, otherwise metadata wont be found by mddb 
   */
  public static ElementTypeDescription elementTypeDescription() {
    // The null check allows metadata lookup without creating an instance. After one successful
    // build, every call returns the same object.
    if (elementTypeDescription == null) createElementTypeDescription(); 
    return elementTypeDescription;
  } // elementTypeDescription
  
  /**
   * shareable
   */
  public boolean isShareable() {
    // Always true; the result depends on no instance state.
    return true ; 
  } // isShareable
  
   
/**
 * get a class object 
 */
	static Class loadClass(String className) {
		try {
			// Class.forName resolves the name with this class's loader and initializes the class.
			return Class.forName(className);
		}
		catch (ClassNotFoundException notFound) {
			// The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with
			// the same message. The inline ternary calls in createElementTypeDescription therefore
			// need no try block.
			throw new NoClassDefFoundError(notFound.getMessage());
		}
	} // loadClass
  
  /**
   * Declares no commands, consistent with the empty commandInfos, so only IncidentElem's commands
   * apply.
   */
  public interface Commands extends IncidentElem.Commands {
  } // interface Commands  
  // end fs
} // class IncidentTestActivationOeoTotalBuildingEvacElem
