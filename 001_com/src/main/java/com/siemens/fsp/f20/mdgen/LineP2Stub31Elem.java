package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Diagnostic load line stub.
 */
public class LineP2Stub31Elem extends LineP2BaseElem {
    /**
     * number of int properties for this element (cumulative over whole
     * inheritance structure).
     */
    private static final int INT_PROPERTIES_COUNT = 25;

    /**
     * number of long properties for this element (cumulative over whole
     * inheritance structure).
     */
    private static final int LONG_PROPERTIES_COUNT = 6;

    /**
     * number of boolean properties for this element (cumulative over whole
     * inheritance structure).
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;

    /**
     * number of object properties for this element (cumulative over whole
     * inheritance structure).
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * number of child groups for this element (cumulative over whole
     * inheritance structure).
     */
    private static final int CHILD_GROUPS_COUNT = 42;

    /**
     * Names of this element type followed by the sorted names of the types it
     * inherits from.
     */
    private static final String[] superElements = {
            "LineP2Stub31Elem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "DiagnosticLoadLineInterface",
            "EposElement",
            "FC20Element",
            "LineElem",
            "LineInterface",
            "LineP2BaseElem",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferenceableInterface",};

    /**
     * Description of element type. This field MUST be filled with an element
     * type description when an object DS element of this type is created.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructs an element of selected type and creates the element type
     * description if needed. <br>
     * This constructor is used by the framework.
     * 
     * <br>
     * @param dsElementInitializerObject
     *            contains mostly code-related objects.
     */
    protected LineP2Stub31Elem(
            DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, so the parent's description can be built before
        // this one is derived from it.
        super(dsElementInitializerObject);
        // The description is built once and shared. The check is unsynchronized, so concurrent
        // first construction may build it twice, and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructs an new element of selected type. The properties and references
     * are copied from the given map <br>
     * This constructor is used by the framework.
     * 
     * <br>
     * @param propertiesAndReferences
     *            contains the data of the leaf element
     * @throws QuickletException
     */
    public LineP2Stub31Elem(Map propertiesAndReferences)
            throws QuickletException {
        // The chained constructor ensures the static description exists. The pools must be sized
        // before setFields writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        // This replaces the pools with ones sized for this type and applies its defaults.
        initArrays();

        // Map values are applied after the defaults, so they override address 31 and hwAddress 5.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructs an new element of selected type. The properties and references
     * are copied from buffer <br>
     * This constructor is used by the framework.
     * 
     * <br>
     * @param buffer
     *            contains the data of the leaf element
     * @throws QuickletException
     */
    public LineP2Stub31Elem(DecodeData buffer) throws QuickletException {
        // The description and sized pools must exist before decode fills them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

        // Decoded values overwrite the defaults from initArrays.
        decode(buffer);

    }

    /**
     * Constructs an empty element of selected type. The element is initialized
     * to default values, and has no external references bound. <br>
     * This constructor is used by the framework.
     * 
     * <br>
     * @throws QuickletException
     *             when an element creation fails.
     */
    public LineP2Stub31Elem() throws QuickletException {
        // The empty element keeps the defaults: address 31, hwAddress 5.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the shared description from the parent's features, overriding the two address
     * properties. A RuntimeException is logged and rethrown, so the first constructor call fails.
     */
    private static void createElementTypeDescription() {

        // list of overwritten or added properties
        final int[] overwrittenPropertyIndexList = {0, 1};
        // One slot per overwritten index; the two arrays must match in length and order.
        PropertyDescription[] propertyList = new PropertyDescription[2];

        // No own references, so the result equals the parent's list.
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // No own child groups, so the result equals the parent's 42-entry layout.
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // create the new properties and fill the propertyList array.
        try {

            // Int pool slot 0, matching intProperties[0] in initDerivedPropertiesArrays.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "address", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 48,
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // Int pool slot 4, matching intProperties[4] in initDerivedPropertiesArrays.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwAddress", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 49,
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
        } catch (RuntimeException e) {
            // The message names this type, so the log identifies the failing element.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"LineP2Stub31Elem"},
                    e);
            AbstractDsElement.log.logp(Level.ERROR, "LineP2Stub31Elem", "static()",
                    msg.toString());
            // Unchecked rethrow propagates through the constructor that triggered the build.
            throw new RuntimeException(msg);
        }

        // create command info array for new derived type (each time the
        // same!)
        CommandInfo[] commandInfos = { CommandPoolImpl.rqCalibrate,
                CommandPoolImpl.rqConfigureLine,
                CommandPoolImpl.rqDisableOneStepCommissioning,
                CommandPoolImpl.rqEnableOneStepCommissioning,
                CommandPoolImpl.rqExternalAiTest,
                CommandPoolImpl.rqGetDeviceWiringMismatch,
                CommandPoolImpl.rqGetDiagnosticTopology,
                CommandPoolImpl.rqGetNewDevices,
                CommandPoolImpl.rqGetUnconfiguredDevices,
                CommandPoolImpl.rqIncrementalConfigureLine,
                CommandPoolImpl.rqOffFreezeSelectedP2Outputs,
                CommandPoolImpl.rqOffLine, CommandPoolImpl.rqOnFreezeSelectedP2Outputs,
                CommandPoolImpl.rqOnLine, CommandPoolImpl.rqReadP2LineDevices,
                CommandPoolImpl.rqReplaceDevices, CommandPoolImpl.rqReportCalibration,
                CommandPoolImpl.rqResetShortCircuit, CommandPoolImpl.rqRestartLine,
                CommandPoolImpl.rqScanForExternalAIs, CommandPoolImpl.rqSetCustomerText};

        // get feature arrays from father element type

        final PropertyDescription[] fatherProperties = LineP2BaseElem.elementTypeDescription()
                .getPropertyList();
        // Expected length is parent plus 2 minus 2, which equals the parent's property count.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);
        // Preallocated with the same formula, so toArray fills it in place.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                + propertyList.length
                - overwrittenPropertyIndexList.length]);

        // Own references are appended after the parent's, keeping the parent's indices valid.
        final ReferenceDescription[] fatherReferences = LineP2BaseElem.elementTypeDescription()
                .getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // The parent's child groups come first, with own groups appended (none here).
        final ChildGroupDescription[] fatherChildGroups = LineP2BaseElem.elementTypeDescription()
                .getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // The type name must match the first entry of superElements and the log messages.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList, commandInfos,
                Discipline.FIRE,
                ElementCategory.LINE, "LineP2Stub31Elem", false,
                96);
    }

