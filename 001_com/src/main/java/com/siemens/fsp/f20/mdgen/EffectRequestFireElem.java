/*
 * Defines a fire effect-request element. Its type description holds 19 own properties, 4 own child
 * groups and 5 commands, each appended after the entries of EffectRequestElem, and it is built
 * once into a static field. Each instance keeps its values in typed slot arrays inside
 * featureArray. Each public constructor first chains to the protected one, which makes sure the
 * static description exists. It then sizes the arrays and fills in defaults. Two of the
 * constructors go on to copy values from a map or decode them from a buffer. Getters read slots
 * through the INT_, LONG_, BOOLEAN_, OBJECT_ and childGroup_ constants, and setters change a slot
 * under the instance lock, notifying watches only on a real change.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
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
 * All instances share one static type description, returned by both getElementTypeDescription and
 * elementTypeDescription(), while each instance holds its own values in featureArray.
 */
public class EffectRequestFireElem extends EffectRequestElem implements
        BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface {

    // ============================ Constructors =================================================

    /**
     * Protected constructor with parameter set required for the element layer
     *
     * @param dsElementInitializerObject
     *             The context object for the current Element instance.
     */
    protected EffectRequestFireElem(DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor runs first with the shared initializer object. The type
        // description is then built here only if no earlier construction or static call has
        // already built it.
        super(dsElementInitializerObject);

        // initialize the element type description
        if (elementTypeDescription == null) {
            // If this build throws, the exception leaves the constructor and no instance is
            // created.
            createElementTypeDescription();
        }
    }

    /**
     * Public constructor for decoding elements with a set of properties and references.
     *
     * @param propertiesAndReferences
     *            Map which contains the properties and references to set during construction
     * @throws QuickletException -
     *
     */
    public EffectRequestFireElem(Map propertiesAndReferences) throws QuickletException {
        // dsElementInitializerObject has to be a static field, because Java allows no instance
        // field in an explicit constructor call, so every instance starts from that one shared
        // object.
        this(dsElementInitializerObject);

        // The arrays must exist and hold their defaults before setFields writes into them,
        // otherwise the slot writes would hit unallocated arrays.
        initArrays();
        // Runs only after the description exists and every slot has its default.
        setFields(propertiesAndReferences);
    }

    /**
     * Public constructor used when decoding this element
     *
     * @param buffer
     *            The buffer with the encoded element
     * @throws QuickletException -
     */
    public EffectRequestFireElem(DecodeData buffer) throws QuickletException {
        // Chains through the protected constructor so the static description is ready before
        // decoding uses it.
        this(dsElementInitializerObject);
        // Allocates and defaults the slot arrays first, because decode fills these same arrays.
        initArrays();
        // Values read from the buffer replace the defaults written by initArrays.
        decode(buffer);
    }

    /**
     * Builds an element that holds only default values, with no map or buffer input.
     */
    public EffectRequestFireElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    // ======================= Class description implementation ===========================

    /**
     * Builds the element type description, merging this element's properties, references and child groups
     * with those of the super class.
     */
    private static void createElementTypeDescription() {
        // prepare list of properties
        PropertyDescription[] propertyList = new PropertyDescription[19];

        // prepare list of references
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // prepare list of child groups
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];

        // initialize list of properties
        try {
            // Every property description passes a slot index and then a last integer. The slot
            // index equals the matching OBJECT_, INT_, LONG_ or BOOLEAN_ constant below (11 here
            // is OBJECT_ackedTransition1ToOffNormal). The last integers run from 15 to 33 in array
            // order. ACKED is also the value that initDerivedPropertiesArrays writes into this
            // slot.
            propertyList[0] = elementServices.createPropertyDescription(
                    "ackedTransition1ToOffNormal",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 11, 15,
                    BACnetAckedTransitionEnum.class,
                    elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // Object slot 12 with last integer 16, again defaulting to ACKED.
            propertyList[1] = elementServices.createPropertyDescription(
                    "ackedTransition2ToFault",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 12, 16,
                    BACnetAckedTransitionEnum.class,
                    elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // Object slot 13 with last integer 17, the third of the three acked-transition enums.
            propertyList[2] = elementServices.createPropertyDescription(
                    "ackedTransition3ToNormal",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 13, 17,
                    BACnetAckedTransitionEnum.class,
                    elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // bacnetObjectName is a CONFIG string in object slot 14. Unlike the other 18 entries,
            // it passes false as its fifth argument.
            propertyList[3] = elementServices.createPropertyDescription(
                    "bacnetObjectName",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false, false, 1, 1, false, 14, 18,
                    String.class,
                    elementServices.getFeatureCodecString(), "");
            // Numeric descriptions pass null as their default object, while
            // initDerivedPropertiesArrays sets eventState to 0 in int slot 3.
            propertyList[4] = elementServices.createPropertyDescription(
                    "eventState",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 3, 19,
                    int.class,
                    elementServices.getFeatureCodecInt(), null);
            // DATETIME values are held as longs in the long array. This one uses long slot 2,
            // which matches LONG_eventTimeStamp1ToOffNormal.
            propertyList[5] = elementServices.createPropertyDescription(
                    "eventTimeStamp1ToOffNormal",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 2, 20,
                    long.class,
                    elementServices.getFeatureCodecDateTime(), null);
            propertyList[6] = elementServices.createPropertyDescription(
                    "eventTimeStamp2ToFault",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 3, 21,
                    long.class,
                    elementServices.getFeatureCodecDateTime(), null);
            propertyList[7] = elementServices.createPropertyDescription(
                    "eventTimeStamp3ToNormal",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 4, 22,
                    long.class,
                    elementServices.getFeatureCodecDateTime(), null);
            // inverted sits in boolean slot 0 and carries 23 as its last integer, the index
            // setInverted uses into the merged property list. The two line up only when the
            // inherited list has 15 entries, because this entry lands at fatherProperties.length +
            // 8.
            propertyList[8] = elementServices.createPropertyDescription(
                    "inverted",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false, true, 1, 1, false, 0, 23,
                    boolean.class,
                    elementServices.getFeatureCodecBoolean(), null);
            // maintenanceRequired uses int slot 4. Int slots 0 to 2 are not taken by this class's
            // own properties.
            propertyList[9] = elementServices.createPropertyDescription(
                    "maintenanceRequired",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 4, 24,
                    int.class,
                    elementServices.getFeatureCodecInt(), null);
            // mode is the only property here that passes true as its fourth argument. Its slot is
            // OBJECT_mode (15), and its last integer 25 is the index setMode uses, which again
            // assumes 15 inherited entries (15 + 10 = 25).
            propertyList[10] = elementServices.createPropertyDescription(
                    "mode",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    true, true, 1, 1, false, 15, 25,
                    ModeEnum.class,
                    elementServices.getFeatureCodecEnum(), ModeEnum.ON);
            // modeValue is a plain int in slot 5, separate from the mode enum in object slot 15.
            propertyList[11] = elementServices.createPropertyDescription(
                    "modeValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 5, 26,
                    int.class,
                    elementServices.getFeatureCodecInt(), null);
            // Int slot 6, defaulting to 0 through initDerivedPropertiesArrays rather than through
            // this description.
            propertyList[12] = elementServices.createPropertyDescription(
                    "operationExpected",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 6, 27,
                    int.class,
                    elementServices.getFeatureCodecInt(), null);
            // Int slot 7, with last integer 28.
            propertyList[13] = elementServices.createPropertyDescription(
                    "presentValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 7, 28,
                    int.class,
                    elementServices.getFeatureCodecInt(), null);
            // Int slot 8, with last integer 29.
            propertyList[14] = elementServices.createPropertyDescription(
                    "reliability",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 8, 29,
                    int.class,
                    elementServices.getFeatureCodecInt(), null);
            // Int slot 9. Its default of 3 is set in initDerivedPropertiesArrays, not here.
            propertyList[15] = elementServices.createPropertyDescription(
                    "silenced",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 9, 30,
                    int.class,
                    elementServices.getFeatureCodecInt(), null);
            // Boolean slots 1 and 2 hold the two status flags. Together with inverted at slot 0
            // they fill BOOLEAN_PROPERTIES_COUNT of 3.
            propertyList[16] = elementServices.createPropertyDescription(
                    "statusFlag1InAlarm",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 1, 31,
                    boolean.class,
                    elementServices.getFeatureCodecBoolean(), null);
            // Boolean slot 2 with last integer 32.
            propertyList[17] = elementServices.createPropertyDescription(
                    "statusFlag2Fault",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 2, 32,
                    boolean.class,
                    elementServices.getFeatureCodecBoolean(), null);
            // trackingValue takes int slot 10, the highest one inside INT_PROPERTIES_COUNT of 11.
            // This class's own int slots run from 3 to 10.
            propertyList[18] = elementServices.createPropertyDescription(
                    "trackingValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false, true, 1, 1, false, 10, 33,
                    int.class,
                    elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException runtimeException) {
            // Only failures while building the property descriptions are caught. The class name is
            // put into the formatted message, which is logged at ERROR level and then rethrown.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "EffectRequestFireElem" }, runtimeException);
            log.logp(Level.ERROR, "EffectRequestFireElem", "static()", msg.toString());
            // The exception leaves before elementTypeDescription is assigned, so the field stays
            // null and the next constructor or elementTypeDescription() call runs the whole build
            // again.
            throw new RuntimeException(msg);
        }

        // defining child groups
        childGroupList[0] = elementServices.createChildGroupDescription(
            "incidentActive",
            FeatureCategory.CONFIG,
            "IncidentActiveElem",
            true, 1, 1, false, 2, 37,
            DsElement.class,
            elementServices.getFeatureCodecChildGroup());
        // Child groups follow the same layout: a slot index equal to the childGroup_ constant (2
        // to 5), then a last integer (37 to 40). These calls sit outside the try, so an exception
        // here propagates without being logged by this method.
        childGroupList[1] = elementServices.createChildGroupDescription(
            "incidentFault",
            FeatureCategory.CONFIG,
            "IncidentFaultElem",
            true, 1, 1, false, 3, 38,
            DsElement.class,
            elementServices.getFeatureCodecChildGroup());
        // incidentIsol takes slot 4 and last integer 39.
        childGroupList[2] = elementServices.createChildGroupDescription(
            "incidentIsol",
            FeatureCategory.CONFIG,
            "IncidentIsolElem",
            true, 1, 1, false, 4, 39,
            DsElement.class,
            elementServices.getFeatureCodecChildGroup());
        // incidentTestActivation takes slot 5, the highest index inside CHILD_GROUPS_COUNT of 6.
        childGroupList[3] = elementServices.createChildGroupDescription(
            "incidentTestActivation",
            FeatureCategory.CONFIG,
            "IncidentTestActivationElem",
            true, 1, 1, false, 5, 40,
            DsElement.class,
            elementServices.getFeatureCodecChildGroup());

        // init a list with base fire commands
        CommandInfo[] commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqActivate,
                CommandPoolImpl.rqDeactivate,
                CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn,
                CommandPoolImpl.rqSetCustomerText};

        // retrieving properties from super class
        PropertyDescription[] fatherProperties = EffectRequestElem.elementTypeDescription().getPropertyList();

        // merge inherited properties with the ones of this class
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length +
            propertyList.length];
        // Inherited descriptions come first and this class's 19 follow, so own property i lands at
        // fatherProperties.length + i. With 15 inherited entries, inverted (i = 8) lands at 23 and
        // mode (i = 10) at 25.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Appends the 19 own descriptions after the inherited block. The merged list length is the
        // inherited count plus 19.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // copy references from inherit hierarchy
        ReferenceDescription[] fatherReferences = EffectRequestElem.elementTypeDescription()
                .getReferenceList();
        // referenceList is empty, so the merged reference list has exactly the inherited entries
        // in their original order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // With an empty own list, this copy moves zero elements.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // copy child groups from inherit hierarchy
        ChildGroupDescription[] fatherChildGroups = EffectRequestElem.elementTypeDescription()
                .getChildGroupList();
        // Inherited child groups come first, followed by the four groups defined above.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // The own groups land after the inherited ones, so their merged positions equal the
        // inherited count plus 0 to 3.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // create element type description
        elementTypeDescription =
                elementServices.createElementTypeDescription(
                        newPropertyList,
                        newReferenceList,
                        newChildGroupList,
                        commandInfos,
                        Discipline.FIRE,
                        ElementCategory.EFFECT_REQUEST,
                        "EffectRequestFireElem",
                        false,
                        42);
    }

    // ====================================== Type specific stuff ====================================

    /**
     * The number of int properties
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    /**
     * The property number of "eventState"
     */
    protected static final int INT_eventState = 3;

    /**
     * The property number of "maintenanceRequired"
     */
    protected static final int INT_maintenanceRequired = 4;

    /**
     * The property number of "modeValue"
     */
    protected static final int INT_modeValue = 5;

    /**
     * The property number of "operationExpected"
     */
    protected static final int INT_operationExpected = 6;

    /**
     * The property number of "presentValue"
     */
    protected static final int INT_presentValue = 7;

    /**
     * The property number of "reliability"
     */
    protected static final int INT_reliability = 8;

    /**
     * The property number of "silenced"
     */
    protected static final int INT_silenced = 9;

    /**
     * The property number of "trackingValue"
     */
    protected static final int INT_trackingValue = 10;


    /**
     * The number of long properties
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * The property number of "eventTimeStamp1ToOffNormal"
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 2;

    /**
     * The property number of "eventTimeStamp2ToFault"
     */
    protected static final int LONG_eventTimeStamp2ToFault = 3;

    /**
     * The property number of "eventTimeStamp3ToNormal"
     */
    protected static final int LONG_eventTimeStamp3ToNormal = 4;


    /**
     * The number of boolean properties
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * The property number of "inverted"
     */
    protected static final int BOOLEAN_inverted = 0;

    /**
     * The property number of "statusFlag1InAlarm"
     */
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;

    /**
     * The property number of "statusFlag2Fault"
     */
    protected static final int BOOLEAN_statusFlag2Fault = 2;


    /**
     * The number of object properties
     */
    private static final int OBJECT_PROPERTIES_COUNT = 16;

    /**
     * The property number of "ackedTransition1ToOffNormal"
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 11;

    /**
     * The property number of "ackedTransition2ToFault"
     */
    protected static final int OBJECT_ackedTransition2ToFault = 12;

    /**
     * The property number of "ackedTransition3ToNormal"
     */
    protected static final int OBJECT_ackedTransition3ToNormal = 13;

    /**
     * The property number of "bacnetObjectName"
     */
    protected static final int OBJECT_bacnetObjectName = 14;

    /**
     * The property number of "mode"
     */
    protected static final int OBJECT_mode = 15;


    /**
     * number of child groups defined in this element class
     */
    private static final int CHILD_GROUPS_COUNT = 6;

    // ========================================================================================
    /**
     * childGroup location index for "incidentActive"
     */
    protected static final int childGroup_incidentActive = 2;

    // ========================================================================================
    /**
     * childGroup location index for "incidentFault"
     */
    protected static final int childGroup_incidentFault = 3;

    // ========================================================================================
    /**
     * childGroup location index for "incidentIsol"
     */
    protected static final int childGroup_incidentIsol = 4;

    // ========================================================================================
    /**
     * childGroup location index for "incidentTestActivation"
     */
    protected static final int childGroup_incidentTestActivation = 5;

    /**
     * number of references defined in this Element class
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * List of super class element names
     */
    private static final String[] superElements = new String[]{"EffectRequestFireElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface",
            "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
            "EffectRequestElem", "EposElement", "FC20Element", "ReferenceableInterface",
            "ReportControlEffectActivationInterface"
    };

    // ======================== Property access =================================================
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Writes the defaults for this class's own slots after the super class's version has run. It
     * needs arrays already sized by initArrays, since it writes up to object slot 15 and int slot
     * 10.
     */
    @Override
    protected void initDerivedPropertiesArrays() {
        // Called first so that the values written below are the final ones for these slots.
        super.initDerivedPropertiesArrays();
        // initializing default values of this element's properties
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] =
                BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] =
                BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] =
                BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
        featureArray.booleanProperties[BOOLEAN_inverted] = false;
        featureArray.intProperties[INT_maintenanceRequired] = 0;
        featureArray.objectProperties[OBJECT_mode] =
                ModeEnum.ON;
        // modeValue starts at 1 and mode starts at ON. They are separate slots, and setMode never
        // updates modeValue.
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        // silenced starts at 3, while every other own int default here is 0, except modeValue at
        // 1.
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;
    }

    /**
     * Allocates fresh arrays for the full slot range and then fills in defaults. Each public
     * constructor calls it before any map or buffer data is applied, and calling it again would
     * discard every current value and child list.
     */
    private void initArrays() {
        // Each size is the highest slot plus one: int slots reach 10 (11 ints), long slots 4 (5),
        // boolean slots 2 (3) and object slots 15 (16).
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];


        // Six child-group slots cover indices 0 to 5, and this class's own groups use 2 to 5.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // One reference slot is allocated, although this class adds no reference descriptions of
        // its own.
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Defaults are written only after all four property arrays exist, because the override
        // indexes into each of them.
        initDerivedPropertiesArrays();
    }

    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description without building it. The protected constructor has
        // already built it for any instance that exists.
        return elementTypeDescription;
    }

    /**
     * Static access to the element type description
     *
     * @return The element type description (ETD)
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description on first static access, so callers can get it without creating an
        // instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array. The first name in it is
        // this class itself, followed by eleven more.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
     * Object slots are cast on read. A freshly constructed element holds ACKED here from
     * initDerivedPropertiesArrays.
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }


    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }


    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }


    public String getBacnetObjectName() {
        return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
    }


    /**
     * Reads int slot 3, which is 0 until it is set, loaded or decoded.
     */
    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }


    /**
     * Timestamps are returned as raw longs from long slot 2, and they are 0 until set.
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }


    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }


    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }


    /**
     * Reads boolean slot 0, false by default.
     */
    public boolean getInverted() {
        return featureArray.booleanProperties[BOOLEAN_inverted];
    }


    public int getMaintenanceRequired() {
        return featureArray.intProperties[INT_maintenanceRequired];
    }


    /**
     * Cast from object slot 15, which is ON by default.
     */
    public ModeEnum getMode() {
        return (ModeEnum) featureArray.objectProperties[OBJECT_mode];
    }

    /**
     * Reads int slot 5, which starts at 1 and changes independently of getMode.
     */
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


    /**
     * Reads int slot 9, which is 3 on a fresh element.
     */
    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }


    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }


    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }


    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }


    /**
     * Every setter follows the same pattern under the instance lock: compare, then store and
     * notify watches only on a real change, and return true in both cases. Because equals is
     * called on the argument, a null argument throws NullPointerException.
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum ackedTransition1ToOffNormal) {
        synchronized (this) {
            // The new value is compared against the stored one, so a null stored value simply
            // counts as a change.
            if (!ackedTransition1ToOffNormal.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = ackedTransition1ToOffNormal;
                // Watches are notified inside the synchronized block, after the slot already holds
                // the new value.
                notifyElementWatches();
                return true;
            } else {
                // An unchanged value returns true without notifying anyone.
                return true;
            }
        }

    }


    /**
     * Same pattern for object slot 12. Passing an equal enum leaves watches untouched.
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum ackedTransition2ToFault) {
        synchronized (this) {
            if (!ackedTransition2ToFault.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = ackedTransition2ToFault;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Same pattern for object slot 13.
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum ackedTransition3ToNormal) {
        synchronized (this) {
            if (!ackedTransition3ToNormal.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = ackedTransition3ToNormal;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Primitive setters compare with !=. For example, setting eventState to 0 on a fresh element
     * changes nothing and sends no notification.
     */
    public final boolean setEventState(int eventState) {
        synchronized (this) {
            if (eventState != featureArray.intProperties[INT_eventState]) {
                featureArray.intProperties[INT_eventState] = eventState;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Writes long slot 2. Only a different long value triggers notification.
     */
    public final boolean setEventTimeStamp1ToOffNormal(long eventTimeStamp1ToOffNormal) {
        synchronized (this) {
            if (eventTimeStamp1ToOffNormal != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = eventTimeStamp1ToOffNormal;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Writes long slot 3 under the same rule.
     */
    public final boolean setEventTimeStamp2ToFault(long eventTimeStamp2ToFault) {
        synchronized (this) {
            if (eventTimeStamp2ToFault != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = eventTimeStamp2ToFault;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Writes long slot 4 under the same rule.
     */
    public final boolean setEventTimeStamp3ToNormal(long eventTimeStamp3ToNormal) {
        synchronized (this) {
            if (eventTimeStamp3ToNormal != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = eventTimeStamp3ToNormal;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * One of the two setters that also persist the value. It returns false only when storing
     * fails.
     */
    public final boolean setInverted(boolean inverted) {
        synchronized (this) {
            if (inverted != featureArray.booleanProperties[BOOLEAN_inverted]) {
                featureArray.booleanProperties[BOOLEAN_inverted] = inverted;
                // Looks up the description at index 23 of the merged list, the entry built with 23
                // as its last integer for inverted.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[23], 23)) {
                    // On a failed store, boolean slot 0 keeps the new value, but watches are not
                    // notified.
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
     * Writes int slot 4, updating memory only and persisting nothing.
     */
    public final boolean setMaintenanceRequired(int maintenanceRequired) {
        synchronized (this) {
            if (maintenanceRequired != featureArray.intProperties[INT_maintenanceRequired]) {
                featureArray.intProperties[INT_maintenanceRequired] = maintenanceRequired;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Like setInverted, this persists the value, using index 25 of the merged property list. A
     * null mode throws NullPointerException from equals.
     */
    public final boolean setMode(ModeEnum mode) {
        synchronized (this) {
            if (!mode.equals(featureArray.objectProperties[OBJECT_mode])) {
                featureArray.objectProperties[OBJECT_mode] = mode;
                // A failed store returns false with OBJECT_mode already holding the new mode and
                // no notification sent.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[25], 25)) {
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
     * modeValue is only stored in memory and announced to watches. Unlike setMode, nothing is
     * persisted.
     */
    public final boolean setModeValue(int modeValue) {
        synchronized (this) {
            if (modeValue != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = modeValue;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Writes int slot 6 under the change-then-notify rule.
     */
    public final boolean setOperationExpected(int operationExpected) {
        synchronized (this) {
            if (operationExpected != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = operationExpected;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Writes int slot 7 under the change-then-notify rule.
     */
    public final boolean setPresentValue(int presentValue) {
        synchronized (this) {
            if (presentValue != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = presentValue;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Writes int slot 8 under the change-then-notify rule.
     */
    public final boolean setReliability(int reliability) {
        synchronized (this) {
            if (reliability != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = reliability;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Writes int slot 9. Setting it to 3 on a fresh element is a no-op that still returns true.
     */
    public final boolean setSilenced(int silenced) {
        synchronized (this) {
            if (silenced != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = silenced;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Writes boolean slot 1 under the change-then-notify rule.
     */
    public final boolean setStatusFlag1InAlarm(boolean statusFlag1InAlarm) {
        synchronized (this) {
            if (statusFlag1InAlarm != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = statusFlag1InAlarm;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Writes boolean slot 2 under the change-then-notify rule.
     */
    public final boolean setStatusFlag2Fault(boolean statusFlag2Fault) {
        synchronized (this) {
            if (statusFlag2Fault != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = statusFlag2Fault;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Writes int slot 10, the last own int slot.
     */
    public final boolean setTrackingValue(int trackingValue) {
        synchronized (this) {
            if (trackingValue != featureArray.intProperties[INT_trackingValue]) {
                featureArray.intProperties[INT_trackingValue] = trackingValue;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }


    /**
     * Reads the single child held in group slot 2 and casts it to IncidentActiveElem.
     */
    public IncidentActiveElem getIncidentActive() {
        return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }

    /**
     * Reads the single child held in group slot 3.
     */
    public IncidentFaultElem getIncidentFault() {
        return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    /**
     * Reads the single child held in group slot 4.
     */
    public IncidentIsolElem getIncidentIsol() {
        return (IncidentIsolElem) featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }

    /**
     * Reads the single child held in group slot 5, the last group slot.
     */
    public IncidentTestActivationElem getIncidentTestActivation() {
        return (IncidentTestActivationElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
    }


    /**
     * Delegates to addChild with the group description fetched through the static accessor, so
     * that description is built first if needed. The returned int and the exceptions come from
     * addChild.
     */
    public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {

        return this.addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
     * Mirrors addToIncidentActive through removeChild for the same group description.
     */
    public int removeFromIncidentActive(IncidentActiveElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return this.removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    /**
     * Same delegation for the group at index 3.
     */
    public int addToIncidentFault(IncidentFaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return this.addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Removal counterpart for the group at index 3.
     */
    public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {

        return this.removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Same delegation for the group at index 4.
     */
    public int addToIncidentIsol(IncidentIsolElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return this.addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    /**
     * Removal counterpart for the group at index 4.
     */
    public int removeFromIncidentIsol(IncidentIsolElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {

        return this.removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    /**
     * Same delegation for the group at index 5.
     */
    public int addToIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {

        return this.addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
    }

    /**
     * Removal counterpart for the group at index 5.
     */
    public int removeFromIncidentTestActivation(IncidentTestActivationElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {

        return this.removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
    }


    /**
     * Joins the command constants of both implemented interfaces and of the parent element, and
     * repeats four of them as named fields that point to the matching Command constants.
     */
    public interface Commands extends BACnetLifeSafetyPointInterface.Commands,
            BACnetStructuredViewInterface.Commands,
            EffectRequestElem.Commands {

        /**
         * The command ACTIVATE
         */
        Command RQACTIVATE = Command.RQACTIVATE;

        /**
         * The command DEACTIVATE
         */
        Command RQDEACTIVATE = Command.RQDEACTIVATE;

        /**
         * The command OFF
         */
        Command RQOFF = Command.RQOFF;

        /**
         * The command ON
         */
        Command RQON = Command.RQON;


    }
}
