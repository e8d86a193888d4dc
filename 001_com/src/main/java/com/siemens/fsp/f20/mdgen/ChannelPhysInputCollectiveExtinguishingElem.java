/*
 * Defines a collective extinguishing input channel element on
 * ChannelPhysInputExtinguishingBaseElem. Its description differs from the parent's by one replaced
 * property description, inputTypeExtinguishing. The class-wide ElementTypeDescription is built
 * lazily once: the parent's property list is merged with that one override, while the parent's
 * references and child groups are copied unchanged because this type declares none of its own.
 * Each public constructor first passes through the protected constructor so the description
 * exists. It then sizes the feature arrays through initArrays and finally fills in values from a
 * map or a decode buffer when one is given.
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

public class ChannelPhysInputCollectiveExtinguishingElem
    extends ChannelPhysInputExtinguishingBaseElem
{

    /**
     * Together with the other counts below, this fixes how many slots initArrays allocates for
     * each kind of value.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    
    private static final int LONG_PROPERTIES_COUNT = 4;
    
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    
    private static final int BYTE_PROPERTIES_COUNT = 1;
    
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    
    private static final int CHILD_GROUPS_COUNT = 2;
    
    private static final int REFERENCES_COUNT = 1;
    
    /**
     * Headed by this class's own name. This list contains ChannelPhysWithoutProxyElem and
     * ChannelPhysInputExtinguishingBaseElem, and unlike the audio input type it has no
     * QbusInterface.
     */
    private static final String [] superElements = {
        "ChannelPhysInputCollectiveExtinguishingElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysInputExtinguishingBaseElem",
        "ChannelPhysWithoutProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "ReferencablePhysicalChannelInterface",
        "ReferenceableInterface",
    };
     
    /**
     * Shared by all instances. It is null until createElementTypeDescription finishes and still
     * null if that method throws, so the next access retries.
     */
    private static ElementTypeDescription elementTypeDescription = null; 

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++  

    protected ChannelPhysInputCollectiveExtinguishingElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        
        // Built only on the first construction, after the parent constructor has returned.
        if (elementTypeDescription == null) {
            // create the element type description if it does not exist yet
            createElementTypeDescription();
        }
        
    }

    // ------------------------------------------------------------------
    
    public ChannelPhysInputCollectiveExtinguishingElem(Map propertiesAndReferences)
        throws QuickletException
    {
        // Routes through the protected constructor so the type description exists before any array
        // or field is set.
        this(dsElementInitializerObject);
        
        // initArrays must run before setFields writes into the arrays, so map values replace the
        // defaults.
        initArrays();

        setFields(propertiesAndReferences);
    }

    // ------------------------------------------------------------------
    
    public ChannelPhysInputCollectiveExtinguishingElem(DecodeData buffer)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        
        initArrays();
                        
        // Decoding after initArrays lets decoded values overwrite the defaults.
        decode(buffer);
    }

    // ------------------------------------------------------------------
    
    public ChannelPhysInputCollectiveExtinguishingElem()
        throws QuickletException
    {
        this(dsElementInitializerObject);
 
        // Leaves only the defaults set by initDerivedPropertiesArrays.
        initArrays();
 
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 

    private static void createElementTypeDescription() {
        
        // Index 0 is marked as overwritten, so one own property plus one override gives a merged
        // list exactly as long as the parent's: parent count + 1 - 1.
        int[] overwrittenPropertyIndexList = new int[] {
            0,
        };
            
        PropertyDescription[] propertyList = 
            new PropertyDescription[1];
        
        // Empty. The reference merge below is a plain concatenation, so the result equals the
        // parent's references.
        ReferenceDescription[] referenceList = 
            new ReferenceDescription[0];
        
        ChildGroupDescription[] childGroupList =
            new ChildGroupDescription[0];
        
        // Only the property description is guarded. A RuntimeException is logged with the class
        // name and rethrown carrying the message only, which leaves elementTypeDescription null.
        try {
            
            // overrides the inherited property with the COLLECTIVE default
            propertyList[0] = elementServices.createPropertyDescription(
                "inputTypeExtinguishing" 
                ,ElementPropertyType.ENUM
                ,FeatureCategory.CONFIG
                ,false
                ,false
                ,1
                ,1
                ,false
                ,10
                ,30
                ,InputTypeExtinguishingEnum.class
                ,elementServices.getFeatureCodecEnum()
                ,InputTypeExtinguishingEnum.COLLECTIVE
            );
   
        }
        catch (RuntimeException re) {
        
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {
                    "ChannelPhysInputCollectiveExtinguishingElem",
                }, re);                    
                                                            
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysInputCollectiveExtinguishingElem", "static()", msg.toString());    

            throw new RuntimeException(msg);
        }    
                        
        // -----------------------------------------------------------------------------
        //
        // There are absolutely no own references (nur die vom Vatertyp)
        //
        // -----------------------------------------------------------------------------
        
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText,
        };
        
        // Calling the parent's static accessor builds the parent description first if it does not
        // exist yet.
        PropertyDescription [] fatherProperties = 
        		ChannelPhysInputExtinguishingBaseElem.elementTypeDescription().getPropertyList();
            
        // The expected size passed to copyFeatureList follows the same rule: parent count plus own
        // count minus overwritten count.
        List newPropertys = copyFeatureList(
            fatherProperties, 
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + 
                propertyList.length - 
                overwrittenPropertyIndexList.length);
    
        // toArray gets an array of the exact merged size, so the cast to PropertyDescription[]
        // holds.
        PropertyDescription[] newPropertyList = 
            (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + 
                                                                                propertyList.length - 
                                                                                overwrittenPropertyIndexList.length]);
        
                                              
        ReferenceDescription [] fatherReferences = 
        		ChannelPhysInputExtinguishingBaseElem.elementTypeDescription().getReferenceList();
            
        // A plain concatenation with parent references first. With no own references the copy
        // matches the parent's list; for example, 2 parent references give an array of 2.
        ReferenceDescription[] newReferenceList = 
            new ReferenceDescription[fatherReferences.length + 
                                     referenceList.length];
        
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
                
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription [] fatherChildGroups =
        		ChannelPhysInputExtinguishingBaseElem.elementTypeDescription().getChildGroupList();
        
        // Child groups are concatenated the same way, and the empty own list adds nothing.
        ChildGroupDescription [] newChildGroupList = 
            new ChildGroupDescription[fatherChildGroups.length +
                                              childGroupList.length];
        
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
           "ChannelPhysInputCollectiveExtinguishingElem",  
           false,
           35
        );
        
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
        
    private void initArrays() {
        
        // - - -  Initialisieren der FeatureArrays - - - - - - - - - 
        
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        
        // Each array length bounds the slot indices the merged descriptions may address. A write
        // past it throws ArrayIndexOutOfBoundsException.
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
    
    public ElementTypeDescription getElementTypeDescription() {
        
        // Non-null for any constructed instance, since the protected constructor builds the
        // description.
        return elementTypeDescription; 
    }

    public static ElementTypeDescription elementTypeDescription() {
        
        // Builds the description on the first call and then returns the same cached object.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        
        return elementTypeDescription; 
    }

    public String[] getSuperElements() {
        // Returns a new copy on each call, so callers cannot alter the static superElements array.
        String [] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
            
	public interface Commands
        extends ChannelPhysInputExtinguishingBaseElem.Commands
    {
    }
}