    /**
     * store the count of elements and children in derived element specific data
     * fields.
     */
    private void initArrays() {
        // property pools
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // Pool sizes are cumulative and must cover every slot index in the merged descriptions.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Creates 42 child-group slots for the whole hierarchy.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Called last, because the defaults are written into the arrays just allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * Sets the default values of the overwritten properties.
     */
    @Override
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are applied first; the writes below override them.
        super.initDerivedPropertiesArrays();
        // just fill all overwritten properties
        featureArray.intProperties[0] = 31; // address
        // Index 4 is the hwAddress slot declared in createElementTypeDescription.
        featureArray.intProperties[4] = 5; // hwAddress
    }

    /**
     * Returns the element type description object for the element type of this
     * element. This method is used by the framework to get information about the
     * dynamic state model.
     *
     * @return ElementTypeDescription of that element type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null after any constructor has run, because the constructor forces the build.
        return elementTypeDescription;
    }

    /**
     * Returns the element type description object for the element type of this
     * element. This static method is used by the framework to get information
     * about the dynamic state model.
     *
     * @return ElementTypeDescription of that element type.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The static accessor may be called before any instance exists, so it builds on demand.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy of the super element names: this element type first,
     * followed by the sorted names of the inherited classes and interfaces.
     *
     * @return String[] with super elements
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Command interface for element type.
     */
    public interface Commands extends LineP2BaseElem.Commands {

    }
}
