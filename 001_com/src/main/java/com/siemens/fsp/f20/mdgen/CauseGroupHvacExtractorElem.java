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
* Element class for element CauseGroupHvacExtractorElem
*/
public class CauseGroupHvacExtractorElem extends CauseGroupHvacElem {
    /**
     * Counts of properties of all super and own properties
     */
    private static final int INT_PROPERTIES_COUNT = 5; // <int>
    private static final int LONG_PROPERTIES_COUNT = 4; // <long>
    private static final int BOOLEAN_PROPERTIES_COUNT = 2; // <boolean>
    private static final int OBJECT_PROPERTIES_COUNT = 11; // <Object>
    private static final int CHILD_GROUPS_COUNT = 4;

    /**
     * Child group location for "causes" (Child Element-Type: CauseIncidentElem)
     */
    protected static final int childGroup_causes = 2;

    /**
     * Child group location for "inputs" (Child Element-Type: ChannelLogInputHvacElem)
     */
    protected static final int childGroup_inputs = 3;

    /**
     * List of the element types from which this element type is derived.
     */
    private static final String[] superElements = new String[] {
        "CauseGroupHvacExtractorElem",
        "ApplicationObjectInterface",
        "BACnetBinaryValueEventInterface",
        "BACnetBinaryValueInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetStructuredViewInterface",
        "CauseGroupHvacElem",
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
        // Built only once per class and then cached. The local child groups are appended after the
        // father's groups, so the groupNumber values given here (2 and 3) must equal the father's
        // child group count plus their position in this array.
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
                        23, // slotNumber
                        dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                                : dsElementClass, // coveringClass
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup() // coder
                        ), AbstractDsElement.elementServices.createChildGroupDescription(
                        "inputs",
                        FeatureCategory.CONFIG, // category
                        "ChannelLogInputHvacElem", // child element type
                        true, // ordered
                        0, // lowerCardinality
                        100, // upperCardinality
                        true, // castByCodingDir
                        3, // groupNumber
                        24, // slotNumber
                        dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                                : dsElementClass, // coveringClass
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup() // coder
                        ) };
        // Each entry allows from 0 to 100 children. This type adds only the customer-text command
        // and declares no own properties or references.
        CommandInfo[] commandList = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        PropertyDescription[] locPropertyList = new PropertyDescription[] {};
        ReferenceDescription[] locReferenceList = new ReferenceDescription[] {};
        // combine property descriptions with properties from father elements
        PropertyDescription[] fatherProperties = CauseGroupHvacElem.elementTypeDescription().getPropertyList();
        // The combined length is father length plus local length. For example, 7 father properties
        // plus 0 local properties gives 7.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + locPropertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(locPropertyList, 0, newPropertyList, fatherProperties.length, locPropertyList.length);
        ReferenceDescription[] fatherReferences = CauseGroupHvacElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + locReferenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(locReferenceList, 0, newReferenceList, fatherReferences.length, locReferenceList.length);
        // The father's groups occupy indexes 0 to n-1 and the local groups follow.
        // childGroup_causes (2) and childGroup_inputs (3) are therefore only correct while the
        // father has exactly two child groups.
        ChildGroupDescription[] fatherChildGroups = CauseGroupHvacElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + locChildList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(locChildList, 0, newChildGroupList, fatherChildGroups.length, locChildList.length);
        // The numeric identifier 26 and the name below identify this element type. The false
        // argument marks it as concrete, so it can be instantiated.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, // the list of property descriptions
                newReferenceList, // the list of reference descriptions
                newChildGroupList, // the list of child group descriptions
                commandList, // the list of commands
                Discipline.FIRE, // the engineering discipline
                ElementCategory.CAUSE_GROUP_HVAC, // the element category
                "CauseGroupHvacExtractorElem", // the name of this element type
                false, // if true, this element type is abstract
                26 // the numeric identifier of this element type
                );
    }

    /**
     * Initialize the variable arrays which represent this elements properties. The arrays contain the uninitialized
     * properties of all Element's superclasses
     */
    private void initArrays() {
        // The sizes cover the super elements' features as well as this type's own.
        // CHILD_GROUPS_COUNT is 4, which is the father's two groups plus "causes" and "inputs".
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // The arrays must be allocated before the inherited defaults are filled in.
        initDerivedPropertiesArrays(); // initialize properties inherited from the super elements
    }

    /**
     * Ensures the type description exists before any instance uses it, including lookups through
     * getElementTypeDescription.
     */
    protected CauseGroupHvacExtractorElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructs CauseGroupHvacExtractorElem with a Map of properties and values.
     */
    public CauseGroupHvacExtractorElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields writes into them. Calling them in the other order
        // would leave nowhere to store the values.
        initArrays();
        setFields(propertiesAndReferences); // forwards the map to DsElement for changing the properties
    }

    /**
     * Constructs CauseGroupHvacExtractorElem from encoded data containing a serialized instance of this Element.
     * 
     * @param buffer
     *            the data to decode
     * @throws QuickletException
     *             if decoding of given buffer lead to an error.
     */
    public CauseGroupHvacExtractorElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are allocated before decode runs, because decoding fills them in.
        initArrays();
        // forwards the buffer to DsElement for decoding and changing the properties
        decode(buffer);
    }

    /**
     * Create a new element without setting the properties.
     */
    public CauseGroupHvacExtractorElem() throws QuickletException {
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
        // Lazily creates the description when it is asked for statically before any instance has
        // been built.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * @return List of the element types from which this element type is derived.
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static list.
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
        // The typed zero-length array fixes the runtime element type of the result. Index 2
        // selects the "causes" group.
        return (CauseIncidentElem[]) featureArray.childGroupList.toArray(new CauseIncidentElem[0], childGroup_causes);
    }

    // Accessors and Modifiers for 'inputs':
    /**
     * Accessor for 'inputs'.
     * 
     * @return Array of Elements (ChannelLogInputHvacElem) in this group.
     */
    public ChannelLogInputHvacElem[] getInputs() {
        return (ChannelLogInputHvacElem[]) featureArray.childGroupList.toArray(new ChannelLogInputHvacElem[0],
                childGroup_inputs);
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
        // Goes through the static accessor, so the description is created here if it does not
        // exist yet.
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
     * Add method for appending a ChannelLogInputHvacElem to the element group 'inputs'.
     * 
     * @return Index integer in current list context, where the value was stored
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
     *             - If this element is not in configuration mode!
     */
    public int addToInputs(ChannelLogInputHvacElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /**
     * Remove method for a ChannelLogInputHvacElem from the element group 'inputs'.
     * 
     * @return Index integer in current list context, where the value was deleted.
     * @throws com.siemens.fsp.epos.ds.NotInConfigurationModeException
     *             - If this element is not in configuration mode!
     */
    public int removeFromInputs(ChannelLogInputHvacElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    // Commands
    /**
     * Data structure used to invoke specific commands.
     */
    public interface Commands extends CauseGroupHvacElem.Commands {}

    // loads a class by name, turning a missing class into an error
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
