/*
 * Defines an incident element type for which the inherited event category becomes the info-system
 * category and the event text id becomes "incidents.InfoSystemNewModule". One static type
 * description serves all instances and is built on first need. The build merges IncidentElem's
 * property list with two replacements at indices 0 and 1, and copies the parent's references and
 * child groups as they are. Instances are created through the protected constructor, which ensures
 * the description exists. The per-instance property arrays are then allocated and filled from a
 * map or a decode buffer, or left at their defaults.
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
 * Info system incident for a new module.
 */
public class IncidentInfoSystemNewModuleElem extends IncidentElem {

    /**
     * Sizes the boolean slot array allocated per instance; OBJECT_PROPERTIES_COUNT sizes the
     * object slot array.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Null until createElementTypeDescription completes, because it is assigned only at the end.
     * If the build throws, it stays null and the build runs again on the next constructor or
     * static call.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor for the descendants group
     */
    protected IncidentInfoSystemNewModuleElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent is initialized before the description check, and the description is built
        // only on the first such call that finds it missing.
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
     *            'IncidentInfoSystemNewModuleElem' with. The Map contains
     *            pairs with the propertyName or referenceName / role value as
     *            key and the corresponding property / reference value
     *            ( according to the propertyType ) as value.
     */
    public IncidentInfoSystemNewModuleElem(Map propertiesAndReferences) throws QuickletException {
        // Chains so the shared description is in place before this instance's data is set up.
        this( dsElementInitializerObject );

        // Fresh arrays are allocated before setFields, so the map's values land in slots owned by
        // this instance.
        initArrays();
        /* setFields can throw QuickletException */
        setFields(propertiesAndReferences);
        return;
    }

    /**
     * This constructor has to be used while receiving the data stream
     * holding an element instance.
     * 
     * @param buffer Data holding an 'IncidentInfoSystemNewModuleElem'.
     */
    public IncidentInfoSystemNewModuleElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: description ready, arrays allocated, then the stream
        // is decoded into them.
        this( dsElementInitializerObject );

        initArrays();
        /* decode can throw QuickletException */
        decode(buffer);
        return;
    }

    /**
     * The constructor without initial properties and references.
     */
    public IncidentInfoSystemNewModuleElem() throws QuickletException {
        this( dsElementInitializerObject );

        // With no input, boolean slots stay false and object slots stay null.
        initArrays();
        return;
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so lookups can be written inline in the ternaries below.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Lazily filled Class caches. The ternary assigns the loaded class on first use and returns
     * the cached one on later builds.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    private static void createElementTypeDescription() {
        // The two inherited property positions to replace; propertyList gets exactly one slot per
        // listed index.
        int[] overwrittenPropertyIndexList = {0, 1};
        PropertyDescription[] propertyList = 
            new PropertyDescription[overwrittenPropertyIndexList.length];
        // Empty on purpose, so the reference and child group merges simply copy the parent's
        // lists.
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
            // Produces the text id "incidents.InfoSystemNewModule" by joining the prefix and the
            // incident name.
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
                    "incidents." + "InfoSystemNewModule");
        }catch (RuntimeException e){
            // A RuntimeException from either property description becomes an error message naming
            // this class. It is logged at ERROR under "static()" and then thrown as a new
            // RuntimeException, leaving the description unbuilt.
            String errorString = 
                AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String []{
                    "IncidentInfoSystemNewModuleElem"},
                    e);
                AbstractDsElement.log.logp(Level.ERROR, 
                    "IncidentInfoSystemNewModuleElem",
                    "static()",
                    errorString.toString());

            throw new RuntimeException(errorString);
        }

        // This type declares no commands.
        CommandInfo[] commandInfos = new CommandInfo[0];
        List newPropertys;
        PropertyDescription[] newPropertyList;
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] newChildGroupList;

        // Target length is parent + 2 − 2, i.e. unchanged. For instance, 7 inherited properties
        // remain 7, with indices 0 and 1 now holding this type's descriptions.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        newPropertys = AbstractDsElement.copyFeatureList(
            fatherProperties, 
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + 
                propertyList.length - 
                overwrittenPropertyIndexList.length);

        // Passing an array of the exact merged length lets toArray fill it in place and return it
        // typed for the cast.
        newPropertyList = (PropertyDescription[]) newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + 
                                    propertyList.length - 
                                    overwrittenPropertyIndexList.length]);

        // The parent's references come first and this type's follow; since it has none, the copy
        // matches the parent.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);

        // Same parent-first concatenation for child groups.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Publishing happens only here, so the field becomes non-null only with a fully merged
        // description.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, 
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemNewModuleElem",
                true,
                8
                );
        return;
    }

    /**
     * Sets 2 boolean and 4 object slots for the instance, then delegates to the inherited
     * initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }


    /**
     * @return The element type description for IncidentInfoSystemNewModuleElem.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared description, already built by the time any instance exists.
        return elementTypeDescription;
    }

    /**
     * Creates the element type description on first use.
     *
     * @return The element type description for IncidentInfoSystemNewModuleElem.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description on first call, so it is available without constructing an
        // element.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Always returns true, marking every instance of this type as shareable.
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
