/*
 * Defines an element type that extends ZoneFireElem: it builds one shared type description, caches
 * it, and gives each instance storage arrays sized to fit that description. The description merges
 * the parent's properties, references and child groups with this type's own. Every constructor
 * first makes sure the static description exists. It then allocates fresh per-instance feature
 * arrays and, depending on the constructor, fills them from a property map or a decode buffer, or
 * leaves them at their defaults. Typed getters and add/remove methods reach ten single-child
 * groups at fixed positions 14 to 23 of the merged child-group list, delegating to the inherited
 * getSingle, addChild and removeChild.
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
 * All instances share one static ElementTypeDescription. Per-instance state lives in the inherited
 * featureArray, whose array lengths are set here by this class's count constants rather than by
 * the parent's.
 */
public class ZoneFireSubsystemElem
        extends ZoneFireElem
        implements ExcludeFunctionInterface, DACTReportIncludeAlarmInterface {

    /**
     * These are the lengths of the per-instance storage arrays allocated in initArrays.
     * CHILD_GROUPS_COUNT of 24 is one more than the highest child-group position used here,
     * childGroup_reset at 23, so every getter below indexes inside the created list.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 8;
    private static final int BOOLEAN_PROPERTIES_COUNT = 9;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 21;
    private static final int CHILD_GROUPS_COUNT = 24;

    /**
     * These are the positions of this element's new child groups in the merged child-group list.
     * The five channel groups reuse inherited positions 2 to 6, so the ten remaining groups take
     * 14 to 23, in the same alphabetical order as their descriptions. Each constant is also passed
     * into its own description in createElementTypeDescription, which keeps the index used by the
     * getters and the description's index identical.
     */
    protected static final int childGroup_acknowledge = 14;
    protected static final int childGroup_alarm = 15;
    protected static final int childGroup_fault = 16;
    protected static final int childGroup_incidentAlarm = 17;
    protected static final int childGroup_incidentFaultSubsystem = 18;
    protected static final int childGroup_incidentIsolSubsystem = 19;
    protected static final int childGroup_incidentPrealarm = 20;
    protected static final int childGroup_isolate = 21;
    protected static final int childGroup_prealarm = 22;
    protected static final int childGroup_reset = 23;

    /**
     * These names are returned by getSuperElements: this element's own name first, then the
     * remaining entries in alphabetical order. The array is private and is only ever handed out as
     * a copy.
     */
    private static final String[] superElements = {
            "ZoneFireSubsystemElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "DACTReportIncludeAlarmInterface",
            "EposElement",
            "ExcludeFunctionInterface",
            "FC20Element",
            "ReferenceableInterface",
            "ZoneElem",
            "ZoneFireElem",
            "ZoneInterface"};

    /**
     * This field is shared by every instance and stays null until createElementTypeDescription
     * finishes. The build happens lazily, triggered either by the protected constructor or by the
     * static elementTypeDescription() accessor.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here. It runs the parent setup with the initializer object,
     * then builds the static description if no earlier call has done so. Because of this, code
     * that runs later in the public constructors, and in the add/remove methods, can rely on the
     * description being set.
     */
    protected ZoneFireSubsystemElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Builds an element from a map of property and reference values. The chained constructor
     * provides the shared description. initArrays then allocates storage sized for this type
     * before setFields is handed the map.
     */
    public ZoneFireSubsystemElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // This must come before setFields. Otherwise the map would be applied while featureArray
        // still holds whatever arrays existed before, rather than arrays sized for this type.
        initArrays();

        // The map's contents are applied last, over the defaults that initArrays has just set up.
        setFields(propertiesAndReferences);
    }

    /**
     * Follows the same sequence as the map constructor, except that the values come from decoding
     * buffer instead of a map.
     */
    public ZoneFireSubsystemElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        // Decoding runs after initArrays, so any arrays it fills already have this type's sizes
        // and default values.
        decode(buffer);
    }

    /**
     * Creates an element whose fresh arrays hold only the defaults set by
     * initDerivedPropertiesArrays, including boolean slot 5 set to true.
     */
    public ZoneFireSubsystemElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    /**
     * Builds the merged type description and stores it in the static field. It defines four
     * property descriptions and fifteen child-group descriptions of its own. Each list is handed
     * to copyFeatureList together with the parent's list, the indices of the parent entries it
     * overwrites, and the size the merged list should reach. References are the parent's list
     * followed by an empty own list, and the command list is passed on without merging.
     */
    private static void createElementTypeDescription() {

        // indices of the inherited properties replaced by this element's definitions
        int[] overwrittenPropertyIndexList = {0, 1, 2, 3};

        // indices of the inherited child groups replaced by this element's definitions
        int[] overwrittenChildGroupIndexList = {2, 3, 4, 5, 6};

        // No initial value is needed here, because the try block below either assigns this or
        // throws. It is therefore definitely assigned wherever it is read further down.
        PropertyDescription[] propertyList;
        // This type declares no references of its own, so this stays empty and the merged
        // reference list below ends up with the same entries, in the same order, as the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Only property creation is guarded. A RuntimeException from any createPropertyDescription
        // call or codec lookup is logged and rethrown, which leaves the static field null. Because
        // the field stays null, the next constructor call or call to elementTypeDescription()
        // attempts the whole build again.
        try {
            propertyList =
                new PropertyDescription[]{

// property 0 criteriaAlarm
                    elementServices.createPropertyDescription("criteriaAlarm",
                                                              ElementPropertyType.INT,
                                                              FeatureCategory.CONFIG,
                                                              false,
                                                              true,
                                                              2,
                                                              2,
                                                              true,
                                                              13,
                                                              48,
                                                              int.class,
                                                              elementServices.getFeatureCodecInt(),
                                                              new int[]{0, 1}),

// property 1 criteriaPrealarm
                    elementServices.createPropertyDescription("criteriaPrealarm",
                                                              ElementPropertyType.INT,
                                                              FeatureCategory.CONFIG,
                                                              false,
                                                              true,
                                                              2,
                                                              2,
                                                              true,
                                                              17,
                                                              49,
                                                              int.class,
                                                              elementServices.getFeatureCodecInt(),
                                                              new int[]{1, 0}),

// property 2 resetDelay
                    elementServices.createPropertyDescription("resetDelay",
                                                              ElementPropertyType.DURATION,
                                                              FeatureCategory.CONFIG,
                                                              false,
                                                              true,
                                                              1,
                                                              1,
                                                              false,
                                                              4,
                                                              50,
                                                              long.class,
                                                              elementServices.getFeatureCodecDuration(),
                                                              null),

// property 3 useResetDelay
                    elementServices.createPropertyDescription("useResetDelay",
                                                              ElementPropertyType.BOOLEAN,
                                                              FeatureCategory.CONFIG,
                                                              false,
                                                              false,
                                                              1,
                                                              1,
                                                              false,
                                                              5,
                                                              51,
                                                              boolean.class,
                                                              elementServices.getFeatureCodecBoolean(),
                                                              null)
                };
        } catch (RuntimeException e) {
            // Formats the static property-init error message, using this class name as the
            // argument and including the caught exception.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[]{"ZoneFireSubsystemElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ZoneFireSubsystemElem", "static()", msg.toString());
            // The exception is rethrown unchecked so that the constructor or static accessor that
            // triggered the build fails, instead of carrying on with no description.
            throw new RuntimeException(msg);
        }

        // Entries 2 to 6 are the channel groups, and they pass their inherited positions 2 to 6,
        // the same values listed in overwrittenChildGroupIndexList. The other ten entries pass the
        // childGroup_ constants. Each entry resolves the element class through the dsElementClass
        // ternary, so loadClass is called only while that cache is still null, normally just for
        // the first entry.
        ChildGroupDescription[] childGroupList =
                new ChildGroupDescription[]{

// child group 0 acknowledge
                    elementServices.createChildGroupDescription("acknowledge",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelLogOutputSubsystemAcknowledgeElem",
                                                                true,
                                                                1,
                                                                1,
                                                                false,
                                                                childGroup_acknowledge,
                                                                66,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 1 alarm
                    elementServices.createChildGroupDescription("alarm",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelLogInputSubsystemAlarmElem",
                                                                true,
                                                                1,
                                                                1,
                                                                false,
                                                                childGroup_alarm,
                                                                67,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 2 channelsAutomatic
                    elementServices.createChildGroupDescription("channelsAutomatic",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelLogSensorDaAutomaticElem",
                                                                true,
                                                                0,
                                                                0,
                                                                true,
                                                                2,
                                                                68,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 3 channelsCollective
                    elementServices.createChildGroupDescription("channelsCollective",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelLogSensorDaCollectiveBaseElem",
                                                                true,
                                                                0,
                                                                0,
                                                                true,
                                                                3,
                                                                69,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 4 channelsDigital
                    elementServices.createChildGroupDescription("channelsDigital",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelLogInputAlarmElem",
                                                                true,
                                                                0,
                                                                0,
                                                                true,
                                                                4,
                                                                70,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 5 channelsGas
                    elementServices.createChildGroupDescription("channelsGas",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelLogSensorDaGasElem",
                                                                true,
                                                                0,
                                                                0,
                                                                true,
                                                                5,
                                                                71,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 6 channelsManual
                    elementServices.createChildGroupDescription("channelsManual",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelLogSensorDaManualElem",
                                                                true,
                                                                0,
                                                                0,
                                                                true,
                                                                6,
                                                                72,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 7 fault
                    elementServices.createChildGroupDescription("fault",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelLogInputSubsystemFaultElem",
                                                                true,
                                                                1,
                                                                1,
                                                                false,
                                                                childGroup_fault,
                                                                73,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 8 incidentAlarm
                    elementServices.createChildGroupDescription("incidentAlarm",
                                                                FeatureCategory.CONFIG,
                                                                "IncidentAlarmFireSubsystemElem",
                                                                true,
                                                                1,
                                                                1,
                                                                false,
                                                                childGroup_incidentAlarm,
                                                                74,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 9 incidentFaultSubsystem
                    elementServices.createChildGroupDescription("incidentFaultSubsystem",
                                                                FeatureCategory.CONFIG,
                                                                "IncidentFaultSubsystemElem",
                                                                true,
                                                                1,
                                                                1,
                                                                false,
                                                                childGroup_incidentFaultSubsystem,
                                                                75,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 10 incidentIsolSubsystem
                    elementServices.createChildGroupDescription("incidentIsolSubsystem",
                                                                FeatureCategory.CONFIG,
                                                                "IncidentIsolSubsystemElem",
                                                                true,
                                                                1,
                                                                1,
                                                                false,
                                                                childGroup_incidentIsolSubsystem,
                                                                76,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 11 incidentPrealarm
                    elementServices.createChildGroupDescription("incidentPrealarm",
                                                                FeatureCategory.CONFIG,
                                                                "IncidentPrealarmSubsystemElem",
                                                                true,
                                                                1,
                                                                1,
                                                                false,
                                                                childGroup_incidentPrealarm,
                                                                77,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 12 isolate
                    elementServices.createChildGroupDescription("isolate",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelLogInputSubsystemIsolatedElem",
                                                                true,
                                                                1,
                                                                1,
                                                                false,
                                                                childGroup_isolate,
                                                                78,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 13 prealarm
                    elementServices.createChildGroupDescription("prealarm",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelLogInputSubsystemPrealarmElem",
                                                                true,
                                                                1,
                                                                1,
                                                                false,
                                                                childGroup_prealarm,
                                                                79,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup()),

// child group 14 reset
                    elementServices.createChildGroupDescription("reset",
                                                                FeatureCategory.CONFIG,
                                                                "ChannelLogOutputSubsystemResetElem",
                                                                true,
                                                                1,
                                                                1,
                                                                false,
                                                                childGroup_reset,
                                                                80,
                                                                dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                elementServices.getFeatureCodecChildGroup())
                };

        // These are the commands this element type accepts, taken from the shared CommandPoolImpl
        // pool. Unlike the properties, references and child groups, this array goes into the
        // description exactly as written, with nothing from the parent merged in here.
        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqActivate,
            CommandPoolImpl.rqDetectorTestBegin,
            CommandPoolImpl.rqDetectorTestEnd,
            CommandPoolImpl.rqGetActiveChannels,
            CommandPoolImpl.rqGetOffTime,
            CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOffLimitedDuration,
            CommandPoolImpl.rqOn,
            CommandPoolImpl.rqSetCustomerText,
            CommandPoolImpl.rqWalkTestBegin,
            CommandPoolImpl.rqWalkTestEnd
        };

        // The parent's property list supplies the inherited entries into which this type's four
        // new property descriptions are merged.
        PropertyDescription[] fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
        // The expected size is parent length plus own length minus overwritten count. Since all
        // four own properties overwrite entries 0 to 3, the result equals the parent's length. For
        // example, a parent of 20 properties gives 20 + 4 − 4 = 20.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                              propertyList,
                                                              overwrittenPropertyIndexList,
                                                              fatherProperties.length + propertyList.length -
                                                              overwrittenPropertyIndexList.length);
        // The List is raw, so toArray's generic return type is erased to Object[], and the cast
        // restores the element type. The array passed in has exactly the expected size, so when
        // the merged list matches that size, List.toArray fills and returns that same array.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                propertyList.length - overwrittenPropertyIndexList.length]);

        // References are combined by plain concatenation rather than through copyFeatureList,
        // because no inherited reference is overwritten.
        ReferenceDescription[] fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
        // The new array is sized as parent references plus own references, which is just the
        // parent's count here, since the own list is empty.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                  referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Own references go after the parent's, so every inherited reference keeps the position it
        // had in the parent.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // This repeats the property merge for child groups. Fifteen own groups, five of which
        // overwrite parent positions 2 to 6, make the merged list ten longer than the parent's.
        // With a parent of 14 groups that gives 14 + 15 − 5 = 24, matching CHILD_GROUPS_COUNT and
        // leaving position 23 as the last one, for reset.
        ChildGroupDescription[] fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
        List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups,
                                                                childGroupList,
                                                                overwrittenChildGroupIndexList,
                                                                fatherChildGroups.length + childGroupList.length -
                                                                overwrittenChildGroupIndexList.length);
        // The cast is needed for the same reason as with properties: toArray on the raw List
        // returns an erased Object[] type.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[
                fatherChildGroups.length + childGroupList.length -
                overwrittenChildGroupIndexList.length]);

        // The static field is assigned last, after every list has been built, so it only becomes
        // non-null once the whole description exists. The type is created under Discipline.FIRE
        // and ElementCategory.ZONE.
        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                        newReferenceList,
                        newChildGroupList,
                        commandInfos,
                        Discipline.FIRE,
                        ElementCategory.ZONE,
                        "ZoneFireSubsystemElem",
                        false,
                        82);
    }

    /**
     * Replaces every storage array in the inherited featureArray with new ones sized by this
     * type's count constants, then applies the derived defaults. The public constructors call it
     * after the chained constructor, so any arrays present before are superseded by this type's
     * layout.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // createList receives 24 slots, which covers position 23 used by getReset, addToReset and
        // removeFromReset.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // This must run after the allocations above, because the override writes into the new
        // booleanProperties array.
        initDerivedPropertiesArrays();
    }

    /**
     * Overrides the parent's defaults hook. The parent's defaults are applied first and then
     * boolean slot 5 is set, so this value replaces anything the parent wrote there. Slot 5
     * requires at least six booleans, which the nine allocated in initArrays provide.
     */
    protected void initDerivedPropertiesArrays() {
        // Calling super first is what lets the assignment below take precedence. Reversing the two
        // lines would let the parent overwrite slot 5.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[5] = true; //default is true
    }

    /**
     * Returns the shared static description. Every constructor goes through the protected one,
     * which builds it, so on any successfully constructed instance it is already set.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static accessor that builds the description on first use if needed, so it also works before
     * any instance exists. The add/remove methods below use it to look up their child-group
     * descriptions.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Builds a new array on each call, so a caller that changes the result cannot alter the shared
     * static list.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        // Copies every entry of superElements, own name first, into the returned array.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Fetches the single child at position 14 and casts it to the acknowledge type. A child of a
     * different class stored there would make the cast throw ClassCastException, while a null
     * result passes through unchanged.
     */
    public ChannelLogOutputSubsystemAcknowledgeElem getAcknowledge() {
        return (ChannelLogOutputSubsystemAcknowledgeElem) featureArray.childGroupList.getSingle(
                childGroup_acknowledge);
    }

    /**
     * Reads position 15, the alarm group, and casts the child to the alarm input type.
     */
    public ChannelLogInputSubsystemAlarmElem getAlarm() {
        return (ChannelLogInputSubsystemAlarmElem) featureArray.childGroupList.getSingle(
                childGroup_alarm);
    }

    /**
     * Reads position 16, the fault group; the lookup is the same as in the other getters, only the
     * index and cast type differ.
     */
    public ChannelLogInputSubsystemFaultElem getFault() {
        return (ChannelLogInputSubsystemFaultElem) featureArray.childGroupList.getSingle(
                childGroup_fault);
    }

    /**
     * Reads position 17, the incidentAlarm group, and casts the child to
     * IncidentAlarmFireSubsystemElem.
     */
    public IncidentAlarmFireSubsystemElem getIncidentAlarm() {
        return (IncidentAlarmFireSubsystemElem) featureArray.childGroupList.getSingle(
                childGroup_incidentAlarm);
    }

    /**
     * Reads position 18, the incidentFaultSubsystem group.
     */
    public IncidentFaultSubsystemElem getIncidentFaultSubsystem() {
        return (IncidentFaultSubsystemElem) featureArray.childGroupList.getSingle(
                childGroup_incidentFaultSubsystem);
    }

    /**
     * Reads position 19, the incidentIsolSubsystem group.
     */
    public IncidentIsolSubsystemElem getIncidentIsolSubsystem() {
        return (IncidentIsolSubsystemElem) featureArray.childGroupList.getSingle(
                childGroup_incidentIsolSubsystem);
    }

    /**
     * Reads position 20, the incidentPrealarm group.
     */
    public IncidentPrealarmSubsystemElem getIncidentPrealarm() {
        return (IncidentPrealarmSubsystemElem) featureArray.childGroupList.getSingle(
                childGroup_incidentPrealarm);
    }

    /**
     * Reads position 21, the isolate group, and casts the child to the isolated input type.
     */
    public ChannelLogInputSubsystemIsolatedElem getIsolate() {
        return (ChannelLogInputSubsystemIsolatedElem) featureArray.childGroupList.getSingle(
                childGroup_isolate);
    }

    /**
     * Reads position 22, the prealarm group.
     */
    public ChannelLogInputSubsystemPrealarmElem getPrealarm() {
        return (ChannelLogInputSubsystemPrealarmElem) featureArray.childGroupList.getSingle(
                childGroup_prealarm);
    }

    /**
     * Reads position 23, the last slot in the 24-entry child-group list.
     */
    public ChannelLogOutputSubsystemResetElem getReset() {
        return (ChannelLogOutputSubsystemResetElem) featureArray.childGroupList.getSingle(
                childGroup_reset);
    }

    /**
     * Adds child to the acknowledge group by looking up the description at position 14 through
     * elementTypeDescription(), which also builds the shared description if it does not exist yet.
     * The int result and the declared exceptions come from addChild.
     */
    public int addToAcknowledge(ChannelLogOutputSubsystemAcknowledgeElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child,
                        elementTypeDescription().getChildGroupDescription(childGroup_acknowledge));
    }

    /**
     * Counterpart of addToAcknowledge. It uses the same position 14 description, so add and remove
     * always act on the same group.
     */
    public int removeFromAcknowledge(ChannelLogOutputSubsystemAcknowledgeElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child,
                           elementTypeDescription().getChildGroupDescription(childGroup_acknowledge));
    }

    /**
     * Adds child to the alarm group at position 15, using the same delegation as addToAcknowledge.
     */
    public int addToAlarm(ChannelLogInputSubsystemAlarmElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child,
                        elementTypeDescription().getChildGroupDescription(childGroup_alarm));
    }

    /**
     * Removes child from the alarm group at position 15.
     */
    public int removeFromAlarm(ChannelLogInputSubsystemAlarmElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child,
                           elementTypeDescription().getChildGroupDescription(childGroup_alarm));
    }

    /**
     * Adds child to the fault group at position 16.
     */
    public int addToFault(ChannelLogInputSubsystemFaultElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child,
                        elementTypeDescription().getChildGroupDescription(childGroup_fault));
    }

    /**
     * Removes child from the fault group at position 16.
     */
    public int removeFromFault(ChannelLogInputSubsystemFaultElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child,
                           elementTypeDescription().getChildGroupDescription(childGroup_fault));
    }

    /**
     * Adds child to the incidentAlarm group at position 17.
     */
    public int addToIncidentAlarm(IncidentAlarmFireSubsystemElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child,
                        elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
    }

    /**
     * Removes child from the incidentAlarm group at position 17.
     */
    public int removeFromIncidentAlarm(IncidentAlarmFireSubsystemElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child,
                           elementTypeDescription().getChildGroupDescription(
                               childGroup_incidentAlarm));
    }

    /**
     * Adds child to the incidentFaultSubsystem group at position 18.
     */
    public int addToIncidentFaultSubsystem(IncidentFaultSubsystemElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child,
                        elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultSubsystem));
    }

    /**
     * Removes child from the incidentFaultSubsystem group at position 18.
     */
    public int removeFromIncidentFaultSubsystem(IncidentFaultSubsystemElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child,
                           elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultSubsystem));
    }

    /**
     * Adds child to the incidentIsolSubsystem group at position 19.
     */
    public int addToIncidentIsolSubsystem(IncidentIsolSubsystemElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child,
                        elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolSubsystem));
    }

    /**
     * Removes child from the incidentIsolSubsystem group at position 19.
     */
    public int removeFromIncidentIsolSubsystem(IncidentIsolSubsystemElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child,
                           elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolSubsystem));
    }

    /**
     * Adds child to the incidentPrealarm group at position 20.
     */
    public int addToIncidentPrealarm(IncidentPrealarmSubsystemElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child,
                        elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
    }

    /**
     * Removes child from the incidentPrealarm group at position 20.
     */
    public int removeFromIncidentPrealarm(IncidentPrealarmSubsystemElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child,
                           elementTypeDescription().getChildGroupDescription(childGroup_incidentPrealarm));
    }

    /**
     * Adds child to the isolate group at position 21.
     */
    public int addToIsolate(ChannelLogInputSubsystemIsolatedElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child,
                        elementTypeDescription().getChildGroupDescription(childGroup_isolate));
    }

    /**
     * Removes child from the isolate group at position 21.
     */
    public int removeFromIsolate(ChannelLogInputSubsystemIsolatedElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child,
                           elementTypeDescription().getChildGroupDescription(childGroup_isolate));
    }

    /**
     * Adds child to the prealarm group at position 22.
     */
    public int addToPrealarm(ChannelLogInputSubsystemPrealarmElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child,
                        elementTypeDescription().getChildGroupDescription(childGroup_prealarm));
    }

    /**
     * Removes child from the prealarm group at position 22.
     */
    public int removeFromPrealarm(ChannelLogInputSubsystemPrealarmElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child,
                           elementTypeDescription().getChildGroupDescription(childGroup_prealarm));
    }

    /**
     * Adds child to the reset group at position 23, the highest position in the merged list.
     */
    public int addToReset(ChannelLogOutputSubsystemResetElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child,
                        elementTypeDescription().getChildGroupDescription(childGroup_reset));
    }

    /**
     * Removes child from the reset group at position 23.
     */
    public int removeFromReset(ChannelLogOutputSubsystemResetElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child,
                           elementTypeDescription().getChildGroupDescription(childGroup_reset));
    }

    /**
     * Caches the DsElement class shared by all fifteen child-group descriptions. It is filled on
     * first use inside createElementTypeDescription and reused for every later entry and later
     * build.
     */
    static Class dsElementClass;

    /**
     * Loads a class by name and converts the checked ClassNotFoundException into an unchecked
     * error. This lets the call sit inline in the child-group expressions of a method that
     * declares no checked exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the original exception's message is carried into the NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Combines the Commands members of both implemented interfaces and of ZoneFireElem into one
     * type, so all of them can be reached through ZoneFireSubsystemElem.Commands.
     */
    public interface Commands extends DACTReportIncludeAlarmInterface.Commands, ExcludeFunctionInterface.Commands, ZoneFireElem.Commands {
    }
}
