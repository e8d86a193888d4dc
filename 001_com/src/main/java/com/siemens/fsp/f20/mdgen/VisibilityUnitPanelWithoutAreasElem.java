/*
 * Supplies the element type for a subclass of VisibilityUnitPmiElem that adds neither properties
 * nor child groups and overrides the parent's first reference with one named "visible". A single
 * static description is assembled once, on demand, by merging the parent's three feature lists
 * with this class's additions. Construction is layered: the protected constructor calls the parent
 * constructor and ensures the description exists. Each public constructor then sizes the feature
 * arrays from the count constants and, depending on its argument, sets fields from a map, decodes
 * a buffer, or leaves defaults.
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
 * Implements the 'VisibilityUnitPanelWithoutAreas' element, defines the properties and the element type for it.
 */
public class VisibilityUnitPanelWithoutAreasElem extends VisibilityUnitPmiElem {
	
    /*  Number of internal properties (all, even the derived ones) of this element.  */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * These counts, with the int count, set the per-instance slot lengths in initArrays; a feature
     * index must be smaller than its count.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Names this type first and then its ancestors and interfaces; kept private so callers only
     * see copies.
     */
    private static final String[] superElements = {"VisibilityUnitPanelWithoutAreasElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem", "VisibilityUnitElem", "VisibilityUnitPmiElem"};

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
    protected VisibilityUnitPanelWithoutAreasElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is built on the first construction only and reused afterwards.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor which sets the fields from the given properties and references.
     */
    public VisibilityUnitPanelWithoutAreasElem(Map propertiesAndReferences) throws QuickletException {
        // Delegates with the inherited static initializer object, which Java allows in this(...)
        // where an instance field would not be.
        this(dsElementInitializerObject);
        // Storage is created before setFields copies values from the map.
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Constructor which decodes the element from the given buffer.
     */
    public VisibilityUnitPanelWithoutAreasElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Arrays exist before decode reads the buffer; decode failures abort construction with
        // QuickletException.
        initArrays();
        decode(buffer);
    }

    /**
     * Default constructor.
     *                                                                      
     * calls the constructor VisibilityUnitPanelWithoutAreasElem(DsElementInitializerObject dsElementInitializerObject) 
     * with the AbstractDsElement.dsElementInitializerObject
     */
    public VisibilityUnitPanelWithoutAreasElem() throws QuickletException {
        this(dsElementInitializerObject);
        // All slots keep Java defaults: zero, false or null.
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
        // Marks parent reference 0 as overwritten; the list length is subtracted when sizing the
        // merged references.
        int[] overwrittenReferenceIndexList = {0};
        
        // No added properties, so the parent's list is reused as is.
        PropertyDescription[] propertyList = new PropertyDescription[0];
    
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // Creates the "visible" reference of category CONFIG; the remaining arguments are passed
        // through to elementServices.
        referenceList[0] = elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 1, 1, true, 0, 12, elementServices.getFeatureCodecReference());
        
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // The single command declared for this type.
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        //  Create the ElementTypeDescription.  //

        PropertyDescription[] tmpPropertyList;
        // Parent entries first, then none of its own: 8 parent properties stay 8.
        PropertyDescription[] fatherProperties = VisibilityUnitPmiElem.elementTypeDescription().getPropertyList();
        tmpPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, tmpPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, tmpPropertyList, fatherProperties.length, propertyList.length);
        PropertyDescription[] newPropertyList = tmpPropertyList;

        ReferenceDescription[] tmpReferenceList;
        ReferenceDescription[] fatherReferences = VisibilityUnitPmiElem.elementTypeDescription().getReferenceList();
        // Merged size is parent + 1 - 1; with 3 parent references the result still has 3.
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
        // The preallocated array matches the computed length, so toArray writes into it when the
        // list size agrees.
        tmpReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        ReferenceDescription[] newReferenceList = tmpReferenceList;

        ChildGroupDescription[] tmpChildGroupList;
        // The parent's child groups are copied unchanged, since none are added.
        ChildGroupDescription[] fatherChildGroups = VisibilityUnitPmiElem.elementTypeDescription().getChildGroupList();
        tmpChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, tmpChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, tmpChildGroupList, fatherChildGroups.length, childGroupList.length);
        ChildGroupDescription[] newChildGroupList = tmpChildGroupList;

        // Written only after all lists are built, so a non-null field always holds a complete
        // description.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityUnitPanelWithoutAreasElem", false, 17);
    }

    /**
     * Initialize the arrays for all property types.
     */
    private void initArrays() {
        // Allocates fresh per-instance arrays on every public construction.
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
        // Returns the shared description, which the protected constructor has already ensured is
        // set.
        return elementTypeDescription;
    }

    /**
     * Creates the description on first request, even before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // Hands out a copy so the shared static array cannot be altered through the result.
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
} /* class VisibilityUnitPanelWithoutAreasElem */
