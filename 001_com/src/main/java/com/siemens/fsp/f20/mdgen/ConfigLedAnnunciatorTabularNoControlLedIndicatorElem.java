/*
 * Defines a concrete element type under ConfigLedAnnunciatorTabularNoControlElem whose instances
 * all share one static ElementTypeDescription, built lazily from the parent's description. The
 * parent's properties and references are copied unchanged, and the child groups tlaMix and
 * visibilitySynopticTla are merged into the parent's child groups, with parent indices 0 and 1
 * passed as overwritten. The three commands and every array size equal the parent's. Each public
 * constructor chains to the protected constructor, which creates the description on first use. It
 * then allocates this instance's feature arrays and afterwards fills them from a map or a buffer,
 * or leaves them as allocated.
 */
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
 * ConfigLedAnnunciatorTabularNoControlLedIndicatorElem is the configuration element type for tabular LED annunciators
 * of the NoControl kind with LED indicators
 */
public class ConfigLedAnnunciatorTabularNoControlLedIndicatorElem extends ConfigLedAnnunciatorTabularNoControlElem {

    /** interface for command definitions of ConfigLedAnnunciatorTabularNoControlLedIndicatorElem */
    public interface Commands extends ConfigLedAnnunciatorTabularNoControlElem.Commands {
    }

    /**
     * Array sizes used by initArrays; all six values equal the parent type's constants, and
     * CHILD_GROUPS_COUNT and REFERENCES_COUNT match the literals 14 and 1 given to createList
     * below.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    private static final int CHILD_GROUPS_COUNT = 14;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Starts with this type's name and adds ConfigLedAnnunciatorTabularNoControlElem to the
     * parent's own list of names; read only through the copy made in getSuperElements.
     */
    private static final String[] superElements = {"ConfigLedAnnunciatorTabularNoControlLedIndicatorElem",
        "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem",
        "ConfigLedAnnunciatorElem", "ConfigLedAnnunciatorTabularElem", "ConfigLedAnnunciatorTabularNoControlElem",
        "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface",
        "RequestGrantDenyCapableTerminalInterface"};
    /**
     * Null until createElementTypeDescription runs, which happens on the first protected
     * constructor call or the first static elementTypeDescription() call.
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
    protected ConfigLedAnnunciatorTabularNoControlLedIndicatorElem(
                                                            final DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first and builds the parent's description if it is still
        // null, before this type builds its own from it.
        super(dsElementInitializerObject);

        // Checking for null here means only the first instance built pays for assembling the
        // description.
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
    public ConfigLedAnnunciatorTabularNoControlLedIndicatorElem(final Map propertiesAndReferences)
                                                                        throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // Allocation has to come before setFields, since the chained constructor allocates no
        // feature arrays in this class.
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
    public ConfigLedAnnunciatorTabularNoControlLedIndicatorElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // decode needs arrays already sized for this type before it reads the encoded features.
        initArrays();
        decode(buffer);
    }

    /**
     * Default Constructor.
     *
     * @exception QuickletException
     *                Quicklet Exception
     */
    public ConfigLedAnnunciatorTabularNoControlLedIndicatorElem() throws QuickletException {
        // Plain construction: the arrays stay as initArrays allocated them, and nothing is filled
        // in afterwards.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    /**
     * Merges this type's features into a copy of the parent's description; properties and
     * references pass through unchanged, and only the child groups change.
     */
    private static void createElementTypeDescription() {

        // Parent child group positions treated as overwritten by copyFeatureList; there are two
        // indices and two new groups, so the merged list keeps the parent's length.
        final int[] overwrittenChildGroupIndexList = {0, 1};

        final PropertyDescription[] propertyList = {};
        // Empty, so the reference merge below only copies the parent's references, including the
        // physicalElement reference that the parent sets up.
        final ReferenceDescription[] referenceList = {};
        // The ternary loads DsElement once and stores it in the static dsElementClass, so the
        // visibilitySynopticTla entry reuses the class loaded for tlaMix.
        final ChildGroupDescription[] childGroupList = {
                AbstractDsElement.elementServices.createChildGroupDescription("tlaMix", FeatureCategory.CONFIG, "TlaMixElem",
                        true, 0, 0, true, 11, 43,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("visibilitySynopticTla",
                        FeatureCategory.CONFIG, "VisibilitySynopticTlaElem", true, 0, 0, true, 12, 44,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()) };
        // The same three commands as the parent description, rqLedTest included.
        final CommandInfo[] commandInfos = {CommandPoolImpl.rqLedTest, CommandPoolImpl.rqResetDevice,
            CommandPoolImpl.rqSetCustomerText};

        PropertyDescription[] fatherProperties = ConfigLedAnnunciatorTabularNoControlElem.elementTypeDescription()
                .getPropertyList();
        // Parent length plus zero; e.g. a parent with 9 properties gives 9 entries, and the second
        // arraycopy copies nothing.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ConfigLedAnnunciatorTabularNoControlElem.elementTypeDescription()
                .getReferenceList();
        // Same pattern as the properties: a copy of the parent's reference list with nothing
        // added, since no own references are declared.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                     referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                                     referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ConfigLedAnnunciatorTabularNoControlElem.elementTypeDescription()
                .getChildGroupList();
        // Size passed is parent + 2 - 2; with the parent's 14 child groups, the size used in the
        // parent's initArrays, this gives 14, matching createList(14) here.
        final List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
                                              fatherChildGroups.length + childGroupList.length
                                                      - overwrittenChildGroupIndexList.length);
        // When the list size equals the given length, toArray fills the array passed in; otherwise
        // it returns a new array of the same runtime type, so the ChildGroupDescription[] cast
        // holds either way.
        final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
                .toArray(new ChildGroupDescription[fatherChildGroups.length +
                                      childGroupList.length
                                      - overwrittenChildGroupIndexList.length]);

        // The static field is set only after every merged list exists, so it is never non-null
        // with a partial description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.RLA,
                "ConfigLedAnnunciatorTabularNoControlLedIndicatorElem", false, 48);
    }

    /**
     * Each instance gets its own freshly allocated arrays; nothing is shared between instances
     * here.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(14);
        featureArray.referenceList = createList(1);

        initDerivedPropertiesArrays();
    }

    /**
     * @see DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Always non-null for a constructed instance, because the protected constructor on every
        // path builds the description.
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
        // Static access lets subtypes merge from this description without creating an instance
        // first.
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
        // Copies on each call, so callers cannot alter the shared superElements array.
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * @see Class#forName(String)
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error because the call sits in a static array initializer, where a
            // checked exception would have to be declared by createElementTypeDescription.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
