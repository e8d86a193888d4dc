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
 * Same layout as the Prio2 type; only the element name differs in the type description.
 */
public class CauseGroupCaILEDPrio3Elem extends CauseGroupCaILEDElem
{
    /**
     * The counts size the instance arrays and must cover every inherited property, since this
     * element adds none.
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
            "CauseGroupCaILEDPrio3Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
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
    protected CauseGroupCaILEDPrio3Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
  
        // Built once per class on first construction; the unsynchronized check can let concurrent
        // first calls build it twice.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * Constructs a new cause group ca prio3 element with the specified propertiesAndReferences and initialize the arrays.
     * @param propertiesAndReferences field values for the element (field name -> value).
     * @throws QuickletException on parse errors, wrong field name(s) or value(s).
     */
    public CauseGroupCaILEDPrio3Elem(Map propertiesAndReferences) throws QuickletException 
    {
        // The protected constructor runs first so the description exists before the arrays are
        // allocated.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // setFields needs the arrays from initArrays, so the order must stay.
        setFields(propertiesAndReferences);
    }
    
    /**
     * Constructs a new cause group ca prio3 element with the specified toDecode and initialize the arrays.
     * @param toDecode element fields to be decoded.
     * @throws QuickletException on parse errors, wrong field name(s) or value(s).
     */
    public CauseGroupCaILEDPrio3Elem(DecodeData toDecode) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode writes into the arrays, so initArrays must come first.
        decode(toDecode);
    }

    /**
     * Constructs a new cause group ca prio3 element and initialize the arrays.
     * @throws QuickletException in case of errors during the initialisation.
     */
    public CauseGroupCaILEDPrio3Elem() throws QuickletException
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
        PropertyDescription propertiesThis[] = {    /* No properties */ };
        ReferenceDescription referencesThis[] = {   /* No references */ };
        ChildGroupDescription childGroupsThisList[] = { /* No child groups */ };
        CommandInfo commandsThis[] = {
                CommandPoolImpl.rqSetCustomerText
        };
        
        /* Generate property array by copying those of the super element and appending the own ones */
        PropertyDescription propertiesOfSuperElementsList[] = CauseGroupCaILEDElem.elementTypeDescription().getPropertyList();
        // Inherited entries keep their indices; own entries, none here, would follow them.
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
        
        // Apart from the element name, the arguments match the Prio2 type.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                propertiesTotalList,
                referencesTotalList,
                childGroupsTotalList,
                commandsThis,
                Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_OTHER,
                "CauseGroupCaILEDPrio3Elem",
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
        
        // Runs after the base arrays exist so the derived arrays follow their size.
        initDerivedPropertiesArrays();
    }

    
    /* Getters and Setters ****************************************************/
    
    /**
     * Return the element type description of this element (i.e. the CauseGroupCaILEDPrio3Elem).
     * @return the element type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() 
    {
        return elementTypeDescription;
    }

    /**
     * Return the element type description of this element (i.e. the CauseGroupCaILEDPrio3Elem).
     * @return the element type description of this element.
     */
    public static ElementTypeDescription elementTypeDescription() 
    {
        // Lazy build for static callers that run before any instance is created.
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
        // A defensive copy keeps the static name list unchanged by callers.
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
