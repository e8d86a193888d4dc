/*
 * Defines a cause-group element type that keeps everything inherited from CauseGroupElem and adds
 * one child group, "causes", which holds CauseIncidentOeoBaseElem children. One static
 * ElementTypeDescription is built lazily, by the first constructor call or by the first call to
 * the static elementTypeDescription(). It is built by appending this class's own empty property
 * and reference lists and its single child group to the parent's lists. Each public constructor
 * delegates to the protected one, sizes the feature arrays with initArrays, and only then fills
 * fields from a map or decodes a buffer, so the arrays exist before setFields or decode runs.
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

public class CauseGroupOeoElem extends CauseGroupElem
{
    /**
     * Sizes of the per-type feature arrays that initArrays allocates for every instance.
     */
    private static final int INT_PROPERTIES_COUNT = 10;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /**
     * The child-group list covers indexes 0 to 2, so the causes group at index 2 takes the last
     * slot.
     */
    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * The same index is stored in the child-group description and used for every lookup in the
     * child-group list, so both must stay equal.
     */
    protected static final int childGroup_causes = 2;

    /**
     * The element's own name comes first, followed by the other type names it reports through
     * getSuperElements.
     */
    private static final String[] superElements = { "CauseGroupOeoElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "CauseGroupElem",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "ReferenceableInterface" };

    /**
     * Shared by all instances and left null until createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Constructor with initialization object. */
    protected CauseGroupOeoElem(
            DsElementInitializerObject dsElementInitializerObject)
    {

        super(dsElementInitializerObject);
        // Every constructor passes through here, so the instance getter below finds the
        // description already built.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /** Create and initialize element from properties and references. */
    public CauseGroupOeoElem(Map propertiesAndReferences)
            throws QuickletException
    {

        // The delegating call must come first, and initArrays must run before setFields uses the
        // feature arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** Create and initialize element from byte buffer. */
    public CauseGroupOeoElem(DecodeData buffer) throws QuickletException
    {

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** Constructor without parameters (creates element with default arguments). */
    public CauseGroupOeoElem() throws QuickletException
    {

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the merged type description from the parent's description plus this class's
     * additions, and stores it in the static field.
     */
    private static void createElementTypeDescription()
    {

        // No own properties or references are declared, so the merged property and reference lists
        // are exact copies of the parent's.
        PropertyDescription[] propertyList = {

        };

        ReferenceDescription[] referenceList = {

        };

        // The child-type name "CauseIncidentOeoBaseElem" matches the cast in getCauses. The
        // DsElement Class object is looked up once and cached in dsElementClass for later calls.
        ChildGroupDescription[] childGroupList = {
                AbstractDsElement.elementServices.createChildGroupDescription(
                        "causes", FeatureCategory.CONFIG,
                        "CauseIncidentOeoBaseElem", true, 0,
                        100, // maxCount
                        true, childGroup_causes, 28,
                        dsElementClass == null ? (dsElementClass = forName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup()) };

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };

        // Parent entries come first and own entries are appended, so parent positions stay
        // unchanged. For example, a parent with 5 properties gives 5 + 0 = 5 entries here.
        PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);
        // The one child group declared above is appended after the parent's groups, so the merged
        // list has exactly one more entry than the parent's.
        ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);
        // The category ElementCategory.CAUSE_GROUP_OTHER and the name "CauseGroupOeoElem" separate
        // this type from its sibling cause-group types.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_OTHER,
                "CauseGroupOeoElem", false, 30);
    }

    /**
     * Dimensions and initializes the feature arrays with the actual counts
     */
    private void initArrays()
    {

        // The counts come from the constants above; createList prepares one slot per child-group
        // index.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /** Return element's element type. */
    public ElementTypeDescription getElementTypeDescription()
    {

        // Reads the static field without a null check, which relies on the constructor having
        // built it.
        return elementTypeDescription;
    }

    /** Return element's element type. */
    public static ElementTypeDescription elementTypeDescription()
    {

        // The static path can run before any instance exists, so it triggers the lazy build
        // itself.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /** Return super elements of this element (by name). */
    public String[] getSuperElements()
    {

        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    public CauseIncidentOeoBaseElem[] getCauses()
    {

        // The empty typed array fixes the runtime element type, which makes the cast valid.
        return (CauseIncidentOeoBaseElem[]) featureArray.childGroupList.toArray(new CauseIncidentOeoBaseElem[0],
                childGroup_causes);
    }

    public int addToCauses(CauseIncidentOeoBaseElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {

        // The group description is fetched by index so addChild can check the child against that
        // group's rules before adding it.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    public int removeFromCauses(CauseIncidentOeoBaseElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {

        // Uses the same group description as addToCauses, so removals affect exactly the group
        // that additions fill.
        return removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /**
     * Adds no commands beyond those of CauseGroupElem.Commands.
     */
    public interface Commands extends CauseGroupElem.Commands
    {

    }

    static Class dsElementClass;

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError, so it can be called
     * inside the array initializer of createElementTypeDescription.
     */
    static Class forName(String className)
    {

        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
