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
 * Concrete verification element. It adds no features and takes over the parent's properties,
 * references and child groups unchanged.
 */
public class CauseIncidentEvacVoiceVerificationElem extends CauseIncidentEvacVoiceVerificationBaseElem
{
    
    /*
     * Sizes of the attribute value arrays
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    
    private static final int LONG_PROPERTIES_COUNT = 2;
    
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    
    /**
     * Must match the parent's eight object slots, including the indications slot at 7.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    
    private static final int CHILD_GROUPS_COUNT = 2;
    
    private static final int REFERENCES_COUNT = 1;
    
    /**
     * Lists this class first and includes the direct parent
     * CauseIncidentEvacVoiceVerificationBaseElem.
     */
    private static final String[] superElements = new String[] 
       {
        "CauseIncidentEvacVoiceVerificationElem",
        "ApplicationObjectInterface",
        "CauseIncidentElem",
        "CauseIncidentEvacVoiceBaseElem",
        "CauseIncidentEvacVoiceVerificationBaseElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
       };
    
    
    /* The element type description, created on first use. */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /*
     * Constructors
     */
    
    /**
     * Constructor for the factory to construct the right inherited object.
     */
    protected CauseIncidentEvacVoiceVerificationElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent constructor builds the parent's description first; this class's description
        // is copied from it.
        super(dsElementInitializerObject);
    
        /* If the ElementtypeDescription is null, it has not been created yet. */
        if (elementTypeDescription == null)
        {
            // The lazy check is not synchronized; concurrent first use may build the description
            // twice.
            createElementTypeDescription();
        }
    }
    
    
    /**
     * The constructor builds the object as defined in the properties and references Map.
     */
    public CauseIncidentEvacVoiceVerificationElem(Map propertiesAndReferences) throws QuickletException
    {
     this(AbstractDsElement.dsElementInitializerObject);
     // The arrays replace whatever the parent constructor set up. initArrays must run before
     // setFields.
     initArrays();
     setFields(propertiesAndReferences);
    }

    
    /**
     * The decoding constructor decode all properties and references from the buffer and sets them.
     *
     * @param buffer Buffer content the properties and references to decode
     */
    public CauseIncidentEvacVoiceVerificationElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocate the arrays before decode writes decoded values into them.
        initArrays();
        decode(buffer);
    }

    
    /**
     * The constructor builds the object with the default values as defined in the element type description.
     */
    public CauseIncidentEvacVoiceVerificationElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    
    /**
     * With no local properties, references or child groups, the result is the parent's lists
     * copied in order under this class's own name.
     */
    private static void createElementTypeDescription()
    {
    
        //properties
        PropertyDescription[] propertyList = new PropertyDescription[] 
         {
            };
        // Both lists are empty, so the appends below copy nothing.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        //commands
         CommandInfo[] commandInfos = new CommandInfo[] 
         {
         CommandPoolImpl.rqSetCustomerText
         };
        
        // copy the all properties of the parent
        PropertyDescription[] fatherProperties = CauseIncidentEvacVoiceVerificationBaseElem.elementTypeDescription().getPropertyList();
    
        // No property is overwritten, so a plain append keeps every parent index the same,
        // including index 12 used by setIndications.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 
                         0,
                         newPropertyList, 
                         0, 
                         fatherProperties.length);
    
        System.arraycopy(propertyList, 
                         0,
                         newPropertyList, 
                         fatherProperties.length, 
                         propertyList.length);
    
        
        //copy references
        ReferenceDescription[] fatherReferences = CauseIncidentEvacVoiceVerificationBaseElem.elementTypeDescription().getReferenceList();
        // The reference list equals the parent's.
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
        ChildGroupDescription[] fatherChildGroups = CauseIncidentEvacVoiceVerificationBaseElem.elementTypeDescription().getChildGroupList();
        // The child group list equals the parent's.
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
        
        // Assigned after all copies are built. The last argument, 18, is the same as in the
        // parent.
        elementTypeDescription = 
        AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, 
            newReferenceList, 
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CAUSE_EVAC,
            "CauseIncidentEvacVoiceVerificationElem",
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
        // Lazy creation, the same as in the parent classes.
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
        // Returns a defensive copy of the shared array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    
    /**
     * Commands of this element
     */
    public static interface Commands extends CauseIncidentEvacVoiceVerificationBaseElem.Commands
    {
    
    }
}
