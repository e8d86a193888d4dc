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
 * Element containing all Data of one Section
 */
public class SigmasysSectionFireElem extends LegacySectionElem {
    /**
     * The counts below size the per-instance feature arrays in initArrays. CHILD_GROUPS_COUNT has
     * to include the inherited groups as well as incidentInfo.
     */
    private static final int INT_PROPERTIES_COUNT = 2;

    private static final int SHORT_PROPERTIES_COUNT = 1;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 5;

    private static final int CHILD_GROUPS_COUNT = 4;

    /** index to access child group incidentInfo */
    protected static final int childGroup_incidentInfo = 3;

    /**
     * The first entry is this type itself; the rest are its super types. Callers only ever get a
     * copy, so this shared static array stays unchanged.
     */
    private static final String[] superElements = {"SigmasysSectionFireElem", "ApplicationObjectInterface",
            "EposElement", "HostedElement", "LegacyElement", "LegacySectionElem", "ReferenceableInterface",
            "SectionInterface"};

    /** description of the element */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Caches the class looked up by name, so the lookup happens only on first use.
     */
    static Class dsElementClass;

    /** constructor specific to generated elements */
    protected SigmasysSectionFireElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is built lazily on first construction and then shared by all instances.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /** constructor to create a new element. Throws a <code>QuickletException</code> if field values do not fit. */
    public SigmasysSectionFireElem(Map propertiesAndReferences) throws QuickletException {
        // Chaining to the protected constructor first makes sure the description exists before the
        // arrays and fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** constructor to decode an element from a buffer. Throws a <code>QuickletException</code> if data are not
     * decodeable. */
    public SigmasysSectionFireElem(DecodeData buffer) throws QuickletException {
        // The arrays must be allocated before decode fills them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** the default constructor creates an Element with default values. */
    public SigmasysSectionFireElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * The parent's child groups are copied first and incidentInfo is appended after them. For that
     * reason childGroup_incidentInfo must equal the parent's child-group count, here 3 of the 4
     * slots.
     */
    private static void createElementTypeDescription() {
        // Create own Lists of description

        PropertyDescription[] propertyList = new PropertyDescription[0];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // A single child group of type IncidentLegacyInfoSystemElem is declared. Its class is
        // looked up by name on first use and cached in dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInfo",
                FeatureCategory.CONFIG, "IncidentLegacyInfoSystemElem", true, 1, 1, false, 3, 11,
                (dsElementClass == null) ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")
                        : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = {CommandPoolImpl.N_ABSCHALTEN, CommandPoolImpl.N_ALARM_AB,
                CommandPoolImpl.N_ALGO1, CommandPoolImpl.N_ALGO2, CommandPoolImpl.N_AUSK_MG,
                CommandPoolImpl.N_AUSK_MG_AB, CommandPoolImpl.N_AUSK_MG_AL, CommandPoolImpl.N_AUSK_MG_REV,
                CommandPoolImpl.N_ERKZEIT_ABBR, CommandPoolImpl.N_RAL_AUS, CommandPoolImpl.N_RAL_EIN,
                CommandPoolImpl.N_REV_AUS, CommandPoolImpl.N_REV_EIN, CommandPoolImpl.N_REV_LOE,
                CommandPoolImpl.N_RUECKSTELLEN, CommandPoolImpl.N_UE_ENTNEHM, CommandPoolImpl.N_UE_PROJ,
                CommandPoolImpl.N_UE_ZUORD, CommandPoolImpl.N_ZUSCHALTEN};

        // Add the lists of the super Element LegacySectionElem

        PropertyDescription[] fatherProperties = LegacySectionElem.elementTypeDescription().getPropertyList();

        // This type has no own properties, so the result is a copy of the parent's list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = LegacySectionElem.elementTypeDescription().getReferenceList();

        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = LegacySectionElem.elementTypeDescription().getChildGroupList();

        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Unlike the panel types, this one is registered under FIRE and SECTION with its own
        // command list.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SECTION,
                "SigmasysSectionFireElem", false, 13);
    }

    /**
     * No reference list is created here, unlike the panel types. The derived-property arrays are
     * set up last.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Four slots are created: the inherited child groups plus incidentInfo at index 3.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Description of the element.
     * This is to provide access to the read element description info for all elements.
     *
     * @return description of the element
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Description of the element.
     * This is to provide type safety.
     *
     * @return description of the element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static callers such as addToIncidentInfo may run before any instance exists, so the
        // description is built here on demand.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /** Returns a copy of the names of this element type and its super types. */
    public String[] getSuperElements() {
        // A copy is returned, so the shared static array is never exposed.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Method to get the single child of group incidentInfo.
     *
     * @return the child of group incidentInfo
     */
    public IncidentLegacyInfoSystemElem getIncidentInfo() {
        // The group index must match the position where incidentInfo was appended in
        // createElementTypeDescription.
        return (IncidentLegacyInfoSystemElem)featureArray.childGroupList.getSingle(childGroup_incidentInfo);
    }

    /**
     * Add an element to ChildGroup <I>incidentInfo</I>.
     *
     * @param child Element to add to ChildGroup <I>incidentInfo</I>.
     * @return result of adding the child
     * @throws ClassCastException When casting to proper element class fails
     * @throws IllegalArgumentException When element cannot be added
     * @throws NotInConfigurationModeException When trying to add an Element when not in ConfigMode
     */
    public int addToIncidentInfo(IncidentLegacyInfoSystemElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // The description is looked up through the static accessor, so it exists even when this is
        // the first access.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfo));
    }

    /**
     * Remove an element from ChildGroup <I>incidentInfo</I>.
     *
     * @param child Element to remove from ChildGroup <I>incidentInfo</I>.
     * @return result of removing the child
     * @throws ClassCastException When casting to proper element class fails
     * @throws IllegalArgumentException When element cannot be removed
     * @throws NotInConfigurationModeException When trying to remove an Element when not in ConfigMode
     */
    public int removeFromIncidentInfo(IncidentLegacyInfoSystemElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // Uses the same group description as adding, so both operations act on the same group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfo));
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError. That lets
     * the lookup be used inside an expression without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This interface is a collection of all commands that can be send to elements of this type.
     */
    public interface Commands extends LegacySectionElem.Commands {
        /**
         * Each constant below just re-exports the matching Command, so callers can reach it
         * through this type.
         */
        Command N_ABSCHALTEN = Command.N_ABSCHALTEN;

        Command N_ALARM_AB = Command.N_ALARM_AB;

        Command N_ALGO1 = Command.N_ALGO1;

        Command N_ALGO2 = Command.N_ALGO2;

        Command N_AUSK_MG = Command.N_AUSK_MG;

        Command N_AUSK_MG_AB = Command.N_AUSK_MG_AB;

        Command N_AUSK_MG_AL = Command.N_AUSK_MG_AL;

        Command N_AUSK_MG_REV = Command.N_AUSK_MG_REV;

        Command N_ERKZEIT_ABBR = Command.N_ERKZEIT_ABBR;

        Command N_RAL_AUS = Command.N_RAL_AUS;

        Command N_RAL_EIN = Command.N_RAL_EIN;

        Command N_REV_AUS = Command.N_REV_AUS;

        Command N_REV_EIN = Command.N_REV_EIN;

        Command N_REV_LOE = Command.N_REV_LOE;

        Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;

        Command N_UE_ENTNEHM = Command.N_UE_ENTNEHM;

        Command N_UE_PROJ = Command.N_UE_PROJ;

        Command N_UE_ZUORD = Command.N_UE_ZUORD;

        Command N_ZUSCHALTEN = Command.N_ZUSCHALTEN;
    }

}
