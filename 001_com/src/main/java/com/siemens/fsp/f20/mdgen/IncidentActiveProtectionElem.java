/*
 * Holds the type metadata and constructors for an incident element derived directly from
 * IncidentElem. Its own eventCategory description, defaulting to ACTIVE_PROTECTION_OTHER, and its
 * own eventText description are passed with parent indices 0 and 1 to copyFeatureList.
 * createElementTypeDescription runs once on first need and combines them with IncidentElem's
 * property, reference and child group lists. It stores the result in a static field that both
 * accessors read. Instances come from a map, a decode buffer or nothing; each public constructor
 * first chains to the protected one, which ensures the description, then allocates the feature
 * arrays.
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

public class IncidentActiveProtectionElem extends IncidentElem {

    /**
     * One per class, shared by all instances; stays null until a build finishes without an
     * exception.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * With the object count below, fixes the array lengths initArrays sets on every instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    private static final int OBJECT_PROPERTIES_COUNT = 4;

    private static void createElementTypeDescription() {

        // Counted against the merged length below, since each listed parent index is taken over
        // rather than added to.
        int[] overwrittenPropertyIndexList = {0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // A RuntimeException from either property build is reported and rethrown;
        // NoClassDefFoundError from classForName is an Error and is not caught.
        try {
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
                    (EventCategory.ACTIVE_PROTECTION_OTHER));
            // stringClass is resolved on the first build and reused afterwards, like
            // eventCategoryClass above.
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
                    "incidents.ActiveProtection");
        } catch (RuntimeException e) {
            // Logs at ERROR under this class name and the label "static()", then throws;
            // elementTypeDescription is left null, so the next constructor or accessor call
            // repeats the build.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                    new String[]{"IncidentActiveProtectionElem"}, e);
            log.logp(Level.ERROR, "IncidentActiveProtectionElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = new CommandInfo[0];

        PropertyDescription[] fatherProperties = 
                IncidentElem.elementTypeDescription().getPropertyList();
        // Size is parent count + 2 - 2; if IncidentElem lists 4 properties, the merged list has 4.
        List newPropertys = copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
        // The presized typed array is what lets the result be cast to PropertyDescription[];
        // toArray() alone returns Object[].
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray
                (new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
       
        ReferenceDescription[] fatherReferences = 
                IncidentElem.elementTypeDescription().getReferenceList();
        // Parent references come first and this class's empty list adds nothing, so the new array
        // matches the parent's contents.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = 
                IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged the same way, parent first.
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
                "IncidentActiveProtectionElem",
                true,
                8);
    }

    /**
     * Declares no commands of its own, consistent with the empty commandInfos.
     */
    public interface Commands extends IncidentElem.Commands {
    /**
     * commands of base element interface IncidentElem
     */

    }

    /**
     * super runs first, then the static description is built if still null, before any public
     * constructor goes on to initArrays.
     */
    protected IncidentActiveProtectionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * setFields is called only after initArrays has put fresh arrays on featureArray.
     */
    public IncidentActiveProtectionElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
   
    /**
     * decode likewise runs after initArrays.
     */
    public IncidentActiveProtectionElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentActiveProtectionElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Returns this class's field, not IncidentElem's; every constructor path fills it before
     * returning.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static counterpart usable without an instance; builds on the first call.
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
     * Rethrows a missing class as NoClassDefFoundError, so callers need no checked-exception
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
