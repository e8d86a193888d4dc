/*
 * Provides an incident element type built from the parent IncidentElem description, with the
 * parent's first two properties overridden. They become an event category with ACTIVE_UNCONFIRMED
 * and the text id "incidents.ActiveUnconfirmedManual". The merged description is created lazily
 * into a static field, on the first constructor call or the first elementTypeDescription() call,
 * and is then shared by every instance. Each public constructor passes through the protected one,
 * which guarantees the description, before allocating the instance's feature arrays. It then fills
 * those arrays from a map or a decode buffer when one is supplied.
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

public class IncidentActiveUnconfirmedManualElem extends IncidentElem {

    /**
     * Length of the boolean array created per instance in featureArray; OBJECT_PROPERTIES_COUNT is
     * the object array's length.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Shared across instances and null until a build completes; if building throws, the next null
     * check tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached by the conditional assignments inside createElementTypeDescription on first use;
     * stringClass follows the same pattern.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    protected IncidentActiveUnconfirmedManualElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only a construction that finds the field still null triggers the build.
        if (elementTypeDescription == null) {
            // Create ElementTypeDescription only once
            createElementTypeDescription();
        }
    }

    public IncidentActiveUnconfirmedManualElem(Map propertiesAndReferences) throws QuickletException {
        // The protected constructor runs first, so the shared description is ready before arrays
        // are allocated and the map is applied.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentActiveUnconfirmedManualElem(DecodeData buffer) throws QuickletException {
        // Decodes into the freshly allocated arrays, following the same order as the map
        // constructor.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves the feature arrays allocated but with no values set or decoded.
     */
    public IncidentActiveUnconfirmedManualElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges this type's two property descriptions over the parent's list and appends empty local
     * reference and child group lists. A RuntimeException from either property description is
     * logged and rethrown, and the static field stays null.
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
        // Parent properties 0 and 1 are overwritten rather than added to, keeping the merged count
        // equal to the parent's.
        int[] overwrittenPropertyIndexList = { 0, 1 };
        ChildGroupDescription[] fatherChildGroups;

        propertyList = new PropertyDescription[2];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[0];
        try {
            // Event category uses the same description arguments as the other incident classes
            // here, with ACTIVE_UNCONFIRMED as the last argument. The differences from
            // IncidentActiveUnconfirmedElem are the text id and the type name.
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
                    eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")
                            : eventCategoryClass,
                    elementServices.getFeatureCodecEventCategory(),
                    EventCategory.ACTIVE_UNCONFIRMED);
        } // try
        catch (RuntimeException e) {
            // Formats a message naming this class and the cause, logs it at ERROR and rethrows it.
            // The exception propagates out of the triggering constructor or static accessor.
            Object msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentActiveUnconfirmedManualElem" }, e);

            log.logp(Level.ERROR, "IncidentActiveUnconfirmedManualElem", "static()", msg.toString());
            throw new RuntimeException((String) msg);
        } // catch
        try {
            // Text id "incidents.ActiveUnconfirmedManual"; java.lang.String is loaded once and
            // cached in stringClass.
            propertyList[1] =
                    elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
                            FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
                            stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass,
                            elementServices.getFeatureCodecString(), "incidents.ActiveUnconfirmedManual");
        } // try
        catch (RuntimeException e) {
            Object msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentActiveUnconfirmedManualElem" }, e);

            log.logp(Level.ERROR, "IncidentActiveUnconfirmedManualElem", "static()", msg.toString());
            throw new RuntimeException((String) msg);
        } // catch

        commandInfos = new CommandInfo[0];
        fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Requested size is parent count + 2 - 2. So with 4 parent properties the merged list
        // holds 4 entries.
        newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // toArray receives an array built from the same size expression.
        newPropertyList =
                (PropertyDescription[]) newPropertys
                        .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                                - overwrittenPropertyIndexList.length]);
        fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Because referenceList is empty, this yields the parent's references unchanged: 2 parent
        // references give 2 + 0 = 2 slots.
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged in the same way and also gain nothing from the empty local list.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Assigning last means the static field becomes non-null only when the whole build has
        // succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
                "IncidentActiveUnconfirmedManualElem", true, (byte) 8);
    }

    /**
     * Creates the per-instance boolean and object arrays at their fixed sizes, then calls the
     * inherited initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Safe to read without a null check in the sense that every instance's constructor already
     * made sure the description was built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets callers obtain the type description without constructing an element.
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
     * No commands of its own, matching the empty commandInfos array.
     */
    public interface Commands extends IncidentElem.Commands {
    }

    /**
     * Converts a ClassNotFoundException into a NoClassDefFoundError carrying the same message.
     * Being an Error, it is not caught by the RuntimeException handlers in
     * createElementTypeDescription.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
