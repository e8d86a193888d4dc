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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Base element type for NAC controls.
 */
public abstract class ControlNacBaseElem extends ControlNoFormulaElem {

    /** number of the supported integer properties */
    private static final int    INT_PROPERTIES_COUNT      = 10;

    /** number of the supported long properties */
    private static final int    LONG_PROPERTIES_COUNT     = 5;

    /** number of the supported boolean properties */
    private static final int    BOOLEAN_PROPERTIES_COUNT  = 13;

    /** index of the element property 'isControlTestAllowed' in 'booleanProperties' */
    protected static final int  BOOLEAN_isControlTestAllowed         = 5;

    /** index of the element property 'isReactivatedOnFailedReset' in 'booleanProperties' */
    protected static final int  BOOLEAN_isReactivatedOnFailedReset   = 6;

    /** index of the element property 'isSilenceable' in 'booleanProperties' */
    protected static final int  BOOLEAN_isSilenceable                = 7;

    /** index of the element property 'isStrobeSynchronized' in 'booleanProperties' */
    protected static final int  BOOLEAN_isStrobeSynchronized         = 8;

    /** index of the element property 'isWaterflowSilenceable' in 'booleanProperties' */
    protected static final int  BOOLEAN_isWaterflowSilenceable       = 9;

    /** index of the element property 'silenceHornOnlyPrio1' in 'booleanProperties' */
    protected static final int  BOOLEAN_silenceHornOnlyPrio1         = 10;

    /** index of the element property 'silenceHornOnlyPrio2' in 'booleanProperties' */
    protected static final int  BOOLEAN_silenceHornOnlyPrio2         = 11;

    /** index of the element property 'silenceHornOnlyPrio3' in 'booleanProperties' */
    protected static final int  BOOLEAN_silenceHornOnlyPrio3         = 12;

    /** number of the supported object properties */
    private static final int    OBJECT_PROPERTIES_COUNT   = 20;

    /** index of the element property 'deactivatePermitted' in 'objectProperties' */
    protected static final int  OBJECT_deactivatePermitted           = 13;

    /** index of the element property 'mode' in 'objectProperties' */
    protected static final int  OBJECT_mode                          = 14;

    /** index of the element property 'modeBeforeTest' in 'objectProperties' */
    protected static final int  OBJECT_modeBeforeTest                = 15;

    /** index of the element property 'nacPrio1' in 'objectProperties' */
    protected static final int  OBJECT_nacPrio1                      = 16;

    /** index of the element property 'nacPrio2' in 'objectProperties' */
    protected static final int  OBJECT_nacPrio2                      = 17;

    /** index of the element property 'nacPrio3' in 'objectProperties' */
    protected static final int  OBJECT_nacPrio3                      = 18;

    /** index of the element property 'offPermitted' in 'objectProperties' */
    protected static final int  OBJECT_offPermitted                  = 19;

    /** number of the supported child groups */
    private static final int    CHILD_GROUPS_COUNT        = 8;

    /** index of the 'incidentActive' childGroup of this element */
    protected static final int  childGroup_incidentActive          = 4;

    /** index of the 'incidentActiveFireDrill' childGroup of this element */
    protected static final int  childGroup_incidentActiveFireDrill= 5;

    /** index of the 'incidentIsol' childGroup of this element */
    protected static final int  childGroup_incidentIsol            = 6;

    /** index of the 'incidentTestModeControl' childGroup of this element */
    protected static final int  childGroup_incidentTestModeControl = 7;

    /** Elements from which this type is derived */
    private static final String[] superElements = new String[] { 
        "ControlNacBaseElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "ControlBaseElem",
        "ControlInterface",
        "ControlNoFormulaElem",
        "ControlOutputModeDependentInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "ReportControlActivationInterface",
        "ReportControlEffectActivationInterface"
        };

    /** Description of this type of element */
    private static ElementTypeDescription elementTypeDescription = null;

