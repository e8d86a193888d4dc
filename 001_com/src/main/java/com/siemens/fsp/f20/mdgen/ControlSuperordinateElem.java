/*
 * Defines an abstract element type that extends ControlProtectionElem with two configuration
 * properties and twelve child groups, and exposes typed accessors for them. A single static
 * ElementTypeDescription is built lazily on first need: this type's property and child-group
 * descriptions are appended after the parent's, and the result is bundled with a fixed command
 * list. Every constructor chains through the protected one, which ensures the description exists.
 * The public constructors then size the shared featureArray slots in initArrays before filling
 * them from a map, a decode buffer, or defaults only. Getters read slots by the index constants,
 * and add/remove methods pass the matching child-group description to the inherited
 * addChild/removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Abstract element whose state lives in the inherited featureArray. Each feature has a fixed slot
 * index, so the constants below must agree with the indexes registered in its description.
 */
public abstract class ControlSuperordinateElem extends ControlProtectionElem {
    /**
     * Size of featureArray.intProperties. This class adds no int property, so the value only has
     * to cover the slots used by the supertypes.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * Size of featureArray.longProperties. No long property is added here, so only inherited slots
     * need to fit.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /**
     * Size of featureArray.booleanProperties; it must exceed every boolean index in use, e.g.
     * index 3 below needs at least 4 slots.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    /**
     * Slot of isControlTestAllowed in booleanProperties. The same value is given to its property
     * description, so the codec and the getter address the same cell.
     */
    protected static final int BOOLEAN_isControlTestAllowed = 3;
    /**
     * Size of featureArray.objectProperties; index 10 for manualActivationAllowed requires at
     * least 11 entries.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    /**
     * Slot of manualActivationAllowed in objectProperties, shared by the description, the getter
     * and the defaults logic.
     */
    protected static final int OBJECT_manualActivationAllowed = 10;
    /**
     * Number of child-group slots passed to createList. The highest index used here is 13, so 14
     * slots are the minimum.
     */
    private static final int CHILD_GROUPS_COUNT = 14;
    /**
     * Child-group indexes run from 2 to 13, one per local group; indexes 0 and 1 are not assigned
     * by this class. Each value is used both when building the description and when looking a
     * group up.
     */
    protected static final int childGroup_incidentActive = 2;
    protected static final int childGroup_incidentActiveDelayed = 3;
    protected static final int childGroup_incidentActiveLocked = 4;
    protected static final int childGroup_incidentActiveSafetyPosition = 5;
    protected static final int childGroup_incidentEvaluatingPosition = 6;
    protected static final int childGroup_incidentFault = 7;
    protected static final int childGroup_incidentIsol = 8;
    protected static final int childGroup_incidentSafetyPositionFault = 9;
    protected static final int childGroup_incidentTestActivation = 10;
    protected static final int childGroup_incidentTestMode = 11;
    protected static final int childGroup_incidentWaitPositionFault = 12;
    /**
     * The only group read as an array and declared with different bounds (0 and 1) and a true
     * flag, unlike the 1, 1, false of the other eleven.
     */
    protected static final int childGroup_lockGroup = 13;

    /**
     * Names of this type followed by its supertypes and interfaces. It is returned only as a copy
     * by getSuperElements, so this shared array is never handed out.
     */
    private static final String[] superElements = {
        "ControlSuperordinateElem", "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface", "ControlInterface",
        "ControlProtectionElem", "EposElement", "FC20Element",
        "ReferenceableInterface" };

    /**
     * Shared by all instances. It stays null until the first constructor call or
     * elementTypeDescription() call runs createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Base constructor that all public constructors and subclasses reach. It does not allocate or
     * fill the feature arrays, so callers must still run initArrays.
     */
    protected ControlSuperordinateElem(
        DsElementInitializerObject dsElementInitializerObject) {
        // The superclass is initialised first, so its own setup is complete before this type's
        // description is checked.
        super(dsElementInitializerObject);
        // Builds the description only once. Later instances find the field set and skip the
        // rebuild.
        if (elementTypeDescription == null) {
            ControlSuperordinateElem.createElementTypeDescription();
        }
    }

