/*
 * Builds and holds the shared type description for a remote configuration element, and keeps each
 * instance's values in typed slot arrays indexed by the constants declared below. The first
 * construction or static lookup runs createElementTypeDescription. It builds twenty property
 * descriptions and thirteen child group descriptions, appends them after the lists of
 * ConfigComElem, and keeps the result in one static field for all instances. Each public
 * constructor then sizes the int, long, boolean, object, child group and reference arrays through
 * initArrays and fills defaults. Only after that does it apply a map or decoded data. Getters read
 * slots directly, setters change a slot, store it and notify watches, and add and remove methods
 * pass a child and its group description to the inherited addChild and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.BuzzerRequest;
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
 * Abstract element type whose slot constants, description builder and accessors all work on the
 * arrays in featureArray; every named slot index must stay below the matching count constant or
 * the array access fails.
 */
public abstract class ConfigRemoteElem extends ConfigComElem {

    /**
     * Length of the int slot array; only slot 10 is named in this class, so slots 0 to 9 get no
     * names here.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    /**
     * Slot of localPinValue in the int array, the last one allowed by INT_PROPERTIES_COUNT of 11;
     * the same value is passed as the slot index in its property description.
     */
    protected static final int INT_localPinValue = 10;

    /**
     * Length of the long slot array; this class names slots 4 to 8, which leaves 0 to 3 unnamed
     * here.
     */
    private static final int LONG_PROPERTIES_COUNT = 9;

    /**
     * Long slots 4 to 8 hold the five DURATION properties; each constant is used as the array
     * index by its getter, its setter and its property description.
     */
    protected static final int LONG_inhibitResetTimeout = 4;

    protected static final int LONG_inhibitSilenceAudiblesTimeout = 5;

    protected static final int LONG_interval24hResoundAlarm = 6;

    protected static final int LONG_interval24hResoundFault = 7;

    protected static final int LONG_interval24hResoundSupervisory = 8;

    /**
     * Length of the boolean slot array; slots 3 to 10 are named in this class, eight in all.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 11;

    protected static final int BOOLEAN_enable24hResoundBuzzerAlarm = 3;

    protected static final int BOOLEAN_enable24hResoundBuzzerFault = 4;

    protected static final int BOOLEAN_enable24hResoundBuzzerSupervisory = 5;

    protected static final int BOOLEAN_enableDeviceDetailsView = 6;

    protected static final int BOOLEAN_enableMinimumVoltageSupervision = 7;

    protected static final int BOOLEAN_use8MessagesLayout = 8;

    protected static final int BOOLEAN_useInhibitResetTimeout = 9;

    protected static final int BOOLEAN_useInhibitSilenceAudiblesTimeout = 10;

    /**
     * Length of the object slot array; slots 10 to 15 hold the three BuzzerRequest values, the two
     * AccessLevel values and the EncodingEnum value, and the getters cast them back to those
     * types.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 16;

    protected static final int OBJECT_buzzer24hResoundAlarm = 10;

    protected static final int OBJECT_buzzer24hResoundFault = 11;

    protected static final int OBJECT_buzzer24hResoundSupervisory = 12;

    protected static final int OBJECT_defaultUserlevel = 13;

    protected static final int OBJECT_messageEncoding = 14;

    protected static final int OBJECT_userLevelKeyswitch = 15;

    /**
     * Number of child group slots created by initArrays; the thirteen named groups use indices 2
     * to 14, matching the thirteen entries of ownChildGroupDescriptions.
     */
    private static final int CHILD_GROUPS_COUNT = 15;

    protected static final int childGroup_incidentAccessLevel10 = 2;

    protected static final int childGroup_incidentAccessLevel21 = 3;

    protected static final int childGroup_incidentAccessLevel22 = 4;

    protected static final int childGroup_incidentAccessLevel30 = 5;

    protected static final int childGroup_incidentFault = 6;

    protected static final int childGroup_incidentFaultCommunication = 7;

    protected static final int childGroup_incidentFaultConfigurationMismatch = 8;

    protected static final int childGroup_incidentFaultMinimumVoltage = 9;

    protected static final int childGroup_incidentLists = 10;

    protected static final int childGroup_incidentSelectedLanguage = 11;

    protected static final int childGroup_keys = 12;

    protected static final int childGroup_leds = 13;

    protected static final int childGroup_visibilityRemote = 14;

    /**
     * Size of the reference list created by initArrays, although this class adds no reference
     * descriptions of its own.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names returned by getSuperElements, starting with this class's own name and followed by
     * eleven more; the array is static and shared, so callers only receive copies.
     */
    private static final String superElements[] = { "ConfigRemoteElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem",
            "ConfigurationAppendixableInterface", "EposElement",
            "FC20Element", "ReferenceableInterface" };

    /**
     * Shared description of the whole element type, built lazily by createElementTypeDescription
     * and null until the first constructor call or static lookup completes the build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Base constructor used by every other constructor through this(...); it makes sure the shared
     * description exists but does not allocate the slot arrays, which is left to initArrays.
     */
    protected ConfigRemoteElem(DsElementInitializerObject init) {
        super(init);
        // The null check keeps the description from being rebuilt for each new instance; after the
        // first build every instance reads the same object.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates an element from a property map: arrays and defaults are set up first, so setFields
     * only overwrites the entries the map provides and the rest keep their defaults.
     */
    public ConfigRemoteElem(Map properties) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays must run before setFields, since setFields writes into the slot arrays that
        // initArrays allocates.
        initArrays();
        setFields(properties);
    }

