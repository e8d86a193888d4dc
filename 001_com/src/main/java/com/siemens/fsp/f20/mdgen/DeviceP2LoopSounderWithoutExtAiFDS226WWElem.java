/*
 * Defines a device element type that extends DeviceP2LoopSounderWithoutExtAiElem with hwSubType,
 * hwType, is1500mASupported and voltageLineMinimal property descriptions and a beaconAd18 child
 * group, with hwSubType defaulting to 0. The constructors first make sure the shared static
 * ElementTypeDescription exists, which is built lazily by merging the parent's lists with these
 * additions. They then allocate the typed feature arrays and write defaults, and only then decode
 * a buffer or apply a property map. The setters compare, write, persist and notify in that order,
 * and return false when persisting fails.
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
 * Each property value sits in a featureArray slot given by the constants below, and the same slot
 * number is the ninth argument of its property description; both must change together.
 */
public class DeviceP2LoopSounderWithoutExtAiFDS226WWElem extends DeviceP2LoopSounderWithoutExtAiElem implements DiagnosticLoadDeviceInterface,FixPointP2Interface,MaxCurrentCapabilityInterface {
    
    /**
     * Sizes for the arrays built in initArrays; they must reach the highest slot used anywhere in
     * the hierarchy, so slot 20 for voltageLineMinimal needs a count of 21.
     */
    private static final int INT_PROPERTIES_COUNT = 21;
    protected static final int INT_voltageLineMinimal = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    /**
     * Boolean slot 6, the last slot that BOOLEAN_PROPERTIES_COUNT 7 provides.
     */
    protected static final int BOOLEAN_is1500mASupported = 6;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 5;
    /**
     * Child group slot 4, matching the index given to createChildGroupDescription and the last
     * slot that CHILD_GROUPS_COUNT 5 provides.
     */
    protected static final int childGroup_beaconAd18 = 4;
    private static final int REFERENCES_COUNT = 1;
    

    
    /**
     * This type's name followed by its ancestors and interfaces; getSuperElements hands out copies
     * of it.
     */
    private static final String[] superElements = {"DeviceP2LoopSounderWithoutExtAiFDS226WWElem","ApplicationObjectInterface","AutoConfigurationInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","DeviceElem","DeviceInterface","DeviceP2Elem","DeviceP2LoopSounderElem","DeviceP2LoopSounderWithoutExtAiElem","DiagnosticLoadDeviceInterface","EposElement","ExchangeDateInterface","FC20Element","FixPointP2Interface","MaxCurrentCapabilityInterface","PairedDeviceInterface","PhysicalElemInterface","QbusInterface","ReferenceableInterface","SintesoVersionInterface"};



    

