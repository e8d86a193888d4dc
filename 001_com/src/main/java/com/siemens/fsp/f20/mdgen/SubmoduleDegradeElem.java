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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Its own features sit after the parent's slots in each feature array. For example, ints 0 to 9
 * belong to SubmoduleElem and 10 to 12 are hwAddress, hwCategory and hwType, giving
 * INT_PROPERTIES_COUNT 13.
 */
public class SubmoduleDegradeElem extends SubmoduleElem implements QbusInterface {

    /** The number of intProperties stored in the feature array. */
    private static final int INT_PROPERTIES_COUNT = 13;

    /** Offset in feature array. */
    protected static final int INT_hwAddress = 10;

    /** Offset in feature array. */
    protected static final int INT_hwCategory = 11;

    /** Offset in feature array. */
    protected static final int INT_hwType = 12;

    /** The number of longProperties stored in the feature array. */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /** The number of booleanProperties stored in the feature array. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    /** Offset in feature array. */
    protected static final int BOOLEAN_enable9VSupervision = 3;

    /** The number of objectProperties stored in the feature array. */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /** Offset in feature array. */
    protected static final int OBJECT_proxy = 10;

    /** The number of child groups stored in the feature array. */
    private static final int CHILD_GROUPS_COUNT = 10;

    /** Offset in feature array. */
    protected static final int childGroup_incident9VFault = 5;

    /** Offset in feature array. */
    protected static final int childGroup_incidentDegradeMainAlarm = 6;

    /** Offset in feature array. */
    protected static final int childGroup_incidentDegradeMode = 7;

    /** Offset in feature array. */
    protected static final int childGroup_incidentDegradeNetAlarm = 8;

    /** Offset in feature array. */
    protected static final int childGroup_incidentFaultEarth = 9;

    /**
     * Java interface description of this elemen with all interfaces extended by this interface.
     */
    private static final String[] superElements = {"SubmoduleDegradeElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ModuleInterface",
            "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SubmoduleElem"};

    /** Holds the static element type description. */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Cached class object of DsElement, loaded on first use. */
    static Class dsElementClass;

