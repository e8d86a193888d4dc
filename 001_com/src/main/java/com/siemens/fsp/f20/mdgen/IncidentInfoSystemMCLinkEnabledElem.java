/*
 * Defines an incident element type whose event category is fixed to the info-system category and
 * whose event text id is "incidents.InfoSystemMclinkEnabled". A single type description is shared
 * by all instances and is built lazily. It takes the property, reference and child group lists of
 * IncidentElem and replaces the inherited property entries at indices 0 and 1 with these two. Each
 * public constructor first chains to the protected one, which makes sure that shared description
 * exists. It then sizes the per-instance property arrays and fills them from a map, from a decode
 * buffer, or leaves them at their defaults.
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

import java.util.List;
import java.util.Map;

/**
 * Info system incident for an enabled MC link.
 */
public class IncidentInfoSystemMCLinkEnabledElem extends IncidentElem {

    /**
     * Length of the boolean slot array that initArrays allocates for each instance;
     * OBJECT_PROPERTIES_COUNT plays the same role for the object slot array.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Stays null until createElementTypeDescription finishes all its steps, because the field is
     * assigned only at the very end. A failed build therefore leaves it null, and the next
     * constructor or static call tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor for the descendants group
     */
    protected IncidentInfoSystemMCLinkEnabledElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent is constructed first; only then is the shared description created, and only
        // when no earlier instance or static call has built it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return;
    }

    /**
     * The constructor. This one has to be used while creating a new instance.
     * 
     * @param propertiesAndReferences A Map containing the properties and
     *            references ( including children ) to initialize the
     *            'IncidentInfoSystemMCLinkEnabledElem' with. The Map contains
     *            pairs with the propertyName or referenceName / role value as
     *            key and the corresponding property / reference value
     *            ( according to the propertyType ) as value.
     */
    public IncidentInfoSystemMCLinkEnabledElem(Map propertiesAndReferences) throws QuickletException {
        // Chaining here guarantees the type description exists before any instance data is
        // touched.
        this( dsElementInitializerObject );

        // Allocating the arrays before setFields means each new instance starts from fresh default
        // slots (false and null) rather than sharing storage.
        initArrays();
        /* setFields can throw QuickletException */
        setFields(propertiesAndReferences);
        return;
    }

    /**
     * This constructor has to be used while receiving the data stream
     * holding an element instance.
     * 
     * @param buffer Data holding an 'IncidentInfoSystemMCLinkEnabledElem'.
     */
    public IncidentInfoSystemMCLinkEnabledElem(DecodeData buffer) throws QuickletException {
        // Same chain as the map constructor, but the values come from the decoded stream instead
        // of a map.
        this( dsElementInitializerObject );

        initArrays();
        /* decode can throw QuickletException */
        decode(buffer);
        return;
    }

    /**
     * The constructor without initial properties and references.
     */
    public IncidentInfoSystemMCLinkEnabledElem() throws QuickletException {
        this( dsElementInitializerObject );

        // No values are set, so every boolean slot is false and every object slot is null until
        // the element is changed later.
        initArrays();
        return;
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError that carries
     * its message, so the lookup can be used inside an expression such as the ternaries below.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Class objects cached on first use; each ternary in createElementTypeDescription loads the
     * class and stores it in one step when the cache is still null.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    private static void createElementTypeDescription() {
        // Positions in the inherited property list that are replaced; propertyList is sized from
        // this array so each override has a matching index.
        int[] overwrittenPropertyIndexList = {0, 1};
        PropertyDescription[] propertyList = 
            new PropertyDescription[overwrittenPropertyIndexList.length];
        // Both lists are empty, so the merges below reproduce the parent's references and child
        // groups unchanged.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Overrides the inherited event category and event text,
        // each with exactly one occurrence
        try {
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    2,
                    6,
                    eventCategoryClass == null
                        ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")
                        : eventCategoryClass,
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.INFO_SYSTEM);
            // The text id is built by concatenation, giving "incidents.InfoSystemMclinkEnabled".
            propertyList[1] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    7,
                    stringClass == null
                        ? stringClass = classForName("java.lang.String")
                        : stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents." + "InfoSystemMclinkEnabled");
        }catch (RuntimeException e){
            // Reached when creating either property description fails. The message is built with
            // the class name and the caught exception, logged at ERROR under the method name
            // "static()", and rethrown unchecked.
            String errorString = 
                AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String []{
                    "IncidentInfoSystemMCLinkEnabledElem"},
                    e);
                AbstractDsElement.log.logp(Level.ERROR, 
                    "IncidentInfoSystemMCLinkEnabledElem",
                    "static()",
                    errorString.toString());

            throw new RuntimeException(errorString);
        }

        // This type adds no commands of its own.
        CommandInfo[] commandInfos = new CommandInfo[0];
        List newPropertys;
        PropertyDescription[] newPropertyList;
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] newChildGroupList;

        // The merged list keeps the parent's length: parent count + 2 new − 2 replaced. For
        // example, a parent with 6 properties still gives 6, with slots 0 and 1 swapped for this
        // class's entries.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        newPropertys = AbstractDsElement.copyFeatureList(
            fatherProperties, 
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + 
                propertyList.length - 
                overwrittenPropertyIndexList.length);

        // The target array is pre-sized to the same length, so toArray fills it and returns a
        // correctly typed PropertyDescription array for the cast.
        newPropertyList = (PropertyDescription[]) newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + 
                                    propertyList.length - 
                                    overwrittenPropertyIndexList.length]);

        // Parent references are copied first and this type's own references after them; with none
        // of its own, the result equals the parent's list.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups are combined in the same parent-first order as the references.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Only this assignment makes the shared field non-null, so every instance gets a complete
        // description or none.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, 
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemMCLinkEnabledElem",
                true,
                8
                );
        return;
    }

    /**
     * Gives each instance 2 boolean and 4 object slots, then lets the inherited
     * initDerivedPropertiesArrays set up its own arrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }


    /**
     * @return The element type description for IncidentInfoSystemMCLinkEnabledElem.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description; any constructor has already built it through the
        // protected constructor.
        return elementTypeDescription;
    }

    /**
     * Creates the element type description on first use.
     *
     * @return The element type description for IncidentInfoSystemMCLinkEnabledElem.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the description without creating an instance; the first call builds it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Always reports instances of this type as shareable.
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Command ids of this element.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
