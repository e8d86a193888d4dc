/*
 * Defines a concrete P2 input/output device element type on top of DeviceP2InputOutputElem. It
 * adds a boolean that switches internal AI operation off, gives two inherited int properties
 * (hwSalesChannel, hwType) new descriptions and defaults, and adds two child groups, inputs and
 * outputs, each read back as a single child. The static element type description is built lazily,
 * on the first construction or the first call to elementTypeDescription(), by merging this class's
 * entries into the parent's property, reference and child group lists. Each public constructor
 * chains to the protected one, sizes the shared featureArray through initArrays, then fills it
 * from a map, from a decode buffer, or only with defaults. The feature setters write into
 * featureArray, persist the change and notify element watches, all while holding the instance
 * lock.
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
 * <b>Derived F20 element.</b>
 *
 * This class is derived from DeviceP2InputOutputElem.
 *
 * This class implements the features
 * <ul>
 * <li> AutoConfigurationInterface
 * <li> InternalAiHSeriesInterface
 * <li> InternalAiOperationModeInterface
 * <li> TSMTestableSingleInputInterface
 * </ul>
 */
public class DeviceP2InputOutput8704Elem extends DeviceP2InputOutputElem
    implements InternalAiOperationModeInterface, AutoConfigurationInterface,
             InternalAiHSeriesInterface, TSMTestableSingleInputInterface {
    /** number of properties of simple datatypes */
    private static final int INT_PROPERTIES_COUNT      = 20;
    /**
     * Array sizes cover the whole inheritance chain, because this class's initArrays allocates the
     * arrays that every level writes into. For example, the defaults at int slots 15 and 7 need
     * INT_PROPERTIES_COUNT to be above 15.
     */
    private static final int LONG_PROPERTIES_COUNT     = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT  = 7;
    /**
     * Boolean slot owned by this class, directly after the parent's slots 4 and 5.
     * BOOLEAN_PROPERTIES_COUNT of 7 is what makes index 6 valid.
     */
    protected static final int BOOLEAN_isInternalAiOperationDisabled =  6;
    private static final int BYTE_PROPERTIES_COUNT     = 1;
    private static final int OBJECT_PROPERTIES_COUNT   = 13;
    /**
     * Six child group slots: the parent declares four, and this class adds inputs at slot 4 and
     * outputs at slot 5.
     */
    private static final int CHILD_GROUPS_COUNT        = 6;
    protected static final int childGroup_inputs       = 4;
    protected static final int childGroup_outputs      = 5;
    private static final int REFERENCES_COUNT          = 1;

    /**
     * static description of actual supertype elements in inheritance-chain
     */
    private static final String[] superElements = {
        "DeviceP2InputOutput8704Elem",
        "ApplicationObjectInterface",
        "AutoConfigurationInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceP2Elem",
        "DeviceP2InputOutputElem",
        "EposElement",
        "ExchangeDateInterface",
        "FC20Element",
        "FixPointP2Interface",
        "InternalAiHSeriesInterface",
        "InternalAiOperationModeInterface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "SintesoVersionInterface",
        "TSMTestableSingleInputInterface",
    };


    /**
     * Static description of this element type
     */
    private static ElementTypeDescription elementTypeDescription    = null;

    /** Cached class object of com.siemens.fsp.epos.ds.DsElement */
    static Class dsElementClass;


    /**
     * Construct an instance from the given initializer object.
     *
     * @param dsElementInitializerObject Descriptor object, used for initialization
     */
    protected DeviceP2InputOutput8704Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent's protected constructor runs first and builds the parent's description if
        // needed. createElementTypeDescription below reads that description through
        // DeviceP2InputOutputElem.elementTypeDescription().
        super(dsElementInitializerObject);

        // Create the ETD
        if (elementTypeDescription == null) {
                // The description is built once and held in the static field, so later instances
                // skip this step and share the same object.
                createElementTypeDescription();
        }
        return;
    }


    /**
     * Construct an Instance with the given properties and references.
     *
     * @param propertiesAndReferences  Map with properties and references
     *
     * @throws QuickletException
     */
    public DeviceP2InputOutput8704Elem(Map propertiesAndReferences) throws QuickletException {
        // initArrays must run before setFields, because setFields writes into the feature arrays
        // that it allocates. Going through the protected constructor means the parent's initArrays
        // is never called, so only this class's array sizes apply.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Constructor with DeviceP2InputOutput8704Elem-data to restore.
     *
     * @param buffer encoded element data
     *
     * @throws QuickletException
     */
    public DeviceP2InputOutput8704Elem(DecodeData buffer) throws QuickletException {
        // Arrays are allocated and filled with defaults before decode, so decoding overwrites
        // default values rather than writing into unallocated arrays.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Public default constructor.
     *
     * @throws QuickletException
     */
    public DeviceP2InputOutput8704Elem() throws QuickletException {
        // Leaves every feature at the defaults set by initDerivedPropertiesArrays along the chain.
        this(dsElementInitializerObject);
        initArrays();
    }



    // ---------------------------------------------------------------------------------
    // ETD-Creation
    // ---------------------------------------------------------------------------------

    private static void createElementTypeDescription() {
        // These are the positions of local property descriptions that take the place of parent
        // entries instead of being appended. With two replaced out of three local entries, a
        // parent list of N descriptions becomes N + 3 - 2 = N + 1.
        int[] overwrittenPropertyIndexList = {
            0,
            1,
        };
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;

        // Three local properties, no local references and two local child groups. The parent's
        // lists are merged with these further down.
        propertyList = new PropertyDescription[3];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[2];

        try {
            // hwSalesChannel is stored in intProperties slot 15 and sits at description position
            // 43. initDerivedPropertiesArrays gives it a default of 1.
            propertyList[0] = elementServices.createPropertyDescription(
                "hwSalesChannel",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false, true, 1, 1,
                false,
                15,
                43,
                Integer.TYPE,
                elementServices.getFeatureCodecInt(),
                null
            );
            // hwType is stored in intProperties slot 7 and sits at description position 44, with a
            // default of 34.
            propertyList[1] = elementServices.createPropertyDescription(
                "hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false, true, 1, 1,
                false,
                7,
                44,
                Integer.TYPE,
                elementServices.getFeatureCodecInt(),
                null
            );
            // This is the only local property that is appended rather than replacing a parent
            // entry. Its value lives in boolean slot 6 and its description at position 45.
            propertyList[2] = elementServices.createPropertyDescription(
                "isInternalAiOperationDisabled",                         /* Featurename         */
                ElementPropertyType.BOOLEAN,                          /* Property Type       */
                FeatureCategory.CONFIG,                               /* Feature Category    */
                false,                                                   /* isSemiFeature       */
                true,                                                    /* persistent          */
                1,1,                                                     /* min,max Value       */
                false,                                                   /* checksum            */
                BOOLEAN_isInternalAiOperationDisabled,                /* index of the        */
                                                                         /* property in the     */
                                                                         /* propertyArray       */
                45,                                                      /* index of the        */
                                                                         /* property in the     */
                                                                         /* propertyDescription */
                                                                         /* array               */
                Boolean.TYPE,                                            /* valueType           */
                elementServices.getFeatureCodecBoolean(),             /* codec object        */
                null                                                     /* Unit                */
            );
        } catch (RuntimeException e) {
            // A failure while building descriptions is logged and rethrown as a RuntimeException,
            // so the construction or static lookup that triggered it fails instead of leaving a
            // partial description.
            String msg = getErrorMessage(
                ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {"DeviceP2InputOutput8704Elem"}, e);
            log.logp(Level.ERROR, "DeviceP2InputOutput8704Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The inputs group uses instance slot 4 and description position 51. dsElementClass is
        // resolved through class$ on first use and then reused by the outputs group.
        childGroupList[0] = elementServices.createChildGroupDescription(
            "inputs",
            FeatureCategory.CONFIG,
            "ChannelPhysInputP2HSeriesElem",
            true,
            1,1,
            false,
            childGroup_inputs,
            51,
            dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            elementServices.getFeatureCodecChildGroup()
        );
        // The outputs group uses instance slot 5 and description position 52. Apart from that it
        // matches the inputs group.
        childGroupList[1] = elementServices.createChildGroupDescription(
            "outputs",
            FeatureCategory.CONFIG,
            "ChannelPhysOutputP2HSeriesElem",
            true,
            1,1,
            false,
            childGroup_outputs,
            52,
            dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            elementServices.getFeatureCodecChildGroup()
        );

        /* * * Create CommandInfo List * * */
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText,
        };



        /* * * Copy Father-Properties, Append local properties * * */

        PropertyDescription[] fatherProperties = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
        // copyFeatureList merges the parent list with the local list, honouring the replaced
        // positions, and is given the expected result size N + 1.
        List newPropertys = copyFeatureList(fatherProperties, propertyList,
                                            overwrittenPropertyIndexList,
                                            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        // The pre-sized typed array lets toArray return a PropertyDescription[] rather than an
        // Object[].
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length];
        newPropertyList = (PropertyDescription[]) newPropertys.toArray(newPropertyList);


        /* * * Copy Father-References, Append local references * * */
        ReferenceDescription[] fatherReferences = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
        // No local references are declared, so this produces a copy of the parent's reference
        // list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


        /* * * Copy Father-ChildGroups, Append local childgroups * * */
        ChildGroupDescription[] fatherChildGroups = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
        // Parent child groups come first and the two local ones are appended, giving the parent
        // count plus 2.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        /* * * Create this Elements' ElementTypeDescription * * */
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_P2_UL,
            "DeviceP2InputOutput8704Elem",
            false,
            59
        );
    }


    /**
     * Initialize the internal feature-arrays
     */
    private void initArrays() {
        // Arrays are sized here for the full chain and replace any earlier contents. The parent's
        // private initArrays is not used on this path.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // This virtual call runs the default setup from every level once the arrays exist.
        initDerivedPropertiesArrays();
    }


    /**
     * Initialize internal member variables.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are set first, so the int defaults below overwrite any value the parent
        // placed in slots 15 and 7.
        super.initDerivedPropertiesArrays();
        // The flag starts cleared, meaning internal AI operation is enabled by default.
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        // default hwSalesChannel
        featureArray.intProperties[15] = 1;
        // default hwType
        featureArray.intProperties[7] = 34;
    }


    /**
     * Returns the element type description for this instance.
     * @return ElementTypeDescription
    */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description. It is non-null once any constructor has finished,
        // because each constructor builds it if missing.
        return elementTypeDescription;
    }


    /**
     * Returns the static element type description for the class.
     *
     * @return  the static element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This lets callers obtain the description before any instance exists, for example
        // addToInputs, which looks up child group descriptions through this method.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /**
     *  Returns explicit supertypes-descriptions.
     *
     * @return String[]
     */
    public String[] getSuperElements() {
        // Returns a fresh copy of the array so callers cannot change the static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }



    // ---------------------------------------------------------------------------------
    //   F E A T U R E   A C C E S S
    // ---------------------------------------------------------------------------------


    public boolean getIsInternalAiOperationDisabled() {
        // Reads boolean slot 6 directly, with no lock and no persistence lookup.
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }


    /**
     * Returns true when the value is unchanged or when it was stored and watches were notified.
     * Returns false when storing fails. In that case the new value has already been written to the
     * array and watches are not notified.
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
        // The instance lock keeps the compare, write, store and notify steps together, so two
        // concurrent setters cannot interleave on this element.
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
                // Store the changed property!
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                // An unchanged value counts as success and triggers no storage or notification.
                return true;
            }
        }
    }


    public ChannelPhysInputP2HSeriesElem getInputs() {
        // Reads the single child held in instance child group slot 4, the inputs group, and casts
        // it to the input channel type.
        return (ChannelPhysInputP2HSeriesElem) featureArray.childGroupList.getSingle(DeviceP2InputOutput8704Elem.childGroup_inputs);
    }


    public ChannelPhysOutputP2HSeriesElem getOutputs() {
        // Reads the single child held in instance child group slot 5, the outputs group.
        return (ChannelPhysOutputP2HSeriesElem) featureArray.childGroupList.getSingle(DeviceP2InputOutput8704Elem.childGroup_outputs);
    }


    /* **************************************************************************** */


    /**
    * Method to add a ChannelPhysInputP2HSeriesElem-Element to the ChildGroup inputs.
    *
    * @param  child the DsElement to add
    *
    * @return int - result code of addChild
    */
    public int addToInputs(ChannelPhysInputP2HSeriesElem child)
           throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

            // The group description is looked up by child group index 4. The index constants used
            // here must stay in line with those passed when the child group descriptions are
            // created.
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));

    }


    /**
    * Method to remove a ChannelPhysInputP2HSeriesElem-Element from the ChildGroup inputs.
    *
    * @param  child the DsElement to remove
    *
    * @return int - result code of removeChild
    */
    public int removeFromInputs(ChannelPhysInputP2HSeriesElem child)
           throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

            // Removes the child using the same description lookup as addToInputs. The int result
            // comes straight from removeChild.
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));

    }


    /**
    * Method to add a ChannelPhysOutputP2HSeriesElem-Element to the ChildGroup outputs.
    *
    * @param  child the DsElement to add
    *
    * @return int - result code of addChild
    */
    public int addToOutputs(ChannelPhysOutputP2HSeriesElem child)
           throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

            // Adds to the outputs group through the description at child group index 5.
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));

    }


    /**
    * Method to remove a ChannelPhysOutputP2HSeriesElem-Element from the ChildGroup outputs.
    *
    * @param  child the DsElement to remove
    *
    * @return int - result code of removeChild
    */
    public int removeFromOutputs(ChannelPhysOutputP2HSeriesElem child)
           throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

            // Removes from the outputs group using the same lookup as addToOutputs.
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs));

    }


    /**
     * Command interface of element DeviceP2InputOutput8704Elem.
     */
    public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2InputOutputElem.Commands, InternalAiHSeriesInterface.Commands, InternalAiOperationModeInterface.Commands, TSMTestableSingleInputInterface.Commands {
    }

    /**
     * Loads the class with the given name.
     *
     * @param className fully qualified class name
     * @return the loaded class
     */
    static Class class$(String className){
    // Resolves a class by its fully qualified name, for caching in dsElementClass.
    try
    {
        return Class.forName(className);
    }
    catch(ClassNotFoundException e) {
        // Converts the checked ClassNotFoundException into an unchecked error, so description
        // building needs no checked exception handling.
        throw new NoClassDefFoundError(e.getMessage());
    }
}


}
