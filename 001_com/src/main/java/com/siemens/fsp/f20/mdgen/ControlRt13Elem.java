package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Element type for the CTRL_RT13 category in the FIRE discipline. It declares no properties,
 * references or child groups of its own, so its type description is the one of ControlRtBaseElem
 * plus its own command list.
 */
public class ControlRt13Elem extends ControlRtBaseElem {

    // /////////////////////////////////////////////////////////////////////////
    // Constants
    // //////////////////////////////////////////////////////////////////////////

    // / count of different property types and child groups
    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 6;

    private static final int BOOLEAN_PROPERTIES_COUNT = 10;

    private static final int OBJECT_PROPERTIES_COUNT = 17;

    private static final int CHILD_GROUPS_COUNT = 13;

    // //////////////////////////////////////////////////////////////////////////
    // Attributes
    // //////////////////////////////////////////////////////////////////////////

    private final static String[] superElements = {
            "ControlRt13Elem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "ControlBaseElem",
            "ControlInterface",
            "ControlNoFormulaElem",
            "ControlOutputModeDependentInterface",
            "ControlRtBaseElem",
            "ControlRtElem",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface",
            "ReportControlActivationInterface",
            "ReportControlEffectActivationInterface"};

    private static ElementTypeDescription elementTypeDescription = null;

    // //////////////////////////////////////////////////////////////////////////
    // Constructors
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Constructor for an empty element.
     * 
     * @param dsElementInitializerObject
     *            an object containing initialization information for the
     *            element
     */
    protected ControlRt13Elem(
        DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // The type description is built lazily and shared by all instances. The null check is not
        // synchronized, so two threads constructing the first element at the same time may each
        // build one, and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor for an element filled with the properties and references of
     * the Map.
     * 
     * @param propertiesAndReferences
     *            name/value pairs with the properties and references to be set
     *            on the element.
     * @exception com.siemens.fsp.quickstep.loader.QuickletException
     *                thrown if the values cannot be set on the element
     */
    public ControlRt13Elem(Map propertiesAndReferences) throws QuickletException {
        // Delegating to the protected constructor first makes sure the shared type description
        // exists before the value arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);

        // The arrays must exist before setFields runs, because the map values are written into
        // them.
        initArrays();

        // copy the values from the map to the element
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor to create an element decoding an element byte buffer
     * 
     * @param buffer
     *            the buffer, from which the element properties are read.
     * @exception QuickletException
     *                thrown if an error occurs during reading an element
     *                property from the buffer.
     */
    public ControlRt13Elem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: the type description first, then the arrays, then
        // decoding into the arrays.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        // Any QuickletException from decoding leaves the constructor, so no half-decoded element
        // reaches the caller.
        decode(buffer);
    }

    /**
     * Constructor for an empty element
     */
    public ControlRt13Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    // ///////////////////////////////////////////////////////////////////////////
    // static methods
    // ///////////////////////////////////////////////////////////////////////////

    /**
     * Creates the element type description instance.
     */
    private static void createElementTypeDescription() {
        // The lists are empty because this type adds nothing to its super element. The merge below
        // still runs, so entries added here would follow the inherited ones.
        PropertyDescription[] propertyList = {};

        ReferenceDescription[] referenceList = {};

        ChildGroupDescription[] childGroupList = {};

        
        // These commands make up the full list for this type. They are not merged with the super
        // element's commands the way properties are.
        CommandInfo[] commandInfos = {CommandPoolImpl.rqActivate,CommandPoolImpl.rqActivateLimited,CommandPoolImpl.rqBeginControlTest,CommandPoolImpl.rqDeactivate,CommandPoolImpl.rqEndControlTest,CommandPoolImpl.rqGetRtCounter,CommandPoolImpl.rqOff,CommandPoolImpl.rqOn,CommandPoolImpl.rqSetCustomerText};

        // ////////////////////////////////////////////////////////////////////////
        // merge lists with lists of superelement
        // ////////////////////////////////////////////////////////////////////////
        PropertyDescription[] fatherProperties = ControlRtBaseElem.elementTypeDescription()
            .getPropertyList();
        // Inherited entries come first and this type's own entries follow, so indices that are
        // valid in the super type stay the same here. For example, 5 inherited entries plus 0 own
        // entries gives a list of length 5.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
            + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
            fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = ControlRtBaseElem.elementTypeDescription()
            .getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
            + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
            fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ControlRtBaseElem.elementTypeDescription()
            .getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);

        // The final argument 57 is passed through as given. The name string must match the first
        // entry of superElements.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList,
            commandInfos, Discipline.FIRE,
            ElementCategory.CTRL_RT13, "ControlRt13Elem",
            false, 57);
    }

    // ///////////////////////////////////////////////////////////////////////////
    // other methods
    // ///////////////////////////////////////////////////////////////////////////

    /**
     * Initializes the lists of all data structures which depend on the type
     * description (and the corresponding value lists).
     */
    private void initArrays() {
        // These sizes must match the merged type description. A count that is too small gives an
        // index error when a value is set or decoded.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // initialize properties and references
        initDerivedPropertiesArrays();
    }

    // //////////////////////////////////////////////////////////////////////////
    // Services offered by this DS
    // //////////////////////////////////////////////////////////////////////////

    /**
     * Returns a reference to the element type description.
     * 
     * @return a reference to the element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description object.
     * 
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This is the same lazy build as in the constructor, so static callers can get the
        // description before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy of the names of this element and its super elements.
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
            superElements.length);
        return arrayToReturn;
    }

    /**
     * Definies the commands offered by the element.
     */

    public interface Commands extends ControlRtBaseElem.Commands {

    }

}
