/*
 * Describes one panel element type in a configuration data model and gives typed access to three
 * incident child groups. A shared ElementTypeDescription is built lazily, once per class. It
 * merges the parent PanelElem's properties, references and child groups with the forty child group
 * descriptions and the commands declared here, and every constructor makes sure it exists before
 * the instance is used. The public constructors then size this instance's feature arrays and
 * either leave them empty, fill them from a map, or decode them from a buffer. The typed getters
 * and add/remove methods reach the incident groups through the identifiers 106, 107 and 108, and
 * the description and the cached DsElement class object are static, so all instances share them.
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
 * This is the PanelFc0726 element.
 */
public class PanelFc0726Elem extends
        PanelElem
        implements FireNodeInterface, AutomaticDetectorTestInterface {
    /**
     * integer properties count.
     */
    private static final int INT_PROPERTIES_COUNT = 20;

    /**
     * long properties count.
     */
    private static final int LONG_PROPERTIES_COUNT = 8;

    /**
     * Boolean properties count.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 11;

    /**
     * Object properties count.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 21;

    /**
     * child groups count.
     */
    private static final int CHILD_GROUPS_COUNT = 109;

    /**
     * child group identifier of childGroup
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;

    /**
     * child group identifier of childGroup
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;

    /**
     * child group identifier of childGroup
     */
    protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;

    /**
     * references count.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * super elements as string array.
     */
    private static final String[] superElements =
    { "PanelFc0726Elem", "ApplicationObjectInterface",
            "AutomaticDetectorTestInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
            "CloudGatewayConnectorInterface",
            "ConfigurationAppendixableInterface",
            "ControlOutputModeInterface", "EposElement",
            "EquipmentNumberInterface", "FC20Element", "FireNodeInterface",
            "PanelElem", "PanelInterface", "QbusInterface",
            "ReferenceableInterface"

    };

    /**
     * Element type description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached class object of DsElement.
     */
    static Class dsElementClass;

    /**
     * Constructor.
     * @param dsElementInitObject service object for this ds element
     */
    protected PanelFc0726Elem(
            final DsElementInitializerObject dsElementInitObject) {
        // Java requires the parent constructor to run first, so the PanelElem side of the element
        // is set up before this type's own description is checked.
        super(dsElementInitObject);
        // Only the first instance created while the static description is still null builds it.
        // Each later instance skips the build and shares the same object, which
        // getElementTypeDescription then returns without another check.
        if (PanelFc0726Elem.elementTypeDescription == null) {
            PanelFc0726Elem.createElementTypeDescription();
        }
    }

    /**
     * Create PanelFc0726Elem object from given values.
     * @param propertiesAndReferences given values
     * @throws QuickletException in case the instantiation failed
     */
    public PanelFc0726Elem(final Map propertiesAndReferences)
    throws QuickletException {
        // Delegates to the protected constructor with the initializer object kept in
        // AbstractDsElement, so the type description is in place before the arrays are sized and
        // the map is applied.
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocates the feature arrays at this type's sizes before setFields runs, so the map is
        // applied to an element whose storage already exists.
        initArrays();
        // Applies the given property and reference values to the freshly sized element; this is
        // the only step that differs from the no-argument constructor.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor: Create PanelFc0726Elem object from decoding.
     * @param buffer buffer, where to read from
     * @throws QuickletException in case the instantiation failed
     */
    public PanelFc0726Elem (final DecodeData buffer)
    throws QuickletException {
        // Same start as the map constructor: description first, through the shared initializer
        // object, then the arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before decode reads into this element, so this call stays ahead of
        // it.
        initArrays();
        // Fills the element from the encoded buffer instead of a map; apart from this call the
        // path matches the map constructor.
        decode(buffer);
    }

    /**
     * Create PanelFc0726Elem object .
     * @throws QuickletException in case the instantiation failed
     */
    public PanelFc0726Elem()
    throws QuickletException {
        // Builds the description if needed through the protected constructor, like the other
        // public constructors.
        this(AbstractDsElement.dsElementInitializerObject);
        // No map or buffer is applied afterwards, so the property arrays keep the Java defaults
        // they get on creation: 0, 0L, false and null.
        initArrays();
    }

    /**
     * initialize the static class.
     *
     */
    private static void createElementTypeDescription() {
        // Positions in childGroupList that the size calculation below does not count as extra
        // entries: 0 to 15 and 19 to 39, 37 positions in all. Indexes 16, 17 and 18, the three
        // incident groups, are left out, so they are the only entries that add to the merged size.
        // For a parent list of n child groups the merged list is sized n + 40 - 37 = n + 3. A new
        // entry in childGroupList needs a decision on whether its index belongs here.
        int[] overwrittenChildGroupIndexList = { 0, 1, 2, 3, 4, 5, 6, 7, 8,
                9, 10, 11, 12, 13, 14, 15, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28,
                29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39
                 };

        // This type declares no properties of its own, so the merged property list built below is
        // a copy of the parent's.
        PropertyDescription[] propertyList =
        {};
        // No references are declared here either; the merged reference list ends up equal to the
        // parent's.
        ReferenceDescription[] referenceList =
        {};
        // Fixed at 40 slots, and every index from 0 to 39 is filled below. The length 40 feeds the
        // merged-size arithmetic, so a slot left unfilled would still be counted.
        ChildGroupDescription[] childGroupList =
                new ChildGroupDescription[40];

        // Each entry is built by the shared elementServices factory from a group name, the CONFIG
        // category, an element type name and a fixed run of flags and numbers. The last two
        // arguments are the DsElement class object and the child group codec from elementServices.
        // The ternary loads DsElement by name while the static cache is still null and stores it,
        // so later entries and later builds reuse the same Class object. A missing class surfaces
        // here as NoClassDefFoundError from classForName.
        childGroupList[0] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "area",
                        FeatureCategory.CONFIG,
                        "AreaElem",
                        true,
                        1,
                        8,
                        true,
                        2,
                        165,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Like every entry in this list, the fifth argument is true and the category is CONFIG.
        // What sets entries apart is the name, the element type and the numbers, here 1 and 1
        // where area has 1 and 8.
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
                        166,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The element type named here, VoiceStationElem, does not follow the group name, so the
        // type string cannot be derived from the group name when entries are edited.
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
                        167,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The entries are ordered alphabetically by group name. The ninth argument rises along
        // that order, 2 for area up to 105 for visualizer, except for the three incident groups at
        // indexes 16 to 18, which carry 106 to 108.
        childGroupList[3] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configCoresFrx",
                        FeatureCategory.CONFIG,
                        "ConfigCoreFrxElem",
                        true,
                        0,
                        12,
                        true,
                        13,
                        168,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The tenth argument equals 165 plus the entry's index in childGroupList: 169 here at
        // index 4, 181 at index 16 and 204 at index 39.
        childGroupList[4] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configExtinguishing",
                        FeatureCategory.CONFIG,
                        "ConfigExtinguishingElem",
                        true,
                        0,
                        0,
                        true,
                        14,
                        169,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Index 5 is listed in overwrittenChildGroupIndexList, like all indexes up to 15, so this
        // entry does not add to the merged list's size.
        childGroupList[5] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configProtectionTerminal",
                        FeatureCategory.CONFIG,
                        "ConfigProtectionTerminalElem",
                        true,
                        0,
                        0,
                        true,
                        30,
                        170,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[6] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "configSwitches",
                        FeatureCategory.CONFIG,
                        "ConfigSwitchElem",
                        true,
                        0,
                        0,
                        true,
                        34,
                        171,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The two numbers after the type name vary per entry, here 0 and 1. They are passed to
        // elementServices unchanged and nothing else in this class reads them.
        childGroupList[7] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupAlarm",
                        FeatureCategory.CONFIG,
                        "ControlGroupAlarmElem",
                        true,
                        0,
                        1,
                        true,
                        38,
                        172,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[8] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupExtinguishing",
                        FeatureCategory.CONFIG,
                        "ControlGroupExtinguishingElem",
                        true,
                        0,
                        0,
                        true,
                        40,
                        173,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[9] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupReleasing",
                        FeatureCategory.CONFIG,
                        "ControlGroupReleasingElem",
                        true,
                        0,
                        0,
                        true,
                        41,
                        174,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // This entry and the next three control group entries, indexes 10 to 13, are the only ones
        // that pass 0 and 150 as the two numbers after the type name.
        childGroupList[10] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsEvac",
                        FeatureCategory.CONFIG,
                        "ControlGroupEvacElem",
                        true,
                        0,
                        150,
                        true,
                        42,
                        175,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[11] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsFire",
                        FeatureCategory.CONFIG,
                        "ControlGroupFireElem",
                        true,
                        0,
                        150,
                        true,
                        43,
                        176,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[12] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsHvac",
                        FeatureCategory.CONFIG,
                        "ControlGroupHvacElem",
                        true,
                        0,
                        150,
                        true,
                        44,
                        177,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[13] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsOeo",
                        FeatureCategory.CONFIG,
                        "ControlGroupOeoElem",
                        true,
                        0,
                        150,
                        true,
                        46,
                        178,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[14] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsProtection",
                        FeatureCategory.CONFIG,
                        "ControlGroupProtectionElem",
                        true,
                        0,
                        0,
                        true,
                        47,
                        179,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Index 15 is the last of the unbroken run 0 to 15 in overwrittenChildGroupIndexList; the
        // next three indexes are the ones left out of it.
        childGroupList[15] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "controlGroupsVoice",
                        FeatureCategory.CONFIG,
                        "ControlGroupVoiceElem",
                        true,
                        0,
                        0,
                        true,
                        48,
                        180,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // First of the three incident groups. Its index 16 is not in
        // overwrittenChildGroupIndexList, so it is counted as one of the three additional entries.
        // Its ninth argument 106 equals childGroup_incidentAutomaticDetectorTestInProgressLocal,
        // which the getter and the add/remove methods use. Its seventh argument is false, a value
        // shared only with the other two incident groups and powerSupply.
        childGroupList[16] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "incidentAutomaticDetectorTestInProgressLocal",
                        FeatureCategory.CONFIG,
                        "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem",
                        true,
                        1,
                        1,
                        false,
                        106,
                        181,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Second incident group: index 17, ninth argument 107, matching
        // childGroup_incidentAutomaticDetectorTestInProgressRecurring. It is likewise not in the
        // overwritten list.
        childGroupList[17] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "incidentAutomaticDetectorTestInProgressRecurring",
                        FeatureCategory.CONFIG,
                        "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem",
                        true,
                        1,
                        1,
                        false,
                        107,
                        182,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Third incident group: index 18, ninth argument 108, matching
        // childGroup_incidentAutomaticDetectorTestInProgressRemote. It is the last of the three
        // entries that increase the merged size.
        childGroupList[18] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "incidentAutomaticDetectorTestInProgressRemote",
                        FeatureCategory.CONFIG,
                        "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem",
                        true,
                        1,
                        1,
                        false,
                        108,
                        183,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Index 19 resumes the run in overwrittenChildGroupIndexList, which continues without gaps
        // up to 39.
        childGroupList[19] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleAmplifier",
                        FeatureCategory.CONFIG,
                        "ModuleAmplifierElem",
                        true,
                        0,
                        0,
                        true,
                        69,
                        184,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[20] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleComfortDisplay",
                        FeatureCategory.CONFIG,
                        "ModuleComfortDisplayElem",
                        true,
                        0,
                        0,
                        true,
                        70,
                        185,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Same arguments pattern as its neighbours; only the line breaks inside the ternary
        // differ.
        childGroupList[21] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleCPU",
                        FeatureCategory.CONFIG,
                        "ModuleCPUElem",
                        true,
                        1,
                        1,
                        true,
                        71,
                        186,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem
                                .classForName("com.siemens.fsp.epos.ds.DsElement")) : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        childGroupList[22] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleDact",
                        FeatureCategory.CONFIG,
                        "ModuleDactElem",
                        true,
                        0,
                        0,
                        true,
                        72,
                        187,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[23] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleIoControl",
                        FeatureCategory.CONFIG,
                        "ModuleInputOutputControlElem",
                        true,
                        1,
                        1,
                        true,
                        77,
                        188,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[24] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleMicrophone",
                        FeatureCategory.CONFIG,
                        "ModuleMicrophoneElem",
                        true,
                        0,
                        0,
                        true,
                        78,
                        189,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[25] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "modulePeriphery",
                        FeatureCategory.CONFIG,
                        "ModulePeripheryElem",
                        true,
                        1,
                        1,
                        true,
                        79,
                        190,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[26] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleReleasing",
                        FeatureCategory.CONFIG,
                        "ModuleReleasingElem",
                        true,
                        0,
                        0,
                        true,
                        80,
                        191,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[27] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleRingSwitch",
                        FeatureCategory.CONFIG,
                        "ModuleRingSwitchBaseElem",
                        true,
                        0,
                        1,
                        true,
                        81,
                        192,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // One of the few entries with a non-zero upper number, here 0 and 25.
        childGroupList[28] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "modulesCardCage",
                        FeatureCategory.CONFIG,
                        "ModuleCardCageElem",
                        true,
                        0,
                        25,
                        true,
                        82,
                        193,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[29] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "modulesMXL",
                        FeatureCategory.CONFIG,
                        "ModuleMXLFcl2004Elem",
                        true,
                        0,
                        0,
                        true,
                        84,
                        194,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[30] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "modulesSwitchesFto2023",
                        FeatureCategory.CONFIG,
                        "ModuleSwitchFto2023Elem",
                        true,
                        0,
                        0,
                        true,
                        85,
                        195,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[31] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleVoiceCPU",
                        FeatureCategory.CONFIG,
                        "ModuleVoiceCPUElem",
                        true,
                        0,
                        0,
                        true,
                        88,
                        196,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[32] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleVoiceSwitch",
                        FeatureCategory.CONFIG,
                        "ModuleVoiceSwitchElem",
                        true,
                        0,
                        0,
                        true,
                        89,
                        197,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[33] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "moduleVoIP",
                        FeatureCategory.CONFIG,
                        "ModuleVoIPElem",
                        true,
                        0,
                        0,
                        true,
                        90,
                        198,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[34] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "networkLegacy",
                        FeatureCategory.CONFIG,
                        "NetworkLegacyElem",
                        true,
                        0,
                        0,
                        true,
                        93,
                        199,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[35] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "networkVoice",
                        FeatureCategory.CONFIG,
                        "NetworkVoiceElem",
                        true,
                        0,
                        0,
                        true,
                        94,
                        200,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[36] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "pmi",
                        FeatureCategory.CONFIG,
                        "ConfigPmiElem",
                        true,
                        1,
                        1,
                        true,
                        95,
                        201,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // powerSupply is the only entry outside the incident groups whose seventh argument is
        // false. Unlike them, its index 37 is in the overwritten list.
        childGroupList[37] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "powerSupply",
                        FeatureCategory.CONFIG,
                        "ModulePowerSupplyElem",
                        true,
                        1,
                        1,
                        false,
                        96,
                        202,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[38] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "tool",
                        FeatureCategory.CONFIG,
                        "ConfigToolElem",
                        true,
                        1,
                        1,
                        true,
                        103,
                        203,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Fills the last of the 40 slots, index 39, with the highest values in the two numbered
        // sequences: 105 and 204.
        childGroupList[39] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "visualizer",
                        FeatureCategory.CONFIG,
                        "ConfigVisualizerElem",
                        true,
                        1,
                        1,
                        true,
                        105,
                        204,
                        PanelFc0726Elem.dsElementClass == null ? (PanelFc0726Elem.dsElementClass = PanelFc0726Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : PanelFc0726Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The commands this type describes, ordered alphabetically by field name, 32 in all. They
        // are passed as one array into the type description built at the end of this method.
        CommandInfo[] commandInfos =
        { CommandPoolImpl.rqAcknAndResetTree,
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
        // collect Properties from superclasses
        PropertyDescription[] ppl = PanelElem
                .elementTypeDescription().getPropertyList();

        // Sized for the parent's properties plus this type's own; with propertyList empty, the
        // length is exactly the parent's.
        PropertyDescription[] tempPropertyList =
                new PropertyDescription[ppl.length
                        + propertyList.length];

        // The parent's properties go first, so each keeps the position it has in the parent's
        // list.
        System.arraycopy(ppl, 0, tempPropertyList,
                0, ppl.length);
        // This type's properties are appended after the parent's; with an empty propertyList this
        // copies nothing.
        System.arraycopy(propertyList, 0,
                tempPropertyList, ppl.length,
                propertyList.length);

        // collect References from superclasses
        ReferenceDescription[] prl = PanelElem
                .elementTypeDescription().getReferenceList();

        // The same merge as for properties; the parent's references fill the whole array because
        // referenceList is empty.
        ReferenceDescription[] tempReferenceList =
                new ReferenceDescription[prl.length
                        + referenceList.length];

        // The parent's references keep their positions at the front.
        System.arraycopy(prl, 0, tempReferenceList,
                0, prl.length);
        // This type adds no references, so this copy moves zero elements.
        System.arraycopy(referenceList, 0,
                tempReferenceList, prl.length,
                referenceList.length);

        // collect ChildGroups from superclasses
        ChildGroupDescription[] pcl = PanelElem
                .elementTypeDescription().getChildGroupList();

        // copyFeatureList is given the parent's child groups, the 40 declared here, the
        // overwritten indexes and the expected size pcl.length + 40 - 37. With a parent of 100
        // child groups, for example, it expects 103 entries.
        List pcgl = AbstractDsElement.copyFeatureList(
                pcl, childGroupList,
                overwrittenChildGroupIndexList, pcl.length
                        + childGroupList.length
                        - overwrittenChildGroupIndexList.length);

        // The raw List returned above is converted to a typed array. toArray receives an array of
        // the same computed size, so a list of exactly that size is copied into it. The cast is
        // needed because a raw List's toArray result has the static type Object[].
        ChildGroupDescription[] tempChildGroupList =
                (ChildGroupDescription[]) pcgl
                        .toArray(new ChildGroupDescription[pcl.length
                                + childGroupList.length
                                - overwrittenChildGroupIndexList.length]);

        // Assigned only after every list is complete. If anything above throws, the static field
        // stays null, and the next constructor or elementTypeDescription() call runs the whole
        // build again.
        PanelFc0726Elem.elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(tempPropertyList,
                        tempReferenceList, tempChildGroupList,
                        commandInfos, Discipline.FIRE,
                        ElementCategory.PANEL, "PanelFc0726Elem", false,
                        208);
    }

    /**
     * initialize the arrays for properties and mappings.
     */
    private void initArrays() {
        // Each instance gets its own arrays, sized by the class constants: 20 ints here, then 8
        // longs, 11 booleans and 21 objects.
        featureArray.intProperties =
                new int[PanelFc0726Elem.INT_PROPERTIES_COUNT];
        // Sized by LONG_PROPERTIES_COUNT, 8 entries, starting at 0L.
        featureArray.longProperties =
                new long[PanelFc0726Elem.LONG_PROPERTIES_COUNT];
        // Sized by BOOLEAN_PROPERTIES_COUNT, 11 entries, starting at false.
        featureArray.booleanProperties =
                new boolean[PanelFc0726Elem.BOOLEAN_PROPERTIES_COUNT];
        // Sized by OBJECT_PROPERTIES_COUNT, 21 entries, starting at null.
        featureArray.objectProperties =
                new Object[PanelFc0726Elem.OBJECT_PROPERTIES_COUNT];

        // 109 child group slots, one more than the highest identifier used in this class, 108. The
        // incident identifiers 106 to 108 used by the getters fall inside the range 0 to 108.
        featureArray.childGroupList = createList(PanelFc0726Elem.CHILD_GROUPS_COUNT);
        // One reference slot, although this type declares no references of its own; its merged
        // reference list comes entirely from the parent.
        featureArray.referenceList = createList(PanelFc0726Elem.REFERENCES_COUNT);

        // Runs last, after every array above exists, so the inherited derived-property setup
        // starts from storage already sized for this type.
        initDerivedPropertiesArrays();
    }

    /**
     * return the elementTypeDescription to the caller.
     * @return element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static description without a null check. Any constructor that completed has
        // already built it, so the field is set whenever an instance exists.
        return PanelFc0726Elem.elementTypeDescription;
    }

    /**
     * return ElementTypeDescription to caller.
     * @return element type description
     */
    public static  ElementTypeDescription elementTypeDescription() {
        // Lets callers obtain the type description without creating an instance; the first call
        // builds it, and later calls return the same object.
        if (PanelFc0726Elem.elementTypeDescription == null) {
            PanelFc0726Elem.createElementTypeDescription();
        }
        return PanelFc0726Elem.elementTypeDescription;
    }

    /**
     * return identifier of used super types to caller.
     * @return array with super element identifiers
     */
    public String[] getSuperElements() {
        // A fresh array of the same length as the static list, which holds this class's own name
        // first and then its super types in alphabetical order.
        String[] arrayToReturn =
                new String[PanelFc0726Elem.superElements.length];
        // Copying means a caller that changes the returned array cannot change the shared static
        // list seen by other instances.
        System.arraycopy(
                PanelFc0726Elem.superElements, 0,
                arrayToReturn, 0,
                PanelFc0726Elem.superElements.length);

        // Each call returns a new array, so results from two calls are never the same object.
        return arrayToReturn;
    }

    /**
     * getter method for local incident.
     * @return local incident
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
        // Reads the single child stored under 106, the same value as
        // childGroup_incidentAutomaticDetectorTestInProgressLocal, so the literal and the constant
        // must stay equal. The cast throws ClassCastException if a different element type sits
        // under that identifier.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem) featureArray.childGroupList
                .getSingle(106);
    }

    /**
     * getter method for recurring incident.
     * @return recurring incident
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
        // Uses 107, matching childGroup_incidentAutomaticDetectorTestInProgressRecurring and the
        // ninth argument of the entry at index 17 above.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem) featureArray.childGroupList
                .getSingle(107);
    }

    /**
     * getter method for remote incident.
     * @return remote incident
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
        // Uses 108, matching childGroup_incidentAutomaticDetectorTestInProgressRemote and the
        // entry at index 18; the cast has the same ClassCastException rule as the local getter.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem) featureArray.childGroupList
                .getSingle(108);
    }

    /**
     * Add a single child to childGroup.
     * @param child the child reference
     * @return the result of adding the child
     * @throws ClassCastException
     *         the child is not of the configured base type
     * @throws IllegalArgumentException
     *         the child cannot be added to childGroup
     * @throws NotInConfigurationModeException
     *         this method may only be called in configuration mode
     */
    public int addToIncidentAutomaticDetectorTestInProgressLocal(
            final IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException {
        // Looks up the group description by its identifier in the static type description,
        // building the description first if needed. The inherited addChild does the insertion and
        // the checks, and its int result is returned unchanged.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(PanelFc0726Elem.childGroup_incidentAutomaticDetectorTestInProgressLocal));
    } // addToIncidentAutomaticDetectorTestInProgressLocal

    /**
     * Remove a single child from childGroup.
     * @param child the child reference
     * @return the result of removing the child
     * @throws IllegalArgumentException
     *          child cannot be removed from childGroup
     * @throws ClassCastException
     *         the child is not of the configured base type
     * @throws NotInConfigurationModeException
     *         this method may only be called in configuration mode
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressLocal(
            final IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException {
        // Mirrors the add method: the same description lookup by identifier 106, with the removal
        // and its result handled by the inherited removeChild.
        return removeChild(
                child,
                elementTypeDescription().getChildGroupDescription(PanelFc0726Elem.childGroup_incidentAutomaticDetectorTestInProgressLocal));
    } // removeFromIncidentAutomaticDetectorTestInProgressLocal

    /**
     * Add a single child to childGroup.
     * @param child the child reference
     * @return the result of adding the child
     * @throws ClassCastException
     *         the child is not of the configured base type
     * @throws IllegalArgumentException
     *         the child cannot be added to childGroup
     * @throws NotInConfigurationModeException
     *         this method may only be called in configuration mode
     */
    public int addToIncidentAutomaticDetectorTestInProgressRecurring(
            final IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException {
        // Same pattern as the local add, keyed by identifier 107; the parameter type limits
        // callers to the recurring incident element at compile time.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(PanelFc0726Elem.childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    } // addToIncidentAutomaticDetectorTestInProgressRecurring

    /**
     * Remove a single child from childGroup.
     * @param child the child reference
     * @return the result of removing the child
     * @throws IllegalArgumentException
     *          child cannot be removed from childGroup
     * @throws ClassCastException
     *         the child is not of the configured base type
     * @throws NotInConfigurationModeException
     *         this method may only be called in configuration mode
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(
            final IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException {
        // Removal for identifier 107, using the same description lookup as the add method above
        // it.
        return removeChild(
                child,
                elementTypeDescription().getChildGroupDescription(PanelFc0726Elem.childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    } // removeFromIncidentAutomaticDetectorTestInProgressRecurring

    /**
     * Add a single child to childGroup.
     * @param child the child reference
     * @return the result of adding the child
     * @throws ClassCastException
     *         the child is not of the configured base type
     * @throws IllegalArgumentException
     *         the child cannot be added to childGroup
     * @throws NotInConfigurationModeException
     *         this method may only be called in configuration mode
     */
    public int addToIncidentAutomaticDetectorTestInProgressRemote(
            final IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException {
        // Same pattern keyed by identifier 108 for the remote incident element.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(PanelFc0726Elem.childGroup_incidentAutomaticDetectorTestInProgressRemote));
    } // addToIncidentAutomaticDetectorTestInProgressRemote

    /**
     * Remove a single child from childGroup.
     * @param child the child reference
     * @return the result of removing the child
     * @throws IllegalArgumentException
     *          child cannot be removed from childGroup
     * @throws ClassCastException
     *         the child is not of the configured base type
     * @throws NotInConfigurationModeException
     *         this method may only be called in configuration mode
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRemote(
            final IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
            throws ClassCastException, IllegalArgumentException,
                   NotInConfigurationModeException {
        // Removal for identifier 108; like every add and remove method here, it passes the
        // inherited method's int result straight through.
        return removeChild(
                child,
                elementTypeDescription().getChildGroupDescription(PanelFc0726Elem.childGroup_incidentAutomaticDetectorTestInProgressRemote));
    } // removeFromIncidentAutomaticDetectorTestInProgressRemote

    /**
     * Loads a class by name, turning a missing class into an error.
     * @param className fully qualified class name
     * @return the loaded class
     */
    static Class classForName(final String className) {
        // Used by the child group ternaries in createElementTypeDescription, which sit inside an
        // expression and so cannot catch checked exceptions themselves.
        try {
            // Class.forName loads and initializes the named class with the loader of this class.
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // ClassNotFoundException is checked, so it is rethrown as the unchecked
            // NoClassDefFoundError with the original message text. Callers therefore need no
            // throws clause, and the failure propagates out of the type description build.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * nested interface for all commands.
     */
     public  interface Commands extends  AutomaticDetectorTestInterface.Commands, FireNodeInterface.Commands, PanelElem.Commands {
    } // Commands
}
