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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Element that redefines eventCategory (default VERIFICATION_ALARM_FIRE) and adds the indications
 * property, which holds an array of IRIndication values.
 */
public abstract class CauseIncidentEvacVoiceVerificationBaseElem extends CauseIncidentEvacVoiceBaseElem
{
    
    /*
     * Sizes of the attribute value arrays and attribute indexes
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    
    private static final int LONG_PROPERTIES_COUNT = 2;
    
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    
    /**
     * This class has one more object slot than the standard variant, used by indications at
     * OBJECT_IRIndicationArray_indications.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    
    /**
     * The indications array is stored in object slot 7, the last slot (OBJECT_PROPERTIES_COUNT is
     * 8).
     */
    protected static final int OBJECT_IRIndicationArray_indications = 7;
    
    private static final int CHILD_GROUPS_COUNT = 2;
    
    private static final int REFERENCES_COUNT = 1;
    
    private static final String[] superElements = new String[] 
       {
        "CauseIncidentEvacVoiceVerificationBaseElem",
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
    /**
     * Cached class object of the indications type, loaded lazily like eventCategoryClass.
     */
    static Class iRIndicationClass;

    
    /*
     * Constructors
     */
    
    /**
     * Constructor for the factory to construct the right inherited object.
     */
    protected CauseIncidentEvacVoiceVerificationBaseElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent's description must exist first, because this class's description is derived
        // from it.
        super(dsElementInitializerObject);
    
        /* If the ElementtypeDescription is null, it has not been created yet. */
        if (elementTypeDescription == null)
        {
            // The lazy creation is unsynchronized, so concurrent first construction may build the
            // description twice.
            createElementTypeDescription();
        }
    }
    
    
    /**
     * The constructor builds the object as defined in the properties and references Map.
     */
    public CauseIncidentEvacVoiceVerificationBaseElem(Map propertiesAndReferences) throws QuickletException
    {
     this(AbstractDsElement.dsElementInitializerObject);
     // Allocate the arrays before setFields writes into them.
     initArrays();
     setFields(propertiesAndReferences);
    }

    
    /**
     * The decoding constructor decode all properties and references from the buffer and sets them.
     *
     * @param buffer Buffer content the properties and references to decode
     */
    public CauseIncidentEvacVoiceVerificationBaseElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocate the arrays before decode fills them.
        initArrays();
        decode(buffer);
    }

    
    /**
     * The constructor builds the object with the default values as defined in the element type description.
     */
    public CauseIncidentEvacVoiceVerificationBaseElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    
    /**
     * Builds the description: parent property 0 is replaced by eventCategory, and indications is
     * appended as a new property.
     */
    private static void createElementTypeDescription()
    {
    
        //properties
        int [] overwrittenPropertyIndexList = new int[] 
         {
             0,
         };
    
        // Two entries, but only index 0 overwrites a parent property. The merged list therefore
        // grows by one: father + 2 - 1.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try
        {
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
                    EventCategory.VERIFICATION_ALARM_FIRE
                );
            
            // indications holds between 0 and 6 entries and defaults to an empty array, so the
            // getter never sees null after defaults are applied. The 7 and 13 here sit next to the
            // object slot 7 and the stored property index 12 used by setIndications.
            propertyList[1] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "indications",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    0, 6,
                    true,
                    7, 13,
                    iRIndicationClass == null? (iRIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")):iRIndicationClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    new IRIndication[0]
                );
        }
        catch (RuntimeException e)
        {
            // Logs the failure and rethrows it, so the first construction fails instead of leaving
            // a half-built description.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"CauseIncidentEvacVoiceVerificationBaseElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentEvacVoiceVerificationBaseElem", "static()", msg);
            throw new RuntimeException(msg);
        }
        
        //commands
         CommandInfo[] commandInfos = new CommandInfo[] 
         {
         CommandPoolImpl.rqSetCustomerText
         };
        
        // copy the all properties of the parent
        PropertyDescription[] fatherProperties = CauseIncidentEvacVoiceBaseElem.elementTypeDescription().getPropertyList();
    
        // Expected merged size is father + local - overwritten; for example, 12 parent properties
        // give 12 + 2 - 1 = 13.
        List newPropertys = AbstractDsElement.copyFeatureList(
               fatherProperties,
               propertyList,
               overwrittenPropertyIndexList,
               fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        //copy references
        ReferenceDescription[] fatherReferences = CauseIncidentEvacVoiceBaseElem.elementTypeDescription().getReferenceList();
        // No local references, so the parent's reference list carries over unchanged.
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
        // No local child groups, so the parent's child group list carries over unchanged.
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
        
        // Assigned last, so an exception above leaves the description null and a later call
        // rebuilds it.
        elementTypeDescription = 
        AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList, 
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CAUSE_EVAC,
            "CauseIncidentEvacVoiceVerificationBaseElem",
            false,
            18);
    
    }

    /**
     * Creates the arrays for the attribute values
     */
    private void initArrays()
    {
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
        return elementTypeDescription;
    }
    
    /**
     * Returns the element type description defined in this class
     */
    public static ElementTypeDescription elementTypeDescription() 
    {
        // Lazy creation. The subclass CauseIncidentEvacVoiceVerificationElem calls this while
        // building its own description.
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
        // Copy prevents callers from changing the shared array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    
    /*
     * Accessors and Mutators.
     */
    
    /**
     * Gets the list of indications.
     *
     * @return a copy of the list of indications
     */
    public IRIndication[] getIndications()
    {
        // Cast the value from Object to IRIndication[] type 
        IRIndication[] value = (IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_indications];
        // Copy in a new array to secure the object in the object pool.
        int arrayLength = value.length;
        // Returns a copy so callers cannot change the stored array. This fails if the slot is
        // still null, which only happens if no default has been applied.
        IRIndication[] newArray = new IRIndication[arrayLength];
        System.arraycopy(value, 0, newArray, 0, arrayLength);
        return newArray;
    }
    
    /**
     * Sets the list of indications.
     *
     * @param  value list of indications
     * @return false in case of persistent storage error.
     */
    public final boolean setIndications(final IRIndication[] value)
    {
        // Holds the lock across compare, store, persist and notify, so concurrent setters cannot
        // interleave.
        synchronized (this)
        {
            // Arrays.equals compares element by element, so setting equal contents causes no store
            // and no notification. A null value that differs from the stored array fails at
            // value.length.
            if (!Arrays.equals(
               value, 
               (IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_indications]))
            {
                // store this value in the property value array
                // secure the object in the object pool by copying the array 
                int arrayLength = value.length;
                // Stores a copy, so later changes to the caller's array do not affect the element.
                IRIndication[] newArray = new IRIndication[arrayLength];
                System.arraycopy(value, 0, newArray, 0, arrayLength);
                featureArray.objectProperties[OBJECT_IRIndicationArray_indications] = newArray;
                // Property 12 in the merged list is the description used to persist indications,
                // so it must stay aligned with the merge order.
                if (!storePersistentValue(
                        this.getElementTypeDescription().getPropertyList()[12],
                        12))
                {
                    // On a storage failure the new array is already in memory but watchers are not
                    // notified.
                    return false;
                }
             // only if list changes
                notifyElementWatches();
            }
    
            // True both when the value was unchanged and when it was stored successfully.
            return true;
    
        }
    }

    /**
     * Commands of this element
     */
    public static interface Commands extends CauseIncidentEvacVoiceBaseElem.Commands
    {
    
    }
    
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrows as an Error so the RuntimeException handler in createElementTypeDescription
            // does not catch it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
