/*
 * Defines an incident element type that extends IncidentElem and supplies new descriptions for the
 * parent's properties at indices 0 and 1. It keeps the parent's references and child groups
 * unchanged. createElementTypeDescription merges these into one static ElementTypeDescription,
 * built lazily by the first constructor or elementTypeDescription() call. The public constructors
 * allocate the feature arrays, then optionally fill them from a map or a decode buffer.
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

@SuppressWarnings("unchecked")
public class IncidentFaultUnaddressedDevicesElem extends IncidentElem {

    /** Specifies the number of boolean properties defined in element. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /** Specifies the number of object properties defined in element. */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Shared by every instance and assigned only at the end of a successful
     * createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Builds the shared description after the parent constructor, but only while the field is
     * still null.
     */
    protected IncidentFaultUnaddressedDevicesElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Allocates the arrays first, then applies the map through setFields.
     */
    public IncidentFaultUnaddressedDevicesElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Allocates the arrays first, then fills the element through decode.
     */
    public IncidentFaultUnaddressedDevicesElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentFaultUnaddressedDevicesElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the type description by merging this element's properties, references and
     * child groups into those of the parent element.
     */
    private static void createElementTypeDescription() {
        // Lists the parent property positions that the two entries below overwrite.
        int[] overwrittenPropertyIndexList = new int[] { 0 ,1 };
        PropertyDescription propertyList[] = new PropertyDescription[2];
        ReferenceDescription referenceList[] = new ReferenceDescription[0];
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
        // Caches eventCategoryClass and stringClass on first use through the conditional loadClass
        // calls.
        try {
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.FaultUnaddressedDevices");
        }
        catch (final RuntimeException ex) {
            // Logs at ERROR before rethrowing, which leaves the field null so a later call retries
            // the build.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultUnaddressedDevicesElem" }, ex);
            log.logp(Level.ERROR, "IncidentFaultUnaddressedDevicesElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo commandInfos[] = new CommandInfo[0];
        final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Sizes the result as parent length + 2 - 2. With 7 parent properties the merged list
        // still holds 7.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        propertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Both arrays added by this type are empty, so this copy and the child group copy just
        // duplicate the parent arrays.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Registers the type with an empty command list, so it adds no commands beyond the
        // parent's.
        elementTypeDescription = elementServices.createElementTypeDescription(propertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultUnaddressedDevicesElem", true, 8);
    }

    /**
     * Sizes the feature arrays from BOOLEAN_PROPERTIES_COUNT and OBJECT_PROPERTIES_COUNT, 2 and 4.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field directly; it is null only if every build attempt so far has failed.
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
     * The interface Commands.
     */
    public interface Commands extends IncidentElem.Commands {
    }

    static Class eventCategoryClass;
    static Class stringClass;
    /**
     * Turns a ClassNotFoundException into an Error, which the RuntimeException catch in
     * createElementTypeDescription does not intercept.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
