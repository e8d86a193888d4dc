/*
 * Defines a configuration element type whose values live in the typed slot arrays (int, long,
 * boolean and Object) of the inherited featureArray, plus a reference list and a child-group list.
 * One shared static ElementTypeDescription is built lazily on the first construction or the first
 * call to elementTypeDescription(). It appends this type's property, reference and child-group
 * descriptions after the ones FC20Element describes, and registers three commands. Each public
 * constructor first makes sure that description exists, then sizes the slot arrays and fills in
 * defaults, and only after that copies values from a map or decodes a buffer. Getters read slots
 * directly, while setters lock the element, write only on a change and notify element watches; one
 * setter also persists its value.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * BACnetClientSupervisionElem represents a BACnetClient-supervision in the configuration.
 */
public class BACnetClientSupervisionElem extends FC20Element
    implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface
{
    /**
     * Sizes of the int slot array allocated by initArrays. This class uses int slots 3 through 9,
     * so it never assigns slots 0 to 2.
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
     * Long slots 1 to 4 hold the supervision timeout and the three event time stamps; this class
     * does not assign slot 0.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;
    protected static final int LONG_clientSupervisionTimeout = 1;
    protected static final int LONG_eventTimeStamp1ToOffNormal = 2;
    protected static final int LONG_eventTimeStamp2ToFault = 3;
    protected static final int LONG_eventTimeStamp3ToNormal = 4;

    /**
     * This class uses all three boolean slots, 0 to 2.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;
    protected static final int BOOLEAN_statusFlag2Fault = 2;

    /**
     * Object slots 6 to 9 hold the three acknowledged-transition enums and the object name; this
     * class does not assign slots 0 to 5.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    protected static final int OBJECT_bacnetObjectName = 9;

    /**
     * Four child-group slots are allocated, but this class describes only slots 2 and 3. That is
     * why createElementTypeDescription sizes its own list as CHILD_GROUPS_COUNT - 2.
     */
    private static final int CHILD_GROUPS_COUNT = 4;
    protected static final int childGroup_incidentFaultClientSupervision = 2;
    protected static final int childGroup_incidentFaultClientUiMissing = 3;

    /**
     * One reference slot, index 0, used by the supervise reference.
     */
    private static final int REFERENCES_COUNT = 1;
    protected static final int reference_supervise = 0;

    /**
     * Type names this element answers to: its own name first, then the base types and interfaces
     * after it. getSuperElements hands out copies, so this shared array is never exposed.
     */
    private static final String[] superElements = {
        "BACnetClientSupervisionElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        };

    /**
     * Shared by all instances and null until createElementTypeDescription completes. Every caller
     * checks for null before building, so a completed description is not rebuilt.
     */
    private static ElementTypeDescription elementTypeDescription = null;

     /**
      * Loads a class by name for the lazily cached Class fields below. A ClassNotFoundException is
      * rethrown as NoClassDefFoundError, an unchecked Error that carries only the message text, so
      * callers need no checked-exception handling.
      */
     static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
     } // classForName

     /**
      * Caches filled on first use by the conditional expressions in createElementTypeDescription.
      * Later descriptions then reuse the loaded Class instead of calling classForName again.
      */
     static Class ackedTransitionEnumClass;
     static Class stringClass;
     static Class dsElementClass;

