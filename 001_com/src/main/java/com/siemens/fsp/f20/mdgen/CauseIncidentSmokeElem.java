package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Implementation for the CauseIncidentSmokeElem element type (category CAUSE_PROTECTION).
 */
public class CauseIncidentSmokeElem extends CauseIncidentProtectionElem {

    // Sizes according to contained basic value features
    private final static int INT_PROPERTIES_COUNT = 3;
    /**
     * These counts must match the features this type writes, which equal the parent's because
     * nothing is added or replaced here.
     */
    private final static int LONG_PROPERTIES_COUNT = 1;
    /**
     * Seven object slots, the same as the sibling types that share the parent's feature layout.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 7;
    // Sizes according to contained collection features

    private final static int CHILD_GROUPS_COUNT = 2;
    /**
     * One reference slot, matching the single reference inherited without change.
     */
    private final static int REFERENCES_COUNT = 1;

    // Super Types
    private final static String[] superElements = new String[] {
        "CauseIncidentSmokeElem",
        "ApplicationObjectInterface",
        "CauseIncidentElem",
        "CauseIncidentProtectionElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
    };

    // ///////////////////////////////////////////
    // Static definition of ElementTypeDescription
    // ///////////////////////////////////////////

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Protected constructor used by the other constructors.
     * @param dsElementInitializerObject internal object containing needed information.
     */
    protected CauseIncidentSmokeElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent's constructor runs first so its description is ready before this one copies
        // from it.
        super(dsElementInitializerObject);
        // Built once per class and shared; the check is not synchronized, so concurrent first
        // construction may build it twice.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates the element from a map of properties and references.
     *
     * @param propertiesAndReferences properties and references of the element.
     * @throws QuickletException in case of creation errors
     */
    public CauseIncidentSmokeElem(Map propertiesAndReferences) throws QuickletException {
        // All public constructors pass through the protected one so the description exists before
        // fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates the element by decoding binary encoded element data.
     *
     * @param buffer DecodeData of binary encoded Element Data.
     * @throws QuickletException in case of creation errors
     */
    public CauseIncidentSmokeElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must exist before decode fills them.
        initArrays();
        decode(buffer);
    }


    /**
     * Default constructor.
     *
     * @throws QuickletException in case of creation errors
     */
    public CauseIncidentSmokeElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Adds no properties, references or child groups, so every list is a plain copy of the
     * parent's; only the command list, category and the final number differ.
     */
    private static void createElementTypeDescription() {

        // Create Arrays for property, reference and child group definitions

        // Array containing property definitions added:
        PropertyDescription[] propertyList = new PropertyDescription[0];

        // Array containing reference definitions added:
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Array containing child group definitions added:
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


        // Create Array containing Command id's added:
        CommandInfo[] commandInfos =
            new CommandInfo[]{
            CommandPoolImpl.rqSetCustomerText };

        // Append the definitions added here to the super element's definitions

        PropertyDescription[] fatherProperties = CauseIncidentProtectionElem.elementTypeDescription().getPropertyList();
        // With nothing added this is a straight copy; the description gets its own array instead
        // of sharing the parent's.
        PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);


        // Same append-only merge as properties; no parent entry is replaced here.
        ReferenceDescription[] fatherReferences = CauseIncidentProtectionElem.elementTypeDescription().getReferenceList();
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups are appended after the parent's, keeping the parent's order and indices.
        ChildGroupDescription[] fatherChildGroups = CauseIncidentProtectionElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Assigned only after every step succeeds, so the null checks never see a partial
        // description.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,            // properties
                                                                           newReferenceList,           // references
                                                                           newChildGroupList,          // child groups
                                                                           commandInfos,               // Command Id's
                                                                           Discipline.FIRE,            // Discipline
                                                                           ElementCategory.CAUSE_PROTECTION,   // Category
                                                                           "CauseIncidentSmokeElem",      // Type ID
                                                                           false,
                                                                           14
        );


    }

    /**
     * Sizes each instance's storage from the constants; must run before setFields or decode.
     */
    private void initArrays() {
        // basic properties:
        // create FeatureArray members for basic properties:
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // child group:
        // create FeatureArray member for child groups:
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // references:
        // create FeatureArray member for references:
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Derived property arrays are set up after the basic ones.
        initDerivedPropertiesArrays();
    }

    /**
     * Get the ElementTypeDescription for this Element Type.
     *
     * @return type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Get the ElementTypeDescription for this Element Type. Static version.
     *
     * @return type description of this element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Allows the description to be built without an instance being created.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /** Get List of Super Element Types. */
    public String[] getSuperElements() {
        // Return a copy so callers cannot modify the shared array
        String[] arrayToReturn = new String[superElements.length];
        // A copy keeps the shared static array from being changed by callers.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Interface to define the commands of this element type.
     */
    public interface Commands extends CauseIncidentProtectionElem.Commands {
    }

}
