package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 * Cause group for compartmentalisation with causes, common inputs and individual inputs.
 */
public class CauseGroupCompartmentalisationElem extends CauseGroupWithCommonInputsElem {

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
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * Names of this element and all its super elements.
     */
    private static final String[] superElements =
            {
        "CauseGroupCompartmentalisationElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
                "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
                "CauseGroupElem", "CauseGroupProtectionElem", "CauseGroupWithCommonInputsElem",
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
    protected CauseGroupCompartmentalisationElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // The description is static and built lazily by the first instance; this check has no
        // locking, so two threads constructing at once may each build it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creating CauseGroupCompartmentalisationElem from other element. No one can assume the new element is properly
     * configured.
     * 
     * @param propertiesAndReferences Map which holds pairs of property descriptions and property values or pairs of reference descriptions
     * and collections of reference values.
     */
    public CauseGroupCompartmentalisationElem(Map propertiesAndReferences) throws QuickletException {
        // The Map form delegates to the protected constructor first, so the shared type
        // description exists before the feature arrays are built and filled from the map.
        this(dsElementInitializerObject);

        // The arrays must be allocated before setFields, which writes into featureArray slots
        // sized by the count constants above.
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Creating CauseGroupCompartmentalisationElem by decoding runtime stream.
     * 
     * @param buffer is there to decode from
     * @throws QuickletException in case of invalid input data of size or format
     */
    public CauseGroupCompartmentalisationElem(DecodeData buffer) throws QuickletException {
        // Decoding follows the same order: description first, then the arrays, then decode writes
        // into them.
        this(dsElementInitializerObject);

        initArrays();

        // decode throws QuickletException on malformed size or format, so a bad stream leaves no
        // usable element.
        decode(buffer);
    }

    /**
     * Constructor to create empty element.
     */
    public CauseGroupCompartmentalisationElem() throws QuickletException {
        // The empty element gets allocated arrays with default values and no features set.
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Create element description
     */
    private static void createElementTypeDescription() {

        // array holds index of child group description overwritten by this object
        int[] overwrittenChildGroupIndexList =
                {
                0,
                1,
                2
                };

        PropertyDescription[] propertyList =
                {
                };
        ReferenceDescription[] referenceList =
                {
                };

        // Child group indexes 2, 3 and 4 must stay within CHILD_GROUPS_COUNT of 5, which sizes the
        // child group list in initArrays.
        ChildGroupDescription[] childGroupList =
                {
                AbstractDsElement.elementServices.createChildGroupDescription("causes", FeatureCategory.CONFIG,
                "CauseIncidentProtectionElem", true, 0, 100, true,
                2,
                31, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("inputsCommon", FeatureCategory.CONFIG,
                "CauseReferencedCommonInputElem", true, 0, 100, true,
                3,
                32, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("inputsIndividual", FeatureCategory.CONFIG,
                "ChannelLogInputProtectionElem", true, 0, 100, true,
                4,
                33, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup())
                };

        CommandInfo[] commandInfos =
                {
                CommandPoolImpl.rqSetCustomerText
                };

        // The parent description is built first through its own lazy accessor; this class adds no
        // properties or references, so both copied lists equal the parent lists.
        PropertyDescription[] fatherProperties = CauseGroupWithCommonInputsElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = CauseGroupWithCommonInputsElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = CauseGroupWithCommonInputsElem.elementTypeDescription().getChildGroupList();
        // The expected size passed in and the toArray size are the same formula; if the
        // overwritten index list and childGroupList stop matching, the array size will differ from
        // the list.
        List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
                fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
                - overwrittenChildGroupIndexList.length]);

        // The description is named after this class and carries the fire discipline and the cause
        // group category; the final number is a type value passed as given.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_OTHER, "CauseGroupCompartmentalisationElem",
                false, 35);
    }

    /**
     * Creates all arrays needed to store properties.
     */
    private void initArrays() {
        // These sizes must cover every property slot used by the inherited descriptions, since the
        // arrays are indexed by them.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Derived property arrays are set up after the base arrays.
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
     * This static member function of the class {@linkplain CauseGroupCompartmentalisationElem} returns the description of the element type,
     * creating it on first use.
     *
     * @return the {@linkplain CauseGroupCompartmentalisationElem} element description.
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
        // A copy is returned so callers cannot change the shared static name list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /*
     *  Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            // A missing DsElement class is turned into NoClassDefFoundError, an Error, so
            // description creation has no checked exception to declare.
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Command interface providing the command ids.
     */
    public interface Commands extends CauseGroupWithCommonInputsElem.Commands {
    }
}
