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
 * IncidentInfoAccessLevelInterlockingPmiElem -------------------------------- Incident of event category INFO_SYSTEM
 */
public class IncidentInfoAccessLevelInterlockingPmiElem extends IncidentElem {

    /**
     * Size of featureArray.booleanProperties allocated by initArrays; it has to match the slot
     * layout the inherited feature code uses for this type.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Size of featureArray.objectProperties allocated by initArrays; too small a value would make
     * setFields or decode index past the array.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    // global access to the element description
    private static ElementTypeDescription elementTypeDescription = null;

    // acceleration fields
    static Class eventCategoryClass;

    /**
     * Cached Class for java.lang.String, filled lazily by createElementTypeDescription.
     */
    static Class stringClass;

    // protected constructor called by descendants
    protected IncidentInfoAccessLevelInterlockingPmiElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass is constructed first; the static description is built on the first
        // construction if still null.
        super(dsElementInitializerObject);
        // create type description if not already created
        if (elementTypeDescription == null) {
            // The null check is unsynchronized, so concurrent first constructions may build the
            // description twice and the last assignment wins.
            createElementTypeDescription();
        }
    }

    // creates the element from the given properties and references
    public IncidentInfoAccessLevelInterlockingPmiElem(Map propertiesAndReferences) throws QuickletException {
        // Routing through the protected constructor guarantees the description exists before the
        // arrays are sized and filled.
        this(dsElementInitializerObject);
        initArrays();
        // The arrays must already exist because setFields writes into them.
        setFields(propertiesAndReferences);
    }

    // creates the element by decoding the buffer
    public IncidentInfoAccessLevelInterlockingPmiElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding writes into the freshly allocated arrays, so initArrays must come first.
        decode(buffer);
    }

    // creates an element with empty feature arrays
    public IncidentInfoAccessLevelInterlockingPmiElem() throws QuickletException {
        this(dsElementInitializerObject);
        // Fields stay at their array defaults: false and null.
        initArrays();
    }

    // definition of the element and its properties
    private static void createElementTypeDescription() {
        // create property description arrays
        // handling overwritten properties by father Element
        int[] overwrittenPropertyIndexList = { 0, 1 };
        // creating and setting own properties
        final PropertyDescription[] propertyList = new PropertyDescription[2];
        // creating and setting own references
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // creating and setting own childgroups
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // initialize property descriptions of this element
        try {
            // Overrides father property 0 with the fixed category INFO_SYSTEM, not an access-level
            // category, despite the class name.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                    ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false,
                    2, (byte) 6, (eventCategoryClass == null) ? (eventCategoryClass =
                            classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
                    elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_SYSTEM);
            // Overrides father property 1 with the default text id
            // "incidents.InfoAccessLevelInterlockingPmi".
            propertyList[1] = elementServices.createPropertyDescription("eventText",
                    ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false,
                    3, (byte) 7, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(),
                    "incidents.InfoAccessLevelInterlockingPmi");
        } catch (RuntimeException e) {
            // Failures are logged and rethrown, so no partial description is assigned.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentInfoAccessLevelInterlockingPmiElem" }, e);
            log.logp(Level.ERROR, "IncidentInfoAccessLevelInterlockingPmiElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // initialize command descriptions of this element
        final CommandInfo[] commandInfos = new CommandInfo[0];
        // create new global property descriptions; copy overwritten properties
        // (reused) from father; overwittenPropertyIndexList is sorted
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Both own properties replace father indices 0 and 1, so the merged length equals the
        // father's length: father length + (2 - 2).
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + (propertyList.length - overwrittenPropertyIndexList.length));
        // The array is sized by the same formula, so toArray fills it in place.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + (propertyList.length - overwrittenPropertyIndexList.length)]);
        // create new array of reference descriptions;
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // The father references come first; the own list is empty, so the result equals the
        // father's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // create new child group description;
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups follow the same father-first merge with an empty own list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // creating and setting the own element type description
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
                "IncidentInfoAccessLevelInterlockingPmiElem", true, (byte) 8);
    }

    /**
     * Allocates the feature arrays and initializes the derived properties arrays
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Runs after allocation because derived values are set up against these arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the description of the element
     * 
     * @see DsElement#getElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the description of the element, creating it if necessary
     * 
     * @see DsElement#getElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Allows the description to be obtained statically, before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is reported as a linkage Error instead of a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * No own commands, consistent with the empty commandInfos array.
     */
    public static interface Commands extends IncidentElem.Commands {
    }
}
