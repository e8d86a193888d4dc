package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Class IncidentFaultReversedPolarityElem: Implementation class for element
 * type IncidentFaultReversedPolarity (of scheme incidents).
 */
@SuppressWarnings("unchecked")
public class IncidentFaultReversedPolarityElem extends IncidentElem {

    /**
     * The number of boolean properties
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * The number of object properties
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Element description of this element type
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Interface Commands: Commands of IncidentFaultReversedPolarity (of scheme
     * incidents); none are defined beyond those of
     * {@link IncidentElem.Commands}.
     */
    public static interface Commands extends IncidentElem.Commands {
    }

    // Cached class objects for the property java types
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * Base constructor; creates the element type description on first use.
     *
     * @param
     * dsElementInitializerObject same as in public constructors
     */
    protected IncidentFaultReversedPolarityElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is built lazily and shared by all instances; the null check has no
        // locking, so concurrent first use may build it twice, the last assignment winning.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Public constructor 1 of IncidentFaultReversedPolarityElem.
     *
     * @param
     * propertiesAndReferences values for properties, references and optional
     * childCreationVar elements
     *
     * @throws
     * QuickletException in case of incompatible types
     */
    public IncidentFaultReversedPolarityElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Allocates the feature arrays before setFields so the values from the map have slots to
        // land in.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Public constructor 2 of IncidentFaultReversedPolarityElem.
     *
     * @param
     * buffer buffer with encoded data
     *
     * @throws
     * QuickletException in case of decoding errors
     */
    public IncidentFaultReversedPolarityElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Arrays must exist before decode fills them from the buffer.
        decode(buffer);
    }

    /**
     * Public constructor 3 of IncidentFaultReversedPolarityElem.
     *
     * @throws
     * QuickletException in case of incompatible types
     */
    public IncidentFaultReversedPolarityElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Initialization of descriptions
     */
    private static void createElementTypeDescription() {

        /**
         * indices of overwritten supertype properties
         */
        int[] overwrittenPropertyIndexList = new int[]{0, 1};

        /**
         * list for properties of this element type
         */
        PropertyDescription[] propertyList = new PropertyDescription[2];

        /**
         * list for references of this element type
         */
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        /**
         * list for childgroups of this element type
         */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // initialize properties
        try {

            // Declares eventCategory with one required value defaulting to FAULT_OTHER, at index 2
            // and dsIndex 6.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",//name
                    ElementPropertyType.EVENTCATEGORY,//module type
                    FeatureCategory.CONFIG,//category
                    false,//derived
                    false,//overwrites
                    1,//lower bounds
                    1,//upper bounds
                    false,//sequence
                    2,//index
                    6,//dsIndex
                    (eventCategoryClass == null ? (eventCategoryClass = IncidentFaultReversedPolarityElem.loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass),//javaType
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),//codec
                    EventCategory.FAULT_OTHER           // default value
                    );
            // Overwrites the supertype eventText and gives this type its own default text id;
            // index 3 and dsIndex 7 place it in the merged list and the encoded data.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText",//name
                    ElementPropertyType.TEXTID,//module type
                    FeatureCategory.CONFIG,//category
                    false,//derived
                    true,//overwrites
                    1,//lower bounds
                    1,//upper bounds
                    false,//sequence
                    3,//index
                    7,//dsIndex
                    (stringClass == null ? (stringClass = IncidentFaultReversedPolarityElem.loadClass("java.lang.String")) : stringClass),//javaType
                    AbstractDsElement.elementServices.getFeatureCodecString(),//codec
                    "incidents.FaultReversedPolarity"   // default value
                    );

        } catch (RuntimeException e) {
            // Wraps the failure in an unchecked exception; the caller of
            // createElementTypeDescription receives a RuntimeException carrying the formatted
            // message, and elementTypeDescription stays null.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentFaultReversedPolarityElem"}, e);
            log.logp(Level.ERROR, "IncidentFaultReversedPolarityElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        /**
         * list for commands of this element type
         */
        CommandInfo[] commandInfos = new CommandInfo[0];

        // merge supertype properties with the overwriting ones of this type
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Overwritten supertype entries are replaced rather than appended, so the merged size is
        // the supertype count plus 2 new minus 2 overwritten, which equals the supertype count.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        /**
         * list for all references and childgroups of supertypes and this
         * element type
         */
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // This type adds no references or child groups, so these copies reproduce the supertype
        // lists in new arrays of the same length.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Built from the merged supertype and own lists, so the supertype description must already
        // exist; IncidentElem.elementTypeDescription() is called before this point.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultReversedPolarityElem", true, 8);

    }

    /**
     * Initialize object and boolean arrays and set pointers of elements,
     * feature- and property descriptions.
     */
    private void initArrays() {

        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // The array sizes must match the slots expected by the property indices of this type and
        // its supertype; a smaller array would fail when a higher index is stored.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Get the element type description of this element type.
     *
     * @return
     * get the element type descripton
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Instances always pass through the base constructor, so the description is set here
        // unless its creation threw.
        return elementTypeDescription;
    }

    /**
     * Get the element type description of this element type.
     *
     * @return
     * get the element type descripton
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Overridden method from base class ({@link AbstractDsElement}); instances
     * of this type are shareable.
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * For internal use only
     *
     * @param
     * className Name of the class to load
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // Turns a missing class into an Error so property setup cannot continue with a null
            // java type.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
