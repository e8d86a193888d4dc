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
 * Element type for one fault incident. The type description is built once, shared through a static
 * field and merged from the description of IncidentElem.
 */
public class IncidentFaultOtherConfigurationElem
    extends IncidentElem {

    /* number of properties */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Two more object slots than overridden properties. The two shown properties take two slots
     * and the extra two belong to the layout inherited from IncidentElem.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 2 + 2;

    /* element type description */
    private static ElementTypeDescription elementTypeDescription = null;

    // cached class objects of the feature types, loaded lazily by name
    static Class eventCategoryClass;
    /**
     * Both caches are assigned inside the property builder, so the class lookup runs only while a
     * field is still null.
     */
    static Class stringClass;

    /* protected constructor*/
    protected IncidentFaultOtherConfigurationElem(DsElementInitializerObject initObject) {
        // The superclass constructor runs first, so anything IncidentElem sets up exists before
        // the type description is built here.
        super(initObject);

        // create element type description if not yet done
        if (elementTypeDescription == null) {
            // This check has no lock, so two threads constructing the first instance at once may
            // both build the description. The last assignment wins.
            createElementTypeDescription();
        }
    }

    /* public constructor*/
    public IncidentFaultOtherConfigurationElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one, so the type description exists
        // before the arrays are sized.
        this(dsElementInitializerObject);
        // The arrays have to exist before setFields writes values into them.
        initArrays();
        setFields(propertiesAndReferences);

    }

    /* public constructor*/
    public IncidentFaultOtherConfigurationElem(DecodeData decodeData) throws QuickletException {
        // The type description must be built before decode runs, because decoding depends on the
        // element's type layout.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding comes after initArrays, so decoded values land in arrays of the sizes this
        // class expects.
        decode(decodeData);

    }

    /* public constructor*/
    public IncidentFaultOtherConfigurationElem() throws QuickletException {
        this(dsElementInitializerObject);
        // The element starts with freshly allocated arrays and no values set.
        initArrays();
    }

    /**
     * Build description for <code>IncidentFaultOtherConfigurationElem</code>.
     */
    private static void createElementTypeDescription() {
        // start with the list of overwritten property indices
        final int[] overwrittenPropertyIndexList = {
            0, 1};

        // create the property list
        PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];

        // create reference list without references
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
        };

        // create child group description without children
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
        };

        // Each description overrides a parent property at the index given in
        // overwrittenPropertyIndexList. Element 0 overrides parent index 0 and element 1 overrides
        // parent index 1, so the two lists must stay in the same order.
        try {
            // property 0
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
                FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);

            // property 1
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.FaultLegacyConfiguration");
        }
        catch (RuntimeException e) {
            // The original exception is passed in for the message, and the rethrow carries only
            // that text.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                "IncidentFaultOtherConfigurationElem"}, e);
            // The description is built statically, so "static()" is logged as the method name.
            log.logp(Level.ERROR, "IncidentFaultOtherConfigurationElem", "static()",
                msg.toString());
            // An element type without a description cannot be used, so the failure is thrown on to
            // the caller.
            throw new RuntimeException(msg);
        }

        // no commands
        CommandInfo[] commandInfos = new CommandInfo[] {
        };

        // create the new list of property descriptions as merge of the new property descriptions and the ones from the
        // inherited element

        // get father's property descriptions
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

        // now build the new list as copy of the father's property description with overwritten descriptions of the
        // properties to overwrite by the newly created property descriptions
        final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length +
            propertyList.length - overwrittenPropertyIndexList.length);
        // Each override replaces a parent entry instead of adding one, so the length stays the
        // parent count. For example, 10 + 2 − 2 = 10.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
            propertyList.length - overwrittenPropertyIndexList.length]);

        // Create the reference description list as merge of the new references and the inherited ones
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Inherited references come first, so the indices inherited from IncidentElem stay
        // unchanged. This type adds none, so the result equals the parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // build the child group description list
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged the same way, parent entries first. With no local groups the
        // result matches the parent's list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // now create element type
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultOtherConfigurationElem", true, 8);
    }

    /**
     * Initialize arrays of the data service element.
     */
    private void initArrays() {
        // build arrays
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // The arrays are replaced on every call, so this must run before any property is written.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Derived properties are set up after the base arrays exist, since their sizes may depend
        // on those arrays.
        initDerivedPropertiesArrays();

    }

    /**
     * Get the element type description.
     *
     * @return elementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {

        // This is the shared static description, so every instance returns the same object.
        return elementTypeDescription;
    }

    /**
     * Get the static element type description
     *
     * @return elementTypeDescription the element type description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Callers may ask for the description before any instance exists, so it is built lazily
        // here as well.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Does the element type support shared elements?
     *
     * @return true if shared elements are allowed, false otherwise
     */
    public boolean isShareable() {
        // Every instance of this type may be shared.
        return true;
    }

    /**
     * Command interface for the configuration fault incident.
     */
    public static interface Commands
        extends IncidentElem.Commands {

    }

    /**
     * Loads a class by name, reporting a missing class as NoClassDefFoundError.
     */
    static Class classForName(String name) {
        try {
            // A missing class here means the runtime setup is broken, so it is reported as an
            // Error instead of a checked exception.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
