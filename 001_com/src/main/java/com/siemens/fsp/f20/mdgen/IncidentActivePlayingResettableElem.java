/*
 * Defines the type metadata and constructors for an element derived from
 * IncidentActivePlayingElem, which gives copyFeatureList its own eventCategory description,
 * defaulting to ACTIVE_PLAYING_RESETTABLE, and its own eventText description for parent indices 0
 * and 1. The description is held in a static field that createElementTypeDescription fills on
 * first demand by merging the parent's lists with this class's entries. Each public constructor
 * chains to the protected one, then sizes the per-instance feature arrays before setFields or
 * decode is applied.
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

public class IncidentActivePlayingResettableElem extends IncidentActivePlayingElem {

    /**
     * Shared by all instances; stays null until the protected constructor or
     * elementTypeDescription() first completes a build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * With the object count below, fixes the array lengths that initArrays gives each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    private static final int OBJECT_PROPERTIES_COUNT = 4;

    private static void createElementTypeDescription() {

        // Parent positions taken over by the two new descriptions; each listed index lowers the
        // merged size by one, as the length sums below show.
        int[] overwrittenPropertyIndexList = {0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Only RuntimeException is caught; a failed lookup in classForName raises
        // NoClassDefFoundError, an Error, which passes through without being logged here.
        try {
            // The Class argument is looked up once and kept in eventCategoryClass, so later builds
            // reuse it.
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
                    (eventCategoryClass == null
                            ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))
                            : eventCategoryClass),
                    elementServices.getFeatureCodecEventCategory(),
                    (EventCategory.ACTIVE_PLAYING_RESETTABLE));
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
                    (stringClass == null
                            ? (stringClass = classForName("java.lang.String"))
                            : stringClass),
                    elementServices.getFeatureCodecString(),
                    "incidents.ActivePlayingResettable");
        } catch (RuntimeException e) {
            // Logs at ERROR and rethrows as a new RuntimeException with the formatted text; the
            // static field is not assigned, so the next call tries the build again.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                    new String[]{"IncidentActivePlayingResettableElem"}, e);
            log.logp(Level.ERROR, "IncidentActivePlayingResettableElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = new CommandInfo[0];

        PropertyDescription[] fatherProperties = 
                IncidentActivePlayingElem.elementTypeDescription().getPropertyList();
        // Requested size is parent count plus own count minus overwritten count: a parent with 5
        // properties gives 5 + 2 - 2 = 5.
        List newPropertys = copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
        // The typed, presized array makes toArray return PropertyDescription[]; toArray() with no
        // argument yields Object[], and the cast would then fail.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray
                (new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
       
        ReferenceDescription[] fatherReferences = 
                IncidentActivePlayingElem.elementTypeDescription().getReferenceList();
        // References are appended after the parent's, never replaced; with no own references the
        // result holds the parent's entries in a new array, and child groups below follow the same
        // order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = 
                IncidentActivePlayingElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentActivePlayingResettableElem",
                true,
                8);
    }

    /**
     * Adds nothing to the parent's commands, matching the empty commandInfos array.
     */
    public interface Commands extends IncidentActivePlayingElem.Commands {
    /**
     * commands of base element interface IncidentActivePlayingElem
     */

    }

    /**
     * The parent constructor runs first, then this class's description is built if still null.
     */
    protected IncidentActivePlayingResettableElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays runs ahead of setFields so the feature arrays are in place when the map is
     * applied; the decode constructor keeps the same order.
     */
    public IncidentActivePlayingResettableElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
   
    public IncidentActivePlayingResettableElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves the boolean array all false and the object array all null.
     */
    public IncidentActivePlayingResettableElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Returns this class's own static field, not the parent's field of the same name; non-null
     * after any constructor has run.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets callers and subclasses get the description without an instance, building it on the
     * first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Is this element instance shareable?
     * 
     * @return true
     */
    public boolean isShareable() {
        return true;
    }

    static Class eventCategoryClass;

    static Class stringClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so callers need no checked-exception
     * handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
