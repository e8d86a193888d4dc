/*
 * Describes and stores one LED element driven by a switch. A class-wide type description is built
 * lazily: it lists the FC20Element parent's properties and child groups, then this class's own
 * isUserConfigurable and ledNr properties and its ledCauseIncident and ledCauses child groups.
 * Every constructor goes through the protected one, which builds that description if it is still
 * null. Each constructor then allocates the per-instance feature arrays and writes defaults before
 * filling them from a map or a decode buffer. Getters read the arrays by fixed index constants,
 * and the add/remove methods hand a child and its group's description to the inherited addChild
 * and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * LedSwitch led controlled by a switch.
 *
 * Automatically generated class
 */
public class LedSwitchElem extends FC20Element implements LedPmiInterface
{
    //=================this is the template code for each class==========================   
    
    
    private static final int INT_PROPERTIES_COUNT    = 4;
    /** 
     * The index of the intProperty 'ledNr'
     */
    protected static final int INT_ledNr = 3;
    /**
     * These size the long and boolean arrays made in initArrays; the single boolean slot holds
     * isUserConfigurable at index 0.
     */
    private static final int LONG_PROPERTIES_COUNT   = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT= 1;
    /** 
     * The index of the booleanProperty 'isUserConfigurable'
     */
    protected static final int BOOLEAN_isUserConfigurable = 0;
    /**
     * This is the length of the object array made in initArrays; no getter in this class reads an
     * object slot.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    
    /**
     * Four child-group slots are allocated per instance, but this class puts its two groups only
     * at indices 2 and 3, so it never touches indices 0 and 1.
     */
    private static final int CHILD_GROUPS_COUNT      = 4;
    /** 
     * The index of the childGroup 'ledCauseIncident'
     */
    protected static final int childGroup_ledCauseIncident = 2;
    
    /** 
     * The index of the childGroup 'ledCauses'
     */
    protected static final int childGroup_ledCauses = 3;
    
    
    /**
     * names of this element type and all its super types
     */
    private static final String[] superElements = 
        new String[]
           {"LedSwitchElem"
           ,"ApplicationObjectInterface"
           ,"ConfigurationAppendixableInterface"
           ,"EposElement"
           ,"FC20Element"
           ,"LedPmiInterface"
           ,"ReferenceableInterface"};

    /**
     * This description is shared by every instance and stays null until the first constructor call
     * or elementTypeDescription() builds it; getElementTypeDescription() returns it without that
     * check.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * This caches the Class for com.siemens.fsp.epos.ds.DsElement; the first child-group
     * description that needs it loads it, and the second one reuses it.
     */
    static Class dsElementClass;

    /**
     * Creates the element and builds the type description on first use.
     * 
     * @param dsElementInitializerObject initializer object
     */
    protected LedSwitchElem(DsElementInitializerObject dsElementInitializerObject)
    {
       super(dsElementInitializerObject);
       // Building the description here, after super() has run, ensures that any instance calling
       // getElementTypeDescription() gets a non-null description.
       if (elementTypeDescription==null) {

           createElementTypeDescription();
       }
    }

    /**
     * Constructor. Creates a new LedSwitchElem with the given Map.
     *
     * @param propertiesAndReferences Map
     * @throws QuickletException
     */
    public LedSwitchElem(Map propertiesAndReferences) throws QuickletException
    {
       // Every public constructor delegates to the protected one with the shared static
       // initializer object, so the type description exists before any feature array is touched.
       this(dsElementInitializerObject);
       // initArrays must run before setFields, because it allocates the arrays that setFields
       // writes into and stores the defaults, so the map's values are written after the defaults.
       initArrays();
       setFields(propertiesAndReferences);
    }
    
    /**
     * Constructor. Creates a new LedSwitchElem for decoding
     *
     * @param decodeBuffer decoding-buffer
     * @throws QuickletException
     */
    public LedSwitchElem(DecodeData decodeBuffer) throws QuickletException
    {
       // This uses the same order as the map constructor, so decode fills arrays that already hold
       // the defaults.
       this(dsElementInitializerObject);
       initArrays();       
       decode(decodeBuffer);
    }
    
    /**
     * Constructor. Creates a new LedSwitchElem.
     *
     * @throws QuickletException
     */
    public LedSwitchElem() throws QuickletException
    {
       // The new element keeps only the defaults from initDerivedPropertiesArrays:
       // isUserConfigurable false and ledNr 1.
       this(dsElementInitializerObject);
       initArrays();       
    }

