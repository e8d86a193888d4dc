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
 * Element type for a protection interface submodule with three hardware int properties (address,
 * category, type), an optional proxy object and a child group of exactly 16 terminals. The shared
 * element type description is built lazily on first use and reused by all instances.
 */
public class SubmoduleProtectionInterfaceTerminalElem
        extends FC20Element
        implements QbusInterface {

    /** Number of int Properties which are not abstract in Superclass */
    private static final int INT_PROPERTIES_COUNT = 6;

    // ***** Property hwAddress ---------------------
    /** Index of functional property hw address */
    protected static final int INT_hwAddress = 3;

    // ***** Property hwCategory ---------------------
    /** Index of functional property hw category */
    protected static final int INT_hwCategory = 4;

    // ***** Property hwType ---------------------
    /** Index of functional property hw type */
    protected static final int INT_hwType = 5;

    /** Number of long Properties which are not abstract in Superclass */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /** Number of object Properties which are not abstract in Superclass */
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    // ***** Property proxy ----------------------------------
    /** Index of property communication (proxy) FC20Element  */
    protected static final int OBJECT_proxy = 6;

    /** Number of Child groups which are not abstract in Superclass */
    private static final int CHILD_GROUPS_COUNT = 3;

    // **** child group terminals
    /** Index of ChildRelation terminals */
    protected static final int childGroup_terminals = 2;

    /**
     * Element names this type answers to, itself first. getSuperElements hands out a copy, so
     * callers cannot change this array.
     */
    private static final String[] superElements = {
        "SubmoduleProtectionInterfaceTerminalElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "QbusInterface",
        "ReferenceableInterface"
    };
    /** The element type description for this element type */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached Class object for DsElement, loaded by classForName the first time a child group
     * description needs it.
     */
    static Class dsElementClass;

    /**
     * Create property and child relation description.
     */
    private static void createElementTypeDescription() { // private

        // **** normal elements
        PropertyDescription[] propertyList = new PropertyDescription[3]; // count = normal + redefined
        // This type adds no references of its own, so only the parent's references are carried
        // over.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // One new child group (terminals) and no redefined parent groups, so the parent's list is
        // simply extended.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1]; // count = normal + redefined

        // **** create property and child group description
        try {
            // **** functional property hwAddress *****
            propertyList[0] =
                    elementServices.createPropertyDescription(
                    "hwAddress",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3, // intIndex
                    9, // PropertyId
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null);

            // **** functional property hwCategory *****
            propertyList[1] =
                    elementServices.createPropertyDescription(
                    "hwCategory",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    4, // intIndex
                    10, // PropertyId
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null);

            // **** functional property hwType ******
            propertyList[2] =
                    elementServices.createPropertyDescription(
                    "hwType",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    5, // intIndex
                    11, // PropertyId
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null);
        } catch (RuntimeException e) {
            // Any runtime failure while describing the properties is logged and rethrown, so a
            // class whose description is incomplete cannot be used.
            String msg =
                    getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"SubmoduleProtectionInterfaceTerminalElem"}, e);
            log.logp(Level.ERROR, "SubmoduleProtectionInterfaceTerminalElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // **** child relations *****

        // **** child group terminal
        childGroupList[0] = // count = normal + redefined
                elementServices.createChildGroupDescription(
                "terminals",
                FeatureCategory.CONFIG,
                "ChannelPhysProtectionInterfaceTerminalElem",
                true,
                16,  // min
                16,  // max
                true,
                2, // index
                14, // terminals PropertyId
                (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup());

        // **** build up commands: all commands
        CommandInfo[] dummyCommandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };

        // **** create element description:
        // **** copy property list
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // The parent's properties come first and this type's three follow. The setters rely on
        // this order when they look up a description by int index plus 6.
        PropertyDescription[] newPropertyList =
                new PropertyDescription[fatherProperties.length + propertyList.length];
        // The parent entries are copied unchanged and keep their positions.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // The new properties are appended after the parent entries, starting at
        // fatherProperties.length.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // copy reference list
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // The combined reference list is the parent's references followed by the empty local list,
        // so it has the same length as the parent's.
        ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // copy child group list
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // The terminals group is appended after the parent's child groups. Its own index 2 matches
        // childGroup_terminals.
        ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // The description is assembled only from the merged lists and stored in the static field.
        // This assignment is the step that ends lazy creation.
        elementTypeDescription =
                elementServices.createElementTypeDescription(
                newPropertyList, // PropertyDescription[] newPropertyList,
                newReferenceList, // ReferenceDescription[] newReferenceList,
                newChildGroupList, // ChildGroupDescription[] newChildGroupList,
                dummyCommandInfos,
                Discipline.FIRE, // Discipline discipline,
                ElementCategory.SUBMODULE, // ElementCategory elementCategory,
                "SubmoduleProtectionInterfaceTerminalElem",
                false, // boolean renumberChildGroups - transposes the postion
                // for child groups in other xml elements
                // (channelSipElem->terminal)
                17);
    }

    /**
     * Constructor with Fields for abstract elements
     *
     * @param dsElementInitializerObject for element construction
     */
    protected SubmoduleProtectionInterfaceTerminalElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass is constructed first, so FC20Element's description is available before
        // this type's description is merged from it.
        super(dsElementInitializerObject);

        // **** Create Element Type Description ONCE *****
        if (elementTypeDescription == null) {
            // The first instance builds the shared description. The check is not synchronized, so
            // two threads constructing the first instances at the same time can each build it.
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
    public SubmoduleProtectionInterfaceTerminalElem(Map propertiesAndReferences)
            throws QuickletException {
        // Every public constructor delegates here, which guarantees the type description exists
        // before the arrays are sized or filled.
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
    public SubmoduleProtectionInterfaceTerminalElem(DecodeData buffer)
            throws QuickletException {
        this(dsElementInitializerObject);

        // Initialize all arrays.
        initArrays();

        // The arrays must be allocated before decoding, because decode writes into featureArray at
        // the fixed indexes.
        decode(buffer);
    }

    /**
     * Initialize with default values
     * @throws QuickletException on initialization error
     */
    public SubmoduleProtectionInterfaceTerminalElem()
            throws QuickletException {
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

        // Array with objectProperties is created in superclass and enlarged here.
        // For every additional object property increase array count:
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Three child group slots; the terminals group uses slot 2 (childGroup_terminals).
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // initialize java native int arrays
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize the default values of the hardware properties.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are set first; the hardware defaults below then overwrite only
        // indexes 3 to 5.
        super.initDerivedPropertiesArrays();

        // initialize array with default and param values
        // for every property a value is necessary, use inner class
        featureArray.intProperties[INT_hwAddress] = 0X5B;
        // Default category value.
        featureArray.intProperties[INT_hwCategory] = 0X5F;
        // Default type value.
        featureArray.intProperties[INT_hwType] = 0Xcb;
    }

    /**
     * Returns the ElementTypeDescription of the overridden element.
     *
     * @return The ElementTypeDescription of the Element, independend from the
     * type of the object, returns null, if not existing.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static description shared by all instances. It is null only until the first
        // constructor or elementTypeDescription() call has run.
        return elementTypeDescription;
    }

    /**
     * This method returns the ElementTypeDescription of the element.
     *
     * @return The ElementTypeDescription of the element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The static accessor also creates the description lazily, so it can be used before any
        // instance exists.
        if (elementTypeDescription == null) {
            // **** Create Element Type Description *****
            createElementTypeDescription();
        }
        // Subclasses and FC20Element-based merges read the description through this method.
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
        // A defensive copy is returned, so callers cannot change the shared name table.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // ****** Getter Methods ***************************************************
    /**
     * Get address of module inside a SM Protection
     *
     * @return hardware address
     *
     */
    public int getHwAddress() {
        // Int slot 3; the default value is set in initDerivedPropertiesArrays.
        return featureArray.intProperties[INT_hwAddress];
    }

    /**
     * Get category of module inside a SM Protection
     *
     * @return hardware category
     *
     */
    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }

    /**
     * Get type of module inside a SM Protection
     *
     * @return hardware type
     *
     */
    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }

    /**
     * Get proxy linked to this element.
     *
     * @return the proxy object
     *
     */
    public Object getProxy() {
        // Object slot 6, which is not part of the property description list and is therefore never
        // persisted.
        return featureArray.objectProperties[OBJECT_proxy];
    }

    // ---------------------------------------------------
    /**
     * Set address of a SM Protection
     *
     * @param value value to be assigned to the property
     *
     */
    public final boolean setHwAddress(int value) {
        // The compare, write, persist and notify steps run under the element lock, so concurrent
        // setters cannot interleave.
        synchronized (this) {
            // An unchanged value returns true without persisting or notifying anyone.
            if (value != featureArray.intProperties[INT_hwAddress]) {
                // The in-memory value is set before persisting and stays changed even if
                // persisting fails.
                featureArray.intProperties[INT_hwAddress] = value;
                // The description lookup uses int index plus 6 (3 + 6 = 9), which assumes the
                // parent contributes exactly 6 descriptions ahead of this type's. The 9 passed is
                // the property id of hwAddress.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[INT_hwAddress + 6], 9)) {
                    // A failed store returns false and skips the listener notification.
                    return false;
                }
                // **** Inform element listener (e.g. DS-Adaptor handler) *****
                notifyElementWatches();
                // Watchers are notified only after the value has been stored successfully.
                return true;
            }
            // Setting the value it already holds counts as success.
            return true;
        }
    }

    /**
     * Set category of a SM Protection
     *
     * @param value value to be assigned to the property
     */
    public final boolean setHwCategory(int value) {
        // Same pattern as setHwAddress.
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory] = value;
                // Int index 4 plus 6 gives list position 10. Property id 10 is hwCategory.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[INT_hwCategory + 6], 10)) {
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
     * Set type of a SM Protection
     *
     * @param value value to be assigned to the property
     */
    public final boolean setHwType(int value) {
        // Same pattern as setHwAddress.
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType] = value;
                // Int index 5 plus 6 gives list position 11. Property id 11 is hwType.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[INT_hwType + 6], 11)) {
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
     * Set proxy linked to this element.
     *
     * @param value value to be assigned to the property
     */
    public final boolean setProxy(Object value) {
        // The proxy is compared by reference, not with equals.
        synchronized (this) {
            if (value != featureArray.objectProperties[OBJECT_proxy]) {
                // The proxy is not persisted; listeners are only notified.
                featureArray.objectProperties[OBJECT_proxy] = value;
                // **** Inform element listener (e.g. DS-Adaptor handler) *****
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    // ********* Child Groups Terminal ****************************************
    // ---------------------------------------------------
    /**
     * Returns an Array with all children of the ChildGroup terminals.
     *
     * @return the children of the ChildGroup terminals
     */
    public ChannelPhysProtectionInterfaceTerminalElem[] getTerminals() {

        // Only the child group in slot 2 is returned, typed as terminal elements.
        return (ChannelPhysProtectionInterfaceTerminalElem[]) featureArray.childGroupList.toArray(
                new ChannelPhysProtectionInterfaceTerminalElem[0],
                childGroup_terminals);

    }

    // ----------------------------------------------------
    /**
     * Adds the given child to the ChildGroup terminal.
     *
     * @param child to be added to.
     * @return position for child group.
     * @throws ClassCastException if the object child is not of the same
     * ChannelPhysProtectionInterfaceTerminalElem or derived.
     *
     * @throws NotInConfigurationModeException if not in configuration mode
     * @throws IllegalArgumentException if parent or child are null or given
     * childGroupDescription is null or addChild operation failed, e.g.element
     * already exists or wrong type
     */
    public int addToTerminals(ChannelPhysProtectionInterfaceTerminalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Uses the static accessor so the description exists even if this is the first access.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_terminals));
    }

    // ----------------------------------------------
    /**
     * Removes the given child with the
     * ChannelPhysProtectionInterfaceTerminalElem from the child group.
     *
     * @param child to be removed.
     * @return position for child group.
     * @throws ClassCastException if the object child is not of the same
     * ChannelPhysProtectionInterfaceTerminalElem or derived.
     *
     * @throws NotInConfigurationModeException if not in configuration mode
     * @throws IllegalArgumentException if parent or child are null or given
     * childGroupDescription is null or removeChild operation failed
     */
    public int removeFromTerminals(ChannelPhysProtectionInterfaceTerminalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Same child group description as used in addToTerminals.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_terminals));
    }

    /**
     * Helper method for Class.forName.
     */
    static Class classForName(String className) {
        // A ClassNotFoundException is turned into a NoClassDefFoundError, so callers do not have
        // to declare a checked exception.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // the class "className" is not available in the classpath
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // *****************************************
    // **** Commands of Parent Elements ********
    // *****************************************
    public interface Commands extends FC20Element.Commands, QbusInterface.Commands {

    }

} // SubmoduleProtectionInterfaceTerminalElem
