/*
 * Defines a concrete voice priority element that inherits all features from
 * ActiveVoicePriorityElem and adds none. On first need its static description is made from copies
 * of the parent's property, reference and child group lists, with the same command, discipline and
 * category but its own type name. Construction runs through the protected constructor, where the
 * parent's description and then this one are ensured. This class's own initArrays then allocates
 * the feature arrays before a map or buffer is applied. Apart from the names, the code matches
 * ActiveVoicePriorityEqualOrHigherElem line for line.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
ActiveVoicePriorityEqualsElem
**/
public class ActiveVoicePriorityEqualsElem extends ActiveVoicePriorityElem {

    /**
     * Count of the properties in the actual element. 
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * Same counts as the parent; they are used by this class's initArrays, because the parent's
     * private one is not reached through the protected constructor chain.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names of the element and all of its supertypes.
     */
    private static final String[] superElements = {
        "ActiveVoicePriorityEqualsElem",
        "ActiveVoicePriorityElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "VoicePriorityReferenceInterface"    
        };
    
    
    /** complete element description */
    private static ElementTypeDescription elementTypeDescription = null;
    

    /**
     * Protected constructor of element. 
     */
    protected ActiveVoicePriorityEqualsElem(DsElementInitializerObject dsElementInitializerObject) {
        // Both static descriptions must exist: the parent call covers the parent's, and the check
        // below covers this class's separate static field.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
     }


    /**
     * Map constructor: arrays first, then setFields fills them from the map.
     */
    public ActiveVoicePriorityEqualsElem(Map propertiesAndReferences)
        throws QuickletException {

        this(AbstractDsElement.dsElementInitializerObject);
    
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Buffer constructor: arrays first, then decode reads the buffer; a QuickletException is
     * passed on to the caller.
     */
    public
    ActiveVoicePriorityEqualsElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }
    


    /**
     * No-argument constructor: only the arrays are allocated.
     */
    public 
    ActiveVoicePriorityEqualsElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    /**
     * Creates element description of the actual element.
       The property, reference and child group descriptions of the super element are added
       in front of the own descriptions.
     */
    private static void createElementTypeDescription() {

        // No own features, so the merged description lists are copies of the parent's and every
        // parent index, including assignedVoicePriority's, is kept.
        PropertyDescription[] propertyList = new PropertyDescription[] {        
        };

        ReferenceDescription[] referenceList = new ReferenceDescription[] {

                                            };
    
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {

                                            };

        // Same single command as the parent.
        CommandInfo[] command_rqSetCustomerText = {   
                                                    CommandPoolImpl.rqSetCustomerText
                                              };

        
        /* add super property, reference and ChildGroup descriptions: */
        PropertyDescription[] fatherProperties = ActiveVoicePriorityElem.elementTypeDescription().getPropertyList();
        // Parent entries go in front; with empty own lists each new array is exactly as long as
        // the parent's.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        ReferenceDescription[] fatherReferences = ActiveVoicePriorityElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ActiveVoicePriorityElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // The call differs from the parent's only in the type name passed.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                               newPropertyList,
                               newReferenceList,
                               newChildGroupList,
                               command_rqSetCustomerText,
                               Discipline.FIRE,
                               ElementCategory.UNDEFINED,
                               "ActiveVoicePriorityEqualsElem",
                               false,
                               13);

    } // End createElementTypeDescription


    /**
     * Initializes the feature arrays of the element. 
     */
    private void initArrays() {
        // Fresh arrays per instance, sized from this class's counts.
        featureArray.intProperties         = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties        = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties      = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList        = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList         = createList(REFERENCES_COUNT);
        
        initDerivedPropertiesArrays();
    }

    /**
     * Returns this class's description, so an instance of this type does not report the parent's.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Lazily builds and returns the description; usable without an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns a copy, so callers cannot change the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    



///////////////////////////////////////////////////////////////////////////////////////////////////////////
// Nested Classes
///////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Command interface
     */
    public interface Commands 
        extends 
            ActiveVoicePriorityElem.Commands
     {
     
     
     }

}// END ActiveVoicePriorityEqualsElem//////////////////////////////////////////////////////////////////////
