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

public class DeviceP2DetectorFDL241Elem extends DeviceP2DetectorElem implements FixPointP2Interface, ExternalAiInterface, SintesoVersionInterface, AutoConfigurationInterface, DiagnosticDetectorSoilingInterface, NoCompensationValueInterface, MaxCurrentCapabilityInterface
{ 
    /**
     * Each count must exceed the highest index used for its kind. INT goes up to 21
     * (operatingYears), BOOLEAN up to 7, OBJECT up to 14 and child groups up to 5. Raising an
     * index without raising the count causes an ArrayIndexOutOfBoundsException in initArrays.
     */
    private static final int INT_PROPERTIES_COUNT = 22;
    protected static final int INT_compensationValue = 20;
    protected static final int INT_operatingYears = 21;
    
    private static final int LONG_PROPERTIES_COUNT = 5;
    
    private static final int BOOLEAN_PROPERTIES_COUNT = 8;
    protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
    protected static final int BOOLEAN_fd20mp1_sp1 = 5;
    protected static final int BOOLEAN_fd20mp2_0 = 6;
    protected static final int BOOLEAN_is1500mASupported = 7;
    
    private static final int BYTE_PROPERTIES_COUNT = 1;
    
    
    private static final int OBJECT_PROPERTIES_COUNT = 15;
    protected static final int OBJECT_compensationLevel = 13;
    protected static final int OBJECT_externalAiDirectActivation = 14;
    
    private static final int CHILD_GROUPS_COUNT = 6;
    protected static final int childGroup_externalAi = 4;
    protected static final int childGroup_sensor = 5;
    
    private static final int REFERENCES_COUNT = 1;
    
    private static final String[] superElements = { "DeviceP2DetectorFDL241Elem", "ApplicationObjectInterface",
            "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2Elem",
            "DiagnosticDetectorSoilingInterface", "EposElement", "ExchangeDateInterface", "ExternalAiBaseInterface",
            "ExternalAiInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface",
            "NoCompensationValueInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
            "ReferenceableInterface", "SintesoVersionInterface" };
    
