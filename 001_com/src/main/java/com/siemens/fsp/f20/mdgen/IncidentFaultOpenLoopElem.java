/*
 * Describes a kind of fire incident element by taking the parent incident element's type
 * description and replacing its first two properties. The replacements are an event category that
 * defaults to FAULT_OTHER and an event text that defaults to the key
 * "incidents.FaultOtherOpenLoop". All instances share one static description, created lazily by
 * the protected constructor or by the static accessor. Each public constructor goes through the
 * protected one so the description exists, then allocates the instance's feature arrays, and then
 * fills them from a map or a decode buffer, or leaves the defaults in place.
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

public class IncidentFaultOpenLoopElem extends IncidentElem {
    /**
     * These give the number of slots in the boolean and object feature arrays built by initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by every instance. It remains null until createElementTypeDescription succeeds once,
     * and it is not reset anywhere in this class.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected IncidentFaultOpenLoopElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);    
        // Only the first instance triggers the build; every later one finds the field already set.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
        
    public IncidentFaultOpenLoopElem(Map propertiesAndReferences) throws QuickletException {
        // Going through the protected constructor guarantees the description before the arrays are
        // sized and the map's entries are set.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFaultOpenLoopElem(DecodeData buffer) throws QuickletException {
        // As with the map constructor: first the description, then the arrays, then the buffer
        // decoded into them.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

        
    /**
     * Creates an element with default values.
     * @throws QuickletException if an element cannot be created
     */
    public IncidentFaultOpenLoopElem() throws QuickletException {
        // No setFields or decode step follows, so the element keeps what the array setup provides.
        this(dsElementInitializerObject);
        initArrays();
    }
  
    /**
     * These are lazily filled caches of the Class objects used by the property descriptions, each
     * resolved once via classForName.
     */
    @SuppressWarnings("hiding")
	static Class eventCategoryClass;
    @SuppressWarnings("hiding")
	static Class stringClass;

	/**
	 * Combines this type's two property descriptions with copies of the parent's lists and assigns
	 * the combined description to the static field.
	 */
	private static void createElementTypeDescription() {
        // inherited properties replaced by the entries of propertyList
        final int[] overwrittenPropertyIndexList = new int[] {
        	0,
        	1,
        	};
                    	
        // The two slots pair with the two overwritten indexes above, so the arrays must change
        // together.
        final PropertyDescription[] propertyList = new PropertyDescription[2]; 
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
            
        // Creates the event category (tag 6, default EventCategory.FAULT_OTHER) and the text id
        // (tag 7, default the fixed text key). The merge steps after this block are outside the
        // handler.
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
				"incidents.FaultOtherOpenLoop" 
				);
            
                
        } catch(RuntimeException e) {
            // Builds the message from the class name and the caught exception. The rethrown
            // RuntimeException holds only that message and no cause.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                    new String[]{"IncidentFaultOpenLoopElem"}, e);
            
            log.logp(Level.ERROR, "IncidentFaultOpenLoopElem", "static()", msg.toString());
            
            throw new RuntimeException(msg);
        }

        // This type contributes no commands, and the parent's commands are not combined in here.
        final CommandInfo[] commandInfos = new CommandInfo[0];
        
	    // combine with features from super class
	    final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
	    // The length is parent count + 2 own − 2 replaced. A parent list of 4 therefore gives 4,
	    // since the replacements fill existing positions.
	    final List newPropertys = copyFeatureList(fatherProperties, propertyList, 
                overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - 
                overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = 
            (PropertyDescription[])newPropertys.toArray(
                        new PropertyDescription[fatherProperties.length + propertyList.length - 
                                                overwrittenPropertyIndexList.length]);
        
	    // The parent's references keep their positions at the front; none of this type's own
	    // follow, so the result copies the parent's list.
	    final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
	    final ReferenceDescription[] newReferenceList = 
            new ReferenceDescription[fatherReferences.length + referenceList.length];
	    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	    // Child groups are concatenated the same way, and with none of its own the array matches
	    // the parent's.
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
			"IncidentFaultOpenLoopElem", 
			true, 
			8);
                    }

    private void initArrays() {
        // Allocates fresh arrays of 2 booleans and 4 objects for this instance, then delegates to
        // the parent's derived-property array setup.
        featureArray.booleanProperties = 
            new boolean[IncidentFaultOpenLoopElem.BOOLEAN_PROPERTIES_COUNT
                    ];
        featureArray.objectProperties = 
            new Object[IncidentFaultOpenLoopElem.OBJECT_PROPERTIES_COUNT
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
        // Returns the static description shared by all instances. It is set once any constructor
        // has finished, because each one runs the protected constructor.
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
        // Makes the description readable without an instance by building it on the first call.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public boolean isShareable() {
        // Always reports this element as shareable.
        return true;
    }
    
    /**
     * Converts a missing class into NoClassDefFoundError, which is an Error, so the
     * RuntimeException handler neither catches nor logs it.
     */
    static Class classForName(String className) {
       	try {
       		return Class.forName(className);
       	} catch (java.lang.ClassNotFoundException e) {
       		throw new NoClassDefFoundError(e.getMessage());
       	}
    }
    
    /**
     * Declares no commands beyond the parent's.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