    /* ---------------------------------------------------------------------------------------------
     * constructor
     * ---------------------------------------------------------------------------------------------
     */
    /**
     * create a non-initialized but otherwise ready BACnetClientSupervisionElem.
     * @param dsElementInitializerObject
     *     the object that holds ready data structures with property descriptions.
     */
    protected BACnetClientSupervisionElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The superclass constructor runs before the description check. This constructor does not
        // allocate the slot arrays; the public constructors do that by calling initArrays right
        // after delegating here.
        super(dsElementInitializerObject);
        // Builds the shared description only while the static field is still null, which normally
        // happens for the first instance only.
        if(elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * fields are set from propertiesAndReferences.
     * @param propertiesAndReferences
     * A Map with property-name as key to access property values
     * and reference-name as key to access EposObjectId instances
     * @throws QuickletException
     */
    public BACnetClientSupervisionElem(Map propertiesAndReferences) throws QuickletException
    {
        // Delegates with the inherited dsElementInitializerObject, so the shared description
        // exists before any slot is filled.
        this(dsElementInitializerObject);
        // Allocation and defaults have to come before setFields, because setFields writes property
        // values into these arrays.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * values to fill in are contained in buffer to decode.
     * @param buffer
     *     the contents of the element.
     * @throws QuickletException
     */
    public BACnetClientSupervisionElem(DecodeData buffer) throws QuickletException
    {
        // Follows the same path as the map constructor; only the source of the values differs.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding needs the arrays that initArrays allocated and sized. Values it writes replace
        // the defaults set there.
        decode(buffer);
    }

    /**
     * everything is set to the default values.
     * @throws QuickletException
     */
    public BACnetClientSupervisionElem() throws QuickletException
    {
        // Leaves each slot at the value initDerivedPropertiesArrays gives it, for example
        // clientSupervisionTimeout at 45000 and modeValue at 1.
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * Builds the shared type description from eighteen property descriptions, one reference and
     * two child groups for this class, each appended after the matching entries inherited from
     * FC20Element, plus three command infos. Reference and child-group creation lie outside the
     * try block, so only failures while describing properties are logged and rewrapped with the
     * element name.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList = new PropertyDescription[18];
        ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
        // Only child-group slots 2 and 3 are described here: 4 - 2 gives two entries.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2];
        try {

            // In each property description, the first of the two trailing numbers is the slot in
            // the matching typed array, and the second is a running number from 9 to 26 in list
            // order. For example, ackedTransition1ToOffNormal uses 6, equal to
            // OBJECT_ackedTransition1ToOffNormal, and clientSupervisionTimeout uses 1, equal to
            // LONG_clientSupervisionTimeout. The conditional loads the enum class once into
            // ackedTransitionEnumClass, so the next two descriptions reuse it. The default ACKED
            // matches the one written by initDerivedPropertiesArrays.
            propertyList[0] = elementServices.createPropertyDescription(
                "ackedTransition1ToOffNormal", ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 6, 9,
                ackedTransitionEnumClass
                == null ?
                    (ackedTransitionEnumClass =
                        classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) :
                    ackedTransitionEnumClass,
                elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);

            propertyList[1] = elementServices.createPropertyDescription(
                "ackedTransition2ToFault", ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 7, 10,
                ackedTransitionEnumClass
                == null ?
                    (ackedTransitionEnumClass =
                        classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) :
                    ackedTransitionEnumClass,
                elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);

            propertyList[2] = elementServices.createPropertyDescription(
                "ackedTransition3ToNormal", ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 8, 11,
                ackedTransitionEnumClass
                == null ?
                    (ackedTransitionEnumClass =
                        classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) :
                    ackedTransitionEnumClass,
                elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);

            // bacnetObjectName is the only String property and the only one whose second boolean
            // flag is false. Its description default is the empty string, and its slot is 9, equal
            // to OBJECT_bacnetObjectName.
            propertyList[3] = elementServices.createPropertyDescription(
                "bacnetObjectName", ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                false, false, 1, 1, false, 9, 12,
                stringClass
                == null ?
                    (stringClass =
                        classForName("java.lang.String")) :
                    stringClass,
                elementServices.getFeatureCodecString(),
                "");

            // A long-backed duration with no description default (null); the working default of
            // 45000 comes from initDerivedPropertiesArrays. Its running number, 13, is the same
            // index that setClientSupervisionTimeout passes to storePersistentValue.
            propertyList[4] = elementServices.createPropertyDescription(
                "clientSupervisionTimeout", ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG,
                false, true, 1, 1, false, 1, 13,
                long.class,
                elementServices.getFeatureCodecDuration(),
                null);

            propertyList[5] = elementServices.createPropertyDescription(
                "eventState", ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 3, 14,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            propertyList[6] = elementServices.createPropertyDescription(
                "eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 2, 15,
                long.class,
                elementServices.getFeatureCodecDateTime(),
                null);

            propertyList[7] = elementServices.createPropertyDescription(
                "eventTimeStamp2ToFault", ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 3, 16,
                long.class,
                elementServices.getFeatureCodecDateTime(),
                null);

            propertyList[8] = elementServices.createPropertyDescription(
                "eventTimeStamp3ToNormal", ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 4, 17,
                long.class,
                elementServices.getFeatureCodecDateTime(),
                null);

            propertyList[9] = elementServices.createPropertyDescription(
                "maintenanceRequiredFlag", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 0, 18,
                boolean.class,
                elementServices.getFeatureCodecBoolean(),
                null);

            propertyList[10] = elementServices.createPropertyDescription(
                "modeValue", ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 4, 19,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            propertyList[11] = elementServices.createPropertyDescription(
                "operationExpected", ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 5, 20,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            propertyList[12] = elementServices.createPropertyDescription(
                "presentValue", ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 6, 21,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            propertyList[13] = elementServices.createPropertyDescription(
                "reliability", ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 7, 22,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            propertyList[14] = elementServices.createPropertyDescription(
                "silenced", ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 8, 23,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            propertyList[15] = elementServices.createPropertyDescription(
                "statusFlag1InAlarm", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 1, 24,
                boolean.class,
                elementServices.getFeatureCodecBoolean(),
                null);

            propertyList[16] = elementServices.createPropertyDescription(
                "statusFlag2Fault", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 2, 25,
                boolean.class,
                elementServices.getFeatureCodecBoolean(),
                null);

            propertyList[17] = elementServices.createPropertyDescription(
                "trackingValue", ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                false, true, 1, 1, false, 9, 26,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);
        } catch( RuntimeException e) {
            // Builds the error text from the shared message key, this element's name and the
            // caught exception, logs it at ERROR, and rethrows it as a RuntimeException.
            String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] { "BACnetClientSupervisionElem" }, e);
            log.logp(Level.ERROR, "BACnetClientSupervisionElem", "static()",
                    msg.toString());
            // Throwing here skips the final assignment, so elementTypeDescription stays null, and
            // the next constructor or elementTypeDescription call attempts the whole build again.
            throw new RuntimeException(msg);
        }

        // Describes the single supervise reference, which targets BACnetClientElem, with slot 0
        // (reference_supervise) and running number 27. Being outside the try block, a
        // RuntimeException here propagates without the logged message.
        referenceList[0] = elementServices.createReferenceDescription(
            "supervise", FeatureCategory.CONFIG,
            "BACnetClientElem", false, false, false,
            "SiteElem", "supervised", true, false, 0, 1 ,
            true, 0, 27,
            elementServices.getFeatureCodecReference());

        // Both child groups use the DsElement class, cached in dsElementClass on first lookup.
        // Slots 2 and 3 match childGroup_incidentFaultClientSupervision and
        // childGroup_incidentFaultClientUiMissing, with running numbers 30 and 31.
        childGroupList[0] = elementServices.createChildGroupDescription(
            "incidentFaultClientSupervision", FeatureCategory.CONFIG,
            "IncidentFaultClientSupervisionElem", true,
            1, 1, false, 2, 30,
            dsElementClass
            == null ?
                (dsElementClass =
                    classForName("com.siemens.fsp.epos.ds.DsElement")) :
                dsElementClass,
            elementServices.getFeatureCodecChildGroup());

        childGroupList[1] = elementServices.createChildGroupDescription(
            "incidentFaultClientUiMissing", FeatureCategory.CONFIG,
            "IncidentFaultClientUiMissingElem", true,
            1, 1, false, 3, 31,
            dsElementClass
            == null ?
                (dsElementClass =
                    classForName("com.siemens.fsp.epos.ds.DsElement")) :
                dsElementClass,
            elementServices.getFeatureCodecChildGroup());

        // Commands this type accepts. The Commands interface at the end of the class redeclares
        // the activate and deactivate constants.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqActivate,
            CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqSetCustomerText,
            };

        // Inherited properties come first and this class's follow. An own entry at propertyList[i]
        // therefore sits at fatherProperties.length + i in the combined list; for example, with
        // three inherited entries, propertyList[0] lands at index 3.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // Two copies fill the combined array: the parent block at offset 0, then this class's
        // block starting right after it.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // References and child groups are merged in the same parent-first order, so inherited
        // slots keep their positions.
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The description is assigned only after all three merged lists are complete, so a failure
        // anywhere above leaves the field null.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                Discipline.FIRE, ElementCategory.BACNET_CLIENT_SUPERVISION, "BACnetClientSupervisionElem", false, 33);
    }


    /**
     * Allocates new slot arrays and lists, sized by the counts above, into featureArray, replacing
     * any earlier ones, then fills in defaults. It must run before setFields or decode.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child-group and reference lists are created with the full slot counts, 4 and 1,
        // including slots this class does not describe itself.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults are set last, after every array exists, because initDerivedPropertiesArrays
        // writes into all of them.
        initDerivedPropertiesArrays();
    }


    /**
     * Calls the superclass version first so its defaults are in place, then sets this type's own
     * slots. The acknowledged transitions start as ACKED, the timeout at 45000, modeValue at 1 and
     * silenced at 3; every other int, long and boolean slot here starts at 0 or false.
     */
    protected void initDerivedPropertiesArrays()
    {
        // Runs before the assignments below so that this class's values are the ones left in its
        // own slots.
        super.initDerivedPropertiesArrays();
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] =
                BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] =
                BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] =
                BACnetAckedTransitionEnum.ACKED;
        featureArray.longProperties[LONG_clientSupervisionTimeout] =
                45000L;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] =
                0L;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] =
                0L;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] =
                0L;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] =
                false;
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] =
                false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] =
                false;
        featureArray.intProperties[INT_trackingValue] = 0;
    }


    /**
     * Returns the shared static description. A constructed instance never sees null here, because
     * its constructor either built the description or threw.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Static access that builds the description on demand; the child-group add and remove methods
     * use it to look up group descriptions by slot.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if(elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }


    public String[] getSuperElements()
    {
        // Copying keeps the shared static array unchanged whatever callers do with the result.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /* ---------------------------------------------------------------------------------------------
     * getters.
     * ---------------------------------------------------------------------------------------------
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
    {
        // Getters read slots directly, without taking the lock the setters hold, and cast object
        // slots to their declared types.
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    public BACnetAckedTransitionEnum getAckedTransition2ToFault()
    {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
    {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    public String getBacnetObjectName()
    {
        // The cast succeeds only if the slot holds a String or null. This class's
        // initDerivedPropertiesArrays leaves slot 9 untouched.
        return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    public long getClientSupervisionTimeout()
    {
        return featureArray.longProperties[LONG_clientSupervisionTimeout];
    }

    public int getEventState()
    {
        return featureArray.intProperties[INT_eventState];
    }

    public long getEventTimeStamp1ToOffNormal()
    {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    public long getEventTimeStamp2ToFault()
    {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    public long getEventTimeStamp3ToNormal()
    {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    public boolean getMaintenanceRequiredFlag()
    {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

    public int getModeValue()
    {
        return featureArray.intProperties[INT_modeValue];
    }

    public int getOperationExpected()
    {
        return featureArray.intProperties[INT_operationExpected];
    }

    public int getPresentValue()
    {
        return featureArray.intProperties[INT_presentValue];
    }

    public int getReliability()
    {
        return featureArray.intProperties[INT_reliability];
    }

    public int getSilenced()
    {
        return featureArray.intProperties[INT_silenced];
    }

    public boolean getStatusFlag1InAlarm()
    {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    public boolean getStatusFlag2Fault()
    {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    public int getTrackingValue()
    {
        return featureArray.intProperties[INT_trackingValue];
    }

    /* ---------------------------------------------------------------------------------------------
     * setters.
     * ---------------------------------------------------------------------------------------------
     */
    public final boolean setAckedTransition1ToOffNormal(
        BACnetAckedTransitionEnum
        value)
    {
        // Each setter locks the element while it compares, writes and notifies, so two setters on
        // the same element do not interleave.
        synchronized (this) {
            // equals is called on the argument, so a null value throws NullPointerException before
            // anything changes. Setting the same enum constant again writes nothing and notifies
            // no one.
            if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
            {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] =
                    value;
                // Watches are notified only after the slot already holds the new value.
                notifyElementWatches();
                return true;
            }
            else
            {
                // An unchanged value also reports true, so the result does not tell callers
                // whether anything changed.
                return true;
            }
        }
    }

    public final boolean setAckedTransition2ToFault(
        BACnetAckedTransitionEnum
        value)
    {
        synchronized (this) {
            if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
            {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setAckedTransition3ToNormal(
        BACnetAckedTransitionEnum
        value)
    {
        synchronized (this) {
            if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
            {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setClientSupervisionTimeout(long
        value)
    {
        synchronized (this) {
            // Of all the setters, only this one persists its value and can return false.
            if(value != featureArray.longProperties[LONG_clientSupervisionTimeout])
            {
                featureArray.longProperties[LONG_clientSupervisionTimeout] =
                    value;
                // The slot is written before the store is attempted. The index 13 appears again as
                // the running number in this property's description; both have to be kept in step
                // if the property lists change.
                if(! storePersistentValue(getElementTypeDescription()
                    .getPropertyList()[13], 13))
                {
                    // When the store reports failure, the method returns false with the new value
                    // already in the slot and no watches notified.
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setEventState(int
        value)
    {
        synchronized (this) {
            // Primitive setters compare with !=, so passing the current number again leaves the
            // slot and the watches untouched.
            if(value != featureArray.intProperties[INT_eventState])
            {
                featureArray.intProperties[INT_eventState] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setEventTimeStamp1ToOffNormal(long
        value)
    {
        synchronized (this) {
            if(value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
            {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setEventTimeStamp2ToFault(long
        value)
    {
        synchronized (this) {
            if(value != featureArray.longProperties[LONG_eventTimeStamp2ToFault])
            {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setEventTimeStamp3ToNormal(long
        value)
    {
        synchronized (this) {
            if(value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
            {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setMaintenanceRequiredFlag(boolean
        value)
    {
        synchronized (this) {
            if(value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag])
            {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setModeValue(int
        value)
    {
        synchronized (this) {
            if(value != featureArray.intProperties[INT_modeValue])
            {
                featureArray.intProperties[INT_modeValue] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setOperationExpected(int
        value)
    {
        synchronized (this) {
            if(value != featureArray.intProperties[INT_operationExpected])
            {
                featureArray.intProperties[INT_operationExpected] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setPresentValue(int
        value)
    {
        synchronized (this) {
            if(value != featureArray.intProperties[INT_presentValue])
            {
                featureArray.intProperties[INT_presentValue] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setReliability(int
        value)
    {
        synchronized (this) {
            if(value != featureArray.intProperties[INT_reliability])
            {
                featureArray.intProperties[INT_reliability] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setSilenced(int
        value)
    {
        synchronized (this) {
            if(value != featureArray.intProperties[INT_silenced])
            {
                featureArray.intProperties[INT_silenced] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setStatusFlag1InAlarm(boolean
        value)
    {
        synchronized (this) {
            if(value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
            {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setStatusFlag2Fault(boolean
        value)
    {
        synchronized (this) {
            if(value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
            {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    public final boolean setTrackingValue(int
        value)
    {
        synchronized (this) {
            if(value != featureArray.intProperties[INT_trackingValue])
            {
                featureArray.intProperties[INT_trackingValue] =
                    value;
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    /* ---------------------------------------------------------------------------------------------
     * references but not child groups
     * ---------------------------------------------------------------------------------------------
     */
    public EposObjectId[] getSupervise()
    {
        // Converts reference slot 0 of the reference list into an EposObjectId array; the empty
        // array passed in fixes the element type of the result.
        return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_supervise);
    }

    /* ---------------------------------------------------------------------------------------------
     * child groups
     * ---------------------------------------------------------------------------------------------
     */
    public IncidentFaultClientSupervisionElem getIncidentFaultClientSupervision()
    {
        // Returns the single element held in child-group slot 2, cast to its concrete type. An
        // element of another type in that slot would throw ClassCastException.
        return(IncidentFaultClientSupervisionElem)
            featureArray.childGroupList.getSingle(
                    childGroup_incidentFaultClientSupervision);
    }

    public IncidentFaultClientUiMissingElem getIncidentFaultClientUiMissing()
    {
        // Same lookup as above, for child-group slot 3.
        return(IncidentFaultClientUiMissingElem)
            featureArray.childGroupList.getSingle(
                    childGroup_incidentFaultClientUiMissing);
    }

    /**
     * Adds through the generic addChild, passing the group description looked up by slot in the
     * static description, which is built first if still null. The int result is whatever addChild
     * returns.
     */
    public int addToIncidentFaultClientSupervision(
            IncidentFaultClientSupervisionElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultClientSupervision));
    }

    /**
     * Mirrors the add method for the same slot, 2, delegating to removeChild with the same group
     * description.
     */
    public int removeFromIncidentFaultClientSupervision(
            IncidentFaultClientSupervisionElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultClientSupervision));
    }

    /**
     * Same pattern for child-group slot 3; a wrong slot constant here would attach the child under
     * the other group's description.
     */
    public int addToIncidentFaultClientUiMissing(
            IncidentFaultClientUiMissingElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultClientUiMissing));
    }

    /**
     * Removes from slot 3 through removeChild, paired with the add method above.
     */
    public int removeFromIncidentFaultClientUiMissing(
            IncidentFaultClientUiMissingElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultClientUiMissing));
    }

    /**
     * Combines the command sets of both implemented interfaces and of FC20Element. Redeclaring
     * RQACTIVATE and RQDEACTIVATE hides any same-named constants from the three parent interfaces,
     * so Commands.RQACTIVATE names exactly one field.
     */
    public interface Commands
        extends BACnetLifeSafetyZoneInterface.Commands, 
            BACnetStructuredViewInterface.Commands, 
            FC20Element.Commands
    {
        /**
         * Interface fields are implicitly public static final. These correspond by name to the
         * rqActivate and rqDeactivate command infos registered in createElementTypeDescription.
         */
        Command RQACTIVATE = Command.RQACTIVATE;
        Command RQDEACTIVATE = Command.RQDEACTIVATE;
    }

}
