package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Concrete two-stage type. It adds a single incidentFaultKeySwitch child group at index 23 and
 * replaces the inherited reference at index 0 with its own physicalChannel reference.
 */
public class ChannelLogSensorDaManualTwoStageElem extends ChannelLogSensorDaManualElem {
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 6;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14;

    /**
     * One more than the parent's 23, holding the appended incidentFaultKeySwitch group at index
     * 23.
     */
    private static final int CHILD_GROUPS_COUNT = 24;

    /**
     * Must match the index argument 23 passed when the group description is created.
     */
    protected static final int childGroup_incidentFaultKeySwitch = 23;

    /**
     * Stays 1 because the new physicalChannel reference replaces the inherited one rather than
     * being added.
     */
    private static final int REFERENCES_COUNT = 1;


    private static final String[] superElements = new String[] { "ChannelLogSensorDaManualTwoStageElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ChannelLogSensorDaElem", "ChannelLogSensorDaManualElem", "ChannelLogSensorElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DangerLevelDualCpuSyncInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "TestReportInterface" };

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Protected constructor
     * @param initializerObject the InitalizerObject containing all needed information by this constructor.
     */
    protected ChannelLogSensorDaManualTwoStageElem(DsElementInitializerObject initializerObject){
        super(initializerObject);
        // Same unsynchronized lazy build as the parent. The parent constructor runs first, so the
        // parent description already exists when this one reads it.
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
    * Creates an instance of <code>ChannelLogSensorDaManualTwoStageElem</code> with the given values for properties, references and childgroup-elements.
    * No child-element is automatically created via this constructor.
    * @param propertiesAndReferences a map containing values for properties and references, keyed by their identifiers as string.
    */
    public ChannelLogSensorDaManualTwoStageElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
    * Creates an instance of <code>ChannelLogSensorDaManualTwoStageElem</code> by decoding the given quicklet data.
    */
    public ChannelLogSensorDaManualTwoStageElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
    * Creates an instance of <code>ChannelLogSensorDaManualTwoStageElem</code>.
    * No child-element is automatically created via this constructor.
    */
    public ChannelLogSensorDaManualTwoStageElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {

        // create property array with this' properties
        PropertyDescription[] propertyList = new PropertyDescription[0];

        // create reference array with this' references
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // The index argument 0 together with overwrittenReferenceIndexList {0} makes this entry
        // replace the father's reference at index 0.
        referenceList[0] = elementServices.createReferenceDescription(
                "physicalChannel", FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem", "logicalChannel", true, false, 0, 1, true, 0, 35, elementServices.getFeatureCodecReference());

        // create child group array with this' child groups
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // Appended after the father's groups, so its index 23 must equal the father's group count
        // for the concatenation to put it at the right slot.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentFaultKeySwitch", FeatureCategory.CONFIG, "IncidentFaultKeySwitchElem", true, 1, 1, false, 23, 59, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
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

        PropertyDescription[] fatherProperties = ChannelLogSensorDaManualElem.elementTypeDescription().getPropertyList();

        // create new property list as a concatenation of father's list and this' list

        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ChannelLogSensorDaManualElem.elementTypeDescription().getReferenceList();

        // create new reference list from father's list and this' list; entries at the listed indices overwrite inherited ones

        int[] overwrittenReferenceIndexList={0};
        // The merged size is father count + 1 - 1; with one inherited reference, the result holds
        // exactly one entry.
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
        ChildGroupDescription[] fatherChildGroups = ChannelLogSensorDaManualElem.elementTypeDescription().getChildGroupList();

        // create new child group list as a concatenation of father's list and this' list

        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Child groups are only appended here; there are no overrides, so positions 0 to 22 keep
        // the father's layout.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // create an element type description containing all this' features and all inherited features

        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SENSOR_MANUAL, "ChannelLogSensorDaManualTwoStageElem", false, 64);
    }

        /**
    * Initialization of this element's feature arrays: sets the right size for all property arrays and reference list.
    */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Overrides the parent accessor so that instances report the two-stage description, which
     * includes the extra group and the replaced reference.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /**
    * @return elementTypeDescription of the type represented by this class.
    */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public IncidentFaultKeySwitchElem getIncidentFaultKeySwitch() {
        // Reads the slot at index 23, which exists only because initArrays sizes the list with
        // this class's count of 24.
        return (IncidentFaultKeySwitchElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultKeySwitch);
    }

    public int addToIncidentFaultKeySwitch(IncidentFaultKeySwitchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultKeySwitch));
    }

    public int removeFromIncidentFaultKeySwitch(IncidentFaultKeySwitchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultKeySwitch));
    }

    static Class dsElementClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Defines all constants for all commands that are defined in this ts level.
     */
    public interface Commands extends ChannelLogSensorDaManualElem.Commands {
    }
}
