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
 * Extension of IncidentLegacyElem with the event category ACTIVE_ALERT.
 *
 * <p />
 */
public class IncidentLegacyActiveAlertElem extends IncidentLegacyElem {
    // Class fields
    private static ElementTypeDescription elementTypeDescription = null;

    // Constants
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Both legacy subclasses size their arrays the same way. Here the class only overrides
     * eventCategory and adds no new slots, so the counts must stay in line with what
     * IncidentLegacyElem uses.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /** Constructors **/
    /**
     * Ensures static initialization in case this is the first instance of an extended class.
     *
     * @param dsElementInitObj the DsElementInitializerObject containing all necessary initialization information
     */
    protected IncidentLegacyActiveAlertElem(DsElementInitializerObject dsElementInitObj) {
        // The super constructor runs first and makes sure IncidentLegacyElem's description exists
        // before this class merges it.
        super(dsElementInitObj);
        // The static description is built once, on the first instance, with no locking; concurrent
        // first constructions can each run createElementTypeDescription.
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
    public IncidentLegacyActiveAlertElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one so that the static description
        // is in place before any instance state is set.
        this(dsElementInitializerObject);
        // Allocation must come before setFields; otherwise the writes into featureArray hit null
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
    public IncidentLegacyActiveAlertElem(DecodeData dataBlockDecode) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();

        // Decoded values replace the defaults allocated just before.
        this.decode(dataBlockDecode);
    }

    /**
     * Creates an element without initial values.
     *
     * @throws QuickletException
     */
    public IncidentLegacyActiveAlertElem() throws QuickletException {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Installs the ElementTypeDescription for this element, raises an error if this fails.
     */
    private static void createElementTypeDescription() {
        // generated ElementTypeDescription
        int overwrittenPropertyIndexes[] = { 0 };
        // overwrittenPropertyIndexes { 0 } means properties[0] replaces an inherited entry instead
        // of being appended, so the merged size is base + 1 - 1, equal to the base length.
        PropertyDescription[] properties = new PropertyDescription[1];
        ReferenceDescription[] references = new ReferenceDescription[0];
        ChildGroupDescription[] childGroups = new ChildGroupDescription[0];

        /** properties **/
        try {
            // The default value ACTIVE_ALERT is the only thing that sets this type apart from its
            // base; name and type must match the inherited eventCategory entry for the override to
            // line up.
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
                            EventCategory.ACTIVE_ALERT); // default value
        } catch (RuntimeException ex) {
            // On failure the error is logged, elementTypeDescription remains null, and the next
            // access tries the build again.
            final String msg =
                    getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "IncidentLegacyActiveAlertElem" }, ex);
            log.logp(Level.ERROR,
                    "IncidentLegacyActiveAlertElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        /** commands **/
        CommandInfo[] commands = new CommandInfo[0];

        /** add base class features to the current feature set **/
        PropertyDescription[] baseArray =
                IncidentLegacyElem.elementTypeDescription().getPropertyList();
        // copyFeatureList receives the expected merged length. For example, 6 base properties + 1
        // own − 1 overwritten gives 6.
        List completePropertyList =
                copyFeatureList(baseArray, properties, overwrittenPropertyIndexes, baseArray.length
                        + properties.length
                        - overwrittenPropertyIndexes.length);

        // The target array is sized from the same formula; if the list length differed, toArray
        // would return a new array of the list's own size instead.
        properties =
                (PropertyDescription[]) completePropertyList
                        .toArray(new PropertyDescription[baseArray.length + properties.length
                                - overwrittenPropertyIndexes.length]);

        // No references or child groups are added, so these merges copy the base arrays unchanged.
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
                        "IncidentLegacyActiveAlertElem", true, 10);
    }

    /**
     * Creates and initializes the arrays for all simple features.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // This applies the inherited defaults into the newly allocated arrays.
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
        // This returns the field without forcing initialization; it is null only if no constructor
        // or static accessor has completed a build.
        return elementTypeDescription;
    }

    /**
     * Static method to retrieve static data of this class incl. forcing the static init if this is the first call to
     * the static part of this and / or derived classes.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Derived classes reach the description through this method, so the lazy build has to
        // happen here as well.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Every element of this type reports itself as shareable, whatever its values.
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
