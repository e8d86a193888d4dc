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
   Represents the 'IncidentIsolOtherReplaceMode' type.
 */
public class IncidentIsolOtherReplaceModeElem extends IncidentElem {

    /** The number of boolean features in a single element */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /** The number of object features in a single element */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /** The <code>ElementTypeDescription</code> providing the element type information. */
    private static ElementTypeDescription elementTypeDescription = null;

    
    /**
     * Creates an empty <code>IncidentIsolOtherReplaceModeElem</code> object.
     *
     * @throws QuickletException if the initialization of the Element failed
     */
    public IncidentIsolOtherReplaceModeElem() throws QuickletException {
        // Runs the shared constructor first so the type description exists before the feature
        // arrays are sized and filled.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates a new <code>IncidentIsolOtherReplaceModeElem</code> object.
     *
     * @param newDsElementInitializerObject a parameter object for the basic initialization
     */
    protected IncidentIsolOtherReplaceModeElem(DsElementInitializerObject newDsElementInitializerObject) {
        super(newDsElementInitializerObject);

        // The type description is built once and cached in a static field, so every instance
        // shares it; the null check is unsynchronized, so two threads constructing the first
        // instance at once may each build it.
        if (IncidentIsolOtherReplaceModeElem.elementTypeDescription == null) {
            IncidentIsolOtherReplaceModeElem.createElementTypeDescription();
        }
    }

    /**
     * Creates a new <code>IncidentIsolOtherReplaceModeElem</code> object
     * initialized with the given feature values.
     *
     * @param featureValues A map of feature names to initial values
     * @throws QuickletException if the initialization of the Element failed
     */
    public IncidentIsolOtherReplaceModeElem(Map featureValues) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(featureValues);
    }

    /**
     * Creates a new IncidentIsolOtherReplaceModeElem object.
     * The new element will contain the data in the given buffer.
     *
     * @param buffer contains the encoded data
     * @throws QuickletException if the initialization of the Element failed
     */
    public IncidentIsolOtherReplaceModeElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates the ElementTypeDescription.
     * This method is called on first use of the IncidentIsolOtherReplaceModeElem type.
     */
    private static void createElementTypeDescription() {

        // Positions 0 and 1 of the inherited feature list are replaced by this type's
        // eventCategory and eventText, so these indexes must match the order of the main type's
        // property list.
        int [] overwrittenPropertyIndexList = new int [] {0, 1};
        // Holds exactly the two overriding features; its length must stay equal to the number of
        // overwritten indexes unless new features are added after the inherited ones.
        PropertyDescription [] propertyList = new PropertyDescription[2];
        ReferenceDescription [] referenceList = new ReferenceDescription[0];
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
        try {
            // eventCategory is a CONFIG feature whose default here is ISOL_OTHER, which is what
            // makes this type distinct from its siblings.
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
                    EventCategory.ISOL_OTHER
                    );
            // eventText is a CONFIG text id defaulting to the key
            // "incidents.IsolOtherReplaceMode"; changing the key changes which text is looked up.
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
                    "incidents.IsolOtherReplaceMode"
                    );
        } catch (RuntimeException dsRte) {
            // Any runtime failure while describing features is logged and rethrown, so the type
            // description stays null and the next access tries to build it again.
            String errorMessage = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentIsolOtherReplaceModeElem"}, dsRte);
            log.logp(Level.ERROR, "IncidentIsolOtherReplaceModeElem", "static()", errorMessage.toString());
            throw new RuntimeException(errorMessage);
        }
        CommandInfo [] commandInfoList =
              new CommandInfo [] {
              };
        // Merge the main type's features with the own ones, replacing the overwritten entries
        PropertyDescription[] mainTypePropertyList = IncidentElem.elementTypeDescription().getPropertyList();
                // The merged size is main count plus own count minus overwritten count; for
                // example a main list of 4 with 2 own features that both overwrite gives 4 + 2 - 2
                // = 4 entries.
                java.util.List tmpPropertyList = copyFeatureList(mainTypePropertyList, propertyList, overwrittenPropertyIndexList, mainTypePropertyList.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription [] newPropertyList = 
                        (PropertyDescription[]) tmpPropertyList.toArray(new PropertyDescription [mainTypePropertyList.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // This type adds no references, so the merged list is a copy of the main type's references
        // followed by an empty tail.
        ReferenceDescription[] mainTypeRefernceList = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription [] newReferenceList = new ReferenceDescription [mainTypeRefernceList.length + referenceList.length];
        System.arraycopy(mainTypeRefernceList, 0, newReferenceList, 0, mainTypeRefernceList.length);
        System.arraycopy(referenceList, 0, newReferenceList, mainTypeRefernceList.length, referenceList.length);

        // Same append scheme as references: the main type's child groups first, then this type's
        // own, of which there are none.
        ChildGroupDescription[] mainTypeChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription [mainTypeChildGroupList.length + childGroupList.length + 0];
        System.arraycopy(mainTypeChildGroupList, 0, newChildGroupList, 0, mainTypeChildGroupList.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, mainTypeChildGroupList.length, childGroupList.length);

        // The description is only assigned after all merging succeeded, so a failure above never
        // leaves a half-built description cached.
        elementTypeDescription =
            elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfoList, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentIsolOtherReplaceModeElem", true, 8);
    }

    /**
     * Initializes the primitive and dynamic arrays.
     */
    private void initArrays() {
        // Sizes must match the feature slots of the merged description; 2 boolean and 4 object
        // slots, so adding a feature means raising these counts.
        featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];

        // Called after the base arrays exist, since the derived arrays are set up alongside them.
        initDerivedPropertiesArrays();

    }

    /**
     * Returns an object of the 'ElementTypeDescription' class which describes the Element type.
     * This 'static' method is for the instance independent access.
     * @return The ElementTypeDescription of the IncidentIsolOtherReplaceModeElem
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazily builds the shared description so callers can read type information without
        // creating an instance.
        if (IncidentIsolOtherReplaceModeElem.elementTypeDescription == null) {
            IncidentIsolOtherReplaceModeElem.createElementTypeDescription();
        }
        return IncidentIsolOtherReplaceModeElem.elementTypeDescription;
    }

    /**
     * Returns an object of the 'ElementTypeDescription' class which describes this Element.
     * @return The ElementTypeDescription of the IncidentIsolOtherReplaceModeElem
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Reads the cached field directly; it is non-null here because every constructor path
        // builds it first.
        return IncidentIsolOtherReplaceModeElem.elementTypeDescription;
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
            // Class.forName loads and initializes the class on the first lookup; results are
            // cached in the static class fields above.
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
     * This interface defines the commands which are available for IncidentIsolOtherReplaceModeElem.
     *
     */
    public interface Commands extends  IncidentElem.Commands {
    }

}
