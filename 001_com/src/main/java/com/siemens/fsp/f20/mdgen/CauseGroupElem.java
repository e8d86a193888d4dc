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

/**
 * Abstract core class for the QuickStep element type CauseGroupElem.
 */
public abstract class CauseGroupElem extends FC20Element implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface{

    /**
     * Size of the int property array.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * Current event state. For possible values, see the BACnet standard.
     */
    protected static final int INT_eventState = 3;
    /**
     * Mode value. For possible values, see the BACnet standard.
     */
    protected static final int INT_modeValue = 4;
    /**
     * Expected operation. For possible values, see the BACnet standard.
     */
    protected static final int INT_operationExpected = 5;
    /**
     * Present value.
     */
    protected static final int INT_presentValue = 6;
    /**
     * Reliability value. For possible values, see the BACnet standard.
     */
    protected static final int INT_reliability = 7;
    /**
     * Current silenced state.
     */
    protected static final int INT_silenced = 8;
    /**
     * Tracking value.
     */
    protected static final int INT_trackingValue = 9;
    /**
     * Size of the long property array.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /**
     * Time stamp of the last to-offnormal event.
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    /**
     * Time stamp of the last to-fault event.
     */
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    /**
     * Time stamp of the last to-normal event.
     */
    protected static final int LONG_eventTimeStamp3ToNormal = 3;
    /**
     * Size of the boolean property array.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    /**
     * Index of the maintenance-required flag in the boolean property array.
     */
    protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
    /**
     * Indicates if the element is in alarm.
     */
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;
    /**
     * Indicates if the element is in fault.
     */
    protected static final int BOOLEAN_statusFlag2Fault = 2;
    /**
     * Size of the object property array.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Acknowledgement state of the to-offnormal transition (BACnet 'ackedTransitions' bit 0). Default: ACKED.
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    /**
     * Acknowledgement state of the to-fault transition; object slot 7, default ACKED.
     */
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    /**
     * Acknowledgement state of the to-normal transition; object slot 8, default ACKED.
     */
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    /**
     * BACnet object name.
     */
    protected static final int OBJECT_bacnetObjectName = 9;
    /**
     * Number of child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Names of this type and everything it inherits or implements, in the order returned by
     * getSuperElements.
     */
    private static final String superElements[] = (new String[] { "CauseGroupElem", "ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"} );

    // ELEMENT TYPE DESCRIPTION
    private static ElementTypeDescription elementTypeDescription = null;

    // cached Class objects of the property value types
    static Class ackedTransitionEnumClass;
    /**
     * Cached Class of String, loaded on first use in createElementTypeDescription.
     */
    static Class stringClass;



    // BEGIN CONSTRUCT --------------------------------------------------------

