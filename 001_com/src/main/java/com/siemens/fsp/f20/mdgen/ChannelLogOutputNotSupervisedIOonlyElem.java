/*
 * Defines an abstract element type that keeps all properties and child groups of
 * ChannelLogOutputProtectionNotSupervisedElem unchanged. It only swaps in its own physicalChannel
 * reference description and a one-entry command list. createElementTypeDescription builds the
 * shared type description lazily once from the parent's lists. Each constructor runs the protected
 * one before initArrays sizes the per-instance storage, after which setFields or decode fill it.
 * Because the class is abstract, its public constructors run only as part of a subclass's
 * construction.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public abstract class ChannelLogOutputNotSupervisedIOonlyElem extends com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionNotSupervisedElem {

    /* Fixed properties array sizes */
    private static final int INT_PROPERTIES_COUNT = 11;
    /**
     * These counts size the storage allocated in initArrays; this type defines no own properties
     * or child groups, so they cover only slots that come from the parent.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 6;
    /**
     * One slot, since the own physicalChannel replaces the parent's entry instead of adding one: 1
     * + 1 - 1 = 1 for a single parent reference.
     */
    private static final int REFERENCES_COUNT = 1;

    /* array of all super elements */
    private static final String[] superElements = {
        "ChannelLogOutputNotSupervisedIOonlyElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogInterface",
        "ChannelLogOutputProtectionElem",
        "ChannelLogOutputProtectionNotSupervisedElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface", 
        "ReferenceableInterface",
        "TcActivationDelayableChannelInterface",
    };

    /* the element type description */
    private static ElementTypeDescription elementTypeDescription = null;
  
    /* Constructors */
    
    protected ChannelLogOutputNotSupervisedIOonlyElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The first construction builds the shared description; elementTypeDescription() runs the
        // same null check, so later calls reuse the static field.
        if (elementTypeDescription == null) createElementTypeDescription();
    }

    /**
     * N Arg constructor
     * Element is created with default values and given properties.
     *
     * @param propertiesAndReferences Map of elementProperties
     * @exception QuickletException in case of errors
     */
    public ChannelLogOutputNotSupervisedIOonlyElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must be allocated and defaulted before setFields writes the given values into
        // them, or those writes would have no storage to land in.
        initArrays();
        setFields(propertiesAndReferences);
    }
    /** 1 Arg constructor
     * element properties decoded from received stream
     * @param buffer decodeData
     * @exception QuickletException in case of decode is not successful
     */
    public ChannelLogOutputNotSupervisedIOonlyElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Storage is prepared before decode fills it from the received stream; a decode failure
        // leaves the constructor as QuickletException.
        initArrays();        
        decode(buffer);
    }
    /* default constructor */
    public ChannelLogOutputNotSupervisedIOonlyElem() throws com.siemens.fsp.quickstep.loader.QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();        
    }

    /**
     * The own property and child group lists are empty, so only the overriding reference and the
     * command list differ from what the parent describes.
     */
    private static void createElementTypeDescription() {
    
        /* array of fathers overwritten references indices */
        int[] overwrittenReferenceIndexList  = new int[] {
            0 /* physicalChannel */
        };
        /* array of own properties */
        PropertyDescription[] propertyList = new PropertyDescription[] {
        }; 
        
        /* array of own references */
        ReferenceDescription[] referenceList  = new ReferenceDescription[1];
        
        /* array of own child group descriptions */
        ChildGroupDescription[] childGroupList  = new ChildGroupDescription[] {
        };

        /* physicalChannel, overwrites the father's reference */
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
        "physicalChannel",
        FeatureCategory.CONFIG,
        "ReferencablePhysicalChannelInterface",
        true,
        true,
        false,
        "PanelElem",
        "logicalChannel",
        true,
        false,
        0,
        1,
        true,
        0,
        31,
        AbstractDsElement.elementServices.getFeatureCodecReference()
        );
        
        /* array of own command descriptors */
        CommandInfo[] commandInfos           = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText,
        };
        
        /* fatherProperties */
        PropertyDescription[] fatherProperties  = com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionNotSupervisedElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList  = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,fatherProperties.length);
        // With an empty own list this copies zero entries, leaving newPropertyList a plain copy of
        // the parent's; for example, 20 parent properties give 20 + 0 = 20 entries.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,propertyList.length);
        
        /* fatherReferences */
        ReferenceDescription[] fatherReferences  = com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionNotSupervisedElem.elementTypeDescription().getReferenceList();
        // The size is parent references + 1 - 1, since physicalChannel takes the place of the
        // parent entry listed at index 0 rather than being added.
        List l = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList  = (ReferenceDescription[]) l.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        
        /* fatherChildGroups */
        ChildGroupDescription[] fatherChildGroups  = com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionNotSupervisedElem.elementTypeDescription().getChildGroupList();
        // Zero own groups, so every parent group keeps its position and index-based lookups
        // defined by the parent still match.
        ChildGroupDescription[] newChildGroupList  = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,childGroupList.length);

        // The result is stored in the static field and shared by all instances; commandInfos holds
        // only rqSetCustomerText.
        elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commandInfos, 
        /* disciplines */
        Discipline.FIRE,
        ElementCategory.OUTPUT_PROTECTION,
        "ChannelLogOutputNotSupervisedIOonlyElem",
        false,
        40
        );
    }
    
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // This class adds no defaults of its own, so unless a subclass overrides
        // initDerivedPropertiesArrays, the call fills only the parent's defaults.
        initDerivedPropertiesArrays();
    }
    
    /* Methods */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        // Static access builds the description on demand even before any instance exists.
        if (elementTypeDescription == null) createElementTypeDescription();
        return elementTypeDescription;
    }
            
    public String[] getSuperElements() {
        // Hands back a copy, so callers cannot change the shared static array.
        String[] arrayToReturn  = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }
    
    
    
    /**
     * This interface contains the command codes of the element.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionNotSupervisedElem.Commands {
        



    }
    
}
