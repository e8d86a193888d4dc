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
 * Element type for phased schoolbell cause groups; it adds no own properties, references or child
 * groups, only its own category and command list on top of CauseGroupPhasedOptionalElem.
 */
public class CauseGroupPhasedSchoolbellElem extends CauseGroupPhasedOptionalElem {

    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 6;

    private static final int BOOLEAN_PROPERTIES_COUNT = 6;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 9;

    private static final String[] superElements = {
            "CauseGroupPhasedSchoolbellElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "CauseGroupElem",
            "CauseGroupEvacVoiceElem", "CauseGroupPhasedElem",
            "CauseGroupPhasedOptionalElem",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "ReferenceableInterface" };

    // created lazily on first use
    private static ElementTypeDescription elementTypeDescription = null;

    protected CauseGroupPhasedSchoolbellElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The shared static description is built once per class; the null check avoids rebuilding
        // it for every instance, but is not synchronized, so two threads racing here may each
        // build one.
        if (elementTypeDescription == null) {
            CauseGroupPhasedSchoolbellElem.createElementTypeDescription();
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
    public CauseGroupPhasedSchoolbellElem(Map propertiesAndReferences)
            throws QuickletException {

        // The protected constructor runs first so the type description exists before the feature
        // arrays are sized and the map values are applied.
        this(dsElementInitializerObject);
        // Arrays must be allocated before setFields, which writes into featureArray slots.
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
    public CauseGroupPhasedSchoolbellElem(DecodeData buffer)
            throws QuickletException {

        this(dsElementInitializerObject);
        // Arrays must exist before decode fills them from the buffer.
        initArrays();
        decode(buffer);
    }

    /**
     * Constructs a new element with property and reference with default values.
     * 
     * @throws QuickletException
     */
    public CauseGroupPhasedSchoolbellElem() throws QuickletException {

        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the type description by appending this type's own (here empty) lists to the parent's
     * lists, so parent features keep their indices and own ones follow.
     */
    private static void createElementTypeDescription() {

        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText

        };

        // Calling the parent's static accessor makes sure the parent description is built before
        // this one is derived from it.
        PropertyDescription[] fatherProperties = CauseGroupPhasedOptionalElem
            .elementTypeDescription()
            .getPropertyList();
        // With an empty own list the result has exactly the parent's length, e.g. 20 parent
        // properties give 20 entries.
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

        // The final boolean and the number 48 are passed through unchanged to
        // createElementTypeDescription.
        elementTypeDescription = elementServices
            .createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_EVACVOICE_SCHOOLBELL,
                "CauseGroupPhasedSchoolbellElem", false, 48);

    }

    private void initArrays() {

        // These sizes must match the number of slots the inherited feature descriptions index
        // into; a smaller array would fail when a feature is read or written.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Nine child group slots are reserved although this type declares none itself, so
        // inherited child group indices must stay below 9.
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
            CauseGroupPhasedSchoolbellElem.createElementTypeDescription();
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
        // Returns a copy so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
            superElements.length);
        return arrayToReturn;
    }

    /**
     * Command overview for className CauseGroupPhasedSchoolbellElem.
     */
    public static interface Commands extends
            CauseGroupPhasedOptionalElem.Commands {

    }

}
