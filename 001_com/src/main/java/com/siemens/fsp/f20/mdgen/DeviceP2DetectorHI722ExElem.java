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

public class DeviceP2DetectorHI722ExElem
    extends DeviceP2DetectorElem
    implements
    InternalAiOperationModeInterface, 
    SintesoVersionInterface, 
    AutoConfigurationInterface, 
    PureThermalDeviceInterface, 
    DiagnosticDetectorSoilingInterface, 
    NoCompensationValueInterface, 
    MaxCurrentCapabilityInterface {
    
    
    /**Number of int properties defined for this ArDSElement, includes the number of all inherited
     *   int-properties*/
    private static final int INT_PROPERTIES_COUNT = 22;
    /**Stable index for int-property compensationValue , includes the index for all inherited
     *   int-properties*/
    protected static final int INT_compensationValue = 20;
    /**Stable index for int-property operatingYears , includes the index for all inherited
     *   int-properties*/
    protected static final int INT_operatingYears = 21;
    /**Number of long properties defined for this ArDSElement, includes the number of all inherited
     *   long-properties*/
    private static final int LONG_PROPERTIES_COUNT = 5;
    /**Number of boolean-properties defined for this ArDSElement  includes the number of all inherited
     *   boolean-properties*/
    private static final int BOOLEAN_PROPERTIES_COUNT = 8;
    /**Stable index for boolean-property fd20mp1_sp1 , includes the index for all inherited
     *   boolean-properties*/
    protected static final int BOOLEAN_fd20mp1_sp1 = 4;
    /**Stable index for boolean-property fd20mp2_0 , includes the index for all inherited
     *   boolean-properties*/
    protected static final int BOOLEAN_fd20mp2_0 = 5;
    /**Stable index for boolean-property is1500mASupported , includes the index for all inherited
     *   boolean-properties*/
    protected static final int BOOLEAN_is1500mASupported = 6;
    /**Stable index for boolean-property isInternalAiOperationDisabled , includes the index for all inherited
     *   boolean-properties*/
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 7;
    /**Number of byte-properties defined for this ArDSElement, includes the number of all inherited
     *   byte-properties*/
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**Number of object-properties defined for this ArDSElement, includes the number of all inherited
     *   object-properties*/
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    /**Stable index for object-property compensationLevel , includes the index for all inherited
     *   object-properties*/
    protected static final int OBJECT_compensationLevel = 13;
    /**Number of ChildGroups  defined for this ArDSElement, includes the number of all inherited
     *   ChildGroups*/
    private static final int CHILD_GROUPS_COUNT = 5;
    /**Stable index for childGroup_sensor , includes the index for all inherited
    *   ChildGroups*/
    protected static final int childGroup_sensor = 4;
    /**Number References including all inherited References*/
    private static final int REFERENCES_COUNT = 1;
    
    private static final String[] superElements = {"DeviceP2DetectorHI722ExElem","ApplicationObjectInterface","AutoConfigurationInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","DeviceElem","DeviceInterface","DeviceP2DetectorElem","DeviceP2Elem","DiagnosticDetectorSoilingInterface","EposElement","ExchangeDateInterface","FC20Element","InternalAiOperationModeInterface","MaxCurrentCapabilityInterface","NoCompensationValueInterface","PairedDeviceInterface","PhysicalElemInterface","PureThermalDeviceInterface","QbusInterface","ReferenceableInterface","SintesoVersionInterface"};
    /**The ElementTypeDescription for this class*/
    private static ElementTypeDescription elementTypeDescription = null;
    static Class compensationLevelEnumClass;
    static Class dsElementClass;

    /**Calls the superclass constructor and creates the ElementTypeDescription if it does not exist yet*/
    protected DeviceP2DetectorHI722ExElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is built lazily on the first instance. This check is not synchronized,
        // so concurrent first construction may build it more than once; the last assignment wins.
        if(elementTypeDescription==null) createElementTypeDescription();
    }

    /**Creates a new DeviceP2DetectorHI722ExElem with initial values given in propertiesAndReferences.*/
    public DeviceP2DetectorHI722ExElem(Map propertiesAndReferences) throws QuickletException {
        // The chained constructor only builds the type description. The arrays must be sized here
        // before setFields writes into them by index.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public DeviceP2DetectorHI722ExElem(DecodeData buffer) throws QuickletException {
        // The arrays must exist before decode fills them; decoding into unsized arrays would fail.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public DeviceP2DetectorHI722ExElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's description from the parent's, plus the properties, child group and
     * commands declared here. Parent descriptions come first, so inherited indices stay stable.
     */
    private static void createElementTypeDescription() {
        // Positions in propertyList (hwSalesChannel, hwSubType, hwType) that override parent
        // properties of the same name. They must stay in step with propertyList; if an entry is
        // moved or added, the merged length computed below goes wrong.
        int[] overwrittenPropertyIndexList = {4, 5, 6};
        PropertyDescription[] propertyList = new PropertyDescription[10];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        try {
            // The enum class is resolved once and cached in a static field. A missing class
            // surfaces as NoClassDefFoundError from classForName.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("compensationLevel", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_compensationLevel, 41, 
                (compensationLevelEnumClass != null)? compensationLevelEnumClass : (compensationLevelEnumClass = DeviceP2DetectorHI722ExElem.classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum"))
                    , AbstractDsElement.elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.CompensationLevelEnum.NORMAL);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("compensationValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_compensationValue, 42, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp1_sp1, 43, 
                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_fd20mp2_0, 44, 
                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 15, 45, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 46, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 47, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_is1500mASupported, 48, 
                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_isInternalAiOperationDisabled, 49, 
                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("operatingYears", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_operatingYears, 50, 
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch(RuntimeException exception) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2DetectorHI722ExElem"}, exception);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorHI722ExElem", "static()", msg.toString() );
            throw new RuntimeException(msg);
        }
        // The sensor group holds exactly one ChannelPhysSensorP2AutomaticCLineElem (min 1, max 1).
        // It is appended after the parent's groups at index childGroup_sensor = 4, which implies
        // the parent contributes 4 groups.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticCLineElem", true, 1, 1, false, childGroup_sensor, 56, 
            (dsElementClass != null)? dsElementClass : (dsElementClass = DeviceP2DetectorHI722ExElem.classForName("com.siemens.fsp.epos.ds.DsElement"))
            , AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqDisableRawDataLogging,  
            CommandPoolImpl.rqEnableRawDataSet1Logging,  
            CommandPoolImpl.rqEnableRawDataSet2Logging,  
            CommandPoolImpl.rqEnableRawDataSet3Logging,  
            CommandPoolImpl.rqRemoveDevice,  
            CommandPoolImpl.rqReportSoiling,  
            CommandPoolImpl.rqSetCustomerText
            };
        PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        // Merged property count is the parent's count plus the 10 here, minus the 3 in
        // overwrittenPropertyIndexList, because overwritten entries replace parent slots instead
        // of being appended. With a parent list of n entries the result has n+7 entries.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length) );
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        // The references and child groups are plain concatenations, parent first. This type adds
        // no references, so the reference list equals the parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2DetectorHI722ExElem", false, 64);
    }

    /**
     * The counts include the inherited slots, so parent indices and the indices declared here both
     * fit. For example, int slots 0 to 21 hold the parent's 20 plus compensationValue and
     * operatingYears.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /** Sets the default Values on a newly created instance of this class*/
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults must run first, so that the assignments below override any
        // inherited slot they share.
        super.initDerivedPropertiesArrays();
        featureArray.objectProperties[OBJECT_compensationLevel] = com.siemens.fsp.f20.mdgen.CompensationLevelEnum.NORMAL;
        // 65535 is the default compensationValue for a new instance, set before any decode or
        // setFields.
        featureArray.intProperties[INT_compensationValue] = 65535 ;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false ;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false ;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true ;
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false ;
        featureArray.intProperties[INT_operatingYears] = 0 ;
        // Indices 15, 16 and 7 are inherited int slots (hwSalesChannel, hwSubType, hwType),
        // matching the indices given in the overriding descriptions. They are set after
        // super.initDerivedPropertiesArrays() so that these defaults replace the parent's.
        featureArray.intProperties[15] = 3 ;
        featureArray.intProperties[16] = 14 ;
        featureArray.intProperties[7] = 226 ;
    }

    /** @return ElementTypeDescription*/
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /** @return the ElementTypeDescription, created on first use*/
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription==null) createElementTypeDescription();
        return elementTypeDescription;
    }

    /** @return String[] a copy of the names of the superElements of this class, including its own name*/
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**Returns the value of the feature compensationLevel*/
    public CompensationLevelEnum getCompensationLevel() {
        return (CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel];
    }

    /**Returns the value of the feature compensationValue*/
    public int getCompensationValue() {
        return featureArray.intProperties[INT_compensationValue];
    }

    /**Returns the value of the feature fd20mp1_sp1*/
    public boolean getFd20mp1_sp1() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }

    /**Returns the value of the feature fd20mp2_0*/
    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }

    /**indicates if 1500mA is supported by the detector*/
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**indicates if the internal AI operation mode is disabled*/
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }

    /**Returns the value of the feature operatingYears*/
    public int getOperatingYears() {
        return featureArray.intProperties[INT_operatingYears];
    }

    /** @param value the new value of CompensationLevel*/
    public final boolean setCompensationLevel(CompensationLevelEnum value) {
        synchronized(this) {
            if(!value.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {
                featureArray.objectProperties[OBJECT_compensationLevel] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /** @param value the new value of CompensationValue*/
    public final boolean setCompensationValue(int value) {
        synchronized(this) {
            if(value != featureArray.intProperties[INT_compensationValue]) {
                featureArray.intProperties[INT_compensationValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /** @param value the new value of Fd20mp1_sp1*/
    public final boolean setFd20mp1_sp1(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                //get the Property and store it
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) return false;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /** @param value the new value of Fd20mp2_0*/
    public final boolean setFd20mp2_0(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                //get the Property and store it
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) return false;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /** @param value the new value of is1500mASupported*/
    public final boolean setIs1500mASupported(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                //get the Property and store it
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) return false;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /** @param value the new value of isInternalAiOperationDisabled*/
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
                //get the Property and store it
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) return false;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /** @param value the new value of OperatingYears*/
    public final boolean setOperatingYears(int value) {
        synchronized(this) {
            if(value != featureArray.intProperties[INT_operatingYears]) {
                featureArray.intProperties[INT_operatingYears] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /** @return ChannelPhysSensorP2AutomaticCLineElem the child of the childgroup sensor*/
    public ChannelPhysSensorP2AutomaticCLineElem getSensor() {
        return (ChannelPhysSensorP2AutomaticCLineElem)featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**Adds child to Sensor*/
    public int addToSensor(ChannelPhysSensorP2AutomaticCLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /** Removes Child from Sensor*/
    public int removeFromSensor(ChannelPhysSensorP2AutomaticCLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * The checked exception is converted to an error, so class lookup can be used inside static
     * description building without a throws clause.
     */
    static Class classForName(String className) {
        try  {
            return Class.forName(className);
        }  catch (ClassNotFoundException exception)  {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    /**The CommandsInterface defines the commands supported by the DeviceP2DetectorHI722ExElem*/
    public static interface Commands
        extends AutoConfigurationInterface.Commands, 
            DeviceP2DetectorElem.Commands, 
            DiagnosticDetectorSoilingInterface.Commands, 
            InternalAiOperationModeInterface.Commands, 
            MaxCurrentCapabilityInterface.Commands, 
            NoCompensationValueInterface.Commands, 
            PureThermalDeviceInterface.Commands, 
            SintesoVersionInterface.Commands {

    }

}
