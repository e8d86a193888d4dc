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
 * Extension of IncidentLegacyElem with the event category ACTIVE_OTHER.
 *
 * <p />
 */
public class IncidentLegacyActiveElem extends IncidentLegacyElem {

    // Class fields
    private static ElementTypeDescription elementTypeDescription = null;
    // Constants
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * The sizes match the sibling legacy classes, because both own properties replace inherited
     * ones and no new slots are needed.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /** Constructors **/
    /**
     * Ensures static initialization in case this is the first instance of an extended class.
     *
     * @param dsElementInitObj the DsElementInitializerObject containing all necessary initialization information
     */
    protected IncidentLegacyActiveElem(DsElementInitializerObject dsElementInitObj) {
        // The base description is built by the super constructor before this class merges from it.
        super(dsElementInitObj);
        // The shared static description is built lazily on the first construction, without
        // locking.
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
    public IncidentLegacyActiveElem(Map propertiesAndReferences) throws QuickletException {
        // The protected constructor runs first so that the type description exists before fields
        // are set.
        this(dsElementInitializerObject);
        // The arrays must be allocated before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for creation of a new element as the result of decoding of DecodeData.
     *
     * @param dataBlockDecode
     * @throws QuickletException
     **/
    public IncidentLegacyActiveElem(DecodeData dataBlockDecode) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();

        // Decoded values overwrite the fresh defaults.
        this.decode(dataBlockDecode);
    }

    /**
     * Creates an element without initial values.
     *
     * @throws QuickletException
     */
    public IncidentLegacyActiveElem() throws QuickletException {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Installs the ElementTypeDescription for this element, raises an error if this fails.
     */
    private static void createElementTypeDescription() {
        // generated ElementTypeDescription
        int overwrittenPropertyIndexes[] = { 0, 1 };
        // Both own properties overwrite inherited entries 0 and 1, so the merged count is base + 2
        // − 2, the same as the base count.
        PropertyDescription[] properties = new PropertyDescription[2];
        ReferenceDescription[] references = new ReferenceDescription[0];
        ChildGroupDescription[] childGroups = new ChildGroupDescription[0];

        /** properties **/
        try {
            // The default ACTIVE_OTHER is what this type contributes for eventCategory.
            properties[0] =
                    elementServices.createPropertyDescription(
                            "eventCategory", /* FeatureName */
                            ElementPropertyType.EVENTCATEGORY, /* Feature Type */
                            FeatureCategory.CONFIG, /* Category */
                            false, /* Optlock */
                            false, /* AppendOnly */
                            1, /* length */
                            1, /* minOccurence */
                            false, /* ReadOnly */
                            2, /* Boolean position */
                            6, /* order in sorted list */
                            EventCategory.class, /* Base Type */
                            elementServices.getFeatureCodecEventCategory(), /* FeatureCodec */
                            EventCategory.ACTIVE_OTHER);
            // eventText replaces the inherited entry with a default text id and is marked
            // append-only; booleanPosition 3 and orderIndex 7 follow directly after
            // eventCategory's 2 and 6.
            properties[1] =
                    elementServices.createPropertyDescription(
                            "eventText", /* FeatureName */
                            ElementPropertyType.TEXTID, /* Feature Type */
                            FeatureCategory.CONFIG, /* Category */
                            false, /* Optlock */
                            true, /* AppendOnly */
                            1, /* length */
                            1, /* minOccurence */
                            false, /* ReadOnly */
                            3, /* Boolean position */
                            7, /* order in sorted list */
                            String.class, /* Base Type */
                            elementServices.getFeatureCodecString(), /* FeatureCodec */
                            "incidents.LegacyActiveOther");
        } catch (RuntimeException ex) {
            // If either description fails, neither is kept; the error is logged and rethrown, and
            // the static field stays null, so the build is retried on the next call.
            final String msg =
                    getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "IncidentLegacyActiveElem" }, ex);
            log.logp(Level.ERROR, "IncidentLegacyActiveElem",
                    "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        /** commands **/
        CommandInfo[] commands = new CommandInfo[0];

        /** element type PropertyDescription array **/
        PropertyDescription[] baseArray =
                IncidentLegacyElem.elementTypeDescription().getPropertyList();
        // The expected merged length: for example, 6 base entries + 2 own − 2 overwritten gives 6.
        List completePropertyList =
                copyFeatureList(baseArray, properties, overwrittenPropertyIndexes, baseArray.length
                        + properties.length
                        - overwrittenPropertyIndexes.length);

        // The array is sized with the same formula, so toArray fills it in place when the list
        // length matches.
        properties =
                (PropertyDescription[]) completePropertyList
                        .toArray(new PropertyDescription[baseArray.length + properties.length
                                - overwrittenPropertyIndexes.length]);

        // The base references and child groups pass through unchanged, since this type adds none.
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

        /** create element type description **/
        elementTypeDescription =
                elementServices.createElementTypeDescription(properties, references, childGroups,
                        commands, Discipline.FIRE, ElementCategory.UNDEFINED,
                        "IncidentLegacyActiveElem", true, 11);
    }

    /**
     * Creates and initializes the arrays for all simple features.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // This sets the inherited defaults in the newly allocated arrays.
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
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the cached static description without triggering a build.
        return elementTypeDescription;
    }

    /**
     * Static method to retrieve static data of this class incl. forcing the static init if this is the first call to
     * the static part of this and / or derived classes.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Derived classes use this accessor, so it also has to perform the lazy build.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Elements of this type report themselves as shareable, whatever their state.
     */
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
