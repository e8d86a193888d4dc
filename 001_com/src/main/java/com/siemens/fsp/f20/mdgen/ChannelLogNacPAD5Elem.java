/*
 * Defines a fire-discipline sounder/NAC element type that extends ChannelLogNacCommonElem with
 * four single-child fault groups and a replacement "physicalChannel" reference. A static type
 * description is built once, on first use, by merging the parent's description with these
 * additions. Every constructor goes through the protected constructor, which builds that
 * description if it is still missing. The public constructors then allocate the feature arrays
 * before filling them from a map or a TLV buffer. Typed getters and add/remove methods reach the
 * four child groups through fixed indices that must match the merged description.
 */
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
 * Element: ChannelLogNacPAD5Elem
 */
public class ChannelLogNacPAD5Elem extends ChannelLogNacCommonElem{
 
    /**
     * Commands of this element type, as inherited from ChannelLogNacCommonElem.
     */
    public static interface Commands extends ChannelLogNacCommonElem.Commands {
    }
    // Sizes of the feature arrays of this element type
    private static final int INT_PROPERTIES_COUNT             = 11;
    /**
     * These sizes fix how many slots initArrays allocates per primitive kind; the indices used for
     * properties elsewhere must stay below them.
     */
    private static final int LONG_PROPERTIES_COUNT            = 7;
    private static final int BOOLEAN_PROPERTIES_COUNT         = 5;
    private static final int BYTE_PROPERTIES_COUNT            = 1;
    private static final int OBJECT_PROPERTIES_COUNT          = 16;
    
    /**
     * This is the total slot count of the merged child group list. The four groups declared here
     * use indices 16 to 19, the last four of these 20 slots.
     */
    private static final int CHILD_GROUPS_COUNT               = 20;
    // Indices of the child groups of this element
    protected static final int childGroup_incidentFaultDisabledDueToOvercurrent = 16;
    /**
     * Each index is both the slot read by getSingle and the index recorded in the matching child
     * group description, so the two uses cannot drift apart.
     */
    protected static final int childGroup_incidentFaultNacInputSignalLoss = 17;
    protected static final int childGroup_incidentFaultOpenLine          = 18;
    protected static final int childGroup_incidentFaultShortCircuit      = 19;
    
    /**
     * This is sized for one reference slot, matching the single "physicalChannel" reference
     * declared in the delta description.
     */
    private static final int REFERENCES_COUNT                 = 1;
    
