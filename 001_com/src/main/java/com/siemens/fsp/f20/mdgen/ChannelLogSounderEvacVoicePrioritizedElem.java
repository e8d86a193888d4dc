/*
 * Defines an element type with the same parent as the phased variant that adds one child group,
 * causesDirectActivation, holding CauseIncidentEvacVoiceDirectActivationElem children. Its shared
 * static type description is the parent's properties, references and child groups copied with that
 * one group appended. The description is built lazily on first construction or on the first static
 * lookup. Per instance, the group lives at index 17, the last of 18 child group slots, and the
 * get, add and remove methods all reach it through that index. Add and remove pass the group's
 * description to inherited helpers, whose declared failures include
 * NotInConfigurationModeException.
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

public class ChannelLogSounderEvacVoicePrioritizedElem extends ChannelLogSounderEvacVoiceBaseElem {

    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 7;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 15;

    /**
     * One slot more than the phased variant; index 17, the last one, belongs to
     * causesDirectActivation.
     */
    private static final int CHILD_GROUPS_COUNT = 18;

    /**
     * Used as the slot in the per-instance child group list and passed into the group's
     * description. The add and remove methods also use it to fetch that description from the
     * merged list.
     */
    protected static final int childGroup_causesDirectActivation = 17;

    private static final int REFERENCES_COUNT = 1;

    private static final String[] superElements = new String[] {
            "ChannelLogSounderEvacVoicePrioritizedElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem",
            "ChannelLogInterface", "ChannelLogSounderEaElem", "ChannelLogSounderElem",
            "ChannelLogSounderEvacVoiceBaseElem", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "EposElement", "FC20Element",
            "ReferencableLogicalChannelInterface", "ReferenceableInterface",
            "ReportControlEffectActivationInterface" };

    private static ElementTypeDescription elementTypeDescription = null;

    // Lazily resolved DsElement class, cached on first use
    static Class dsElementClass;

    /**
     * Makes sure the shared description exists before any instance is used; the public
     * constructors reach it through this(...).
     */
    protected ChannelLogSounderEvacVoicePrioritizedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * setFields writes into the arrays, so initArrays must run first.
     */
    public ChannelLogSounderEvacVoicePrioritizedElem(Map propertiesAndReferences)
            throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * decode fills the arrays that initArrays has just sized.
     */
    public ChannelLogSounderEvacVoicePrioritizedElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an instance whose child group slots start empty.
     */
    public ChannelLogSounderEvacVoicePrioritizedElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Follows the same parent-first merge as its sibling type, but the child group list carries
     * one entry. That entry is appended after the parent's groups, so a parent with 17 groups
     * places it at position 17.
     */
    private static void createElementTypeDescription() {

        PropertyDescription[] propertyList = new PropertyDescription[] {};

        ReferenceDescription[] referenceList = new ReferenceDescription[] {};

        // The DsElement class argument is resolved only once. While dsElementClass is null,
        // classForName loads and caches it; after that, the cached class is reused.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
            elementServices.createChildGroupDescription("causesDirectActivation",
                FeatureCategory.CONFIG, "CauseIncidentEvacVoiceDirectActivationElem", true, 0, 10,
                true, childGroup_causesDirectActivation, 56,
                (dsElementClass == null) ? (dsElementClass = classForName(
                    "com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup()) };

        // The full command set, passed as is rather than merged with the parent's commands.
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn, CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText };

        PropertyDescription[] fatherProperties = ChannelLogSounderEvacVoiceBaseElem
                .elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                propertyList.length);

        ReferenceDescription[] fatherReferences = ChannelLogSounderEvacVoiceBaseElem
                .elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelLogSounderEvacVoiceBaseElem
                .elementTypeDescription().getChildGroupList();
        // Sized as parent length plus one, so the new group is always the last entry of the merged
        // list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                childGroupList.length);
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
                ElementCategory.SOUNDER_EVAC, "ChannelLogSounderEvacVoicePrioritizedElem", false,
                60);
    }

    /**
     * Allocates 18 child group slots so that index 17 exists before any child is added or decoded.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Shared static description, non-null after construction.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy so the shared array cannot be changed through it.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Reads the children stored in slot 17. The empty array argument gives the element type of the
     * result, so the cast to the typed array matches.
     */
    public CauseIncidentEvacVoiceDirectActivationElem[] getCausesDirectActivation() {
        return (CauseIncidentEvacVoiceDirectActivationElem[]) featureArray.childGroupList
            .toArray(new CauseIncidentEvacVoiceDirectActivationElem[0],
                childGroup_causesDirectActivation);
    }

    /**
     * Fetches the group's description through the static accessor, which builds it if still null,
     * then delegates to the inherited addChild and returns its int result.
     */
    public int addToCausesDirectActivation(CauseIncidentEvacVoiceDirectActivationElem child)
            throws ClassCastException, IllegalArgumentException,
                NotInConfigurationModeException {
        return addChild(child,
            elementTypeDescription().getChildGroupDescription(childGroup_causesDirectActivation));
    }

    /**
     * Same lookup path as adding, but delegating to removeChild.
     */
    public int removeFromCausesDirectActivation(CauseIncidentEvacVoiceDirectActivationElem child)
            throws ClassCastException, IllegalArgumentException,
                NotInConfigurationModeException {
        return removeChild(child,
            elementTypeDescription().getChildGroupDescription(childGroup_causesDirectActivation));
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message.
     * This lets the call sit inside an expression in the description builder without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds no commands beyond those of the parent's interface.
     */
    public interface Commands extends ChannelLogSounderEvacVoiceBaseElem.Commands {
    }

}
