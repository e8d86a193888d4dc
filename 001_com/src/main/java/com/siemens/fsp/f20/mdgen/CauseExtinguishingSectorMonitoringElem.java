/*
 * Defines a fire-discipline cause element whose property values live in the inherited
 * featureArray. Values are split into int, long, boolean and Object slots, addressed by the index
 * constants below. One static type description is shared by all instances; it is built on the
 * first construction or the first call to elementTypeDescription(). It adds this element's 17
 * property descriptions after those of CauseElem and merges one reference into the father's
 * reference list. Each public constructor runs the protected one, then allocates and defaults the
 * slot arrays through initArrays, and only then loads values from a map or a decode buffer.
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

public class CauseExtinguishingSectorMonitoringElem extends CauseElem
        implements BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface {

    // PROPERTIES int
    private static final int INT_PROPERTIES_COUNT = 11;
    /**
     * Int slots used here run from 3 to 10; indices 0 to 2 are not assigned in this class, and 10
     * as the highest index fits the 11-element int array allocated in initArrays.
     */
    protected static final int INT_eventState = 3;
    protected static final int INT_maintenanceRequired = 4;
    protected static final int INT_modeValue = 5;
    protected static final int INT_operationExpected = 6;
    protected static final int INT_presentValue = 7;
    protected static final int INT_reliability = 8;
    protected static final int INT_silenced = 9;
    protected static final int INT_trackingValue = 10;

    // PROPERTIES long
    private static final int LONG_PROPERTIES_COUNT = 4;
    /**
     * Long slot 0 is not assigned in this class; 3 is the highest index used, so the long array
     * needs 4 entries.
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    // PROPERTIES boolean
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * The two boolean flags fill both entries of the 2-element boolean array.
     */
    protected static final int BOOLEAN_statusFlag1InAlarm = 0;
    protected static final int BOOLEAN_statusFlag2Fault = 1;

    // PROPERTIES Object
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Object slots 0 to 5 are not assigned in this class; 9 is the highest index used here,
     * matching the 10-element object array.
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    protected static final int OBJECT_bacnetObjectName = 9;

    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Holds this type's own name first, then its ancestor and interface names in alphabetical
     * order; callers only ever receive a copy through getSuperElements.
     */
    private static final String[] superElements = new String[]{"CauseExtinguishingSectorMonitoringElem", 
        "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "CauseElem", "ConfigurationAppendixableInterface", 
        "EposElement", "FC20Element", "ReferenceableInterface"};
    /**
     * Shared by every instance. It stays null until createElementTypeDescription finishes, and
     * both the protected constructor and elementTypeDescription() test it before building.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class objects, filled by loadClass the first time a property description needs them
     * and then reused.
     */
    static Class bACnetAckedTransitionEnumClass;
    static Class stringClass;

    /**
     * Every public constructor chains through here, so the shared type description exists before
     * any slot arrays are set up; super must run first by Java rules.
     */
    protected CauseExtinguishingSectorMonitoringElem(
            DsElementInitializerObject initializerObject) {
        super(initializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Slots are allocated and given their defaults before setFields runs, so values from the map
     * replace the defaults instead of being overwritten by them.
     */
    public CauseExtinguishingSectorMonitoringElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: defaults are applied first, then values decoded from the
     * buffer are loaded on top.
     */
    public CauseExtinguishingSectorMonitoringElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves every slot at the values set by initDerivedPropertiesArrays.
     */
    public CauseExtinguishingSectorMonitoringElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the merged description in steps. Own properties are appended to the father's
     * properties, and the one own reference is merged with the father's references. The father's
     * child groups are copied, and only then is the result stored in the static field.
     */
    private static void createElementTypeDescription() {
        // Index 0 marks one father reference that the reference created below takes over; this
        // array's length is subtracted when sizing the merged reference list.
        int thisElementReferenceOverwritesFatherReferenceList[] = {
                0
        };

        PropertyDescription createdFeatureList[] = 
            new PropertyDescription[17];
        ReferenceDescription createdReferenceList[] = 
            new ReferenceDescription[1];
        ChildGroupDescription createdChildGroupList[] = 
            new ChildGroupDescription[0];

        try {
            // The ninth argument is the slot index from the constants above, for example 6 equals
            // OBJECT_ackedTransition1ToOffNormal, so descriptions and featureArray stay in step.
            // The enum class is loaded here once and reused by the next two entries.
            createdFeatureList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 9, bACnetAckedTransitionEnumClass == null ? (bACnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bACnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            createdFeatureList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 10, bACnetAckedTransitionEnumClass == null ? (bACnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bACnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            createdFeatureList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 11, bACnetAckedTransitionEnumClass == null ? (bACnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bACnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // Only bacnetObjectName uses FeatureCategory.CONFIG in this list, and it is given an
            // empty-string default object.
            createdFeatureList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, 9, 12, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
            // Primitive properties pass Integer.TYPE, Long.TYPE or Boolean.TYPE with a null
            // default object; their starting values are written in initDerivedPropertiesArrays.
            createdFeatureList[4] = AbstractDsElement.elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 13, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // DATETIME properties are stored in the long slots and use the date-time codec.
            createdFeatureList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 14, Long.TYPE, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            createdFeatureList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 15, Long.TYPE, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            createdFeatureList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 16, Long.TYPE, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            createdFeatureList[8] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequired", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 4, 17, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            createdFeatureList[9] = AbstractDsElement.elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 5, 18, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            createdFeatureList[10] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 19, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            createdFeatureList[11] = AbstractDsElement.elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 20, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            createdFeatureList[12] = AbstractDsElement.elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 21, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            createdFeatureList[13] = AbstractDsElement.elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 9, 22, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            createdFeatureList[14] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 0, 23, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            createdFeatureList[15] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 24, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            createdFeatureList[16] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 10, 25, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // Only RuntimeException is caught here. A NoClassDefFoundError thrown by loadClass is
            // an Error, so it leaves this method without being logged.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"CauseExtinguishingSectorMonitoringElem"}, e);

            AbstractDsElement.log.logp(Level.ERROR, "CauseExtinguishingSectorMonitoringElem", "static()", msg.toString());
            // Because this throws before the static field is assigned, the field stays null and a
            // later construction or elementTypeDescription() call tries the build again.
            throw new RuntimeException(msg);
        }

        // Created outside the try block, so a RuntimeException here is not logged by the handler
        // above.
        createdReferenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("generalSource", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "generalCauses", true, false, 1, 1, false, 0, 27, AbstractDsElement.elementServices.getFeatureCodecReference());
        // The only command listed directly for this element type.
        CommandInfo createdCommandList[] = {
                CommandPoolImpl.rqSetCustomerText
        };

        // The merged array keeps every father property at its original position, and this
        // element's 17 properties follow after them.
        final PropertyDescription[] fatherPropertyList = CauseElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherPropertyList.length + createdFeatureList.length];
        System.arraycopy(fatherPropertyList, 0, newPropertyList, 0, fatherPropertyList.length);
        System.arraycopy(createdFeatureList, 0, newPropertyList, fatherPropertyList.length, createdFeatureList.length);

        final ReferenceDescription[] fatherReferenceList = CauseElem.elementTypeDescription().getReferenceList();
        // Sizing example: with 3 father references, 3 + 1 - 1 = 3 entries, because the one new
        // reference is counted as taking the place of one father entry rather than adding one.
        final List newReferenceList = AbstractDsElement.copyFeatureList(fatherReferenceList, createdReferenceList, thisElementReferenceOverwritesFatherReferenceList, fatherReferenceList.length + createdReferenceList.length - thisElementReferenceOverwritesFatherReferenceList.length);
        // The cast is needed because newReferenceList is a raw List; the presized array has the
        // same length that was passed to copyFeatureList.
        final ReferenceDescription[] newReferenceArray = (ReferenceDescription[])newReferenceList.toArray(new ReferenceDescription[fatherReferenceList.length + createdReferenceList.length - thisElementReferenceOverwritesFatherReferenceList.length]);

        // createdChildGroupList is empty, so the merged child group list ends up as a plain copy
        // of the father's list.
        final ChildGroupDescription[] fatherChildGroupList = CauseElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroupList.length + createdChildGroupList.length];
        System.arraycopy(fatherChildGroupList, 0, newChildGroupList, 0, fatherChildGroupList.length);
        System.arraycopy(createdChildGroupList, 0, newChildGroupList, fatherChildGroupList.length, createdChildGroupList.length);

        // Assigned only after every list above is built, so any exception earlier in this method
        // leaves the field null.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
                (newPropertyList,
                        newReferenceArray,
                        newChildGroupList,
                        createdCommandList, Discipline.FIRE, ElementCategory.CAUSE_PROTECTION, "CauseExtinguishingSectorMonitoringElem", false, 31);
    }

    /**
     * Replaces the slot arrays on featureArray with fresh ones. The literal sizes equal the COUNT
     * constants, and every slot index used in this class must stay below them. It ends by applying
     * defaults so that constructors load values over a fully initialised set of slots.
     */
    private void initArrays() {
        featureArray.intProperties = new int[11];
        featureArray.longProperties = new long[4];
        featureArray.booleanProperties = new boolean[2];
        featureArray.objectProperties = new Object[10];
        featureArray.childGroupList = createList(2);
        featureArray.referenceList = createList(1);
        // This is a virtual call, so the most derived override supplies the defaults.
        initDerivedPropertiesArrays();
    }

    /**
     * Calls super first so the father fills its own slots, then writes this class's defaults. Each
     * default must match its slot's type: the acked transitions hold enum objects, and the time
     * stamps are long zeros.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
        featureArray.intProperties[INT_maintenanceRequired] = 0;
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
     * Returns the shared static field directly; it is non-null once any constructor of this class
     * has completed.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point that builds the description on demand, so it can be read without creating
     * an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Copies the array so callers cannot alter the shared static superElements.
        String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    
    // PROPERTIES Object    
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // The cast relies on this slot holding a BACnetAckedTransitionEnum, which is what the
        // default and the typed setter store.
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }


    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }


    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }


    public String getBacnetObjectName() {
        // Returns whatever is stored in object slot 9; initDerivedPropertiesArrays in this class
        // does not write that slot.
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }


    // PROPERTIES INT    

    public int getEventState() {
        // Reads the slot directly without taking the lock that the setters hold.
        return featureArray.intProperties[INT_eventState];
    }


    public int getMaintenanceRequired() {
        return featureArray.intProperties[INT_maintenanceRequired];
    }


    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    }


    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }

    
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }

    
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }


    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }


    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }


    // PROPERTIES long    

    public long getEventTimeStamp1ToOffNormal() {
        // Returns the raw long stored in the slot; the default is 0L until set or loaded.
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }


    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }


    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }


    // PROPERTIES boolean    
    public boolean getStatusFlag1InAlarm() {
        // Defaults to false, as set by initDerivedPropertiesArrays.
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }


    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }


    // PROPERTIES Object    
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        // Locks on this instance, so setters on the same element run one at a time. The argument's
        // equals method is called, so a null value throws NullPointerException. Watches are
        // notified only when the stored value changes, and true is returned in both branches.
        synchronized (this) {
        if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
            featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    /**
     * Same contract as setAckedTransition1ToOffNormal: a non-null value is required, notification
     * happens only on change, and true is always returned.
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized (this) {
        if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
            featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    /**
     * Same contract as setAckedTransition1ToOffNormal, applied to object slot 8.
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
        if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
            featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    // PROPERTIES INT    
    public final boolean setEventState(int value) {
        // Compares primitives under the instance lock. For example, setting 0 on a fresh element
        // finds the default 0 already stored, so it returns true without notifying watches.
        synchronized (this) {
        if (value != featureArray.intProperties[INT_eventState]) {
            featureArray.intProperties[INT_eventState] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    public final boolean setMaintenanceRequired(int value) {
        synchronized (this) {
        if (value != featureArray.intProperties[INT_maintenanceRequired]) {
            featureArray.intProperties[INT_maintenanceRequired] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    /**
     * modeValue starts at 1, so calling setModeValue(1) on a fresh element changes nothing and
     * sends no notification.
     */
    public final boolean setModeValue(int value) {
        synchronized (this) {
        if (value != featureArray.intProperties[INT_modeValue]) {
            featureArray.intProperties[INT_modeValue] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    public final boolean setOperationExpected(int value) {
        synchronized (this) {
        if (value != featureArray.intProperties[INT_operationExpected]) {
            featureArray.intProperties[INT_operationExpected] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    public final boolean setPresentValue(int value) {
        synchronized (this) {
        if (value != featureArray.intProperties[INT_presentValue]) {
            featureArray.intProperties[INT_presentValue] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    public final boolean setReliability(int value) {
        synchronized (this) {
        if (value != featureArray.intProperties[INT_reliability]) {
            featureArray.intProperties[INT_reliability] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    /**
     * silenced starts at 3, so only values other than 3 trigger notifyElementWatches on a fresh
     * element.
     */
    public final boolean setSilenced(int value) {
        synchronized (this) {
        if (value != featureArray.intProperties[INT_silenced]) {
            featureArray.intProperties[INT_silenced] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    public final boolean setTrackingValue(int value) {
        synchronized (this) {
        if (value != featureArray.intProperties[INT_trackingValue]) {
            featureArray.intProperties[INT_trackingValue] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    // PROPERTIES long    
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        // Example: setting 5L on a fresh element differs from the stored 0L, so the value is
        // stored and watches are notified; a second call with 5L only returns true.
        synchronized (this) {
        if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
            featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized (this) {
        if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
            featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized (this) {
        if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
            featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    // PROPERTIES boolean    
    public final boolean setStatusFlag1InAlarm(boolean value) {
        // Boolean comparison under the same lock; only a real flip from the stored value notifies
        // watches.
        synchronized (this) {
        if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
            featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized (this) {
        if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
            featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
            notifyElementWatches();
            return true;
        } else 
            return true;
        }
    }

    
    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError that keeps its message,
     * so the static description code needs no throws clause for it.
     */
    static Class loadClass(String className) {
        try {            
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Collects the command interfaces of both implemented interfaces and of CauseElem under one
     * nested name, adding no members of its own.
     */
    public static interface Commands extends BACnetLifeSafetyPointInterface.Commands, BACnetStructuredViewInterface.Commands, CauseElem.Commands{}

}
