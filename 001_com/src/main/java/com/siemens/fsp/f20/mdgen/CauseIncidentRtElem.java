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
 * Implementation for the CAUSE_RT element type.
 */
public class CauseIncidentRtElem extends CauseIncidentElem {

    // Sizes according to contained basic value features
    private final static int INT_PROPERTIES_COUNT = 3;
    /**
     * Element arrays are sized per type, so these counts must match how many features of each kind
     * the decode and setFields code writes; a too small array fails on first indexed access.
     */
    private final static int LONG_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 7;
    // Sizes according to contained collection features

    private final static int CHILD_GROUPS_COUNT = 2;
    /**
     * One reference slot holds "incidentSource", which replaces the inherited reference at index 0
     * instead of adding a new one.
     */
    private final static int REFERENCES_COUNT = 1;

    // Super Types
    private final static String[] superElements = new String[] {
        "CauseIncidentRtElem",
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
    protected CauseIncidentRtElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, so the parent's type description is built before
        // this type's description copies from it.
        super(dsElementInitializerObject);
        // The description is static and built once per class; later instances reuse it. The null
        // check is not synchronized, so two threads constructing the first instance may both build
        // it, and the last assignment wins.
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
    public CauseIncidentRtElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor passes through here so the shared description exists before
        // initArrays and setFields run.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must exist before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates the element by decoding binary encoded element data.
     *
     * @param buffer DecodeData of binary encoded Element Data.
     * @throws QuickletException in case of creation errors
     */
    public CauseIncidentRtElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must exist before decode fills them from the buffer.
        initArrays();
        decode(buffer);
    }


    /**
     * Default constructor.
     *
     * @throws QuickletException in case of creation errors
     */
    public CauseIncidentRtElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's description from the parent's: it replaces parent property 0 with
     * "eventCategory" (default ALARM) and parent reference 0 with "incidentSource", appends no
     * child groups, and adds the rqSetCustomerText command.
     */
    private static void createElementTypeDescription() {

        // Indices in the parent's lists that the entries in propertyList and referenceList
        // replace; each array must stay as long as the list of replacements it pairs with.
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
            // The class object is loaded lazily and cached in a static field, so Class.forName
            // runs at most once per successful load.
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
            // Any runtime failure while describing the property is logged and rethrown unchecked,
            // so construction of the type aborts instead of leaving a partial description.
            String msg =
                AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                  new String[] {"CauseIncidentRtElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentRtElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }


        // No try/catch here, unlike the property, so a failure propagates straight to the caller
        // without the logged message.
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
        // Expected size is parent count plus added minus replaced; for example a parent with 5
        // properties, 1 added and 1 replaced gives 5.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                            fatherProperties.length + propertyList.length
                                            - overwrittenPropertyIndexList.length);
        // toArray is given an array of exactly the expected size so the merged list fills it
        // without creating a second array.
        PropertyDescription[] newPropertyList =
            (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length
                                                        + propertyList.length
                                                        - overwrittenPropertyIndexList.length]);


        // References merge the same way as properties: parent count plus 1 added minus 1 replaced
        // keeps the count equal to the parent's.
        ReferenceDescription[] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                                             fatherReferences.length + referenceList.length
                                             - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList =
            (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length
                                                          + referenceList.length
                                                          - overwrittenReferenceIndexList.length]);

        // Child groups are only appended; with no local groups this copies the parent list
        // unchanged.
        ChildGroupDescription[] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Assigned last, so the null checks in the constructor and the static accessor see a value
        // only once the whole build has succeeded.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,            // properties
                                                                           newReferenceList,           // references
                                                                           newChildGroupList,          // child groups
                                                                           commandInfos,               // Command Id's
                                                                           Discipline.FIRE,            // Discipline
                                                                           ElementCategory.CAUSE_RT,   // Category
                                                                           "CauseIncidentRtElem",      // Type ID
                                                                           false,
                                                                           16
        );


    }

    /**
     * Gives each instance its own storage, sized by the constants above; must run after the
     * description exists and before any field is set or decoded.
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

        // Derived property arrays are set up last, after the basic arrays they sit alongside.
        initDerivedPropertiesArrays();
    }

    /**
     * Get the ElementTypeDescription for this Element Type.
     *
     * @return type description of this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns null only if no constructor or static accessor has run yet.
        return elementTypeDescription;
    }

    /**
     * Get the ElementTypeDescription for this Element Type. Static version.
     *
     * @return type description of this element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers, including subtype builders, obtain the description without creating an
        // instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /** Get List of Super Element Types. */
    public String[] getSuperElements() {
        // Return a copy so callers cannot modify the shared array
        String[] arrayToReturn = new String[superElements.length];
        // The copy keeps callers from altering the shared static array.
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
            // A missing class at this point is a setup error, so it is turned into an Error
            // instead of a checked exception.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
