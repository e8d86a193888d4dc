/*
 * Defines a panel element type that layers its own type metadata onto PanelElem's. A static
 * ElementTypeDescription is built lazily on first need and then shared by all instances. It merges
 * the parent's properties, references and child groups with the 49 child groups defined here,
 * which are listed as overwriting parent indices 0 to 48, and adds a fixed command list.
 * Constructors first take the shared initializer path, which makes sure the description exists,
 * then allocate fresh per-instance feature arrays, and last either apply a map of values, decode a
 * buffer, or leave the element empty. getSuperElements hands out copies of a fixed list of type
 * names.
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

/**
 * DsElement class of the panel type PanelFt2050Elem.
 */
public class PanelFt2050Elem extends PanelElem implements FireNodeInterface, TroubleAlarmDependencySourceInterface
{
//--------------------------------------------------------------------------------------------------------
// Nested types
//--------------------------------------------------------------------------------------------------------

/**
 * Command marker interface.
 */
    public interface Commands extends
        FireNodeInterface.Commands,
        PanelElem.Commands,
        TroubleAlarmDependencySourceInterface.Commands
    {
    }




//--------------------------------------------------------------------------------------------------------
// Static Members
//--------------------------------------------------------------------------------------------------------
    private static final int INT_PROPERTIES_COUNT = 20;
    /**
     * These counts, together with INT_PROPERTIES_COUNT above, set the sizes of the per-instance
     * containers allocated in initArrays. They are not derived from the description lists built in
     * createElementTypeDescription. For example, CHILD_GROUPS_COUNT is 106 while this class
     * defines 49 child group descriptions, and REFERENCES_COUNT is 1 while its own reference list
     * is empty.
     */
    private static final int LONG_PROPERTIES_COUNT = 8;
    private static final int BOOLEAN_PROPERTIES_COUNT = 11;
    private static final int OBJECT_PROPERTIES_COUNT = 21;
    private static final int CHILD_GROUPS_COUNT = 106;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Type names returned by getSuperElements, 18 in all. The first entry is this type itself and
     * the rest follow in alphabetical order. Because the array is private and only copies of it
     * leave the class, its contents stay as written here.
     */
    private static final String[] superElements =
    {
        "PanelFt2050Elem",
        "ApplicationObjectInterface",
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
        "TroubleAlarmDependencySourceInterface"
    };

