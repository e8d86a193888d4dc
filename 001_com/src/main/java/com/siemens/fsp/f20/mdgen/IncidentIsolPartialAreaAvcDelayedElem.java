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

import java.util.Map;

/**
   Represents the 'IncidentIsolPartialAreaAvcDelayed' type.
 */
public class IncidentIsolPartialAreaAvcDelayedElem extends IncidentElem {

    /** The number of boolean features in a single element */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /** The number of object features in a single element */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /** The <code>ElementTypeDescription</code> providing the element type information. */
    private static ElementTypeDescription elementTypeDescription = null;

    
    /**
     * Creates an empty <code>IncidentIsolPartialAreaAvcDelayedElem</code> object.
     *
     * @throws QuickletException if the initialization of the Element failed
     */
    public IncidentIsolPartialAreaAvcDelayedElem() throws QuickletException {
        // Runs the shared constructor first so the type description exists before the feature
        // arrays are sized and filled.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates a new <code>IncidentIsolPartialAreaAvcDelayedElem</code> object.
     *
     * @param newDsElementInitializerObject a parameter object for the basic initialization
     */
    protected IncidentIsolPartialAreaAvcDelayedElem(DsElementInitializerObject newDsElementInitializerObject) {
        super(newDsElementInitializerObject);

        // The type description is built once and kept in a static field shared by all instances;
        // the unsynchronized null check may let concurrent first constructions each build it.
        if (IncidentIsolPartialAreaAvcDelayedElem.elementTypeDescription == null) {
            IncidentIsolPartialAreaAvcDelayedElem.createElementTypeDescription();
        }
    }

    /**
     * Creates a new <code>IncidentIsolPartialAreaAvcDelayedElem</code> object
     * initialized with the given feature values.
     *
     * @param featureValues A map of feature names to initial values
     * @throws QuickletException if the initialization of the Element failed
     */
    public IncidentIsolPartialAreaAvcDelayedElem(Map featureValues) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(featureValues);
    }

