/*
 * Defines a device element type that keeps its configuration in typed feature arrays and describes
 * itself through one static element type description. That description is built lazily, once per
 * class, by merging the parent's descriptions with four own property descriptions, two of which
 * overwrite inherited entries, plus six commands. Each public constructor runs the protected
 * constructor, then initArrays, which allocates the arrays and seeds defaults through
 * initDerivedPropertiesArrays, and then loads a map or a decode buffer. Two boolean flags have
 * getters and setters, and a setter persists a changed value before it notifies element watches.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Matches the FDM224 element but lacks the internal AI operation mode. It has two own flags in
 * boolean slots 7 and 8, plus a hwSubType value in int slot 16.
 */
public class DeviceP2CallPointWithAiFDM233Elem extends DeviceP2CallPointWithAiElem implements
        ExternalAiOperationModeInterface,
        AutoConfigurationInterface,
        MaxCurrentCapabilityInterface
{

    // sizes of the feature arrays
    
    private static final int INT_PROPERTIES_COUNT = 20;       // NoProperties_int
    
    private static final int LONG_PROPERTIES_COUNT = 5;   //NoProperties_long
    
    /**
     * Nine boolean slots cover indexes 0 to 8, enough for the two flag indexes below. Unlike the
     * FDM224 element, this type has no slot 9.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 9;   //NoProperties_boolean
    
    /**
     * Slot of the is1500mASupported flag. Its property description carries the same 7, and
     * initDerivedPropertiesArrays seeds it true.
     */
    protected static final int BOOLEAN_is1500mASupported = 7;
    
    /**
     * initDerivedPropertiesArrays writes slot 8 by number, so changing this constant alone would
     * move the getter and setter but not the default.
     */
    protected static final int BOOLEAN_isExternalAiOperationDisabled = 8;
    
    private static final int BYTE_PROPERTIES_COUNT = 1;
    
    
    
    /**
     * The object, child-group and reference sizes go unchanged into the allocation and the
     * createList calls in initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    
    
    
    private static final int CHILD_GROUPS_COUNT = 6;
    
    
    
    private static final int REFERENCES_COUNT =  1;     
    
    
    
    /**
     * Own name first, then related type names in alphabetical order.
     * InternalAiOperationModeInterface is absent because this class does not implement it.
     */
    private static final String superElements[] = 
    {
        "DeviceP2CallPointWithAiFDM233Elem"
        , "ApplicationObjectInterface"
        , "AutoConfigurationInterface"
        , "BACnetIntrinsicReportingInterface"
        , "BACnetLifeSafetyInterface"
        , "BACnetLifeSafetyZoneInterface"
        , "BACnetStructuredViewInterface"
        , "ConfigurationAppendixableInterface"
        , "CustomerTextDerivableInterface"
        , "DeviceElem"
        , "DeviceInterface"
        , "DeviceP2CallPointElem"
        , "DeviceP2CallPointWithAiElem" 
        , "DeviceP2Elem"
        , "EposElement"
        , "ExchangeDateInterface"
        , "ExternalAiBaseInterface"
        , "ExternalAiInterface"
        , "ExternalAiOperationModeInterface"
        , "FC20Element"
        , "FixPointP2Interface"
        , "MaxCurrentCapabilityInterface"  
        , "PairedDeviceInterface"
        , "PhysicalElemInterface"
        , "QbusInterface"
        , "ReferenceableInterface"             
        , "SintesoVersionInterface"
    };
    
    

    /**
     * All instances of this class share this description. It is built on first need and stays null
     * if the build throws, so the next call retries.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    
    
    /**
     * Every public constructor chains here, so the shared description exists before initArrays
     * runs.
     */
    protected DeviceP2CallPointWithAiFDM233Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        
       
        
    }  
    
    
    /**
     * setFields runs after initArrays, so it writes into allocated arrays that already hold the
     * defaults.
     */
    public DeviceP2CallPointWithAiFDM233Elem(Map propertiesAndReferences) throws QuickletException 
    {
        // dsElementInitializerObject is an inherited static name, not a parameter, which is what
        // lets Java accept it inside this(...).
        this(dsElementInitializerObject);
        
        initArrays();  
        
        setFields(propertiesAndReferences);
    }

       
    /**
     * Allocate and seed the defaults first, then let decode overwrite them from the buffer.
     */
    public DeviceP2CallPointWithAiFDM233Elem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        
        initArrays(); 
        
        decode(buffer);
    }
    
    /**
     * Produces an element that carries only the seeded defaults.
     */
    public DeviceP2CallPointWithAiFDM233Elem() throws QuickletException 
    {
        this(dsElementInitializerObject);  
        
        initArrays(); 
    }

      
    /**
     * Two own entries are marked in overwrittenPropertyIndexList {0,1}, so the merged list grows
     * by 4 minus 2, that is 2, over the parent's. hwSubType names int slot 16 and hwType names int
     * slot 7, which are the slots initDerivedPropertiesArrays seeds. The two flags name boolean
     * slots 7 and 8.
     */
    private static void createElementTypeDescription() 
    {
        int[] overwrittenPropertyIndexList = new int[]{0,1};
        
        PropertyDescription propertyList[] = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
       

        try
        {
            propertyList[0] = elementServices.createPropertyDescription(
                    "hwSubType"
                    ,ElementPropertyType.INT
                    ,FeatureCategory.CONFIG /*categ_CONFIG*/
                    ,false  /*persist*/
                    ,true   /*is_init_property*/
                    ,1      /*minOccurs*/
                    ,1      /*maxOccurs*/
                    ,false  /*is_encoded */
                    ,16
                    ,45
                    ,int.class
                    ,elementServices.getFeatureCodecInt()
                    ,null   /*CONSTANT*/
            );
            
            
                  
            propertyList[1] = elementServices.createPropertyDescription(
                    "hwType"
                    ,ElementPropertyType.INT
                    ,FeatureCategory.CONFIG /*categ_CONFIG*/
                    ,false  /*persist*/
                    ,true   /*is_init_property*/
                    ,1      /*minOccurs*/
                    ,1      /*maxOccurs*/
                    ,false  /*is_encoded */
                    ,7
                    ,46
                    ,int.class
                    ,elementServices.getFeatureCodecInt()
                    ,null   /*CONSTANT*/
            );
            
            
            propertyList[2] = elementServices.createPropertyDescription(
                    "is1500mASupported"
                    ,ElementPropertyType.BOOLEAN
                    ,FeatureCategory.CONFIG /*categ_CONFIG*/
                    ,false  /*persist*/
                    ,true   /*is_init_property*/
                    ,1      /*minOccurs*/
                    ,1      /*maxOccurs*/
                    ,false  /*is_encoded */
                    ,7
                    ,47
                    ,boolean.class
                    ,elementServices.getFeatureCodecBoolean()
                    ,null   /*CONSTANT*/
            );
            
            
            
            propertyList[3] = elementServices.createPropertyDescription(
                    "isExternalAiOperationDisabled"
                    ,ElementPropertyType.BOOLEAN
                    ,FeatureCategory.CONFIG /*categ_CONFIG*/
                    ,false  /*persist*/
                    ,true   /*is_init_property*/
                    ,1      /*minOccurs*/
                    ,1      /*maxOccurs*/
                    ,false  /*is_encoded */
                    ,8
                    ,48
                    ,boolean.class
                    ,elementServices.getFeatureCodecBoolean()
                    ,null   /*CONSTANT*/
            );
            
            
          
        }
        
        catch (RuntimeException e)
        {
            // Any RuntimeException while building the descriptions is logged at ERROR and rethrown
            // with the formatted message, leaving elementTypeDescription null.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[]{"DeviceP2CallPointWithAiFDM233Elem"},e);
            log.logp(Level.ERROR,"DeviceP2CallPointWithAiFDM233Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        
        
        // The description gets these six commands; the parent's command list is not read here.
        CommandInfo[] commandInfos = new CommandInfo[]
                        {
                              CommandPoolImpl.rqDisableRawDataLogging
                            , CommandPoolImpl.rqEnableRawDataSet1Logging
                            , CommandPoolImpl.rqEnableRawDataSet2Logging
                            , CommandPoolImpl.rqEnableRawDataSet3Logging
                            , CommandPoolImpl.rqRemoveDevice              
                            , CommandPoolImpl.rqSetCustomerText                
                        };     
        
        // merge the inherited descriptions with the ones of this element
        PropertyDescription fatherProperties[] = DeviceP2CallPointWithAiElem.elementTypeDescription().getPropertyList();
        // Merged size is parent properties plus 4 own minus 2 overwritten. With 60 parent
        // properties, for example, the result holds 62 entries. toArray below repeats the
        // expression, so both must change together.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties
                , propertyList
                , overwrittenPropertyIndexList
                , ((fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length));
        
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[((fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length)]);
          
        // The own reference and child-group lists are empty, so both merges copy the parent's
        // arrays unchanged in order. Any added entries would follow the parent's.
        ReferenceDescription[] fatherReferences = DeviceP2CallPointWithAiElem.elementTypeDescription().getReferenceList();
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointWithAiElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        
        // Assigned only once every part is built, so the field never holds a partial description.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                        newPropertyList
                                      , newReferenceList
                                      , newChildGroupList 
                                      , commandInfos 
                                      , Discipline.FIRE
                                      , ElementCategory.DEVICE_P2_EN
                                      , "DeviceP2CallPointWithAiFDM233Elem"
                                      , false
                                      , 62
                                      );
    }
      
    /**
     * Assigns fresh arrays, then seeds the defaults into them. The seeding needs the arrays, so
     * the order cannot swap.
     */
    private void initArrays() 
    {
        
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        
        initDerivedPropertiesArrays();
    }

   
    /**
     * The parent's defaults are written first. This class then writes its own slots, so its values
     * win wherever both write.
     */
    protected void initDerivedPropertiesArrays() 
    {
        super.initDerivedPropertiesArrays();   
        // 1500 mA support defaults to true. Slot 8 is set to false explicitly, overriding anything
        // the parent wrote there. The hwSubType and hwType defaults go into int slots 16 and 7.
        featureArray.booleanProperties[7] = true;
        featureArray.booleanProperties[8] = false;
        
        
        // hwSubType and hwType
        featureArray.intProperties[16] = 1;
        featureArray.intProperties[7] = 0x52;
    }
    
   /*
   * @return the elementTypeDescription
   */
    public ElementTypeDescription getElementTypeDescription()
    {
        // The protected constructor has already built the static description, so this simply
        // returns it.
        return elementTypeDescription;
    }
     /**
     * @return the elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Static access for callers without an instance, such as a subclass merging from this
        // type.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    /*
     * @return a copy of the superElements
     */
    public String[] getSuperElements() 
    {
        // Returns a copy so that callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /**
     * @return the is1500mASupported flag
     */
    public boolean getIs1500mASupported() {
        // Returns the value seeded by initArrays, loaded by setFields or decode, or last written
        // by the setter.
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
     * @return the isExternalAiOperationDisabled flag
     */
    public boolean getIsExternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled];
    }

     
    
    /**
     * Returns true when the value is unchanged or was stored. On a change it writes slot 7, then
     * calls storePersistentValue with the entry at position 45 and the index 45. A failed store
     * returns false without notifying watches, and the new value stays in the array. The lock on
     * this serializes this sequence with other calls synchronized on the element.
     */
    public final boolean setIs1500mASupported(boolean value)
    {
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported])
            {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))
                {
                    return false;
                }

                notifyElementWatches();
            }
        }

        return true;
    }

    
    /**
     * Same pattern as setIs1500mASupported, with slot 8 and position and index 46.
     */
    public final boolean setIsExternalAiOperationDisabled(boolean value)
    {
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled])
            {
                featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46))
                {
                    return false;
                }

                notifyElementWatches();
            }
        }

        return true;
    }
    
    
    //************************************************************************************************************
    //** Commands Interface
    //************************************************************************************************************
    public interface Commands 
        extends 
            AutoConfigurationInterface.Commands
            ,DeviceP2CallPointWithAiElem.Commands
            ,ExternalAiOperationModeInterface.Commands
            ,MaxCurrentCapabilityInterface.Commands
        
    {
    }

  
}
