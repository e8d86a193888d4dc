package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Incident summary element for isolation incidents.
 *
 * <p />
 */
public class IncidentIsolSummaryElem extends IncidentIsolBaseElem
        implements IncidentSummaryInterface {
    // Class fields
    private static ElementTypeDescription elementTypeDescription = null;

    // Constants
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    /**
     * Three boolean slots, and index 2 is the one this class adds, so the base class may use at
     * most slots 0 and 1; raising the base count means shifting
     * BOOLEAN_isCollectingSensordataAllowed too.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    // Feature indexes
    /** Position of the isCollectingSensordataAllowed flag in the boolean properties. */
    protected static final int BOOLEAN_isCollectingSensordataAllowed = 2;

    /** Constructors **/
    /**
     * Ensures static initialization in case this is the first instance of an extended class.
     *
     * @param dsElementInitObj the DsElementInitializerObject containing all necessary initialization information
     */
    protected IncidentIsolSummaryElem(DsElementInitializerObject dsElementInitObj) {
        // The super constructor runs first, so the base type description exists before this class
        // builds its own from it.
        super(dsElementInitObj);
        // The description is static and shared by all instances, so it is built only on the first
        // construction; this check is not synchronized, so two threads arriving together may each
        // build one.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor for creation of new element without DecodeData.
     *
     * @param propertiesAndReferences a map containing all initial property and reference values.
     * @throws QuickletException
     */
    public IncidentIsolSummaryElem(Map propertiesAndReferences) throws QuickletException {
        // dsElementInitializerObject is an inherited field passed to the protected constructor so
        // that every public constructor goes through the lazy static setup.
        this(dsElementInitializerObject);
        // Arrays must be allocated before setFields writes into them, or the writes fail on null
        // arrays.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for creation of a new element as the result of decoding of DecodeData.
     *
     * @param dataBlockDecode
     * @throws QuickletException
     **/
    public IncidentIsolSummaryElem(DecodeData dataBlockDecode) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();

        // Decoding overwrites the defaults set by initArrays, so a value present in the data
        // replaces the true default of isCollectingSensordataAllowed.
        this.decode(dataBlockDecode);
    }

    /**
     * Creates an element without initial values.
     *
     * @throws QuickletException
     */
    public IncidentIsolSummaryElem() throws QuickletException {
        this(dsElementInitializerObject);

        // Without the map or the decode step, the element keeps only the defaults from
        // initDerivedPropertiesArrays, so isCollectingSensordataAllowed starts as true.
        initArrays();
    }

    /**
     * Installs the ElementTypeDescription for this element, raises an error if this fails.
     */
    private static void createElementTypeDescription() {
        // generated ElementTypeDescription
        PropertyDescription[] properties = new PropertyDescription[1];
        // This class adds no references or child groups; the empty arrays still pass through the
        // merge below so that the base entries are carried over unchanged.
        ReferenceDescription[] references = new ReferenceDescription[0];
        ChildGroupDescription[] childGroups = new ChildGroupDescription[0];

        /** properties **/
        try {
            // booleanPosition must match BOOLEAN_isCollectingSensordataAllowed (2) and lie below
            // BOOLEAN_PROPERTIES_COUNT (3), or the codec reads and writes the wrong slot.
            properties[0] =
                    elementServices.createPropertyDescription(
                            "isCollectingSensordataAllowed", // featureName
                            ElementPropertyType.BOOLEAN, // propertyType
                            FeatureCategory.CONFIG, // category
                            false, // optimistic locking
                            false, // append only
                            1, // length
                            1, // minOccurence
                            false, // readonly
                            BOOLEAN_isCollectingSensordataAllowed, // booleanPosition
                            6, // orderIndex
                            boolean.class, // baseType
                            elementServices.getFeatureCodecBoolean(), // featureCodec
                            null); // default value
        } catch (RuntimeException ex) {
            // A failure here aborts building the type description; the RuntimeException travels
            // out of the constructor or the static accessor, and elementTypeDescription stays
            // null, so the next call tries again.
            final String msg =
                    getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "IncidentIsolSummaryElem" }, ex);
            log.logp(Level.ERROR, "IncidentIsolSummaryElem",
                    "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        /** commands **/
        CommandInfo[] commands = new CommandInfo[0];

        /** add base class features to the current feature set **/
        PropertyDescription[] baseArray = IncidentIsolBaseElem.elementTypeDescription().getPropertyList();
        // The base properties come first and this class's property is appended, so the base
        // entries keep their positions. For example, 5 base entries plus 1 gives an array of 6
        // with the new one at index 5.
        PropertyDescription[] completePropertyArray =
                new PropertyDescription[baseArray.length + properties.length];
        System.arraycopy(baseArray, 0, completePropertyArray, 0, baseArray.length);
        System.arraycopy(properties, 0, completePropertyArray, baseArray.length, properties.length);
        properties = completePropertyArray;

        ReferenceDescription[] baseReferenceArray = IncidentIsolBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] completeReferenceArray =
                new ReferenceDescription[baseReferenceArray.length + references.length];
        System.arraycopy(baseReferenceArray, 0, completeReferenceArray, 0, baseReferenceArray.length);
        System.arraycopy(references, 0, completeReferenceArray, baseReferenceArray.length, references.length);
        references = completeReferenceArray;

        ChildGroupDescription[] baseChildGroupArray = IncidentIsolBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] completeChildGroupsArray =
                new ChildGroupDescription[baseChildGroupArray.length + childGroups.length];
        System.arraycopy(baseChildGroupArray, 0, completeChildGroupsArray, 0, baseChildGroupArray.length);
        System.arraycopy(childGroups, 0, completeChildGroupsArray, baseChildGroupArray.length,
                childGroups.length);
        childGroups = completeChildGroupsArray;

        /** element type description **/
        elementTypeDescription =
                elementServices.createElementTypeDescription(properties, references, childGroups,
                        commands, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentIsolSummaryElem",
                        true, 9);
    }

    /**
     * Creates and initializes the arrays for all simple features.
     */
    private void initArrays() {
        // The arrays are created per instance, so each element holds its own property values even
        // though the type description is shared.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // This runs after the arrays are allocated, so the default set in
        // initDerivedPropertiesArrays is not lost to a later reallocation.
        initDerivedPropertiesArrays();
    }

    /**
     * Calls the super class initializers to init all properties needed for this class
     */
    protected void initDerivedPropertiesArrays() {
        // The base defaults are applied first, then this class sets its own flag, so a base
        // default cannot overwrite it.
        super.initDerivedPropertiesArrays();
        // collecting sensor data is allowed by default
        this.featureArray.booleanProperties[BOOLEAN_isCollectingSensordataAllowed] = true;
    }

    /****************************************************************************/
    /* Methods for static #init# mechanism */
    /****************************************************************************/
    /**
     * Implementation of abstract method. </br>
     * This method will be used for retrieval of the static element description from the c*tors of derived
     * classes to assure that the description will be initialized when an object of this class is created.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the field without forcing initialization; it is non-null only after a
        // constructor or elementTypeDescription() has run.
        return elementTypeDescription;
    }

    /**
     * Static method to retrieve static data of this class incl. forcing the static init if this is the first call to
     * the static part of this and / or derived classes.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Subclasses call this while building their own description, so the lazy build also has to
        // happen here, not only in the constructor.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /****************************************************************************/
    /* Methods to access properties */
    /****************************************************************************/
    /**
     * @return True if collecting sensor data is allowed.
     *
     */
    public boolean getIsCollectingSensordataAllowed() {
        // The value comes straight from slot 2 of the boolean array and is true unless setFields
        // or decode changed it.
        return this.featureArray.booleanProperties[BOOLEAN_isCollectingSensordataAllowed];
    }

    /****************************************************************************/
    /* Methods to access Commands */
    /****************************************************************************/
    /** command-interface */
    public interface Commands extends IncidentIsolBaseElem.Commands, IncidentSummaryInterface.Commands {
    }
}
