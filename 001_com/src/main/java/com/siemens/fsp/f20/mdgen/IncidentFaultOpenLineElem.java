/*
 * Describes a kind of fire incident element whose type description is derived from the parent
 * incident element's description. It overrides the parent's first two properties with an event
 * category that defaults to FAULT_OTHER and an event text that defaults to the key
 * "incidents.FaultOtherOpenLine". A single static description is built on demand, by the protected
 * constructor or by the static accessor, and is shared by all instances. Every public constructor
 * chains to the protected one so the description is ready, then allocates this instance's feature
 * arrays, and then fills them from a map or a decode buffer, or keeps the defaults.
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

public class IncidentFaultOpenLineElem extends IncidentElem {
    /**
     * These are the lengths of the per-instance boolean and object arrays created in initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * This field is shared across instances. It is null until createElementTypeDescription has
     * finished once, and this class never clears it again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected IncidentFaultOpenLineElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);    
        // The description is built only on the first construction; afterwards this check skips the
        // work.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
        
    public IncidentFaultOpenLineElem(Map propertiesAndReferences) throws QuickletException {
        // The protected constructor runs first so that the description exists before the arrays
        // are allocated and the map's values are applied.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFaultOpenLineElem(DecodeData buffer) throws QuickletException {
        // The order is description, then arrays, then decoding the buffer into those arrays.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

        
    /**
     * Creates an element with default values.
     * @throws QuickletException if an element cannot be created
     */
    public IncidentFaultOpenLineElem() throws QuickletException {
        // Without setFields or decode, the new element keeps whatever the array setup leaves.
        this(dsElementInitializerObject);
        initArrays();
    }
  
    /**
     * These hold lazily resolved Class objects for the property descriptions; classForName is
     * called only while a field is still null.
     */
    @SuppressWarnings("hiding")
	static Class eventCategoryClass;
    @SuppressWarnings("hiding")
	static Class stringClass;

	/**
	 * Merges the two property descriptions defined here into the parent's lists and stores the
	 * combined description in the static field.
	 */
	private static void createElementTypeDescription() {
        // inherited properties replaced by the entries of propertyList
        final int[] overwrittenPropertyIndexList = new int[] {
        	0,
        	1,
        	};
                    	
        // Holds one entry per overwritten index above, so both arrays must keep the same length.
        final PropertyDescription[] propertyList = new PropertyDescription[2]; 
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
            
        // Creates the event category (tag 6, default EventCategory.FAULT_OTHER) and the text id
        // (tag 7, default the fixed text key). Only these two calls are covered by the handler.
        try {
               	
        	// initialize property description list        
        	// eventCategory: config, tag 6
            propertyList[0] = elementServices.createPropertyDescription(
                "eventCategory",  
                ElementPropertyType.EVENTCATEGORY, 
                FeatureCategory.CONFIG,
				false, 
				false, 
				1, 
				1, 
				false,
				2,
				6,
				eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, 
				elementServices.getFeatureCodecEventCategory(),
				// defaultvalue or featureidref
				EventCategory.FAULT_OTHER 
				);
            
        	// initialize property description list        
        	// eventText: config, tag 7
            propertyList[1] = elementServices.createPropertyDescription(
                "eventText",  
                ElementPropertyType.TEXTID, 
                FeatureCategory.CONFIG,
				false, 
				true, 
				1, 
				1, 
				false,
				3,
				7,
				stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, 
				elementServices.getFeatureCodecString(),
				// defaultvalue or featureidref
				"incidents.FaultOtherOpenLine" 
				);
            
                
        } catch(RuntimeException e) {
            // The message combines the class name with the caught exception. The new
            // RuntimeException keeps only that message, not the exception as its cause.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                    new String[]{"IncidentFaultOpenLineElem"}, e);
            
            log.logp(Level.ERROR, "IncidentFaultOpenLineElem", "static()", msg.toString());
            
            throw new RuntimeException(msg);
        }

        // No commands are declared for this type, and the parent's commands are not merged here.
        final CommandInfo[] commandInfos = new CommandInfo[0];
        
	    // combine with features from super class
	    final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
	    // The target length is parent count + 2 − 2. A parent list of 7 entries gives 7, because
	    // the two own entries replace existing slots instead of being appended.
	    final List newPropertys = copyFeatureList(fatherProperties, propertyList, 
                overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - 
                overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = 
            (PropertyDescription[])newPropertys.toArray(
                        new PropertyDescription[fatherProperties.length + propertyList.length - 
                                                overwrittenPropertyIndexList.length]);
        
	    // Parent references come first, then the type's own; since it has none, the copy matches
	    // the parent's list in order.
	    final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
	    final ReferenceDescription[] newReferenceList = 
            new ReferenceDescription[fatherReferences.length + referenceList.length];
	    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	    // Child groups follow the same pattern, so with no own groups the result equals the
	    // parent's list.
	    final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
	    final ChildGroupDescription[] newChildGroupList = 
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	    
                    
       	// initialize elementtype description
        elementTypeDescription = elementServices.createElementTypeDescription(
		    newPropertyList,
			newReferenceList, 
			newChildGroupList, 
			commandInfos, 
			Discipline.FIRE,
			ElementCategory.UNDEFINED, 
			"IncidentFaultOpenLineElem", 
			true, 
			8);
                    }

    private void initArrays() {
        // Gives this instance new arrays of 2 booleans and 4 objects, then calls the parent's
        // setup for derived-property arrays.
        featureArray.booleanProperties = 
            new boolean[IncidentFaultOpenLineElem.BOOLEAN_PROPERTIES_COUNT
                    ];
        featureArray.objectProperties = 
            new Object[IncidentFaultOpenLineElem.OBJECT_PROPERTIES_COUNT
                    ];
        
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the instance of ElementTypeDescription belonging to this 
     * Element.
     * @return the instance of ElementTypeDescription belonging to this 
     *         Element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description. It is non-null after any constructor, since each
        // constructor passes through the protected one.
        return elementTypeDescription;
    }
    
    /**
     * Returns the instance of ElementTypeDescription belonging to this 
     * Element.
     * @return the instance of ElementTypeDescription belonging to this 
     *         Element
     * @see #getElementTypeDescription()
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description on first call so it can be read without constructing an element.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public boolean isShareable() {
        // Every instance is reported as shareable, with no condition.
        return true;
    }
    
    /**
     * A ClassNotFoundException becomes a NoClassDefFoundError. Because that is an Error, it passes
     * through the RuntimeException handler without being logged.
     */
    static Class classForName(String className) {
       	try {
       		return Class.forName(className);
       	} catch (java.lang.ClassNotFoundException e) {
       		throw new NoClassDefFoundError(e.getMessage());
       	}
    }
    
    /**
     * Declares no commands beyond those of the parent interface.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
