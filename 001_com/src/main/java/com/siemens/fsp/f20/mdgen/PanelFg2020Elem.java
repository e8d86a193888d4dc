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
 * Implements the <code>PanelFg2020Elem</code> element type.
 *
 * @generated
 */
public class PanelFg2020Elem extends PanelElem implements FireNodeInterface,
        AutomaticDetectorTestInterface {

    // Positions in the property arrays.
    /**
     * Number of int properties for elements of the PanelFg2020Elem type.
     *
     * @generated
     */
    private static final int INT_PROPERTIES_COUNT = 20;

    /**
     * Number of long properties for elements of the PanelFg2020Elem type.
     *
     * @generated
     */
    private static final int LONG_PROPERTIES_COUNT = 8;

    /**
     * Number of boolean properties for elements of the PanelFg2020Elem type.
     *
     * @generated
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 11;

    /**
     * Number of Object properties for elements of the PanelFg2020Elem type.
     *
     * @generated
     */
    private static final int OBJECT_PROPERTIES_COUNT = 21;

    /**
     * Number of ChildGroups elements of the PanelFg2020Elem type.
     *
     * @generated
     */
    private static final int CHILD_GROUPS_COUNT = 109;

    /**
     * Index of the ChildGroup <code>incidentAutomaticDetectorTestInProgressLocal</code>.
     *
     * @generated
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;

    /**
     * Index of the ChildGroup <code>incidentAutomaticDetectorTestInProgressRecurring</code>.
     *
     * @generated
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;

    /**
     * Index of the ChildGroup <code>incidentAutomaticDetectorTestInProgressRemote</code>.
     *
     * @generated
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;

    /**
     * Number of referenceIds elements of the PanelFg2020Elem type.
     *
     * @generated
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * The element's superelements-lit
     *
     * @generated
     */
    private static final String[] superElements = { "PanelFg2020Elem",
            "ApplicationObjectInterface", "AutomaticDetectorTestInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
            "CloudGatewayConnectorInterface",
            "ConfigurationAppendixableInterface",
            "ControlOutputModeInterface", "EposElement",
            "EquipmentNumberInterface", "FC20Element", "FireNodeInterface",
            "PanelElem", "PanelInterface", "QbusInterface",
            "ReferenceableInterface" };

    /**
     * The element's ElementTypeDescription.
     *
     * @generated
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Cached DsElement class, loaded by Class.forName(...)
    static Class dsElementClass;

    /**
     * Accessing constructor. Called while initializing implementations of this element.
     *
     * @param dsElementInitializerObject
     *            <code>DsElementInitializerObject</code>.
     * @generated
     */
    protected PanelFg2020Elem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (PanelFg2020Elem.elementTypeDescription == null) {
            PanelFg2020Elem.createElementTypeDescription();
        }
    }

    // Public Constructors

    /**
     * Creates a new instance of the PanelFg2020Elem element type, using startup data.
     *
     * @param propertiesAndReferences
     *            <code>Map</code> of properties and references.
     * @throws QuickletException
     *             if the startup data that was supplied does not match the expectation.
     * @generated
     */
    public PanelFg2020Elem(final Map propertiesAndReferences)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance of the PanelFg2020Elem element type, using a DecodeData object.
     *
     * @param buffer
     *            DecodeData object.
     * @throws QuickletException
     *             if decoding fails.
     * @generated
     */
    public PanelFg2020Elem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }

    /**
     * Creates a new instance of the PanelFg2020Elem element type.
     *
     * @throws QuickletException
     *             if creating the instance fails.
     * @generated
     */
    public PanelFg2020Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }

    // Internals
    /**
     * Creates the ElementTypeDescription of the element.
     *
     * @generated
     */
    private static void createElementTypeDescription() {
        int[] overwrittenPropertyIndexList = new int[] { 0
                };
        int[] overwrittenChildGroupIndexList = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
                12, 13, 14, 15, 16, 17, 18, 19, 20, 24, 25, 26, 27, 28, 29,
                30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45,
                46, 47
                };
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[48];

        try {

            // ----------start of new properties-------------
            // property isLegacyGatewayAllowed
            propertyList[0] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "isLegacyGatewayAllowed",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG,
                            false,
                            true,
                            1,
                            1,
                            false,
                            6,
                            58,
                            boolean.class, AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), null);
            // ----------end of new properties-------------

        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "PanelFg2020Elem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "PanelFg2020Elem",
                    "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // ----------start of new ChildGroups-------------
        // CG area
        childGroupList[0] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "area",
                        FeatureCategory.CONFIG,
                        "AreaElem",
                        true,
                        0,
                        4,
                        true,
                        2,
                        166,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG areaOther
        childGroupList[1] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "areaOther",
                        FeatureCategory.CONFIG,
                        "AreaOtherElem",
                        true,
                        1,
                        1,
                        true,
                        3,
                        167,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG commandStations
        childGroupList[2] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "commandStations",
                        FeatureCategory.CONFIG,
                        "VoiceStationElem",
                        true,
                        0,
                        0,
                        true,
                        11,
                        168,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG configCerloop
        childGroupList[3] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configCerloop",
                        FeatureCategory.CONFIG,
                        "ConfigCerloopElem",
                        true,
                        0,
                        0,
                        true,
                        12,
                        169,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG configCoresFrx
        childGroupList[4] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configCoresFrx",
                        FeatureCategory.CONFIG,
                        "ConfigCoreFrxElem",
                        true,
                        0,
                        2,
                        true,
                        13,
                        170,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG configExtinguishing
        childGroupList[5] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configExtinguishing",
                        FeatureCategory.CONFIG,
                        "ConfigExtinguishingElem",
                        true,
                        0,
                        0,
                        true,
                        14,
                        171,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG configFsd
        childGroupList[6] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configFsd",
                        FeatureCategory.CONFIG,
                        "ConfigFsdElem",
                        true,
                        0,
                        0,
                        true,
                        20,
                        172,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG configProtectionTerminal
        childGroupList[7] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configProtectionTerminal",
                        FeatureCategory.CONFIG,
                        "ConfigProtectionTerminalElem",
                        true,
                        0,
                        0,
                        true,
                        30,
                        173,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG configStt
        childGroupList[8] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configStt",
                        FeatureCategory.CONFIG,
                        "ConfigSttElem",
                        true,
                        0,
                        0,
                        true,
                        33,
                        174,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG configSwitches
        childGroupList[9] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configSwitches",
                        FeatureCategory.CONFIG,
                        "ConfigSwitchElem",
                        true,
                        0,
                        0,
                        true,
                        34,
                        175,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG configUgas
        childGroupList[10] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configUgas",
                        FeatureCategory.CONFIG,
                        "ConfigUgaElem",
                        true,
                        0,
                        0,
                        true,
                        36,
                        176,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG controlGroupAlarm
        childGroupList[11] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupAlarm",
                        FeatureCategory.CONFIG,
                        "ControlGroupAlarmElem",
                        true,
                        0,
                        1,
                        true,
                        38,
                        177,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG controlGroupExtinguishing
        childGroupList[12] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupExtinguishing",
                        FeatureCategory.CONFIG,
                        "ControlGroupExtinguishingElem",
                        true,
                        0,
                        0,
                        true,
                        40,
                        178,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG controlGroupReleasing
        childGroupList[13] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupReleasing",
                        FeatureCategory.CONFIG,
                        "ControlGroupReleasingElem",
                        true,
                        0,
                        0,
                        true,
                        41,
                        179,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG controlGroupsEvac
        childGroupList[14] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsEvac",
                        FeatureCategory.CONFIG,
                        "ControlGroupEvacElem",
                        true,
                        0,
                        50,
                        true,
                        42,
                        180,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG controlGroupsFire
        childGroupList[15] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsFire",
                        FeatureCategory.CONFIG,
                        "ControlGroupFireElem",
                        true,
                        0,
                        50,
                        true,
                        43,
                        181,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG controlGroupsHvac
        childGroupList[16] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsHvac",
                        FeatureCategory.CONFIG,
                        "ControlGroupHvacElem",
                        true,
                        0,
                        50,
                        true,
                        44,
                        182,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG controlGroupsMigration
        childGroupList[17] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsMigration",
                        FeatureCategory.CONFIG,
                        "ControlGroupMigrationElem",
                        true,
                        0,
                        0,
                        true,
                        45,
                        183,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG controlGroupsOeo
        childGroupList[18] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsOeo",
                        FeatureCategory.CONFIG,
                        "ControlGroupOeoElem",
                        true,
                        0,
                        0,
                        true,
                        46,
                        184,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG controlGroupsProtection
        childGroupList[19] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsProtection",
                        FeatureCategory.CONFIG,
                        "ControlGroupProtectionElem",
                        true,
                        0,
                        0,
                        true,
                        47,
                        185,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG controlGroupsVoice
        childGroupList[20] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsVoice",
                        FeatureCategory.CONFIG,
                        "ControlGroupVoiceElem",
                        true,
                        0,
                        0,
                        true,
                        48,
                        186,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG incidentAutomaticDetectorTestInProgressLocal
        childGroupList[21] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "incidentAutomaticDetectorTestInProgressLocal",
                        FeatureCategory.CONFIG,
                        "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem",
                        true,
                        1,
                        1,
                        false,
                        106,
                        187,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG incidentAutomaticDetectorTestInProgressRecurring
        childGroupList[22] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "incidentAutomaticDetectorTestInProgressRecurring",
                        FeatureCategory.CONFIG,
                        "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem",
                        true,
                        1,
                        1,
                        false,
                        107,
                        188,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG incidentAutomaticDetectorTestInProgressRemote
        childGroupList[23] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "incidentAutomaticDetectorTestInProgressRemote",
                        FeatureCategory.CONFIG,
                        "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem",
                        true,
                        1,
                        1,
                        false,
                        108,
                        189,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleAmplifier
        childGroupList[24] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleAmplifier",
                        FeatureCategory.CONFIG,
                        "ModuleAmplifierElem",
                        true,
                        0,
                        0,
                        true,
                        69,
                        190,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleComfortDisplay
        childGroupList[25] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleComfortDisplay",
                        FeatureCategory.CONFIG,
                        "ModuleComfortDisplayElem",
                        true,
                        0,
                        0,
                        true,
                        70,
                        191,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleCPU
        childGroupList[26] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleCPU",
                        FeatureCategory.CONFIG,
                        "ModuleCPUElem",
                        true,
                        1,
                        2,
                        true,
                        71,
                        192,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleDact
        childGroupList[27] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleDact",
                        FeatureCategory.CONFIG,
                        "ModuleDactElem",
                        true,
                        0,
                        0,
                        true,
                        72,
                        193,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleFbaCh
        childGroupList[28] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleFbaCh",
                        FeatureCategory.CONFIG,
                        "ModuleFbaChElem",
                        true,
                        0,
                        0,
                        true,
                        76,
                        194,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleIoControl
        childGroupList[29] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleIoControl",
                        FeatureCategory.CONFIG,
                        "ModuleInputOutputControlElem",
                        true,
                        1,
                        1,
                        true,
                        77,
                        195,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleMicrophone
        childGroupList[30] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleMicrophone",
                        FeatureCategory.CONFIG,
                        "ModuleMicrophoneElem",
                        true,
                        0,
                        0,
                        true,
                        78,
                        196,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG modulePeriphery
        childGroupList[31] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "modulePeriphery",
                        FeatureCategory.CONFIG,
                        "ModulePeripheryElem",
                        true,
                        0,
                        0,
                        true,
                        79,
                        197,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleReleasing
        childGroupList[32] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleReleasing",
                        FeatureCategory.CONFIG,
                        "ModuleReleasingElem",
                        true,
                        0,
                        0,
                        true,
                        80,
                        198,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleRingSwitch
        childGroupList[33] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleRingSwitch",
                        FeatureCategory.CONFIG,
                        "ModuleRingSwitchBaseElem",
                        true,
                        0,
                        1,
                        true,
                        81,
                        199,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG modulesCardCage
        childGroupList[34] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "modulesCardCage",
                        FeatureCategory.CONFIG,
                        "ModuleCardCageElem",
                        true,
                        0,
                        2,
                        true,
                        82,
                        200,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG modulesLedIndicator
        childGroupList[35] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "modulesLedIndicator",
                        FeatureCategory.CONFIG,
                        "ModuleLedIndicatorBaseElem",
                        true,
                        0,
                        0,
                        true,
                        83,
                        201,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG modulesMXL
        childGroupList[36] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "modulesMXL",
                        FeatureCategory.CONFIG,
                        "ModuleMXLFcl2004Elem",
                        true,
                        0,
                        0,
                        true,
                        84,
                        202,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG modulesSwitchesFto2023
        childGroupList[37] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "modulesSwitchesFto2023",
                        FeatureCategory.CONFIG,
                        "ModuleSwitchFto2023Elem",
                        true,
                        0,
                        0,
                        true,
                        85,
                        203,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleTerminalGb
        childGroupList[38] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleTerminalGb",
                        FeatureCategory.CONFIG,
                        "ModuleTerminalFto2021Elem",
                        true,
                        0,
                        0,
                        true,
                        86,
                        204,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleVdsInputOutput
        childGroupList[39] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleVdsInputOutput",
                        FeatureCategory.CONFIG,
                        "ModuleVdsInputOutputElem",
                        true,
                        0,
                        0,
                        true,
                        87,
                        205,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleVoiceCPU
        childGroupList[40] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleVoiceCPU",
                        FeatureCategory.CONFIG,
                        "ModuleVoiceCPUElem",
                        true,
                        0,
                        0,
                        true,
                        88,
                        206,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleVoiceSwitch
        childGroupList[41] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleVoiceSwitch",
                        FeatureCategory.CONFIG,
                        "ModuleVoiceSwitchElem",
                        true,
                        0,
                        0,
                        true,
                        89,
                        207,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG moduleVoIP
        childGroupList[42] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleVoIP",
                        FeatureCategory.CONFIG,
                        "ModuleVoIPElem",
                        true,
                        0,
                        0,
                        true,
                        90,
                        208,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG networkVoice
        childGroupList[43] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "networkVoice",
                        FeatureCategory.CONFIG,
                        "NetworkVoiceElem",
                        true,
                        0,
                        0,
                        true,
                        94,
                        209,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG pmi
        childGroupList[44] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "pmi",
                        FeatureCategory.CONFIG,
                        "ConfigPmiElem",
                        true,
                        0,
                        0,
                        true,
                        95,
                        210,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG powerSupply
        childGroupList[45] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "powerSupply",
                        FeatureCategory.CONFIG,
                        "ModulePowerSupplyElem",
                        true,
                        1,
                        1,
                        false,
                        96,
                        211,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG tool
        childGroupList[46] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "tool",
                        FeatureCategory.CONFIG,
                        "ConfigToolElem",
                        true,
                        1,
                        1,
                        true,
                        103,
                        212,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // CG visualizer
        childGroupList[47] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "visualizer",
                        FeatureCategory.CONFIG,
                        "ConfigVisualizerElem",
                        true,
                        0,
                        0,
                        true,
                        105,
                        213,
                        (PanelFg2020Elem.dsElementClass == null) ? (PanelFg2020Elem.dsElementClass = PanelFg2020Elem
                                .loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFg2020Elem.dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());
        // ----------end of new ChildGroups-------------

        CommandInfo[] commandInfos = {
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
            CommandPoolImpl.rqUpdateIncompatibleFirmware };

        // merge properties and overwrite properties of father
        PropertyDescription[] fatherProperties =
                PanelElem.elementTypeDescription().getPropertyList();
        List newPropertys =
                AbstractDsElement.copyFeatureList(fatherProperties,
                        propertyList, overwrittenPropertyIndexList,
                        fatherProperties.length + propertyList.length
                                - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList =
                (PropertyDescription[]) newPropertys
                        .toArray(new PropertyDescription[fatherProperties.length
                                + propertyList.length
                                - overwrittenPropertyIndexList.length]);

        // merge references and overwrite references of father
        ReferenceDescription[] fatherReferences =
                PanelElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length
                        + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // merge ChildGroups and overwrite ChildGroups of father
        ChildGroupDescription[] fatherChildGroups =
                PanelElem.elementTypeDescription().getChildGroupList();
        List newChildGroups =
                AbstractDsElement
                        .copyFeatureList(fatherChildGroups, childGroupList,
                                overwrittenChildGroupIndexList,
                                fatherChildGroups.length
                                        + childGroupList.length
                                        - overwrittenChildGroupIndexList.length);
        ChildGroupDescription[] newChildGroupList =
                (ChildGroupDescription[]) newChildGroups
                        .toArray(new ChildGroupDescription[fatherChildGroups.length
                                + childGroupList.length
                                - overwrittenChildGroupIndexList.length]);

        PanelFg2020Elem.elementTypeDescription =
                AbstractDsElement.elementServices
                        .createElementTypeDescription(newPropertyList,
                                newReferenceList, newChildGroupList,
                                commandInfos, Discipline.FIRE,
                                ElementCategory.PANEL, "PanelFg2020Elem",
                                false, 217);

    }

    /**
     * Initializes arrays after element has been instantiated before setting or decoding properties.
     *
     * @generated
     */
    private void initArrays() {
        this.featureArray.intProperties = new int[PanelFg2020Elem.INT_PROPERTIES_COUNT];
        this.featureArray.longProperties =
                new long[PanelFg2020Elem.LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties =
                new boolean[PanelFg2020Elem.BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties =
                new Object[PanelFg2020Elem.OBJECT_PROPERTIES_COUNT];
        this.featureArray.childGroupList =
                this.createList(PanelFg2020Elem.CHILD_GROUPS_COUNT);
        this.featureArray.referenceList =
                this.createList(PanelFg2020Elem.REFERENCES_COUNT);
        this.initDerivedPropertiesArrays();
    }

    /**
     * Sets the default values of derived properties.
     *
     * @generated
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();

        this.featureArray.booleanProperties[6] = true;

    }

    /**
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     *
     * @generated
     */
    @Override
	public ElementTypeDescription getElementTypeDescription() {
        return PanelFg2020Elem.elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription of this element type, creating it on first use.
     *
     * @generated
     */
	public static ElementTypeDescription elementTypeDescription() {
        if (null == PanelFg2020Elem.elementTypeDescription) {
            PanelFg2020Elem.createElementTypeDescription();
        }
        return PanelFg2020Elem.elementTypeDescription;
    }

    /**
     * Returns the element's-superElements-lit
     *
     * @return array.
     * @generated
     */
    public String[] getSuperElements() {
        String[] arrayToReturn =new String[PanelFg2020Elem.superElements.length];
        System.arraycopy(PanelFg2020Elem.superElements,0,arrayToReturn,0,PanelFg2020Elem.superElements.length);
    	return arrayToReturn;
    }

    // ----------start of new ChildGroup-methods---------------------
    /**
     * Returns the ChildGroup
     * <code>incidentAutomaticDetectorTestInProgressLocal</code>.
     *
     * @return The child group.
     * @generated
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal(
        ) {
        return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem) this.featureArray.childGroupList
        .getSingle(PanelFg2020Elem.childGroup_incidentAutomaticDetectorTestInProgressLocal);
    }

    /**
     * Returns the ChildGroup
     * <code>incidentAutomaticDetectorTestInProgressRecurring</code>.
     *
     * @return The child group.
     * @generated
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring(
        ) {
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem) this.featureArray.childGroupList
        .getSingle(PanelFg2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRecurring);
    }

    /**
     * Returns the ChildGroup
     * <code>incidentAutomaticDetectorTestInProgressRemote</code>.
     *
     * @return The child group.
     * @generated
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote(
        ) {
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem) this.featureArray.childGroupList
        .getSingle(PanelFg2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRemote);
    }

    /**
     * Adds an element of type
     * <code>IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem</code> to
     * <code>incidentAutomaticDetectorTestInProgressLocal</code>.
     *
     * @generated
     * @param child
     *            The child element.
     * @return The result of adding the child.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     */
    public int addToIncidentAutomaticDetectorTestInProgressLocal(
        IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return this
                .addChild(
                        child,
                        PanelFg2020Elem.elementTypeDescription().getChildGroupDescription(
                                PanelFg2020Elem.childGroup_incidentAutomaticDetectorTestInProgressLocal));
    }

    /**
     * Removes an element of type
     * <code>IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem</code> from
     * <code>incidentAutomaticDetectorTestInProgressLocal</code>.
     *
     * @generated
     * @param child
     *            The child element.
     * @return The result of removing the child.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressLocal(
        IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return this
                .removeChild(
                        child,
                        PanelFg2020Elem.elementTypeDescription().getChildGroupDescription(
                                PanelFg2020Elem.childGroup_incidentAutomaticDetectorTestInProgressLocal));
    }

    /**
     * Adds an element of type
     * <code>IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem</code> to
     * <code>incidentAutomaticDetectorTestInProgressRecurring</code>.
     *
     * @generated
     * @param child
     *            The child element.
     * @return The result of adding the child.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     */
    public int addToIncidentAutomaticDetectorTestInProgressRecurring(
        IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return this
                .addChild(
                        child,
                        PanelFg2020Elem.elementTypeDescription().getChildGroupDescription(
                                PanelFg2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    }

    /**
     * Removes an element of type
     * <code>IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem</code> from
     * <code>incidentAutomaticDetectorTestInProgressRecurring</code>.
     *
     * @generated
     * @param child
     *            The child element.
     * @return The result of removing the child.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(
        IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return this
                .removeChild(
                        child,
                        PanelFg2020Elem.elementTypeDescription().getChildGroupDescription(
                                PanelFg2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    }

    /**
     * Adds an element of type
     * <code>IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem</code> to
     * <code>incidentAutomaticDetectorTestInProgressRemote</code>.
     *
     * @generated
     * @param child
     *            The child element.
     * @return The result of adding the child.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     */
    public int addToIncidentAutomaticDetectorTestInProgressRemote(
        IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return this
                .addChild(
                        child,
                        PanelFg2020Elem.elementTypeDescription().getChildGroupDescription(
                                PanelFg2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRemote));
    }

    /**
     * Removes an element of type
     * <code>IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem</code> from
     * <code>incidentAutomaticDetectorTestInProgressRemote</code>.
     *
     * @generated
     * @param child
     *            The child element.
     * @return The result of removing the child.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRemote(
    	IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return this
                .removeChild(
                        child,
                        PanelFg2020Elem.elementTypeDescription().getChildGroupDescription(
                                PanelFg2020Elem.childGroup_incidentAutomaticDetectorTestInProgressRemote));
    }

    // ----------end of new ChildGroup-methods-----------------------

    // ----------start of Interface-Command-Interfaces-----------------------
    /**
     * Nested interface for Commands of the element.
     *
     * @generated
     */
    public interface Commands extends AutomaticDetectorTestInterface.Commands,
    FireNodeInterface.Commands, PanelElem.Commands {

    }

    // ----------end of Interface-Command-Interfaces-----------------------
  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   *
   */
  static Class loadClass(String className) {
	  try {
		  return Class.forName(className);
	  } catch (ClassNotFoundException e) {
		  throw new NoClassDefFoundError(e.getMessage());
	  }
  }

}
