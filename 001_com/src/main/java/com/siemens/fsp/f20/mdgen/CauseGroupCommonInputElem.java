package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Adds one child group, "inputsIndividual", after those inherited from CauseGroupProtectionElem.
 */
public class CauseGroupCommonInputElem extends CauseGroupProtectionElem
{
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Three child group slots: the inherited ones plus the own group at index 2.
     */
    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Contains the names of all super elements the DsElement inherits.
     */
    private static final String[] superElements = {
            "CauseGroupCommonInputElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem", 
            "CauseGroupProtectionElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", 
            "ReferenceableInterface" };

    /**
     * Class variable which caches the ElementTypeDescription of this element
     * type.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Lazily loaded class object of com.siemens.fsp.epos.ds.DsElement. */
    static Class dsElementClass;

    /* The child index constants -- to be used by the appropriate getters/setters*/
    protected static final int childGroup_inputsIndividual = 2; 

    
    /* Constructors ***********************************************************/
    
    /**
     * Constructor taking the initializer object; creates the element type description if not yet done.
     * @param dsElementInitializerObject the initializer object passed to the super element.
     */
    protected CauseGroupCommonInputElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
  
        // Builds the shared description once; unsynchronized, so parallel first construction may
        // build it twice.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * Constructs a new cause group common input element with the specified propertiesAndReferences and initialize the arrays.
     * @param propertiesAndReferences field values for the element (field name -> value).
     * @throws QuickletException on parse errors, wrong field name(s) or value(s).
     */
    public CauseGroupCommonInputElem(Map propertiesAndReferences) throws QuickletException 
    {
        // The description must exist before initArrays, and the arrays must exist before
        // setFields.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Constructs a new cause group common input element with the specified toDecode and initialize the arrays.
     * @param toDecode element fields to be decoded.
     * @throws QuickletException on parse errors, wrong field name(s) or value(s).
     */
    public CauseGroupCommonInputElem(DecodeData toDecode) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // decode writes into the arrays that initArrays just allocated.
        decode(toDecode);
    }

    /**
     * Constructs a new cause group common input element and initialize the arrays.
     * @throws QuickletException in case of errors during the initialisation.
     */
    public CauseGroupCommonInputElem() throws QuickletException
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
        // Appended, not replacing, so it lands after all inherited child groups at the index given
        // by childGroup_inputsIndividual.
        ChildGroupDescription childGroupsThisList[] = { 
                AbstractDsElement.elementServices.createChildGroupDescription(
                        "inputsIndividual", 
                        FeatureCategory.CONFIG, 
                        "ChannelLogInputCommonElem", 
                        true,
                        0,
                        1, 
                        true, 
                        2, 
                        28,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup())
        };
        CommandInfo commandsThis[] = {
                CommandPoolImpl.rqSetCustomerText
        };
        
        /* Generate property array by copying those of the super element and appending the own ones */
        PropertyDescription propertiesOfSuperElementsList[] = CauseGroupProtectionElem.elementTypeDescription().getPropertyList();
        PropertyDescription propertiesTotalList[] = new PropertyDescription[propertiesOfSuperElementsList.length + propertiesThis.length];
        System.arraycopy(propertiesOfSuperElementsList, 0, propertiesTotalList, 0, propertiesOfSuperElementsList.length);
        System.arraycopy(propertiesThis, 0, propertiesTotalList, propertiesOfSuperElementsList.length, propertiesThis.length);
        
        /* Generate reference array by copying those of the super element and appending the own ones */
        ReferenceDescription referencesOfSuperElementsList[] = CauseGroupProtectionElem.elementTypeDescription().getReferenceList();
        ReferenceDescription referencesTotalList[] = new ReferenceDescription[referencesOfSuperElementsList.length + referencesThis.length];
        System.arraycopy(referencesOfSuperElementsList, 0, referencesTotalList, 0, referencesOfSuperElementsList.length);
        System.arraycopy(referencesThis, 0, referencesTotalList, referencesOfSuperElementsList.length, referencesThis.length);
        
        /* Generate child group array by copy of super elements */
        ChildGroupDescription childGroupsSuperList[] = CauseGroupProtectionElem.elementTypeDescription().getChildGroupList();
        // Super entries first, own group last; with 2 inherited groups the own one gets index 2.
        ChildGroupDescription childGroupsTotalList[] = new ChildGroupDescription[childGroupsSuperList.length + childGroupsThisList.length];
        System.arraycopy(childGroupsSuperList, 0, childGroupsTotalList, 0, childGroupsSuperList.length);
        System.arraycopy(childGroupsThisList, 0, childGroupsTotalList, childGroupsSuperList.length, childGroupsThisList.length);
        
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                propertiesTotalList,
                referencesTotalList,
                childGroupsTotalList,
                commandsThis,
                Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_OTHER,
                "CauseGroupCommonInputElem",
                false,
                30);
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
        
        // Derived arrays are built after the base arrays so they match their size.
        initDerivedPropertiesArrays();
    }

    
    /* Getters and Setters ****************************************************/
    
    /**
     * Return the element type description of this element (i.e. the CauseGroupCommonInputElem).
     * @return the element type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() 
    {
        return elementTypeDescription;
    }
    
    /**
     * Return the element type description of this element (i.e. the CauseGroupCommonInputElem).
     * @return the element type description of this element.
     */
    public static ElementTypeDescription elementTypeDescription() 
    {
        // Static callers may come first, so build lazily here.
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
        // A defensive copy of the static name list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    // inputsIndividual
    /**
     * 
     * @return reference to an array of all inputsIndividual children
     */
    public com.siemens.fsp.f20.mdgen.ChannelLogInputCommonElem[] getInputsIndividual() {
        // Returns the children held in slot childGroup_inputsIndividual as a typed array; the
        // empty prototype array sets the element type.
        return (com.siemens.fsp.f20.mdgen.ChannelLogInputCommonElem[]) (featureArray.childGroupList.toArray(new com.siemens.fsp.f20.mdgen.ChannelLogInputCommonElem[]{}, childGroup_inputsIndividual));
    }

    /**
     * 
     * add a new child for inputsIndividual 
     * @param child which should be added
     * @return index into array an added child
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToInputsIndividual(com.siemens.fsp.f20.mdgen.ChannelLogInputCommonElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The description is looked up through the static accessor, so it is built if it does not
        // exist yet; the exceptions declared above are passed on to the caller.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputsIndividual));
    }

    /**
     * 
     * remove a child for inputsIndividual 
     * @param child which should be removed
     * @return index into array of the removed child
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromInputsIndividual( com.siemens.fsp.f20.mdgen.ChannelLogInputCommonElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the same group index as add, so both always act on the same slot.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputsIndividual));
    }

    
    /* Inner Classes **********************************************************/
    
    /**
     * Marker interface defining class-specific commands; 
     * extends the Commands of the super element.
     */
    public static interface Commands extends CauseGroupProtectionElem.Commands {}

    /**
     * Loads the class with the given name.
     * @param s fully qualified class name.
     * @return the loaded class.
     * @throws NoClassDefFoundError if the class cannot be found.
     */
    static Class classForName(String s) {
    	
    	// Turns the checked exception into an Error so the lookup can run inline in the array
    	// initialiser.
    	try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
