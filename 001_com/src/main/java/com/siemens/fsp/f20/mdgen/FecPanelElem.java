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
 * Element type for an FEC panel. Its own child groups are fecModule (0 to 255 entries) and exactly
 * one each of the automatic and manual incident info groups. All groups of FecElem come first.
 */
public class FecPanelElem extends FecElem {

    /**
     *  Count of properties per type. Used for initialising property arrays.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * These counts size the arrays built in initArrays. A count must grow whenever a property of
     * that kind is added here or in FecElem.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /**
     * Count of child groups in this element type. Used for initialising child groups array.
     */

    private static final int CHILD_GROUPS_COUNT = 18;

    /**
     *  Constants for child groups that belonging directly to this element type
     *  They can be used as parameter value of methods:
     *  <code>ElementTypeDescription.getChildGroupDescription()</code> and
     *  <code>Element.getChild(int index, ElementTypeDescription elementType)</code> and
     *  <code>Hierarchy.getChildren(Element elem, ElementTypeDescription elementType)</code>
     */
    protected static final int childGroup_fecModule = 15;
    /**
     * The group indices run on from 15 without gaps. Each one must equal its position in the
     * merged child group list, which is the parent's 15 groups followed by the 3 declared here.
     */
    protected static final int childGroup_incidentFecInfoOpmodeAutomatic = 16;
    protected static final int childGroup_incidentFecInfoOpmodeManual = 17;
    /**
     * Names of super-element types. Used by dynamic getter (@see getSuperElements method).
     */
    private static final String[] superElements = new String[] {
        "FecPanelElem",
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

        public static final Command RQCONTROLOUTPUTAUTOMATIC = Command.RQCONTROLOUTPUTAUTOMATIC;

        public static final Command RQCONTROLOUTPUTMANUAL = Command.RQCONTROLOUTPUTMANUAL;
    }

    /**
     * Static element type description.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Class object cached lazily. It is loaded once by whichever of the three descriptions below
     * is built first.
     */
    static Class dsElementClass;


