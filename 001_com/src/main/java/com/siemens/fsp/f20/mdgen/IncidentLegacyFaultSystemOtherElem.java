/*
 * Defines an element type based on IncidentLegacyElem whose only change is the eventCategory
 * property, built with EventCategory.FAULT_SYSTEM_OTHER. Its type description lives in a static
 * field that is filled lazily and shared by all instances. To fill it, the parent's properties are
 * combined with the one new property, the parent's references and child groups are copied as they
 * are, and the lists are registered through elementServices. Each public constructor calls the
 * protected constructor, which makes sure the description is present. It then allocates the
 * feature arrays and fills them from a map or a decode buffer, or leaves them empty.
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

public class IncidentLegacyFaultSystemOtherElem extends IncidentLegacyElem {

    // Construction
    /**
     * @see AbstractDsElement#AbstractDsElement(DsElementInitializerObject)
     */
    protected IncidentLegacyFaultSystemOtherElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Because every public constructor starts with this(...), this check runs before any
        // instance is usable, so getElementTypeDescription returns a built description for every
        // constructed instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * @param propertiesAndReferences
     * @throws QuickletException
     * @see AbstractDsElement#AbstractDsElement(Map)
     */
    public IncidentLegacyFaultSystemOtherElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // initArrays precedes setFields so the map's values land in arrays sized by this class's
        // counts.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * @param buffer
     * @throws QuickletException
     * @see AbstractDsElement#AbstractDsElement(DecodeData)
     */
    public IncidentLegacyFaultSystemOtherElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * @throws QuickletException
     */
    public IncidentLegacyFaultSystemOtherElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    // Fields
    private static ElementTypeDescription elementTypeDescription = null;

    // Methodes
    private static void createElementTypeDescription() {

        // The single overwrite index pairs with the single new property. The merged length is
        // parent length + 1 - 1, so 5 parent properties stay 5.
        int[] overwrittenPropertyIndexList = new int[]{0};
        PropertyDescription[] propertyList = new PropertyDescription[1];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // This call matches the other fault-system element types except for its last argument,
            // EventCategory.FAULT_SYSTEM_OTHER.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", 
                    ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 
                    1, 1, false,
                    2, 6,
                    EventCategory.class, elementServices.getFeatureCodecEventCategory(), 
                    EventCategory.FAULT_SYSTEM_OTHER);
        }
        catch (RuntimeException rex) {
            // The error is logged with this class's name and a fresh RuntimeException with the
            // formatted message is thrown. The static field remains null, so creation is tried
            // again on the next elementTypeDescription() call.
            Throwable cause = rex;
            String errorMessage = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentLegacyFaultSystemOtherElem" }, cause);
            log.logp(Level.ERROR, "IncidentLegacyFaultSystemOtherElem", "static()", errorMessage.toString());
            throw new RuntimeException(errorMessage);
        }

        // Commands
        CommandInfo[] commandInfos = new CommandInfo[0];

        // ElementTypeDescription

        // Create a new list overwriting the overwritten properties
        PropertyDescription[] fatherProperties = IncidentLegacyElem.elementTypeDescription().getPropertyList();
        // copyFeatureList's size argument and the toArray target share one expression, here equal
        // to the parent's property count.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
                - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                - overwrittenPropertyIndexList.length]);

        // Create a new list with non overwritten father and additional references
        ReferenceDescription[] fatherReferences = IncidentLegacyElem.elementTypeDescription().getReferenceList();
        // Since referenceList is empty, the result copies the parent's references: 4 parent
        // references give a 4-slot array, and the second arraycopy copies nothing.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Create a new list with non overwritten father and additional child groups
        ChildGroupDescription[] fatherChildGroups = IncidentLegacyElem.elementTypeDescription().getChildGroupList();
        // Child groups are handled like references: the parent's groups are copied and the empty
        // own list adds none.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // New list with non overwritten father + other child groups
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // This assignment ends the lazy creation; before it succeeds, both null checks route back
        // into this method.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
                ElementCategory.UNDEFINED, "IncidentLegacyFaultSystemOtherElem", true,
                10);
    }

    /**
     * These give the lengths of the per-instance boolean and object arrays created in initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    private static final int OBJECT_PROPERTIES_COUNT = 4;

    private void initArrays() {
        // New arrays replace any already assigned, so initArrays belongs before setFields or
        // decode, never after.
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
        // Creates the description on first call, letting it be read without an instance, as this
        // class reads IncidentLegacyElem.elementTypeDescription().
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
