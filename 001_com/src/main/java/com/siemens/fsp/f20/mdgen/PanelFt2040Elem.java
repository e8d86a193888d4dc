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

/**
  * This is a generated class representing a PanelFt2040.
  */

public class PanelFt2040Elem extends PanelElem implements FireNodeInterface {

    ////////////////////////////////////////////////////////////////////////////
    //Constants
    ////////////////////////////////////////////////////////////////////////////
    /**
      * The number of int properties this element has.
      */
    private final static int INT_PROPERTIES_COUNT = 20;

    /**
      * The number of long properties this element has.
      */
    private final static int LONG_PROPERTIES_COUNT = 8;

    /**
      * The number of boolean properties this element has.
      */
    private final static int BOOLEAN_PROPERTIES_COUNT = 11;

    /**
      * The number of object properties this element has.
      */
    private final static int OBJECT_PROPERTIES_COUNT = 21;

    /**
      * The number of childGroups this element has.
      */
     private final static int CHILD_GROUPS_COUNT = 106;

    /**
      * The number of references this element has.
      */
     private final static int REFERENCES_COUNT = 1;

    /**
      * A list of all super element types of this element.
      */
    private static final String[] superElements = new String[] {"PanelFt2040Elem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","CloudGatewayConnectorInterface","ConfigurationAppendixableInterface","ControlOutputModeInterface","EposElement","EquipmentNumberInterface","FC20Element","FireNodeInterface","PanelElem","PanelInterface","QbusInterface","ReferenceableInterface",};

    ////////////////////////////////////////////////////////////////////////////
    //Static fields
    ////////////////////////////////////////////////////////////////////////////
    /**
     * The ElementTypeDescription object for this element defining the properties.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached class object of DsElement, loaded on first use.
     */
    static Class dsElementClass;

    ////////////////////////////////////////////////////////////////////////////
    //Constructor
    ////////////////////////////////////////////////////////////////////////////
    /**
      * Constructs a Panel Controller.
      * @param dsElementInitializerObject contains references to the DsElementServices object and a
      * DsElementContainer where this element is going to be stored.
      */
    protected PanelFt2040Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        //Construct the super object
        super(dsElementInitializerObject);

