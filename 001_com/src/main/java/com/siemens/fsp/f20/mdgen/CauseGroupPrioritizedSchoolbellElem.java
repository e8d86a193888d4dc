/*
 * Defines the schoolbell variant of the fixed-function cause group, which adds no features of its
 * own. Its lazily built static description copies the property, reference and child group lists of
 * CauseGroupPrioritizedFixedFunctionElem unchanged and registers the same single command. Only the
 * element category, CAUSE_GROUP_EVACVOICE_SCHOOLBELL, and the type name differ. Construction
 * follows the parent's pattern: the protected constructor makes sure both descriptions exist, then
 * each public constructor allocates the feature arrays and fills them from a map or a telegram.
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
 * Concrete, unlike its parent, so it can be created directly. It does not override
 * initDerivedPropertiesArrays, so the inherited version resets int slot 10.
 */
public class CauseGroupPrioritizedSchoolbellElem extends CauseGroupPrioritizedFixedFunctionElem {

    /**
     * Same counts as the parent, which fits because this type adds no properties or child groups.
     * The inherited reset writes int slot 10, which needs all 11 int slots.
     */
    private final static int INT_PROPERTIES_COUNT = 11;

    private final static int LONG_PROPERTIES_COUNT = 6;

    private final static int BOOLEAN_PROPERTIES_COUNT = 6;

    private final static int OBJECT_PROPERTIES_COUNT = 11;

    private final static int CHILD_GROUPS_COUNT = 9;

    /**
     * 14 names: this type first, then the parent's 12 ancestor names with
     * CauseGroupPrioritizedFixedFunctionElem inserted in alphabetical order.
     */
    private final static String[] superElements = {"CauseGroupPrioritizedSchoolbellElem",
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
     * Hides the parent's field of the same name, so this class and its parent each keep their own
     * description. It stays null until a build succeeds.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    public interface Commands extends CauseGroupPrioritizedFixedFunctionElem.Commands {
        // NOT USED HERE.
    }

    /**
     * super runs first and builds the parent description if needed, so the build here can read the
     * parent's lists. The feature arrays are still left to initArrays.
     */
    protected CauseGroupPrioritizedSchoolbellElem(DsElementInitializerObject dsElementInitializerObject) {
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
    public CauseGroupPrioritizedSchoolbellElem(Map properties) throws QuickletException {
        // This calls this class's own private initArrays; the parent's private one is not run on
        // this path.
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
    public CauseGroupPrioritizedSchoolbellElem(DecodeData buffer) throws QuickletException {
        // The arrays must exist before decode writes the telegram's values into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Gives a schoolbell element with allocated, zero-filled arrays and reset derived slots, but
     * no values set.
     */
    public CauseGroupPrioritizedSchoolbellElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Concatenates the parent's lists with three empty own lists, so each merged array is a
     * same-length copy. For example, P parent properties give P + 0 = P entries.
     */
    private static void createElementTypeDescription() {
        final PropertyDescription[] propertyList;
        final ReferenceDescription[] referenceList;
        final ChildGroupDescription[] childGroupList;
        final CommandInfo[] commandInfos;

        propertyList = new PropertyDescription[] {};

        referenceList = new ReferenceDescription[] {};

        childGroupList = new ChildGroupDescription[] {};

        // Same single command as the parent registers.
        commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};

        // Each of the three parent accessor calls builds the parent description if it is still
        // null and otherwise returns the cached one.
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

        // Assigned last, so if anything above throws the field stays null and the next call
        // retries.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                                newReferenceList,
                                                                                                newChildGroupList,
                                                                                                commandInfos,
                                                                                                Discipline.FIRE,
                                                                                                ElementCategory.CAUSE_GROUP_EVACVOICE_SCHOOLBELL,
                                                                                                "CauseGroupPrioritizedSchoolbellElem",
                                                                                                false,
                                                                                                49);
    }

    /**
     * Allocates this instance's zero-filled arrays with the counts above, then runs the inherited
     * reset. It must run before setFields or decode.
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
        // Overrides the parent's method, so an instance reports this class's description rather
        // than the fixed-function one.
        return elementTypeDescription;
    }

    /**************************************************************************
     * Returns an ElementTypeDescription.<br>
     *
     * @return An ElementTypeDescription.
     *
     *************************************************************************/
    public static ElementTypeDescription elementTypeDescription() {
        // Builds on first call, which also builds the parent description if that has not happened
        // yet.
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
        // Returns a new copy of the 14 names, so changes to the result leave superElements
        // untouched.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

}