    /**
     * Creates an element from encoded data; decode writes into the arrays allocated by initArrays,
     * so the two calls cannot swap order.
     */
    public ConfigRemoteElem(DecodeData data) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(data);
    }

    /**
     * Creates an element holding only default values, the same state that setFields or decode
     * start from in the other constructors.
     */
    public ConfigRemoteElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the element type description once. It describes this class's own properties and child
     * groups, then appends them after the lists returned by
     * ConfigComElem.elementTypeDescription(). Order numbers run from 26 to 45 for properties and
     * from 49 to 61 for child groups, and 63 is passed for the whole type.
     */
    private static void createElementTypeDescription() {

        // Twenty entries: one int, five long, eight boolean and six object properties, matching
        // the named slot constants one for one.
        PropertyDescription[] ownPropertyDescripions = new PropertyDescription[20];
        // Empty array, so the merged reference list ends up equal to the parent's list.
        ReferenceDescription[] ownReferenceDescriptions = new ReferenceDescription[0];
        // Thirteen entries, one for each named child group slot from 2 to 14.
        ChildGroupDescription[] ownChildGroupDescriptions = new ChildGroupDescription[13];

        // Only property creation is wrapped: a RuntimeException here is logged and rethrown with a
        // formatted message, while failures in the child group part below reach the caller
        // unchanged.
        try {
            // The buzzerRequestClass check loads the class by name only the first time, and later
            // entries reuse the cached Class. A class that cannot be found ends in
            // NoClassDefFoundError from classForName, which is an Error and so is not caught by
            // the RuntimeException handler below.
            ownPropertyDescripions[0] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "buzzer24hResoundAlarm", // Name
                            ElementPropertyType.ENUM, // APT-Datentyp
                            FeatureCategory.CONFIG, // Category
                            false, // settable only in configuration mode
                            true, // must differ from default
                            1, // minimumCardinality
                            1, // maximumCardinality
                            false, // is key property (key property determines
                                   // element equality)
                            OBJECT_buzzer24hResoundAlarm, // index in the object property array
                            26, // order (unique per element)
                            buzzerRequestClass==null?(buzzerRequestClass = classForName("com.siemens.fsp.epos.tl.BuzzerRequest")):buzzerRequestClass, // the
                                                                                                    // implementation
                                                                                                    // class
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(), // has to implement
                                   // FeatureCodec
                            BuzzerRequest.CONTINUOUS); // default value

            // Same argument layout as the alarm entry, with object slot 11 and order 27; all three
            // buzzer properties default to BuzzerRequest.CONTINUOUS and set the
            // must-differ-from-default flag.
            ownPropertyDescripions[1] = AbstractDsElement.elementServices
                    .createPropertyDescription("buzzer24hResoundFault",
                            ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                            false, true, 1, 1, false,
                            OBJECT_buzzer24hResoundFault, 27,
                            buzzerRequestClass==null?(buzzerRequestClass = classForName("com.siemens.fsp.epos.tl.BuzzerRequest")):buzzerRequestClass,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(),
                            BuzzerRequest.CONTINUOUS);

            ownPropertyDescripions[2] = AbstractDsElement.elementServices
                    .createPropertyDescription("buzzer24hResoundSupervisory",
                            ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                            false, true, 1, 1, false,
                            OBJECT_buzzer24hResoundSupervisory, 28,
                            buzzerRequestClass==null?(buzzerRequestClass = classForName("com.siemens.fsp.epos.tl.BuzzerRequest")):buzzerRequestClass,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(),
                            BuzzerRequest.CONTINUOUS);

            // Unlike the buzzer entries, the must-differ-from-default flag is false here; the
            // default is AccessLevel.LEVEL1, and the Class is cached in accessLevelClass so
            // userLevelKeyswitch reuses it.
            ownPropertyDescripions[3] = AbstractDsElement.elementServices
                    .createPropertyDescription("defaultUserlevel",
                            ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                            false, false, 1, 1, false,
                            OBJECT_defaultUserlevel, 29,accessLevelClass==null?(accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")):accessLevelClass,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(),
                                    AccessLevel.LEVEL1);

            // Boolean properties pass boolean.class and a null default; their starting values come
            // from initDerivedPropertiesArrays instead, here true for slot 3.
            ownPropertyDescripions[4] = AbstractDsElement.elementServices
                    .createPropertyDescription("enable24hResoundBuzzerAlarm",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            BOOLEAN_enable24hResoundBuzzerAlarm, 30,
                            boolean.class, AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), null);

            ownPropertyDescripions[5] = AbstractDsElement.elementServices
                    .createPropertyDescription("enable24hResoundBuzzerFault",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            BOOLEAN_enable24hResoundBuzzerFault, 31,
                            boolean.class, AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), null);

            ownPropertyDescripions[6] = AbstractDsElement.elementServices
                    .createPropertyDescription("enable24hResoundBuzzerSupervisory",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            BOOLEAN_enable24hResoundBuzzerSupervisory, 32,
                            boolean.class, AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), null);

            // enableDeviceDetailsView is the only boolean here whose must-differ-from-default flag
            // is false, and it is also the only one of slots 3 to 7 that starts false.
            ownPropertyDescripions[7] = AbstractDsElement.elementServices
                    .createPropertyDescription("enableDeviceDetailsView",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, false, false, 1, 1, false,
                            BOOLEAN_enableDeviceDetailsView, 33, boolean.class,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(),
                            null);

            ownPropertyDescripions[8] = AbstractDsElement.elementServices
                    .createPropertyDescription("enableMinimumVoltageSupervision",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            BOOLEAN_enableMinimumVoltageSupervision, 34,
                            boolean.class, AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), null);

            // Duration properties are kept as long values and pass null as default; their starting
            // values of 30000 and 86400000 are set in initDerivedPropertiesArrays.
            ownPropertyDescripions[9] = AbstractDsElement.elementServices
                    .createPropertyDescription("inhibitResetTimeout",
                            ElementPropertyType.DURATION,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            LONG_inhibitResetTimeout, 35,
                            long.class, AbstractDsElement.elementServices
                                    .getFeatureCodecDuration(),
                            null);

            ownPropertyDescripions[10] = AbstractDsElement.elementServices
                    .createPropertyDescription("inhibitSilenceAudiblesTimeout",
                            ElementPropertyType.DURATION,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            LONG_inhibitSilenceAudiblesTimeout, 36,
                            long.class, AbstractDsElement.elementServices
                                    .getFeatureCodecDuration(),
                            null);

            ownPropertyDescripions[11] = AbstractDsElement.elementServices
                    .createPropertyDescription("interval24hResoundAlarm",
                            ElementPropertyType.DURATION,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            LONG_interval24hResoundAlarm, 37,
                            long.class, AbstractDsElement.elementServices
                                    .getFeatureCodecDuration(),
                            null);

            ownPropertyDescripions[12] = AbstractDsElement.elementServices
                    .createPropertyDescription("interval24hResoundFault",
                            ElementPropertyType.DURATION,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            LONG_interval24hResoundFault, 38,
                            long.class, AbstractDsElement.elementServices
                                    .getFeatureCodecDuration(),
                            null);

            ownPropertyDescripions[13] = AbstractDsElement.elementServices
                    .createPropertyDescription("interval24hResoundSupervisory",
                            ElementPropertyType.DURATION,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            LONG_interval24hResoundSupervisory, 39,
                            long.class, AbstractDsElement.elementServices
                                    .getFeatureCodecDuration(),
                            null);

            // The single int property, kept in int slot 10 with a null default here and an initial
            // value of 0 from initDerivedPropertiesArrays.
            ownPropertyDescripions[14] = AbstractDsElement.elementServices
                    .createPropertyDescription("localPinValue",
                            ElementPropertyType.INT, FeatureCategory.CONFIG,
                            false, true, 1, 1, false, INT_localPinValue, 40,
                            int.class, AbstractDsElement.elementServices
                                    .getFeatureCodecInt(),
                            null);

            // The encoding enum class is loaded by name from this class's own package, cached in
            // encodingEnumClass, and defaults to EncodingEnum.UTF_8.
            ownPropertyDescripions[15] = AbstractDsElement.elementServices
                    .createPropertyDescription("messageEncoding",
                            ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                            false, false, 1, 1, false,
                            OBJECT_messageEncoding, 41,encodingEnumClass==null?(encodingEnumClass = classForName("com.siemens.fsp.f20.mdgen.EncodingEnum")):encodingEnumClass,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(), EncodingEnum.UTF_8);

            ownPropertyDescripions[16] = AbstractDsElement.elementServices
                    .createPropertyDescription("use8MessagesLayout",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            BOOLEAN_use8MessagesLayout, 42,
                            boolean.class, AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), null);

            ownPropertyDescripions[17] = AbstractDsElement.elementServices
                    .createPropertyDescription("useInhibitResetTimeout",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            BOOLEAN_useInhibitResetTimeout, 43,
                            boolean.class, AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), null);

            ownPropertyDescripions[18] = AbstractDsElement.elementServices
                    .createPropertyDescription("useInhibitSilenceAudiblesTimeout",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            BOOLEAN_useInhibitSilenceAudiblesTimeout, 44,
                            boolean.class, AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), null);

            // Last property entry, with order 45; its default AccessLevel.LEVEL21 differs from the
            // LEVEL1 default of defaultUserlevel, although both share the cached AccessLevel
            // class.
            ownPropertyDescripions[19] = AbstractDsElement.elementServices
                    .createPropertyDescription("userLevelKeyswitch",
                            ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                            false, false, 1, 1, false,
                            OBJECT_userLevelKeyswitch, 45,accessLevelClass==null?(accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")):accessLevelClass,
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(),
                            AccessLevel.LEVEL21);

        } catch (RuntimeException ex) {
            // The message is built from a fixed error key, this class's name and the caught
            // exception, and the same text is then both logged and carried by the rethrown
            // exception.
            String traceMssg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ConfigRemoteElem" }, ex);
            // Logged at ERROR level under method name static() before the throw, so the failure is
            // recorded even if a caller later discards the exception.
            AbstractDsElement.log.logp(Level.ERROR,
                    "ConfigRemoteElem", "static()", traceMssg.toString());
            // Rethrowing stops the build before the final assignment, so elementTypeDescription
            // stays null and the next constructor or static lookup tries the whole build again.
            throw new java.lang.RuntimeException(traceMssg);
        }

        // Each child group entry gives a name, category, XML id, persistence flag, minimum and
        // maximum child counts, a notify flag, the slot, the order, the implementation class and
        // the codec. Ten of the thirteen groups use 1 and 1 as bounds and false as notify flag.
        // Every group passes the DsElement class loaded once through dsElementClass.
        ownChildGroupDescriptions[0] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentAccessLevel10", // Name
                        FeatureCategory.CONFIG, // Category
                        "IncidentInfoAccessLevel10Elem", // Id to guarantee
                               // the XML-compatibility
                               // of a child group
                        true, // store persistent values
                        1, // minimum number of children
                        1, // maximum number of children
                        false, // always notify a child change
                        childGroup_incidentAccessLevel10, // number in the
                               // child group list
                        49, // order (unique per element)
                        dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, // the implementation class
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        ownChildGroupDescriptions[1] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentAccessLevel21",
                        FeatureCategory.CONFIG,
                        "IncidentInfoAccessLevel21Elem", true, 1, 1, false,
                        childGroup_incidentAccessLevel21, 50, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        ownChildGroupDescriptions[2] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentAccessLevel22",
                        FeatureCategory.CONFIG,
                        "IncidentInfoAccessLevel22Elem", true, 1, 1, false,
                        childGroup_incidentAccessLevel22, 51, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        ownChildGroupDescriptions[3] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentAccessLevel30",
                        FeatureCategory.CONFIG,
                        "IncidentInfoAccessLevel30Elem", true, 1, 1, false,
                        childGroup_incidentAccessLevel30, 52, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        ownChildGroupDescriptions[4] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentFault",
                        FeatureCategory.CONFIG, "IncidentFaultElem", true,
                        1, 1, false, childGroup_incidentFault, 53, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        ownChildGroupDescriptions[5] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentFaultCommunication",
                        FeatureCategory.CONFIG,
                        "IncidentFaultCommunicationElem", true, 1, 1, false,
                        childGroup_incidentFaultCommunication, 54, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        ownChildGroupDescriptions[6] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentFaultConfigurationMismatch",
                        FeatureCategory.CONFIG,
                        "IncidentFaultConfigurationMismatchElem", true, 1,
                        1, false,
                        childGroup_incidentFaultConfigurationMismatch, 55, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        ownChildGroupDescriptions[7] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentFaultMinimumVoltage",
                        FeatureCategory.CONFIG,
                        "IncidentFaultMinimumVoltageElem", true, 1, 1,
                        false, childGroup_incidentFaultMinimumVoltage, 56, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        // incidentLists allows 0 to 18 children and sets the notify flag to true, unlike the
        // single-child groups; getIncidentLists therefore returns an array rather than one
        // element.
        ownChildGroupDescriptions[8] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentLists",
                        FeatureCategory.CONFIG, "ListIncidentElem", true,
                        0, 18, true, childGroup_incidentLists, 57, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        ownChildGroupDescriptions[9] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentSelectedLanguage",
                        FeatureCategory.CONFIG, "IncidentInfoSystemSelectedLanguageElem",
                        true, 1, 1, false,
                        childGroup_incidentSelectedLanguage, 58, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        // keys and leds each allow 0 to 15 children and set the notify flag to true, and both are
        // read as arrays by their getters.
        ownChildGroupDescriptions[10] = AbstractDsElement.elementServices
                .createChildGroupDescription("keys",
                        FeatureCategory.CONFIG, "KeyRemoteElem", true, 0,
                        15, true, childGroup_keys, 59, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        ownChildGroupDescriptions[11] = AbstractDsElement.elementServices
                .createChildGroupDescription("leds",
                        FeatureCategory.CONFIG, "LedRemoteElem", true, 0,
                        15, true, childGroup_leds, 60, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        ownChildGroupDescriptions[12] = AbstractDsElement.elementServices
                .createChildGroupDescription("visibilityRemote",
                        FeatureCategory.CONFIG, "RemoteVisibilityElem",
                        true, 1, 1, false, childGroup_visibilityRemote, 61, dsElementClass==null?(dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup());

        // Commands offered by this element type; the trailing comma inside the initializer is
        // legal Java and adds no entry, so the array holds two commands.
        CommandInfo[] commands = new CommandInfo[] {
                CommandPoolImpl.rqResetDevice, CommandPoolImpl.rqSetCustomerText,
                };

        // Parent properties come first in the merged list, so the own property at position i of
        // ownPropertyDescripions lands at position fatherPropertyDescription.length + i.
        PropertyDescription[] fatherPropertyDescription = ConfigComElem
                .elementTypeDescription().getPropertyList();
        // The merged array is sized exactly to both lists; a parent list of 10 entries, for
        // example, plus the 20 own entries gives 30 slots.
        PropertyDescription[] psd = new PropertyDescription[fatherPropertyDescription.length
                + ownPropertyDescripions.length];
        // Copies the parent entries into positions 0 up to fatherPropertyDescription.length - 1,
        // before the own entries are appended right after them.
        System.arraycopy(fatherPropertyDescription, 0, psd, 0,
                fatherPropertyDescription.length);
        System.arraycopy(ownPropertyDescripions, 0, psd,
                fatherPropertyDescription.length, ownPropertyDescripions.length);

        // The same copy-and-append is done for references; with no own references, rsd is a plain
        // copy of the parent list.
        ReferenceDescription[] fatherReferenceDescription = ConfigComElem
                .elementTypeDescription().getReferenceList();
        ReferenceDescription[] rsd = new ReferenceDescription[fatherReferenceDescription.length
                + ownReferenceDescriptions.length];
        System.arraycopy(fatherReferenceDescription, 0, rsd, 0,
                fatherReferenceDescription.length);
        System.arraycopy(ownReferenceDescriptions, 0, rsd,
                fatherReferenceDescription.length, ownReferenceDescriptions.length);

        // Own child groups are appended after the parent's groups in csd, in the order of
        // ownChildGroupDescriptions, which runs from incidentAccessLevel10 to visibilityRemote.
        ChildGroupDescription[] fatherChildGroupDescriptions = ConfigComElem
                .elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] csd = new ChildGroupDescription[fatherChildGroupDescriptions.length
                + ownChildGroupDescriptions.length];
        System.arraycopy(fatherChildGroupDescriptions, 0, csd, 0,
                fatherChildGroupDescriptions.length);
        System.arraycopy(ownChildGroupDescriptions, 0, csd,
                fatherChildGroupDescriptions.length,
                ownChildGroupDescriptions.length);

        // This is the only write to elementTypeDescription in the method, so it stays null if any
        // earlier step throws. The type is registered under the name ConfigRemoteElem with
        // discipline FIRE, category RDT, a false flag and order 63.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                       psd, /* propertyList */
                                       rsd, /* referenceList */
                                       csd, /* childGroupList */
                                       commands,
                                       Discipline.FIRE,
                                       ElementCategory.RDT,
                                       "ConfigRemoteElem",
                                       false,
                                       63
                               );
    }

    /**
     * Allocates fresh slot arrays sized by the count constants and then fills defaults; every
     * public constructor calls it right after the base constructor and before applying any input.
     */
    private void initArrays() {

        // Each array is sized by its count constant, so every named slot index used by the getters
        // and setters fits; for example, int slot 10 needs the length of 11.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // 15 child group slots and 1 reference slot are created whether or not every group later
        // receives children.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Defaults are applied last, once all arrays exist, because initDerivedPropertiesArrays
        // writes into them.
        initDerivedPropertiesArrays();
    }

    /**
     * Sets the default values of this element's properties.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are set first, so this class's assignments below come after them.
        super.initDerivedPropertiesArrays();

        // Booleans 3, 4, 5 and 7 (the three 24h resound buzzer flags and minimum voltage
        // supervision) start true, and slot 6 (device details view) starts false.
        featureArray.booleanProperties[3] = true;
        featureArray.booleanProperties[4] = true;
        featureArray.booleanProperties[5] = true;
        featureArray.booleanProperties[6] = false;
        featureArray.booleanProperties[7] = true;

        // Both inhibit timeouts start at 30 * 1000 = 30000, the number of milliseconds in 30
        // seconds.
        featureArray.longProperties[4] = 30 * 1000L;
        featureArray.longProperties[5] = 30 * 1000L;
        // The three 24h resound intervals start at 24 * 60 * 60 * 1000 = 86400000, the number of
        // milliseconds in one day; the long literal 1000L makes the whole product a long.
        featureArray.longProperties[6] = 24 * 60 * 60 * 1000L;
        featureArray.longProperties[7] = 24 * 60 * 60 * 1000L;
        featureArray.longProperties[8] = 24 * 60 * 60 * 1000L;

        // The PIN value starts at 0, the only int slot this class initialises.
        featureArray.intProperties[INT_localPinValue] = 0;

        // The 8-message layout flag and the two use-timeout flags in slots 8, 9 and 10 all start
        // false.
        featureArray.booleanProperties[8] = false;

        featureArray.booleanProperties[9] = false;

        featureArray.booleanProperties[10] = false;

    }

    /**
     * Returns the shared static description; it is non-null once any constructor has finished,
     * because the base constructor builds it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /*
     *@@begin:javadoc
     *To get the ElementTypeDescription in a static context
     *use this function.
     *@@end:javadoc
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description on first call, so static callers such as the add and remove
        // methods below get it even before any instance has been created.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /*
     *@@begin:javadoc
     *Returns a list of the direct super elements.
     *
     *@return String Array with the names of the super elements.
     *@@end:javadoc
     */
    public String[] getSuperElements() {
        // A new array is returned on every call, so changes made by a caller cannot alter the
        // shared static name list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Returns object slot 10 cast to BuzzerRequest; the cast throws ClassCastException if another
     * type was ever stored in that slot.
     */
    public BuzzerRequest getBuzzer24hResoundAlarm() {
        return (BuzzerRequest) featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm];
    }


    /**
     * Reads object slot 11, the value written by setBuzzer24hResoundFault.
     */
    public BuzzerRequest getBuzzer24hResoundFault() {
        return (BuzzerRequest) featureArray.objectProperties[OBJECT_buzzer24hResoundFault];
    }


    /**
     * Reads object slot 12, the value written by setBuzzer24hResoundSupervisory.
     */
    public BuzzerRequest getBuzzer24hResoundSupervisory() {
        return (BuzzerRequest) featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory];
    }


    /**
     * Reads object slot 13 and casts it to AccessLevel; its declared default is
     * AccessLevel.LEVEL1.
     */
    public AccessLevel getDefaultUserlevel() {
        return (AccessLevel) featureArray.objectProperties[OBJECT_defaultUserlevel];
    }


    /**
     * Boolean slot 3, true after initDerivedPropertiesArrays.
     */
    public boolean getEnable24hResoundBuzzerAlarm() {
        return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm];
    }


    /**
     * Boolean slot 4, true after initDerivedPropertiesArrays.
     */
    public boolean getEnable24hResoundBuzzerFault() {
        return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault];
    }


    /**
     * Boolean slot 5, true after initDerivedPropertiesArrays.
     */
    public boolean getEnable24hResoundBuzzerSupervisory() {
        return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory];
    }


    /**
     * Boolean slot 6, false after initDerivedPropertiesArrays.
     */
    public boolean getEnableDeviceDetailsView() {
        return featureArray.booleanProperties[BOOLEAN_enableDeviceDetailsView];
    }


    /**
     * Boolean slot 7, true after initDerivedPropertiesArrays.
     */
    public boolean getEnableMinimumVoltageSupervision() {
        return featureArray.booleanProperties[BOOLEAN_enableMinimumVoltageSupervision];
    }


    /**
     * Long slot 4, 30000 after initDerivedPropertiesArrays.
     */
    public long getInhibitResetTimeout() {
        return featureArray.longProperties[LONG_inhibitResetTimeout];
    }


    /**
     * Long slot 5, 30000 after initDerivedPropertiesArrays.
     */
    public long getInhibitSilenceAudiblesTimeout() {
        return featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout];
    }


    /**
     * Long slot 6, 86400000 after initDerivedPropertiesArrays.
     */
    public long getInterval24hResoundAlarm() {
        return featureArray.longProperties[LONG_interval24hResoundAlarm];
    }


    /**
     * Long slot 7, 86400000 after initDerivedPropertiesArrays.
     */
    public long getInterval24hResoundFault() {
        return featureArray.longProperties[LONG_interval24hResoundFault];
    }


    /**
     * Long slot 8, 86400000 after initDerivedPropertiesArrays.
     */
    public long getInterval24hResoundSupervisory() {
        return featureArray.longProperties[LONG_interval24hResoundSupervisory];
    }


    /**
     * Int slot 10, 0 after initDerivedPropertiesArrays.
     */
    public int getLocalPinValue() {
        return featureArray.intProperties[INT_localPinValue];
    }


    /**
     * Object slot 14 cast to EncodingEnum; its declared default is EncodingEnum.UTF_8.
     */
    public EncodingEnum getMessageEncoding() {
        return (EncodingEnum) featureArray.objectProperties[OBJECT_messageEncoding];
    }


    /**
     * Boolean slot 8, false after initDerivedPropertiesArrays.
     */
    public boolean getUse8MessagesLayout() {
        return featureArray.booleanProperties[BOOLEAN_use8MessagesLayout];
    }


    /**
     * Boolean slot 9, false after initDerivedPropertiesArrays.
     */
    public boolean getUseInhibitResetTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout];
    }


    /**
     * Boolean slot 10, false after initDerivedPropertiesArrays.
     */
    public boolean getUseInhibitSilenceAudiblesTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout];
    }


    /**
     * Object slot 15 cast to AccessLevel; its declared default is AccessLevel.LEVEL21.
     */
    public AccessLevel getUserLevelKeyswitch() {
        return (AccessLevel) featureArray.objectProperties[OBJECT_userLevelKeyswitch];
    }


    /**
     * Changes the alarm buzzer request and reports whether storing succeeded. An equal value
     * returns true at once, with no store and no notification. Otherwise the slot is written and
     * storePersistentValue gets the merged property list entry at 26 and the number 26, the order
     * given to this property. Watches are notified only when that store succeeds, and the whole
     * compare, write and store runs under the instance lock.
     */
    public final boolean setBuzzer24hResoundAlarm(BuzzerRequest in_v) {
        synchronized (this) {
            // Comparing through in_v.equals means a null argument throws NullPointerException
            // before anything changes.
            if (! in_v.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm])) {
                featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm] = in_v;
                // The slot already holds the new value when the store is attempted, so a false
                // return leaves the new value in memory without notifying watches.
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[26],
                            26))
                    return false;
                else {
                    // Watches are notified while the lock is still held, after the value has been
                    // both written and stored.
                    notifyElementWatches();
                    return true;
                }
            }
        }
        // Reached only when the value was unchanged, which counts as success.
        return true;
    }


    /**
     * Same compare, write, store and notify sequence for the fault buzzer request, using object
     * slot 11 and number 27, its property order.
     */
    public final boolean setBuzzer24hResoundFault(BuzzerRequest in_v) {
        synchronized (this) {
            if (! in_v.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundFault])) {
                featureArray.objectProperties[OBJECT_buzzer24hResoundFault] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[27],
                            27))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for the supervisory buzzer request, using object slot 12 and number 28.
     */
    public final boolean setBuzzer24hResoundSupervisory(BuzzerRequest in_v) {
        synchronized (this) {
            if (! in_v.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory])) {
                featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[28],
                            28))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Boolean setters compare with != instead of equals, so no argument can throw there; this one
     * uses slot 3 and number 30.
     */
    public final boolean setEnable24hResoundBuzzerAlarm(boolean in_v) {
        synchronized (this) {
            if (in_v != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm]) {
                featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[30],
                            30))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for boolean slot 4 with number 31.
     */
    public final boolean setEnable24hResoundBuzzerFault(boolean in_v) {
        synchronized (this) {
            if (in_v != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault]) {
                featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[31],
                            31))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for boolean slot 5 with number 32.
     */
    public final boolean setEnable24hResoundBuzzerSupervisory(boolean in_v) {
        synchronized (this) {
            if (in_v != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory]) {
                featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[32],
                            32))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for boolean slot 7 with number 34.
     */
    public final boolean setEnableMinimumVoltageSupervision(boolean in_v) {
        synchronized (this) {
            if (in_v != featureArray.booleanProperties[BOOLEAN_enableMinimumVoltageSupervision]) {
                featureArray.booleanProperties[BOOLEAN_enableMinimumVoltageSupervision] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[34],
                            34))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for long slot 4 with number 35; any long is accepted, including zero and
     * negative values, since no range check is made here.
     */
    public final boolean setInhibitResetTimeout(long in_v) {
        synchronized (this) {
            if (in_v != featureArray.longProperties[LONG_inhibitResetTimeout]) {
                featureArray.longProperties[LONG_inhibitResetTimeout] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[35],
                            35))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for long slot 5 with number 36, again with no range check on the value.
     */
    public final boolean setInhibitSilenceAudiblesTimeout(long in_v) {
        synchronized (this) {
            if (in_v != featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout]) {
                featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[36],
                            36))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for long slot 6 with number 37.
     */
    public final boolean setInterval24hResoundAlarm(long in_v) {
        synchronized (this) {
            if (in_v != featureArray.longProperties[LONG_interval24hResoundAlarm]) {
                featureArray.longProperties[LONG_interval24hResoundAlarm] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[37],
                            37))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for long slot 7 with number 38.
     */
    public final boolean setInterval24hResoundFault(long in_v) {
        synchronized (this) {
            if (in_v != featureArray.longProperties[LONG_interval24hResoundFault]) {
                featureArray.longProperties[LONG_interval24hResoundFault] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[38],
                            38))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for long slot 8 with number 39.
     */
    public final boolean setInterval24hResoundSupervisory(long in_v) {
        synchronized (this) {
            if (in_v != featureArray.longProperties[LONG_interval24hResoundSupervisory]) {
                featureArray.longProperties[LONG_interval24hResoundSupervisory] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[39],
                            39))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for int slot 10 with number 40; any int value is accepted.
     */
    public final boolean setLocalPinValue(int in_v) {
        synchronized (this) {
            if (in_v != featureArray.intProperties[INT_localPinValue]) {
                featureArray.intProperties[INT_localPinValue] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[40],
                            40))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for boolean slot 8 with number 42.
     */
    public final boolean setUse8MessagesLayout(boolean in_v) {
        synchronized (this) {
            if (in_v != featureArray.booleanProperties[BOOLEAN_use8MessagesLayout]) {
                featureArray.booleanProperties[BOOLEAN_use8MessagesLayout] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[42],
                            42))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for boolean slot 9 with number 43.
     */
    public final boolean setUseInhibitResetTimeout(boolean in_v) {
        synchronized (this) {
            if (in_v != featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[43],
                            43))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Same sequence for boolean slot 10 with number 44.
     */
    public final boolean setUseInhibitSilenceAudiblesTimeout(boolean in_v) {
        synchronized (this) {
            if (in_v != featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout] = in_v;
                if (!storePersistentValue(
                            getElementTypeDescription().getPropertyList()[44],
                            44))
                    return false;
                else {
                    notifyElementWatches();
                    return true;
                }
            }
        }
        return true;
    }


    /**
     * Single-child groups are read with getSingle on their slot and cast to the expected element
     * type; this one is child group slot 2.
     */
    public IncidentInfoAccessLevel10Elem getIncidentAccessLevel10() {
        return (IncidentInfoAccessLevel10Elem) featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel10);
    }


    /**
     * Child group slot 3, described with exactly one child.
     */
    public IncidentInfoAccessLevel21Elem getIncidentAccessLevel21() {
        return (IncidentInfoAccessLevel21Elem) featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel21);
    }


    /**
     * Child group slot 4, described with exactly one child.
     */
    public IncidentInfoAccessLevel22Elem getIncidentAccessLevel22() {
        return (IncidentInfoAccessLevel22Elem) featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel22);
    }


    /**
     * Child group slot 5, described with exactly one child.
     */
    public IncidentInfoAccessLevel30Elem getIncidentAccessLevel30() {
        return (IncidentInfoAccessLevel30Elem) featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel30);
    }


    /**
     * Child group slot 6, described with exactly one child.
     */
    public IncidentFaultElem getIncidentFault() {
        return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }


    /**
     * Child group slot 7, described with exactly one child.
     */
    public IncidentFaultCommunicationElem getIncidentFaultCommunication() {
        return (IncidentFaultCommunicationElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultCommunication);
    }


    /**
     * Child group slot 8, described with exactly one child.
     */
    public IncidentFaultConfigurationMismatchElem getIncidentFaultConfigurationMismatch() {
        return (IncidentFaultConfigurationMismatchElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultConfigurationMismatch);
    }


    /**
     * Child group slot 9, described with exactly one child.
     */
    public IncidentFaultMinimumVoltageElem getIncidentFaultMinimumVoltage() {
        return (IncidentFaultMinimumVoltageElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultMinimumVoltage);
    }


    /**
     * Multi-child groups are read with toArray, given an empty typed array and the slot, so the
     * result comes back as ListIncidentElem[]; the description allows 0 to 18 entries.
     */
    public ListIncidentElem[] getIncidentLists() {
        return (ListIncidentElem[]) featureArray.childGroupList.toArray(new ListIncidentElem[0], childGroup_incidentLists);
    }


    /**
     * Child group slot 11, described with exactly one child.
     */
    public IncidentInfoSystemSelectedLanguageElem getIncidentSelectedLanguage() {
        return (IncidentInfoSystemSelectedLanguageElem) featureArray.childGroupList.getSingle(childGroup_incidentSelectedLanguage);
    }


    /**
     * Keys come from child group slot 12 as a typed array, with 0 to 15 entries allowed by the
     * description.
     */
    public KeyRemoteElem[] getKeys() {
        return (KeyRemoteElem[]) featureArray.childGroupList.toArray(new KeyRemoteElem[0], childGroup_keys);
    }


    /**
     * Leds come from child group slot 13 as a typed array, with 0 to 15 entries allowed by the
     * description.
     */
    public LedRemoteElem[] getLeds() {
        return (LedRemoteElem[]) featureArray.childGroupList.toArray(new LedRemoteElem[0], childGroup_leds);
    }


    /**
     * Child group slot 14, described with exactly one child.
     */
    public RemoteVisibilityElem getVisibilityRemote() {
        return (RemoteVisibilityElem) featureArray.childGroupList.getSingle(childGroup_visibilityRemote);
    }


    /**
     * Uses the static lookup rather than the instance getter, which returns the same shared
     * object, and passes the slot 2 group description to the inherited addChild, returning its int
     * result unchanged.
     */
    public int addToIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel10));
    }


    /**
     * Removes through the inherited removeChild with the slot 2 group description, whose minimum
     * child count is 1.
     */
    public int removeFromIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel10));
    }


    /**
     * Adds through addChild with the slot 3 group description.
     */
    public int addToIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel21));
    }


    /**
     * Removes through removeChild with the slot 3 group description.
     */
    public int removeFromIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel21));
    }


    /**
     * Adds through addChild with the slot 4 group description.
     */
    public int addToIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel22));
    }


    /**
     * Removes through removeChild with the slot 4 group description.
     */
    public int removeFromIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel22));
    }


    /**
     * Adds through addChild with the slot 5 group description.
     */
    public int addToIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel30));
    }


    /**
     * Removes through removeChild with the slot 5 group description.
     */
    public int removeFromIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel30));
    }


    /**
     * Adds through addChild with the slot 6 group description.
     */
    public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }


    /**
     * Removes through removeChild with the slot 6 group description.
     */
    public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }


    /**
     * Adds through addChild with the slot 7 group description.
     */
    public int addToIncidentFaultCommunication(IncidentFaultCommunicationElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunication));
    }


    /**
     * Removes through removeChild with the slot 7 group description.
     */
    public int removeFromIncidentFaultCommunication(IncidentFaultCommunicationElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunication));
    }


    /**
     * Adds through addChild with the slot 8 group description.
     */
    public int addToIncidentFaultConfigurationMismatch(IncidentFaultConfigurationMismatchElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConfigurationMismatch));
    }


    /**
     * Removes through removeChild with the slot 8 group description.
     */
    public int removeFromIncidentFaultConfigurationMismatch(IncidentFaultConfigurationMismatchElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConfigurationMismatch));
    }


    /**
     * Adds through addChild with the slot 9 group description.
     */
    public int addToIncidentFaultMinimumVoltage(IncidentFaultMinimumVoltageElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultMinimumVoltage));
    }


    /**
     * Removes through removeChild with the slot 9 group description.
     */
    public int removeFromIncidentFaultMinimumVoltage(IncidentFaultMinimumVoltageElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultMinimumVoltage));
    }


    /**
     * Adds through addChild with the slot 10 group description, which allows 0 to 18 children.
     */
    public int addToIncidentLists(ListIncidentElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLists));
    }


    /**
     * Removes through removeChild with the slot 10 group description, whose minimum is 0.
     */
    public int removeFromIncidentLists(ListIncidentElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLists));
    }


    /**
     * Adds through addChild with the slot 11 group description.
     */
    public int addToIncidentSelectedLanguage(IncidentInfoSystemSelectedLanguageElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSelectedLanguage));
    }


    /**
     * Removes through removeChild with the slot 11 group description.
     */
    public int removeFromIncidentSelectedLanguage(IncidentInfoSystemSelectedLanguageElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSelectedLanguage));
    }


    /**
     * Adds through addChild with the slot 12 group description, which allows 0 to 15 children.
     */
    public int addToKeys(KeyRemoteElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keys));
    }


    /**
     * Removes through removeChild with the slot 12 group description.
     */
    public int removeFromKeys(KeyRemoteElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keys));
    }


    /**
     * Adds through addChild with the slot 13 group description, which allows 0 to 15 children.
     */
    public int addToLeds(LedRemoteElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_leds));
    }


    /**
     * Removes through removeChild with the slot 13 group description.
     */
    public int removeFromLeds(LedRemoteElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_leds));
    }


    /**
     * Adds through addChild with the slot 14 group description.
     */
    public int addToVisibilityRemote(RemoteVisibilityElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilityRemote));
    }


    /**
     * Removes through removeChild with the slot 14 group description.
     */
    public int removeFromVisibilityRemote(RemoteVisibilityElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilityRemote));
    }

    /**
     * Adds RQRESETDEVICE to the constants inherited from ConfigComElem.Commands; interface fields
     * are implicitly public, static and final.
     */
    public static interface Commands extends ConfigComElem.Commands {

        Command RQRESETDEVICE = Command.RQRESETDEVICE;
    };
    /**
     * Class objects cached on first use by the conditional expressions in
     * createElementTypeDescription; they are package-visible statics shared by all instances.
     */
    static Class buzzerRequestClass;
    static Class accessLevelClass;
    static Class encodingEnumClass;
    static Class dsElementClass;

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError with the
     * same message, so the description builder needs no checked exception handling.
     */
    static Class classForName(String className){
        try{
            return Class.forName(className);
        }
        catch (ClassNotFoundException e){
            // NoClassDefFoundError is an Error, so the RuntimeException catch in
            // createElementTypeDescription does not intercept it and no log entry is written for
            // it there.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
