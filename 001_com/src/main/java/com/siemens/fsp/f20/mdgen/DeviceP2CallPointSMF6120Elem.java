/*
 * Describes a call-point device type by merging its own four properties, a "sensor" child group
 * and six commands into the type description inherited from DeviceP2CallPointElem. The static
 * description is built lazily, once per class, and shared by all instances. Each instance keeps
 * its values in arrays sized by initArrays and defaulted by initDerivedPropertiesArrays. Three
 * boolean setters change a value under the instance lock, persist it and notify watchers. The
 * sensor methods work on child group slot 4 with the ChannelPhysSensorP2ManualWirelessElem type.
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

public class DeviceP2CallPointSMF6120Elem extends DeviceP2CallPointElem implements FixPointP2Interface, SintesoVersionInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface {
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    /**
     * Seven boolean slots are allocated, and slots 4, 5 and 6 belong to this type's own flags.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    protected static final int BOOLEAN_fd20mp1_sp1 = 4;
    protected static final int BOOLEAN_fd20mp2_0 = 5;
    protected static final int BOOLEAN_is1500mASupported = 6;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 5;
    protected static final int childGroup_sensor = 4;
    private static final int REFERENCES_COUNT = 1;
    /**
     * The type's own name comes first, followed by its super types and interfaces in alphabetical
     * order.
     */
    private static final String[] superElements = new String[]{"DeviceP2CallPointSMF6120Elem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2CallPointElem", "DeviceP2Elem", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"};
    /**
     * This is shared by all instances. It remains null after a failed build, so a later call
     * builds it again.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * This holds the DsElement Class after class$ has loaded it the first time.
     */
    static Class dsElementClass;

    /**
     * Builds the shared description on the first construction only.
     */
    protected DeviceP2CallPointSMF6120Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }

    /**
     * The arrays must exist before setFields stores the given values into them.
     */
    public DeviceP2CallPointSMF6120Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * initArrays runs before decode so that the decoded values have arrays to land in.
     */
    public DeviceP2CallPointSMF6120Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves every slot at the defaults set by initDerivedPropertiesArrays.
     */
    public DeviceP2CallPointSMF6120Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {
        // Only position 2 of the new list, hwType, is passed as overwritten. The three boolean
        // flags are therefore added on top of the parent's properties.
        int[] overwrittenPropertyIndexList = new int[]{2};
        PropertyDescription[] propertyList = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        try {
            // Slot arguments 4, 5 and 6 match the BOOLEAN_* constants, and slot 7 below matches
            // the int default set for hwType.
            propertyList[0] = elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 41, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            propertyList[1] = elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 42, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 43, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
            propertyList[3] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 44, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            // Logs at ERROR and rethrows with the message text only. The caught exception is not
            // attached as a cause.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2CallPointSMF6120Elem"}, e);
            log.logp(Level.ERROR, "DeviceP2CallPointSMF6120Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Uses group slot 4, which matches childGroup_sensor, and a wireless sensor element type
        // name. The DsElement class is cached in dsElementClass.
        childGroupList[0] = elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2ManualWirelessElem", true, 1, 1, false, 4, 50, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};
        PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
        // The merged length is the parent count plus 4 minus 1. With 40 parent properties, for
        // example, the merged list has 43 entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
        // No own references are added, so this copies the parent's references unchanged.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
        // The sensor group is placed after every inherited child group.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Uses category DEVICE_P2_EN instead of the HMSx type's DEVICE_P2_UL, with the same
        // command list.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2CallPointSMF6120Elem", false, 57);
    }

    /**
     * Allocates per-instance arrays, with seven booleans so that slots 4 to 6 exist, then applies
     * the defaults.
     */
    private void initArrays() {
        this.featureArray.intProperties = new int[20];
        this.featureArray.longProperties = new long[5];
        this.featureArray.booleanProperties = new boolean[7];
        this.featureArray.byteProperties = new byte[1];
        this.featureArray.objectProperties = new Object[13];
        this.featureArray.childGroupList = createList(5);
        this.featureArray.referenceList = createList(1);
        this.initDerivedPropertiesArrays();
    }

    /**
     * The parent defaults are applied first, then replaced here. is1500mASupported starts true,
     * the other two flags start false, and int slot 7 ends as 86.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        this.featureArray.booleanProperties[4] = false;
        this.featureArray.booleanProperties[5] = false;
        this.featureArray.booleanProperties[6] = true;
        this.featureArray.intProperties[7] = 86;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Can be called before any instance exists, and it builds the description on the first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy, so the static array cannot be changed through the result.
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

    /**
     * Returns true without storing when the value is unchanged. Otherwise it sets the slot, then
     * persists the entry at merged position 41. On a failed store it returns false without
     * notifying, and the slot keeps the new value.
     */
    public final boolean setFd20mp1_sp1(boolean value) {
        synchronized(this) {
            if (value == this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                return true;
            } else {
                this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[41], 41)) {
                    return false;
                } else {
                    this.notifyElementWatches();
                    return true;
                }
            }
        }
    }

    /**
     * Follows the same sequence as setFd20mp1_sp1, but for boolean slot 5, and persists through
     * the entry at merged position 42.
     */
    public final boolean setFd20mp2_0(boolean value) {
        synchronized(this) {
            if (value == this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                return true;
            } else {
                this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[42], 42)) {
                    return false;
                } else {
                    this.notifyElementWatches();
                    return true;
                }
            }
        }
    }

    /**
     * Follows the same sequence for boolean slot 6, and persists through the entry at merged
     * position 43.
     */
    public final boolean setIs1500mASupported(boolean value) {
        synchronized(this) {
            if (value == this.featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                return true;
            } else {
                this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[43], 43)) {
                    return false;
                } else {
                    this.notifyElementWatches();
                    return true;
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException if slot 4 holds an element of another type.
     */
    public ChannelPhysSensorP2ManualWirelessElem getSensor() {
        return (ChannelPhysSensorP2ManualWirelessElem)this.featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
     * Takes the group description from the static accessor, so it works even if the description
     * has not been built yet.
     */
    public int addToSensor(ChannelPhysSensorP2ManualWirelessElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * removeChild gives the int result and may throw the declared exceptions, including
     * NotInConfigurationModeException.
     */
    public int removeFromSensor(ChannelPhysSensorP2ManualWirelessElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Loads the class by name and rethrows a missing class as NoClassDefFoundError.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Merges the command interfaces of the parent and of the four implemented interfaces, without
     * adding members.
     */
    public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2CallPointElem.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands {
    }
}
