/*
 * Defines the abstract base element for a voice priority reference, built on FC20Element. Its
 * static type description is built lazily: the superclass description's properties, references and
 * child groups are copied in front of this class's own entries, which add a single reference named
 * assignedVoicePriority. Each public constructor chains to the protected one, which makes sure the
 * description exists. It then sizes the instance's feature arrays from the count constants and,
 * depending on the overload, fills them from a map or decodes them from a buffer. Subclasses such
 * as ActiveVoicePriorityEqualsElem repeat the same pattern with their own static description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
ActiveVoicePriorityElem
**/
public abstract class ActiveVoicePriorityElem extends FC20Element implements VoicePriorityReferenceInterface {

    /**
     * Count of the properties in the actual element. 
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * Together with the int count above, these counts fix the sizes initArrays allocates for every
     * new instance; reference_assignedVoicePriority, 0, is the only index within the
     * REFERENCES_COUNT of 1.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

///////////////////////////////////////////////////////////////////
//  Definition of indices for referenceArray:

    /**
     * Index of the first element of references array.
     */
    protected static final int reference_assignedVoicePriority = 0;

    /**
     * Names of the element and all of its supertypes.
     */
    private static final String[] superElements = {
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
    protected ActiveVoicePriorityElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, then the shared static description is built if no
        // earlier instance or static call has built it yet.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
     }


    /**
     * Builds an element from a map of feature values; the map is handed to setFields only after
     * initArrays has put this class's arrays in place.
     */
    public ActiveVoicePriorityElem(Map propertiesAndReferences)
        throws QuickletException {

        // Chaining through the protected constructor with the shared initializer object means the
        // type description exists before any field is set.
        this(AbstractDsElement.dsElementInitializerObject);
    
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Builds an element by decoding a buffer: arrays first, then decode; a QuickletException is
     * not caught here and reaches the caller.
     */
    public
    ActiveVoicePriorityElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }
    


    /**
     * Builds an empty element: the int, long and object arrays are allocated at their fixed sizes
     * and hold Java's defaults, 0 and null, until something fills them.
     */
    public 
    ActiveVoicePriorityElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    /**
     * Creates element description of the actual element.
       The property, reference and child group descriptions of the super element are added
       in front of the own descriptions.
     */
    private static void createElementTypeDescription() {

        // This type adds no properties and no child groups of its own, so after merging its lists
        // equal the superclass lists plus one reference.
        PropertyDescription[] propertyList = new PropertyDescription[] {        
        };

        // The only own reference, assignedVoicePriority; the type and feature names and the flags
        // and numbers after it are passed straight to createReferenceDescription, which gives them
        // their meaning.
        ReferenceDescription[] referenceList = new ReferenceDescription[] {

                                                AbstractDsElement.elementServices.createReferenceDescription("assignedVoicePriority",
                                                                                              FeatureCategory.CONFIG,
                                                                                              "GlobalVoicePriorityElem",
                                                                                              false,
                                                                                              false,
                                                                                              false,
                                                                                              "SiteElem",
                                                                                              "referredVoicePriority",
                                                                                              true,
                                                                                              false,
                                                                                              0,
                                                                                              1,
                                                                                              true,
                                                                                              0,
                                                                                              9,
                                                                                              AbstractDsElement.elementServices.getFeatureCodecReference())
                                            };
    
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {

                                            };

        // The command set handed to the description holds rqSetCustomerText only.
        CommandInfo[] command_rqSetCustomerText = {   
                                                    CommandPoolImpl.rqSetCustomerText
                                              };

        
        /* add super property, reference and ChildGroup descriptions: */
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Superclass entries go first and own entries after, so every superclass index keeps its
        // position; with, say, 4 superclass references the merged reference list has 5 entries and
        // assignedVoicePriority sits at index 4.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // The same merge for child groups; with an empty own list the result is a fresh copy of
        // the superclass array.
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Stores the finished description in the static field, where later constructors and
        // elementTypeDescription() find it and skip rebuilding.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                               newPropertyList,
                               newReferenceList,
                               newChildGroupList,
                               command_rqSetCustomerText,
                               Discipline.FIRE,
                               ElementCategory.UNDEFINED,
                               "ActiveVoicePriorityElem",
                               false,
                               13);

    } // End createElementTypeDescription


    /**
     * Initializes the feature arrays of the element. 
     */
    private void initArrays() {
        // Each instance gets fresh arrays sized from the constants above, replacing whatever
        // featureArray held after the superclass constructor.
        featureArray.intProperties         = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties        = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties      = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList        = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList         = createList(REFERENCES_COUNT);
        
        // Called last, once the basic feature arrays have been assigned.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns this class's own static description; the shown subclasses override this to return
     * theirs, so callers get the description of the instance's actual type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Static accessor that subclasses use when merging their descriptions; it builds the
     * description on first call, so it works before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns a copy so callers cannot change the shared static name list; the strings themselves
     * are shared.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    

    /**
     * Reads the reference slot at index reference_assignedVoicePriority from the instance's
     * reference list and returns it as an EposObjectId array.
     */
    public EposObjectId[] getAssignedVoicePriority() {
        return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_assignedVoicePriority);
    }




///////////////////////////////////////////////////////////////////////////////////////////////////////////
// Nested Classes
///////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Command interface
     */
    public interface Commands 
        extends 
            FC20Element.Commands,
            VoicePriorityReferenceInterface.Commands
     {
     
     
     }

}// END ActiveVoicePriorityElem//////////////////////////////////////////////////////////////////////