    /**
     * The related {@link ElementTypeDescription}.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * The constructor called by initialized objects.
     *
     * @param dsElementInitializerObject an instance of {@link DsElementInitializerObject} containing initilizing properties.
     */
    protected DeviceP2LoopSounderWithoutExtAiFDS226WWElem(DsElementInitializerObject dsElementInitializerObject){
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            // lazy initialization without synchronization overwrites this variable with an equivalent version, so that
            // synchronization is not necessary
            createElementTypeDescription();
        }
    }

    /**
     * Constructor creating an uninitialized {@link DeviceP2LoopSounderWithoutExtAiFDS226WWElem} instance.
     * <br>Note: The instantiated DsElement has no properties and children set or initialized. It shall be used for decoding purposes.
     */
    public DeviceP2LoopSounderWithoutExtAiFDS226WWElem() throws QuickletException {
        // Allocates the arrays and writes only the defaults; no buffer or map is applied.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Constructor creating a {@link DeviceP2LoopSounderWithoutExtAiFDS226WWElem} instance decoded from the given buffer.
     * 
     * @param buffer the data to decode
     * @exception QuickletException
     */
    public DeviceP2LoopSounderWithoutExtAiFDS226WWElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays and defaults must exist before decode writes into them, and decoding
        // afterwards lets the buffer's values replace the defaults.
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor creating an initialized {@link DeviceP2LoopSounderWithoutExtAiFDS226WWElem} instance based
     * on a given {@link Map} containing properties and references for initialization
     * 
     * @param propertiesAndReferences map containing properties and references for initialization
     * @exception QuickletException
     */
    public DeviceP2LoopSounderWithoutExtAiFDS226WWElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // setFields runs after the defaults, so only the properties and references present in the
        // map change; the rest keep their defaults.
        initArrays();
        setFields(propertiesAndReferences);
    }
    

    /**
     * Creates the {@link ElementTypeDescription}.
     */
    private static void createElementTypeDescription(){       
        // Given to copyFeatureList as the overwritten indices; because the merged size subtracts
        // their count, adding four descriptions lengthens the parent's list by two.
        int[] overwrittenPropertyIndexList = {0,1};
        PropertyDescription[] propertyList = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];   
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        
        try
        {
            // The ninth arguments 16, 7, 6 and 20 are the typed array slots, the same ones written
            // by initDerivedPropertiesArrays and read by the accessors.
            propertyList[0]  = elementServices.createPropertyDescription("hwSubType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,16,43,int.class,elementServices.getFeatureCodecInt(),null);
            propertyList[1]  = elementServices.createPropertyDescription("hwType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,7,44,int.class,elementServices.getFeatureCodecInt(),null);
            propertyList[2]  = elementServices.createPropertyDescription("is1500mASupported",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false,6,45,boolean.class,elementServices.getFeatureCodecBoolean(),null);
            propertyList[3]  = elementServices.createPropertyDescription("voltageLineMinimal",ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,FeatureCategory.PROCESS,true,true,1,1,false,20,46,int.class,elementServices.getFeatureCodecInt(),null);
                                   
        } catch(RuntimeException e) {
            // A RuntimeException here is logged at ERROR and rethrown with the formatted message;
            // the field stays null, so the next call to elementTypeDescription retries.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2LoopSounderWithoutExtAiFDS226WWElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDS226WWElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        } 

        // The DsElement class is looked up once and cached in dsElementClass; index 4 matches
        // childGroup_beaconAd18.
        childGroupList[0]  = elementServices.createChildGroupDescription("beaconAd18",FeatureCategory.CONFIG,"ChannelPhysSounderP2LoopAd18BeaconElem",true,1,1,false,4,52,dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,elementServices.getFeatureCodecChildGroup());
        
        // Six commands that are passed into this type's description.
        CommandInfo[] commandInfos = {CommandPoolImpl.rqDisableRawDataLogging,CommandPoolImpl.rqEnableRawDataSet1Logging,CommandPoolImpl.rqEnableRawDataSet2Logging,CommandPoolImpl.rqEnableRawDataSet3Logging,CommandPoolImpl.rqRemoveDevice,CommandPoolImpl.rqSetCustomerText};    
        PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
        // Size is parent length + 4 - 2; with 40 parent entries the merged list holds 42.
        List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,(fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length)); 
        PropertyDescription[] newPropertyList= (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];   
        // The parent references stay at the front, and since referenceList is empty the result
        // just copies them.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);   
        
        ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];   
        // beaconAd18 comes after all parent child groups, whose indices are unchanged.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);  
         
        // Assigned only once every list is complete, so an earlier failure cannot leave a
        // half-built description in the field.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.DEVICE_P2_EN,"DeviceP2LoopSounderWithoutExtAiFDS226WWElem",false, 59);
    }
    
    /**
     * Create property and child group arrays and initialize those with default values.
     */ 
    private void initArrays(){
        // Fresh arrays are allocated here, so any earlier values are discarded.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];  
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs last, because it writes defaults into the arrays allocated above.
        initDerivedPropertiesArrays();
 
    }


    

    protected void initDerivedPropertiesArrays(){
        // The parent's defaults go in first, and the assignments below override any slot that both
        // write.
        super.initDerivedPropertiesArrays();
        // Type-specific defaults; hwSubType at int slot 16 is 0 and hwType at slot 7 is 115.
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] =true;
        featureArray.intProperties[INT_voltageLineMinimal] =0;
        // hwSubType
        featureArray.intProperties[16] =0;
        // hwType
        featureArray.intProperties[7] =115;
    }  

    /**
     * Does not build the description; the constructors have done that before any instance can call
     * this.
     */
    public ElementTypeDescription getElementTypeDescription(){       
        return elementTypeDescription;
    }
    
    /**
     * Builds on first call; concurrent first calls may each build a description, and the last
     * assignment is the one kept.
     */
    public static ElementTypeDescription elementTypeDescription(){
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements(){
        // Copying keeps callers from altering the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn; 
    }

    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }


    public int getVoltageLineMinimal() {
        return featureArray.intProperties[INT_voltageLineMinimal];
    }


    /**
     * The instance lock keeps the compare, write and persist steps together against other
     * synchronized setters on this element.
     */
    public final boolean setIs1500mASupported(boolean value) {
        synchronized (this) {

            // No change means an immediate true, with no persistence and no notification.
            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                // When persisting fails, false is returned; the new value is already in the array
                // and watches are not notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43],43)) {
                    return false;
                }
                notifyElementWatches();
            }

            return true;
        }
    }


    /**
     * Follows the same compare, write, persist and notify order as setIs1500mASupported, on int
     * slot 20.
     */
    public final boolean setVoltageLineMinimal(int value) {
        synchronized (this) {

            if (value != featureArray.intProperties[INT_voltageLineMinimal]) {
                featureArray.intProperties[INT_voltageLineMinimal] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44],44)) {
                    return false;
                }
                notifyElementWatches();
            }

            return true;
        }
    }


    public ChannelPhysSounderP2LoopAd18BeaconElem getBeaconAd18(){
        // Fetches the single child held at slot 4 and casts it to the beacon type.
        return (ChannelPhysSounderP2LoopAd18BeaconElem)featureArray.childGroupList.getSingle(childGroup_beaconAd18);
    }

    public int addToBeaconAd18(ChannelPhysSounderP2LoopAd18BeaconElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        // Goes through the static accessor so the description exists; addChild may throw any of
        // the declared exceptions.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_beaconAd18));
    }

    public int removeFromBeaconAd18(ChannelPhysSounderP2LoopAd18BeaconElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_beaconAd18));
    }

    
    /** Cached DsElement class used for the child group description. **/
    static Class dsElementClass;
    /**
     * A missing class becomes NoClassDefFoundError, an unchecked Error, so the static setup code
     * need not declare ClassNotFoundException.
     */
    static Class classForName(String className){
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
  
    /**
     * Declares nothing itself; it only gathers the parent's and the three interfaces' command
     * constants under one type.
     */
    public interface Commands extends DeviceP2LoopSounderWithoutExtAiElem.Commands,DiagnosticLoadDeviceInterface.Commands,FixPointP2Interface.Commands,MaxCurrentCapabilityInterface.Commands  {
    

    }
}	// end class DeviceP2LoopSounderWithoutExtAiFDS226WWElem
