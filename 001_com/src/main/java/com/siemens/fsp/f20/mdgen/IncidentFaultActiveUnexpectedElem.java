/*
 * Defines one incident element type extending IncidentElem, with a single element type description
 * built lazily and kept in a static field that all instances share. That description is derived
 * from IncidentElem's description. Its property list is merged with an eventCategory property,
 * defaulting to EventCategory.FAULT_HVAC_ACTIVE_UNEXPECTED, and an eventText property, defaulting
 * to "incidents.FaultActiveUnexpected". References and child groups pass through from the parent
 * unchanged. Each public constructor runs the protected one, which creates the description if it
 * is missing, then allocates the instance's feature arrays, and finally fills them from a Map or
 * DecodeData, or leaves them unset.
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

public class IncidentFaultActiveUnexpectedElem extends IncidentElem {
    /**
     * Length of the boolean property array created by initArrays for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Length of the object property array created by initArrays for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    
    /**
     * Built on the first constructor call or elementTypeDescription() call and shared afterwards;
     * null before then.
     */
    private static ElementTypeDescription elementTypeDescription               = null;
    
    /**
     * the base constructor
     * @param dsElementInitializerObject the object with all informations needed by the base class
     */
    protected IncidentFaultActiveUnexpectedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Because all public constructors route through here, the description is in place before
        // any arrays are allocated or fields are set.
        if (elementTypeDescription == null) {
          createElementTypeDescription();
        }
    }
    
    /**
     *  Creates an instance and
     *  sets the properties/references values using the given Map.
     *  The Map contains, using the Property Resource key/names,
     *  the values for properties as objects of the types for the
     *  properties, and values for references as instances of
     *  DsElements, DsElementLists, or DsElementSets.
     *  @param propertiesAndReferences Map with the properties and references
     *  @throws QuickletException if setting the fields fails
     */
    public IncidentFaultActiveUnexpectedElem(Map propertiesAndReferences) throws QuickletException  {
        // Allocating the arrays before setFields ensures the feature arrays exist when values from
        // the map are set.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     *  Creates an instance and
     *  calls the <code>decode(DecodeData)</code> methode.
     *  @param buffer DecodeData with the properties and references
     *  @throws QuickletException if decoding fails
     */
	public IncidentFaultActiveUnexpectedElem(DecodeData buffer) throws QuickletException  {
        // The feature arrays must be allocated before decode reads values from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }
	
    /**
     *  Creates an instance and intializes arrays for properties
     *  and references
     */
    public IncidentFaultActiveUnexpectedElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Requires IncidentElem's description as its base; the outcome is written to the static field
     * instead of being returned.
     */
    private static void createElementTypeDescription() {
        // Settings for Base Element Types
        final int[] overwrittenPropertyIndexList = { 
            0,
            1,
        };
        // Settings for Element Type
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // The type adds nothing to references or child groups, so the merged arrays are copies of
        // the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];        

        try {
            // The Class lookup happens once and is cached in eventCategoryClass. A
            // NoClassDefFoundError from classForName is an Error and therefore escapes the
            // RuntimeException handler below.
            propertyList[0] =
            	AbstractDsElement.elementServices.createPropertyDescription
                ("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                    false, false, 1, 1, false, 
                    2, 
                    6, 
                    (eventCategoryClass == null ?
                            (eventCategoryClass = classForName( "com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), 
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(), /* objectCodec */
                    EventCategory.FAULT_HVAC_ACTIVE_UNEXPECTED /*Default Value*/);
            // Uses the same caching pattern with stringClass; the default value is this incident's
            // text key.
            propertyList[1] =
            	AbstractDsElement.elementServices.createPropertyDescription
                ("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
                    false, true, 1, 1, false, 
                    3, 
                    7, 
                    (stringClass == null ?
                            (stringClass = classForName( "java.lang.String")) : stringClass), 
                    AbstractDsElement.elementServices.getFeatureCodecString(), /* objectCodec */
                    "incidents.FaultActiveUnexpected" /*Default Value*/);
        } catch (RuntimeException e) {
        	// The failure is logged under this class name with "static()" as the method and
        	// rethrown as a new RuntimeException holding only the message, leaving the static
        	// field null.
        	final String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        			new String[] { "IncidentFaultActiveUnexpectedElem" }, e);
            log.logp(Level.ERROR, "IncidentFaultActiveUnexpectedElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // An empty command list is passed; parent command infos are not merged here.
        CommandInfo[] commandInfos = new CommandInfo[0];
        // Create the Description using the copyFeatureList
        // to build the complete list of properties
        final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    	// The size is the parent count + 2 - 2, because both local properties are listed as
    	// overwriting indexes 0 and 1; 6 parent properties give 6 entries.
    	List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
    			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    	// The raw List's toArray is typed Object[], so a cast is needed; a list of exactly this
    	// size is stored in the supplied array.
    	final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    	//the references
    	final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    	// The result is parent references followed by local ones; with referenceList empty, it
    	// equals the parent list.
    	final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length]; 
    	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    	//and the childgroups
    	final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    	// Child groups are concatenated parent-first in the same way, leaving only the parent's
    	// entries.
    	final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length]; 
    	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
    	// Assigned only once every earlier step has succeeded, combining the merged lists with the
    	// fire discipline, an undefined category and this class name.
    	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
        (
            newPropertyList,
            newReferenceList,
            newChildGroupList,            
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentFaultActiveUnexpectedElem",
            (true), 
            8 
        );
    }
    private void initArrays() {
        // Each instance gets fresh arrays sized by the constants, replacing those in featureArray;
        // the derived property arrays are initialized afterwards.
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the shared description, which is non-null once any constructor has returned.
     */
    public ElementTypeDescription getElementTypeDescription() {
    	return elementTypeDescription;  	
    }
    /**
     * Creates the description on first demand, so it can be read without an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
    	if (elementTypeDescription == null) {
    		createElementTypeDescription(); 
    	}
        return elementTypeDescription;
    }
    public boolean isShareable() {return true;}

  /*
   * interface Commands
   */
  public static interface Commands extends IncidentElem.Commands {
  }
	/**
	 * Cached Class objects, filled on first use by createElementTypeDescription and null before
	 * that.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Rethrows a checked ClassNotFoundException as an unchecked NoClassDefFoundError with the same
	 * message, so the call can appear inside an expression.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
