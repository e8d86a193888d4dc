/*
 * Defines a cause-group element type that adds three child groups to those inherited from
 * CauseGroupElem: "causes" (CauseIncidentOeoPhase1RecallElem), "incidentActive" (one
 * IncidentActiveElem) and "inputs" (ChannelLogInputOeoPhase1RecallElem). A static
 * ElementTypeDescription is built lazily, by the first constructor call or by the first static
 * elementTypeDescription() call, by appending these groups to the parent's description lists. Each
 * public constructor goes through the protected one, then allocates the feature arrays with
 * initArrays, and only then applies a map or decodes a buffer. The typed getters and add/remove
 * pairs reach each group through its fixed index in the child-group list, 2, 3 and 4. These
 * indexes must match the ones stored in the descriptions.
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

public class CauseGroupOeoPhase1RecallElem extends CauseGroupElem
{
    /**
     * Per-instance array sizes used by initArrays.
     */
    private static final int INT_PROPERTIES_COUNT = 10;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /**
     * Five slots cover indexes 0 to 4, and the highest group index, inputs at 4, is the last slot.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    protected static final int childGroup_causes = 2;

    /**
     * Index of the group limited to one child, which is read with getSingle rather than toArray.
     */
    protected static final int childGroup_incidentActive = 3;

    protected static final int childGroup_inputs = 4;

    /**
     * The type's own name comes first, followed by the other type names this element reports as
     * supertypes.
     */
    private static final String[] superElements = {
            "CauseGroupOeoPhase1RecallElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
            "CauseGroupElem", "ConfigurationAppendixableInterface",
            "EposElement", "FC20Element", "ReferenceableInterface" };

    /**
     * Shared by all instances and null until the first build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Constructor with initialization object. */
    protected CauseGroupOeoPhase1RecallElem(
            DsElementInitializerObject dsElementInitializerObject)
    {

        super(dsElementInitializerObject);
        // Every constructor passes here, so getElementTypeDescription can return the field without
        // checking it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /** Create and initialize element from properties and references. */
    public CauseGroupOeoPhase1RecallElem(Map propertiesAndReferences)
            throws QuickletException
    {

        // initArrays must follow the delegating call and come before setFields, which fills the
        // arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** Create and initialize element from byte buffer. */
    public CauseGroupOeoPhase1RecallElem(DecodeData buffer)
            throws QuickletException
    {

        // The arrays are sized before decode reads the buffer into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** Constructor without parameters (creates element with default arguments). */
    public CauseGroupOeoPhase1RecallElem() throws QuickletException
    {

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges the parent's descriptions with the three child groups below and stores the result in
     * the static field.
     */
    private static void createElementTypeDescription()
    {

        // With no own properties or references, the merged property and reference lists equal the
        // parent's.
        PropertyDescription[] propertyList = {

        };

        ReferenceDescription[] referenceList = {

        };

        // Each group's index argument, childGroup_causes, childGroup_incidentActive or
        // childGroup_inputs, is the same constant that the getters and add/remove methods use. The
        // DsElement Class object is looked up on the first evaluation and reused through
        // dsElementClass by the other two entries.
        ChildGroupDescription[] childGroupList = {
                AbstractDsElement.elementServices.createChildGroupDescription(
                        "causes", FeatureCategory.CONFIG,
                        "CauseIncidentOeoPhase1RecallElem", true, 0,
                        100, // maxCount
                        true, childGroup_causes, 28,
                        dsElementClass == null ? (dsElementClass = forName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription(
                        "incidentActive", FeatureCategory.CONFIG,
                        "IncidentActiveElem", true, 1,
                        1, // maxCount
                        false, childGroup_incidentActive, 29,
                        dsElementClass == null ? (dsElementClass = forName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription(
                        "inputs", FeatureCategory.CONFIG,
                        "ChannelLogInputOeoPhase1RecallElem", true, 0,
                        100, // maxCount
                        true, childGroup_inputs, 30,
                        dsElementClass == null ? (dsElementClass = forName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup()) };

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };

        // Parent entries keep their positions and own entries follow. For example, a parent with 4
        // properties yields 4 + 0 = 4 entries here.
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
        // The three groups are appended in the order causes, incidentActive, inputs, so the merged
        // list has three more entries than the parent's.
        ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);
        // Unlike the "other" cause-group type, this one is filed under
        // ElementCategory.CAUSE_GROUP_OEOCOMMON.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_OEOCOMMON,
                "CauseGroupOeoPhase1RecallElem", false, 32);
    }

    /**
     * Dimensions and initializes the feature arrays with the actual counts
     */
    private void initArrays()
    {

        // createList(5) prepares slots for every child-group index up to 4.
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

        return elementTypeDescription;
    }

    /** Return element's element type. */
    public static ElementTypeDescription elementTypeDescription()
    {

        // Builds the description on demand, so static callers work before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /** Return super elements of this element (by name). */
    public String[] getSuperElements()
    {

        // Copies the array so callers cannot alter the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    public CauseIncidentOeoPhase1RecallElem[] getCauses()
    {

        // The empty typed array sets the runtime type, so the cast to
        // CauseIncidentOeoPhase1RecallElem[] holds.
        return (CauseIncidentOeoPhase1RecallElem[]) featureArray.childGroupList.toArray(new CauseIncidentOeoPhase1RecallElem[0],
                childGroup_causes);
    }

    public IncidentActiveElem getIncidentActive()
    {

        // getSingle is used because this group allows at most one child.
        return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }

    public ChannelLogInputOeoPhase1RecallElem[] getInputs()
    {

        // Same pattern as getCauses, applied to the inputs group at index 4.
        return (ChannelLogInputOeoPhase1RecallElem[]) featureArray.childGroupList.toArray(new ChannelLogInputOeoPhase1RecallElem[0],
                childGroup_inputs);
    }

    public int addToCauses(CauseIncidentOeoPhase1RecallElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {

        // addChild receives the causes group description so it can check the child against that
        // group's rules.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    public int removeFromCauses(CauseIncidentOeoPhase1RecallElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {

        return removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    public int addToIncidentActive(IncidentActiveElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {

        // Adding goes through the group description whose maxCount is 1, so addChild can enforce
        // the single-child limit.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    public int removeFromIncidentActive(IncidentActiveElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {

        return removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }

    public int addToInputs(ChannelLogInputOeoPhase1RecallElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {

        // Uses the inputs group description, which has maxCount 100.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    public int removeFromInputs(ChannelLogInputOeoPhase1RecallElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {

        // Uses the same description as addToInputs, so removals target the group that additions
        // fill.
        return removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /**
     * Declares no commands beyond CauseGroupElem.Commands.
     */
    public interface Commands extends CauseGroupElem.Commands
    {

    }

    static Class dsElementClass;

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, so the lookups inside the
     * description initializer need no try block.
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
