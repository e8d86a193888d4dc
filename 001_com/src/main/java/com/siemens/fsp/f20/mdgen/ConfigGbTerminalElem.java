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
 * Element of element category GBTERMINAL, Configuration features model.
 * <br>Overwritten Reference: indexList 0<br>
 */
public class ConfigGbTerminalElem extends ConfigComElem {

    /**
     * Slot counts for the per-instance feature arrays; they must match the inherited layout, since
     * no properties are added here.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Five child group slots: the two inherited groups occupy IDs 0 and 1, and the three added
     * here take IDs 2, 3 and 4.
     */
    private static final int CHILD_GROUPS_COUNT = 5;
    /**
     * Child group ID for child group incidentInspectionInProgress
     */
    protected static final int childGroup_incidentInspectionInProgress = 2;
    /**
     * Child group ID for child group keysGbTerminal
     */
    protected static final int childGroup_keysGbTerminal = 3;
    /**
     * Child group ID for child group ledsGbTerminal
     */
    protected static final int childGroup_ledsGbTerminal = 4;
    /**
     * One reference slot; the local reference replaces the father's reference at index 0.
     */
    private static final int REFERENCES_COUNT = 1;
    /**
     * Lists this class first, followed by its super elements and interfaces; a copy is returned on
     * request.
     */
    private static final String[] superElements = {
        "ConfigGbTerminalElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigComElem",
        "ConfigElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"};

    /**
     * Built lazily and then shared by every instance of this class.
     */
    private static ElementTypeDescription elementTypeDescription = null;

// cached class object of DsElement, used as child group element class
    static Class dsElementClass;
// make constructor of this element protected
    /**
     * Calls the constructor of the super class and creates the element type description if not yet done.
     * @param obj the initializer object passed to the super class
     */
    protected ConfigGbTerminalElem(DsElementInitializerObject obj) {
        super(obj);
        // Only the first construction builds the description; later instances reuse the static
        // field.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
            /* TODO be aware that this is not thread safe */
        }
    }

    /**
     * Calls the protected constructor
     * ConfigGbTerminalElem(DsElementInitializerObject obj).
     * Sets the fields of (all features) this element.
     * @param propertiesAndReferences contains the required values of the properties.
     * @throws QuickletException if the quicklet definition contains errors
     */
    public ConfigGbTerminalElem(Map propertiesAndReferences) throws QuickletException {
        // The type description is created before the arrays are allocated and filled.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Calls the protected constructor
     * ConfigGbTerminalElem(DsElementInitializerObject obj),
     * and initializes this element by decoding the quickstep.
     * @param buffer buffer for decoding
     * @throws QuickletException if the quicklet definition contains errors
     */
    public ConfigGbTerminalElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must exist before decode fills them.
        initArrays();
        decode(buffer);
    }

    /**
     * Calls the protected constructor
     * ConfigGbTerminalElem(DsElementInitializerObject obj).
     * Has no parameter, it inherits all features of the super elements.
     * @throws QuickletException if the quicklet definition contains errors
     */
    public ConfigGbTerminalElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges the father's features with the local reference overwrite and the three added child
     * groups.
     */
    private static void createElementTypeDescription() {
        // Index 0 of the father's references is replaced, so the merged size is the father's
        // length + 1 - 1.
        int[] overwrittenReferenceIndexList = new int[]{0};

// add/overwrite element properties
        PropertyDescription[] propertyList = new PropertyDescription[]{};

// add/overwrite references
        ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
        {
            int i = 0;
            referenceList[i++] = elementServices.createReferenceDescription(
                    "physicalElement",
                    FeatureCategory.CONFIG,
                    "PhysicalInterface",
                    false,
                    false,
                    false,
                    "PanelElem",
                    "logicalConfig",
                    true,
                    false,
                    0,
                    1,
                    true,
                    0,
                    27,
                    elementServices.getFeatureCodecReference());
        }

// add/overwrite child groups
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        {
            int i = 0;
            // A mandatory single child whose ID must equal
            // childGroup_incidentInspectionInProgress.
            childGroupList[i++] = elementServices.createChildGroupDescription(
                    "incidentInspectionInProgress",
                    FeatureCategory.CONFIG,
                    "IncidentInfoSystemInspectionInProgressElem",
                    true,
                    1,
                    1,
                    false,
                    childGroup_incidentInspectionInProgress,
                    30,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup());
            // A multi-child group with a range of 0 to 1024 elements, unlike the single groups;
            // getKeysGbTerminal therefore returns an array.
            childGroupList[i++] = elementServices.createChildGroupDescription(
                    "keysGbTerminal",
                    FeatureCategory.CONFIG,
                    "KeyGbTerminalElem",
                    true,
                    0,
                    1024,
                    true,
                    childGroup_keysGbTerminal,
                    31,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup());
            // Same range of 0 to 1024 as keysGbTerminal; its ID must equal
            // childGroup_ledsGbTerminal.
            childGroupList[i++] = elementServices.createChildGroupDescription(
                    "ledsGbTerminal",
                    FeatureCategory.CONFIG,
                    "LedGbTerminalElem",
                    true,
                    0,
                    1024,
                    true,
                    childGroup_ledsGbTerminal,
                    32,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup());
        }

// add/overwrite allowed commands
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};

