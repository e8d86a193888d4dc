/*
 * Describes and stores one kind of manual call point device. The first construction, or a call to
 * elementTypeDescription(), builds a shared static type description by merging the parent
 * DeviceP2CallPointElem description with this type's own properties and its single sensor child
 * group. Each instance sizes its own property arrays, fills in defaults (parent defaults first,
 * then its own), and then optionally loads values from a map or a decode buffer. Typed getters
 * read those arrays, and synchronized setters write them, persist the change and notify watchers;
 * sensor child methods go through the shared description.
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

import java.util.List;
import java.util.Map;

public class DeviceP2CallPointFDM225FDM226Elem extends DeviceP2CallPointElem
        implements FixPointP2Interface, InternalAiOperationModeInterface, SintesoVersionInterface,
        AutoConfigurationInterface, MaxCurrentCapabilityInterface {

    /**
     * Gathers the command sets of the parent element and of every interface this class implements
     * into one type.
     */
    public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2CallPointElem.Commands,
            FixPointP2Interface.Commands, InternalAiOperationModeInterface.Commands,
            MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands {
    }

    /**
     * Slot counts for the per-instance feature arrays that initArrays allocates; the BOOLEAN_ and
     * childGroup_ constants are slot indices within them.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 8;
    /**
     * This type's own boolean flags take slots 4 to 7 of the 8-slot boolean array.
     */
    protected static final int BOOLEAN_fd20mp1_sp1 = 4;
    protected static final int BOOLEAN_fd20mp2_0 = 5;
    protected static final int BOOLEAN_is1500mASupported = 6;
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 7;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * Five child group slots; the sensor group sits in slot 4.
     */
    private static final int CHILD_GROUPS_COUNT = 5;
    protected static final int childGroup_sensor = 4;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names of this element type and of every type or interface it derives from; getSuperElements
     * hands out copies of this array.
     */
    private static final String[] superElements = new String[] {
        "DeviceP2CallPointFDM225FDM226Elem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2CallPointElem", "DeviceP2Elem", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "InternalAiOperationModeInterface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"
    };
    /**
     * Built lazily and shared by all instances; it stays null until the first constructor call or
     * the first elementTypeDescription() call.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached result of classForName, filled on first use while the sensor child group is
     * described.
     */
    static Class dsElementClass;

    /**
     * Every public constructor runs this first, so the static description exists before any
     * instance is used.
     */
    protected DeviceP2CallPointFDM225FDM226Elem(DsElementInitializerObject obj) {
        super(obj);
        if (elementTypeDescription == null) {
            this.createElementTypeDescription();
        }
    }

    /**
     * The arrays must be allocated before setFields runs, because setFields writes into them.
     */
    public DeviceP2CallPointFDM225FDM226Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * As with the map constructor, initArrays must come before decode so the decoded values have
     * slots to land in.
     */
    public DeviceP2CallPointFDM225FDM226Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }

    public DeviceP2CallPointFDM225FDM226Elem() throws QuickletException {
        this(dsElementInitializerObject);
        this.initArrays();
    }

    private static void createElementTypeDescription() {
        // Two of the six new properties (hwSubType and hwType) take the places of parent entries
        // at indices 2 and 3 instead of being appended.
        final int overwritePropertiNumber = 2; // the number of the overwriting properties
        final int[] overwrittenPropertyIndexList = { 2, 3 }; // list of indices in
                                                             // DeviceP2CallPointElem.elementTypeDescription().getPropertyList()
                                                             // which are overwritten by the properties in
                                                             // PropertyDescription[] propertyList
        CommandInfo[] commandInfos;

        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;

        referenceList = new ReferenceDescription[0];

        // 8 - 2 gives 6 slots, one for each property described below.
        propertyList = new PropertyDescription[8 - overwritePropertiNumber];
        // 5 - 4 leaves one slot, for the sensor group; the remaining group slots come from the
        // parent description.
        childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 4];

        try {
            // In each call, the argument after the flags is the feature array slot (here boolean
            // slot 4) and the next one is a feature number (41 to 46 for these six properties).
            propertyList[0] = elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp1_sp1, 41, boolean.class,
                    elementServices.getFeatureCodecBoolean(), null);
            propertyList[1] = elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp2_0, 42, boolean.class,
                    elementServices.getFeatureCodecBoolean(), null);
            // The slot arguments 16 and 7 for hwSubType and hwType are the int slots that
            // initDerivedPropertiesArrays fills with defaults.
            propertyList[2] = elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 43, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[3] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 44, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[4] = elementServices.createPropertyDescription("is1500mASupported",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                    BOOLEAN_is1500mASupported, 45, boolean.class,
                    elementServices.getFeatureCodecBoolean(), null);
            propertyList[5] = elementServices.createPropertyDescription("isInternalAiOperationDisabled",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                    BOOLEAN_isInternalAiOperationDisabled, 46, boolean.class,
                    elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            // Any failure while describing properties is logged and rethrown, which aborts
            // building the description for this type.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "DeviceP2CallPointFDM225FDM226Elem" }, e);
            log.logp(Level.ERROR, "DeviceP2CallPointFDM225FDM226Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // A single ChannelPhysSensorP2ManualWiredElem child is allowed (bounds 1 and 1), stored in
        // child group slot 4, with feature number 52.
        childGroupList[0] = elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG,
                "ChannelPhysSensorP2ManualWiredElem", true, 1, 1, false, DeviceP2CallPointFDM225FDM226Elem.childGroup_sensor,
                52,
                dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

        commandInfos = new CommandInfo[] { CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText, };
        // The parent description is fetched, and built if it does not exist yet, before it is
        // merged with this type's entries.
        PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
        // The target length is the parent count + 6 - 2. For example, a parent with 40 properties
        // gives a merged list of 44.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
        // References are simply the parent's references followed by this type's own references, of
        // which there are none here.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription()
                .getChildGroupList();
        // Child groups are the parent's groups followed by the sensor group, so the sensor group
        // ends up last.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The merged lists, the six commands and the fire discipline with the DEVICE_P2_EN
        // category make up the shared description that getElementTypeDescription returns.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN,
                "DeviceP2CallPointFDM225FDM226Elem", false, 59);
    }

    /**
     * Replaces the feature arrays with fresh ones sized for this type, so slots used by both
     * parent and subclass fit, and then applies the defaults.
     */
    private void initArrays() {
        // initialize the different attribute-types
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Creates both the child group list and the reference list with their fixed slot counts.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
        // Parent defaults are set first; the assignments below then set the values specific to
        // this type.
        super.initDerivedPropertiesArrays();

        featureArray.booleanProperties[DeviceP2CallPointFDM225FDM226Elem.BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[DeviceP2CallPointFDM225FDM226Elem.BOOLEAN_fd20mp2_0] = false;
        // Of this type's four flags, is1500mASupported is the only one that starts as true.
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;

        // hwSubType and hwType defaults
        featureArray.intProperties[16] = 1;
        featureArray.intProperties[7] = 80;
    }

    /**
     * Returns the shared static description, which a constructor has already built by the time an
     * instance can call this.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point that builds the description if needed; addToSensor and removeFromSensor
     * depend on it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy, so callers cannot change the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public boolean getFd20mp1_sp1() {
        return this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }

    public boolean getFd20mp2_0() {
        return this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }

    public boolean getIs1500mASupported() {
        return this.featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    public boolean getIsInternalAiOperationDisabled() {
        return this.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }

    /**
     * Holds the instance lock while it compares, writes, persists and notifies. An unchanged value
     * returns true and skips the store and the notification.
     */
    public final boolean setFd20mp1_sp1(boolean value) {
        synchronized (this) {
            if (value != this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;

                // The value is written first and then persisted through the property description
                // at list index 41. If the store fails, the method returns false and no watchers
                // are notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41],
                        41)) {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setFd20mp2_0(boolean value) {
        synchronized (this) {
            if (value != this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;

                // Same sequence as setFd20mp1_sp1, except that the property list entry at index 42
                // is persisted.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42],
                        42)) {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setIs1500mASupported(boolean value) {
        synchronized (this) {
            if (value != this.featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;

                // Persists through the property list entry at index 43; a false store result skips
                // the watcher notification.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43],
                        43)) {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setIsInternalAiOperationDisabled(boolean value) {
        synchronized (this) {
            if (value != this.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;

                // Persists through the property list entry at index 44; watchers are notified only
                // after a successful store.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[44],
                        44)) {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Reads the single child held in child group slot 4 and casts it to the sensor type.
     */
    public ChannelPhysSensorP2ManualWiredElem getSensor() {
        return ((ChannelPhysSensorP2ManualWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor));
    }

    public int addToSensor(ChannelPhysSensorP2ManualWiredElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adding is checked against the sensor group description at index 4 of the shared
        // description, which carries the one-child bounds.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    public int removeFromSensor(ChannelPhysSensorP2ManualWiredElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal uses the same sensor group description as addToSensor.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Turns a checked ClassNotFoundException into a NoClassDefFoundError, so it can be called
     * inside the description expressions without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
