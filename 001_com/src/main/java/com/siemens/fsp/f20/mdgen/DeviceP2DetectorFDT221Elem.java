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

public class DeviceP2DetectorFDT221Elem extends DeviceP2DetectorElem implements
        ExternalAiInterface,
        InternalAiOperationModeInterface,
        BaseSounderInterface,
        SintesoVersionInterface,
        AutoConfigurationInterface,
        PureThermalDeviceInterface,
        DiagnosticDetectorSoilingInterface,
        NoCompensationValueInterface,
        MaxCurrentCapabilityInterface
    {

    /**
     * Size of the int value array for the whole hierarchy. Slots 0 to 19 are inherited (hwType
     * uses 7) and slots 20 and 21 belong to this class. A new int property needs the next index
     * and this count raised, or accessing it overruns the array.
     */
    private static final int INT_PROPERTIES_COUNT = 22;

    /** index for access to property compensationValue */
    protected static final int INT_compensationValue = 20;

    /** index for access to property operatingYears */
    protected static final int INT_operatingYears = 21;


    /**
     * This class has no long property of its own; all 5 slots are inherited.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;


    /**
     * Slots 0 to 3 are inherited and slots 4 to 8 are declared below. The count must grow with any
     * new boolean index.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 9;

    /** index for access to property externalAiOnDetectorOrWalkTest */
    protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;

    /** index for access to property fd20mp1_sp1 */
    protected static final int BOOLEAN_fd20mp1_sp1 = 5;

    /** index for access to property fd20mp2_0 */
    protected static final int BOOLEAN_fd20mp2_0 = 6;

    /** index for access to property is1500mASupported */
    protected static final int BOOLEAN_is1500mASupported = 7;

    /** index for access to property isInternalAiOperationDisabled */
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 8;


    /**
     * The single byte slot is inherited; this class adds none.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;


    /**
     * Slots 0 to 12 are inherited and slots 13 to 16 are declared below. The count must grow with
     * any new object index.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 17;

    /** index for access to property baseSounderDirectActivation */
    protected static final int OBJECT_baseSounderDirectActivation = 13;

    /** index for access to property baseSounderDirectActivationMode */
    protected static final int OBJECT_baseSounderDirectActivationMode = 14;

    /** index for access to property compensationLevel */
    protected static final int OBJECT_compensationLevel = 15;

    /** index for access to property externalAiDirectActivation */
    protected static final int OBJECT_externalAiDirectActivation = 16;


    /**
     * Slots 0 to 3 hold the parent's groups and slots 4 to 6 hold the groups below. A new group
     * needs this count raised and an entry appended to childGroupList.
     */
    private static final int CHILD_GROUPS_COUNT = 7;

    /** index for access to child group baseSounder */
    protected static final int childGroup_baseSounder = 4;

    /** index for access to child group externalAi */
    protected static final int childGroup_externalAi = 5;

    /** index for access to child group sensor */
    protected static final int childGroup_sensor = 6;


    /**
     * One inherited reference slot; this class declares no reference of its own.
     */
    private static final int REFERENCES_COUNT = 1;


    /**
     * The element's own name comes first, followed by every superclass and interface in
     * alphabetical order. getSuperElements hands out copies of this array.
     */
    private static final String[] superElements = new String[] {
        "DeviceP2DetectorFDT221Elem",
        "ApplicationObjectInterface",	
        "AutoConfigurationInterface",	
        "BACnetIntrinsicReportingInterface",	
        "BACnetLifeSafetyInterface",	
        "BACnetLifeSafetyZoneInterface",	
        "BACnetStructuredViewInterface",	
        "BaseSounderInterface",	
        "ConfigurationAppendixableInterface",	
        "CustomerTextDerivableInterface",	
        "DeviceElem",	
        "DeviceInterface",	
        "DeviceP2DetectorElem",	
        "DeviceP2Elem",	
        "DiagnosticDetectorSoilingInterface",	
        "EposElement",	
        "ExchangeDateInterface",	
        "ExternalAiBaseInterface",	
        "ExternalAiInterface",	
        "FC20Element",	
        "InternalAiOperationModeInterface",	
        "MaxCurrentCapabilityInterface",	
        "NoCompensationValueInterface",	
        "PairedDeviceInterface",	
        "PhysicalElemInterface",	
        "PureThermalDeviceInterface",	
        "QbusInterface",	
        "ReferenceableInterface",	
        "SintesoVersionInterface"};
  
    /**
     * Built once and shared. It stays null until createElementTypeDescription has run to the end.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /*
     * cached class references used by the feature descriptions
     */
    static Class channelDirectActivationEnumClass;
    static Class alertEvacModeEnumClass;
    static Class compensationLevelEnumClass;
    static Class dsElementClass;
  
    /**
    * Creates a DeviceP2DetectorFDT221Elem and its ElementTypeDescription
    * with all corresponding feature descriptions, if they have not been created up to now.
    *
    * @param dsElementInitializerObject DS internal object to indicate that the
    *  DS called this constructor.
    */
    protected DeviceP2DetectorFDT221Elem(DsElementInitializerObject dsElementInitializerObject)
  {
        super(dsElementInitializerObject);
        // The description is static and shared by all instances. Only the first construction
        // builds it; later ones reuse it.
        if (DeviceP2DetectorFDT221Elem.elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
    * Creates an instance and sets its fields from the given properties and references.
    *
    * @param propVal
    * @throws QuickletException
    */
    public DeviceP2DetectorFDT221Elem(Map propVal) throws QuickletException
    {
        // initArrays replaces every value array with a fresh one, so it must run before setFields.
        // Run afterwards, it would discard the values just set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propVal);
   	}
   
    /**
    * Creates an instance by decoding the given buffer.
    *
    * @param buffer
    * @throws QuickletException
    */
    public DeviceP2DetectorFDT221Elem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays replaces every value array with a fresh one, so it must run before decode.
        // Run afterwards, it would discard the decoded values.
        initArrays();
        decode(buffer);
    }

    /**
    * Creates an instance with default property values.
    *
    * @throws QuickletException
    */
    public DeviceP2DetectorFDT221Elem() throws QuickletException
    {
        // Leaves every property at the defaults from initDerivedPropertiesArrays, or at the array
        // default of zero, false or null.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /*
    * This method creates the type description of this class.
    */
    private static void createElementTypeDescription()
    {
        // Position 8 of this list (hwType) replaces one inherited entry instead of adding one. The
        // merged list therefore has father + 12 - 1 entries; a father list of N entries gives N +
        // 11.
        int overwrittenPropertyIndexList[] = { 8};

        /**
        * The ordering of PropertyDescription elements in the following
        * array follows the assigned property type ids.
        * The first element is assigned the lowest property type id, the following elements
        * are assigned ascending ids.
        */
        PropertyDescription[] propertyList = new PropertyDescription[12];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];


        /**
        * The ordering of ChildGroupDescription elements in the following
        * array follows the assigned property type ids.
        * The first element is assigned the lowest property type id, the following elements
        * are assigned ascending ids.
        */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

        try
        {
            // Property type ids 41 to 52 follow the array order. Each ENUM entry passes its enum
            // class, looked up once and cached in a static field, and its default constant.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                  "baseSounderDirectActivation",
                  ElementPropertyType.ENUM,
                  FeatureCategory.CONFIG,
                  false,
                  false,
                  1,
                  1,
                  false,
                  OBJECT_baseSounderDirectActivation,
                  41,
                  channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,
                  AbstractDsElement.elementServices.getFeatureCodecEnum(),
                  ChannelDirectActivationEnum.NO_ACTIVATION);

            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                  "baseSounderDirectActivationMode",
                  ElementPropertyType.ENUM,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  OBJECT_baseSounderDirectActivationMode,
                  42,
                  alertEvacModeEnumClass == null ? alertEvacModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum") : alertEvacModeEnumClass,
                  AbstractDsElement.elementServices.getFeatureCodecEnum(),
                  AlertEvacModeEnum.EVAC);

            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                  "compensationLevel",
                  ElementPropertyType.ENUM,
                  FeatureCategory.PROCESS,
                  false,
                  true,
                  1,
                  1,
                  false,
                  OBJECT_compensationLevel,
                  43,
                  compensationLevelEnumClass == null ? compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum") : compensationLevelEnumClass,
                  AbstractDsElement.elementServices.getFeatureCodecEnum(),
                  CompensationLevelEnum.NORMAL);

            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                  "compensationValue",
                  ElementPropertyType.INT,
                  FeatureCategory.PROCESS,
                  false,
                  true,
                  1,
                  1,
                  false,
                  INT_compensationValue,
                  44,
                  Integer.TYPE,
                  AbstractDsElement.elementServices.getFeatureCodecInt(),
                  null);

            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                  "externalAiDirectActivation",
                  ElementPropertyType.ENUM,
                  FeatureCategory.CONFIG,
                  false,
                  false,
                  1,
                  1,
                  false,
                  OBJECT_externalAiDirectActivation,
                  45,
                  channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,
                  AbstractDsElement.elementServices.getFeatureCodecEnum(),
                  ChannelDirectActivationEnum.NO_ACTIVATION);

            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                  "externalAiOnDetectorOrWalkTest",
                  ElementPropertyType.BOOLEAN,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  BOOLEAN_externalAiOnDetectorOrWalkTest,
                  46,
                  Boolean.TYPE,
                  AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                  null);

            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
                  "fd20mp1_sp1",
                  ElementPropertyType.BOOLEAN,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  BOOLEAN_fd20mp1_sp1,
                  47,
                  Boolean.TYPE,
                  AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                  null);

            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
                  "fd20mp2_0",
                  ElementPropertyType.BOOLEAN,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  BOOLEAN_fd20mp2_0,
                  48,
                  Boolean.TYPE,
                  AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                  null);

            // hwType overrides the inherited property at index 8 of the father's list
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
                  "hwType",
                  ElementPropertyType.INT,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  7,
                  49,
                  Integer.TYPE,
                  AbstractDsElement.elementServices.getFeatureCodecInt(),
                  null);

            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
                  "is1500mASupported",
                  ElementPropertyType.BOOLEAN,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  BOOLEAN_is1500mASupported,
                  50,
                  Boolean.TYPE,
                  AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                  null);

            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
                  "isInternalAiOperationDisabled",
                  ElementPropertyType.BOOLEAN,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  BOOLEAN_isInternalAiOperationDisabled,
                  51,
                  Boolean.TYPE,
                  AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                  null);

            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
                  "operatingYears",
                  ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                  FeatureCategory.PROCESS,
                  false,
                  true,
                  1,
                  1,
                  false,
                  INT_operatingYears,
                  52,
                  Integer.TYPE,
                  AbstractDsElement.elementServices.getFeatureCodecInt(),
                  null);
        }
        catch (RuntimeException e)
        {
            // Only property creation is wrapped here. Failures in child group creation or in the
            // merges below propagate unchanged.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                            new String[] {"DeviceP2DetectorFDT221Elem"}, e);
            log.logp(Level.ERROR, "DeviceP2DetectorFDT221Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Child group ids 58 to 60 continue after the property ids. Field index 4 places
        // baseSounder right after the father's groups in the merged list.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
              "baseSounder",
              FeatureCategory.CONFIG,
              "ChannelPhysSounderP2BaseElem",
              true,
              0,
              1,
              true,
              childGroup_baseSounder,
              58,
              dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
              "externalAi",
              FeatureCategory.CONFIG,
              "ChannelPhysOutputExternalAiP2Elem",
              true,
              0,
              1,
              true,
              childGroup_externalAi,
              59,
              dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // sensor differs from the other two groups in its numeric and flag arguments, and it is
        // read with getSingle rather than toArray.
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
              "sensor",
              FeatureCategory.CONFIG,
              "ChannelPhysSensorP2AutomaticCLineElem",
              true,
              1,
              1,
              false,
              childGroup_sensor,
              60,
              dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // These commands are passed as they stand and are not merged with the father's command
        // list.
        CommandInfo[] commandInfos =
        {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqReportSoiling,
            CommandPoolImpl.rqSetCustomerText,
            
        };

         // merge PropertyDescription entries of father and current class
        PropertyDescription fatherPropertyList[] = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        // The parent's description must exist first; DeviceP2DetectorElem.elementTypeDescription()
        // builds it on demand. The expected length subtracts the overwritten count because the
        // replaced entry keeps its inherited slot rather than growing the list.
        List newPropertys = copyFeatureList(fatherPropertyList, propertyList,
                                      overwrittenPropertyIndexList,
                                      fatherPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length );
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
                new PropertyDescription[fatherPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length ]);

        // merge ReferenceDescription entries of father and current class
        ReferenceDescription fatherReferenceList[] = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        // Own references go after the father's. This class declares none, so the merged list holds
        // only the father's entries.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferenceList.length + referenceList.length];
        System.arraycopy(fatherReferenceList, 0, newReferenceList, 0, fatherReferenceList.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                         fatherReferenceList.length, referenceList.length);

        // merge ChildGroup entries of father and current class
        ChildGroupDescription fatherChildGroupList[] = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        // Own child groups are appended after the father's, which is why childGroup_baseSounder
        // starts at 4. The constants 4, 5 and 6 only match if the father contributes exactly 4
        // groups, as CHILD_GROUPS_COUNT = 4 + 3 = 7 assumes.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroupList.length + childGroupList.length];
        System.arraycopy(fatherChildGroupList, 0, newChildGroupList, 0, fatherChildGroupList.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                         fatherChildGroupList.length, childGroupList.length);
     
        // Assigned only after every list is built. If anything above throws, the field stays null,
        // and the next constructor or elementTypeDescription() call builds it again.
        DeviceP2DetectorFDT221Elem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
              newPropertyList,
              newReferenceList,
              newChildGroupList,
              commandInfos,
              Discipline.FIRE,
              ElementCategory.DEVICE_P2_EN,
              "DeviceP2DetectorFDT221Elem",
              false,
	          68); 
   	}
   
   	 /**
     * This method initializes all internal arrays (property values and children) in the inner
     * class FeatureArray corresponding to the property/child descriptions of the class
     * ElementTypeDescription.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }
   
   	
   	protected void initDerivedPropertiesArrays()
   	{
        // Parent defaults are set first so the assignments below win for shared slots, such as
        // hwType at int index 7.
        super.initDerivedPropertiesArrays();
        // The two direct activation slots (object indices 13 and 16) are not set here. They stay
        // null unless setFields or decode assigns them, even though their descriptions name
        // NO_ACTIVATION as default.
        featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
        // A new instance holds 65535 here, while the description passes null as the default for
        // compensationValue.
        featureArray.intProperties[INT_compensationValue] = 65535;
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        featureArray.intProperties[INT_operatingYears] = 0;
        // hwType
        featureArray.intProperties[7] = 20;
      
   	}


    /**
    * Get {@link ElementTypeDescription} of this implementation class.
    *
    * @return         ElementTypeDescription of this implementation class as
    *                 {@link ElementTypeDescription}
    */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the static field without building it. Any constructor has already triggered the
        // build.
        return elementTypeDescription;
    }

    /**
    * Get {@link ElementTypeDescription} of this implementation class.<br>
    * This method will create the elementTypeDescription if not yet created.
    *
    * @return         ElementTypeDescription of this implementation class as
    *                 {@link ElementTypeDescription}
    */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (DeviceP2DetectorFDT221Elem.elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        // Builds on first use, so add and remove calls work even before any instance has been
        // constructed.
        return DeviceP2DetectorFDT221Elem.elementTypeDescription;
    }

    /**
    * Get the names of this element and all its super elements.
    *
    * @return copy of the String identifier array
    */
    public String[] getSuperElements()
    {
        // Returns a copy, so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /*
    * Property getter methods.
    */

	/**
	* Get Value of property {@link #baseSounderDirectActivation}.
	* @return         Value of property of enum type {@link ChannelDirectActivationEnum}
	*/
    public ChannelDirectActivationEnum getBaseSounderDirectActivation()
    {
        // Plain cast of the slot. It returns null while the slot is unset.
        return (ChannelDirectActivationEnum)featureArray.objectProperties[DeviceP2DetectorFDT221Elem.OBJECT_baseSounderDirectActivation];
    }

	/**
	* Get Value of property {@link #baseSounderDirectActivationMode}.
	* @return         Value of property of enum type {@link AlertEvacModeEnum}
	*/
    public AlertEvacModeEnum getBaseSounderDirectActivationMode()
    {
        return (AlertEvacModeEnum)featureArray.objectProperties[DeviceP2DetectorFDT221Elem.OBJECT_baseSounderDirectActivationMode];
    }

    /**
    * Get Value of property {@link #compensationLevel}.
    * @return         Value of property of enum type {@link CompensationLevelEnum}
    */
    public CompensationLevelEnum getCompensationLevel()
    {
        return (CompensationLevelEnum)featureArray.objectProperties[DeviceP2DetectorFDT221Elem.OBJECT_compensationLevel];
    }

    /**
    * Get Value of property {@link #compensationValue}.
    * @return         Value of property as int
    */
    public int getCompensationValue()
    {
        return featureArray.intProperties[DeviceP2DetectorFDT221Elem.INT_compensationValue];
    }

    /**
    * Get Value of property {@link #externalAiDirectActivation}.
    * @return         Value of property of enum type {@link ChannelDirectActivationEnum}
    */
    public ChannelDirectActivationEnum getExternalAiDirectActivation()
    {
        return (ChannelDirectActivationEnum)featureArray.objectProperties[DeviceP2DetectorFDT221Elem.OBJECT_externalAiDirectActivation];
    }

    /**
    * Get Value of property {@link #externalAiOnDetectorOrWalkTest}.
    * @return         Value of property as boolean
    */
    public boolean getExternalAiOnDetectorOrWalkTest()
    {
        return featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_externalAiOnDetectorOrWalkTest];
    }

    /**
    * Get Value of property {@link #fd20mp1_sp1}.
    * @return         Value of property as boolean
    */
    public boolean getFd20mp1_sp1()
    {
        return featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_fd20mp1_sp1];
    }

    /**
    * Get Value of property {@link #fd20mp2_0}.
    * @return         Value of property as boolean
    */
    public boolean getFd20mp2_0()
    {
        return featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_fd20mp2_0];
    }

    /**
    * Get Value of property {@link #is1500mASupported}.
    * @return         Value of property as boolean
    */
    public boolean getIs1500mASupported()
    {
        return featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_is1500mASupported];
    }

    /**
    * Get Value of property {@link #isInternalAiOperationDisabled}.
    * @return         Value of property as boolean
    */
    public boolean getIsInternalAiOperationDisabled()
    {
        return featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_isInternalAiOperationDisabled];
    }

    /**
    * Get Value of property {@link #operatingYears}.
    * @return         Value of property as int
    */
    public int getOperatingYears()
    {
        return featureArray.intProperties[DeviceP2DetectorFDT221Elem.INT_operatingYears];
    }

    /*
    * Property setter methods.
    */
    /**
    * Set Value of property {@link #baseSounderDirectActivationMode}.
	* <br> A changed value is stored persistently.
	*
    * @param newValue       Value to be set as enum of type {@link AlertEvacModeEnum}
    * @return               true if set successful, otherwise false
    */
    public final boolean setBaseSounderDirectActivationMode(AlertEvacModeEnum newValue)
    {
        synchronized (this)
        {
            // newValue must not be null, since equals is called on it and null throws
            // NullPointerException. An equal value returns true without storing or notifying.
            if (!newValue.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode]))
            {
                featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode] = newValue;
                // 42 is the position of this property in the merged property list
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42))
                {
                    // The new value is already in the array and stays there when storing fails.
                    // Watches are not notified in that case.
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
    * Set Value of property {@link #compensationLevel}.
    *
    * @param newValue       Value to be set as enum of type {@link CompensationLevelEnum}
    * @return               true if set successful, otherwise false
    */
    public final boolean setCompensationLevel(CompensationLevelEnum newValue)
    {
        synchronized (this)
        {
            // A null newValue throws NullPointerException from equals. This PROCESS property is
            // not stored persistently; a change only notifies watches, so the result is always
            // true.
            if (!newValue.equals(featureArray.objectProperties[OBJECT_compensationLevel]))
            {
                featureArray.objectProperties[OBJECT_compensationLevel] = newValue;
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
    * Set Value of property {@link #compensationValue}.
    *
    * @param newValue       Value to be set as int
    * @return               true if set successful, otherwise false
    */
    public final boolean setCompensationValue(int newValue)
    {
        synchronized (this)
        {
            // Not stored persistently; only a changed value notifies watches, and the result is
            // always true.
            if (newValue != featureArray.intProperties[DeviceP2DetectorFDT221Elem.INT_compensationValue])
            {
                featureArray.intProperties[DeviceP2DetectorFDT221Elem.INT_compensationValue] = newValue;
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
    * Set Value of property {@link #externalAiOnDetectorOrWalkTest}.
	* <br> A changed value is stored persistently.
	*
    * @param newValue       Value to be set as boolean
    * @return               true if set successful, otherwise false
    */
    public final boolean setExternalAiOnDetectorOrWalkTest(boolean newValue)
    {
        synchronized (this)
        {
            if (newValue != featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_externalAiOnDetectorOrWalkTest])
            {
                featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_externalAiOnDetectorOrWalkTest] = newValue;
                // 46 is also the type id given to externalAiOnDetectorOrWalkTest in
                // createElementTypeDescription. The same number picks the description and is the
                // second argument. On a false return the new value stays in memory and watches are
                // not notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
    * Set Value of property {@link #fd20mp1_sp1}.
	* <br> A changed value is stored persistently.
	*
    * @param newValue       Value to be set as boolean
    * @return               true if set successful, otherwise false
    */
    public final boolean setFd20mp1_sp1(boolean newValue)
    {
        synchronized (this)
        {
            if (newValue != featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_fd20mp1_sp1])
            {
                featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_fd20mp1_sp1] = newValue;
                // 47 is the type id given to fd20mp1_sp1 above, used both to pick the description
                // and as the second argument.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
    * Set Value of property {@link #fd20mp2_0}.
	* <br> A changed value is stored persistently.
	*
    * @param newValue       Value to be set as boolean
    * @return               true if set successful, otherwise false
    */
    public final boolean setFd20mp2_0(boolean newValue)
    {
        synchronized (this)
        {
            if (newValue != featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_fd20mp2_0])
            {
                featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_fd20mp2_0] = newValue;
                // 48 is the type id given to fd20mp2_0 above, used both to pick the description
                // and as the second argument.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
    * Set Value of property {@link #is1500mASupported}.
	* <br> A changed value is stored persistently.
	*
    * @param newValue       Value to be set as boolean
    * @return               true if set successful, otherwise false
    */
    public final boolean setIs1500mASupported(boolean newValue)
    {
        synchronized (this)
        {
            if (newValue != featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_is1500mASupported])
            {
                featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_is1500mASupported] = newValue;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
    * Set Value of property {@link #isInternalAiOperationDisabled}.
	* <br> A changed value is stored persistently.
	*
    * @param newValue       Value to be set as boolean
    * @return               true if set successful, otherwise false
    */
    public final boolean setIsInternalAiOperationDisabled(boolean newValue)
    {
        synchronized (this)
        {
            if (newValue != featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_isInternalAiOperationDisabled])
            {
                featureArray.booleanProperties[DeviceP2DetectorFDT221Elem.BOOLEAN_isInternalAiOperationDisabled] = newValue;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50))
                {
                    return false;
                }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
    * Set Value of property {@link #operatingYears}.
    *
    * @param newValue       Value to be set as int
    * @return               true if set successful, otherwise false
    */
    public final boolean setOperatingYears(int newValue)
    {
        synchronized (this)
        {
            // Not stored persistently; only a changed value notifies watches, and the result is
            // always true.
            if (newValue != featureArray.intProperties[DeviceP2DetectorFDT221Elem.INT_operatingYears])
            {
                featureArray.intProperties[DeviceP2DetectorFDT221Elem.INT_operatingYears] = newValue;
                notifyElementWatches();
            }
        }
        return true;
    }


    /*
    * Child Group getter methods.
    */
    /**
    * Get array of child instances of the child group {@link #baseSounder}.
    * @return         array of children of the child group of type {@link ChannelPhysSounderP2BaseElem[]}
    */
    public ChannelPhysSounderP2BaseElem[] getBaseSounder()
    {
        ChannelPhysSounderP2BaseElem[] tempArray = new ChannelPhysSounderP2BaseElem[0];
        return (ChannelPhysSounderP2BaseElem[])featureArray.childGroupList.
                        toArray(tempArray, childGroup_baseSounder);
    }

    /**
    * Get array of child instances of the child group {@link #externalAi}.
    * @return         array of children of the child group of type {@link ChannelPhysOutputExternalAiP2Elem[]}
    */
    public ChannelPhysOutputExternalAiP2Elem[] getExternalAi()
    {
        ChannelPhysOutputExternalAiP2Elem[] tempArray = new ChannelPhysOutputExternalAiP2Elem[0];
        return (ChannelPhysOutputExternalAiP2Elem[])featureArray.childGroupList.
                        toArray(tempArray, childGroup_externalAi);
    }

    /**
    * Get the child instance of the child group {@link #sensor}.
    * @return         child of the child group of type {@link ChannelPhysSensorP2AutomaticCLineElem}
    */
    public ChannelPhysSensorP2AutomaticCLineElem getSensor()
    {
        // sensor is read as a single child, unlike baseSounder and externalAi, which return
        // arrays.
        return (ChannelPhysSensorP2AutomaticCLineElem)featureArray.childGroupList.
                        getSingle(childGroup_sensor);
    }


    /*
    * Child Group setter methods.
    */
    /**
    * Adds the input child instance to the child group {@link #baseSounder}.
    * @param           which child to add
    * @return          child index
    * @throws          ClassCastException
    * @throws          IllegalArgumentException
    * @throws          NotInConfigurationModeException
    */
    public int addToBaseSounder(ChannelPhysSounderP2BaseElem which)
                throws ClassCastException, IllegalArgumentException,
                       NotInConfigurationModeException
    {
        // Index 4 selects baseSounder in the merged child group list, which relies on the father
        // contributing exactly 4 groups.
        return addChild(which, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }

    /**
    * Removes the input child instance from the child group {@link #baseSounder}.
    * @param           which child to remove
    * @return          child index
    * @throws          ClassCastException
    * @throws          IllegalArgumentException
    * @throws          NotInConfigurationModeException
    */
    public int removeFromBaseSounder(ChannelPhysSounderP2BaseElem which)
                throws ClassCastException, IllegalArgumentException,
                       NotInConfigurationModeException
    {
        return removeChild(which, elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }

    /**
    * Adds the input child instance to the child group {@link #externalAi}.
    * @param           which child to add
    * @return          child index
    * @throws          ClassCastException
    * @throws          IllegalArgumentException
    * @throws          NotInConfigurationModeException
    */
    public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem which)
                throws ClassCastException, IllegalArgumentException,
                       NotInConfigurationModeException
    {
        // Index 5 selects externalAi in the merged child group list.
        return addChild(which, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }

    /**
    * Removes the input child instance from the child group {@link #externalAi}.
    * @param           which child to remove
    * @return          child index
    * @throws          ClassCastException
    * @throws          IllegalArgumentException
    * @throws          NotInConfigurationModeException
    */
    public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem which)
                throws ClassCastException, IllegalArgumentException,
                       NotInConfigurationModeException
    {
        return removeChild(which, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }

    /**
    * Adds the input child instance to the child group {@link #sensor}.
    * @param           which child to add
    * @return          child index
    * @throws          ClassCastException
    * @throws          IllegalArgumentException
    * @throws          NotInConfigurationModeException
    */
    public int addToSensor(ChannelPhysSensorP2AutomaticCLineElem which)
                throws ClassCastException, IllegalArgumentException,
                       NotInConfigurationModeException
    {
        // Index 6 selects sensor in the merged child group list.
        return addChild(which, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
    * Removes the input child instance from the child group {@link #sensor}.
    * @param           which child to remove
    * @return          child index
    * @throws          ClassCastException
    * @throws          IllegalArgumentException
    * @throws          NotInConfigurationModeException
    */
    public int removeFromSensor(ChannelPhysSensorP2AutomaticCLineElem which)
                throws ClassCastException, IllegalArgumentException,
                       NotInConfigurationModeException
    {
        return removeChild(which, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so the description code
     * need not declare it. The static Class fields keep each result, and the lookup is skipped
     * once a field is set.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Gathers the command interfaces of the parent class and of every interface this element
     * implements.
     */
    public interface Commands extends
        AutoConfigurationInterface.Commands,
        BaseSounderInterface.Commands,
        DeviceP2DetectorElem.Commands,
        DiagnosticDetectorSoilingInterface.Commands,
        ExternalAiInterface.Commands,
        InternalAiOperationModeInterface.Commands,
        MaxCurrentCapabilityInterface.Commands,
        NoCompensationValueInterface.Commands,
        PureThermalDeviceInterface.Commands,
        SintesoVersionInterface.Commands
    {
    }
}
