/*
 * Builds a lazily cached element type description for this incident by taking the IncidentElem
 * description and overriding its first two properties with local eventCategory and eventText
 * definitions. Each public constructor chains to the protected one, which creates the description
 * if the static field is still null. The public constructor then sizes the feature arrays, and
 * only after that assigns values from a map or decodes them from a buffer. Instances and static
 * callers share the same description object. IncidentElem's description is fetched three times
 * during the build to supply the parent property, reference and child group lists.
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

public class IncidentFaultDeviceReaddressingEnabledElem extends IncidentElem {

    /**
     * Static cache shared across instances; only the last statement of
     * createElementTypeDescription assigns it, so a failed build keeps it null and a later call
     * retries.
     */
    private static ElementTypeDescription elementTypeDescription = null;



    protected IncidentFaultDeviceReaddressingEnabledElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Ensures the description exists before the public constructors allocate arrays and assign
        // or decode values.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }


    /**
     * Creates an object of the element type associated with the concrete class
     * and assigns local properties and references to it.
     */
    public IncidentFaultDeviceReaddressingEnabledElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Slots must be allocated before setFields writes the supplied properties and references.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Decodes an object of the element type associated with the concrete class
     * from the given decode data.
     */
    public IncidentFaultDeviceReaddressingEnabledElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Decoding relies on the arrays sized just before it.
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an object of the element type associated with the concrete class.
     */
    public IncidentFaultDeviceReaddressingEnabledElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    static Class eventCategoryClass;

    static Class stringClass;


    private static void createElementTypeDescription() {
        // Parent indices 0 and 1 are overwritten by the two local properties, so the merged length
        // is parent length + 2 - 2, equal to the parent's own; with 4 parent properties the merged
        // list has 4.
        int[] overwrittenPropertyIndexList = new int[]{0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[]{
        };
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
        };
        try {
            // Declares eventCategory with the EVENTCATEGORY type, its codec, and
            // EventCategory.FAULT_OTHER as final argument; the Class argument is cached in
            // eventCategoryClass after the first lookup.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
                    eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.FAULT_OTHER
            );
            // Declares eventText as a String-backed TEXTID feature whose final argument is this
            // class's text key; its fifth argument is true where eventCategory's is false.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
                    stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.FaultDeviceReaddressingEnabled"
            );
        } catch (RuntimeException e) {
            // On any RuntimeException the failure is logged at ERROR under this class name and a
            // new RuntimeException with the formatted message is thrown, so no description is
            // stored.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"IncidentFaultDeviceReaddressingEnabledElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultDeviceReaddressingEnabledElem", "static()",
                    msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = new CommandInfo[]{
        };
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The expected size passed here and to toArray is the same expression, so the pre-sized
        // array is the one filled and returned for a list of that size.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // The local reference list is empty, so the combined array is a fresh copy of the parent's
        // references and the second copy moves nothing.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups follow the same concatenation, parent groups first, with no local groups
        // appended.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The merged lists, no commands, Discipline.FIRE and ElementCategory.UNDEFINED are
        // combined under this class name.
        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(
                        newPropertyList,
                        newReferenceList,
                        newChildGroupList,
                        commandInfos,
                        Discipline.FIRE,
                        ElementCategory.UNDEFINED,
                        "IncidentFaultDeviceReaddressingEnabledElem",
                        true,
                        8
                );
    }

    // Loads a class by name, reporting a missing class as NoClassDefFoundError.
    static Class loadClass(String className) {
        // ClassNotFoundException is rethrown as NoClassDefFoundError with the same message; being
        // an Error, it is not caught by the RuntimeException handler in
        // createElementTypeDescription.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;


    /**
     * Allocates two boolean and four object slots on the inherited featureArray, replacing any
     * previous arrays, then calls initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[IncidentFaultDeviceReaddressingEnabledElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[IncidentFaultDeviceReaddressingEnabledElem.OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }


    /**
     * No null check is needed here, since every public constructor passes through the protected
     * one that runs the build.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Gets the element type description of the given type.
     *
     * @return Returns the ElementTypeDescription for this class of elements.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description on the first call without needing an instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns shareability of the containing element definied by the concrete class
     *
     * @return <code>true</code> if the element is Shared (default),
     *         <code>false</code>if the element is Private.
     */
    public boolean isShareable() {
        // Every element of this type reports itself as shared.
        return true;
    }

    /**
     * Adds no commands beyond IncidentElem.Commands, consistent with the empty commandInfos array.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
