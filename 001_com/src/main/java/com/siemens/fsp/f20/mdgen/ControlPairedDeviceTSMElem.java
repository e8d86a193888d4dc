package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Class representing the DS Element ControlPairedDeviceTSMElem
 */
public class ControlPairedDeviceTSMElem extends ControlPairedDeviceElem {

    // define some constants
    // total number of properties
    private final static int INT_PROPERTIES_COUNT = 10;
    /**
     * Six long slots: the parent's slots come first and this class adds only index 5, so the count
     * is the last own index plus one.
     */
    private final static int LONG_PROPERTIES_COUNT = 6;

    // properties of this element
    protected final static int LONG_timeoutTemporaryTSMFunction = 5;

    // boolean properties
    private final static int BOOLEAN_PROPERTIES_COUNT = 14;
    /**
     * Boolean slots 0 to 4 belong to the parents. This class uses 5 to 13, which is why
     * BOOLEAN_PROPERTIES_COUNT is 14 (5 inherited plus 9 own).
     */
    protected final static int BOOLEAN_testAmbientSupervision = 5;
    protected final static int BOOLEAN_testChamber = 6;
    protected final static int BOOLEAN_testGas = 7;
    protected final static int BOOLEAN_testInput1 = 8;
    protected final static int BOOLEAN_testInput2 = 9;
    protected final static int BOOLEAN_testInput3 = 10;
    protected final static int BOOLEAN_testInput4 = 11;
    protected final static int BOOLEAN_testNeural = 12;
    protected final static int BOOLEAN_testThermal = 13;

    // object properties
    private final static int OBJECT_PROPERTIES_COUNT = 13;

    // childes of this element have a add/remove
    private final static int CHILD_GROUPS_COUNT = 8;
    /**
     * Child group slots 0 to 5 are inherited. The two own groups take 6 and 7, so
     * CHILD_GROUPS_COUNT is 8. These values must match the "array index" given in
     * createElementTypeDescription.
     */
    protected final static int childGroup_causeGroupTSM = 6;
    protected final static int childGroup_incidentTemporaryTSMFunction = 7;

    // defines an array holding the superclasses (listed alphabetically) up to (not including) DsElement.
    private static final String[] superElements = { "ControlPairedDeviceTSMElem",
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
            "ControlPairedDeviceElem",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface",
            "ReportControlActivationInterface",
            "ReportControlEffectActivationInterface" };

