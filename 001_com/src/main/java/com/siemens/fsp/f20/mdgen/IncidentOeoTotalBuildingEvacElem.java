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
 * DS element class 'incidentOeoTotalBuildingEvac' 
 *    object state 'activeOeoTotalBuildingEvac'
 */
public class IncidentOeoTotalBuildingEvacElem extends IncidentElem {
    /**
     * Holds the EventCategory class once loadClass has resolved it, so it is reused on later
     * builds.
     */
    static Class eventCategoryClass;
    static Class stringClass;
    /**
     * Length of featureArray.booleanProperties for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Length of featureArray.objectProperties for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by all instances and built lazily. The check and set are unsynchronized, so
     * concurrent first calls may build it twice.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All public constructors chain here, so the description exists before the instance data.
     */
    protected IncidentOeoTotalBuildingEvacElem(DsElementInitializerObject dsElementInitializerObject) {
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
    public IncidentOeoTotalBuildingEvacElem(Map propertiesAndReferences) throws QuickletException {
        // Arrays are allocated before setFields writes into them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * used by the codec to create the element
     */
    public IncidentOeoTotalBuildingEvacElem(DecodeData buffer) throws QuickletException {
        // Arrays are allocated before decode fills them.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * constructor to create an empty element
     */
    public IncidentOeoTotalBuildingEvacElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description as IncidentElem's lists followed by this level's entries. Inherited
     * properties 0 and 1 are replaced rather than appended.
     */
    private static void createElementTypeDescription() {
        // Indexes in the father list that propertyList replaces. Its length must equal
        // propertyList's length, or the merged size is wrong.
        int[] overwrittenPropertyIndexList = {0, 1};

        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // create element's properties
        try {
            // This overrides eventCategory with the default
            // EventCategory.ACTIVE_OEO_TOTALBUILDINGEVAC.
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
                EventCategory.ACTIVE_OEO_TOTALBUILDINGEVAC);
            // This overrides eventText with the default text id "incidents.OeoTotalBuildingEvac".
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
                "incidents.OeoTotalBuildingEvac");
        } catch (RuntimeException e) {
            // The failure is logged and rethrown, so no partial description is stored.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentOeoTotalBuildingEvacElem"}, e);
            log.logp(Level.ERROR, "IncidentOeoTotalBuildingEvacElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // get command infos of this element type
        CommandInfo commandInfos[] = {
        };

        // no function was added in this level
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Merged size is father count + 2 - 2. For example, 6 father properties give 6 entries,
        // with 0 and 1 replaced.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // rebuild the list with the references of this element.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // No references are added here, so this is an ordered copy of the father references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // rebuild the list with the childgroups of this element.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // No child groups are added here, so this is a copy of the father child groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Marked Discipline.FIRE. The name matches the class name, which is also used in error
        // messages.
        elementTypeDescription=
                elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,
                    ElementCategory.UNDEFINED,
                    "IncidentOeoTotalBuildingEvacElem",
                    true,
                    8);

    }

    /**
     * Must run before any field is set or decoded. The arrays are fresh per instance, not shared.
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
        // Gives callers the description without creating an element.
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
        // Always true, because commandInfos is empty.
        return true;
    }

    /**
     * Raises an Error for a missing class, so it escapes the RuntimeException handler in
     * createElementTypeDescription.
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
