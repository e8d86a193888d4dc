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

import java.util.List;
import java.util.Map;

/**
 * ConfigLedAnnunciatorTabularNoControlElem is the abstract configuration element type for tabular LED annunciators
 * of the NoControl kind
 */
public abstract class ConfigLedAnnunciatorTabularNoControlElem extends ConfigLedAnnunciatorTabularElem {

    /** interface for command definitions of ConfigLedAnnunciatorTabularNoControlElem */
    public interface Commands extends ConfigLedAnnunciatorTabularElem.Commands {
        /**
         * This adds LED test to the inherited commands; it is also listed in the command infos of
         * this type and its subtypes.
         */
        Command RQLEDTEST = Command.RQLEDTEST; //NOPMD
    }

    /**
     * The NoControl subtypes reuse these same counts, because they replace features without adding
     * new slots.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    private static final int CHILD_GROUPS_COUNT = 14;
    /**
     * Index into the per-instance child group list, and also the slot number passed to the
     * standardVisibility group description below; the two must agree.
     */
    protected static final int childGroup_standardVisibility = 13;
    private static final int REFERENCES_COUNT = 1;
    private static final String[] superElements = {"ConfigLedAnnunciatorTabularNoControlElem",
        "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem",
        "ConfigLedAnnunciatorElem", "ConfigLedAnnunciatorTabularElem", "ConfigurationAppendixableInterface",
        "EposElement", "FC20Element", "ReferenceableInterface", "RequestGrantDenyCapableTerminalInterface"};
    /**
     * The cache is per class. Each subclass keeps its own static field and does not share this
     * one.
     */
    private static ElementTypeDescription elementTypeDescription = null; //NOPMD
    /** lazily loaded DsElement class used for the child group descriptions */
    static Class dsElementClass;

    /**
     * Protected constructor intended for use in generation only
     *
     * @param dsElementInitializerObject
     *            temporarily used for initialization of instance variables
     */
    protected ConfigLedAnnunciatorTabularNoControlElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // The lazy build is unguarded; under concurrent first use it may run twice, but each run
        // gives the same content.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor used by generic constructors of sub classes
     *
     * @param propertiesAndReferences
     *            map containing initial values for properties and references
     * @exception QuickletException
     *                Quicklet Exception
     */
    public ConfigLedAnnunciatorTabularNoControlElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Decode Constructor
     *
     * @param buffer
     *            the binary encoded form.
     * @exception QuickletException
     *                Quicklet Exception
     */
    public ConfigLedAnnunciatorTabularNoControlElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        decode(buffer);
    }

    /**
     * Default Constructor.
     *
     * @exception QuickletException
     *                Quicklet Exception
     */
    public ConfigLedAnnunciatorTabularNoControlElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    private static void createElementTypeDescription() {

        // Reference slot 0 from the parent is replaced by physicalElement rather than added.
        final int[] overwrittenReferenceIndexList = {0};
        final int[] overwrittenChildGroupIndexList = {0};

        final PropertyDescription[] propertyList = {};
        // physicalElement is a single optional link to a PanelElem at slot 0, paired with that
        // element's logicalConfig reference.
        final ReferenceDescription[] referenceList = {
                AbstractDsElement.elementServices.createReferenceDescription("physicalElement",
                        FeatureCategory.CONFIG, "PhysicalInterface", false, false, false, "PanelElem", "logicalConfig",
                        true, false, 0, 1, true, 0, 29, AbstractDsElement.elementServices.getFeatureCodecReference()) };
        // keys replaces parent child group 0 and has no bounds. standardVisibility takes slot 13
        // with a minimum and maximum of 1, so exactly one child is expected.
        final ChildGroupDescription[] childGroupList = {
                AbstractDsElement.elementServices.createChildGroupDescription("keys", FeatureCategory.CONFIG,
                        "KeyIoDriverTlaElem", true, 0, 0, true, 8, 43,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("standardVisibility",
                        FeatureCategory.CONFIG, "PmiStandardVisibilityElem", true, 1, 1, false, 13, 44,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()) };
        final CommandInfo[] commandInfos = {CommandPoolImpl.rqLedTest, CommandPoolImpl.rqResetDevice,
            CommandPoolImpl.rqSetCustomerText};

        PropertyDescription[] fatherProperties = ConfigLedAnnunciatorTabularElem.elementTypeDescription()
                .getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ConfigLedAnnunciatorTabularElem.elementTypeDescription()
                .getReferenceList();
        // Merged size is 1 + 1 - 1 = 1, which matches REFERENCES_COUNT.
        final List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                                             fatherReferences.length + referenceList.length
                                                     - overwrittenReferenceIndexList.length);
        final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
                .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
                        - overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] fatherChildGroups = ConfigLedAnnunciatorTabularElem.elementTypeDescription()
                .getChildGroupList();
        // Only index 0 is listed as overwritten, yet two groups are supplied; standardVisibility
        // at slot 13 takes the place the parent reserved there.
        final List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
                                              fatherChildGroups.length + childGroupList.length
                                                      - overwrittenChildGroupIndexList.length);
        final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
                .toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
                        - overwrittenChildGroupIndexList.length]);

        // The trailing number differs for each type; its meaning lies in the element services.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.RLA,
                "ConfigLedAnnunciatorTabularNoControlElem", false, 46);
    }

    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The literal 14 matches CHILD_GROUPS_COUNT, so slot 13 is the last valid index.
        featureArray.childGroupList = createList(14);
        featureArray.referenceList = createList(1);

        initDerivedPropertiesArrays();
    }

    /**
     * @see DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description of this element type (as static method).
     *
     * <br>
     *
     * @return element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Return the names of all super element types for this element as a String array
     *
     * @return element type descriptions
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Getter method of the child group standardVisibility
     *
     * @return {@link PmiStandardVisibilityElem}
     *
     * @exception ClassCastException
     *                this class is not of a proper sub class for this feature.
     */
    public PmiStandardVisibilityElem getStandardVisibility() {
        // getSingle reads the single child in slot 13; the cast throws if that slot holds another
        // type.
        return (PmiStandardVisibilityElem) featureArray.childGroupList.getSingle(childGroup_standardVisibility);
    }

    /**
     * Add child into the child group standardVisibility of this element
     *
     * @param child
     *            - the child to be appended
     * @return the count of child elements after adding
     * @exception ClassCastException
     *                createChild is not an instance of {@link PmiStandardVisibilityElem}.
     * @exception IllegalArgumentException
     *                if maximum number of child elements of this childgroup is already reached or the supertypes of the child are not
     *                allowed for this childgroup.
     * @exception NotInConfigurationModeException
     *                Could not add the child because the ConfigMode is switched off
     */
    public int addToStandardVisibility(final PmiStandardVisibilityElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The static accessor is used so the description exists even if this is the first access;
        // min and max limits of 1 are enforced by addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
    }

    /**
     * Remove child from the child group standardVisibility of this element
     *
     * @param child
     *            - the child to be removed
     * @return the count of child elements of the childGroup after removing
     * @exception ClassCastException
     *                createChild is not an instance of {@link PmiStandardVisibilityElem}.
     * @exception IllegalArgumentException
     *                if minimum number of child elements of this childgroup is already reached or the given child is not in the
     *                childgroup.
     * @exception NotInConfigurationModeException
     *                Could not remove the child because the ConfigMode is switched off
     */
    public int removeFromStandardVisibility(final PmiStandardVisibilityElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // With a minimum of 1, removing the only child is expected to be rejected by removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
    }

    /**
     * @see Class#forName(String)
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
