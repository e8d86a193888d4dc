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
 * LegacyFBFElem  
 * Legacy Element für die Kommunikation mit FBF
 */

public class LegacyFBFElem
    extends LegacySystemUnitElem
{                                                       
    
    // element properties
    private static final int INT_PROPERTIES_COUNT     =   2;
    /**
     * The array counts match LegacyElement's, so the reset in initArrays keeps every inherited
     * property slot in range.
     */
    private static final int SHORT_PROPERTIES_COUNT   =   1;
                                          
    private static final int LONG_PROPERTIES_COUNT    =   1;
    private static final int OBJECT_PROPERTIES_COUNT  =   5;
                                          
    
    // child groups
    private static final int CHILD_GROUPS_COUNT         = 2;
                                          /**
                                           * Indices into this class's child-group list;
                                           * CHILD_GROUPS_COUNT must cover both.
                                           */
                                          protected static final int childGroup_incidentFault = 0;
                                          protected static final int childGroup_inputs = 1;
                                                                                      
    
    /**
     * Lists every type in the hierarchy, including the parent types; keep it in step with the
     * extends chain.
     */
    private static final String[] superElements     = 
                                                        {"LegacyFBFElem", 
                                        "ApplicationObjectInterface", 
                                        "EposElement", 
                                        "HostedElement", 
                                        "LegacyElement", 
                                        "LegacySystemUnitElem", 
                                        "ReferenceableInterface" 
                                                        };
    
    /**
     * A separate static from LegacyElement's, so this type's description is built and cached by
     * itself.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // cached class object of com.siemens.fsp.epos.ds.DsElement
    static Class dsElementClass;



    /**
     * protected constructor
     */
    protected LegacyFBFElem(DsElementInitializerObject dsElementInitializerObject)
    {                                                                   
        super(dsElementInitializerObject);
        
        // Runs after the parent constructors, which by then have built the descriptions this one
        // appends to.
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
    public LegacyFBFElem(Map propertiesAndReferences)
         throws QuickletException
    {                                                                   
        // initArrays replaces the arrays that the parent's arrays had set, giving this class's
        // child-group list as well.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
        
    
    /**
    * constructor which decodes the element from the data buffer
    * @param buffer    buffer for decoding the element and features
    * @throws QuickletException if decode is not succesful (e.g. invalid byte array length)
    */
    public LegacyFBFElem(DecodeData buffer)
        throws QuickletException
    {                                                                   
        // Child groups must exist before decode, so that the decoded children have a list to go
        // into.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    
    
    /**
     * constructor which creates the element with default property values
     * @throws QuickletException if the property initialization failed
     * 
     */
    public LegacyFBFElem()
        throws QuickletException
    {                                                                   
        this(dsElementInitializerObject);
        initArrays();
    }
    
    

    
    private static void createElementTypeDescription()
    {
        // This type adds no properties or references, only the two child groups appended behind
        // the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[0];  
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];  
    
            // Each ++index must line up with the childGroup_ constant passed in the same call, or
            // the name and the index disagree.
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
                
            //index: 1
            childGroupList[++index] =
                AbstractDsElement.elementServices.createChildGroupDescription(
                "inputs",
                FeatureCategory.CONFIG,    // FeatureCategory
                "LegacyInputElem", // child element type
                true,            // lifecycle dependent 
                0,                    // min occurrence 
                4,                    // max occurrence 
                true,                // identification
                childGroup_inputs,       // index in child-group array of instance 
                9,    //position
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,                    // class of child instances
                 AbstractDsElement.elementServices.getFeatureCodecChildGroup()        // this child group's codec
                                                                                                        );
       
    
        //********************************************************************
        // The commands and modes are not used for DS elements.
        //********************************************************************
        CommandInfo[] commandInfos = new CommandInfo[0];        
        
        // property descriptions inherited from the parent type
        PropertyDescription[] fatherProperties = LegacySystemUnitElem.elementTypeDescription().getPropertyList();
        // With no own properties this is a plain copy, so property positions such as 6 and 7 stay
        // as the parents set them.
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
        // Parent child groups come first, then incidentFault and inputs.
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
                ElementCategory.FATFBF,
                "LegacyFBFElem",
                false,
                11);
    }


    private void initArrays()
    {                                                                                                                         
                                                                                        
        //***************************************************
        //set the array sizes                       
        //***************************************************
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // Resets every feature array, so all inherited values revert to the defaults set by
        // initDerivedPropertiesArrays.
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
        // The group allows exactly one child; any element stored there that is not
        // IncidentLegacyFaultOtherElem fails with ClassCastException here.
        return (IncidentLegacyFaultOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    
    // childgroup inputs
    
    /**
    * Returns the child elements of the child group 'inputs'
    * 
    * @return the {@link LegacyInputElem} child elements
    */
    public LegacyInputElem[] getInputs()
    {       
        // Passing a typed empty array lets toArray return a LegacyInputElem array; with no inputs
        // the result is empty, not null.
        return (LegacyInputElem[]) featureArray.childGroupList.toArray(new LegacyInputElem[0], childGroup_inputs);
    }

    

    

    
    /**
    * Adds a child to the child-group <i>'incidentFault'</i>.
    */
    public int
        addToIncidentFault(
            IncidentLegacyFaultOtherElem         child)
              throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {            
        // Uses the static accessor, so the description is built on the first call even if no
        // constructor of this class has run.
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
    

    
    
    
    /**
    * Adds a child to the child-group <i>'inputs'</i>.
    */
    public int
        addToInputs(
            LegacyInputElem         child)
              throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {            
        // The group's limit of four is stated in its description, which is what addChild receives
        // here.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }   

    

    
    
    /**
    * Removes a child from the child-group <i>'inputs'</i>.
    */
    public int
        removeFromInputs(LegacyInputElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }
    

    
    

    
    
    static Class 
        classForName(String className) 
    {
        Class classToReturn = null;
        try
        {
            // Same lookup as in LegacyElement; a missing class ends in an unchecked
            // NoClassDefFoundError.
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
