/*
 * Defines a concrete element type under ConfigLedAnnunciatorTabularControlElem whose instances all
 * share one static ElementTypeDescription, built lazily from the parent type's description. The
 * parent's properties and references are copied unchanged, and two child groups of this type are
 * merged into the parent's child groups by copyFeatureList, with parent indices 0 and 1 given as
 * overwritten. Each public constructor first chains to the protected constructor, which builds the
 * description if it is still null. It then allocates the per-instance feature arrays in initArrays
 * and only then fills them from a map or a buffer.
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
 * ConfigLedAnnunciatorTabularMixedIndicatorElem is the configuration element type for tabular LED annunciators
 * with mixed indicators
 */
public class ConfigLedAnnunciatorTabularMixedIndicatorElem extends ConfigLedAnnunciatorTabularControlElem {

    /** interface for command definitions of ConfigLedAnnunciatorTabularMixedIndicatorElem */
    public interface Commands extends ConfigLedAnnunciatorTabularControlElem.Commands {
    }

    /**
     * Sizes of the per-instance arrays allocated in initArrays; CHILD_GROUPS_COUNT and
     * REFERENCES_COUNT match the literals 18 and 1 passed to createList there, so the two places
     * must change together.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 9;
    private static final int BOOLEAN_PROPERTIES_COUNT = 8;
    private static final int OBJECT_PROPERTIES_COUNT = 17;
    private static final int CHILD_GROUPS_COUNT = 18;
    private static final int REFERENCES_COUNT = 1;
    /**
     * This type's own name first, followed by the names of the types it counts as;
     * getSuperElements only ever hands out copies of this shared array.
     */
    private static final String[] superElements = {"ConfigLedAnnunciatorTabularMixedIndicatorElem",
        "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem",
        "ConfigLedAnnunciatorElem", "ConfigLedAnnunciatorTabularControlElem", "ConfigLedAnnunciatorTabularElem",
        "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LedAnnunciatorInterface",
        "ReferenceableInterface", "RequestGrantDenyCapableTerminalInterface"};
    /**
     * Stays null until createElementTypeDescription first runs, reached either from the protected
     * constructor or from the static elementTypeDescription().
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
    protected ConfigLedAnnunciatorTabularMixedIndicatorElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Every public constructor chains through here, so creating the first instance is enough
        // to build the shared description.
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
    public ConfigLedAnnunciatorTabularMixedIndicatorElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // The chained constructor allocates no feature arrays in this class, so initArrays has to
        // run before setFields stores the given property and reference values.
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
    public ConfigLedAnnunciatorTabularMixedIndicatorElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // Arrays sized for this type must exist before decode reads the encoded features from the
        // buffer.
        initArrays();
        decode(buffer);
    }

    /**
     * Default Constructor.
     *
     * @exception QuickletException
     *                Quicklet Exception
     */
    public ConfigLedAnnunciatorTabularMixedIndicatorElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // Without initial values, the instance keeps the arrays exactly as initArrays sets them
        // up.
        initArrays();
    }

    /**
     * Builds the shared description from the parent's description: properties and references are
     * copied as they are, because this type adds none, and child groups are merged with two of its
     * own.
     */
    private static void createElementTypeDescription() {

        // Parent child group positions handed to copyFeatureList as overwritten; each index takes
        // one slot off the expected merged size.
        final int[] overwrittenChildGroupIndexList = {0, 1};

        final PropertyDescription[] propertyList = {};
        final ReferenceDescription[] referenceList = {};
        // dsElementClass is loaded on first use and cached in the static field, so the second
        // entry reuses the class found for the first.
        final ChildGroupDescription[] childGroupList = {
                AbstractDsElement.elementServices.createChildGroupDescription("ledsTlaAdditional",
                        FeatureCategory.CONFIG, "LedTlaAdditionalElem", true, 0, 0, true, 9, 62,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
                AbstractDsElement.elementServices.createChildGroupDescription("visibilitySynopticTla",
                        FeatureCategory.CONFIG, "VisibilitySynopticTlaElem", true, 0, 0, true, 12, 63,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup()) };
        // Only these two commands are attached to this type's description.
        final CommandInfo[] commandInfos = { CommandPoolImpl.rqResetDevice, CommandPoolImpl.rqSetCustomerText };

        PropertyDescription[] fatherProperties = ConfigLedAnnunciatorTabularControlElem.elementTypeDescription()
                .getPropertyList();
        // With an empty own list, the result is a plain copy of the parent's; for a parent with 12
        // properties it has 12 + 0 = 12 entries, and the second arraycopy copies nothing.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ConfigLedAnnunciatorTabularControlElem.elementTypeDescription()
                .getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ConfigLedAnnunciatorTabularControlElem.elementTypeDescription()
                .getChildGroupList();
        // Expected size is the parent count plus new groups minus overwritten indices; two new and
        // two overwritten leave it equal to the parent's count, e.g. 18 + 2 - 2 = 18.
        final List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
                fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // toArray fills the presized ChildGroupDescription array when the list holds exactly that
        // many entries and otherwise allocates a new array of the same runtime type, so the cast
        // holds either way.
        final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
                .toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
                        - overwrittenChildGroupIndexList.length]);

        // Assigned last, so the static field only becomes non-null once every list has been
        // assembled.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.RLA,
                "ConfigLedAnnunciatorTabularMixedIndicatorElem", false, 66);
    }

    /**
     * Gives each instance fresh arrays of the sizes declared above; every public constructor calls
     * this right after chaining.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(18);
        featureArray.referenceList = createList(1);

        initDerivedPropertiesArrays();
    }

    /**
     * @see DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null for any instance, because every constructor path passes through the protected
        // constructor that builds it.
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
        // Gives callers, including subtypes that build their own descriptions from this one, this
        // type's description without needing an instance.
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
        // Returns a new copy on each call, so a caller changing the result does not change the
        // shared superElements array.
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
            // Turns the checked exception into an Error, which lets the call sit inside the array
            // initializer of createElementTypeDescription, a method that declares no exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
