package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 * Base class for legacy elements.
**/
public abstract class LegacyElement
    extends HostedElement 
    implements ReferenceableInterface, ApplicationObjectInterface
{                                                       
    
    // element properties
    private static final int INT_PROPERTIES_COUNT     =   2;
    /**
     * Slot 0 of featureArray.shortProperties holds numberGroup; the short array is sized by
     * SHORT_PROPERTIES_COUNT, so any new short index must stay below that count.
     */
    private static final int SHORT_PROPERTIES_COUNT   =   1;
                                          protected static final int SHORT_numberGroup  = 0;
    private static final int LONG_PROPERTIES_COUNT    =   1;
    private static final int OBJECT_PROPERTIES_COUNT  =   5;
                                          /**
                                           * Indices into featureArray.objectProperties; both must
                                           * stay below OBJECT_PROPERTIES_COUNT (5), and slots 0 to
                                           * 2 are not assigned in this class.
                                           */
                                          protected static final int OBJECT_applicationObject = 3;
                                          protected static final int OBJECT_projAddress = 4;
                                          
    
    /**
     * Type names this element answers to, including itself; getSuperElements hands out a copy so
     * callers cannot change this shared array.
     */
    private static final String[] superElements     = 
                                                        {"LegacyElement", 
                                        "ApplicationObjectInterface", 
                                        "EposElement", 
                                        "HostedElement", 
                                        "ReferenceableInterface" 
                                                        };
    
    /**
     * Built lazily on first use and shared by all instances; the null check and the assignment are
     * not synchronized, so two threads arriving together may each build one and the last
     * assignment wins.
     */
    private static ElementTypeDescription elementTypeDescription = null;



    /**
     * protected constructor
     */
    protected LegacyElement(DsElementInitializerObject dsElementInitializerObject)
    {                                                                   
        super(dsElementInitializerObject);
        
        // The description is built only after the parent constructor returns, so code running
        // inside the parent constructor sees null from getElementTypeDescription of this class.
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
    public LegacyElement(Map propertiesAndReferences)
         throws QuickletException
    {                                                                   
        // This passes the inherited field dsElementInitializerObject, not a parameter; arrays are
        // sized before setFields so the fields it fills already exist.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
        
    
    /**
    * constructor which decodes the element from the data buffer
    * @param buffer    buffer for decoding the element and features
    * @throws QuickletException if decode is not succesful (e.g. invalid byte array length)
    */
    public LegacyElement(DecodeData buffer)
        throws QuickletException
    {                                                                   
        // initArrays must run before decode, otherwise decoding writes into arrays that are
        // missing or sized for a parent type.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    
    
    /**
     * constructor which creates the element with default property values
     * @throws QuickletException if the property initialization failed
     * 
     */
    public LegacyElement()
        throws QuickletException
    {                                                                   
        // Leaves every property at the defaults set in initDerivedPropertiesArrays, so numberGroup
        // is 0 here.
        this(dsElementInitializerObject);
        initArrays();
    }
    
    

    
    /**
     * Builds this type's description as the parent's lists followed by its own, so inherited
     * entries keep their indices and own entries are appended behind them.
     */
    private static void createElementTypeDescription()
    {
        // Exactly two own properties, numberGroup then projAddress; the ++index sequence below
        // must fill every slot or a null entry is left in the list.
        PropertyDescription[] propertyList = new PropertyDescription[2];  
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];  
    
        try{     
            int index = -1;
            //index: 0
            propertyList[++index] =
                AbstractDsElement.elementServices.createPropertyDescription("numberGroup",
                                                ElementPropertyType.SHORT,      
                                                FeatureCategory.CONFIG,            //FeatureCategory 
                                                false,            //fixed         
                                                true,             //persistent     
                                                1,                //minOccurence   
                                                1,                //maxOccurence   
                                                false,            //embedded       
                                                SHORT_numberGroup,    //short_arrayIndex 
                                                6,    //position
                                                short.class,                //javaType
                                                AbstractDsElement.elementServices.getFeatureCodecShort(),    //codec
                                                null          //initialValue
                                                            );             
            //index: 1
            propertyList[++index] =
                AbstractDsElement.elementServices.createPropertyDescription("projAddress",
                                                ElementPropertyType.STRING,      
                                                FeatureCategory.CONFIG,            //FeatureCategory 
                                                false,            //fixed         
                                                true,             //persistent     
                                                1,                //minOccurence   
                                                1,                //maxOccurence   
                                                false,            //embedded       
                                                OBJECT_projAddress,    //object_arrayIndex 
                                                7,    //position
                                                String.class,                //javaType
                                                AbstractDsElement.elementServices.getFeatureCodecString(),    //codec
                                                ""          //initialValue
                                                            );             
            
        } catch (RuntimeException re) {
    
               // A failure while building a property description is logged and rethrown unchecked,
               // so the first constructor or elementTypeDescription call fails instead of leaving
               // a half-built description.
               String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"LegacyElement"}, re); 
      
               AbstractDsElement.log.logp(Level.ERROR, "LegacyElement", "static()", msg.toString());
               throw new java.lang.RuntimeException(msg);
        }
       
    
        //********************************************************************
        // The commands and modes are not used for DS elements.
        //********************************************************************
        CommandInfo[] commandInfos = new CommandInfo[0];        
        
        // property descriptions inherited from the parent type
        PropertyDescription[] fatherProperties = HostedElement.elementTypeDescription().getPropertyList();
        // With three parent properties plus two own, the result has five entries, indices 0 to 4,
        // and the own ones land at 3 and 4.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // reference descriptions inherited from the parent type
        ReferenceDescription[] fatherReferences = HostedElement.elementTypeDescription().getReferenceList();
        // Both reference lists may be empty, which gives an empty combined array and no failure.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // child groups inherited from the parent type
        ChildGroupDescription[] fatherChildGroups = HostedElement.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
        // Assigned only after all three lists are complete, so a reader that finds it non-null
        // never sees a partly filled description.
        elementTypeDescription = 
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.ALL,
                ElementCategory.UNDEFINED,
                "LegacyElement",
                false,
                9);
    }


    /**
     * Replaces all feature arrays with fresh ones of this class's sizes, then lets the override
     * chain fill in defaults; calling it again discards every stored value.
     */
    private void initArrays()
    {                                                                                                                         
                                                                                        
        //***************************************************
        //set the array sizes                       
        //***************************************************
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
             
        // Init for derived classes
        initDerivedPropertiesArrays();

    }   

    
    /**
    * initialize the complete set of properties of derived elements
    * this shall be done by the constructor
    */
    protected void initDerivedPropertiesArrays() 
    {
        // Parent defaults are set first, so a default set here overrides one set by the parent for
        // the same slot.
        super.initDerivedPropertiesArrays();
        
        // default value
        featureArray.shortProperties[SHORT_numberGroup] = 0;
    }
 
     
    /**
     * Returns the shared static description and can be null only if the parent constructor calls
     * it before this class's constructor has built it.
     */
    public ElementTypeDescription 
        getElementTypeDescription()
    {
        return elementTypeDescription;
    }
    
    
    /**
     * Subclasses call this to get the list they append to, which builds this description before
     * theirs.
     */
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
    
    
    
   
    /**
    * Reads the property 'applicationObject'
    * @return the property value as Object
    */
    public Object
        getApplicationObject()
    {
            // Not described in the type description, so it is neither persisted nor decoded; an
            // element starts with null here.
            return featureArray.objectProperties[OBJECT_applicationObject];
    }
    
    
    /**
    * Reads the property 'numberGroup'
    * @return the property value as short
    */
    public short
        getNumberGroup()
    {
            return featureArray.shortProperties[SHORT_numberGroup];
    }


    /**
    * Reads the property 'projAddress'
    * @return the property value as String
    */
    public String
        getProjAddress()
    {
            // Holds null until projAddress is set, because initArrays does not store the empty
            // initial value from the description.
            return (String)featureArray.objectProperties[OBJECT_projAddress];
    }


    

    /** 
     * Sets the non-persistent property 'applicationObject'
    *   @param value property value as Object
    *   @return    always true
    */
    public final boolean
        setApplicationObject(final Object value)
    {
            // Reference comparison: an equal but distinct object still counts as a change and
            // notifies the watches.
            synchronized (this)
        {
            if (value != featureArray.objectProperties[OBJECT_applicationObject])
            {
                featureArray.objectProperties[OBJECT_applicationObject] = value;
            } 
            else
            {
                //no change at all
                return true;
            }
            
            notifyElementWatches();
        }

        return true;
    }

    
    /** 
     * Sets the persistent property 'numberGroup'
    *   @param value property value as short
    *   @return    false if the new value could not be stored persistently, otherwise true
    */
    public final boolean
        setNumberGroup(final short value)
    {
            // Write, persist and notify happen under the element's lock, so concurrent setters
            // cannot interleave them.
            synchronized (this)
        {
        
                if (value != featureArray.shortProperties[SHORT_numberGroup])
            {
                featureArray.shortProperties[SHORT_numberGroup] = value;
                
                // to make the new value persistent
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[6],6))
                {
                    // The new value stays in memory even though persisting failed, and the watches
                    // are not notified.
                    return false;
                }
        
                 
            } 
            else
            {
                //no change at all
                return true;
            }                                                                                                                  
            
            notifyElementWatches(); 

        }
         
        return true;
    }

   
        /** 
     * Sets the persistent property 'projAddress'
    *   @param value property value as String
    *   @return    false if the new value could not be stored persistently, otherwise true
    */
    public final boolean
        setProjAddress(final String value)
    {
            synchronized (this)
        {
        
                // A null value throws NullPointerException here before anything changes.
                if (!value.equals(featureArray.objectProperties[OBJECT_projAddress]))
            {
                featureArray.objectProperties[OBJECT_projAddress] = value;
                
                // to make the new value persistent
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[7],7))
                {
                    // As with numberGroup, the value is kept in memory after a failed store,
                    // without notification.
                    return false;
                }
        
                 
            } 
            else
            {
                //no change at all
                return true;
            }                                                                                                                  
            
            notifyElementWatches(); 

        }
         
        return true;
    }



    
    
    static Class 
        classForName(String className) 
    {
        Class classToReturn = null;
        try
        {
            // Loads and initializes the named class; a missing class becomes a
            // NoClassDefFoundError, an unchecked error, so the caller's initializer fails
            // outright.
            classToReturn = Class.forName(className);
        } catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
        return classToReturn;
    }

         

    /**
    * Constant interface for element commands
    */
    public static interface Commands
        extends ApplicationObjectInterface.Commands, HostedElement.Commands, ReferenceableInterface.Commands
    {

    }
    
}