    /**
     * The element type itself followed by the names of its super types.
     */
    private static final String[] superElements =  {
        "ChannelLogNacPAD5Elem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyPointInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelLogElem", 
        "ChannelLogInterface", 
        "ChannelLogNacCommonElem", 
        "ChannelLogSounderAaElem", 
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
    protected ChannelLogNacPAD5Elem( DsElementInitializerObject dsElementInitializerObject ) {
        // dsElementInitializerObject reaches this constructor from the public ones through
        // this(...). Java only allows static members there, so it is a static object shared by all
        // instances.
        super(dsElementInitializerObject);
        // Building the shared description here means getElementTypeDescription returns a non-null
        // value for any constructed instance.
        if(ChannelLogNacPAD5Elem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * This constructor is used for instantiating element from a map of properties and references.
     */
    public ChannelLogNacPAD5Elem( Map propertiesAndReferences ) throws QuickletException {
        this( dsElementInitializerObject );
        // The arrays must exist before setFields writes into them; reversing these two calls would
        // leave featureArray without storage.
        initArrays();
        setFields( propertiesAndReferences );
    }
    
    /**
     * This constructor should be used for creating an object from TLV.
     */
    public ChannelLogNacPAD5Elem(DecodeData buffer) throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
        // As with the map constructor, decoding needs the arrays allocated first, so initArrays
        // runs before decode.
        decode(buffer);
    }
    
    /**
     * This constructor creates an element with empty feature arrays.
     */    
    public ChannelLogNacPAD5Elem() throws QuickletException {
        this( dsElementInitializerObject );
        // The arrays are only allocated and not filled, so primitive slots hold Java defaults and
        // the object slots hold null.
        initArrays();
    }
    
    /**
     * Builds the merged type description: the parent's properties plus none of its own, the
     * parent's references with one slot overridden, the parent's child groups plus four new ones,
     * and a fixed command set.
     */
    private static void createElementTypeDescription() {
        // Lists which inherited reference positions are replaced by entries of referenceList. With
        // one index here, the merged reference list keeps the parent's length.
        int[]                   overwrittenReferenceIndexList = new int[] { 0 };
        
        // construct delta element type description
        PropertyDescription[] propertyList = new PropertyDescription[] {
        };

        // The single delta reference, "physicalChannel", is what takes the place of the inherited
        // reference at overwritten index 0.
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
            elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem", "logicalChannel", true, false, 0, 1, true, 0, 40, elementServices.getFeatureCodecReference()),
        };        

        // Each description caches the DsElement class in dsElementClass on first use. The first
        // entry triggers loadClass, and the later entries reuse the stored Class.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
            elementServices.createChildGroupDescription("incidentFaultDisabledDueToOvercurrent", FeatureCategory.CONFIG, "IncidentFaultDisabledDueToOvercurrentElem", true, 1, 1, false, childGroup_incidentFaultDisabledDueToOvercurrent, 57, (dsElementClass == null) ? dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("incidentFaultNacInputSignalLoss", FeatureCategory.CONFIG, "IncidentFaultNacInputSignalLossElem", true, 1, 1, false, childGroup_incidentFaultNacInputSignalLoss, 58, (dsElementClass == null) ? dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("incidentFaultOpenLine", FeatureCategory.CONFIG, "IncidentFaultOpenLineElem", true, 1, 1, false, childGroup_incidentFaultOpenLine, 59, (dsElementClass == null) ? dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("incidentFaultShortCircuit", FeatureCategory.CONFIG, "IncidentFaultShortCircuitElem", true, 1, 1, false, childGroup_incidentFaultShortCircuit, 60, (dsElementClass == null) ? dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass, elementServices.getFeatureCodecChildGroup()),
        };

        // These are the commands recorded for this element type. The nested Commands interface
        // declares none beyond the parent's.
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
        PropertyDescription[] fatherProperties = ChannelLogNacCommonElem.elementTypeDescription().getPropertyList();
        // propertyList is empty, so this copy reproduces the parent's property list with the same
        // length and order.
        PropertyDescription[] newPropertyList =  new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        ReferenceDescription[] fatherReferences = ChannelLogNacCommonElem.elementTypeDescription()
            .getReferenceList();
        
        // Expected size is parent count + own count − overwritten count. For example, with 3
        // inherited references the size is 3 + 1 − 1 = 3.
        List    newReferences = AbstractDsElement
            .copyFeatureList(fatherReferences, referenceList, 
                                  overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        // The target array uses the same size formula as copyFeatureList, so toArray fills it in
        // place instead of allocating a new one.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences
            .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        
        // This calls the parent's static accessor, which builds the parent description first if
        // needed. The parent is therefore always ready before the merge.
        ChildGroupDescription[] fatherChildGroups = ChannelLogNacCommonElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =  new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // The new groups are appended after the inherited ones. Their indices 16 to 19 line up
        // with these positions only while the parent contributes exactly 16 groups.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The result is stored in the static field, so every instance and both accessors share
        // this one description.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SOUNDER_NAC, "ChannelLogNacPAD5Elem" ,false, 21+21+13+8);
    }
    
    /**
     * Allocates the feature arrays of this element type.
     */
    private void initArrays() {
        // Each array gets this type's fixed size. The instance does not share arrays with other
        // instances.
        featureArray.intProperties      = new int    [INT_PROPERTIES_COUNT       ];
        featureArray.longProperties     = new long   [LONG_PROPERTIES_COUNT      ];
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT   ];
        featureArray.byteProperties     = new byte   [BYTE_PROPERTIES_COUNT      ];
        featureArray.objectProperties   = new Object [OBJECT_PROPERTIES_COUNT    ];
        
        // The child group and reference lists are allocated with the slot counts above, so indices
        // 16 to 19 and reference 0 are in range.
        featureArray.childGroupList     = createList( CHILD_GROUPS_COUNT );
        featureArray.referenceList      = createList( REFERENCES_COUNT );
        
        initDerivedPropertiesArrays();
    }
    
    /**
     * This method returns the ElementTypeDescription of this element type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the static field without a null check. It relies on the protected
        // constructor having built the description.
        return elementTypeDescription;
    }
    
    /**
     * This method returns the ElementTypeDescription of this element type,
     * creating it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This builds the description on first call, so it works before any instance exists. The
        // add and remove methods rely on that.
        if( elementTypeDescription == null ) createElementTypeDescription();
        return elementTypeDescription;
    }
    
    /**
     * This method returns a copy of the array holding this element type
     * followed by the names of its super types.
     */
    public String[] getSuperElements() {
        // The copy keeps callers from changing the shared static array seen by every instance.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /**
     * This is an accessor method for the single child of this child group.
     */
    public IncidentFaultDisabledDueToOvercurrentElem getIncidentFaultDisabledDueToOvercurrent(){
        // This reads slot 16 and casts the result. A child of another class in that slot would
        // raise ClassCastException here.
        return (IncidentFaultDisabledDueToOvercurrentElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultDisabledDueToOvercurrent);
    }
    
    /**
     * This is an accessor method for the single child of this child group.
     */
    public IncidentFaultNacInputSignalLossElem getIncidentFaultNacInputSignalLoss(){
        // This reads slot 17, the NAC input signal loss group, and casts it to its element class.
        return (IncidentFaultNacInputSignalLossElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultNacInputSignalLoss);
    }
    
    /**
     * This is an accessor method for the single child of this child group.
     */
    public IncidentFaultOpenLineElem getIncidentFaultOpenLine(){
        // This reads slot 18, the open line group.
        return (IncidentFaultOpenLineElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
    }
    
    /**
     * This is an accessor method for the single child of this child group.
     */
    public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit(){
        // This reads slot 19, the short circuit group.
        return (IncidentFaultShortCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
    }
    
    // add-methods for incidentFaultDisabledDueToOvercurrent
    public int addToIncidentFaultDisabledDueToOvercurrent(IncidentFaultDisabledDueToOvercurrentElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
        // The group description is taken from the static accessor, so the add works even if the
        // description was not yet built. The int result comes straight from addChild.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDisabledDueToOvercurrent));
    }
    
    // remove-methods for incidentFaultDisabledDueToOvercurrent
    public int removeFromIncidentFaultDisabledDueToOvercurrent(IncidentFaultDisabledDueToOvercurrentElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
        // The removal is checked against the same group description used for adding, so both
        // methods resolve the same group at index 16.
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDisabledDueToOvercurrent));
    }
    
    // add-methods for incidentFaultNacInputSignalLoss
    public int addToIncidentFaultNacInputSignalLoss(IncidentFaultNacInputSignalLossElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
        // This has the same pattern as above for index 17.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultNacInputSignalLoss));
    }
    
    // remove-methods for incidentFaultNacInputSignalLoss
    public int removeFromIncidentFaultNacInputSignalLoss(IncidentFaultNacInputSignalLossElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
        // This is the index 17 counterpart of the removal above.
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultNacInputSignalLoss));
    }
    
    // add-methods for incidentFaultOpenLine
    public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
        // This adds to index 18, the open line group.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
    }
    
    // remove-methods for incidentFaultOpenLine
    public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
        // This removes from index 18.
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
    }
    
    // add-methods for incidentFaultShortCircuit
    public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
        // This adds to index 19, the short circuit group.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
    }
    
    // remove-methods for incidentFaultShortCircuit
    public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException{
        // This removes from index 19.
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
    }

    // DsElement class used by the child group descriptions, loaded on first use
    static Class dsElementClass;
    /**
     * Resolves a class by name for the child group descriptions. Class.forName also initializes
     * the class when it is first loaded.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException becomes an Error. Callers therefore need no
            // throws clause, and a missing class surfaces as NoClassDefFoundError with the
            // original message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
