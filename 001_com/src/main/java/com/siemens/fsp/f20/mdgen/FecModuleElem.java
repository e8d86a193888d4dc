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

import java.util.Map;

/**
 * Element type for an FEC module. Its own child group is fecDevice, and all properties, references
 * and child groups of FecElem come first. The type description is one static instance shared by
 * every FecModuleElem.
 */
public class FecModuleElem extends FecElem {

    /**
     *  Count of properties per type. Used for initialising property arrays.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * These counts size the arrays built in initArrays. An index past a count would fail when the
     * slot is accessed, so a count must grow whenever a property of that kind is added here or in
     * FecElem.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Count of child groups in this element type. Used for initialising child groups array.
     */

    private static final int CHILD_GROUPS_COUNT = 16;

    /**
     *  Constants for child groups that belonging directly to this element type
     *  They can be used as parameter value of methods:
     *  <code>ElementTypeDescription.getChildGroupDescription()</code> and
     *  <code>Element.getChild(int index, ElementTypeDescription elementType)</code> and
     *  <code>Hierarchy.getChildren(Element elem, ElementTypeDescription elementType)</code>
     */
    protected static final int childGroup_fecDevice = 15;
    /**
     * Names of super-element types. Used by dynamic getter (@see getSuperElements method).
     */
    private static final String[] superElements = new String[] {
        "FecModuleElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "FecElem",
        "ReferenceableInterface"
    };

    /**
     * Collection of interface for commands
     */
    public static interface Commands extends FecElem.Commands
    {

        public static final Command RQFECTESTBEGIN = Command.RQFECTESTBEGIN;

        public static final Command RQFECTESTEND = Command.RQFECTESTEND;

        public static final Command RQFECWALKTESTBEGIN = Command.RQFECWALKTESTBEGIN;

        public static final Command RQOFF = Command.RQOFF;

        public static final Command RQON = Command.RQON;
    }

    /**
     * Static element type description.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Class object cached lazily for the child group descriptions. It stays null until the first
     * description is built.
     */
    static Class dsElementClass;


    /**
     * Every public constructor passes through here. The shared type description is built on first
     * use, before the arrays are set up.
     */
    protected FecModuleElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The arrays must exist before setFields fills them, so initArrays runs first.
     */
    public FecModuleElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * The arrays must exist before decode writes into them, so initArrays runs first.
     */
    public FecModuleElem(DecodeData buffer) throws QuickletException {

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public FecModuleElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Initialization element's type description
     */
    private static void createElementTypeDescription() {
        // This type adds no properties or references of its own. The empty arrays keep the merge
        // below the same as in types that do add some.
        PropertyDescription[] propertyList = {};
        ReferenceDescription[] referenceList = {};
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // Arguments in order: group name, category, child type name, a flag, minimum 0, maximum
        // 255, a flag, the group index (15), a number, the cached class and the codec. Index 15
        // sits right after the parent's groups in the merged list.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                 "fecDevice",
                 FeatureCategory.CONFIG,
                 "FecDeviceElem",
                 true,
                 0,
                 255,
                 true,
                 childGroup_fecDevice,
                 41,
                 (dsElementClass == null) ?
                     (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                 AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
        // Commands offered by this type. Every command in the Commands interface is listed, plus
        // rqSetCustomerText.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqFecTestBegin,
            CommandPoolImpl.rqFecTestEnd,
            CommandPoolImpl.rqFecWalkTestBegin,
            CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOn,
            CommandPoolImpl.rqSetCustomerText
        };

        // The parent's properties are copied first and this type's own are appended after them.
        // Parent indices therefore stay valid in this type.
        PropertyDescription[] fatherProperties = FecElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // References are merged the same way, with the parent's first.
        ReferenceDescription[] fatherReferences = FecElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups are merged the same way. Because index 15 follows the parent's groups, the
        // merged list is expected to hold CHILD_GROUPS_COUNT (16) entries.
        ChildGroupDescription[] fatherChildGroups = FecElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The check for null and the assignment are not synchronized. Two threads arriving at the
        // same time could each build a description, and the later one would replace the earlier.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.MODULE_FEC,
                "FecModuleElem",
                false,
                44
        );
	}

    /**
     * Initializes arrays in super type.
     */
    private void initArrays() {
        // Sizes come from the counts above. childGroupList gets one slot for each group index from
        // 0 to 15.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     *  For internal usage only
     *
     *  @return instance of ElementTypeDescription for this type
     */
    public ElementTypeDescription getElementTypeDescription () {
        // Returns the static field directly. It is already set, because every constructor builds
        // it.
        return elementTypeDescription;
    }

    /**
     *  Returns singleton instance of ElementTypeDescription
     *
     *  @return singleton instance of ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description lazily, so static callers can use it before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns array of Strings contains names of all superElements
     *
     * @return array of Strings contains names of all superElements
     */
    public String[] getSuperElements() {
        // Returns a copy, so a caller cannot change the shared array.
        String []arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public FecDeviceElem[] getFecDevice() {
        // Only the children in group 15 are returned. The array typed with FecDeviceElem sets the
        // runtime type of the result.
        return (FecDeviceElem[]) featureArray.childGroupList.toArray(
                new FecDeviceElem[0],
                childGroup_fecDevice
        );
    }

    /**
     * Adds new child into this element to the specified childGroup.
     *
     * @param child -  child elements
     * @return index of inserted child element
     * @throws Several exceptions should be thrown
     */
  public int addToFecDevice(FecDeviceElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The description for group 15 is fetched through the static accessor, so it is built if
        // it is still missing.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_fecDevice));
    }

  /**
     * Removes specified child from this element.
     *
     * @param child -  child elements
     * @return index of removed child element
     * @throws Several exceptions should be thrown
     */
  public int removeFromFecDevice(FecDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_fecDevice));
    }


    /**
     * A missing class is raised as NoClassDefFoundError, an Error rather than a checked exception,
     * so it can be used inside the static initialiser expression above.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
