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

/**
* Element class for element CauseGroupMigrationElem
*/
public class CauseGroupMigrationElem extends CauseGroupElem {
    /**
     * Counts of properties of all super and own properties
     */
    private static final int INT_PROPERTIES_COUNT = 10; // <int>
    private static final int LONG_PROPERTIES_COUNT = 4; // <long>
    private static final int BOOLEAN_PROPERTIES_COUNT = 3; // <boolean>
    private static final int OBJECT_PROPERTIES_COUNT = 10; // <Object>
    private static final int CHILD_GROUPS_COUNT = 4;

    /**
     * Child group location for "causes" (Child Element-Type: CauseIncidentElem)
     */
    protected static final int childGroup_causes = 2;

    /**
     * Child group location for "inputs" (Child Element-Type: ChannelLogInputElem)
     */
    protected static final int childGroup_inputs = 3;

    /**
     * List of the element types from which this element type is derived.
     */
    private static final String[] superElements = new String[] {
        "CauseGroupMigrationElem",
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
     * Cached <code>ElementTypeDescription</code> for this class.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached class object of <code>com.siemens.fsp.epos.ds.DsElement</code>.
     */
    static Class dsElementClass;

    /**
     * This method creates the <code>ElementTypeDescription</code> and stores it in a cache.
     */
    private static void createElementTypeDescription() {
        // Both groups are appended after the father's groups. groupNumber 2 and 3 therefore match
        // childGroup_causes and childGroup_inputs only while the father has exactly two child
        // groups.
        ChildGroupDescription[] locChildList = new ChildGroupDescription[] { AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "causes",
                        FeatureCategory.CONFIG, // category
                        "CauseIncidentElem", // child element type
                        true, // ordered
                        0, // lowerCardinality
                        100, // upperCardinality
                        true, // castByCodingDir
                        2, // groupNumber
                        28, // slotNumber
                        dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                                : dsElementClass, // coveringClass
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup() // coder
                        ), AbstractDsElement.elementServices.createChildGroupDescription(
                        "inputs",
                        FeatureCategory.CONFIG, // category
                        "ChannelLogInputElem", // child element type
                        true, // ordered
                        0, // lowerCardinality
                        100, // upperCardinality
                        true, // castByCodingDir
                        3, // groupNumber
                        29, // slotNumber
                        dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                                : dsElementClass, // coveringClass
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup() // coder
                        ) };
        // Only the customer-text command is declared, and there are no own properties or
        // references. Each group allows 0 to 100 children.
        CommandInfo[] commandList = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        PropertyDescription[] locPropertyList = new PropertyDescription[] {};
        ReferenceDescription[] locReferenceList = new ReferenceDescription[] {};
        // combine property descriptions with properties from father elements
        PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + locPropertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(locPropertyList, 0, newPropertyList, fatherProperties.length, locPropertyList.length);
        ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + locReferenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(locReferenceList, 0, newReferenceList, fatherReferences.length, locReferenceList.length);
        // The father's groups fill indexes 0 and 1, and "causes" and "inputs" take 2 and 3. That
        // gives a total of 4, matching CHILD_GROUPS_COUNT.
        ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + locChildList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(locChildList, 0, newChildGroupList, fatherChildGroups.length, locChildList.length);
        // Registers this concrete type under identifier 31 with category CAUSE_GROUP_OTHER.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, // the list of property descriptions
                newReferenceList, // the list of reference descriptions
                newChildGroupList, // the list of child group descriptions
                commandList, // the list of commands
                Discipline.FIRE, // the engineering discipline
                ElementCategory.CAUSE_GROUP_OTHER, // the element category
                "CauseGroupMigrationElem", // the name of this element type
                false, // if true, this element type is abstract
                31 // the numeric identifier of this element type
                );
    }

    /**
     * Initialize the variable arrays which represent this elements properties. The arrays contain the uninitialized
     * properties of all Element's superclasses
     */
    private void initArrays() {
        // The sizes count the super elements' features too. Four child groups are the father's two
        // plus "causes" and "inputs".
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // This runs after allocation so the inherited defaults land in the new arrays.
        initDerivedPropertiesArrays(); // initialize properties inherited from the super elements
    }

    /**
     * Makes sure the cached description exists before any instance method reads it.
     */
    protected CauseGroupMigrationElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructs CauseGroupMigrationElem with a Map of properties and values.
     */
    public CauseGroupMigrationElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before setFields writes the map's values into them.
        initArrays();
        setFields(propertiesAndReferences); // forwards the map to DsElement for changing the properties
    }

    /**
     * Constructs CauseGroupMigrationElem from encoded data containing a serialized instance of this Element.
     * 
     * @param buffer
     *            the data to decode
     * @throws QuickletException
     *             if decoding of given buffer lead to an error.
     */
    public CauseGroupMigrationElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocating first gives decode the arrays it fills from the buffer.
        initArrays();
        // forwards the buffer to DsElement for decoding and changing the properties
        decode(buffer);
    }

    /**
     * Create a new element without setting the properties.
     */
    public CauseGroupMigrationElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * @return Element type description for this element object.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * @return Element type description for this element object. Static version of
     *         <code>getElementTypeDescription</code>.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Creates the description lazily when it is requested before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * @return List of the element types from which this element type is derived.
     */
    public String[] getSuperElements() {
        // A copy is returned, so callers cannot alter the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // Accessors and Modifiers for 'causes':
    /**
     * Accessor for 'causes'.
     * 
     * @return Array of Elements (CauseIncidentElem) in this group.
     */
    public CauseIncidentElem[] getCauses() {
        // The typed empty array fixes the runtime element type of the result. Index 2 selects
        // "causes".
        return (CauseIncidentElem[]) featureArray.childGroupList.toArray(new CauseIncidentElem[0], childGroup_causes);
    }

    // Accessors and Modifiers for 'inputs':
    /**
     * Accessor for 'inputs'.
     * 
     * @return Array of Elements (ChannelLogInputElem) in this group.
     */
    public ChannelLogInputElem[] getInputs() {
        return (ChannelLogInputElem[]) featureArray.childGroupList.toArray(new ChannelLogInputElem[0], childGroup_inputs);
    }

    // Add and remove elements
    /**
     * Add method for appending a CauseIncidentElem to the element group 'causes'.
     * 
     * @return Index integer in current list context, where the value was stored
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
     *             - If this element is not in configuration mode!
     */
    public int addToCauses(CauseIncidentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The static accessor creates the description if it has not been created yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /**
     * Remove method for a CauseIncidentElem from the element group 'causes'.
     * 
     * @return Index integer in current list context, where the value was deleted.
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
     *             - If this element is not in configuration mode!
     */
    public int removeFromCauses(CauseIncidentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /**
     * Add method for appending a ChannelLogInputElem to the element group 'inputs'.
     * 
     * @return Index integer in current list context, where the value was stored
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
     *             - If this element is not in configuration mode!
     */
    public int addToInputs(ChannelLogInputElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /**
     * Remove method for a ChannelLogInputElem from the element group 'inputs'.
     * 
     * @return Index integer in current list context, where the value was deleted.
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
     *             - If this element is not in configuration mode!
     */
    public int removeFromInputs(ChannelLogInputElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    // Commands
    /**
     * Data structure used to invoke specific commands.
     */
    public interface Commands extends CauseGroupElem.Commands {}

    // loads a class by name, turning a missing class into an error
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
