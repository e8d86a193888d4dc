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
 * This element depends on the following elements: ApplicationObjectInterface,
 * BACnetIntrinsicReportingInterface, BACnetLifeSafetyInterface,
 * BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface,
 * ConfigurationAppendixableInterface, EposElement, FC20Element, ModuleElem,
 * ModuleEthernetBaseElem, ModuleInterface, PhysicalElemInterface,
 * ReferenceableInterface,
 * 
 * This element has the following properties: ethernetAddress, ethernetNetmask,
 * systemTestMode,
 * 
 * This element supports the following commands: reportHwVersion,
 * reportSwVersion, setCustomerText,
 * 
 */
public class ModuleEthernetElem extends ModuleEthernetBaseElem {

    // indexes of different types of properties

    // count of int properties and dependent values (counts etc.)
    private static final int INT_PROPERTIES_COUNT = 10;

    // count of long properties and dependent values (counts etc.)
    private static final int LONG_PROPERTIES_COUNT = 4;

    // count of boolean properties and dependent values (counts etc.)
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    // count of object properties and dependent values (counts etc.)
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    // count of child groups and dependent values (counts etc.)
    private static final int CHILD_GROUPS_COUNT = 8;

    // Definition of all element types this element depends from
    private static final String[] superElements = { "ModuleEthernetElem",
            "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "ModuleElem", "ModuleEthernetBaseElem", "ModuleInterface",
            "PhysicalElemInterface", "ReferenceableInterface" };

    // element type description, created lazily
    private static ElementTypeDescription elementTypeDescription = null;

    /*
     * cached Class object used for the feature descriptions
     */

    static Class dsElementClass;

    /**
     * Constructor creating a new ModuleEthernetElem from a collection of
     * properties and references.
     * 
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     *             if an error occurred
     */
    public ModuleEthernetElem(Map propertiesAndReferences)
            throws QuickletException {
        // Same order as the parent: defaults first, then explicit values.
        this(dsElementInitializerObject);

        // first initialize arrays to default values
        initArrays();
        // afterwards explicitly changed values are set
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor creating a new ModuleEthernetElem from decode data.
     * 
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     *             if an error occurred
     */
    public ModuleEthernetElem(DecodeData buffer) throws QuickletException {
        // Defaults are applied before decoding, so features the buffer omits stay initialized.
        this(AbstractDsElement.dsElementInitializerObject);

        // initialize array with default values
        initArrays();
        // overwrite default values with values from decode
        decode(buffer);
    }

    /**
     * Runs after the parent constructor, which has already built the parent description that the
     * merge below depends on.
     */
    protected ModuleEthernetElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /*
     * Constructor creating ModuleEthernetElem with default values.
     */
    public ModuleEthernetElem() throws QuickletException {
        this(dsElementInitializerObject);

        initArrays();
    }

    /*
     * Builds the element type description from the own features and those of
     * the super element; the own incidentFaultEarth group replaces an
     * inherited one.
     */
    private static void createElementTypeDescription() {
        // Index 0 refers to the position in this class's own group list that overrides a
        // same-named inherited group. The result length is parent length + 1 - 1.
        int[] overwrittenChildGroupIndexList = new int[] { 0 };

        // create list of all properties
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        /*
         * Init child groups
         */

        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentFaultEarth", FeatureCategory.CONFIG,
                "IncidentFaultEarthElem", true, 1, 1, true,
                childGroup_incidentFaultEarth, 38,
                (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass), elementServices
                        .getFeatureCodecChildGroup());

        /*
         * create list of command info's.
         * All commands are inherited from super element ModuleEthernetBaseElem
         */
        CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqReportHwVersion,
                CommandPoolImpl.rqReportSwVersion,
                CommandPoolImpl.rqSetCustomerText };

        /*
         * Add all properties, references, child groups and command info's of
         * super elements
         */
        PropertyDescription[] fatherProperties = ModuleEthernetBaseElem
                .elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ModuleEthernetBaseElem
                .elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // Unlike the parent, groups go through copyFeatureList so that an overridden group does
        // not appear twice.
        ChildGroupDescription[] fatherChildGroups = ModuleEthernetBaseElem
                .elementTypeDescription().getChildGroupList();
        List newChildGroups = copyFeatureList(fatherChildGroups,
                childGroupList, overwrittenChildGroupIndexList,
                fatherChildGroups.length + childGroupList.length
                        - overwrittenChildGroupIndexList.length);
        // The array is sized to exactly the merged count. For example, with 8 inherited groups and
        // 1 override, there are 8 entries.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
                .toArray(new ChildGroupDescription[fatherChildGroups.length
                        + childGroupList.length
                        - overwrittenChildGroupIndexList.length]);

        // Built after the parent description, with its own type name and number 40.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE, ElementCategory.MODULE,
                "ModuleEthernetElem", false, 40);
    }

    /*
     * initialize feature arrays
     */
    private void initArrays() {

        // The counts equal the parent's, since no features are added and the override reuses an
        // existing slot.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // This class does not override initDerivedPropertiesArrays, so the parent's defaults
        // apply.
        initDerivedPropertiesArrays();
    }

    /**
     * Gets element type description of this element
     * 
     * @return element type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Gets element type description of this element.
     * 
     * @return element type description of this element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Gets list of names of elements this element is derived from.
     * 
     * @return list of names of elements this element is derived from.
     */
    public String[] getSuperElements() {
        /*
         * return shallow copy of super elements to avoid modifications
         * on the static array of super elements of this class
         */
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /**
     * Interface for element specific command data.
     */
    public interface Commands extends ModuleEthernetBaseElem.Commands {
        // no more commands available...
    }

    /*
     * returns a Class-object for the specified class name
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