    /**
     * Built lazily and shared by all instances. The first constructor call or the first
     * elementTypeDescription() call fills it, and it is never rebuilt afterwards.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    
    
    /**
     * Constructs a DsElement of type DeviceP2DetectorFDL241Elem.
     * 
     * @param dsElementInitializerObject <CODE>DsElementInitializerObject</CODE>, which contains all necessary references
     *        for the AbstractDsElement.
     */
    protected DeviceP2DetectorFDL241Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // The description must exist before initArrays, setFields or decode run, because those use
        // the property and child-group lists it defines.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    
    /**
     * Constructs a DsElement of type DeviceP2DetectorFDL241Elem.
     * 
     * @param propertiesAndReferences <CODE>java.util.Map</CODE> with the values to set (keys are the
     *        {@link PropertyDescription PropertyDescriptions} or {@link ReferenceDescription ReferenceDescriptions}).
     * 
     * @throws QuickletException if the fields cannot be set
     */
    public DeviceP2DetectorFDL241Elem(Map propertiesAndReferences) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        
        // The arrays must be allocated before the fields are set. setFields writes into
        // featureArray, which is empty after the bare constructor.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Constructs a DsElement of type DeviceP2DetectorFDL241Elem from data.
     * 
     * 
     * @param buffer decoding the given data
     * 
     * @throws QuickletException if an error occurs during decoding
     */
    public DeviceP2DetectorFDL241Elem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        
        // Defaults are written first, so any feature that the decoded data does not carry keeps
        // its default value.
        initArrays();
        decode(buffer);
    }
    
    /**
     * Constructs an <em>empty</em> DsElement of type DeviceP2DetectorFDL241Elem.
     * 
     * @throws QuickletException if the element cannot be initialized
     */
    public DeviceP2DetectorFDL241Elem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Creates the complete ElementTypeDescription (including all Property-, Reference- and
     * ChildGroupDescriptions) by merging the descriptions of DeviceP2DetectorElem with the features of this type.
     * 
     * A RuntimeException while creating the PropertyDescriptions is logged and rethrown.
     */
    private static void createElementTypeDescription()
    {
        // positions of the father properties replaced by the hwSalesChannel and hwType descriptions below
        int[] overwrittenPropertyIndexList = { 6, 7};
        
        // Ten entries, two of which replace father entries, so the merged list grows by eight. For
        // example, 40 father properties give 40 + 10 - 2 = 48 merged properties.
        PropertyDescription[] propertyList = new PropertyDescription[10]; 
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        
        
        
        try
        {
            // A RuntimeException from any of these descriptions is logged and rethrown, so a type
            // with a partly built description is never published. The enum Class objects are
            // looked up on first use and cached in the static fields at the bottom of the class.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription( "compensationLevel"                , ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,OBJECT_compensationLevel,41,
                    compensationLevelEnumClass == null ? compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum") : compensationLevelEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),CompensationLevelEnum.NORMAL);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription( "compensationValue"                           , ElementPropertyType.INT, FeatureCategory.PROCESS,false,true,1,1,false,INT_compensationValue,42,
                    int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription( "externalAiDirectActivation"           , ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,OBJECT_externalAiDirectActivation,43,
                    channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass ,AbstractDsElement.elementServices.getFeatureCodecEnum(),ChannelDirectActivationEnum.NO_ACTIVATION);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription( "externalAiOnDetectorOrWalkTest"           , ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,false,true,1,1,false,BOOLEAN_externalAiOnDetectorOrWalkTest,44,
                    boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription( "fd20mp1_sp1"                           , ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,false,true,1,1,false,BOOLEAN_fd20mp1_sp1,45,
                    boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription( "fd20mp2_0"                             , ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,false,true,1,1,false,BOOLEAN_fd20mp2_0,46,
                    boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);          
            // This entry's value slot is the literal 15 and the one below uses 7. They reuse the
            // father's int slots, matching the indices listed in overwrittenPropertyIndexList.
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription( "hwSalesChannel"                         , ElementPropertyType.INT, FeatureCategory.CONFIG,false,true,1,1,false,15,47,
                    int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription( "hwType"                                 , ElementPropertyType.INT, FeatureCategory.CONFIG,false,true,1,1,false,7,48,
                    int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription( "is1500mASupported"                             , ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,false,true,1,1,false,BOOLEAN_is1500mASupported,49,
                    boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);          
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription( "operatingYears"                         , ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,FeatureCategory.PROCESS,false,true,1,1,false,INT_operatingYears,50,
                    int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
        }
        catch (RuntimeException e)
        {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceP2DetectorFDL241Elem" }, e);
            AbstractDsElement.log.logp(Level.ERROR,"DeviceP2DetectorFDL241Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // Both child groups are appended after the father's groups, so their constants 4 and 5
        // assume the father defines exactly four groups.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("externalAi",FeatureCategory.CONFIG ,"ChannelPhysOutputExternalAiP2Elem"                         , true,0,1,true,childGroup_externalAi,56,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("sensor",FeatureCategory.CONFIG               , "ChannelPhysSensorP2AutomaticSLineWiredElem"                             , true,1,1,false,childGroup_sensor,57,
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        CommandInfo[] commandInfos = new CommandInfo[]
        {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqReportSoiling,
            CommandPoolImpl.rqSetCustomerText
        };
        
        // Fetching the father description may build it first, so the father type is always
        // complete before it is merged here.
        PropertyDescription[]  fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        
        // The expected size is passed so the merged list has no gaps: father entries, minus the
        // overwritten positions, plus this type's entries.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length +propertyList.length - overwrittenPropertyIndexList.length);
        
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +propertyList.length - overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        
        // Father references come first so their indices stay valid in this type. referenceList is
        // empty here, so the result has the same entries as the father's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        
        // This assignment happens last, so elementTypeDescription() stays null until every part
        // has been built without an exception.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,commandInfos,
                Discipline.FIRE,
                ElementCategory.DEVICE_P2_EN,
                "DeviceP2DetectorFDL241Elem",false,65);
        
    }
    
    /**
     * Allocates storage for this type's feature counts, which replace any smaller father arrays.
     * It then writes the defaults, so every public constructor yields a fully defaulted element.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        
        initDerivedPropertiesArrays();
    }
    
    
    protected void initDerivedPropertiesArrays()
    {
        // The super call runs first, so the assignments below win wherever they touch the same
        // slot.
        super.initDerivedPropertiesArrays();
        
        featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;     
        // 0xFFFF is 65535.
        featureArray.intProperties[INT_compensationValue] = 0xFFFF;
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true  ;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.intProperties[INT_operatingYears] = 0;
        // hwSalesChannel
        featureArray.intProperties[15] = 0;
        // hwType
        featureArray.intProperties[7] = 0xD0;
    }
    
    /**
     * Gets the static ElementTypeDescription of this Type.
     * 
     * @return <CODE>ElementTypeDescription</CODE> of this Type
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }
    
    /**
     * Gets the ElementTypeDescription of this Type, creating it if necessary.
     * 
     * @return <CODE>ElementTypeDescription</CODE> of this Type
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        
        return elementTypeDescription;
    }
    
    /**
     * Gets a <code>String</code> array with the names of the super elements of this element.
     * 
     * @return a <code>String</code> array with the names of the super elements of this element.
     */
    public String[] getSuperElements()
    {
        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, DeviceP2DetectorFDL241Elem.superElements.length);
        return arrayToReturn;
    }
    
    /**
     * This method is responsible for the decoding of the property <tt>compensationLevel</tt>.
     * <p>Check {@link #featureArray} for its content.
     * 
     * @return <CODE>CompensationLevelEnum</CODE> value of {@link #OBJECT_compensationLevel featureArray.objectProperties[OBJECT_compensationLevel]}.
     */
    public CompensationLevelEnum getCompensationLevel()
    {
        return (CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel];
    }        
    /**
     * This method is responsible for the decoding of the property <tt>compensationValue</tt>. 
     * This method returns the value of {@link #INT_compensationValue featureArray.intProperties[INT_compensationValue]}.
     * 
     * @return <CODE>int</CODE> value 
     */
    public int getCompensationValue()
    {
        return featureArray.intProperties[INT_compensationValue];
    }        
    /**
     * This method is responsible for the decoding of the property <tt>externalAiDirectActivation</tt>.
     * <p>Check {@link #featureArray} for its content.
     * 
     * @return <CODE>ChannelDirectActivationEnum</CODE> value of {@link #OBJECT_externalAiDirectActivation featureArray.objectProperties[OBJECT_externalAiDirectActivation]}.
     */
    public ChannelDirectActivationEnum getExternalAiDirectActivation()
    {
        return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];
    }      
    /**
     * This method is responsible for the decoding of the property <tt>externalAiOnDetectorOrWalkTest</tt>. 
     * This method returns the value of {@link #BOOLEAN_externalAiOnDetectorOrWalkTest featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]}.
     * 
     * @return <CODE>boolean</CODE> value 
     */
    public boolean getExternalAiOnDetectorOrWalkTest()
    {
        return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
    }        
    /**
     * This method is responsible for the decoding of the property <tt>fd20mp1_sp1</tt>. 
     * This method returns the value of {@link #BOOLEAN_fd20mp1_sp1 featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]}.
     * 
     * @return <CODE>boolean</CODE> value 
     */
    public boolean getFd20mp1_sp1()
    {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }        
    /**
     * This method is responsible for the decoding of the property <tt>fd20mp2_0</tt>. 
     * This method returns the value of {@link #BOOLEAN_fd20mp2_0 featureArray.booleanProperties[BOOLEAN_fd20mp2_0]}.
     * 
     * @return <CODE>boolean</CODE> value 
     */
    public boolean getFd20mp2_0()
    {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }        
    /**
     * This method is responsible for the decoding of the property <tt>is1500mASupported</tt>. 
     * This method returns the value of {@link #BOOLEAN_is1500mASupported featureArray.booleanProperties[BOOLEAN_is1500mASupported]}.
     * 
     * @return <CODE>boolean</CODE> value 
     */
    public boolean getIs1500mASupported()
    {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }        
    /**
     * This method is responsible for the decoding of the property <tt>operatingYears</tt>.
     * This method returns the value of {@link #INT_operatingYears featureArray.intProperties[INT_operatingYears]}.
     * 
     * @return <CODE>int</CODE> value 
     */
    public int getOperatingYears()
    {
        return featureArray.intProperties[INT_operatingYears];
    }        
    /**
     * This method is responsible for the encoding of the property <tt>compensationLevel</tt>. 
     * The element watches are notified only in case there was a change.
     * 
     * @param value <CODE>CompensationLevelEnum</CODE> value to set
     * 
     * @return <CODE>true</CODE> iff the property could be set successfully
     */
    public final boolean setCompensationLevel(CompensationLevelEnum value)
    { 
            synchronized (this)
            {
                // value must not be null, because equals is called on it. The method returns true
                // whether or not the value changed, and watches are notified only on a change.
                if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel]))
                {
                    featureArray.objectProperties[OBJECT_compensationLevel] = value;
                    notifyElementWatches();
                    return true;
                }
                return true;
            }
    }      
    
    /**
     * This method is responsible for the encoding of the property <tt>compensationValue</tt>. 
     * The element watches are notified only in case there was a change.
     * 
     * @param value <CODE>int</CODE> value to set
     * 
     * @return <CODE>true</CODE> iff the property could be set successfully
     */
    public final boolean setCompensationValue(int value)
    { 
            synchronized (this)
            {
                // Returns true both when the value changed and when it was equal. Only a change
                // notifies watches. Nothing is persisted here.
                if (value != featureArray.intProperties[INT_compensationValue])
                {
                    featureArray.intProperties[INT_compensationValue] = value;
                    notifyElementWatches();
                    return true;
                }
                return true;
            }
    }      
    
    /**
     * This method is responsible for the encoding of the property <tt>externalAiOnDetectorOrWalkTest</tt>.
     * {@link #storePersistentValue(PropertyDescription, int) storePersistentValue(...)} is called only in case
     * there was a change.
     * 
     * @param value <CODE>boolean</CODE> value to set
     * 
     * @return <CODE>true</CODE> iff the property could be set successfully
     */
    public final boolean setExternalAiOnDetectorOrWalkTest(boolean value)
    { 
            synchronized (this)
            {
                if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest])
                {
                    // The field is updated before persisting. If storePersistentValue fails, the
                    // new value stays in memory, false is returned and no watches are notified.
                    featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
                   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
                   {      
                      return false;
                   }
                    notifyElementWatches();
                    return true;
                }
                return true;
            }
    }      
    
    /**
     * This method is responsible for the encoding of the property <tt>fd20mp1_sp1</tt>.
     * {@link #storePersistentValue(PropertyDescription, int) storePersistentValue(...)} is called only in case
     * there was a change.
     * 
     * @param value <CODE>boolean</CODE> value to set
     * 
     * @return <CODE>true</CODE> iff the property could be set successfully
     */
    public final boolean setFd20mp1_sp1(boolean value)
    { 
            synchronized (this)
            {
                if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
                {
                    // Same order as the other persisted setters: write, persist, then notify only
                    // if the store succeeded.
                    featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
                   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))
                   {      
                      return false;
                   }
                    notifyElementWatches();
                    return true;
                }
                return true;
            }
    }      
    
    /**
     * This method is responsible for the encoding of the property <tt>fd20mp2_0</tt>.
     * {@link #storePersistentValue(PropertyDescription, int) storePersistentValue(...)} is called only in case
     * there was a change.
     * 
     * @param value <CODE>boolean</CODE> value to set
     * 
     * @return <CODE>true</CODE> iff the property could be set successfully
     */
    public final boolean setFd20mp2_0(boolean value)
    { 
            synchronized (this)
            {
                if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
                {
                    // On a store failure the in-memory value already holds the new value and false
                    // is returned.
                    featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
                   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46))
                   {      
                      return false;
                   }
                    notifyElementWatches();
                    return true;
                }
                return true;
            }
    }   
    
    /**
     * This method is responsible for the encoding of the property <tt>is1500mASupported</tt>.
     * {@link #storePersistentValue(PropertyDescription, int) storePersistentValue(...)} is called only in case
     * there was a change.
     * 
     * @param value <CODE>boolean</CODE> value to set
     * 
     * @return <CODE>true</CODE> iff the property could be set successfully
     */
    public final boolean setIs1500mASupported(boolean value)
    { 
            synchronized (this)
            {
                if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported])
                {
                    // The new value is kept in memory even when storing fails. Watches are
                    // notified only after a successful store.
                    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47))
                   {      
                      return false;
                   }
                    notifyElementWatches();
                    return true;
                }
                return true;
            }
    }    
    
    
    /**
     * This method is responsible for the encoding of the property <tt>operatingYears</tt>. 
     * This method sets the value of {@link #INT_operatingYears featureArray.intProperties[INT_operatingYears]}.
     * The element watches are notified only in case there was a change.
     * 
     * @param value <CODE>int</CODE> value to set
     * 
     * @return <CODE>true</CODE> iff the property could be set successfully
     */
    public final boolean setOperatingYears(int value)
    { 
            synchronized (this)
            {
                // Same change-only notification as setCompensationValue. The value is not
                // persisted.
                if (value != featureArray.intProperties[INT_operatingYears])
                {
                    featureArray.intProperties[INT_operatingYears] = value;
                    notifyElementWatches();
                    return true;
                }
                return true;
            }
    }      
    /**
     * This method is responsible for the decoding of the ChildGroup <tt>externalAi</tt>.
     * <p>Check {@link #featureArray} for its content.
     *  
     * @return <CODE>ChannelPhysOutputExternalAiP2Elem</CODE> array of the ChildGroup {@link #childGroup_externalAi}.
     */
    public   ChannelPhysOutputExternalAiP2Elem[] getExternalAi()
    {
        // Returns a fresh typed array of the group's children. The array is empty when the group
        // has no children.
        return   ((ChannelPhysOutputExternalAiP2Elem[])featureArray.childGroupList.toArray( new   ChannelPhysOutputExternalAiP2Elem[0] ,childGroup_externalAi));
    }
    
    /**
     * This method is responsible for the decoding of the ChildGroup <tt>sensor</tt>.
     * <p>Check {@link #featureArray} for its content.
     *  
     * @return <CODE>ChannelPhysSensorP2AutomaticSLineWiredElem</CODE> of the ChildGroup {@link #childGroup_sensor}.
     */
    public   ChannelPhysSensorP2AutomaticSLineWiredElem getSensor()
    {
        return (ChannelPhysSensorP2AutomaticSLineWiredElem)featureArray.childGroupList.getSingle(childGroup_sensor);  // cardinality == 1
    }
    
    
    /**
     * Adds an <CODE>ChannelPhysOutputExternalAiP2Elem</CODE> to the ChildGroup <tt>externalAi</tt>.
     * 
     * @param child <CODE>ChannelPhysOutputExternalAiP2Elem</CODE> object to be added
     * 
     * @return the index at which the specified element is stored in the internal ChildGroup list
     * 
     * @exception ClassCastException            if the class of the specified element is not compatible with the dsElement owning the childGroup list
     * @exception IllegalArgumentException      if null is passed within the parameters
     * @exception NotInConfigurationModeException if this method is not called in CONFIGURATION mode
     */
    public  int addToExternalAi( ChannelPhysOutputExternalAiP2Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // elementTypeDescription() is used rather than the field, so the description is built even
        // if no instance constructor has run yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }
    
    /**
     * Removes an <CODE>ChannelPhysOutputExternalAiP2Elem</CODE> from the ChildGroup <tt>externalAi</tt>.
     * 
     * @param child <CODE>ChannelPhysOutputExternalAiP2Elem</CODE> object to be removed
     * 
     * @return the index at which the specified element had been stored in the internal ChildGroup list
     * 
     * @exception ClassCastException            if the class of the specified element is not compatible with the dsElement owning the childGroup list
     * @exception IllegalArgumentException      if null is passed within the parameters
     * @exception NotInConfigurationModeException if this method is not called in CONFIGURATION mode
     */
    public  int removeFromExternalAi( ChannelPhysOutputExternalAiP2Elem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }
    
    /**
     * Adds an <CODE> ChannelPhysSensorP2AutomaticSLineWiredElem</CODE> to the ChildGroup <tt>sensor</tt>.
     * 
     * @param child <CODE> ChannelPhysSensorP2AutomaticSLineWiredElem</CODE> object to be added
     * 
     * @return the index at which the specified element is stored in the internal ChildGroup list
     * 
     * @exception ClassCastException            if the class of the specified element is not compatible with the dsElement owning the childGroup list
     * @exception IllegalArgumentException      if null is passed within the parameters
     * @exception NotInConfigurationModeException if this method is not called in CONFIGURATION mode
     */
    public  int addToSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }
    
    /**
     * Removes an <CODE> ChannelPhysSensorP2AutomaticSLineWiredElem</CODE> from the ChildGroup <tt>sensor</tt>.
     * 
     * @param child <CODE> ChannelPhysSensorP2AutomaticSLineWiredElem</CODE> object to be removed
     * 
     * @return the index at which the specified element had been stored in the internal ChildGroup list
     * 
     * @exception ClassCastException            if the class of the specified element is not compatible with the dsElement owning the childGroup list
     * @exception IllegalArgumentException      if null is passed within the parameters
     * @exception NotInConfigurationModeException if this method is not called in CONFIGURATION mode
     */
    public  int removeFromSensor(ChannelPhysSensorP2AutomaticSLineWiredElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }
    
    // cached Class objects used by the feature descriptions
    static Class compensationLevelEnumClass;
    static Class channelDirectActivationEnumClass;
    static Class dsElementClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a missing class
     * aborts building the static description instead of being caught as an ordinary exception.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Gathers the command constants of every implemented interface and of the father type under
     * one name for this element type.
     */
    public interface Commands extends AutoConfigurationInterface.Commands,DeviceP2DetectorElem.Commands,DiagnosticDetectorSoilingInterface.Commands,ExternalAiInterface.Commands
    ,FixPointP2Interface.Commands,MaxCurrentCapabilityInterface.Commands,NoCompensationValueInterface.Commands ,SintesoVersionInterface.Commands{}

}