    /**
     * Constructor for all internal processes. Creates an element with default values.
     *
     * @param dsElementInitializerObject DsElementInitializerObject
     */
    protected CauseGroupElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Lazy, unsynchronized creation of the shared type description; two threads constructing
        // the first instance may both build it, and the last assignment wins.
        if (CauseGroupElem.elementTypeDescription == null)
            CauseGroupElem.createElementTypeDescription();
    }

    /**
     * Creates a element with default values.
     *
     * @throws QuickletException
     */
    public CauseGroupElem() throws QuickletException {
        // All public constructors go through the protected one so the type description exists
        // before initArrays and any decode or setFields.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates an Element from a Map.
     *
     * @param propertiesAndReferences map holding the creation values (field-names and values)
     * @throws QuickletException
     */
    public CauseGroupElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must be sized and defaulted before setFields, otherwise writing a property would
        // hit a null or short array.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an Element from a Buffer.
     *
     * @param buffer input stream holding the Elements field-values
     * @throws QuickletException
     */
    public CauseGroupElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must exist before decode writes decoded values into them; decoded values then
        // overwrite the defaults.
        initArrays();
        decode(buffer);
    }

    /**
     * Create propertyDescription.
     */
    private static void createElementTypeDescription() {
        // Holds only this type's own 17 property descriptions before merging.
        PropertyDescription spFieldDesc[]; // field description for CauseGroupElem
        PropertyDescription introFieldDesc[]; // field description for father type
        ReferenceDescription spRefDesc[]; // reference description
        ChildGroupDescription spChildGroupDesc[]; // ChildGroup description for CauseGroupElem
        CommandInfo[] commandList;

        // end of declarations

        // construct field description
        spFieldDesc = new PropertyDescription[17]; //17 own properties

        try {
            int offset = 0;

            // Each description passes a slot index into the matching typed array and then a
            // running feature number; the numbers here run 9 to 25 without gaps and must not
            // collide with the parent's.
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.OBJECT_ackedTransition1ToOffNormal, 9, ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"): ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.OBJECT_ackedTransition2ToFault, 10, ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"): ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.OBJECT_ackedTransition3ToNormal, 11, ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"): ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // The object name defaults to the empty string; it is a CONFIG feature, unlike the
            // PROCESS features around it.
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, CauseGroupElem.OBJECT_bacnetObjectName, 12, stringClass == null ? stringClass = loadClass("java.lang.String"): stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
            // Primitive features use Integer.TYPE, Long.TYPE or Boolean.TYPE and pass null as
            // default, leaving their start values to initDerivedPropertiesArrays.
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.INT_eventState, 13, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.LONG_eventTimeStamp1ToOffNormal, 14, Long.TYPE, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.LONG_eventTimeStamp2ToFault, 15, Long.TYPE, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.LONG_eventTimeStamp3ToNormal, 16, Long.TYPE, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.BOOLEAN_maintenanceRequiredFlag, 17, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.INT_modeValue, 18, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.INT_operationExpected, 19, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.INT_presentValue, 20, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.INT_reliability, 21, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.INT_silenced, 22, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.BOOLEAN_statusFlag1InAlarm, 23, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.BOOLEAN_statusFlag2Fault, 24, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            spFieldDesc[offset++] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, CauseGroupElem.INT_trackingValue, 25, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        }
        catch (RuntimeException sfe) {
            // Any runtime failure while building descriptions is logged and rethrown, so the type
            // cannot be used with a partial description.
            String s = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "CauseGroupElem"}, sfe);
            AbstractDsElement.log.logp(Level.ERROR, "CauseGroupElem", "static()", s.toString());
            throw new RuntimeException(s);
        }

        // construct reference description
        spRefDesc = new ReferenceDescription[0]; //0 own references

        // construct childGroup description
        spChildGroupDesc = new ChildGroupDescription[0]; //0 own childGroups

        // construct command list
        commandList = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};

        // merge father's property descriptions with own
        introFieldDesc = FC20Element.elementTypeDescription().getPropertyList();
        // Merged property list is the parent's descriptions followed by this type's 17; order
        // matters because descriptions are looked up by position, so the parent's entries must
        // keep their indices.
        PropertyDescription[] fieldDesc = new PropertyDescription[introFieldDesc.length + spFieldDesc.length];
        System.arraycopy(introFieldDesc, 0, fieldDesc, 0, introFieldDesc.length);
        System.arraycopy(spFieldDesc, 0, fieldDesc, introFieldDesc.length, spFieldDesc.length);

        // merge father's reference descriptions with own
        ReferenceDescription[] introRefDesc = FC20Element.elementTypeDescription().getReferenceList();
        // Same merge as the properties: parent references first, then this type's own, of which
        // there are none.
        ReferenceDescription[] refDesc = new ReferenceDescription[introRefDesc.length + spRefDesc.length];
        System.arraycopy(introRefDesc, 0, refDesc, 0, introRefDesc.length);
        System.arraycopy(spRefDesc, 0, refDesc, introRefDesc.length, spRefDesc.length);

        // merge father's childGroup descriptions with own
        ChildGroupDescription[] introChildGroupDesc = FC20Element.elementTypeDescription().getChildGroupList();
        // Parent child groups first, then this type's own, of which there are none.
        ChildGroupDescription[] childGroupDesc = new ChildGroupDescription[introChildGroupDesc.length + spChildGroupDesc.length];
        System.arraycopy(introChildGroupDesc, 0, childGroupDesc, 0, introChildGroupDesc.length);
        System.arraycopy(spChildGroupDesc, 0, childGroupDesc, introChildGroupDesc.length, spChildGroupDesc.length);

        // now we have everything to make an element description

        CauseGroupElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(fieldDesc, refDesc, childGroupDesc, commandList, Discipline.FIRE, ElementCategory.CAUSE_GROUP, "CauseGroupElem", false, 29 );



    }

    /**
     * Initialize the features array
     */
    private void initArrays() {
        // Array sizes include the parent's slots: ints use indices 3 to 9 here of 10, longs 1 to 3
        // of 4, booleans 0 to 2 of 3, objects 6 to 9 of 10. Adding a property means raising the
        // count and choosing an unused index.
        featureArray.intProperties = new int[CauseGroupElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[CauseGroupElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[CauseGroupElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[CauseGroupElem.OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CauseGroupElem.CHILD_GROUPS_COUNT);

        // Called last so the freshly created arrays receive defaults from this class and every
        // parent.
        initDerivedPropertiesArrays();
    }

    /** initialize the derived properties arrays
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are set first; this class then fills only its own slots.
        super.initDerivedPropertiesArrays();

        /* init properties to their default values */
        featureArray.objectProperties[CauseGroupElem.OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[CauseGroupElem.OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[CauseGroupElem.OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[CauseGroupElem.INT_eventState] = 0;
        featureArray.longProperties[CauseGroupElem.LONG_eventTimeStamp1ToOffNormal] = 0;
        featureArray.longProperties[CauseGroupElem.LONG_eventTimeStamp2ToFault] = 0;
        featureArray.longProperties[CauseGroupElem.LONG_eventTimeStamp3ToNormal] = 0;
        featureArray.booleanProperties[CauseGroupElem.BOOLEAN_maintenanceRequiredFlag] = false;
        // modeValue starts at 1 and silenced at 3, not 0; every other number, time stamp and flag
        // here starts at 0 or false.
        featureArray.intProperties[CauseGroupElem.INT_modeValue] = 1;
        featureArray.intProperties[CauseGroupElem.INT_operationExpected] = 0;
        featureArray.intProperties[CauseGroupElem.INT_presentValue] = 0;
        featureArray.intProperties[CauseGroupElem.INT_reliability] = 0;
        featureArray.intProperties[CauseGroupElem.INT_silenced] = 3;
        featureArray.booleanProperties[CauseGroupElem.BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[CauseGroupElem.BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[CauseGroupElem.INT_trackingValue] = 0;
    }



    // BEGIN ELEMENT TYPE DESCRIPTION ROUTINES ------------------------------------------------------------------

    /**
     * Returns the elementTypeDescription of the actual type.
     *
     * @return elementTypeDescription
     */
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        // Returns null only if no constructor or elementTypeDescription() has run yet.
        return CauseGroupElem.elementTypeDescription;
    }

    /**
     * Creates the elementTypeDescription of the actual type.
     *
     * @return elementTypeDescription
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        // Static access path; builds the description if no instance has been created yet.
        if (CauseGroupElem.elementTypeDescription == null)
            CauseGroupElem.createElementTypeDescription();
        return CauseGroupElem.elementTypeDescription;
    }

    // END ELEMENT TYPE DESCRIPTION ROUTINES ------------------------------------------------------------------

    public String[] getSuperElements() {
         // Returns a copy so callers cannot alter the shared static array.
         String arrayToReturn[] = new String[superElements.length];
         System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
         return arrayToReturn;
    }

    /**
     * Reads the property ackedTransition1ToOffNormal.
     * Acknowledgement state of the to-offnormal transition (BACnet 'ackedTransitions' bit 0). Default: ACKED.
     *
     * @return value
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // The cast fails with ClassCastException if another type was stored in this slot.
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    /**
     * Reads the property ackedTransition2ToFault.
     * Acknowledgement state of the to-fault transition (BACnet 'ackedTransitions' bit 1). Default: ACKED.
     *
     * @return value
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    /**
     * Reads the property ackedTransition3ToNormal.
     * Acknowledgement state of the to-normal transition (BACnet 'ackedTransitions' bit 2). Default: ACKED.
     *
     * @return value
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    /**
     * Reads the property bacnetObjectName.
     * BACnet object name.
     *
     * @return value
     */
    public String getBacnetObjectName() {
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    /**
     * Reads the property eventState.
     * Current event state. For possible values, see the BACnet standard.
     *
     * @return value
     */
    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    /**
     * Reads the property eventTimeStamp1ToOffNormal.
     * Time stamp of the last to-offnormal event.
     *
     * @return value
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    /**
     * Reads the property eventTimeStamp2ToFault.
     * Time stamp of the last to-fault event.
     *
     * @return value
     */
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    /**
     * Reads the property eventTimeStamp3ToNormal.
     * Time stamp of the last to-normal event.
     *
     * @return value
     */
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    /**
     * Reads the property maintenanceRequiredFlag.
     *
     * @return value
     */
    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

    /**
     * Reads the property modeValue.
     * Mode value. For possible values, see the BACnet standard.
     *
     * @return value
     */
    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    }

    /**
     * Reads the property operationExpected.
     * Expected operation. For possible values, see the BACnet standard.
     *
     * @return value
     */
    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }

    /**
     * Reads the property presentValue.
     *
     * @return value
     */
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }

    /**
     * Reads the property reliability.
     * Reliability value. For possible values, see the BACnet standard.
     *
     * @return value
     */
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }

    /**
     * Reads the property silenced.
     * Current silenced state.
     *
     * @return value
     */
    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }

    /**
     * Reads the property statusFlag1InAlarm.
     * Indicates if the element is in alarm.
     *
     * @return value
     */
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    /**
     * Reads the property statusFlag2Fault.
     * Indicates if the element is in fault.
     *
     * @return value
     */
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    /**
     * Reads the property trackingValue.
     *
     * @return value
     */
    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }

    /**
     * Sets the property ackedTransition1ToOffNormal and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        // Check and write happen under the element's monitor so the change test and the
        // notification match the stored value; watches are notified while the lock is held.
        synchronized(this) {
            // Null value throws NullPointerException here before anything is written.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
           }
        }
        // The result is always true, whether or not the value changed.
        return true;
    }

    /**
     * Sets the property ackedTransition2ToFault and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized(this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property ackedTransition3ToNormal and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized(this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property eventState and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setEventState(int value) {
        synchronized(this) {
            // Watches are notified only on an actual change; writing the same value is silent.
            if (value != featureArray.intProperties[INT_eventState]) {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property eventTimeStamp1ToOffNormal and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized(this) {
            // Time stamps are compared as raw longs; 0 is the start value before any event.
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property eventTimeStamp2ToFault and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized(this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property eventTimeStamp3ToNormal and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized(this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property maintenanceRequiredFlag and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setMaintenanceRequiredFlag(boolean value) {
        synchronized(this) {
            // Same pattern for booleans: notify only when the flag flips.
            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property modeValue and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setModeValue(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property operationExpected and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setOperationExpected(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property presentValue and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setPresentValue(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property reliability and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setReliability(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property silenced and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setSilenced(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property statusFlag1InAlarm and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized(this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property statusFlag2Fault and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized(this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
           }
        }
        return true;
    }

    /**
     * Sets the property trackingValue and notifies the element watches if it changed.
     *
     * @param value
     * @return always true
     */
    public final boolean setTrackingValue(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_trackingValue]) {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
           }
        }
        return true;
    }


    /**
     * Used only for the lazily cached Class objects of property value types.
     */
    static Class loadClass(String className) {
        try {
            // Uses the caller's class loader; a missing class becomes NoClassDefFoundError, an
            // Error, so it escapes the RuntimeException handler in createElementTypeDescription.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Command interface for every command of all base types of this type.
     */
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands{

    }

}
