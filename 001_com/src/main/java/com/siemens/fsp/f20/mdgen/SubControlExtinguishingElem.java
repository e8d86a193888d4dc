package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

public abstract class SubControlExtinguishingElem
    extends FC20Element
    implements BACnetLifeSafetyZoneInterface
{
        /**
         * Each INT_ constant is an index into featureArray.intProperties and must stay below
         * INT_PROPERTIES_COUNT (10). These indices must match the "offset" values given to the INT
         * properties in createElementTypeDescription, for example eventState at 3.
         */
        private static final int INT_PROPERTIES_COUNT = 10;
        protected static final int INT_eventState = 3;
        protected static final int INT_modeValue = 4;
        protected static final int INT_operationExpected = 5;
        protected static final int INT_presentValue = 6;
        protected static final int INT_reliability = 7;
        protected static final int INT_silenced = 8;
        protected static final int INT_trackingValue = 9;

        /**
         * The LONG_ indices 1 to 3 must stay below this count of 4. They must match the offsets of
         * the three DATETIME properties.
         */
        private static final int LONG_PROPERTIES_COUNT = 4;
        protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
        protected static final int LONG_eventTimeStamp2ToFault = 2;
        protected static final int LONG_eventTimeStamp3ToNormal = 3;

        /**
         * The BOOLEAN_ indices 0 to 2 fill this array of 3 exactly. Any new boolean property needs
         * this count raised first.
         */
        private static final int BOOLEAN_PROPERTIES_COUNT = 3;
        protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
        protected static final int BOOLEAN_statusFlag1InAlarm = 1;
        protected static final int BOOLEAN_statusFlag2Fault = 2;

        /**
         * Only indices 6 to 9 of the object array are named here, and 9 is the last slot this
         * count of 10 allows.
         */
        private static final int OBJECT_PROPERTIES_COUNT = 10;
        protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
        protected static final int OBJECT_ackedTransition2ToFault = 7;
        protected static final int OBJECT_ackedTransition3ToNormal = 8;
        protected static final int OBJECT_bacnetObjectName = 9;

    /**
     * initArrays passes this to createList for the child group list, even though this class adds
     * no child group descriptions of its own.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * getSuperElements returns a copy of this list, so callers cannot change the shared static
     * array.
     */
    private static final String[] superElements = new String[]{
        "SubControlExtinguishingElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"};

    /**
     * Built lazily and shared by every instance. It stays null until the first constructor call or
     * the first call to elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Caches the result of loadClass so that later property descriptions reuse it instead of
     * loading the class again.
     */
    static Class bacnetAckedTransitionEnumClass; // class com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum
    static Class stringClass; // class java.lang.String

    /**************************************************************************
     * Base constructor; creates the element type description on first use.
     * @param dsElementInitializerObject
     **************************************************************************/
    protected SubControlExtinguishingElem(DsElementInitializerObject dsElementInitializerObject){
        // The superclass is built first, so any of its setup runs before this type's description
        // exists.
        super(dsElementInitializerObject);

        // This check is not synchronized. Two threads constructing the first instance at the same
        // time may both build a description, and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**************************************************************************
     Construct an element of this type and set its fields.
     *@param propertiesAndReferences a Map with the property names as the
     *keys and the values to set.
     **************************************************************************/
    public SubControlExtinguishingElem(Map propertiesAndReferences)
            throws QuickletException {
        // The arrays are created here and not in the protected constructor. A subclass that calls
        // the protected constructor directly must size and fill featureArray itself.
        this(dsElementInitializerObject);
        // initArrays must run before setFields, because setFields writes into the arrays it
        // creates. It also sets the defaults, which the map values then override.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**************************************************************************
     * Construct an element of this type from an encoded buffer.
     * @param buffer a DecodeData buffer, to be decoded
     **************************************************************************/
    public SubControlExtinguishingElem(DecodeData buffer)
            throws QuickletException {
        this(dsElementInitializerObject);
        // The defaults are installed first, so decode overwrites them. Any property the buffer
        // does not carry keeps its default.
        initArrays();
        decode(buffer);
    }

    /**************************************************************************
     * Construct an empty element of this type.
     **************************************************************************/
    public SubControlExtinguishingElem() throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
    }

    /***************************************************************************
     * Creates a {@link com.siemens.fsp.epos.ds.ElementTypeDescription ElementTypeDescription}.
     **************************************************************************/
    private static void createElementTypeDescription(){
        // The length 17 must equal the number of own properties described below. A slot left
        // unfilled would be copied as null into the combined list.
        PropertyDescription[] propertyList = new PropertyDescription[17];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Any RuntimeException from building a property description is logged and rethrown. The
        // type description then stays null, so the next access tries again.
        try{
            // The offset selects a slot in the array for the property's type, here
            // objectProperties[6] (OBJECT_ackedTransition1ToOffNormal). The gap numbers run from 9
            // for this property to 25 for trackingValue, within the gap number size of 29.
            propertyList[0] = elementServices.createPropertyDescription(
                "ackedTransition1ToOffNormal",  // name
                ElementPropertyType.ENUM,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                6,  // offset
                9,  // gapNumber
                bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, // value class
                elementServices.getFeatureCodecEnum(), // codec
                BACnetAckedTransitionEnum.ACKED // initialValue
                );

            propertyList[1] = elementServices.createPropertyDescription(
                "ackedTransition2ToFault",  // name
                ElementPropertyType.ENUM,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                7,  // offset
                10,  // gapNumber
                bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, // value class
                elementServices.getFeatureCodecEnum(), // codec
                BACnetAckedTransitionEnum.ACKED // initialValue
                );

            propertyList[2] = elementServices.createPropertyDescription(
                "ackedTransition3ToNormal",  // name
                ElementPropertyType.ENUM,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                8,  // offset
                11,  // gapNumber
                bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, // value class
                elementServices.getFeatureCodecEnum(), // codec
                BACnetAckedTransitionEnum.ACKED // initialValue
                );

            // This is the only CONFIG and non-mandatory property of this type. Its description
            // gives "" as the initial value, but initDerivedPropertiesArrays sets no default for
            // its slot.
            propertyList[3] = elementServices.createPropertyDescription(
                "bacnetObjectName",  // name
                ElementPropertyType.STRING,  // type
                FeatureCategory.CONFIG,  // category
                false, // not isNonVolatile
                false,  // not isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                9,  // offset
                12,  // gapNumber
                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, // value class
                elementServices.getFeatureCodecString(), // codec
                "" // initialValue
                );

            // For primitive types the initial value here is null. The real defaults are set in
            // initDerivedPropertiesArrays, so a changed default must be updated there.
            propertyList[4] = elementServices.createPropertyDescription(
                "eventState",  // name
                ElementPropertyType.INT,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                3,  // offset
                13,  // gapNumber
                Integer.TYPE, // value class
                elementServices.getFeatureCodecInt(), // codec
                null // initialValue
                );

            // DATETIME values are stored as longs in longProperties[1..3]. The offset must match
            // the matching LONG_ constant.
            propertyList[5] = elementServices.createPropertyDescription(
                "eventTimeStamp1ToOffNormal",  // name
                ElementPropertyType.DATETIME,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                1,  // offset
                14,  // gapNumber
                Long.TYPE, // value class
                elementServices.getFeatureCodecDateTime(), // codec
                null // initialValue
                );

            propertyList[6] = elementServices.createPropertyDescription(
                "eventTimeStamp2ToFault",  // name
                ElementPropertyType.DATETIME,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                2,  // offset
                15,  // gapNumber
                Long.TYPE, // value class
                elementServices.getFeatureCodecDateTime(), // codec
                null // initialValue
                );

            propertyList[7] = elementServices.createPropertyDescription(
                "eventTimeStamp3ToNormal",  // name
                ElementPropertyType.DATETIME,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                3,  // offset
                16,  // gapNumber
                Long.TYPE, // value class
                elementServices.getFeatureCodecDateTime(), // codec
                null // initialValue
                );

            // The BOOLEAN offsets 0 to 2 share numbers with the INT and LONG offsets. An offset
            // only has meaning together with the property type.
            propertyList[8] = elementServices.createPropertyDescription(
                "maintenanceRequiredFlag",  // name
                ElementPropertyType.BOOLEAN,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                0,  // offset
                17,  // gapNumber
                Boolean.TYPE, // value class
                elementServices.getFeatureCodecBoolean(), // codec
                null // initialValue
                );

            propertyList[9] = elementServices.createPropertyDescription(
                "modeValue",  // name
                ElementPropertyType.INT,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                4,  // offset
                18,  // gapNumber
                Integer.TYPE, // value class
                elementServices.getFeatureCodecInt(), // codec
                null // initialValue
                );

            propertyList[10] = elementServices.createPropertyDescription(
                "operationExpected",  // name
                ElementPropertyType.INT,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                5,  // offset
                19,  // gapNumber
                Integer.TYPE, // value class
                elementServices.getFeatureCodecInt(), // codec
                null // initialValue
                );

            propertyList[11] = elementServices.createPropertyDescription(
                "presentValue",  // name
                ElementPropertyType.INT,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                6,  // offset
                20,  // gapNumber
                Integer.TYPE, // value class
                elementServices.getFeatureCodecInt(), // codec
                null // initialValue
                );

            propertyList[12] = elementServices.createPropertyDescription(
                "reliability",  // name
                ElementPropertyType.INT,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                7,  // offset
                21,  // gapNumber
                Integer.TYPE, // value class
                elementServices.getFeatureCodecInt(), // codec
                null // initialValue
                );

            propertyList[13] = elementServices.createPropertyDescription(
                "silenced",  // name
                ElementPropertyType.INT,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                8,  // offset
                22,  // gapNumber
                Integer.TYPE, // value class
                elementServices.getFeatureCodecInt(), // codec
                null // initialValue
                );

            propertyList[14] = elementServices.createPropertyDescription(
                "statusFlag1InAlarm",  // name
                ElementPropertyType.BOOLEAN,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                1,  // offset
                23,  // gapNumber
                Boolean.TYPE, // value class
                elementServices.getFeatureCodecBoolean(), // codec
                null // initialValue
                );

            propertyList[15] = elementServices.createPropertyDescription(
                "statusFlag2Fault",  // name
                ElementPropertyType.BOOLEAN,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                2,  // offset
                24,  // gapNumber
                Boolean.TYPE, // value class
                elementServices.getFeatureCodecBoolean(), // codec
                null // initialValue
                );

            propertyList[16] = elementServices.createPropertyDescription(
                "trackingValue",  // name
                ElementPropertyType.INT,  // type
                FeatureCategory.PROCESS,  // category
                false, // not isNonVolatile
                true,  // isMandatory
                1,  // uriId
                1,  // clsId
                false,  // isOneWay
                9,  // offset
                25,  // gapNumber
                Integer.TYPE, // value class
                elementServices.getFeatureCodecInt(), // codec
                null // initialValue
                );

            }
            catch(RuntimeException e){
                // The same message is logged and carried in the rethrown exception, so the failure
                // also shows up in the log even when a caller swallows the exception.
                String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                  "SubControlExtinguishingElem" }, e);
                log.logp(Level.ERROR,"SubControlExtinguishingElem", "static()", msg.toString());
                throw new RuntimeException(msg);
            }

            // rqSetCustomerText is the only command this type declares itself.
            CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText };

            // This forces the parent type description to be built first. The parent properties
            // come first, and the own properties are appended after them.
            PropertyDescription[] fatherProperties =
                FC20Element.elementTypeDescription().getPropertyList();
            // Example: if the parent has n properties, the combined list has n + 17 entries, with
            // the own properties at indices n to n + 16.
            PropertyDescription[] newPropertyList =
                new PropertyDescription[fatherProperties.length +
                propertyList.length];

            System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
            System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);

            ReferenceDescription[] fatherReferences =
                FC20Element.elementTypeDescription().getReferenceList();
            // referenceList is empty, so this copies only the parent references.
            ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length +
                referenceList.length];

            System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

            ChildGroupDescription[] fatherChildGroups =
                FC20Element.elementTypeDescription().getChildGroupList();
            // childGroupList is empty, so the child groups are exactly those of the parent.
            ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];

            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // This is assigned only after every part has been built. A failure above leaves the field
        // null instead of half built.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,  // discipline
            ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING,  // category
            "SubControlExtinguishingElem", // typeName
            false, // not isRoot
            29 // gap number size
        );

    }

    /***************************************************************************
     * Instantiate the arrays of the elements own properties.
     ***************************************************************************/
    private void initArrays(){
        // Fresh arrays replace any set earlier, so this must run before any field is set or
        // decoded.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // This is called after all arrays exist, because the overriding chain writes defaults into
        // them.
        initDerivedPropertiesArrays();
    }

    /***************************************************************************
     * Initialize the inherited properties and the default values of this
     * class's own properties.
     ***************************************************************************/
    protected void initDerivedPropertiesArrays(){
        // The parent runs first, so its defaults are in place before this class writes its own. A
        // subclass override must call this method to keep these defaults.
        super.initDerivedPropertiesArrays();

        // The three acked transitions start as ACKED, which matches the initial value in their
        // property descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState] = 0;

        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
        // modeValue starts at 1 and silenced at 3. All other numeric properties start at 0.
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;
    }

    /**************************************************************************
     Returns the type description of the element
     **************************************************************************/
    public ElementTypeDescription getElementTypeDescription(){
        // This may return null if no instance has been constructed and the static accessor has not
        // run.
        return elementTypeDescription;
    }

    /**************************************************************************
     Returns the type description of the element, creating it if needed.
     **************************************************************************/
    public static ElementTypeDescription elementTypeDescription(){
        // This builds the description without needing an instance, for example so a subclass can
        // copy its lists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**************************************************************************
     Returns a copy of the names of this element type and its super types
     **************************************************************************/
    public String[] getSuperElements(){
        // The copy keeps the shared static list from being changed through the returned array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**************************************************************************
     *the BACnet "AckedTransitions" property, Transition to OFFNORMAL
     **************************************************************************/
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal(){
        // The cast is unchecked at compile time. It holds as long as only the setter, the defaults
        // or decoding write this slot.
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    /**************************************************************************
     *the BACnet "AckedTransitions" property, Transition to FAULT
     **************************************************************************/
    public BACnetAckedTransitionEnum getAckedTransition2ToFault(){
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    /**************************************************************************
     *the BACnet "AckedTransitions" property, Transition to NORMAL.
     **************************************************************************/
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal(){
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    /**************************************************************************
     The BACnet object name of this object.
     **************************************************************************/
    public String getBacnetObjectName(){
        // No default is set for this slot, so the result is null until a value is set or decoded.
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    /**************************************************************************
     *Get the BACnet "EventState" property value.
     **************************************************************************/
    public int getEventState(){
        return featureArray.intProperties[INT_eventState];
    }

    /**************************************************************************
     The BACnet "EventTimeStamps" property date and time of the transition to OFFNORMAL 
     state, specified in the BACnet interface.
     **************************************************************************/
    public long getEventTimeStamp1ToOffNormal(){
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    /**************************************************************************
     The BACnet "EventTimeStamps" property date and time of the transition to FAULT 
     state, specified in the BACnet interface.
     **************************************************************************/
    public long getEventTimeStamp2ToFault(){
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    /**************************************************************************
     The BACnet "EventTimeStamps" property date and time of the transition to NORMAL 
     state, specified in the BACnet interface.
     **************************************************************************/
    public long getEventTimeStamp3ToNormal(){
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    /**************************************************************************
     *true if maintenance is required
     **************************************************************************/
    public boolean getMaintenanceRequiredFlag(){
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

    /**************************************************************************
     *the BACnet "ModeValue" property
     **************************************************************************/
    public int getModeValue(){
        return featureArray.intProperties[INT_modeValue];
    }

    /**************************************************************************
     A value derived indicating the expectation of the control as driven by related business logic.
     **************************************************************************/
    public int getOperationExpected(){
        return featureArray.intProperties[INT_operationExpected];
    }

    /**************************************************************************
     A value derived from the current state of the object that is “most relevant” to the object’s
     current purpose.
     **************************************************************************/
    public int getPresentValue(){
        return featureArray.intProperties[INT_presentValue];
    }

    /**************************************************************************
     Provides an indication of whether the Present_Value or the operation of the object is “Reliable”
     or in some way “Unreliable.” Any value other than NO_FAULT_DETECTED shall be considered
     “Unreliable.”
     **************************************************************************/
    public int getReliability(){
        return featureArray.intProperties[INT_reliability];
    }

    /**************************************************************************
     Specifies the Silenced state of the device (BACnet "Silenced" property).
     States: UNSILENCED, SILENCE_AUDIBLE, SILENCE_VISIBLE, SILENCE_ALL.
     **************************************************************************/
    public int getSilenced(){
        return featureArray.intProperties[INT_silenced];
    }

    /**************************************************************************
     *True if the state is "In Alarm"
     **************************************************************************/
    public boolean getStatusFlag1InAlarm(){
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    /**************************************************************************
     *True (if "Fault") false (Normal)
     **************************************************************************/
    public boolean getStatusFlag2Fault(){
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    /**************************************************************************
     *Values for the BACnet "TrackingValue" property
     **************************************************************************/
    public int getTrackingValue(){
        return featureArray.intProperties[INT_trackingValue];
    }

    /**************************************************************************
     The BACnet "AckedTransitions" property, Transition to OFFNORMAL
     @param value
     @return always true
     **************************************************************************/
    public final boolean setAckedTransition1ToOffNormal(
        BACnetAckedTransitionEnum value){
        // The lock is on this element, so the compare and the write are atomic with respect to the
        // other synchronized setters.
        synchronized (this){
            // A null value throws NullPointerException here. An equal value returns without
            // notifying the watches.
            if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])){
                return true;
            }
            else{
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                // Watches are notified only on a real change, and still inside the lock.
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     The BACnet "AckedTransitions" property, Transition to FAULT
     @param value
     @return always true
     **************************************************************************/
    public final boolean setAckedTransition2ToFault(
        BACnetAckedTransitionEnum value){
        synchronized (this){
            if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])){
                return true;
            }
            else{
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     The BACnet "AckedTransitions" property, Transition to NORMAL
     @param value
     @return always true
     **************************************************************************/
    public final boolean setAckedTransition3ToNormal(
        BACnetAckedTransitionEnum value){
        synchronized (this){
            if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])){
                return true;
            }
            else{
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     The BACnet "EventState" property.Current BACnet object event state: NORMAL, FAULT or OFFNORMAL.
     @param value
     @return always true
     **************************************************************************/
    public final boolean setEventState(int value){
        synchronized (this){
            // Setting the same value is a no-op and sends no notification. Every setter here
            // returns true whether or not the value changed.
            if (value == featureArray.intProperties[INT_eventState]){
                return true;
            }
            else{
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     The BACnet "EventTimeStamps" property date and time of the transition to OFFNORMAL 
     state, specified in the BACnet interface.
     @param value
     @return always true
     **************************************************************************/
    public final boolean setEventTimeStamp1ToOffNormal(long value){
        synchronized (this){
            // Timestamps are compared as raw longs, so any difference, even a single unit, counts
            // as a change.
            if (value == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]){
                return true;
            }
            else{
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     The BACnet "EventTimeStamps" property date and time of the transition to the FAULT 
     state, specified in the BACnet interface.
     @param value
     @return always true
     **************************************************************************/
    public final boolean setEventTimeStamp2ToFault(long value){
        synchronized (this){
            if (value == featureArray.longProperties[LONG_eventTimeStamp2ToFault]){
                return true;
            }
            else{
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     The BACnet "EventTimeStamps" property date and time of the transition to the NORMAL 
     state, specified in the BACnet interface.
     @param value
     @return always true
     **************************************************************************/
    public final boolean setEventTimeStamp3ToNormal(long value){
        synchronized (this){
            if (value == featureArray.longProperties[LONG_eventTimeStamp3ToNormal]){
                return true;
            }
            else{
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     *true if maintenance is required
     @param value
     @return always true
     **************************************************************************/
    public final boolean setMaintenanceRequiredFlag(boolean value){
        synchronized (this){
            if (value == featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]){
                return true;
            }
            else{
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     *the BACnet "ModeValue" property
     @param value
     @return always true
     **************************************************************************/
    public final boolean setModeValue(int value){
        synchronized (this){
            if (value == featureArray.intProperties[INT_modeValue]){
                return true;
            }
            else{
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     A value derived indicating the expectation of the control as driven by related business logic.
     @param value
     @return always true
     **************************************************************************/
    public final boolean setOperationExpected(int value){
        synchronized (this){
            if (value == featureArray.intProperties[INT_operationExpected]){
                return true;
            }
            else{
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     A value derived from the current state of the object that is “most relevant” to the object’s
     current purpose.
     @param value
     @return always true
     **************************************************************************/
    public final boolean setPresentValue(int value){
        synchronized (this){
            if (value == featureArray.intProperties[INT_presentValue]){
                return true;
            }
            else{
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     Provides an indication of whether the Present_Value or the operation of the object is “Reliable”
     or in some way “Unreliable.” Any value other than NO_FAULT_DETECTED shall be considered
     “Unreliable.”
     @param value
     @return always true
     **************************************************************************/
    public final boolean setReliability(int value){
        synchronized (this){
            if (value == featureArray.intProperties[INT_reliability]){
                return true;
            }
            else{
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     Specifies the Silenced state of the device (BACnet "Silenced" property).
     States: UNSILENCED, SILENCE_AUDIBLE, SILENCE_VISIBLE, SILENCE_ALL.
     @param value
     @return always true
     **************************************************************************/
    public final boolean setSilenced(int value){
        synchronized (this){
            if (value == featureArray.intProperties[INT_silenced]){
                return true;
            }
            else{
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     *True if the state is "In Alarm"
     @param value
     @return always true
     **************************************************************************/
    public final boolean setStatusFlag1InAlarm(boolean value){
        synchronized (this){
            if (value == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]){
                return true;
            }
            else{
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     *True (if "Fault") false (Normal)
     @param value
     @return always true
     **************************************************************************/
    public final boolean setStatusFlag2Fault(boolean value){
        synchronized (this){
            if (value == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]){
                return true;
            }
            else{
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    /**************************************************************************
     *Values for the BACnet "TrackingValue" property
     @param value
     @return always true
     **************************************************************************/
    public final boolean setTrackingValue(int value){
        synchronized (this){
            if (value == featureArray.intProperties[INT_trackingValue]){
                return true;
            }
            else{
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            }
        }
    }

    // loads a class object and throws a NoClassDefFoundError if not successful
    static Class loadClass(String className){
        Class clazz = null;

        try{
            // This uses the caller's class loader through Class.forName. It also initializes the
            // class it loads.
            clazz = Class.forName(className);
        }
        catch(ClassNotFoundException e){
            // The checked exception is turned into an Error so that the expression inside the
            // property description call does not need a catch.
            throw new NoClassDefFoundError(e.getMessage());
        }

        return clazz;
    }

    /***************************************************************************
    Interface for commands.
    ***************************************************************************/
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, FC20Element.Commands{}

}
