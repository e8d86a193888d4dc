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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Data store element for a voice digital input.
 */
public class VoiceDigitalInputElem extends FC20Element
        implements BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface {

    /** The number of properties of type integer */
    private static final int INT_PROPERTIES_COUNT = 11;

    /** The constant for the property eventState */
    protected static final int INT_eventState = 3;

    /** The constant for the property maintenanceRequired */
    protected static final int INT_maintenanceRequired = 4;

    /** The constant for the property modeValue */
    protected static final int INT_modeValue = 5;

    /** The constant for the property operationExpected */
    protected static final int INT_operationExpected = 6;

    /** The constant for the property presentValue */
    protected static final int INT_presentValue = 7;

    /** The constant for the property reliability */
    protected static final int INT_reliability = 8;

    /** The constant for the property silenced */
    protected static final int INT_silenced = 9;

    /** The constant for the property trackingValue */
    protected static final int INT_trackingValue = 10;

    /** The number of properties of type long */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /** The constant for the property eventTimeStamp1ToOffNormal */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

    /** The constant for the property eventTimeStamp2ToFault */
    protected static final int LONG_eventTimeStamp2ToFault = 2;

    /** The constant for the property eventTimeStamp3ToNormal */
    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    /** The number of properties of type boolean */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /** The constant for the property statusFlag1InAlarm */
    protected static final int BOOLEAN_statusFlag1InAlarm = 0;

    /** The constant for the property statusFlag2Fault */
    protected static final int BOOLEAN_statusFlag2Fault = 1;

    /** The number of properties of type object */
    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /** The constant for the property ackedTransition1ToOffNormal */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;

    /** The constant for the property ackedTransition2ToFault */
    protected static final int OBJECT_ackedTransition2ToFault = 7;

    /** The constant for the property ackedTransition3ToNormal */
    protected static final int OBJECT_ackedTransition3ToNormal = 8;

    /** The constant for the property bacnetObjectName */
    protected static final int OBJECT_bacnetObjectName = 9;

    /** The number of child groups */
    private static final int CHILD_GROUPS_COUNT = 6;

    /** The constant for the child group incidentActiveVoiceInputOther */
    protected static final int childGroup_incidentActiveVoiceInputOther = 2;

    /** The constant for the child group incidentActiveVoiceInputResettable */
    protected static final int childGroup_incidentActiveVoiceInputResettable = 3;

    /** The constant for the child group incidentFaultOpenLine */
    protected static final int childGroup_incidentFaultOpenLine = 4;

    /** The constant for the child group incidentFaultShortCircuit */
    protected static final int childGroup_incidentFaultShortCircuit = 5;

    /** The number of references */
    private static final int REFERENCES_COUNT = 1;

    /** The constant for the reference assignedGlobalDigitalInput */
    protected static final int reference_assignedGlobalDigitalInput = 0;

    /** The array with all super DsElement names */
    private static final String[] superElements = { "VoiceDigitalInputElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface",
            "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "ReferenceableInterface", };

    /** The element type description */
    private static ElementTypeDescription elementTypeDescription = null;

    // static loading vars of un-referenced classes
    static Class bacnetAckedTransitionEnumClass;
    static Class stringClass;
    static Class dsElementClass;

    /**
     * Constructs the element from the given initializer object.
     * 
     * @param dsElementInitializerObject
     *            the initializer object used by the super constructor
     */
    protected VoiceDigitalInputElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructs the element.
     * 
     * @param propertiesAndReferences
     *            a map which maps the property names as string to new property values and the reference names to new
     *            referenced element's ids.
     * @throws QuickletException
     *             if the fields cannot be set from the map.
     */
    public VoiceDigitalInputElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructs the element from binary data.
     * 
     * @param buffer
     *            the data to decode
     * @throws QuickletException
     *             if the data cannot be decoded
     */
    public VoiceDigitalInputElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructs the element with the default values.
     */
    public VoiceDigitalInputElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the element type description.
     */
    private static void createElementTypeDescription() {
        // Only eventState is overridden here; the parent's description at that index is replaced,
        // so the merged list has parent + 18 - 1 entries.
        int[] overwrittenPropertyIndexList = new int[1];
        overwrittenPropertyIndexList[0] = INT_eventState;

        // Exactly 18 own property descriptions are filled below; the array size must match, since
        // a null slot would reach copyFeatureList and createElementTypeDescription.
        PropertyDescription[] propertyList = new PropertyDescription[18];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // Sized for the four child groups declared here. The other slots counted by
        // CHILD_GROUPS_COUNT (6) come from the parent's child group list.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
        try {
            // The second numeric argument after the flags is the slot in the type-specific array
            // and must match the OBJECT_, INT_, LONG_ or BOOLEAN_ constant. For example, 6 here
            // equals OBJECT_ackedTransition1ToOffNormal. The following number is a running feature
            // id that climbs by one per feature.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",
                    ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 9,
                    bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass(
                            "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",
                    ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 10,
                    bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass(
                            "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",
                    ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 11,
                    bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass(
                            "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // Slot 0 of intProperties is address, which has no named constant;
            // initDerivedPropertiesArrays resets it by raw index.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("address",
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 12, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // bacnetObjectName defaults to an empty string, not null, and it is the only property
            // here with the fifth flag set to false.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, 9, 13,
                    stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(), "");
            // eventState uses INT slot 3, the same index listed in overwrittenPropertyIndexList.
            // Changing one without the other breaks the override.
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventState",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 14, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // Timestamps are stored as long in longProperties slots 1 to 3. Slot 0 is not
            // described here.
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",
                    ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 15, long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault",
                    ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 16, long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal",
                    ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 17, long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequired",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 4, 18, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("modeValue",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 5, 19, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 20, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("presentValue",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 21, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("reliability",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 22, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("silenced",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 9, 23, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm",
                    ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 0, 24, boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault",
                    ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 25, boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 10, 26, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // Any runtime failure while building property descriptions is logged and rethrown
            // unchecked. The first construction, or the first elementTypeDescription() call, then
            // fails with it.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "VoiceDigitalInputElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "VoiceDigitalInputElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Feature id 27 follows the last property id, 26. The child groups start at 30, so ids 28
        // and 29 are not used by this class.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("assignedGlobalDigitalInput",
                FeatureCategory.CONFIG, "GlobalVoiceDigitalInputBaseElem", false, false, false, "SiteElem",
                "referredGlobalDigitalInput", true, false, 1, 1, false, 0, 27,
                AbstractDsElement.elementServices.getFeatureCodecReference());

        // The child group index 2 matches childGroup_incidentActiveVoiceInputOther. The accessors
        // look groups up by that constant, so the two must stay equal.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentActiveVoiceInputOther", FeatureCategory.CONFIG, "IncidentActiveVoiceInputOtherElem", true, 1,
                1, false, 2, 30, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentActiveVoiceInputResettable", FeatureCategory.CONFIG, "IncidentActiveVoiceInputResettableElem",
                true, 1, 1, false, 3, 31, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultOpenLine",
                FeatureCategory.CONFIG, "IncidentFaultOpenLineElem", true, 1, 1, false, 4, 32, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultShortCircuit",
                FeatureCategory.CONFIG, "IncidentFaultShortCircuitElem", true, 1, 1, false, 5, 33, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // rqSetCustomerText is the only command this type declares itself.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };

        // The parent description is built first, if not yet present, so the parent's features
        // always precede this class's features in every merged list.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // With the parent's P properties, the merged list holds P + 18 - 1 entries, since one
        // parent slot is replaced rather than appended.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // References are appended after the parent's references and are never overridden. With 0
        // parent references the merged list is just this one.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // The parent's child groups come first, then the four defined here, in declaration order.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The final argument, 35, is passed along with the merged lists; the code gives no detail
        // on how it is used.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.INPUT_VOICE,
                "VoiceDigitalInputElem", false, 35);
    }

    /**
     * Initializes the data arrays that contains the data of the properties, references and child groups.
     *
     */
    private void initArrays() {
        // Array sizes must cover the highest index constant plus one. For example,
        // INT_trackingValue is 10, so INT_PROPERTIES_COUNT is 11.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // The list sizes include slots owned by the parent, which is why they exceed the number of
        // groups and references declared here.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // This must run after the arrays are allocated, because the derived initializer writes
        // into them, including the parent's slots through super.
        initDerivedPropertiesArrays();
    }

    /**
     * Initializes the derived properties arrays.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent defaults are set first, so the values below win for any shared slot, such as
        // eventState.
        super.initDerivedPropertiesArrays();

        // These defaults mirror the default values given in the property descriptions. For
        // example, ACKED for each acked transition.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
        featureArray.intProperties[INT_maintenanceRequired] = 0;
        // modeValue and silenced start at non-zero values (1 and 3). All other numbers start at 0.
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;
        // address
        featureArray.intProperties[0] = 0;
    }

    /**
     * Returns the element type description.
     * 
     * @return The element type description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description of this Elem without an instance of its class.
     * 
     * @return The element type description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy, unsynchronized initialization. Concurrent first calls may each build a
        // description, and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a string list of all inherited super Elements
     * 
     * @return A string list of all inherited super Elements.
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Returns the property ackedTransition1ToOffNormal.
     * 
     * @return The property ackedTransition1ToOffNormal.
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    /**
     * Returns the property ackedTransition2ToFault.
     * 
     * @return The property ackedTransition2ToFault.
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    /**
     * Returns the property ackedTransition3ToNormal.
     * 
     * @return The property ackedTransition3ToNormal.
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    /**
     * Returns the property bacnetObjectName.
     * 
     * @return The property bacnetObjectName.
     */
    public String getBacnetObjectName() {
        return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    /**
     * Returns the property eventState.
     * 
     * @return The property eventState.
     */
    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    /**
     * Returns the property eventTimeStamp1ToOffNormal.
     * 
     * @return The property eventTimeStamp1ToOffNormal.
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    /**
     * Returns the property eventTimeStamp2ToFault.
     * 
     * @return The property eventTimeStamp2ToFault.
     */
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    /**
     * Returns the property eventTimeStamp3ToNormal.
     * 
     * @return The property eventTimeStamp3ToNormal.
     */
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    /**
     * Returns the property maintenanceRequired.
     * 
     * @return The property maintenanceRequired.
     */
    public int getMaintenanceRequired() {
        return featureArray.intProperties[INT_maintenanceRequired];
    }

    /**
     * Returns the property modeValue.
     * 
     * @return The property modeValue.
     */
    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    }

    /**
     * Returns the property operationExpected.
     * 
     * @return The property operationExpected.
     */
    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }

    /**
     * Returns the property presentValue.
     * 
     * @return The property presentValue.
     */
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }

    /**
     * Returns the property reliability.
     * 
     * @return The property reliability.
     */
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }

    /**
     * Returns the property silenced.
     * 
     * @return The property silenced.
     */
    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }

    /**
     * Returns the property statusFlag1InAlarm.
     * 
     * @return The property statusFlag1InAlarm.
     */
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    /**
     * Returns the property statusFlag2Fault.
     * 
     * @return The property statusFlag2Fault.
     */
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    /**
     * Returns the property trackingValue.
     * 
     * @return The property trackingValue.
     */
    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }

    /**
     * Sets the property ackedTransition1ToOffNormal.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        // The check and the write are done under the instance lock. Watchers are notified only
        // when the value actually changes.
        synchronized (this) {
            // A null value throws NullPointerException here, before anything is stored.
            if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                return true;
            } else {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property ackedTransition2ToFault.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                return true;
            } else {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property ackedTransition3ToNormal.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                return true;
            } else {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property eventState.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setEventState(int value) {
        synchronized (this) {
            // Setting the same value is a no-op without notification. Every setter returns true
            // whether or not anything changed.
            if (value == featureArray.intProperties[INT_eventState]) {
                return true;
            } else {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property eventTimeStamp1ToOffNormal.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized (this) {
            if (value == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                return true;
            } else {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property eventTimeStamp2ToFault.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized (this) {
            if (value == featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                return true;
            } else {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property eventTimeStamp3ToNormal.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized (this) {
            if (value == featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                return true;
            } else {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property maintenanceRequired.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setMaintenanceRequired(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_maintenanceRequired]) {
                return true;
            } else {
                featureArray.intProperties[INT_maintenanceRequired] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property modeValue.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setModeValue(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_modeValue]) {
                return true;
            } else {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property operationExpected.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setOperationExpected(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_operationExpected]) {
                return true;
            } else {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property presentValue.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setPresentValue(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_presentValue]) {
                return true;
            } else {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property reliability.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setReliability(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_reliability]) {
                return true;
            } else {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property silenced.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setSilenced(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_silenced]) {
                return true;
            } else {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property statusFlag1InAlarm.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized (this) {
            if (value == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                return true;
            } else {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property statusFlag2Fault.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized (this) {
            if (value == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                return true;
            } else {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Sets the property trackingValue.
     * 
     * @param value
     *            The new value of the property.
     * @return Always true.
     */
    public final boolean setTrackingValue(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_trackingValue]) {
                return true;
            } else {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Returns the id of the referenced element in reference assignedGlobalDigitalInput.
     * 
     * @return The id of the referenced element.
     */
    public EposObjectId getAssignedGlobalDigitalInput() {
        // The cast assumes the reference list stores EposObjectId at slot 0.
        return (EposObjectId) featureArray.referenceList.getSingle(reference_assignedGlobalDigitalInput);
    }

    /**
     * Returns the child group incidentActiveVoiceInputOther.
     * 
     * @return The child group.
     */
    public IncidentActiveVoiceInputOtherElem getIncidentActiveVoiceInputOther() {
        return (IncidentActiveVoiceInputOtherElem) featureArray.childGroupList
                .getSingle(childGroup_incidentActiveVoiceInputOther);
    }

    /**
     * Returns the child group incidentActiveVoiceInputResettable.
     * 
     * @return The child group.
     */
    public IncidentActiveVoiceInputResettableElem getIncidentActiveVoiceInputResettable() {
        return (IncidentActiveVoiceInputResettableElem) featureArray.childGroupList
                .getSingle(childGroup_incidentActiveVoiceInputResettable);
    }

    /**
     * Returns the child group incidentFaultOpenLine.
     * 
     * @return The child group.
     */
    public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
        return (IncidentFaultOpenLineElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
    }

    /**
     * Returns the child group incidentFaultShortCircuit.
     * 
     * @return The child group.
     */
    public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
        return (IncidentFaultShortCircuitElem) featureArray.childGroupList
                .getSingle(childGroup_incidentFaultShortCircuit);
    }

    /**
     * Adds a child to the group incidentActiveVoiceInputOther.
     * 
     * @param child
     *            The child to add.
     * @return The result of adding the child.
     * @throws ClassCastException
     *             if the elements cannot be cast into this group's elements.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     * @throws IllegalArgumentException
     *             if the element is not of the right type for this group.
     */
    public int addToIncidentActiveVoiceInputOther(IncidentActiveVoiceInputOtherElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description is looked up by the same index used by the getter, so both address
        // the same group.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveVoiceInputOther));
    }

    /**
     * Removes a child from the group incidentActiveVoiceInputOther.
     * 
     * @param child
     *            The child to remove.
     * @return The result of removing the child.
     * @throws ClassCastException
     *             if the elements cannot be cast into this group's elements.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     * @throws IllegalArgumentException
     *             if the element is not of the right type for this group.
     */
    public int removeFromIncidentActiveVoiceInputOther(IncidentActiveVoiceInputOtherElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveVoiceInputOther));
    }

    /**
     * Adds a child to the group incidentActiveVoiceInputResettable.
     * 
     * @param child
     *            The child to add.
     * @return The result of adding the child.
     * @throws ClassCastException
     *             if the elements cannot be cast into this group's elements.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     * @throws IllegalArgumentException
     *             if the element is not of the right type for this group.
     */
    public int addToIncidentActiveVoiceInputResettable(IncidentActiveVoiceInputResettableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(
                childGroup_incidentActiveVoiceInputResettable));
    }

    /**
     * Removes a child from the group incidentActiveVoiceInputResettable.
     * 
     * @param child
     *            The child to remove.
     * @return The result of removing the child.
     * @throws ClassCastException
     *             if the elements cannot be cast into this group's elements.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     * @throws IllegalArgumentException
     *             if the element is not of the right type for this group.
     */
    public int removeFromIncidentActiveVoiceInputResettable(IncidentActiveVoiceInputResettableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(
                childGroup_incidentActiveVoiceInputResettable));
    }

    /**
     * Adds a child to the group incidentFaultOpenLine.
     * 
     * @param child
     *            The child to add.
     * @return The result of adding the child.
     * @throws ClassCastException
     *             if the elements cannot be cast into this group's elements.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     * @throws IllegalArgumentException
     *             if the element is not of the right type for this group.
     */
    public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
    }

    /**
     * Removes a child from the group incidentFaultOpenLine.
     * 
     * @param child
     *            The child to remove.
     * @return The result of removing the child.
     * @throws ClassCastException
     *             if the elements cannot be cast into this group's elements.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     * @throws IllegalArgumentException
     *             if the element is not of the right type for this group.
     */
    public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
    }

    /**
     * Adds a child to the group incidentFaultShortCircuit.
     * 
     * @param child
     *            The child to add.
     * @return The result of adding the child.
     * @throws ClassCastException
     *             if the elements cannot be cast into this group's elements.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     * @throws IllegalArgumentException
     *             if the element is not of the right type for this group.
     */
    public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
    }

    /**
     * Removes a child from the group incidentFaultShortCircuit.
     * 
     * @param child
     *            The child to remove.
     * @return The result of removing the child.
     * @throws ClassCastException
     *             if the elements cannot be cast into this group's elements.
     * @throws NotInConfigurationModeException
     *             if the element is not in configuration mode.
     * @throws IllegalArgumentException
     *             if the element is not of the right type for this group.
     */
    public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
    }

    // Loads a class by name; a missing class fails like an unresolved class reference.
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, so it is not caught by the RuntimeException
            // handler in createElementTypeDescription.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This gathers the command sets of both implemented interfaces and the parent class under one
     * type.
     */
    public static interface Commands extends BACnetLifeSafetyPointInterface.Commands,
            BACnetStructuredViewInterface.Commands, FC20Element.Commands {
    }
}
