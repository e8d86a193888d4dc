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

import java.util.Map;

/**
 * Element type for power supply monitoring data.
 */
public class CauseGroupPowerSupplyMonitoringElem extends
        CauseGroupProtectionElem {

    /**
     * Fewer slots than the phased types because this type derives from CauseGroupProtectionElem
     * and has its own feature layout.
     */
    private static final int INT_PROPERTIES_COUNT = 10;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /**
     * Three child group slots; supervisedPositions uses index 2, so the count must stay above that
     * index.
     */
    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Index constant for supervisedPositions.
     */
    protected static final int childGroup_supervisedPositions = 2;

    private static final String[] superElements = {
            "CauseGroupPowerSupplyMonitoringElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "CauseGroupElem",
            "CauseGroupProtectionElem", "ConfigurationAppendixableInterface",
            "EposElement", "FC20Element", "ReferenceableInterface" };

    // created lazily on first use
    private static ElementTypeDescription elementTypeDescription = null;

    // cached DsElement class, loaded on first use
    static Class dsElementClass;

    protected CauseGroupPowerSupplyMonitoringElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared static description once per class; the check is not synchronized.
        if (elementTypeDescription == null) {
            CauseGroupPowerSupplyMonitoringElem.createElementTypeDescription();
        }
    }

    /**
     * Constructs a new element with property and reference values given by the
     * list.
     * 
     * @param propertiesAndReferences
     *            a map of property names and/or reference names with initial
     *            values
     * @throws QuickletException
     *             if there occurs any
     */
    public CauseGroupPowerSupplyMonitoringElem(Map propertiesAndReferences)
            throws QuickletException {

        // The protected constructor runs first so the description exists before arrays are sized
        // and map values applied.
        this(dsElementInitializerObject);
        // Arrays must be allocated before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructs a new element with property and reference values given by the
     * decode data.
     * 
     * @param buffer
     * @throws QuickletException
     *             if there occurs any
     */
    public CauseGroupPowerSupplyMonitoringElem(DecodeData buffer)
            throws QuickletException {

        this(dsElementInitializerObject);
        // Arrays must exist before decode fills them.
        initArrays();
        decode(buffer);
    }

    /**
     * Constructs a new element with property and reference with default values.
     * 
     * @throws QuickletException
     */
    public CauseGroupPowerSupplyMonitoringElem() throws QuickletException {

        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description: the parent's lists followed by this type's own, here one added child
     * group.
     */
    private static void createElementTypeDescription() {

        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // Describes supervisedPositions, holding ChannelLogSupervisedPositionElem children; the
        // flags, the 0 and 1 bounds and 28 are passed unchanged to the factory.
        childGroupList[0] = elementServices
            .createChildGroupDescription(
                "supervisedPositions",
                FeatureCategory.CONFIG,
                "ChannelLogSupervisedPositionElem",
                true, 0, 1,
                true,
                childGroup_supervisedPositions,
                28,
                CauseGroupPowerSupplyMonitoringElem.dsElementClass == null ? (CauseGroupPowerSupplyMonitoringElem.dsElementClass = CauseGroupPowerSupplyMonitoringElem
                    .classForName("com.siemens.fsp.epos.ds.DsElement"))
                    : CauseGroupPowerSupplyMonitoringElem.dsElementClass,
                elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText

        };

        // Forces the parent description to exist before this one is derived from it.
        PropertyDescription[] fatherProperties = CauseGroupProtectionElem
            .elementTypeDescription()
            .getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
            fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = CauseGroupProtectionElem
            .elementTypeDescription()
            .getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
            fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = CauseGroupProtectionElem
            .elementTypeDescription()
            .getChildGroupList();
        // The result is one longer than the parent's list; e.g. with 2 parent groups the new list
        // has 3 and supervisedPositions lands at position 2.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);

        // Category CAUSE_GROUP_OTHER, the boolean and 30 are passed unchanged to the factory.
        elementTypeDescription = elementServices
            .createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_OTHER,
                "CauseGroupPowerSupplyMonitoringElem", false, 30);

    }

    private void initArrays() {

        // Array sizes must cover every slot index used by this type's and the parent's feature
        // descriptions.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Three child group slots, enough for index childGroup_supervisedPositions = 2.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the element type description of this element type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description of this element type. It includes
     * all property and reference descriptions which are defined within this
     * element type.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            CauseGroupPowerSupplyMonitoringElem.createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns the array of Quicklet XML ids of super elements of this element
     * type.
     * 
     * @return the array of Quicklet XML ids of super Elements
     */
    public String[] getSuperElements() {
        // Returns a copy so the shared static array cannot be modified by callers.
        String[] arrayToReturn = new String[CauseGroupPowerSupplyMonitoringElem.superElements.length];
        System.arraycopy(CauseGroupPowerSupplyMonitoringElem.superElements, 0,
            arrayToReturn, 0, CauseGroupPowerSupplyMonitoringElem.superElements.length);
        return arrayToReturn;
    }

    //
    // commands
    //

    /**
     * Command overview for className CauseGroupPowerSupplyMonitoringElem.
     */
    public static interface Commands extends
            CauseGroupProtectionElem.Commands {

    }

    // child group methods

    /**
     * Returns all children in the child group "supervisedPositions" of the
     * element. Note: This operation returns a copy of the child group. Use the
     * add and remove methods for adding and removing children.
     * 
     * @return an array of all contained DS elements in the child group
     *         "supervisedPositions"
     */
    public ChannelLogSupervisedPositionElem[] getSupervisedPositions() {
        // Reads only slot childGroup_supervisedPositions; an empty group yields an empty array,
        // and changes to the result do not alter the group.
        return (ChannelLogSupervisedPositionElem[]) featureArray.childGroupList
            .toArray(
                new ChannelLogSupervisedPositionElem[0],
                CauseGroupPowerSupplyMonitoringElem.childGroup_supervisedPositions);
    }

    /**
     * Adds a DS element to child group supervisedPositions of this element.
     * 
     * @param child
     *            the element to add to the child group ; this element may NOT
     *            appear anywhere else in the element tree. It has to be stored
     *            under the correct key.
     * 
     * @throws ClassCastException
     *             If the specified element's class disallows it in this child
     *             group.
     * @throws IllegalArgumentException
     *             If some properties of the specified element's class prevent
     *             it from being added to this collection, if the specified
     *             child already exists in the child group.
     * 
     * @throws NotInConfigurationModeException
     *             if the fat client is not in configuration mode.
     */
    public int addToSupervisedPositions(ChannelLogSupervisedPositionElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Looks the child group description up through the static accessor, which builds it first
        // if still missing.
        return addChild(child,
            elementTypeDescription()
                .getChildGroupDescription(
                    CauseGroupPowerSupplyMonitoringElem.childGroup_supervisedPositions));
    }

    /**
     * Removes a DS element from child group supervisedPositions of this
     * element.
     * 
     * @param child
     *            the element to remove from the child group ; This element
     *            should be removed afterwards from the element tree.
     * 
     * @throws ClassCastException
     *             If the specified element's class disallows it in this child
     *             group.
     * @throws IllegalArgumentException
     *             If some properties of the specified element's class prevent
     *             it from being removed to this collection, if the specified
     *             child does not exist in the child group.
     * 
     * @throws NotInConfigurationModeException
     *             if the fat client is not in configuration mode.
     */
    public int removeFromSupervisedPositions(
                                             ChannelLogSupervisedPositionElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Uses the same child group description as the add method so removal targets the same
        // slot.
        return removeChild(child,
            elementTypeDescription()
                .getChildGroupDescription(
                    CauseGroupPowerSupplyMonitoringElem.childGroup_supervisedPositions));
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be called
     * inside the static initialisation expression without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
