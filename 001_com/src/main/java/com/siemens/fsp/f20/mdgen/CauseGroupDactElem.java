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
 * The cause group for DACT holding <code>VisibilityDactElem</code> causes.
 */
public class CauseGroupDactElem extends CauseGroupElem {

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
    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Index of the causes group within the child group list; it must match the index given to its
     * description and stay below CHILD_GROUPS_COUNT of 3.
     */
    protected static final int childGroup_causes = 2;

    /**
     * Names of this element and all its super elements.
     */
    private static final String[] superElements =
            {
        "CauseGroupDactElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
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
    protected CauseGroupDactElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // The lazy static description is built by the first instance without synchronisation.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creating CauseGroupDactElem from other element. No one can assume the new element is properly configured.
     * 
     * @param propertiesAndReferences Map which holds pairs of property descriptions and property values or pairs of reference descriptions
     * and collections of reference values.
     */
    public CauseGroupDactElem(Map propertiesAndReferences) throws QuickletException {
        // Description first, then arrays, then setFields; setFields writes into the arrays, so
        // initArrays must come first.
        this(dsElementInitializerObject);

        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Creating CauseGroupDactElem by decoding runtime stream.
     * 
     * @param buffer is there to decode from
     * @throws QuickletException in case of invalid input data of size or format
     */
    public CauseGroupDactElem(DecodeData buffer) throws QuickletException {
        // decode needs the arrays allocated and may throw QuickletException on bad size or format.
        this(dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }

    /**
     * Constructor to create empty element.
     */
    public CauseGroupDactElem() throws QuickletException {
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
        // One group is appended after the parent groups, with no overwriting, so the parent is
        // assumed to supply indexes 0 and 1 for causes at index 2.
        ChildGroupDescription[] childGroupList =
                {
                AbstractDsElement.elementServices.createChildGroupDescription("causes", FeatureCategory.CONFIG, "VisibilityDactElem",
                true, 0, 100, true, CauseGroupDactElem.childGroup_causes, 28, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup())
                };
        CommandInfo[] commandInfos =
                {
                CommandPoolImpl.rqSetCustomerText
                };

        // The parent description is built first through its lazy accessor; with empty local lists
        // the property and reference lists equal the parent's.
        PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
        // The combined length is the parent count plus 1; when the parent has two groups this
        // gives 3, the value of CHILD_GROUPS_COUNT.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The final number passed here is a type value that differs per cause group class.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_OTHER, "CauseGroupDactElem", false, 30);
    }

    /**
     * Creates all arrays needed to store properties.
     */
    private void initArrays() {
        // The array sizes must cover every slot used by the inherited property descriptions.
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
     * This static member function of the class {@linkplain CauseGroupDactElem} returns the description of the element type,
     * creating it on first use.
     *
     * @return the {@linkplain CauseGroupDactElem} element description.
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
     * This method returns the array of the <code>VisibilityDactElem</code> objects of the causes child group of this
     * <code>CauseGroupDactElem</code>.
     *
     * @return An array with the <code>VisibilityDactElem</code> objects.
     */
    public VisibilityDactElem[] getCauses() {
        // The typed empty array sets the result's runtime type, so the cast holds only if every
        // child in the group is a VisibilityDactElem.
        return (VisibilityDactElem[]) featureArray.childGroupList.toArray(new VisibilityDactElem[0], childGroup_causes);
    }

    /**
     * This method adds a <code>VisibilityDactElem</code> object to the causes child group of this <code>CauseGroupDactElem</code>.
     *
     * @param child the <code>VisibilityDactElem</code> to be added
     *
     * @return the result of adding the child
     */
    public int addToCauses(VisibilityDactElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Going through elementTypeDescription() builds the description if no instance has been
        // made yet; the descriptor enforces the group's type and its 0 to 100 bounds.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /**
     * This method removes a <code>VisibilityDactElem</code> object from the causes child group of this <code>CauseGroupDactElem</code>.
     *
     * @param child the <code>VisibilityDactElem</code> to be removed
     *
     * @return the result of removing the child
     */
    public int removeFromCauses(VisibilityDactElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal goes through the same group descriptor as adding, and the returned int is the
        // result removeChild reports.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causes));
    }

    /*
     *  Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            // The ClassNotFoundException is rethrown as NoClassDefFoundError with the same
            // message.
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
