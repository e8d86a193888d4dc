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
 * DS element class 'incidentOeoPhase1Recall' 
 *    object state 'activeOeoPhase1Recall'
 */
public class IncidentOeoPhase1RecallElem extends IncidentElem {
    /**
     * Holds the EventCategory class once loadClass has resolved it, so later calls to
     * createElementTypeDescription reuse it instead of calling Class.forName again.
     */
    static Class eventCategoryClass;
    static Class stringClass;
    /**
     * Sets the length of featureArray.booleanProperties that initArrays allocates for every
     * instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Sets the length of featureArray.objectProperties that initArrays allocates for every
     * instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by all instances and built lazily on first use. The null check and the assignment are
     * not synchronized, so two threads starting at once may each build one.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the type description exists before any instance
     * data is set up.
     */
    protected IncidentOeoPhase1RecallElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * @param propertiesAndReferences map of all properties and references from this element.
     *        check every property or reference with Map.containsKey, cause the keys
     *        only comprise the properties and references from the current element
     *        without those from the base elements.
     */
    public IncidentOeoPhase1RecallElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must be allocated before setFields writes into them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * used by the codec to create the element
     */
    public IncidentOeoPhase1RecallElem(DecodeData buffer) throws QuickletException {
        // The arrays must be allocated before decode fills them from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * constructor to create an empty element
     */
    public IncidentOeoPhase1RecallElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's description from IncidentElem's description. The parent lists come first,
     * then this level's entries. The two properties here replace inherited properties at indexes 0
     * and 1 instead of being appended.
     */
    private static void createElementTypeDescription() {
        // These are the positions in the father property list that propertyList replaces. This
        // array must have the same length as propertyList, or the size computed for the merged
        // list is off.
        int[] overwrittenPropertyIndexList = {0, 1};

        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // create element's properties
        try {
            // This overrides the inherited eventCategory so that its default is
            // EventCategory.ACTIVE_OEO_PHASE1RECALL.
            propertyList[0] = elementServices.createPropertyDescription(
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
                eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
                elementServices.getFeatureCodecEventCategory(),
                EventCategory.ACTIVE_OEO_PHASE1RECALL);
            // This overrides the inherited eventText so that its default is the text id
            // "incidents.OeoPhase1Recall".
            propertyList[1] = elementServices.createPropertyDescription(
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
                stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                elementServices.getFeatureCodecString(),
                "incidents.OeoPhase1Recall");
        } catch (RuntimeException e) {
            // A failure here is logged and rethrown unchecked, so class setup fails and no partial
            // description is kept.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentOeoPhase1RecallElem"}, e);
            log.logp(Level.ERROR, "IncidentOeoPhase1RecallElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // get command infos of this element type
        CommandInfo commandInfos[] = {
        };

        // no function was added in this level
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Size of the merged list is father count + 2 - 2. For example, 6 father properties give 6
        // entries, with 0 and 1 replaced.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // rebuild the list with the references of this element.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Both lists are empty at this level, so the result is a copy of the father references in
        // the same order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // rebuild the list with the childgroups of this element.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // The result is a copy of the father child groups, because this level adds none.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Marked Discipline.FIRE. The description name must stay equal to the class name, because
        // it is also used in error messages.
        elementTypeDescription=
                elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,
                    ElementCategory.UNDEFINED,
                    "IncidentOeoPhase1RecallElem",
                    true,
                    8);

    }

    /**
     * Must run before any field is set or decoded. Each instance gets fresh arrays, so no state is
     * shared between elements.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the element type description of the element.
     * To get the element type description you should refer 
     * to static elementTypeDescription() because calling that
     * method doesn't create the element but only the element
     * type description.<br>
     *
     * @return a ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * @return ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the description without building an instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * This element is shared, cause it has no command instances.
     * @return true
     */
    public boolean isShareable() {
        // Always true, because the commandInfos array is empty.
        return true;
    }

    /**
     * Turns a missing class into an Error, so it is not caught by the RuntimeException handler
     * around the property setup.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public interface Commands extends IncidentElem.Commands {}
}