    /**
     * Every public constructor passes through here. The shared type description is built on first
     * use, before the arrays are set up.
     */
    protected FecPanelElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The arrays must exist before setFields fills them, so initArrays runs first.
     */
    public FecPanelElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * The arrays must exist before decode writes into them, so initArrays runs first.
     */
    public FecPanelElem(DecodeData buffer) throws QuickletException {

        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public FecPanelElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Initialization element's type description
     */
    private static void createElementTypeDescription() {
        // This type adds no properties or references of its own. Only child groups are appended to
        // the parent's lists.
        PropertyDescription[] propertyList = {};
        ReferenceDescription[] referenceList = {};
        // The array has three slots, one for each group index from 15 to 17. The positions must
        // follow the order of the indices.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        // fecModule allows 0 to 255 children, the same range FecModuleElem uses for its devices.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                 "fecModule",
                 FeatureCategory.CONFIG,
                 "FecModuleElem",
                 true,
                 0,
                 255,
                 true,
                 childGroup_fecModule,
                 41,
                 (dsElementClass == null) ?
                     (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                 AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
        // Minimum and maximum are both 1, so exactly one child is allowed. This is why the getter
        // below uses getSingle rather than toArray.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                 "incidentFecInfoOpmodeAutomatic",
                 FeatureCategory.CONFIG,
                 "IncidentFecInfoOpmodeAutomaticElem",
                 true,
                 1,
                 1,
                 false,
                 childGroup_incidentFecInfoOpmodeAutomatic,
                 42,
                 (dsElementClass == null) ?
                     (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                 AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
        // Exactly one child, like the automatic group. Its index is 17 and the number after it is
        // 43.
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
                 "incidentFecInfoOpmodeManual",
                 FeatureCategory.CONFIG,
                 "IncidentFecInfoOpmodeManualElem",
                 true,
                 1,
                 1,
                 false,
                 childGroup_incidentFecInfoOpmodeManual,
                 43,
                 (dsElementClass == null) ?
                     (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                 AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
        // Commands offered by this type. Both commands in the Commands interface are listed, plus
        // rqSetCustomerText.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqControlOutputAutomatic,
            CommandPoolImpl.rqControlOutputManual,
            CommandPoolImpl.rqSetCustomerText
        };

        // The parent's properties come first so that the parent's indices stay valid in this type.
        PropertyDescription[] fatherProperties = FecElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // References are merged the same way, with the parent's first.
        ReferenceDescription[] fatherReferences = FecElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups are merged with the parent's first. 15 parent groups plus 3 here gives the
        // 18 of CHILD_GROUPS_COUNT.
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
                ElementCategory.PANEL_FEC,
                "FecPanelElem",
                false,
                46
        );
	}

    /**
     * Initializes arrays in super type.
     */
    private void initArrays() {
        // Sizes come from the counts above. childGroupList gets one slot for each group index from
        // 0 to 17.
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

    public FecModuleElem[] getFecModule() {
        // Only the children in group 15 are returned, typed as FecModuleElem.
        return (FecModuleElem[]) featureArray.childGroupList.toArray(
                new FecModuleElem[0],
                childGroup_fecModule
        );
    }

    public IncidentFecInfoOpmodeAutomaticElem getIncidentFecInfoOpmodeAutomatic() {
        // This group holds exactly one child, so a single element is read instead of an array.
        return (IncidentFecInfoOpmodeAutomaticElem) featureArray.childGroupList.getSingle(childGroup_incidentFecInfoOpmodeAutomatic);
    }

    public IncidentFecInfoOpmodeManualElem getIncidentFecInfoOpmodeManual() {
        // This group holds exactly one child, so a single element is read instead of an array.
        return (IncidentFecInfoOpmodeManualElem) featureArray.childGroupList.getSingle(childGroup_incidentFecInfoOpmodeManual);
    }

    /**
     * Adds new child into this element to the specified childGroup.
     *
     * @param child -  child elements
     * @return index of inserted child element
     * @throws Several exceptions should be thrown
     */
  public int addToFecModule(FecModuleElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The description for group 15 is fetched through the static accessor, so it is built if
        // it is still missing.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_fecModule));
    }

  /**
     * Removes specified child from this element.
     *
     * @param child -  child elements
     * @return index of removed child element
     * @throws Several exceptions should be thrown
     */
  public int removeFromFecModule(FecModuleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_fecModule));
    }


    /**
     * Adds new child into this element to the specified childGroup.
     *
     * @param child -  child elements
     * @return index of inserted child element
     * @throws Several exceptions should be thrown
     */
  public int addToIncidentFecInfoOpmodeAutomatic(IncidentFecInfoOpmodeAutomaticElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to a group whose minimum and maximum are both 1.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecInfoOpmodeAutomatic));
    }

  /**
     * Removes specified child from this element.
     *
     * @param child -  child elements
     * @return index of removed child element
     * @throws Several exceptions should be thrown
     */
  public int removeFromIncidentFecInfoOpmodeAutomatic(IncidentFecInfoOpmodeAutomaticElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from a group whose minimum and maximum are both 1.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecInfoOpmodeAutomatic));
    }


    /**
     * Adds new child into this element to the specified childGroup.
     *
     * @param child -  child elements
     * @return index of inserted child element
     * @throws Several exceptions should be thrown
     */
  public int addToIncidentFecInfoOpmodeManual(IncidentFecInfoOpmodeManualElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecInfoOpmodeManual));
    }

  /**
     * Removes specified child from this element.
     *
     * @param child -  child elements
     * @return index of removed child element
     * @throws Several exceptions should be thrown
     */
  public int removeFromIncidentFecInfoOpmodeManual(IncidentFecInfoOpmodeManualElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFecInfoOpmodeManual));
    }


    /**
     * A missing class is raised as NoClassDefFoundError, an Error rather than a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
