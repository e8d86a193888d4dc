/*
 * Describes a kind of fire incident element whose type description is built from the parent
 * incident element's description. It replaces the parent's first two properties with an event
 * category that defaults to FAULT_OTHER and an event text that defaults to the key
 * "incidents.FaultOtherOpenCircuitPTT". The description lives in one static field that every
 * instance shares. It is built lazily, either by the protected constructor or by the static
 * accessor. Each public constructor first chains to the protected one so that the description
 * exists, then allocates the per-instance feature arrays, and then fills them from a map or a
 * decode buffer, or leaves them at their defaults.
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

public class IncidentFaultOpenCircuitPTTElem extends IncidentElem {
    /**
     * These set the sizes of the boolean and object feature arrays that initArrays allocates for
     * each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * All instances share this field. It stays null until createElementTypeDescription first
     * completes, and nothing in this class resets it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected IncidentFaultOpenCircuitPTTElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);    
        // Only the first construction pays for building the description; later constructions reuse
        // it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
        
    public IncidentFaultOpenCircuitPTTElem(Map propertiesAndReferences) throws QuickletException {
        // Chaining here makes sure the static description exists before the arrays are sized and
        // before the map's entries are applied through setFields.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFaultOpenCircuitPTTElem(DecodeData buffer) throws QuickletException {
        // The order is the same as in the map constructor: description, then arrays, then the
        // buffer's contents decoded into them.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

        
    /**
     * Creates an element with default values.
     * @throws QuickletException if an element cannot be created
     */
    public IncidentFaultOpenCircuitPTTElem() throws QuickletException {
        // With no setFields or decode step, the element keeps the values the array setup leaves in
        // place.
        this(dsElementInitializerObject);
        initArrays();
    }
  
    /**
     * These cache the Class objects handed to the property descriptions; each is looked up once
     * through classForName on first use and then reused.
     */
    @SuppressWarnings("hiding")
	static Class eventCategoryClass;
    @SuppressWarnings("hiding")
	static Class stringClass;

	/**
	 * Builds this type's description by merging its own two property descriptions into copies of
	 * the parent's lists, then stores the result in the static field.
	 */
	private static void createElementTypeDescription() {
        // inherited properties replaced by the entries of propertyList
        final int[] overwrittenPropertyIndexList = new int[] {
        	0,
        	1,
        	};
                    	
        // There are exactly two entries, one for each overwritten index above, so the two arrays
        // must grow or shrink together.
        final PropertyDescription[] propertyList = new PropertyDescription[2]; 
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
            
        // Inside this handler are the event category (tag 6, default EventCategory.FAULT_OTHER)
        // and the text id (tag 7, default the fixed text key). Only their creation is guarded; the
        // merge below is not.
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
				"incidents.FaultOtherOpenCircuitPTT" 
				);
            
                
        } catch(RuntimeException e) {
            // The error text is built from the class name and the caught exception. The rethrown
            // RuntimeException carries that text but not the original exception as its cause.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                    new String[]{"IncidentFaultOpenCircuitPTTElem"}, e);
            
            log.logp(Level.ERROR, "IncidentFaultOpenCircuitPTTElem", "static()", msg.toString());
            
            throw new RuntimeException(msg);
        }

        // This type declares no commands, and none are taken from the parent description at this
        // point.
        final CommandInfo[] commandInfos = new CommandInfo[0];
        
	    // combine with features from super class
	    final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
	    // The merged size is the parent count plus 2 own entries minus 2 replaced ones. A parent
	    // list of 5 entries therefore yields 5, because replacing keeps the length unchanged.
	    final List newPropertys = copyFeatureList(fatherProperties, propertyList, 
                overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - 
                overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = 
            (PropertyDescription[])newPropertys.toArray(
                        new PropertyDescription[fatherProperties.length + propertyList.length - 
                                                overwrittenPropertyIndexList.length]);
        
	    // Parent references come first, followed by the type's own, of which there are none. The
	    // result is a same-order copy of the parent's list.
	    final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
	    final ReferenceDescription[] newReferenceList = 
            new ReferenceDescription[fatherReferences.length + referenceList.length];
	    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	    // Child groups are concatenated the same way; with no groups of its own, the new array
	    // mirrors the parent's.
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
			"IncidentFaultOpenCircuitPTTElem", 
			true, 
			8);
                    }

    private void initArrays() {
        // Allocates new arrays of 2 booleans and 4 objects for this instance, then lets the parent
        // set up its derived-property arrays.
        featureArray.booleanProperties = 
            new boolean[IncidentFaultOpenCircuitPTTElem.BOOLEAN_PROPERTIES_COUNT
                    ];
        featureArray.objectProperties = 
            new Object[IncidentFaultOpenCircuitPTTElem.OBJECT_PROPERTIES_COUNT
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
        // Returns the shared static description. It is non-null once any constructor has run,
        // because each constructor passes through the protected one.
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
        // Lets callers obtain the description without creating an instance; the first call builds
        // it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public boolean isShareable() {
        // Reports every instance as shareable, unconditionally.
        return true;
    }
    
    /**
     * A missing class surfaces as NoClassDefFoundError, an Error rather than a RuntimeException,
     * so the handler in createElementTypeDescription does not catch or log it.
     */
    static Class classForName(String className) {
       	try {
       		return Class.forName(className);
       	} catch (java.lang.ClassNotFoundException e) {
       		throw new NoClassDefFoundError(e.getMessage());
       	}
    }
    
    /**
     * Adds nothing to the parent's command interface.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