    /**
     * Constructor for new elements.
     *
     * @param dsElementInitializerObject
     *            the initializer Object
     */
    protected SubmoduleDegradeElem(DsElementInitializerObject dsElementInitializerObject) {
        // The type description is shared by all instances and built by the first constructor call.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor for self allocated elements.
     *
     * @param propertiesAndReferences
     *            map with PropertyDescriptions as key and OedValue of according data
     * @throws QuickletException
     */
    public SubmoduleDegradeElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must exist before setFields writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for decoded elements.
     *
     * @param buffer
     *            the buffer with the encoded data
     * @throws QuickletException
     */
    public SubmoduleDegradeElem(DecodeData buffer) throws QuickletException {
        // decode fills arrays that initArrays has just allocated with defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Make default elements.
     *
     * @throws QuickletException
     */
    public SubmoduleDegradeElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create the element type description.
     */
    private static void createElementTypeDescription() {
        // create PropertyDescriptions
        PropertyDescription[] propertyList = new PropertyDescription[4];

        // create ReferenceDescriptions
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // create ChildGroupDescriptions
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];

        // Property numbers 26 to 29 double as the indexes the setters use in the combined property
        // list, so they must stay in step with the setters below.
        try {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("enable9VSupervision",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                    BOOLEAN_enable9VSupervision, 26, Boolean.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwAddress, 27, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwCategory, 28, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwType, 29, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // A failure here leaves elementTypeDescription null, so the next constructor or
            // elementTypeDescription() call retries the whole build.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"SubmoduleDegradeElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "SubmoduleDegradeElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // The ternary loads DsElement once and caches it in dsElementClass, so later child groups
        // reuse the same Class object.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incident9VFault", FeatureCategory.CONFIG,
                "IncidentFaultSupervision9VElem", true, 1, 1, false, childGroup_incident9VFault, 35,
                dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentDegradeMainAlarm",
                FeatureCategory.CONFIG, "IncidentAlarmFireDegradeMainElem", true, 1, 1, false,
                childGroup_incidentDegradeMainAlarm, 36,
                dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentDegradeMode", FeatureCategory.CONFIG,
                "IncidentInfoDegradeModeElem", true, 1, 1, false, childGroup_incidentDegradeMode, 37,
                dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentDegradeNetAlarm",
                FeatureCategory.CONFIG, "IncidentAlarmFireDegradeNetElem", true, 1, 1, false,
                childGroup_incidentDegradeNetAlarm, 38,
                dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultEarth", FeatureCategory.CONFIG,
                "IncidentFaultEarthElem", true, 1, 1, false, childGroup_incidentFaultEarth, 39,
                dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // create CommandInfo
        CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqDeactivate, CommandPoolImpl.rqSetCustomerText};
        // create ElementTypeDescription
        // inherit properties, references, child groups from all super elements simply by collecting them
        PropertyDescription[] fatherProperties = SubmoduleElem.elementTypeDescription().getPropertyList();
        // Parent properties come first and this class's four follow. The setters' fixed indexes 26
        // to 29 only reach these properties while SubmoduleElem contributes exactly 26 entries.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // There are no own references, so the combined list equals the parent's list copied into a
        // new array.
        ReferenceDescription[] fatherReferences = SubmoduleElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Own child groups are appended after the parent's, mirroring the offsets 5 to 9 that
        // follow the parent's groups 0 to 4.
        ChildGroupDescription[] fatherChildGroups = SubmoduleElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // This must run after SubmoduleElem's description exists, because the parent's lists are
        // read above.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SUBMODULE, "SubmoduleDegradeElem", false, 42);
    }

    /**
     * Initialize the arrays for the features. This method must be called by every constructor. Otherwise all functionality based on
     * Features must not be used.
     */
    private void initArrays() {
        // Each count must exceed the highest offset used by this class or its parents. For
        // example, OBJECT_proxy 10 needs a length of at least 11.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Ten child groups cover the parent's five plus the five declared here at offsets 5 to 9.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Defaults are set only after every array is allocated, because the super call also writes
        // into them.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize the feature arrays for this element with derived values.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults come first so this class's slots are filled on top of them.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_enable9VSupervision] = false;
        // These defaults match the values given in the getter docs: address 3, category 20, type
        // 2.
        featureArray.intProperties[INT_hwAddress] = 3;
        featureArray.intProperties[INT_hwCategory] = 20;
        featureArray.intProperties[INT_hwType] = 2;
    }

    /**
     * Return the ElementTypeDescription of this element.
     *
     * @return the ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static method for elementTypeDescription.
     *
     * @return the ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // mark that elementTypeDescription is created only when needed
        if (elementTypeDescription == null) {
            // Built lazily so the parent description is not required at class load time.
            SubmoduleDegradeElem.createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns the java interface description of this element as String array. This methode will return all interfaces extended by
     * this interface.
     *
     * @return the java interface description as String array
     */
    public String[] getSuperElements() {
        // A copy is returned, so callers cannot alter the shared superElements array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // accessor for properties ---------------------------------------

    /**
     * Gets the feature value. <b>enable9VSupervision: </b> Is the 9 V supervision enabled. (quickStar property: enable9VSupervision
     * of type BOOLEAN, read/write, number=26, default = false)
     *
     * @return the feature value
     */
    public boolean getEnable9VSupervision() {
        return featureArray.booleanProperties[BOOLEAN_enable9VSupervision];
    }

    /**
     * Gets the feature value. <b>hwAddress</b> (quickStar property: hwAddress of type
     * INT, read/write, number=27, default = 3)
     *
     * @return the feature value
     */
    public int getHwAddress() {
        return featureArray.intProperties[INT_hwAddress];
    }

    /**
     * Gets the feature value. <b>hwCategory</b> (quickStar property: hwCategory of type
     * INT, read/write, number=28, default = 20)
     *
     * @return the feature value
     */
    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }

    /**
     * Gets the feature value. <b>hwType</b> (quickStar property: hwType of type INT,
     * read/write, number=29, default = 2)
     *
     * @return the feature value
     */
    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }

    /**
     * Gets the proxy object.
     *
     * @return the feature value
     */
    public Object getProxy() {
        return featureArray.objectProperties[OBJECT_proxy];
    }

    /**
     * Sets a new value for the feature <b>enable9VSupervision</b>.
     *
     * @param value
     *            the new value to set
     * @return <code>true</code> if feature set successful <code>false</code> if not, e.g. not in configuration mode
     */
    public final boolean setEnable9VSupervision(boolean value) {
        synchronized (this) {
            // Equal values skip persistence and watch notification and still count as success.
            if (value != featureArray.booleanProperties[BOOLEAN_enable9VSupervision]) {
                featureArray.booleanProperties[BOOLEAN_enable9VSupervision] = value;
                // store persistent, if not successful, return false
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[26], 26)) {
                    return false;
                }
                // Watches are notified only after the value is stored.
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Sets a new value for the feature <b>hwAddress</b>.
     *
     * @param value
     *            the new value to set
     * @return <code>true</code> if feature set successful <code>false</code> if not, e.g. not in configuration mode
     */
    public final boolean setHwAddress(int value) {
        synchronized (this) {
            // Unchanged values return true without touching storage.
            if (value != featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress] = value;
                // store persistent, if not successful, return false
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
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
     * Sets a new value for the feature <b>hwCategory</b>.
     *
     * @param value
     *            the new value to set
     * @return <code>true</code> if feature set successful <code>false</code> if not, e.g. not in configuration mode
     */
    public final boolean setHwCategory(int value) {
        synchronized (this) {
            // Unchanged values return true without touching storage.
            if (value != featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory] = value;
                // store persistent, if not successful, return false
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) {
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
     * Sets a new value for the feature <b>hwType</b>.
     *
     * @param value
     *            the new value to set
     * @return <code>true</code> if feature set successful <code>false</code> if not, e.g. not in configuration mode
     */
    public final boolean setHwType(int value) {
        synchronized (this) {
            // Unchanged values return true without touching storage.
            if (value != featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType] = value;
                // store persistent, if not successful, return false
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) {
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
     * Sets the proxy object. The value is not stored persistently.
     *
     * @param value
     *            the new value to set.
     * @return always <code>true</code>
     */
    public final boolean setProxy(Object value) {
        synchronized (this) {
            // This compares references, not equals, and the proxy is never persisted, so only the
            // watches learn of the change.
            if (value != featureArray.objectProperties[OBJECT_proxy]) {
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    // accessor for references -----------------------------------------
    // accessor for child groups ---------------------------------------

    /**
     * returns the single DsElement contained in the ChildGroup <code>incident9VFault</code>. This Element
     * is an element IncidentFaultSupervision9VElem.
     *
     * @return the child in this group.
     */
    public IncidentFaultSupervision9VElem getIncident9VFault() {
        // The cast relies on the child group description restricting this group to
        // IncidentFaultSupervision9VElem.
        return (IncidentFaultSupervision9VElem) featureArray.childGroupList.getSingle(childGroup_incident9VFault);
    }

    /**
     * returns the single DsElement contained in the ChildGroup <code>incidentDegradeMainAlarm</code>. This
     * Element is an element IncidentAlarmFireDegradeMainElem.
     *
     * @return the child in this group.
     */
    public IncidentAlarmFireDegradeMainElem getIncidentDegradeMainAlarm() {
        return (IncidentAlarmFireDegradeMainElem) featureArray.childGroupList.getSingle(childGroup_incidentDegradeMainAlarm);
    }

    /**
     * returns the single DsElement contained in the ChildGroup <code>incidentDegradeMode</code>. This
     * Element is an element IncidentInfoDegradeModeElem.
     *
     * @return the child in this group.
     */
    public IncidentInfoDegradeModeElem getIncidentDegradeMode() {
        return (IncidentInfoDegradeModeElem) featureArray.childGroupList.getSingle(childGroup_incidentDegradeMode);
    }

    /**
     * returns the single DsElement contained in the ChildGroup <code>incidentDegradeNetAlarm</code>. This
     * Element is an element IncidentAlarmFireDegradeNetElem.
     *
     * @return the child in this group.
     */
    public IncidentAlarmFireDegradeNetElem getIncidentDegradeNetAlarm() {
        return (IncidentAlarmFireDegradeNetElem) featureArray.childGroupList.getSingle(childGroup_incidentDegradeNetAlarm);
    }

    /**
     * returns the single DsElement contained in the ChildGroup <code>incidentFaultEarth</code>. This
     * Element is an element IncidentFaultEarthElem.
     *
     * @return the child in this group.
     */
    public IncidentFaultEarthElem getIncidentFaultEarth() {
        return (IncidentFaultEarthElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultEarth);
    }

    /**
     * add a child to the child group <code>incident9VFault</code>.
     *
     * @param child
     *            the child to be added.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     *
     * @return position where the child has been added.
     */
    public int addToIncident9VFault(IncidentFaultSupervision9VElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The static accessor is used so that the description is built even if no constructor has
        // run yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incident9VFault));
    }

    /**
     * remove a child from the child group <code>incident9VFault</code>.
     *
     * @param child
     *            the child to be removed.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     *
     * @return position where the child has been removed.
     */
    public int removeFromIncident9VFault(IncidentFaultSupervision9VElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incident9VFault));
    }

    /**
     * add a child to the child group <code>incidentDegradeMainAlarm</code>.
     *
     * @param child
     *            the child to be added.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     *
     * @return position where the child has been added.
     */
    public int addToIncidentDegradeMainAlarm(IncidentAlarmFireDegradeMainElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDegradeMainAlarm));
    }

    /**
     * remove a child from the child group <code>incidentDegradeMainAlarm</code>.
     *
     * @param child
     *            the child to be removed.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     *
     * @return position where the child has been removed.
     */
    public int removeFromIncidentDegradeMainAlarm(IncidentAlarmFireDegradeMainElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDegradeMainAlarm));
    }

    /**
     * add a child to the child group <code>incidentDegradeMode</code>.
     *
     * @param child
     *            the child to be added.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     *
     * @return position where the child has been added.
     */
    public int addToIncidentDegradeMode(IncidentInfoDegradeModeElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDegradeMode));
    }

    /**
     * remove a child from the child group <code>incidentDegradeMode</code>.
     *
     * @param child
     *            the child to be removed.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     *
     * @return position where the child has been removed.
     */
    public int removeFromIncidentDegradeMode(IncidentInfoDegradeModeElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDegradeMode));
    }

    /**
     * add a child to the child group <code>incidentDegradeNetAlarm</code>.
     *
     * @param child
     *            the child to be added.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     *
     * @return position where the child has been added.
     */
    public int addToIncidentDegradeNetAlarm(IncidentAlarmFireDegradeNetElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDegradeNetAlarm));
    }

    /**
     * remove a child from the child group <code>incidentDegradeNetAlarm</code>.
     *
     * @param child
     *            the child to be removed.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     *
     * @return position where the child has been removed.
     */
    public int removeFromIncidentDegradeNetAlarm(IncidentAlarmFireDegradeNetElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDegradeNetAlarm));
    }

    /**
     * add a child to the child group <code>incidentFaultEarth</code>.
     *
     * @param child
     *            the child to be added.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     *
     * @return position where the child has been added.
     */
    public int addToIncidentFaultEarth(IncidentFaultEarthElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
    }

    /**
     * remove a child from the child group <code>incidentFaultEarth</code>.
     *
     * @param child
     *            the child to be removed.
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     *
     * @return position where the child has been removed.
     */
    public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, which is unchecked, so static
     * initialization code need not declare it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException cnfe) {
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Interface of all the commands for this element.
     */
    public interface Commands extends QbusInterface.Commands, SubmoduleElem.Commands {
        /**
         * Re-exports the shared command constant so that this element's command set names it
         * directly.
         */
        Command RQDEACTIVATE = Command.RQDEACTIVATE;
    }
}
