package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Class representing the DS Element ControlPowerSupplyMonitoringElem
 */
public class ControlPowerSupplyMonitoringElem extends ControlProtectionElem {

    // define some constants
    // total number of properties
    private final static int INT_PROPERTIES_COUNT = 10;
    /**
     * Long slots come only from parents: this class adds no own properties, so the counts just
     * match the inherited layout.
     */
    private final static int LONG_PROPERTIES_COUNT = 4;

    // boolean properties
    private final static int BOOLEAN_PROPERTIES_COUNT = 3;

    // object properties
    private final static int OBJECT_PROPERTIES_COUNT = 10;

    // childes of this element have a add/remove
    private final static int CHILD_GROUPS_COUNT = 3;
    /**
     * Slots 0 and 1 are inherited. This class's one group uses slot 2, which is why
     * CHILD_GROUPS_COUNT is 3; the value must match "array index" 2 below.
     */
    protected final static int childGroup_causeGroupPowerSupplyMonitoring = 2;

    // defines an array holding the superclasses (listed alphabetically) up to (not including) DsElement.
    private static final String[] superElements = { "ControlPowerSupplyMonitoringElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "ControlInterface",
            "ControlProtectionElem",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface" };

    // Holds the description of the element type.
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the shared static description exists before the
     * instance arrays are built.
     */
    protected ControlPowerSupplyMonitoringElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // assure that descriptions are created
        if (ControlPowerSupplyMonitoringElem.elementTypeDescription == null) {
            ControlPowerSupplyMonitoringElem.createElementTypeDescription();
        }
    }

    /** 
     * Constructor for creating an DsElement, not from a byte stream but from a given Map
     * containing all properties and references. 
     * @param propertiesAndReferences 
     *       the properties and references to set
     * @throws QuickletException
     *       holds reason for exception
    */
    public ControlPowerSupplyMonitoringElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays are allocated and set to defaults before setFields, so map values override
        // defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor giving the full decode data object and so creating the object by decoding
     * @param buffer
     *       the data to decode
     * @throws QuickletException
     *       holds reason for exception
     */
    public ControlPowerSupplyMonitoringElem(DecodeData buffer) throws QuickletException {
        // The arrays must exist before decode writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** 
     * Constructor creating an empty ControlPowerSupplyMonitoringElem
     * with no child elements, all properties set to default values
     * See {@link #getElementTypeDescription()} for the class description of this DsElement.
     *
     * @throws QuickletException thrown in general fail case
     */
    public ControlPowerSupplyMonitoringElem() throws QuickletException {
        // The child group stays empty here even though its description declares minOccurs 1.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the shared description once. With no own properties or references, only the child
     * group list grows beyond the parent's.
     */
    private static void createElementTypeDescription() {

        // setup the properties
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // create children structures

        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "causeGroupPowerSupplyMonitoring", // groupName
                FeatureCategory.CONFIG, // FeatureCategory
                "CauseGroupPowerSupplyMonitoringElem", // elementTypeIdentifier
                true, // replaceable
                1, // minOccurs
                1, // maxOccurs
                false, // overwritable
                2, // array index
                28, // childGroupIndex
                DsElement.class, // superClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup() // codec
                );

        // supported commands
        final CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText // RequestSetCustomerText()
        };

        // combine lists with father lists
        final PropertyDescription[] fatherProperties = ControlProtectionElem.elementTypeDescription()
                .getPropertyList();
        // The combined length equals the parent's length, because propertyList has zero entries.
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // The parent accessor creates its description on demand, so the parent is always built
        // first.
        final ReferenceDescription[] fatherReferences = ControlProtectionElem.elementTypeDescription()
                .getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = ControlProtectionElem.elementTypeDescription()
                .getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        // The single own group is appended after the parent's groups, at offset
        // fatherChildGroups.length.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only after all lists are combined, so a non-null field always holds a complete
        // description.
        ControlPowerSupplyMonitoringElem.elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE, ElementCategory.CTRL_MONITORING_PSU,
                        "ControlPowerSupplyMonitoringElem",
                        false,
                        30
                );

    }

