/*
 * Describes and holds the data of one detector device type. A class-wide type description is built
 * lazily and merges the parent's property, reference and child-group descriptions with this type's
 * seven properties and two sensor child groups; each instance keeps its values in typed arrays
 * inside featureArray. Every public constructor first runs the protected one, which builds the
 * description if it is still null, then sizes the arrays and writes defaults, and only then loads
 * values from a map or a decode buffer. Getters read array slots through the index constants.
 * Setters compare, write and notify element watches under the instance lock, and two of them also
 * persist the new value. Children are added and removed through the inherited addChild and
 * removeChild, using the child-group descriptions taken from the static description.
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
 * Abstract, so instances exist only as subclasses, whose constructors run through the ones below.
 */
public abstract class DeviceP2DetectorFDAWithoutPSElem extends DeviceP2DetectorElem implements FixPointP2Interface, SintesoVersionInterface, AutoConfigurationInterface, DiagnosticDetectorSoilingInterface {

    /**
     *  Array length for the properties
     */
    private static final int INT_PROPERTIES_COUNT = 22;

    /**
     *  Access index of the property
     */
    protected static final int INT_compensationValue = 20;

    /**
     *  Access index of the property
     */
    protected static final int INT_operatingYears = 21;

    /**
     *  Array length for the properties
     */
    private static final int LONG_PROPERTIES_COUNT = 5;
    /**
     *  Array length for the properties
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;

    /**
     *  Access index of the property
     */
    protected static final int BOOLEAN_fd20mp1_sp1 = 4;

    /**
     *  Access index of the property
     */
    protected static final int BOOLEAN_fd20mp2_0 = 5;

    /**
     *  Array length for the properties
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;


    /**
     *  Array length for the properties
     */
    private static final int OBJECT_PROPERTIES_COUNT = 14;

    /**
     * Access index for the ENUM property compensationLevel
     */
    protected static final int OBJECT_compensationLevel = 13;
    /**
     *  Count of the childGroups
     */
    private static final int CHILD_GROUPS_COUNT = 6;
    /**
     *  Access to one of the childgroups
     */
    protected static final int childGroup_sensorFire1 = 4;

    /**
     *  Access to one of the childgroups
     */
    protected static final int childGroup_sensorFire2 = 5;

    /**
     *  Count of the references
     */
    private static final int REFERENCES_COUNT = 1;


