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

import java.util.List;
import java.util.Map;

/**
 * Element: ChannelLogNacUniBaseSounderElem
 */
public class ChannelLogNacUniBaseSounderElem extends ChannelLogNacUniCommonElem{
 
    /**
     * Commands of this element type, as inherited from ChannelLogNacUniCommonElem.
     */
    public static interface Commands extends ChannelLogNacUniCommonElem.Commands {
    }
    // Sizes of the feature arrays of this element type
    private static final int INT_PROPERTIES_COUNT             = 11;
    private static final int LONG_PROPERTIES_COUNT            = 7;
    private static final int BOOLEAN_PROPERTIES_COUNT         = 5;
    private static final int BYTE_PROPERTIES_COUNT            = 1;
    private static final int OBJECT_PROPERTIES_COUNT          = 16;
    
    private static final int CHILD_GROUPS_COUNT               = 18;
    // Index of the child group of this element
    protected static final int childGroup_incidentFaultBaseSounderConfig = 17;
    
    private static final int REFERENCES_COUNT                 = 1;
    
    /**
     * The element type itself followed by the names of its super types.
     */
    private static final String[] superElements =  {
        "ChannelLogNacUniBaseSounderElem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyPointInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelLogElem", 
        "ChannelLogInterface", 
        "ChannelLogNacUniCommonElem", 
        "ChannelLogSounderEaElem", 
        "ChannelLogSounderElem", 
        "ConfigurationAppendixableInterface", 
        "CustomerTextDerivableInterface", 
        "EposElement", 
        "FC20Element", 
        "ReferencableLogicalChannelInterface", 
        "ReferenceableInterface", 
        "ReportControlEffectActivationInterface"
    };

