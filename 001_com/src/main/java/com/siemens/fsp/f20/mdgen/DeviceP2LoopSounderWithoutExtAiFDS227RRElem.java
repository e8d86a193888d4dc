/*
 * Defines one sounder device element type on top of DeviceP2LoopSounderWithoutExtAiElem. It adds
 * three properties (customAudioLibraryId, is1500mASupported and voltageLineMinimal) and one
 * beaconvoice child group, and overrides the parent's hwSubType and hwType descriptions. On first
 * use it builds a single static ElementTypeDescription by merging the parent's property, reference
 * and child-group lists with its own, and every instance then shares it. Each public constructor
 * first ensures that description exists, then sizes the feature arrays and fills in defaults, then
 * loads values from a map or a decode buffer, or leaves the defaults in place.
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
 * Each getter and setter reads or writes a fixed slot in the inherited featureArray, and the slot
 * indices match the ninth argument of the matching createPropertyDescription call.
 */
public class DeviceP2LoopSounderWithoutExtAiFDS227RRElem 
        extends DeviceP2LoopSounderWithoutExtAiElem implements DiagnosticLoadDeviceInterface,AudioLibraryIdInterface,FixPointP2Interface,MaxCurrentCapabilityInterface {

    
    /**
     * Adds no commands of its own; it only joins the command interfaces of the parent and the four
     * interfaces the class implements into one type.
     */
    public interface Commands extends DeviceP2LoopSounderWithoutExtAiElem.Commands, DiagnosticLoadDeviceInterface.Commands,AudioLibraryIdInterface.Commands,FixPointP2Interface.Commands,MaxCurrentCapabilityInterface.Commands {
        
    }
    

    /**
     * The array sizes include the parent's slots, so 22 ints means slots 0 to 21, and this class
     * owns the last two (20 and 21).
     */
    private static final int INT_PROPERTIES_COUNT = 22;

    protected static final int INT_customAudioLibraryId = 20;
    protected static final int INT_voltageLineMinimal = 21;

    private static final int LONG_PROPERTIES_COUNT = 5;

    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    
    /**
     * With a boolean count of 7, slot 6 is the last one and the only boolean this class adds.
     */
    protected static final int BOOLEAN_is1500mASupported = 6;
    
    private static final int BYTE_PROPERTIES_COUNT = 1;
    
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * Index 4 is the last slot of the five-slot child group list that initArrays creates.
     */
    protected static final int childGroup_beaconvoice = 4;

    private static final int REFERENCES_COUNT = 1;

    /**
     * The element's own name comes first, followed by every parent class and interface name in
     * alphabetical order.
     */
    private static final String[] superElements =
      new String[] { "DeviceP2LoopSounderWithoutExtAiFDS227RRElem", "ApplicationObjectInterface", "AudioLibraryIdInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2LoopSounderElem", "DeviceP2LoopSounderWithoutExtAiElem", "DiagnosticLoadDeviceInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface" };

    /**
     * Stays null until createElementTypeDescription finishes, because the field is only assigned
     * on its last line; a failed build therefore leaves it null and the next construction tries
     * again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All public constructors chain here, so the shared type description is built before any
     * instance is set up.
     */
    protected DeviceP2LoopSounderWithoutExtAiFDS227RRElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays has to run before setFields, because setFields writes into the arrays that
     * initArrays allocates and fills with defaults.
     */
    public DeviceP2LoopSounderWithoutExtAiFDS227RRElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: the arrays are allocated and filled with defaults first,
     * and then decode overwrites them from the buffer.
     */
    public DeviceP2LoopSounderWithoutExtAiFDS227RRElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        
        initArrays();
        decode(buffer);
    }    
    
    /**
     * Leaves every property at the default set by initDerivedPropertiesArrays.
     */
    public DeviceP2LoopSounderWithoutExtAiFDS227RRElem() throws QuickletException {
        this(dsElementInitializerObject);
        
        initArrays();
    }    
    
    /**
     * Builds this type's five property descriptions and one child group description, then appends
     * them to the parent's lists. The parent's static elementTypeDescription() is called for its
     * properties, references and child groups, so the parent description is built first if needed.
     */
    private static void createElementTypeDescription() {
        // These point into propertyList: entries 1 and 2 (hwSubType and hwType) replace parent
        // properties instead of being added as new ones.
        int[] overwrittenPropertyIndexList = new int[] {
          1,2        };
        PropertyDescription[] propertyList = new PropertyDescription[5];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        try {
        // The ninth argument, 20, equals INT_customAudioLibraryId and the class type is int.class,
        // which ties this description to featureArray.intProperties[20].
        propertyList[0]=
        elementServices.createPropertyDescription("customAudioLibraryId", 
        ElementPropertyType.INT, 
        FeatureCategory.CONFIG, 
        false, 
        true, 
        1, 
        1, 
        false, 
        20, 
        43, 
        int.class, 
        elementServices.getFeatureCodecInt(), 
        null);
        propertyList[1]=
        elementServices.createPropertyDescription("hwSubType", 
        ElementPropertyType.INT, 
        FeatureCategory.CONFIG, 
        false, 
        true, 
        1, 
        1, 
        false, 
        16, 
        44, 
        int.class, 
        elementServices.getFeatureCodecInt(), 
        null);
        propertyList[2]=
        elementServices.createPropertyDescription("hwType", 
        ElementPropertyType.INT, 
        FeatureCategory.CONFIG, 
        false, 
        true, 
        1, 
        1, 
        false, 
        7, 
        45, 
        int.class, 
        elementServices.getFeatureCodecInt(), 
        null);
        propertyList[3]=
        elementServices.createPropertyDescription("is1500mASupported", 
        ElementPropertyType.BOOLEAN, 
        FeatureCategory.CONFIG, 
        false, 
        true, 
        1, 
        1, 
        false, 
        6, 
        46, 
        boolean.class, 
        elementServices.getFeatureCodecBoolean(), 
        null);
        // This is the only one of the five new descriptions in the PROCESS category; the other
        // four are CONFIG.
        propertyList[4]=
        elementServices.createPropertyDescription("voltageLineMinimal", 
        ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, 
        FeatureCategory.PROCESS, 
        true, 
        true, 
        1, 
        1, 
        false, 
        21, 
        47, 
        int.class, 
        elementServices.getFeatureCodecInt(), 
        null);
        
        } catch (RuntimeException e) {
            // Only failures while building the property descriptions reach this handler; it logs
            // the error and rethrows it, so class setup stops instead of continuing with a
            // half-filled list.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2LoopSounderWithoutExtAiFDS227RRElem"}, e);

            log.logp(Level.ERROR,
                    "DeviceP2LoopSounderWithoutExtAiFDS227RRElem",
                    "static()",
                    msg.toString());
            throw new RuntimeException(msg);
        }
                             
        // The DsElement class is looked up by name on first use and cached in dsElementClass, so
        // later builds reuse it.
        childGroupList[0] = elementServices.createChildGroupDescription(
          "beaconvoice", 
          FeatureCategory.CONFIG, 
         "ChannelPhysSounderP2LoopAd18BeaconVoiceElem", 
          true, 
          1, 
          1, 
          false,
          4, 
          53,      
          dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),          
          elementServices.getFeatureCodecChildGroup()
        );
                
        // Command Pool (defined commands + default ones)
        CommandInfo[] commandInfos = new CommandInfo[] {
          CommandPoolImpl.rqDisableRawDataLogging,                             
          CommandPoolImpl.rqEnableRawDataSet1Logging,          
          CommandPoolImpl.rqEnableRawDataSet2Logging,          
          CommandPoolImpl.rqEnableRawDataSet3Logging,                    
          CommandPoolImpl.rqRemoveDevice,
          CommandPoolImpl.rqSetCustomerText       
        };
        
        // Property List
        PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
        // The merged size is the parent count plus 5 new descriptions minus 2 overrides. For
        // example, a parent list of 40 gives 43 entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
           (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
           new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);
        
        // Reference List        
        ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
        // The references are concatenated in order, parent entries first; this class adds an empty
        // list, so the result matches the parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // Child Group List        
        ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
        // The beaconvoice group is appended after every parent child group, which puts it at the
        // end of the combined list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // Stored only at this point; a failure anywhere above leaves the field null.
        elementTypeDescription = elementServices.createElementTypeDescription(
          newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
          Discipline.FIRE,
          ElementCategory.DEVICE_P2_EN,
          "DeviceP2LoopSounderWithoutExtAiFDS227RRElem",
          false, 
          60);
    }

    /**
     * Allocates fresh per-instance arrays sized for the whole hierarchy and then fills in
     * defaults, so it must run before any property is read or set.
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

    /**
     * Calls super first so the parent's slots get their defaults, then sets this class's new slots
     * and overwrites the two inherited hardware slots.
     */
    protected void initDerivedPropertiesArrays(){
        super.initDerivedPropertiesArrays();
        // Default values for the new properties: audio library id 0, is1500mASupported true and
        // voltageLineMinimal 0.
        featureArray.intProperties[20] = 0;
        featureArray.booleanProperties[6] = true;
        featureArray.intProperties[21] = 0;

        // Derived persistent inheritance values.
        featureArray.intProperties[16] = 3;
        // Slots 16 and 7 belong to hwSubType and hwType, whose descriptions are overridden here;
        // this type fixes them to 3 and 116.
        featureArray.intProperties[7] = 116;
        
    }
        
    /**
     * Returns the shared static description, so every instance sees the same object.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Allows the description to be used without an instance, for example when a subclass or child
     * group code merges its lists with this one.
     */
    public static ElementTypeDescription elementTypeDescription(){
        if (elementTypeDescription == null) {
            // Create Element Type Description for this element in order to use or reuse it later
            createElementTypeDescription();
        }
        
    	return elementTypeDescription;
    }

    /**
     * Returns a copy so a caller who changes the array cannot change the shared static list.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                         superElements.length);
        return arrayToReturn;
    }
   
    public int getCustomAudioLibraryId() {
        return featureArray.intProperties[INT_customAudioLibraryId];
    }
   
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }
 
    public int getVoltageLineMinimal() {
        return featureArray.intProperties[INT_voltageLineMinimal];
    }
 

    /**
     * customAudioLibraryId
     * Description:  Id of the audio library used by this device.
     * 
     * Property Type:  CONFIG
     * 
     */   
    public final boolean setCustomAudioLibraryId(int value){
        // The method locks on the element, so the compare, the write and the store run as one step
        // against other synchronized code on the same instance.
        synchronized (this) {
            if ( value != featureArray.intProperties[INT_customAudioLibraryId] ){
                featureArray.intProperties[INT_customAudioLibraryId] = value;
                // Nothing is stored or notified when the value is unchanged. If the store reports
                // failure, the method returns false right away and skips notifyElementWatches.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                   return false;
                }
             // Watches are notified only after a successful store of a changed value.
             notifyElementWatches();
            }
            return true;
        }
    }
    

    /**
     * is1500mASupported
     * Description:  If True then device can be loaded with 1500mA
     * 
     * Domain Type:  Boolean
     * Property Type:  CONFIG
     * 
     */   
    public final boolean setIs1500mASupported(boolean value){
        synchronized (this) {
            if ( value != featureArray.booleanProperties[BOOLEAN_is1500mASupported] ){
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
                   return false;
                }
             notifyElementWatches();
            }
            return true;
        }
    }
    

    /**
     * voltageLineMinimal
     * Description:  The minimal voltage available on LINE.
     * 
     * Domain Type:  FixedFloatThreeDecimalPlaces
     * Property Type:  PROCESS
     * 
     */   
    public final boolean setVoltageLineMinimal(int value){
        synchronized (this) {
            if ( value != featureArray.intProperties[INT_voltageLineMinimal] ){
                featureArray.intProperties[INT_voltageLineMinimal] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
                   return false;
                }
             notifyElementWatches();
            }
            return true;
        }
    }
    



    /**
     * Beaconvoice child group
     */

    public ChannelPhysSounderP2LoopAd18BeaconVoiceElem getBeaconvoice() {
        // The value from getSingle is cast to the sounder channel type; any other stored type
        // would throw ClassCastException here.
        return (ChannelPhysSounderP2LoopAd18BeaconVoiceElem)featureArray.childGroupList.getSingle(childGroup_beaconvoice);
        
    }
    public int addToBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException  {
        // Passes the beaconvoice group description so addChild can check the child against the
        // group's rules; the declared exceptions cover a wrong type, a bad argument and a call
        // made outside configuration mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
    }

    public int removeFromBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException  {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
    }
    /**
     * Cache for the DsElement class object, filled in lazily by createElementTypeDescription.
     */
    static Class dsElementClass;
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // A missing class is turned into NoClassDefFoundError, an Error, so callers do not
            // have to handle a checked exception.
            throw new NoClassDefFoundError(
                    ex.getMessage());
        }
    }

}
