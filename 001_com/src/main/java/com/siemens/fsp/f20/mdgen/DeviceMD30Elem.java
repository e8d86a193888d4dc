/*
 * Describes one device element type and stores its feature values, including fifteen super-element
 * names, five own properties and seventeen own child groups. The type description is built once,
 * lazily, in a static field that every instance shares. It is built by appending this class's
 * property, reference and child-group descriptions to those of DeviceElem. Each constructor first
 * makes sure that shared description exists. It then sizes the per-instance featureArray and fills
 * in defaults, and only after that applies a map or a decoded buffer. Typed getters, setters and
 * add/remove methods reach values and children through fixed slot indexes, so those indexes must
 * stay aligned with the slot numbers in the descriptions.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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
 * Feature values live in the inherited featureArray, split into arrays by value kind, plus a list
 * of child groups. The constants below give each array its length and name the slots this class
 * reads or writes directly.
 */
public class DeviceMD30Elem extends DeviceElem{

//*******************************************************************************
//        Constants for element capacity and correctness check
//*******************************************************************************
        private static final  int INT_PROPERTIES_COUNT = 15;
        /**
         * Array lengths cover every slot used by this class and its ancestors, not only its own
         * properties. The long slot 4 and the object slot 11 named below must be below these
         * lengths, five and twelve.
         */
        private static final int LONG_PROPERTIES_COUNT = 5;
        /**
         * Same value as the slot number passed in the controlLineActivationTimeoutOnBattery
         * property description. The getter and the default in initDerivedPropertiesArrays both use
         * this constant to reach that property.
         */
        protected static final int LONG_controlLineActivationTimeoutOnBattery = 4; // index in longProperties[]
        private static final int BOOLEAN_PROPERTIES_COUNT = 4;
        private static final int BYTE_PROPERTIES_COUNT = 1;
        private static final int OBJECT_PROPERTIES_COUNT = 12;
        /**
         * Slot 11 is the last of the twelve object slots. The lastConfigId description, its
         * getter, its setter and its default all share this constant.
         */
        protected static final int OBJECT_lastConfigId = 11; // index in objectProperties[]

        /**
         * The own child-group constants run from 2 through 18, seventeen in all, matching the
         * seventeen own group descriptions. With 19 slots, slots 0 and 1 sit below them.
         */
        private static final  int CHILD_GROUPS_COUNT = 19;
        /**
         * Each constant here is passed as the slot number in the matching child-group description,
         * and the getters and add/remove methods use the same constant. Renumbering one means
         * changing both places together.
         */
        protected static final int childGroup_functions = 2; // index in childGroupList[]
        protected static final int childGroup_incidentBattery1Fault = 3; // index in childGroupList[]
        protected static final int childGroup_incidentBattery2Fault = 4; // index in childGroupList[]
        protected static final int childGroup_incidentBBusFaultBackward = 5; // index in childGroupList[]
        protected static final int childGroup_incidentBBusFaultForward = 6; // index in childGroupList[]
        protected static final int childGroup_incidentConfigurationFault = 7; // index in childGroupList[]
        protected static final int childGroup_incidentDeviceMissing = 8; // index in childGroupList[]
        protected static final int childGroup_incidentEarthFault = 9; // index in childGroupList[]
        protected static final int childGroup_incidentFatalFault = 10; // index in childGroupList[]
        protected static final int childGroup_incidentMains1Fault = 11; // index in childGroupList[]
        protected static final int childGroup_incidentMains2Fault = 12; // index in childGroupList[]
        protected static final int childGroup_incidentMaintainanceMode = 13; // index in childGroupList[]
        protected static final int childGroup_incidentStartUp = 14; // index in childGroupList[]
        protected static final int childGroup_incidentTooManyFunctions = 15; // index in childGroupList[]
        protected static final int childGroup_inputs = 16; // index in childGroupList[]
        protected static final int childGroup_lines = 17; // index in childGroupList[]
        protected static final int childGroup_outputs = 18; // index in childGroupList[]


//*******************************************************************************
//        static und private fields and methods
//*******************************************************************************

