/*
 * Defines a concrete voice priority element that takes everything from ActiveVoicePriorityElem and
 * adds no properties, references or child groups. Its own static description is built lazily by
 * copying the parent's lists unchanged and registering them under its own type name with the same
 * command set, discipline and category. A public constructor delegates to the protected one, which
 * first lets the parent build its description and then builds this one. After that, this class's
 * initArrays sizes the feature arrays before a map or buffer is applied. Apart from the names, the
 * code matches ActiveVoicePriorityEqualsElem line for line.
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
ActiveVoicePriorityEqualOrHigherElem
**/
public class ActiveVoicePriorityEqualOrHigherElem extends ActiveVoicePriorityElem {

    /**
     * Count of the properties in the actual element. 
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * These counts equal the parent's, so the arrays have the same shape; the parent's private
     * initArrays never runs for this class, because its constructors chain only to the parent's
     * protected constructor.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names of the element and all of its supertypes.
     */
    private static final String[] superElements = {
        "ActiveVoicePriorityEqualOrHigherElem",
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
    protected ActiveVoicePriorityEqualOrHigherElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor makes sure ActiveVoicePriorityElem's description exists; this
        // class's description is a separate static, so it is checked and built here as well.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
     }


    /**
     * Builds from a map: this class's initArrays allocates the arrays before setFields gets the
     * map.
     */
    public ActiveVoicePriorityEqualOrHigherElem(Map propertiesAndReferences)
        throws QuickletException {

        this(AbstractDsElement.dsElementInitializerObject);
    
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Builds by decoding a buffer after the arrays are allocated; a QuickletException from decode
     * is passed on to the caller.
     */
    public
    ActiveVoicePriorityEqualOrHigherElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }
    


    /**
     * Builds an element with allocated but unfilled arrays.
     */
    public 
    ActiveVoicePriorityEqualOrHigherElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    /**
     * Creates element description of the actual element.
       The property, reference and child group descriptions of the super element are added
       in front of the own descriptions.
     */
    private static void createElementTypeDescription() {

        // All own lists are empty, so the merged property, reference and child group lists are
        // copies of the parent's; assignedVoicePriority keeps the index it has in the parent
        // description.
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
        // Copying into a new array, rather than reusing the parent's, gives this description an
        // array object of its own.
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


        // The arguments match the parent's call except for the type name.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                               newPropertyList,
                               newReferenceList,
                               newChildGroupList,
                               command_rqSetCustomerText,
                               Discipline.FIRE,
                               ElementCategory.UNDEFINED,
                               "ActiveVoicePriorityEqualOrHigherElem",
                               false,
                               13);

    } // End createElementTypeDescription


    /**
     * Initializes the feature arrays of the element. 
     */
    private void initArrays() {
        // Allocates fresh arrays from this class's counts; this replaces any arrays left by the
        // parent constructor.
        featureArray.intProperties         = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties        = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties      = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList        = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList         = createList(REFERENCES_COUNT);
        
        initDerivedPropertiesArrays();
    }

    /**
     * Overrides the parent's accessor so an instance reports this class's description, not the
     * parent's.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Builds on first call, so another type can merge from it before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns a copy of the name list, which starts with this class's own name and then lists the
     * parent and its supertypes.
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

}// END ActiveVoicePriorityEqualOrHigherElem//////////////////////////////////////////////////////////////////////
