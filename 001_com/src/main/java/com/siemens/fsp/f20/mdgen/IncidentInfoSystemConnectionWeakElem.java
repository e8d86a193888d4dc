/*
 * Describes one incident element type and constructs instances of it. Its static type description
 * is shared by all instances and built lazily. The description merges the parent IncidentElem's
 * properties, references and child groups with two local properties: an event category initialised
 * to INFO_SYSTEM, and an event text defaulting to the "incidents.InfoSystemConnectionWeak" key.
 * Every public constructor goes through the protected one, which ensures the description exists.
 * It then allocates the instance's feature arrays and fills them from a property map or a decode
 * buffer, or leaves them at defaults.
 */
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
 * Differs from the parent only in the two properties defined below; there are no local references,
 * child groups or commands.
 */
public class IncidentInfoSystemConnectionWeakElem extends IncidentElem {

    /**
     * Length of the boolean array that initArrays allocates per instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Length of the object array that initArrays allocates per instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * One description per class, shared by every instance. It is null until
     * createElementTypeDescription finishes, and remains null after a failure so that a later call
     * tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Holds a Class resolved by name on first use, so later property setups reuse it instead of
     * calling Class.forName.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * C'tor.
     */
    protected IncidentInfoSystemConnectionWeakElem(DsElementInitializerObject dsElementInitializerObject) {
        // All public constructors chain here, which guarantees the static description is built
        // before an instance exists; a failure while building it aborts construction.
        super(dsElementInitializerObject);
        // Immediate initially creation of elementTypeDescription.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }

    public IncidentInfoSystemConnectionWeakElem(Map propertiesAndReferences) throws QuickletException {
        // Hands the inherited dsElementInitializerObject to the protected constructor.
        this(dsElementInitializerObject);
        // The arrays are allocated before setFields runs; reversing the order would overwrite them
        // afterwards with fresh, default-valued arrays.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same sequence as the map constructor, but the values come from decoding the buffer.
     */
    public IncidentInfoSystemConnectionWeakElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentInfoSystemConnectionWeakElem() throws QuickletException {
        this(dsElementInitializerObject);
        // With nothing to load, the booleans stay false and the objects stay null.
        initArrays();
    }

    /**
     * Creates an elementTypeDescription.
     */
    private static void createElementTypeDescription() {

        // First init tables
        int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
        // Holds the two local properties; the two overwritten indices balance them, so the merged
        // list has the parent's length.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // No local references or child groups, so their merges below just copy the parent's.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // A RuntimeException raised while creating either property description is logged and
        // rethrown with a formatted message. An Error such as the NoClassDefFoundError from
        // loadClass is not caught here.
        try {
            //
            // PROPERTY_DESCRIPTIONS
            //

            // eventCategory
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", // name
                    ElementPropertyType.EVENTCATEGORY, // type
                    FeatureCategory.CONFIG, // category
                    false, // TODO: editable/internal
                    false, // displayable
                    1, // length
                    1, // offset
                    false, // histLog
                    2, // bitLength
                    6, // bitCount
                    ((eventCategoryClass == null) ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), // dataClass
                    elementServices.getFeatureCodecEventCategory(), // codec
                    EventCategory.INFO_SYSTEM) // initialization value
            ;

            // eventText
            propertyList[1] = elementServices.createPropertyDescription("eventText", // name
                    ElementPropertyType.TEXTID, // type
                    FeatureCategory.CONFIG, // category
                    false, // internal
                    true, // displayable
                    1, // length
                    1, // offset
                    false, // histLog
                    3, // bitLength
                    7, // bitCount
                    ((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass), // dataClass
                    elementServices.getFeatureCodecString(), // codec
                    "incidents.InfoSystemConnectionWeak")
                    // initialization value
                    ;

        }

        catch (RuntimeException exc) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentInfoSystemConnectionWeakElem" }, exc); //$NON-NLS-1$
            log.logp(Level.ERROR, "IncidentInfoSystemConnectionWeakElem", "static()", msg.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            // The exception escapes before the final assignment, so elementTypeDescription stays
            // null.
            throw new RuntimeException(msg);
        }

        // No commands, consistent with the empty Commands interface.
        CommandInfo[] commandInfos = new CommandInfo[0];

        //
        // merge inherited and local property and reference descriptions into
        // new lists
        //

        PropertyDescription[] fatherProperties = (IncidentElem.elementTypeDescription()).getPropertyList();
        // Target length is parent count + local count − overwritten count; with a parent of 10,
        // that is 10 + 2 − 2 = 10. The same number goes to copyFeatureList and sizes the array for
        // toArray.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) (copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length))
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]));

        ReferenceDescription[] fatherReferences = (IncidentElem.elementTypeDescription()).getReferenceList();
        // Parent references go first, then local ones; having no local ones, 4 parent references
        // yield a 4-entry copy.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = (IncidentElem.elementTypeDescription()).getChildGroupList();
        // Uses the same parent-then-local order as the references.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Registers the merged lists as an instantiable FIRE-discipline type under this class's
        // name, with no commands.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, // properties
                newReferenceList, // references
                newChildGroupList, // child groups
                commandInfos, // commands
                Discipline.FIRE, // discipline
                ElementCategory.UNDEFINED, // category
                "IncidentInfoSystemConnectionWeakElem", // name
                true, // isInstantiable
                8); // bitCount

    }

    /*
     * init array for booleans and objects
     */
    private void initArrays() {
        // Discards any arrays featureArray already had and installs fresh ones sized for this
        // type, before initDerivedPropertiesArrays prepares the derived ones.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        // Can skip a null check because constructing any instance runs the protected constructor,
        // which builds the description.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        // Usable without an instance; the first call builds the description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        // Returns true for every instance of this type.
        return true;
    }

    static Class loadClass(String className) {
        try {
            // Class.forName loads the named class and initialises it.
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            // Rethrows the checked ClassNotFoundException as an unchecked Error with the same
            // message, so callers in the property setup need no try.
            throw new NoClassDefFoundError(ex.getMessage());

        }
    }

    /**
     * Adds nothing to the commands inherited from IncidentElem.Commands.
     */
    public static interface Commands extends IncidentElem.Commands {

    }
}