    /**
     * Shared by every instance and built at most once in the normal flow, either by the first
     * constructor call or by the first call to elementTypeDescription(). A null value means it has
     * not been built yet, and both entry points test for exactly that.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Caches the class object passed to each child group description. The conditional expressions
     * in createElementTypeDescription fill it on first use, so the lookup by name runs once
     * instead of 49 times. It is package-private and static, so a value stored here is shared by
     * every instance.
     */
    static Class dsElementClass;


//--------------------------------------------------------------------------------------------------------
// Constructors and Private Methods:
//--------------------------------------------------------------------------------------------------------
    /**
     * Creates a new PanelFt2050Elem.
     *
     * @param   dsElementInitializerObject contains all parameters for AbstractDsElement
     */
    protected PanelFt2050Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        // Java requires the superclass constructor to run first, so the type description check can
        // only follow it.
        super(dsElementInitializerObject);
        // All three public constructors pass through here. This guarantees the shared description
        // exists before initArrays or any value loading runs. Later instances find the field
        // non-null and skip the rebuild.
        if(elementTypeDescription == null)
        {
            // Building here also forces PanelElem's description to be built, because the merge
            // step reads the parent's property, reference and child group lists through its static
            // accessor.
            createElementTypeDescription();
        }
    }

    /**
     * Creates the object during runtime.
     */
    public PanelFt2050Elem(Map propertiesAndReferences) throws QuickletException
    {
        // The order of the three steps matters. initArrays assigns brand-new arrays and lists each
        // time it runs, so calling it after setFields would throw away the values that had just
        // been applied.
        this(dsElementInitializerObject);
        initArrays();
        // Applies the given properties and references to the freshly allocated containers. A
        // QuickletException raised here reaches the caller, and no object is returned.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates the object by decoding the given buffer.
     * @param buffer
     * @throws QuickletException
     */

    public PanelFt2050Elem(DecodeData buffer) throws QuickletException
    {
        // Same setup as the map constructor. Only the source of the values differs.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding has to come last for the same reason: initArrays would replace whatever decode
        // had already stored.
        decode(buffer);
    }


    /**
     * Creates a new, empty PanelFt2050Elem.
     *
     * @throws  QuickletException
     */
    public PanelFt2050Elem() throws QuickletException
    {
        // This shared initialization leaves the element otherwise empty.
        this(dsElementInitializerObject);
        // Nothing is loaded afterwards, so the int, long and boolean arrays keep Java's defaults
        // (0, 0L and false), and every object property slot is null.
        initArrays();
    }


    /**
     * Creates the ElementTypeDescription.
     */
    private static void createElementTypeDescription()
    {

        // define overwritten feature indices
        int[] overwrittenChildGroupIndexList =
        {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
            25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46,
            47, 48
        };

        // create Properties:
        PropertyDescription[] propertyList = new PropertyDescription[0];

        // create References:
        ReferenceDescription[] referenceList = new ReferenceDescription[0];


        // create Feature or ChildGroups:
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[49];
        // Each entry uses the conditional expression to load the DsElement class the first time
        // and to reuse the cached dsElementClass afterwards. If the class is missing, the failure
        // surfaces as a NoClassDefFoundError from classForName. Apart from the two names, the
        // entries differ only in their integer and boolean arguments. The last integer rises by
        // one per index, from 165 here to 213 at index 48.
        childGroupList[0] = elementServices.createChildGroupDescription("area",
            FeatureCategory.CONFIG,"AreaElem",
            true,0, 0,
            true, 2,
            165,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        // areaOther is one of seven entries that pass 1, 1 for the first integer pair instead of
        // 0, 0. The others are moduleCPU, moduleIoControl, pmi, powerSupply, tool and visualizer.
        childGroupList[1] = elementServices.createChildGroupDescription("areaOther",
            FeatureCategory.CONFIG,"AreaOtherElem",
            true,1, 1,
            true, 3,
            166,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        // The group name and the element type name need not match, as here, where
        // "commandStations" is paired with "VoiceStationElem".
        childGroupList[2] = elementServices.createChildGroupDescription("commandStations",
            FeatureCategory.CONFIG,"VoiceStationElem",
            true,0, 0,
            true, 11,
            167,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[3] = elementServices.createChildGroupDescription("configCerloop",
            FeatureCategory.CONFIG,"ConfigCerloopElem",
            true,0, 0,
            true, 12,
            168,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[4] = elementServices.createChildGroupDescription("configCoresFrx",
            FeatureCategory.CONFIG,"ConfigCoreFrxElem",
            true,0, 0,
            true, 13,
            169,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[5] = elementServices.createChildGroupDescription("configExtinguishing",
            FeatureCategory.CONFIG,"ConfigExtinguishingElem",
            true,0, 0,
            true, 14,
            170,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[6] = elementServices.createChildGroupDescription("configFats",
            FeatureCategory.CONFIG,"ConfigFatElem",
            true,0, 0,
            true, 15,
            171,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[7] = elementServices.createChildGroupDescription("configFbf",
            FeatureCategory.CONFIG,"ConfigFbfElem",
            true,0, 0,
            true, 16,
            172,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[8] = elementServices.createChildGroupDescription("configFbfAt",
            FeatureCategory.CONFIG,"ConfigFbfAtElem",
            true,0, 0,
            true, 17,
            173,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        // The fourth integer argument rises from entry to entry but skips values, going from 17 at
        // the previous entry to 20 here. Across all 49 entries it stays strictly increasing and
        // below 106.
        childGroupList[9] = elementServices.createChildGroupDescription("configFsd",
            FeatureCategory.CONFIG,"ConfigFsdElem",
            true,0, 0,
            true, 20,
            174,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[10] = elementServices.createChildGroupDescription("configFsdAdapter",
            FeatureCategory.CONFIG,"ConfigFsdAdapterElem",
            true,0, 0,
            true, 21,
            175,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[11] = elementServices.createChildGroupDescription("configGroupEvac",
            FeatureCategory.CONFIG,"ConfigGroupEvacElem",
            true,0, 0,
            true, 25,
            176,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[12] = elementServices.createChildGroupDescription("configPager",
            FeatureCategory.CONFIG,"ConfigPagerElem",
            true,0, 0,
            true, 28,
            177,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[13] = elementServices.createChildGroupDescription("configProtectionTerminal",
            FeatureCategory.CONFIG,"ConfigProtectionTerminalElem",
            true,0, 0,
            true, 30,
            178,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[14] = elementServices.createChildGroupDescription("configStt",
            FeatureCategory.CONFIG,"ConfigSttElem",
            true,0, 0,
            true, 33,
            179,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[15] = elementServices.createChildGroupDescription("configUgas",
            FeatureCategory.CONFIG,"ConfigUgaElem",
            true,0, 0,
            true, 36,
            180,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[16] = elementServices.createChildGroupDescription("configVoice",
            FeatureCategory.CONFIG,"ConfigVoiceElem",
            true,0, 0,
            true, 37,
            181,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[17] = elementServices.createChildGroupDescription("controlGroupAlarm",
            FeatureCategory.CONFIG,"ControlGroupAlarmElem",
            true,0, 0,
            true, 38,
            182,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[18] = elementServices.createChildGroupDescription("controlGroupExtinguishing",
            FeatureCategory.CONFIG,"ControlGroupExtinguishingElem",
            true,0, 0,
            true, 40,
            183,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[19] = elementServices.createChildGroupDescription("controlGroupReleasing",
            FeatureCategory.CONFIG,"ControlGroupReleasingElem",
            true,0, 0,
            true, 41,
            184,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[20] = elementServices.createChildGroupDescription("controlGroupsEvac",
            FeatureCategory.CONFIG,"ControlGroupEvacElem",
            true,0, 0,
            true, 42,
            185,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[21] = elementServices.createChildGroupDescription("controlGroupsFire",
            FeatureCategory.CONFIG,"ControlGroupFireElem",
            true,0, 0,
            true, 43,
            186,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[22] = elementServices.createChildGroupDescription("controlGroupsHvac",
            FeatureCategory.CONFIG,"ControlGroupHvacElem",
            true,0, 0,
            true, 44,
            187,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[23] = elementServices.createChildGroupDescription("controlGroupsMigration",
            FeatureCategory.CONFIG,"ControlGroupMigrationElem",
            true,0, 0,
            true, 45,
            188,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[24] = elementServices.createChildGroupDescription("controlGroupsOeo",
            FeatureCategory.CONFIG,"ControlGroupOeoElem",
            true,0, 0,
            true, 46,
            189,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[25] = elementServices.createChildGroupDescription("controlGroupsProtection",
            FeatureCategory.CONFIG,"ControlGroupProtectionElem",
            true,0, 0,
            true, 47,
            190,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[26] = elementServices.createChildGroupDescription("controlGroupsVoice",
            FeatureCategory.CONFIG,"ControlGroupVoiceElem",
            true,0, 0,
            true, 48,
            191,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[27] = elementServices.createChildGroupDescription("moduleAmplifier",
            FeatureCategory.CONFIG,"ModuleAmplifierElem",
            true,0, 0,
            true, 69,
            192,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[28] = elementServices.createChildGroupDescription("moduleComfortDisplay",
            FeatureCategory.CONFIG,"ModuleComfortDisplayElem",
            true,0, 0,
            true, 70,
            193,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        // moduleCPU passes 1, 1 for the first integer pair, like areaOther.
        childGroupList[29] = elementServices.createChildGroupDescription("moduleCPU",
            FeatureCategory.CONFIG,"ModuleCPUElem",
            true,1, 1,
            true, 71,
            194,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[30] = elementServices.createChildGroupDescription("moduleFbaCh",
            FeatureCategory.CONFIG,"ModuleFbaChElem",
            true,0, 0,
            true, 76,
            195,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        // The group name and the element type name differ here as well, with "moduleIoControl"
        // paired with "ModuleInputOutputControlElem".
        childGroupList[31] = elementServices.createChildGroupDescription("moduleIoControl",
            FeatureCategory.CONFIG,"ModuleInputOutputControlElem",
            true,1, 1,
            true, 77,
            196,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[32] = elementServices.createChildGroupDescription("moduleMicrophone",
            FeatureCategory.CONFIG,"ModuleMicrophoneElem",
            true,0, 0,
            true, 78,
            197,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[33] = elementServices.createChildGroupDescription("modulePeriphery",
            FeatureCategory.CONFIG,"ModulePeripheryElem",
            true,0, 0,
            true, 79,
            198,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[34] = elementServices.createChildGroupDescription("moduleReleasing",
            FeatureCategory.CONFIG,"ModuleReleasingElem",
            true,0, 0,
            true, 80,
            199,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        // moduleRingSwitch is the only entry whose first integer pair is 0, 1. All the others pass
        // two equal values.
        childGroupList[35] = elementServices.createChildGroupDescription("moduleRingSwitch",
            FeatureCategory.CONFIG,"ModuleRingSwitchBaseElem",
            true,0, 1,
            true, 81,
            200,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[36] = elementServices.createChildGroupDescription("modulesCardCage",
            FeatureCategory.CONFIG,"ModuleCardCageElem",
            true,0, 0,
            true, 82,
            201,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[37] = elementServices.createChildGroupDescription("modulesMXL",
            FeatureCategory.CONFIG,"ModuleMXLFcl2004Elem",
            true,0, 0,
            true, 84,
            202,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[38] = elementServices.createChildGroupDescription("moduleTerminalGb",
            FeatureCategory.CONFIG,"ModuleTerminalFto2021Elem",
            true,0, 0,
            true, 86,
            203,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[39] = elementServices.createChildGroupDescription("moduleVdsInputOutput",
            FeatureCategory.CONFIG,"ModuleVdsInputOutputElem",
            true,0, 0,
            true, 87,
            204,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[40] = elementServices.createChildGroupDescription("moduleVoiceCPU",
            FeatureCategory.CONFIG,"ModuleVoiceCPUElem",
            true,0, 0,
            true, 88,
            205,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[41] = elementServices.createChildGroupDescription("moduleVoiceSwitch",
            FeatureCategory.CONFIG,"ModuleVoiceSwitchElem",
            true,0, 0,
            true, 89,
            206,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[42] = elementServices.createChildGroupDescription("moduleVoIP",
            FeatureCategory.CONFIG,"ModuleVoIPElem",
            true,0, 0,
            true, 90,
            207,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[43] = elementServices.createChildGroupDescription("networkLegacy",
            FeatureCategory.CONFIG,"NetworkLegacyElem",
            true,0, 0,
            true, 93,
            208,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[44] = elementServices.createChildGroupDescription("networkVoice",
            FeatureCategory.CONFIG,"NetworkVoiceElem",
            true,0, 0,
            true, 94,
            209,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        // pmi passes 1, 1 for the integer pair and is paired with "ConfigPmiElem".
        childGroupList[45] = elementServices.createChildGroupDescription("pmi",
            FeatureCategory.CONFIG,"ConfigPmiElem",
            true,1, 1,
            true, 95,
            210,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        // powerSupply is the only entry that passes false as the second boolean. Every other entry
        // passes true in that position.
        childGroupList[46] = elementServices.createChildGroupDescription("powerSupply",
            FeatureCategory.CONFIG,"ModulePowerSupplyElem",
            true,1, 1,
            false, 96,
            211,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[47] = elementServices.createChildGroupDescription("tool",
            FeatureCategory.CONFIG,"ConfigToolElem",
            true,1, 1,
            true, 103,
            212,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        // This is the last of the 49 entries. Its index, 48, is also the highest value in
        // overwrittenChildGroupIndexList, so the local entries and the overwritten indices line up
        // one to one.
        childGroupList[48] = elementServices.createChildGroupDescription("visualizer",
            FeatureCategory.CONFIG,"ConfigVisualizerElem",
            true,1, 1,
            true, 105,
            213,
            (dsElementClass==null)? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup()
        );
        // create commands:
        CommandInfo[] commandInfos =
        {
            CommandPoolImpl.rqAcknAndResetTree,
            CommandPoolImpl.rqAcknTree,
            CommandPoolImpl.rqAlarmDelayOff,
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
            CommandPoolImpl.rqUpdateIncompatibleFirmware
        };

        // Unlike the feature lists, the 31 commands in commandInfos are passed on exactly as
        // listed; this method does not combine them with the parent's commands. Properties are
        // built as the parent's list followed by this type's own. Since propertyList is empty, a
        // parent with, say, 30 properties gives a 30-entry list in the same order.
        PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
        // The array is sized as the sum of both lengths so the two arraycopy calls fill it
        // exactly. Putting the parent's block first keeps every inherited property at the same
        // index it has in PanelElem.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,  0, newPropertyList,                      0, fatherProperties.length);
        // This copies zero elements, because propertyList is empty.
        System.arraycopy(propertyList,      0, newPropertyList, fatherProperties.length,             propertyList.length);

        // References are merged the same way, parent entries first. referenceList is empty too, so
        // the result mirrors the parent's reference list.
        ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,  0, newReferenceList,                        0, fatherReferences.length);
        System.arraycopy(referenceList,     0, newReferenceList, fatherReferences.length,               referenceList.length);

        // Child groups are merged differently from properties. copyFeatureList receives the parent
        // list, the 49 local groups, the indices 0 to 48 they overwrite, and a computed size. For
        // a parent with N groups that size is N + 49 - 49 = N, so the merged list has as many
        // entries as the parent's.
        ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
        List newChildGroups = copyFeatureList(   fatherChildGroups,
                                                               childGroupList,
                                                               overwrittenChildGroupIndexList,
                                                                  fatherChildGroups.length
                                                                 +childGroupList.length
                                                               -overwrittenChildGroupIndexList.length);
        // The same size expression sizes the typed array given to toArray. The cast is needed
        // because the raw List is declared to return Object[]. After this step, the merged lists,
        // the commands, the discipline, category, type name, flag and number go to
        // createElementTypeDescription, and the result is stored in the static field.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[ fatherChildGroups.length
                                                                                                                              +childGroupList.length
                                                                                                                              -overwrittenChildGroupIndexList.length
                                                                                                                            ]);

        // create ElementTypeDescription:
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.PANEL,
                "PanelFt2050Elem",
                false,
                217
            );
    }


    /**
     * Creates the arrays for the simple properties, child groups and references.
     */
    private void initArrays()
    {
        // Every call allocates fresh containers and replaces the earlier ones, which is why each
        // constructor runs this before loading any values. Sizes come from the constants, for
        // example 20 int slots and 21 object slots.
        this.featureArray.intProperties     = new int    [INT_PROPERTIES_COUNT];
        this.featureArray.longProperties    = new long   [LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties  = new Object [OBJECT_PROPERTIES_COUNT];

        // Child groups and references are kept in lists from AbstractDsElement.createList rather
        // than plain arrays. They are created with CHILD_GROUPS_COUNT (106) and REFERENCES_COUNT
        // (1).
        this.featureArray.childGroupList    = AbstractDsElement.createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList     = AbstractDsElement.createList(REFERENCES_COUNT);
        // Called last, once all six feature containers above have been assigned for this instance.
        initDerivedPropertiesArrays();
    }

//--------------------------------------------------------------------------------------------------------
// Public Methods:
//--------------------------------------------------------------------------------------------------------



    /**
     * Returns the ElementTypeDescription of this DsElement,
     *
     * @return merged with the ElementTypeDescription of the father element.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription()
    {
        // Reads the static field without building it. Any instance has already passed through the
        // protected constructor, which builds the description when it is null, so the field is set
        // by the time this instance method can be called.
        return elementTypeDescription;
    }


    /**
     * Returns the ElementTypeDescription of this DsElement, creating it on first use.
     *
     * @return static ElementTypeDescription merged with the ElementTypeDescription of the father element.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers get the description without creating an instance, the same way this class
        // reads PanelElem.elementTypeDescription() while merging.
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy of all super elements of this DsElement. The interface DsElement is not included.
     */
    public String[] getSuperElements()
    {
        // Builds a new 18-element array on each call. Callers can change the result without
        // affecting the static list or what later calls return.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
     * Loads a class by name, turning the checked ClassNotFoundException into a NoClassDefFoundError.
     * @param className The name of a class.
     * @return The returned class.
     */
    static Class classForName(String className) {
        try {
            // Class.forName(String) loads the class through the calling class's loader and
            // initializes it if that has not happened yet.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrowing as an Error lets callers, such as the conditional expressions in
            // createElementTypeDescription, use this without a throws clause or a try block. Only
            // the message text is carried over; the ClassNotFoundException itself is not attached
            // as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
