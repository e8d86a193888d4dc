package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Element type for an extinguishing sector control. Its feature layout is a fixed table: the
 * offsets below and the feature indices in createElementTypeDescription must stay in step with the
 * parent class and with each other.
 */
public class ControlExtinguishingSectorElem extends ControlNoFormulaElem implements CustomerTextDerivableInterface
{
    /**
     * Storage sizes for featureArray. Each count covers the parent's slots as well as this
     * class's, so the slots declared here start where the parent's end.
     */
    private static final int INT_PROPERTIES_COUNT                               = 10;
    /**
     * Long slots 0-4 belong to the parent, and slots 5-10 are declared here, so the count is 11.
     */
    private static final int LONG_PROPERTIES_COUNT                              = 11;
    protected static final int LONG_floodingTime                                = 5;
    protected static final int LONG_minimalEmergencyHoldDuration                = 6;
    protected static final int LONG_preDischargeWarningTimeAutomatic            = 7;
    protected static final int LONG_preDischargeWarningTimeExternal             = 8;
    protected static final int LONG_preDischargeWarningTimeManual               = 9;
    protected static final int LONG_pressureSwitchTimeout                       = 10;
    /**
     * Boolean slots 0-4 belong to the parent, and slots 5-20 are declared here, so the count is
     * 21. A new boolean needs the next free slot (21) and a larger count.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT                           = 21;
    protected static final int BOOLEAN_controlVds                               = 5;
    protected static final int BOOLEAN_deriveCustomertext                       = 6;
    protected static final int BOOLEAN_enabledControlTestMode                   = 7;
    protected static final int BOOLEAN_isMechanicalBlockedPreventingActivation  = 8;
    protected static final int BOOLEAN_isolatedActuator                         = 9;
    protected static final int BOOLEAN_isolatedAlarmingDevices                  = 10;
    protected static final int BOOLEAN_isolatedAutomatic                        = 11;
    protected static final int BOOLEAN_isolatedDevicesSupervision               = 12;
    protected static final int BOOLEAN_isolatedFireControls                     = 13;
    protected static final int BOOLEAN_isolatedGenericControls                  = 14;
    protected static final int BOOLEAN_isolatedManual                           = 15;
    protected static final int BOOLEAN_isPressureSwitchTimeoutFault             = 16;
    protected static final int BOOLEAN_isPressureSwitchTimeoutPreventingReleased = 17;
    protected static final int BOOLEAN_isResetEmergencyStopOnQuietFault         = 18;
    protected static final int BOOLEAN_isSeparateResetOfIlluminatedWarningPanelNeeded = 19;
    protected static final int BOOLEAN_useMinimalEmergencyHoldDuration          = 20;
    /**
     * Only one byte slot is in use, and it is declared here at offset 0.
     */
    private static final int BYTE_PROPERTIES_COUNT                              = 1;
    protected static final int BYTE_derivationLevel                             = 0;
    /**
     * Object slots 0-12 belong to the parent, and slots 13-14 hold the two enum properties
     * declared here.
     */
    private static final int OBJECT_PROPERTIES_COUNT                            = 15;
    protected static final int OBJECT_preWarningCounterEmergencyHoldBehaviour   = 13;
    protected static final int OBJECT_resetBehaviourReleasedState               = 14;
    /**
     * Child group slots 0-3 belong to the parent. Slots 4-69 are the 66 groups declared here,
     * which matches the size of childGroupList in createElementTypeDescription.
     */
    private static final int CHILD_GROUPS_COUNT                                 = 70;
    protected static final int childGroup_causeGroupExtinguishing               = 4;
    protected static final int childGroup_effectGroupExtinguishing              = 5;
    protected static final int childGroup_incidentActiveExtinguishingActivatedAutomatic = 6;
    protected static final int childGroup_incidentActiveExtinguishingActivatedExternal = 7;
    protected static final int childGroup_incidentActiveExtinguishingActivatedManual = 8;
    protected static final int childGroup_incidentActiveExtinguishingActivatedMechanical = 9;
    protected static final int childGroup_incidentActiveExtinguishingEmergencyAbort = 10;
    protected static final int childGroup_incidentActiveExtinguishingEmergencyAbortquiet = 11;
    protected static final int childGroup_incidentActiveExtinguishingEmergencyAbortResettable = 12;
    protected static final int childGroup_incidentActiveExtinguishingEmergencyHold = 13;
    protected static final int childGroup_incidentActiveExtinguishingEmergencyHoldquiet = 14;
    protected static final int childGroup_incidentActiveExtinguishingFlooding    = 15;
    protected static final int childGroup_incidentActiveExtinguishingGeneric     = 16;
    protected static final int childGroup_incidentActiveExtinguishingMechanicalBlocked = 17;
    protected static final int childGroup_incidentActiveExtinguishingMechanicalBlockedPreventsRelease = 18;
    protected static final int childGroup_incidentActiveExtinguishingNotReleased = 19;
    protected static final int childGroup_incidentActiveExtinguishingNotReleasedResettable = 20;
    protected static final int childGroup_incidentActiveExtinguishingPeripheraldevice = 21;
    protected static final int childGroup_incidentActiveExtinguishingPreActivated = 22;
    protected static final int childGroup_incidentActiveExtinguishingReleased    = 23;
    protected static final int childGroup_incidentActiveExtinguishingReleasedResettable = 24;
    protected static final int childGroup_incidentActiveExtinguishingReserveBattery = 25;
    protected static final int childGroup_incidentActiveExtinguishingSensor      = 26;
    protected static final int childGroup_incidentFaultEarth                     = 27;
    protected static final int childGroup_incidentFaultExtinguishingChannel      = 28;
    protected static final int childGroup_incidentFaultExtinguishingConfiguration = 29;
    protected static final int childGroup_incidentFaultExtinguishingExternal     = 30;
    protected static final int childGroup_incidentFaultExtinguishingFuseOutputs  = 31;
    protected static final int childGroup_incidentFaultExtinguishingIncorrectPositionOfDevice = 32;
    protected static final int childGroup_incidentFaultExtinguishingLossOfAgent  = 33;
    protected static final int childGroup_incidentFaultExtinguishingModuleResetRequired = 34;
    protected static final int childGroup_incidentFaultExtinguishingPressureSwitchTimeout = 35;
    protected static final int childGroup_incidentFaultExtinguishingXbus         = 36;
    protected static final int childGroup_incidentInfoExtinguishingEventMemoryTruncated = 37;
    protected static final int childGroup_incidentInfoSystemModuleConfigInProgress = 38;
    protected static final int childGroup_incidentIsolBlockAutomatic             = 39;
    protected static final int childGroup_incidentIsolBlockMan                   = 40;
    protected static final int childGroup_incidentIsolExtActivatingInputActiveNotReady = 41;
    protected static final int childGroup_incidentIsolExtinguishingActuator      = 42;
    protected static final int childGroup_incidentIsolExtinguishingAlarmingDevices = 43;
    protected static final int childGroup_incidentIsolExtinguishingDeviceSupervision = 44;
    protected static final int childGroup_incidentIsolExtinguishingExternal      = 45;
    protected static final int childGroup_incidentIsolExtinguishingFireControls  = 46;
    protected static final int childGroup_incidentIsolExtinguishingGenericControls = 47;
    protected static final int childGroup_incidentIsolInterlocked                = 48;
    protected static final int childGroup_incidentTestModeControl                = 49;
    protected static final int childGroup_subControlExtinguishingActiveGeneric   = 50;
    protected static final int childGroup_subControlExtinguishingActivePeripheraldevice = 51;
    protected static final int childGroup_subControlExtinguishingActiveSensor    = 52;
    protected static final int childGroup_subControlExtinguishingBlockAuto       = 53;
    protected static final int childGroup_subControlExtinguishingBlockMan        = 54;
    protected static final int childGroup_subControlExtinguishingBlockMechanical = 55;
    protected static final int childGroup_subControlExtinguishingBlockMechanicalPreventsRelease = 56;
    protected static final int childGroup_subControlExtinguishingEmergencyAbort  = 57;
    protected static final int childGroup_subControlExtinguishingEmergencyHold   = 58;
    protected static final int childGroup_subControlExtinguishingEventMemoryTruncated = 59;
    protected static final int childGroup_subControlExtinguishingIncorrectPositionOfDevice = 60;
    protected static final int childGroup_subControlExtinguishingInterlocked     = 61;
    protected static final int childGroup_subControlExtinguishingIsolActuator    = 62;
    protected static final int childGroup_subControlExtinguishingIsolAlarmingDevices = 63;
    protected static final int childGroup_subControlExtinguishingIsolDeviceSupervision = 64;
    protected static final int childGroup_subControlExtinguishingIsolExternal    = 65;
    protected static final int childGroup_subControlExtinguishingIsolFireControl = 66;
    protected static final int childGroup_subControlExtinguishingIsolGenericControl = 67;
    protected static final int childGroup_subControlExtinguishingLossOfAgent     = 68;
    protected static final int childGroup_subControlExtinguishingReserveBattery  = 69;
    /**
     * Reference offsets are local to featureArray.referenceList, which is created with exactly
     * this many entries.
     */
    private static final int REFERENCES_COUNT                                   = 2;
    protected static final int reference_externalReleaseTarget                   = 0;
    protected static final int reference_responsibleExtinguishingCard            = 1;

