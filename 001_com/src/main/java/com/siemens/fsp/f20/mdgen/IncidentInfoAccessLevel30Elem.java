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
 * IncidentInfoAccessLevel30Elem -------------------------------- Incident of event category INFO_ACCESS_LEVEL30
 */
public class IncidentInfoAccessLevel30Elem extends IncidentElem {

    /**
     * Size of featureArray.booleanProperties allocated by initArrays; it has to match the slot
     * layout the inherited feature code uses for this type.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Size of featureArray.objectProperties allocated by initArrays; a value too small for the
     * properties the type declares would make setFields or decode index past the array.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    // global access to the element description
    private static ElementTypeDescription elementTypeDescription = null;

    // acceleration fields
    static Class eventCategoryClass;

    /**
     * Cached Class for java.lang.String, filled lazily by createElementTypeDescription so
     * classForName runs at most once per successful lookup.
     */
    static Class stringClass;

    // protected constructor called by descendants
    protected IncidentInfoAccessLevel30Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass is constructed before the static type description exists; the description
        // is then built on the first construction if it is still null.
        super(dsElementInitializerObject);
        // create type description if not already created
        if (elementTypeDescription == null) {
            // The null check is not synchronized, so two threads constructing the first instance
            // at once may both build a description and the last assignment wins.
            createElementTypeDescription();
        }
    }

    // creates the element from the given properties and references
    public IncidentInfoAccessLevel30Elem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor routes through the protected one so the type description exists
        // before the feature arrays are sized and filled.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays();
        // Values come from the map instead of a buffer; the arrays were just allocated empty.
        setFields(propertiesAndReferences);
    }

    // creates the element by decoding the buffer
    public IncidentInfoAccessLevel30Elem(DecodeData buffer) throws QuickletException {
        // Same setup as the map constructor; only the source of the field values differs.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding writes into the arrays allocated by initArrays, so this order cannot be
        // swapped.
        decode(buffer);
    }

    // creates an element with empty feature arrays
    public IncidentInfoAccessLevel30Elem() throws QuickletException {
        // Leaves all feature values at their array defaults: false for booleans, null for objects.
        this(dsElementInitializerObject);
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
            // Replaces father property 0 with a fixed event category of INFO_ACCESS_LEVEL30; this
            // constant is what distinguishes this incident type.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                    ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false,
                    2, (byte) 6, (eventCategoryClass == null) ? (eventCategoryClass =
                            classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
                    elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_ACCESS_LEVEL30);
            // Replaces father property 1 with the text id "incidents.InfoAccessLevel30" as its
            // default.
            propertyList[1] = elementServices.createPropertyDescription("eventText",
                    ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false,
                    3, (byte) 7, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(),
                    "incidents.InfoAccessLevel30");
        } catch (RuntimeException e) {
            // Any failure while describing properties is logged and rethrown, so a half-built
            // description is never stored.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentInfoAccessLevel30Elem" }, e);
            log.logp(Level.ERROR, "IncidentInfoAccessLevel30Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // initialize command descriptions of this element
        final CommandInfo[] commandInfos = new CommandInfo[0];
        // create new global property descriptions; copy overwritten properties
        // (reused) from father; overwittenPropertyIndexList is sorted
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Both own properties override father indices 0 and 1, so the result keeps the father's
        // length: father length + (2 - 2). With, say, 6 father properties the list also holds 6.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + (propertyList.length - overwrittenPropertyIndexList.length));
        // The target array is sized with the same formula as the list, so toArray fills it exactly
        // rather than allocating a new one.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + (propertyList.length - overwrittenPropertyIndexList.length)]);
        // create new array of reference descriptions;
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Father references come first, then own ones; here the own list is empty, so this is a
        // plain copy of the father's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // create new child group description;
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged the same way as references: father first, then the empty own
        // list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // creating and setting the own element type description
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
                "IncidentInfoAccessLevel30Elem", true, (byte) 8);
    }

    /**
     * Allocates the feature arrays and initializes the derived properties arrays
     */
    private void initArrays() {
        // Replaces whatever arrays the superclass constructor may have set, sized for this type.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Must run after the arrays are allocated because derived values are set up against them.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the description of the element
     * 
     * @see DsElement#getElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Can be null only if construction was skipped; every constructor builds it first.
        return elementTypeDescription;
    }

    /**
     * Returns the description of the element, creating it if necessary
     * 
     * @see DsElement#getElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers, including subclasses, obtain the description without creating an instance
        // first.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Always true for this type.
     */
    public boolean isShareable() {
        return true;
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is a linkage problem, so it is rethrown as an Error rather than a
            // checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Declares no commands of its own, matching the empty commandInfos array.
     */
    public static interface Commands extends IncidentElem.Commands {
    }
}
