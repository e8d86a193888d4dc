/*
 * Defines the test variant of the fixed-function cause group, which adds no features of its own.
 * Its lazily built static description is a same-length copy of the
 * CauseGroupPrioritizedFixedFunctionElem property, reference and child group lists, with the same
 * single command. Only the category, CAUSE_GROUP_EVACVOICE_TEST, and the type name differ.
 * Construction follows the parent's pattern: the protected constructor makes sure both
 * descriptions exist, then each public constructor allocates the feature arrays and fills them
 * from a map or a telegram.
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
 * Concrete, so it can be created directly. Without its own initDerivedPropertiesArrays it uses the
 * parent's, which clears int slot 10.
 */
public class CauseGroupPrioritizedTestElem extends CauseGroupPrioritizedFixedFunctionElem {

    /**
     * Counts match the parent because no features are added here. 11 int slots cover index 10,
     * which the inherited reset writes.
     */
    private final static int INT_PROPERTIES_COUNT = 11;

    private final static int LONG_PROPERTIES_COUNT = 6;

    private final static int BOOLEAN_PROPERTIES_COUNT = 6;

    private final static int OBJECT_PROPERTIES_COUNT = 11;

    private final static int CHILD_GROUPS_COUNT = 9;

    /**
     * 14 names: this type first, then the parent's 12 ancestor names with
     * CauseGroupPrioritizedFixedFunctionElem placed alphabetically after
     * CauseGroupPrioritizedElem.
     */
    private final static String[] superElements = {"CauseGroupPrioritizedTestElem",
                                                   "ApplicationObjectInterface",
                                                   "BACnetIntrinsicReportingInterface",
                                                   "BACnetLifeSafetyInterface",
                                                   "BACnetLifeSafetyZoneInterface",
                                                   "BACnetStructuredViewInterface",
                                                   "CauseGroupElem",
                                                   "CauseGroupEvacVoiceElem",
                                                   "CauseGroupPrioritizedElem",
                                                   "CauseGroupPrioritizedFixedFunctionElem",
                                                   "ConfigurationAppendixableInterface",
                                                   "EposElement",
                                                   "FC20Element",
                                                   "ReferenceableInterface"};

    /**
     * Separate from the parent's same-named field, which it hides. It stays null until
     * createElementTypeDescription completes.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Adds no commands beyond the parent's interface.
     */
    public interface Commands extends CauseGroupPrioritizedFixedFunctionElem.Commands {
        // NOT USED HERE.
    }

    /**
     * super runs first and builds the parent description, which this class's build then reads.
     * Arrays are allocated only by initArrays.
     */
    protected CauseGroupPrioritizedTestElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) { createElementTypeDescription(); }
        // intProperties, longProperties, booleanProperties, objectProperties and featureArray.childGroupList are not
        // initialized in constructor.
    }

    /**************************************************************************
     * Constructs an Element with given propertie and reference values.
     *
     * <br>
     *
     * @param properties All properties and references of the Element.
     *
     * @throws QuickletException Something goes wrong.
     *
     *************************************************************************/
    public CauseGroupPrioritizedTestElem(Map properties) throws QuickletException {
        // Runs this class's private initArrays before setFields, so values have somewhere to go.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(properties);
    }

    /**************************************************************************
     * Constructs an Element with given decoder data
     *
     * <br>
     *
     * @param buffer The incoming telegram with the information of all propertys and references of the Element that
     *        should be created.
     *
     * @throws QuickletException Something goes wrong.
     *
     *************************************************************************/
    public CauseGroupPrioritizedTestElem(DecodeData buffer) throws QuickletException {
        // decode fills arrays that must already be allocated, hence initArrays first.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Gives a test element with allocated, zero-filled arrays and reset derived slots, but no
     * values set.
     */
    public CauseGroupPrioritizedTestElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * The own lists are all empty, so each merged array equals the parent's in length and order.
     * For example, C parent child groups give C + 0 = C entries.
     */
    private static void createElementTypeDescription() {
        final PropertyDescription[] propertyList;
        final ReferenceDescription[] referenceList;
        final ChildGroupDescription[] childGroupList;
        final CommandInfo[] commandInfos;

        propertyList = new PropertyDescription[] {};

        referenceList = new ReferenceDescription[] {};

        childGroupList = new ChildGroupDescription[] {};

        // The single command, the same one the parent registers.
        commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};

        // Each parent accessor call returns the cached parent description, building it first if it
        // is still null.
        final PropertyDescription[] fatherProperties =
                                                     CauseGroupPrioritizedFixedFunctionElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length +
                                                                              propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        final ReferenceDescription[] fatherReferences =
                                                      CauseGroupPrioritizedFixedFunctionElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                                 referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        final ChildGroupDescription[] fatherChildGroups =
                                                        CauseGroupPrioritizedFixedFunctionElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                                   childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned last, so a failure before this point leaves the field null and the next call
        // retries.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                                newReferenceList,
                                                                                                newChildGroupList,
                                                                                                commandInfos,
                                                                                                Discipline.FIRE,
                                                                                                ElementCategory.CAUSE_GROUP_EVACVOICE_TEST,
                                                                                                "CauseGroupPrioritizedTestElem",
                                                                                                false,
                                                                                                49);
    }

    /**
     * Allocates zero-filled arrays sized by this class's counts and runs the inherited reset. It
     * must come before setFields or decode.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**************************************************************************
     * Returns an ElementTypeDescription of the actual Element.<br>
     *
     * @return An ElementTypeDescription of the actual Element.
     *
     *************************************************************************/
    public ElementTypeDescription getElementTypeDescription() {
        // Overrides the parent's method so instances report this class's description.
        return elementTypeDescription;
    }

    /**************************************************************************
     * Returns an ElementTypeDescription.<br>
     *
     * @return An ElementTypeDescription.
     *
     *************************************************************************/
    public static ElementTypeDescription elementTypeDescription() {
        // Builds on first call, which also builds the parent description if needed.
        if (elementTypeDescription == null) { createElementTypeDescription(); }
        return elementTypeDescription;
    }

    /**************************************************************************
     * Returns the names of all super elements of this element.<br>
     *
     * @return The names of all super elements of current element.
     *
     *************************************************************************/
    public String[] getSuperElements() {
        // Hands out a copy of the 14 names so callers cannot change superElements.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

}
