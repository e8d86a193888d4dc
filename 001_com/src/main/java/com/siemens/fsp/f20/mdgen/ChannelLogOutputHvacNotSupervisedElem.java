/*
 * Models one element type as typed slot arrays plus a shared type description that is built
 * lazily, and exposes each slot through a getter and, for most slots, a setter. The first instance
 * that is created builds the description once. It does this by appending this type's fifteen
 * property descriptions and one child-group description to the parent type's lists. Every public
 * constructor then allocates the slot arrays and writes the default values, and only afterwards
 * applies a property map or decodes a buffer. The setters share one pattern: under the instance
 * lock they compare, write, and notify element watches only when the value changed, and one of
 * them also stores the new value persistently.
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

import java.util.Map;

/**
 * Instances keep their state in the inherited featureArray, not in fields. Each constant below is
 * either the length of one slot array or the position of one of this type's values inside it. The
 * getter, the setter where present, the default in initDerivedPropertiesArrays and the property
 * description all use the same constant.
 */
public class ChannelLogOutputHvacNotSupervisedElem extends ChannelLogOutputHvacElem implements BACnetMultistateValueEventExtractorInterface {
    /**
     * Array length for the int slots. This type's own int positions run from 3 to 6, so a length
     * of 7 keeps index 6 in bounds, and a new int property needs both a new position and a larger
     * count.
     */
    private static final int INT_PROPERTIES_COUNT = 7;

    protected static final int INT_eventState = 3;

    protected static final int INT_numberOfStates = 4;

    protected static final int INT_presentValue = 5;

    protected static final int INT_reliability = 6;

    /**
     * The long, boolean and object groups follow the same rule: each count is one more than the
     * highest position used here (3, 3 and 12).
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

    protected static final int LONG_eventTimeStamp2ToFault = 2;

    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    protected static final int BOOLEAN_isOutputInverted = 1;

    protected static final int BOOLEAN_statusFlag1InAlarm = 2;

    protected static final int BOOLEAN_statusFlag2Fault = 3;

    /**
     * No byte position is defined in this type, yet initArrays still allocates a one-slot byte
     * array from this count.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 13;

    protected static final int OBJECT_ackedTransition1ToOffNormal = 8;

    protected static final int OBJECT_ackedTransition2ToFault = 9;

    protected static final int OBJECT_ackedTransition3ToNormal = 10;

    protected static final int OBJECT_bacnetObjectName = 11;

    protected static final int OBJECT_presentValueMVExtractorOutput = 12;

    /**
     * Size given to createList for child groups; incidentActive sits at position 11, the last of
     * 12.
     */
    private static final int CHILD_GROUPS_COUNT = 12;

    protected static final int childGroup_incidentActive = 11;

    /**
     * Size given to createList for references. This type adds no reference description of its own,
     * so its merged reference list is exactly the parent's.
     */
    private static final int REFERENCES_COUNT = 1;

    /** contains the names of all direct and indirect super groups (including this group itself) */
    private static final String[] superElements = { "ChannelLogOutputHvacNotSupervisedElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetMultistateValueEventExtractorInterface", "BACnetMultistateValueEventInterface", "BACnetMultistateValueInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogHvacElem", "ChannelLogInterface", "ChannelLogOutputHvacElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface" };

    /**
     * Shared by all instances and null until createElementTypeDescription finishes. It stays null
     * if that method throws, so the next constructor or elementTypeDescription() call tries the
     * build again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Class objects, resolved lazily by name on first use
    static Class ackedTransitionEnumClass;

    /**
     * Each of these is filled by the conditional expressions in createElementTypeDescription the
     * first time it is needed, then reused by the following entries.
     */
    static Class stringClass;

    static Class mvExtractorStateEnumClass;

    static Class dsElementClass;


