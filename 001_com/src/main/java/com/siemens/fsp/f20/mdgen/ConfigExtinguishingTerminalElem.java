/*
 * Models a configuration element with two local child groups, keys and leds, and one physical
 * reference that replaces an inherited one. The type description is static and shared by all
 * instances. It is built lazily, either on first construction or on the first call to
 * elementTypeDescription(), by extending the description of ConfigExtinguishingElem. The add and
 * remove methods look up their child group descriptions through it. Each public constructor first
 * runs the protected constructor, which ensures the description exists, then allocates the feature
 * arrays, and only then fills them from a map, decodes them from a buffer, or leaves them unset.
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

public class ConfigExtinguishingTerminalElem extends ConfigExtinguishingElem {

    /**
     * These counts size the per-instance feature arrays in initArrays. The 15 child group slots
     * hold the inherited groups plus the two local ones at indexes 13 and 14, the last two slots.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 7;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 15;
    // Child group indexes
    protected static final int childGroup_keys = 13;
    /**
     * This index and childGroup_keys are also passed to the matching createChildGroupDescription
     * calls, and the getters and add/remove methods read the same slots, so the constants and
     * those arguments must stay in step.
     */
    protected static final int childGroup_leds = 14;
    private static final int REFERENCES_COUNT = 1;

    /**
     * This class comes first and its ancestors and interfaces follow in alphabetical order.
     * getSuperElements hands out copies, never this array.
     */
    private static final String superElements[] = {"ConfigExtinguishingTerminalElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigExtinguishingElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
    /**
     * Stays null until createElementTypeDescription finishes. Nothing synchronises the lazy build,
     * so two threads racing on first use can each build and assign a description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates a new instance from the given initializer object.
     * The feature arrays are not initialised here.
     *
     * @param dsElementInitializerObject passed on to the super class.
     */
    protected ConfigExtinguishingTerminalElem(DsElementInitializerObject dsElementInitializerObject) {
            super(dsElementInitializerObject);
            // The check keeps every later construction from rebuilding the shared description.
            if (elementTypeDescription == null) {
                    // ensure that the ElementTypeDescription is available
                    createElementTypeDescription();
            }
    }

    /** Constructor used to create a new instance programmatically. All parameters needed
     * have to be contained in the map propertiesAndReferences.
     *
     * @param propertiesAndReferences a map containing the local properties and references
     *      for this element.
     * @throws QuickletException if the fields cannot be set.
     */
    public ConfigExtinguishingTerminalElem(Map propertiesAndReferences) throws QuickletException {
        // initArrays must run before setFields, or there are no feature arrays for the map values
        // to land in. The same order holds for decode in the buffer constructor.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** Creates a new instance by decoding the given buffer.
     * @param buffer contains the encoded element.
     * @throws QuickletException if the buffer cannot be decoded.
     */
    public ConfigExtinguishingTerminalElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** Creates a new instance with initialised but unset feature arrays. */
    public ConfigExtinguishingTerminalElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the ElementTypeDescription of this class from the description of
     * the super class plus the local references, child groups and commands.
     *
     * This method is <em>not</em> thread safe!
     */
    private static void createElementTypeDescription() {

        // Index 0 of the parent's reference list is replaced by the local physicalElement
        // reference rather than added to it. The merged size is parent + 1 − 1, so a parent with 1
        // reference still yields 1, which matches REFERENCES_COUNT.
        int[] overwrittenReferenceIndexList = {0};
        PropertyDescription[] propertyList = {};

        ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
        // The size 2 is a literal, not a constant. It must match the two groups assigned below.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("physicalElement", FeatureCategory.CONFIG, "PhysicalInterface", false, false, false, "PanelElem", "logicalConfig", true, false, 0, 1, true, 0, 33, AbstractDsElement.elementServices.getFeatureCodecReference());
        // The ternary loads DsElement once and caches it in dsElementClass, and the leds entry
        // reuses the cached class. The 13 here matches childGroup_keys and the 14 on the next line
        // matches childGroup_leds.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("keys", FeatureCategory.CONFIG, "KeyExtinguishingElem", true, 0, 10, true, 13, 47, ConfigExtinguishingTerminalElem.dsElementClass == null ? (ConfigExtinguishingTerminalElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : ConfigExtinguishingTerminalElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("leds", FeatureCategory.CONFIG, "LedExtinguishingElem", true, 0, 34, true, 14, 48, ConfigExtinguishingTerminalElem.dsElementClass == null ? (ConfigExtinguishingTerminalElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : ConfigExtinguishingTerminalElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // These two commands are the ones attached to this type's description.
        CommandInfo[] commandInfos = {CommandPoolImpl.rqResetDevice, CommandPoolImpl.rqSetCustomerText};

        // Calling the parent's static accessor builds the parent description first if needed. The
        // local property list is empty, so the result is a plain copy of the parent's properties.
        PropertyDescription[] fatherProperties = ConfigExtinguishingElem.elementTypeDescription().getPropertyList();
        PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ConfigExtinguishingElem.elementTypeDescription().getReferenceList();
        // copyFeatureList merges the parent references with the local ones, dropping the
        // overwritten index. toArray is given an array of exactly the merged size.
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length));
        ReferenceDescription newReferenceList[] = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] fatherChildGroups = ConfigExtinguishingElem.elementTypeDescription().getChildGroupList();
        // The local groups are appended after the parent's, so the keys and leds indexes depend on
        // how many groups the parent declares.
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is assigned only after every list is complete. Until then
        // elementTypeDescription() still sees null.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.RXT, "ConfigExtinguishingTerminalElem", false, 50);
    }

    /**
     * Allocates fresh per-instance storage sized by the constants above. Any values already in
     * featureArray are discarded.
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
     * Returns the static field without the lazy check. Any constructor has already built the
     * description by this point.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on first use. The add and remove methods go through this accessor
     * instead of the field.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy so callers cannot alter the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Reads child group slot 13 of this instance and returns it as a typed array.
     */
    public KeyExtinguishingElem[] getKeys() {
        return (KeyExtinguishingElem[]) featureArray.childGroupList.toArray(new KeyExtinguishingElem[0], childGroup_keys);
    }

    public LedExtinguishingElem[] getLeds() {
        return (LedExtinguishingElem[]) featureArray.childGroupList.toArray(new LedExtinguishingElem[0], childGroup_leds);
    }

    /**
     * Passes the keys group description to addChild, which does the work and supplies the return
     * value and the exceptions. The other add and remove methods follow the same pattern.
     */
    public int addToKeys(KeyExtinguishingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keys));
    }

    public int removeFromKeys(KeyExtinguishingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keys));
    }

    public int addToLeds(LedExtinguishingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_leds));
    }

    public int removeFromLeds(LedExtinguishingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_leds));
    }

    /**
     * Cache for the DsElement class, filled during the first description build and reused
     * afterwards.
     */
    static Class dsElementClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can sit
     * inside the conditional expressions in createElementTypeDescription.
     */
    static Class classForName(final String className) {
        try {
            return (Class.forName(className));
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Declares no commands of its own and only inherits those of the parent interface.
     */
    public interface Commands extends ConfigExtinguishingElem.Commands {
    }
}
