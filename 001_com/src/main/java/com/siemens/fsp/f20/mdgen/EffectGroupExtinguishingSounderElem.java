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

import java.util.Map;

/**
 * implementation class EffectGroupExtinguishingSounderElem
 *
 * @generated
 * @see EffectGroupExtinguishingElem
 * @see ExtinguishingPrioritizedXbusSignalConfigurationInterface
 */
public class EffectGroupExtinguishingSounderElem extends EffectGroupExtinguishingElem implements ExtinguishingPrioritizedXbusSignalConfigurationInterface {

    /** @generated */
    private static final int INT_PROPERTIES_COUNT = 10;

    /** @generated */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /** @generated */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /** @generated */
    private static final int OBJECT_PROPERTIES_COUNT = 40;

    /** @generated */
    protected static final int OBJECT_activatedExtinguishingOutputMode = OBJECT_PROPERTIES_COUNT - 29;

    /** @generated */
    protected static final int OBJECT_activatedExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 28;

    /** @generated */
    protected static final int OBJECT_activatedExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 27;

    /** @generated */
    protected static final int OBJECT_effectGroupFunctionExtinguishing = OBJECT_PROPERTIES_COUNT - 26;

    /** @generated */
    protected static final int OBJECT_emergencyHoldExtinguishingOutputMode = OBJECT_PROPERTIES_COUNT - 25;

    /** @generated */
    protected static final int OBJECT_emergencyHoldExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 24;

    /** @generated */
    protected static final int OBJECT_emergencyHoldExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 23;

    /** @generated */
    protected static final int OBJECT_isolatedActuatorExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 22;

    /** @generated */
    protected static final int OBJECT_isolatedExtinguishingOutputMode = OBJECT_PROPERTIES_COUNT - 21;

    /** @generated */
    protected static final int OBJECT_isolatedExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 20;

    /** @generated */
    protected static final int OBJECT_isolatedFireControlExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 19;

    /** @generated */
    protected static final int OBJECT_isolatedGenericControlExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 18;

    /** @generated */
    protected static final int OBJECT_isolatedIlluminatingPanelExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 17;

    /** @generated */
    protected static final int OBJECT_isolatedSounderExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 16;

    /** @generated */
    protected static final int OBJECT_preActivatedExtinguishingOutputMode = OBJECT_PROPERTIES_COUNT - 15;

    /** @generated */
    protected static final int OBJECT_preActivatedExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 14;

    /** @generated */
    protected static final int OBJECT_preActivatedExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 13;

    /** @generated */
    protected static final int OBJECT_quietExtinguishingOutputMode = OBJECT_PROPERTIES_COUNT - 12;

    /** @generated */
    protected static final int OBJECT_quietExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 11;

    /** @generated */
    protected static final int OBJECT_quietExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 10;

    /** @generated */
    protected static final int OBJECT_releasedExtinguishingOutputMode = OBJECT_PROPERTIES_COUNT - 9;

    /** @generated */
    protected static final int OBJECT_releasedExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 8;

    /** @generated */
    protected static final int OBJECT_releasedExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 7;

    /** @generated */
    protected static final int OBJECT_silencedExtinguishingOutputMode = OBJECT_PROPERTIES_COUNT - 6;

    /** @generated */
    protected static final int OBJECT_silencedExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 5;

    /** @generated */
    protected static final int OBJECT_silencedExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 4;

    /** @generated */
    protected static final int OBJECT_systemOnExtinguishingOutputMode = OBJECT_PROPERTIES_COUNT - 3;

    /** @generated */
    protected static final int OBJECT_systemOnExtinguishingPriority = OBJECT_PROPERTIES_COUNT - 2;

    /** @generated */
    protected static final int OBJECT_systemOnExtinguishingSectorState = OBJECT_PROPERTIES_COUNT - 1;

    /** @generated */
    private static final int CHILD_GROUPS_COUNT = 5;

    /** @generated */
    protected static final int childGroup_outputs = CHILD_GROUPS_COUNT - 1;

