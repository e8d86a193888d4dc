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
 * Element type for this detector device. Each property is stored in a typed slot of featureArray,
 * and its description sits in one merged list built from the parent's descriptions plus the ones
 * declared here.
 */
public class DeviceP2DetectorFDO421Elem extends DeviceP2DetectorElem implements InternalAiOperationModeInterface, ExternalAiULInterface, BaseSounderULInterface, SintesoVersionInterface, AutoConfigurationInterface, DiagnosticDetectorSensitivityInterface, DeviceWiringInterface, TSMTestableChamberInterface
{

    //-- Values for number of properties
    private final static int INT_PROPERTIES_COUNT = 21;
    /**
     * The INT slot is the last of the 21 int slots. Slot 7 is the hwType that this class
     * redefines, and the lower slots belong to parent elements.
     */
    protected final static int INT_sensitivityPercentagePerFoot = 20;
    /**
     * These counts size the featureArray arrays in initArrays. A count must cover every slot index
     * used by this class or by its parents, or writes such as those in initDerivedPropertiesArrays
     * go out of bounds.
     */
    private final static int LONG_PROPERTIES_COUNT = 5;
    private final static int BOOLEAN_PROPERTIES_COUNT = 9;
    /**
     * Boolean slots 4 to 8 belong to this class. Slots 0 to 3 are left to the parent elements, so
     * the count of 9 is the highest index plus one.
     */
    protected final static int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
    protected final static int BOOLEAN_fd20mp1_sp1 = 5;
    protected final static int BOOLEAN_fd20mp2_0 = 6;
    protected final static int BOOLEAN_isInternalAiOperationDisabled = 7;
    protected final static int BOOLEAN_isIsolatorWiringSupported = 8;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 18;
    /**
     * Object slots 13 to 17 are this class's enum properties, and the count of 18 is the highest
     * index plus one.
     */
    protected final static int OBJECT_actualDeviceWiring = 13;
    protected final static int OBJECT_baseSounderDirectActivation = 14;
    protected final static int OBJECT_baseSounderDirectActivationPriority = 15;
    protected final static int OBJECT_configuredDeviceWiring = 16;
    protected final static int OBJECT_externalAiDirectActivation = 17;
    
    //-- Values for number of child groups
    private final static int CHILD_GROUPS_COUNT = 7;
    /**
     * Child group indices 4 to 6 are this class's own groups, and 0 to 3 come from the parents.
     * They must match the order in which createElementTypeDescription appends the child groups
     * after the parent's.
     */
    protected final static int childGroup_baseSounder = 4;
    protected final static int childGroup_genericChannel = 5;
    protected final static int childGroup_sensor = 6;

    //-- Values for number of references
    private final static int REFERENCES_COUNT = 1;