    /**
     * Constructor for element deserialization via DS Interface.
     * @param dsElementInitializerObject this object provided from the EPOS is containing all
     * the member variables that an DsElement subclass must initialize
     */
    protected ChannelLogOutputHvacNotSupervisedElem(DsElementInitializerObject dsElementInitializerObject){
        // The parent constructor runs first, so the parent's setup is complete before the check
        // that builds this type's description.
        super(dsElementInitializerObject);
        // Only the first instance, or an earlier call to elementTypeDescription(), pays for
        // building the description; later constructions skip it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance of ChannelLogOutputHvacNotSupervisedElem.<br>
     * Use the passed-in map to set the instances properties.
     * @param propertiesAndReferences map containing the properties and references to be set.
     * @throws QuickletException if this instance cannot be created
     */
    public ChannelLogOutputHvacNotSupervisedElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor chains here with the shared initializer object held by
        // AbstractDsElement.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays and defaults are in place before setFields runs, so the map's entries are applied
        // on top of the defaults rather than the other way round.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelLogOutputHvacNotSupervisedElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding likewise happens only after the arrays are allocated and defaulted.
        decode(buffer);
    }

    public ChannelLogOutputHvacNotSupervisedElem() throws QuickletException {
        // Without a map or buffer, the instance keeps exactly the defaults written by
        // initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the merged description in three passes of the same shape: properties, references and
     * child groups. Each pass copies the parent list first and appends this type's entries. The
     * result is then wrapped with the command list, discipline, category and type name.
     */
    private static void createElementTypeDescription() {
        // Fifteen entries, one per property of this type, listed alphabetically by name; the
        // second number passed to each rises from 13 to 27 in the same order.
        PropertyDescription[] propertyList = new PropertyDescription[15];
        // Empty because this type declares no references, so the merge below copies only the
        // parent's references.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // Only the property descriptions are guarded here; a RuntimeException while building any
        // of them aborts the whole build.
        try {
            // The slot constant ties this description to the object slot read by
            // getAckedTransition1ToOffNormal, and ACKED matches the default written in
            // initDerivedPropertiesArrays. The Class argument is looked up once by name and cached
            // in ackedTransitionEnumClass for the next two entries.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition1ToOffNormal, 13, ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition2ToFault, 14, ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition3ToNormal, 15, ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // The default given here is an empty string, but initDerivedPropertiesArrays writes
            // nothing to this slot, so a fresh instance holds null until a map or buffer fills it.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_bacnetObjectName, 16, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
            // Primitive properties pass the primitive class literal and a null default; their
            // start values come only from initDerivedPropertiesArrays.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_eventState, 17, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp1ToOffNormal, 18, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp2ToFault, 19, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp3ToNormal, 20, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            // isOutputInverted is entry 8 of this list and is given the number 21, the same number
            // setIsOutputInverted passes when it stores the value.
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("isOutputInverted", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_isOutputInverted, 21, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("numberOfStates", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, INT_numberOfStates, 22, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_presentValue, 23, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // Like bacnetObjectName, this slot has a default in its description (INACTIVE) but
            // none in initDerivedPropertiesArrays, so getPresentValueMVExtractorOutput returns
            // null on a fresh instance.
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("presentValueMVExtractorOutput", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_presentValueMVExtractorOutput, 24, mvExtractorStateEnumClass == null ? (mvExtractorStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.MVExtractorStateEnum")) : mvExtractorStateEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), MVExtractorStateEnum.INACTIVE);
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_reliability, 25, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag1InAlarm, 26, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag2Fault, 27, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            // The message names this type, so the log entry points at the build that failed.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelLogOutputHvacNotSupervisedElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogOutputHvacNotSupervisedElem", "static()", msg.toString());
            // Rethrowing leaves elementTypeDescription null, so the exception leaves the
            // constructor and a later attempt rebuilds from scratch. NoClassDefFoundError from
            // classForName is an Error and is not caught by this handler.
            throw new RuntimeException(msg);
        }
        // Built outside the try block, so a failure here is not logged by the handler above. It
        // names IncidentActiveNotSupervisedElem, the type getIncidentActive casts its child to,
        // and is tied to slot 11.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive", FeatureCategory.CONFIG, "IncidentActiveNotSupervisedElem", true, 1, 1, false, childGroup_incidentActive, 40, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The command list is given whole here; unlike the three lists below, no parent list is
        // read for it.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqActivate, CommandPoolImpl.rqDeactivate, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };
        // Calling the parent's static accessor builds the parent's description first if needed, so
        // the parent's lists exist before they are copied.
        PropertyDescription[] fatherProperties = ChannelLogOutputHvacElem.elementTypeDescription().getPropertyList();
        // Parent entries fill the front of the merged array and this type's entries follow, so an
        // own property at position p lands at parent length plus p. For example, with 13 parent
        // properties, isOutputInverted at p = 8 lands at 21.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // Same merge for references; with the empty list above, the result is a copy of the
        // parent's references.
        ReferenceDescription[] fatherReferences = ChannelLogOutputHvacElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Same merge for child groups; the one new entry ends up after all the parent's child
        // groups.
        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputHvacElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // This is the only assignment to the static field, so it never holds a partly merged
        // description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.OUTPUT_HVAC, "ChannelLogOutputHvacNotSupervisedElem", false, 43);
    }

    /**
     * Replaces every slot array in featureArray with a fresh one sized by this type's counts, so
     * whatever arrays it held before are dropped before the defaults are written.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child groups and references get list objects from createList rather than plain arrays.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults are written last, after all arrays exist, because they index into each of them.
        initDerivedPropertiesArrays();
    }

    /**
     * Overrides the parent's version and is reached through initArrays, so a subclass override of
     * this method would run in its place.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are written first, so this type's writes below win for any slot
        // that both touch.
        super.initDerivedPropertiesArrays();
        (featureArray.objectProperties)[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        (featureArray.objectProperties)[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        (featureArray.objectProperties)[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        (featureArray.intProperties)[INT_eventState] = 0;
        (featureArray.longProperties)[LONG_eventTimeStamp1ToOffNormal] = 0;
        (featureArray.longProperties)[LONG_eventTimeStamp2ToFault] = 0;
        (featureArray.longProperties)[LONG_eventTimeStamp3ToNormal] = 0;
        (featureArray.booleanProperties)[BOOLEAN_isOutputInverted] = false;
        (featureArray.intProperties)[INT_numberOfStates] = 10;
        (featureArray.intProperties)[INT_presentValue] = 1;
        (featureArray.intProperties)[INT_reliability] = 0;
        (featureArray.booleanProperties)[BOOLEAN_statusFlag1InAlarm] = false;
        (featureArray.booleanProperties)[BOOLEAN_statusFlag2Fault] = false;
    }

    /**
     * Reads the static field directly without building it; the constructors have already built it
     * for any existing instance.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point usable before any instance exists; it builds the description on the first
     * call, and addToIncidentActive and removeFromIncidentActive reach it this way.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so a caller changing the returned array cannot alter the shared list of
     * names.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Returns the ackedTransition1ToOffNormal property of this element.
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // The cast relies on this slot holding a BACnetAckedTransitionEnum; both the setter and
        // the default written in initDerivedPropertiesArrays store that type.
        return (BACnetAckedTransitionEnum)((featureArray.objectProperties)[OBJECT_ackedTransition1ToOffNormal]);
    }

    /**
     * Returns the ackedTransition2ToFault property of this element.
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum)((featureArray.objectProperties)[OBJECT_ackedTransition2ToFault]);
    }

    /**
     * Returns the ackedTransition3ToNormal property of this element.
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum)((featureArray.objectProperties)[OBJECT_ackedTransition3ToNormal]);
    }

    /**
     * Returns the bacnetObjectName property of this element.
     */
    public String getBacnetObjectName() {
        // Returns null on a fresh instance, as no default is written to this slot.
        return (String)((featureArray.objectProperties)[OBJECT_bacnetObjectName]);
    }

    /**
     * Returns the eventState property of this element.
     */
    public int getEventState() {
        return (featureArray.intProperties)[INT_eventState];
    }

    /**
     * Returns the eventTimeStamp1ToOffNormal property of this element.
     */
    public long getEventTimeStamp1ToOffNormal() {
        return (featureArray.longProperties)[LONG_eventTimeStamp1ToOffNormal];
    }

    /**
     * Returns the eventTimeStamp2ToFault property of this element.
     */
    public long getEventTimeStamp2ToFault() {
        return (featureArray.longProperties)[LONG_eventTimeStamp2ToFault];
    }

    /**
     * Returns the eventTimeStamp3ToNormal property of this element.
     */
    public long getEventTimeStamp3ToNormal() {
        return (featureArray.longProperties)[LONG_eventTimeStamp3ToNormal];
    }

    /**
     * Returns the isOutputInverted property of this element.
     */
    public boolean getIsOutputInverted() {
        // Reads the in-memory value, which setIsOutputInverted updates before it tries to persist
        // it.
        return (featureArray.booleanProperties)[BOOLEAN_isOutputInverted];
    }

    /**
     * Returns the numberOfStates property of this element.
     */
    public int getNumberOfStates() {
        return (featureArray.intProperties)[INT_numberOfStates];
    }

    /**
     * Returns the presentValue property of this element.
     */
    public int getPresentValue() {
        // Starts at 1 on a fresh instance, while numberOfStates starts at 10.
        return (featureArray.intProperties)[INT_presentValue];
    }

    /**
     * Returns the presentValueMVExtractorOutput property of this element.
     */
    public MVExtractorStateEnum getPresentValueMVExtractorOutput() {
        return (MVExtractorStateEnum)((featureArray.objectProperties)[OBJECT_presentValueMVExtractorOutput]);
    }

    /**
     * Returns the reliability property of this element.
     */
    public int getReliability() {
        return (featureArray.intProperties)[INT_reliability];
    }

    /**
     * Returns the statusFlag1InAlarm property of this element.
     */
    public boolean getStatusFlag1InAlarm() {
        return (featureArray.booleanProperties)[BOOLEAN_statusFlag1InAlarm];
    }

    /**
     * Returns the statusFlag2Fault property of this element.
     */
    public boolean getStatusFlag2Fault() {
        return (featureArray.booleanProperties)[BOOLEAN_statusFlag2Fault];
    }

    /**
     * Sets the ackedTransition1ToOffNormal property and notifies the element watches if it changed.
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
                // Calls equals on the argument, so a null value throws NullPointerException before
                // the slot changes. An equal value leaves the slot alone and sends no
                // notification.
                if (!value.equals((featureArray.objectProperties)[OBJECT_ackedTransition1ToOffNormal])) {
                        (featureArray.objectProperties)[OBJECT_ackedTransition1ToOffNormal] = value;
                        // Watches are notified inside the synchronized block, while this
                        // instance's lock is still held.
                        notifyElementWatches();
                }
                // Always true; unlike setIsOutputInverted, this setter has no failure path.
                return true;
        }
    }

    /**
     * Sets the ackedTransition2ToFault property and notifies the element watches if it changed.
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized (this) {
                if (!value.equals((featureArray.objectProperties)[OBJECT_ackedTransition2ToFault])) {
                        (featureArray.objectProperties)[OBJECT_ackedTransition2ToFault] = value;
                        notifyElementWatches();
                }
                return true;
        }
    }

    /**
     * Sets the ackedTransition3ToNormal property and notifies the element watches if it changed.
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
                if (!value.equals((featureArray.objectProperties)[OBJECT_ackedTransition3ToNormal])) {
                        (featureArray.objectProperties)[OBJECT_ackedTransition3ToNormal] = value;
                        notifyElementWatches();
                }
                return true;
        }
    }

    /**
     * Sets the eventState property and notifies the element watches if it changed.
     */
    public final boolean setEventState(int value) {
        synchronized (this) {
                // Primitive comparison, so setting the current value again is a no-op that still
                // returns true. The same holds for the other int, long and boolean setters.
                if (value != (featureArray.intProperties)[INT_eventState]) {
                        (featureArray.intProperties)[INT_eventState] = value;
                        notifyElementWatches();
                }
                return true;
        }
    }

    /**
     * Sets the eventTimeStamp1ToOffNormal property and notifies the element watches if it changed.
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized (this) {
                if (value != (featureArray.longProperties)[LONG_eventTimeStamp1ToOffNormal]) {
                        (featureArray.longProperties)[LONG_eventTimeStamp1ToOffNormal] = value;
                        notifyElementWatches();
                }
                return true;
        }
    }

    /**
     * Sets the eventTimeStamp2ToFault property and notifies the element watches if it changed.
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized (this) {
                if (value != (featureArray.longProperties)[LONG_eventTimeStamp2ToFault]) {
                        (featureArray.longProperties)[LONG_eventTimeStamp2ToFault] = value;
                        notifyElementWatches();
                }
                return true;
        }
    }

    /**
     * Sets the eventTimeStamp3ToNormal property and notifies the element watches if it changed.
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized (this) {
                if (value != (featureArray.longProperties)[LONG_eventTimeStamp3ToNormal]) {
                        (featureArray.longProperties)[LONG_eventTimeStamp3ToNormal] = value;
                        notifyElementWatches();
                }
                return true;
        }
    }

    /**
     * Sets the isOutputInverted property, stores it persistently and notifies the element watches if it changed.
     * Returns false if the value could not be stored.
     */
    public final boolean setIsOutputInverted(boolean value) {
        synchronized (this) {
                if (value != (featureArray.booleanProperties)[BOOLEAN_isOutputInverted]) {
                        (featureArray.booleanProperties)[BOOLEAN_isOutputInverted] = value;
                        // Persists the new value using the merged description at list position 21
                        // and the number 21, both meant to refer to isOutputInverted; the slot is
                        // already updated at this point.
                        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[21], 21)) {
                            // On a failed store, the new value stays in memory, but watches are
                            // not notified and the caller gets false.
                            return false;
                        }
                        // Notification comes only after a successful store.
                        notifyElementWatches();
                }
                return true;
        }
    }

    /**
     * Sets the presentValue property and notifies the element watches if it changed.
     */
    public final boolean setPresentValue(int value) {
        synchronized (this) {
                if (value != (featureArray.intProperties)[INT_presentValue]) {
                        (featureArray.intProperties)[INT_presentValue] = value;
                        notifyElementWatches();
                }
                return true;
        }
    }

    /**
     * Sets the reliability property and notifies the element watches if it changed.
     */
    public final boolean setReliability(int value) {
        synchronized (this) {
                if (value != (featureArray.intProperties)[INT_reliability]) {
                        (featureArray.intProperties)[INT_reliability] = value;
                        notifyElementWatches();
                }
                return true;
        }
    }

    /**
     * Sets the statusFlag1InAlarm property and notifies the element watches if it changed.
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized (this) {
                if (value != (featureArray.booleanProperties)[BOOLEAN_statusFlag1InAlarm]) {
                        (featureArray.booleanProperties)[BOOLEAN_statusFlag1InAlarm] = value;
                        notifyElementWatches();
                }
                return true;
        }
    }

    /**
     * Sets the statusFlag2Fault property and notifies the element watches if it changed.
     */
    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized (this) {
                if (value != (featureArray.booleanProperties)[BOOLEAN_statusFlag2Fault]) {
                        (featureArray.booleanProperties)[BOOLEAN_statusFlag2Fault] = value;
                        notifyElementWatches();
                }
                return true;
        }
    }


    /**
     * Returns the single child of the incidentActive child group.
     */
    public IncidentActiveNotSupervisedElem getIncidentActive() {
        // getSingle is asked for the child at slot 11, and the result is cast to the type named in
        // the child-group description.
        return (IncidentActiveNotSupervisedElem)(featureArray.childGroupList).getSingle(childGroup_incidentActive);
    }

    /**
     * Adds a child to the incidentActive child group.
     */
    public int addToIncidentActive(IncidentActiveNotSupervisedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // addChild receives the incidentActive description, looked up by slot constant 11 through
        // the static accessor, and its int result is passed straight back.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
     * Removes a child from the incidentActive child group.
     */
    public int removeFromIncidentActive(IncidentActiveNotSupervisedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToIncidentActive with removeChild, using the same looked-up description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
     * Resolves the cached Class fields by name; a class missing at run time surfaces as
     * NoClassDefFoundError carrying the lookup message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turning the checked exception into an Error lets the lookups sit inside expressions
            // with no throws clause. The handler in createElementTypeDescription catches only
            // RuntimeException, so it does not intercept this Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Combines both parent command interfaces into one type and adds no members of its own.
     */
    public interface Commands extends BACnetMultistateValueEventExtractorInterface.Commands, ChannelLogOutputHvacElem.Commands {
    }
}
