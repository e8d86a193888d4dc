/*
 * Defines a panel element type that builds on PanelElem with one boolean configuration feature, an
 * extinguishing flag, and three single-entry child groups for incidents of local, recurring and
 * remote automatic detector tests. A static type description is built lazily on first construction
 * or on the first call to elementTypeDescription(). It merges the parent's property, reference and
 * child-group descriptions with this type's own and attaches a fixed command list. Each instance
 * allocates its feature arrays in initArrays, applies default values, and only then fills fields
 * from a map or a decoded buffer. Typed getters and add/remove methods reach the child groups
 * through fixed slot indexes that must match the ones registered in the description.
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
 * Panel element whose feature storage is sized by the private COUNT constants below. Every slot
 * index used by a description, getter or default must stay below the matching count. For example,
 * boolean slot 11 needs BOOLEAN_PROPERTIES_COUNT to be at least 12, and child-group slot 108 needs
 * CHILD_GROUPS_COUNT to be at least 109.
 */
public class PanelFc2080Elem
extends PanelElem
implements FireNodeInterface, 
AutomaticDetectorTestInterface {
    
    // Constant definitions for index of features
        
    // declarations for integer features
    private final static int INT_PROPERTIES_COUNT = 20;
        
    // declarations for long features
    private final static int LONG_PROPERTIES_COUNT = 8;
        
    // declarations for boolean features
    private final static int BOOLEAN_PROPERTIES_COUNT = 12;
    /**
     * Slot of the extinguishing flag in featureArray.booleanProperties, the last of the 12 boolean
     * slots. The same value is passed to the property description and read by
     * getIsExtinguishingSupported. initDerivedPropertiesArrays writes it as the literal 11, so a
     * renumbering has to change that literal as well.
     */
    protected final static int BOOLEAN_isExtinguishingSupported = 11;
        
    // declarations for remaining object features
    private final static int OBJECT_PROPERTIES_COUNT = 21;
        
    // declarations for child group features
    private final static int CHILD_GROUPS_COUNT = 109;
    /**
     * The three incident groups take slots 106 to 108, the top three of the 109 child-group slots.
     * Each constant is registered as the slot of its child-group description and used by the add
     * and remove methods. The getters, however, read the literals 106, 107 and 108, so renumbering
     * must update both places.
     */
    protected final static int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
    /**
     * Slot 107, kept in step with the literal used by
     * getIncidentAutomaticDetectorTestInProgressRecurring in the same way as the local-test slot.
     */
    protected final static int childGroup_incidentAutomaticDetectorTestInProgressRecurring =	107;
    /**
     * Slot 108, the highest child-group index in use, which is why CHILD_GROUPS_COUNT is 109.
     */
    protected final static int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
        
    // declarations for references
    private final static int REFERENCES_COUNT = 1;

    
    // The element type description
    private static ElementTypeDescription elementTypeDescription = null;
    
    // the set of superElements, this class is derived from
    private final static String[] superElements = {
        "PanelFc2080Elem",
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
    
    // class constructor
    protected PanelFc2080Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // All instances share one static description, built here on demand. Every public
        // constructor passes through this one, so the description exists once any constructor has
        // returned normally. If createElementTypeDescription throws, the field stays null, the
        // exception leaves the constructor, and the next construction tries the whole build again.
        if(elementTypeDescription == null)
            createElementTypeDescription();
    }
    
    /*
     * class constructor
     * Creates a new PanelFc2080Elem from a map of property values and references.
     *
     * @param   propertiesAndReferences A map containing the property values and references.
     * @exception  QuickletException in case a problem with the creation of child element happens.
     */
    public PanelFc2080Elem(Map propertiesAndReferences) throws QuickletException {
        // Delegates to the protected constructor with the initializer object held by
        // AbstractDsElement, so the parent is initialized and the type description exists before
        // any arrays are touched.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields writes into them. initArrays also applies the
        // default values, including true for the extinguishing flag, so anything setFields stores
        // afterwards replaces those defaults instead of being overwritten by them.
        initArrays();
        setFields(propertiesAndReferences);
    }
        
    /*
     * class constructor
     * Creates a new PanelFc2080Elem decoded from a buffer.
     *
     * @param   buffer The encoded data of the element.
     * @exception  QuickletException in case a problem with the creation of child element happens.
     */
    public PanelFc2080Elem(DecodeData buffer) throws QuickletException {
        // Same delegation as the map constructor: parent setup and the lazy description build
        // happen first.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays and defaults come before decoding for the same reason as in the map constructor:
        // decode needs allocated slots, and whatever it stores takes the place of the defaults.
        initArrays();
        decode(buffer);
    }
    
    /*
     * class constructor
     * Creates a new PanelFc2080Elem.
     *
     * @exception  QuickletException in case a problem with the creation of child element happens.
     */
    public PanelFc2080Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the element holding only default values. New Java arrays start as zero, false or
        // null, then the parent's derived defaults are applied, and finally this type sets the
        // extinguishing flag to true.
        initArrays();
    }
        
    // creates a corresponding element type description
    private static void createElementTypeDescription() {
                
        // indexes of the inherited child groups replaced by the ones of this element
        int[] overwrittenChildGroupIndexList = new int[] {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
            20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43,
        };    	
        // This type contributes exactly one property. The array length must equal the number of
        // descriptions filled in below, because the whole array is appended to the parent's list
        // and an unfilled slot would be appended as a null entry.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        try {
            // Registers the extinguishing flag as a boolean configuration feature. Its storage
            // index is BOOLEAN_isExtinguishingSupported, its value class is Boolean.TYPE, and it
            // is coded by the boolean feature codec from elementServices.
            propertyList[0] = elementServices.createPropertyDescription(
                    "isExtinguishingSupported", 
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                    false,
                    false,
                    1, 1,
                    false, BOOLEAN_isExtinguishingSupported, 58,
                    Boolean.TYPE,
                    elementServices.getFeatureCodecBoolean(), 
                    null);
        } catch (RuntimeException e) {
            // A RuntimeException while building the property description is turned into an error
            // message that names this element type and includes the caught exception.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"PanelFc2080Elem"}, e);
            // Logged at ERROR with this class and "static()" as the source, so the failure appears
            // in the log even if a caller catches the exception thrown next.
            AbstractDsElement.log.logp(Level.ERROR, "PanelFc2080Elem", "static()", msg.toString());
            // Rethrown unchecked, so the constructor or elementTypeDescription() call that started
            // the build fails. The static field is assigned only at the end of the method, so it
            // stays null and a later call repeats the build.
            throw new RuntimeException(msg);
        }
        // This type declares no references of its own, so the merged reference list further down
        // holds the same entries as the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[]{
        };
        // Each entry gives the group name, its category, the short name of the element type it
        // holds, and the minimum and maximum child count; the incident getters' comments show
        // cardinality[1,1] matching the 1, 1 passed for those groups. Next come a flag, the slot
        // index in featureArray.childGroupList and a further number. The flag is false only for
        // the three incident groups and powerSupply. The conditional argument loads the DsElement
        // class once through classForName and stores it in dsElementClass; the other 43 entries
        // then reuse the cached Class.
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[] {
            elementServices.createChildGroupDescription( 
                    "area", 
                    FeatureCategory.CONFIG,
                    "AreaElem", // the short name of the implementing element type
                    true,
                    1, 40,
                    true, 
                    2,
                    166,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "areaOther", 
                    FeatureCategory.CONFIG,
                    "AreaOtherElem", // the short name of the implementing element type
                    true,
                    1, 1,
                    true, 
                    3,
                    167,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "commandStations", 
                    FeatureCategory.CONFIG,
                    "VoiceStationElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    11,
                    168,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "configCoresFrx", 
                    FeatureCategory.CONFIG,
                    "ConfigCoreFrxElem", // the short name of the implementing element type
                    true,
                    0, 37,
                    true, 
                    13,
                    169,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "configExtinguishing", 
                    FeatureCategory.CONFIG,
                    "ConfigExtinguishingElem", // the short name of the implementing element type
                    true,
                    0, 96,
                    true, 
                    14,
                    170,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "configFsd", 
                    FeatureCategory.CONFIG,
                    "ConfigFsdElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    20,
                    171,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "configProtectionTerminal", 
                    FeatureCategory.CONFIG,
                    "ConfigProtectionTerminalElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    30,
                    172,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "configSwitches", 
                    FeatureCategory.CONFIG,
                    "ConfigSwitchElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    34,
                    173,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "controlGroupAlarm", 
                    FeatureCategory.CONFIG,
                    "ControlGroupAlarmElem", // the short name of the implementing element type
                    true,
                    0, 1,
                    true, 
                    38,
                    174,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "controlGroupExtinguishing", 
                    FeatureCategory.CONFIG,
                    "ControlGroupExtinguishingElem", // the short name of the implementing element type
                    true,
                    0, 17,
                    true, 
                    40,
                    175,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "controlGroupReleasing", 
                    FeatureCategory.CONFIG,
                    "ControlGroupReleasingElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    41,
                    176,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "controlGroupsEvac", 
                    FeatureCategory.CONFIG,
                    "ControlGroupEvacElem", // the short name of the implementing element type
                    true,
                    0, 300,
                    true, 
                    42,
                    177,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "controlGroupsFire", 
                    FeatureCategory.CONFIG,
                    "ControlGroupFireElem", // the short name of the implementing element type
                    true,
                    0, 300,
                    true, 
                    43,
                    178,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "controlGroupsHvac", 
                    FeatureCategory.CONFIG,
                    "ControlGroupHvacElem", // the short name of the implementing element type
                    true,
                    0, 300,
                    true, 
                    44,
                    179,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "controlGroupsOeo", 
                    FeatureCategory.CONFIG,
                    "ControlGroupOeoElem", // the short name of the implementing element type
                    true,
                    0, 300,
                    true, 
                    46,
                    180,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "controlGroupsProtection", 
                    FeatureCategory.CONFIG,
                    "ControlGroupProtectionElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    47,
                    181,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "controlGroupsVoice", 
                    FeatureCategory.CONFIG,
                    "ControlGroupVoiceElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    48,
                    182,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "incidentAutomaticDetectorTestInProgressLocal", 
                    FeatureCategory.CONFIG,
                    "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", // the short name of the implementing element type
                    true,
                    1, 1,
                    false, 
                    childGroup_incidentAutomaticDetectorTestInProgressLocal,
                    183,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "incidentAutomaticDetectorTestInProgressRecurring", 
                    FeatureCategory.CONFIG,
                    "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", // the short name of the implementing element type
                    true,
                    1, 1,
                    false, 
                    childGroup_incidentAutomaticDetectorTestInProgressRecurring,
                    184,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "incidentAutomaticDetectorTestInProgressRemote", 
                    FeatureCategory.CONFIG,
                    "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", // the short name of the implementing element type
                    true,
                    1, 1,
                    false, 
                    childGroup_incidentAutomaticDetectorTestInProgressRemote,
                    185,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleAmplifier", 
                    FeatureCategory.CONFIG,
                    "ModuleAmplifierElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    69,
                    186,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleComfortDisplay", 
                    FeatureCategory.CONFIG,
                    "ModuleComfortDisplayElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    70,
                    187,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleCPU", 
                    FeatureCategory.CONFIG,
                    "ModuleCPUElem", // the short name of the implementing element type
                    true,
                    1, 2,
                    true, 
                    71,
                    188,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleDact", 
                    FeatureCategory.CONFIG,
                    "ModuleDactElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    72,
                    189,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleFbaCh", 
                    FeatureCategory.CONFIG,
                    "ModuleFbaChElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    76,
                    190,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleIoControl", 
                    FeatureCategory.CONFIG,
                    "ModuleInputOutputControlElem", // the short name of the implementing element type
                    true,
                    1, 1,
                    true, 
                    77,
                    191,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleMicrophone", 
                    FeatureCategory.CONFIG,
                    "ModuleMicrophoneElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    78,
                    192,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "modulePeriphery", 
                    FeatureCategory.CONFIG,
                    "ModulePeripheryElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    79,
                    193,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleReleasing", 
                    FeatureCategory.CONFIG,
                    "ModuleReleasingElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    80,
                    194,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleRingSwitch", 
                    FeatureCategory.CONFIG,
                    "ModuleRingSwitchBaseElem", // the short name of the implementing element type
                    true,
                    0, 1,
                    true, 
                    81,
                    195,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "modulesCardCage", 
                    FeatureCategory.CONFIG,
                    "ModuleCardCageElem", // the short name of the implementing element type
                    true,
                    0, 37,
                    true, 
                    82,
                    196,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "modulesLedIndicator", 
                    FeatureCategory.CONFIG,
                    "ModuleLedIndicatorBaseElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    83,
                    197,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "modulesMXL", 
                    FeatureCategory.CONFIG,
                    "ModuleMXLFcl2004Elem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    84,
                    198,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "modulesSwitchesFto2023", 
                    FeatureCategory.CONFIG,
                    "ModuleSwitchFto2023Elem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    85,
                    199,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleTerminalGb", 
                    FeatureCategory.CONFIG,
                    "ModuleTerminalFto2021Elem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    86,
                    200,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleVdsInputOutput", 
                    FeatureCategory.CONFIG,
                    "ModuleVdsInputOutputElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    87,
                    201,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleVoiceCPU", 
                    FeatureCategory.CONFIG,
                    "ModuleVoiceCPUElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    88,
                    202,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleVoiceSwitch", 
                    FeatureCategory.CONFIG,
                    "ModuleVoiceSwitchElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    89,
                    203,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "moduleVoIP", 
                    FeatureCategory.CONFIG,
                    "ModuleVoIPElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    90,
                    204,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "networkVoice", 
                    FeatureCategory.CONFIG,
                    "NetworkVoiceElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    94,
                    205,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "pmi", 
                    FeatureCategory.CONFIG,
                    "ConfigPmiElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    95,
                    206,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "powerSupply", 
                    FeatureCategory.CONFIG,
                    "ModulePowerSupplyElem", // the short name of the implementing element type
                    true,
                    1, 1,
                    false, 
                    96,
                    207,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "tool", 
                    FeatureCategory.CONFIG,
                    "ConfigToolElem", // the short name of the implementing element type
                    true,
                    1, 1,
                    true, 
                    103,
                    208,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription( 
                    "visualizer", 
                    FeatureCategory.CONFIG,
                    "ConfigVisualizerElem", // the short name of the implementing element type
                    true,
                    0, 0,
                    true, 
                    105,
                    209,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup()),
        };
        
        // Thirty-two commands taken from CommandPoolImpl, listed alphabetically. Unlike the
        // properties, references and child groups, this array is not merged with anything from
        // PanelElem here. It is passed to the description exactly as written, so adding or
        // dropping a command means editing this list.
        CommandInfo[] commandInfos = new CommandInfo[] {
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
        
        // copy all feature descriptions from super elements
        PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
        // Parent properties come first and this type's property is appended, so every inherited
        // description keeps its position. With N parent properties, the new array has N + 1
        // entries and isExtinguishingSupported sits at position N.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // References are concatenated in the same way. Because the own list is empty, this
        // produces a new array with the same length and entries as the parent's.
        ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // Child groups are not simply concatenated. They go through copyFeatureList together with
        // overwrittenChildGroupIndexList, which marks 41 of this type's 44 entries as replacing
        // inherited child groups.
        ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
        // The expected size is the parent count + 44 - 41, i.e. three more groups than the parent
        // has. The values 17, 18 and 19 are missing from the overwritten list, and they are
        // exactly the positions of the three incident groups in childGroupList, the only entries
        // not marked as replacements. Adding an entry to childGroupList or changing whether one
        // replaces an inherited group means updating the overwritten list too, since both feed
        // this count.
        List newChildGroups = copyFeatureList(fatherChildGroups,
                childGroupList,
                overwrittenChildGroupIndexList,	
                fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        
        // The target array is presized to the same count. By the Collection.toArray contract, a
        // large enough array is filled in place; if the list holds more entries than that count, a
        // new array is returned instead.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
                
        // Combines the merged lists, the command array, the fire discipline, the panel category
        // and this type's short name into one description. It is stored in the static field only
        // after every step above has succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.PANEL,
                "PanelFc2080Elem", // the short name of the element type
                false,
                213);
    }
    
    // create arrays of appropriate size for feature storage
    private void initArrays() {
        // Each count fixes the number of slots for one feature kind. The arrays are replaced
        // rather than reused, so this must run before any feature value is stored.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child groups and references use the list type returned by createList instead of raw
        // arrays. The 109 child-group slots cover index 108, the highest slot used by the incident
        // groups.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults are applied last because they write into the arrays allocated just above.
        initDerivedPropertiesArrays();
    }      
    
    /**
     * Layers this type's defaults over the parent's: the parent's defaults are set first, then the
     * extinguishing flag is switched on. Any override of this method should call super in the same
     * way so that every layer of defaults is kept.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // The literal 11 is the BOOLEAN_isExtinguishingSupported slot. A freshly built element
        // therefore reports extinguishing support as true unless a later write changes the value.
        featureArray.booleanProperties[11] = true;
    }
    
    // getter for elementTypeDescription
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static description shared by every PanelFc2080Elem. It does not build the
        // description on demand; it relies on the constructors having done so, which holds once
        // any constructor has completed without an exception.
        return elementTypeDescription;
    }
    
    // getter for elementTypeDescription (class based)
    public static ElementTypeDescription elementTypeDescription() {
        // Class-level access that needs no instance. The add and remove methods below call it, so
        // they also build the description if it is still missing.
        if(elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    
    // getter for a copy of the names of the super elements
    public String[] getSuperElements() {
        // Returns a fresh array on each call, so callers cannot alter the shared static list. The
        // list names this type first, followed by its ancestors and interfaces in alphabetical
        // order.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    // Element specific implementation for feature isExtinguishingSupported
    /*
     * isExtinguishingSupported:
     */
    public boolean getIsExtinguishingSupported(){
        // Reads the flag directly from its boolean slot, the same index the property description
        // registers. It holds true from initDerivedPropertiesArrays unless a later write has
        // changed it.
        return featureArray.booleanProperties[BOOLEAN_isExtinguishingSupported];
    }
        
    // Element specific implementation for feature incidentAutomaticDetectorTestInProgressLocal
    /*
     * IncidentInfoSystemAutomaticDetectorTestInProgressLocal incidentAutomaticDetectorTestInProgressLocal: cardinality[1,1]
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal(){
        // The local-test group holds exactly one child and is read with getSingle at slot 106,
        // which equals childGroup_incidentAutomaticDetectorTestInProgressLocal. The result is cast
        // to the element type named in that group's description.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)featureArray.childGroupList.getSingle(106);
    }
        
    // Element specific implementation for feature incidentAutomaticDetectorTestInProgressRecurring
    /*
     * IncidentInfoSystemAutomaticDetectorTestInProgressRecurring incidentAutomaticDetectorTestInProgressRecurring: cardinality[1,1]
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring(){
        // Single-entry read at slot 107, the value of
        // childGroup_incidentAutomaticDetectorTestInProgressRecurring, cast to the recurring-test
        // incident element type.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)featureArray.childGroupList.getSingle(107);
    }
        
    // Element specific implementation for feature incidentAutomaticDetectorTestInProgressRemote
    /*
     * IncidentInfoSystemAutomaticDetectorTestInProgressRemote incidentAutomaticDetectorTestInProgressRemote: cardinality[1,1]
     */
    public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote(){
        // Single-entry read at slot 108, the value of
        // childGroup_incidentAutomaticDetectorTestInProgressRemote, cast to the remote-test
        // incident element type.
        return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)featureArray.childGroupList.getSingle(108);
    }
    
    // add element to childgroup "incidentAutomaticDetectorTestInProgressLocal"
    public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
        throws ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the group's description by slot through the static elementTypeDescription(),
        // which builds the description if needed. It then passes the child and that description to
        // the inherited addChild and returns addChild's int result unchanged. The declared
        // exceptions, including NotInConfigurationModeException, come from that call.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
    } 
    
    // remove element from childgroup "incidentAutomaticDetectorTestInProgressLocal"
    public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child)
        throws ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        // Mirror of the add method: the same slot lookup, with the child and description passed to
        // the inherited removeChild and its int result returned as is.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
    } 
    
    // add element to childgroup "incidentAutomaticDetectorTestInProgressRecurring"
    public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
        throws ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        // Same pattern as the local-test add, using the recurring-test slot 107 to select the
        // description handed to addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    } 
    
    // remove element from childgroup "incidentAutomaticDetectorTestInProgressRecurring"
    public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child)
        throws ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        // Removal through removeChild with the description of slot 107, with the same exceptions
        // passed through.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
    } 
    
    // add element to childgroup "incidentAutomaticDetectorTestInProgressRemote"
    public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
        throws ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        // Same pattern as the other add methods, using the remote-test slot 108.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
    } 
    
    // remove element from childgroup "incidentAutomaticDetectorTestInProgressRemote"
    public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child)
        throws ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        // Removal through removeChild with the description of slot 108; its result and exceptions
        // are passed through.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
    } 
    
    /**
     * Cache for the DsElement Class object, shared by all instances. The first child-group
     * description built in createElementTypeDescription fills it; every later entry and any
     * rebuild after a failure reuse it.
     */
    static Class dsElementClass = null;
    
    /**
     * Wraps Class.forName so it can be used inside an expression. The checked
     * ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error carrying the same
     * message. Being an Error, it is not caught by a catch for RuntimeException.
     */
    static Class classForName(String pClassName) {
        try {
            return Class.forName(pClassName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Command interface for this type. It only combines the command interfaces of the automatic
     * detector test, fire node and panel parents and adds no commands of its own.
     */
    public interface Commands 
    extends AutomaticDetectorTestInterface.Commands, 
    FireNodeInterface.Commands,
    PanelElem.Commands {   	
    }
}
