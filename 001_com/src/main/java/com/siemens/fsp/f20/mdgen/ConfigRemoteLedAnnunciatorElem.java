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
 The implementation of a DsElement.
*/
public class ConfigRemoteLedAnnunciatorElem extends
        ConfigElem implements LedAnnunciatorInterface,
        RequestGrantDenyCapableTerminalInterface {

    // interface
    public static interface Commands extends
            ConfigElem.Commands,
            LedAnnunciatorInterface.Commands,
            RequestGrantDenyCapableTerminalInterface.Commands {

        /** The RqResetDevice command. */
        Command RQRESETDEVICE = Command.RQRESETDEVICE;
    }

    /**
     * Slot counts for featureArray. Each count covers the parent's slots as well as this class's,
     * so the indices declared below start above the parent's range.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 9;
    
    /**
     * Long slots 0 to 3 are left for the parent. A new long property here must take index 9 and
     * raise LONG_PROPERTIES_COUNT to 10, or the array write will go out of bounds.
     */
    protected static final int LONG_inhibitResetTimeout = 4;
    protected static final int LONG_inhibitSilenceAudiblesTimeout = 5;
    protected static final int LONG_interval24hResoundAlarm = 6;
    protected static final int LONG_interval24hResoundFault = 7;
    protected static final int LONG_interval24hResoundSupervisory = 8;
    private static final int BOOLEAN_PROPERTIES_COUNT = 8;
    
    /**
     * Boolean slots 0 to 2 are left for the parent. These indices must stay below
     * BOOLEAN_PROPERTIES_COUNT (8).
     */
    protected static final int BOOLEAN_enable24hResoundBuzzerAlarm = 3;
    protected static final int BOOLEAN_enable24hResoundBuzzerFault = 4;
    protected static final int BOOLEAN_enable24hResoundBuzzerSupervisory = 5;
    protected static final int BOOLEAN_useInhibitResetTimeout = 6;
    protected static final int BOOLEAN_useInhibitSilenceAudiblesTimeout = 7;
    private static final int OBJECT_PROPERTIES_COUNT = 15;
    
    /**
     * Object slots 0 to 9 are left for the parent. Indices 10 to 14 fill OBJECT_PROPERTIES_COUNT
     * (15) exactly.
     */
    protected static final int OBJECT_buzzer24hResoundAlarm = 10;
    protected static final int OBJECT_buzzer24hResoundFault = 11;
    protected static final int OBJECT_buzzer24hResoundSupervisory = 12;
    protected static final int OBJECT_defaultUserlevel = 13;
    protected static final int OBJECT_userLevelKeyswitch = 14;
    private static final int CHILD_GROUPS_COUNT = 12;
    
    /**
     * Child-group slots 0 and 1 are left for the parent. These indices select the list inside
     * featureArray.childGroupList and are also passed as the description's group id.
     */
    protected static final int childGroup_incidentAccessLevel10 = 2;
    protected static final int childGroup_incidentAccessLevel21 = 3;
    protected static final int childGroup_incidentAccessLevel22 = 4;
    protected static final int childGroup_incidentAccessLevel30 = 5;
    protected static final int childGroup_incidentInfoManualControlGranted = 6;
    protected static final int childGroup_incidentInfoManualControlHandoverRequesting = 7;
    protected static final int childGroup_incidentInfoManualControlHandoverResponding = 8;
    protected static final int childGroup_ioDriverMaster = 9;
    protected static final int childGroup_ioDriverSlaves = 10;
    protected static final int childGroup_standardVisibility = 11;
    /**
     * The first entry is this type itself, followed by its ancestors and interfaces in
     * alphabetical order. getSuperElements hands out copies, so callers cannot change this array.
     */
    private static final String [] superElements = new String[] {
        "ConfigRemoteLedAnnunciatorElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "LedAnnunciatorInterface",
        "ReferenceableInterface",
        "RequestGrantDenyCapableTerminalInterface"
    };

    /** The static description of the element type. */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Caches filled lazily by loadClass on first use during createElementTypeDescription. They are
     * reused afterwards so each class name is looked up only once.
     */
    static Class buzzerRequestClass;
    static Class accessLevelClass;
    static Class dsElementClass;

    /**
       Creates a new instance of the class ConfigRemoteLedAnnunciatorElem.
       @param dsElementInitializerObject  the parameter container for initialization
    */
    protected ConfigRemoteLedAnnunciatorElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The shared description is built the first time any instance is constructed, so it exists
        // before initArrays or decode can need it. The check is not synchronized, so two threads
        // constructing at the same moment may each build one, and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
       Creates a new instance of the class ConfigRemoteLedAnnunciatorElem with setting the properties and references.
       @param propertiesAndReferences a Map with the property names and references
       @throws QuickletException
    */    
    public ConfigRemoteLedAnnunciatorElem(Map propertiesAndReferences)
        throws QuickletException {
        // Delegates to the protected constructor so that the static description exists before the
        // arrays are allocated. The arrays must then be allocated before setFields writes into
        // them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
       Creates a new instance of the class ConfigRemoteLedAnnunciatorElem starting with a buffer to retrieve the property values.
       @param buffer a buffer containing the property values to decode
       @throws QuickletException
    */    
    public ConfigRemoteLedAnnunciatorElem(DecodeData buffer)
        throws QuickletException {
        // initArrays must run before decode: decode writes into the slot arrays, and initArrays
        // would afterwards overwrite the decoded defaults.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
       Creates a new instance of the class ConfigRemoteLedAnnunciatorElem.
       
       @throws QuickletException
    */
    public ConfigRemoteLedAnnunciatorElem()
        throws QuickletException {
        
        // Produces an element holding only the defaults set by initDerivedPropertiesArrays. The
        // enum object slots stay null until they are set or decoded.
        this(dsElementInitializerObject);
        initArrays();
    }    
    
    /**
     * Creates the element type description.
     */
    private static void createElementTypeDescription() {
        // Sized to OBJECT_PROPERTIES_COUNT only because this class happens to add exactly 15
        // descriptions. The count is not tied to the slot arrays, so adding or removing a
        // description means resizing this array by hand.
        PropertyDescription[] propertyList = new PropertyDescription[OBJECT_PROPERTIES_COUNT];
        
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
        };
        
        // Holds only the 10 child groups this class adds. Slots 0 and 1 of CHILD_GROUPS_COUNT are
        // left to the parent, which is why the groups declared here start at index 2.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2];
        
        /* Build the list of properties and references defined in this class. */
        try {
            // The number after the slot index is the property's position in the merged property
            // list, counting the parent's entries first. Here the position is 26, and the setters
            // use the same number to look the description up again.
            propertyList[0] = elementServices.createPropertyDescription(
                "buzzer24hResoundAlarm",
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, true, 1, 1, false, OBJECT_buzzer24hResoundAlarm, 26,
                buzzerRequestClass == null ? (buzzerRequestClass = loadClass("com.siemens.fsp.epos.tl.BuzzerRequest")): buzzerRequestClass, elementServices.getFeatureCodecEnum(), BuzzerRequest.CONTINUOUS);
            propertyList[1] = elementServices.createPropertyDescription(
                "buzzer24hResoundFault",
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, true, 1, 1, false, OBJECT_buzzer24hResoundFault, 27,
                buzzerRequestClass == null ? (buzzerRequestClass = loadClass("com.siemens.fsp.epos.tl.BuzzerRequest")): buzzerRequestClass, elementServices.getFeatureCodecEnum(), BuzzerRequest.CONTINUOUS);
            propertyList[2] = elementServices.createPropertyDescription(
                "buzzer24hResoundSupervisory",
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, true, 1, 1, false, OBJECT_buzzer24hResoundSupervisory, 28,
                buzzerRequestClass == null ? (buzzerRequestClass = loadClass("com.siemens.fsp.epos.tl.BuzzerRequest")): buzzerRequestClass, elementServices.getFeatureCodecEnum(), BuzzerRequest.CONTINUOUS);
            // This description uses AccessLevel.LEVEL1 as its default, while userLevelKeyswitch
            // below uses LEVEL21.
            propertyList[3] = elementServices.createPropertyDescription(
                "defaultUserlevel",
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, false, 1, 1, false, OBJECT_defaultUserlevel, 29,
                accessLevelClass == null ? (accessLevelClass = loadClass("com.siemens.fsp.epos.tl.AccessLevel")): accessLevelClass, elementServices.getFeatureCodecEnum(), AccessLevel.LEVEL1);
            // Boolean and duration descriptions pass null as the default argument. Their starting
            // values come from initDerivedPropertiesArrays instead.
            propertyList[4] = elementServices.createPropertyDescription(
                "enable24hResoundBuzzerAlarm",
                ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                false, true, 1, 1, false, BOOLEAN_enable24hResoundBuzzerAlarm, 30,
                boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[5] = elementServices.createPropertyDescription(
                "enable24hResoundBuzzerFault",
                ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                false, true, 1, 1, false, BOOLEAN_enable24hResoundBuzzerFault, 31,
                boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[6] = elementServices.createPropertyDescription(
                "enable24hResoundBuzzerSupervisory",
                ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                false, true, 1, 1, false, BOOLEAN_enable24hResoundBuzzerSupervisory, 32,
                boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // DURATION properties are held as long values in the longProperties array and encoded
            // with the duration codec.
            propertyList[7] = elementServices.createPropertyDescription(
                "inhibitResetTimeout",
                ElementPropertyType.DURATION, FeatureCategory.CONFIG,
                false, true, 1, 1, false, LONG_inhibitResetTimeout, 33,
                long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[8] = elementServices.createPropertyDescription(
                "inhibitSilenceAudiblesTimeout",
                ElementPropertyType.DURATION, FeatureCategory.CONFIG,
                false, true, 1, 1, false, LONG_inhibitSilenceAudiblesTimeout, 34,
                long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[9] = elementServices.createPropertyDescription(
                "interval24hResoundAlarm",
                ElementPropertyType.DURATION, FeatureCategory.CONFIG,
                false, true, 1, 1, false, LONG_interval24hResoundAlarm, 35,
                long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[10] = elementServices.createPropertyDescription(
                "interval24hResoundFault",
                ElementPropertyType.DURATION, FeatureCategory.CONFIG,
                false, true, 1, 1, false, LONG_interval24hResoundFault, 36,
                long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[11] = elementServices.createPropertyDescription(
                "interval24hResoundSupervisory",
                ElementPropertyType.DURATION, FeatureCategory.CONFIG,
                false, true, 1, 1, false, LONG_interval24hResoundSupervisory, 37,
                long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[12] = elementServices.createPropertyDescription(
                "useInhibitResetTimeout",
                ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                false, true, 1, 1, false, BOOLEAN_useInhibitResetTimeout, 38,
                boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[13] = elementServices.createPropertyDescription(
                "useInhibitSilenceAudiblesTimeout",
                ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                false, true, 1, 1, false, BOOLEAN_useInhibitSilenceAudiblesTimeout, 39,
                boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // Position 40 is the last of this class's 15 property positions (26 to 40). Position
            // 40 has no setter in this class.
            propertyList[14] = elementServices.createPropertyDescription(
                "userLevelKeyswitch",
                ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                false, false, 1, 1, false, OBJECT_userLevelKeyswitch, 40,
                accessLevelClass == null ? (accessLevelClass = loadClass("com.siemens.fsp.epos.tl.AccessLevel")): accessLevelClass, elementServices.getFeatureCodecEnum(), AccessLevel.LEVEL21);
        } catch (RuntimeException e) {
            // Any RuntimeException while building the descriptions is logged and rethrown with the
            // class name. The static field then stays null, so the next construction or
            // elementTypeDescription() call retries the build.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ConfigRemoteLedAnnunciatorElem"}, e);

            log.logp(Level.ERROR, "ConfigRemoteLedAnnunciatorElem",
                     "static()", msg.toString());

            throw new RuntimeException(msg);
        }
        
        // The child-group descriptions use merged positions 43 to 52. The quoted type name limits
        // which element type may be added to each group.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentAccessLevel10", FeatureCategory.CONFIG,
                "IncidentInfoAccessLevel10Elem", true, 1, 1, false,
                childGroup_incidentAccessLevel10, 43, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription(
                "incidentAccessLevel21", FeatureCategory.CONFIG,
                "IncidentInfoAccessLevel21Elem", true, 1, 1, false,
                childGroup_incidentAccessLevel21, 44, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription(
                "incidentAccessLevel22", FeatureCategory.CONFIG,
                "IncidentInfoAccessLevel22Elem", true, 1, 1, false,
                childGroup_incidentAccessLevel22, 45, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription(
                "incidentAccessLevel30", FeatureCategory.CONFIG,
                "IncidentInfoAccessLevel30Elem", true, 1, 1, false,
                childGroup_incidentAccessLevel30, 46, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription(
                "incidentInfoManualControlGranted", FeatureCategory.CONFIG,
                "IncidentInfoManualControlGrantedElem", true, 1, 1, false,
                childGroup_incidentInfoManualControlGranted, 47, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = elementServices.createChildGroupDescription(
                "incidentInfoManualControlHandoverRequesting", FeatureCategory.CONFIG,
                "IncidentInfoManualControlHandoverRequestingElem", true, 1, 1, false,
                childGroup_incidentInfoManualControlHandoverRequesting, 48, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[6] = elementServices.createChildGroupDescription(
                "incidentInfoManualControlHandoverResponding", FeatureCategory.CONFIG,
                "IncidentInfoManualControlHandoverRespondingElem", true, 1, 1, false,
                childGroup_incidentInfoManualControlHandoverResponding, 49, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[7] = elementServices.createChildGroupDescription(
                "ioDriverMaster", FeatureCategory.CONFIG,
                "ConfigIoDriverMasterElem", true, 1, 1, false,
                childGroup_ioDriverMaster, 50, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());
        // ioDriverSlaves is the only multi-member group, with 0 to 15 members and the trailing
        // flag set to true. All other groups take exactly one member, which is why their getters
        // use getSingle.
        childGroupList[8] = elementServices.createChildGroupDescription(
                "ioDriverSlaves", FeatureCategory.CONFIG,
                "ConfigIoDriverSlaveElem", true, 0, 15, true,
                childGroup_ioDriverSlaves, 51, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[9] = elementServices.createChildGroupDescription(
                "standardVisibility", FeatureCategory.CONFIG,
                "PmiStandardVisibilityElem", true, 1, 1, false,
                childGroup_standardVisibility, 52, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass, elementServices.getFeatureCodecChildGroup());
        
        // The commands this element type supports, including the reset command exposed through
        // Commands.RQRESETDEVICE.
        CommandInfo [] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqResetDevice,
            CommandPoolImpl.rqSetCustomerText
        };
        // The parent's properties come first and this class's follow, so the positions 26 and up
        // used in the setters depend on the parent's list length staying fixed.
        PropertyDescription[] fatherProperties = ConfigElem.elementTypeDescription().
                                                    getPropertyList();
        // The merged length is the parent's count plus 15. Example: if the parent has 26 entries,
        // the merged list has 41 and this class's entries sit at 26 to 40.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                         fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                         propertyList.length);

        // No references are added here, so the merged reference list is a copy of the parent's.
        ReferenceDescription[] fatherReferences = ConfigElem.elementTypeDescription().
                                                    getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                         fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                         referenceList.length);

        // The parent's child groups are kept in front of the 10 added here, in the same way as the
        // properties.
        ChildGroupDescription[] fatherChildGroups = ConfigElem.elementTypeDescription().
                                                        getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                         fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                         childGroupList.length);
        // Publishing the merged lists as the shared static description makes it common to every
        // instance of this type.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList, newChildGroupList, commandInfos,
            Discipline.FIRE, ElementCategory.RLA,
            "ConfigRemoteLedAnnunciatorElem", false, 54);
        
    }
    
    /**
     Initializes the property arrays.
    */
    private void initArrays() {
        
        // Allocates fresh slot arrays for this instance, sized to cover the parent's slots and
        // this class's slots together.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
        // Creates a list with one entry per child-group index (12 in all), so that getSingle and
        // toArray can be called with any index from 0 to 11.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }
    
    /**
     * Initializes the properties, that are calculated from other properties
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are set first, so that this class's assignments are not
        // overwritten.
        super.initDerivedPropertiesArrays();
        // The 24h resound flags for alarm, fault and supervisory all start enabled.
        featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm] =
            true;
        featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault] = true;
        featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory] =
            true;
        // The two inhibit timeouts default to 30000. As milliseconds this is 30 s, which fits the
        // 24h intervals below being 86400000 (24 × 60 × 60 × 1000).
        featureArray.longProperties[LONG_inhibitResetTimeout] = 30000;
        featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout] =
            30000;
        featureArray.longProperties[LONG_interval24hResoundAlarm] = 86400000;
        featureArray.longProperties[LONG_interval24hResoundFault] = 86400000;
        featureArray.longProperties[LONG_interval24hResoundSupervisory] = 86400000;
        // The inhibit timeouts start unused even though their durations are already preset.
        featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout] = false;
        featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout] =
            false;
    }
    
    /**
     * Returns the shared static description, which is null if no instance has been constructed and
     * elementTypeDescription() has never been called.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Returns the ElementTypeDescription of this DsElement.
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Allows the description to be read without an instance. It triggers the same lazy,
        // unsynchronized build as the constructor.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns a list containing all the super elements of this DsElement.
     * @return a list containing all the super elements of this DsElement
     */
    public String [] getSuperElements() {
        // A defensive copy, so that callers cannot change the shared superElements array.
        String [] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /**
     * Returns the property buzzer24hResoundAlarm.
     * @return the property
     */
    public BuzzerRequest getBuzzer24hResoundAlarm() {
        // Returns null until the value is set or decoded, because initArrays leaves the object
        // slots empty.
        return (BuzzerRequest)(featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm]);
    }
    
    /**
     * Returns the property buzzer24hResoundFault.
     * @return the property
     */
    public BuzzerRequest getBuzzer24hResoundFault() {
        return (BuzzerRequest)(featureArray.objectProperties[OBJECT_buzzer24hResoundFault]);
    }
    
    /**
     * Returns the property buzzer24hResoundSupervisory.
     * @return the property
     */
    public BuzzerRequest getBuzzer24hResoundSupervisory() {
        return (BuzzerRequest)(featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory]);
    }
    
    /**
     * Returns the property defaultUserlevel.
     * @return the property
     */
    public AccessLevel getDefaultUserlevel() {
        // Returns null until the value is set or decoded. There is no setter for this property in
        // this class.
        return (AccessLevel)(featureArray.objectProperties[OBJECT_defaultUserlevel]);
    }
    
    /**
     * Returns the property enable24hResoundBuzzerAlarm.
     * @return the property
     */
    public boolean getEnable24hResoundBuzzerAlarm() {
        return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm];
    }
    
    /**
     * Returns the property enable24hResoundBuzzerFault.
     * @return the property
     */
    public boolean getEnable24hResoundBuzzerFault() {
        return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault];
    }
    
    /**
     * Returns the property enable24hResoundBuzzerSupervisory.
     * @return the property
     */
    public boolean getEnable24hResoundBuzzerSupervisory() {
        return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory];
    }
    
    /**
     * Returns the property inhibitResetTimeout.
     * @return the property
     */
    public long getInhibitResetTimeout() {
        return featureArray.longProperties[LONG_inhibitResetTimeout];
    }
    
    /**
     * Returns the property inhibitSilenceAudiblesTimeout.
     * @return the property
     */
    public long getInhibitSilenceAudiblesTimeout() {
        return featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout];
    }
    
    /**
     * Returns the property interval24hResoundAlarm.
     * @return the property
     */
    public long getInterval24hResoundAlarm() {
        return featureArray.longProperties[LONG_interval24hResoundAlarm];
    }
    
    /**
     * Returns the property interval24hResoundFault.
     * @return the property
     */
    public long getInterval24hResoundFault() {
        return featureArray.longProperties[LONG_interval24hResoundFault];
    }
    
    /**
     * Returns the property interval24hResoundSupervisory.
     * @return the property
     */
    public long getInterval24hResoundSupervisory() {
        return featureArray.longProperties[LONG_interval24hResoundSupervisory];
    }
    
    /**
     * Returns the property useInhibitResetTimeout.
     * @return the property
     */
    public boolean getUseInhibitResetTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout];
    }
    
    /**
     * Returns the property useInhibitSilenceAudiblesTimeout.
     * @return the property
     */
    public boolean getUseInhibitSilenceAudiblesTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout];
    }
    
    /**
     * Returns the property userLevelKeyswitch.
     * @return the property
     */
    public AccessLevel getUserLevelKeyswitch() {
        // Returns null until the value is set or decoded. There is no setter for this property in
        // this class.
        return (AccessLevel)(featureArray.objectProperties[OBJECT_userLevelKeyswitch]);
    }
    
    
    /*****************************************************************************
     * PROPERTY-SETTERS
     *****************************************************************************/
    
    /**
     * Sets the <code>buzzer24hResoundAlarm</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setBuzzer24hResoundAlarm(BuzzerRequest value) {
        // Locks on the element, so the compare, write, persist and notify steps do not interleave
        // with other setters on the same instance.
        synchronized (this) {
            // A null value throws NullPointerException here. An equal value returns true without
            // persisting or notifying anyone.
            if (!value.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm])) {
                // The new value is written before it is stored. If storing fails, false is
                // returned, the in-memory value stays changed and watchers are not notified.
                featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm] = value;
                // Index 26 must match the position given to createPropertyDescription for this
                // property in the merged list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[26], 26)) {
                    return false;
                }
                // Watchers are notified only after the value has been stored successfully.
                notifyElementWatches();
            }
            return true;
        }
    }
    
    
    /**
     * Sets the <code>buzzer24hResoundFault</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setBuzzer24hResoundFault(BuzzerRequest value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundFault])) {
                featureArray.objectProperties[OBJECT_buzzer24hResoundFault] = value;
                // Index 27 is this property's position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    
    /**
     * Sets the <code>buzzer24hResoundSupervisory</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setBuzzer24hResoundSupervisory(BuzzerRequest value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory])) {
                featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory] = value;
                // Index 28 is this property's position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Sets the <code>enable24hResoundBuzzerAlarm</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setEnable24hResoundBuzzerAlarm(boolean value) {
        synchronized (this) {
            // Only a real change triggers storing and notification. Setting the current value
            // again returns true.
            if (value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm]) {
                featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm] = value;
                // Index 30 is this property's position in the merged property list. On failure the
                // new value stays in memory.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Sets the <code>enable24hResoundBuzzerFault</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setEnable24hResoundBuzzerFault(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault]) {
                featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault] = value;
                // Index 31 is this property's position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Sets the <code>enable24hResoundBuzzerSupervisory</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setEnable24hResoundBuzzerSupervisory(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory]) {
                featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory] = value;
                // Index 32 is this property's position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Sets the <code>inhibitResetTimeout</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setInhibitResetTimeout(long value) {
        synchronized (this) {
            // No range check is made, so any long value, including zero or a negative number, is
            // accepted and stored.
            if (value != featureArray.longProperties[LONG_inhibitResetTimeout]) {
                featureArray.longProperties[LONG_inhibitResetTimeout] = value;
                // Index 33 is this property's position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Sets the <code>inhibitSilenceAudiblesTimeout</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setInhibitSilenceAudiblesTimeout(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout]) {
                featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout] = value;
                // Index 34 is this property's position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Sets the <code>interval24hResoundAlarm</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setInterval24hResoundAlarm(long value) {
        synchronized (this) {
            // No range check is made. The default is 86400000, which is 24 h in milliseconds.
            if (value != featureArray.longProperties[LONG_interval24hResoundAlarm]) {
                featureArray.longProperties[LONG_interval24hResoundAlarm] = value;
                // Index 35 is this property's position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Sets the <code>interval24hResoundFault</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setInterval24hResoundFault(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_interval24hResoundFault]) {
                featureArray.longProperties[LONG_interval24hResoundFault] = value;
                // Index 36 is this property's position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Sets the <code>interval24hResoundSupervisory</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setInterval24hResoundSupervisory(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_interval24hResoundSupervisory]) {
                featureArray.longProperties[LONG_interval24hResoundSupervisory] = value;
                // Index 37 is this property's position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Sets the <code>useInhibitResetTimeout</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setUseInhibitResetTimeout(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout] = value;
                // Index 38 is this property's position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /**
     * Sets the <code>useInhibitSilenceAudiblesTimeout</code> property.
     * @param value the new value
     * @return <code>true</code> if the value could be set.
     */
    public final boolean setUseInhibitSilenceAudiblesTimeout(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout] = value;
                // Index 39 is this property's position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[39], 39)) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    
    /*****************************************************************************
     * CHILD-GROUP GETTER
     *****************************************************************************/
    /**
     * Returns the child group incidentAccessLevel10.
     * @return the single member of this child group
     */
    public IncidentInfoAccessLevel10Elem getIncidentAccessLevel10() {
        // The group is declared with exactly one member. The cast assumes that addChild admitted
        // only the type named in the description.
        return (IncidentInfoAccessLevel10Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel10);
    }
    
    /**
     * Returns the child group incidentAccessLevel21.
     * @return the single member of this child group
     */
    public IncidentInfoAccessLevel21Elem getIncidentAccessLevel21() {
        return (IncidentInfoAccessLevel21Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel21);
    }
    
    /**
     * Returns the child group incidentAccessLevel22.
     * @return the single member of this child group
     */
    public IncidentInfoAccessLevel22Elem getIncidentAccessLevel22() {
        return (IncidentInfoAccessLevel22Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel22);
    }
    
    /**
     * Returns the child group incidentAccessLevel30.
     * @return the single member of this child group
     */
    public IncidentInfoAccessLevel30Elem getIncidentAccessLevel30() {
        return (IncidentInfoAccessLevel30Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel30);
    }
    
    /**
     * Returns the child group incidentInfoManualControlGranted.
     * @return the single member of this child group
     */
    public IncidentInfoManualControlGrantedElem getIncidentInfoManualControlGranted() {
        return (IncidentInfoManualControlGrantedElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlGranted);
    }
    
    /**
     * Returns the child group incidentInfoManualControlHandoverRequesting.
     * @return the single member of this child group
     */
    public IncidentInfoManualControlHandoverRequestingElem getIncidentInfoManualControlHandoverRequesting() {
        return (IncidentInfoManualControlHandoverRequestingElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlHandoverRequesting);
    }
    
    /**
     * Returns the child group incidentInfoManualControlHandoverResponding.
     * @return the single member of this child group
     */
    public IncidentInfoManualControlHandoverRespondingElem getIncidentInfoManualControlHandoverResponding() {
        return (IncidentInfoManualControlHandoverRespondingElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlHandoverResponding);
    }
    
    /**
     * Returns the child group ioDriverMaster.
     * @return the single member of this child group
     */
    public ConfigIoDriverMasterElem getIoDriverMaster() {
        return (ConfigIoDriverMasterElem)featureArray.childGroupList.getSingle(childGroup_ioDriverMaster);
    }
    
    /**
     * Returns the child group ioDriverSlaves.
     * @return An array containing all members of this child group
     */
    public ConfigIoDriverSlaveElem[] getIoDriverSlaves() {
        // Passing a zero-length typed array gives back an array of the right element type, which
        // is empty when the group has no slaves.
        return (ConfigIoDriverSlaveElem[])featureArray.childGroupList.toArray(new ConfigIoDriverSlaveElem[0],childGroup_ioDriverSlaves);
    }
    
    /**
     * Returns the child group standardVisibility.
     * @return the single member of this child group
     */
    public PmiStandardVisibilityElem getStandardVisibility() {
        return (PmiStandardVisibilityElem)featureArray.childGroupList.getSingle(childGroup_standardVisibility);
    }
    
    
    /*****************************************************************************
     * CHILD-GROUP ADDER/REMOVER
     *****************************************************************************/
    
    /**
     * Adds an element to the child group incidentAccessLevel10.
     * @param child containing the element to be added
     * @return The index of the added child element.
     * @throws ClassCastException If the element is not allowed as a member of this child group.
     * @throws IllegalArgumentException If the child is already in the child group or
     *                                  there is already one child in this child group.
     * @throws NotInConfigurationModeException If the child group is not configurable.
     */
    public int addToIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // The description is fetched through elementTypeDescription(), so it is built on demand.
        // Type, count and mode checks are left to addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel10));
    }
    
    /**
     * Removes an element from the child group incidentAccessLevel10.
     * @param child the element to be removed
     * @exception ClassCastException If the element is not allowed as a member of this child group.
     * @exception IllegalArgumentException If the child was not found in this child group.
     * @exception NotInConfigurationModeException If the child group is not configurable.
     * @return the index of the removed element
     */
    public int removeFromIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // Removal is validated by removeChild against the same group description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel10));
    }
    
    /**
     * Adds an element to the child group incidentAccessLevel21.
     * @param child containing the element to be added
     * @return The index of the added child element.
     * @throws ClassCastException If the element is not allowed as a member of this child group.
     * @throws IllegalArgumentException If the child is already in the child group or
     *                                  there is already one child in this child group.
     * @throws NotInConfigurationModeException If the child group is not configurable.
     */
    public int addToIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel21));
    }
    
    /**
     * Removes an element from the child group incidentAccessLevel21.
     * @param child the element to be removed
     * @exception ClassCastException If the element is not allowed as a member of this child group.
     * @exception IllegalArgumentException If the child was not found in this child group.
     * @exception NotInConfigurationModeException If the child group is not configurable.
     * @return the index of the removed element
     */
    public int removeFromIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel21));
    }
    
    /**
     * Adds an element to the child group incidentAccessLevel22.
     * @param child containing the element to be added
     * @return The index of the added child element.
     * @throws ClassCastException If the element is not allowed as a member of this child group.
     * @throws IllegalArgumentException If the child is already in the child group or
     *                                  there is already one child in this child group.
     * @throws NotInConfigurationModeException If the child group is not configurable.
     */
    public int addToIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel22));
    }
    
    /**
     * Removes an element from the child group incidentAccessLevel22.
     * @param child the element to be removed
     * @exception ClassCastException If the element is not allowed as a member of this child group.
     * @exception IllegalArgumentException If the child was not found in this child group.
     * @exception NotInConfigurationModeException If the child group is not configurable.
     * @return the index of the removed element
     */
    public int removeFromIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel22));
    }
    
    /**
     * Adds an element to the child group incidentAccessLevel30.
     * @param child containing the element to be added
     * @return The index of the added child element.
     * @throws ClassCastException If the element is not allowed as a member of this child group.
     * @throws IllegalArgumentException If the child is already in the child group or
     *                                  there is already one child in this child group.
     * @throws NotInConfigurationModeException If the child group is not configurable.
     */
    public int addToIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel30));
    }
    
    /**
     * Removes an element from the child group incidentAccessLevel30.
     * @param child the element to be removed
     * @exception ClassCastException If the element is not allowed as a member of this child group.
     * @exception IllegalArgumentException If the child was not found in this child group.
     * @exception NotInConfigurationModeException If the child group is not configurable.
     * @return the index of the removed element
     */
    public int removeFromIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel30));
    }
    
    /**
     * Adds an element to the child group incidentInfoManualControlGranted.
     * @param child containing the element to be added
     * @return The index of the added child element.
     * @throws ClassCastException If the element is not allowed as a member of this child group.
     * @throws IllegalArgumentException If the child is already in the child group or
     *                                  there is already one child in this child group.
     * @throws NotInConfigurationModeException If the child group is not configurable.
     */
    public int addToIncidentInfoManualControlGranted(IncidentInfoManualControlGrantedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlGranted));
    }
    
    /**
     * Removes an element from the child group incidentInfoManualControlGranted.
     * @param child the element to be removed
     * @exception ClassCastException If the element is not allowed as a member of this child group.
     * @exception IllegalArgumentException If the child was not found in this child group.
     * @exception NotInConfigurationModeException If the child group is not configurable.
     * @return the index of the removed element
     */
    public int removeFromIncidentInfoManualControlGranted(IncidentInfoManualControlGrantedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlGranted));
    }
    
    /**
     * Adds an element to the child group incidentInfoManualControlHandoverRequesting.
     * @param child containing the element to be added
     * @return The index of the added child element.
     * @throws ClassCastException If the element is not allowed as a member of this child group.
     * @throws IllegalArgumentException If the child is already in the child group or
     *                                  there is already one child in this child group.
     * @throws NotInConfigurationModeException If the child group is not configurable.
     */
    public int addToIncidentInfoManualControlHandoverRequesting(IncidentInfoManualControlHandoverRequestingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverRequesting));
    }
    
    /**
     * Removes an element from the child group incidentInfoManualControlHandoverRequesting.
     * @param child the element to be removed
     * @exception ClassCastException If the element is not allowed as a member of this child group.
     * @exception IllegalArgumentException If the child was not found in this child group.
     * @exception NotInConfigurationModeException If the child group is not configurable.
     * @return the index of the removed element
     */
    public int removeFromIncidentInfoManualControlHandoverRequesting(IncidentInfoManualControlHandoverRequestingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverRequesting));
    }
    
    /**
     * Adds an element to the child group incidentInfoManualControlHandoverResponding.
     * @param child containing the element to be added
     * @return The index of the added child element.
     * @throws ClassCastException If the element is not allowed as a member of this child group.
     * @throws IllegalArgumentException If the child is already in the child group or
     *                                  there is already one child in this child group.
     * @throws NotInConfigurationModeException If the child group is not configurable.
     */
    public int addToIncidentInfoManualControlHandoverResponding(IncidentInfoManualControlHandoverRespondingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverResponding));
    }
    
    /**
     * Removes an element from the child group incidentInfoManualControlHandoverResponding.
     * @param child the element to be removed
     * @exception ClassCastException If the element is not allowed as a member of this child group.
     * @exception IllegalArgumentException If the child was not found in this child group.
     * @exception NotInConfigurationModeException If the child group is not configurable.
     * @return the index of the removed element
     */
    public int removeFromIncidentInfoManualControlHandoverResponding(IncidentInfoManualControlHandoverRespondingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverResponding));
    }
    
    /**
     * Adds an element to the child group ioDriverMaster.
     * @param child containing the element to be added
     * @return The index of the added child element.
     * @throws ClassCastException If the element is not allowed as a member of this child group.
     * @throws IllegalArgumentException If the child is already in the child group or
     *                                  there is already one child in this child group.
     * @throws NotInConfigurationModeException If the child group is not configurable.
     */
    public int addToIoDriverMaster(ConfigIoDriverMasterElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ioDriverMaster));
    }
    
    /**
     * Removes an element from the child group ioDriverMaster.
     * @param child the element to be removed
     * @exception ClassCastException If the element is not allowed as a member of this child group.
     * @exception IllegalArgumentException If the child was not found in this child group.
     * @exception NotInConfigurationModeException If the child group is not configurable.
     * @return the index of the removed element
     */
    public int removeFromIoDriverMaster(ConfigIoDriverMasterElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ioDriverMaster));
    }
    
    /**
     * Adds an element to the child group ioDriverSlaves.
     * @param child containing the element to be added
     * @return The index of the added child element.
     * @throws ClassCastException If the element is not allowed as a member of this child group.
     * @throws IllegalArgumentException If the child is already in the child group.
     * @throws NotInConfigurationModeException If the child group is not configurable.
     */
    public int addToIoDriverSlaves(ConfigIoDriverSlaveElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // The only group that can hold more than one member. The description limits it to 15
        // slaves.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ioDriverSlaves));
    }
    
    /**
     * Removes an element from the child group ioDriverSlaves.
     * @param child the element to be removed
     * @exception ClassCastException If the element is not allowed as a member of this child group.
     * @exception IllegalArgumentException If the child was not found in this child group.
     * @exception NotInConfigurationModeException If the child group is not configurable.
     * @return the index of the removed element
     */
    public int removeFromIoDriverSlaves(ConfigIoDriverSlaveElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ioDriverSlaves));
    }
    
    /**
     * Adds an element to the child group standardVisibility.
     * @param child containing the element to be added
     * @return The index of the added child element.
     * @throws ClassCastException If the element is not allowed as a member of this child group.
     * @throws IllegalArgumentException If the child is already in the child group or
     *                                  there is already one child in this child group.
     * @throws NotInConfigurationModeException If the child group is not configurable.
     */
    public int addToStandardVisibility(PmiStandardVisibilityElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
    }
    
    /**
     * Removes an element from the child group standardVisibility.
     * @param child the element to be removed
     * @exception ClassCastException If the element is not allowed as a member of this child group.
     * @exception IllegalArgumentException If the child was not found in this child group.
     * @exception NotInConfigurationModeException If the child group is not configurable.
     * @return the index of the removed element
     */
    public int removeFromStandardVisibility(PmiStandardVisibilityElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
    }

    // Loads a class by name for the cached class fields; a missing class becomes a NoClassDefFoundError.
    static Class loadClass(String className) {
    	try {
    		// Loads and initializes the named class with the caller's class loader.
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		// Converting the checked exception to an Error lets the ternary initializers in
    		// createElementTypeDescription call this without a throws clause. Because the result
    		// is an Error, it is not caught by the RuntimeException handler there.
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }

}
