/*
 * Defines an abstract sensor channel element type that adds four single-child incident groups to
 * its parent's and replaces two inherited ones. A static ElementTypeDescription is built lazily
 * and shared by every instance. It merges the parent's properties, references and child groups
 * with this class's own, and lists the commands the type accepts. Public constructors first size
 * the per-instance feature arrays, then fill them from a map or a decoded quicklet buffer. Typed
 * getters and add/remove methods reach child groups by fixed slot numbers, which must match the
 * slots given when the description is built.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public abstract class ChannelLogSensorDaManualElem extends ChannelLogSensorDaElem {
    /**
     * Sizes of the per-instance typed property arrays that initArrays allocates; this class adds
     * no properties, so they must cover the property slots inherited from the parent description.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 6;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14;

    /**
     * Total child group slots, inherited plus own; the highest slot used here is 22, so 23 slots
     * are needed.
     */
    private static final int CHILD_GROUPS_COUNT = 23;

    /**
     * Slots in featureArray.childGroupList; each equals the slot argument passed when the matching
     * group description is built, so getters and add/remove calls reach the same group.
     */
    protected static final int childGroup_incidentDoorOpen = 19;
    protected static final int childGroup_incidentGlassBroken = 20;
    protected static final int childGroup_incidentReplaceAndTestDeviceStationary = 21;
    protected static final int childGroup_incidentReplacingDevice = 22;

    /**
     * One reference slot; this class declares no references of its own, so the slot serves the
     * inherited reference list.
     */
    private static final int REFERENCES_COUNT = 1;


    /**
     * Type names this element counts as, itself first; getSuperElements hands out copies so
     * callers cannot change this shared array.
     */
    private static final String[] superElements = new String[] { "ChannelLogSensorDaManualElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogSensorDaElem", "ChannelLogSensorElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DangerLevelDualCpuSyncInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "TestReportInterface" };

    /**
     * Shared by all instances and null until createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Protected constructor
     * @param initializerObject the InitalizerObject containing all needed information by this constructor.
     */
    protected ChannelLogSensorDaManualElem(DsElementInitializerObject initializerObject){
        // The parent constructor runs before this class's description is checked, so any parent
        // set-up happens first.
        super(initializerObject);
        // Only the first construction builds the description; later ones find the field set and
        // skip the rebuild.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
    * Creates an instance of <code>ChannelLogSensorDaManualElem</code> with the given values for properties, references and childgroup-elements.
    * No child-element is automatically created via this constructor.
    * @param propertiesAndReferences a map containing values for properties and references, keyed by their identifiers as string.
    */
    public ChannelLogSensorDaManualElem(Map propertiesAndReferences) throws QuickletException {
        // Goes through the protected constructor with the inherited initializer object, so the
        // type description exists before arrays are sized and fields set.
        this(dsElementInitializerObject);
        // Arrays must be sized before setFields writes values into them by slot.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
    * Creates an instance of <code>ChannelLogSensorDaManualElem</code> by decoding the given quicklet data.
    */
    public ChannelLogSensorDaManualElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // Sizing comes before decode for the same reason: decoding fills the arrays by slot.
        initArrays();
        decode(buffer);
    }

    /**
    * Creates an instance of <code>ChannelLogSensorDaManualElem</code>.
    * No child-element is automatically created via this constructor.
    */
    public ChannelLogSensorDaManualElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the merged description and stores it in the static field. It asks the parent's static
     * description first, so the parent's description is built before this one. This class adds no
     * properties or references, so those lists come out as copies of the parent's.
     */
    private static void createElementTypeDescription() {

        // create property array with this' properties
        PropertyDescription[] propertyList = new PropertyDescription[0];

        // create reference array with this' references
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // create child group array with this' child groups
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];
        // The ninth argument is the group's slot; for the four new groups it matches the
        // childGroup_ constants 19 to 22. The ternary loads the DsElement Class once and caches it
        // in dsElementClass for later entries.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentDoorOpen", FeatureCategory.CONFIG, "IncidentFaultDoorOpen", true, 1, 1, false, 19, 54, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription(
                "incidentGlassBroken", FeatureCategory.CONFIG, "IncidentIsolNotReadyGlassBrokenElem", true, 1, 1, false, 20, 55, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup());
        // Uses slot 11, inside the inherited range, and sets the eighth flag to true as the slot
        // 15 entry below does; the new groups set it to false.
        childGroupList[2] = elementServices.createChildGroupDescription(
                "incidentInfoServiceRequestMaxCompensationLevelDrift", FeatureCategory.CONFIG, "IncidentInfoServiceRequestMaxCompensationLevelDriftElem", true, 0, 0, true, 11, 56, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription(
                "incidentReplaceAndTestDeviceStationary", FeatureCategory.CONFIG, "IncidentReplaceAndTestDeviceStationaryElem", true, 1, 1, false, 21, 57, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription(
                "incidentReplacingDevice", FeatureCategory.CONFIG, "IncidentInfoSystemReplacingDeviceElem", true, 1, 1, false, 22, 58, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = elementServices.createChildGroupDescription(
                "incidentServiceRequestDrift", FeatureCategory.CONFIG, "IncidentInfoServiceRequestDriftElem", true, 1, 1, true, 15, 59, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                elementServices.getFeatureCodecChildGroup());

        // create commands array with this' commands

        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqActivateAi,
                CommandPoolImpl.rqDeactivateAi,
                CommandPoolImpl.rqDetectorTestEndChannel,
                CommandPoolImpl.rqGetOffTime,
                CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOffLimitedDuration,
                CommandPoolImpl.rqOn,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqReplaceAndTestDeviceOffStationary,
                CommandPoolImpl.rqReplaceAndTestDeviceOnStationary,
                CommandPoolImpl.rqReplaceDeviceOff,
                CommandPoolImpl.rqReplaceDeviceOn,
                CommandPoolImpl.rqSetCustomerText      };


        // get father's element type description

        PropertyDescription[] fatherProperties = ChannelLogSensorDaElem.elementTypeDescription().getPropertyList();

        // create new property list as a concatenation of father's list and this' list

        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // The parent's entries go first, so inherited properties keep their positions; the own
        // list is empty, so nothing follows them.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ChannelLogSensorDaElem.elementTypeDescription().getReferenceList();

        // create new reference list as a concatenation of father's list and this' list

        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Same concatenation for references; with no own references the result matches the
        // parent's list in order.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelLogSensorDaElem.elementTypeDescription().getChildGroupList();

        // create new child group list from father's list and this' list; entries at the listed indices overwrite inherited ones

        int[] overwrittenChildGroupIndexList={2, 5};
        // The expected size is parent count plus own count minus replaced count: six own groups
        // with two replaced make the list four longer than the parent's. With 19 parent groups,
        // that is 23, equal to CHILD_GROUPS_COUNT.
        List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // toArray fills the supplied array when it is large enough and otherwise allocates one of
        // the same runtime type, so the cast holds either way.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

        // create an element type description containing all this' features and all inherited features

        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SENSOR_MANUAL, "ChannelLogSensorDaManualElem", false, 62);
    }

        /**
    * Initialization of this element's feature arrays: sets the right size for all property arrays and reference list.
    */
    private void initArrays() {
        // Replaces the feature arrays outright, so it must run before any value is set. Being
        // private, it is not run for subclasses that construct through the protected constructor;
        // they size the arrays with their own counts.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs last, once all base arrays are in place.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the field without building it; every constructor passes through the protected
     * constructor, which builds it first, so it is set by the time an instance exists.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /**
    * @return elementTypeDescription of the type represented by this class.
    */
    public static ElementTypeDescription elementTypeDescription() {
        // Static entry point used by subclasses and by the add/remove methods; builds the
        // description on first call, even before any instance exists.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy so callers cannot alter the shared superElements array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public IncidentFaultDoorOpen getIncidentDoorOpen() {
        // Reads the single child in slot 19; the cast throws ClassCastException if another type is
        // stored there, and a null passes through unchanged.
        return (IncidentFaultDoorOpen)featureArray.childGroupList.getSingle(childGroup_incidentDoorOpen);
    }

    public IncidentIsolNotReadyGlassBrokenElem getIncidentGlassBroken() {
        return (IncidentIsolNotReadyGlassBrokenElem)featureArray.childGroupList.getSingle(childGroup_incidentGlassBroken);
    }

    public IncidentReplaceAndTestDeviceStationaryElem getIncidentReplaceAndTestDeviceStationary() {
        return (IncidentReplaceAndTestDeviceStationaryElem)featureArray.childGroupList.getSingle(childGroup_incidentReplaceAndTestDeviceStationary);
    }

    public IncidentInfoSystemReplacingDeviceElem getIncidentReplacingDevice() {
        return (IncidentInfoSystemReplacingDeviceElem)featureArray.childGroupList.getSingle(childGroup_incidentReplacingDevice);
    }

    public int addToIncidentDoorOpen(IncidentFaultDoorOpen child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the slot 19 group description through the static accessor, so it works even if
        // the description has not been built yet. addChild's result and exceptions are passed back
        // unchanged.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDoorOpen));
    }

    public int removeFromIncidentDoorOpen(IncidentFaultDoorOpen child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToIncidentDoorOpen, handing removeChild the same slot 19 group description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDoorOpen));
    }

    public int addToIncidentGlassBroken(IncidentIsolNotReadyGlassBrokenElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same pattern as the door-open group, using slot 20.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentGlassBroken));
    }

    public int removeFromIncidentGlassBroken(IncidentIsolNotReadyGlassBrokenElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentGlassBroken));
    }

    public int addToIncidentReplaceAndTestDeviceStationary(IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same pattern, using slot 21; the removal below uses the same description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
    }

    public int removeFromIncidentReplaceAndTestDeviceStationary(IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
    }

    public int addToIncidentReplacingDevice(IncidentInfoSystemReplacingDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same pattern, using slot 22, the last slot counted by CHILD_GROUPS_COUNT.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplacingDevice));
    }

    public int removeFromIncidentReplacingDevice(IncidentInfoSystemReplacingDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplacingDevice));
    }

    /**
     * Cache for the DsElement Class that is passed to every child group description; null until
     * first needed.
     */
    static Class dsElementClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error so static description building needs no
            // throws clause; only the message is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Defines all constants for all commands that are defined in this ts level.
     */
    public interface Commands extends ChannelLogSensorDaElem.Commands {
        /**
         * Adds the five constants this level introduces to the inherited command constants; each
         * refers to the Command constant of the same name.
         */
        Command RQDETECTORTESTENDCHANNEL = Command.RQDETECTORTESTENDCHANNEL;
        Command RQREPLACEANDTESTDEVICEOFFSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY;
        Command RQREPLACEANDTESTDEVICEONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONSTATIONARY;
        Command RQREPLACEDEVICEOFF = Command.RQREPLACEDEVICEOFF;
        Command RQREPLACEDEVICEON = Command.RQREPLACEDEVICEON;
    }
}
