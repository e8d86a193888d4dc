/*
 * Defines an element type derived from IncidentLegacyElem that differs only in its eventCategory
 * property, which is built with EventCategory.FAULT_SYSTEM_CONNECTION_PANEL. The type description
 * is created once, lazily, into a static field shared by every instance. To build it, the parent's
 * properties are merged with the one new property, the parent's references and child groups are
 * copied unchanged, and the result is registered through elementServices. Each public constructor
 * first passes through the protected constructor, which makes sure the description exists. It then
 * allocates the feature arrays and fills them from a map or a decode buffer, or leaves them empty.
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

public class IncidentLegacyFaultSystemConnectionPanelElem extends IncidentLegacyElem {

    // Construction
    /**
     * @see AbstractDsElement#AbstractDsElement(DsElementInitializerObject)
     */
    protected IncidentLegacyFaultSystemConnectionPanelElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Every public constructor reaches this check through this(...), so once an instance
        // exists the static description is set and getElementTypeDescription never returns null.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * @param propertiesAndReferences
     * @throws QuickletException
     * @see AbstractDsElement#AbstractDsElement(Map)
     */
    public IncidentLegacyFaultSystemConnectionPanelElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays are allocated before setFields, so the map's values are applied to arrays
        // sized by this class's counts.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * @param buffer
     * @throws QuickletException
     * @see AbstractDsElement#AbstractDsElement(DecodeData)
     */
    public IncidentLegacyFaultSystemConnectionPanelElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * @throws QuickletException
     */
    public IncidentLegacyFaultSystemConnectionPanelElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    // Fields
    private static ElementTypeDescription elementTypeDescription = null;

    // Methodes
    private static void createElementTypeDescription() {

        // One overwrite index matches the one new property, so the merged size is parent count + 1
        // - 1. A parent with 8 properties yields 8.
        int[] overwrittenPropertyIndexList = new int[]{0};
        PropertyDescription[] propertyList = new PropertyDescription[1];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // Only the last argument differs from the sibling FaultSystem element types. No
            // references or child groups are added.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", 
                    ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 
                    1, 1, false,
                    2, 6,
                    EventCategory.class, elementServices.getFeatureCodecEventCategory(), 
                    EventCategory.FAULT_SYSTEM_CONNECTION_PANEL);
        }
        catch (RuntimeException rex) {
            // On failure the static field stays null. The error is logged with the class name and
            // rethrown as a new RuntimeException carrying the built message, so the next call to
            // elementTypeDescription() attempts creation again.
            Throwable cause = rex;
            String errorMessage = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentLegacyFaultSystemConnectionPanelElem" }, cause);
            log.logp(Level.ERROR, "IncidentLegacyFaultSystemConnectionPanelElem", "static()", errorMessage.toString());
            throw new RuntimeException(errorMessage);
        }

        // Commands
        CommandInfo[] commandInfos = new CommandInfo[0];

        // ElementTypeDescription

        // Create a new list overwriting the overwritten properties
        PropertyDescription[] fatherProperties = IncidentLegacyElem.elementTypeDescription().getPropertyList();
        // The size given to copyFeatureList and the length of the array handed to toArray use the
        // same expression, so here both equal the parent's property count.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
                - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                - overwrittenPropertyIndexList.length]);

        // Create a new list with non overwritten father and additional references
        ReferenceDescription[] fatherReferences = IncidentLegacyElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so this is a copy of the parent's references. Three parent
        // references give a 3-slot array, and the second arraycopy copies nothing.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Create a new list with non overwritten father and additional child groups
        ChildGroupDescription[] fatherChildGroups = IncidentLegacyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // New list with non overwritten father + other child groups
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigning the result here is what the null checks in the constructor and in
        // elementTypeDescription() test.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
                ElementCategory.UNDEFINED, "IncidentLegacyFaultSystemConnectionPanelElem", true,
                10);
    }

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    private static final int OBJECT_PROPERTIES_COUNT = 4;

    private void initArrays() {
        // This assigns fresh arrays, so calling initArrays after setFields or decode would replace
        // the arrays those calls worked on.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }

    // Implement methods from AbstractDsElement
    /**
     * @see AbstractDsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the {@link com.siemens.fsp.epos.ds.ElementTypeDescription ElementTypeDescription} to identify the quicklet type to the EPOS.
     * 
     * @return
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets code read the description before any instance exists, the same way this class reads
        // IncidentLegacyElem.elementTypeDescription() while merging.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /**
     * The Commands interface represents all commands for this class.<br>
     * Each command has a unique identifier in the element type.
     */
    public static interface Commands extends IncidentLegacyElem.Commands {

    }
}
