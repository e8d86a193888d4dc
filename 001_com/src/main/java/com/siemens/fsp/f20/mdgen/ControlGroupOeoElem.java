/*
 * Defines a group element type that extends ControlGroupElem with one boolean configuration
 * property and nine child groups, and describes them in a single static ElementTypeDescription.
 * The description is built lazily, on the first construction or the first call of
 * elementTypeDescription(). It is built by creating this type's own property, reference and
 * child-group descriptions, appending them to those of ControlGroupElem, and adding a fixed list
 * of command infos. Each instance then sizes its featureArray slots in initArrays, and the public
 * constructors either apply a property map, decode a buffer, or keep the defaults. Typed getters
 * read children out of featureArray.childGroupList by index constant, and the add/remove methods
 * pass the matching child-group description to the inherited addChild and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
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
 * All instances share one static type description. Per-instance state lives in the inherited
 * featureArray, whose slots are addressed by the index constants below.
 */
public class ControlGroupOeoElem extends ControlGroupElem {

    /**
     * Sizes of the per-instance feature arrays allocated in initArrays. A BOOLEAN_PROPERTIES_COUNT
     * of 4 gives slots 0 to 3, and this type uses slot 3.
     */
    private static final int INT_PROPERTIES_COUNT = 10;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    /**
     * Slot of isControlTestAllowed in featureArray.booleanProperties, also passed to its property
     * description. It must stay below BOOLEAN_PROPERTIES_COUNT (3 < 4), or
     * initDerivedPropertiesArrays would throw ArrayIndexOutOfBoundsException.
     */
    protected static final int BOOLEAN_isControlTestAllowed = 3;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /**
     * One more than the highest child-group index used here, 10, so createList(11) has a slot for
     * every index from 0 to 10.
     */
    private static final int CHILD_GROUPS_COUNT = 11;

    /**
     * Child-group indices 2 to 10 serve as positions in featureArray.childGroupList and as the id
     * given to createChildGroupDescription and getChildGroupDescription. Indices 0 and 1 are not
     * assigned in this class.
     */
    protected static final int childGroup_commonControl = 2;

    protected static final int childGroup_controls = 3;

    protected static final int childGroup_incidentOeoGroupUnavailable = 4;

    protected static final int childGroup_incidentOeoPhase1Recall = 5;

    protected static final int childGroup_incidentOeoTotalBuildingEvac = 6;

    protected static final int childGroup_incidentTestActivationOeoGroupUnavailable = 7;

    protected static final int childGroup_incidentTestActivationOeoPhase1Recall = 8;

    protected static final int childGroup_incidentTestActivationOeoTotalBuildingEvac = 9;

    protected static final int childGroup_incidentTestModeControl = 10;