    // Holds the description of the element type.
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here first, so the shared static description exists before
     * any instance arrays are built or filled.
     */
    protected ControlPairedDeviceTSMElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // assure that descriptions are created
        if (ControlPairedDeviceTSMElem.elementTypeDescription == null) {
            ControlPairedDeviceTSMElem.createElementTypeDescription();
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
    public ControlPairedDeviceTSMElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must exist before setFields writes into them, and initArrays also applies
        // defaults. Values from the map therefore override the defaults, not the other way round.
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
    public ControlPairedDeviceTSMElem(DecodeData buffer) throws QuickletException {
        // The arrays are allocated and set to defaults before decoding, so decode writes into
        // sized arrays. A decoded value replaces its default.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /** 
     * Constructor creating an empty ControlPairedDeviceTSMElem
     * with no child elements, all properties set to default values
     * See {@link #getElementTypeDescription()} for the class description of this DsElement.
     *
     * @throws QuickletException thrown in general fail case
     */
    public ControlPairedDeviceTSMElem() throws QuickletException {
        // This constructor only allocates and applies defaults. The two child groups stay empty
        // here even though their descriptions declare minOccurs 1.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the shared description once. Own properties, references and child groups are appended
     * after the parent's, so inherited positions keep their order and this class's entries always
     * follow them.
     */
    private static void createElementTypeDescription() {

        // setup the properties
        PropertyDescription[] propertyList = new PropertyDescription[INT_PROPERTIES_COUNT];
        // This class declares no references of its own. The combined list is therefore just a copy
        // of the parent's list.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Two own child groups: causeGroupTSM and incidentTemporaryTSMFunction.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        // Any runtime failure while building the descriptions is logged and rethrown. The static
        // field then stays null, so a later call tries again.
        try {
            // The "boolean index" must equal the matching BOOLEAN_ constant (5 here), because the
            // getters read featureArray.booleanProperties at that constant. The "index" values run
            // consecutively, 32 to 41, across the ten own properties.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("testAmbientSupervision", // testAmbientSupervision
                    ElementPropertyType.BOOLEAN, // ElementPropertyType
                    FeatureCategory.CONFIG, // FeatureCategory
                    false, // multiple
                    false, // optional
                    1, // min
                    1, // max
                    false, // overwritable
                    5, // boolean index
                    32, // index
                    boolean.class, // Java Class
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // Codec
                    null // default value
                    );

            // Boolean index 6 pairs with BOOLEAN_testChamber; index 33 follows 32.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("testChamber", // testChamber
                    ElementPropertyType.BOOLEAN, // ElementPropertyType
                    FeatureCategory.CONFIG, // FeatureCategory
                    false, // multiple
                    false, // optional
                    1, // min
                    1, // max
                    false, // overwritable
                    6, // boolean index
                    33, // index
                    boolean.class, // Java Class
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // Codec
                    null // default value
                    );

            // Boolean index 7 pairs with BOOLEAN_testGas.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("testGas", // testGas
                    ElementPropertyType.BOOLEAN, // ElementPropertyType
                    FeatureCategory.CONFIG, // FeatureCategory
                    false, // multiple
                    false, // optional
                    1, // min
                    1, // max
                    false, // overwritable
                    7, // boolean index
                    34, // index
                    boolean.class, // Java Class
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // Codec
                    null // default value
                    );

            // Boolean index 8 pairs with BOOLEAN_testInput1.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("testInput1", // testInput1
                    ElementPropertyType.BOOLEAN, // ElementPropertyType
                    FeatureCategory.CONFIG, // FeatureCategory
                    false, // multiple
                    false, // optional
                    1, // min
                    1, // max
                    false, // overwritable
                    8, // boolean index
                    35, // index
                    boolean.class, // Java Class
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // Codec
                    null // default value
                    );

            // Boolean index 9 pairs with BOOLEAN_testInput2.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("testInput2", // testInput2
                    ElementPropertyType.BOOLEAN, // ElementPropertyType
                    FeatureCategory.CONFIG, // FeatureCategory
                    false, // multiple
                    false, // optional
                    1, // min
                    1, // max
                    false, // overwritable
                    9, // boolean index
                    36, // index
                    boolean.class, // Java Class
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // Codec
                    null // default value
                    );

            // Boolean index 10 pairs with BOOLEAN_testInput3.
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("testInput3", // testInput3
                    ElementPropertyType.BOOLEAN, // ElementPropertyType
                    FeatureCategory.CONFIG, // FeatureCategory
                    false, // multiple
                    false, // optional
                    1, // min
                    1, // max
                    false, // overwritable
                    10, // boolean index
                    37, // index
                    boolean.class, // Java Class
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // Codec
                    null // default value
                    );

            // Boolean index 11 pairs with BOOLEAN_testInput4.
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("testInput4", // testInput4
                    ElementPropertyType.BOOLEAN, // ElementPropertyType
                    FeatureCategory.CONFIG, // FeatureCategory
                    false, // multiple
                    false, // optional
                    1, // min
                    1, // max
                    false, // overwritable
                    11, // boolean index
                    38, // index
                    boolean.class, // Java Class
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // Codec
                    null // default value
                    );

            // Boolean index 12 pairs with BOOLEAN_testNeural.
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("testNeural", // testNeural
                    ElementPropertyType.BOOLEAN, // ElementPropertyType
                    FeatureCategory.CONFIG, // FeatureCategory
                    false, // multiple
                    false, // optional
                    1, // min
                    1, // max
                    false, // overwritable
                    12, // boolean index
                    39, // index
                    boolean.class, // Java Class
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // Codec
                    null // default value
                    );

            // Boolean index 13 pairs with BOOLEAN_testThermal, the highest boolean slot, one below
            // BOOLEAN_PROPERTIES_COUNT.
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("testThermal", // testThermal
                    ElementPropertyType.BOOLEAN, // ElementPropertyType
                    FeatureCategory.CONFIG, // FeatureCategory
                    false, // multiple
                    false, // optional
                    1, // min
                    1, // max
                    false, // overwritable
                    13, // boolean index
                    40, // index
                    boolean.class, // Java Class
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // Codec
                    null // default value
                    );

            // This is the only own long property. Its "long index" 5 must equal
            // LONG_timeoutTemporaryTSMFunction, and it uses the duration codec rather than the
            // boolean one.
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("timeoutTemporaryTSMFunction", // timeoutTemporaryTSMFunction
                    ElementPropertyType.DURATION, // ElementPropertyType
                    FeatureCategory.CONFIG, // FeatureCategory
                    false, // multiple
                    false, // optional
                    1, // min
                    1, // max
                    false, // overwritable
                    5, // long index
                    41, // index
                    long.class, // Java Class
                    AbstractDsElement.elementServices.getFeatureCodecDuration(), // Codec
                    null // default value
                    );

        } catch (RuntimeException e) {
            // The class name is passed as the message argument, so the log entry identifies which
            // element type failed to initialise.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ControlPairedDeviceTSMElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ControlPairedDeviceTSMElem", "static()", msg.toString());
            // The exception is rethrown unchecked, so a failure propagates out of the constructor
            // or elementTypeDescription() rather than leaving a half-built description in use.
            throw new RuntimeException(msg);
        }
        // create children structures

        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "causeGroupTSM", // groupName
                FeatureCategory.CONFIG, // FeatureCategory
                "CauseGroupCaTSMElem", // elementTypeIdentifier
                true, // replaceable
                1, // minOccurs
                1, // maxOccurs
                false, // overwritable
                6, // array index
                48, // childGroupIndex
                DsElement.class, // superClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup() // codec
                );

        // Array index 7 must equal childGroup_incidentTemporaryTSMFunction, and childGroupIndex 49
        // follows 48 of causeGroupTSM.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentTemporaryTSMFunction", // groupName
                FeatureCategory.CONFIG, // FeatureCategory
                "IncidentInfoTemporaryTSMFunction", // elementTypeIdentifier
                true, // replaceable
                1, // minOccurs
                1, // maxOccurs
                false, // overwritable
                7, // array index
                49, // childGroupIndex
                DsElement.class, // superClass
                AbstractDsElement.elementServices.getFeatureCodecChildGroup() // codec
                );

        // supported commands
        final CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSelectTemporaryTSMFunction,
                CommandPoolImpl.rqSetCustomerText // RequestSetCustomerText()
        };

        // combine lists with father lists
        final PropertyDescription[] fatherProperties = ControlPairedDeviceElem.elementTypeDescription()
                .getPropertyList();
        // Parent entries are copied first, then own entries at offset fatherProperties.length.
        // With the ten own properties, the combined length is the parent length plus 10.
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                + propertyList.length];
        // The parent description is fetched through its static accessor, which creates it on
        // demand. The parent is therefore always built before the child combines with it.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        final ReferenceDescription[] fatherReferences = ControlPairedDeviceElem.elementTypeDescription()
                .getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        // The parent list is copied so the parent's own description array is not modified by this
        // append.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = ControlPairedDeviceElem.elementTypeDescription()
                .getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        // Own child groups land after the parent's, at offset fatherChildGroups.length.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned last, only after all lists are complete. Code that checks for null therefore
        // never sees a partly filled description from this method.
        ControlPairedDeviceTSMElem.elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE, ElementCategory.CTRL_FIRE, "ControlPairedDeviceTSMElem",
                        false,
                        51
                );

    }

    /** 
     * Initializes all Arrays
    */
    private void initArrays() {
        // The sizes cover both inherited and own slots, because parent and child share one flat
        // array per value type.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Slots for all eight child groups are created, the six inherited ones and the two own
        // ones.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // add the rest: No references defined here!        
        // set all values depending on the derivation
        initDerivedPropertiesArrays();
    }

    /** 
     * Initializes all Arrays Derived from super classes (make them accessible in common)
    */
    @Override
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are set first. This class then sets its own slots, so any slot the
        // parent also wrote would be overwritten here.
        super.initDerivedPropertiesArrays();
        // Set default values
        //properties of this element
        //boolean defaults
        featureArray.booleanProperties[BOOLEAN_testAmbientSupervision] = true;
        // Java initialises boolean arrays to false, so each own flag must be set explicitly to
        // default to true.
        featureArray.booleanProperties[BOOLEAN_testChamber] = true;
        featureArray.booleanProperties[BOOLEAN_testGas] = true;
        featureArray.booleanProperties[BOOLEAN_testInput1] = true;
        featureArray.booleanProperties[BOOLEAN_testInput2] = true;
        featureArray.booleanProperties[BOOLEAN_testInput3] = true;
        featureArray.booleanProperties[BOOLEAN_testInput4] = true;
        featureArray.booleanProperties[BOOLEAN_testNeural] = true;
        // Worked number: the cast applies to 3600000.0 alone, giving 3,600,000L; multiplying by 4
        // gives 14,400,000.
        featureArray.booleanProperties[BOOLEAN_testThermal] = true;
        // set long values
        featureArray.longProperties[LONG_timeoutTemporaryTSMFunction] = (long) 3600000.0 * 4;
    }

    /**
     * Returns the static field directly, without lazy creation. It is non-null once any
     * constructor has run.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return ControlPairedDeviceTSMElem.elementTypeDescription;
    }

    /**
     * Returns a read only instance of the element type description of this class. 
     * Do not change its values!
     * @return  A read only instance of the element type description of this class.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy creation lets this be called before any instance exists, for example from the add
        // and remove methods or by subclasses combining lists.
        if (ControlPairedDeviceTSMElem.elementTypeDescription == null) {
            ControlPairedDeviceTSMElem.createElementTypeDescription();
        }
        return ControlPairedDeviceTSMElem.elementTypeDescription;
    }

    @Override
    public String[] getSuperElements() {
        // A copy is returned so callers cannot alter the shared static array.
        final String[] arrayToReturn = new String[ControlPairedDeviceTSMElem.superElements.length];
        System.arraycopy(ControlPairedDeviceTSMElem.superElements, 0, arrayToReturn, 0,
                ControlPairedDeviceTSMElem.superElements.length);
        return arrayToReturn;
    }

    /**
      * Flag testAmbientSupervision
      * @return
      *      (boolean) true iff the flag is enabled 
      */
    public boolean getTestAmbientSupervision() { // testAmbientSupervision
        return featureArray.booleanProperties[ControlPairedDeviceTSMElem.BOOLEAN_testAmbientSupervision];
    }

    /**
      * Flag testChamber
      * @return
      *      (boolean) true iff the flag is enabled 
      */
    public boolean getTestChamber() { // testChamber
        return featureArray.booleanProperties[ControlPairedDeviceTSMElem.BOOLEAN_testChamber];
    }

    /**
      * Flag testGas
      * @return
      *      (boolean) true iff the flag is enabled 
      */
    public boolean getTestGas() { // testGas
        return featureArray.booleanProperties[ControlPairedDeviceTSMElem.BOOLEAN_testGas];
    }

    /**
      * Flag testInput1
      * @return
      *      (boolean) true iff the flag is enabled 
      */
    public boolean getTestInput1() { // testInput1
        return featureArray.booleanProperties[ControlPairedDeviceTSMElem.BOOLEAN_testInput1];
    }

    /**
      * Flag testInput2
      * @return
      *      (boolean) true iff the flag is enabled 
      */
    public boolean getTestInput2() { // testInput2
        return featureArray.booleanProperties[ControlPairedDeviceTSMElem.BOOLEAN_testInput2];
    }

    /**
      * Flag testInput3
      * @return
      *      (boolean) true iff the flag is enabled 
      */
    public boolean getTestInput3() { // testInput3
        return featureArray.booleanProperties[ControlPairedDeviceTSMElem.BOOLEAN_testInput3];
    }

    /**
      * Flag testInput4
      * @return
      *      (boolean) true iff the flag is enabled 
      */
    public boolean getTestInput4() { // testInput4
        return featureArray.booleanProperties[ControlPairedDeviceTSMElem.BOOLEAN_testInput4];
    }

    /**
      * Flag testNeural
      * @return
      *      (boolean) true iff the flag is enabled 
      */
    public boolean getTestNeural() { // testNeural
        return featureArray.booleanProperties[ControlPairedDeviceTSMElem.BOOLEAN_testNeural];
    }

    /**
      * Flag testThermal
      * @return
      *      (boolean) true iff the flag is enabled 
      */
    public boolean getTestThermal() { // testThermal
        return featureArray.booleanProperties[ControlPairedDeviceTSMElem.BOOLEAN_testThermal];
    }

    /**
      * Timeout of the temporary TSM function
      * @return
      *      (long) 
      */
    public long getTimeoutTemporaryTSMFunction() { // timeoutTemporaryTSMFunction
        return featureArray.longProperties[ControlPairedDeviceTSMElem.LONG_timeoutTemporaryTSMFunction];
    }

    /**
     * Child Element of type CauseGroupCaTSMElem.
     * @return
     *      (CauseGroupCaTSMElem)
    */
    public CauseGroupCaTSMElem getCauseGroupTSM() {
        // The slot holds a single child. The cast assumes the stored element is a
        // CauseGroupCaTSMElem, which addToCauseGroupTSM enforces through its parameter type.
        return (CauseGroupCaTSMElem) featureArray.childGroupList
                .getSingle(ControlPairedDeviceTSMElem.childGroup_causeGroupTSM);
    }

    /**
     * Child Element of type IncidentInfoTemporaryTSMFunction.
     * @return
     *      (IncidentInfoTemporaryTSMFunction)
    */
    public IncidentInfoTemporaryTSMFunction getIncidentTemporaryTSMFunction() {
        return (IncidentInfoTemporaryTSMFunction) featureArray.childGroupList
                .getSingle(ControlPairedDeviceTSMElem.childGroup_incidentTemporaryTSMFunction);
    }

    /**
     * Add a child element of type CauseGroupCaTSMElem (causeGroupTSM) to this element.
     *
     * @param child
     *          (SIZE(1..1)) CauseGroupCaTSMElem child in the causeGroupTSM 
     * @return insertion index
     * @throws ClassCastException
     *          in case <code>child</code> is not of type CauseGroupCaTSMElem
     * @throws IllegalArgumentException - if <code>child</code> == null, <code>child</code> is already a child of another parent or  
     *        when not in a parent child relation as defined in the element type description for this child group
     * @throws NotInConfigurationModeException if parent is not in configuration mode.
    */
    public int addToCauseGroupTSM(CauseGroupCaTSMElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The description is looked up by the same constant used for the slot, so the child group
        // description and the array slot stay paired.
        return addChild(child, ControlPairedDeviceTSMElem.elementTypeDescription()
                .getChildGroupDescription(ControlPairedDeviceTSMElem.childGroup_causeGroupTSM));
    }

    /**
     * Removes <code>child</code> from child group causeGroupTSM.
     *
     * @param child
     *          (SIZE(1..1)) CauseGroupCaTSMElem child to be removed.
     * @return surrendered index of the array
     * @throws ClassCastException
     *          in case <code>child</code> is not of type CauseGroupCaTSMElem
     * @throws IllegalArgumentException - if <code>child</code> == null or 
     *        if in no parent child relation as defined in the element type description for this child group
     * @throws NotInConfigurationModeException if parent is not in configuration mode.
    */
    public int removeFromCauseGroupTSM(CauseGroupCaTSMElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The child group description is resolved the same way as for adding, so add and remove
        // act on the same group.
        return removeChild(child, ControlPairedDeviceTSMElem.elementTypeDescription()
                .getChildGroupDescription(ControlPairedDeviceTSMElem.childGroup_causeGroupTSM));
    }

    /**
     * Add a child element of type IncidentInfoTemporaryTSMFunction (incidentTemporaryTSMFunction) to this element.
     *
     * @param child
     *          (SIZE(1..1)) IncidentInfoTemporaryTSMFunction child in the incidentTemporaryTSMFunction 
     * @return insertion index
     * @throws ClassCastException
     *          in case <code>child</code> is not of type IncidentInfoTemporaryTSMFunction
     * @throws IllegalArgumentException - if <code>child</code> == null, <code>child</code> is already a child of another parent or  
     *        when not in a parent child relation as defined in the element type description for this child group
     * @throws NotInConfigurationModeException if parent is not in configuration mode.
    */
    public int addToIncidentTemporaryTSMFunction(IncidentInfoTemporaryTSMFunction child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // childGroup_incidentTemporaryTSMFunction selects both the description and the slot.
        return addChild(child, ControlPairedDeviceTSMElem.elementTypeDescription()
                .getChildGroupDescription(ControlPairedDeviceTSMElem.childGroup_incidentTemporaryTSMFunction));
    }

    /**
     * Removes <code>child</code> from child group incidentTemporaryTSMFunction.
     *
     * @param child
     *          (SIZE(1..1)) IncidentInfoTemporaryTSMFunction child to be removed.
     * @return surrendered index of the array
     * @throws ClassCastException
     *          in case <code>child</code> is not of type IncidentInfoTemporaryTSMFunction
     * @throws IllegalArgumentException - if <code>child</code> == null or 
     *        if in no parent child relation as defined in the element type description for this child group
     * @throws NotInConfigurationModeException if parent is not in configuration mode.
    */
    public int removeFromIncidentTemporaryTSMFunction(IncidentInfoTemporaryTSMFunction child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors the add method for the incidentTemporaryTSMFunction group.
        return removeChild(child, ControlPairedDeviceTSMElem.elementTypeDescription()
                .getChildGroupDescription(ControlPairedDeviceTSMElem.childGroup_incidentTemporaryTSMFunction));
    }

    /* ********************************************************** */
    /*  Type-Safe Enumeration for polymorphic EPOS-Commands       */
    /* ********************************************************** */

    /**
     *  This enumeration lists the supported EPOS Commands of the element ControlPairedDeviceTSMElem.
     */
    public interface Commands extends ControlPairedDeviceElem.Commands {
        /**
         * Extends the parent's command set with the one command that this element alone lists in
         * commandInfos.
         */
        Command RQSELECTTEMPORARYTSMFUNCTION = Command.RQSELECTTEMPORARYTSMFUNCTION;

    } // end of static interface Commands

}
