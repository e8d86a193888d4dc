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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Element of element category GBBOARD, Configuration features model.
 * <br>Overwritten Reference: indexList 0<br>
 */
public class ConfigGbBoardElem extends ConfigComElem {

    /**
     * Slot counts for the per-instance feature arrays that initArrays allocates; they must match
     * the layout of the inherited properties plus any added here, since no properties are added or
     * overwritten in this class.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Four child group slots: the two inherited from ConfigComElem occupy IDs 0 and 1, and the two
     * added here take IDs 2 and 3, so this count must be 2 + 2.
     */
    private static final int CHILD_GROUPS_COUNT = 4;
    /**
     * Child group ID for child group incidentFault
     */
    protected static final int childGroup_incidentFault = 2;
    /**
     * Child group ID for child group incidentFaultCommunication
     */
    protected static final int childGroup_incidentFaultCommunication = 3;
    /**
     * One reference slot; the single reference declared below replaces the father's reference at
     * index 0 instead of adding a new one.
     */
    private static final int REFERENCES_COUNT = 1;
    /**
     * Lists this class first, followed by the names of its super elements and interfaces;
     * getSuperElements hands out a copy so callers cannot change this shared array.
     */
    private static final String[] superElements = {
        "ConfigGbBoardElem",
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
     * Built lazily on first use and then shared by all instances; every accessor checks for null
     * before returning it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

// cached class object of DsElement, used as child group element class
    static Class dsElementClass;
// make constructor of this element protected
    /**
     * Calls the constructor of the super class and creates the element type description if not yet done.
     * @param obj the initializer object passed to the super class
     */
    protected ConfigGbBoardElem(DsElementInitializerObject obj) {
        // The super constructor runs first, so ConfigComElem's description can be built before
        // this one reads the father's lists.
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
     * ConfigGbBoardElem(DsElementInitializerObject obj).
     * Sets the fields of (all features) this element.
     * @param propertiesAndReferences contains the required values of the properties.
     * @throws QuickletException if the quicklet definition contains errors
     */
    public ConfigGbBoardElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one so the type description exists
        // before the arrays are allocated and filled.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes values into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Calls the protected constructor
     * ConfigGbBoardElem(DsElementInitializerObject obj),
     * and initializes this element by decoding the quickstep.
     * @param buffer buffer for decoding
     * @throws QuickletException if the quicklet definition contains errors
     */
    public ConfigGbBoardElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must exist before decode fills them from the buffer.
        initArrays();
        decode(buffer);
    }

    /**
     * Calls the protected constructor
     * ConfigGbBoardElem(DsElementInitializerObject obj).
     * Has no parameter, it inherits all features of the super elements.
     * @throws QuickletException if the quicklet definition contains errors
     */
    public ConfigGbBoardElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's description by merging the father's properties, references and child
     * groups with the additions and overwrites declared here.
     */
    private static void createElementTypeDescription() {
        // Index 0 of the father's reference list is replaced by physicalElement below; the merged
        // list is one shorter than a plain concatenation.
        int[] overwrittenReferenceIndexList = new int[]{0};

// add/overwrite element properties
        PropertyDescription[] propertyList = new PropertyDescription[]{};

// add/overwrite references
        ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
        {
            int i = 0;
            // Redeclares physicalElement as a config reference to PhysicalInterface with
            // logicalConfig as the back reference and a cardinality of 0 to 1.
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
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        {
            int i = 0;
            // A mandatory single child: both the minimum and maximum are 1. Its ID must equal
            // childGroup_incidentFault, because the getters and the add and remove methods index
            // by that constant.
            childGroupList[i++] = elementServices.createChildGroupDescription(
                    "incidentFault",
                    FeatureCategory.CONFIG,
                    "IncidentFaultElem",
                    true,
                    1,
                    1,
                    false,
                    childGroup_incidentFault,
                    30,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup());
            // A second mandatory single child whose ID must match
            // childGroup_incidentFaultCommunication.
            childGroupList[i++] = elementServices.createChildGroupDescription(
                    "incidentFaultCommunication",
                    FeatureCategory.CONFIG,
                    "IncidentFaultCommunicationElem",
                    true,
                    1,
                    1,
                    false,
                    childGroup_incidentFaultCommunication,
                    31,
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    elementServices.getFeatureCodecChildGroup());
        }

// add/overwrite allowed commands
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqResetDevice,
            CommandPoolImpl.rqSetCustomerText};

// call element type helper -> enhance properties...from father
        {
            // Properties are the father's list followed by the empty local list, so the result is
            // the same length as the father's.
            PropertyDescription[] fatherProperties = ConfigComElem.elementTypeDescription().getPropertyList();
            PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
            System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
            System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

            ReferenceDescription[] fatherReferences = ConfigComElem.elementTypeDescription().getReferenceList();
            // Copies the father's references except those at the overwritten indices and adds the
            // local ones. For example, 1 father reference + 1 local reference - 1 overwritten
            // index gives a final size of 1.
            List newReferences = AbstractDsElement.copyFeatureList(
                    fatherReferences,
                    referenceList,
                    overwrittenReferenceIndexList,
                    fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
            // The target array has the same expected size as the count passed to copyFeatureList.
            ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

            ChildGroupDescription[] fatherChildGroups = ConfigComElem.elementTypeDescription().getChildGroupList();
            // Local child groups are placed after the father's, so their positions follow the
            // inherited IDs 0 and 1.
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

            // The false and 33 arguments are passed through unchanged to
            // createElementTypeDescription.
            elementTypeDescription = elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    // com.siemens.fsp.epos.tl.Discipline
                    Discipline.FIRE,
                    // com.siemens.fsp.epos.tl.ElementCategory
                    ElementCategory.GBBOARD,
                    "ConfigGbBoardElem",
                    false,
                    33);
        }

    }

    /**
     * Allocates fresh per-instance storage sized by the counts above; calling it again would
     * discard any values already set.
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
        // Lets callers get the description without first creating an instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns the names of the element classes which are inherited by this ConfigGbBoardElem.
     * @return string array containing the names of the element classes
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * @return the element of childGroup incidentFault.
     */
    public IncidentFaultElem getIncidentFault() {
        // getSingle fits the single-child group IDs 2 and 3, whose cardinality is exactly one.
        return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    /**
     * @return the element of childGroup incidentFaultCommunication.
     */
    public IncidentFaultCommunicationElem getIncidentFaultCommunication() {
        return (IncidentFaultCommunicationElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultCommunication);
    }

// begin child-group-API
    /**
     * Add a new element to the child group incidentFault.
     * @param child element to add
     * @return the position
     * @throws ClassCastException if classtype of the child is not correct
     * @throws IllegalArgumentException if child is already added
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the element is not in configuration mode
     */
    public int addToIncidentFault(IncidentFaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Both the group ID and its description lookup use the same constant, so the group's
        // cardinality and class rules apply.
        return addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Remove an element from the child group incidentFault.
     * @param child element to remove
     * @return the position
     * @throws ClassCastException if classtype of the child is not correct
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the element is not in configuration mode
     */
    public int removeFromIncidentFault(IncidentFaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Add a new element to the child group incidentFaultCommunication.
     * @param child element to add
     * @return the position
     * @throws ClassCastException if classtype of the child is not correct
     * @throws IllegalArgumentException if child is already added
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the element is not in configuration mode
     */
    public int addToIncidentFaultCommunication(IncidentFaultCommunicationElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunication));
    }

    /**
     * Remove an element from the child group incidentFaultCommunication.
     * @param child element to remove
     * @return the position
     * @throws ClassCastException if classtype of the child is not correct
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException if the element is not in configuration mode
     */
    public int removeFromIncidentFaultCommunication(IncidentFaultCommunicationElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunication));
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
            // Turns the checked exception into an Error so the ternary initialisers can call this
            // without a try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Contains all command names of the ProductElement which are executable by an ApplicationElem.
     */
    public interface Commands extends ConfigComElem.Commands {

        /**
         * rqResetDevice name
         */
        Command RQRESETDEVICE = Command.RQRESETDEVICE;
    }

}
