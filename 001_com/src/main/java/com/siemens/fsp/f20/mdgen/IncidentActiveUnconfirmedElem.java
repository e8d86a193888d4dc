/*
 * Describes an incident element type that reuses the parent IncidentElem description but replaces
 * its first two properties. The replacements are an event category with ACTIVE_UNCONFIRMED and the
 * text id "incidents.ActiveUnconfirmed". The merged description lives in one static field and is
 * built once, on the first constructor call or the first elementTypeDescription() call. Public
 * constructors go through the protected constructor, allocate per-instance feature arrays, and
 * then populate them from a property map or a decode buffer when one is given.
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

public class IncidentActiveUnconfirmedElem extends IncidentElem {

    /**
     * Size of each instance's boolean feature array; OBJECT_PROPERTIES_COUNT below sizes the
     * object array.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * One description for all instances; it stays null until a build runs to completion, so a
     * failed build is retried at the next null check.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Lazily filled by the conditional assignments in createElementTypeDescription and reused on
     * later builds; stringClass works the same way.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    protected IncidentActiveUnconfirmedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Later constructions see the field already set and skip rebuilding.
        if (elementTypeDescription == null) {
            // Create ElementTypeDescription only once
            createElementTypeDescription();
        }
    }

    public IncidentActiveUnconfirmedElem(Map propertiesAndReferences) throws QuickletException {
        // Running the protected constructor first guarantees the shared description before
        // initArrays and setFields run.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentActiveUnconfirmedElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor, but the values come from decoding the buffer once the
        // arrays exist.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentActiveUnconfirmedElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the merged description from the parent's lists; a RuntimeException while describing
     * either property is logged and rethrown, leaving the static field null.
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
        // Marks parent properties 0 and 1 as replaced, which is why the merged list has the same
        // length as the parent's.
        int[] overwrittenPropertyIndexList = { 0, 1 };
        ChildGroupDescription[] fatherChildGroups;

        propertyList = new PropertyDescription[2];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[0];
        try {
            // Of the two new properties, only the last argument here,
            // EventCategory.ACTIVE_UNCONFIRMED, and the text id differ from the other incident
            // classes in this document.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                    ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
                    eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")
                            : eventCategoryClass, elementServices.getFeatureCodecEventCategory(),
                    EventCategory.ACTIVE_UNCONFIRMED);
        } // try
        catch (RuntimeException e) {
            // Creates a message naming this class and the cause, logs it at ERROR, then rethrows
            // it. The exception reaches the constructor or static accessor that triggered the
            // build.
            Object msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentActiveUnconfirmedElem" }, e);

            log.logp(Level.ERROR, "IncidentActiveUnconfirmedElem", "static()", msg.toString());
            throw new RuntimeException((String) msg);
        } // catch
        try {
            // Text id "incidents.ActiveUnconfirmed"; the String class is loaded and cached on
            // first use.
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? stringClass = loadClass("java.lang.String")
                                                                                                : stringClass, elementServices
                            .getFeatureCodecString(), "incidents.ActiveUnconfirmed");
        } // try
        catch (RuntimeException e) {
            Object msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentActiveUnconfirmedElem" }, e);

            log.logp(Level.ERROR, "IncidentActiveUnconfirmedElem", "static()", msg.toString());
            throw new RuntimeException((String) msg);
        } // catch

        commandInfos = new CommandInfo[0];
        fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Size works out to parent count + 2 - 2. For example, 7 parent properties give a merged
        // list of 7.
        newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The same size expression sizes the array handed to toArray.
        newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                + propertyList.length - overwrittenPropertyIndexList.length]);
        fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Appends the empty local referenceList to the parent's references, so the result has
        // exactly the parent's reference count.
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged the same way and likewise gain nothing, since childGroupList is
        // empty.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The static field is set only after all earlier steps have succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
                "IncidentActiveUnconfirmedElem", true, (byte) 8);
    }

    /**
     * Allocates fresh per-instance arrays of the fixed sizes, then defers to the inherited
     * initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Reads the static field directly: any constructed instance already forced the build.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand, so callers can read the type without creating an instance.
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
     * Adds no commands, consistent with the empty commandInfos array.
     */
    public interface Commands extends IncidentElem.Commands {
    }

    /**
     * Converts a ClassNotFoundException into a NoClassDefFoundError, which bypasses the
     * RuntimeException handlers in createElementTypeDescription.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
