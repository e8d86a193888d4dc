/*
 * Defines an incident element type whose description is the parent IncidentElem description with
 * its first two properties replaced: an event category set to ACTIVE_OTHER and the text id
 * "incidents.ActiveThermal". The description is built once into a static field and shared by every
 * instance. Either the first constructor call or the static elementTypeDescription() builds it.
 * Each public constructor chains to the protected one, which makes sure the description exists,
 * then allocates the feature arrays. It then optionally fills them from a map or a decode buffer.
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

public class IncidentActiveThermalElem extends IncidentElem {

    /**
     * Length of the boolean array given to each instance's featureArray; OBJECT_PROPERTIES_COUNT
     * sizes the object array the same way.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Shared by all instances and null until createElementTypeDescription finishes, so a build
     * that threw is tried again on the next null check.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Filled on first use by the conditional assignments inside createElementTypeDescription and
     * reused after that, like stringClass below.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    protected IncidentActiveThermalElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first construction builds the shared description; later ones find the field set
        // and skip the work.
        if (elementTypeDescription == null) {
            // Create ElementTypeDescription only once
            createElementTypeDescription();
        }
    }

    public IncidentActiveThermalElem(Map propertiesAndReferences) throws QuickletException {
        // Chains to the protected constructor with the inherited initializer object, so the shared
        // description exists before the arrays are allocated and the map is applied.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentActiveThermalElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentActiveThermalElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Any RuntimeException while describing a property is logged and rethrown, and the static
     * field is left null.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        CommandInfo[] commandInfos;
        ReferenceDescription[] newReferenceList;
        PropertyDescription[] fatherProperties;
        ReferenceDescription[] fatherReferences;
        ChildGroupDescription[] newChildGroupList;
        List newPropertys;
        PropertyDescription[] newPropertyList;
        // Indexes of the parent properties that propertyList replaces, so the merged list keeps
        // the parent's length instead of growing by two.
        int[] overwrittenPropertyIndexList = { 0, 1 };
        ChildGroupDescription[] fatherChildGroups;

        propertyList = new PropertyDescription[2];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[0];
        try {
            // The eventCategory description matches the sibling incident types in this document
            // except for its last argument, ACTIVE_OTHER here.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                    ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
                    eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")
                            : eventCategoryClass, elementServices.getFeatureCodecEventCategory(),
                    EventCategory.ACTIVE_OTHER);
        } // try
        catch (RuntimeException e) {
            // Builds an error message naming this class and the cause, logs it at ERROR and
            // rethrows it. The exception then leaves whichever constructor or static accessor
            // started the build.
            Object msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentActiveThermalElem" },
                    e);

            log.logp(Level.ERROR, "IncidentActiveThermalElem", "static()", msg.toString());
            throw new RuntimeException((String) msg);
        } // catch
        try {
            // eventText is a TEXTID property carrying "incidents.ActiveThermal"; the String class
            // is cached in the same way as the event category class.
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? stringClass = loadClass("java.lang.String")
                                                                                                : stringClass, elementServices
                            .getFeatureCodecString(), "incidents.ActiveThermal");
        } // try
        catch (RuntimeException e) {
            Object msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentActiveThermalElem" },
                    e);

            log.logp(Level.ERROR, "IncidentActiveThermalElem", "static()", msg.toString());
            throw new RuntimeException((String) msg);
        } // catch

        commandInfos = new CommandInfo[0];
        fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Target size is the parent count plus 2 new entries minus 2 overwritten ones. With, say,
        // 5 parent properties the result has 5 + 2 - 2 = 5 entries.
        newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                + propertyList.length - overwrittenPropertyIndexList.length]);
        fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so this ends up as a copy of the parent's references. For
        // example, 3 parent references give 3 + 0 = 3 slots, filled by the first arraycopy, while
        // the second copies nothing.
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups use the same append pattern and again add nothing, because childGroupList
        // is empty.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The static field is assigned last, so it only becomes non-null after every earlier step
        // has succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
                "IncidentActiveThermalElem", true, (byte) 8);
    }

    /**
     * Gives each instance its own boolean and object arrays of the fixed sizes, then calls the
     * inherited initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * No null check is needed: an instance exists only after its constructor has made sure the
     * shared description was built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static route that builds the description on demand without creating an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            // Create ElementTypeDescription only once
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /**
     * Declares no commands of its own, matching the empty commandInfos passed to the type
     * description.
     */
    public interface Commands extends IncidentElem.Commands {
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError with the same message. That is an
     * Error, so the RuntimeException handlers in createElementTypeDescription do not catch it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