        private static final String[] superElements = {

        "DeviceMD30Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
    };

    /**
     * Shared by all instances and created on first need by either a constructor or
     * elementTypeDescription(). While it is null, no description has been built yet.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cache for the String class object, filled by the first property description that needs it
     * and reused afterwards.
     */
    static Class stringClass;
    /**
     * Cache for the DsElement class object. The first child-group description assigns it through
     * the ternary, and the later sixteen reuse it.
     */
    static Class dsElementClass;

 //             Constructors

    /**
    * Constructs an instance without initialisation of feature values.
    */
    protected DeviceMD30Elem( DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent constructor runs before the null check below, so the parent's own setup does
        // not depend on this class's description existing.
        super(dsElementInitializerObject);
        // Building happens once per class, not per instance; later constructions skip it because
        // the static field is then non-null.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }

    /**
    *   Creates an instance of the element type. Its feature values are set to the values according to the given map.
    * @param propertiesAndReferences       a map with features (including child groups and references) as keys and their values as map entries.
    * @throws QuickletException            if the feature values cannot be set.
    *
    */
    public  DeviceMD30Elem(final Map propertiesAndReferences) throws QuickletException
    {
        // Delegating first guarantees the shared type description exists before the feature arrays
        // are sized and filled.
        this(dsElementInitializerObject);
        // The arrays must exist and hold their defaults before setFields writes into them. Map
        // entries therefore overwrite defaults, and features absent from the map keep their
        // default values.
        initArrays();
            // Any failure to apply a map value surfaces as the QuickletException declared on this
            // constructor.
            setFields(propertiesAndReferences);
    }

    /**
    *   Creates an instance of the element type. Its feature values are decoded from the data inside the given buffer.
    * @param buffer       buffer with encoded data of the element.
    * @throws QuickletException            if the buffer cannot be decoded.
    *
    */
    public  DeviceMD30Elem(final DecodeData buffer) throws QuickletException
    {
        // Same order as the map constructor: first the description, then the sized arrays with
        // defaults.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding runs last, so decoded values replace the defaults set by initArrays.
        decode(buffer);
    }

    /**
    *   Creates an instance of the element type. All feature values are set to their defaults
    * @throws QuickletException            if the instance cannot be initialised.
    *
    */
    public  DeviceMD30Elem () throws QuickletException
    {
        // Only the description and the defaults are set up here, so every feature keeps the value
        // assigned in initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the shared description in stages: own property and child-group descriptions, a
     * one-entry command list, and then a merge with DeviceElem's lists. The merged lists go to
     * elementServices, and the result is stored in the static field. It has no guard of its own,
     * so its callers check for null before calling it.
     */
    private static void createElementTypeDescription() {

        // Passed to copyFeatureList together with the lengths. The length formula below assumes
        // these three own entries replace inherited entries rather than being appended.
        final int[] overwrittenPropertyIndexList = {
            1,
            2,
            3,
        };

        // Five own properties, no own references and seventeen own child groups. These lengths
        // feed straight into the merged array sizes below.
        final PropertyDescription propertyList[] = new PropertyDescription[5];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[17];

        // Only building the property descriptions is wrapped. A RuntimeException from the
        // child-group or later steps propagates without this logging.
        try {
            // The slot argument is the named long constant (4), and the long.class argument
            // matches the long array that holds this value.
            propertyList[ 0 ] = elementServices.createPropertyDescription(
                "controlLineActivationTimeoutOnBattery",
                ElementPropertyType.DURATION,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                LONG_controlLineActivationTimeoutOnBattery,
                33,
                long.class,
                elementServices.getFeatureCodecDuration(),
                null);

            // hwAddress uses int slot 5, hwCategory uses 6 and hwType uses 7. These are the same
            // int slots that initDerivedPropertiesArrays fills with defaults.
            propertyList[1] = elementServices.createPropertyDescription(
                "hwAddress",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                5,
                34,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            propertyList[2] = elementServices.createPropertyDescription(
                "hwCategory",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                6,
                35,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            propertyList[3] = elementServices.createPropertyDescription(
                "hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                7,
                36,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);

            // The only own property of the PROCESS category, stored in object slot 11.
            // String.class is resolved through the cached classForName lookup, and the last
            // argument is an empty string.
            propertyList[4] = elementServices.createPropertyDescription(
                "lastConfigId",
                ElementPropertyType.STRING,
                FeatureCategory.PROCESS,
                true,
                true,
                1,
                1,
                false,
                OBJECT_lastConfigId,
                37,
                stringClass == null?
                    stringClass=classForName("java.lang.String")
                    :stringClass,
                elementServices.getFeatureCodecString(),
                "");
            }
            catch(RuntimeException e) {

                // The error message is built from a fixed message key, the class name and the
                // caught exception.
                String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,  new String[] { "DeviceMD30Elem" }, e);
                log.logp(Level.ERROR, "DeviceMD30Elem", "static()", msg.toString() );

                // The failure is rethrown unchecked. Because this runs during the first
                // construction or the first elementTypeDescription() call, it reaches whoever
                // triggered that first build.
                throw new RuntimeException(msg);
            }
// Child groups:
            childGroupList[0] = elementServices.createChildGroupDescription(
                "functions",
                FeatureCategory.CONFIG,
                "FunctionsMD30Elem",
                true,
                1,
                1,
                false,
                childGroup_functions,
                40,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            // Every single-child group below follows the same pattern: own index, its slot
            // constant, a running number from 41 to 53, DsElement as value class and the
            // child-group codec. The values 1, 1 and false separate them from the multi-child
            // groups further down.
            childGroupList[1] = elementServices.createChildGroupDescription(
                "incidentBattery1Fault",
                FeatureCategory.CONFIG,
                "IncidentBattery1FaultElem",
                true,
                1,
                1,
                false,
                childGroup_incidentBattery1Fault,
                41,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[2] = elementServices.createChildGroupDescription(
                "incidentBattery2Fault",
                FeatureCategory.CONFIG,
                "IncidentBattery2FaultElem",
                true,
                1,
                1,
                false,
                childGroup_incidentBattery2Fault,
                42,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[3] = elementServices.createChildGroupDescription(
                "incidentBBusFaultBackward",
                FeatureCategory.CONFIG,
                "IncidentFaultBBusBackwardElem",
                true,
                1,
                1,
                false,
                childGroup_incidentBBusFaultBackward,
                43,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[4] = elementServices.createChildGroupDescription(
                "incidentBBusFaultForward",
                FeatureCategory.CONFIG,
                "IncidentFaultBBusForwardElem",
                true,
                1,
                1,
                false,
                childGroup_incidentBBusFaultForward,
                44,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[5] = elementServices.createChildGroupDescription(
                "incidentConfigurationFault",
                FeatureCategory.CONFIG,
                "IncidentConfigurationFaultElem",
                true,
                1,
                1,
                false,
                childGroup_incidentConfigurationFault,
                45,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[6] = elementServices.createChildGroupDescription(
                "incidentDeviceMissing",
                FeatureCategory.CONFIG,
                "IncidentDeviceMissingElem",
                true,
                1,
                1,
                false,
                childGroup_incidentDeviceMissing,
                46,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[7] = elementServices.createChildGroupDescription(
                "incidentEarthFault",
                FeatureCategory.CONFIG,
                "IncidentEarthFaultElem",
                true,
                1,
                1,
                false,
                childGroup_incidentEarthFault,
                47,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[8] = elementServices.createChildGroupDescription(
                "incidentFatalFault",
                FeatureCategory.CONFIG,
                "IncidentFaultElem",
                true,
                1,
                1,
                false,
                childGroup_incidentFatalFault,
                48,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[9] = elementServices.createChildGroupDescription(
                "incidentMains1Fault",
                FeatureCategory.CONFIG,
                "IncidentMains1FaultElem",
                true,
                1,
                1,
                false,
                childGroup_incidentMains1Fault,
                49,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[10] = elementServices.createChildGroupDescription(
                "incidentMains2Fault",
                FeatureCategory.CONFIG,
                "IncidentMains2FaultElem",
                true,
                1,
                1,
                false,
                childGroup_incidentMains2Fault,
                50,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[11] = elementServices.createChildGroupDescription(
                "incidentMaintainanceMode",
                FeatureCategory.CONFIG,
                "IncidentMaintainanceModeElem",
                true,
                1,
                1,
                false,
                childGroup_incidentMaintainanceMode,
                51,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[12] = elementServices.createChildGroupDescription(
                "incidentStartUp",
                FeatureCategory.CONFIG,
                "IncidentInfoSystemStartUpElem",
                true,
                1,
                1,
                false,
                childGroup_incidentStartUp,
                52,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[13] = elementServices.createChildGroupDescription(
                "incidentTooManyFunctions",
                FeatureCategory.CONFIG,
                "IncidentTooManyFunctionsElem",
                true,
                1,
                1,
                false,
                childGroup_incidentTooManyFunctions,
                53,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            // Unlike the single groups, inputs passes 8, 8 and true. The getter therefore returns
            // it as an array through toArray, not through getSingle.
            childGroupList[14] = elementServices.createChildGroupDescription(
                "inputs",
                FeatureCategory.CONFIG,
                "ChannelPhysInputMD30Elem",
                true,
                8,
                8,
                true,
                childGroup_inputs,
                54,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            // Lines pass 2, 2 and true. Like inputs and outputs, this group is read as an array.
            childGroupList[15] = elementServices.createChildGroupDescription(
                "lines",
                FeatureCategory.CONFIG,
                "LineMD30Elem",
                true,
                2,
                2,
                true,
                childGroup_lines,
                55,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            // Outputs mirror inputs with 8, 8 and true. The running number 56 is the last in this
            // sequence of child-group numbers, which starts at 40.
            childGroupList[16] = elementServices.createChildGroupDescription(
                "outputs",
                FeatureCategory.CONFIG,
                "ChannelPhysOutputMD30Elem",
                true,
                8,
                8,
                true,
                childGroup_outputs,
                56,
                dsElementClass == null?
                    dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")
                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

// List of commands:

            CommandInfo[] commandInfos = new CommandInfo[1];
            // The single command this type lists is the shared set-customer-text command from
            // CommandPoolImpl.
            commandInfos[0] =  CommandPoolImpl.rqSetCustomerText;

// merge own properties into the inherited ones, replacing the overwritten ones
        final PropertyDescription[] fatherProperties = DeviceElem.elementTypeDescription().getPropertyList();

        // Merged size is own plus inherited minus overwritten. For example, with 20 inherited
        // properties the result holds 5 + 20 - 3 = 22 entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, propertyList.length+fatherProperties.length-overwrittenPropertyIndexList.length );

        // The raw List is converted back to a typed array using the same length formula, so the
        // new description receives a PropertyDescription[].
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[propertyList.length+fatherProperties.length-overwrittenPropertyIndexList.length]);
// inherited references followed by own references
        final ReferenceDescription[] fatherReferences = DeviceElem.elementTypeDescription().getReferenceList();

        // No own references are declared, so this copy equals the inherited reference list. The
        // two arraycopy calls still keep inherited entries first and own entries after them.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
// inherited child groups followed by own child groups
        final ChildGroupDescription[] fatherChildGroups = DeviceElem.elementTypeDescription().getChildGroupList();
        // Inherited groups come first and the seventeen own groups are appended. Positions in this
        // merged array therefore differ from the slot constants stored inside each description.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Publishing the merged lists into the static field is the last step. Until this
        // assignment completes, elementTypeDescription stays null and callers would try to build
        // it again.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.DEVICE_OTHER,
                "DeviceMD30Elem",
                false,
            59
        );
    }



    //***********************************************************************
    //        dynamic methods
    //***********************************************************************

    private void initArrays() {

        // Each featureArray array is replaced with a fresh array of its fixed length. Any values
        // from an earlier call are discarded.
        featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
        featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
        featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
        featureArray.byteProperties = new byte[ BYTE_PROPERTIES_COUNT ];
        featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];

        // The child-group list gets all 19 slots, including the two below the own constants.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Defaults are written only after every array exists, because the default methods index
        // directly into these arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * The parent's defaults are set first. Any slot written below therefore ends up with this
     * class's value, even if the parent also set it.
     */
    protected void  initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
        // The product is evaluated in long arithmetic because of the 60L factor, and gives 900000.
        featureArray.longProperties[ DeviceMD30Elem.LONG_controlLineActivationTimeoutOnBattery ] = 15*60L* 1000 ;

        // An empty string, not null, is the starting value, so getLastConfigId never returns null
        // before a setter or decode has run.
        featureArray.objectProperties[ DeviceMD30Elem.OBJECT_lastConfigId ] = "";

        // hwAddress, hwCategory, hwType
        featureArray.intProperties[ 5 ] = 12;
        // Slots 5, 6 and 7 match the slot numbers in the hwAddress, hwCategory and hwType
        // descriptions, in that order.
        featureArray.intProperties[ 6 ] = 95;
        featureArray.intProperties[ 7 ] = 201;

    }

    /**
     * Returns the ElementTypeDescription of this element.
     * @see   com.siemens.fsp.epos.ds.ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {

        // Returns the static field without a null check. That is enough here because every
        // constructor has built the description before an instance can exist.
        return elementTypeDescription;
    }

    /**
     * Returns the singleton ElementTypeDescription of this element. May be used before an instance has been created.
     * @see                 com.siemens.fsp.epos.ds.ElementTypeDescription
     */

    public static ElementTypeDescription elementTypeDescription() {
        // Builds on first use, so class-level code can read the description without constructing
        // an instance. Later calls return the cached object.
        if (elementTypeDescription==null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * Returns the set of all names of super-elements of this element.
     *
     * @return                 a copy of the set of all names of super-elements of this element.
     */
    public  String[] getSuperElements() {
        // The copy keeps callers from changing the shared static array that every instance returns
        // from.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }

    /**
     * Adds no commands of its own and only inherits DeviceElem's command set. This matches the
     * single inherited command registered in the description.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.DeviceElem.Commands {


    }

       public long getControlLineActivationTimeoutOnBattery() {

        // Reads long slot 4. The default of 900000 applies until a map, a decode or an inherited
        // setter changes it.
        return featureArray.longProperties[LONG_controlLineActivationTimeoutOnBattery];
    }

       public String getLastConfigId() {

        // Slot 11 holds a String, as set by the default, the setter or the String codec, which is
        // why the cast holds.
        return (String) featureArray.objectProperties[OBJECT_lastConfigId];
    }

       /**
        * Returns true when the value is unchanged or was stored, and false when the store step
        * reports failure. Watchers are notified only on a stored change.
        */
       public final boolean setLastConfigId(String value) {
            // Locking on the element makes the compare, the assignment and the store one step with
            // respect to other threads doing the same on this instance.
            synchronized(this) {
            // A null value throws NullPointerException here, because equals is called on the
            // argument. An equal value skips storing and notification entirely.
            if (!value.equals(featureArray.objectProperties[OBJECT_lastConfigId])) {
                // The new value is written before the store, so it stays in memory even when
                // storePersistentValue returns false.
                featureArray.objectProperties[OBJECT_lastConfigId] = value;
                // Passes entry 34 of the merged property list and the number 34 to the persistence
                // step. Its boolean result decides both the notification and the return value.
                if (storePersistentValue( getElementTypeDescription().getPropertyList()[34],
                                         34)) {

                    // Watchers hear about the change only after it has been stored successfully.
                    notifyElementWatches();
                    return true;
                } else {
                    return false;
                }
            }
            // Reached only when the value was already equal, so an unchanged value also counts as
            // success.
            return true;
        }
    }

 public FunctionsMD30Elem getFunctions() {

        // Single groups are read with getSingle on their slot, and the result is cast to the child
        // class named in the group's description.
        return (FunctionsMD30Elem) featureArray.childGroupList.getSingle(childGroup_functions);
}

 public IncidentBattery1FaultElem getIncidentBattery1Fault() {

        return (IncidentBattery1FaultElem) featureArray.childGroupList.getSingle(childGroup_incidentBattery1Fault);
}

 public IncidentBattery2FaultElem getIncidentBattery2Fault() {

        return (IncidentBattery2FaultElem) featureArray.childGroupList.getSingle(childGroup_incidentBattery2Fault);
}

 public IncidentFaultBBusBackwardElem getIncidentBBusFaultBackward() {

        return (IncidentFaultBBusBackwardElem) featureArray.childGroupList.getSingle(childGroup_incidentBBusFaultBackward);
}

 public IncidentFaultBBusForwardElem getIncidentBBusFaultForward() {

        return (IncidentFaultBBusForwardElem) featureArray.childGroupList.getSingle(childGroup_incidentBBusFaultForward);
}

 public IncidentConfigurationFaultElem getIncidentConfigurationFault() {

        return (IncidentConfigurationFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentConfigurationFault);
}

 public IncidentDeviceMissingElem getIncidentDeviceMissing() {

        return (IncidentDeviceMissingElem) featureArray.childGroupList.getSingle(childGroup_incidentDeviceMissing);
}

 public IncidentEarthFaultElem getIncidentEarthFault() {

        return (IncidentEarthFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentEarthFault);
}

 public IncidentFaultElem getIncidentFatalFault() {

        return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFatalFault);
}

 public IncidentMains1FaultElem getIncidentMains1Fault() {

        return (IncidentMains1FaultElem) featureArray.childGroupList.getSingle(childGroup_incidentMains1Fault);
}

 public IncidentMains2FaultElem getIncidentMains2Fault() {

        return (IncidentMains2FaultElem) featureArray.childGroupList.getSingle(childGroup_incidentMains2Fault);
}

 public IncidentMaintainanceModeElem getIncidentMaintainanceMode() {

        return (IncidentMaintainanceModeElem) featureArray.childGroupList.getSingle(childGroup_incidentMaintainanceMode);
}

 public IncidentInfoSystemStartUpElem getIncidentStartUp() {

        return (IncidentInfoSystemStartUpElem) featureArray.childGroupList.getSingle(childGroup_incidentStartUp);
}

 public IncidentTooManyFunctionsElem getIncidentTooManyFunctions() {

        return (IncidentTooManyFunctionsElem) featureArray.childGroupList.getSingle(childGroup_incidentTooManyFunctions);
}

 /**
  * Multi-child groups come back as typed arrays. The empty array argument supplies the element
  * type, and the list fills a correctly sized result.
  */
 public ChannelPhysInputMD30Elem[] getInputs() {

        return (ChannelPhysInputMD30Elem[])featureArray.childGroupList.toArray(new ChannelPhysInputMD30Elem[0], childGroup_inputs);
}

 /**
  * Lines are described with 2 and 2, so this array is read from the lines slot like inputs and
  * outputs.
  */
 public LineMD30Elem[] getLines() {

        return (LineMD30Elem[])featureArray.childGroupList.toArray(new LineMD30Elem[0], childGroup_lines);
}

 public ChannelPhysOutputMD30Elem[] getOutputs() {

        return (ChannelPhysOutputMD30Elem[])featureArray.childGroupList.toArray(new ChannelPhysOutputMD30Elem[0], childGroup_outputs);
}

    /**
     * Each add and remove method looks up the matching group description from the static
     * description by slot constant and hands it to addChild or removeChild. The parameter type
     * limits which child class each group accepts at compile time.
     */
    public int addToFunctions(final FunctionsMD30Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Calling the static accessor, not the instance getter, also builds the description if it
        // is still missing.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_functions));
    }
    public int removeFromFunctions(final FunctionsMD30Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_functions));
    }
    public int addToIncidentBattery1Fault(final IncidentBattery1FaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBattery1Fault));
    }
    public int removeFromIncidentBattery1Fault(final IncidentBattery1FaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBattery1Fault));
    }
    public int addToIncidentBattery2Fault(final IncidentBattery2FaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBattery2Fault));
    }
    public int removeFromIncidentBattery2Fault(final IncidentBattery2FaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBattery2Fault));
    }
    public int addToIncidentBBusFaultBackward(final IncidentFaultBBusBackwardElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBBusFaultBackward));
    }
    public int removeFromIncidentBBusFaultBackward(final IncidentFaultBBusBackwardElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBBusFaultBackward));
    }
    public int addToIncidentBBusFaultForward(final IncidentFaultBBusForwardElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBBusFaultForward));
    }
    public int removeFromIncidentBBusFaultForward(final IncidentFaultBBusForwardElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBBusFaultForward));
    }
    public int addToIncidentConfigurationFault(final IncidentConfigurationFaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConfigurationFault));
    }
    public int removeFromIncidentConfigurationFault(final IncidentConfigurationFaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConfigurationFault));
    }
    public int addToIncidentDeviceMissing(final IncidentDeviceMissingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeviceMissing));
    }
    public int removeFromIncidentDeviceMissing(final IncidentDeviceMissingElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeviceMissing));
    }
    public int addToIncidentEarthFault(final IncidentEarthFaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEarthFault));
    }
    public int removeFromIncidentEarthFault(final IncidentEarthFaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEarthFault));
    }
    public int addToIncidentFatalFault(final IncidentFaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
    }
    public int removeFromIncidentFatalFault(final IncidentFaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
    }
    public int addToIncidentMains1Fault(final IncidentMains1FaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMains1Fault));
    }
    public int removeFromIncidentMains1Fault(final IncidentMains1FaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMains1Fault));
    }
    public int addToIncidentMains2Fault(final IncidentMains2FaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMains2Fault));
    }
    public int removeFromIncidentMains2Fault(final IncidentMains2FaultElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMains2Fault));
    }
    public int addToIncidentMaintainanceMode(final IncidentMaintainanceModeElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMaintainanceMode));
    }
    public int removeFromIncidentMaintainanceMode(final IncidentMaintainanceModeElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMaintainanceMode));
    }
    public int addToIncidentStartUp(final IncidentInfoSystemStartUpElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStartUp));
    }
    public int removeFromIncidentStartUp(final IncidentInfoSystemStartUpElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStartUp));
    }
    public int addToIncidentTooManyFunctions(final IncidentTooManyFunctionsElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTooManyFunctions));
    }
    public int removeFromIncidentTooManyFunctions(final IncidentTooManyFunctionsElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTooManyFunctions));
    }
    public int addToInputs(final ChannelPhysInputMD30Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }
    public int removeFromInputs(final ChannelPhysInputMD30Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
    }
    public int addToLines(final LineMD30Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
    }
    public int removeFromLines(final LineMD30Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_lines));
    }
    public int addToOutputs(final ChannelPhysOutputMD30Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }
    /**
     * Last of the seventeen add/remove pairs, one pair for each own child group and all following
     * the same pattern.
     */
    public int removeFromOutputs(final ChannelPhysOutputMD30Elem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));
    }

    /**
     * Used by the static description code to resolve class objects by name, with the results
     * cached in stringClass and dsElementClass.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked exception is turned into an Error carrying the same message, so the
            // calling code, including the ternaries inside argument lists, does not need to
            // declare or catch it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
