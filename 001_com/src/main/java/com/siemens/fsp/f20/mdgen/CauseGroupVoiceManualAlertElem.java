/*
 * Describes a voice cause group type that extends its parent type and adds no properties,
 * references or child groups of its own, only a category, a name and a command list. On the first
 * constructor call, or the first static elementTypeDescription() call, it copies the parent's
 * property, reference and child group lists into new arrays in the same order and builds one
 * shared description from them. Public constructors pass through the protected one, size each
 * instance's storage with initArrays, and then fill it from a map or a decode stream, or leave the
 * defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Represents fsp20 CauseGroupVoiceManualAlertElem Feature Type.
 */
public class CauseGroupVoiceManualAlertElem extends CauseGroupVoiceManualElem {

    /**
     * Slot counts that initArrays uses for each instance: 13 ints here, and below 4 longs, 3
     * booleans, 11 objects, 9 child groups and 1 reference.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 9;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Names returned by getSuperElements, 16 in all: this type first, then the rest in
     * alphabetical order.
     */
    private static final String[] superElements = { "CauseGroupVoiceManualAlertElem",
        "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem",
        "CauseGroupVoiceCommonElem", "CauseGroupVoiceElem", "CauseGroupVoiceManualElem",
        "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "QbusInterface",
        "ReferenceableInterface", "VoicePriorityReferenceInterface" };

    // Element type description
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates an instance from the given initializer object.
     *
     * @param dsElementInitializerObject
     */
    protected CauseGroupVoiceManualAlertElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared static description only when no earlier instance or static call has
        // already done so.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a local instance of the class with values supplied by the
     * properties and refs arrays.
     *
     * @param propertiesAndReferences
     * @throws QuickletException
     */
    public CauseGroupVoiceManualAlertElem(final Map propertiesAndReferences) throws QuickletException {
        // The protected constructor runs first, so the description exists; initArrays then
        // allocates the slots before setFields fills them from the map.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a local instance of the class with values supplied by the decode
     * stream.
     *
     * @param buffer
     * @throws QuickletException
     */
    public CauseGroupVoiceManualAlertElem(final DecodeData buffer) throws QuickletException {
        // Same order as the map constructor, with decode reading the buffer only after initArrays
        // has allocated the slots.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a local instance of the class with default values.
     *
     * @throws QuickletException
     */
    public CauseGroupVoiceManualAlertElem() throws QuickletException {
        // Leaves every slot at Java's default of zero, false or null.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the single element type description object from the parent's
     * lists.
     */
    private static void createElementTypeDescription() {
        final PropertyDescription[] propertyList;
        final ReferenceDescription[] referenceList;
        final ChildGroupDescription[] childGroupList;
        final CommandInfo[] commandInfos;

        // All three own lists are empty, so each merged list below is a same-order copy of the
        // parent's; for example, a parent property list of length n gives an array of length n +
        // 0.
        propertyList = new PropertyDescription[] {};
        referenceList = new ReferenceDescription[] {};
        childGroupList = new ChildGroupDescription[] {};
        // The command list stored in this type's description.
        commandInfos = new CommandInfo[] { CommandPoolImpl.rqOff, CommandPoolImpl.rqOn, CommandPoolImpl.rqSetCustomerText };

        // Parent entries are copied first at the same indices, and own entries would follow from
        // index fatherProperties.length; here none follow.
        final PropertyDescription[] fatherProperties = CauseGroupVoiceManualElem.elementTypeDescription()
            .getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
            + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        final ReferenceDescription[] fatherReferences = CauseGroupVoiceManualElem.elementTypeDescription()
            .getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
            + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = CauseGroupVoiceManualElem.elementTypeDescription()
            .getChildGroupList();
        // Child groups are joined by plain concatenation with no overwritten indices, so every
        // parent group keeps its slot.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is assigned only after every list is built, so an exception while
        // merging leaves it null and the next call retries.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_VOICE_MANUAL_ALERT,
            "CauseGroupVoiceManualAlertElem", false, 45);
    }

    /**
     * Prepares the arrays initially.
     */
    private void initArrays() {
        // Each call creates fresh arrays and replaces any existing ones, so it has to run before
        // values are set or decoded, never after.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    // Documented in superclass
    public ElementTypeDescription getElementTypeDescription() {
        // No null check is needed, because every instance went through the protected constructor,
        // which built the description.
        return elementTypeDescription;
    }

    /**
     * Defines the element type description for the derived and the base
     * elements, creating it on first use.
     *
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static entry point that works without an instance and builds the description on demand.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    // Documented in superclass
    public String[] getSuperElements() {
        // Returns a new copy, so changes a caller makes do not reach the static array.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Commands of the feature CauseGroupVoiceManualAlertElem
     */
    public interface Commands extends CauseGroupVoiceManualElem.Commands {
    }

}
