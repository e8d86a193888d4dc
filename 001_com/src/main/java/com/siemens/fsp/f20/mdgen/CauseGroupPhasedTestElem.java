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
 * Element type for phased test cause groups; like the schoolbell type it adds no own features and
 * differs only in category and name.
 */
public class CauseGroupPhasedTestElem extends CauseGroupPhasedOptionalElem {

    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 6;

    private static final int BOOLEAN_PROPERTIES_COUNT = 6;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 9;

    private static final String[] superElements = {
            "CauseGroupPhasedTestElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "CauseGroupElem",
            "CauseGroupEvacVoiceElem", "CauseGroupPhasedElem",
            "CauseGroupPhasedOptionalElem",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "ReferenceableInterface" };

    // created lazily on first use
    private static ElementTypeDescription elementTypeDescription = null;

    protected CauseGroupPhasedTestElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared static description once; the unsynchronized null check lets concurrent
        // first calls each build one.
        if (elementTypeDescription == null) {
            CauseGroupPhasedTestElem.createElementTypeDescription();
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
    public CauseGroupPhasedTestElem(Map propertiesAndReferences)
            throws QuickletException {

        // The protected constructor runs first so the type description exists before arrays are
        // sized and map values applied.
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
    public CauseGroupPhasedTestElem(DecodeData buffer)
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
    public CauseGroupPhasedTestElem() throws QuickletException {

        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Appends this type's empty own lists after the parent's, so every inherited feature keeps its
     * parent index.
     */
    private static void createElementTypeDescription() {

        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText

        };

        // Forces the parent description to be built before this one copies from it.
        PropertyDescription[] fatherProperties = CauseGroupPhasedOptionalElem
            .elementTypeDescription()
            .getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
            fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = CauseGroupPhasedOptionalElem
            .elementTypeDescription()
            .getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
            fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = CauseGroupPhasedOptionalElem
            .elementTypeDescription()
            .getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);

        // The final boolean and 48 are passed unchanged to the shared factory.
        elementTypeDescription = elementServices
            .createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_EVACVOICE_TEST,
                "CauseGroupPhasedTestElem", false, 48);

    }

    private void initArrays() {

        // Array sizes must cover every slot index used by the inherited feature descriptions.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Nine child group slots are reserved for inherited groups, whose indices must stay below
        // 9.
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
     * Returns the element type descritpion of this element type. It includes
     * all property and reference descriptions which are defined within this
     * element type.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            CauseGroupPhasedTestElem.createElementTypeDescription();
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
        // A copy is returned so the shared static array stays unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
            superElements.length);
        return arrayToReturn;
    }

    /**
     * Command overview for className CauseGroupPhasedTestElem.
     */
    public static interface Commands extends
            CauseGroupPhasedOptionalElem.Commands {

    }

}
