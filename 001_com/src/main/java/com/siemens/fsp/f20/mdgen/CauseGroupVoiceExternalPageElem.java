/*
 * Describes one element type and holds each instance's storage for it. The first constructor call,
 * or the first call to the static elementTypeDescription(), builds one shared description. It
 * takes the parent type's property and reference lists as they are, merges the parent's child
 * groups with five of this type's own through copyFeatureList (parent indices 0, 1 and 3 are
 * listed as overwritten), and attaches three commands. Each public constructor then sizes the
 * featureArray slots through initArrays and fills them from a map or a decode stream, or leaves
 * the defaults. The child groups at slots 7 and 8 get typed getters and add/remove methods, which
 * look up their group in the shared description.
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

import java.util.List;
import java.util.Map;

/**
 * Represents fsp20 CauseGroupVoiceExternalPageElem Feature Type.
 */
public class CauseGroupVoiceExternalPageElem extends CauseGroupVoiceElem {

    /**
     * Slot counts that initArrays uses to size each instance's storage; the long, boolean, object,
     * child group and reference counts below work the same way.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 9;

    /**
     * Slot of the voiceAnalogAudioInput group, passed both to the child group list's toArray and
     * to getChildGroupDescription. With CHILD_GROUPS_COUNT at 9 the valid slots are 0 to 8, so
     * this slot and the 8 below are the last two.
     */
    protected static final int childGroup_voiceAnalogAudioInput = 7;

    protected static final int childGroup_voiceDigitalInput = 8;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Names returned by getSuperElements: this type's own name first, then 13 other type and
     * interface names in alphabetical order.
     */
    private static final String[] superElements = { "CauseGroupVoiceExternalPageElem",
        "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem",
        "CauseGroupVoiceElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
        "QbusInterface", "ReferenceableInterface", "VoicePriorityReferenceInterface" };

