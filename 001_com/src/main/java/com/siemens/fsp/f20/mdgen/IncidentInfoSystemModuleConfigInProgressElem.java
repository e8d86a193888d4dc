/*
 * Describes an incident element type whose event category is set to the info-system category and
 * whose event text id is "incidents.InfoSystemModuleConfigInProgress". The type description is
 * shared by all instances and is created on first need. It is assembled from IncidentElem's lists,
 * with the parent's property entries at indices 0 and 1 replaced by this type's two entries and
 * everything else copied in order. Every public constructor goes through the protected one so the
 * description is ready, then allocates the instance's property arrays and either applies a map,
 * decodes a buffer, or keeps the defaults.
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
 * Info system incident for a module configuration in progress.
 */
public class IncidentInfoSystemModuleConfigInProgressElem extends IncidentElem {

    /**
     * Number of boolean slots each instance gets in initArrays; the object count below sizes the
     * object slot array the same way.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Shared by every instance. It is null until a full build succeeds, since the build assigns it
     * only as its last step, so an exception leaves it null for a later retry.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor for the descendants group
     */
    protected IncidentInfoSystemModuleConfigInProgressElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass is set up first, then the description is built only if nothing has built
        // it yet.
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
     *            'IncidentInfoSystemModuleConfigInProgressElem' with. The Map contains
     *            pairs with the propertyName or referenceName / role value as
     *            key and the corresponding property / reference value
     *            ( according to the propertyType ) as value.
     */
    public IncidentInfoSystemModuleConfigInProgressElem(Map propertiesAndReferences) throws QuickletException {
        // Going through the protected constructor ensures the shared description exists before the
        // arrays are sized and the map is applied.
        this( dsElementInitializerObject );

        // The arrays must exist before setFields runs, and creating them here gives each instance
        // its own default-valued slots.
        initArrays();
        /* setFields can throw QuickletException */
        setFields(propertiesAndReferences);
        return;
    }

    /**
     * This constructor has to be used while receiving the data stream
     * holding an element instance.
     * 
     * @param buffer Data holding an 'IncidentInfoSystemModuleConfigInProgressElem'.
     */
    public IncidentInfoSystemModuleConfigInProgressElem(DecodeData buffer) throws QuickletException {
        // Uses the same chain as the map constructor; the values then come from the decoded
        // buffer.
        this( dsElementInitializerObject );

        initArrays();
        /* decode can throw QuickletException */
        decode(buffer);
        return;
    }

    /**
     * The constructor without initial properties and references.
     */
    public IncidentInfoSystemModuleConfigInProgressElem() throws QuickletException {
        this( dsElementInitializerObject );

        // Leaves all slots at their defaults, false for booleans and null for objects.
        initArrays();
        return;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, which lets the class lookup sit inside an expression.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
           throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cached Class objects, loaded and stored by the ternaries below the first time they are null
     * and reused after that.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    private static void createElementTypeDescription() {
        // Inherited property positions that this type overrides; the length of this array also
        // sets the size of propertyList.
        int[] overwrittenPropertyIndexList = {0, 1};
        PropertyDescription[] propertyList = 
            new PropertyDescription[overwrittenPropertyIndexList.length];
        // No new references or child groups, so the merged lists end up identical to the parent's.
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
            // The event text id is "incidents." joined with the incident name, i.e.
            // "incidents.InfoSystemModuleConfigInProgress".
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
                    "incidents." + "InfoSystemModuleConfigInProgress");
        }catch (RuntimeException e){
            // Any RuntimeException from building the two property descriptions is turned into a
            // message naming this class. The message is logged at ERROR for method "static()" and
            // thrown again as a new RuntimeException.
            String errorString = 
                AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String []{
                    "IncidentInfoSystemModuleConfigInProgressElem"},
                    e);
                AbstractDsElement.log.logp(Level.ERROR, 
                    "IncidentInfoSystemModuleConfigInProgressElem",
                    "static()",
                    errorString.toString());

            throw new RuntimeException(errorString);
        }

        // No commands are defined for this type.
        CommandInfo[] commandInfos = new CommandInfo[0];
        List newPropertys;
        PropertyDescription[] newPropertyList;
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] newChildGroupList;

        // Size arithmetic: parent properties + 2 overrides − 2 replaced indices, so the merged
        // list is as long as the parent's. For example, 5 inherited properties yield 5, with the
        // first two taken from propertyList.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        newPropertys = AbstractDsElement.copyFeatureList(
            fatherProperties, 
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + 
                propertyList.length - 
                overwrittenPropertyIndexList.length);

        // The array passed in already has the merged length, so toArray fills it directly and the
        // cast to PropertyDescription[] holds.
        newPropertyList = (PropertyDescription[]) newPropertys.toArray(
            new PropertyDescription[fatherProperties.length + 
                                    propertyList.length - 
                                    overwrittenPropertyIndexList.length]);

        // Copies the parent references, then appends this type's references after them; here that
        // appends nothing.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups follow the same parent-then-own layout as the references.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The shared field is set only here, after every earlier step succeeded.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, 
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoSystemModuleConfigInProgressElem",
                true,
                8
                );
        return;
    }

    /**
     * Allocates 2 boolean and 4 object slots for this instance, then calls the inherited
     * initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }


    /**
     * @return The element type description for IncidentInfoSystemModuleConfigInProgressElem.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static description, which the constructor chain has already created.
        return elementTypeDescription;
    }

    /**
     * Creates the element type description on first use.
     *
     * @return The element type description for IncidentInfoSystemModuleConfigInProgressElem.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static path to the description for code that holds no instance; it triggers the build on
        // first call.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Instances of this type always report themselves as shareable.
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
