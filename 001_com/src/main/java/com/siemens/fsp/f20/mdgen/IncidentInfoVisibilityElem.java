/*
 * Defines an incident element type whose type description is built from the description of the
 * parent IncidentElem. It contributes its own eventCategory and eventText property descriptions,
 * at parent indexes 0 and 1, which are listed as overwritten. It adds no references, child groups
 * or commands of its own, so those lists are copies of the parent's. The description is built
 * once, on first need, and kept in a static field shared by every instance. Every constructor
 * passes through the protected constructor, which triggers that build. The public constructors
 * then size the feature arrays and either fill them from a map, decode them from a buffer, or stop
 * there.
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
 * This class implements the element IncidentInfoVisibilityElem
 */
public class IncidentInfoVisibilityElem extends IncidentElem {

    /**
     * Size of featureArray.booleanProperties as allocated by initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Size of featureArray.objectProperties as allocated by initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Every public constructor chains here, so the static type description exists before any
     * instance finishes construction. The null check builds it only on the first call; after that
     * the same description is reused. If the build throws, the field stays null and the next
     * construction tries again.
     */
    protected IncidentInfoVisibilityElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        /* using the singelton pattern of the class ElementTypeDescription */
        if (elementTypeDescription == null) {

            createElementTypeDescription();

        }
    }

    /**
     * Order matters here: the feature arrays are allocated by initArrays before setFields receives
     * the map of property and reference values.
     */
    public IncidentInfoVisibilityElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor, but the values come from decode on the buffer instead of
     * a map.
     */
    public IncidentInfoVisibilityElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Allocates the feature arrays and stops, without setting or decoding any values.
     */
    public IncidentInfoVisibilityElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

    }

    /**This class configuration description */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Static method to create the ElementTypeDescription of IncidentInfoVisibility
     */
    private static void createElementTypeDescription() {
        /* here you have a list of all propertys which are overwritten */
        int[] overwrittenPropertyIndexList = new int[]{0, 1};

        /* here you can add the new propertys */
        PropertyDescription[] propertyList = new PropertyDescription[2];

        /* here you can add the new references */
        ReferenceDescription[] referenceList = new ReferenceDescription[]{};

        /* here you can add the new childgroups */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{};

        /* create here all your new propertys */
        try {
            // The class objects passed as arguments are cached in static fields, so each is loaded
            // at most once. A load failure surfaces as NoClassDefFoundError from loadClass. That
            // is an Error, not a RuntimeException, so the catch below does not log it.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    2,
                    6,
                    eventCategoryClass != null ? eventCategoryClass :
                            (eventCategoryClass = loadClass(
                                    "com.siemens.fsp.epos.tl.EventCategory")),
                    elementServices.getFeatureCodecEventCategory(),
                    EventCategory.INFO_VISIBILITY);
            // Same pattern for eventText, typed TEXTID with String as its value class and the
            // string codec.
            propertyList[1] = elementServices.createPropertyDescription("eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    7,
                    stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")),
                    elementServices.getFeatureCodecString(),
                    "incidents.InfoVisibility");
        } catch(RuntimeException e) {
            // Any RuntimeException from building either description is logged at ERROR and
            // rethrown as a new RuntimeException carrying the built message. The code stops before
            // elementTypeDescription is assigned.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"IncidentInfoVisibilityElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoVisibilityElem",
                    "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Empty: this type adds no commands beyond whatever the parent description supplies.
        CommandInfo[] commandInfos = new CommandInfo[]{};

        /* create the new propertyList here out of our propertyList and the feature list from the
         * father
         */
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription()
                .getPropertyList();
        // The target size is parent count plus own count minus overwritten count. With a parent of
        // 10 properties it is 10 + 2 - 2 = 10, so the list stays as long as the parent's.
        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The array handed to toArray already has that exact size, so the list's elements are
        // written into it and the cast is to that same array type.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                                                                   propertyList.length -
                                                                                                                   overwrittenPropertyIndexList.length]);


        /* create the new referenceList here out of your referenceList and
               * the referenceList from the father
         */
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription()
                .getReferenceList();
        // Parent references come first, then this type's own. Since referenceList is empty, a
        // parent with 3 references yields a new array of 3 holding the same entries.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                           referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList,
                0,
                newReferenceList,
                fatherReferences.length,
                referenceList.length);

        /* create the new childgrouplist here out of your childgrouplist
               * and the childgrouplist from the father
         */
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription()
                .getChildGroupList();
        // Child groups are merged the same way: parent entries first, then this type's own, which
        // here are none.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                              childGroupList.length];
        System.arraycopy(fatherChildGroups,
                0,
                newChildGroupList,
                0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList,
                0,
                newChildGroupList,
                fatherChildGroups.length,
                childGroupList.length);

        // Stores the finished description in the shared static field that both accessors return.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentInfoVisibilityElem",
                true,
                8);
    }

    /**
     * Public entry point for the type description, usable before any instance exists. It builds
     * the description on demand, like the protected constructor.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * This method initializes all Object and boolean properties arrays.
     */
    private void initArrays() {
        // The sizes are fixed by the two constants above, not read from the type description.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field without a null check. This holds because every constructor passes
     * through the protected constructor, which fills the field first.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Reports true for every instance, whatever its property values.
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Declares no members; it only extends the parent's Commands.
     */
    public interface Commands extends IncidentElem.Commands {}

    /**
     * Cache filled on first use by the ternaries in createElementTypeDescription; null until then.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * Resolves a class by name with Class.forName. A ClassNotFoundException is turned into
     * NoClassDefFoundError with the same message, so callers see no checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