    // Element type description
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates an instance from the given initializer object.
     *
     * @param dsElementInitializerObject
     */
    protected CauseGroupVoiceExternalPageElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The shared description is built for the first instance only; later instances find it set
        // and skip the rebuild. Because it is static, every instance returns the same object from
        // getElementTypeDescription.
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
    public CauseGroupVoiceExternalPageElem(final Map propertiesAndReferences) throws QuickletException {
        // Delegates with the inherited dsElementInitializerObject field, so the description exists
        // before initArrays allocates the slots and setFields fills them from the map.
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
    public CauseGroupVoiceExternalPageElem(final DecodeData buffer) throws QuickletException {
        // Same order as the map constructor, except that decode reads the values from the buffer;
        // decode runs only after initArrays has allocated the slots.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a local instance of the class with default values.
     *
     * @throws QuickletException
     */
    public CauseGroupVoiceExternalPageElem() throws QuickletException {
        // Only allocates, so the arrays created here keep Java's defaults of zero, false and null,
        // and nothing in this constructor overwrites them.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the single element type description object from the parent's
     * lists and this type's own child groups.
     */
    private static void createElementTypeDescription() {
        final PropertyDescription[] propertyList;
        final ReferenceDescription[] referenceList;
        final ChildGroupDescription[] childGroupList;
        final CommandInfo[] commandInfos;
        final int[] overwrittenChildGroupIndexList;

        // Parent child group indices handed to copyFeatureList as overwritten; their count is
        // subtracted when the merged list is sized.
        overwrittenChildGroupIndexList = new int[] { 0, 1, 3 };
        // This type adds no properties or references of its own, so the merged property and
        // reference lists end up holding exactly the parent's entries.
        propertyList = new PropertyDescription[] {};
        referenceList = new ReferenceDescription[] {};
        // Five child groups of this type. For voiceAnalogAudioInput and voiceDigitalInput the
        // eighth argument, 7 and 8, equals the slot constants the accessors use. The first
        // evaluation that finds dsElementClass null loads DsElement by name and stores it; each
        // later evaluation reuses the stored Class.
        childGroupList = new ChildGroupDescription[] {
            elementServices.createChildGroupDescription("incidentActivePlaying", FeatureCategory.CONFIG,
                "IncidentActivePlayingElem", true, 1, 1, false, 2, 37,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("incidentActiveQueued", FeatureCategory.CONFIG,
                "IncidentActiveQueuedElem", true, 1, 1, false, 3, 38,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("voiceAnalogAudioInput", FeatureCategory.CONFIG,
                "VoiceAnalogAudioInputElem", true, 0, 1, true, 7, 39,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("voiceBackupMessage", FeatureCategory.CONFIG,
                "VoiceBackupMessageElem", true, 0, 1, true, 6, 40,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass, elementServices.getFeatureCodecChildGroup()),
            elementServices.createChildGroupDescription("voiceDigitalInput", FeatureCategory.CONFIG,
                "VoiceDigitalInputElem", true, 0, 1, true, 8, 41,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass, elementServices.getFeatureCodecChildGroup()) };
        // Commands offered by this type, passed unchanged into the description.
        commandInfos = new CommandInfo[] { CommandPoolImpl.rqOff, CommandPoolImpl.rqOn, CommandPoolImpl.rqSetCustomerText };

        // Parent properties are copied first and this type's after them, so every parent property
        // keeps its index. With the empty own list, a parent list of length n gives a new array of
        // length n + 0 = n.
        final PropertyDescription[] fatherProperties = CauseGroupVoiceElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
            + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // References are merged the same way, parent entries first, into a newly allocated array
        // rather than the parent's own array.
        final ReferenceDescription[] fatherReferences = CauseGroupVoiceElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
            + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = CauseGroupVoiceElem.elementTypeDescription()
            .getChildGroupList();
        // The merged size is parent groups plus own groups minus overwritten ones; for example, if
        // the parent had 7 groups, the result would be 7 + 5 - 3 = 9.
        final List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
            fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // The array given to toArray has exactly the computed size, so a list holding that many
        // entries is copied into that array in place; the cast relies on that component type.
        final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
            .toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
                - overwrittenChildGroupIndexList.length]);

        // The static field is assigned only here, after every list is built, so an exception while
        // merging leaves it null and the next constructor or elementTypeDescription() call tries
        // again.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_VOICE_EXTERNAL_PAGE,
            "CauseGroupVoiceExternalPageElem", false, 45);
    }

    /**
     * Prepares the arrays initially.
     */
    private void initArrays() {
        // Allocates fresh storage for each instance: 13 ints, 4 longs, 3 booleans, 11 objects, 9
        // child group slots and 1 reference slot. Each call replaces the earlier arrays, so
        // calling it after values are set would drop them.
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
        // Returns the static field with no null check, because the protected constructor, which
        // every instance passes through, has already built it.
        return elementTypeDescription;
    }

    /**
     * Defines the element type description for the derived and the base
     * elements, creating it on first use.
     *
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the description without an instance; the add and remove methods below
        // also go through it, so a missing description is built on demand.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    // Documented in superclass
    public String[] getSuperElements() {
        // Hands out a copy, so a caller that changes the returned array cannot alter the shared
        // static list.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Gathers the members stored in child group slot 7 into a VoiceAnalogAudioInputElem array; the
     * cast holds only if toArray returns an array of the component type passed in.
     */
    public VoiceAnalogAudioInputElem[] getVoiceAnalogAudioInput() {
        return (VoiceAnalogAudioInputElem[]) featureArray.childGroupList.toArray(new VoiceAnalogAudioInputElem[0],
            childGroup_voiceAnalogAudioInput);
    }

    /**
     * Same as the getter above, for slot 8, the voiceDigitalInput group.
     */
    public VoiceDigitalInputElem[] getVoiceDigitalInput() {
        return (VoiceDigitalInputElem[]) featureArray.childGroupList.toArray(new VoiceDigitalInputElem[0],
            childGroup_voiceDigitalInput);
    }

    /**
     * Looks up the slot 7 group description and hands the child to addChild; the returned int is
     * whatever addChild returns, and the declared exceptions come out of that call.
     */
    public int addToVoiceAnalogAudioInput(final VoiceAnalogAudioInputElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceAnalogAudioInput));
    }

    /**
     * Mirror of addToVoiceAnalogAudioInput that removes through removeChild, using the same slot 7
     * description.
     */
    public int removeFromVoiceAnalogAudioInput(final VoiceAnalogAudioInputElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(
            childGroup_voiceAnalogAudioInput));
    }

    public int addToVoiceDigitalInput(final VoiceDigitalInputElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        // Adds to the voiceDigitalInput group, using the description at slot 8.
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceDigitalInput));
    }

    public int removeFromVoiceDigitalInput(final VoiceDigitalInputElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        // Removes from the voiceDigitalInput group through removeChild, using the slot 8
        // description.
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceDigitalInput));
    }

    /**
     * Commands of the feature CauseGroupVoiceExternalPageElem
     */
    public interface Commands extends CauseGroupVoiceElem.Commands {
    }

    /** Cached DsElement class, loaded on first use. */
    static Class dsElementClass;

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     *
     * @param className
     * @return the loaded class
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            // ClassNotFoundException is checked, so it is rethrown as the unchecked
            // NoClassDefFoundError with the same message. That lets the call sit inside
            // createElementTypeDescription's array initializer without a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
