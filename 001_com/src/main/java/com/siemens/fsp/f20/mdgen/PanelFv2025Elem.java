/*
 * Describes a panel element type as a subclass of PanelElem and gives each instance feature arrays
 * sized for this type. A static ElementTypeDescription is built on first need. It merges the
 * parent's property, reference and child group descriptions with the ones declared here, replacing
 * one property and forty child groups and adding three incident child groups, and attaches a fixed
 * list of thirty-two commands. Each public constructor first runs the protected one, which builds
 * the description if missing, then allocates the feature arrays, and only then fills them from a
 * map or decodes them from a buffer. Accessors for the three added child groups work on indexes
 * 106 to 108, the same values given to those groups when the description is built.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Each instance keeps its feature values in featureArray, which initArrays allocates using this
 * class's counts, while the type metadata lives in the one static elementTypeDescription shared by
 * all instances. The four interfaces named here also appear in superElements. Their nested
 * Commands interfaces are joined by the Commands interface at the end of the class.
 */
public class PanelFv2025Elem extends PanelElem implements FireVoiceNodeInterface,
TroubleAlarmDependencySourceInterface, VoiceSwitchTargetInterface,
AutomaticDetectorTestInterface {

    /**
     * The number of int properties, which this class contains.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    /**
     * The number of long properties, which this class contains.
     */
    private static final int LONG_PROPERTIES_COUNT = 8;
    /**
     * The number of boolean properties, which this class contains.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 11;
    /**
     * The number of object properties, which this class contains.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 21;
    /**
     * The number of childGroups, which this class contains.
     */
    private static final int CHILD_GROUPS_COUNT = 109;
    /**
     * The index of the incidentAutomaticDetectorTestInProgressLocal child group.
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
    /**
     * The index of the incidentAutomaticDetectorTestInProgressRecurring child group.
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
    /**
     * The index of the incidentAutomaticDetectorTestInProgressRemote child group.
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
    /**
     * The number of references, which this class contains.
     */
    private static final int REFERENCES_COUNT = 1;
    /**
     * The list of super class elements.
     */
    private static final String[] superElements = {"PanelFv2025Elem", "ApplicationObjectInterface","AutomaticDetectorTestInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","CloudGatewayConnectorInterface","ConfigurationAppendixableInterface","ControlOutputModeInterface","EposElement","EquipmentNumberInterface","FC20Element","FireVoiceNodeInterface","PanelElem","PanelInterface","QbusInterface","ReferenceableInterface","TroubleAlarmDependencySourceInterface","VoiceSwitchTargetInterface"};
    /**
     * The ElementTypeDescription of PanelFv2025Elem.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class object for com.siemens.fsp.epos.ds.DsElement, static and package-visible. It
     * starts null. The first child group description built fills it through loadClass inside the
     * inline conditional, and the other 42 descriptions reuse the stored value instead of looking
     * the class up again.
     */
    static Class dsElementClass;

    
    
    /**
     * Construct the PanelFv2025Elem and create the ElementTypeDescription
     * if it does not exist yet.
     * @param dsElementInitializerObject the DsElementInitializerObject with all
     *        mandatory elements needed for initialization of the object
     */
    protected PanelFv2025Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent's own setup is done before this class
        // checks its static description.
        super(dsElementInitializerObject);
        // The description is built only while the static field is still null, so the first
        // construction pays the cost and later ones skip it. If building throws, the field stays
        // null because it is assigned only as the last step of createElementTypeDescription, and
        // the next construction tries again. This protected constructor does not call initArrays,
        // so code that uses it directly gets no arrays sized by this class.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    
    /**
     * Constructor with the given properties/references.
     * 
     * @param propertiesAndReferences map with propertyIndex (int) or reference objects
     *                                ReferenceDescription as key and the corresponding
     *                                property values as values
     * @throws QuickletException if setting the fields fails
     */
    @SuppressWarnings("unchecked")
    public PanelFv2025Elem(Map propertiesAndReferences) throws QuickletException {
    	// Delegating to the protected constructor makes sure the static description exists before
    	// any field is set. The shared initializer object held by AbstractDsElement is passed
    	// along.
    	this(AbstractDsElement.dsElementInitializerObject);
    	// Allocation comes before setFields so that the arrays exist with this class's sizes, and
    	// the address default of 1 is already in place, when the map values are applied.
    	initArrays();
        setFields(propertiesAndReferences);
    }

    
    /**
     * Constructor of a PanelFv2025Elem object instance from its encoded data.
     * @param buffer  buffer with the encoded bytes
     * @throws QuickletException if decoding fails
     */
    public PanelFv2025Elem(DecodeData buffer) throws QuickletException {
    	// Same order as the map constructor: description, then arrays, then decoding. Decoding
    	// therefore works on freshly allocated arrays that already carry the address default.
    	this(AbstractDsElement.dsElementInitializerObject);
            initArrays();
        decode(buffer);
    }

    /**
     * Empty default constructor.
     * @throws QuickletException if initialization fails
     */
    public PanelFv2025Elem() throws QuickletException {
        // Leaves the property arrays at Java defaults (0, false, null), except intProperties[0],
        // the address, which initDerivedPropertiesArrays sets to 1.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create a new ElementTypeDescription object.
     *
     * This method is internally needed for construction of the element.
     */
    private static void createElementTypeDescription() {
        // indexes of the father's features which are replaced by the features defined here
        int[] overwrittenPropertyIndexList = { 0, };
        // Forty indexes: 0 to 22 and 26 to 42. They skip exactly 23, 24 and 25, the positions in
        // childGroupList of the three incident groups. With 43 own entries and 40 replaced, the
        // size formula below makes the merged list three entries longer than the parent's.
        int[] overwrittenChildGroupIndexList = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, };
        // One own property, address, which takes the place of parent property 0 listed above. The
        // merged property count is therefore the parent's count + 1 - 1, the same length as the
        // parent's list.
        PropertyDescription [] propertyList = new PropertyDescription[1];
        // No own references. Because this array has length zero, the reference merge below yields
        // a plain copy of the parent's references.
        ReferenceDescription [] referenceList = new ReferenceDescription[0];
        // 43 slots, one per createChildGroupDescription call below, indexed 0 to 42 and ordered
        // alphabetically by group name, ignoring case.
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[43];

        // Only the property description is guarded. A RuntimeException here is logged at ERROR and
        // replaced by a new RuntimeException whose text comes from getErrorMessage. The original
        // exception is handed only to getErrorMessage, not chained as a cause. Failures in the
        // child group calls below are not caught and propagate as they are.
        try {
        propertyList[0] = elementServices.createPropertyDescription("address",
                ElementPropertyType.INT, FeatureCategory.CONFIG,
                false, true, 1, 1, false, 0, 58,
                int.class, elementServices.getFeatureCodecInt(), null); 
        } catch (RuntimeException e) {
            // The message key and the class name fill the error text, so the log line and the
            // thrown exception carry the same wording.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"PanelFv2025Elem"}, e);
            log.logp(Level.ERROR, "PanelFv2025Elem", "static()", msg.toString());
            // Throwing here ends createElementTypeDescription before elementTypeDescription is
            // assigned, so the constructor that triggered it fails and the field remains null.
            throw new RuntimeException(msg);
        }

// Each call gives the group name, its category, the element type name the group holds, and a run
// of flags and numbers, then the element class and the child group codec. On the first call the
// cached dsElementClass is null, so loadClass runs and the assignment inside the conditional
// stores the result. The 42 later calls take the stored value.
childGroupList[0] = elementServices.createChildGroupDescription("area",
        FeatureCategory.CONFIG, "AreaElem", true, 1, 4, true, 2, 166,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[1] = elementServices.createChildGroupDescription("areaOther",
        FeatureCategory.CONFIG, "AreaOtherElem", true, 1, 1, true, 3, 167,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[2] = elementServices.createChildGroupDescription("configCerloop",
        FeatureCategory.CONFIG, "ConfigCerloopElem", true, 0, 0, true, 12, 168,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[3] = elementServices.createChildGroupDescription("configCoresFrx",
        FeatureCategory.CONFIG, "ConfigCoreFrxElem", true, 0, 0, true, 13, 169,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[4] = elementServices.createChildGroupDescription("configExtinguishing",
        FeatureCategory.CONFIG, "ConfigExtinguishingElem", true, 0, 0, true, 14, 170,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[5] = elementServices.createChildGroupDescription("configFats",
        FeatureCategory.CONFIG, "ConfigFatElem", true, 0, 0, true, 15, 171,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[6] = elementServices.createChildGroupDescription("configFbf",
        FeatureCategory.CONFIG, "ConfigFbfElem", true, 0, 0, true, 16, 172,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[7] = elementServices.createChildGroupDescription("configFbfAt",
        FeatureCategory.CONFIG, "ConfigFbfAtElem", true, 0, 0, true, 17, 173,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[8] = elementServices.createChildGroupDescription("configFsd",
        FeatureCategory.CONFIG, "ConfigFsdElem", true, 0, 0, true, 20, 174,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[9] = elementServices.createChildGroupDescription("configFsdAdapter",
        FeatureCategory.CONFIG, "ConfigFsdAdapterElem", true, 0, 0, true, 21, 175,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[10] = elementServices.createChildGroupDescription("configGroupEvac",
        FeatureCategory.CONFIG, "ConfigGroupEvacElem", true, 0, 0, true, 25, 176,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[11] = elementServices.createChildGroupDescription("configPager",
        FeatureCategory.CONFIG, "ConfigPagerElem", true, 0, 0, true, 28, 177,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[12] = elementServices.createChildGroupDescription("configProtectionTerminal",
        FeatureCategory.CONFIG, "ConfigProtectionTerminalElem", true, 0, 0, true, 30, 178,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[13] = elementServices.createChildGroupDescription("configStt",
        FeatureCategory.CONFIG, "ConfigSttElem", true, 0, 0, true, 33, 179,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[14] = elementServices.createChildGroupDescription("configUgas",
        FeatureCategory.CONFIG, "ConfigUgaElem", true, 0, 0, true, 36, 180,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[15] = elementServices.createChildGroupDescription("configVoice",
        FeatureCategory.CONFIG, "ConfigVoiceElem", true, 0, 0, true, 37, 181,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[16] = elementServices.createChildGroupDescription("controlGroupAlarm",
        FeatureCategory.CONFIG, "ControlGroupAlarmElem", true, 0, 1, true, 38, 182,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[17] = elementServices.createChildGroupDescription("controlGroupExtinguishing",
        FeatureCategory.CONFIG, "ControlGroupExtinguishingElem", true, 0, 0, true, 40, 183,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[18] = elementServices.createChildGroupDescription("controlGroupsEvac",
        FeatureCategory.CONFIG, "ControlGroupEvacElem", true, 0, 50, true, 42, 184,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[19] = elementServices.createChildGroupDescription("controlGroupsFire",
        FeatureCategory.CONFIG, "ControlGroupFireElem", true, 0, 50, true, 43, 185,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[20] = elementServices.createChildGroupDescription("controlGroupsHvac",
        FeatureCategory.CONFIG, "ControlGroupHvacElem", true, 0, 50, true, 44, 186,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[21] = elementServices.createChildGroupDescription("controlGroupsOeo",
        FeatureCategory.CONFIG, "ControlGroupOeoElem", true, 0, 50, true, 46, 187,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[22] = elementServices.createChildGroupDescription("controlGroupsProtection",
        FeatureCategory.CONFIG, "ControlGroupProtectionElem", true, 0, 0, true, 47, 188,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
// The three incident groups pass 106, 107 and 108 where the other groups pass their own numbers.
// These match the values of the childGroup_ constants that the getters, adders and removers below
// use as indexes, so the two must be kept in step.
childGroupList[23] = elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressLocal",
        FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", true, 1, 1, false, 106, 189,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[24] = elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRecurring",
        FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", true, 1, 1, false, 107, 190,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[25] = elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRemote",
        FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", true, 1, 1, false, 108, 191,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[26] = elementServices.createChildGroupDescription("moduleComfortDisplay",
        FeatureCategory.CONFIG, "ModuleComfortDisplayElem", true, 0, 0, true, 70, 192,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[27] = elementServices.createChildGroupDescription("moduleCPU",
        FeatureCategory.CONFIG, "ModuleCPUElem", true, 1, 1, true, 71, 193,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[28] = elementServices.createChildGroupDescription("moduleFbaCh",
        FeatureCategory.CONFIG, "ModuleFbaChElem", true, 0, 0, true, 76, 194,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[29] = elementServices.createChildGroupDescription("moduleIoControl",
        FeatureCategory.CONFIG, "ModuleInputOutputControlElem", true, 1, 1, true, 77, 195,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[30] = elementServices.createChildGroupDescription("modulePeriphery",
        FeatureCategory.CONFIG, "ModulePeripheryElem", true, 1, 1, true, 79, 196,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[31] = elementServices.createChildGroupDescription("moduleReleasing",
        FeatureCategory.CONFIG, "ModuleReleasingElem", true, 0, 1, true, 80, 197,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[32] = elementServices.createChildGroupDescription("moduleRingSwitch",
        FeatureCategory.CONFIG, "ModuleRingSwitchBaseElem", true, 0, 1, true, 81, 198,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[33] = elementServices.createChildGroupDescription("modulesCardCage",
        FeatureCategory.CONFIG, "ModuleCardCageElem", true, 0, 1, true, 82, 199,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[34] = elementServices.createChildGroupDescription("moduleTerminalGb",
        FeatureCategory.CONFIG, "ModuleTerminalFto2021Elem", true, 0, 0, true, 86, 200,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[35] = elementServices.createChildGroupDescription("moduleVdsInputOutput",
        FeatureCategory.CONFIG, "ModuleVdsInputOutputElem", true, 0, 0, true, 87, 201,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[36] = elementServices.createChildGroupDescription("moduleVoiceCPU",
        FeatureCategory.CONFIG, "ModuleVoiceCPUElem", true, 1, 1, true, 88, 202,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[37] = elementServices.createChildGroupDescription("moduleVoIP",
        FeatureCategory.CONFIG, "ModuleVoIPElem", true, 0, 1, true, 90, 203,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[38] = elementServices.createChildGroupDescription("networkLegacy",
        FeatureCategory.CONFIG, "NetworkLegacyElem", true, 0, 0, true, 93, 204,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[39] = elementServices.createChildGroupDescription("pmi",
        FeatureCategory.CONFIG, "ConfigPmiElem", true, 1, 1, true, 95, 205,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[40] = elementServices.createChildGroupDescription("powerSupply",
        FeatureCategory.CONFIG, "ModulePowerSupplyElem", true, 1, 1, false, 96, 206,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
childGroupList[41] = elementServices.createChildGroupDescription("tool",
        FeatureCategory.CONFIG, "ConfigToolElem", true, 1, 1, true, 103, 207,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
// visualizer fills slot 42, the last slot of the array and the last value in
// overwrittenChildGroupIndexList, so every slot of childGroupList is assigned before the merge.
childGroupList[42] = elementServices.createChildGroupDescription("visualizer",
        FeatureCategory.CONFIG, "ConfigVisualizerElem", true, 1, 1, true, 105, 208,
 (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());


        // Thirty-two command infos taken from CommandPoolImpl, in alphabetical order. Unlike the
        // feature lists, this array goes to createElementTypeDescription as it stands and is not
        // merged with anything read from PanelElem.
        CommandInfo [] commandInfos = new CommandInfo[]{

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
        // merge the father's properties with the own ones
        PropertyDescription [] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
        // The expected size is parent count + own count - replaced count. For properties that is
        // parent + 1 - 1, so the merged list is as long as the parent's, with address standing at
        // the place named in overwrittenPropertyIndexList.
        List newPropertys = copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // toArray receives an array of exactly the expected size. By the List contract, a longer
        // list would make toArray allocate a new, larger array, and a shorter one would leave a
        // null after its last element. The size formula and copyFeatureList must therefore agree.
        PropertyDescription [] newPropertyList = (PropertyDescription[])newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + propertyList.length
                                    - overwrittenPropertyIndexList.length]);

        // append the own references to the father's references
        ReferenceDescription [] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
        // Own references follow the parent's in the new array. With none declared here, the result
        // holds the parent's references in their original order.
        ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length
            + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Copying a zero-length array does nothing, so this step only matters once entries are
        // added to referenceList.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // merge the father's childGroups with the own ones
        ChildGroupDescription [] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
        // Worked size: childGroupList has 43 entries and 40 indexes are replaced, so the merged
        // list holds the parent's count plus 3. Each instance list is created with
        // CHILD_GROUPS_COUNT = 109 slots, and the added groups are addressed as 106 to 108,
        // consistent with a parent list of 106 entries.
        List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList,
                overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // This array, the merged properties, the references and the command infos are then passed
        // to elementServices with the fire discipline, the panel category and this class's name.
        // The result is stored in the static field as the final statement, so the field becomes
        // non-null only after every step above has succeeded.
        ChildGroupDescription [] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(
                new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
                                        - overwrittenChildGroupIndexList.length]);

        // construct ElementTypeDescription
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList, commandInfos,
            Discipline.FIRE,
            ElementCategory.PANEL,
            "PanelFv2025Elem", false,
            212);
    }

    /**
     * Initialize all arrays of this DsElement where data can be stored.
     */
    private void initArrays() {
        // Each array is sized by a class constant: 20 ints, 8 longs, 11 booleans, 21 objects, 109
        // child groups and 1 reference. The property arrays are new for every call, so each
        // instance gets its own storage. The child group list needs at least 109 slots because the
        // accessors below read up to index 108.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Defaults are written only after every array exists, because initDerivedPropertiesArrays
        // indexes directly into intProperties.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize all arrays for derived elements.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are written first, so the value set below for index 0 overrides
        // anything the parent put in that slot. A subclass that overrides this method and calls
        // super first keeps these defaults unless it writes the same slots.
        super.initDerivedPropertiesArrays();

      // default value of the "address" property
      featureArray.intProperties[0] = 1;

    }

    /**
     * Returns the ElementTypeDescription of this class instance, which gives
     * access to a description of all features of this element.
     * @return the ElementTypeDescription of this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field without the null check done by the static accessor. Once any
        // constructor has returned, the field is non-null, because every constructor path runs the
        // protected constructor, which builds it.
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription of this class, which can be called
     * statically from outside.
     * @return the ElementTypeDescription of this element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy build for callers that have no instance, such as the add and remove methods below,
        // which reach the description through this accessor.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy of the list of super element names.
     * @return a copy of the list of super element names
     */
    public String[] getSuperElements() {
        // A fresh copy is returned so callers cannot change the shared static array. Its first
        // entry is this class's own name, followed by the other type names in alphabetical order.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Returns the IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem childGroup of
     * this PanelFv2025Elem, or null.
     * @return the incidentAutomaticDetectorTestInProgressLocal childGroup of PanelFv2025Elem
     *         if set, null otherwise
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
        // Looks up slot 106 through getSingle and casts the result to the local incident type. A
        // null result passes the cast unchanged, so an unset group yields null, while an element
        // of another type would raise ClassCastException here.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem) featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal);
    }
    /**
     * Returns the IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem childGroup of
     * this PanelFv2025Elem, or null.
     * @return the incidentAutomaticDetectorTestInProgressRecurring childGroup of PanelFv2025Elem
     *         if set, null otherwise
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
        // Same lookup at slot 107, cast to the recurring incident type.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem) featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring);
    }
    /**
     * Returns the IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem childGroup of
     * this PanelFv2025Elem, or null.
     * @return the incidentAutomaticDetectorTestInProgressRemote childGroup of PanelFv2025Elem
     *         if set, null otherwise
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
        // Same lookup at slot 108, the last slot of the 109-entry list, cast to the remote
        // incident type.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem) featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote);
    }

    /**
     * Requests to add the IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem "child" to the
     * incidentAutomaticDetectorTestInProgressLocal childGroup of PanelFv2025Elem.
     * @param  child the element to add as childGroup
     * @return the result of addChild
     */
    public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Hands the child and the child group description at index 106 of the merged description
        // to addChild, and returns its int result unchanged. The body throws nothing itself.
        // Because it goes through the static accessor rather than the field, the description is
        // built here if no instance has been constructed yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
    }
    /**
     * Requests to remove the IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem "child" from the
     * incidentAutomaticDetectorTestInProgressLocal childGroup of PanelFv2025Elem.
     * @param  child the element to remove from childGroup
     * @return the result of removeChild
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirror of the add method: the same index 106 selects the description passed to
        // removeChild, and its int result is returned unchanged.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
    }
    /**
     * Requests to add the IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem "child" to the
     * incidentAutomaticDetectorTestInProgressRecurring childGroup of PanelFv2025Elem.
     * @param  child the element to add as childGroup
     * @return the result of addChild
     */
    public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same as the local adder, but uses index 107, so the recurring group's description
        // governs the addition.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    }
    /**
     * Requests to remove the IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem "child" from the
     * incidentAutomaticDetectorTestInProgressRecurring childGroup of PanelFv2025Elem.
     * @param  child the element to remove from childGroup
     * @return the result of removeChild
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal counterpart at index 107, passing removeChild's result through.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    }
    /**
     * Requests to add the IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem "child" to the
     * incidentAutomaticDetectorTestInProgressRemote childGroup of PanelFv2025Elem.
     * @param  child the element to add as childGroup
     * @return the result of addChild
     */
    public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same as the other adders, but uses index 108 for the remote group's description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
    }
    /**
     * Requests to remove the IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem "child" from the
     * incidentAutomaticDetectorTestInProgressRemote childGroup of PanelFv2025Elem.
     * @param  child the element to remove from childGroup
     * @return the result of removeChild
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal counterpart at index 108, passing removeChild's result through.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
    }

    
    /**
     * Load a Java class by its name.
     *
     * @param className the name of the class to load
     * @return      the {@code Class} object for the class with the
     *              specified name.
     * @throws NoClassDefFoundError if the class cannot be located
     */
    static Class loadClass(String className) {
        try {
            // Class.forName both loads and initializes the named class on first use.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes NoClassDefFoundError, an Error that keeps only the message.
            // It escapes any catch of RuntimeException, ends the description build during the
            // child group calls, and leaves elementTypeDescription null.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    

    
    /**
     * Declares no members of its own. It joins the nested Commands interfaces of PanelElem and of
     * the four interfaces this class implements, so one type reaches all of them.
     */
    public interface Commands extends AutomaticDetectorTestInterface.Commands , FireVoiceNodeInterface.Commands , PanelElem.Commands , TroubleAlarmDependencySourceInterface.Commands , VoiceSwitchTargetInterface.Commands
    {
    }
    
}
