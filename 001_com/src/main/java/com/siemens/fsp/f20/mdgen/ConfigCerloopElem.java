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

import java.util.List;
import java.util.Map;

/**
 * Element type for a cerloop communication element. It extends ConfigComElem with a node address,
 * four fault flags, a presence telegram interval, four child groups and an overriding
 * physicalElement reference.
 */
public class ConfigCerloopElem extends ConfigComElem {
    /**
     * The counts size the per-instance feature arrays. Each must be one more than the highest
     * index used in that array, including the indices used by the superclass.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    /**
     * Index into intProperties. With INT_PROPERTIES_COUNT 11, this is the last slot, after the ten
     * used by ConfigComElem.
     */
    protected static final int INT_cerloopNodeAddress = 10;

    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * Index into longProperties. It is the slot right after the four long slots sized by
     * ConfigComElem.
     */
    protected static final int LONG_presenceTelegramInterval = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * The boolean indices 3 to 6 follow the three boolean slots sized by ConfigComElem, which
     * gives a count of 7.
     */
    protected static final int BOOLEAN_hasCommunicationFault = 3;

    protected static final int BOOLEAN_hasConnectionClosed = 4;

    protected static final int BOOLEAN_hasConnectionFatalFault = 5;

    protected static final int BOOLEAN_hasConnectionFault = 6;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    private static final int CHILD_GROUPS_COUNT = 6;

    /**
     * Child group indices 2 to 5 follow the two groups sized by ConfigComElem, which gives a count
     * of 6. The getters below pass these same numbers as literals to getSingle and toArray.
     */
    protected static final int childGroup_incidentFault = 2;

    protected static final int childGroup_incidentFaultConnectionInCerloopNetwork = 3;

    protected static final int childGroup_incidentFaultConnectionToCerloopNetwork = 4;

    protected static final int childGroup_visibilities = 5;

    private static final int REFERENCES_COUNT = 1;

