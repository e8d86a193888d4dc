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
   Represents the 'IncidentIsolOtherTooManyDevices' type.
 */
public class IncidentIsolOtherTooManyDevicesElem extends IncidentElem {

    /** The number of boolean features in a single element */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /** The number of object features in a single element */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /** The <code>ElementTypeDescription</code> providing the element type information. */
    private static ElementTypeDescription elementTypeDescription = null;

    
    /**
     * Creates an empty <code>IncidentIsolOtherTooManyDevicesElem</code> object.
     *
     * @throws QuickletException if the initialization of the Element failed
     */
    public IncidentIsolOtherTooManyDevicesElem() throws QuickletException {
        // Runs the shared constructor first so the type description exists before the feature
        // arrays are sized and filled.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates a new <code>IncidentIsolOtherTooManyDevicesElem</code> object.
     *
     * @param newDsElementInitializerObject a parameter object for the basic initialization
     */
    protected IncidentIsolOtherTooManyDevicesElem(DsElementInitializerObject newDsElementInitializerObject) {
        super(newDsElementInitializerObject);

        // The type description is built once and cached in a static field shared by every
        // instance; the null check is unsynchronized, so concurrent first construction may build
        // it more than once.
        if (IncidentIsolOtherTooManyDevicesElem.elementTypeDescription == null) {
            IncidentIsolOtherTooManyDevicesElem.createElementTypeDescription();
        }
    }

    /**
     * Creates a new <code>IncidentIsolOtherTooManyDevicesElem</code> object
     * initialized with the given feature values.
     *
     * @param featureValues A map of feature names to initial values
     * @throws QuickletException if the initialization of the Element failed
     */
    public IncidentIsolOtherTooManyDevicesElem(Map featureValues) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(featureValues);
    }

    /**
     * Creates a new IncidentIsolOtherTooManyDevicesElem object.
     * The new element will contain the data in the given buffer.
     *
     * @param buffer contains the encoded data
     * @throws QuickletException if the initialization of the Element failed
     */
    public IncidentIsolOtherTooManyDevicesElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates the ElementTypeDescription.
     * This method is called on first use of the IncidentIsolOtherTooManyDevicesElem type.
     */
    private static void createElementTypeDescription() {

        // Positions 0 and 1 of the inherited feature list are replaced by this type's
        // eventCategory and eventText, so these indexes must match the main type's property order.
        int [] overwrittenPropertyIndexList = new int [] {0, 1};
        // Holds exactly the two overriding features; its length must stay equal to the overwritten
        // index count unless new features follow the inherited ones.
        PropertyDescription [] propertyList = new PropertyDescription[2];
        ReferenceDescription [] referenceList = new ReferenceDescription[0];
        ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
        try {
            // eventCategory defaults to FAULT_OTHER here, unlike the isolation categories of the
            // neighbouring types, although the text key names an isolation.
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
                    EventCategory.FAULT_OTHER
                    );
            // eventText is a CONFIG text id defaulting to "incidents.IsolOtherTooManyDevices";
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
                    "incidents.IsolOtherTooManyDevices"
                    );
        } catch (RuntimeException dsRte) {
            // Any runtime failure while describing features is logged and rethrown, so the
            // description stays null and the next access tries again.
            String errorMessage = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentIsolOtherTooManyDevicesElem"}, dsRte);
            log.logp(Level.ERROR, "IncidentIsolOtherTooManyDevicesElem", "static()", errorMessage.toString());
            throw new RuntimeException(errorMessage);
        }
        CommandInfo [] commandInfoList =
              new CommandInfo [] {
              };
        // Merge the main type's features with the own ones, replacing the overwritten entries
        PropertyDescription[] mainTypePropertyList = IncidentElem.elementTypeDescription().getPropertyList();
                // The merged size is main count plus own count minus overwritten count; a main
                // list of 4 with 2 overwriting features gives 4 + 2 - 2 = 4.
                java.util.List tmpPropertyList = copyFeatureList(mainTypePropertyList, propertyList, overwrittenPropertyIndexList, mainTypePropertyList.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription [] newPropertyList = 
                        (PropertyDescription[]) tmpPropertyList.toArray(new PropertyDescription [mainTypePropertyList.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // No own references, so the merged list equals the main type's references.
        ReferenceDescription[] mainTypeRefernceList = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription [] newReferenceList = new ReferenceDescription [mainTypeRefernceList.length + referenceList.length];
        System.arraycopy(mainTypeRefernceList, 0, newReferenceList, 0, mainTypeRefernceList.length);
        System.arraycopy(referenceList, 0, newReferenceList, mainTypeRefernceList.length, referenceList.length);

        // Child groups follow the same append scheme; this type contributes none.
        ChildGroupDescription[] mainTypeChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription [mainTypeChildGroupList.length + childGroupList.length + 0];
        System.arraycopy(mainTypeChildGroupList, 0, newChildGroupList, 0, mainTypeChildGroupList.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, mainTypeChildGroupList.length, childGroupList.length);

        // Assigned only after all merging succeeded, so a failure never caches a partial
        // description.
        elementTypeDescription =
            elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfoList, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentIsolOtherTooManyDevicesElem", true, 8);
    }

    /**
     * Initializes the primitive and dynamic arrays.
     */
    private void initArrays() {
        // Sizes must match the merged description's slots: 2 boolean and 4 object; raise these
        // when adding features.
        featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];

        // Called after the base arrays exist, since the derived arrays are set up alongside them.
        initDerivedPropertiesArrays();

    }

    /**
     * Returns an object of the 'ElementTypeDescription' class which describes the Element type.
     * This 'static' method is for the instance independent access.
     * @return The ElementTypeDescription of the IncidentIsolOtherTooManyDevicesElem
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazily builds the shared description so type information is available without an
        // instance.
        if (IncidentIsolOtherTooManyDevicesElem.elementTypeDescription == null) {
            IncidentIsolOtherTooManyDevicesElem.createElementTypeDescription();
        }
        return IncidentIsolOtherTooManyDevicesElem.elementTypeDescription;
    }

    /**
     * Returns an object of the 'ElementTypeDescription' class which describes this Element.
     * @return The ElementTypeDescription of the IncidentIsolOtherTooManyDevicesElem
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null here because every constructor path builds the description first.
        return IncidentIsolOtherTooManyDevicesElem.elementTypeDescription;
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
            // The first lookup loads and initializes the class; callers cache the result in the
            // static class fields.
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
     * This interface defines the commands which are available for IncidentIsolOtherTooManyDevicesElem.
     *
     */
    public interface Commands extends  IncidentElem.Commands {
    }

}
