/*
 * Defines an element type derived from VisibilityUnitFrxElem that copies the parent's properties
 * and child groups unchanged and swaps the parent's first reference for one named "visible". One
 * static ElementTypeDescription serves all instances. The protected constructor builds it on first
 * use, and every public constructor passes through that constructor before allocating its own
 * feature arrays. After that, the map constructor sets field values, the buffer constructor
 * decodes them, and the default constructor leaves them at Java defaults.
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
 * Implements the 'VisibilityUnitFrxZone' element, defines the properties and the element type for it.
 */
public class VisibilityUnitFrxZoneElem extends VisibilityUnitFrxElem {
	
    /*  Number of internal properties (all, even the derived ones) of this element.  */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * The long, boolean, object, child-group and reference counts size the matching featureArray
     * slots in initArrays; an index at or past a count falls outside its array.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Holds the type name first, then its ancestors and interfaces, and is never handed out
     * directly.
     */
    private static final String[] superElements = {"VisibilityUnitFrxZoneElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem", "VisibilityUnitElem", "VisibilityUnitFrxElem"};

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
    protected VisibilityUnitFrxZoneElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The null test ensures the description is built only once; later constructions skip it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor which sets the fields from the given properties and references.
     */
    public VisibilityUnitFrxZoneElem(Map propertiesAndReferences) throws QuickletException {
        // Passes the inherited static initializer object; an instance field could not be read in
        // this(...).
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes the map's values.
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Constructor which decodes the element from the given buffer.
     */
    public VisibilityUnitFrxZoneElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Storage is allocated first, then filled from the buffer; a decode failure surfaces as a
        // QuickletException.
        initArrays();
        decode(buffer);
    }

    /**
     * Default constructor.
     *                                                                      
     * calls the constructor VisibilityUnitFrxZoneElem(DsElementInitializerObject dsElementInitializerObject) 
     * with the AbstractDsElement.dsElementInitializerObject
     */
    public VisibilityUnitFrxZoneElem() throws QuickletException {
        this(dsElementInitializerObject);
        // Leaves int and long slots at zero, booleans false and objects null.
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
        // Index 0 of the parent's references is replaced, which is why one entry is subtracted
        // from the merged count.
        int[] overwrittenReferenceIndexList = {0};
        
        // No own properties, so the merged property list equals the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[0];
    	
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // Defines the replacement reference "visible" in category CONFIG; the remaining arguments
        // go to elementServices unchanged.
        referenceList[0] = elementServices.createReferenceDescription("visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false, 1, 1, true, 0, 12, elementServices.getFeatureCodecReference());
  
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        // The only command this type declares.
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        //  Create the ElementTypeDescription.  //

        PropertyDescription[] tmpPropertyList;
        // Parent entries come first; for example 9 parent properties plus 0 own give 9.
        PropertyDescription[] fatherProperties = VisibilityUnitFrxElem.elementTypeDescription().getPropertyList();
        tmpPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, tmpPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, tmpPropertyList, fatherProperties.length, propertyList.length);
        PropertyDescription[] newPropertyList = tmpPropertyList;

        ReferenceDescription[] tmpReferenceList;
        ReferenceDescription[] fatherReferences = VisibilityUnitFrxElem.elementTypeDescription().getReferenceList();
        // Size is parent count plus 1 new minus 1 overwritten, so 5 parent references stay 5.
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
        // The target array has the computed length, so toArray returns it directly when
        // copyFeatureList yields that many entries.
        tmpReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        ReferenceDescription[] newReferenceList = tmpReferenceList;

        ChildGroupDescription[] tmpChildGroupList;
        // With no own child groups, this copy equals the parent's list.
        ChildGroupDescription[] fatherChildGroups = VisibilityUnitFrxElem.elementTypeDescription().getChildGroupList();
        tmpChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, tmpChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, tmpChildGroupList, fatherChildGroups.length, childGroupList.length);
        ChildGroupDescription[] newChildGroupList = tmpChildGroupList;

        // Published only after every list is ready, so readers of the static field never see a
        // half-built description.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityUnitFrxZoneElem", false, 18);
    }

    /**
     * Initialize the arrays for all property types.
     */
    private void initArrays() {
        // Fresh arrays are allocated for each instance.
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
        // Non-null on any constructed instance, because all constructors run the protected one.
        return elementTypeDescription;
    }

    /**
     * Builds on demand so the description is available before any instance exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // Copies the shared array so the caller may change the result freely.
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
} /* class VisibilityUnitFrxZoneElem */
