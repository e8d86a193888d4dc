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
 * Implementation for the CAUSE_SOUNDER element type.
 */
public class CauseIncidentSounderElem extends CauseIncidentElem {

    // Sizes according to contained basic value features
    private final static int INT_PROPERTIES_COUNT = 3;
    /**
     * The counts must match the features written by setFields and decode; a too small array fails
     * on indexed access.
     */
    private final static int LONG_PROPERTIES_COUNT = 1;
    /**
     * Seven object slots; the replaced eventCategory reuses a parent slot instead of adding one.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 7;
    // Sizes according to contained collection features

    private final static int CHILD_GROUPS_COUNT = 2;
    /**
     * One reference slot, filled by "incidentSource", which replaces the inherited reference 0.
     */
    private final static int REFERENCES_COUNT = 1;

    // Super Types
    private final static String[] superElements = new String[] {
        "CauseIncidentSounderElem",
        "ApplicationObjectInterface",
        "CauseIncidentElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
    };

    // ///////////////////////////////////////////
    // Static definition of ElementTypeDescription
    // ///////////////////////////////////////////

    private static ElementTypeDescription elementTypeDescription = null;

    // Cached class object of EventCategory, loaded on first use
    static Class eventCategoryClass;

    /**
     * Protected constructor used by the other constructors.
     * @param dsElementInitializerObject internal object containing needed information.
     */
    protected CauseIncidentSounderElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first so the parent's description exists before this type
        // merges from it.
        super(dsElementInitializerObject);
        // Built once per class and shared; the check is not synchronized, so concurrent first
        // construction may build it more than once.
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
    public CauseIncidentSounderElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through here so the description exists before the arrays
        // are filled.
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
    public CauseIncidentSounderElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must exist before decode writes to them.
        initArrays();
        decode(buffer);
    }


    /**
     * Default constructor.
     *
     * @throws QuickletException in case of creation errors
     */
    public CauseIncidentSounderElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Replaces parent property 0 with "eventCategory" (default ALARM) and parent reference 0 with
     * "incidentSource", appends no child groups, and uses category CAUSE_SOUNDER; otherwise it
     * matches the CAUSE_RT build.
     */
    private static void createElementTypeDescription() {

        // Parent indices replaced by the local entries; each array must stay as long as its list
        // of replacements.
        int[] overwrittenPropertyIndexList = {0};
        int[] overwrittenReferenceIndexList = {0};
        // Create Arrays for property, reference and child group definitions

        // Array containing property definitions added:
        PropertyDescription[] propertyList = new PropertyDescription[1];

        // Array containing reference definitions added:
        ReferenceDescription[] referenceList = new ReferenceDescription[1];

        // Array containing child group definitions added:
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


        // Init property "eventCategory":
        try {
            // The EventCategory class object is cached in a static field after the first
            // successful load.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription("eventCategory",                            // Name
                                                                            ElementPropertyType.EVENTCATEGORY,    // Type
                                                                            FeatureCategory.CONFIG,               // Category
                                                                            false,
                                                                            true,
                                                                            1,
                                                                            1,
                                                                            false,
                                                                            6,
                                                                            10,
                                                                            eventCategoryClass != null
                                                                                                       ? eventCategoryClass
                                                                                                       : (eventCategoryClass =
                                                                                                           loadClass("com.siemens.fsp.epos.tl.EventCategory")),
                                                                            AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                                                                            EventCategory.ALARM           // default Value
            );
        } catch (RuntimeException e) {
            // Failures are logged and rethrown unchecked, so the type cannot be used with a
            // partial description.
            String msg =
                AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                  new String[] {"CauseIncidentSounderElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentSounderElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }


        // Built outside the try block, so a failure here propagates without the logged message.
        referenceList[0] =
            AbstractDsElement.elementServices.createReferenceDescription("incidentSource",           // name
                                                                         FeatureCategory.CONFIG,     // category
                                                                         "ReferenceableInterface",
                                                                         true,
                                                                         true,
                                                                         false,
                                                                         "SiteElem",
                                                                         "incidentCauses",
                                                                         true,
                                                                         false,
                                                                         1,
                                                                         1,
                                                                         false,
                                                                         0,
                                                                         12,
                                                                         AbstractDsElement.elementServices.getFeatureCodecReference());

        // Create Array containing Command id's added:
        CommandInfo[] commandInfos =
            new CommandInfo[]{
            CommandPoolImpl.rqSetCustomerText };

        // Merge the super element's definitions with the ones added or replaced here

        PropertyDescription[] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();
        // Expected size is parent count plus 1 added minus 1 replaced, which equals the parent
        // count.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                            fatherProperties.length + propertyList.length
                                            - overwrittenPropertyIndexList.length);
        // The target array has exactly the expected size, so toArray fills it in place.
        PropertyDescription[] newPropertyList =
            (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length
                                                        + propertyList.length
                                                        - overwrittenPropertyIndexList.length]);


        // References merge the same way, leaving the count equal to the parent's.
        ReferenceDescription[] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                                             fatherReferences.length + referenceList.length
                                             - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList =
            (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length
                                                          + referenceList.length
                                                          - overwrittenReferenceIndexList.length]);

        // With no local child groups this copies the parent's list.
        ChildGroupDescription[] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Assigned last, so no caller sees a partial description.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,            // properties
                                                                           newReferenceList,           // references
                                                                           newChildGroupList,          // child groups
                                                                           commandInfos,               // Command Id's
                                                                           Discipline.FIRE,            // Discipline
                                                                           ElementCategory.CAUSE_SOUNDER,   // Category
                                                                           "CauseIncidentSounderElem",      // Type ID
                                                                           false,
                                                                           16
        );


    }

    /**
     * Sizes each instance's storage; must run before setFields or decode.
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
        // Lets subtypes and callers reach the description without an instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /** Get List of Super Element Types. */
    public String[] getSuperElements() {
        // Return a copy so callers cannot modify the shared array
        String[] arrayToReturn = new String[superElements.length];
        // A copy protects the shared static array from callers.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Interface to define the commands of this element type.
     */
    public interface Commands extends CauseIncidentElem.Commands {
    }

    // ///////////////////////////////////////////////////////
    // Some helper methods
    // ///////////////////////////////////////////////////////

    static Class loadClass(String className) {
        try {
            // A missing class is a setup error, so it is raised as an Error instead of a checked
            // exception.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
