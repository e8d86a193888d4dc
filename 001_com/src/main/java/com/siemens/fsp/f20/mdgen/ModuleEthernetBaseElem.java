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
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Element type adding ethernetAddress, ethernetNetmask and systemTestMode plus the channels and
 * incidentFaultEarth child groups to ModuleElem. The property and group index constants must match
 * the slots that initArrays allocates and the indices passed to the descriptions.
 */
public abstract class ModuleEthernetBaseElem extends ModuleElem {

    // indexes of different types of properties

    // count of int properties and dependent values (counts etc.)
    private static final int INT_PROPERTIES_COUNT = 10;

    // count of long properties and dependent values (counts etc.)
    private static final int LONG_PROPERTIES_COUNT = 4;

    // index of boolean property systemTestMode
    protected static final int BOOLEAN_systemTestMode = 3;

    // count of boolean properties and dependent values (counts etc.)
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    // index of object property ethernetAddress
    protected static final int OBJECT_ethernetAddress = 11;

    // index of object property ethernetNetmask
    protected static final int OBJECT_ethernetNetmask = 12;

    // count of object properties and dependent values (counts etc.)
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    // Definition of group channels
    protected static final int childGroup_channels = 6;

    // Definition of group incidentFaultEarth
    protected static final int childGroup_incidentFaultEarth = 7;

    // count of child groups and dependent values (counts etc.)
    private static final int CHILD_GROUPS_COUNT = 8;

    // Definition of all element types this element depends from
    private static final String[] superElements = { "ModuleEthernetBaseElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
            "EposElement", "FC20Element", "ModuleElem", "ModuleInterface",
            "PhysicalElemInterface", "ReferenceableInterface" };

    // element type description, created lazily
    private static ElementTypeDescription elementTypeDescription = null;

    /*
     * cached Class objects used for the feature descriptions
     */

    static Class stringClass;

    static Class dsElementClass;

