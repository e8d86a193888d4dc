/*
 * Describes an element type that extends VisibilityUnitPmiElem, keeping its properties and child
 * groups and replacing its reference at index 0 with a "visible" reference. The merged
 * ElementTypeDescription is held in one static field and created lazily, either through the static
 * accessor or when the first instance is constructed. The public constructors delegate to the
 * protected constructor, which ensures the description exists. They then allocate the instance's
 * feature arrays before filling them from a map, from a decoded buffer, or not at all.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * See base class description. <br>
 *
 * Implements the 'VisibilityUnitPanel' element, defines the properties and the element type for it.
 */
public class VisibilityUnitPanelElem extends VisibilityUnitPmiElem {
	
    /*  Number of internal properties (all, even the derived ones) of this element.  */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * Together with the int count, these fix the lengths of the featureArray slots that initArrays
     * allocates; indexes must stay below them.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * This type's name followed by its ancestor and interface names; shared, so only copies leave
     * the class.
     */
    private static final String[] superElements = {"VisibilityUnitPanelElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem", "VisibilityUnitElem", "VisibilityUnitPmiElem"};

    /**
     * Description of this element type.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor which passes the initializer object to the base class and creates
     * the element type description if it does not exist yet.<br>
     *
     * @param dsElementInitializerObject
     *                  Object this element is initialized with.
     */
    protected VisibilityUnitPanelElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The first construction builds the shared description, and later ones find it already
        // set.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor which sets the fields from the given properties and references.
     */
    public VisibilityUnitPanelElem(Map propertiesAndReferences) throws QuickletException {
        // Uses the inherited static initializer object, since an instance field cannot be read in
        // this(...).
        this(dsElementInitializerObject);
        // Arrays are allocated before setFields so the map's values have storage.
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Constructor which decodes the element from the given buffer.
     */
    public VisibilityUnitPanelElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // The buffer is decoded only after storage exists; decode errors propagate as
        // QuickletException.
        initArrays();
        decode(buffer);
    }

    /**
     * Default constructor.
     *                                                                      
     * calls the constructor VisibilityUnitPanelElem(DsElementInitializerObject dsElementInitializerObject) 
     * with the AbstractDsElement.dsElementInitializerObject
     */
    public VisibilityUnitPanelElem() throws QuickletException {
        this(dsElementInitializerObject);
        // Slots stay at zero, false or null.
        initArrays();
    }

    /**
     * Creates the element type description for this class.<br>
     * The element type consists of:
     * - the added properties
     * - the new references
     * - the new child groups
     */
    private static void createElementTypeDescription() {
        // The parent reference at index 0 is overwritten; that single entry is subtracted from the
        // merged size.
        int[] overwrittenReferenceIndexList = {0};
        
        // Empty, so the merged property list is just the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[0];
    
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // A single reference named "visible", category CONFIG; its other positional arguments are
        // passed to elementServices unchanged.
        referenceList[0] = elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 1, 1, true, 0, 12, elementServices.getFeatureCodecReference());
        
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // The command this type declares to elementServices.
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        //  Create the ElementTypeDescription.  //

        PropertyDescription[] tmpPropertyList;
        // Parent properties come first; 10 parent entries plus 0 own make 10.
        PropertyDescription[] fatherProperties = VisibilityUnitPmiElem.elementTypeDescription().getPropertyList();
        tmpPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, tmpPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, tmpPropertyList, fatherProperties.length, propertyList.length);
        PropertyDescription[] newPropertyList = tmpPropertyList;

        ReferenceDescription[] tmpReferenceList;
        ReferenceDescription[] fatherReferences = VisibilityUnitPmiElem.elementTypeDescription().getReferenceList();
        // Parent 6 + new 1 - overwritten 1 = 6 entries, so the reference count does not grow.
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
        // Because the supplied array has exactly the computed length, toArray fills it in place
        // when the list size matches.
        tmpReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        ReferenceDescription[] newReferenceList = tmpReferenceList;

        ChildGroupDescription[] tmpChildGroupList;
        // No child groups are added, so the parent's groups carry over unchanged.
        ChildGroupDescription[] fatherChildGroups = VisibilityUnitPmiElem.elementTypeDescription().getChildGroupList();
        tmpChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, tmpChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, tmpChildGroupList, fatherChildGroups.length, childGroupList.length);
        ChildGroupDescription[] newChildGroupList = tmpChildGroupList;

        // The field is set only once the lists are complete, so a non-null value is always a
        // finished description.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityUnitPanelElem", false, 17);
    }

    /**
     * Initialize the arrays for all property types.
     */
    private void initArrays() {
        // Gives each new instance its own arrays, replacing whatever featureArray held before.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * ***************************************************************************
     * VARIOUS GETTERS                                                          
     * ***************************************************************************
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Never null on a constructed instance, as every constructor path runs the protected
        // constructor.
        return elementTypeDescription;
    }

    /**
     * Static entry point that builds the description on demand.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // Returns a new array each call, keeping the shared static list unchanged.
        String[] arrayToReturn = new String[superElements.length];
        
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        
        return arrayToReturn;
    }

    /**
     * ***************************************************************************
     * COMMANDS                                                                 
     * ***************************************************************************
     */
    public static interface Commands extends VisibilityUnitPmiElem.Commands {
    }
} /* class VisibilityUnitPanelElem */
