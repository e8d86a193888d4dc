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
 * Element type with no own properties, references or child groups; it inherits all of them from
 * CauseGroupCaILEDElem and adds only the set-customer-text command.
 */
public class CauseGroupCaILEDPrio2Elem extends CauseGroupCaILEDElem
{
    /**
     * These counts size the per-instance storage in initArrays and must cover every property of
     * this element and its super elements, since nothing here adds any.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    private static final int CHILD_GROUPS_COUNT = 4;

    /**
     * Contains the names of all super elements the DsElement inherits.
     */
    private static final String[] superElements = {
            "CauseGroupCaILEDPrio2Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupCaBaseElem", 
            "CauseGroupCaILEDElem", "CauseGroupElem", "ConfigurationAppendixableInterface", "EposElement", 
            "FC20Element", "ReferenceableInterface" };

    /**
     * Class variable which caches the ElementTypeDescription of this element
     * type.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /* Constructors ***********************************************************/
    
    /**
     * Constructor taking the initializer object; creates the element type description if not yet done.
     * @param dsElementInitializerObject the initializer object passed to the super element.
     */
    protected CauseGroupCaILEDPrio2Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
  
        // The description is cached in a static field, so only the first constructed instance
        // builds it; the check is not synchronized, so concurrent first calls may each build one
        // and the last write wins.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * Constructs a new cause group ca prio2 element with the specified propertiesAndReferences and initialize the arrays.
     * @param propertiesAndReferences field values for the element (field name -> value).
     * @throws QuickletException on parse errors, wrong field name(s) or value(s).
     */
    public CauseGroupCaILEDPrio2Elem(Map propertiesAndReferences) throws QuickletException 
    {
        // All public constructors chain through the protected one first, so the type description
        // exists before the arrays are sized and fields are filled.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Fields can only be set after initArrays, because setFields writes into the feature
        // arrays it allocates.
        setFields(propertiesAndReferences);
    }
    
    /**
     * Constructs a new cause group ca prio2 element with the specified toDecode and initialize the arrays.
     * @param toDecode element fields to be decoded.
     * @throws QuickletException on parse errors, wrong field name(s) or value(s).
     */
    public CauseGroupCaILEDPrio2Elem(DecodeData toDecode) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding likewise writes into the arrays, so initArrays must run before it.
        decode(toDecode);
    }

    /**
     * Constructs a new cause group ca prio2 element and initialize the arrays.
     * @throws QuickletException in case of errors during the initialisation.
     */
    public CauseGroupCaILEDPrio2Elem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /* Methods ****************************************************************/
    
    /**
     * Create the ElementTypeDescription and store it in the created class variable.
     */
    private static void createElementTypeDescription() 
    {
        // The empty own lists still go through the copy steps below, so the totals equal the super
        // element's lists exactly.
        PropertyDescription propertiesThis[] = {    /* No properties */ };
        ReferenceDescription referencesThis[] = {   /* No references */ };
        ChildGroupDescription childGroupsThisList[] = { /* No child groups */ };
        CommandInfo commandsThis[] = {
                CommandPoolImpl.rqSetCustomerText
        };
        
        /* Generate property array by copying those of the super element and appending the own ones */
        PropertyDescription propertiesOfSuperElementsList[] = CauseGroupCaILEDElem.elementTypeDescription().getPropertyList();
        // The super element's entries come first and own entries are appended, so inherited
        // indices stay valid in this type; for example 3 inherited and 0 own gives a length of 3.
        PropertyDescription propertiesTotalList[] = new PropertyDescription[propertiesOfSuperElementsList.length + propertiesThis.length];
        System.arraycopy(propertiesOfSuperElementsList, 0, propertiesTotalList, 0, propertiesOfSuperElementsList.length);
        System.arraycopy(propertiesThis, 0, propertiesTotalList, propertiesOfSuperElementsList.length, propertiesThis.length);
        
        /* Generate reference array by copying those of the super element and appending the own ones */
        ReferenceDescription referencesOfSuperElementsList[] = CauseGroupCaILEDElem.elementTypeDescription().getReferenceList();
        ReferenceDescription referencesTotalList[] = new ReferenceDescription[referencesOfSuperElementsList.length + referencesThis.length];
        System.arraycopy(referencesOfSuperElementsList, 0, referencesTotalList, 0, referencesOfSuperElementsList.length);
        System.arraycopy(referencesThis, 0, referencesTotalList, referencesOfSuperElementsList.length, referencesThis.length);
        
        /* Generate child group array by copy of super elements */
        ChildGroupDescription childGroupsSuperList[] = CauseGroupCaILEDElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription childGroupsTotalList[] = new ChildGroupDescription[childGroupsSuperList.length + childGroupsThisList.length];
        System.arraycopy(childGroupsSuperList, 0, childGroupsTotalList, 0, childGroupsSuperList.length);
        System.arraycopy(childGroupsThisList, 0, childGroupsTotalList, childGroupsSuperList.length, childGroupsThisList.length);
        
        // The last argument differs per element type (31 here, 30 and 32 in the sibling types);
        // keep it as given when editing.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                propertiesTotalList,
                referencesTotalList,
                childGroupsTotalList,
                commandsThis,
                Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_OTHER,
                "CauseGroupCaILEDPrio2Elem",
                false,
                31);
    }
    
    /**
     * Initialize the arrays to store the properties by the amount of properties this element contains.
     * All properties and child groups of this element and it's super elements are included.
     */
    private void initArrays()
    {
        featureArray.intProperties =        new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties =       new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =    new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties =     new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList =       createList(CHILD_GROUPS_COUNT);
        
        // Called after the base arrays are set, so the derived arrays are built on storage of the
        // final size.
        initDerivedPropertiesArrays();
    }

    
    /* Getters and Setters ****************************************************/
    
    /**
     * Return the element type description of this element (i.e. the CauseGroupCaILEDPrio2Elem).
     * @return the element type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() 
    {
        // Not lazy: it relies on the constructor having already built the description.
        return elementTypeDescription;
    }

    /**
     * Return the element type description of this element (i.e. the CauseGroupCaILEDPrio2Elem).
     * @return the element type description of this element.
     */
    public static ElementTypeDescription elementTypeDescription() 
    {
        // Static access may come before any instance exists, so the description is built on demand
        // here as well.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        
        return elementTypeDescription;
    }
    
    /**
     * Return the Strings of all super elements.
     * @return the Strings of all super elements.
     */
    public String[] getSuperElements()
    {
        // A copy is returned so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    
    
    /* Inner Classes **********************************************************/
    
    /**
     * Marker interface defining class-specific commands; 
     * extends the Commands of the super element.
     */
    public static interface Commands extends CauseGroupCaILEDElem.Commands {}
}
