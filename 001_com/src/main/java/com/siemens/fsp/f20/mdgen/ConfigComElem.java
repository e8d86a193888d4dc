package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Abstract intermediate type that adds the physicalElement reference and the rqSetCustomerText
 * command to ConfigElem. It adds no properties or child groups of its own.
 */
public abstract class ConfigComElem extends ConfigElem {
    /**
     * These counts size the feature arrays for this level of the hierarchy. Subclasses that add
     * features must use larger counts and indices beyond these.
     */
    private static final int INT_PROPERTIES_COUNT = 10;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Index into the reference list for physicalElement. ConfigCerloopElem overrides the
     * description at this same position.
     */
    protected static final int reference_physicalElement = 0;

    /**
     * The first entry is this type's own name, followed by its ancestors and interfaces.
     */
    private static final String[] superElements = new String[] { "ConfigComElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ConfigElem",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "ReferenceableInterface" };

    /**
     * Lazily built and shared by all instances. This field is separate from the one in
     * ConfigCerloopElem.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Base constructor used by the other constructors. Creates the element
     * type description if it does not exist yet.
     */
    protected ConfigComElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description must exist before initArrays and decode use the feature layout.
        if (elementTypeDescription == null) {
            // Ensure that dynamic data structure is initialised
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new element and sets its fields from the given map.
     *
     * @param propertiesAndReferences
     *            a Map with the values of properties and references to set.
     * @throws QuickletException
     */
    public ConfigComElem(Map propertiesAndReferences) throws QuickletException {
        // Arrays and defaults are initialised before the map values are applied.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an element with the values decoded from the given buffer.
     *
     * @param buffer
     *            a pointer to decode data
     * @throws QuickletException
     */
    public ConfigComElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an element with default values.
     * 
     * @throws QuickletException
     */
    public ConfigComElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create a static object, which describes the properties, references, etc.
     * of this element.
     * 
     */
    private static void createElementTypeDescription() {
        // There are no own properties or child groups, so the merged lists equal the parent's,
        // plus one appended reference.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // The reference has id 26 and allows 0 to 1 targets, restricted to PanelElem through
        // logicalConfig.
        referenceList[0] = elementServices.createReferenceDescription(
                "physicalElement", FeatureCategory.CONFIG, "PhysicalInterface",
                false, false, false, "PanelElem", "logicalConfig", true,
                false, 0, 1, true, reference_physicalElement, 26,
                elementServices.getFeatureCodecReference());

        /***
         * COMMANDS
         ***/
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText

        };

        /***
         * CONCATENATION of properties, references and childGroups
         ***/
        PropertyDescription[] father = ConfigElem
                .elementTypeDescription().getPropertyList();
        PropertyDescription[] _properties = new PropertyDescription[father.length + propertyList.length];
        System.arraycopy(father, 0, _properties, 0, father.length);
        System.arraycopy(propertyList, 0, _properties, father.length,
                propertyList.length);

        ReferenceDescription[] father_ref = ConfigElem
                .elementTypeDescription().getReferenceList();
        // Unlike the subclass, this level appends its reference and overwrites no parent
        // reference.
        ReferenceDescription[] _references = new ReferenceDescription[father_ref.length
                + referenceList.length];
        System.arraycopy(father_ref, 0, _references, 0, father_ref.length);
        System.arraycopy(referenceList, 0, _references, father_ref.length,
                referenceList.length);

        ChildGroupDescription[] father_child = ConfigElem
                .elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] _childGroups = new ChildGroupDescription[father_child.length
                + childGroupList.length];
        System.arraycopy(father_child, 0, _childGroups, 0, father_child.length);
        System.arraycopy(childGroupList, 0, _childGroups, father_child.length,
                childGroupList.length);

        /***
         * ElementType Description
         ***/
        elementTypeDescription = elementServices.createElementTypeDescription(
                _properties, _references, _childGroups, commandInfos,
                Discipline.FIRE, ElementCategory.UNDEFINED, "ConfigComElem",
                false, 30);
    }

    /**
     * Initializes the arrays for all properties and all references. Should be
     * executed once during initialization.
     */
    private void initArrays() {
        // A subclass's own initArrays reallocates these with larger sizes.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * Gets the type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Gets the static object.
     * 
     * @return the reference to the static object.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            // Ensure that the description is created
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Get super classes and interfaces of this element.
     * 
     * @return A string array.
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /**
     * Gets the reference physicalElement of the object as an array.
     * 
     * @return An array of EposObjectId.
     */
    public EposObjectId[] getPhysicalElement() {
        // Returns the targets of physicalElement from reference slot 0. The array is empty when no
        // target is set.
        return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_physicalElement);
    }

    /**
     * Commands of this element.
     * 
     */
    public interface Commands extends ConfigElem.Commands {

    }

}
