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
 * LegacyFRTElem  
 * Legacy Element für die Kommunikation mit FRT
 */

public class LegacyFRTElem
    extends LegacySystemUnitElem
{                                                       
    
    // element properties
    private static final int INT_PROPERTIES_COUNT     =   2;
    /**
     * Counts match the parent's so the reset arrays keep every inherited index in range.
     */
    private static final int SHORT_PROPERTIES_COUNT   =   1;
                                          
    private static final int LONG_PROPERTIES_COUNT    =   1;
    private static final int OBJECT_PROPERTIES_COUNT  =   5;
                                          
    
    // child groups
    private static final int CHILD_GROUPS_COUNT         = 1;
                                          /**
                                           * The only child group of this type; its index must stay
                                           * below CHILD_GROUPS_COUNT.
                                           */
                                          protected static final int childGroup_incidentFault = 0;
                                                                                      
    
    /**
     * Each type in the hierarchy is listed; keep it in step with the extends chain.
     */
    private static final String[] superElements     = 
                                                        {"LegacyFRTElem", 
                                        "ApplicationObjectInterface", 
                                        "EposElement", 
                                        "HostedElement", 
                                        "LegacyElement", 
                                        "LegacySystemUnitElem", 
                                        "ReferenceableInterface" 
                                                        };
    
    /**
     * Built on its own for this type; the null check is unsynchronized, as in the parent types.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // cached class object of com.siemens.fsp.epos.ds.DsElement
    static Class dsElementClass;



    /**
     * protected constructor
     */
    protected LegacyFRTElem(DsElementInitializerObject dsElementInitializerObject)
    {                                                                   
        super(dsElementInitializerObject);
        
        // Runs only after the parent constructors have built the descriptions this one extends.
        if(elementTypeDescription == null){
            createElementTypeDescription();
        }
    }
    
    
    
    /**
     * Constructor which initializes the properties and references. 
     * @param propertiesAndReferences  a map which contains the non-embedded properties and references:<br>
     *                                    <ul><li>key: a string containing the property or reference name </li>
     *                                        <li>value: the non-embedded property value or referenced element [not the substitute] </li>
     *                                    </ul>
     * @throws QuickletException if the property initialization failed
     * 
     */
    public LegacyFRTElem(Map propertiesAndReferences)
         throws QuickletException
    {                                                                   
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
        
    
    /**
    * constructor which decodes the element from the data buffer
    * @param buffer    buffer for decoding the element and features
    * @throws QuickletException if decode is not succesful (e.g. invalid byte array length)
    */
    public LegacyFRTElem(DecodeData buffer)
        throws QuickletException
    {                                                                   
        // Child-group storage is created before decode so the incident child can be stored.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    
    
    /**
     * constructor which creates the element with default property values
     * @throws QuickletException if the property initialization failed
     * 
     */
    public LegacyFRTElem()
        throws QuickletException
    {                                                                   
        this(dsElementInitializerObject);
        initArrays();
    }
    
    

    
    private static void createElementTypeDescription()
    {
        // No own properties or references; only incidentFault is appended to the parent's child
        // groups.
        PropertyDescription[] propertyList = new PropertyDescription[0];  
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];  
    
            int index = -1;
            
            //index: 0
            childGroupList[++index] =
                AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentFault",
                FeatureCategory.CONFIG,    // FeatureCategory
                "IncidentLegacyFaultOtherElem", // child element type
                true,            // lifecycle dependent 
                1,                    // min occurrence 
                1,                    // max occurrence 
                false,                // identification
                childGroup_incidentFault,       // index in child-group array of instance 
                8,    //position
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,                    // class of child instances
                 AbstractDsElement.elementServices.getFeatureCodecChildGroup()        // this child group's codec
                                                                                                        );
       
    
        //********************************************************************
        // The commands and modes are not used for DS elements.
        //********************************************************************
        CommandInfo[] commandInfos = new CommandInfo[0];        
        
        // property descriptions inherited from the parent type
        PropertyDescription[] fatherProperties = LegacySystemUnitElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // reference descriptions inherited from the parent type
        ReferenceDescription[] fatherReferences = LegacySystemUnitElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // child groups inherited from the parent type
        ChildGroupDescription[] fatherChildGroups = LegacySystemUnitElem.elementTypeDescription().getChildGroupList();
        // Parent child groups first, then incidentFault at the end.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
        elementTypeDescription = 
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.SYSTEM,
                ElementCategory.FRT,
                "LegacyFRTElem",
                false,
                10);
    }


    private void initArrays()
    {                                                                                                                         
                                                                                        
        //***************************************************
        //set the array sizes                       
        //***************************************************
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
             
        //***************************************************
        //set child groups arrays
        //***************************************************
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        // Init for derived classes
        initDerivedPropertiesArrays();
    
    }   

     
    public ElementTypeDescription 
        getElementTypeDescription()
    {
        return elementTypeDescription;
    }
    
    
    public static ElementTypeDescription 
        elementTypeDescription()
    {
        if(elementTypeDescription == null){
            createElementTypeDescription();
        }
  
        return elementTypeDescription;
    }

    
    
    public String[] 
        getSuperElements()
    {                     
        String[] arrayToReturn = new String[superElements.length]; 
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    
    
        

    // childgroup incidentFault
    
    /**
    * Returns the child element of the child group 'incidentFault'
    * 
    * @return the {@link IncidentLegacyFaultOtherElem} child element
    */
    public IncidentLegacyFaultOtherElem getIncidentFault()
    {       
        // The group requires exactly one child; a value of the wrong type fails with
        // ClassCastException here.
        return (IncidentLegacyFaultOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    

    

    
    /**
    * Adds a child to the child-group <i>'incidentFault'</i>.
    */
    public int
        addToIncidentFault(
            IncidentLegacyFaultOtherElem         child)
              throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {            
        // Goes through the static accessor, so the description exists even before any constructor
        // of this class has run.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }   

    

    
    
    /**
    * Removes a child from the child-group <i>'incidentFault'</i>.
    */
    public int
        removeFromIncidentFault(IncidentLegacyFaultOtherElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }
    

    
    
 
    
    
    static Class 
        classForName(String className) 
    {
        Class classToReturn = null;
        try
        {
            classToReturn = Class.forName(className);
        } catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
        return classToReturn;
    }

         

    /**
    * Constant interface for user element commands
    */
    public static interface Commands
        extends LegacySystemUnitElem.Commands
    {

    }
    
}