    /**
     * The first entry is this type's own name, followed by its ancestors and interfaces. The list
     * must stay in step with the class hierarchy.
     */
    private static final String[] superElements = new String[] { "ConfigCerloopElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "ReferenceableInterface" };

    /**
     * Shared by all instances and built lazily on first use. The null check and the assignment are
     * not synchronized.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Base constructor used by the other constructors. Creates the element
     * type description if it does not exist yet.
     */
    protected ConfigCerloopElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description must exist before initArrays and decode run, because they rely on it to
        // interpret the feature layout.
        if (elementTypeDescription == null) {
            // Ensure that dynamic data structure is initialised
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new element and sets its fields from the given map.
     *
     * @param propertiesAndReferences
     *            a Map with the values of properties and references to set.
     * @throws QuickletException
     */
    public ConfigCerloopElem(Map propertiesAndReferences) throws QuickletException {
        // The order matters. Arrays are allocated and defaults set before the map values are
        // applied, so any value given in the map overrides a default.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an element with the values decoded from the given buffer.
     *
     * @param buffer
     *            a pointer to decode data
     * @throws QuickletException
     */
    public ConfigCerloopElem(DecodeData buffer) throws QuickletException {
        // Arrays and defaults are set up first, then overwritten by the decoded values.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an element with default values.
     * 
     * @throws QuickletException
     */
    public ConfigCerloopElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create a static object, which describes the properties, references, etc.
     * of this element.
     * 
     */
    private static void createElementTypeDescription() {
        // Position 0 of the parent's reference list is replaced by referenceList[0] rather than
        // appended. This gives a merged size of parent + 1 - 1.
        int[] overwrittenReferenceIndexList = new int[] { 0 };

        // Property ids 26 to 31 continue after the parent's properties. The setters use the same
        // literal ids, 26 and 31, to look up descriptions for persistence.
        PropertyDescription[] propertyList = new PropertyDescription[6];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];

        try {
            /***
             * PROPERTIES
             ***/
            propertyList[0] = elementServices.createPropertyDescription(
                    "cerloopNodeAddress", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,
                    INT_cerloopNodeAddress, 26, int.class,
                    elementServices.getFeatureCodecInt(), null);

            propertyList[1] = elementServices.createPropertyDescription(
                    "hasCommunicationFault", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, false, true, 1, 1, false,
                    BOOLEAN_hasCommunicationFault, 27, boolean.class, elementServices
                            .getFeatureCodecBoolean(), null);

            propertyList[2] = elementServices.createPropertyDescription(
                    "hasConnectionClosed", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, false, true, 1, 1, false,
                    BOOLEAN_hasConnectionClosed, 28, boolean.class, elementServices
                            .getFeatureCodecBoolean(), null);

            propertyList[3] = elementServices.createPropertyDescription(
                    "hasConnectionFatalFault", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, false, true, 1, 1, false,
                    BOOLEAN_hasConnectionFatalFault, 29, boolean.class, elementServices
                            .getFeatureCodecBoolean(), null);

            propertyList[4] = elementServices.createPropertyDescription(
                    "hasConnectionFault", ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, false, true, 1, 1, false,
                    BOOLEAN_hasConnectionFault, 30, boolean.class, elementServices
                            .getFeatureCodecBoolean(), null);

            propertyList[5] = elementServices.createPropertyDescription(
                    "presenceTelegramInterval",
                    ElementPropertyType.DURATION, FeatureCategory.CONFIG,
                    false, true, 1, 1, false, LONG_presenceTelegramInterval, 31,
                    long.class, elementServices.getFeatureCodecDuration(), null);

        } catch (RuntimeException e) {
            // A failure while building the properties is logged and rethrown. The static
            // description then stays null, so the next construction attempts the build again.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ConfigCerloopElem" }, e);

            log.logp(Level.ERROR, "ConfigCerloopElem", "static()", msg
                    .toString());

            throw new RuntimeException(msg);
        }

        /***
         * REFERENCES
         ***/
        referenceList[0] = elementServices.createReferenceDescription(
                "physicalElement", FeatureCategory.CONFIG,
                "PhysicalInterface", false, false, false, "PanelElem",
                "logicalConfig", true, false, 0, 1, true,
                reference_physicalElement, 33, elementServices
                        .getFeatureCodecReference());

        /***
         * CHILDGROUPS
         ***/
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1,
                false, childGroup_incidentFault, 36, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription(
                "incidentFaultConnectionInCerloopNetwork", FeatureCategory.CONFIG, "IncidentFaultConnectionInCerloopNetworkElem", true, 1, 1,
                false, childGroup_incidentFaultConnectionInCerloopNetwork, 37, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription(
                "incidentFaultConnectionToCerloopNetwork", FeatureCategory.CONFIG, "IncidentFaultConnectionToCerloopNetworkElem", true, 1, 1,
                false, childGroup_incidentFaultConnectionToCerloopNetwork, 38, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription(
                "visibilities", FeatureCategory.CONFIG, "VisibilityCerloopPanelElem", true, 0, 1024, true,
                childGroup_visibilities, 39, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

        /***
         * COMMANDS
         ***/
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText

        };

        /***
         * CONCATENATION of properties, references and childGroups
         ***/
        PropertyDescription[] father = ConfigComElem
                .elementTypeDescription().getPropertyList();
        PropertyDescription[] _properties = new PropertyDescription[father.length + propertyList.length];
        System.arraycopy(father, 0, _properties, 0, father.length);
        System.arraycopy(propertyList, 0, _properties, father.length,
                propertyList.length);

        ReferenceDescription[] father_ref = ConfigComElem
                .elementTypeDescription().getReferenceList();
        // copyFeatureList merges the parent references with this type's, applying the overwrite
        // list. With one parent reference and one override, the result has 1 + 1 - 1 = 1 entry.
        List newReferences = copyFeatureList(father_ref, referenceList,
                overwrittenReferenceIndexList, father_ref.length
                        + referenceList.length
                        - overwrittenReferenceIndexList.length);
        ReferenceDescription[] _references = (ReferenceDescription[]) newReferences.toArray(
                new ReferenceDescription[father_ref.length
                        + referenceList.length
                        - overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] father_child = ConfigComElem
                .elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] _childGroups = new ChildGroupDescription[father_child.length
                + childGroupList.length];
        System.arraycopy(father_child, 0, _childGroups, 0, father_child.length);
        System.arraycopy(childGroupList, 0, _childGroups, father_child.length,
                childGroupList.length);

        /***
         * ElementType Description
         ***/
        elementTypeDescription = elementServices.createElementTypeDescription(
                _properties, _references, _childGroups, commandInfos,
                Discipline.FIRE, ElementCategory.CERLOOP, "ConfigCerloopElem",
                false, 41);
    }

    /**
     * Initializes the arrays for all properties and all references. Should be
     * executed once during initialization.
     */
    private void initArrays() {
        // The arrays are sized for the full inheritance chain. Calling the subclass initArrays
        // replaces whatever the parent constructor allocated.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * Sets the default values of the properties of this element.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();

        // The default node address is 800.
        featureArray.intProperties[INT_cerloopNodeAddress] = 800;

        featureArray.booleanProperties[BOOLEAN_hasCommunicationFault] = false;
        featureArray.booleanProperties[BOOLEAN_hasConnectionClosed] = false;
        featureArray.booleanProperties[BOOLEAN_hasConnectionFatalFault] = false;
        featureArray.booleanProperties[BOOLEAN_hasConnectionFault] = false;

        // The interval is stored in milliseconds. 30 * 1000L is 30000 ms, or 30 s, and the L
        // suffix keeps the arithmetic in long.
        featureArray.longProperties[LONG_presenceTelegramInterval] = 30 * 1000L;
    }

    /**
     * Gets the type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns this type's static description, which hides the parent's. Property ids used in
        // the setters refer to this merged list.
        return elementTypeDescription;
    }

    /**
     * Gets the static object.
     * 
     * @return the reference to the static object.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            // Ensure that the description is created
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Get super classes and interfaces of this element.
     * 
     * @return A string array.
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /**
     * Gets the value of the property cerloopNodeAddress for this class.
     */
    public int getCerloopNodeAddress() {
        return featureArray.intProperties[INT_cerloopNodeAddress];
    }

    /**
     * Gets the value of the property hasCommunicationFault for this class.
     */
    public boolean getHasCommunicationFault() {
        return featureArray.booleanProperties[BOOLEAN_hasCommunicationFault];
    }

    /**
     * Gets the value of the property hasConnectionClosed for this class.
     */
    public boolean getHasConnectionClosed() {
        return featureArray.booleanProperties[BOOLEAN_hasConnectionClosed];
    }

    /**
     * Gets the value of the property hasConnectionFatalFault for this class.
     */
    public boolean getHasConnectionFatalFault() {
        return featureArray.booleanProperties[BOOLEAN_hasConnectionFatalFault];
    }

    /**
     * Gets the value of the property hasConnectionFault for this class.
     */
    public boolean getHasConnectionFault() {
        return featureArray.booleanProperties[BOOLEAN_hasConnectionFault];
    }

    /**
     * Gets the value of the property presenceTelegramInterval for this class.
     */
    public long getPresenceTelegramInterval() {
        return featureArray.longProperties[LONG_presenceTelegramInterval];
    }

    /**
     * Sets the property cerloopNodeAddress and stores it persistently.
     * 
     * @param value
     *            the new node address
     * @return true if successful, false otherwise
     */
    public final boolean setCerloopNodeAddress(int value) {
        // Configuration setters write the value, persist it using property id 26, and then notify
        // watchers. An unchanged value is a no-op that still returns true.
        synchronized (this) {
            if (value != featureArray.intProperties[INT_cerloopNodeAddress]) {
                featureArray.intProperties[INT_cerloopNodeAddress] = value;
                // If persisting fails, the new value stays in memory but watchers are not
                // notified, and the method returns false.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[26], 26))
                    return false;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /**
     * Sets the property hasCommunicationFault.
     * 
     * @param value
     *            set true if there is a communication fault
     * @return true if successful, false otherwise
     */
    public final boolean setHasCommunicationFault(boolean value) {
        // Process flags are kept only in memory with no persistent store. Watchers are notified
        // only when the value actually changes.
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_hasCommunicationFault]) {
                featureArray.booleanProperties[BOOLEAN_hasCommunicationFault] = value;

                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /**
     * Sets the property hasConnectionClosed.
     * 
     * @param value
     *            set true if the connection is closed
     * @return true if successful, false otherwise
     */
    public final boolean setHasConnectionClosed(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_hasConnectionClosed]) {
                featureArray.booleanProperties[BOOLEAN_hasConnectionClosed] = value;

                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /**
     * Sets the property hasConnectionFatalFault.
     * 
     * @param value
     *            set true if there is a fatal connection fault
     * @return true if successful, false otherwise
     */
    public final boolean setHasConnectionFatalFault(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_hasConnectionFatalFault]) {
                featureArray.booleanProperties[BOOLEAN_hasConnectionFatalFault] = value;

                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /**
     * Sets the property hasConnectionFault.
     * 
     * @param value
     *            set true if there is a connection fault
     * @return true if successful, false otherwise
     */
    public final boolean setHasConnectionFault(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_hasConnectionFault]) {
                featureArray.booleanProperties[BOOLEAN_hasConnectionFault] = value;

                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /**
     * Sets the property presenceTelegramInterval and stores it persistently.
     * 
     * @param value
     *            set the presenceTelegramInterval
     * @return true if successful, false otherwise
     */
    public final boolean setPresenceTelegramInterval(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_presenceTelegramInterval]) {
                featureArray.longProperties[LONG_presenceTelegramInterval] = value;
                // The interval is persisted under property id 31, matching its description. If
                // persisting fails, watchers are not notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31))
                    return false;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /**
     * Gets the single child of the aggregation incidentFault.
     * 
     * @return The incidentFault element.
     */
    public IncidentFaultElem getIncidentFault() {
        // Index 2 is childGroup_incidentFault and returns the single child of that group.
        return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    /**
     * Gets the single child of the aggregation
     * incidentFaultConnectionInCerloopNetwork.
     * 
     * @return The incidentFaultConnectionInCerloopNetwork element.
     */
    public IncidentFaultConnectionInCerloopNetworkElem getIncidentFaultConnectionInCerloopNetwork() {
        return (IncidentFaultConnectionInCerloopNetworkElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultConnectionInCerloopNetwork);
    }

    /**
     * Gets the single child of the aggregation
     * incidentFaultConnectionToCerloopNetwork.
     * 
     * @return The incidentFaultConnectionToCerloopNetwork element.
     */
    public IncidentFaultConnectionToCerloopNetworkElem getIncidentFaultConnectionToCerloopNetwork() {
        return (IncidentFaultConnectionToCerloopNetworkElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultConnectionToCerloopNetwork);
    }

    /**
     * Gets all visibilities as an array.
     * 
     * @return An array of visibilities elements.
     */
    public VisibilityCerloopPanelElem[] getVisibilities() {
        // Index 5 is childGroup_visibilities. The result may be an empty array when the group has
        // no children.
        return (VisibilityCerloopPanelElem[]) featureArray.childGroupList.toArray(new VisibilityCerloopPanelElem[0], childGroup_visibilities);
    }

    /**
     * Adds the given child to the child group incidentFault.
     */
    public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {

        // The add and remove methods may throw NotInConfigurationModeException, as declared in
        // their signatures.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Removes the given child from the child group incidentFault.
     */
    public int removeFromIncidentFault(IncidentFaultElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Adds the given child to the child group
     * incidentFaultConnectionInCerloopNetwork.
     */
    public int addToIncidentFaultConnectionInCerloopNetwork(
            IncidentFaultConnectionInCerloopNetworkElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {

        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFaultConnectionInCerloopNetwork));
    }

    /**
     * Removes the given child from the child group
     * incidentFaultConnectionInCerloopNetwork.
     */
    public int removeFromIncidentFaultConnectionInCerloopNetwork(
            IncidentFaultConnectionInCerloopNetworkElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFaultConnectionInCerloopNetwork));
    }

    /**
     * Adds the given child to the child group
     * incidentFaultConnectionToCerloopNetwork.
     */
    public int addToIncidentFaultConnectionToCerloopNetwork(
            IncidentFaultConnectionToCerloopNetworkElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {

        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFaultConnectionToCerloopNetwork));
    }

    /**
     * Removes the given child from the child group
     * incidentFaultConnectionToCerloopNetwork.
     */
    public int removeFromIncidentFaultConnectionToCerloopNetwork(
            IncidentFaultConnectionToCerloopNetworkElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFaultConnectionToCerloopNetwork));
    }

    /**
     * Adds the given child to the child group visibilities.
     */
    public int addToVisibilities(VisibilityCerloopPanelElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {

        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_visibilities));
    }

    /**
     * Removes the given child from the child group visibilities.
     */
    public int removeFromVisibilities(VisibilityCerloopPanelElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_visibilities));
    }

    /**
     * Do not use directly, needed for static initialisation of
     * ElementTypeDescription.
     */
    static Class dsElementClass;

    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     */
    static Class classForName(String className) {
        // A missing class is turned into an Error, so the static initialisation expressions need
        // no checked exception handling.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Commands of this element.
     * 
     */
    public interface Commands extends ConfigComElem.Commands {

    }

}
