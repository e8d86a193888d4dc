/*
 * Defines an element type that extends IncidentLegacyElem and replaces only the eventCategory
 * property, built here with EventCategory.FAULT_SYSTEM_MODULE. A single static description,
 * created on first need, serves every instance. It is assembled by merging the parent's property
 * list with the new property, copying the parent's references and child groups unchanged, and
 * passing everything to elementServices. Each public constructor goes through the protected
 * constructor, which makes sure the description exists. It then allocates the per-instance boolean
 * and object arrays and fills them from a map or a buffer, or leaves them unfilled.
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

public class IncidentLegacyFaultSystemModuleElem extends IncidentLegacyElem {

    // Construction
    /**
     * @see AbstractDsElement#AbstractDsElement(DsElementInitializerObject)
     */
    protected IncidentLegacyFaultSystemModuleElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // All public constructors delegate here, so the description is built before any instance
        // finishes construction. If building throws, construction fails as well.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * @param propertiesAndReferences
     * @throws QuickletException
     * @see AbstractDsElement#AbstractDsElement(Map)
     */
    public IncidentLegacyFaultSystemModuleElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * @param buffer
     * @throws QuickletException
     * @see AbstractDsElement#AbstractDsElement(DecodeData)
     */
    public IncidentLegacyFaultSystemModuleElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // As in the map constructor, the arrays come first and decode runs afterwards, so the
        // decoded values go into arrays of this class's sizes.
        initArrays();
        decode(buffer);
    }

    /**
     * @throws QuickletException
     */
    public IncidentLegacyFaultSystemModuleElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    // Fields
    private static ElementTypeDescription elementTypeDescription = null;

    // Methodes
    private static void createElementTypeDescription() {

        // The index list and propertyList both have one entry. The merged length is parent length
        // + 1 - 1; for example, 12 parent properties give 12 merged ones.
        int[] overwrittenPropertyIndexList = new int[]{0};
        PropertyDescription[] propertyList = new PropertyDescription[1];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // Only the final EventCategory argument sets this description apart from the
            // connection-panel and other fault-system types.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", 
                    ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 
                    1, 1, false,
                    2, 6,
                    EventCategory.class, elementServices.getFeatureCodecEventCategory(), 
                    EventCategory.FAULT_SYSTEM_MODULE);
        }
        catch (RuntimeException rex) {
            // The exception is logged at ERROR level under the class name, then a new
            // RuntimeException with the formatted message leaves the method. The static field is
            // not assigned, so a later elementTypeDescription() call retries.
            Throwable cause = rex;
            String errorMessage = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentLegacyFaultSystemModuleElem" }, cause);
            log.logp(Level.ERROR, "IncidentLegacyFaultSystemModuleElem", "static()", errorMessage.toString());
            throw new RuntimeException(errorMessage);
        }

        // Commands
        CommandInfo[] commandInfos = new CommandInfo[0];

        // ElementTypeDescription

        // Create a new list overwriting the overwritten properties
        PropertyDescription[] fatherProperties = IncidentLegacyElem.elementTypeDescription().getPropertyList();
        // The expected size passed to copyFeatureList is the same expression used for the toArray
        // target, which here equals the parent's property count.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
                - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                - overwrittenPropertyIndexList.length]);

        // Create a new list with non overwritten father and additional references
        ReferenceDescription[] fatherReferences = IncidentLegacyElem.elementTypeDescription().getReferenceList();
        // With no references of its own, the result holds exactly the parent's references. A
        // parent with 2 gives 2, and the second arraycopy moves zero elements.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Create a new list with non overwritten father and additional child groups
        ChildGroupDescription[] fatherChildGroups = IncidentLegacyElem.elementTypeDescription().getChildGroupList();
        // Child groups follow the same pattern: the parent's groups are copied and the empty own
        // list adds nothing.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // New list with non overwritten father + other child groups
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Until this assignment succeeds, the field stays null and both null checks keep calling
        // this method.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
                ElementCategory.UNDEFINED, "IncidentLegacyFaultSystemModuleElem", true,
                10);
    }

    /**
     * These set the lengths of the boolean and object arrays that initArrays allocates for each
     * instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    private static final int OBJECT_PROPERTIES_COUNT = 4;

    private void initArrays() {
        // Fresh arrays are assigned on every call, so running initArrays after setFields or decode
        // would replace the arrays those calls used.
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
        // Builds the description on first use, so it is available without an instance, just as
        // IncidentLegacyElem.elementTypeDescription() is read above.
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
