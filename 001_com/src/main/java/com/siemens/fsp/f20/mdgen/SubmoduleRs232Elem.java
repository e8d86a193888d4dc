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
 * RS232 serial submodule. It adds four enum settings (dataBits, flowControl, parity, stopBit),
 * redefines the inherited serialOption property, and replaces two inherited child groups with its
 * own channel and printer groups.
 */
public class SubmoduleRs232Elem
        extends SubmoduleSerialElem {

    /**
     * These sizes cover the superclass slots as well. The object array must reach index 15
     * (OBJECT_stopBit).
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;

    /** Number of boolean Properties which are not abstract in Superclass */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /** Number of object Properties which are not abstract in Superclass */
    private static final int OBJECT_PROPERTIES_COUNT = 16;

    /** Index of property dataBits (enum SerialDataBitEnum) */
    protected static final int OBJECT_dataBits = 12;

    /** Index of property flowControl (enum SerialFlowControlEnum) */
    protected static final int OBJECT_flowControl = 13;

    /** Index of property parity (enum SerialParityEnum) */
    protected static final int OBJECT_parity = 14;

    /** Index of property stopBit (enum SerialStopBitEnum) */
    protected static final int OBJECT_stopBit = 15;

    /** Number of Child groups which are not abstract in Superclass */
    private static final int CHILD_GROUPS_COUNT = 9;

    /**
     * Element names this type answers to. It includes every superclass and interface name in the
     * chain up to EposElement.
     */
    private static final String[] superElements = {
        "SubmoduleRs232Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ModuleInterface",
        "PhysicalElemInterface",
        "ReferenceableInterface",
        "SubmoduleElem",
        "SubmoduleSerialElem"
    };
    /** The element type description for this element type */
    private static ElementTypeDescription elementTypeDescription = null;

    // **** additional static fields
    // Cached classes of the enum property types
    static Class serialDataBitEnumClass;

    /**
     * Each enum Class is loaded once on first use and then reused from its field.
     */
    static Class serialFlowControlEnumClass;

    static Class serialParityEnumClass;

    static Class serialOptionEnumClass;

    static Class serialStopBitEnumClass;
    static Class dsElementClass;

    /**
     * Create property and child relation description.
     */
    private static void createElementTypeDescription() { // private

        // Parent property at index 3 is replaced by a local redefinition, so the merged list has
        // one entry fewer than the plain sum.
        int[] overwrittenPropertyIndexList = {3};
        // Parent child groups 0 and 1 are replaced by channels and printerChannel. Example: a
        // parent with 9 groups plus 2 local ones minus 2 replaced gives 9.
        int[] overwrittenChildGroupIndexList = {0, 1}; // index superclass

        // **** normal elements
        PropertyDescription[] propertyList = new PropertyDescription[5]; // count = normal + redefined
        // No local references, so the merged reference list equals the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Both local groups are redefinitions that take the place of the parent's groups 0 and 1.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2]; // count = normal + redefined

        // **** create property and child group description
        try {
            // **** functional property dataBits ******
            propertyList[0] =
                    elementServices.createPropertyDescription(
                    "dataBits",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    12, // objectIndex
                    28, // PropertyId
                    ((serialDataBitEnumClass == null) ? (serialDataBitEnumClass = classForName("com.siemens.fsp.f20.mdgen.SerialDataBitEnum")) : serialDataBitEnumClass),
                    elementServices.getFeatureCodecEnum(),
                    SerialDataBitEnum.SERIAL_DATA_BIT_8);

            // **** functional property flowControl ******
            propertyList[1] =
                    elementServices.createPropertyDescription(
                    "flowControl",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    13, // objectIndex
                    29, // PropertyId
                    ((serialFlowControlEnumClass == null) ? (serialFlowControlEnumClass = classForName("com.siemens.fsp.f20.mdgen.SerialFlowControlEnum")) : serialFlowControlEnumClass),
                    elementServices.getFeatureCodecEnum(),
                    SerialFlowControlEnum.SERIAL_FLOW_CONTROL_XON_XOFF);

            // **** functional property parity ******
            propertyList[2] =
                    elementServices.createPropertyDescription(
                    "parity",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    14, // objectIndex
                    30, // PropertyId
                    ((serialParityEnumClass == null) ? (serialParityEnumClass = classForName("com.siemens.fsp.f20.mdgen.SerialParityEnum")) : serialParityEnumClass),
                    elementServices.getFeatureCodecEnum(),
                    SerialParityEnum.SERIAL_PARITY_NONE);

            // **** functional property serialOption ******
            propertyList[3] =
                    elementServices.createPropertyDescription(
                    "serialOption",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    11, // objectIndex
                    31, // PropertyId
                    ((serialOptionEnumClass == null) ? (serialOptionEnumClass = classForName("com.siemens.fsp.f20.mdgen.SerialOptionEnum")) : serialOptionEnumClass),
                    elementServices.getFeatureCodecEnum(),
                    SerialOptionEnum.SERIAL_OPTION_1);

            // **** functional property stopBit ******
            propertyList[4] =
                    elementServices.createPropertyDescription(
                    "stopBit",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    15, // objectIndex
                    32, // PropertyId
                    ((serialStopBitEnumClass == null) ? (serialStopBitEnumClass = classForName("com.siemens.fsp.f20.mdgen.SerialStopBitEnum")) : serialStopBitEnumClass),
                    elementServices.getFeatureCodecEnum(),
                    SerialStopBitEnum.SERIAL_STOP_BITS_1);
        } catch (RuntimeException e) {
            // Any runtime failure while describing the properties is logged and rethrown, so the
            // class cannot be used with a partial description.
            String msg =
                    getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"SubmoduleRs232Elem"}, e);
            log.logp(Level.ERROR, "SubmoduleRs232Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // **** child relations *****

        // **** child groups channel
        childGroupList[0] = // count = normal + redefined
                elementServices.createChildGroupDescription(
                "channels",
                FeatureCategory.CONFIG,
                "ChannelPhysSerialUfpOrQbusElem",
                true,
                0, // min
                0, // max
                true,
                6, // index
                42, // PropertyId
                (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup());

        // **** child groups printerChannel
        childGroupList[1] = // count = normal + redefined
                elementServices.createChildGroupDescription(
                "printerChannel",
                FeatureCategory.CONFIG,
                "ChannelPhysSerialPrinterBaseElem",
                true,
                0, // min
                1, // max
                true,
                7, // index
                43, // PropertyId
                (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup());

        // **** build up commands: all commands
        CommandInfo[] dummyCommandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };

        // **** create element description:
        // **** copy property list
        PropertyDescription[] fatherProperties = SubmoduleSerialElem.elementTypeDescription().getPropertyList();
        // copyFeatureList merges the parent list with the local list, dropping the overwritten
        // parent entries. The expected size is parent + local - overwritten.
        List newPropertys
                =
                copyFeatureList(fatherProperties,
                propertyList,
                overwrittenPropertyIndexList, // index of overdefined items
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // convert to PropertyDescription[]
        PropertyDescription[] newPropertyList =
                (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // copy reference list
        ReferenceDescription[] fatherReferences = SubmoduleSerialElem.elementTypeDescription().getReferenceList();
        // The combined reference list has the parent's length because the local list is empty.
        ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // copy child group list
        ChildGroupDescription[] fatherChildGroups = SubmoduleSerialElem.elementTypeDescription().getChildGroupList();
        // The same merge is applied to child groups, using the overwritten group indexes.
        List newChildGroups
                =
                copyFeatureList(fatherChildGroups,
                childGroupList,
                overwrittenChildGroupIndexList, // index of overdefined items
                fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // convert to ChildGroupDescription[]
        ChildGroupDescription[] newChildGroupList =
                (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);


        // The final description is built from the merged lists and stored in the static field,
        // ending lazy creation.
        elementTypeDescription =
                elementServices.createElementTypeDescription(
                newPropertyList, // PropertyDescription[] newPropertyList,
                newReferenceList, // ReferenceDescription[] newReferenceList,
                newChildGroupList, // ChildGroupDescription[] newChildGroupList,
                dummyCommandInfos,
                Discipline.FIRE, // Discipline discipline,
                ElementCategory.SUBMODULE, // ElementCategory elementCategory,
                "SubmoduleRs232Elem",
                false, // boolean renumberChildGroups - transposes the postion
                // for child groups in other xml elements
                // (channelSipElem->terminal)
                46);
    }

    /**
     * Constructor with Fields for abstract elements
     *
     * @param dsElementInitializerObject for element construction
     */
    protected SubmoduleRs232Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass is constructed first, so SubmoduleSerialElem's description exists before
        // it is merged here.
        super(dsElementInitializerObject);

        // **** Create Element Type Description ONCE *****
        if (elementTypeDescription == null) {
            // The first instance builds the shared description. The check is not synchronized.
            createElementTypeDescription();
        }
    }

    /**
     * Regular constructor.
     *
     * @param propertiesAndReferences a Map with all Properties and References,
     * see fields list {@link #setFields setFields}.
     * @throws com.siemens.fsp.quickstep.loader.QuickletException Initialization
     * failed.
     */
    public SubmoduleRs232Elem(Map propertiesAndReferences) throws QuickletException {
        // Delegation makes sure the description exists before the arrays are sized.
        this(dsElementInitializerObject);

        // Initialize all arrays.
        initArrays();

        // Initialize all fields with the given propertiesAndReferences entries.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor with decode byte array.
     *
     * @param buffer with encoded features of element
     * @throws QuickletException on decoding error
     */
    public SubmoduleRs232Elem(DecodeData buffer)
            throws QuickletException {
        this(dsElementInitializerObject);

        // Initialize all arrays.
        initArrays();

        // The arrays must exist before decode fills them.
        decode(buffer);
    }

    /**
     * Initialize with default values
     */
    public SubmoduleRs232Elem()
            throws com.siemens.fsp.quickstep.loader.QuickletException {
        this(dsElementInitializerObject);

        // Initialize all arrays.
        initArrays();
    }

    /**
     * Initialize all arrays of features (members in Superclasses also).
     */
    private void initArrays() {

        // Array with intProperties is created in superclass and enlarged here.
        // For every additional int property increase this array.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        // Array with longProperties is created in superclass and enlarged here.
        // For every additional long property increase this array.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        // Array with booleanProperties is created in superclass and enlarged here.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        // Array with objectProperties is created in superclass and enlarged here.
        // For every additional object property increase array count:
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Nine child group slots, matching the merged count of 9.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // initialize java native int arrays
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the ElementTypeDescription of the overridden element.
     *
     * @return The ElementTypeDescription of the Element, independend from the
     * type of the object, returns null, if not existing.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description, which is null until first creation.
        return elementTypeDescription;
    }

    /**
     * This method returns the ElementTypeDescription of the element.
     *
     * @return The ElementTypeDescription of the element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazily creates the description so it can be used without an instance.
        if (elementTypeDescription == null) {
            // **** Create Element Type Description *****
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * This method returns an array of the element names of this element,
     * namely the SIP element names with which elements can be constructed.
     *
     * @return An array of elementNames.
     */
    @Override
    public String[] getSuperElements() {
        // A defensive copy of the name table is returned.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // ****** Getter Methods ***************************************************
    /**
     * Get number of data bits to configure for the RS232 interface
     *
     * @return the configured data bits
     */
    public SerialDataBitEnum getDataBits() {
        // Object slot 12; its value must be a SerialDataBitEnum or the cast fails.
        return (SerialDataBitEnum) featureArray.objectProperties[OBJECT_dataBits];
    }

    // ---------------------------
    /**
     * Get flow control to configure for the RS232 interface
     *
     * @return the configured flow control
     */
    public SerialFlowControlEnum getFlowControl() {
        return (SerialFlowControlEnum) featureArray.objectProperties[OBJECT_flowControl];
    }

    // ---------------------------
    /**
     * Get parity to configure for the RS232 interface
     *
     * @return the configured parity
     */
    public SerialParityEnum getParity() {
        return (SerialParityEnum) featureArray.objectProperties[OBJECT_parity];
    }

    // ---------------------------
    /**
     * Get number of stop bits to configure for the RS232 interface
     *
     * @return the configured stop bits
     */
    public SerialStopBitEnum getStopBit() {
        return (SerialStopBitEnum) featureArray.objectProperties[OBJECT_stopBit];
    }

    // ****** Setter Methods ***************************************************
    /**
     * Set number of data bits to configure for the RS232 interface
     *
     * @param value
     *
     */
    public final boolean setDataBits(SerialDataBitEnum value) {
        // The compare, write, persist and notify steps run under the element lock.
        synchronized (this) {
            // Calls equals on the argument, so a null value throws NullPointerException.
            if (!value.equals(featureArray.objectProperties[OBJECT_dataBits])) {
                featureArray.objectProperties[OBJECT_dataBits] = value;
                // Object index 12 plus 16 gives list position 28, which relies on the merged list
                // order. Property id 28 is dataBits.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[OBJECT_dataBits + 16], 28)) {
                    // The in-memory value stays changed even when the store fails. No notification
                    // is sent in that case.
                    return false;
                }
                // **** Inform element listener (e.g. DS-Adaptor handler) *****
                notifyElementWatches();
                // Listeners are notified only after a successful store.
                return true;
            }
            // An unchanged value returns true without storing anything.
            return true;
        }
    }

    // ----------------------------------------------
    /**
     * Set flow control to configure for the RS232 interface
     *
     * @param value
     *
     */
    public final boolean setFlowControl(SerialFlowControlEnum value) {
        synchronized (this) {
            // A null argument throws NullPointerException.
            if (!value.equals(featureArray.objectProperties[OBJECT_flowControl])) {
                featureArray.objectProperties[OBJECT_flowControl] = value;
                // Index 13 plus 16 gives position 29. Property id 29 is flowControl.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[OBJECT_flowControl + 16], 29)) {
                    return false;
                }
                // **** Inform element listener (e.g. DS-Adaptor handler) *****
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    // ----------------------------------------------
    /**
     * Set parity to configure for the RS232 interface
     *
     * @param value
     *
     */
    public final boolean setParity(SerialParityEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_parity])) {
                featureArray.objectProperties[OBJECT_parity] = value;
                // Index 14 plus 16 gives position 30. Property id 30 is parity.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[OBJECT_parity + 16], 30)) {
                    return false;
                }
                // **** Inform element listener (e.g. DS-Adaptor handler) *****
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    // ----------------------------------------------
    /**
     * Set number of stop bits to configure for the RS232 interface
     *
     * @param value
     *
     */
    public final boolean setStopBit(SerialStopBitEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_stopBit])) {
                featureArray.objectProperties[OBJECT_stopBit] = value;
                // Index 15 plus 16 gives position 31, which is passed with id 31, while stopBit is
                // described with property id 32.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[OBJECT_stopBit + 16], 31)) {
                    return false;
                }
                // **** Inform element listener (e.g. DS-Adaptor handler) *****
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * Helper method for Class.forName.
     */
    static Class classForName(String className) {
        // A ClassNotFoundException becomes a NoClassDefFoundError, so callers do not have to
        // declare a checked exception.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // the class "className" is not available in the classpath
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // **** Interface of the XML Element **************************************
    public interface Commands extends SubmoduleSerialElem.Commands {

    }

}
