/*
 * Defines an incident element type whose shared type description reuses the parent IncidentElem
 * description but replaces its first two property descriptions with an event category of
 * INFO_SERVICE_OTHER and a fixed event text key. Every public constructor goes through the
 * protected constructor, which builds that static description if it is still null. Each then
 * allocates the per-instance feature arrays before filling them from a map, from a decode buffer,
 * or not at all. References and child groups come from the parent unchanged, and no commands are
 * declared.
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

public class IncidentInfoServiceConnectionRequestElem extends IncidentElem {

    /**
     * Length of the boolean slot array that initArrays allocates for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Length of the object slot array that initArrays allocates for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Cached Class object, filled by loadClass the first time createElementTypeDescription needs
     * it and reused on later builds.
     */
    static Class eventCategoryClass;

    static Class stringClass;

    /**
     * Shared by all instances of this type; it stays null until createElementTypeDescription
     * completes, and the null checks keep it from being rebuilt afterwards.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor delegates here, so the static description exists before any
     * instance finishes construction.
     */
    protected IncidentInfoServiceConnectionRequestElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public IncidentInfoServiceConnectionRequestElem(Map propertiesAndReferences)
            throws QuickletException {
        // Arrays are allocated after the delegated constructor and before setFields, so setFields
        // runs against freshly sized per-instance arrays.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentInfoServiceConnectionRequestElem(DecodeData buffer)
            throws QuickletException {
        // Same order as the map constructor: description, then arrays, then decode reads the
        // buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentInfoServiceConnectionRequestElem()
            throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the merged description in three stages: two replacement property descriptions, then
     * the parent lists combined with this type's empty additions, then one
     * createElementTypeDescription call whose result is stored in the static field.
     */
    private static void createElementTypeDescription() {
        // Parent property positions that the two entries below stand in for; the size formula
        // subtracts this count, so the replacements add no net length.
        int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Only RuntimeException is caught here, so a NoClassDefFoundError thrown by loadClass is
        // an Error and passes through without being logged.
        try {
            // Event category description fixed to INFO_SERVICE_OTHER.
            propertyList[0] = elementServices.createPropertyDescription(
                    "eventCategory", ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
                    ((eventCategoryClass == null) ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"))
                            : eventCategoryClass),
                    elementServices.getFeatureCodecEventCategory(),
                    EventCategory.INFO_SERVICE_OTHER);
            // Event text description whose value is the key
            // incidents.InfoServiceOtherConnectionRequest.
            propertyList[1] = elementServices.createPropertyDescription(
                    "eventText", ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
                    ((stringClass == null) ? (stringClass = loadClass("java.lang.String"))
                            : stringClass), elementServices
                            .getFeatureCodecString(),
                    "incidents.InfoServiceOtherConnectionRequest");
        } catch (RuntimeException e) {
            // The failure is logged at ERROR under the class name with a static() tag and then
            // rethrown as a new RuntimeException carrying the formatted message, which aborts the
            // build.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentInfoServiceConnectionRequestElem" },
                    e);
            log.logp(Level.ERROR,
                    "IncidentInfoServiceConnectionRequestElem", "static()",
                    msg.toString());
            throw new RuntimeException(msg);
        }

        // No commands of its own, matching the empty Commands interface below.
        CommandInfo[] commandInfos = new CommandInfo[0];

        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

        // The target size is the parent count plus 2 minus 2; with 9 parent properties, 9 + 2 - 2
        // = 9, so the merged list keeps the parent's length.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList =  (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // With an empty local list, the concatenation is a same-length copy of the parent's
        // references; for example, 3 + 0 = 3 slots.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is assigned only after every step above has succeeded, so an exception leaves
        // it null and the next access retries the whole build.
        elementTypeDescription = elementServices
                .createElementTypeDescription(newPropertyList,
                        newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE,
                        ElementCategory.UNDEFINED, "IncidentInfoServiceConnectionRequestElem", true, 0x08);
    }

    /**
     * Sizes the feature storage from the two count constants, then lets
     * initDerivedPropertiesArrays prepare its own arrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Needs no null check, because construction has already built the shared description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Provides access to the static elementTypeDescription, creating it on
     * first use.
     *
     * @return the elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /**
     * Wraps Class.forName and turns ClassNotFoundException into NoClassDefFoundError while keeping
     * the message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds no commands beyond those of IncidentElem.Commands.
     */
    public interface Commands extends IncidentElem.Commands {
    }

}