// call element type helper -> enhance properties...from father
        {
            PropertyDescription[] fatherProperties = ConfigComElem.elementTypeDescription().getPropertyList();
            PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
            System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
            System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

            ReferenceDescription[] fatherReferences = ConfigComElem.elementTypeDescription().getReferenceList();
            // With 1 father reference, 1 local reference and 1 overwritten index, the list size is
            // 1.
            List newReferences = AbstractDsElement.copyFeatureList(
                    fatherReferences,
                    referenceList,
                    overwrittenReferenceIndexList,
                    fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
            ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

            ChildGroupDescription[] fatherChildGroups = ConfigComElem.elementTypeDescription().getChildGroupList();
            // Local groups follow the father's, so their positions continue after the inherited
            // IDs 0 and 1.
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

            // Same merge as the board element but with ElementCategory.GBTERMINAL and the number
            // 34.
            elementTypeDescription = elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    // com.siemens.fsp.epos.tl.Discipline
                    Discipline.FIRE,
                    // com.siemens.fsp.epos.tl.ElementCategory
                    ElementCategory.GBTERMINAL,
                    "ConfigGbTerminalElem",
                    false,
                    34);
        }

    }

    /**
     * Allocates fresh storage for each instance; calling it again would drop existing values.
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
     * Gets the type description.
     * @return the type description of this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Gets the type description.
     * @return the type description of this element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the description without an instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns the names of the element classes which are inherited by this ConfigGbTerminalElem.
     * @return string array containing the names of the element classes
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * @return the element of childGroup incidentInspectionInProgress.
     */
    public IncidentInfoSystemInspectionInProgressElem getIncidentInspectionInProgress() {
        // getSingle is used only for the single-child group with a cardinality of one.
        return (IncidentInfoSystemInspectionInProgressElem) featureArray.childGroupList.getSingle(childGroup_incidentInspectionInProgress);
    }

    /**
     * @return the elements of childGroup keysGbTerminal.
     */
    public KeyGbTerminalElem[] getKeysGbTerminal() {
        // Multi-child groups use toArray with a typed empty array, so the cast to the element
        // array type holds; an empty group gives a length-0 array.
        return (KeyGbTerminalElem[]) featureArray.childGroupList.toArray(new KeyGbTerminalElem[0], childGroup_keysGbTerminal);
    }

    /**
     * @return the elements of childGroup ledsGbTerminal.
     */
    public LedGbTerminalElem[] getLedsGbTerminal() {
        // Same as keysGbTerminal but for the LED group at ID 4.
        return (LedGbTerminalElem[]) featureArray.childGroupList.toArray(new LedGbTerminalElem[0], childGroup_ledsGbTerminal);
    }

// begin child-group-API
    /**
     * Add a new element to the child group incidentInspectionInProgress.
     * @param child element to add
     * @return the position
     * @throws ClassCastException if classtype of the child is not correct
     * @throws IllegalArgumentException if child is already added
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the element is not in configuration mode
     */
    public int addToIncidentInspectionInProgress(IncidentInfoSystemInspectionInProgressElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentInspectionInProgress));
    }

    /**
     * Remove an element from the child group incidentInspectionInProgress.
     * @param child element to remove
     * @return the position
     * @throws ClassCastException if classtype of the child is not correct
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the element is not in configuration mode
     */
    public int removeFromIncidentInspectionInProgress(IncidentInfoSystemInspectionInProgressElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentInspectionInProgress));
    }

    /**
     * Add a new element to the child group keysGbTerminal.
     * @param child element to add
     * @return the position
     * @throws ClassCastException if classtype of the child is not correct
     * @throws IllegalArgumentException if child is already added
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the element is not in configuration mode
     */
    public int addToKeysGbTerminal(KeyGbTerminalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The description lookup enforces the 0 to 1024 limit and the child class of this group.
        return addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_keysGbTerminal));
    }

    /**
     * Remove an element from the child group keysGbTerminal.
     * @param child element to remove
     * @return the position
     * @throws ClassCastException if classtype of the child is not correct
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the element is not in configuration mode
     */
    public int removeFromKeysGbTerminal(KeyGbTerminalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_keysGbTerminal));
    }

    /**
     * Add a new element to the child group ledsGbTerminal.
     * @param child element to add
     * @return the position
     * @throws ClassCastException if classtype of the child is not correct
     * @throws IllegalArgumentException if child is already added
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the element is not in configuration mode
     */
    public int addToLedsGbTerminal(LedGbTerminalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_ledsGbTerminal));
    }

    /**
     * Remove an element from the child group ledsGbTerminal.
     * @param child element to remove
     * @return the position
     * @throws ClassCastException if classtype of the child is not correct
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the element is not in configuration mode
     */
    public int removeFromLedsGbTerminal(LedGbTerminalElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_ledsGbTerminal));
    }

// end child-group-API

    /**
     * Loads a class by name, turning a ClassNotFoundException into a NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            // Uses the class loader of the calling class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error so the inline initialisers need no try
            // block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Contains all command names of the ProductElement which are executable by an ApplicationElem.
     */
    public interface Commands extends ConfigComElem.Commands {
    }

}
