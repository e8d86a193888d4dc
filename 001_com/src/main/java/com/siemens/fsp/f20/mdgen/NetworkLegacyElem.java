/*
 * Defines an element type whose state lives in typed slot arrays of featureArray, with a single
 * static ElementTypeDescription shared by all instances. Each public constructor hands
 * dsElementInitializerObject to the protected constructor, which builds that description on first
 * use. It then allocates default-filled slot arrays and, for two of the constructors, fills them
 * from a map or a decode buffer. The description is FC20Element's property, reference and child
 * group lists with this class's own entries appended after them. Getters read slots by the INT_,
 * LONG_, BOOLEAN_, OBJECT_ and childGroup_ indices, and setters write under the instance lock and
 * notify element watches on change. The child group add and remove methods pass the matching child
 * group description to addChild and removeChild.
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
 * Instances share one static type description; each instance's own values sit in the arrays that
 * initArrays allocates on featureArray.
 */
public class NetworkLegacyElem
    extends FC20Element
    implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

    /**
     * Gathers the command constants of both implemented interfaces and FC20Element under one name;
     * its body declares nothing of its own.
     */
    public interface Commands
        extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands,
                FC20Element.Commands {

    }


    /**
     * Length of featureArray.intProperties. The named int slots here run from 3 to 9, so this
     * count must stay above 9; slots 0 to 2 get no name in this class.
     */
    private static final int INT_PROPERTIES_COUNT = 10;

    /**
     * Each slot constant must match the slot number passed to createPropertyDescription for that
     * property and the literal index used in initDerivedPropertiesArrays, which writes numbers
     * rather than these names.
     */
    protected static final int INT_eventState = 3;

    protected static final int INT_modeValue = 4;

    protected static final int INT_operationExpected = 5;

    protected static final int INT_presentValue = 6;

    protected static final int INT_reliability = 7;

    protected static final int INT_silenced = 8;

    protected static final int INT_trackingValue = 9;


    /**
     * Length of longProperties. The named slots are 1 to 3, and slot 0 is not named in this class.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

    protected static final int LONG_eventTimeStamp2ToFault = 2;

    protected static final int LONG_eventTimeStamp3ToNormal = 3;


    /**
     * Length of booleanProperties. All three slots, 0 to 2, are named by this class.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    protected static final int BOOLEAN_maintenanceRequiredFlag = 0;

    protected static final int BOOLEAN_statusFlag1InAlarm = 1;

    protected static final int BOOLEAN_statusFlag2Fault = 2;


    /**
     * Length of objectProperties. The named slots are 6 to 9: slot 9 holds a String and slots 6 to
     * 8 hold BACnetAckedTransitionEnum values.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 10;

    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;

    protected static final int OBJECT_ackedTransition2ToFault = 7;

    protected static final int OBJECT_ackedTransition3ToNormal = 8;

    protected static final int OBJECT_bacnetObjectName = 9;


    /**
     * Number of child group slots passed to createList. This class names slots 2 and 3, matching
     * the slot numbers given in its two child group descriptions.
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    protected static final int childGroup_incidentConnectionFaultHost = 2;

    protected static final int childGroup_incidentConnectionFaultToPanelNr = 3;

    /**
     * Type names returned by getSuperElements: this class first, then the rest in alphabetical
     * order. The array is private and only ever handed out as a copy.
     */
    private static final String[] superElements = {
        "NetworkLegacyElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface" };

    /**
     * Built by createElementTypeDescription and shared by every instance. It stays null until the
     * first constructor call or elementTypeDescription() call completes a build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // lazily loaded class objects used for the property and child group descriptions
    static Class bacnetAckedTransitionEnumClass;

    /**
     * Cached by the null-check-and-assign expression in createElementTypeDescription, so a later
     * build reuses the Class object instead of calling loadClass again.
     */
    static Class stringClass;

    /**
     * Looked up for both child group descriptions; the second use already finds it cached by the
     * first.
     */
    static Class dsElementClass;


    /**
     * Shared path for every constructor: it runs the superclass setup and then builds the static
     * description if no earlier call did. It allocates no slot arrays itself, since initArrays is
     * called only by the public constructors.
     */
    protected NetworkLegacyElem(final DsElementInitializerObject elementInitializerObject) {
        super(elementInitializerObject);
        // This check lets getElementTypeDescription return the field without testing it. Once any
        // constructor gets past this line the field is set, because a failed build throws out of
        // the constructor.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }


    /**
     * Builds an instance from a property and reference map: first the description, then
     * default-filled arrays, then the map's values through setFields.
     */
    public NetworkLegacyElem(final Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // Must run before setFields or decode. initArrays replaces every typed array, so any
        // values written before it would be discarded and replaced by defaults.
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Builds an instance by decoding a buffer into freshly allocated, default-filled arrays.
     */
    public NetworkLegacyElem(final DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Builds an instance holding only the defaults written by initArrays and
     * initDerivedPropertiesArrays.
     */
    public NetworkLegacyElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * Assembles the type description from 17 property descriptions, no references, two child
     * groups and one command, then puts FC20Element's matching list in front of each. Properties
     * are listed alphabetically by name. In each entry, the argument after the third false is the
     * slot in the typed array for that Java type: eventState uses int slot 3, and
     * eventTimeStamp1ToOffNormal uses long slot 1. The class and codec arguments match that same
     * type.
     */
    @SuppressWarnings("unchecked")
    private static void createElementTypeDescription() {

        // The size must equal the number of assignments below, entries 0 to 16. An entry left
        // unassigned would stay null and be copied as null into the combined list.
        PropertyDescription[] propertyList = new PropertyDescription[17];
        // Empty because this type adds no references, so the combined reference list has the same
        // entries as FC20Element's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        // Only RuntimeExceptions thrown inside this block are logged here. loadClass reports a
        // missing class as NoClassDefFoundError, which is an Error, so it passes this catch
        // without a log entry.
        try {
            // Enum property in object slot 6 with the default ACKED. On the first build the enum's
            // Class is resolved through loadClass and cached in bacnetAckedTransitionEnumClass, so
            // entries 1 and 2 reuse it.
            propertyList[0] =
                elementServices.createPropertyDescription("ackedTransition1ToOffNormal",
                                                          ElementPropertyType.ENUM,
                                                          FeatureCategory.PROCESS,
                                                          false,
                                                          true,
                                                          1, 1,
                                                          false,
                                                          6,
                                                          9,
                                                          (bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass =
                                                                                                          loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                                                                                                   : (bacnetAckedTransitionEnumClass),
                                                          elementServices.getFeatureCodecEnum(),
                                                          BACnetAckedTransitionEnum.ACKED);

            // Object slot 7, with the same enum class, now taken from the cache, and the same
            // ACKED default.
            propertyList[1] =
                elementServices.createPropertyDescription("ackedTransition2ToFault",
                                                          ElementPropertyType.ENUM,
                                                          FeatureCategory.PROCESS,
                                                          false,
                                                          true,
                                                          1, 1,
                                                          false,
                                                          7,
                                                          10,
                                                          (bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass =
                                                                                                          loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                                                                                                   : (bacnetAckedTransitionEnumClass),
                                                          elementServices.getFeatureCodecEnum(),
                                                          BACnetAckedTransitionEnum.ACKED);

            // Object slot 8, the last of the three acked-transition properties; all three default
            // to ACKED.
            propertyList[2] =
                elementServices.createPropertyDescription("ackedTransition3ToNormal",
                                                          ElementPropertyType.ENUM,
                                                          FeatureCategory.PROCESS,
                                                          false,
                                                          true,
                                                          1, 1,
                                                          false,
                                                          8,
                                                          11,
                                                          (bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass =
                                                                                                          loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                                                                                                   : (bacnetAckedTransitionEnumClass),
                                                          elementServices.getFeatureCodecEnum(),
                                                          BACnetAckedTransitionEnum.ACKED);

            // The only String property, and the only property here in FeatureCategory.CONFIG with
            // the fifth argument false. It uses object slot 9 and declares the empty string as its
            // default.
            propertyList[3] =
                elementServices.createPropertyDescription("bacnetObjectName",
                                                          ElementPropertyType.STRING,
                                                          FeatureCategory.CONFIG,
                                                          false,
                                                          false,
                                                          1, 1,
                                                          false,
                                                          9,
                                                          12,
                                                          (stringClass == null) ? (stringClass =
                                                                                       loadClass("java.lang.String")) : (stringClass),
                                                          elementServices.getFeatureCodecString(),
                                                          "");

            // From here on, primitive properties pass int.class, long.class or boolean.class
            // directly with a null default. Their starting values per instance are written by
            // initDerivedPropertiesArrays.
            propertyList[4] =
                elementServices.createPropertyDescription("eventState", ElementPropertyType.INT,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 3, 13, int.class,
                                                          elementServices.getFeatureCodecInt(),
                                                          null);

            // DATETIME values are stored as long, in long slots 1 to 3, and use the date-time
            // codec rather than a plain long codec.
            propertyList[5] =
                elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",
                                                          ElementPropertyType.DATETIME,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 1, 14, long.class,
                                                          elementServices.getFeatureCodecDateTime(),
                                                          null);

            propertyList[6] =
                elementServices.createPropertyDescription("eventTimeStamp2ToFault",
                                                          ElementPropertyType.DATETIME,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 2, 15, long.class,
                                                          elementServices.getFeatureCodecDateTime(),
                                                          null);

            propertyList[7] =
                elementServices.createPropertyDescription("eventTimeStamp3ToNormal",
                                                          ElementPropertyType.DATETIME,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 3, 16, long.class,
                                                          elementServices.getFeatureCodecDateTime(),
                                                          null);

            // Boolean slot 0. Booleans have their own array, so their slot numbers start again at
            // 0, independent of the int slots.
            propertyList[8] =
                elementServices.createPropertyDescription("maintenanceRequiredFlag",
                                                          ElementPropertyType.BOOLEAN,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 0, 17, boolean.class,
                                                          elementServices.getFeatureCodecBoolean(),
                                                          null);

            // Int slot 4. initDerivedPropertiesArrays starts it at 1; apart from silenced, every
            // other int slot named here starts at 0.
            propertyList[9] =
                elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 4, 18, int.class,
                                                          elementServices.getFeatureCodecInt(),
                                                          null);

            propertyList[10] =
                elementServices.createPropertyDescription("operationExpected",
                                                          ElementPropertyType.INT,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 5, 19, int.class,
                                                          elementServices.getFeatureCodecInt(),
                                                          null);

            propertyList[11] =
                elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 6, 20, int.class,
                                                          elementServices.getFeatureCodecInt(),
                                                          null);

            propertyList[12] =
                elementServices.createPropertyDescription("reliability", ElementPropertyType.INT,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 7, 21, int.class,
                                                          elementServices.getFeatureCodecInt(),
                                                          null);

            // Int slot 8, which initDerivedPropertiesArrays starts at 3.
            propertyList[13] =
                elementServices.createPropertyDescription("silenced", ElementPropertyType.INT,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 8, 22, int.class,
                                                          elementServices.getFeatureCodecInt(),
                                                          null);

            propertyList[14] =
                elementServices.createPropertyDescription("statusFlag1InAlarm",
                                                          ElementPropertyType.BOOLEAN,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 1, 23, boolean.class,
                                                          elementServices.getFeatureCodecBoolean(),
                                                          null);

            propertyList[15] =
                elementServices.createPropertyDescription("statusFlag2Fault",
                                                          ElementPropertyType.BOOLEAN,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 2, 24, boolean.class,
                                                          elementServices.getFeatureCodecBoolean(),
                                                          null);

            propertyList[16] =
                elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT,
                                                          FeatureCategory.PROCESS, false, true, 1,
                                                          1, false, 9, 25, int.class,
                                                          elementServices.getFeatureCodecInt(),
                                                          null);
        } catch (RuntimeException e) {

            // Builds the message from the shared error template with this type's name, then logs
            // it at ERROR and rethrows. The new RuntimeException carries only the message text,
            // with e not attached as its cause. The first failing property therefore aborts the
            // whole build and leaves elementTypeDescription null.
            final String msg =
                getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                new String[] { "NetworkLegacyElem" }, e);
            log.logp(Level.ERROR, "NetworkLegacyElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Child groups are created outside the try, so a failure here propagates without the log
        // entry above. Slot 2 takes IncidentFaultSystemConnectionLegacyHostElem children: the
        // element type is given by name, while the Java class passed is the general DsElement.
        childGroupList[0] =
            elementServices.createChildGroupDescription("incidentConnectionFaultHost",
                                                        FeatureCategory.CONFIG,
                                                        "IncidentFaultSystemConnectionLegacyHostElem",
                                                        true, 1, 1, false,
                                                        2,
                                                        28,
                                                        (dsElementClass == null) ? (dsElementClass =
                                                                                        loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                 : (dsElementClass),
                                                        elementServices.getFeatureCodecChildGroup());

        // Slot 3, for IncidentFaultSystemConnectionElem children. dsElementClass is already cached
        // by the entry above.
        childGroupList[1] =
            elementServices.createChildGroupDescription("incidentConnectionFaultToPanelNr",
                                                        FeatureCategory.CONFIG,
                                                        "IncidentFaultSystemConnectionElem", true,
                                                        1, 1, false, 3, 29,
                                                        (dsElementClass == null) ? (dsElementClass =
                                                                                        loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                                 : (dsElementClass),
                                                        elementServices.getFeatureCodecChildGroup());

        // The only command listed for this type. It is passed as is, without being merged with any
        // command list from FC20Element.
        final CommandInfo[] commandInfos =
            new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

        // append elementdescription of this element to description of base element (FC20Element)
        PropertyDescription[] fatherProperties =
            FC20Element.elementTypeDescription().getPropertyList();
        // Parent entries come first, so this class's properties start at index
        // fatherProperties.length in the combined list. For example, if FC20Element had 20
        // properties, ackedTransition1ToOffNormal would land at 20 and trackingValue at 36.
        PropertyDescription[] newPropertyList =
            new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                         propertyList.length);

        // The same merge for references. Because referenceList is empty, the second copy moves
        // zero elements.
        ReferenceDescription[] fatherReferences =
            FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                         referenceList.length);

        // The same merge for child groups: incidentConnectionFaultHost follows the parent's last
        // child group, and incidentConnectionFaultToPanelNr follows it.
        ChildGroupDescription[] fatherChildGroups =
            FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                         childGroupList.length);

        // The static field is assigned only here, at the very end. Any exception above leaves it
        // null, so the next constructor or elementTypeDescription() call runs the whole build
        // again.
        elementTypeDescription =
            elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                                         newChildGroupList, commandInfos,
                                                         Discipline.FIRE,
                                                         ElementCategory.NETWORK_LEGACY,
                                                         "NetworkLegacyElem", false, 31);

    }


    /**
     * Allocates new typed arrays sized by the counts above plus a child group list, then writes
     * starting values. Any arrays featureArray held before are replaced, along with their
     * contents.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Called last because it writes into the arrays that were just allocated.
        initDerivedPropertiesArrays();
    }


    /**
     * Writes starting values for this class's slots after running the superclass version first, so
     * a value set here wins for any slot both of them write. The indices are literal numbers equal
     * to the OBJECT_, INT_, LONG_ and BOOLEAN_ constants, so renumbering a constant means editing
     * this method too. Object slot 9 is not written here.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();


        // The three acked-transition slots start as ACKED, the same default their descriptions
        // declare.
        featureArray.objectProperties[6] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[7] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[8] = BACnetAckedTransitionEnum.ACKED;

        // From here on each of the remaining named int, long and boolean slots gets an explicit
        // start value, so these values do not depend on the array defaults.
        featureArray.intProperties[3] = 0;

        featureArray.longProperties[1] = 0;
        featureArray.longProperties[2] = 0;
        featureArray.longProperties[3] = 0;

        featureArray.booleanProperties[0] = false;

        featureArray.intProperties[4] = 1;

        featureArray.intProperties[5] = 0;

        featureArray.intProperties[6] = 0;

        featureArray.intProperties[7] = 0;

        featureArray.intProperties[8] = 3;

        featureArray.booleanProperties[1] = false;

        featureArray.booleanProperties[2] = false;

        featureArray.intProperties[9] = 0;

    }


    /**
     * Needs no null check, because the protected constructor has already built the description for
     * any instance that exists.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /**
     * Static entry point that can be used before any instance exists, building the description on
     * the first call. The child group add and remove methods get the description through here
     * rather than reading the field.
     */
    public static ElementTypeDescription elementTypeDescription() {

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /**
     * Returns a fresh copy, so a caller that modifies the result leaves the shared superElements
     * array unchanged.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
     * Object getters cast the stored slot value, so a slot holding an object of another type
     * throws ClassCastException here rather than at the point of storage.
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]);
    }


    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault]);
    }


    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]);
    }


    /**
     * Reads object slot 9, which initDerivedPropertiesArrays in this class does not write; this
     * class also has no setter for it.
     */
    public String getBacnetObjectName() {
        return ((String)featureArray.objectProperties[OBJECT_bacnetObjectName]);
    }


    public int getEventState() {
        return (featureArray.intProperties[INT_eventState]);
    }


    /**
     * Timestamps are returned as the raw long stored in the DATETIME slot, which is 0 on an
     * instance that has only had its defaults written.
     */
    public long getEventTimeStamp1ToOffNormal() {
        return (featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]);
    }


    public long getEventTimeStamp2ToFault() {
        return (featureArray.longProperties[LONG_eventTimeStamp2ToFault]);
    }


    public long getEventTimeStamp3ToNormal() {
        return (featureArray.longProperties[LONG_eventTimeStamp3ToNormal]);
    }


    public boolean getMaintenanceRequiredFlag() {
        return (featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]);
    }


    public int getModeValue() {
        return (featureArray.intProperties[INT_modeValue]);
    }


    public int getOperationExpected() {
        return (featureArray.intProperties[INT_operationExpected]);
    }


    public int getPresentValue() {
        return (featureArray.intProperties[INT_presentValue]);
    }


    public int getReliability() {
        return (featureArray.intProperties[INT_reliability]);
    }


    /**
     * Reads int slot 8, which holds 3 after initDerivedPropertiesArrays until something changes
     * it.
     */
    public int getSilenced() {
        return (featureArray.intProperties[INT_silenced]);
    }


    public boolean getStatusFlag1InAlarm() {
        return (featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]);
    }


    public boolean getStatusFlag2Fault() {
        return (featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]);
    }


    public int getTrackingValue() {
        return (featureArray.intProperties[INT_trackingValue]);
    }


    /**
     * Every setter follows this pattern: under the instance lock, it stores the value and notifies
     * element watches only when the value differs, and it returns true either way. This one
     * compares with equals, so a null value throws NullPointerException before anything is stored.
     */
    public final boolean setAckedTransition1ToOffNormal(final BACnetAckedTransitionEnum value) {
        synchronized (this) {
            // Setting the current value again skips notifyElementWatches, so watchers hear only
            // about real changes.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                // Notification happens inside the synchronized block, after the new value has been
                // stored in the slot.
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setAckedTransition2ToFault(final BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setAckedTransition3ToNormal(final BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * Primitive setters compare with != instead of equals, so any int value, including 0, is
     * accepted without an exception.
     */
    public final boolean setEventState(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_eventState]) {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * Timestamps are compared as whole long values. For example, storing 0 over the initial 0
     * sends no notification.
     */
    public final boolean setEventTimeStamp1ToOffNormal(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setEventTimeStamp2ToFault(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setEventTimeStamp3ToNormal(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * All three boolean flags start false, so setting false on a newly built instance stores
     * nothing and notifies nobody.
     */
    public final boolean setMaintenanceRequiredFlag(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * modeValue starts at 1, so setModeValue(1) on a new instance changes nothing and sends no
     * notification, while setModeValue(0) does.
     */
    public final boolean setModeValue(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setOperationExpected(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setPresentValue(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setReliability(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * silenced starts at 3, so setSilenced(3) on a new instance sends no notification.
     */
    public final boolean setSilenced(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setStatusFlag1InAlarm(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setStatusFlag2Fault(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setTrackingValue(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_trackingValue]) {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * Returns the single child held in group slot 2, cast to the legacy host type. The cast throws
     * ClassCastException if that slot holds an element of another type.
     */
    public IncidentFaultSystemConnectionLegacyHostElem getIncidentConnectionFaultHost() {
        return ((IncidentFaultSystemConnectionLegacyHostElem)featureArray.childGroupList.getSingle(childGroup_incidentConnectionFaultHost));
    }


    /**
     * The same as above for group slot 3 and IncidentFaultSystemConnectionElem.
     */
    public IncidentFaultSystemConnectionElem getIncidentConnectionFaultToPanelNr() {
        return ((IncidentFaultSystemConnectionElem)featureArray.childGroupList.getSingle(childGroup_incidentConnectionFaultToPanelNr));
    }


    /**
     * Looks up the child group description by the slot constant, which equals the slot number
     * given when that description was created, and passes it to addChild. The int result is
     * addChild's, returned unchanged.
     */
    public int addToIncidentConnectionFaultHost(final IncidentFaultSystemConnectionLegacyHostElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionFaultHost));
    }


    /**
     * Mirror of the add method above; the child is removed from the description for group slot 2
     * through removeChild.
     */
    public int removeFromIncidentConnectionFaultHost(final IncidentFaultSystemConnectionLegacyHostElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionFaultHost));
    }


    /**
     * Adds to group slot 3 through addChild, using the description that elementTypeDescription()
     * builds if none exists yet.
     */
    public int addToIncidentConnectionFaultToPanelNr(final IncidentFaultSystemConnectionElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionFaultToPanelNr));
    }


    /**
     * Removes from group slot 3 through removeChild, passing the same description the add method
     * uses.
     */
    public int removeFromIncidentConnectionFaultToPanelNr(final IncidentFaultSystemConnectionElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionFaultToPanelNr));
    }


    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only its
     * message. This lets it be called inside the argument expressions of
     * createElementTypeDescription, which declares no checked exceptions; the original exception
     * is not attached as the cause.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
