/*
 * Defines the element type for this incident by lazily building a class-wide
 * ElementTypeDescription that merges the parent IncidentElem description with local eventCategory
 * and eventText properties. Construction always passes through the protected constructor, which
 * creates the description if the static field is still null. The public constructor then allocates
 * the feature arrays before filling them from a map, from decode data, or leaving them empty. Both
 * getElementTypeDescription and elementTypeDescription expose the one cached description. The
 * parent's description is requested while building, so IncidentElem's own description must be
 * constructible first.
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

public class IncidentFaultDeviceMissingElem extends IncidentElem {

    /**
     * Cached description for every instance; it stays null if building throws, letting a later
     * call retry.
     */
    private static ElementTypeDescription elementTypeDescription = null;



    protected IncidentFaultDeviceMissingElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the class description once, before the public constructor goes on to allocate
        // arrays.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }


    /**
     * Creates an object of the element type associated with the concrete class
     * and assigns local properties and references to it.
     */
    public IncidentFaultDeviceMissingElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Decodes an object of the element type associated with the concrete class
     * from the given decode data.
     */
    public IncidentFaultDeviceMissingElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays are allocated first so decode has slots to fill from the buffer.
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an object of the element type associated with the concrete class.
     */
    public IncidentFaultDeviceMissingElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    /**
     * Cached Class objects set by the conditional assignments in createElementTypeDescription, so
     * loadClass runs only while a field is still null.
     */
    static Class eventCategoryClass;

    static Class stringClass;


    private static void createElementTypeDescription() {
        // Indices 0 and 1 of the parent property list are listed as overwritten, so the merged
        // length is parent length + 2 - 2; for a parent with 5 properties the result has 5.
        int[] overwrittenPropertyIndexList = new int[]{0, 1};
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[]{
        };
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
        };
        try {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
                    eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                    AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                    EventCategory.FAULT_OTHER
            );
            // Declares eventText as a TEXTID feature backed by String with the string codec and
            // this class's own text key as its final argument.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
                    stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "incidents.FaultOtherDeviceMissing"
            );
        } catch (RuntimeException e) {
            // Any RuntimeException while describing the properties is logged under this class name
            // at ERROR level and rethrown as a new RuntimeException with the formatted message.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"IncidentFaultDeviceMissingElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultDeviceMissingElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos = new CommandInfo[]{
        };
        // Requesting the parent description builds IncidentElem's description if needed; its
        // property list is the base for the merge.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The target array is pre-sized to the computed length, so a list of exactly that size
        // fills it and the cast holds.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // With no local references, the combined array is a new copy of the parent's references in
        // the same order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups merge the same way; with none declared locally the result equals the
        // parent's list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Combines the merged lists with the empty command list, Discipline.FIRE and
        // ElementCategory.UNDEFINED under this class name.
        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(
                        newPropertyList,
                        newReferenceList,
                        newChildGroupList,
                        commandInfos,
                        Discipline.FIRE,
                        ElementCategory.UNDEFINED,
                        "IncidentFaultDeviceMissingElem",
                        true,
                        8
                );
    }

    // Loads a class by name, reporting a missing class as NoClassDefFoundError.
    static Class loadClass(String className) {
        // A missing class surfaces as NoClassDefFoundError, which is an Error and passes through
        // the RuntimeException handler.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;


    /**
     * Each call allocates fresh slot arrays of two booleans and four objects, discarding any
     * earlier contents.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[IncidentFaultDeviceMissingElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[IncidentFaultDeviceMissingElem.OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }


    /**
     * Returns the cached field directly, relying on the protected constructor having run the
     * build.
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
        // Static entry point that builds the description on first call and returns the cached one
        // afterwards.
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
     * Adds nothing to IncidentElem.Commands, in line with the empty commandInfos array.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
