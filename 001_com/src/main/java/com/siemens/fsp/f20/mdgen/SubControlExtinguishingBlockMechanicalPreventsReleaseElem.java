/*
 * Defines an element type that adds one child group to the sub-control extinguishing element,
 * meant for a single incident element of the prevents-release kind. The static description is
 * cached and built lazily, on first construction or on the first static lookup. It extends copies
 * of the parent's property, reference and child-group lists with this type's entries: no
 * properties, no references and one group. Each public constructor first goes through the
 * protected one, which guarantees the description, then allocates the feature arrays, then fills
 * them from a map or a decode buffer or leaves them at defaults. The add and remove calls resolve
 * the group description at index 2.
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

public class SubControlExtinguishingBlockMechanicalPreventsReleaseElem extends SubControlExtinguishingElem {
    /**
     * Array sizes for each instance; initArrays allocates exactly these, and every feature index
     * used must be below the matching count.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    private static final int CHILD_GROUPS_COUNT = 3;
    /**
     * Shared index for the group's instance slot and its description. Because the parent's groups
     * are copied first, the value has to match the parent's group count.
     */
    protected static final int childGroup_incidentActiveExtinguishingMechanicalBlockedPreventsRelease = 2;
    /**
     * This type's own name followed by each ancestor type or interface name; only copies leave
     * this class.
     */
    private static final String[] superElements = {"SubControlExtinguishingBlockMechanicalPreventsReleaseElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "ReferenceableInterface", "SubControlExtinguishingElem"};
    /**
     * One description for all instances, assigned the first time createElementTypeDescription
     * runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // DsElement class, looked up by name on first use
    static Class dsElementClass;

    /**
     * After super, builds the shared description if it is still missing; array allocation is left
     * to the public constructors.
     */
    protected SubControlExtinguishingBlockMechanicalPreventsReleaseElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public SubControlExtinguishingBlockMechanicalPreventsReleaseElem(Map propertiesAndReferences)
            throws QuickletException {
        this(dsElementInitializerObject);
        // setFields needs the arrays in place, so the allocation precedes it.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public SubControlExtinguishingBlockMechanicalPreventsReleaseElem(DecodeData buffer) throws QuickletException {

        this(dsElementInitializerObject);
        initArrays();

        // decode writes into the freshly allocated arrays, hence this order.
        decode(buffer);
    }

    /**
     * Produces an element with default-valued feature arrays only.
     */
    public SubControlExtinguishingBlockMechanicalPreventsReleaseElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges the parent's lists with this type's and stores the result in the cache.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // A single extra group, appended after the parent's groups below.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // The static field keeps the class found on the first lookup, so later calls skip
        // Class.forName.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentActiveExtinguishingMechanicalBlockedPreventsRelease",
                FeatureCategory.CONFIG,
                "IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem",
                true,
                0,
                0,
                false,
                2,
                28,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                       : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        // A single command entry for this type.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText,
        };
        PropertyDescription[] fatherProperties =
                SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
        // Since this type adds no properties, the new array is a same-length copy of the parent's,
        // e.g. 7+0=7.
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
        ChildGroupDescription[] fatherChildGroups =
                SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
        // For example, a parent with two groups gives length 3, with this type's group at index 2.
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
                "SubControlExtinguishingBlockMechanicalPreventsReleaseElem",
                false,
                30);
    }

    /**
     * Each call creates new arrays, so one instance's features never alias another's.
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
     * Returns the field directly, which is already set because every constructor path creates it
     * first.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static route to the description that builds it on demand, for callers that have no instance.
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
     * Takes the single element stored in group 2 and casts it to the prevents-release incident
     * type.
     */
    public IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem getIncidentActiveExtinguishingMechanicalBlockedPreventsRelease() {
        return (IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem) featureArray.childGroupList.getSingle(
                childGroup_incidentActiveExtinguishingMechanicalBlockedPreventsRelease);
    }

    public int addToIncidentActiveExtinguishingMechanicalBlockedPreventsRelease(
            IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Resolves the group description via the lazy accessor; addChild supplies the result and
        // any exceptions.
        return addChild(
                child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingMechanicalBlockedPreventsRelease));
    }

    public int removeFromIncidentActiveExtinguishingMechanicalBlockedPreventsRelease(
            IncidentActiveExtinguishingMechanicalBlockedPreventsReleaseElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(
                child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingMechanicalBlockedPreventsRelease));
    }

    /**
     * Rethrows a lookup failure as NoClassDefFoundError, so the inline ternary can call it without
     * a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Inherits all commands from the parent interface and declares none of its own.
     */
    public interface Commands extends SubControlExtinguishingElem.Commands {}
}