    /** The ElementTypeDescription of this element type, created on first use. */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * This constructor is used for instantiating element from its descriptor.
     */
    protected ChannelLogNacUniBaseSounderElem( DsElementInitializerObject dsElementInitializerObject ) {
        super(dsElementInitializerObject);
        // The description is built once, by the first instance that sees the static field as null,
        // and is shared by every later instance.
        if(ChannelLogNacUniBaseSounderElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * This constructor is used for instantiating element from a map of properties and references.
     */
    public ChannelLogNacUniBaseSounderElem( Map propertiesAndReferences ) throws QuickletException {
        // Arrays are allocated before setFields fills them. The chained constructor has already
        // ensured the description exists.
        this( dsElementInitializerObject );
        initArrays();
        setFields( propertiesAndReferences );
    }
    
    /**
     * This constructor should be used for creating an object from TLV.
     */
    public ChannelLogNacUniBaseSounderElem(DecodeData buffer) throws QuickletException {
        // The feature arrays must exist before decode writes into them.
        this( dsElementInitializerObject );
        initArrays();
        decode(buffer);
    }
    
    /**
     * This constructor creates an element with empty feature arrays.
     */    
    public ChannelLogNacUniBaseSounderElem() throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
    }
    
    /**
     * Builds this type's description as the parent's description plus a delta. The parent's
     * entries always come first, so the parent's indices remain valid.
     */
    private static void createElementTypeDescription() {
        // Parent reference 0 is overwritten by the local physicalChannel reference. The merged
        // count is parent + 1 - 1, so it does not change.
        int[]                   overwrittenReferenceIndexList = new int[] { 0 };
        
        // construct delta element type description
        PropertyDescription[] propertyList = new PropertyDescription[] {
        };

        // This reference replaces parent entry 0. Adding more references requires adjusting
        // overwrittenReferenceIndexList and the size formula.
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
            elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem", "logicalChannel", true, false, 0, 1, true, 0, 40, elementServices.getFeatureCodecReference()),
        };        

        // The index childGroup_incidentFaultBaseSounderConfig, which is 17, is also used by
        // getSingle and the add and remove methods. The ternary loads the DsElement class once and
        // then reuses it.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
            elementServices.createChildGroupDescription("incidentFaultBaseSounderConfig", FeatureCategory.CONFIG, "IncidentFaultBaseSounderConfigElem", true, 1, 1, false, childGroup_incidentFaultBaseSounderConfig, 58, (dsElementClass == null) ? dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass, elementServices.getFeatureCodecChildGroup()),
        };

        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqActivatePrio1, 
            CommandPoolImpl.rqActivatePrio2, 
            CommandPoolImpl.rqActivatePrio3, 
            CommandPoolImpl.rqActivatePrio321, 
            CommandPoolImpl.rqDeactivate, 
            CommandPoolImpl.rqOff, 
            CommandPoolImpl.rqOn, 
            CommandPoolImpl.rqRemoveDevice, 
            CommandPoolImpl.rqSetCustomerText, 
        };
        
        // merge properties and references from super element type descriptions
        PropertyDescription[] fatherProperties = ChannelLogNacUniCommonElem.elementTypeDescription().getPropertyList();
        // With an empty property delta, the merged list equals the parent's property list.
        PropertyDescription[] newPropertyList =  new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        ReferenceDescription[] fatherReferences = ChannelLogNacUniCommonElem.elementTypeDescription()
            .getReferenceList();
        
        // The expected size is parent + 1 - 1.
        List    newReferences = AbstractDsElement
            .copyFeatureList(fatherReferences, referenceList, 
                                  overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences
            .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        
        ChildGroupDescription[] fatherChildGroups = ChannelLogNacUniCommonElem.elementTypeDescription().getChildGroupList();
        // The local group is appended after all of the parent's groups.
        ChildGroupDescription[] newChildGroupList =  new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The last argument is the sum 21+21+13+6 = 61.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SOUNDER_NAC, "ChannelLogNacUniBaseSounderElem" ,false, 21+21+13+6);
    }
    
    /**
     * Allocates the feature arrays of this element type.
     */
    private void initArrays() {
        featureArray.intProperties      = new int    [INT_PROPERTIES_COUNT       ];
        featureArray.longProperties     = new long   [LONG_PROPERTIES_COUNT      ];
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT   ];
        featureArray.byteProperties     = new byte   [BYTE_PROPERTIES_COUNT      ];
        featureArray.objectProperties   = new Object [OBJECT_PROPERTIES_COUNT    ];
        
        // CHILD_GROUPS_COUNT is 18, one past the highest index of 17.
        featureArray.childGroupList     = createList( CHILD_GROUPS_COUNT );
        featureArray.referenceList      = createList( REFERENCES_COUNT );
        
        initDerivedPropertiesArrays();
    }
    
    /**
     * This method returns the ElementTypeDescription of this element type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This is non-null only after a constructor or elementTypeDescription() has built it.
        return elementTypeDescription;
    }
    
    /**
     * This method returns the ElementTypeDescription of this element type,
     * creating it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Creates the description on first call, whether or not an instance exists.
        if( elementTypeDescription == null ) createElementTypeDescription();
        return elementTypeDescription;
    }
    
    /**
     * This method returns a copy of the array holding this element type
     * followed by the names of its super types.
     */
    public String[] getSuperElements() {
        // Returns a copy so the shared static array cannot be modified by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /**
     * This is an accessor method for the single child of this child group.
     */
    public IncidentFaultBaseSounderConfigElem getIncidentFaultBaseSounderConfig(){
        return (IncidentFaultBaseSounderConfigElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultBaseSounderConfig);
    }
    
    // add-methods for incidentFaultBaseSounderConfig
    public int addToIncidentFaultBaseSounderConfig(IncidentFaultBaseSounderConfigElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
        // Uses the lazy static accessor, so the description exists before the child is added. The
        // call may throw NotInConfigurationModeException.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBaseSounderConfig));
    }
    
    // remove-methods for incidentFaultBaseSounderConfig
    public int removeFromIncidentFaultBaseSounderConfig(IncidentFaultBaseSounderConfigElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBaseSounderConfig));
    }

    // DsElement class used by the child group description, loaded on first use
    static Class dsElementClass;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException e) {
            // A missing class becomes an Error, so building the description cannot continue with a
            // null class.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