    /**
     * Builds the static type description once. The parent's property, reference and child-group
     * lists come first, and this class's lists are appended after them. The resulting positions
     * must match the feature indices given to each description and the indices the setters use.
     */
    private static void createElementTypeDescription()
    {
        // One entry per property declared here (25). The feature indices run from 32 to 56, so the
        // first entry lands at position 32 of the merged list only while the parent contributes
        // exactly 32 properties.
        PropertyDescription[] propertyList = new PropertyDescription[ 25 ];
        ReferenceDescription[] referenceList = new ReferenceDescription[ REFERENCES_COUNT ];
        // Must equal the number of childGroup_ constants declared here (69 - 4 + 1 = 66). A
        // shorter array throws ArrayIndexOutOfBoundsException at the last assignment.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 66 ];

        // Only property creation is wrapped. A RuntimeException here is logged and rethrown as a
        // new RuntimeException that carries only the built message.
        try {
            // Each boolean offset must equal the matching BOOLEAN_ constant, because the getters
            // and setters read featureArray by that constant.
            propertyList[ 0 ] = elementServices.createPropertyDescription("controlVds", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true,
                    1, 1, false,
                    5, // offset on BooleanProperties
                    32, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 1 ] = elementServices.createPropertyDescription("derivationLevel", ElementPropertyType.BYTE,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    0, // offset on ByteProperties
                    33, // feature index
                    byte.class, elementServices.getFeatureCodecByte(), null);
            propertyList[ 2 ] = elementServices.createPropertyDescription("deriveCustomertext", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    6, // offset on BooleanProperties
                    34, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 3 ] = elementServices.createPropertyDescription("enabledControlTestMode", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, true, true,
                    1, 1, false,
                    7, // offset on BooleanProperties
                    35, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // Durations are stored in the long array. Given the defaults in
            // initDerivedPropertiesArrays, the unit is milliseconds (300000 = 5 min).
            propertyList[ 4 ] = elementServices.createPropertyDescription("floodingTime", ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    5, // offset on LongProperties
                    36, // feature index
                    long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[ 5 ] = elementServices.createPropertyDescription("isMechanicalBlockedPreventingActivation", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    8, // offset on BooleanProperties
                    37, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 6 ] = elementServices.createPropertyDescription("isolatedActuator", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, true, true,
                    1, 1, false,
                    9, // offset on BooleanProperties
                    38, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 7 ] = elementServices.createPropertyDescription("isolatedAlarmingDevices", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, true, true,
                    1, 1, false,
                    10, // offset on BooleanProperties
                    39, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 8 ] = elementServices.createPropertyDescription("isolatedAutomatic", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, true, true,
                    1, 1, false,
                    11, // offset on BooleanProperties
                    40, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 9 ] = elementServices.createPropertyDescription("isolatedDevicesSupervision", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, true, true,
                    1, 1, false,
                    12, // offset on BooleanProperties
                    41, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 10 ] = elementServices.createPropertyDescription("isolatedFireControls", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, true, true,
                    1, 1, false,
                    13, // offset on BooleanProperties
                    42, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 11 ] = elementServices.createPropertyDescription("isolatedGenericControls", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, true, true,
                    1, 1, false,
                    14, // offset on BooleanProperties
                    43, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 12 ] = elementServices.createPropertyDescription("isolatedManual", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, true, true,
                    1, 1, false,
                    15, // offset on BooleanProperties
                    44, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 13 ] = elementServices.createPropertyDescription("isPressureSwitchTimeoutFault", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    16, // offset on BooleanProperties
                    45, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 14 ] = elementServices.createPropertyDescription("isPressureSwitchTimeoutPreventingReleased", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    17, // offset on BooleanProperties
                    46, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 15 ] = elementServices.createPropertyDescription("isResetEmergencyStopOnQuietFault", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    18, // offset on BooleanProperties
                    47, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 16 ] = elementServices.createPropertyDescription("isSeparateResetOfIlluminatedWarningPanelNeeded", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    19, // offset on BooleanProperties
                    48, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[ 17 ] = elementServices.createPropertyDescription("minimalEmergencyHoldDuration", ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    6, // offset on LongProperties
                    49, // feature index
                    long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[ 18 ] = elementServices.createPropertyDescription("preDischargeWarningTimeAutomatic", ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    7, // offset on LongProperties
                    50, // feature index
                    long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[ 19 ] = elementServices.createPropertyDescription("preDischargeWarningTimeExternal", ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    8, // offset on LongProperties
                    51, // feature index
                    long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[ 20 ] = elementServices.createPropertyDescription("preDischargeWarningTimeManual", ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    9, // offset on LongProperties
                    52, // feature index
                    long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[ 21 ] = elementServices.createPropertyDescription("pressureSwitchTimeout", ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    10, // offset on LongProperties
                    53, // feature index
                    long.class, elementServices.getFeatureCodecDuration(), null);
            // The enum class is looked up by name once and cached in a static field. The last
            // argument is the enum's default value.
            propertyList[ 22 ] = elementServices.createPropertyDescription("preWarningCounterEmergencyHoldBehaviour", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    13, // offset on ObjectProperties
                    54, // feature index
                    preWarningCounterEmergencyHoldBehaviourEnumClass == null ? (preWarningCounterEmergencyHoldBehaviourEnumClass = classForName( "com.siemens.fsp.f20.mdgen.PreWarningCounterEmergencyHoldBehaviourEnum" )) : preWarningCounterEmergencyHoldBehaviourEnumClass,
                    elementServices.getFeatureCodecEnum(), PreWarningCounterEmergencyHoldBehaviourEnum.RESTART_ON_RELEASE);
            // The same lazy class lookup is used here, with PROTECTED_BY_NOT_READY_STATE as the
            // default value.
            propertyList[ 23 ] = elementServices.createPropertyDescription("resetBehaviourReleasedState", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    14, // offset on ObjectProperties
                    55, // feature index
                    extinguishingResetBehaviourEnumClass == null ? (extinguishingResetBehaviourEnumClass = classForName( "com.siemens.fsp.f20.mdgen.ExtinguishingResetBehaviourEnum" )) : extinguishingResetBehaviourEnumClass,
                    elementServices.getFeatureCodecEnum(), ExtinguishingResetBehaviourEnum.PROTECTED_BY_NOT_READY_STATE);
            propertyList[ 24 ] = elementServices.createPropertyDescription("useMinimalEmergencyHoldDuration", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, false,
                    1, 1, false,
                    20, // offset on BooleanProperties
                    56, // feature index
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
        } catch(RuntimeException e) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"ControlExtinguishingSectorElem"},e);
            log.logp(Level.ERROR,"ControlExtinguishingSectorElem","static()",msg.toString());
            throw new RuntimeException(msg);    }
        // The offset passed here is the reference_ constant, so it indexes the two-entry
        // featureArray.referenceList. The feature index continues the numbering after the
        // properties (57).
        referenceList[ 0 ] = elementServices.createReferenceDescription("externalReleaseTarget",
                FeatureCategory.CONFIG, "CauseControlExtinguishingExternalreleaseElem", false, false, false,
                "PanelElem", "externalReleaseSource", false, true,
                0, 1,
                true,
                reference_externalReleaseTarget, // offset on references
                57, // feature index
                elementServices.getFeatureCodecReference());
        // Takes feature index 58. Both references allow at most one target (0 to 1).
        referenceList[ 1 ] = elementServices.createReferenceDescription("responsibleExtinguishingCard",
                FeatureCategory.CONFIG, "ModuleExtinguishingXci2005Elem", false, false, false,
                "PanelElem", "dependentExtinguishingSectorControl", true, false,
                0, 1,
                true,
                reference_responsibleExtinguishingCard, // offset on references
                58, // feature index
                elementServices.getFeatureCodecReference());
        // The cause and effect groups take between 1 and 30 children. Every other group below is
        // limited to exactly one child.
        childGroupList[ 0 ] = elementServices.createChildGroupDescription("causeGroupExtinguishing",
                FeatureCategory.CONFIG, "CauseGroupExtinguishingElem", true, 1, 30, true,
                childGroup_causeGroupExtinguishing, // index in ListFeature for this group
                63, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 1 ] = elementServices.createChildGroupDescription("effectGroupExtinguishing",
                FeatureCategory.CONFIG, "EffectGroupExtinguishingElem", true, 1, 30, true,
                childGroup_effectGroupExtinguishing, // index in ListFeature for this group
                64, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        // The single-child groups are read with getSingle, and the two multi-child groups with
        // toArray.
        childGroupList[ 2 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingActivatedAutomatic",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingActivatedAutomaticElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingActivatedAutomatic, // index in ListFeature for this group
                65, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 3 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingActivatedExternal",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingActivatedExternalElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingActivatedExternal, // index in ListFeature for this group
                66, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 4 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingActivatedManual",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingActivatedManualElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingActivatedManual, // index in ListFeature for this group
                67, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 5 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingActivatedMechanical",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingActivatedMechanicalElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingActivatedMechanical, // index in ListFeature for this group
                68, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 6 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingEmergencyAbort",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingEmergencyAbortElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingEmergencyAbort, // index in ListFeature for this group
                69, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 7 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingEmergencyAbortquiet",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingEmergencyAbortquietElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingEmergencyAbortquiet, // index in ListFeature for this group
                70, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 8 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingEmergencyAbortResettable",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingEmergencyAbortResettableElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingEmergencyAbortResettable, // index in ListFeature for this group
                71, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 9 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingEmergencyHold",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingEmergencyHoldElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingEmergencyHold, // index in ListFeature for this group
                72, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 10 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingEmergencyHoldquiet",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingEmergencyHoldquietElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingEmergencyHoldquiet, // index in ListFeature for this group
                73, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 11 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingFlooding",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingFloodingElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingFlooding, // index in ListFeature for this group
                74, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 12 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingGeneric",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingGenericElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingGeneric, // index in ListFeature for this group
                75, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 13 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingMechanicalBlocked",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingMechanicalBlockedElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingMechanicalBlocked, // index in ListFeature for this group
                76, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 14 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingMechanicalBlockedPreventsRelease",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingMechanicalBlockedPreventsRelease, // index in ListFeature for this group
                77, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 15 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingNotReleased",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingNotReleasedElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingNotReleased, // index in ListFeature for this group
                78, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 16 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingNotReleasedResettable",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingNotReleasedResettableElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingNotReleasedResettable, // index in ListFeature for this group
                79, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 17 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingPeripheraldevice",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingPeripheraldeviceElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingPeripheraldevice, // index in ListFeature for this group
                80, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 18 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingPreActivated",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingPreActivatedElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingPreActivated, // index in ListFeature for this group
                81, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 19 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingReleased",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingReleasedElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingReleased, // index in ListFeature for this group
                82, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 20 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingReleasedResettable",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingReleasedResettableElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingReleasedResettable, // index in ListFeature for this group
                83, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 21 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingReserveBattery",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingReserveBatteryElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingReserveBattery, // index in ListFeature for this group
                84, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 22 ] = elementServices.createChildGroupDescription("incidentActiveExtinguishingSensor",
                FeatureCategory.CONFIG, "IncidentActiveExtinguishingSensorElem", true, 1, 1, false,
                childGroup_incidentActiveExtinguishingSensor, // index in ListFeature for this group
                85, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 23 ] = elementServices.createChildGroupDescription("incidentFaultEarth",
                FeatureCategory.CONFIG, "IncidentFaultEarthElem", true, 1, 1, false,
                childGroup_incidentFaultEarth, // index in ListFeature for this group
                86, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 24 ] = elementServices.createChildGroupDescription("incidentFaultExtinguishingChannel",
                FeatureCategory.CONFIG, "IncidentFaultExtinguishingChannelElem", true, 1, 1, false,
                childGroup_incidentFaultExtinguishingChannel, // index in ListFeature for this group
                87, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 25 ] = elementServices.createChildGroupDescription("incidentFaultExtinguishingConfiguration",
                FeatureCategory.CONFIG, "IncidentFaultExtinguishingConfigurationElem", true, 1, 1, false,
                childGroup_incidentFaultExtinguishingConfiguration, // index in ListFeature for this group
                88, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 26 ] = elementServices.createChildGroupDescription("incidentFaultExtinguishingExternal",
                FeatureCategory.CONFIG, "IncidentFaultExtinguishingExternalElem", true, 1, 1, false,
                childGroup_incidentFaultExtinguishingExternal, // index in ListFeature for this group
                89, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 27 ] = elementServices.createChildGroupDescription("incidentFaultExtinguishingFuseOutputs",
                FeatureCategory.CONFIG, "IncidentFaultExtinguishingFuseOutputsElem", true, 1, 1, false,
                childGroup_incidentFaultExtinguishingFuseOutputs, // index in ListFeature for this group
                90, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 28 ] = elementServices.createChildGroupDescription("incidentFaultExtinguishingIncorrectPositionOfDevice",
                FeatureCategory.CONFIG, "IncidentFaultExtinguishingIncorrectPositionOfDeviceElem", true, 1, 1, false,
                childGroup_incidentFaultExtinguishingIncorrectPositionOfDevice, // index in ListFeature for this group
                91, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 29 ] = elementServices.createChildGroupDescription("incidentFaultExtinguishingLossOfAgent",
                FeatureCategory.CONFIG, "IncidentFaultExtinguishingLossOfAgentElem", true, 1, 1, false,
                childGroup_incidentFaultExtinguishingLossOfAgent, // index in ListFeature for this group
                92, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 30 ] = elementServices.createChildGroupDescription("incidentFaultExtinguishingModuleResetRequired",
                FeatureCategory.CONFIG, "IncidentFaultExtinguishingModuleResetRequiredElem", true, 1, 1, false,
                childGroup_incidentFaultExtinguishingModuleResetRequired, // index in ListFeature for this group
                93, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 31 ] = elementServices.createChildGroupDescription("incidentFaultExtinguishingPressureSwitchTimeout",
                FeatureCategory.CONFIG, "IncidentFaultExtinguishingPressureSwitchTimeoutElem", true, 1, 1, false,
                childGroup_incidentFaultExtinguishingPressureSwitchTimeout, // index in ListFeature for this group
                94, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 32 ] = elementServices.createChildGroupDescription("incidentFaultExtinguishingXbus",
                FeatureCategory.CONFIG, "IncidentFaultExtinguishingXbusElem", true, 1, 1, false,
                childGroup_incidentFaultExtinguishingXbus, // index in ListFeature for this group
                95, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 33 ] = elementServices.createChildGroupDescription("incidentInfoExtinguishingEventMemoryTruncated",
                FeatureCategory.CONFIG, "IncidentInfoExtinguishingEventMemoryTruncatedElem", true, 1, 1, false,
                childGroup_incidentInfoExtinguishingEventMemoryTruncated, // index in ListFeature for this group
                96, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 34 ] = elementServices.createChildGroupDescription("incidentInfoSystemModuleConfigInProgress",
                FeatureCategory.CONFIG, "IncidentInfoSystemModuleConfigInProgressElem", true, 1, 1, false,
                childGroup_incidentInfoSystemModuleConfigInProgress, // index in ListFeature for this group
                97, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        // The group name and the element type differ here, and IncidentIsolExtAutomaticElem is the
        // type that the getter and adder use.
        childGroupList[ 35 ] = elementServices.createChildGroupDescription("incidentIsolBlockAutomatic",
                FeatureCategory.CONFIG, "IncidentIsolExtAutomaticElem", true, 1, 1, false,
                childGroup_incidentIsolBlockAutomatic, // index in ListFeature for this group
                98, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        // The name and the type differ here as well, and IncidentIsolExtManElem is the type used
        // for this group.
        childGroupList[ 36 ] = elementServices.createChildGroupDescription("incidentIsolBlockMan",
                FeatureCategory.CONFIG, "IncidentIsolExtManElem", true, 1, 1, false,
                childGroup_incidentIsolBlockMan, // index in ListFeature for this group
                99, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 37 ] = elementServices.createChildGroupDescription("incidentIsolExtActivatingInputActiveNotReady",
                FeatureCategory.CONFIG, "IncidentIsolExtActivatingInputActiveNotReadyElem", true, 1, 1, false,
                childGroup_incidentIsolExtActivatingInputActiveNotReady, // index in ListFeature for this group
                100, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 38 ] = elementServices.createChildGroupDescription("incidentIsolExtinguishingActuator",
                FeatureCategory.CONFIG, "IncidentIsolExtinguishingActuatorElem", true, 1, 1, false,
                childGroup_incidentIsolExtinguishingActuator, // index in ListFeature for this group
                101, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 39 ] = elementServices.createChildGroupDescription("incidentIsolExtinguishingAlarmingDevices",
                FeatureCategory.CONFIG, "IncidentIsolExtinguishingAlarmingDevicesElem", true, 1, 1, false,
                childGroup_incidentIsolExtinguishingAlarmingDevices, // index in ListFeature for this group
                102, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 40 ] = elementServices.createChildGroupDescription("incidentIsolExtinguishingDeviceSupervision",
                FeatureCategory.CONFIG, "IncidentIsolExtinguishingDeviceSupervisionElem", true, 1, 1, false,
                childGroup_incidentIsolExtinguishingDeviceSupervision, // index in ListFeature for this group
                103, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 41 ] = elementServices.createChildGroupDescription("incidentIsolExtinguishingExternal",
                FeatureCategory.CONFIG, "IncidentIsolExtinguishingExternalElem", true, 1, 1, false,
                childGroup_incidentIsolExtinguishingExternal, // index in ListFeature for this group
                104, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 42 ] = elementServices.createChildGroupDescription("incidentIsolExtinguishingFireControls",
                FeatureCategory.CONFIG, "IncidentIsolExtinguishingFireControlsElem", true, 1, 1, false,
                childGroup_incidentIsolExtinguishingFireControls, // index in ListFeature for this group
                105, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 43 ] = elementServices.createChildGroupDescription("incidentIsolExtinguishingGenericControls",
                FeatureCategory.CONFIG, "IncidentIsolExtinguishingGenericControlsElem", true, 1, 1, false,
                childGroup_incidentIsolExtinguishingGenericControls, // index in ListFeature for this group
                106, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 44 ] = elementServices.createChildGroupDescription("incidentIsolInterlocked",
                FeatureCategory.CONFIG, "IncidentIsolInterlockedElem", true, 1, 1, false,
                childGroup_incidentIsolInterlocked, // index in ListFeature for this group
                107, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 45 ] = elementServices.createChildGroupDescription("incidentTestModeControl",
                FeatureCategory.CONFIG, "IncidentTestModeControlElem", true, 1, 1, false,
                childGroup_incidentTestModeControl, // index in ListFeature for this group
                108, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 46 ] = elementServices.createChildGroupDescription("subControlExtinguishingActiveGeneric",
                FeatureCategory.CONFIG, "SubControlExtinguishingActiveGenericElem", true, 1, 1, false,
                childGroup_subControlExtinguishingActiveGeneric, // index in ListFeature for this group
                109, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 47 ] = elementServices.createChildGroupDescription("subControlExtinguishingActivePeripheraldevice",
                FeatureCategory.CONFIG, "SubControlExtinguishingActivePeripheraldeviceElem", true, 1, 1, false,
                childGroup_subControlExtinguishingActivePeripheraldevice, // index in ListFeature for this group
                110, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 48 ] = elementServices.createChildGroupDescription("subControlExtinguishingActiveSensor",
                FeatureCategory.CONFIG, "SubControlExtinguishingActiveSensorElem", true, 1, 1, false,
                childGroup_subControlExtinguishingActiveSensor, // index in ListFeature for this group
                111, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 49 ] = elementServices.createChildGroupDescription("subControlExtinguishingBlockAuto",
                FeatureCategory.CONFIG, "SubControlExtinguishingBlockAutoElem", true, 1, 1, false,
                childGroup_subControlExtinguishingBlockAuto, // index in ListFeature for this group
                112, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 50 ] = elementServices.createChildGroupDescription("subControlExtinguishingBlockMan",
                FeatureCategory.CONFIG, "SubControlExtinguishingBlockManElem", true, 1, 1, false,
                childGroup_subControlExtinguishingBlockMan, // index in ListFeature for this group
                113, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 51 ] = elementServices.createChildGroupDescription("subControlExtinguishingBlockMechanical",
                FeatureCategory.CONFIG, "SubControlExtinguishingBlockMechanicalElem", true, 1, 1, false,
                childGroup_subControlExtinguishingBlockMechanical, // index in ListFeature for this group
                114, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 52 ] = elementServices.createChildGroupDescription("subControlExtinguishingBlockMechanicalPreventsRelease",
                FeatureCategory.CONFIG, "SubControlExtinguishingBlockMechanicalPreventsReleaseElem", true, 1, 1, false,
                childGroup_subControlExtinguishingBlockMechanicalPreventsRelease, // index in ListFeature for this group
                115, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 53 ] = elementServices.createChildGroupDescription("subControlExtinguishingEmergencyAbort",
                FeatureCategory.CONFIG, "SubControlExtinguishingEmergencyAbortElem", true, 1, 1, false,
                childGroup_subControlExtinguishingEmergencyAbort, // index in ListFeature for this group
                116, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 54 ] = elementServices.createChildGroupDescription("subControlExtinguishingEmergencyHold",
                FeatureCategory.CONFIG, "SubControlExtinguishingEmergencyHoldElem", true, 1, 1, false,
                childGroup_subControlExtinguishingEmergencyHold, // index in ListFeature for this group
                117, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 55 ] = elementServices.createChildGroupDescription("subControlExtinguishingEventMemoryTruncated",
                FeatureCategory.CONFIG, "SubControlExtinguishingEventMemoryTruncatedElem", true, 1, 1, false,
                childGroup_subControlExtinguishingEventMemoryTruncated, // index in ListFeature for this group
                118, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 56 ] = elementServices.createChildGroupDescription("subControlExtinguishingIncorrectPositionOfDevice",
                FeatureCategory.CONFIG, "SubControlExtinguishingIncorrectPositionOfDeviceElem", true, 1, 1, false,
                childGroup_subControlExtinguishingIncorrectPositionOfDevice, // index in ListFeature for this group
                119, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 57 ] = elementServices.createChildGroupDescription("subControlExtinguishingInterlocked",
                FeatureCategory.CONFIG, "SubControlExtinguishingInterlockedElem", true, 1, 1, false,
                childGroup_subControlExtinguishingInterlocked, // index in ListFeature for this group
                120, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 58 ] = elementServices.createChildGroupDescription("subControlExtinguishingIsolActuator",
                FeatureCategory.CONFIG, "SubControlExtinguishingIsolActuatorElem", true, 1, 1, false,
                childGroup_subControlExtinguishingIsolActuator, // index in ListFeature for this group
                121, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 59 ] = elementServices.createChildGroupDescription("subControlExtinguishingIsolAlarmingDevices",
                FeatureCategory.CONFIG, "SubControlExtinguishingIsolAlarmingDevicesElem", true, 1, 1, false,
                childGroup_subControlExtinguishingIsolAlarmingDevices, // index in ListFeature for this group
                122, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 60 ] = elementServices.createChildGroupDescription("subControlExtinguishingIsolDeviceSupervision",
                FeatureCategory.CONFIG, "SubControlExtinguishingIsolDeviceSupervisionElem", true, 1, 1, false,
                childGroup_subControlExtinguishingIsolDeviceSupervision, // index in ListFeature for this group
                123, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 61 ] = elementServices.createChildGroupDescription("subControlExtinguishingIsolExternal",
                FeatureCategory.CONFIG, "SubControlExtinguishingIsolExternalElem", true, 1, 1, false,
                childGroup_subControlExtinguishingIsolExternal, // index in ListFeature for this group
                124, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 62 ] = elementServices.createChildGroupDescription("subControlExtinguishingIsolFireControl",
                FeatureCategory.CONFIG, "SubControlExtinguishingIsolFireControlElem", true, 1, 1, false,
                childGroup_subControlExtinguishingIsolFireControl, // index in ListFeature for this group
                125, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 63 ] = elementServices.createChildGroupDescription("subControlExtinguishingIsolGenericControl",
                FeatureCategory.CONFIG, "SubControlExtinguishingIsolGenericControlElem", true, 1, 1, false,
                childGroup_subControlExtinguishingIsolGenericControl, // index in ListFeature for this group
                126, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 64 ] = elementServices.createChildGroupDescription("subControlExtinguishingLossOfAgent",
                FeatureCategory.CONFIG, "SubControlExtinguishingLossOfAgentElem", true, 1, 1, false,
                childGroup_subControlExtinguishingLossOfAgent, // index in ListFeature for this group
                127, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[ 65 ] = elementServices.createChildGroupDescription("subControlExtinguishingReserveBattery",
                FeatureCategory.CONFIG, "SubControlExtinguishingReserveBatteryElem", true, 1, 1, false,
                childGroup_subControlExtinguishingReserveBattery, // index in ListFeature for this group
                128, // feature index
                dsElementClass == null ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        // Commands added by this type on top of those it inherits.
        CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqInterruptTimers,
                CommandPoolImpl.rqSetCustomerText
        };

        // Parent descriptions are placed first, so every position in the merged arrays is the
        // parent's count plus the local index.
        PropertyDescription[] fatherProperties = ControlNoFormulaElem.
                elementTypeDescription().getPropertyList();
        // Example: with 32 parent properties and 25 local ones, the merged list holds 57 entries,
        // and controlVds sits at position 32.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                                                                               + propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
        ReferenceDescription[] fatherReferences = ControlNoFormulaElem.
                elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                                                                                 + referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ControlNoFormulaElem.
                elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                                                                                    + childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
        // The merged lists replace the parent's lists for this type. This static field is what
        // elementTypeDescription() and getElementTypeDescription() return.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CTRL_EXTINGUISHING,
                "ControlExtinguishingSectorElem",
                false,
                130
                );
    }

    /**
     * Allocates per-instance storage sized for the parent's slots plus this class's slots, then
     * fills in the defaults. It must run before setFields or decode, so that those calls find the
     * arrays present.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults go in after allocation. A decode or setFields call that follows overwrites
        // them.
        initDerivedPropertiesArrays();
    }


    /**
     * Calls super first so that the parent's slots get their defaults, then sets this class's
     * slots. Slots not listed here keep the Java zero value.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        // controlVds is the only boolean here that defaults to true.
        featureArray.booleanProperties[ BOOLEAN_controlVds ] = true;
        featureArray.byteProperties[ BYTE_derivationLevel ] = (byte)0;
        featureArray.booleanProperties[ BOOLEAN_deriveCustomertext ] = false;
        featureArray.booleanProperties[ BOOLEAN_enabledControlTestMode ] = false;
        featureArray.longProperties[ LONG_floodingTime ] = 300000L; // 5 min
        featureArray.booleanProperties[ BOOLEAN_isMechanicalBlockedPreventingActivation ] = false;
        featureArray.booleanProperties[ BOOLEAN_isolatedActuator ] = false;
        featureArray.booleanProperties[ BOOLEAN_isolatedAlarmingDevices ] = false;
        featureArray.booleanProperties[ BOOLEAN_isolatedAutomatic ] = false;
        featureArray.booleanProperties[ BOOLEAN_isolatedDevicesSupervision ] = false;
        featureArray.booleanProperties[ BOOLEAN_isolatedFireControls ] = false;
        featureArray.booleanProperties[ BOOLEAN_isolatedGenericControls ] = false;
        featureArray.booleanProperties[ BOOLEAN_isolatedManual ] = false;
        featureArray.booleanProperties[ BOOLEAN_isPressureSwitchTimeoutFault ] = false;
        featureArray.booleanProperties[ BOOLEAN_isPressureSwitchTimeoutPreventingReleased ] = false;
        featureArray.booleanProperties[ BOOLEAN_isResetEmergencyStopOnQuietFault ] = false;
        featureArray.booleanProperties[ BOOLEAN_isSeparateResetOfIlluminatedWarningPanelNeeded ] = false;
        // 5000 ms is 5 s. Per the flag's name, this duration applies only when
        // useMinimalEmergencyHoldDuration is set, and that flag defaults to false below.
        featureArray.longProperties[ LONG_minimalEmergencyHoldDuration ] = 5000L; // 5 s
        featureArray.longProperties[ LONG_preDischargeWarningTimeAutomatic ] = 60000L; // 1 min
        featureArray.longProperties[ LONG_preDischargeWarningTimeExternal ] = 60000L; // 1 min
        featureArray.longProperties[ LONG_preDischargeWarningTimeManual ] = 60000L; // 1 min
        featureArray.longProperties[ LONG_pressureSwitchTimeout ] = 30000L; // 30 s
        featureArray.booleanProperties[ BOOLEAN_useMinimalEmergencyHoldDuration ] = false;

    }

    /**
     * Creates the shared type description the first time any instance is built, so that later
     * calls to getElementTypeDescription never see null.
     */
    protected ControlExtinguishingSectorElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Builds an instance from a map of property and reference values. The arrays are created with
     * defaults before setFields applies the map.
     */
    public ControlExtinguishingSectorElem(Map propertiesAndReferences)
            throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Builds an instance from encoded data. The arrays and defaults must exist before decode
     * writes into them.
     */
    public ControlExtinguishingSectorElem(DecodeData buffer)
            throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Builds an instance holding only the default values.
     */
    public ControlExtinguishingSectorElem()
            throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return( elementTypeDescription );
    }

    /**
     * Static access that creates the description on first use. The add and remove methods go
     * through this accessor rather than through the field.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Type names reported by getSuperElements. The list starts with this type itself.
     */
    private static final String[] superElements = {
          "ControlExtinguishingSectorElem"
        , "ApplicationObjectInterface"
        , "BACnetIntrinsicReportingInterface"
        , "BACnetLifeSafetyInterface"
        , "BACnetLifeSafetyZoneInterface"
        , "BACnetStructuredViewInterface"
        , "ConfigurationAppendixableInterface"
        , "ControlBaseElem"
        , "ControlInterface"
        , "ControlNoFormulaElem"
        , "ControlOutputModeDependentInterface"
        , "CustomerTextDerivableInterface"
        , "EposElement"
        , "FC20Element"
        , "ReferenceableInterface"
        , "ReportControlActivationInterface"
        , "ReportControlEffectActivationInterface"
    };

    /**
     * Returns a copy, so that callers cannot change the shared static array.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }

    public boolean getControlVds()
    {
        return featureArray.booleanProperties[BOOLEAN_controlVds];
    }

    public byte getDerivationLevel()
    {
        return featureArray.byteProperties[BYTE_derivationLevel];
    }

    public boolean getDeriveCustomertext()
    {
        return featureArray.booleanProperties[BOOLEAN_deriveCustomertext];
    }

    public boolean getEnabledControlTestMode()
    {
        return featureArray.booleanProperties[BOOLEAN_enabledControlTestMode];
    }

    public long getFloodingTime()
    {
        return featureArray.longProperties[LONG_floodingTime];
    }

    public boolean getIsMechanicalBlockedPreventingActivation()
    {
        return featureArray.booleanProperties[BOOLEAN_isMechanicalBlockedPreventingActivation];
    }

    public boolean getIsolatedActuator()
    {
        return featureArray.booleanProperties[BOOLEAN_isolatedActuator];
    }

    public boolean getIsolatedAlarmingDevices()
    {
        return featureArray.booleanProperties[BOOLEAN_isolatedAlarmingDevices];
    }

    public boolean getIsolatedAutomatic()
    {
        return featureArray.booleanProperties[BOOLEAN_isolatedAutomatic];
    }

    public boolean getIsolatedDevicesSupervision()
    {
        return featureArray.booleanProperties[BOOLEAN_isolatedDevicesSupervision];
    }

    public boolean getIsolatedFireControls()
    {
        return featureArray.booleanProperties[BOOLEAN_isolatedFireControls];
    }

    public boolean getIsolatedGenericControls()
    {
        return featureArray.booleanProperties[BOOLEAN_isolatedGenericControls];
    }

    public boolean getIsolatedManual()
    {
        return featureArray.booleanProperties[BOOLEAN_isolatedManual];
    }

    public boolean getIsPressureSwitchTimeoutFault()
    {
        return featureArray.booleanProperties[BOOLEAN_isPressureSwitchTimeoutFault];
    }

    public boolean getIsPressureSwitchTimeoutPreventingReleased()
    {
        return featureArray.booleanProperties[BOOLEAN_isPressureSwitchTimeoutPreventingReleased];
    }

    public boolean getIsResetEmergencyStopOnQuietFault()
    {
        return featureArray.booleanProperties[BOOLEAN_isResetEmergencyStopOnQuietFault];
    }

    public boolean getIsSeparateResetOfIlluminatedWarningPanelNeeded()
    {
        return featureArray.booleanProperties[BOOLEAN_isSeparateResetOfIlluminatedWarningPanelNeeded];
    }

    public long getMinimalEmergencyHoldDuration()
    {
        return featureArray.longProperties[LONG_minimalEmergencyHoldDuration];
    }

    public long getPreDischargeWarningTimeAutomatic()
    {
        return featureArray.longProperties[LONG_preDischargeWarningTimeAutomatic];
    }

    public long getPreDischargeWarningTimeExternal()
    {
        return featureArray.longProperties[LONG_preDischargeWarningTimeExternal];
    }

    public long getPreDischargeWarningTimeManual()
    {
        return featureArray.longProperties[LONG_preDischargeWarningTimeManual];
    }

    public long getPressureSwitchTimeout()
    {
        return featureArray.longProperties[LONG_pressureSwitchTimeout];
    }

    public PreWarningCounterEmergencyHoldBehaviourEnum getPreWarningCounterEmergencyHoldBehaviour()
    {
        return (PreWarningCounterEmergencyHoldBehaviourEnum)featureArray.objectProperties[OBJECT_preWarningCounterEmergencyHoldBehaviour];
    }

    public ExtinguishingResetBehaviourEnum getResetBehaviourReleasedState()
    {
        return (ExtinguishingResetBehaviourEnum)featureArray.objectProperties[OBJECT_resetBehaviourReleasedState];
    }

    public boolean getUseMinimalEmergencyHoldDuration()
    {
        return featureArray.booleanProperties[BOOLEAN_useMinimalEmergencyHoldDuration];
    }


    /**
     * Sets the &lt;controlVds&gt; property to controlVdsArg. Valid arguments are:
     * <li>true</li>
     * <li>false</li>
     */
    public final boolean setControlVds(boolean controlVdsArg)
    {
        // Compares and writes under the instance lock. If the value is unchanged, nothing is
        // stored, watchers are not notified, and the method returns true.
        synchronized(this)
        {
            if (controlVdsArg != featureArray.booleanProperties[ BOOLEAN_controlVds ])
            {
                featureArray.booleanProperties[ BOOLEAN_controlVds ] = controlVdsArg;
                // Position 32 in the merged property list is controlVds, and 32 is also the
                // feature index passed to storePersistentValue. If the store fails, the method
                // returns false without notifying watchers, and the array keeps the new value.
                if ( !storePersistentValue(getElementTypeDescription().getPropertyList()[ 32 ],  32) )
                {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the &lt;enabledControlTestMode&gt; property to enabledControlTestModeArg. Valid arguments are:
     * <li>true</li>
     * <li>false</li>
     */
    public final boolean setEnabledControlTestMode(boolean enabledControlTestModeArg)
    {
        synchronized(this)
        {
            if (enabledControlTestModeArg != featureArray.booleanProperties[ BOOLEAN_enabledControlTestMode ])
            {
                featureArray.booleanProperties[ BOOLEAN_enabledControlTestMode ] = enabledControlTestModeArg;
                // Position and feature index 35 are enabledControlTestMode. This setter follows
                // the same rules as setControlVds: false means the store failed, and watchers are
                // not notified.
                if ( !storePersistentValue(getElementTypeDescription().getPropertyList()[ 35 ],  35) )
                {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the &lt;isolatedActuator&gt; property to isolatedActuatorArg. Valid arguments are:
     * <li>true</li>
     * <li>false</li>
     */
    public final boolean setIsolatedActuator(boolean isolatedActuatorArg)
    {
        synchronized(this)
        {
            if (isolatedActuatorArg != featureArray.booleanProperties[ BOOLEAN_isolatedActuator ])
            {
                featureArray.booleanProperties[ BOOLEAN_isolatedActuator ] = isolatedActuatorArg;
                // Position and feature index 38 are isolatedActuator.
                if ( !storePersistentValue(getElementTypeDescription().getPropertyList()[ 38 ],  38) )
                {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the &lt;isolatedAlarmingDevices&gt; property to isolatedAlarmingDevicesArg. Valid arguments are:
     * <li>true</li>
     * <li>false</li>
     */
    public final boolean setIsolatedAlarmingDevices(boolean isolatedAlarmingDevicesArg)
    {
        synchronized(this)
        {
            if (isolatedAlarmingDevicesArg != featureArray.booleanProperties[ BOOLEAN_isolatedAlarmingDevices ])
            {
                featureArray.booleanProperties[ BOOLEAN_isolatedAlarmingDevices ] = isolatedAlarmingDevicesArg;
                // Position and feature index 39 are isolatedAlarmingDevices.
                if ( !storePersistentValue(getElementTypeDescription().getPropertyList()[ 39 ],  39) )
                {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the &lt;isolatedAutomatic&gt; property to isolatedAutomaticArg. Valid arguments are:
     * <li>true</li>
     * <li>false</li>
     */
    public final boolean setIsolatedAutomatic(boolean isolatedAutomaticArg)
    {
        synchronized(this)
        {
            if (isolatedAutomaticArg != featureArray.booleanProperties[ BOOLEAN_isolatedAutomatic ])
            {
                featureArray.booleanProperties[ BOOLEAN_isolatedAutomatic ] = isolatedAutomaticArg;
                // Position and feature index 40 are isolatedAutomatic.
                if ( !storePersistentValue(getElementTypeDescription().getPropertyList()[ 40 ],  40) )
                {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the &lt;isolatedDevicesSupervision&gt; property to isolatedDevicesSupervisionArg. Valid arguments are:
     * <li>true</li>
     * <li>false</li>
     */
    public final boolean setIsolatedDevicesSupervision(boolean isolatedDevicesSupervisionArg)
    {
        synchronized(this)
        {
            if (isolatedDevicesSupervisionArg != featureArray.booleanProperties[ BOOLEAN_isolatedDevicesSupervision ])
            {
                featureArray.booleanProperties[ BOOLEAN_isolatedDevicesSupervision ] = isolatedDevicesSupervisionArg;
                // Position and feature index 41 are isolatedDevicesSupervision.
                if ( !storePersistentValue(getElementTypeDescription().getPropertyList()[ 41 ],  41) )
                {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the &lt;isolatedFireControls&gt; property to isolatedFireControlsArg. Valid arguments are:
     * <li>true</li>
     * <li>false</li>
     */
    public final boolean setIsolatedFireControls(boolean isolatedFireControlsArg)
    {
        synchronized(this)
        {
            if (isolatedFireControlsArg != featureArray.booleanProperties[ BOOLEAN_isolatedFireControls ])
            {
                featureArray.booleanProperties[ BOOLEAN_isolatedFireControls ] = isolatedFireControlsArg;
                // Position and feature index 42 are isolatedFireControls.
                if ( !storePersistentValue(getElementTypeDescription().getPropertyList()[ 42 ],  42) )
                {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the &lt;isolatedGenericControls&gt; property to isolatedGenericControlsArg. Valid arguments are:
     * <li>true</li>
     * <li>false</li>
     */
    public final boolean setIsolatedGenericControls(boolean isolatedGenericControlsArg)
    {
        synchronized(this)
        {
            if (isolatedGenericControlsArg != featureArray.booleanProperties[ BOOLEAN_isolatedGenericControls ])
            {
                featureArray.booleanProperties[ BOOLEAN_isolatedGenericControls ] = isolatedGenericControlsArg;
                // Position and feature index 43 are isolatedGenericControls.
                if ( !storePersistentValue(getElementTypeDescription().getPropertyList()[ 43 ],  43) )
                {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Sets the &lt;isolatedManual&gt; property to isolatedManualArg. Valid arguments are:
     * <li>true</li>
     * <li>false</li>
     */
    public final boolean setIsolatedManual(boolean isolatedManualArg)
    {
        synchronized(this)
        {
            if (isolatedManualArg != featureArray.booleanProperties[ BOOLEAN_isolatedManual ])
            {
                featureArray.booleanProperties[ BOOLEAN_isolatedManual ] = isolatedManualArg;
                // Position and feature index 44 are isolatedManual.
                if ( !storePersistentValue(getElementTypeDescription().getPropertyList()[ 44 ],  44) )
                {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Gets the value of the reference &lt;externalReleaseTarget&gt; of this element.
     */
    public EposObjectId[] getExternalReleaseTarget()
    {
        // Returns the targets as a new typed array. Since the reference allows 0 to 1 targets, the
        // array holds at most one id.
        return (EposObjectId[])featureArray.referenceList.toArray(
                        new EposObjectId[0], reference_externalReleaseTarget);
    }

    /**
     * Gets the value of the reference &lt;responsibleExtinguishingCard&gt; of this element.
     */
    public EposObjectId[] getResponsibleExtinguishingCard()
    {
        // Returns at most one id, because this reference also allows 0 to 1 targets.
        return (EposObjectId[])featureArray.referenceList.toArray(
                        new EposObjectId[0], reference_responsibleExtinguishingCard);
    }

    /**
     * Gets all children which are part of the child group &lt;causeGroupExtinguishing&gt;.
     * @return an array containing references to all child elements. At least 1 and at most
     * 30 children may be contained in this group.
     */
    public CauseGroupExtinguishingElem[] getCauseGroupExtinguishing()
    {
        // Returns between 1 and 30 elements, as declared in the child group description.
        return (CauseGroupExtinguishingElem[])featureArray.childGroupList.
                toArray(new CauseGroupExtinguishingElem[0],childGroup_causeGroupExtinguishing);
    }
    
    /**
     * Gets all children which are part of the child group &lt;effectGroupExtinguishing&gt;.
     * @return an array containing references to all child elements. At least 1 and at most
     * 30 children may be contained in this group.
     */
    public EffectGroupExtinguishingElem[] getEffectGroupExtinguishing()
    {
        return (EffectGroupExtinguishingElem[])featureArray.childGroupList.
                toArray(new EffectGroupExtinguishingElem[0],childGroup_effectGroupExtinguishing);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingActivatedAutomatic&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingActivatedAutomaticElem getIncidentActiveExtinguishingActivatedAutomatic()
    {
        // The result is cast to the group's element type. This getter and the ones that follow
        // read one fixed childGroup_ slot each.
        return (IncidentActiveExtinguishingActivatedAutomaticElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingActivatedAutomatic);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingActivatedExternal&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingActivatedExternalElem getIncidentActiveExtinguishingActivatedExternal()
    {
        return (IncidentActiveExtinguishingActivatedExternalElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingActivatedExternal);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingActivatedManual&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingActivatedManualElem getIncidentActiveExtinguishingActivatedManual()
    {
        return (IncidentActiveExtinguishingActivatedManualElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingActivatedManual);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingActivatedMechanical&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingActivatedMechanicalElem getIncidentActiveExtinguishingActivatedMechanical()
    {
        return (IncidentActiveExtinguishingActivatedMechanicalElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingActivatedMechanical);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingEmergencyAbort&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingEmergencyAbortElem getIncidentActiveExtinguishingEmergencyAbort()
    {
        return (IncidentActiveExtinguishingEmergencyAbortElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingEmergencyAbort);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingEmergencyAbortquiet&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingEmergencyAbortquietElem getIncidentActiveExtinguishingEmergencyAbortquiet()
    {
        return (IncidentActiveExtinguishingEmergencyAbortquietElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingEmergencyAbortquiet);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingEmergencyAbortResettable&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingEmergencyAbortResettableElem getIncidentActiveExtinguishingEmergencyAbortResettable()
    {
        return (IncidentActiveExtinguishingEmergencyAbortResettableElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingEmergencyAbortResettable);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingEmergencyHold&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingEmergencyHoldElem getIncidentActiveExtinguishingEmergencyHold()
    {
        return (IncidentActiveExtinguishingEmergencyHoldElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingEmergencyHold);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingEmergencyHoldquiet&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingEmergencyHoldquietElem getIncidentActiveExtinguishingEmergencyHoldquiet()
    {
        return (IncidentActiveExtinguishingEmergencyHoldquietElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingEmergencyHoldquiet);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingFlooding&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingFloodingElem getIncidentActiveExtinguishingFlooding()
    {
        return (IncidentActiveExtinguishingFloodingElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingFlooding);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingGeneric&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingGenericElem getIncidentActiveExtinguishingGeneric()
    {
        return (IncidentActiveExtinguishingGenericElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingGeneric);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingMechanicalBlocked&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingMechanicalBlockedElem getIncidentActiveExtinguishingMechanicalBlocked()
    {
        return (IncidentActiveExtinguishingMechanicalBlockedElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingMechanicalBlocked);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingMechanicalBlockedPreventsRelease&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem getIncidentActiveExtinguishingMechanicalBlockedPreventsRelease()
    {
        return (IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingMechanicalBlockedPreventsRelease);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingNotReleased&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingNotReleasedElem getIncidentActiveExtinguishingNotReleased()
    {
        return (IncidentActiveExtinguishingNotReleasedElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingNotReleased);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingNotReleasedResettable&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingNotReleasedResettableElem getIncidentActiveExtinguishingNotReleasedResettable()
    {
        return (IncidentActiveExtinguishingNotReleasedResettableElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingNotReleasedResettable);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingPeripheraldevice&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingPeripheraldeviceElem getIncidentActiveExtinguishingPeripheraldevice()
    {
        return (IncidentActiveExtinguishingPeripheraldeviceElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingPeripheraldevice);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingPreActivated&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingPreActivatedElem getIncidentActiveExtinguishingPreActivated()
    {
        return (IncidentActiveExtinguishingPreActivatedElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingPreActivated);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingReleased&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingReleasedElem getIncidentActiveExtinguishingReleased()
    {
        return (IncidentActiveExtinguishingReleasedElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingReleased);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingReleasedResettable&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingReleasedResettableElem getIncidentActiveExtinguishingReleasedResettable()
    {
        return (IncidentActiveExtinguishingReleasedResettableElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingReleasedResettable);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingReserveBattery&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingReserveBatteryElem getIncidentActiveExtinguishingReserveBattery()
    {
        return (IncidentActiveExtinguishingReserveBatteryElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingReserveBattery);
    }
    
    /**
     * Gets the child of the child group &lt;incidentActiveExtinguishingSensor&gt;, which holds at most one child.
     */
    public IncidentActiveExtinguishingSensorElem getIncidentActiveExtinguishingSensor()
    {
        return (IncidentActiveExtinguishingSensorElem) featureArray.childGroupList.
               getSingle(childGroup_incidentActiveExtinguishingSensor);
    }
    
    /**
     * Gets the child of the child group &lt;incidentFaultEarth&gt;, which holds at most one child.
     */
    public IncidentFaultEarthElem getIncidentFaultEarth()
    {
        return (IncidentFaultEarthElem) featureArray.childGroupList.
               getSingle(childGroup_incidentFaultEarth);
    }
    
    /**
     * Gets the child of the child group &lt;incidentFaultExtinguishingChannel&gt;, which holds at most one child.
     */
    public IncidentFaultExtinguishingChannelElem getIncidentFaultExtinguishingChannel()
    {
        return (IncidentFaultExtinguishingChannelElem) featureArray.childGroupList.
               getSingle(childGroup_incidentFaultExtinguishingChannel);
    }
    
    /**
     * Gets the child of the child group &lt;incidentFaultExtinguishingConfiguration&gt;, which holds at most one child.
     */
    public IncidentFaultExtinguishingConfigurationElem getIncidentFaultExtinguishingConfiguration()
    {
        return (IncidentFaultExtinguishingConfigurationElem) featureArray.childGroupList.
               getSingle(childGroup_incidentFaultExtinguishingConfiguration);
    }
    
    /**
     * Gets the child of the child group &lt;incidentFaultExtinguishingExternal&gt;, which holds at most one child.
     */
    public IncidentFaultExtinguishingExternalElem getIncidentFaultExtinguishingExternal()
    {
        return (IncidentFaultExtinguishingExternalElem) featureArray.childGroupList.
               getSingle(childGroup_incidentFaultExtinguishingExternal);
    }
    
    /**
     * Gets the child of the child group &lt;incidentFaultExtinguishingFuseOutputs&gt;, which holds at most one child.
     */
    public IncidentFaultExtinguishingFuseOutputsElem getIncidentFaultExtinguishingFuseOutputs()
    {
        return (IncidentFaultExtinguishingFuseOutputsElem) featureArray.childGroupList.
               getSingle(childGroup_incidentFaultExtinguishingFuseOutputs);
    }
    
    /**
     * Gets the child of the child group &lt;incidentFaultExtinguishingIncorrectPositionOfDevice&gt;, which holds at most one child.
     */
    public IncidentFaultExtinguishingIncorrectPositionOfDeviceElem getIncidentFaultExtinguishingIncorrectPositionOfDevice()
    {
        return (IncidentFaultExtinguishingIncorrectPositionOfDeviceElem) featureArray.childGroupList.
               getSingle(childGroup_incidentFaultExtinguishingIncorrectPositionOfDevice);
    }
    
    /**
     * Gets the child of the child group &lt;incidentFaultExtinguishingLossOfAgent&gt;, which holds at most one child.
     */
    public IncidentFaultExtinguishingLossOfAgentElem getIncidentFaultExtinguishingLossOfAgent()
    {
        return (IncidentFaultExtinguishingLossOfAgentElem) featureArray.childGroupList.
               getSingle(childGroup_incidentFaultExtinguishingLossOfAgent);
    }
    
    /**
     * Gets the child of the child group &lt;incidentFaultExtinguishingModuleResetRequired&gt;, which holds at most one child.
     */
    public IncidentFaultExtinguishingModuleResetRequiredElem getIncidentFaultExtinguishingModuleResetRequired()
    {
        return (IncidentFaultExtinguishingModuleResetRequiredElem) featureArray.childGroupList.
               getSingle(childGroup_incidentFaultExtinguishingModuleResetRequired);
    }
    
    /**
     * Gets the child of the child group &lt;incidentFaultExtinguishingPressureSwitchTimeout&gt;, which holds at most one child.
     */
    public IncidentFaultExtinguishingPressureSwitchTimeoutElem getIncidentFaultExtinguishingPressureSwitchTimeout()
    {
        return (IncidentFaultExtinguishingPressureSwitchTimeoutElem) featureArray.childGroupList.
               getSingle(childGroup_incidentFaultExtinguishingPressureSwitchTimeout);
    }
    
    /**
     * Gets the child of the child group &lt;incidentFaultExtinguishingXbus&gt;, which holds at most one child.
     */
    public IncidentFaultExtinguishingXbusElem getIncidentFaultExtinguishingXbus()
    {
        return (IncidentFaultExtinguishingXbusElem) featureArray.childGroupList.
               getSingle(childGroup_incidentFaultExtinguishingXbus);
    }
    
    /**
     * Gets the child of the child group &lt;incidentInfoExtinguishingEventMemoryTruncated&gt;, which holds at most one child.
     */
    public IncidentInfoExtinguishingEventMemoryTruncatedElem getIncidentInfoExtinguishingEventMemoryTruncated()
    {
        return (IncidentInfoExtinguishingEventMemoryTruncatedElem) featureArray.childGroupList.
               getSingle(childGroup_incidentInfoExtinguishingEventMemoryTruncated);
    }
    
    /**
     * Gets the child of the child group &lt;incidentInfoSystemModuleConfigInProgress&gt;, which holds at most one child.
     */
    public IncidentInfoSystemModuleConfigInProgressElem getIncidentInfoSystemModuleConfigInProgress()
    {
        return (IncidentInfoSystemModuleConfigInProgressElem) featureArray.childGroupList.
               getSingle(childGroup_incidentInfoSystemModuleConfigInProgress);
    }
    
    /**
     * Gets the child of the child group &lt;incidentIsolBlockAutomatic&gt;, which holds at most one child.
     */
    public IncidentIsolExtAutomaticElem getIncidentIsolBlockAutomatic()
    {
        return (IncidentIsolExtAutomaticElem) featureArray.childGroupList.
               getSingle(childGroup_incidentIsolBlockAutomatic);
    }
    
    /**
     * Gets the child of the child group &lt;incidentIsolBlockMan&gt;, which holds at most one child.
     */
    public IncidentIsolExtManElem getIncidentIsolBlockMan()
    {
        return (IncidentIsolExtManElem) featureArray.childGroupList.
               getSingle(childGroup_incidentIsolBlockMan);
    }
    
    /**
     * Gets the child of the child group &lt;incidentIsolExtActivatingInputActiveNotReady&gt;, which holds at most one child.
     */
    public IncidentIsolExtActivatingInputActiveNotReadyElem getIncidentIsolExtActivatingInputActiveNotReady()
    {
        return (IncidentIsolExtActivatingInputActiveNotReadyElem) featureArray.childGroupList.
               getSingle(childGroup_incidentIsolExtActivatingInputActiveNotReady);
    }
    
    /**
     * Gets the child of the child group &lt;incidentIsolExtinguishingActuator&gt;, which holds at most one child.
     */
    public IncidentIsolExtinguishingActuatorElem getIncidentIsolExtinguishingActuator()
    {
        return (IncidentIsolExtinguishingActuatorElem) featureArray.childGroupList.
               getSingle(childGroup_incidentIsolExtinguishingActuator);
    }
    
    /**
     * Gets the child of the child group &lt;incidentIsolExtinguishingAlarmingDevices&gt;, which holds at most one child.
     */
    public IncidentIsolExtinguishingAlarmingDevicesElem getIncidentIsolExtinguishingAlarmingDevices()
    {
        return (IncidentIsolExtinguishingAlarmingDevicesElem) featureArray.childGroupList.
               getSingle(childGroup_incidentIsolExtinguishingAlarmingDevices);
    }
    
    /**
     * Gets the child of the child group &lt;incidentIsolExtinguishingDeviceSupervision&gt;, which holds at most one child.
     */
    public IncidentIsolExtinguishingDeviceSupervisionElem getIncidentIsolExtinguishingDeviceSupervision()
    {
        return (IncidentIsolExtinguishingDeviceSupervisionElem) featureArray.childGroupList.
               getSingle(childGroup_incidentIsolExtinguishingDeviceSupervision);
    }
    
    /**
     * Gets the child of the child group &lt;incidentIsolExtinguishingExternal&gt;, which holds at most one child.
     */
    public IncidentIsolExtinguishingExternalElem getIncidentIsolExtinguishingExternal()
    {
        return (IncidentIsolExtinguishingExternalElem) featureArray.childGroupList.
               getSingle(childGroup_incidentIsolExtinguishingExternal);
    }
    
    /**
     * Gets the child of the child group &lt;incidentIsolExtinguishingFireControls&gt;, which holds at most one child.
     */
    public IncidentIsolExtinguishingFireControlsElem getIncidentIsolExtinguishingFireControls()
    {
        return (IncidentIsolExtinguishingFireControlsElem) featureArray.childGroupList.
               getSingle(childGroup_incidentIsolExtinguishingFireControls);
    }
    
    /**
     * Gets the child of the child group &lt;incidentIsolExtinguishingGenericControls&gt;, which holds at most one child.
     */
    public IncidentIsolExtinguishingGenericControlsElem getIncidentIsolExtinguishingGenericControls()
    {
        return (IncidentIsolExtinguishingGenericControlsElem) featureArray.childGroupList.
               getSingle(childGroup_incidentIsolExtinguishingGenericControls);
    }
    
    /**
     * Gets the child of the child group &lt;incidentIsolInterlocked&gt;, which holds at most one child.
     */
    public IncidentIsolInterlockedElem getIncidentIsolInterlocked()
    {
        return (IncidentIsolInterlockedElem) featureArray.childGroupList.
               getSingle(childGroup_incidentIsolInterlocked);
    }
    
    /**
     * Gets the child of the child group &lt;incidentTestModeControl&gt;, which holds at most one child.
     */
    public IncidentTestModeControlElem getIncidentTestModeControl()
    {
        return (IncidentTestModeControlElem) featureArray.childGroupList.
               getSingle(childGroup_incidentTestModeControl);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingActiveGeneric&gt;, which holds at most one child.
     */
    public SubControlExtinguishingActiveGenericElem getSubControlExtinguishingActiveGeneric()
    {
        return (SubControlExtinguishingActiveGenericElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingActiveGeneric);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingActivePeripheraldevice&gt;, which holds at most one child.
     */
    public SubControlExtinguishingActivePeripheraldeviceElem getSubControlExtinguishingActivePeripheraldevice()
    {
        return (SubControlExtinguishingActivePeripheraldeviceElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingActivePeripheraldevice);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingActiveSensor&gt;, which holds at most one child.
     */
    public SubControlExtinguishingActiveSensorElem getSubControlExtinguishingActiveSensor()
    {
        return (SubControlExtinguishingActiveSensorElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingActiveSensor);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingBlockAuto&gt;, which holds at most one child.
     */
    public SubControlExtinguishingBlockAutoElem getSubControlExtinguishingBlockAuto()
    {
        return (SubControlExtinguishingBlockAutoElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingBlockAuto);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingBlockMan&gt;, which holds at most one child.
     */
    public SubControlExtinguishingBlockManElem getSubControlExtinguishingBlockMan()
    {
        return (SubControlExtinguishingBlockManElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingBlockMan);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingBlockMechanical&gt;, which holds at most one child.
     */
    public SubControlExtinguishingBlockMechanicalElem getSubControlExtinguishingBlockMechanical()
    {
        return (SubControlExtinguishingBlockMechanicalElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingBlockMechanical);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingBlockMechanicalPreventsRelease&gt;, which holds at most one child.
     */
    public SubControlExtinguishingBlockMechanicalPreventsReleaseElem getSubControlExtinguishingBlockMechanicalPreventsRelease()
    {
        return (SubControlExtinguishingBlockMechanicalPreventsReleaseElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingBlockMechanicalPreventsRelease);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingEmergencyAbort&gt;, which holds at most one child.
     */
    public SubControlExtinguishingEmergencyAbortElem getSubControlExtinguishingEmergencyAbort()
    {
        return (SubControlExtinguishingEmergencyAbortElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingEmergencyAbort);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingEmergencyHold&gt;, which holds at most one child.
     */
    public SubControlExtinguishingEmergencyHoldElem getSubControlExtinguishingEmergencyHold()
    {
        return (SubControlExtinguishingEmergencyHoldElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingEmergencyHold);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingEventMemoryTruncated&gt;, which holds at most one child.
     */
    public SubControlExtinguishingEventMemoryTruncatedElem getSubControlExtinguishingEventMemoryTruncated()
    {
        return (SubControlExtinguishingEventMemoryTruncatedElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingEventMemoryTruncated);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingIncorrectPositionOfDevice&gt;, which holds at most one child.
     */
    public SubControlExtinguishingIncorrectPositionOfDeviceElem getSubControlExtinguishingIncorrectPositionOfDevice()
    {
        return (SubControlExtinguishingIncorrectPositionOfDeviceElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingIncorrectPositionOfDevice);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingInterlocked&gt;, which holds at most one child.
     */
    public SubControlExtinguishingInterlockedElem getSubControlExtinguishingInterlocked()
    {
        return (SubControlExtinguishingInterlockedElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingInterlocked);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingIsolActuator&gt;, which holds at most one child.
     */
    public SubControlExtinguishingIsolActuatorElem getSubControlExtinguishingIsolActuator()
    {
        return (SubControlExtinguishingIsolActuatorElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingIsolActuator);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingIsolAlarmingDevices&gt;, which holds at most one child.
     */
    public SubControlExtinguishingIsolAlarmingDevicesElem getSubControlExtinguishingIsolAlarmingDevices()
    {
        return (SubControlExtinguishingIsolAlarmingDevicesElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingIsolAlarmingDevices);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingIsolDeviceSupervision&gt;, which holds at most one child.
     */
    public SubControlExtinguishingIsolDeviceSupervisionElem getSubControlExtinguishingIsolDeviceSupervision()
    {
        return (SubControlExtinguishingIsolDeviceSupervisionElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingIsolDeviceSupervision);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingIsolExternal&gt;, which holds at most one child.
     */
    public SubControlExtinguishingIsolExternalElem getSubControlExtinguishingIsolExternal()
    {
        return (SubControlExtinguishingIsolExternalElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingIsolExternal);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingIsolFireControl&gt;, which holds at most one child.
     */
    public SubControlExtinguishingIsolFireControlElem getSubControlExtinguishingIsolFireControl()
    {
        return (SubControlExtinguishingIsolFireControlElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingIsolFireControl);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingIsolGenericControl&gt;, which holds at most one child.
     */
    public SubControlExtinguishingIsolGenericControlElem getSubControlExtinguishingIsolGenericControl()
    {
        return (SubControlExtinguishingIsolGenericControlElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingIsolGenericControl);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingLossOfAgent&gt;, which holds at most one child.
     */
    public SubControlExtinguishingLossOfAgentElem getSubControlExtinguishingLossOfAgent()
    {
        return (SubControlExtinguishingLossOfAgentElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingLossOfAgent);
    }
    
    /**
     * Gets the child of the child group &lt;subControlExtinguishingReserveBattery&gt;, which holds at most one child.
     */
    public SubControlExtinguishingReserveBatteryElem getSubControlExtinguishingReserveBattery()
    {
        return (SubControlExtinguishingReserveBatteryElem) featureArray.childGroupList.
               getSingle(childGroup_subControlExtinguishingReserveBattery);
    }
    
    /**
     * Adds a child of type &quot;CauseGroupExtinguishingElem&quot; to the child group &quot;causeGroupExtinguishing&quot;.
     * @see #getCauseGroupExtinguishing
     */
    public int addToCauseGroupExtinguishing(CauseGroupExtinguishingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The group description is found by the childGroup_ constant. The exceptions declared here
        // are the ones the add and remove methods may throw.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_causeGroupExtinguishing));
    }
    
    /**
     * Removes a child of type &quot;CauseGroupExtinguishingElem&quot; from the child group &quot;causeGroupExtinguishing&quot;.
     * @see #getCauseGroupExtinguishing
     */
    public int removeFromCauseGroupExtinguishing(CauseGroupExtinguishingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_causeGroupExtinguishing));
    }
    
    /**
     * Adds a child of type &quot;EffectGroupExtinguishingElem&quot; to the child group &quot;effectGroupExtinguishing&quot;.
     * @see #getEffectGroupExtinguishing
     */
    public int addToEffectGroupExtinguishing(EffectGroupExtinguishingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_effectGroupExtinguishing));
    }
    
    /**
     * Removes a child of type &quot;EffectGroupExtinguishingElem&quot; from the child group &quot;effectGroupExtinguishing&quot;.
     * @see #getEffectGroupExtinguishing
     */
    public int removeFromEffectGroupExtinguishing(EffectGroupExtinguishingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_effectGroupExtinguishing));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingActivatedAutomaticElem&quot; to the child group &quot;incidentActiveExtinguishingActivatedAutomatic&quot;.
     * @see #getIncidentActiveExtinguishingActivatedAutomatic
     */
    public int addToIncidentActiveExtinguishingActivatedAutomatic(IncidentActiveExtinguishingActivatedAutomaticElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActivatedAutomatic));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingActivatedAutomaticElem&quot; from the child group &quot;incidentActiveExtinguishingActivatedAutomatic&quot;.
     * @see #getIncidentActiveExtinguishingActivatedAutomatic
     */
    public int removeFromIncidentActiveExtinguishingActivatedAutomatic(IncidentActiveExtinguishingActivatedAutomaticElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActivatedAutomatic));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingActivatedExternalElem&quot; to the child group &quot;incidentActiveExtinguishingActivatedExternal&quot;.
     * @see #getIncidentActiveExtinguishingActivatedExternal
     */
    public int addToIncidentActiveExtinguishingActivatedExternal(IncidentActiveExtinguishingActivatedExternalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActivatedExternal));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingActivatedExternalElem&quot; from the child group &quot;incidentActiveExtinguishingActivatedExternal&quot;.
     * @see #getIncidentActiveExtinguishingActivatedExternal
     */
    public int removeFromIncidentActiveExtinguishingActivatedExternal(IncidentActiveExtinguishingActivatedExternalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActivatedExternal));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingActivatedManualElem&quot; to the child group &quot;incidentActiveExtinguishingActivatedManual&quot;.
     * @see #getIncidentActiveExtinguishingActivatedManual
     */
    public int addToIncidentActiveExtinguishingActivatedManual(IncidentActiveExtinguishingActivatedManualElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActivatedManual));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingActivatedManualElem&quot; from the child group &quot;incidentActiveExtinguishingActivatedManual&quot;.
     * @see #getIncidentActiveExtinguishingActivatedManual
     */
    public int removeFromIncidentActiveExtinguishingActivatedManual(IncidentActiveExtinguishingActivatedManualElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActivatedManual));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingActivatedMechanicalElem&quot; to the child group &quot;incidentActiveExtinguishingActivatedMechanical&quot;.
     * @see #getIncidentActiveExtinguishingActivatedMechanical
     */
    public int addToIncidentActiveExtinguishingActivatedMechanical(IncidentActiveExtinguishingActivatedMechanicalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActivatedMechanical));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingActivatedMechanicalElem&quot; from the child group &quot;incidentActiveExtinguishingActivatedMechanical&quot;.
     * @see #getIncidentActiveExtinguishingActivatedMechanical
     */
    public int removeFromIncidentActiveExtinguishingActivatedMechanical(IncidentActiveExtinguishingActivatedMechanicalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActivatedMechanical));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingEmergencyAbortElem&quot; to the child group &quot;incidentActiveExtinguishingEmergencyAbort&quot;.
     * @see #getIncidentActiveExtinguishingEmergencyAbort
     */
    public int addToIncidentActiveExtinguishingEmergencyAbort(IncidentActiveExtinguishingEmergencyAbortElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingEmergencyAbort));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingEmergencyAbortElem&quot; from the child group &quot;incidentActiveExtinguishingEmergencyAbort&quot;.
     * @see #getIncidentActiveExtinguishingEmergencyAbort
     */
    public int removeFromIncidentActiveExtinguishingEmergencyAbort(IncidentActiveExtinguishingEmergencyAbortElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingEmergencyAbort));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingEmergencyAbortquietElem&quot; to the child group &quot;incidentActiveExtinguishingEmergencyAbortquiet&quot;.
     * @see #getIncidentActiveExtinguishingEmergencyAbortquiet
     */
    public int addToIncidentActiveExtinguishingEmergencyAbortquiet(IncidentActiveExtinguishingEmergencyAbortquietElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingEmergencyAbortquiet));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingEmergencyAbortquietElem&quot; from the child group &quot;incidentActiveExtinguishingEmergencyAbortquiet&quot;.
     * @see #getIncidentActiveExtinguishingEmergencyAbortquiet
     */
    public int removeFromIncidentActiveExtinguishingEmergencyAbortquiet(IncidentActiveExtinguishingEmergencyAbortquietElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingEmergencyAbortquiet));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingEmergencyAbortResettableElem&quot; to the child group &quot;incidentActiveExtinguishingEmergencyAbortResettable&quot;.
     * @see #getIncidentActiveExtinguishingEmergencyAbortResettable
     */
    public int addToIncidentActiveExtinguishingEmergencyAbortResettable(IncidentActiveExtinguishingEmergencyAbortResettableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingEmergencyAbortResettable));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingEmergencyAbortResettableElem&quot; from the child group &quot;incidentActiveExtinguishingEmergencyAbortResettable&quot;.
     * @see #getIncidentActiveExtinguishingEmergencyAbortResettable
     */
    public int removeFromIncidentActiveExtinguishingEmergencyAbortResettable(IncidentActiveExtinguishingEmergencyAbortResettableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingEmergencyAbortResettable));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingEmergencyHoldElem&quot; to the child group &quot;incidentActiveExtinguishingEmergencyHold&quot;.
     * @see #getIncidentActiveExtinguishingEmergencyHold
     */
    public int addToIncidentActiveExtinguishingEmergencyHold(IncidentActiveExtinguishingEmergencyHoldElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingEmergencyHold));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingEmergencyHoldElem&quot; from the child group &quot;incidentActiveExtinguishingEmergencyHold&quot;.
     * @see #getIncidentActiveExtinguishingEmergencyHold
     */
    public int removeFromIncidentActiveExtinguishingEmergencyHold(IncidentActiveExtinguishingEmergencyHoldElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingEmergencyHold));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingEmergencyHoldquietElem&quot; to the child group &quot;incidentActiveExtinguishingEmergencyHoldquiet&quot;.
     * @see #getIncidentActiveExtinguishingEmergencyHoldquiet
     */
    public int addToIncidentActiveExtinguishingEmergencyHoldquiet(IncidentActiveExtinguishingEmergencyHoldquietElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingEmergencyHoldquiet));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingEmergencyHoldquietElem&quot; from the child group &quot;incidentActiveExtinguishingEmergencyHoldquiet&quot;.
     * @see #getIncidentActiveExtinguishingEmergencyHoldquiet
     */
    public int removeFromIncidentActiveExtinguishingEmergencyHoldquiet(IncidentActiveExtinguishingEmergencyHoldquietElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingEmergencyHoldquiet));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingFloodingElem&quot; to the child group &quot;incidentActiveExtinguishingFlooding&quot;.
     * @see #getIncidentActiveExtinguishingFlooding
     */
    public int addToIncidentActiveExtinguishingFlooding(IncidentActiveExtinguishingFloodingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingFlooding));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingFloodingElem&quot; from the child group &quot;incidentActiveExtinguishingFlooding&quot;.
     * @see #getIncidentActiveExtinguishingFlooding
     */
    public int removeFromIncidentActiveExtinguishingFlooding(IncidentActiveExtinguishingFloodingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingFlooding));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingGenericElem&quot; to the child group &quot;incidentActiveExtinguishingGeneric&quot;.
     * @see #getIncidentActiveExtinguishingGeneric
     */
    public int addToIncidentActiveExtinguishingGeneric(IncidentActiveExtinguishingGenericElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingGeneric));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingGenericElem&quot; from the child group &quot;incidentActiveExtinguishingGeneric&quot;.
     * @see #getIncidentActiveExtinguishingGeneric
     */
    public int removeFromIncidentActiveExtinguishingGeneric(IncidentActiveExtinguishingGenericElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingGeneric));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingMechanicalBlockedElem&quot; to the child group &quot;incidentActiveExtinguishingMechanicalBlocked&quot;.
     * @see #getIncidentActiveExtinguishingMechanicalBlocked
     */
    public int addToIncidentActiveExtinguishingMechanicalBlocked(IncidentActiveExtinguishingMechanicalBlockedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingMechanicalBlocked));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingMechanicalBlockedElem&quot; from the child group &quot;incidentActiveExtinguishingMechanicalBlocked&quot;.
     * @see #getIncidentActiveExtinguishingMechanicalBlocked
     */
    public int removeFromIncidentActiveExtinguishingMechanicalBlocked(IncidentActiveExtinguishingMechanicalBlockedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingMechanicalBlocked));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem&quot; to the child group &quot;incidentActiveExtinguishingMechanicalBlockedPreventsRelease&quot;.
     * @see #getIncidentActiveExtinguishingMechanicalBlockedPreventsRelease
     */
    public int addToIncidentActiveExtinguishingMechanicalBlockedPreventsRelease(IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingMechanicalBlockedPreventsRelease));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem&quot; from the child group &quot;incidentActiveExtinguishingMechanicalBlockedPreventsRelease&quot;.
     * @see #getIncidentActiveExtinguishingMechanicalBlockedPreventsRelease
     */
    public int removeFromIncidentActiveExtinguishingMechanicalBlockedPreventsRelease(IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingMechanicalBlockedPreventsRelease));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingNotReleasedElem&quot; to the child group &quot;incidentActiveExtinguishingNotReleased&quot;.
     * @see #getIncidentActiveExtinguishingNotReleased
     */
    public int addToIncidentActiveExtinguishingNotReleased(IncidentActiveExtinguishingNotReleasedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingNotReleased));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingNotReleasedElem&quot; from the child group &quot;incidentActiveExtinguishingNotReleased&quot;.
     * @see #getIncidentActiveExtinguishingNotReleased
     */
    public int removeFromIncidentActiveExtinguishingNotReleased(IncidentActiveExtinguishingNotReleasedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingNotReleased));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingNotReleasedResettableElem&quot; to the child group &quot;incidentActiveExtinguishingNotReleasedResettable&quot;.
     * @see #getIncidentActiveExtinguishingNotReleasedResettable
     */
    public int addToIncidentActiveExtinguishingNotReleasedResettable(IncidentActiveExtinguishingNotReleasedResettableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingNotReleasedResettable));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingNotReleasedResettableElem&quot; from the child group &quot;incidentActiveExtinguishingNotReleasedResettable&quot;.
     * @see #getIncidentActiveExtinguishingNotReleasedResettable
     */
    public int removeFromIncidentActiveExtinguishingNotReleasedResettable(IncidentActiveExtinguishingNotReleasedResettableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingNotReleasedResettable));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingPeripheraldeviceElem&quot; to the child group &quot;incidentActiveExtinguishingPeripheraldevice&quot;.
     * @see #getIncidentActiveExtinguishingPeripheraldevice
     */
    public int addToIncidentActiveExtinguishingPeripheraldevice(IncidentActiveExtinguishingPeripheraldeviceElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingPeripheraldevice));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingPeripheraldeviceElem&quot; from the child group &quot;incidentActiveExtinguishingPeripheraldevice&quot;.
     * @see #getIncidentActiveExtinguishingPeripheraldevice
     */
    public int removeFromIncidentActiveExtinguishingPeripheraldevice(IncidentActiveExtinguishingPeripheraldeviceElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingPeripheraldevice));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingPreActivatedElem&quot; to the child group &quot;incidentActiveExtinguishingPreActivated&quot;.
     * @see #getIncidentActiveExtinguishingPreActivated
     */
    public int addToIncidentActiveExtinguishingPreActivated(IncidentActiveExtinguishingPreActivatedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingPreActivated));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingPreActivatedElem&quot; from the child group &quot;incidentActiveExtinguishingPreActivated&quot;.
     * @see #getIncidentActiveExtinguishingPreActivated
     */
    public int removeFromIncidentActiveExtinguishingPreActivated(IncidentActiveExtinguishingPreActivatedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingPreActivated));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingReleasedElem&quot; to the child group &quot;incidentActiveExtinguishingReleased&quot;.
     * @see #getIncidentActiveExtinguishingReleased
     */
    public int addToIncidentActiveExtinguishingReleased(IncidentActiveExtinguishingReleasedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingReleased));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingReleasedElem&quot; from the child group &quot;incidentActiveExtinguishingReleased&quot;.
     * @see #getIncidentActiveExtinguishingReleased
     */
    public int removeFromIncidentActiveExtinguishingReleased(IncidentActiveExtinguishingReleasedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingReleased));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingReleasedResettableElem&quot; to the child group &quot;incidentActiveExtinguishingReleasedResettable&quot;.
     * @see #getIncidentActiveExtinguishingReleasedResettable
     */
    public int addToIncidentActiveExtinguishingReleasedResettable(IncidentActiveExtinguishingReleasedResettableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingReleasedResettable));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingReleasedResettableElem&quot; from the child group &quot;incidentActiveExtinguishingReleasedResettable&quot;.
     * @see #getIncidentActiveExtinguishingReleasedResettable
     */
    public int removeFromIncidentActiveExtinguishingReleasedResettable(IncidentActiveExtinguishingReleasedResettableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingReleasedResettable));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingReserveBatteryElem&quot; to the child group &quot;incidentActiveExtinguishingReserveBattery&quot;.
     * @see #getIncidentActiveExtinguishingReserveBattery
     */
    public int addToIncidentActiveExtinguishingReserveBattery(IncidentActiveExtinguishingReserveBatteryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingReserveBattery));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingReserveBatteryElem&quot; from the child group &quot;incidentActiveExtinguishingReserveBattery&quot;.
     * @see #getIncidentActiveExtinguishingReserveBattery
     */
    public int removeFromIncidentActiveExtinguishingReserveBattery(IncidentActiveExtinguishingReserveBatteryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingReserveBattery));
    }
    
    /**
     * Adds a child of type &quot;IncidentActiveExtinguishingSensorElem&quot; to the child group &quot;incidentActiveExtinguishingSensor&quot;.
     * @see #getIncidentActiveExtinguishingSensor
     */
    public int addToIncidentActiveExtinguishingSensor(IncidentActiveExtinguishingSensorElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingSensor));
    }
    
    /**
     * Removes a child of type &quot;IncidentActiveExtinguishingSensorElem&quot; from the child group &quot;incidentActiveExtinguishingSensor&quot;.
     * @see #getIncidentActiveExtinguishingSensor
     */
    public int removeFromIncidentActiveExtinguishingSensor(IncidentActiveExtinguishingSensorElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingSensor));
    }
    
    /**
     * Adds a child of type &quot;IncidentFaultEarthElem&quot; to the child group &quot;incidentFaultEarth&quot;.
     * @see #getIncidentFaultEarth
     */
    public int addToIncidentFaultEarth(IncidentFaultEarthElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
    }
    
    /**
     * Removes a child of type &quot;IncidentFaultEarthElem&quot; from the child group &quot;incidentFaultEarth&quot;.
     * @see #getIncidentFaultEarth
     */
    public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
    }
    
    /**
     * Adds a child of type &quot;IncidentFaultExtinguishingChannelElem&quot; to the child group &quot;incidentFaultExtinguishingChannel&quot;.
     * @see #getIncidentFaultExtinguishingChannel
     */
    public int addToIncidentFaultExtinguishingChannel(IncidentFaultExtinguishingChannelElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingChannel));
    }
    
    /**
     * Removes a child of type &quot;IncidentFaultExtinguishingChannelElem&quot; from the child group &quot;incidentFaultExtinguishingChannel&quot;.
     * @see #getIncidentFaultExtinguishingChannel
     */
    public int removeFromIncidentFaultExtinguishingChannel(IncidentFaultExtinguishingChannelElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingChannel));
    }
    
    /**
     * Adds a child of type &quot;IncidentFaultExtinguishingConfigurationElem&quot; to the child group &quot;incidentFaultExtinguishingConfiguration&quot;.
     * @see #getIncidentFaultExtinguishingConfiguration
     */
    public int addToIncidentFaultExtinguishingConfiguration(IncidentFaultExtinguishingConfigurationElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingConfiguration));
    }
    
    /**
     * Removes a child of type &quot;IncidentFaultExtinguishingConfigurationElem&quot; from the child group &quot;incidentFaultExtinguishingConfiguration&quot;.
     * @see #getIncidentFaultExtinguishingConfiguration
     */
    public int removeFromIncidentFaultExtinguishingConfiguration(IncidentFaultExtinguishingConfigurationElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingConfiguration));
    }
    
    /**
     * Adds a child of type &quot;IncidentFaultExtinguishingExternalElem&quot; to the child group &quot;incidentFaultExtinguishingExternal&quot;.
     * @see #getIncidentFaultExtinguishingExternal
     */
    public int addToIncidentFaultExtinguishingExternal(IncidentFaultExtinguishingExternalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingExternal));
    }
    
    /**
     * Removes a child of type &quot;IncidentFaultExtinguishingExternalElem&quot; from the child group &quot;incidentFaultExtinguishingExternal&quot;.
     * @see #getIncidentFaultExtinguishingExternal
     */
    public int removeFromIncidentFaultExtinguishingExternal(IncidentFaultExtinguishingExternalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingExternal));
    }
    
    /**
     * Adds a child of type &quot;IncidentFaultExtinguishingFuseOutputsElem&quot; to the child group &quot;incidentFaultExtinguishingFuseOutputs&quot;.
     * @see #getIncidentFaultExtinguishingFuseOutputs
     */
    public int addToIncidentFaultExtinguishingFuseOutputs(IncidentFaultExtinguishingFuseOutputsElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingFuseOutputs));
    }
    
    /**
     * Removes a child of type &quot;IncidentFaultExtinguishingFuseOutputsElem&quot; from the child group &quot;incidentFaultExtinguishingFuseOutputs&quot;.
     * @see #getIncidentFaultExtinguishingFuseOutputs
     */
    public int removeFromIncidentFaultExtinguishingFuseOutputs(IncidentFaultExtinguishingFuseOutputsElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingFuseOutputs));
    }
    
    /**
     * Adds a child of type &quot;IncidentFaultExtinguishingIncorrectPositionOfDeviceElem&quot; to the child group &quot;incidentFaultExtinguishingIncorrectPositionOfDevice&quot;.
     * @see #getIncidentFaultExtinguishingIncorrectPositionOfDevice
     */
    public int addToIncidentFaultExtinguishingIncorrectPositionOfDevice(IncidentFaultExtinguishingIncorrectPositionOfDeviceElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingIncorrectPositionOfDevice));
    }
    
    /**
     * Removes a child of type &quot;IncidentFaultExtinguishingIncorrectPositionOfDeviceElem&quot; from the child group &quot;incidentFaultExtinguishingIncorrectPositionOfDevice&quot;.
     * @see #getIncidentFaultExtinguishingIncorrectPositionOfDevice
     */
    public int removeFromIncidentFaultExtinguishingIncorrectPositionOfDevice(IncidentFaultExtinguishingIncorrectPositionOfDeviceElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingIncorrectPositionOfDevice));
    }
    
    /**
     * Adds a child of type &quot;IncidentFaultExtinguishingLossOfAgentElem&quot; to the child group &quot;incidentFaultExtinguishingLossOfAgent&quot;.
     * @see #getIncidentFaultExtinguishingLossOfAgent
     */
    public int addToIncidentFaultExtinguishingLossOfAgent(IncidentFaultExtinguishingLossOfAgentElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingLossOfAgent));
    }
    
    /**
     * Removes a child of type &quot;IncidentFaultExtinguishingLossOfAgentElem&quot; from the child group &quot;incidentFaultExtinguishingLossOfAgent&quot;.
     * @see #getIncidentFaultExtinguishingLossOfAgent
     */
    public int removeFromIncidentFaultExtinguishingLossOfAgent(IncidentFaultExtinguishingLossOfAgentElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingLossOfAgent));
    }
    
    /**
     * Adds a child of type &quot;IncidentFaultExtinguishingModuleResetRequiredElem&quot; to the child group &quot;incidentFaultExtinguishingModuleResetRequired&quot;.
     * @see #getIncidentFaultExtinguishingModuleResetRequired
     */
    public int addToIncidentFaultExtinguishingModuleResetRequired(IncidentFaultExtinguishingModuleResetRequiredElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingModuleResetRequired));
    }
    
    /**
     * Removes a child of type &quot;IncidentFaultExtinguishingModuleResetRequiredElem&quot; from the child group &quot;incidentFaultExtinguishingModuleResetRequired&quot;.
     * @see #getIncidentFaultExtinguishingModuleResetRequired
     */
    public int removeFromIncidentFaultExtinguishingModuleResetRequired(IncidentFaultExtinguishingModuleResetRequiredElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingModuleResetRequired));
    }
    
    /**
     * Adds a child of type &quot;IncidentFaultExtinguishingPressureSwitchTimeoutElem&quot; to the child group &quot;incidentFaultExtinguishingPressureSwitchTimeout&quot;.
     * @see #getIncidentFaultExtinguishingPressureSwitchTimeout
     */
    public int addToIncidentFaultExtinguishingPressureSwitchTimeout(IncidentFaultExtinguishingPressureSwitchTimeoutElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingPressureSwitchTimeout));
    }
    
    /**
     * Removes a child of type &quot;IncidentFaultExtinguishingPressureSwitchTimeoutElem&quot; from the child group &quot;incidentFaultExtinguishingPressureSwitchTimeout&quot;.
     * @see #getIncidentFaultExtinguishingPressureSwitchTimeout
     */
    public int removeFromIncidentFaultExtinguishingPressureSwitchTimeout(IncidentFaultExtinguishingPressureSwitchTimeoutElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingPressureSwitchTimeout));
    }
    
    /**
     * Adds a child of type &quot;IncidentFaultExtinguishingXbusElem&quot; to the child group &quot;incidentFaultExtinguishingXbus&quot;.
     * @see #getIncidentFaultExtinguishingXbus
     */
    public int addToIncidentFaultExtinguishingXbus(IncidentFaultExtinguishingXbusElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingXbus));
    }
    
    /**
     * Removes a child of type &quot;IncidentFaultExtinguishingXbusElem&quot; from the child group &quot;incidentFaultExtinguishingXbus&quot;.
     * @see #getIncidentFaultExtinguishingXbus
     */
    public int removeFromIncidentFaultExtinguishingXbus(IncidentFaultExtinguishingXbusElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingXbus));
    }
    
    /**
     * Adds a child of type &quot;IncidentInfoExtinguishingEventMemoryTruncatedElem&quot; to the child group &quot;incidentInfoExtinguishingEventMemoryTruncated&quot;.
     * @see #getIncidentInfoExtinguishingEventMemoryTruncated
     */
    public int addToIncidentInfoExtinguishingEventMemoryTruncated(IncidentInfoExtinguishingEventMemoryTruncatedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoExtinguishingEventMemoryTruncated));
    }
    
    /**
     * Removes a child of type &quot;IncidentInfoExtinguishingEventMemoryTruncatedElem&quot; from the child group &quot;incidentInfoExtinguishingEventMemoryTruncated&quot;.
     * @see #getIncidentInfoExtinguishingEventMemoryTruncated
     */
    public int removeFromIncidentInfoExtinguishingEventMemoryTruncated(IncidentInfoExtinguishingEventMemoryTruncatedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoExtinguishingEventMemoryTruncated));
    }
    
    /**
     * Adds a child of type &quot;IncidentInfoSystemModuleConfigInProgressElem&quot; to the child group &quot;incidentInfoSystemModuleConfigInProgress&quot;.
     * @see #getIncidentInfoSystemModuleConfigInProgress
     */
    public int addToIncidentInfoSystemModuleConfigInProgress(IncidentInfoSystemModuleConfigInProgressElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemModuleConfigInProgress));
    }
    
    /**
     * Removes a child of type &quot;IncidentInfoSystemModuleConfigInProgressElem&quot; from the child group &quot;incidentInfoSystemModuleConfigInProgress&quot;.
     * @see #getIncidentInfoSystemModuleConfigInProgress
     */
    public int removeFromIncidentInfoSystemModuleConfigInProgress(IncidentInfoSystemModuleConfigInProgressElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemModuleConfigInProgress));
    }
    
    /**
     * Adds a child of type &quot;IncidentIsolExtAutomaticElem&quot; to the child group &quot;incidentIsolBlockAutomatic&quot;.
     * @see #getIncidentIsolBlockAutomatic
     */
    public int addToIncidentIsolBlockAutomatic(IncidentIsolExtAutomaticElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolBlockAutomatic));
    }
    
    /**
     * Removes a child of type &quot;IncidentIsolExtAutomaticElem&quot; from the child group &quot;incidentIsolBlockAutomatic&quot;.
     * @see #getIncidentIsolBlockAutomatic
     */
    public int removeFromIncidentIsolBlockAutomatic(IncidentIsolExtAutomaticElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolBlockAutomatic));
    }
    
    /**
     * Adds a child of type &quot;IncidentIsolExtManElem&quot; to the child group &quot;incidentIsolBlockMan&quot;.
     * @see #getIncidentIsolBlockMan
     */
    public int addToIncidentIsolBlockMan(IncidentIsolExtManElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolBlockMan));
    }
    
    /**
     * Removes a child of type &quot;IncidentIsolExtManElem&quot; from the child group &quot;incidentIsolBlockMan&quot;.
     * @see #getIncidentIsolBlockMan
     */
    public int removeFromIncidentIsolBlockMan(IncidentIsolExtManElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolBlockMan));
    }
    
    /**
     * Adds a child of type &quot;IncidentIsolExtActivatingInputActiveNotReadyElem&quot; to the child group &quot;incidentIsolExtActivatingInputActiveNotReady&quot;.
     * @see #getIncidentIsolExtActivatingInputActiveNotReady
     */
    public int addToIncidentIsolExtActivatingInputActiveNotReady(IncidentIsolExtActivatingInputActiveNotReadyElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtActivatingInputActiveNotReady));
    }
    
    /**
     * Removes a child of type &quot;IncidentIsolExtActivatingInputActiveNotReadyElem&quot; from the child group &quot;incidentIsolExtActivatingInputActiveNotReady&quot;.
     * @see #getIncidentIsolExtActivatingInputActiveNotReady
     */
    public int removeFromIncidentIsolExtActivatingInputActiveNotReady(IncidentIsolExtActivatingInputActiveNotReadyElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtActivatingInputActiveNotReady));
    }
    
    /**
     * Adds a child of type &quot;IncidentIsolExtinguishingActuatorElem&quot; to the child group &quot;incidentIsolExtinguishingActuator&quot;.
     * @see #getIncidentIsolExtinguishingActuator
     */
    public int addToIncidentIsolExtinguishingActuator(IncidentIsolExtinguishingActuatorElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingActuator));
    }
    
    /**
     * Removes a child of type &quot;IncidentIsolExtinguishingActuatorElem&quot; from the child group &quot;incidentIsolExtinguishingActuator&quot;.
     * @see #getIncidentIsolExtinguishingActuator
     */
    public int removeFromIncidentIsolExtinguishingActuator(IncidentIsolExtinguishingActuatorElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingActuator));
    }
    
    /**
     * Adds a child of type &quot;IncidentIsolExtinguishingAlarmingDevicesElem&quot; to the child group &quot;incidentIsolExtinguishingAlarmingDevices&quot;.
     * @see #getIncidentIsolExtinguishingAlarmingDevices
     */
    public int addToIncidentIsolExtinguishingAlarmingDevices(IncidentIsolExtinguishingAlarmingDevicesElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingAlarmingDevices));
    }
    
    /**
     * Removes a child of type &quot;IncidentIsolExtinguishingAlarmingDevicesElem&quot; from the child group &quot;incidentIsolExtinguishingAlarmingDevices&quot;.
     * @see #getIncidentIsolExtinguishingAlarmingDevices
     */
    public int removeFromIncidentIsolExtinguishingAlarmingDevices(IncidentIsolExtinguishingAlarmingDevicesElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingAlarmingDevices));
    }
    
    /**
     * Adds a child of type &quot;IncidentIsolExtinguishingDeviceSupervisionElem&quot; to the child group &quot;incidentIsolExtinguishingDeviceSupervision&quot;.
     * @see #getIncidentIsolExtinguishingDeviceSupervision
     */
    public int addToIncidentIsolExtinguishingDeviceSupervision(IncidentIsolExtinguishingDeviceSupervisionElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingDeviceSupervision));
    }
    
    /**
     * Removes a child of type &quot;IncidentIsolExtinguishingDeviceSupervisionElem&quot; from the child group &quot;incidentIsolExtinguishingDeviceSupervision&quot;.
     * @see #getIncidentIsolExtinguishingDeviceSupervision
     */
    public int removeFromIncidentIsolExtinguishingDeviceSupervision(IncidentIsolExtinguishingDeviceSupervisionElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingDeviceSupervision));
    }
    
    /**
     * Adds a child of type &quot;IncidentIsolExtinguishingExternalElem&quot; to the child group &quot;incidentIsolExtinguishingExternal&quot;.
     * @see #getIncidentIsolExtinguishingExternal
     */
    public int addToIncidentIsolExtinguishingExternal(IncidentIsolExtinguishingExternalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingExternal));
    }
    
    /**
     * Removes a child of type &quot;IncidentIsolExtinguishingExternalElem&quot; from the child group &quot;incidentIsolExtinguishingExternal&quot;.
     * @see #getIncidentIsolExtinguishingExternal
     */
    public int removeFromIncidentIsolExtinguishingExternal(IncidentIsolExtinguishingExternalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingExternal));
    }
    
    /**
     * Adds a child of type &quot;IncidentIsolExtinguishingFireControlsElem&quot; to the child group &quot;incidentIsolExtinguishingFireControls&quot;.
     * @see #getIncidentIsolExtinguishingFireControls
     */
    public int addToIncidentIsolExtinguishingFireControls(IncidentIsolExtinguishingFireControlsElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingFireControls));
    }
    
    /**
     * Removes a child of type &quot;IncidentIsolExtinguishingFireControlsElem&quot; from the child group &quot;incidentIsolExtinguishingFireControls&quot;.
     * @see #getIncidentIsolExtinguishingFireControls
     */
    public int removeFromIncidentIsolExtinguishingFireControls(IncidentIsolExtinguishingFireControlsElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingFireControls));
    }
    
    /**
     * Adds a child of type &quot;IncidentIsolExtinguishingGenericControlsElem&quot; to the child group &quot;incidentIsolExtinguishingGenericControls&quot;.
     * @see #getIncidentIsolExtinguishingGenericControls
     */
    public int addToIncidentIsolExtinguishingGenericControls(IncidentIsolExtinguishingGenericControlsElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingGenericControls));
    }
    
    /**
     * Removes a child of type &quot;IncidentIsolExtinguishingGenericControlsElem&quot; from the child group &quot;incidentIsolExtinguishingGenericControls&quot;.
     * @see #getIncidentIsolExtinguishingGenericControls
     */
    public int removeFromIncidentIsolExtinguishingGenericControls(IncidentIsolExtinguishingGenericControlsElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolExtinguishingGenericControls));
    }
    
    /**
     * Adds a child of type &quot;IncidentIsolInterlockedElem&quot; to the child group &quot;incidentIsolInterlocked&quot;.
     * @see #getIncidentIsolInterlocked
     */
    public int addToIncidentIsolInterlocked(IncidentIsolInterlockedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolInterlocked));
    }
    
    /**
     * Removes a child of type &quot;IncidentIsolInterlockedElem&quot; from the child group &quot;incidentIsolInterlocked&quot;.
     * @see #getIncidentIsolInterlocked
     */
    public int removeFromIncidentIsolInterlocked(IncidentIsolInterlockedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolInterlocked));
    }
    
    /**
     * Adds a child of type &quot;IncidentTestModeControlElem&quot; to the child group &quot;incidentTestModeControl&quot;.
     * @see #getIncidentTestModeControl
     */
    public int addToIncidentTestModeControl(IncidentTestModeControlElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
    }
    
    /**
     * Removes a child of type &quot;IncidentTestModeControlElem&quot; from the child group &quot;incidentTestModeControl&quot;.
     * @see #getIncidentTestModeControl
     */
    public int removeFromIncidentTestModeControl(IncidentTestModeControlElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingActiveGenericElem&quot; to the child group &quot;subControlExtinguishingActiveGeneric&quot;.
     * @see #getSubControlExtinguishingActiveGeneric
     */
    public int addToSubControlExtinguishingActiveGeneric(SubControlExtinguishingActiveGenericElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingActiveGeneric));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingActiveGenericElem&quot; from the child group &quot;subControlExtinguishingActiveGeneric&quot;.
     * @see #getSubControlExtinguishingActiveGeneric
     */
    public int removeFromSubControlExtinguishingActiveGeneric(SubControlExtinguishingActiveGenericElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingActiveGeneric));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingActivePeripheraldeviceElem&quot; to the child group &quot;subControlExtinguishingActivePeripheraldevice&quot;.
     * @see #getSubControlExtinguishingActivePeripheraldevice
     */
    public int addToSubControlExtinguishingActivePeripheraldevice(SubControlExtinguishingActivePeripheraldeviceElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingActivePeripheraldevice));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingActivePeripheraldeviceElem&quot; from the child group &quot;subControlExtinguishingActivePeripheraldevice&quot;.
     * @see #getSubControlExtinguishingActivePeripheraldevice
     */
    public int removeFromSubControlExtinguishingActivePeripheraldevice(SubControlExtinguishingActivePeripheraldeviceElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingActivePeripheraldevice));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingActiveSensorElem&quot; to the child group &quot;subControlExtinguishingActiveSensor&quot;.
     * @see #getSubControlExtinguishingActiveSensor
     */
    public int addToSubControlExtinguishingActiveSensor(SubControlExtinguishingActiveSensorElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingActiveSensor));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingActiveSensorElem&quot; from the child group &quot;subControlExtinguishingActiveSensor&quot;.
     * @see #getSubControlExtinguishingActiveSensor
     */
    public int removeFromSubControlExtinguishingActiveSensor(SubControlExtinguishingActiveSensorElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingActiveSensor));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingBlockAutoElem&quot; to the child group &quot;subControlExtinguishingBlockAuto&quot;.
     * @see #getSubControlExtinguishingBlockAuto
     */
    public int addToSubControlExtinguishingBlockAuto(SubControlExtinguishingBlockAutoElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingBlockAuto));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingBlockAutoElem&quot; from the child group &quot;subControlExtinguishingBlockAuto&quot;.
     * @see #getSubControlExtinguishingBlockAuto
     */
    public int removeFromSubControlExtinguishingBlockAuto(SubControlExtinguishingBlockAutoElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingBlockAuto));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingBlockManElem&quot; to the child group &quot;subControlExtinguishingBlockMan&quot;.
     * @see #getSubControlExtinguishingBlockMan
     */
    public int addToSubControlExtinguishingBlockMan(SubControlExtinguishingBlockManElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingBlockMan));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingBlockManElem&quot; from the child group &quot;subControlExtinguishingBlockMan&quot;.
     * @see #getSubControlExtinguishingBlockMan
     */
    public int removeFromSubControlExtinguishingBlockMan(SubControlExtinguishingBlockManElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingBlockMan));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingBlockMechanicalElem&quot; to the child group &quot;subControlExtinguishingBlockMechanical&quot;.
     * @see #getSubControlExtinguishingBlockMechanical
     */
    public int addToSubControlExtinguishingBlockMechanical(SubControlExtinguishingBlockMechanicalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingBlockMechanical));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingBlockMechanicalElem&quot; from the child group &quot;subControlExtinguishingBlockMechanical&quot;.
     * @see #getSubControlExtinguishingBlockMechanical
     */
    public int removeFromSubControlExtinguishingBlockMechanical(SubControlExtinguishingBlockMechanicalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingBlockMechanical));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingBlockMechanicalPreventsReleaseElem&quot; to the child group &quot;subControlExtinguishingBlockMechanicalPreventsRelease&quot;.
     * @see #getSubControlExtinguishingBlockMechanicalPreventsRelease
     */
    public int addToSubControlExtinguishingBlockMechanicalPreventsRelease(SubControlExtinguishingBlockMechanicalPreventsReleaseElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingBlockMechanicalPreventsRelease));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingBlockMechanicalPreventsReleaseElem&quot; from the child group &quot;subControlExtinguishingBlockMechanicalPreventsRelease&quot;.
     * @see #getSubControlExtinguishingBlockMechanicalPreventsRelease
     */
    public int removeFromSubControlExtinguishingBlockMechanicalPreventsRelease(SubControlExtinguishingBlockMechanicalPreventsReleaseElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingBlockMechanicalPreventsRelease));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingEmergencyAbortElem&quot; to the child group &quot;subControlExtinguishingEmergencyAbort&quot;.
     * @see #getSubControlExtinguishingEmergencyAbort
     */
    public int addToSubControlExtinguishingEmergencyAbort(SubControlExtinguishingEmergencyAbortElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingEmergencyAbort));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingEmergencyAbortElem&quot; from the child group &quot;subControlExtinguishingEmergencyAbort&quot;.
     * @see #getSubControlExtinguishingEmergencyAbort
     */
    public int removeFromSubControlExtinguishingEmergencyAbort(SubControlExtinguishingEmergencyAbortElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingEmergencyAbort));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingEmergencyHoldElem&quot; to the child group &quot;subControlExtinguishingEmergencyHold&quot;.
     * @see #getSubControlExtinguishingEmergencyHold
     */
    public int addToSubControlExtinguishingEmergencyHold(SubControlExtinguishingEmergencyHoldElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingEmergencyHold));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingEmergencyHoldElem&quot; from the child group &quot;subControlExtinguishingEmergencyHold&quot;.
     * @see #getSubControlExtinguishingEmergencyHold
     */
    public int removeFromSubControlExtinguishingEmergencyHold(SubControlExtinguishingEmergencyHoldElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingEmergencyHold));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingEventMemoryTruncatedElem&quot; to the child group &quot;subControlExtinguishingEventMemoryTruncated&quot;.
     * @see #getSubControlExtinguishingEventMemoryTruncated
     */
    public int addToSubControlExtinguishingEventMemoryTruncated(SubControlExtinguishingEventMemoryTruncatedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingEventMemoryTruncated));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingEventMemoryTruncatedElem&quot; from the child group &quot;subControlExtinguishingEventMemoryTruncated&quot;.
     * @see #getSubControlExtinguishingEventMemoryTruncated
     */
    public int removeFromSubControlExtinguishingEventMemoryTruncated(SubControlExtinguishingEventMemoryTruncatedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingEventMemoryTruncated));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingIncorrectPositionOfDeviceElem&quot; to the child group &quot;subControlExtinguishingIncorrectPositionOfDevice&quot;.
     * @see #getSubControlExtinguishingIncorrectPositionOfDevice
     */
    public int addToSubControlExtinguishingIncorrectPositionOfDevice(SubControlExtinguishingIncorrectPositionOfDeviceElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIncorrectPositionOfDevice));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingIncorrectPositionOfDeviceElem&quot; from the child group &quot;subControlExtinguishingIncorrectPositionOfDevice&quot;.
     * @see #getSubControlExtinguishingIncorrectPositionOfDevice
     */
    public int removeFromSubControlExtinguishingIncorrectPositionOfDevice(SubControlExtinguishingIncorrectPositionOfDeviceElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIncorrectPositionOfDevice));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingInterlockedElem&quot; to the child group &quot;subControlExtinguishingInterlocked&quot;.
     * @see #getSubControlExtinguishingInterlocked
     */
    public int addToSubControlExtinguishingInterlocked(SubControlExtinguishingInterlockedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingInterlocked));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingInterlockedElem&quot; from the child group &quot;subControlExtinguishingInterlocked&quot;.
     * @see #getSubControlExtinguishingInterlocked
     */
    public int removeFromSubControlExtinguishingInterlocked(SubControlExtinguishingInterlockedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingInterlocked));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingIsolActuatorElem&quot; to the child group &quot;subControlExtinguishingIsolActuator&quot;.
     * @see #getSubControlExtinguishingIsolActuator
     */
    public int addToSubControlExtinguishingIsolActuator(SubControlExtinguishingIsolActuatorElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolActuator));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingIsolActuatorElem&quot; from the child group &quot;subControlExtinguishingIsolActuator&quot;.
     * @see #getSubControlExtinguishingIsolActuator
     */
    public int removeFromSubControlExtinguishingIsolActuator(SubControlExtinguishingIsolActuatorElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolActuator));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingIsolAlarmingDevicesElem&quot; to the child group &quot;subControlExtinguishingIsolAlarmingDevices&quot;.
     * @see #getSubControlExtinguishingIsolAlarmingDevices
     */
    public int addToSubControlExtinguishingIsolAlarmingDevices(SubControlExtinguishingIsolAlarmingDevicesElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolAlarmingDevices));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingIsolAlarmingDevicesElem&quot; from the child group &quot;subControlExtinguishingIsolAlarmingDevices&quot;.
     * @see #getSubControlExtinguishingIsolAlarmingDevices
     */
    public int removeFromSubControlExtinguishingIsolAlarmingDevices(SubControlExtinguishingIsolAlarmingDevicesElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolAlarmingDevices));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingIsolDeviceSupervisionElem&quot; to the child group &quot;subControlExtinguishingIsolDeviceSupervision&quot;.
     * @see #getSubControlExtinguishingIsolDeviceSupervision
     */
    public int addToSubControlExtinguishingIsolDeviceSupervision(SubControlExtinguishingIsolDeviceSupervisionElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolDeviceSupervision));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingIsolDeviceSupervisionElem&quot; from the child group &quot;subControlExtinguishingIsolDeviceSupervision&quot;.
     * @see #getSubControlExtinguishingIsolDeviceSupervision
     */
    public int removeFromSubControlExtinguishingIsolDeviceSupervision(SubControlExtinguishingIsolDeviceSupervisionElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolDeviceSupervision));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingIsolExternalElem&quot; to the child group &quot;subControlExtinguishingIsolExternal&quot;.
     * @see #getSubControlExtinguishingIsolExternal
     */
    public int addToSubControlExtinguishingIsolExternal(SubControlExtinguishingIsolExternalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolExternal));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingIsolExternalElem&quot; from the child group &quot;subControlExtinguishingIsolExternal&quot;.
     * @see #getSubControlExtinguishingIsolExternal
     */
    public int removeFromSubControlExtinguishingIsolExternal(SubControlExtinguishingIsolExternalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolExternal));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingIsolFireControlElem&quot; to the child group &quot;subControlExtinguishingIsolFireControl&quot;.
     * @see #getSubControlExtinguishingIsolFireControl
     */
    public int addToSubControlExtinguishingIsolFireControl(SubControlExtinguishingIsolFireControlElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolFireControl));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingIsolFireControlElem&quot; from the child group &quot;subControlExtinguishingIsolFireControl&quot;.
     * @see #getSubControlExtinguishingIsolFireControl
     */
    public int removeFromSubControlExtinguishingIsolFireControl(SubControlExtinguishingIsolFireControlElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolFireControl));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingIsolGenericControlElem&quot; to the child group &quot;subControlExtinguishingIsolGenericControl&quot;.
     * @see #getSubControlExtinguishingIsolGenericControl
     */
    public int addToSubControlExtinguishingIsolGenericControl(SubControlExtinguishingIsolGenericControlElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolGenericControl));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingIsolGenericControlElem&quot; from the child group &quot;subControlExtinguishingIsolGenericControl&quot;.
     * @see #getSubControlExtinguishingIsolGenericControl
     */
    public int removeFromSubControlExtinguishingIsolGenericControl(SubControlExtinguishingIsolGenericControlElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingIsolGenericControl));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingLossOfAgentElem&quot; to the child group &quot;subControlExtinguishingLossOfAgent&quot;.
     * @see #getSubControlExtinguishingLossOfAgent
     */
    public int addToSubControlExtinguishingLossOfAgent(SubControlExtinguishingLossOfAgentElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingLossOfAgent));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingLossOfAgentElem&quot; from the child group &quot;subControlExtinguishingLossOfAgent&quot;.
     * @see #getSubControlExtinguishingLossOfAgent
     */
    public int removeFromSubControlExtinguishingLossOfAgent(SubControlExtinguishingLossOfAgentElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingLossOfAgent));
    }
    
    /**
     * Adds a child of type &quot;SubControlExtinguishingReserveBatteryElem&quot; to the child group &quot;subControlExtinguishingReserveBattery&quot;.
     * @see #getSubControlExtinguishingReserveBattery
     */
    public int addToSubControlExtinguishingReserveBattery(SubControlExtinguishingReserveBatteryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingReserveBattery));
    }
    
    /**
     * Removes a child of type &quot;SubControlExtinguishingReserveBatteryElem&quot; from the child group &quot;subControlExtinguishingReserveBattery&quot;.
     * @see #getSubControlExtinguishingReserveBattery
     */
    public int removeFromSubControlExtinguishingReserveBattery(SubControlExtinguishingReserveBatteryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_subControlExtinguishingReserveBattery));
    }
    
    /**
     * Extends the parent's and the interface's command sets with RQINTERRUPTTIMERS, matching
     * rqInterruptTimers in commandInfos.
     */
    public interface Commands extends ControlNoFormulaElem.Commands, CustomerTextDerivableInterface.Commands
    {
        Command RQINTERRUPTTIMERS = Command.RQINTERRUPTTIMERS; 
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, so that the lazy lookups inside expressions
     * need no checked-exception handling.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * These caches are filled on first use by createElementTypeDescription and then reused.
     */
    static Class preWarningCounterEmergencyHoldBehaviourEnumClass = null;
    static Class extinguishingResetBehaviourEnumClass = null;
    static Class dsElementClass = null;
}