    /**
     * Creates an element from a map of feature values. The arrays must exist before setFields
     * writes into them.
     */
    public ControlSuperordinateElem(Map propertiesAndReferences)
        throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocation also applies defaults, so any value present in the map overwrites a default
        // rather than the reverse.
        initArrays();
        // Fills properties and references from the map after defaults are in place.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an element from an encoded buffer, using the same order as the map constructor:
     * allocate and default, then overwrite.
     */
    public ControlSuperordinateElem(DecodeData buffer)
        throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding writes into the slots that initArrays just sized, so it cannot run earlier.
        decode(buffer);
    }

    /**
     * Creates an element holding only default values, e.g. isControlTestAllowed is true
     * afterwards.
     */
    public ControlSuperordinateElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the static description in two stages. First the local lists are created: two
     * properties, no references and twelve child groups. Each list is then placed after the
     * parent's list of the same kind, and the merged lists are bundled with the command list,
     * Discipline.FIRE, ElementCategory.CTRL_PROTECTION and the type name.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;

        // create property descriptions for local features
        {
            // Array sizes match exactly the entries filled below: 2 properties, 0 references, 12
            // child groups. Adding a feature means enlarging the array too, or an index error
            // results.
            PropertyDescription[] propertyListA = new PropertyDescription[2];
            ReferenceDescription[] referenceListA =
                new ReferenceDescription[0];
            ChildGroupDescription[] childGroupListA =
                new ChildGroupDescription[12];
            // Only the two property descriptions are guarded. The child-group descriptions further
            // down sit outside this try.
            try {
                // PropertyDescription
                propertyListA[0] = AbstractDsElement.elementServices
                    .createPropertyDescription("isControlTestAllowed",
                        ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                        false, false, 1, 1, false,
                        ControlSuperordinateElem.BOOLEAN_isControlTestAllowed,
                        26, boolean.class,
                        AbstractDsElement.elementServices
                            .getFeatureCodecBoolean(),
                        null);
                // PropertyDescription
                propertyListA[1] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                        "manualActivationAllowed",
                        ElementPropertyType.ENUM,
                        FeatureCategory.CONFIG,
                        false,
                        false,
                        1,
                        1,
                        false,
                        ControlSuperordinateElem.OBJECT_manualActivationAllowed,
                        27,
                        ManualActivationAllowedEnum.class,
                        AbstractDsElement.elementServices
                            .getFeatureCodecEnum(),
                        ManualActivationAllowedEnum.BY_COMMAND_FROM_ANYWHERE_OR_INPUTS);
            } catch (RuntimeException e) {
                // The error text names this type and carries the cause, so the log shows which
                // static initialisation failed.
                String msg =
                    AbstractDsElement
                        .getErrorMessage(
                            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "ControlSuperordinateElem" }, e);
                // The message is logged before rethrowing, so the failure is recorded even if the
                // caller swallows the exception.
                AbstractDsElement.log.logp(Level.ERROR,
                    "ControlSuperordinateElem", "static()", msg.toString());
                // Rethrowing aborts the build, so elementTypeDescription stays null and the next
                // constructor or accessor call tries again.
                throw new RuntimeException(msg);
            }

            // ChildGroupDescription
            childGroupListA[0] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "incidentActive",
                    FeatureCategory.CONFIG,
                    "IncidentActivePlayingProtectionElem",
                    true,
                    1,
                    1,
                    false,
                    ControlSuperordinateElem.childGroup_incidentActive,
                    30, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());
            // ChildGroupDescription
            childGroupListA[1] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "incidentActiveDelayed",
                    FeatureCategory.CONFIG,
                    "IncidentActiveDelayedProtectionElem",
                    true,
                    1,
                    1,
                    false,
                    ControlSuperordinateElem.childGroup_incidentActiveDelayed,
                    31, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());
            // ChildGroupDescription
            childGroupListA[2] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "incidentActiveLocked",
                    FeatureCategory.CONFIG,
                    "IncidentActiveLockedElem",
                    true,
                    1,
                    1,
                    false,
                    ControlSuperordinateElem.childGroup_incidentActiveLocked,
                    32, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());
            // ChildGroupDescription
            childGroupListA[3] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "incidentActiveSafetyPosition",
                    FeatureCategory.CONFIG,
                    "IncidentActiveSafetyPositionElem",
                    true,
                    1,
                    1,
                    false,
                    ControlSuperordinateElem.childGroup_incidentActiveSafetyPosition,
                    33, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());
            // ChildGroupDescription
            childGroupListA[4] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "incidentEvaluatingPosition",
                    FeatureCategory.CONFIG,
                    "IncidentEvaluatingPositionElem",
                    true,
                    1,
                    1,
                    false,
                    ControlSuperordinateElem.childGroup_incidentEvaluatingPosition,
                    34, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());
            // ChildGroupDescription
            childGroupListA[5] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "incidentFault",
                    FeatureCategory.CONFIG,
                    "IncidentFaultProtectionElem",
                    true,
                    1,
                    1,
                    false,
                    ControlSuperordinateElem.childGroup_incidentFault,
                    35, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());
            // ChildGroupDescription
            childGroupListA[6] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "incidentIsol",
                    FeatureCategory.CONFIG,
                    "IncidentIsolProtectionElem",
                    true,
                    1,
                    1,
                    false,
                    ControlSuperordinateElem.childGroup_incidentIsol,
                    36, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());
            // ChildGroupDescription
            childGroupListA[7] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "incidentSafetyPositionFault",
                    FeatureCategory.CONFIG,
                    "IncidentSafetyPositionFaultElem",
                    true,
                    1,
                    1,
                    false,
                    ControlSuperordinateElem.childGroup_incidentSafetyPositionFault,
                    37, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());
            // ChildGroupDescription
            childGroupListA[8] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "incidentTestActivation",
                    FeatureCategory.CONFIG,
                    "IncidentTestActivationProtectionCtrlElem",
                    true,
                    1,
                    1,
                    false,
                    ControlSuperordinateElem.childGroup_incidentTestActivation,
                    38, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());
            // ChildGroupDescription
            childGroupListA[9] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "incidentTestMode",
                    FeatureCategory.CONFIG,
                    "IncidentTestModeProtectionElem",
                    true,
                    1,
                    1,
                    false,
                    ControlSuperordinateElem.childGroup_incidentTestMode,
                    39, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());
            // ChildGroupDescription
            childGroupListA[10] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "incidentWaitPositionFault",
                    FeatureCategory.CONFIG,
                    "IncidentWaitPositionFaultElem",
                    true,
                    1,
                    1,
                    false,
                    ControlSuperordinateElem.childGroup_incidentWaitPositionFault,
                    40, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());
            // ChildGroupDescription
            childGroupListA[11] = AbstractDsElement.elementServices
                .createChildGroupDescription("lockGroup",
                    FeatureCategory.CONFIG, "LockGroupElem", true, 0, 1, true,
                    ControlSuperordinateElem.childGroup_lockGroup,
                    41, DsElement.class,
                    AbstractDsElement.elementServices
                        .getFeatureCodecChildGroup());

            // Reached only when both property descriptions succeeded. A RuntimeException from a
            // child-group description propagates directly, without the logged message.
            propertyList = propertyListA;
            referenceList = referenceListA;
            // The local lists are moved out of the block so that the merge code below can see
            // them.
            childGroupList = childGroupListA;
        }

        // collect command descriptions
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqActivateProtection,
            CommandPoolImpl.rqBeginControlTest, CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqEndControlTest, CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOn, CommandPoolImpl.rqSetCustomerText };

        // collect description lists from super-types

        // append father's properties and this features' properties
        PropertyDescription[] fatherProperties =
            ControlProtectionElem.elementTypeDescription().getPropertyList();
        // The merged list puts the parent's properties first, so inherited positions stay the
        // same. For example, with N parent properties, isControlTestAllowed lands at N and
        // manualActivationAllowed at N+1.
        PropertyDescription[] newPropertyList =
            new PropertyDescription[fatherProperties.length
                + propertyList.length];
        // Copies the parent's entries into the front part of the merged array.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        // Appends the local entries starting right after the parent's last entry.
        System.arraycopy(propertyList, 0, newPropertyList,
            fatherProperties.length, propertyList.length);

        // append father's references and this features' references
        ReferenceDescription[] fatherReferences =
            ControlProtectionElem.elementTypeDescription().getReferenceList();
        // The local reference list is empty, so the merged list holds exactly the parent's
        // references in the same order.
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        // Copying the parent's references gives this type a separate array rather than the
        // parent's own array object.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
            fatherReferences.length, referenceList.length);

        // append father's childGroups and this features' childGroups
        ChildGroupDescription[] fatherChildGroups =
            ControlProtectionElem.elementTypeDescription().getChildGroupList();
        // Parent child groups come first, followed by the 12 local ones in declaration order, from
        // incidentActive to lockGroup.
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        // Appends the local groups at offset fatherChildGroups.length. The lookup key for these
        // groups is the index constant passed into each description, not this array position.
        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);

        // create ElementTypeDescription for ControlSuperordinateElem object
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE, ElementCategory.CTRL_PROTECTION,
                "ControlSuperordinateElem", false, 43);
    }

    /**
     * Allocates every feature array with this class's sizes and then applies defaults. Public
     * constructors must call it before setFields or decode touch any slot.
     */
    private void initArrays() {
        featureArray.intProperties =
            new int[ControlSuperordinateElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties =
            new long[ControlSuperordinateElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =
            new boolean[ControlSuperordinateElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties =
            new Object[ControlSuperordinateElem.OBJECT_PROPERTIES_COUNT];
        // Creates the child-group container with one slot per group index, 0 to 13.
        featureArray.childGroupList =
            createList(ControlSuperordinateElem.CHILD_GROUPS_COUNT);
        // Defaults are applied only after all arrays exist, because the override below writes into
        // booleanProperties.
        initDerivedPropertiesArrays();
    }

    /**
     * Override chain for default values. The parent's defaults are set first, then this class adds
     * its own; a subclass overriding this must call super to keep both.
     */
    protected void initDerivedPropertiesArrays() {
        // Must run before the assignment below, so that a parent default cannot overwrite this
        // class's default.
        super.initDerivedPropertiesArrays();
        // isControlTestAllowed defaults to true. A map or buffer value loaded later replaces it.
        featureArray.booleanProperties[ControlSuperordinateElem.BOOLEAN_isControlTestAllowed] =
            true;
    }

    /**
     * Returns the static description directly. It is non-null here because every constructor has
     * already ensured it exists.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static route to the description that builds it on demand. The add/remove methods use it to
     * fetch child-group descriptions by index.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (ControlSuperordinateElem.elementTypeDescription == null) {
            ControlSuperordinateElem.createElementTypeDescription();
        }
        return ControlSuperordinateElem.elementTypeDescription;
    }

    /**
     * Returns a new array on each call, so a caller that modifies the result cannot change the
     * shared superElements list.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn =
            new String[ControlSuperordinateElem.superElements.length];
        System.arraycopy(ControlSuperordinateElem.superElements, 0,
            arrayToReturn, 0, ControlSuperordinateElem.superElements.length);
        return arrayToReturn;
    }

    /**
     * Reads slot 3. It returns true unless a value from the map or the decoded buffer replaced the
     * default.
     */
    public boolean getIsControlTestAllowed() {
        return featureArray.booleanProperties[ControlSuperordinateElem.BOOLEAN_isControlTestAllowed];
    }

    /**
     * This class sets no default for this slot itself, so the result is whatever the parent
     * defaults, setFields or decode stored there. The cast fails if another type was stored.
     */
    public ManualActivationAllowedEnum getManualActivationAllowed() {
        return (ManualActivationAllowedEnum) featureArray.objectProperties[ControlSuperordinateElem.OBJECT_manualActivationAllowed];
    }

    /**
     * Fetches the single child in group 2 and casts it to the expected element type.
     */
    public IncidentActivePlayingProtectionElem getIncidentActive() {
        return (IncidentActivePlayingProtectionElem) featureArray.childGroupList
            .getSingle(ControlSuperordinateElem.childGroup_incidentActive);
    }

    /**
     * Single child of group 3, cast to its element type.
     */
    public IncidentActiveDelayedProtectionElem getIncidentActiveDelayed() {
        return (IncidentActiveDelayedProtectionElem) featureArray.childGroupList
            .getSingle(ControlSuperordinateElem.childGroup_incidentActiveDelayed);
    }

    /**
     * Single child of group 4.
     */
    public IncidentActiveLockedElem getIncidentActiveLocked() {
        return (IncidentActiveLockedElem) featureArray.childGroupList
            .getSingle(ControlSuperordinateElem.childGroup_incidentActiveLocked);
    }

    /**
     * Single child of group 5.
     */
    public IncidentActiveSafetyPositionElem getIncidentActiveSafetyPosition() {
        return (IncidentActiveSafetyPositionElem) featureArray.childGroupList
            .getSingle(ControlSuperordinateElem.childGroup_incidentActiveSafetyPosition);
    }

    /**
     * Single child of group 6.
     */
    public IncidentEvaluatingPositionElem getIncidentEvaluatingPosition() {
        return (IncidentEvaluatingPositionElem) featureArray.childGroupList
            .getSingle(ControlSuperordinateElem.childGroup_incidentEvaluatingPosition);
    }

    /**
     * Single child of group 7.
     */
    public IncidentFaultProtectionElem getIncidentFault() {
        return (IncidentFaultProtectionElem) featureArray.childGroupList
            .getSingle(ControlSuperordinateElem.childGroup_incidentFault);
    }

    /**
     * Single child of group 8.
     */
    public IncidentIsolProtectionElem getIncidentIsol() {
        return (IncidentIsolProtectionElem) featureArray.childGroupList
            .getSingle(ControlSuperordinateElem.childGroup_incidentIsol);
    }

    /**
     * Single child of group 9.
     */
    public IncidentSafetyPositionFaultElem getIncidentSafetyPositionFault() {
        return (IncidentSafetyPositionFaultElem) featureArray.childGroupList
            .getSingle(ControlSuperordinateElem.childGroup_incidentSafetyPositionFault);
    }

    /**
     * Single child of group 10.
     */
    public IncidentTestActivationProtectionCtrlElem getIncidentTestActivation() {
        return (IncidentTestActivationProtectionCtrlElem) featureArray.childGroupList
            .getSingle(ControlSuperordinateElem.childGroup_incidentTestActivation);
    }

    /**
     * Single child of group 11.
     */
    public IncidentTestModeProtectionElem getIncidentTestMode() {
        return (IncidentTestModeProtectionElem) featureArray.childGroupList
            .getSingle(ControlSuperordinateElem.childGroup_incidentTestMode);
    }

    /**
     * Single child of group 12.
     */
    public IncidentWaitPositionFaultElem getIncidentWaitPositionFault() {
        return (IncidentWaitPositionFaultElem) featureArray.childGroupList
            .getSingle(ControlSuperordinateElem.childGroup_incidentWaitPositionFault);
    }

    /**
     * Unlike the other groups, group 13 is read as an array. The typed empty array sets the
     * runtime type, so the cast to LockGroupElem[] holds.
     */
    public LockGroupElem[] getLockGroup() {
        return (LockGroupElem[]) featureArray.childGroupList.toArray(
            new LockGroupElem[0],
            ControlSuperordinateElem.childGroup_lockGroup);
    }

    /**
     * Adds a child to group 2 by passing it to addChild together with that group's description.
     * The declared exceptions signal a wrong type, an invalid argument, or an element not in
     * configuration mode.
     */
    public int addToIncidentActive(IncidentActivePlayingProtectionElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentActive));
    }

    /**
     * Removes a child from group 2 through removeChild, which receives the same group description
     * that was used for adding.
     */
    public int removeFromIncidentActive(
        IncidentActivePlayingProtectionElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentActive));
    }

    /**
     * Adds to group 3. The same delegation pattern is used for every group from here on.
     */
    public int addToIncidentActiveDelayed(
        IncidentActiveDelayedProtectionElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentActiveDelayed));
    }

    /**
     * Removes from group 3.
     */
    public int removeFromIncidentActiveDelayed(
        IncidentActiveDelayedProtectionElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentActiveDelayed));
    }

    /**
     * Adds to group 4.
     */
    public int addToIncidentActiveLocked(IncidentActiveLockedElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentActiveLocked));
    }

    /**
     * Removes from group 4.
     */
    public int removeFromIncidentActiveLocked(IncidentActiveLockedElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentActiveLocked));
    }

    /**
     * Adds to group 5.
     */
    public int addToIncidentActiveSafetyPosition(
        IncidentActiveSafetyPositionElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentActiveSafetyPosition));
    }

    /**
     * Removes from group 5.
     */
    public int removeFromIncidentActiveSafetyPosition(
        IncidentActiveSafetyPositionElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentActiveSafetyPosition));
    }

    /**
     * Adds to group 6.
     */
    public int addToIncidentEvaluatingPosition(
        IncidentEvaluatingPositionElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentEvaluatingPosition));
    }

    /**
     * Removes from group 6.
     */
    public int removeFromIncidentEvaluatingPosition(
        IncidentEvaluatingPositionElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentEvaluatingPosition));
    }

    /**
     * Adds to group 7.
     */
    public int addToIncidentFault(IncidentFaultProtectionElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentFault));
    }

    /**
     * Removes from group 7.
     */
    public int removeFromIncidentFault(IncidentFaultProtectionElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentFault));
    }

    /**
     * Adds to group 8.
     */
    public int addToIncidentIsol(IncidentIsolProtectionElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentIsol));
    }

    /**
     * Removes from group 8.
     */
    public int removeFromIncidentIsol(IncidentIsolProtectionElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentIsol));
    }

    /**
     * Adds to group 9.
     */
    public int addToIncidentSafetyPositionFault(
        IncidentSafetyPositionFaultElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentSafetyPositionFault));
    }

    /**
     * Removes from group 9.
     */
    public int removeFromIncidentSafetyPositionFault(
        IncidentSafetyPositionFaultElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentSafetyPositionFault));
    }

    /**
     * Adds to group 10.
     */
    public int addToIncidentTestActivation(
        IncidentTestActivationProtectionCtrlElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentTestActivation));
    }

    /**
     * Removes from group 10.
     */
    public int removeFromIncidentTestActivation(
        IncidentTestActivationProtectionCtrlElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentTestActivation));
    }

    /**
     * Adds to group 11.
     */
    public int addToIncidentTestMode(IncidentTestModeProtectionElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentTestMode));
    }

    /**
     * Removes from group 11.
     */
    public int removeFromIncidentTestMode(IncidentTestModeProtectionElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentTestMode));
    }

    /**
     * Adds to group 12.
     */
    public int addToIncidentWaitPositionFault(
        IncidentWaitPositionFaultElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentWaitPositionFault));
    }

    /**
     * Removes from group 12.
     */
    public int removeFromIncidentWaitPositionFault(
        IncidentWaitPositionFaultElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_incidentWaitPositionFault));
    }

    /**
     * Adds to the lock group, index 13, through the same description lookup as the single-child
     * groups.
     */
    public int addToLockGroup(LockGroupElem child) throws ClassCastException,
        IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_lockGroup));
    }

    /**
     * Removes from the lock group, index 13.
     */
    public int removeFromLockGroup(LockGroupElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
            .getChildGroupDescription(
                ControlSuperordinateElem.childGroup_lockGroup));
    }

    /* inner class - interfaces */

    public interface Commands extends ControlProtectionElem.Commands {
        /**
         * Aliases of Command values, so callers can reach them through this type's Commands
         * interface alongside the inherited ones.
         */
        final static Command RQACTIVATEPROTECTION = Command.RQACTIVATEPROTECTION;
        final static Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
        final static Command RQDEACTIVATE = Command.RQDEACTIVATE ;
        final static Command RQENDCONTROLTEST =  Command.RQENDCONTROLTEST;
        final static Command RQOFF = Command.RQOFF;
        final static Command RQON = Command.RQON;

    }
}
