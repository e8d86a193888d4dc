/*
 * Defines one panel element type for a data model. A static type description is built once and
 * shared by all instances; it lists this type's configuration property, child groups, references
 * and accepted commands. Each instance keeps its values in typed slot arrays sized by the count
 * constants. The description merges the parent panel type's lists with this type's own entries,
 * sized so that the property count stays the parent's and the child group count grows by three.
 * Public constructors first run the protected one, which makes sure the shared description exists,
 * then allocate the slot arrays, then fill them from a map or a decode buffer, and typed accessors
 * reach the three incident children at fixed slots 106 to 108.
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
 * Panel element that also implements the four listed interfaces. Their names appear again in
 * superElements, and the Commands interface at the end combines their nested Commands types with
 * the parent's.
 */
public class PanelFv0924Elem extends PanelElem implements FireVoiceNodeInterface,
    TroubleAlarmDependencySourceInterface, VoiceSwitchTargetInterface,
    AutomaticDetectorTestInterface
{
    /**
     * Lengths of the per-instance slot arrays that initArrays allocates, one array per value kind.
     * initDerivedPropertiesArrays writes int slot 0, so the int count must stay at least 1.
     */
    private static final int INT_PROPERTIES_COUNT          = 20;
    private static final int LONG_PROPERTIES_COUNT         = 8;
    private static final int BOOLEAN_PROPERTIES_COUNT      = 11;
    private static final int OBJECT_PROPERTIES_COUNT       = 21;

    /**
     * Child group slot count. The highest slot used here is 108, the last incident group, so 109
     * slots cover indices 0 to 108.
     */
    private static final int CHILD_GROUPS_COUNT            = 109;

    /**
     * Slot of the local incident group. It equals the short value 106 in that group's description,
     * and it is used both to read the child through getSingle and to look up the group description
     * for add and remove.
     */
    protected final static int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;

    /**
     * Slot of the recurring incident group; equals the short value 107 in its description.
     */
    protected final static int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;

    /**
     * Slot of the remote incident group; equals the short value 108 in its description, and is the
     * highest slot, which fixes CHILD_GROUPS_COUNT at 109.
     */
    protected final static int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;

    /**
     * One reference slot per instance, although this type adds no reference description of its
     * own: its local reference list is empty, so every reference description comes from the parent
     * list.
     */
    private static final int REFERENCES_COUNT              = 1;



    /**
     * Type names this element reports as its super elements: its own name first, then the other
     * nineteen names in alphabetical order. getSuperElements hands out copies, so callers cannot
     * alter this shared array through it.
     */
    private final static String[] superElements = new String[]{
        "PanelFv0924Elem",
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
        "FireVoiceNodeInterface",
        "PanelElem",
        "PanelInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "TroubleAlarmDependencySourceInterface",
        "VoiceSwitchTargetInterface"
    };

    /**
     * Shared description for every instance. It stays null until the protected constructor or the
     * static elementTypeDescription accessor first triggers createElementTypeDescription, and
     * later calls reuse it.
     */
    private static ElementTypeDescription elementTypeDescription = null;



    /**
     * Base constructor that every public constructor runs first. It lets the parent set up from
     * the initializer object, then builds the shared description if no earlier call has. It
     * allocates no slot arrays; the public constructors follow it with initArrays.
     */
    protected PanelFv0924Elem(final DsElementInitializerObject initializerObject)
    {
        super(initializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Builds an element from a map of property and reference values. setFields writes into the
     * slot arrays, so initArrays has to run before it.
     */
    public PanelFv0924Elem(final Map propertiesAndReferences)
                             throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Builds an element from encoded data. The arrays are allocated before decode fills them from
     * the buffer; reversing the two calls would leave decode nothing to write into.
     */
    public PanelFv0924Elem(final DecodeData buffer)
                             throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Builds an empty element whose only values are the derived defaults set by initArrays, such
     * as int slot 0 set to 1.
     */
    public PanelFv0924Elem()
                             throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the merged description once. It creates this type's own property and child group
     * descriptions and lists its commands. It then joins the property, reference and child group
     * lists with the parent panel type's lists and registers the result through the element
     * services. A RuntimeException while describing the property is logged and rethrown with a
     * formatted message; exceptions from the child group calls pass through unchanged, since they
     * sit outside the try.
     */
    private static void createElementTypeDescription()
    {
        /*
         * property, child groups and references defined in the current leaf
         */
        final PropertyDescription[]      propertyList;
        final ReferenceDescription[]     referenceList;

        final ChildGroupDescription[]     childGroupList;
        PropertyDescription[] fatherProperties;
        final int[] overwrittenPropertyIndexList;
        final int[] overwrittenChildGroupIndexList;
        List<PropertyDescription> newPropertys;
        PropertyDescription[]     newPropertyList;

        ReferenceDescription[] fatherReferences;
        ReferenceDescription[] newReferenceList;

        ChildGroupDescription[] fatherChildGroups;
        List<ChildGroupDescription> newChildGroups;

        ChildGroupDescription[]     newChildGroupList;

        // Position 0, the single local property, is counted as overwritten. The merged property
        // list therefore keeps the parent's length: father + 1 - 1.
        overwrittenPropertyIndexList = new int[] {0};
        // Forty positions of the 43-entry local child group list are counted as overwritten: 0 to
        // 22 and 26 to 42. Positions 23 to 25, the three incident groups, are left out, so the
        // merged list is the parent's length plus 3.
        overwrittenChildGroupIndexList = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42};
        // One local property, zero local references and 43 local child groups. These lengths enter
        // the size sums for the merged lists below.
        propertyList = new PropertyDescription[1];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[43];

        // Only the property description is guarded here; the child group calls further down have
        // no handler.
        try
        {
            // Describes the address property as an INT configuration value, held as int.class and
            // coded through the int feature codec. Its slot in overwrittenPropertyIndexList means
            // it does not add to the merged property count.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "address",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                (short) 0,
                58,
                int.class,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null
            );

        }
        catch (RuntimeException re)
        {
            // Formats the failure with the type name and the cause, and logs it at ERROR under the
            // pseudo method name static(). It then throws a new RuntimeException that carries only
            // the message text, so the original exception is not attached as its cause.
            final String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"PanelFv0924Elem"}, re);
            log.logp(Level.ERROR,"PanelFv0924Elem","static()",msg.toString());
            throw new RuntimeException(msg);
        }

        // Every child group call passes the shared DsElement class and the shared child group
        // codec. The first conditional expression loads the class into dsElementClass, and every
        // later call reuses the cached value. For the three incident groups, the short argument
        // equals the accessor constant (106 to 108).
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "area",
            FeatureCategory.CONFIG,
            "AreaElem",
            true,
            1,
            4,
            true,
            (short) 2,
            166,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "areaOther",
            FeatureCategory.CONFIG,
            "AreaOtherElem",
            true,
            1,
            1,
            true,
            (short) 3,
            167,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configCerloop",
            FeatureCategory.CONFIG,
            "ConfigCerloopElem",
            true,
            0,
            0,
            true,
            (short) 12,
            168,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configCoresFrx",
            FeatureCategory.CONFIG,
            "ConfigCoreFrxElem",
            true,
            0,
            0,
            true,
            (short) 13,
            169,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configExtinguishing",
            FeatureCategory.CONFIG,
            "ConfigExtinguishingElem",
            true,
            0,
            0,
            true,
            (short) 14,
            170,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configFats",
            FeatureCategory.CONFIG,
            "ConfigFatElem",
            true,
            0,
            0,
            true,
            (short) 15,
            171,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configFbf",
            FeatureCategory.CONFIG,
            "ConfigFbfElem",
            true,
            0,
            0,
            true,
            (short) 16,
            172,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configFbfAt",
            FeatureCategory.CONFIG,
            "ConfigFbfAtElem",
            true,
            0,
            0,
            true,
            (short) 17,
            173,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configFsd",
            FeatureCategory.CONFIG,
            "ConfigFsdElem",
            true,
            0,
            0,
            true,
            (short) 20,
            174,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configFsdAdapter",
            FeatureCategory.CONFIG,
            "ConfigFsdAdapterElem",
            true,
            0,
            0,
            true,
            (short) 21,
            175,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configGroupEvac",
            FeatureCategory.CONFIG,
            "ConfigGroupEvacElem",
            true,
            0,
            0,
            true,
            (short) 25,
            176,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configPager",
            FeatureCategory.CONFIG,
            "ConfigPagerElem",
            true,
            0,
            0,
            true,
            (short) 28,
            177,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configProtectionTerminal",
            FeatureCategory.CONFIG,
            "ConfigProtectionTerminalElem",
            true,
            0,
            0,
            true,
            (short) 30,
            178,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configStt",
            FeatureCategory.CONFIG,
            "ConfigSttElem",
            true,
            0,
            0,
            true,
            (short) 33,
            179,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configUgas",
            FeatureCategory.CONFIG,
            "ConfigUgaElem",
            true,
            0,
            0,
            true,
            (short) 36,
            180,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[15] = AbstractDsElement.elementServices.createChildGroupDescription(
            "configVoice",
            FeatureCategory.CONFIG,
            "ConfigVoiceElem",
            true,
            0,
            0,
            true,
            (short) 37,
            181,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[16] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupAlarm",
            FeatureCategory.CONFIG,
            "ControlGroupAlarmElem",
            true,
            0,
            1,
            true,
            (short) 38,
            182,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[17] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupExtinguishing",
            FeatureCategory.CONFIG,
            "ControlGroupExtinguishingElem",
            true,
            0,
            0,
            true,
            (short) 40,
            183,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[18] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupsEvac",
            FeatureCategory.CONFIG,
            "ControlGroupEvacElem",
            true,
            0,
            100,
            true,
            (short) 42,
            184,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[19] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupsFire",
            FeatureCategory.CONFIG,
            "ControlGroupFireElem",
            true,
            0,
            100,
            true,
            (short) 43,
            185,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[20] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupsHvac",
            FeatureCategory.CONFIG,
            "ControlGroupHvacElem",
            true,
            0,
            100,
            true,
            (short) 44,
            186,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[21] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupsOeo",
            FeatureCategory.CONFIG,
            "ControlGroupOeoElem",
            true,
            0,
            100,
            true,
            (short) 46,
            187,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[22] = AbstractDsElement.elementServices.createChildGroupDescription(
            "controlGroupsProtection",
            FeatureCategory.CONFIG,
            "ControlGroupProtectionElem",
            true,
            0,
            0,
            true,
            (short) 47,
            188,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // First of the three groups left out of overwrittenChildGroupIndexList, so it counts
        // toward the three extra entries in the merged child group length. Its short value 106
        // equals childGroup_incidentAutomaticDetectorTestInProgressLocal.
        childGroupList[23] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentAutomaticDetectorTestInProgressLocal",
            FeatureCategory.CONFIG,
            "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem",
            true,
            1,
            1,
            false,
            (short) 106,
            189,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Second added group; its short value 107 equals the recurring accessor constant.
        childGroupList[24] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentAutomaticDetectorTestInProgressRecurring",
            FeatureCategory.CONFIG,
            "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem",
            true,
            1,
            1,
            false,
            (short) 107,
            190,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Third added group; its short value 108 equals the remote accessor constant and is the
        // highest child group slot.
        childGroupList[25] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentAutomaticDetectorTestInProgressRemote",
            FeatureCategory.CONFIG,
            "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem",
            true,
            1,
            1,
            false,
            (short) 108,
            191,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[26] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleComfortDisplay",
            FeatureCategory.CONFIG,
            "ModuleComfortDisplayElem",
            true,
            0,
            0,
            true,
            (short) 70,
            192,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[27] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleCPU",
            FeatureCategory.CONFIG,
            "ModuleCPUElem",
            true,
            1,
            1,
            true,
            (short) 71,
            193,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[28] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleFbaCh",
            FeatureCategory.CONFIG,
            "ModuleFbaChElem",
            true,
            0,
            0,
            true,
            (short) 76,
            194,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[29] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleIoControl",
            FeatureCategory.CONFIG,
            "ModuleInputOutputControlElem",
            true,
            1,
            1,
            true,
            (short) 77,
            195,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[30] = AbstractDsElement.elementServices.createChildGroupDescription(
            "modulePeriphery",
            FeatureCategory.CONFIG,
            "ModulePeripheryElem",
            true,
            1,
            1,
            true,
            (short) 79,
            196,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[31] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleReleasing",
            FeatureCategory.CONFIG,
            "ModuleReleasingElem",
            true,
            0,
            1,
            true,
            (short) 80,
            197,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[32] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleRingSwitch",
            FeatureCategory.CONFIG,
            "ModuleRingSwitchBaseElem",
            true,
            0,
            1,
            true,
            (short) 81,
            198,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[33] = AbstractDsElement.elementServices.createChildGroupDescription(
            "modulesCardCage",
            FeatureCategory.CONFIG,
            "ModuleCardCageElem",
            true,
            0,
            2,
            true,
            (short) 82,
            199,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[34] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleTerminalGb",
            FeatureCategory.CONFIG,
            "ModuleTerminalFto2021Elem",
            true,
            0,
            0,
            true,
            (short) 86,
            200,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[35] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleVdsInputOutput",
            FeatureCategory.CONFIG,
            "ModuleVdsInputOutputElem",
            true,
            0,
            0,
            true,
            (short) 87,
            201,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[36] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleVoiceCPU",
            FeatureCategory.CONFIG,
            "ModuleVoiceCPUElem",
            true,
            1,
            1,
            true,
            (short) 88,
            202,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[37] = AbstractDsElement.elementServices.createChildGroupDescription(
            "moduleVoIP",
            FeatureCategory.CONFIG,
            "ModuleVoIPElem",
            true,
            0,
            1,
            true,
            (short) 90,
            203,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[38] = AbstractDsElement.elementServices.createChildGroupDescription(
            "networkLegacy",
            FeatureCategory.CONFIG,
            "NetworkLegacyElem",
            true,
            0,
            0,
            true,
            (short) 93,
            204,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[39] = AbstractDsElement.elementServices.createChildGroupDescription(
            "pmi",
            FeatureCategory.CONFIG,
            "ConfigPmiElem",
            true,
            1,
            1,
            true,
            (short) 95,
            205,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[40] = AbstractDsElement.elementServices.createChildGroupDescription(
            "powerSupply",
            FeatureCategory.CONFIG,
            "ModulePowerSupplyElem",
            true,
            1,
            1,
            false,
            (short) 96,
            206,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[41] = AbstractDsElement.elementServices.createChildGroupDescription(
            "tool",
            FeatureCategory.CONFIG,
            "ConfigToolElem",
            true,
            1,
            1,
            true,
            (short) 103,
            207,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[42] = AbstractDsElement.elementServices.createChildGroupDescription(
            "visualizer",
            FeatureCategory.CONFIG,
            "ConfigVisualizerElem",
            true,
            1,
            1,
            true,
            (short) 105,
            208,
        dsElementClass == null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        CommandInfo[]    commandInfos;
        // The 32 commands this type accepts. Unlike the property, reference and child group lists,
        // this array goes into the description as it stands, with no parent commands merged in.
        commandInfos = new CommandInfo[] {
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
            CommandPoolImpl.rqUpdateIncompatibleFirmware
        };

        // The parent panel type's property list is the base for the merge.
        fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
        // The expected size, father length + 1 - 1, is passed in and used again for the array
        // below. With one property counted as overwritten, the merged list is exactly as long as
        // the parent's.
        newPropertys = AbstractDsElement.copyFeatureList (fatherProperties, propertyList, overwrittenPropertyIndexList,
                                          fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        // The target array has exactly the list's expected size, so toArray fills it in place when
        // the list holds that many entries.
        newPropertyList = newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // for references
        fatherReferences = PanelElem.elementTypeDescription().getReferenceList();

        // References are only appended, never overwritten. The length is the parent's count plus
        // zero local entries, so this is a full copy of the parent's list.
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

        // Copies nothing while referenceList is empty. Local references added later would follow
        // the parent's entries.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        //for child groups
        fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
        // With 40 of the 43 local groups counted as overwritten, the size is the parent's child
        // group count plus 3. For example, a parent with 60 groups gives 60 + 43 - 40 = 63.
        newChildGroups = AbstractDsElement.copyFeatureList (fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
                                          fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);

        // Uses the same size sum as the call above, so the target array matches the expected
        // merged length.
        newChildGroupList = newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

        // Registers the merged lists together with the commands, the FIRE discipline, the PANEL
        // category and the type name. The result becomes the shared description returned for every
        // instance.
        elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.PANEL,
                "PanelFv0924Elem",
                false,
                212
            );
    }

    // private helpers for initialization
    private void initArrays()
    {
        // Allocates this instance's slot arrays from the class's counts: 20 ints, 8 longs, 11
        // booleans and 21 objects.
        featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

        // 109 child group slots, so the incident accessors' indices up to 108 are in range.
        featureArray.childGroupList

     = createList(CHILD_GROUPS_COUNT);

        // One reference slot, matching REFERENCES_COUNT.
        featureArray.referenceList     = createList(REFERENCES_COUNT);

        // Runs last because it writes into the int array allocated just above.
        initDerivedPropertiesArrays();
    }

    /**
     * Fills derived default values: first the parent's, then int slot 0 set to 1. The super call
     * must come first; otherwise any value the parent writes to slot 0 would replace this one.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[0] = 1;
    }

    /**
     * Returns the shared description without building it. Every constructor path goes through the
     * protected constructor, which has already built it, so it is set for any existing instance.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Static access that builds the shared description on first use, so the type can be inspected
     * before any instance exists. The add and remove methods below also look up group descriptions
     * through it.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a new copy of superElements on every call, so changes made by a caller never reach
     * the shared list.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Reads the single child stored in slot 106 and casts it to the local incident type. If the
     * slot holds an object of another type, the cast throws ClassCastException.
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal()
    {
    	return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal);
    }
    /**
     * Same read for the recurring incident group at slot 107.
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring()
    {
    	return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring);
    }
    /**
     * Same read for the remote incident group at slot 108.
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote()
    {
    	return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote);
    }


    /**
     * Adds the child to the local incident group. It hands addChild the group description, found
     * in the static description by the same constant 106 that getSingle uses, and returns
     * addChild's int result unchanged.
     */
    public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
    }
    /**
     * Removes the child from the local incident group through removeChild, using the description
     * at constant 106. The int result is removeChild's own.
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
    	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
    }
    /**
     * Adds to the recurring incident group through addChild, using the description at constant
     * 107.
     */
    public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    }
    /**
     * Removes from the recurring incident group through removeChild, using the description at
     * constant 107.
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
    	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    }
    /**
     * Adds to the remote incident group through addChild, using the description at constant 108.
     */
    public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
       throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
    	return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
    }
    /**
     * Removes from the remote incident group through removeChild, using the description at
     * constant 108.
     */
    public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
    	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
    	return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
    }


    /**
     * Combines the Commands types of the parent and the four implemented interfaces. It declares
     * nothing of its own.
     */
    public interface Commands extends PanelElem.Commands, FireVoiceNodeInterface.Commands,
       TroubleAlarmDependencySourceInterface.Commands, VoiceSwitchTargetInterface.Commands,
       AutomaticDetectorTestInterface.Commands
    {
    }

	/**
	 * Cache of the DsElement class passed to every child group description. It is filled by the
	 * first conditional expression in createElementTypeDescription.
	 */
	static Class dsElementClass;
	/**
	 * Looks a class up by name with Class.forName, which also initializes it. A
	 * ClassNotFoundException becomes NoClassDefFoundError, an Error, so it passes through handlers
	 * that catch only RuntimeException.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