    //-- Common members
    private final static String[] superElements = { "DeviceP2DetectorFDO421Elem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "BaseSounderULInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2Elem", "DeviceWiringInterface", "DiagnosticDetectorSensitivityInterface", "EposElement", "ExchangeDateInterface", "ExternalAiBaseInterface", "ExternalAiULInterface", "FC20Element", "InternalAiOperationModeInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface", "TSMTestableChamberInterface" };
    /**
     * Built lazily on first use and shared by all instances. It stays null until
     * createElementTypeDescription completes, so a failed build is retried on the next access.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Class objects are cached so that classForName runs only once per class. Several property
     * descriptions share deviceWiringEnumClass, channelDirectActivationEnumClass and
     * dsElementClass.
     */
    static Class deviceWiringEnumClass;
    static Class channelDirectActivationEnumClass;
    static Class baseSounderDirectActivationPriorityEnumClass;
    static Class dsElementClass;

	///////////////////////////////////////////////////////////////////////////
	// constructors
	//

	/**
	 * Constructor used to create movable Object representing this element.
	 * Used by deriving element.
	 * @param dsElementInitializerObject
	 */
	protected DeviceP2DetectorFDO421Elem(DsElementInitializerObject dsElementInitializerObject)
	{	
		// The parent constructor runs first, so the parent's element type description already
		// exists when this class merges its property list.
		super(dsElementInitializerObject);
		// Only the first instance pays for building the description. Later instances reuse the
		// static one.
		if (elementTypeDescription == null) 
		{
			createElementTypeDescription();
		}
	}

	/**
	 * Creates the element from a map of property and reference values.
	 */
	public DeviceP2DetectorFDO421Elem(Map propertiesAndReferences) throws QuickletException
	{
		// initArrays must run before setFields, because setFields writes into the featureArray
		// slots that initArrays allocates.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates the element from an encoded buffer.
	 */
	public DeviceP2DetectorFDO421Elem(DecodeData buffer) throws QuickletException
	{
		// The arrays are allocated and the defaults applied before decode, so any value the buffer
		// carries overwrites the default in the same slot.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Creates an element that holds only the default values set in initDerivedPropertiesArrays.
	 */
	public DeviceP2DetectorFDO421Elem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	///////////////////////////////////////////////////////////////////////////
	// Element Description
	//

    private static void createElementTypeDescription()
    {
        /* --- Parameterize the corresponding Array Sizes to runtime */
        int[] overwrittenPropertyIndexList = { 8 };
        /* --- Code for the Initialization of the Property Array */
        PropertyDescription[] propertyList = new PropertyDescription[12];
        /* --- Code for the Initialization of the Reference Array */
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        /* --- Code for the Initialization of the Child Group Array */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        // Second number in each call: the position of the property in the merged list. The setters
        // pass that same index to storePersistentValue; for example, actualDeviceWiring uses 41
        // here and in setActualDeviceWiring. Shifting an entry means updating both places.
        try 
        {
            // The "deviceWiringEnumClass == null ? ... : ..." pattern resolves the enum class on
            // first use and reuses the cached Class afterwards.
            propertyList[0] = elementServices.createPropertyDescription("actualDeviceWiring", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_actualDeviceWiring, 41, deviceWiringEnumClass == null ? deviceWiringEnumClass = classForName( "com.siemens.fsp.f20.mdgen.DeviceWiringEnum") : deviceWiringEnumClass, elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
            propertyList[1] = elementServices.createPropertyDescription("baseSounderDirectActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_baseSounderDirectActivation, 42, channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = classForName( "com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass, elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
            propertyList[2] = elementServices.createPropertyDescription("baseSounderDirectActivationPriority", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_baseSounderDirectActivationPriority, 43, baseSounderDirectActivationPriorityEnumClass == null ? baseSounderDirectActivationPriorityEnumClass = classForName( "com.siemens.fsp.f20.mdgen.BaseSounderDirectActivationPriorityEnum") : baseSounderDirectActivationPriorityEnumClass, elementServices.getFeatureCodecEnum(), BaseSounderDirectActivationPriorityEnum.PRIO1_ACTIVATION);
            propertyList[3] = elementServices.createPropertyDescription("configuredDeviceWiring", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_configuredDeviceWiring, 44, deviceWiringEnumClass == null ? deviceWiringEnumClass = classForName( "com.siemens.fsp.f20.mdgen.DeviceWiringEnum") : deviceWiringEnumClass, elementServices.getFeatureCodecEnum(), DeviceWiringEnum.UNDEFINED);
            propertyList[4] = elementServices.createPropertyDescription("externalAiDirectActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_externalAiDirectActivation, 45, channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = classForName( "com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass, elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
            propertyList[5] = elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_externalAiOnDetectorOrWalkTest, 46, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[6] = elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp1_sp1, 47, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[7] = elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp2_0, 48, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // redefines the inherited hwType property
            propertyList[8] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 49, int.class, elementServices.getFeatureCodecInt(), null);
            // propertyList index 8 (hwType) is listed in overwrittenPropertyIndexList. Its entry
            // replaces the parent's hwType description instead of being appended, and it points at
            // int slot 7.
            propertyList[9] = elementServices.createPropertyDescription("isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_isInternalAiOperationDisabled, 50, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[10] = elementServices.createPropertyDescription("isIsolatorWiringSupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_isIsolatorWiringSupported, 51, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            // This property is in the PROCESS category, while the others declared here are CONFIG.
            // Its stored value is an int encoding a three-decimal float.
            propertyList[11] = elementServices.createPropertyDescription("sensitivityPercentagePerFoot", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_sensitivityPercentagePerFoot, 52, int.class, elementServices.getFeatureCodecInt(), null);
        }
	    catch (RuntimeException e)
	    {
	        // Any failure while building the property descriptions is logged and rethrown, so the
	        // element type is never used with a partial property list.
	        String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2DetectorFDO421Elem"},e);
	        log.logp(Level.ERROR ,"DeviceP2DetectorFDO421Elem", "static()", msg.toString());
	        throw new RuntimeException(msg);
	    }
	    // Child group descriptions are built outside the try block, so a failure here propagates
	    // without the log entry above.
	    childGroupList[0] = elementServices.createChildGroupDescription("baseSounder", FeatureCategory.CONFIG, 
	        "ChannelPhysSounderP2BaseULElem", true, 0, 1, true, childGroup_baseSounder, 58, dsElementClass == null ? dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
	    childGroupList[1] = elementServices.createChildGroupDescription("genericChannel", FeatureCategory.CONFIG, 
	        "ChannelPhysOutputExternalAiP2HSeriesElem", true, 0, 1, true, childGroup_genericChannel, 59, dsElementClass == null ? dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
	    // The sensor group is declared with different bounds and flags from the other two groups;
	    // it is the one read through getSingle instead of as an array.
	    childGroupList[2] = elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, 
	        "ChannelPhysSensorP2AutomaticOpticalFDULElem", true, 1, 1, false, childGroup_sensor, 60, dsElementClass == null ? dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());


        /* --- Commands only available in this type of element */
        CommandInfo[] commandInfos = { CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqReportParameterSet, CommandPoolImpl.rqReportSensitivity, CommandPoolImpl.rqSetCustomerText };
        
        /* --- Copying properties of the father Element. Replacing (overwriting)
        some of them (if necessary). */

        // get list of properties
        PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        //copy father and overwritten properties
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        //create new Array from list
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        // get list of references
        ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        // copy father and own references into new (requested size) array
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references are copied first so that their indices stay unchanged in the merged
        // list. This class adds none, because referenceList is empty.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // get list of children
        ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        // copy them into new (requested size) array
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Parent child groups come first, then baseSounder, genericChannel and sensor. This
        // ordering is what the childGroup_ index constants rely on.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        /* --- create new Element Type Description */
        elementTypeDescription = elementServices.createElementTypeDescription(
          newPropertyList, newReferenceList, newChildGroupList, commandInfos, 
          Discipline.FIRE, ElementCategory.DEVICE_P2_UL, "DeviceP2DetectorFDO421Elem", false, 68 );
    }

    /**
    * Initializes the Arrays of the member variable "featureArray" with the correct size.
    * This method is used by the constructors.
    */
    private void initArrays()
    {
        /*-- Initialize the arrays of primitive types for the package
         * com.siemens.fsp.quickstep.component.ds.FeatureArray. 
         * The size of the arrays is equal to the number of properties of each type*/

		featureArray.intProperties	= new int[INT_PROPERTIES_COUNT];
		// Every array is replaced with a fresh one, so an instance never shares slot storage with
		// another instance.
		featureArray.longProperties	= new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties	= new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties	= new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The child group and reference lists are sized with the full counts, including the
        // parents' entries, not only this class's own.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Defaults are applied after the arrays exist. Calling this earlier would write into
        // arrays that are null or too small.
        initDerivedPropertiesArrays();
    }
    
    /**
     * Applies default property values for this element and its parents.
     */
    protected void initDerivedPropertiesArrays()
    {
        // The parent defaults are applied first, so the values set below override any parent
        // default in the same slot. For example, int slot 7 ends up as 192 whatever the parent
        // set.
        super.initDerivedPropertiesArrays();

        // init default values
		featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
        // The explicit false values restate the Java array default, which keeps every own boolean
        // listed with its default.
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = true;
        // Default written to the sensitivity slot when no value has been decoded or set.
        featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
        // Slot 7 is the redefined hwType property (propertyList[8] above).
        featureArray.intProperties[7] = 192;   // set default hw Type
    }

	///////////////////////////////////////////////////////////////////////////
	// Application level methods
	//
    
	/**
	 * Gets the ElementTypeDescription for this element type.
	 * @return ElementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// This can return null only if no constructor or static accessor has built the description
		// yet. Every constructor builds it, so on an instance it is set.
		return elementTypeDescription;
	}

	/**
	 * Gets the ElementTypeDescription for this element type.
	 * @return ElementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// This static accessor lets subclasses and the child add and remove methods get the
		// description without an instance.
		if (elementTypeDescription == null) 
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;	
	}
	

	/**
	 * returns an array of the direct super elements names
	 *
	 * @return Array of Strings (direct super elements)
	 */
	public String[] getSuperElements()
	{
		// Returns a copy, so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	///////////////////////////////////////////////////////////////////////////
	// EPOS services
	//

    ///////////////////////////////////////////////////////////////////////////
    //properties of the element (get)
    //


    /**
     *  Gets the value, which represents the actualDeviceWiring - property<br>
     *  DeviceWiring of the Device after Detection
     *
     *  @return DeviceWiringEnum, which can be used to assert the  value  
     */
    public DeviceWiringEnum getActualDeviceWiring()
    {
        // This cast and those in the getters below assume that only the matching enum type is ever
        // stored in the slot. Until a value is set or decoded, object slots hold whatever
        // initialisation left there, which may be null.
        return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_actualDeviceWiring];
    }

    /**
     *  Gets the value, which represents the baseSounderDirectActivation - property<br>
     *  DirectActivation of the Device but only if DM-Manager is not available (= StandaloneMode) or that
     * 			 in case of DirectActivation the Device is to be operated as Sound Repeater,
     * 			 typicaly just the Callpoint-Channel shall transfer its state to the binded SounderGroups
     *
     *  @return ChannelDirectActivationEnum, which can be used to assert the  value  
     */
    public ChannelDirectActivationEnum getBaseSounderDirectActivation()
    {
        return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivation];
    }

    /**
     *  Gets the value, which represents the baseSounderDirectActivationPriority - property<br>
     *  DirectActivation Priority of the Device in case of StandaloneMode (see Property -&gt;
     * 			 baseSounderDirectActivation)
     *
     *  @return BaseSounderDirectActivationPriorityEnum, which can be used to assert the  value  
     */
    public BaseSounderDirectActivationPriorityEnum getBaseSounderDirectActivationPriority()
    {
        return (BaseSounderDirectActivationPriorityEnum) featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority];
    }

    /**
     *  Gets the value, which represents the configuredDeviceWiring - property
     *
     *  @return DeviceWiringEnum, which can be used to assert the  value  
     */
    public DeviceWiringEnum getConfiguredDeviceWiring()
    {
        return (DeviceWiringEnum) featureArray.objectProperties[OBJECT_configuredDeviceWiring];
    }

    /**
     *  Gets the value, which represents the externalAiDirectActivation - property<br>
     *  Command for switching the DirectActivation feature of the ExternalAi Channel of the Device
     * 			 on or off
     *
     *  @return ChannelDirectActivationEnum, which can be used to assert the  value  
     */
    public ChannelDirectActivationEnum getExternalAiDirectActivation()
    {
        return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];
    }

    /**
     *  Gets the value, which represents the externalAiOnDetectorOrWalkTest - property<br>
     *  Parameter for disable/enable the Application of External Ai controlled Outputs to E-Trig only,<br>
     * 			when the System operates in Detector-/Walktest mode (incl. AutoTest).
     *
     *  @return boolean, which represents the boolean value of this property (primitive type)  
     */
    public boolean getExternalAiOnDetectorOrWalkTest()
    {
        return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
    }

    /**
     *  Gets the value, which represents the fd20mp1_sp1 - property
     *
     *  @return boolean, which represents the boolean value of this property (primitive type)  
     */
    public boolean getFd20mp1_sp1()
    {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }

    /**
     *  Gets the value, which represents the fd20mp2_0 - property<br>
     *  Configuration value for disabling sensor-head control specialties as needed especially for<br>
     * 			FD20-MP2/0 variant;<br>
     * 			disablement of the internal sensor-head Ai controlled Outputs as well as specialties at built-in<br>
     * 			devicemanager of FD20 (configured and shown by all Refosc-Tools (configuration/test/S9))
     *
     *  @return boolean, which represents the boolean value of this property (primitive type)  
     */
    public boolean getFd20mp2_0()
    {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }

    /**
     *  Gets the value, which represents the isInternalAiOperationDisabled - property<br>
     *  Flag describing that this device is in Modus <br>
     * 			=&gt; "Operation without activation by internal Ai Group Signations"<br>
     * 			and in that case internal and base Sounder activation must be overwritten by Detectors in Alarm / Trigger by permanently setting
     * 			internalAiGroupCollection of Ai-channel
     *
     *  @return boolean, which represents the boolean value of this property (primitive type)  
     */
    public boolean getIsInternalAiOperationDisabled()
    {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }

    /**
     *  Gets the value, which represents the isIsolatorWiringSupported - property<br>
     *  Flag describing that this device is supporting wiring configuration feature isolated
     *
     *  @return boolean, which represents the boolean value of this property (primitive type)  
     */
    public boolean getIsIsolatorWiringSupported()
    {
        return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
    }

    /**
     *  Gets the value, which represents the sensitivityPercentagePerFoot - property<br>
     *  Chamber Sensitivity per Foot
     *
     *  @return int, which represents the int value of this property (primitive type)  
     */
    public int getSensitivityPercentagePerFoot()
    {
        return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
    }

    //-- properties of the element  (set)
    /**
     *  Sets the value of the actualDeviceWiring - property
     *  DeviceWiring of the Device after Detection
     *
     *  @param value, which should be assigned to the property
     * @return boolean, which is true if the method has successfully set the value, and false otherwise
     */
    public final boolean setActualDeviceWiring(DeviceWiringEnum value)
    {
        // Locks on this element, so a compare, write and persist sequence is not interleaved with
        // another setter on the same element.
        synchronized (this){
            // A null value throws NullPointerException here, before anything is changed. An equal
            // value returns true without persisting or notifying watchers.
            if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])){

                featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
                // The slot is written before persisting. If storing fails, the method returns
                // false, the in-memory value keeps the new value, and watchers are not notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41))
                    return false;
                notifyElementWatches();
                return true;
            }
            else
                return true;
        }
    }
    
    /**
     *  Sets the value of the baseSounderDirectActivationPriority - property
     *  DirectActivation Priority of the Device in case of StandaloneMode (see Property -&gt;
     * 			 baseSounderDirectActivation)
     *
     *  @param value, which should be assigned to the property
     * @return boolean, which is true if the method has successfully set the value, and false otherwise
     */
    public final boolean setBaseSounderDirectActivationPriority(BaseSounderDirectActivationPriorityEnum value)
    {
        synchronized (this){
            // Same rules as setActualDeviceWiring: null throws, an equal value returns true
            // without side effects, and a failed store returns false after the slot has been
            // written.
            if (!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority])){

                featureArray.objectProperties[OBJECT_baseSounderDirectActivationPriority] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
                    return false;
                notifyElementWatches();
                return true;
            }
            else
                return true;
        }
    }
    
    /**
     *  Sets the value of the configuredDeviceWiring - property
     *
     *  @param value, which should be assigned to the property
     * @return boolean, which is true if the method has successfully set the value, and false otherwise
     */
    public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value)
    {
        synchronized (this){
            // Same rules as setActualDeviceWiring, using merged list index 44.
            if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])){

                featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
                    return false;
                notifyElementWatches();
                return true;
            }
            else
                return true;
        }
    }
    
    /**
     *  Sets the value of the externalAiOnDetectorOrWalkTest - property
     *  Parameter for disable/enable the Application of External Ai controlled Outputs to E-Trig only,<br>
     * 			when the System operates in Detector-/Walktest mode (incl. AutoTest).
     *
     *  @param value, which should be assigned to the property
     * @return boolean, which is true if the method has successfully set the value, and false otherwise
     */
    public final boolean setExternalAiOnDetectorOrWalkTest(boolean value)
    {
        synchronized (this){
            // Primitive comparison, so there is no null case. An unchanged value returns true
            // without persisting or notifying.
            if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]){

                featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
                // Store failure returns false after the slot has changed, and watchers are then
                // not notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46))
                    return false;
                notifyElementWatches();
                return true;
            }
            else
                return true;
        }
    }
    
    /**
     *  Sets the value of the fd20mp1_sp1 - property
     *
     *  @param value, which should be assigned to the property
     * @return boolean, which is true if the method has successfully set the value, and false otherwise
     */
    public final boolean setFd20mp1_sp1(boolean value)
    {
        synchronized (this){
            // Same pattern as setExternalAiOnDetectorOrWalkTest, using merged list index 47.
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]){

                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47))
                    return false;
                notifyElementWatches();
                return true;
            }
            else
                return true;
        }
    }
    
    /**
     *  Sets the value of the fd20mp2_0 - property
     *  Configuration value for disabling sensor-head control specialties as needed especially for<br>
     * 			FD20-MP2/0 variant;<br>
     * 			disablement of the internal sensor-head Ai controlled Outputs as well as specialties at built-in<br>
     * 			devicemanager of FD20 (configured and shown by all Refosc-Tools (configuration/test/S9))
     *
     *  @param value, which should be assigned to the property
     * @return boolean, which is true if the method has successfully set the value, and false otherwise
     */
    public final boolean setFd20mp2_0(boolean value)
    {
        synchronized (this){
            // Same pattern, using merged list index 48.
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]){

                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48))
                    return false;
                notifyElementWatches();
                return true;
            }
            else
                return true;
        }
    }
    
    /**
     *  Sets the value of the isInternalAiOperationDisabled - property
     *  Flag describing that this device is in Modus <br>
     * 			=&gt; "Operation without activation by internal Ai Group Signations"<br>
     * 			and in that case internal and base Sounder activation must be overwritten by Detectors in Alarm / Trigger by permanently setting
     * 			internalAiGroupCollection of Ai-channel
     *
     *  @param value, which should be assigned to the property
     * @return boolean, which is true if the method has successfully set the value, and false otherwise
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value)
    {
        synchronized (this){
            // Same compare, write, store and notify pattern as the other boolean setters.
            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]){

                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49))
                    return false;
                notifyElementWatches();
                return true;
            }
            else
                return true;
        }
    }
    
    /**
     *  Sets the value of the isIsolatorWiringSupported - property
     *  Flag describing that this device is supporting wiring configuration feature isolated
     *
     *  @param value, which should be assigned to the property
     * @return boolean, which is true if the method has successfully set the value, and false otherwise
     */
    public final boolean setIsIsolatorWiringSupported(boolean value)
    {
        synchronized (this){
            // Same pattern, using merged list index 50.
            if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]){

                featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50))
                    return false;
                notifyElementWatches();
                return true;
            }
            else
                return true;
        }
    }
    
    /**
     *  Sets the value of the sensitivityPercentagePerFoot - property
     *  Chamber Sensitivity per Foot
     *
     *  @param value, which should be assigned to the property
     * @return boolean, which is true if the method has successfully set the value, and false otherwise
     */
    public final boolean setSensitivityPercentagePerFoot(int value)
    {
        // This setter for the PROCESS-category property only updates memory and notifies watchers.
        // No storePersistentValue call is made, so it always returns true.
        synchronized (this){
            if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]){

                featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
                notifyElementWatches();
                return true;
            }
            else
                return true;
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //sub child access methods (get)
    //

    /**
     *  Gets the child (SubElement) of the type ChannelPhysSounderP2BaseULElem, which is put into this element as sub child into the child group baseSounder.
     *
     *  @return ChannelPhysSounderP2BaseULElem as an array, which contains the child (SubElement) of the type ChannelPhysSounderP2BaseULElem
     */
    public ChannelPhysSounderP2BaseULElem[] getBaseSounder()
    {        	
        // Returns an array even though the group holds at most one child. The typed empty array
        // lets toArray produce the subtype so the cast succeeds.
        return (ChannelPhysSounderP2BaseULElem[])featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseULElem[0], childGroup_baseSounder);
    }    	
    
    /**
     *  Gets the child (SubElement) of the type ChannelPhysOutputExternalAiP2HSeriesElem, which is put into this element as sub child into the child group genericChannel.
     *
     *  @return ChannelPhysOutputExternalAiP2HSeriesElem as an array, which contains the child (SubElement) of the type ChannelPhysOutputExternalAiP2HSeriesElem
     */
    public ChannelPhysOutputExternalAiP2HSeriesElem[] getGenericChannel()
    {        	
        return (ChannelPhysOutputExternalAiP2HSeriesElem[])featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2HSeriesElem[0], childGroup_genericChannel);
    }    	
    
    /**
     *  Gets the child (SubElement) of the type ChannelPhysSensorP2AutomaticOpticalFDULElem, which is put into this element as sub child into the child group sensor.
     *
     *  @return ChannelPhysSensorP2AutomaticOpticalFDULElem, which represents the child (SubElement) of the type ChannelPhysSensorP2AutomaticOpticalFDULElem
     */
    
    public ChannelPhysSensorP2AutomaticOpticalFDULElem getSensor()
    {        	
        // The sensor group is read as a single child, not as an array.
        return (ChannelPhysSensorP2AutomaticOpticalFDULElem)featureArray.childGroupList.getSingle(childGroup_sensor);
    }    	

    
    ///////////////////////////////////////////////////////////////////////////
    //sub child access methods (add)
    //

    /**
     *  Adds a child (SubElement) of the type ChannelPhysSounderP2BaseULElem, as sub child into the child group baseSounder.
     *
     *  @param  childToPutIn   The child to put in.
     *  @return int, The index, where the child could be put in
     *
     *  @throws ClassCastException, if the child is not an instance of the ChannelPhysSounderP2BaseULElem type.
     *  @throws IllegalArgumentException, if the cardinality or if the child is already an element of this group.
     *  @throws NotInConfigurationModeException, if the system is not in configuration mode.
     */	
    public int addToBaseSounder(ChannelPhysSounderP2BaseULElem childToPutIn) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The cardinality, type and configuration-mode checks are done by addChild against the
        // group description at childGroup_baseSounder. That index must match the merged child
        // group order.
        return addChild(childToPutIn, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }
    
    /**
     *  Adds a child (SubElement) of the type ChannelPhysOutputExternalAiP2HSeriesElem, as sub child into the child group genericChannel.
     *
     *  @param  childToPutIn   The child to put in.
     *  @return int, The index, where the child could be put in
     *
     *  @throws ClassCastException, if the child is not an instance of the ChannelPhysOutputExternalAiP2HSeriesElem type.
     *  @throws IllegalArgumentException, if the cardinality or if the child is already an element of this group.
     *  @throws NotInConfigurationModeException, if the system is not in configuration mode.
     */	
    public int addToGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem childToPutIn) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same checks as addToBaseSounder, applied to the genericChannel group description.
        return addChild(childToPutIn, elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    }
    
    /**
     *  Adds a child (SubElement) of the type ChannelPhysSensorP2AutomaticOpticalFDULElem, as sub child into the child group sensor.
     *
     *  @param  childToPutIn   The child to put in.
     *  @return int, The index, where the child could be put in
     *
     *  @throws ClassCastException, if the child is not an instance of the ChannelPhysSensorP2AutomaticOpticalFDULElem type.
     *  @throws IllegalArgumentException, if the cardinality or if the child is already an element of this group.
     *  @throws NotInConfigurationModeException, if the system is not in configuration mode.
     */	
    public int addToSensor(ChannelPhysSensorP2AutomaticOpticalFDULElem childToPutIn) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same checks, applied to the sensor group description.
        return addChild(childToPutIn, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //sub child access methods (remove)
    //

    /**
     *  Removes a child (SubElement) of the type ChannelPhysSounderP2BaseULElem, from the child group baseSounder.
     *
     *  @param  childToTakeOut  The child to take out.
     *  @return int, The index, where the child could be found
     *
     *  @throws ClassCastException, if the child is not an instance of the ChannelPhysSounderP2BaseULElem type.
     *  @throws IllegalArgumentException, if the cardinality or if the child is not an element of this group.
     *  @throws NotInConfigurationModeException, if the system is not in configuration mode.
     */
    public int removeFromBaseSounder(ChannelPhysSounderP2BaseULElem childToTakeOut) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The removal checks are done by removeChild against the same group description that is
        // used for adding.
        return removeChild(childToTakeOut,elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }		
    
    /**
     *  Removes a child (SubElement) of the type ChannelPhysOutputExternalAiP2HSeriesElem, from the child group genericChannel.
     *
     *  @param  childToTakeOut  The child to take out.
     *  @return int, The index, where the child could be found
     *
     *  @throws ClassCastException, if the child is not an instance of the ChannelPhysOutputExternalAiP2HSeriesElem type.
     *  @throws IllegalArgumentException, if the cardinality or if the child is not an element of this group.
     *  @throws NotInConfigurationModeException, if the system is not in configuration mode.
     */
    public int removeFromGenericChannel(ChannelPhysOutputExternalAiP2HSeriesElem childToTakeOut) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same checks as removeFromBaseSounder, applied to the genericChannel group.
        return removeChild(childToTakeOut,elementTypeDescription().getChildGroupDescription(childGroup_genericChannel));
    }		
    
    /**
     *  Removes a child (SubElement) of the type ChannelPhysSensorP2AutomaticOpticalFDULElem, from the child group sensor.
     *
     *  @param  childToTakeOut  The child to take out.
     *  @return int, The index, where the child could be found
     *
     *  @throws ClassCastException, if the child is not an instance of the ChannelPhysSensorP2AutomaticOpticalFDULElem type.
     *  @throws IllegalArgumentException, if the cardinality or if the child is not an element of this group.
     *  @throws NotInConfigurationModeException, if the system is not in configuration mode.
     */
    public int removeFromSensor(ChannelPhysSensorP2AutomaticOpticalFDULElem childToTakeOut) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same checks, applied to the sensor group.
        return removeChild(childToTakeOut,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }		
    

    ///////////////////////////////////////////////////////////////////////////
    // helper methods
    //
    
    static Class classForName(String className) 
    {
        // Loads a class by name for the property and child group descriptions.
        try 
        {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException e) 
        {
            // The checked ClassNotFoundException is turned into an Error, so a missing class
            // cannot be caught as an ordinary RuntimeException. It also bypasses the logging catch
            // in createElementTypeDescription.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // public commands
    ///////////////////////////////////////////////////////////////////////////
    
    /**
     * Command interface
     */
    public interface Commands 
    extends AutoConfigurationInterface.Commands
    , BaseSounderULInterface.Commands
    , DeviceP2DetectorElem.Commands
    , DeviceWiringInterface.Commands
    , DiagnosticDetectorSensitivityInterface.Commands
    , ExternalAiULInterface.Commands
    , InternalAiOperationModeInterface.Commands
    , SintesoVersionInterface.Commands
    , TSMTestableChamberInterface.Commands
    { /* Common base interface for application -> element commands */ };

}
