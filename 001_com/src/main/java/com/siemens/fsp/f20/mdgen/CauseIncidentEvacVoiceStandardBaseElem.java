/*
 * Defines an abstract element type that takes over every property, reference and child group of
 * CauseIncidentEvacVoiceBaseElem, replaces only the parent's first property, "eventCategory", with
 * one whose default is EventCategory.ALARM, and offers the rqSetCustomerText command. All
 * instances share one static ElementTypeDescription, which is built lazily on the first
 * construction or the first call to elementTypeDescription(). Each public constructor chains to
 * the factory constructor, which makes sure the description exists. It then allocates fresh value
 * arrays and either fills them from a Map, decodes them from a buffer, or keeps the initial
 * values.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public abstract class CauseIncidentEvacVoiceStandardBaseElem extends CauseIncidentEvacVoiceBaseElem
{
    
    /*
     * Sizes of the attribute value arrays
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    
    private static final int LONG_PROPERTIES_COUNT = 2;
    
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    
    private static final int CHILD_GROUPS_COUNT = 2;
    
    private static final int REFERENCES_COUNT = 1;
    
    /**
     * The element's own name comes first, followed by its ancestor and interface names; callers
     * only ever receive a copy of this array from getSuperElements.
     */
    private static final String[] superElements = new String[] 
       {
        "CauseIncidentEvacVoiceStandardBaseElem",
        "ApplicationObjectInterface",
        "CauseIncidentElem",
        "CauseIncidentEvacVoiceBaseElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
       };
    
    
    /* The element type description, created on first use. */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /*
     * Cached class objects of the property types
     */
    
    static Class eventCategoryClass;

    
    /*
     * Constructors
     */
    
    /**
     * Constructor for the factory to construct the right inherited object.
     */
    protected CauseIncidentEvacVoiceStandardBaseElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent constructor runs first; this class's description is built only once, and
        // later constructions skip the build because the static field is already set.
        super(dsElementInitializerObject);
    
        /* If the ElementtypeDescription is null, it has not been created yet. */
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    
    
    /**
     * The constructor builds the object as defined in the properties and references Map.
     */
    public CauseIncidentEvacVoiceStandardBaseElem(Map propertiesAndReferences) throws QuickletException
    {
     // Chaining to the factory constructor guarantees the type description exists before
     // initArrays allocates the value arrays and setFields applies the map's entries to them.
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
     setFields(propertiesAndReferences);
    }

    
    /**
     * The decoding constructor decode all properties and references from the buffer and sets them.
     *
     * @param buffer Buffer content the properties and references to decode
     */
    public CauseIncidentEvacVoiceStandardBaseElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // initArrays must come before decode so the decoded values land in arrays sized for this
        // type rather than in whatever the parent constructor left.
        decode(buffer);
    }

    
    /**
     * The constructor builds the object with the default values as defined in the element type description.
     */
    public CauseIncidentEvacVoiceStandardBaseElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    
    /**
     * Builds this class's own feature descriptions and merges them with the parent's, so the
     * parent's description is created first if it does not exist yet.
     */
    private static void createElementTypeDescription()
    {
    
        //properties
        int [] overwrittenPropertyIndexList = new int[] 
         {
             0,
         };
    
        // One own property; its index 0 in overwrittenPropertyIndexList makes it replace the
        // parent's property at that slot instead of being appended.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try
        {
            // The EventCategory class object is cached in eventCategoryClass, so Class.forName
            // runs at most once; the last argument supplies ALARM as the property's default value.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1, 1,
                    false,
                    6, 12,
                    eventCategoryClass == null? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")):eventCategoryClass,
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.ALARM
                );
        }
        catch (RuntimeException e)
        {
            // Any runtime failure while creating the property description is logged at ERROR level
            // and rethrown as a new RuntimeException carrying the formatted message, so the
            // construction that triggered the build fails.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"CauseIncidentEvacVoiceStandardBaseElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentEvacVoiceStandardBaseElem", "static()", msg);
            throw new RuntimeException(msg);
        }
        
        //commands
         CommandInfo[] commandInfos = new CommandInfo[] 
         {
         CommandPoolImpl.rqSetCustomerText
         };
        
        // copy the all properties of the parent
        PropertyDescription[] fatherProperties = CauseIncidentEvacVoiceBaseElem.elementTypeDescription().getPropertyList();
    
        // The target size subtracts the overridden entries because they replace parent slots
        // rather than add new ones; for example, a parent with 13 properties gives 13 + 1 - 1 =
        // 13.
        List newPropertys = AbstractDsElement.copyFeatureList(
               fatherProperties,
               propertyList,
               overwrittenPropertyIndexList,
               fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    
        // The array passed to toArray is sized from the same count as the list, so the list's
        // contents are stored directly in it.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        //copy references
        ReferenceDescription[] fatherReferences = CauseIncidentEvacVoiceBaseElem.elementTypeDescription().getReferenceList();
        // The parent's references come first and this class adds none, so the merged list holds
        // the same entries as the parent's list, in a new array.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 
                         0,
                         newReferenceList, 
                         0, 
                         fatherReferences.length);
    
        System.arraycopy(referenceList, 
                         0,
                         newReferenceList, 
                         fatherReferences.length, 
                         referenceList.length);
    
        
        //copy childGroups
        ChildGroupDescription[] fatherChildGroups = CauseIncidentEvacVoiceBaseElem.elementTypeDescription().getChildGroupList();
        // The child groups are merged the same way: the parent's groups come first, followed by
        // this class's own, which is empty here.
        ChildGroupDescription[] newChildGroupList  = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    
        System.arraycopy(fatherChildGroups, 
                         0,
                         newChildGroupList, 
                         0, 
                         fatherChildGroups.length);
    
        System.arraycopy(childGroupList, 
                         0,
                         newChildGroupList, 
                         fatherChildGroups.length, 
                         childGroupList.length);
        
        // Assigning the shared static field is what stops later constructors and
        // elementTypeDescription() calls from rebuilding the description.
        elementTypeDescription = 
        AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList, 
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CAUSE_EVAC,
            "CauseIncidentEvacVoiceStandardBaseElem",
            false,
            17);
    
    }

    /**
     * Creates the arrays for the attribute values
     */
    private void initArrays()
    {
        // Each instance gets its own arrays, with slot counts fixed by the constants above,
        // replacing whatever the parent constructor allocated.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the element type description of this object
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns this class's shared description rather than the parent's; it is never null here
        // because every constructor path builds it first.
        return elementTypeDescription;
    }
    
    /**
     * Returns the element type description defined in this class
     */
    public static ElementTypeDescription elementTypeDescription() 
    {
        // The static accessor also builds the description on demand, so callers such as subclass
        // description builders can use it before any instance exists.
        if (elementTypeDescription == null)
        {
          createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns the class name of all super elements of this element, including the current element
     */
    public String[] getSuperElements()
    {
        // The static array is copied so that callers cannot change the shared list of super
        // elements.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    
    /**
     * Commands of this element
     */
    public static interface Commands extends CauseIncidentEvacVoiceBaseElem.Commands
    {
    
    }
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError; because that is an
     * Error, it passes through the RuntimeException handler in createElementTypeDescription
     * without being logged there.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