    /** lazily loaded classes used in the type description */
    static Class offAndDeactivatePermissionEnumClass, modeEnumClass, nacOutputModeEnumClass, dsElementClass;

    /**
     * Element constructor: is used as constructor for a new (empty) Element
     * 
     * @param dsElementInitializerObject
     *            initializer passed on to the super class
     */
    protected ControlNacBaseElem(final DsElementInitializerObject dsElementInitializerObject) {
        // The type description is built once, on the first construction of any instance, so
        // getElementTypeDescription() can return the static field directly. The public
        // constructors all pass through here before touching the feature arrays.
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Element constructor: creates the element from the given values
     * 
     * @param propertiesAndReferences
     *            Map with String-keys for properties and references and the corresponding values
     * 
     * @exception QuickletException
     *                if the fields cannot be set
     */
    public ControlNacBaseElem(final Map propertiesAndReferences) throws QuickletException {
        // initArrays() must run before setFields(). setFields writes into the feature arrays, and
        // those stay unallocated until initArrays() has run.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);

    }

    /**
     * Element constructor: is used by decoder
     * 
     * @param buffer
     *            input buffer to decode the element from
     * 
     * @exception QuickletException
     *                if decoding fails
     */
    public ControlNacBaseElem(final DecodeData buffer) throws QuickletException {
        // The arrays are allocated and filled with defaults before decode(). Decoded values
        // therefore overwrite the defaults, and any feature the buffer does not carry keeps its
        // default value.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

        decode(buffer);

    }

    /**
     * Element constructor: creates a new (empty) Element
     * 
     * @throws QuickletException
     *             if the element cannot be initialized
     */
    public ControlNacBaseElem() throws QuickletException {
        // Leaves the element with the default values set in initDerivedPropertiesArrays().
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

    }

    /**
     * Builds the type description by appending this type's properties, references and child groups
     * to those of ControlNoFormulaElem.
     */
    private static void createElementTypeDescription() {
        // Fifteen entries, one for each property this type adds. The tenth argument of each (32 to
        // 46) is the property's position in the merged list built below. That holds only while
        // ControlNoFormulaElem contributes exactly 32 properties.
        final PropertyDescription[] propertyList = new PropertyDescription[15];
        // This type adds no references, so the merged reference list equals the father's.
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Four entries, one for each child group this type adds. They are appended after the
        // father's child groups.
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];

        // Only failures while building the property descriptions are logged and rethrown with a
        // type-specific message. Failures in the child group block below propagate unchanged.
        try {

            // Each enum class is resolved by name at most once and then cached in its static
            // field. The same field serves every property that uses that enum.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("deactivatePermitted",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    OBJECT_deactivatePermitted,
                    32,
                    offAndDeactivatePermissionEnumClass == null 
                        ? (offAndDeactivatePermissionEnumClass = classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum"))
                        : offAndDeactivatePermissionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    OffAndDeactivatePermissionEnum.NOT_IF_ACTIVE_THROUGH_CAUSES);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("isControlTestAllowed",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    BOOLEAN_isControlTestAllowed,
                    33,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("isReactivatedOnFailedReset",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    BOOLEAN_isReactivatedOnFailedReset,
                    34,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("isSilenceable",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_isSilenceable,
                    35,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("isStrobeSynchronized",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    BOOLEAN_isStrobeSynchronized,
                    36,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("isWaterflowSilenceable",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_isWaterflowSilenceable,
                    37,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // 'mode' and 'modeBeforeTest' are the only PROCESS properties this type adds; all the
            // others are CONFIG. Their default ModeEnum.ON matches the value
            // initDerivedPropertiesArrays() stores.
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("mode",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    true,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_mode,
                    38,
                    modeEnumClass == null 
                        ? (modeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModeEnum"))
                        : modeEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    ModeEnum.ON);
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("modeBeforeTest",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    true,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_modeBeforeTest,
                    39,
                    modeEnumClass == null 
                        ? (modeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModeEnum"))
                        : modeEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    ModeEnum.ON);
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("nacPrio1",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    OBJECT_nacPrio1,
                    40,
                    nacOutputModeEnumClass == null 
                        ? (nacOutputModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.NacOutputModeEnum"))
                        : nacOutputModeEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    NacOutputModeEnum.HORN_STROBE);
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("nacPrio2",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    OBJECT_nacPrio2,
                    41,
                    nacOutputModeEnumClass == null 
                        ? (nacOutputModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.NacOutputModeEnum"))
                        : nacOutputModeEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    NacOutputModeEnum.HORN_STROBE);
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("nacPrio3",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    OBJECT_nacPrio3,
                    42,
                    nacOutputModeEnumClass == null 
                        ? (nacOutputModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.NacOutputModeEnum"))
                        : nacOutputModeEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    NacOutputModeEnum.HORN_STROBE);
            // offPermitted and deactivatePermitted share the enum class but have different
            // defaults: ALWAYS here and NOT_IF_ACTIVE_THROUGH_CAUSES above.
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("offPermitted",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    OBJECT_offPermitted,
                    43,
                    offAndDeactivatePermissionEnumClass == null 
                        ? (offAndDeactivatePermissionEnumClass = classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum"))
                        : offAndDeactivatePermissionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    OffAndDeactivatePermissionEnum.ALWAYS);
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("silenceHornOnlyPrio1",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_silenceHornOnlyPrio1,
                    44,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("silenceHornOnlyPrio2",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_silenceHornOnlyPrio2,
                    45,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("silenceHornOnlyPrio3",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    BOOLEAN_silenceHornOnlyPrio3,
                    46,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
        } catch (RuntimeException rt) {
            // The RuntimeException is replaced by one carrying only the formatted message. The
            // class that failed to initialize is therefore named in the log and in the thrown
            // exception.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ControlNacBaseElem" }, rt);
            AbstractDsElement.log.logp(Level.ERROR, "ControlNacBaseElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // The child group numbers 51 to 54 come from the same number series as the property
        // numbers 32 to 46.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive",
                    FeatureCategory.CONFIG,
                    "IncidentActiveElem",
                    true,
                    1,
                    1,
                    false,
                    childGroup_incidentActive,
                    51,
                    dsElementClass == null 
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
            childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveFireDrill",
                    FeatureCategory.CONFIG,
                    "IncidentActiveFireDrillElem",
                    true,
                    1,
                    1,
                    false,
                    childGroup_incidentActiveFireDrill,
                    52,
                    dsElementClass == null 
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
            childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol",
                    FeatureCategory.CONFIG,
                    "IncidentIsolSummaryElem",
                    true,
                    1,
                    1,
                    false,
                    childGroup_incidentIsol,
                    53,
                    dsElementClass == null 
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
            childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestModeControl",
                    FeatureCategory.CONFIG,
                    "IncidentTestModeControlElem",
                    true,
                    1,
                    1,
                    false,
                    childGroup_incidentTestModeControl,
                    54,
                    dsElementClass == null 
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The command list handed to the type description. It has ten entries, and
        // rqSetCustomerText is among them.
        final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqActivatePrio1,
                CommandPoolImpl.rqActivatePrio2,
                CommandPoolImpl.rqActivatePrio3,
                CommandPoolImpl.rqActivatePrio321,
                CommandPoolImpl.rqBeginControlTest,
                CommandPoolImpl.rqDeactivate,
                CommandPoolImpl.rqEndControlTest,
                CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn,
                CommandPoolImpl.rqSetCustomerText};

        // The father's description must be complete first.
        // ControlNoFormulaElem.elementTypeDescription() builds it on demand, so this call also
        // triggers that build.
        final PropertyDescription[] fatherProperties = ControlNoFormulaElem.elementTypeDescription()
                .getPropertyList();
        // The father's entries come first and this type's follow. For example, with 32 father
        // properties, propertyList[3] ('isSilenceable') lands at index 32 + 3 = 35. That is the
        // index setIsSilenceable() reads back.
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length +
                propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        final ReferenceDescription[] fatherReferences = ControlNoFormulaElem.elementTypeDescription()
                .getReferenceList();
        // With an empty referenceList the new array has the father's length, and the second copy
        // moves nothing.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = ControlNoFormulaElem.elementTypeDescription()
                .getChildGroupList();
        // This type's child groups follow the father's. getChildGroupDescription() is looked up
        // later by the childGroup_* index, not by position in this array.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // This runs only after all three merged lists are complete. Until it returns,
        // elementTypeDescription stays null, and the null checks will attempt the build again.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "ControlNacBaseElem",
                false,
                56);

   }

    /**
     * create arrays for properties and references
     */
    private void initArrays() {
        // The array sizes must cover the highest index used by this type and its ancestors. For
        // example, BOOLEAN_silenceHornOnlyPrio3 = 12 needs BOOLEAN_PROPERTIES_COUNT of at least
        // 13, and OBJECT_offPermitted = 19 needs at least 20.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Eight child group slots. This type uses indexes 4 to 7.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Defaults are applied immediately after allocation. A constructor that then runs
        // setFields() or decode() overwrites them with supplied values.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize arrays for all DerivedProperties during construction
     */
    protected void initDerivedPropertiesArrays() {
        // The super call runs first so ancestor defaults are in place. This type's defaults then
        // fill its own indexes, which do not overlap with the ancestors' indexes.
        super.initDerivedPropertiesArrays();
        // These five flags default to true. This matches the description flags only for values
        // that are persisted; the descriptions themselves carry null as the default for boolean
        // properties.
        featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = true;
        featureArray.booleanProperties[BOOLEAN_isReactivatedOnFailedReset] = true;
        featureArray.booleanProperties[BOOLEAN_isSilenceable] = true;
        featureArray.booleanProperties[BOOLEAN_isStrobeSynchronized] = true;
        featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable] = true;
        // These two object properties receive a default here. The enum properties nacPrio1 to
        // nacPrio3, offPermitted and deactivatePermitted are not set in this method.
        featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
        featureArray.objectProperties[OBJECT_modeBeforeTest] = ModeEnum.ON;
        // The three silenceHornOnly flags are explicitly reset to false, the same as the array's
        // initial value.
        featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio1] = false;
        featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio2] = false;
        featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio3] = false;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null after any constructor has run, because the constructor builds the description
        // when it is missing.
        return elementTypeDescription;
    }

    /**
     * @return ElementTypeDescription of this Type of Element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy entry point for callers that need the description without an instance, including
        // subclasses merging it into their own.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static array.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * getter for the property 'deactivatePermitted'
     *
     * @return the value of the property
     */
    public OffAndDeactivatePermissionEnum getDeactivatePermitted() {
        // Cast from the shared object array. Its value is whatever setFields() or decode() stored,
        // because initDerivedPropertiesArrays() does not set this index.
        return (OffAndDeactivatePermissionEnum)featureArray.objectProperties[OBJECT_deactivatePermitted];
    }

    /**
     * getter for the property 'isControlTestAllowed'
     *
     * @return the value of the property
     */
    public boolean getIsControlTestAllowed() {
        return featureArray.booleanProperties[BOOLEAN_isControlTestAllowed];
    }

    /**
     * getter for the property 'isReactivatedOnFailedReset'
     *
     * @return the value of the property
     */
    public boolean getIsReactivatedOnFailedReset() {
        return featureArray.booleanProperties[BOOLEAN_isReactivatedOnFailedReset];
    }

    /**
     * getter for the property 'isSilenceable'
     *
     * @return the value of the property
     */
    public boolean getIsSilenceable() {
        return featureArray.booleanProperties[BOOLEAN_isSilenceable];
    }

    /**
     * getter for the property 'isStrobeSynchronized'
     *
     * @return the value of the property
     */
    public boolean getIsStrobeSynchronized() {
        return featureArray.booleanProperties[BOOLEAN_isStrobeSynchronized];
    }

    /**
     * getter for the property 'isWaterflowSilenceable'
     *
     * @return the value of the property
     */
    public boolean getIsWaterflowSilenceable() {
        return featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable];
    }

    /**
     * getter for the property 'mode'
     *
     * @return the value of the property
     */
    public ModeEnum getMode() {
        return (ModeEnum)featureArray.objectProperties[OBJECT_mode];
    }

    /**
     * getter for the property 'modeBeforeTest'
     *
     * @return the value of the property
     */
    public ModeEnum getModeBeforeTest() {
        return (ModeEnum)featureArray.objectProperties[OBJECT_modeBeforeTest];
    }

    /**
     * getter for the property 'nacPrio1'
     *
     * @return the value of the property
     */
    public NacOutputModeEnum getNacPrio1() {
        return (NacOutputModeEnum)featureArray.objectProperties[OBJECT_nacPrio1];
    }

    /**
     * getter for the property 'nacPrio2'
     *
     * @return the value of the property
     */
    public NacOutputModeEnum getNacPrio2() {
        return (NacOutputModeEnum)featureArray.objectProperties[OBJECT_nacPrio2];
    }

    /**
     * getter for the property 'nacPrio3'
     *
     * @return the value of the property
     */
    public NacOutputModeEnum getNacPrio3() {
        return (NacOutputModeEnum)featureArray.objectProperties[OBJECT_nacPrio3];
    }

    /**
     * getter for the property 'offPermitted'
     *
     * @return the value of the property
     */
    public OffAndDeactivatePermissionEnum getOffPermitted() {
        return (OffAndDeactivatePermissionEnum)featureArray.objectProperties[OBJECT_offPermitted];
    }

    /**
     * getter for the property 'silenceHornOnlyPrio1'
     *
     * @return the value of the property
     */
    public boolean getSilenceHornOnlyPrio1() {
        return featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio1];
    }

    /**
     * getter for the property 'silenceHornOnlyPrio2'
     *
     * @return the value of the property
     */
    public boolean getSilenceHornOnlyPrio2() {
        return featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio2];
    }

    /**
     * getter for the property 'silenceHornOnlyPrio3'
     *
     * @return the value of the property
     */
    public boolean getSilenceHornOnlyPrio3() {
        return featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio3];
    }

    /**
     * setter for the property 'isSilenceable'
     *
     * @param value
     *                new value of the property 'isSilenceable'
     *
     * @return boolean true if the new value is set successfully, otherwise false
     */
    public final boolean setIsSilenceable(final boolean value) {
        // Locking on the element serializes setters on the same instance. The compare, write,
        // persist and notify steps therefore run as one unit.
        synchronized (this) {
            // Setting the current value is a no-op that returns true. It is not persisted, and
            // watchers are not notified.
            if (value != featureArray.booleanProperties[BOOLEAN_isSilenceable]) {
                featureArray.booleanProperties[BOOLEAN_isSilenceable] = value;
                // The position 35 must match the property's place in the merged property list,
                // which is 32 father entries plus offset 3. On failure the new value stays in
                // memory, false is returned, and watchers are not notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * setter for the property 'isWaterflowSilenceable'
     *
     * @param value
     *                new value of the property 'isWaterflowSilenceable'
     *
     * @return boolean true if the new value is set successfully, otherwise false
     */
    public final boolean setIsWaterflowSilenceable(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable]) {
                featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable] = value;
                // Position 37 equals 32 father entries plus offset 5 for 'isWaterflowSilenceable'.
                // Failure leaves the in-memory value changed without notifying watchers.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * setter for the property 'mode'
     *
     * @param value
     *                new value of the property 'mode'
     *
     * @return boolean true if the new value is set successfully, otherwise false
     */
    public final boolean setMode(final ModeEnum value) {
        synchronized (this) {
            // value.equals() is called on the argument, so a null ModeEnum throws
            // NullPointerException before anything is written.
            if (!value.equals(featureArray.objectProperties[OBJECT_mode])) {
                featureArray.objectProperties[OBJECT_mode] = value;
                // Position 38 equals 32 plus offset 6 for 'mode'. A failed store returns false
                // with the new mode already in the array.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * setter for the property 'modeBeforeTest'
     *
     * @param value
     *                new value of the property 'modeBeforeTest'
     *
     * @return boolean true if the new value is set successfully, otherwise false
     */
    public final boolean setModeBeforeTest(final ModeEnum value) {
        synchronized (this) {
            // As in setMode(), a null argument fails here before the field is touched.
            if (!value.equals(featureArray.objectProperties[OBJECT_modeBeforeTest])) {
                featureArray.objectProperties[OBJECT_modeBeforeTest] = value;
                // Position 39 equals 32 plus offset 7 for 'modeBeforeTest'.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[39], 39)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * setter for the property 'silenceHornOnlyPrio1'
     *
     * @param value
     *                new value of the property 'silenceHornOnlyPrio1'
     *
     * @return boolean true if the new value is set successfully, otherwise false
     */
    public final boolean setSilenceHornOnlyPrio1(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio1]) {
                featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio1] = value;
                // Position 44 equals 32 plus offset 12 for 'silenceHornOnlyPrio1'. Failure leaves
                // the value set but unannounced.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * setter for the property 'silenceHornOnlyPrio2'
     *
     * @param value
     *                new value of the property 'silenceHornOnlyPrio2'
     *
     * @return boolean true if the new value is set successfully, otherwise false
     */
    public final boolean setSilenceHornOnlyPrio2(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio2]) {
                featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio2] = value;
                // Position 45 equals 32 plus offset 13 for 'silenceHornOnlyPrio2'.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * setter for the property 'silenceHornOnlyPrio3'
     *
     * @param value
     *                new value of the property 'silenceHornOnlyPrio3'
     *
     * @return boolean true if the new value is set successfully, otherwise false
     */
    public final boolean setSilenceHornOnlyPrio3(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio3]) {
                featureArray.booleanProperties[BOOLEAN_silenceHornOnlyPrio3] = value;
                // Position 46 equals 32 plus offset 14 for 'silenceHornOnlyPrio3'.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * getter for the 'Incidentactive' childGroup of this element
     *
     * @return IncidentActiveElem
     *              the child of this element
     */
    public IncidentActiveElem getIncidentActive() {
        // The cast relies on the child group accepting only IncidentActiveElem children, as typed
        // by addToIncidentActive().
        return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }

    /**
     * getter for the 'IncidentactiveFireDrill' childGroup of this element
     *
     * @return IncidentActiveFireDrillElem
     *              the child of this element
     */
    public IncidentActiveFireDrillElem getIncidentActiveFireDrill() {
        // The cast relies on the slot holding only IncidentActiveFireDrillElem, as typed by its
        // add method.
        return (IncidentActiveFireDrillElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveFireDrill);
    }

    /**
     * getter for the 'IncidentIsol' childGroup of this element
     *
     * @return IncidentIsolSummaryElem
     *              the child of this element
     */
    public IncidentIsolSummaryElem getIncidentIsol() {
        // The 'incidentIsol' group holds IncidentIsolSummaryElem children, as named in its child
        // group description.
        return (IncidentIsolSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }

    /**
     * getter for the 'IncidentTestModeControl' childGroup of this element
     *
     * @return IncidentTestModeControlElem
     *              the child of this element
     */
    public IncidentTestModeControlElem getIncidentTestModeControl() {
        // The cast matches the IncidentTestModeControlElem type accepted by the add method for
        // this group.
        return (IncidentTestModeControlElem)featureArray.childGroupList
        .getSingle(childGroup_incidentTestModeControl);
    }

    /**
     * adds an element to 'Incidentactive' childGroup
     *
     * @param child
     *                element to be added to the childGroup
     *
     * @return int
     *                result code of the operation
     */
    public int addToIncidentActive(final IncidentActiveElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The child group description is fetched by index through the static accessor. That
        // accessor builds the type description if it is still missing.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
     * removes an element from 'Incidentactive' childGroup
     *
     * @param child
     *                element to be removed from the childGroup
     *
     * @return int
     *                result code of the operation
     */
    public int removeFromIncidentActive(final IncidentActiveElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal is delegated with the same group description that was used for adding.
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentActive));
    }

    /**
     * adds an element to 'IncidentactiveFireDrill' childGroup
     *
     * @param child
     *                element to be added to the childGroup
     *
     * @return int
     *                result code of the operation
     */
    public int addToIncidentActiveFireDrill(final IncidentActiveFireDrillElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to the fire-drill group by its childGroup_* index.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveFireDrill));
    }

    /**
     * removes an element from 'IncidentactiveFireDrill' childGroup
     *
     * @param child
     *                element to be removed from the childGroup
     *
     * @return int
     *                result code of the operation
     */
    public int removeFromIncidentActiveFireDrill(final IncidentActiveFireDrillElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from the fire-drill group by the same index used for adding.
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentActiveFireDrill));
    }

    /**
     * adds an element to 'IncidentIsol' childGroup
     *
     * @param child
     *                element to be added to the childGroup
     *
     * @return int
     *                result code of the operation
     */
    public int addToIncidentIsol(final IncidentIsolSummaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to the 'incidentIsol' group by its childGroup_* index.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    /**
     * removes an element from 'IncidentIsol' childGroup
     *
     * @param child
     *                element to be removed from the childGroup
     *
     * @return int
     *                result code of the operation
     */
    public int removeFromIncidentIsol(final IncidentIsolSummaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from the 'incidentIsol' group by the same index used for adding.
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentIsol));
    }

    /**
     * adds an element to 'IncidentTestModeControl' childGroup
     *
     * @param child
     *                element to be added to the childGroup
     *
     * @return int
     *                result code of the operation
     */
    public int addToIncidentTestModeControl(final IncidentTestModeControlElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to the test-mode-control group by its childGroup_* index.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
    }

    /**
     * removes an element from 'IncidentTestModeControl' childGroup
     *
     * @param child
     *                element to be removed from the childGroup
     *
     * @return int
     *                result code of the operation
     */
    public int removeFromIncidentTestModeControl(final IncidentTestModeControlElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from the test-mode-control group by the same index used for adding.
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentTestModeControl));
    }

    /*
     * loads a class by name, turning a missing class into a NoClassDefFoundError
     */
    static Class classForName(String className) {
        try {
            // Used inside expressions in the static description builder, where a checked exception
            // cannot be thrown.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error, so a missing enum or DsElement class is not caught by the
            // RuntimeException handler in createElementTypeDescription().
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Interface enumerating the Commands available for this Element
     */
    public interface Commands extends ControlNoFormulaElem.Commands {
        /**
         * The constants alias the shared Command values and extend the father's command set.
         */
        Command RQACTIVATEPRIO1 = Command.RQACTIVATEPRIO1;

        Command RQACTIVATEPRIO2 = Command.RQACTIVATEPRIO2;

        Command RQACTIVATEPRIO3 = Command.RQACTIVATEPRIO3;

        Command RQACTIVATEPRIO321 = Command.RQACTIVATEPRIO321;

        Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;

        Command RQDEACTIVATE = Command.RQDEACTIVATE;

        Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;

        Command RQOFF = Command.RQOFF;

        Command RQON = Command.RQON;

    }
}