    /**
     * Every other constructor chains here, so the shared static description is built at latest
     * when the first instance is created.
     */
    protected ModuleEthernetBaseElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The null check with lazy creation is not synchronized, so two threads constructing the
        // first instances at once may each build a description. The last one assigned wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor creating a new ModuleEthernetBaseElem from a collection of
     * properties and references.
     * 
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     *             if an error occurred
     */
    public ModuleEthernetBaseElem(Map propertiesAndReferences)
            throws QuickletException {
        // initArrays must run before setFields, so that values absent from the map keep their
        // defaults instead of hitting unallocated arrays.
        this(dsElementInitializerObject);

        // first initialize arrays to default values
        initArrays();
        // afterwards explicitly changed values are set
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor creating a new ModuleEthernetBaseElem from decode data.
     * 
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     *             if an error occurred
     */
    public ModuleEthernetBaseElem(DecodeData buffer) throws QuickletException {
        // Defaults are set first so that features the decoded data does not carry still hold valid
        // values.
        this(AbstractDsElement.dsElementInitializerObject);

        // initialize array with default values
        initArrays();
        // overwrite default values with values from decode
        decode(buffer);
    }

    /*
     * Constructor creating ModuleEthernetBaseElem with default values.
     */
    public ModuleEthernetBaseElem() throws QuickletException {
        this(dsElementInitializerObject);

        initArrays();
    }

    /*
     * Builds the element type description from the own features and those of
     * the super element.
     */
    private static void createElementTypeDescription() {
        // create list of all properties
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        try {

            // The number after the slot index (27) is the feature's position in the combined
            // property list. setEthernetAddress reads getPropertyList()[27] and must stay in step
            // with it.
            propertyList[0] = elementServices
                    .createPropertyDescription("ethernetAddress",
                            ElementPropertyType.IPADDRESS,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            OBJECT_ethernetAddress, 27, (stringClass == null ? (stringClass = classForName("java.lang.String"))
                                    : stringClass), elementServices
                                    .getFeatureCodecIpAddress(), IpAddress
                                    .checkIfValidOrEmpty(""));

            propertyList[1] = elementServices
                    .createPropertyDescription("ethernetNetmask",
                            ElementPropertyType.IPADDRESS,
                            FeatureCategory.CONFIG, false, true, 1, 1, false,
                            OBJECT_ethernetNetmask, 28, (stringClass == null ? (stringClass = classForName("java.lang.String"))
                                    : stringClass), elementServices
                                    .getFeatureCodecIpAddress(), IpAddress
                                    .checkIfValidOrEmpty(""));

            // systemTestMode lives in the boolean array at BOOLEAN_systemTestMode (3), which is
            // below BOOLEAN_PROPERTIES_COUNT (4). It sits at position 29, the value
            // setSystemTestMode uses. Its last argument is null where the IP properties pass an
            // IpAddress check.
            propertyList[2] = elementServices.createPropertyDescription(
                    "systemTestMode", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,
                    BOOLEAN_systemTestMode, 29, boolean.class, elementServices
                            .getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            // A failure here is logged and rethrown as unchecked. It therefore leaves
            // elementTypeDescription null, and the next constructor or static call will try again.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ModuleEthernetBaseElem" }, e);
            log.logp(Level.ERROR, "ModuleEthernetBaseElem", "static()", msg
                    .toString());
            throw new RuntimeException(msg);
        }
        /*
         * Init child groups
         */

        childGroupList[0] = elementServices.createChildGroupDescription(
                "channels", FeatureCategory.CONFIG,
                "ChannelPhysEthernetPrinterElem", true, 0, 1, true,
                childGroup_channels, 36, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass), elementServices
                        .getFeatureCodecChildGroup());

        childGroupList[1] = elementServices.createChildGroupDescription(
                "incidentFaultEarth", FeatureCategory.CONFIG,
                "IncidentFaultEarthElem", true, 0, 1, true,
                childGroup_incidentFaultEarth, 37,
                (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass), elementServices
                        .getFeatureCodecChildGroup());

        /*
         * create list of command info's
         */
        CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqReportHwVersion,
                CommandPoolImpl.rqReportSwVersion,
                CommandPoolImpl.rqSetCustomerText };

        /*
         * Add all properties, references, child groups and command info's of
         * super elements
         */
        PropertyDescription[] fatherProperties = ModuleElem
                .elementTypeDescription().getPropertyList();
        // The merged list keeps the parent's order and appends the own entries. For example, if
        // ModuleElem had 27 properties, the three own ones would land at 27, 28 and 29.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ModuleElem
                .elementTypeDescription().getReferenceList();
        // There are no own references, so this only copies the parent's reference list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ModuleElem
                .elementTypeDescription().getChildGroupList();
        // Groups are appended without replacing any inherited one. The subclass relies on
        // incidentFaultEarth being at merged position 0 when it overrides it.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // Assigned only after all lists are complete, so a non-null value always means a fully
        // merged description.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE, ElementCategory.MODULE,
                "ModuleEthernetBaseElem", false, 39);
    }

    /*
     * initialize feature arrays
     */
    private void initArrays() {

        // Each instance gets fresh arrays sized by the counts. Inherited features use the lower
        // indices of the same arrays.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Runs after allocation because the derived defaults write into these arrays.
        initDerivedPropertiesArrays();
    }

    /*
     * initialize feature arrays of properties that are inherited or overwritten
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are set first, so this class's defaults overwrite any value at the same
        // index.
        super.initDerivedPropertiesArrays();
        {
            // default value of systemTestMode
            featureArray.booleanProperties[BOOLEAN_systemTestMode] = false;
        }
    }

    /**
     * Gets element type description of this element
     * 
     * @return element type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Gets element type description of this element.
     * 
     * @return element type description of this element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The static accessor lets subclasses merge with this description before any instance of
        // this class exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Gets list of names of elements this element is derived from.
     * 
     * @return list of names of elements this element is derived from.
     */
    public String[] getSuperElements() {
        /*
         * return shallow copy of super elements to avoid modifications
         * on the static array of super elements of this class
         */
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /**
     * Gets value of property ethernetAddress
     * <p>
     * IP address of the device at the network.
     * <p>
     * default value is "".
     * 
     * @return value of property ethernetAddress
     */
    public String getEthernetAddress() {
        return (String) featureArray.objectProperties[OBJECT_ethernetAddress];
    }

    /**
     * Gets value of property ethernetNetmask
     * <p>
     * Netmask of the device at the network.
     * <p>
     * default value is "".
     * 
     * @return value of property ethernetNetmask
     */
    public String getEthernetNetmask() {
        return (String) featureArray.objectProperties[OBJECT_ethernetNetmask];
    }

    /**
     * Gets value of property systemTestMode
     * <p>
     * default value is false.
     * 
     * @return value of property systemTestMode
     */
    public boolean getSystemTestMode() {
        return featureArray.booleanProperties[BOOLEAN_systemTestMode];
    }

    /**
     * Sets value of property ethernetAddress
     * <p>
     * IP address of the device at the network.
     * <p>
     * default value is "".
     * 
     * @param value
     *                new value to set the property to
     * @return true, if value could be set, false otherwise.
     */
    public final boolean setEthernetAddress(String value) {
        synchronized (this) {
            // A null value throws NullPointerException here. An unchanged value skips both
            // persisting and notification.
            if (!value.equals(featureArray.objectProperties[OBJECT_ethernetAddress])) {
                featureArray.objectProperties[OBJECT_ethernetAddress] = value;
                // The new value is already stored in memory when persisting fails, so false means
                // the field and the persistent copy differ. Watchers are not notified in that
                // case.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[27],
                        27)) {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Sets value of property ethernetNetmask
     * <p>
     * Netmask of the device at the network.
     * <p>
     * default value is "".
     * 
     * @param value
     *                new value to set the property to
     * @return true, if value could be set, false otherwise.
     */
    public final boolean setEthernetNetmask(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ethernetNetmask])) {
                featureArray.objectProperties[OBJECT_ethernetNetmask] = value;
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[28],
                        28)) {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Sets value of property systemTestMode
     * <p>
     * default value is false.
     * 
     * @param value
     *                new value to set the property to
     * @return true, if value could be set, false otherwise.
     */
    public final boolean setSystemTestMode(boolean value) {
        synchronized (this) {
            // Watchers are notified only on an actual change.
            if (value != featureArray.booleanProperties[BOOLEAN_systemTestMode]) {
                featureArray.booleanProperties[BOOLEAN_systemTestMode] = value;
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[29],
                        29)) {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Gets children, that are referenced by the group channels
     * 
     * @return children of the group channels
     */
    public ChannelPhysEthernetPrinterElem[] getChannels() {
        return (ChannelPhysEthernetPrinterElem[]) featureArray.childGroupList.toArray(new ChannelPhysEthernetPrinterElem[0],
                childGroup_channels);
    }

    /**
     * Gets children, that are referenced by the group incidentFaultEarth
     * 
     * @return children of the group incidentFaultEarth
     */
    public IncidentFaultEarthElem[] getIncidentFaultEarth() {
        return (IncidentFaultEarthElem[]) featureArray.childGroupList.toArray(new IncidentFaultEarthElem[0],
                childGroup_incidentFaultEarth);
    }

    /**
     * Adds the specified element to the group channels
     * 
     * @param child
     *                element to add
     */
    public int addToChannels(ChannelPhysEthernetPrinterElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // The static accessor is used, so the group description resolves even if the instance
        // description is still being built.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(
                        childGroup_channels));
    }

    /**
     * Removes the specified element from the group channels
     * 
     * @param child
     *                element to remove
     */
    public int removeFromChannels(ChannelPhysEthernetPrinterElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(
                        childGroup_channels));
    }

    /**
     * Adds the specified element to the group incidentFaultEarth
     * 
     * @param child
     *                element to add
     */
    public int addToIncidentFaultEarth(IncidentFaultEarthElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(
                        childGroup_incidentFaultEarth));
    }

    /**
     * Removes the specified element from the group incidentFaultEarth
     * 
     * @param child
     *                element to remove
     */
    public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(
                        childGroup_incidentFaultEarth));
    }

    /**
     * Interface for element specific command data.
     */
    public interface Commands extends ModuleElem.Commands {
        // no more commands available...
    }

    /*
     * returns a Class-object for the specified class name
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, so it is not caught by the RuntimeException
            // handler above.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
