/*
 * Describes a manual voice cause group element and builds its shared type description, which is
 * reused by the evacuation and mass notification variants. The first constructor call or the first
 * call to elementTypeDescription() builds the description once. It copies the parent's property
 * and reference lists, swaps in two of its own child groups and adds three commands. The public
 * constructors go through the protected one, which makes sure the description exists. They then
 * size this instance's feature arrays, and then either apply a map of values, decode a buffer, or
 * leave the arrays empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * generated abstract element implementation manual activation for mdgen project
 */
public abstract class CauseGroupVoiceManualElem extends CauseGroupVoiceCommonElem {

    /**
     * The six counts below set the lengths of the arrays that initArrays allocates for each
     * instance; changing one changes the storage size of every element of this type.
     */
    private final static int INT_PROPERTIES_COUNT = 13;

    private final static int LONG_PROPERTIES_COUNT = 4;

    private final static int BOOLEAN_PROPERTIES_COUNT = 3;

    private final static int OBJECT_PROPERTIES_COUNT = 11;

    private final static int CHILD_GROUPS_COUNT = 9;

    private final static int REFERENCES_COUNT = 1;

    /**
     * Holds this element's own name first, then its super element and interface names in
     * alphabetical order, 15 entries in all; callers only get copies through getSuperElements.
     */
    private final static String[] superElements = new String[]{
            "CauseGroupVoiceManualElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "CauseGroupElem",
            "CauseGroupVoiceCommonElem",
            "CauseGroupVoiceElem",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "QbusInterface",
            "ReferenceableInterface",
            "VoicePriorityReferenceInterface"};

    /** the type description of this element */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Both the public constructors and subclasses (through super) run this constructor; it builds
     * the static description on first use but does not allocate the feature arrays.
     */
    protected CauseGroupVoiceManualElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The description exists once this(...) returns. initArrays then sizes the feature arrays
     * before setFields applies the map.
     */
    public CauseGroupVoiceManualElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: the arrays are allocated first, then the buffer is
     * decoded into this instance.
     */
    public CauseGroupVoiceManualElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves the element with freshly allocated, empty feature arrays and no values applied.
     */
    public CauseGroupVoiceManualElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the static description by merging the parent's lists with this element's additions;
     * subclasses call it indirectly through elementTypeDescription().
     */
    private static void createElementTypeDescription() {
        // These are positions in the parent's child group list that the two descriptions below
        // replace rather than append to.
        int[] overwrittenChildGroupIndexList = {0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        // The conditional looks up dsElementClass only when the static field is still null and
        // caches it, so the second child group below reuses the same Class object.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActivePlaying",
                FeatureCategory.CONFIG, "IncidentActivePlayingElem", true, 1, 1, false, 2, 39, dsElementClass
                        == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveQueued",
                FeatureCategory.CONFIG, "IncidentActiveQueuedElem", true, 1, 1, false, 3, 40, dsElementClass
                        == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // All three variants in this package register these same three commands.
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqOff, CommandPoolImpl.rqOn, CommandPoolImpl.rqSetCustomerText};
        // The parent's properties come first and this element's own list, here empty, is appended,
        // so every parent property keeps its index.
        PropertyDescription[] fatherProperties = CauseGroupVoiceCommonElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = CauseGroupVoiceCommonElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // The target size is parent count plus own count minus replaced count; with 9 parent
        // groups, 9 + 2 − 2 = 9, so the list keeps its length and only entries 0 and 1 differ.
        ChildGroupDescription[] fatherChildGroups = CauseGroupVoiceCommonElem.elementTypeDescription().getChildGroupList();
        List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
                fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // The array passed to toArray already has the exact target size, so the list's contents
        // are written into it.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
        // Stored in the static field, so every instance and the accessors below share this one
        // description object.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_VOICE, "CauseGroupVoiceManualElem", false, 45);
    }

    /**
     * Each instance gets its own arrays, sized by the counts above; derived property arrays are
     * set up last.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static description; after any constructor has run it is never null, because the
     * protected constructor builds it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on the first call; subclasses rely on this when they copy its lists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a new copy each time, so a caller that changes the returned array leaves the static
     * list unchanged.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Cached Class used in the child group descriptions; it stays null until
     * createElementTypeDescription first needs it.
     */
    static Class dsElementClass;

    /**
     * loads a class by name, turning a missing class into a NoClassDefFoundError
     */
    static Class classForName(String className) {
        // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
        // static builder needs no throws clause.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // cannot happen because it is used only for access to predefined classes
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Empty: it adds no commands beyond the parent's Commands interface and only keeps the type
     * hierarchy in step.
     */
    public static interface Commands extends CauseGroupVoiceCommonElem.Commands {
    }

}