    /** @generated */
    private static final String[] superElements = {
        "EffectGroupExtinguishingSounderElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EffectGroupElem",
        "EffectGroupExtinguishingElem",
        "EposElement",
        "ExtinguishingPrioritizedXbusSignalConfigurationInterface",
        "FC20Element",
        "ReferenceableInterface"
    };

    /** @generated */
    private static ElementTypeDescription elementTypeDescription = null;

    /** @generated */
    static Class outputModeExtinguishingEnumClass;

    /** @generated */
    static Class priorityEnumClass;

    /** @generated */
    static Class extinguishingSectorStateEnumClass;

    /** @generated */
    static Class effectGroupFunctionExtinguishingEnumClass;

    /** @generated */
    static Class dsElementClass;

    /** @generated */
    protected EffectGroupExtinguishingSounderElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /** @generated */
    public EffectGroupExtinguishingSounderElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** @generated */
    public EffectGroupExtinguishingSounderElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** @generated */
    public EffectGroupExtinguishingSounderElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /** @generated */
    private static  void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[29];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        try {
    		propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "activatedExtinguishingOutputMode",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                11,
                27,
                (outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                OutputModeExtinguishingEnum.OFF_FAST_FS20
                );
    		propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "activatedExtinguishingPriority",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                12,
                28,
                (priorityEnumClass == null ? (priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                PriorityEnum.PRIO_6
                );
    		propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "activatedExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                13,
                29,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.ACTIVATED
                );
    		propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                "effectGroupFunctionExtinguishing",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                14,
                30,
                (effectGroupFunctionExtinguishingEnumClass == null ? (effectGroupFunctionExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.EffectGroupFunctionExtinguishingEnum")) : effectGroupFunctionExtinguishingEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                EffectGroupFunctionExtinguishingEnum.SOUNDER
                );
    		propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                "emergencyHoldExtinguishingOutputMode",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                15,
                31,
                (outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                OutputModeExtinguishingEnum.OFF_SLOW_FS20
                );
    		propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                "emergencyHoldExtinguishingPriority",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                16,
                32,
                (priorityEnumClass == null ? (priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                PriorityEnum.PRIO_5
                );
    		propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
                "emergencyHoldExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                17,
                33,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.EMERGENCY_HOLD
                );
    		propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
                "isolatedActuatorExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                18,
                34,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.ISOLATION_ACTUATOR
                );
    		propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
                "isolatedExtinguishingOutputMode",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                19,
                35,
                (outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                OutputModeExtinguishingEnum.OFF_OFF
                );
    		propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
                "isolatedExtinguishingPriority",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                20,
                36,
                (priorityEnumClass == null ? (priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                PriorityEnum.PRIO_1_HIGHEST
                );
    		propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
                "isolatedFireControlExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                21,
                37,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.ISOLATION_FIRECONTROL
                );
    		propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
                "isolatedGenericControlExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                22,
                38,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.ISOLATION_GENERICCONTROL
                );
    		propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
                "isolatedIlluminatingPanelExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                23,
                39,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.ISOLATION_ALARMING_DEVICES
                );
    		propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
                "isolatedSounderExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                24,
                40,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.ISOLATION_ALARMING_DEVICES
                );
    		propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
                "preActivatedExtinguishingOutputMode",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                25,
                41,
                (outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                OutputModeExtinguishingEnum.OFF_PULSE_FS20
                );
    		propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
                "preActivatedExtinguishingPriority",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                26,
                42,
                (priorityEnumClass == null ? (priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                PriorityEnum.PRIO_3
                );
    		propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
                "preActivatedExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                27,
                43,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.PRE_ACTIVATED
                );
    		propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
                "quietExtinguishingOutputMode",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                28,
                44,
                (outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                OutputModeExtinguishingEnum.OFF_OFF
                );
    		propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
                "quietExtinguishingPriority",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                29,
                45,
                (priorityEnumClass == null ? (priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                PriorityEnum.PRIO_7
                );
    		propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription(
                "quietExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                30,
                46,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.QUIET
                );
    		propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription(
                "releasedExtinguishingOutputMode",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                31,
                47,
                (outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                OutputModeExtinguishingEnum.OFF_ON
                );
    		propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription(
                "releasedExtinguishingPriority",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                32,
                48,
                (priorityEnumClass == null ? (priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                PriorityEnum.PRIO_4
                );
    		propertyList[22] = AbstractDsElement.elementServices.createPropertyDescription(
                "releasedExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                33,
                49,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.RELEASED
                );
    		propertyList[23] = AbstractDsElement.elementServices.createPropertyDescription(
                "silencedExtinguishingOutputMode",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                34,
                50,
                (outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                OutputModeExtinguishingEnum.OFF_OFF
                );
    		propertyList[24] = AbstractDsElement.elementServices.createPropertyDescription(
                "silencedExtinguishingPriority",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                35,
                51,
                (priorityEnumClass == null ? (priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                PriorityEnum.PRIO_2
                );
    		propertyList[25] = AbstractDsElement.elementServices.createPropertyDescription(
                "silencedExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                36,
                52,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.SOUNDER_SILENCED
                );
    		propertyList[26] = AbstractDsElement.elementServices.createPropertyDescription(
                "systemOnExtinguishingOutputMode",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                37,
                53,
                (outputModeExtinguishingEnumClass == null ? (outputModeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                OutputModeExtinguishingEnum.OFF_OFF
                );
    		propertyList[27] = AbstractDsElement.elementServices.createPropertyDescription(
                "systemOnExtinguishingPriority",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                38,
                54,
                (priorityEnumClass == null ? (priorityEnumClass = classForName("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                PriorityEnum.PRIO_8
                );
    		propertyList[28] = AbstractDsElement.elementServices.createPropertyDescription(
                "systemOnExtinguishingSectorState",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                39,
                55,
                (extinguishingSectorStateEnumClass == null ? (extinguishingSectorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                ExtinguishingSectorStateEnum.SYSTEM_ON
                );
            } catch (RuntimeException e) {
            final String msg = getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{"EffectGroupExtinguishingSounderElem"},
                e);
            log.logp(
                Level.ERROR,
                "EffectGroupExtinguishingSounderElem", //$NON-NLS-1$
                "static()", //$NON-NLS-1$
                msg.toString());
            throw new RuntimeException(msg);
        }
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "outputs",
            FeatureCategory.CONFIG,
            "ChannelLogOutputExtinguishingBaseElem",
            true,
            0,
            8,
            true,
            4,
            60,
            (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
        };

        // Get property list from father and merge it with local list
        PropertyDescription[] fatherProperties = EffectGroupExtinguishingElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Get reference list from father and merge it with local list
        ReferenceDescription[] fatherReferences = EffectGroupExtinguishingElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Get child group list from father and merge it with local list
        ChildGroupDescription[] fatherChildGroups = EffectGroupExtinguishingElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.EFFECT_GROUP_EXTINGUISHING,
            "EffectGroupExtinguishingSounderElem",
            false,
            62);
    }

    /** @generated */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /** @generated */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /** @generated */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /** @generated */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /** @generated */
    public OutputModeExtinguishingEnum getActivatedExtinguishingOutputMode() {
        return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_activatedExtinguishingOutputMode];
    }

    /** @generated */
    public PriorityEnum getActivatedExtinguishingPriority() {
        return (PriorityEnum)featureArray.objectProperties[OBJECT_activatedExtinguishingPriority];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getActivatedExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_activatedExtinguishingSectorState];
    }

    /** @generated */
    public EffectGroupFunctionExtinguishingEnum getEffectGroupFunctionExtinguishing() {
        return (EffectGroupFunctionExtinguishingEnum)featureArray.objectProperties[OBJECT_effectGroupFunctionExtinguishing];
    }

    /** @generated */
    public OutputModeExtinguishingEnum getEmergencyHoldExtinguishingOutputMode() {
        return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_emergencyHoldExtinguishingOutputMode];
    }

    /** @generated */
    public PriorityEnum getEmergencyHoldExtinguishingPriority() {
        return (PriorityEnum)featureArray.objectProperties[OBJECT_emergencyHoldExtinguishingPriority];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getEmergencyHoldExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_emergencyHoldExtinguishingSectorState];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getIsolatedActuatorExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedActuatorExtinguishingSectorState];
    }

    /** @generated */
    public OutputModeExtinguishingEnum getIsolatedExtinguishingOutputMode() {
        return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_isolatedExtinguishingOutputMode];
    }

    /** @generated */
    public PriorityEnum getIsolatedExtinguishingPriority() {
        return (PriorityEnum)featureArray.objectProperties[OBJECT_isolatedExtinguishingPriority];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getIsolatedFireControlExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedFireControlExtinguishingSectorState];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getIsolatedGenericControlExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedGenericControlExtinguishingSectorState];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getIsolatedIlluminatingPanelExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedIlluminatingPanelExtinguishingSectorState];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getIsolatedSounderExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_isolatedSounderExtinguishingSectorState];
    }

    /** @generated */
    public OutputModeExtinguishingEnum getPreActivatedExtinguishingOutputMode() {
        return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_preActivatedExtinguishingOutputMode];
    }

    /** @generated */
    public PriorityEnum getPreActivatedExtinguishingPriority() {
        return (PriorityEnum)featureArray.objectProperties[OBJECT_preActivatedExtinguishingPriority];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getPreActivatedExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_preActivatedExtinguishingSectorState];
    }

    /** @generated */
    public OutputModeExtinguishingEnum getQuietExtinguishingOutputMode() {
        return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_quietExtinguishingOutputMode];
    }

    /** @generated */
    public PriorityEnum getQuietExtinguishingPriority() {
        return (PriorityEnum)featureArray.objectProperties[OBJECT_quietExtinguishingPriority];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getQuietExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_quietExtinguishingSectorState];
    }

    /** @generated */
    public OutputModeExtinguishingEnum getReleasedExtinguishingOutputMode() {
        return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_releasedExtinguishingOutputMode];
    }

    /** @generated */
    public PriorityEnum getReleasedExtinguishingPriority() {
        return (PriorityEnum)featureArray.objectProperties[OBJECT_releasedExtinguishingPriority];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getReleasedExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_releasedExtinguishingSectorState];
    }

    /** @generated */
    public OutputModeExtinguishingEnum getSilencedExtinguishingOutputMode() {
        return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_silencedExtinguishingOutputMode];
    }

    /** @generated */
    public PriorityEnum getSilencedExtinguishingPriority() {
        return (PriorityEnum)featureArray.objectProperties[OBJECT_silencedExtinguishingPriority];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getSilencedExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_silencedExtinguishingSectorState];
    }

    /** @generated */
    public OutputModeExtinguishingEnum getSystemOnExtinguishingOutputMode() {
        return (OutputModeExtinguishingEnum)featureArray.objectProperties[OBJECT_systemOnExtinguishingOutputMode];
    }

    /** @generated */
    public PriorityEnum getSystemOnExtinguishingPriority() {
        return (PriorityEnum)featureArray.objectProperties[OBJECT_systemOnExtinguishingPriority];
    }

    /** @generated */
    public ExtinguishingSectorStateEnum getSystemOnExtinguishingSectorState() {
        return (ExtinguishingSectorStateEnum)featureArray.objectProperties[OBJECT_systemOnExtinguishingSectorState];
    }

    /** @generated */
    public ChannelLogOutputExtinguishingBaseElem[] getOutputs() {
        return (ChannelLogOutputExtinguishingBaseElem[])featureArray.childGroupList.toArray(new ChannelLogOutputExtinguishingBaseElem[0], childGroup_outputs);
    }

    /** @generated */
    public int addToOutputs(ChannelLogOutputExtinguishingBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    /** @generated */
    public int removeFromOutputs(ChannelLogOutputExtinguishingBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

    /**
     * Bundle all commands of super type
     *
     * @generated
     */
    public interface Commands extends EffectGroupExtinguishingElem.Commands, ExtinguishingPrioritizedXbusSignalConfigurationInterface.Commands {}
}
