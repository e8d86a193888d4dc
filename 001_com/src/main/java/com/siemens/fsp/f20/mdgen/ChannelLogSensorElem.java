/*
 * Defines an abstract element type that adds sensor status and event properties (acknowledged
 * transitions, event state and time stamps, mode, present value, reliability, silencing, status
 * flags, tracking value) on top of ChannelLogElem. Values live in the inherited featureArray,
 * which is split into typed arrays indexed by the protected slot constants. A static, lazily built
 * ElementTypeDescription merges this class's eighteen property descriptions with the parent's
 * properties, references and child groups. Each public constructor chains to the protected one,
 * which ensures the description exists, then allocates and defaults the arrays before filling them
 * from a map or a decode buffer. Setters change one slot under the object's lock and notify
 * element watches only when the stored value really changes.
 */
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

import java.util.List;
import java.util.Map;

/**
 * Declared abstract, so the public constructors are reached only through subclass super calls.
 */
public abstract class ChannelLogSensorElem extends ChannelLogElem implements BACnetLifeSafetyPointInterface {
    /**
     * Sized to hold every int slot up to INT_trackingValue (10), so the array needs length 11;
     * slots 0 to 2 lie below this class's first constant, and slot 0 holds the address property
     * described in createElementTypeDescription.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    protected static final int INT_eventState = 3;

    protected static final int INT_maintenanceRequired = 4;

    protected static final int INT_modeValue = 5;

    protected static final int INT_operationExpected = 6;

    protected static final int INT_presentValue = 7;

    protected static final int INT_reliability = 8;

    protected static final int INT_silenced = 9;

    protected static final int INT_trackingValue = 10;

    /**
     * Long slot 0 has no constant here; the three event time stamps take slots 1 to 3, so the
     * length is 4.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

    protected static final int LONG_eventTimeStamp2ToFault = 2;

    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    /**
     * Boolean slot 0 has no constant here; the two status flags take slots 1 and 2.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    protected static final int BOOLEAN_statusFlag1InAlarm = 1;

    protected static final int BOOLEAN_statusFlag2Fault = 2;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Object slots 7 to 10 are this class's, so the length must be at least 11.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    protected static final int OBJECT_ackedTransition1ToOffNormal = 7;

    protected static final int OBJECT_ackedTransition2ToFault = 8;

    protected static final int OBJECT_ackedTransition3ToNormal = 9;

    protected static final int OBJECT_bacnetObjectName = 10;

    /**
     * initArrays repeats these counts as literals, so a change here must be made there too.
     */
    private static final int CHILD_GROUPS_COUNT = 10;

    private static final int REFERENCES_COUNT = 1;

    /**
     * The type's own name comes first, followed by its ancestors and interfaces in alphabetical
     * order; getSuperElements hands out copies so this shared array cannot be altered by callers.
     */
    private static final String[] superElements = { "ChannelLogSensorElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface",
            "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface",
            "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element",
            "ReferencableLogicalChannelInterface", "ReferenceableInterface" };