    /** 
     * Initializes all Arrays
    */
    private void initArrays() {
        // The sizes cover inherited slots only, plus the one own child group slot.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // add the rest: No references defined here!        
        // set all values depending on the derivation
        initDerivedPropertiesArrays();
    }

    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field without lazy creation. It is set once any constructor has run.
        return ControlPowerSupplyMonitoringElem.elementTypeDescription;
    }

    /**
     * Returns a read only instance of the element type description of this class. 
     * Do not change its values!
     * @return  A read only instance of the element type description of this class.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy creation allows use before any instance exists, as in the add and remove methods
        // below.
        if (ControlPowerSupplyMonitoringElem.elementTypeDescription == null) {
            ControlPowerSupplyMonitoringElem.createElementTypeDescription();
        }
        return ControlPowerSupplyMonitoringElem.elementTypeDescription;
    }

    @Override
    public String[] getSuperElements() {
        // A copy is returned so callers cannot alter the shared static array.
        final String[] arrayToReturn = new String[ControlPowerSupplyMonitoringElem.superElements.length];
        System.arraycopy(ControlPowerSupplyMonitoringElem.superElements, 0, arrayToReturn, 0,
                ControlPowerSupplyMonitoringElem.superElements.length);
        return arrayToReturn;
    }

    /**
     * Child Element of type CauseGroupPowerSupplyMonitoringElem.
     * @return
     *      (CauseGroupPowerSupplyMonitoringElem)
    */
    public CauseGroupPowerSupplyMonitoringElem getCauseGroupPowerSupplyMonitoring() {
        // The slot holds a single child. The cast relies on the add method's parameter type for
        // what gets stored there.
        return (CauseGroupPowerSupplyMonitoringElem) featureArray.childGroupList
                .getSingle(ControlPowerSupplyMonitoringElem.childGroup_causeGroupPowerSupplyMonitoring);
    }

    /**
     * Add a child element of type CauseGroupPowerSupplyMonitoringElem (causeGroupPowerSupplyMonitoring) to this element.
     *
     * @param child
     *          (SIZE(1..1)) CauseGroupPowerSupplyMonitoringElem child in the causeGroupPowerSupplyMonitoring 
     * @return insertion index
     * @throws ClassCastException
     *          in case <code>child</code> is not of type CauseGroupPowerSupplyMonitoringElem
     * @throws IllegalArgumentException - if <code>child</code> == null, <code>child</code> is already a child of another parent or  
     *        when not in a parent child relation as defined in the element type description for this child group
     * @throws NotInConfigurationModeException if parent is not in configuration mode.
    */
    public int addToCauseGroupPowerSupplyMonitoring(CauseGroupPowerSupplyMonitoringElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The same constant selects both the description and the slot, keeping them paired.
        return addChild(child, ControlPowerSupplyMonitoringElem.elementTypeDescription()
                .getChildGroupDescription(ControlPowerSupplyMonitoringElem.childGroup_causeGroupPowerSupplyMonitoring));
    }

    /**
     * Removes <code>child</code> from child group causeGroupPowerSupplyMonitoring.
     *
     * @param child
     *          (SIZE(1..1)) CauseGroupPowerSupplyMonitoringElem child to be removed.
     * @return surrendered index of the array
     * @throws ClassCastException
     *          in case <code>child</code> is not of type CauseGroupPowerSupplyMonitoringElem
     * @throws IllegalArgumentException - if <code>child</code> == null or 
     *        if in no parent child relation as defined in the element type description for this child group
     * @throws NotInConfigurationModeException if parent is not in configuration mode.
    */
    public int removeFromCauseGroupPowerSupplyMonitoring(CauseGroupPowerSupplyMonitoringElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors the add method for the causeGroupPowerSupplyMonitoring group.
        return removeChild(child,
                ControlPowerSupplyMonitoringElem.elementTypeDescription()
                        .getChildGroupDescription(
                                ControlPowerSupplyMonitoringElem.childGroup_causeGroupPowerSupplyMonitoring));
    }

    /* ********************************************************** */
    /*  Type-Safe Enumeration for polymorphic EPOS-Commands       */
    /* ********************************************************** */

    /**
     *  This enumeration lists the supported EPOS Commands of the element ControlPowerSupplyMonitoringElem.
     */
    public interface Commands extends ControlProtectionElem.Commands {

    } // end of static interface Commands

}
