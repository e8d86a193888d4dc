/*
 * Defines a device element type that keeps its configuration in typed feature arrays and describes
 * itself through one static element type description. That description is built lazily, once per
 * class, by merging the parent type's property, reference and child-group descriptions with four
 * property descriptions of its own and six commands. Each public constructor runs the protected
 * constructor, then initArrays, which allocates the arrays and seeds defaults through
 * initDerivedPropertiesArrays, and then fills values from a map or a decode buffer. Three boolean
 * flags have getters and setters, and a setter persists a changed value before it notifies element
 * watches.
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
 * Adds the internal and external AI operation mode, auto-configuration and max-current interfaces
 * to the parent element. The flags behind the two operation modes and the 1500 mA support sit in
 * boolean slots 7 to 9.
 */
public class DeviceP2CallPointWithAiFDM224Elem extends DeviceP2CallPointWithAiElem implements
        InternalAiOperationModeInterface,
        ExternalAiOperationModeInterface,
        AutoConfigurationInterface,
        MaxCurrentCapabilityInterface
{

    // sizes of the feature arrays
    
    private static final int INT_PROPERTIES_COUNT = 20;       // NoProperties_int
    
    /**
     * initArrays uses these sizes, and the int size above, to allocate the arrays. Each size must
     * exceed the highest slot written here or in the parent, or the write throws
     * ArrayIndexOutOfBoundsException. For example, intProperties[7] needs an int size of at least
     * 8, and it is 20.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;   //NoProperties_long
    
    /**
     * Ten boolean slots cover indexes 0 to 9, so all three flag indexes below fit. A size under 10
     * would make every access to the internal-AI flag fail.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 10;   //NoProperties_boolean
    
    /**
     * Slot of the is1500mASupported flag in featureArray.booleanProperties. The same 7 appears in
     * its property description and is seeded true in initDerivedPropertiesArrays.
     */
    protected static final int BOOLEAN_is1500mASupported = 7;
    
    /**
     * initDerivedPropertiesArrays writes slot 8 by number rather than through this constant, so
     * changing the constant alone would leave the default in the old slot.
     */
    protected static final int BOOLEAN_isExternalAiOperationDisabled = 8;
    
    /**
     * Slot 9 is the highest boolean index, which is why BOOLEAN_PROPERTIES_COUNT is 10.
     */
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 9;
    
    private static final int BYTE_PROPERTIES_COUNT = 1;
    
    
    
    /**
     * The object, child-group and reference sizes go unchanged into the array allocation and the
     * createList calls in initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    
    
    
    private static final int CHILD_GROUPS_COUNT = 6;
    
    
    
    private static final int REFERENCES_COUNT =  1;     
    
    
    
    /**
     * Type names this element answers to: its own name first, then related type names in
     * alphabetical order. Only copies of this array leave the class, through getSuperElements.
     */
    private static final String superElements[] = 
    {
        "DeviceP2CallPointWithAiFDM224Elem"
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
        , "InternalAiOperationModeInterface"
        , "MaxCurrentCapabilityInterface"  
        , "PairedDeviceInterface"
        , "PhysicalElemInterface"
        , "QbusInterface"
        , "ReferenceableInterface"             
        , "SintesoVersionInterface"
    };
    
    

    /**
     * All instances of this class share this description. It is built on first need by the
     * protected constructor or by elementTypeDescription(). If the build throws, it stays null and
     * the next call tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    
    
    /**
     * Every public constructor chains here, so the parent is set up and the shared description
     * exists before initArrays runs.
     */
    protected DeviceP2CallPointWithAiFDM224Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        
       
        
    }  
    
    
    /**
     * setFields runs only after initArrays, so it finds allocated arrays that already hold the
     * defaults.
     */
    public DeviceP2CallPointWithAiFDM224Elem(Map propertiesAndReferences) throws QuickletException 
    {
        // dsElementInitializerObject is an inherited name, not a parameter. Java accepts it inside
        // this(...) only because it is static.
        this(dsElementInitializerObject);
        
        initArrays();  
        
        setFields(propertiesAndReferences);
    }

       
    /**
     * Same order as the map constructor: allocate and seed the defaults, then let decode overwrite
     * them from the buffer.
     */
    public DeviceP2CallPointWithAiFDM224Elem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        
        initArrays(); 
        
        decode(buffer);
    }
    
  
    /**
     * Produces an element that carries only the defaults from initDerivedPropertiesArrays.
     */
    public DeviceP2CallPointWithAiFDM224Elem() throws QuickletException 
    {
        this(dsElementInitializerObject);  
        
        initArrays(); 
    }

      
    /**
     * Each own description gives a name, type, category, flags and occurrence bounds, then two
     * numbers. The first number matches the array slot that this class reads: 7 in intProperties
     * for hwType, and 7 to 9 in booleanProperties for the flags. overwrittenPropertyIndexList {0}
     * goes to copyFeatureList together with the own list, and its single entry is subtracted from
     * the merged size.
     */
    private static void createElementTypeDescription() 
    {
        int[] overwrittenPropertyIndexList = new int[]{0};
        
        
        PropertyDescription propertyList[] = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        try
        {
            propertyList[0] = elementServices.createPropertyDescription(
                    "hwType"
                    , ElementPropertyType.INT
                    , FeatureCategory.CONFIG
                    , false /* isPersistent */
                    , true /* isInitPropertyAllowed */
                    , 1 /* minOccurs */
                    , 1 /* maxOccurs */
                    , false /* isEncoded */
                    , 7
                    , 45
                    , int.class /*classOfWrappedPrimitive*/
                    , elementServices.getFeatureCodecInt()
                    , null /* constantInstance */
                    );
           
            propertyList[1] = elementServices.createPropertyDescription(
                        "is1500mASupported"
                        , ElementPropertyType.BOOLEAN
                        , FeatureCategory.CONFIG
                        , false /* isPersistent */
                        , true /* isInitPropertyAllowed */
                        , 1 /* minOccurs */
                        , 1 /* maxOccurs */
                        , false /* isEncoded */
                        , 7
                        , 46
                        , boolean.class /*classOfWrappedPrimitive*/
                        , elementServices.getFeatureCodecBoolean()
                        , null /* constantInstance */
                        );
           
            propertyList[2] = elementServices.createPropertyDescription(
                        "isExternalAiOperationDisabled"
                        , ElementPropertyType.BOOLEAN
                        , FeatureCategory.CONFIG
                        , false /* isPersistent */
                        , true /* isInitPropertyAllowed */
                        , 1 /* minOccurs */
                        , 1 /* maxOccurs */
                        , false /* isEncoded */
                        , 8
                        , 47
                        , boolean.class /*classOfWrappedPrimitive*/
                        , elementServices.getFeatureCodecBoolean()
                        , null /* constantInstance */
                        );
           
            propertyList[3] = elementServices.createPropertyDescription(
                        "isInternalAiOperationDisabled"
                        , ElementPropertyType.BOOLEAN
                        , FeatureCategory.CONFIG
                        , false /* isPersistent */
                        , true /* isInitPropertyAllowed */
                        , 1 /* minOccurs */
                        , 1 /* maxOccurs */
                        , false /* isEncoded */
                        , 9
                        , 48
                        , boolean.class /*classOfWrappedPrimitive*/
                        , elementServices.getFeatureCodecBoolean()
                        , null /* constantInstance */
                        );
        }
        catch (RuntimeException e)
        {
            // Any RuntimeException while building the descriptions is logged at ERROR and rethrown
            // as a new RuntimeException carrying the formatted message, so elementTypeDescription
            // stays null.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[]{"DeviceP2CallPointWithAiFDM224Elem"},e);
            log.logp(Level.ERROR,"DeviceP2CallPointWithAiFDM224Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        
        
        // The new description gets these six commands; nothing here reads the parent's command
        // list.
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
        // Merged size is parent properties plus 4 own minus 1 overwritten. With 60 parent
        // properties, for example, the result holds 63 entries. The same expression sizes the
        // array in toArray below, so the two must change together.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties
                , propertyList
                , overwrittenPropertyIndexList
                , ((fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length));
        
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[((fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length)]);
          
        // The own reference and child-group lists are empty, so both merges yield copies of the
        // parent's arrays in the same order. Any entry added to referenceList or childGroupList
        // would land after the parent's entries.
        ReferenceDescription[] fatherReferences = DeviceP2CallPointWithAiElem.elementTypeDescription().getReferenceList();
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointWithAiElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        
        // The field is assigned only after every part is ready, so it goes from null straight to a
        // complete description.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                        newPropertyList
                                      , newReferenceList
                                      , newChildGroupList 
                                      , commandInfos 
                                      , Discipline.FIRE
                                      , ElementCategory.DEVICE_P2_EN
                                      , "DeviceP2CallPointWithAiFDM224Elem"
                                      , false
                                      , 62
                                      );
    }
      
    /**
     * Assigns fresh feature arrays to this instance, replacing any set earlier, and then seeds the
     * defaults. The seeding writes into these arrays, so the two steps cannot swap.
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
     * Overrides the parent's default hook. The parent's defaults go in first, so a slot written by
     * both ends up with this class's value.
     */
    protected void initDerivedPropertiesArrays() 
    {
        super.initDerivedPropertiesArrays();   
        // 1500 mA support defaults to true. Slots 8 and 9 are set to false explicitly, which also
        // overrides anything the parent call wrote there. Slot 7 of intProperties is the hwType
        // slot that its description names.
        featureArray.booleanProperties[7] = true;
        featureArray.booleanProperties[8] = false;
        featureArray.booleanProperties[9] = false;
                
        // hwType
        featureArray.intProperties[7] = 0x51;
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
        // Static access for callers without an instance. createElementTypeDescription reads
        // DeviceP2CallPointWithAiElem's description this way.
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
        // Copies the array so that a caller editing the result cannot change the shared static
        // list.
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

     
     
     public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }
    
     
    
    
    /**
     * Returns true when the value is unchanged or was stored. On a change it writes the slot, then
     * calls storePersistentValue with the entry at position 45 of the merged property list and the
     * index 45. If storing fails it returns false without notifying watches, and the new value
     * stays in the array. The lock on this keeps the compare, write and store from interleaving
     * with another call synchronized on the same element.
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
    
    
     /**
      * Same pattern, with slot 9 and position and index 47.
      */
     public final boolean setIsInternalAiOperationDisabled(boolean value)
    {
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled])
            {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47))
                {
                    return false;
                }

                notifyElementWatches();
            }
        }

        return true;
    }
    
    
    //************************************************************************************************************
    //** Commands Interface                                                                                     **
    //************************************************************************************************************
    public interface Commands 
        extends 
            AutoConfigurationInterface.Commands
            ,DeviceP2CallPointWithAiElem.Commands
            ,ExternalAiOperationModeInterface.Commands
            ,InternalAiOperationModeInterface.Commands
            ,MaxCurrentCapabilityInterface.Commands
    {
    }

  
}
