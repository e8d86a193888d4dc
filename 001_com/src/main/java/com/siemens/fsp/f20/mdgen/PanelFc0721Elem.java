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

/*
 ########### Classfile for class PanelFc0721Elem #############
*/

public  class PanelFc0721Elem extends PanelElem 
 
 
  
    implements FireNodeInterface, AutomaticDetectorTestInterface
    {
    
    /*
     ########### Static Finals Config Properties #############
    */
    private static final int       INT_PROPERTIES_COUNT          = 20 ;
    /**
     * The per-type counts size the feature storage arrays in initArrays. Each must cover every
     * index the inherited and declared property descriptions use, or an access past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int       LONG_PROPERTIES_COUNT         = 8;
    private static final int       BOOLEAN_PROPERTIES_COUNT      = 11;
    private static final int       OBJECT_PROPERTIES_COUNT       = 21;
    
    
    /**
     * CHILD_GROUPS_COUNT sizes the per-instance child-group storage. The highest identifier used
     * here is 108, and getSingle is called with that value, so this count must stay above every
     * childGroup_ identifier. If a group with a higher identifier is added, this value must be
     * raised with it.
     */
    private static final int       CHILD_GROUPS_COUNT            = 109;
    
    
    
    /**
     * This sizes the reference storage, while the merged reference list is the parent's references
     * plus none declared here. The value must therefore cover every reference index inherited from
     * PanelElem.
     */
    private static final int       REFERENCES_COUNT              = 1;
    
    /*
     ########### Static Finals Classname #############
    */
    private static final String[] superElements =
        {
        "PanelFc0721Elem",
         
        
        "ApplicationObjectInterface",
                
        "AutomaticDetectorTestInterface",
                
        "BACnetIntrinsicReportingInterface",
                
        "BACnetLifeSafetyInterface",
                
        "BACnetLifeSafetyZoneInterface",
                
        "BACnetStructuredViewInterface",
                
        "CloudGatewayConnectorInterface",
                
        "ConfigurationAppendixableInterface",
                
        "ControlOutputModeInterface",
                
        "EposElement",
                
        "EquipmentNumberInterface",
                
        "FC20Element",
                
        "FireNodeInterface",
                
        "PanelElem",
                
        "PanelInterface",
                
        "QbusInterface",
                
        "ReferenceableInterface",
        
        };
        
    
    /**
     * This is created lazily and shared by every instance. Because the null check and the
     * assignment are not synchronized, two threads that arrive first at the same time can each
     * build a description, and the last assignment is the one kept.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /*
     ********** ChildGroup Identifiers **********
    */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
    /**
     * These identifiers must equal the globalChildGroupIdentifier values 106, 107 and 108 given in
     * createElementTypeDescription. The typed getters and the add and remove methods look up
     * groups by these numbers.
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
    public static interface Commands extends 
            com.siemens.fsp.f20.mdgen.AutomaticDetectorTestInterface.Commands,
            com.siemens.fsp.f20.mdgen.FireNodeInterface.Commands,
            com.siemens.fsp.f20.mdgen.PanelElem.Commands

        {
    
    /*
     ################# End Commands Interface ####################
    */
        }
    
        
    
    /** Constructor.
      * @param p initialization data for DsElement Constructor.
      */
     protected PanelFc0721Elem ( DsElementInitializerObject p ) 
      {
     		// super(p) runs before the description is built, so nothing in the superclass
     		// constructor can rely on this class's elementTypeDescription being set yet.
     		super(p);
     		// The description is built once, on first construction, and reused by every later
     		// instance.
     		if (elementTypeDescription == null) {
     			createElementTypeDescription();
     		}
      }
        
           
     /** Constructor for fields init.
      * @param propertiesAndReferences map of properties and references value.
      * @throws com.siemens.fsp.quickstep.loader.QuickletException
      */
    public PanelFc0721Elem( Map propertiesAndReferences )         
                throws  QuickletException
    {
            // The shared initializer object is passed through this chain, so every public
            // constructor goes through the protected one and gets the description built.
            this ( AbstractDsElement.dsElementInitializerObject );
            // The storage arrays must exist before setFields writes any property or child, so
            // initArrays has to run first.
            initArrays ();
            setFields ( propertiesAndReferences );
            
    }
     
    
    /** Constructor for decoding.
      * @param buffer decoding data.
      * @throws com.siemens.fsp.quickstep.loader.QuickletException
      */
     public PanelFc0721Elem( DecodeData   buffer )         
                throws  QuickletException
        
    {
                this  ( AbstractDsElement.dsElementInitializerObject );
                // The arrays must be allocated before decode fills them from the buffer.
                initArrays ();
                decode ( buffer );
                
    }
    
   
    
    /** public constructor
      */
    public PanelFc0721Elem()                 
                throws  QuickletException
    {
        // This builds an empty element whose storage is allocated but holds no field values yet.
        this ( AbstractDsElement.dsElementInitializerObject);
        initArrays ();
    }
    
    
    
    /*
     ################# Property/Reference/Child Group Initializer ####################
    */
    private static void createElementTypeDescription( ){
    	/*
         ###### Lists of Element Propertoes, Reference, Child Groups, Commands to Add #########
        */
        
        final int     [] overwrittenChildGroupIndexList = { 
         0,   1,   2,   3,   4,   5,   6,   7,   8,   9,
        10,  11,  12,  13,  14,  15,  19,  20,  21,  22,
        23,  24,  25,  26,  27,  28,  29,  30,  31,  32,
        33,  34,  35,  36,  37,  38,  39,  40
        };    
    
        // No properties are declared at this level, so the merged list equals the parent's
        // properties.
        final PropertyDescription     [] propertyList                       = { 
        };
        // No references are declared at this level either, so only the parent's references carry
        // over.
        final ReferenceDescription    [] referenceList                      = { 
        };
        // Each entry redefines or adds one child group, keyed by its globalChildGroupIdentifier. A
        // lower and upper bound of 0 and 0 allows no children in that group. The three incident
        // groups and powerSupply are marked non-constructional, while the rest are constructional.
        final ChildGroupDescription   [] childGroupList                     = { AbstractDsElement.elementServices.createChildGroupDescription (
        "area", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "AreaElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        true,  //constructional
        2,  //globalChildGroupIdentifier
        165,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "areaOther", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "AreaOtherElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        true,  //constructional
        3,  //globalChildGroupIdentifier
        166,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "commandStations", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "VoiceStationElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        11,  //globalChildGroupIdentifier
        167,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "configCoresFrx", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ConfigCoreFrxElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        1,  //upperBound
        true,  //constructional
        13,  //globalChildGroupIdentifier
        168,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "configExtinguishing", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ConfigExtinguishingElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        14,  //globalChildGroupIdentifier
        169,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "configProtectionTerminal", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ConfigProtectionTerminalElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        30,  //globalChildGroupIdentifier
        170,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "configSwitches", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ConfigSwitchElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        34,  //globalChildGroupIdentifier
        171,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "controlGroupAlarm", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ControlGroupAlarmElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        1,  //upperBound
        true,  //constructional
        38,  //globalChildGroupIdentifier
        172,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "controlGroupExtinguishing", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ControlGroupExtinguishingElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        40,  //globalChildGroupIdentifier
        173,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "controlGroupReleasing", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ControlGroupReleasingElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        41,  //globalChildGroupIdentifier
        174,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "controlGroupsEvac", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ControlGroupEvacElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        50,  //upperBound
        true,  //constructional
        42,  //globalChildGroupIdentifier
        175,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "controlGroupsFire", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ControlGroupFireElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        50,  //upperBound
        true,  //constructional
        43,  //globalChildGroupIdentifier
        176,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "controlGroupsHvac", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ControlGroupHvacElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        50,  //upperBound
        true,  //constructional
        44,  //globalChildGroupIdentifier
        177,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "controlGroupsOeo", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ControlGroupOeoElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        50,  //upperBound
        true,  //constructional
        46,  //globalChildGroupIdentifier
        178,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "controlGroupsProtection", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ControlGroupProtectionElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        47,  //globalChildGroupIdentifier
        179,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "controlGroupsVoice", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ControlGroupVoiceElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        48,  //globalChildGroupIdentifier
        180,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "incidentAutomaticDetectorTestInProgressLocal", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        false,  //constructional
        106,  //globalChildGroupIdentifier
        181,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "incidentAutomaticDetectorTestInProgressRecurring", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        false,  //constructional
        107,  //globalChildGroupIdentifier
        182,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "incidentAutomaticDetectorTestInProgressRemote", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        false,  //constructional
        108,  //globalChildGroupIdentifier
        183,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleAmplifier", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleAmplifierElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        69,  //globalChildGroupIdentifier
        184,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleComfortDisplay", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleComfortDisplayElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        70,  //globalChildGroupIdentifier
        185,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleCPU", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleCPUElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        true,  //constructional
        71,  //globalChildGroupIdentifier
        186,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleDact", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleDactElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        72,  //globalChildGroupIdentifier
        187,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleIoControl", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleInputOutputControlElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        true,  //constructional
        77,  //globalChildGroupIdentifier
        188,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleMicrophone", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleMicrophoneElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        78,  //globalChildGroupIdentifier
        189,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "modulePeriphery", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModulePeripheryElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        true,  //constructional
        79,  //globalChildGroupIdentifier
        190,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleReleasing", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleReleasingElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        80,  //globalChildGroupIdentifier
        191,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleRingSwitch", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleRingSwitchBaseElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        81,  //globalChildGroupIdentifier
        192,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "modulesCardCage", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleCardCageElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        1,  //upperBound
        true,  //constructional
        82,  //globalChildGroupIdentifier
        193,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "modulesMXL", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleMXLFcl2004Elem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        84,  //globalChildGroupIdentifier
        194,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "modulesSwitchesFto2023", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleSwitchFto2023Elem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        85,  //globalChildGroupIdentifier
        195,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleTerminalGb", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleTerminalFto2021Elem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        86,  //globalChildGroupIdentifier
        196,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleVoiceCPU", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleVoiceCPUElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        88,  //globalChildGroupIdentifier
        197,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleVoiceSwitch", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleVoiceSwitchElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        89,  //globalChildGroupIdentifier
        198,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "moduleVoIP", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModuleVoIPElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        90,  //globalChildGroupIdentifier
        199,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "networkLegacy", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "NetworkLegacyElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        93,  //globalChildGroupIdentifier
        200,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "networkVoice", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "NetworkVoiceElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        0,  //lowerBound
        0,  //upperBound
        true,  //constructional
        94,  //globalChildGroupIdentifier
        201,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "pmi", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ConfigPmiElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        true,  //constructional
        95,  //globalChildGroupIdentifier
        202,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "powerSupply", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ModulePowerSupplyElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        false,  //constructional
        96,  //globalChildGroupIdentifier
        203,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "tool", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ConfigToolElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        true,  //constructional
        103,  //globalChildGroupIdentifier
        204,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
         AbstractDsElement.elementServices.createChildGroupDescription (
        "visualizer", //globalChildGroupName 
        FeatureCategory.CONFIG,  //featureCattegory
        "ConfigVisualizerElem", //globalGazingDefiningElementName
        true,  //gazingInvariant
        1,  //lowerBound
        1,  //upperBound
        true,  //constructional
        105,  //globalChildGroupIdentifier
        205,  //globalGazingDefiningElementIdentifier
        
         dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, //ownerClass
        AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //featureCodec
        ),  
        
        };
    
        
        
        // This is the full command set for this element type. It is passed as given rather than
        // merged with the parent's commands.
        final CommandInfo             [] commandInfos                       = { 
           CommandPoolImpl.rqAcknAndResetTree,
            CommandPoolImpl.rqAcknTree,
            CommandPoolImpl.rqAlarmDelayOff,
            CommandPoolImpl.rqAutomaticDetectorTest,
            CommandPoolImpl.rqClearEventMemory,
            CommandPoolImpl.rqConfigurePanel,
            CommandPoolImpl.rqControlOutputAutomatic,
            CommandPoolImpl.rqControlOutputManual,
            CommandPoolImpl.rqDisableMCLink,
            CommandPoolImpl.rqDisableOneStepCommissioning,
            CommandPoolImpl.rqDisableSystemAnalyzerAccess,
            CommandPoolImpl.rqEnableMCLink,
            CommandPoolImpl.rqEnableOneStepCommissioning,
            CommandPoolImpl.rqEnableSystemAnalyzerAccess,
            CommandPoolImpl.rqFactoryReset,
            CommandPoolImpl.rqGetSiteUniqueId,
            CommandPoolImpl.rqOffFreezeSelectedP2Outputs,
            CommandPoolImpl.rqOnFreezeSelectedP2Outputs,
            CommandPoolImpl.rqReportHwVersion,
            CommandPoolImpl.rqReportSwVersion,
            CommandPoolImpl.rqResetFireTree,
            CommandPoolImpl.rqResetMaintenanceReminder,
            CommandPoolImpl.rqResetMassnotificationTree,
            CommandPoolImpl.rqResetTree,
            CommandPoolImpl.rqScanForExternalAIs,
            CommandPoolImpl.rqScanModules,
            CommandPoolImpl.rqSetCustomerText,
            CommandPoolImpl.rqSetSystemTime,
            CommandPoolImpl.rqSilenceBuzzerTree,
            CommandPoolImpl.rqSounderActivate,
            CommandPoolImpl.rqSounderDeactivate,
            CommandPoolImpl.rqUpdateIncompatibleFirmware,
            };
        
        
        
     /*
       ## LISTA DESCRITTORI PROPERTIES = descrittori del padre + lista dei descrittori dichiarata
    */
        PropertyDescription   [] fatherProperties = PanelElem.elementTypeDescription().getPropertyList ();
        // The parent's property descriptions come first so that their positions stay the same in
        // this type. The declared ones, none here, are appended after them.
        PropertyDescription   [] newPropertyList  = new PropertyDescription [fatherProperties.length + propertyList.length];    
        System.arraycopy (fatherProperties, 0, newPropertyList , 0, fatherProperties.length);
        System.arraycopy (propertyList, 0, newPropertyList , fatherProperties.length, 
            propertyList.length);
        
    /*
       ## LISTA DESCRITTORI REFERENCES = descrittori del padre + lista dei descrittori dichiarata
    */
        ReferenceDescription   [] fatherReferences = PanelElem.elementTypeDescription().getReferenceList ();
        // This follows the same parent-first concatenation as the properties. With an empty
        // declared list it is a copy of the parent's references.
        ReferenceDescription   [] newReferenceList  = new ReferenceDescription [fatherReferences.length + referenceList.length];    
        System.arraycopy (fatherReferences, 0, newReferenceList , 0, fatherReferences.length);
        System.arraycopy (referenceList, 0, newReferenceList , fatherReferences.length, 
            referenceList.length);
        
    /*
       ## LISTA DESCRITTORI CHILD GROUP = descrittori del padre, sovrascritti dalla lista dei descrittori dichiarata
    */
        ChildGroupDescription [] fatherChildGroups                            = PanelElem.elementTypeDescription().getChildGroupList ();
        
        // The merged child-group list keeps the parent's groups, replaces the ones at the
        // positions in overwrittenChildGroupIndexList with the locally declared descriptions, and
        // appends the rest. The expected size is parent count plus declared count minus
        // overwritten count, so every index in the overwrite list must be a valid parent position
        // and must appear only once. Otherwise the computed size no longer matches the real merge.
        List  newChildGroups  = AbstractDsElement.copyFeatureList (fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,  fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length); 
        // The result array is sized by the same formula as copyFeatureList. Example: if the parent
        // had 100 groups, then 100 + 47 declared - 38 overwritten = 109. The parent's length is
        // not shown, so the example uses an assumed value. toArray fills the given array when the
        // list fits, so keeping both formulas identical avoids a second allocation.
        ChildGroupDescription []  newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray ( new ChildGroupDescription [fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length] );
    /*
      ##### Inizializzazione del descrittore ######
    */    
        elementTypeDescription  = AbstractDsElement.elementServices.createElementTypeDescription (
                                newPropertyList, 
                                newReferenceList,
                                newChildGroupList, 
                                commandInfos,
                                Discipline.FIRE, 
                                ElementCategory.PANEL, 
                                 
                                "PanelFc0721Elem",
                                false,
                                209);
    }
    
    /**
     * Initializes the arrays of the feature storage for actual PROPERTIES, REFERENCES, CHILD_GROUPS count.
     */
    private void initArrays() {
        // These arrays are allocated per instance, so each element has its own value storage.
        featureArray.intProperties           = new int     [INT_PROPERTIES_COUNT ];
        featureArray.longProperties          = new long    [LONG_PROPERTIES_COUNT ];
        featureArray.booleanProperties       = new boolean [BOOLEAN_PROPERTIES_COUNT ];
        featureArray.objectProperties        = new Object  [OBJECT_PROPERTIES_COUNT ];
        
        featureArray.childGroupList              = createList  (CHILD_GROUPS_COUNT);
        featureArray.referenceList               = createList  (REFERENCES_COUNT);
        // This runs last, after the primary arrays exist.
        initDerivedPropertiesArrays();
    }
    
    
     /**
     * {@inheritDoc}
     * @return the ElementTypeDescription object of this class.
     */
    
    public ElementTypeDescription  getElementTypeDescription() 
    
    {    return ( elementTypeDescription ); 
         
    }

    
    /**
     * This method return a reference to the Element Type Description data structure associated to this Element 
     * @return the ElementTypeDescription object  for given Element
     */
    
    public static ElementTypeDescription  elementTypeDescription() { 
    
    	// This also builds the description on a static call made before any instance exists. The
    	// add and remove methods rely on it for that reason.
    	if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
      return (elementTypeDescription); 
        
    }
    
     /**
     * {@inheritDoc}
     *  @return String[] The list of super element name for given IncatApplicationObject
     */
    
  
    public String[] getSuperElements(){
    	// A copy is returned so that callers cannot change the shared static array.
    	String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
    }
    /**
     * This method reads the child of the child group with id = 106
     * @return The child.
     */
    
    public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem  getIncidentAutomaticDetectorTestInProgressLocal(){ 
    	// The cast assumes that the single child of group 106 has this type. If the stored child
    	// is of another type, a ClassCastException is thrown.
    	return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem) 
        					featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal);
     }
    /**
     * This method reads the child of the child group with id = 107
     * @return The child.
     */
    
    public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem  getIncidentAutomaticDetectorTestInProgressRecurring(){ 
    	// This has the same cast assumption, here for group 107.
    	return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem) 
    					featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring);
     }
    /**
     * This method reads the child of the child group with id = 108
     * @return The child.
     */
    
    public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem  getIncidentAutomaticDetectorTestInProgressRemote(){ 
    	// This has the same cast assumption, here for group 108.
    	return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem) 
    					featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote);
     }
    
    /*
     ####################### Add Related ChildGroups with ID and cardinality ##################################
    */
    
    /** Add a child Element to the parent Element identified by the ChildGroup with ID = 106.  
     * @param child the child to add.
     * @return int the result of the add operation.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{ 
    // Group 106 is bounded to exactly one child. The limit is enforced inside addChild against the
    // group description.
    return ( addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal)) );
    }
		  
    /** Remove a child Element from the parent Element identified by the ChildGroup with ID = 106.  
     * @param child the child to remove.
     * @return int the result of the remove operation.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{ 
    // With a lower bound of 1, removing the only child may be rejected by removeChild.
    return (removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal)) );
    }
	  	
    /** Add a child Element to the parent Element identified by the ChildGroup with ID = 107.  
     * @param child the child to add.
     * @return int the result of the add operation.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{ 
    // This adds to group 107, which is also bounded to exactly one child.
    return ( addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring)) );
    }
		  
    /** Remove a child Element from the parent Element identified by the ChildGroup with ID = 107.  
     * @param child the child to remove.
     * @return int the result of the remove operation.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{ 
    // This removes from group 107 and is subject to the same lower bound of 1.
    return (removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring)) );
    }
	  	
    /** Add a child Element to the parent Element identified by the ChildGroup with ID = 108.  
     * @param child the child to add.
     * @return int the result of the add operation.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{ 
    // This adds to group 108, which is also bounded to exactly one child.
    return ( addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote)) );
    }
		  
    /** Remove a child Element from the parent Element identified by the ChildGroup with ID = 108.  
     * @param child the child to remove.
     * @return int the result of the remove operation.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{ 
    // This removes from group 108 and is subject to the same lower bound of 1.
    return (removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote)) );
    }
	  
    /**
     * This is cached by the ternaries in createElementTypeDescription, so Class.forName runs at
     * most once per class unless threads race.
     */
    static Class dsElementClass;

	/**
	 * A missing class is turned into NoClassDefFoundError, an unchecked error. This lets the
	 * lookup be used inside the array initializer, which cannot handle checked exceptions.
	 */
	static Class loadClass(String className) {
		try {
			return  Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Only the message is kept here, and the original exception is not attached as the
			// cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
/*
 ########### End Of a Classfile for class PanelFc0721Elem #############
*/
