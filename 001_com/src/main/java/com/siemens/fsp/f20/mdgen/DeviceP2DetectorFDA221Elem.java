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

public class DeviceP2DetectorFDA221Elem extends DeviceP2DetectorElem implements FixPointP2Interface,
                                                                                SintesoVersionInterface,
                                                                                AutoConfigurationInterface,
                                                                                DiagnosticDetectorSoilingInterface,
                                                                                MaxCurrentCapabilityInterface
{

    /**
     * Total count of integer properties
     */
    private static final int INT_PROPERTIES_COUNT = 22;

    /**
     * Index of the feature compensationValue in property array of type int
     */
    protected static final int INT_compensationValue = 20;

    /**
     * Index of the feature operatingYears in property array of type int
     */
    protected static final int INT_operatingYears = 21;

    /**
     * Total count of long properties
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * Total count of boolean properties
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * Index of the feature fd20mp1_sp1 in property array of type boolean
     */
    protected static final int BOOLEAN_fd20mp1_sp1 = 4;

    /**
     * Index of the feature fd20mp2_0 in property array of type boolean
     */
    protected static final int BOOLEAN_fd20mp2_0 = 5;

    /**
     * Index of the feature is1500mASupported in property array of type boolean
     */
    protected static final int BOOLEAN_is1500mASupported = 6;

    /**
     * Total count of byte properties
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Total count of object properties
     */
    private static final int OBJECT_PROPERTIES_COUNT = 14;

    /**
     * Index of the feature compensationLevel in property array of type Object
     */
    protected static final int OBJECT_compensationLevel = 13;

    /**
     * Total count of ChildGroups
     */
    private static final int CHILD_GROUPS_COUNT = 7;

    /**
     * Index of the child group airFlow
     */
    protected static final int childGroup_airFlow = 4;

    /**
     * Index of the child group  sensorFire1
     */
    protected static final int childGroup_sensorFire1 = 5;

    /**
     * Index of the child group  sensorFire2
     */
    protected static final int childGroup_sensorFire2 = 6;

    /**
     * Total count of References
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names of the super elements
     */
    private final static String[] superElements = {"DeviceP2DetectorFDA221Elem", "ApplicationObjectInterface",
                                                   "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface",
                                                   "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
                                                   "BACnetStructuredViewInterface",
                                                   "ConfigurationAppendixableInterface",
                                                   "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface",
                                                   "DeviceP2DetectorElem", "DeviceP2Elem",
                                                   "DiagnosticDetectorSoilingInterface", "EposElement",
                                                   "ExchangeDateInterface", "FC20Element", "FixPointP2Interface",
                                                   "MaxCurrentCapabilityInterface", "PairedDeviceInterface",
                                                   "PhysicalElemInterface", "QbusInterface",
                                                   "ReferenceableInterface", "SintesoVersionInterface"};

    /**
     * Static element type description for the DeviceP2DetectorFDA221Elem class
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * static field for getClass
     */
    static Class compensationLevelEnumClass;

    /**
     * static field for getClass
     */
    static Class dsElementClass;

    /**
     * constructor for DeviceP2DetectorFDA221Elem
     * Instances of this class cannot be created except for instance of a subclass
     * @param dsElementInitializerObject
     */
    protected DeviceP2DetectorFDA221Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        // The type description is built lazily and shared by all instances. The null check is not
        // synchronized, so two threads constructing at once may both build it; the last assignment
        // wins.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * constructor for DeviceP2DetectorFDA221Elem
     * @param propertiesAndReferences A Map with name-value pairs for the properties
     *                                and references of the new object values.
     * @throws QuickletException
     */
    public DeviceP2DetectorFDA221Elem(Map propertiesAndReferences) throws QuickletException
    {
        // The shared initializer object comes from the superclass; arrays are sized here because
        // only this class knows the full feature counts.
        this(dsElementInitializerObject);

        // initArrays must run before setFields or decode, which write into the feature arrays.
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * constructor for DeviceP2DetectorFDA221Elem
     * @param buffer buffer containing serialized element data
     * @throws QuickletException
     */
    public DeviceP2DetectorFDA221Elem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }

    /**
     * constructor for DeviceP2DetectorFDA221Elem
     * @throws QuickletException
     */
    public DeviceP2DetectorFDA221Elem() throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Creates an element type description for the DeviceP2DetectorFDA221Elem class
     */
    private static void createElementTypeDescription()
    {
        /* indexList for deleting features from inherited featurelist */
        int[] overwrittenPropertyIndexList = {BOOLEAN_fd20mp1_sp1, BOOLEAN_fd20mp2_0};

        /* properies */
        PropertyDescription[] propertyList = new PropertyDescription[8];

        /* references */
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        /* childs */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

        /* devinition of properties */
        try
        {
            // The argument after OBJECT_compensationLevel is the feature number in the merged list
            // (41 to 48 here). Those numbers are also used literally by the persistent setters, so
            // renumbering must update them.
            propertyList[0] = elementServices.createPropertyDescription("compensationLevel",
                                                                        ElementPropertyType.ENUM,
                                                                        FeatureCategory.PROCESS, false, true, 1, 1, false,
                                                                        OBJECT_compensationLevel, 41,
                                                                        (compensationLevelEnumClass == null ?
                                                                         (compensationLevelEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) :
                                                                         compensationLevelEnumClass),
                                                                        elementServices.getFeatureCodecEnum(),
                                                                        CompensationLevelEnum.NORMAL);

            propertyList[1] = elementServices.createPropertyDescription("compensationValue", ElementPropertyType.INT,
                                                                        FeatureCategory.PROCESS, false, true, 1, 1,
                                                                        false, INT_compensationValue, 42, int.class,
                                                                        elementServices.getFeatureCodecInt(), null);

            // fd20mp1_sp1 and fd20mp2_0 replace inherited descriptions of the same boolean slots,
            // which is why their indexes also appear in overwrittenPropertyIndexList.
            propertyList[2] = elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN,
                                                                        FeatureCategory.CONFIG, false,
                                                                        true, 1, 1, false,
                                                                        BOOLEAN_fd20mp1_sp1, 43, boolean.class,
                                                                        elementServices.getFeatureCodecBoolean(), null);

            propertyList[3] = elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN,
                                                                        FeatureCategory.CONFIG, false,
                                                                        true, 1, 1, false,
                                                                        BOOLEAN_fd20mp2_0, 44, boolean.class,
                                                                        elementServices.getFeatureCodecBoolean(), null);

            // hwSalesChannel and hwType are stored in inherited int slots 15 and 7, not in slots
            // declared by this class; initDerivedPropertiesArrays writes defaults to the same
            // slots.
            propertyList[4] = elementServices.createPropertyDescription("hwSalesChannel", ElementPropertyType.INT,
                                                                        FeatureCategory.CONFIG, false, true, 1, 1,
                                                                        false, 15, 45, int.class,
                                                                        elementServices.getFeatureCodecInt(), null);

            propertyList[5] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
                                                                        FeatureCategory.CONFIG, false, true, 1, 1,
                                                                        false, 7, 46, int.class,
                                                                        elementServices.getFeatureCodecInt(), null);

            propertyList[6] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN,
                                                                        FeatureCategory.CONFIG, false, true, 1, 1,
                                                                        false, BOOLEAN_is1500mASupported, 47,
                                                                        boolean.class,
                                                                        elementServices.getFeatureCodecBoolean(), null);

            // The value is held as an int with three implied decimal places, so 2500 stands for
            // 2.500.
            propertyList[7] = elementServices.createPropertyDescription("operatingYears",
                                                                        ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                                                                        FeatureCategory.PROCESS, false, true, 1, 1,
                                                                        false, INT_operatingYears, 48, int.class,
                                                                        elementServices.getFeatureCodecInt(), null);

        }
        catch (RuntimeException e)
        {
            /* get a corresponding error message */
            String msg =
                getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2DetectorFDA221Elem"}, e);

            /* log and throw the error message */
            log.logp(Level.ERROR, "DeviceP2DetectorFDA221Elem", "static()", msg.toString());
            // Property setup failure aborts type description creation; elementTypeDescription
            // stays null, so the next constructor or elementTypeDescription() call retries.
            throw new RuntimeException(msg);
        }

        /* definition of the child groups */
        childGroupList[0] = elementServices.createChildGroupDescription("airFlow", FeatureCategory.CONFIG, "ChannelPhysAsdAirFlowElem",
                                                                    true, 1, 1, false, childGroup_airFlow, childGroup_airFlow+50,
                                                                    (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                    elementServices.getFeatureCodecChildGroup());

        childGroupList[1] = elementServices.createChildGroupDescription("sensorFire1", FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticFDA221Fire1Elem",
                                                                    true, 1, 1, false, childGroup_sensorFire1, childGroup_sensorFire1+50,
                                                                    (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                    elementServices.getFeatureCodecChildGroup());

        childGroupList[2] = elementServices.createChildGroupDescription("sensorFire2", FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticFDA221Fire2Elem",
                                                                    true, 1, 1, false, childGroup_sensorFire2, childGroup_sensorFire2+50,
                                                                    (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                    elementServices.getFeatureCodecChildGroup());

        /* this element has commmands */
        CommandInfo[] commandInfos = {CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging,
                                      CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging,
                                      CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqReportSoiling, CommandPoolImpl.rqSetCustomerText};

        /* merge with the element type description of the superclass */
        PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        // Merges the inherited properties with the eight declared here, dropping the two inherited
        // entries named by overwrittenPropertyIndexList. The expected size is the father count
        // plus 8 minus 2, so with a father list of 43 entries the result holds 49.
        List                  newPropertys     = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                                                                                   overwrittenPropertyIndexList,
                                                                                   fatherProperties.length +
                                                                                   propertyList.length -
                                                                                   overwrittenPropertyIndexList.length);

        // The array size passed to toArray repeats the size computed for copyFeatureList; both
        // must change together if properties are added or the overwritten list grows.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
                                                    new PropertyDescription[fatherProperties.length +
                                                                            propertyList.length -
                                                                            overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                           referenceList.length];

        // Inherited references come first so that inherited reference indexes keep their
        // positions; this class adds none.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                              childGroupList.length];

        // Inherited child groups are copied first so that their indexes stay valid; the three
        // groups here follow at indexes 4 to 6, matching CHILD_GROUPS_COUNT of 7.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        /* create elementTypeDescription object */
        elementTypeDescription =
            elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                         commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2DetectorFDA221Elem",
                                                         false /* => not topLevel */, 64 /* elementVersion */);

    }

    /**
     * Initializes the arrays for the properties and references
     */
    private void initArrays()
    {
        // Array sizes include every inherited slot: ints cover indexes 0 to 21, booleans 0 to 6
        // and objects 0 to 13.
        featureArray.intProperties      = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties     = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList      = createList(REFERENCES_COUNT);

        /* is virtual */
        initDerivedPropertiesArrays();
    }

    /**
     * Initializes calculated properties in the arrays for the properties
     */
    protected void initDerivedPropertiesArrays()
    {
        // Superclass defaults are set first so that the values below override any inherited slot
        // they share, such as int slots 7 and 15.
        super.initDerivedPropertiesArrays();
        featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
        // The compensation value defaults to 65535, the largest unsigned 16-bit value.
        featureArray.intProperties[INT_compensationValue] = 65535;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        // Unlike the other booleans here, 1500 mA support defaults to true.
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.intProperties[INT_operatingYears] = 0;
        featureArray.intProperties[15] = 0;
        featureArray.intProperties[7] = 214;
    }


    /**
     * Gets the static elementTypeDescription
     *
     * @return the elementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * get the static elementTypeDescription
     *
     * @return elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription()
    {
		// Lets callers, including the add and remove child methods, obtain the description before
		// any instance exists.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
        return elementTypeDescription;
    }

    /**
     * Gets the names of the super elements
     *
     * @return a copy of the names of the super elements
     */
    public String[] getSuperElements()
    {
        // A copy is returned so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //
    // =========== GEN - begin service functions
    // =========== GEN - property get functions 
    //

    /**
     * Get compensationLevel property of object <br>
     * <br> feature category: PROCESS          <br> persistence: false
     * @return CompensationLevelEnum
     */
    public CompensationLevelEnum getCompensationLevel()
    {
        return ((CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel]);
    }

    /**
     * Get compensationValue property of object <br>
     * <br> feature category: PROCESS          <br> persistence: false
     * @return int
     */
    public int getCompensationValue()
    {
        return (featureArray.intProperties[INT_compensationValue]);
    }

    /**
     * Get fd20mp1_sp1 property of object <br>
     * <br> feature category: CONFIG          <br> persistence: true
     * @return boolean
     */
    public boolean getFd20mp1_sp1()
    {
        return (featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]);
    }

    /**
     * Get fd20mp2_0 property of object <br>
     * <br> feature category: CONFIG          <br> persistence: true
     * @return boolean
     */
    public boolean getFd20mp2_0()
    {
        return (featureArray.booleanProperties[BOOLEAN_fd20mp2_0]);
    }

    /**
     * Get is1500mASupported property of object <br>
     * <br> feature category: CONFIG          <br> persistence: true
     * @return boolean
     */
    public boolean getIs1500mASupported()
    {
        return (featureArray.booleanProperties[BOOLEAN_is1500mASupported]);
    }

    /**
     * Get operatingYears property of object <br>
     * <br> feature category: PROCESS          <br> persistence: false
     * @return int
     */
    public int getOperatingYears()
    {
        return (featureArray.intProperties[INT_operatingYears]);
    }

    //
    // =========== GEN - property set functions 
    //

    /**
     * Set the value for property compensationLevel
     * @param value Value which should be set.
     * @return True, if the value could be set; in case of persistent values and
     *         storage problems return false.
     */
    public final boolean setCompensationLevel(CompensationLevelEnum value)
    {
        synchronized(this)
        {
            // A null value throws NullPointerException here before anything is changed.
            if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel]))
            {
                featureArray.objectProperties[OBJECT_compensationLevel] = value;
                // Watches are notified only on a real change; setting the same value again does
                // nothing.
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Set the value for property compensationValue
     * @param value Value which should be set.
     * @return True, if the value could be set; in case of persistent values and
     *         storage problems return false.
     */
    public final boolean setCompensationValue(int value)
    {
        synchronized(this)
        {
            if (value != (featureArray.intProperties[INT_compensationValue]))
            {
                featureArray.intProperties[INT_compensationValue] = value;
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Set the value for property fd20mp1_sp1
     * @param value Value which should be set.
     * @return True, if the value could be set; in case of persistent values and
     *         storage problems return false.
     */
    public final boolean setFd20mp1_sp1(boolean value)
    {
        synchronized(this)
        {
            if (value != (featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]))
            {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                // store value persistent
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Set the value for property fd20mp2_0
     * @param value Value which should be set.
     * @return True, if the value could be set; in case of persistent values and
     *         storage problems return false.
     */
    public final boolean setFd20mp2_0(boolean value)
    {
        synchronized(this)
        {
            if (value != (featureArray.booleanProperties[BOOLEAN_fd20mp2_0]))
            {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                // store value persistent
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Set the value for property is1500mASupported
     * @param value Value which should be set.
     * @return True, if the value could be set; in case of persistent values and
     *         storage problems return false.
     */
    public final boolean setIs1500mASupported(boolean value)
    {
        synchronized(this)
        {
            if (value != (featureArray.booleanProperties[BOOLEAN_is1500mASupported]))
            {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                // store value persistent
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Set the value for property operatingYears
     * @param value Value which should be set.
     * @return True, if the value could be set; in case of persistent values and
     *         storage problems return false.
     */
    public final boolean setOperatingYears(int value)
    {
        synchronized(this)
        {
            if (value != (featureArray.intProperties[INT_operatingYears]))
            {
                featureArray.intProperties[INT_operatingYears] = value;
                notifyElementWatches();
            }
        }
        return true;
    }

    //
    // =========== GEN - child group query functions
    //

    /**
     * Retrieve child airFlow in childgroup
     * @return ChannelPhysAsdAirFlowElem
     */
    public ChannelPhysAsdAirFlowElem getAirFlow()
    {
        // getSingle returns the one child of the group, since each group here is described with
        // minimum and maximum 1.
        return ((ChannelPhysAsdAirFlowElem)featureArray.childGroupList.getSingle(childGroup_airFlow));
    }

    /**
     * Retrieve child sensorFire1 in childgroup
     * @return ChannelPhysSensorP2AutomaticFDA221Fire1Elem
     */
    public ChannelPhysSensorP2AutomaticFDA221Fire1Elem getSensorFire1()
    {
        return ((ChannelPhysSensorP2AutomaticFDA221Fire1Elem)featureArray.childGroupList.getSingle(childGroup_sensorFire1));
    }

    /**
     * Retrieve child sensorFire2 in childgroup
     * @return ChannelPhysSensorP2AutomaticFDA221Fire2Elem
     */
    public ChannelPhysSensorP2AutomaticFDA221Fire2Elem getSensorFire2()
    {
        return ((ChannelPhysSensorP2AutomaticFDA221Fire2Elem)featureArray.childGroupList.getSingle(childGroup_sensorFire2));
    }

    //
    // =========== GEN - child group modify functions
    //

    /**
     * Add a child to the child group airFlow.
     * @param child The child to add
     * @return Same value as addChild(child, childGroup) from DsElementInterface class.
     * @throws ClassCastException if the parent refers to a different childgroup than the superclass of the child.
     * @throws IllegalArgumentException if the child is null or this childgroup is not set repeatable or the maximum of childs allowed in this group is reached.
     * @throws NotInConfigurationModeException
     */
    public int addToAirFlow(ChannelPhysAsdAirFlowElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return (addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_airFlow)));
    }

    /**
     * Remove a child from the child group airFlow.
     * @param child The child to remove
     * @return Same value as removeChild(child, childGroup) from DsElementInterface class.
     * @throws ClassCastException if the parent refers to a different childgroup than the superclass of the child.
     * @throws IllegalArgumentException if the child is null or this childgroup is not set repeatable or the maximum of childs allowed in this group is reached.
     * @throws NotInConfigurationModeException
     */
    public int removeFromAirFlow(ChannelPhysAsdAirFlowElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return (removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_airFlow)));
    }

    /**
     * Add a child to the child group sensorFire1.
     * @param child The child to add
     * @return Same value as addChild(child, childGroup) from DsElementInterface class.
     * @throws ClassCastException if the parent refers to a different childgroup than the superclass of the child.
     * @throws IllegalArgumentException if the child is null or this childgroup is not set repeatable or the maximum of childs allowed in this group is reached.
     * @throws NotInConfigurationModeException
     */
    public int addToSensorFire1(ChannelPhysSensorP2AutomaticFDA221Fire1Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return (addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorFire1)));
    }

    /**
     * Remove a child from the child group sensorFire1.
     * @param child The child to remove
     * @return Same value as removeChild(child, childGroup) from DsElementInterface class.
     * @throws ClassCastException if the parent refers to a different childgroup than the superclass of the child.
     * @throws IllegalArgumentException if the child is null or this childgroup is not set repeatable or the maximum of childs allowed in this group is reached.
     * @throws NotInConfigurationModeException
     */
    public int removeFromSensorFire1(ChannelPhysSensorP2AutomaticFDA221Fire1Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return (removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorFire1)));
    }

    /**
     * Add a child to the child group sensorFire2.
     * @param child The child to add
     * @return Same value as addChild(child, childGroup) from DsElementInterface class.
     * @throws ClassCastException if the parent refers to a different childgroup than the superclass of the child.
     * @throws IllegalArgumentException if the child is null or this childgroup is not set repeatable or the maximum of childs allowed in this group is reached.
     * @throws NotInConfigurationModeException
     */
    public int addToSensorFire2(ChannelPhysSensorP2AutomaticFDA221Fire2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return (addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorFire2)));
    }

    /**
     * Remove a child from the child group sensorFire2.
     * @param child The child to remove
     * @return Same value as removeChild(child, childGroup) from DsElementInterface class.
     * @throws ClassCastException if the parent refers to a different childgroup than the superclass of the child.
     * @throws IllegalArgumentException if the child is null or this childgroup is not set repeatable or the maximum of childs allowed in this group is reached.
     * @throws NotInConfigurationModeException
     */
    public int removeFromSensorFire2(ChannelPhysSensorP2AutomaticFDA221Fire2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return (removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensorFire2)));
    }

    //
    // =========== GEN - commands
    //

    /**
     * Interface to publish the commands of an element.
     */
    public interface Commands extends DeviceP2DetectorElem.Commands,
                                      AutoConfigurationInterface.Commands,
                                      SintesoVersionInterface.Commands,
                                      DiagnosticDetectorSoilingInterface.Commands,
                                      MaxCurrentCapabilityInterface.Commands,
                                      FixPointP2Interface.Commands
    {
    }

    /**
     * Loads a class by name; a missing class is reported as NoClassDefFoundError.
     */
    static Class loadClass( String className )
    {
        try {
            // Class.forName also initializes the loaded class.
            return Class.forName( className );
        }
        catch ( ClassNotFoundException e ) {
            // The checked exception is turned into an error so the static description code need
            // not declare it.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
