/*
 * Builds and caches one ElementTypeDescription per class that extends the parent IncidentElem
 * description with two overriding properties, eventCategory and eventText. Every public
 * constructor chains to the protected constructor, which builds the description the first time it
 * is needed. The public constructor then sizes the per-instance feature arrays before values are
 * taken from a map or decoded from a buffer. The instance getter and the static accessor return
 * the same cached description. Building it first needs the parent description, whose property,
 * reference and child group lists are copied into this one.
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

public class IncidentFaultDeviceLocationElem extends IncidentElem {

    /**
     * Shared by all instances and null until createElementTypeDescription reaches its final
     * assignment, so a build that throws leaves it null and the next constructor or accessor call
     * tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;



    protected IncidentFaultDeviceLocationElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }


    /**
     * Creates an object of the element type associated with the concrete class
     * and assigns local properties and references to it.
     */
    public IncidentFaultDeviceLocationElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The slot arrays must exist before setFields stores the supplied properties and
        // references in this instance.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Decodes an object of the element type associated with the concrete class
     * from the given decode data.
     */
    public IncidentFaultDeviceLocationElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an object of the element type associated with the concrete class.
     */
    public IncidentFaultDeviceLocationElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    static Class eventCategoryClass;

    static Class stringClass;


    private static void createElementTypeDescription() {
        // Parent property indices 0 and 1 are marked as overwritten by the two local properties,
        // so the merged size stays the parent's: with N parent properties it is N + 2 - 2 = N.
        int[] overwrittenPropertyIndexList = new int[]{0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[]{
        };
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
        };
        try {
            // Declares eventCategory as an EVENTCATEGORY feature with the event-category codec,
            // passing EventCategory.FAULT_OTHER as the final argument.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
                    eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.FAULT_OTHER
            );
            // Declares eventText as a TEXTID feature backed by java.lang.String and the string
            // codec, with this class's text key as the final argument; it differs from
            // eventCategory in the fifth argument and in the trailing numbers 3, 7 instead of 2,
            // 6.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
                    stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.FaultOtherDeviceLocation"
            );
        } catch (RuntimeException e) {
            // A RuntimeException from either property is logged at ERROR level under this class
            // name and rethrown with the formatted message, so the cached description is never
            // assigned.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"IncidentFaultDeviceLocationElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultDeviceLocationElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = new CommandInfo[]{
        };
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The array handed to toArray already has the computed length, so a list of that size is
        // copied into it and the cast to PropertyDescription[] holds.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // The local reference list is empty, so the new array holds exactly the parent's
        // references in order and the second copy moves zero elements; child groups below follow
        // the same rule.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Only this assignment makes the cached field non-null.
        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(
                        newPropertyList,
                        newReferenceList,
                        newChildGroupList,
                        commandInfos,
                        Discipline.FIRE,
                        ElementCategory.UNDEFINED,
                        "IncidentFaultDeviceLocationElem",
                        true,
                        8
                );
    }

    // Loads a class by name, reporting a missing class as NoClassDefFoundError.
    static Class loadClass(String className) {
        // Class.forName loads and initializes the named class; ClassNotFoundException becomes
        // NoClassDefFoundError with the same message, an Error that the RuntimeException handler
        // in createElementTypeDescription does not catch.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;


    /**
     * Replaces the inherited featureArray slots with fresh arrays of two booleans and four
     * objects, then calls initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[IncidentFaultDeviceLocationElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[IncidentFaultDeviceLocationElem.OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }


    /**
     * Skips the null check because the protected constructor, reached from every public one, has
     * already run the build.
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
        return true;
    }

    /**
     * Declares no commands of its own, matching the empty commandInfos array.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
