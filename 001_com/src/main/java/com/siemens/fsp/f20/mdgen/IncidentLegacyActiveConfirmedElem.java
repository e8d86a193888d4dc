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
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Extension of IncidentLegacyElem with the event category ACTIVE_CONFIRMED.
 *
 * <p />
 */
public class IncidentLegacyActiveConfirmedElem extends IncidentLegacyElem {

    // Class fields
    private static ElementTypeDescription elementTypeDescription = null;

    // Constants
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * The array sizes are the same as for the other legacy subclasses, since this class only
     * overrides an existing feature and adds none.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /** Constructors **/
    /**
     * Ensures static initialization in case this is the first instance of an extended class.
     *
     * @param dsElementInitObj the DsElementInitializerObject containing all necessary initialization information
     */
    protected IncidentLegacyActiveConfirmedElem(DsElementInitializerObject dsElementInitObj) {
        // The base description must exist before this class merges from it; the super constructor
        // makes sure of that.
        super(dsElementInitObj);
        // This is an unsynchronized lazy build of the shared static description, done on the first
        // instance.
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
    public IncidentLegacyActiveConfirmedElem(Map propertiesAndReferences) throws QuickletException {
        // Routing through the protected constructor guarantees the static setup before any
        // instance state exists.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields fills them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for creation of a new element as the result of decoding of DecodeData.
     *
     * @param dataBlockDecode
     * @throws QuickletException
     **/
    public IncidentLegacyActiveConfirmedElem(DecodeData dataBlockDecode) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();

        // Values decoded from the data block replace the defaults that initArrays set up.
        this.decode(dataBlockDecode);
    }

    /**
     * Creates an element without initial values.
     *
     * @throws QuickletException
     */
    public IncidentLegacyActiveConfirmedElem() throws QuickletException {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Installs the ElementTypeDescription for this element, raises an error if this fails.
     */
    private static void createElementTypeDescription() {
        // generated ElementTypeDescription
        int overwrittenPropertyIndexes[] = { 0 };
        // The single own property overwrites inherited index 0, so the merged property count stays
        // equal to the base count.
        PropertyDescription[] properties = new PropertyDescription[1];
        ReferenceDescription[] references = new ReferenceDescription[0];
        ChildGroupDescription[] childGroups = new ChildGroupDescription[0];

        /** properties **/
        try {
            // Only the default ACTIVE_CONFIRMED differs from the sibling legacy types; the feature
            // name must match the inherited eventCategory entry so that it replaces that entry.
            properties[0] =
                    elementServices.createPropertyDescription(
                            "eventCategory", // featureName
                            ElementPropertyType.EVENTCATEGORY, // propertyType
                            FeatureCategory.CONFIG, // category
                            false, // optimistic locking
                            false, // append only
                            1, // length
                            1, // minOccurence
                            false, // readonly
                            2, // booleanPosition
                            6, // orderIndex
                            EventCategory.class, // baseType
                            elementServices.getFeatureCodecEventCategory(), // featureCodec
                            EventCategory.ACTIVE_CONFIRMED);
        } catch (RuntimeException ex) {
            // On failure the error is logged and rethrown as a RuntimeException; the static field
            // stays null, so a later call retries.
            final String msg =
                    getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "IncidentLegacyActiveConfirmedElem" }, ex);
            log.logp(Level.ERROR,
                    "IncidentLegacyActiveConfirmedElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        /** commands **/
        CommandInfo[] commands = new CommandInfo[0];

        /** add base class features to the current feature set **/
        PropertyDescription[] baseArray =
                IncidentLegacyElem.elementTypeDescription().getPropertyList();
        // The expected size is base length + 1 − 1; for example, 6 stays 6, because the override
        // replaces an entry instead of appending one.
        List completePropertyList =
                copyFeatureList(baseArray, properties, overwrittenPropertyIndexes, baseArray.length
                        + properties.length
                        - overwrittenPropertyIndexes.length);

        // toArray with an array of exactly the list length fills that array; a mismatch would make
        // it allocate a differently sized one.
        properties =
                (PropertyDescription[]) completePropertyList
                        .toArray(new PropertyDescription[baseArray.length + properties.length
                                - overwrittenPropertyIndexes.length]);

        // The base references and child groups are copied as they are, since this type adds none.
        ReferenceDescription[] baseReferenceArray = IncidentLegacyElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] completeReferenceArray =
                new ReferenceDescription[baseReferenceArray.length + references.length];
        System.arraycopy(baseReferenceArray, 0, completeReferenceArray, 0, baseReferenceArray.length);
        System.arraycopy(references, 0, completeReferenceArray, baseReferenceArray.length, references.length);
        references = completeReferenceArray;

        ChildGroupDescription[] baseChildGroupArray = IncidentLegacyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] completeChildGroupsArray =
                new ChildGroupDescription[baseChildGroupArray.length + childGroups.length];
        System.arraycopy(baseChildGroupArray, 0, completeChildGroupsArray, 0, baseChildGroupArray.length);
        System.arraycopy(childGroups, 0, completeChildGroupsArray, baseChildGroupArray.length,
                childGroups.length);
        childGroups = completeChildGroupsArray;

        /** element type description **/
        elementTypeDescription =
                elementServices.createElementTypeDescription(properties, references, childGroups,
                        commands, Discipline.FIRE, ElementCategory.UNDEFINED,
                        "IncidentLegacyActiveConfirmedElem", true, 10);
    }

    /**
     * Creates and initializes the arrays for all simple features.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // This fills the inherited defaults into the new arrays.
        initDerivedPropertiesArrays();
    }

    /****************************************************************************/
    /* Methods for static #init# mechanism */
    /****************************************************************************/
    /**
     * Implementation of abstract method. </br>
     * This method will be used for retrieval of the static element description from the c*tors of derived
     * classes to assure that the description will be initialized when an object of this class is created.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // The description is read as is; it is populated once a constructor or the static accessor
        // has run.
        return elementTypeDescription;
    }

    /**
     * Static method to retrieve static data of this class incl. forcing the static init if this is the first call to
     * the static part of this and / or derived classes.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Subclasses depend on this accessor to trigger the lazy build of this class's
        // description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Elements of this type always report themselves as shareable.
     */
    @Override
    public boolean isShareable() {
        return true;
    }

    /****************************************************************************/
    /* Methods to access Commands */
    /****************************************************************************/
    /** command-interface */
    public interface Commands extends IncidentLegacyElem.Commands {
    }
}