    /**
     * Creates a new IncidentIsolPartialAreaAvcDelayedElem object.
     * The new element will contain the data in the given buffer.
     *
     * @param buffer contains the encoded data
     * @throws QuickletException if the initialization of the Element failed
     */
    public IncidentIsolPartialAreaAvcDelayedElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates the ElementTypeDescription.
     * This method is called on first use of the IncidentIsolPartialAreaAvcDelayedElem type.
     */
    private static void createElementTypeDescription() {

        // Positions 0 and 1 of the inherited feature list are replaced by eventCategory and
        // eventText, so these indexes must match the main type's property order.
        int [] overwrittenPropertyIndexList = new int [] {0, 1};
        // Holds exactly the two overriding features; its length must equal the overwritten index
        // count unless new features are appended after the inherited ones.
        PropertyDescription [] propertyList = new PropertyDescription[2];
        ReferenceDescription [] referenceList = new ReferenceDescription[0];
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
        try {
            // eventCategory defaults to ISOL_ALARM_DELAYED, which distinguishes this type from the
            // other incident types.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    2,
                    6,
                    eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
                    elementServices.getFeatureCodecEventCategory(),
                    EventCategory.ISOL_ALARM_DELAYED
                    );
            // eventText is a CONFIG text id defaulting to "incidents.IsolPartialAreaAvcDelayed";
            // changing the key changes which text is looked up.
            propertyList[1] = elementServices.createPropertyDescription("eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    7,
                    stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                    elementServices.getFeatureCodecString(),
                    "incidents.IsolPartialAreaAvcDelayed"
                    );
        } catch (RuntimeException dsRte) {
            // Any runtime failure while describing features is logged and rethrown, leaving the
            // description null so a later access retries the build.
            String errorMessage = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentIsolPartialAreaAvcDelayedElem"}, dsRte);
            log.logp(Level.ERROR, "IncidentIsolPartialAreaAvcDelayedElem", "static()", errorMessage.toString());
            throw new RuntimeException(errorMessage);
        }
        CommandInfo [] commandInfoList =
              new CommandInfo [] {
              };
        // Merge the main type's features with the own ones, replacing the overwritten entries
        PropertyDescription[] mainTypePropertyList = IncidentElem.elementTypeDescription().getPropertyList();
                // The merged size is main count plus own count minus overwritten count; a main
                // list of 4 with 2 overwriting features yields 4 + 2 - 2 = 4.
                java.util.List tmpPropertyList = copyFeatureList(mainTypePropertyList, propertyList, overwrittenPropertyIndexList, mainTypePropertyList.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription [] newPropertyList = 
                        (PropertyDescription[]) tmpPropertyList.toArray(new PropertyDescription [mainTypePropertyList.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // No own references, so the merged list is the main type's references.
        ReferenceDescription[] mainTypeRefernceList = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription [] newReferenceList = new ReferenceDescription [mainTypeRefernceList.length + referenceList.length];
        System.arraycopy(mainTypeRefernceList, 0, newReferenceList, 0, mainTypeRefernceList.length);
        System.arraycopy(referenceList, 0, newReferenceList, mainTypeRefernceList.length, referenceList.length);

        // Child groups are appended the same way; this type contributes none.
        ChildGroupDescription[] mainTypeChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription [mainTypeChildGroupList.length + childGroupList.length + 0];
        System.arraycopy(mainTypeChildGroupList, 0, newChildGroupList, 0, mainTypeChildGroupList.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, mainTypeChildGroupList.length, childGroupList.length);

        // Assigned only after every merge step succeeded, so a failure never caches a partial
        // description.
        elementTypeDescription =
            elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfoList, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentIsolPartialAreaAvcDelayedElem", true, 8);
    }

    /**
     * Initializes the primitive and dynamic arrays.
     */
    private void initArrays() {
        // Sizes must match the merged description's slots: 2 boolean and 4 object; raise them when
        // features are added.
        featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];

        // Called after the base arrays exist, since the derived arrays are set up alongside them.
        initDerivedPropertiesArrays();

    }

    /**
     * Returns an object of the 'ElementTypeDescription' class which describes the Element type.
     * This 'static' method is for the instance independent access.
     * @return The ElementTypeDescription of the IncidentIsolPartialAreaAvcDelayedElem
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazily builds the shared description so type information can be read without an
        // instance.
        if (IncidentIsolPartialAreaAvcDelayedElem.elementTypeDescription == null) {
            IncidentIsolPartialAreaAvcDelayedElem.createElementTypeDescription();
        }
        return IncidentIsolPartialAreaAvcDelayedElem.elementTypeDescription;
    }

    /**
     * Returns an object of the 'ElementTypeDescription' class which describes this Element.
     * @return The ElementTypeDescription of the IncidentIsolPartialAreaAvcDelayedElem
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null here because every constructor path builds the description first.
        return IncidentIsolPartialAreaAvcDelayedElem.elementTypeDescription;
    }

    /**
     * Tells if an element may be shared by two or more elements.
     * Eg. shared objects like isolators.
     *
     * @return <code>true</code> for shared objects like Isolators
     */
    public boolean isShareable() {
         // Elements of this type are always reported as shareable.
         return true;
    }

    /** Cached class object of EventCategory */
    static Class eventCategoryClass;

    /** Cached class object of String */
    static Class stringClass;

    /**
     * Loads a class by name, wrapping a ClassNotFoundException into a NoClassDefFoundError.
     * @param className the fully qualified name of the class
     * @return Class instance for className
     */
    static Class loadClass(String className) {
        try {
            // The first lookup loads and initializes the class; the result is cached by callers in
            // the static class fields.
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            // Use a NoClassDefFoundError instead of a ClassNotFoundException
            // so methods do not need to declare it in their throws.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     *
     * This interface defines the commands which are available for IncidentIsolPartialAreaAvcDelayedElem.
     *
     */
    public interface Commands extends  IncidentElem.Commands {
    }

}
