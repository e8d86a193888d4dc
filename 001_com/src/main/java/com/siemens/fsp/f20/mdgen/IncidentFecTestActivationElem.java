/*
 * Provides the IncidentFecElem subtype whose eventCategory property is redeclared with
 * EventCategory.TEST_ACTIVATION; everything else in its type description is inherited.
 * createElementTypeDescription merges the parent's description with that one property and stores
 * the result in a static field that all instances share. Construction always passes through the
 * protected constructor, which builds the description if needed. The public constructors then
 * allocate the property arrays and fill them from a map, from a decode buffer, or not at all.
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

public
class IncidentFecTestActivationElem extends com.siemens.fsp.f20.mdgen.IncidentFecElem {
    private static final int BOOLEAN_PROPERTIES_COUNT = 2; private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Null until the first successful build. Once set, it is reused by every instance and by the
     * static accessor.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    static java.lang.Class eventCategoryClass;

    protected IncidentFecTestActivationElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }

    public IncidentFecTestActivationElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // setFields is called only after the delegation and initArrays, so the shared description
        // and the arrays are both in place when the map is applied.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFecTestActivationElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentFecTestActivationElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {

        // The one entry, 0, is subtracted in the size formula below, so the own property counts as
        // a replacement for parent property 0 rather than an addition.
        int[] overwrittenPropertyIndexList = new int[] {
                0
            };

        PropertyDescription propertyList[] = new PropertyDescription[1];
        ReferenceDescription referenceList[] = new ReferenceDescription[0];
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
        // Property eventCategory
        try {
            // Builds the replacement eventCategory with EventCategory.TEST_ACTIVATION as its last
            // argument. The class object comes from the eventCategoryClass cache, which is loaded
            // on first use.
            propertyList[0] =
                elementServices.createPropertyDescription("eventCategory",
                    ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                    false, false, 1, 1, false, 0x02, 0x06,
                    (eventCategoryClass == null) ? (eventCategoryClass =
                            classForName("com.siemens.fsp.epos.tl.EventCategory"))
                        : eventCategoryClass,
                    elementServices.getFeatureCodecEventCategory(),
                    EventCategory.TEST_ACTIVATION);
        } catch (RuntimeException e) {
            // On failure, the message names this class, is logged at ERROR, and becomes the text
            // of a new RuntimeException. The caught exception is passed only to getErrorMessage,
            // and elementTypeDescription is left null.
            String msg =
                getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {
                        "IncidentFecTestActivationElem"
                    }, e);
            log.logp(Level.ERROR, "IncidentFecTestActivationElem", "static()",
                msg.toString());
            throw new RuntimeException(msg);
        }

        // Command description
        CommandInfo commandInfos[] = new CommandInfo[0];

        // Set up property list and references from the father
        PropertyDescription[] fatherProperties =
            IncidentFecElem.elementTypeDescription().getPropertyList();
        // Size example: a parent with 5 properties gives 5 + 1 - 1 = 5 merged entries, since one
        // own property overwrites one parent entry.
        List newPropertys =
            copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList =
            (PropertyDescription[]) newPropertys.toArray(
                new PropertyDescription[fatherProperties.length + propertyList.length
                    - overwrittenPropertyIndexList.length]);

        // No own references are declared, so the copied array is just the parent's references.
        ReferenceDescription[] fatherReferences =
            IncidentFecElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups =
            IncidentFecElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Commands are empty, and this assignment is the last step, so the field becomes non-null
        // only after every part was built without an exception.
        elementTypeDescription =
            elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos,
                Discipline.FIRE, ElementCategory.UNDEFINED,
                "IncidentFecTestActivationElem", true, 10);
    }

    private void initArrays() {
        featureArray.booleanProperties      = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties       = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Instance view of the static description; the constructors make sure it is set before any
     * instance exists.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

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
     * Wraps Class.forName. A missing class surfaces as NoClassDefFoundError, which the
     * RuntimeException catch in the property setup does not intercept.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Empty extension of the parent's Commands, consistent with the zero-length commandInfos array
     * in the description.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.IncidentFecElem.Commands {
    }
}
