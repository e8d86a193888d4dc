/*
 * Describes a device element type that extends DeviceP2UnlinkedElem; per-instance values live in
 * the inherited featureArray and type metadata in a static ElementTypeDescription. The description
 * is built on first need and reused, merging the parent's lists with five property descriptions
 * and six commands. Each public constructor runs the protected one, which makes sure the
 * description exists, then allocates feature arrays and defaults before loading from a map or a
 * DecodeData buffer. Three boolean properties get getters and synchronized setters that persist a
 * change before notifying element watches. Its defaults match the FDCL221M type except int slot
 * 16, set to 1 here.
 */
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
 * Adds only property descriptions, defaults and accessors; references and child groups are
 * inherited unchanged from DeviceP2UnlinkedElem.
 */
public class DeviceP2UnlinkedFDCL221WElem
        extends DeviceP2UnlinkedElem
        implements FixPointP2Interface, SintesoVersionInterface, MaxCurrentCapabilityInterface {

    /**
     * Array lengths used by initArrays; every slot index below must fit, for example int slots 7
     * and 16 under 20 and boolean slots 4 to 6 under 7.
     */
    private static final int INT_PROPERTIES_COUNT = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    /**
     * Each boolean slot equals the slot number in the matching property description, so accessors
     * and description share one cell.
     */
    protected static final int BOOLEAN_fd20mp1_sp1 = 4;
    protected static final int BOOLEAN_fd20mp2_0 = 5;
    protected static final int BOOLEAN_is1500mASupported = 6;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 10;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Type name followed by the element and interface type names this type counts as;
     * getSuperElements returns copies.
     */
    private static final String[] superElements = {
            "DeviceP2UnlinkedFDCL221WElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "DeviceElem",
            "DeviceInterface",
            "DeviceP2Elem",
            "DeviceP2UnlinkedElem",
            "EposElement",
            "ExchangeDateInterface",
            "FC20Element",
            "FixPointP2Interface",
            "MaxCurrentCapabilityInterface",
            "PairedDeviceInterface",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferenceableInterface",
            "SintesoVersionInterface"
    };

    /**
     * Shared by all instances; null until a constructor or elementTypeDescription() builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * All public constructors chain here, so the static description is present before instance
     * work; no feature arrays are allocated here.
     */
    protected DeviceP2UnlinkedFDCL221WElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays has to precede setFields because the map values land in the arrays it creates;
     * running it later would discard them.
     */
    public DeviceP2UnlinkedFDCL221WElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Arrays and defaults first, then decode overwrites them with values from the buffer.
     */
    public DeviceP2UnlinkedFDCL221WElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * The instance ends up with only the defaults from initDerivedPropertiesArrays.
     */
    public DeviceP2UnlinkedFDCL221WElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }


    /**
     * Creates five local property descriptions, merges them with the parent's properties, copies
     * the parent's references and child groups, and attaches six commands. A RuntimeException
     * during description creation is logged at ERROR level and rethrown as a new RuntimeException
     * with the formatted message.
     */
    private static void createElementTypeDescription() {
        // Two entries count as replaced, so with P parent properties the merged list holds P + 5 -
        // 2 = P + 3 descriptions.
        int[] overwrittenPropertyIndexList = {2, 3};
        PropertyDescription[]   propertyList = new PropertyDescription[5];
        ReferenceDescription[]  referenceList = new ReferenceDescription[0];
        // Empty, since this type adds no references or child groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // The ints before boolean.class are the featureArray slot, 4 as in
            // BOOLEAN_fd20mp1_sp1, and 41, the merged-list index that setFd20mp1_sp1 uses.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "fd20mp1_sp1",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    4,
                    41,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);

            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "fd20mp2_0",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    5,
                    42,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);

            // Slot 16 is the int cell initDerivedPropertiesArrays sets to 1 for this type.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwSubType",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    16,
                    43,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);

            // Slot 7 is the int cell defaulted to 176.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwType",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    7,
                    44,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);

            // Slot 6 is BOOLEAN_is1500mASupported, defaulted to true.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                    "is1500mASupported",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    6,
                    45,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
        } catch (RuntimeException e) {
            // The class name in the message ties the failed static setup to this type.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"DeviceP2UnlinkedFDCL221WElem"},
                    e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2UnlinkedFDCL221WElem", "static()", msg.toString());
            // Since the field is set only at the end, it stays null after this throw and the next
            // access retries the build.
            throw new RuntimeException(msg);
        }

        // Six commands taken as they are from CommandPoolImpl.
        CommandInfo[] commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging,
                CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText};

        // Parent properties go first into copyFeatureList, along with the expected merged size.
        PropertyDescription[] fatherProperties = DeviceP2UnlinkedElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // toArray fills a PropertyDescription array of exactly the computed length to give the
        // typed merged list.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = DeviceP2UnlinkedElem.elementTypeDescription().getReferenceList();
        // Parent references followed by none of its own, so the result is a same-length copy of
        // the parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = DeviceP2UnlinkedElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged the same way, again yielding a copy of the parent's list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0 ,newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0 ,newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is written last, so it is either null or complete.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.DEVICE_P2_EN,
                "DeviceP2UnlinkedFDCL221WElem",
                false,
                63);
    }


    private void initArrays() {
        // New arrays replace the old ones, so every call resets all values to zero, false or null
        // before defaults are applied.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Must follow the allocations above, because the overriding method writes into those
        // arrays.
        initDerivedPropertiesArrays();
    }


    /**
     * Parent defaults run first, so values set here take precedence on shared slots.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        // Slots 16 and 7 belong to the hwSubType and hwType descriptions; 1 here differs from the
        // 2 the FDCL221M type uses.
        featureArray.intProperties[16] = 1;
        featureArray.intProperties[7] = 176;
    }


    /**
     * Retrieving type description of OR Element.
     *
     * @return type description of OR Element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared field, which the protected constructor has already filled.
        return elementTypeDescription;
    }


    /**
     * Retrieving type description of OR Element.
     *
     * @return type description of OR Element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The first caller to find the field null builds the description; later ones reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /**
     * Retrieving the list of class names of all Interfaces of this Element.
     *
     * @return String-array of Interface-ClassNames
     */
    public String[] getSuperElements() {
        // Copying keeps callers from altering the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Retrieving value of property with identifier fd20mp1_sp1.
     *
     * @return value of property fd20mp1_sp1
     */
    public boolean getFd20mp1_sp1() {
        // False until set or loaded, per initDerivedPropertiesArrays.
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }


    /**
     * Retrieving value of property with identifier fd20mp2_0.
     *
     * @return value of property fd20mp2_0
     */
    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }


    /**
     * Retrieving value of property with identifier is1500mASupported.
     *
     * @return value of property is1500mASupported
     */
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }



    /**
     * Setting value of property with identifier fd20mp1_sp1.
     *
     * @param value value of property fd20mp1_sp1
     */
    public final boolean setFd20mp1_sp1(boolean value) {
        // Holding the element's lock makes compare, write and persist one step for other
        // synchronized callers on this object.
        synchronized(this) {

            // Equal values return true without persisting or notifying.
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                // Stores through index 41 of the merged property list; on failure false is
                // returned, the new value stays in memory and no watch is notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
                    return false;
                }
                // Notification follows a successful store only.
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * Setting value of property with identifier fd20mp2_0.
     *
     * @param value value of property fd20mp2_0
     */
    public final boolean setFd20mp2_0(boolean value) {
        synchronized(this) {

            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                // Same sequence as setFd20mp1_sp1, using index 42, the number given to the
                // fd20mp2_0 description.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * Setting value of property with identifier is1500mASupported.
     *
     * @param value value of property is1500mASupported
     */
    public final boolean setIs1500mASupported(boolean value) {
        synchronized(this) {

            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                // Stores through index 43 of the merged property list, passing that number as both
                // arguments.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }



    /**
     * Combines the command sets of the parent and the three implemented interfaces; it adds none
     * itself.
     */
    public interface Commands
            extends DeviceP2UnlinkedElem.Commands,
                    FixPointP2Interface.Commands,
                    MaxCurrentCapabilityInterface.Commands,
                    SintesoVersionInterface.Commands {

    }

}
