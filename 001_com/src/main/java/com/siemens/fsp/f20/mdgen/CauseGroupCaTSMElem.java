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
 * Extends CauseGroupCaBaseElem directly and swaps the super element's child group at index 0 for
 * its own "causes" group.
 */
public class CauseGroupCaTSMElem extends CauseGroupCaBaseElem
{
    /**
     * These counts size the instance storage and must cover all inherited properties plus the
     * child group slots.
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
            "CauseGroupCaTSMElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupCaBaseElem", "CauseGroupElem",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element", 
            "ReferenceableInterface" };
    
    /**
     * Class variable which caches the ElementTypeDescription of this element
     * type.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /** Lazily loaded class object of com.siemens.fsp.epos.ds.DsElement. */
    static Class dsElementClass;
    
    
    /* Constructors ***********************************************************/
    
    /**
     * Constructor taking the initializer object; creates the element type description if not yet done.
     * @param dsElementInitializerObject the initializer object passed to the super element.
     */
    protected CauseGroupCaTSMElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
  
        // One-time build, shared by all instances through the static cache.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * Constructs a new cause group ca tsm element with the specified propertiesAndReferences and initialize the arrays.
     * @param propertiesAndReferences field values for the element (field name -> value).
     * @throws QuickletException on parse errors, wrong field name(s) or value(s).
     */
    public CauseGroupCaTSMElem(Map propertiesAndReferences) throws QuickletException 
    {
        // Constructor chain: description first, then arrays, then field values.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Constructs a new cause group ca tsm element with the specified toDecode and initialize the arrays.
     * @param toDecode element fields to be decoded.
     * @throws QuickletException on parse errors, wrong field name(s) or value(s).
     */
    public CauseGroupCaTSMElem(DecodeData toDecode) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(toDecode);
    }

    /**
     * Constructs a new cause group ca tsm element and initialize the arrays.
     * @throws QuickletException in case of errors during the initialisation.
     */
    public CauseGroupCaTSMElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    
    /* Methods ****************************************************************/
    
    /**
     * Create the ElementTypeDescription and store it in the created class variable.
     */
    private static void createElementTypeDescription() {
         
        // This constant describes which entries of the super array will be removed or overwritten
        int featuresInSuperArrayWillBeOverwritten[] = { 0 };
        
        // Features of this Element (no references or properties)
        PropertyDescription propertiesThis[] = { };
        ReferenceDescription referencesThis[] = { };
        // This child group takes the slot of the dropped super entry rather than adding one.
        ChildGroupDescription childGroupsThisList[] = {
                AbstractDsElement.elementServices.createChildGroupDescription(
                        "causes", 
                        FeatureCategory.CONFIG, 
                        "CauseIncidentFireBaseElem", 
                        true,
                        0,
                        0,
                        true,
                        2,
                        30,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup()) 
            };
        CommandInfo commandsThis[] = { CommandPoolImpl.rqSetCustomerText }; 
        
        /* Generate property array by copying those of the super element and appending the own ones */
        PropertyDescription propertiesOfSuperElementsList[] = CauseGroupCaBaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription propertiesTotalList[] = new PropertyDescription[propertiesOfSuperElementsList.length + propertiesThis.length];
        System.arraycopy(propertiesOfSuperElementsList, 0, propertiesTotalList, 0, propertiesOfSuperElementsList.length);
        System.arraycopy(propertiesThis, 0, propertiesTotalList, propertiesOfSuperElementsList.length, propertiesThis.length);
        
        /* Generate reference array by copying those of the super element and appending the own ones */
        ReferenceDescription referencesOfSuperElementsList[] = CauseGroupCaBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription referencesTotalList[] = new ReferenceDescription[referencesOfSuperElementsList.length + referencesThis.length];
        System.arraycopy(referencesOfSuperElementsList, 0, referencesTotalList, 0, referencesOfSuperElementsList.length);
        System.arraycopy(referencesThis, 0, referencesTotalList, referencesOfSuperElementsList.length, referencesThis.length);
        
        /* Generate childGroup array from the ones of the super element, 
         * leaving out the overwritten entries and adding the own one.
         */
        ChildGroupDescription childGroupsOfSuperElements[] = CauseGroupCaBaseElem.elementTypeDescription().getChildGroupList();
        // Total size = super groups + own groups - dropped; with 1 own and 1 dropped it equals the
        // super count.
        List childGroupsTotalList = copyFeatureList(childGroupsOfSuperElements, 
                childGroupsThisList, 
                featuresInSuperArrayWillBeOverwritten, 
                childGroupsOfSuperElements.length + childGroupsThisList.length - featuresInSuperArrayWillBeOverwritten.length);
        // The typed target array has the same computed size, so toArray fills it in place.
        ChildGroupDescription childGroupsTotalArray[] = (ChildGroupDescription[]) childGroupsTotalList.toArray(
                new ChildGroupDescription[childGroupsOfSuperElements.length + childGroupsThisList.length - featuresInSuperArrayWillBeOverwritten.length]);

        
        // The last argument is 32 here, against 31 for the ILED prio types.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                propertiesTotalList,
                referencesTotalList,
                childGroupsTotalArray,
                commandsThis,
                Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_OTHER,
                "CauseGroupCaTSMElem",
                false, 
                32);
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
        
        // Run after the base arrays so the derived arrays match their final size.
        initDerivedPropertiesArrays();
    }
    

    /* Getters and Setters ****************************************************/
    
    /**
     * Return the element type description of this element (i.e. the CauseGroupCaTSMElem).
     * @return the element type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() 
    {
        return elementTypeDescription;
    }
    
    /**
     * Return the element type description of this element (i.e. the CauseGroupCaTSMElem).
     * @return the element type description of this element.
     */
    public static ElementTypeDescription elementTypeDescription() 
    {
        // Builds on demand for static callers that run before any instance.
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
        // A copy so callers cannot change the shared array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    
    /**
     * Marker interface defining class-specific commands;
     * extends the Commands of the super element.
     */
    public static interface Commands extends CauseGroupCaBaseElem.Commands {}
    
    /**
     * Loads the class with the given name.
     * @param s fully qualified class name.
     * @return the loaded class.
     * @throws NoClassDefFoundError if the class cannot be found.
     */
    static Class classForName(String s) {
    	
    	// The checked ClassNotFoundException becomes an Error, so it can be thrown from the static
    	// initialisation path without a throws clause.
    	try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
