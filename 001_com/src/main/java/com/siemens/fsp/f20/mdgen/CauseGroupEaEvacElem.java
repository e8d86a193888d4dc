/*
 * Describes an evacuation cause-group element type that adds two child groups, "causes" and
 * "inputs", to the ones it inherits from CauseGroupElem. A single static ElementTypeDescription is
 * built lazily on first construction or first static lookup. It merges the parent's property,
 * reference and child-group lists with this class's own entries. Each public constructor chains to
 * the protected one and allocates the per-instance feature arrays. It then optionally fills them
 * from a map or a decode buffer. The add and remove methods resolve the child-group description by
 * index before delegating to the inherited addChild and removeChild.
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

public class CauseGroupEaEvacElem extends CauseGroupElem {

    /**
     * Sizes of the per-instance feature arrays allocated in initArrays; CHILD_GROUPS_COUNT bounds
     * the child-group list, and indices 2 and 3 below fall inside it.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    private static final int CHILD_GROUPS_COUNT = 4;

    /**
     * Child-group indices used both for reading childGroupList and for looking up the group
     * description; they match the indices 2 and 3 passed when each group description is created.
     */
    protected static final int childGroup_causes = 2;
    protected static final int childGroup_inputs = 3;

    /**
     * Name of this type followed by the types it is treated as; getSuperElements hands out copies
     * of this array.
     */
    private static final String[] superElements = new String[]{
            "CauseGroupEaEvacElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "CauseGroupElem",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface",
    };

    /**
     * Shared by every instance and built once on demand; null until createElementTypeDescription
     * first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class object for DsElement, resolved lazily the first time a child-group description
     * needs it.
     */
    static Class dsElementClass;

    /**
     * Every public constructor funnels through here, so the shared type description exists before
     * any instance is used.
     */
    protected CauseGroupEaEvacElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    public CauseGroupEaEvacElem(Map propertiesAndReferences)
         throws QuickletException 
    {
        // Arrays are allocated before setFields so the map's values have somewhere to land.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public CauseGroupEaEvacElem(DecodeData buffer)
         throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding fills arrays that initArrays has just created, so the two calls must stay in
        // this order.
        decode(buffer);
    }

    public CauseGroupEaEvacElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription()
    {
        /* properties and references which this element knows itself */
        PropertyDescription[] propertyList = new PropertyDescription[]{};

        ReferenceDescription[] referenceList = new ReferenceDescription[]{};

        // Only the two new groups are listed here; the inherited groups come from the parent
        // description when the lists are merged.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "causes",
                FeatureCategory.CONFIG,
                "CauseIncidentEvacBaseElem",
                true,
                0,
                100,
                true,
                2,
                28,
                (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                "inputs",
                FeatureCategory.CONFIG,
                "ChannelLogInputEvacElem",
                true,
                0,
                100,
                true,
                3,
                29,
                (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );

        CommandInfo[] commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqSetCustomerText,
        };

        // create and combine property lists for complete element type description of element to create
        PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
        // Parent entries are copied first and this type's entries after them, so an own entry's
        // index is the parent count plus its local position; with an empty local list the result
        // is a plain copy of the parent's.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // create and combine reference lists for complete element type description of element to create
        ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // create and combine child group lists for complete element type description of element to create
        ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
        // If the parent contributes two child groups, "causes" lands at index 2 and "inputs" at 3,
        // matching the childGroup_ constants.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);



        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CAUSE_GROUP_OTHER,
                "CauseGroupEaEvacElem",
                false,
                31
        );
    }

    private void initArrays() {
        featureArray.intProperties    = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties   = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties   = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Allocated with room for all four groups, inherited ones included, not just the two this
        // type declares.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        // Reads the static field directly; it is non-null here because the constructor has already
        // created it.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers obtain the description without an instance, creating it on the first call.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * Returns the list of super element class names.
     *
     * @return array of super element class names.
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot rewrite the shared static array's entries.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public CauseIncidentEvacBaseElem[] getCauses() {
        // Passing an empty typed array lets toArray return an array of the child's concrete type,
        // which the cast relies on.
        return
                ((CauseIncidentEvacBaseElem[]) featureArray.childGroupList.toArray(new CauseIncidentEvacBaseElem[0], childGroup_causes));
    }

    public ChannelLogInputEvacElem[] getInputs() {
        return
                ((ChannelLogInputEvacElem[]) featureArray.childGroupList.toArray(new ChannelLogInputEvacElem[0], childGroup_inputs));
    }

    public int addToCauses(CauseIncidentEvacBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the static accessor, so the description is built even if no constructor has run
        // yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    public int removeFromCauses(CauseIncidentEvacBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    public int addToInputs(ChannelLogInputEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    public int removeFromInputs(ChannelLogInputEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    // resolves a class by name, turning a missing class into a NoClassDefFoundError
    static Class classForName(String className) {
        try {
            // Converts the checked ClassNotFoundException into an error, so the field initialisers
            // and call arguments that use it need no try block.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds no commands of its own; it exists so the type has a Commands interface of the same
     * shape as its parent's.
     */
    public interface Commands extends CauseGroupElem.Commands {}

}