    /**
     * Lists this class's own name first, then the other type names in alphabetical order, 23
     * entries in all; shared by every instance and handed out only as a copy.
     */
    private static final String[] superElements = {"DeviceP2DetectorFDAWithoutPSElem","ApplicationObjectInterface","AutoConfigurationInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","DeviceElem","DeviceInterface","DeviceP2DetectorElem","DeviceP2Elem","DiagnosticDetectorSoilingInterface","EposElement","ExchangeDateInterface","FC20Element","FixPointP2Interface","PairedDeviceInterface","PhysicalElemInterface","QbusInterface","ReferenceableInterface","SintesoVersionInterface"};
    /**
     * Shared by all instances and null until createElementTypeDescription finishes; both the
     * protected constructor and the static accessor build it on demand.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The Class constructor.
     *
     * @param dsElementInitializerObject an instance of a DsElementInitializerObject containing all relevant parameters to initialize a
     * DsElement
     */
    protected DeviceP2DetectorFDAWithoutPSElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the class-wide description on the first construction; later instances skip this
        // because the static field is already set. Whichever of this check or the static accessor
        // runs first does the build.
        if (elementTypeDescription == null) {
        	createElementTypeDescription();
        }
    }

    /**
     * The Class constructor for creating the elements locally.
     *
     * @param propertiesAndReferences the data in a Map
     *
     * @throws QuickletException occurred during setting of the properties
     */
    public DeviceP2DetectorFDAWithoutPSElem(Map propertiesAndReferences) throws QuickletException {
        // Chains to the protected constructor with the shared initializer object, so the
        // description exists before any value is set.
        this(AbstractDsElement.dsElementInitializerObject);
        // setFields writes into the feature arrays, so they are sized and filled with defaults
        // before it runs; swapping these two calls would write into arrays not yet set up for this
        // type.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * The Class constructor for creating the element content from a
     * buffer received from a decoding part.
     *
     * @param buffer the data in a DecodeData instance.
     *
     * @throws QuickletException occurred during decoding of the properties
     */
    public DeviceP2DetectorFDAWithoutPSElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Same order as the map constructor: arrays and defaults first, then decode fills them
        // from the buffer.
        initArrays();
        decode(buffer);
    }

    /**
     * The Class constructor for the overview initialisation.
     *
     * @throws QuickletException occurred during initialisation of the properties
     */
    public DeviceP2DetectorFDAWithoutPSElem() throws QuickletException {
        // Leaves every property at the defaults written by initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {
        // Entries 4 and 5 of propertyList, hwSalesChannel and hwType, write to inherited int slots
        // 15 and 7 rather than slots of this class. This list marks those two, and the merged size
        // below subtracts them.
        int[] overwrittenPropertyIndexList = {4,5};
        // Seven own descriptions: five use slots of this class (object 13, int 20 and 21, boolean
        // 4 and 5), two use inherited int slots.
        PropertyDescription[] propertyList = new PropertyDescription[7];
        // No own references, so the merged reference list built below is a plain copy of the
        // parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        // Only the property descriptions are inside this try. A RuntimeException from any of them
        // is logged and rethrown with the same message, which aborts the build and leaves
        // elementTypeDescription null.
        try {
                      // Enum property in object slot 13. The enum class is loaded by name once and
                      // cached in compensationLevelEnumClass by the assignment inside the
                      // conditional. The number after the slot index (41 here, 42 to 47 below) is
                      // the property's position in the merged list: the setter for fd20mp1_sp1
                      // reads getPropertyList()[43], the number given to that property.
                      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                                "compensationLevel",
                                ElementPropertyType.ENUM,
                                FeatureCategory.PROCESS,
                                false,
                                true,
                                1,
                                1,
                                false,
                                DeviceP2DetectorFDAWithoutPSElem.OBJECT_compensationLevel,
                                41,
                                compensationLevelEnumClass == null ? compensationLevelEnumClass=classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum") : compensationLevelEnumClass,
                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                CompensationLevelEnum.NORMAL);

                                  // Passes null as the last argument where compensationLevel
                                  // passes NORMAL; the value a new instance actually holds,
                                  // 0xFFFF, comes from initDerivedPropertiesArrays.
                                  propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                                "compensationValue",
                                ElementPropertyType.INT,
                                FeatureCategory.PROCESS,
                                false,
                                true,
                                1,
                                1,
                                false,
                                DeviceP2DetectorFDAWithoutPSElem.INT_compensationValue,
                                42,
                                int.class,
                                AbstractDsElement.elementServices.getFeatureCodecInt(),
                                null);

                                  // Config boolean in boolean slot 4 at position 43; its setter
                                  // persists changes through this description.
                                  propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                                "fd20mp1_sp1",
                                ElementPropertyType.BOOLEAN,
                                FeatureCategory.CONFIG,
                                false,
                                true,
                                1,
                                1,
                                false,
                                DeviceP2DetectorFDAWithoutPSElem.BOOLEAN_fd20mp1_sp1,
                                43,
                                boolean.class,
                                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                null);

                                  // Config boolean in boolean slot 5 at position 44, also
                                  // persisted by its setter.
                                  propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                                "fd20mp2_0",
                                ElementPropertyType.BOOLEAN,
                                FeatureCategory.CONFIG,
                                false,
                                true,
                                1,
                                1,
                                false,
                                DeviceP2DetectorFDAWithoutPSElem.BOOLEAN_fd20mp2_0,
                                44,
                                boolean.class,
                                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                null);

                                  // Uses the literal int slot 15 instead of a constant of this
                                  // class; initDerivedPropertiesArrays sets the same slot to 0.
                                  propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                                "hwSalesChannel",
                                ElementPropertyType.INT,
                                FeatureCategory.CONFIG,
                                false,
                                true,
                                1,
                                1,
                                false,
                                15,
                                45,
                                int.class,
                                AbstractDsElement.elementServices.getFeatureCodecInt(),
                                null);

                                  // Uses the literal int slot 7; initDerivedPropertiesArrays sets
                                  // it to 216 for this type.
                                  propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                                "hwType",
                                ElementPropertyType.INT,
                                FeatureCategory.CONFIG,
                                false,
                                true,
                                1,
                                1,
                                false,
                                7,
                                46,
                                int.class,
                                AbstractDsElement.elementServices.getFeatureCodecInt(),
                                null);

                                  // Declared with its own property type but stored as a plain int
                                  // in slot 21 and encoded with the int codec.
                                  propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
                                "operatingYears",
                                ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                                FeatureCategory.PROCESS,
                                false,
                                true,
                                1,
                                1,
                                false,
                                DeviceP2DetectorFDAWithoutPSElem.INT_operatingYears,
                                47,
                                int.class,
                                AbstractDsElement.elementServices.getFeatureCodecInt(),
                                null);


        } catch (RuntimeException ex) {
            // Builds the message from a fixed error key and this class name. It is logged at ERROR
            // under the method name static() before being rethrown.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] { "DeviceP2DetectorFDAWithoutPSElem"},ex);
            AbstractDsElement.log.logp(Level.ERROR,"DeviceP2DetectorFDAWithoutPSElem","static()",msg.toString());
            throw new RuntimeException(msg);
        }
        // Child group at index 4 and position 53, taking one child of the named type. The Class
        // passed is DsElement, loaded once and cached in dsElementClass. A failure here is not
        // caught by the try above.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                                "sensorFire1",
                                FeatureCategory.CONFIG,
                                "ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem",
                                true,
                                1,
                                1,
                                false,
                                DeviceP2DetectorFDAWithoutPSElem.childGroup_sensorFire1,
                                53,
                                dsElementClass == null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Second group, at index 5 and position 54; it shares the cached DsElement class with
        // sensorFire1.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                                "sensorFire2",
                                FeatureCategory.CONFIG,
                                "ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem",
                                true,
                                1,
                                1,
                                false,
                                DeviceP2DetectorFDAWithoutPSElem.childGroup_sensorFire2,
                                54,
                                dsElementClass == null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
                                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Seven commands for this type. Only this array is passed on; unlike properties,
        // references and child groups, no parent command list is read here.
        CommandInfo[] commandInfos = {
                                        CommandPoolImpl.rqDisableRawDataLogging,
                                        CommandPoolImpl.rqEnableRawDataSet1Logging,
                                        CommandPoolImpl.rqEnableRawDataSet2Logging,
                                        CommandPoolImpl.rqEnableRawDataSet3Logging,
                                        CommandPoolImpl.rqRemoveDevice,
                                        CommandPoolImpl.rqReportSoiling,
                                        CommandPoolImpl.rqSetCustomerText};
        // Needs the parent's description; it is fetched once per feature kind, here and twice
        // below.
        PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        // Merges parent and own properties into fatherProperties.length + 7 - 2 entries; for
        // example, a parent list of 10 gives 15.
        List<PropertyDescription> newPropertys = AbstractDsElement.copyFeatureList
            (fatherProperties, propertyList, overwrittenPropertyIndexList,
             fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The presized target array is filled in place when the list has exactly that many
        // entries.
        PropertyDescription[] newPropertyList = newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        // Parent references come first and own ones after. With no own references the result has
        // the parent's length and content.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        // Parent groups come first, so the two own groups land after them. The lookups by
        // childGroup_sensorFire1 and childGroup_sensorFire2 (4 and 5) only reach these groups if
        // the parent supplies exactly four.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

            // Assigned last, so the field stays null unless every step above succeeded; the type
            // is registered as a FIRE discipline DEVICE.
            elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                        newPropertyList,
                        newReferenceList,
                        newChildGroupList,
                        commandInfos,
                        Discipline.FIRE,
                        ElementCategory.DEVICE,
                        "DeviceP2DetectorFDAWithoutPSElem",
                        false,
                        62);
    }//End of createElementTypeDescription


    /**
     * Initialisation of all Arrays in featureArray.
     */
    private void initArrays() {
        // Sizes include inherited slots: 22 ints cover indexes 0 to 21, the highest being
        // operatingYears at 21.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // Five long slots; this class adds no long property of its own.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        // Six booleans cover the two own flags at indexes 4 and 5.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        // Fourteen objects cover compensationLevel at index 13.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Six child-group entries, the last two for sensorFire1 and sensorFire2, plus one
        // reference entry.
        featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList=createList(REFERENCES_COUNT);
        // Defaults are written only after every array exists, since the overrides index into them.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialising the arrays of the calling class. Can be overwritten when other default values
     * have to be used.
     */
    protected void initDerivedPropertiesArrays(){
        // Parent defaults go first, so the lines below overwrite any value the parent wrote to
        // shared slots such as int 7 and 15.
        super.initDerivedPropertiesArrays();
        featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
        // New instances start with 0xFFFF (65535) here, not 0.
        featureArray.intProperties[INT_compensationValue] = 0xFFFF;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.intProperties[INT_operatingYears] = 0;
        // hwSalesChannel
        featureArray.intProperties[15] = 0;
        // hwType
        featureArray.intProperties[7] = 216;
    }

    /**
     * Returns the static field without building it. It is set whenever an instance exists, because
     * every constructor path builds it first unless that build failed.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry that builds the description on first use. The add and remove methods below go
     * through it as well.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Hands out a fresh copy so callers cannot change the shared static array.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public CompensationLevelEnum getCompensationLevel() {
        // The cast throws ClassCastException if slot 13 holds anything other than the enum.
        return (CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel];
    }

    public int getCompensationValue() {
        return featureArray.intProperties[INT_compensationValue];
    }

    public boolean getFd20mp1_sp1() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }

    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }

    public int getOperatingYears() {
        return featureArray.intProperties[INT_operatingYears];
    }



    /**
     * A null value throws NullPointerException from equals before anything is written.
     */
    public final boolean setCompensationLevel(CompensationLevelEnum value) {
        synchronized(this) {
            // Watches are notified only on a real change; an equal value falls through and still
            // returns true, so this setter never returns false.
            if(!value.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {
                featureArray.objectProperties[OBJECT_compensationLevel] = value;

                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    public final boolean setCompensationValue(int value) {
        synchronized(this) {
            // Same compare, write and notify pattern on int slot 20; an equal value returns true
            // without notifying.
            if( (value != featureArray.intProperties[INT_compensationValue])) {
                featureArray.intProperties[INT_compensationValue] = value;

                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /**
     * Also persists the change through the property at position 43. If storing fails, false is
     * returned while the array already holds the new value, and no watch is notified.
     */
    public final boolean setFd20mp1_sp1(boolean value) {
        synchronized(this) {
            if( (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                // Position 43 must match the number given to fd20mp1_sp1 in
                // createElementTypeDescription, or another property's description would be stored.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
                return false;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /**
     * Same as setFd20mp1_sp1 but for boolean slot 5 and property position 44.
     */
    public final boolean setFd20mp2_0(boolean value) {
        synchronized(this) {
            if( (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                // Position 44 must match the number given to fd20mp2_0 in
                // createElementTypeDescription.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
                return false;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    public final boolean setOperatingYears(int value) {
        synchronized(this) {
            // Changes int slot 21 and notifies watches; it returns true in every case and is not
            // persisted.
            if( (value != featureArray.intProperties[INT_operatingYears])) {
                featureArray.intProperties[INT_operatingYears] = value;

                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /**
     * Returns the child group sensorFire1
     *
     * @return The childgroup as extended DsElement
     */
    public ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem getSensorFire1() {
        // Returns the single element of group slot 4 cast to the sensor type; an element of
        // another type there would throw ClassCastException.
        return (ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem)featureArray.childGroupList.getSingle(childGroup_sensorFire1);
    }

    /**
     * Returns the child group sensorFire2
     *
     * @return The childgroup as extended DsElement
     */
    public ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem getSensorFire2() {
        // Same as getSensorFire1 for group slot 5 and the second sensor type.
        return (ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem)featureArray.childGroupList.getSingle(childGroup_sensorFire2);
    }

    /**
     * Registers an extended DsELement to the child group sensorFire1
     *
     * @param child The Element, which child should be registered
     *
     * @return The number of registered childs in this childgroup
     *
     * @throws ClassCastException if there class type mismatch
     * @throws IllegalArgumentException if the maximum number of childs is reached
     * @throws NotInConfigurationModeException if the system isn't in the configuration mode
     */
    public int addToSensorFire1(ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem  child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Passes the group description at index 4 from the static accessor, which builds the
        // description if needed, so addChild can apply that group's type and count limits.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorFire1));
    }

    /**
     * Unregisters an extended DsELement from the child group sensorFire1
     *
     * @param child The Element, which child should be unregistered
     *
     * @return The number of registered childs in this childgroup
     *
     * @throws ClassCastException if there class type mismatch
     * @throws IllegalArgumentException if the child cannot be removed
     * @throws NotInConfigurationModeException if the system isn't in the configuration mode
     */
    public int removeFromSensorFire1(ChannelPhysSensorP2AutomaticFDAWithoutPSFire1Elem  child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes through the same group description at index 4 that addToSensorFire1 uses.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorFire1));
    }

    /**
     * Registers an extended DsELement to the child group sensorFire2
     *
     * @param child The Element, which child should be registered
     *
     * @return The number of registered childs in this childgroup
     *
     * @throws ClassCastException if there class type mismatch
     * @throws IllegalArgumentException if the maximum number of childs is reached
     * @throws NotInConfigurationModeException if the system isn't in the configuration mode
     */
    public int addToSensorFire2(ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem  child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds against the group description at index 5.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorFire2));
    }

    /**
     * Unregisters an extended DsELement from the child group sensorFire2
     *
     * @param child The Element, which child should be unregistered
     *
     * @return The number of registered childs in this childgroup
     *
     * @throws ClassCastException if there class type mismatch
     * @throws IllegalArgumentException if the child cannot be removed
     * @throws NotInConfigurationModeException if the system isn't in the configuration mode
     */
    public int removeFromSensorFire2(ChannelPhysSensorP2AutomaticFDAWithoutPSFire2Elem  child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes against the group description at index 5.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorFire2));
    }
    /**
     * Cached Class for DsElement, filled on first use while child-group descriptions are built.
     */
    static Class dsElementClass;

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * call fits inside expressions in the static builder; only the message is carried over.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    /**
     * Gathers the command constants of the parent and of each implemented interface under one
     * name, adding none of its own.
     */
    public static interface Commands extends AutoConfigurationInterface.Commands, DeviceP2DetectorElem.Commands, DiagnosticDetectorSoilingInterface.Commands, FixPointP2Interface.Commands, SintesoVersionInterface.Commands {
    }
    /**
     * Cached Class for CompensationLevelEnum, filled on first use by the compensationLevel
     * description.
     */
    static Class compensationLevelEnumClass;
}
