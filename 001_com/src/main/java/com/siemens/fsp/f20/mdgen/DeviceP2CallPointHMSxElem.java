/*
 * Describes a call-point device type by extending the type description of DeviceP2CallPointElem
 * and adding its own properties, a single "sensor" child group and a command list.
 * createElementTypeDescription runs once per class, builds a shared static ElementTypeDescription,
 * and every instance returns that same one. Each instance stores its feature values in arrays
 * sized by initArrays, which initDerivedPropertiesArrays then fills with defaults.
 * setIsInternalAiOperationDisabled changes a value under the instance lock, stores it and notifies
 * watchers. The sensor methods read, add and remove the child in group slot 4.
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

public class DeviceP2CallPointHMSxElem extends DeviceP2CallPointElem implements InternalAiOperationModeInterface, FixPointP2Interface, AutoConfigurationInterface {
    /**
     * The *_COUNT constants give the same slot counts that initArrays allocates for each feature
     * array.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    /**
     * This is the last slot of the five-entry boolean array, and it is the slot set in the
     * property description and in the defaults.
     */
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 5;
    protected static final int childGroup_sensor = 4;
    private static final int REFERENCES_COUNT = 1;
    /**
     * The type's own name comes first, followed by the names of its super types and interfaces in
     * alphabetical order.
     */
    private static final String[] superElements = new String[]{"DeviceP2CallPointHMSxElem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2CallPointElem", "DeviceP2Elem", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "InternalAiOperationModeInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};
    /**
     * This is null until the first build. It also stays null if building throws, so the next
     * caller tries the build again.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * This caches the DsElement Class that class$ loads the first time the sensor group is
     * described.
     */
    static Class dsElementClass;

    /**
     * The first instance to be constructed builds the shared type description, and later instances
     * reuse it.
     */
    protected DeviceP2CallPointHMSxElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }

    /**
     * initArrays must run before setFields, because setFields writes into the arrays that
     * initArrays allocates.
     */
    public DeviceP2CallPointHMSxElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * The arrays are allocated before decode fills them from the buffer.
     */
    public DeviceP2CallPointHMSxElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public DeviceP2CallPointHMSxElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {
        // Positions 0 and 1 of the new list are passed to copyFeatureList as overwritten entries,
        // so they do not add to the merged length.
        int[] overwrittenPropertyIndexList = new int[]{0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        try {
            // The slot arguments 16, 7 and 4 match the array slots that
            // initDerivedPropertiesArrays gives defaults.
            propertyList[0] = elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 41, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 42, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
            propertyList[2] = elementServices.createPropertyDescription("isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 43, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            // The failure is logged at ERROR and rethrown as a new RuntimeException that carries
            // only the message, not the original exception as a cause.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2CallPointHMSxElem"}, e);
            log.logp(Level.ERROR, "DeviceP2CallPointHMSxElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Slot 4 matches childGroup_sensor. The element class is resolved lazily through
        // dsElementClass.
        childGroupList[0] = elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2ManualWiredElem", true, 1, 1, false, 4, 49, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};
        PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
        // The merged length is the parent count plus 3 minus 2. With 40 parent properties, for
        // example, the merged list has 41 entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so the result is a copy of the parent's references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
        // The sensor group is appended after all of the parent's child groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Registers the merged lists with the six commands above under category DEVICE_P2_UL.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_UL, "DeviceP2CallPointHMSxElem", false, 56);
    }

    /**
     * Allocates fresh arrays for each instance, then applies the defaults. A slot outside these
     * sizes, such as boolean index 5, would throw.
     */
    private void initArrays() {
        this.featureArray.intProperties = new int[20];
        this.featureArray.longProperties = new long[5];
        this.featureArray.booleanProperties = new boolean[5];
        this.featureArray.byteProperties = new byte[1];
        this.featureArray.objectProperties = new Object[13];
        this.featureArray.childGroupList = createList(5);
        this.featureArray.referenceList = createList(1);
        this.initDerivedPropertiesArrays();
    }

    /**
     * super runs first, so these assignments replace any value the parent put in the same slots.
     * For example, int slot 7 ends as 64.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        this.featureArray.booleanProperties[4] = false;
        this.featureArray.intProperties[16] = 0;
        this.featureArray.intProperties[7] = 64;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access builds the description on demand, even if no instance exists yet.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns a new copy, so callers cannot change the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public boolean getIsInternalAiOperationDisabled() {
        return this.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }

    /**
     * When the value is unchanged, this returns true without storing or notifying. Otherwise it
     * writes the array first, then persists the entry at position 41 of the merged property list.
     * If storing fails it returns false, the new value stays in memory and watchers are not
     * notified.
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
        synchronized(this) {
            if (value == this.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                return true;
            } else {
                this.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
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
     * The cast throws ClassCastException if the group holds an element of another type.
     */
    public ChannelPhysSensorP2ManualWiredElem getSensor() {
        return (ChannelPhysSensorP2ManualWiredElem)this.featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
     * Looks up the group description through the static accessor, which builds it if needed.
     * addChild supplies the int result and the declared exceptions.
     */
    public int addToSensor(ChannelPhysSensorP2ManualWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    public int removeFromSensor(ChannelPhysSensorP2ManualWiredElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Converts a checked ClassNotFoundException into a NoClassDefFoundError.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Combines the command interfaces of the parent and of each implemented interface, and
     * declares nothing of its own.
     */
    public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2CallPointElem.Commands, FixPointP2Interface.Commands, InternalAiOperationModeInterface.Commands {
    }
}
