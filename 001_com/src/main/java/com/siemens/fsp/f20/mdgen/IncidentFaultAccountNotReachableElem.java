/*
 * Defines one incident element type, a subclass of IncidentElem whose element type description is
 * built once and kept in a static field that all instances share. The description starts from
 * IncidentElem's own description. Its property list is merged with two local property
 * descriptions: eventCategory, defaulting to EventCategory.FAULT_OTHER, and eventText, defaulting
 * to "incidents.FaultAccountNotReachable". References and child groups are carried over from the
 * parent unchanged. Each public constructor first runs the protected one, which builds the
 * description if it is still null, then allocates this instance's feature arrays, and finally
 * fills them from a Map or from DecodeData, or leaves them unset.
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

public class IncidentFaultAccountNotReachableElem extends IncidentElem {
    /**
     * Length of the boolean property array that initArrays allocates for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Length of the object property array that initArrays allocates for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    
    /**
     * Stays null until the first constructor call or elementTypeDescription() call builds it;
     * after that, every instance and the static accessor return this same object.
     */
    private static ElementTypeDescription elementTypeDescription               = null;
    
    /**
     * the base constructor
     * @param dsElementInitializerObject the object with all informations needed by the base class
     */
    protected IncidentFaultAccountNotReachableElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Every public constructor delegates here, so each of them sees a non-null description
        // before initArrays or any field setting runs.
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
    public IncidentFaultAccountNotReachableElem(Map propertiesAndReferences) throws QuickletException  {
        // The arrays are allocated before setFields, so the feature arrays exist by the time the
        // map's values are set.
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
	public IncidentFaultAccountNotReachableElem(DecodeData buffer) throws QuickletException  {
        // As in the map constructor, the feature arrays are allocated before decode fills them
        // from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }
	
    /**
     *  Creates an instance and intializes arrays for properties
     *  and references
     */
    public IncidentFaultAccountNotReachableElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds on the parent's description, so IncidentElem.elementTypeDescription() must be
     * available first; the result is stored in the static field, not returned.
     */
    private static void createElementTypeDescription() {
        // Settings for Base Element Types
        final int[] overwrittenPropertyIndexList = { 
            0,
            1,
        };
        // Settings for Element Type
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // The type adds no references or child groups of its own, so the merged arrays below hold
        // exactly the parent's entries.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];        

        try {
            // The Class is looked up once through classForName and cached in eventCategoryClass. A
            // missing class raises NoClassDefFoundError, which is an Error and so passes the
            // RuntimeException handler below unlogged.
            propertyList[0] =
            	AbstractDsElement.elementServices.createPropertyDescription
                ("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                    false, false, 1, 1, false, 
                    2, 
                    6, 
                    (eventCategoryClass == null ?
                            (eventCategoryClass = classForName( "com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), 
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(), /* objectCodec */
                    EventCategory.FAULT_OTHER /*Default Value*/);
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
                    "incidents.FaultAccountNotReachable" /*Default Value*/);
        } catch (RuntimeException e) {
        	// A RuntimeException from either description is logged under this class name with
        	// "static()" as the method. It is then rethrown as a new exception carrying only the
        	// message, so the static field stays null.
        	final String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        			new String[] { "IncidentFaultAccountNotReachableElem" }, e);
            log.logp(Level.ERROR, "IncidentFaultAccountNotReachableElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Passed as an empty list; unlike properties, references and child groups, no parent
        // command infos are merged here.
        CommandInfo[] commandInfos = new CommandInfo[0];
        // Create the Description using the copyFeatureList
        // to build the complete list of properties
        final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    	// The expected size is the parent count plus 2 local properties minus the 2 indexes marked
    	// overwritten (0 and 1), which equals the parent count: 5 parent properties give 5 + 2 - 2
    	// = 5.
    	List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
    			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    	// The cast is needed because toArray on the raw List is typed Object[]; when the list has
    	// exactly that size, its elements land in the array given here.
    	final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    	//the references
    	final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    	// Parent references come first and local ones after; with referenceList empty, the second
    	// copy moves nothing.
    	final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length]; 
    	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    	//and the childgroups
    	final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    	// Child groups use the same parent-first concatenation, again leaving only the parent's
    	// entries.
    	final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length]; 
    	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
    	// The field is assigned only after every step above succeeded, combining the merged lists
    	// with the fire discipline, an undefined category and this class's name.
    	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
        (
            newPropertyList,
            newReferenceList,
            newChildGroupList,            
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentFaultAccountNotReachableElem",
            (true), 
            8 
        );
    }
    private void initArrays() {
        // Each instance gets new arrays sized by the class constants, replacing whatever
        // featureArray held; the base class then sets up its derived property arrays.
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the shared static description, which is non-null once any constructor has finished.
     */
    public ElementTypeDescription getElementTypeDescription() {
    	return elementTypeDescription;  	
    }
    /**
     * Builds the description on demand, so callers can read it without creating an instance.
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
	 * Class objects are cached on first use by the ternaries in createElementTypeDescription and
	 * are null until then.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message, so the lookup can sit inside an expression.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