    /**
     * Type names returned by getSuperElements, starting with this class's own name.
     */
    private static final String[] superElements = { "ControlGroupOeoElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlGroupElem",
            "ControlGroupInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

    /**
     * Built at most once while null, by createElementTypeDescription. It is shared by all
     * instances and returned by both accessors.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the static description exists before initArrays and
     * the field setup run.
     */
    protected ControlGroupOeoElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Builds an element from a map, allocating fresh feature arrays and defaults before setFields
     * applies the entries.
     */
    public ControlGroupOeoElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same sequence as the map constructor, but fills the element by decoding the buffer instead.
     */
    public ControlGroupOeoElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Keeps only the defaults from initArrays, so getIsControlTestAllowed returns true on such an
     * element.
     */
    public ControlGroupOeoElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * If any step here throws, the static field stays null, and the next construction or accessor
     * call runs the whole build again.
     */
    private static void createElementTypeDescription() {

        // The local lists hold only the features this type adds: one property, no references and
        // nine child groups.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[9];
        // A RuntimeException while describing the property is logged at ERROR with the class name.
        // It is then rethrown as a new RuntimeException carrying the formatted message, so the
        // failure reaches whichever construction or accessor call started the build.
        try {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("isControlTestAllowed",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false,
                    BOOLEAN_isControlTestAllowed, 26, boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ControlGroupOeoElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ControlGroupOeoElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Each child group gets a name, category, child element type, index constant and codec.
        // The class argument comes from dsElementClass, which is loaded by name on first use and
        // reused for every later group.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("commonControl",
                FeatureCategory.CONFIG, "ControlCommonOeoElem", true, 1, 1, false, childGroup_commonControl, 29,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The other eight groups get 1, 1 and false at this position, but controls gets 0, 500 and
        // true. It is also the only group that getControls reads as an array rather than a single
        // child.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("controls",
                FeatureCategory.CONFIG, "ControlOeoElem", true, 0, 500, true, childGroup_controls, 30,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOeoGroupUnavailable",
                FeatureCategory.CONFIG, "IncidentOeoGroupUnavailableElem", true, 1, 1, false,
                childGroup_incidentOeoGroupUnavailable, 31,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentOeoPhase1Recall",
                FeatureCategory.CONFIG, "IncidentOeoPhase1RecallElem", true, 1, 1, false,
                childGroup_incidentOeoPhase1Recall, 32,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentOeoTotalBuildingEvac", FeatureCategory.CONFIG,
                        "IncidentOeoTotalBuildingEvacElem", true, 1, 1, false, childGroup_incidentOeoTotalBuildingEvac,
                        33,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentTestActivationOeoGroupUnavailable", FeatureCategory.CONFIG,
                        "IncidentTestActivationOeoGroupUnavailableElem", true, 1, 1, false,
                        childGroup_incidentTestActivationOeoGroupUnavailable, 34,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[6] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentTestActivationOeoPhase1Recall", FeatureCategory.CONFIG,
                        "IncidentTestActivationOeoPhase1RecallElem", true, 1, 1, false,
                        childGroup_incidentTestActivationOeoPhase1Recall, 35,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[7] = AbstractDsElement.elementServices
                .createChildGroupDescription("incidentTestActivationOeoTotalBuildingEvac", FeatureCategory.CONFIG,
                        "IncidentTestActivationOeoTotalBuildingEvacElem", true, 1, 1, false,
                        childGroup_incidentTestActivationOeoTotalBuildingEvac, 36,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestModeControl",
                FeatureCategory.CONFIG, "IncidentTestModeControlSummaryElem", true, 1, 1, false,
                childGroup_incidentTestModeControl, 37,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Commands attached to this type's description, taken from CommandPoolImpl in a fixed
        // order.
        CommandInfo commandInfos[] = { CommandPoolImpl.rqActivateOeoPhase1Recall,
                CommandPoolImpl.rqActivateOeoTotalBuildingEvac, CommandPoolImpl.rqActivateOeoUnavailable,
                CommandPoolImpl.rqBeginControlTest, CommandPoolImpl.rqClearOeoPhase1Recall,
                CommandPoolImpl.rqClearOeoTotalBuildingEvac, CommandPoolImpl.rqClearOeoUnavailable,
                CommandPoolImpl.rqEndControlTest, CommandPoolImpl.rqSetCustomerText };

        // The parent's properties come first and this type's are appended, so inherited features
        // keep their positions. For example, with 5 parent properties, isControlTestAllowed lands
        // at index 5 of newPropertyList, giving a length of 6.
        PropertyDescription fatherProperties[] = ControlGroupElem.elementTypeDescription().getPropertyList();
        PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // References are appended the same way. Since this type adds none, the merged list equals
        // the parent's in length and content.
        ReferenceDescription fatherReferences[] = ControlGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups are appended the same way, so the nine groups added here follow the
        // parent's entries in order.
        ChildGroupDescription fatherChildGroups[] = ControlGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is assigned only after every list is built, so a failure above never leaves a
        // partly built description in it.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.GROUP_OEO,
                "ControlGroupOeoElem", false, 39);
    }

    /**
     * Replaces the featureArray arrays with ones sized for this type, then applies the derived
     * defaults. It must run before setFields or decode in the constructors.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Applies the parent's defaults first, then sets isControlTestAllowed to true in slot 3.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = true;
    }

    /**
     * Returns the static field directly, relying on the constructor having built it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static accessor that builds the description on demand, so it works before any instance
     * exists. The add and remove methods look up their child-group descriptions through it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so a caller changing the array cannot alter the shared static list.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Reads slot 3. It is true after construction unless later changed through the map, the
     * decoded buffer or other code.
     */
    public boolean getIsControlTestAllowed() {

        return featureArray.booleanProperties[BOOLEAN_isControlTestAllowed];
    }

    /**
     * Single-child groups are read with getSingle at their index. The cast assumes the stored
     * child has the declared type and throws ClassCastException otherwise.
     */
    public ControlCommonOeoElem getCommonControl() {

        return (ControlCommonOeoElem) featureArray.childGroupList.getSingle(childGroup_commonControl);
    }

    /**
     * controls is read as an array. The empty ControlOeoElem array tells toArray the element type,
     * and the result is cast back.
     */
    public ControlOeoElem[] getControls() {

        return (ControlOeoElem[]) featureArray.childGroupList.toArray(new ControlOeoElem[0],
                childGroup_controls);
    }

    /**
     * The incident getters follow the same getSingle-and-cast pattern, with indices 4 to 6.
     */
    public IncidentOeoGroupUnavailableElem getIncidentOeoGroupUnavailable() {

        return (IncidentOeoGroupUnavailableElem) featureArray.childGroupList
                .getSingle(childGroup_incidentOeoGroupUnavailable);
    }

    public IncidentOeoPhase1RecallElem getIncidentOeoPhase1Recall() {

        return (IncidentOeoPhase1RecallElem) featureArray.childGroupList
                .getSingle(childGroup_incidentOeoPhase1Recall);
    }

    public IncidentOeoTotalBuildingEvacElem getIncidentOeoTotalBuildingEvac() {

        return (IncidentOeoTotalBuildingEvacElem) featureArray.childGroupList
                .getSingle(childGroup_incidentOeoTotalBuildingEvac);
    }

    /**
     * The test-activation getters use indices 7 to 9, in the same order as the incident getters
     * above.
     */
    public IncidentTestActivationOeoGroupUnavailableElem getIncidentTestActivationOeoGroupUnavailable() {

        return (IncidentTestActivationOeoGroupUnavailableElem) featureArray.childGroupList
                .getSingle(childGroup_incidentTestActivationOeoGroupUnavailable);
    }

    public IncidentTestActivationOeoPhase1RecallElem getIncidentTestActivationOeoPhase1Recall() {

        return (IncidentTestActivationOeoPhase1RecallElem) featureArray.childGroupList
                .getSingle(childGroup_incidentTestActivationOeoPhase1Recall);
    }

    public IncidentTestActivationOeoTotalBuildingEvacElem getIncidentTestActivationOeoTotalBuildingEvac() {

        return (IncidentTestActivationOeoTotalBuildingEvacElem) featureArray.childGroupList
                .getSingle(childGroup_incidentTestActivationOeoTotalBuildingEvac);
    }

    /**
     * Index 10 is the last group, and its child type is IncidentTestModeControlSummaryElem.
     */
    public IncidentTestModeControlSummaryElem getIncidentTestModeControl() {

        return (IncidentTestModeControlSummaryElem) featureArray.childGroupList
                .getSingle(childGroup_incidentTestModeControl);
    }

    /**
     * Each add and remove method passes the child with the description found by the same index
     * constant its getter uses. The returned int and any exception come from the inherited
     * addChild or removeChild, and every such method declares NotInConfigurationModeException.
     */
    public int addToCommonControl(ControlCommonOeoElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commonControl));
    }

    public int removeFromCommonControl(ControlCommonOeoElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commonControl));
    }

    /**
     * Adds to the only group here that holds several children, read back through getControls.
     */
    public int addToControls(ControlOeoElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
    }

    public int removeFromControls(ControlOeoElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
    }

    /**
     * The incident add/remove pairs repeat the pattern with indices 4 to 6. The parameter type
     * matches the cast in the corresponding getter.
     */
    public int addToIncidentOeoGroupUnavailable(IncidentOeoGroupUnavailableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoGroupUnavailable));
    }

    public int removeFromIncidentOeoGroupUnavailable(IncidentOeoGroupUnavailableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoGroupUnavailable));
    }

    public int addToIncidentOeoPhase1Recall(IncidentOeoPhase1RecallElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoPhase1Recall));
    }

    public int removeFromIncidentOeoPhase1Recall(IncidentOeoPhase1RecallElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoPhase1Recall));
    }

    public int addToIncidentOeoTotalBuildingEvac(IncidentOeoTotalBuildingEvacElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoTotalBuildingEvac));
    }

    public int removeFromIncidentOeoTotalBuildingEvac(IncidentOeoTotalBuildingEvacElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentOeoTotalBuildingEvac));
    }

    /**
     * The test-activation add/remove pairs repeat the pattern with indices 7 to 9.
     */
    public int addToIncidentTestActivationOeoGroupUnavailable(IncidentTestActivationOeoGroupUnavailableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentTestActivationOeoGroupUnavailable));
    }

    public int removeFromIncidentTestActivationOeoGroupUnavailable(IncidentTestActivationOeoGroupUnavailableElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentTestActivationOeoGroupUnavailable));
    }

    public int addToIncidentTestActivationOeoPhase1Recall(IncidentTestActivationOeoPhase1RecallElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationOeoPhase1Recall));
    }

    public int removeFromIncidentTestActivationOeoPhase1Recall(IncidentTestActivationOeoPhase1RecallElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationOeoPhase1Recall));
    }

    public int addToIncidentTestActivationOeoTotalBuildingEvac(IncidentTestActivationOeoTotalBuildingEvacElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentTestActivationOeoTotalBuildingEvac));
    }

    public int removeFromIncidentTestActivationOeoTotalBuildingEvac(IncidentTestActivationOeoTotalBuildingEvacElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentTestActivationOeoTotalBuildingEvac));
    }

    /**
     * Uses index 10, the last slot allowed by CHILD_GROUPS_COUNT.
     */
    public int addToIncidentTestModeControl(IncidentTestModeControlSummaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
    }

    public int removeFromIncidentTestModeControl(IncidentTestModeControlSummaryElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
    }

    /**
     * Exposes the Command constants under this type's Commands interface. Because it extends the
     * parent's interface, inherited constants are reachable through it as well.
     */
    public interface Commands extends ControlGroupElem.Commands {
        public static final Command RQACTIVATEOEOPHASE1RECALL = Command.RQACTIVATEOEOPHASE1RECALL;
        public static final Command RQACTIVATEOEOTOTALBUILDINGEVAC = Command.RQACTIVATEOEOTOTALBUILDINGEVAC;
        public static final Command RQACTIVATEOEOUNAVAILABLE = Command.RQACTIVATEOEOUNAVAILABLE;
        public static final Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
        public static final Command RQCLEAROEOPHASE1RECALL = Command.RQCLEAROEOPHASE1RECALL;
        public static final Command RQCLEAROEOTOTALBUILDINGEVAC = Command.RQCLEAROEOTOTALBUILDINGEVAC;
        public static final Command RQCLEAROEOUNAVAILABLE = Command.RQCLEAROEOUNAVAILABLE;
        public static final Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;
    }

    /**
     * Cached class object used as an argument in every child-group description. It stays null
     * until createElementTypeDescription first needs it.
     */
    static Class dsElementClass;

    /**
     * Loads a class by name and turns the checked ClassNotFoundException into an unchecked
     * NoClassDefFoundError. This lets the ternary expressions in createElementTypeDescription call
     * it without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
