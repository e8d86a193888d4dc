/*
 * Defines an element type that extends the sub-control extinguishing element with one extra child
 * group, meant to hold a single incident element, and builds the type's static description lazily.
 * The description is created once, either on first construction or on the first call to the static
 * accessor. It copies the parent type's property, reference and child-group lists and appends this
 * type's own entries. Every public constructor chains to the protected one, which makes sure the
 * description exists, then sizes the feature arrays, then optionally fills them from a map or a
 * decode buffer. The add and remove calls find their group description through index 2.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class SubControlExtinguishingBlockMechanicalElem extends SubControlExtinguishingElem {
    /**
     * Per-instance sizes for the feature arrays that initArrays allocates; they must cover every
     * slot the inherited and own features write to.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    private static final int CHILD_GROUPS_COUNT = 3;
    /**
     * Index used both in the instance child-group list and in the merged description list. The
     * merged list puts the parent's groups first, so this must equal the parent's group count to
     * reach the group added here.
     */
    protected static final int childGroup_incidentActiveExtinguishingMechanicalBlocked = 2;
    /**
     * Names of this type and of each type or interface it counts as; getSuperElements returns
     * copies, so this shared array is never handed out.
     */
    private static final String[] superElements = {"SubControlExtinguishingBlockMechanicalElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "ReferenceableInterface", "SubControlExtinguishingElem"};
    /**
     * Shared by all instances; stays null until createElementTypeDescription assigns it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // DsElement class, looked up by name on first use
    static Class dsElementClass;

    /**
     * Runs super first, as Java requires, then ensures the static description exists; it allocates
     * no arrays, so the public constructors add initArrays themselves.
     */
    protected SubControlExtinguishingBlockMechanicalElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public SubControlExtinguishingBlockMechanicalElem(Map propertiesAndReferences)
            throws QuickletException {
        this(dsElementInitializerObject);
        // Arrays must exist before setFields writes property and reference values into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public SubControlExtinguishingBlockMechanicalElem(DecodeData buffer) throws QuickletException {

        this(dsElementInitializerObject);
        initArrays();

        // Decoding fills the arrays just allocated, so it has to come after initArrays.
        decode(buffer);
    }

    /**
     * Yields an element whose arrays hold only defaults: zero, false and null.
     */
    public SubControlExtinguishingBlockMechanicalElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the merged description; it is called only while the cached field is null.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Holds the single child group this type adds on top of the parent's.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // The ternary stores the looked-up class in the static field, so Class.forName runs once
        // per class load.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentActiveExtinguishingMechanicalBlocked",
                FeatureCategory.CONFIG,
                "IncidentActiveExtinguishingMechanicalBlockedElem",
                true,
                0,
                0,
                false,
                2,
                28,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                       : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        // Only one command is listed for this type.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText,
        };
        // Parent entries come first and this type's empty list adds none, so with, say, 5 parent
        // properties the result has length 5+0=5.
        PropertyDescription[] fatherProperties =
                SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                propertyList.length);
        ReferenceDescription[] fatherReferences =
                SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                referenceList.length);
        // With two parent groups the new list has length 2+1=3, and the own group lands at index
        // 2.
        ChildGroupDescription[] fatherChildGroups =
                SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                childGroupList.length);
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING,
                "SubControlExtinguishingBlockMechanicalElem",
                false,
                30);
    }

    /**
     * Allocates fresh arrays for each instance, so instances never share feature storage.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * No null check is needed here, because every constructor chains to the protected one, which
     * already created the description.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets code without an instance, such as a subtype merging its lists, get the description,
     * building it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    @Override
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Casts whatever the group stores at index 2 to the incident type.
     */
    public IncidentActiveExtinguishingMechanicalBlockedElem getIncidentActiveExtinguishingMechanicalBlocked() {
        return (IncidentActiveExtinguishingMechanicalBlockedElem) featureArray.childGroupList.getSingle(
                childGroup_incidentActiveExtinguishingMechanicalBlocked);
    }

    public int addToIncidentActiveExtinguishingMechanicalBlocked(
            IncidentActiveExtinguishingMechanicalBlockedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Goes through the static accessor, so the group description is found even if the cache
        // was never filled; the result and any exceptions come from addChild.
        return addChild(
                child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingMechanicalBlocked));
    }

    public int removeFromIncidentActiveExtinguishingMechanicalBlocked(
            IncidentActiveExtinguishingMechanicalBlockedElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(
                child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingMechanicalBlocked));
    }

    /**
     * Turns the checked ClassNotFoundException into an error, so the ternary in
     * createElementTypeDescription needs no try block; a missing class makes building the
     * description fail.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds no commands beyond those of the parent interface.
     */
    public interface Commands extends SubControlExtinguishingElem.Commands {}
}