    /**
     * Shared by all instances and null until the first constructor or elementTypeDescription()
     * call builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Lazily loaded class objects used for the property descriptions
    static Class bacnetAckedTransitionEnumClass;

    static Class stringClass;

    /**
     * Every other constructor passes through here, so the shared description exists before any
     * instance is used; this constructor does not call initArrays, leaving array allocation to the
     * caller.
     */
    protected ChannelLogSensorElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays must run before setFields, because it allocates the arrays that setFields writes
     * into and sets defaults that would otherwise overwrite the loaded values.
     */
    public ChannelLogSensorElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: allocate and default first, then let decode fill the
     * slots from the buffer.
     */
    public ChannelLogSensorElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Produces an instance holding only the defaults from initDerivedPropertiesArrays.
     */
    public ChannelLogSensorElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

    }

    /**
     * Builds this type's own property descriptions, merges them after the parent's, appends empty
     * own reference and child group lists to the parent's, and stores the result in the static
     * field.
     */
    private static void createElementTypeDescription() {
        // Holds one entry, so the merged property array is one shorter than the sum of parent and
        // own properties.
        int[] overwrittenPropertyIndexList = { 3 };
        PropertyDescription[] propertyList = new PropertyDescription[18];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // The first number after the booleans matches the slot constant (7 is
            // OBJECT_ackedTransition1ToOffNormal); the ternary caches the loaded class in the
            // static field so loadClass runs only while the field is still null. All three
            // acknowledged transitions default to ACKED.
            propertyList[0] = AbstractDsElement.elementServices
                    .createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM,
                            FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 12, (bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                                    : bacnetAckedTransitionEnumClass),
                            AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = AbstractDsElement.elementServices
                    .createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM,
                            FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 13, (bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                                    : bacnetAckedTransitionEnumClass),
                            AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = AbstractDsElement.elementServices
                    .createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM,
                            FeatureCategory.PROCESS, false, true, 1, 1, false, 9, 14, (bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                                    : bacnetAckedTransitionEnumClass),
                            AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // Describes address as an INT in slot 0 with CONFIG category;
            // initDerivedPropertiesArrays resets that slot to 0.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("address",
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 15, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // Uses CONFIG like address, while every other property here is PROCESS; its class
            // comes from the cached stringClass field, and it maps to object slot 10.
            propertyList[4] = AbstractDsElement.elementServices
                    .createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG,
                            false, false, 1, 1, false, 10, 16, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass),
                            AbstractDsElement.elementServices.getFeatureCodecString(), "");
            propertyList[5] = AbstractDsElement.elementServices
                    .createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false,
                            true, 1, 1, false, 3, 17, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(),
                            null);
            // Date-time values are held as long slots 1 to 3, which is why these descriptions use
            // Long.TYPE and the date-time codec.
            propertyList[6] = AbstractDsElement.elementServices
                    .createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME,
                            FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 18, Long.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[7] = AbstractDsElement.elementServices
                    .createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME,
                            FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 19, Long.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[8] = AbstractDsElement.elementServices
                    .createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME,
                            FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 20, Long.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[9] = AbstractDsElement.elementServices
                    .createPropertyDescription("maintenanceRequired", ElementPropertyType.INT, FeatureCategory.PROCESS,
                            false, true, 1, 1, false, 4, 21, Integer.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("modeValue",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 5, 22, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[11] = AbstractDsElement.elementServices
                    .createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS,
                            false, true, 1, 1, false, 6, 23, Integer.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[12] = AbstractDsElement.elementServices
                    .createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false,
                            true, 1, 1, false, 7, 24, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(),
                            null);
            propertyList[13] = AbstractDsElement.elementServices
                    .createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false,
                            true, 1, 1, false, 8, 25, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(),
                            null);
            propertyList[14] = AbstractDsElement.elementServices
                    .createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false,
                            true, 1, 1, false, 9, 26, Integer.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // Boolean properties map to slots 1 and 2, matching the BOOLEAN_ constants.
            propertyList[15] = AbstractDsElement.elementServices
                    .createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS,
                            false, true, 1, 1, false, 1, 27, Boolean.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[16] = AbstractDsElement.elementServices
                    .createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS,
                            false, true, 1, 1, false, 2, 28, Boolean.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[17] = AbstractDsElement.elementServices
                    .createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false,
                            true, 1, 1, false, 10, 29, Integer.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // Only RuntimeException is caught, so a NoClassDefFoundError raised by loadClass is an
            // Error that passes through without this log entry.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelLogSensorElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogSensorElem", "static()", msg.toString());
            // Rethrowing before the assignment at the end leaves elementTypeDescription null, so a
            // later constructor or elementTypeDescription() call tries the build again.
            throw new RuntimeException(msg);
        }
        // These two commands are the command list passed to the new description.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };
        PropertyDescription[] fatherProperties = ChannelLogElem.elementTypeDescription().getPropertyList();
        // Merged length is parent length + 18 - 1; for example a parent with 15 properties yields
        // 32 entries, and toArray uses that same size.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = ChannelLogElem.elementTypeDescription().getReferenceList();
        // Own references are empty, so the merged list is a copy of the parent's in the same
        // order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelLogElem.elementTypeDescription().getChildGroupList();
        // Same copy as for references: parent child groups first, then the empty own list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Assigned last, so the static field becomes non-null only once the whole description is
        // complete.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SENSOR,
                "ChannelLogSensorElem", false, 42);
    }

    /**
     * Replaces any arrays featureArray held, then fills defaults; the sizes must cover the highest
     * slot constants (10 for int, 3 for long, 2 for boolean, 10 for object).
     */
    private void initArrays() {
        this.featureArray.intProperties = new int[11];
        this.featureArray.longProperties = new long[4];
        this.featureArray.booleanProperties = new boolean[3];
        this.featureArray.byteProperties = new byte[1];
        this.featureArray.objectProperties = new Object[11];
        this.featureArray.childGroupList = createList(10);
        this.featureArray.referenceList = createList(1);
        initDerivedPropertiesArrays();
    }

    /**
     * Calls the parent first so its slots get defaults, then sets this class's slots; a subclass
     * override runs inside initArrays after allocation.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // Matches the ACKED default given in the three acknowledged-transition descriptions.
        this.featureArray.objectProperties[7] = BACnetAckedTransitionEnum.ACKED;
        this.featureArray.objectProperties[8] = BACnetAckedTransitionEnum.ACKED;
        this.featureArray.objectProperties[9] = BACnetAckedTransitionEnum.ACKED;
        this.featureArray.intProperties[3] = 0;
        // Time stamps start at 0L, the same value a new long array already holds.
        this.featureArray.longProperties[1] = 0L;
        this.featureArray.longProperties[2] = 0L;
        this.featureArray.longProperties[3] = 0L;
        this.featureArray.intProperties[4] = 0;
        // modeValue starts at 1 and silenced at 3 rather than 0; the last argument in their
        // descriptions is null, so these assignments are what a new instance actually starts with.
        this.featureArray.intProperties[5] = 1;
        this.featureArray.intProperties[6] = 0;
        this.featureArray.intProperties[7] = 0;
        this.featureArray.intProperties[8] = 0;
        this.featureArray.intProperties[9] = 3;
        this.featureArray.booleanProperties[1] = false;
        this.featureArray.booleanProperties[2] = false;
        this.featureArray.intProperties[10] = 0;
        // Slot 0 is the address slot described as INT with index 0.
        this.featureArray.intProperties[0] = 0;
    }

    /**
     * Needs no lazy check because every construction path passes through the protected
     * constructor, which builds the description or throws.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point used when building descriptions, in the same way this class reads
     * ChannelLogElem.elementTypeDescription() to merge the parent's lists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a fresh copy on each call so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * The object slot is cast on read; a value of another type stored there would throw
     * ClassCastException here.
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    /**
     * Returns null if object slot 10 was never assigned, since initDerivedPropertiesArrays in this
     * class sets no value for it.
     */
    public String getBacnetObjectName() {
        return (String) this.featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    public int getEventState() {
        // Getters read the slot without taking the lock the setters use.
        return this.featureArray.intProperties[INT_eventState];
    }

    public long getEventTimeStamp1ToOffNormal() {
        return this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    public long getEventTimeStamp2ToFault() {
        return this.featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    public long getEventTimeStamp3ToNormal() {
        return this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    public int getMaintenanceRequired() {
        return this.featureArray.intProperties[INT_maintenanceRequired];
    }

    public int getModeValue() {
        return this.featureArray.intProperties[INT_modeValue];
    }

    public int getOperationExpected() {
        return this.featureArray.intProperties[INT_operationExpected];
    }

    public int getPresentValue() {
        return this.featureArray.intProperties[INT_presentValue];
    }

    public int getReliability() {
        return this.featureArray.intProperties[INT_reliability];
    }

    public int getSilenced() {
        return this.featureArray.intProperties[INT_silenced];
    }

    public boolean getStatusFlag1InAlarm() {
        return this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    public boolean getStatusFlag2Fault() {
        return this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    public int getTrackingValue() {
        return this.featureArray.intProperties[INT_trackingValue];
    }

    /**
     * A null value throws NullPointerException at value.equals; otherwise the slot is replaced and
     * watches are notified only when the new value differs, and true is returned in both branches.
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * No range check: any int is stored, and an unchanged value skips notifyElementWatches but
     * still returns true.
     */
    public final boolean setEventState(int value) {
        synchronized (this) {
            if (value != this.featureArray.intProperties[INT_eventState]) {
                this.featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Time stamp setters follow the same compare-then-notify pattern on the long slots.
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized (this) {
            if (value != this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized (this) {
            if (value != this.featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                this.featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized (this) {
            if (value != this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setMaintenanceRequired(int value) {
        synchronized (this) {
            if (value != this.featureArray.intProperties[INT_maintenanceRequired]) {
                this.featureArray.intProperties[INT_maintenanceRequired] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setModeValue(int value) {
        synchronized (this) {
            if (value != this.featureArray.intProperties[INT_modeValue]) {
                this.featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setOperationExpected(int value) {
        synchronized (this) {
            if (value != this.featureArray.intProperties[INT_operationExpected]) {
                this.featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setPresentValue(int value) {
        synchronized (this) {
            if (value != this.featureArray.intProperties[INT_presentValue]) {
                this.featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setReliability(int value) {
        synchronized (this) {
            if (value != this.featureArray.intProperties[INT_reliability]) {
                this.featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setSilenced(int value) {
        synchronized (this) {
            if (value != this.featureArray.intProperties[INT_silenced]) {
                this.featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Boolean setters compare with != and notify only when the flag flips.
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized (this) {
            if (value != this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized (this) {
            if (value != this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setTrackingValue(int value) {
        synchronized (this) {
            if (value != this.featureArray.intProperties[INT_trackingValue]) {
                this.featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, keeping its message,
     * so the class-loading ternaries can be used inline inside expressions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Combines the parent and interface command sets and declares nothing of its own.
     */
    public static interface Commands extends BACnetLifeSafetyPointInterface.Commands, ChannelLogElem.Commands {

    }
}
