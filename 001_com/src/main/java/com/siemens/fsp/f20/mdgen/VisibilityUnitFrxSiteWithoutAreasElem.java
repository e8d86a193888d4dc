/*
 * Builds and serves the type description for an element that inherits everything from
 * VisibilityUnitFrxElem except the reference at index 0, which it replaces with a "visible"
 * reference. It adds no properties and no child groups of its own. The description is a single
 * static object, built lazily the first time it is needed and then shared by all instances. Every
 * public constructor first delegates to the protected constructor, which creates the description
 * if it is missing. Each one then allocates the instance's feature arrays and either leaves them
 * at defaults, fills them from a map, or decodes them from a buffer.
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
 * Implements the 'VisibilityUnitFrxSiteWithoutAreas' element, defines the properties and the element type for it.
 */
public class VisibilityUnitFrxSiteWithoutAreasElem extends VisibilityUnitFrxElem {
	
    /*  Number of internal properties (all, even the derived ones) of this element.  */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * These counts, like the int count above, set how many slots initArrays allocates per
     * instance, so any feature index must stay below its count.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Holds this type's name followed by the ancestor and interface names; the array is shared, so
     * getSuperElements hands out only copies.
     */
    private static final String[] superElements = {"VisibilityUnitFrxSiteWithoutAreasElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem", "VisibilityUnitElem", "VisibilityUnitFrxElem"};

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
    protected VisibilityUnitFrxSiteWithoutAreasElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first construction builds the description; every later instance reuses the same
        // static object.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor which sets the fields from the given properties and references.
     */
    public VisibilityUnitFrxSiteWithoutAreasElem(Map propertiesAndReferences) throws QuickletException {
        // The argument is the inherited static field, because Java forbids reading an instance
        // field in an explicit this(...) call.
        this(dsElementInitializerObject);
        // Storage is allocated before setFields receives the map, so values read from the map have
        // slots to go into.
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Constructor which decodes the element from the given buffer.
     */
    public VisibilityUnitFrxSiteWithoutAreasElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Arrays are sized before decode reads the buffer; a QuickletException from decode aborts
        // construction.
        initArrays();
        decode(buffer);
    }

    /**
     * Default constructor.
     *                                                                      
     * calls the constructor VisibilityUnitFrxSiteWithoutAreasElem(DsElementInitializerObject dsElementInitializerObject) 
     * with the AbstractDsElement.dsElementInitializerObject
     */
    public VisibilityUnitFrxSiteWithoutAreasElem() throws QuickletException {
        this(dsElementInitializerObject);
        // Primitive and object slots keep Java defaults of zero, false and null.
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
        // Marks the parent reference at index 0 as overwritten; the length of this list is
        // subtracted from the merged size below.
        int[] overwrittenReferenceIndexList = {0};
        
        PropertyDescription[] propertyList = new PropertyDescription[0];
    
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // The new reference is named "visible" with category CONFIG; its other positional
        // arguments are passed to elementServices as they stand.
        referenceList[0] = elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 1, 1, true, 0, 12, elementServices.getFeatureCodecReference());
        
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        //  Create the ElementTypeDescription.  //

        PropertyDescription[] tmpPropertyList;
        // Copies the parent properties first, then the own ones; with none of its own, a parent
        // with 12 properties yields a 12-entry list.
        PropertyDescription[] fatherProperties = VisibilityUnitFrxElem.elementTypeDescription().getPropertyList();
        tmpPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, tmpPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, tmpPropertyList, fatherProperties.length, propertyList.length);
        PropertyDescription[] newPropertyList = tmpPropertyList;

        ReferenceDescription[] tmpReferenceList;
        ReferenceDescription[] fatherReferences = VisibilityUnitFrxElem.elementTypeDescription().getReferenceList();
        // Target size is parent plus new minus overwritten: a parent with 4 references gives 4 + 1
        // - 1 = 4, so the list keeps its length.
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
        // The array handed to toArray has the same computed size, so toArray fills and returns
        // that array when the list matches it.
        tmpReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        ReferenceDescription[] newReferenceList = tmpReferenceList;

        ChildGroupDescription[] tmpChildGroupList;
        // Child groups pass through unchanged, parent groups first, since childGroupList is empty.
        ChildGroupDescription[] fatherChildGroups = VisibilityUnitFrxElem.elementTypeDescription().getChildGroupList();
        tmpChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, tmpChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, tmpChildGroupList, fatherChildGroups.length, childGroupList.length);
        ChildGroupDescription[] newChildGroupList = tmpChildGroupList;

        // The static field is assigned only after all three lists are complete, so it never holds
        // a partly built description.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityUnitFrxSiteWithoutAreasElem", false, 18);
    }

    /**
     * Initialize the arrays for all property types.
     */
    private void initArrays() {
        // Replaces featureArray's storage on every public construction, after the protected
        // constructor has run.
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
        // No null check is needed here, because each constructor path goes through the protected
        // constructor, which builds the description.
        return elementTypeDescription;
    }

    /**
     * Lets code without an instance obtain the description, building it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // Returns a fresh array so that changes made by a caller do not reach the shared static
        // list.
        String[] arrayToReturn = new String[superElements.length];
        
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        
        return arrayToReturn;
    }

    /**
     * ***************************************************************************
     * COMMANDS                                                                 
     * ***************************************************************************
     */
    public static interface Commands extends VisibilityUnitFrxElem.Commands {
    }
} /* class VisibilityUnitFrxSiteWithoutAreasElem */
