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

import java.util.List;
import java.util.Map;

/**
 * Element type for the replacing-device incident of the info system. It overrides only the
 * defaults of the inherited eventCategory and eventText properties and adds no references, child
 * groups or commands.
 */
public class IncidentInfoSystemReplacingDeviceElem extends IncidentElem {

    // ------------------------------
    // definition of static features
    // ------------------------------

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Built lazily on first use and shared across instances. There is no synchronization, so
     * concurrent first access may build it twice, and the last assignment is the one kept.
     */
    private static ElementTypeDescription elementTypeDescription = null; // typeinfo for this element type

    /**
     * Caches for the property value classes, filled on first use so that Class.forName is called
     * only once per name.
     */
    static Class eventCategoryClass;
    static Class stringClass;


    // --------------------------------------------
    // construct
    // --------------------------------------------

    /**
     * Constructor called by constructor of a subtype. Initializes the element
     * type description if not yet done.
     * 
     * @param dsElementInitializerObject
     *            DS element initializer object
     */
    protected IncidentInfoSystemReplacingDeviceElem(
            DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs while this type's description may still be null, so the
        // parent must not depend on it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            // type description not yet created
            // -> create it
            createElementTypeDescription();
        }
    }

    /**
     * Creates AND initializes a instance of this element type. The new element
     * will not be inserted automatically.
     * 
     * @param propertiesAndReferences
     *            the object with the properties and references to be set
     * @throws QuickletException
     *             if the fields cannot be set
     */
    public IncidentInfoSystemReplacingDeviceElem(Map propertiesAndReferences)
            throws QuickletException {
        // Delegating to the protected constructor ensures the type description exists before the
        // arrays are filled.
        this(AbstractDsElement.dsElementInitializerObject);

        // The feature arrays must be allocated before setFields stores values in them.
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Creates AND initializes an instance of this element type with values from
     * the decodeData object. The new element will not be inserted
     * automatically.
     * 
     * @param buffer
     *            buffer with coded values
     * @throws QuickletException
     *             if buffer has a bad format
     */
    public IncidentInfoSystemReplacingDeviceElem(DecodeData buffer)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // The arrays must be sized before decode writes the buffer contents into them.
        initArrays();

        decode(buffer);

    }

    /**
     * Creates an empty AND uninitialized instance of this element type. The new
     * element will not be inserted automatically.
     * 
     * @throws QuickletException
     *             declared for the element constructors
     */
    public IncidentInfoSystemReplacingDeviceElem() throws QuickletException {
        // Leaves every feature unset. Only the arrays are allocated.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    /**
     * Creates type description. This method is called the first time the type
     * description of this element type is needed.
     */
    private static void createElementTypeDescription() {

        // prepare array parameters first
        PropertyDescription propertyList[];
        ReferenceDescription referenceList[];
        ChildGroupDescription childGroupList[];
        int[] overwrittenPropertyIndexList;

        // Both own properties replace inherited entries at these indices in propertyList, so the
        // merged property count equals the parent's.
        overwrittenPropertyIndexList = new int[] { 0, 1 };

        final int elementPropertyLenght = 2;

        propertyList = new PropertyDescription[elementPropertyLenght];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[0];

        // create the descriptions of the own properties by calling the
        // description-services
        try {

            // eventCategory is fixed as a CONFIG property whose default value is
            // EventCategory.INFO_SYSTEM.
            propertyList[0] = AbstractDsElement.elementServices
                    .createPropertyDescription("eventCategory",
                            ElementPropertyType.EVENTCATEGORY,
                            FeatureCategory.CONFIG, false, false, 1,
                            1, false, 2, 6,
                            (eventCategoryClass != null) ? eventCategoryClass
                                    : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")),
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEventCategory(),
                            EventCategory.INFO_SYSTEM);
            // The default text id "incidents.InfoSystemReplacingDevice" is what distinguishes this
            // type from its sibling info-system elements.
            propertyList[1] = AbstractDsElement.elementServices
                    .createPropertyDescription("eventText",
                            ElementPropertyType.TEXTID,
                            FeatureCategory.CONFIG, false, true, 1,
                            1, false, 3, 7,
                            (stringClass != null) ? stringClass
                                    : (stringClass = loadClass("java.lang.String")), AbstractDsElement.elementServices
                                    .getFeatureCodecString(),
                            "incidents.InfoSystemReplacingDevice");

        } catch (java.lang.RuntimeException ex) {
            // If building fails, the error is logged and rethrown. The static field stays null, so
            // a later call attempts the build again.
            String msg = AbstractDsElement
                    .getErrorMessage(
                            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "IncidentInfoSystemReplacingDeviceElem" },
                            ex);
            AbstractDsElement.log.logp(
                    com.siemens.fsp.quickstep.logging.Level.ERROR,
                    "IncidentInfoSystemReplacingDeviceElem", "static()",
                    msg.toString());
            throw new java.lang.RuntimeException(msg);
        }

        CommandInfo commandInfos[] = new CommandInfo[0];

        // merge inherited propertydescriptions with the own propertydescriptions
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription()
                .getPropertyList();
        // The target size is the parent's count plus 2 own properties minus 2 overrides. For
        // example, 4 + 2 − 2 = 4.
        List<PropertyDescription> newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = newPropertys
                .toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        // merge inherited referencedescriptions with our own referencedescriptions
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription()
                .getReferenceList();
        // The own reference and child-group lists are empty, so the merged lists equal the
        // parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // merge inherited childgroupdescription with our own childgroupdescription
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription()
                .getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // Assigned only after every part has been built, so readers never see a half-built
        // description.
        elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                Discipline.FIRE, ElementCategory.UNDEFINED,
                "IncidentInfoSystemReplacingDeviceElem", true, 8);
    }

    /**
     * The sizes of 2 boolean and 4 object slots must match the merged property layout used by
     * decode and setFields.
     */
    private void initArrays() {
        // initialize the array
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Returns an instance of the metadata description of the properties.
     * 
     * @return ElementTypeDescription object describing the type of this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the shared static description. It is non-null for any instance whose
        // constructor completed.
        return elementTypeDescription;
    }

    /**
     * Returns the metadata description for the type of this entity.
     * 
     * @return The metadata for this entity type
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /**
     * Rethrows a missing class as NoClassDefFoundError. Because that is an Error, the
     * RuntimeException handler does not catch or log it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * No additional commands, which is consistent with the empty commandInfos array.
     */
    public interface Commands extends IncidentElem.Commands {

    }
}