        //If there is no ElementTypeDescription for this element yet, create it.
        if (elementTypeDescription == null)
        {
            //Create the element type description for a PanelFt2040.
            createElementTypeDescription();
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //Public Methods
    ////////////////////////////////////////////////////////////////////////////
    /**
      * Constructs a Panel Controller with the given properties and references.
      * @param propertiesAndReferences properties and references to set at initialization
      */
    public PanelFt2040Elem (Map  propertiesAndReferences)
        throws QuickletException
    {
        // Delegates to the protected constructor so the static type description exists before any
        // arrays are allocated or fields set; the argument is the inherited
        // dsElementInitializerObject, not a value supplied by the caller.
        this(dsElementInitializerObject);
        //Allocate and initialize the arrays.
        initArrays();
        //Set the properties and references as given.
        setFields(propertiesAndReferences);
    }

    /**
     * Construct an Element from a byte array.
     * @param buffer the content of the element
     */
    public PanelFt2040Elem(DecodeData buffer)
        throws QuickletException
    {
        // Arrays must be allocated before decode runs, because decoding writes into featureArray;
        // reversing the order would hit null arrays.
        this(dsElementInitializerObject);
        //Allocate and initialize the arrays.
        initArrays();
        //Decode the object.
        decode(buffer);
    }

    /**
     * Construct a transient Element of this type.
     */
    public PanelFt2040Elem()
        throws QuickletException
    {
        // A transient element gets only freshly allocated arrays, so every property starts at its
        // Java default (0, false or null) and no child group or reference entries are set.
        this(dsElementInitializerObject);
        //Allocate and initialize the arrays.
        initArrays();
    }

    ////////////////////////////////////////////////////////////////////////////
    //Private Methods
    ////////////////////////////////////////////////////////////////////////////
    /**
      * Create the complete element type description for a Panel Controller.
      * Called only once the first time this type of Element is created
      * throughout the virtual machine.
      */
    private static void createElementTypeDescription()
    {
        //Create all lists for the element type information.
        int[] overwrittenChildGroupIndexList = new int[] {
            0,     //area
            1,     //areaOther
            2,     //commandStations
            3,     //configCoresFrx
            4,     //configExtinguishing
            5,     //configFsd
            6,     //configFsdAdapter
            7,     //configProtectionTerminal
            8,     //configSwitches
            9,     //controlGroupAlarm
            10,     //controlGroupExtinguishing
            11,     //controlGroupReleasing
            12,     //controlGroupsEvac
            13,     //controlGroupsFire
            14,     //controlGroupsHvac
            15,     //controlGroupsMigration
            16,     //controlGroupsOeo
            17,     //controlGroupsProtection
            18,     //controlGroupsVoice
            19,     //moduleAmplifier
            20,     //moduleComfortDisplay
            21,     //moduleCPU
            22,     //moduleDact
            23,     //moduleIoControl
            24,     //moduleMicrophone
            25,     //modulePeriphery
            26,     //moduleReleasing
            27,     //moduleRingSwitch
            28,     //modulesCardCage
            29,     //modulesMXL
            30,     //modulesSwitchesFto2023
            31,     //moduleTerminalGb
            32,     //moduleVdsInputOutput
            33,     //moduleVoiceCPU
            34,     //moduleVoiceSwitch
            35,     //moduleVoIP
            36,     //networkVoice
            37,     //pmi
            38,     //powerSupply
            39,     //tool
            40,     //visualizer
        };

        //Candidates for overwritting in super type first.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        // Empty arrays mean this type adds no properties or references of its own and inherits all
        // of them from PanelElem.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // The size must match the length of overwrittenChildGroupIndexList, since entry i of that
        // list names the father slot replaced by childGroupList[i]; a mismatch would shift or drop
        // overrides in copyFeatureList.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[41];

        // Each entry uses the same name as the father's child group at the index given in
        // overwrittenChildGroupIndexList, and takes that slot in the merged list. The
        // dsElementClass ternary loads DsElement on first use and reuses the cached class
        // afterwards.
        childGroupList[0] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "area",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "AreaElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                2,    //SocketType
                165,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        // minCard 1 and maxCard 1 make this child group mandatory with exactly one child, unlike
        // the 0/0 groups around it.
        childGroupList[1] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "areaOther",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "AreaOtherElem",    //Element name
                true,    //isContainment
                1,    //minCard
                1,    //maxCard
                true,    //associationIDCheckNotPossible
                3,    //SocketType
                166,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        // Association IDs run consecutively from 165 (index 0) to 205 (index 40), one per child
        // group, so inserting or removing a group here shifts every later ID unless the numbers
        // are reassigned on purpose.
        childGroupList[2] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "commandStations",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "VoiceStationElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                11,    //SocketType
                167,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[3] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "configCoresFrx",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ConfigCoreFrxElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                13,    //SocketType
                168,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[4] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "configExtinguishing",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ConfigExtinguishingElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                14,    //SocketType
                169,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[5] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "configFsd",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ConfigFsdElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                20,    //SocketType
                170,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[6] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "configFsdAdapter",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ConfigFsdAdapterElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                21,    //SocketType
                171,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[7] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "configProtectionTerminal",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ConfigProtectionTerminalElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                30,    //SocketType
                172,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[8] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "configSwitches",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ConfigSwitchElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                34,    //SocketType
                173,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[9] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "controlGroupAlarm",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ControlGroupAlarmElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                38,    //SocketType
                174,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[10] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "controlGroupExtinguishing",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ControlGroupExtinguishingElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                40,    //SocketType
                175,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[11] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "controlGroupReleasing",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ControlGroupReleasingElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                41,    //SocketType
                176,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[12] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "controlGroupsEvac",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ControlGroupEvacElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                42,    //SocketType
                177,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[13] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "controlGroupsFire",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ControlGroupFireElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                43,    //SocketType
                178,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[14] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "controlGroupsHvac",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ControlGroupHvacElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                44,    //SocketType
                179,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[15] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "controlGroupsMigration",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ControlGroupMigrationElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                45,    //SocketType
                180,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[16] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "controlGroupsOeo",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ControlGroupOeoElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                46,    //SocketType
                181,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[17] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "controlGroupsProtection",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ControlGroupProtectionElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                47,    //SocketType
                182,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[18] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "controlGroupsVoice",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ControlGroupVoiceElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                48,    //SocketType
                183,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[19] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleAmplifier",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleAmplifierElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                69,    //SocketType
                184,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[20] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleComfortDisplay",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleComfortDisplayElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                70,    //SocketType
                185,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        // Like areaOther, pmi, tool and visualizer, this group has minCard and maxCard 1, so
        // exactly one child is required.
        childGroupList[21] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleCPU",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleCPUElem",    //Element name
                true,    //isContainment
                1,    //minCard
                1,    //maxCard
                true,    //associationIDCheckNotPossible
                71,    //SocketType
                186,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[22] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleDact",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleDactElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                72,    //SocketType
                187,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        // This group is also fixed at exactly one child, with minCard and maxCard both 1.
        childGroupList[23] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleIoControl",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleInputOutputControlElem",    //Element name
                true,    //isContainment
                1,    //minCard
                1,    //maxCard
                true,    //associationIDCheckNotPossible
                77,    //SocketType
                188,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[24] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleMicrophone",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleMicrophoneElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                78,    //SocketType
                189,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[25] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "modulePeriphery",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModulePeripheryElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                79,    //SocketType
                190,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[26] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleReleasing",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleReleasingElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                80,    //SocketType
                191,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        // The only group here with minCard 0 and maxCard 1: at most one child, and it may be
        // absent.
        childGroupList[27] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleRingSwitch",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleRingSwitchBaseElem",    //Element name
                true,    //isContainment
                0,    //minCard
                1,    //maxCard
                true,    //associationIDCheckNotPossible
                81,    //SocketType
                192,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[28] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "modulesCardCage",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleCardCageElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                82,    //SocketType
                193,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[29] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "modulesMXL",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleMXLFcl2004Elem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                84,    //SocketType
                194,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[30] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "modulesSwitchesFto2023",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleSwitchFto2023Elem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                85,    //SocketType
                195,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[31] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleTerminalGb",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleTerminalFto2021Elem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                86,    //SocketType
                196,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[32] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleVdsInputOutput",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleVdsInputOutputElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                87,    //SocketType
                197,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[33] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleVoiceCPU",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleVoiceCPUElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                88,    //SocketType
                198,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[34] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleVoiceSwitch",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleVoiceSwitchElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                89,    //SocketType
                199,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[35] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "moduleVoIP",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModuleVoIPElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                90,    //SocketType
                200,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[36] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "networkVoice",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "NetworkVoiceElem",    //Element name
                true,    //isContainment
                0,    //minCard
                0,    //maxCard
                true,    //associationIDCheckNotPossible
                94,    //SocketType
                201,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[37] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "pmi",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ConfigPmiElem",    //Element name
                true,    //isContainment
                1,    //minCard
                1,    //maxCard
                true,    //associationIDCheckNotPossible
                95,    //SocketType
                202,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        // This is the only group with associationIDCheckNotPossible false, so for powerSupply
        // alone the association ID check is not flagged as impossible.
        childGroupList[38] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "powerSupply",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ModulePowerSupplyElem",    //Element name
                true,    //isContainment
                1,    //minCard
                1,    //maxCard
                false,    //associationIDCheckNotPossible
                96,    //SocketType
                203,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[39] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "tool",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ConfigToolElem",    //Element name
                true,    //isContainment
                1,    //minCard
                1,    //maxCard
                true,    //associationIDCheckNotPossible
                103,    //SocketType
                204,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        childGroupList[40] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "visualizer",    //ChildGroup name
                FeatureCategory.CONFIG, //ChildGroup category
                "ConfigVisualizerElem",    //Element name
                true,    //isContainment
                1,    //minCard
                1,    //maxCard
                true,    //associationIDCheckNotPossible
                105,    //SocketType
                205,    //association ID
                dsElementClass == null ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,    //relevantClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()   //codecChildGroup
            );

        //Create an array containing information about the commands.
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqAcknAndResetTree,  //rqAcknAndResetTree
            CommandPoolImpl.rqAcknTree,  //rqAcknTree
            CommandPoolImpl.rqAlarmDelayOff,  //rqAlarmDelayOff
            CommandPoolImpl.rqClearEventMemory,  //rqClearEventMemory
            CommandPoolImpl.rqConfigurePanel,  //rqConfigurePanel
            CommandPoolImpl.rqControlOutputAutomatic,  //rqControlOutputAutomatic
            CommandPoolImpl.rqControlOutputManual,  //rqControlOutputManual
            CommandPoolImpl.rqDisableMCLink,  //rqDisableMCLink
            CommandPoolImpl.rqDisableOneStepCommissioning,  //rqDisableOneStepCommissioning
            CommandPoolImpl.rqDisableSystemAnalyzerAccess,  //rqDisableSystemAnalyzerAccess
            CommandPoolImpl.rqEnableMCLink,  //rqEnableMCLink
            CommandPoolImpl.rqEnableOneStepCommissioning,  //rqEnableOneStepCommissioning
            CommandPoolImpl.rqEnableSystemAnalyzerAccess,  //rqEnableSystemAnalyzerAccess
            CommandPoolImpl.rqFactoryReset,  //rqFactoryReset
            CommandPoolImpl.rqGetSiteUniqueId,  //rqGetSiteUniqueId
            CommandPoolImpl.rqOffFreezeSelectedP2Outputs,  //rqOffFreezeSelectedP2Outputs
            CommandPoolImpl.rqOnFreezeSelectedP2Outputs,  //rqOnFreezeSelectedP2Outputs
            CommandPoolImpl.rqReportHwVersion,  //rqReportHwVersion
            CommandPoolImpl.rqReportSwVersion,  //rqReportSwVersion
            CommandPoolImpl.rqResetFireTree,  //rqResetFireTree
            CommandPoolImpl.rqResetMaintenanceReminder,  //rqResetMaintenanceReminder
            CommandPoolImpl.rqResetMassnotificationTree,  //rqResetMassnotificationTree
            CommandPoolImpl.rqResetTree,  //rqResetTree
            CommandPoolImpl.rqScanForExternalAIs,  //rqScanForExternalAIs
            CommandPoolImpl.rqScanModules,  //rqScanModules
            CommandPoolImpl.rqSetCustomerText,  //rqSetCustomerText
            CommandPoolImpl.rqSetSystemTime,  //rqSetSystemTime
            CommandPoolImpl.rqSilenceBuzzerTree,  //rqSilenceBuzzerTree
            CommandPoolImpl.rqSounderActivate,  //rqSounderActivate
            CommandPoolImpl.rqSounderDeactivate,  //rqSounderDeactivate
            CommandPoolImpl.rqUpdateIncompatibleFirmware,  //rqUpdateIncompatibleFirmware
        };

