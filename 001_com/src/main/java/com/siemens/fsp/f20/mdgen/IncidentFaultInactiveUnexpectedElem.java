/*
 * Defines an incident element type based on IncidentElem whose eventCategory property holds
 * EventCategory.FAULT_HVAC_INACTIVE_UNEXPECTED and whose eventText property holds the text id
 * "incidents.FaultInactiveUnexpected". All instances share one static type description. It is
 * built lazily, by the protected constructor or by elementTypeDescription(), by merging these two
 * property descriptions with IncidentElem's property, reference and child-group lists. Each public
 * constructor first runs the protected one, then allocates the per-instance feature arrays. It
 * then fills fields from a name map, decodes them from a buffer, or does neither.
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




public class IncidentFaultInactiveUnexpectedElem extends IncidentElem  {
	/**
	 * Fixed lengths of the per-instance arrays that initArrays allocates.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by all instances and assigned only after the whole build succeeds, so a failed build
     * leaves it null.
     */
    private static ElementTypeDescription elementTypeDescription =  null;
   
  
    
    /** Base constructor; creates the element type description on first use.
	*/
	 protected IncidentFaultInactiveUnexpectedElem(
    	DsElementInitializerObject dsElementInitializerObject) {
    	super(dsElementInitializerObject);
    
    	
    	
    	
        // Skips the build when an earlier constructor or a call to elementTypeDescription()
        // already set the field.
        if (IncidentFaultInactiveUnexpectedElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    
        
     }
     
     /**
     * Constructor.
     * The properties and references are given by their names.
     *
     * @param propertiesAndReferences properties and references by name
     * @throws QuickletException if the fields cannot be set
     */
    
    public IncidentFaultInactiveUnexpectedElem(Map propertiesAndReferences) throws QuickletException {
        // Chaining first ensures the type description exists. initArrays must come before
        // setFields, since calling it later would replace featureArray's arrays with fresh ones.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor used for deserialization.
     *
     * @param buffer decode buffer
     * @throws QuickletException on decode error
     */
    public IncidentFaultInactiveUnexpectedElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: the arrays are allocated before decode runs.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor.
     *
     * @throws QuickletException on init error
     */
    public IncidentFaultInactiveUnexpectedElem() throws QuickletException {
    	this(dsElementInitializerObject);
        initArrays();
    }
	/**
	* Builds the property descriptions and the element type description,
	* merged with those of IncidentElem.
	*/
    private static void  createElementTypeDescription() {

    	// Merged size is parent count plus new count minus overwritten count; for example, a
    	// parent with 5 properties gives 5 + 2 - 2 = 5 entries.
    	final int[] overwrittenPropertyIndexList = {0, 1 };
        final PropertyDescription[] propertyList = new PropertyDescription[2];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    	
    	try {
		    	
    		// The Class is loaded on the first build and cached in eventCategoryClass. A load
    		// failure surfaces as NoClassDefFoundError, an Error that this RuntimeException catch
    		// does not intercept.
    		propertyList[0] = elementServices.createPropertyDescription( "eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, (eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass), elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_HVAC_INACTIVE_UNEXPECTED);
    
    		propertyList[1] = elementServices.createPropertyDescription( "eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass), elementServices.getFeatureCodecString(), "incidents.FaultInactiveUnexpected");
    
    	} catch(RuntimeException r) {
    		
    		// Logged at ERROR and rethrown with the formatted message; the shared field stays
    		// null, so the next constructor or elementTypeDescription() call retries the build.
    		final String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultInactiveUnexpectedElem"}, r );
    		
        	log.logp(Level.ERROR, "IncidentFaultInactiveUnexpectedElem", "static()", msg.toString());
        	throw new RuntimeException(msg);
        	
    	}
    	
        final CommandInfo[] commandInfos = new CommandInfo[0];

		// IncidentElem.elementTypeDescription() builds the parent description first if it does not
		// exist yet.
		final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		final List newPropertys =
				copyFeatureList(
					fatherProperties,
					propertyList,
					overwrittenPropertyIndexList,
					fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );

		 final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		

		// No references are added, so the merged array copies the parent's: 3 parent references
		// give 3 + 0 = 3 entries.
		final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList =
			 new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	
		// Child groups merge the same way and, with none added, equal the parent's list in the
		// same order.
		final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList =
			 new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

	    // Assigned last, so the shared field becomes non-null only once all three merged lists are
	    // complete.
	    elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList, newReferenceList, newChildGroupList, commandInfos,
		    Discipline.FIRE, ElementCategory.UNDEFINED,
		    "IncidentFaultInactiveUnexpectedElem",
		    true,
		    8);

    }
    
  /** Allocates the feature arrays.
   */
	private void initArrays() {
    	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		initDerivedPropertiesArrays();
    }

  /** @return the element type description.
       */
      public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field without building it; it is non-null once any constructor has
        // returned, since the protected constructor builds it first.
        return elementTypeDescription;
    }
  /** Returns the element type description, creating it on first use.
       */
	public static ElementTypeDescription elementTypeDescription() {
		if ( elementTypeDescription == null) {
            createElementTypeDescription();
        }
	   return elementTypeDescription;
	}
     
  /**
      *  @return whether the element is shareable or not.
      */
    public boolean isShareable() {
        return true;
    }
 	
    /** Loads a class by name; a missing class fails with NoClassDefFoundError. */
    static Class loadClass( String className ) {
    	try {
        	return Class.forName( className );
        } catch ( java.lang.ClassNotFoundException e ) {
            throw new java.lang.NoClassDefFoundError( e.getMessage() );
        }		
    }
    
    /**
     * Class caches filled lazily by the conditional expressions in createElementTypeDescription.
     */
    private static Class eventCategoryClass;
    	private static Class stringClass;
	

	/**
	 * Adds nothing to IncidentElem.Commands.
	 */
	public static interface Commands extends IncidentElem.Commands {
	}
}