    /**
     * This builds the merged description once: two local property descriptions and two child-group
     * descriptions are appended after the ones taken from FC20Element's description, no local
     * reference is added, and the result is stored in the static field.
     */
    private static void createElementTypeDescription()
    {
        // create arrays with temporary content, 
        // which are later copied into the right-sized arrays
        PropertyDescription[]       localPropertyDescriptions       = new PropertyDescription[2];
        // No references are declared here, so the unified reference list has exactly the parent's
        // entries.
        ReferenceDescription[]      localReferenceDescriptions      = new ReferenceDescription[0];
        ChildGroupDescription[]     localChildGroupDescriptions     = new ChildGroupDescription[2];

        // Only the property descriptions are guarded: a RuntimeException from them is logged at
        // ERROR with a formatted message and rethrown as a new RuntimeException with that message,
        // which stops the description from being built.
        try {
            localPropertyDescriptions[0] =
               AbstractDsElement.elementServices.createPropertyDescription("isUserConfigurable"
                 , ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false
                 , false
                 , 1
                 , 1, false
                 ,  0
                 , 9
                 , boolean.class
                 , elementServices.getFeatureCodecBoolean()
                 , null);
            // The 3 given here equals INT_ledNr, and the 0 given for isUserConfigurable above
            // equals BOOLEAN_isUserConfigurable; these must match the slots the getters read.
            localPropertyDescriptions[1] =
               AbstractDsElement.elementServices.createPropertyDescription("ledNr"
                 , ElementPropertyType.INT, FeatureCategory.CONFIG, false
                 , false
                 , 1
                 , 1, false
                 ,  3
                 , 10
                 , int.class
                 , elementServices.getFeatureCodecInt()
                 , null);
        }
        catch (RuntimeException ex)
        {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{"LedSwitchElem"}, ex);
    
            log.logp(Level.ERROR, "LedSwitchElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // ledCauseIncident holds an array of CauseIncidentLedBaseElem children, 0 to 12 by the
        // min/max arguments, and its 2 equals childGroup_ledCauseIncident; DsElement is loaded
        // into dsElementClass on first use.
        localChildGroupDescriptions[0] =
            AbstractDsElement.elementServices.createChildGroupDescription("ledCauseIncident"
                                                           , FeatureCategory.CONFIG
                                                           , "CauseIncidentLedBaseElem"
                                                           , true /* array */
                                                           , 0, 12 //min, max
                                                           , true
                                                           , 2
                                                           , 13
                                                           , dsElementClass == null ? (dsElementClass =loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
                                                           , elementServices.getFeatureCodecChildGroup());
        
        
        // ledCauses works like the group above but holds CauseLedBaseElem children, and its 3
        // equals childGroup_ledCauses; dsElementClass is already cached by this point, so no
        // second load happens.
        localChildGroupDescriptions[1] =
            AbstractDsElement.elementServices.createChildGroupDescription("ledCauses"
                                                           , FeatureCategory.CONFIG
                                                           , "CauseLedBaseElem"
                                                           , true /* array */
                                                           , 0, 12 //min, max
                                                           , true
                                                           , 3
                                                           , 14
                                                           , dsElementClass == null ? (dsElementClass =loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
                                                           , elementServices.getFeatureCodecChildGroup());
        // The element type offers a single command, rqSetCustomerText.
        CommandInfo[] commandInfos = {
               CommandPoolImpl.rqSetCustomerText
        };        
        
        // (re-)initialize combined object arrays
        PropertyDescription[]       fatherPropertyList    = FC20Element.elementTypeDescription().getPropertyList();
        // Parent entries come first and local ones are appended: with a parent list of N
        // properties, isUserConfigurable lands at position N and ledNr at N+1.
        PropertyDescription[]       unifiedPropertyList   = new PropertyDescription[fatherPropertyList.length+localPropertyDescriptions.length];
        System.arraycopy(fatherPropertyList, 0, unifiedPropertyList, 0, fatherPropertyList.length);
        System.arraycopy(localPropertyDescriptions, 0, unifiedPropertyList, fatherPropertyList.length, localPropertyDescriptions.length);
        ReferenceDescription[]      fatherReferenceList   = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[]      unifiedReferenceList  = new ReferenceDescription[fatherReferenceList.length+localReferenceDescriptions.length];
        System.arraycopy(fatherReferenceList, 0, unifiedReferenceList, 0, fatherReferenceList.length);
        System.arraycopy(localReferenceDescriptions, 0, unifiedReferenceList, fatherReferenceList.length, localReferenceDescriptions.length);
        // Child groups are merged the same way, so the list grows by two with ledCauseIncident and
        // then ledCauses after the parent's groups.
        ChildGroupDescription[]     fatherChildGroupList  = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[]     unifiedChildGroupList = new ChildGroupDescription[fatherChildGroupList.length+localChildGroupDescriptions.length];
        System.arraycopy(fatherChildGroupList, 0, unifiedChildGroupList, 0, fatherChildGroupList.length);
        System.arraycopy(localChildGroupDescriptions, 0, unifiedChildGroupList, fatherChildGroupList.length, localChildGroupDescriptions.length);
        
        // This publishes the combined description for the FIRE discipline with category UNDEFINED
        // under the name LedSwitchElem; assigning it to the static field is what stops later
        // constructors from rebuilding it.
        elementTypeDescription = AbstractDsElement.elementServices.
            createElementTypeDescription(unifiedPropertyList
                              ,unifiedReferenceList
                              ,unifiedChildGroupList
                              ,commandInfos
                              ,Discipline.FIRE
                              ,ElementCategory.UNDEFINED
                              ,"LedSwitchElem"
                              ,false // factory in collection        
               , 16
                           );
    }
    
    //=================end of template code for each class==========================   
        
    /**
     * Local arrays are initialized here.
     */
    private void initArrays()
    {
       //property arrays
       featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
       // Every call creates new arrays sized by the class constants, which replaces whatever
       // arrays featureArray held before.
       featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
       featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
       featureArray.objectProperties = new Object[0 + OBJECT_PROPERTIES_COUNT];
       
       //child group arrays
       featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
       
       //initialize the initial values of additional properties 
       //and child groups defined in this local class
       initDerivedPropertiesArrays();
    }
  
    /** 
     * In classes with additional properties and/or reference arrays,
     * this method will be overwritten to set the initial property values
     * for the additional properties.
     * The overwritten method MUST always call the superclass method super.initDerivedPropertiesArrays()
     * at the START
     */
    protected void initDerivedPropertiesArrays()
    {
        // Superclass defaults are written first, then this class's: isUserConfigurable false and
        // ledNr 1.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_isUserConfigurable] = false;
        featureArray.intProperties[INT_ledNr] = 1;

    }


    public ElementTypeDescription getElementTypeDescription()
    {
        // This returns the static description without building it; every instance has passed
        // through the protected constructor, so it is set by then.
        return elementTypeDescription;
    }
    
    public static ElementTypeDescription elementTypeDescription()
    {
        // This static accessor is used by the add/remove methods; it builds the description on the
        // first call and returns the cached one afterwards.
        if (elementTypeDescription==null) {
              createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // The method returns a copy, so callers cannot change the shared static name array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public boolean getIsUserConfigurable(){ return featureArray.booleanProperties[BOOLEAN_isUserConfigurable] ;          }   
    /**
     * Led number used for automatic led mapping.
     */
    public int getLedNr(){ return featureArray.intProperties[INT_ledNr] ;          }   
    /**
     * This reads child-group slot 2 (ledCauseIncident) and casts the result to a
     * CauseIncidentLedBaseElem array; getLedCauses below does the same for slot 3.
     */
    public CauseIncidentLedBaseElem[] getLedCauseIncident() { return (CauseIncidentLedBaseElem[])featureArray.childGroupList.toArray(new CauseIncidentLedBaseElem[0], childGroup_ledCauseIncident); }
    public CauseLedBaseElem[] getLedCauses() { return (CauseLedBaseElem[])featureArray.childGroupList.toArray(new CauseLedBaseElem[0], childGroup_ledCauses); }
    /**
     * The add and remove methods fetch the group description through the lazy static accessor and
     * pass it with the child to addChild or removeChild; they declare
     * NotInConfigurationModeException, ClassCastException and IllegalArgumentException.
     */
    public int addToLedCauseIncident(CauseIncidentLedBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException { return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident)); }
    public int removeFromLedCauseIncident(CauseIncidentLedBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException { return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident)); }
    public int addToLedCauses(CauseLedBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException { return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_ledCauses)); }
    public int removeFromLedCauses(CauseLedBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException { return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_ledCauses)); }


    /**
     * This combines the command interfaces of FC20Element and LedPmiInterface without adding any
     * commands of its own.
     */
    public static interface Commands extends FC20Element.Commands, LedPmiInterface.Commands
    {
    }    
    
    
    // Resolves a class by name; a missing class is rethrown as NoClassDefFoundError.
    static Class loadClass(String cls)
    { 
        try 
        {
            return Class.forName(cls); 
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
  
    }
    
}