       //Get the element type description for super element type;
       PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
       //Create the final property list array and copy all properties;
       PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
       // The father's properties keep their original positions at the start, and this type's own
       // properties follow them, so inherited property indices stay valid in the combined list.
       System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
       // propertyList is empty here, so this copies nothing and the combined list equals the
       // father's properties; it still runs so that adding own properties later only needs the
       // array filled.
       System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

       //Get the element type description for super element type;
       ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
       //Create the final reference list array and copy all references;
       ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       // Father references come first so inherited reference indices stay unchanged in the
       // combined list.
       System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
       // referenceList is empty, so the combined reference list holds exactly the father's
       // references.
       System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

       //Get the element type description for super element type;
       ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();

       //Copy all child groups, but override them with child groups defined in this element.
       List newChildGroups = copyFeatureList(
                                    fatherChildGroups,
                                    childGroupList,
                                    overwrittenChildGroupIndexList,
                                    fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length
                                );
       //Create the final child group list array and copy all childGroups;
       ChildGroupDescription[] newChildGroupList =
            (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);


        //Create the element type description for a PanelFt2040.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                           newReferenceList,
                                                                           newChildGroupList,
                                                                           commandInfos,
                                                                           Discipline.FIRE, //discipline
                                                                           ElementCategory.PANEL, //category
                                                                           "PanelFt2040Elem",  //className
                                                                           false,  //dataPoint
                                                                           209 //elementTypeAssociationID
                                                                          );
    }

    /**
     * Must run after the type description exists and before decode or setFields, because both
     * write into these arrays. The sizes come from the per-type constants and must match the
     * indices used by the property accessors, or reads and writes go out of bounds.
     */
    private void initArrays()
    {
        //Allocate and initialize the arrays.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // Length 8, from LONG_PROPERTIES_COUNT; every slot starts at 0.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        // Length 11, from BOOLEAN_PROPERTIES_COUNT; every slot starts at false.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // Length 21, from OBJECT_PROPERTIES_COUNT; every slot starts at null.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // CHILD_GROUPS_COUNT is 106, the size of the merged child group list: father groups plus
        // the 41 own ones minus the 41 overridden ones, which equals the father's count. For
        // example, if the father has 106 groups, 106 + 41 - 41 = 106.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // REFERENCES_COUNT is 1 because this type adds no references, so the count equals the
        // inherited reference count.
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Derived property arrays are set up last so they can rely on the primary arrays above
        // already being allocated.
        initDerivedPropertiesArrays();
    }


    ////////////////////////////////////////////////////////////////////////////
    //Public Methods
    ////////////////////////////////////////////////////////////////////////////
    /**
     * Retrieve the ElementTypeDescription object describing this class.
     * @return ElementTypeDescription the element type description of this class.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // This returns the static description without creating it. It is non-null on every
        // instance, because every constructor path goes through the protected constructor, which
        // builds the description first.
        return elementTypeDescription;
    }

    /**
     * Retrieve the ElementTypeDescription object describing this class.
     * This creates the ElementTypeDescription object for this class, if there is none yet.
     * @return ElementTypeDescription the element type description of this class.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        //If there is no ElementTypeDescription for this element yet, create it.
        if (elementTypeDescription == null)
        {
            //Create the element type description for a PanelFt2040.
            createElementTypeDescription();
        }
        // The lazy check is not synchronized, so concurrent first calls may each build a
        // description; the last assignment wins. The static field holds that result for all
        // instances of this type.
        return elementTypeDescription;
    }

    /**
     * Returns a String array with all superElements of the current element.
     * @return String the superElements
     */
    public String[] getSuperElements() {
        // This returns a copy so callers cannot change the shared static superElements array
        // through the result.
        String[] arrayToReturn = new String[superElements.length];
        // The order matches the declaration: the type's own name comes first, then the supertypes
        // and interfaces in alphabetical order.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        // A new array is allocated on every call, so callers may change the result freely.
        return arrayToReturn;
    }

    ////////////////////////////////////////////////////////////////////////////
    //Private Methods
    ////////////////////////////////////////////////////////////////////////////
    static Class classForName(String className) {
        // Reflective lookup lets the DsElement class be resolved lazily at first use rather than
        // when this class is loaded.
        Class classToReturn;
        // Class.forName initializes the named class through the caller's class loader.
        try {
            classToReturn = Class.forName(className);
        } catch(ClassNotFoundException e) {
            // The checked ClassNotFoundException becomes an Error, so a missing DsElement fails
            // the static description build instead of requiring every caller to declare the
            // exception; only the message is kept, not the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
        // The result is never null; failure always surfaces as NoClassDefFoundError.
        return classToReturn;
    }

    /**
     * This interface holds the commands for this element.
     */
    public interface Commands
        extends FireNodeInterface.Commands,
                PanelElem.Commands
    {}
}
