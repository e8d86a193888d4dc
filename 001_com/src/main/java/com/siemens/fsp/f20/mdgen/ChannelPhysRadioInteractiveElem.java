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
 * "Radio channel" element of the FIRE discipline (category CHANNEL_PHYS).
 */
public class ChannelPhysRadioInteractiveElem extends FC20Element implements PhysicalElemInterface, QbusInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

    /**
     * Interface for channel command access.
     */
    public static interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands, PhysicalElemInterface.Commands, QbusInterface.Commands {

    }

    /**
     * The length of the int property array (featureArray.intProperties).
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    /**
     * The position of the Property "eventState" (int) in the property array (featureArray.intProperties).
     */
    protected static final int INT_eventState = 3;

    /**
     * The position of the Property "hwAddress" (int) in the property array (featureArray.intProperties).
     */
    protected static final int INT_hwAddress = 4;

    /**
     * The position of the Property "hwCategory" (int) in the property array (featureArray.intProperties).
     */
    protected static final int INT_hwCategory = 5;

    /**
     * The position of the Property "hwType" (int) in the property array (featureArray.intProperties).
     */
    protected static final int INT_hwType = 6;

    /**
     * The position of the Property "modeValue" (int) in the property array (featureArray.intProperties).
     */
    protected static final int INT_modeValue = 7;

    /**
     * The position of the Property "operationExpected" (int) in the property array (featureArray.intProperties).
     */
    protected static final int INT_operationExpected = 8;

    /**
     * The position of the Property "presentValue" (int) in the property array (featureArray.intProperties).
     */
    protected static final int INT_presentValue = 9;

    /**
     * The position of the Property "reliability" (int) in the property array (featureArray.intProperties).
     */
    protected static final int INT_reliability = 10;

    /**
     * The position of the Property "silenced" (int) in the property array (featureArray.intProperties).
     */
    protected static final int INT_silenced = 11;

    /**
     * The position of the Property "trackingValue" (int) in the property array (featureArray.intProperties).
     */
    protected static final int INT_trackingValue = 12;

    /**
     * The length of the long property array (featureArray.longProperties).
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * The position of the Property "eventTimeStamp1ToOffNormal" (long) in the property array (featureArray.longProperties).
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

    /**
     * The position of the Property "eventTimeStamp2ToFault" (long) in the property array (featureArray.longProperties).
     */
    protected static final int LONG_eventTimeStamp2ToFault = 2;

    /**
     * The position of the Property "eventTimeStamp3ToNormal" (long) in the property array (featureArray.longProperties).
     */
    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    /**
     * The length of the boolean property array (featureArray.booleanProperties).
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * The position of the Property "maintenanceRequiredFlag" (boolean) in the property array (featureArray.booleanProperties).
     */
    protected static final int BOOLEAN_maintenanceRequiredFlag = 0;

    /**
     * The position of the Property "statusFlag1InAlarm" (boolean) in the property array (featureArray.booleanProperties).
     */
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;

    /**
     * The position of the Property "statusFlag2Fault" (boolean) in the property array (featureArray.booleanProperties).
     */
    protected static final int BOOLEAN_statusFlag2Fault = 2;

    /**
     * The length of the object property array (featureArray.objectProperties).
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /**
     * The position of the Property "ackedTransition1ToOffNormal" (BACnetAckedTransitionEnum) in the property array (featureArray.objectProperties).
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;

    /**
     * The position of the Property "ackedTransition2ToFault" (BACnetAckedTransitionEnum) in the property array (featureArray.objectProperties).
     */
    protected static final int OBJECT_ackedTransition2ToFault = 7;

    /**
     * The position of the Property "ackedTransition3ToNormal" (BACnetAckedTransitionEnum) in the property array (featureArray.objectProperties).
     */
    protected static final int OBJECT_ackedTransition3ToNormal = 8;

    /**
     * The position of the Property "bacnetObjectName" (String) in the property array (featureArray.objectProperties).
     */
    protected static final int OBJECT_bacnetObjectName = 9;

    /**
     * The position of the Property "proxy" (Object) in the property array (featureArray.objectProperties).
     */
    protected static final int OBJECT_proxy = 10;

    /**
     * The length of the childGroupList (featureArray.childGroupList).
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    /**
     * The position of the ChildGroup "incidentBatteryEmpty" in the childGroupList (featureArray.childGroupList).
     */
    protected static final int childGroup_incidentBatteryEmpty = 2;

    /**
     * The position of the ChildGroup "incidentFatalFault" in the childGroupList (featureArray.childGroupList).
     */
    protected static final int childGroup_incidentFatalFault = 3;

    /**
     * The list of the superelements of this element.
     */
    private static final String[] superElements = new String[]{"ChannelPhysRadioInteractiveElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
    };

    private static ElementTypeDescription elementTypeDescription = null;

    /* Class objects cached for the property and child group descriptions. */

    static Class bacnetAckedTransitionEnumClass;

    static Class stringClass;

    static Class dsElementClass;

    /**
     * Base constructor taking the initializer object.
     * <p>
     * @param dsElementInitializerObject The initializer object for the DS element
     */
    protected ChannelPhysRadioInteractiveElem(DsElementInitializerObject dsElementInitializerObject) {

        super(dsElementInitializerObject);

        // The type description is built lazily on first construction; the null check is not
        // synchronized, so two threads constructing the first instance at once may both build it
        // and the last assignment wins.
        if (elementTypeDescription == null) {

            createElementTypeDescription();

        }

    }

    /**
     * Constructor for this class.
     *
     * @param propertiesAndReferences The name-value map for the non default parameters
     * @throws QuickletException
     */
    public ChannelPhysRadioInteractiveElem(final Map propertiesAndReferences) throws QuickletException {

        // Every public constructor passes the shared initializer object to the base constructor,
        // then allocates fresh property arrays before filling them from the map or the buffer,
        // because setFields and decode write into those arrays.
        this(dsElementInitializerObject);

        // Arrays must exist and hold defaults before setFields runs, so properties absent from the
        // map keep the defaults set in initDerivedPropertiesArrays.
        initArrays();

        setFields(propertiesAndReferences);

    }

    /**
     * Constructor for this class.
     *
     * @param buffer            The byte buffer containing data to decode
     * @throws QuickletException
     */
    public ChannelPhysRadioInteractiveElem(final DecodeData buffer) throws QuickletException {

        this(dsElementInitializerObject);

        // Allocation and defaults come before decode so decoding overwrites defaults rather than
        // writing into unallocated arrays.
        initArrays();

        decode(buffer);

    }

    /**
     * Constructor for this class.
     *
     * @throws QuickletException
     */
    public ChannelPhysRadioInteractiveElem() throws QuickletException {

        this(dsElementInitializerObject);

        initArrays();

    }

    /**
     * Extends the base elements ElementTypeDescription with the description
     * of the instance specific elements (properties, references and childGroups)
     * of this element.
     */
    private static void createElementTypeDescription() {

        // Twenty entries, one per property of this class in alphabetical order; the tenth numeric
        // argument runs 13 to 28 for the primitive properties, continuing after the object
        // properties.
        com.siemens.fsp.epos.ds.PropertyDescription[] propertyList = new com.siemens.fsp.epos.ds.PropertyDescription[20];

        com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[0];

        com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList = new com.siemens.fsp.epos.ds.ChildGroupDescription[2];

        try {

            // The class object is looked up once and cached in the static field by the inline
            // conditional assignment; later entries reuse it.
            propertyList[0] = elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition1ToOffNormal, OBJECT_ackedTransition1ToOffNormal + 3, bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass
                = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);

            propertyList[1] = elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition2ToFault, OBJECT_ackedTransition2ToFault + 3, bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass
                = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);

            propertyList[2] = elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition3ToNormal, OBJECT_ackedTransition3ToNormal + 3, bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass
                = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);

            propertyList[3] = elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_bacnetObjectName, OBJECT_bacnetObjectName + 3, stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, elementServices.getFeatureCodecString(), "");

            propertyList[4] = elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_eventState, 13, int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[5] = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp1ToOffNormal, 14, long.class, elementServices.getFeatureCodecDateTime(), null);

            propertyList[6] = elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp2ToFault, 15, long.class, elementServices.getFeatureCodecDateTime(), null);

            propertyList[7] = elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp3ToNormal, 16, long.class, elementServices.getFeatureCodecDateTime(), null);

            propertyList[8] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwAddress, 17, int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[9] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwCategory, 18, int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[10] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwType, 19, int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[11] = elementServices.createPropertyDescription("maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_maintenanceRequiredFlag, 20, boolean.class, elementServices.getFeatureCodecBoolean(), null);

            propertyList[12] = elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_modeValue, 21, int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[13] = elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_operationExpected, 22, int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[14] = elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_presentValue, 23, int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[15] = elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_reliability, 24, int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[16] = elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_silenced, 25, int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[17] = elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag1InAlarm, 26, boolean.class, elementServices.getFeatureCodecBoolean(), null);

            propertyList[18] = elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag2Fault, 27, boolean.class, elementServices.getFeatureCodecBoolean(), null);

            propertyList[19] = elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_trackingValue, 28, int.class, elementServices.getFeatureCodecInt(), null);
        }
        catch (RuntimeException e) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysRadioInteractiveElem"}, e);

            log.logp(Level.ERROR, "ChannelPhysRadioInteractiveElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Child group descriptions are built outside the try block, so a failure here propagates
        // without the log entry.
        childGroupList[0]
            = elementServices.createChildGroupDescription("incidentBatteryEmpty", com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, "IncidentFaultBatteryEmptyElem", true, 1, 1, false, childGroup_incidentBatteryEmpty, 31, dsElementClass == null ? dsElementClass
                = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());

        childGroupList[1]
            = elementServices.createChildGroupDescription("incidentFatalFault", com.siemens.fsp.epos.tl.FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, childGroup_incidentFatalFault, 32, dsElementClass == null ? dsElementClass
                = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = new CommandInfo[]{com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText};

        // Parent descriptions are fetched through FC20Element's static accessor, so the parent's
        // type description is built first if it does not exist yet.
        PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The merged lists keep the parent's descriptions first and this class's after them, which
        // is what makes the fixed indices used by setHwAddress, setHwCategory and setHwType line
        // up with hwAddress, hwCategory and hwType.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysRadioInteractiveElem", false, 35);

    }

    /**
     * Creates the arrays for the different property types and the childGroupList,
     * then sets the default property values.
     */
    private void initArrays() {

        // Sizes match INT_PROPERTIES_COUNT (13), LONG_PROPERTIES_COUNT (4),
        // BOOLEAN_PROPERTIES_COUNT (3) and OBJECT_PROPERTIES_COUNT (11); the lower slots belong to
        // the parent, which is why this class's indices start at 3, 1, 0 and 6.
        featureArray.intProperties = new int[13];

        featureArray.longProperties = new long[4];

        featureArray.booleanProperties = new boolean[3];

        featureArray.objectProperties = new Object[11];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Overridden hook; subclasses extending this element set their own defaults after these.
        initDerivedPropertiesArrays();

    }

    /**
     * Sets the default values of the properties of this element,
     * after those of the superclass have been set.
     */
    protected void initDerivedPropertiesArrays() {

        // Parent defaults are set first so the parent-owned slots are filled before this class
        // fills its own.
        super.initDerivedPropertiesArrays();

        // These three defaults match the default value given to the acked-transition descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;

        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;

        featureArray.intProperties[INT_hwAddress] = 7;
        featureArray.intProperties[INT_hwCategory] = 45;
        featureArray.intProperties[INT_hwType] = 406;

        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;

    }

    /**
     * Get the type description.
     */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {

        return elementTypeDescription;

    }

    /**
     * Get the type description.
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {

        if (elementTypeDescription == null) {

            createElementTypeDescription();

        }

        return elementTypeDescription;

    }

    /**
     * Get the list of super elements.
     * <p>
     * @return The list of super elements.
     */
    public String[] getSuperElements() {

        // A copy is returned so callers cannot alter the shared static list.
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;

    }

    /**
     * Getter
     * <p>
     * returns BACnetAckedTransitionEnum
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        return ((BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]);
    }

    /**
     * Getter
     * <p>
     * returns BACnetAckedTransitionEnum
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return ((BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault]);
    }

    /**
     * Getter
     * <p>
     * returns BACnetAckedTransitionEnum
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return ((BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]);
    }

    /**
     * Getter
     * <p>
     * returns String
     */
    public String getBacnetObjectName() {
        return ((String) featureArray.objectProperties[OBJECT_bacnetObjectName]);
    }

    /**
     * Getter
     * <p>
     * returns int
     */
    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    /**
     * Getter
     * <p>
     * returns long
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    /**
     * Getter
     * <p>
     * returns long
     */
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    /**
     * Getter
     * <p>
     * returns long
     */
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    /**
     * Getter
     * <p>
     * returns int
     */
    public int getHwAddress() {
        return featureArray.intProperties[INT_hwAddress];
    }

    /**
     * Getter
     * <p>
     * returns int
     */
    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }

    /**
     * Getter
     * <p>
     * returns int
     */
    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }

    /**
     * Getter
     * <p>
     * returns boolean
     */
    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

    /**
     * Getter
     * <p>
     * returns int
     */
    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    }

    /**
     * Getter
     * <p>
     * returns int
     */
    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }

    /**
     * Getter
     * <p>
     * returns int
     */
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }

    /**
     * Getter
     * <p>
     * returns Object
     */
    public Object getProxy() {
        return featureArray.objectProperties[OBJECT_proxy];
    }

    /**
     * Getter
     * <p>
     * returns int
     */
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }

    /**
     * Getter
     * <p>
     * returns int
     */
    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }

    /**
     * Getter
     * <p>
     * returns boolean
     */
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    /**
     * Getter
     * <p>
     * returns boolean
     */
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    /**
     * Getter
     * <p>
     * returns int
     */
    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {

        // Each setter locks the element, compares with the stored value and notifies watches only
        // on a real change; an unchanged value still returns true.
        synchronized (this) {

            // The value's equals is called, so a null argument throws NullPointerException instead
            // of clearing the property.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {

                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {

        synchronized (this) {

            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {

                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {

        synchronized (this) {

            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {

                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setEventState(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_eventState]) {

                featureArray.intProperties[INT_eventState] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {

        synchronized (this) {

            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {

                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setEventTimeStamp2ToFault(long value) {

        synchronized (this) {

            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {

                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {

        synchronized (this) {

            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {

                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; a changed value is stored persistently and the element watches are notified.
     * <p>
     * returns false if the value could not be stored, otherwise true
     */
    public final boolean setHwAddress(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_hwAddress]) {

                // The new value is written before the store is attempted, so on a failed store the
                // field keeps the new value, the method returns false and no watch is notified.
                featureArray.intProperties[INT_hwAddress] = value;

                // The descriptor index 17 is this class's propertyList[8] (hwAddress) only because
                // FC20Element contributes exactly 9 properties ahead of it in the merged list; the
                // same offset applies to 18 and 19 below, so adding a parent property shifts them
                // all.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) {
                    return false;
                }

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; a changed value is stored persistently and the element watches are notified.
     * <p>
     * returns false if the value could not be stored, otherwise true
     */
    public final boolean setHwCategory(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_hwCategory]) {

                featureArray.intProperties[INT_hwCategory] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) {
                    return false;
                }

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; a changed value is stored persistently and the element watches are notified.
     * <p>
     * returns false if the value could not be stored, otherwise true
     */
    public final boolean setHwType(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_hwType]) {

                featureArray.intProperties[INT_hwType] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19)) {
                    return false;
                }

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setMaintenanceRequiredFlag(boolean value) {

        synchronized (this) {

            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {

                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setModeValue(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_modeValue]) {

                featureArray.intProperties[INT_modeValue] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setOperationExpected(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_operationExpected]) {

                featureArray.intProperties[INT_operationExpected] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setPresentValue(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_presentValue]) {

                featureArray.intProperties[INT_presentValue] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the reference changes.
     * <p>
     * returns true
     */
    public final boolean setProxy(Object value) {

        synchronized (this) {

            // Compares references rather than calling equals, so an equal but distinct object
            // counts as a change and triggers a notification.
            if (value != featureArray.objectProperties[OBJECT_proxy]) {

                featureArray.objectProperties[OBJECT_proxy] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setReliability(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_reliability]) {

                featureArray.intProperties[INT_reliability] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setSilenced(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_silenced]) {

                featureArray.intProperties[INT_silenced] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {

        synchronized (this) {

            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {

                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setStatusFlag2Fault(boolean value) {

        synchronized (this) {

            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {

                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Synchronized setter; notifies the element watches when the value changes.
     * <p>
     * returns true
     */
    public final boolean setTrackingValue(int value) {

        synchronized (this) {

            if (value != featureArray.intProperties[INT_trackingValue]) {

                featureArray.intProperties[INT_trackingValue] = value;

                notifyElementWatches();

                return true;

            } else {

                return true;

            }

        }

    }

    /**
     * Getter for the single child of the ChildGroup "incidentBatteryEmpty"
     * <p>
     * Returns IncidentFaultBatteryEmptyElem
     */
    public IncidentFaultBatteryEmptyElem getIncidentBatteryEmpty() {
        // Returns the single child of the group at index 2; the cast assumes only
        // IncidentFaultBatteryEmptyElem children were added, which addToIncidentBatteryEmpty
        // enforces by its parameter type.
        return (IncidentFaultBatteryEmptyElem) featureArray.childGroupList.getSingle(childGroup_incidentBatteryEmpty);
    }

    /**
     * Getter for the single child of the ChildGroup "incidentFatalFault"
     * <p>
     * Returns IncidentFaultElem
     */
    public IncidentFaultElem getIncidentFatalFault() {
        return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFatalFault);
    }

    /**
     * child specific ChildGroup method to add/remove childs:
     */
    public int addToIncidentBatteryEmpty(IncidentFaultBatteryEmptyElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        // Uses the static accessor so the description exists even if it was not built yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryEmpty));
    }

    public int removeFromIncidentBatteryEmpty(IncidentFaultBatteryEmptyElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryEmpty));
    }

    /**
     * child specific ChildGroup method to add/remove childs:
     */
    public int addToIncidentFatalFault(IncidentFaultElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
    }

    public int removeFromIncidentFatalFault(IncidentFaultElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
    }

    /**
     * Turns a missing class into an Error rather than a checked exception so it can be used inside
     * the static description initializers.
     */
    static Class classForName(final String className) {

        try {

            return Class.forName(className);

        }
        catch (final ClassNotFoundException cause) {

            throw new NoClassDefFoundError(cause.getMessage());

        }

    }

}
