/*
 * Defines a physical analog audio input channel element on top of ChannelPhysWithProxyElem. It
 * adds one short property, audioLevelAmplification, its own descriptions for hwCategory and
 * hwType, and a logicalChannel reference description. A single class-wide ElementTypeDescription
 * is built lazily by merging the parent type's description with these own descriptions, and every
 * instance constructor triggers that build first. The public constructors then size the feature
 * arrays through initArrays, which also seeds defaults through initDerivedPropertiesArrays. Only
 * after that do they fill in values from a property map or a decode buffer.
 * getAudioLevelAmplification reads the single short slot those arrays hold.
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

public class ChannelPhysInputAnalogAudioElem
    extends ChannelPhysWithProxyElem
{

    /**
     * Sizes the int slot array, which must be longer than 12 because initDerivedPropertiesArrays
     * writes int slots 11 and 12. A count of 13 gives indices 0 to 12.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    
    private static final int SHORT_PROPERTIES_COUNT = 1;

    /**
     * Slot index of audioLevelAmplification in the short array, the same value as the ninth
     * argument of its property description. It must stay below SHORT_PROPERTIES_COUNT, which is 1,
     * so 0 is the only valid slot.
     */
    protected static final int SHORT_audioLevelAmplification = 0;
    
    private static final int LONG_PROPERTIES_COUNT = 4;
    
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    
    private static final int BYTE_PROPERTIES_COUNT = 1;
    
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    
    private static final int CHILD_GROUPS_COUNT = 2;
    
    private static final int REFERENCES_COUNT = 1;
    
    /**
     * Begins with this class's own name, followed by the names of the types it derives from, as
     * listed.
     */
    private static final String [] superElements = {
        "ChannelPhysInputAnalogAudioElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferencablePhysicalChannelInterface",
        "ReferenceableInterface",
    };
        
    /**
     * Shared by all instances. It stays null until createElementTypeDescription completes and
     * remains null if that method throws, so the next access retries the whole build.
     */
    private static ElementTypeDescription elementTypeDescription = null; 

    
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++  

    protected ChannelPhysInputAnalogAudioElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, and the type description is checked only after it
        // returns.
        super(dsElementInitializerObject);
        
        if (elementTypeDescription == null) {
            // create the element type description if it does not exist yet
            createElementTypeDescription();
        }
 
    }

    // ------------------------------------------------------------------

    public ChannelPhysInputAnalogAudioElem(Map propertiesAndReferences)
        throws QuickletException
    {
        // Routes through the protected constructor with dsElementInitializerObject so that the
        // type description exists before any array or field is touched.
        this(dsElementInitializerObject);
        
        // The arrays must be allocated and defaulted before setFields writes into them, so values
        // from the map replace the defaults rather than the other way round.
        initArrays();
        
        setFields(propertiesAndReferences);
    }

    // ------------------------------------------------------------------
    
    public ChannelPhysInputAnalogAudioElem(DecodeData buffer)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        
        initArrays();
               
        // Decoding after initArrays lets decoded values overwrite the defaults set in
        // initDerivedPropertiesArrays.
        decode(buffer);
        
    }
    
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 

    public ChannelPhysInputAnalogAudioElem()
        throws QuickletException
    {
        this(dsElementInitializerObject);
 
        // Leaves the element holding only the defaults from initDerivedPropertiesArrays.
        initArrays();
 
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 

    private static void createElementTypeDescription() {
        
        // These indices are passed as overwritten to the merge with the parent list. With three
        // own properties and two of them overwriting, the merged list is 3 - 2 = 1 entry longer
        // than the parent's.
        int[] overwrittenPropertyIndexList = new int[] {
            1,
            2,
        };
 
        int[] overwrittenReferenceIndexList = new int[] {
            0,
        };
        
        PropertyDescription[] propertyList = 
            new PropertyDescription[3];
        
        ReferenceDescription[] referenceList = 
            new ReferenceDescription[1];

        ChildGroupDescription[] childGroupList =
            new ChildGroupDescription[0];
        
        
        // Only the property descriptions are guarded. A RuntimeException here is logged and
        // rethrown, which leaves elementTypeDescription null.
        try {
            
            propertyList[0] = elementServices.createPropertyDescription(
                "audioLevelAmplification"                           
                ,ElementPropertyType.SHORT                         
                ,FeatureCategory.CONFIG                             
                ,false                                              
                ,false                                              
                ,1                                                  
                ,1                                                  
                ,false                                              
                ,0
                ,31
                ,short.class
                ,elementServices.getFeatureCodecShort()                       
                ,null                                              
                );

            // The ninth argument, 11, is the int slot that initDerivedPropertiesArrays defaults
            // for hwCategory. hwType below pairs 12 with its own default the same way.
            propertyList[1] = elementServices.createPropertyDescription(
                "hwCategory"                           
                ,ElementPropertyType.INT                         
                ,FeatureCategory.CONFIG                            
                ,false                                              
                ,true                                              
                ,1                                                  
                ,1                                                  
                ,false                                              
                ,11
                ,32
                ,int.class
                ,elementServices.getFeatureCodecInt()                       
                ,null                                               
                );

            propertyList[2] = elementServices.createPropertyDescription(
                "hwType"                           
                ,ElementPropertyType.INT                         
                ,FeatureCategory.CONFIG                            
                ,false                                              
                ,true                                              
                ,1                                                  
                ,1                                                  
                ,false                                              
                ,12
                ,33
                ,int.class
                ,elementServices.getFeatureCodecInt()                       
                ,null                                               
                );
            
        }
        catch (RuntimeException re) {
        
            // The message carries the class name and the caught exception. The new
            // RuntimeException gets only this message string, not the original as its cause.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {
                    "ChannelPhysInputAnalogAudioElem",
                }, re);                    
                                                            
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysInputAnalogAudioElem", "static()", msg.toString());    

            throw new RuntimeException(msg); 
                    
        }        
        
        // Built outside the try block, so a failure here propagates without the logged error
        // message.
        referenceList[0] = elementServices.createReferenceDescription(       
            "logicalChannel" 
            ,FeatureCategory.CONFIG                            
            ,"ReferencableLogicalChannelInterface" 
            ,true 
            ,true
            ,false
            ,"PanelElem"
            ,"physicalChannel"
            ,false
            ,true
            ,0
            , 0
            ,true
            ,0
            ,35
            ,elementServices.getFeatureCodecReference()                       
        );
        
        // rqSetCustomerText is the only command registered for this type.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText,
        };

        
        // Calling the parent's static accessor ensures the parent description is built before its
        // lists are merged.
        PropertyDescription [] fatherProperties = 
            ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
            
        // copyFeatureList receives the expected merged size: parent count plus own count minus
        // overwritten count.
        List newPropertys = copyFeatureList(
            fatherProperties, 
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + 
                propertyList.length - 
                overwrittenPropertyIndexList.length);
    
        // toArray is given an array of exactly that size, so the result has the runtime type
        // PropertyDescription[] and the cast holds.
        PropertyDescription[] newPropertyList = 
            (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + 
                                                                                propertyList.length - 
                                                                                overwrittenPropertyIndexList.length]);
        
                                                      
        ReferenceDescription [] fatherReferences = 
            ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
            
        // References merge the same way. One own reference overwriting index 0 keeps the count
        // equal to the parent's; for example, 3 parent references give 3 + 1 - 1 = 3.
        List newReferences = copyFeatureList(
            fatherReferences, 
            referenceList,
            overwrittenReferenceIndexList,
            fatherReferences.length + 
                referenceList.length - 
                overwrittenReferenceIndexList.length);
    
        ReferenceDescription[] newReferenceList = 
            (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + 
                                                                                referenceList.length - 
                                                                                overwrittenReferenceIndexList.length]);

        
        // sammel jetzt die eigenen und die geerbten gruppen
        
        ChildGroupDescription [] fatherChildGroups = 
            ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
        
        // Child groups are only concatenated, parent first. With no own groups, the result holds
        // exactly the parent's groups.
        ChildGroupDescription [] newChildGroupList = 
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
                
        
        // create element type description object
        // --------------------------------------
        elementTypeDescription = elementServices.createElementTypeDescription(
           newPropertyList,
           newReferenceList,
           newChildGroupList,
           commandInfos,
           Discipline.FIRE,
           ElementCategory.CHANNEL_PHYS,
           "ChannelPhysInputAnalogAudioElem",
           false,
           40
        );
        
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
        
    private void initArrays() {
                
        // - - -  Initialisieren der FeatureArrays - - - - - - - - - 
        
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // Each array length bounds the slot indices that the descriptions and
        // initDerivedPropertiesArrays may address. A write past it throws
        // ArrayIndexOutOfBoundsException.
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
               
        // - - -  Initialisieren der Child Group Array - - - - - - - - 

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
               
        // - - -  Initialisieren der Reference Array - - - - - - - - 

        featureArray.referenceList = createList(REFERENCES_COUNT);
        
        // - - -  Initialisieren der davon abgeleiteten Property Array - - - - - - - - 
        
        initDerivedPropertiesArrays();

    }


    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
    
    protected void initDerivedPropertiesArrays() {
        
        // Parent defaults are written first, so the assignments below win for any slot both set.
        super.initDerivedPropertiesArrays();
        
        featureArray.shortProperties[ChannelPhysInputAnalogAudioElem.SHORT_audioLevelAmplification] = 0;
        
        // hwCategory and hwType
        featureArray.intProperties[11] = 25;
        featureArray.intProperties[12] = 401;
        
    }
        
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    
    public ElementTypeDescription getElementTypeDescription() {
        
        // Returns the static description, which is non-null for any constructed instance because
        // the protected constructor builds it.
        return elementTypeDescription; 
    }
    
    public static ElementTypeDescription elementTypeDescription() {
        
        // Builds the description on the first call; later calls return the same cached object.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        
        return elementTypeDescription; 
    }

    public String[] getSuperElements() {
        // Hands out a fresh copy on each call, so changes made by the caller never reach the
        // static superElements array.
        String [] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }    

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    
    public short getAudioLevelAmplification() {
        
        // Yields whatever initDerivedPropertiesArrays, setFields or decode last stored, which is 0
        // when only the defaults were applied.
        short tempToReturn = featureArray.shortProperties[ChannelPhysInputAnalogAudioElem.SHORT_audioLevelAmplification]; 

        return tempToReturn;
    }
                
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    
	public interface Commands
	    extends ChannelPhysWithProxyElem.Commands
	{
	}
    
}
