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
 * Cause group for EA alert with evacuation causes and evacuation inputs.
 */
public class CauseGroupEaAlertElem extends CauseGroupElem {

    /**
     * Number of properties of data type int.
     */
    private static final int INT_PROPERTIES_COUNT = 10;

    /**
     * Number of properties of data type long.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Number of properties of data type boolean.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * Number of properties of data type object.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /**
     * Number of child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    /**
     * Child group indexes; they must match those given to the descriptions below and stay below
     * CHILD_GROUPS_COUNT of 4.
     */
    protected static final int childGroup_causes = 2;

    protected static final int childGroup_inputs = 3;

    /**
     * Names of this element and all its super elements.
     */
    private static final String[] superElements =
            {
        "CauseGroupEaAlertElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
                "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem",
                "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"
            };

    /**
     * Description of this element
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached class object of com.siemens.fsp.epos.ds.DsElement.
     */
    static Class dsElementClass;

    /**
     * Constructor taking the initialization values.
     * 
     * @param dsElementInitializerObject - initialization values
     */
    protected CauseGroupEaAlertElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // The first instance builds the static description lazily without locking.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creating CauseGroupEaAlertElem from other element. No one can assume the new element is properly configured.
     * 
     * @param propertiesAndReferences Map which holds pairs of property descriptions and property values or pairs of reference descriptions
     * and collections of reference values.
     */
    public CauseGroupEaAlertElem(Map propertiesAndReferences) throws QuickletException {
        // Description first, then arrays, then setFields, which fills the arrays; initArrays must
        // run first.
        this(dsElementInitializerObject);

        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Creating CauseGroupEaAlertElem by decoding runtime stream.
     * 
     * @param buffer is there to decode from
     * @throws QuickletException in case of invalid input data of size or format
     */
    public CauseGroupEaAlertElem(DecodeData buffer) throws QuickletException {
        // decode writes into the arrays allocated just before and throws QuickletException on bad
        // size or format.
        this(dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }

    /**
     * Constructor to create empty element.
     */
    public CauseGroupEaAlertElem() throws QuickletException {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Create element description
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList =
                {
                };
        ReferenceDescription[] referenceList =
                {
                };
        // Two groups are appended after the parent groups at indexes 2 and 3; with two parent
        // groups the total is 4, matching CHILD_GROUPS_COUNT.
        ChildGroupDescription[] childGroupList =
                {
                AbstractDsElement.elementServices.createChildGroupDescription("causes", FeatureCategory.CONFIG, "CauseIncidentEvacBaseElem",
                true, 0, 100, true, CauseGroupEaAlertElem.childGroup_causes, 28, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("inputs", FeatureCategory.CONFIG, "ChannelLogInputEvacElem",
                true, 0, 100, true, CauseGroupEaAlertElem.childGroup_inputs, 29, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup())
                };
        CommandInfo[] commandInfos =
                {
                CommandPoolImpl.rqSetCustomerText
                };

        // The parent description is built first through its lazy accessor; the empty local lists
        // leave properties and references equal to the parent's.
        PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
        // Nothing is overwritten here, unlike the compartmentalisation group: the parent groups
        // are copied and the local groups follow.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // This class passes 31 as its type value, where the DACT group passes 30.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_OTHER, "CauseGroupEaAlertElem", false, 31);
    }

    /**
     * Creates all arrays needed to store properties.
     */
    private void initArrays() {
        // The sizes must cover all slots the inherited descriptions index into.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * This method returns the description of the element type.
     * 
     * @return the description of the element type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * This static member function of the class {@linkplain CauseGroupEaAlertElem} returns the description of the element type,
     * creating it on first use.
     *
     * @return the {@linkplain CauseGroupEaAlertElem} element description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * This method returns the element code names of this element and all super elements.
     * The content is copied into a newly created array which is returned.
     *
     * @return a <code>String</code> array containing all <code>super elements' names</code>.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * This method returns the array of the <code>CauseIncidentEvacBaseElem</code> objects of the causes child group of this
     * <code>CauseGroupEaAlertElem</code>.
     *
     * @return An array with the <code>CauseIncidentEvacBaseElem</code> objects.
     */
    public CauseIncidentEvacBaseElem[] getCauses() {
        // The cast holds only if every element in group 2 is a CauseIncidentEvacBaseElem, since
        // the typed empty array fixes the runtime type.
        return (CauseIncidentEvacBaseElem[]) featureArray.childGroupList.toArray(new CauseIncidentEvacBaseElem[0], childGroup_causes);
    }

    /**
     * This method returns the array of the <code>ChannelLogInputEvacElem</code> objects of the inputs child group of this
     * <code>CauseGroupEaAlertElem</code>.
     *
     * @return An array with the <code>ChannelLogInputEvacElem</code> objects.
     */
    public ChannelLogInputEvacElem[] getInputs() {
        // The same rule applies to group 3 and ChannelLogInputEvacElem.
        return (ChannelLogInputEvacElem[]) featureArray.childGroupList.toArray(new ChannelLogInputEvacElem[0], childGroup_inputs);
    }

    /**
     * This method adds a <code>CauseIncidentEvacBaseElem</code> object to the causes child group of this <code>CauseGroupEaAlertElem</code>.
     *
     * @param child the <code>CauseIncidentEvacBaseElem</code> to be added
     *
     * @return the result of adding the child
     */
    public int addToCauses(CauseIncidentEvacBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The static accessor builds the description if needed; the descriptor checks the child
        // type and the 0 to 100 limit.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /**
     * This method removes a <code>CauseIncidentEvacBaseElem</code> object from the causes child group of this <code>
     * CauseGroupEaAlertElem</code>.
     *
     * @param child the <code>CauseIncidentEvacBaseElem</code> to be removed
     *
     * @return the result of removing the child
     */
    public int removeFromCauses(CauseIncidentEvacBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /**
     * This method adds a <code>ChannelLogInputEvacElem</code> object to the inputs child group of this <code>CauseGroupEaAlertElem</code>.
     *
     * @param child the <code>ChannelLogInputEvacElem</code> to be added
     *
     * @return the result of adding the child
     */
    public int addToInputs(ChannelLogInputEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Inputs use index 3, not the causes index, so mixing them up would send children to the
        // wrong group.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /**
     * This method removes a <code>ChannelLogInputEvacElem</code> object from the inputs child group of this <code>CauseGroupEaAlertElem</code>.
     *
     * @param child the <code>ChannelLogInputEvacElem</code> to be removed
     *
     * @return the result of removing the child
     */
    public int removeFromInputs(ChannelLogInputEvacElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Removal uses the same index 3 descriptor as addToInputs.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }

    /*
     *  Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            // A missing class becomes NoClassDefFoundError, so the description code has no checked
            // exception to handle.
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Command interface providing the command ids.
     */
    public interface Commands extends CauseGroupElem.Commands {
    }
}
